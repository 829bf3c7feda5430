package modelle.zugangstor;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>Titel: ZugangstorThread</p>
 * <p>Beschreibung: Thread für das Zugangstor-Modell</p>
 */

public class ZugangstorThread extends Thread
{
    private Zugangstor control = null;
    private ZugangstorPlotter plotter = null;
    private volatile boolean thread_to_be_closed=false;

    /**
     * Erzeugt den ZugangstorThread
     * @param control_var - Link auf das Control
     */
    public ZugangstorThread(Zugangstor control_var)
    {
      control=control_var;
      plotter=new ZugangstorPlotter(this);
      this.start();
    }


    /**
     * Gibt den Plotter zurück
     * @return - Ergebnis in Form eines ZugangstorPlotter
     */
    public ZugangstorPlotter get_plotter()
    {
      return plotter;
    }

    /**
     * Gibt das Control zurück
     * @return - Ergebnis in Form eines Zugangstor
     */
    public Zugangstor get_control()
    {
      return control;
    }

    /**
     * Destruktor der Klasse, beendet die Thread-Schleife
     * @throws java.lang.Throwable - aus super.finalize()
     */
    public void finalize() throws Throwable
    {
      thread_to_be_closed=true;
      super.finalize();
    }

    // Beendet die Schleife, wenn das Element gelöscht wird: finalize läuft für einen laufenden Thread nie
    public void close()
    {
      thread_to_be_closed = true;
    }

    /**
     * Lauffunktion
     */
    public void run()
    {
        //
        // Thread-Schleife
        //
        while(!thread_to_be_closed)
        {
            long startTime = System.currentTimeMillis();
            ZugangstorModell modell = control.get_modell();
            ZugangstorPlotterPanel panel = plotter.get_plotter_panel();

            plotter.set_B1(modell.get_B1());
            plotter.set_B2(modell.get_B2());
            plotter.set_B3(modell.get_B3());
            plotter.set_F1(modell.get_F1());
            plotter.set_P1(modell.get_P1());
            plotter.set_Q1(modell.get_Q1());
            plotter.set_Q2(modell.get_Q2());

            panel.set_B1(modell.get_B1());
            panel.set_B2(modell.get_B2());
            panel.set_B3(modell.get_B3());
            panel.set_F1(modell.get_F1());
            panel.set_P1(modell.get_P1());
            panel.set_Q1(modell.get_Q1());
            panel.set_Q2(modell.get_Q2());
            panel.set_CLOSE(modell.get_CLOSE());

            plotter.repaint();

            try
            {
              long time = 60 - (System.currentTimeMillis() - startTime);
              if(time < 10)
              {
                time = 10;
              }
              sleep(time);
            }
            catch (InterruptedException ex)
            {
              Logger.getLogger(ZugangstorThread.class.
                  getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
