/*
 * Simulates the gate over time. While one drive command is active, the opening moves at 6 units
 * per second between 0 and 100, and the end-position flags B2 and B3 follow from it. Holding a
 * drive at an end stop for more than 0.5 s trips F1, which stops both drives and clears itself 15
 * s after the trip started. calc must be called repeatedly; each call uses the wall-clock time
 * since the previous one, so the call rate does not change the speed.
 */
package modelle.zugangstor;

public class ZugangstorModell {
    /**
     * The initial flags match an opening of 0: B2 true and B3 false, as calc would compute them.
     */
    private boolean B1_Rammschutz = true;
    private boolean B2_Tor_Auf = true;
    private boolean B3_Tor_Zu = false;
    private boolean F1_Motorschutz = true;
    private boolean Q1_Fahre_Auf = false;
    private boolean Q2_Fahre_Zu = false;
    private boolean P1_Signal = false;
    private double Tor_Oeffnung = 0;
    /**
     * Time of the previous calc in seconds, from System.nanoTime; 0 means calc has not run yet.
     */
    private double Last_Time = 0;
    /**
     * Start of an end-stop or forced overload, in seconds; 0 means none is pending.
     */
    private double Ueberlast_Time = 0;

    /**
     * Combines the opening and all seven flags by XOR of two String hash codes; the timers are not
     * included.
     */
    public int hash() {
        int hash = 0;
        hash ^= String.valueOf(this.Tor_Oeffnung).hashCode();
        hash ^= (String.valueOf(this.P1_Signal) + " " + String.valueOf(this.Q1_Fahre_Auf) + " " + String.valueOf(this.Q2_Fahre_Zu) + " " + String.valueOf(this.B1_Rammschutz) + " " + String.valueOf(this.B2_Tor_Auf) + " " + String.valueOf(this.B3_Tor_Zu) + " " + String.valueOf(this.F1_Motorschutz)).hashCode();
        return hash;
    }

    public double get_CLOSE(){
        return Tor_Oeffnung;
    }

    public boolean get_B1() {
        return B1_Rammschutz;
    }

    public boolean get_B2() {
        return B2_Tor_Auf;
    }

    public boolean get_B3() {
        return B3_Tor_Zu;
    }

    public boolean get_F1() {
        return F1_Motorschutz;
    }

    public boolean get_Q1() {
        return Q1_Fahre_Auf;
    }

    public boolean get_Q2() {
        return Q2_Fahre_Zu;
    }

    public boolean get_P1() {
        return P1_Signal;
    }

    /**
     * Interlock: Q1 can switch on only while Q2 is off, and a false value always clears it.
     */
    public void set_Q1(boolean value) {
        if (value && !Q2_Fahre_Zu) {
            Q1_Fahre_Auf = true;
        } else {
            Q1_Fahre_Auf = false;
        }
    }

    public void set_Q2(boolean value) {
        if (value && !Q1_Fahre_Auf) {
            Q2_Fahre_Zu = true;
        } else {
            Q2_Fahre_Zu = false;
        }
    }

    public void set_P1(boolean value) {
        P1_Signal = value;
    }

    /**
     * Backdates the overload start by 0.5 s, so the next calc after any further time trips F1 at
     * once. For example, now = 100.0 s stores 99.5, and a calc at 100.01 s sees 0.51 s.
     */
    public void set_F1() {
        Ueberlast_Time = (double) System.nanoTime()/1000000000;
        Ueberlast_Time -=0.5;
    }

    public void set_B1(boolean value) {
        B1_Rammschutz = value;
    }

    /**
     * Restores the initial flags and closes the gate. Ueberlast_Time and Last_Time are left as
     * they are.
     */
    public void reset() {
        Tor_Oeffnung = 0;
        this.B1_Rammschutz = true;
        this.B2_Tor_Auf = true;
        this.B3_Tor_Zu = false;
        this.F1_Motorschutz = true;
        this.Q1_Fahre_Auf = false;
        this.Q2_Fahre_Zu = false;
        this.P1_Signal = false;
    }

    public void calc() {
        double Actual_Time = (double) System.nanoTime() / 1000000000;
        // On the first call delta_time is 0, so the gate does not jump by the time since
        // nanoTime's arbitrary origin.
        if (Last_Time == 0) Last_Time = Actual_Time;
        double delta_time = Actual_Time - Last_Time;

        //Besteht die Überlast schon länger als 0,5 s?
        if (Ueberlast_Time != 0 && !(Actual_Time - Ueberlast_Time <= 0.5)) {
            // Both drives are dropped on every call, even if calcControl set them again, and F1
            // reads false until 15 s after the start. For example, a start at 10.0 s trips from
            // 10.5 s and releases at 25.0 s.
            Q1_Fahre_Auf = false;
            Q2_Fahre_Zu = false;
            F1_Motorschutz = false;
            if (Actual_Time - Ueberlast_Time >= 15) {
                //Motorschutz reseten
                Ueberlast_Time = 0;
                F1_Motorschutz = true;
            }
        } else {
            if (Q1_Fahre_Auf ){
                Q1_Fahre_Auf = true;
                // Covering the full range from 0 to 100 takes about 16.7 s; a call 0.1 s after the
                // previous one adds 0.6.
                Tor_Oeffnung = Tor_Oeffnung + 6 * delta_time;
                if (Tor_Oeffnung >= 100) {
                    // Reaching the stop while still driving records the overload start only once.
                    // Moving away from the stop clears it in the else branch.
                    Tor_Oeffnung = 100;
                    //Überlastung auslösen
                    if (Ueberlast_Time == 0 ) {
                        Ueberlast_Time = Actual_Time;
                    }
                } else {
                    Ueberlast_Time = 0;
                }
            } else if (Q2_Fahre_Zu) {
                Q2_Fahre_Zu = true;
                Tor_Oeffnung = Tor_Oeffnung - 6 * delta_time;
                if (Tor_Oeffnung <= 0) {
                    Tor_Oeffnung = 0;
                    if (Ueberlast_Time == 0 ) {
                        Ueberlast_Time = Actual_Time;
                    }
                } else {
                    Ueberlast_Time = 0;
                }
            } else {
                // With no drive active, a pending end-stop timer is cleared, so stopping within
                // 0.5 s of reaching an end avoids a trip.
                Q1_Fahre_Auf = false;
                Q2_Fahre_Zu = false;
                Ueberlast_Time = 0;
            }

        }

        // B2 goes false only at an opening of at least 99.9.
        if (Tor_Oeffnung >= 99.9) {
            B2_Tor_Auf = false;
        } else {
            B2_Tor_Auf = true;
        }

        // B3 goes false only at an opening of at most 0.1.
        if (Tor_Oeffnung <= 0.1) {
            B3_Tor_Zu = false;
        } else {
            B3_Tor_Zu = true;
        }

        // Stored last so the next call's delta covers exactly the interval since this one.
        Last_Time = Actual_Time;
    }
}
