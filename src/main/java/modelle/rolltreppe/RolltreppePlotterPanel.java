/*
 * Draws a fixed-size schematic of an escalator and its motor circuit from state that callers push
 * in through the setters. The signal and clock values sit in fields and are read only when
 * paintComponent runs zeichne_plot, so a caller sets values and then requests a repaint.
 * zeichne_plot works in absolute pixel coordinates within 400 by 320. It draws the escalator loop
 * with moving steps, four lamps, three switch symbols wired to motor M1, and two sensors B1 and B2
 * whose beam sectors follow Q1.
 */
package modelle.rolltreppe;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.text.DecimalFormat;

import javax.swing.JPanel;

import modelle.utilities.ElektrischeSymbole;

public class RolltreppePlotterPanel extends JPanel {
    protected DecimalFormat df1 = new DecimalFormat("##,##0.00");
    /**
     * Lamp and switch flags start false; a true P flag fills its lamp circle.
     */
    private boolean P1=false, P2=false, P3=false, P4=false;
    private boolean Q1=false, Q2=false, Q3=false;
    /**
     * These start true; a false B1 or B2 shortens that sensor's beam and adds a bar across it, and
     * F1 is handed inverted to its symbol.
     */
    private boolean B1=true, B2=true, F1=true, S1=true, S2=true;
    /**
     * Step offset in step pitches: each unit moves every step 20 px right and 20 px up, so a Clock
     * of 1 puts each step where the next one was at 0.
     */
    private double Clock=0.0;

    public void set_P1(boolean data){P1=data;}    
    public void set_P2(boolean data){P2=data;}
    public void set_P3(boolean data){P3=data;}
    public void set_P4(boolean data){P4=data;}

    public void set_Q1(boolean data){Q1=data;}
    public void set_Q2(boolean data){Q2=data;}
    public void set_Q3(boolean data){Q3=data;}
    
    public void set_B1(boolean data){B1=data;}
    public void set_B2(boolean data){B2=data;}
    public void set_S1(boolean data){S1=data;}
    public void set_S2(boolean data){S2=data;}
    public void set_F1(boolean data){F1=data;}

    public void set_Clock(double data){Clock=data;}
    
    @Override
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        zeichne_plot(g, getWidth(), getHeight());
    }  
    
    public void zeichne_plot(Graphics g, int breite, int hoehe)
    {
            // A new helper is built on each paint and draws the switch, fuse relay and connection
            // point symbols at the coordinates passed to it.
            ElektrischeSymbole e_symbole = new ElektrischeSymbole();
            Graphics2D g2 = (Graphics2D)g;

            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

            // stroke1 is for the escalator outline; stroke2 is set right after the outline and
            // serves lamps, circuit and sensors.
            BasicStroke stroke1 = new BasicStroke(2.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
            BasicStroke stroke2 = new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
            Font font = new Font(null, Font.PLAIN, 11);
            g2.setFont(font);
            FontMetrics fm = g2.getFontMetrics();
            g2.setStroke(stroke1); 
            // oben is the fixed upper run, flat from x 40 to 90 at y 230, then diagonal to
            // (290,30) and flat to 360; unten starts 60 px lower and gets its stepped profile from
            // the loop below.
            Polygon oben, unten;
            oben=new Polygon();
            oben.addPoint(40, 230);             
            oben.addPoint(90, 230);             
            oben.addPoint(290,30);
            oben.addPoint(360,30);
            unten=new Polygon();
            unten.addPoint(40, 290);
            int tmp_idx;
            double tmp_clock;
            // Stufen der Rolltreppe, um den Takt verschoben
            for(int idx=0; idx <= 10; idx++)
            {
                tmp_clock = 20*Clock;
                tmp_idx = 20*idx;
                // Step 0 keeps its tread at y 290, level with the lower landing that starts at
                // (40,290); only its riser top moves with the clock.
                if(idx == 0)
                {
                    unten.addPoint((int)(90+tmp_idx+tmp_clock),290-tmp_idx);
                    unten.addPoint((int)(110+tmp_idx+tmp_clock),290-tmp_idx);
                    unten.addPoint((int)(110+tmp_idx+tmp_clock),(int)(290-tmp_idx-tmp_clock+1));
                }
                else if(idx == 10)
                {
                    // Step 10 ends its riser at the fixed y 90, the height of the final point
                    // (360,90), so the last step meets the upper landing.
                    unten.addPoint((int)(90+tmp_idx+tmp_clock),(int)(310-tmp_idx-tmp_clock));
                    unten.addPoint((int)(110+tmp_idx+tmp_clock),(int)(310-tmp_idx-tmp_clock));
                    unten.addPoint((int)(110+tmp_idx+tmp_clock),90);
                }
                else
                {
                 // With Clock 0 and idx 3, tmp_idx is 60, giving tread (150,250) to (170,250) and
                 // riser up to (170,231). idx 4 then starts at (170,230), so treads and risers
                 // chain into stairs. With Clock 0.5 every point shifts 10 right and 10 up.
                 unten.addPoint((int)(90+tmp_idx+tmp_clock),(int)(310-tmp_idx-tmp_clock));
                 unten.addPoint((int)(110+tmp_idx+tmp_clock),(int)(310-tmp_idx-tmp_clock));
                 unten.addPoint((int)(110+tmp_idx+tmp_clock),(int)(290-tmp_idx-tmp_clock+1));
               }
            }
            unten.addPoint(360,90);

            // drawPolyline leaves both runs open; the arcs below close the loop.
            g2.drawPolyline(oben.xpoints,oben.ypoints, oben.npoints);
            g2.drawPolyline(unten.xpoints,unten.ypoints, unten.npoints);
            // The right half circle, centred at (360,60) with radius 30, joins the upper end
            // (360,30) to the lower end (360,90). The left arc, centred at (40,260), joins
            // (40,230) to (40,290).
            g2.drawArc(330,30,60,60,270,180);            
            g2.drawArc(10,230,60,60,90,180);
            g2.setStroke(stroke2);  
                    
            // P1 and P3 fill red, P2 and P4 green when set. The colour is reset to black before
            // every outline and label, which are drawn in all states.
            if(P1)
            {
               g2.setColor(Color.RED);
               g2.fillOval(384,1,13,13); 
            }
            g2.setColor(Color.BLACK);   
            g2.drawOval(384,1,13,13);
            // P1 and P2 labels are right-aligned to x 381 by subtracting their measured width,
            // just left of the lamps at x 384.
            g2.drawString("P1", 381-fm.stringWidth("P1"), 12);

            if(P2)
            {
               g2.setColor(Color.GREEN);
               g2.fillOval(384,15,13,13); 
            }
            g2.setColor(Color.BLACK);   
            g2.drawOval(384,15,13,13);
            g2.drawString("P2", 381-fm.stringWidth("P2"), 26);

            if(P3)
            {
               g2.setColor(Color.RED);
               g2.fillOval(2,202,13,13); 
            }
            g2.setColor(Color.BLACK);   
            g2.drawOval(2,202,13,13);
            g2.drawString("P3", 18, 213);

            if(P4)
            {
               g2.setColor(Color.GREEN);
               g2.fillOval(2,216,13,13); 
            }
            g2.setColor(Color.BLACK);   
            g2.drawOval(2,216,13,13);
            g2.drawString("P4", 18, 227);

            // Kraftschalter
            e_symbole.drawSwitch3LNO(g2, Q1,  "Q1", 330, 130); 
            // Q1 sits above at (330,130); Q2 and Q3 sit side by side at x 300 and 360, fed and
            // drained by the rails drawn next.
            e_symbole.drawSwitch3LNO(g2, Q2,  "Q2", 300, 190); 
            e_symbole.drawSwitch3LNO(g2, Q3,  "Q3", 360, 190); 
            // F1 is passed inverted, so the default F1 of true gives the symbol false.
            e_symbole.drawMotorFuseRelais3LNC(g2, !F1, "F1", 330, 245); 
            Polygon leitung;
            leitung = new Polygon();
            // Below the contactors, rail y 236 joins columns 300 and 380 to tap 350, y 228 joins
            // 310 and 370 to 340, and y 220 joins 320 and 360 to 330. Above, y 186 joins 300 and
            // 360 to 350, y 178 joins 310 and 370 to 340, and y 170 joins 320 and 380 to 330. Q2's
            // columns keep the same tap above and below, while Q3's 360 and 380 swap taps 350 and
            // 330.
            leitung.addPoint(300,220);
            leitung.addPoint(300,236);
            leitung.addPoint(380,236);
            leitung.addPoint(380,220);
            g2.drawPolyline(leitung.xpoints,leitung.ypoints, leitung.npoints);
            
            leitung.reset();
            leitung.addPoint(310,220);
            leitung.addPoint(310,228);
            leitung.addPoint(370,228);
            leitung.addPoint(370,220);
            g2.drawPolyline(leitung.xpoints,leitung.ypoints, leitung.npoints);
            
            leitung.reset();
            leitung.addPoint(320,220);
            // Repeated points give the vertical legs zero length, so this rail draws as the plain
            // segment at y 220.
            leitung.addPoint(320,220);
            leitung.addPoint(360,220);
            leitung.addPoint(360,220);
            g2.drawPolyline(leitung.xpoints,leitung.ypoints, leitung.npoints);
            
            leitung.reset();
            leitung.addPoint(310,190);
            leitung.addPoint(310,178);
            leitung.addPoint(370,178);
            leitung.addPoint(370,190);
            g2.drawPolyline(leitung.xpoints,leitung.ypoints, leitung.npoints);
            
            leitung.reset();
            leitung.addPoint(300,190);
            leitung.addPoint(300,186);
            leitung.addPoint(360,186);
            leitung.addPoint(360,190);
            g2.drawPolyline(leitung.xpoints,leitung.ypoints, leitung.npoints);
            
            leitung.reset();
            leitung.addPoint(320,190);
            leitung.addPoint(320,170);
            leitung.addPoint(380,170);
            leitung.addPoint(380,190);
            g2.drawPolyline(leitung.xpoints,leitung.ypoints, leitung.npoints);

            leitung.reset();
            // Q1's outputs at x 330, 340 and 350 run down from y 160 to the rails at 170, 178 and
            // 186, and dots mark the joins.
            leitung.addPoint(330,160);
            leitung.addPoint(330,170);
            g2.drawPolyline(leitung.xpoints,leitung.ypoints, leitung.npoints);
            
            leitung.reset();
            leitung.addPoint(340,160);
            leitung.addPoint(340,178);
            g2.drawPolyline(leitung.xpoints,leitung.ypoints, leitung.npoints);
            
            leitung.reset();
            leitung.addPoint(350,160);
            leitung.addPoint(350,186);
            g2.drawPolyline(leitung.xpoints,leitung.ypoints, leitung.npoints);

            e_symbole.drawConnectPoint(g2, 330, 170);
            e_symbole.drawConnectPoint(g2, 340, 178);
            e_symbole.drawConnectPoint(g2, 350, 186);

            leitung.reset();
            // Taps from the lower rails run down to the fault relay symbol at y 245.
            leitung.addPoint(330,220);
            leitung.addPoint(330,245);
            g2.drawPolyline(leitung.xpoints,leitung.ypoints, leitung.npoints);
            
            leitung.reset();
            leitung.addPoint(340,228);
            leitung.addPoint(340,245);
            g2.drawPolyline(leitung.xpoints,leitung.ypoints, leitung.npoints);
            
            leitung.reset();
            leitung.addPoint(350,236);
            leitung.addPoint(350,245);
            g2.drawPolyline(leitung.xpoints,leitung.ypoints, leitung.npoints);

            e_symbole.drawConnectPoint(g2, 330, 220);
            e_symbole.drawConnectPoint(g2, 340, 228);
            e_symbole.drawConnectPoint(g2, 350, 236);

            leitung.reset();
            // The motor circle is centred at (340,295) with radius 15. The middle lead stops at
            // its top, y 280, and the outer leads stop at 283, near where the circle lies at x 330
            // and 350 (about y 284).
            leitung.addPoint(330,275);
            leitung.addPoint(330,283);
            g2.drawPolyline(leitung.xpoints,leitung.ypoints, leitung.npoints);
            leitung.reset();
            leitung.addPoint(340,275);
            leitung.addPoint(340,280);
            g2.drawPolyline(leitung.xpoints,leitung.ypoints, leitung.npoints);
            leitung.reset();
            leitung.addPoint(350,275);
            leitung.addPoint(350,283);
            g2.drawPolyline(leitung.xpoints,leitung.ypoints, leitung.npoints);

            g2.drawOval(325,280,30,30);
            // Centres the M1 label on x 340 and about y 295 using the measured text width and
            // height.
            g2.drawString("M1", 340-fm.stringWidth("M1")/2+1, 295 + fm.getHeight()/2-2);
            
            // Beam sectors appear only while Q1 is on, both centred at (52,257) from -22 to +20
            // degrees. With B1 true the radius is 30, reaching x 82. With B1 false it is 20,
            // ending at x 72 just past the bar at x 70 to 71.
            if(B1) {
                if(Q1) {
                    g2.setColor(Color.YELLOW);
                    g2.fillArc(22,227,60,60,-22,42);
                }
            } else {
                if(Q1) {
                    g2.setColor(Color.YELLOW);
                    g2.fillArc(32,237,40,40,-22,42);
                }
            }
            // The two-pixel bar across the beam shows only when Q1 is on and B1 is false.
            if(Q1 && B1 == false) {
                g2.setColor(Color.BLACK);   
                g2.drawLine(70,240,70,274);
                g2.drawLine(71,240,71,274);
            }
            // The sensor lamp fills yellow whenever Q1 is on, whatever B1 is.
            if(Q1) {
                g2.setColor(Color.YELLOW);
                g2.fillOval(50,250,13,13);
            }
            g2.setColor(Color.BLACK);   
            g2.drawOval(50,250,13,13);
            g2.drawString("B1", 31, 261);
            g2.setColor(Color.BLACK);   
            // A fixed black line figure right of the lamp, spanning x 81 to 91, drawn in every
            // state.
            g2.drawLine(81,256,91,249);
            g2.drawLine(81,250,81,263);
            g2.drawLine(81,256,91,263);
            g2.drawLine(87,263,91,263);
            g2.drawLine(91,259,91,263);

            // B2: gleiche Darstellung wie B1, nach oben rechts verschoben
            int off_x = 280;
            // Every B2 coordinate is B1's plus this offset, putting its lamp at (330,53) near the
            // upper landing; its beam follows Q1 and B2 the same way.
            int off_y = -197;
            if(B2) {
                if(Q1) {
                    g2.setColor(Color.YELLOW);
                    g2.fillArc(22+off_x,227+off_y,60,60,-22,42);
                }
            } else {
                if(Q1) {
                    g2.setColor(Color.YELLOW);
                    g2.fillArc(32+off_x,237+off_y,40,40,-22,42);
                }
            }
            if(Q1 && B2 == false) {
                g2.setColor(Color.BLACK);   
                g2.drawLine(70+off_x,240+off_y,70+off_x,274+off_y);
                g2.drawLine(71+off_x,240+off_y,71+off_x,274+off_y);
            }
            if(Q1) {
                g2.setColor(Color.YELLOW);
                g2.fillOval(50+off_x,250+off_y,13,13);
            }
            g2.setColor(Color.BLACK);   
            g2.drawOval(50+off_x,250+off_y,13,13);
            g2.drawString("B2", 31+off_x, 261+off_y);
            g2.setColor(Color.BLACK);   
            g2.drawLine(81+off_x,256+off_y,91+off_x,249+off_y);
            g2.drawLine(81+off_x,250+off_y,81+off_x,263+off_y);
            g2.drawLine(81+off_x,256+off_y,91+off_x,263+off_y);
            g2.drawLine(87+off_x,263+off_y,91+off_x,263+off_y);
            g2.drawLine(91+off_x,259+off_y,91+off_x,263+off_y);
    }
            
    /**
     * Pins min, max and preferred size to 400 by 320, the extent the absolute coordinates assume.
     * With setOpaque(false), Swing does not fill the white background.
     */
    private void initComponents() {

        setBackground(new Color(255, 255, 255));
        setMaximumSize(new Dimension(400, 320));
        setMinimumSize(new Dimension(400, 320));
        setOpaque(false);
        setPreferredSize(new Dimension(400, 320));
        setLayout(new GridBagLayout());
    }                      
}
