/*
 * Shows the tank visualization in a fixed-size window. The frame holds a single 600×350
 * TanksystemPlotterPanel, which TanksystemThread fills through get_plotter_panel. On closing, the
 * frame relabels the controller's view menu item through the thread it was given.
 */
package modelle.tanksystem;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;

public class TanksystemPlotter extends JFrame {

    public TanksystemThread tanksystem_thread = null;
    
    /**
     * initComponents runs before the thread is stored; the thread is only read later, when the
     * window closes.
     */
    public TanksystemPlotter(TanksystemThread thread) {
        initComponents();
        tanksystem_thread = thread;
    }

    public TanksystemPlotterPanel get_plotter_panel() {
        return tanksystem_plotter_panel1;
    }

    private void initComponents() {
        buttonGroup_plotten = new ButtonGroup();
        tanksystem_plotter_panel1 = new TanksystemPlotterPanel();

        setTitle("Modell Tanksystem");
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        getContentPane().setLayout(new GridBagLayout());

        // Minimum, maximum and preferred size are all 600×350; with setResizable(false) and
        // pack(), the window stays at that size.
        tanksystem_plotter_panel1.setMaximumSize(new Dimension(600, 350));
        tanksystem_plotter_panel1.setMinimumSize(new Dimension(600, 350));
        tanksystem_plotter_panel1.setPreferredSize(new Dimension(600, 350));
        tanksystem_plotter_panel1.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        getContentPane().add(tanksystem_plotter_panel1, gridBagConstraints1);

        pack();
    }

    // Variables declaration
    private TanksystemPlotterPanel tanksystem_plotter_panel1;
    private ButtonGroup buttonGroup_plotten;
    // End of variables declaration

    private void formWindowClosing(WindowEvent evt) {
        tanksystem_thread.get_control().menu_item_view.setText("Modell einblenden");
    }
}
