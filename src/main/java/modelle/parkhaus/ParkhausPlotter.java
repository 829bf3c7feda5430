/*
 * Builds a fixed-size Swing window that shows the garage drawing panel above two buttons, one to
 * send a car in and one to send a car out. Each button click calls insert_auto or moveout_auto on
 * the model reached through thread.getControl().get_modell(). The constructor builds the
 * components first and then hands that same model to the panel. Closing the window only relabels
 * the control's view menu item, so the item can reopen the window. enableNewStone and
 * disableNewStone switch the entry button on and off.
 */
package modelle.parkhaus;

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
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class ParkhausPlotter extends JFrame  
{
 /**
  * Created inside initComponents and given the model in the constructor, so it cannot draw
  * anything meaningful before construction ends.
  */
 private ParkhausPlotterPanel plotterPanel;

 /**
  * Assigned after initComponents. It is only read when the constructor calls set_Modell or when
  * window and button events fire, so a null thread makes those calls throw.
  */
 public  ParkhausModellThread thread=null;

 private ButtonGroup buttonGroup_plotten;
 private JButton jButton_aus_dem_Parkhaus;
 private JButton jButton_ins_Parkhaus;
 private JPanel jPanel1;
 private JPanel jPanel4;
 
// *****************************************************************************
// *****************************************************************************
 public ParkhausPlotter(ParkhausModellThread thread)
 {

  initComponents();

  this.thread=thread;

  getContentPane().setBackground(Color.WHITE);

  // The panel draws the same model object that the buttons change, so its picture reflects each
  // insert or move-out.
  plotterPanel.set_Modell(thread.getControl().get_modell());

 }
 
// *****************************************************************************
// *****************************************************************************
 public ParkhausPlotterPanel get_plotter_panel()
 {
  return plotterPanel;
 }

 // *****************************************************************************
 // *****************************************************************************
 private void initComponents(){
   buttonGroup_plotten = new ButtonGroup();
   jPanel1 = new JPanel();
   plotterPanel = new ParkhausPlotterPanel();
   jPanel4 = new JPanel();
   jButton_ins_Parkhaus = new JButton();
   jButton_aus_dem_Parkhaus = new JButton();

   setTitle("Modell Parkhaus");
   // Resizing is turned off and min, max and preferred sizes are all equal below, so the drawing
   // area stays exactly 560x230 pixels.
   setResizable(false);
   addWindowListener(new WindowAdapter() {
     public void windowClosing(WindowEvent evt) {
       formWindowClosing(evt);
     }
   });
   getContentPane().setLayout(new GridBagLayout());

   jPanel1.setBackground(new Color(255, 255, 255));
   // An empty titled border is nested inside a second titled border. The inner one provides the
   // frame line and the outer one carries the caption.
   jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(""), "Modell des Parkhauses", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(1, 1, 1)));
   jPanel1.setMaximumSize(new Dimension(570, 249));
   jPanel1.setMinimumSize(new Dimension(570, 249));
   jPanel1.setPreferredSize(new Dimension(570, 249));
   jPanel1.setLayout(new GridBagLayout());

   plotterPanel.setBackground(new Color(255, 255, 255));
   plotterPanel.setMaximumSize(new Dimension(560, 230));
   plotterPanel.setMinimumSize(new Dimension(560, 230));
   plotterPanel.setPreferredSize(new Dimension(560, 230));

   GridBagConstraints gridBagConstraints = new GridBagConstraints();
   // The panel fills its cell with a 10 px margin on every side inside jPanel1.
   gridBagConstraints.fill = GridBagConstraints.BOTH;
   gridBagConstraints.insets = new Insets(10, 10, 10, 10);
   jPanel1.add(plotterPanel, gridBagConstraints);

   gridBagConstraints = new GridBagConstraints();
   // Spanning three columns puts the drawing on its own row, above the button panel placed at
   // column 2, row 1.
   gridBagConstraints.gridwidth = 3;
   gridBagConstraints.insets = new Insets(12, 12, 6, 12);
   getContentPane().add(jPanel1, gridBagConstraints);

   jPanel4.setBackground(new Color(255, 255, 255));
   jPanel4.setLayout(new GridBagLayout());

   jButton_ins_Parkhaus.setFont(new Font("Ubuntu", 0, 11));
   jButton_ins_Parkhaus.setText("<html><center>Fahrzeug fährt<br>ins Parkhaus</center></html>");
   jButton_ins_Parkhaus.setActionCommand("Rammschutz\\nauslösen");
   jButton_ins_Parkhaus.setMaximumSize(new Dimension(170, 40));
   jButton_ins_Parkhaus.setMinimumSize(new Dimension(170, 40));
   jButton_ins_Parkhaus.setPreferredSize(new Dimension(170, 40));
   jButton_ins_Parkhaus.addActionListener(new ActionListener() {
     public void actionPerformed(ActionEvent evt) {
       jButton_ins_ParkhausActionPerformed(evt);
     }
   });
   gridBagConstraints = new GridBagConstraints();
   gridBagConstraints.insets = new Insets(5, 5, 5, 5);
   jPanel4.add(jButton_ins_Parkhaus, gridBagConstraints);

   jButton_aus_dem_Parkhaus.setFont(new Font("Ubuntu", 0, 11));
   jButton_aus_dem_Parkhaus.setText("<html><center>Fahrzeug fährt<br>aus dem Parkhaus</center></html>");
   jButton_aus_dem_Parkhaus.setMaximumSize(new Dimension(170, 40));
   jButton_aus_dem_Parkhaus.setMinimumSize(new Dimension(170, 40));
   jButton_aus_dem_Parkhaus.setPreferredSize(new Dimension(170, 40));
   jButton_aus_dem_Parkhaus.addActionListener(new ActionListener() {
     public void actionPerformed(ActionEvent evt) {
       jButton_aus_dem_ParkhausActionPerformed(evt);
     }
   });
   gridBagConstraints = new GridBagConstraints();
   // The entry button takes the default cell (0,0), so the exit button goes to its right in the
   // same row.
   gridBagConstraints.gridx = 1;
   gridBagConstraints.gridy = 0;
   gridBagConstraints.insets = new Insets(5, 5, 5, 5);
   jPanel4.add(jButton_aus_dem_Parkhaus, gridBagConstraints);

   gridBagConstraints = new GridBagConstraints();
   gridBagConstraints.gridx = 2;
   // PAGE_START pins the button panel to the top of its cell under the drawing.
   gridBagConstraints.gridy = 1;
   gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
   gridBagConstraints.insets = new Insets(0, 5, 5, 5);
   getContentPane().add(jPanel4, gridBagConstraints);

   // pack sizes the frame from the preferred sizes set above.
   pack();
 }

 // *****************************************************************************
 // *****************************************************************************
 private void formWindowClosing(java.awt.event.WindowEvent evt) {
   // JFrame hides on close by default. Relabelling the control's menu item to "Modell einblenden"
   // makes the next menu choice show the window again.
   thread.getControl().menu_item_view.setText("Modell einblenden");
 }

 // *****************************************************************************
 // *****************************************************************************
 private void jButton_aus_dem_ParkhausActionPerformed(ActionEvent evt) {
   // Each click triggers exactly one move-out request on the shared model.
   thread.getControl().get_modell().moveout_auto();
 }

 // *****************************************************************************
 // *****************************************************************************
 private void jButton_ins_ParkhausActionPerformed(ActionEvent evt) {
  // Each click triggers exactly one insert request on the shared model.
  thread.getControl().get_modell().insert_auto();
 }

 // *****************************************************************************
 // *****************************************************************************
 public void enableNewStone()
 {
  // Despite its name, this only re-enables the "ins Parkhaus" button.
  jButton_ins_Parkhaus.setEnabled(true);
 }

 // *****************************************************************************
 // *****************************************************************************
 public void disableNewStone()
 {
  jButton_ins_Parkhaus.setEnabled(false);
 }
 
}
// *****************************************************************************
// *****************************************************************************
