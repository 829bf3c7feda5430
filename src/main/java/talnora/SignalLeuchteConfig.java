/*
 * Dialog that edits a device text and a signal colour, chosen from five fixed entries, and reports
 * whether it was left with OK. The colour is exchanged as a combo box index from 0 to 4, in the
 * order Rot, Gelb, Blau, Grün, Weiß set up by the constructor. set_color maps an int onto that
 * index and get_color returns it. The caller fills the fields and calls setVisible(true), which
 * blocks because the dialog is made modal. It then checks get_dialog_closed_by_okay before reading
 * get_device and get_color. hash combines both inputs so the caller can see whether anything
 * changed.
 */
package talnora;

import javax.swing.JComboBox;
import javax.swing.JDialog;

public class SignalLeuchteConfig extends JDialog {

    /**
     * True only when the OK button hid the dialog during the current showing. Cancelling, closing
     * the window and each new show leave it false.
     */
    private boolean closed_by_okay = false;

    /** Creates new form SignalLeuchteConfig */
    public SignalLeuchteConfig(java.awt.Frame parent, boolean modal) {
        // The modal argument is passed on here, but initComponents later calls setModal(true), so
        // the dialog is modal either way.
        super(parent, modal);
        initComponents();
        // Must follow initComponents, which creates the combo box and fills it with four
        // placeholder items. Removing those first leaves exactly the five colour entries at
        // indices 0 to 4.
        Color_jComboBox.removeAllItems();
        Color_jComboBox.insertItemAt("Rot (Im Notfall betätigen)", 0);
        Color_jComboBox.insertItemAt("Gelb (Anormalen Zustand beheben)", 1);
        Color_jComboBox.insertItemAt("Blau (Erforderlichen Zustand einleiten)", 2);
        Color_jComboBox.insertItemAt("Grün (Üblichen Zustand einleiten)", 3);
        Color_jComboBox.insertItemAt("Weiß (Keine spezielle Bedeutung)", 4);
        // A new dialog starts on Grün, index 3.
        Color_jComboBox.setSelectedIndex(3);
    }

    // Hash Generieren zum testen, ob sich Daten geändert haben.
    public int hash() {
        // XORs the text's String hash with the selected index. An empty text (hash 0) with Grün
        // selected gives 0 ^ 3 = 3, and switching only the colour to Weiß gives 0 ^ 4 = 4. Equal
        // inputs always give equal results.
        int hash = 0;
        hash ^= textfield_device.getText().hashCode();
        hash ^= Color_jComboBox.getSelectedIndex();
        return hash;
    }

    public void set_color(int data) {
        // Values 1 to 4 select the entry with the same index. Every other value falls through to
        // index 0, including 0, negative numbers and numbers above 4, so set_color(7) selects Rot.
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

    public int get_color() {
        // Uses the same index scheme that set_color accepts. A value read here and passed back to
        // set_color selects the same entry; for example, 0 falls through to index 0 and 3 selects
        // index 3.
        return Color_jComboBox.getSelectedIndex();
    }

    public boolean get_dialog_closed_by_okay() {
        // Meaningful only once setVisible(true) has returned for the current modal showing.
        return closed_by_okay;
    }

    @Override
    public void setVisible(boolean visible) {
        // Clearing the flag on each show keeps an OK from an earlier showing from counting for
        // this one.
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }

    public void set_device(String data) {
        // Fills the field before showing. get_device later returns whatever the user left there,
        // whether edited or not.
        textfield_device.setText(data);
    }

    public String get_device() {
        return textfield_device.getText();
    }

    private void initComponents() {

        label_device = new javax.swing.JLabel();
        textfield_device = new javax.swing.JTextField();
        button_quit = new javax.swing.JButton();
        button_okay = new javax.swing.JButton();
        label_device2 = new javax.swing.JLabel();
        Color_jComboBox = new JComboBox<>();

        //************
        // Dlg
        //************
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The setModal(true) below makes setVisible(true) block until a button hides the dialog.
        setTitle("Signal - Parameter");
        setModal(true);
        setResizable(false);

        //************
        // Label Gerät
        //************
        label_device.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_device.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_device.setText("Gerät");

        //************
        // Text Feld Gerät
        //************
        textfield_device.setPreferredSize(new java.awt.Dimension(90, 22));
        textfield_device.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_deviceActionPerformed(evt);
            }
        });

        //************
        // Button Abbruch
        //************
        button_quit.setText("Abbruch");
        button_quit.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_quitActionPerformed(evt);
            }
        });

        //************
        // Button OK
        //************
        button_okay.setText("OK");
        button_okay.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_okayActionPerformed(evt);
            }
        });
        label_device2.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_device2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // The second label names the colour row; it sits in the same column as the device label.
        label_device2.setText("Farbe");

        // These four placeholder items exist only until the constructor removes them right after
        // initComponents returns.
        Color_jComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        //************
        // Layout
        //************
        javax.swing.GroupLayout layout_dialog = new javax.swing.GroupLayout(getContentPane());
        // Both labels share one column and the text field and combo box share a second, with a gap
        // of 33 between the columns. The OK and Abbruch buttons sit in a row below.
        getContentPane().setLayout(layout_dialog);
        layout_dialog.setHorizontalGroup(
                layout_dialog.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout_dialog.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout_dialog.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout_dialog.createSequentialGroup()
                .addComponent(button_okay)
                .addGap(18, 18, 18)
                .addComponent(button_quit))
                .addGroup(layout_dialog.createSequentialGroup()
                .addGroup(layout_dialog.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(label_device)
                .addComponent(label_device2))
                .addGap(33, 33, 33)
                .addGroup(layout_dialog.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(Color_jComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(textfield_device, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(168, Short.MAX_VALUE))
        );
        
        layout_dialog.setVerticalGroup(
                layout_dialog.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout_dialog.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout_dialog.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(textfield_device, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(label_device))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout_dialog.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(label_device2)
                .addComponent(Color_jComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout_dialog.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(button_quit)
                .addComponent(button_okay))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the window to the layout's preferred sizes, so it must come after both groups are
        // set. With setResizable(false), that size stays fixed.
        pack();
    }

    //************
    // Text Feld Gerät
    //************
    private void textfield_deviceActionPerformed(java.awt.event.ActionEvent evt) {
    }

    //************
    // Button Abbruch
    //************
    private void button_quitActionPerformed(java.awt.event.ActionEvent evt) {
        // Set explicitly, even though setVisible(true) already cleared the flag, so a cancel never
        // reports OK.
        closed_by_okay = false;
        this.setVisible(false);
    }

    //************
    // Button Ok
    //************
    private void button_okayActionPerformed(java.awt.event.ActionEvent evt) {
        // Set before hiding, because hiding releases the caller blocked in setVisible(true), which
        // then reads the flag.
        closed_by_okay = true;
        this.setVisible(false);
    }
    // Variables declaration - do not modify
    private javax.swing.JComboBox<String> Color_jComboBox;
    private javax.swing.JButton button_okay;
    private javax.swing.JButton button_quit;
    private javax.swing.JLabel label_device;
    private javax.swing.JLabel label_device2;
    private javax.swing.JTextField textfield_device;
    // End of variables declaration
}
