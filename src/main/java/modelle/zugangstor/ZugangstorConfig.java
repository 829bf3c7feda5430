/*
 * Shows a modal parameter dialog for a gate model: one editable device name, plus a fixed table of
 * the model's input signals (P1, Q1, Q2) and output signals (B1, B2, B3, F1), each with minimum,
 * maximum and unit. The owner fills the device field through set_device and then calls
 * setVisible(true). That call resets closed_by_okay and blocks, because initComponents makes the
 * dialog modal. Afterwards the owner reads get_dialog_closed_by_okay and get_device. OK hides the
 * dialog with the flag set only when the Q1 range and the B2 range each have a maximum strictly
 * above their minimum; Abbruch and the window close button leave the flag false. Focus and Enter
 * handlers on those four range fields parse German-style numbers and rewrite them with trailing
 * zeros removed.
 */
package modelle.zugangstor;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Extends JDialog so that the owner frame passed in is blocked while the dialog is shown. All
 * components are built once in the constructor and kept for the lifetime of the instance, so text
 * entered stays in the fields when the same dialog is hidden and shown again.
 */
public class ZugangstorConfig extends javax.swing.JDialog {

	/**
	 * Formats with grouping, at least one integer digit and exactly four fraction digits, using
	 * the decimal and grouping symbols of the JVM's default locale. The focus handlers rely on the
	 * fixed four fraction digits: they strip zeros back to the shortest form. In a German default
	 * locale, 1234.5 formats as "1.234,5000".
	 */
	DecimalFormat df = new DecimalFormat(",##0.0000");
	/**
	 * Parses text with German conventions: comma as decimal separator, dot as grouping. So "2,5"
	 * yields 2.5, "1.234,5" yields 1234.5 and "2.5" yields 25, because the dot counts as grouping.
	 * NumberFormat.parse(String) reads from the start and stops at the first character it cannot
	 * use, so "5 V" yields 5. Text that does not start with a number, including an empty field,
	 * throws ParseException.
	 */
	NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);
	
	/**
	 * Only button_okayActionPerformed sets this to true. setVisible(true) and the Abbruch handler
	 * set it to false. So once a modal show has returned, it is true only if the dialog was left
	 * through a successful OK.
	 */
	private boolean closed_by_okay = false;                 // Wert wird gemeldet wenn Eingaben in Hauptfenster übernommen werden sollen
	
    /**
     * Creates new form ZugangstorConfig
     */
    public ZugangstorConfig(java.awt.Frame parent, boolean modal) {
        // The modal argument is passed on here, but initComponents later calls setModal(true), so
        // every instance ends up modal whatever the caller passes.
        super(parent, modal);
        // Must run before any accessor is used: set_device, get_device and hash all dereference
        // textfield_device, which is created only inside initComponents.
        initComponents();
    }
    
    /**
     * Returns the same value as the device text's own hashCode, because XOR with the starting 0
     * leaves it unchanged; for device text "A" the result is 65. No other field of the dialog
     * contributes, so two instances with equal device text give equal results however their other
     * fields differ.
     */
    public int hash(){
        int hash = 0;
        hash ^= textfield_device.getText().hashCode();
        
        return hash;
    }
    
    // Gibt zurück ob die Eingaben in das Hauptfenster übergeben werden sollen
    public  boolean get_dialog_closed_by_okay(){
        // Meaningful only after setVisible(true) has returned; while the dialog is still showing,
        // it holds the false written when it was shown.
        return closed_by_okay;
    }

    /**
     * Overridden so that every show starts with the flag cleared. Because the dialog is modal, the
     * call to super.setVisible(true) does not return until a button handler or the window close
     * hides the dialog; only then may the caller read the flag.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        // A call with false, as both button handlers make, passes straight through: the flag keeps
        // whatever the handler just set, and the components keep their text.
        super.setVisible(visible);
    }
    

	// set-Funktion für das Gerätefeld
    public void set_device(String data){
        // Replaces the whole device text without validating or trimming it; whatever the user then
        // edits is read back unchanged through get_device.
        textfield_device.setText(data);
    }
    
    // get-Funktion für das Gerätefeld
    public String get_device(){
        // Returns the field's current text, including edits made before Abbruch or the window
        // close, so the text alone does not tell whether the user confirmed; check
        // get_dialog_closed_by_okay for that.
        return textfield_device.getText();
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created first and configured afterwards, so the configuration blocks
        // below can refer to any of them regardless of the order in which they appear.
        Tank_Auswahl_buttonGroup = new javax.swing.ButtonGroup();
        button_quit = new javax.swing.JButton();
        button_okay = new javax.swing.JButton();
        jPanel_IO = new javax.swing.JPanel();
        label_eingang = new javax.swing.JLabel();
        label_ausgang = new javax.swing.JLabel();
        textfield_in_signal = new javax.swing.JTextField();
        textfield_out_signal = new javax.swing.JTextField();
        label_signal = new javax.swing.JLabel();
        label_min = new javax.swing.JLabel();
        textfield_in_min = new javax.swing.JTextField();
        textfield_out_min = new javax.swing.JTextField();
        label_max = new javax.swing.JLabel();
        textfield_in_max = new javax.swing.JTextField();
        textfield_out_max = new javax.swing.JTextField();
        label_unit = new javax.swing.JLabel();
        textfield_in_unit = new javax.swing.JTextField();
        textfield_out_unit = new javax.swing.JTextField();
        label_ausgang1 = new javax.swing.JLabel();
        textfield_out_signal1 = new javax.swing.JTextField();
        textfield_out_min1 = new javax.swing.JTextField();
        textfield_out_max1 = new javax.swing.JTextField();
        textfield_out_unit1 = new javax.swing.JTextField();
        label_ausgang3 = new javax.swing.JLabel();
        textfield_out_signal3 = new javax.swing.JTextField();
        textfield_out_min3 = new javax.swing.JTextField();
        textfield_out_max3 = new javax.swing.JTextField();
        textfield_out_unit3 = new javax.swing.JTextField();
        label_ausgang2 = new javax.swing.JLabel();
        textfield_out_signal6 = new javax.swing.JTextField();
        textfield_out_min4 = new javax.swing.JTextField();
        textfield_out_max6 = new javax.swing.JTextField();
        textfield_out_unit6 = new javax.swing.JTextField();
        label_signal1 = new javax.swing.JLabel();
        label_min1 = new javax.swing.JLabel();
        label_max1 = new javax.swing.JLabel();
        label_unit1 = new javax.swing.JLabel();
        label_eingang1 = new javax.swing.JLabel();
        textfield_in_signal1 = new javax.swing.JTextField();
        textfield_in_min1 = new javax.swing.JTextField();
        textfield_in_max1 = new javax.swing.JTextField();
        textfield_in_unit1 = new javax.swing.JTextField();
        label_eingang2 = new javax.swing.JLabel();
        textfield_in_signal2 = new javax.swing.JTextField();
        textfield_in_min2 = new javax.swing.JTextField();
        textfield_in_max2 = new javax.swing.JTextField();
        textfield_in_unit2 = new javax.swing.JTextField();
        label_min2 = new javax.swing.JLabel();
        label_max2 = new javax.swing.JLabel();
        label_unit2 = new javax.swing.JLabel();
        label_signal2 = new javax.swing.JLabel();
        label_signal3 = new javax.swing.JLabel();
        jPanel_Parameter = new javax.swing.JPanel();
        label_device = new javax.swing.JLabel();
        textfield_device = new javax.swing.JTextField();

        // Closing through the title bar disposes the dialog without running either button handler,
        // so closed_by_okay keeps the false it was given when the dialog was shown.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Modell Zugangstor - Parameter");
        setFocusable(false);
        // Forces modality whatever the constructor received. With setResizable(false), the size
        // that pack() computes at the end of this method stays the size the user sees.
        setModal(true);
        setResizable(false);

        button_quit.setText("Abbruch");
        // Abbruch hides the dialog and clears the flag through button_quitActionPerformed; it
        // never parses any field.
        button_quit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_quitActionPerformed(evt);
            }
        });

        button_okay.setText("OK");
        // OK runs the range checks in button_okayActionPerformed and hides the dialog only if both
        // pass.
        button_okay.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_okayActionPerformed(evt);
            }
        });

        // jPanel_IO is a grid. Column 1 holds the terminal labels, column 2 the signal names, and
        // columns 3 to 5 minimum, maximum and unit. Rows 0 to 4 belong to the model's inputs and
        // rows 5 to 10 to its outputs, each section starting with a heading row and a
        // column-heading row.
        jPanel_IO.setLayout(new java.awt.GridBagLayout());

        // Font style 1 is Font.BOLD. Every label in both panels is given this same bold 12-point
        // font.
        label_eingang.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_eingang.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_eingang.setText("Q1");
        // Setting minimum, preferred and maximum to the same 80 by 15 pixels keeps the label's
        // size fixed. GridBagLayout falls back to minimum sizes when the panel is short of room,
        // and these are equal here.
        label_eingang.setMaximumSize(new java.awt.Dimension(80, 15));
        label_eingang.setMinimumSize(new java.awt.Dimension(80, 15));
        label_eingang.setPreferredSize(new java.awt.Dimension(80, 15));
        // A fresh GridBagConstraints instance is created before each add, so settings such as
        // gridwidth, fill or insets from one component never carry over to the next.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // The left inset of 15 indents the terminal labels relative to the two section headings,
        // which use a left inset of 5.
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_eingang, gridBagConstraints);

        label_ausgang.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_ausgang.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_ausgang.setText("B2");
        label_ausgang.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang, gridBagConstraints);

        // Every signal, range and unit field in jPanel_IO is created non-editable and
        // non-focusable, so only code can change the default texts written here. With the defaults
        // 0 and 5, the checks in button_okayActionPerformed pass.
        textfield_in_signal.setEditable(false);
        textfield_in_signal.setText("Fahre Tor zu");
        textfield_in_signal.setFocusable(false);
        // Name fields are fixed at 120 by 22 pixels and range and unit fields at 80 by 22, so the
        // grid columns have constant widths.
        textfield_in_signal.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal.setPreferredSize(new java.awt.Dimension(120, 22));
        // A JTextField fires an action event when Enter is pressed in it; this one forwards to
        // textfield_in_signalActionPerformed, whose body is empty.
        textfield_in_signal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_in_signalActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        // Column 2 of row 3 puts the Q1 signal name beside the Q1 label placed in column 1 of the
        // same row.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_signal, gridBagConstraints);

        textfield_out_signal.setEditable(false);
        // Output names read as the model's outputs; "(NC)" is part of the displayed text only and
        // is not evaluated anywhere in this class.
        textfield_out_signal.setText("Tor ist zu (NC)");
        textfield_out_signal.setFocusable(false);
        textfield_out_signal.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_out_signal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_signalActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal, gridBagConstraints);

        label_signal.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_signal.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_signal.setText("Ausgänge des Modells");
        label_signal.setMaximumSize(new java.awt.Dimension(80, 15));
        label_signal.setMinimumSize(new java.awt.Dimension(80, 15));
        label_signal.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        // REMAINDER lets the outputs heading span from column 1 to the end of row 5. HORIZONTAL
        // fill stretches it over those cells despite its 80-pixel preferred width. The top inset
        // of 13 separates the output section from the input rows above it.
        gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(13, 5, 5, 5);
        jPanel_IO.add(label_signal, gridBagConstraints);

        label_min.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_min.setText("Minimum");
        label_min.setMaximumSize(new java.awt.Dimension(80, 15));
        label_min.setMinimumSize(new java.awt.Dimension(80, 15));
        label_min.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        // Column headings for the input section sit in row 1, directly above the first input row
        // in row 2.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO.add(label_min, gridBagConstraints);

        textfield_in_min.setEditable(false);
        // 0 and 5 form the default range of the Q1 row; textfield_in_min and textfield_in_max are
        // the input pair that button_okayActionPerformed compares.
        textfield_in_min.setText("0");
        textfield_in_min.setFocusable(false);
        textfield_in_min.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_min.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_min.setPreferredSize(new java.awt.Dimension(80, 22));
        // Losing focus runs textfield_in_minFocusLost, which rewrites the text in normalized form
        // or resets it to 0.
        textfield_in_min.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_in_minFocusLost(evt);
            }
        });
        // Enter in this field runs the same normalization, through textfield_in_minKeyPressed.
        textfield_in_min.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_in_minKeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_min, gridBagConstraints);

        textfield_out_min.setEditable(false);
        // textfield_out_min and textfield_out_max belong to the B2 row in row 8; they are the only
        // output range that button_okayActionPerformed checks.
        textfield_out_min.setText("0");
        textfield_out_min.setFocusable(false);
        textfield_out_min.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_min.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_min.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_min.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_minFocusLost(evt);
            }
        });
        textfield_out_min.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_minKeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min, gridBagConstraints);

        label_max.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_max.setText("Maximum");
        label_max.setMaximumSize(new java.awt.Dimension(80, 15));
        label_max.setMinimumSize(new java.awt.Dimension(80, 15));
        label_max.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO.add(label_max, gridBagConstraints);

        textfield_in_max.setEditable(false);
        textfield_in_max.setText("5");
        textfield_in_max.setFocusable(false);
        textfield_in_max.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_max.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_max.setPreferredSize(new java.awt.Dimension(80, 22));
        // The maximum fields get the same pair of focus and key listeners as the minimum fields;
        // their handlers differ only in falling back to 100 instead of 0.
        textfield_in_max.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_in_maxFocusLost(evt);
            }
        });
        textfield_in_max.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_in_maxKeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_max, gridBagConstraints);

        textfield_out_max.setEditable(false);
        textfield_out_max.setText("5");
        textfield_out_max.setFocusable(false);
        textfield_out_max.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_max.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_max.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_max.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_maxFocusLost(evt);
            }
        });
        textfield_out_max.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_maxKeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max, gridBagConstraints);

        label_unit.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_unit.setText("Einheit");
        label_unit.setMaximumSize(new java.awt.Dimension(80, 15));
        label_unit.setMinimumSize(new java.awt.Dimension(80, 15));
        label_unit.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO.add(label_unit, gridBagConstraints);

        textfield_in_unit.setEditable(false);
        // Units are plain display text; no handler in this class parses or compares them.
        textfield_in_unit.setText("V");
        textfield_in_unit.setFocusable(false);
        textfield_in_unit.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_unit.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_unit.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_unit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_in_unitActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_unit, gridBagConstraints);

        textfield_out_unit.setEditable(false);
        textfield_out_unit.setText("V");
        textfield_out_unit.setFocusable(false);
        textfield_out_unit.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_unit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_unitActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_unit, gridBagConstraints);

        label_ausgang1.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_ausgang1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_ausgang1.setText("F1");
        label_ausgang1.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang1.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang1.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        // F1 occupies row 10, the last output row; its range fields register handlers with empty
        // bodies, so their text is never normalized.
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang1, gridBagConstraints);

        textfield_out_signal1.setEditable(false);
        textfield_out_signal1.setText("Motorschutz (NC)");
        textfield_out_signal1.setFocusable(false);
        textfield_out_signal1.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal1.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal1.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_out_signal1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_signal1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal1, gridBagConstraints);

        textfield_out_min1.setEditable(false);
        textfield_out_min1.setText("0");
        textfield_out_min1.setFocusable(false);
        textfield_out_min1.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_min1.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_min1.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_min1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_min1FocusLost(evt);
            }
        });
        textfield_out_min1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_min1KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min1, gridBagConstraints);

        textfield_out_max1.setEditable(false);
        textfield_out_max1.setText("5");
        textfield_out_max1.setFocusable(false);
        textfield_out_max1.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_max1.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_max1.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_max1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_max1FocusLost(evt);
            }
        });
        textfield_out_max1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_max1KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max1, gridBagConstraints);

        textfield_out_unit1.setEditable(false);
        textfield_out_unit1.setText("V");
        textfield_out_unit1.setFocusable(false);
        textfield_out_unit1.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit1.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit1.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_unit1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_unit1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_unit1, gridBagConstraints);

        label_ausgang3.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_ausgang3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // B1 occupies row 7, the first output row below the column headings in row 6; its name
        // field registers no action listener.
        label_ausgang3.setText("B1");
        label_ausgang3.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang3.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang3.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang3, gridBagConstraints);

        textfield_out_signal3.setEditable(false);
        textfield_out_signal3.setText("Rammschutz (NC)");
        textfield_out_signal3.setFocusable(false);
        textfield_out_signal3.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal3.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal3.setPreferredSize(new java.awt.Dimension(120, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal3, gridBagConstraints);

        textfield_out_min3.setEditable(false);
        textfield_out_min3.setText("0");
        textfield_out_min3.setFocusable(false);
        textfield_out_min3.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_min3.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_min3.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_min3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_min3FocusLost(evt);
            }
        });
        textfield_out_min3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_min3KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min3, gridBagConstraints);

        textfield_out_max3.setEditable(false);
        textfield_out_max3.setText("5");
        textfield_out_max3.setFocusable(false);
        textfield_out_max3.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_max3.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_max3.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_max3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_max3FocusLost(evt);
            }
        });
        textfield_out_max3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_max3KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max3, gridBagConstraints);

        textfield_out_unit3.setEditable(false);
        textfield_out_unit3.setText("V");
        textfield_out_unit3.setFocusable(false);
        textfield_out_unit3.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit3.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit3.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_unit3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_unit3ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_unit3, gridBagConstraints);

        label_ausgang2.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_ausgang2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // B3 occupies row 9, between the B2 row and the F1 row. Its fields carry the suffixes 6
        // and 4 rather than a common number.
        label_ausgang2.setText("B3");
        label_ausgang2.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang2.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang2.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang2, gridBagConstraints);

        textfield_out_signal6.setEditable(false);
        textfield_out_signal6.setText("Tor ist auf (NC)");
        textfield_out_signal6.setFocusable(false);
        textfield_out_signal6.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal6.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal6.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_out_signal6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_signal6ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal6, gridBagConstraints);

        textfield_out_min4.setEditable(false);
        textfield_out_min4.setText("0");
        textfield_out_min4.setFocusable(false);
        textfield_out_min4.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_min4.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_min4.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_min4.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_min4FocusLost(evt);
            }
        });
        textfield_out_min4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_min4KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min4, gridBagConstraints);

        textfield_out_max6.setEditable(false);
        textfield_out_max6.setText("5");
        textfield_out_max6.setFocusable(false);
        textfield_out_max6.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_max6.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_max6.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_max6.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_max6FocusLost(evt);
            }
        });
        textfield_out_max6.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_max6KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max6, gridBagConstraints);

        textfield_out_unit6.setEditable(false);
        textfield_out_unit6.setText("V");
        textfield_out_unit6.setFocusable(false);
        textfield_out_unit6.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit6.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit6.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_unit6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_unit6ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_unit6, gridBagConstraints);

        label_signal1.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_signal1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_signal1.setText("Eingänge des Modells");
        label_signal1.setMaximumSize(new java.awt.Dimension(80, 15));
        label_signal1.setMinimumSize(new java.awt.Dimension(80, 15));
        label_signal1.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // A gridwidth of 4 spans columns 1 to 4, so the inputs heading ends one column before the
        // unit column, whereas the outputs heading uses REMAINDER.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // A top inset of 0 keeps the inputs heading flush with the top of jPanel_IO; the outputs
        // heading uses 13 to set its section apart.
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        jPanel_IO.add(label_signal1, gridBagConstraints);

        label_min1.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_min1.setText("Minimum");
        label_min1.setMaximumSize(new java.awt.Dimension(80, 15));
        label_min1.setMinimumSize(new java.awt.Dimension(80, 15));
        label_min1.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO.add(label_min1, gridBagConstraints);

        label_max1.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_max1.setText("Maximum");
        label_max1.setMaximumSize(new java.awt.Dimension(80, 15));
        label_max1.setMinimumSize(new java.awt.Dimension(80, 15));
        label_max1.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO.add(label_max1, gridBagConstraints);

        label_unit1.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_unit1.setText("Einheit");
        label_unit1.setMaximumSize(new java.awt.Dimension(80, 15));
        label_unit1.setMinimumSize(new java.awt.Dimension(80, 15));
        label_unit1.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO.add(label_unit1, gridBagConstraints);

        label_eingang1.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_eingang1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // Q2 sits in row 4, below Q1. Its range fields register handlers with empty bodies, so
        // only Q1's range is normalized and checked.
        label_eingang1.setText("Q2");
        label_eingang1.setMaximumSize(new java.awt.Dimension(80, 15));
        label_eingang1.setMinimumSize(new java.awt.Dimension(80, 15));
        label_eingang1.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_eingang1, gridBagConstraints);

        textfield_in_signal1.setEditable(false);
        textfield_in_signal1.setText("Fahre Tor auf");
        textfield_in_signal1.setFocusable(false);
        textfield_in_signal1.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal1.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal1.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_in_signal1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_in_signal1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_signal1, gridBagConstraints);

        textfield_in_min1.setEditable(false);
        textfield_in_min1.setText("0");
        textfield_in_min1.setFocusable(false);
        textfield_in_min1.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_min1.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_min1.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_min1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_in_min1FocusLost(evt);
            }
        });
        textfield_in_min1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_in_min1KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_min1, gridBagConstraints);

        textfield_in_max1.setEditable(false);
        textfield_in_max1.setText("5");
        textfield_in_max1.setFocusable(false);
        textfield_in_max1.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_max1.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_max1.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_max1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_in_max1FocusLost(evt);
            }
        });
        textfield_in_max1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_in_max1KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_max1, gridBagConstraints);

        textfield_in_unit1.setEditable(false);
        textfield_in_unit1.setText("V");
        textfield_in_unit1.setFocusable(false);
        textfield_in_unit1.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_unit1.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_unit1.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_unit1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_in_unit1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_unit1, gridBagConstraints);

        label_eingang2.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_eingang2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // P1 is configured after Q1 and Q2 but appears above them in row 2, because GridBagLayout
        // orders cells by gridx and gridy, not by the order of the add calls.
        label_eingang2.setText("P1");
        label_eingang2.setMaximumSize(new java.awt.Dimension(80, 15));
        label_eingang2.setMinimumSize(new java.awt.Dimension(80, 15));
        label_eingang2.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_eingang2, gridBagConstraints);

        textfield_in_signal2.setEditable(false);
        textfield_in_signal2.setText("Signal-Leuchte");
        textfield_in_signal2.setFocusable(false);
        textfield_in_signal2.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal2.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal2.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_in_signal2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_in_signal2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_signal2, gridBagConstraints);

        textfield_in_min2.setEditable(false);
        textfield_in_min2.setText("0");
        textfield_in_min2.setFocusable(false);
        textfield_in_min2.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_min2.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_min2.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_min2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_in_min2FocusLost(evt);
            }
        });
        textfield_in_min2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_in_min2KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_min2, gridBagConstraints);

        textfield_in_max2.setEditable(false);
        textfield_in_max2.setText("5");
        textfield_in_max2.setFocusable(false);
        textfield_in_max2.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_max2.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_max2.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_max2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_in_max2FocusLost(evt);
            }
        });
        textfield_in_max2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_in_max2KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_max2, gridBagConstraints);

        textfield_in_unit2.setEditable(false);
        textfield_in_unit2.setText("V");
        textfield_in_unit2.setFocusable(false);
        textfield_in_unit2.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_unit2.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_unit2.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_unit2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_in_unit2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_unit2, gridBagConstraints);

        label_min2.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_min2.setText("Minimum");
        label_min2.setMaximumSize(new java.awt.Dimension(80, 15));
        label_min2.setMinimumSize(new java.awt.Dimension(80, 15));
        label_min2.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO.add(label_min2, gridBagConstraints);

        label_max2.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_max2.setText("Maximum");
        label_max2.setMaximumSize(new java.awt.Dimension(80, 15));
        label_max2.setMinimumSize(new java.awt.Dimension(80, 15));
        label_max2.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO.add(label_max2, gridBagConstraints);

        label_unit2.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_unit2.setText("Einheit");
        label_unit2.setMaximumSize(new java.awt.Dimension(80, 15));
        label_unit2.setMinimumSize(new java.awt.Dimension(80, 15));
        label_unit2.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO.add(label_unit2, gridBagConstraints);

        label_signal2.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_signal2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // "Name" headings stand over column 2 in row 6 for the outputs and, through label_signal3,
        // in row 1 for the inputs.
        label_signal2.setText("Name");
        label_signal2.setMaximumSize(new java.awt.Dimension(80, 15));
        label_signal2.setMinimumSize(new java.awt.Dimension(80, 15));
        label_signal2.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO.add(label_signal2, gridBagConstraints);

        label_signal3.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_signal3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_signal3.setText("Name");
        label_signal3.setMaximumSize(new java.awt.Dimension(80, 15));
        label_signal3.setMinimumSize(new java.awt.Dimension(80, 15));
        label_signal3.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO.add(label_signal3, gridBagConstraints);

        // jPanel_Parameter has its own GridBagLayout, holding only the device label and the device
        // field in one row.
        jPanel_Parameter.setLayout(new java.awt.GridBagLayout());

        label_device.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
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

        // The device field is the only one left editable and focusable. Its size is fixed at 120
        // by 22, and it spans grid columns 1 and 2 of jPanel_Parameter.
        textfield_device.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_device.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_device.setPreferredSize(new java.awt.Dimension(120, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // The zero bottom inset places the device field's lower edge at the panel edge, while its
        // left neighbour, the label, keeps 5 pixels below it.
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 5);
        jPanel_Parameter.add(textfield_device, gridBagConstraints);

        // GroupLayout on the content pane stacks jPanel_Parameter, jPanel_IO and the button row,
        // all aligned to the leading edge. Horizontally, the trailing container gap is at least 32
        // pixels and may grow to Short.MAX_VALUE. OK and Abbruch are separated by a fixed 18-pixel
        // gap.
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
                        .addComponent(button_okay)
                        .addGap(18, 18, 18)
                        .addComponent(button_quit)))
                .addContainerGap(32, Short.MAX_VALUE))
        );
        // Vertically, jPanel_IO is fixed at 311 pixels, because minimum and maximum are both
        // PREFERRED_SIZE with 311 as the preferred size. The two buttons share a baseline 18
        // pixels below the panel.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel_Parameter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel_IO, javax.swing.GroupLayout.PREFERRED_SIZE, 311, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(button_okay)
                    .addComponent(button_quit))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack() sizes the dialog to the preferred sizes of the layouts. It must come after every
        // component has been added for the size to include them. Since resizing is disabled, this
        // size is final.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Checks the Q1 input range, then the B2 output range; each is rejected unless its maximum is
     * strictly greater than its minimum. For example, minimum "5" and maximum "5" fail because 5
     * <= 5 is true. On the first failure a message box appears over the owner frame and the dialog
     * stays open with closed_by_okay unchanged. Only when both checks pass is the flag set and the
     * dialog hidden.
     */
    private void button_okayActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_button_okayActionPerformed

		// A ParseException from any of the four parses skips the rest. The user sees no message,
		// the exception is logged, and the dialog stays open with the flag unchanged.
		try {
			// Wenn Minimalwert größer oder gleich Maximalwert -> Hinweis und zurück zum Aufrufer
			if (formatter.parse(textfield_in_max.getText()).doubleValue() <= formatter.parse(textfield_in_min.getText()).doubleValue()) {
				// Both sides are parsed with the German formatter, so "1.000" compares as 1000 and
				// "2,5" as 2.5. The input pair is checked first, so when both pairs are invalid
				// only the input message appears.
				Object[] options = { "OK" };
				// The options array overrides YES_NO_OPTION and gives the box a single OK button.
				// The box is modal and returns once it is dismissed; the handler then ends with
				// the dialog still visible, so the user can cancel or try again.
				JOptionPane.showOptionDialog(this.getParent(), "Der Maximalwert des Eingangs ist kleiner oder gleich dem Minimalwert des Eingangs.", "Übergabe der Parameter", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options,
						options[0]);
			} else if (formatter.parse(textfield_out_max.getText()).doubleValue() <= formatter.parse(textfield_out_min.getText()).doubleValue()) {
				// Reached only after the input pair has passed; it applies the same strict
				// comparison and message style to the B2 output range.
				Object[] options = { "OK" };
				JOptionPane.showOptionDialog(this.getParent(), "Der Maximalwert des Ausgangs ist kleiner oder gleich dem Minimalwert des Ausgangs.", "Übergabe der Parameter", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options,
						options[0]);
			} else {
				// The flag is set before hiding, so it is already true when the caller's blocked
				// setVisible(true) returns. The setVisible override leaves it alone for a false
				// argument.
				closed_by_okay = true;
				setVisible(false);
			}
		} catch (ParseException ex) {
			// The logger is looked up by the class's fully qualified name; the record has a null
			// message and carries only the exception with its stack trace.
			Logger.getLogger(ZugangstorConfig.class.getName()).log(Level.SEVERE, null, ex);
		}
		
    }//GEN-LAST:event_button_okayActionPerformed

	private void button_quitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_button_quitActionPerformed
		// Sets the flag to false before hiding, even though setVisible(true) already cleared it
		// when the dialog was shown. The device text typed so far stays in the field and is still
		// returned by get_device.
		closed_by_okay = false;
		setVisible(false);
	}//GEN-LAST:event_button_quitActionPerformed

	/**
	 * Normalizes the Q1 minimum: parses it with the German formatter, formats it through df with
	 * four decimals, then strips trailing zeros and a trailing comma. In a locale that writes
	 * decimals with a comma, "2,50" becomes "2,5000" and then "2,5". Likewise "3" becomes
	 * "3,0000", then "3," and finally "3".
	 */
	private void textfield_in_minFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_textfield_in_minFocusLost
		try {
			// Parsing stops at the first character it cannot use, so "7x" gives 7 and the field is
			// rewritten as "7"; "2.5" gives 25, since the dot is read as grouping.
			double buffer_dbl = formatter.parse(textfield_in_min.getText()).doubleValue();
			String buffer_str = df.format(buffer_dbl);
			// The loop stops at the first character that is not zero. Because df always writes a
			// decimal separator before the four fraction digits, the loop never reaches the
			// integer part: 10 becomes "10,0000", then "10,", and never "1".
			while (buffer_str.endsWith("0")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			// Removes the separator left behind when all four fraction digits were zeros, turning
			// "3," into "3"; a value such as "2,5" ends in a digit and is left as it is.
			if (buffer_str.endsWith(",")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			textfield_in_min.setText(buffer_str);
		} catch (ParseException ex) {
			// Unparsable text, including an empty field, is reset to 0, the same value the field
			// starts with.
			textfield_in_min.setText("0");
		}
		
		
	}//GEN-LAST:event_textfield_in_minFocusLost

	private void textfield_in_minKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textfield_in_minKeyPressed
		// Enter's key char '\n' has the numeric value 10, the same as KeyEvent.VK_ENTER, so this
		// comparison detects Enter. The focus handler is called with null, which it accepts
		// because it never reads its event argument.
		if (evt.getKeyChar() == java.awt.event.KeyEvent.VK_ENTER) {
			textfield_in_minFocusLost(null);
		}
	}//GEN-LAST:event_textfield_in_minKeyPressed

	/**
	 * Applies the same normalization as textfield_in_minFocusLost to the B2 output minimum.
	 * Unparsable text resets the field to 0.
	 */
	private void textfield_out_minFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_textfield_out_minFocusLost
		try {
			double buffer_dbl = formatter.parse(textfield_out_min.getText()).doubleValue();
			String buffer_str = df.format(buffer_dbl);
			while (buffer_str.endsWith("0")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			if (buffer_str.endsWith(",")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			textfield_out_min.setText(buffer_str);
		} catch (ParseException ex) {
			textfield_out_min.setText("0");
		}
		
		
	}//GEN-LAST:event_textfield_out_minFocusLost

	private void textfield_out_minKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textfield_out_minKeyPressed
		// Enter gives the B2 minimum the same normalization as losing focus, without moving focus
		// away from the field.
		if (evt.getKeyChar() == java.awt.event.KeyEvent.VK_ENTER) {
			textfield_out_minFocusLost(null);
		}
	}//GEN-LAST:event_textfield_out_minKeyPressed

	/**
	 * Applies the same normalization to the Q1 maximum, except that unparsable text is replaced by
	 * 100 rather than by the starting value 5.
	 */
	private void textfield_in_maxFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_textfield_in_maxFocusLost
		try {
			double buffer_dbl = formatter.parse(textfield_in_max.getText()).doubleValue();
			String buffer_str = df.format(buffer_dbl);
			while (buffer_str.endsWith("0")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			if (buffer_str.endsWith(",")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			textfield_in_max.setText(buffer_str);
		} catch (ParseException ex) {
			// After this fallback, the OK check compares 100 with the Q1 minimum, so a reset
			// maximum passes whenever the minimum is below 100.
			textfield_in_max.setText("100");
		}
		
		
	}//GEN-LAST:event_textfield_in_maxFocusLost

	private void textfield_in_maxKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textfield_in_maxKeyPressed
		// Enter normalizes the Q1 maximum in the same way as losing focus does, including the
		// fallback to 100.
		if (evt.getKeyChar() == java.awt.event.KeyEvent.VK_ENTER) {
			textfield_in_maxFocusLost(null);
		}
	}//GEN-LAST:event_textfield_in_maxKeyPressed

	/**
	 * Applies the same normalization to the B2 output maximum, with 100 as the fallback for
	 * unparsable text.
	 */
	private void textfield_out_maxFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_textfield_out_maxFocusLost
		try {
			double buffer_dbl = formatter.parse(textfield_out_max.getText()).doubleValue();
			String buffer_str = df.format(buffer_dbl);
			while (buffer_str.endsWith("0")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			if (buffer_str.endsWith(",")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			textfield_out_max.setText(buffer_str);
		} catch (ParseException ex) {
			// As with the Q1 maximum, a reset to 100 lets the B2 check pass whenever the B2
			// minimum is below 100.
			textfield_out_max.setText("100");
		}
		
		
	}//GEN-LAST:event_textfield_out_maxFocusLost

	private void textfield_out_maxKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textfield_out_maxKeyPressed
		// Enter normalizes the B2 maximum in the same way as losing focus does.
		if (evt.getKeyChar() == java.awt.event.KeyEvent.VK_ENTER) {
			textfield_out_maxFocusLost(null);
		}
	}//GEN-LAST:event_textfield_out_maxKeyPressed

	/**
	 * Receives Enter events from the Q1 unit field; the body is empty, so the unit text is never
	 * parsed or changed.
	 */
	private void textfield_in_unitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textfield_in_unitActionPerformed
	}//GEN-LAST:event_textfield_in_unitActionPerformed

	private void textfield_in_signalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textfield_in_signalActionPerformed
	}//GEN-LAST:event_textfield_in_signalActionPerformed

	private void textfield_out_unitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textfield_out_unitActionPerformed
	}//GEN-LAST:event_textfield_out_unitActionPerformed

	/**
	 * Registered on the F1 minimum field. Unlike the handler for the B2 minimum, it does nothing,
	 * so this text is never normalized or reset.
	 */
	private void textfield_out_min1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_textfield_out_min1FocusLost
	}//GEN-LAST:event_textfield_out_min1FocusLost

	private void textfield_out_min1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textfield_out_min1KeyPressed
	}//GEN-LAST:event_textfield_out_min1KeyPressed

	private void textfield_out_max1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_textfield_out_max1FocusLost
	}//GEN-LAST:event_textfield_out_max1FocusLost

	private void textfield_out_max1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textfield_out_max1KeyPressed
	}//GEN-LAST:event_textfield_out_max1KeyPressed

	private void textfield_out_unit1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textfield_out_unit1ActionPerformed
	}//GEN-LAST:event_textfield_out_unit1ActionPerformed

	/**
	 * Registered on the B1 minimum field; its empty body leaves the field's text exactly as
	 * initComponents set it.
	 */
	private void textfield_out_min3FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_textfield_out_min3FocusLost
	}//GEN-LAST:event_textfield_out_min3FocusLost

	private void textfield_out_min3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textfield_out_min3KeyPressed
	}//GEN-LAST:event_textfield_out_min3KeyPressed

	private void textfield_out_max3FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_textfield_out_max3FocusLost
	}//GEN-LAST:event_textfield_out_max3FocusLost

	private void textfield_out_max3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textfield_out_max3KeyPressed
	}//GEN-LAST:event_textfield_out_max3KeyPressed

	private void textfield_out_unit3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textfield_out_unit3ActionPerformed
	}//GEN-LAST:event_textfield_out_unit3ActionPerformed

	private void textfield_out_signalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textfield_out_signalActionPerformed
	}//GEN-LAST:event_textfield_out_signalActionPerformed

	private void textfield_out_signal1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textfield_out_signal1ActionPerformed
	}//GEN-LAST:event_textfield_out_signal1ActionPerformed

	private void textfield_out_signal6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textfield_out_signal6ActionPerformed
	}//GEN-LAST:event_textfield_out_signal6ActionPerformed

	/**
	 * Registered on the B3 minimum field, whose name ends in 4 although the row's other fields end
	 * in 6.
	 */
	private void textfield_out_min4FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_textfield_out_min4FocusLost
	}//GEN-LAST:event_textfield_out_min4FocusLost

	private void textfield_out_min4KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textfield_out_min4KeyPressed
	}//GEN-LAST:event_textfield_out_min4KeyPressed

	private void textfield_out_max6FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_textfield_out_max6FocusLost
	}//GEN-LAST:event_textfield_out_max6FocusLost

	private void textfield_out_max6KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textfield_out_max6KeyPressed
	}//GEN-LAST:event_textfield_out_max6KeyPressed

	private void textfield_out_unit6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textfield_out_unit6ActionPerformed
	}//GEN-LAST:event_textfield_out_unit6ActionPerformed

	private void textfield_in_signal1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textfield_in_signal1ActionPerformed
	}//GEN-LAST:event_textfield_in_signal1ActionPerformed

	/**
	 * Registered on the Q2 minimum field; the Q2 range is neither normalized here nor checked in
	 * button_okayActionPerformed.
	 */
	private void textfield_in_min1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_textfield_in_min1FocusLost
	}//GEN-LAST:event_textfield_in_min1FocusLost

	private void textfield_in_min1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textfield_in_min1KeyPressed
	}//GEN-LAST:event_textfield_in_min1KeyPressed

	private void textfield_in_max1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_textfield_in_max1FocusLost
	}//GEN-LAST:event_textfield_in_max1FocusLost

	private void textfield_in_max1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textfield_in_max1KeyPressed
	}//GEN-LAST:event_textfield_in_max1KeyPressed

	private void textfield_in_unit1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textfield_in_unit1ActionPerformed
	}//GEN-LAST:event_textfield_in_unit1ActionPerformed

	private void textfield_in_signal2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textfield_in_signal2ActionPerformed
	}//GEN-LAST:event_textfield_in_signal2ActionPerformed

	/**
	 * Registered on the P1 minimum field; like the other numbered range handlers, it leaves the
	 * text unchanged.
	 */
	private void textfield_in_min2FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_textfield_in_min2FocusLost
	}//GEN-LAST:event_textfield_in_min2FocusLost

	private void textfield_in_min2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textfield_in_min2KeyPressed
	}//GEN-LAST:event_textfield_in_min2KeyPressed

	private void textfield_in_max2FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_textfield_in_max2FocusLost
	}//GEN-LAST:event_textfield_in_max2FocusLost

	private void textfield_in_max2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textfield_in_max2KeyPressed
	}//GEN-LAST:event_textfield_in_max2KeyPressed

	private void textfield_in_unit2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textfield_in_unit2ActionPerformed
	}//GEN-LAST:event_textfield_in_unit2ActionPerformed

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.ButtonGroup Tank_Auswahl_buttonGroup;
    /**
     * The OK button; its handler is the only place that sets closed_by_okay to true.
     */
    private javax.swing.JButton button_okay;
    private javax.swing.JButton button_quit;
    /**
     * Holds the signal table; its preferred height is overridden to 311 pixels by the content
     * pane's GroupLayout.
     */
    private javax.swing.JPanel jPanel_IO;
    /**
     * Holds the device row above the signal table.
     */
    private javax.swing.JPanel jPanel_Parameter;
    private javax.swing.JLabel label_ausgang;
    private javax.swing.JLabel label_ausgang1;
    private javax.swing.JLabel label_ausgang2;
    private javax.swing.JLabel label_ausgang3;
    private javax.swing.JLabel label_device;
    private javax.swing.JLabel label_eingang;
    private javax.swing.JLabel label_eingang1;
    private javax.swing.JLabel label_eingang2;
    private javax.swing.JLabel label_max;
    private javax.swing.JLabel label_max1;
    private javax.swing.JLabel label_max2;
    private javax.swing.JLabel label_min;
    private javax.swing.JLabel label_min1;
    private javax.swing.JLabel label_min2;
    private javax.swing.JLabel label_signal;
    private javax.swing.JLabel label_signal1;
    private javax.swing.JLabel label_signal2;
    private javax.swing.JLabel label_signal3;
    private javax.swing.JLabel label_unit;
    private javax.swing.JLabel label_unit1;
    private javax.swing.JLabel label_unit2;
    /**
     * The only value the user can edit; set_device, get_device and hash read or write it.
     */
    private javax.swing.JTextField textfield_device;
    /**
     * The unnumbered in fields form the Q1 row; suffix 1 marks the Q2 row and suffix 2 the P1 row.
     */
    private javax.swing.JTextField textfield_in_max;
    private javax.swing.JTextField textfield_in_max1;
    private javax.swing.JTextField textfield_in_max2;
    /**
     * Together with textfield_in_max, this is the input range compared in
     * button_okayActionPerformed.
     */
    private javax.swing.JTextField textfield_in_min;
    private javax.swing.JTextField textfield_in_min1;
    private javax.swing.JTextField textfield_in_min2;
    private javax.swing.JTextField textfield_in_signal;
    private javax.swing.JTextField textfield_in_signal1;
    private javax.swing.JTextField textfield_in_signal2;
    private javax.swing.JTextField textfield_in_unit;
    private javax.swing.JTextField textfield_in_unit1;
    private javax.swing.JTextField textfield_in_unit2;
    /**
     * The unnumbered out fields form the B2 row; suffix 1 marks the F1 row, suffix 3 the B1 row,
     * and suffixes 6 and 4 the B3 row.
     */
    private javax.swing.JTextField textfield_out_max;
    private javax.swing.JTextField textfield_out_max1;
    private javax.swing.JTextField textfield_out_max3;
    private javax.swing.JTextField textfield_out_max6;
    /**
     * Together with textfield_out_max, this is the output range compared in
     * button_okayActionPerformed.
     */
    private javax.swing.JTextField textfield_out_min;
    private javax.swing.JTextField textfield_out_min1;
    private javax.swing.JTextField textfield_out_min3;
    private javax.swing.JTextField textfield_out_min4;
    private javax.swing.JTextField textfield_out_signal;
    private javax.swing.JTextField textfield_out_signal1;
    private javax.swing.JTextField textfield_out_signal3;
    private javax.swing.JTextField textfield_out_signal6;
    private javax.swing.JTextField textfield_out_unit;
    private javax.swing.JTextField textfield_out_unit1;
    private javax.swing.JTextField textfield_out_unit3;
    private javax.swing.JTextField textfield_out_unit6;
    // End of variables declaration//GEN-END:variables

}
