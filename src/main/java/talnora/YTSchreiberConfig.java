/*
 * A modal settings dialog for a Y-t recorder view. It gathers a device text, a time per division
 * picked from seven fixed values, colour or black-and-white, line or point plotting, and a
 * tolerance band: on/off, a channel, a reference channel and a percentage. A caller first loads
 * the current values through the setters and then calls setVisible(true), which blocks because the
 * dialog is modal. After it returns, the caller reads get_dialog_closed_by_okay() and the getters.
 * Comparing hash() before and after the dialog shows whether any setting changed. Each setter and
 * getter reads or writes the Swing component directly, so the components are the only store of the
 * settings.
 */
package talnora;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * The dialog's state lives in its components and in one flag. There is no separate settings
 * object, so the getters report whatever the user left selected, even after Abbruch.
 */
public class YTSchreiberConfig extends JDialog {

    // private data
    private boolean closed_by_okay = false;
    // Zeit pro Division in ms, passend zu den Einträgen der Zeit-Auswahl
    private static final long[] TIME_DIV = { 500, 1000, 2000, 5000, 10000, 30000, 60000 };
    // swing components
    private JButton button_okay;
    private JButton button_quit;
    private JLabel label_device;
    private JLabel label_time_div;
    private JLabel label_color;
    private JLabel label_mode;
    private JLabel label_tolerance_kanal;
    private JLabel label_tolerance_bezug;
    private JLabel label_tolerance;
    private JTextField textfield_device;
    /**
     * The selected index points into TIME_DIV. The seven labels set in initComponents must stay in
     * the same order as TIME_DIV, or get_time_div returns a value that does not match the label
     * shown.
     */
    private JComboBox<String> combo_time_div;
    private JComboBox<String> combo_color;
    private JComboBox<String> combo_mode;
    private JCheckBox checkbox_tolerance;
    /**
     * Index 0 to 3 stands for channel 1 to 4. The setters and getters convert by subtracting or
     * adding 1.
     */
    private JComboBox<String> combo_tolerance_kanal;
    private JComboBox<String> combo_tolerance_bezug;
    private JSpinner spinner_tolerance;

    // constructor
    public YTSchreiberConfig(Frame parent, boolean modal) {
        // initComponents later calls setModal(true), so the dialog ends up modal whatever value is
        // passed here.
        super(parent, modal);
        // Initialize Components
        initComponents();
    }

    // hash
    public int hash() {
        // The device text's hash and the time's hash are XORed with the other selections, each
        // shifted to its own offset. Changing any single setting changes the result, because XOR
        // with an unchanged rest only keeps a value when that setting's own part is the same. With
        // the defaults (empty device, 1000 ms, Farbe, Linie, band off, channel 2, reference 1, 5
        // %) the parts are 0, 1000, 0, 0, 0, 2<<10 = 2048, 1<<14 = 16384 and 5<<18 = 1310720.
        int hash = 0;
        hash = hash ^ textfield_device.getText().hashCode();
        hash = hash ^ Long.hashCode(get_time_div());
        hash = hash ^ (combo_color.getSelectedIndex() << 4);
        hash = hash ^ (combo_mode.getSelectedIndex() << 6);
        hash = hash ^ (checkbox_tolerance.isSelected() ? 1 << 8 : 0);
        // The channel value is in 1 to 4, so at most 3 bits above bit 10 are used.
        hash = hash ^ (get_tolerance_kanal() << 10);
        hash = hash ^ (get_tolerance_bezug() << 14);
        // The spinner keeps 0 to 100. Shifted by 18, the largest value is 26214400, which still
        // fits in an int.
        hash = hash ^ (get_tolerance() << 18);
        return hash;
    }

    // get dialog closed by okay
    public boolean get_dialog_closed_by_okay() {
        // Read this only after setVisible(true) has returned. It is true only when the OK button
        // hid the dialog during that showing.
        return closed_by_okay;
    }

    @Override
    public void setVisible(boolean visible) {
        // Each showing starts as not confirmed. Closing with Abbruch or through the window's close
        // box therefore reads as false, and a confirmation from an earlier showing does not carry
        // over.
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }

    // set device
    public void set_device(String data) {
        textfield_device.setText(data);
    }

    // get device
    public String get_device() {
        return textfield_device.getText();
    }

    // set time per division (ms), der nächstliegende Eintrag wird gewählt
    public void set_time_div(long data) {
        // Picks the entry with the smallest distance to data. Because the comparison is strictly
        // less, the lower entry wins a tie. For example, 3000 gives 2000 (distance 1000 against
        // 2000 for 5000), and 3500 ties between 2000 and 5000, so it keeps 2000. Values below 500
        // or above 60000 select the first or last entry.
        int best = 0;
        for (int index = 1; index < TIME_DIV.length; index++) {
            if (Math.abs(TIME_DIV[index] - data) < Math.abs(TIME_DIV[best] - data)) {
                best = index;
            }
        }
        combo_time_div.setSelectedIndex(best);
    }

    // get time per division (ms)
    public long get_time_div() {
        // A selection always exists here, because initComponents selects index 1 and set_time_div
        // only selects valid indexes.
        return TIME_DIV[combo_time_div.getSelectedIndex()];
    }

    // Farbe / Schwarz-Weiß
    public void set_color_mode() {
        // Index 0 is "Farbe" and index 1 is "Schwarz-Weiß" in the model built in initComponents.
        combo_color.setSelectedIndex(0);
    }

    public void set_sw_mode() {
        combo_color.setSelectedIndex(1);
    }

    public boolean is_color_mode() {
        // Any index other than 0 counts as black-and-white.
        return combo_color.getSelectedIndex() == 0;
    }

    // Linie / Punkte
    public void set_line_mode() {
        // Index 0 is "Linie" and index 1 is "Punkte".
        combo_mode.setSelectedIndex(0);
    }

    public void set_point_mode() {
        combo_mode.setSelectedIndex(1);
    }

    public boolean is_line_mode() {
        // Any index other than 0 counts as point mode.
        return combo_mode.getSelectedIndex() == 0;
    }

    // Toleranzband
    public void set_tolerance_on() {
        checkbox_tolerance.setSelected(true);
    }

    public void set_tolerance_off() {
        checkbox_tolerance.setSelected(false);
    }

    public boolean is_tolerance_on() {
        return checkbox_tolerance.isSelected();
    }

    // Kanal des Toleranzbandes (1 - 4)
    public void set_tolerance_kanal(int data) {
        // Values outside 1 to 4 are ignored, and the current selection stays.
        if (data >= 1 && data <= 4) {
            combo_tolerance_kanal.setSelectedIndex(data - 1);
        }
    }

    public int get_tolerance_kanal() {
        // Converts the zero-based index back to a channel number. With the default index 1 this
        // returns 2.
        return combo_tolerance_kanal.getSelectedIndex() + 1;
    }

    // Bezugskanal des Toleranzbandes (1 - 4)
    public void set_tolerance_bezug(int data) {
        // The same range check as for the channel: out-of-range values leave the reference channel
        // unchanged.
        if (data >= 1 && data <= 4) {
            combo_tolerance_bezug.setSelectedIndex(data - 1);
        }
    }

    public int get_tolerance_bezug() {
        // The default selection is the model's first entry, so this returns 1 until something else
        // is picked.
        return combo_tolerance_bezug.getSelectedIndex() + 1;
    }

    // Toleranz in Prozent
    public void set_tolerance(int data) {
        // Clamped to the spinner model's range 0 to 100 before setting. For example, 150 becomes
        // 100 and -3 becomes 0.
        spinner_tolerance.setValue(Math.max(0, Math.min(100, data)));
    }

    public int get_tolerance() {
        // The model is built from int arguments, so its value is an Integer and the cast holds.
        return (Integer) spinner_tolerance.getValue();
    }

    // Init components
    private void initComponents() {
        // labels
        label_device = new JLabel();
        // Each label is created before the layout code below refers to it. GroupLayout needs every
        // component instance in place when the groups are built.
        label_time_div = new JLabel();
        label_color = new JLabel();
        label_mode = new JLabel();
        label_tolerance_kanal = new JLabel();
        label_tolerance_bezug = new JLabel();
        label_tolerance = new JLabel();
        // textfields
        textfield_device = new JTextField();
        // combo boxes, check box, spinner
        combo_time_div = new JComboBox<>();
        // All selection components must exist before the setters or getters run. The constructor
        // therefore calls initComponents before any other method can be used.
        combo_color = new JComboBox<>();
        combo_mode = new JComboBox<>();
        checkbox_tolerance = new JCheckBox();
        combo_tolerance_kanal = new JComboBox<>();
        combo_tolerance_bezug = new JComboBox<>();
        spinner_tolerance = new JSpinner();
        // buttons
        button_quit = new JButton();
        button_okay = new JButton();

        // dialog
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // With DISPOSE_ON_CLOSE, closing through the window frame releases the dialog without
        // touching closed_by_okay, which stays false from setVisible.
        setTitle("YT-Schreiber - Parameter");
        // Forces modality regardless of the constructor argument, so setVisible(true) blocks the
        // caller until one of the buttons hides the dialog.
        setModal(true);
        // The layout is packed once to its preferred size. A fixed size keeps the label and input
        // columns as laid out.
        setResizable(false);

        // Labels
        label_device.setFont(new Font("Ubuntu", 1, 12));
        // Font style 1 is Font.BOLD, used for every label.
        label_device.setHorizontalAlignment(SwingConstants.LEFT);
        label_device.setText("Gerät");

        label_time_div.setFont(new Font("Ubuntu", 1, 12));
        label_time_div.setHorizontalAlignment(SwingConstants.LEFT);
        label_time_div.setText("Zeit / Div");

        label_color.setFont(new Font("Ubuntu", 1, 12));
        label_color.setHorizontalAlignment(SwingConstants.LEFT);
        label_color.setText("Darstellung");

        label_mode.setFont(new Font("Ubuntu", 1, 12));
        label_mode.setHorizontalAlignment(SwingConstants.LEFT);
        label_mode.setText("Plotten");

        label_tolerance_kanal.setFont(new Font("Ubuntu", 1, 12));
        label_tolerance_kanal.setHorizontalAlignment(SwingConstants.LEFT);
        label_tolerance_kanal.setText("Toleranzband für");

        label_tolerance_bezug.setFont(new Font("Ubuntu", 1, 12));
        label_tolerance_bezug.setHorizontalAlignment(SwingConstants.LEFT);
        label_tolerance_bezug.setText("Bezug");

        label_tolerance.setFont(new Font("Ubuntu", 1, 12));
        label_tolerance.setHorizontalAlignment(SwingConstants.LEFT);
        label_tolerance.setText("Toleranz in %");

        // Textfield Device
        textfield_device.setPreferredSize(new Dimension(90, 22));

        // Auswahlfelder
        combo_time_div.setModel(new DefaultComboBoxModel<>(new String[] { "0,5 s", "1 s", "2 s", "5 s", "10 s", "30 s", "60 s" }));
        // Index 1 is "1 s", matching TIME_DIV[1] = 1000 ms, so an untouched dialog reports 1000.
        combo_time_div.setSelectedIndex(1);
        // A DefaultComboBoxModel built from an array selects its first item, so colour and line
        // mode are the defaults.
        combo_color.setModel(new DefaultComboBoxModel<>(new String[] { "Farbe", "Schwarz-Weiß" }));
        combo_mode.setModel(new DefaultComboBoxModel<>(new String[] { "Linie", "Punkte" }));
        checkbox_tolerance.setText("Toleranzband anzeigen");
        combo_tolerance_kanal.setModel(new DefaultComboBoxModel<>(new String[] { "Kanal 1", "Kanal 2", "Kanal 3", "Kanal 4" }));
        // The tolerance band defaults to channel 2 (index 1), while the reference combo below
        // stays on its first entry, channel 1.
        combo_tolerance_kanal.setSelectedIndex(1);
        combo_tolerance_bezug.setModel(new DefaultComboBoxModel<>(new String[] { "Kanal 1", "Kanal 2", "Kanal 3", "Kanal 4" }));
        // The spinner starts at 5 %, ranges from 0 to 100 and steps by 1. set_tolerance clamps to
        // the same bounds.
        spinner_tolerance.setModel(new SpinnerNumberModel(5, 0, 100, 1));

        // Button quit
        button_quit.setText("Abbruch");
        // Both listeners only forward to the private handlers below, which set the flag and then
        // hide the dialog.
        button_quit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                button_quitActionPerformed(evt);
            }
        });

        // Button okay
        button_okay.setText("OK");
        button_okay.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                button_okayActionPerformed(evt);
            }
        });

        // Layout
        GroupLayout layout = new GroupLayout(getContentPane());
        // GroupLayout needs both a horizontal and a vertical group that name the same components.
        // A component missing from either group raises an error when the layout runs.
        getContentPane().setLayout(layout);
        // Horizontally there are two columns, labels and then inputs, with a 34-pixel gap between
        // them. The OK and Abbruch buttons sit in a row below, 18 pixels apart.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(label_device)
                                                .addComponent(label_time_div)
                                                .addComponent(label_color)
                                                .addComponent(label_mode)
                                                .addComponent(label_tolerance_kanal)
                                                .addComponent(label_tolerance_bezug)
                                                .addComponent(label_tolerance))
                                        .addGap(34, 34, 34)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(textfield_device, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(combo_time_div, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(combo_color, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(combo_mode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(checkbox_tolerance)
                                                .addComponent(combo_tolerance_kanal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(combo_tolerance_bezug, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(spinner_tolerance, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)))
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(button_okay)
                                        .addGap(18, 18, 18)
                                        .addComponent(button_quit)
                                )
                        )
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Vertically each label shares a baseline with its input. The rows are 6 pixels apart, and
        // there is an 18-pixel gap before the buttons. The check box has no label, so it forms a
        // row on its own.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(textfield_device, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(label_device))
                        .addGap(6, 6, 6)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(combo_time_div, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(label_time_div))
                        .addGap(6, 6, 6)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(combo_color, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(label_color))
                        .addGap(6, 6, 6)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(combo_mode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(label_mode))
                        .addGap(6, 6, 6)
                        .addComponent(checkbox_tolerance)
                        .addGap(6, 6, 6)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(combo_tolerance_kanal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(label_tolerance_kanal))
                        .addGap(6, 6, 6)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(combo_tolerance_bezug, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(label_tolerance_bezug))
                        .addGap(6, 6, 6)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(spinner_tolerance, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(label_tolerance))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(button_okay)
                                .addComponent(button_quit))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Must come after both layout groups are set, since it sizes the dialog from their
        // preferred sizes.
        pack();
    }

    // button quit
    private void button_quitActionPerformed(ActionEvent evt) {
        // Setting the flag before hiding matters. Hiding a modal dialog lets the caller's
        // setVisible(true) return, and the caller then reads the flag.
        closed_by_okay = false;
        setVisible(false);
    }

    // button okay
    private void button_okayActionPerformed(ActionEvent evt) {
        // The flag is set first, so the caller sees true as soon as the blocking setVisible(true)
        // returns.
        closed_by_okay = true;
        setVisible(false);
    }
}
