/*
 * Runs a background loop that polls a Rolltreppe's model about every 60 ms, copies its B, F, S, P
 * and Q values into both a plotter and that plotter's panel, and then asks the plotter to repaint.
 * The constructor creates the plotter with this thread and starts the thread, so the loop begins
 * while the constructor is still running. The loop keeps going until close or finalize sets the
 * shared stop flag.
 */
package modelle.rolltreppe;

import java.util.logging.Level;
import java.util.logging.Logger;

public class RolltreppeThread extends Thread
{
    private Rolltreppe control = null;
    private RolltreppePlotter plotter = null; 
    /**
     * Marked volatile so that a write from close on another thread is seen by the loop condition
     * in run.
     */
    private volatile boolean thread_to_be_closed = false;
  
    public RolltreppeThread(Rolltreppe control_var)
    {
        control = control_var;
        plotter  = new RolltreppePlotter(this);
        start();
    }
    
    public RolltreppePlotter get_plotter()
    {return plotter;}
    
    public Rolltreppe get_control()
    { return control;}

    @Override
    public void finalize() throws Throwable
    {
        thread_to_be_closed = true;
        super.finalize();
    }

    // Beendet die Schleife, wenn das Element gelöscht wird: finalize läuft für einen laufenden Thread nie
    public void close()
    {
        thread_to_be_closed = true;
    }
    
    @Override
    public void run()
    {
          long time;
          while(true != thread_to_be_closed)
          {
            long startTime = System.currentTimeMillis();           
            // The model is fetched again on every pass rather than kept in a field.
            RolltreppeModell modell = control.get_modell();
            RolltreppePlotterPanel panel =  plotter.get_plotter_panel();

            plotter.set_B1(modell.get_B1());
            plotter.set_B2(modell.get_B2());
            plotter.set_F1(modell.get_F1());
            plotter.set_S1(modell.get_S1());
            plotter.set_S2(modell.get_S2());
    
            plotter.set_P1(modell.get_P1());
            plotter.set_P2(modell.get_P2());
            plotter.set_P3(modell.get_P3());
            plotter.set_P4(modell.get_P4());

            plotter.set_Q1(modell.get_Q1());
            plotter.set_Q2(modell.get_Q2());
            plotter.set_Q3(modell.get_Q3());

            panel.set_B1(modell.get_B1());
            panel.set_B2(modell.get_B2());
            panel.set_F1(modell.get_F1());
            panel.set_S1(modell.get_S1());
            panel.set_S2(modell.get_S2());
    
            panel.set_P1(modell.get_P1());
            panel.set_P2(modell.get_P2());
            panel.set_P3(modell.get_P3());
            panel.set_P4(modell.get_P4());

            panel.set_Q1(modell.get_Q1());
            panel.set_Q2(modell.get_Q2());            
            panel.set_Q3(modell.get_Q3());
            // The clock value goes only to the panel, not to the plotter.
            panel.set_Clock(modell.get_Clock());

// Now refresh the plotter
            plotter.repaint();
            try
            {
                // Sleeps for the rest of a 60 ms period, so a pass of 15 ms sleeps 45 ms; a pass
                // of 70 ms gives -10, which is raised to 10 so there is always a pause.
                time = 60-(System.currentTimeMillis() - startTime);
                if(time < 10 ) time = 10;
                sleep(time);
            }
            catch (InterruptedException ex) 
            {
                // An interrupt is only logged and the loop carries on; only the stop flag ends it.
                Logger.getLogger(RolltreppeThread.class.getName()).log(Level.SEVERE, null, ex);
            } 
          }
       
    }
    
}
