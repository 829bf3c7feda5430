/*
 * Information dialog showing up to six rows of name and value text in two columns, above a single
 * Ok button that disposes it. Callers fill the rows through setNames and setValues, each of which
 * repacks the dialog to fit the new text.
 */
package lanroNex;

public class ConnectInfoJDialog extends javax.swing.JDialog {

    /**
     * Six rows are created in initComponents, which the constructor runs before any setter can be
     * called.
     */
    private final javax.swing.JLabel[] jLabelNames = new javax.swing.JLabel[6];
    private final javax.swing.JLabel[] jLabelValues = new javax.swing.JLabel[6];

    public ConnectInfoJDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    // setzt die Bezeichnungen der Zeilen (linke Spalte)
    public void setNames(String[] names) {
        // Copies by position up to the shorter length: with 8 names only the first 6 show, and
        // with 3 names rows 4 to 6 keep their previous text. A null array throws
        // NullPointerException.
        for (int index = 0; index < jLabelNames.length && index < names.length; index++) {
            jLabelNames[index].setText(names[index]);
        }
        pack();
    }

    // setzt die Werte der Zeilen (rechte Spalte)
    public void setValues(String[] values) {
        // Same rule as setNames for the right-hand column; names and values are paired only by row
        // index.
        for (int index = 0; index < jLabelValues.length && index < values.length; index++) {
            jLabelValues[index].setText(values[index]);
        }
        pack();
    }

    private void initComponents() {

        jButton_Okay = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Verbindung Info");
        setResizable(false);
        getContentPane().setLayout(new java.awt.GridBagLayout());

        java.awt.GridBagConstraints gridBagConstraints;
        // The row index becomes gridy, with names in column 0 and values in column 1, both
        // left-aligned.
        for (int index = 0; index < jLabelNames.length; index++) {
            jLabelNames[index] = new javax.swing.JLabel();
            gridBagConstraints = new java.awt.GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = index;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
            gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 5);
            getContentPane().add(jLabelNames[index], gridBagConstraints);

            jLabelValues[index] = new javax.swing.JLabel();
            gridBagConstraints = new java.awt.GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = index;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
            gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 10);
            getContentPane().add(jLabelValues[index], gridBagConstraints);
        }

        jButton_Okay.setText("Ok");
        jButton_Okay.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_OkayActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // The button sits in the row after the last label pair and spans both columns.
        gridBagConstraints.gridy = jLabelNames.length;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(10, 5, 10, 5);
        getContentPane().add(jButton_Okay, gridBagConstraints);

        pack();
    }

    private void jButton_OkayActionPerformed(java.awt.event.ActionEvent evt) {
        // Disposing frees the window; DISPOSE_ON_CLOSE gives the window's close button the same
        // effect.
        dispose();
    }

    private javax.swing.JButton jButton_Okay;
}
