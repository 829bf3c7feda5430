/*
 * Shows an emergency-stop button in an always-on-top dialog and reports its latched state to
 * registered EmergencyStopJDialogListener instances. A left press latches the stop and swaps the
 * button image. The latch is released only through the right-click popup item or programmatically
 * with setStateEmergencyStop. Every state change and the window close request is sent as an
 * EmergencyStopJDialogEvent: state changes carry true or false in state, and the close request
 * sets the closing flag instead.
 */
package lanroNex;

import java.awt.event.MouseEvent;

import javax.swing.event.EventListenerList;

public class EmergencyStopJDialog extends javax.swing.JDialog {
    
    private final EventListenerList listeners = new EventListenerList();
    /**
     * True while the stop is latched; it decides which image the button shows and gates both mouse
     * actions in jButtonMousePressed.
     */
    private boolean stateEmergencyStop;

    /**
     * Fires an event even when the value is unchanged, so a caller that syncs the dialog with
     * outside state also repeats that state to every listener.
     */
    public void setStateEmergencyStop(boolean stateEmergencyStop) {
        this.stateEmergencyStop = stateEmergencyStop;
        
        if (this.stateEmergencyStop) {

            jButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Emergency Stop Set.png")));
            
            EmergencyStopJDialogEvent event = new EmergencyStopJDialogEvent(this,"EmergencyStopJDialogEvent - State: SET");
            event.setState(true);
            notifyCall(event); 

        } else {

            jButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Emergency Stop Unset.png")));
            
            EmergencyStopJDialogEvent event = new EmergencyStopJDialogEvent(this,"EmergencyStopJDialogEvent - State: UNSET");
            event.setState(false);
            notifyCall(event); 

        }
    }

    public boolean isStateEmergencyStop() {
        return stateEmergencyStop;
    }
    
    
    public EmergencyStopJDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Starts released, matching the Unset image loaded in initComponents.
        this.stateEmergencyStop = false;
        
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPopupMenu = new javax.swing.JPopupMenu();
        AufhebenjMenuItem = new javax.swing.JMenuItem();
        jButton = new javax.swing.JButton();

        AufhebenjMenuItem.setText("NOT-AUS aufheben");
        AufhebenjMenuItem.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                AufhebenjMenuItemActionPerformed(evt);
            }
        });
        jPopupMenu.add(AufhebenjMenuItem);

        setTitle("NOT-AUS");
        // Keeps the dialog above other windows, so the stop button is not hidden behind them.
        setAlwaysOnTop(true);
        setResizable(false);
        // Closing the window leaves the latch as it is; listeners only receive a closing event.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Emergency Stop Unset.png"))); // NOI18N
        jButton.setBorder(null);
        jButton.setBorderPainted(false);
        jButton.setFocusPainted(false);
        jButton.setMaximumSize(new java.awt.Dimension(135, 135));
        jButton.setMinimumSize(new java.awt.Dimension(135, 135));
        jButton.setPreferredSize(new java.awt.Dimension(135, 135));
        jButton.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jButtonMousePressed(evt);
            }
            @Override
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jButtonMouseReleased(evt);
            }
        });
        getContentPane().add(jButton, new java.awt.GridBagConstraints());

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButtonMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jButtonMousePressed

        // Mouse-Button Links gedrückt
        if (evt.getButton() == MouseEvent.BUTTON1 && this.stateEmergencyStop == false) {
            
            // A left press latches only from the released state; pressing again while latched does
            // nothing, so this button never clears the stop.
            this.stateEmergencyStop = true;
            jButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Emergency Stop Set.png")));
            evt.consume();

            EmergencyStopJDialogEvent event = new EmergencyStopJDialogEvent(this,"EmergencyStopJDialogEvent - State: SET");
            event.setState(true);
            notifyCall(event); 

        }
        
        // Nur wenn Notaus aktiv ist, kann das PopUp Menü im Button-Bereich auf Mouse-Button Rechts zugeifen
        if (evt.getButton() == MouseEvent.BUTTON3 && this.stateEmergencyStop) {
          
            // A right press opens the release menu only while latched; packing after show sizes
            // the popup to fit its item.
            jPopupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
            jPopupMenu.pack();
            evt.consume();

        }

    }//GEN-LAST:event_jButtonMousePressed

    /**
     * Nothing happens on release: the stop latches on the press itself, not on a completed click.
     */
    private void jButtonMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jButtonMouseReleased
        
    }//GEN-LAST:event_jButtonMouseReleased

    private void AufhebenjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_AufhebenjMenuItemActionPerformed

        // Releases the latch from the popup item, with the same effect as
        // setStateEmergencyStop(false).
        jButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Emergency Stop Unset.png")));
        this.stateEmergencyStop = false;

        EmergencyStopJDialogEvent event = new EmergencyStopJDialogEvent(this,"EmergencyStopJDialogEvent - State: UNSET");
        event.setState(false);
        notifyCall(event); 
        
    }//GEN-LAST:event_AufhebenjMenuItemActionPerformed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        
        // A closing event never has setState called, so getState returns null for it; listeners
        // tell it apart through isClosing.
        EmergencyStopJDialogEvent event = new EmergencyStopJDialogEvent(this,"EmergencyStopJDialogEvent - Closing");
        event.setClosing();
        notifyCall(event); 
        
    }//GEN-LAST:event_formWindowClosing

    public void addAdListener(EmergencyStopJDialogListener listener)
    {
        listeners.add(EmergencyStopJDialogListener.class, listener);
    }

    public void removeAdListener(EmergencyStopJDialogListener listener)
    {
        listeners.remove(EmergencyStopJDialogListener.class, listener);
    }

    /**
     * Synchronized on the dialog; dispatch runs over a snapshot array from getListeners, so a
     * listener removed inside a callback still receives the current event.
     */
    protected synchronized void notifyCall(EmergencyStopJDialogEvent event)
    {
        for (EmergencyStopJDialogListener l : listeners.getListeners(EmergencyStopJDialogListener.class))
        {
            l.advertisement(event);
        }
    }        
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JMenuItem AufhebenjMenuItem;
    private javax.swing.JButton jButton;
    private javax.swing.JPopupMenu jPopupMenu;
    // End of variables declaration//GEN-END:variables

}
