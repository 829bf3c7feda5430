/*
 * A modal Swing dialog edits three settings: a device name and two durations in seconds, Ton and
 * Toff. Durations are parsed in German number notation, clamped to 0.5–60 and shown without
 * trailing zeros whenever a field loses focus, Enter is pressed in it, or a setter writes it. A
 * caller fills the fields with the setters and shows the dialog with setVisible(true), which
 * blocks until OK or Abbruch hides it. It then checks get_dialog_closed_by_okay() before reading
 * the getters. hash() folds the three field texts into one int.
 */
package quellen;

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
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class taktgenerator_config extends JDialog{
    /**
     * Formats with exactly two decimals and digit grouping, using the default locale's symbols;
     * the trimming in the focus handlers strips zeros back to a comma, so it expects a comma as
     * decimal separator.
     */
    DecimalFormat df = new DecimalFormat(",##0.00");
    /**
     * Parses field text in German notation, with a comma as decimal separator and a dot for
     * grouping; parse reads the longest valid prefix, so "2,5s" yields 2.5, while empty or
     * non-numeric text throws ParseException.
     */
    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);

    /**
     * The modal argument goes to the superclass, but initComponents then calls setModal(true), so
     * the dialog ends up modal either way.
     */
    public taktgenerator_config(Frame parent, boolean modal){
        super(parent, modal);
        initComponents();
    }

    /**
     * Combines the hash codes of the device, Toff and Ton texts with XOR, so changing any field
     * text usually changes the result; because XOR cancels equal values, identical Ton and Toff
     * texts, e.g. both "5", leave only the device text's hash.
     */
    public int hash(){
        int hash=0;

        hash ^= this.textfield_device.getText().hashCode();
        hash ^= this.textfield_toff.getText().hashCode();
        hash ^= this.textfield_ton.getText().hashCode();

        return hash;
    }

    /**
     * Only the OK handler sets this to true; Abbruch and closing the window leave it false, since
     * every show resets it.
     */
    private boolean closed_by_okay=false; // Wurde der Dialog mit Okay geschlossen ?
    public boolean get_dialog_closed_by_okay(){return closed_by_okay;}

    @Override
    public void setVisible(boolean visible) {
        // The reset must come before super.setVisible, because for a modal dialog that call blocks
        // until the dialog is hidden; resetting afterwards would wipe the OK result.
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }

    /**
     * Writes the text unchecked; unlike the duration fields, the device field gets no
     * normalization.
     */
    public void set_device(String data){textfield_device.setText(data);}
    public String get_device(){return textfield_device.getText();}

    public void set_time_on(double data){
        // Formats with two decimals, then runs the focus-lost handler directly, so the stored text
        // is already clamped and trimmed: 2.5 becomes "2,50" then "2,5", and 75 becomes "60".
        this.textfield_ton.setText(df.format(data));
        textfield_tonFocusLost(null);
    }
    public double get_time_on(){
        // Reads the current text without clamping, so it reflects the last normalization plus any
        // later typing; for "2,5" it returns 2.5.
        try{double value=formatter.parse(textfield_ton.getText()).doubleValue();
             return value;
        }
        catch (ParseException ex){
            // Unparseable or empty text is replaced by "5" so field and return value agree; the
            // focus handler uses "1" as its fallback instead.
            textfield_ton.setText("5");
            return 5;}
    }

    public void set_time_off(double data){
        // Same flow as set_time_on, applied to the Toff field.
        this.textfield_toff.setText(df.format(data));
        textfield_toffFocusLost(null);
    }
    public double get_time_off(){
        // Mirrors get_time_on for Toff, with the same "5" fallback written back into the field.
        try{double value=formatter.parse(textfield_toff.getText()).doubleValue();
             return value;
        }
        catch (ParseException ex){
            textfield_toff.setText("5");
            return 5;}
    }

    @SuppressWarnings("unchecked")
    private void initComponents(){

        button_quit = new JButton();
        button_okay = new JButton();
        jPanel_Parameter = new JPanel();
        textfield_device = new JTextField();
        label_device1 = new JLabel();
        label_device2 = new JLabel();
        textfield_ton = new JTextField();
        label_device3 = new JLabel();
        textfield_toff = new JTextField();

        // Closing via the window frame disposes the dialog without touching closed_by_okay, which
        // therefore stays false from the last show.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PULSE - Parameter");
        setAlwaysOnTop(true);
        setModal(true);
        setResizable(false);
        button_quit.setText("Abbruch");
        button_quit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt){
                button_quitActionPerformed(evt);
            }
        });

        button_okay.setText("OK");
        button_okay.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt){
                button_okayActionPerformed(evt);
            }
        });

        // Three-row grid: column 0 holds the west-anchored labels and column 1 the fields; row 0
        // is the device, row 1 Ton and row 2 Toff, each cell with 5-pixel insets.
        jPanel_Parameter.setLayout(new GridBagLayout());

        // Setting all three size hints to 120×22 keeps the grid from shrinking or stretching this
        // field.
        textfield_device.setMaximumSize(new Dimension(120, 22));
        textfield_device.setMinimumSize(new Dimension(120, 22));
        textfield_device.setPreferredSize(new Dimension(120, 22));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_Parameter.add(textfield_device, gridBagConstraints);

        // Style 1 is Font.BOLD; label_device1 carries the Toff caption in row 2.
        label_device1.setFont(new Font("Ubuntu", 1, 12));
        label_device1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_device1.setText("Toff (Sek)");
        label_device1.setMaximumSize(new Dimension(80, 15));
        label_device1.setMinimumSize(new Dimension(80, 15));
        label_device1.setPreferredSize(new Dimension(80, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_device1, gridBagConstraints);

        label_device2.setFont(new Font("Ubuntu", 1, 12));
        label_device2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_device2.setText("Gerät");
        label_device2.setMaximumSize(new Dimension(80, 15));
        label_device2.setMinimumSize(new Dimension(80, 15));
        label_device2.setPreferredSize(new Dimension(80, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_device2, gridBagConstraints);

        textfield_ton.setMaximumSize(new Dimension(120, 22));
        textfield_ton.setMinimumSize(new Dimension(120, 22));
        textfield_ton.setPreferredSize(new Dimension(120, 22));
        // Normalization runs when focus leaves the field, e.g. when tabbing away.
        textfield_ton.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                textfield_tonFocusLost(evt);
            }
        });
        // Lets Enter normalize the value in place without moving focus.
        textfield_ton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                textfield_tonKeyPressed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_Parameter.add(textfield_ton, gridBagConstraints);

        label_device3.setFont(new Font("Ubuntu", 1, 12));
        label_device3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_device3.setText("Ton (Sek)");
        label_device3.setMaximumSize(new Dimension(80, 15));
        label_device3.setMinimumSize(new Dimension(80, 15));
        label_device3.setPreferredSize(new Dimension(80, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_device3, gridBagConstraints);

        textfield_toff.setMaximumSize(new Dimension(120, 22));
        textfield_toff.setMinimumSize(new Dimension(120, 22));
        textfield_toff.setPreferredSize(new Dimension(120, 22));
        textfield_toff.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                textfield_toffFocusLost(evt);
            }
        });
        textfield_toff.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                textfield_toffKeyPressed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel_Parameter.add(textfield_toff, gridBagConstraints);

        // The panel sits 10 pixels from the left at its preferred width and a fixed 84 pixels
        // high; OK and Abbruch follow 18 pixels below it, baseline-aligned and 18 pixels apart.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jPanel_Parameter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(button_okay)
                        .addGap(18, 18, 18)
                        .addComponent(button_quit)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel_Parameter, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(button_okay)
                    .addComponent(button_quit))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // pack sizes the dialog to this layout, and setResizable(false) keeps that size.
        pack();
    }

    private void button_okayActionPerformed(ActionEvent evt){
        // The flag is set before hiding, so a caller blocked in setVisible(true) sees true once
        // that call returns.
        closed_by_okay=true;
        setVisible(false);
    }

    private void button_quitActionPerformed(ActionEvent evt){
        // Explicitly false, even though setVisible(true) already reset it, so cancelling never
        // reports OK.
        closed_by_okay=false;
        setVisible(false);
    }

    // Eingabe auf 0,5 bis 60 Sekunden begrenzen und ohne überflüssige Nullen anzeigen
    private void textfield_tonFocusLost(FocusEvent evt) {
        try{
            // Parses, clamps to 0.5..60, reformats with two decimals, strips trailing zeros and
            // then a trailing comma. For example "0,2" clamps to 0.5 and goes "0,50" → "0,5", and
            // "10" goes "10,00" → "10,0" → "10," → "10". The loop stops at the comma, so integer
            // zeros like the one in 10 are kept; unparseable text becomes "1".
            double buffer_dbl = formatter.parse(textfield_ton.getText()).doubleValue();
            if (buffer_dbl>60) buffer_dbl=60;
            if (buffer_dbl<0.5) buffer_dbl=0.5;
            String buffer_str=df.format(buffer_dbl);
            while(buffer_str.endsWith("0")){buffer_str = buffer_str.substring(0,buffer_str.length()-1);}
            if (buffer_str.endsWith(",")) buffer_str = buffer_str.substring(0,buffer_str.length()-1);
            textfield_ton.setText(buffer_str);
        }
        catch (ParseException ex){textfield_ton.setText("1");}
    }

    private void textfield_tonKeyPressed(KeyEvent evt) {
        // getKeyChar is '\n' for Enter, so pressing it applies the same normalization as losing
        // focus; the event argument is unused, hence null.
        if (evt.getKeyChar()=='\n') textfield_tonFocusLost(null);
    }

    // Eingabe auf 0,5 bis 60 Sekunden begrenzen und ohne überflüssige Nullen anzeigen
    private void textfield_toffFocusLost(FocusEvent evt) {
        try{
            // Same steps as the Ton handler: "120" clamps to 60 and is shown as "60", and
            // unparseable text becomes "1".
            double buffer_dbl = formatter.parse(textfield_toff.getText()).doubleValue();
            if (buffer_dbl>60) buffer_dbl=60;
            if (buffer_dbl<0.5) buffer_dbl=0.5;
            String buffer_str=df.format(buffer_dbl);
            while(buffer_str.endsWith("0")){buffer_str = buffer_str.substring(0,buffer_str.length()-1);}
            if (buffer_str.endsWith(",")) buffer_str = buffer_str.substring(0,buffer_str.length()-1);
            textfield_toff.setText(buffer_str);
        }
        catch (ParseException ex){textfield_toff.setText("1");}
    }

    private void textfield_toffKeyPressed(KeyEvent evt) {
        // Enter in the Toff field triggers its normalization, as for Ton.
        if (evt.getKeyChar()=='\n') textfield_toffFocusLost(null);
    }

    private JButton button_okay;
    private JButton button_quit;
    private JPanel jPanel_Parameter;
    private JLabel label_device1;
    private JLabel label_device2;
    private JLabel label_device3;
    /**
     * Assigned once in initComponents, which the constructor calls before any getter, setter or
     * hash() can run.
     */
    private JTextField textfield_device;
    private JTextField textfield_toff;
    private JTextField textfield_ton;

}
