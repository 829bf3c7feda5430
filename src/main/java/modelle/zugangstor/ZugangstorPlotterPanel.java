/*
 * Draws a fixed picture of an access gate (posts, fence panels, a sliding gate with a sign, a lamp
 * and a round sign) onto a Swing panel, taking its state from fields that outside code sets
 * through the setters. paintComponent hands the panel size to zeichne_plot, which rebuilds every
 * shape on each repaint from absolute offsets around x_left and x_bott. Only P1, B1 and CLOSE
 * change what is drawn: P1 fills the lamp, B1 colours the Rammschutz, and CLOSE slides the gate,
 * its text, its Rammschutz and its wheels to the left.
 */
package modelle.zugangstor;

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

/**
 * <p>Titel: ZugangstorPlotterPanel</p>
 * <p>Beschreibung: Panel für Zugangstor-Modell</p>
 */
public class ZugangstorPlotterPanel extends JPanel
{
    protected DecimalFormat df1 = new DecimalFormat("##,##0.00");
    private boolean P1 = false;
    private boolean Q1 = false;
    private boolean Q2 = false;
    private boolean B1 = true;
    private boolean B2 = true;
    private boolean B3 = false;
    private boolean F1 = true;
    private double CLOSE = 0.0;

    /**
     * Setzt den Wert P1
     * @param data - boolean Wert
     */
    public void set_P1(boolean data)
    {
        P1 = data;
    }

    /**
     * Setzt den Wert Q1
     * @param data - boolean Wert
     */
    public void set_Q1(boolean data)
    {
        Q1 = data;
    }

    /**
     * Setzt den Wert Q2
     * @param data - boolean Wert
     */
    public void set_Q2(boolean data)
    {
        Q2 = data;
    }

    /**
     * Setzt den Wert B1
     * @param data - boolean Wert
     */
    public void set_B1(boolean data)
    {
        B1 = data;
    }

    /**
     * Setzt den Wert B2
     * @param data - boolean Wert
     */
    public void set_B2(boolean data)
    {
        B2 = data;
    }

    /**
     * Setzt den Wert B3
     * @param data - boolean Wert
     */
    public void set_B3(boolean data)
    {
        B3 = data;
    }

    /**
     * Setzt den Wert F1
     * @param data - boolean Wert
     */
    public void set_F1(boolean data)
    {
        F1 = data;
    }

    /**
     * Setzt den Wert CLOSE
     * @param data - double Wert
     */
    public void set_CLOSE(double data)
    {
        CLOSE = data;
    }

    /**
     * Zeichnet das Zugangstor innerhalb des JPanel
     * @param g - Graphisches Device
     */
    public void paintComponent(Graphics g)
    {
        // Letting JPanel paint first clears the background when the panel is opaque, so old gate
        // positions do not remain visible.
        super.paintComponent(g);
        zeichne_plot(g,getWidth(),getHeight());
    }

    /**
     * Zeichnet das Panel
     * @param g - Graphisches Device
     * @param breite - Breite des Panel
     * @param hoehe - Hoehe des Panel
     */
    public void zeichne_plot(Graphics g, int breite, int hoehe)
    {
        // The cast relies on Swing passing a Graphics2D to paintComponent, which it does for
        // normal on-screen painting.
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

        // The 0, 0 arguments are the cap and join constants CAP_BUTT and JOIN_MITER.
        BasicStroke stroke1 = new BasicStroke(2.0f,0,0);
        BasicStroke stroke2 = new BasicStroke(1.5f,0,0);

        Font font_tor = new Font(null,Font.BOLD,16);
        Font font_schild = new Font(null,0,9);

        int x_left = 10;
        int x_bott = 120;

        // Each Polygon is built once at the left and then moved, so later fill and draw calls
        // reuse the same shape at new places.
        Polygon Pfosten = new Polygon();
        Pfosten.addPoint(x_left,x_bott);
        Pfosten.addPoint(x_left+10,x_bott);
        Pfosten.addPoint(x_left+10,x_bott-75);
        Pfosten.addPoint(x_left,x_bott-75);
        Polygon Zaun_Element = new Polygon();
        Zaun_Element.addPoint(x_left+14,x_bott-6);
        Zaun_Element.addPoint(x_left+14+57,x_bott-6);
        Zaun_Element.addPoint(x_left+14+57,x_bott-70);
        Zaun_Element.addPoint(x_left+14,x_bott-70);
        Polygon Tor = new Polygon();
        Tor.addPoint(x_left+20,x_bott-6);
        Tor.addPoint(x_left+14+57+125,x_bott-6);
        Tor.addPoint(x_left+14+57+125,x_bott-70);
        Tor.addPoint(x_left+20,x_bott-70);
        Polygon Rammschutz = new Polygon();
        Rammschutz.addPoint(x_left+14,x_bott-16);
        Rammschutz.addPoint(x_left+19,x_bott-10);
        Rammschutz.addPoint(x_left+19,x_bott-66);
        Rammschutz.addPoint(x_left+14,x_bott-60);

        g2.setStroke(stroke2);

        g2.setColor(Color.LIGHT_GRAY);
        g2.fillPolygon(Pfosten);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(Pfosten);
        // Polygon.translate changes the polygon in place, so the shifts add up: the posts land at
        // x = 10, 85, 285, 360, 435 and 510.
        Pfosten.translate(75,0);
        g2.setColor(Color.LIGHT_GRAY);
        g2.fillPolygon(Pfosten);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(Pfosten);
        // The lamp body is filled orange only while P1 is true, but the black outline, the side
        // lines and the base below are always drawn, so an unlit lamp still shows its shape.
        if (P1) {
            g2.setColor(Color.ORANGE);
            g2.fillOval(x_left+74,x_bott-96,12,12);
            g2.fillRect(x_left+74,x_bott-90,12,14);
        }
        g2.setColor(Color.BLACK);
        g2.drawArc(x_left+74,x_bott-96,12,12,0,180);
        g2.drawLine(x_left+74,x_bott-82,x_left+74,x_bott-90);
        g2.drawLine(x_left+86,x_bott-82,x_left+86,x_bott-90);
        g2.fillRect(x_left+72,x_bott-82,17,9);

        Pfosten.translate(200,0);
        g2.setColor(Color.LIGHT_GRAY);
        g2.fillPolygon(Pfosten);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(Pfosten);
        Pfosten.translate(75,0);
        g2.setColor(Color.LIGHT_GRAY);
        g2.fillPolygon(Pfosten);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(Pfosten);
        Pfosten.translate(75,0);
        g2.setColor(Color.LIGHT_GRAY);
        g2.fillPolygon(Pfosten);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(Pfosten);
        Pfosten.translate(75,0);
        g2.setColor(Color.LIGHT_GRAY);
        g2.fillPolygon(Pfosten);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(Pfosten);

        g2.setColor(Color.LIGHT_GRAY);
        g2.fillPolygon(Zaun_Element);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(Zaun_Element);
        // As with the posts, these shifts add up, placing the fence panels at x = 24, 299, 374 and
        // 449.
        Zaun_Element.translate(275,0);
        g2.setColor(Color.LIGHT_GRAY);
        g2.fillPolygon(Zaun_Element);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(Zaun_Element);
        Zaun_Element.translate(75,0);
        g2.setColor(Color.LIGHT_GRAY);
        g2.fillPolygon(Zaun_Element);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(Zaun_Element);
        Zaun_Element.translate(75,0);
        g2.setColor(Color.LIGHT_GRAY);
        g2.fillPolygon(Zaun_Element);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(Zaun_Element);

        g2.setStroke(stroke1);

        // This line is the track the gate runs on, from x = 99 to 463 at the fixed baseline y =
        // 120.
        g2.drawLine(x_left+89,x_bott,x_left+89+364,x_bott);
        g2.setStroke(stroke2);

        // Every gate part is moved left by (int)(CLOSE*182/100) pixels; CLOSE = 0 puts the first
        // wheel at x = 296, and CLOSE = 100 moves it 182 pixels left to x = 114. The ten wheels
        // sit at offsets 15 to 75 and 102 to 162 from the left end of the gate.
        g2.drawOval(x_left+89+15+182-(int)(CLOSE*182.0/100.0),x_bott-5,3,3);
        g2.drawOval(x_left+89+30+182-(int)(CLOSE*182.0/100.0),x_bott-5,3,3);
        g2.drawOval(x_left+89+45+182-(int)(CLOSE*182.0/100.0),x_bott-5,3,3);
        g2.drawOval(x_left+89+60+182-(int)(CLOSE*182.0/100.0),x_bott-5,3,3);
        g2.drawOval(x_left+89+75+182-(int)(CLOSE*182.0/100.0),x_bott-5,3,3);
        g2.drawOval(x_left+89+182-80+182-(int)(CLOSE*182.0/100.0),x_bott-5,3,3);
        g2.drawOval(x_left+89+182-65+182-(int)(CLOSE*182.0/100.0),x_bott-5,3,3);
        g2.drawOval(x_left+89+182-50+182-(int)(CLOSE*182.0/100.0),x_bott-5,3,3);
        g2.drawOval(x_left+89+182-35+182-(int)(CLOSE*182.0/100.0),x_bott-5,3,3);
        g2.drawOval(x_left+89+182-20+182-(int)(CLOSE*182.0/100.0),x_bott-5,3,3);

        g2.setStroke(stroke2);

        // The gate shape starts at x = 30 to 206, so a shift of 257 at CLOSE = 0 gives 287 to 463,
        // which lines up with the right end of the track. CLOSE = 100 gives a shift of 75, that is
        // 105 to 281.
        Tor.translate(257-(int)(CLOSE*182.0/100.0),0);
        g2.setColor(Color.LIGHT_GRAY);
        g2.fillPolygon(Tor);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(Tor);
        g2.setColor(Color.DARK_GRAY);
        g2.setFont(font_tor);
        FontMetrics fm_font = g2.getFontMetrics();
        // The text is centred on x_left + 365 minus the same shift, which is x = 375 at CLOSE = 0,
        // the middle of the gate. The height adjustment puts it around y = 75.
        g2.drawString("Einfahrt freihalten",x_left+183-fm_font.stringWidth("Einfahrt freihalten")/2+182-(int)(CLOSE*182.0/100.0),x_bott-45+fm_font.getHeight()/2);

        // The Rammschutz gets the same shift as the gate so that it stays on the gate's leading
        // edge.
        Rammschutz.translate(257-(int)(CLOSE*182.0/100.0),0);

        // B1 false paints the Rammschutz red, and B1 true paints it light gray.
        if (!B1)
        {
            g2.setColor(Color.RED);
        }
        else
        {
            g2.setColor(Color.LIGHT_GRAY);
        }
        g2.fillPolygon(Rammschutz);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(Rammschutz);

        g2.setColor(Color.WHITE);
        // The round sign is three nested discs centred on x = 53, y = 68: a black-outlined white
        // disc 26 pixels wide, a red disc 21 wide and a white centre 15 wide. Each later fill
        // covers the middle of the one before.
        g2.fillOval(x_left+43-13,x_bott-78+13,26,26);
        g2.setColor(Color.BLACK);
        g2.drawOval(x_left+43-13,x_bott-78+13,26,26);
        g2.setColor(Color.RED);
        g2.fillOval(x_left+43-10,x_bott-78+16,21,21);
        g2.setColor(Color.WHITE);
        g2.fillOval(x_left+43-7,x_bott-78+19,15,15);
        g2.setColor(Color.BLACK);
        g2.setFont(font_schild);
        fm_font = g2.getFontMetrics();
        // Both captions are centred under the sign on x_left + 43, with baselines at y = 93 and
        // 103, below the sign's bottom edge at y = 81.
        g2.drawString("Bei",x_left+43-fm_font.stringWidth("Bei")/2,x_bott-43+16);
        g2.drawString("Blinken",x_left+43-fm_font.stringWidth("Blinken")/2,x_bott-33+16);
    }

    /**
     * Erzeugt die grafischen Elemente
     */
    private void initComponents()
    {
        // Minimum, maximum and preferred sizes are all set to 600x350, so layout managers that
        // honour them keep the panel at that size.
        setMaximumSize(new Dimension(600, 350));
        setMinimumSize(new Dimension(600, 350));
        setOpaque(false);
        setPreferredSize(new Dimension(600, 350));
        setLayout(new java.awt.GridBagLayout());

    }
}
