/*
 * Modal Swing dialog that collects the settings of a three-tank model: a device name, which of
 * three outlet valves (1 to 3) is chosen, and two bypass openings from 0 to 100 percent. Callers
 * preset values through the set_ methods, call setVisible(true), which blocks because the dialog
 * is always made modal, and afterwards read get_dialog_closed_by_okay and the get_ methods. The
 * radio buttons and sliders write their state into ventil_tank, bypass_12 and bypass_23 through
 * their listeners, so the cached ints and the widgets stay in step whether a value comes from the
 * user or from a setter. The OK button closes the dialog only after checking that both the input
 * and the output range parse as German-format numbers with maximum above minimum. The four range
 * fields have handlers that rewrite their text to at most four decimals, and hash() folds the
 * device name and the three numbers into one int.
 */
package modelle.tanksystem;

import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Dialog whose widgets are created and laid out in initComponents; the state the rest of the
 * program reads lives in the three int fields, the OK flag and the device text field, and all of
 * it persists between showings because hiding does not dispose the dialog.
 */
public class TanksystemConfig extends javax.swing.JDialog {
    
    /**
     * Formats parsed numbers back to text with a grouping mark every three digits and exactly four
     * decimals, rounding anything beyond; it takes its separator symbols from the JVM's default
     * locale, while the parser below always uses German symbols. Example with German symbols:
     * 1234.5 becomes "1.234,5000".
     */
    DecimalFormat df = new DecimalFormat(",##0.0000");
    /**
     * Parses field text in German notation: the comma is the decimal separator and the dot a
     * grouping mark, so "12,5" gives 12.5 and "1.5" gives 15. Parsing stops at the first character
     * it cannot use, so "20 mA" gives 20; text that does not start with a number, such as an empty
     * field or one starting with a space, throws ParseException.
     */
    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);
    
    //Zwischenspeicher für Ventilauswahl
    private int ventil_tank = 0; 
    /**
     * Bypass opening between tanks 1 and 2 in percent; jSlider_12StateChanged rewrites it from the
     * slider on every change, so after construction it lies in 0 to 100, and hash() weighs it by
     * 10.
     */
    private int bypass_12 = 0;
    /**
     * Bypass opening between tanks 2 and 3 in percent, kept equal to jSlider_23 by
     * jSlider_23StateChanged; hash() weighs it by 100.
     */
    private int bypass_23 = 0;
    
    
    // true = closed by okay is pressed
    // false = closed by "quit" or "x"!
    private boolean closed_by_okay = false;
    
    /**
     * Returns the outlet cached by the radio-button handlers: 1 after construction, then 1, 2 or 3
     * depending on the last button clicked, or the raw number last passed to set_ventil_tank.
     */
    public int get_ventil_tank() {
        return ventil_tank;
    }
        
    // return hash - device name and parameters are XOR'd
    public int hash() {
        // Starting from 0 makes the first XOR copy the device hash unchanged.
        int hash = 0;
        
        // String.hashCode of the current device text, read live from the field, so typing a new
        // name changes the result at once, even before OK is pressed.
        hash ^= jTextField_Device.getText().hashCode();
        
        // Each number is scaled by a different power of ten before the XOR so that equal values in
        // different slots do not simply cancel: bypass_12 = bypass_23 = 5 contributes 50 ^ 500
        // instead of 5 ^ 5, which would be 0.
        hash ^= get_bypass_12() * 10;
        hash ^= get_bypass_23() * 100;
        // Worked example: bypass_12 = 25, bypass_23 = 50 and ventil_tank = 2 give 250 ^ 5000 ^
        // 2000 = 5282, and that value is XORed with the device hash from the first step.
        hash ^= get_ventil_tank() * 1000;
        
        // Only String.hashCode and integer arithmetic are involved, so the same name and numbers
        // always give the same int; XOR is order-independent, so the order of the four steps above
        // does not matter.
        return hash;
    }
    
    // ------------------------------------------------------------------------
    
    public void set_ventil_tank(int data) {
        // The field is written before any click, so a value outside 1 to 3 is still stored; for
        // such a value no button is clicked and the radio group keeps whatever button it had
        // selected.
        ventil_tank = data;
        
        // doClick selects the button in Tank_Auswahl_buttonGroup, which deselects the other two,
        // and runs the button's action listener, which writes the same number into ventil_tank a
        // second time.
        if(data == 1) Tank1_jRadioButton.doClick();
        if(data == 2) Tank2_jRadioButton.doClick();
        if(data == 3) Tank3_jRadioButton.doClick();
    }
    
     /**
      * Returns the cached percentage, which mirrors the slider because jSlider_12StateChanged
      * rewrites it on each change of value.
      */
     public int get_bypass_12() {
        return bypass_12;
    }
    
     public void set_bypass_12(int data) {
        // Stored before the slider moves, so the field holds data even when the slider already
        // shows that value and therefore fires no change event.
        bypass_12 = data;
        
        // JSlider.setValue notifies listeners only when the value actually changes;
        // jSlider_12StateChanged then writes the "n %" text and rereads bypass_12 from the slider,
        // so the field ends up equal to the slider's value.
        jSlider_12.setValue(data);
    }
     
    /**
     * Returns the cached tank 2-3 percentage, kept in step with jSlider_23 by its change handler.
     */
    public int get_bypass_23() {
        return bypass_23;
    }
        
     /**
      * Same order as set_bypass_12: cache first, then move the slider, whose change handler
      * updates jTextField_23 and rereads bypass_23.
      */
     public void set_bypass_23(int data) {
        bypass_23 = data;
        
        jSlider_23.setValue(data);
    }
    // ------------------------------------------------------------------------
    
    public TanksystemConfig(java.awt.Frame parent, boolean modal) {
        // The modal argument passed here does not decide the outcome: initComponents calls
        // setModal(true) afterwards, so every instance is modal and setVisible(true) blocks the
        // caller until the dialog is hidden.
        super(parent, modal);
        // Must run before the slider and radio set-up below, because it creates every widget those
        // lines touch; until it returns the widget fields are null.
        initComponents();
        
        // A range of 0 to 100 makes the slider value a percentage; minor ticks every 5 and major
        // ticks every 25 put the long marks at 0, 25, 50, 75 and 100.
        jSlider_12.setMinimum(0);
        jSlider_12.setMaximum(100);
        jSlider_12.setMajorTickSpacing(25);
        jSlider_12.setMinorTickSpacing(5);
        // A JSlider built with its no-argument constructor starts at 50, so this is a real change:
        // the change listener registered in initComponents fires and sets jTextField_12 to "0 %"
        // and bypass_12 to 0.
        jSlider_12.setValue(0);
        jSlider_12.setPaintTicks(true);
        // Shows the starting value in the same "n %" form the change handler uses, replacing the
        // bare "0" given to the field in initComponents.
        jTextField_12.setText("0 %");
        
        // Same range, ticks and start value for the tank 2-3 bypass slider, whose listener
        // likewise sets jTextField_23 and bypass_23.
        jSlider_23.setMinimum(0);
        jSlider_23.setMaximum(100);
        jSlider_23.setMajorTickSpacing(25);
        jSlider_23.setMinorTickSpacing(5);
        jSlider_23.setValue(0);
        jSlider_23.setPaintTicks(true);
        jTextField_23.setText("0 %");
        
        // Clicking G1 makes it the group's selected button and runs its handler, so exactly one
        // outlet is selected before the dialog is first shown.
        Tank1_jRadioButton.doClick();
        
        // Writes the same value the click handler has just stored, so the cached field and the
        // radio selection both start at outlet 1.
        ventil_tank = 1;
        
    }

       
    /**
     * Read after setVisible(true) returns: true only if the last showing ended through the OK
     * button with both ranges valid; Abbruch or the window's close button leave it false.
     */
    public boolean get_dialog_closed_by_okay() {
        return closed_by_okay;
    }

    /**
     * Overridden so that each new showing starts with the flag cleared; without it a dialog reused
     * after an earlier OK would still report true when the next showing is closed some other way.
     */
    @Override
    public void setVisible(boolean visible) {
        // The reset happens before super.setVisible, which blocks for a modal dialog, so it cannot
        // overwrite an OK given during this showing; hiding (visible false) leaves the flag as the
        // button handlers set it.
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }
    
    
    /**
     * The device name is held only in the text field, with no separate field behind it;
     * set_device, get_device and hash() all go straight to jTextField_Device.
     */
    public void set_device(String data) {
        jTextField_Device.setText(data);
    }
    
    /**
     * Returns the text exactly as typed, without trimming or checking, since this field is
     * editable by the user.
     */
    public String get_device() {
        return jTextField_Device.getText();
    }
 
    
    
    
    
    
/**
 * Builds every widget, wires each listener to the named handler methods further down, lays out two
 * GridBag panels and places them with the button row in a GroupLayout, then ends with pack() so
 * the dialog takes its preferred size.
 */
@SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The group makes the three outlet radio buttons mutually exclusive; each button is added
        // to it in its own block below.
        Tank_Auswahl_buttonGroup = new javax.swing.ButtonGroup();
        jButton_abbruch = new javax.swing.JButton();
        jButton_OK = new javax.swing.JButton();
        jPanel_IO = new javax.swing.JPanel();
        label_eingang = new javax.swing.JLabel();
        label_ausgang = new javax.swing.JLabel();
        IN_NAME_JT = new javax.swing.JTextField();
        OUT_NAME_JT = new javax.swing.JTextField();
        NAME_JL = new javax.swing.JLabel();
        MIN_JL = new javax.swing.JLabel();
        IN_MIN_JT = new javax.swing.JTextField();
        OUT_MIN_JT = new javax.swing.JTextField();
        MAX_JL = new javax.swing.JLabel();
        IN_MAX_JT = new javax.swing.JTextField();
        OUT_MAX_JT = new javax.swing.JTextField();
        IN_UNIT_JL = new javax.swing.JLabel();
        IN_UNIT_JT = new javax.swing.JTextField();
        OUT_UNIT_JT = new javax.swing.JTextField();
        label_ausgang1 = new javax.swing.JLabel();
        TankFluid_jTextField = new javax.swing.JTextField();
        jTextField_Min1 = new javax.swing.JTextField();
        jTextField_Max1 = new javax.swing.JTextField();
        jTextField_Unit1 = new javax.swing.JTextField();
        label_ausgang3 = new javax.swing.JLabel();
        TankFluid_jTextField3 = new javax.swing.JTextField();
        jTextField_Min3 = new javax.swing.JTextField();
        jTextField_Max3 = new javax.swing.JTextField();
        jTextField_Unit3 = new javax.swing.JTextField();
        jPanel1 = new javax.swing.JPanel();
        TankFluid_jTextField1 = new javax.swing.JTextField();
        jTextField_Min1_1 = new javax.swing.JTextField();
        jTextField_Max1_1 = new javax.swing.JTextField();
        jTextField_Unit1_1 = new javax.swing.JTextField();
        Tank2_jRadioButton = new javax.swing.JRadioButton();
        Tank3_jRadioButton = new javax.swing.JRadioButton();
        Tank1_jRadioButton = new javax.swing.JRadioButton();
        TankFluid_jTextField2 = new javax.swing.JTextField();
        jTextField_Max1_2 = new javax.swing.JTextField();
        jTextField_Unit1_2 = new javax.swing.JTextField();
        TankFluid_jTextField5 = new javax.swing.JTextField();
        jTextField_Min1_3 = new javax.swing.JTextField();
        jTextField_Max1_3 = new javax.swing.JTextField();
        jTextField_Unit1_3 = new javax.swing.JTextField();
        jTextField_Min1_1_1 = new javax.swing.JTextField();
        label_ausgang5 = new javax.swing.JLabel();
        label_ausgang6 = new javax.swing.JLabel();
        jTextField_23 = new javax.swing.JTextField();
        jTextField_12 = new javax.swing.JTextField();
        jSlider_23 = new javax.swing.JSlider();
        jSlider_12 = new javax.swing.JSlider();
        jPanel_Parameter = new javax.swing.JPanel();
        label_device = new javax.swing.JLabel();
        jTextField_Device = new javax.swing.JTextField();

        // Closing with the window's button disposes the dialog without running either button
        // handler, so closed_by_okay keeps the false that setVisible(true) set at the start of the
        // showing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Modell Tanksystem - Parameter");
        setFocusable(false);
        setModal(true);
        setResizable(false);

        // Abbruch means cancel: its handler clears the OK flag and hides the dialog without
        // checking or resetting any field.
        jButton_abbruch.setText("Abbruch");
        jButton_abbruch.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_abbruchActionPerformed(evt);
            }
        });

        // OK runs the range checks in jButton_OKActionPerformed and hides the dialog only when
        // both the input and the output pair pass.
        jButton_OK.setText("OK");
        jButton_OK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_OKActionPerformed(evt);
            }
        });

        // jPanel_IO is a grid: row 0 holds the column headings, row 1 the input Gi, row 2 the
        // outlet panel, rows 3 and 4 the two bypass sliders, and rows 5 to 7 the fill levels B1,
        // B2 and B3; columns 1 to 5 hold row label, name, minimum, maximum and unit.
        jPanel_IO.setLayout(new java.awt.GridBagLayout());

        // Font style 1 is Font.BOLD; every heading and row label in both panels uses the same bold
        // 12-point font.
        label_eingang.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_eingang.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_eingang.setText("Eingang Gi");
        label_eingang.setMaximumSize(new java.awt.Dimension(80, 15));
        label_eingang.setMinimumSize(new java.awt.Dimension(80, 15));
        label_eingang.setPreferredSize(new java.awt.Dimension(80, 15));
        // Each component gets a fresh GridBagConstraints, so settings such as gridwidth, fill or
        // anchor from the previous component never carry over to the next one.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // A left inset of 15 indents the row labels further than the other cells, which use 5 on
        // each side.
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_eingang, gridBagConstraints);

        label_ausgang.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_ausgang.setText("B2");
        label_ausgang.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang.setPreferredSize(new java.awt.Dimension(80, 15));
        // B2 is placed in row 6, below the B1 row that is added later but given row 5;
        // GridBagLayout positions by gridx and gridy, not by the order of adding.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang, gridBagConstraints);

        // Name cells are read-only and unfocusable, so they serve as fixed captions for their row.
        IN_NAME_JT.setEditable(false);
        IN_NAME_JT.setText("Einlauf-Ventil");
        IN_NAME_JT.setFocusable(false);
        IN_NAME_JT.setMaximumSize(new java.awt.Dimension(120, 22));
        IN_NAME_JT.setMinimumSize(new java.awt.Dimension(120, 22));
        IN_NAME_JT.setPreferredSize(new java.awt.Dimension(120, 22));
        IN_NAME_JT.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                IN_NAME_JTActionPerformed(evt);
            }
        });
        // Column 2 is the name column; the 120-pixel size of the name cells is pinned as minimum,
        // preferred and maximum so the column width does not follow the text.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(IN_NAME_JT, gridBagConstraints);

        OUT_NAME_JT.setEditable(false);
        // Row 6, fill level of tank 2, under the B2 label.
        OUT_NAME_JT.setText("Füllmenge Tank 2");
        OUT_NAME_JT.setFocusable(false);
        OUT_NAME_JT.setMaximumSize(new java.awt.Dimension(120, 22));
        OUT_NAME_JT.setMinimumSize(new java.awt.Dimension(120, 22));
        OUT_NAME_JT.setPreferredSize(new java.awt.Dimension(120, 22));
        OUT_NAME_JT.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OUT_NAME_JTActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(OUT_NAME_JT, gridBagConstraints);

        NAME_JL.setFont(new java.awt.Font("Ubuntu", 1, 12));
        NAME_JL.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        NAME_JL.setText("Name");
        NAME_JL.setMaximumSize(new java.awt.Dimension(80, 15));
        NAME_JL.setMinimumSize(new java.awt.Dimension(80, 15));
        NAME_JL.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO.add(NAME_JL, gridBagConstraints);

        MIN_JL.setFont(new java.awt.Font("Ubuntu", 1, 12));
        MIN_JL.setText("Minimum");
        MIN_JL.setMaximumSize(new java.awt.Dimension(80, 15));
        MIN_JL.setMinimumSize(new java.awt.Dimension(80, 15));
        MIN_JL.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO.add(MIN_JL, gridBagConstraints);

        // The range fields are created non-editable and non-focusable; their focus and key
        // handlers reformat the text, and jButton_OKActionPerformed compares IN_MIN_JT with
        // IN_MAX_JT when OK is pressed.
        IN_MIN_JT.setEditable(false);
        IN_MIN_JT.setText("0");
        IN_MIN_JT.setFocusable(false);
        IN_MIN_JT.setMaximumSize(new java.awt.Dimension(80, 22));
        IN_MIN_JT.setMinimumSize(new java.awt.Dimension(80, 22));
        IN_MIN_JT.setPreferredSize(new java.awt.Dimension(80, 22));
        // Leaving the field runs IN_MIN_JTFocusLost, which parses the text, rounds it to four
        // decimals, strips trailing zeros, or resets it to 0 if it does not parse.
        IN_MIN_JT.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                IN_MIN_JTFocusLost(evt);
            }
        });
        // Pressing Enter in the field runs the same normalization as leaving it.
        IN_MIN_JT.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                IN_MIN_JTKeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(IN_MIN_JT, gridBagConstraints);

        OUT_MIN_JT.setEditable(false);
        OUT_MIN_JT.setText("0");
        OUT_MIN_JT.setFocusable(false);
        OUT_MIN_JT.setMaximumSize(new java.awt.Dimension(80, 22));
        OUT_MIN_JT.setMinimumSize(new java.awt.Dimension(80, 22));
        OUT_MIN_JT.setPreferredSize(new java.awt.Dimension(80, 22));
        OUT_MIN_JT.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                OUT_MIN_JTFocusLost(evt);
            }
        });
        OUT_MIN_JT.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                OUT_MIN_JTKeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(OUT_MIN_JT, gridBagConstraints);

        MAX_JL.setFont(new java.awt.Font("Ubuntu", 1, 12));
        MAX_JL.setText("Maximum");
        MAX_JL.setMaximumSize(new java.awt.Dimension(80, 15));
        MAX_JL.setMinimumSize(new java.awt.Dimension(80, 15));
        MAX_JL.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO.add(MAX_JL, gridBagConstraints);

        IN_MAX_JT.setEditable(false);
        // The starting pair of 0 and 20 passes the OK check, since 20 > 0.
        IN_MAX_JT.setText("20");
        IN_MAX_JT.setFocusable(false);
        IN_MAX_JT.setMaximumSize(new java.awt.Dimension(80, 22));
        IN_MAX_JT.setMinimumSize(new java.awt.Dimension(80, 22));
        IN_MAX_JT.setPreferredSize(new java.awt.Dimension(80, 22));
        IN_MAX_JT.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                IN_MAX_JTFocusLost(evt);
            }
        });
        IN_MAX_JT.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                IN_MAX_JTKeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(IN_MAX_JT, gridBagConstraints);

        OUT_MAX_JT.setEditable(false);
        OUT_MAX_JT.setText("20");
        OUT_MAX_JT.setFocusable(false);
        OUT_MAX_JT.setMaximumSize(new java.awt.Dimension(80, 22));
        OUT_MAX_JT.setMinimumSize(new java.awt.Dimension(80, 22));
        OUT_MAX_JT.setPreferredSize(new java.awt.Dimension(80, 22));
        OUT_MAX_JT.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                OUT_MAX_JTFocusLost(evt);
            }
        });
        OUT_MAX_JT.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                OUT_MAX_JTKeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(OUT_MAX_JT, gridBagConstraints);

        IN_UNIT_JL.setFont(new java.awt.Font("Ubuntu", 1, 12));
        IN_UNIT_JL.setText("Einheit");
        IN_UNIT_JL.setMaximumSize(new java.awt.Dimension(80, 15));
        IN_UNIT_JL.setMinimumSize(new java.awt.Dimension(80, 15));
        IN_UNIT_JL.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO.add(IN_UNIT_JL, gridBagConstraints);

        IN_UNIT_JT.setEditable(false);
        // Units are fixed text per row: mA for the input Gi and the three outlet valves, l for the
        // three fill levels.
        IN_UNIT_JT.setText("mA");
        IN_UNIT_JT.setFocusable(false);
        IN_UNIT_JT.setMaximumSize(new java.awt.Dimension(80, 22));
        IN_UNIT_JT.setMinimumSize(new java.awt.Dimension(80, 22));
        IN_UNIT_JT.setPreferredSize(new java.awt.Dimension(80, 22));
        IN_UNIT_JT.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                IN_UNIT_JTActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(IN_UNIT_JT, gridBagConstraints);

        OUT_UNIT_JT.setEditable(false);
        // Litres unit for the B2 fill level; the B1 and B3 rows use the same unit text.
        OUT_UNIT_JT.setText("l");
        OUT_UNIT_JT.setFocusable(false);
        OUT_UNIT_JT.setMaximumSize(new java.awt.Dimension(80, 22));
        OUT_UNIT_JT.setMinimumSize(new java.awt.Dimension(80, 22));
        OUT_UNIT_JT.setPreferredSize(new java.awt.Dimension(80, 22));
        OUT_UNIT_JT.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OUT_UNIT_JTActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(OUT_UNIT_JT, gridBagConstraints);

        // Row 7 is B3, the fill level of tank 3; its minimum, maximum and unit cells are the
        // jTextField_Min1, jTextField_Max1 and jTextField_Unit1 fields.
        label_ausgang1.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_ausgang1.setText("B3");
        label_ausgang1.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang1.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang1.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang1, gridBagConstraints);

        // Caption "Füllmenge Tank 3" in the name column of row 7.
        TankFluid_jTextField.setEditable(false);
        TankFluid_jTextField.setText("Füllmenge Tank 3");
        TankFluid_jTextField.setFocusable(false);
        TankFluid_jTextField.setMaximumSize(new java.awt.Dimension(120, 22));
        TankFluid_jTextField.setMinimumSize(new java.awt.Dimension(120, 22));
        TankFluid_jTextField.setPreferredSize(new java.awt.Dimension(120, 22));
        TankFluid_jTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                TankFluid_jTextFieldActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(TankFluid_jTextField, gridBagConstraints);

        jTextField_Min1.setEditable(false);
        jTextField_Min1.setText("0");
        jTextField_Min1.setFocusable(false);
        jTextField_Min1.setMaximumSize(new java.awt.Dimension(80, 22));
        jTextField_Min1.setMinimumSize(new java.awt.Dimension(80, 22));
        jTextField_Min1.setPreferredSize(new java.awt.Dimension(80, 22));
        jTextField_Min1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField_Min1FocusLost(evt);
            }
        });
        jTextField_Min1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField_Min1KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(jTextField_Min1, gridBagConstraints);

        jTextField_Max1.setEditable(false);
        jTextField_Max1.setText("20");
        jTextField_Max1.setFocusable(false);
        jTextField_Max1.setMaximumSize(new java.awt.Dimension(80, 22));
        jTextField_Max1.setMinimumSize(new java.awt.Dimension(80, 22));
        jTextField_Max1.setPreferredSize(new java.awt.Dimension(80, 22));
        jTextField_Max1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField_Max1FocusLost(evt);
            }
        });
        jTextField_Max1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField_Max1KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(jTextField_Max1, gridBagConstraints);

        jTextField_Unit1.setEditable(false);
        jTextField_Unit1.setText("l");
        jTextField_Unit1.setFocusable(false);
        jTextField_Unit1.setMaximumSize(new java.awt.Dimension(80, 22));
        jTextField_Unit1.setMinimumSize(new java.awt.Dimension(80, 22));
        jTextField_Unit1.setPreferredSize(new java.awt.Dimension(80, 22));
        jTextField_Unit1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField_Unit1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(jTextField_Unit1, gridBagConstraints);

        // Row 5 is B1, the fill level of tank 1; it is added after rows 6 and 7 but still appears
        // above them because of its gridy.
        label_ausgang3.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_ausgang3.setText("B1");
        label_ausgang3.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang3.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang3.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang3, gridBagConstraints);

        // Caption for tank 1 in row 5; its neighbours are jTextField_Min3, jTextField_Max3 and
        // jTextField_Unit3.
        TankFluid_jTextField3.setEditable(false);
        TankFluid_jTextField3.setText("Füllmenge Tank 1");
        TankFluid_jTextField3.setFocusable(false);
        TankFluid_jTextField3.setMaximumSize(new java.awt.Dimension(120, 22));
        TankFluid_jTextField3.setMinimumSize(new java.awt.Dimension(120, 22));
        TankFluid_jTextField3.setPreferredSize(new java.awt.Dimension(120, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(TankFluid_jTextField3, gridBagConstraints);

        jTextField_Min3.setEditable(false);
        jTextField_Min3.setText("0");
        jTextField_Min3.setFocusable(false);
        jTextField_Min3.setMaximumSize(new java.awt.Dimension(80, 22));
        jTextField_Min3.setMinimumSize(new java.awt.Dimension(80, 22));
        jTextField_Min3.setPreferredSize(new java.awt.Dimension(80, 22));
        jTextField_Min3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField_Min3FocusLost(evt);
            }
        });
        jTextField_Min3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField_Min3KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(jTextField_Min3, gridBagConstraints);

        jTextField_Max3.setEditable(false);
        jTextField_Max3.setText("20");
        jTextField_Max3.setFocusable(false);
        jTextField_Max3.setMaximumSize(new java.awt.Dimension(80, 22));
        jTextField_Max3.setMinimumSize(new java.awt.Dimension(80, 22));
        jTextField_Max3.setPreferredSize(new java.awt.Dimension(80, 22));
        jTextField_Max3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField_Max3FocusLost(evt);
            }
        });
        jTextField_Max3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField_Max3KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(jTextField_Max3, gridBagConstraints);

        jTextField_Unit3.setEditable(false);
        jTextField_Unit3.setText("l");
        jTextField_Unit3.setFocusable(false);
        jTextField_Unit3.setMaximumSize(new java.awt.Dimension(80, 22));
        jTextField_Unit3.setMinimumSize(new java.awt.Dimension(80, 22));
        jTextField_Unit3.setPreferredSize(new java.awt.Dimension(80, 22));
        jTextField_Unit3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField_Unit3ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(jTextField_Unit3, gridBagConstraints);

        // Titled sub-panel for the outlet choice Go; it has its own GridBagLayout, with the radio
        // buttons in column 0 and name, minimum, maximum and unit in columns 1 to 4.
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Eingang Go - Auswahl des Auslaufventils", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Ubuntu", 1, 12)));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        // Row 0 of the outlet panel belongs to tank 1, next to the G1 radio button.
        TankFluid_jTextField1.setEditable(false);
        TankFluid_jTextField1.setText("Ventil Tank 1");
        TankFluid_jTextField1.setFocusable(false);
        TankFluid_jTextField1.setMaximumSize(new java.awt.Dimension(120, 22));
        TankFluid_jTextField1.setMinimumSize(new java.awt.Dimension(120, 22));
        TankFluid_jTextField1.setPreferredSize(new java.awt.Dimension(120, 22));
        TankFluid_jTextField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                TankFluid_jTextField1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(TankFluid_jTextField1, gridBagConstraints);

        // This and the other _1_1 fields sit in row 1, the tank 2 row; row 0 uses the _1_3 fields
        // and row 2 uses jTextField_Min1_1_1 with the _1_2 fields.
        jTextField_Min1_1.setEditable(false);
        jTextField_Min1_1.setText("0");
        jTextField_Min1_1.setFocusable(false);
        jTextField_Min1_1.setMaximumSize(new java.awt.Dimension(80, 22));
        jTextField_Min1_1.setMinimumSize(new java.awt.Dimension(80, 22));
        jTextField_Min1_1.setPreferredSize(new java.awt.Dimension(80, 22));
        jTextField_Min1_1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField_Min1_1FocusLost(evt);
            }
        });
        jTextField_Min1_1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField_Min1_1KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jTextField_Min1_1, gridBagConstraints);

        jTextField_Max1_1.setEditable(false);
        jTextField_Max1_1.setText("20");
        jTextField_Max1_1.setFocusable(false);
        jTextField_Max1_1.setMaximumSize(new java.awt.Dimension(80, 22));
        jTextField_Max1_1.setMinimumSize(new java.awt.Dimension(80, 22));
        jTextField_Max1_1.setPreferredSize(new java.awt.Dimension(80, 22));
        jTextField_Max1_1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField_Max1_1FocusLost(evt);
            }
        });
        jTextField_Max1_1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField_Max1_1KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jTextField_Max1_1, gridBagConstraints);

        jTextField_Unit1_1.setEditable(false);
        jTextField_Unit1_1.setText("mA");
        jTextField_Unit1_1.setFocusable(false);
        jTextField_Unit1_1.setMaximumSize(new java.awt.Dimension(80, 22));
        jTextField_Unit1_1.setMinimumSize(new java.awt.Dimension(80, 22));
        jTextField_Unit1_1.setPreferredSize(new java.awt.Dimension(80, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jTextField_Unit1_1, gridBagConstraints);

        // Joining the group is all that exclusivity needs; the group itself takes no place in the
        // layout.
        Tank_Auswahl_buttonGroup.add(Tank2_jRadioButton);
        Tank2_jRadioButton.setFont(new java.awt.Font("Ubuntu", 1, 12));
        Tank2_jRadioButton.setText("G2");
        Tank2_jRadioButton.setMaximumSize(new java.awt.Dimension(70, 15));
        Tank2_jRadioButton.setMinimumSize(new java.awt.Dimension(70, 15));
        Tank2_jRadioButton.setPreferredSize(new java.awt.Dimension(70, 15));
        Tank2_jRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Tank2_jRadioButtonActionPerformed(evt);
            }
        });
        // Row 1 of the outlet panel, so G2 lines up with the "Ventil Tank 2" caption from
        // TankFluid_jTextField5.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        jPanel1.add(Tank2_jRadioButton, gridBagConstraints);

        Tank_Auswahl_buttonGroup.add(Tank3_jRadioButton);
        Tank3_jRadioButton.setFont(new java.awt.Font("Ubuntu", 1, 12));
        Tank3_jRadioButton.setText("G3");
        Tank3_jRadioButton.setMaximumSize(new java.awt.Dimension(70, 15));
        Tank3_jRadioButton.setMinimumSize(new java.awt.Dimension(70, 15));
        Tank3_jRadioButton.setPreferredSize(new java.awt.Dimension(70, 15));
        Tank3_jRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Tank3_jRadioButtonActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(Tank3_jRadioButton, gridBagConstraints);

        // G1 is added last but given row 0, so it appears above G2 and G3; its handler stores 1 in
        // ventil_tank.
        Tank_Auswahl_buttonGroup.add(Tank1_jRadioButton);
        Tank1_jRadioButton.setFont(new java.awt.Font("Ubuntu", 1, 12));
        Tank1_jRadioButton.setText("G1");
        Tank1_jRadioButton.setMaximumSize(new java.awt.Dimension(70, 15));
        Tank1_jRadioButton.setMinimumSize(new java.awt.Dimension(70, 15));
        Tank1_jRadioButton.setPreferredSize(new java.awt.Dimension(70, 15));
        Tank1_jRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Tank1_jRadioButtonActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 10);
        jPanel1.add(Tank1_jRadioButton, gridBagConstraints);

        // Caption "Ventil Tank 3" in row 2, beside the G3 button.
        TankFluid_jTextField2.setEditable(false);
        TankFluid_jTextField2.setText("Ventil Tank 3");
        TankFluid_jTextField2.setFocusable(false);
        TankFluid_jTextField2.setMaximumSize(new java.awt.Dimension(120, 22));
        TankFluid_jTextField2.setMinimumSize(new java.awt.Dimension(120, 22));
        TankFluid_jTextField2.setPreferredSize(new java.awt.Dimension(120, 22));
        TankFluid_jTextField2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                TankFluid_jTextField2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(TankFluid_jTextField2, gridBagConstraints);

        jTextField_Max1_2.setEditable(false);
        jTextField_Max1_2.setText("20");
        jTextField_Max1_2.setFocusable(false);
        jTextField_Max1_2.setMaximumSize(new java.awt.Dimension(80, 22));
        jTextField_Max1_2.setMinimumSize(new java.awt.Dimension(80, 22));
        jTextField_Max1_2.setPreferredSize(new java.awt.Dimension(80, 22));
        jTextField_Max1_2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField_Max1_2FocusLost(evt);
            }
        });
        jTextField_Max1_2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField_Max1_2KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jTextField_Max1_2, gridBagConstraints);

        jTextField_Unit1_2.setEditable(false);
        jTextField_Unit1_2.setText("mA");
        jTextField_Unit1_2.setFocusable(false);
        jTextField_Unit1_2.setMaximumSize(new java.awt.Dimension(80, 22));
        jTextField_Unit1_2.setMinimumSize(new java.awt.Dimension(80, 22));
        jTextField_Unit1_2.setPreferredSize(new java.awt.Dimension(80, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jTextField_Unit1_2, gridBagConstraints);

        // Caption "Ventil Tank 2" in row 1, beside the G2 button.
        TankFluid_jTextField5.setEditable(false);
        TankFluid_jTextField5.setText("Ventil Tank 2");
        TankFluid_jTextField5.setFocusable(false);
        TankFluid_jTextField5.setMaximumSize(new java.awt.Dimension(120, 22));
        TankFluid_jTextField5.setMinimumSize(new java.awt.Dimension(120, 22));
        TankFluid_jTextField5.setPreferredSize(new java.awt.Dimension(120, 22));
        TankFluid_jTextField5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                TankFluid_jTextField5ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(TankFluid_jTextField5, gridBagConstraints);

        // Row 0 minimum, on the tank 1 line of the outlet panel.
        jTextField_Min1_3.setEditable(false);
        jTextField_Min1_3.setText("0");
        jTextField_Min1_3.setFocusable(false);
        jTextField_Min1_3.setMaximumSize(new java.awt.Dimension(80, 22));
        jTextField_Min1_3.setMinimumSize(new java.awt.Dimension(80, 22));
        jTextField_Min1_3.setPreferredSize(new java.awt.Dimension(80, 22));
        jTextField_Min1_3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField_Min1_3FocusLost(evt);
            }
        });
        jTextField_Min1_3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField_Min1_3KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jTextField_Min1_3, gridBagConstraints);

        jTextField_Max1_3.setEditable(false);
        jTextField_Max1_3.setText("20");
        jTextField_Max1_3.setFocusable(false);
        jTextField_Max1_3.setMaximumSize(new java.awt.Dimension(80, 22));
        jTextField_Max1_3.setMinimumSize(new java.awt.Dimension(80, 22));
        jTextField_Max1_3.setPreferredSize(new java.awt.Dimension(80, 22));
        jTextField_Max1_3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField_Max1_3FocusLost(evt);
            }
        });
        jTextField_Max1_3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField_Max1_3KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jTextField_Max1_3, gridBagConstraints);

        jTextField_Unit1_3.setEditable(false);
        jTextField_Unit1_3.setText("mA");
        jTextField_Unit1_3.setFocusable(false);
        jTextField_Unit1_3.setMaximumSize(new java.awt.Dimension(80, 22));
        jTextField_Unit1_3.setMinimumSize(new java.awt.Dimension(80, 22));
        jTextField_Unit1_3.setPreferredSize(new java.awt.Dimension(80, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jTextField_Unit1_3, gridBagConstraints);

        // Row 2 minimum, on the tank 3 line; unlike its neighbours it is added without insets, so
        // it has no 5-pixel margin.
        jTextField_Min1_1_1.setEditable(false);
        jTextField_Min1_1_1.setText("0");
        jTextField_Min1_1_1.setFocusable(false);
        jTextField_Min1_1_1.setMaximumSize(new java.awt.Dimension(80, 22));
        jTextField_Min1_1_1.setMinimumSize(new java.awt.Dimension(80, 22));
        jTextField_Min1_1_1.setPreferredSize(new java.awt.Dimension(80, 22));
        jTextField_Min1_1_1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField_Min1_1_1ActionPerformed(evt);
            }
        });
        jTextField_Min1_1_1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField_Min1_1_1FocusLost(evt);
            }
        });
        jTextField_Min1_1_1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField_Min1_1_1KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        jPanel1.add(jTextField_Min1_1_1, gridBagConstraints);

        // The outlet panel starts at column 0 of jPanel_IO, spans 7 columns and stretches
        // horizontally, filling row 2 between the input row and the bypass rows.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 7;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(jPanel1, gridBagConstraints);

        // Rows 3 and 4 each pair a label spanning columns 1 and 2 with a percentage text in column
        // 3 and a slider spanning columns 4 and 5.
        label_ausgang5.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang5.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_ausgang5.setText("G23 - Ventil zwischen Tank 2 und 3");
        label_ausgang5.setMaximumSize(new java.awt.Dimension(220, 15));
        label_ausgang5.setMinimumSize(new java.awt.Dimension(220, 15));
        label_ausgang5.setPreferredSize(new java.awt.Dimension(220, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang5, gridBagConstraints);

        label_ausgang6.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang6.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_ausgang6.setText("G12 - Ventil zwischen Tank 1 und 2");
        label_ausgang6.setMaximumSize(new java.awt.Dimension(220, 15));
        label_ausgang6.setMinimumSize(new java.awt.Dimension(220, 15));
        label_ausgang6.setPreferredSize(new java.awt.Dimension(220, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang6, gridBagConstraints);

        // Read-only display of the tank 2-3 slider; jSlider_23StateChanged rewrites its text as "n
        // %" on each change, replacing the "0" set here.
        jTextField_23.setEditable(false);
        jTextField_23.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextField_23.setText("0");
        jTextField_23.setFocusable(false);
        jTextField_23.setMaximumSize(new java.awt.Dimension(60, 22));
        jTextField_23.setMinimumSize(new java.awt.Dimension(60, 22));
        jTextField_23.setPreferredSize(new java.awt.Dimension(60, 22));
        jTextField_23.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField_23ActionPerformed(evt);
            }
        });
        jTextField_23.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField_23FocusLost(evt);
            }
        });
        jTextField_23.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField_23KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(jTextField_23, gridBagConstraints);

        // Read-only display of the tank 1-2 slider, written only by jSlider_12StateChanged and the
        // constructor.
        jTextField_12.setEditable(false);
        jTextField_12.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextField_12.setText("0");
        jTextField_12.setFocusable(false);
        jTextField_12.setMaximumSize(new java.awt.Dimension(60, 22));
        jTextField_12.setMinimumSize(new java.awt.Dimension(60, 22));
        jTextField_12.setPreferredSize(new java.awt.Dimension(60, 22));
        jTextField_12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField_12ActionPerformed(evt);
            }
        });
        jTextField_12.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField_12FocusLost(evt);
            }
        });
        jTextField_12.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField_12KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(jTextField_12, gridBagConstraints);

        // Range, ticks and start value of this slider are set in the constructor after this method
        // returns; here only its size and listener are fixed.
        jSlider_23.setMaximumSize(new java.awt.Dimension(180, 34));
        jSlider_23.setMinimumSize(new java.awt.Dimension(180, 34));
        jSlider_23.setPreferredSize(new java.awt.Dimension(180, 34));
        // The change listener is the only route by which user moves of the slider reach bypass_23.
        jSlider_23.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSlider_23StateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(jSlider_23, gridBagConstraints);

        jSlider_12.setMaximumSize(new java.awt.Dimension(180, 34));
        jSlider_12.setMinimumSize(new java.awt.Dimension(180, 34));
        jSlider_12.setPreferredSize(new java.awt.Dimension(180, 34));
        // Same wiring for the tank 1-2 slider, whose listener keeps bypass_12 and jTextField_12 in
        // step.
        jSlider_12.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSlider_12StateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(jSlider_12, gridBagConstraints);

        // Separate top panel holding the editable device name; its text is what get_device and
        // hash() read.
        jPanel_Parameter.setLayout(new java.awt.GridBagLayout());

        label_device.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_device.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_device.setText("Gerät");
        label_device.setMaximumSize(new java.awt.Dimension(80, 15));
        label_device.setMinimumSize(new java.awt.Dimension(80, 15));
        label_device.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 5);
        jPanel_Parameter.add(label_device, gridBagConstraints);

        jTextField_Device.setMaximumSize(new java.awt.Dimension(120, 22));
        jTextField_Device.setMinimumSize(new java.awt.Dimension(120, 22));
        jTextField_Device.setPreferredSize(new java.awt.Dimension(120, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 5);
        jPanel_Parameter.add(jTextField_Device, gridBagConstraints);

        // GroupLayout stacks the parameter panel, the IO panel and the button row, all
        // left-aligned, with a fixed 28-pixel gap between OK and Abbruch.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel_IO, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel_Parameter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton_OK)
                        .addGap(28, 28, 28)
                        .addComponent(jButton_abbruch)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Only the IO panel may grow vertically (preferred height 364, maximum Short.MAX_VALUE);
        // the other rows keep their preferred height, and the two buttons share a baseline.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel_Parameter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel_IO, javax.swing.GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton_abbruch)
                    .addComponent(jButton_OK))
                .addContainerGap())
        );

        // pack applies the preferred sizes computed above; since the dialog is not resizable, that
        // is the size the user sees.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Empty handler bound to a read-only unit field; it does nothing when fired, like the other
     * empty handlers below.
     */
    private void IN_UNIT_JTActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_IN_UNIT_JTActionPerformed
}//GEN-LAST:event_IN_UNIT_JTActionPerformed

    private void OUT_UNIT_JTActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_OUT_UNIT_JTActionPerformed
}//GEN-LAST:event_OUT_UNIT_JTActionPerformed

    /**
     * Cancel path: nothing is validated or reset, and ventil_tank and the bypass values already
     * reflect any moves made before cancelling, since the listeners write them immediately.
     */
    private void jButton_abbruchActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_abbruchActionPerformed
        // Cleared before hiding because hiding unblocks the modal caller, which then reads this
        // flag.
        closed_by_okay = false;
        // Hiding rather than disposing keeps the dialog and all widget state for the next showing,
        // and returns control to the code that called setVisible(true).
        this.setVisible(false);
    }//GEN-LAST:event_jButton_abbruchActionPerformed

    /**
     * Checks the input range first and the output range only if the input passed, so at most one
     * message appears per press; the dialog closes only when both maxima are strictly above their
     * minima.
     */
    private void jButton_OKActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_OKActionPerformed
 
                // All four parses share one try block, so a field that does not parse skips every
                // remaining check and leaves the dialog open.
                try {
                   // Example: IN_MIN "4" and IN_MAX "20" parse to 4.0 and 20.0; since 20 > 4 the
                   // output pair is checked next. Equal values such as 5 and 5 are rejected
                   // because the test is <=.
                   if(formatter.parse(IN_MAX_JT.getText()).doubleValue() <= 
                      formatter.parse(IN_MIN_JT.getText()).doubleValue()) {
                      // The buttons come from the options array, so the message box shows a single
                      // OK button; it is shown over the dialog's owner, and the dialog stays open
                      // afterwards for correction.
                      Object[] options = {"OK"};
                      JOptionPane.showOptionDialog(this.getParent(), "Der Maximalwert des Eingangs ist kleiner oder gleich dem Minimalwert des Eingangs.",
                                                   "Übergabe der Parameter",JOptionPane.YES_NO_OPTION, 
                                                   JOptionPane.INFORMATION_MESSAGE,null,options, options[0]);
                   } else {
                       // Same rule for the output range: OUT_MIN "0" with OUT_MAX "20" passes,
                       // OUT_MAX "0" does not.
                       if(formatter.parse(OUT_MAX_JT.getText()).doubleValue() <= 
                          formatter.parse(OUT_MIN_JT.getText()).doubleValue()) {
                          Object[] options = {"OK"};
                          JOptionPane.showOptionDialog(this.getParent(), "Der Maximalwert des Ausgangs ist kleiner oder gleich dem Minimalwert des Ausgangs.",
                                                      "Übergabe der Parameter",JOptionPane.YES_NO_OPTION, 
                                                      JOptionPane.INFORMATION_MESSAGE,null,options, options[0]);   
                       } else {
                          // Set before hiding because, for a modal dialog, hiding unblocks the
                          // caller, which then reads get_dialog_closed_by_okay.
                          closed_by_okay = true;
                          this.setVisible(false);
                       }
                   }
              } catch (ParseException ex) {
                  // A parse failure is only logged at SEVERE; the user sees no message, the dialog
                  // stays visible and the flag stays false.
                  Logger.getLogger(TanksystemConfig.class.getName()).log(Level.SEVERE, null, ex);
              }                                         
    }//GEN-LAST:event_jButton_OKActionPerformed

    /**
     * Normalizes the output minimum; evt is never read, which is why the Enter handler can pass
     * null. The three sibling handlers repeat these steps, differing only in the field and the
     * fallback text.
     */
    private void OUT_MIN_JTFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_OUT_MIN_JTFocusLost
 
                try {
                   // German notation, so "2,50" parses to 2.5 and "1.000" to 1000.
                   double buffer_dbl = formatter.parse(OUT_MIN_JT.getText()).doubleValue();
                   // With German symbols 2.5 becomes "2,5000", which the loop below trims to
                   // "2,5"; a value with more digits, such as 1.23456, is first rounded to
                   // "1,2346".
                   String buffer_str = df.format(buffer_dbl);

                   // Trimmen der Nachkommastellen auf eine an die Genauigkeit
                   // angepasste Weise:
                   // --> Solange eine Null am Ende des String auftaucht, abschneiden
                   // --> Falls das Dezimalkomma am Ende steht, abschneiden
                   //     ("40,"   -->   "40"    sonst "40,0000"   wenn bis zur
                   //      Null im vorigen Durchgang geschnitten wurde!)

                   while(buffer_str.endsWith("0")) buffer_str = buffer_str.substring(0,buffer_str.length()-1);        
                   // The zero loop stops at the comma, so zeros before it survive: "100,0000"
                   // shrinks to "100," and this step yields "100"; "2,5000" keeps its comma
                   // because the loop stops at the 5.
                   if(buffer_str.endsWith(",")) buffer_str = buffer_str.substring(0,buffer_str.length()-1);

                   // The normalized text replaces what was typed; it is in the same German form
                   // the formatter reads, so the OK check later parses the rounded value.
                   OUT_MIN_JT.setText(buffer_str);              
             
              } catch (ParseException ex) {
                 // Text that does not parse falls back to 0 for both minima; the maxima fall back
                 // to 100.
                 OUT_MIN_JT.setText("0");
              }               
    }//GEN-LAST:event_OUT_MIN_JTFocusLost

    /**
     * Enter triggers the normalization without leaving the field; for Enter getKeyChar returns
     * '\n', the same char as (char) KeyEvent.VK_ENTER, value 10.
     */
    private void OUT_MIN_JTKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_OUT_MIN_JTKeyPressed
        if(evt.getKeyChar() == ((char)KeyEvent.VK_ENTER)) OUT_MIN_JTFocusLost(null);
    }//GEN-LAST:event_OUT_MIN_JTKeyPressed

    /**
     * Same normalization for the input maximum; on a parse failure the field becomes 100, not its
     * starting 20.
     */
    private void IN_MAX_JTFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_IN_MAX_JTFocusLost

          try {
             // Read with the same German formatter that the OK check uses, so what is shown here
             // is what is compared there.
             double buffer_dbl = formatter.parse(IN_MAX_JT.getText()).doubleValue();
             String buffer_str = df.format(buffer_dbl);

             // Trimmen der Nachkommastellen auf eine an die Genauigkeit
             // angepasste Weise:
             // --> Solange eine Null am Ende des String auftaucht, abschneiden
             // --> Falls das Dezimalkomma am Ende steht, abschneiden
             //     ("40,"   -->   "40"    sonst "40,0000"   wenn bis zur
             //      Null im vorigen Durchgang geschnitten wurde!)

             while(buffer_str.endsWith("0")) buffer_str = buffer_str.substring(0,buffer_str.length()-1);        
             // Same trailing-comma removal as for the output minimum, e.g. "20,0000" becomes "20,"
             // and then "20".
             if(buffer_str.endsWith(",")) buffer_str = buffer_str.substring(0,buffer_str.length()-1);

             IN_MAX_JT.setText(buffer_str);              
        
            } catch (ParseException ex) {
              // The fallback 100 lies above the starting minimum of 0, so this pair still passes
              // the OK check unless the minimum has been set to 100 or more.
              IN_MAX_JT.setText("100");           
        }        
    }//GEN-LAST:event_IN_MAX_JTFocusLost

    /**
     * Enter runs the input-maximum normalization directly, passing null because the handler
     * ignores its event.
     */
    private void IN_MAX_JTKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_IN_MAX_JTKeyPressed
        if(evt.getKeyChar() == ((char)KeyEvent.VK_ENTER)) IN_MAX_JTFocusLost(null);
    }//GEN-LAST:event_IN_MAX_JTKeyPressed

    /**
     * Output-maximum normalization, step for step the same as IN_MAX_JTFocusLost but acting on
     * OUT_MAX_JT.
     */
    private void OUT_MAX_JTFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_OUT_MAX_JTFocusLost
 
                try {
                   double buffer_dbl = formatter.parse(OUT_MAX_JT.getText()).doubleValue();
                   String buffer_str = df.format(buffer_dbl);

                   // Trimmen der Nachkommastellen auf eine an die Genauigkeit
                   // angepasste Weise:
                   // --> Solange eine Null am Ende des String auftaucht, abschneiden
                   // --> Falls das Dezimalkomma am Ende steht, abschneiden
                   //     ("40,"   -->   "40"    sonst "40,0000"   wenn bis zur
                   //      Null im vorigen Durchgang geschnitten wurde!)

                   while(buffer_str.endsWith("0")) buffer_str = buffer_str.substring(0,buffer_str.length()-1);        
                   if(buffer_str.endsWith(",")) buffer_str = buffer_str.substring(0,buffer_str.length()-1);

                   OUT_MAX_JT.setText(buffer_str);              
             
              } catch (ParseException ex) {
                 // Falls back to 100, like the input maximum, so the output pair stays above a
                 // minimum of 0.
                 OUT_MAX_JT.setText("100");
              }              
    }//GEN-LAST:event_OUT_MAX_JTFocusLost

    /**
     * Enter runs the output-maximum normalization, passing null since the event is not read.
     */
    private void OUT_MAX_JTKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_OUT_MAX_JTKeyPressed
        if(evt.getKeyChar() == ((char)KeyEvent.VK_ENTER)) OUT_MAX_JTFocusLost(null);
    }//GEN-LAST:event_OUT_MAX_JTKeyPressed

    private void IN_NAME_JTActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_IN_NAME_JTActionPerformed
    }//GEN-LAST:event_IN_NAME_JTActionPerformed

    private void OUT_NAME_JTActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_OUT_NAME_JTActionPerformed
    }//GEN-LAST:event_OUT_NAME_JTActionPerformed

    /**
     * Input-minimum normalization; the fallback on unparseable text is 0.
     */
    private void IN_MIN_JTFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_IN_MIN_JTFocusLost
 
                try {
                   double buffer_dbl = formatter.parse(IN_MIN_JT.getText()).doubleValue();
                   String buffer_str = df.format(buffer_dbl);

                   // Trimmen der Nachkommastellen auf eine an die Genauigkeit
                   // angepasste Weise:
                   // --> Solange eine Null am Ende des String auftaucht, abschneiden
                   // --> Falls das Dezimalkomma am Ende steht, abschneiden
                   //     ("40,"   -->   "40"    sonst "40,0000"   wenn bis zur
                   //      Null im vorigen Durchgang geschnitten wurde!)

                   while(buffer_str.endsWith("0")) buffer_str = buffer_str.substring(0,buffer_str.length()-1);        
                   if(buffer_str.endsWith(",")) buffer_str = buffer_str.substring(0,buffer_str.length()-1);

                   IN_MIN_JT.setText(buffer_str);              
             
              } catch (ParseException ex) {
                 IN_MIN_JT.setText("0");
              }                  
    }//GEN-LAST:event_IN_MIN_JTFocusLost

    /**
     * Enter runs the input-minimum normalization, passing null since the event is not read.
     */
    private void IN_MIN_JTKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_IN_MIN_JTKeyPressed
        if(evt.getKeyChar() == ((char)KeyEvent.VK_ENTER)) IN_MIN_JTFocusLost(null);
    }//GEN-LAST:event_IN_MIN_JTKeyPressed

    /**
     * Handlers from here to jTextField_12KeyPressed are bound to the B3, B1, outlet and bypass
     * text fields but have empty bodies, so those fields keep the text set in initComponents or by
     * the slider handlers.
     */
    private void jTextField_Min1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField_Min1FocusLost
    }//GEN-LAST:event_jTextField_Min1FocusLost

    private void jTextField_Min1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField_Min1KeyPressed
    }//GEN-LAST:event_jTextField_Min1KeyPressed

    private void jTextField_Max1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField_Max1FocusLost
    }//GEN-LAST:event_jTextField_Max1FocusLost

    private void jTextField_Max1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField_Max1KeyPressed
    }//GEN-LAST:event_jTextField_Max1KeyPressed

    private void jTextField_Min1_1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField_Min1_1FocusLost
    }//GEN-LAST:event_jTextField_Min1_1FocusLost

    private void jTextField_Min1_1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField_Min1_1KeyPressed
    }//GEN-LAST:event_jTextField_Min1_1KeyPressed

    private void jTextField_Max1_1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField_Max1_1FocusLost
    }//GEN-LAST:event_jTextField_Max1_1FocusLost

    private void jTextField_Max1_1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField_Max1_1KeyPressed
    }//GEN-LAST:event_jTextField_Max1_1KeyPressed

    /**
     * Empty action handler for the "Ventil Tank 1" caption.
     */
    private void TankFluid_jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_TankFluid_jTextField1ActionPerformed
    }//GEN-LAST:event_TankFluid_jTextField1ActionPerformed

    private void TankFluid_jTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_TankFluid_jTextFieldActionPerformed
    }//GEN-LAST:event_TankFluid_jTextFieldActionPerformed

    private void jTextField_Unit3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField_Unit3ActionPerformed
    }//GEN-LAST:event_jTextField_Unit3ActionPerformed

    private void jTextField_Min3FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField_Min3FocusLost
    }//GEN-LAST:event_jTextField_Min3FocusLost

    private void jTextField_Min3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField_Min3KeyPressed
    }//GEN-LAST:event_jTextField_Min3KeyPressed

    private void jTextField_Max3FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField_Max3FocusLost
    }//GEN-LAST:event_jTextField_Max3FocusLost

    private void jTextField_Max3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField_Max3KeyPressed
    }//GEN-LAST:event_jTextField_Max3KeyPressed

    private void jTextField_Unit1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField_Unit1ActionPerformed
    }//GEN-LAST:event_jTextField_Unit1ActionPerformed

    private void TankFluid_jTextField2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_TankFluid_jTextField2ActionPerformed
    }//GEN-LAST:event_TankFluid_jTextField2ActionPerformed

    /**
     * jTextField_23 is written only by jSlider_23StateChanged; its own focus and key events change
     * nothing.
     */
    private void jTextField_23FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField_23FocusLost
    }//GEN-LAST:event_jTextField_23FocusLost

    private void jTextField_23KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField_23KeyPressed
    }//GEN-LAST:event_jTextField_23KeyPressed

    private void jTextField_Max1_2FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField_Max1_2FocusLost
    }//GEN-LAST:event_jTextField_Max1_2FocusLost

    private void jTextField_Max1_2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField_Max1_2KeyPressed
    }//GEN-LAST:event_jTextField_Max1_2KeyPressed

    private void TankFluid_jTextField5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_TankFluid_jTextField5ActionPerformed
    }//GEN-LAST:event_TankFluid_jTextField5ActionPerformed

    private void jTextField_Min1_3FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField_Min1_3FocusLost
    }//GEN-LAST:event_jTextField_Min1_3FocusLost

    private void jTextField_Min1_3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField_Min1_3KeyPressed
    }//GEN-LAST:event_jTextField_Min1_3KeyPressed

    private void jTextField_Max1_3FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField_Max1_3FocusLost
    }//GEN-LAST:event_jTextField_Max1_3FocusLost

    private void jTextField_Max1_3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField_Max1_3KeyPressed
    }//GEN-LAST:event_jTextField_Max1_3KeyPressed

    /**
     * Empty action handler for the tank 2-3 percentage display.
     */
    private void jTextField_23ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField_23ActionPerformed
    }//GEN-LAST:event_jTextField_23ActionPerformed

    private void jTextField_Min1_1_1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField_Min1_1_1ActionPerformed
    }//GEN-LAST:event_jTextField_Min1_1_1ActionPerformed

    private void jTextField_Min1_1_1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField_Min1_1_1FocusLost
    }//GEN-LAST:event_jTextField_Min1_1_1FocusLost

    private void jTextField_Min1_1_1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField_Min1_1_1KeyPressed
    }//GEN-LAST:event_jTextField_Min1_1_1KeyPressed

    private void jTextField_12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField_12ActionPerformed
    }//GEN-LAST:event_jTextField_12ActionPerformed

    private void jTextField_12FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField_12FocusLost
    }//GEN-LAST:event_jTextField_12FocusLost

    private void jTextField_12KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField_12KeyPressed
    }//GEN-LAST:event_jTextField_12KeyPressed

    /**
     * Keeps jTextField_12 and bypass_12 equal to the slider; it fires for user drags and for
     * setValue calls from the constructor and set_bypass_12, but only when the value actually
     * changes.
     */
    private void jSlider_12StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSlider_12StateChanged
        // Example: with the slider at 25 the field shows "25 %".
        jTextField_12.setText(jSlider_12.getValue() + " %");
        // getValue is already kept inside 0 to 100 by the slider's model, so bypass_12 stays
        // within that range whenever it is set here.
        bypass_12 = jSlider_12.getValue();
    }//GEN-LAST:event_jSlider_12StateChanged

    /**
     * Mirror of jSlider_12StateChanged for the tank 2-3 bypass: updates jTextField_23 and
     * bypass_23 from the slider.
     */
    private void jSlider_23StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSlider_23StateChanged
        jTextField_23.setText(jSlider_23.getValue() + " %");
        bypass_23 = jSlider_23.getValue();
    }//GEN-LAST:event_jSlider_23StateChanged

    /**
     * Runs on user clicks and on doClick from the constructor and set_ventil_tank; the number
     * stored is the outlet that get_ventil_tank reports and hash() weighs by 1000.
     */
    private void Tank1_jRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Tank1_jRadioButtonActionPerformed
        ventil_tank = 1;
    }//GEN-LAST:event_Tank1_jRadioButtonActionPerformed

    /**
     * Outlet 2, chosen by the G2 button in row 1 of the outlet panel.
     */
    private void Tank2_jRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Tank2_jRadioButtonActionPerformed
        ventil_tank = 2;
        
    }//GEN-LAST:event_Tank2_jRadioButtonActionPerformed

    /**
     * Outlet 3, chosen by the G3 button in row 2 of the outlet panel.
     */
    private void Tank3_jRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Tank3_jRadioButtonActionPerformed
        ventil_tank = 3;
        
    }//GEN-LAST:event_Tank3_jRadioButtonActionPerformed


    
        
        
    // Variablendeklaration - nicht modifizieren//GEN-BEGIN:variables
    private javax.swing.JTextField IN_MAX_JT;
    /**
     * IN_MIN_JT and IN_MAX_JT hold the input range that jButton_OKActionPerformed compares;
     * OUT_MIN_JT and OUT_MAX_JT hold the output range.
     */
    private javax.swing.JTextField IN_MIN_JT;
    private javax.swing.JTextField IN_NAME_JT;
    private javax.swing.JLabel IN_UNIT_JL;
    private javax.swing.JTextField IN_UNIT_JT;
    private javax.swing.JLabel MAX_JL;
    private javax.swing.JLabel MIN_JL;
    private javax.swing.JLabel NAME_JL;
    private javax.swing.JTextField OUT_MAX_JT;
    private javax.swing.JTextField OUT_MIN_JT;
    private javax.swing.JTextField OUT_NAME_JT;
    private javax.swing.JTextField OUT_UNIT_JT;
    /**
     * Group that keeps exactly one of the three Tank radio buttons selected once one has been
     * clicked.
     */
    private javax.swing.ButtonGroup Tank_Auswahl_buttonGroup;
    private javax.swing.JRadioButton Tank1_jRadioButton;
    private javax.swing.JRadioButton Tank2_jRadioButton;
    private javax.swing.JRadioButton Tank3_jRadioButton;
    private javax.swing.JTextField TankFluid_jTextField;
    private javax.swing.JTextField TankFluid_jTextField1;
    private javax.swing.JTextField TankFluid_jTextField2;
    private javax.swing.JTextField TankFluid_jTextField3;
    private javax.swing.JTextField TankFluid_jTextField5;
    private javax.swing.JButton jButton_OK;
    private javax.swing.JButton jButton_abbruch;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel_IO;
    private javax.swing.JPanel jPanel_Parameter;
    /**
     * The two sliders are the source of bypass_12 and bypass_23; their ranges and start values are
     * set in the constructor.
     */
    private javax.swing.JSlider jSlider_12;
    private javax.swing.JSlider jSlider_23;
    private javax.swing.JTextField jTextField_12;
    private javax.swing.JTextField jTextField_23;
    /**
     * The only editable text field in the dialog; it holds the device name itself, with no copy
     * elsewhere.
     */
    private javax.swing.JTextField jTextField_Device;
    private javax.swing.JTextField jTextField_Max1;
    private javax.swing.JTextField jTextField_Max1_1;
    private javax.swing.JTextField jTextField_Max1_2;
    private javax.swing.JTextField jTextField_Max1_3;
    private javax.swing.JTextField jTextField_Max3;
    private javax.swing.JTextField jTextField_Min1;
    private javax.swing.JTextField jTextField_Min1_1;
    private javax.swing.JTextField jTextField_Min1_1_1;
    private javax.swing.JTextField jTextField_Min1_3;
    private javax.swing.JTextField jTextField_Min3;
    private javax.swing.JTextField jTextField_Unit1;
    private javax.swing.JTextField jTextField_Unit1_1;
    private javax.swing.JTextField jTextField_Unit1_2;
    private javax.swing.JTextField jTextField_Unit1_3;
    private javax.swing.JTextField jTextField_Unit3;
    private javax.swing.JLabel label_ausgang;
    private javax.swing.JLabel label_ausgang1;
    private javax.swing.JLabel label_ausgang3;
    private javax.swing.JLabel label_ausgang5;
    private javax.swing.JLabel label_ausgang6;
    private javax.swing.JLabel label_device;
    private javax.swing.JLabel label_eingang;
    // End of variables declaration//GEN-END:variables

}
