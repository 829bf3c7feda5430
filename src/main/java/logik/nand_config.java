/*
 * A modal Swing dialog that edits two NAND parameters: a free-text device string and an input
 * count from 2 to 8, chosen on a slider. A caller fills it through set_device and
 * set_numbers_of_inputs, then shows it with setVisible(true), which blocks because the dialog is
 * modal. After that call returns, get_dialog_closed_by_okay tells whether OK or Abbruch ended the
 * display, and the getters return the edited values. A change listener on the slider keeps the
 * count label in step with the slider value. hash folds both values into one int.
 */
package logik;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class nand_config extends JDialog {

    DecimalFormat df = new DecimalFormat(",##0.0000");
    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);
    /**
     * True only after OK was pressed during the current display. It is cleared on every show, and
     * Abbruch also clears it.
     */
    private boolean closed_by_okay = false;

    /** Creates new form nand_config */
    public nand_config(Frame parent, boolean modal) {
        super(parent, modal);
        // Must run first, because initComponents creates the slider and label that the lines below
        // configure.
        initComponents();

        // The range limits of 2 and 8 are the bounds that set_numbers_of_inputs clamps against.
        anzahl_jSlider.setMinimum(2);
        anzahl_jSlider.setMaximum(8);
        anzahl_jSlider.setMajorTickSpacing(2);
        anzahl_jSlider.setMinorTickSpacing(1);
        anzahl_jSlider.setValue(2);
        anzahl_jSlider.setPaintTicks(true);
        // Sets the text directly so the label is correct even if setValue(2) fired no change
        // event; initComponents leaves the placeholder "jLabel1".
        anzahl_jLabel.setText("Anzahl: 2");
    }
    /**
     * XORs the device text's hashCode with the input count. For example, "A" (hashCode 65) with 3
     * inputs gives 65 ^ 3 = 66, but "F" (70) with 4 also gives 70 ^ 4 = 66. Equal results
     * therefore do not prove equal settings.
     */
    public int hash(){
        int hash=0;
        hash ^= textfield_device.getText().hashCode();
        hash ^= this.get_numbers_of_inputs();
        return hash;
    }

    public boolean get_dialog_closed_by_okay() {
        return closed_by_okay;
    }

    /**
     * Because the dialog is modal, super.setVisible(true) returns only after the dialog is hidden,
     * so the caller should read the flag after this call.
     */
    @Override
    public void setVisible(boolean visible) {
        // Clearing the flag on each show stops an OK from an earlier display from counting.
        // Closing the window with its frame button then leaves the flag false.
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }

    public void set_device(String data) {
        textfield_device.setText(data);
    }

    public String get_device() {
        return textfield_device.getText();
    }

    public int get_numbers_of_inputs() {
        return anzahl_jSlider.getValue();
    }

    /**
     * Clamps to the slider bounds instead of rejecting the value. For example, 0 becomes 2, 10
     * becomes 8, and 5 stays 5. Changing the value fires the slider's change listener, which also
     * updates the count label.
     */
    public void set_numbers_of_inputs(int data) {
        if (data < anzahl_jSlider.getMinimum()) {
            anzahl_jSlider.setValue(anzahl_jSlider.getMinimum());
        } else {
            if (data > anzahl_jSlider.getMaximum()) {
                anzahl_jSlider.setValue(anzahl_jSlider.getMaximum());
            } else {
                anzahl_jSlider.setValue(data);
            }
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        button_quit = new JButton();
        button_okay = new JButton();
        jPanel_Parameter = new JPanel();
        textfield_device = new JTextField();
        label_device = new JLabel();
        label_device1 = new JLabel();
        anzahl_jSlider = new JSlider();
        anzahl_jLabel = new JLabel();

        // Closing through the window frame disposes the dialog without touching closed_by_okay, so
        // the flag stays false from the reset in setVisible.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("NAND - Parameter");
        // Repeats the constructor's modal argument, so the dialog is modal even when the
        // constructor receives false.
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

        // The panel uses a grid with two rows. Row 0 holds "Gerät" and the text field, which spans
        // columns 1 and 2. Row 1 holds "Anzahl Eingänge", the slider and the count label.
        jPanel_Parameter.setLayout(new GridBagLayout());

        textfield_device.setMaximumSize(new Dimension(120, 22));
        textfield_device.setMinimumSize(new Dimension(120, 22));
        textfield_device.setPreferredSize(new Dimension(120, 22));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_Parameter.add(textfield_device, gridBagConstraints);

        // label_device shows the input-count caption, while label_device1 shows the device
        // caption; the names do not match what each label displays.
        label_device.setFont(new Font("Ubuntu", 1, 12));
        label_device.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_device.setText("Anzahl Eingänge");
        label_device.setMaximumSize(new Dimension(100, 15));
        label_device.setMinimumSize(new Dimension(100, 15));
        label_device.setPreferredSize(new Dimension(100, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_device, gridBagConstraints);

        label_device1.setFont(new Font("Ubuntu", 1, 12));
        label_device1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_device1.setText("Gerät");
        label_device1.setMaximumSize(new Dimension(80, 15));
        label_device1.setMinimumSize(new Dimension(80, 15));
        label_device1.setPreferredSize(new Dimension(80, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_device1, gridBagConstraints);

        anzahl_jSlider.setMaximumSize(new Dimension(60, 30));
        anzahl_jSlider.setMinimumSize(new Dimension(60, 30));
        anzahl_jSlider.setPreferredSize(new Dimension(60, 30));
        anzahl_jSlider.setRequestFocusEnabled(false);
        // This listener is what makes every setValue call, including those from the constructor
        // and set_numbers_of_inputs, refresh anzahl_jLabel.
        anzahl_jSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                anzahl_jSliderStateChanged(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        jPanel_Parameter.add(anzahl_jSlider, gridBagConstraints);

        anzahl_jLabel.setFont(new Font("Ubuntu", 1, 12));
        anzahl_jLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        anzahl_jLabel.setText("jLabel1");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        jPanel_Parameter.add(anzahl_jLabel, gridBagConstraints);

        // A GroupLayout places the parameter panel above the OK and Abbruch buttons, which sit
        // side by side with an 18-pixel gap.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jPanel_Parameter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(button_okay)
                        .addGap(18, 18, 18)
                        .addComponent(button_quit)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel_Parameter, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(button_okay)
                    .addComponent(button_quit))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack sizes the dialog to these preferred sizes, and setResizable(false) keeps that size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void button_okayActionPerformed(ActionEvent evt) {//GEN-FIRST:event_button_okayActionPerformed
        // The flag must be set before hiding, because hiding ends the modal wait and the caller
        // may read the flag straight away.
        closed_by_okay = true;
        this.setVisible(false);
    }//GEN-LAST:event_button_okayActionPerformed

    private void button_quitActionPerformed(ActionEvent evt) {//GEN-FIRST:event_button_quitActionPerformed
        // Explicitly false, so a later get_dialog_closed_by_okay reports a cancel even if the flag
        // had been set during this display.
        closed_by_okay = false;
        this.setVisible(false);
    }//GEN-LAST:event_button_quitActionPerformed

    private void anzahl_jSliderStateChanged(ChangeEvent evt) {//GEN-FIRST:event_anzahl_jSliderStateChanged
        // Reads the slider's current value, so the label shows the count for both user drags and
        // programmatic changes.
        anzahl_jLabel.setText("Anzahl: " + anzahl_jSlider.getValue());
    }//GEN-LAST:event_anzahl_jSliderStateChanged
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JSlider anzahl_jSlider;
    private JLabel anzahl_jLabel;
    private JButton button_okay;
    private JButton button_quit;
    private JPanel jPanel_Parameter;
    private JLabel label_device;
    private JLabel label_device1;
    /**
     * Holds free text that get_device returns unchanged; nothing in this dialog checks or trims
     * it.
     */
    private JTextField textfield_device;
    // End of variables declaration//GEN-END:variables
}
