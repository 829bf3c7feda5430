/*
 * A background thread that starts itself on construction and, about every 60 ms, copies the valve
 * openings, the tank fill levels and the tank A overflow value from the Tanksystem's model into
 * the plotter panel, then repaints. The plotter is created with a reference back to this thread.
 * Stopping is cooperative: close() sets a volatile flag that the loop checks once per cycle, so
 * the thread finishes its current cycle before exiting.
 */
package modelle.tanksystem;

import java.util.logging.Level;
import java.util.logging.Logger;

import observer.Value;

public class TanksystemThread extends Thread {

    private Tanksystem control = null;
    private TanksystemConfig config = null;
    private TanksystemPlotter plotter = null;
    private Value[] value = null;
    /**
     * volatile, so a write from close() on another thread is seen by the loop check in run().
     */
    private volatile boolean thread_to_be_closed = false;

    public TanksystemThread(
    		Value[] data_value,
     		Tanksystem  control_var
    	) {
        value = data_value;
    	plotter = new TanksystemPlotter(this);
        control = control_var;
        // control is assigned before start(), so run() already sees it set.
        start();
    }

    public  TanksystemPlotter get_plotter() {
        return plotter;
    }

    public  Tanksystem get_control() {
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

        while (!thread_to_be_closed) {

            long start_time;
            start_time = System.currentTimeMillis();
            
            // Each model value is cast to float for the panel and read one at a time within a
            // cycle.
            plotter.get_plotter_panel().set_input_valve_value(
            	(float) control.get_modell().get_Input_Valve()
            );
            plotter.get_plotter_panel().set_output_valve_a_value(
            	(float) control.get_modell().get_Output_A_Valve()
            );
            plotter.get_plotter_panel().set_output_valve_b_value(
            	(float) control.get_modell().get_Output_B_Valve()
            );
            plotter.get_plotter_panel().set_output_valve_c_value(
            	(float) control.get_modell().get_Output_C_Valve()
            );
            plotter.get_plotter_panel().set_valve_ab_value(
                    (float) control.get_modell().get_AB_Valve()
                    );
            plotter.get_plotter_panel().set_valve_bc_value(
                    (float) control.get_modell().get_BC_Valve()
                    );

            plotter.get_plotter_panel().set_tank_a_full_level(
            	(float)control.get_modell().get_V_A_P()
            );
            plotter.get_plotter_panel().set_tank_b_full_level(
                        (float)control.get_modell().get_V_B_P()
                        );
            plotter.get_plotter_panel().set_tank_c_full_level(
                (float)control.get_modell().get_V_C_P()
            );

            plotter.get_plotter_panel().set_tank_a_ueberlauf(
                (float)control.get_modell().get_Tank_A_Ueberlauf()
                );



            // Repaint once, after all setters, so each frame shows the whole cycle's values.
            plotter.repaint();

            try {
            	// Zykluszeit 60 ms, mindestens 10 ms Pause
            	long time = 60-(System.currentTimeMillis()-start_time);
            	if (time <10) {
            		time = 10;
            	}
 				sleep(time);
        	} catch (InterruptedException ex) {
 				Logger.getLogger(TanksystemThread.class.getName()).log(
 					Level.SEVERE, null, ex
 				);
        	}

        }

    }
}
