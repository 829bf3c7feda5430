/*
 * Dialog that lets the user edit one device text and reports whether it was left with OK. The
 * caller fills the field with set_device and then calls setVisible(true). That call blocks,
 * because initComponents always makes the dialog modal. Afterwards the caller checks
 * get_dialog_closed_by_okay and, if it is true, reads the edited text with get_device. The
 * closed_by_okay flag is the only state shared between the button handlers and the caller: it is
 * cleared on every show and set only by the OK button.
 */
package talnora;

import javax.swing.JDialog;

public class SiebenSegmentAnzeigeConfig extends JDialog {

    /**
     * True only when the OK button hid the dialog during the current showing. Cancelling, closing
     * the window and every new show leave it false.
     */
    private boolean closed_by_okay = false;

    /** Creates new form SiebenSegmentAnzeigeConfig */
    public SiebenSegmentAnzeigeConfig(java.awt.Frame parent, boolean modal) {
        // The modal argument is passed on here, but initComponents then calls setModal(true), so
        // the dialog ends up modal whatever the caller passes.
        super(parent, modal);
        initComponents();
    }

    // Hash Generieren zum testen, ob sich Daten geändert haben.
    public int hash() {
        // Starting from zero makes the result equal the text's String hash, so an empty field
        // gives 0. Equal texts always give equal values, so a caller comparing values taken before
        // and after showing sees a change in the value only when the text changed.
        int hash = 0;
        hash ^= textfield_device.getText().hashCode();
        return hash;
    }

    // Flag zum beenden mit Ok, auslesen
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

        //************
        // Dlg
        //************
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The next line, setModal(true), is what makes setVisible(true) block until a button hides
        // the dialog.
        setTitle("Sieben Segment Anzeige - Parameter");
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

        //************
        // Layout
        //************
        javax.swing.GroupLayout layout_dialog = new javax.swing.GroupLayout(getContentPane());
        // The label and the text field share one row, and OK and Abbruch share a second row below
        // it. Both rows are aligned on their baselines.
        getContentPane().setLayout(layout_dialog);
        layout_dialog.setHorizontalGroup(
                layout_dialog.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout_dialog.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout_dialog.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout_dialog.createSequentialGroup()
                .addComponent(label_device)
                .addGap(34, 34, 34)
                .addComponent(textfield_device, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(layout_dialog.createSequentialGroup()
                .addComponent(button_okay)
                .addGap(18, 18, 18)
                .addComponent(button_quit)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        layout_dialog.setVerticalGroup(
                layout_dialog.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout_dialog.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout_dialog.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(textfield_device, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(label_device))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout_dialog.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(button_okay)
                .addComponent(button_quit))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // Sizes the window to the layout's preferred sizes, so it must come after both groups are
        // set. With setResizable(false), that size then stays fixed.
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
        // Set explicitly, even though setVisible(true) already cleared the flag, so a cancel can
        // never report OK.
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
    private javax.swing.JButton button_okay;
    private javax.swing.JButton button_quit;
    private javax.swing.JLabel label_device;
    private javax.swing.JTextField textfield_device;
    // End of variables declaration
}
