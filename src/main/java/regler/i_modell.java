/*
 * Integrates its input over wall-clock time and divides the sum by Tn: each calc call adds input
 * times the seconds since the previous call, and reset clears only the sum.
 */
package regler;

import java.util.Calendar;

public class i_modell {

    private double Tn = 1.;

    private double actual_regel = 0;

    private long last_time = 0;
    private long actual_time = 0;

    private double summe_I = 0;

    private double last_input = -9999999.;

    public void set_Tn(double data) {
        // Clamped to at least 0.00001 so the division in calc never uses zero or a negative Tn.
        if (data < 0.00001) {
            Tn = 0.00001;
        } else {
            Tn = data;
        }
    }

    public double get_Tn() {
        return Tn;
    }

    public void reset() {
        summe_I = 0;
    }

    public double calc(double input) {
        double delta_time;
        double zwischen;

        actual_time = Calendar.getInstance().getTimeInMillis();


        // On the first call the elapsed time is 0, so nothing is added.
        if (last_time == 0) {
            last_time = actual_time;
        }

        if (last_input == -9999999.) {
            last_input = input;
        }

        delta_time = (double) (actual_time - last_time);

        delta_time = delta_time / 1000.;

        // Example: input 2 held for 0.5 s adds 1.0, giving 1.0 at Tn 1.
        zwischen = input * delta_time;

        summe_I += zwischen;

        double ergebnis_I = (summe_I / Tn);

        actual_regel = ergebnis_I;

        last_time = actual_time;

        last_input = input;

        return actual_regel;
    }

}
