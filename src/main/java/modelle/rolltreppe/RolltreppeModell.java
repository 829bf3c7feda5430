/*
 * Simulates an escalator plant whose outputs are gated by the main contactor Q1, with a motor
 * position that advances with elapsed wall-clock time and a timed motor-overload episode. Setters
 * store the inputs and outputs, while calc, which must be called repeatedly, moves Clock up or
 * down depending on Q2 or Q3. Whenever Q1 is false, every output getter and setter forces the
 * stored lamp and direction flag to false. set_F1 starts an overload, and later calc calls stop
 * the motor until the motor protection recovers.
 */
package modelle.rolltreppe;

public class RolltreppeModell {

	private boolean P1_Ampel_oben_rot;
	private boolean P2_Ampel_oben_gruen;
	private boolean P3_Ampel_unten_rot;
	private boolean P4_Ampel_unten_gruen;
	private boolean Q1_Hauptschuetz;
	private boolean Q2_Fahre_Rolltreppe_hoch;
	private boolean Q3_Fahre_Rolltreppe_runter;
	private boolean B1_Lichtschranke_unten;
	private boolean B2_Lichtschranke_oben;
	private boolean F1_Motorschutz;
	private boolean S1_NOTAus;
	private boolean S2_Freigabe;

	/**
	 * Position in the range [0, 1) that wraps around; Last_Time and Ueberlast_Time are nanoTime
	 * seconds, where 0 means "not yet set".
	 */
	private double Clock;
	private double Last_Time;
	private double Ueberlast_Time;

	/**
	 * Motor protection F1 and emergency stop S1 start true, and all other flags start false.
	 */
	public RolltreppeModell() {
		P1_Ampel_oben_rot = false;
		P2_Ampel_oben_gruen = false;
		P3_Ampel_unten_rot = false;
		P4_Ampel_unten_gruen = false;
		Q1_Hauptschuetz = false;
		Q2_Fahre_Rolltreppe_hoch = false;
		Q3_Fahre_Rolltreppe_runter = false;
		B1_Lichtschranke_unten = false;
		B2_Lichtschranke_oben = false;
		F1_Motorschutz = true;
		S1_NOTAus = true;
		S2_Freigabe = false;

		Clock = 0;
		Last_Time = 0;
		Ueberlast_Time = 0;
	}

	/**
	 * XORs the hash of Clock's decimal text with the hash of the twelve flags joined by spaces;
	 * the two timing fields do not enter it.
	 */
	public int hash() {
		int hash = 0;
		hash ^= String.valueOf(Clock).hashCode();
		hash ^= (String.valueOf(P1_Ampel_oben_rot) + " " +
				String.valueOf(P2_Ampel_oben_gruen) + " " +
				String.valueOf(P3_Ampel_unten_rot) + " " +
				String.valueOf(P4_Ampel_unten_gruen) + " " +
				String.valueOf(Q1_Hauptschuetz) + " " +
				String.valueOf(Q2_Fahre_Rolltreppe_hoch) + " " +
				String.valueOf(Q3_Fahre_Rolltreppe_runter) + " " +
				String.valueOf(B1_Lichtschranke_unten) + " " +
				String.valueOf(B2_Lichtschranke_oben) + " " +
				String.valueOf(F1_Motorschutz) + " " +
				String.valueOf(S1_NOTAus) + " " +
				String.valueOf(S2_Freigabe)
		).hashCode();
		return hash;
	}

	public double get_Clock() {
		return Clock;
	}

	// Light barriers are exposed inverted: true means the beam is not interrupted
	public boolean get_B1() {
		if (!B1_Lichtschranke_unten) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Stores the inverse, so set_B1(true) makes get_B1 return true again.
	 */
	public void set_B1(boolean value) {
		if (!value) {
			B1_Lichtschranke_unten = true;
		} else {
			B1_Lichtschranke_unten = false;
		}
	}

	public boolean get_B2() {
		if (!B2_Lichtschranke_oben) {
			return true;
		} else {
			return false;
		}
	}

	public void set_B2(boolean value) {
		if (!value) {
			B2_Lichtschranke_oben = true;
		} else {
			B2_Lichtschranke_oben = false;
		}
	}

	public boolean get_F1() {
		return F1_Motorschutz;
	}

	// Triggers a motor overload; the value is ignored
	public void set_F1(boolean value) {
		Ueberlast_Time = ((double) System.nanoTime() / (double) 1000000000.0);
		Ueberlast_Time -= (double) 0.5;
	}

	public boolean get_S1() {
		return S1_NOTAus;
	}

	public void set_S1(boolean value) {
		S1_NOTAus = value;
	}

	public boolean get_S2() {
		return S2_Freigabe;
	}

	public void set_S2(boolean value) {
		S2_Freigabe = value;
	}

	public boolean get_Q1() {
		return Q1_Hauptschuetz;
	}

	public void set_Q1(boolean value) {
		Q1_Hauptschuetz = value;
	}

	public boolean get_Q2() {
		// Clearing the stored flag here means losing Q1 also drops Q2 for later reads.
		if (!Q1_Hauptschuetz) {
			Q2_Fahre_Rolltreppe_hoch = false;
		}
		return Q2_Fahre_Rolltreppe_hoch;
	}

	/**
	 * Interlock: with Q3 on, set_Q2(true) stores false, and without Q1 nothing sticks.
	 */
	public void set_Q2(boolean value) {
		if (value && !Q3_Fahre_Rolltreppe_runter) {
			Q2_Fahre_Rolltreppe_hoch = true;
		} else {
			Q2_Fahre_Rolltreppe_hoch = false;
		}

		if (!Q1_Hauptschuetz) {
			Q2_Fahre_Rolltreppe_hoch = false;
		}
	}

	public boolean get_Q3() {
		if (!Q1_Hauptschuetz) {
			Q3_Fahre_Rolltreppe_runter = false;
		}
		return Q3_Fahre_Rolltreppe_runter;
	}

	public void set_Q3(boolean value) {
		// Mirror of set_Q2, so at most one of Q2 and Q3 can be set through these setters.
		if (value && !Q2_Fahre_Rolltreppe_hoch) {
			Q3_Fahre_Rolltreppe_runter = true;
		} else {
			Q3_Fahre_Rolltreppe_runter = false;
		}

		if (!Q1_Hauptschuetz) {
			Q3_Fahre_Rolltreppe_runter = false;
		}
	}

	public boolean get_P1() {
		if (!Q1_Hauptschuetz) {
			P1_Ampel_oben_rot = false;
		}
		return P1_Ampel_oben_rot;
	}

	/**
	 * The lamp setters P1 to P4 keep a value only while Q1 is on.
	 */
	public void set_P1(boolean value) {
		P1_Ampel_oben_rot = value;
		if (!Q1_Hauptschuetz) {
			P1_Ampel_oben_rot = false;
		}
	}

	public boolean get_P2() {
		if (!Q1_Hauptschuetz) {
			P2_Ampel_oben_gruen = false;
		}
		return P2_Ampel_oben_gruen;
	}

	public void set_P2(boolean value) {
		P2_Ampel_oben_gruen = value;
		if (!Q1_Hauptschuetz) {
			P2_Ampel_oben_gruen = false;
		}
	}

	public boolean get_P3() {
		if (!Q1_Hauptschuetz) {
			P3_Ampel_unten_rot = false;
		}
		return P3_Ampel_unten_rot;
	}

	public void set_P3(boolean value) {
		P3_Ampel_unten_rot = value;
		if (!Q1_Hauptschuetz) {
			P3_Ampel_unten_rot = false;
		}
	}

	public boolean get_P4() {
		if (!Q1_Hauptschuetz) {
			P4_Ampel_unten_gruen = false;
		}
		return P4_Ampel_unten_gruen;
	}

	public void set_P4(boolean value) {
		P4_Ampel_unten_gruen = value;
		if (!Q1_Hauptschuetz) {
			P4_Ampel_unten_gruen = false;
		}
	}

	/**
	 * Same as set_F1(boolean): it back-dates the overload start by half a second.
	 */
	public void set_F1() {
		Ueberlast_Time = ((double) System.nanoTime() / (double) 1000000000.0);
		Ueberlast_Time -= (double) 0.5;
	}

	/**
	 * Leaves Last_Time and Ueberlast_Time unchanged, so an overload in progress keeps running
	 * across a reset.
	 */
	public void reset() {
		Clock = 0;
		B1_Lichtschranke_unten = false;
		B2_Lichtschranke_oben = false;
		F1_Motorschutz = true;
		S1_NOTAus = true;
		S2_Freigabe = false;

		P1_Ampel_oben_rot = false;
		P2_Ampel_oben_gruen = false;
		P3_Ampel_unten_rot = false;
		P4_Ampel_unten_gruen = false;
		Q1_Hauptschuetz = false;
		Q2_Fahre_Rolltreppe_hoch = false;
		Q3_Fahre_Rolltreppe_runter = false;
	}

	public void calc() {
		double Actual_Time = ((double) System.nanoTime() / (double) 1000000000.0);
		// On the first call, delta_time is 0, so the position does not jump.
		if (Last_Time == 0) Last_Time = Actual_Time;
		double delta_time = Actual_Time - Last_Time;
		// During an overload the motor stops; the motor protection recovers after 15 seconds
		if (Ueberlast_Time != 0 && (Ueberlast_Time == 0 || !(Actual_Time - Ueberlast_Time <= 0.5))) {
			Q2_Fahre_Rolltreppe_hoch = false;
			Q3_Fahre_Rolltreppe_runter = false;
			F1_Motorschutz = false;
			if (Actual_Time - Ueberlast_Time >= 15) {
				Ueberlast_Time = 0;
				F1_Motorschutz = true;
			}
		} else if (Q2_Fahre_Rolltreppe_hoch) {
			// 0.5 per second gives one full cycle every 2 s. For example, Clock 0.9 with delta 0.4
			// becomes 1.1, which wraps to 0.1.
			Clock += 0.5 * delta_time;
			if (Clock >= 1.0) {
				Clock -= 1.0;
			}
		} else if (Q3_Fahre_Rolltreppe_runter) {
			Clock -= 0.5 * delta_time;
			if (Clock < 0.0) {
				Clock += 1.0;
			}
		} else {
			Q2_Fahre_Rolltreppe_hoch = false;
			Q3_Fahre_Rolltreppe_runter = false;
			Ueberlast_Time = 0;
		}
		// Storing this after every branch keeps the next delta limited to the time between calls.
		Last_Time = Actual_Time;
	}
}
