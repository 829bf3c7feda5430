package modelle.transportband;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.JPanel;

import modelle.utilities.SimulationStein2;

/**
 * Draws the conveyor in fixed pixel coordinates. The update thread pushes all state in through the
 * setters. Painting also advances the band position, so every paint moves the band by the time
 * elapsed since the previous paint.
 */
@SuppressWarnings("serial")
public class TransportbandPlotterPanel extends JPanel {

    protected DecimalFormat df1 = new DecimalFormat("##,##0.00");
    // alle Bestandteile der Visualisierung, die von außen weitergereicht werden müssen
    private boolean K1, K2, K3, BInd, BOpt;
    /**
     * These defaults apply until the update thread passes in the model's sensor and magnet
     * positions.
     */
    private int BOptStart = 20, BOptBreite = 10;
    private int BIndStart = 150, BIndBreite = 10;
    private int MagnetStart = 280, MagnetBreite = 20, MagnetStatus;
    /**
     * The list is kept by reference and iterated while painting; null means no stones are drawn.
     */
    private List<SimulationStein2> Transportband = null;
    private SimulationStein2 Abwurf;
    // zwischenvariablen, die innerhalb der Klasse bestehen bleiben müssen
    private double lastTime, Way;

    /**
     * Konstruktor
     */
    public TransportbandPlotterPanel(){
        super();

        K1 = false;
        K2 = false;
        K3 = false;
        BInd = false;
        BOpt = false;
        lastTime = 0;
        Way = 0;
    }

    /**
     * Setzt den Wert, der den aktuellen Hubstatus des Magneten widerspiegelt.
     * @param MagnetStatus Magnethubstatus (0 = oben, 1 = Mitte und 2 = unten);
     */
    public void setMagnetStatus(int MagnetStatus) {
        // Only 0, 1 and 2 draw a rod and plunger; any other value leaves just the magnet housing.
        this.MagnetStatus = MagnetStatus;
    }

    /**
     * Startkoordinate dee optischen Sensors
     * @param BOptStart
     */
    public void setBOptStart(int BOptStart) {
        this.BOptStart = BOptStart;
    }

    /**
     * Breite des optischen Sensors
     * @param BOptBreite
     */
    public void setBOptBreite(int BOptBreite) {
        this.BOptBreite = BOptBreite;
    }

    /**
     * Startkoordinate des induktiven Sensors
     * @param BIndStart
     */
    public void setBIndStart(int BIndStart) {
        this.BIndStart = BIndStart;
    }

    /**
     * Breite des induktiven Sensors
     * @param BIndBreite
     */
    public void setBIndBreite(int BIndBreite) {
        this.BIndBreite= BIndBreite; 
    }

    /**
     * Startkoordinate des Magneten
     * @param MagnetStart
     */
    public void setMagnetStart(int MagnetStart) {
        this.MagnetStart = MagnetStart;     
    }

    /**
     * Breite des Magneten
     * @param MagnetBreite
     */
    public void setMagnetBreite(int MagnetBreite) {
        this.MagnetBreite = MagnetBreite;
    }


    public void setK1(boolean K1){
        this.K1 = K1;
    }

    public void setK2(boolean K2){
        this.K2 = K2;
    }

    public void setK3(boolean K3){
        this.K3 = K3;

    }

    public void setBInd(boolean BInd){
         this.BInd = BInd;
    }

    public void setBOpt(boolean BOpt){
        this.BOpt = BOpt;
    }


    /**
     * Setzt eine Referenz auf die aktuell auf dem Transportband befindlichen Steine
     * zum repaint()-Zugriff.
     * @param Transportband Liste aller auf dem Transportband befindlichen Steine
     */
    public void setTransportband(List<SimulationStein2> Transportband) {
        this.Transportband = Transportband;
    }

    /**
     * Setzt eine Referenz auf den aktuell abgeworfenen Stein zum repaint()-Zugriff.
     * @param Abwurf abgeworfener Stein
     */
    public void setAbwurf(SimulationStein2 Abwurf) {
        this.Abwurf = Abwurf;
    }
     
    @Override
    public void paintComponent(Graphics g){
        // The base class paints the background first, so the previous frame is covered before the
        // new one is drawn.
        super.paintComponent(g);

        zeichne_plot(g, this.getWidth(), this.getHeight());
    }

    /**
     * Zeichnet Transportband, Sensoren, Magnet, Steine und Beschriftungen.
     *
     * @param g Grafik-Objekt, das auf diesem Panel gemalt werden soll
     * @param breite Breite des Panels (wird nicht ausgewertet)
     * @param hoehe Höhe des Panels (wird nicht ausgewertet)
     */
    public void zeichne_plot(Graphics g,int breite, int hoehe) {

        // Besides drawing, every call moves the band: Way changes by elapsed seconds times 35
        // px/s, so the speed follows wall time rather than the repaint rate. Example: 60 ms
        // between paints gives 0.06 * 35 = 2.1 px.
        double Actual_Time, delta_time, deltaWay;

        // Grafik-Objekt zum Malen auf dem Panel
        Graphics2D g2;
        AffineTransform old;

        // Hilfsvariablen für die Verwendung innerhalb dieser Funktion
        double scale;
        Polygon p;
        double rotateWay;
        // Zeit seit dem letzten Durchlauf speichern für einheitliche Vorschubgeschwindigkeit
        // Alle Bewegungen und Geschwindigkeiten in Sekundenangaben
        Actual_Time = System.nanoTime() / 1000000000.;
	delta_time = Actual_Time - lastTime;

        // um wie viele Pixel hat sich das Band bewegt? Geschwindigkeit ist 35Px/s
	deltaWay = delta_time * 35.;
        // bei laufendem Band (K2) wird der Weg je nach Richtung (K3) verringert oder erhöht
        if (K2) {
            // K3 runs the band to the left (Way decreases), which matches the green left arrow
            // drawn below.
            if (K3) {
                Way -= deltaWay;
            } else {
                Way += deltaWay;
            }
        }

        // Grafik-Objekt zum Malen auf dem Panel
        g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Lichtkegel des optischen Sensors
        if (BOpt) {
            // eingeschaltete Lampe
            g2.setColor(new Color(255, 255, 180));
            // The light cone is drawn first so the sensor, band and stones paint over it.
            g2.fillArc(BOptStart - 90 + 35, -55, 156, 156, 240, 35);
        }
        // Motor
        old = g2.getTransform();
        g2.scale(1.1, 1.1);
        // The translation is divided by the scale so the motor's origin lands at (41, 30) in panel
        // pixels; the inductive sensor and the wheel use the same pattern.
        g2.translate(41.0 / 1.1, 30.0 / 1.1);
        g2.rotate(15.0 / 180.0 * Math.PI);
        g2.setColor(Color.white);
        g2.fillRect(-12,-6,24,6);
        g2.setColor(Color.black);
        g2.drawLine(-3,0,-11,-8);
        g2.drawLine(-11,-8,-15,-8);
        g2.drawLine(3,0,11,-8);
        g2.drawLine(9,-3,9,-6);
        g2.drawLine(6,-6,9,-6);
        g2.drawLine(11,-8,15,-8);
        g2.drawLine(-8,0,8,0);
        // Restoring the saved transform keeps the following parts in unscaled panel coordinates.
        g2.setTransform(old);
        // Sensor optisch
        g2.setColor(Color.yellow);
        g2.fillOval(BOptStart - 18, 21, 14, 14);
        g2.setColor(Color.black);
        g2.drawOval(BOptStart - 18, 21, 14, 14);
        g2.setColor(Color.yellow);
        g2.fillArc(BOptStart - 90, -55, 156, 156, 265, 35);
        g2.setColor(Color.yellow);
        g2.fillOval(BOptStart - 18, 21, 14, 14);
        g2.setColor(Color.black);
        g2.drawOval(BOptStart - 18, 21, 14, 14);
        g2.drawLine(BOptStart - 11 - 5, 21 + 2, BOptStart - 11 + 5, 21 + 12);
        g2.drawLine(BOptStart - 11 - 5, 21 + 12, BOptStart - 11 + 5, 21 + 2);
        // Transportband
        g2.setColor(Color.black);
        g2.fillRect(0, 91, 425, 10);
        g2.setColor(Color.LIGHT_GRAY);
        g2.fillRect(2, 93, 421, 6);
        g2.setColor(Color.black);
        for ( int index = 0; index <= 400; index += 25 ) {
            // The remainder keeps the sign of Way, so the 17 marks (x = 0 to 400, every 25 px)
            // shift by -24 to +24 px. Example: Way = 37.4 gives offset 12 and marks at 12, 37, ...
            // 412; Way = -10 puts the first mark just off the left edge.
            g2.drawLine(index + ((int) (Way % 25)), 91, index + ((int) (Way % 25)), 98);
        }
        // Sensor induktiv
        old = g2.getTransform();
        g2.scale(1.2, 1.2);
        // Centre x is BIndStart + BIndBreite / 2 with integer division; with the defaults that is
        // 150 + 5 = 155. The y value becomes 47.5 * 1.2 = 57 px.
        g2.translate((BIndStart + BIndBreite / 2) / 1.2, 47.5);
        g2.setColor(Color.black);
        p = new Polygon();
        p.addPoint(-8,0);
        p.addPoint(0,-8);
        p.addPoint(8,0);
        p.addPoint(0,8);
        p.addPoint(-8,0);
        g2.setColor(Color.white);
        g2.fillPolygon(p);
        g2.setColor(Color.black);
        g2.drawPolygon(p);
        g2.drawLine(-5,3,5,3);
        g2.drawLine(-5,-3,5,-3);

        float dash1[] = {2.0f, 2.0f};
        BasicStroke dashed =
            new BasicStroke(1.0f,
                            BasicStroke.CAP_BUTT,
                            BasicStroke.JOIN_MITER,
                            1.0f, dash1, 0.0f);
        Stroke originalStroke;
        originalStroke = g2.getStroke();
        g2.setStroke(dashed);
        g2.drawLine(0,-8,0,-21);

        g2.setStroke(originalStroke);
        p = new Polygon();
        p.addPoint(-15,-20);
        p.addPoint(-5,-20);
        // While BInd is on, the switch tip rises from -14 to -17, closer to the contact stub at
        // -18 to -20.
        if (BInd) {
            p.addPoint(5,-17);
          } else {
            p.addPoint(5,-14);
          }
        g2.drawPolyline(p.xpoints, p.ypoints, p.npoints);
        p = new Polygon();
        p.addPoint(5,-18);
        p.addPoint(5,-20);
        p.addPoint(15,-20);
        g2.drawPolyline(p.xpoints, p.ypoints, p.npoints);
        g2.setTransform(old);
        // Magnet
        if (MagnetStatus == 0) {
            // The three positions lower rod and plunger by 0, 3 and 15 px; the spring lines below
            // are drawn closer together for the lower positions.
            g2.fillRect(MagnetStart + MagnetBreite/2 - 2, 0, 4, 50);
            g2.fillRect(MagnetStart, 50, MagnetBreite, 16);
            g2.setColor(Color.LIGHT_GRAY);
            g2.fillRect(MagnetStart + 2, 52, MagnetBreite - 4, 12);
        } else if (MagnetStatus == 1) {
            g2.fillRect(MagnetStart + MagnetBreite/2 - 2, 3, 4, 50);
            g2.fillRect(MagnetStart, 50 + 3, MagnetBreite, 16);
            g2.setColor(Color.LIGHT_GRAY);
            g2.fillRect(MagnetStart + 2, 52 + 3, MagnetBreite - 4, 12);
        } else if (MagnetStatus == 2) {
            g2.fillRect(MagnetStart + MagnetBreite/2 - 2, 15, 4, 50);
            g2.fillRect(MagnetStart, 50 + 15, MagnetBreite, 16);
            g2.setColor(Color.LIGHT_GRAY);
            g2.fillRect(MagnetStart + 2, 52 + 15, MagnetBreite - 4, 12);
        }
        // The colour is reset because the plunger branches end on light gray.
        g2.setColor(Color.black);
        g2.fillRect(MagnetStart - 5, 30, MagnetBreite + 10, 10);
        g2.setColor(Color.white);
        g2.fillRect(MagnetStart - 5 + 1, 31, MagnetBreite + 10 - 2, 8);
          g2.setColor(Color.black);

        g2.drawLine(MagnetStart - 4, 31, MagnetStart + MagnetBreite + 4, 39);
        if (MagnetStatus == 0) {
            g2.drawLine(MagnetStart + MagnetBreite/2 - 6, 0, MagnetStart + MagnetBreite/2 + 6, 6);
            g2.drawLine(MagnetStart + MagnetBreite/2 - 6, 12, MagnetStart + MagnetBreite/2 + 6, 18);
            g2.drawLine(MagnetStart + MagnetBreite/2 - 6, 24, MagnetStart + MagnetBreite/2 + 6, 30);
        } else if (MagnetStatus == 1) {
            g2.drawLine(MagnetStart + MagnetBreite/2 - 6, 4, MagnetStart + MagnetBreite/2 + 6, 9);
            g2.drawLine(MagnetStart + MagnetBreite/2 - 6, 14, MagnetStart + MagnetBreite/2 + 6, 19);
            g2.drawLine(MagnetStart + MagnetBreite/2 - 6, 24, MagnetStart + MagnetBreite/2 + 6, 29);
        } else if (MagnetStatus == 2) {
            g2.drawLine(MagnetStart + MagnetBreite/2 - 6, 15, MagnetStart + MagnetBreite/2 + 6, 18);
            g2.drawLine(MagnetStart + MagnetBreite/2 - 6, 21, MagnetStart + MagnetBreite/2 + 6, 24);
            g2.drawLine(MagnetStart + MagnetBreite/2 - 6, 27, MagnetStart + MagnetBreite/2 + 6, 30);
        }
        // Steine auf dem Band
        if ( Transportband != null) {
            // Stones are drawn after band and magnet but before the frames and chutes, which
            // therefore appear in front of them.
            for (SimulationStein2 Stein : Transportband) {
                    Stein.drawStein(g2);
            }
        }
        // abgeworfener Stein
        if ( Abwurf != null ) {
            Abwurf.drawStein(g2);
        }
        // Transportbandgestelle und Papierrutschen
        g2.setColor(Color.black);
        g2.fillRect(0, 84, 220, 5);
        g2.fillRect(290, 84, 135, 5);
        g2.fillRect(MagnetStart, 103, 5, 79);
        g2.fillRect(MagnetStart - 55, 103, 5, 79);
        g2.setColor(new Color(230, 230, 230));
        g2.fillRect(1, 85, 218, 1);
        g2.fillRect(1, 87, 218, 1);
        g2.fillRect(MagnetStart + 1, 104, 1, 77);
        g2.fillRect(MagnetStart + 3, 104, 1, 77);
        g2.fillRect(MagnetStart - 55 + 1, 104, 1, 77);
        g2.fillRect(MagnetStart - 55 + 3, 104, 1, 77);
        g2.fillRect(291, 85, 133, 1);
        g2.fillRect(291, 87, 133, 1);
        // Reifen
        g2.setColor(Color.BLACK);
        old = g2.getTransform();
        scale = 1;
        // The wheel turns 9 degrees per pixel of band travel, so at 35 px/s it turns 315 degrees
        // per second. A negative Way gives a negative angle and turns the wheel the other way.
        rotateWay = Way*9 % 360;
        g2.scale(scale, scale);
        g2.translate(30 / scale, 120 / scale);
        g2.fillArc(-10, -10, 20, 20, 0-(int)rotateWay, 90);
        g2.fillArc(-10, -10, 20, 20, 180-(int)rotateWay, 90);
        g2.drawOval(-10, -10, 20, 20);
        g2.setTransform(old);
        g2.setColor(Color.BLACK);


        // Beschriftungen
        g2.drawString("BInd", 142, 25);
        g2.drawString("BOpt", 35, 16);
        g2.drawString("K1", 258, 40);
        g2.drawString("K2", 2, 125);
        g2.drawString("K3", 50, 125);

        // Richtungspfeile: der aktive Pfeil wird grün gezeichnet
        p = new Polygon();
        // This is one right-pointing arrow shape; the left arrow reuses it rotated by 180 degrees.
        p.addPoint(-10,-5);
        p.addPoint(0,-5);
        p.addPoint(0,-10);
        p.addPoint(10,0);
        p.addPoint(0,10);
        p.addPoint(0,5);
        p.addPoint(-10,5);
        // Pfeil nach links
        old = g2.getTransform();
        scale = 1;
        g2.scale(scale, scale);
        g2.translate(78 / scale, 120 / scale);
        g2.rotate(Math.PI);
        // Exactly one arrow is green: the left one while K3 is set, the right one otherwise,
        // whether or not K2 runs the band.
        if (!K3) {
            g2.setColor(Color.LIGHT_GRAY);
        } else {
            g2.setColor(Color.GREEN);
        }
        g2.fillPolygon(p);
        g2.setTransform(old);
        // Pfeil nach rechts
        old = g2.getTransform();
        scale = 1;
        g2.scale(scale, scale);
        g2.translate(100 / scale, 120 / scale);
        if (K3) {
            g2.setColor(Color.LIGHT_GRAY);
        } else {
            g2.setColor(Color.GREEN);
        }
        g2.fillPolygon(p);
        g2.setTransform(old);

        // This is stored last so the next paint measures its elapsed time from this one.
        lastTime = Actual_Time;

   }
    
    /** 
     * Setzt Größe, Transparenz und Layout des Panels.
     */
    private void initComponents() {

        setMaximumSize(new java.awt.Dimension(400, 250));
        setMinimumSize(new java.awt.Dimension(400, 250));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(400, 250));
        setLayout(null);
    }
    

}
