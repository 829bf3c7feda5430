/*
 * Builds a fixed-size window with a white background that shows one AmpelPlotterPanel, padded by
 * 10 pixels and sized by pack. AmpelThread creates it and passes itself in, then reads the panel
 * through getPlotterPanel on each pass. Closing the window changes the control's menu item text to
 * "Modell einblenden".
 */
package modelle.ampel;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;

public class AmpelPlotter extends JFrame{

    //andere Objekte & Sonstiges
    public AmpelThread ampelThread = null;
    private AmpelPlotterPanel ampelPlotterPanel;
    //grafische Komponenten
    private ButtonGroup buttonGroup_plotten;
    
 

    /**
     * initComponents runs before ampelThread is assigned. The closing listener reads ampelThread
     * only when the event fires.
     */
    public AmpelPlotter(AmpelThread Thread) {
        initComponents();
        ampelThread = Thread;
        getContentPane().setBackground(Color.WHITE);
        
        
    }
    /**
     * Returns the single panel built in initComponents, so callers all share one instance.
     */
    public AmpelPlotterPanel getPlotterPanel() {
        return ampelPlotterPanel;
    }
    
    //BESCHREIBT DEN INHALT DES FENSTERS
    private void initComponents() {
        
        buttonGroup_plotten = new ButtonGroup();
        ampelPlotterPanel = new AmpelPlotterPanel();

        
        setTitle("Modell Ampelkreuzung");
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        getContentPane().setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        
        // Panel
        gridBagConstraints.insets = new Insets(10,10,10,10);

        getContentPane().add(ampelPlotterPanel, gridBagConstraints);
        // pack sizes the frame to the panel's preferred size plus the insets, and
        // setResizable(false) keeps that size.
        pack();
    }

    private void formWindowClosing(WindowEvent evt) {
        // Only the menu text changes here. The frame itself closes through JFrame's default close
        // operation, which hides it.
        ampelThread.getControl().menu_item_view.setText("Modell einblenden");
    }

}
