/*
 * Paints a fixed-layout, pixel-coordinate schematic of a magazine station: a shaft over a roller
 * board, a sliding pusher driven by cylinder 1A, a punch cylinder, two sensor lamps, the valve
 * symbols 1V1 and 2V1 with their lines, and any stones that have been added. Outside code pushes
 * state in through the setters and the stone list, and those setters only store values.
 * zeichne_plot, called from paintComponent on every paint, turns the stored values into shapes.
 * The slide and punch move in proportion to SchieberValue and StanzeValue, and the valve symbols
 * shift 20 px according to the valve flags. A blinking red warning appears while LostStone is set.
 */
package modelle.fallmagazin;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import modelle.utilities.SimulationStein;

/**
 * Klasse für Animation mit Bewegungsgrafik des Fallmagazins
 *
 */
public class FallmagazinPlotterPanel extends JPanel {

    protected DecimalFormat df1 = new DecimalFormat("##,##0.00");

    /**
     * Slide position factor: one unit moves the slide polygon and the piston 75 px right,
     * truncated by the int cast, e.g. 0.5 gives 37 px.
     */
    private double SchieberValue;
    /**
     * Punch position factor: one unit moves rod and head 27 px down from y=28, e.g. 1.0 puts the
     * head top at y=55.
     */
    private double StanzeValue;

    /**
     * Lamp state for B2: true fills its lamp green, false fills it white.
     */
    private boolean B2;
    private boolean B1;

    /**
     * True draws the 2V1 symbol shifted 20 px right; false draws it unshifted.
     */
    private boolean M21;
    /**
     * Read together with M12 to choose the 1V1 symbol position; see where VENTIL_1M_Move is set.
     */
    private boolean M11;
    private boolean M12;
    /**
     * While true, every paint in an even second shows the red warning text at the top right.
     */
    private boolean LostStone;

    /**
     * Recomputed from M21 at the start of each paint's valve section, so no value carries over
     * between paints.
     */
    private int VENTIL_2M_Move = 0;
    /**
     * Never reset during paint, so it keeps its last value whenever M11 and M12 are equal; it
     * starts at 0.
     */
    private int VENTIL_1M_Move = 0;

    /**
     * Painted in list order, so a stone added later covers earlier ones wherever they overlap.
     */
    private List<SimulationStein> AlleSteine = new ArrayList<>();

    /**
     * Every flag starts false and both positions default to 0.0, so a new panel shows white lamps,
     * unshifted valves, the slide and punch at rest, and no warning.
     */
    public FallmagazinPlotterPanel() {


        M21 = false;
        M11 = false;
        M12 = false;
        B2 = false;
        B1 = false;
        LostStone = false;




    }

    /**
     * Stein hinzufügen
     */
    public void addStone(SimulationStein stein) {
        // Appended at the end, so this stone is painted last and lies on top; nothing here
        // repaints, so it appears on the next paint.
        AlleSteine.add(stein);
    }

    /**
     * Alle Steine löschen
     */
    public void deleteAllStone() {
        AlleSteine.clear();
    }

    /**
     * Schieberwert setzen
     */
    public void setSchieberValue(double value) {
        // Only stores the value; the slide, rod and piston pick it up on the next paint, as with
        // every setter here.
        SchieberValue = value;
    }

    /**
     * Stanzwert setzen
     */
    public void setStanzeValue(double value) {
        StanzeValue = value;
    }

    /**
     * Ventil set 2M1
     */
    public void set2M1(boolean value) {
        M21 = value;
    }

    /**
     * Ventil set 1M1
     */
    public void set1M1(boolean value) {
        M11 = value;
    }

    /**
     * Ventil set 1M2
     */
    public void set1M2(boolean value) {
        M12 = value;
    }

    /**
     * Stein verloren
     */
    public void setLostStone(boolean value) {
        LostStone = value;
    }

    /**
     * Sensor B2
     */
    public void setB2(boolean value) {
        B2 = value;
    }

    /**
     * Sensor B1
     */
    public void setB1(boolean value) {
        B1 = value;
    }

    /**
     * zeichne Inhalt
     */
    @Override
    public void paintComponent(Graphics g) {
        // The superclass call lets Swing fill the background first when the panel is opaque, then
        // the whole schematic is drawn anew from the stored state.
        super.paintComponent(g);

        // Plot zeichnen
        zeichne_plot(g, getWidth(), getHeight());
    }

    /**
     * zeichne Grafik
     */
    public void zeichne_plot(Graphics g, int breite, int hoehe) {
        // Swing hands paintComponent a Graphics2D, so the cast holds; antialiasing smooths the
        // ovals and the diagonal arrow lines.
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);





        int x_left = 10;
        int x_bott = 120;


        // Loch

        g2.setColor(Color.BLACK);
        // The composite is saved so that only the hole rectangle (x 85..155, y 20..115) is drawn
        // at 15 % opacity; restoring it keeps every later shape opaque.
        Composite original = g2.getComposite();
        AlphaComposite ac1 = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.15f);
        g2.setComposite(ac1);
        g2.fillRect(85, 20, 70, 95);
        g2.setComposite(original);

        // Leitung 2M1
        Point VENTIL_2M = new Point(220, 175);

        // Two lines leave the 2V1 top at x=274 and x=266 (220+54, 220+46), rise to y=65 and y=25,
        // then run left to x=204, the right edge of the punch outline (186+18); they ignore
        // VENTIL_2M_Move, so they stay put while the symbol shifts.
        Polygon Leitung_A;

        Leitung_A = new Polygon();
        Leitung_A.addPoint(VENTIL_2M.x + 40 + 20 - 6, VENTIL_2M.y);
        Leitung_A.addPoint(VENTIL_2M.x + 40 + 20 - 6, 65);
        Leitung_A.addPoint(204, 65);

        g2.drawPolyline(Leitung_A.xpoints, Leitung_A.ypoints, Leitung_A.npoints);

        Leitung_A = new Polygon();
        Leitung_A.addPoint(VENTIL_2M.x + 40 + 20 - 14, VENTIL_2M.y);
        Leitung_A.addPoint(VENTIL_2M.x + 40 + 20 - 14, 25);
        Leitung_A.addPoint(204, 25);

        g2.drawPolyline(Leitung_A.xpoints, Leitung_A.ypoints, Leitung_A.npoints);




        // Rollbrett
        int rollbrett_x = -87;
        // With these offsets the board fills x 223..343 at y 113..123, just right of the bottom
        // plate, which ends at x=220.
        int rollbrett_y = -12;

        g2.setColor(Color.BLACK);
        g2.fillRect(310+rollbrett_x, 125+rollbrett_y, 120, 10);
        g2.setColor(Color.BLACK);
        g2.drawRect(310+rollbrett_x, 125+rollbrett_y, 120, 10);
        // Six rollers at a 20 px pitch from x=226, each a white ring around a gray core; e.g.
        // index 5 has its ring at x=326.
        for (int index = 0; index < 6; index++) {
            g2.setColor(Color.WHITE);
            g2.fillOval(313 + (index * 20) + rollbrett_x, 123 + rollbrett_y, 15, 14);
            g2.setColor(Color.LIGHT_GRAY);
            g2.fillOval(315 + (index * 20 ) + rollbrett_x, 125 + rollbrett_y, 11, 11);
        }

        // Stones are painted after the board, so they lie on it, and before the plates and slide,
        // which cover them.
        for (int index = 0; index < AlleSteine.size(); index++) {
            AlleSteine.get(index).drawStein(g2);
        }



        // Schieber
        g2.setColor(Color.BLACK);
        // Bottom plate at x 20..220, then two walls at x 85..95 (100 high) and x 145..155 (70
        // high); the right wall stops at y=90, leaving a 22 px gap above the plate.
        g2.fillRect(20, 112, 200, 10);
        g2.setColor(Color.BLACK);
        g2.drawRect(20, 112, 200, 10);

        g2.setColor(Color.BLACK);
        g2.fillRect(85, 20, 10, 100);
        g2.setColor(Color.BLACK);
        g2.drawRect(85, 20, 10, 100);

        g2.setColor(Color.BLACK);
        g2.fillRect(145, 20, 10, 70);
        g2.setColor(Color.BLACK);
        g2.drawRect(145, 20, 10, 70);


        // Rod (101×4) and piston (6×16) share x=34+75·SchieberValue inside the fixed outline at x
        // 24..126; e.g. 0 puts the piston at x=34 and 1.0 at x=109.
        g2.setColor(Color.LIGHT_GRAY);
        g2.fillRect(34 + (int) (1 * SchieberValue * 75.), 134, 101, 4);
        g2.setColor(Color.BLACK);
        g2.drawRect(34 + (int) (1 * SchieberValue * 75.), 134, 101, 4);
        g2.setColor(Color.LIGHT_GRAY);
        g2.fillRect(34 + (int) (1 * SchieberValue * 75.), 128, 6, 16);
        g2.setColor(Color.BLACK);
        g2.drawRect(34 + (int) (1 * SchieberValue * 75.), 128, 6, 16);
        g2.drawRect(24, 127, 102, 18);

        // Stanz

        g2.setColor(Color.LIGHT_GRAY);
        g2.fillRect(193, 28 + (int) (StanzeValue * 27.), 5, 50);
        g2.setColor(Color.BLACK);
        g2.drawRect(193, 28 + (int) (StanzeValue * 27.), 5, 50);

        g2.setColor(Color.LIGHT_GRAY);
        g2.fillRect(187, 28 + (int) (StanzeValue * 27.), 16, 6);
        g2.setColor(Color.BLACK);
        g2.drawRect(187, 28 + (int) (StanzeValue * 27.), 16, 6);

        g2.drawRect(186, 20, 18, 50);


        // The incoming font is kept so that it can be restored after the labels are drawn in bold
        // size 10.
        Font font_original = g2.getFont();
        Font font = new Font("", Font.BOLD, 10);
        g2.setFont(font);


        // B1
        if (B1) {
            g2.setColor(Color.GREEN);
        } else {
            g2.setColor(Color.white);
        }
        // The lamp colour was chosen just above; the black outline and the label are drawn in
        // either state.
        g2.fillOval(108, 146, 8, 8);
        g2.setColor(Color.BLACK);
        g2.drawOval(108, 146, 8, 8);
        g2.drawString("B1", 92, 155);

        g2.drawString("1A", 5, 140);




        //Fuellung

        Polygon Schieber = new Polygon();
        // At value 0 the outline is a bar at x 20..135 (y 112..122), a raised block at x 20..95 up
        // to y=90, and a tab at x 135..145 down to y=145. Every point shifts by 1.5·50=75 px per
        // unit, the same scale as the piston, so the rod's end (34+101=135) always meets the tab.
        Schieber.addPoint(20 + (int) (SchieberValue * 1.5 * 50.), 112);
        Schieber.addPoint(20 + (int) (SchieberValue * 1.5 * 50.), 90);

        Schieber.addPoint(95 + (int) (SchieberValue * 1.5 * 50.), 90);
        Schieber.addPoint(95 + (int) (SchieberValue * 1.5 * 50.), 112);

        Schieber.addPoint(145 + (int) (SchieberValue * 1.5 * 50.), 112);
        Schieber.addPoint(145 + (int) (SchieberValue * 1.5 * 50.), 145);
        Schieber.addPoint(135 + (int) (SchieberValue * 1.5 * 50.), 145);
        Schieber.addPoint(135 + (int) (SchieberValue * 1.5 * 50.), 122);
        Schieber.addPoint(20 + (int) (SchieberValue * 1.5 * 50.), 122);
        Schieber.addPoint(20 + (int) (SchieberValue * 1.5 * 50.), 112);


        // Filled after the plates, so the slide hides the plate where the two overlap.
        g2.setColor(Color.DARK_GRAY);
        g2.fillPolygon(Schieber);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(Schieber);


        // B2
        if (B2) {
            g2.setColor(Color.GREEN);
        } else {
            g2.setColor(Color.white);
        }
        // The B2 lamp is drawn after the slide so that it stays visible on top of it.
        g2.fillOval(120, 98, 8, 8);
        g2.setColor(Color.BLACK);
        g2.drawOval(120, 98, 8, 8);



        // 2M1
        g2.setColor(Color.WHITE);
        // A white box behind the B2 label keeps the text readable over the slide or wall.
        g2.fillRect(130, 98, 15, 9);
        g2.setColor(Color.BLACK);
        g2.drawString("B2", 130, 106);

        VENTIL_2M_Move = 0;
        if (M21) {
            VENTIL_2M_Move = 20;
        }

        // The 2V1 label stays fixed; the 2M1 label, coil, boxes and spring follow VENTIL_2M_Move.
        g2.drawString("2V1", VENTIL_2M.x + 19, VENTIL_2M.y + 31);
        g2.drawString("2M1", VENTIL_2M.x + VENTIL_2M_Move - 24, VENTIL_2M.y + 20);

        g2.drawLine(VENTIL_2M.x + VENTIL_2M_Move, VENTIL_2M.y + 20, VENTIL_2M.x + VENTIL_2M_Move + 20, VENTIL_2M.y + 10);
        g2.drawRect(VENTIL_2M.x + VENTIL_2M_Move, VENTIL_2M.y + 10, 20, 10);

        // At shift 0 the boxes span x 240..260 and 260..280, and the fixed line ends at 266 and
        // 274 fall in the right box, whose arrows are straight. At shift 20 the left box
        // (260..280), with crossed arrows, lies under them.
        g2.drawRect(VENTIL_2M.x + 20 + VENTIL_2M_Move, VENTIL_2M.y, 20, 20);
        g2.drawRect(VENTIL_2M.x + 40 + VENTIL_2M_Move, VENTIL_2M.y, 20, 20);

        // Zigzag from x+60 to x+80 in 4 px steps, attached to the right box and moving with it.
        Polygon Feder = new Polygon();

        Feder.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 60, VENTIL_2M.y);
        Feder.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 60, VENTIL_2M.y + 8);
        Feder.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 64, VENTIL_2M.y);
        Feder.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 68, VENTIL_2M.y + 8);
        Feder.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 72, VENTIL_2M.y);
        Feder.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 76, VENTIL_2M.y + 8);
        Feder.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 80, VENTIL_2M.y);
        Feder.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 80, VENTIL_2M.y + 8);


        g2.drawPolyline(Feder.xpoints, Feder.ypoints, Feder.npoints);

        // Small triangle hung below x=266 (y 195..204), drawn without the shift so it stays under
        // the left line.
        g2.drawLine(VENTIL_2M.x + 40 + 6, VENTIL_2M.y + 20, VENTIL_2M.x + 40 + 6, VENTIL_2M.y + 20 + 5);
        g2.drawLine(VENTIL_2M.x + 40 + 6 - 4, VENTIL_2M.y + 20 + 5, VENTIL_2M.x + 40 + 6 + 4, VENTIL_2M.y + 20 + 5);
        g2.drawLine(VENTIL_2M.x + 40 + 6 - 4, VENTIL_2M.y + 20 + 5, VENTIL_2M.x + 40 + 6, VENTIL_2M.y + 20 + 5 + 4);
        g2.drawLine(VENTIL_2M.x + 40 + 6 + 4, VENTIL_2M.y + 20 + 5, VENTIL_2M.x + 40 + 6, VENTIL_2M.y + 20 + 5 + 4);

        // Pfeil_1

        Polygon Pfeil_1;


        // Vertical arrow with its head at the top edge.
        Pfeil_1 = new Polygon();
        Pfeil_1.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 40 + 20 - 6, VENTIL_2M.y);
        Pfeil_1.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 40 + 20 - 6 - 3, VENTIL_2M.y + 5);
        Pfeil_1.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 40 + 20 - 6 + 3, VENTIL_2M.y + 5);
        g2.fillPolygon(Pfeil_1);

        g2.drawLine(VENTIL_2M.x + 40 + VENTIL_2M_Move + 20 - 6, VENTIL_2M.y, VENTIL_2M.x + 40 + VENTIL_2M_Move + 20 - 6, VENTIL_2M.y + 20);

        // Pfeil_2

        Polygon Pfeil_2;


        // Vertical arrow with its head at the bottom edge.
        Pfeil_2 = new Polygon();
        Pfeil_2.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 40 + 6, VENTIL_2M.y + 20);
        Pfeil_2.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 40 + 6 - 3, VENTIL_2M.y + 20 - 5);
        Pfeil_2.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 40 + 6 + 3, VENTIL_2M.y + 20 - 5);
        g2.fillPolygon(Pfeil_2);

        g2.drawLine(VENTIL_2M.x + VENTIL_2M_Move + 40 + 6, VENTIL_2M.y, VENTIL_2M.x + VENTIL_2M_Move + 40 + 6, VENTIL_2M.y + 20);

        // Pfeil_3

        Polygon Pfeil_3;


        // Diagonal from top to bottom; the +2 and ±1 offsets tilt the head along the slant.
        Pfeil_3 = new Polygon();
        Pfeil_3.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 20 + 6, VENTIL_2M.y);
        Pfeil_3.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 20 + 6 - 3 + 2, VENTIL_2M.y + 5 + 1);
        Pfeil_3.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 20 + 6 + 3 + 2, VENTIL_2M.y + 5 - 1);
        g2.fillPolygon(Pfeil_3);

        g2.drawLine(VENTIL_2M.x + VENTIL_2M_Move + 20 + 6, VENTIL_2M.y, VENTIL_2M.x + VENTIL_2M_Move + 20 + 20 - 6, VENTIL_2M.y + 20);

        // Pfeil_4

        Polygon Pfeil_4;


        // Opposite diagonal, with its head at the bottom.
        Pfeil_4 = new Polygon();
        Pfeil_4.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 20 + 6, VENTIL_2M.y + 20);
        Pfeil_4.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 20 + 6 - 3 + 2, VENTIL_2M.y + 20 - 5 - 1);
        Pfeil_4.addPoint(VENTIL_2M.x + VENTIL_2M_Move + 20 + 6 + 3 + 2, VENTIL_2M.y + 20 - 5 + 1);
        g2.fillPolygon(Pfeil_4);

        g2.drawLine(VENTIL_2M.x + VENTIL_2M_Move + 20 + 20 - 6, VENTIL_2M.y, VENTIL_2M.x + VENTIL_2M_Move + 20 + 6, VENTIL_2M.y + 20);


        // 1M1
        if ((M11) && !(M12)) {
            // Only when exactly one flag is set does the position change: M11 alone gives 20 and
            // M12 alone gives 0.
            VENTIL_1M_Move = 20;
        }
        if (!(M11) && (M12)) {
            VENTIL_1M_Move = 0;
        }
        // Same layout as 2V1 at x=45, plus a second coil at x+60+shift.
        Point VENTIL_1M = new Point(45, 175);


        g2.drawString("1V1", VENTIL_1M.x + 19, VENTIL_1M.y + 31);
        g2.drawString("1M1", VENTIL_1M.x + VENTIL_1M_Move - 24, VENTIL_1M.y + 20);
        // Placed 105 px right of the 1M1 label, beside the second coil.
        g2.drawString("1M2", VENTIL_1M.x + VENTIL_1M_Move - 24 + 105, VENTIL_1M.y + 20);

        g2.drawLine(VENTIL_1M.x + VENTIL_1M_Move, VENTIL_1M.y + 20, VENTIL_1M.x + VENTIL_1M_Move + 20, VENTIL_1M.y + 10);
        g2.drawRect(VENTIL_1M.x + VENTIL_1M_Move, VENTIL_1M.y + 10, 20, 10);

        g2.drawLine(VENTIL_1M.x + VENTIL_1M_Move+60, VENTIL_1M.y + 20, VENTIL_1M.x +VENTIL_1M_Move+ 20+60, VENTIL_1M.y + 10);
        g2.drawRect(VENTIL_1M.x + VENTIL_1M_Move+60, VENTIL_1M.y + 10, 20, 10);

        g2.drawRect(VENTIL_1M.x + 20 + VENTIL_1M_Move, VENTIL_1M.y, 20, 20);
        g2.drawRect(VENTIL_1M.x + 40 + VENTIL_1M_Move, VENTIL_1M.y, 20, 20);

        // Fixed triangle below x=91, matching the one under 2V1.
        g2.drawLine(VENTIL_1M.x + 40 + 6, VENTIL_1M.y + 20, VENTIL_1M.x + 40 + 6, VENTIL_1M.y + 20 + 5);
        g2.drawLine(VENTIL_1M.x + 40 + 6 - 4, VENTIL_1M.y + 20 + 5, VENTIL_1M.x + 40 + 6 + 4, VENTIL_1M.y + 20 + 5);
        g2.drawLine(VENTIL_1M.x + 40 + 6 - 4, VENTIL_1M.y + 20 + 5, VENTIL_1M.x + 40 + 6, VENTIL_1M.y + 20 + 5 + 4);
        g2.drawLine(VENTIL_1M.x + 40 + 6 + 4, VENTIL_1M.y + 20 + 5, VENTIL_1M.x + 40 + 6, VENTIL_1M.y + 20 + 5 + 4);


        // Pfeil_1


        Pfeil_1 = new Polygon();
        // The same four arrows as for 2V1, offset by VENTIL_1M_Move.
        Pfeil_1.addPoint(VENTIL_1M.x + VENTIL_1M_Move + 40 + 20 - 6, VENTIL_1M.y);
        Pfeil_1.addPoint(VENTIL_1M.x + VENTIL_1M_Move + 40 + 20 - 6 - 3, VENTIL_1M.y + 5);
        Pfeil_1.addPoint(VENTIL_1M.x + VENTIL_1M_Move + 40 + 20 - 6 + 3, VENTIL_1M.y + 5);
        g2.fillPolygon(Pfeil_1);

        g2.drawLine(VENTIL_1M.x + 40 + VENTIL_1M_Move + 20 - 6, VENTIL_1M.y, VENTIL_1M.x + 40 + VENTIL_1M_Move + 20 - 6, VENTIL_1M.y + 20);

        // Pfeil_2


        Pfeil_2 = new Polygon();
        Pfeil_2.addPoint(VENTIL_1M.x + VENTIL_1M_Move + 40 + 6, VENTIL_1M.y + 20);
        Pfeil_2.addPoint(VENTIL_1M.x + VENTIL_1M_Move + 40 + 6 - 3, VENTIL_1M.y + 20 - 5);
        Pfeil_2.addPoint(VENTIL_1M.x + VENTIL_1M_Move + 40 + 6 + 3, VENTIL_1M.y + 20 - 5);
        g2.fillPolygon(Pfeil_2);

        g2.drawLine(VENTIL_1M.x + VENTIL_1M_Move + 40 + 6, VENTIL_1M.y, VENTIL_1M.x + VENTIL_1M_Move + 40 + 6, VENTIL_1M.y + 20);

        // Pfeil_3


        Pfeil_3 = new Polygon();
        Pfeil_3.addPoint(VENTIL_1M.x + VENTIL_1M_Move + 20 + 6, VENTIL_1M.y);
        Pfeil_3.addPoint(VENTIL_1M.x + VENTIL_1M_Move + 20 + 6 - 3 + 2, VENTIL_1M.y + 5 + 1);
        Pfeil_3.addPoint(VENTIL_1M.x + VENTIL_1M_Move + 20 + 6 + 3 + 2, VENTIL_1M.y + 5 - 1);
        g2.fillPolygon(Pfeil_3);

        g2.drawLine(VENTIL_1M.x + VENTIL_1M_Move + 20 + 6, VENTIL_1M.y, VENTIL_1M.x + VENTIL_1M_Move + 20 + 20 - 6, VENTIL_1M.y + 20);

        // Pfeil_4


        Pfeil_4 = new Polygon();
        Pfeil_4.addPoint(VENTIL_1M.x + VENTIL_1M_Move + 20 + 6, VENTIL_1M.y + 20);
        Pfeil_4.addPoint(VENTIL_1M.x + VENTIL_1M_Move + 20 + 6 - 3 + 2, VENTIL_1M.y + 20 - 5 - 1);
        Pfeil_4.addPoint(VENTIL_1M.x + VENTIL_1M_Move + 20 + 6 + 3 + 2, VENTIL_1M.y + 20 - 5 + 1);
        g2.fillPolygon(Pfeil_4);

        g2.drawLine(VENTIL_1M.x + VENTIL_1M_Move + 20 + 20 - 6, VENTIL_1M.y, VENTIL_1M.x + VENTIL_1M_Move + 20 + 6, VENTIL_1M.y + 20);

        // Leitung 1M1
        Point VENTIL_1M_Leitung = new Point(320, 150);

        // Lines from the 1V1 top at x=91 and x=99 rise to y=165, run to x=27 and x=122, then rise
        // to y=145, the bottom of the 1A outline (127+18); they ignore the shift.
        Leitung_A = new Polygon();
        Leitung_A.addPoint(VENTIL_1M.x + 40 + 6, VENTIL_1M.y);
        Leitung_A.addPoint(VENTIL_1M.x + 40 + 6, VENTIL_1M.y - 10);
        Leitung_A.addPoint(27, VENTIL_1M.y - 10);
        Leitung_A.addPoint(27, VENTIL_1M.y - 30);

        g2.drawPolyline(Leitung_A.xpoints, Leitung_A.ypoints, Leitung_A.npoints);

        Polygon Leitung_B = new Polygon();

        Leitung_B.addPoint(VENTIL_1M.x + 40 + 20 - 6, VENTIL_1M.y);
        Leitung_B.addPoint(VENTIL_1M.x + 40 + 20 - 6, VENTIL_1M.y - 10);
        Leitung_B.addPoint(122, VENTIL_1M.y - 10);
        Leitung_B.addPoint(122, VENTIL_1M.y - 30);


        g2.drawPolyline(Leitung_B.xpoints, Leitung_B.ypoints, Leitung_B.npoints);

        // Draht 1M1
        Leitung_A = new Polygon();
        // Drops below the right port of each valve (x=99 and x=274) from y=195 to y=210; both
        // valves sit at y=175.
        Leitung_A.addPoint(VENTIL_1M.x + 40 + 20 - 6, VENTIL_1M.y + 20);
        Leitung_A.addPoint(VENTIL_1M.x + 40 + 20 - 6, VENTIL_1M.y + 35);

        g2.drawPolyline(Leitung_A.xpoints, Leitung_A.ypoints, Leitung_A.npoints);

        Leitung_A = new Polygon();
        Leitung_A.addPoint(VENTIL_2M.x + 40 + 20 - 6, VENTIL_2M.y + 20);
        Leitung_A.addPoint(VENTIL_2M.x + 40 + 20 - 6, VENTIL_2M.y + 35);

        g2.drawPolyline(Leitung_A.xpoints, Leitung_A.ypoints, Leitung_A.npoints);

        // The dot at (99,210) marks where the 1V1 drop meets the horizontal line.
        g2.fillOval(VENTIL_1M.x + 40 + 20 - 6 - 2, VENTIL_1M.y + 35 - 2, 5, 5);


        // The horizontal line at y=210 joins both drops; the triangle after it spans x 15..20,
        // with its tip at x=20.
        g2.drawLine(20, VENTIL_1M.y + 35, VENTIL_2M.x + 54, VENTIL_2M.y + 35);

        // Pfeil
        g2.drawLine(20, VENTIL_1M.y + 35, 15, VENTIL_1M.y + 35 + 5);
        g2.drawLine(20, VENTIL_1M.y + 35, 15, VENTIL_1M.y + 35 - 5);
        g2.drawLine(15, VENTIL_1M.y + 35 + 5, 15, VENTIL_1M.y + 35 - 5);

        
        // The incoming font is restored first, so the bold warning is derived from it rather than
        // from the size-10 label font.
        g2.setFont(font_original);
        g2.setColor(Color.red);
        Font actual_font = g2.getFont();
        Font bold_font = actual_font.deriveFont(Font.BOLD);
        g2.setFont(bold_font);
        
        // Meldung blinkt im Sekundentakt
        if (LostStone) {
            // nanoTime divided by 1E9 gives whole seconds, and the text shows only in even
            // seconds; it changes only when something repaints the panel, which nothing in this
            // class does.
            int Actual_Time = (int) (System.nanoTime() / 1E09);
            if ((Actual_Time % 2) == 0) {
                g2.drawString("Werkstück verloren!", 310, 10);
            }
            
        }
        
        
        // Puts back the font the Graphics arrived with.
        g2.setFont(actual_font);
        

        

    }

    /**
     * Initialisieren der GUI
     */
    private void initComponents() {

        setMaximumSize(new Dimension(400, 250));
        setMinimumSize(new Dimension(400, 250));
        setOpaque(false);
        setPreferredSize(new Dimension(400, 250));

        setLayout(null);
        
    }
}
