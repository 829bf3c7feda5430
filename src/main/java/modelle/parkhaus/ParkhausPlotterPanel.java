/*
 * Draws a fixed-size schematic of a car park's entry and exit on a Swing panel: lane outline,
 * induction loops, two barriers, signal lamps, an occupancy sign and a dot-matrix LED display. The
 * lamp states, barrier positions and amount due are plain fields that outside code writes through
 * the setters. The model set with set_Modell supplies the parking boxes and vehicles, which draw
 * themselves. Each repaint runs paintComponent and then zeichne_plot, which rebuilds every shape
 * from scratch and paints in layers, so later layers cover earlier ones.
 */
package modelle.parkhaus;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * The setters only store values and never call repaint, so the caller must trigger a repaint for a
 * change to show; every coordinate is an absolute pixel position in a layout about 560 pixels
 * wide.
 */
public class ParkhausPlotterPanel extends JPanel
{
    
    // ***********************************************
    // **** Variablen, Attribute
    // ***********************************************        
    
    // Referenz auf das Modell
    private ParkhausModell    modell = null;    
    /**
     * The pattern gives digit grouping and exactly two fraction digits; separator symbols follow
     * the default locale.
     */
    protected   DecimalFormat   df1  = new DecimalFormat ("##,##0.00");
    
    // LED-Zeichensatz: pro Zeichen 8 Zeilen mit je 5 Bit
    Map <Character, byte[]> zeichen = new HashMap<Character, byte[]>();
    
    
    
    // geplottete Signale, Zeichen
    private boolean V_1M1 = false;
    private boolean V_1M2 = false;
    private boolean V_2M1 = false;
    private boolean V_2M2 = false;
    private boolean V_1B1 = false;
    /**
     * This lamp, like V_2B2 below, starts lit; every other signal starts off.
     */
    private boolean V_1B2 = true;
    private boolean V_1B3 = false;
    private boolean V_1B4 = false;
    private boolean V_1B5 = false;
    private boolean V_1K1 = false;
    private boolean V_2B1 = false;
    private boolean V_2B2 = true;
    private boolean V_2B3 = false;
    private boolean V_2B4 = false;
    private boolean V_3P1 = false;
    private boolean V_3P2 = false;
    
    /**
     * Drawing maps each barrier value to a bar length of 70 * cos(value * pi / 2), so 0 gives the
     * full 70 pixels and 1 gives no length.
     */
    private double  Schranke_Einfahrt_Value = 0;
    private double  Schranke_Ausfahrt_Value = 0;
    /**
     * Amount due in cents; zeichne_plot clamps it into 0..100 and writes the clamped value back,
     * so get_Betrag after a paint may differ from what was set.
     */
    private int     Betrag_Cent = 0;
    
   
    
    // ***********************************************
    // **** Getter, Setter Methoden
    // ***********************************************
    
    
    public void  set_Betrag (int data) {Betrag_Cent = data;}
    public int   get_Betrag () {return Betrag_Cent;}
    
    /**
     * Until a model is set, zeichne_plot skips the parking boxes and vehicles and draws only the
     * static layout and signals.
     */
    public void set_Modell (ParkhausModell value) { modell = value; }
    
    // Signale
    public void set_1B1 (boolean value) {V_1B1 = value;}
    public void set_1B2 (boolean value) {V_1B2 = value;}
    public void set_1B3 (boolean value) {V_1B3 = value;}
    public void set_1B4 (boolean value) {V_1B4 = value;}
    public void set_1B5 (boolean value) {V_1B5 = value;}
    public void set_1K1 (boolean value) {V_1K1 = value;}
    
    // Parkraumanzeige
    public void set_3P1 (boolean value) {V_3P1 = value;}
    public void set_3P2 (boolean value) {V_3P2 = value;}
    
    public void set_2B1 (boolean value) {V_2B1 = value;}
    public void set_2B2 (boolean value) {V_2B2 = value;}
    public void set_2B3 (boolean value) {V_2B3 = value;}
    public void set_2B4 (boolean value) {V_2B4 = value;}
    
    public void set_1M1 (boolean value) {V_1M1 = value;}
    public void set_1M2 (boolean value) {V_1M2 = value;}
    public void set_2M1 (boolean value) {V_2M1 = value;}
    public void set_2M2 (boolean value) {V_2M2 = value;}
    
    public void set_Schranke_Einfahrt_Value (double value) {Schranke_Einfahrt_Value = value;}
    public void set_Schranke_Ausfahrt_Value (double value) {Schranke_Ausfahrt_Value = value;}
    
    
    
    /**
     * Fills the LED glyph table; every character that the display arrays in zeichne_plot can
     * contain must have an entry here, because plot_LED_Zeichen indexes the lookup result
     * directly.
     */
    public ParkhausPlotterPanel()
    {
        // Each entry has 8 rows from top to bottom, and only the low 5 bits of a row are read,
        // with bit 4 as the leftmost column.
        zeichen.put( '*', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( '-', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( ',', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( '.', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( ':', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( '!', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( ' ', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( '€', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( '0', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( '1', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( '2', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( '3', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( '4', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( '5', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( '6', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( '7', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( '8', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( '9', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );

        zeichen.put( 'a', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'b', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'c', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'd', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'e', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'f', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'g', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'h', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'i', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'j', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'k', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'l', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'm', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'n', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'o', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'p', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'q', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'r', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 's', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 't', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'u', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'v', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'w', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'x', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'y', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'z', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );

        zeichen.put( 'A', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'B', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'C', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'D', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'E', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'F', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'G', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'H', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'I', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'J', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'K', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'L', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'M', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'N', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'O', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'P', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'Q', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'R', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'S', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'T', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'U', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'V', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'W', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'X', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'Y', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'Z', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );

        zeichen.put( 'Ö', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'ö', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'Ü', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'ü', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'Ä', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );
        zeichen.put( 'ä', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );

        zeichen.put( 'ß', new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 } );

    }    
    
    
    
    
    @Override
    public void paintComponent (Graphics g) 
    {
        super.paintComponent (g);
        
        // Passes the current panel size, but the drawing itself uses fixed coordinates and does
        // not scale.
        zeichne_plot (g, this.getWidth (), this.getHeight ());
     
    } // end paintComponent
    
    
    
    // Punkt um Winkel um Drehpunkt rotieren
    private  Point rotatePoint (Point pt, Point center, double angleDeg)
    {
        // Converts degrees to radians, so 90 becomes pi / 2.
        double angleRad = angleDeg / 180.0 * Math.PI;
        double cosAngle = Math.cos (angleRad);
        double sinAngle = Math.sin (angleRad);
        
        double dx = (pt.x - center.x);
        double dy = (pt.y - center.y);

        // Applies the standard rotation matrix to the offset from the center and truncates toward
        // zero. Because screen y points down, a positive angle turns clockwise on screen: (10,0)
        // around (0,0) by 90 degrees becomes (0,10).
        pt.x = center.x + (int) ((dx * cosAngle) - (dy * sinAngle));
        pt.y = center.y + (int) ((dx * sinAngle) + (dy * cosAngle));
        
        // The passed Point is changed in place and the same object is returned.
        return pt;
    }  // end rotatePoint
    
    
    
    // Polygon um Winkel um Drehpunkt rotieren
    private  void rotatePolygon (Polygon poly, Point center, double angleDeg)
    {
        // One Point is reused for every vertex; this works because rotatePoint writes its result
        // into that same object.
        Point value = new Point ();
        for (int index = 0; index < poly.npoints; index++)
        {
            value.x = poly.xpoints [index];
            value.y = poly.ypoints [index];

            value = rotatePoint (value, center, angleDeg);

            poly.xpoints [index] = value.x;
            poly.ypoints [index] = value.y;
        } // end for     
        
    } // end rotatePolygon
    

    
    
    

    /**
     * Paint order matters: gray lane area and outline, white lane markings, parking boxes,
     * vehicles, parking sensor markers, loops, barriers, lamps, occupancy sign, then LED display.
     * Each later step paints over the earlier ones.
     */
    public void zeichne_plot (Graphics g, int breite, int hoehe)
       {
        Graphics2D g2 = (Graphics2D) g;
            
        // Antialiasing smooths the ovals, the diagonal parts of shapes and the text drawn below.
        g2.setRenderingHint (RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);        
        
        // Stiftfarbe
        g2.setColor (Color.BLACK);
        
        // **** Zeichne Einfahrtsschranke, Zufahrtsschranke
        
        int offset_y = 10;
        
        // The loop polygons are created fresh on every call, so the translate calls further down
        // shift them only for this paint and do not accumulate across repaints.
        Polygon induktion_ein_1 = new Polygon ();
        induktion_ein_1.addPoint ( 44, offset_y+75);
        induktion_ein_1.addPoint ( 44, offset_y+40);
        induktion_ein_1.addPoint ( 59, offset_y+40);
        induktion_ein_1.addPoint ( 59, offset_y+50);
        induktion_ein_1.addPoint ( 46, offset_y+50);
        induktion_ein_1.addPoint ( 46, offset_y+75);
        induktion_ein_1.addPoint ( 44, offset_y+75);
        

        // The second entry loop is moved 48 pixels right just before it is drawn, which puts its x
        // range at 82 to 107.
        Polygon induktion_ein_2 = new Polygon ();
        induktion_ein_2.addPoint ( 59, offset_y+15);
        induktion_ein_2.addPoint ( 59, offset_y+40);
        induktion_ein_2.addPoint ( 59, offset_y+50);
        induktion_ein_2.addPoint ( 34, offset_y+50);
        induktion_ein_2.addPoint ( 34, offset_y+40);
        induktion_ein_2.addPoint ( 57, offset_y+40);
        induktion_ein_2.addPoint ( 57, offset_y+15);
        

        Polygon induktion_aus_1 = new Polygon ();
        induktion_aus_1.addPoint ( 44, offset_y+75);
        induktion_aus_1.addPoint ( 44, offset_y+40);
        induktion_aus_1.addPoint ( 59, offset_y+40);
        induktion_aus_1.addPoint ( 59, offset_y+50);
        induktion_aus_1.addPoint ( 46, offset_y+50);
        induktion_aus_1.addPoint ( 46, offset_y+75);
        induktion_aus_1.addPoint ( 44, offset_y+75);
        

        Polygon induktion_aus_2 = new Polygon ();
        induktion_aus_2.addPoint ( 59, offset_y+15);
        induktion_aus_2.addPoint ( 59, offset_y+40);
        induktion_aus_2.addPoint ( 59, offset_y+50);
        induktion_aus_2.addPoint ( 34, offset_y+50);
        induktion_aus_2.addPoint ( 34, offset_y+40);
        induktion_aus_2.addPoint ( 57, offset_y+40);
        induktion_aus_2.addPoint ( 57, offset_y+15);

        // Ausfahrtsschleifen nach rechts verschieben
        induktion_aus_1.translate (420, 0);  
        // The exit loops reuse the entry shapes shifted 420 pixels right; the second exit loop
        // gets another 48 at draw time, 468 in total.
        induktion_aus_2.translate (420, 0);  
        
        
        // Parkhaus-Umrandung zeichnen
        Polygon umrandung1 = new Polygon ();
        // The eight vertices trace the lane band from x 0 to 560 and the pit between x 115 and 440
        // that reaches down to offset_y + 134.
        umrandung1.addPoint (0, offset_y+20);
        umrandung1.addPoint (560, offset_y+20);  // <- rechte Seite

        umrandung1.addPoint (560, offset_y+70);
        umrandung1.addPoint (440, offset_y+70);
        umrandung1.addPoint (440, offset_y+134);
        umrandung1.addPoint (115, offset_y+134); // <- untere Seite
        umrandung1.addPoint (115, offset_y+70);
        umrandung1.addPoint (0, offset_y+70);    // <- linke Seite

        // Fülle Parkhaus-Auffahrt
        g2.setColor (Color.LIGHT_GRAY);
        // Filled first so that the black border lines drawn next stay visible on top.
        g2.fillPolygon (umrandung1);

        g2.setColor (Color.black);

        // obere Linie
        g2.drawLine  (0, offset_y + 20, 559, offset_y + 20);

        // untere Begrenzung
        g2.drawLine  (0, offset_y + 70, 115, offset_y + 70);
        g2.drawLine  (115, offset_y + 70, 115, offset_y + 134);
        g2.drawLine  (115, offset_y + 134, 440, offset_y + 134);
        g2.drawLine  (440, offset_y + 70, 440, offset_y + 134);
        // The border is drawn as separate lines, so the band has no closing line on its left and
        // right ends.
        g2.drawLine  (440, offset_y + 70, 559, offset_y + 70);


        // zeichne Fahrbahn (weiß), linke Seite
        g2.setColor (Color.white);
        // The two 6 by 43 pixel strips sit inside the band, which spans offset_y + 20 to offset_y
        // + 70.
        g2.fillRect(68, offset_y + 24, 6, 43);
        // zeichne Fahrbahn (weiß), rechte Seite
        g2.fillRect(488, offset_y + 24, 6, 43);

        // Zeichne alle Parkboxen und Fahrzeuge
        if (modell != null)
        {
            // Each list is fetched and null-checked separately, so either one may be missing
            // without stopping the rest of the drawing.
            if (modell.get_ParkBoxen () != null)
            {
                // **** zeichne Parkboxen
                List   <ParkhausParkBox>  ParkBoxen = modell.get_ParkBoxen ();
                for (int index = 0; index < ParkBoxen.size (); index++)
                {
                    ParkBoxen.get (index).PlotParkBox (g2);
                }
            }

            if (modell.get_Fahrzeuge () != null)
            {
                // **** zeichne Fahrzeuge
                List   <ParkhausFahrzeug> Fahrzeuge = modell.get_Fahrzeuge ();
                for (int index = 0; index < Fahrzeuge.size (); index++)
                {
                    Fahrzeuge.get (index).PlotFahrzeug (g2);
                }
            }

            // A second pass over the boxes draws the sensor markers after the vehicles, so parked
            // cars cannot hide them.
            if (modell.get_ParkBoxen () != null)
            {
                // **** zeichne Parksensor-Indicator
                List   <ParkhausParkBox>  ParkBoxen = modell.get_ParkBoxen ();
                for (int index = 0; index < ParkBoxen.size (); index++)
                {
                    ParkBoxen.get (index).PlotParkSensor (g2);
                }
            }
        } // ende: if (modell != null)



        // zeichne alle Schleifen nochmal, damit sie oben liegen

        // ***** Parkplatzschleifen
        g2.setColor (Color.BLACK);
        // The loops are drawn only as outlines, after the boxes and vehicles, so they stay visible
        // over anything drawn before them.
        g2.drawPolygon (induktion_ein_1);
        induktion_ein_2.translate (48, 0);
        g2.drawPolygon (induktion_ein_2);

        g2.drawPolygon (induktion_aus_1);
        induktion_aus_2.translate (48, 0);
        g2.drawPolygon (induktion_aus_2);

        // ***** Schranken

        // Schranke Gehäuse
        g2.fillRect (90, offset_y + 79, 14, 3);

        // The right barrier parts repeat the left ones 420 pixels further right, the same shift
        // used for the exit loops.
        g2.fillRect (510, offset_y + 79, 14, 3);

        // Gehäuse rechts
        g2.setColor (Color.DARK_GRAY);
        g2.fillRect (104, offset_y + 73, 9, 15);

        g2.fillRect (524, offset_y + 73, 9, 15);

        // Sensoren
        g2.setColor (Color.red);
        // The red square at 93..97 is centered on x 95, the pivot of the left barrier bar; the
        // right one is centered on 515.
        g2.fillRect (93, offset_y + 78, 5, 5);

        g2.fillRect (513, offset_y + 78, 5, 5);

        // Linie
        Stroke normal_stroke = g2.getStroke ();
        // A 4-pixel stroke with butt caps keeps the bar exactly as long as computed; the previous
        // stroke is saved so it can be restored afterwards.
        BasicStroke stroke   = new BasicStroke(4, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        g2.setStroke (stroke);

        // Linie links
        g2.drawLine (95, offset_y + 80, 95, offset_y + 80
                     - (int) (70 * Math.cos (Schranke_Einfahrt_Value * Math.PI * 0.5)));

        // Linie rechts
        g2.drawLine (515, offset_y + 80, 515, offset_y + 80
                     - (int) (70 * Math.cos (Schranke_Ausfahrt_Value * Math.PI * 0.5)));

        // Restores the stroke so the lamps and display outlines use the normal line width.
        g2.setStroke (normal_stroke);


        // **** Zeichne Signale + Schriftzug


        // links
        plot_Signal_Left (g2, 80, offset_y + 90, V_1B1, "");

        // Lamp positions are fixed pixel offsets around each barrier; the exit-side lamps below
        // reuse the entry-side layout shifted 420 pixels right.
        plot_Signal_Left (g2, 80, offset_y + 102, V_1B2, "");

        plot_Signal_Left (g2, 41, offset_y + 74, V_1B3, "");

        plot_Signal_Left (g2, 102, offset_y + 8, V_1B4, "");

        plot_Signal_Left (g2, 52, offset_y + 8, V_1B5, "");

        // rechts
        plot_Signal_Right (g2, 41, offset_y + 8, V_1K1, "");

        plot_Signal_Right (g2, 69, offset_y + 90, V_1M1, "");

        plot_Signal_Right (g2, 69, offset_y + 102, V_1M2, "");



        // links
        plot_Signal_Left (g2, 500, offset_y + 90, V_2B1, "");

        plot_Signal_Left (g2, 500, offset_y + 102, V_2B2, "");

        plot_Signal_Left (g2, 461, offset_y + 74, V_2B3, "");

        plot_Signal_Left (g2, 522, offset_y + 8, V_2B4, "");

        // rechts
        plot_Signal_Right (g2, 489, offset_y + 90, V_2M1, "");

        plot_Signal_Right (g2, 489, offset_y + 102, V_2M2, "");




        


        int box_breite;
        int box_hoehe;
        int box_y;
        int box_abstand;
        int box_a_x;

        int box_b_hoehe;
        int box_b_breite;
        int box_b_x;
        int box_b_y;

        
                 
        // The sign box is 126 by 71 pixels. The LED box starts 8 pixels to its right, at 4 + 126 +
        // 8 = 138, and is 408 + 8 = 416 pixels wide.
        box_breite = 126;
        box_hoehe = 71;        

        box_abstand  = 8;
        
        
        
        
        // ***************************************************************
        // ***** Anzeige
        // ***************************************************************

        box_b_hoehe  = box_hoehe;
        box_b_breite = 408 + box_abstand;
        box_y = 152;
        box_b_y = 152;
        box_a_x = 4;
        box_b_x = box_a_x + box_breite + box_abstand;
        
        
        // ***** Zeichne Belegungsmeldeleuchten
        
        // Freie Parkplätze vorhanden
        plot_Signal_Right (g2, box_a_x + 24, box_y - 12, V_3P1, "");
        
        // Parkhaus belegt
        plot_Signal_Right (g2, box_a_x + 24 + 35, box_y - 12, V_3P2, "");
        
        
        // Rand in Blau und Weiß
        g2.setColor (new Color (110,110,255));
        // Three nested fills (blue, white inset by 3, blue inset by 5) leave a thin white ring
        // inside the blue sign.
        g2.fillRect (box_a_x, box_y, box_breite, box_hoehe);
        
        g2.setColor (Color.WHITE);
        g2.fillRect (box_a_x+3, box_y+3, box_breite-5, box_hoehe-5);
        
        g2.setColor (new Color (110,110,255));
        g2.fillRect (box_a_x+5, box_y+5, box_breite-9, box_hoehe-9);
        
        // Kontur
        g2.setColor (Color.BLACK);
        g2.drawRect (box_a_x, box_y, box_breite, box_hoehe);
        
        // Schriftzug
        Font Originalfont = g2.getFont ();
        Font font = new Font ("", Font.BOLD, 18);
        g2.setFont (font);
        
        // Schriftzug "Parkhaus"
        g2.setColor (Color.WHITE);
        // Centers the word horizontally, (126 - text width) / 2 from the box's left edge, and puts
        // its baseline one font height below the top margin.
        g2.drawString ("Parkhaus", 
                       box_a_x + (box_breite - g2.getFontMetrics ().stringWidth ("Parkhaus"))/2,
                       box_y + 5 + g2.getFontMetrics ().getHeight ());
        
      
        // Schriftzug
        font = new Font ("", Font.BOLD, 26);
        g2.setFont (font);
        
        // If both lamps are on, "belegt" wins because it is tested first; if neither is on, no
        // status word is drawn.
        if (V_3P2)
        {
            g2.setColor (Color.red);
            g2.drawString ("belegt", 
                           box_a_x + (box_breite - g2.getFontMetrics ().stringWidth ("belegt"))/2,
                           box_y + box_hoehe + 16 - g2.getFontMetrics ().getHeight ());
        } 
        else if (V_3P1)
        {
            g2.setColor (Color.green);
            g2.drawString ("frei", 
                           box_a_x + (box_breite - g2.getFontMetrics ().stringWidth ("frei"))/2,
                           box_y + box_hoehe + 16 - g2.getFontMetrics ().getHeight ());
        }
        

        
        // Restores the font saved before the sign text so later drawing is not affected.
        g2.setFont (Originalfont);
        g2.setColor (Color.BLACK);


        // ***** LED-Anzeige mit Zahlen und Zeichen zeichnen
        //
        int ind_zeile;
        int ind_char;
        
        // **** Rand, Rahmen Zeichnen

        // Rahmen
        g2.setColor (Color.BLACK);
        // Black border one pixel larger on each side; the green fill then starts one pixel inside
        // it.
        g2.fillRect (box_b_x - 1, box_b_y - 1, box_b_breite + 4, box_b_hoehe + 2);
        
        // Hintergrundfarbe
        g2.setColor (new Color (0x5C, 0xE9, 0x04));
        g2.fillRect (box_b_x + 1, box_b_y + 1, box_b_breite, box_b_hoehe - 2);


        // **** Zeilen Zeichnen, zeichnen der Zeichensätze

        char [] zeichen1 = {};
        
        char [] zeichen2 = {};
        
        // Zu zahlenden Betrag anzeigen
        if (V_1K1 && !V_1B5) 
        {
            // Clamping limits the display to one digit before the comma, so at most 1,00 is shown.
            if (Betrag_Cent > 100) Betrag_Cent = 100;
            if (Betrag_Cent < 0  ) Betrag_Cent = 0;
            
            // Splits the cents into digits: 57 gives 0, 57/10 - 0 = 5 and 57 - 50 - 0 = 7, which
            // shows as 0,57; 100 gives 1, 0 and 0.
            int betrag_1  = Math.abs (Betrag_Cent / 100);
            int betrag_01 = Math.abs (Betrag_Cent / 10) - betrag_1 * 10;
            int betrag_001 = Betrag_Cent - betrag_01 * 10 - betrag_1 * 100;
            
            
            
            // in Char wandeln
            char zeichen_1   = Character.forDigit (betrag_1,   10);
            char zeichen_01  = Character.forDigit (betrag_01,  10);
            char zeichen_001 = Character.forDigit (betrag_001, 10);
                    
            zeichen1 = new char[]{ };
            
            // Eighteen characters at 23 pixels each: the last starts at 142 + 17 * 23 = 533 and
            // ends at 553, inside the green fill, which reaches 555.
            zeichen2 = new char[]{ ' ', 'Z', 'u',' ','z','a','h','l','e','n',':',' ',
                                   zeichen_1, ',', zeichen_01, zeichen_001, '€', ' ' };
            
        } 

        // Tested after the amount case, so whenever V_1B5 is on its arrays replace any amount set
        // above.
        if (V_1B5)
        {
             zeichen1 = new char[] { };

             zeichen2 = new char[] {  };
        }



        // **** Zeichen für Zeichen durch die Arrays iterieren
        
        g2.setColor (new Color (0x5A, 0xC8, 0x14));
        
        // Each row is 34 pixels high, which fits the 8 * 4 = 32 pixel glyph, and each character
        // step is 23 pixels for a 20-pixel-wide glyph.
        ind_zeile = 0;
        
        for (ind_char = 0; ind_char < zeichen1.length; ind_char++)
        {
             plot_LED_Zeichen (g2, box_b_x+4 + 23 * ind_char, box_b_y+3 + 34 * ind_zeile, zeichen1 [ind_char]);
        }
        
        ind_zeile = 1;
        
        for (ind_char = 0; ind_char < zeichen2.length; ind_char++)
        {
             plot_LED_Zeichen (g2, box_b_x+4 + 23 * ind_char, box_b_y+3 + 34 * ind_zeile, zeichen2 [ind_char]);
        }
        
        
        g2.setColor (Color.BLACK);
        
        
    } // end zeichne_plot
    
    
    
    
    /**
     * Draws one glyph as 5 columns by 8 rows of 3 by 3 pixel dots on a 4-pixel grid, so a glyph
     * covers 19 by 31 pixels from (x, y).
     */
    private void plot_LED_Zeichen (Graphics2D g2, int x, int y, char zeichen)
    {
         // **** Zeilen-Weise durch Array iterieren
         for (int ind_y = 0; ind_y <= 7; ind_y++)
         {
              // The character must be a key in zeichen, because the looked-up array is indexed
              // directly.
              byte zeile = this.zeichen.get (zeichen) [ind_y];


              // **** Spalten-Weise durch Byte iterieren
              for (int ind_x = 0; ind_x <= 4; ind_x++)
              {
                   // 2^(4 - ind_x) selects bit 4 for the leftmost column down to bit 0 for the
                   // rightmost; bits 5 to 7 of a row are never tested. Every dot is painted, so
                   // unset dots show the dim green instead of the background.
                   if ((zeile & (int) Math.pow (2, 4 - ind_x)) != 0) // Bit=1-> schwarz
                   {
                        g2.setColor (Color.BLACK);
                   }
                   else
                   {
                        // Bit=0 -> grün
                        g2.setColor (new Color (0x5A, 0xC8, 0x14));
                   }

                   // Vierfache Position für gleiche Pixelgröße auf Schirm
                   g2.fillRect (x + ind_x * 4, y + ind_y * 4, 3, 3);                   
              }
         }
    } // end plot_LED_Zeichen
        
    
    
    
    
    /**
     * Draws a lamp as an 8-pixel circle, green when value is true and white otherwise, with a
     * black outline and its label starting 10 pixels to the right.
     */
    private void plot_Signal_Left (Graphics2D g2, int x, int y, boolean value, String text)
    {
        // Originalfont retten
        Font Originalfont = g2.getFont ();
        Font font = new Font ("", Font.BOLD, 10);
        g2.setFont (font);
        
                  
        if (value) g2.setColor (Color.GREEN); 
        else       g2.setColor (Color.WHITE);
        g2.fillOval (x, y, 8, 8);
        
        g2.setColor (Color.BLACK);
        g2.drawOval (x, y, 8, 8);
        g2.drawString (text,x + 10, y + 8);
        
        // Font is restored, but the color stays black after the call.
        g2.setFont (Originalfont);
    }
    
    
    
    
    /**
     * Same lamp as plot_Signal_Left, but the label is right-aligned so that it ends 2 pixels left
     * of the lamp.
     */
    private void plot_Signal_Right (Graphics2D g2, int x, int y, boolean value, String text)
    {
        // Originalfont retten
        Font Originalfont = g2.getFont ();
        Font font = new Font ("", Font.BOLD, 10);
        g2.setFont (font);
        
                  
        if (value) g2.setColor (Color.GREEN); 
        else       g2.setColor (Color.WHITE);
        g2.fillOval (x, y, 8, 8);
        
        
        g2.setColor (Color.BLACK);
        g2.drawOval (x, y, 8, 8);
        // The label's width is measured with the 10-point bold font set above, so the alignment
        // matches the text as drawn.
        g2.drawString (text,x - 2 - g2.getFontMetrics ().stringWidth (text), y + 8);
        
        g2.setFont (Originalfont);
    }
    
    
    
    
    /**
     * Fixes the minimum, maximum and preferred size at 560 by 350 pixels, the area the fixed
     * coordinates above are laid out in.
     */
    private void initComponents()
    {
        setMaximumSize (new Dimension (560, 350));
        setMinimumSize (new Dimension (560, 350));
        // A non-opaque panel lets the parent's background show wherever this panel does not paint.
        setOpaque (false);
        setPreferredSize (new Dimension (560, 350));
        setLayout (new GridBagLayout());
    }

}
