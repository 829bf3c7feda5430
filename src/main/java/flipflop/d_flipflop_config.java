/*
 * Provides a modal dialog for editing one parameter of a D flip-flop, a device name typed into a
 * single text field. The caller sets the current name with set_device and then calls
 * setVisible(true), which blocks until the dialog is hidden because it is always modal. Afterwards
 * the caller checks get_dialog_closed_by_okay and, if it is true, reads get_device. The
 * closed_by_okay flag is the only state shared between showing the dialog and its buttons, and
 * hash gives a quick value for comparing settings.
 */
package flipflop;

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
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class d_flipflop_config extends javax.swing.JDialog {

    DecimalFormat df = new DecimalFormat(",##0.0000");
    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);
    /**
     * True only when OK ended the current display. It is reset each time the dialog is shown.
     */
    private boolean closed_by_okay = false;

    // Variables declaration - do not modify
    private javax.swing.JButton button_okay;
    private javax.swing.JButton button_quit;
    private javax.swing.JPanel jPanel_Parameter;
    private javax.swing.JLabel label_device1;
    private javax.swing.JTextField textfield_device;
    // End of variables declaration

    public d_flipflop_config(java.awt.Frame parent, boolean modal) {
        // The modal argument is passed on here, but initComponents later calls setModal(true), so
        // the dialog ends up modal whatever the caller passes.
        super(parent, modal);
        initComponents();
    }

    /**
     * XOR onto zero leaves exactly the String hashCode of the device text, so "A" gives 65. Equal
     * texts always give equal values, but different texts can collide, so a matching value does
     * not prove the settings are unchanged.
     */
    public int hash()
    {
        // Hash Code der Einstellungen bilden
        int hash = 0;
        hash ^= textfield_device.getText().hashCode();
        return hash;
    }


    public boolean get_dialog_closed_by_okay() {
        return closed_by_okay;
    }

    @Override
    public void setVisible(boolean visible) {
        // Without this reset, an OK from an earlier display would still count after the user
        // cancels a later one or closes it from the title bar.
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }

    /**
     * Call this before showing the dialog so the field starts with the current value. The text is
     * not trimmed or checked.
     */
    public void set_device(String data) {
        textfield_device.setText(data);
    }

    /**
     * Returns the raw field text even after Abbruch, so check get_dialog_closed_by_okay before
     * using it.
     */
    public String get_device() {
        return textfield_device.getText();
    }

    private void initComponents() {

        button_quit = new JButton();
        button_okay = new JButton();
        jPanel_Parameter = new JPanel();
        textfield_device = new JTextField();
        label_device1 = new JLabel();

        // Closing from the window frame bypasses both button handlers, so the flag keeps the false
        // value set when the dialog was shown.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("D-Flipflop - Parameter");
        setAlwaysOnTop(true);
        // Forces modal behaviour, so setVisible(true) blocks the caller until one of the buttons
        // or the window close hides the dialog.
        setModal(true);
        setResizable(false);

        button_quit.setText("Abbruch");
        button_quit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                button_quitActionPerformed(evt);
            }
        });

        button_okay.setText("OK");
        button_okay.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                button_okayActionPerformed(evt);
            }
        });

        // Parameter
        jPanel_Parameter.setLayout(new GridBagLayout());

        // Gerätename
        textfield_device.setMaximumSize(new Dimension(120, 22));
        // Equal minimum, preferred and maximum sizes keep GridBagLayout from shrinking the field
        // below 120 by 22 pixels.
        textfield_device.setMinimumSize(new Dimension(120, 22));
        textfield_device.setPreferredSize(new Dimension(120, 22));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // The field sits in column 1 of row 0 and spans two columns, next to the label in column
        // 0.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_Parameter.add(textfield_device, gridBagConstraints);

        label_device1.setFont(new Font("Ubuntu", Font.BOLD, 12));
        label_device1.setHorizontalAlignment(SwingConstants.LEFT);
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


        // The parameter panel sits 10 pixels in from the edge, with a fixed height of 44. The OK
        // and Abbruch buttons go below it, side by side and 18 pixels apart, aligned on their text
        // baseline.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(jPanel_Parameter, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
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
                    .addComponent(jPanel_Parameter, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(button_okay)
                        .addComponent(button_quit))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The dialog is not resizable, so the size that pack computes from the preferred sizes is
        // its final size.
        pack();
    }

    private void button_okayActionPerformed(ActionEvent evt) {
        // The flag is set before hiding, so it is already true when the blocked setVisible(true)
        // call returns to the caller.
        closed_by_okay = true;
        setVisible(false);
    }

    private void button_quitActionPerformed(ActionEvent evt) {
        closed_by_okay = false;
        setVisible(false);
    }

}
