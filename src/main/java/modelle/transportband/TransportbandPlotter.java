/*
 * A fixed-size window shows the conveyor-belt model: a drawing panel inside a titled border, with
 * a row of three buttons below it. Each button goes through the owning thread to its controller,
 * gets the model and inserts one kind of stone. The window only forwards clicks; what the stones
 * look like on screen comes from the thread, which copies model state into the panel returned by
 * get_plotter_panel and repaints. Closing the window only relabels the controller's view menu
 * item.
 */
package modelle.transportband;

import java.awt.Color;

/**
 * <p><b>MVC-Teil</b> View</p>
 * <p>Fenster für die grafische Visualisierung des Modells Transport-Band mit Hilfe
 * des selbst erstellten Panels TransportbandPlotterPanel.
 * <p>Über Buttons können schwarze, metallische und rote Steine eingelegt werden.
 * 
 */
@SuppressWarnings("serial")
public class TransportbandPlotter extends javax.swing.JFrame {
    /**
     * Set once in the constructor and used by every event handler to reach the controller and,
     * through it, the model.
     */
    public TransportbandThread thread = null;
    
    /**
     * Konstruktor.
     * @param thread_var TransportbandThread, der dieses Fenster beherbergt
     */
    public TransportbandPlotter(TransportbandThread thread_var) {
        // initComponents runs before thread is assigned, but its listeners only fire on later user
        // events, by which time thread is set.
        initComponents();
        thread = thread_var;
        // A white content pane matches the white panels, so the gaps between them do not show.
        getContentPane().setBackground(Color.white);
    }
    
    /**
     * @return Referenz auf das Panel.
     */
    public TransportbandPlotterPanel get_plotter_panel() {
        // Returns the single panel built in initComponents; TransportbandThread pushes sensor,
        // actuator and stone values into it on each cycle.
        return plotterPanel;
    }
    
    /**
     * Erzeugt die Komponenten des Fensters und ordnet sie an.
     */
    private void initComponents() {

        buttonGroup_plotten = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        plotterPanel = new TransportbandPlotterPanel();
        jPanel4 = new javax.swing.JPanel();
        jButtonBlackStone = new javax.swing.JButton();
        jButtonMetallStone = new javax.swing.JButton();
        jButtonRedStone = new javax.swing.JButton();

        setTitle("Modell Transportband");
        // Equal minimum, maximum and preferred sizes, together with setResizable(false), keep the
        // frame at 480x330 so the fixed pixel drawing fits.
        setMaximumSize(new java.awt.Dimension(480, 330));
        setMinimumSize(new java.awt.Dimension(480, 330));
        setPreferredSize(new java.awt.Dimension(480, 330));
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createTitledBorder(""), "Modell des Transportbands", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 11), new java.awt.Color(1, 1, 1))); // NOI18N
        jPanel1.setMinimumSize(new java.awt.Dimension(0, 0));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        plotterPanel.setBackground(new java.awt.Color(255, 255, 255));
        // The panel draws at hard-coded pixel positions, so it is pinned to 430x200 and uses no
        // layout manager.
        plotterPanel.setMaximumSize(new java.awt.Dimension(430, 200));
        plotterPanel.setMinimumSize(new java.awt.Dimension(430, 200));
        plotterPanel.setPreferredSize(new java.awt.Dimension(430, 200));
        plotterPanel.setLayout(null);

        jPanel1.add(plotterPanel, new java.awt.GridBagConstraints());

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        // Spanning three grid columns lets the drawing panel sit above the button panel, which
        // occupies column 2 of the next row.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new java.awt.Insets(12, 12, 6, 12);
        getContentPane().add(jPanel1, gridBagConstraints);

        jPanel4.setBackground(new java.awt.Color(255, 255, 255));
        jPanel4.setLayout(new java.awt.GridBagLayout());

        jButtonBlackStone.setText("Schwarzer Stein");
        jButtonBlackStone.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBlackStoneActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel4.add(jButtonBlackStone, gridBagConstraints);

        jButtonMetallStone.setText("Metallischer Stein");
        jButtonMetallStone.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonMetallStoneActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel4.add(jButtonMetallStone, gridBagConstraints);

        jButtonRedStone.setText("Roter Stein");
        jButtonRedStone.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRedStoneActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel4.add(jButtonRedStone, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        // PAGE_START keeps the buttons at the top of their cell, directly under the drawing panel,
        // if the cell has extra height.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        getContentPane().add(jPanel4, gridBagConstraints);

        // pack() sizes the frame from the preferred sizes set above, which gives 480x330.
        pack();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // Only the menu text changes here; Swing's default close operation hides the frame, and
        // the thread keeps running but skips repaint while the frame is not showing.
        thread.getControl().menu_item_view.setText("Modell einblenden");
    }

    private void jButtonBlackStoneActionPerformed(java.awt.event.ActionEvent evt) {
        // The panel shows the new stone only after the thread's next refresh passes the model's
        // stone list to it.
        thread.getControl().get_modell().insertBlackStone();
    }                                     

    private void jButtonMetallStoneActionPerformed(java.awt.event.ActionEvent evt) {
        thread.getControl().get_modell().insertMetallStone();
    }                                     

    private void jButtonRedStoneActionPerformed(java.awt.event.ActionEvent evt) {
        thread.getControl().get_modell().insertRedStone();
    }                                           

    private javax.swing.ButtonGroup buttonGroup_plotten;
    private javax.swing.JButton jButtonBlackStone;
    private javax.swing.JButton jButtonMetallStone;
    private javax.swing.JButton jButtonRedStone;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel4;
    private TransportbandPlotterPanel plotterPanel;
}
