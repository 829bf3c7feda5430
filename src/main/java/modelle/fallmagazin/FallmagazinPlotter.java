/*
 * Draws a window for the drop-magazine model: a fixed-size plotter panel with two status
 * indicators and two buttons for adding or removing workpieces. The owning FallmagazinThread
 * passes itself in, and the button and window handlers reach the model and menu through its
 * getControl(). Callers switch the indicators green or white with the on/off methods, and enable
 * or disable the insert button. initComponents must run before anything touches the child
 * components.
 */
package modelle.fallmagazin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class FallmagazinPlotter extends JFrame {

  /**
   * Set by the constructor and read by every event handler to reach getControl(), so handlers
   * depend on it being non-null.
   */
  public FallmagazinThread thread = null;
  
  public FallmagazinPlotter(FallmagazinThread thread) {
    // This must come first, because the following lines recolor panels that only exist once
    // initComponents has created them.
    initComponents();
    
    this.thread = thread;
    getContentPane().setBackground(Color.WHITE);
    jPanel_InBetrieb.setBackground(Color.WHITE);
    jPanel_Presse.setBackground(Color.WHITE);
  }
  
  /**
   * The same JPanel stays in the layout throughout; only its background flips between green
   * (running) and white, matching the white set at construction.
   */
  public void setBetriebOn() {
    jPanel_InBetrieb.setBackground(Color.GREEN);
  }
  
  public void setBetriebOff() {
    jPanel_InBetrieb.setBackground(Color.WHITE);
  }
  
  /**
   * Press indicator, following the same green/white scheme as the running indicator.
   */
  public void setPresseOn() {
    jPanel_Presse.setBackground(Color.GREEN);
  }
  
  public void setPresseOff() {
    jPanel_Presse.setBackground(Color.WHITE);
  }
  
  /**
   * Returns the single panel instance built in initComponents, so callers draw onto the component
   * shown in this frame.
   */
  public FallmagazinPlotterPanel get_plotter_panel() {
    return plotterPanel;
  }
        
  private void initComponents() {//GEN-BEGIN:initComponents
    buttonGroup_plotten = new ButtonGroup();
    jPanel1 = new JPanel();
    plotterPanel = new FallmagazinPlotterPanel();
    jPanel_Presse = new JPanel();
    jLabel1 = new JLabel();
    jLabel2 = new JLabel();
    jLabel4 = new JLabel();
    jPanel_InBetrieb = new JPanel();
    jLabel5 = new JLabel();
    jPanel4 = new JPanel();
    jButton_insertNewStone = new JButton();
    jButton_deleteAllStones = new JButton();
    GridBagConstraints gridBagConstraints;

    setTitle("Modell Fallmagazin");
    // Every child has fixed minimum, maximum and preferred sizes, so a resize would add nothing
    // but empty space.
    setResizable(false);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        formWindowClosing(evt);
      }
    });

    getContentPane().setLayout(new GridBagLayout());

    jPanel1.setBackground(new Color(255, 255, 255));
    jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(""), "Modell des Fallmagazins", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(1, 1, 1)));
    jPanel1.setMinimumSize(new Dimension(0, 0));
    jPanel1.setLayout(new GridBagLayout());

    plotterPanel.setBackground(new Color(255, 255, 255));
    // Equal minimum, maximum and preferred sizes hold the drawing area at 400 by 250 under
    // GridBagLayout, and the null layout makes each child's position come only from setBounds.
    plotterPanel.setMaximumSize(new Dimension(400, 250));
    plotterPanel.setMinimumSize(new Dimension(400, 250));
    plotterPanel.setPreferredSize(new Dimension(400, 250));
    plotterPanel.setLayout(null);

    jPanel_Presse.setBackground(new Color(255, 255, 255));
    jPanel_Presse.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    jPanel_Presse.setMaximumSize(new Dimension(88, 23));
    jPanel_Presse.setMinimumSize(new Dimension(88, 23));
    jPanel_Presse.setPreferredSize(new Dimension(88, 23));
    jPanel_Presse.setLayout(new GridBagLayout());

    jLabel1.setFont(new Font("Dialog", 1, 10));
    jLabel1.setText("Presse aktiv");
    jPanel_Presse.add(jLabel1, new GridBagConstraints());

    plotterPanel.add(jPanel_Presse);
    // Absolute placement in the null layout: x 300 plus width 90 ends at 390, inside the 400-pixel
    // panel, and y 57 sits below the running indicator at y 12 to 42.
    jPanel_Presse.setBounds(300, 57, 90, 30);

    jLabel2.setFont(new Font("Dialog", 1, 10));
    jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel2.setText("P2");
    plotterPanel.add(jLabel2);
    // Right-aligned in a 20-pixel box from x 368 to 388, so the text ends flush with the
    // indicators' right edge; P1 is at y 0 and P2 at y 45.
    jLabel2.setBounds(368, 45, 20, 14);

    jLabel4.setFont(new Font("Dialog", 1, 10));
    jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel4.setText("P1");
    plotterPanel.add(jLabel4);
    jLabel4.setBounds(368, 0, 20, 14);

    jPanel_InBetrieb.setBackground(new Color(255, 255, 255));
    jPanel_InBetrieb.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    jPanel_InBetrieb.setMaximumSize(new Dimension(88, 23));
    jPanel_InBetrieb.setMinimumSize(new Dimension(88, 23));
    jPanel_InBetrieb.setPreferredSize(new Dimension(88, 23));
    jPanel_InBetrieb.setLayout(new GridBagLayout());

    jLabel5.setFont(new Font("Dialog", 1, 10));
    jLabel5.setText("In Betrieb");
    jPanel_InBetrieb.add(jLabel5, new GridBagConstraints());

    plotterPanel.add(jPanel_InBetrieb);
    jPanel_InBetrieb.setBounds(300, 12, 90, 30);

    jPanel1.add(plotterPanel, new GridBagConstraints());

    gridBagConstraints = new GridBagConstraints();
    // Spanning three columns lets the model panel sit above the button row, which is placed in
    // column 2 of row 1.
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.insets = new Insets(12, 12, 6, 12);
    getContentPane().add(jPanel1, gridBagConstraints);

    jPanel4.setBackground(new Color(255, 255, 255));
    jPanel4.setLayout(new GridBagLayout());

    jButton_insertNewStone.setFont(new Font("Ubuntu", Font.PLAIN, 11));
    jButton_insertNewStone.setText("<html><center>Neues Werkstück ins Fallmagazin</center></html>");
    // The action command is set but the listener below ignores it and calls the insert handler
    // directly.
    jButton_insertNewStone.setActionCommand("Rammschutz\\nauslösen");
    jButton_insertNewStone.setMaximumSize(new Dimension(170, 40));
    jButton_insertNewStone.setMinimumSize(new Dimension(170, 40));
    jButton_insertNewStone.setPreferredSize(new Dimension(170, 40));
    jButton_insertNewStone.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton_insertNewStoneActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel4.add(jButton_insertNewStone, gridBagConstraints);

    jButton_deleteAllStones.setFont(new Font("Ubuntu", Font.PLAIN, 11));
    jButton_deleteAllStones.setText("<html><center>Alle Werkstücke entfernen</center></html>");
    jButton_deleteAllStones.setMaximumSize(new Dimension(170, 40));
    jButton_deleteAllStones.setMinimumSize(new Dimension(170, 40));
    jButton_deleteAllStones.setPreferredSize(new Dimension(170, 40));
    jButton_deleteAllStones.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton_deleteAllStonesActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    // Columns 0 and 1 of jPanel4 put the two buttons side by side.
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    jPanel4.add(jButton_deleteAllStones, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 1;
    // Column 2 of row 1 places the buttons under the right part of the model panel, and PAGE_START
    // keeps them at the top of their cell.
    gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
    gridBagConstraints.insets = new Insets(0, 5, 5, 5);
    getContentPane().add(jPanel4, gridBagConstraints);

    // Sizes the frame from the preferred sizes set above, which matters because the window cannot
    // be resized.
    pack();
  }//GEN-END:initComponents

  /**
   * Only changes the menu text. The thread keeps running, and a JFrame's default close operation
   * just hides the window, so the menu item can show it again.
   */
  private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
    thread.getControl().menu_item_view.setText("Modell einblenden");
  }//GEN-LAST:event_formWindowClosing

  private void jButton_deleteAllStonesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton_deleteAllStonesActionPerformed
    // Delegates to the model reached through the thread's control; this frame keeps no workpiece
    // state of its own.
    thread.getControl().get_modell().deleteAllStones();
  }//GEN-LAST:event_jButton_deleteAllStonesActionPerformed

  private void jButton_insertNewStoneActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton_insertNewStoneActionPerformed
    thread.getControl().get_modell().insertNewStone();
  }//GEN-LAST:event_jButton_insertNewStoneActionPerformed
  
  /**
   * Lets the owner stop the user from inserting workpieces while the model cannot take another,
   * and allow it again later.
   */
  public void enableNewStone() {
    jButton_insertNewStone.setEnabled(true);
  }
  
  public void disableNewStone() {
    jButton_insertNewStone.setEnabled(false);
  }
  
  private ButtonGroup buttonGroup_plotten;
  private JButton jButton_deleteAllStones;
  private JButton jButton_insertNewStone;
  private JLabel jLabel1;
  private JLabel jLabel2;
  private JLabel jLabel4;
  private JLabel jLabel5;
  private JPanel jPanel1;
  private JPanel jPanel4;
  private JPanel jPanel_InBetrieb;
  private JPanel jPanel_Presse;
  private FallmagazinPlotterPanel plotterPanel;
  //GEN-END:variables
  
}
