package regler;

/**
 * Derivative term with first-order smoothing of the result, timed by System.nanoTime between
 * calls.
 */
public class d_modell
{
    // Parameter
    private double Tv = 1.0; 

    // intern need variablen
    private long last_time = 0;
    private long actual_time = 0;
    /**
     * -9999999 marks a value as not yet set; an actual output of exactly this value is treated the
     * same way.
     */
    private double last_input = -9999999;
    private double last_ergebnis_D = -9999999;
	
    public void set_Tv(double data)
    {
    	Tv = data;
    }
    
    public double get_Tv()
    {
    	return Tv;
    }
    
    public void reset()
    {
    }
    
    public double calc(double input)
    {
    	double ergebnis_D = 0.0;
        actual_time = java.lang.System.nanoTime();
        // on the first call only remember input and time
        if(last_time == 0)
        {
            // The first call returns 0 and only stores the time and the input.
            last_time = actual_time;
            last_input = input;
            return ergebnis_D;
        }
        double delta_time = ((double)(actual_time - last_time))/1000000000.0;
        
        // only calculate if time has passed since the last call
        if(delta_time > 0.0)
        {
	        // Example: Tv 0.25 and an input rising by 2 in 0.1 s give 0.25*2/0.1 = 5.
	        ergebnis_D = Tv*((input - last_input)/delta_time);
	        
	        // init the last_ergebnis_d if needed
	        if(last_ergebnis_D == -9999999)
	        {
	    		last_ergebnis_D = ergebnis_D;
	        }
	        
	        // Filter das Signal
	        double a = 0.95;
	        // Dividing and then multiplying by delta_time cancel out up to float rounding, leaving
	        // 0.95 times the change. The new output is therefore last + 0.05*(raw - last); for
	        // example, last 0 and raw 5 give 0.25.
	        double zwischen_ergebnis_D = (ergebnis_D-last_ergebnis_D)/delta_time*(float)delta_time*a;
	        ergebnis_D = ergebnis_D - zwischen_ergebnis_D;
	
	        // remember last output
	        last_ergebnis_D = ergebnis_D;
	        last_time = actual_time;
	        last_input = input;
	
	        return ergebnis_D;
        }
        else
        {
        	// When the clock has not advanced, the previous output is returned and the stored time
        	// and input stay unchanged.
        	return last_ergebnis_D;
        }
    }
}
