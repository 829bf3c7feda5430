/*
 * Simulates three cylindrical tanks A, B and C in a row. A supply line fills A, each tank drains
 * through its own outlet valve, and connecting pipes let water pass A–B and B–C in either
 * direction, driven by the pressure difference at the tank bottoms. Callers set target openings
 * through the setters and then call calc repeatedly. Each call moves the valve openings one step
 * through pt2_modell instances, derives flows in l/min from square-root laws, and feeds each
 * tank's net flow into its i_modell to get the new fill volume. Getters expose the openings, fill
 * volumes and fractions, and the overflow of A for display.
 */
package modelle.tanksystem;

import fenvovan.i_modell;
import fenvovan.pt2_modell;

public class TanksystemModell {

    // Simulationsparameter
    private double max_value = 20.0;
    private double min_value = 0.0;
		private int G_Output_Select = 3;	// Auswahl Ventil fuer Auslauf
		private double G_Input = 0.0;
		private double G_Output_A = 0.0;
		private double G_Output_B = 0.0;
		private double G_Output_C = 0.0;
		/**
		 * Stored in the same unit as G_Bypass_AB_Max; the setter and getter convert from and to
		 * percent.
		 */
		private double G_Bypass_AB = 5.0;
		private double G_Bypass_BC = 5.0;
    private double V = 0.0;
		
		private double G_Input_Max = 20.0; // [l/min]
		private double G_Output_A_Max = 20.0; // [l/min]
		private double G_Output_B_Max = 20.0; // [l/min]
		private double G_Output_C_Max = 20.0; // [l/min]
		private double G_Bypass_AB_Max = 20.0;
		private double G_Bypass_BC_Max = 20.0;

		// Tankaufbau Hydraulik
		private double Zulauf_Druck_Start = 8.5;
		private double Zulauf_Druck_Ende = 0.0;
		private double Dichte = 0.9982;	// Wasser bei 20 Grad [kg/l]
		private double Erdanziehung = 9.81;	// m/s²
		private double Rohr_Durchmesser = 40.0; // [mm]
		private double Rohr_Querschnitt = 0.0;
		private double Sumpf_Volumen = 0.14;
	
		/**
		 * Holds the actual opening produced by the PT2 step in calc, not the requested target held
		 * in G_Input.
		 */
		private double Tank_A_Zulauf_Ventil = 0.0;     // Ventil I (Oeffnung, 0 bis 1)
		private double Tank_A_Zulauf_Volumen = 0.0; // Zulaufgeschwindigkeit [l/min]
		private double Tank_A_Ablauf_Volumen = 0.0; // Ablaufgeschwindigkeit [l/min]
    private double Tank_A_Ablauf_Ventil = 0.0;     // Ventil II (Oeffnung, 0 bis 1)
    private double Tank_A_Durchmesser = 200.0;
    private double Tank_A_Hoehe = 600.0;
    /**
     * Cross-section from the 200 mm diameter is 100² · π ≈ 31416; with the 600 mm height the next
     * line gives 31416 · 600 / 1e6 ≈ 18.85 l, which also becomes the fill limit.
     */
    private double Tank_A_Querschnitt = Math.pow((Tank_A_Durchmesser/2),2)*3.141592653589793;
    private double Tank_A_Volumen = Tank_A_Querschnitt*Tank_A_Hoehe/1000000.0; // [l]
    private double Tank_A_Fuellung = 0.0; // Volumen in den Tank von Zulauf A zu Verteiler A-B [l]
    private double Tank_A_Fuellhoehe = 0.0; // Fuellhoehe Tank [mm]
    private double Tank_A_Druck_Boden = 0.0; // Pa
    /**
     * Upper bound used to clamp Tank_A_Fuellung in calc and as the denominator of get_V_A_P;
     * overflow is reported once the fill reaches it.
     */
    private double Tank_A_Fuellung_Max = Tank_A_Volumen; // Max. Volumen in Behaelter
    private double Tank_A_Ueberlauf = 0.0; // Ueberlauf im Tank A

  	private double Tank_B_Ablauf_Ventil = 0.0;     // Ventil III (Oeffnung, 0 bis 1)
  	private double Tank_B_Ablauf_Volumen = 0.0; // Ablaufgeschwindigkeit [l/min]
		private double Tank_B_Druck_Boden = 0.0; // Pa
    private double Tank_B_Durchmesser = 200.0;
		private double Tank_B_Fuellhoehe = 0.0;
    private double Tank_B_Fuellung = 0.0; // [l]
    private double Tank_B_Hoehe = 600.0;
    private double Tank_B_Querschnitt = Math.pow((Tank_B_Durchmesser/2),2)*3.141592653589793;
    private double Tank_B_Volumen = Tank_B_Querschnitt*Tank_B_Hoehe/1000000.0; // [l]
    private double Tank_B_Fuellung_Max = Tank_B_Volumen;
    private double Tank_B_Ueberlauf = 0.0;

  	private double Tank_C_Ablauf_Ventil = 0.0;     // Ventil IV (Oeffnung, 0 bis 1)
  	private double Tank_C_Ablauf_Volumen = 0.0; // Ablaufgeschwindigkeit [l/min]
		private double Tank_C_Druck_Boden = 0.0; // Pa
    private double Tank_C_Durchmesser = 200.0;
		private double Tank_C_Fuellhoehe = 0.0;
    private double Tank_C_Fuellung = 0.0; // [l]
    private double Tank_C_Hoehe = 600.0;
    private double Tank_C_Querschnitt = Math.pow((Tank_C_Durchmesser/2),2)*3.141592653589793;
    private double Tank_C_Volumen = Tank_C_Querschnitt*Tank_C_Hoehe/1000000.0; // [l]
    private double Tank_C_Fuellung_Max = Tank_C_Volumen;
    private double Tank_C_Ueberlauf = 0.0;

		// Verbindungen Tanks
		private double Tank_Bypass_AB_Ventil = 0.0;		// Ventil V (Oeffnung, 0 bis 1)
		/**
		 * Signed: positive means flow from A into B and negative from B into A. calc subtracts it
		 * from A's balance and adds it to B's.
		 */
		private double Tank_Bypass_AB_Volumen = 0.0;	// [l/min] Durchfluss durch Verbindungsrohr A-B
		private double Tank_Bypass_AB_Geschwindigkeit = 0.0; // [m/s] Geschwindigkeit Durchfluss durch Verbindungsrohr A-B
		private double Tank_Bypass_BC_Ventil = 0.0;		// Ventil VI (Oeffnung, 0 bis 1)
		private double Tank_Bypass_BC_Volumen = 0.0;	// [l/min] Durchfluss durch Verbindungsrohr B-C
		private double Tank_Bypass_BC_Geschwindigkeit = 0.0; // [m/s] Geschwindigkeit Durchfluss durch Verbindungsrohr B-C

		// Models

    private i_modell Tank_A_Modell = new i_modell();
    private i_modell Tank_B_Modell = new i_modell();
    private i_modell Tank_C_Modell = new i_modell();

    /**
     * These turn the normalized target openings into the actual openings used for flow, one calc
     * step at a time.
     */
    private pt2_modell Tank_A_Einlauf_Modell = new pt2_modell();
	  private pt2_modell Tank_A_Auslauf_Modell = new pt2_modell();
		private pt2_modell Tank_B_Auslauf_Modell = new pt2_modell();
		private pt2_modell Tank_C_Auslauf_Modell = new pt2_modell();

    // Funktionen

    public double get_Tank_A_Ueberlauf() {
        return Tank_A_Ueberlauf;
    }
  	public void set_G_Output_Select(int data) {
  		G_Output_Select = data;
  	}
  	public int get_G_Output_Select() {
  		return G_Output_Select;
  	}

		// Zulauf
  	public void set_G_Input(double data) {
  		G_Input = data;
  	}
  	public double get_G_Input() {
  		return G_Input;
  	}

  	public double get_G_Input_Max() {
  		return G_Input_Max;
  	}
  	public double get_Input_Valve() {
  		return Tank_A_Zulauf_Ventil;
  	}

		// Abflussventile
  	public double get_Output_A_Valve() {
  		return Tank_A_Ablauf_Ventil;
  	}
  	public double get_Output_B_Valve() {
  		return Tank_B_Ablauf_Ventil;
  	}
  	public double get_Output_C_Valve() {
  		return Tank_C_Ablauf_Ventil;
  	}

		// Verbindungsventile
		public double get_AB_Valve() {
			return Tank_Bypass_AB_Ventil;
		}
		public double get_BC_Valve() {
			return Tank_Bypass_BC_Ventil;
		}

  	public double get_Output_Valve() {
  		return Tank_A_Zulauf_Ventil;
  	}

		/**
		 * Target for outlet A, normalized in calc by G_Output_A_Max; B and C below work the same
		 * way.
		 */
		public void set_G_Output_A(double data) {
			G_Output_A = data;
		}
  	public double get_G_Output_A() {
  		return G_Output_A;
  	}

		public void set_G_Output_B(double data) {
			G_Output_B = data;
		}
  	public double get_G_Output_B() {
  		return G_Output_B;
  	}

		public void set_G_Output_C(double data) {
			G_Output_C = data;
		}
  	public double get_G_Output_C() {
  		return G_Output_C;
  	}

		// Ventile

		public void set_G_Bypass_AB(double data) {
  		G_Bypass_AB = data/100.0*G_Bypass_AB_Max;
		}
  	public double get_G_Bypass_AB() {
			return G_Bypass_AB/G_Bypass_AB_Max*100.0;
  	}

		public void set_G_Bypass_BC(double data) {
			G_Bypass_BC = data/100.0*G_Bypass_BC_Max;
		}
  	public double get_G_Bypass_BC() {
			return G_Bypass_BC/G_Bypass_BC_Max*100.0;
  	}

  	public double get_V() {
  		return V;
  	}
  	public double get_V_A() {
  		return Tank_A_Fuellung;
  	}

  	/**
  	 * Fraction of Tank_A_Fuellung_Max; for example, 9.42 l of about 18.85 l gives 0.5.
  	 * TanksystemThread draws the fill level from this value.
  	 */
  	public double get_V_A_P() {
			// Fuellung als Anteil (0 bis 1) zurueckgeben
			return Tank_A_Fuellung/Tank_A_Fuellung_Max;
  	}

  	public double get_V_B() {
   		return Tank_B_Fuellung;
   	}

  	public double get_V_B_P() {
			// Fuellung als Anteil (0 bis 1) zurueckgeben
  		return Tank_B_Fuellung/Tank_B_Fuellung_Max;
   	}

  	public double get_V_C() {
   		return Tank_C_Fuellung;
   	}

  	public double get_V_C_P() {
			// Fuellung als Anteil (0 bis 1) zurueckgeben
  		return Tank_C_Fuellung/Tank_C_Fuellung_Max;
   	}
		
    /**
     * Only the three integrator models are reset. The Fuellung fields and the PT2 valve models
     * keep their values until the next calc assigns the fills from the integrators.
     */
    public void reset() {
    	Tank_A_Modell.reset();
  	  Tank_B_Modell.reset();
  	  Tank_C_Modell.reset();
  	}

    /**
     * Advances the whole plant by one step and must be called periodically. Each call uses the
     * fill volumes left by the previous call to compute heights, outflows and bypass flows before
     * it updates the fills.
     */
    public void calc() {

			// Parameter der PT2 Regelstrecken setzen
      Tank_A_Einlauf_Modell.set_Kp( 1.0);
    	Tank_A_Einlauf_Modell.set_D(1.0);
      Tank_A_Einlauf_Modell.set_T(0.2);
      Tank_A_Einlauf_Modell.set_min( 0.0);
      Tank_A_Einlauf_Modell.set_max( 1.0*G_Input_Max);	// der Einlauf
			
			Tank_A_Auslauf_Modell.set_Kp( 1.0);
      Tank_A_Auslauf_Modell.set_D(1.0);
      Tank_A_Auslauf_Modell.set_T(0.2);
      Tank_A_Auslauf_Modell.set_min( 0.0);
      Tank_A_Auslauf_Modell.set_max( 1.0*G_Output_A_Max);

			Tank_B_Auslauf_Modell.set_Kp( 1.0);
      Tank_B_Auslauf_Modell.set_D(1.0);
      Tank_B_Auslauf_Modell.set_T(0.2);
      Tank_B_Auslauf_Modell.set_min( 0.0);
      Tank_B_Auslauf_Modell.set_max( 1.0*G_Output_B_Max);

			Tank_C_Auslauf_Modell.set_Kp( 1.0);
      Tank_C_Auslauf_Modell.set_D(1.0);
      Tank_C_Auslauf_Modell.set_T(0.2);
      Tank_C_Auslauf_Modell.set_min( 0.0);
      Tank_C_Auslauf_Modell.set_max( 1.0*G_Output_C_Max);
      
			// Integratormodelle der Reglerstrecken parametrisieren
    	Tank_A_Modell.set_Kp( 1.0);
      Tank_A_Modell.set_Tn(1.0);
      Tank_A_Modell.set_min( 0.0);
      Tank_A_Modell.set_max( Tank_A_Volumen);
      
      Tank_B_Modell.set_Kp( 1.0);
      Tank_B_Modell.set_Tn(1.0);
      Tank_B_Modell.set_min( 0.0);
      Tank_B_Modell.set_max( Tank_B_Volumen);

      Tank_C_Modell.set_Kp( 1.0);
      Tank_C_Modell.set_Tn(1.0);
      Tank_C_Modell.set_min( 0.0);
      Tank_C_Modell.set_max( Tank_C_Volumen);

			// Targets are normalized by dividing by their maxima; for example, G_Output_A 10 / 20
			// = 0.5. The PT2 step output becomes the actual opening.
			Tank_A_Ablauf_Ventil = Tank_A_Auslauf_Modell.calc(G_Output_A/G_Output_A_Max);
			Tank_B_Ablauf_Ventil = Tank_B_Auslauf_Modell.calc(G_Output_B/G_Output_B_Max);
			Tank_C_Ablauf_Ventil = Tank_C_Auslauf_Modell.calc(G_Output_C/G_Output_C_Max);
			// The inlet target is normalized in the same way, so G_Input 20 / 20 = 1.0 asks for
			// full opening.
			Tank_A_Zulauf_Ventil = Tank_A_Einlauf_Modell.calc(G_Input/G_Input_Max);

			// Die Bypass-Ventile brauchen keine PT-2
			Tank_Bypass_AB_Ventil = G_Bypass_AB/G_Bypass_AB_Max;
			Tank_Bypass_BC_Ventil = G_Bypass_BC/G_Bypass_BC_Max;

			// Rohrquerschnitt [m²]
			Rohr_Querschnitt = Math.pow((Rohr_Durchmesser/1000.0/2.0),2)*3.141592653589793;

			// Bernoulli Gleichung Zulauf

      Tank_A_Zulauf_Volumen = Math.sqrt(2.0*(Zulauf_Druck_Start-Zulauf_Druck_Ende)/Dichte)*Rohr_Querschnitt*1000.0*Tank_A_Zulauf_Ventil; // [l/min]

			// Fuellhoehen der Behaelter

      Tank_A_Fuellhoehe = Tank_A_Fuellung*1000.0/Tank_A_Querschnitt;  // Vom Liter in Millimeter
      Tank_B_Fuellhoehe = Tank_B_Fuellung*1000.0/Tank_B_Querschnitt;  // Vom Liter in Millimeter
      Tank_C_Fuellhoehe = Tank_C_Fuellung*1000.0/Tank_C_Querschnitt;  // Vom Liter in Millimeter

      // Outflow grows with the square root of 2 · g · h and linearly with the actual outlet valve
      // opening.
      Tank_A_Ablauf_Volumen =
			Math.sqrt( 2.0 * Erdanziehung * Tank_A_Fuellhoehe )*Rohr_Querschnitt*Tank_A_Ablauf_Ventil*1000.0;	// [l/min]

      // Math.sqrt yields NaN for a negative argument, so NaN is replaced by zero outflow before it
      // can reach the fill integrator.
      if (Double.isNaN(Tank_A_Ablauf_Volumen)) {
				Tank_A_Ablauf_Volumen = 0.0;
			}

      Tank_B_Ablauf_Volumen =
			Math.sqrt( 2.0 * Erdanziehung * Tank_B_Fuellhoehe )*Rohr_Querschnitt*Tank_B_Ablauf_Ventil*1000.0;	// [l/min]

      if (Double.isNaN(Tank_B_Ablauf_Volumen)) {
				Tank_B_Ablauf_Volumen = 0.0;
			}

      Tank_C_Ablauf_Volumen =
			Math.sqrt( 2.0 * Erdanziehung * Tank_C_Fuellhoehe )*Rohr_Querschnitt*Tank_C_Ablauf_Ventil*1000.0;	// [l/min]

      if (Double.isNaN(Tank_C_Ablauf_Volumen)) {
				Tank_C_Ablauf_Volumen = 0.0;
			}

			// A-B und B-C durchlauf ab hier

			// Berechnung der Drücke am Boden der Behälter
			Tank_A_Druck_Boden = Dichte*1000.0*Erdanziehung*Tank_A_Fuellhoehe;
			Tank_B_Druck_Boden = Dichte*1000.0*Erdanziehung*Tank_B_Fuellhoehe;
			Tank_C_Druck_Boden = Dichte*1000.0*Erdanziehung*Tank_C_Fuellhoehe;
			
			// Bei negativer Druckdifferenz fliesst es in Gegenrichtung
			Tank_Bypass_AB_Geschwindigkeit = Math.sqrt(((Tank_A_Druck_Boden-Tank_B_Druck_Boden)*2.0)/(Dichte*1000.0));
  		if (Double.isNaN(Tank_Bypass_AB_Geschwindigkeit)) {
				Tank_Bypass_AB_Geschwindigkeit = Math.sqrt(((Tank_B_Druck_Boden-Tank_A_Druck_Boden)*2.0)/(Dichte*1000.0))*(-1.0);
			}
    	
			// The same sign rule applies to B–C: positive means B flows into C.
			Tank_Bypass_BC_Geschwindigkeit = Math.sqrt(((Tank_B_Druck_Boden-Tank_C_Druck_Boden)*2.0)/(Dichte*1000.0));
  		if (Double.isNaN(Tank_Bypass_BC_Geschwindigkeit)) {
				Tank_Bypass_BC_Geschwindigkeit = Math.sqrt(((Tank_C_Druck_Boden-Tank_B_Druck_Boden)*2.0)/(Dichte*1000.0))*(-1.0);
			}

			
			// Volume flow is velocity times pipe area times 1000 times the bypass opening, so a
			// closed bypass gives 0 whatever the pressure difference.
			Tank_Bypass_AB_Volumen = Tank_Bypass_AB_Geschwindigkeit*Rohr_Querschnitt*1000.0*Tank_Bypass_AB_Ventil;
			Tank_Bypass_BC_Volumen = Tank_Bypass_BC_Geschwindigkeit*Rohr_Querschnitt*1000.0*Tank_Bypass_BC_Ventil;

      // A's net flow is supply minus outlet minus the A–B flow. The result is then limited to the
      // range 0 to Tank_A_Fuellung_Max.
      Tank_A_Fuellung = Tank_A_Modell.calc(Tank_A_Zulauf_Volumen-Tank_A_Ablauf_Volumen-Tank_Bypass_AB_Volumen);	
      if (Tank_A_Fuellung < 0) {
      	Tank_A_Fuellung = 0.0;
      }
      if (Tank_A_Fuellung > Tank_A_Fuellung_Max) {
      	Tank_A_Fuellung = Tank_A_Fuellung_Max;
      }

			// B gains what arrives through the A–B pipe and loses its outlet flow and what passes
			// to C. A negative bypass value reverses either term.
			Tank_B_Fuellung = Tank_B_Modell.calc(Tank_Bypass_AB_Volumen-Tank_B_Ablauf_Volumen-Tank_Bypass_BC_Volumen);	
      if (Tank_B_Fuellung < 0) {
      	Tank_B_Fuellung = 0.0;
      }                                      
      if (Tank_B_Fuellung > Tank_B_Fuellung_Max) {
      	Tank_B_Fuellung = Tank_B_Fuellung_Max;
      }

			// C is fed only through the B–C pipe and drains through its own outlet.
			Tank_C_Fuellung = Tank_C_Modell.calc(Tank_Bypass_BC_Volumen-Tank_C_Ablauf_Volumen);	
      if (Tank_C_Fuellung < 0) {
      	Tank_C_Fuellung = 0.0;
      }
      if (Tank_C_Fuellung > Tank_C_Fuellung_Max) {
      	Tank_C_Fuellung = Tank_C_Fuellung_Max;
      }

			// Ueberlauf in Tank A
			Tank_A_Ueberlauf = (Tank_A_Fuellung >= Tank_A_Fuellung_Max) ? (Tank_A_Zulauf_Volumen - Tank_A_Ablauf_Volumen - Tank_Bypass_AB_Volumen) : 0.0;
			if (Tank_A_Ueberlauf < 0) {
				Tank_A_Ueberlauf = 0;
			}
    }
}
