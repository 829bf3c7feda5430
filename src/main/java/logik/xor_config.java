/*
 * A modal Swing dialog for editing two parameters of an XOR element: a device text and a number of
 * inputs from 2 to 8, chosen on a slider. A caller fills in the current values with set_device and
 * set_numbers_of_inputs, then shows the dialog with setVisible(true), which blocks until the
 * dialog is hidden because it is modal. Afterwards the caller checks get_dialog_closed_by_okay and
 * reads the values back through the getters. The closed_by_okay flag is the one piece of state
 * shared across calls: it is reset on every show and set to true only by the OK button. hash()
 * folds both values into one int.
 */
package logik;

import java.awt.Frame;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

// Dialogfenster
// Anzeigen, verändern und setzen der generischen Parameter
@SuppressWarnings("serial")
public class xor_config extends JDialog {

    DecimalFormat df = new DecimalFormat(",##0.0000");
    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);

    // Fenster wurde mit Klick auf 'OK' geschlossen ('true' oder ermittelte Parameter auswerten)
    // Fenster wurde mit Klick auf 'Abbruch' geschlossen ('false' oder ermittelte Parameter ignorieren)
    private boolean closed_by_okay = false;

    // Konstruktor
    // Deklariert das Dialog-Fenster als modal im Hauptfenster
    public xor_config(Frame parent, boolean modal) {
        // initComponents later calls setModal(true), so the dialog ends up modal whatever value is
        // passed here.
        super(parent, modal);

        // Must run before the slider setup below, because it creates anzahl_jSlider and the other
        // components; the slider calls would otherwise hit a null field.
        initComponents();

        // init Bereich der Anzahl der Eingänge
        anzahl_jSlider.setMinimum(2);
        // A new JSlider starts at 0..100 with value 50, so setting the maximum to 8 pulls the
        // value down to 8, and setValue(2) then moves it to 2. Each change fires the change
        // listener, which rewrites the label.
        anzahl_jSlider.setMaximum(8);
        // Major ticks fall at 2, 4, 6 and 8, with a minor tick at every whole number in between.
        anzahl_jSlider.setMajorTickSpacing(2);
        anzahl_jSlider.setMinorTickSpacing(1);
        anzahl_jSlider.setValue(2);
        anzahl_jSlider.setPaintTicks(true);
        // init Label
        anzahl_jLabel.setText("Anzahl: " + 2);
    }

    // Berechne Hashwert
    public int hash() {
        int hash = 0;

        // XORs the String.hashCode of the device text with the input count; for text hash h and 4
        // inputs the result is h ^ 4.
        hash ^= textfield_device.getText().hashCode();
        // Only the low bits change with the count, so going from 2 to 3 inputs flips just the
        // lowest bit of the hash.
        hash ^= get_numbers_of_inputs();

        return hash;
    }

    // Fenster wurde mit OK geschlossen => ermittelte Parameter auswerten
    public boolean get_dialog_closed_by_okay() {
        // Meaningful only after a modal setVisible(true) has returned; it is true only if OK was
        // the last way the dialog was hidden.
        return (this.closed_by_okay);
    }

    @Override
    public void setVisible(boolean visible) {
        // Resetting on show means that closing with the title-bar button, which never touches the
        // flag, counts as a cancel.
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }

    // Setzte Gerät
    public void set_device(String data) {
        textfield_device.setText(data);
    }

    // Hole Gerät
    public String get_device() {
        return (textfield_device.getText());
    }

    // Hole Anzahl der Eingänge
    public int get_numbers_of_inputs() {
        // The slider's bounds keep this value between 2 and 8.
        return (anzahl_jSlider.getValue());
    }

    // Setze Anzahl der Eingänge, begrenzt auf Minimum und Maximum des Sliders
    public void set_numbers_of_inputs(int data) {
        // Clamps out-of-range input: 12 becomes 8 and 0 becomes 2. Every accepted change also
        // updates the count label through the slider listener.
        if (data < anzahl_jSlider.getMinimum()) {
            anzahl_jSlider.setValue(anzahl_jSlider.getMinimum());
        } else if (data > anzahl_jSlider.getMaximum()) {
            anzahl_jSlider.setValue(anzahl_jSlider.getMaximum());
        } else {
            anzahl_jSlider.setValue(data);
        }
    }

    // Initialisierung des Dialogfensters
    private void initComponents() {

        button_quit = new javax.swing.JButton();
        button_okay = new javax.swing.JButton();
        jPanel_Parameter = new javax.swing.JPanel();
        textfield_device = new javax.swing.JTextField();
        label_device = new javax.swing.JLabel();
        label_device1 = new javax.swing.JLabel();
        anzahl_jSlider = new javax.swing.JSlider();
        anzahl_jLabel = new javax.swing.JLabel();

        // Beim Schließen des Fensters wird der Dialog verworfen
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Title bar text; together with DISPOSE_ON_CLOSE, a window close leaves closed_by_okay at
        // its reset value false.
        setTitle("XOR - Parameter");
        setModal(true);
        setResizable(false);

        button_quit.setText("Abbruch");
        // Both buttons forward to private handlers, which set the flag and then hide the dialog.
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

        // Panel für die Parameter
        jPanel_Parameter.setLayout(new java.awt.GridBagLayout());

        // Gerät
        textfield_device.setMaximumSize(new java.awt.Dimension(120, 22));
        // The same size is used for minimum, preferred and maximum, so the text field stays 120 by
        // 22 pixels.
        textfield_device.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_device.setPreferredSize(new java.awt.Dimension(120, 22));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();

        // The device field sits in row 0, starting in column 1, and spans columns 1 and 2 next to
        // the "Gerät" label.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(textfield_device, gridBagConstraints);

        // Label Anzahl Eingänge
        label_device.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_device.setHorizontalAlignment(SwingConstants.LEFT);
        // Despite the field name, this label shows the input-count caption and sits in row 1, to
        // the left of the slider.
        label_device.setText("Anzahl Eingänge");
        label_device.setMaximumSize(new java.awt.Dimension(100, 15));
        label_device.setMinimumSize(new java.awt.Dimension(100, 15));
        label_device.setPreferredSize(new java.awt.Dimension(100, 15));

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_device, gridBagConstraints);

        // Label Gerät
        label_device1.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_device1.setHorizontalAlignment(SwingConstants.LEFT);
        // This label carries the device caption "Gerät" in row 0, column 0.
        label_device1.setText("Gerät");
        label_device1.setMaximumSize(new java.awt.Dimension(80, 15));
        label_device1.setMinimumSize(new java.awt.Dimension(80, 15));
        label_device1.setPreferredSize(new java.awt.Dimension(80, 15));

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Parameter.add(label_device1, gridBagConstraints);

        // Slider für die Anzahl der Eingänge
        anzahl_jSlider.setMaximumSize(new java.awt.Dimension(60, 30));
        anzahl_jSlider.setMinimumSize(new java.awt.Dimension(60, 30));
        anzahl_jSlider.setPreferredSize(new java.awt.Dimension(60, 30));
        // Stops the slider from taking focus when it is clicked with the mouse.
        anzahl_jSlider.setRequestFocusEnabled(false);
        // Keeps the count label to the right of the slider in step with every value change.
        anzahl_jSlider.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                anzahl_jSliderStateChanged(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        jPanel_Parameter.add(anzahl_jSlider, gridBagConstraints);

        // Label der aktuellen Anzahl
        anzahl_jLabel.setFont(new java.awt.Font("Ubuntu", 1, 12));
        anzahl_jLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Placeholder only; the slider listener and the constructor overwrite it with "Anzahl: n"
        // before the dialog is shown.
        anzahl_jLabel.setText("jLabel1");

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        jPanel_Parameter.add(anzahl_jLabel, gridBagConstraints);

        // GroupLayout für das Dialogfenster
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
                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel_Parameter, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(button_okay)
                .addComponent(button_quit))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Sizes the dialog to the preferred sizes of its layout; because the dialog is not
        // resizable, this size stays.
        pack();
    }

    // Button 'OK' wurde betätigt
    private void button_okayActionPerformed(java.awt.event.ActionEvent evt) {
        // The flag is set before hiding, so the caller sees true when its blocking
        // setVisible(true) returns.
        closed_by_okay = true;
        // Calls the overridden setVisible, which resets the flag only when showing, so the true
        // set above survives the hide.
        setVisible(false);
    }

    // Button 'Abbruch' wurde betätigt
    private void button_quitActionPerformed(java.awt.event.ActionEvent evt) {
        // Set explicitly, so Abbruch always reports false even though showing the dialog already
        // reset the flag.
        closed_by_okay = false;
        setVisible(false);
    }

    // Slider wurde verändert => Label mit aktueller Anzahl aktualisieren
    private void anzahl_jSliderStateChanged(javax.swing.event.ChangeEvent evt) {
        // Builds the label text from the current slider value, for example "Anzahl: 5".
        anzahl_jLabel.setText("Anzahl: " + anzahl_jSlider.getValue());
    }

    // Variablendeklaration - nicht modifizieren
    private javax.swing.JButton button_quit;
    /**
     * All of these components are created and wired in initComponents, which the constructor calls
     * first.
     */
    private javax.swing.JButton button_okay;
    private javax.swing.JTextField textfield_device;
    private javax.swing.JLabel label_device;
    private javax.swing.JLabel label_device1;
    private javax.swing.JPanel jPanel_Parameter;
    private javax.swing.JSlider anzahl_jSlider;
    private javax.swing.JLabel anzahl_jLabel;

    // Variablendeklaration - Ende
}
