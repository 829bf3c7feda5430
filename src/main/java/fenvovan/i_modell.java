package fenvovan;

import java.util.Calendar;

/**
 * Integrator whose output is Kp/Tn times the time integral of the input, with time measured in
 * seconds from the wall clock.
 */
public class i_modell {

	private double max_value;
	private double min_value;
	private double summe; 
	private long last_time;
	private double Tn;
	private double Kp;
	private double last_regel;

	public i_modell()
	{
		max_value = 100;
		min_value = 0;
		summe = 0;
		last_time = 0;
		Tn = 1;
		Kp = 2;
		last_regel = 0;
	}
	
	/*
	 * Setzt Tn ein
	 * @param data Wert
	 */
	public void set_Tn(double data)
	{
		Tn = data;
	}
	
	/*
	 * Liefert Tn zurueck
	 * @return Tn
	 */
	public double get_Tn()
	{
		return Tn;
	}
	
	/*
	 * Setzt Kp ein
	 * @param data Wert
	 */
	public void set_Kp(double data)
	{
		Kp = data;
	}
	
	/*
	 * Liefert Kp zurueck
	 * @return Kp
	 */
	public double get_Kp()
	{
		return Kp;
	}

	/*
	 * Setzt das Modell auf null warde
	 */
	
	public void reset()
	{
		last_time = 0;
		last_regel = 0;
		summe = 0;
	}
		/*
	 * Wertet das Modell aus
	 * @param input
	 * @return ausgang
	 */
	 
	public double calc(double input){
		// Once the last output reaches a limit, input pushing further out is ignored, but the
		// output itself is not clipped.
		if((last_regel >= max_value)&&(input>0)){
			input = 0;
		}
		if((last_regel <= min_value)&&(input<0)){
			input = 0;
		}
		double actual_regel;
		long actual_time = Calendar.getInstance().getTimeInMillis();
		// After construction or reset, the first call sees zero elapsed time and adds nothing.
		if(last_time == 0){
			last_time = actual_time;
		}
		double delta_time = actual_time - last_time;
		delta_time /= 1000;
		summe = summe + input * delta_time;
		// Kp 1, Tn 2 and input 50 for 0.4 s give a sum of 20 and an output of 10.
		actual_regel = (Kp/Tn) * summe;
		last_time = actual_time;
		last_regel = actual_regel;
		return actual_regel;
	}
	
	/*
	 * liefert den max Wert
	 * @ Max wert
	 */
	public double get_max(){
		return max_value;
	}
	
	/*
	 * Setzt Max wert
	 * @param value Wert
	 * 
	 */
	public void set_max(double value){
		max_value = value;
	}
	
	/*
	 * liefert den min Wert
	 * @ Min wert
	 */
	public double get_min(){
		return min_value;
	}
	
	/*
	 * Setzt Min wert
	 * @param value Wert
	 */
	
	public void set_min(double value){
		min_value = value;
	}
 
}
