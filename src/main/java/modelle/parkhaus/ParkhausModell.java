/*
 * Simulates a car park with an entry barrier, an exit barrier, twelve parking boxes and moving
 * cars, advanced by repeated calls to calc. Outside code sets the 1M1/1M2 and 2M1/2M2 pairs plus
 * 1K1, 2K1, 3P1 and 3P2 through setters. It reads back the barrier positions, the B-flags computed
 * by calc, Betrag, and the box and car lists. insert_auto, moveout_auto, reset and calc all take
 * the same write lock, so their changes to the shared lists never interleave. Each calc passes the
 * real time elapsed since its previous call to the barrier motion and to every car's Fahre.
 */
package modelle.parkhaus;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ParkhausModell {

    /**
     * Only the write lock is ever taken here; the getters read fields without locking.
     */
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    private Lock writeLock = lock.writeLock();

    /**
     * Entry barrier drive pair: calc raises Schranke_Einfahrt_Value while 1M1 alone is true and
     * lowers it while 1M2 alone is true; both or neither leave it still.
     */
    private boolean V_1M1 = false;
    private boolean V_1M2 = false;

    /**
     * Same pair for Schranke_Ausfahrt_Value.
     */
    private boolean V_2M1 = false;
    private boolean V_2M2 = false;

    /**
     * Recomputed on every calc from the entry barrier value, so these start values only hold until
     * the first call.
     */
    private boolean V_1B1 = true;
    private boolean V_1B2 = true;
    /**
     * 1B3 and 1B4 are recomputed at the end of every calc: true when any car position lies in
     * Rect_1B3 or Rect_1B4.
     */
    private boolean V_1B3 = false;

    private boolean V_1B4 = true;
    /**
     * Set by calc once Betrag has dropped to 0 or below; cleared when Betrag is refilled, or by
     * reset.
     */
    private boolean V_1B5 = false;

    private boolean V_1K1 = false;

    private boolean V_3P1 = false;
    private boolean V_3P2 = false;

    /**
     * Exit-side counterparts, computed the same way from Schranke_Ausfahrt_Value, Rect_2B3 and
     * Rect_2B4.
     */
    private boolean V_2B1 = true;
    private boolean V_2B2 = true;
    private boolean V_2B3 = false;

    private boolean V_2B4 = true;
    private boolean V_2B5 = false;

    private boolean V_2K1 = false;
    private boolean V_2S1 = false;

    /**
     * Barrier positions, kept in the range 0 to 1; each changes by the elapsed seconds, so a full
     * sweep takes about one second of real time.
     */
    private double Schranke_Einfahrt_Value = 0;
    private double Schranke_Ausfahrt_Value = 0;

    /**
     * Time in seconds of the previous calc; 0 marks that calc has not run yet.
     */
    private double LastTime = 0;
    /**
     * Seconds accumulated toward the 1.5 second payment tick in calc.
     */
    private double LastTime_1Sek5 = 0;

    private List<ParkhausParkBox> ParkBoxen = null;
    private List<ParkhausFahrzeug> Fahrzeuge = null;

    /**
     * Cars are created at StartPunkt and removed once they aim at EndePunkt and come within 2
     * units of its x; y 55 is the driving lane.
     */
    private Point2D.Double StartPunkt = new Point2D.Double(8, 55);
    private Point2D.Double EndePunkt = new Point2D.Double(550, 55);

    /**
     * x-coordinates where cars wait, at the first for 1B1 and at the second for 2B1 to turn false.
     */
    private int STOP_Induktion1;
    private int STOP_Induktion2;

    /**
     * Sensor areas checked at the end of calc; Rect_1B3 spans x 44 to 59 around STOP_Induktion1
     * and Rect_2B3 spans x 464 to 479 around STOP_Induktion2.
     */
    private Rectangle Rect_1B3;
    private Rectangle Rect_1B4;
    private Rectangle Rect_2B3;
    private Rectangle Rect_2B4;

    /**
     * Amount still to pay, starting at 100; only multiples of 10 are ever subtracted, so it stays
     * a multiple of 10. Betrag_Counter counts payment ticks with 1B3 and 1K1 both true.
     */
    private int Betrag = 100;
    private int Betrag_Counter = 0;

    public ParkhausModell() {
        STOP_Induktion1 = 53;
        STOP_Induktion2 = 473;

        ParkBoxen = new ArrayList<>();
        Fahrzeuge = new ArrayList<>();

        Rect_1B3 = new Rectangle(44, 50, 15, 10);
        Rect_1B4 = new Rectangle(82, 50, 22, 10);
        Rect_2B3 = new Rectangle(464, 50, 15, 10);
        Rect_2B4 = new Rectangle(502, 50, 22, 10);

        // Twelve boxes named 1 to 12 at y 87 and x 127, 152, and so on up to 127 + 11 * 25 = 402;
        // calc treats 402 + 5 = 407 as the end of the box row.
        for (int i = 0; i < 12; i++) {
            ParkhausParkBox tmpBox = new ParkhausParkBox();
            tmpBox.SetName(String.valueOf(i + 1));
            tmpBox.SetPosition(127 + i * 25, 87);
            ParkBoxen.add(tmpBox);
        }
    }

    /**
     * Returns the list itself, which calc, moveout_auto and reset change under the write lock.
     */
    public List<ParkhausParkBox> get_ParkBoxen() {
        return ParkBoxen;
    }

    /**
     * The list itself; calc removes cars from it once they reach the end.
     */
    public List<ParkhausFahrzeug> get_Fahrzeuge() {
        return Fahrzeuge;
    }
    
    public double get_Schranke_Einfahrt_Value() {
        return Schranke_Einfahrt_Value;
    }

    public double get_Schranke_Ausfahrt_Value() {
        return Schranke_Ausfahrt_Value;
    }

    public boolean get_1M1() {
        return V_1M1;
    }

    public boolean get_1M2() {
        return V_1M2;
    }

    public boolean get_2M1() {
        return V_2M1;
    }

    public boolean get_2M2() {
        return V_2M2;
    }

    public boolean get_2S1() {
        return V_2S1;
    }

    public void set_1M1(boolean data) {
        V_1M1 = data;
    }

    public void set_1M2(boolean data) {
        V_1M2 = data;
    }

    public void set_1K1(boolean data) {
        V_1K1 = data;
    }

    public void set_2M1(boolean data) {
        V_2M1 = data;
    }

    public void set_2M2(boolean data) {
        V_2M2 = data;
    }

    public void set_2K1(boolean data) {
        V_2K1 = data;
    }

    public void set_3P1(boolean data) {
        V_3P1 = data;
    }

    public void set_3P2(boolean data) {
        V_3P2 = data;
    }

    public boolean get_1B1() {
        return V_1B1;
    }

    public boolean get_1B2() {
        return V_1B2;
    }

    public boolean get_1B3() {
        return V_1B3;
    }

    public boolean get_1B4() {
        return V_1B4;
    }

    public boolean get_1B5() {
        return V_1B5;
    }

    public boolean get_1K1() {
        return V_1K1;
    }

    public boolean get_2B1() {
        return V_2B1;
    }

    public boolean get_2B2() {
        return V_2B2;
    }

    public boolean get_2B3() {
        return V_2B3;
    }

    public boolean get_2B4() {
        return V_2B4;
    }

    public boolean get_2B5() {
        return V_2B5;
    }

    public boolean get_2K1() {
        return V_2K1;
    }

    public boolean get_3P1() {
        return V_3P1;
    }

    public boolean get_3P2() {
        return V_3P2;
    }

    public int get_Betrag() {
        return Betrag;
    }


    /**
     * Counts boxes flagged occupied; a box only becomes occupied once a car reaches its park
     * position, not when a car has merely claimed its lane spot.
     */
    public int getCNT() {
        int cnt = 0;
        for (int i = 0; i < ParkBoxen.size(); i++) {
            if (ParkBoxen.get(i).IsBoxBelegt()) {
                cnt++;
            }
        }
        return cnt;
    }

    /**
     * Joins 15 flags into one string; starting from 0, the XOR leaves exactly that string's
     * hashCode. Barrier values, Betrag and the 1K1, 2K1, 3P1 and 3P2 inputs are not part of it, so
     * changes in them alone keep the result.
     */
    public int hash() {
        int hash = 0;

        hash ^= (String.valueOf(V_1B1) + " "
                + String.valueOf(V_1B2) + " "
                + String.valueOf(V_1B3) + " "
                + String.valueOf(V_1B4) + " "
                + String.valueOf(V_1B5) + " "
                + String.valueOf(V_2B1) + " "
                + String.valueOf(V_2B2) + " "
                + String.valueOf(V_2B3) + " "
                + String.valueOf(V_2B4) + " "
                + String.valueOf(V_2B5) + " "
                + String.valueOf(V_1M1) + " "
                + String.valueOf(V_1M2) + " "
                + String.valueOf(V_2M1) + " "
                + String.valueOf(V_2M2) + " "
                + String.valueOf(V_2S1)
        ).hashCode();

        return hash;
    }

    /**
     * New car at the start point, aimed straight at the end point; calc lowers its target to
     * STOP_Induktion1 while 1B1 is true.
     */
    public void insert_auto() {
        writeLock.lock();

        ParkhausFahrzeug tmpAuto = new ParkhausFahrzeug(StartPunkt.x, StartPunkt.y);
        tmpAuto.SetSollPosition(EndePunkt.x, EndePunkt.y);

        Fahrzeuge.add(tmpAuto);

        writeLock.unlock();

    }

    /**
     * Picks one occupied box uniformly at random and switches its parked car to out mode; does
     * nothing when no box is occupied.
     */
    public void moveout_auto() {
        writeLock.lock();

        int MaxCnt = 0;
        for (int i = 0; i < ParkBoxen.size(); i++) {
            if (ParkBoxen.get(i).IsBoxBelegt()) {
                MaxCnt++;
            }
        }

        if (MaxCnt > 0) {
            // Example: with 3 occupied boxes rndCnt is 0, 1 or 2, and rndCnt 1 selects the second
            // occupied box in list order.
            int rndCnt = (int) (Math.random() * (MaxCnt));

            int hashNr = -1;

            for (int i = 0; i < ParkBoxen.size(); i++) {
                ParkhausParkBox tmpBox = ParkBoxen.get(i);

                if (tmpBox.IsBoxBelegt()) {
                    // hashNr is the 0-based rank of the current box among occupied ones; it starts
                    // at -1 so no box matches before the first occupied one.
                    hashNr++;
                }

                if (hashNr == rndCnt) {
                    tmpBox.GetParkedCar().SetModeOut();
                    // Setting i to the size ends the loop after the first match.
                    i = ParkBoxen.size();
                }
            }
        }

        writeLock.unlock();
    }

    /**
     * Removes all cars and frees all boxes and both barriers; Betrag, Betrag_Counter, the drive
     * inputs and the timers are left as they are.
     */
    public void reset() {

        writeLock.lock();

        Fahrzeuge.clear();
        for (int i = 0; i < ParkBoxen.size(); i++) {
            ParkhausParkBox tmpBox = ParkBoxen.get(i);

            tmpBox.SetBoxUnBelegt();
            tmpBox.SetGasseUnBelegt();
            tmpBox.SetParkedCar(null);
        }

        Schranke_Einfahrt_Value = 0;
        Schranke_Ausfahrt_Value = 0;

        V_1B5 = false;

        writeLock.unlock();
    }

    /**
     * Advances the simulation in this order: barriers, barrier flags, payment tick, each car's
     * targets, box bookkeeping, collision checks and movement, and finally the four rectangle
     * sensors, which the next call then uses.
     */
    public void calc() {

        writeLock.lock();

        //Verstrichene Zeit basierend auf System.nanoTime
        double Actual_Time = (System.nanoTime() / 1000000000.00);
        // On the first call delta_time is 0, so nothing moves.
        if (LastTime == 0) LastTime = Actual_Time;
        double delta_time = Actual_Time - LastTime;

        //Schranken abhängig vom Motor 1 und 2 fahren lassen, Schranken über Timer bewegen

        if ((V_1M1 && !V_1M2) || (!V_1M1 && V_1M2)) {
            if (Schranke_Einfahrt_Value < 1 && V_1M1) {
                Schranke_Einfahrt_Value = Schranke_Einfahrt_Value + delta_time;

                if (Schranke_Einfahrt_Value > 1) {
                    Schranke_Einfahrt_Value = 1;
                }
            }

            if (Schranke_Einfahrt_Value > 0 && V_1M2) {
                Schranke_Einfahrt_Value = Schranke_Einfahrt_Value - delta_time;

                if (Schranke_Einfahrt_Value < 0) {
                    Schranke_Einfahrt_Value = 0;
                }
            }
        }

        if ((V_2M1 && !V_2M2) || (!V_2M1 && V_2M2)) {
            if (Schranke_Ausfahrt_Value < 1 && V_2M1) {
                Schranke_Ausfahrt_Value = Schranke_Ausfahrt_Value + delta_time;

                if (Schranke_Ausfahrt_Value > 1) {
                    Schranke_Ausfahrt_Value = 1;
                }
            }

            if (Schranke_Ausfahrt_Value > 0 && V_2M2) {
                Schranke_Ausfahrt_Value = Schranke_Ausfahrt_Value - delta_time;

                if (Schranke_Ausfahrt_Value < 0) {
                    Schranke_Ausfahrt_Value = 0;
                }
            }
        }
        
        // 1B2 turns true once the entry value reaches 0.02, and 1B1 turns false once it exceeds
        // 0.98; cars pass STOP_Induktion1 only while 1B1 is false.
        if (Schranke_Einfahrt_Value < 0.02) {
            V_1B2 = false;
        } else {
            V_1B2 = true;
        }

        if (Schranke_Einfahrt_Value > 0.98) {
            V_1B1 = false;
        } else {
            V_1B1 = true;
        }

        // Same thresholds for the exit barrier; 2B1 false lets cars past STOP_Induktion2.
        if (Schranke_Ausfahrt_Value < 0.02) {
            V_2B2 = false;
        } else {
            V_2B2 = true;
        }

        if (Schranke_Ausfahrt_Value > 0.98) {
            V_2B1 = false;
        } else {
            V_2B1 = true;
        }

        //1.5 Sekunden
        LastTime_1Sek5 = LastTime_1Sek5 + delta_time;

        if (LastTime_1Sek5 > 1.5) {
            LastTime_1Sek5 = 0;

            //Zurücksetzen
            if (Betrag <= 0) {
                V_1B5 = true;
            }

            // Each tick with 1B3 and 1K1 both true counts once; from the third such tick on, one
            // coin is subtracted per tick.
            if (V_1B3 && V_1K1) {

                if (Betrag_Counter >= 2 && Betrag > 0) {

                    boolean abbruch = false;

                    // Draws random coins from the table (10 and 50 six times each, 20 and 100 four
                    // times each) until one fits into Betrag. Since Betrag is a positive multiple
                    // of 10 here, a 10 always fits, so the loop ends. Example: Betrag 30 rejects
                    // 50 and 100 and accepts 10 or 20.
                    do {
                        int[] MuenzWerte = {10, 10, 10, 10, 10, 10, 20, 20, 20, 20, 50, 50, 50, 50, 50, 50, 100, 100, 100, 100};

                        int zahl = (int) Math.abs(Math.random() * MuenzWerte.length);
                        if (MuenzWerte[zahl] <= Betrag) {
                            Betrag = Betrag - MuenzWerte[zahl];
                            abbruch = true;
                        }

                    } while (abbruch == false);
                }

                Betrag_Counter++;
            }

            // Refills Betrag to 100 and restarts the count once it was used up (1B5) and 1B3 is
            // false.
            if (V_1B3 == false && V_1B5) {
                Betrag = 100;
                V_1B5 = false;
                Betrag_Counter = 0;
            }
        }

        int indey;

        for (int index = 0; index < Fahrzeuge.size(); index++) {
            ParkhausFahrzeug auto = Fahrzeuge.get(index);

            // A car faster than 4 within 1 unit of STOP_Induktion1 has its speed set to 0.
            if (auto.GetPositionX() < (STOP_Induktion1 + 1) && auto.GetPositionX() > (STOP_Induktion1 - 1)
                    && auto.GetGeschwindigkeit() > 4) {
                auto.SetGeschwindigkeit(0);
            }

            //Einfahrt-3
            if (auto.GetPositionX() <= STOP_Induktion1 && V_1B1) {
                auto.SetSollPosition(STOP_Induktion1, auto.GetSollPositionY());
            } else if (auto.GetPositionX() <= STOP_Induktion1 && !V_1B1) {
                auto.SetSollPosition(STOP_Induktion2, auto.GetSollPositionY());
            } else if (auto.GetSollPositionX() == STOP_Induktion1 && !V_1B1) {
                auto.SetSollPosition(STOP_Induktion2, auto.GetSollPositionY());
            }

            //Zeit fesstellen für Schranke
            if ((auto.GetPositionX() < (STOP_Induktion1 + 2) && auto.GetPositionX() > (STOP_Induktion1 - 2)) && auto.GetTime() == -1) {
                auto.SetTime(Actual_Time);
            }

            if (auto.IsModeIn()) {

                if (auto.GetPositionX() < (STOP_Induktion2 + 1) && auto.GetPositionX() > (STOP_Induktion2 - 1)
                        && auto.GetGeschwindigkeit() > 4) {
                    auto.SetGeschwindigkeit(0);
                }

                // Only while the in-mode car aims past x 407, i.e. at STOP_Induktion2 or
                // EndePunkt; a car heading for a box or held at STOP_Induktion1 aims lower and is
                // skipped. The exit gate then holds it at STOP_Induktion2 until 2B1 is false.
                if (auto.GetSollPositionX() > ParkBoxen.get(ParkBoxen.size() - 1).GetParkPositionX() + 5) {

                    //Einfahrt-2
                    if (auto.GetPositionX() <= STOP_Induktion2 && V_2B1) {
                        auto.SetSollPosition(STOP_Induktion2, auto.GetSollPositionY());
                    } else if (auto.GetPositionX() <= STOP_Induktion2 && !V_2B1) {
                        auto.SetSollPosition(EndePunkt.x, auto.GetSollPositionY());
                    } else if (auto.GetSollPositionX() == STOP_Induktion2 && !V_2B1) {
                        auto.SetSollPosition(EndePunkt.x, auto.GetSollPositionY());
                    }
                }
            }

            //Ausfahrt
            if (auto.IsModeOut()) {

                if (auto.GetPositionX() < (STOP_Induktion2 + 1) && auto.GetPositionX() > (STOP_Induktion2 - 1)
                        && auto.GetGeschwindigkeit() > 4) {
                    auto.SetGeschwindigkeit(0);
                }

                // Out-mode cars back on the lane (y at most 57) go through the exit gate: held at
                // STOP_Induktion2 while 2B1 is true, sent to EndePunkt once it is false.
                if (auto.GetPositionY() <= EndePunkt.y + 2) {

                    if (auto.GetPositionX() <= STOP_Induktion2 && V_2B1) {
                        auto.SetSollPosition(STOP_Induktion2, auto.GetSollPositionY());
                    } else if (auto.GetPositionX() >= STOP_Induktion2 && !V_2B1) {
                        auto.SetSollPosition(EndePunkt.x, auto.GetSollPositionY());
                    } else if (auto.GetSollPositionX() == STOP_Induktion2 && !V_2B1) {
                        auto.SetSollPosition(EndePunkt.x, auto.GetSollPositionY());
                    }

                }
            }


            // For an in-mode car, a box with a free lane spot is claimed when the car's x lies
            // within 1 unit at or left of the box's x. The car snaps to that x, is linked to the
            // box, shrinks and turns toward the park position. A claimed box is marked occupied
            // when any in-mode car is inside the 5 by 5 square from 2 units before to 3 units past
            // the park point.
            for (indey = 0; indey < ParkBoxen.size(); indey++) {
                ParkhausParkBox tmpBox = ParkBoxen.get(indey);

                if (auto.IsModeIn()) {
                    if (!tmpBox.IsGasseBelegt() == true) {
                        if (auto.GetPositionX() > tmpBox.GetParkPositionX() - 1 && auto.GetPositionX() <= tmpBox.GetParkPositionX()) {
                            auto.SetPosition(tmpBox.GetParkPositionX(), auto.GetPositionY());
                            tmpBox.SetGasseBelegt();
                            tmpBox.SetParkedCar(auto);
                            auto.SetSollPosition(tmpBox.GetParkPositionX(), tmpBox.GetParkPositionY());
                            auto.SetSmallSize();
                        }
                    } else {
                        Rectangle2D rec_box = new Rectangle2D.Double();
                        rec_box.setFrame(tmpBox.GetParkPositionX() - 2, tmpBox.GetParkPositionY() - 2, 5, 5);
                        boolean intersected = rec_box.contains(auto.GetPositionX(), auto.GetPositionY());
                        if (intersected) {
                            tmpBox.SetBoxBelegt();
                        }
                    }
                }
            }

            //Ausfahrt
            if (auto.IsModeOut()) {

                // Still below the lane: aim back up to y 55 while keeping the target x, and mark
                // free every box with no car inside a 9 by 9 square around its park position.
                if (auto.GetPositionY() > EndePunkt.y + 2) {
                    auto.SetSollPosition(auto.GetSollPositionX(), EndePunkt.y);

                    for (indey = 0; indey < ParkBoxen.size(); indey++) {
                        ParkhausParkBox tmpBox = ParkBoxen.get(indey);
                        Rectangle2D rec_box = new Rectangle2D.Double();
                        rec_box.setFrame(tmpBox.GetParkPositionX() - 4, tmpBox.GetParkPositionY() - 4, 9, 9);

                        boolean auto_gefunden = false;

                        for (int indez = 0; indez < Fahrzeuge.size(); indez++) {
                            ParkhausFahrzeug internal_auto = Fahrzeuge.get(indez);

                            boolean intersected = rec_box.contains(internal_auto.GetPositionX(), internal_auto.GetPositionY());

                            if (intersected) {
                                auto_gefunden = true;
                            }
                        }

                        if (auto_gefunden == false) {
                            tmpBox.SetBoxUnBelegt();
                        }
                    }

                } else {

                    // On the lane: the car grows to big size only if no car further right has a
                    // big area overlapping its own; until then the speed step below keeps it
                    // standing.
                    boolean free_place = true;

                    for (int idx = 0; idx < Fahrzeuge.size(); idx++) {
                        ParkhausFahrzeug anderes_auto = Fahrzeuge.get(idx);

                        if (auto != null && anderes_auto != null && auto.equals(anderes_auto) == false) {

                            if (auto.GetPositionX() < anderes_auto.GetPositionX()) {

                                if (IsPolygonIntersected(anderes_auto.GetBigBereich(), auto.GetBigBereich())) {
                                    free_place = false;
                                }
                            }
                        }
                    }

                    if (free_place) {
                        auto.SetBigSize();
                    }

                    // Pins y to the lane and unlinks the car from its box so the lane spot can be
                    // claimed again; if its target is still in the box row, it is sent on to
                    // STOP_Induktion2.
                    auto.SetPosition(auto.GetPositionX(), EndePunkt.y);

                    for (indey = 0; indey < ParkBoxen.size(); indey++) {
                        ParkhausParkBox tmpBox = ParkBoxen.get(indey);
                        if (tmpBox.GetParkedCar() != null) {
                            if (tmpBox.GetParkedCar().equals(auto)) {
                                tmpBox.SetGasseUnBelegt();
                                tmpBox.SetParkedCar(null);
                            }
                        }
                    }

                    if (auto.GetSollPositionX() < ParkBoxen.get(ParkBoxen.size() - 1).GetParkPositionX() + 5) {
                        auto.SetSollPosition(STOP_Induktion2, EndePunkt.y);
                    }
                }

            }

            //Kollisionserkennung
            boolean crash = false;
            boolean crash_left = false;
            boolean crash_up = false;
            

            for (indey = 0; indey < Fahrzeuge.size(); indey++) {
                ParkhausFahrzeug anderes_auto = Fahrzeuge.get(indey);
                if (auto != null && anderes_auto != null && anderes_auto.equals(auto) == false) {
                    boolean IsColission_Nahbereich = IsPolygonIntersected(anderes_auto.GetNahbereich(), auto.GetNahbereich());
                    if (IsColission_Nahbereich) {
                        crash = true;
                    }

                    //Wenn das Auto Links ist . Auto anhalten
                    boolean IsColission_Left = IsPolygonIntersected(anderes_auto.GetNahbereich(), auto.GetLeft());
                    if (IsColission_Left) {

                        crash_left = true;
                    }

                    boolean IsColission_up = IsPolygonIntersected(anderes_auto.GetNahbereich(), auto.GetUp());
                    if (IsColission_up) {
                        crash_up = true;
                    }
                }
            }

            //PKW anhalten
            //Wir fahren nicht in den Parkplatz
            if (auto.IsModeOut() && (auto.GetPositionY() == EndePunkt.y) && (auto.IsSmallSize())) {
                auto.Fahre(delta_time, 0);
            } else {
                if (crash == true) {

                    if (crash_up && auto.GetPositionY() > (EndePunkt.y + 24)) {
                        auto.Fahre(delta_time, 0);
                    } else if (crash_left == false) {
                        auto.Fahre(delta_time, 20);
                    } else {
                        auto.Fahre(delta_time, 0);
                    }
                } else {

                    if (crash_up && auto.GetPositionY() > (EndePunkt.y + 24)) {
                        auto.Fahre(delta_time, 0);
                    } else {
                        auto.Fahre(delta_time, 20);
                    }
                }
            }

            // A car aiming at EndePunkt is removed once it is within 2 units of its x.
            if (auto.GetSollPositionX() == EndePunkt.x) {
                if (auto != null && (auto.GetPositionX() + 2) >= EndePunkt.x) {
                    Fahrzeuge.remove(auto);
                }
            }
        }

        //Abfrage auf Rechteck
        boolean contains = false;
        for (int i = 0; i < Fahrzeuge.size(); i++) {
            if (Rect_1B3.contains(Fahrzeuge.get(i).GetPositionX(), Fahrzeuge.get(i).GetPositionY())) {
                contains = true;
            }
        }
        V_1B3 = contains;

        contains = false;
        for (int i = 0; i < Fahrzeuge.size(); i++) {
            if (Rect_1B4.contains(Fahrzeuge.get(i).GetPositionX(), Fahrzeuge.get(i).GetPositionY())) {
                contains = true;
            }
        }
        V_1B4 = contains;

        contains = false;
        for (int i = 0; i < Fahrzeuge.size(); i++) {
            if (Rect_2B3.contains(Fahrzeuge.get(i).GetPositionX(), Fahrzeuge.get(i).GetPositionY())) {
                contains = true;
            }
        }
        V_2B3 = contains;

        contains = false;
        for (int i = 0; i < Fahrzeuge.size(); i++) {
            if (Rect_2B4.contains(Fahrzeuge.get(i).GetPositionX(), Fahrzeuge.get(i).GetPositionY())) {
                contains = true;
            }
        }
        V_2B4 = contains;

        // Stored last so the next call measures from this one.
        LastTime = Actual_Time;

        writeLock.unlock();
    }

    /**
     * True when any vertex of either polygon lies inside the other; only vertices are tested, so
     * two shapes that cross with no vertex inside the other count as apart.
     */
    private boolean IsPolygonIntersected(Polygon first, Polygon second) {
        Point p;

        for (int i = 0; i < second.npoints; i++) {
            p = new Point(second.xpoints[i], second.ypoints[i]);

            if (first.contains(p)) {
                return true;
            }
        }

        for (int i = 0; i < first.npoints; i++) {
            p = new Point(first.xpoints[i], first.ypoints[i]);

            if (second.contains(p)) {
                return true;
            }
        }

        return false;
    }
}
