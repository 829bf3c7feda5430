/*
 * Draws a road crossing with its vehicle signals, pedestrian signals, signs, stop lines and
 * crossing areas, and collects input from buttons placed on top of the drawing. The lamp state
 * comes in through the setters and lives in the P fields. zeichne_plot reads those fields on every
 * paint and draws each lamp lit or gray. User input goes the other way: the mouse listeners and
 * item listeners created in initComponents set the S and B flags, and code outside reads them
 * through the getters. The setters only store values, so a change appears only after the panel is
 * painted again.
 */
package modelle.ampel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.ItemEvent;

/**
 * Plotterklasse fuer die Simulation einer Kreuzung.
 */
@SuppressWarnings("serial")
public class AmpelPlotterPanel extends javax.swing.JPanel {
    
    /**
     * The P fields are written only by their setters and read only in zeichne_plot. Each starts as
     * false, so before any setter call every lamp is drawn light gray and every request button
     * orange.
     */
    private boolean PHR = false;        // Hauptstrasse Rot
    private boolean PHGB = false;       // Hauptstrasse Gelb
    private boolean PHGR = false;       // Hauptstrasse Gruen
    private boolean PNFR = false;       // Fussgaenger Nebenstrasse Rot
    private boolean PNFG = false;       // Fussgaenger Nebenstrasse Gruen
    private boolean PNFO = false;       // Fussgaenger Nebenstrasse Ost
    private boolean PNFW = false;       // Fussgaenger Nebenstrasse West
    private boolean PNR = false;        // Nebenstrasse Rot
    private boolean PNGB = false;       // Nebenstrasse gelb
    private boolean PNGR = false;       // Nebenstrasse gruen
    private boolean PHFR = false;       // Fussgaenger Hauptstrasse Rot
    private boolean PHFG = false;       // Fussgaenger Hauptstrasse Gruen
    // Hauptstrasse
    private boolean PHFN = false;
    private boolean PHFS = false;
    
    /**
     * Set by the item listeners of the four toggle buttons: BHN by jToggleButton_HS_N, BHS by
     * jToggleButton_HS_S, BNO by jToggleButton_NS_O and BNW by jToggleButton_NS_W. Each is true
     * while its toggle is selected and false after it is deselected.
     */
    private boolean BHN = false;
    private boolean BHS = false;
    private boolean BNO = false;
    private boolean BNW = false;
    
    /**
     * SNFO follows the two NS_O buttons and SNFW the two NS_W buttons. Each is true only between a
     * mouse press and the next release on either button of its pair.
     */
    private boolean SNFO = false;
    private boolean SNFW = false;
    
    /**
     * SHFN follows the two HS_N buttons and SHFS the two HS_S buttons, with the same press and
     * release rule as the side road flags.
     */
    private boolean SHFN = false;
    private boolean SHFS = false;
    
    /**
     * The buttons come in pairs, two per crossing. Both buttons of a pair write the same S flag
     * and get the same background colour in zeichne_plot.
     */
    private javax.swing.JButton jButton_HS_N_1;
    private javax.swing.JButton jButton_HS_N_2;
    private javax.swing.JButton jButton_HS_S_1;
    private javax.swing.JButton jButton_HS_S_2;
    private javax.swing.JButton jButton_NS_O_1;
    private javax.swing.JButton jButton_NS_O_2;
    private javax.swing.JButton jButton_NS_W_1;
    private javax.swing.JButton jButton_NS_W_2;
    /**
     * One toggle per approach. Each drives one B flag and swaps its icon between a sensor image
     * and a car image when its state changes.
     */
    private javax.swing.JToggleButton jToggleButton_HS_N;
    private javax.swing.JToggleButton jToggleButton_HS_S;
    private javax.swing.JToggleButton jToggleButton_NS_O;
    private javax.swing.JToggleButton jToggleButton_NS_W;

    
    // getter und setter methoden der privaten ampel/fussgaenger daten
    
    public boolean getBHN(){
        // The getters read the field at the moment of the call. A caller that polls them sees a
        // request button as pressed only while the mouse is held down, but sees a toggle as active
        // until it is clicked again.
        return this.BHN;
    }
    public boolean getBHS(){
        return this.BHS;
    }
    public boolean getBNO(){
        return this.BNO;
    }
    public boolean getBNW(){
        return this.BNW;
    }
    
    
    /**
     * These two flags report requests for the side road crossings. Each stays true only while the
     * mouse button is held.
     */
    public boolean getSNFO(){
        return this.SNFO;
    }
    public boolean getSNFW(){
        return this.SNFW;
    }
    
    
    /**
     * These two flags report requests for the main road crossings. Each stays true only while the
     * mouse button is held.
     */
    public boolean getSHFS(){
        return this.SHFS;
    }
    public boolean getSHFN(){
        return this.SHFN;
    }
    
    
    /**
     * The setters only assign and do not call repaint(). The new state becomes visible only when
     * the panel is next painted, so the caller has to request that.
     */
    public void setPHFN(boolean data) {
        PHFN = data;
    }
    public void setPHFS(boolean data) {
        PHFS = data;
    }
    public void setPNFO(boolean data) {
        PNFO = data;
    }
    public void setPNFW(boolean data) {
        PNFW = data;
    }
    
    
    /**
     * Nothing ties the lamps of one signal together. Any mix of PHR, PHGB and PHGR may be set, and
     * every lamp whose flag is true is drawn lit, whatever the others show.
     */
    public void setPHR(boolean data){
        PHR = data;
    }
    public void setPHGB(boolean data){
        PHGB = data;
    }
    public void setPHGR(boolean data){
        PHGR = data;
    }
    public void setPNFR(boolean data){
        PNFR = data;
    }
    public void setPNFG(boolean data){
        PNFG = data;
    }
    public void setPNR(boolean data){
        PNR = data;
    }
    public void setPNGB(boolean data){
        PNGB = data;
    }
    public void setPNGR(boolean data){
        PNGR = data;
    }
    public void setPHFR(boolean data){
        PHFR = data;
    }
    public void setPHFG(boolean data){
        PHFG = data;
    }

    
    /** Creates new form AmpelPlotterPanel */
    public AmpelPlotterPanel() {
        // This must run before the first paint, because zeichne_plot sets the background of
        // buttons that are created here.
        initComponents();
    }
    
    @Override
    public void paintComponent(Graphics g){
        // The panel is set non-opaque in initComponents, so this call does not fill the
        // background, and whatever lies behind the panel shows between the drawn shapes.
        super.paintComponent(g);
        
        // Everything below is drawn at fixed pixel positions inside a 300 by 300 area, the size
        // fixed in initComponents.
        zeichne_plot(g, this.getWidth(), this.getHeight());
    }
    
    /**
     * Methode zum Plotten einer Kreuzung (und Ampelschaltung)
     */
    public void zeichne_plot(Graphics g, int breite, int hoehe){
        
        // Knoepfe Fussgaengeruebergang je nach Zustand einfaerben
        // Hauptstrasse Fussgaenger N
        if (PHFN == false) {
            // The button colours are refreshed on every paint from PHFN, PHFS, PNFO and PNFW.
            // Orange means false and green means true, and both buttons of a pair always get the
            // same colour.
            jButton_HS_N_1.setBackground(java.awt.Color.ORANGE);
            jButton_HS_N_2.setBackground(java.awt.Color.ORANGE);
        } else{
            jButton_HS_N_1.setBackground(java.awt.Color.GREEN);
            jButton_HS_N_2.setBackground(java.awt.Color.GREEN);
        }
        // Hauptstrasse Fussgaenger S
        if (PHFS == false) {
            // The south pair follows PHFS.
            jButton_HS_S_1.setBackground(java.awt.Color.ORANGE);
            jButton_HS_S_2.setBackground(java.awt.Color.ORANGE);
        } else{
            jButton_HS_S_1.setBackground(java.awt.Color.GREEN);
            jButton_HS_S_2.setBackground(java.awt.Color.GREEN);
        }
        // Nebenstrasse Fussgaenger O
        if (PNFO == false) {
            // The east pair follows PNFO.
            jButton_NS_O_1.setBackground(java.awt.Color.ORANGE);
            jButton_NS_O_2.setBackground(java.awt.Color.ORANGE);
        } else{
            jButton_NS_O_1.setBackground(java.awt.Color.GREEN);
            jButton_NS_O_2.setBackground(java.awt.Color.GREEN);
        }
        // Nebenstrasse Fussgaenger W
        if (PNFW == false) {
            // The west pair follows PNFW.
            jButton_NS_W_1.setBackground(java.awt.Color.ORANGE);
            jButton_NS_W_2.setBackground(java.awt.Color.ORANGE);
        } else{
            jButton_NS_W_1.setBackground(java.awt.Color.GREEN);
            jButton_NS_W_2.setBackground(java.awt.Color.GREEN);
        }
        
        // The Graphics that Swing passes to paintComponent supports this cast. Antialiasing
        // smooths the round lamps and the diagonal edges of the signs.
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        // mögliche pinselstärken (Linienstärken)
        BasicStroke stroke1 = new BasicStroke(2f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
        // Stroke use in this method: stroke1 (2 px, solid) draws the road edges and stop lines.
        // stroke4 (1 px) draws the sign outlines and is the final setting. stroke3 is the dashed
        // one for the crossing outlines.
        BasicStroke stroke2 = new BasicStroke(1.5f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
        // stroke3 is 1.5 px wide. The dash array {10, 10} draws 10 px and leaves a 10 px gap, and
        // the phase of 5 starts each outline halfway into the first dash.
        BasicStroke stroke3 = new BasicStroke(1.5f,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10, new float [] {10, 10}, 5);
        BasicStroke stroke4 = new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);

        // zeichne Fussgaengerueberwege NSEW (Hauptstrasse und Nebenstrasse !!)
        // Als Polygone aufgezeichnet !!
        // Nord
        Polygon Fussweg_N = new Polygon();
        // The crossing strips are only built here and are outlined at the very end, so the dashes
        // lie on top of the lamps and signs drawn in between. Fussweg_N spans the road width, x
        // 100 to 200, and is 20 px deep, y 50 to 70.
        Fussweg_N.addPoint(100, 70);
        Fussweg_N.addPoint(200, 70);
        Fussweg_N.addPoint(200, 50);
        Fussweg_N.addPoint(100, 50);
        // Hauptstrasse
            g2.setColor(Color.BLACK);
            // Each pedestrian signal is a black box 27 by 14 px holding two 12 px lamps side by
            // side. The lamps sit at x 72 to 83 and x 85 to 96, which leaves a 1 px border and a 1
            // px gap inside the box from x 71 to 97.
            g2.fillRect(71, 53, 27, 14);
            // The two ifs test opposite conditions, so exactly one of them sets the colour. A lamp
            // shows its colour when its flag is true and light gray otherwise. Every lamp below
            // uses this same pattern.
            if (PHFR) {
                g2.setColor(Color.red);
            }
            if (!PHFR) {
                g2.setColor(Color.LIGHT_GRAY);
            }
            g2.fillOval(72, 54, 12, 12);
            if (PHFG) {
                g2.setColor(Color.green);
            }
            if (!PHFG){
                g2.setColor(Color.LIGHT_GRAY);
            }
            g2.fillOval(85, 54, 12, 12);
        // Hauptstrasse
            g2.setColor(Color.BLACK);
            // The box on the other side of the road mirrors the order: green at x 204 and red at x
            // 217. Red therefore sits on the outer end in both boxes of the crossing.
            g2.fillRect(203, 53, 27, 14);
            if (PHFG) {
                g2.setColor(Color.green);
            }
            if (!PHFG){
                g2.setColor(Color.LIGHT_GRAY);
            }
            g2.fillOval(204, 54, 12, 12);
            if (PHFR) {
                g2.setColor(Color.red);
            }
            if (!PHFR) {
                g2.setColor(Color.LIGHT_GRAY);
            }
            g2.fillOval(217, 54, 12, 12);

        // Süd
        Polygon Fussweg_S = new Polygon();
        // The south crossing repeats the north one 180 px lower. The strip runs from y 230 to 250
        // and the boxes start at y 233 instead of 53.
        Fussweg_S.addPoint(100, 230);
        Fussweg_S.addPoint(200, 230);
        Fussweg_S.addPoint(200, 250);
        Fussweg_S.addPoint(100, 250);
        // Hauptstrasse
            g2.setColor(Color.BLACK);
            g2.fillRect(71, 233, 27, 14);
            if (PHFR) {
                g2.setColor(Color.red);
            }
            if (!PHFR) {
                g2.setColor(Color.LIGHT_GRAY);
            }
            g2.fillOval(72, 234, 12, 12);
            if (PHFG) {
                g2.setColor(Color.green);
            }
            if (!PHFG){
                g2.setColor(Color.LIGHT_GRAY);
            }
            g2.fillOval(85, 234, 12, 12);
        // Hauptstrasse
            g2.setColor(Color.BLACK);
            g2.fillRect(203, 233, 27, 14);
            if (PHFG) {
                g2.setColor(Color.green);
            }
            if (!PHFG){
                g2.setColor(Color.LIGHT_GRAY);
            }
            g2.fillOval(204, 234, 12, 12);
            if (PHFR) {
                g2.setColor(Color.red);
            }
            if (!PHFR) {
                g2.setColor(Color.LIGHT_GRAY);
            }
            g2.fillOval(217, 234, 12, 12);

        // Ost
        Polygon Fussweg_O = new Polygon();
        // The east and west crossings cut across the side road (y 100 to 200) and use PNFR and
        // PNFG. Their boxes stand upright, 14 by 27 px, with the two lamps stacked at y 72 and 85
        // instead of side by side.
        Fussweg_O.addPoint(230, 100);
        Fussweg_O.addPoint(230, 200);
        Fussweg_O.addPoint(250, 200);
        Fussweg_O.addPoint(250, 100);
        // Nebenstrasse
            g2.setColor(Color.BLACK);
            g2.fillRect(233, 71, 14, 27);
            if (PNFR) {
                g2.setColor(Color.red);
            }
            if (!PNFR) {
                g2.setColor(Color.LIGHT_GRAY);
            }
            g2.fillOval(234, 72, 12, 12);
            if (PNFG) {
                g2.setColor(Color.green);
            }
            if (!PNFG){
                g2.setColor(Color.LIGHT_GRAY);
            }
            g2.fillOval(234, 85, 12, 12);
        // Nebenstrasse
            g2.setColor(Color.BLACK);
            // As on the main road, the second box swaps the order, green above red, so red stays
            // at the end farther from the middle of the road.
            g2.fillRect(233, 203, 14, 27);
            if (PNFG) {
                g2.setColor(Color.green);
            }
            if (!PNFG){
                g2.setColor(Color.LIGHT_GRAY);
            }
            g2.fillOval(234, 204, 12, 12);
            if (PNFR) {
                g2.setColor(Color.red);
            }
            if (!PNFR) {
                g2.setColor(Color.LIGHT_GRAY);
            }
            g2.fillOval(234, 217, 12, 12);

        // West
        Polygon Fussweg_W = new Polygon();
        // The west strip mirrors the east one on the other side, x 50 to 70 instead of 230 to 250.
        Fussweg_W.addPoint(70, 100);
        Fussweg_W.addPoint(70, 200);
        Fussweg_W.addPoint(50, 200);
        Fussweg_W.addPoint(50, 100);
        // Nebenstrasse
            g2.setColor(Color.BLACK);
            g2.fillRect(53, 71, 14, 27);
            if (PNFR) {
                g2.setColor(Color.red);
            }
            if (!PNFR) {
                g2.setColor(Color.LIGHT_GRAY);
            }
            g2.fillOval(54, 72, 12, 12);
            if (PNFG) {
                g2.setColor(Color.green);
            }
            if (!PNFG){
                g2.setColor(Color.LIGHT_GRAY);
            }
            g2.fillOval(54, 85, 12, 12);
        // Nebenstrasse
            g2.setColor(Color.BLACK);
            g2.fillRect(53, 203, 14, 27);
            if (PNFG) {
                g2.setColor(Color.green);
            }
            if (!PNFG){
                g2.setColor(Color.LIGHT_GRAY);
            }
            g2.fillOval(54, 204, 12, 12);
            if (PNFR) {
                g2.setColor(Color.red);
            }
            if (!PNFR) {
                g2.setColor(Color.LIGHT_GRAY);
            }
            g2.fillOval(54, 217, 12, 12);
          
     // Strassenraender
     Polygon Strasse_NW = new Polygon();
     // Each road edge is an open three-point polyline that forms an L at one corner, here from the
     // left edge along y 100 to x 100 and then up to the top. Together the four corners outline
     // two roads 100 px wide, x 100 to 200 and y 100 to 200, crossing in the middle.
     Strasse_NW.addPoint(0, 100);
     Strasse_NW.addPoint(100, 100);
     Strasse_NW.addPoint(100, 0);
        
     Polygon Strasse_NO = new Polygon();
     Strasse_NO.addPoint(200, 0);
     Strasse_NO.addPoint(200, 100);
     Strasse_NO.addPoint(300, 100);
     
     Polygon Strasse_SW = new Polygon();
     Strasse_SW.addPoint(0, 200);
     Strasse_SW.addPoint(100, 200);
     Strasse_SW.addPoint(100, 300);
     
     Polygon Strasse_SO = new Polygon();
     Strasse_SO.addPoint(200, 300);
     Strasse_SO.addPoint(200, 200);
     Strasse_SO.addPoint(300, 200);
     
     
     //Verkehrszeichen Gelb bei Ampeln
     Polygon VZ306_01 = new Polygon();
     // Diamond sign centred at (235, 260). The outer outline has its corners 12 px from the centre
     // and the inner filled diamond 6 px from the centre.
     VZ306_01.addPoint(235, 248);
     VZ306_01.addPoint(247, 260);
     VZ306_01.addPoint(235, 272);
     VZ306_01.addPoint(223, 260);
     
     Polygon VZ306_02 = new Polygon();
     VZ306_02.addPoint(235, 254);
     VZ306_02.addPoint(241, 260);
     VZ306_02.addPoint(235, 266);
     VZ306_02.addPoint(229, 260);
     
      
      // The inner diamond is filled yellow first and then outlined in black, so its edge stays
      // visible. The black set last is still active when the signal housing below is filled.
      g2.setColor(Color.BLACK);
                g2.setStroke(stroke4);
                g2.drawPolygon(VZ306_01);
                g2.setColor(Color.YELLOW);
                g2.fillPolygon(VZ306_02);
                
                g2.setColor(Color.BLACK);
                g2.drawPolygon(VZ306_02);
     
     
      
      //Ampel Nord

      g2.fillRect(203, 248, 18, 52);
      // The housing just filled is 18 by 52 px (x 203 to 220, y 248 to 299). It holds three 16 px
      // lamps at y 249, 266 and 283, and each lamp ends 1 px before the next (249 + 16 = 265). Red
      // is on top, nearest the crossing. This signal shows the main road lamps PHR, PHGB and PHGR.
      if(PHR) g2.setColor(Color.red);
              if(!PHR)g2.setColor(Color.LIGHT_GRAY);
              g2.fillOval(204, 249, 16, 16);
              
              if(PHGB)g2.setColor(Color.yellow);
              if(!PHGB)g2.setColor(Color.LIGHT_GRAY);
              g2.fillOval(204, 266, 16, 16);
              
              if(PHGR)g2.setColor(Color.green);
              if(!PHGR)g2.setColor(Color.LIGHT_GRAY);
              g2.fillOval(204, 283, 16, 16);
              
      
       // A second diamond sign, same sizes, centred at (65, 39) in the top-left corner.
       Polygon VZ306_11 = new Polygon();
     VZ306_11.addPoint(65, 27);
     VZ306_11.addPoint(77, 39);
     VZ306_11.addPoint(65, 51);
     VZ306_11.addPoint(53, 39);
     
     Polygon VZ306_12 = new Polygon();
     VZ306_12.addPoint(65, 33);
     VZ306_12.addPoint(71, 39);
     VZ306_12.addPoint(65, 45);
     VZ306_12.addPoint(59, 39);
     
      g2.setColor(Color.BLACK);
                g2.setStroke(stroke4);
                g2.drawPolygon(VZ306_11);
                g2.setColor(Color.YELLOW);
                g2.fillPolygon(VZ306_12);
                
                g2.setColor(Color.BLACK);
                g2.drawPolygon(VZ306_12);
     
     
      // Ampel South

      g2.fillRect(80, 0, 18, 52);
      // The housing just filled black spans x 80 to 97 and y 0 to 51. The lamp order is reversed
      // here, green at y 1, yellow at 18 and red at 35, so red again sits nearest the crossing.
      // Both main road signals read the same three flags, so they always show the same state.
      g2.setColor(Color.LIGHT_GRAY); 
      if(PHR) g2.setColor(Color.red);
              if(!PHR)g2.setColor(Color.LIGHT_GRAY);
              g2.fillOval(81, 35, 16, 16);
              
              if(PHGB)g2.setColor(Color.yellow);
              if(!PHGB)g2.setColor(Color.LIGHT_GRAY);
              g2.fillOval(81, 18, 16, 16);
              
              if(PHGR)g2.setColor(Color.green);
              if(!PHGR)g2.setColor(Color.LIGHT_GRAY);
              g2.fillOval(81, 1, 16, 16);
              
      
      // Ampel West
     Polygon VZ205_01 = new Polygon();
     // Red triangle sign with a white inner triangle. The outer points (249, 53), (271, 65) and
     // (249, 77) give a triangle 24 px tall pointing right, and the inner triangle, 14 px tall,
     // sits inside it.
     VZ205_01.addPoint(249, 53);
     VZ205_01.addPoint(271, 65);
     VZ205_01.addPoint(249, 77);
      
     Polygon VZ205_02 = new Polygon();
     VZ205_02.addPoint(252, 58);
     VZ205_02.addPoint(265, 65);
     VZ205_02.addPoint(252, 72);
     
      
      
      g2.setColor(Color.BLACK);
                // Side road signal laid flat, 52 by 18 px at x 248 to 299 and y 80 to 97. The
                // lamps run left to right: red at x 249, yellow at 266 and green at 283, so red is
                // nearest the crossing. It reads PNR, PNGB and PNGR.
                g2.fillRect(248, 80, 52, 18);
                   g2.setColor(Color.LIGHT_GRAY);  
     
                   if(PNR) g2.setColor(Color.red);
              if(!PNR)g2.setColor(Color.LIGHT_GRAY);
              g2.fillOval(249, 81, 16, 16);
              
              if(PNGB)g2.setColor(Color.yellow);
              if(!PNGB)g2.setColor(Color.LIGHT_GRAY);
              g2.fillOval(266, 81, 16, 16);
              
              if(PNGR)g2.setColor(Color.green);
              if(!PNGR)g2.setColor(Color.LIGHT_GRAY);
              g2.fillOval(283, 81, 16, 16);
                
              
              // The sign is drawn after the lamps: filled red, outlined black, then the white
              // inner triangle with its own black outline, so each edge stays on top of the fill
              // beneath it.
              g2.setStroke(stroke4);
              g2.setColor(Color.RED);
              g2.fillPolygon(VZ205_01);
              
              
                g2.setColor(Color.BLACK);
                g2.drawPolygon(VZ205_01);
                g2.setColor(Color.WHITE);
                g2.fillPolygon(VZ205_02);
                g2.setColor(Color.BLACK);
                g2.drawPolygon(VZ205_02);
                
                
                
                //Ampel east
                Polygon VZ205_11 = new Polygon();
                 // Mirror image of the first triangle, pointing left from x 51 to x 29 and centred
                 // on y 235.
                 VZ205_11.addPoint(51, 223);
                 VZ205_11.addPoint(29, 235);
                 VZ205_11.addPoint(51, 247);
      
                Polygon VZ205_12 = new Polygon();
                 VZ205_12.addPoint(48, 228);
                 VZ205_12.addPoint(35, 235);
                 VZ205_12.addPoint(48, 242);
      
      
               
                g2.setStroke(stroke4);
                g2.setColor(Color.RED);
                g2.fillPolygon(VZ205_11);
                
                
                g2.setColor(Color.BLACK);
                g2.drawPolygon(VZ205_11);
                g2.setColor(Color.WHITE);
                g2.fillPolygon(VZ205_12);
                g2.setColor(Color.BLACK);
                g2.drawPolygon(VZ205_12);
                   // Second side road housing at x 0 to 51 and y 203 to 220, filled in the black
                   // left over from the outline just drawn. The lamp order is reversed, green at x
                   // 1, yellow at 18 and red at 35, so red is again nearest the crossing.
                   g2.fillRect(0, 203, 52, 18);
                   if(PNR) g2.setColor(Color.red);
              if(!PNR)g2.setColor(Color.LIGHT_GRAY);
              g2.fillOval(35, 204, 16, 16);
              
              if(PNGB)g2.setColor(Color.yellow);
              if(!PNGB)g2.setColor(Color.LIGHT_GRAY);
              g2.fillOval(18, 204, 16, 16);
              
              if(PNGR)g2.setColor(Color.green);
              if(!PNGR)g2.setColor(Color.LIGHT_GRAY);
              g2.fillOval(1, 204, 16, 16);
                
      
      // Draws the inner triangle of the first triangle sign again in black. Black then stays set
      // for the stop line bars and the polylines that follow.
      g2.setColor(Color.BLACK);
                g2.drawPolygon(VZ205_02);
                
     	 // Each stop line gets a filled 5 px bar here and, further down, a polyline from its
     	 // polygon. The polyline runs along the bar's edge to the road centre and then out to the
     	 // panel edge, splitting the road into two lanes. North example: the bar covers x 100 to
     	 // 149 and y 35 to 39, and the line runs from (100, 40) to (150, 40) to (150, 0).
     	 Polygon Haltelinie_N = new Polygon();
         Haltelinie_N.addPoint(100, 40);
         Haltelinie_N.addPoint(150, 40);
         Haltelinie_N.addPoint(150, 0);
         g2.fillRect(100, 35, 50, 5);
         
         // South stop line: the bar covers the other half of the road, x 150 to 199 at y 260 to
         // 264, and the divider runs from (150, 260) down to y 300.
         Polygon Haltelinie_S = new Polygon();
         Haltelinie_S.addPoint(200, 260);
         Haltelinie_S.addPoint(150, 260);
         Haltelinie_S.addPoint(150, 300);
         g2.fillRect(150, 260, 50, 5);
         
         // East stop line: the bar stands upright at x 260 to 264 over y 100 to 149, and the
         // divider runs from (260, 150) out to x 300.
         Polygon Haltelinie_O = new Polygon();
         Haltelinie_O.addPoint(260, 100);
         Haltelinie_O.addPoint(260, 150);
         Haltelinie_O.addPoint(300, 150);
         g2.fillRect(260, 100, 5, 50);
         
         // West stop line: the bar covers x 35 to 39 over y 150 to 199, and the divider runs along
         // y 150 to the left edge.
         Polygon Haltelinie_W = new Polygon();
         Haltelinie_W.addPoint(40, 200);
         Haltelinie_W.addPoint(40, 150);
         Haltelinie_W.addPoint(0, 150);
         g2.fillRect(35, 150, 5, 50);
         
      
     // The road edges and stop line dividers share the 2 px solid stroke and the current black.
     // drawPolyline leaves the three-point shapes open, whereas drawPolygon would close each one
     // with a diagonal back to its first point.
     g2.setStroke(stroke1);
     g2.drawPolyline(Strasse_NW.xpoints, Strasse_NW.ypoints, Strasse_NW.npoints);
     g2.drawPolyline(Strasse_NO.xpoints, Strasse_NO.ypoints, Strasse_NO.npoints);
     g2.drawPolyline(Strasse_SW.xpoints, Strasse_SW.ypoints, Strasse_SW.npoints);
     g2.drawPolyline(Strasse_SO.xpoints, Strasse_SO.ypoints, Strasse_SO.npoints);
     
     g2.drawPolyline(Haltelinie_N.xpoints, Haltelinie_N.ypoints, Haltelinie_N.npoints);
     g2.drawPolyline(Haltelinie_S.xpoints, Haltelinie_S.ypoints, Haltelinie_S.npoints);
     g2.drawPolyline(Haltelinie_O.xpoints, Haltelinie_O.ypoints, Haltelinie_O.npoints);
     g2.drawPolyline(Haltelinie_W.xpoints, Haltelinie_W.ypoints, Haltelinie_W.npoints);
     
     //Schraffung Fussgaengerübergang
      g2.setStroke(stroke3);
     // Drawn last so that the dashed outlines lie over all the lamps and signs. drawPolygon closes
     // each four-point strip into a full rectangle.
     g2.drawPolygon(Fussweg_N);
     g2.drawPolygon(Fussweg_S);
     g2.drawPolygon(Fussweg_O);
     g2.drawPolygon(Fussweg_W);
      //mach den Pinsel wieder schwächer
      g2.setStroke(stroke4);

    }
    
    /** Initialisiert die Knoepfe und Induktionsschleifen des Panels.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {
        // All twelve controls are created first, then each one is configured, added and positioned
        // in turn.
        jButton_HS_N_1 = new javax.swing.JButton();
        jButton_HS_N_2 = new javax.swing.JButton();
        jButton_HS_S_1 = new javax.swing.JButton();
        jButton_HS_S_2 = new javax.swing.JButton();
        jButton_NS_W_1 = new javax.swing.JButton();
        jButton_NS_W_2 = new javax.swing.JButton();
        jButton_NS_O_1 = new javax.swing.JButton();
        jButton_NS_O_2 = new javax.swing.JButton();
        jToggleButton_HS_N = new javax.swing.JToggleButton();
        jToggleButton_HS_S = new javax.swing.JToggleButton();
        jToggleButton_NS_O = new javax.swing.JToggleButton();
        jToggleButton_NS_W = new javax.swing.JToggleButton();

        // Minimum, maximum and preferred size are all 300 by 300 px, matching the fixed
        // coordinates used in zeichne_plot. With the null layout set below, each child keeps
        // exactly the bounds from its setBounds call.
        setMaximumSize(new java.awt.Dimension(300, 300));
        setMinimumSize(new java.awt.Dimension(300, 300));
        // Non-opaque, so the inherited paintComponent does not clear the background before
        // zeichne_plot draws.
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(300, 300));
        setLayout(null);

        // This light yellow is replaced by orange or green at the first paint. The 15 px sizes set
        // next do not affect placement, because the null layout uses the 20 by 20 bounds given
        // after add.
        jButton_HS_N_1.setBackground(new java.awt.Color(255, 255, 102));
        jButton_HS_N_1.setFont(new java.awt.Font("Dialog", 0, 8));
        // getResource looks the image up on the classpath under /images and returns null if it is
        // not found there.
        jButton_HS_N_1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Pfeil O.png"))); // NOI18N
        jButton_HS_N_1.setToolTipText("Fussgängerübergang - HS - Nord");
        jButton_HS_N_1.setFocusPainted(false);
        jButton_HS_N_1.setMaximumSize(new java.awt.Dimension(15, 15));
        jButton_HS_N_1.setMinimumSize(new java.awt.Dimension(15, 15));
        jButton_HS_N_1.setPreferredSize(new java.awt.Dimension(15, 15));
        // Press sets SHFN and release clears it. Swing delivers the release to the button that
        // received the press even if the pointer has moved off it, so the flag drops as soon as
        // the mouse is let go.
        jButton_HS_N_1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jButton_HS_N_1MousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jButton_HS_N_1MouseReleased(evt);
            }
        });
        add(jButton_HS_N_1);
        // Placed at x 78 to 97 and y 68 to 87, just below the left pedestrian box of the north
        // crossing.
        jButton_HS_N_1.setBounds(78, 68, 20, 20);

        jButton_HS_N_2.setBackground(new java.awt.Color(255, 255, 102));
        jButton_HS_N_2.setFont(new java.awt.Font("Dialog", 0, 8));
        jButton_HS_N_2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Pfeil W.png"))); // NOI18N
        jButton_HS_N_2.setToolTipText("Fussgängerübergang - HS - Nord");
        jButton_HS_N_2.setFocusPainted(false);
        jButton_HS_N_2.setMaximumSize(new java.awt.Dimension(15, 15));
        jButton_HS_N_2.setMinimumSize(new java.awt.Dimension(15, 15));
        jButton_HS_N_2.setPreferredSize(new java.awt.Dimension(15, 15));
        // The second north button writes the same SHFN flag.
        jButton_HS_N_2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jButton_HS_N_2MousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jButton_HS_N_2MouseReleased(evt);
            }
        });
        add(jButton_HS_N_2);
        // Placed above the right pedestrian box of the north crossing, which starts at y 53.
        jButton_HS_N_2.setBounds(203, 32, 20, 20);

        jButton_HS_S_1.setBackground(new java.awt.Color(255, 255, 102));
        jButton_HS_S_1.setFont(new java.awt.Font("Dialog", 0, 8));
        jButton_HS_S_1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Pfeil O.png"))); // NOI18N
        jButton_HS_S_1.setToolTipText("Fussgängerübergang - HS - Süd");
        jButton_HS_S_1.setFocusPainted(false);
        jButton_HS_S_1.setMaximumSize(new java.awt.Dimension(15, 15));
        jButton_HS_S_1.setMinimumSize(new java.awt.Dimension(15, 15));
        jButton_HS_S_1.setPreferredSize(new java.awt.Dimension(15, 15));
        // The south buttons drive SHFS in the same way.
        jButton_HS_S_1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jButton_HS_S_1MousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jButton_HS_S_1MouseReleased(evt);
            }
        });
        add(jButton_HS_S_1);
        jButton_HS_S_1.setBounds(78, 248, 20, 20);

        jButton_HS_S_2.setBackground(new java.awt.Color(255, 255, 102));
        jButton_HS_S_2.setFont(new java.awt.Font("Dialog", 0, 8));
        jButton_HS_S_2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Pfeil W.png"))); // NOI18N
        jButton_HS_S_2.setToolTipText("Fussgängerübergang - HS - Süd");
        jButton_HS_S_2.setFocusPainted(false);
        jButton_HS_S_2.setMaximumSize(new java.awt.Dimension(15, 15));
        jButton_HS_S_2.setMinimumSize(new java.awt.Dimension(15, 15));
        jButton_HS_S_2.setPreferredSize(new java.awt.Dimension(15, 15));
        jButton_HS_S_2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jButton_HS_S_2MousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jButton_HS_S_2MouseReleased(evt);
            }
        });
        add(jButton_HS_S_2);
        jButton_HS_S_2.setBounds(203, 212, 20, 20);

        jButton_NS_W_1.setBackground(new java.awt.Color(255, 255, 102));
        jButton_NS_W_1.setFont(new java.awt.Font("Dialog", 0, 8));
        jButton_NS_W_1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Pfeil S.png"))); // NOI18N
        jButton_NS_W_1.setToolTipText("Fussgängerübergang - NS - West");
        jButton_NS_W_1.setFocusPainted(false);
        jButton_NS_W_1.setMaximumSize(new java.awt.Dimension(15, 15));
        jButton_NS_W_1.setMinimumSize(new java.awt.Dimension(15, 15));
        jButton_NS_W_1.setPreferredSize(new java.awt.Dimension(15, 15));
        // The west buttons drive SNFW, with press setting it and release clearing it.
        jButton_NS_W_1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jButton_NS_W_1MousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jButton_NS_W_1MouseReleased(evt);
            }
        });
        add(jButton_NS_W_1);
        jButton_NS_W_1.setBounds(32, 78, 20, 20);

        jButton_NS_W_2.setBackground(new java.awt.Color(255, 255, 102));
        jButton_NS_W_2.setFont(new java.awt.Font("Dialog", 0, 8));
        jButton_NS_W_2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Pfeil N.png"))); // NOI18N
        jButton_NS_W_2.setToolTipText("Fussgängerübergang - NS - West");
        jButton_NS_W_2.setFocusPainted(false);
        jButton_NS_W_2.setMaximumSize(new java.awt.Dimension(15, 15));
        jButton_NS_W_2.setMinimumSize(new java.awt.Dimension(15, 15));
        jButton_NS_W_2.setPreferredSize(new java.awt.Dimension(15, 15));
        jButton_NS_W_2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jButton_NS_W_2MousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jButton_NS_W_2MouseReleased(evt);
            }
        });
        add(jButton_NS_W_2);
        jButton_NS_W_2.setBounds(68, 203, 20, 20);

        jButton_NS_O_1.setBackground(new java.awt.Color(255, 255, 102));
        jButton_NS_O_1.setFont(new java.awt.Font("Dialog", 0, 8));
        jButton_NS_O_1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Pfeil S.png"))); // NOI18N
        jButton_NS_O_1.setToolTipText("Fussgängerübergang - NS - Ost");
        jButton_NS_O_1.setFocusPainted(false);
        jButton_NS_O_1.setMaximumSize(new java.awt.Dimension(15, 15));
        jButton_NS_O_1.setMinimumSize(new java.awt.Dimension(15, 15));
        jButton_NS_O_1.setPreferredSize(new java.awt.Dimension(15, 15));
        // The east buttons drive SNFO in the same way.
        jButton_NS_O_1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jButton_NS_O_1MousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jButton_NS_O_1MouseReleased(evt);
            }
        });
        add(jButton_NS_O_1);
        jButton_NS_O_1.setBounds(212, 78, 20, 20);

        jButton_NS_O_2.setBackground(new java.awt.Color(255, 255, 102));
        jButton_NS_O_2.setFont(new java.awt.Font("Dialog", 0, 8));
        jButton_NS_O_2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Pfeil N.png"))); // NOI18N
        jButton_NS_O_2.setToolTipText("Fussgängerübergang - NS - Ost");
        jButton_NS_O_2.setFocusPainted(false);
        jButton_NS_O_2.setMaximumSize(new java.awt.Dimension(15, 15));
        jButton_NS_O_2.setMinimumSize(new java.awt.Dimension(15, 15));
        jButton_NS_O_2.setPreferredSize(new java.awt.Dimension(15, 15));
        jButton_NS_O_2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jButton_NS_O_2MousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jButton_NS_O_2MouseReleased(evt);
            }
        });
        add(jButton_NS_O_2);
        jButton_NS_O_2.setBounds(248, 203, 20, 20);

        // Each toggle starts deselected with the sensor icon. Its item listener swaps the icon and
        // sets the matching B flag.
        jToggleButton_HS_N.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Induktion Sensor HS.png"))); // NOI18N
        jToggleButton_HS_N.setToolTipText("Induktionsschleife - HS - Nord");
        jToggleButton_HS_N.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jToggleButton_HS_NItemStateChanged(evt);
            }
        });
        add(jToggleButton_HS_N);
        // Placed in the left half of the north road (x 113 to 136, y 3 to 31), beyond the stop bar
        // at y 35. The south toggle sits in the right half below its stop bar at y 260.
        jToggleButton_HS_N.setBounds(113, 3, 24, 29);

        jToggleButton_HS_S.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Induktion Sensor HS.png"))); // NOI18N
        jToggleButton_HS_S.setToolTipText("Induktionsschleife - HS - Süd");
        jToggleButton_HS_S.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jToggleButton_HS_SItemStateChanged(evt);
            }
        });
        add(jToggleButton_HS_S);
        jToggleButton_HS_S.setBounds(163, 268, 24, 29);

        jToggleButton_NS_O.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Induktion Sensor NS.png"))); // NOI18N
        jToggleButton_NS_O.setToolTipText("Induktionsschleife - NS - Ost");
        jToggleButton_NS_O.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jToggleButton_NS_OItemStateChanged(evt);
            }
        });
        add(jToggleButton_NS_O);
        // Placed in the upper half of the east road (y 113 to 136), to the right of the stop bar
        // at x 260. The west toggle sits in the lower half, left of its bar.
        jToggleButton_NS_O.setBounds(268, 113, 29, 24);

        jToggleButton_NS_W.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Induktion Sensor NS.png"))); // NOI18N
        jToggleButton_NS_W.setToolTipText("Induktionsschleife - NS - West");
        jToggleButton_NS_W.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jToggleButton_NS_WItemStateChanged(evt);
            }
        });
        add(jToggleButton_NS_W);
        jToggleButton_NS_W.setBounds(3, 163, 29, 24);
    }// </editor-fold>                        

    /**
     * Only SELECTED and DESELECTED are handled. On select the icon changes to the car image and
     * BHN becomes true; on deselect the sensor image returns and BHN becomes false.
     */
    private void jToggleButton_HS_NItemStateChanged(java.awt.event.ItemEvent evt) {                                                    
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            this.jToggleButton_HS_N.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Induktion Auto HS.png")));
            this.BHN = true;
        } else if (evt.getStateChange() == ItemEvent.DESELECTED){
            this.jToggleButton_HS_N.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Induktion Sensor HS.png")));
            this.BHN = false;
        }

    }                                                   

    /**
     * Same handling as the north toggle, driving BHS for the south approach.
     */
    private void jToggleButton_HS_SItemStateChanged(java.awt.event.ItemEvent evt) {                                                    
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            this.jToggleButton_HS_S.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Induktion Auto HS.png")));
            this.BHS = true;
        } else if (evt.getStateChange() == ItemEvent.DESELECTED){
            this.jToggleButton_HS_S.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Induktion Sensor HS.png")));
            this.BHS = false;
        }
    }                                                   

    /**
     * Same handling with the side road images, driving BNW.
     */
    private void jToggleButton_NS_WItemStateChanged(java.awt.event.ItemEvent evt) {                                                    
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            this.jToggleButton_NS_W.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Induktion Auto NS.png")));
            this.BNW = true;
        } else if (evt.getStateChange() == ItemEvent.DESELECTED){
            this.jToggleButton_NS_W.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Induktion Sensor NS.png")));
            this.BNW = false;
        }
    }                                                   

    /**
     * Same handling with the side road images, driving BNO.
     */
    private void jToggleButton_NS_OItemStateChanged(java.awt.event.ItemEvent evt) {                                                    
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            this.jToggleButton_NS_O.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Induktion Auto NS.png")));
            this.BNO = true;
        } else if (evt.getStateChange() == ItemEvent.DESELECTED){
            this.jToggleButton_NS_O.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Modell Ampel Induktion Sensor NS.png")));
            this.BNO = false;
        }
    }                                                   

    /**
     * The flag keeps no count. It mirrors the latest press or release on either north button.
     */
    private void jButton_HS_N_1MouseReleased(java.awt.event.MouseEvent evt) {                                             
        this.SHFN = false;         
    }                                            

    /**
     * Sets SHFN while the first north button is held.
     */
    private void jButton_HS_N_1MousePressed(java.awt.event.MouseEvent evt) {                                            
        this.SHFN = true;         
    }                                           

    /**
     * Sets SHFN while the second north button is held.
     */
    private void jButton_HS_N_2MousePressed(java.awt.event.MouseEvent evt) {                                            
        this.SHFN = true;         
    }                                           

    private void jButton_HS_N_2MouseReleased(java.awt.event.MouseEvent evt) {                                             
        this.SHFN = false;         
    }                                            

    /**
     * Sets SNFW while the first west button is held.
     */
    private void jButton_NS_W_1MousePressed(java.awt.event.MouseEvent evt) {                                            
        this.SNFW = true; 
    }                                           

    /**
     * Clears SNFW when the first west button is released.
     */
    private void jButton_NS_W_1MouseReleased(java.awt.event.MouseEvent evt) {                                             
        this.SNFW = false;
    }                                            

    private void jButton_NS_W_2MousePressed(java.awt.event.MouseEvent evt) {                                            
        this.SNFW = true; 
    }                                           

    private void jButton_NS_W_2MouseReleased(java.awt.event.MouseEvent evt) {                                             
        this.SNFW = false; 
    }                                            

    /**
     * Sets SHFS while the first south button is held.
     */
    private void jButton_HS_S_1MousePressed(java.awt.event.MouseEvent evt) {                                            
        this.SHFS = true;   
    }                                           

    private void jButton_HS_S_1MouseReleased(java.awt.event.MouseEvent evt) {                                             
        this.SHFS = false;  
    }                                            

    /**
     * Sets SHFS while the second south button is held.
     */
    private void jButton_HS_S_2MousePressed(java.awt.event.MouseEvent evt) {                                            
        this.SHFS = true;   
    }                                           

    /**
     * Sets SNFO while the first east button is held.
     */
    private void jButton_NS_O_1MousePressed(java.awt.event.MouseEvent evt) {                                            
        this.SNFO = true;    
    }                                           

    private void jButton_NS_O_1MouseReleased(java.awt.event.MouseEvent evt) {                                             
        this.SNFO = false;   
    }                                            

    /**
     * Sets SNFO while the second east button is held.
     */
    private void jButton_NS_O_2MousePressed(java.awt.event.MouseEvent evt) {                                            
        this.SNFO = true;    
    }                                           

    private void jButton_NS_O_2MouseReleased(java.awt.event.MouseEvent evt) {                                             
        this.SNFO = false;  
    }                                            

    /**
     * Release handler of the second south button. It is wired in initComponents like the others
     * and clears SHFS.
     */
    private void jButton_HS_S_2MouseReleased(java.awt.event.MouseEvent evt) {                                             
        this.SHFS = false; 
    }      
    
}
