/*
 * Simulates one first-order lag stage with unity gain in wall-clock time, keeping two running sums
 * whose difference is the output. Kp and the min/max limits only shape the input clamp, and reset
 * clears the sums and the timestamp.
 */
package fenvovan;

import java.util.Calendar;

public class pt1_modell
{

    public pt1_modell()
    {
        summe_a = 0.0D;
        summe_b = 0.0D;
        last_time = 0L;
        T1 = 1.0D;
        Kp = 2D;
        n = 1;
        last_regel = 0.0D;
        max_value = 100D;
        min_value = 0.0D;
    }

    public double get_max()
    {
        return max_value;
    }

    public void set_max(double value)
    {
        max_value = value;
    }

    public double get_min()
    {
        return min_value;
    }

    public void set_min(double value)
    {
        min_value = value;
    }

    public void set_T1(double data)
    {
        T1 = data;
    }

    public double get_T1()
    {
        return T1;
    }

    public void set_Kp(double data)
    {
        Kp = data;
    }

    public double get_Kp()
    {
        return Kp;
    }

    public void set_n(int data)
    {
        n = data;
    }

    public int get_n()
    {
        return n;
    }

    public void reset()
    {
        summe_a = 0.0D;
        summe_b = 0.0D;
        last_time = 0L;
        last_regel = 0.0D;
    }

    /**
     * Each call takes one Euler step, moving the output by (input - last output) * dt / T1 toward
     * the input. Example: T1 1, output 0 and input 50 give 5 after 0.1 s, and 9.5 after another
     * 0.1 s.
     */
    public double calc(double input)
    {
        // When the output already sits at a limit and the scaled input pushes past it, the input
        // is cut to limit / Kp. For example, max 100, Kp 2 and input 60 give an input of 50.
        if (last_regel >= max_value && input * Kp >= max_value)
        {
            input = max_value / Kp;
        }
        if (last_regel <= min_value && input * Kp <= min_value)
        {
            input = min_value / Kp;
        }
        long actual_time = Calendar.getInstance().getTimeInMillis();
        // The first call after construction or reset has a delta of zero, so it does not advance.
        if (last_time == 0L)
        {
            last_time = actual_time;
        }
        double delta_time = actual_time - last_time;
        delta_time /= 1000D;
        summe_a += 1.0D * input * delta_time / T1;
        summe_b += last_regel * delta_time / T1;
        double actual_regel = summe_a - summe_b;
        last_time = actual_time;
        last_regel = actual_regel;
        return actual_regel;
    }
    private double summe_a;
    private double summe_b;
    private long last_time;
    private double T1;
    private double Kp;
    private int n;
    private double last_regel;
    private double max_value;
    private double min_value;
}
