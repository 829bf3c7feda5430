/*
 * Renders a fixed-size picture of a three-tank system in a Swing panel. Each tank's fluid height
 * follows a level value, an inlet pipe with a valve feeds the first tank, valves join neighbouring
 * tanks, each tank has an outlet valve above a shared drain band, and every valve is shaded and
 * labeled with its opening in percent. Callers push values through the setters, which only store
 * them, so a repaint must follow for the picture to change. paintComponent hands its Graphics to
 * zeichne_plot. zeichne_plot clamps some stored values in place, derives colors from them, then
 * draws back to front, so later shapes cover earlier ones. zeichne_pfeil builds an upward arrow
 * polygon, and initComponents fixes the panel at 600x350.
 */
package modelle.tanksystem;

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
 * Panel state is the twelve double fields below, and every paint reads them and rewrites some of
 * them; no field is read outside painting.
 */
public class TanksystemPlotterPanel extends JPanel {

    /**
     * Two decimals with grouping; in an English locale 1234.5 formats as "1,234.50", and the
     * separators follow the default locale.
     */
    protected DecimalFormat df1 = new DecimalFormat("##,##0.00");
    /**
     * Integer pattern for the percent labels: a valve value is multiplied by 100 first, so 0.456
     * prints as "46". DecimalFormat rounds half-even by default, so 0.125 gives 12.5 and prints
     * "12".
     */
    protected DecimalFormat df2 = new DecimalFormat("##0");

    /**
     * Valve openings as fractions: 0.0 draws a light grey valve with a white stream, 1.0 a black
     * valve with a blue stream. The three outlet values are clamped into 0..1 in the fields on
     * each paint; the inlet and the two connecting values are clamped only through locals.
     */
    private double input_valve_value_p = 0.0;
    private double output_valve_tank_a_value_p = 0.0;
    private double output_valve_tank_b_value_p = 0.0;
    private double output_valve_tank_c_value_p = 0.0;
    private double valve_tank_ab_value_p = 0.0;
    private double valve_tank_bc_value_p = 0.0;

    /**
     * Fill levels, scaled so that 1.0 draws a 130-pixel fluid column that reaches the top of the
     * overflow pipe in tank a. They are not clamped, so about 1.19 already fills the whole
     * 155-pixel tank body.
     */
    private double tank_a_full_level = 0.0;
    private double tank_b_full_level = 0.0;
    private double tank_c_full_level = 0.0;

    /**
     * tank_a_ueberlauf tints the overflow pipe in tank a. zeichne_plot overwrites it with 0
     * whenever tank_a_full_level is not exactly 1.0.
     */
    private double tank_a_ueberlauf = 0.0;
    private double tank_b_ueberlauf = 0.0;
    private double tank_c_ueberlauf = 0.0;

    /**
     * Like every setter here, this stores the value as given, with no range check and no repaint;
     * limits are applied only when zeichne_plot runs.
     */
    public void set_tank_a_ueberlauf(double data) {
        tank_a_ueberlauf = data;
    }

    public void set_tank_b_ueberlauf(double data) {
        tank_b_ueberlauf = data;
    }

    public void set_tank_c_ueberlauf(double data) {
        tank_c_ueberlauf = data;
    }

    /**
     * Only a level of exactly 1.0 keeps the overflow tint of tank a; any other value makes the
     * next paint zero tank_a_ueberlauf.
     */
    public void set_tank_a_full_level(double data) {
        tank_a_full_level = data;
    }

    public void set_tank_b_full_level(double data) {
        tank_b_full_level = data;
    }

    public void set_tank_c_full_level(double data) {
        tank_c_full_level = data;
    }

    /**
     * The inlet field is never clamped. Its valve grey is limited through a local copy, but the
     * stream saturation and the percent label read the stored value.
     */
    public void set_input_valve_value(double data) {
        input_valve_value_p = data;
    }

    /**
     * Values outside 0..1 are replaced in the field by the nearest bound at the next paint, e.g.
     * 1.3 becomes 1.0 and the label then reads 100 %.
     */
    public void set_output_valve_a_value(double data) {
        output_valve_tank_a_value_p = data;
    }

    public void set_output_valve_b_value(double data) {
        output_valve_tank_b_value_p = data;
    }

    public void set_output_valve_c_value(double data) {
        output_valve_tank_c_value_p = data;
    }

    /**
     * The connecting valve values are clamped only while their grey shade is computed; the field
     * keeps what was set here.
     */
    public void set_valve_ab_value(double data) {
        valve_tank_ab_value_p = data;
    }

    public void set_valve_bc_value(double data) {
        valve_tank_bc_value_p = data;
    }

    /**
     * Calls super first so the UI delegate's background pass runs before the schematic is drawn
     * over it. The current size is passed on, while the drawing itself works in fixed coordinates.
     */
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        zeichne_plot(g, this.getWidth(), this.getHeight());
    }

    /**
     * Draws the whole schematic in one pass. Every coordinate derives from the anchor basis_x=300,
     * basis_y=300 and the pipe and tank constants, so the picture occupies the same 600x350 area
     * whatever the component's size. Calling it has side effects: the three outlet valve fields
     * are clamped and tank_a_ueberlauf may be reset, which changes what later paints show.
     */
    public void zeichne_plot(Graphics g, int breite, int hoehe) {

        // Tank names, valve names and the shared Str_G_Value buffer, which is reassigned for each
        // percent text just before it is drawn.
        String Str_Title = "Modell Tanksystem";
        String Str_Tank_A = "Tank 1";
        String Str_Tank_B = "Tank 2";
        String Str_Tank_C = "Tank 3";

        String Str_G_In = "Gi";
        String Str_G_T1 = "G1";
        String Str_G_T2 = "G2";
        String Str_G_T3 = "G3";
        String Str_G_12 = "G12";
        String Str_G_23 = "G23";

        String Str_G_Value = "";

        // The tank floors sit at basis_y - tanks_y = 210, and x = 300 is the horizontal center
        // used for the title.
        int basis_x = 300;
        int basis_y = 300;

        Graphics2D g2 = (Graphics2D) g;
        // Antialiasing is switched on for every shape and string drawn after this, which smooths
        // the diagonal valve edges.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        // The 2 px stroke is installed before the tanks and stays for every line, outline and
        // valve polygon after it. Butt caps end each pipe line exactly at its endpoint.
        BasicStroke stroke1 = new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        BasicStroke stroke2 = new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);

        // Saved and restored just before the title, so the title is drawn in the color the
        // Graphics arrived with.
        Color default_color = g2.getColor();
        // The fluid is translucent (alpha 0.7), so earlier fills such as the overflow pipe show
        // through it. ablauf_color is a 60 % opaque white veil.
        Color fluid_color = new Color(0.0f, 0.447f, 1.0f, 0.7f);
        Color ablauf_color = new Color(1.0f, 1.0f, 1.0f, 0.6f);

        // ======================== Daten =============================
        // Ventilstellungen auf 0 ... 1.0 begrenzen
        double local_value = 1.0 - input_valve_value_p;
        // local_value is the inverse of the inlet opening, limited to 0..1 so that 255*local_value
        // stays inside the 0..255 range new Color(int,int,int) accepts. Open 1.0 gives black,
        // closed 0.0 white, and 0.25 gives grey 191.
        if (local_value < 0.0) {
            local_value = 0.0;
        }
        if (local_value > 1.0) {
            local_value = 1.0;
        }
        // The outlet fields are clamped before any color uses them. Above 1.0 the grey 254*(1-v)
        // would go negative, and the Color constructor would throw IllegalArgumentException.
        if (output_valve_tank_a_value_p < 0.0) {
            output_valve_tank_a_value_p = 0.0;
        }
        if (output_valve_tank_a_value_p > 1.0) {
            output_valve_tank_a_value_p = 1.0;
        }
        if (output_valve_tank_b_value_p < 0.0) {
            output_valve_tank_b_value_p = 0.0;
        }
        if (output_valve_tank_b_value_p > 1.0) {
            output_valve_tank_b_value_p = 1.0;
        }
        if (output_valve_tank_c_value_p < 0.0) {
            output_valve_tank_c_value_p = 0.0;
        }
        if (output_valve_tank_c_value_p > 1.0) {
            output_valve_tank_c_value_p = 1.0;
        }

        // Valve fills darken as they open: an outlet at 0.5 gets grey (int)(254*0.5) = 127. Each
        // stream color keeps hue 0.5833 and brightness 1 and uses 0.7*v as saturation, so a closed
        // valve's stream is white and a fully open one is a saturated blue.
        Color fluid_valve_in_color = new Color((int) (255 * local_value), (int) (255 * local_value), (int) (255 * local_value));
        Color fluid_in_color = Color.getHSBColor(0.5833f, (float) (input_valve_value_p * 0.7), 1.0f);
        Color fluid_valve_out_a_color = new Color((int) (254 * (1.0 - output_valve_tank_a_value_p)), (int) (254 * (1.0 - output_valve_tank_a_value_p)), (int) (254 * (1.0 - output_valve_tank_a_value_p)));
        Color fluid_out_a_color = Color.getHSBColor(0.5833f, (float) (output_valve_tank_a_value_p * 0.7), 1.0f);
        // The overflow tint survives only while tank a is exactly full. Any other level zeroes the
        // field itself, so returning to 1.0 later shows no overflow until the setter supplies a
        // value again.
        if(tank_a_full_level != 1.0)
        {
            // hier wird nur der maximale Ueberlauf von Tank a voll angezeigt
            tank_a_ueberlauf = 0.0;
        }
        // Saturation is ueberlauf/5.2*0.7, so 5.2 gives the same full tint as an open valve, and
        // 2.6 gives 0.35.
        Color fluid_over_a_color = Color.getHSBColor(0.5833f, (float) (tank_a_ueberlauf / 5.2 * 0.7), 1.0f);
        Color fluid_valve_out_b_color = new Color((int) (254 * (1.0 - output_valve_tank_b_value_p)), (int) (254 * (1.0 - output_valve_tank_b_value_p)), (int) (254 * (1.0 - output_valve_tank_b_value_p)));
        Color fluid_out_b_color = Color.getHSBColor(0.5833f, (float) (output_valve_tank_b_value_p * 0.7), 1.0f);
        Color fluid_valve_out_c_color = new Color((int) (254 * (1.0 - output_valve_tank_c_value_p)), (int) (254 * (1.0 - output_valve_tank_c_value_p)), (int) (254 * (1.0 - output_valve_tank_c_value_p)));
        Color fluid_out_c_color = Color.getHSBColor(0.5833f, (float) (output_valve_tank_c_value_p * 0.7), 1.0f);

        // Clamped with Math.min and Math.max into a local only. An opening of 0.3 gives grey
        // (int)(254*0.7) = 177.
        int valve_ab_grey = (int) (254 * (1.0 - Math.max(0.0, Math.min(1.0, valve_tank_ab_value_p))));
        int valve_bc_grey = (int) (254 * (1.0 - Math.max(0.0, Math.min(1.0, valve_tank_bc_value_p))));
        Color fluid_valve_ab_color = new Color(valve_ab_grey, valve_ab_grey, valve_ab_grey);
        Color fluid_valve_bc_color = new Color(valve_bc_grey, valve_bc_grey, valve_bc_grey);

        // =========================================================
        // Grafik
        // =========================================================
        g2.setColor(Color.WHITE);
        // White backdrop, painted first so that everything after it lies on top. It covers the
        // same 600x350 area that initComponents sets as the panel size.
        g2.fillRect(0, 0, 600, 350);

        g2.setColor(default_color);
        // Each FontMetrics is taken right after its font is installed, then reused to center or
        // right-align every label below.
        Font font_title = new Font(null, Font.BOLD, 19);
        Font font_devices = new Font(null, Font.BOLD, 12);
        FontMetrics fm_font_title;
        FontMetrics fm_font_devices;
        g2.setFont(font_title);
        fm_font_title = g2.getFontMetrics();
        g2.setFont(font_devices);
        fm_font_devices = g2.getFontMetrics();

        // Titel
        g2.setFont(font_title);
        // Centered on x = 300 with baseline 30, by subtracting half the title's width from the
        // anchor.
        g2.drawString(Str_Title, basis_x - fm_font_title.stringWidth(Str_Title) / 2, basis_y - 270);

        g2.setStroke(stroke1);
        Polygon punkte = new Polygon();

        // With these pixel sizes, tank a spans x 100..200, tank b 270..370 and tank c 440..540,
        // each 155 high above the floor at y = 210. Neighbouring tanks are joined by 20-high
        // channels, and each tank has a 20-wide outlet pipe below it: 120..140, 290..310 and
        // 460..480.
        int tank_breite = 100;
        int tank_hoehe = 155;
        int rohr_breite = 70;
        int rohr_hoehe = 20;

        int tanks_y = 90;
        int tanks_x = 20;

        // Ueberlauf Tank a
        g2.setColor(fluid_over_a_color);
        // Fill of the overflow pipe inside tank a, x 154..167 from y 80 down to 287, in the
        // overflow tint. y 80 is exactly the fluid top at level 1.0 (210 - 130), so the pipe mouth
        // sits at the full mark.
        punkte.reset();
        punkte.addPoint((int) (basis_x + tanks_x - 1.0 * tank_breite - 1.0 / 4.0 * rohr_hoehe - 1.0 - rohr_breite + 10), basis_y - tanks_y - 200 + rohr_breite);
        punkte.addPoint((int) (basis_x + tanks_x - 1.0 * tank_breite + 1.0 / 4.0 * rohr_hoehe + 2.0 - rohr_breite + 10), basis_y - tanks_y - 200 + rohr_breite);
        punkte.addPoint((int) (basis_x + tanks_x - 1.0 * tank_breite + 1.0 / 4.0 * rohr_hoehe + 2.0 - rohr_breite + 10), basis_y - tanks_y + 77);
        punkte.addPoint((int) (basis_x + tanks_x - 1.0 * tank_breite - 1.0 / 4.0 * rohr_hoehe - 1.0 - rohr_breite + 10), basis_y - tanks_y + 77);
        g2.fillPolygon(punkte);

        // Rohr Tank a
        g2.setColor(Color.BLACK);
        // The two black walls of the overflow pipe, at x 155 and 165, from y 80 down to y 280.
        punkte.reset();
        punkte.addPoint((int) (basis_x + tanks_x - 1.0 * tank_breite - 1.0 / 4.0 * rohr_hoehe - rohr_breite + 10), basis_y - tanks_y - 200 + rohr_breite);
        punkte.addPoint((int) (basis_x + tanks_x - 1.0 * tank_breite - 1.0 / 4.0 * rohr_hoehe - rohr_breite + 10), basis_y - tanks_y + rohr_breite);
        g2.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);

        punkte.reset();
        punkte.addPoint((int) (basis_x + tanks_x - 1.0 * tank_breite + 1.0 / 4.0 * rohr_hoehe - rohr_breite + 10), basis_y - tanks_y - 200 + rohr_breite);
        punkte.addPoint((int) (basis_x + tanks_x - 1.0 * tank_breite + 1.0 / 4.0 * rohr_hoehe - rohr_breite + 10), basis_y - tanks_y + rohr_breite);
        g2.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);

        // Ablauf Ueberlauf Tank a
        g2.setColor(ablauf_color);
        // A translucent white veil over the part of the overflow pipe inside the tank (y 80..210).
        // It is drawn before the fluid, so the blue contents then cover it.
        punkte.reset();
        punkte.addPoint((int) (basis_x + tanks_x - 1.0 * tank_breite - 1.0 / 4.0 * rohr_hoehe - rohr_breite - 2.0 + 10), basis_y - tanks_y - 200 + rohr_breite);
        punkte.addPoint((int) (basis_x + tanks_x - 1.0 * tank_breite + 1.0 / 4.0 * rohr_hoehe - rohr_breite + 2.0 + 10), basis_y - tanks_y - 200 + rohr_breite);
        punkte.addPoint((int) (basis_x + tanks_x - 1.0 * tank_breite + 1.0 / 4.0 * rohr_hoehe - rohr_breite + 2.0 + 10), basis_y - tanks_y);
        punkte.addPoint((int) (basis_x + tanks_x - 1.0 * tank_breite - 1.0 / 4.0 * rohr_hoehe - rohr_breite - 2.0 + 10), basis_y - tanks_y);
        g2.fillPolygon(punkte);
        g2.setColor(Color.BLACK);

        // Tank a fluid
        g2.setColor(fluid_color);
        // The fluid rectangle is drawn only above 0.007, which is under one pixel (0.007*130 =
        // 0.91); smaller levels show through the float block instead.
        if (tank_a_full_level > 0.007) {
            punkte.reset();
            punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite, basis_y - tanks_y);
            punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + tank_breite, basis_y - tanks_y);
            punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + tank_breite, (int) (basis_y - tanks_y - 130.0 * tank_a_full_level));
            punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite, (int) (basis_y - tanks_y - 130.0 * tank_a_full_level));
            g2.fillPolygon(punkte);
        }

        // Tank a Schwimmer
        double local_a_full_level = tank_a_full_level;
        // The float block rises 10 px as the level goes from 0 to 0.007, then stays put. Level 0
        // puts its top at y 220 inside the outlet pipe, 0.0035 at 215, and 0.007 or more at 210 on
        // the tank floor.
        if (local_a_full_level > 0.007) {
            local_a_full_level = 0.007;
        }
        g2.fillRect((basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + 20), (int) (basis_y - tanks_y + 10 - local_a_full_level / 0.007 * 10.0), 20, 10);
        // The local is reused for a second cap. The 20-wide strip right of the tank grows with the
        // level up to 0.14, reaching y (int)(210 - 18.2) = 191, just under the channel top at 190.
        local_a_full_level = tank_a_full_level;
        if (local_a_full_level > 0.14) {
            local_a_full_level = 0.14;
        }
        punkte.reset();
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + tank_breite, basis_y - tanks_y);
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + tank_breite + 20, basis_y - tanks_y);
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + tank_breite + 20, (int) (basis_y - tanks_y - 130.0 * local_a_full_level));
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + tank_breite, (int) (basis_y - tanks_y - 130.0 * local_a_full_level));
        g2.fillPolygon(punkte);

        // Ablauf Tank a
        if (tank_a_full_level != 0.0) {
            g2.setColor(fluid_out_a_color);
            g2.fillRect((basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + 21), (basis_y - tanks_y + 42), 19, 35);
        }
        g2.setColor(Color.BLACK);

        // Tank B fluid
        g2.setColor(fluid_color);
        // Tank b repeats the fluid, float and strip steps at x 270..370, with its float block in
        // its outlet pipe at x 290.
        if (tank_b_full_level > 0.007) {
            punkte.reset();
            punkte.addPoint(basis_x + tanks_x - rohr_breite + rohr_hoehe, basis_y - tanks_y);
            punkte.addPoint(basis_x + tanks_x - rohr_breite + rohr_hoehe + tank_breite, basis_y - tanks_y);
            punkte.addPoint(basis_x + tanks_x - rohr_breite + rohr_hoehe + tank_breite, (int) (basis_y - tanks_y - 130.0 * tank_b_full_level));
            punkte.addPoint(basis_x + tanks_x - rohr_breite + rohr_hoehe, (int) (basis_y - tanks_y - 130.0 * tank_b_full_level));
            g2.fillPolygon(punkte);
        }
        // Tank b Schwimmer
        double local_b_full_level = tank_b_full_level;
        if (local_b_full_level > 0.007) {
            local_b_full_level = 0.007;
        }
        g2.fillRect(basis_x + tanks_x - rohr_breite + rohr_hoehe + 20, (int) (basis_y - tanks_y + 10 - local_b_full_level / 0.007 * 10.0), 20, 10);
        local_b_full_level = tank_b_full_level;
        if (local_b_full_level > 0.14) {
            local_b_full_level = 0.14;
        }
        punkte.reset();
        punkte.addPoint(basis_x + tanks_x - rohr_breite + rohr_hoehe + tank_breite, basis_y - tanks_y);
        punkte.addPoint(basis_x + tanks_x - rohr_breite + rohr_hoehe + tank_breite + 20, basis_y - tanks_y);
        punkte.addPoint(basis_x + tanks_x - rohr_breite + rohr_hoehe + tank_breite + 20, (int) (basis_y - tanks_y - 130.0 * local_b_full_level));
        punkte.addPoint(basis_x + tanks_x - rohr_breite + rohr_hoehe + tank_breite, (int) (basis_y - tanks_y - 130.0 * local_b_full_level));
        // Tank b has channels on both sides, so the capped strip right of it (370..390) is
        // mirrored to its left (250..270) with the same height.
        g2.fillPolygon(punkte);
        // Tank b Schwimmer ruechseite
        punkte.reset();
        punkte.addPoint(basis_x + tanks_x - rohr_breite + rohr_hoehe, basis_y - tanks_y);
        punkte.addPoint(basis_x + tanks_x - rohr_breite + rohr_hoehe - 20, basis_y - tanks_y);
        punkte.addPoint(basis_x + tanks_x - rohr_breite + rohr_hoehe - 20, (int) (basis_y - tanks_y - 130.0 * local_b_full_level));
        punkte.addPoint(basis_x + tanks_x - rohr_breite + rohr_hoehe, (int) (basis_y - tanks_y - 130.0 * local_b_full_level));
        g2.fillPolygon(punkte);

        // Ablauf Tank b
        if (tank_b_full_level != 0.0) {
            g2.setColor(fluid_out_b_color);
            g2.fillRect(basis_x + tanks_x - rohr_breite + rohr_hoehe + 21, basis_y - tanks_y + 42, 19, 35);
        }
        g2.setColor(Color.BLACK);

        // Tank c fluid
        g2.setColor(fluid_color);
        // Tank c, at x 440..540, is joined only on its left, so its capped strip lies at 420..440
        // and its float block sits at x 460.
        if (tank_c_full_level > 0.007) {
            punkte.reset();
            punkte.addPoint(basis_x + tanks_x + tank_breite + rohr_hoehe, basis_y - tanks_y);
            punkte.addPoint(basis_x + tanks_x + tank_breite + rohr_hoehe + tank_breite, basis_y - tanks_y);
            punkte.addPoint(basis_x + tanks_x + tank_breite + rohr_hoehe + tank_breite, (int) (basis_y - tanks_y - 130.0 * tank_c_full_level));
            punkte.addPoint(basis_x + tanks_x + tank_breite + rohr_hoehe, (int) (basis_y - tanks_y - 130.0 * tank_c_full_level));
            g2.fillPolygon(punkte);
        }
        // Tank c Schwimmer
        double local_c_full_level = tank_c_full_level;
        if (local_c_full_level > 0.007) {
            local_c_full_level = 0.007;
        }
        g2.fillRect(basis_x + tanks_x + tank_breite + rohr_hoehe + 20, (int) (basis_y - tanks_y + 10 - local_c_full_level / 0.007 * 10.0), 20, 10);
        local_c_full_level = tank_c_full_level;
        if (local_c_full_level > 0.14) {
            local_c_full_level = 0.14;
        }
        punkte.reset();
        punkte.addPoint(basis_x + tanks_x + tank_breite + rohr_hoehe, basis_y - tanks_y);
        punkte.addPoint(basis_x + tanks_x + tank_breite + rohr_hoehe - 20, basis_y - tanks_y);
        punkte.addPoint(basis_x + tanks_x + tank_breite + rohr_hoehe - 20, (int) (basis_y - tanks_y - 130.0 * local_c_full_level));
        punkte.addPoint(basis_x + tanks_x + tank_breite + rohr_hoehe, (int) (basis_y - tanks_y - 130.0 * local_c_full_level));
        g2.fillPolygon(punkte);

        // Ablauf Tank c
        if (tank_c_full_level != 0.0) {
            g2.setColor(fluid_out_c_color);
            g2.fillRect(basis_x + tanks_x + tank_breite + rohr_hoehe + 21, basis_y - tanks_y + 42, 19, 35);
        }
        g2.setColor(Color.BLACK);

        g2.setFont(font_devices);
        // Tank names are drawn after the fluids so they stay readable. Tank a is right-aligned at
        // x 185, and tanks b and c are centered at x 320 and 490, each with baseline 50 plus one
        // line height, just inside the tank tops at y 55.
        g2.drawString(Str_Tank_A, (int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite) - fm_font_devices.stringWidth(Str_Tank_A) + tank_breite - 15, basis_y - tanks_y - tank_hoehe + fm_font_devices.getHeight() - 5);
        g2.drawString(Str_Tank_B, basis_x + tanks_x - fm_font_devices.stringWidth(Str_Tank_B) / 2, basis_y - tanks_y - tank_hoehe + fm_font_devices.getHeight() - 5);
        g2.drawString(Str_Tank_C, basis_x + tanks_x + tank_breite * 1 + rohr_breite - fm_font_devices.stringWidth(Str_Tank_C) / 2, basis_y - tanks_y - tank_hoehe + fm_font_devices.getHeight() - 5);

        // Tank a Vorderseite
        punkte.reset();
        // The black outlines come after the fluid so the walls cover its edges. This line runs
        // down tank a's left wall at x 100 from y 55, along the floor to x 120, then down the left
        // side of its outlet to y 280.
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite), basis_y - tanks_y - tank_hoehe);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite), basis_y - tanks_y);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.0 * tank_breite) - (rohr_hoehe / 2) - rohr_breite - 20.0), basis_y - tanks_y);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.0 * tank_breite) - (rohr_hoehe / 2) - rohr_breite - 20.0), basis_y - tanks_y + rohr_breite);

        g2.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);
        // Tank b Vorderseite
        punkte.reset();
        // From the right side of outlet a at x 140, up to the floor, across to x 290 and down the
        // left side of outlet b. This line is also the bottom of the a–b channel.
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.0 * tank_breite) + (rohr_hoehe / 2) - rohr_breite - 20.0), basis_y - tanks_y + rohr_breite);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.0 * tank_breite) + (rohr_hoehe / 2) - rohr_breite - 20.0), basis_y - tanks_y);
        punkte.addPoint((int) (basis_x + tanks_x - rohr_hoehe / 2 - 20), basis_y - tanks_y);
        punkte.addPoint((int) (basis_x + tanks_x - rohr_hoehe / 2 - 20), basis_y - tanks_y + rohr_breite);
        g2.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);

        punkte.reset();
        // The same shape from outlet b's right side at x 310 across to outlet c's left side at x
        // 460, which also closes the b–c channel.
        punkte.addPoint((int) (basis_x + tanks_x + rohr_hoehe / 2 - 20), basis_y - tanks_y + rohr_breite);
        punkte.addPoint((int) (basis_x + tanks_x + rohr_hoehe / 2 - 20), basis_y - tanks_y);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (1.0 * tank_breite) - (rohr_hoehe / 2) + rohr_breite - 20.0), basis_y - tanks_y);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (1.0 * tank_breite) - (rohr_hoehe / 2) + rohr_breite - 20.0), basis_y - tanks_y + rohr_breite);
        g2.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);
        // Tank c Vorderseite

        punkte.reset();
        // Right side of outlet c at x 480, along the floor to x 540, then tank c's right wall up
        // to y 55.
        punkte.addPoint((int) (basis_x + tanks_x + (int) (1.0 * tank_breite) + (rohr_hoehe / 2) + rohr_breite - 20.0), basis_y - tanks_y + rohr_breite);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (1.0 * tank_breite) + (rohr_hoehe / 2) + rohr_breite - 20.0), basis_y - tanks_y);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (1.5 * tank_breite) + rohr_breite), basis_y - tanks_y);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (1.5 * tank_breite) + rohr_breite), basis_y - tanks_y - tank_hoehe);
        g2.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);
        punkte.reset();
        // Tank c's left wall at x 440 and tank b's right wall at x 370 come down only to y 190,
        // joined by the b–c channel top. The 20-pixel gap above the floor at 210 is the opening
        // between them.
        punkte.addPoint((int) (basis_x + tanks_x + (int) (0.5 * tank_breite) + rohr_breite), basis_y - tanks_y - tank_hoehe);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (0.5 * tank_breite) + rohr_breite), basis_y - tanks_y - rohr_hoehe);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (0.5 * tank_breite)), basis_y - tanks_y - rohr_hoehe);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (0.5 * tank_breite)), basis_y - tanks_y - tank_hoehe);
        g2.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);

        punkte.reset();
        // The same for the a–b channel: tank b's left wall at 270, the channel top at y 190, and
        // tank a's right wall at 200.
        punkte.addPoint((int) (basis_x + tanks_x - (int) (0.5 * tank_breite)), basis_y - tanks_y - tank_hoehe);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (0.5 * tank_breite)), basis_y - tanks_y - rohr_hoehe);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (0.5 * tank_breite) - rohr_breite), basis_y - tanks_y - rohr_hoehe);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (0.5 * tank_breite) - rohr_breite), basis_y - tanks_y - tank_hoehe);
        g2.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);

        // Eingang Gi
        g2.setColor(fluid_color);
        // The inlet pipe is one filled L-shaped polygon. It rises at x 25..45 from y 325, inside
        // the drain band, to the top, then runs right along y 20..40 to x 99 at tank a's wall.
        punkte.reset();
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite - 75, basis_y - tanks_y + rohr_breite + 45);
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite - 75, (int) (basis_y - tanks_y - tank_hoehe - 1.5 * rohr_hoehe - 5));
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite - 1, (int) (basis_y - tanks_y - tank_hoehe - 1.5 * rohr_hoehe - 5));
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite - 1, (int) (basis_y - tanks_y - tank_hoehe - 1.5 * rohr_hoehe + rohr_hoehe - 5));
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + rohr_hoehe - 75, (int) (basis_y - tanks_y - tank_hoehe - 1.5 * rohr_hoehe + rohr_hoehe - 5));
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + rohr_hoehe - 75, basis_y - tanks_y + rohr_breite + 45);
        g2.fillPolygon(punkte);

        // Eingang Gi fluid
        g2.setColor(fluid_in_color);
        // The inlet stream continues the top run to x 130, then falls as a 20-wide column (x
        // 110..130) to one pixel above the fluid surface, y = 210 - 130*level - 1, so it always
        // meets the current level. Its color follows the inlet opening.
        punkte.reset();
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite - 1), (int) (basis_y - tanks_y - tank_hoehe - 1.5 * rohr_hoehe - 5));
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + 30), (int) (basis_y - tanks_y - tank_hoehe - 1.5 * rohr_hoehe - 5));
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + 30), (int) (basis_y - tanks_y - 130.0 * tank_a_full_level - 1));
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + 30 - rohr_hoehe), (int) (basis_y - tanks_y - 130.0 * tank_a_full_level - 1));
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + 30 - rohr_hoehe), (int) (basis_y - tanks_y - tank_hoehe - 1.5 * rohr_hoehe + rohr_hoehe - 5));
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite - 1), (int) (basis_y - tanks_y - tank_hoehe - 1.5 * rohr_hoehe + rohr_hoehe - 5));
        g2.fillPolygon(punkte);
        g2.setColor(Color.BLACK);
        // Eingangsrohr Gi
        punkte.reset();
        // Outer pipe wall along x 25 and y 20, ending at the spout at (130, 65).
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite - 75, basis_y - tanks_y + rohr_breite + 45);
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite - 75, (int) (basis_y - tanks_y - tank_hoehe - 1.5 * rohr_hoehe - 5));
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + 30, (int) (basis_y - tanks_y - tank_hoehe - 1.5 * rohr_hoehe - 5));
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + 30, (int) (basis_y - tanks_y - tank_hoehe - 1.5 * rohr_hoehe) + 40);
        g2.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);

        punkte.reset();
        // Inner pipe wall along x 45 and y 40, ending at (110, 65).
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + rohr_hoehe - 75, basis_y - tanks_y + rohr_breite + 45);
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + rohr_hoehe - 75, (int) (basis_y - tanks_y - tank_hoehe - 1.5 * rohr_hoehe + rohr_hoehe - 5));
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + 30 - rohr_hoehe, (int) (basis_y - tanks_y - tank_hoehe - 1.5 * rohr_hoehe + rohr_hoehe - 5));
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + 30 - rohr_hoehe, (int) (basis_y - tanks_y - tank_hoehe - 1.5 * rohr_hoehe) + 40);
        g2.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);

        // Symbol am Eingangsrohr Gi
        g2.setColor(Color.WHITE);
        // A circle with an upward chevron sits on the vertical inlet run (x 13..58, y 190..235).
        // Its white fill blanks the pipe first, then the black outline and chevron go on top.
        g2.fillOval(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + rohr_hoehe - 107, basis_y - tanks_y + rohr_breite - 90, 45, 45);
        g2.setColor(Color.BLACK);
        g2.drawOval(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + rohr_hoehe - 107, basis_y - tanks_y + rohr_breite - 90, 45, 45);
        punkte.reset();
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + rohr_hoehe - 105, basis_y - tanks_y + rohr_breite - 90 + 27);
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + rohr_hoehe - 85, basis_y - tanks_y + rohr_breite - 90 + 2);
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + rohr_hoehe - 84, basis_y - tanks_y + rohr_breite - 90 + 2);
        punkte.addPoint(basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + rohr_hoehe - 64, basis_y - tanks_y + rohr_breite - 90 + 27);
        g2.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);

        // Ventil Gi
        g2.setColor(Color.WHITE);
        // A white 40x36 box (x 57..97, y 12..48) first blanks the top pipe under the inlet valve.
        punkte.reset();
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite - 20 - 23), (int) (basis_y - tanks_y - tank_hoehe - 0.5 * rohr_hoehe - 5 + 8));
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + 20 - 23), (int) (basis_y - tanks_y - tank_hoehe - 0.5 * rohr_hoehe - 5 + 8));
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + 20 - 23), (int) (basis_y - tanks_y - tank_hoehe - 0.5 * rohr_hoehe - 5 - rohr_hoehe - 8));
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite - 20 - 23), (int) (basis_y - tanks_y - tank_hoehe - 0.5 * rohr_hoehe - 5 - rohr_hoehe - 8));

        g2.fillPolygon(punkte);
        punkte.reset();
        // The four points taken in crossed order make a self-intersecting polygon: two triangles
        // meeting at the center, the usual valve bow-tie. It is filled with the inlet grey and
        // outlined in black.
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite - 21 - 23), (int) (basis_y - tanks_y - tank_hoehe - 0.5 * rohr_hoehe - 5 + 8));
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + 20 - 23), (int) (basis_y - tanks_y - tank_hoehe - 0.5 * rohr_hoehe - 5 - rohr_hoehe - 8));
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite + 20 - 23), (int) (basis_y - tanks_y - tank_hoehe - 0.5 * rohr_hoehe - 5 + 8));
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite - 21 - 23), (int) (basis_y - tanks_y - tank_hoehe - 0.5 * rohr_hoehe - 5 - rohr_hoehe - 8));

        g2.setColor(fluid_valve_in_color);
        g2.fillPolygon(punkte);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(punkte);

        g2.setFont(font_devices);
        // Name and percent are centered at x 77 under the valve: the name's baseline is 51, and
        // the value sits one line lower minus 3 px.
        g2.drawString(Str_G_In,
                (int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite - 23)
                - fm_font_devices.stringWidth(Str_G_In) / 2,
                (int) (basis_y - tanks_y - tank_hoehe - 0.5 * rohr_hoehe + rohr_hoehe - 14));
        Str_G_Value = df2.format(100 * input_valve_value_p) + " %";
        g2.drawString(Str_G_Value,
                (int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite - 23)
                - fm_font_devices.stringWidth(Str_G_Value) / 2,
                (int) (basis_y - tanks_y - tank_hoehe - 0.5 * rohr_hoehe + rohr_hoehe - 14 - 3 + fm_font_devices.getHeight()));

        // Ablauf 
        g2.setColor(fluid_color);
        // Shared drain band, x 15..585 and y 288..335. The outlet pipes end at y 287 just above
        // it, and the inlet pipe rises out of it.
        punkte.reset();
        punkte.addPoint((int) (basis_x + tanks_x + (int) (1.5 * tank_breite) + rohr_breite + 45), basis_y - tanks_y + rohr_breite + 8);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (1.5 * tank_breite) + rohr_breite + 45), basis_y - tanks_y + rohr_breite + 55);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite - 85), basis_y - tanks_y + rohr_breite + 55);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite - 85), basis_y - tanks_y + rohr_breite + 8);
        g2.fillPolygon(punkte);

        // Ablauftank c
        g2.setColor(Color.BLACK);
        // Open-topped black outline of the drain: the ends rise to y 265 on both sides, and the
        // bottom runs along y 335.
        punkte.reset();
        punkte.addPoint((int) (basis_x + tanks_x + (int) (1.5 * tank_breite) + rohr_breite + 45), basis_y - tanks_y + rohr_breite - 15);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (1.5 * tank_breite) + rohr_breite + 45), basis_y - tanks_y + rohr_breite + 55);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite - 85), basis_y - tanks_y + rohr_breite + 55);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_breite - 85), basis_y - tanks_y + rohr_breite - 15);
        g2.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);

        // Ventil zwischen Tank a und b
        g2.setColor(Color.WHITE);
        // The a–b valve is centered at x 235, halfway along the channel 200..270. A white box (x
        // 215..255, y 182..218) covers the channel before the bow-tie is filled with the clamped
        // grey.
        punkte.reset();
        punkte.addPoint(basis_x + tanks_x - (int) (0.5 * tank_breite) - rohr_breite / 2 - 20, basis_y - tanks_y + 8);
        punkte.addPoint(basis_x + tanks_x - (int) (0.5 * tank_breite) - rohr_breite / 2 + 20, basis_y - tanks_y + 8);
        punkte.addPoint(basis_x + tanks_x - (int) (0.5 * tank_breite) - rohr_breite / 2 + 20, basis_y - tanks_y - rohr_hoehe - 8);
        punkte.addPoint(basis_x + tanks_x - (int) (0.5 * tank_breite) - rohr_breite / 2 - 20, basis_y - tanks_y - rohr_hoehe - 8);

        g2.fillPolygon(punkte);
        g2.setColor(Color.BLACK);

        punkte.reset();
        punkte.addPoint(basis_x + tanks_x - (int) (0.5 * tank_breite) - rohr_breite / 2 - 20, basis_y - tanks_y + 8);
        punkte.addPoint(basis_x + tanks_x - (int) (0.5 * tank_breite) - rohr_breite / 2 + 20, basis_y - tanks_y - rohr_hoehe - 8);
        punkte.addPoint(basis_x + tanks_x - (int) (0.5 * tank_breite) - rohr_breite / 2 + 20, basis_y - tanks_y + 8);
        punkte.addPoint(basis_x + tanks_x - (int) (0.5 * tank_breite) - rohr_breite / 2 - 20, basis_y - tanks_y - rohr_hoehe - 8);

        g2.setColor(fluid_valve_ab_color);
        g2.fillPolygon(punkte);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(punkte);

        g2.setFont(font_devices);
        // Name and percent are centered one pixel right of the valve center. The percent reads the
        // stored field, not the clamped grey value.
        g2.drawString(Str_G_12,
                (int) (basis_x + tanks_x - (int) (0.5 * tank_breite) - rohr_breite / 2) +
                1 - fm_font_devices.stringWidth(Str_G_12) / 2,
                basis_y - tanks_y + rohr_hoehe - 8);

        Str_G_Value = df2.format(100 * valve_tank_ab_value_p) + " %";
        g2.drawString(Str_G_Value,
                (int) (basis_x + tanks_x - (int) (0.5 * tank_breite) - rohr_breite / 2) +
                1 - fm_font_devices.stringWidth(Str_G_Value) / 2,
                basis_y - tanks_y + rohr_hoehe - 8 - 3 + fm_font_devices.getHeight());

        g2.setColor(Color.WHITE);

        // The b–c valve mirrors the a–b valve at x 405 in the channel 370..440 and is drawn the
        // same way.
        punkte.reset();
        punkte.addPoint((int) (basis_x + tanks_x + (int) (0.5 * tank_breite) + rohr_breite / 2 - 20), basis_y - tanks_y + 8);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (0.5 * tank_breite) + rohr_breite / 2 + 20), basis_y - tanks_y + 8);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (0.5 * tank_breite) + rohr_breite / 2 + 20), basis_y - tanks_y - rohr_hoehe - 8);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (0.5 * tank_breite) + rohr_breite / 2 - 20), basis_y - tanks_y - rohr_hoehe - 8);

        g2.fillPolygon(punkte);
        g2.setColor(Color.BLACK);
        punkte.reset();
        punkte.addPoint((int) (basis_x + tanks_x + (int) (0.5 * tank_breite) + rohr_breite / 2 - 20), basis_y - tanks_y + 8);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (0.5 * tank_breite) + rohr_breite / 2 + 20), basis_y - tanks_y - rohr_hoehe - 8);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (0.5 * tank_breite) + rohr_breite / 2 + 20), basis_y - tanks_y + 8);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (0.5 * tank_breite) + rohr_breite / 2 - 20), basis_y - tanks_y - rohr_hoehe - 8);

        g2.setColor(fluid_valve_bc_color);
        g2.fillPolygon(punkte);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(punkte);

        g2.setFont(font_devices);
        g2.drawString(Str_G_23,
                (int) (basis_x + tanks_x + (int) (0.5 * tank_breite) + rohr_breite / 2) +
                1 - fm_font_devices.stringWidth(Str_G_23) / 2,
                basis_y - tanks_y + rohr_hoehe - 8);

        Str_G_Value = df2.format(100 * valve_tank_bc_value_p) + " %";
        g2.drawString(Str_G_Value,
                (int) (basis_x + tanks_x + (int) (0.5 * tank_breite) + rohr_breite / 2) +
                1 - fm_font_devices.stringWidth(Str_G_Value) / 2,
                basis_y - tanks_y + rohr_hoehe - 8 - 3 + fm_font_devices.getHeight());

        // Ventil Ablauf a
        g2.setColor(Color.WHITE);
        // Outlet valve a: a white box x 112..148, y 220..260 across the outlet pipe, then the
        // bow-tie in the outlet grey.
        punkte.reset();
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_hoehe + rohr_hoehe / 2 + 8.0 - 20), basis_y - tanks_y + 40 + 10);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_hoehe + rohr_hoehe / 2 + 8.0 - 20), basis_y - tanks_y - 0 + 10);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_hoehe - rohr_hoehe / 2 - 8 - 20), basis_y - tanks_y - 0 + 10);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_hoehe - rohr_hoehe / 2 - 8 - 20), basis_y - tanks_y + 40 + 10);

        g2.fillPolygon(punkte);
        g2.setColor(Color.BLACK);
        punkte.reset();
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_hoehe + rohr_hoehe / 2 + 8.0 - 20), basis_y - tanks_y + 40 + 10);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_hoehe - rohr_hoehe / 2 - 8 - 20), basis_y - tanks_y - 0 + 10);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_hoehe + rohr_hoehe / 2 + 8.0 - 20), basis_y - tanks_y - 0 + 10);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (1.5 * tank_breite) - rohr_hoehe - rohr_hoehe / 2 - 8 - 20), basis_y - tanks_y + 40 + 10);

        g2.setColor(fluid_valve_out_a_color);
        g2.fillPolygon(punkte);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(punkte);

        g2.setFont(font_devices);

        // Right-aligned at x 117. The name's baseline is 246 minus half a line height and the
        // percent's is 244 plus half; the percent reads the field already clamped above.
        g2.drawString(Str_G_T1,
                (int) (basis_x + tanks_x - (int) (1.5 * tank_breite) + 2 - rohr_hoehe - rohr_breite / 2) -
                fm_font_devices.stringWidth(Str_G_T1),
                basis_y - tanks_y + 28 + 8 - +fm_font_devices.getHeight() / 2);
        Str_G_Value = df2.format(100 * output_valve_tank_a_value_p) + " %";
        g2.drawString(Str_G_Value,
                (int) (basis_x + tanks_x - (int) (1.5 * tank_breite) + 2 - rohr_hoehe - rohr_breite / 2) -
                fm_font_devices.stringWidth(Str_G_Value),
                basis_y - tanks_y + 28 + 8 - 2 + fm_font_devices.getHeight() / 2);

        // Ventil Ablauf b
        g2.setColor(Color.WHITE);
        // Outlet valve b: a box x 282..318 around the pipe at 290..310, with the bow-tie built
        // from the box corners in crossed order.
        punkte.reset();
        punkte.addPoint((int) (basis_x + tanks_x + (int) (0.0 + rohr_hoehe / 2 + 8 - 20)), basis_y - tanks_y + 40 + 10);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (0.0 + rohr_hoehe / 2 + 8 - 20)), basis_y - tanks_y - 0 + 10);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (0.0 + rohr_hoehe / 2 + 8 + 20)), basis_y - tanks_y - 0 + 10);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (0.0 + rohr_hoehe / 2 + 8 + 20)), basis_y - tanks_y + 40 + 10);
        g2.fillPolygon(punkte);
        punkte.reset();
        punkte.addPoint((int) (basis_x + tanks_x + (int) (0.0 + rohr_hoehe / 2 + 8 - 20)), basis_y - tanks_y + 40 + 10);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (0.0 + rohr_hoehe / 2 + 8 + 20)), basis_y - tanks_y - 0 + 10);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (0.0 + rohr_hoehe / 2 + 8 - 20)), basis_y - tanks_y - 0 + 10);
        punkte.addPoint((int) (basis_x + tanks_x - (int) (0.0 + rohr_hoehe / 2 + 8 + 20)), basis_y - tanks_y + 40 + 10);
        g2.setColor(fluid_valve_out_b_color);
        g2.fillPolygon(punkte);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(punkte);

        g2.setFont(font_devices);
        g2.setFont(font_devices);
        // Right-aligned at x 287, with the same two-line layout as G1.
        g2.drawString(Str_G_T2,
                basis_x + tanks_x - rohr_hoehe / 2 - 3 - 20 - +fm_font_devices.stringWidth(Str_G_T2),
                basis_y - tanks_y + 28 + 8 - +fm_font_devices.getHeight() / 2);
        Str_G_Value = df2.format(100 * output_valve_tank_b_value_p) + " %";
        g2.drawString(Str_G_Value,
                basis_x + tanks_x - rohr_hoehe / 2 - 3 - 20 - +fm_font_devices.stringWidth(Str_G_Value),
                basis_y - tanks_y + 28 + 8 - 2 + fm_font_devices.getHeight() / 2);

        // Ventil Ablauf c
        g2.setColor(Color.WHITE);
        // Outlet valve c: a box x 452..488 around the pipe at 460..480.
        punkte.reset();
        punkte.addPoint((int) (basis_x + tanks_x + (int) (1.5 * tank_breite) + rohr_hoehe + rohr_hoehe / 2 + 8.0 - 20), basis_y - tanks_y + 40 + 10);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (1.5 * tank_breite) + rohr_hoehe + rohr_hoehe / 2 + 8.0 - 20), basis_y - tanks_y - 0 + 10);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (1.5 * tank_breite) + rohr_hoehe - rohr_hoehe / 2 - 8 - 20), basis_y - tanks_y - 0 + 10);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (1.5 * tank_breite) + rohr_hoehe - rohr_hoehe / 2 - 8 - 20), basis_y - tanks_y + 40 + 10);
        g2.fillPolygon(punkte);
        g2.setColor(Color.BLACK);
        punkte.reset();
        punkte.addPoint((int) (basis_x + tanks_x + (int) (1.5 * tank_breite) + rohr_hoehe + rohr_hoehe / 2 + 8.0 - 20), basis_y - tanks_y + 40 + 10);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (1.5 * tank_breite) + rohr_hoehe - rohr_hoehe / 2 - 8 - 20), basis_y - tanks_y - 0 + 10);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (1.5 * tank_breite) + rohr_hoehe + rohr_hoehe / 2 + 8.0 - 20), basis_y - tanks_y - 0 + 10);
        punkte.addPoint((int) (basis_x + tanks_x + (int) (1.5 * tank_breite) + rohr_hoehe - rohr_hoehe / 2 - 8 - 20), basis_y - tanks_y + 40 + 10);

        g2.setColor(fluid_valve_out_c_color);
        g2.fillPolygon(punkte);
        g2.setColor(Color.BLACK);
        g2.drawPolygon(punkte);

        g2.setFont(font_devices);
        g2.setFont(font_devices);

        // Right-aligned at x 457, with the same two-line layout as the other outlet labels.
        g2.drawString(Str_G_T3,
                (int) (basis_x + tanks_x + (int) (1.5 * tank_breite) + rohr_hoehe - rohr_hoehe / 2) - 3 - 20 -
                fm_font_devices.stringWidth(Str_G_T3),
                basis_y - tanks_y + 28 + 8 - fm_font_devices.getHeight() / 2);
        Str_G_Value = df2.format(100 * output_valve_tank_c_value_p) + " %";
        g2.drawString(Str_G_Value,
                (int) (basis_x + tanks_x + (int) (1.5 * tank_breite) + rohr_hoehe - rohr_hoehe / 2) - 3 - 20 -
                fm_font_devices.stringWidth(Str_G_Value),
                basis_y - tanks_y + 28 + 8 - 2 + fm_font_devices.getHeight() / 2);
    }

    /**
     * Fills an upward arrow in farbe with its base center at (pfeil_x, pfeil_y). The shaft is
     * 24*faktor wide and 0.7*pfeil_h*faktor high, the head is 50*faktor wide, and the tip is at
     * pfeil_y - pfeil_h*faktor. With faktor 1, base (100, 200) and height 50, the shaft spans x
     * 88..112 up to y 165, the head corners are (75,165) and (125,165), and the tip is (100,150).
     * Faktor 0 collapses every point onto the base, and a negative faktor points the arrow down.
     */
    void zeichne_pfeil(Graphics2D g2, Color farbe, double faktor, int pfeil_x, int pfeil_y, int pfeil_h) {
        g2.setColor(farbe);
        // Rounded to two decimals first, so 0.456 becomes 0.46 and changes smaller than that step
        // draw the same arrow. Math.round yields a long, and dividing by 100.0 turns it back into
        // a double.
        faktor = Math.round(faktor * 100.0) / 100.0;

        Polygon punkte = new Polygon();
        punkte.reset();
        // Points in order: left shaft top, left shaft base, right shaft base, right shaft top,
        // right head corner, tip, left head corner. fillPolygon closes the outline back to the
        // first point.
        punkte.addPoint((int) (pfeil_x - 12.0 * faktor), (int) (pfeil_y - pfeil_h * faktor * 0.7));
        punkte.addPoint((int) (pfeil_x - 12.0 * faktor), pfeil_y);
        punkte.addPoint((int) (pfeil_x + 12.0 * faktor), pfeil_y);
        punkte.addPoint((int) (pfeil_x + 12.0 * faktor), (int) (pfeil_y - pfeil_h * faktor * 0.7));
        punkte.addPoint((int) (pfeil_x + 25.0 * faktor), (int) (pfeil_y - pfeil_h * faktor * 0.7));
        punkte.addPoint(pfeil_x, (int) (pfeil_y - pfeil_h * faktor));
        punkte.addPoint((int) (pfeil_x - 25.0 * faktor), (int) (pfeil_y - pfeil_h * faktor * 0.7));
        g2.fillPolygon(punkte);
    }

    /**
     * Fixes the minimum, preferred and maximum sizes at 600x350, the area zeichne_plot paints
     * white. The panel is marked non-opaque, so Swing paints whatever lies behind it before this
     * panel draws.
     */
    private void initComponents() {
        setMaximumSize(new Dimension(600, 350));
        setMinimumSize(new Dimension(600, 350));
        setOpaque(false);
        setPreferredSize(new Dimension(600, 350));
        setLayout(new GridBagLayout());
    }

}
