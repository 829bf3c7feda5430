/*
 * A dialog that edits one digital-output pin record: its name, a remark, and whether it writes a
 * single coil (FC05) or one bit of a single register (FC06). The caller either passes a record
 * through setModBusPinData, which hides the "Neu" button, or calls activateNew to show it. The
 * caller then shows the dialog and, once it is hidden again, reads getCloseByOkay, getCloseByNew
 * and getPinData. OK copies every widget back into PinData, parsing the coil and register
 * addresses as hex with a "0x" prefix or as decimal, clamped to 0..0xFFFF. The two radio buttons
 * switch which address widgets are enabled, and Neu swaps in a fresh record before running the OK
 * path.
 */
package modbus.utilities;

import javax.swing.JTextField;

public class JDialogModBusPinDO extends javax.swing.JDialog
{
    /**
     * The record being edited. It is the caller's own object, not a copy. It stays null until
     * setModBusPinData is called or Neu is pressed, and the OK handler writes into it, so one of
     * those must happen before OK.
     */
    private ModBusPinDataDO PinData;
    /**
     * Set to true only inside the OK handler, which Neu also runs. Nothing shown resets it after
     * construction, so a reused dialog instance keeps a true value from an earlier OK.
     */
    boolean CloseByOkay;
    /**
     * Set only by the Neu handler. A Neu close therefore reports both this flag and CloseByOkay as
     * true.
     */
    boolean CloseByNew;
    
    /**
     * After Neu this is a different object from the one given to setModBusPinData, so callers must
     * read it again rather than keep their own reference.
     */
    public ModBusPinDataDO getPinData()
    {
        return PinData;
    }
    
    /** Creates new form JDialogModBusPinDO */
    public JDialogModBusPinDO(java.awt.Frame parent, boolean modal)
    {
        // initComponents must run before the following lines, because it creates every widget they
        // touch. Afterwards the dialog starts in coil mode: the coil widgets are enabled and the
        // register field and bit combo are disabled.
        super(parent, modal);
        initComponents();
        PinData = null;
        CloseByOkay = false;
        CloseByNew = false;
        jRadioButtonDOWriteCoil.setSelected(true);
        jLabelDOCoil.setEnabled(true);
        jTextFieldDOCoil.setEnabled(true);
        jLabelDORegister.setEnabled(false);
        jTextFieldDORegister.setEnabled(false);
        jComboBoxDORegister.setEnabled(false);
    }
    
    /**
     * pack is called again because the dialog's preferred size changes when a button in the bottom
     * row is shown or hidden.
     */
    public void activateNew()
    {
        jButtonNeu.setVisible(true);
        pack();
    }
    
    /**
     * Fills every widget from the record, then enables only the widgets for the stored mode. The
     * register bit becomes a combo index, so getDORegisterBit must be in 0..15;
     * JComboBox.setSelectedIndex throws IllegalArgumentException for an index outside -1..size-1.
     */
    public void setModBusPinData(ModBusPinDataDO PinDataDO)
    {
        PinData = PinDataDO;
        jTextFieldAllgemeinesName.setText(PinData.getName());
        jTextFieldAllgemeinesBemerkung.setText(PinData.getBemerkung());
        jRadioButtonDOWriteCoil.setSelected(PinData.isDOModeCoil());
        jRadioButtonDOWriteRegister.setSelected(PinData.isDOModeRegister());
        jTextFieldDOCoil.setText(PinData.getDOCoilField());
        jTextFieldDORegister.setText(PinData.getDORegisterField());
        jComboBoxDORegister.setSelectedIndex(PinData.getDORegisterBit());
        if(PinData.isDOModeRegister())
        {
            jLabelDOCoil.setEnabled(false);
            jTextFieldDOCoil.setEnabled(false);
            jLabelDORegister.setEnabled(true);
            jTextFieldDORegister.setEnabled(true);
            jComboBoxDORegister.setEnabled(true);
        }
        else
        {
            jLabelDOCoil.setEnabled(true);
            jTextFieldDOCoil.setEnabled(true);
            jLabelDORegister.setEnabled(false);
            jTextFieldDORegister.setEnabled(false);
            jComboBoxDORegister.setEnabled(false);
        }
        // Hidden because an existing record is being edited; activateNew is the only shown method
        // that makes it visible again.
        jButtonNeu.setVisible(false);
        pack();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        // Builds a GridBag layout. Row 0 holds the name, row 1 the remark, row 2 the coil radio,
        // row 3 the coil field, row 4 the register radio, and row 5 the register field with the
        // bit combo in column 3. Row 6 holds a button panel with OK, Neu and Abbruch.
        java.awt.GridBagConstraints gridBagConstraints;

        buttonGroupDO = new javax.swing.ButtonGroup();
        jPanel2 = new javax.swing.JPanel();
        jRadioButtonDOWriteCoil = new javax.swing.JRadioButton();
        jRadioButtonDOWriteRegister = new javax.swing.JRadioButton();
        jLabelDOCoil = new javax.swing.JLabel();
        jLabelDORegister = new javax.swing.JLabel();
        jComboBoxDORegister = new javax.swing.JComboBox<String>();
        jTextFieldDOCoil = new javax.swing.JTextField();
        jTextFieldDORegister = new javax.swing.JTextField();
        jLabelAllgemeinesBemerkung = new javax.swing.JLabel();
        jTextFieldAllgemeinesBemerkung = new javax.swing.JTextField();
        jTextFieldAllgemeinesName = new javax.swing.JTextField();
        jLabelAllgemeinesName = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jButtonOk = new javax.swing.JButton();
        jButtonAbbruch = new javax.swing.JButton();
        jButtonNeu = new javax.swing.JButton();

        // Closing through the window frame disposes the dialog without touching the flags, so the
        // caller sees it as not confirmed. OK and Abbruch only hide it, so the instance can be
        // shown again.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Modbus DO Pin Editor");
        setAlwaysOnTop(true);
        setResizable(false);
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanel2.setMinimumSize(new java.awt.Dimension(0, 0));
        jPanel2.setName("");
        jPanel2.setLayout(new java.awt.GridBagLayout());

        jLabelAllgemeinesName.setText("Name");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jLabelAllgemeinesName, gridBagConstraints);

        jTextFieldAllgemeinesName.setColumns(8);
        jTextFieldAllgemeinesName.setMaximumSize(new java.awt.Dimension(65, 24));
        jTextFieldAllgemeinesName.setMinimumSize(new java.awt.Dimension(65, 24));
        // Two listeners limit the name to four characters. keyTyped blocks further typing, and
        // focusLost cuts off any longer text, such as pasted text.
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

        // Putting both radios in buttonGroupDO keeps at most one mode selected at a time. The OK
        // handler relies on this to pick a single mode.
        buttonGroupDO.add(jRadioButtonDOWriteCoil);
        jRadioButtonDOWriteCoil.setSelected(true);
        jRadioButtonDOWriteCoil.setText("Write Single Coil (FC05)");
        jRadioButtonDOWriteCoil.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jRadioButtonDOWriteCoilActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jRadioButtonDOWriteCoil, gridBagConstraints);

        jLabelDOCoil.setText("Coil");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 5);
        jPanel2.add(jLabelDOCoil, gridBagConstraints);

        jTextFieldDOCoil.setColumns(6);
        // This default text is already a valid value, so an untouched field passes
        // checkHexTextField and parses to 0.
        jTextFieldDOCoil.setText("0x0000");
        jTextFieldDOCoil.setMaximumSize(new java.awt.Dimension(64, 24));
        jTextFieldDOCoil.setMinimumSize(new java.awt.Dimension(64, 24));
        jTextFieldDOCoil.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusLost(java.awt.event.FocusEvent evt)
            {
                jTextFieldDOCoilFocusLost(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jTextFieldDOCoil, gridBagConstraints);

        buttonGroupDO.add(jRadioButtonDOWriteRegister);
        jRadioButtonDOWriteRegister.setText("Write Single Register (FC06)");
        jRadioButtonDOWriteRegister.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jRadioButtonDOWriteRegisterActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jRadioButtonDOWriteRegister, gridBagConstraints);

        jLabelDORegister.setText("Register");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 5);
        jPanel2.add(jLabelDORegister, gridBagConstraints);

        jTextFieldDORegister.setColumns(6);
        jTextFieldDORegister.setText("0x0000");
        jTextFieldDORegister.setMaximumSize(new java.awt.Dimension(64, 24));
        jTextFieldDORegister.setMinimumSize(new java.awt.Dimension(64, 24));
        jTextFieldDORegister.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusLost(java.awt.event.FocusEvent evt)
            {
                jTextFieldDORegisterFocusLost(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jTextFieldDORegister, gridBagConstraints);

        // The sixteen entries are in order, so the selected index equals the bit number (0..15).
        // The OK handler stores that index directly as the register bit.
        jComboBoxDORegister.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "0. Bit", "1. Bit", "2. Bit", "3. Bit", "4. Bit", "5. Bit", "6. Bit", "7. Bit", "8. Bit", "9. Bit", "10. Bit", "11. Bit", "12. Bit", "13. Bit", "14. Bit", "15. Bit" }));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jComboBoxDORegister, gridBagConstraints);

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

        // Column 1 places Neu between OK (column 0) and Abbruch (column 2).
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel1.add(jButtonNeu, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(jPanel1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        getContentPane().add(jPanel2, gridBagConstraints);

        pack();
    }//GEN-END:initComponents
    
    public boolean getCloseByOkay()
    {
        return CloseByOkay;
    }
    
    public boolean getCloseByNew()
    {
        return CloseByNew;
    }
    
    /**
     * The evt parameter is never read, which is why the Neu handler can pass null. Both addresses
     * are stored whatever mode is selected. Each address is converted before its text is saved,
     * because convertHexTextField may rewrite the field. For example, "0x1FFFF" parses to 131071,
     * which is clamped to 65535 with the field reset to "0xFFFF", and that corrected text is then
     * stored. Unparsable text such as "abc" is stored as 0, but its text is saved unchanged.
     */
    private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonOkActionPerformed
    {//GEN-HEADEREND:event_jButtonOkActionPerformed
        // Only the name is trimmed; the remark is stored exactly as typed.
        PinData.setName(jTextFieldAllgemeinesName.getText().trim());
        PinData.setBemerkung(jTextFieldAllgemeinesBemerkung.getText());
        if(jRadioButtonDOWriteCoil.isSelected())
            PinData.setDOModeCoil();
        if(jRadioButtonDOWriteRegister.isSelected())
            PinData.setDOModeRegister();
        PinData.setDOCoil(convertHexTextField(jTextFieldDOCoil));
        PinData.setDORegister(convertHexTextField(jTextFieldDORegister));
        PinData.setDOCoilField(jTextFieldDOCoil.getText());
        PinData.setDORegisterField(jTextFieldDORegister.getText());
        PinData.setDORegisterBit(jComboBoxDORegister.getSelectedIndex());
        CloseByOkay = true;
        // Hiding the dialog lets a modal setVisible(true) in the caller return, and the caller
        // then reads the flags and PinData.
        setVisible(false);
    }//GEN-LAST:event_jButtonOkActionPerformed
    
    /**
     * Hides the dialog without changing PinData or either flag, so getCloseByOkay stays false
     * unless an earlier OK set it.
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
        // The prefix check is case-sensitive. "0X10" therefore takes the decimal branch, fails to
        // parse and is reset to "0".
        if(Text.startsWith("0x"))
        {
            Text = Text.substring(2);
            try
            {
                // Integer.parseInt accepts a leading sign, so "0x-5" parses to -5 and is caught by
                // the negative check below rather than by the catch.
                Zahl = Integer.parseInt(Text, 16);
            }
            catch(NumberFormatException nfe)
            {
                // Zahl is given a value here so the range checks below compile under definite
                // assignment. Zero passes both checks, so only the reset text from this catch
                // takes effect.
                Zahl = 0;
                TField.setText("0x0000");
            }
            if(Zahl < 0)
            {
                TField.setText("0x0000");
            }
            if(Zahl > 0xFFFF)
            {
                TField.setText("0xFFFF");
            }
        }
        else
        {
            try
            {
                // Text beyond the int range, such as "99999999999", throws NumberFormatException
                // and is reset to "0", not clamped to "65535".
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
        // Unlike checkHexTextField, unparsable text leaves the field as it is and yields 0. Only
        // out-of-range numbers rewrite the field, in the same notation as the input, for example
        // "70000" becomes "65535".
        int Zahl;
        String Text;
        Text = TField.getText();
        if(Text.startsWith("0x"))
        {
            Text = Text.substring(2);
            try
            {
                Zahl = Integer.parseInt(Text, 16);
            }
            catch(NumberFormatException nfe)
            {
                Zahl = 0;
            }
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
            if(Zahl > 0xFFFF)
            {
                Zahl = 0xFFFF;
                TField.setText("65535");
            }
        }
        // The result is always in 0..0xFFFF, because every path either parses in range, defaults
        // to 0 or clamps.
        return Zahl;
    }
    
    /**
     * Validates on leaving the field. The OK handler clamps again through convertHexTextField,
     * because OK can be pressed without this listener having run on the latest text.
     */
    private void jTextFieldDOCoilFocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_jTextFieldDOCoilFocusLost
    {//GEN-HEADEREND:event_jTextFieldDOCoilFocusLost
        checkHexTextField(jTextFieldDOCoil);
    }//GEN-LAST:event_jTextFieldDOCoilFocusLost
    
    private void jTextFieldDORegisterFocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_jTextFieldDORegisterFocusLost
    {//GEN-HEADEREND:event_jTextFieldDORegisterFocusLost
        checkHexTextField(jTextFieldDORegister);
    }//GEN-LAST:event_jTextFieldDORegisterFocusLost
    
    /**
     * Consuming the event discards the typed character once the text already has four or more
     * characters. This check does not look at the selection, so a full field cannot be overwritten
     * just by typing over selected text.
     */
    private void jTextFieldAllgemeinesNameKeyTyped(java.awt.event.KeyEvent evt)//GEN-FIRST:event_jTextFieldAllgemeinesNameKeyTyped
    {//GEN-HEADEREND:event_jTextFieldAllgemeinesNameKeyTyped
        if(jTextFieldAllgemeinesName.getText().length() >= 4)
            evt.consume();
    }//GEN-LAST:event_jTextFieldAllgemeinesNameKeyTyped
    
    /**
     * Truncating here catches text longer than four characters that arrived without typing, such
     * as a paste, which keyTyped never sees.
     */
    private void jTextFieldAllgemeinesNameFocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_jTextFieldAllgemeinesNameFocusLost
    {//GEN-HEADEREND:event_jTextFieldAllgemeinesNameFocusLost
        if(jTextFieldAllgemeinesName.getText().length() >= 4)
            jTextFieldAllgemeinesName.setText(jTextFieldAllgemeinesName.getText().substring(0, 4));
    }//GEN-LAST:event_jTextFieldAllgemeinesNameFocusLost
    
    /**
     * Enables the coil widgets and disables the register field and bit combo, matching the layout
     * that setModBusPinData uses for coil mode.
     */
    private void jRadioButtonDOWriteCoilActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jRadioButtonDOWriteCoilActionPerformed
    {//GEN-HEADEREND:event_jRadioButtonDOWriteCoilActionPerformed
        jLabelDOCoil.setEnabled(true);
        jTextFieldDOCoil.setEnabled(true);
        jLabelDORegister.setEnabled(false);
        jTextFieldDORegister.setEnabled(false);
        jComboBoxDORegister.setEnabled(false);
    }//GEN-LAST:event_jRadioButtonDOWriteCoilActionPerformed
    
    /**
     * Mirror of the coil handler: the register field and bit combo become editable and the coil
     * widgets are disabled.
     */
    private void jRadioButtonDOWriteRegisterActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jRadioButtonDOWriteRegisterActionPerformed
    {//GEN-HEADEREND:event_jRadioButtonDOWriteRegisterActionPerformed
        jLabelDOCoil.setEnabled(false);
        jTextFieldDOCoil.setEnabled(false);
        jLabelDORegister.setEnabled(true);
        jTextFieldDORegister.setEnabled(true);
        jComboBoxDORegister.setEnabled(true);
    }//GEN-LAST:event_jRadioButtonDOWriteRegisterActionPerformed
    
    /**
     * Replaces PinData with a new record and then runs the OK handler, so the current widget
     * values fill the new record and the object originally passed in is left untouched. The dialog
     * closes with both CloseByNew and CloseByOkay set to true.
     */
    private void jButtonNeuActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonNeuActionPerformed
    {//GEN-HEADEREND:event_jButtonNeuActionPerformed
        CloseByNew = true;
        PinData = new ModBusPinDataDO();
        jButtonOkActionPerformed(null);
    }//GEN-LAST:event_jButtonNeuActionPerformed
    
    
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroupDO;
    private javax.swing.JButton jButtonAbbruch;
    private javax.swing.JButton jButtonNeu;
    private javax.swing.JButton jButtonOk;
    /**
     * Its selected index (0..15) is the register bit number, which is read and written in
     * setModBusPinData and the OK handler.
     */
    private javax.swing.JComboBox<String> jComboBoxDORegister;
    private javax.swing.JLabel jLabelAllgemeinesBemerkung;
    private javax.swing.JLabel jLabelAllgemeinesName;
    private javax.swing.JLabel jLabelDOCoil;
    private javax.swing.JLabel jLabelDORegister;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JRadioButton jRadioButtonDOWriteCoil;
    private javax.swing.JRadioButton jRadioButtonDOWriteRegister;
    private javax.swing.JTextField jTextFieldAllgemeinesBemerkung;
    private javax.swing.JTextField jTextFieldAllgemeinesName;
    private javax.swing.JTextField jTextFieldDOCoil;
    private javax.swing.JTextField jTextFieldDORegister;
    // End of variables declaration//GEN-END:variables
    
}
