/*
 * Models the same U-shaped workpiece as SimulationStein, but its polygon stays at the origin and
 * the position is kept as a double offset in startPosX and startPosY. Moves therefore keep
 * fractional parts, which are truncated to whole pixels only when the code draws, tests or reads a
 * position. drawStein fills and outlines an inset copy of the shape, and checkForIntersection
 * takes a rectangle given by its bottom centre. Only x can be set directly; y changes only through
 * move.
 */
package modelle.utilities;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Stroke;

public class SimulationStein2 {

    private Color farbe;
    private final Color farbe_silber = new Color(192, 192, 192);
    // Höhe des Bodens:
    private final int hoehe;
    // Gesamtradius:
    private final int radius;
    // Dicke der Wände:
    private final int dicke;
    
    /**
     * Offsets added to every polygon point. Fractional moves add up here, so five moves of 0.4
     * give 2.0 and shift the drawing by 2 pixels.
     */
    private double startPosX = 0; 
    private double startPosY = 0;
    
    // Kordinaten des Steines:
    private final Polygon polygon;
    
    public Polygon getPolygon()
    {
        return polygon;
    }
   
    /**
     * The rectangle is anchored at its bottom centre: x=100, y=200, width 50 and height 22 give
     * the box from (75, 178), size 50 by 22. The stone's points are offset and cast to int first.
     */
    public boolean checkForIntersection(int x, int y, int width, int height)
    {
        Polygon internal_polygon = new Polygon();

        // Prüfen ob bereits ein Stein an der der Position liegt:
        for (int index = 0; index < this.polygon.npoints; index++) {

            internal_polygon.addPoint((int)(this.polygon.xpoints[index] + startPosX), (int)(this.polygon.ypoints[index] + startPosY));
        }

        return internal_polygon.intersects((x - (width/2)), (y - height), width, height);
    }
    
    
    public void setColor(int color)
     {
         if (color == 0)
         {
             farbe = Color.BLACK;
         }
         else if (color == 1)
         {
             farbe = farbe_silber;
         }
         else if (color == 2)
         {
             farbe = Color.RED;
         }
         else 
         {
             farbe = Color.RED;
         }
     }
     
     /**
      * Compares the reference with this object's own silver instance, so it is true only after
      * setColor(1).
      */
     public boolean isSiver()
     {
         return (farbe == farbe_silber);
     }
    
    public SimulationStein2() {
        
		// Standard-Farbe
		this.farbe = Color.RED;
        
		// Werte
		this.hoehe = 22;
		this.radius = 25;
		this.dicke = 10;
		
		this.polygon = new Polygon();
		
		this.polygon.addPoint(0, 0);
		this.polygon.addPoint(this.radius, 0);
		this.polygon.addPoint(this.radius, -this.hoehe);
		this.polygon.addPoint(this.radius-this.dicke, -this.hoehe);
		this.polygon.addPoint(this.radius-this.dicke, -this.dicke);
		this.polygon.addPoint(-this.radius+this.dicke, -this.dicke);
		this.polygon.addPoint(-this.radius+this.dicke, -this.hoehe);
		this.polygon.addPoint(-this.radius, -this.hoehe);
		this.polygon.addPoint(-this.radius, 0);
		this.polygon.addPoint(0, 0);
    }

    /**
     * Unlike SimulationStein, both the fill and the border use the inset outline, moved by the
     * current offsets. Only the stroke is restored at the end.
     */
    public void drawStein(Graphics2D gd) {

        Stroke DefaultStroke = gd.getStroke();
               
        Polygon umrandung = new Polygon();
        
        umrandung.addPoint((int)(startPosX+polygon.xpoints[0]), (int)(startPosY+polygon.ypoints[0]-1));
        umrandung.addPoint((int)(startPosX+polygon.xpoints[1]-1), (int)(startPosY+polygon.ypoints[1]-1));
        umrandung.addPoint((int)(startPosX+polygon.xpoints[2]-1), (int)(startPosY+polygon.ypoints[2]+1));
        umrandung.addPoint((int)(startPosX+polygon.xpoints[3]+1), (int)(startPosY+polygon.ypoints[3]+1));
        umrandung.addPoint((int)(startPosX+polygon.xpoints[4]+1), (int)(startPosY+polygon.ypoints[4]-1));
        umrandung.addPoint((int)(startPosX+polygon.xpoints[5]-1), (int)(startPosY+polygon.ypoints[5]-1));
        umrandung.addPoint((int)(startPosX+polygon.xpoints[6]-1), (int)(startPosY+polygon.ypoints[6]+1));
        umrandung.addPoint((int)(startPosX+polygon.xpoints[7]+1), (int)(startPosY+polygon.ypoints[7]+1));
        umrandung.addPoint((int)(startPosX+polygon.xpoints[8]+1), (int)(startPosY+polygon.ypoints[8]-1));
        umrandung.addPoint((int)(startPosX+polygon.xpoints[9]), (int)(startPosY+polygon.ypoints[9]-1));
        
        // Strich-Stärke einstellen:
	BasicStroke stroke_01 = new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);				
	gd.setStroke(stroke_01);
        
        gd.setColor(getColor());         
          
        gd.fillPolygon(umrandung);
        
        if (farbe.equals(Color.BLACK))
            gd.setColor(Color.DARK_GRAY);
        else
            gd.setColor(Color.BLACK);
        
        gd.drawPolygon(umrandung);

        // Vorherige Strich-Stärke wieder herstellen:
	gd.setStroke(DefaultStroke);   
        
        
    }
    
    /**
     * Adds to the current offset rather than replacing it, so calls add up.
     */
    public void move(double x, double y)
    {
        startPosX += x;
        startPosY += y;
    }
    
    /**
     * Replaces the x offset; since point 0 sits at local x 0, getX then returns exactly this
     * value.
     */
    public void setX(int x)
    {
        startPosX = x;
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
    
    /**
     * The cast truncates toward zero, so an offset of 12.9 reads as 12 and -0.5 reads as 0.
     */
    public int getX() {

        return (int)(polygon.xpoints[0] + startPosX);
    }

    public int getY() {

        return (int)(polygon.ypoints[0] + startPosY);
    }
}
