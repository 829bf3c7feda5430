/*
 * A helper dialog that estimates the order n and time constant T of a PTn section from the delay
 * time Tu and the balancing time Tg of a step response. On OK it parses both fields in German
 * number format, rejects missing or out-of-range values with a message, picks n as the tabulated
 * Tu/Tg ratio nearest the entered one, and derives T from Tg and that order's Tg/T factor. It then
 * writes n and T into the owning pt1_config and disposes itself; Abbruch disposes without writing
 * anything. The owner passed to the constructor must therefore be a pt1_config.
 */
package fenvovan;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Hilfsdialog der PT1-Strecke: Ordnung n und Zeitkonstante T einer PTn-Strecke
 * aus Verzugszeit Tu und Ausgleichszeit Tg der Sprungantwort
 */
public class pt1_parameter extends JDialog {
    /**
     * German number format: the comma is the decimal separator, so "2,5" reads as 2.5.
     */
    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);
    // Tabelle der PTn-Strecke: Tu/Tg und Tg/T für n = 1 bis 7
    private static final double[] TU_TG = { 0, 0.104, 0.218, 0.319, 0.410, 0.493, 0.570 };
    /**
     * Parallel tables with seven entries each: index i holds the values for order n = i + 1, which
     * is why get_t reads TG_T[n - 1].
     */
    private static final double[] TG_T = { 1, 2.718, 3.695, 4.463, 5.119, 5.699, 6.226 };
    private JButton button_okay;
    private JButton button_quit;
    private JPanel jPanel_Parameter;
    private JLabel label_tu;
    private JLabel label_tg;
    private JTextField textfield_tu;
    private JTextField textfield_tg;

    /**
    * Creates new form pt1_parameter
    */
    public pt1_parameter(Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * Ordnung n (1 bis 7) zum Verhältnis Tu/Tg: der nächstliegende Tabellenwert
     */
    static int get_n(double tu, double tg) {
        // Callers must pass tg greater than 0; the OK handler checks this before calling.
        double ratio = tu / tg;
        int n = 1;
        // Compares each entry with the current best entry TU_TG[n - 1]; the strict less-than keeps
        // the lower order on a tie. Example Tu = 1, Tg = 4: ratio 0.25, distances 0.25 for n = 1,
        // 0.146 for n = 2, 0.032 for n = 3, 0.069 for n = 4, so n = 3. A ratio of 0 gives n = 1,
        // and any ratio above 0.570 gives n = 7.
        for (int i = 1; i < TU_TG.length; i++) {
            if (Math.abs(TU_TG[i] - ratio) < Math.abs(TU_TG[n - 1] - ratio))
                n = i + 1;
        }
        return n;
    }

    /**
     * Zeitkonstante T zur Ordnung n: T = Tg / (Tg/T)
     */
    static double get_t(int n, double tg) {
        // Example n = 3, Tg = 4: T = 4 / 3.695, about 1.083. For n = 1 the factor is 1, so T
        // equals Tg.
        return tg / TG_T[n - 1];
    }

    /** This method is called from within the constructor to
	* initialize the form.
	*/
    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        button_quit = new JButton();
        button_okay = new JButton();
        jPanel_Parameter = new JPanel();
        label_tu = new JLabel();
        label_tg = new JLabel();
        textfield_tu = new JTextField();
        textfield_tg = new JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PT1-Strecke - T und n durch Tu und Tg");
        setModal(true);
        setResizable(false);

        button_quit.setText("Abbruch");
        button_quit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                button_quitActionPerformed(evt);
            }
        });

        button_okay.setText("OK");
        button_okay.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                button_okayActionPerformed(evt);
            }
        });

        jPanel_Parameter.setLayout(new GridBagLayout());

        label_tu.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_tu.setHorizontalAlignment(SwingConstants.LEFT);
        label_tu.setText("Verzugszeit Tu");
        label_tu.setMaximumSize(new Dimension(120, 15));
        label_tu.setMinimumSize(new Dimension(120, 15));
        label_tu.setPreferredSize(new Dimension(120, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_tu, gridBagConstraints);

        textfield_tu.setMaximumSize(new Dimension(80, 22));
        textfield_tu.setMinimumSize(new Dimension(80, 22));
        textfield_tu.setPreferredSize(new Dimension(80, 22));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_Parameter.add(textfield_tu, gridBagConstraints);

        label_tg.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_tg.setHorizontalAlignment(SwingConstants.LEFT);
        label_tg.setText("Ausgleichszeit Tg");
        label_tg.setMaximumSize(new Dimension(120, 15));
        label_tg.setMinimumSize(new Dimension(120, 15));
        label_tg.setPreferredSize(new Dimension(120, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_tg, gridBagConstraints);

        textfield_tg.setMaximumSize(new Dimension(80, 22));
        textfield_tg.setMinimumSize(new Dimension(80, 22));
        textfield_tg.setPreferredSize(new Dimension(80, 22));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_Parameter.add(textfield_tg, gridBagConstraints);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel_Parameter, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(button_okay)
                        .addGap(18, 18, 18)
                        .addComponent(button_quit)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel_Parameter, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(button_quit)
                    .addComponent(button_okay))
                .addContainerGap(20, Short.MAX_VALUE))
        );

        pack();
    }

    // Zahl aus dem Textfeld, null wenn leer oder keine Zahl
    private Double parse(JTextField field) {
        // Trimmed first, so spaces around the number do not fail the full-length check below.
        String text = field.getText().trim();
        ParsePosition position = new ParsePosition(0);
        Number number = formatter.parse(text, position);
        // Rejects input the formatter cannot read at all and input with trailing characters: for
        // "2,5s" parsing stops at index 3 of 4, so the method returns null. Empty text also yields
        // null.
        if (number == null || position.getIndex() != text.length())
            return null;
        return number.doubleValue();
    }

    private void button_okayActionPerformed(java.awt.event.ActionEvent evt) {
        Double tu = parse(textfield_tu);
        Double tg = parse(textfield_tg);
        // Tg must be strictly positive because both get_n and get_t divide by it; Tu may be 0,
        // which selects order 1.
        if (tu == null || tg == null || tu < 0 || tg <= 0) {
            Object[] options = { "OK" };
            // Passing a single custom option shows just one "OK" button despite the YES_NO_OPTION
            // type.
            JOptionPane.showOptionDialog(
                this,
                "Bitte für Tu und Tg Zahlen eingeben (Tu >= 0, Tg > 0).",
                "Übergabe der Parameter",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.INFORMATION_MESSAGE,
                null,
                options,
                options[0]);
            // Returning keeps the dialog open with the entered text so the user can correct it.
            return;
        }
        int n = get_n(tu, tg);
        // Casting the owner ties this dialog to being opened from a pt1_config; any other owner
        // makes this cast throw.
        pt1_config config = (pt1_config) getOwner();
        // n is stored first and the same n is then used to compute T, so the two values always
        // come from the same table row.
        config.set_parameter_n(n);
        config.set_parameter_t1(get_t(n, tg));
        // Disposing rather than hiding ends this dialog after a successful transfer.
        this.dispose();
    }

    private void button_quitActionPerformed(java.awt.event.ActionEvent evt) {
        // Cancelling leaves the owner's n and T untouched.
        this.dispose();
    }

}
