package talnora;

import java.util.logging.Level;
import java.util.logging.Logger;

import observer.Connect;
import observer.Panel;
import observer.Value;

/**
 * Aktualisiert zyklisch die Kanaldaten der Datenbank und zeichnet den Plotter neu.
 */
public class YTSchreiberThread extends Thread {

    // globale Variable
    private YTSchreiberDatabase database = null; // Datenbank
    private YTSchreiberPlotter plotter = null; // Plotter
    private YTSchreiberConfig config = null; // Konfiguration
    private Value[] value = null;	// Value vom Konstruktor
    private YTSchreiber control = null; // Controller
    private volatile boolean thread_to_be_closed = false;	// auf True, um Thread zu beenden

    // Konstruktor
    public YTSchreiberThread(Value[] data_value, YTSchreiberConfig data_config, YTSchreiber control_var) {
        //Werte übergeben
        value = data_value;
        config = data_config;
        database = new YTSchreiberDatabase(); // neue Datenbank erzeugen
        plotter = new YTSchreiberPlotter(database, this); // neue Gui erzeugen
        control = control_var;
        start(); // Thread starten
    }

    // Returned die Gui
    public YTSchreiberPlotter get_plotter() {
        return plotter;
    }

    // Returned die Control
    public YTSchreiber get_control() {
        return control;
    }

    // Returned die Datenbank
    public YTSchreiberDatabase get_database() {
        return database;
    }

    @Override
    public void finalize() throws Throwable {
        thread_to_be_closed = true;
        super.finalize();
    }

    // Beendet die Schleife, wenn das Element gelöscht wird: finalize läuft für einen laufenden Thread nie
    public void close() {
        thread_to_be_closed = true;
    }

    // Endlosschleife des Threads
    @Override
    public void run() {
        while (!thread_to_be_closed) {
            long startTime = System.currentTimeMillis();

            //Eigentliche Thread-Tätigkeit
            try {
                Panel panel = (Panel) control.getParent(); // Parent auslesen
                if (value.length == 4) { // Für den Fall, dass vier Kanäle vorhanden sind
                    for (int index = 0; index < 4; index++) {
                        database.set_disable(index + 1); // alles disablen
                    }
                    for (int index = 0; index < panel.getConnectList().size(); index++) { // Liste der Connectoren durchlaufen
                        if (((Connect) panel.getConnectList().get(index)).get_head_a_id_hash() == control.getId_hash()) {
                            database.set_enable(((Connect) panel.getConnectList().get(index)).get_head_a_input() + 1); // Kanal enable, wenn ein Connect vorhanden
                        }
                        if (((Connect) panel.getConnectList().get(index)).get_head_b_id_hash() == control.getId_hash()) {
                            database.set_enable(((Connect) panel.getConnectList().get(index)).get_head_b_input() + 1); // Kanal enable, wenn ein Connect vorhanden
                        }
                    }

                    //Daten in Datenbank verewigen
                    for (int index = 0; index < 4; index++) {
                        database.set_dev(index + 1, value[index].getDev()); // übernehme Standardabweichung
                        database.set_max(index + 1, value[index].getMax()); // übernehme Maximalwert
                        database.set_min(index + 1, value[index].getMin()); // übernehme Minimalwert
                        database.set_name(index + 1, value[index].getName()); // Name übernehmen
                        database.set_unit(index + 1, value[index].getUnit()); // Einheit übernehmen
                    }
                }
                plotter.repaint(); // zeichne neu

            } catch (NullPointerException e) {
                // NullPointerException wird ignoriert
            }

            //Warte-Zeit bestimmen, damit etwa alle 60ms gezeichnet wird
            try {
                long time = 60 - (System.currentTimeMillis() - startTime);
                if (time < 10) {
                    time = 10; // keine Zeit, dann 10ms warten
                }
                sleep(time);
            } catch (InterruptedException ex) {
                Logger.getLogger(YTSchreiberThread.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
