/*
 * Draws small circuit-diagram symbols onto a Graphics2D: a filled connection dot, a three-pole
 * relay contact with a coil box, and a three-pole switch. Each multi-pole symbol builds one pole
 * as polylines in a local 30 pixel tall frame. It moves them to the caller's x and y and draws
 * them three times, 10 pixels apart. The boolean picks which of two contact shapes is drawn. Each
 * method turns on antialiasing, and the multi-pole ones also set a 1.5 pixel stroke and an 11
 * point font, all of which stay on the caller's Graphics2D afterwards.
 */
package modelle.utilities;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

public class ElektrischeSymbole {
    
    public void drawConnectPoint(Graphics2D g2, int x, int y)
    {        
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // A 5 by 5 oval from x-2 to x+2 is centred on the given point; for example, (100, 50)
        // fills the box from (98, 48).
        g2.fillOval(x-2, y-2, 5, 5);        
    }

    /**
     * Draws three poles at x, x+10 and x+20, each running from y to y+30. The label is
     * right-aligned so that it ends 10 pixels left of the first pole, at about y+12.
     */
    public void drawMotorFuseRelais3LNC(Graphics2D g2, boolean value, String name, int x, int y) {

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        // The constants 0 and 0 are BasicStroke.CAP_BUTT and JOIN_MITER.
        BasicStroke stroke_01 = new BasicStroke(1.5f, 0, 0);				
	g2.setStroke(stroke_01); 

        Font font = new Font(null, 0, 11);
        g2.setFont(font);
        FontMetrics fm = g2.getFontMetrics();

        Polygon part_one = new Polygon();
        Polygon part_two = new Polygon();
        Polygon part_three = new Polygon();

        // Bezeichnung des Relais zeichnen:
        g2.drawString(name, x - 10 - fm.stringWidth(name), 12 + fm.getHeight()/2 + y);

        // Schalter-Segment1:
        part_one.addPoint(10, 00);
        part_one.addPoint(10, 13);

        // With value false, the path between y+13 and y+17 bends out to x-3 and back, giving one
        // continuous line. With true, it starts at y+17 and leaves a gap below the first segment.
        if (value == false) // Ruhekontakt
        {
            part_two.addPoint(10, 13);
            part_two.addPoint(7, 13);
            part_two.addPoint(7, 17);
            part_two.addPoint(10, 17);
            part_two.addPoint(10, 30);
        } 
        else // Arbeitskontakt
        {
            part_two.addPoint(10, 17);
            part_two.addPoint(10, 30);
        }

        // Schalter-Segment3 (Relais):
        part_three.addPoint(4, 10);
        part_three.addPoint(14, 10);
        part_three.addPoint(14, 20);
        part_three.addPoint(4, 20);
        part_three.addPoint(4, 10);

        // 1.Pol:
        part_one.translate(x - 10, y);
        part_two.translate(x - 10, y);
        part_three.translate(x - 10, y);
        g2.drawPolyline(part_one.xpoints, part_one.ypoints, part_one.npoints);
        g2.drawPolyline(part_two.xpoints, part_two.ypoints, part_two.npoints);
        g2.drawPolyline(part_three.xpoints, part_three.ypoints, part_three.npoints);

        // 2.Pol:
        part_one.translate(10, 0);
        part_two.translate(10, 0);
        part_three.translate(10, 0);
        g2.drawPolyline(part_one.xpoints, part_one.ypoints, part_one.npoints);
        g2.drawPolyline(part_two.xpoints, part_two.ypoints, part_two.npoints);
        g2.drawPolyline(part_three.xpoints, part_three.ypoints, part_three.npoints);

        // 3.Pol:
        part_one.translate(10, 0);
        part_two.translate(10, 0);
        part_three.translate(10, 0);
        g2.drawPolyline(part_one.xpoints, part_one.ypoints, part_one.npoints);
        g2.drawPolyline(part_two.xpoints, part_two.ypoints, part_two.npoints);
        g2.drawPolyline(part_three.xpoints, part_three.ypoints, part_three.npoints);
    }
    
    /**
     * Uses the same three-pole layout and label position as the relay symbol, with a stub and a
     * slanted lever in place of the coil box.
     */
    public void drawSwitch3LNO(Graphics2D g2, boolean value, String name, int x, int y) {

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        BasicStroke stroke_01 = new BasicStroke(1.5f, 0, 0);				
	g2.setStroke(stroke_01); 

        Font font = new Font(null, 0, 11);
        g2.setFont(font);
        FontMetrics fm = g2.getFontMetrics();

        Polygon part_one = new Polygon();
        Polygon part_two = new Polygon();

        // Bezeichnung des Relais zeichnen:
        g2.drawString(name, x - 10 - fm.stringWidth(name), 12 + fm.getHeight()/2 + y);

        // Schalter-Segment1:
        part_one.addPoint(10, 00);
        part_one.addPoint(10, 10);
        part_one.addPoint(8, 10);
        
        // The upper segment ends at local (8, 10). With value true the lever starts at that same
        // point, so the line joins up. With false it starts at (4, 10) and leaves a 4 pixel gap.
        if (value == false) // Ruhekontakt
        {
            part_two.addPoint(4, 10);
            part_two.addPoint(10, 20);
            part_two.addPoint(10, 30);
        } 
        else // Arbeitskontakt
        {
            part_two.addPoint(8, 10);
            part_two.addPoint(10, 20);
            part_two.addPoint(10, 30);
        }

        // 1.Pol:
        part_one.translate(x - 10, y);
        part_two.translate(x - 10, y);
        g2.drawPolyline(part_one.xpoints, part_one.ypoints, part_one.npoints);
        g2.drawPolyline(part_two.xpoints, part_two.ypoints, part_two.npoints);

        // 2.Pol:
        part_one.translate(10, 0);
        part_two.translate(10, 0);
        g2.drawPolyline(part_one.xpoints, part_one.ypoints, part_one.npoints);
        g2.drawPolyline(part_two.xpoints, part_two.ypoints, part_two.npoints);

        // 3.Pol:
        part_one.translate(10, 0);
        part_two.translate(10, 0);
        g2.drawPolyline(part_one.xpoints, part_one.ypoints, part_one.npoints);
        g2.drawPolyline(part_two.xpoints, part_two.ypoints, part_two.npoints);
    }
}
