/*
 * Simulates a conveyor belt that carries stones along x between 25 and 400, driven by three
 * switches. K2 runs the belt, K3 picks its direction and K1 raises a stopper over x 280 to 300.
 * The insert methods add stones at the start. Each calc call moves them by the wall-clock time
 * since the previous call, updates the two sensor flags, drops stones that left the band and lets
 * one ejected stone fall. Insertion, reset and calc all take the same write lock, so they never
 * overlap; getters return fields directly, including the live stone list.
 */
package modelle.transportband;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import modelle.utilities.SimulationStein2;

// Modellierung des Transportbandes
public class TransportbandModell {

    // Sperre für Threadsicherheit
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Only this write lock is ever taken, so each guarded method runs alone.
     */
    private final Lock writeLock = lock.writeLock();
    
    // Beinhaltet alle Steine auf dem Transportband
    private final List<SimulationStein2> Transportband;
    
    // Der Stein, der gerade vom Band abgeworfen wird.
    private SimulationStein2 Abwurf;

    // Zeitpunkt des letzten Rechenzyklus
    private double LastTime = 0;
    
    // Aufsummierte Wartezeit vorm Entsorgen von blockierten Steinen (Schwelle 0,2ms).
    private double timeBeforeTrash = 0;    
    
    // Ausgabe der drei SPS am Band
    private boolean K1, K2, K3;
    
    // die zwei Sensoren, die verbaut sind (induktive und optische)
    private boolean BInd, BOpt;
    
    // Getter für die Steine auf dem Band
    public List<SimulationStein2> getTransportband() {
        // Returns the list itself, not a copy, so callers see every later change made by calc and
        // the insert methods.
        return Transportband;
    }

    // Getter für den Abwurf
    public SimulationStein2 getAbwurf() {
        return Abwurf;
    }

    // Getter/Setter für die Ausgänge der SPS und der Sensoren
    public boolean isK1() {
        return K1;
    }

    public void setK1(boolean K1) {
        this.K1 = K1;
    }

    public boolean isK2() {
        return K2;
    }

    public void setK2(boolean K2) {
        this.K2 = K2;
    }

    public boolean isK3() {
        return K3;
    }

    public void setK3(boolean K3) {
        this.K3 = K3;
    }

    public boolean isBInd() {
        return BInd;
    }

    public boolean isBOpt() {
        return BOpt;
    }

    // Startposition neuer Steine auf dem Band
    private static final Point POS_START = new Point(25, 90);    
    
    // Länge des Bandes
    private static final int BAND_LENGTH = 375;
    
    // Geschwindigkeit des Bandes.
    private static final int BAND_SPEED = 35;
    
    // Position des Optischen Sensors
    private static final int SENSOR_OPTIK_START = 20;
    private static final int SENSOR_OPTIK_BREITE = 10;

    // Position des Induktiven Sensors
    private static final int SENSOR_INDUKTIV_START = 150;
    private static final int SENSOR_INDUKTIV_BREITE = 10;

    // possible positions of the stopper
    private static final int MAGNET_POS_AUS = 0;
    /**
     * AUS while K1 is off, BLOCK while K1 is on but a stone overlaps the stopper zone, AN once K1
     * is on and the zone was clear; calc holds or slows stones according to this state.
     */
    private static final int MAGNET_POS_BLOCK = 1;
    private static final int MAGNET_POS_AN = 2;
    private int MagnetPosState = MAGNET_POS_AUS;

    // Postion und Breite des Stoppers auf dem Band
    private static final int MAGNET_START = 280;
    /**
     * The stopper zone spans x 280 to 300; calc widens it by one unit at the far or near end
     * depending on K3.
     */
    private static final int MAGNET_BREITE = 20;

    /**
     * Next colour code handed out by insertNewStone; it cycles 0, 1, 2.
     */
    private int SteinFarbe = 0;

    // Alle Getter, um das Band im Frontend darstellen zu koennen.
    public int getBandLength() {
        return BAND_LENGTH;
    }

    public int getSensorOptikStart() {
        return SENSOR_OPTIK_START;
    }

    public int getSensorOptikBreite() {
        return SENSOR_OPTIK_BREITE;
    }

    public int getSensorInduktivStart() {
        return SENSOR_INDUKTIV_START;
    }

    public int getSensorInduktivBreite() {
        return SENSOR_INDUKTIV_BREITE;
    }

    public int getMagnetStart() {
        return MAGNET_START;
    }

    public int getMagnetBreite() {
        return MAGNET_BREITE;
    }

    public int getMagnetStatus() {
        return MagnetPosState;
    }

    /**
     * Places a new stone at the start point unless it overlaps a stone already there, in which
     * case nothing happens. The colour counter advances only on an accepted insert: three accepted
     * calls give codes 0, 1, 2 and the fourth gives 0 again.
     */
    public void insertNewStone() {
        writeLock.lock();
        try {
            SimulationStein2 stein = new SimulationStein2();
            stein.move(POS_START.x, POS_START.y);

            boolean isStartFrei = true;

            // Every stone is checked, with its diameter passed as its width; a single overlap is
            // enough to reject the new stone.
            for (SimulationStein2 BandStein : Transportband) {
                if (stein.checkForIntersection(BandStein.getX(), BandStein.getY(), 2 * BandStein.getRadius(), BandStein.getHoehe())) {
                    isStartFrei = false;
                }
            }

            if (isStartFrei) {
                // Post-increment hands out the current code before advancing it, and the wrap
                // keeps the counter in 0 to 2.
                stein.setColor(SteinFarbe++);
                if (SteinFarbe > 2) {
                    SteinFarbe = 0;
                }
                Transportband.add(stein);
            }
        } finally {
            writeLock.unlock();
        }
    }

    // fügt einen roten Stein ein
    public void insertRedStone() {
        // Uses the same free-start check as insertNewStone but always sets code 2 and leaves the
        // rotation counter untouched.
        writeLock.lock();
        try {
            SimulationStein2 stein = new SimulationStein2();
            stein.move(POS_START.x, POS_START.y);

            boolean isStartFrei = true;

            for (SimulationStein2 BandStein : Transportband) {
                if (stein.checkForIntersection(BandStein.getX(), BandStein.getY(), 2 * BandStein.getRadius(), BandStein.getHoehe())) {
                    isStartFrei = false;
                }
            }

            if (isStartFrei) {
                stein.setColor(2);
                Transportband.add(stein);
            }
        } finally {
            writeLock.unlock();
        }
    }

    public void insertBlackStone() {
        // Fixed code 0; otherwise the same as insertRedStone.
        writeLock.lock();
        try {
            SimulationStein2 stein = new SimulationStein2();
            stein.move(POS_START.x, POS_START.y);

            boolean isStartFrei = true;

            for (SimulationStein2 BandStein : Transportband) {
                if (stein.checkForIntersection(BandStein.getX(), BandStein.getY(), 2 * BandStein.getRadius(), BandStein.getHoehe())) {
                    isStartFrei = false;
                }
            }

            if (isStartFrei) {
                stein.setColor(0);
                Transportband.add(stein);
            }
        } finally {
            writeLock.unlock();
        }
    }

    public void insertMetallStone() {
        // Fixed code 1; otherwise the same as insertRedStone.
        writeLock.lock();
        try {
            SimulationStein2 stein = new SimulationStein2();
            stein.move(POS_START.x, POS_START.y);

            boolean isStartFrei = true;
            for (SimulationStein2 BandStein : Transportband) {
                if (stein.checkForIntersection(BandStein.getX(), BandStein.getY(), 2 * BandStein.getRadius(), BandStein.getHoehe())) {
                    isStartFrei = false;
                }
            }

            if (isStartFrei) {
                stein.setColor(1);
                Transportband.add(stein);
            }
        } finally {
            writeLock.unlock();
        }
    }

    // nimmt nur kurz die Sperre; entfernt derzeit keine Steine
    public void deleteAllStones() {
        writeLock.lock();
        try {
        } finally {
            writeLock.unlock();
        }
    }

    // Standardkonstruktor der Klasse
    public TransportbandModell() {
        Transportband = new ArrayList<>();
        Abwurf = null;
    }

    public int hash() {
        final int hash = 0;
        return hash;
    }

    /**
     * Entfernt alle Steine vom Band und den abgeworfenen Stein.
     *
     */
    public void reset() {
        // Only the stones are removed; LastTime, the switches, the stopper state and the hold
        // timer keep their values.
        writeLock.lock();
        try {
            Transportband.clear();
            Abwurf = null;
        } finally {
            writeLock.unlock();
        }
    }

    // A set of thread safe functions that are used to calculate and simulate the Transportband
    // calcs the Rectangle boxes with the right parameter and moves the stones if correct.
    public void calc() {

        // The whole step runs under the write lock, so no stone can be inserted or cleared while
        // the list is being iterated.
        writeLock.lock();
        try {
            Rectangle boxStein;
            Rectangle boxOptik;
            Rectangle boxInduktion;
            Rectangle boxMagnet;

            // Seconds taken from System.nanoTime. delta_time below is the time since the previous
            // calc, so travel follows real time, not call rate; for example, with BAND_SPEED 35
            // and 0.1 s between calls a stone moves 3.5 units.
            final double Actual_Time = System.nanoTime() / 1000000000.0;

            final double delta_time = (Actual_Time - LastTime); // s

            boolean foundSilverOnInduktion = false;
            boolean foundStoneOnOptik = false;
            SimulationStein2 toTrash = null;

            // The stopper is re-evaluated only while it is not yet AN. It goes to BLOCK if any
            // stone's span, x minus radius to x plus radius, touches 280 to 300, and to AN
            // otherwise, so it cannot come up under a stone. Once AN it stays so until K1 drops,
            // which sets AUS.
            int lokalMagnetPosState = MAGNET_POS_AUS;
            if (K1) {
                if (MagnetPosState != MAGNET_POS_AN) {
                    boxMagnet = new Rectangle();
                    boxMagnet.setBounds(MAGNET_START, 0, MAGNET_BREITE, 10);
                    for (SimulationStein2 BandStein : Transportband) {
                        boxStein = new Rectangle();
                        boxStein.setBounds(BandStein.getX() - BandStein.getRadius(), 0, 2 * BandStein.getRadius(), 10);
                        if (boxStein.intersects(boxMagnet)) {
                            lokalMagnetPosState = MAGNET_POS_BLOCK;
                        }
                    }
                    if (lokalMagnetPosState == MAGNET_POS_AUS) {
                        lokalMagnetPosState = MAGNET_POS_AN;
                    }
                    MagnetPosState = lokalMagnetPosState;
                }
            } else {
                MagnetPosState = MAGNET_POS_AUS;
            }

            if (Transportband.isEmpty()) {
                BOpt = false;
                BInd = false;
            }

            for (SimulationStein2 BandStein : Transportband) {
                // Rectangle covering the stone
                boxStein = new Rectangle();
                // Rectangle knows the start of the optic sensor;
                boxOptik = new Rectangle();
                // Rectangle knows the start of the inductive sensor;
                boxInduktion = new Rectangle();
                // rectangle knows the start of the Magnet.
                boxMagnet = new Rectangle();

                // Bestimmung und Animation der Stein - Bewegung:
                boxStein.setBounds(BandStein.getX() - BandStein.getRadius(), 0, 2 * BandStein.getRadius(), 10);
                boxOptik.setBounds(SENSOR_OPTIK_START, 0, SENSOR_OPTIK_BREITE, 80);
                boxInduktion.setBounds(SENSOR_INDUKTIV_START, 0, SENSOR_INDUKTIV_BREITE, 30);

                // gets if we have found stones on both sensors.
                if (boxStein.intersects(boxOptik)) {
                    foundStoneOnOptik = true;
                }
                if (boxStein.intersects(boxInduktion) && BandStein.isSiver()) {
                    foundSilverOnInduktion = true;
                }

                // only make something if the Band is turned on.
                if (K2) {
                    // While the stopper is blocked, stones inside its zone move at a fifth of the
                    // belt speed.
                    double speedOVR = 1.0;
                    if (MagnetPosState == MAGNET_POS_BLOCK) {
                        speedOVR = 0.2;
                    }

                    // K3 on runs the belt toward smaller x.
                    if (K3) {
                        // K3 = active
                        boxMagnet.setBounds(MAGNET_START, 0, MAGNET_BREITE + 1, 10);
                        // With the stopper up, a stone that reaches the zone is set to x 305, just
                        // past the zone's far edge at 300.
                        if (MagnetPosState == MAGNET_POS_AN) {
                            if (!boxStein.intersects(boxMagnet)) {
                                BandStein.move((-1.0) * BAND_SPEED * delta_time, 0);
                            } else {
                                BandStein.setX(MAGNET_START + MAGNET_BREITE + 5);
                            }
                        } else if (MagnetPosState == MAGNET_POS_BLOCK) {
                            if (boxStein.intersects(boxMagnet)) {
                                BandStein.move((-1.0) * BAND_SPEED * delta_time * speedOVR, 0);
                            } else {
                                BandStein.move((-1.0) * BAND_SPEED * delta_time, 0);
                            }
                        } else {
                            BandStein.move((-1.0) * BAND_SPEED * delta_time, 0);
                        }

                        // collision stuff
                        for (SimulationStein2 BandSteinIntern : Transportband) {
                            Rectangle boxSteinIntern = new Rectangle();
                            boxSteinIntern.setBounds(BandSteinIntern.getX() - BandSteinIntern.getRadius() + 1, 0, 5, 10);
                            if ((BandSteinIntern != BandStein) && (boxStein.intersects(boxSteinIntern))) {
                                BandSteinIntern.setX(BandStein.getX() + 2 * BandStein.getRadius());
                            }
                        }
                        continue;

                    } else {
                        // K3 = inactive
                        boxMagnet.setBounds(MAGNET_START - 1, 0, MAGNET_BREITE + 1, 10);
                        if (MagnetPosState == MAGNET_POS_AN) {
                            if (!boxStein.intersects(boxMagnet)) {
                                BandStein.move(BAND_SPEED * delta_time, 0);
                            } else {
                                // A stone stopped at the raised stopper is set to x 254, 26 units
                                // before the zone, while its hold time adds up. If several stones
                                // are held in one step, the last one in list order is the one
                                // marked.
                                BandStein.setX(MAGNET_START - MAGNET_BREITE - 6);
                                timeBeforeTrash += delta_time;
                                if (timeBeforeTrash > 0.0002) {
                                    toTrash = BandStein;
                                }
                            }
                        } else if (MagnetPosState == MAGNET_POS_BLOCK) {
                            if (boxStein.intersects(boxMagnet)) {
                                BandStein.move(BAND_SPEED * delta_time * speedOVR, 0);
                            } else {
                                BandStein.move(BAND_SPEED * delta_time, 0);
                            }
                        } else {
                            BandStein.move(BAND_SPEED * delta_time, 0);
                            // The hold timer restarts only in the AUS state; a BLOCK step keeps
                            // the time already summed.
                            timeBeforeTrash = 0;
                        }

                        // collision stuff
                        for (SimulationStein2 BandSteinIntern : Transportband) {
                            Rectangle boxSteinIntern = new Rectangle();
                            boxSteinIntern.setBounds(BandSteinIntern.getX() + BandSteinIntern.getRadius() - 5, 0, 5, 10);
                            if ((BandSteinIntern != BandStein) && (boxStein.intersects(boxSteinIntern))) {
                                BandSteinIntern.setX(BandStein.getX() - 2 * BandStein.getRadius());
                            }
                        }
                    }
                }
            }

            // set the status of the two sensor variables.
            BInd = foundSilverOnInduktion;
            BOpt = foundStoneOnOptik;

            // Remove stones that have left the band
            for (int i = 0; i < Transportband.size(); i++) {
                if (Transportband.get(i).getX() >= POS_START.x + BAND_LENGTH) {
                    Transportband.remove(i);
                    i = -1;
                } else if (Transportband.get(i).getX() < POS_START.x) {
                    Transportband.remove(i);
                    i = -1;
                }
            }
            // remove the stones with status to trash.
            if (toTrash != null) {
                // The marked stone leaves the list and replaces any stone still falling, and the
                // hold timer restarts for the next one.
                timeBeforeTrash = 0;
                Transportband.remove(toTrash);
                Abwurf = toTrash;
            }

            if (Abwurf != null) {
                // The ejected stone falls 50 units per second and is discarded once y passes 180;
                // a stone at y 90 needs (180 - 90) / 50 = 1.8 s.
                Abwurf.move(0, 50 * delta_time);
                if (Abwurf.getY() > 180) {
                    Abwurf = null;
                }
            }

            // Stored last, so the next call measures its delta from this call's start.
            LastTime = Actual_Time;

        } finally {
            writeLock.unlock();
        }
    }
    
}
