/*
 * Shows a modal Swing dialog for editing a device name, two input signal names, one unit, and a
 * minimum and maximum for each of the two inputs. Numbers are read and written in German notation,
 * with a comma as the decimal separator. A caller fills the fields through the set_ methods, calls
 * setVisible(true), which blocks until the dialog is hidden, and then reads
 * get_dialog_closed_by_okay() and the get_ values. The four bound fields are rewritten to a short
 * canonical form whenever they lose focus, receive Enter or are set from code. OK closes the
 * dialog only when each maximum is strictly greater than its minimum, while Abbruch and the window
 * close button leave the result flag false.
 */
package mathe;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

public class comp_config extends javax.swing.JDialog {

    /**
     * Output format for bound values. German symbols give a dot as the grouping separator and a
     * comma as the decimal separator, and the pattern always writes exactly four decimals, so
     * 1234.5 becomes "1.234,5000". The FocusLost handlers rely on those fixed four decimals when
     * they strip trailing zeros.
     */
    DecimalFormat df = new DecimalFormat(",##0.0000", new DecimalFormatSymbols(Locale.GERMANY));
    /**
     * Parser for all numeric field text, also German, so "12,5" reads as 12.5. It parses the
     * leading number and ignores trailing text, so "12,5 V" still gives 12.5. Text that does not
     * start with a number throws ParseException.
     */
    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);
    /**
     * Result of the most recent showing. Only a valid OK press sets it to true; each new showing
     * and Abbruch reset it to false.
     */
    private boolean closed_by_okay = false;

    /** Creates new form comp_config */
    public comp_config(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * Meaningful only after setVisible(true) has returned; true means both bound pairs passed the
     * max > min check.
     */
    public boolean get_dialog_closed_by_okay() {
        return closed_by_okay;
    }

    /**
     * Overridden so a result from an earlier showing cannot carry over when the same dialog object
     * is shown again.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        // Because the dialog is modal, super.setVisible(true) returns to the caller only after the
        // dialog has been hidden again.
        super.setVisible(visible);
    }
    public void set_device( String data ) { textfield_device.setText( data ); }
    /**
     * XORs the String hash codes of the device, both signal names, the unit and all four bound
     * fields, so the result depends on the texts but not on their order. Bounds are compared as
     * text, so "100" and "100,0" hash differently even though they parse to the same number; after
     * normalisation both show "100".
     */
    public int hash() {
        int hash = 0;
        hash ^= textfield_device.getText().hashCode();
       
        hash ^= textfield_in_max_1.getText().hashCode();
        hash ^= textfield_in_max_2.getText().hashCode();
        hash ^= textfield_in_min_1.getText().hashCode();
        hash ^= textfield_in_min_2.getText().hashCode();
        hash ^= textfield_in_signal_1.getText().hashCode();
        hash ^= textfield_in_signal_2.getText().hashCode();
        hash ^= textfield_in_unit_1.getText().hashCode();
        
        return hash;
    }
    public void set_in_signal_1( String data )
    {
        textfield_in_signal_1.setText(data);
        textfield_in_signal_1.setCaretPosition( 0 );  //Wird benoetigt, damit nach Uebertragung der Text nicht im Textfeld verschoben ist.
    }
    public void set_in_signal_2( String data )
    {
        textfield_in_signal_2.setText(data);
        textfield_in_signal_2.setCaretPosition( 0 );
    }
    public void set_in_unit_1( String data ) { textfield_in_unit_1.setText(data); }
    /**
     * Writes the value with four decimals and then runs the same normalisation as a focus loss, so
     * 12.5 ends up shown as "12,5" and 100.0 as "100". The handler ignores its event argument,
     * which is why null can be passed.
     */
    public void set_in_max_1( double data ) {
        textfield_in_max_1.setText( df.format( data ) );
        textfield_in_max_1FocusLost(null);
    }
    /**
     * Same as set_in_max_1, for the maximum of input 2.
     */
    public void set_in_max_2( double data ) {
        textfield_in_max_2.setText( df.format( data ) );
        textfield_in_max_2FocusLost(null);
    }
    /**
     * Same as set_in_max_1, for the minimum of input 1.
     */
    public void set_in_min_1( double data ) {
        textfield_in_min_1.setText( df.format( data ) );
        textfield_in_min_1FocusLost(null);
    }
    /**
     * Same as set_in_max_1, for the minimum of input 2.
     */
    public void set_in_min_2( double data ) {
        textfield_in_min_2.setText( df.format( data ) );
        textfield_in_min_2FocusLost(null);
    }

    public String get_device() {
        return textfield_device.getText();
    }

    public String get_in_signal_1() {
        return textfield_in_signal_1.getText();
    }
    
    public String get_in_signal_2() {
        return textfield_in_signal_2.getText();
    }
    
    public String get_in_unit_1() {
        return textfield_in_unit_1.getText();
    }
    
    /**
     * Parses the current text rather than a stored number, so it reflects whatever the user left
     * in the field. If parsing fails, both bounds of input 1 are reset to 100 and 0 and 100 is
     * returned. A following get_in_min_1 call then returns 0, whatever the minimum field held
     * before.
     */
    public double get_in_max_1() {
        try {
            double value = formatter.parse(textfield_in_max_1.getText()).doubleValue();
            return value;
        } catch (ParseException ex) {
            textfield_in_max_1.setText("100");
            textfield_in_min_1.setText("0");
            return 100;
        }
    }
    
    /**
     * Input 2 counterpart of get_in_max_1; on a parse failure it resets both input 2 bounds and
     * returns 100.
     */
    public double get_in_max_2() {
        try {
            double value = formatter.parse(textfield_in_max_2.getText()).doubleValue();
            return value;
        } catch (ParseException ex) {
            textfield_in_max_2.setText("100");
            textfield_in_min_2.setText("0");
            return 100;
        }
    }
    
    /**
     * On a parse failure, resets the same two fields as get_in_max_1 and returns the default
     * minimum 0.
     */
    public double get_in_min_1() {
        try {
            double value = formatter.parse(textfield_in_min_1.getText()).doubleValue();
            return value;
        } catch (ParseException ex) {
            textfield_in_max_1.setText("100");
            textfield_in_min_1.setText("0");
            return 0;
        }
    }
    
    /**
     * Input 2 counterpart of get_in_min_1; on a parse failure it resets both input 2 bounds and
     * returns 0.
     */
    public double get_in_min_2() {
        try {
            double value = formatter.parse(textfield_in_min_2.getText()).doubleValue();
            return value;
        } catch (ParseException ex) {
            textfield_in_max_2.setText("100");
            textfield_in_min_2.setText("0");
            return 0;
        }
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // jPanel_Parameter holds the device row. jPanel_IO holds a grid with column titles in row
        // 0 and the two inputs in rows 1 and 2, in the column order name, minimum, maximum, unit.
        button_quit = new javax.swing.JButton();
        button_okay = new javax.swing.JButton();
        jPanel_Parameter = new javax.swing.JPanel();
        textfield_device = new javax.swing.JTextField();
        label_device = new javax.swing.JLabel();
        jPanel_IO = new javax.swing.JPanel();
        label_eingang_1 = new javax.swing.JLabel();
        textfield_in_signal_1 = new javax.swing.JTextField();
        label_signal = new javax.swing.JLabel();
        label_min = new javax.swing.JLabel();
        textfield_in_min_1 = new javax.swing.JTextField();
        label_max = new javax.swing.JLabel();
        textfield_in_max_1 = new javax.swing.JTextField();
        label_unit = new javax.swing.JLabel();
        textfield_in_unit_1 = new javax.swing.JTextField();
        label_eingang_2 = new javax.swing.JLabel();
        textfield_in_signal_2 = new javax.swing.JTextField();
        textfield_in_min_2 = new javax.swing.JTextField();
        textfield_in_max_2 = new javax.swing.JTextField();

        // Closing through the window frame disposes the dialog without touching closed_by_okay, so
        // the caller reads it as cancelled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Vergleicher - Parameter");
        // This call runs after super(parent, modal), so the dialog is modal whatever the
        // constructor argument was, and setVisible(true) always blocks the caller.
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

        jPanel_Parameter.setLayout(new java.awt.GridBagLayout());

        textfield_device.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_device.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_device.setPreferredSize(new java.awt.Dimension(120, 22));
        // A fresh constraints object is created before each add, so no setting from the previous
        // component carries over into the next one.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // The device field spans columns 1 and 2 and fills that width horizontally.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(textfield_device, gridBagConstraints);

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

        jPanel_IO.setLayout(new java.awt.GridBagLayout());

        label_eingang_1.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_eingang_1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_eingang_1.setText("Eingang 1");
        label_eingang_1.setMaximumSize(new java.awt.Dimension(80, 15));
        label_eingang_1.setMinimumSize(new java.awt.Dimension(80, 15));
        label_eingang_1.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(label_eingang_1, gridBagConstraints);

        textfield_in_signal_1.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal_1.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal_1.setPreferredSize(new java.awt.Dimension(120, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_signal_1, gridBagConstraints);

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
        // Column titles use a zero bottom inset so that they sit close to the fields beneath them.
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 5);
        jPanel_IO.add(label_signal, gridBagConstraints);

        label_min.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_min.setText("Minimum");
        label_min.setMaximumSize(new java.awt.Dimension(80, 15));
        label_min.setMinimumSize(new java.awt.Dimension(80, 15));
        label_min.setPreferredSize(new java.awt.Dimension(80, 15));
        // No gridx or gridy is set for this label, label_max or label_unit, so they use RELATIVE
        // placement and their cell depends on which component was added just before. Changing the
        // order of the add calls moves these titles.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 5);
        jPanel_IO.add(label_min, gridBagConstraints);

        textfield_in_min_1.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_min_1.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_min_1.setPreferredSize(new java.awt.Dimension(80, 22));
        // Focus loss and Enter both normalise the text, so the field shows its canonical form as
        // soon as the user leaves or confirms it.
        textfield_in_min_1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_in_min_1FocusLost(evt);
            }
        });
        textfield_in_min_1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_in_min_1KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_min_1, gridBagConstraints);

        label_max.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_max.setText("Maximum");
        label_max.setMaximumSize(new java.awt.Dimension(80, 15));
        label_max.setMinimumSize(new java.awt.Dimension(80, 15));
        label_max.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 5);
        jPanel_IO.add(label_max, gridBagConstraints);

        textfield_in_max_1.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_max_1.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_max_1.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_max_1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_in_max_1FocusLost(evt);
            }
        });
        textfield_in_max_1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_in_max_1KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_max_1, gridBagConstraints);

        label_unit.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_unit.setText("Einheit");
        label_unit.setMaximumSize(new java.awt.Dimension(80, 15));
        label_unit.setMinimumSize(new java.awt.Dimension(80, 15));
        label_unit.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 5);
        jPanel_IO.add(label_unit, gridBagConstraints);

        textfield_in_unit_1.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_unit_1.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_unit_1.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_unit_1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textfield_in_unit_1ActionPerformed(evt);
            }
        });
        // No anchor or insets are set here, so the unit field is centred in its cell without a
        // margin.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        jPanel_IO.add(textfield_in_unit_1, gridBagConstraints);

        label_eingang_2.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_eingang_2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_eingang_2.setText("Eingang 2");
        label_eingang_2.setMaximumSize(new java.awt.Dimension(80, 15));
        label_eingang_2.setMinimumSize(new java.awt.Dimension(80, 15));
        label_eingang_2.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(label_eingang_2, gridBagConstraints);

        textfield_in_signal_2.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal_2.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_in_signal_2.setPreferredSize(new java.awt.Dimension(120, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_signal_2, gridBagConstraints);

        textfield_in_min_2.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_min_2.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_min_2.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_min_2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_in_min_2FocusLost(evt);
            }
        });
        textfield_in_min_2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_in_min_2KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_min_2, gridBagConstraints);

        textfield_in_max_2.setMaximumSize(new java.awt.Dimension(80, 22));
        textfield_in_max_2.setMinimumSize(new java.awt.Dimension(80, 22));
        textfield_in_max_2.setPreferredSize(new java.awt.Dimension(80, 22));
        textfield_in_max_2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_in_max_2FocusLost(evt);
            }
        });
        textfield_in_max_2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_in_max_2KeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_IO.add(textfield_in_max_2, gridBagConstraints);

        // The content pane stacks the parameter panel, the input panel and the button row. Both
        // panels are held at their preferred size, so their width comes from their grid contents.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel_Parameter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel_IO, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(button_okay)
                        .addGap(18, 18, 18)
                        .addComponent(button_quit)))
                .addGap(50, 50, 50))
        );
        // Vertically, the two buttons share a baseline, and the gap below them may grow without
        // limit.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addComponent(jPanel_Parameter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jPanel_IO, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(button_quit)
                    .addComponent(button_okay))
                .addContainerGap(20, Short.MAX_VALUE))
        );
        // Sizes the dialog to the preferred sizes above; with setResizable(false), that size stays
        // fixed.
        pack();
    }

    /**
     * Validates before closing by parsing both bound pairs again from the field texts. The dialog
     * closes with closed_by_okay true only if max > min holds for input 1 and for input 2. Equal
     * values count as invalid, so a minimum of 0 with a maximum of 0 is rejected.
     */
    private void button_okayActionPerformed(java.awt.event.ActionEvent evt) {

        try {
            // The || stops at the first true comparison, so if input 1 fails the check, the input
            // 2 fields are not parsed. Any field that is parsed and cannot be read throws out of
            // the whole condition into the catch below.
            if( formatter.parse( textfield_in_max_1.getText() ).doubleValue() <= formatter.parse( textfield_in_min_1.getText() ).doubleValue()
                || formatter.parse( textfield_in_max_2.getText() ).doubleValue() <= formatter.parse( textfield_in_min_2.getText() ).doubleValue() ) {
                Object[] options = { "OK" };
                // The custom options replace the buttons implied by YES_NO_OPTION, so the message
                // shows a single OK button. After it is dismissed, the configuration dialog stays
                // open for correction.
                JOptionPane.showOptionDialog(this.getParent(),
                    "Der Maximalwert des Eingangs ist kleiner oder gleich dem Minimalwert des Eingangs.",
                    "Übergabe der Parameter",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.INFORMATION_MESSAGE,
                    null,     //do not use a custom Icon
                    options,  //the titles of buttons
                    options[0]); //default button title
            }
            else
            {
                // Set before hiding, so the flag is already true when the caller's blocked
                // setVisible(true) returns.
                closed_by_okay = true;
                this.setVisible(false);
            }
        } catch (ParseException ex) {
            // An unparsable bound is only logged; the flag stays false and the dialog stays
            // visible.
            Logger.getLogger(comp_config.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Hides the dialog with the flag false. Field contents are not reverted, so the getters still
     * return the edited text.
     */
    private void button_quitActionPerformed(java.awt.event.ActionEvent evt) {
        closed_by_okay = false;
        this.setVisible(false);
    }

    /**
     * Enter arrives with key char '\n' and triggers the same normalisation as a focus loss,
     * without moving focus.
     */
    private void textfield_in_max_1KeyPressed(java.awt.event.KeyEvent evt) {
        if( evt.getKeyChar() == '\n' )
        {
            textfield_in_max_1FocusLost(null);
        }
    }

    /**
     * Normalises the maximum of input 1 to its shortest German form: parse, format with four
     * decimals, then strip trailing zeros and a trailing comma. For example, "2,50" becomes 2.5,
     * then "2,5000", then "2,5"; "1000" becomes "1.000,0000", then "1.000,", then "1.000".
     */
    private void textfield_in_max_1FocusLost(java.awt.event.FocusEvent evt) {
        double buffer_dbl;
        String buffer_str;
        try {
            buffer_dbl = formatter.parse( textfield_in_max_1.getText() ).doubleValue();
            buffer_str = df.format(buffer_dbl);
            // Stops at the comma or at a nonzero decimal digit. The fixed four decimals guarantee
            // that a comma is present, so zeros in the integer part, as in "100", are never
            // reached.
            while( buffer_str.endsWith("0") )
            {
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            }
            // A trailing comma remains only when all four decimals were zero.
            if( buffer_str.endsWith(",") )
            {
               buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            }
            textfield_in_max_1.setText(buffer_str);
        } catch (ParseException ex) {
            // An unparsable entry is replaced by the default maximum 100; unlike get_in_max_1,
            // this leaves the minimum field unchanged.
            textfield_in_max_1.setText("100");
        }
    }

    /**
     * Same normalisation for the minimum of input 1; an unparsable entry becomes the default 0.
     */
    private void textfield_in_min_1FocusLost(java.awt.event.FocusEvent evt) {
        double buffer_dbl;
        String buffer_str;
        try {
            buffer_dbl = formatter.parse( textfield_in_min_1.getText() ).doubleValue();
            buffer_str = df.format(buffer_dbl);
            while( buffer_str.endsWith("0") )
            {
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            }
            if( buffer_str.endsWith(",") )
            {
               buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            }
            textfield_in_min_1.setText(buffer_str);
        } catch (ParseException ex) {
            textfield_in_min_1.setText("0");
        }
    }

    /**
     * Enter in the input 1 minimum field runs the same normalisation as a focus loss.
     */
    private void textfield_in_min_1KeyPressed(java.awt.event.KeyEvent evt) {
        if( evt.getKeyChar() == '\n' )
        {
            textfield_in_min_1FocusLost(null);
        }
    }

    private void textfield_in_unit_1ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Same normalisation for the minimum of input 2; an unparsable entry becomes the default 0.
     */
    private void textfield_in_min_2FocusLost(java.awt.event.FocusEvent evt) {
        double buffer_dbl;
        String buffer_str;
        try {
            buffer_dbl = formatter.parse( textfield_in_min_2.getText() ).doubleValue();
            buffer_str = df.format(buffer_dbl);
            while( buffer_str.endsWith("0") )
            {
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            }
            if( buffer_str.endsWith(",") )
            {
               buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            }
            textfield_in_min_2.setText(buffer_str);
        } catch (ParseException ex) {
            textfield_in_min_2.setText("0");
        }
    }

    /**
     * Enter in the input 2 minimum field runs the same normalisation as a focus loss.
     */
    private void textfield_in_min_2KeyPressed(java.awt.event.KeyEvent evt) {
        if( evt.getKeyChar() == '\n' )
        {
            textfield_in_min_2FocusLost(null);
        }
    }

    /**
     * Same normalisation for the maximum of input 2; an unparsable entry becomes the default 100,
     * and the minimum field is left unchanged.
     */
    private void textfield_in_max_2FocusLost(java.awt.event.FocusEvent evt) {
        double buffer_dbl;
        String buffer_str;
        try {
            buffer_dbl = formatter.parse( textfield_in_max_2.getText() ).doubleValue();
            buffer_str = df.format(buffer_dbl);
            while( buffer_str.endsWith("0") )
            {
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            }
            if( buffer_str.endsWith(",") )
            {
               buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            }
            textfield_in_max_2.setText(buffer_str);
        } catch (ParseException ex) {
            textfield_in_max_2.setText("100");
        }
    }

    /**
     * Enter in the input 2 maximum field runs the same normalisation as a focus loss.
     */
    private void textfield_in_max_2KeyPressed(java.awt.event.KeyEvent evt) {
        if( evt.getKeyChar() == '\n' )
        {
            textfield_in_max_2FocusLost(null);
        }
    }

    // Variables declaration
    private javax.swing.JButton button_okay;
    private javax.swing.JButton button_quit;
    private javax.swing.JPanel jPanel_IO;
    private javax.swing.JPanel jPanel_Parameter;
    private javax.swing.JLabel label_device;
    private javax.swing.JLabel label_eingang_1;
    private javax.swing.JLabel label_eingang_2;
    private javax.swing.JLabel label_max;
    private javax.swing.JLabel label_min;
    private javax.swing.JLabel label_signal;
    private javax.swing.JLabel label_unit;
    private javax.swing.JTextField textfield_device;
    /**
     * The four bound fields hold German-formatted text only; the getters and the OK check parse
     * them again on every call instead of keeping a number.
     */
    private javax.swing.JTextField textfield_in_max_1;
    private javax.swing.JTextField textfield_in_max_2;
    private javax.swing.JTextField textfield_in_min_1;
    private javax.swing.JTextField textfield_in_min_2;
    private javax.swing.JTextField textfield_in_signal_1;
    private javax.swing.JTextField textfield_in_signal_2;
    private javax.swing.JTextField textfield_in_unit_1;
    // End of variables declaration

}
