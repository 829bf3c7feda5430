/*
 * Swing dialog for editing one analog-input pin record of type ModBusPinDataAI. A caller builds
 * it, loads a record with setModBusPinData, can reveal the Neu button with activateNew, and shows
 * it modally. Afterwards the caller asks getCloseByOkay, getCloseByNew and getPinData how the
 * dialog ended. The form holds a name cut to four characters, a remark, a register address typed
 * as 0x-prefixed hex or decimal and clamped to 0..65535, a unit, a minimum and a maximum written
 * with a German decimal comma, an ADC width of 8 to 16 bits, and sixteen combos that map each ADC
 * bit to a register bit. OK copies the whole form into the current record and hides the dialog,
 * Neu does the same into a freshly created record, and Abbruch hides the dialog without writing
 * anything.
 */
package modbus.utilities;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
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
 * No copy of the form values is kept in fields; everything lives in the Swing components until OK
 * or Neu writes it into PinData, so the components are the only state between loading and closing.
 */
public class JDialogModBusPinAI extends javax.swing.JDialog {

  /**
   * Record being edited. OK writes into this same object, so a record passed to setModBusPinData
   * is changed in place. It is null from construction until setModBusPinData or Neu assigns it,
   * and the OK handler dereferences it, so one of those must come first.
   */
  private ModBusPinDataAI PinData;
  /**
   * Set to true only inside the OK handler, which Neu also runs. Abbruch and the window close
   * button leave it unchanged, which lets the caller tell a confirmed edit from a cancelled one
   * once the modal setVisible(true) returns.
   */
  boolean CloseByOkay;
  /**
   * Set to true only by Neu, which also sets CloseByOkay through the OK handler. A caller that
   * sees both flags true should take the new record from getPinData instead of using its own.
   */
  boolean CloseByNew;

  /**
   * Returns whichever record is current: the one loaded by setModBusPinData, the fresh one Neu
   * created, or null if neither has happened.
   */
  public ModBusPinDataAI getPinData()
  {
    return(PinData);
  }

  public JDialogModBusPinAI(java.awt.Frame parent, boolean modal)
  {
    super(parent, modal);
    // initComponents must run before anything else touches a component field, because all of them
    // are null until it creates them.
    initComponents();
    PinData = null;
    CloseByOkay = false;
    CloseByNew = false;
  }

  /**
   * Shows the Neu button and repacks so the button row gets room for it. setModBusPinData hides
   * the button again, so call this after loading a record, not before.
   */
  public void activateNew() {
    jButtonNeu.setVisible(true);
    pack();
  }

  /**
   * Copies every field of Data into the form and keeps Data as the record that OK will write to.
   * The combo indices come straight from the record, so getAIBits and each getAIBit value must lie
   * within their combo's item count or be -1. Any other value makes setSelectedIndex throw
   * IllegalArgumentException.
   */
  public void setModBusPinData(ModBusPinDataAI Data)
  {
    PinData = Data;
    // Name and remark are shown as stored. The four-character limit only applies once the name
    // field loses focus or the user types.
    jTextFieldAllgemeinesName.setText(PinData.getName());
    jTextFieldAllgemeinesBemerkung.setText(PinData.getBemerkung());
    // The register is restored from its stored text, not from the number, so an address entered in
    // decimal reappears in decimal and one entered in hex reappears in hex.
    jTextFieldAIRegister.setText(PinData.getAIRegisterField());
    // When this changes the selection, the width combo's action listener runs, so the enabled
    // state of ADC rows 8 to 15 follows the loaded width.
    jComboBoxAIBits.setSelectedIndex(PinData.getAIBits());
    jTextFieldAIEinheit.setText(PinData.getAIEinheit());
    // String.valueOf writes a decimal point, which is swapped for the comma that the German parser
    // in the OK handler expects. For example, 2.5 becomes "2,5" and 10.0 becomes "10,0".
    jFormattedTextFieldAIMax.setText(String.valueOf(PinData.getAIMax()).replace(".", ","));
    jFormattedTextFieldAIMin.setText(String.valueOf(PinData.getAIMin()).replace(".", ","));
    // Combo n selects the register bit that feeds ADC bit n. It is read with the same index n that
    // the OK handler uses to write the value back.
    jComboBoxAIADC00.setSelectedIndex(PinData.getAIBit(0));
    jComboBoxAIADC01.setSelectedIndex(PinData.getAIBit(1));
    jComboBoxAIADC02.setSelectedIndex(PinData.getAIBit(2));
    jComboBoxAIADC03.setSelectedIndex(PinData.getAIBit(3));
    jComboBoxAIADC04.setSelectedIndex(PinData.getAIBit(4));
    jComboBoxAIADC05.setSelectedIndex(PinData.getAIBit(5));
    jComboBoxAIADC06.setSelectedIndex(PinData.getAIBit(6));
    jComboBoxAIADC07.setSelectedIndex(PinData.getAIBit(7));
    jComboBoxAIADC08.setSelectedIndex(PinData.getAIBit(8));
    jComboBoxAIADC09.setSelectedIndex(PinData.getAIBit(9));
    jComboBoxAIADC10.setSelectedIndex(PinData.getAIBit(10));
    jComboBoxAIADC11.setSelectedIndex(PinData.getAIBit(11));
    jComboBoxAIADC12.setSelectedIndex(PinData.getAIBit(12));
    jComboBoxAIADC13.setSelectedIndex(PinData.getAIBit(13));
    jComboBoxAIADC14.setSelectedIndex(PinData.getAIBit(14));
    jComboBoxAIADC15.setSelectedIndex(PinData.getAIBit(15));
    // Hiding Neu here returns the dialog to plain edit mode whenever a record is loaded, and the
    // repack shrinks the button row to match.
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
    // A new constraints object is created for every component, so no setting such as gridwidth or
    // fill carries over from one component to the next.
    GridBagConstraints gridBagConstraints;

    // jPanel2 holds the whole form and jPanel1 holds the button row nested inside it. The form is
    // a four-column grid with labels in columns 0 and 2 and inputs in columns 1 and 3.
    jPanel2 = new JPanel();
    jComboBoxAIADC07 = new JComboBox<>();
    jComboBoxAIADC08 = new JComboBox<>();
    jComboBoxAIADC09 = new JComboBox<>();
    jComboBoxAIADC10 = new JComboBox<>();
    jComboBoxAIADC11 = new JComboBox<>();
    jComboBoxAIADC12 = new JComboBox<>();
    jComboBoxAIADC13 = new JComboBox<>();
    jComboBoxAIADC14 = new JComboBox<>();
    jComboBoxAIADC15 = new JComboBox<>();
    jTextFieldAIEinheit = new JTextField();
    jFormattedTextFieldAIMin = new JFormattedTextField();
    jFormattedTextFieldAIMax = new JFormattedTextField();
    jTextFieldAIRegister = new JTextField();
    jLabelAIADC15 = new JLabel();
    jLabelAIEinheit = new JLabel();
    jLabelAIMax = new JLabel();
    jLabelAIMin = new JLabel();
    jLabelAIRegister = new JLabel();
    jComboBoxAIBits = new JComboBox<>();
    jComboBoxAIADC00 = new JComboBox<>();
    jComboBoxAIADC01 = new JComboBox<>();
    jComboBoxAIADC02 = new JComboBox<>();
    jComboBoxAIADC03 = new JComboBox<>();
    jComboBoxAIADC04 = new JComboBox<>();
    jComboBoxAIADC05 = new JComboBox<>();
    jComboBoxAIADC06 = new JComboBox<>();
    jLabelAIADC02 = new JLabel();
    jLabelAIADC03 = new JLabel();
    jLabelAIADC04 = new JLabel();
    jLabelAIADC05 = new JLabel();
    jLabelAIADC06 = new JLabel();
    jLabelAIADC07 = new JLabel();
    jLabelAIADC08 = new JLabel();
    jLabelAIADC09 = new JLabel();
    jLabelAIADC10 = new JLabel();
    jLabelAIADC11 = new JLabel();
    jLabelAIADC12 = new JLabel();
    jLabelAIADC13 = new JLabel();
    jLabelAIADC14 = new JLabel();
    jPanel1 = new JPanel();
    jButtonOk = new JButton();
    jButtonAbbruch = new JButton();
    jButtonNeu = new JButton();
    jLabelAllgemeinesBemerkung = new JLabel();
    jLabelAllgemeinesName = new JLabel();
    jTextFieldAllgemeinesBemerkung = new JTextField();
    jTextFieldAllgemeinesName = new JTextField();
    jLabelAIBits = new JLabel();
    jLabelAIADC00 = new JLabel();
    jLabelAIADC01 = new JLabel();

    // Closing through the title bar disposes the dialog without touching either flag, which the
    // caller sees the same way as Abbruch.
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    setTitle("Modbus AI Pin Editor");
    setAlwaysOnTop(true);
    setResizable(false);
    getContentPane().setLayout(new GridBagLayout());

    jPanel2.setLayout(new GridBagLayout());

    // Every ADC-bit combo lists register bits 0 to 15 in order, so the selected index equals the
    // register bit number. Each combo is preselected to its own bit, giving the identity mapping
    // of ADC bit n to register bit n until a record is loaded.
    jComboBoxAIADC07.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAIADC07.setSelectedIndex(7);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    // ADC bits 0 to 7 occupy rows 6 to 13 in column 1, and bits 8 to 15 occupy the same rows in
    // column 3, so bit 7 sits beside bit 15.
    gridBagConstraints.gridy = 13;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAIADC07, gridBagConstraints);

    jComboBoxAIADC08.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAIADC08.setSelectedIndex(8);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAIADC08, gridBagConstraints);

    jComboBoxAIADC09.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAIADC09.setSelectedIndex(9);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAIADC09, gridBagConstraints);

    jComboBoxAIADC10.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAIADC10.setSelectedIndex(10);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAIADC10, gridBagConstraints);

    jComboBoxAIADC11.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAIADC11.setSelectedIndex(11);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 9;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAIADC11, gridBagConstraints);

    jComboBoxAIADC12.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAIADC12.setSelectedIndex(12);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAIADC12, gridBagConstraints);

    jComboBoxAIADC13.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAIADC13.setSelectedIndex(13);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 11;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAIADC13, gridBagConstraints);

    jComboBoxAIADC14.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAIADC14.setSelectedIndex(14);
    jComboBoxAIADC14.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jComboBoxAIADC14ActionPerformed(evt);
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 12;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAIADC14, gridBagConstraints);

    jComboBoxAIADC15.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAIADC15.setSelectedIndex(15);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 13;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAIADC15, gridBagConstraints);

    // The unit field and both limit fields share a fixed 65 by 24 size, so their column does not
    // change width with their content.
    jTextFieldAIEinheit.setText("V");
    jTextFieldAIEinheit.setMaximumSize(new Dimension(65, 24));
    jTextFieldAIEinheit.setMinimumSize(new Dimension(65, 24));
    jTextFieldAIEinheit.setPreferredSize(new Dimension(65, 24));
    jTextFieldAIEinheit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jTextFieldAIEinheitActionPerformed(evt);
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jTextFieldAIEinheit, gridBagConstraints);

    // The formatter uses German symbols, with a comma as the decimal separator and a point for
    // grouping, matching the NumberFormat that the OK handler parses with. With the two-decimal
    // pattern, a committed value displays like "1.234,50".
    jFormattedTextFieldAIMin.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.GERMAN)))));
    // The starting text uses a comma so it parses as 0.0; together with the maximum below, the
    // default range is 0 to 10.
    jFormattedTextFieldAIMin.setText("0,00");
    jFormattedTextFieldAIMin.setMaximumSize(new Dimension(65, 24));
    jFormattedTextFieldAIMin.setMinimumSize(new Dimension(65, 24));
    jFormattedTextFieldAIMin.setName(""); // NOI18N
    jFormattedTextFieldAIMin.setPreferredSize(new Dimension(65, 24));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jFormattedTextFieldAIMin, gridBagConstraints);

    // Same formatter setup as the minimum; the OK handler reads both fields through getText, not
    // through the formatter's value.
    jFormattedTextFieldAIMax.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.GERMAN)))));
    jFormattedTextFieldAIMax.setText("10,00");
    jFormattedTextFieldAIMax.setMaximumSize(new Dimension(65, 24));
    jFormattedTextFieldAIMax.setMinimumSize(new Dimension(65, 24));
    jFormattedTextFieldAIMax.setPreferredSize(new Dimension(65, 24));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jFormattedTextFieldAIMax, gridBagConstraints);

    // The register field accepts free text. It is checked on focus loss by checkHexTextField and
    // converted on OK by convertHexTextField. The initial "0x0000" uses the hex form, which both
    // methods test for first.
    jTextFieldAIRegister.setColumns(6);
    jTextFieldAIRegister.setText("0x0000");
    jTextFieldAIRegister.setMinimumSize(new Dimension(64, 24));
    // Checking on focus loss rewrites out-of-range or unparsable text at once, so the user sees
    // the corrected value before pressing OK.
    jTextFieldAIRegister.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(java.awt.event.FocusEvent evt) {
        jTextFieldAIRegisterFocusLost(evt);
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jTextFieldAIRegister, gridBagConstraints);

    // The labels mirror the combo grid: column 0 holds ADC bits 0 to 7 and column 2 holds bits 8
    // to 15, on the same rows as their combos.
    jLabelAIADC15.setText("15. ADC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 13;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIADC15, gridBagConstraints);

    jLabelAIEinheit.setText("Einheit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIEinheit, gridBagConstraints);

    jLabelAIMax.setText("Maximum");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIMax, gridBagConstraints);

    jLabelAIMin.setText("Minimum");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIMin, gridBagConstraints);

    jLabelAIRegister.setText("Register");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIRegister, gridBagConstraints);

    // Width indices 0 to 4 stand for 8, 10, 12, 14 and 16 bits, that is 8 + 2 × index, and the
    // record stores the index, not the bit count. Index 4 is selected before the listener is
    // attached, so the handler does not run here and all sixteen rows start enabled.
    jComboBoxAIBits.setModel(new DefaultComboBoxModel<>(new String[] { "8 Bits", "10 Bits", "12 Bits", "14 Bits", "16 Bits" }));
    jComboBoxAIBits.setSelectedIndex(4);
    jComboBoxAIBits.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jComboBoxAIBitsActionPerformed(evt);
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAIBits, gridBagConstraints);

    // ADC bit 0 needs no setSelectedIndex call, because a freshly filled combo already selects its
    // first item, register bit 0.
    jComboBoxAIADC00.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAIADC00, gridBagConstraints);

    jComboBoxAIADC01.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAIADC01.setSelectedIndex(1);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAIADC01, gridBagConstraints);

    jComboBoxAIADC02.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAIADC02.setSelectedIndex(2);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAIADC02, gridBagConstraints);

    jComboBoxAIADC03.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAIADC03.setSelectedIndex(3);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 9;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAIADC03, gridBagConstraints);

    jComboBoxAIADC04.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAIADC04.setSelectedIndex(4);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAIADC04, gridBagConstraints);

    jComboBoxAIADC05.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAIADC05.setSelectedIndex(5);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 11;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAIADC05, gridBagConstraints);

    jComboBoxAIADC06.setModel(new DefaultComboBoxModel<>(new String[] { "0. Reg. Bit", "1. Reg. Bit", "2. Reg. Bit", "3. Reg. Bit", "4. Reg. Bit", "5. Reg. Bit", "6. Reg. Bit", "7. Reg. Bit", "8. Reg. Bit", "9. Reg. Bit", "10. Reg. Bit", "11. Reg. Bit", "12. Reg. Bit", "13. Reg. Bit", "14. Reg. Bit", "15. Reg. Bit" }));
    jComboBoxAIADC06.setSelectedIndex(6);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 12;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jComboBoxAIADC06, gridBagConstraints);

    jLabelAIADC02.setText("2. ADC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIADC02, gridBagConstraints);

    jLabelAIADC03.setText("3. ADC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 9;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIADC03, gridBagConstraints);

    jLabelAIADC04.setText("4. ADC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIADC04, gridBagConstraints);

    jLabelAIADC05.setText("5. ADC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 11;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIADC05, gridBagConstraints);

    jLabelAIADC06.setText("6. ADC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 12;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIADC06, gridBagConstraints);

    jLabelAIADC07.setText("7. ADC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 13;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIADC07, gridBagConstraints);

    jLabelAIADC08.setText("8. ADC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIADC08, gridBagConstraints);

    jLabelAIADC09.setText("9. ADC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIADC09, gridBagConstraints);

    jLabelAIADC10.setText("10. ADC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIADC10, gridBagConstraints);

    jLabelAIADC11.setText("11. ADC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 9;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIADC11, gridBagConstraints);

    jLabelAIADC12.setText("12. ADC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIADC12, gridBagConstraints);

    jLabelAIADC13.setText("13. ADC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 11;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIADC13, gridBagConstraints);

    jLabelAIADC14.setText("14. ADC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 12;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIADC14, gridBagConstraints);

    // The button row places OK in column 0, Neu in column 1 and Abbruch in column 2, so Neu
    // appears between the other two when it is visible.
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

    // The button panel sits in row 14, below the last ADC-bit row, spanning the first label and
    // input columns.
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

    // The remark field spans columns 1 to 3 and stretches horizontally, so it lines up with the
    // full width of the grid below it.
    jTextFieldAllgemeinesBemerkung.setColumns(25);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jTextFieldAllgemeinesBemerkung, gridBagConstraints);

    // The name is limited to four characters by two listeners. keyTyped blocks further typing, and
    // focusLost cuts longer text, such as pasted text, down to four.
    jTextFieldAllgemeinesName.setColumns(8);
    jTextFieldAllgemeinesName.setMaximumSize(new Dimension(65, 24));
    jTextFieldAllgemeinesName.setMinimumSize(new Dimension(65, 24));
    jTextFieldAllgemeinesName.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(java.awt.event.FocusEvent evt) {
        jTextFieldAllgemeinesNameFocusLost(evt);
      }
    });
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

    jLabelAIBits.setText("ADC-Bits");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIBits, gridBagConstraints);

    jLabelAIADC00.setText("0. ADC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIADC00, gridBagConstraints);

    jLabelAIADC01.setText("1. ADC Bit");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel2.add(jLabelAIADC01, gridBagConstraints);

    // jPanel2 is the only component of the content pane, framed by a 10-pixel margin. pack() then
    // sizes the dialog to fit it, and setResizable(false) keeps that size.
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.insets = new Insets(10, 10, 10, 10);
    getContentPane().add(jPanel2, gridBagConstraints);

    pack();
  }// </editor-fold>//GEN-END:initComponents

  /**
   * Writes the whole form into PinData, sets CloseByOkay and hides the dialog, which releases the
   * caller blocked in the modal setVisible(true). evt is never read, which is why Neu can call
   * this with null. Every field is overwritten, including ADC bits whose combos the current width
   * has disabled.
   */
  private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonOkActionPerformed
  {//GEN-HEADEREND:event_jButtonOkActionPerformed
    // Only the name is trimmed; the remark and the unit are stored exactly as typed.
    PinData.setName(jTextFieldAllgemeinesName.getText().trim());
    PinData.setBemerkung(jTextFieldAllgemeinesBemerkung.getText());
    PinData.setAIBits(jComboBoxAIBits.getSelectedIndex());
    // Conversion runs before the text is read because convertHexTextField may rewrite an
    // out-of-range entry, for example "0x12345" to "0xFFFF". The next line then stores that
    // rewritten text, so the stored number and text agree.
    PinData.setAIRegister(convertHexTextField(jTextFieldAIRegister));
    PinData.setAIRegisterField(jTextFieldAIRegister.getText());
    PinData.setAIEinheit(jTextFieldAIEinheit.getText());
    // A German NumberFormat reads the comma as the decimal point, so "2,5" parses to 2.5 and
    // "1.000,5" to 1000.5. parse(String) reads only a leading number, so "2,5V" still yields 2.5,
    // while text with no leading number, such as an empty field, throws ParseException.
    NumberFormat nf = NumberFormat.getInstance(Locale.GERMAN);
    try {
      PinData.setAIMin(nf.parse(jFormattedTextFieldAIMin.getText()).doubleValue());
    } catch (ParseException ex) {
      // An unreadable minimum is stored as 0.0.
      PinData.setAIMin(0.0);
    }
    try {
      PinData.setAIMax(nf.parse(jFormattedTextFieldAIMax.getText()).doubleValue());
    } catch (ParseException ex) {
      // An unreadable maximum is stored as 20.0.
      PinData.setAIMax(20.0);
    }
    // The first argument of setAIBit is the ADC bit and the second is the selected register bit,
    // mirroring how setModBusPinData read them.
    PinData.setAIBit(0, jComboBoxAIADC00.getSelectedIndex());
    PinData.setAIBit(1, jComboBoxAIADC01.getSelectedIndex());
    PinData.setAIBit(2, jComboBoxAIADC02.getSelectedIndex());
    PinData.setAIBit(3, jComboBoxAIADC03.getSelectedIndex());
    PinData.setAIBit(4, jComboBoxAIADC04.getSelectedIndex());
    PinData.setAIBit(5, jComboBoxAIADC05.getSelectedIndex());
    PinData.setAIBit(6, jComboBoxAIADC06.getSelectedIndex());
    PinData.setAIBit(7, jComboBoxAIADC07.getSelectedIndex());
    PinData.setAIBit(8, jComboBoxAIADC08.getSelectedIndex());
    PinData.setAIBit(9, jComboBoxAIADC09.getSelectedIndex());
    PinData.setAIBit(10, jComboBoxAIADC10.getSelectedIndex());
    PinData.setAIBit(11, jComboBoxAIADC11.getSelectedIndex());
    PinData.setAIBit(12, jComboBoxAIADC12.getSelectedIndex());
    PinData.setAIBit(13, jComboBoxAIADC13.getSelectedIndex());
    PinData.setAIBit(14, jComboBoxAIADC14.getSelectedIndex());
    PinData.setAIBit(15, jComboBoxAIADC15.getSelectedIndex());
    // The flag is set before hiding, so it is already true when the blocked caller resumes.
    CloseByOkay = true;
    // Hiding rather than disposing keeps the dialog and PinData reachable, so the caller can still
    // read getPinData and the flags after the modal call returns.
    setVisible(false);
  }//GEN-LAST:event_jButtonOkActionPerformed

  /**
   * Cancel only hides the dialog. Editing never touches PinData, so the record keeps its earlier
   * values and CloseByOkay keeps whatever value it had.
   */
  private void jButtonAbbruchActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonAbbruchActionPerformed
  {//GEN-HEADEREND:event_jButtonAbbruchActionPerformed
    setVisible(false);
  }//GEN-LAST:event_jButtonAbbruchActionPerformed

  private void jTextFieldAIEinheitActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jTextFieldAIEinheitActionPerformed
  {//GEN-HEADEREND:event_jTextFieldAIEinheitActionPerformed
  }//GEN-LAST:event_jTextFieldAIEinheitActionPerformed

  /**
   * Enables ADC-bit rows 8 to 15 according to the chosen width: for index k, rows 8 up to 7 + 2k
   * are enabled and the rest disabled. For example, index 2 (12 bits) enables rows 08 to 11 and
   * disables 12 to 15, while index 0 (8 bits) disables all eight. Rows 0 to 7 are never touched,
   * and with no selection (-1) no branch matches and nothing changes.
   */
  private void jComboBoxAIBitsActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jComboBoxAIBitsActionPerformed
  {//GEN-HEADEREND:event_jComboBoxAIBitsActionPerformed
    
    // Disabling only greys out the combo and its label; a disabled combo keeps its selection, and
    // the OK handler still writes it.
    if (jComboBoxAIBits.getSelectedIndex() == 0)
    {
      jComboBoxAIADC08.setEnabled(false);
      jComboBoxAIADC09.setEnabled(false);
      jComboBoxAIADC10.setEnabled(false);
      jComboBoxAIADC11.setEnabled(false);
      jComboBoxAIADC12.setEnabled(false);
      jComboBoxAIADC13.setEnabled(false);
      jComboBoxAIADC14.setEnabled(false);
      jComboBoxAIADC15.setEnabled(false);
      jLabelAIADC08.setEnabled(false);
      jLabelAIADC09.setEnabled(false);
      jLabelAIADC10.setEnabled(false);
      jLabelAIADC11.setEnabled(false);
      jLabelAIADC12.setEnabled(false);
      jLabelAIADC13.setEnabled(false);
      jLabelAIADC14.setEnabled(false);
      jLabelAIADC15.setEnabled(false);
    }
    if (jComboBoxAIBits.getSelectedIndex() == 1)
    {
      jComboBoxAIADC08.setEnabled(true);
      jComboBoxAIADC09.setEnabled(true);
      jComboBoxAIADC10.setEnabled(false);
      jComboBoxAIADC11.setEnabled(false);
      jComboBoxAIADC12.setEnabled(false);
      jComboBoxAIADC13.setEnabled(false);
      jComboBoxAIADC14.setEnabled(false);
      jComboBoxAIADC15.setEnabled(false);
      jLabelAIADC08.setEnabled(true);
      jLabelAIADC09.setEnabled(true);
      jLabelAIADC10.setEnabled(false);
      jLabelAIADC11.setEnabled(false);
      jLabelAIADC12.setEnabled(false);
      jLabelAIADC13.setEnabled(false);
      jLabelAIADC14.setEnabled(false);
      jLabelAIADC15.setEnabled(false);
    }
    if (jComboBoxAIBits.getSelectedIndex() == 2)
    {
      jComboBoxAIADC08.setEnabled(true);
      jComboBoxAIADC09.setEnabled(true);
      jComboBoxAIADC10.setEnabled(true);
      jComboBoxAIADC11.setEnabled(true);
      jComboBoxAIADC12.setEnabled(false);
      jComboBoxAIADC13.setEnabled(false);
      jComboBoxAIADC14.setEnabled(false);
      jComboBoxAIADC15.setEnabled(false);
      jLabelAIADC08.setEnabled(true);
      jLabelAIADC09.setEnabled(true);
      jLabelAIADC10.setEnabled(true);
      jLabelAIADC11.setEnabled(true);
      jLabelAIADC12.setEnabled(false);
      jLabelAIADC13.setEnabled(false);
      jLabelAIADC14.setEnabled(false);
      jLabelAIADC15.setEnabled(false);
    }
    if (jComboBoxAIBits.getSelectedIndex() == 3)
    {
      jComboBoxAIADC08.setEnabled(true);
      jComboBoxAIADC09.setEnabled(true);
      jComboBoxAIADC10.setEnabled(true);
      jComboBoxAIADC11.setEnabled(true);
      jComboBoxAIADC12.setEnabled(true);
      jComboBoxAIADC13.setEnabled(true);
      jComboBoxAIADC14.setEnabled(false);
      jComboBoxAIADC15.setEnabled(false);
      jLabelAIADC08.setEnabled(true);
      jLabelAIADC09.setEnabled(true);
      jLabelAIADC10.setEnabled(true);
      jLabelAIADC11.setEnabled(true);
      jLabelAIADC12.setEnabled(true);
      jLabelAIADC13.setEnabled(true);
      jLabelAIADC14.setEnabled(false);
      jLabelAIADC15.setEnabled(false);
    }
    if (jComboBoxAIBits.getSelectedIndex() == 4)
    {
      jComboBoxAIADC08.setEnabled(true);
      jComboBoxAIADC09.setEnabled(true);
      jComboBoxAIADC10.setEnabled(true);
      jComboBoxAIADC11.setEnabled(true);
      jComboBoxAIADC12.setEnabled(true);
      jComboBoxAIADC13.setEnabled(true);
      jComboBoxAIADC14.setEnabled(true);
      jComboBoxAIADC15.setEnabled(true);
      jLabelAIADC08.setEnabled(true);
      jLabelAIADC09.setEnabled(true);
      jLabelAIADC10.setEnabled(true);
      jLabelAIADC11.setEnabled(true);
      jLabelAIADC12.setEnabled(true);
      jLabelAIADC13.setEnabled(true);
      jLabelAIADC14.setEnabled(true);
      jLabelAIADC15.setEnabled(true);
    }
    
  }//GEN-LAST:event_jComboBoxAIBitsActionPerformed

  /**
   * Swallows each typed character once the field already holds four or more, so typing alone
   * cannot make the name longer than four. Text inserted in other ways is caught by the focus-lost
   * handler below.
   */
  private void jTextFieldAllgemeinesNameKeyTyped(KeyEvent evt)//GEN-FIRST:event_jTextFieldAllgemeinesNameKeyTyped
  { //GEN-HEADEREND:event_jTextFieldAllgemeinesNameKeyTyped
    if (jTextFieldAllgemeinesName.getText().length() >= 4)
      evt.consume();
  }//GEN-LAST:event_jTextFieldAllgemeinesNameKeyTyped

  /**
   * Cuts the name to its first four characters, so "PUMPE1" becomes "PUMP", and text of exactly
   * four is rewritten unchanged. The OK handler trims afterwards, so leading spaces count toward
   * the four here.
   */
  private void jTextFieldAllgemeinesNameFocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_jTextFieldAllgemeinesNameFocusLost
  { //GEN-HEADEREND:event_jTextFieldAllgemeinesNameFocusLost
    if (jTextFieldAllgemeinesName.getText().length() >= 4)
      jTextFieldAllgemeinesName.setText(jTextFieldAllgemeinesName.getText().substring(0, 4));
  }//GEN-LAST:event_jTextFieldAllgemeinesNameFocusLost

  /**
   * Checks the register text in place and returns nothing. Text starting with the lower-case
   * prefix "0x" is read as hex and any other text as decimal, so "0X10" fails the decimal parse
   * and becomes "0". Unparsable text is reset to zero in its own notation, and values outside
   * 0..65535 are clamped to the nearest bound in that notation, so "0x10000" (65536) becomes
   * "0xFFFF" and "-7" becomes "0". Valid text is left as typed, so "0x1f" is neither padded nor
   * upper-cased.
   */
  private void checkHexTextField(JTextField field)
  {
    String text = field.getText();
    if (text.startsWith("0x"))
    {
      text = text.substring(2);
      int zahl;
      try{
        // Integer.parseInt accepts a sign after the prefix, so "0x-1" yields -1 and reaches the
        // lower clamp. Digits beyond the int range, such as "0x100000000", throw and end in the
        // reset branch.
        zahl = Integer.parseInt(text, 16);
      } catch (NumberFormatException e) {
        field.setText("0x0000");
        // Setting zahl to 0 after a reset keeps the range checks below from rewriting the text a
        // second time.
        zahl = 0;
      }
      if (zahl < 0)
        field.setText("0x0000");
      if (zahl > 65535)
        field.setText("0xFFFF");   
    }
    else
    {
      int zahl;
      try{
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
   * Parses and clamps like checkHexTextField but also returns the resulting value: "0x00FF"
   * returns 255, and "70000" returns 65535 with the text set to "65535". On a parse failure it
   * returns 0 and leaves the text as typed.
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
   * Parses with Double.parseDouble, which expects a decimal point rather than the comma used by
   * the limit fields, and returns 0 when parsing fails. So "2.5" gives 2.5, while "2,5" gives 0.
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
   * Runs whenever the register field loses focus, including when the user clicks OK, so the text
   * is usually already corrected before convertHexTextField reads it.
   */
  private void jTextFieldAIRegisterFocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_jTextFieldAIRegisterFocusLost
  { //GEN-HEADEREND:event_jTextFieldAIRegisterFocusLost
    checkHexTextField(jTextFieldAIRegister);
  }//GEN-LAST:event_jTextFieldAIRegisterFocusLost

  private void jComboBoxAIADC14ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jComboBoxAIADC14ActionPerformed
  { //GEN-HEADEREND:event_jComboBoxAIADC14ActionPerformed
  }//GEN-LAST:event_jComboBoxAIADC14ActionPerformed

  /**
   * Creates a fresh record and fills it from the form through the OK handler. The record passed to
   * setModBusPinData stays untouched, and the caller gets the new one from getPinData. Both
   * CloseByNew and, through the OK handler, CloseByOkay end up true.
   */
  private void jButtonNeuActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonNeuActionPerformed
  { //GEN-HEADEREND:event_jButtonNeuActionPerformed
    CloseByNew = true;
    // Replacing PinData before the OK handler runs is what sends the write to the new record;
    // every field the handler sets overwrites the new record's own starting value.
    PinData = new ModBusPinDataAI();
    jButtonOkActionPerformed(null);
  }//GEN-LAST:event_jButtonNeuActionPerformed

  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JButton jButtonAbbruch;
  /**
   * Neu button, hidden by setModBusPinData and shown by activateNew.
   */
  private JButton jButtonNeu;
  private JButton jButtonOk;
  /**
   * Width combo; its selected index 0..4 is the value exchanged with the record through getAIBits
   * and setAIBits.
   */
  private JComboBox jComboBoxAIBits;
  /**
   * ADC-bit combos 00 to 15: the number in each name is the ADC bit, and the selected index is the
   * register bit that feeds it.
   */
  private JComboBox jComboBoxAIADC00;
  private JComboBox jComboBoxAIADC01;
  private JComboBox jComboBoxAIADC02;
  private JComboBox jComboBoxAIADC03;
  private JComboBox jComboBoxAIADC04;
  private JComboBox jComboBoxAIADC05;
  private JComboBox jComboBoxAIADC06;
  private JComboBox jComboBoxAIADC07;
  private JComboBox jComboBoxAIADC08;
  private JComboBox jComboBoxAIADC09;
  private JComboBox jComboBoxAIADC10;
  private JComboBox jComboBoxAIADC11;
  private JComboBox jComboBoxAIADC12;
  private JComboBox jComboBoxAIADC13;
  private JComboBox jComboBoxAIADC14;
  private JComboBox jComboBoxAIADC15;
  /**
   * Limit fields, read through getText and a German NumberFormat in the OK handler.
   */
  private JFormattedTextField jFormattedTextFieldAIMax;
  private JFormattedTextField jFormattedTextFieldAIMin;
  private JLabel jLabelAIBits;
  private JLabel jLabelAIADC00;
  private JLabel jLabelAIADC01;
  private JLabel jLabelAIADC02;
  private JLabel jLabelAIADC03;
  private JLabel jLabelAIADC04;
  private JLabel jLabelAIADC05;
  private JLabel jLabelAIADC06;
  private JLabel jLabelAIADC07;
  /**
   * Labels 08 to 15 are enabled and disabled together with their combos by the width handler.
   */
  private JLabel jLabelAIADC08;
  private JLabel jLabelAIADC09;
  private JLabel jLabelAIADC10;
  private JLabel jLabelAIADC11;
  private JLabel jLabelAIADC12;
  private JLabel jLabelAIADC13;
  private JLabel jLabelAIADC14;
  private JLabel jLabelAIADC15;
  private JLabel jLabelAIEinheit;
  private JLabel jLabelAIMax;
  private JLabel jLabelAIMin;
  private JLabel jLabelAIRegister;
  private JLabel jLabelAllgemeinesBemerkung;
  private JLabel jLabelAllgemeinesName;
  private JPanel jPanel1;
  private JPanel jPanel2;
  private JTextField jTextFieldAIEinheit;
  /**
   * Register address text; the record receives it both as the stored text and as the converted
   * number in 0..65535.
   */
  private JTextField jTextFieldAIRegister;
  private JTextField jTextFieldAllgemeinesBemerkung;
  /**
   * Name field, held to four characters by its key and focus listeners.
   */
  private JTextField jTextFieldAllgemeinesName;
  // End of variables declaration//GEN-END:variables


}
