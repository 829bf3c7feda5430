/*
 * Draws a fixed-layout machine schematic on a Swing panel. It shows a translucent feeder, a strip
 * with six recesses, a list of stones, a slide moved by a double value, a swing arm between two
 * points, and sensor circles that turn green when their flags are set. It also draws three valve
 * symbols whose bodies shift with the valve flags, and a blinking red warning. Callers push state
 * through the setters and the stone list; paintComponent forwards to zeichne_plot. All coordinates
 * are absolute pixels, and later drawing calls paint over earlier ones, so the order of steps in
 * zeichne_plot decides what lies on top.
 */
package modelle.umsetzer;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import modelle.utilities.SimulationStein;

/**
 * Holds the display state as plain fields that are read only while painting. No setter requests a
 * repaint, so a change becomes visible only on the next paint that Swing or a caller triggers.
 */
public class UmsetzerPlotterPanel extends JPanel {
    protected DecimalFormat df1 = new DecimalFormat("##,##0.00");
    /**
     * Slide offset, multiplied by 75 px when drawn: 0 leaves the slide at its home position, and
     * 1.0 shifts it 75 px to the right. Defaults to 0.
     */
    private double SchieberValue;
    /**
     * Sensor flags: when true, the matching circle is filled green instead of white. b1 also fills
     * the half circle under the gripper blue.
     */
    private boolean b1;
    private boolean b2;
    private boolean b3a;
    private boolean b3b;
    private boolean b4a;
    private boolean b4b;
    /**
     * Valve flags that decide how far each valve body is shifted; zeichne_plot turns them into the
     * three move offsets below.
     */
    private boolean g1;
    private boolean g2a;
    private boolean g2b;
    private boolean g3a;
    private boolean g3b;
    /**
     * When true, zeichne_plot draws the blinking warning text.
     */
    private boolean LostStone;
    
    /**
     * Both points are final and are changed in place by setArmBasis and setArmKopf, so the panel
     * always keeps its own instances. The start values put the pivot at (120,90) and the head at
     * (265,75).
     */
    private final Point ArmBasisPoint = new Point(120, 90);
    private final Point ArmKopfPoint = new Point(265, 75);
    /**
     * Horizontal shifts of the valve bodies, recomputed while painting. G1_move and G2_move are
     * reset on every paint, but G3_move is written only when exactly one of g3a and g3b is true.
     */
    private int G1_move = 0;
    private int G2_move = 0;
    private int G3_move = 0;
    /**
     * Stones are drawn in insertion order, so later entries paint over earlier ones where they
     * overlap.
     */
    private final List<SimulationStein>  AlleSteine = new ArrayList<>();

    /**
     * Creates new form
     */
    public UmsetzerPlotterPanel() {
        // daten
        g1 = false;
        // Java already starts boolean fields as false, so these assignments only spell out the
        // starting state: all sensors off, all valves at rest and no warning.
        g2a = false;
        g2b = false;
        g3a = false;
        g3b = false;
        b1 = false;
        b2 = false;
        b3a = false;
        b3b = false;
        b4a = false;
        b4b = false;
        LostStone = false;
    }
    
    /**
     * set Position der Armbasis
     * 
     * @param value
     */
    public void setArmBasis(Point value) {
        // Copies the coordinates into the existing final Point instead of keeping the caller's
        // object, so later changes to value do not move the arm. A null value throws a
        // NullPointerException.
        this.ArmBasisPoint.x = value.x;
        this.ArmBasisPoint.y = value.y;
    }

    /**
     * set Position des Armkopfs
     * 
     * @param value
     */
    public void setArmKopf(Point value) {
        // Same copying rule as setArmBasis; the head position also anchors the gripper, its half
        // circle, its sensor and its label.
        this.ArmKopfPoint.x = value.x;
        this.ArmKopfPoint.y = value.y;
    }

    public void addStone(SimulationStein stein) {
        // Duplicates are kept and drawn once per entry. A null entry is accepted here but makes
        // painting fail when drawStein is called on it.
        AlleSteine.add(stein);
    }

    public void deleteAllStone() {
        // Empties the list, so no stones are drawn from the next paint on.
        AlleSteine.clear();
    }

    public void setSchieberValue(double value) {
        // Any double is accepted; the value is scaled by 75 and truncated to int when drawn.
        SchieberValue = value;
     }

    public void setG1(boolean value) {
        g1 = value;
     }

    public void setG2a(boolean value) {
        g2a = value;
     }

    public void setG2b(boolean value) {
        g2b = value;
     }

    public void setG3a(boolean value) {
        g3a = value;
     }

    public void setG3b(boolean value) {
        g3b = value;
     }

    public void setLostStone(boolean value) {
        LostStone = value;
     }

    public void setB1(boolean value) {
        b1 = value;
     }

    public void setB2(boolean value) {
        b2 = value;
     }

    public void setB3A(boolean value) {
        b3a = value;
     }

    public void setB3B(boolean value) {
        b3b = value;
     }

    public void setB4A(boolean value) {
        b4a = value;
     }

    public void setB4B(boolean value) {
        b4b = value;
     }
     
    @Override
    public void paintComponent(Graphics g) {
        int Breite, Hoehe;
        // Runs first so the panel's own background handling happens before the schematic is drawn
        // over it.
        super.paintComponent(g);
        Breite = getWidth();
        Hoehe = getHeight();
        zeichne_plot(g, Breite, Hoehe);
    }

    public void zeichne_plot(Graphics g, int breite, int hoehe) {
        // The cast relies on Swing passing a Graphics2D when painting. Antialiasing stays on for
        // every shape drawn afterwards.
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        int x_left = 10;
        int x_bott = 120;
        //---------------Feeder einzeichnen
        g2.setColor(Color.BLACK);
        // Saves the current composite so only the feeder rectangle is drawn at 15 percent opacity;
        // restoring it right after keeps everything else opaque.
        Composite original = g2.getComposite();
        AlphaComposite ac1 = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.15f);
        g2.setComposite(ac1);
        g2.fillRect(85, 20, (70), 95);
        g2.setComposite(original);
        //---------------Karton einzeichnen
        g2.setColor(Color.BLACK);
        g2.fillRect(310, 125, (120), 10);
        g2.setColor(Color.BLACK);
        g2.drawRect(310, 125, (120), 10);
        
        // Six recesses 20 px apart: the white ovals start at x 313, 333, up to 413. Each gets a
        // smaller light-gray oval shifted 2 px right and down, which leaves a white rim on the
        // upper left.
        for (int index = 0; index < 6; index++) {
            g2.setColor(Color.WHITE);
            g2.fillOval(313 + index * (20), 123, 15, 14);
            g2.setColor(Color.LIGHT_GRAY);
            g2.fillOval(313 + 2 + index * (20), 125, 15 - 4, 14 - 3);
        }
        /*----------------*/
        for (int index = 0; index < AlleSteine.size(); index++) {
            // Stones are painted after the strip and before the bar at y 112 and the stoppers, so
            // those shapes cover any stone that overlaps them.
            AlleSteine.get(index).drawStein(g2);
        }
        g2.setColor(Color.BLACK);
        g2.fillRect(20, 112, (200), 10);
        g2.setColor(Color.BLACK);
        g2.drawRect(20, 112, (200), 10);
        //---------------Kastenstopper einzeichnen
        g2.setColor(Color.BLACK);
        g2.fillRect(85, 20, (10), 100);
        g2.setColor(Color.BLACK);
        g2.drawRect(85, 20, (10), 100);
        g2.setColor(Color.BLACK);
        g2.fillRect(145, 20, (10), 70);
        g2.setColor(Color.BLACK);
        g2.drawRect(145, 20, (10), 70);
        //---------------Schieber einzeichnen
        g2.setColor(Color.LIGHT_GRAY);
        // The rod's left edge is 34 plus the scaled offset. With SchieberValue 0.5 the offset is
        // (int)37.5 = 37, so the rod starts at x 71. The slide polygon below uses the same factor
        // (1.5*50 = 75), so rod and slide move together.
        g2.fillRect(34+(int)(SchieberValue*75), 134, (101), 4);
        g2.setColor(Color.BLACK);
        g2.drawRect(34+(int)(SchieberValue*75), 134, (101), 4);

        g2.setColor(Color.LIGHT_GRAY);
        g2.fillRect(34+(int)(SchieberValue*75), 128, (6), 16);
        g2.setColor(Color.BLACK); 
        g2.drawRect(34+(int)(SchieberValue*75), 128, (6), 16);

        // Cylinder outline at a fixed place; only the rod and piston inside it move.
        g2.drawRect(24, 127, (102), 18);
        Font font_original = g2.getFont();
        Font font = new Font("", Font.BOLD, 10); // Sets the font to the default family, BOLD and size 10.
        g2.setFont(font);
        
        //---------------Sensoren einzeichnen
        if (b3a) {
            g2.setColor(Color.GREEN);
        } else {
            g2.setColor(Color.white);
        }
        // Circle for b3a at x 108, labeled "1B2". The b3b circle below sits at x 33, 75 px to the
        // left, the same distance the rod travels between SchieberValue 0 and 1.
        g2.fillOval(108, 146, 8, 8);
        g2.setColor(Color.BLACK);
        g2.drawOval(108, 146, 8, 8);
        g2.drawString("1B2", 86, 155);
        if (b3b) {
            g2.setColor(Color.GREEN);
        } else {
            g2.setColor(Color.white);
        }
        g2.fillOval(33, 146, 8, 8);
        g2.setColor(Color.BLACK);
        g2.drawOval(33, 146, 8, 8);
        g2.drawString("1B1", 42, 155);
        g2.drawString("1A1", 0, 140);
        
        Polygon Schieber =  new Polygon();
        // Ten points trace a closed outline from (20,112): up to y 90 between x 20 and 95, right
        // along y 112 to x 145, down a leg from x 135 to 145 to y 145, and back along y 122. Every
        // x carries the same shift.
        Schieber.addPoint(20+(int)(SchieberValue*1.5*50), 112);
        Schieber.addPoint(20+(int)(SchieberValue*1.5*50), 90);
        Schieber.addPoint(95+(int)(SchieberValue*1.5*50), 90);
        Schieber.addPoint(95+(int)(SchieberValue*1.5*50), 112);
        Schieber.addPoint(145+(int)(SchieberValue*1.5*50), 112);
        Schieber.addPoint(145+(int)(SchieberValue*1.5*50), 145);
        Schieber.addPoint(135+(int)(SchieberValue*1.5*50), 145);
        Schieber.addPoint(135+(int)(SchieberValue*1.5*50), 122);
        Schieber.addPoint(20+(int)(SchieberValue*1.5*50), 122);
        Schieber.addPoint(20+(int)(SchieberValue*1.5*50), 112);
        //---------------Schieber einzeichnen
        g2.setColor(Color.DARK_GRAY);
        // Fill first, then outline, so the black edge stays visible over the dark fill.
        g2.fillPolygon(Schieber);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(Schieber);
        
        //---------------Sensor einzeichnen
        if (b2) {
            g2.setColor(Color.GREEN);
        } else {
            g2.setColor(Color.white);
        }
        // Circle for b2. The white rectangle behind the "B4" label keeps the text readable over
        // the slide drawn just before.
        g2.fillOval(120, 98, 8, 8);
        g2.setColor(Color.BLACK);
        g2.drawOval(120, 98, 8, 8);
        g2.setColor(Color.WHITE);
        g2.fillRect(120+10, 98, 15, 9);
        g2.setColor(Color.BLACK);
        g2.drawString("B4", 120+10, 98+8);
        // Keeps the original stroke so the thin line can be restored after the 2 px parts of the
        // arm.
        Stroke stroke_00 = g2.getStroke();
        BasicStroke stroke_01 = new BasicStroke((float)2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        g2.setStroke(stroke_01);
        //---------------Greifer einzeichnen
        g2.setColor(Color.LIGHT_GRAY);
        // Gripper box centered horizontally on the head point, 14 px wide, reaching from 5 px
        // above it to 15 px below.
        g2.fillRect(ArmKopfPoint.x-7, ArmKopfPoint.y-5, 14, 20);
        g2.setColor(Color.BLACK);
        g2.drawRect(ArmKopfPoint.x-7, ArmKopfPoint.y-5, 14, 20);
        //---------------Halbkreis einzeichnen
        if (b1) {
            g2.setColor(Color.BLUE);
            // Upper half of a 22 px circle: the box spans x-11 to x+11 and its top is at y+14, so
            // the flat edge lies at y+25, just under the gripper box that ends at y+15. The
            // outline is drawn whether b1 is set or not.
            g2.fillArc(ArmKopfPoint.x-7-4, ArmKopfPoint.y-5+30-11, 22, 22, 0, 180);
        }
        g2.setColor(Color.BLACK);
        g2.drawArc(ArmKopfPoint.x-7-4, ArmKopfPoint.y-5+30-11, 22, 22, 0, 180);
        //---------------Sensor einzeichnen
        g2.setStroke(stroke_00);
        // Thin stroke again for the sensor ring, which uses the same b1 flag as the half circle.
        if (b1) {
            g2.setColor(Color.GREEN);
        } else {
            g2.setColor(Color.white);
        }
        g2.fillOval(ArmKopfPoint.x-4, ArmKopfPoint.y+6, 8, 8);
        g2.setColor(Color.BLACK);
        g2.drawOval(ArmKopfPoint.x-4, ArmKopfPoint.y+4, 8, 8);
        g2.drawString("2B1", ArmKopfPoint.x-30, ArmKopfPoint.y+12);
        //---------------Schwinge einzeichnen
        g2.setStroke(stroke_01);
        // 2 px line from base to head, with small dots marking both joints.
        g2.drawLine(ArmBasisPoint.x, ArmBasisPoint.y, ArmKopfPoint.x, ArmKopfPoint.y); 
        g2.fillOval(ArmBasisPoint.x-2, ArmBasisPoint.y-2, 5, 5);
        g2.fillOval(ArmKopfPoint.x-2, ArmKopfPoint.y-2, 5, 5);
        //---------------Schwenkantrieb einzeichnen
        g2.setStroke(stroke_00);
        g2.drawArc(ArmBasisPoint.x-15, ArmBasisPoint.y-15, 30, 30, 0, 180);
        //Linien
        g2.drawLine(ArmBasisPoint.x, ArmBasisPoint.y, ArmBasisPoint.x, ArmBasisPoint.y+5);
        g2.drawLine(ArmBasisPoint.x-15, ArmBasisPoint.y, ArmBasisPoint.x-15, ArmBasisPoint.y+5);
        g2.drawLine(ArmBasisPoint.x+15, ArmBasisPoint.y, ArmBasisPoint.x+15, ArmBasisPoint.y+5);
        g2.drawLine(ArmBasisPoint.x-15, ArmBasisPoint.y+5, ArmBasisPoint.x+15, ArmBasisPoint.y+5);
        g2.drawLine(ArmBasisPoint.x-8-3, ArmBasisPoint.y+5, ArmBasisPoint.x-8, ArmBasisPoint.y);
        g2.drawLine(ArmBasisPoint.x-8+3, ArmBasisPoint.y+5, ArmBasisPoint.x-8, ArmBasisPoint.y);
        g2.drawLine(ArmBasisPoint.x+8-3, ArmBasisPoint.y+5, ArmBasisPoint.x+8, ArmBasisPoint.y);
        g2.drawLine(ArmBasisPoint.x+8+3, ArmBasisPoint.y+5, ArmBasisPoint.x+8, ArmBasisPoint.y);
        //---------------Sensor B4A einzeichnen
        if (b4a) {
            g2.setColor(Color.GREEN);
        } else {
            g2.setColor(Color.white);
        }
        // Sensor circles placed 25 px left and right of the base, so they follow the base when
        // setArmBasis moves it.
        g2.fillOval(ArmBasisPoint.x-25, ArmBasisPoint.y+3, 8, 8);
        g2.setColor(Color.BLACK);
        g2.drawOval(ArmBasisPoint.x-25, ArmBasisPoint.y+3, 8, 8);
        g2.drawString("3B1", ArmBasisPoint.x-25-6, ArmBasisPoint.y+20);
        //---------------Sensor B4B einzeichnen
        if (b4b) {
            g2.setColor(Color.GREEN);
        } else {
            g2.setColor(Color.white);
        }
        g2.fillOval(ArmBasisPoint.x+25-8, ArmBasisPoint.y+3, 8, 8);
        g2.setColor(Color.BLACK);
        g2.drawOval(ArmBasisPoint.x+25-8, ArmBasisPoint.y+3, 8, 8);
        g2.drawString("3B2", ArmBasisPoint.x+25-14, ArmBasisPoint.y+20);
        g2.drawString("3A1", ArmBasisPoint.x-12, ArmBasisPoint.y-17);
        
        //---------------Basic Ventiel
        G1_move = 0;
        // With g1 set, the whole body, its spring and its arrows move 20 px right while the port
        // lines and exhaust stay put. This places the crossing-arrow box (20-40), instead of the
        // straight-arrow box (40-60), under the ports at x 72 and 80.
        if(g1)G1_move=20;
        Point VENTIL_A = new Point(26, 175);
        g2.drawString("1V1", VENTIL_A.x+19, VENTIL_A.y+31);
        g2.drawString("1M1", VENTIL_A.x+(G1_move)-24, VENTIL_A.y+20);
        
        // Diagonal line inside a small box at the left end of the body; it moves with the body.
        g2.drawLine(VENTIL_A.x+(G1_move), VENTIL_A.y+20, VENTIL_A.x+(G1_move)+20, VENTIL_A.y+10);
        g2.drawRect(VENTIL_A.x+(G1_move), VENTIL_A.y+10, 20, 10);
        g2.drawRect(VENTIL_A.x+20+(G1_move), VENTIL_A.y, 20, 20);
        g2.drawRect(VENTIL_A.x+40+(G1_move), VENTIL_A.y, 20, 20);
        //Feder
        Polygon Feder =  new Polygon();
        // Polygon is used only to collect the eight zigzag points. drawPolyline leaves the shape
        // open, whereas drawPolygon would join the last point back to the first.
        Feder.addPoint(VENTIL_A.x+(G1_move)+60, VENTIL_A.y);
        Feder.addPoint(VENTIL_A.x+(G1_move)+60, VENTIL_A.y+8); 
        Feder.addPoint(VENTIL_A.x+(G1_move)+64, VENTIL_A.y);
        Feder.addPoint(VENTIL_A.x+(G1_move)+68, VENTIL_A.y+8);
        Feder.addPoint(VENTIL_A.x+(G1_move)+72, VENTIL_A.y);
        Feder.addPoint(VENTIL_A.x+(G1_move)+76, VENTIL_A.y+8);
        Feder.addPoint(VENTIL_A.x+(G1_move)+80, VENTIL_A.y); 
        Feder.addPoint(VENTIL_A.x+(G1_move)+80, VENTIL_A.y+8); 
        g2.drawPolyline(Feder.xpoints, Feder.ypoints, Feder.npoints);

        Polygon Leitung_A =  new Polygon();
        // Port at x 72 rises 10 px, runs left to x 27 and drops to y 145 at the cylinder's left
        // end. Leitung_B does the same from x 80 to x 122 at the right end.
        Leitung_A.addPoint(VENTIL_A.x+40+6, VENTIL_A.y);
        Leitung_A.addPoint(VENTIL_A.x+40+6, VENTIL_A.y-10);
        Leitung_A.addPoint(27, VENTIL_A.y-10);
        Leitung_A.addPoint(27, 145); 
        g2.drawPolyline(Leitung_A.xpoints, Leitung_A.ypoints, Leitung_A.npoints);
        
        Polygon Leitung_B =  new Polygon(); 
        Leitung_B.addPoint(VENTIL_A.x+40+20-6, VENTIL_A.y);
        Leitung_B.addPoint(VENTIL_A.x+40+20-6, VENTIL_A.y-10);
        Leitung_B.addPoint(122, VENTIL_A.y-10);
        Leitung_B.addPoint(122, 145); 
        g2.drawPolyline(Leitung_B.xpoints, Leitung_B.ypoints, Leitung_B.npoints);
        
        // Exhaust triangle under the left port; it does not use G1_move, so it stays fixed while
        // the body shifts.
        g2.drawLine(VENTIL_A.x+40+6, VENTIL_A.y+20, VENTIL_A.x+40+6, VENTIL_A.y+20+5);
        g2.drawLine(VENTIL_A.x+40+6-4, VENTIL_A.y+20+5, VENTIL_A.x+40+6+4, VENTIL_A.y+20+5);
        g2.drawLine(VENTIL_A.x+40+6-4, VENTIL_A.y+20+5, VENTIL_A.x+40+6, VENTIL_A.y+20+5+4);
        g2.drawLine(VENTIL_A.x+40+6+4, VENTIL_A.y+20+5, VENTIL_A.x+40+6, VENTIL_A.y+20+5+4);
        
        Polygon Pfeil_1 =  new Polygon();
        // Pfeil_1 and Pfeil_2 are opposite vertical arrows in the right box; Pfeil_3 and Pfeil_4
        // below are crossing diagonal arrows in the middle box.
        Pfeil_1.addPoint(VENTIL_A.x+(G1_move)+40+20-6, VENTIL_A.y);
        Pfeil_1.addPoint(VENTIL_A.x+(G1_move)+40+20-6-3, VENTIL_A.y+5);
        Pfeil_1.addPoint(VENTIL_A.x+(G1_move)+40+20-6+3, VENTIL_A.y+5);
        g2.fillPolygon(Pfeil_1);
        g2.drawLine(VENTIL_A.x+40+(G1_move)+20-6, VENTIL_A.y, VENTIL_A.x+40+(G1_move)+20-6, VENTIL_A.y+20);

        Polygon Pfeil_2 =  new Polygon();
        Pfeil_2.addPoint(VENTIL_A.x+(G1_move)+40+6, VENTIL_A.y+20);
        Pfeil_2.addPoint(VENTIL_A.x+(G1_move)+40+6-3, VENTIL_A.y+20-5);
        Pfeil_2.addPoint(VENTIL_A.x+(G1_move)+40+6+3, VENTIL_A.y+20-5);
        g2.fillPolygon(Pfeil_2);
        g2.drawLine(VENTIL_A.x+(G1_move)+40+6, VENTIL_A.y, VENTIL_A.x+(G1_move)+40+6, VENTIL_A.y+20);
        
        Polygon Pfeil_3 =  new Polygon();
        Pfeil_3.addPoint(VENTIL_A.x+(G1_move)+20+6, VENTIL_A.y);
        Pfeil_3.addPoint(VENTIL_A.x+(G1_move)+20+6-3+2, VENTIL_A.y+5+1);
        Pfeil_3.addPoint(VENTIL_A.x+(G1_move)+20+6+3+2, VENTIL_A.y+5-1);
        g2.fillPolygon(Pfeil_3);
        g2.drawLine(VENTIL_A.x+(G1_move)+20+6, VENTIL_A.y, VENTIL_A.x+(G1_move)+20+20-6, VENTIL_A.y+20);

        Polygon Pfeil_4 =  new Polygon();
        Pfeil_4.addPoint(VENTIL_A.x+(G1_move)+20+6, VENTIL_A.y+20);
        Pfeil_4.addPoint(VENTIL_A.x+(G1_move)+20+6-3+2, VENTIL_A.y+20-5-1);
        Pfeil_4.addPoint(VENTIL_A.x+(G1_move)+20+6+3+2, VENTIL_A.y+20-5+1);
        g2.fillPolygon(Pfeil_4);
        g2.drawLine(VENTIL_A.x+(G1_move)+20+20-6, VENTIL_A.y, VENTIL_A.x+(G1_move)+20+6, VENTIL_A.y+20);
        /* 3/3 Kugylventiel*/
        
        G2_move = 0;
        // Equal flags give 0, which puts the middle box with its blocked ports (40-60) under the
        // fixed ports at x 196 and 204. g2a alone gives +20, moving the straight-arrow box under
        // them; g2b alone gives -20, moving the crossing-arrow box under them.
        if(g2a==true && g2b==true){G2_move = 0;}
        if(g2a==false && g2b==false){G2_move = 0;}
        if(g2a==true && g2b==false){G2_move = 20;}
        if(g2a==false && g2b==true){G2_move = -20;}
        
        // Ports of this valve lie at x 196 and 204 and do not move; only the drawn body shifts by
        // G2_move.
        Point VENTIL_B = new Point(150, 175);
        g2.drawString("3V1", VENTIL_B.x+19, VENTIL_B.y+31);
        g2.drawString("3M1", VENTIL_B.x+(G2_move)-24, VENTIL_B.y+20);
        g2.drawString("3M2", VENTIL_B.x+(G2_move)+80+23, VENTIL_B.y+20);
        
        g2.drawLine(VENTIL_B.x+(G2_move), VENTIL_B.y+20, VENTIL_B.x+(G2_move)+20, VENTIL_B.y+10);
        g2.drawLine(VENTIL_B.x+80+(G2_move), VENTIL_B.y+20, VENTIL_B.x+80+(G2_move)+20, VENTIL_B.y+10);
        g2.drawRect(VENTIL_B.x+(G2_move), VENTIL_B.y+10, 20, 10);
        g2.drawRect(VENTIL_B.x+20+(G2_move), VENTIL_B.y, 20, 20);
        g2.drawRect(VENTIL_B.x+40+(G2_move), VENTIL_B.y, 20, 20);
        g2.drawRect(VENTIL_B.x+60+(G2_move), VENTIL_B.y, 20, 20);
        g2.drawRect(VENTIL_B.x+80+(G2_move), VENTIL_B.y+10, 20, 10);
        // Short stubs with crossbars at +46 and +54 draw the two blocked ports of the middle box.
        g2.drawLine(VENTIL_B.x+40+(G2_move)+6, VENTIL_B.y+4, VENTIL_B.x+40+(G2_move)+6, VENTIL_B.y);
        g2.drawLine(VENTIL_B.x+40+(G2_move)+6, VENTIL_B.y+20-4, VENTIL_B.x+40+(G2_move)+6, VENTIL_B.y+20);
        g2.drawLine(VENTIL_B.x+60+(G2_move)-6, VENTIL_B.y+4, VENTIL_B.x+60+(G2_move)-6, VENTIL_B.y);
        g2.drawLine(VENTIL_B.x+60+(G2_move)-6, VENTIL_B.y+20-4, VENTIL_B.x+60+(G2_move)-6, VENTIL_B.y+20);
        g2.drawLine(VENTIL_B.x+40+(G2_move)+6-2, VENTIL_B.y+4, VENTIL_B.x+40+(G2_move)+6+2, VENTIL_B.y+4);
        g2.drawLine(VENTIL_B.x+60+(G2_move)-6-2, VENTIL_B.y+4, VENTIL_B.x+60+(G2_move)-6+2, VENTIL_B.y+4);
        
        g2.drawLine(VENTIL_B.x+40+(G2_move)+6-2, VENTIL_B.y+20-4, VENTIL_B.x+40+(G2_move)+6+2, VENTIL_B.y+20-4);
        g2.drawLine(VENTIL_B.x+60+(G2_move)-6-2, VENTIL_B.y+20-4, VENTIL_B.x+60+(G2_move)-6+2, VENTIL_B.y+20-4);
        /*Ende Kugelventile Versorgung*/
        
        g2.drawLine(VENTIL_B.x+40+6, VENTIL_B.y+20, VENTIL_B.x+40+6, VENTIL_B.y+20+5);
        // Exhaust triangle under the left port at x 196, fixed like the one under the first valve.
        g2.drawLine(VENTIL_B.x+40+6-4, VENTIL_B.y+20+5, VENTIL_B.x+40+6+4, VENTIL_B.y+20+5);
        g2.drawLine(VENTIL_B.x+40+6-4, VENTIL_B.y+20+5, VENTIL_B.x+40+6, VENTIL_B.y+20+5+4);
        g2.drawLine(VENTIL_B.x+40+6+4, VENTIL_B.y+20+5, VENTIL_B.x+40+6, VENTIL_B.y+20+5+4);
        //Feder
        Feder =  new Polygon();
        // Right spring from +80 to +100. The left spring below evaluates (-60+60 and so on) to the
        // span 0 to 20, so the body has a spring at each end.
        Feder.addPoint(VENTIL_B.x+(G2_move)+20+60, VENTIL_B.y);
        Feder.addPoint(VENTIL_B.x+(G2_move)+20+60, VENTIL_B.y+8); 
        Feder.addPoint(VENTIL_B.x+(G2_move)+20+64, VENTIL_B.y);
        Feder.addPoint(VENTIL_B.x+(G2_move)+20+68, VENTIL_B.y+8);
        Feder.addPoint(VENTIL_B.x+(G2_move)+20+72, VENTIL_B.y);
        Feder.addPoint(VENTIL_B.x+(G2_move)+20+76, VENTIL_B.y+8);
        Feder.addPoint(VENTIL_B.x+(G2_move)+20+80, VENTIL_B.y);
        Feder.addPoint(VENTIL_B.x+(G2_move)+20+80, VENTIL_B.y+8);
        g2.drawPolyline(Feder.xpoints, Feder.ypoints, Feder.npoints);
        
        Feder =  new Polygon();
        Feder.addPoint(VENTIL_B.x+(G2_move)-60+60, VENTIL_B.y);
        Feder.addPoint(VENTIL_B.x+(G2_move)-60+60, VENTIL_B.y+8); 
        Feder.addPoint(VENTIL_B.x+(G2_move)-60+64, VENTIL_B.y);
        Feder.addPoint(VENTIL_B.x+(G2_move)-60+68, VENTIL_B.y+8);
        Feder.addPoint(VENTIL_B.x+(G2_move)-60+72, VENTIL_B.y);
        Feder.addPoint(VENTIL_B.x+(G2_move)-60+76, VENTIL_B.y+8);
        Feder.addPoint(VENTIL_B.x+(G2_move)-60+80, VENTIL_B.y);
        Feder.addPoint(VENTIL_B.x+(G2_move)-60+80, VENTIL_B.y+8);
        g2.drawPolyline(Feder.xpoints, Feder.ypoints, Feder.npoints);
        
        // Anchor for the vacuum box, its label and the lines around it.
        Point VAKUUM = new Point(320, 150);
        Leitung_A =  new Polygon();
        // Both lines run to the V shapes at the arm base, at y 150 and y 158 respectively, so the
        // two horizontal runs never overlap.
        Leitung_A.addPoint(VENTIL_B.x+40+6, VENTIL_B.y);
        Leitung_A.addPoint(VENTIL_B.x+40+6, VAKUUM.y);
        Leitung_A.addPoint(ArmBasisPoint.x-8, VAKUUM.y);
        Leitung_A.addPoint(ArmBasisPoint.x-8, ArmBasisPoint.y+5); 
        g2.drawPolyline(Leitung_A.xpoints, Leitung_A.ypoints, Leitung_A.npoints);
        
        Leitung_B =  new Polygon(); 
        Leitung_B.addPoint(VENTIL_B.x+40+20-6, VENTIL_B.y);
        Leitung_B.addPoint(VENTIL_B.x+40+20-6, VAKUUM.y+8);
        Leitung_B.addPoint(ArmBasisPoint.x+8, VAKUUM.y+8);
        Leitung_B.addPoint(ArmBasisPoint.x+8, ArmBasisPoint.y+5); 
        g2.drawPolyline(Leitung_B.xpoints, Leitung_B.ypoints, Leitung_B.npoints);
        ///////////////////////////////////////------Basic Ventiel
        Pfeil_1 =  new Polygon();
        Pfeil_1.addPoint((VENTIL_B.x+(G2_move)+20+20-6), VENTIL_B.y);
        Pfeil_1.addPoint(VENTIL_B.x+(G2_move)+20+20-6-3, VENTIL_B.y+5);
        Pfeil_1.addPoint(VENTIL_B.x+(G2_move)+20+20-6+3, VENTIL_B.y+5);
        g2.fillPolygon(Pfeil_1);
        g2.drawLine((VENTIL_B.x+20+(G2_move)+20-6), VENTIL_B.y, VENTIL_B.x+(20+G2_move)+20-6, VENTIL_B.y+20); 
        
        Pfeil_2 =  new Polygon();
        Pfeil_2.addPoint(VENTIL_B.x+(G2_move)+20+6, VENTIL_B.y+20);
        Pfeil_2.addPoint(VENTIL_B.x+(G2_move)+20+6-3, VENTIL_B.y+20-5);
        Pfeil_2.addPoint(VENTIL_B.x+(G2_move)+20+6+3, VENTIL_B.y+20-5);
        g2.fillPolygon(Pfeil_2);
        g2.drawLine(VENTIL_B.x+(G2_move)+20+6, VENTIL_B.y, VENTIL_B.x+(G2_move)+20+6, VENTIL_B.y+20); 
        
        Pfeil_3 =  new Polygon();
        Pfeil_3.addPoint(VENTIL_B.x+(G2_move)+60+6, VENTIL_B.y);
        Pfeil_3.addPoint(VENTIL_B.x+(G2_move)+60+6-3+2, VENTIL_B.y+5+1);
        Pfeil_3.addPoint(VENTIL_B.x+(G2_move)+60+6+3+2, VENTIL_B.y+5-1);
        g2.fillPolygon(Pfeil_3);
        g2.drawLine(VENTIL_B.x+(G2_move)+60+6, VENTIL_B.y, VENTIL_B.x+(G2_move)+60+20-6, VENTIL_B.y+20); 

        Pfeil_4 =  new Polygon();
        Pfeil_4.addPoint(VENTIL_B.x+(G2_move)+60+6, VENTIL_B.y+20);
        Pfeil_4.addPoint(VENTIL_B.x+(G2_move)+60+6-3+2, VENTIL_B.y+20-5-1);
        Pfeil_4.addPoint(VENTIL_B.x+(G2_move)+60+6+3+2, VENTIL_B.y+20-5+1);
        g2.fillPolygon(Pfeil_4);
        g2.drawLine(VENTIL_B.x+(G2_move)+60+20-6, VENTIL_B.y, VENTIL_B.x+(G2_move)+60+6, VENTIL_B.y+20); 
        //---------------Vakuum einzeichnen
        g2.drawRect(VAKUUM.x, VAKUUM.y, 40, 20); 
        // Two short arcs inside the box, one opening down near its bottom edge and one opening up
        // near its top.
        g2.drawArc(VAKUUM.x+5, VAKUUM.y+13, 30, 8, 35, 110);
        g2.drawArc(VAKUUM.x+5, VAKUUM.y-1, 30, 8, 215, 110);
        
        //2/2 Ventil
        if(g3a && !(g3b))G3_move = 20;
        // There is no branch for equal flags: when g3a and g3b are both true or both false,
        // G3_move keeps the value from the previous paint, which is 0 before the first change.
        if(!(g3a) && g3b)G3_move = 0;
        
        // This valve's port is at x 370. At G3_move 0 the blocked box (40-60) lies under it; at 20
        // the box with the single arrow takes its place.
        Point VENTIL_C = new Point(320, 175);
        g2.drawString("2V1", VENTIL_C.x+19, VENTIL_C.y+31);
        g2.drawString("2M1", VENTIL_C.x+(G3_move)-24, VENTIL_C.y+20);
        g2.drawString("2M2", VENTIL_C.x+60+(G3_move)+23, VENTIL_C.y+20);
        g2.drawLine(VENTIL_C.x+(G3_move), VENTIL_C.y+20, VENTIL_C.x+(G3_move)+20, VENTIL_C.y+10);
        g2.drawLine(VENTIL_C.x+(G3_move)+60, VENTIL_C.y+20, VENTIL_C.x+(G3_move)+80, VENTIL_C.y+10);
        g2.drawRect(VENTIL_C.x+(G3_move), VENTIL_C.y+10, 20, 10);
        g2.drawRect(VENTIL_C.x+20+(G3_move), VENTIL_C.y, 20, 20);
        g2.drawRect(VENTIL_C.x+40+(G3_move), VENTIL_C.y, 20, 20);
        g2.drawRect(VENTIL_C.x+60+(G3_move), VENTIL_C.y+10, 20, 10);
        g2.drawString("2A1", VAKUUM.x+43, VAKUUM.y+8);
        //Linien einzeichnen
        Leitung_A =  new Polygon();
        // Runs from the port up to y 160, then left through the vacuum box to x 310, where the
        // small triangle drawn below ends it.
        Leitung_A.addPoint(VENTIL_C.x+40+10, VENTIL_C.y);
        Leitung_A.addPoint(VENTIL_C.x+40+10, VAKUUM.y+10); 
        Leitung_A.addPoint(VAKUUM.x+40, VAKUUM.y+10); 
        Leitung_A.addPoint(VAKUUM.x-10, VAKUUM.y+10);
        g2.drawPolyline(Leitung_A.xpoints, Leitung_A.ypoints, Leitung_A.npoints);
        
        //Linien einzeichnen
        Leitung_A =  new Polygon();
        // Leaves the vacuum box at its middle, rises to y 142 and runs left to the centre of the
        // arm base.
        Leitung_A.addPoint(VAKUUM.x+20, VAKUUM.y+7);
        Leitung_A.addPoint(VAKUUM.x+20, VAKUUM.y-8); 
        Leitung_A.addPoint(ArmBasisPoint.x, VAKUUM.y-8);
        Leitung_A.addPoint(ArmBasisPoint.x, ArmBasisPoint.y+5);
        g2.drawPolyline(Leitung_A.xpoints, Leitung_A.ypoints, Leitung_A.npoints);
        //Linien einzeichnen
        
        g2.drawLine(VAKUUM.x-10, VAKUUM.y+10-4, VAKUUM.x-10, VAKUUM.y+10+4);
        g2.drawLine(VAKUUM.x-10, VAKUUM.y+10-4, VAKUUM.x-10-4, VAKUUM.y+10);
        g2.drawLine(VAKUUM.x-10, VAKUUM.y+10+4, VAKUUM.x-10-4, VAKUUM.y+10);
        
        Pfeil_1 =  new Polygon();
        // A single straight arrow at +30; it sits over the fixed port at x 370 once the body has
        // moved 20 px.
        Pfeil_1.addPoint((VENTIL_C.x+(G3_move)+20+20-10), VENTIL_C.y);
        Pfeil_1.addPoint(VENTIL_C.x+(G3_move)+20+20-10-3, VENTIL_C.y+5);
        Pfeil_1.addPoint(VENTIL_C.x+(G3_move)+20+20-10+3, VENTIL_C.y+5);
        g2.fillPolygon(Pfeil_1);
        g2.drawLine((VENTIL_C.x+20+(G3_move)+20-10), VENTIL_C.y, VENTIL_C.x+(20+G3_move)+20-10, VENTIL_C.y+20); 
        
        //Schalter rechts
        g2.drawLine(VENTIL_C.x+40+(G3_move)+10, VENTIL_C.y+4, VENTIL_C.x+40+(G3_move)+10, VENTIL_C.y);
        // Lower stub and crossbars at +50 complete the blocked port in the right box.
        g2.drawLine(VENTIL_C.x+40+(G3_move)+10, VENTIL_C.y+20-4, VENTIL_C.x+40+(G3_move)+10, VENTIL_C.y+20);
        g2.drawLine(VENTIL_C.x+40+(G3_move)+10-2, VENTIL_C.y+4, VENTIL_C.x+40+(G3_move)+10+2, VENTIL_C.y+4);
        g2.drawLine(VENTIL_C.x+40+(G3_move)+10-2, VENTIL_C.y+20-4, VENTIL_C.x+40+(G3_move)+10+2, VENTIL_C.y+20-4);
        
        Leitung_A =  new Polygon();
        // Common line from the port's bottom down to y 210 and left to x 30. The two short drops
        // that follow connect the other valves' right-hand bottom ports (x 204 and x 80) to it.
        Leitung_A.addPoint(VENTIL_C.x+40+10, VENTIL_C.y+20);
        Leitung_A.addPoint(VENTIL_C.x+40+10, VENTIL_C.y+35); 
        Leitung_A.addPoint(30, VENTIL_C.y+35);
        g2.drawPolyline(Leitung_A.xpoints, Leitung_A.ypoints, Leitung_A.npoints);
        
        // Open triangle at the left end of the common line.
        g2.drawLine(25, VENTIL_C.y+35-5, 25, VENTIL_C.y+35+5);
        g2.drawLine(25, VENTIL_C.y+35-5, 30, VENTIL_C.y+35);
        g2.drawLine(25, VENTIL_C.y+35+5, 30, VENTIL_C.y+35);
        Leitung_A =  new Polygon();
        Leitung_A.addPoint(VENTIL_B.x+40+20-6, VENTIL_B.y+20);
        Leitung_A.addPoint(VENTIL_B.x+40+20-6, VENTIL_B.y+35); 
        g2.drawPolyline(Leitung_A.xpoints, Leitung_A.ypoints, Leitung_A.npoints);
        
        Leitung_A =  new Polygon();
        Leitung_A.addPoint(VENTIL_A.x+40+20-6, VENTIL_A.y+20);
        Leitung_A.addPoint(VENTIL_A.x+40+20-6, VENTIL_A.y+35); 
        g2.drawPolyline(Leitung_A.xpoints, Leitung_A.ypoints, Leitung_A.npoints);
    
        // Filled dots mark where the two drops join the common line.
        g2.fillOval(VENTIL_B.x+40+20-6-2, VENTIL_B.y+35-2, 5, 5);
        g2.fillOval(VENTIL_A.x+40+20-6-2, VENTIL_A.y+35-2, 5, 5);
        
        // Restores the font that was in place before the bold 10 pt font; the warning's bold font
        // is derived from it next.
        g2.setFont(font_original);
        g2.setColor(Color.red); // Sets the color    

        Font actual_font = g2.getFont();
        Font bold_font = actual_font.deriveFont(Font.BOLD);
        g2.setFont(bold_font);
        if (LostStone == true) {
            // Warnung blinkt im Sekundentakt
            int Actual_Time = (int)(((double)(System.nanoTime()))/(1000000000));
            if (((Actual_Time) % 2) == 0) {
                g2.drawString("Werkstück verloren!",310,10);
            }
        }
        // Puts back the font as it was before the bold one was derived.
        g2.setFont(actual_font);
    }

    private void initComponents() {
        setMaximumSize(new java.awt.Dimension(550, 350));
        setMinimumSize(new java.awt.Dimension(550, 350));
        // While not opaque, super.paintComponent does not fill the background, so the parent shows
        // through behind the schematic.
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(550, 350));
        setLayout(new java.awt.GridBagLayout());
    }                    
}
