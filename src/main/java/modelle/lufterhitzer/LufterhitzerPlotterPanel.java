/*
 * Draws a schematic of the air heater from the latest readings stored through its setters: a
 * housing with a lamp chamber, a fan at the bottom, and filled arrows for the two side inlets, the
 * heated air rising from the lamp and the mixed air at the outlet. Each arrow grows with its flow,
 * and its colour shifts from blue toward red with its temperature. Arrows and labels vanish below
 * flow thresholds. The setters only store values, so a repaint is needed to show them. The
 * heated-air threshold uses a flow value smoothed across repaints, so how fast it reacts depends
 * on how often the panel is painted.
 */
package modelle.lufterhitzer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.text.DecimalFormat;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

public class LufterhitzerPlotterPanel extends JPanel
{
    /**
     * Formats with two decimals and digit grouping. The separators come from the default locale;
     * for example, 1234.5 becomes 1,234.50 under an English locale.
     */
    protected DecimalFormat df=new DecimalFormat("##,##0.00");

    private double U_Luft = 0.0;
    private double V_Luft = 0.0;
    private double V_Luft_summe = 0.0;

    private double T_Ambiente = 0.0;
    private double T_Heizung = 0.0;
    private double T = 0.0;
    private double V_Heizung = 0.0;
    private double V_Heizung_summe = 0.0;


    private double H_Licht = 0.0;
    private double U_Licht = 0.0;
    private double I_Licht = 0.0;

    public void set_U_Luft(double value)    {U_Luft = value;}
    public void set_V_Luft(double value)    {V_Luft = value;}
    public void set_H_Licht(double value)   {H_Licht = value;}
    public void set_U_Licht(double value)   {U_Licht = value;}
    public void set_I_Licht(double value)   {I_Licht = value;}
    public void set_V_Heizung(double value)   {V_Heizung = value;}

    public void set_T_Ambiente(double value)   {T_Ambiente = value;}
    public void set_T_Heizung(double value)  {T_Heizung = value;}
    public void set_T(double value)   {T = value;}

    /**
     * super.paintComponent clears the area first, then zeichne_plot draws every element on top.
     */
    @Override
    public void paintComponent(Graphics g)
    {        
        // Inhalt Bereich erneuern
        super.paintComponent(g);     

        // Darstellung des Modells
        zeichne_plot(g, getWidth(), getHeight());
    }

    public void zeichne_plot(Graphics g, int breite, int hoehe)
    {
        String Str_Title  = "Modell Lufterhitzer" ;
        String Str_U_Luft = "= "+df.format(U_Luft) + " V" ;
        String Str_T      = df.format(T) + " °C";
        String Str_V      = df.format(V_Heizung + V_Luft) + " l/s";
                
        String Str_T_Heiz = df.format(T_Heizung) + " °C";
        String Str_V_Heiz = df.format(V_Heizung) + " l/s";

        // The inlet temperature label is constant text; only the inlet arrow colour follows
        // T_Ambiente.
        String Str_T_Luft = "20,00 °C";
        // Each of the two side inlets is labelled with half the fan flow, e.g. 1.20 l/s for V_Luft
        // = 2.4.
        String Str_V_Luft = df.format(V_Luft/2.0) + " l/s";

        String Str_UI_Lampe  =  df.format(U_Licht) + " V / " + df.format(I_Licht) + " A";

        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Hintergrund Weiss
        Color default_color = g2.getColor();
        g2.setColor(Color.WHITE);
        // The fixed 400 x 500 white fill covers the whole 300 x 500 size the frame gives this
        // panel, so the drawing does not depend on the panel background.
        g2.fillRect(0, 0, 400, 500);
        g2.setColor(default_color);

        // Parameter zum zeichnen
        int basis_x = 150;
        // basis_x = 150 is the horizontal centre of the 300-pixel panel, and every shape and label
        // is placed relative to (basis_x, basis_y).
        int basis_y = 120;

        // Linienstur für Umrandung
        BasicStroke stroke1 = new BasicStroke(2.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
        BasicStroke stroke2 = new BasicStroke(1.5f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
        g2.setStroke(stroke1);

        // Formatierung für Schrift
        Font font_title = new Font(null,Font.BOLD,19);
        g2.setFont(font_title);
        FontMetrics fm_font_title = g2.getFontMetrics();
        // The title is centred by subtracting half its width, with the baseline at y = 27.
        g2.drawString(Str_Title, basis_x - fm_font_title.stringWidth(Str_Title) / 2, basis_y - 93);
 
        // Plot Lufterhitzer erzeugen
        g2.drawOval(basis_x-55,basis_y-80,110, 20);
        // The top opening is an ellipse spanning y 40 to 60. The walls run from its middle down to
        // y = 200, slant out to x 30 and 270 at y = 270, then drop to y = 480.
        g2.drawLine(basis_x-55,basis_y-70,basis_x-55,basis_y+80); // links
        g2.drawLine(basis_x+55,basis_y-70,basis_x+55,basis_y+80); // rechts

        g2.drawLine(basis_x-55,basis_y+80,basis_x-120,basis_y+150); // grundschräge li
        g2.drawLine(basis_x+55,basis_y+80,basis_x+120,basis_y+150); // grundschräge re

        g2.drawLine(basis_x-120,basis_y+150,basis_x-120,basis_y+360); // unter-links
        g2.drawLine(basis_x+120,basis_y+150,basis_x+120,basis_y+360);


        // Formatierung für Innenschriften
        Font internal_font = new Font(null, Font.BOLD, 12);
        g2.setFont(internal_font);
        // These three fonts are set here only to fetch their metrics for centring; internal_font
        // is selected again before any drawing.
        FontMetrics internal_fm = g2.getFontMetrics();

        Font font = new Font(null, Font.PLAIN, 11);
        g2.setFont(font);
        FontMetrics fm_font = g2.getFontMetrics();

        Font font_small = new Font(null, Font.PLAIN, 9);
        g2.setFont(font_small);
        FontMetrics fm_font_small = g2.getFontMetrics();

        // Bereich Lüfter
        g2.setFont(internal_font);

        // Places the fan at y = 440, near the bottom of the widened housing.
        int offset_luefter = 320;

        // Rotor
        g2.drawOval(basis_x+6,basis_y+offset_luefter,100, 8);
        
        // Stator
        g2.drawOval(basis_x-100-6,basis_y+offset_luefter,100, 8);
        // A filled 11-pixel hub sits between two flat ellipses. Below it, a circled M joined to
        // the hub by a short line marks the motor.
        g2.fillOval(basis_x-5,basis_y+offset_luefter-1,11, 11);

        g2.drawString("M", basis_x - internal_fm.stringWidth("M") / 2, basis_y + offset_luefter + 30);
        g2.drawOval(basis_x-internal_fm.stringWidth("M") / 2-6,basis_y+offset_luefter+30-(internal_fm.getHeight()/2)-8,22, 22);
        g2.drawLine(basis_x-internal_fm.stringWidth("M") / 2+5,basis_y+offset_luefter,basis_x-internal_fm.stringWidth("M") / 2+5,basis_y+offset_luefter+15);
        
        // Spannung im Lüfter
        g2.setFont(font);
        g2.drawString("U", basis_x + 20, basis_y + offset_luefter + 30);
        g2.setFont(font_small);
        // The small v is drawn lower and smaller as a subscript of U, and the value text starts
        // after its width.
        g2.drawString("v",basis_x+27,basis_y+offset_luefter+34);
        g2.setFont(font);
        g2.drawString(Str_U_Luft, basis_x + 30+fm_font_small.stringWidth("v"), basis_y + offset_luefter + 30);

        // Licht
        // Y betrifft ganzen vorderen Bereich

        int licht_x = 0;
        // licht_y = 215 puts the lamp chamber at y 315 to 405, with the light cone above it.
        int licht_y = 215;

        default_color = g2.getColor();
        Color light_color;
        // Below 5 % brightness the chamber and cone stay white. Otherwise they use hue 4, which
        // Color.getHSBColor reads only by its fractional part 0 (red), with saturation taken from
        // H_Licht.
        if (H_Licht >= 0.05)
            light_color = Color.getHSBColor(4, (float)(1.1+H_Licht*0.9),1);
        else
            light_color = Color.WHITE;

        g2.setStroke(stroke2);
        g2.setColor(light_color);
        g2.fillRect(basis_x+licht_x-50,basis_y+licht_y-20,100,90);
        // Draws a pie slice of a 260-pixel circle centred at (150, 350), from 25 to 155 degrees,
        // as the light cone. The arrows and chamber outline drawn later stay on top of it.
        g2.fillArc(basis_x-130, basis_y+licht_y-115, 260, 260,25,130);
        g2.setColor(default_color);

        // Pfeil Luft Schräge links
        int pfeil_x = -85;
        int pfeil_y = 275;
        // pfeil_h is the arrow height at faktor 1; the actual height is pfeil_h * faktor.
        int pfeil_h = 60;


        V_Luft_summe += V_Luft;
        V_Luft_summe /= 6.0;
        // The size factor grows sub-linearly with fan flow and is rounded to hundredths. V_Luft =
        // 2.4 gives 0.2 + 0.8 = 1.00, times 0.75 = 0.75, a 45-pixel arrow. V_Luft = 1.2 gives 0.2
        // + 0.8 * 0.555 = 0.64, times 0.75 = 0.48.
        double faktor = Math.round(( 0.2 +0.8 * Math.pow(V_Luft / 2.4,0.85)) * 100.0) / 100.0;
        faktor *= 0.75;
        Color light_heizung;
        // Wenn Lüfter nicht läuft --> Kein Pfeil
        if (V_Luft <= 0.11)
            faktor = 0.0;
            

        // The hue is in turns: 240 degrees (blue) at 0 °C plus 120 degrees per 244.75 °C, rounded
        // to hundredths of a degree and divided by 36000. At 20 °C this gives about 249.8 degrees;
        // at 244.75 °C it reaches a full turn, i.e. red.
        light_heizung = Color.getHSBColor(Math.round((240.0+(T_Ambiente/244.75)*120.0)*100.0)/36000.0f,1.0f,1.0f);
        g2.setColor(light_heizung);

        
        // faktor was forced to 0 when V_Luft <= 0.11. That collapses both side arrows to a point
        // and skips their labels.
        faktor = Math.round(faktor * 100.0) / 100.0;
        zeichne_pfeil(g2, light_heizung, faktor, basis_x+pfeil_x,basis_y+pfeil_y,pfeil_h);
        g2.setColor(default_color);
        
        // Temperatur ausdrucken
        if (faktor != 0.0)
        {
            g2.drawString(Str_T_Luft, basis_x + pfeil_x - fm_font.stringWidth(Str_T_Luft)/2, basis_y + pfeil_y + 20);
            g2.drawString(Str_V_Luft, basis_x + pfeil_x - fm_font.stringWidth(Str_V_Luft)/2, basis_y + pfeil_y + 32);
        }

        g2.setColor(light_heizung);
        pfeil_x = 85;
        // The right inlet arrow mirrors the left one: x = 235 instead of 65, with the same colour
        // and size.
        zeichne_pfeil(g2, light_heizung, faktor,basis_x+pfeil_x,basis_y+pfeil_y,pfeil_h);

        g2.setColor(default_color);
        if (faktor != 0.0)
        {
            g2.drawString(Str_T_Luft, basis_x + pfeil_x - fm_font.stringWidth(Str_T_Luft)/2, basis_y + pfeil_y + 20);
            g2.drawString(Str_V_Luft, basis_x + pfeil_x - fm_font.stringWidth(Str_V_Luft)/2, basis_y + pfeil_y + 32);
        }

        // Pfeil Heissluft
        light_heizung = Color.getHSBColor(Math.round((240.0+(T_Heizung/407.5)*120.0)*100.0)/36000.0f,1.0f,1.0f);
        // The heated-air colour uses 407.5 °C as its red end instead of 244.75 °C, so the hotter
        // lamp air turns red only at higher temperatures.
        g2.setColor(light_heizung);
        
        pfeil_x = 0;
        pfeil_y = 200;

        // For the heated-air size, V_Heizung = 0.66 l/s gives 0.55^0.85 ≈ 0.60, so 0.2 + 0.48 =
        // 0.68, times 0.75 = 0.51.
        faktor = Math.round(( 0.2 +0.8 * Math.pow(V_Heizung / 0.66 * 0.55,0.85)) * 100.0) / 100.0;
        faktor *= 0.75;

        // Wenn Heizung nicht läuft --> Kein Pfeil
        V_Heizung_summe += V_Heizung;
        // Updated once per paint as (summe + V_Heizung) / 5, so a steady flow settles at V_Heizung
        // / 4. The 0.005 threshold therefore hides this arrow and its labels below about 0.02 l/s,
        // and the arrow reacts to changes only over several repaints.
        V_Heizung_summe /= 5.0;
        if (V_Heizung_summe <  0.005)
            faktor = 0.0;

        zeichne_pfeil(g2, light_heizung, faktor,basis_x+pfeil_x,basis_y+pfeil_y,pfeil_h);
        g2.setColor(default_color);
        g2.setFont(font);
        if (V_Heizung_summe >= 0.005)
        {
            g2.drawString(Str_T_Heiz, basis_x - fm_font.stringWidth(Str_T_Heiz)/2, basis_y + pfeil_y +15);
            g2.drawString(Str_V_Heiz, basis_x - fm_font.stringWidth(Str_V_Heiz)/2, basis_y + pfeil_y +27);
        }

        // Pfeil Mischluft am Ausgang
        pfeil_x = 0;
        pfeil_y = 65;


        // The outlet colour uses T on the same 244.75 °C scale as the inlets.
        light_heizung = Color.getHSBColor(Math.round((240.0+(T/244.75)*120.0)*100.0)/36000.0f,1.0f,1.0f);
        g2.setColor(light_heizung);

        // The outlet size adds the heated-air term and a fan term based on twice V_Luft. For
        // example, V_Heizung = 0.66 and V_Luft = 1.2 give 0.2 + 0.8 * (0.60 + 1.00) = 1.48, times
        // 0.75 = 1.11, an arrow about 67 pixels tall.
        faktor = Math.round(( 0.2 +0.8 * (Math.pow(V_Heizung/0.66 * 0.55  ,0.85)+ Math.pow(V_Luft*2.0 / 2.4,0.85))) * 100.0) / 100.0;
        faktor *= 0.75;

        // Wenn kein Luftstrom --> Kein Pfeil
        if (V_Heizung+V_Luft < 0.005)
            faktor = 0.0;

        zeichne_pfeil(g2, light_heizung, faktor,basis_x+pfeil_x,basis_y+pfeil_y,pfeil_h);
        // stroke2 was set for the light fill; the chamber outline and lamp symbol below use the
        // 2-pixel stroke again.
        g2.setColor(default_color);
        g2.setStroke(stroke1);

        // The chamber sides and bottom are drawn after the fill and arrows so that they stay
        // visible on top.
        g2.drawLine(basis_x+licht_x-50,basis_y+licht_y-5,basis_x+licht_x-50,basis_y+licht_y+70); // links
        g2.drawLine(basis_x+licht_x+50,basis_y+licht_y-5,basis_x+licht_x+50,basis_y+licht_y+70); // rechts
        g2.drawLine(basis_x+licht_x-50,basis_y+licht_y+70,basis_x+licht_x+50,basis_y+licht_y+70); // unten

        // Leuchte

        g2.drawOval(basis_x+licht_x-15,basis_y+licht_y+10-20+30,30,30);

        // A circle with a diagonal cross, both centred at (150, 370), is the lamp symbol.
        g2.drawLine(basis_x+licht_x-10,basis_y+licht_y-10+35,basis_x+licht_x+10,basis_y+licht_y+10+35); // Kreuz
        g2.drawLine(basis_x+licht_x-10,basis_y+licht_y+10+35,basis_x+licht_x+10,basis_y+licht_y-10+35); // Kreuz

        // Spannung im Licht
        g2.setFont(font);
        g2.drawString(Str_UI_Lampe, basis_x - fm_font.stringWidth(Str_UI_Lampe)/2, basis_y + licht_y + 65);

        // Outlet temperature and total flow are printed only when the summed flow reaches 0.005
        // l/s, the same test that hides the outlet arrow.
        if (V_Heizung + V_Luft >= 0.005)
        {
            g2.drawString(Str_T, basis_x - fm_font.stringWidth(Str_T)/2, basis_y + 80);
            g2.drawString(Str_V, basis_x - fm_font.stringWidth(Str_V)/2, basis_y + 92);
        }
    }

    /**
     * Builds a seven-point arrow pointing up from (pfeil_x, pfeil_y): a shaft 24 * faktor wide up
     * to 70 % of the height, a head 50 * faktor wide, and the tip at pfeil_h * faktor. For
     * example, faktor 0.75 with pfeil_h 60 gives an 18-pixel shaft, a 37-pixel head and 45 pixels
     * of height. faktor 0 puts every point on the base point, so nothing visible is drawn.
     */
    void zeichne_pfeil(Graphics2D g2, Color farbe, double faktor, int pfeil_x, int pfeil_y, int pfeil_h)
    {
        g2.setColor(farbe);
        faktor = Math.round(faktor * 100.0) / 100.0;
        Polygon punkte = new Polygon();
                punkte.reset();
                punkte.addPoint((int)(pfeil_x-12.0*faktor),(int)(pfeil_y - pfeil_h*faktor*0.7));
                punkte.addPoint((int)(pfeil_x-12.0*faktor),pfeil_y);
                punkte.addPoint((int)(pfeil_x+12.0*faktor),pfeil_y);
                punkte.addPoint((int)(pfeil_x+12.0*faktor),(int)(pfeil_y - pfeil_h*faktor*0.7));
                punkte.addPoint((int)(pfeil_x+25.0*faktor),(int)(pfeil_y - pfeil_h*faktor*0.7));
                punkte.addPoint(pfeil_x,(int)(pfeil_y - pfeil_h*faktor));
                punkte.addPoint((int)(pfeil_x-25.0*faktor),(int)(pfeil_y - pfeil_h*faktor*0.7));
                
        g2.fillPolygon(punkte);
    }

    /**
     * Fixes the panel at 300 x 500, leaves it non-opaque, and gives the GroupLayout 300 x 500 gaps
     * as its preferred extent.
     */
    private void initComponents() {

        setMaximumSize(new Dimension(300, 500));
        setMinimumSize(new Dimension(300, 500));
        setOpaque(false);
        setPreferredSize(new Dimension(300, 500));
         
         GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
         
         layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGap(0, 300, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGap(0, 500, Short.MAX_VALUE)
        );
    }
}
