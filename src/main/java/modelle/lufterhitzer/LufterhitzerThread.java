/*
 * Runs a background thread, started by its own constructor, that reads the current values from the
 * control's model about every 60 ms, hands them to a plotter it owns and asks that plotter to
 * repaint. The loop continues until close or finalize sets a shared volatile flag.
 */
package modelle.lufterhitzer;

import java.util.logging.Level;
import java.util.logging.Logger;

import observer.Value;

public class LufterhitzerThread extends Thread
{
    private Lufterhitzer control = null;
    private final LufterhitzerConfig config = null;
    private LufterhitzerPlotter plotter = null;
    private Value[] value = null;
    /**
     * Volatile, so a value written by another thread is seen by the polling loop.
     */
    private volatile boolean thread_to_be_closed = false;
    public LufterhitzerThread(Value[] data_value, Lufterhitzer control_var)
    {
        value = data_value;
        plotter = new LufterhitzerPlotter(this);
        control = control_var;
        // Started last, after plotter and control are assigned, so run never reads them as null.
        start();
    }
    public LufterhitzerPlotter get_plotter()
    {
        return plotter;
    }
    public Lufterhitzer get_control()
    {
        return control;
    }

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
        while (thread_to_be_closed == false)
        {
            long startTime = System.currentTimeMillis();

            // Daten festlegen im Ploter
            plotter.set_voltage(control.get_modell().get_U()); // Lampenspannung

            plotter.set_current(control.get_modell().get_I());
            plotter.set_volume_luefter(control.get_modell().get_V_luefter());
            plotter.set_volume_heizer(control.get_modell().get_V_heizer());
            plotter.set_temperature(control.get_modell().get_T());
            plotter.set_temperature_amb(control.get_modell().get_Tamb());
            plotter.set_temperature_heissluft(control.get_modell().get_T_heizer());
            plotter.set_voltage_luefter(control.get_modell().get_V());
            plotter.set_helligkeit_licht(control.get_modell().get_Licht_Helligkeit());

            plotter.repaint();
            try
            {
                // Aims at a 60 ms period: a 15 ms pass sleeps 45 ms, while a 55 ms pass would give
                // 5 and is raised to 10.
                long time = 60 - (System.currentTimeMillis() - startTime);
                if (time < 10)
                    time = 10;
                this.sleep(time);
            } catch (InterruptedException ex)
            {
                // An interrupt is only logged, so the loop keeps running until the flag is set.
                Logger.getLogger(LufterhitzerThread.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
