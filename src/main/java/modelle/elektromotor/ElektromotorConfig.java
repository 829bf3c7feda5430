/*
 * Builds a modal Swing dialog for the parameters of an electric motor model. It holds one editable
 * device name and a read-only table of four signals (voltage and load torque in, current and speed
 * out), each with a name, minimum, maximum and unit. A caller shows the dialog, which blocks until
 * OK or Abbruch hides it, then reads get_dialog_closed_by_okay and get_device. Showing the dialog
 * clears the OK flag, so each showing must be confirmed anew. Numeric fields are parsed with
 * German number rules and rewritten in a trimmed form when they lose focus or receive Enter. OK is
 * accepted only when the voltage and current maxima exceed their minima, and hash condenses the
 * device text into one int.
 */
package modelle.elektromotor;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * The dialog's own text fields are the only storage for the configuration, so every getter reads
 * straight from a widget and no separate model object exists.
 */
public class ElektromotorConfig extends javax.swing.JDialog {

    /**
     * Four fixed decimals always put a decimal separator before the last four digits, and the
     * trimming loops in the focus-lost handlers rely on that separator to stop. The leading comma
     * in the pattern turns on grouping, so 3000 gets a group separator. Symbols come from the
     * default locale, not from formatter.
     */
    DecimalFormat df = new DecimalFormat(",##0.0000");
    /**
     * Parses every numeric field with German conventions, comma as decimal separator and dot for
     * grouping, so "1.234,5" reads as 1234.5. parse takes the longest leading number and throws
     * ParseException only when there is none, for example on an empty field.
     */
    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);
    /**
     * Result of the current or last showing. It is true only after OK passed validation and is
     * reset each time the dialog is shown again.
     */
    private boolean closed_by_okay = false;
    private javax.swing.JButton button_okay;
    private javax.swing.JButton button_quit;
    private javax.swing.JPanel jPanel_IO;
    private javax.swing.JPanel jPanel_Parameter;
    private javax.swing.JLabel label_ausgang;
    private javax.swing.JLabel label_ausgang1;
    private javax.swing.JLabel label_ausgang2;
    private javax.swing.JLabel label_device;
    private javax.swing.JLabel label_eingang;
    private javax.swing.JLabel label_max;
    private javax.swing.JLabel label_min;
    private javax.swing.JLabel label_signal;
    private javax.swing.JLabel label_unit;
    /**
     * This is the only field the user can edit. The others carry fixed names, limits and units for
     * the four signals; the suffixes 1 and 2 belong to the speed and load torque rows.
     */
    private javax.swing.JTextField textfield_device;
    private javax.swing.JTextField textfield_in_max;
    private javax.swing.JTextField textfield_in_min;
    private javax.swing.JTextField textfield_in_signal;
    private javax.swing.JTextField textfield_in_unit;
    private javax.swing.JTextField textfield_out_max;
    private javax.swing.JTextField textfield_out_max1;
    private javax.swing.JTextField textfield_out_max2;
    private javax.swing.JTextField textfield_out_min;
    private javax.swing.JTextField textfield_out_min1;
    private javax.swing.JTextField textfield_out_min2;
    private javax.swing.JTextField textfield_out_signal;
    private javax.swing.JTextField textfield_out_signal1;
    private javax.swing.JTextField textfield_out_signal2;
    private javax.swing.JTextField textfield_out_unit;
    private javax.swing.JTextField textfield_out_unit1;
    private javax.swing.JTextField textfield_out_unit2;

    /**
     * The modal argument is passed on, but initComponents calls setModal(true) afterwards, so the
     * dialog always ends up modal whatever the caller asked for.
     */
    public ElektromotorConfig(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * Starting from zero, the XOR leaves exactly the hash code of the device text. Limits and
     * units do not contribute, so two dialogs with the same device name give the same value.
     */
    public int hash() {
        int hash = 0x00000000;

        hash ^= textfield_device.getText().hashCode();

        return hash;
    }

    /**
     * Meant to be read after setVisible(true) returns. Because the dialog is modal, that call
     * blocks until OK or Abbruch hides it, and this flag tells which of the two did.
     */
    public boolean get_dialog_closed_by_okay() {
        return closed_by_okay;
    }

    /**
     * Showing resets the flag, but hiding keeps whatever value it has. That is why the OK handler
     * must set the flag before it hides the dialog.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }

    /**
     * Writes the name straight into the text field, which also changes what get_device and hash
     * return.
     */
    public void set_device(String data) {
        textfield_device.setText(data);
    }

    /**
     * Returns the live text even after Abbruch, so only the OK flag tells whether the value was
     * confirmed.
     */
    public String get_device() {
        return textfield_device.getText();
    }

    /**
     * Creates and lays out all widgets, wires their listeners to the handler methods below and
     * packs the dialog to its preferred size. It runs once from the constructor, so every widget
     * field is non-null before any other method can touch it.
     */
    private void initComponents() {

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
        label_ausgang2 = new javax.swing.JLabel();
        textfield_out_signal2 = new javax.swing.JTextField();
        textfield_out_min2 = new javax.swing.JTextField();
        textfield_out_max2 = new javax.swing.JTextField();
        textfield_out_unit2 = new javax.swing.JTextField();
        jPanel_Parameter = new javax.swing.JPanel();
        label_device = new javax.swing.JLabel();
        textfield_device = new javax.swing.JTextField();

        // Closing with the window button disposes the dialog without changing the flag. The flag
        // still holds the false set on showing, so the caller sees the same result as after
        // Abbruch.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Modell Elektromotor - Parameter");
        // Forces modality regardless of the constructor argument, because reading the result after
        // setVisible(true) depends on that call blocking.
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

        // The I/O table is a five-column grid: column 0 holds the row label, 1 the signal name, 2
        // the minimum, 3 the maximum and 4 the unit. Row 0 holds the headers; rows 1 to 4 hold the
        // voltage input, torque input, current output and speed output.
        jPanel_IO.setLayout(new java.awt.GridBagLayout());

        // Style 1 is Font.BOLD. The fixed 80 by 15 size gives every row label the same width, so
        // the first column does not shift with the text.
        label_eingang.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_eingang.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_eingang.setText("Eingang U");
        label_eingang.setMaximumSize(new java.awt.Dimension(80, 15));
        label_eingang.setMinimumSize(new java.awt.Dimension(80, 15));
        label_eingang.setPreferredSize(new java.awt.Dimension(80, 15));
        // A fresh constraints object is created before each add. GridBagLayout copies the
        // constraints when a component is added, and starting fresh keeps settings such as insets
        // from leaking to the next component.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // Five-pixel insets on all sides space the data cells. The header labels use 0 at the
        // bottom so they sit close to the first data row.
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(label_eingang, gridBagConstraints);

        label_ausgang.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_ausgang.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_ausgang.setText("Ausgang I");
        label_ausgang.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(label_ausgang, gridBagConstraints);

        // Read-only, so the signal name stays the fixed text set below.
        textfield_in_signal.setEditable(false);
        textfield_in_signal.setText("Spannung");
        // Name fields are 120 pixels wide and numeric and unit fields 80, which keeps each grid
        // column a uniform width.
        textfield_in_signal.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_in_signal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_in_signalActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_signal, gridBagConstraints);

        textfield_out_signal.setEditable(false);
        textfield_out_signal.setText("Strom");
        textfield_out_signal.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal.setPreferredSize(new java.awt.Dimension(120, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal, gridBagConstraints);

        label_signal.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_signal.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_signal.setText("Name");
        label_signal.setMaximumSize(new java.awt.Dimension(80, 15));
        label_signal.setMinimumSize(new java.awt.Dimension(80, 15));
        label_signal.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // No bottom inset, matching the other header labels in row 0.
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 5);
        jPanel_IO.add(label_signal, gridBagConstraints);

        label_min.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_min.setText("Minimum");
        label_min.setMaximumSize(new java.awt.Dimension(80, 15));
        label_min.setMinimumSize(new java.awt.Dimension(80, 15));
        label_min.setPreferredSize(new java.awt.Dimension(80, 15));
        // No gridx or gridy is set, so GridBagLayout places this header relative to the previously
        // added component. Its cell therefore depends on the order of the add calls, and moving
        // them changes where it lands.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 5);
        jPanel_IO.add(label_min, gridBagConstraints);

        // Although the user cannot type here, the focus and key listeners below still run the
        // normalisation when the field loses focus or receives Enter.
        textfield_in_min.setEditable(false);
        textfield_in_min.setText("0");
        textfield_in_min.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_min.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_min.setPreferredSize(new java.awt.Dimension(80, 22));
        // Both focus loss and Enter lead to textfield_in_minFocusLost, so the text is normalised
        // the same way on either path.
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

        textfield_out_min.setEditable(false);
        textfield_out_min.setText("0");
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
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min, gridBagConstraints);

        label_max.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_max.setText("Maximum");
        label_max.setMaximumSize(new java.awt.Dimension(80, 15));
        label_max.setMinimumSize(new java.awt.Dimension(80, 15));
        label_max.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 5);
        jPanel_IO.add(label_max, gridBagConstraints);

        textfield_in_max.setEditable(false);
        // The initial maximum is 230, but if the text later fails to parse, the focus handler
        // replaces it with 100, not with this value.
        textfield_in_max.setText("230");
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

        textfield_out_max.setEditable(false);
        // With the minimum of 0 above, the current range starts as 0 to 20 and passes the OK
        // check, because 20 is greater than 0.
        textfield_out_max.setText("20");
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
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max, gridBagConstraints);

        label_unit.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_unit.setText("Einheit");
        label_unit.setMaximumSize(new java.awt.Dimension(80, 15));
        label_unit.setMinimumSize(new java.awt.Dimension(80, 15));
        label_unit.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 5);
        jPanel_IO.add(label_unit, gridBagConstraints);

        textfield_in_unit.setEditable(false);
        textfield_in_unit.setText("V");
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

        textfield_out_unit.setEditable(false);
        textfield_out_unit.setText("A");
        textfield_out_unit.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit.setPreferredSize(new java.awt.Dimension(80, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_unit, gridBagConstraints);

        label_ausgang1.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_ausgang1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_ausgang1.setText("Ausgang n");
        label_ausgang1.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang1.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang1.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(label_ausgang1, gridBagConstraints);

        textfield_out_signal1.setEditable(false);
        textfield_out_signal1.setText("Drehzahl");
        textfield_out_signal1.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal1.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal1.setPreferredSize(new java.awt.Dimension(120, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal1, gridBagConstraints);

        textfield_out_min1.setEditable(false);
        textfield_out_min1.setText("0");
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
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min1, gridBagConstraints);

        textfield_out_max1.setEditable(false);
        textfield_out_max1.setText("3000");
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
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max1, gridBagConstraints);

        textfield_out_unit1.setEditable(false);
        textfield_out_unit1.setText("U/min");
        textfield_out_unit1.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit1.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit1.setPreferredSize(new java.awt.Dimension(80, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_unit1, gridBagConstraints);

        label_ausgang2.setFont(new java.awt.Font("Ubuntu", 1, 12)); // NOI18N
        label_ausgang2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // The label text "Eingang M" in row 2 puts the torque input between the voltage input in
        // row 1 and the current output in row 3, even though its widgets are added last.
        label_ausgang2.setText("Eingang M");
        label_ausgang2.setMaximumSize(new java.awt.Dimension(80, 15));
        label_ausgang2.setMinimumSize(new java.awt.Dimension(80, 15));
        label_ausgang2.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(label_ausgang2, gridBagConstraints);

        textfield_out_signal2.setEditable(false);
        textfield_out_signal2.setText("Last-Drehmoment");
        textfield_out_signal2.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal2.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_out_signal2.setPreferredSize(new java.awt.Dimension(120, 22));
        textfield_out_signal2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_out_signal2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_signal2, gridBagConstraints);

        textfield_out_min2.setEditable(false);
        textfield_out_min2.setText("0");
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
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_min2, gridBagConstraints);

        textfield_out_max2.setEditable(false);
        textfield_out_max2.setText("10");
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
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_max2, gridBagConstraints);

        textfield_out_unit2.setEditable(false);
        textfield_out_unit2.setText("Nm");
        textfield_out_unit2.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit2.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_out_unit2.setPreferredSize(new java.awt.Dimension(80, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_out_unit2, gridBagConstraints);

        // A separate grid for the device name keeps its row independent of the column widths in
        // the I/O table.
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
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_device, gridBagConstraints);

        // The only component the user can type into. Its preferred width is 120 pixels, and fill
        // stretches it across the two columns it spans.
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

        // GroupLayout stacks the parameter panel, the I/O panel and the button row vertically, all
        // left-aligned, with 18-pixel gaps between them. Both panels keep their preferred size,
        // and the trailing container gaps may grow to Short.MAX_VALUE, so any extra space goes to
        // the margins rather than the panels.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel_Parameter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel_IO, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(button_okay)
                        .addGap(18, 18, 18)
                        .addComponent(button_quit)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The buttons share a baseline, so OK and Abbruch line up whatever their text.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel_Parameter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jPanel_IO, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(button_okay)
                    .addComponent(button_quit))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the non-resizable dialog once to the preferred sizes set above.
        pack();
    }

    /**
     * Validates before accepting. It checks the voltage range first, then the current range, and
     * each needs its maximum strictly greater than its minimum. The first failing pair shows a
     * message and leaves the dialog open. For example, min 0 with max 230 passes, while min 20
     * with max 20 fails because equal counts as invalid. The speed and torque rows are not
     * compared here.
     */
    private void button_okayActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // The fields are parsed again here instead of using stored values, so the text the
            // focus handlers left behind is what counts. A leading number is enough: "230 V" reads
            // as 230.
            if (formatter.parse(textfield_in_max.getText()).doubleValue() <= formatter.parse(textfield_in_min.getText()).doubleValue()) {
                // A single custom option replaces the yes and no buttons that YES_NO_OPTION would
                // give, so the message shows only an OK button.
                Object[] options = {"OK"};
                JOptionPane.showOptionDialog(this.getParent(),
                        "Der Maximalwert des Eingangs ist kleiner oder gleich dem Minimalwert des Eingangs.",
                        "Übergabe der Parameter",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null, options, options[0]);
            } else if (formatter.parse(textfield_out_max.getText()).doubleValue() <= formatter.parse(textfield_out_min.getText()).doubleValue()) {
                Object[] options = {"OK"};
                JOptionPane.showOptionDialog(this.getParent(),
                        "Der Maximalwert des Ausgangs ist kleiner oder gleich dem Minimalwert des Ausgangs.",
                        "Übergabe der Parameter",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null, options, options[0]);
            } else {
                // The flag is set before hiding because setVisible(false) releases the blocked
                // caller, and the caller must already see true.
                closed_by_okay = true;
                this.setVisible(false);
            }
        } catch (ParseException ex) {
            // A field without a leading number ends up here. The error is logged, the flag keeps
            // its value and the dialog stays open.
            Logger.getLogger(ElektromotorConfig.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Hides without any validation; the caller reads false from get_dialog_closed_by_okay.
     */
    private void button_quitActionPerformed(java.awt.event.ActionEvent evt) {
        closed_by_okay = false;
        this.setVisible(false);
    }

    /**
     * Rewrites the field in a canonical form: it parses with German rules, formats with four
     * decimals, then drops trailing zeros and any bare decimal comma. With German default symbols,
     * "12,50" becomes 12.5, then "12,5000", then "12,5"; "0" becomes "0,0000" and ends as "0". The
     * event argument is never read, so the Enter handler can pass null.
     */
    private void textfield_in_minFocusLost(java.awt.event.FocusEvent evt) {
        try {
            double buffer_dbl;
            String buffer_str;

            buffer_dbl = formatter.parse(textfield_in_min.getText()).doubleValue();
            buffer_str = df.format(buffer_dbl);

            // The loop cannot strip zeros from the integer part. With German symbols, the four
            // decimals always sit after a comma, and the loop stops at that comma, so 10 becomes
            // "10,0000", then "10,", never "1".
            while (buffer_str.endsWith("0")) {
                buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
            }
            // Removes the comma left when all four decimals were zero, so "230," becomes "230".
            if (buffer_str.endsWith(",")) {
                buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
            }

            textfield_in_min.setText(buffer_str);
        } catch (ParseException ex) {
            // Text with no leading number, including an empty field, falls back to 0.
            textfield_in_min.setText("0");
        }
    }

    /**
     * Enter arrives as key char '\n'. Reusing the focus handler normalises the value without the
     * user having to leave the field.
     */
    private void textfield_in_minKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar() == '\n') {
            textfield_in_minFocusLost(null);
        }
    }

    /**
     * Same normalisation as for the voltage minimum, applied to the current minimum, with the same
     * fallback of 0 for text that does not parse.
     */
    private void textfield_out_minFocusLost(java.awt.event.FocusEvent evt) {
        try {
            double buffer_dbl;
            String buffer_str;

            buffer_dbl = formatter.parse(textfield_out_min.getText()).doubleValue();
            buffer_str = df.format(buffer_dbl);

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
    }

    /**
     * Enter runs the same normalisation as losing focus.
     */
    private void textfield_out_minKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar() == '\n') {
            textfield_out_minFocusLost(null);
        }
    }

    /**
     * Same normalisation for the voltage maximum. Text that does not parse is replaced by 100, so
     * with a minimum of 0 the OK check still passes.
     */
    private void textfield_in_maxFocusLost(java.awt.event.FocusEvent evt) {
        try {
            double buffer_dbl;
            String buffer_str;

            buffer_dbl = formatter.parse(textfield_in_max.getText()).doubleValue();
            buffer_str = df.format(buffer_dbl);

            while (buffer_str.endsWith("0")) {
                buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
            }
            if (buffer_str.endsWith(",")) {
                buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
            }

            textfield_in_max.setText(buffer_str);
        } catch (ParseException ex) {
            textfield_in_max.setText("100");
        }
    }

    /**
     * Enter runs the same normalisation as losing focus.
     */
    private void textfield_in_maxKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar() == '\n') {
            textfield_in_maxFocusLost(null);
        }
    }

    /**
     * Same normalisation for the current maximum. Its initial text is 20, but text that does not
     * parse is replaced by 100.
     */
    private void textfield_out_maxFocusLost(java.awt.event.FocusEvent evt) {
        try {
            double buffer_dbl;
            String buffer_str;

            buffer_dbl = formatter.parse(textfield_out_max.getText()).doubleValue();
            buffer_str = df.format(buffer_dbl);

            while (buffer_str.endsWith("0")) {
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
     * Enter runs the same normalisation as losing focus, passing null because the handler ignores
     * its event.
     */
    private void textfield_out_maxKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar() == '\n') {
            textfield_out_maxFocusLost(null);
        }
    }

    private void textfield_in_unitActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void textfield_out_min1FocusLost(java.awt.event.FocusEvent evt) {
    }

    private void textfield_out_min1KeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void textfield_out_max1FocusLost(java.awt.event.FocusEvent evt) {
    }

    private void textfield_out_max1KeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void textfield_out_min2FocusLost(java.awt.event.FocusEvent evt) {
    }

    private void textfield_out_min2KeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void textfield_out_max2FocusLost(java.awt.event.FocusEvent evt) {
    }

    private void textfield_out_max2KeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void textfield_in_signalActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void textfield_out_signal2ActionPerformed(java.awt.event.ActionEvent evt) {
    }
}
