/*
 * Runs a background thread that keeps copying the current state of a Parkhaus model into a plotter
 * panel, so the display follows the model. The constructor builds the plotter with a reference to
 * this thread and starts the loop right away. Each pass reads the model again through
 * control.get_modell(), pushes the gate, sensor and amount values to the panel, repaints the
 * window and then sleeps. The loop stops only when close() or finalize() sets the shared volatile
 * flag.
 */
package modelle.parkhaus;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ParkhausModellThread extends Thread {

    // Attribute
    @SuppressWarnings("FieldMayBeFinal")
    private Parkhaus control = null;

    @SuppressWarnings("FieldMayBeFinal")
    private ParkhausPlotter plotter = null;

    /**
     * The field is volatile so that a close() call from another thread is seen by the run loop,
     * which checks it once per pass.
     */
    private volatile boolean thread_to_be_closed = false;

    // Konstruktor
    public ParkhausModellThread(Parkhaus control_var) {
        control = control_var;

        // The plotter is created before start() so that run() never sees a null plotter.
        plotter = new ParkhausPlotter(this);

        // The thread starts inside the constructor, so control and plotter must already be
        // assigned at this point.
        start();
    }

    public ParkhausPlotter getPlotter() {            
        return plotter;
    }
    
    public Parkhaus getControl() {            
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

    // Methoden
    @Override
    public void run() {
        int counter = 0;
        int old_hash = 0;

        while (!thread_to_be_closed) {
            long startTime = System.currentTimeMillis();

            // Modellwerte entnehmen und im Panel setzen
            ParkhausModell modell = control.get_modell();
            ParkhausPlotterPanel panel = plotter.get_plotter_panel();

            //Hier die Schranke übernehmen
            panel.set_Schranke_Einfahrt_Value(modell.get_Schranke_Einfahrt_Value());
            panel.set_Schranke_Ausfahrt_Value(modell.get_Schranke_Ausfahrt_Value());

            panel.set_1M1(modell.get_1M1());
            panel.set_1M2(modell.get_1M2());


            panel.set_2M1(modell.get_2M1());
            panel.set_2M2(modell.get_2M2());

            panel.set_1B1(modell.get_1B1());
            panel.set_1B2(modell.get_1B2());
            panel.set_1B3(modell.get_1B3());
            panel.set_1B4(modell.get_1B4());
            panel.set_1B5(modell.get_1B5());
            panel.set_1K1(modell.get_1K1());
            panel.set_3P1(modell.get_3P1());
            panel.set_3P2(modell.get_3P2());
            panel.set_2B1(modell.get_2B1());
            panel.set_2B2(modell.get_2B2());
            panel.set_2B3(modell.get_2B3());
            panel.set_2B4(modell.get_2B4());


            panel.set_Betrag(modell.get_Betrag());
            
            // Values are still copied while the window is hidden, so the panel is up to date as
            // soon as it is shown.
            if (plotter.isShowing()) {
                plotter.repaint();
            }
            
            try {
                // The loop aims for a 60 ms period. For example, a pass taking 15 ms sleeps 45 ms,
                // while a pass taking 55 ms gets 5 ms, which is raised to the 10 ms minimum.
                long time = 60L-(System.currentTimeMillis() - startTime);
                if(time < 10){
                    time = 10;
                }
                
                sleep(time);
            } catch (InterruptedException ex) {
                // An interrupt is only logged. The loop then goes on and checks the flag again, so
                // interrupting the thread by itself does not end it.
                Logger.getLogger(ParkhausModellThread.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
