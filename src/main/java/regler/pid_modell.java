package regler;

/**
 * Aufbau des PID-Reglers.
 * Min und Max für Regler können gewählt werden.
 * Anti-Windup
 * p-Anteil
 * i-Anteil
 * d-Anteil
 */
public class pid_modell {

	private i_modell modell_i = new i_modell();
	private p_modell modell_p = new p_modell();
	private d_modell modell_d = new d_modell();

	private double max_value = 100;
	private double min_value = 0;

	/**
	 * Hold the parts from the latest calc. value_i also feeds the next call's anti-windup test, so
	 * the first call sees 0.
	 */
	private double value_p;
	private double value_i;
	private double value_d;

	// Konstruktor
	pid_modell() {
		modell_i.set_Tn(1d);
		modell_p.set_Kp(1d);
		modell_d.set_Tv(1d);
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

	public void set_Tv(double data) {
		modell_d.set_Tv(data);
	}

	public double get_Tv() {
		return modell_d.get_Tv();
	}

	public void reset() {
		modell_i.reset();
	}

	// ----------------------------------------------------------------------------------
	// Anteile und Berechnung des Reglerausgangs
	// ----------------------------------------------------------------------------------
	public double get_value_p() {
		return value_p;
	}

	public double get_value_i() {
		return value_i;
	}

	public double get_value_d() {
		return value_d;
	}

	public double calc(double input) {
		// Anti-Windup -----------------------------------------------------------------
		// Liegt der I-Anteil an einer Grenze und treibt der Eingang weiter
		// in diese Richtung, wird nicht weiter integriert.
		if (((value_i >= max_value) && (input > 0)) || ((value_i <= min_value) && (input < 0))) {
			value_i = modell_p.get_Kp() * modell_i.calc(0);
		} else {
			value_i = modell_p.get_Kp() * modell_i.calc(input);
		}
		value_p = modell_p.calc(input);
		value_d = modell_p.get_Kp() * modell_d.calc(input);

		double result = value_p + value_i + value_d;

		// Example with limits 0..100: parts 80 + 30 - 5 sum to 105, which is clamped to 100, and a
		// sum of -3 becomes 0.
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
