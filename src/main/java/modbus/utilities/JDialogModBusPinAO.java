/*
 * Provides a dialog that edits one analog-output pin record (ModBusPinDataAO): name, remark,
 * register address, unit, minimum and maximum, DAC resolution, and for each of 16 DAC bits the
 * register bit it takes its value from. A caller builds the dialog and loads a record with
 * setModBusPinData, optionally calls activateNew to show the Neu button, and shows it; once it
 * hides, the caller reads getCloseByOkay, getCloseByNew and getPinData. OK writes every control
 * back into the held record, Neu writes them into a fresh record, and Abbruch hides without
 * writing. The bit-width combo enables only the DAC rows that width uses. The register field
 * accepts decimal or 0x-prefixed hex text and is clamped to the range 0 to 65535.
 */
package modbus.utilities;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

/**
 * Extends JDialog directly; initComponents builds every control, and the generated fields at the
 * end of the class hold them.
 */
public class JDialogModBusPinAO extends javax.swing.JDialog {

  /**
   * Record being edited; it is the caller's own object after setModBusPinData, and Neu replaces it
   * with a new one.
   */
  private ModBusPinDataAO PinData;
  /**
   * Set true by OK and also by Neu, because Neu runs the OK handler; no shown code resets it to
   * false.
   */
  boolean CloseByOkay;
  /**
   * Set true only by Neu, so together with CloseByOkay it tells a caller whether getPinData holds
   * the loaded record or a newly created one.
   */
  boolean CloseByNew;

  /**
   * After Neu this returns the new record, not the one passed to setModBusPinData.
   */
  public ModBusPinDataAO getPinData()
  {
    return(PinData);
  }

  /**
   * initComponents runs first, so all controls exist before the fields are reset. PinData stays
   * null until setModBusPinData or Neu runs, so OK needs a record loaded first.
   */
  public JDialogModBusPinAO(java.awt.Frame parent, boolean modal)
  {
    super(parent, modal);
    initComponents();
    PinData = null;
    CloseByOkay = false;
    CloseByNew = false;
  }

  /**
   * setModBusPinData hides the Neu button, so call this after loading the record; pack then
   * re-lays out the button row so the extra button fits.
   */
  public void activateNew() {
    jButtonNeu.setVisible(true);
    pack();
  }

  /**
   * Keeps a reference to the caller's object, so OK writes straight into it; until then the
   * caller's record is left untouched.
   */
  public void setModBusPinData(ModBusPinDataAO Data)
  {
    PinData = Data;
    // Name, remark, register text and unit are copied as stored, with no range check until focus
    // loss or OK.
    jTextFieldAllgemeinesName.setText(PinData.getName());
    jTextFieldAllgemeinesBemerkung.setText(PinData.getBemerkung());
    jTextFieldAORegister.setText(PinData.getAORegisterField());
    // The stored value is a combo index from 0 to 4 (8 to 16 bits). Any other value makes
    // setSelectedIndex throw IllegalArgumentException. When the selection changes, the bit-width
    // listener updates which DAC rows are enabled.
    jComboBoxAOBits.setSelectedIndex(PinData.getAOBits());
    jTextFieldAOEinheit.setText(PinData.getAOEinheit());
    // String.valueOf uses a dot, while the OK handler parses with German rules, so the dot becomes
    // a comma; for example 10.0 becomes "10,0" and is read back as 10.0.
    jFormattedTextFieldAOMax.setText(String.valueOf(PinData.getAOMax()).replace(".", ","));
    jFormattedTextFieldAOMin.setText(String.valueOf(PinData.getAOMin()).replace(".", ","));
    // Each getAOBit(k) must be a register bit number from 0 to 15, because it is used directly as
    // the index into that row's 16 entries.
    jComboBoxAODAC00.setSelectedIndex(PinData.getAOBit(0));
    jComboBoxAODAC01.setSelectedIndex(PinData.getAOBit(1));
    jComboBoxAODAC02.setSelectedIndex(PinData.getAOBit(2));
    jComboBoxAODAC03.setSelectedIndex(PinData.getAOBit(3));
    jComboBoxAODAC04.setSelectedIndex(PinData.getAOBit(4));
    jComboBoxAODAC05.setSelectedIndex(PinData.getAOBit(5));
    jComboBoxAODAC06.setSelectedIndex(PinData.getAOBit(6));
    jComboBoxAODAC07.setSelectedIndex(PinData.getAOBit(7));
    jComboBoxAODAC08.setSelectedIndex(PinData.getAOBit(8));
    jComboBoxAODAC09.setSelectedIndex(PinData.getAOBit(9));
    jComboBoxAODAC10.setSelectedIndex(PinData.getAOBit(10));
    jComboBoxAODAC11.setSelectedIndex(PinData.getAOBit(11));
    jComboBoxAODAC12.setSelectedIndex(PinData.getAOBit(12));
    jComboBoxAODAC13.setSelectedIndex(PinData.getAOBit(13));
    jComboBoxAODAC14.setSelectedIndex(PinData.getAOBit(14));
    jComboBoxAODAC15.setSelectedIndex(PinData.getAOBit(15));
    // Hidden on every load; activateNew turns it back on.
    jButtonNeu.setVisible(false);
    pack();
  }

  public boolean getCloseByOkay()
  {
    return (CloseByOkay);
  }
  
  public boolean getCloseByNew()
  {
    return (CloseByNew);
  }
  
  
  /** This method is called from within the constructor to
   * initialize the form.
   */
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {
    // One constraints object is rebuilt for each control. The DAC rows for bits 0 to 7 use columns
    // 0 and 1 of rows 6 to 13, bits 8 to 15 use columns 2 and 3 of the same rows, and the button
    // panel sits in row 14.
    GridBagConstraints gridBagConstraints;

    jPanel2 = new JPanel();
    jComboBoxAODAC07 = new JComboBox<>();
    jComboBoxAODAC08 = new JComboBox<>();
    jComboBoxAODAC09 = new JComboBox<>();
    jComboBoxAODAC10 = new JComboBox<>();
    jComboBoxAODAC11 = new JComboBox<>();
    jComboBoxAODAC12 = new JComboBox<>();
    jComboBoxAODAC13 = new JComboBox<>();
    jComboBoxAODAC14 = new JComboBox<>();
    jComboBoxAODAC15 = new JComboBox<>();
    jTextFieldAOEinheit = new JTextField();
    jFormattedTextFieldAOMin = new JFormattedTextField();
    jFormattedTextFieldAOMax = new JFormattedTextField();
    jTextFieldAORegister = new JTextField();
    jLabelAODAC15 = new JLabel();
    jLabelAOEinheit = new JLabel();
    jLabelAOMax = new JLabel();
    jLabelAOMin = new JLabel();
    jLabelAORegister = new JLabel();
    jComboBoxAOBits = new JComboBox<>();
    jComboBoxAODAC00 = new JComboBox<>();
    jComboBoxAODAC01 = new JComboBox<>();
    jComboBoxAODAC02 = new JComboBox<>();
    jComboBoxAODAC03 = new JComboBox<>();
    jComboBoxAODAC04 = new JComboBox<>();
    jComboBoxAODAC05 = new JComboBox<>();
    jComboBoxAODAC06 = new JComboBox<>();
    jLabelAODAC02 = new JLabel();
    jLabelAODAC03 = new JLabel();
    jLabelAODAC04 = new JLabel();
    jLabelAODAC05 = new JLabel();
    jLabelAODAC06 = new JLabel();
    jLabelAODAC07 = new JLabel();
    jLabelAODAC08 = new JLabel();
    jLabelAODAC09 = new JLabel();
    jLabelAODAC10 = new JLabel();
    jLabelAODAC11 = new JLabel();
    jLabelAODAC12 = new JLabel();
    jLabelAODAC13 = new JLabel();
    jLabelAODAC14 = new JLabel();
    jPanel1 = new JPanel();
    jButtonOk = new JButton();
    jButtonAbbruch = new JButton();
    jButtonNeu = new JButton();
    jLabelAllgemeinesBemerkung = new JLabel();
    jLabelAllgemeinesName = new JLabel();
    jTextFieldAllgemeinesBemerkung = new JTextField();
    jTextFieldAllgemeinesName = new JTextField();
    jLabelAOBits = new JLabel();
    jLabelAODAC00 = new JLabel();
    jLabelAODAC01 = new JLabel();

    // Closing from the window frame disposes the dialog without touching either flag, so a caller
    // sees the same result as after Abbruch.
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    setTitle("Modbus AO Pin Editor");
    // Stays above other windows and keeps the size that pack computes.
    setAlwaysOnTop(true);
    setResizable(false);
    getContentPane().setLayout(new GridBagLayout());

    jPanel2.setLayout(new GridBagLayout());

    // Every DAC combo gets the same 16 entries, so the selected index is the register bit number.
    // Each row k starts at index k, which maps DAC bit k to register bit k by default.
    jComboBoxAODAC07.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAODAC07.setSelectedIndex(7);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 13;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAODAC07, gridBagConstraints);

    jComboBoxAODAC08.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAODAC08.setSelectedIndex(8);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAODAC08, gridBagConstraints);

    jComboBoxAODAC09.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAODAC09.setSelectedIndex(9);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAODAC09, gridBagConstraints);

    jComboBoxAODAC10.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAODAC10.setSelectedIndex(10);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAODAC10, gridBagConstraints);

    jComboBoxAODAC11.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAODAC11.setSelectedIndex(11);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 9;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAODAC11, gridBagConstraints);

    jComboBoxAODAC12.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAODAC12.setSelectedIndex(12);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAODAC12, gridBagConstraints);

    jComboBoxAODAC13.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAODAC13.setSelectedIndex(13);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 11;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAODAC13, gridBagConstraints);

    jComboBoxAODAC14.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAODAC14.setSelectedIndex(14);
    jComboBoxAODAC14.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jComboBoxAODAC14ActionPerformed(evt);
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 12;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAODAC14, gridBagConstraints);

    jComboBoxAODAC15.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAODAC15.setSelectedIndex(15);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 13;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAODAC15, gridBagConstraints);

    // Default unit text; the OK handler stores it without trimming.
    jTextFieldAOEinheit.setText("V");
    jTextFieldAOEinheit.setMaximumSize(new Dimension(65, 24));
    jTextFieldAOEinheit.setMinimumSize(new Dimension(65, 24));
    jTextFieldAOEinheit.setPreferredSize(new Dimension(65, 24));
    jTextFieldAOEinheit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jTextFieldAOEinheitActionPerformed(evt);
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jTextFieldAOEinheit, gridBagConstraints);

    // The formatter uses the default locale, but the OK handler parses the raw text with German
    // rules, so the start text uses a comma decimal.
    jFormattedTextFieldAOMin.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00"))));
    jFormattedTextFieldAOMin.setText("0,00");
    jFormattedTextFieldAOMin.setMaximumSize(new Dimension(65, 24));
    jFormattedTextFieldAOMin.setMinimumSize(new Dimension(65, 24));
    jFormattedTextFieldAOMin.setName(""); // NOI18N
    jFormattedTextFieldAOMin.setPreferredSize(new Dimension(65, 24));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jFormattedTextFieldAOMin, gridBagConstraints);

    jFormattedTextFieldAOMax.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00"))));
    // Default maximum; if parsing fails, the OK handler falls back to 20.0 instead.
    jFormattedTextFieldAOMax.setText("10,00");
    jFormattedTextFieldAOMax.setMaximumSize(new Dimension(65, 24));
    jFormattedTextFieldAOMax.setMinimumSize(new Dimension(65, 24));
    jFormattedTextFieldAOMax.setPreferredSize(new Dimension(65, 24));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jFormattedTextFieldAOMax, gridBagConstraints);

    // Default text is hex; focus loss runs checkHexTextField to reset text that does not parse or
    // is out of range.
    jTextFieldAORegister.setColumns(6);
    jTextFieldAORegister.setText("0x0000");
    jTextFieldAORegister.setMinimumSize(new Dimension(64, 24));
    jTextFieldAORegister.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(java.awt.event.FocusEvent evt) {
        jTextFieldAORegisterFocusLost(evt);
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jTextFieldAORegister, gridBagConstraints);

    jLabelAODAC15.setText("15. DAC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 13;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAODAC15, gridBagConstraints);

    jLabelAOEinheit.setText("Einheit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAOEinheit, gridBagConstraints);

    jLabelAOMax.setText("Maximum");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAOMax, gridBagConstraints);

    jLabelAOMin.setText("Minimum");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAOMin, gridBagConstraints);

    jLabelAORegister.setText("Register");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAORegister, gridBagConstraints);

    // Index 0 to 4 stands for 8, 10, 12, 14 and 16 bits, and setAOBits stores the index itself.
    // The default of index 4 is set before the listener is added, so no handler runs at
    // construction and all DAC rows keep their default enabled state, which matches 16 bits.
    jComboBoxAOBits.setModel(new DefaultComboBoxModel<>(new String[] { "8 Bits", "10 Bits", "12 Bits", "14 Bits", "16 Bits" }));
    jComboBoxAOBits.setSelectedIndex(4);
    jComboBoxAOBits.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jComboBoxAOBitsActionPerformed(evt);
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAOBits, gridBagConstraints);

    // No explicit selection is needed here, because a newly filled combo already selects index 0,
    // which matches DAC bit 0.
    jComboBoxAODAC00.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAODAC00, gridBagConstraints);

    jComboBoxAODAC01.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAODAC01.setSelectedIndex(1);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAODAC01, gridBagConstraints);

    jComboBoxAODAC02.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAODAC02.setSelectedIndex(2);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAODAC02, gridBagConstraints);

    jComboBoxAODAC03.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAODAC03.setSelectedIndex(3);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 9;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAODAC03, gridBagConstraints);

    jComboBoxAODAC04.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAODAC04.setSelectedIndex(4);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAODAC04, gridBagConstraints);

    jComboBoxAODAC05.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAODAC05.setSelectedIndex(5);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 11;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAODAC05, gridBagConstraints);

    jComboBoxAODAC06.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAODAC06.setSelectedIndex(6);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 12;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAODAC06, gridBagConstraints);

    jLabelAODAC02.setText("2. DAC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAODAC02, gridBagConstraints);

    jLabelAODAC03.setText("3. DAC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 9;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAODAC03, gridBagConstraints);

    jLabelAODAC04.setText("4. DAC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAODAC04, gridBagConstraints);

    jLabelAODAC05.setText("5. DAC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 11;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAODAC05, gridBagConstraints);

    jLabelAODAC06.setText("6. DAC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 12;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAODAC06, gridBagConstraints);

    jLabelAODAC07.setText("7. DAC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 13;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAODAC07, gridBagConstraints);

    jLabelAODAC08.setText("8. DAC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAODAC08, gridBagConstraints);

    jLabelAODAC09.setText("9. DAC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAODAC09, gridBagConstraints);

    jLabelAODAC10.setText("10. DAC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAODAC10, gridBagConstraints);

    jLabelAODAC11.setText("11. DAC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 9;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAODAC11, gridBagConstraints);

    jLabelAODAC12.setText("12. DAC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAODAC12, gridBagConstraints);

    jLabelAODAC13.setText("13. DAC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 11;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAODAC13, gridBagConstraints);

    jLabelAODAC14.setText("14. DAC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 12;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAODAC14, gridBagConstraints);

    // Holds the three buttons in one row: OK in column 0, Neu in column 1 and Abbruch in column 2.
    jPanel1.setMinimumSize(new Dimension(0, 0));
    jPanel1.setLayout(new GridBagLayout());

    jButtonOk.setText("OK");
    jButtonOk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButtonOkActionPerformed(evt);
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(0, 0, 0, 5);
    jPanel1.add(jButtonOk, gridBagConstraints);

    jButtonAbbruch.setText("Abbruch");
    jButtonAbbruch.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButtonAbbruchActionPerformed(evt);
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(0, 5, 0, 0);
    jPanel1.add(jButtonAbbruch, gridBagConstraints);

    // Created visible, but setModBusPinData hides it and activateNew shows it again.
    jButtonNeu.setText("Neu");
    jButtonNeu.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButtonNeuActionPerformed(evt);
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.insets = new Insets(0, 5, 0, 5);
    jPanel1.add(jButtonNeu, gridBagConstraints);

    // Places the button row under the last DAC row and spans it across the first two columns.
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 14;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jPanel1, gridBagConstraints);

    jLabelAllgemeinesBemerkung.setText("Bemerkung");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAllgemeinesBemerkung, gridBagConstraints);

    jLabelAllgemeinesName.setText("Name");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAllgemeinesName, gridBagConstraints);

    jTextFieldAllgemeinesBemerkung.setColumns(25);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jTextFieldAllgemeinesBemerkung, gridBagConstraints);

    // The field is eight columns wide, but the key and focus handlers keep its text at four
    // characters or fewer.
    jTextFieldAllgemeinesName.setColumns(8);
    jTextFieldAllgemeinesName.setMaximumSize(new Dimension(65, 24));
    jTextFieldAllgemeinesName.setMinimumSize(new Dimension(65, 24));
    jTextFieldAllgemeinesName.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(java.awt.event.FocusEvent evt) {
        jTextFieldAllgemeinesNameFocusLost(evt);
      }
    });
    // Key filtering catches typed characters only; the focus-lost handler above truncates text
    // that arrives any other way.
    jTextFieldAllgemeinesName.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent evt) {
        jTextFieldAllgemeinesNameKeyTyped(evt);
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 17;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jTextFieldAllgemeinesName, gridBagConstraints);

    jLabelAOBits.setText("DAC-Bits");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAOBits, gridBagConstraints);

    jLabelAODAC00.setText("0. DAC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAODAC00, gridBagConstraints);

    jLabelAODAC01.setText("1. DAC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAODAC01, gridBagConstraints);

    // The whole form panel sits in the content pane with a 10-pixel margin on every side.
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.insets = new Insets(10, 10, 10, 10);
    getContentPane().add(jPanel2, gridBagConstraints);

    pack();
  }// </editor-fold>//GEN-END:initComponents

  /**
   * Copies every control into PinData and then hides the dialog. Neu also calls this handler, with
   * a null event, which is harmless because the event is never read.
   */
  private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonOkActionPerformed
  {//GEN-HEADEREND:event_jButtonOkActionPerformed
    // Only the name is trimmed; the remark and unit are stored exactly as entered.
    PinData.setName(jTextFieldAllgemeinesName.getText().trim());
    PinData.setBemerkung(jTextFieldAllgemeinesBemerkung.getText());
    PinData.setAOBits(jComboBoxAOBits.getSelectedIndex());
    // Conversion comes before storing the text because convertHexTextField rewrites clamped text.
    // For example, "0x12345" (74565) is stored as 65535, and the field becomes "0xFFFF" before the
    // text is saved, so number and text agree.
    PinData.setAORegister(convertHexTextField(jTextFieldAORegister));
    PinData.setAORegisterField(jTextFieldAORegister.getText());
    PinData.setAOEinheit(jTextFieldAOEinheit.getText());
    // German rules use a comma for decimals and a dot for grouping, so "1.234,50" parses to
    // 1234.5.
    NumberFormat nf = NumberFormat.getInstance(Locale.GERMAN);
    try {
      // NumberFormat.parse reads from the start of the text and can stop early, so "3,5V" gives
      // 3.5. Empty or non-numeric text throws ParseException, and the minimum becomes 0.0.
      PinData.setAOMin(nf.parse(jFormattedTextFieldAOMin.getText()).doubleValue());
    } catch (ParseException ex) {
      PinData.setAOMin(0.0);
    }
    try {
      PinData.setAOMax(nf.parse(jFormattedTextFieldAOMax.getText()).doubleValue());
    } catch (ParseException ex) {
      // The fallback for a maximum that cannot be parsed is 20.0, not the form's default of 10,00.
      PinData.setAOMax(20.0);
    }
    // All 16 mappings are saved, including rows disabled by a smaller bit width; disabling changes
    // only whether a row can be edited.
    PinData.setAOBit(0, jComboBoxAODAC00.getSelectedIndex());
    PinData.setAOBit(1, jComboBoxAODAC01.getSelectedIndex());
    PinData.setAOBit(2, jComboBoxAODAC02.getSelectedIndex());
    PinData.setAOBit(3, jComboBoxAODAC03.getSelectedIndex());
    PinData.setAOBit(4, jComboBoxAODAC04.getSelectedIndex());
    PinData.setAOBit(5, jComboBoxAODAC05.getSelectedIndex());
    PinData.setAOBit(6, jComboBoxAODAC06.getSelectedIndex());
    PinData.setAOBit(7, jComboBoxAODAC07.getSelectedIndex());
    PinData.setAOBit(8, jComboBoxAODAC08.getSelectedIndex());
    PinData.setAOBit(9, jComboBoxAODAC09.getSelectedIndex());
    PinData.setAOBit(10, jComboBoxAODAC10.getSelectedIndex());
    PinData.setAOBit(11, jComboBoxAODAC11.getSelectedIndex());
    PinData.setAOBit(12, jComboBoxAODAC12.getSelectedIndex());
    PinData.setAOBit(13, jComboBoxAODAC13.getSelectedIndex());
    PinData.setAOBit(14, jComboBoxAODAC14.getSelectedIndex());
    PinData.setAOBit(15, jComboBoxAODAC15.getSelectedIndex());
    // The flag is set before the dialog hides. For a modal dialog, hiding makes the caller's
    // setVisible(true) return, so the caller sees the flag already set.
    CloseByOkay = true;
    setVisible(false);
  }//GEN-LAST:event_jButtonOkActionPerformed

  private void jButtonAbbruchActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonAbbruchActionPerformed
  {//GEN-HEADEREND:event_jButtonAbbruchActionPerformed
    // Hides without writing anything, so PinData and both flags keep their current values.
    setVisible(false);
  }//GEN-LAST:event_jButtonAbbruchActionPerformed

  private void jTextFieldAOEinheitActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jTextFieldAOEinheitActionPerformed
  {//GEN-HEADEREND:event_jTextFieldAOEinheitActionPerformed
  }//GEN-LAST:event_jTextFieldAOEinheitActionPerformed

  /**
   * DAC rows 0 to 7 are never disabled here. Rows from 8 upward are enabled up to the chosen
   * width: index 0 (8 bits) enables none, 1 enables rows 8 and 9, 2 enables rows 8 to 11, 3
   * enables rows 8 to 13, and 4 enables all. For example, 12 bits (index 2) enables rows 8 to 11
   * and disables rows 12 to 15.
   */
  private void jComboBoxAOBitsActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jComboBoxAOBitsActionPerformed
  {//GEN-HEADEREND:event_jComboBoxAOBitsActionPerformed
    
    // Each branch sets all eight upper combos and their labels, so switching from any width to any
    // other leaves no row in the wrong state.
    if (jComboBoxAOBits.getSelectedIndex() == 0)
    {
      jComboBoxAODAC08.setEnabled(false);
      jComboBoxAODAC09.setEnabled(false);
      jComboBoxAODAC10.setEnabled(false);
      jComboBoxAODAC11.setEnabled(false);
      jComboBoxAODAC12.setEnabled(false);
      jComboBoxAODAC13.setEnabled(false);
      jComboBoxAODAC14.setEnabled(false);
      jComboBoxAODAC15.setEnabled(false);
      jLabelAODAC08.setEnabled(false);
      jLabelAODAC09.setEnabled(false);
      jLabelAODAC10.setEnabled(false);
      jLabelAODAC11.setEnabled(false);
      jLabelAODAC12.setEnabled(false);
      jLabelAODAC13.setEnabled(false);
      jLabelAODAC14.setEnabled(false);
      jLabelAODAC15.setEnabled(false);
    }
    if (jComboBoxAOBits.getSelectedIndex() == 1)
    {
      jComboBoxAODAC08.setEnabled(true);
      jComboBoxAODAC09.setEnabled(true);
      jComboBoxAODAC10.setEnabled(false);
      jComboBoxAODAC11.setEnabled(false);
      jComboBoxAODAC12.setEnabled(false);
      jComboBoxAODAC13.setEnabled(false);
      jComboBoxAODAC14.setEnabled(false);
      jComboBoxAODAC15.setEnabled(false);
      jLabelAODAC08.setEnabled(true);
      jLabelAODAC09.setEnabled(true);
      jLabelAODAC10.setEnabled(false);
      jLabelAODAC11.setEnabled(false);
      jLabelAODAC12.setEnabled(false);
      jLabelAODAC13.setEnabled(false);
      jLabelAODAC14.setEnabled(false);
      jLabelAODAC15.setEnabled(false);
    }
    if (jComboBoxAOBits.getSelectedIndex() == 2)
    {
      jComboBoxAODAC08.setEnabled(true);
      jComboBoxAODAC09.setEnabled(true);
      jComboBoxAODAC10.setEnabled(true);
      jComboBoxAODAC11.setEnabled(true);
      jComboBoxAODAC12.setEnabled(false);
      jComboBoxAODAC13.setEnabled(false);
      jComboBoxAODAC14.setEnabled(false);
      jComboBoxAODAC15.setEnabled(false);
      jLabelAODAC08.setEnabled(true);
      jLabelAODAC09.setEnabled(true);
      jLabelAODAC10.setEnabled(true);
      jLabelAODAC11.setEnabled(true);
      jLabelAODAC12.setEnabled(false);
      jLabelAODAC13.setEnabled(false);
      jLabelAODAC14.setEnabled(false);
      jLabelAODAC15.setEnabled(false);
    }
    if (jComboBoxAOBits.getSelectedIndex() == 3)
    {
      jComboBoxAODAC08.setEnabled(true);
      jComboBoxAODAC09.setEnabled(true);
      jComboBoxAODAC10.setEnabled(true);
      jComboBoxAODAC11.setEnabled(true);
      jComboBoxAODAC12.setEnabled(true);
      jComboBoxAODAC13.setEnabled(true);
      jComboBoxAODAC14.setEnabled(false);
      jComboBoxAODAC15.setEnabled(false);
      jLabelAODAC08.setEnabled(true);
      jLabelAODAC09.setEnabled(true);
      jLabelAODAC10.setEnabled(true);
      jLabelAODAC11.setEnabled(true);
      jLabelAODAC12.setEnabled(true);
      jLabelAODAC13.setEnabled(true);
      jLabelAODAC14.setEnabled(false);
      jLabelAODAC15.setEnabled(false);
    }
    if (jComboBoxAOBits.getSelectedIndex() == 4)
    {
      jComboBoxAODAC08.setEnabled(true);
      jComboBoxAODAC09.setEnabled(true);
      jComboBoxAODAC10.setEnabled(true);
      jComboBoxAODAC11.setEnabled(true);
      jComboBoxAODAC12.setEnabled(true);
      jComboBoxAODAC13.setEnabled(true);
      jComboBoxAODAC14.setEnabled(true);
      jComboBoxAODAC15.setEnabled(true);
      jLabelAODAC08.setEnabled(true);
      jLabelAODAC09.setEnabled(true);
      jLabelAODAC10.setEnabled(true);
      jLabelAODAC11.setEnabled(true);
      jLabelAODAC12.setEnabled(true);
      jLabelAODAC13.setEnabled(true);
      jLabelAODAC14.setEnabled(true);
      jLabelAODAC15.setEnabled(true);
    }
    
  }//GEN-LAST:event_jComboBoxAOBitsActionPerformed

  /**
   * Once the text has four or more characters, each typed character is consumed, so typing stops
   * at four. Replacing a selection is also blocked at that length.
   */
  private void jTextFieldAllgemeinesNameKeyTyped(KeyEvent evt)//GEN-FIRST:event_jTextFieldAllgemeinesNameKeyTyped
  { //GEN-HEADEREND:event_jTextFieldAllgemeinesNameKeyTyped
    if (jTextFieldAllgemeinesName.getText().length() >= 4)
      evt.consume();
  }//GEN-LAST:event_jTextFieldAllgemeinesNameKeyTyped

  /**
   * Covers text that did not pass through keyTyped, such as pasted text: "ABCDEF" becomes "ABCD",
   * and exactly four characters stay unchanged.
   */
  private void jTextFieldAllgemeinesNameFocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_jTextFieldAllgemeinesNameFocusLost
  { //GEN-HEADEREND:event_jTextFieldAllgemeinesNameFocusLost
    if (jTextFieldAllgemeinesName.getText().length() >= 4)
      jTextFieldAllgemeinesName.setText(jTextFieldAllgemeinesName.getText().substring(0, 4));
  }//GEN-LAST:event_jTextFieldAllgemeinesNameFocusLost

  /**
   * Validates in place and rewrites the text only when it fails to parse or is out of range. Valid
   * text stays as typed, so "0x00ff" is not normalized.
   */
  private void checkHexTextField(JTextField field)
  {
    String text = field.getText();
    // Only the lowercase prefix "0x" selects hex. Any other text goes to the decimal branch, so
    // "0X10" fails to parse there and becomes "0".
    if (text.startsWith("0x"))
    {
      text = text.substring(2);
      int zahl;
      try{
        // parseInt accepts a sign, so "0x-1" gives -1 and resets to "0x0000". A bare "0x" leaves
        // an empty string, which throws and also resets.
        zahl = Integer.parseInt(text, 16);
      } catch (NumberFormatException e) {
        field.setText("0x0000");
        zahl = 0;
      }
      // After a parse failure zahl is 0, so neither bound check rewrites the text a second time.
      if (zahl < 0)
        field.setText("0x0000");
      // For example, "0x10000" is 65536 and becomes "0xFFFF".
      if (zahl > 65535)
        field.setText("0xFFFF");   
    }
    else
    {
      int zahl;
      try{
        // In decimal form, empty or non-numeric text becomes "0", "-3" becomes "0", and "70000"
        // becomes "65535".
        zahl = Integer.parseInt(text, 10);
      } catch (NumberFormatException e) {
        field.setText("0");
        zahl = 0;
      }
      if (zahl < 0)
        field.setText("0");
      if (zahl > 65535)
        field.setText("65535");  
      
    }
  }

  /**
   * Uses the same parsing and clamping as checkHexTextField but returns the value. On a parse
   * failure it returns 0 without rewriting the text; for example, "abc" returns 0 and stays "abc",
   * while "0xFF" returns 255.
   */
  private int convertHexTextField(JTextField field)
  {
    String text = field.getText();
    int zahl;
    if (text.startsWith("0x"))
    {
      text = text.substring(2);
      try{
        zahl = Integer.parseInt(text, 16);
      } catch (NumberFormatException e) {
        zahl = 0;
      }
      if (zahl < 0)
      {
        zahl = 0;
        field.setText("0x0000");
      }
      if (zahl > 65535)
      {
        zahl = 65535;
        field.setText("0xFFFF");   
      }
    }
    else
    {
      try{
        zahl = Integer.parseInt(text, 10);
      } catch (NumberFormatException e) {
        zahl = 0;
      }
      if (zahl < 0)
      {
        zahl = 0;
        field.setText("0");
      }
      if (zahl > 65535)
      {
        zahl = 65535;
        field.setText("65535");
      }
    }
    return(zahl);
  }

  /**
   * Double.parseDouble expects a dot as the decimal sign, so "10,5" fails and gives 0; this
   * differs from the German parsing the OK handler applies to minimum and maximum.
   */
  private double convertDoubleTextField(JTextField field)
  {
    String text = field.getText();
    double zahl;
    try{
      zahl = Double.parseDouble(text);
    } catch (NumberFormatException e) {
      zahl = 0;
    }
    return(zahl);
  }

  
  /**
   * Validates as soon as the register field loses focus. OK converts and clamps the field again,
   * so it still catches text that never lost focus.
   */
  private void jTextFieldAORegisterFocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_jTextFieldAORegisterFocusLost
  { //GEN-HEADEREND:event_jTextFieldAORegisterFocusLost
    checkHexTextField(jTextFieldAORegister);
  }//GEN-LAST:event_jTextFieldAORegisterFocusLost

  private void jComboBoxAODAC14ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jComboBoxAODAC14ActionPerformed
  { //GEN-HEADEREND:event_jComboBoxAODAC14ActionPerformed
  }//GEN-LAST:event_jComboBoxAODAC14ActionPerformed

  /**
   * Marks the result as new and replaces PinData with a fresh record, then reuses the OK handler
   * so the current form values go into the new object; CloseByOkay also becomes true. The record
   * loaded earlier keeps its previous values.
   */
  private void jButtonNeuActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonNeuActionPerformed
  { //GEN-HEADEREND:event_jButtonNeuActionPerformed
    CloseByNew = true;
    PinData = new ModBusPinDataAO();
    jButtonOkActionPerformed(null);
  }//GEN-LAST:event_jButtonNeuActionPerformed

  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JButton jButtonAbbruch;
  private JButton jButtonNeu;
  private JButton jButtonOk;
  /**
   * The selected index 0 to 4 is stored as the bit width, and the bit-width handler reads it to
   * enable DAC rows.
   */
  private JComboBox jComboBoxAOBits;
  /**
   * For each DAC row, the selected index is the register bit (0 to 15) that feeds that DAC bit.
   */
  private JComboBox jComboBoxAODAC00;
  private JComboBox jComboBoxAODAC01;
  private JComboBox jComboBoxAODAC02;
  private JComboBox jComboBoxAODAC03;
  private JComboBox jComboBoxAODAC04;
  private JComboBox jComboBoxAODAC05;
  private JComboBox jComboBoxAODAC06;
  private JComboBox jComboBoxAODAC07;
  private JComboBox jComboBoxAODAC08;
  private JComboBox jComboBoxAODAC09;
  private JComboBox jComboBoxAODAC10;
  private JComboBox jComboBoxAODAC11;
  private JComboBox jComboBoxAODAC12;
  private JComboBox jComboBoxAODAC13;
  private JComboBox jComboBoxAODAC14;
  private JComboBox jComboBoxAODAC15;
  /**
   * The OK handler reads these fields' raw text, not their formatted values.
   */
  private JFormattedTextField jFormattedTextFieldAOMax;
  private JFormattedTextField jFormattedTextFieldAOMin;
  private JLabel jLabelAOBits;
  private JLabel jLabelAODAC00;
  private JLabel jLabelAODAC01;
  private JLabel jLabelAODAC02;
  private JLabel jLabelAODAC03;
  private JLabel jLabelAODAC04;
  private JLabel jLabelAODAC05;
  private JLabel jLabelAODAC06;
  private JLabel jLabelAODAC07;
  private JLabel jLabelAODAC08;
  private JLabel jLabelAODAC09;
  private JLabel jLabelAODAC10;
  private JLabel jLabelAODAC11;
  private JLabel jLabelAODAC12;
  private JLabel jLabelAODAC13;
  private JLabel jLabelAODAC14;
  private JLabel jLabelAODAC15;
  private JLabel jLabelAOEinheit;
  private JLabel jLabelAOMax;
  private JLabel jLabelAOMin;
  private JLabel jLabelAORegister;
  private JLabel jLabelAllgemeinesBemerkung;
  private JLabel jLabelAllgemeinesName;
  private JPanel jPanel1;
  private JPanel jPanel2;
  private JTextField jTextFieldAOEinheit;
  /**
   * Holds decimal or 0x-prefixed hex text; OK stores both its clamped numeric value and the text
   * itself.
   */
  private JTextField jTextFieldAORegister;
  private JTextField jTextFieldAllgemeinesBemerkung;
  /**
   * Text is kept to at most four characters by the key and focus-lost handlers.
   */
  private JTextField jTextFieldAllgemeinesName;
  // End of variables declaration//GEN-END:variables


}
