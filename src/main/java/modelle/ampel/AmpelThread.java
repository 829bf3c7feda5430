package modelle.ampel;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Thread für die Simulation.
 * 
 * 
 */
public class AmpelThread extends Thread {

    // Steuerung
    private Ampel control = null;
    // Plotter
    private AmpelPlotter plotter = null;
    
    // Indikator ob der Thread geschlossen werden soll
    // wird durch die Methode close (Element gelöscht) oder finalize gesetzt
    private volatile boolean thread_to_be_closed = false;

    /**
     * Konstruktor.
     * 
     * @param control_var
     */
    public AmpelThread(Ampel control_var) {
        control = control_var;
        plotter = new AmpelPlotter(this);
        start();
    }

    /**
     * Gibt eine Referenz auf den Plotter zurück, der durch diesen Thread
     * gesteuert wird.
     * 
     * @return Referenz auf Plotter
     */
    public AmpelPlotter getPlotter() {
        return plotter;
    }

    /**
     * Gibt eine Referenz auf das Hauptprogramm zurück.
     * 
     * @return Referenz auf das Hauptprogramm
     */
    public Ampel getControl() {
        return control;
    }

    /**
     * Beendet die run-Schleife (hoffentlich) vernünftig.
     * Diese Methode wird automatisch gerufen.
     */
    public void finalize() throws Throwable {
        thread_to_be_closed = true;
        super.finalize();
    }

    // Beendet die Schleife, wenn das Element gelöscht wird: finalize läuft für einen laufenden Thread nie
    public void close() {
        thread_to_be_closed = true;
    }

    /**
     * Run-Methode mit Schleife bis zum Beenden des Threads.
     * Die Werte von Modell und Plotter-Panel werden abgeglichen,
     * gezeichnet und die entsprechende Zeit "geschlafen".
     */
    public void run() {
        long startTime, time;

        while (!thread_to_be_closed) {
            // Startzeit dieser Schleife ermitteln für korrekte Zeitanpassung
            startTime = System.currentTimeMillis();
            
            // Referenz auf Modell im Hauptprogramm holen
            AmpelModell modell = control.get_modell();
            // Referenz auf Plotter-Panel holen
            AmpelPlotterPanel panel = plotter.getPlotterPanel();
            
            // Variablen des Plotter-Panels mit aktuellen Werten des
            // Modells füllen (jeweils damit auch .repaint() klappt)
            panel.setPHR(modell.getPHR());
            panel.setPHGB(modell.getPHGB());
            panel.setPHGR(modell.getPHGR());
            panel.setPNFR(modell.getPNFR());
            panel.setPNFG(modell.getPNFG());
            panel.setPNR(modell.getPNR());
            panel.setPNGB(modell.getPNGB());
            panel.setPNGR(modell.getPNGR());
            panel.setPHFR(modell.getPHFR());
            panel.setPHFG(modell.getPHFG());
            panel.setPHFN(modell.getPHFN());
            panel.setPHFS(modell.getPHFS());
            panel.setPNFO(modell.getPNFO());
            panel.setPNFW(modell.getPNFW());
           
            
            
            // Eingaben des Plotter-Panels ins Modell übernehmen
            modell.setBHN(panel.getBHN());
            modell.setBHS(panel.getBHS());
            modell.setBNO(panel.getBNO());
            modell.setBNW(panel.getBNW());
            modell.setSNFO(panel.getSNFO());
            modell.setSNFW(panel.getSNFW());
            modell.setSHFN(panel.getSHFN());
            modell.setSHFS(panel.getSHFS());
            
             
           
            
      
            // Plotter-Panel zeichnen
            plotter.repaint();

            // "Schlafe-Zeit" bestimmen und Thread "schlafen legen"
            try {
                
                time = 60-(System.currentTimeMillis() - startTime);
                // wenn kein "schlafen" mgl., dann 10 ms auf jeden Fall
                if (time < 10) time = 10;
                sleep(time);
            } catch (InterruptedException ex) {
                Logger.getLogger(AmpelThread.class.getName()).log(Level.SEVERE, null, ex);
            }
        } // while
    } // run
}
