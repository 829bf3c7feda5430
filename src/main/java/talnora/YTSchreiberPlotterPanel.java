/*
 * Draws a scrolling time/value chart of the channels in a YTSchreiberDatabase on a Swing panel,
 * and prints the same chart through an AWT print job. The chart has a square grid, time labels,
 * one legend row per enabled channel, an optional translucent tolerance band and two crosshair
 * points. paintComponent and print both call zeichne_plot. Each call recomputes the grid geometry
 * from the given size, draws every sample inside the visible time window, and then deletes samples
 * outside that window from the database. The mouse and key handlers only change shared fields
 * (crosshair points, the stop flag) or notify the parent plotter, then request a repaint, so their
 * effect appears on the next paint. While stopped, the time axis stays at the instant of the
 * previous paint. The first paint after restarting clears the database.
 */
package talnora;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.PageAttributes;
import java.awt.PrintJob;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.Calendar;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

public class YTSchreiberPlotterPanel extends JPanel {

    /**
     * Label formats: df1 shows one decimal and df2 whole numbers, both for time-axis labels. df3
     * shows two decimals and is used for channel limits, current values and crosshair readouts.
     */
    DecimalFormat df1 = new DecimalFormat("##0.0");
    DecimalFormat df2 = new DecimalFormat("##0");
    protected DecimalFormat df3 = new DecimalFormat("##0.00");
    protected YTSchreiberDatabase database = null;
    /**
     * Pixels per grid division, the same on both axes. Every zeichne_plot call sets it, and it
     * converts crosshair pixels into seconds and channel values. It is 0 until the first paint.
     */
    protected int pixel_of_delta_y = 0;
    private int last_draw_index = 0;
    private long last_time = 0;
    /**
     * Milliseconds covered by one horizontal division. Together with the grid width it fixes how
     * much history is visible: 24 divisions at 1000 ms give 24 s.
     */
    protected long ms_per_div = 1000;
    private double summe_rest = 0;
    /**
     * Gibt an ob der Plotter Stop (true), oder start (false) ist
     */
    private boolean stop = false;
    /**
     * Set by the trimming loop on every paint while stopped. The first running paint afterwards
     * sees it, clears the database and resets it.
     */
    private boolean last_loop_was_stop = false;
    /**
     * Either "line" or "pixel". "line" joins consecutive samples of a channel; "pixel" draws one
     * dot per sample. The value is compared by content, not identity.
     */
    private String plot_mode = "line"; // line, pixel
    /**
     * Pixel position of the previously drawn sample of each channel in line mode. -1 means there
     * is no previous point, so the next sample is drawn as a dot and starts a new polyline.
     */
    private int last_plot_x1 = -1, last_plot_y1 = -1;
    private int last_plot_x2 = -1, last_plot_y2 = -1;
    private int last_plot_x3 = -1, last_plot_y3 = -1;
    private int last_plot_x4 = -1, last_plot_y4 = -1;
    /**
     * Crosshair points P1 and P2 in panel pixel coordinates; -1 means unset. A left-button drag
     * moves P1 and a right-button drag moves P2, and both are clamped to the grid rectangle.
     */
    private int point_a_x = -1, point_a_y = -1;
    private int point_b_x = -1, point_b_y = -1;
    /**
     * Grid size from the last on-screen paint. Printing uses their ratio so the printed grid has
     * the same shape. Before any screen paint both are -1, which gives a ratio of 1.
     */
    private int screen_width = -1;
    private int screen_height = -1;
    /**
     * Top-left corner of the grid inside the drawing area, recomputed on each paint. Mouse
     * positions are clamped against it together with width and height.
     */
    protected int mov_x = -1;
    protected int mov_y = -1;
    /**
     * Grid size in pixels. After zeichne_plot the height is exactly ten divisions and the width is
     * a whole number of divisions.
     */
    protected int width = -1;
    protected int height = -1;
    /**
     * Legend text per channel: row 0 to 3 stands for channel 1 to 4. The columns are minimum,
     * maximum, span per division, current value, unit, P1 text, P2 text, delta X and delta Y. It
     * is a field so the current-value column keeps its text from paint to paint while stopped.
     */
    private String[][] fill_data = new String[4][9];
    /**
     * Reference time used by the previous paint. While stopped it replaces the clock, so the
     * visible window does not move.
     */
    protected long last_actual_time = 0;
    /**
     * Wenn die Variable auf true gesetzt ist, wird in Farbe gezeichnet,
     * sonst werden alle Kanaele in Schwarz gezeichnet.
     */
    private boolean draw_color = true;
    /**
     * Tolerance band settings. toleranz_bezug is the channel whose newest value is the band
     * centre. toleranz_prozent is the half-width as a percentage of that channel's min-to-max
     * span. toleranz_kanal is the channel whose scale and colour are used to draw the band.
     */
    private boolean toleranz_on = false;
    private int toleranz_kanal = 2;
    private int toleranz_bezug = 1;
    private int toleranz_prozent = 5;

    public void set_draw_color() {
        draw_color = true;
    }

    public void set_draw_sw() {
        draw_color = false;
    }

    public boolean is_draw_color() {
        return draw_color;
    }

    public boolean is_draw_sw() {
        return !draw_color;
    }

    public void set_line_mode() {
        plot_mode = "line";
    }

    public void set_pixel_mode() {
        plot_mode = "pixel";
    }

    public boolean is_line_mode() {
        if (plot_mode.compareTo("line") == 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean is_pixel_mode() {
        if (plot_mode.compareTo("pixel") == 0) {
            return true;
        } else {
            return false;
        }
    }

    public void set_toleranz_on() {
        toleranz_on = true;
    }

    public void set_toleranz_off() {
        toleranz_on = false;
    }

    public boolean is_toleranz_on() {
        return toleranz_on;
    }

    public void set_toleranz_kanal(int data) {
        toleranz_kanal = data;
    }

    public int get_toleranz_kanal() {
        return toleranz_kanal;
    }

    public void set_toleranz_bezug(int data) {
        toleranz_bezug = data;
    }

    public int get_toleranz_bezug() {
        return toleranz_bezug;
    }

    public void set_toleranz_prozent(int data) {
        toleranz_prozent = data;
    }

    public int get_toleranz_prozent() {
        return toleranz_prozent;
    }
    /**
     * Owning plotter. Its crosshair flag decides whether cursor readouts and lines are drawn, and
     * it is notified on stop, start, resize and crosshair changes.
     */
    private YTSchreiberPlotter parent_plotter = null;

    /**
     * initComponents registers the listeners before database and parent_plotter are assigned.
     * zeichne_plot and the handlers dereference both without null checks, so they must be set
     * before the first paint or event.
     */
    public YTSchreiberPlotterPanel(YTSchreiberDatabase db, YTSchreiberPlotter plotter) {
        initComponents();
        database = db;
        parent_plotter = plotter;
    }

    /**
     * Takes effect on the next paint. It changes the visible window length and the label spacing,
     * and the one-decimal label format is chosen only for exactly 500.
     */
    public void set_ms_per_div(long data) {
        ms_per_div = data;
    }

    public long get_ms_per_div() {
        return ms_per_div;
    }

    /**
     * Pixels per division from the most recent zeichne_plot call, whether on screen or for print.
     */
    public int get_delta_pixel_y() {
        return pixel_of_delta_y;
    }

    /**
     * Only sets the flag. Unlike the space key, it does not notify parent_plotter.
     */
    public void set_stop_on() {
        stop = true;
    }

    public void set_stop_off() {
        stop = false;
    }

    public boolean get_stop() {
        return stop;
    }

    /**
     * Besides switching the mode, this forgets each channel's previous point so the next trace
     * starts fresh. set_line_mode above changes only the mode.
     */
    public void set_plot_mode_line() {
        plot_mode = "line";
        last_plot_x1 = -1;
        last_plot_x2 = -1;
        last_plot_x3 = -1;
        last_plot_x4 = -1;
        last_plot_y1 = -1;
        last_plot_y2 = -1;
        last_plot_y3 = -1;
        last_plot_y4 = -1;
    }

    /**
     * Pixel counterpart of set_plot_mode_line, with the same reset of the per-channel previous
     * points.
     */
    public void set_plot_mode_pixel() {
        plot_mode = "pixel";
        last_plot_x1 = -1;
        last_plot_x2 = -1;
        last_plot_x3 = -1;
        last_plot_x4 = -1;
        last_plot_y1 = -1;
        last_plot_y2 = -1;
        last_plot_y3 = -1;
        last_plot_y4 = -1;
    }

    public String get_plot_mode() {
        return plot_mode;
    }

    /**
     * Bestimmt die maximale Laenge aller uebergebenen Zahlenstrings. Laenge
     * angegeben in Pixeln!
     */
    private int max_length(int first, int second, int third, int fourth) {
        // Starting from 0, four empty strings give 0. Otherwise the result is the widest of the
        // four pixel widths, e.g. 30, 42, 0, 0 gives 42. It is used to right-align one legend
        // column across the channel rows.
        int max_length = 0;
        if (max_length < first) {
            max_length = first;
        }
        if (max_length < second) {
            max_length = second;
        }
        if (max_length < third) {
            max_length = third;
        }
        if (max_length < fourth) {
            max_length = fourth;
        }
        return max_length;
    }

    /**
     * Screen paint: screen font sizes, grid colours for screen, and crosshair readouts allowed.
     * Because the panel is not opaque, the super call does not fill the background.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        zeichne_plot(g, getWidth(), getHeight(), false, false);
    }

    /**
     * Returns P1's x position in panel pixels, not a time, or -1 while unset. get_time_x2 does the
     * same for P2.
     */
    public long get_time_x1() {
        return point_a_x;
    }

    public long get_time_x2() {
        return point_b_x;
    }

    /**
     * Left and right pixel bounds of the grid as laid out by the last zeichne_plot call.
     */
    public long get_x_left() {
        return mov_x;
    }

    public long get_x_right() {
        return mov_x + width;
    }

    /**
     * breite and hoehe are the drawing-area size. sw selects dark grid lines. print selects large
     * text, thick strokes, the shape of the last screen grid, and no crosshair. The method draws
     * and also changes shared state: the layout fields, fill_data, last_plot_*, last_actual_time
     * and the database contents.
     */
    public void zeichne_plot(Graphics g, int breite, int hoehe, boolean sw, boolean print) {
        //Zeichnen mit Alpha kanal            
        Graphics2D g2 = (Graphics2D) g;
        BasicStroke stroke1 = new BasicStroke(4, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        BasicStroke stroke2 = new BasicStroke(8, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        Font internal_font;
        int schriftzeichen_hoehe;
        // Print output uses 46-point text and a 4-pixel stroke. schriftzeichen_hoehe is the height
        // reserved for each text row below the grid (16 px for the 11-point screen font).
        if (print) {
            internal_font = new Font(null, Font.PLAIN, 46);
            g2.setStroke(stroke1);
            schriftzeichen_hoehe = 46;
        } else {
            schriftzeichen_hoehe = 16;
            internal_font = new Font(null, Font.PLAIN, 11);
        }
        g2.setFont(internal_font);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        int pos_y_offset = 3;
        //Bestimmen der Gesamthoehe des aktuellen Drucksatzes
        int kanal_zaehler = 0;
        // The number of enabled channels among 1 to 4 decides how many legend rows are reserved
        // below the grid.
        if (database.is_enabled(1) == true) {
            kanal_zaehler++;
        }
        if (database.is_enabled(2) == true) {
            kanal_zaehler++;
        }
        if (database.is_enabled(3) == true) {
            kanal_zaehler++;
        }
        if (database.is_enabled(4) == true) {
            kanal_zaehler++;
        }

        // Reserves one row for time labels, one row per enabled channel, and 2 spare pixels.
        // Example: hoehe 300 with two channels on screen gives 300 - 16*3 - 2 = 250.
        height = (int) ((double) hoehe - schriftzeichen_hoehe * (1 + kanal_zaehler) - 2);

        width = breite - 20;
        if (print == false) {
            width = breite - 20;
            screen_height = height;
            screen_width = width;
        } else {
            // Print leaves 83 px beside the grid, and the height follows the last screen grid
            // ratio. Example: a 600x250 screen grid with print width 2000 gives 2000 / 2.4 = 833.
            width = breite - 83;
            double temp_height = (double) width / ((double) screen_width / (double) screen_height);
            height = (int) temp_height;
        }

        // Snaps to a square grid of ten rows, with columns the same size as the rows. Example:
        // height 250 and width 610 give delta 25, height 250 and width 600 (24 columns). max(1,
        // ...) keeps the division size above 0 on very small areas.
        int delta_height = Math.max(1, height / 10);
        height = delta_height * 10;
        int delta_width = delta_height;
        width = (width / delta_width);
        width = width * delta_width;
        pixel_of_delta_y = delta_width;

        // This centred value is replaced by 0 on the next line, so the grid always starts at the
        // top of the drawing area, shifted by pos_y_offset.
        mov_y = (hoehe - height) / 2 - (schriftzeichen_hoehe * kanal_zaehler) / 2;
        mov_y = 0;

        // Centres the grid horizontally: breite 620 and width 600 give 10.
        mov_x = (breite - width) / 2;

        int mov_y_offset = 0;
        int hoehe_zeile[] = new int[5];
        // hoehe_zeile[i] is the distance of text row i's baseline above the bottom edge. Row 0
        // holds the time labels above all channel rows, and rows 1 to k hold the enabled channels
        // from top to bottom. With two channels and 16-pixel rows the values are 34, 16 and 2.
        hoehe_zeile[0] = schriftzeichen_hoehe * kanal_zaehler + 2;
        hoehe_zeile[1] = schriftzeichen_hoehe * (kanal_zaehler - 1) + 0;
        hoehe_zeile[2] = schriftzeichen_hoehe * (kanal_zaehler - 2) + 2;
        hoehe_zeile[3] = schriftzeichen_hoehe * (kanal_zaehler - 3) + 2;
        hoehe_zeile[4] = schriftzeichen_hoehe * (kanal_zaehler - 4) + 2;
        // Number of vertical grid lines including both edges: 600 / 25 + 1 = 25.
        int y_achsen = (width / delta_width) + 1;

        Font font_time = null;
        if (sw == false) {
            g2.setColor(Color.DARK_GRAY);
        } else {
            g2.setColor(Color.DARK_GRAY);
        }

        // Graphics.setFont ignores a null argument, so fm_time measures internal_font, which was
        // set above.
        g2.setFont(font_time);
        FontMetrics fm_time = g2.getFontMetrics();
        // The visible window runs from y_achsen - 1 divisions before the reference time up to the
        // reference time. 24 divisions at 1000 ms give -24000 to 0 ms.
        long plot_start_ms = ((y_achsen - 1) * ms_per_div) * -1;
        long plot_ende_ms = 0;
        String zeit_punkt;
        int int_index_ms = 0;
        double dbl_index_ms = 0;
        // Places a label on every second division, starting with 0s at the right grid edge and
        // moving left with a minus sign, each centred on its grid line. At 1000 ms per division
        // the labels are 0s, -2s, -4s and so on, while the index stays below y_achsen *
        // ms_per_div.
        while (dbl_index_ms < y_achsen * ms_per_div) {
            // At 500 ms per division labels get one decimal; every other setting shows whole
            // seconds.
            if (ms_per_div == 500) {
                if (dbl_index_ms == 0) {
                    zeit_punkt = df1.format(dbl_index_ms / 1000) + "s";
                } else {
                    zeit_punkt = "-" + df1.format(dbl_index_ms / 1000) + "s";
                }
            } else {
                if (dbl_index_ms == 0) {
                    zeit_punkt = df2.format(dbl_index_ms / 1000.0) + "s";
                } else {
                    zeit_punkt = "-" + df2.format(dbl_index_ms / 1000.0) + "s";
                }
            }
            g2.drawString(zeit_punkt,
                          mov_x + width - int_index_ms - (fm_time.stringWidth(zeit_punkt) / 2),
                          hoehe - hoehe_zeile[0]);
            dbl_index_ms = dbl_index_ms + ms_per_div * 2;
            int_index_ms = int_index_ms + delta_width * 2;
        }

        // Keeps the crosshair points inside the grid vertically before they are converted to
        // values. mov_y is 0 at this point.
        if (point_a_y > height) {
            point_a_y = height;
        }
        if (point_b_y > height) {
            point_b_y = height;
        }

        // Converts P1 into seconds before the right edge and into each channel's value. Example:
        // width 600, mov_x 10, 25 px per division and point_a_x 310 give 300 / 25 = 12 divisions,
        // which is 12 s at 1000 ms per division and is shown as -12.00. With height 250 and
        // point_a_y 50, (200 / 25) / 10 = 0.8 of the span, so a channel scaled 0 to 10 reads 8.0.
        double x1 = (((((double) (width - (point_a_x - mov_x))) / (double) pixel_of_delta_y)) * ms_per_div) / 1000;
        double y1_1 = (((((double) (height - (point_a_y - mov_y)) / (double) pixel_of_delta_y) / 10.0) * (database.get_max(1) - database.get_min(1))) + database.get_min(1));
        double y1_2 = (((((double) (height - (point_a_y - mov_y)) / (double) pixel_of_delta_y) / 10.0) * (database.get_max(2) - database.get_min(2))) + database.get_min(2));
        double y1_3 = (((((double) (height - (point_a_y - mov_y)) / (double) pixel_of_delta_y) / 10.0) * (database.get_max(3) - database.get_min(3))) + database.get_min(3));
        double y1_4 = (((((double) (height - (point_a_y - mov_y)) / (double) pixel_of_delta_y) / 10.0) * (database.get_max(4) - database.get_min(4))) + database.get_min(4));
        // Same conversion for P2, using point_b_x and point_b_y.
        double x2 = (((((double) (width - (point_b_x - mov_x)) / (double) pixel_of_delta_y) * ms_per_div) / 1000));
        double y2_1 = (((((double) (height - (point_b_y - mov_y)) / (double) pixel_of_delta_y) / 10.0) * (database.get_max(1) - database.get_min(1))) + database.get_min(1));
        double y2_2 = (((((double) (height - (point_b_y - mov_y)) / (double) pixel_of_delta_y) / 10.0) * (database.get_max(2) - database.get_min(2))) + database.get_min(2));
        double y2_3 = (((((double) (height - (point_b_y - mov_y)) / (double) pixel_of_delta_y) / 10.0) * (database.get_max(3) - database.get_min(3))) + database.get_min(3));
        double y2_4 = (((((double) (height - (point_b_y - mov_y)) / (double) pixel_of_delta_y) / 10.0) * (database.get_max(4) - database.get_min(4))) + database.get_min(4));

        Color farbe_1;
        Color farbe_2;
        Color farbe_3;
        Color farbe_4;

        // In black-and-white mode all channels share black. The grid colour is chosen separately
        // through sw.
        if (draw_color == true) {
            farbe_1 = new Color(255, 64, 64);
            farbe_2 = new Color(64, 64, 255);
            farbe_3 = new Color(0, 192, 0);
            farbe_4 = new Color(255, 64, 255);
        } else {
            farbe_1 = new Color(0, 0, 0);
            farbe_2 = new Color(0, 0, 0);
            farbe_3 = new Color(0, 0, 0);
            farbe_4 = new Color(0, 0, 0);
        }

        // The band is drawn only when both the drawn channel and the reference channel are
        // enabled.
        if (toleranz_on == true && database.is_enabled(toleranz_kanal) && database.is_enabled(toleranz_bezug)) {
            //bestimmen ob die Strecke in die response kurve fallen muss            
            //berechnen der toleranz grenzen
            double toleranz_bezug_value = database.get_value(toleranz_bezug, database.get_size() - 1);
            // The centre is the newest sample of the reference channel, and the half-width is a
            // percentage of its span. Example: a 0 to 10 scale, newest value 5 and 5 percent give
            // 5 ± 0.5, so the band covers 4.5 to 5.5.
            double toleranz_low = toleranz_bezug_value - (((database.get_max(toleranz_bezug) - database.get_min(toleranz_bezug)) / 100.0) * toleranz_prozent);
            double toleranz_high = toleranz_bezug_value + (((database.get_max(toleranz_bezug) - database.get_min(toleranz_bezug)) / 100.0) * toleranz_prozent);
            // Maps a limit onto the drawn channel's pixel scale, with the maximum at the top, and
            // clamps it to the grid. On a 0 to 10 scale with height 250, 4.5 maps to (1 - 0.45) *
            // 249 ≈ 137 and 5.5 maps to about 112.
            double calc_temp_value_low = (1 - (toleranz_low - database.get_min(toleranz_kanal)) / (database.get_max(toleranz_kanal) - database.get_min(toleranz_kanal))) * (height - 1) + mov_y;
            if (calc_temp_value_low - mov_y > height) {
                calc_temp_value_low = height + mov_y;
            }
            if (calc_temp_value_low - mov_y < 0) {
                calc_temp_value_low = 0 + mov_y;
            }
            double calc_temp_value_high = (1 - (toleranz_high - database.get_min(toleranz_kanal)) / (database.get_max(toleranz_kanal) - database.get_min(toleranz_kanal))) * (height - 1) + mov_y;
            if (calc_temp_value_high - mov_y > height) {
                calc_temp_value_high = height + mov_y;
            }
            if (calc_temp_value_high - mov_y < 0) {
                calc_temp_value_high = 0 + mov_y;
            }
            // The band takes the colour of the channel it is drawn against.
            if (toleranz_kanal == 1) {
                g2.setColor(farbe_1);
            }
            if (toleranz_kanal == 2) {
                g2.setColor(farbe_2);
            }
            if (toleranz_kanal == 3) {
                g2.setColor(farbe_3);
            }
            if (toleranz_kanal == 4) {
                g2.setColor(farbe_4);
            }
            g2.setBackground(new Color(255, 255, 255, 1));
            // original captures the Src composite set just above, so drawing after the band
            // continues with Src.
            g2.setComposite(AlphaComposite.Src);
            Composite original = g2.getComposite();            
            AlphaComposite ac1;
            // Translucent fill: alpha 0.5 on paper and 0.1 on screen.
            if(print)
                ac1 = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 0.5);
            else
                ac1 = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 0.1);

            g2.setComposite(ac1);
            // The top edge, low - (low - high), is the y of the high limit, and the height is low
            // minus high. In the example the band starts at y 115 (112 plus offset 3) and is 24 px
            // tall.
            g2.fillRect(mov_x,
                        (int) (calc_temp_value_low - (calc_temp_value_low - calc_temp_value_high)) + pos_y_offset,
                        width,
                        (int) ((calc_temp_value_low - calc_temp_value_high)));
            g2.setComposite(original);

        }

        // Clears every column except the current value. Disabled channels keep empty strings,
        // which measure 0 px and so do not widen any column.
        fill_data[0][0] = "";
        fill_data[0][1] = "";
        fill_data[0][2] = "";
        fill_data[0][4] = "";
        fill_data[0][5] = "";
        fill_data[0][6] = "";
        fill_data[0][7] = "";
        fill_data[0][8] = "";

        fill_data[1][0] = "";
        fill_data[1][1] = "";
        fill_data[1][2] = "";
        fill_data[1][4] = "";
        fill_data[1][5] = "";
        fill_data[1][6] = "";
        fill_data[1][7] = "";
        fill_data[1][8] = "";

        fill_data[2][0] = "";
        fill_data[2][1] = "";
        fill_data[2][2] = "";
        fill_data[2][4] = "";
        fill_data[2][5] = "";
        fill_data[2][6] = "";
        fill_data[2][7] = "";
        fill_data[2][8] = "";

        fill_data[3][0] = "";
        fill_data[3][1] = "";
        fill_data[3][2] = "";
        fill_data[3][4] = "";
        fill_data[3][5] = "";
        fill_data[3][6] = "";
        fill_data[3][7] = "";
        fill_data[3][8] = "";

        //Aktuelle Werte nur im Laufbetrieb zuruecksetzen
        if (stop == false) {
            // While stopped this is skipped, so each channel's current value keeps the text from
            // the last running paint.
            fill_data[0][3] = "";
            fill_data[1][3] = "";
            fill_data[2][3] = "";
            fill_data[3][3] = "";
        }

        //1)Kanal 1 Werte
        if (database.is_enabled(1) == true) {
            // Column 2 is one tenth of the span, the value of one vertical division; a 0 to 10
            // channel gives 1.00. The P1 and P2 texts negate the seconds so points left of the
            // right edge read negative, like the time labels.
            fill_data[0][0] = df3.format(database.get_min(1));
            fill_data[0][1] = df3.format(database.get_max(1));
            fill_data[0][2] = df3.format((double) ((database.get_max(1) - database.get_min(1)) / 10.0));
            if (stop == false) {
                // The newest sample is at index get_size() - 1.
                fill_data[0][3] = df3.format(database.get_value(1, database.get_size() - 1));
            }
            fill_data[0][4] = database.get_unit(1);
            fill_data[0][5] = "(" + df3.format(x1 * -1.0) + "|" + df3.format(y1_1) + ")";
            fill_data[0][6] = "(" + df3.format(x2 * -1.0) + "|" + df3.format(y2_1) + ")";
            fill_data[0][7] = "\u0394X " + df3.format(Math.abs(x1 - x2));
            fill_data[0][8] = "\u0394Y " + df3.format(Math.abs(y1_1 - y2_1));
        }


        //2)Kanal 2 Werte
        if (database.is_enabled(2) == true) {
            fill_data[1][0] = df3.format(database.get_min(2));
            fill_data[1][1] = df3.format(database.get_max(2));
            fill_data[1][2] = df3.format((double) ((database.get_max(2) - database.get_min(2)) / 10.0));
            if (stop == false) {
                fill_data[1][3] = df3.format(database.get_value(2, database.get_size() - 1));
            }
            fill_data[1][4] = database.get_unit(2);
            fill_data[1][5] = "(" + df3.format(x1 * -1.0) + "|" + df3.format(y1_2) + ")";
            fill_data[1][6] = "(" + df3.format(x2 * -1.0) + "|" + df3.format(y2_2) + ")";
            fill_data[1][7] = "\u0394X " + df3.format(Math.abs(x1 - x2));
            fill_data[1][8] = "\u0394Y " + df3.format(Math.abs(y1_2 - y2_2));
        }


        //3)Kanal 3 Werte
        if (database.is_enabled(3) == true) {
            fill_data[2][0] = df3.format(database.get_min(3));
            fill_data[2][1] = df3.format(database.get_max(3));
            fill_data[2][2] = df3.format((double) ((database.get_max(3) - database.get_min(3)) / 10.0));
            if (stop == false) {
                fill_data[2][3] = df3.format(database.get_value(3, database.get_size() - 1));
            }
            fill_data[2][4] = database.get_unit(3);
            fill_data[2][5] = "(" + df3.format(x1 * -1.0) + "|" + df3.format(y1_3) + ")";
            fill_data[2][6] = "(" + df3.format(x2 * -1.0) + "|" + df3.format(y2_3) + ")";
            fill_data[2][7] = "\u0394X " + df3.format(Math.abs(x1 - x2));
            fill_data[2][8] = "\u0394Y " + df3.format(Math.abs(y1_3 - y2_3));
        }


        //4)Kanal 4 Werte
        if (database.is_enabled(4) == true) {
            fill_data[3][0] = df3.format(database.get_min(4));
            fill_data[3][1] = df3.format(database.get_max(4));
            fill_data[3][2] = df3.format((double) ((database.get_max(4) - database.get_min(4)) / 10.0));
            if (stop == false) {
                fill_data[3][3] = df3.format(database.get_value(4, database.get_size() - 1));
            }
            fill_data[3][4] = database.get_unit(4);
            fill_data[3][5] = "(" + df3.format(x1 * -1.0) + "|" + df3.format(y1_4) + ")";
            fill_data[3][6] = "(" + df3.format(x2 * -1.0) + "|" + df3.format(y2_4) + ")";
            fill_data[3][7] = "\u0394X " + df3.format(Math.abs(x1 - x2));
            fill_data[3][8] = "\u0394Y " + df3.format(Math.abs(y1_4 - y2_4));
        }


        // Finds the widest text of each legend column over all four rows. Values are drawn
        // right-aligned to this width, and the next item starts after it, so the columns line up
        // between channel rows.
        int max_line_1 = max_length(fm_time.stringWidth(fill_data[0][0]), fm_time.stringWidth(fill_data[1][0]), fm_time.stringWidth(fill_data[2][0]), fm_time.stringWidth(fill_data[3][0]));
        int max_line_2 = max_length(fm_time.stringWidth(fill_data[0][1]), fm_time.stringWidth(fill_data[1][1]), fm_time.stringWidth(fill_data[2][1]), fm_time.stringWidth(fill_data[3][1]));
        int max_line_3 = max_length(fm_time.stringWidth(fill_data[0][2]), fm_time.stringWidth(fill_data[1][2]), fm_time.stringWidth(fill_data[2][2]), fm_time.stringWidth(fill_data[3][2]));
        int max_line_4 = max_length(fm_time.stringWidth(fill_data[0][3]), fm_time.stringWidth(fill_data[1][3]), fm_time.stringWidth(fill_data[2][3]), fm_time.stringWidth(fill_data[3][3]));
        int max_line_5 = max_length(fm_time.stringWidth(fill_data[0][4]), fm_time.stringWidth(fill_data[1][4]), fm_time.stringWidth(fill_data[2][4]), fm_time.stringWidth(fill_data[3][4]));
        int max_line_6 = max_length(fm_time.stringWidth(fill_data[0][5]), fm_time.stringWidth(fill_data[1][5]), fm_time.stringWidth(fill_data[2][5]), fm_time.stringWidth(fill_data[3][5]));
        int max_line_7 = max_length(fm_time.stringWidth(fill_data[0][6]), fm_time.stringWidth(fill_data[1][6]), fm_time.stringWidth(fill_data[2][6]), fm_time.stringWidth(fill_data[3][6]));
        int max_line_8 = max_length(fm_time.stringWidth(fill_data[0][7]), fm_time.stringWidth(fill_data[1][7]), fm_time.stringWidth(fill_data[2][7]), fm_time.stringWidth(fill_data[3][7]));
        int max_line_9 = max_length(fm_time.stringWidth(fill_data[0][8]), fm_time.stringWidth(fill_data[1][8]), fm_time.stringWidth(fill_data[2][8]), fm_time.stringWidth(fill_data[3][8]));

        //Datenreihe des Kanal 1
        String data;
        // The colour is set before the enabled check. zeilen_index advances only for enabled
        // channels, so the rows stack without gaps.
        g2.setColor(farbe_1);
        int zeilen_index = 1;
        if (database.is_enabled(1) == true) {
            data = "Kanal 1";
            g2.drawString(data, mov_x, hoehe - hoehe_zeile[zeilen_index]);
            // Lays out the row from left to right. Each value is shifted right by (column width -
            // its own width), then x moves on by the column width + 2, the unit is drawn, and x
            // moves on by the widest unit + 10. Example: with column width 42, a 30-wide value is
            // drawn 12 px further right.
            int x_position = mov_x + fm_time.stringWidth(data) + 10;

            //1)Kanal 1 Minimum
            data = "";
            // data is an empty prefix here, which measures 0 px, so x only advances by 2.
            g2.drawString(data, x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + fm_time.stringWidth(data) + 2;
            g2.drawString(fill_data[0][0], x_position + (int) (max_line_1 - fm_time.stringWidth(fill_data[0][0])), hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_1 + 2;
            g2.drawString(database.get_unit(1), x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_5 + 10;

            //2)Kanal 1 Maximum
            data = "bis ";
            // Same pattern for the maximum, introduced by the "bis " prefix.
            g2.drawString(data, x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + fm_time.stringWidth(data) + 2;
            g2.drawString(fill_data[0][1], x_position + (int) (max_line_2 - fm_time.stringWidth(fill_data[0][1])), hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_2 + 2;
            g2.drawString(database.get_unit(1), x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_5 + 10;

            //3)Kanal 1 aktuell
            data = "";
            g2.drawString(data, x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + fm_time.stringWidth(data) + 2;
            g2.drawString(fill_data[0][3], x_position + (int) (max_line_4 - fm_time.stringWidth(fill_data[0][3])), hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_4 + 2;
            g2.drawString(database.get_unit(1), x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_5 + 10;

            //4)Fadenkreuz P1
            if (parent_plotter.getFadenkreuz()) {
                // Unset crosshair points get defaults 10 px inside the grid corners: P1 near the
                // bottom-left and P2 near the top-right. This happens only in channel 1's block
                // and also when printing.
                if (point_a_x == -1) {
                    point_a_x = mov_x + 10;
                }
                if (point_a_y == -1) {
                    point_a_y = mov_y + height - 10;
                }
                if (point_b_x == -1) {
                    point_b_x = mov_x + width - 10;
                }
                if (point_b_y == -1) {
                    point_b_y = mov_y + 10;
                }

                //Fadenkreuz-Werte nur auf dem Bildschirm anzeigen
                if (print == false) {
                    //P1
                    if (point_a_x != -1) {
                        // Readouts appear only on screen. After each one, x advances by the width
                        // of its "P1" or "P2" prefix plus the widest text of that column, so the
                        // readouts of all rows line up.
                        g2.drawString("P1" + fill_data[0][5], x_position, hoehe - hoehe_zeile[zeilen_index]);
                        x_position = x_position + fm_time.stringWidth("P1") + max_line_6 + 10;
                    }
                    //P2
                    if (point_b_x != -1) {
                        g2.drawString("P2" + fill_data[0][6], x_position, hoehe - hoehe_zeile[zeilen_index]);
                        x_position = x_position + fm_time.stringWidth("P2") + max_line_7 + 10;
                    }
                    //Delta x
                    if (point_a_x != -1 & point_b_x != -1) {
                        g2.drawString(fill_data[0][7], x_position, hoehe - hoehe_zeile[zeilen_index]);
                        x_position = x_position + max_line_8 + 10;
                    }
                    //DELTA Y
                    if (point_a_y != -1 & point_b_y != -1) {
                        g2.drawString(fill_data[0][8], x_position, hoehe - hoehe_zeile[zeilen_index]);
                        x_position = x_position + max_line_9 + 10;
                    }

                }

            }
            // Moves the next enabled channel to the next text row.
            zeilen_index++;
        }

        //Datenreihe des Kanal 2         
        g2.setColor(farbe_2);        
        // Same layout as channel 1, using fill_data row 1 and this channel's unit. The crosshair
        // defaults are not set here, and the screen-only check is part of the condition.
        if (database.is_enabled(2) == true) {
            data = "Kanal 2";
            g2.drawString(data, mov_x, hoehe - hoehe_zeile[zeilen_index]);
            int x_position = mov_x + fm_time.stringWidth(data) + 10;

            //1)Kanal 2 Minimum
            data = "";
            g2.drawString(data, x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + fm_time.stringWidth(data) + 2;
            g2.drawString(fill_data[1][0], x_position + (int) (max_line_1 - fm_time.stringWidth(fill_data[1][0])), hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_1 + 2;
            g2.drawString(database.get_unit(2), x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_5 + 10;

            //2)Kanal 2 Maximum
            data = "bis ";
            g2.drawString(data, x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + fm_time.stringWidth(data) + 2;
            g2.drawString(fill_data[1][1], x_position + (int) (max_line_2 - fm_time.stringWidth(fill_data[1][1])), hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_2 + 2;
            g2.drawString(database.get_unit(2), x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_5 + 10;


            //3)Kanal 2 AKTUELL
            data = "";
            g2.drawString(data, x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + fm_time.stringWidth(data) + 2;
            g2.drawString(fill_data[1][3], x_position + (int) (max_line_4 - fm_time.stringWidth(fill_data[1][3])), hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_4 + 2;
            g2.drawString(database.get_unit(2), x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_5 + 10;

            //4)Fadenkreuz P1
            if (parent_plotter.getFadenkreuz() && print == false) {
                //P1
                if (point_a_x != -1) {
                    g2.drawString("P1" + fill_data[1][5], x_position, hoehe - hoehe_zeile[zeilen_index]);
                    x_position = x_position + fm_time.stringWidth("P1") + max_line_6 + 10;
                }
                //P2
                if (point_b_x != -1) {
                    g2.drawString("P2" + fill_data[1][6], x_position, hoehe - hoehe_zeile[zeilen_index]);
                    x_position = x_position + fm_time.stringWidth("P2") + max_line_7 + 10;
                }
                //Delta x
                if (point_a_x != -1 & point_b_x != -1) {
                    g2.drawString(fill_data[1][7], x_position, hoehe - hoehe_zeile[zeilen_index]);
                    x_position = x_position + max_line_8 + 10;
                }
                //DELTA Y
                if (point_a_y != -1 & point_b_y != -1) {
                    g2.drawString(fill_data[1][8], x_position, hoehe - hoehe_zeile[zeilen_index]);
                    x_position = x_position + max_line_9 + 10;
                }
            }
            zeilen_index++;
        }

        //Datenreihe des Kanal 3        
        g2.setColor(farbe_3);
        // Channel 3 row, laid out like channel 2 with fill_data row 2.
        if (database.is_enabled(3) == true) {
            data = "Kanal 3";
            g2.drawString(data, mov_x, hoehe - hoehe_zeile[zeilen_index]);
            int x_position = mov_x + fm_time.stringWidth(data) + 10;

            //Kanal 3 Minimum
            data = "";
            g2.drawString(data, x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + fm_time.stringWidth(data) + 2;
            g2.drawString(fill_data[2][0], x_position + (int) (max_line_1 - fm_time.stringWidth(fill_data[2][0])), hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_1 + 2;
            g2.drawString(database.get_unit(3), x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_5 + 10;

            //Kanal 3 Maximum
            data = "bis ";
            g2.drawString(data, x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + fm_time.stringWidth(data) + 2;
            g2.drawString(fill_data[2][1], x_position + (int) (max_line_2 - fm_time.stringWidth(fill_data[2][1])), hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_2 + 2;
            g2.drawString(database.get_unit(3), x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_5 + 10;

            //Kanal 3 AKTUELL
            data = "";
            g2.drawString(data, x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + fm_time.stringWidth(data) + 2;
            g2.drawString(fill_data[2][3], x_position + (int) (max_line_4 - fm_time.stringWidth(fill_data[2][3])), hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_4 + 2;
            g2.drawString(database.get_unit(3), x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_5 + 10;


            //Fadenkreuz P1            
            if (parent_plotter.getFadenkreuz() == true && print == false) {
                //P1
                if (point_a_x != -1) {
                    g2.drawString("P1" + fill_data[2][5], x_position, hoehe - hoehe_zeile[zeilen_index]);
                    x_position = x_position + fm_time.stringWidth("P1") + max_line_6 + 10;
                }
                //P2
                if (point_b_x != -1) {
                    g2.drawString("P2" + fill_data[2][6], x_position, hoehe - hoehe_zeile[zeilen_index]);
                    x_position = x_position + fm_time.stringWidth("P2") + max_line_7 + 10;
                }
                //Delta x
                if (point_a_x != -1 & point_b_x != -1) {
                    g2.drawString(fill_data[2][7], x_position, hoehe - hoehe_zeile[zeilen_index]);
                    x_position = x_position + max_line_8 + 10;
                }
                //DELTA Y
                if (point_a_y != -1 & point_b_y != -1) {
                    g2.drawString(fill_data[2][8], x_position, hoehe - hoehe_zeile[zeilen_index]);
                    x_position = x_position + max_line_9 + 10;
                }
            }
            zeilen_index++;
        }

        //Datenreihe des Kanal 4         
        g2.setColor(farbe_4);
        // Channel 4 row, laid out like channel 2 with fill_data row 3; it is the last row, so
        // zeilen_index is not advanced.
        if (database.is_enabled(4) == true) {
            data = "Kanal 4";
            g2.drawString(data, mov_x, hoehe - hoehe_zeile[zeilen_index]);
            int x_position = mov_x + fm_time.stringWidth(data) + 10;

            // 1)Kanal 4 Minimum
            data = "";
            g2.drawString(data, x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + fm_time.stringWidth(data) + 2;
            g2.drawString(fill_data[3][0], x_position + (int) (max_line_1 - fm_time.stringWidth(fill_data[3][0])), hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_1 + 2;
            g2.drawString(database.get_unit(4), x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_5 + 10;

            //Kanal 4 Maximum
            data = "bis ";
            g2.drawString(data, x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + fm_time.stringWidth(data) + 2;
            g2.drawString(fill_data[3][1], x_position + (int) (max_line_2 - fm_time.stringWidth(fill_data[3][1])), hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_2 + 2;
            g2.drawString(database.get_unit(4), x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_5 + 10;

            //Kanal 4 Aktuell
            data = "";
            g2.drawString(data, x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + fm_time.stringWidth(data) + 2;
            g2.drawString(fill_data[3][3], x_position + (int) (max_line_4 - fm_time.stringWidth(fill_data[3][3])), hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_4 + 2;
            g2.drawString(database.get_unit(4), x_position, hoehe - hoehe_zeile[zeilen_index]);
            x_position = x_position + max_line_5 + 10;


            //Fadenkreuz P1
            if (parent_plotter.getFadenkreuz() == true && print == false) {
                //P1
                if (point_a_x != -1) {
                    g2.drawString("P1" + fill_data[3][5], x_position, hoehe - hoehe_zeile[zeilen_index]);
                    x_position = x_position + fm_time.stringWidth("P1") + max_line_6 + 10;
                }
                //P2
                if (point_b_x != -1) {
                    g2.drawString("P2" + fill_data[3][6], x_position, hoehe - hoehe_zeile[zeilen_index]);
                    x_position = x_position + fm_time.stringWidth("P2") + max_line_7 + 10;
                }
                //Delta x
                if (point_a_x != -1 & point_b_x != -1) {
                    g2.drawString(fill_data[3][7], x_position, hoehe - hoehe_zeile[zeilen_index]);
                    x_position = x_position + max_line_8 + 10;
                }
                //DELTA Y
                if (point_a_y != -1 & point_b_y != -1) {
                    g2.drawString(fill_data[3][8], x_position, hoehe - hoehe_zeile[zeilen_index]);
                    x_position = x_position + max_line_9 + 10;
                }
            }
        }

        //Alle vorhandenen Daten loeschen wenn von Stopp auf start geschalten wird
        if (stop == false & last_loop_was_stop == true) {
            // Runs on the first running paint after a stop and before the curves are drawn, so
            // this paint already uses the reset database and the trace restarts from the current
            // time.
            database.reset_data();
            last_loop_was_stop = false;
        }                

        long time_start = 0;
        int anz_div = (int) width / pixel_of_delta_y;
        double time_for_pixel = ms_per_div / pixel_of_delta_y;
        // The window's reference time is the wall clock while running. While stopped it stays at
        // the previous paint's time, so the window and the samples in it do not move.
        long actual_time = Calendar.getInstance().getTimeInMillis();        
        if (stop == true) {
            actual_time = last_actual_time;
        }

        if(last_time == 0)
            last_time = actual_time;
        long ms_per_tick = actual_time - last_time;
        if(ms_per_tick == 0)
            ms_per_tick = 100;
        double div_per_tick = ((double) ms_per_tick / (double) ms_per_div);        
        double pix_per_tick = div_per_tick * pixel_of_delta_y;
        
        
        int actual_draw_index = database.get_size(); //das wird bis size-1 gezeichnet!

        g2.setBackground(new Color(255, 255, 255, 1));
        g2.setComposite(AlphaComposite.Src);
        if(ms_per_div/ms_per_tick == 0)
               ms_per_tick = 1;
        double dbl_delta_time_in_pixel = pix_per_tick;
        int int_delta_time_in_pixel = (int) dbl_delta_time_in_pixel;

        int_delta_time_in_pixel = (int) Math.round((double) pixel_of_delta_y / ((double) ms_per_div / (double) ms_per_tick));

        double dbl_pixel_per_tick = ((double) delta_width / ((double) ms_per_div / (double) ms_per_tick));
        int int_pixel_per_tick = (int) dbl_pixel_per_tick;        
        double delta_pixel_per_tick = dbl_pixel_per_tick - (double) int_pixel_per_tick;
        summe_rest = summe_rest + delta_pixel_per_tick;
        if (summe_rest > 1) {
            summe_rest = summe_rest - 1;
            int_pixel_per_tick = int_pixel_per_tick + 1;
        }

        int_delta_time_in_pixel = int_pixel_per_tick;
        // Every paint redraws the whole trace, so each channel's line must start fresh instead of
        // joining the last point of the previous paint.
        last_plot_x1 = -1;
        last_plot_x2 = -1;
        last_plot_x3 = -1;
        last_plot_x4 = -1;        

        // Grid lines are light grey on screen and dark grey when sw is set; print passes sw as
        // true.
        if (sw == false) {
            g.setColor(Color.LIGHT_GRAY);
        } else {
            g.setColor(Color.DARK_GRAY);
        }
        
        // Vertical lines are drawn every division, including both edges at 0 and width. Like the
        // band and the curves, they are shifted down by pos_y_offset.
        for (int index = 0; index <= width; index = index + delta_width) {
            g2.drawLine(index + mov_x,
                        pos_y_offset + mov_y,
                        index + mov_x,
                        height + mov_y + pos_y_offset);
        }

        // Horizontal lines every delta_height from 0 to height inclusive give 11 lines for the ten
        // rows.
        for (int index = 0; index <= height; index = index + delta_height) {
            g2.drawLine(0 + mov_x,
                        index + mov_y + pos_y_offset,
                        width - 1 + mov_x,
                        index + mov_y + pos_y_offset);
        }
        
        // On paper the curves use the 8-pixel stroke, and the 4-pixel stroke is restored after
        // plotting.
        if(print)
            g2.setStroke(stroke2);
        
        //Plotten der Kurven        
        int cnt = 0;
        // A sample is drawn only if its time lies in [actual_time + plot_start_ms, actual_time];
        // older samples and samples after the reference time are skipped.
        for (cnt = 0; cnt < database.get_size(); cnt++) {
            if (actual_time + plot_start_ms <= database.get_time(cnt) &
                actual_time + plot_ende_ms  >= database.get_time(cnt)) {
                // Channels are numbered from 1 up to get_kanal_size(), matching is_enabled and
                // get_value.
                for (int index = 1; index <= database.get_kanal_size(); index++) {
                    if (database.is_enabled(index) == true) {                        
                        // A NaN sample is skipped without touching last_plot_*, so in line mode
                        // the next valid sample is joined straight across the gap.
                        if (!Double.isNaN(database.get_value(index, cnt))) {                            
                            double min = database.get_min(index);
                            double max = database.get_max(index);

                            if (index == 1) {
                                g2.setColor(farbe_1);
                            }
                            if (index == 2) {
                                g2.setColor(farbe_2);
                            }
                            if (index == 3) {
                                g2.setColor(farbe_3);
                            }
                            if (index == 4) {
                                g2.setColor(farbe_4);
                            }


                            // Values outside the channel's scale are pinned to its edge, so they
                            // run along the top or bottom grid line.
                            double pixel_y_intern = database.get_value(index, cnt);
                            if (pixel_y_intern > max) {
                                pixel_y_intern = max;
                            }
                            if (pixel_y_intern < min) {
                                pixel_y_intern = min;
                            }

                            // Maps time linearly onto the grid width and value onto height - 1,
                            // with the maximum at the top. Example: window -24000 to 0 and a
                            // sample 12000 ms old give (-12000 + 24000) / 24000 = 0.5, so x =
                            // mov_x + 300. A value equal to min lands at y = height - 1.
                            double pixel_x = ((database.get_time(cnt) - actual_time - plot_start_ms) / ((double) plot_ende_ms - plot_start_ms)) * (width) + mov_x;
                            double pixel_y = ((1 - ((pixel_y_intern - min) / (max - min))) * (height - 1)) + mov_y;

                            // Pixel mode draws a zero-length line, which is a single dot per
                            // sample.
                            if (plot_mode.equals("pixel")) {
                                g2.drawLine((int) pixel_x,
                                            (int) pixel_y + pos_y_offset,
                                            (int) pixel_x,
                                            (int) pixel_y + pos_y_offset);
                            }

                            if (plot_mode.equals("line")) {
                                //Darstellung des Kanal 1
                                if (index == 1) {
                                    // A value <= 0 covers the reset value -1, so the first sample
                                    // of a channel in this paint is drawn as a dot. Later samples
                                    // are joined to the stored previous point.
                                    if (last_plot_x1 <= 0) {
                                        g2.drawLine((int) pixel_x,
                                                    (int) pixel_y + pos_y_offset,
                                                    (int) pixel_x,
                                                    (int) pixel_y + pos_y_offset);
                                    } else {
                                        if (last_plot_x1 == -1) {
                                            last_plot_x1 = (int) pixel_x;
                                        }
                                        if (last_plot_y1 == -1) {
                                            last_plot_y1 = (int) pixel_y;
                                        }
                                        g2.drawLine(last_plot_x1,
                                                    last_plot_y1 + pos_y_offset,
                                                    (int) pixel_x,
                                                    (int) pixel_y + pos_y_offset);
                                    }
                                    // Remembers this sample so the next sample of the same channel
                                    // is joined to it.
                                    last_plot_x1 = (int) pixel_x;
                                    last_plot_y1 = (int) pixel_y;
                                }
                                //Darstellung des Kanal 2
                                if (index == 2) {
                                    if (last_plot_x2 <= 0) {
                                        g2.drawLine((int) pixel_x,
                                                    (int) pixel_y + pos_y_offset,
                                                    (int) pixel_x,
                                                    (int) pixel_y + pos_y_offset);
                                    } else {
                                        if (last_plot_x2 == -1) {
                                            last_plot_x2 = (int) pixel_x;
                                        }
                                        if (last_plot_y2 == -1) {
                                            last_plot_y2 = (int) pixel_y;
                                        }
                                        g2.drawLine(last_plot_x2,
                                                    last_plot_y2 + pos_y_offset,
                                                    (int) pixel_x,
                                                    (int) pixel_y + pos_y_offset);
                                    }
                                    last_plot_x2 = (int) pixel_x;
                                    last_plot_y2 = (int) pixel_y;
                                }
                                //Darstellung des Kanal 3
                                if (index == 3) {
                                    if (last_plot_x3 <= 0) {
                                        g2.drawLine((int) pixel_x,
                                                    (int) pixel_y + pos_y_offset,
                                                    (int) pixel_x,
                                                    (int) pixel_y + pos_y_offset);
                                    } else {
                                        if (last_plot_x3 == -1) {
                                            last_plot_x3 = (int) pixel_x;
                                        }
                                        if (last_plot_y3 == -1) {
                                            last_plot_y3 = (int) pixel_y;
                                        }
                                        g2.drawLine(last_plot_x3,
                                                    last_plot_y3 + pos_y_offset,
                                                    (int) pixel_x,
                                                    (int) pixel_y + pos_y_offset);
                                    }
                                    last_plot_x3 = (int) pixel_x;
                                    last_plot_y3 = (int) pixel_y;
                                }
                                //Darstellung des Kanal 4
                                if (index == 4) {
                                    if (last_plot_x4 <= 0) {
                                        g2.drawLine((int) pixel_x,
                                                    (int) pixel_y + pos_y_offset,
                                                    (int) pixel_x,
                                                    (int) pixel_y + pos_y_offset);
                                    } else {
                                        if (last_plot_x4 == -1) {
                                            last_plot_x4 = (int) pixel_x;
                                        }
                                        if (last_plot_y4 == -1) {
                                            last_plot_y4 = (int) pixel_y;
                                        }
                                        g2.drawLine(last_plot_x4,
                                                    last_plot_y4 + pos_y_offset,
                                                    (int) pixel_x,
                                                    (int) pixel_y + pos_y_offset);
                                    }
                                    last_plot_x4 = (int) pixel_x;
                                    last_plot_y4 = (int) pixel_y;
                                }
                            } //end plot mode line

                        } //end if plotten
                    } //end if enabled
                } //end for index Kanal
            } //end if time
        } //end for  database.get_size() 

        //Loeschen alter Daten
        for (int index = 0; index < database.get_size(); index++) {
            // While stopped, this marks last_loop_was_stop and removes samples newer than the
            // frozen reference time. While running, it removes samples older than the newest
            // sample's time plus plot_start_ms, which are outside the window measured from the
            // newest sample.
            if(stop == true)
            {
                last_loop_was_stop = true;
                if((actual_time + plot_ende_ms ) < database.get_time(index))
                    database.delete_value(index);
            }else{
                if((database.get_time(database.get_size()-1) + plot_start_ms) > database.get_time(index))
                    database.delete_value(index);
            }                
        }
        if(print)
            g2.setStroke(stroke1);

        //Fadenkreuz P1 und P2 eintragen            
        if (parent_plotter.getFadenkreuz() == true && print == false) {
            // Drawn in black on screen only: a 6-pixel circle around each point, a full-height and
            // a full-width line through it, and a diagonal from P1 to P2 when both are set.
            g2.setColor(Color.BLACK);
            if (point_a_x != -1 & point_a_y != -1) {
                g2.drawOval(point_a_x - 3, point_a_y - 3 + pos_y_offset, 6, 6);
                g2.drawLine(point_a_x, mov_y + pos_y_offset, point_a_x, mov_y + height + pos_y_offset);
                g2.drawLine(mov_x, point_a_y + pos_y_offset, mov_x + width, point_a_y + pos_y_offset);
            }
            if (point_b_x != -1 & point_b_y != -1) {
                g2.drawOval(point_b_x - 3, point_b_y - 3 + pos_y_offset, 6, 6);
                g2.drawLine(point_b_x, mov_y + pos_y_offset, point_b_x, mov_y + height + pos_y_offset);
                g2.drawLine(mov_x, point_b_y + pos_y_offset, mov_x + width, point_b_y + pos_y_offset);
            }
            //eintragen der diagonalen
            if (point_a_x != -1 & point_a_y != -1 && point_b_x != -1 & point_b_y != -1) {
                g2.drawLine(point_a_x, point_a_y + pos_y_offset, point_b_x, point_b_y + pos_y_offset);
            }
        }
        // Saved for the stopped case of the next paint.
        last_actual_time = actual_time;
        
    }

 
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
    private void initComponents() {
        // A non-opaque panel lets whatever is behind it show through, since the super paint does
        // not clear the background.
        this.setOpaque(false);
        // Routes events to the form* handlers. formMouseEntered and formKeyTyped are empty, so
        // only presses, drags, resizes and key presses have an effect.
        addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                formMouseEntered(evt);
            }

            public void mousePressed(MouseEvent evt) {
                formMousePressed(evt);
            }
        });
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                formComponentResized(evt);
            }
        });
        addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent evt) {
                formMouseDragged(evt);
            }
        });
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                formKeyTyped(evt);
            }
        });

        // The layout holds no child components; its gaps only give a preferred size of 208x160
        // that may grow without limit.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 208, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 160, Short.MAX_VALUE));
    }

    // </editor-fold>
    private void formComponentResized(ComponentEvent evt) {
        // All pixel-based state depends on the panel size. A resize discards the previous points
        // and both crosshair points, turns the crosshair off in the parent and enables the parent.
        last_draw_index = 0;
        last_plot_x1 = -1;
        last_plot_x2 = -1;
        last_plot_x3 = -1;
        last_plot_x4 = -1;
        last_plot_y1 = -1;
        last_plot_y2 = -1;
        last_plot_y3 = -1;
        last_plot_y4 = -1;
        point_a_x = -1;
        point_a_y = -1;
        point_b_x = -1;
        point_b_y = -1;
        parent_plotter.setEnabled(true);
        parent_plotter.set_Fadenkreuz(false);
    }

    private void formKeyTyped(KeyEvent evt) {
    }
    
    /**
     * Prints the chart as one page through the AWT print dialog, at a requested resolution of 300
     * dpi.
     */
    public void print(){        
        Toolkit tk = Toolkit.getDefaultToolkit();
        PageAttributes pa = new PageAttributes();
        pa.setPrinterResolution(300);
        // getPrintJob returns null when the dialog is cancelled, and then nothing is printed.
        PrintJob pj = tk.getPrintJob(new Frame(), "", null, pa);
        if (pj != null) {

            // Keeps the panel's aspect ratio inside 100-pixel margins on each side. If the height
            // does not fit, it is capped and the width is recomputed. Example: an 800x400 panel
            // (faktor 0.5) on a 2400x3300 page gives 2200x1100, which fits.
            double faktor = (double) getHeight() / (double) getWidth();
            double breite = (double) pj.getPageDimension().width - 200;

            double hoehe = breite * faktor;
            if (hoehe > (double) pj.getPageDimension().height - 200) {
                hoehe = (double) pj.getPageDimension().height - 200;
                breite = hoehe / faktor;
            }

            // Centres the image on the page. These locals shadow the mov_x and mov_y fields.
            int mov_x = (int) (((double) pj.getPageDimension().width - breite) / 2.0);
            int mov_y = (int) (((double) pj.getPageDimension().height - hoehe) / 2.0);

            // The image is 5 px shorter than the computed height and is placed 5 px lower on the
            // page. The white fill is needed because a new TYPE_INT_RGB image starts black.
            BufferedImage image = new BufferedImage( (int) breite,  (int) hoehe-5, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            Graphics2D g2 = (Graphics2D) g;
            g2.setColor(Color.white);
            g2.fillRect(0, 0, image.getWidth(), image.getHeight());

            // Drawing through zeichne_plot also overwrites width, height, mov_x and
            // pixel_of_delta_y with the print geometry and runs the same sample trimming. The next
            // screen paint recomputes the layout.
            zeichne_plot(g, image.getWidth(), image.getHeight(), true, true);

            Graphics g_druck = pj.getGraphics();
            // The image is copied onto the page graphics, and pj.end() finishes the job.
            g_druck.drawImage(image, mov_x, mov_y + 5, this);
            g.dispose();
            pj.end();
            
        }
    }

    private void formKeyPressed(KeyEvent evt) {
        // 32 is KeyEvent.VK_SPACE. It toggles stop and notifies the parent. The frozen time is
        // taken from last_actual_time on the next paint.
        if (evt.getKeyCode() == 32) {
            if (stop == false) {
                stop = true;
                parent_plotter.set_plotter_stoppen();
            } else {
                stop = false;
                parent_plotter.set_plotter_starten();                
            }
        }
        // 27 is KeyEvent.VK_ESCAPE. It clears both points and hides the crosshair.
        if (evt.getKeyCode() == 27) {
            point_a_x = -1;
            point_a_y = -1;
            point_b_x = -1;
            point_b_y = -1;
            parent_plotter.set_Fadenkreuz(false);
        }
        // 80 is KeyEvent.VK_P, so Ctrl+P prints. The single & evaluates both operands.
        if (evt.isControlDown() & evt.getKeyCode() == 80) {
            print();
        }
    }

    private void formMousePressed(MouseEvent evt) {
        // Taking the focus on a click lets the key handler receive Space, Escape and Ctrl+P.
        grabFocus();
        // A double-click places a point exactly as a drag to that position would.
        if (evt.getClickCount() == 2) {
            formMouseDragged(evt);
        }
    }

    private void formMouseDragged(MouseEvent evt) {
        grabFocus();
        // The exact comparison means only a left drag with no modifier keys moves P1; a drag with
        // Shift held matches neither branch. The position is clamped to the grid rectangle.
        if (evt.getModifiers() == MouseEvent.BUTTON1_MASK) {            
            
            
            if(evt.getY() < mov_y)
                point_a_y = mov_y;
            else if(evt.getY() > mov_y + height)
                point_a_y = mov_y + height;
            else
                point_a_y = evt.getY();

            if(evt.getX() < mov_x)
                point_a_x = mov_x;
            else if(evt.getX() > mov_x + width)
                point_a_x = mov_x + width;
            else
                point_a_x = evt.getX();
            repaint();
        }
        // The right button moves P2, clamped the same way.
        if (evt.getModifiers() == MouseEvent.BUTTON3_MASK) {
            if(evt.getY() < mov_y)
                point_b_y = mov_y;
            else if(evt.getY() > mov_y + height)
                point_b_y = mov_y + height;
            else
                point_b_y = evt.getY();

            if(evt.getX() < mov_x)
                point_b_x = mov_x;
            else if(evt.getX() > mov_x + width)
                point_b_x = mov_x + width;
            else
                point_b_x = evt.getX();
            repaint();
        }
        
        // Runs on every drag and double-click, whatever the button. Points still unset get
        // defaults, e.g. with width 600 and height 250, P1 starts at (10, 240) and P2 at (590,
        // 10).
        if (point_a_x == -1) {
            point_a_x = 10;
        }
        if (point_a_y == -1) {
            point_a_y = height - 10;
        }
        if (point_b_x == -1) {
            point_b_x = width - 10;
        }
        if (point_b_y == -1) {
            point_b_y = 10;
        }        
        // Switching the crosshair on makes zeichne_plot show the readouts and crosshair lines on
        // the next paint.
        parent_plotter.set_Fadenkreuz(true);        
        repaint();
    }

    private void formMouseEntered(MouseEvent evt) {
    }

}
