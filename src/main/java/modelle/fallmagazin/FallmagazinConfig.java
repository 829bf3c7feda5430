/*
 * Builds a modal parameter dialog for a model: one editable device field above a read-only table
 * of the model's inputs and outputs. Each table row shows a pin name, a signal name and fixed 0, 5
 * and V cells. The public constructor builds the dialog for Fallmagazin with 160 px signal cells.
 * The protected one lets a subclass pass its own title word and cell width, and override addPins
 * to supply its own rows. Callers set the device and show the dialog, which blocks until OK or
 * Abbruch hides it, then read getDialogClosedByOkay and getDevice.
 */
package modelle.fallmagazin;

import javax.swing.JLabel;

public class FallmagazinConfig extends javax.swing.JDialog {

        /**
         * True only when OK ended the current showing; setVisible(true) and Abbruch reset it.
         */
        private boolean closed_by_okay = false;
        /**
         * Word inserted into the window title; for example, Fallmagazin yields Modell Fallmagazin
         * - Parameter.
         */
        private final String model;
        /**
         * Pixel width of the signal-name cell in each table row; the other three cells are always
         * 80 px.
         */
        private final int signal_width;

        public FallmagazinConfig(java.awt.Frame parent, boolean modal) {
                this(parent, modal, "Fallmagazin", 160);
        }

        // für Modelle mit dem gleichen Dialog und eigener Tabelle der Ein- und Ausgänge (addPins)
        protected FallmagazinConfig(java.awt.Frame parent, boolean modal, String model, int signal_width) {
                // Both fields are assigned before initComponents, because the title and addPins
                // read them. A subclass override of addPins runs before that subclass's own field
                // initializers, so it may rely only on constants, its arguments and these
                // inherited fields.
                super(parent, modal);
                this.model = model;
                this.signal_width = signal_width;
                initComponents();
        }

        public int hash() {
                // Only the device text enters the value; the pin table is fixed per class and does
                // not contribute.
                int hash = 0;

                //"...".hashCode() ergibt bei 2 unterschiedlichen Modellen natürlich einen anderen Wert
                hash ^= textfieldDevice.getText().hashCode();

                return hash;
        }

        public boolean getDialogClosedByOkay() {
                return closed_by_okay;
        }

        /**
         * The flag is reset before super.setVisible, because a modal showing returns only once the
         * dialog is hidden again, after OK may have set it.
         */
        @Override
        public void setVisible(boolean visible) {
                if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
                super.setVisible(visible);
        }

        public void setDevice(String data) {
                textfieldDevice.setText(data);
        }

        public String getDevice() {
                return textfieldDevice.getText();
        }

        /**
         * This method is called from within the constructor to initialize the form.
         */
        private void initComponents() {

                // panelIO must exist before addPins runs, since every row and header is added
                // straight into it.
                buttonQuit = new javax.swing.JButton();
                buttonOkay = new javax.swing.JButton();
                panelIO = new javax.swing.JPanel();
                panelParameter = new javax.swing.JPanel();
                labelDevice = new javax.swing.JLabel();
                textfieldDevice = new javax.swing.JTextField();

                setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
                setTitle("Modell " + model + " - Parameter");
                // The dialog window itself is marked non-focusable.
                setFocusable(false);
                // Modal regardless of the constructor argument, so setVisible(true) blocks its
                // caller until a button hides the dialog.
                setModal(true);
                setResizable(false);

                buttonQuit.setText("Abbruch");
                buttonQuit.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                buttonQuitActionPerformed(evt);
                        }
                });

                buttonOkay.setText("OK");
                buttonOkay.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                buttonOkayActionPerformed(evt);
                        }
                });

                // Tabelle der Ein- und Ausgänge des Modells (nur zur Anzeige)
                panelIO.setLayout(new java.awt.GridBagLayout());
                // Called through dynamic dispatch, so a subclass override fills the table instead
                // of the Fallmagazin rows, even though the object is still being constructed.
                addPins();

                panelParameter.setLayout(new java.awt.GridBagLayout());

                labelDevice.setFont(new java.awt.Font("Ubuntu", 1, 12));
                labelDevice.setHorizontalAlignment(JLabel.LEFT);
                labelDevice.setText("Gerät");
                labelDevice.setMaximumSize(new java.awt.Dimension(80, 15));
                labelDevice.setMinimumSize(new java.awt.Dimension(80, 15));
                labelDevice.setPreferredSize(new java.awt.Dimension(80, 15));
                // Parameter panel: the label sits in column 0 with a 15 px left inset, and the
                // device field spans columns 1 and 2 to its right.
                java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 0;
                gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
                gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 5);
                panelParameter.add(labelDevice, gridBagConstraints);

                textfieldDevice.setMaximumSize(new java.awt.Dimension(120, 22));
                textfieldDevice.setMinimumSize(new java.awt.Dimension(120, 22));
                textfieldDevice.setPreferredSize(new java.awt.Dimension(120, 22));
                gridBagConstraints = new java.awt.GridBagConstraints();
                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = 0;
                gridBagConstraints.gridwidth = 2;
                gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
                gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
                gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 5);
                panelParameter.add(textfieldDevice, gridBagConstraints);

                javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
                getContentPane().setLayout(layout);
                // The parameter panel, the pin table and the button row stack in one left-aligned
                // column. Each panel is held at its preferred width, and the trailing gap takes
                // any extra width.
                layout.setHorizontalGroup(
                        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(panelParameter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(panelIO, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(buttonOkay)
                                                .addGap(18, 18, 18)
                                                .addComponent(buttonQuit)))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
                // Only the gap above the buttons may grow (up to Short.MAX_VALUE), so any extra
                // height goes between the table and the buttons.
                layout.setVerticalGroup(
                        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(panelParameter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(panelIO, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(buttonOkay)
                                        .addComponent(buttonQuit))
                                .addContainerGap())
                );

                pack();
        }

        // Tabelle der Ein- und Ausgänge des Fallmagazins
        protected void addPins() {
                // Row numbers leave room for addSectionHeader, which uses its own row and the next
                // one: header at 0 and column titles at 1, pins at 2 to 6; header at 7 and titles
                // at 8, pins at 9 and 10. Two entries given the same row would put components into
                // the same grid cells.
                addSectionHeader("Eingänge des Modells", 0);
                addPin("1M1", "Schieber ausfahren", 2);
                addPin("1M2", "Schieber einfahren", 3);
                addPin("2M1", "Presse ausfahren", 4);
                addPin("P1", "Leuchte In Betrieb", 5);
                addPin("P2", "Leuchte Presse aktiv", 6);
                addSectionHeader("Ausgänge des Modells", 7);
                addPin("B1", "Schieber Endlage", 9);
                addPin("B2", "Schieber Zwischenlage", 10);
        }

        // Überschrift eines Tabellenabschnitts mit den Spaltentiteln darunter
        protected void addSectionHeader(String title, int gridy) {
                // The title starts in column 1 under the pin names and spans to the row's end via
                // REMAINDER. Its 13 px top inset separates one section from the previous one.
                JLabel labelSection = new JLabel(title);
                labelSection.setFont(new java.awt.Font("Ubuntu", 1, 12));
                labelSection.setHorizontalAlignment(JLabel.LEFT);
                java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = gridy;
                gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
                gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
                gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
                gridBagConstraints.insets = new java.awt.Insets(13, 5, 5, 5);
                panelIO.add(labelSection, gridBagConstraints);

                // Titles fill columns 2 to 5, directly above the four cells addPin places in the
                // same columns, so this array and the cells array must keep matching order and
                // length.
                String[] columns = {"Name", "Minimum", "Maximum", "Einheit"};
                for (int i = 0; i < columns.length; i++) {
                        JLabel labelColumn = new JLabel(columns[i]);
                        labelColumn.setFont(new java.awt.Font("Ubuntu", 1, 12));
                        labelColumn.setHorizontalAlignment(JLabel.LEFT);
                        gridBagConstraints = new java.awt.GridBagConstraints();
                        gridBagConstraints.gridx = 2 + i;
                        gridBagConstraints.gridy = gridy + 1;
                        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
                        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
                        panelIO.add(labelColumn, gridBagConstraints);
                }
        }

        // Zeile der Tabelle: Anschluss, Signalname, Minimum, Maximum und Einheit (nicht editierbar)
        protected void addPin(String pin, String signal, int gridy) {
                // The pin name is fixed at 80x15 in column 1, aligned under the section title; its
                // 15 px left inset indents it.
                JLabel labelPin = new JLabel(pin);
                labelPin.setFont(new java.awt.Font("Ubuntu", 1, 12));
                labelPin.setHorizontalAlignment(JLabel.LEFT);
                labelPin.setMaximumSize(new java.awt.Dimension(80, 15));
                labelPin.setMinimumSize(new java.awt.Dimension(80, 15));
                labelPin.setPreferredSize(new java.awt.Dimension(80, 15));
                java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = gridy;
                gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
                gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 0);
                panelIO.add(labelPin, gridBagConstraints);

                // Every pin gets the same 0, 5 and V cells; only the signal name varies from row
                // to row.
                String[] cells = {signal, "0", "5", "V"};
                for (int i = 0; i < cells.length; i++) {
                        javax.swing.JTextField textfieldCell = new javax.swing.JTextField(cells[i]);
                        // Cells are neither editable nor focusable, so Tab passes over them and
                        // the table only displays.
                        textfieldCell.setEditable(false);
                        textfieldCell.setFocusable(false);
                        // The first cell (i == 0, the signal name) takes signal_width, for example
                        // 160 for Fallmagazin; the other cells are 80x22.
                        java.awt.Dimension size = new java.awt.Dimension(i == 0 ? signal_width : 80, 22);
                        textfieldCell.setMaximumSize(size);
                        textfieldCell.setMinimumSize(size);
                        textfieldCell.setPreferredSize(size);
                        gridBagConstraints = new java.awt.GridBagConstraints();
                        gridBagConstraints.gridx = 2 + i;
                        gridBagConstraints.gridy = gridy;
                        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
                        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
                        panelIO.add(textfieldCell, gridBagConstraints);
                }
        }

        private void buttonOkayActionPerformed(java.awt.event.ActionEvent evt) {
                // Set before hiding, because the hide releases the caller blocked in
                // setVisible(true), which reads the flag next.
                closed_by_okay = true;
                this.setVisible(false);
        }

        private void buttonQuitActionPerformed(java.awt.event.ActionEvent evt) {
                // Cancel only clears the flag; the device text stays in the field and getDevice
                // still returns it.
                closed_by_okay = false;
                this.setVisible(false);
        }

        // Variables declaration
        private javax.swing.JButton buttonOkay;
        private javax.swing.JButton buttonQuit;
        private javax.swing.JLabel labelDevice;
        private javax.swing.JPanel panelIO;
        private javax.swing.JPanel panelParameter;
        private javax.swing.JTextField textfieldDevice;
        // End of variables declaration
}
