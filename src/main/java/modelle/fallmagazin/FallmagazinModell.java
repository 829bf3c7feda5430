/*
 * Simulates a gravity magazine with a pusher cylinder 1V1 and a punch cylinder 2V1. Stones fall
 * from a stack onto the pusher, are carried past the punch, and slide away down a chute. Callers
 * set the valve flags and then call calc, which advances both cylinder positions by the wall-clock
 * time since the previous call, derives the sensor flags B1 and B2, drops the bottom stack stone
 * onto the pusher and moves the stones. Cylinder positions run from 0.0 (retracted) to 1.0
 * (extended). After construction, calc, reset, insertNewStone and deleteAllStones change stones
 * under the write lock, while the flag setters and all getters work without it.
 */
package modelle.fallmagazin;

import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import modelle.utilities.SimulationStein;

/** Modell des Fallmagazins */
public class FallmagazinModell {

    // mutex
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Only the write lock is used; no method in this class takes the read lock.
     */
    private Lock writeLock = lock.writeLock();

    // Feste Größen
    private List<SimulationStein> FallLager; // Steine im Lager
    /**
     * Two places on the pusher. Slot 0 receives the stone dropped from the stack; slot 1 holds a
     * stone carried past position 0.667.
     */
    private SimulationStein[] Schieber = new SimulationStein[2]; // Steine auf dem Schieber
    /**
     * The stone sliding down the chute after leaving slot 1; null when the chute is empty.
     */
    private SimulationStein RutscheStein;

    /**
     * Stack stone i sits one stone height h above stone i-1, at a smaller y: with four stones that
     * is y = 90, 90-h, 90-2h and 90-3h. Index 0 is the stone that drops next.
     */
    private static final Point POS_BASIS_FALLLAGER = new Point(120, 90); // Position des untersten Steins im Fallrohr
    private static final Point POS_BASIS_ARM = new Point(265, 75);
    /**
     * Vertical offset from the stack base to the pusher: a dropped stone is placed at y = 90 + 22
     * = 112.
     */
    private static final int HOEHE_SCHIEBER = 22;
    private static final int STEIN_RADIUS = 25;
    /**
     * Pusher stroke in stone diameters. A pushed stone's x is 120 + position * 25 * 2 * 1.5 = 120
     * + 75 * position, so position 0.667 gives x = 170 and 1.0 gives x = 195.
     */
    private static final double STEINE_IM_SCHIEBER = 1.5;
    /**
     * calc multiplies these factors by 4, so the pusher covers 0.24 of its stroke per second
     * (about 4.2 s end to end) and the punch covers 1.6 per second (about 0.63 s).
     */
    private static final double SchieberDrossel = 0.06;
    private static final double StanzeDrossel = 0.4;

    /**
     * The next colour index. Each new stone takes the current value, which then cycles 0, 1, 2, 0
     * and so on.
     */
    private int SteinFarbe = 0;

    // Hilfsvariablen
    private double LastTime = 0.0;
    /**
     * Drop timer in seconds on the System.nanoTime clock, where -1.0 means no drop is scheduled.
     * Its initial 0.0 is already in the past, so the first drop needs no wait. A LastTime of 0.0
     * marks the first calc call, which then uses a delta of zero.
     */
    private double FallTime = 0.0;

    // Eingänge
    private boolean B1; // Endlage Vorschub Schieber
    private boolean B2; // Zwischenlage Vorschub Schieber

    private boolean S1;

    private boolean M11; // Ausfahren Kolben Vorschubschieber
    private boolean M12; // Einfahren Kolben Vorschubschieber
    private boolean M21; // Ausfahren Kolben Stanzvorrichtung

    private boolean P1; // Druckknopf 1 Pressstation
    private boolean P2; // Druckknopf 2 Pressstation

    /**
     * Latched pusher direction, where true means retract. It changes only when exactly one of M11
     * and M12 is set.
     */
    private boolean SchieberEinfahren = true;

    /**
     * Position 1V1 drives B1, B2 and the stones' x; position 2V1 moves the punch rectangle.
     */
    private double Stellung_1V1 = 0.0;
    private double Stellung_2V1 = 0.0;

    /**
     * Pixel offset of the chute stone, advanced once per calc call rather than per second.
     */
    private double move_rutsch_stein = 0.0;

    public double get1V1() {
        return this.Stellung_1V1;
    }

    public double get2V1() {
        return this.Stellung_2V1;
    }

    public void set1M1(final boolean data) {
        this.M11 = data;
    }

    public boolean get1M1() {
        return this.M11;
    }

    public void set1M2(final boolean data) {
        this.M12 = data;
    }

    public boolean get1M2() {
        return this.M12;
    }

    public void set2M1(final boolean data) {
        this.M21 = data;
    }

    public boolean get2M1() {
        return this.M21;
    }

    public void setP1(final boolean data) {
        this.P1 = data;
    }

    public boolean getP1() {
        return this.P1;
    }

    public void setP2(final boolean data) {
        this.P2 = data;
    }

    public boolean getP2() {
        return this.P2;
    }

    public boolean getB1() {
        return this.B1;
    }

    public boolean getB2() {
        return this.B2;
    }

    /**
     * Refills the stack one stone at a time, but only while it holds fewer than three stones;
     * further calls are ignored. An empty stack restarts at the base position.
     */
    public void insertNewStone() {
        this.writeLock.lock();
        try {
            if (this.FallLager.isEmpty()) {
                // erzeuge neuen Stein
                final SimulationStein stein = new SimulationStein();

                // der erste Stein der neu hinzugefügt wird hat keinen unteren Nachbarn
                stein.move(POS_BASIS_FALLLAGER.x, POS_BASIS_FALLLAGER.y);

                // setze die Farbe des Steins
                stein.setColor(this.SteinFarbe++);

                // Post-increment, then wrap: colour 2 leaves SteinFarbe at 3, which is set back to
                // 0.
                if (this.SteinFarbe > 2) {
                    this.SteinFarbe = 0;
                }

                // Stein hinzufügen
                this.FallLager.add(stein);
            } else if (this.FallLager.size() < 3) {
                // erzeuge neuen Stein und setze die Position
                final SimulationStein stein = new SimulationStein();
                // The new stone sits one stone height, taken from stone 0, above the current top
                // stone.
                stein.move(POS_BASIS_FALLLAGER.x, this.FallLager.get(this.FallLager.size() - 1).getY() - this.FallLager.get(0).getHoehe());

                // Setze die Farbe des Steins
                stein.setColor(this.SteinFarbe++);
                if (this.SteinFarbe > 2) {
                    this.SteinFarbe = 0;
                }

                // Stein hinzufügen
                this.FallLager.add(stein);
            }
        } finally {
            this.writeLock.unlock();
        }
    }

    /** Löscht alle Steine aus der Simulation */
    public void deleteAllStones() {
        // Cylinder positions and the chute offset keep their values; only the stones are removed.
        this.writeLock.lock();
        try {
            // Steine in den Schiebern löschen
            Schieber[0] = null;
            Schieber[1] = null;

            this.RutscheStein = null;

            // alle Steine im die Falllagerliste löschen
            this.FallLager.clear();
        } finally {
            this.writeLock.unlock();
        }
    }

    public List<SimulationStein> getFallLagerList() {
        // Returns the internal list itself, so callers see the changes calc makes and can alter
        // the stack directly.
        return this.FallLager;
    }

    /**
     * Any index other than 0 or 1 yields null.
     */
    public SimulationStein getSchieberStein(int index) {
        if (index == 0) {
            return this.Schieber[0];
        } else if (index == 1) {
            return this.Schieber[1];
        } else {
            return null;
        }
    }

    public SimulationStein getRutscheStein() {
        return this.RutscheStein;
    }

    public double getSchieberValue() {
        return 0;
    }

    /** Konstruktor */
    public FallmagazinModell() {
        // The initial colours are 0, 1, 2, 0, and SteinFarbe ends at 1.
        this.FallLager = new ArrayList<>();

        // Erzeuge das FallLager mit 4 Steinen
        // erzeuge neuen Stein
        SimulationStein stein = new SimulationStein();

        // der erste Stein der neu hinzugefügt wird hat keinen unteren Nachbarn
        // Stein positionieren und Farbe setzen
        stein.move(POS_BASIS_FALLLAGER.x, POS_BASIS_FALLLAGER.y);
        stein.setColor(this.SteinFarbe++);
        if (this.SteinFarbe > 2) {
            this.SteinFarbe = 0;
        }

        // Stein zum Falllager hinzufügen
        this.FallLager.add(stein);

        // der zweite, dritte und vierte stein platzieren
        // stein im lager positionieren
        // Position und Farbe des Steins setzen
        stein = new SimulationStein();
        // Each upper stone is offset from the one below it by the height of stone 0.
        stein.move(POS_BASIS_FALLLAGER.x, this.FallLager.get(0).getY() - this.FallLager.get(0).getHoehe());
        stein.setColor(this.SteinFarbe++);

        if (this.SteinFarbe > 2) {
            this.SteinFarbe = 0;
        }

        // Stein zum Falllager hinzufügen
        this.FallLager.add(stein);

        stein = new SimulationStein();
        stein.move(POS_BASIS_FALLLAGER.x, this.FallLager.get(1).getY() - this.FallLager.get(0).getHoehe());
        stein.setColor(this.SteinFarbe++);

        if (this.SteinFarbe > 2) {
            this.SteinFarbe = 0;
        }

        // Stein zum Falllager hinzufügen
        this.FallLager.add(stein);

        stein = new SimulationStein();
        stein.move(POS_BASIS_FALLLAGER.x, this.FallLager.get(2).getY() - this.FallLager.get(0).getHoehe());
        stein.setColor(this.SteinFarbe++);

        if (this.SteinFarbe > 2) {
            this.SteinFarbe = 0;
        }

        // Stein zum Falllager hinzufügen
        this.FallLager.add(stein);

        this.Schieber[0] = null;
        this.Schieber[1] = null;

        this.Stellung_1V1 = 0;
        this.Stellung_2V1 = 0;
    }

    public int getFallLagerSize() {
        return this.FallLager.size();
    }

    /** Es wird ein zu kodierender Int Wert zurückgegeben. Er kennzeichnet einen Veränderten Zustand des Kontrollobjekts unabhängig von dynamischen Parametern des Modells */
    public int hash() {
        // Depends only on position 1V1; XOR into 0 leaves the hash code of its decimal string
        // unchanged.
        int hash = 0;
        hash ^= String.valueOf(this.Stellung_1V1).hashCode();
        return hash;
    }

    /**
     * Rebuilds the same four-stone stack as the constructor, but the colours continue from the
     * current SteinFarbe, so after a reset the stack need not start with colour 0. It also sets
     * the pusher latch to retract. LastTime, FallTime, the chute offset and the valve flags keep
     * their values.
     */
    public void reset() {
        this.writeLock.lock();
        try {
            this.Schieber[0] = null;
            this.Schieber[1] = null;
            this.RutscheStein = null;
            this.Stellung_1V1 = 0;
            this.Stellung_2V1 = 0;

            this.FallLager.clear();
            this.SchieberEinfahren = true;

            // Erzeuge das FallLager mit 4 Steinen
            // erzeuge neuen Stein
            SimulationStein stein = new SimulationStein();

            // der erste Stein der neu hinzugefügt wird hat keinen unteren Nachbarn
            // Stein positionieren und Farbe setzen
            stein.move(POS_BASIS_FALLLAGER.x, POS_BASIS_FALLLAGER.y);
            stein.setColor(this.SteinFarbe++);
            if (this.SteinFarbe > 2) {
                this.SteinFarbe = 0;
            }

            // Stein zum Falllager hinzufügen
            this.FallLager.add(stein);

            // der zweite, dritte und vierte stein platzieren
            // stein im lager positionieren
            // Position und Farbe des Steins setzen
            stein = new SimulationStein();
            stein.move(POS_BASIS_FALLLAGER.x, this.FallLager.get(0).getY() - this.FallLager.get(0).getHoehe());
            stein.setColor(this.SteinFarbe++);

            if (this.SteinFarbe > 2) {
                this.SteinFarbe = 0;
            }

            // Stein zum Falllager hinzufügen
            this.FallLager.add(stein);

            stein = new SimulationStein();
            stein.move(POS_BASIS_FALLLAGER.x, this.FallLager.get(1).getY() - this.FallLager.get(0).getHoehe());
            stein.setColor(this.SteinFarbe++);

            if (this.SteinFarbe > 2) {
                this.SteinFarbe = 0;
            }

            // Stein zum Falllager hinzufügen
            this.FallLager.add(stein);

            stein = new SimulationStein();
            stein.move(POS_BASIS_FALLLAGER.x, this.FallLager.get(2).getY() - this.FallLager.get(0).getHoehe());
            stein.setColor(this.SteinFarbe++);

            if (this.SteinFarbe > 2) {
                this.SteinFarbe = 0;
            }

            // Stein zum Falllager hinzufügen
            this.FallLager.add(stein);
        } finally {
            this.writeLock.unlock();
        }
    }

    /** Befindet sich ein Stein im Bereich der sichtbaren Stanze */
    private boolean checkCollision() {
        // Verursacht der Zylinder eine Kollision mit den Steinen?
        if (this.Schieber[0] != null) {
            // Each occupied stone place (both pusher slots and the chute) is tested against the
            // current punch rectangle, and the first hit returns true.
            if (this.Schieber[0].checkForIntersection(
                    (int) this.getZylinderStanze().getX(),
                    (int) this.getZylinderStanze().getY(),
                    (int) this.getZylinderStanze().getWidth(),
                    (int) this.getZylinderStanze().getHeight())) {
                return true;
            }
        }
        if (this.Schieber[1] != null) {
            if (this.Schieber[1].checkForIntersection(
                    (int) this.getZylinderStanze().getX(),
                    (int) this.getZylinderStanze().getY(),
                    (int) this.getZylinderStanze().getWidth(),
                    (int) this.getZylinderStanze().getHeight())) {
                return true;
            }
        }
        if (this.RutscheStein != null) {
            if (this.RutscheStein.checkForIntersection(
                    (int) this.getZylinderStanze().getX(),
                    (int) this.getZylinderStanze().getY(),
                    (int) this.getZylinderStanze().getWidth(),
                    (int) this.getZylinderStanze().getHeight())) {
                return true;
            }
        }
        return false;
    }

    public Rectangle2D getZylinderStanze() {
        // The punch rod is 7 wide and 52 high at x 192; its top moves from y 28 at position 0 to y
        // 55 at position 1.0.
        Rectangle2D data = new Rectangle2D.Double(
                192.0, 28.0 + this.Stellung_2V1 * 27.0,
                7.0,
                52.0);

        return data;
    }

    public void calc() {
        this.writeLock.lock();
        try {
            // Aktuelle Zeit ermitteln
            final double Actual_Time = System.nanoTime() / 1000000000.0;

            // Zeitdifferenz
            if (this.LastTime == 0.0) this.LastTime = Actual_Time;
            // Seconds since the previous call; zero on the first call, because LastTime has just
            // been set to now.
            final double delta_time = Actual_Time - this.LastTime;

            boolean ausnahme = false;
            // ausnahme becomes true only when both slots are occupied and slot 0's
            // checkForIntersection against a box built from slot 1's polygon bounds returns false.
            // It then lets the pusher extend even while checkCollision reports a stone under the
            // punch.
            if (this.Schieber[0] != null && this.Schieber[1] != null) {
                if (this.Schieber[0].checkForIntersection((int) Schieber[1].getPolygon().getBounds2D().getX(), (int) Schieber[1].getPolygon().getBounds2D().getY(),
                        (int) Schieber[1].getPolygon().getBounds2D().getHeight(), (int) Schieber[1].getPolygon().getBounds2D().getWidth())) {
                    ausnahme = false;
                } else {
                    ausnahme = true;
                }
            }

            // Both valves on, or both off, keeps the latched direction.
            if (this.M11 && !this.M12) {
                this.SchieberEinfahren = false;
            }
            if (!this.M11 && this.M12) {
                this.SchieberEinfahren = true;
            }

            // Extension pauses while a stone touches the punch rod, unless ausnahme is set. The
            // step is clamped: with a delta of 0.1 s the step is 0.024, so from 0.99 the position
            // is set straight to 1.0.
            if (this.SchieberEinfahren == false && (!checkCollision() || ausnahme)) {
                if (this.Stellung_1V1 < 1.0 - delta_time * SchieberDrossel * 4) {
                    this.Stellung_1V1 = this.Stellung_1V1 + delta_time * SchieberDrossel * 4;
                } else {
                    this.Stellung_1V1 = 1.0;
                }
            }

            if (this.SchieberEinfahren) {
                // setzen der seite entsprechend dem aktuellen Weg
                if (this.Stellung_1V1 > 0.0) {
                    // Retraction can undershoot below 0 by up to one step; the next call then sets
                    // exactly 0.0, which the stone drop below requires.
                    this.Stellung_1V1 = this.Stellung_1V1 - delta_time * SchieberDrossel * 4;
                } else {
                    this.Stellung_1V1 = 0.0;
                }
            }

            // The punch extends only while nothing touches its rod and retracts whenever M21 is
            // off, with the same clamping and undershoot as the pusher.
            if (this.M21) {
                // Druckzylinder zum Stanzen
                if (!checkCollision()) {
                    if (this.Stellung_2V1 < 1.0 - delta_time * StanzeDrossel * 4) {
                        this.Stellung_2V1 = this.Stellung_2V1 + delta_time * StanzeDrossel * 4;
                    } else {
                        this.Stellung_2V1 = 1.0;
                    }
                }
            } else {
                // Druckzylinder zum Stanzen
                if (this.Stellung_2V1 > 0.0) {
                    this.Stellung_2V1 = this.Stellung_2V1 - delta_time * StanzeDrossel * 4;
                } else {
                    this.Stellung_2V1 = 0.0;
                }
            }

            // setzen der Schalter
            if (this.Stellung_1V1 > 0.98) {
                // B1 reports the pusher as essentially fully extended.
                this.B1 = true;
            } else {
                this.B1 = false;
            }
            // B2 is on past 0.38. Below that, it is also on while slot 0 holds a stone at x 150 or
            // less (120 + 25 + 5), which covers a freshly dropped stone at x 120.
            if (this.Stellung_1V1 > 0.38) {
                this.B2 = true;
            } else {
                if (this.Schieber[0] == null) {
                    this.B2 = false;
                } else if (this.Schieber[0].getX() > POS_BASIS_FALLLAGER.x + STEIN_RADIUS + 5) {
                    this.B2 = false;
                } else {
                    this.B2 = true;
                }
            }

            // Fallen lassen
            if (this.FallLager.isEmpty() == false && Schieber[0] == null) {
                // Liegt ein Stein im Schieber? wenn nicht wird einer nachgerutscht
                if (this.FallTime == -1.0) {
                    // The first pass with an empty slot 0 only schedules the drop 0.05 s ahead; a
                    // later pass performs it.
                    this.FallTime = Actual_Time + 0.05;
                } else if (this.FallTime < Actual_Time) {
                    // The drop needs the pusher back at exactly 0.0. Until then the timer stays
                    // expired, and the drop happens on the first call where this holds.
                    if (Schieber[0] == null && this.Stellung_1V1 == 0.0) {
                        Schieber[0] = this.FallLager.get(0);
                        Schieber[0].setY(POS_BASIS_FALLLAGER.y + HOEHE_SCHIEBER);
                        Schieber[0].setX(POS_BASIS_FALLLAGER.x);
                        // The stone leaves the stack but stays referenced from slot 0.
                        this.FallLager.remove(Schieber[0]);

                        for (int index = 0; index < FallLager.size(); index++) {
                            // Each remaining stone gets move(0, height of the dropped stone),
                            // shifting the stack by one stone in y.
                            this.FallLager.get(index).move(0, Schieber[0].getHoehe());
                        }

                        // Re-arms the timer, so the next drop again waits 0.05 s.
                        this.FallTime = -1.0;
                    }
                }
            }

            // Steine verfahren
            if (Schieber[0] != null || Schieber[1] != null) {
                // Stones move only while the pusher extends; retracting leaves them in place.
                // Below 0.667, a stone's x is only ever raised to the pusher position, never
                // lowered.
                if (Schieber[0] != null && Schieber[1] == null) { // nur ein Stein auf dem Schieber
                    if (this.SchieberEinfahren == false) { // wenn Schieber ausfahren soll
                        if (this.Stellung_1V1 < 0.667 - delta_time * SchieberDrossel * 4) {
                            double lokale_x_position = POS_BASIS_FALLLAGER.x + ((this.Stellung_1V1) * STEIN_RADIUS * 2 * STEINE_IM_SCHIEBER);
                            if (Schieber[0].getX() < lokale_x_position) {
                                Schieber[0].setX((int) lokale_x_position);
                            }
                        } else {
                            // At 0.667 the stone is snapped to x 170 and handed from slot 0 to
                            // slot 1, which frees slot 0 for the next drop once the pusher is back
                            // at 0.
                            this.Stellung_1V1 = 0.667;
                            Schieber[0].setX((int) (POS_BASIS_FALLLAGER.x + ((this.Stellung_1V1) * STEIN_RADIUS * 2 * STEINE_IM_SCHIEBER)));
                            Schieber[1] = Schieber[0];
                            Schieber[0] = null;
                        }
                    }
                } else if (Schieber[0] == null && Schieber[1] != null) { // nur ein Stein auf dem Schieber
                    if (this.SchieberEinfahren == false) { // wenn Schieber ausfahren soll
                        if (this.Stellung_1V1 < 1.0 - delta_time * SchieberDrossel * 4) {
                            double lokale_x_position = POS_BASIS_FALLLAGER.x + ((this.Stellung_1V1) * STEIN_RADIUS * 2 * STEINE_IM_SCHIEBER);
                            if (Schieber[1].getX() < lokale_x_position) {
                                Schieber[1].setX((int) lokale_x_position);
                            }
                        } else {
                            // The slot 1 stone ends at x 195. It only moves on to the chute when a
                            // stone in slot 0 is later carried to 0.667.
                            this.Stellung_1V1 = 1.0;
                            Schieber[1].setX((int) (POS_BASIS_FALLLAGER.x + ((this.Stellung_1V1) * STEIN_RADIUS * 2 * STEINE_IM_SCHIEBER)));
                        }
                    }
                } else if (Schieber[0] != null && Schieber[1] != null) { // zwei Steine auf dem Schieber
                    if (this.SchieberEinfahren == false) { // wenn Schieber ausfahren soll
                        if (this.Stellung_1V1 < 0.667 - delta_time * SchieberDrossel * 4) {
                            double lokale_x_position = POS_BASIS_FALLLAGER.x + ((this.Stellung_1V1) * STEIN_RADIUS * 2 * STEINE_IM_SCHIEBER);
                            if (Schieber[0].getX() < lokale_x_position) {
                                Schieber[0].setX((int) lokale_x_position);
                                // Keeps the front stone at least two radii (50 px) ahead of the
                                // stone being pushed.
                                if (Schieber[1].getX() - Schieber[0].getX() <= STEIN_RADIUS * 2) {
                                    Schieber[1].setX(Schieber[0].getX() + STEIN_RADIUS * 2);
                                }
                            }
                        } else {
                            // Handover: the front stone goes to the chute, the pushed stone moves
                            // to slot 1, and slot 0 is emptied.
                            this.Stellung_1V1 = 0.667;
                            Schieber[0].setX((int) (POS_BASIS_FALLLAGER.x + ((this.Stellung_1V1) * STEIN_RADIUS * 2 * STEINE_IM_SCHIEBER)));

                            // Stein weiterwandern lassen
                            RutscheStein = Schieber[1];

                            Schieber[1] = Schieber[0];
                            Schieber[0] = null;
                        }

                    }
                }
            }

            // Stein fällt in die Rutsche
            if (this.RutscheStein != null) {
                this.move_rutsch_stein += 0.2; // Zeit wird nicht berücksichtigt
                // x runs upward from 223. After about 400 calls the offset reaches 80, the stone
                // is removed from the simulation, and the offset is cleared for the next stone.
                this.RutscheStein.setX((int) (223.0 + move_rutsch_stein));

                // Stein aus Simulation löschen
                if (this.move_rutsch_stein >= 80.0) {
                    this.move_rutsch_stein = 0.0;
                    this.RutscheStein = null;
                }
            }

            // Aktuelle Zeit als letzte Zeit merken
            this.LastTime = Actual_Time;
        } finally {
            this.writeLock.unlock();
        }
    }
}
