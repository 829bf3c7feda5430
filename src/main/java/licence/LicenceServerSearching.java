/*
 * Always-on-top dialog telling the user the licence server is being searched for, with a progress
 * bar swinging back and forth until shutdown is called. A Swing timer drives the bar from the
 * event thread by bouncing a counter between 0 and 100, and main only opens the dialog on its own
 * for viewing.
 */
package licence;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.Timer;

public class LicenceServerSearching extends JDialog
{

 private Timer timer;
 /**
  * counter is the bar value within 0..100, and upCount says whether the next tick raises or lowers
  * it.
  */
 private int counter;
 private boolean upCount;

 /**
  * Stops the timer before disposing, so no further ticks touch the bar; only this method stops the
  * timer, because closing the window through its frame just disposes the dialog.
  */
 public void shutdown()
 {
  timer.stop();
  setVisible(false);
  dispose();
 }

 /**
  * Creates new form LicenceServerSearching
  */
 public LicenceServerSearching(java.awt.Frame parent, boolean modal)
 {
  super(parent, modal);
  initComponents();
  counter = 0;
  upCount = true;
  // Fires every 33 ms, about 30 times a second, on the event dispatch thread, so the bar can be
  // set directly. At the top a tick takes counter to 101, which is clamped to 100 and reverses
  // direction. As a result, 100 and 0 each show for two ticks, and one sweep takes about 100
  // ticks, roughly 3.3 s.
  timer = new Timer(33, new ActionListener()
  {
   @Override
   public void actionPerformed(ActionEvent e)
   {
    if (upCount)
    {
     counter++;
    }
    else
    {
     counter--;
    }
    if (counter > 100)
    {
     upCount = false;
     counter = 100;
    }
    if (counter < 0)
    {
     upCount = true;
     counter = 0;
    }
    jProgressBar1.setValue(counter);
   }
  });
  // With no initial delay the first tick is queued right after start, so the bar starts moving at
  // once.
  timer.setInitialDelay(0);
  timer.start();
 }

 /**
  * This method is called from within the constructor to initialize the form.
  */
 @SuppressWarnings("unchecked")
 // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
 private void initComponents()
 {

  jProgressBar1 = new javax.swing.JProgressBar();
  jLabel1 = new javax.swing.JLabel();

  setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
  setTitle("OmniControl - Lizenzserver");
  setAlwaysOnTop(true);
  getContentPane().setLayout(new java.awt.GridBagLayout());

  // The label sits in row 0 and the bar in row 1, both anchored top-left with 5-pixel margins; the
  // bar fills its row horizontally and ipadx adds 136 pixels to its preferred width.
  java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
  gridBagConstraints.gridx = 0;
  gridBagConstraints.gridy = 1;
  gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
  gridBagConstraints.ipadx = 136;
  gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
  gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
  getContentPane().add(jProgressBar1, gridBagConstraints);

  jLabel1.setText("Suche den Lizenzserver");
  gridBagConstraints = new java.awt.GridBagConstraints();
  gridBagConstraints.gridx = 0;
  gridBagConstraints.gridy = 0;
  gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
  gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
  getContentPane().add(jLabel1, gridBagConstraints);

  pack();
 }// </editor-fold>//GEN-END:initComponents

 /**
  * @param args the command line arguments
  */
 public static void main(String args[])
 {
  /* Set the Nimbus look and feel */
  //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
  /* If Nimbus is not available, stay with the default look and feel.
    */
  try
  {
   // Switches to Nimbus when it is installed; the four catches only log, so the default look and
   // feel stays.
   for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels())
   {
    if ("Nimbus".equals(info.getName()))
    {
     javax.swing.UIManager.setLookAndFeel(info.getClassName());
     break;
    }
   }
  }
  catch (ClassNotFoundException ex)
  {
   java.util.logging.Logger.getLogger(LicenceServerSearching.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
  }
  catch (InstantiationException ex)
  {
   java.util.logging.Logger.getLogger(LicenceServerSearching.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
  }
  catch (IllegalAccessException ex)
  {
   java.util.logging.Logger.getLogger(LicenceServerSearching.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
  }
  catch (javax.swing.UnsupportedLookAndFeelException ex)
  {
   java.util.logging.Logger.getLogger(LicenceServerSearching.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
  }
  //</editor-fold>

  /* Create and display the dialog */
  java.awt.EventQueue.invokeLater(() ->
  {
   // A throwaway frame serves as the owner; the modal dialog is shown on the event thread, and
   // closing it exits the JVM.
   LicenceServerSearching dialog = new LicenceServerSearching(new javax.swing.JFrame(), true);
   dialog.addWindowListener(new java.awt.event.WindowAdapter()
   {
    @Override
    public void windowClosing(java.awt.event.WindowEvent e)
    {
     System.exit(0);
    }
   });
   dialog.setVisible(true);
  });
 }

 // Variables declaration//GEN-BEGIN:variables
 private javax.swing.JLabel jLabel1;
 private javax.swing.JProgressBar jProgressBar1;
 // End of variables declaration//GEN-END:variables
}
