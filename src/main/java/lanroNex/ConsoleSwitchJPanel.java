/*
 * Draws a 75 by 75 pixel rotary switch with three positions (EXT, OFF, ON), a mode marker, a text
 * label and an indicator LED. The user turns it by clicking a position label or by pressing keys 1
 * to 3. The pointer angle in Alpha is the only switch state: each set method writes -60, 0 or 60,
 * notifies every registered ConsoleSwitchJPanelListener and repaints, and the is methods compare
 * against the same values. Mouse handlers keep three hover flags that paintComponent uses to
 * darken the label under the pointer.
 */
package lanroNex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.event.EventListenerList;

public class ConsoleSwitchJPanel extends javax.swing.JPanel {

    /**
     * Holds the ConsoleSwitchJPanelListener instances that notifyCall informs after each setExt,
     * setOff or setOn.
     */
    private final EventListenerList listeners = new EventListenerList();
    
    private String Symbol;
    private boolean LED;
    private boolean isInput,isOutput;
    /**
     * Pointer angle in degrees: -60 means EXT, 0 means OFF and 60 means ON. The is methods test
     * exact equality, so Alpha is only ever assigned one of these three literals.
     */
    private double Alpha; 
    private final Color BGColor;

    /**
     * Hover flags, one per position label; paintComponent draws a label black instead of white
     * while its flag is true.
     */
    private boolean selectEXT;
    private boolean selectOFF;
    private boolean selectON;
    
    /**
     * Hit areas around the three labels, in panel pixels. They are disjoint rectangles (x 1-19,
     * 37-55 and 58-73), so any point selects at most one position.
     */
    private final Polygon polygonEXT;
    private final Polygon polygonOFF;
    private final Polygon polygonON;

    
    // Symbol
    public void setSymbol(String Symbol) {
        // Must not be null: paintComponent passes it straight to drawString, which throws on null.
        this.Symbol = Symbol;
        // updateUI reinstalls the look-and-feel delegate, which also revalidates and repaints the
        // panel; the class uses it as its repaint trigger throughout.
        updateUI();
    }
    
    // aktiviere Extern Stellung
    public void setExt() {
        Alpha = -60;
        
        // Listeners are told even when the switch was already in this position, so repeated clicks
        // on the same label produce repeated events.
        ConsoleSwitchJPanelEvent event = new ConsoleSwitchJPanelEvent(this,"ConsoleSwitchjPanelEvent - State: EXT");
        notifyCall(event);
        updateUI();
        
    } 
    public boolean isExt() {
        return Alpha == -60;
    }
    
    // prüfe Off Stellung
    public boolean isOff() {
        return Alpha == 0;
    }
    
    // prüfe On Stellung
    public boolean isOn() {
        return Alpha == 60;
    }
    
    // aktiviere Off Stellung
    public void setOff() {
        Alpha = 0;
        
        ConsoleSwitchJPanelEvent event = new ConsoleSwitchJPanelEvent(this,"ConsoleSwitchjPanelEvent - State: OFF");
        notifyCall(event);
        updateUI();
    }

    // aktiviere On Stellung
    public void setOn() {
        Alpha = 60;
        
        ConsoleSwitchJPanelEvent event = new ConsoleSwitchJPanelEvent(this,"ConsoleSwitchjPanelEvent - State: ON");
        notifyCall(event);
        updateUI();
    }

    // LED einschalten
    public void setLED() {
        this.LED = true;
        updateUI();
    }
    // LED ausschalten
    public void resetLED() {
        this.LED = false;
        updateUI();
    }
    
    // Input Modus setzen
    public void setModeInput() {
        // Input and output modes exclude each other; paintComponent draws the input marker at the
        // right edge and the output marker at the left edge.
        this.isInput = true;
        this.isOutput = false;
        updateUI();
    }

    // Output Modus setzen
    public void setModeOutput() {
        this.isInput = false;
        this.isOutput = true;
        updateUI();
    }
    
    

    public ConsoleSwitchJPanel() {
        // set Colors
        super();
        this.isInput = false;
        // A new switch starts in output mode with no hover highlight and with the label Symb.
        this.isOutput = true;
        this.BGColor = new Color(136, 172, 188);

        // Start Selection
        this.selectEXT = false;
        this.selectOFF = false;
        this.selectON = false;
        
        // Button-Bereiche
        this.Symbol = "Symb";
        // Each rectangle is closed by repeating its first point, giving five points per polygon.
        polygonEXT = new Polygon();
        polygonEXT.addPoint(1, 10);
        polygonEXT.addPoint(19, 10);
        polygonEXT.addPoint(19,23);
        polygonEXT.addPoint(1, 23);
        polygonEXT.addPoint(1,10);
        
        polygonOFF = new Polygon();
        polygonOFF.addPoint(37, 1);
        polygonOFF.addPoint(55, 1);
        polygonOFF.addPoint(55, 14);
        polygonOFF.addPoint(37, 14);
        polygonOFF.addPoint(37, 1);
        
        polygonON = new Polygon();
        polygonON.addPoint(58, 11);
        polygonON.addPoint(73, 11);
        polygonON.addPoint(73, 24);
        polygonON.addPoint(58, 24);
        polygonON.addPoint(58, 11);
        
        // Initialisiere die Komponenten
        this.Alpha = -60;
        initComponents();

        // Make this panel the keyboard focus handler
        this.setFocusable(true); 
        
    }

    @Override 
    protected void paintComponent(Graphics g) {

        BasicStroke stroke_line;
        BasicStroke stroke_point;
        
        // Call JPanel's paintComponent method to paint the background
        super.paintComponent(g);

        Graphics2D g2d = (Graphics2D) g;
        Font font = new Font(null, Font.PLAIN, 8);
        g2d.setFont(font);
        FontMetrics fm = g2d.getFontMetrics();

        // set Drawing options    
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        // Zeichne Hintergrundrahmen
        stroke_line = new BasicStroke(2.5f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND);
        g2d.setStroke(stroke_line);
        g2d.setColor(BGColor);
        // The 74 by 74 fill plus the outline at (0,0,74,74), which spans 75 pixels, covers the 75
        // by 75 size set in initComponents.
        g2d.fillRect(0, 0, 74, 74);
        // The frame is dark while the panel owns focus; formFocusGained and formFocusLost repaint
        // so the frame follows focus changes.
        if (this.isFocusOwner()) {
            g2d.setColor(new Color(70,70,70));
        } else {
            g2d.setColor(new Color(116, 138, 149));
        }
        g2d.drawRect(0, 0, 74, 74);
        
        // Zeichne Schalterkopf
        g2d.setColor(Color.black);
        g2d.fillOval(17, 17, 40,40);
        g2d.setColor(new Color(180, 180, 180));
        g2d.fillOval(19, 19, 36,36);
        
        // Zeichne die auswählbaren Stellungen
        g2d.setColor(new Color(255, 255, 255));
        // Tick marks for the positions: drawRadialLine counts angles counterclockwise from the
        // right, so 30, 90 and 150 degrees are the ON, OFF and EXT ticks. These match the pointer
        // angles 60, 0 and -60 through 90 minus Alpha.
        g2d.drawArc(12, 12, 50, 50, 30, 60);
        drawRadialLine(g2d, 37, 37, 30, 25, 29);
        drawRadialLine(g2d, 37, 37, 90, 25, 29);
        drawRadialLine(g2d, 37, 37, 150, 25, 29);
        
        Polygon pg = new Polygon();
        // The pointer outline points straight up in local coordinates, with its tip at (0,-20),
        // and is rotated by Alpha. At 60 the tip becomes (17.3,-10), truncated to (17,-10), which
        // is up and right toward ON. At -60 it becomes (-17,-10), toward EXT.
        pg.addPoint((int) rotatePointRoundZeroX(Alpha,0,-20), (int) rotatePointRoundZeroY(Alpha,0,-20) );
        pg.addPoint((int) rotatePointRoundZeroX(Alpha,6,-12), (int) rotatePointRoundZeroY(Alpha,6,-12));
        pg.addPoint((int) rotatePointRoundZeroX(Alpha,6,6), (int) rotatePointRoundZeroY(Alpha,6,6));
        pg.addPoint((int) rotatePointRoundZeroX(Alpha,-6,6), (int) rotatePointRoundZeroY(Alpha,-6,6));
        pg.addPoint((int) rotatePointRoundZeroX(Alpha,-6,-12), (int) rotatePointRoundZeroY(Alpha,-6,-12));
        
        // Moves the rotated outline from the origin to the knob centre at (37,37).
        pg.translate(37, 37);
        g2d.fillPolygon(pg);
        
        // Stelle den gedrehten Strich dar
        stroke_line = new BasicStroke(2f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND);
        g2d.setStroke(stroke_line);
        g2d.setColor(Color.black);
        // Converts the pointer angle to drawRadialLine's convention; for Alpha 60 the line is
        // drawn at 30 degrees. Starting at radius -1 extends the line one pixel behind the centre.
        drawRadialLine(g2d, 37, 37, 90-Alpha,-1,15);
        
        // Erstelle die Beschriftung für den Schalter
        g2d.setColor(Color.white);        
        // Each label is reset to white before its own test, so only a hovered label turns black.
        if (this.selectEXT) g2d.setColor(Color.black);
        g2d.drawString("EXT", 3, 19);
        g2d.setColor(Color.white);
        if (this.selectOFF) g2d.setColor(Color.black);
        g2d.drawString("OFF", 39, 10);
        g2d.setColor(Color.white);
        if (this.selectON) g2d.setColor(Color.black);
        g2d.drawString("ON", 60, 20);
        
        // Erstelle die Beschriftung für den Modus Schalter
        g2d.setColor(Color.white);
        font = new Font(null, Font.BOLD, 10);
        g2d.setFont(font);
        fm = g2d.getFontMetrics();
        
        g2d.drawString(Symbol, 3, 69);
        
        // Erstelle den Ring für den Button
        float[] dash_array = new float[2];
        dash_array[0] = 2;
        dash_array[1] = 4;

        // Dashes 2 pixels long with 4-pixel gaps, starting 2 pixels into the pattern. This dotted
        // arc spans 90 to 150 degrees on the EXT side, while the solid arc drawn earlier spans 30
        // to 90 degrees on the ON side.
        stroke_point = new BasicStroke(2.5f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND,1,dash_array,2);
        g2d.setStroke(stroke_point);

        g2d.setColor(new Color(255, 255, 255));
        g2d.drawArc(12, 12, 50, 50, 90, 60);

        // Zeichne Anzeige LED
        g2d.fillRect(57, 61, 13, 9);
        // The LED frame just filled still uses the white colour set for the dotted arc; the inner
        // rectangle is then filled red when LED is true and light gray otherwise.
        if (LED)
        g2d.setColor(Color.RED);
        else
        g2d.setColor(Color.LIGHT_GRAY);
            
        g2d.fillRect(58, 62, 11, 7);
      
        // Zeichne Input Symbol
        if (this.isInput) {
            stroke_line = new BasicStroke(1f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND);
            g2d.setStroke(stroke_line);
            g2d.setColor(Color.black);
            g2d.fillRect(62, 47, 9, 9);
            g2d.setColor(new Color(152, 252, 152));
            g2d.fillRect(63, 48, 7, 7);
            
            g2d.setColor(new Color(149, 149, 149));
            g2d.fillRect(58, 45, 4, 13);
            g2d.setColor(Color.black);
            g2d.drawLine(62, 45, 62, 57);
        }        

        // Zeichne Output Symbol
        if (this.isOutput) {
            stroke_line = new BasicStroke(1f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND);
            g2d.setStroke(stroke_line);
            g2d.setColor(Color.black);
            g2d.fillRect(4, 47, 9, 9);
            g2d.setColor(new Color(173, 216, 230));
            g2d.fillRect(5, 48, 7, 7);
            
            g2d.setColor(new Color(149, 149, 149));
            g2d.fillRect(13, 45, 4, 13);
            g2d.setColor(Color.black);
            g2d.drawLine(12, 45, 12, 57);
        }
        
        
    } 

    /**
     * Returns the x coordinate of point (X, Y) rotated by Alpha degrees about the origin. Because
     * screen y points down, a positive angle turns the point clockwise on screen. Example: (0,-20)
     * at 90 gives 20.
     */
    public double rotatePointRoundZeroX(double Alpha, double X, double Y)
    {
        Alpha = Math.toRadians(Alpha);

        double x, cosAlpha, sinAlpha; 
        cosAlpha = Math.cos(Alpha);
        sinAlpha = Math.sin(Alpha);

        x = (X * cosAlpha) - (Y * sinAlpha);

        return x;
    }

    /**
     * Gives the rotated y and is paired with rotatePointRoundZeroX using the same angle and point.
     * Example: (0,-20) at 90 gives about 0, so the two calls together move the point from straight
     * up to straight right.
     */
    public double rotatePointRoundZeroY(double Alpha, double X, double Y)
    {
        Alpha = Math.toRadians(Alpha);

        double y, cosAlpha, sinAlpha; 
        cosAlpha = Math.cos(Alpha);
        sinAlpha = Math.sin(Alpha);

        y = (Y * cosAlpha) + (X * sinAlpha);

        return y;
    }

    /**
     * Draws a segment along a ray from centre (x, y) between radii r1 and r2. The angle is negated
     * because screen y grows downward, so Alpha counts counterclockwise from the right: 90 draws
     * straight up. The end points are truncated to int.
     */
    private void drawRadialLine(Graphics2D g2d, double x, double y, double Alpha, double r1, double r2)
    {

        // Korrektur "normale" Drehrichtung
        Alpha = -1 * Alpha;

        double x1, y1, x2, y2;

        x1 = (Math.cos(Alpha * Math.PI / 180) * r1) + x;
        y1 = (Math.sin(Alpha * Math.PI / 180) * r1) + y;

        x2 = (Math.cos(Alpha * Math.PI / 180) * r2) + x;
        y2 = (Math.sin(Alpha * Math.PI / 180) * r2) + y;

        g2d.drawLine((int) x1, (int) y1, (int) x2, (int) y2);
    }    
    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Same colour as BGColor, which paintComponent fills over the 75 by 75 area.
        setBackground(new java.awt.Color(136, 172, 188));
        // Minimum, maximum and preferred sizes are all 75 by 75 because every drawing coordinate
        // in paintComponent is a fixed pixel position.
        setMaximumSize(new java.awt.Dimension(75, 75));
        setMinimumSize(new java.awt.Dimension(75, 75));
        setPreferredSize(new java.awt.Dimension(75, 75));
        addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                formMouseReleased(evt);
            }
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                formMouseClicked(evt);
            }
            @Override
            public void mouseExited(java.awt.event.MouseEvent evt) {
                formMouseExited(evt);
            }
        });
        addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            @Override
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                formMouseMoved(evt);
            }
            @Override
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                formMouseDragged(evt);
            }
        });
        addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                formFocusGained(evt);
            }
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                formFocusLost(evt);
            }
        });
        addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 75, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 75, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Refreshes the hover flags from the pointer position on every move and repaints.
     */
    private void formMouseMoved(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_formMouseMoved
        
        // Markiere den jeweiligen Bereich
        selectEXT = polygonEXT.contains(evt.getX(), evt.getY());
        selectON = polygonON.contains(evt.getX(), evt.getY());
        selectOFF = polygonOFF.contains(evt.getX(), evt.getY());

        updateUI();

    }//GEN-LAST:event_formMouseMoved

    private void formMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_formMouseClicked

        // Taking focus here makes the number keys work after a click and darkens the frame.
        requestFocus();
     
        // Markiere den jeweiligen Bereich
        selectEXT = polygonEXT.contains(evt.getX(), evt.getY());
        selectON = polygonON.contains(evt.getX(), evt.getY());
        selectOFF = polygonOFF.contains(evt.getX(), evt.getY());

        // Bei Mausklick den sichtbaren Schalter umstellen
        if (selectON) setOn();
        if (selectEXT) setExt();
        if (selectOFF) setOff();
        
        updateUI();

    }//GEN-LAST:event_formMouseClicked

    /**
     * Only refreshes the hover flags; the position change happens in formMouseClicked.
     */
    private void formMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_formMouseReleased

        // Markiere den jeweiligen Bereich
        selectEXT = polygonEXT.contains(evt.getX(), evt.getY());
        selectON = polygonON.contains(evt.getX(), evt.getY());
        selectOFF = polygonOFF.contains(evt.getX(), evt.getY());

        // Keine Action nach Maus-Release
        updateUI();

    }//GEN-LAST:event_formMouseReleased

    /**
     * Recomputes the flags from the exit point, so a highlight is cleared when that point lies
     * outside every hit area.
     */
    private void formMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_formMouseExited

        // Markiere den jeweiligen Bereich
        selectEXT = polygonEXT.contains(evt.getX(), evt.getY());
        selectON = polygonON.contains(evt.getX(), evt.getY());
        selectOFF = polygonOFF.contains(evt.getX(), evt.getY());

        updateUI();

    }//GEN-LAST:event_formMouseExited

    private void formMouseDragged(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_formMouseDragged

    }//GEN-LAST:event_formMouseDragged

    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        
        // Keys 1, 2 and 3 select EXT, OFF and ON, the same left-to-right order as on the dial; any
        // other key only causes a repaint.
        if (evt.getKeyChar() == '1') {
            setExt();
        }
        if (evt.getKeyChar() == '2') {
            setOff();
        }
        if (evt.getKeyChar() == '3') {
            setOn();
        }
        
        updateUI();
    }//GEN-LAST:event_formKeyPressed

    private void formFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_formFocusGained
        updateUI();
    }//GEN-LAST:event_formFocusGained

    private void formFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_formFocusLost
        updateUI();
    }//GEN-LAST:event_formFocusLost

    /**
     * Registers a listener for position events; EventListenerList does not reject duplicates, so a
     * listener added twice is notified twice.
     */
    public void addAdListener(ConsoleSwitchJPanelListener listener)
    {
        listeners.add(ConsoleSwitchJPanelListener.class, listener);
    }

    public void removeAdListener(ConsoleSwitchJPanelListener listener)
    {
        listeners.remove(ConsoleSwitchJPanelListener.class, listener);
    }

    /**
     * getListeners returns a fresh array, so a listener added or removed inside a callback only
     * takes effect from the next event on.
     */
    protected synchronized void notifyCall(ConsoleSwitchJPanelEvent event)
    {
        for (ConsoleSwitchJPanelListener l : listeners.getListeners(ConsoleSwitchJPanelListener.class))
        {
            l.advertisement(event);
        }
    }    
}
