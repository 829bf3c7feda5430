package help;

public class info extends javax.swing.JDialog {
    
    /**
     * Programminterner Konstruktor
     * 
     * @param parent
     * @param modal 
     */
    public info(java.awt.Frame parent, boolean modal) {
        // The parent and modal flag go straight to JDialog; initComponents must run here because
        // every set_ method reaches into components that exist only after it.
        super(parent, modal);
        initComponents();
    }
    
    /**
     * setzt <c><--copyright--></c> in der Mitte der Seite auf das übergebene Jahr mit dem Prefix "© " und dem Zusatz " by ... "
     * 
     * @param year 
     */
    public void set_copyright(String year){
        // The label text is overwritten as a whole rather than searched for its placeholder, so
        // repeated calls never accumulate text; a null year would appear as the word null through
        // string concatenation.
        String copyright="© " + year + " by Jan Muster";
        jLabel_Copyright.setText(copyright);
    }
    
    /**
     * setzt <c><--version--></c> in der Mitte der Seite auf die übergebene Version mit dem Prefix "Version: "
     * 
     * @param version 
     */
    public void set_version(String version){
        // Like set_copyright this replaces the whole label text, so the placeholder put there by
        // initComponents disappears on the first call and later calls simply overwrite it.
        String copyright="Version: " + version;
        jLabel_Version.setText(copyright);
    }
    
    /**
     * setzt <c><--expire_date--></c> im Textfeld auf das, als String übergebene, Datum
     * @param date 
     */
    public void set_expire_date(String date){
        // Works on the current text, so the marker can be replaced only once: after the first call
        // it is gone and later calls leave the text unchanged; String.replace substitutes every
        // literal occurrence, and if the marker is absent nothing changes.
        String text=jTextArea.getText();
        text=text.replace("<--expire_date-->", date);
        jTextArea.setText(text);
        // Rewriting the text can leave the caret at the end and scroll the pane to the bottom;
        // resetting it to 0 keeps the view at the start of the licence.
        jTextArea.setCaretPosition(0);
    }
    
    /**
     * Nicht unterstützter Konstruktor
     */
    public info() {
        // Only the two-argument constructor yields a usable dialog; this one fails immediately
        // with UnsupportedOperationException.
        throw new UnsupportedOperationException("Not yet implemented");
    }
                     
    private void initComponents() {

        jLabel_Titel = new javax.swing.JLabel();
        jLabel_Version = new javax.swing.JLabel();
        jButton_Okay = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTextArea = new javax.swing.JTextArea();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel_Copyright = new javax.swing.JLabel();

        // The window close button disposes the dialog, unlike the Ok button, which only hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Info über Omni Control");
        // Minimum, maximum and preferred size are all 450 by 450 and resizing is off, so the
        // pack() call at the end yields exactly that size.
        setMaximumSize(new java.awt.Dimension(450, 450));
        setMinimumSize(new java.awt.Dimension(450, 450));
        setPreferredSize(new java.awt.Dimension(450, 450));
        setResizable(false);
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jLabel_Titel.setFont(new java.awt.Font("Dialog", 1, 18)); // NOI18N
        jLabel_Titel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Titel.setText("Omni Control");
        jLabel_Titel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 0);
        getContentPane().add(jLabel_Titel, gridBagConstraints);

        jLabel_Version.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Placeholder shown until set_version overwrites the label.
        jLabel_Version.setText("<--version-->");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentPane().add(jLabel_Version, gridBagConstraints);

        jButton_Okay.setText("Ok");
        // The anonymous listener only forwards the click to jButton_OkayActionPerformed.
        jButton_Okay.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_OkayActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 10, 5);
        getContentPane().add(jButton_Okay, gridBagConstraints);

        jLabel1.setText("Lizenzbedingungen und Haftungsausschluss:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(13, 10, 5, 10);
        getContentPane().add(jLabel1, gridBagConstraints);

        // The scroll pane is pinned at 430 by 300 pixels; together with its left and right insets
        // of 10 this fills the 450-pixel dialog width.
        jScrollPane2.setMaximumSize(new java.awt.Dimension(430, 300));
        jScrollPane2.setMinimumSize(new java.awt.Dimension(430, 300));
        jScrollPane2.setPreferredSize(new java.awt.Dimension(430, 300));

        jTextArea.setColumns(21);
        jTextArea.setEditable(false);
        jTextArea.setFont(new java.awt.Font("Courier New", 0, 12)); // NOI18N
        jTextArea.setLineWrap(true);
        // Rows and columns only shape the preferred size; with line wrapping at word boundaries
        // the long licence paragraphs follow the pane width, so only vertical scrolling is needed.
        jTextArea.setRows(45);
        jTextArea.setText("1. Umfang der Nutzungsrechte\n\nDiese Version der Software darf privat oder zum Zweck \neiner beruflichen oder schulischen Ausbildung genutzt werden. Eine gewerbliche Nutzung ist nur nach vorheriger schriftlichen Genehmigung durch den Autor gestattet.\n\nZur Lizensierung der Software werden dem Server Verbindungsdaten wie IP- und Ethernet-Adresse, die Version der Software sowie die eingestellte Sprache übermittelt. Die Erhebung dieser Daten erfolgt mit dem Ziel, eine anoyme Statistik über die Nutzung der Software zu erstellen und veraltete Versionen zu sperren.\n\n2. Urheberrecht\n\nDer Autor hat die alleinigen, ausschließlichen Rechte an diese Software. Die Überlassung der Nutzungsrechte im Sinne des vorherigen Abschnitts gewährt den Nutzern der Software allein das Recht zum Gebrauch innerhalb des genannten Umfangs. Alle Urheberrechte verbleiben vollständig beim Autor der Software.\n\n3. Gewährleistung und Haftung\n\nDer Autor gewährt keinerlei Gewährleistung dafür, dass die Software für den vom Anwender bestimmten Zwecke, für die er die Software einsetzen will, tauglich oder mit anderer, von Ihnen gewählter Software kompatibel ist. Der Anwender trägt die alleinige Verantwortung für Auswahl, Installation und Nutzung sowie für die damit beabsichtigten Ergebnisse.\n\nDer Autor haftet nicht für irgend einen Schaden, der durch die Verwendung oder die Unmöglichkeit der Verwendung der Software verursacht wurde. Dies gilt auch ohne Ausnahme für entgangenen Geschäftsgewinn, Betriebsunterbrechungen, entgangene Geschäftsinformation oder anderen wirtschaftlichen Verlust. Sollten einzelne der hier genannten Punkte rechtlich unwirksam oder nicht durchführbar sein, so bleiben die Gültigkeit der anderen Punkte davon unberührt. ");
        jTextArea.setWrapStyleWord(true);
        // Starts the view at the top of the long licence text that was just set.
        jTextArea.setCaretPosition(0);
        jTextArea.setMinimumSize(new java.awt.Dimension(220, 140));
        jScrollPane2.setViewportView(jTextArea);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        // Only this cell has nonzero weights, so any spare space in the dialog goes to the licence
        // pane while the labels keep their natural size.
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 5, 10);
        getContentPane().add(jScrollPane2, gridBagConstraints);

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("Musterweg 1 - 12345 Beispielstadt");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentPane().add(jLabel2, gridBagConstraints);

        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("Beispielschule Nord ");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // ipadx widens this label by 145 pixels beyond its text width.
        gridBagConstraints.ipadx = 145;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentPane().add(jLabel3, gridBagConstraints);

        jLabel_Copyright.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Placeholder shown until set_copyright overwrites the label.
        jLabel_Copyright.setText("<--copyright-->");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 294;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 10, 5);
        getContentPane().add(jLabel_Copyright, gridBagConstraints);

        // Must stay last so that the size is computed after all components are added.
        pack();
    }                       

    private void jButton_OkayActionPerformed(java.awt.event.ActionEvent evt) {                                             
        // Hides without disposing, so the caller can keep this instance and show it again with its
        // filled-in labels.
        setVisible(false);  
    }                                            

                  
    private javax.swing.JButton jButton_Okay;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel_Copyright;
    private javax.swing.JLabel jLabel_Titel;
    private javax.swing.JLabel jLabel_Version;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTextArea jTextArea;
                   
}
