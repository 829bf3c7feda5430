/*
 * Simulates a DC motor by Euler-integrating two equations over wall-clock time. Armature current
 * changes with voltage minus back-EMF minus the resistive drop, divided by La. Angular speed
 * changes with C_PHI times current minus load torque plus a fixed offset, divided by Ia. Callers
 * set U and ML, call calc, then read the scaled outputs; reset zeroes the integrators and the
 * clock.
 */
package modelle.elektromotor;

import java.util.Calendar;

public class ElektromotorModell {

	private double max_value;
	private double min_value;

	private double summe;
	private long last_time;
	private double last_regel;

	private double U = 0, ML = 0;
	private double I = 0, W = 0;
	
	private double Ra = 2.0;
	private double La = 0.1;
	private double C_PHI = 0.7;
	private double Ia = 0.4;
	
	private double SUM_A, SUM_B;
	private double INTEGRAL_A, INTEGRAL_B;
	
	// Reglerparameter ermitteln
	public void set_Ra( double data ) { Ra = data; }
	public double get_Ra() { return Ra; }

	public void set_La( double data ) { La = data; }
	public double get_La() { return La; }

	public void set_C_PHI( double data ) { C_PHI = data; }
	public double get_C_PHI() { return C_PHI; }

	public void set_Ia( double data ) { Ia = data; }
	public double get_Ia() { return Ia; }

	public ElektromotorModell() {
		
		max_value = 100.0;
		min_value = 0.0;

		summe = 0.0;

		last_time = 0;
		last_regel = 0.0;
		
	}

	public void set_U( double data )	{ U = data; }
	public double get_U()				{ return U; }
	public void set_ML( double data )	{ ML = 0.0 + (data); }
	public double get_ML()				{ return ML; }

	/**
	 * Scales the current by 0.2 and caps it at 25. For example, I = 150 gives 30, which is capped
	 * to 25.
	 */
	public double get_I()				{ double strom = I * 0.2; if( strom > 25.0 ) strom = 25.0; return strom; }
	public double get_n()				{ return (W * 2 * 3.14159) * 1.4; }
	
	public void reset() {
		INTEGRAL_A = 0.0;
		INTEGRAL_B = 0.0;
		last_time = 0;
		last_regel = 0.0;
		summe = 0.0;
	}

	public void calc( ) {
    	
		long actual_time = Calendar.getInstance().getTimeInMillis();   
    	// The first calc after construction or reset sees a delta of 0, so it only initialises the
    	// clock.
    	if ( last_time == 0) last_time = actual_time;
    	
    	double delta_time = actual_time - last_time;
    	delta_time = delta_time / 1000;

    	SUM_A = ( (U * ( 1.0/La ) ) - ( W * ( C_PHI/La) ) - ( I * (Ra/La) ) );
    	SUM_B = ( ( I * ( C_PHI/Ia) ) - ( (ML+0.1532) * ( 1.0/Ia ) ) );
		
		INTEGRAL_A = INTEGRAL_A + ( SUM_A * delta_time );
		INTEGRAL_B = INTEGRAL_B + ( SUM_B * delta_time );

		// Begrenzung der Regelgroesse Winkelgeschwindigkeit
		if ( W < 0.0 ) INTEGRAL_B = 0.0;
		if ( INTEGRAL_B < 0.0 ) INTEGRAL_B = 0.0;

		I = INTEGRAL_A;		// Ankerstrom
		W = INTEGRAL_B;		// Winkelgeschwindigkeit

    	last_time = actual_time;
	}

	public double get_max()			    { return max_value; }
	public void set_max ( double value ) { max_value = value; }
	public double get_min()				{ return min_value; }
	public void set_min( double value )	{ min_value = value; }
	
}
