package talnora;

import java.util.ArrayList;
import java.util.List;

/**
 * Datenbank des YT-Schreibers: Zeilen aus Zeitstempel (ms) und vier Kanalwerten,
 * dazu die Einstellungen je Kanal. Kanäle werden von 1 bis 4 gezählt.
 * Die Simulation schreibt, das Fenster liest und löscht: alle Zugriffe sind synchronisiert.
 */
public class YTSchreiberDatabase {

    // Anzahl der Kanäle
    private static final int KANAL_SIZE = 4;

    // Zeilen
    private final List<Long> time = new ArrayList<Long>();
    /**
     * Parallel to time: row i is time.get(i) with values.get(i). Every add and delete changes both
     * lists under the same lock, so they always have the same length.
     */
    private final List<double[]> values = new ArrayList<double[]>();

    // Einstellungen je Kanal (Index = Kanal - 1)
    private final String[] dev = new String[KANAL_SIZE];
    private final String[] name = new String[KANAL_SIZE];
    private final String[] unit = new String[KANAL_SIZE];
    private final double[] min = new double[KANAL_SIZE];
    private final double[] max = new double[KANAL_SIZE];
    private final boolean[] enabled = new boolean[KANAL_SIZE];

    // Konstruktor
    public YTSchreiberDatabase() {
        // Strings start as "" rather than null, and every channel starts disabled with min = max =
        // 0.
        reset_all();
    }

    // Zeile mit aktueller Zeit anhängen
    public void add_data(double kanal_1, double kanal_2, double kanal_3, double kanal_4) {
        // The time is read before the lock of the other overload is taken.
        add_data(System.currentTimeMillis(), kanal_1, kanal_2, kanal_3, kanal_4);
    }

    // Zeile mit vorgegebener Zeit anhängen
    public synchronized void add_data(long data_time, double kanal_1, double kanal_2, double kanal_3, double kanal_4) {
        time.add(data_time);
        values.add(new double[] { kanal_1, kanal_2, kanal_3, kanal_4 });
    }

    // Anzahl der Zeilen
    public synchronized int get_size() {
        return time.size();
    }

    // Anzahl der Kanäle
    public int get_kanal_size() {
        return KANAL_SIZE;
    }

    // Zeit der Zeile, 0 außerhalb des Bereichs
    public synchronized long get_time(int index) {
        if (index < 0 || index >= time.size()) {
            // An index out of range gives 0 instead of an exception.
            return 0;
        }
        return time.get(index);
    }

    // Wert eines Kanals in einer Zeile, NaN außerhalb des Bereichs
    public synchronized double get_value(int kanal, int index) {
        if (kanal < 1 || kanal > KANAL_SIZE || index < 0 || index >= values.size()) {
            return Double.NaN;
        }
        // Channels count from 1, so channel 1 reads element 0 and channel 4 reads element 3.
        return values.get(index)[kanal - 1];
    }

    // Zeile löschen
    public synchronized void delete_value(int index) {
        // An index out of range is ignored, with no exception.
        if (index >= 0 && index < time.size()) {
            time.remove(index);
            values.remove(index);
        }
    }

    // Alle Zeilen löschen
    public synchronized void reset_data() {
        time.clear();
        values.clear();
    }

    // Alle Zeilen und Einstellungen löschen
    public synchronized void reset_all() {
        // Calling the synchronized reset_data here works because a thread may take a monitor it
        // already holds.
        reset_data();
        for (int index = 0; index < KANAL_SIZE; index++) {
            dev[index] = "";
            name[index] = "";
            unit[index] = "";
            min[index] = 0;
            max[index] = 0;
            enabled[index] = false;
        }
    }

    public synchronized void set_enable(int kanal) {
        // Unlike get_value, the per-channel setters and getters do no range check. A channel
        // outside 1 to 4 throws ArrayIndexOutOfBoundsException.
        enabled[kanal - 1] = true;
    }

    public synchronized void set_disable(int kanal) {
        enabled[kanal - 1] = false;
    }

    public synchronized boolean is_enabled(int kanal) {
        return enabled[kanal - 1];
    }

    public synchronized void set_dev(int kanal, String data) {
        dev[kanal - 1] = data;
    }

    public synchronized String get_dev(int kanal) {
        return dev[kanal - 1];
    }

    public synchronized void set_name(int kanal, String data) {
        name[kanal - 1] = data;
    }

    public synchronized String get_name(int kanal) {
        return name[kanal - 1];
    }

    public synchronized void set_unit(int kanal, String data) {
        unit[kanal - 1] = data;
    }

    public synchronized String get_unit(int kanal) {
        return unit[kanal - 1];
    }

    public synchronized void set_min(int kanal, double data) {
        min[kanal - 1] = data;
    }

    public synchronized double get_min(int kanal) {
        return min[kanal - 1];
    }

    public synchronized void set_max(int kanal, double data) {
        max[kanal - 1] = data;
    }

    public synchronized double get_max(int kanal) {
        return max[kanal - 1];
    }
}
