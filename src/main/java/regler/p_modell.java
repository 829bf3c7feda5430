/*
 * Holds the proportional gain Kp, 1.0 by default, and multiplies an input by it in calc.
 */
package regler;

public class p_modell 
{
	
	private double Kp;
	
	public p_modell()
	{
		Kp = 1.0;
	}
	
	public void set_Kp(double data) 
	{
		Kp = data;
	}
	
	public double get_Kp() 
	{
		return Kp;
	}
	
	public void reset()
	{
		
	}
	
	public double calc(double input)
	{
		return input * Kp;
	}
}
