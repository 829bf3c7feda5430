/*
 * Modal Swing dialog that edits the parameters of a signal generator source: device text, waveform
 * index, period in seconds, factor and offset, plus an output block of signal name, minimum,
 * maximum and unit. Callers fill it through the set_ methods and call setVisible(true), which
 * blocks because the dialog is forced modal. They then check get_dialog_closed_by_okay before
 * reading values back through the get_ methods. Numbers are written with the shared df pattern and
 * read with the German formatter, and focus loss or Enter rewrites several fields in a trimmed
 * form. OK hides the dialog only when maximum is greater than minimum.
 */
package quellen;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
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

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import fenvovan.pt2_config;

/**
 * Parameter-Dialog für den Frequenzgenerator
 *
 */
public class frequenzgenerator_config extends JDialog
{
    // Formatierung
    DecimalFormat df = new DecimalFormat(",##0.000", new DecimalFormatSymbols(Locale.GERMANY));
    /**
     * Reads every numeric field, while df on the line above writes them with grouping and always
     * three decimals, e.g. 1234.5 as "1.234,500". With German symbols ',' is the decimal separator
     * and '.' groups thousands, so "1.234,5" parses to 1234.5. parse(String) throws ParseException
     * only when no number starts the text, for example on empty text; trailing characters are
     * ignored, so "12abc" reads as 12.
     */
    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);
    /**
     * Result flag for the caller after a modal show. Only an accepted OK sets it true; cancel and
     * every setVisible(true) set it back to false.
     */
    private boolean closed_by_okay = false;

    /** Creates new form frequenzgenerator_config */

    public frequenzgenerator_config(java.awt.Frame parent, boolean modal)
    {
        // The modality passed here is overridden by setModal(true) inside initComponents, so the
        // dialog is modal even when false is passed.
        super(parent,modal);
        initComponents();
    }


    /**
     * Rückgabe des Hashcodes der Parameter
     *
     * @return : hash des Komponententextes
     */
    public int hash()
    {
        // Starts at 0 and XORs the String hash codes of the device, maximum, minimum, signal and
        // unit texts. Factor, offset, period and waveform do not enter the value. Two calls that
        // return different numbers therefore had different text in at least one of these five
        // fields.
        int hash = 0;
        hash = hash ^ textfield_device.getText().hashCode();
        hash = hash ^ textfield_max.getText().hashCode();
        hash = hash ^ textfield_min.getText().hashCode();
        hash = hash ^ textfield_signal.getText().hashCode();
        hash = hash ^ textfield_unit.getText().hashCode();

        return(hash);
    }


    /**
     * Meaningful once a modal setVisible(true) has returned: it is true only if OK passed the max
     * > min check during that showing.
     */
    public boolean get_dialog_closed_by_okay()
    {
        return(closed_by_okay);
    }

    @Override
    public void setVisible(boolean visible) {
        // Resetting before each show makes any way of closing other than an accepted OK report
        // false, including the window close button, which only disposes. Because the dialog is
        // modal, super.setVisible(true) blocks until the dialog is hidden again.
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }
    /**
     * Parses the factor field. When no number leads the text, for example when it is empty, it
     * writes "1" back into the field and returns 1, so a getter call can change what the dialog
     * shows.
     */
    public double get_faktor()
    {
        double buffer_dbl;
        try
        {
            buffer_dbl = formatter.parse(textfield_faktor.getText()).doubleValue();
        } catch (ParseException ex)
        {
            textfield_faktor.setText("1");
            buffer_dbl = 1;
        }
        return(buffer_dbl);

    }
    /**
     * Same pattern as get_faktor for the offset field, with "1" written back and 1 returned when
     * the text has no leading number.
     */
    public double get_offset()
    {
        double buffer_dbl;
        try
        {
            buffer_dbl = formatter.parse(textfield_offset.getText()).doubleValue();
        } catch (ParseException ex)
        {
            textfield_offset.setText("1");
            buffer_dbl = 1;
        }
        return(buffer_dbl);

    }
    /**
     * Returns the period length, which the dialog labels in seconds. Unparsable text is replaced
     * by "1" in the field and 1 is returned.
     */
    public double get_T()
    {
        double buffer_dbl;
        try
        {
            buffer_dbl = formatter.parse(textfield_perioden.getText()).doubleValue();
        } catch (ParseException ex)
        {
            textfield_perioden.setText("1");
            buffer_dbl = 1;
        }
        return(buffer_dbl);
    }
    /**
     * Writes through df without trimming, so 2 shows as "2,000" until the field loses focus.
     * Values are rounded to three decimals, e.g. 1.23456 appears as "1,235".
     */
    public void set_T(double data)
    {
        textfield_perioden.setText(df.format(data));
    }
    /**
     * The index selects among the four combo entries: 0 Sinus, 1 Rechteck, 2 Dreieck, 3 Sägezahn.
     * JComboBox accepts -1 to clear the selection and throws IllegalArgumentException for anything
     * outside -1..3.
     */
    public void set_Modus(int data)
    {
        jComboBox_Form.setSelectedIndex(data);
    }
    /**
     * Returns -1 when no entry is selected.
     */
    public int get_Modus()
    {
        return(jComboBox_Form.getSelectedIndex());
    }
    /**
     * Like set_T, the text is rounded to three decimals and is not trimmed here.
     */
    public void set_faktor(double data)
    {
        textfield_faktor.setText(df.format(data));
    }
    public void set_offset(double data)
    {
        textfield_offset.setText(df.format(data));
    }
    public void set_device(String data)
    {
        textfield_device.setText(data);
    }
    public void set_signal(String data)
    {
        textfield_signal.setText(data);
    }
    /**
     * Also copies the unit into the label behind the offset field, which otherwise shows the
     * "Sek." set in initComponents.
     */
    public void set_unit(String data)
    {
        textfield_unit.setText(data);
        label_offset_einheit.setText(data);
    }
    /**
     * After df formatting, the focus-lost normalizer is called with a null event, which it never
     * reads, to trim the text: 100 becomes "100,000" and then "100".
     */
    public void set_max(double data)
    {
        textfield_max.setText(df.format(data));
        textfield_maxFocusLost(null);
    }
    /**
     * Same sequence as set_max: df formatting followed by the focus-lost trim, e.g. 0.5 gives
     * "0,500" and then "0,5".
     */
    public void set_min(double data)
    {
        textfield_min.setText(df.format(data));
        textfield_minFocusLost(null);
    }
    public String get_device()
    {
        return(textfield_device.getText());
    }
    public String get_signal()
    {
        return(textfield_signal.getText());
    }
    public String get_unit()
    {
        return(textfield_unit.getText());
    }
    /**
     * If the maximum text cannot be parsed, both limit fields are reset to the pair 100 and 0 and
     * 100 is returned. The minimum text is only kept when the maximum parses.
     */
    public double get_max()
    {
        double buffer_dbl;
        try
        {
            buffer_dbl = formatter.parse(textfield_max.getText()).doubleValue();
        } catch (ParseException ex)
        {
            textfield_max.setText("100");
            textfield_min.setText("0");
            buffer_dbl =  100;
        }
        return(buffer_dbl);
    }
    /**
     * Mirrors get_max. A failed parse of the minimum also resets both fields to 100 and 0, and 0
     * is returned.
     */
    public double get_min()
    {
        double buffer_dbl;
        try
        {
            buffer_dbl = formatter.parse(textfield_min.getText()).doubleValue();
        } catch (ParseException ex)
        {
            textfield_max.setText("100");
            textfield_min.setText("0");
            buffer_dbl =  0;
        }
        return(buffer_dbl);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {

        // All components are created first, because the listener and layout code below refers to
        // them.
        label_unit = new JLabel();
        label_signal = new JLabel();
        label_device = new JLabel();
        textfield_device = new JTextField();
        textfield_signal = new JTextField();
        label_max = new JLabel();
        label_min = new JLabel();
        textfield_min = new JTextField();
        tabel_ausgang = new JLabel();
        button_quit = new JButton();
        textfield_unit = new JTextField();
        button_okay = new JButton();
        textfield_max = new JTextField();
        label_device1 = new JLabel();
        jComboBox_Form = new JComboBox<>();
        label_device2 = new JLabel();
        textfield_perioden = new JTextField();
        label_device3 = new JLabel();
        textfield_faktor = new JTextField();
        label_device4 = new JLabel();
        textfield_offset = new JTextField();
        label_signal1 = new JLabel();
        label_offset_einheit = new JLabel();

        // Closing through the window decoration disposes the dialog without touching
        // closed_by_okay, which then keeps the false set by setVisible(true).
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("Frequenzgenerator - Parameter");
        // Forces modality whatever the constructor received, which makes setVisible(true) block
        // until OK or cancel hides the dialog.
        setModal(true);
        setResizable(false);

        // Font style 1 is Font.BOLD. Every label in this dialog uses bold Ubuntu at size 12.
        label_unit.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_unit.setText("Einheit");

        label_signal.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_signal.setHorizontalAlignment(SwingConstants.LEFT);
        label_signal.setText("Name");

        label_device.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_device.setHorizontalAlignment(SwingConstants.LEFT);
        label_device.setText("Gerät");

        textfield_device.setPreferredSize(new Dimension(90, 22));
        textfield_device.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                textfield_deviceActionPerformed(evt);
            }
        });

        textfield_signal.setPreferredSize(new Dimension(90, 22));

        label_max.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_max.setText("Maximum");

        label_min.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_min.setText("Minimum");

        textfield_min.setPreferredSize(new Dimension(120, 22));
        textfield_min.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                textfield_minActionPerformed(evt);
            }
        });
        // Focus loss and the Enter key, handled by the key listener below, both run the same
        // normalizer, so the minimum is tidied whichever way the user leaves the field.
        textfield_min.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent evt)
            {
                textfield_minFocusLost(evt);
            }
        });
        textfield_min.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                textfield_minKeyPressed(evt);
            }
        });

        tabel_ausgang.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        tabel_ausgang.setHorizontalAlignment(SwingConstants.LEFT);
        tabel_ausgang.setText("Ausgang");

        button_quit.setText("Abbruch");
        button_quit.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                button_quitActionPerformed(evt);
            }
        });

        textfield_unit.setPreferredSize(new Dimension(90, 22));
        // Enter in the unit field copies its text to the offset unit label. The focus listener
        // below does the same when the user tabs or clicks away.
        textfield_unit.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                textfield_unitActionPerformed(evt);
            }
        });
        textfield_unit.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent evt)
            {
                textfield_unitFocusLost(evt);
            }
        });

        button_okay.setText("OK");
        button_okay.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                button_okayActionPerformed(evt);
            }
        });

        textfield_max.setPreferredSize(new Dimension(90, 22));
        // Like the minimum, the maximum is normalized both on focus loss and on Enter.
        textfield_max.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent evt)
            {
                textfield_maxFocusLost(evt);
            }
        });
        textfield_max.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                textfield_maxKeyPressed(evt);
            }
        });

        label_device1.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_device1.setHorizontalAlignment(SwingConstants.LEFT);
        label_device1.setText("Signalform");

        // The order of these entries defines the index that get_Modus returns and set_Modus
        // expects.
        jComboBox_Form.setModel(new DefaultComboBoxModel<>(new String[] { "Sinus", "Rechteck", "Dreieck", "Sägezahn" }));

        label_device2.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_device2.setHorizontalAlignment(SwingConstants.LEFT);
        label_device2.setText("Periodenlänge");

        textfield_perioden.setPreferredSize(new Dimension(120, 22));
        textfield_perioden.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                textfield_periodenActionPerformed(evt);
            }
        });
        // The period field uses the same pair of normalizing triggers as the limits: focus loss
        // and Enter.
        textfield_perioden.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent evt)
            {
                textfield_periodenFocusLost(evt);
            }
        });
        textfield_perioden.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                textfield_periodenKeyPressed(evt);
            }
        });

        label_device3.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_device3.setHorizontalAlignment(SwingConstants.LEFT);
        label_device3.setText("Faktor");

        textfield_faktor.setPreferredSize(new Dimension(120, 22));
        textfield_faktor.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                textfield_faktorActionPerformed(evt);
            }
        });
        // The factor field is normalized on focus loss and on Enter, falling back to "1".
        textfield_faktor.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent evt)
            {
                textfield_faktorFocusLost(evt);
            }
        });
        textfield_faktor.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                textfield_faktorKeyPressed(evt);
            }
        });

        label_device4.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_device4.setHorizontalAlignment(SwingConstants.LEFT);
        label_device4.setText("Offset");

        textfield_offset.setPreferredSize(new Dimension(120, 22));
        textfield_offset.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                textfield_offsetActionPerformed(evt);
            }
        });
        textfield_offset.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent evt)
            {
                textfield_offsetFocusLost(evt);
            }
        });
        textfield_offset.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                textfield_offsetKeyPressed(evt);
            }
        });

        label_signal1.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_signal1.setHorizontalAlignment(SwingConstants.LEFT);
        label_signal1.setText("Sekunden");

        label_offset_einheit.setFont(new Font("Ubuntu", 1, 12)); // NOI18N
        label_offset_einheit.setHorizontalAlignment(SwingConstants.LEFT);
        // Default unit caption shown until set_unit or the unit field replaces it.
        label_offset_einheit.setText("Sek.");

        // GroupLayout needs every component placed in both the horizontal and the vertical group.
        // In the size triples, -2 is PREFERRED_SIZE and -1 is DEFAULT_SIZE, so (-2, 63, -2) fixes
        // a component at 63 pixels.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally there are three stacked blocks. The output row places headers over the
        // signal, minimum, maximum and unit fields, the buttons sit in one row, and the five
        // parameter labels form a column in front of their fields.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(tabel_ausgang)
                        .addGap(15, 15, 15)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(textfield_signal, -2, -1, -2)
                                .addGap(18, 18, 18)
                                .addComponent(textfield_min, -2, 63, -2))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(label_signal)
                                .addGap(75, 75, 75)
                                .addComponent(label_min)))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(label_max)
                            .addComponent(textfield_max, -2, 69, -2))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(label_unit)
                            .addComponent(textfield_unit, -2, 56, -2)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(button_okay)
                        .addGap(18, 18, 18)
                        .addComponent(button_quit))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(label_device4)
                            .addComponent(label_device)
                            .addComponent(label_device1)
                            .addComponent(label_device2)
                            .addComponent(label_device3))
                        .addGap(43, 43, 43)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(textfield_offset, -2, 63, -2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(label_offset_einheit, -2, 75, -2))
                            .addComponent(textfield_faktor, -2, 63, -2)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(textfield_perioden, -2, 63, -2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(label_signal1))
                            .addComponent(jComboBox_Form, -2, -1, -2)
                            .addComponent(textfield_device, -2, 177, -2))))
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        // Gives maximum, minimum and unit the same width, namely the largest of their sizes.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {textfield_max, textfield_min, textfield_unit});

        // Vertically there are five label and field rows, then a stretchable gap, then the output
        // block with headers above fields, and finally the two buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(textfield_device, -2, -1, -2)
                    .addComponent(label_device))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jComboBox_Form, -2, -1, -2)
                    .addComponent(label_device1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(textfield_perioden, -2, -1, -2)
                    .addComponent(label_device2)
                    .addComponent(label_signal1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(textfield_faktor, -2, -1, -2)
                    .addComponent(label_device3))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(textfield_offset, -2, -1, -2)
                    .addComponent(label_device4)
                    .addComponent(label_offset_einheit))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(label_unit)
                            .addComponent(label_max))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(textfield_unit, -2, -1, -2))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(label_min, GroupLayout.Alignment.TRAILING)
                            .addComponent(label_signal, GroupLayout.Alignment.TRAILING))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(textfield_min, -2, -1, -2)
                                .addComponent(textfield_max, -2, -1, -2))
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(textfield_signal, -2, -1, -2)
                                .addComponent(tabel_ausgang)))))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(button_okay)
                    .addComponent(button_quit))
                .addContainerGap())
        );

        // Sizes the dialog to the preferred layout, which stays its size because resizing is
        // disabled.
        pack();
    }

    private void textfield_deviceActionPerformed(ActionEvent evt)
    {

    }

    private void textfield_minActionPerformed(ActionEvent evt)
    {

    }

    /**
     * Parses the text, reformats it with df, strips trailing zeros and then a trailing comma. For
     * example, "2,50" becomes 2.5, then "2,500", then "2,5", and "3" becomes "3,000", then "3,",
     * then "3". The loop cannot eat integer zeros as in "100", since df always writes a comma and
     * three decimals. Rounding to three places turns "0,0004" into "0". Unparsable text becomes
     * "0".
     */
    private void textfield_minFocusLost(FocusEvent evt)
    {
        double buffer_dbl;
        String buffer_str;

        try
        {
            buffer_dbl = formatter.parse(textfield_min.getText()).doubleValue();
            buffer_str = df.format(buffer_dbl);
            while(buffer_str.endsWith("0"))
            {
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            }
            if(buffer_str.endsWith(","))
            {
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            }
            textfield_min.setText(buffer_str);

        } catch (ParseException ex)
        {
            textfield_min.setText("0");
        }
    }

    /**
     * Enter arrives with key char '\n'. Running the normalizer here gives the same result as
     * leaving the field.
     */
    private void textfield_minKeyPressed(KeyEvent evt)
    {
        if(evt.getKeyChar()=='\n')
        {
            textfield_minFocusLost(null);
        }
    }

    /**
     * Clears the flag and hides the dialog, which lets the caller's modal setVisible(true) return
     * with get_dialog_closed_by_okay false. The dialog is only hidden, so the field contents
     * remain for the next show.
     */
    private void button_quitActionPerformed(ActionEvent evt)
    {
        closed_by_okay = false;
        setVisible(false);
    } 

    private void textfield_unitActionPerformed(ActionEvent evt)
    {
        label_offset_einheit.setText(textfield_unit.getText());
    }

    /**
     * Parses both limits directly instead of through get_max and get_min, so invalid text is not
     * reset here. If either parse fails, the exception is logged and the dialog stays open with
     * the flag unchanged. Equal limits count as invalid: maximum 5 and minimum 5 show the message
     * and keep the dialog open.
     */
    private void button_okayActionPerformed(ActionEvent evt)
    {
        try
        {
            if(   formatter.parse(textfield_max.getText()).doubleValue()
                    <=formatter.parse(textfield_min.getText()).doubleValue()   )
            {
                Object[] options = {"OK"};
                // Because a custom options array is given, the single "OK" entry is the only
                // button, and the returned choice is not used.
                JOptionPane.showOptionDialog(this.getParent(),
                    "Der Maximalwert ist kleiner oder gleich dem Minimalwert.","Übergabe der Parameter",
                    JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);

            }
            else
            {
                // The flag is set before hiding because setVisible(false) ends the modal wait, and
                // the caller reads the flag right afterwards.
                closed_by_okay = true;
                setVisible(false);
            }
        } catch (ParseException ex)
        {
            Logger.getLogger(pt2_config.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    /**
     * Same trimming as the minimum normalizer, e.g. "99,90" becomes "99,9". Unparsable text falls
     * back to "100", while the minimum field is left untouched.
     */
    private void textfield_maxFocusLost(FocusEvent evt)
    {
        double buffer_dbl;
        String buffer_str;

        try
        {
            buffer_dbl = formatter.parse(textfield_max.getText()).doubleValue();
            buffer_str = df.format(buffer_dbl);
            while(buffer_str.endsWith("0"))
            {
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            }
            if(buffer_str.endsWith(","))
            {
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            }
            textfield_max.setText(buffer_str);

        } catch (ParseException ex)
        {
            textfield_max.setText("100");
        }
    }
    /**
     * Enter ('\n') triggers the same trim as focus loss.
     */
    private void textfield_maxKeyPressed(KeyEvent evt)
    {
        if(evt.getKeyChar()=='\n')
        {
            textfield_maxFocusLost(null);
        }
    }
    private void textfield_periodenActionPerformed(ActionEvent evt)
    {
    }
    /**
     * Same trimming for the period, e.g. "0,250" becomes "0,25". Unparsable text falls back to
     * "1", the same default that get_T uses.
     */
    private void textfield_periodenFocusLost(FocusEvent evt)
    {
        double buffer_dbl;
        String buffer_str;

        try
        {
            buffer_dbl = formatter.parse(textfield_perioden.getText()).doubleValue();
            buffer_str = df.format(buffer_dbl);
            while(buffer_str.endsWith("0"))
            {
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            }
            if(buffer_str.endsWith(","))
            {
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            }
            textfield_perioden.setText(buffer_str);

        } catch (ParseException ex)
        {
            textfield_perioden.setText("1");
        }
    }

    /**
     * Enter ('\n') normalizes the period immediately.
     */
    private void textfield_periodenKeyPressed(KeyEvent evt)
    {
        if (evt.getKeyChar()=='\n') 
        {
            textfield_periodenFocusLost(null);
        }

    }

    private void textfield_faktorActionPerformed(ActionEvent evt)
    {
    }

    /**
     * Same trimming for the factor, with "1" as the fallback for unparsable text, matching
     * get_faktor.
     */
    private void textfield_faktorFocusLost(FocusEvent evt)
    {
    double buffer_dbl;
        String buffer_str;

        try
        {
            buffer_dbl = formatter.parse(textfield_faktor.getText()).doubleValue();
            buffer_str = df.format(buffer_dbl);
            while(buffer_str.endsWith("0"))
            {
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            }
            if(buffer_str.endsWith(","))
            {
                buffer_str = buffer_str.substring(0, buffer_str.length()-1);
            }
            textfield_faktor.setText(buffer_str);

        } catch (ParseException ex)
        {
            textfield_faktor.setText("1");
        }
    }

    /**
     * Enter ('\n') normalizes the factor immediately.
     */
    private void textfield_faktorKeyPressed(KeyEvent evt)
    {
        if (evt.getKeyChar()=='\n')
        {
            textfield_faktorFocusLost(null);
        }
    }

    private void textfield_offsetActionPerformed(ActionEvent evt)
    {
    }

    private void textfield_offsetFocusLost(FocusEvent evt)
    {
        
    }

    private void textfield_offsetKeyPressed(KeyEvent evt)
    {
        

    }

    /**
     * Keeps the offset unit label in step with the unit field when focus leaves it, mirroring the
     * Enter handler.
     */
    private void textfield_unitFocusLost(FocusEvent evt)
    {
        label_offset_einheit.setText(textfield_unit.getText());
    }

    private JButton button_okay;
    private JButton button_quit;
    /**
     * Holds the four waveform names; its selected index is the mode value exchanged through
     * get_Modus and set_Modus.
     */
    private JComboBox jComboBox_Form;
    private JLabel label_device;
    private JLabel label_device1;
    private JLabel label_device2;
    private JLabel label_device3;
    private JLabel label_device4;
    private JLabel label_max;
    private JLabel label_min;
    /**
     * Shows the unit beside the offset field. It is written by set_unit and by the unit field's
     * Enter and focus-loss handlers.
     */
    private JLabel label_offset_einheit;
    private JLabel label_signal;
    /**
     * Fixed "Sekunden" caption next to the period field.
     */
    private JLabel label_signal1;
    private JLabel label_unit;
    private JLabel tabel_ausgang;
    private JTextField textfield_device;
    private JTextField textfield_faktor;
    private JTextField textfield_max;
    private JTextField textfield_min;
    private JTextField textfield_offset;
    private JTextField textfield_perioden;
    private JTextField textfield_signal;
    private JTextField textfield_unit;

}
