/*
 * Shows a window for the Umsetzer model: a titled frame holding a fixed-size UmsetzerPlotterPanel
 * and two buttons that add a workpiece to the drop magazine or clear all workpieces. Button clicks
 * and window closing go through the UmsetzerThread reference to the model and the main control.
 * The same thread fills the panel each cycle through get_plotter_panel and switches the insert
 * button with enableNewStone and disableNewStone. The constructor has to store the thread before
 * any button or close event arrives, because every handler dereferences it.
 */
package modelle.umsetzer;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

public class UmsetzerPlotter extends javax.swing.JFrame {
    
    // Referenz auf den Steuerungsthread, um Zugriff auf das Modell und das Hauptfenster zu haben:
    public UmsetzerThread thread = null;

    /**
     * Builds the components first and only then stores the thread and paints the content pane
     * white, so the white background is set on the pane initComponents has already filled.
     */
    public UmsetzerPlotter(UmsetzerThread thread)
    {
        initComponents();
        
        this.thread = thread; 
        
        getContentPane().setBackground(Color.WHITE);
    }
    
    /**
     * Gives the update thread the panel it clears and refills with stones and sensor values on
     * every cycle.
     */
    public UmsetzerPlotterPanel get_plotter_panel()
    {
        return plotter_Panel;
    }

    /**
     * Lays out two rows in a GridBagLayout: the titled model panel spans three columns in row 0,
     * and the button panel sits in column 2 of row 1, anchored to the top of its cell. pack() then
     * sizes the frame from the fixed panel and button sizes, and setResizable(false) keeps it at
     * that size.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        buttonGroup_plotten = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        plotter_Panel = new UmsetzerPlotterPanel();
        jPanel4 = new javax.swing.JPanel();
        jButton_insertNewStone = new javax.swing.JButton();
        jButton_deleteAllStones = new javax.swing.JButton();

        setTitle("Modell Umsetzer");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createTitledBorder(""), "Modell des Umsetzers", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 11), new java.awt.Color(1, 1, 1)));
        jPanel1.setMinimumSize(new java.awt.Dimension(0, 0));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        plotter_Panel.setBackground(new java.awt.Color(255, 255, 255));
        // Minimum, maximum and preferred size are all 460 by 230, so the drawing area keeps the
        // same pixel size for any layout.
        plotter_Panel.setMaximumSize(new java.awt.Dimension(460, 230));
        plotter_Panel.setMinimumSize(new java.awt.Dimension(460, 230));
        plotter_Panel.setOpaque(false);
        plotter_Panel.setPreferredSize(new java.awt.Dimension(460, 230));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        jPanel1.add(plotter_Panel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new java.awt.Insets(12, 12, 6, 12);
        getContentPane().add(jPanel1, gridBagConstraints);

        jPanel4.setBackground(new java.awt.Color(255, 255, 255));
        jPanel4.setLayout(new java.awt.GridBagLayout());

        jButton_insertNewStone.setFont(new java.awt.Font("Ubuntu", 0, 11));
        // The HTML wrapper lets the label break over two centred lines inside the fixed 170 by 40
        // button.
        jButton_insertNewStone.setText("<html><center>Neues Werkstück ins Fallmagazin</center></html>");
        jButton_insertNewStone.setActionCommand("Rammschutz\\nauslösen");
        jButton_insertNewStone.setMaximumSize(new java.awt.Dimension(170, 40));
        jButton_insertNewStone.setMinimumSize(new java.awt.Dimension(170, 40));
        jButton_insertNewStone.setPreferredSize(new java.awt.Dimension(170, 40));
        jButton_insertNewStone.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_insertNewStoneActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // With no gridx set, this button takes the first free column, column 0, and the delete
        // button is placed explicitly in column 1 beside it.
        jPanel4.add(jButton_insertNewStone, gridBagConstraints);

        jButton_deleteAllStones.setFont(new java.awt.Font("Ubuntu", 0, 11)); // NOI18N
        jButton_deleteAllStones.setText("<html><center>Alle Werkstücke entfernen</center></html>");
        jButton_deleteAllStones.setMaximumSize(new java.awt.Dimension(170, 40));
        jButton_deleteAllStones.setMinimumSize(new java.awt.Dimension(170, 40));
        jButton_deleteAllStones.setPreferredSize(new java.awt.Dimension(170, 40));
        jButton_deleteAllStones.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_deleteAllStonesActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel4.add(jButton_deleteAllStones, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        getContentPane().add(jPanel4, gridBagConstraints);

        pack();
    }//GEN-END:initComponents

    /**
     * Resets the main menu item's text to "Modell einblenden" when the user closes the frame, so
     * the menu matches the window's state.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing

        thread.getControl().menu_item_view.setText("Modell einblenden");

    }//GEN-LAST:event_formWindowClosing

    /**
     * Forwards straight to the model, and the thread shows the result on its next cycle because it
     * rebuilds the panel's stone list from the model every time.
     */
    private void jButton_deleteAllStonesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton_deleteAllStonesActionPerformed

        thread.getControl().get_modell().deleteAllStones();
    }//GEN-LAST:event_jButton_deleteAllStonesActionPerformed

    /**
     * Adds a workpiece through the model. While the magazine holds three or more stones, the
     * update thread disables this button, so it cannot be clicked.
     */
    private void jButton_insertNewStoneActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton_insertNewStoneActionPerformed
       
        thread.getControl().get_modell().insertNewStone();
    }//GEN-LAST:event_jButton_insertNewStoneActionPerformed

    /**
     * Called by the update thread on every cycle while the drop magazine holds fewer than three
     * stones.
     */
    public void enableNewStone()
    {
        jButton_insertNewStone.setEnabled(true);
    }
    
    /**
     * Called by the update thread on every cycle while the drop magazine holds three or more
     * stones.
     */
    public void disableNewStone()
    {
        jButton_insertNewStone.setEnabled(false);
    }
    
  
    private javax.swing.ButtonGroup buttonGroup_plotten;
    private javax.swing.JButton jButton_deleteAllStones;
    private javax.swing.JButton jButton_insertNewStone;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel4;
    /**
     * The drawing surface handed out by get_plotter_panel. It is created in initComponents, so it
     * is null until the constructor has run.
     */
    private UmsetzerPlotterPanel plotter_Panel;
    
}
