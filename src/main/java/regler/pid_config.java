/*
 * Modal Swing dialog for editing the settings of one PID controller: a device name, the values
 * Kpr, Tn and Tv, and a signal name, minimum, maximum and unit for both input and output. Callers
 * fill the fields through the set_ methods, show the dialog, then check get_dialog_closed_by_okay
 * and read the fields back through the get_ methods. Every number is kept only as German-formatted
 * text. df writes numbers, formatter reads them, and a focus-lost handler on each numeric field
 * parses the text, clamps it where a range applies, reformats it and trims trailing zeros. OK
 * closes the dialog only when each maximum is above its minimum.
 */
package regler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;

/**
 * The text fields are the dialog's only storage for values, so every numeric getter parses the
 * current field text again. Nothing numeric is cached between calls.
 */
public class pid_config extends javax.swing.JDialog {

    //Format auf ,XXXX begrenzen
    DecimalFormat df = new DecimalFormat(",##0.0000", new DecimalFormatSymbols(Locale.GERMANY));
    /**
     * parse reads the longest leading number and ignores the rest, so "12abc" gives 12. Empty
     * text, or text with no leading number, throws ParseException, and every caller here replaces
     * that with a fixed default. Because the grouping separator is '.', text that df produced,
     * such as "1.000.000", parses back to 1000000.
     */
    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY); // Standard-Dezimaltrennzeichen ist ",", nicht "."!
        
    /**
     * Becomes true only when OK passes both min/max checks. It is reset on every showing and on
     * Abbruch, so it reports how the latest showing ended.
     */
    private boolean closed_by_okay = false;
    
    /**
     * initComponents creates every text field that the setters and getters use, so it must run
     * before any of them. It also forces the dialog to be modal, whatever modal is passed here.
     */
    public pid_config(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * XORs the String hash codes of the current texts of all twelve text fields. Comparing a
     * result taken before showing the dialog with one taken afterwards reveals that some text
     * changed; equal results do not prove that nothing changed. XOR does not depend on the order
     * of the fields.
     */
    public int hash() {
        int hash = 0;
	hash = (textfield_device.getText()).hashCode();
	hash ^= textfield_parameter_tv.getText().hashCode();
	hash ^= textfield_parameter_tn.getText().hashCode();       
	hash ^= textfield_parameter_kps.getText().hashCode();
	hash ^= textfield_in_min.getText().hashCode();
        hash ^= textfield_in_max.getText().hashCode();
        hash ^= textfield_in_signal.getText().hashCode();
        hash ^= textfield_in_unit.getText().hashCode();
        hash ^= textfield_out_min.getText().hashCode();
        hash ^= textfield_out_max.getText().hashCode();
        hash ^= textfield_out_signal.getText().hashCode();
        hash ^= textfield_out_unit.getText().hashCode();
        return hash;
    }
    
    /**
     * Meaningful only once the dialog is hidden. Because the dialog is modal, the caller's
     * setVisible(true) returns only after OK, Abbruch or the window close button has hidden it.
     */
    public boolean get_dialog_closed_by_okay() {
        return closed_by_okay;
    }

    /**
     * The window close button disposes the dialog without touching closed_by_okay, so only this
     * reset keeps an earlier OK from being reported for a later showing closed that way.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }
    public void set_device(String data) {
        textfield_device.setText(data);
    }
    
    public void set_in_signal(String data) {
        textfield_in_signal.setText(data);
        textfield_in_signal.setCaretPosition(0); //Verhindern, dass der Anfang eines langen Namens nicht zu sehen ist
    }
    public void set_out_signal(String data) {
        textfield_out_signal.setText(data);
        textfield_out_signal.setCaretPosition(0); //Verhindern, dass der Anfang eines langen Namens nicht zu sehen ist        
    }
    public void set_in_unit(String data) {
        textfield_in_unit.setText(data);
    }
    public void set_out_unit(String data) {
        textfield_out_unit.setText(data);
    }
    
    /**
     * Writes the four-decimal text first and then reuses the field's focus-lost handler to trim
     * it. For example, 100 becomes "100,0000" and then "100". The handlers never read their event,
     * so passing null is fine.
     */
    public void set_in_max(double data) {
        textfield_in_max.setText(df.format(data));
        textfield_in_maxFocusLost(null);
    }
    
    /**
     * Same path as set_in_max: 2.5 shows as "2,5". No range is applied to maximum or minimum
     * values.
     */
    public void set_out_max(double data) {
        textfield_out_max.setText(df.format(data));
        textfield_out_maxFocusLost(null);
    }
    /**
     * Same path as set_in_max. The min/max order is not checked here; only OK checks it.
     */
    public void set_in_min(double data) {
        textfield_in_min.setText(df.format(data));  
        textfield_in_minFocusLost(null);
    }
    /**
     * Applies no range itself, so the 0..1000 limit holds only if the focus-lost handler has run
     * on the current text. If the text is unparsable, it writes "2" back into the field and
     * returns 2, while the focus-lost handler falls back to "1" instead.
     */
    public double get_parameter_kps() {
        double value;
        try {
            //wegen Dezimaltrennzeichen muss Text in double umformatiert werden
            value = formatter.parse(textfield_parameter_kps.getText()).doubleValue(); 
        } catch (ParseException ex) {
            textfield_parameter_kps.setText("2");
            return 2;
        }
        return value;
    }
    /**
     * Going through the focus-lost handler clamps the value to 0..1000. For example, 1500 shows as
     * "1.000", since 1000 is formatted with German grouping.
     */
    public void set_parameter_kps(double data) {
        textfield_parameter_kps.setText(df.format(data)); 
        textfield_parameter_kpsFocusLost(null);
    }
    /**
     * Same rules as get_parameter_kps: it parses without a range check, and unparsable text is
     * replaced by "2", which is also the value returned.
     */
    public double get_parameter_tn() {
        double value;
        try {
            //wegen Dezimaltrennzeichen muss Text in double umformatiert werden
            value = formatter.parse(textfield_parameter_tn.getText()).doubleValue(); 
        } catch (ParseException ex) {
            textfield_parameter_tn.setText("2");
            return 2;
        }
        return value;
    }
    /**
     * Clamped to 0..1000000 by the handler. For example, 2000000 shows as "1.000.000".
     */
    public void set_parameter_tn(double data) {
        textfield_parameter_tn.setText(df.format(data));
        textfield_parameter_tnFocusLost(null);
    }
    /**
     * Same rules as get_parameter_kps: it parses without a range check and falls back to "2" and
     * 2.
     */
    public double get_parameter_tv() {
        double value;
        try {
            //wegen Dezimaltrennzeichen muss Text in double umformatiert werden
            value = formatter.parse(textfield_parameter_tv.getText()).doubleValue();  
        } catch (ParseException ex) {
            textfield_parameter_tv.setText("2");
            return 2;
        }
        return value;
    }
    /**
     * Clamped to 0..10 by the handler. For example, -3 shows as "0" and 12.5 shows as "10".
     */
    public void set_parameter_tv(double data) {
        textfield_parameter_tv.setText(df.format(data)); 
        textfield_parameter_tvFocusLost(null);
    }
    /**
     * Same path as set_in_max.
     */
    public void set_out_min(double data) {
        textfield_out_min.setText(df.format(data));  
        textfield_out_minFocusLost(null);
    }
    public String get_device() {
        return textfield_device.getText();
    }
    
    public String get_in_signal() {
        return textfield_in_signal.getText();
    }
    public String get_out_signal() {
        return textfield_out_signal.getText();
    }
    public String get_in_unit() {
        return textfield_in_unit.getText();
    }
    public String get_out_unit() {
        return textfield_out_unit.getText();
    }
    /**
     * These three getters and get_out_unit all return the same output unit text. There is one
     * output unit field.
     */
    public String get_out_unit_p() {
        return textfield_out_unit.getText();
    }
    public String get_out_unit_i() {
        return textfield_out_unit.getText();
    }
    public String get_out_unit_d() {
        return textfield_out_unit.getText();
    }
    /**
     * If the text is unparsable, both input fields are reset, maximum to "100" and minimum to "0",
     * so the pair stays ordered, and 100 is returned. The defaults are written as plain text and
     * do not pass through the trimming handler.
     */
    public double get_in_max() {
        double value;
        try {
            //wegen Dezimaltrennzeichen muss Text in double umformatiert werden
            value = formatter.parse(textfield_in_max.getText()).doubleValue(); 
        } catch (ParseException ex) {
            textfield_in_max.setText("100");
            textfield_in_min.setText("0");
            return 100;
        }
        return value;
    }
    /**
     * Output counterpart of get_in_max: unparsable text resets the output pair to "100" and "0"
     * and returns 100.
     */
    public double get_out_max() {
        double value;
        try {
            //wegen Dezimaltrennzeichen muss Text in double umformatiert werden
            value = formatter.parse(textfield_out_max.getText()).doubleValue(); 
        } catch (ParseException ex) {
            textfield_out_max.setText("100");
            textfield_out_min.setText("0");
            return 100;
        }
        return value;
    }
    /**
     * Resets the same pair as get_in_max, but returns 0, the new minimum.
     */
    public double get_in_min() {
        double value;
        try {
            //wegen Dezimaltrennzeichen muss Text in double umformatiert werden
            value = formatter.parse(textfield_in_min.getText()).doubleValue(); 
        } catch (ParseException ex) {
            textfield_in_max.setText("100");
            textfield_in_min.setText("0");
            return 0;
        }
        return value;
    }
    /**
     * Resets the output pair to "100" and "0" and returns 0.
     */
    public double get_out_min() {
        double value;
        try {
            //wegen Dezimaltrennzeichen muss Text in double umformatiert werden
            value = formatter.parse(textfield_out_min.getText()).doubleValue(); 
        } catch (ParseException ex) {
            textfield_out_max.setText("100");
            textfield_out_min.setText("0");
            return 0;
        }
        return value;
    }
    

    // <editor-fold defaultstate="collapsed" desc=" Variablen ">
    // Variablen deklariert

    private javax.swing.JButton button_okay;
    /**
     * Cancels the dialog by clearing closed_by_okay and hiding it.
     */
    private javax.swing.JButton button_quit;

    // End of variables declaration
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" Oberfläche ">

    // <editor-fold defaultstate="collapsed" desc="  Klassendeklaration ">
    private javax.swing.JPanel jPanel_IO;
    private javax.swing.JPanel jPanel_Parameter;
    private javax.swing.JLabel label_ausgang;
    private javax.swing.JLabel label_device;
    private javax.swing.JLabel label_eingang;
    private javax.swing.JLabel label_eingang1;
    private javax.swing.JLabel label_eingang2;
    private javax.swing.JLabel label_max;
    private javax.swing.JLabel label_min;
    private javax.swing.JLabel label_parameter_kps;
    private javax.swing.JLabel label_parameter_tn;
    private javax.swing.JLabel label_parameter_tv;
    private javax.swing.JLabel label_signal;
    private javax.swing.JLabel label_unit;
    private javax.swing.JTextField textfield_device;
    /**
     * Numeric text fields hold German-formatted text. The maximum and minimum of a side are
     * compared only when OK is pressed, never while typing.
     */
    private javax.swing.JTextField textfield_in_max;
    private javax.swing.JTextField textfield_in_min;
    private javax.swing.JTextField textfield_in_signal;
    private javax.swing.JTextField textfield_in_unit;
    private javax.swing.JTextField textfield_out_max;
    private javax.swing.JTextField textfield_out_min;
    private javax.swing.JTextField textfield_out_signal;
    private javax.swing.JTextField textfield_out_unit;
    private javax.swing.JTextField textfield_parameter_kps;
    private javax.swing.JTextField textfield_parameter_tn;
    private javax.swing.JTextField textfield_parameter_tv;
    // </editor-fold>

    private void initComponents() {

        // All components are created before they are configured, because the layout code below
        // refers to several of them at once. Each listener only forwards to a private handler
        // method further down.
        button_quit = new javax.swing.JButton();
        button_okay = new javax.swing.JButton();
        jPanel_Parameter = new javax.swing.JPanel();
        label_eingang2 = new javax.swing.JLabel();
        textfield_device = new javax.swing.JTextField();
        label_device = new javax.swing.JLabel();
        label_eingang1 = new javax.swing.JLabel();
        label_parameter_tv = new javax.swing.JLabel();
        textfield_parameter_tv = new javax.swing.JTextField();
        textfield_parameter_kps = new javax.swing.JTextField();
        label_parameter_kps = new javax.swing.JLabel();
        textfield_parameter_tn = new javax.swing.JTextField();
        label_parameter_tn = new javax.swing.JLabel();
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

        // Closing the window disposes the dialog and leaves closed_by_okay false, so callers see
        // that case as a cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PID-Regler - Parameter");
        // Overrides the constructor's modal argument, so setVisible(true) always blocks the caller
        // until the dialog is hidden.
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

        // Grid layout: row 0 holds the "Gerät" label and the device field spanning two columns.
        // Row 1 holds the captions "Regler-", Kpr, Tn and Tv in columns 0 to 3. Row 2 holds
        // "Parameter" and the three value fields, each under its caption.
        jPanel_Parameter.setLayout(new java.awt.GridBagLayout());

        // Style 1 is Font.BOLD. Setting the minimum, maximum and preferred size to 80x15 keeps the
        // column width fixed instead of following the text length.
        label_eingang2.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_eingang2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_eingang2.setText("Regler-");
        label_eingang2.setMaximumSize(new java.awt.Dimension(80, 15));
        label_eingang2.setMinimumSize(new java.awt.Dimension(80, 15));
        label_eingang2.setPreferredSize(new java.awt.Dimension(80, 15));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_eingang2, gridBagConstraints);

        // The width of 120, together with gridwidth 2 and horizontal fill, lets the device field
        // cover the Kpr and Tn columns below it.
        textfield_device.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_device.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_device.setPreferredSize(new java.awt.Dimension(120, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(textfield_device, gridBagConstraints);

        label_device.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_device.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_device.setText("Ger\u00e4t");
        label_device.setMaximumSize(new java.awt.Dimension(80, 15));
        label_device.setMinimumSize(new java.awt.Dimension(80, 15));
        label_device.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_device, gridBagConstraints);

        label_eingang1.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_eingang1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_eingang1.setText("Parameter");
        label_eingang1.setMaximumSize(new java.awt.Dimension(80, 15));
        label_eingang1.setMinimumSize(new java.awt.Dimension(80, 15));
        label_eingang1.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // A top inset of 0 pulls "Parameter" directly under "Regler-", so the two labels read as
        // one two-line caption.
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        jPanel_Parameter.add(label_eingang1, gridBagConstraints);

        label_parameter_tv.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_parameter_tv.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_parameter_tv.setText("Tv");
        label_parameter_tv.setMaximumSize(new java.awt.Dimension(80, 15));
        label_parameter_tv.setMinimumSize(new java.awt.Dimension(80, 15));
        label_parameter_tv.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_parameter_tv, gridBagConstraints);

        textfield_parameter_tv.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_parameter_tv.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_parameter_tv.setPreferredSize(new java.awt.Dimension(80, 22));
        // Losing focus and pressing Enter both run the same normaliser, so the field text is
        // reformatted either way before OK reads it.
        textfield_parameter_tv.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_parameter_tvFocusLost(evt);
            }
        });
        textfield_parameter_tv.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_parameter_tvKeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        jPanel_Parameter.add(textfield_parameter_tv, gridBagConstraints);

        textfield_parameter_kps.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_parameter_kps.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_parameter_kps.setPreferredSize(new java.awt.Dimension(80, 22));
        // Same focus and Enter wiring as the Tv field, but with the Kpr range of 0..1000.
        textfield_parameter_kps.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_parameter_kpsFocusLost(evt);
            }
        });
        textfield_parameter_kps.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_parameter_kpsKeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        jPanel_Parameter.add(textfield_parameter_kps, gridBagConstraints);

        label_parameter_kps.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_parameter_kps.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_parameter_kps.setText("Kpr");
        label_parameter_kps.setMaximumSize(new java.awt.Dimension(80, 15));
        label_parameter_kps.setMinimumSize(new java.awt.Dimension(80, 15));
        label_parameter_kps.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_parameter_kps, gridBagConstraints);

        textfield_parameter_tn.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_parameter_tn.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_parameter_tn.setPreferredSize(new java.awt.Dimension(80, 22));
        // Same wiring again, with the Tn range of 0..1000000.
        textfield_parameter_tn.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_parameter_tnFocusLost(evt);
            }
        });
        textfield_parameter_tn.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_parameter_tnKeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        jPanel_Parameter.add(textfield_parameter_tn, gridBagConstraints);

        label_parameter_tn.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_parameter_tn.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_parameter_tn.setText("Tn");
        label_parameter_tn.setMaximumSize(new java.awt.Dimension(80, 15));
        label_parameter_tn.setMinimumSize(new java.awt.Dimension(80, 15));
        label_parameter_tn.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_parameter_tn, gridBagConstraints);

        // Rows 1 and 2 of this grid are Eingang and Ausgang. Columns 1 to 4 hold name, minimum,
        // maximum and unit, with the header captions in row 0.
        jPanel_IO.setLayout(new java.awt.GridBagLayout());

        label_eingang.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_eingang.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_eingang.setText("Eingang");
        label_eingang.setMaximumSize(new java.awt.Dimension(80, 15));
        label_eingang.setMinimumSize(new java.awt.Dimension(80, 15));
        label_eingang.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(label_eingang, gridBagConstraints);

        label_ausgang.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_ausgang.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_ausgang.setText("Ausgang");
        label_ausgang.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(label_ausgang, gridBagConstraints);

        textfield_in_signal.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal.setPreferredSize(new java.awt.Dimension(120, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_signal, gridBagConstraints);

        textfield_out_signal.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal.setPreferredSize(new java.awt.Dimension(120, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal, gridBagConstraints);

        label_signal.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_signal.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_signal.setText("Name");
        label_signal.setMaximumSize(new java.awt.Dimension(80, 15));
        label_signal.setMinimumSize(new java.awt.Dimension(80, 15));
        label_signal.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 5);
        jPanel_IO.add(label_signal, gridBagConstraints);

        // The Minimum, Maximum and Einheit captions leave gridx and gridy at their RELATIVE
        // defaults. Their cells therefore depend on the order of the add calls, and reordering
        // those calls moves them.
        label_min.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_min.setText("Minimum");
        label_min.setMaximumSize(new java.awt.Dimension(80, 15));
        label_min.setMinimumSize(new java.awt.Dimension(80, 15));
        label_min.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 5);
        jPanel_IO.add(label_min, gridBagConstraints);

        textfield_in_min.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_min.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_min.setPreferredSize(new java.awt.Dimension(80, 22));
        // Numeric input and output fields are wired like the parameter fields, but their handlers
        // apply no range.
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
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_min, gridBagConstraints);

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
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min, gridBagConstraints);

        label_max.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_max.setText("Maximum");
        label_max.setMaximumSize(new java.awt.Dimension(80, 15));
        label_max.setMinimumSize(new java.awt.Dimension(80, 15));
        label_max.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 5);
        jPanel_IO.add(label_max, gridBagConstraints);

        textfield_in_max.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_max.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_max.setPreferredSize(new java.awt.Dimension(80, 22));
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
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_max, gridBagConstraints);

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
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max, gridBagConstraints);

        label_unit.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_unit.setText("Einheit");
        label_unit.setMaximumSize(new java.awt.Dimension(80, 15));
        label_unit.setMinimumSize(new java.awt.Dimension(80, 15));
        label_unit.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 5);
        jPanel_IO.add(label_unit, gridBagConstraints);

        // Unit and signal fields are free text. Nothing normalises or validates them.
        textfield_in_unit.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_unit.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_unit.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_unit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_in_unitActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_unit, gridBagConstraints);

        textfield_out_unit.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_out_unit.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_out_unitKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                textfield_out_unitKeyReleased(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_unit, gridBagConstraints);

        // Stacks the parameter panel above the input/output panel with a 10-pixel left gap and 18
        // pixels between them. OK and Abbruch sit on a shared baseline row below, 18 pixels apart,
        // and the right-hand container gap is at least 50 pixels.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jPanel_Parameter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel_IO, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(button_okay)
                        .addGap(18, 18, 18)
                        .addComponent(button_quit)))
                .addContainerGap(50, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel_Parameter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jPanel_IO, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(button_okay)
                    .addComponent(button_quit))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Sizes the window to the preferred sizes of its components. Since the dialog is not
        // resizable, it keeps that size.
        pack();
    }// </editor-fold>

    /**
     * Checks the input pair first and then the output pair, each requiring max > min. For example,
     * min 0 and max 0 is rejected. Only the first failing pair gets a message, and the dialog
     * stays open for correction. If any of the four texts cannot be parsed, the error is only
     * logged: the dialog stays open and closed_by_okay stays false.
     */
    private void button_okayActionPerformed(java.awt.event.ActionEvent evt) {

        try {
            //Max muss > als Min sein!!!
            if ((formatter.parse(textfield_in_max.getText()).doubleValue() <= formatter.parse(textfield_in_min.getText()).doubleValue())) {
                // The single custom "OK" option replaces the buttons that YES_NO_OPTION would
                // otherwise show.
                Object[] options = {"OK"};
                    JOptionPane.showOptionDialog(getParent(),
                    "Der Maximalwert des Eingangs ist kleiner oder gleich dem Minimalwert des Eingangs.",
                    "\u00dcbergabe der Parameter",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.INFORMATION_MESSAGE,
                    null,
                    options,
                    options[0]);
            } else {
                // Reached only when the input pair has passed.
                if ((formatter.parse(textfield_out_max.getText()).doubleValue() <= formatter.parse(textfield_out_min.getText()).doubleValue())) {
                    Object[] options = {"OK"};
                        JOptionPane.showOptionDialog(getParent(),
                        "Der Maximalwert des Ausgangs ist kleiner oder gleich dem Minimalwert des Ausgangs.",
                        "\u00dcbergabe der Parameter",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null,
                        options,
                        options[0]);
                } else {
                    // The flag is set before hiding, so it is already true when the caller's
                    // blocked setVisible(true) returns.
                    closed_by_okay = true;
                    setVisible(false);
                }
            }
        } catch (ParseException ex) {
            // The user sees no message in this case; only the log receives the exception.
            Logger.getLogger(pid_config.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Edited texts are not rolled back on cancel. Callers must use closed_by_okay to decide
     * whether to read the fields.
     */
    private void button_quitActionPerformed(java.awt.event.ActionEvent evt) {
        closed_by_okay = false;
        setVisible(false);
    }

    /**
     * Enter arrives with key character '\n'. It runs the normaliser without moving focus away from
     * the field.
     */
    private void textfield_in_maxKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar() == '\n') {
            textfield_in_maxFocusLost(null);
        }
    }

    /**
     * Parses, formats to four decimals, removes trailing zeros, then removes a trailing comma. For
     * example, "12,50" becomes 12.5, then "12,5000", then "12,5". Likewise "7" becomes "7,0000",
     * then "7,", then "7". No range is applied, so negative values are kept. Unparsable text
     * becomes "100".
     */
    private void textfield_in_maxFocusLost(java.awt.event.FocusEvent evt) {
        double buffer_dbl;
        try {
            //wegen Dezimaltrennzeichen muss Text in double umformatiert werden
            buffer_dbl = formatter.parse(textfield_in_max.getText()).doubleValue(); 
            String buffer_str = df.format(buffer_dbl);

            // The loop stops at the comma, because df always writes one, so zeros in the integer
            // part, such as those in "100", are never removed.
            while(buffer_str.endsWith("0")) {
                buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
            }
            // Strips the comma left behind when all four decimals were zero.
            if (buffer_str.endsWith(",")) {
                buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
            }
            textfield_in_max.setText(buffer_str); 
        } catch (ParseException ex) {
            // Only this field is reset here, whereas get_in_max resets both input fields.
            textfield_in_max.setText("100");
        }
    }

    /**
     * Same normalising steps as the input maximum, but unparsable text becomes "0".
     */
    private void textfield_out_minFocusLost(java.awt.event.FocusEvent evt) {
        double buffer_dbl;
        try {
            //wegen Dezimaltrennzeichen muss Text in double umformatiert werden
            buffer_dbl = formatter.parse(textfield_out_min.getText()).doubleValue(); 
            String buffer_str = df.format(buffer_dbl);

            while(buffer_str.endsWith("0")) {
                buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
            }
            if (buffer_str.endsWith(",")) {
                buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
            }
            textfield_out_min.setText(buffer_str);
        } catch (ParseException ex) {
            textfield_out_min.setText("0");
        }
    }
    
    /**
     * Enter reformats the output minimum in place.
     */
    private void textfield_out_minKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar() == '\n') {
            textfield_out_minFocusLost(null);
        }
    }

    /**
     * Same normalising steps, with "0" as the fallback. Nothing keeps the minimum below the
     * maximum here.
     */
    private void textfield_in_minFocusLost(java.awt.event.FocusEvent evt) {
        double buffer_dbl;
        try {
            //wegen Dezimaltrennzeichen muss Text in double umformatiert werden
            buffer_dbl = formatter.parse(textfield_in_min.getText()).doubleValue(); 
            String buffer_str = df.format(buffer_dbl);

            while(buffer_str.endsWith("0")) {
                buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
            }
            if (buffer_str.endsWith(",")) {
                buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
            }
            textfield_in_min.setText(buffer_str);
        } catch (ParseException ex) {
            textfield_in_min.setText("0");
        }
    }

    /**
     * Enter reformats the input minimum in place.
     */
    private void textfield_in_minKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar() == '\n') {
            textfield_in_minFocusLost(null);
        }
    }

    /**
     * Same normalising steps, with "100" as the fallback.
     */
    private void textfield_out_maxFocusLost(java.awt.event.FocusEvent evt) {
        double buffer_dbl;
        try {
            //wegen Dezimaltrennzeichen muss Text in double umformatiert werden
            buffer_dbl = formatter.parse(textfield_out_max.getText()).doubleValue(); 
            String buffer_str = df.format(buffer_dbl);

            while(buffer_str.endsWith("0")) {
                buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
            }
            if (buffer_str.endsWith(",")) {
                buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
            }
            textfield_out_max.setText(buffer_str); 
        } catch (ParseException ex) {
            textfield_out_max.setText("100");
        }
    }
    
    /**
     * Enter reformats the output maximum in place.
     */
    private void textfield_out_maxKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar() == '\n') {
            textfield_out_maxFocusLost(null);
        }
        
    }

    /**
     * Clamps to 0..10 before formatting. For example, "12,5" becomes "10" and "-1" becomes "0".
     * Unparsable text becomes "1", while get_parameter_tv falls back to "2".
     */
    private void textfield_parameter_tvFocusLost(java.awt.event.FocusEvent evt) {
        double buffer_dbl;
        try {
            //wegen Dezimaltrennzeichen muss Text in double umformatiert werden
            buffer_dbl = formatter.parse(textfield_parameter_tv.getText()).doubleValue(); 
            // The clamp runs before formatting, so the displayed text is always the clamped value.
            if (buffer_dbl <0) {
                buffer_dbl = 0;
            }
            if (buffer_dbl > 10) {
                buffer_dbl = 10;
            }
            String buffer_str = df.format(buffer_dbl);

            while(buffer_str.endsWith("0")) {
                buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
            }
            if (buffer_str.endsWith(",")) {
                buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
            }
            textfield_parameter_tv.setText(buffer_str); 
        } catch (ParseException ex) {
                textfield_parameter_tv.setText("1");
        }    
    }

    /**
     * Enter applies the Tv clamp and trim without leaving the field.
     */
    private void textfield_parameter_tvKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar() == '\n') {
            textfield_parameter_tvFocusLost(null);
        }
    }

    private void textfield_in_unitActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Same steps as the Tv handler, but clamped to 0..1000. For example, "-0,5" becomes "0" and
     * "2500" becomes "1.000". Unparsable text becomes "1".
     */
    private void textfield_parameter_kpsFocusLost(java.awt.event.FocusEvent evt) {
        double buffer_dbl;
         try {
            //wegen Dezimaltrennzeichen muss Text in double umformatiert werden
            buffer_dbl = formatter.parse(textfield_parameter_kps.getText()).doubleValue(); 
            if (buffer_dbl < 0) {
                buffer_dbl = 0;
            }
            if (buffer_dbl > 1000) {
                buffer_dbl = 1000;
            }
            String buffer_str = df.format(buffer_dbl);

            while(buffer_str.endsWith("0")) {
                buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
            }
            if (buffer_str.endsWith(",")) {
                buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
            }
            textfield_parameter_kps.setText(buffer_str); 
        } catch (ParseException ex) {
                textfield_parameter_kps.setText("1");
        }    
    }

    /**
     * Enter applies the Kpr clamp and trim without leaving the field.
     */
    private void textfield_parameter_kpsKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar() == '\n') {
            textfield_parameter_kpsFocusLost(null);
        }
    }

    /**
     * Same steps, clamped to 0..1000000. For example, "2.000.000" becomes "1.000.000". Unparsable
     * text becomes "1".
     */
    private void textfield_parameter_tnFocusLost(java.awt.event.FocusEvent evt) {
        double buffer_dbl;
        try {
            //wegen Dezimaltrennzeichen muss Text in double umformatiert werden
            buffer_dbl = formatter.parse(textfield_parameter_tn.getText()).doubleValue(); 
            if (buffer_dbl < 0) {
                buffer_dbl = 0;
            }
            if (buffer_dbl > 1000000) {
                buffer_dbl = 1000000;
            }
            String buffer_str = df.format(buffer_dbl);

            while(buffer_str.endsWith("0")) {
                buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
            }
            if (buffer_str.endsWith(",")) {
                buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
            }
            textfield_parameter_tn.setText(buffer_str); 
        } catch (ParseException ex) {
                textfield_parameter_tn.setText("1");
        }    
    }

    /**
     * Enter applies the Tn clamp and trim without leaving the field.
     */
    private void textfield_parameter_tnKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar() == '\n') {
            textfield_parameter_tnFocusLost(null);
        }
    }

    private void textfield_out_unitKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void textfield_out_unitKeyReleased(java.awt.event.KeyEvent evt) {
    }

}
