/*
 * About and licence dialog that checks the licence server before the program continues. The
 * constructor builds the widgets and loads stored proxy settings into a LicenceContactEngine. It
 * then puts the version into the licence text and shows whether the server can be reached, while a
 * searching window is up. OK asks the same engine whether the server is alive and the licence is
 * granted, and records the result in access_restricted for callers; Abbruch or closing the window
 * ends the whole program. Proxy lets the user edit the proxy settings, stores them, pings the
 * server again in the background and swaps in the new engine.
 */
package licence;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class Licence extends javax.swing.JDialog {

    private final boolean bridgedLicence = false;
    private String version;

    private final int copyright_year = 2017;

    /**
     * Stays false until OK is pressed; the OK handler then sets it to true whenever the licence
     * check did not return true.
     */
    private boolean access_restricted = false;

    /**
     * Returns the version the engine reported in the constructor, which is also shown in
     * jLabel_Version and in the licence text.
     */
    public final String get_version() {
        return this.version;
    }

    public String get_copyright_year() {
        return String.valueOf(this.copyright_year);
    }

    public boolean get_access_restricted() {
        return this.access_restricted;
    }

    /**
     * Engine used by the OK handler; the constructor creates it, and the Proxy handler replaces it
     * with one that carries the newly stored proxy settings.
     */
    private LicenceContactEngine LicenceEngine;

    /**
     * The searching window and the ping run inside the constructor, so creating this dialog blocks
     * the calling thread until the ping returns or fails.
     */
    public Licence(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        this.LicenceEngine = new LicenceContactEngine();
        // Loaded before the ping below, so the stored proxy settings are in the engine when it
        // contacts the server.
        this.LicenceEngine.loadProxyParameter();

        this.version = this.LicenceEngine.getVersion();
        String text = jTextArea1.getText();
        // Replaces the <--version--> placeholder in the licence text with the engine's version,
        // then moves the caret to 0 so the scroll pane shows the text from its start.
        text = text.replace("<--version-->", this.version);
        jTextArea1.setText(text);
        jTextArea1.setCaretPosition(0);
        jLabel_Version.setText("Version: " + this.get_version());

        // Non-modal, so setVisible returns at once and the waiting window stays up during the
        // blocking ping until the dispose below.
        LicenceServerSearching dialog = new LicenceServerSearching(null, false);
        dialog.setVisible(true);
        try {
            if (this.LicenceEngine.pingLicenceServer()) {
                jLabel_LicenceServer.setText("Der Lizenzserver ist erreichbar.");
                jLabel_LicenceServer.setForeground(new Color(0, 145, 0));
            } else {
                jLabel_LicenceServer.setText("Der Lizenzserver ist nicht erreichbar.");
                jLabel_LicenceServer.setForeground(Color.red);
            }
        } catch (jLicenceExceptionSSLCertificate ex) {
            jLabel_LicenceServer.setText("<html><center>JRE Version " + System.getProperty("java.version") + " ist zu alt.<br>Aktualisiere die Java-Installation.</center></html>");
            jLabel_LicenceServer.setForeground(Color.red);
            jButton_Okay.setEnabled(false);
            jButton_Proxy.setEnabled(false);
        } catch (jLicenceException ex) {
            jLabel_LicenceServer.setText("Der Lizenzserver ist nicht erreichbar.");
            jLabel_LicenceServer.setForeground(Color.red);
        }
        dialog.dispose();

        // Packs again because the label texts set above change the preferred sizes used by the
        // first pack.
        this.pack();
    }

    public Licence() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    private void initComponents() {
        this.jPanel2 = new javax.swing.JPanel();
        this.jLabel_Titel = new javax.swing.JLabel();
        this.jLabel3 = new javax.swing.JLabel();
        this.jLabel2 = new javax.swing.JLabel();
        this.jLabel4 = new javax.swing.JLabel();
        this.jScrollPane2 = new javax.swing.JScrollPane();
        this.jTextArea1 = new javax.swing.JTextArea();
        this.jPanel1 = new javax.swing.JPanel();
        this.jButton_Okay = new javax.swing.JButton();
        this.jButton_Abbruch = new javax.swing.JButton();
        this.jButton_Proxy = new javax.swing.JButton();
        this.jLabel_Version = new javax.swing.JLabel();
        this.jLabel_LicenceServer = new javax.swing.JLabel();

        // The windowClosing listener added below exits the program, so closing the frame ends more
        // than this dialog.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        this.setTitle("Info über OmniControl");
        this.setResizable(false);
        this.addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        this.getContentPane().setLayout(new java.awt.GridBagLayout());

        this.jPanel2.setLayout(new java.awt.GridBagLayout());

        this.jLabel_Titel.setFont(new java.awt.Font("Dialog", 1, 24));
        this.jLabel_Titel.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel_Titel.setText("OmniControl");
        this.jLabel_Titel.setHorizontalTextPosition(SwingConstants.CENTER);
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
        this.jPanel2.add(this.jLabel_Titel, gridBagConstraints);

        this.jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel3.setText("Musterakademie Beispielstadt ");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        this.jPanel2.add(this.jLabel3, gridBagConstraints);

        this.jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel2.setText("Musterstraße 1 - 12345 Musterstadt");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        this.jPanel2.add(this.jLabel2, gridBagConstraints);

        this.jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel4.setText("© 2017 by Max Mustermann");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        this.jPanel2.add(this.jLabel4, gridBagConstraints);

        this.jScrollPane2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        this.jScrollPane2.setMaximumSize(new java.awt.Dimension(320, 200));
        this.jScrollPane2.setMinimumSize(new java.awt.Dimension(320, 200));
        this.jScrollPane2.setOpaque(false);
        this.jScrollPane2.setPreferredSize(new java.awt.Dimension(320, 200));

        this.jTextArea1.setEditable(false);
        this.jTextArea1.setColumns(20);
        this.jTextArea1.setLineWrap(true);
        this.jTextArea1.setRows(5);
        this.jTextArea1.setText("Die Software OmniControl darf in dieser Version <--version--> privat oder zum Zweck einer beruflichen oder schulischen Ausbildung kostenlos genutzt werden. Eine gewerbliche Nutzung ist nur nach einer vorheriger Genehmigung durch den Autor gestattet.\n\nZur Lizenzierung der Software werden dem Server Verbindungsdaten wie IP- und Ethernet-Adresse, die Version der Software sowie die eingestellte Sprache übermittelt. Die Erhebung dieser Daten erfolgt mit dem Ziel, eine anoyme Statistik über die Nutzung der Software zu erstellen und gegebenenfalls veraltete Versionen zu sperren. \n\nDurch Drücken des Ok-Buttons akzeptieren Sie die oben aufgeführten Vereinbarungen und sind somit auch mit der Übertragung der aufgeführten Daten einverstanden. Durch Drücken des Abbruch-Buttons beenden Sie das Programm.");
        this.jTextArea1.setWrapStyleWord(true);
        this.jScrollPane2.setViewportView(this.jTextArea1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // ipadx adds 27 pixels to the width of the 320-pixel scroll pane in its cell.
        gridBagConstraints.ipadx = 27;
        gridBagConstraints.insets = new java.awt.Insets(6, 0, 6, 0);
        this.jPanel2.add(this.jScrollPane2, gridBagConstraints);

        this.jPanel1.setLayout(new java.awt.GridBagLayout());

        this.jButton_Okay.setText("Ok");
        this.jButton_Okay.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_OkayActionPerformed(evt);
            }
        });
        // The three buttons sit in their own panel in columns 0 to 2 of one row; the gridy value
        // only keeps them in that single row.
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        this.jPanel1.add(this.jButton_Okay, gridBagConstraints1);

        this.jButton_Abbruch.setText("Abbruch");
        this.jButton_Abbruch.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_AbbruchActionPerformed(evt);
            }
        });
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        this.jPanel1.add(this.jButton_Abbruch, gridBagConstraints1);

        this.jButton_Proxy.setText("Proxy");
        this.jButton_Proxy.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_ProxyActionPerformed(evt);
            }
        });
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        this.jPanel1.add(this.jButton_Proxy, gridBagConstraints1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        this.jPanel2.add(this.jPanel1, gridBagConstraints);

        this.jLabel_Version.setText("jLabel_Version");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        this.jPanel2.add(this.jLabel_Version, gridBagConstraints);

        this.jLabel_LicenceServer.setText("jLabel_LicenceServer");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        this.jPanel2.add(this.jLabel_LicenceServer, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        this.getContentPane().add(this.jPanel2, gridBagConstraints);

        this.pack();
    }

    private void jButton_OkayActionPerformed(ActionEvent evt) {
        // Hidden before the server checks, so the dialog is gone while they run.
        this.setVisible(false);
        String sentence = "";
        Boolean licenced = false;
        Boolean licenceServerAlive = false;
        String message = "Derzeit kann keine Verbindung zum Lizenzserver aufgebaut werden. Daher ist der Funktionsumfang nur sehr eingeschränkt. Verbinden Sie den Rechner mit dem Internet und starten Sie OmniControl erneut.";

        // checkLicence runs only when isAlive returns true. If checkLicence throws after isAlive
        // succeeded, licenceServerAlive is true and licenced is false, so the message about an
        // older version is shown. An exception from isAlive leaves both false and gives the
        // network message.
        try {
            if (this.LicenceEngine.isAlive()) {
                licenceServerAlive = true;
                licenced = this.LicenceEngine.checkLicence();
            }
        } catch (jLicenceException ex) {
            System.out.println(ex);
        }
        // Every path that does not end with checkLicence returning true restricts access: server
        // down, an exception, or a refusal.
        if (!licenced) {
            this.access_restricted = true;
            Object[] options = {"Ok"};
            String messageText;
            // This branch quotes the software, version and reason as reported by the engine after
            // checkLicence.
            if (licenceServerAlive) {
                messageText = "Die Software wurde vom Server nicht lizenziert. \n\n"
                        + "Der Grund für die nicht durchgeführte Lizenzierung \n"
                        + "ist die Nutzung einer älteren Version. \n\n"
                        + "Eine neue Version ist unter der Webseite \n"
                        + "https://download-site.example/ verfügbar. \n\n"
                        + "Die Meldung des Servers im Einzelnen:\n"
                        + "  - Software: " + this.LicenceEngine.getSoftware() + "\n"
                        + "  - Version: " + this.LicenceEngine.getVersion() + "\n"
                        + "  - Reason: " + this.LicenceEngine.getReason() + "\n\n"
                        + "Eine weitere Nutzung dieser Version ist nur mit\n"
                        + "großer Einschränkung des Funktionsumalterfangs möglich.\n\n";
            } else {
                messageText = "Die Software wurde vom Server nicht lizenziert. \n\n"
                        + "Der Grund für die nicht durchgeführte Lizenzierung \n"
                        + "ist die eingeschränke Netzanbindung. \n\n"
                        + "Eine weitere Nutzung dieser Version ist nur mit\n"
                        + "großer Einschränkung des Funktionsumalterfangs möglich.\n\n";
            }
            Object defaultOption = options[0];
            // Only one Ok option is offered, so the dialog only asks for acknowledgement; its
            // return value is not used, and access_restricted is already set.
            JOptionPane.showOptionDialog(
                    this.getParent(),
                    messageText,
                    "OmniControl - "
                    + " Probleme bei der Lizenzierung",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null,
                    options,
                    defaultOption);
        } else {
            this.access_restricted = false;
        }
    }

    private void jButton_AbbruchActionPerformed(ActionEvent evt) {
        // Ends the JVM with status 0, not just this dialog, so a caller never gets control back
        // after Abbruch.
        System.exit(0);
    }

    private void formWindowClosing(WindowEvent evt) {
        // Behaves like Abbruch: closing the window also exits the program.
        System.exit(0);
    }

    private void jButton_ProxyActionPerformed(ActionEvent evt) {

        // Modal, so setVisible below blocks until the proxy dialog is closed.
        LicenceProxy proxyConfig = new LicenceProxy(null, true);
        // insert old parameter
        LicenceContactEngine engine = new LicenceContactEngine();
        engine.loadProxyParameter();

        proxyConfig.setProxyHost(engine.getProxyHost());
        proxyConfig.setProxyPort(engine.getProxyPort());
        proxyConfig.setProxyUse(engine.isProxyUsed());

        proxyConfig.setVisible(true);
        if (proxyConfig.getClosedByOkay()) {
            LicenceServerSearching searching = new LicenceServerSearching(null, false);
            searching.setVisible(true);
            engine.setProxyHost(proxyConfig.getProxyHost());
            engine.setProxyPort(proxyConfig.getProxyPort());
            engine.setProxyUsed(proxyConfig.isProxyUse());
            // The settings are written before the ping, so they stay stored even when the server
            // still cannot be reached.
            engine.storeProxyParameter();

            // The ping runs on its own thread so the handler returns at once; this dialog stays
            // disabled until the ping ends, and the searching window is disposed there.
            Thread t = new Thread(() -> {
                this.setEnabled(false);
                try {
                    if (engine.pingLicenceServer()) {
                        jLabel_LicenceServer.setText("Der Lizenzserver ist erreichbar.");
                        jLabel_LicenceServer.setForeground(new Color(0, 145, 0));
                    } else {
                        jLabel_LicenceServer.setText("Der Lizenzserver ist nicht erreichbar.");
                        jLabel_LicenceServer.setForeground(Color.red);
                    }
                } catch (jLicenceException ex) {
                    jLabel_LicenceServer.setText("Der Lizenzserver ist nicht erreichbar.");
                    jLabel_LicenceServer.setForeground(Color.red);
                    System.out.println(ex);
                }
                searching.dispose();
                this.setEnabled(true);

            });
            t.start();

            // Assigned right after the thread starts, not after the ping, so a later OK uses the
            // engine with the new proxy settings.
            this.LicenceEngine = engine;

        }

    }

    private javax.swing.JButton jButton_Abbruch;
    private javax.swing.JButton jButton_Okay;
    private javax.swing.JButton jButton_Proxy;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel_LicenceServer;
    private javax.swing.JLabel jLabel_Titel;
    private javax.swing.JLabel jLabel_Version;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTextArea jTextArea1;

}
