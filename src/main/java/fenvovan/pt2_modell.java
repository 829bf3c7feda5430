package fenvovan;

import java.util.Calendar;

/**
 * Second-order lag T²y'' + 2dT·y' + y = Kp·u, written in twice-integrated form and stepped by
 * forward Euler. The step is the wall-clock time between calls.
 */
public class pt2_modell {
    
    /* zwischengespeicherter Wert */
    private double summe_a1 = 0;
    /**
     * The a sums integrate the output (a1 once, a2 twice) and the b sums integrate the input in
     * the same way.
     */
    private double summe_a2 = 0;
    private double summe_b1 = 0;
    private double summe_b2 = 0;
    
    /* Maximum der Streckengröße */
    private double max_value = 100;

    /* Minimum der Streckengröße */
    private double min_value = 0;
    
    /* Letzte Zeit für dt-Berechnung (in ms) */
    private long last_time = 0;
    
    /* Proportionalbeiwert der Strecke */
    private double Kp = 2;
    
    /* Zuletzt berechnete Ausgangsgröße */
    private double last_regel = 0;
    
    /* Zeitkonstante der Strecke */
    private double T = 1;
    
    /* Dämpfung */
    private double d = 0.5;

    /**
     * Getter
     */
    public double get_max() {
        return max_value;
    }

    /**
     * Setter
     */
    public void set_max(double value) {
        max_value = value;
    }

    /**
     * Getter
     */
    public double get_min() {
        return min_value;
    }

    /**
     * Setter
     */
    public void set_min(double value) {
        min_value = value;
    }
    
    /**
     * Setter
     */
	public void set_T(double data) {
		T = data;
	}
	
	/**
	 * Getter
	 */
	public double get_T() {
		return T;
	}
	
    /**
     * Setter
     */
	public void set_D(double data) {
		d = data;
	}
	
	/**
	 * Getter
	 */
	public double get_D() {
		return d;
	}
  
    /**
     * Setter
     */
	public void set_Kp(double data) {
		Kp = data;
	}
	
	/**
	 * Getter
	 */
	public double get_Kp() {
		return Kp;
	}
	
    /**
     * Setze Modell zurück
     */
	public void reset() {
        last_time = 0;
        last_regel = 0;
        summe_a1 = 0;
        summe_a2 = 0;
        summe_b1 = 0;
        summe_b2 = 0;
	}
    
    /**
     * Berechnung des PT2-Modells
     * @param   input  Eingangsgroesse der Strecke
     * @return  Aktuelle Ausgangsgroesse der Strecke
     */
    public double calc(double input) {

        // When the last output already sits at a limit and Kp times the input would push further,
        // the input is cut to limit/Kp so the input integrals stop growing. The returned output
        // itself is not clamped.
        double actual_regel;

        /* Anti-Windup */
        if (last_regel >= max_value && input*Kp >= max_value)
            input = max_value/Kp;

        if (last_regel <= min_value && input*Kp <= min_value)
            input = min_value/Kp;

        // The value is in milliseconds. A last_time of 0 marks "no earlier call", so the first
        // step after reset has dt 0 and returns the combination of unchanged sums.
        long actual_time = Calendar.getInstance().getTimeInMillis();
        /* Bei Anfangsintervall dann einfach auf diesen Zeitpunkt setzen */
        if (last_time == 0)
            last_time = actual_time;

        double delta_time = actual_time - last_time;
        delta_time /= 1000D; /* Mache Sekunden draus */

        // a2 and b2 must be updated before a1 and b1 so they integrate the previous values. A call
        // 250 ms after the last gives dt 0.25.
        summe_a2 = summe_a2 + summe_a1 * delta_time;
        summe_a1 = summe_a1 + last_regel * delta_time;
        summe_b2 = summe_b2 + summe_b1 * delta_time;
        summe_b1 = summe_b1 + input * delta_time;
        
        /* Umsetzen nach A-Matrix der Strecke */
        actual_regel = Kp/(T*T)*summe_b2;
        // With Kp 1, d 0.5 and T 1 this is y = b2 − a1 − a2.
        double help = 2*d/T*summe_a1;
        actual_regel -= help;
        help = 1/(T*T)*summe_a2;
        actual_regel -= help;
        
        /* Vergissst nicht die neuen Werte festzulegen! */
        last_time = actual_time;
        last_regel = actual_regel;

        /* Rückgabe des Ergebnisses */
        return actual_regel;
    }
    
}
