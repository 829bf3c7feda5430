/*
 * Modal Swing dialog that edits one value, a device name held in a single text field, and records
 * whether the user confirmed it. A caller fills the field with set_device, shows the dialog with
 * setVisible(true), which blocks because initComponents makes the dialog modal, then reads
 * get_dialog_closed_by_okay and get_device once it returns. The flag closed_by_okay is shared by
 * the show override and both button handlers. hash lets a caller compare the field's content
 * before and after editing.
 */
package eltanex;

import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog für das Parametrieren des Multiplexers 8:1
 * <br>Einstellbar ist der Name des Geräts.
 *
 */
public class mux_08_01_config extends javax.swing.JDialog {

    //Formatierer für die Anzeige - es werden 4 Nachkommanstellen angezeigt und ein Tausenderpunkt wird dargestellt
    DecimalFormat df = new DecimalFormat(",##0.0000");
    //Formatierer der Eingabe von Zahlen zum rechnen
    java.text.NumberFormat formatter;
    //Variable für OK-Button
    private boolean closed_by_okay = false;
    
    //Oberflächenkomponenten
    private JButton button_okay;
    private JButton button_quit;
    private JPanel jPanel_Parameter;
    private JLabel label_device1;
    private JTextField textfield_device;

    /**
     * Konstruktor - Erzeugt das Objekt und ruft initComponents auf
     * @param parent - Übergabe des Eltern-Frame und Übergabe "true" wenn modal
     * @param modal
     */
    public mux_08_01_config(java.awt.Frame parent, boolean modal){

        // The modal argument is passed on here, but initComponents later calls setModal(true), so
        // the dialog ends up modal either way.
        super(parent, modal);

        //Erzeugen formatierer für Zahlenausgabe
        this.formatter = java.text.NumberFormat.getNumberInstance(java.util.Locale.GERMANY); 
        
        //Oberflächen Komponenten anlegen
        this.initComponents();
    }

    //public method to "calculate" a hash code over all value
    public int hash(){
        // XOR into a start value of 0 returns exactly the text's hashCode: for the text "A" it
        // gives 0 ^ 65 = 65. Only the device text is included, so equal texts always give equal
        // results.
        int hash = 0;
        
        hash ^= this.textfield_device.getText().hashCode();

        return hash;
    }

    /**
     * True only when the OK button hid the dialog since it was last shown. Cancel leaves it false,
     * and so does the window close button, because showing the dialog reset it.
     */
    public boolean get_dialog_closed_by_okay(){
        return this.closed_by_okay;
    }

    @Override
    public void setVisible(boolean visible) {
        // Showing resets the flag, so an OK from an earlier showing of the same dialog can't be
        // read as a confirmation of this one; hiding with false keeps the flag as the handler set
        // it.
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }
    
    //Setzen des Device
    public void set_device(String data){
        // Call before showing the dialog so the field starts with the current name; the text is
        // taken as given, with no check.
        this.textfield_device.setText(data);
    }

    public String get_device(){
        return this.textfield_device.getText();
    }
    
    /**
     * Methode wird vom Konstruktor aufgerufen, erzeugt das Dialog-Fenster
     */
    private void initComponents(){
        
        this.button_quit = new JButton();
        this.button_okay = new JButton();
	this.jPanel_Parameter = new JPanel();
        
        this.textfield_device = new JTextField();
        this.label_device1 = new JLabel();
        
        //Einstellungen für Frame
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	this.setTitle("MUX 8:1 - Parameter");
	this.setAutoRequestFocus(false);
	// Forces modality no matter what the constructor received, which is what makes
	// setVisible(true) block the caller until a button hides the dialog.
	this.setModal(true);
	this.setResizable(false);
        
        //Einstellungen für Buttons
        this.button_quit.setText("Abbruch");
	// Both buttons only set the flag and hide the dialog rather than dispose it, so the field's
	// text can still be read after the blocked call returns.
	this.button_quit.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_quitActionPerformed(evt);
            }
        });

	this.button_okay.setText("OK");
        this.button_okay.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_okayActionPerformed(evt);
            }
        });
	this.jPanel_Parameter.setLayout(new java.awt.GridBagLayout());

        // Equal minimum, preferred and maximum sizes pin the field at 120 by 22 pixels.
        this.textfield_device.setMaximumSize(new java.awt.Dimension(120, 22));
        this.textfield_device.setMinimumSize(new java.awt.Dimension(120, 22));
        this.textfield_device.setPreferredSize(new java.awt.Dimension(120, 22));
        // The text field sits in column 1 and spans two columns, to the right of the label in
        // column 0 of the same row.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        this.jPanel_Parameter.add(this.textfield_device, gridBagConstraints);

        // Style 1 is bold at 12 points; like the field, the label is held at one size, 80 by 15.
        this.label_device1.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        this.label_device1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        this.label_device1.setText("Gerät");
        this.label_device1.setMaximumSize(new java.awt.Dimension(80, 15));
        this.label_device1.setMinimumSize(new java.awt.Dimension(80, 15));
        this.label_device1.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        this.jPanel_Parameter.add(this.label_device1, gridBagConstraints);


        // Horizontally, the parameter panel is indented 10 pixels, and below it OK and Abbruch sit
        // side by side with an 18 pixel gap between them.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(this.jPanel_Parameter, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(this.button_okay)
                        .addGap(18, 18, 18)
                        .addComponent(this.button_quit)))
                .addContainerGap())
        );

        // Vertically, the panel is fixed at 40 pixels high because its minimum and maximum are
        // both its preferred size; the buttons follow on one baseline, and the closing gap absorbs
        // any spare height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.jPanel_Parameter, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(this.button_okay)
                    .addComponent(this.button_quit))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog to the preferred sizes set up above; since it isn't resizable, this
        // size stays.
        this.pack();

    }    
    
    //--------------------------------------------------------------------------------------
    //---  Verschiedene Events --------------------------------------------------------------
    //--------------------------------------------------------------------------------------
    private void button_okayActionPerformed(java.awt.event.ActionEvent evt){

        // The flag is set before hiding, so it is already true when the blocked setVisible(true)
        // call returns to the caller.
        this.closed_by_okay = true;
        this.setVisible(false);
    }    
    
    private void button_quitActionPerformed(java.awt.event.ActionEvent evt){

        this.closed_by_okay = false;    //Variable für Ok setzen
        this.setVisible(false);         //Dialog unsichtbar machen
    }
}
