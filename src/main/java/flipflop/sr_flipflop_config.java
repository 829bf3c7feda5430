/*
 * A modal Swing dialog that edits a single text value, the device, and reports whether the user
 * confirmed it with OK. A caller fills the field with set_device, shows the dialog with
 * setVisible(true), and once that blocking call returns checks get_dialog_closed_by_okay before
 * reading get_device. Showing the dialog clears the OK flag, so the flag only describes the latest
 * showing. hash derives a number from the device text alone, so it changes only when that text
 * changes.
 */
package flipflop;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JDialog;

public class sr_flipflop_config extends JDialog {

    /**
     * The pattern groups digits by three and always prints four fraction digits, so 1234.5 becomes
     * 1,234.5000, with separators from the default locale (1.234,5000 under a German default).
     */
    DecimalFormat df = new DecimalFormat(",##0.0000");  // Zahlen formatieren, damit der Punkt alle 3 Zahlen die Tasungdarstellung zeigt. 
    /**
     * Uses German separators regardless of the default locale: comma for decimals and dot for
     * grouping.
     */
    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);
    
    /** 
     * Beim Schließen des Dialoges mit "OK" wird diese Variable auf true gesetzt.
     */
    private boolean closed_by_okay = false;


    /**
     * Erzeugt den Parameter-Dialog.
     * 
     * @param parent
     * @param modal
     */
    public sr_flipflop_config(java.awt.Frame parent, boolean modal) {
        // The modal argument reaches the superclass, but initComponents then calls setModal(true),
        // so the dialog always ends up modal.
        super(parent, modal);
        initComponents();

    }

    /**
     * XOR with a starting 0 leaves exactly the device text's hashCode, so equal texts always give
     * equal results and any other field has no effect.
     */
    public int hash() {
        int hash = 0;

        hash ^= textfield_device.getText().hashCode();    // Geraet

        return hash;
    }


    /**
     * Gibt an ob der Dialog mit "OK" geschlossen wurde.
     * @return true -> closed with Okay
     */
    public boolean get_dialog_closed_by_okay(){
        return closed_by_okay;
    }

    /**
     * Without this reset, an OK from an earlier showing would still read as confirmed after a
     * later close by Abbruch or by the window frame.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }
    
    /**
     * Pre-fills the field before showing. The text stays in the field after Abbruch too, so a
     * caller must check the OK flag before trusting get_device.
     */
    public void set_device(String data){
        textfield_device.setText( data );
    }
    
    public String get_device(){    
        return textfield_device.getText();
    }
    
    
    private void initComponents() {//GEN-BEGIN:initComponents
        button_quit = new javax.swing.JButton();
        button_okay = new javax.swing.JButton();
        jPanel_Parameter = new javax.swing.JPanel();
        textfield_device = new javax.swing.JTextField();
        label_device1 = new javax.swing.JLabel();

        // Closing through the window frame never touches closed_by_okay, so it keeps the false
        // value set when the dialog was shown and counts as a cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("SR-Flipflop - Parameter");
        setModal(true);
        setResizable(false);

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

        jPanel_Parameter.setLayout(new java.awt.GridBagLayout());

        // Equal minimum, maximum and preferred sizes keep the field at 120 by 22 pixels in the
        // GridBagLayout.
        textfield_device.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_device.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_device.setPreferredSize(new java.awt.Dimension(120, 22));
        // The field sits in row 0, column 1, spanning two columns, to the right of the label in
        // column 0.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(textfield_device, gridBagConstraints);

        label_device1.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_device1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_device1.setText("Ger\u00e4t");
        label_device1.setMaximumSize(new java.awt.Dimension(80, 15));
        label_device1.setMinimumSize(new java.awt.Dimension(80, 15));
        label_device1.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_device1, gridBagConstraints);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The parameter panel sits 10 pixels from the left edge, and the OK and Abbruch buttons
        // form a row beneath it, 18 pixels apart.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jPanel_Parameter, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(button_okay)
                        .addGap(18, 18, 18)
                        .addComponent(button_quit)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel_Parameter, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(button_okay)
                    .addComponent(button_quit))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Because setResizable(false) is set, pack alone fixes the window size from the
        // components' preferred sizes.
        pack();
    }//GEN-END:initComponents

    /**
     * Beim Klicken auf "OK", wird ein entsprechender Wahrheitswert auf true gesetzt. 
     * 
     * @param evt
     */
    private void button_okayActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_button_okayActionPerformed
        // The flag must be set before hiding, because setVisible(false) releases the caller
        // blocked on the modal dialog, which may read the flag at once.
        closed_by_okay = true;
        setVisible(false);
    }//GEN-LAST:event_button_okayActionPerformed


    /**
     * Beim Klicken auf "Abbruch", wird ein entsprechender Wahrheitswert auf false gesetzt. 
     * 
     * @param evt
     */
    private void button_quitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_button_quitActionPerformed
        // Hides the dialog with the flag false, so the caller treats the current field text as
        // unconfirmed.
        closed_by_okay = false;
        setVisible(false);
    }//GEN-LAST:event_button_quitActionPerformed
 
                            
    // Variables declaration - do not modify                     
    private javax.swing.JButton button_okay;
    private javax.swing.JButton button_quit;
    private javax.swing.JPanel jPanel_Parameter;
    private javax.swing.JLabel label_device1;
    private javax.swing.JTextField textfield_device;

}
