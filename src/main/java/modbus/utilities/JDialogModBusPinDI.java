/*
 * Edits one ModBusPinDataDI record in a Swing dialog. The record holds a name of at most four
 * characters, a remark and one of four read modes, whose radio labels show function codes FC01 to
 * FC04. Each mode has a 16-bit number typed as hex or decimal, and the two register modes also
 * have a bit index 0..15. A caller loads a record with setModBusPinData, may then call
 * activateNew, shows the dialog, and after it hides reads getCloseByOkay, getCloseByNew and
 * getPinData. Only the OK handler (also reached through Neu) writes form values back; the radio
 * handlers and setModBusPinData keep just the selected mode's controls enabled.
 */
package modbus.utilities;

import javax.swing.JTextField;

public class JDialogModBusPinDI extends javax.swing.JDialog
{
    /**
     * The record the form edits. It stays null until setModBusPinData runs or Neu replaces it, and
     * the OK handler dereferences it, so a record must be loaded before the user can press OK.
     */
    private ModBusPinDataDI PinData;
    /**
     * Set to true only by the OK handler, which Neu also runs. It stays false when the dialog is
     * left by Abbruch or the window close button, which lets the caller tell a confirmed edit from
     * a cancelled one. Only the constructor clears it, so a dialog shown again keeps true from an
     * earlier OK.
     */
    boolean CloseByOkay;
    /**
     * Set only by the Neu handler. When true, getPinData returns a freshly created record holding
     * the form contents rather than the one passed in, and CloseByOkay is true as well.
     */
    boolean CloseByNew;
    
    /**
     * Returns whichever object PinData holds now. After Neu this is the new record, not the one
     * given to setModBusPinData.
     */
    public ModBusPinDataDI getPinData()
    {
        return PinData;
    }
    
    /** Creates new form JDialogModBusPinDI */
    public JDialogModBusPinDI(java.awt.Frame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
        PinData = null;
        CloseByOkay = false;
        CloseByNew = false;
        // Matches the Input Status default selected in initComponents: only its label and field
        // are enabled. This is the same state the Input Status radio handler produces.
        jRadioButtonDIReadInputStatus.setSelected(true);
        jLabelDIInput.setEnabled(true);
        jTextFieldDIInput.setEnabled(true);
        jLabelDICoil.setEnabled(false);
        jTextFieldDICoil.setEnabled(false);
        jLabelDIHoldingRegister.setEnabled(false);
        jTextFieldDIHoldingRegister.setEnabled(false);
        jComboBoxDIHoldingRegister.setEnabled(false);
        jLabelDIInputRegister.setEnabled(false);
        jTextFieldDIInputRegister.setEnabled(false);
        jComboBoxDIInputRegister.setEnabled(false);
    }
    
    /**
     * Shows the Neu button and repacks so the button row fits it. setModBusPinData hides the
     * button again, so call this after loading a record when the Neu option is wanted.
     */
    public void activateNew()
    {
        jButtonNeu.setVisible(true);
        pack();
    }
    
    /**
     * Loads a record into every control and keeps it as the object OK writes to. The argument must
     * be non-null because its getters are called at once. Both bit indexes must lie in 0..15 (or
     * be -1), because JComboBox.setSelectedIndex throws IllegalArgumentException for other values
     * on these 16-entry lists.
     */
    public void setModBusPinData(ModBusPinDataDI PinDataDI)
    {
        PinData = PinDataDI;
        jTextFieldAllgemeinesName.setText(PinData.getName());
        jTextFieldAllgemeinesBemerkung.setText(PinData.getBemerkung());
        // The four buttons share one ButtonGroup, where setSelected(false) does not clear the
        // current choice; only the call with true changes the selection. So the mode the record
        // reports as true ends up selected, whatever the order of these calls.
        jRadioButtonDIReadCoilStatus.setSelected(PinData.isDIModeCoil());
        jRadioButtonDIReadHoldingRegister.setSelected(PinData.isDIModeHoldingRegister());
        jRadioButtonDIReadInputRegister.setSelected(PinData.isDIModeInputRegister());
        jRadioButtonDIReadInputStatus.setSelected(PinData.isDIModeInputStatus());
        jTextFieldDICoil.setText(PinData.getDICoilField());
        jTextFieldDIHoldingRegister.setText(PinData.getDIHoldingRegisterField());
        jTextFieldDIInputRegister.setText(PinData.getDIInputRegisterField());
        jTextFieldDIInput.setText(PinData.getDIInputStatusField());
        jComboBoxDIHoldingRegister.setSelectedIndex(PinData.getDIHoldingRegisterBit());
        jComboBoxDIInputRegister.setSelectedIndex(PinData.getDIInputRegisterBit());
        // Setting a radio button in code does not fire its ActionListener, so the enabled state of
        // each mode's controls is set here directly, repeating the radio handlers' logic. If the
        // record reports more than one mode, the last matching block wins. If it reports none, the
        // previous enabled state stays as it was.
        if(PinData.isDIModeInputStatus())
        {
            jLabelDIInput.setEnabled(true);
            jTextFieldDIInput.setEnabled(true);
            jLabelDICoil.setEnabled(false);
            jTextFieldDICoil.setEnabled(false);
            jLabelDIHoldingRegister.setEnabled(false);
            jTextFieldDIHoldingRegister.setEnabled(false);
            jComboBoxDIHoldingRegister.setEnabled(false);
            jLabelDIInputRegister.setEnabled(false);
            jTextFieldDIInputRegister.setEnabled(false);
            jComboBoxDIInputRegister.setEnabled(false);
        }
        if(PinData.isDIModeCoil())
        {
            jLabelDIInput.setEnabled(false);
            jTextFieldDIInput.setEnabled(false);
            jLabelDICoil.setEnabled(true);
            jTextFieldDICoil.setEnabled(true);
            jLabelDIHoldingRegister.setEnabled(false);
            jTextFieldDIHoldingRegister.setEnabled(false);
            jComboBoxDIHoldingRegister.setEnabled(false);
            jLabelDIInputRegister.setEnabled(false);
            jTextFieldDIInputRegister.setEnabled(false);
            jComboBoxDIInputRegister.setEnabled(false);
        }
        if(PinData.isDIModeHoldingRegister())
        {
            jLabelDIInput.setEnabled(false);
            jTextFieldDIInput.setEnabled(false);
            jLabelDICoil.setEnabled(false);
            jTextFieldDICoil.setEnabled(false);
            jLabelDIHoldingRegister.setEnabled(true);
            jTextFieldDIHoldingRegister.setEnabled(true);
            jComboBoxDIHoldingRegister.setEnabled(true);
            jLabelDIInputRegister.setEnabled(false);
            jTextFieldDIInputRegister.setEnabled(false);
            jComboBoxDIInputRegister.setEnabled(false);
        }
        if(PinData.isDIModeInputRegister())
        {
            jLabelDIInput.setEnabled(false);
            jTextFieldDIInput.setEnabled(false);
            jLabelDICoil.setEnabled(false);
            jTextFieldDICoil.setEnabled(false);
            jLabelDIHoldingRegister.setEnabled(false);
            jTextFieldDIHoldingRegister.setEnabled(false);
            jComboBoxDIHoldingRegister.setEnabled(false);
            jLabelDIInputRegister.setEnabled(true);
            jTextFieldDIInputRegister.setEnabled(true);
            jComboBoxDIInputRegister.setEnabled(true);
        }
        // Hidden on every load, and pack() then shrinks the dialog to the remaining controls.
        jButtonNeu.setVisible(false);
        pack();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        // Lays the form out on a GridBagLayout inside jPanel2. Rows 0 and 1 hold the name and
        // remark. Each mode then gets a radio row and an input row: coil 2/3, input status 4/5,
        // holding register 6/7, input register 8/9. The button panel sits in row 10. Number fields
        // span columns 1 and 2, and the bit combos sit in column 3.
        java.awt.GridBagConstraints gridBagConstraints;

        buttonGroupDI = new javax.swing.ButtonGroup();
        jPanel2 = new javax.swing.JPanel();
        jRadioButtonDIReadInputStatus = new javax.swing.JRadioButton();
        jRadioButtonDIReadInputRegister = new javax.swing.JRadioButton();
        jLabelDICoil = new javax.swing.JLabel();
        jLabelDIHoldingRegister = new javax.swing.JLabel();
        jLabelDIInput = new javax.swing.JLabel();
        jLabelDIInputRegister = new javax.swing.JLabel();
        jComboBoxDIHoldingRegister = new javax.swing.JComboBox<String>();
        jComboBoxDIInputRegister = new javax.swing.JComboBox<String>();
        jTextFieldDICoil = new javax.swing.JTextField();
        jTextFieldDIInput = new javax.swing.JTextField();
        jTextFieldDIHoldingRegister = new javax.swing.JTextField();
        jTextFieldDIInputRegister = new javax.swing.JTextField();
        jLabelAllgemeinesBemerkung = new javax.swing.JLabel();
        jTextFieldAllgemeinesBemerkung = new javax.swing.JTextField();
        jTextFieldAllgemeinesName = new javax.swing.JTextField();
        jLabelAllgemeinesName = new javax.swing.JLabel();
        jRadioButtonDIReadCoilStatus = new javax.swing.JRadioButton();
        jRadioButtonDIReadHoldingRegister = new javax.swing.JRadioButton();
        jPanel1 = new javax.swing.JPanel();
        jButtonOk = new javax.swing.JButton();
        jButtonAbbruch = new javax.swing.JButton();
        jButtonNeu = new javax.swing.JButton();

        // Closing through the window frame disposes the dialog without calling any handler here,
        // so both flags stay false and PinData is not written.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Modbus DI Pin Editor");
        setAlwaysOnTop(true);
        setResizable(false);
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanel2.setMinimumSize(new java.awt.Dimension(0, 0));
        jPanel2.setName("");
        jPanel2.setLayout(new java.awt.GridBagLayout());

        // All four mode radios join buttonGroupDI, so only one can be selected at a time; Input
        // Status starts selected.
        buttonGroupDI.add(jRadioButtonDIReadInputStatus);
        jRadioButtonDIReadInputStatus.setSelected(true);
        jRadioButtonDIReadInputStatus.setText("Read Input Status (FC02)");
        jRadioButtonDIReadInputStatus.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jRadioButtonDIReadInputStatusActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jRadioButtonDIReadInputStatus, gridBagConstraints);

        buttonGroupDI.add(jRadioButtonDIReadInputRegister);
        jRadioButtonDIReadInputRegister.setText("Read Input Register (FC04)");
        jRadioButtonDIReadInputRegister.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jRadioButtonDIReadInputRegisterActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jRadioButtonDIReadInputRegister, gridBagConstraints);

        jLabelDICoil.setText("Coil");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // The 20-pixel left inset indents each mode's input label under its radio button.
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 5);
        jPanel2.add(jLabelDICoil, gridBagConstraints);

        jLabelDIHoldingRegister.setText("Register");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 5);
        jPanel2.add(jLabelDIHoldingRegister, gridBagConstraints);

        jLabelDIInput.setText("Input");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 5);
        jPanel2.add(jLabelDIInput, gridBagConstraints);

        jLabelDIInputRegister.setText("Register");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 5);
        jPanel2.add(jLabelDIInputRegister, gridBagConstraints);

        // Entry i of this list is saved as bit number i. So "0. Bit" to "15. Bit" map to 0..15,
        // one per bit of a 16-bit value.
        jComboBoxDIHoldingRegister.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "0. Bit", "1. Bit", "2. Bit", "3. Bit", "4. Bit", "5. Bit", "6. Bit", "7. Bit", "8. Bit", "9. Bit", "10. Bit", "11. Bit", "12. Bit", "13. Bit", "14. Bit", "15. Bit" }));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jComboBoxDIHoldingRegister, gridBagConstraints);

        jComboBoxDIInputRegister.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "0. Bit", "1. Bit", "2. Bit", "3. Bit", "4. Bit", "5. Bit", "6. Bit", "7. Bit", "8. Bit", "9. Bit", "10. Bit", "11. Bit", "12. Bit", "13. Bit", "14. Bit", "15. Bit" }));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jComboBoxDIInputRegister, gridBagConstraints);

        // Each of the four number fields starts as "0x0000" and is normalised by checkHexTextField
        // when it loses focus.
        jTextFieldDICoil.setColumns(6);
        jTextFieldDICoil.setText("0x0000");
        jTextFieldDICoil.setMaximumSize(new java.awt.Dimension(64, 24));
        jTextFieldDICoil.setMinimumSize(new java.awt.Dimension(64, 24));
        jTextFieldDICoil.setName("");
        jTextFieldDICoil.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusLost(java.awt.event.FocusEvent evt)
            {
                jTextFieldDICoilFocusLost(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jTextFieldDICoil, gridBagConstraints);

        jTextFieldDIInput.setColumns(6);
        jTextFieldDIInput.setText("0x0000");
        jTextFieldDIInput.setMaximumSize(new java.awt.Dimension(64, 24));
        jTextFieldDIInput.setMinimumSize(new java.awt.Dimension(64, 24));
        jTextFieldDIInput.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusLost(java.awt.event.FocusEvent evt)
            {
                jTextFieldDIInputFocusLost(evt);
            }
        });
        jTextFieldDIInput.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jTextFieldDIInputActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jTextFieldDIInput, gridBagConstraints);

        jTextFieldDIHoldingRegister.setColumns(6);
        jTextFieldDIHoldingRegister.setText("0x0000");
        jTextFieldDIHoldingRegister.setMaximumSize(new java.awt.Dimension(64, 24));
        jTextFieldDIHoldingRegister.setMinimumSize(new java.awt.Dimension(64, 24));
        jTextFieldDIHoldingRegister.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusLost(java.awt.event.FocusEvent evt)
            {
                jTextFieldDIHoldingRegisterFocusLost(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jTextFieldDIHoldingRegister, gridBagConstraints);

        jTextFieldDIInputRegister.setColumns(6);
        jTextFieldDIInputRegister.setText("0x0000");
        jTextFieldDIInputRegister.setMaximumSize(new java.awt.Dimension(64, 24));
        jTextFieldDIInputRegister.setMinimumSize(new java.awt.Dimension(64, 24));
        jTextFieldDIInputRegister.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusLost(java.awt.event.FocusEvent evt)
            {
                jTextFieldDIInputRegisterFocusLost(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jTextFieldDIInputRegister, gridBagConstraints);

        jLabelAllgemeinesBemerkung.setText("Bemerkung");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jLabelAllgemeinesBemerkung, gridBagConstraints);

        jTextFieldAllgemeinesBemerkung.setColumns(25);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jTextFieldAllgemeinesBemerkung, gridBagConstraints);

        // The key listener below stops typing at four characters, and the focus listener cuts
        // longer text, such as pasted text, down to four.
        jTextFieldAllgemeinesName.setColumns(8);
        jTextFieldAllgemeinesName.setMaximumSize(new java.awt.Dimension(65, 24));
        jTextFieldAllgemeinesName.setMinimumSize(new java.awt.Dimension(65, 24));
        jTextFieldAllgemeinesName.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusLost(java.awt.event.FocusEvent evt)
            {
                jTextFieldAllgemeinesNameFocusLost(evt);
            }
        });
        jTextFieldAllgemeinesName.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyTyped(java.awt.event.KeyEvent evt)
            {
                jTextFieldAllgemeinesNameKeyTyped(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jTextFieldAllgemeinesName, gridBagConstraints);

        jLabelAllgemeinesName.setText("Name");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jLabelAllgemeinesName, gridBagConstraints);

        buttonGroupDI.add(jRadioButtonDIReadCoilStatus);
        jRadioButtonDIReadCoilStatus.setText("Read Coil Status (FC01)");
        jRadioButtonDIReadCoilStatus.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jRadioButtonDIReadCoilStatusActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jRadioButtonDIReadCoilStatus, gridBagConstraints);

        buttonGroupDI.add(jRadioButtonDIReadHoldingRegister);
        jRadioButtonDIReadHoldingRegister.setText("Read Holding Register (FC03)");
        jRadioButtonDIReadHoldingRegister.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jRadioButtonDIReadHoldingRegisterActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jRadioButtonDIReadHoldingRegister, gridBagConstraints);

        // Button row: OK in column 0, Neu in column 1 and Abbruch in column 2.
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jButtonOk.setText("OK");
        jButtonOk.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButtonOkActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        jPanel1.add(jButtonOk, gridBagConstraints);

        jButtonAbbruch.setText("Abbruch");
        jButtonAbbruch.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButtonAbbruchActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        jPanel1.add(jButtonAbbruch, gridBagConstraints);

        jButtonNeu.setText("Neu");
        jButtonNeu.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButtonNeuActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel1.add(jButtonNeu, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jPanel1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        getContentPane().add(jPanel2, gridBagConstraints);

        pack();
    }//GEN-END:initComponents
    
    /**
     * Read after the dialog has hidden. It is true only if OK or Neu closed it.
     */
    public boolean getCloseByOkay()
    {
        return CloseByOkay;
    }
    
    /**
     * True only if the Neu button closed the dialog. getCloseByOkay is then true too, so the
     * caller can test this first.
     */
    public boolean getCloseByNew()
    {
        return CloseByNew;
    }
    
    /**
     * Copies every control into PinData, including those of the modes that are not selected, then
     * hides the dialog. With a modal dialog, hiding it lets the caller's setVisible(true) return.
     * Neu also calls this with a null event, so evt must not be used here.
     */
    private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonOkActionPerformed
    {//GEN-HEADEREND:event_jButtonOkActionPerformed
        PinData.setName(jTextFieldAllgemeinesName.getText().trim());
        PinData.setBemerkung(jTextFieldAllgemeinesBemerkung.getText());
        // Written as separate ifs rather than else-if. With the ButtonGroup at most one radio is
        // selected, so at most one mode setter runs.
        if(jRadioButtonDIReadCoilStatus.isSelected())
            PinData.setDIModeCoil();
        if(jRadioButtonDIReadHoldingRegister.isSelected())
            PinData.setDIModeHoldingRegister();
        if(jRadioButtonDIReadInputRegister.isSelected())
            PinData.setDIModeInputRegister();
        if(jRadioButtonDIReadInputStatus.isSelected())
            PinData.setDIModeInputStatus();
        // Numbers are converted before the texts are copied, because convertHexTextField rewrites
        // an out-of-range field. For example, "0x12345" becomes "0xFFFF" and yields 65535, so the
        // saved text matches the saved number. Text that fails to parse yields 0 but is saved as
        // typed.
        PinData.setDICoil(convertHexTextField(jTextFieldDICoil));
        PinData.setDIHoldingRegister(convertHexTextField(jTextFieldDIHoldingRegister));
        PinData.setDIInputRegister(convertHexTextField(jTextFieldDIInputRegister));
        PinData.setDIInputStatus(convertHexTextField(jTextFieldDIInput));
        PinData.setDICoilField(jTextFieldDICoil.getText());
        PinData.setDIHoldingRegisterField(jTextFieldDIHoldingRegister.getText());
        PinData.setDIInputRegisterField(jTextFieldDIInputRegister.getText());
        PinData.setDIInputStatusField(jTextFieldDIInput.getText());
        // Combo index 0..15 is stored as the bit number, as listed in initComponents.
        PinData.setDIHoldingRegisterBit(jComboBoxDIHoldingRegister.getSelectedIndex());
        PinData.setDIInputRegisterBit(jComboBoxDIInputRegister.getSelectedIndex());
        // Set before hiding, since the caller reads it as soon as setVisible returns.
        CloseByOkay = true;
        setVisible(false);
    }//GEN-LAST:event_jButtonOkActionPerformed
    
    /**
     * Hides the dialog without touching PinData or either flag, so the record stays as loaded and
     * getCloseByOkay stays false.
     */
    private void jButtonAbbruchActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonAbbruchActionPerformed
    {//GEN-HEADEREND:event_jButtonAbbruchActionPerformed
        setVisible(false);
    }//GEN-LAST:event_jButtonAbbruchActionPerformed
    
    // Resets the field text to a valid value if it is no number in 0..0xFFFF (hex with "0x" prefix, else decimal)
    private void checkHexTextField(JTextField TField)
    {
        int Zahl;
        String Text;
        Text = TField.getText();
        // Only a lowercase "0x" prefix selects hex. "0X1F" goes to the decimal branch, fails to
        // parse and is reset to "0".
        if(Text.startsWith("0x"))
        {
            Text = Text.substring(2);
            try
            {
                // Hex digits beyond int range, such as "0x100000000", throw here. The field is
                // then reset to "0x0000", not to the upper bound.
                Zahl = Integer.parseInt(Text, 16);
            }
            catch(NumberFormatException nfe)
            {
                // Giving Zahl 0 lets the range checks below run. 0 passes both, so the reset text
                // set here remains.
                Zahl = 0;
                TField.setText("0x0000");
            }
            // parseInt accepts a leading sign, so "0x-5" parses to -5 and is reset here.
            if(Zahl < 0)
            {
                TField.setText("0x0000");
            }
            // For example, "0x1FFFF" (131071) is replaced by "0xFFFF". Valid text is never
            // reformatted, so "0x1" stays "0x1".
            if(Zahl > 0xFFFF)
            {
                TField.setText("0xFFFF");
            }
        }
        else
        {
            try
            {
                // For example, "70000" becomes "65535", "-3" becomes "0", and an empty field or
                // "12ab" becomes "0". A valid "300" stays in decimal form.
                Zahl = Integer.parseInt(Text, 10);
            }
            catch(NumberFormatException nfe)
            {
                Zahl = 0;
                TField.setText("0");
            }
            if(Zahl < 0)
            {
                TField.setText("0");
            }
            if(Zahl > 0xFFFF)
            {
                TField.setText("65535");
            }
        }
    }
    
    // Parses the field text (hex with "0x" prefix, else decimal), clamped to 0..0xFFFF; unparsable text gives 0
    private int convertHexTextField(JTextField TField)
    {
        int Zahl;
        String Text;
        Text = TField.getText();
        if(Text.startsWith("0x"))
        {
            // "0x" alone leaves an empty string, which fails to parse and yields 0.
            Text = Text.substring(2);
            try
            {
                Zahl = Integer.parseInt(Text, 16);
            }
            catch(NumberFormatException nfe)
            {
                // Unlike checkHexTextField, a parse failure leaves the field text as typed, so the
                // OK handler saves that text beside the number 0.
                Zahl = 0;
            }
            // For example, "0x-1" returns 0 and the field becomes "0x0000", so the text the caller
            // copies next matches the value.
            if(Zahl < 0)
            {
                Zahl = 0;
                TField.setText("0x0000");
            }
            if(Zahl > 0xFFFF)
            {
                Zahl = 0xFFFF;
                TField.setText("0xFFFF");
            }
        }
        else
        {
            try
            {
                Zahl = Integer.parseInt(Text, 10);
            }
            catch(NumberFormatException nfe)
            {
                Zahl = 0;
            }
            if(Zahl < 0)
            {
                Zahl = 0;
                TField.setText("0");
            }
            // For example, "100000" returns 65535 and the field becomes "65535".
            if(Zahl > 0xFFFF)
            {
                Zahl = 0xFFFF;
                TField.setText("65535");
            }
        }
        // For example, "0x1A" and "26" both return 26, and "0xFFFF" returns 65535.
        return Zahl;
    }
    
    /**
     * Parses the whole text with Double.parseDouble and returns 0 for unparsable text, leaving the
     * field unchanged. For example, "2.5" gives 2.5, "1e3" gives 1000.0 and "abc" gives 0.0.
     */
    private double convertDoubleTextField(JTextField TField)
    {
        double Zahl;
        String Text;
        Text = TField.getText();
        try
        {
            Zahl = Double.parseDouble(Text);
        }
        catch(NumberFormatException nfe)
        {
            Zahl = 0;
        }
        return Zahl;
    }
    
    private void jTextFieldDICoilFocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_jTextFieldDICoilFocusLost
    {//GEN-HEADEREND:event_jTextFieldDICoilFocusLost
        // Corrects the coil text as soon as focus leaves it; the other three number fields use the
        // same check.
        checkHexTextField(jTextFieldDICoil);
    }//GEN-LAST:event_jTextFieldDICoilFocusLost
    
    private void jTextFieldAllgemeinesNameKeyTyped(java.awt.event.KeyEvent evt)//GEN-FIRST:event_jTextFieldAllgemeinesNameKeyTyped
    {//GEN-HEADEREND:event_jTextFieldAllgemeinesNameKeyTyped
        // keyTyped sees the text before the typed character goes in, so consuming the event at
        // length 4 stops a fifth character. Text that arrives another way can still be longer.
        if(jTextFieldAllgemeinesName.getText().length() >= 4)
            evt.consume();
    }//GEN-LAST:event_jTextFieldAllgemeinesNameKeyTyped
    
    private void jTextFieldAllgemeinesNameFocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_jTextFieldAllgemeinesNameFocusLost
    {//GEN-HEADEREND:event_jTextFieldAllgemeinesNameFocusLost
        // Keeps the first four characters, so pasted "PUMP1" becomes "PUMP". At exactly four, the
        // substring leaves the text unchanged.
        if(jTextFieldAllgemeinesName.getText().length() >= 4)
            jTextFieldAllgemeinesName.setText(jTextFieldAllgemeinesName.getText().substring(0, 4));
    }//GEN-LAST:event_jTextFieldAllgemeinesNameFocusLost
    
    private void jTextFieldDIInputRegisterFocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_jTextFieldDIInputRegisterFocusLost
    {//GEN-HEADEREND:event_jTextFieldDIInputRegisterFocusLost
        // Same normalisation as the coil field, with the result in hex or decimal form depending
        // on the prefix.
        checkHexTextField(jTextFieldDIInputRegister);
    }//GEN-LAST:event_jTextFieldDIInputRegisterFocusLost
    
    private void jTextFieldDIHoldingRegisterFocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_jTextFieldDIHoldingRegisterFocusLost
    {//GEN-HEADEREND:event_jTextFieldDIHoldingRegisterFocusLost
        // Same normalisation as the coil field; the bit combo beside it is not affected.
        checkHexTextField(jTextFieldDIHoldingRegister);
    }//GEN-LAST:event_jTextFieldDIHoldingRegisterFocusLost
    
    private void jTextFieldDIInputFocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_jTextFieldDIInputFocusLost
    {//GEN-HEADEREND:event_jTextFieldDIInputFocusLost
        // Same normalisation as the coil field, for the Input Status value.
        checkHexTextField(jTextFieldDIInput);
    }//GEN-LAST:event_jTextFieldDIInputFocusLost
    
    private void jTextFieldDIInputActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jTextFieldDIInputActionPerformed
    {//GEN-HEADEREND:event_jTextFieldDIInputActionPerformed
        
    }//GEN-LAST:event_jTextFieldDIInputActionPerformed
    
    private void jRadioButtonDIReadInputRegisterActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jRadioButtonDIReadInputRegisterActionPerformed
    {//GEN-HEADEREND:event_jRadioButtonDIReadInputRegisterActionPerformed
        // Runs only on a user click. It enables the input register label, field and bit combo and
        // disables the other three modes' controls, the same state setModBusPinData sets for this
        // mode.
        jLabelDIInput.setEnabled(false);
        jTextFieldDIInput.setEnabled(false);
        jLabelDICoil.setEnabled(false);
        jTextFieldDICoil.setEnabled(false);
        jLabelDIHoldingRegister.setEnabled(false);
        jTextFieldDIHoldingRegister.setEnabled(false);
        jComboBoxDIHoldingRegister.setEnabled(false);
        jLabelDIInputRegister.setEnabled(true);
        jTextFieldDIInputRegister.setEnabled(true);
        jComboBoxDIInputRegister.setEnabled(true);
    }//GEN-LAST:event_jRadioButtonDIReadInputRegisterActionPerformed
    
    private void jRadioButtonDIReadInputStatusActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jRadioButtonDIReadInputStatusActionPerformed
    {//GEN-HEADEREND:event_jRadioButtonDIReadInputStatusActionPerformed
        // Runs only on a user click. It enables the input label and field and disables the other
        // modes' controls, the same state the constructor starts with.
        jLabelDIInput.setEnabled(true);
        jTextFieldDIInput.setEnabled(true);
        jLabelDICoil.setEnabled(false);
        jTextFieldDICoil.setEnabled(false);
        jLabelDIHoldingRegister.setEnabled(false);
        jTextFieldDIHoldingRegister.setEnabled(false);
        jComboBoxDIHoldingRegister.setEnabled(false);
        jLabelDIInputRegister.setEnabled(false);
        jTextFieldDIInputRegister.setEnabled(false);
        jComboBoxDIInputRegister.setEnabled(false);
    }//GEN-LAST:event_jRadioButtonDIReadInputStatusActionPerformed
    
    private void jRadioButtonDIReadHoldingRegisterActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jRadioButtonDIReadHoldingRegisterActionPerformed
    {//GEN-HEADEREND:event_jRadioButtonDIReadHoldingRegisterActionPerformed
        // Runs only on a user click. It enables the holding register label, field and bit combo
        // and disables the other modes' controls.
        jLabelDIInput.setEnabled(false);
        jTextFieldDIInput.setEnabled(false);
        jLabelDICoil.setEnabled(false);
        jTextFieldDICoil.setEnabled(false);
        jLabelDIHoldingRegister.setEnabled(true);
        jTextFieldDIHoldingRegister.setEnabled(true);
        jComboBoxDIHoldingRegister.setEnabled(true);
        jLabelDIInputRegister.setEnabled(false);
        jTextFieldDIInputRegister.setEnabled(false);
        jComboBoxDIInputRegister.setEnabled(false);
    }//GEN-LAST:event_jRadioButtonDIReadHoldingRegisterActionPerformed
    
    private void jRadioButtonDIReadCoilStatusActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jRadioButtonDIReadCoilStatusActionPerformed
    {//GEN-HEADEREND:event_jRadioButtonDIReadCoilStatusActionPerformed
        // Runs only on a user click. It enables the coil label and field and disables the other
        // modes' controls.
        jLabelDIInput.setEnabled(false);
        jTextFieldDIInput.setEnabled(false);
        jLabelDICoil.setEnabled(true);
        jTextFieldDICoil.setEnabled(true);
        jLabelDIHoldingRegister.setEnabled(false);
        jTextFieldDIHoldingRegister.setEnabled(false);
        jComboBoxDIHoldingRegister.setEnabled(false);
        jLabelDIInputRegister.setEnabled(false);
        jTextFieldDIInputRegister.setEnabled(false);
        jComboBoxDIInputRegister.setEnabled(false);
    }//GEN-LAST:event_jRadioButtonDIReadCoilStatusActionPerformed
    
    private void jButtonNeuActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonNeuActionPerformed
    {//GEN-HEADEREND:event_jButtonNeuActionPerformed
        // Set first so the caller can tell this path from a plain OK. The OK handler then also
        // sets CloseByOkay.
        CloseByNew = true;
        // PinData is replaced before the OK handler runs, so the form contents go into a new
        // record and the record passed to setModBusPinData is left unchanged.
        PinData = new ModBusPinDataDI();
        jButtonOkActionPerformed(null);
    }//GEN-LAST:event_jButtonNeuActionPerformed
    
    
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroupDI;
    private javax.swing.JButton jButtonAbbruch;
    /**
     * Visible by default. setModBusPinData hides it and activateNew shows it again.
     */
    private javax.swing.JButton jButtonNeu;
    private javax.swing.JButton jButtonOk;
    /**
     * Its selected index is saved as the holding register bit number, 0..15.
     */
    private javax.swing.JComboBox<String> jComboBoxDIHoldingRegister;
    private javax.swing.JComboBox<String> jComboBoxDIInputRegister;
    private javax.swing.JLabel jLabelAllgemeinesBemerkung;
    private javax.swing.JLabel jLabelAllgemeinesName;
    private javax.swing.JLabel jLabelDICoil;
    private javax.swing.JLabel jLabelDIHoldingRegister;
    private javax.swing.JLabel jLabelDIInput;
    private javax.swing.JLabel jLabelDIInputRegister;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JRadioButton jRadioButtonDIReadCoilStatus;
    private javax.swing.JRadioButton jRadioButtonDIReadHoldingRegister;
    private javax.swing.JRadioButton jRadioButtonDIReadInputRegister;
    private javax.swing.JRadioButton jRadioButtonDIReadInputStatus;
    private javax.swing.JTextField jTextFieldAllgemeinesBemerkung;
    private javax.swing.JTextField jTextFieldAllgemeinesName;
    /**
     * The texts of the four number fields are saved as typed, alongside their converted numbers.
     */
    private javax.swing.JTextField jTextFieldDICoil;
    private javax.swing.JTextField jTextFieldDIHoldingRegister;
    private javax.swing.JTextField jTextFieldDIInput;
    private javax.swing.JTextField jTextFieldDIInputRegister;
    // End of variables declaration//GEN-END:variables
    
}
