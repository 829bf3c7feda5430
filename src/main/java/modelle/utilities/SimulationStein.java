/*
 * Models a workpiece as a ten-point polygon in screen coordinates, shaped like a U-shaped
 * cross-section 50 pixels wide and 22 high with 10 pixel walls and floor. Point 0 is the bottom
 * centre and serves as the stone's position: getX and getY read it, move shifts every point, and
 * setX and setY rebuild every point around a new anchor. drawStein fills this polygon in the
 * chosen colour and outlines it with a 3 pixel border. checkForIntersection tests it against a
 * rectangle.
 */
package modelle.utilities;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Stroke;

public class SimulationStein
{

    /**
     * Set by setColor, and drawStein uses it both for the fill and to choose the border colour.
     */
    private Color farbe;
    private Color farbe_silber = new Color(192, 192, 192);
    // Höhe des Bodens:
    private int hoehe;
    // Gesamtradius:
    private int radius;
    // Dicke der Wände:
    private int dicke;
    // Kordinaten des Steines:
    private Polygon polygon;
    
    public Polygon getPolygon()
    {
        return polygon;
    }

    /**
     * Copies the points into a new Polygon so the test uses bounds computed from the current
     * arrays, even after setX or setY have written them directly. The rectangle is given by its
     * top-left corner and size.
     */
    public boolean checkForIntersection(int x, int y, int width, int height)
    {
        Polygon internal_polygon = new Polygon();

        // Prüfen ob bereits ein Stein an der der Position liegt:
        for (int index = 0; index < this.polygon.npoints; index++) {

            internal_polygon.addPoint(this.polygon.xpoints[index], this.polygon.ypoints[index]);
        }

        return internal_polygon.intersects(x, y, width, height);
    }
    
    /**
     * 0 gives black, 1 silver grey (192, 192, 192), and 2 or any other value red.
     */
    public void setColor(int color)
    {
        if (color == 0)
            farbe = Color.BLACK;
        else if (color == 1)
            farbe = farbe_silber;
        else if (color == 2)
            farbe = Color.RED;
        else
            farbe = Color.RED;
    }

    /**
     * With radius 25, hoehe 22 and dicke 10, the points run (0,0), (25,0), (25,-22), (15,-22),
     * (15,-10), (-15,-10), (-15,-22), (-25,-22), (-25,0) and back to (0,0). Negative y points
     * upward on screen, so the stone stands on its anchor.
     */
    public SimulationStein() {
        // Standard-Farbe
        farbe = Color.RED;

        // Werte
        hoehe = 22;
        radius = 25;
        dicke = 10;

        polygon = new Polygon();

        polygon.addPoint(0, 0);
        polygon.addPoint(radius, 0);
        polygon.addPoint(radius, -hoehe);
        polygon.addPoint(radius - dicke, -hoehe);
        polygon.addPoint(radius - dicke, -dicke);
        polygon.addPoint(-radius + dicke, -dicke);
        polygon.addPoint(-radius + dicke, -hoehe);
        polygon.addPoint(-radius, -hoehe);
        polygon.addPoint(-radius, 0);
        polygon.addPoint(0, 0);
    }

    /**
     * Builds a second outline with each vertex moved one pixel, so the 3 pixel border sits
     * slightly inside the filled shape. It relies on the polygon having exactly the ten points set
     * up in the constructor. Only the stroke is restored at the end; the border colour stays set
     * on gd.
     */
    public void drawStein(Graphics2D gd) {

        Stroke DefaultStroke = gd.getStroke();
               
        Polygon umrandung = new Polygon();
        
        umrandung.addPoint(polygon.xpoints[0], polygon.ypoints[0]-1);
        umrandung.addPoint(polygon.xpoints[1]-1, polygon.ypoints[1]-1);
        umrandung.addPoint(polygon.xpoints[2]-1, polygon.ypoints[2]+1);
        umrandung.addPoint(polygon.xpoints[3]+1, polygon.ypoints[3]+1);
        umrandung.addPoint(polygon.xpoints[4]+1, polygon.ypoints[4]-1);
        umrandung.addPoint(polygon.xpoints[5]-1, polygon.ypoints[5]-1);
        umrandung.addPoint(polygon.xpoints[6]-1, polygon.ypoints[6]+1);
        umrandung.addPoint(polygon.xpoints[7]+1, polygon.ypoints[7]+1);
        umrandung.addPoint(polygon.xpoints[8]+1, polygon.ypoints[8]-1);
        umrandung.addPoint(polygon.xpoints[9], polygon.ypoints[9]-1);
        
        // Strich-Stärke einstellen:
	BasicStroke stroke_01 = new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);				
	gd.setStroke(stroke_01);
        
        gd.setColor(getColor());         
          
        Composite original = gd.getComposite();    
        
        AlphaComposite ac1 = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.15f);          
        gd.setComposite(ac1);   
        
        Polygon intern_polygon = new Polygon();
        
        intern_polygon.addPoint(polygon.xpoints[1], polygon.ypoints[1]);
        intern_polygon.addPoint(polygon.xpoints[2], polygon.ypoints[2]);
        intern_polygon.addPoint(polygon.xpoints[7], polygon.ypoints[7]);
        intern_polygon.addPoint(polygon.xpoints[8], polygon.ypoints[8]);
       
        gd.setComposite(original);
        
        gd.fillPolygon(polygon);
        
        // Black stones get a dark grey border and all others a black one, so the edge stays
        // visible against the fill.
        if (farbe.equals(Color.BLACK))
            gd.setColor(Color.DARK_GRAY);
        else
            gd.setColor(Color.BLACK);
        
        gd.drawPolygon(umrandung);

        // Vorherige Strich-Stärke wieder herstellen:
	gd.setStroke(DefaultStroke);   
        
        
    }
    
    /**
     * Shifts all ten points relative to where they are, keeping the shape.
     */
    public void move(int x, int y)
    {
        polygon.translate(x, y);
    }
    

    public Color getColor() {

        return farbe;
    }

    public int getHoehe() {

        return hoehe;
    }

    public int getRadius() {

        return radius;
    }

    public int getX() {

        return polygon.xpoints[0];
    }

    public int getY() {

        return polygon.ypoints[0];
    }

    /**
     * Rebuilds every x coordinate from the anchor using the same offsets as the constructor, for
     * example setX(100) puts the outer walls at 75 and 125.
     */
    public void setX(int value) {

        polygon.xpoints[0] = value+0;
        polygon.xpoints[1] = value+radius;
        polygon.xpoints[2] = value+radius;
        polygon.xpoints[3] = value+radius-dicke;
        polygon.xpoints[4] = value+radius-dicke;
        polygon.xpoints[5] = value-radius+dicke;
        polygon.xpoints[6] = value-radius+dicke;
        polygon.xpoints[7] = value-radius;
        polygon.xpoints[8] = value-radius;
        polygon.xpoints[9] = value+0;
    }

    /**
     * Rebuilds every y coordinate from the anchor, for example setY(200) puts the wall tops at 178
     * and the inner floor at 190.
     */
    public void setY(int value) {

        polygon.ypoints[0] = value-0;
        polygon.ypoints[1] = value-0;
        polygon.ypoints[2] = value-hoehe;
        polygon.ypoints[3] = value-hoehe;
        polygon.ypoints[4] = value-dicke;
        polygon.ypoints[5] = value-dicke;
        polygon.ypoints[6] = value-hoehe;
        polygon.ypoints[7] = value-hoehe;
        polygon.ypoints[8] = value-0;
        polygon.ypoints[9] = value-0;
    }
}
