/*
 * A modal Swing dialog that edits two values: a free-text device string and a time in seconds
 * written in German number notation. Callers fill the fields with set_device and set_time, then
 * call setVisible(true), which blocks because the dialog is modal. After it returns, they check
 * get_dialog_closed_by_okay before reading get_device and get_time. The time text is normalised
 * whenever its field loses focus, Enter is pressed or set_time runs: it is parsed, clamped to
 * 0..600 and rewritten without trailing zeros.
 */
package peltaren;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

// -------------------------------------------------------------------
// Class Definition
// -------------------------------------------------------------------
public class impulserzeugung_config extends javax.swing.JDialog 
{
    // German symbols, matching the parsing formatter and the "," handling below
    DecimalFormat df = new DecimalFormat(",##0.00", DecimalFormatSymbols.getInstance(Locale.GERMANY));
    /**
     * Parses the time text with German conventions, so "2,5" reads as 2.5; parsing stops at the
     * first character that cannot belong to the number and throws only when the text does not
     * start with one, as with empty text.
     */
    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);
    /**
     * True only after OK was clicked during the current showing; every showing starts with it
     * false.
     */
    private boolean closed_by_okay=false;

        
// -------------------------------------------------------------------
//Constructor
// -------------------------------------------------------------------
    
    /** Creates new form impulserzeugung_config */
    public impulserzeugung_config(java.awt.Frame parent, boolean modal) 
    {
        super(parent, modal);
        // The modal argument goes to the superclass, but initComponents later calls
        // setModal(true), so the dialog ends up modal either way.
        initComponents();
        
    }

    /**
     * XORs the hash codes of both field texts, so the result depends only on the current texts;
     * swapping the two texts gives the same value, and two identical texts cancel to 0.
     */
    public int hash()
    {
        int hash = 0;
        hash ^= this.textfield_device.getText().hashCode();
        hash ^= this.textfield_zeit.getText().hashCode();
        return (hash);
    }
    
// -------------------------------------------------------------------
// Methods for Handling
// -------------------------------------------------------------------


    public boolean get_dialog_closed_by_okay()
    {
        return(closed_by_okay);
    }

    /**
     * Hiding leaves the flag untouched, so the value set by the OK or cancel handler survives
     * until the caller reads it after the blocking call returns.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }

    public void set_device(String data)
    {
        this.textfield_device.setText(data);
    }

    public String get_device()
    {
        return(this.textfield_device.getText());
    }

    public void set_time(double data)
    {
       // df always writes two decimals after a ',' with '.' grouping, e.g. 12.5 becomes "12,50";
       // the focus-lost handler then clamps and trims it to "12,5". Passing null works because
       // that handler never reads its event.
       this.textfield_zeit.setText(df.format(data));
       this.textfield_zeitFocusLost(null);
    }

    public double get_time()
    {
        try
        {
            // No clamping happens here; the text is parsed as it stands, and only
            // textfield_zeitFocusLost limits it to 0..600.
            double value = formatter.parse(this.textfield_zeit.getText()).doubleValue();
            return (value);
        }
        catch (ParseException ex)
        {
            // Unparseable text is replaced by "0" so that the field shows the value that is
            // returned.
            this.textfield_zeit.setText("0");
            return (0);
        }
    }


    public void set_time_disable()
    {
        // Disabling only blocks editing; get_time still reads whatever text the field holds.
        this.textfield_zeit.setEnabled(false);
    }
    
    public void set_time_enable()
    {
        this.textfield_zeit.setEnabled(true);
    }


 
// This method is called from within the constructor to
// initialize the form.


    private void initComponents()//GEN-BEGIN:initComponents
    {
        // <editor-fold defaultstate="collapsed" desc="Generated Code">
        button_quit = new javax.swing.JButton();
        button_okay = new javax.swing.JButton();
        jPanel_Parameter = new javax.swing.JPanel();
        textfield_device = new javax.swing.JTextField();
        label_device1 = new javax.swing.JLabel();
        label_device2 = new javax.swing.JLabel();
        textfield_zeit = new javax.swing.JTextField();

        // Closing through the window frame disposes the dialog without setting the flag, so that
        // case reads as not confirmed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("TP - Parameter");
        setAlwaysOnTop(true);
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

        // Two-by-two grid: labels in column 0 and text fields in column 1; row 0 holds the device
        // field and row 1 the time field.
        jPanel_Parameter.setLayout(new java.awt.GridBagLayout());

        textfield_device.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_device.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_device.setPreferredSize(new java.awt.Dimension(120, 22));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(textfield_device, gridBagConstraints);

        label_device1.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_device1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // This label sits in row 1 and so labels the time field; label_device2 in row 0 labels the
        // device field.
        label_device1.setText("Zeit (Sek)");
        label_device1.setMaximumSize(new java.awt.Dimension(80, 15));
        label_device1.setMinimumSize(new java.awt.Dimension(80, 15));
        label_device1.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_device1, gridBagConstraints);

        label_device2.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_device2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_device2.setText("Gerät");
        label_device2.setMaximumSize(new java.awt.Dimension(80, 15));
        label_device2.setMinimumSize(new java.awt.Dimension(80, 15));
        label_device2.setPreferredSize(new java.awt.Dimension(80, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_device2, gridBagConstraints);

        textfield_zeit.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_zeit.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_zeit.setPreferredSize(new java.awt.Dimension(120, 22));
        // Losing focus and pressing Enter both lead to the same normalisation of the time text.
        textfield_zeit.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                textfield_zeitFocusLost(evt);
            }
        });
        textfield_zeit.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                textfield_zeitKeyPressed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(textfield_zeit, gridBagConstraints);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jPanel_Parameter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(button_okay)
                        .addGap(18, 18, 18)
                        .addComponent(button_quit)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel_Parameter, javax.swing.GroupLayout.PREFERRED_SIZE, 84, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(button_okay)
                    .addComponent(button_quit))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void button_okayActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_button_okayActionPerformed
    {//GEN-HEADEREND:event_button_okayActionPerformed
        // Set before hiding, so the flag is already true when the caller's blocked
        // setVisible(true) returns and reads it.
        closed_by_okay=true;
        this.setVisible(false);
    }//GEN-LAST:event_button_okayActionPerformed

    private void button_quitActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_button_quitActionPerformed
    {//GEN-HEADEREND:event_button_quitActionPerformed
        // Written explicitly even though showing the dialog already reset it.
        closed_by_okay=false;
        this.setVisible(false);
    }//GEN-LAST:event_button_quitActionPerformed

    private void textfield_zeitFocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_textfield_zeitFocusLost
    {//GEN-HEADEREND:event_textfield_zeitFocusLost
        try 
        {
            double buffer_dbl = formatter.parse(this.textfield_zeit.getText()).doubleValue();
            // Out-of-range values are clamped, e.g. "750" becomes 600 and "-3" becomes 0.
            if (buffer_dbl > 600) {buffer_dbl=600;}
            if (buffer_dbl < 0)   {buffer_dbl=0;}
            
            // For values up to 600 df yields no grouping dot and always a ',' followed by two
            // digits, so the loops below cannot strip past the comma: "600,00" goes to "600,0" and
            // then "600,", and after the comma is dropped "600" remains, while 7.25 stays "7,25".
            String buffer_str = df.format(buffer_dbl);
            while (buffer_str.endsWith("0")) 
                { buffer_str = buffer_str.substring(0,buffer_str.length()-1);}
            if (buffer_str.endsWith(",")) 
                { buffer_str = buffer_str.substring(0,buffer_str.length()-1);}
            this.textfield_zeit.setText(buffer_str);
            
        }
        catch (ParseException ex)
        {
            // Text that does not start with a number, such as "abc" or an empty field, becomes
            // "0".
            this.textfield_zeit.setText("0");
        }        
    }//GEN-LAST:event_textfield_zeitFocusLost

    private void textfield_zeitKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_textfield_zeitKeyPressed
    {//GEN-HEADEREND:event_textfield_zeitKeyPressed
        // Enter arrives with '\n' as its key char and normalises the text without the field losing
        // focus.
        if(evt.getKeyChar()=='\n')
        {
            this.textfield_zeitFocusLost(null);
        }
    }//GEN-LAST:event_textfield_zeitKeyPressed
    
    /**
     * All components below are created in initComponents, so they are non-null once the
     * constructor returns.
     */
    private javax.swing.JButton button_okay;
    private javax.swing.JButton button_quit;
    private javax.swing.JPanel jPanel_Parameter;
    private javax.swing.JLabel label_device1;
    private javax.swing.JLabel label_device2;
    private javax.swing.JTextField textfield_device;
    private javax.swing.JTextField textfield_zeit;
    
}
