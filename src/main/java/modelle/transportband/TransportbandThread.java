package modelle.transportband;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p><b>MVC-Teil</b> Verbindung zwischen Controller und View bzw. Model</p>
 * <p>Für die Zeitsteuerung der visuellen Darstellung wird dieser Thread benötigt.
 * <br>Dieser Thread aktualisiert alle 60 ms alle visuellen Elemente, die im
 * JFrame TransportbandPlotter zusammengefasst sind. Dabei werden die Werte aus
 * der zur einheitlichen Schnittstelle zusammengefassten Modellklasse TransportbandModell
 * abgelesen.
 */
public class TransportbandThread extends Thread {
    
    // attribute
    private Transportband control = null;
    private TransportbandPlotter plotter = null;
    private volatile boolean thread_to_be_closed = false;

    /**
     * Konstruktor
     *
     * @param control_var verknüpfter Controller
     */
    public TransportbandThread(Transportband control_var) {
        super();
        control = control_var;
        plotter = new TransportbandPlotter(this);
        start();
    }
    
    /**
     * @return Referenz auf das erzeugte Plotterfenster.
     */
    public TransportbandPlotter getPlotter() {
        return plotter;
    }
    
    /**
     * @return Referenz auf den verknüpften Controller.
     */
    public Transportband getControl() {
        return control;
    }

    /**
     * Beendet die Aktualisierungsschleife des Threads.
     */
    @Override
    @SuppressWarnings("FinalizeInvokesSuperFinalize")
    public void finalize() throws Throwable {
        thread_to_be_closed = true;
	super.finalize();
    }

    // Beendet die Schleife, wenn das Element gelöscht wird: finalize läuft für einen laufenden Thread nie
    public void close() {
        thread_to_be_closed = true;
    }

    @Override
    public void run() {
        long startTime;// Startzeitpunkt des Durchlaufs, für späteres sleep()

        while (!thread_to_be_closed) {
            startTime = System.currentTimeMillis();
            TransportbandModell modell = control.get_modell();
            TransportbandPlotterPanel panel = plotter.get_plotter_panel();

            // Werte aus dem Modell an das Panel weiterreichen
            panel.setTransportband(modell.getTransportband());
            panel.setBOptStart(modell.getSensorOptikStart());
            panel.setBOptBreite(modell.getSensorOptikBreite());
            panel.setBIndStart(modell.getSensorInduktivStart());
            panel.setBIndBreite(modell.getSensorInduktivBreite());
            panel.setMagnetStart(modell.getMagnetStart());
            panel.setMagnetBreite(modell.getMagnetBreite());
            panel.setMagnetStatus(modell.getMagnetStatus());
            panel.setK1(modell.isK1());
            panel.setK2(modell.isK2());
            panel.setK3(modell.isK3());
            panel.setBOpt(modell.isBOpt());
            panel.setBInd(modell.isBInd());
            panel.setAbwurf(modell.getAbwurf());

            // neu zeichnen nur, wenn das Fenster sichtbar ist
            if (plotter.isShowing()) plotter.repaint();

            try {
                long time = 60 - (System.currentTimeMillis() - startTime);
                if (time < 10) time = 10;
                sleep(time);
            } catch (InterruptedException ex) {
                Logger.getLogger(TransportbandThread.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
