/*
 * A modal dialog edits one switch's parameters: a device name in a text field, a mode from three
 * radio buttons and a color from five combo entries. Callers fill the fields with set_device,
 * set_mode and set_color, then show the dialog. Because the dialog is modal, that call blocks
 * until it hides, after which get_dialog_closed_by_okay tells whether to read back get_device,
 * get_mode and get_color. The closed_by_okay flag is cleared on every showing and set only by the
 * OK handler. hash() folds the three current values into one int.
 */
package quellen;

import java.awt.event.ActionEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JDialog;

public class schalter_config extends JDialog {

    DecimalFormat df = new DecimalFormat(",##0.000");
    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);

    /**
     * False unless OK was pressed during the current showing. Closing by the window frame or by
     * Abbruch leaves it false.
     */
    private boolean closed_by_okay = false;

    /**
     * XORs the hash of the device text, the color index and the hash of the mode string. XOR
     * ignores order and lets different settings give the same int, so equal results do not prove
     * equal settings.
     */
    public int hash() {
        int hash = 0;

        hash ^= textfield_device.getText().hashCode();
        hash ^= get_color();
        hash ^= get_mode().hashCode();

        return hash;
    }

    /**
     * Meaningful only after the dialog has hidden. With the modal dialog, the caller reads it
     * right after its setVisible(true) call returns.
     */
    public boolean get_dialog_closed_by_okay() {
        return closed_by_okay;
    }

    /**
     * Hides triggered by the two button handlers also pass through here with visible false, which
     * leaves the flag as those handlers set it.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }

    public void set_device(String data) {
        textfield_device.setText(data);
    }

    /**
     * Inputs 1 to 4 select the same index. Any other value, including 0, negatives and anything
     * above 4, selects index 0. For example, set_color(7) gives index 0. For 0 to 4, get_color
     * returns the value passed in.
     */
    public void set_color(int data) {
        if (data == 1) {
            Color_jComboBox.setSelectedIndex(1);
        } else if (data == 2) {
            Color_jComboBox.setSelectedIndex(2);
        } else if (data == 3) {
            Color_jComboBox.setSelectedIndex(3);
        } else if (data == 4) {
            Color_jComboBox.setSelectedIndex(4);
        } else {
            Color_jComboBox.setSelectedIndex(0);
        }
    }

    /**
     * Returns 0 to 4 as arranged in the constructor: 0 red, 1 yellow, 2 blue, 3 green, 4 white.
     */
    public int get_color() {
        return Color_jComboBox.getSelectedIndex();
    }

    public String get_device() {
        return textfield_device.getText();
    }

    /**
     * Creates new form schalter_config
     */
    public schalter_config(java.awt.Frame parent, boolean modal) {
        super(parent, modal);

        // Must run first, because it creates every component that the lines below use.
        initComponents();

        // doClick selects the button through the button group and fires its action listeners, just
        // as a user click would.
        close_jRadioButton.doClick(); //Default auf Schließer

        // Discards the four placeholder items from initComponents. The insertion order below
        // defines the color codes that set_color and get_color exchange.
        Color_jComboBox.removeAllItems();
        Color_jComboBox.insertItemAt("Rot (Im Notfall betätigen)", 0);
        Color_jComboBox.insertItemAt("Gelb (Anormalen Zustand beheben)", 1);
        Color_jComboBox.insertItemAt("Blau (Erforderlichen Zustand einleiten)", 2);
        Color_jComboBox.insertItemAt("Grün (Üblichen Zustand einleiten)", 3);
        Color_jComboBox.insertItemAt("Weiß (Keine spezielle Bedeutung)", 4);
        // Green stays selected until a caller uses set_color.
        Color_jComboBox.setSelectedIndex(3);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jRadioButton1 = new javax.swing.JRadioButton();
        Modus_buttonGroup = new javax.swing.ButtonGroup();
        label_device = new javax.swing.JLabel();
        textfield_device = new javax.swing.JTextField();
        button_quit = new javax.swing.JButton();
        button_okay = new javax.swing.JButton();
        label_device1 = new javax.swing.JLabel();
        close_jRadioButton = new javax.swing.JRadioButton();
        open_jRadioButton = new javax.swing.JRadioButton();
        switch_jRadioButton = new javax.swing.JRadioButton();
        label_device2 = new javax.swing.JLabel();
        Color_jComboBox = new JComboBox<>();

        jRadioButton1.setText("jRadioButton1");

        // Closing by the window frame disposes the dialog without touching closed_by_okay, so it
        // keeps the false set when the dialog was shown.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Parameter");
        // Runs after super(parent, modal), so the dialog is modal whatever the constructor's modal
        // argument was.
        setModal(true);
        setResizable(false);

        label_device.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_device.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_device.setText("Gerät");

        textfield_device.setPreferredSize(new java.awt.Dimension(90, 22));
        textfield_device.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_deviceActionPerformed(evt);
            }
        });

        button_quit.setText("Abbruch");
        button_quit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_quitActionPerformed(evt);
            }
        });

        button_okay.setText("OK");
        button_okay.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_okayActionPerformed(evt);
            }
        });

        label_device1.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_device1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_device1.setText("Modus");

        // All three mode buttons share this group, so selecting one clears the others.
        Modus_buttonGroup.add(close_jRadioButton);
        close_jRadioButton.setText("Taster (Schließer)");

        Modus_buttonGroup.add(open_jRadioButton);
        open_jRadioButton.setText("Taster (Öffner)");
        open_jRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                open_jRadioButtonActionPerformed(evt);
            }
        });

        Modus_buttonGroup.add(switch_jRadioButton);
        switch_jRadioButton.setText("Schalter");

        label_device2.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_device2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_device2.setText("Farbe");

        // Placeholder items, replaced in the constructor by the five color entries.
        Color_jComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        // Horizontally, the labels form one column, then a 27 px gap, then the field column, with
        // OK and Abbruch in a row beneath. Vertically, the rows are device, mode and color, an 18
        // px gap, then the buttons.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(label_device2)
                            .addComponent(label_device1)
                            .addComponent(label_device))
                        .addGap(27, 27, 27)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(textfield_device, javax.swing.GroupLayout.PREFERRED_SIZE, 177, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(close_jRadioButton)
                                .addGap(18, 18, 18)
                                .addComponent(open_jRadioButton)
                                .addGap(18, 18, 18)
                                .addComponent(switch_jRadioButton))
                            .addComponent(Color_jComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(button_okay)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(button_quit)))
                .addContainerGap(59, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(textfield_device, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(label_device))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(switch_jRadioButton)
                        .addComponent(open_jRadioButton))
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(label_device1)
                        .addComponent(close_jRadioButton)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(label_device2)
                    .addComponent(Color_jComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(button_quit)
                    .addComponent(button_okay))
                .addContainerGap())
        );

        // Sizes the dialog to the preferred sizes of the laid-out components. setResizable(false)
        // keeps that size.
        pack();
    }// </editor-fold>

    /**
     * Sets the flag to false explicitly before hiding, so Abbruch reports cancel even though
     * showing already reset it.
     */
    private void button_quitActionPerformed(ActionEvent evt) {
        closed_by_okay = false;
        setVisible(false);
    }

    /**
     * Matching is exact and case-sensitive on close, open and switch. Any other string selects
     * close. A null argument throws NullPointerException, because compareTo is called on it.
     */
    public void set_mode(String data) {
        if (data.compareTo("close") == 0) {
            close_jRadioButton.doClick();
        } else if (data.compareTo("open") == 0) {
            open_jRadioButton.doClick();
        } else if (data.compareTo("switch") == 0) {
            switch_jRadioButton.doClick();
        } else {
            close_jRadioButton.doClick();
        }
    }

    /**
     * The group allows at most one selection, so the order of checks only matters for the
     * fallback. The fallback returns close when no button is selected. For the three known
     * strings, set_mode followed by get_mode returns the same string.
     */
    public String get_mode() {
        if (close_jRadioButton.isSelected()) {
            return "close";
        }
        if (open_jRadioButton.isSelected()) {
            return "open";
        }
        if (switch_jRadioButton.isSelected()) {
            return "switch";
        }

        //Default
        return "close";
    }

    /**
     * The flag is set before hiding, so it already reads true when the blocked caller regains
     * control.
     */
    private void button_okayActionPerformed(ActionEvent evt) {
        closed_by_okay = true;
        setVisible(false);
    }

    private void open_jRadioButtonActionPerformed(ActionEvent evt) {
    }

    private void textfield_deviceActionPerformed(ActionEvent evt) {
    }

    // Variables declaration - do not modify
    private javax.swing.JComboBox<String> Color_jComboBox;
    /**
     * Groups close_jRadioButton, open_jRadioButton and switch_jRadioButton so the mode is
     * exclusive.
     */
    private javax.swing.ButtonGroup Modus_buttonGroup;
    private javax.swing.JButton button_okay;
    private javax.swing.JButton button_quit;
    private javax.swing.JRadioButton close_jRadioButton;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JLabel label_device;
    private javax.swing.JLabel label_device1;
    private javax.swing.JLabel label_device2;
    private javax.swing.JRadioButton open_jRadioButton;
    private javax.swing.JRadioButton switch_jRadioButton;
    private javax.swing.JTextField textfield_device;
    // End of variables declaration
}
