/*
 * Draws a small rotary dial that maps a numeric value onto a 150-degree arc and lets the user set
 * it. In EXT mode the value arrives only through setValue and a red needle shows it. In MAN mode
 * the user sets it by dragging a ring marker or with the keyboard. Clicking the switch at the
 * bottom toggles between the two modes. Mode changes and user value changes are sent to registered
 * listeners. Percent, Value and selectCirclePoint are shared state that each setter or handler
 * keeps in step before calling updateUI to repaint.
 */
package lanroNex;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Locale;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

public class ConsoleRotaryControlJPanel extends JPanel {

    // Listeners
    private final EventListenerList listeners = new EventListenerList();
    private String Symbol;
    /**
     * Position of Value within Minimum..Maximum, where 0 is the left end of the arc and 1 the
     * right end; the setters do not clamp it, so an out-of-range value draws past the arc ends.
     */
    private double Percent;
    private double Minimum;
    private double Maximum;
    private double Value;
    private String Unit;
    /**
     * Centre of the MAN-mode ring marker, on radius 32 around (37,45).
     */
    private Point selectCirclePoint;
    /**
     * True only while a press that began on the marker is being dragged; release or leaving the
     * panel clears it.
     */
    private boolean isDragMode;
    private final Color BGColor = new Color(136, 172, 188);
    private boolean isInput = false;
    private boolean isOutput = true;
    /**
     * True for EXT mode (value set from code), false for MAN mode (value set by mouse and keys).
     */
    private boolean EXT = true;
    /**
     * True while the pointer is over the switch, which brightens its face.
     */
    private boolean selectEXT;
    /**
     * Hit area of the EXT/MAN switch, the same rectangle that paintComponent draws at x 43..71, y
     * 60..72.
     */
    private final Polygon polygonEXT;

    @Override
    public void setToolTipText(String text) {
        super.setToolTipText(text);
    }

    public void setUnit(String data) {
        this.Unit = data;
        this.updateUI();
    }

    /**
     * Value is kept and only its relative position is recomputed; equal Minimum and Maximum give a
     * non-finite Percent.
     */
    public void setMax(double data) {
        this.Maximum = data;
        this.Percent = (this.Value - this.Minimum) / (this.Maximum - this.Minimum);
        this.updateUI();
    }

    public void setMin(double data) {
        this.Minimum = data;
        this.Percent = (this.Value - this.Minimum) / (this.Maximum - this.Minimum);
        this.updateUI();
    }

    /**
     * Calls made in MAN mode are ignored, so code cannot move the dial while the user controls it.
     */
    public void setValue(double value) {
        if (EXT == true) {
            this.Value = value;
            this.Percent = (this.Value - this.Minimum) / (this.Maximum - this.Minimum);
            // Angle runs from 165 degrees at Percent 0 down to 15 at Percent 1; for example
            // Percent 0.5 gives 90 degrees and the point (37,13).
            this.selectCirclePoint = this.calcRadialPoint(37, 45, 165 - Percent * 150, 32);
            this.updateUI();
        }
    }

    public double getValue() {
        return this.Value;
    }

    public void setSymbol(String name) {
        this.Symbol = name;
        this.updateUI();
    }

    public void setModeEXT() {
        this.EXT = true;
        this.updateUI();
    }

    public boolean isModeEXT() {
        return EXT;
    }

    public void setModeMAN() {
        this.EXT = false;
        this.updateUI();
    }

    public void setModeInput() {
        this.isInput = true;
        this.isOutput = false;
        this.updateUI();
    }

    public void setModeOutput() {
        this.isInput = false;
        this.isOutput = true;
        this.updateUI();
    }

    /**
     * Creates new form ConsoleRotaryControlJPanel
     */
    public ConsoleRotaryControlJPanel() {
        this.Minimum = 0;
        this.Maximum = 20;
        this.Value = 0;
        this.Unit = "mA";
        // With the defaults 0, 20 and 0 this gives Percent 0, so the marker starts at the left end
        // of the arc.
        this.Percent = (this.Value - Minimum) / (Maximum - Minimum);
        this.Symbol = "Symb";

        // The first point is repeated at the end to close the outline.
        this.polygonEXT = new Polygon();
        this.polygonEXT.addPoint(43, 60);
        this.polygonEXT.addPoint(71, 60);
        this.polygonEXT.addPoint(71, 72);
        this.polygonEXT.addPoint(43, 72);
        this.polygonEXT.addPoint(43, 60);

        this.isDragMode = false;


        this.selectCirclePoint = this.calcRadialPoint(37, 45, 165 - Percent * 150, 32);

        // Listeners and the fixed 75x75 size are installed here; focusability is needed so key
        // presses reach formKeyPressed.
        initComponents();
        this.setFocusable(true);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Changes the JVM-wide default locale on every paint, so the "%.3f" below prints a comma
        // decimal separator, e.g. 12,500.
        Locale.setDefault(Locale.GERMANY);
        Graphics2D g2d = (Graphics2D) g;
        Font font = null;

        font = new Font(null, 0, 8);
        g2d.setFont(font);
        FontMetrics fm = g2d.getFontMetrics();

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        BasicStroke stroke_line = new BasicStroke(2.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
        g2d.setStroke(stroke_line);

        // paint background
        g2d.setColor(BGColor);
        g2d.fillRect(0, 0, 74, 74);
        // A darker border marks the panel that receives key input.
        if (this.isFocusOwner()) {
            g2d.setColor(new Color(70, 70, 70));
        } else {
            g2d.setColor(new Color(116, 138, 149));
        }
        g2d.drawRect(0, 0, 74, 74);

        // dispalys circle background
        g2d.setColor(Color.LIGHT_GRAY);
        // Both arcs start at 15 degrees and span 150, matching the range that the needle and
        // marker use.
        g2d.drawArc(10, 18, 54, 54, 15, 150);
        g2d.setColor(new Color(255, 255, 255));
        g2d.drawArc(7, 15, 60, 60, 15, 150);

        // display 0 Percent
        String text = "0 %";
        g2d.drawString(text, 3, 10);

        //display 100 Percent
        text = "100 %";
        g2d.drawString(text, 72 - fm.stringWidth(text), 10);

        //circle Points
        for (int idx = 0; idx <= 10; idx++) {
            drawRadialLine(g2d, 37f, 45f, 15 + 15 * idx, 30f, 34f);
        }

        // Shifts the switch drawing left so it lands on polygonEXT at x 43..71.
        int offX = -25;

        font = new Font(null, 0, 8);
        g2d.setFont(font);
        fm = g2d.getFontMetrics();

        // paint EXT MAN Dummy Display
        g2d.setColor(Color.darkGray);
        g2d.fillRoundRect(68 + offX, 60, 28, 12, 3, 3);
        // Only the hover state changes the switch face; the knob position below shows the mode.
        if (selectEXT == true) {
            g2d.setColor(new Color(240, 240, 240));
        } else {
            g2d.setColor(new Color(210, 210, 210));
        }
        g2d.fillRoundRect(69 + offX, 61, 26, 10, 3, 3);

        // In MAN mode the dark knob sits on the right half of the switch and the label on the
        // left.
        if (EXT == false) {
            // paint MAN Dummy Display Switch
            g2d.setColor(Color.darkGray);
            g2d.fillRect(87 + offX, 61, 8, 10);
            stroke_line = new BasicStroke(1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
            g2d.setStroke(stroke_line);
            g2d.setColor(new Color(160, 160, 160));
            //display dashes
            g2d.drawLine(88 + offX, 62, 88 + offX, 69);
            g2d.drawLine(90 + offX, 62, 90 + offX, 69);
            g2d.drawLine(92 + offX, 62, 92 + offX, 69);
            g2d.drawLine(94 + offX, 62, 94 + offX, 69);
            g2d.setColor(Color.black);
            text = "MAN";
            //display component text
            g2d.drawString(text, 69 + offX, 69);
        }

        // In EXT mode the knob sits on the left half and the label on the right.
        if (EXT == true) {
            // paint EXT Dummy Display Switch
            g2d.setColor(Color.darkGray);
            g2d.fillRect(68 + offX, 61, 9, 10);
            stroke_line = new BasicStroke(1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
            g2d.setStroke(stroke_line);
            g2d.setColor(new Color(160, 160, 160));
            //display dashes
            g2d.drawLine(69 + offX, 62, 69 + offX, 69);
            g2d.drawLine(71 + offX, 62, 71 + offX, 69);
            g2d.drawLine(73 + offX, 62, 73 + offX, 69);
            g2d.drawLine(75 + offX, 62, 75 + offX, 69);
            g2d.setColor(Color.black);
            text = "EXT";
            //display component text
            g2d.drawString(text, 78 + offX, 69);
        }

        stroke_line = new BasicStroke(3.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
        g2d.setStroke(stroke_line);
        // display completed radial line
        if (EXT == true) {
            g2d.setColor(Color.red);
            // Needle from radius 34 in to 27 at the angle derived from Percent.
            drawRadialLine(g2d, 37f, 45f, 165 - Percent * 150f, 34f, 27f);
        } else {
            stroke_line = new BasicStroke(1.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
            g2d.setStroke(stroke_line);
            // display position selection circle
            if (isDragMode == true) {
                AlphaComposite ac1 = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f);
                g2d.setComposite(ac1);
                g2d.setColor(Color.black);
                selectCirclePoint = this.calcRadialPoint(37, 45, 165 - Percent * 150, 32);
                g2d.fillOval(selectCirclePoint.x - 4, selectCirclePoint.y - 4, 9, 9);
                ac1 = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f);
                g2d.setComposite(ac1);
            }
            g2d.setColor(Color.red);
            g2d.drawOval(selectCirclePoint.x - 4, selectCirclePoint.y - 4, 9, 9);
        }

        // display current value
        g2d.setColor(Color.white);
        // Value is shown with three decimals, centred on x 37 under the arc.
        text = String.format("%.3f", this.Value);
        g2d.drawString(text, 37 - fm.stringWidth(text) / 2, 42);

        // display current value unit
        text = String.format("%s", this.Unit);
        g2d.drawString(text, 37 - fm.stringWidth(text) / 2, 42 + fm.getHeight());

        // display component script
        g2d.setColor(Color.white);
        font = new Font(null, Font.BOLD, 10);
        g2d.setFont(font);
        g2d.drawString(this.Symbol, 3, 69);

        // Input mode draws a green connector on the right edge; output mode draws a blue one on
        // the left.
        if (isInput == true) {
            stroke_line = new BasicStroke(1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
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

        if (isOutput == true) {
            stroke_line = new BasicStroke(1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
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
     * Returns the x coordinate of point (x,y) after rotating it about the origin by angle degrees;
     * the y counterpart is the next method.
     */
    public double rotatePointRoundZeroX(double angle, double x, double y) {
        // rotate that point by angle, from zero
        angle = Math.toRadians(angle);
        double cosAngle = Math.cos(angle);
        double sinAngle = Math.sin(angle);
        return x * cosAngle - y * sinAngle;
    }

    public double rotatePointRoundZeroY(double angle, double x, double y) {
        angle = Math.toRadians(angle);
        double cosAngle = Math.cos(angle);
        double sinAngle = Math.sin(angle);
        return x * sinAngle + y * cosAngle;
    }

    /**
     * Draws the part of the ray from (x,y) at alpha degrees that lies between radii r1 and r2.
     * Negating alpha makes angles count counter-clockwise on screen, where y grows downward.
     * Coordinates are truncated to int.
     */
    private void drawRadialLine(Graphics2D g2d, double x, double y, double alpha, double r1, double r2) {
        alpha = alpha * -1;
        double x1 = Math.cos(alpha * Math.PI / 180) * r1 + x;
        double y1 = Math.sin(alpha * Math.PI / 180) * r1 + y;
        double x2 = Math.cos(alpha * Math.PI / 180) * r2 + x;
        double y2 = Math.sin(alpha * Math.PI / 180) * r2 + y;
        g2d.drawLine((int) x1, (int) y1, (int) x2, (int) y2);
    }

    /**
     * Same angle convention as drawRadialLine; for alpha 165 and r 32 around (37,45) it yields
     * (6,36), the left end of the arc.
     */
    private Point calcRadialPoint(double x, double y, double alpha, double r) {
        alpha = alpha * -1;
        double x1 = Math.cos(alpha * Math.PI / 180) * r + x;
        double y1 = Math.sin(alpha * Math.PI / 180) * r + y;
        Point result = new Point((int) x1, (int) y1);
        return result;
    }

    /**
     * Distance in pixels from p to the arc point at alpha, used to find the nearest point during a
     * drag.
     */
    private double calcDistanceToMouse(double x, double y, double alpha, double r, Point p) {
        Point RadialPoint = this.calcRadialPoint(x, y, alpha, r);
        return p.distance(RadialPoint);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // Fixed 75x75 size, which the hard-coded drawing coordinates assume.
        setBackground(new Color(136, 172, 188));
        setMaximumSize(new Dimension(75, 75));
        setMinimumSize(new Dimension(75, 75));
        setPreferredSize(new Dimension(75, 75));
        addMouseListener(new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent evt) {
                formMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                formMouseReleased(evt);
            }

            @Override
            public void mouseClicked(MouseEvent evt) {
                formMouseClicked(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                formMouseExited(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                formMouseEntered(evt);
            }
        });
        addMouseMotionListener(new MouseMotionAdapter() {

            @Override
            public void mouseMoved(MouseEvent evt) {
                formMouseMoved(evt);
            }

            @Override
            public void mouseDragged(MouseEvent evt) {
                formMouseDragged(evt);
            }
        });
        addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent evt) {
                formFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                formFocusLost(evt);
            }
        });
        addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        // The layout holds no child components, only gaps that give preferred sizes.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 125, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 75, Short.MAX_VALUE));
    }

    private void formMouseMoved(MouseEvent evt) {
        // Hover is tracked on every move so the switch face highlights under the pointer.
        selectEXT = polygonEXT.contains(evt.getX(), evt.getY());
        this.updateUI();
    }

    private void formMouseClicked(MouseEvent evt) {
        // Taking focus on click lets the arrow, page and digit keys act on this dial.
        requestFocus();
        selectEXT = polygonEXT.contains(evt.getX(), evt.getY());
        // A click toggles the mode only when it lands inside the switch; clicks elsewhere only
        // refresh the hover state.
        if (EXT == true) {
            if (selectEXT == true) {
                EXT = false;
                this.setModeMAN();
                // Listeners tell the new mode apart only by this message text.
                ConsoleRotaryControlJPanelEvent event = new ConsoleRotaryControlJPanelEvent(this, "ConsoleRotaryControljPanelEvent - State: MAN");
                notifyCall(event);
            }
        } else {
            if (selectEXT == true) {
                EXT = true;
                this.setModeEXT();
                ConsoleRotaryControlJPanelEvent event = new ConsoleRotaryControlJPanelEvent(this, "ConsoleRotaryControljPanelEvent - State: EXT");
                notifyCall(event);
            }
        }
        this.updateUI();
    }

    private void formMouseReleased(MouseEvent evt) {
        selectEXT = polygonEXT.contains(evt.getX(), evt.getY());
        // Releasing the mouse or leaving the panel ends a drag.
        isDragMode = false;
        this.updateUI();
    }

    private void formMouseExited(MouseEvent evt) {
        selectEXT = polygonEXT.contains(evt.getX(), evt.getY());
        isDragMode = false;
        this.updateUI();
    }

    private void formKeyPressed(KeyEvent evt) {
        // Keys act only in MAN mode; in EXT mode the event is left unconsumed.
        if (EXT == false) {
            double oldValue = this.Value;
            if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
                // Arrow keys step by 1 percent and are guarded so they stop at the ends.
                if (Percent > 0) {
                    Percent = Percent - 0.01;
                }
            }
            if (evt.getKeyCode() == KeyEvent.VK_UP) {
                if (Percent < 1) {
                    Percent = Percent + 0.01;
                }
            }
            // Page keys step by 10 percent with no guard; the clamp that follows pulls the result
            // back into 0..1.
            if (evt.getKeyCode() == KeyEvent.VK_PAGE_UP) {
                Percent = Percent + 0.1;
            }
            if (evt.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
                Percent = Percent - 0.1;
            }
            // Clamping comes before the direct-set keys, which already give values within range.
            if (Percent < 0) {
                Percent = 0;
            }
            if (Percent > 1) {
                Percent = 1;
            }
            // END sets 0 and HOME sets 1.
            if (evt.getKeyCode() == KeyEvent.VK_END) {
                Percent = 0;
            }
            if (evt.getKeyCode() == KeyEvent.VK_HOME) {
                Percent = 1;
            }
            // Each digit key, on the main row or the numeric pad, jumps to that many tenths, e.g.
            // 7 gives 0.7.
            if (evt.getKeyCode() == KeyEvent.VK_0) {
                Percent = 0;
            }
            if (evt.getKeyCode() == KeyEvent.VK_1) {
                Percent = 0.1;
            }
            if (evt.getKeyCode() == KeyEvent.VK_2) {
                Percent = 0.2;
            }
            if (evt.getKeyCode() == KeyEvent.VK_3) {
                Percent = 0.3;
            }
            if (evt.getKeyCode() == KeyEvent.VK_4) {
                Percent = 0.4;
            }
            if (evt.getKeyCode() == KeyEvent.VK_5) {
                Percent = 0.5;
            }
            if (evt.getKeyCode() == KeyEvent.VK_6) {
                Percent = 0.6;
            }
            if (evt.getKeyCode() == KeyEvent.VK_7) {
                Percent = 0.7;
            }
            if (evt.getKeyCode() == KeyEvent.VK_8) {
                Percent = 0.8;
            }
            if (evt.getKeyCode() == KeyEvent.VK_9) {
                Percent = 0.9;
            }
            if (evt.getKeyCode() == KeyEvent.VK_NUMPAD0) {
                Percent = 0;
            }
            if (evt.getKeyCode() == KeyEvent.VK_NUMPAD1) {
                Percent = 0.1;
            }
            if (evt.getKeyCode() == KeyEvent.VK_NUMPAD2) {
                Percent = 0.2;
            }
            if (evt.getKeyCode() == KeyEvent.VK_NUMPAD3) {
                Percent = 0.3;
            }
            if (evt.getKeyCode() == KeyEvent.VK_NUMPAD4) {
                Percent = 0.4;
            }
            if (evt.getKeyCode() == KeyEvent.VK_NUMPAD5) {
                Percent = 0.5;
            }
            if (evt.getKeyCode() == KeyEvent.VK_NUMPAD6) {
                Percent = 0.6;
            }
            if (evt.getKeyCode() == KeyEvent.VK_NUMPAD7) {
                Percent = 0.7;
            }
            if (evt.getKeyCode() == KeyEvent.VK_NUMPAD8) {
                Percent = 0.8;
            }
            if (evt.getKeyCode() == KeyEvent.VK_NUMPAD9) {
                Percent = 0.9;
            }
            // Value is derived from Percent; with range 0..20 and Percent 0.35 it becomes 7.0.
            this.Value = Percent * (Maximum - Minimum) + Minimum;
            selectCirclePoint = this.calcRadialPoint(37, 45, 165 - Percent * 150, 32);
            // A listener is told only when the key actually moved the value, so repeated presses
            // at an end stay silent.
            if (oldValue != this.Value) {
                ConsoleRotaryControlJPanelEvent event = new ConsoleRotaryControlJPanelEvent(this, "ConsoleRotaryControljPanelEvent - State: CHANGE VALUE");
                notifyCall(event);
            }
            evt.consume();
            this.updateUI();
        }
    }

    private void formFocusGained(FocusEvent evt) {
        this.updateUI();
    }

    private void formFocusLost(FocusEvent evt) {
        this.updateUI();
    }

    private void formMouseEntered(MouseEvent evt) {
        this.updateUI();
    }

    private boolean isMouseInDraggedPolygon(MouseEvent evt) {
        //test if mouse is in the dragged position polygon
        int abstand = 12;
        Polygon draggedPolygon = new Polygon();
        draggedPolygon.addPoint(selectCirclePoint.x - abstand, selectCirclePoint.y - abstand);
        draggedPolygon.addPoint(selectCirclePoint.x + abstand, selectCirclePoint.y - abstand);
        draggedPolygon.addPoint(selectCirclePoint.x + abstand, selectCirclePoint.y + abstand);
        draggedPolygon.addPoint(selectCirclePoint.x - abstand, selectCirclePoint.y + abstand);
        draggedPolygon.addPoint(selectCirclePoint.x - abstand, selectCirclePoint.y - abstand);

        return draggedPolygon.contains(evt.getPoint());
    }

    private void formMousePressed(MouseEvent evt) {
        // Presses on the switch are left to the click handler and never start a drag.
        if (polygonEXT.contains(evt.getX(), evt.getY()) == false) {
            // A drag starts only in MAN mode and only when the press lands near the marker; the
            // marker jumps to the nearest arc point at once.
            if (EXT == false && isMouseInDraggedPolygon(evt)) {
                isDragMode = true;
                manageMouseInDraggedMode(evt);
            } else {
                isDragMode = false;
            }
        }
        this.updateUI();
    }

    private void formMouseDragged(MouseEvent evt) {
        // Movement is followed only while the pointer stays inside the square around the marker's
        // last painted position; moving faster than that stops the marker until the pointer
        // catches up.
        if (isDragMode == true && isMouseInDraggedPolygon(evt)) {
            manageMouseInDraggedMode(evt);
        }
        this.updateUI();
    }

    /**
     * Samples Percent in steps of 0.001 across 0..1 and keeps the one whose arc point lies nearest
     * the pointer, so a pointer off the arc still maps to the closest position. The starting
     * distance of 1000 exceeds any distance within the panel. Unlike the key handler, it notifies
     * listeners even when the value did not change.
     */
    private void manageMouseInDraggedMode(MouseEvent evt) {
        // pick the percent whose point on the arc lies nearest to the mouse
        double Abstand = 1000;
        double PercentMinimalAbstand = 0;
        for (double PercentInternal = 0; PercentInternal <= 1; PercentInternal = PercentInternal + 0.001) {
            double tempAbstand = calcDistanceToMouse(37, 45, 165 - PercentInternal * 150, 32, evt.getPoint());
            if (tempAbstand < Abstand) {
                Abstand = tempAbstand;
                PercentMinimalAbstand = PercentInternal;
            }
        }
        Percent = PercentMinimalAbstand;
        this.Value = Percent * (Maximum - Minimum) + Minimum;
        ConsoleRotaryControlJPanelEvent event = new ConsoleRotaryControlJPanelEvent(this, "ConsoleRotaryControljPanelEvent - State: CHANGE VALUE");
        notifyCall(event);
        this.updateUI();
    }

    /**
     * Registers a listener for mode and value change events.
     */
    public void addAdListener(ConsoleRotaryControlJPanelListener listener) {
        listeners.add(ConsoleRotaryControlJPanelListener.class, listener);
    }

    public void removeAdListener(ConsoleRotaryControlJPanelListener listener) {
        listeners.remove(ConsoleRotaryControlJPanelListener.class, listener);
    }

    /**
     * Calls every registered listener in turn on the calling thread, which for the mouse and key
     * handlers is the event dispatch thread.
     */
    protected synchronized void notifyCall(ConsoleRotaryControlJPanelEvent event) {
        for (ConsoleRotaryControlJPanelListener l : listeners.getListeners(ConsoleRotaryControlJPanelListener.class)) {
            l.advertisement(event);
        }
    }
}
