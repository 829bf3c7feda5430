/*
 * Builds a modal parameter dialog for the Rolltreppe model: an editable device field above a
 * read-only table of the model's inputs and outputs. initComponents creates the controls, fills
 * the table through add_section_header and add_pin, lays out both panels above the OK and Abbruch
 * buttons and packs the window. A caller sets the device and shows the dialog, which blocks until
 * a button hides it, then checks get_dialog_closed_by_okay and reads get_device. setVisible clears
 * the flag at each showing, so the window's close box reads as cancel.
 */
package modelle.rolltreppe;

import javax.swing.JLabel;

public class RolltreppeConfig extends javax.swing.JDialog {

    /**
     * True only when OK ended the current showing; reset by setVisible(true) and by Abbruch.
     */
    private boolean closed_by_okay = false;

    public RolltreppeConfig(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    public int hash() {
        // Depends only on the device text, so equal device texts always give equal values.
        int hash = 0;

        //"...".hashCode() ergibt bei 2 unterschiedlichen Modellen natürlich einen anderen Wert
        hash ^= textfield_device.getText().hashCode();

        return hash;
    }

    public boolean get_dialog_closed_by_okay() {
        return closed_by_okay;
    }

    /**
     * Cleared before super.setVisible, because a modal showing returns only once the dialog is
     * hidden, possibly after OK already set the flag.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }

    public void set_device(String data) {
        textfield_device.setText(data);
    }

    public String get_device() {
        return textfield_device.getText();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // Both panels must exist before the table and layout code below adds into them and
        // arranges them.
        button_quit = new javax.swing.JButton();
        button_okay = new javax.swing.JButton();
        jPanel_IO = new javax.swing.JPanel();
        jPanel_Parameter = new javax.swing.JPanel();
        label_device = new javax.swing.JLabel();
        textfield_device = new javax.swing.JTextField();

        // The close box disposes the dialog without setting the flag, which stays false from
        // setVisible(true).
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Modell Rolltreppe - Parameter");
        setFocusable(false);
        // Forces modality whatever the constructor's modal argument was.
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

        // Tabelle der Ein- und Ausgänge des Modells (nur zur Anzeige)
        jPanel_IO.setLayout(new java.awt.GridBagLayout());

        // Rows follow the header-plus-titles pattern: header at 0 with column titles at 1, seven
        // inputs at rows 2 to 8; header at 9 with titles at 10, five outputs at rows 11 to 15.
        // Inserting a pin means shifting every later row number, or two components share a cell.
        add_section_header("Eingänge des Modells", 0);
        add_pin("P1", "Ampel oben rot", 2);
        add_pin("P2", "Ampel oben grün", 3);
        add_pin("P3", "Ampel unten rot", 4);
        add_pin("P4", "Ampel unten grün", 5);
        add_pin("Q1", "Hauptschütz", 6);
        add_pin("Q2", "Fahre Rolltreppe hoch", 7);
        add_pin("Q3", "Fahre Rolltreppe runter", 8);
        add_section_header("Ausgänge des Modells", 9);
        add_pin("B1", "Lichtschranke unten", 11);
        add_pin("B2", "Lichtschranke oben", 12);
        add_pin("F1", "Motorschutz-Relais (NC)", 13);
        add_pin("S1", "Taster NOT-Aus (NC)", 14);
        add_pin("S2", "Taster Freigabe (NO)", 15);
        jPanel_Parameter.setLayout(new java.awt.GridBagLayout());

        label_device.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_device.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_device.setText("Gerät");
        label_device.setMaximumSize(new java.awt.Dimension(80, 15));
        label_device.setMinimumSize(new java.awt.Dimension(80, 15));
        label_device.setPreferredSize(new java.awt.Dimension(80, 15));
        // Parameter panel: the label sits in column 0 with a 15 px left inset, and the device
        // field spans columns 1 and 2.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 5);
        jPanel_Parameter.add(label_device, gridBagConstraints);

        // Equal minimum, preferred and maximum sizes keep the device field at 120x22 whatever its
        // text.
        textfield_device.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_device.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_device.setPreferredSize(new java.awt.Dimension(120, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 5);
        jPanel_Parameter.add(textfield_device, gridBagConstraints);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The parameter panel, the table and the buttons share one left-aligned column. Both
        // panels stay at their preferred width, and the trailing container gap absorbs extra
        // width.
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
        // Top to bottom: parameter panel, table, then a growable gap that takes any extra height,
        // and the baseline-aligned buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel_Parameter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel_IO, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(button_okay)
                    .addComponent(button_quit))
                .addContainerGap())
        );

        pack();
    }

    // Überschrift eines Tabellenabschnitts mit den Spaltentiteln darunter
    private void add_section_header(String title, int gridy) {
        // The title starts in column 1 and spans to the row's end via REMAINDER; the 13 px top
        // inset sets it apart from the previous section.
        JLabel label_section = new JLabel(title);
        label_section.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_section.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = gridy;
        gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(13, 5, 5, 5);
        jPanel_IO.add(label_section, gridBagConstraints);

        // Column titles land in row gridy + 1, columns 2 to 5, directly above the cells add_pin
        // puts in those columns.
        String[] columns = {"Name", "Minimum", "Maximum", "Einheit"};
        for (int i = 0; i < columns.length; i++) {
            JLabel label_column = new JLabel(columns[i]);
            label_column.setFont(new java.awt.Font("Ubuntu", 1, 12));
            label_column.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            gridBagConstraints = new java.awt.GridBagConstraints();
            gridBagConstraints.gridx = 2 + i;
            gridBagConstraints.gridy = gridy + 1;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
            gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
            jPanel_IO.add(label_column, gridBagConstraints);
        }
    }

    // Zeile der Tabelle: Anschluss, Signalname, Minimum, Maximum und Einheit (nicht editierbar)
    private void add_pin(String pin, String signal, int gridy) {
        // The pin name, fixed at 80x15, sits in column 1 with a 15 px left indent.
        JLabel label_pin = new JLabel(pin);
        label_pin.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_pin.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_pin.setMaximumSize(new java.awt.Dimension(80, 15));
        label_pin.setMinimumSize(new java.awt.Dimension(80, 15));
        label_pin.setPreferredSize(new java.awt.Dimension(80, 15));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = gridy;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
        jPanel_IO.add(label_pin, gridBagConstraints);

        // Each row shows the signal name followed by the same 0, 5 and V cells; only the name
        // differs.
        String[] cells = {signal, "0", "5", "V"};
        for (int i = 0; i < cells.length; i++) {
            javax.swing.JTextField textfield_cell = new javax.swing.JTextField(cells[i]);
            // Read-only and skipped by focus traversal, so the table is display-only.
            textfield_cell.setEditable(false);
            textfield_cell.setFocusable(false);
            // The signal-name cell is 160x22 and the three value cells are 80x22.
            java.awt.Dimension size = new java.awt.Dimension(i == 0 ? 160 : 80, 22);
            textfield_cell.setMaximumSize(size);
            textfield_cell.setMinimumSize(size);
            textfield_cell.setPreferredSize(size);
            gridBagConstraints = new java.awt.GridBagConstraints();
            gridBagConstraints.gridx = 2 + i;
            gridBagConstraints.gridy = gridy;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
            gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
            jPanel_IO.add(textfield_cell, gridBagConstraints);
        }
    }

    private void button_okayActionPerformed(java.awt.event.ActionEvent evt) {
        // The flag is set before hiding, so the caller released from setVisible(true) already sees
        // true.
        closed_by_okay = true;
        this.setVisible(false);
    }

    private void button_quitActionPerformed(java.awt.event.ActionEvent evt) {
        // Cancelling only reports false; the typed device text remains and get_device still
        // returns it.
        closed_by_okay = false;
        this.setVisible(false);
    }

    // Variables declaration
    private javax.swing.JButton button_okay;
    private javax.swing.JButton button_quit;
    private javax.swing.JLabel label_device;
    private javax.swing.JPanel jPanel_IO;
    private javax.swing.JPanel jPanel_Parameter;
    private javax.swing.JTextField textfield_device;
    // End of variables declaration
}
