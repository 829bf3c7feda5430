/*
 * Builds and runs a modal Swing dialog for the parameters of the Ampelkreuzung model.
 * initComponents lays out a device text field, two read-only tables of signal rows (name, minimum,
 * maximum, unit) and the OK and Abbruch buttons. Among the class's own public methods, the device
 * text is the only value a caller can set and read, through set_device and get_device, and hash
 * reduces the parameters to that text's hash code. setVisible(true) clears closed_by_okay, the OK
 * handler sets it only after its min/max checks pass, and get_dialog_closed_by_okay reports it
 * once the blocking showing has ended. Four value fields reformat their number on focus loss or
 * Enter using formatter and df.
 */
package modelle.ampel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Dialog zur Parametrierung des Modells Ampelkreuzung.
 */
public class AmpelConfig extends javax.swing.JDialog  {
    /**
     * Output pattern for the reformatting handlers. ',##0.0000' groups digits in threes and always
     * prints exactly four decimals, rounding when there are more. Its separator symbols come from
     * the JVM default locale, not from formatter. The trimming in the focus-lost handlers looks
     * for a comma, so it removes a bare decimal separator only when that locale uses a comma.
     * Example with German symbols: 1234.5 formats as '1.234,5000'.
     */
    DecimalFormat df = new DecimalFormat(",##0.0000");
    /**
     * Parser for every number the dialog reads: German conventions, with a comma as decimal
     * separator and a dot as grouping separator, so '2,5' reads as 2.5. parse(String) reads from
     * the start of the text and may stop before its end, so '7,5V' yields 7.5. Text that has no
     * leading number, including blank text, throws ParseException.
     */
    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);

    /**
     * Result of the current or last showing. It starts false, setVisible(true) and the Abbruch
     * handler set it to false, and only the success branch of the OK handler sets it to true.
     * Closing through the window frame goes through DISPOSE_ON_CLOSE and does not touch it, so
     * such a close leaves it false.
     */
    private boolean closed_by_okay = false;
    
    /**
     * Konstruktor.
     * @param parent Eine Referenz auf den Parent
     * @param modal Der Dialog ist modal
     */
    public AmpelConfig(java.awt.Frame parent, boolean modal) {
        // Owner and modality go to JDialog first. initComponents later calls setModal(true), so
        // the dialog ends up modal even when the modal argument is false.
        super(parent, modal);
        // set_device, get_device and hash read textfield_device directly, so every component has
        // to exist before any of them is called. Building the components in the constructor makes
        // sure that holds for each instance.
        initComponents();
    }
    
    /**
     * Berechnet den Hash aus den Parametern.
     * @return Den Hashcode
     */
    public int hash() {
        // Starts at 0, so the XOR below yields the device text's hash code unchanged. Example:
        // device text 'A' has hashCode 65, and 0 ^ 65 = 65. Only textfield_device feeds the
        // result, so two states that differ only in the signal table fields give the same value.
        int hash = 0;
        //Textfelder 
        hash ^= textfield_device.getText().hashCode();
        return hash;
    }
    
    /**
     * Der Dialog wurde mit dem Okay-Button beendet.
     * @return True wenn mit dem Okay-Button geschlossen wurde.
     */
    public boolean get_dialog_closed_by_okay() {
        // Meant to be read after the dialog has been hidden. It returns true only if the last
        // showing ended through the success branch of button_okayActionPerformed, because
        // setVisible(true) clears the flag at the start of every showing.
        return closed_by_okay;
    }

    /**
     * Overridden so that every new showing starts unconfirmed. Without the reset, a second showing
     * closed through the frame would still report the true left over from an earlier OK.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        // The reset has to come before super.setVisible. For this modal dialog that call returns
        // only after the dialog has been hidden again, so resetting afterwards would overwrite the
        // true written by the OK handler. Hiding with false leaves the flag exactly as the
        // handlers set it.
        super.setVisible(visible);
    }
    
    /**
     * Setzt den Text des Gerätefeldes.
     */
    public void set_device(String data) { 
        // Replaces the whole device text. hash and get_device reflect the new text at once. Call
        // it before showing the dialog to prefill the one field the user can edit.
        textfield_device.setText(data);
    }
    /**
     * Liefert den Text des Gerätefeldes.
     */
    public String get_device() {
        // Returns the text as it stands now, including edits the user made before pressing
        // Abbruch. Only get_dialog_closed_by_okay tells whether those edits were confirmed.
        return textfield_device.getText();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // One constraints variable serves every component. Each block below assigns a fresh
        // GridBagConstraints before setting it up, so settings such as gridwidth or fill never
        // carry over from one component to the next.
        java.awt.GridBagConstraints gridBagConstraints;

        // Every component is created first and configured afterwards. Because of this order, no
        // listener registration or add call below meets a field that is still null.
        Tank_Auswahl_buttonGroup = new javax.swing.ButtonGroup();
        button_quit = new javax.swing.JButton();
        button_okay = new javax.swing.JButton();
        jPanel_IO = new javax.swing.JPanel();
        label_eingang = new javax.swing.JLabel();
        label_ausgang = new javax.swing.JLabel();
        textfield_in_signal = new javax.swing.JTextField();
        textfield_out_signal = new javax.swing.JTextField();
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
        label_signal3 = new javax.swing.JLabel();
        label_ausgang8 = new javax.swing.JLabel();
        textfield_out_signal8 = new javax.swing.JTextField();
        textfield_out_min8 = new javax.swing.JTextField();
        textfield_out_max8 = new javax.swing.JTextField();
        textfield_out_unit8 = new javax.swing.JTextField();
        label_ausgang9 = new javax.swing.JLabel();
        textfield_out_signal9 = new javax.swing.JTextField();
        textfield_out_min9 = new javax.swing.JTextField();
        textfield_out_max9 = new javax.swing.JTextField();
        textfield_out_unit9 = new javax.swing.JTextField();
        label_ausgang10 = new javax.swing.JLabel();
        textfield_out_signal10 = new javax.swing.JTextField();
        textfield_out_min10 = new javax.swing.JTextField();
        textfield_out_max10 = new javax.swing.JTextField();
        textfield_out_unit10 = new javax.swing.JTextField();
        label_ausgang11 = new javax.swing.JLabel();
        textfield_out_signal11 = new javax.swing.JTextField();
        textfield_out_min11 = new javax.swing.JTextField();
        textfield_out_max11 = new javax.swing.JTextField();
        textfield_out_unit11 = new javax.swing.JTextField();
        label_ausgang12 = new javax.swing.JLabel();
        textfield_out_signal12 = new javax.swing.JTextField();
        textfield_out_min12 = new javax.swing.JTextField();
        textfield_out_max12 = new javax.swing.JTextField();
        textfield_out_unit12 = new javax.swing.JTextField();
        label_ausgang13 = new javax.swing.JLabel();
        textfield_out_signal13 = new javax.swing.JTextField();
        textfield_out_min13 = new javax.swing.JTextField();
        textfield_out_max13 = new javax.swing.JTextField();
        textfield_out_unit13 = new javax.swing.JTextField();
        label_ausgang14 = new javax.swing.JLabel();
        textfield_out_signal14 = new javax.swing.JTextField();
        textfield_out_min14 = new javax.swing.JTextField();
        textfield_out_max14 = new javax.swing.JTextField();
        textfield_out_unit14 = new javax.swing.JTextField();
        jPanel_IO1 = new javax.swing.JPanel();
        label_eingang3 = new javax.swing.JLabel();
        label_ausgang4 = new javax.swing.JLabel();
        textfield_in_signal3 = new javax.swing.JTextField();
        textfield_out_signal2 = new javax.swing.JTextField();
        label_min3 = new javax.swing.JLabel();
        textfield_in_min3 = new javax.swing.JTextField();
        textfield_out_min2 = new javax.swing.JTextField();
        label_max3 = new javax.swing.JLabel();
        textfield_in_max3 = new javax.swing.JTextField();
        textfield_out_max2 = new javax.swing.JTextField();
        label_unit3 = new javax.swing.JLabel();
        textfield_in_unit3 = new javax.swing.JTextField();
        textfield_out_unit2 = new javax.swing.JTextField();
        label_ausgang5 = new javax.swing.JLabel();
        textfield_out_signal4 = new javax.swing.JTextField();
        textfield_out_min5 = new javax.swing.JTextField();
        textfield_out_max4 = new javax.swing.JTextField();
        textfield_out_unit4 = new javax.swing.JTextField();
        label_ausgang6 = new javax.swing.JLabel();
        textfield_out_signal5 = new javax.swing.JTextField();
        textfield_out_min6 = new javax.swing.JTextField();
        textfield_out_max5 = new javax.swing.JTextField();
        textfield_out_unit5 = new javax.swing.JTextField();
        label_ausgang7 = new javax.swing.JLabel();
        textfield_out_signal7 = new javax.swing.JTextField();
        textfield_out_min7 = new javax.swing.JTextField();
        textfield_out_max7 = new javax.swing.JTextField();
        textfield_out_unit7 = new javax.swing.JTextField();
        label_signal5 = new javax.swing.JLabel();
        label_eingang4 = new javax.swing.JLabel();
        textfield_in_signal4 = new javax.swing.JTextField();
        textfield_in_min4 = new javax.swing.JTextField();
        textfield_in_max4 = new javax.swing.JTextField();
        textfield_in_unit4 = new javax.swing.JTextField();
        label_eingang5 = new javax.swing.JLabel();
        textfield_in_signal5 = new javax.swing.JTextField();
        textfield_in_min5 = new javax.swing.JTextField();
        textfield_in_max5 = new javax.swing.JTextField();
        textfield_in_unit5 = new javax.swing.JTextField();
        label_signal7 = new javax.swing.JLabel();
        label_ausgang15 = new javax.swing.JLabel();
        textfield_out_signal15 = new javax.swing.JTextField();
        textfield_out_min15 = new javax.swing.JTextField();
        textfield_out_max15 = new javax.swing.JTextField();
        textfield_out_unit15 = new javax.swing.JTextField();
        jPanel_Parameter = new javax.swing.JPanel();
        label_device = new javax.swing.JLabel();
        textfield_device = new javax.swing.JTextField();

        // A close through the window frame disposes the dialog and skips both button handlers, so
        // closed_by_okay keeps the false set by setVisible(true).
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Modell Ampelkreuzung - Parameter");
        setFocusable(false);
        setMinimumSize(new java.awt.Dimension(950, 600));
        // Makes the dialog modal regardless of the constructor argument. This is what makes
        // setVisible(true) in the setVisible override block until the dialog is hidden.
        setModal(true);
        setResizable(false);
        // Content pane grid: jPanel_Parameter sits in row 0, the two signal panels sit side by
        // side in row 1 at columns 0 and 4, and OK and Abbruch sit in row 2 at columns 0 and 1.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        button_quit.setText("Abbruch");
        // Abbruch goes to button_quitActionPerformed, which clears closed_by_okay and hides the
        // dialog without any checks.
        button_quit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_quitActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Abbruch takes column 1 of row 2, to the right of OK, and is anchored NORTHWEST with a
        // 5-pixel inset on every side.
        getContentPane().add(button_quit, gridBagConstraints);

        button_okay.setText("OK");
        // OK goes to button_okayActionPerformed. The dialog hides only when both min/max checks
        // there pass.
        button_okay.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_okayActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Column 0 of row 2 places OK directly below the left edge of jPanel_IO.
        getContentPane().add(button_okay, gridBagConstraints);

        // jPanel_IO grid: column 1 holds the row labels and columns 2 to 5 hold name, minimum,
        // maximum and unit. Row 0 carries the heading 'Eingänge des Modells', row 1 the column
        // headings, and rows 2 to 15 the signals. Column 0 stays empty. The in/out parts of the
        // field names do not decide the panel: every row here sits under this heading.
        jPanel_IO.setLayout(new java.awt.GridBagLayout());

        // Font style 1 is Font.BOLD at 12 points. If no font called 'Ubuntu' is installed, Java
        // substitutes its default font, so the layout may shift slightly from machine to machine.
        label_eingang.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_eingang.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_eingang.setText("PHGB");
        label_eingang.setMaximumSize(new java.awt.Dimension(80, 15));
        label_eingang.setMinimumSize(new java.awt.Dimension(80, 15));
        label_eingang.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        // Row 3 of jPanel_IO. Components are placed by their gridy, not by the order in which they
        // are built, so the label PHR created further down still lands above this one in row 2.
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // The 15-pixel left inset indents the label column. Every row label in both signal panels
        // uses these insets (5, 15, 5, 0).
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_eingang, gridBagConstraints);

        label_ausgang.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // PHFG takes row 6. The rows in between (4 and 5) are filled by label_eingang1 and
        // label_ausgang3, which are built later.
        label_ausgang.setText("PHFG");
        label_ausgang.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang, gridBagConstraints);

        // Read-only and not focusable, so the user can neither type here nor press Enter inside
        // it. The action listener below therefore cannot be reached from the keyboard.
        textfield_in_signal.setEditable(false);
        textfield_in_signal.setText("HS - Auto - Gelb");
        textfield_in_signal.setFocusable(false);
        // Minimum, preferred and maximum are all 120×22, which fixes the size of the name column.
        // The value and unit fields use 80×22 in the same way.
        textfield_in_signal.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_in_signal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_in_signalActionPerformed(evt);
            }
        });

        // Column 2 of row 3, on the same line as its label PHGB.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_signal, gridBagConstraints);

        // Name field of the PHFG row (row 6). Its default text 'HS - Fuss - Grün' is set here and
        // nowhere else in the class.
        textfield_out_signal.setEditable(false);
        textfield_out_signal.setText("HS - Fuss - Grün");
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
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal, gridBagConstraints);

        // Column heading over the minimum column (column 3, row 1). Its 80-pixel width matches the
        // value fields below it.
        label_min.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_min.setText("Minimum");
        label_min.setMaximumSize(new java.awt.Dimension(80, 15));
        label_min.setMinimumSize(new java.awt.Dimension(80, 15));
        label_min.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // Headings get no top or bottom margin, so row 1 stays tight against the first signal row.
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO.add(label_min, gridBagConstraints);

        textfield_in_min.setEditable(false);
        // Default minimum 0. textfield_in_min and textfield_in_max form the first pair that
        // button_okayActionPerformed compares, and textfield_in_minFocusLost rewrites this field.
        textfield_in_min.setText("0");
        textfield_in_min.setFocusable(false);
        textfield_in_min.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_min.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_min.setPreferredSize(new java.awt.Dimension(80, 22));
        // Focus loss and Enter both lead into textfield_in_minFocusLost, so either way of
        // finishing an edit normalises the number to the same text.
        textfield_in_min.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_in_minFocusLost(evt);
            }
        });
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
        // Column 3 of row 3: the minimum cell of the PHGB row.
        jPanel_IO.add(textfield_in_min, gridBagConstraints);

        textfield_out_min.setEditable(false);
        // Default minimum 0 for the second pair that the OK handler compares, together with
        // textfield_out_max.
        textfield_out_min.setText("0");
        textfield_out_min.setFocusable(false);
        textfield_out_min.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_min.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_min.setPreferredSize(new java.awt.Dimension(80, 22));
        // Both listeners route into textfield_out_minFocusLost, which parses, reformats and writes
        // back into textfield_out_min only.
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
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Column 3 of row 6: the minimum cell of the PHFG row.
        jPanel_IO.add(textfield_out_min, gridBagConstraints);

        label_max.setFont(new java.awt.Font("Ubuntu", 1, 12));
        // Heading over column 4. The maximum fields in that column default to 5.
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
        // Default 5. Against the default minimum 0, the OK check 5 <= 0 is false, so an untouched
        // pair passes.
        textfield_in_max.setText("5");
        textfield_in_max.setFocusable(false);
        textfield_in_max.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_max.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_max.setPreferredSize(new java.awt.Dimension(80, 22));
        // Both listeners go to textfield_in_maxFocusLost. Its fallback for unparsable text is 100,
        // not the 0 used by the minimum handlers.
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
        // Column 4 of row 3: the maximum cell of the PHGB row.
        jPanel_IO.add(textfield_in_max, gridBagConstraints);

        textfield_out_max.setEditable(false);
        // Default 5. It is compared against textfield_out_min in the second check of the OK
        // handler.
        textfield_out_max.setText("5");
        textfield_out_max.setFocusable(false);
        textfield_out_max.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_max.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_max.setPreferredSize(new java.awt.Dimension(80, 22));
        // Routes to textfield_out_maxFocusLost, which writes 100 when the text cannot be parsed.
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
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max, gridBagConstraints);

        label_unit.setFont(new java.awt.Font("Ubuntu", 1, 12));
        // Heading over column 5. Every unit field in both panels starts as 'V' and is read-only.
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
        // The unit text 'V' takes part in no check or parse. It is only shown.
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
        // Column 5 of row 3: the unit cell of the PHGB row.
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
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Column 5 of row 6 completes the PHFG row. After this, the builder switches to the PHFS
        // row, further down at row 8.
        jPanel_IO.add(textfield_out_unit, gridBagConstraints);

        label_ausgang1.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // PHFS takes row 8. Row 7 is filled later by label_ausgang2 (PHFN).
        label_ausgang1.setText("PHFS");
        label_ausgang1.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang1.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang1.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang1, gridBagConstraints);

        textfield_out_signal1.setEditable(false);
        // The name 'HS - Ampel - Süd' also appears in textfield_out_signal7 in jPanel_IO1, row 7.
        textfield_out_signal1.setText("HS - Ampel - Süd");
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
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal1, gridBagConstraints);

        textfield_out_min1.setEditable(false);
        // Default 0. Its focus and key listeners reach empty handlers, so, unlike
        // textfield_out_min, this field is never reformatted and is never checked by OK.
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
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min1, gridBagConstraints);

        textfield_out_max1.setEditable(false);
        // Default 5. Like the other row-8 value fields, it is wired to handlers that do nothing.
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
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max1, gridBagConstraints);

        // Unit cell of the PHFS row. Its action handler textfield_out_unit1ActionPerformed is
        // empty.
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
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_unit1, gridBagConstraints);

        label_ausgang3.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // PHFR takes row 5, directly below PHGR in row 4, so it is the first of the rows whose
        // fields are named 'out'.
        label_ausgang3.setText("PHFR");
        label_ausgang3.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang3.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang3.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang3, gridBagConstraints);

        // This name field gets no action listener, unlike its neighbours, so the next call to
        // gridBagConstraints follows the size settings directly.
        textfield_out_signal3.setEditable(false);
        textfield_out_signal3.setText("HS - Fuss - Rot");
        textfield_out_signal3.setFocusable(false);
        textfield_out_signal3.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal3.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal3.setPreferredSize(new java.awt.Dimension(120, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal3, gridBagConstraints);

        textfield_out_min3.setEditable(false);
        // Default 0 for row 5. Its listeners reach textfield_out_min3FocusLost and
        // textfield_out_min3KeyPressed, which are both empty.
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
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min3, gridBagConstraints);

        textfield_out_max3.setEditable(false);
        // Default 5 for row 5, wired to empty handlers.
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
        gridBagConstraints.gridy = 5;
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
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Column 5 of row 5 ends the PHFR row.
        jPanel_IO.add(textfield_out_unit3, gridBagConstraints);

        label_ausgang2.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // PHFN takes row 7. It fills the gap between PHFG (row 6) and PHFS (row 8).
        label_ausgang2.setText("PHFN");
        label_ausgang2.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang2.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang2.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang2, gridBagConstraints);

        textfield_out_signal6.setEditable(false);
        // 'HS - Ampel - Nord' here matches textfield_out_signal2 in jPanel_IO1, row 6.
        textfield_out_signal6.setText("HS - Ampel - Nord");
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
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal6, gridBagConstraints);

        // The number suffixes in this row do not match: textfield_out_min4 shares row 7 with
        // textfield_out_signal6, textfield_out_max6 and textfield_out_unit6. Find a row's cells by
        // gridy, not by suffix.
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
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min4, gridBagConstraints);

        // Maximum cell of row 7, despite the suffix 6.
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
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max6, gridBagConstraints);

        // Unit cell of row 7.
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
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_unit6, gridBagConstraints);

        label_signal1.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_signal1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // Heading over the whole table. Its gridwidth of 4 spans columns 1 to 4, and fill
        // HORIZONTAL stretches it past its 80-pixel preferred width, so the text is not cut.
        label_signal1.setText("Eingänge des Modells");
        label_signal1.setMaximumSize(new java.awt.Dimension(80, 15));
        label_signal1.setMinimumSize(new java.awt.Dimension(80, 15));
        label_signal1.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        jPanel_IO.add(label_signal1, gridBagConstraints);

        label_eingang1.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_eingang1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // PHGR takes row 4, between PHGB (row 3) and PHFR (row 5).
        label_eingang1.setText("PHGR");
        label_eingang1.setMaximumSize(new java.awt.Dimension(80, 15));
        label_eingang1.setMinimumSize(new java.awt.Dimension(80, 15));
        label_eingang1.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_eingang1, gridBagConstraints);

        textfield_in_signal1.setEditable(false);
        // Name field of row 4. It is wired to textfield_in_signal1ActionPerformed, which is empty.
        textfield_in_signal1.setText("HS - Auto - Grün");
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
        // Default 0. Its listeners lead to the empty textfield_in_min1 handlers, so text here is
        // neither reformatted nor validated.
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
        // Default 5 for row 4. The empty handlers leave any text as it is.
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
        // Column 5 of row 4: the unit cell for PHGR.
        jPanel_IO.add(textfield_in_unit1, gridBagConstraints);

        label_eingang2.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_eingang2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // PHR takes row 2, the topmost signal row, although it is built after rows 3 to 8.
        label_eingang2.setText("PHR");
        label_eingang2.setMaximumSize(new java.awt.Dimension(80, 15));
        label_eingang2.setMinimumSize(new java.awt.Dimension(80, 15));
        label_eingang2.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_eingang2, gridBagConstraints);

        textfield_in_signal2.setEditable(false);
        // Name field in row 2, directly under the 'Name' heading.
        textfield_in_signal2.setText("HS - Auto - Rot");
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
        // Default 0 for row 2, wired to empty handlers.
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
        // Default 5 for row 2, wired to empty handlers.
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
        // Column 5 of row 2 completes the PHR row.
        jPanel_IO.add(textfield_in_unit2, gridBagConstraints);

        label_signal3.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_signal3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // Heading over column 2, the name column. Unlike the other headings, it also sets left
        // alignment.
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

        label_ausgang8.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang8.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // PNR takes row 9, the first of the rows whose names begin with 'NS'.
        label_ausgang8.setText("PNR");
        label_ausgang8.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang8.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang8.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang8, gridBagConstraints);

        textfield_out_signal8.setEditable(false);
        // Name field of row 9.
        textfield_out_signal8.setText("NS - Auto - Rot");
        textfield_out_signal8.setFocusable(false);
        textfield_out_signal8.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal8.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal8.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_out_signal8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_signal8ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal8, gridBagConstraints);

        textfield_out_min8.setEditable(false);
        // Default 0. It is reached only by the empty textfield_out_min8 handlers.
        textfield_out_min8.setText("0");
        textfield_out_min8.setFocusable(false);
        textfield_out_min8.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_min8.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_min8.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_min8.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_min8FocusLost(evt);
            }
        });
        textfield_out_min8.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_min8KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min8, gridBagConstraints);

        textfield_out_max8.setEditable(false);
        // Default 5 for row 9.
        textfield_out_max8.setText("5");
        textfield_out_max8.setFocusable(false);
        textfield_out_max8.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_max8.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_max8.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_max8.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_max8FocusLost(evt);
            }
        });
        textfield_out_max8.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_max8KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max8, gridBagConstraints);

        textfield_out_unit8.setEditable(false);
        textfield_out_unit8.setText("V");
        textfield_out_unit8.setFocusable(false);
        textfield_out_unit8.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit8.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit8.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_unit8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_unit8ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Column 5 of row 9 ends the PNR row.
        jPanel_IO.add(textfield_out_unit8, gridBagConstraints);

        label_ausgang9.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang9.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // PNGR takes row 11. Row 10 (PNGB) is built last in this panel.
        label_ausgang9.setText("PNGR");
        label_ausgang9.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang9.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang9.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang9, gridBagConstraints);

        textfield_out_signal9.setEditable(false);
        // Name field of row 11.
        textfield_out_signal9.setText("NS - Auto - Grün");
        textfield_out_signal9.setFocusable(false);
        textfield_out_signal9.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal9.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal9.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_out_signal9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_signal9ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal9, gridBagConstraints);

        textfield_out_min9.setEditable(false);
        // Default 0 for row 11. The handlers behind its listeners are empty.
        textfield_out_min9.setText("0");
        textfield_out_min9.setFocusable(false);
        textfield_out_min9.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_min9.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_min9.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_min9.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_min9FocusLost(evt);
            }
        });
        textfield_out_min9.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_min9KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min9, gridBagConstraints);

        textfield_out_max9.setEditable(false);
        // Default 5 for row 11.
        textfield_out_max9.setText("5");
        textfield_out_max9.setFocusable(false);
        textfield_out_max9.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_max9.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_max9.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_max9.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_max9FocusLost(evt);
            }
        });
        textfield_out_max9.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_max9KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max9, gridBagConstraints);

        textfield_out_unit9.setEditable(false);
        textfield_out_unit9.setText("V");
        textfield_out_unit9.setFocusable(false);
        textfield_out_unit9.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit9.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit9.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_unit9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_unit9ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Column 5 of row 11.
        jPanel_IO.add(textfield_out_unit9, gridBagConstraints);

        label_ausgang10.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang10.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // PNFR takes row 12.
        label_ausgang10.setText("PNFR");
        label_ausgang10.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang10.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang10.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang10, gridBagConstraints);

        textfield_out_signal10.setEditable(false);
        // Name field of row 12.
        textfield_out_signal10.setText("NS - Fuss - Rot");
        textfield_out_signal10.setFocusable(false);
        textfield_out_signal10.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal10.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal10.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_out_signal10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_signal10ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal10, gridBagConstraints);

        textfield_out_min10.setEditable(false);
        // Default 0 for row 12, wired to empty handlers.
        textfield_out_min10.setText("0");
        textfield_out_min10.setFocusable(false);
        textfield_out_min10.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_min10.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_min10.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_min10.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_min10FocusLost(evt);
            }
        });
        textfield_out_min10.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_min10KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min10, gridBagConstraints);

        textfield_out_max10.setEditable(false);
        // Default 5 for row 12, wired to empty handlers.
        textfield_out_max10.setText("5");
        textfield_out_max10.setFocusable(false);
        textfield_out_max10.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_max10.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_max10.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_max10.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_max10FocusLost(evt);
            }
        });
        textfield_out_max10.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_max10KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max10, gridBagConstraints);

        textfield_out_unit10.setEditable(false);
        textfield_out_unit10.setText("V");
        textfield_out_unit10.setFocusable(false);
        textfield_out_unit10.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit10.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit10.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_unit10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_unit10ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Column 5 of row 12.
        jPanel_IO.add(textfield_out_unit10, gridBagConstraints);

        label_ausgang11.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang11.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // PNFG takes row 13.
        label_ausgang11.setText("PNFG");
        label_ausgang11.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang11.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang11.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang11, gridBagConstraints);

        textfield_out_signal11.setEditable(false);
        // Name field of row 13.
        textfield_out_signal11.setText("NS - Fuss - Grün");
        textfield_out_signal11.setFocusable(false);
        textfield_out_signal11.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal11.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal11.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_out_signal11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_signal11ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal11, gridBagConstraints);

        textfield_out_min11.setEditable(false);
        // Default 0 for row 13.
        textfield_out_min11.setText("0");
        textfield_out_min11.setFocusable(false);
        textfield_out_min11.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_min11.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_min11.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_min11.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_min11FocusLost(evt);
            }
        });
        textfield_out_min11.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_min11KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min11, gridBagConstraints);

        textfield_out_max11.setEditable(false);
        // Default 5 for row 13.
        textfield_out_max11.setText("5");
        textfield_out_max11.setFocusable(false);
        textfield_out_max11.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_max11.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_max11.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_max11.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_max11FocusLost(evt);
            }
        });
        textfield_out_max11.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_max11KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max11, gridBagConstraints);

        textfield_out_unit11.setEditable(false);
        textfield_out_unit11.setText("V");
        textfield_out_unit11.setFocusable(false);
        textfield_out_unit11.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit11.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit11.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_unit11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_unit11ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Column 5 of row 13.
        jPanel_IO.add(textfield_out_unit11, gridBagConstraints);

        label_ausgang12.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang12.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // PNFO takes row 14.
        label_ausgang12.setText("PNFO");
        label_ausgang12.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang12.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang12.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang12, gridBagConstraints);

        textfield_out_signal12.setEditable(false);
        // 'NS - Ampel - Ost' also appears in textfield_out_signal15 in jPanel_IO1, row 8.
        textfield_out_signal12.setText("NS - Ampel - Ost");
        textfield_out_signal12.setFocusable(false);
        textfield_out_signal12.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal12.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal12.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_out_signal12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_signal12ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal12, gridBagConstraints);

        textfield_out_min12.setEditable(false);
        // Default 0 for row 14, wired to empty handlers.
        textfield_out_min12.setText("0");
        textfield_out_min12.setFocusable(false);
        textfield_out_min12.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_min12.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_min12.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_min12.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_min12FocusLost(evt);
            }
        });
        textfield_out_min12.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_min12KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min12, gridBagConstraints);

        textfield_out_max12.setEditable(false);
        // Default 5 for row 14.
        textfield_out_max12.setText("5");
        textfield_out_max12.setFocusable(false);
        textfield_out_max12.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_max12.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_max12.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_max12.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_max12FocusLost(evt);
            }
        });
        textfield_out_max12.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_max12KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max12, gridBagConstraints);

        textfield_out_unit12.setEditable(false);
        textfield_out_unit12.setText("V");
        textfield_out_unit12.setFocusable(false);
        textfield_out_unit12.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit12.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit12.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_unit12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_unit12ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Column 5 of row 14.
        jPanel_IO.add(textfield_out_unit12, gridBagConstraints);

        label_ausgang13.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang13.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // PNFW takes row 15, the last row of jPanel_IO.
        label_ausgang13.setText("PNFW");
        label_ausgang13.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang13.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang13.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang13, gridBagConstraints);

        textfield_out_signal13.setEditable(false);
        // 'NS - Ampel - West' also appears in textfield_out_signal4 in jPanel_IO1, row 9.
        textfield_out_signal13.setText("NS - Ampel - West");
        textfield_out_signal13.setFocusable(false);
        textfield_out_signal13.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal13.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal13.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_out_signal13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_signal13ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal13, gridBagConstraints);

        textfield_out_min13.setEditable(false);
        // Default 0 for row 15.
        textfield_out_min13.setText("0");
        textfield_out_min13.setFocusable(false);
        textfield_out_min13.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_min13.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_min13.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_min13.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_min13FocusLost(evt);
            }
        });
        textfield_out_min13.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_min13KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min13, gridBagConstraints);

        textfield_out_max13.setEditable(false);
        // Default 5 for row 15.
        textfield_out_max13.setText("5");
        textfield_out_max13.setFocusable(false);
        textfield_out_max13.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_max13.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_max13.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_max13.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_max13FocusLost(evt);
            }
        });
        textfield_out_max13.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_max13KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max13, gridBagConstraints);

        textfield_out_unit13.setEditable(false);
        textfield_out_unit13.setText("V");
        textfield_out_unit13.setFocusable(false);
        textfield_out_unit13.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit13.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit13.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_unit13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_unit13ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Column 5 of row 15, the bottom-right cell of jPanel_IO.
        jPanel_IO.add(textfield_out_unit13, gridBagConstraints);

        label_ausgang14.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang14.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // PNGB takes row 10. It is built last, but its gridy puts it between PNR (row 9) and PNGR
        // (row 11).
        label_ausgang14.setText("PNGB");
        label_ausgang14.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang14.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang14.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_ausgang14, gridBagConstraints);

        textfield_out_signal14.setEditable(false);
        // Name field of row 10.
        textfield_out_signal14.setText("NS - Auto - Gelb");
        textfield_out_signal14.setFocusable(false);
        textfield_out_signal14.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal14.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal14.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_out_signal14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_signal14ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal14, gridBagConstraints);

        textfield_out_min14.setEditable(false);
        // Default 0 for row 10, wired to empty handlers.
        textfield_out_min14.setText("0");
        textfield_out_min14.setFocusable(false);
        textfield_out_min14.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_min14.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_min14.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_min14.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_min14FocusLost(evt);
            }
        });
        textfield_out_min14.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_min14KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min14, gridBagConstraints);

        textfield_out_max14.setEditable(false);
        // Default 5 for row 10.
        textfield_out_max14.setText("5");
        textfield_out_max14.setFocusable(false);
        textfield_out_max14.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_max14.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_max14.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_max14.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_max14FocusLost(evt);
            }
        });
        textfield_out_max14.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_max14KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max14, gridBagConstraints);

        textfield_out_unit14.setEditable(false);
        textfield_out_unit14.setText("V");
        textfield_out_unit14.setFocusable(false);
        textfield_out_unit14.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit14.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit14.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_unit14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_unit14ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Column 5 of row 10 completes the last row built in jPanel_IO.
        jPanel_IO.add(textfield_out_unit14, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // A gridwidth of 4 lets jPanel_IO cover content columns 0 to 3. jPanel_IO1 is placed at
        // column 4, so it sits to the right of it, and the buttons at columns 0 and 1 line up
        // under it.
        gridBagConstraints.gridwidth = 4;
        // NORTH keeps the table at the top of its cell when jPanel_IO1 next to it is the taller of
        // the two.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentPane().add(jPanel_IO, gridBagConstraints);

        // jPanel_IO1 repeats the column scheme of jPanel_IO (labels in column 1, name to unit in
        // columns 2 to 5) under the heading 'Ausgänge des Modells', with eight signal rows from
        // row 2 to row 9.
        jPanel_IO1.setLayout(new java.awt.GridBagLayout());

        label_eingang3.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_eingang3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // BHS takes row 3 of jPanel_IO1.
        label_eingang3.setText("BHS");
        label_eingang3.setMaximumSize(new java.awt.Dimension(80, 15));
        label_eingang3.setMinimumSize(new java.awt.Dimension(80, 15));
        label_eingang3.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO1.add(label_eingang3, gridBagConstraints);

        label_ausgang4.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // SHFN takes row 6 of jPanel_IO1.
        label_ausgang4.setText("SHFN");
        label_ausgang4.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang4.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang4.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO1.add(label_ausgang4, gridBagConstraints);

        textfield_in_signal3.setEditable(false);
        // Name field of the BHS row (row 3).
        textfield_in_signal3.setText("HS - Straße - Süd");
        textfield_in_signal3.setFocusable(false);
        textfield_in_signal3.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal3.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal3.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_in_signal3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_in_signal3ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_in_signal3, gridBagConstraints);

        textfield_out_signal2.setEditable(false);
        // Name field of the SHFN row (row 6). The same text appears in textfield_out_signal6 in
        // jPanel_IO.
        textfield_out_signal2.setText("HS - Ampel - Nord");
        textfield_out_signal2.setFocusable(false);
        textfield_out_signal2.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal2.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal2.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_out_signal2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_signal2ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_out_signal2, gridBagConstraints);

        label_min3.setFont(new java.awt.Font("Ubuntu", 1, 12));
        // Minimum heading for jPanel_IO1, in column 3 of row 1 just as in jPanel_IO.
        label_min3.setText("Minimum");
        label_min3.setMaximumSize(new java.awt.Dimension(80, 15));
        label_min3.setMinimumSize(new java.awt.Dimension(80, 15));
        label_min3.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO1.add(label_min3, gridBagConstraints);

        textfield_in_min3.setEditable(false);
        // Default 0 in row 3, wired to the empty textfield_in_min3 handlers.
        textfield_in_min3.setText("0");
        textfield_in_min3.setFocusable(false);
        textfield_in_min3.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_min3.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_min3.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_min3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_in_min3FocusLost(evt);
            }
        });
        textfield_in_min3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_in_min3KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_in_min3, gridBagConstraints);

        textfield_out_min2.setEditable(false);
        // Default 0 in row 6. Its suffix 2 bears no relation to its row.
        textfield_out_min2.setText("0");
        textfield_out_min2.setFocusable(false);
        textfield_out_min2.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_min2.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_min2.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_min2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_min2FocusLost(evt);
            }
        });
        textfield_out_min2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_min2KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_out_min2, gridBagConstraints);

        label_max3.setFont(new java.awt.Font("Ubuntu", 1, 12));
        // Maximum heading for jPanel_IO1.
        label_max3.setText("Maximum");
        label_max3.setMaximumSize(new java.awt.Dimension(80, 15));
        label_max3.setMinimumSize(new java.awt.Dimension(80, 15));
        label_max3.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO1.add(label_max3, gridBagConstraints);

        textfield_in_max3.setEditable(false);
        // Default 5 in row 3.
        textfield_in_max3.setText("5");
        textfield_in_max3.setFocusable(false);
        textfield_in_max3.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_max3.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_max3.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_max3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_in_max3FocusLost(evt);
            }
        });
        textfield_in_max3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_in_max3KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_in_max3, gridBagConstraints);

        textfield_out_max2.setEditable(false);
        // Default 5 in row 6.
        textfield_out_max2.setText("5");
        textfield_out_max2.setFocusable(false);
        textfield_out_max2.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_max2.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_max2.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_max2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_max2FocusLost(evt);
            }
        });
        textfield_out_max2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_max2KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_out_max2, gridBagConstraints);

        label_unit3.setFont(new java.awt.Font("Ubuntu", 1, 12));
        // Unit heading for jPanel_IO1.
        label_unit3.setText("Einheit");
        label_unit3.setMaximumSize(new java.awt.Dimension(80, 15));
        label_unit3.setMinimumSize(new java.awt.Dimension(80, 15));
        label_unit3.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO1.add(label_unit3, gridBagConstraints);

        textfield_in_unit3.setEditable(false);
        // Unit cell of row 3.
        textfield_in_unit3.setText("V");
        textfield_in_unit3.setFocusable(false);
        textfield_in_unit3.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_unit3.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_unit3.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_unit3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_in_unit3ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_in_unit3, gridBagConstraints);

        textfield_out_unit2.setEditable(false);
        // Unit cell of row 6.
        textfield_out_unit2.setText("V");
        textfield_out_unit2.setFocusable(false);
        textfield_out_unit2.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit2.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit2.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_unit2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_unit2ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_out_unit2, gridBagConstraints);

        label_ausgang5.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang5.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // SNFW takes row 9, the last row of jPanel_IO1.
        label_ausgang5.setText("SNFW");
        label_ausgang5.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang5.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang5.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO1.add(label_ausgang5, gridBagConstraints);

        textfield_out_signal4.setEditable(false);
        // Name field of row 9, which shares its text with textfield_out_signal13 in jPanel_IO.
        textfield_out_signal4.setText("NS - Ampel - West");
        textfield_out_signal4.setFocusable(false);
        textfield_out_signal4.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal4.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal4.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_out_signal4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_signal4ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_out_signal4, gridBagConstraints);

        // Minimum of row 9, with suffix 5 while its name field has suffix 4.
        textfield_out_min5.setEditable(false);
        textfield_out_min5.setText("0");
        textfield_out_min5.setFocusable(false);
        textfield_out_min5.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_min5.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_min5.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_min5.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_min5FocusLost(evt);
            }
        });
        textfield_out_min5.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_min5KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_out_min5, gridBagConstraints);

        textfield_out_max4.setEditable(false);
        // Default 5 in row 9.
        textfield_out_max4.setText("5");
        textfield_out_max4.setFocusable(false);
        textfield_out_max4.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_max4.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_max4.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_max4.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_max4FocusLost(evt);
            }
        });
        textfield_out_max4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_max4KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_out_max4, gridBagConstraints);

        textfield_out_unit4.setEditable(false);
        textfield_out_unit4.setText("V");
        textfield_out_unit4.setFocusable(false);
        textfield_out_unit4.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit4.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit4.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_unit4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_unit4ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Column 5 of row 9, the bottom-right cell of jPanel_IO1.
        jPanel_IO1.add(textfield_out_unit4, gridBagConstraints);

        label_ausgang6.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang6.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // BNW takes row 5.
        label_ausgang6.setText("BNW");
        label_ausgang6.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang6.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang6.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO1.add(label_ausgang6, gridBagConstraints);

        // Like textfield_out_signal3, this name field gets no action listener.
        textfield_out_signal5.setEditable(false);
        textfield_out_signal5.setText("NS - Straße - West");
        textfield_out_signal5.setFocusable(false);
        textfield_out_signal5.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal5.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal5.setPreferredSize(new java.awt.Dimension(120, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_out_signal5, gridBagConstraints);

        textfield_out_min6.setEditable(false);
        // Default 0 in row 5, wired to empty handlers.
        textfield_out_min6.setText("0");
        textfield_out_min6.setFocusable(false);
        textfield_out_min6.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_min6.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_min6.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_min6.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_min6FocusLost(evt);
            }
        });
        textfield_out_min6.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_min6KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_out_min6, gridBagConstraints);

        textfield_out_max5.setEditable(false);
        // Default 5 in row 5.
        textfield_out_max5.setText("5");
        textfield_out_max5.setFocusable(false);
        textfield_out_max5.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_max5.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_max5.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_max5.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_max5FocusLost(evt);
            }
        });
        textfield_out_max5.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_max5KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_out_max5, gridBagConstraints);

        textfield_out_unit5.setEditable(false);
        textfield_out_unit5.setText("V");
        textfield_out_unit5.setFocusable(false);
        textfield_out_unit5.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit5.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit5.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_unit5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_unit5ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Column 5 of row 5.
        jPanel_IO1.add(textfield_out_unit5, gridBagConstraints);

        label_ausgang7.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang7.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // SHFS takes row 7.
        label_ausgang7.setText("SHFS");
        label_ausgang7.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang7.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang7.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO1.add(label_ausgang7, gridBagConstraints);

        textfield_out_signal7.setEditable(false);
        // Name field of row 7. The same text appears in textfield_out_signal1 in jPanel_IO.
        textfield_out_signal7.setText("HS - Ampel - Süd");
        textfield_out_signal7.setFocusable(false);
        textfield_out_signal7.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal7.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal7.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_out_signal7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_signal7ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_out_signal7, gridBagConstraints);

        textfield_out_min7.setEditable(false);
        // Default 0 in row 7.
        textfield_out_min7.setText("0");
        textfield_out_min7.setFocusable(false);
        textfield_out_min7.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_min7.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_min7.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_min7.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_min7FocusLost(evt);
            }
        });
        textfield_out_min7.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_min7KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_out_min7, gridBagConstraints);

        textfield_out_max7.setEditable(false);
        // Default 5 in row 7.
        textfield_out_max7.setText("5");
        textfield_out_max7.setFocusable(false);
        textfield_out_max7.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_max7.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_max7.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_max7.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_max7FocusLost(evt);
            }
        });
        textfield_out_max7.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_max7KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_out_max7, gridBagConstraints);

        textfield_out_unit7.setEditable(false);
        textfield_out_unit7.setText("V");
        textfield_out_unit7.setFocusable(false);
        textfield_out_unit7.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit7.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit7.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_unit7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_unit7ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Column 5 of row 7.
        jPanel_IO1.add(textfield_out_unit7, gridBagConstraints);

        label_signal5.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_signal5.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // Heading of jPanel_IO1. Like the heading of jPanel_IO, it spans columns 1 to 4 with fill
        // HORIZONTAL.
        label_signal5.setText("Ausgänge des Modells");
        label_signal5.setMaximumSize(new java.awt.Dimension(80, 15));
        label_signal5.setMinimumSize(new java.awt.Dimension(80, 15));
        label_signal5.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        jPanel_IO1.add(label_signal5, gridBagConstraints);

        label_eingang4.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_eingang4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // BNO takes row 4.
        label_eingang4.setText("BNO");
        label_eingang4.setMaximumSize(new java.awt.Dimension(80, 15));
        label_eingang4.setMinimumSize(new java.awt.Dimension(80, 15));
        label_eingang4.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO1.add(label_eingang4, gridBagConstraints);

        textfield_in_signal4.setEditable(false);
        // Name field of row 4.
        textfield_in_signal4.setText("NS - Straße - Ost");
        textfield_in_signal4.setFocusable(false);
        textfield_in_signal4.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal4.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal4.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_in_signal4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_in_signal4ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_in_signal4, gridBagConstraints);

        textfield_in_min4.setEditable(false);
        // Default 0 in row 4, wired to empty handlers.
        textfield_in_min4.setText("0");
        textfield_in_min4.setFocusable(false);
        textfield_in_min4.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_min4.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_min4.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_min4.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_in_min4FocusLost(evt);
            }
        });
        textfield_in_min4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_in_min4KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_in_min4, gridBagConstraints);

        textfield_in_max4.setEditable(false);
        // Default 5 in row 4.
        textfield_in_max4.setText("5");
        textfield_in_max4.setFocusable(false);
        textfield_in_max4.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_max4.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_max4.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_max4.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_in_max4FocusLost(evt);
            }
        });
        textfield_in_max4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_in_max4KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_in_max4, gridBagConstraints);

        textfield_in_unit4.setEditable(false);
        textfield_in_unit4.setText("V");
        textfield_in_unit4.setFocusable(false);
        textfield_in_unit4.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_unit4.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_unit4.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_unit4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_in_unit4ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Column 5 of row 4.
        jPanel_IO1.add(textfield_in_unit4, gridBagConstraints);

        label_eingang5.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_eingang5.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // BHN takes row 2, the top signal row of jPanel_IO1, although it is built after rows 3 to
        // 9.
        label_eingang5.setText("BHN");
        label_eingang5.setMaximumSize(new java.awt.Dimension(80, 15));
        label_eingang5.setMinimumSize(new java.awt.Dimension(80, 15));
        label_eingang5.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO1.add(label_eingang5, gridBagConstraints);

        textfield_in_signal5.setEditable(false);
        // Name field of row 2.
        textfield_in_signal5.setText("HS - Straße - Nord");
        textfield_in_signal5.setFocusable(false);
        textfield_in_signal5.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal5.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal5.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_in_signal5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_in_signal5ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_in_signal5, gridBagConstraints);

        textfield_in_min5.setEditable(false);
        // Default 0 in row 2.
        textfield_in_min5.setText("0");
        textfield_in_min5.setFocusable(false);
        textfield_in_min5.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_min5.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_min5.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_min5.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_in_min5FocusLost(evt);
            }
        });
        textfield_in_min5.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_in_min5KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_in_min5, gridBagConstraints);

        textfield_in_max5.setEditable(false);
        // Default 5 in row 2.
        textfield_in_max5.setText("5");
        textfield_in_max5.setFocusable(false);
        textfield_in_max5.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_max5.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_max5.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_max5.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_in_max5FocusLost(evt);
            }
        });
        textfield_in_max5.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_in_max5KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_in_max5, gridBagConstraints);

        textfield_in_unit5.setEditable(false);
        textfield_in_unit5.setText("V");
        textfield_in_unit5.setFocusable(false);
        textfield_in_unit5.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_unit5.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_unit5.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_unit5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_in_unit5ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Column 5 of row 2.
        jPanel_IO1.add(textfield_in_unit5, gridBagConstraints);

        label_signal7.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_signal7.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // 'Name' heading over column 2 of jPanel_IO1.
        label_signal7.setText("Name");
        label_signal7.setMaximumSize(new java.awt.Dimension(80, 15));
        label_signal7.setMinimumSize(new java.awt.Dimension(80, 15));
        label_signal7.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel_IO1.add(label_signal7, gridBagConstraints);

        label_ausgang15.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang15.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // SNFO takes row 8.
        label_ausgang15.setText("SNFO");
        label_ausgang15.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang15.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang15.setPreferredSize(new java.awt.Dimension(40, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO1.add(label_ausgang15, gridBagConstraints);

        textfield_out_signal15.setEditable(false);
        // Name field of row 8, which shares its text with textfield_out_signal12 in jPanel_IO.
        textfield_out_signal15.setText("NS - Ampel - Ost");
        textfield_out_signal15.setFocusable(false);
        textfield_out_signal15.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal15.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal15.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_out_signal15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_signal15ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_out_signal15, gridBagConstraints);

        textfield_out_min15.setEditable(false);
        // Default 0 in row 8.
        textfield_out_min15.setText("0");
        textfield_out_min15.setFocusable(false);
        textfield_out_min15.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_min15.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_min15.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_min15.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_min15FocusLost(evt);
            }
        });
        textfield_out_min15.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_min15KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_out_min15, gridBagConstraints);

        textfield_out_max15.setEditable(false);
        // Default 5 in row 8.
        textfield_out_max15.setText("5");
        textfield_out_max15.setFocusable(false);
        textfield_out_max15.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_max15.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_max15.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_max15.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_out_max15FocusLost(evt);
            }
        });
        textfield_out_max15.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_max15KeyPressed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO1.add(textfield_out_max15, gridBagConstraints);

        textfield_out_unit15.setEditable(false);
        textfield_out_unit15.setText("V");
        textfield_out_unit15.setFocusable(false);
        textfield_out_unit15.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit15.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit15.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_unit15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_unit15ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Column 5 of row 8, the last component added to jPanel_IO1.
        jPanel_IO1.add(textfield_out_unit15, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        // Placed at content column 4, row 1, right of the four columns that jPanel_IO spans, and
        // anchored NORTHWEST so it stays at the top-left of its cell.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentPane().add(jPanel_IO1, gridBagConstraints);

        // jPanel_Parameter holds the single editable input of the dialog: the device label and its
        // text field.
        jPanel_Parameter.setLayout(new java.awt.GridBagLayout());

        label_device.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_device.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // Label for the device text, in column 0 of jPanel_Parameter.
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

        // The only field the user can type into. It has no listener: its text is read on demand by
        // get_device and hash and written by set_device.
        textfield_device.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_device.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_device.setPreferredSize(new java.awt.Dimension(120, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // A gridwidth of 2 with fill HORIZONTAL lets the field grow past its 120-pixel preferred
        // width when its columns are wider.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 5);
        jPanel_Parameter.add(textfield_device, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // jPanel_Parameter goes at the top of the content pane across columns 0 to 2, with
        // 12-pixel insets that set it apart from the tables.
        gridBagConstraints.insets = new java.awt.Insets(12, 12, 12, 12);
        getContentPane().add(jPanel_Parameter, gridBagConstraints);

        // pack sizes the dialog from the preferred sizes of everything added above, so it has to
        // stay the last step after every add call.
        pack();
    }

    /**
     * Validates two min/max pairs and hides the dialog with closed_by_okay set only if both pass.
     * The pairs are checked one after the other: the output pair is looked at only when the input
     * pair is valid, so at most one message appears per click.
     */
    private void button_okayActionPerformed(java.awt.event.ActionEvent evt) {
        // All four parses happen inside this try. A ParseException from any of the four fields
        // jumps straight to the catch, so the dialog stays open and closed_by_okay keeps its
        // value.
        try {
            // Equal values count as invalid too, because of <=. With the defaults 5 and 0, 5.0 <=
            // 0.0 is false, so control moves on to the output pair.
            if (formatter.parse(textfield_in_max.getText()).doubleValue() <= formatter.parse(textfield_in_min.getText()).doubleValue()) { 
                Object[] options = {"OK"};
                // Since an options array is passed, the message box shows only its single 'OK'
                // button. Its return value is ignored and the configuration dialog stays open for
                // correction.
                JOptionPane.showOptionDialog(this.getParent(), "Der Maximalwert des Eingangs ist kleiner oder gleich dem Minimalwert des Eingangs.", "Übergabe der Parameter", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            } else {
                // Reached only when the input pair is valid. Same rule: 1 and 1 would be rejected,
                // 5 and 0 pass.
                if (formatter.parse(textfield_out_max.getText()).doubleValue() <= formatter.parse(textfield_out_min.getText()).doubleValue()) { 
                    Object[] options = {"OK"};
                    JOptionPane.showOptionDialog(this.getParent(), "Der Maximalwert des Ausgangs ist kleiner oder gleich dem Minimalwert des Ausgangs.", "Übergabe der Parameter", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);       
                } else {
                    // The flag is set before hiding. The setVisible override resets it only when
                    // showing, so hiding keeps it true for get_dialog_closed_by_okay.
                    closed_by_okay=true;
                    this.setVisible(false);
                }
            }
        } catch (ParseException ex) {
            // Parse failures are only logged at SEVERE with no message text. The user sees no
            // dialog and has to correct the field and press OK again.
            Logger.getLogger(AmpelConfig.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void button_quitActionPerformed(java.awt.event.ActionEvent evt) {
        // Clearing the flag here keeps the outcome false even if OK was pressed successfully
        // during an earlier showing.
        closed_by_okay=false;
        this.setVisible(false);
    }

    /**
     * Rewrites textfield_in_min as a trimmed number: parse with formatter, print with df, then
     * remove trailing zeros and a bare decimal comma. Unparsable text becomes 0.
     */
    private void textfield_in_minFocusLost(java.awt.event.FocusEvent evt) {
        try {
            // Example: '2,50' parses to 2.5 and '3' to 3.0. Text without a leading number throws
            // and lands in the catch.
            double buffer_dbl = formatter.parse(textfield_in_min.getText()).doubleValue();
            // df always yields four decimals, so the loop below has something to strip. With
            // German symbols, 2.5 becomes '2,5000' and 1234.56789 rounds to '1.234,5679'.
            String buffer_str = df.format(buffer_dbl);
            // Zeros are stripped from the right only. The decimal comma stops the loop, so the
            // zeros of a whole number survive: '10,0000' becomes '10,' and not '1'.
            while (buffer_str.endsWith("0"))
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            // A whole number is left with a bare trailing comma, which is cut here: '10,' becomes
            // '10'. A value like '2,5' has no trailing comma and stays as it is.
            if (buffer_str.endsWith(","))
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            // Writes the normalised text back, so a later OK check parses exactly what the user
            // now sees.
            textfield_in_min.setText(buffer_str);
        } catch (ParseException ex) {
            // Fallback 0 replaces unparsable input. Example: 'abc' becomes '0'.
            textfield_in_min.setText("0");
        }
    }

    /**
     * Enter is reported with the key character '\n'. That key reformats the field immediately,
     * just as leaving it would.
     */
    private void textfield_in_minKeyPressed(java.awt.event.KeyEvent evt) {
        // Passes null because the focus-lost method never reads its event argument.
        if (evt.getKeyChar()=='\n') textfield_in_minFocusLost(null);
    }

    /**
     * Same normalisation for textfield_out_min. Example: '0,000' parses to 0, df gives '0,0000',
     * stripping gives '0,', and cutting the comma gives '0'.
     */
    private void textfield_out_minFocusLost(java.awt.event.FocusEvent evt) {
        try {
            // The parsed value uses the German convention of formatter, so '1.500' reads as one
            // thousand five hundred, the dot being a grouping separator.
            double buffer_dbl = formatter.parse(textfield_out_min.getText()).doubleValue();
            // Negative values keep their sign: -2.5 prints as '-2,5000' and ends up as '-2,5'.
            String buffer_str = df.format(buffer_dbl);
            // Four-decimal rounding has already happened, so an input like '0,00004' prints as
            // '0,0000' and trims down to '0'.
            while (buffer_str.endsWith("0"))
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            // Runs only after the loop, because only then can the comma be the last character.
            if (buffer_str.endsWith(","))
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            textfield_out_min.setText(buffer_str);
        } catch (ParseException ex) {
            // Fallback 0, the same as the initial minimum.
            textfield_out_min.setText("0");
        }
    }

    /**
     * Enter triggers the same rewrite as focus loss.
     */
    private void textfield_out_minKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar()=='\n') textfield_out_minFocusLost(null);
    }

    /**
     * Normalises textfield_in_max the same way as the minimum fields, but with a different
     * fallback.
     */
    private void textfield_in_maxFocusLost(java.awt.event.FocusEvent evt) {
        try {
            // Example: '5' parses to 5.0, prints as '5,0000' and trims to '5', matching the
            // initial text.
            double buffer_dbl = formatter.parse(textfield_in_max.getText()).doubleValue();
            // Grouping appears in the output: 12345 becomes '12.345,0000' with German symbols and,
            // after trimming, '12.345', which formatter reads back as 12345.
            String buffer_str = df.format(buffer_dbl);
            // Same right-to-left zero stripping as in the minimum handlers.
            while (buffer_str.endsWith("0"))
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            // Drops the trailing comma of whole numbers.
            if (buffer_str.endsWith(","))
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            // The OK handler compares this text against textfield_in_min.
            textfield_in_max.setText(buffer_str);
        } catch (ParseException ex) {
            // Fallback 100, not the initial 5. Together with the minimum fallback 0, two failed
            // parses still leave a pair that passes the OK check, since 100 <= 0 is false.
            textfield_in_max.setText("100");
        }
    }

    /**
     * Enter reformats the maximum at once.
     */
    private void textfield_in_maxKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar()=='\n') textfield_in_maxFocusLost(null);
    }

    /**
     * Normalises textfield_out_max, with 100 as the fallback for unparsable text.
     */
    private void textfield_out_maxFocusLost(java.awt.event.FocusEvent evt) {
        try {
            // Example: '7,25' parses to 7.25.
            double buffer_dbl = formatter.parse(textfield_out_max.getText()).doubleValue();
            // 7.25 prints as '7,2500'.
            String buffer_str = df.format(buffer_dbl);
            // '7,2500' loses its two trailing zeros and becomes '7,25'.
            while (buffer_str.endsWith("0"))
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            // '7,25' does not end with a comma, so it is kept.
            if (buffer_str.endsWith(","))
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            // Written back for the second check of the OK handler.
            textfield_out_max.setText(buffer_str);
        } catch (ParseException ex) {
            // Fallback 100, as for textfield_in_max.
            textfield_out_max.setText("100");
        }
    }

    /**
     * Enter key path for textfield_out_max.
     */
    private void textfield_out_maxKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar()=='\n') textfield_out_maxFocusLost(null);
    }

    /**
     * Does nothing: wired as the action listener of textfield_in_unit, which is read-only, so the
     * unit stays 'V'.
     */
    private void textfield_in_unitActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Does nothing: the action listener of the PHGB name field.
     */
    private void textfield_in_signalActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Does nothing: the action listener of the PHFG unit field.
     */
    private void textfield_out_unitActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * This handler and every handler below do nothing. Of all the value fields, only the four
     * handled above (the minimum and maximum of the PHGB and PHFG rows) are ever reformatted.
     */
    private void textfield_out_min1FocusLost(java.awt.event.FocusEvent evt) {
       
    }

    /**
     * Enter in textfield_out_min1 arrives here and changes nothing.
     */
    private void textfield_out_min1KeyPressed(java.awt.event.KeyEvent evt) {
       
    }

    /**
     * Focus loss of the PHFS maximum arrives here and changes nothing.
     */
    private void textfield_out_max1FocusLost(java.awt.event.FocusEvent evt) {
       
    }

    private void textfield_out_max1KeyPressed(java.awt.event.KeyEvent evt) {
        
    }

    private void textfield_out_unit1ActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    /**
     * Handlers of the PHFR row (row 5) start here. They all do nothing.
     */
    private void textfield_out_min3FocusLost(java.awt.event.FocusEvent evt) {
        
    }

    private void textfield_out_min3KeyPressed(java.awt.event.KeyEvent evt) {
        
    }

    private void textfield_out_max3FocusLost(java.awt.event.FocusEvent evt) {
       
    }

    private void textfield_out_max3KeyPressed(java.awt.event.KeyEvent evt) {
        
    }

    private void textfield_out_unit3ActionPerformed(java.awt.event.ActionEvent evt) {
       
    }

    /**
     * Does nothing: the action listener of the PHFG name field, textfield_out_signal.
     */
    private void textfield_out_signalActionPerformed(java.awt.event.ActionEvent evt) {
       
    }

    private void textfield_out_signal1ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_out_signal6ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Handlers for textfield_out_min4 in row 7. Nothing happens in them.
     */
    private void textfield_out_min4FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_min4KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_max6FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_max6KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_unit6ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Handlers for the PHGR row (row 4) start here.
     */
    private void textfield_in_signal1ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_in_min1FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_in_min1KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_in_max1FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_in_max1KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_in_unit1ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Handlers for the PHR row (row 2) start here.
     */
    private void textfield_in_signal2ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_in_min2FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_in_min2KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_in_max2FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_in_max2KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_in_unit2ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * The handlers of jPanel_IO1 start here, with the BHS name field. Like the ones above, they do
     * nothing.
     */
    private void textfield_in_signal3ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_out_signal2ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Minimum of the BHS row. Its text is never reformatted.
     */
    private void textfield_in_min3FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_in_min3KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_min2FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_min2KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_in_max3FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_in_max3KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_max2FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_max2KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_in_unit3ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_out_unit2ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Handlers for the SNFW row (row 9 of jPanel_IO1).
     */
    private void textfield_out_signal4ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_out_min5FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_min5KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_max4FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_max4KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_unit4ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_out_min6FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_min6KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_max5FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_max5KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_unit5ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Handlers for the SHFS row (row 7 of jPanel_IO1).
     */
    private void textfield_out_signal7ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_out_min7FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_min7KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_max7FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_max7KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_unit7ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Handlers for the BNO row (row 4 of jPanel_IO1).
     */
    private void textfield_in_signal4ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_in_min4FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_in_min4KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_in_max4FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_in_max4KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_in_unit4ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Handlers for the BHN row (row 2 of jPanel_IO1).
     */
    private void textfield_in_signal5ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_in_min5FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_in_min5KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_in_max5FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_in_max5KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_in_unit5ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * From here on, the handlers belong to the 'NS' rows of jPanel_IO, starting with PNR in row 9.
     */
    private void textfield_out_signal8ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_out_min8FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_min8KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_max8FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_max8KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_unit8ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_out_signal9ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_out_min9FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_min9KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_max9FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_max9KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_unit9ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Handlers for the PNFR row (row 12).
     */
    private void textfield_out_signal10ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_out_min10FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_min10KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_max10FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_max10KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_unit10ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_out_signal11ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_out_min11FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_min11KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_max11FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_max11KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_unit11ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Handlers for the PNFO row (row 14).
     */
    private void textfield_out_signal12ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_out_min12FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_min12KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_max12FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_max12KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_unit12ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_out_signal13ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_out_min13FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_min13KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_max13FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_max13KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_unit13ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Handlers for the PNGB row (row 10).
     */
    private void textfield_out_signal14ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_out_min14FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_min14KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_max14FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_max14KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_unit14ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Handlers for the SNFO row of jPanel_IO1 (row 8). They are the last ones and do nothing.
     */
    private void textfield_out_signal15ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void textfield_out_min15FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_min15KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_max15FocusLost(java.awt.event.FocusEvent evt) {

    }

    private void textfield_out_max15KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void textfield_out_unit15ActionPerformed(java.awt.event.ActionEvent evt) {

    }
    
    private javax.swing.ButtonGroup Tank_Auswahl_buttonGroup;
    /**
     * button_okay and button_quit end a showing. Only button_okay can end it with closed_by_okay
     * set.
     */
    private javax.swing.JButton button_okay;
    private javax.swing.JButton button_quit;
    /**
     * jPanel_IO holds 14 signal rows under 'Eingänge des Modells', and jPanel_IO1 holds 8 under
     * 'Ausgänge des Modells'.
     */
    private javax.swing.JPanel jPanel_IO;
    private javax.swing.JPanel jPanel_IO1;
    /**
     * Holds only the device label and textfield_device.
     */
    private javax.swing.JPanel jPanel_Parameter;
    /**
     * The label suffixes follow no row order: label_ausgang sits in row 6 of jPanel_IO and
     * label_ausgang4 in row 6 of jPanel_IO1.
     */
    private javax.swing.JLabel label_ausgang;
    private javax.swing.JLabel label_ausgang1;
    private javax.swing.JLabel label_ausgang10;
    private javax.swing.JLabel label_ausgang11;
    private javax.swing.JLabel label_ausgang12;
    private javax.swing.JLabel label_ausgang13;
    private javax.swing.JLabel label_ausgang14;
    private javax.swing.JLabel label_ausgang15;
    private javax.swing.JLabel label_ausgang2;
    private javax.swing.JLabel label_ausgang3;
    private javax.swing.JLabel label_ausgang4;
    private javax.swing.JLabel label_ausgang5;
    private javax.swing.JLabel label_ausgang6;
    private javax.swing.JLabel label_ausgang7;
    private javax.swing.JLabel label_ausgang8;
    private javax.swing.JLabel label_ausgang9;
    private javax.swing.JLabel label_device;
    private javax.swing.JLabel label_eingang;
    private javax.swing.JLabel label_eingang1;
    private javax.swing.JLabel label_eingang2;
    private javax.swing.JLabel label_eingang3;
    private javax.swing.JLabel label_eingang4;
    private javax.swing.JLabel label_eingang5;
    private javax.swing.JLabel label_max;
    private javax.swing.JLabel label_max3;
    private javax.swing.JLabel label_min;
    private javax.swing.JLabel label_min3;
    private javax.swing.JLabel label_signal1;
    private javax.swing.JLabel label_signal3;
    private javax.swing.JLabel label_signal5;
    private javax.swing.JLabel label_signal7;
    private javax.swing.JLabel label_unit;
    private javax.swing.JLabel label_unit3;
    /**
     * The only component whose content the public methods expose: get_device, set_device and hash
     * all go through it.
     */
    private javax.swing.JTextField textfield_device;
    /**
     * textfield_in_max is in row 3 of jPanel_IO and textfield_in_max3 is in row 3 of jPanel_IO1.
     * Of the textfield_in_max fields, only the first is reformatted and checked on OK.
     */
    private javax.swing.JTextField textfield_in_max;
    private javax.swing.JTextField textfield_in_max1;
    private javax.swing.JTextField textfield_in_max2;
    private javax.swing.JTextField textfield_in_max3;
    private javax.swing.JTextField textfield_in_max4;
    private javax.swing.JTextField textfield_in_max5;
    /**
     * textfield_in_min is paired with textfield_in_max in the first check of the OK handler. The
     * other textfield_in_min fields are display-only.
     */
    private javax.swing.JTextField textfield_in_min;
    private javax.swing.JTextField textfield_in_min1;
    private javax.swing.JTextField textfield_in_min2;
    private javax.swing.JTextField textfield_in_min3;
    private javax.swing.JTextField textfield_in_min4;
    private javax.swing.JTextField textfield_in_min5;
    private javax.swing.JTextField textfield_in_signal;
    private javax.swing.JTextField textfield_in_signal1;
    private javax.swing.JTextField textfield_in_signal2;
    private javax.swing.JTextField textfield_in_signal3;
    private javax.swing.JTextField textfield_in_signal4;
    private javax.swing.JTextField textfield_in_signal5;
    private javax.swing.JTextField textfield_in_unit;
    private javax.swing.JTextField textfield_in_unit1;
    private javax.swing.JTextField textfield_in_unit2;
    private javax.swing.JTextField textfield_in_unit3;
    private javax.swing.JTextField textfield_in_unit4;
    private javax.swing.JTextField textfield_in_unit5;
    /**
     * textfield_out_max is paired with textfield_out_min in the second check of the OK handler.
     * Suffixes 1 to 15 name cells in either panel, in no row order.
     */
    private javax.swing.JTextField textfield_out_max;
    private javax.swing.JTextField textfield_out_max1;
    private javax.swing.JTextField textfield_out_max10;
    private javax.swing.JTextField textfield_out_max11;
    private javax.swing.JTextField textfield_out_max12;
    private javax.swing.JTextField textfield_out_max13;
    private javax.swing.JTextField textfield_out_max14;
    private javax.swing.JTextField textfield_out_max15;
    private javax.swing.JTextField textfield_out_max2;
    private javax.swing.JTextField textfield_out_max3;
    private javax.swing.JTextField textfield_out_max4;
    private javax.swing.JTextField textfield_out_max5;
    private javax.swing.JTextField textfield_out_max6;
    private javax.swing.JTextField textfield_out_max7;
    private javax.swing.JTextField textfield_out_max8;
    private javax.swing.JTextField textfield_out_max9;
    /**
     * Only textfield_out_min in this group has a working focus-lost handler. Its fallback for
     * unparsable text is 0.
     */
    private javax.swing.JTextField textfield_out_min;
    private javax.swing.JTextField textfield_out_min1;
    private javax.swing.JTextField textfield_out_min10;
    private javax.swing.JTextField textfield_out_min11;
    private javax.swing.JTextField textfield_out_min12;
    private javax.swing.JTextField textfield_out_min13;
    private javax.swing.JTextField textfield_out_min14;
    private javax.swing.JTextField textfield_out_min15;
    private javax.swing.JTextField textfield_out_min2;
    private javax.swing.JTextField textfield_out_min3;
    private javax.swing.JTextField textfield_out_min4;
    private javax.swing.JTextField textfield_out_min5;
    private javax.swing.JTextField textfield_out_min6;
    private javax.swing.JTextField textfield_out_min7;
    private javax.swing.JTextField textfield_out_min8;
    private javax.swing.JTextField textfield_out_min9;
    /**
     * Name fields. All are read-only, and their texts are fixed in initComponents.
     */
    private javax.swing.JTextField textfield_out_signal;
    private javax.swing.JTextField textfield_out_signal1;
    private javax.swing.JTextField textfield_out_signal10;
    private javax.swing.JTextField textfield_out_signal11;
    private javax.swing.JTextField textfield_out_signal12;
    private javax.swing.JTextField textfield_out_signal13;
    private javax.swing.JTextField textfield_out_signal14;
    private javax.swing.JTextField textfield_out_signal15;
    private javax.swing.JTextField textfield_out_signal2;
    private javax.swing.JTextField textfield_out_signal3;
    private javax.swing.JTextField textfield_out_signal4;
    private javax.swing.JTextField textfield_out_signal5;
    private javax.swing.JTextField textfield_out_signal6;
    private javax.swing.JTextField textfield_out_signal7;
    private javax.swing.JTextField textfield_out_signal8;
    private javax.swing.JTextField textfield_out_signal9;
    /**
     * Unit fields. Every one shows 'V' and takes part in no computation.
     */
    private javax.swing.JTextField textfield_out_unit;
    private javax.swing.JTextField textfield_out_unit1;
    private javax.swing.JTextField textfield_out_unit10;
    private javax.swing.JTextField textfield_out_unit11;
    private javax.swing.JTextField textfield_out_unit12;
    private javax.swing.JTextField textfield_out_unit13;
    private javax.swing.JTextField textfield_out_unit14;
    private javax.swing.JTextField textfield_out_unit15;
    private javax.swing.JTextField textfield_out_unit2;
    private javax.swing.JTextField textfield_out_unit3;
    private javax.swing.JTextField textfield_out_unit4;
    private javax.swing.JTextField textfield_out_unit5;
    private javax.swing.JTextField textfield_out_unit6;
    private javax.swing.JTextField textfield_out_unit7;
    private javax.swing.JTextField textfield_out_unit8;
    private javax.swing.JTextField textfield_out_unit9;
    
}
