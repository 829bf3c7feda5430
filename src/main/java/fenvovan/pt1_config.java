/*
 * A modal Swing dialog that edits the settings of a PT1 element: a device name, the parameters Kps
 * and T, an order n picked on a slider, and a name, minimum, maximum and unit for both input and
 * output. Callers fill it through the set_ methods, show it with setVisible(true), and after it
 * hides read get_dialog_closed_by_okay and the get_ methods. Showing it again resets the OK flag,
 * so the flag must be read after each showing. Numbers are written with a fixed German pattern and
 * read back with a German-locale parser. Each of the six numeric fields is tidied on focus loss or
 * Enter by trimming trailing zeros. OK closes the dialog only when both ranges have a maximum
 * above the minimum.
 */
package fenvovan;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Keeps no separate model: the text fields and the slider are the stored state, so every get_
 * reads the current widget contents and every set_ writes into them.
 */
public class pt1_config extends JDialog {
    /**
     * Output pattern with German symbols, so ',' is the decimal mark and '.' groups every three
     * digits, with exactly four fraction digits: 1234.5 formats as 1.234,5000 and 2 as 2,0000.
     * Because the four digits are fixed, every result contains a comma, and the trimming loops in
     * the focus handlers rely on that.
     */
    DecimalFormat df = new DecimalFormat(",##0.0000", new DecimalFormatSymbols(Locale.GERMANY));
    /**
     * Parser for all numeric input. It reads German notation, so 2,5 is 2.5, and it counts a dot
     * as grouping, so 1.5 reads as 15. It stops at the first character it cannot use, so 12abc
     * gives 12, and it throws ParseException when the text has no leading number, including empty
     * text.
     */
    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);
    /**
     * True only between a successful OK and the next setVisible(true). Abbruch, the window close
     * button and each new showing leave it at false or put it back to false.
     */
    private boolean closed_by_okay = false;
    private JButton button_okay;
    private JButton button_quit;
    private JButton jButtonSupport;
    private JPanel jPanel_IO;
    private JPanel jPanel_Parameter;
    /**
     * The only store of the order n, since there is no text field for it; jSlider_nStateChanged
     * keeps the label above it in step.
     */
    private JSlider jSlider_n;
    private JLabel label_ausgang;
    private JLabel label_device;
    private JLabel label_eingang;
    private JLabel label_eingang1;
    private JLabel label_eingang2;
    private JLabel label_max;
    private JLabel label_min;
    private JLabel label_parameter_kps;
    private JLabel label_parameter_n;
    private JLabel label_parameter_t1;
    private JLabel label_signal;
    private JLabel label_unit;
    private JTextField textfield_device;
    private JTextField textfield_in_max;
    private JTextField textfield_in_min;
    private JTextField textfield_in_signal;
    private JTextField textfield_in_unit;
    private JTextField textfield_out_max;
    private JTextField textfield_out_min;
    private JTextField textfield_out_signal;
    private JTextField textfield_out_unit;
    private JTextField textfield_parameter_kps;
    private JTextField textfield_parameter_t1;
    
    /**
    * Creates new form pt1_config
    */
    public pt1_config(Frame parent, boolean modal) {
        // The modal argument goes to the superclass here, but initComponents then calls
        // setModal(true), so the dialog ends up modal whatever the caller passes.
        super(parent, modal);
        initComponents();
        // Narrows the 1 to 10 range set in initComponents to 1 to 7. Lowering the maximum first
        // clamps the value from 10 to 7, and setValue(1) then moves it down. Both changes fire the
        // change listener, so the label reads n = 1 once construction ends.
        jSlider_n.setEnabled(true);
        jSlider_n.setMinimum(1);
        jSlider_n.setMaximum(7);
        jSlider_n.setValue(1);
        // One tick per step, drawn and snapped to, marks each of the seven allowed orders.
        jSlider_n.setMinorTickSpacing(1);
        jSlider_n.setPaintTicks(true);
        jSlider_n.setSnapToTicks(true);
    }
    
    /**
     * Folds the raw texts of all eleven text fields and the slider value together with XOR, so the
     * order of the steps does not change the result. Texts are taken exactly as shown, so 2 and
     * 2,0 hash differently. Once a field has been normalised, though, 2,0 has become 2 and hashes
     * like it.
     */
    public int hash(){
        int hash=0;
        hash=hash^textfield_device.getText().hashCode();
        hash=hash^textfield_parameter_t1.getText().hashCode();
        hash=hash^textfield_parameter_kps.getText().hashCode();
        hash=hash^this.get_parameter_n();
        hash=hash^textfield_in_min.getText().hashCode();
        hash=hash^textfield_in_max.getText().hashCode();
        hash=hash^textfield_in_signal.getText().hashCode();
        hash=hash^textfield_in_unit.getText().hashCode();
        hash=hash^textfield_out_min.getText().hashCode();
        hash=hash^textfield_out_max.getText().hashCode();
        hash=hash^textfield_out_signal.getText().hashCode();
        hash=hash^textfield_out_unit.getText().hashCode();
        return hash;
    }
    
    /**
     * Meaningful only after the modal dialog has been hidden again. While the dialog is shown, and
     * after a showing ended by Abbruch or the window button, it returns false.
     */
    public boolean get_dialog_closed_by_okay() {
        return closed_by_okay;
    }

    /**
     * For a modal dialog, super.setVisible(true) blocks until the dialog is hidden, so the
     * caller's next statement can read get_dialog_closed_by_okay. Hiding also passes through here,
     * but only showing touches the flag.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }
    
    
    
    /**
     * The text setters store the string unchanged and check nothing; only the numeric setters
     * below normalise what they write.
     */
    public void set_device(String data) {
        textfield_device.setText(data);
    }
    
    public void  set_in_signal(String data) {
        textfield_in_signal.setText(data);
    }
    
    public void set_out_signal(String data) {
        textfield_out_signal.setText(data);
    }
    
    public void set_in_unit(String data) {
        textfield_in_unit.setText(data);
    }
    
    public void set_out_unit(String data) {
        textfield_out_unit.setText(data);
    }
    
    /**
     * Formats with df and then runs the focus-loss handler to trim the result, so 100 shows as 100
     * and not 100,0000. The value is not compared with the minimum here; that check happens only
     * on OK.
     */
    public void set_in_max(double data) {
        textfield_in_max.setText(df.format(data));
        this.textfield_in_maxFocusLost(null);
    }
    
    public void set_out_max(double data) {
        textfield_out_max.setText(df.format(data));
        this.textfield_out_maxFocusLost(null);
    }
    
    public void set_in_min(double data) {
        textfield_in_min.setText(df.format(data));
        this.textfield_in_minFocusLost(null);
    }
    
    /**
     * Parses the current text. If the text does not parse, the field is rewritten to 2 and 2 is
     * returned.
     */
    public double get_parameter_kps() {
        try {
            double value=formatter.parse(textfield_parameter_kps.getText()).doubleValue();
            return value;
        } catch (ParseException ex) {
            textfield_parameter_kps.setText("2");
            return 2;
        }
    }
    
    /**
     * Reads the slider directly, so the result always lies in the slider's range, 1 to 7 after
     * construction.
     */
    public int get_parameter_n(){
        return jSlider_n.getValue();
    }
    
    /**
     * Works like get_parameter_kps, with 1 written back and returned when the text does not parse.
     */
    public double get_parameter_t1() {
        try {
            double value=formatter.parse(textfield_parameter_t1.getText()).doubleValue();
            return value;
        } catch (ParseException ex) {
            textfield_parameter_t1.setText("1");
            return 1;
        }
    }
    
    /**
     * Formats and trims the same way as set_in_max.
     */
    public void set_parameter_kps(double data) {
        textfield_parameter_kps.setText(df.format(data));
        this.textfield_parameter_kpsFocusLost(null);        
    }
    
    /**
     * Values outside the slider range, for example 0 or 8, are ignored and the current n stays.
     * The label is set here as well as by the change listener, because setValue fires no event
     * when n already equals data.
     */
    public void set_parameter_n(int data) {
        if((data>=jSlider_n.getMinimum())&&(data<=jSlider_n.getMaximum())) {
            label_parameter_n.setText("n = "+data);
            jSlider_n.setValue(data);
        }
    }
    
    /**
     * Formats and trims the same way as set_in_max.
     */
    public void set_parameter_t1(double data) {
        textfield_parameter_t1.setText(df.format(data));
        this.textfield_parameter_t1FocusLost(null); 
    }
    
    /**
     * Formats and trims the same way as set_in_max.
     */
    public void set_out_min(double data) {
        textfield_out_min.setText(df.format(data));
        this.textfield_out_minFocusLost(null);
    }
    
    /**
     * The text getters return the field contents as typed, without trimming or checks.
     */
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
     * When the maximum does not parse, the whole input range is reset to 0 to 100, not just the
     * maximum, and 100 is returned. get_in_min does the same reset, so after a failure the pair is
     * still ordered.
     */
    public double get_in_max() {
        try {
            double value=formatter.parse(textfield_in_max.getText()).doubleValue();
            return value;
        } catch (ParseException ex) {
           textfield_in_max.setText("100");
           textfield_in_min.setText("0");
           return 100;
        }
    }
    
    /**
     * Output counterpart of get_in_max: unreadable text resets the output range to 0 to 100 and
     * returns 100.
     */
    public double get_out_max() {
        try {
            double value=formatter.parse(textfield_out_max.getText()).doubleValue();
            return value;
        } catch (ParseException ex) {
           textfield_out_max.setText("100");
           textfield_out_min.setText("0");
           return 100;
        }
    }
    
    /**
     * An unreadable minimum resets both input fields, the same as in get_in_max, and returns 0.
     */
    public double get_in_min() {
        try {
            double value=formatter.parse(textfield_in_min.getText()).doubleValue();
            return value;
        } catch (ParseException ex) {
           textfield_in_max.setText("100");
           textfield_in_min.setText("0");
           return 0;
        }
    }
    
    /**
     * An unreadable minimum resets both output fields to 0 to 100 and returns 0.
     */
    public double get_out_min() {
        try {
            double value=formatter.parse(textfield_out_min.getText()).doubleValue();
            return value;
        } catch (ParseException ex) {
           textfield_out_max.setText("100");
           textfield_out_min.setText("0");
           return 0;
        }
    }
    /** This method is called from within the constructor to
	* initialize the form.
	*/
    private void initComponents() {
        // Builds two grid-bag panels. The parameter panel holds device, Kps, T and the n slider;
        // the I/O panel has one row each for input and output. A GroupLayout then stacks both
        // panels above the button row, and the dialog is packed.
        GridBagConstraints gridBagConstraints;

        button_quit = new JButton();
        button_okay = new JButton();
        jPanel_Parameter = new JPanel();
        jSlider_n = new JSlider();
        label_eingang2 = new JLabel();
        textfield_device = new JTextField();
        label_device = new JLabel();
        label_eingang1 = new JLabel();
        label_parameter_n = new JLabel();
        label_parameter_kps = new JLabel();
        label_parameter_t1 = new JLabel();
        textfield_parameter_kps = new JTextField();
        textfield_parameter_t1 = new JTextField();
        jPanel_IO = new JPanel();
        label_eingang = new JLabel();
        label_ausgang = new JLabel();
        textfield_in_signal = new JTextField();
        textfield_out_signal = new JTextField();
        label_signal = new JLabel();
        label_min = new JLabel();
        textfield_in_min = new JTextField();
        textfield_out_min = new JTextField();
        label_max = new JLabel();
        textfield_in_max = new JTextField();
        textfield_out_max = new JTextField();
        label_unit = new JLabel();
        textfield_in_unit = new JTextField();
        textfield_out_unit = new JTextField();
        jButtonSupport = new JButton();

        // The window close button disposes the dialog without touching closed_by_okay, which was
        // already reset to false when the dialog was shown.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PT1-Strecke - Parameter");
        setAlwaysOnTop(true);
        setModal(true);
        // Each widget gets equal minimum, preferred and maximum sizes, and resizing is off, so
        // pack() produces one fixed layout.
        setResizable(false);

        button_quit.setText("Abbruch");
        button_quit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                button_quitActionPerformed(evt);
            }
        });

        button_okay.setText("OK");
        button_okay.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                button_okayActionPerformed(evt);
            }
        });

        jPanel_Parameter.setLayout(new GridBagLayout());

        // Provisional bounds that the constructor narrows to 1 to 7. The listener is added only
        // after these calls, so they fire no change event.
        jSlider_n.setMaximum(10);
        jSlider_n.setMinimum(1);
        jSlider_n.setMaximumSize(new Dimension(80, 26));
        jSlider_n.setMinimumSize(new Dimension(80, 26));
        jSlider_n.setPreferredSize(new Dimension(80, 26));
        jSlider_n.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider_nStateChanged(evt);
            }
        });
        // The slider sits below its n label in column 3. In this panel, row 1 holds the headings
        // Kps, T and n, and row 2 holds the matching editors.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        jPanel_Parameter.add(jSlider_n, gridBagConstraints);

        // Font style 1 is Font.BOLD, the constant written out for label_device. This label and
        // label_eingang1 stack in column 0, rows 1 and 2, beside the headings and the editors.
        label_eingang2.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_eingang2.setHorizontalAlignment(SwingConstants.LEFT);
        label_eingang2.setText("Fenvovan-");
        label_eingang2.setMaximumSize(new Dimension(80, 15));
        label_eingang2.setMinimumSize(new Dimension(80, 15));
        label_eingang2.setPreferredSize(new Dimension(80, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        jPanel_Parameter.add(label_eingang2, gridBagConstraints);

        textfield_device.setMaximumSize(new Dimension(120, 22));
        textfield_device.setMinimumSize(new Dimension(120, 22));
        textfield_device.setPreferredSize(new Dimension(120, 22));
        // The device field spans columns 1 and 2, the width of the Kps and T fields below it.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_Parameter.add(textfield_device, gridBagConstraints);

        label_device.setFont(new Font("Ubuntu", Font.BOLD, 12)); // NOI18N
        label_device.setHorizontalAlignment(SwingConstants.LEFT);
        label_device.setText("Gerät");
        label_device.setMaximumSize(new Dimension(80, 15));
        label_device.setMinimumSize(new Dimension(80, 15));
        label_device.setPreferredSize(new Dimension(80, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_device, gridBagConstraints);

        label_eingang1.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_eingang1.setHorizontalAlignment(SwingConstants.LEFT);
        label_eingang1.setText("Parameter");
        label_eingang1.setMaximumSize(new Dimension(80, 15));
        label_eingang1.setMinimumSize(new Dimension(80, 15));
        label_eingang1.setPreferredSize(new Dimension(80, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        jPanel_Parameter.add(label_eingang1, gridBagConstraints);

        label_parameter_n.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_parameter_n.setHorizontalAlignment(SwingConstants.LEFT);
        label_parameter_n.setText("n");
        label_parameter_n.setMaximumSize(new Dimension(80, 15));
        label_parameter_n.setMinimumSize(new Dimension(80, 15));
        label_parameter_n.setPreferredSize(new Dimension(80, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        jPanel_Parameter.add(label_parameter_n, gridBagConstraints);

        label_parameter_kps.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_parameter_kps.setHorizontalAlignment(SwingConstants.LEFT);
        label_parameter_kps.setText("Kps");
        label_parameter_kps.setMaximumSize(new Dimension(80, 15));
        label_parameter_kps.setMinimumSize(new Dimension(80, 15));
        label_parameter_kps.setPreferredSize(new Dimension(80, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        jPanel_Parameter.add(label_parameter_kps, gridBagConstraints);

        label_parameter_t1.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_parameter_t1.setHorizontalAlignment(SwingConstants.LEFT);
        label_parameter_t1.setText("T");
        label_parameter_t1.setMaximumSize(new Dimension(80, 15));
        label_parameter_t1.setMinimumSize(new Dimension(80, 15));
        label_parameter_t1.setPreferredSize(new Dimension(80, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        jPanel_Parameter.add(label_parameter_t1, gridBagConstraints);

        textfield_parameter_kps.setMaximumSize(new Dimension(80, 22));
        textfield_parameter_kps.setMinimumSize(new Dimension(80, 22));
        textfield_parameter_kps.setPreferredSize(new Dimension(80, 22));
        // Focus loss and Enter run the same normalising handler, so a value is tidied whether the
        // user tabs away or presses Enter.
        textfield_parameter_kps.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                textfield_parameter_kpsFocusLost(evt);
            }
        });
        textfield_parameter_kps.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                textfield_parameter_kpsKeyPressed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        jPanel_Parameter.add(textfield_parameter_kps, gridBagConstraints);

        textfield_parameter_t1.setMaximumSize(new Dimension(80, 22));
        textfield_parameter_t1.setMinimumSize(new Dimension(80, 22));
        textfield_parameter_t1.setPreferredSize(new Dimension(80, 22));
        textfield_parameter_t1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                textfield_parameter_t1FocusLost(evt);
            }
        });
        textfield_parameter_t1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                textfield_parameter_t1KeyPressed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        jPanel_Parameter.add(textfield_parameter_t1, gridBagConstraints);

        // Column 0 names the row (Eingang in row 1, Ausgang in row 2). Columns 1 to 4 of those
        // rows hold the signal name, minimum, maximum and unit, below the headings Name, Minimum,
        // Maximum and Einheit.
        jPanel_IO.setLayout(new GridBagLayout());

        label_eingang.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_eingang.setHorizontalAlignment(SwingConstants.LEFT);
        label_eingang.setText("Eingang");
        label_eingang.setMaximumSize(new Dimension(80, 15));
        label_eingang.setMinimumSize(new Dimension(80, 15));
        label_eingang.setPreferredSize(new Dimension(80, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_IO.add(label_eingang, gridBagConstraints);

        label_ausgang.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_ausgang.setHorizontalAlignment(SwingConstants.LEFT);
        label_ausgang.setText("Ausgang");
        label_ausgang.setMaximumSize(new Dimension(80, 15));
        label_ausgang.setMinimumSize(new Dimension(80, 15));
        label_ausgang.setPreferredSize(new Dimension(80, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_IO.add(label_ausgang, gridBagConstraints);

        textfield_in_signal.setMaximumSize(new Dimension(120, 22));
        textfield_in_signal.setMinimumSize(new Dimension(120, 22));
        textfield_in_signal.setPreferredSize(new Dimension(120, 22));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_signal, gridBagConstraints);

        textfield_out_signal.setMaximumSize(new Dimension(120, 22));
        textfield_out_signal.setMinimumSize(new Dimension(120, 22));
        textfield_out_signal.setPreferredSize(new Dimension(120, 22));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal, gridBagConstraints);

        label_signal.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_signal.setHorizontalAlignment(SwingConstants.LEFT);
        label_signal.setText("Name");
        label_signal.setMaximumSize(new Dimension(80, 15));
        label_signal.setMinimumSize(new Dimension(80, 15));
        label_signal.setPreferredSize(new Dimension(80, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        jPanel_IO.add(label_signal, gridBagConstraints);

        label_min.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_min.setText("Minimum");
        label_min.setMaximumSize(new Dimension(80, 15));
        label_min.setMinimumSize(new Dimension(80, 15));
        label_min.setPreferredSize(new Dimension(80, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        jPanel_IO.add(label_min, gridBagConstraints);

        textfield_in_min.setMaximumSize(new Dimension(80, 22));
        textfield_in_min.setMinimumSize(new Dimension(80, 22));
        textfield_in_min.setPreferredSize(new Dimension(80, 22));
        textfield_in_min.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                textfield_in_minFocusLost(evt);
            }
        });
        textfield_in_min.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                textfield_in_minKeyPressed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_min, gridBagConstraints);

        textfield_out_min.setMaximumSize(new Dimension(80, 22));
        textfield_out_min.setMinimumSize(new Dimension(80, 22));
        textfield_out_min.setPreferredSize(new Dimension(80, 22));
        textfield_out_min.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                textfield_out_minFocusLost(evt);
            }
        });
        textfield_out_min.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                textfield_out_minKeyPressed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min, gridBagConstraints);

        label_max.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_max.setText("Maximum");
        label_max.setMaximumSize(new Dimension(80, 15));
        label_max.setMinimumSize(new Dimension(80, 15));
        label_max.setPreferredSize(new Dimension(80, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        jPanel_IO.add(label_max, gridBagConstraints);

        textfield_in_max.setMaximumSize(new Dimension(80, 22));
        textfield_in_max.setMinimumSize(new Dimension(80, 22));
        textfield_in_max.setPreferredSize(new Dimension(80, 22));
        textfield_in_max.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                textfield_in_maxFocusLost(evt);
            }
        });
        textfield_in_max.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                textfield_in_maxKeyPressed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_max, gridBagConstraints);

        textfield_out_max.setMaximumSize(new Dimension(80, 22));
        textfield_out_max.setMinimumSize(new Dimension(80, 22));
        textfield_out_max.setPreferredSize(new Dimension(80, 22));
        textfield_out_max.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                textfield_out_maxFocusLost(evt);
            }
        });
        textfield_out_max.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                textfield_out_maxKeyPressed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max, gridBagConstraints);

        label_unit.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_unit.setText("Einheit");
        label_unit.setMaximumSize(new Dimension(80, 15));
        label_unit.setMinimumSize(new Dimension(80, 15));
        label_unit.setPreferredSize(new Dimension(80, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        jPanel_IO.add(label_unit, gridBagConstraints);

        textfield_in_unit.setMaximumSize(new Dimension(80, 22));
        textfield_in_unit.setMinimumSize(new Dimension(80, 22));
        textfield_in_unit.setPreferredSize(new Dimension(80, 22));
        textfield_in_unit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                textfield_in_unitActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_unit, gridBagConstraints);

        textfield_out_unit.setMaximumSize(new Dimension(80, 22));
        textfield_out_unit.setMinimumSize(new Dimension(80, 22));
        textfield_out_unit.setPreferredSize(new Dimension(80, 22));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_unit, gridBagConstraints);

        // The button is pushed to the right end of the button row by the stretchable gap in the
        // horizontal group.
        jButtonSupport.setText("T und n durch Tu oder Tg");
        jButtonSupport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonSupportActionPerformed(evt);
            }
        });

        // Horizontally, OK, a fixed 18-pixel gap and Abbruch sit at the left, and a gap that can
        // grow without limit pushes the support button to the right. Both panels keep their
        // preferred widths, and the trailing gaps absorb any extra space.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(button_okay)
                        .addGap(18, 18, 18)
                        .addComponent(button_quit)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(jButtonSupport))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jPanel_Parameter, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel_IO, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically, the parameter panel, the I/O panel and the button row follow each other with
        // 18-pixel gaps, and the three buttons share a baseline.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel_Parameter, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jPanel_IO, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(button_quit)
                    .addComponent(button_okay)
                    .addComponent(jButtonSupport))
                .addContainerGap(20, Short.MAX_VALUE))
        );

        // Sizes the dialog to the fixed preferred sizes set above; with resizing off, this stays
        // its size.
        pack();
    }

    /**
     * Closes only when both ranges strictly increase, and each comparison parses the raw field
     * texts. Min 0 with max 0, or max 5 with min 10, keeps the dialog open with a message. The
     * input is checked first, so a click shows at most one message. If a compared text fails to
     * parse, the exception is logged and the dialog stays open with the flag unchanged; the
     * getters' defaults are not applied on this path.
     */
    private void button_okayActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (this.formatter.parse(textfield_in_max.getText()).doubleValue()<=this.formatter.parse(textfield_in_min.getText()).doubleValue()) {
                // A single custom OK option replaces the yes and no buttons that the option type
                // would otherwise give.
                Object[] options = { "OK" };
                JOptionPane.showOptionDialog(
                    this.getParent(),
                    "Der Maximalwert des Eingangs ist kleiner oder gleich dem Minimalwert des Eingangs.",
                    "Übergabe der Parameter",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.INFORMATION_MESSAGE,
                    null,
                    options,
                    options[0]);
            }
            else if (this.formatter.parse(textfield_out_max.getText()).doubleValue()<=this.formatter.parse(textfield_out_min.getText()).doubleValue()) {
                // Reached only when the input range is valid; it reports the output range in the
                // same way.
                Object[] options = { "OK" };
                JOptionPane.showOptionDialog(
                    this.getParent(),
                    "Der Maximalwert des Ausgangs ist kleiner oder gleich dem Minimalwert des Ausgangs.",
                    "Übergabe der Parameter",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.INFORMATION_MESSAGE,
                    null,
                    options,
                    options[0]);
            }
            else {
                // The flag is set before hiding, because hiding is what lets the caller's blocked
                // setVisible(true) return and read it.
                closed_by_okay=true;
                this.setVisible(false);
            }
        } catch (ParseException ex) {
            Logger.getLogger(pt1_config.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Hides without any validation; the flag ends false, so get_dialog_closed_by_okay reports
     * false for this showing.
     */
    private void button_quitActionPerformed(java.awt.event.ActionEvent evt) {
        closed_by_okay=false;
        this.setVisible(false);
    }

    /**
     * getKeyChar is '\n' for Enter, so Enter runs the same normalisation as leaving the field;
     * other keys are typed as usual.
     */
    private void textfield_in_maxKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar()=='\n')
            textfield_in_maxFocusLost(null);
    }

    /**
     * Parses the text, reformats it with df, then strips trailing zeros and finally a bare comma.
     * Because df always writes four fraction digits, the loop stops at the comma at the latest, so
     * zeros in the integer part survive: 100 gives 100,0000, then 100, and ends as 100. Likewise
     * 2,50 gives 2,5000 and ends as 2,5, 1234 ends as 1.234, and 1,23456 is cut to 1,2346.
     * Unreadable text becomes 100. The event is never read, which is why the setters and key
     * handlers pass null.
     */
    private void textfield_in_maxFocusLost(java.awt.event.FocusEvent evt) {
        try {
            double buffer_dbl=this.formatter.parse(textfield_in_max.getText()).doubleValue();
            String buffer_str=df.format(buffer_dbl);
            while(buffer_str.endsWith("0"))
                buffer_str=buffer_str.substring(0, buffer_str.length()-1);
            if(buffer_str.endsWith(","))
                buffer_str=buffer_str.substring(0, buffer_str.length()-1);
            textfield_in_max.setText(buffer_str);
        } catch (ParseException ex) {
            textfield_in_max.setText("100");
        }
    }

    /**
     * Same trimming as for the input maximum; unreadable text becomes 0.
     */
    private void textfield_out_minFocusLost(java.awt.event.FocusEvent evt) {
        try {
            double buffer_dbl=this.formatter.parse(textfield_out_min.getText()).doubleValue();
            String buffer_str=df.format(buffer_dbl);
            while(buffer_str.endsWith("0"))
                buffer_str=buffer_str.substring(0, buffer_str.length()-1);
            if(buffer_str.endsWith(","))
                buffer_str=buffer_str.substring(0, buffer_str.length()-1);
            textfield_out_min.setText(buffer_str);
        } catch (ParseException ex) {
            textfield_out_min.setText("0");
        }
    }

    /**
     * Enter normalises the output minimum as leaving the field would.
     */
    private void textfield_out_minKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar()=='\n')
            textfield_out_minFocusLost(null);
    }

    /**
     * Same trimming as for the input maximum; unreadable text becomes 0.
     */
    private void textfield_in_minFocusLost(java.awt.event.FocusEvent evt) {
        try {
            double buffer_dbl = this.formatter.parse(textfield_in_min.getText()).doubleValue();
            String buffer_str = df.format(buffer_dbl);
            while (buffer_str.endsWith("0"))
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            if (buffer_str.endsWith(","))
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            textfield_in_min.setText(buffer_str);
        } catch (ParseException ex) {
            textfield_in_min.setText("0");
        }
    }

    /**
     * Enter normalises the input minimum as leaving the field would.
     */
    private void textfield_in_minKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar()=='\n')
            textfield_in_minFocusLost(null);
    }

    /**
     * Same trimming as for the input maximum; unreadable text becomes 100.
     */
    private void textfield_out_maxFocusLost(java.awt.event.FocusEvent evt) {
        try {
            double buffer_dbl = this.formatter.parse(textfield_out_max.getText()).doubleValue();
            String buffer_str = df.format(buffer_dbl);
            while (buffer_str.endsWith("0"))
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            if (buffer_str.endsWith(","))
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            textfield_out_max.setText(buffer_str);        } catch (ParseException ex) {
            textfield_out_max.setText("100");
        }
    }

    /**
     * Enter normalises the output maximum as leaving the field would.
     */
    private void textfield_out_maxKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar()=='\n')
            textfield_out_maxFocusLost(null);
    }

    /**
     * Same trimming as for the input maximum; unreadable text becomes 1.
     */
    private void textfield_parameter_kpsFocusLost(java.awt.event.FocusEvent evt) {
        try {
            double buffer_dbl = this.formatter.parse(textfield_parameter_kps.getText()).doubleValue();
            String buffer_str = df.format(buffer_dbl);
            while (buffer_str.endsWith("0"))
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            if (buffer_str.endsWith(","))
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            textfield_parameter_kps.setText(buffer_str);
        } catch (ParseException ex) {
            textfield_parameter_kps.setText("1");
        }
    }

    /**
     * Enter normalises Kps as leaving the field would.
     */
    private void textfield_parameter_kpsKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar()=='\n')
            this.textfield_parameter_kpsFocusLost(null);
    }

    private void textfield_in_unitActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    /**
     * Runs on every value change: the programmatic ones in the constructor and set_parameter_n as
     * well as each step while the knob is dragged.
     */
    private void jSlider_nStateChanged(ChangeEvent evt) {
        this.label_parameter_n.setText("n = "+this.jSlider_n.getValue());
    }

    /**
     * Enter normalises T as leaving the field would.
     */
    private void textfield_parameter_t1KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar()=='\n')
            this.textfield_parameter_t1FocusLost(null);
    }

    /**
     * Same trimming as for the input maximum; unreadable text becomes 1.
     */
    private void textfield_parameter_t1FocusLost(java.awt.event.FocusEvent evt) {
        try {
            double buffer_dbl = this.formatter.parse(textfield_parameter_t1.getText()).doubleValue();
            String buffer_str = df.format(buffer_dbl);
            while (buffer_str.endsWith("0"))
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            if (buffer_str.endsWith(","))
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            textfield_parameter_t1.setText(buffer_str);
        } catch (ParseException ex) {
            textfield_parameter_t1.setText("1");
        }
    }

    /**
     * Creates a new pt1_parameter on each click, owned by this dialog with true as its second
     * argument, and shows it.
     */
    private void jButtonSupportActionPerformed(java.awt.event.ActionEvent evt) {
        pt1_parameter parameter=new pt1_parameter(this, true);
        parameter.setVisible(true);
    }

}
