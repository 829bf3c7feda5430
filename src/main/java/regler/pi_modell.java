package regler;

/**
 * Aufbau des PI-Reglers.
 * Min und Max für Regler können gewählt werden.
 * Anti-Windup
 * p-Anteil
 * i-Anteil
 */
public class pi_modell {

	private i_modell modell_i = new i_modell();
	private p_modell modell_p = new p_modell();

	private double max_value = 100;
	private double min_value = 0;

	private double value_p;
	private double value_i;

	// Konstruktor
	pi_modell() {
		modell_i.set_Tn(1d);
		modell_p.set_Kp(1d);
	}

	// ----------------------------------------------------------------------------------
	// Einstellung des Reglers
	// ----------------------------------------------------------------------------------

	public double get_max() {
		return max_value;
	}

	public void set_max(double value) {
		max_value = value;
	}

	public double get_min() {
		return min_value;
	}

	public void set_min(double value) {
		min_value = value;
	}

	public void set_Kp(double data) {
		modell_p.set_Kp(data);
	}

	public double get_Kp() {
		return modell_p.get_Kp();
	}

	public void set_Tn(double data) {
		modell_i.set_Tn(data);
	}

	public double get_Tn() {
		return modell_i.get_Tn();
	}

	public void reset() {
		modell_i.reset();
	}

	// ----------------------------------------------------------------------------------
	// Berechnung des Reglerausgangs
	// ----------------------------------------------------------------------------------
	public double calc(double input) {
		// Anti-Windup -----------------------------------------------------------------
		// Liegt der I-Anteil an einer Grenze und treibt der Eingang weiter
		// in diese Richtung, wird nicht weiter integriert.
		if (((value_i >= max_value) && (input > 0)) || ((value_i <= min_value) && (input < 0))) {
			// value_i from the previous step, already multiplied by Kp, is compared with the
			// output limits. At a limit with input pushing further, zero is fed to the integrator
			// instead of the input.
			value_i = modell_p.get_Kp() * modell_i.calc(0);
		} else {
			value_i = modell_p.get_Kp() * modell_i.calc(input);
		}
		value_p = modell_p.calc(input);

		double result = value_p + value_i;

		// Clamp to the limits. If max is set below min, the result is always max.
		if (result >= max_value) {
			result = max_value;
		} else {
			if (result <= min_value) {
				result = min_value;
			}
		}
		return result;
	}
}
