/*
 * Runs a background loop that, about every 60 ms, copies the state of the Fallmagazin model into
 * the plotter's panel and window controls and repaints the plotter while it is visible. The
 * constructor creates the plotter with a back reference to this thread and starts the loop at
 * once. The loop stops only after the volatile flag is set through close or finalize.
 */
package modelle.fallmagazin;

import java.util.logging.Level;
import java.util.logging.Logger;

import modelle.utilities.SimulationStein;

public class FallmagazinThread extends Thread {
    
    /**
     * Source of the model read on each pass of the loop; set once in the constructor.
     */
    private Fallmagazin control = null;
    private FallmagazinPlotter plotter = null;
    /**
     * Volatile so that a close call made from another thread is seen by the loop at its next
     * check.
     */
    private volatile boolean thread_to_be_closed = false;

    public FallmagazinThread(Fallmagazin control_var) {
        control = control_var;
        // The plotter is created before start runs, so it already exists when the loop first reads
        // it.
        plotter = new FallmagazinPlotter(this);
        this.start();
    }

    public FallmagazinPlotter getPlotter() {
        return plotter;
    }

    public Fallmagazin getControl() {
        return control;
    }

    @Override
    public void finalize() throws Throwable {
        thread_to_be_closed = true;
        super.finalize();
    }

    // Beendet die Schleife, wenn das Element gelöscht wird: finalize läuft für einen laufenden Thread nie
    public void close() {
        thread_to_be_closed = true;
    }

    @Override
    public void run() {
        while (thread_to_be_closed == false) {
            long startTime = System.currentTimeMillis();
            // Model and panel are fetched again on every pass rather than cached.
            FallmagazinModell modell = control.get_modell();
            FallmagazinPlotterPanel panel = plotter.get_plotter_panel();
            // The panel's stones are cleared and rebuilt from the model on each pass, so a stone
            // the model dropped vanishes from the picture; the order is magazine list, pusher
            // slots 0 and 1, then the chute, and empty slots are skipped.
            panel.deleteAllStone();
            for (int index = 0; index < modell.getFallLagerList().size(); index++) {
                panel.addStone((SimulationStein) modell.getFallLagerList().get(index));
            }
            if(modell.getSchieberStein(0) != null)
                panel.addStone(modell.getSchieberStein(0));
            if(modell.getSchieberStein(1) != null)
                panel.addStone(modell.getSchieberStein(1));
            if(modell.getRutscheStein() != null)
                panel.addStone(modell.getRutscheStein());
            panel.setSchieberValue(modell.getSchieberValue());
            panel.set1M1(modell.get1M1());
            panel.set1M2(modell.get1M2());
            panel.set2M1(modell.get2M1());
            panel.setB1(modell.getB1());
            panel.setB2(modell.getB2());
            panel.setSchieberValue(modell.get1V1());
            panel.setStanzeValue(modell.get2V1());
            
            if (modell.getP1()) {
                plotter.setBetriebOn();
            } else {
                plotter.setBetriebOff();
            }
            if (modell.getP2()) {
                plotter.setPresseOn();
            } else {
                plotter.setPresseOff();
            }

            // With three or more stones in the magazine, adding a new stone is disabled; below
            // three it is enabled again.
            if (modell.getFallLagerSize() >= 3) {
                plotter.disableNewStone();
            } else {
                plotter.enableNewStone();
            }

            if (plotter.isShowing()) {
                plotter.repaint();
            }

            try {
                // Aims for a 60 ms period by subtracting the time this pass took, but always
                // sleeps at least 10 ms: 15 ms of work gives a 45 ms sleep, and 55 ms of work
                // gives 10 ms.
                long time = 60 - (System.currentTimeMillis() - startTime);
                if (time < 10) {
                    time = 10;
                }
                this.sleep(time);
            } catch (InterruptedException ex) {
                Logger.getLogger(FallmagazinThread.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
