/*
 * Runs a background loop that copies the Umsetzer model's state into its plotter panel about every
 * 60 ms. Each pass clears the panel's stones and adds them again from the fall storage list, the
 * two pusher slots, the vacuum gripper and the chute, then copies the pusher, sensor and arm
 * values. It turns the new-stone action off while storage holds three or more stones. The loop
 * runs until close or finalize sets the volatile flag.
 */
package modelle.umsetzer;

import meltadex.ASThread;

import java.util.logging.Level;
import java.util.logging.Logger;

import modelle.utilities.SimulationStein;

public class UmsetzerThread extends Thread {

    // Referenz auf die Steuerung des Modells:
    private Umsetzer control = null;
    // Plotterfenster des Modells:
    private UmsetzerPlotter plotter = null;
    private volatile boolean thread_to_be_closed = false;

    public UmsetzerThread(Umsetzer control_var) {
        
        control = control_var;
        // The plotter must exist before start(), because run reads it on its first pass.
        plotter = new UmsetzerPlotter(this);
        start();
    }
    
    public UmsetzerPlotter getPlotter()
    {
        return plotter;
    }

    public Umsetzer getControl() {

        return control;
    }

    @Override
    public void finalize() throws Throwable {
        // Simulation beenden:
        thread_to_be_closed = true;
        super.finalize();
    }

    // Beendet die Schleife, wenn das Element gelöscht wird: finalize läuft für einen laufenden Thread nie
    public void close() {
        // Because the flag is volatile, the loop sees it at its next check, after the current pass
        // and its sleep of up to 60 ms.
        thread_to_be_closed = true;
    }

    @Override
    public void run() {
        // Update der Simulation-Thread:
        while (!thread_to_be_closed) {

            // Startzeit festhalten:
            long startTime = System.currentTimeMillis();

            UmsetzerModell modell = control.get_modell();
            UmsetzerPlotterPanel panel = plotter.get_plotter_panel();

            // The panel is rebuilt on every pass, so stones the model no longer holds disappear.
            panel.deleteAllStone();
            
            for (int index = 0; index < modell.getFallLagerList().size(); index++) {

                panel.addStone((SimulationStein) modell.getFallLagerList().get(index));                
            }
            
            if (modell.getSchieberStein(0) != null) {

                panel.addStone(modell.getSchieberStein(0));
            }

            if (modell.getSchieberStein(1) != null) {

                panel.addStone(modell.getSchieberStein(1));
            }

            if (modell.getVakuumSaugerStein() != null) {

                panel.addStone(modell.getVakuumSaugerStein());
            }

            if (modell.getRutscheStein() != null) {

                panel.addStone(modell.getRutscheStein());
            }

            panel.setSchieberValue(modell.getSchieberValue());
            panel.setB1(modell.getB1());
            panel.setB2(modell.getB2());
            panel.setB3A(modell.getB3a());
            panel.setB3B(modell.getB3b());
            panel.setB4A(modell.getB4a());
            panel.setB4B(modell.getB4b());
            panel.setArmBasis(modell.getArmBasis());
            panel.setArmKopf(modell.getArmKopf());
            panel.setG1(modell.getG1());
            panel.setG2a(modell.getG2a());
            panel.setG2b(modell.getG2b());
            panel.setG3a(modell.getG3a());
            panel.setG3b(modell.getG3b());
            panel.setLostStone(modell.getLostStone());

            // With three or more stones in storage, no new stone can be added.
            if (modell.getFallLagerSize() >= 3) {

                plotter.disableNewStone();

            } else {

                plotter.enableNewStone();
            }

            // Plotterfenster neu zeichnen, wenn es gerade sichtbar ist:
            if (plotter.isShowing()) {
                plotter.repaint();
            }

            // Restzeit des 60-ms-Zyklus schlafen (mindestens 10 ms):
            try
            {
                // If a pass took 15 ms, the thread sleeps 45 ms. If it took 55 ms, the 5 ms left
                // is raised to 10, so every pass waits at least 10 ms.
                long time = 60 - (System.currentTimeMillis() - startTime);
            
                if (time < 10)
                    time = 10;
                    
                sleep(time);
            }
            catch (InterruptedException ex) 
            {
                // An interrupt is only logged and the loop goes on. Only the flag ends the thread.
                Logger.getLogger(ASThread.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
