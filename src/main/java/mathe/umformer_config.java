/*
 * Modal Swing dialog that collects converter parameters: a device name, and for an input and an
 * output signal a name, a minimum, a maximum and a unit. A caller fills the fields through the
 * set_ methods and shows the dialog with setVisible(true), which blocks because the dialog is
 * always made modal. Afterwards it reads get_dialog_closed_by_okay and the get_ methods. Numbers
 * are shown in German notation: df writes them with four decimals, the focus-lost handlers strip
 * trailing zeros, and formatter parses the text back. OK closes the dialog only when each maximum
 * is strictly greater than its minimum.
 */
package mathe;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Extends JDialog so it can be shown modally over a parent frame. The state it exposes to callers
 * is the text of its nine input fields plus the OK flag.
 */
public class umformer_config extends javax.swing.JDialog {
    
    //Dezimalformat
    DecimalFormat df=new DecimalFormat(",##0.0000", new DecimalFormatSymbols(Locale.GERMANY));
    /**
     * Parses field text in German notation, where ',' is the decimal separator and '.' groups
     * thousands, so "1.234,5" reads as 1234.5; it is the inverse of df above, which writes the
     * same notation with exactly four decimals. Parsing reads the leading number and ignores what
     * follows, so "12abc" gives 12. Text that does not start with a number, including an empty
     * field, throws ParseException, which the getters and focus handlers turn into defaults and
     * the OK handler logs.
     */
    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);

    
    //Bestätigt der Benutzer das Fenster durch einen Klick auf OK, so wird diese Variable auf true gesetzt
    private boolean closed_by_okay=false;
    
    //Erzeugt einen neuen Dialog, der die Parameter für den Umsetzer aufnimmt
    public umformer_config(java.awt.Frame parent, boolean modal) {
        // The modal argument is passed on here, but initComponents calls setModal(true)
        // afterwards, so the dialog ends up modal whatever the caller passes.
        super(parent, modal);
        // Must complete before any set_ or get_ method is used, since all of them work on text
        // fields that are created only here.
        initComponents();
    }
    
    //Liefert true zurück, wenn der Benutzer das Fenster durch Klickt auf OK geschlossen hat
    public boolean get_dialog_closed_by_okay(){
        // Meaningful after setVisible(true) has returned. It is true only if that showing ended
        // through the OK button with valid limits; Abbruch or the window's close button leave it
        // false.
        return closed_by_okay;
    }

    /**
     * Showing the dialog clears the flag first, so a true value from an earlier OK cannot carry
     * over into this showing.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }
    
    //Liefert einen Hash für alle Parameter zurück
    public int hash(){
        
        // Combines the current text of all nine fields by XOR of their String hash codes, so the
        // value reflects the text as displayed rather than parsed numbers: "100" and "100,0"
        // usually differ here even though they parse alike, until a focus handler has shortened
        // the second to "100".
        int hash=0;
        
        hash^=textfield_device.getText().hashCode();
        hash^=textfield_in_min.getText().hashCode();
        hash^=textfield_in_max.getText().hashCode();
        hash^=textfield_in_signal.getText().hashCode();
        hash^=textfield_in_unit.getText().hashCode();
        
        // The four output fields follow; together with the device and the four input fields, all
        // nine texts take part.
        hash^=textfield_out_min.getText().hashCode();
        hash^=textfield_out_max.getText().hashCode();
        hash^=textfield_out_signal.getText().hashCode();
        hash^=textfield_out_unit.getText().hashCode();
      
        return hash;
    }
    
    //Setzt den Gerätenamen, falls er vorher schon bekannt war
    public void set_device(String data){
        textfield_device.setText(data);
    }

    //Setzt den Namen des Channels, falls er vorher schon bekannt war
    public void set_in_signal(String data){
        textfield_in_signal.setText(data);
        // Moves the caret back to the start, so a name longer than the 120-pixel field shows its
        // beginning rather than its end.
        textfield_in_signal.setCaretPosition(0);
    }
    
    //Setzt den Namen des Channels, falls er vorher schon bekannt war
    public void set_out_signal(String data){
        textfield_out_signal.setText(data);
        // Same caret reset as for the input name, so the start of a long output name stays
        // visible.
        textfield_out_signal.setCaretPosition(0);
    }
    
    //Setzt die Einheit des Channels, falls er vorher schon bekannt war
    public void set_in_unit(String data){
        textfield_in_unit.setText(data);
    }
    
    //Setzt die Einheit des Channels, falls er vorher schon bekannt war
    public void set_out_unit(String data){
        textfield_out_unit.setText(data);
    }
    
    //Setzt den oberen Grenzwert des Channels, falls er vorher schon bekannt war
    public void set_in_max(double data){
        // Writes the value with four decimals, then runs the focus-lost handler to shorten it:
        // 100.0 becomes "100,0000" and then "100", and 2.5 becomes "2,5". Null is passed because
        // the handler never reads its event. Values with more decimals are rounded to four here,
        // so 1.23456 is shown as "1,2346".
        textfield_in_max.setText(df.format(data));
        textfield_in_maxFocusLost(null);
    }
    
    //Setzt den oberen Grenzwert des Channels, falls er vorher schon bekannt war
    public void set_out_max(double data){
        // Same format-then-shorten steps as set_in_max, applied to the output maximum.
        textfield_out_max.setText(df.format(data));
        textfield_out_maxFocusLost(null);
    }

    //Setzt den unteren Grenzwert des Channels, falls er vorher schon bekannt war
    public void set_in_min(double data){
        // Same format-then-shorten steps as set_in_max; for example -5.0 becomes "-5,0000" and
        // then "-5".
        textfield_in_min.setText(df.format(data));
        textfield_in_minFocusLost(null);
    }
    
    //Setzt den unteren Grenzwert des Channels, falls er vorher schon bekannt war
    public void set_out_min(double data){
        // Same format-then-shorten steps as set_in_max, applied to the output minimum.
        textfield_out_min.setText(df.format(data));
        textfield_out_minFocusLost(null);
    }
    
    //Liefert den eingegebenen Wert für den Gerätenamen zurück
    public String get_device(){
        return textfield_device.getText();
    }

    //Liefert den eingegebenen Wert für den Eingangssignalnamen zurück
    public String get_in_signal(){
        return textfield_in_signal.getText();
    }
    
    //Liefert den eingegebenen Wert für den Ausgangssignalnamen zurück
    public String get_out_signal(){
        return textfield_out_signal.getText();
    }
    
    //Liefert den eingegebenen Wert für die Eingangseinheit zurück
    public String get_in_unit(){
        return textfield_in_unit.getText();
    }

    //Liefert den eingegebenen Wert für die Ausgangseinheit zurück
    public String get_out_unit(){
        return textfield_out_unit.getText();
    }
    
    //Liefert den eingegebenen Wert für den Eingangsmax-Wert zurück
    public double get_in_max(){
        
        try {
            // Parses the displayed text, which is already rounded to four decimals if it came
            // through a setter or the focus handler. If the text is not a number, both limits of
            // the input pair are reset to the range 0 to 100, not just the maximum, and 100 is
            // returned, so the fields match the returned value.
            double value = formatter.parse(textfield_in_max.getText()).doubleValue();
            return value;
        } catch (ParseException ex) {
            textfield_in_max.setText("100");
            textfield_in_min.setText("0");
            return 100;
        }      
    }
    
    //Liefert den eingegebenen Wert für den Ausgangsmax-Wert zurück
    public double get_out_max(){
        
        try {
            // Same rule for the output pair: a failed parse resets output maximum and minimum to
            // "100" and "0" and returns 100.
            double value = formatter.parse(textfield_out_max.getText()).doubleValue();
            return value;
        } catch (ParseException ex) {
            textfield_out_max.setText("100");
            textfield_out_min.setText("0");
            return 100;
        }
    }
    
    //Liefert den eingegebenen Wert für den Eingangsmin-Wert zurück
    public double get_in_min(){
        try {
            // On a parse failure the whole input pair is reset to 0 and 100, including a maximum
            // that may have parsed fine, and 0 is returned.
            double value = formatter.parse(textfield_in_min.getText()).doubleValue();
            return value;
        } catch (ParseException ex) {
            textfield_in_max.setText("100");
            textfield_in_min.setText("0");
            return 0;
        }
    }
    
    //Liefert den eingegebenen Wert für den Ausgangsmin-Wert zurück
    public double get_out_min(){
        try {
            // On a parse failure the output pair is reset to 0 and 100 and 0 is returned,
            // mirroring get_in_min.
            double value = formatter.parse(textfield_out_min.getText()).doubleValue();
            return value;
        } catch (ParseException ex) {
            textfield_out_max.setText("100");
            textfield_out_min.setText("0");
            return 0;
        }
    }
    
    //Initialisiert die UI
    private void initComponents() {

        // Creates all components first. The constraints below place them in two GridBagLayout
        // panels, jPanel_Parameter for the device and jPanel_IO for the signal table, and a
        // GroupLayout then stacks both panels above the buttons.
        button_quit = new javax.swing.JButton();
        button_okay = new javax.swing.JButton();
        jPanel_Parameter = new javax.swing.JPanel();
        textfield_device = new javax.swing.JTextField();
        label_device = new javax.swing.JLabel();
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

        // Closing through the window's close button disposes the dialog without touching
        // closed_by_okay, which setVisible(true) has already cleared, so the caller sees the same
        // result as Abbruch.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Umformer - Parameter");
        // Forces modality regardless of the constructor argument, so the caller's setVisible(true)
        // blocks until a button or the close button ends the showing.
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

        // Row 0 of this panel holds the device label in column 0 and its text field spanning
        // columns 1 and 2.
        jPanel_Parameter.setLayout(new java.awt.GridBagLayout());

        // Name fields are fixed at 120x22 pixels, while limit and unit fields below use 80x22.
        textfield_device.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_device.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_device.setPreferredSize(new java.awt.Dimension(120, 22));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(textfield_device, gridBagConstraints);

        // Font style 1 is Font.BOLD; every label here uses this bold 12-point font and an 80x15
        // size.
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
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_device, gridBagConstraints);

        // Works as a table: row 1 holds the input fields and row 2 the output fields, with columns
        // 1 to 4 for name, minimum, maximum and unit, and the row labels in column 0.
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
        // Header labels use a zero bottom inset so they sit closer to the row beneath them than
        // the text fields do.
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 5);
        jPanel_IO.add(label_signal, gridBagConstraints);

        label_min.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_min.setText("Minimum");
        label_min.setMaximumSize(new java.awt.Dimension(80, 15));
        label_min.setMinimumSize(new java.awt.Dimension(80, 15));
        label_min.setPreferredSize(new java.awt.Dimension(80, 15));
        // No gridx or gridy is set, so GridBagLayout places this header relative to the component
        // added before it rather than at a fixed cell.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 5);
        jPanel_IO.add(label_min, gridBagConstraints);

        textfield_in_min.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_min.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_min.setPreferredSize(new java.awt.Dimension(80, 22));
        // Each limit field reformats itself when it loses focus, and the key listener below runs
        // the same handler on Enter.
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
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_unit, gridBagConstraints);

        // Stacks the parameter panel, the IO panel and a row with OK and Abbruch, with 10-pixel
        // gaps on both sides; PREFERRED_SIZE keeps both panels at their own preferred size.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel_Parameter, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel_IO, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(button_okay)
                        .addGap(18, 18, 18)
                        .addComponent(button_quit)))
                .addGap(10, 10, 10))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addComponent(jPanel_Parameter, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jPanel_IO, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(button_quit)
                    .addComponent(button_okay))
                .addContainerGap())
        );

        // Sizes the dialog to the preferred sizes set above; since setResizable(false) was called,
        // the user cannot change that size.
        pack();
    }

    //Reagiert Klick auf den OK-Button
    private void button_okayActionPerformed(java.awt.event.ActionEvent evt) {                                            
        
        //Auf minimum < maximum prüfen
        try {
            // The input limits are parsed and compared first; the output pair is checked only when
            // the input pair passes, so at most one message appears per click. Equal limits are
            // rejected as well, e.g. minimum 0 and maximum 0.
            if(formatter.parse(textfield_in_max.getText()).doubleValue()<=formatter.parse(textfield_in_min.getText()).doubleValue()){
                // With an options array given, the message shows exactly this one OK button, and
                // it closes only the message while the parameter dialog stays open for correction.
                Object[] options = {"OK"};

                JOptionPane.showOptionDialog(this.getParent(), "Der Maximalwert des Eingangs ist kleiner oder gleich" +
                    " dem Minimalwert des Eingangs.","Übergabe der Parameter", JOptionPane.YES_NO_OPTION,
                    JOptionPane.INFORMATION_MESSAGE,null,options, options[0]);
            } else if (formatter.parse(textfield_out_max.getText()).doubleValue()<=formatter.parse(textfield_out_min.getText()).doubleValue()){
                Object[] options = {"OK"};
                JOptionPane.showOptionDialog(this.getParent(),"Der Maximalwert des Ausgangs ist kleiner oder" +
                    " gleich dem Minimalwert des Ausgangs.","Übergabe der Parameter", JOptionPane.YES_NO_OPTION,
                    JOptionPane.INFORMATION_MESSAGE,null,options, options[0]);
            } else {
            
                // Only place where the flag becomes true, and only after both pairs have passed
                // the comparison.
                closed_by_okay=true;            //Dialog durch OKAY geschlossen
                setVisible(false);
            }
        } catch (ParseException ex) {
            // If any of the four limit fields does not parse, the error is only logged; the dialog
            // stays open, the flag stays false and the user sees no message.
            Logger.getLogger(umformer_config.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                           

    private void button_quitActionPerformed(java.awt.event.ActionEvent evt) {                                            
        // Set explicitly to false, although setVisible(true) has already cleared it for this
        // showing.
        closed_by_okay=false;               //Dialog NICHT durch OKAY geschlossen
        setVisible(false);
    }                                           

    private void textfield_in_maxKeyPressed(java.awt.event.KeyEvent evt) {                                            
        // Enter arrives as key char '\n', so pressing Enter reformats the field at once without
        // moving focus.
        if(evt.getKeyChar()=='\n'){
            textfield_in_maxFocusLost(null);
        }
    }                                           

    private void textfield_in_maxFocusLost(java.awt.event.FocusEvent evt) {                                           
        //1 und 1,0000 sind identisch - hier werden alle Nullen am Ende gelöscht
        try {
            //Mit Parsing auf Tausender/Trennzeichen
            double buffer_dbl=formatter.parse(textfield_in_max.getText()).doubleValue();
            // The round trip through formatter and df normalises the text: "1234,5" becomes
            // "1.234,5000", gaining a grouping dot and exactly four decimals.
            String buffer_str=df.format(buffer_dbl);
            
            // Removing zeros stops at the comma, because df always writes four decimals after it:
            // "100,0000" becomes "100," and "2,5000" becomes "2,5". The zeros in the integer part
            // of "100" survive because the comma comes first.
            while(buffer_str.endsWith("0")){
                buffer_str=buffer_str.substring(0, buffer_str.length()-1);
            }
            //Komma am Ende abschneiden, falls nötig
            if(buffer_str.endsWith(",")){
                // Removes the comma left when every decimal was zero, so "100," becomes "100".
                buffer_str=buffer_str.substring(0, buffer_str.length()-1);
            }
            textfield_in_max.setText(buffer_str);
        } catch (java.text.ParseException ex) {
            // Text that does not start with a number is replaced by the maximum's default 100.
            // Only this field changes, unlike the getters, which reset both limits of the pair.
            textfield_in_max.setText("100");
        }
    }                                          

    /**
     * Same normalisation as for the input maximum, with 0 as the fallback for unreadable text.
     */
    private void textfield_out_minFocusLost(java.awt.event.FocusEvent evt) {                                            
        //1 und 1,0000 sind identisch - hier werden alle Nullen am Ende gelöscht
        try {
            //Mit Parsing auf Tausender/Trennzeichen
            double buffer_dbl=formatter.parse(textfield_out_min.getText()).doubleValue();
            String buffer_str=df.format(buffer_dbl);
            
            while(buffer_str.endsWith("0")){
                buffer_str=buffer_str.substring(0, buffer_str.length()-1);
            }
            //Komma am Ende abschneiden, falls nötig
            if(buffer_str.endsWith(",")){
                buffer_str=buffer_str.substring(0, buffer_str.length()-1);
            }
            textfield_out_min.setText(buffer_str);
        } catch (java.text.ParseException ex) {
            // Only the output minimum is reset here; the output maximum keeps its text.
            textfield_out_min.setText("0");
        }
    }                                           

    private void textfield_out_minKeyPressed(java.awt.event.KeyEvent evt) {                                             
        if(evt.getKeyChar()=='\n'){
            // Enter reformats the output minimum through the same handler as losing focus.
            textfield_out_minFocusLost(null);
        }
    }                                            

    /**
     * Same normalisation as for the input maximum, e.g. "0,50" becomes "0,5000" and then "0,5";
     * unreadable text falls back to 0.
     */
    private void textfield_in_minFocusLost(java.awt.event.FocusEvent evt) {                                           
        //1 und 1,0000 sind identisch - hier werden alle Nullen am Ende gelöscht
        try {
            //Mit Parsing auf Tausender/Trennzeichen
            double buffer_dbl=formatter.parse(textfield_in_min.getText()).doubleValue();
            String buffer_str=df.format(buffer_dbl);
           
            while(buffer_str.endsWith("0")){
                buffer_str=buffer_str.substring(0, buffer_str.length()-1);
            }
            //Komma am Ende abschneiden, falls nötig
            if(buffer_str.endsWith(",")){
                buffer_str=buffer_str.substring(0, buffer_str.length()-1);
            }
            textfield_in_min.setText(buffer_str);
        } catch (java.text.ParseException ex) {
            textfield_in_min.setText("0");
        }
    }                                          

    private void textfield_in_minKeyPressed(java.awt.event.KeyEvent evt) {                                            
        if(evt.getKeyChar()=='\n'){
            textfield_in_minFocusLost(null);
        }
    }                                           

    /**
     * Same normalisation as for the input maximum, with 100 as the fallback for unreadable text.
     */
    private void textfield_out_maxFocusLost(java.awt.event.FocusEvent evt) {                                            
        //1 und 1,0000 sind identisch - hier werden alle Nullen am Ende gelöscht
        try {
            //Mit Parsing auf Tausender/Trennzeichen
            double buffer_dbl=formatter.parse(textfield_out_max.getText()).doubleValue();
            String buffer_str=df.format(buffer_dbl);
            
            while(buffer_str.endsWith("0")){
                buffer_str=buffer_str.substring(0, buffer_str.length()-1);
            }
            //Komma am Ende abschneiden, falls nötig
            if(buffer_str.endsWith(",")){
                buffer_str=buffer_str.substring(0, buffer_str.length()-1);
            }
            textfield_out_max.setText(buffer_str);
        } catch (java.text.ParseException ex) {
            textfield_out_max.setText("100");
        }
    }                                           

    private void textfield_out_maxKeyPressed(java.awt.event.KeyEvent evt) {                                             
        if(evt.getKeyChar()=='\n'){
            // Enter reformats the output maximum through the same handler as losing focus.
            textfield_out_maxFocusLost(null);
        }
    }                                            

    private void textfield_in_unitActionPerformed(java.awt.event.ActionEvent evt) {                                          
    }                                         
                
    /**
     * These components are created only in initComponents, so they are null until the constructor
     * has run it.
     */
    private javax.swing.JButton button_okay;
    private javax.swing.JButton button_quit;
    private javax.swing.JPanel jPanel_IO;
    private javax.swing.JPanel jPanel_Parameter;
    private javax.swing.JLabel label_ausgang;
    private javax.swing.JLabel label_device;
    private javax.swing.JLabel label_eingang;
    private javax.swing.JLabel label_max;
    private javax.swing.JLabel label_min;
    private javax.swing.JLabel label_signal;
    private javax.swing.JLabel label_unit;
    private javax.swing.JTextField textfield_device;
    private javax.swing.JTextField textfield_in_max;
    private javax.swing.JTextField textfield_in_min;
    private javax.swing.JTextField textfield_in_signal;
    private javax.swing.JTextField textfield_in_unit;
    private javax.swing.JTextField textfield_out_max;
    private javax.swing.JTextField textfield_out_min;
    private javax.swing.JTextField textfield_out_signal;
    private javax.swing.JTextField textfield_out_unit;                

}
