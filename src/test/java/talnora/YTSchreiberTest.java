/*
 * Drives a YT-Schreiber from a Sollwertgeber and checks its window. It checks the recorded rows,
 * Stopp and a restart with Space, and the crosshair span handed to the T-Summe window. It also
 * covers closing and showing the window again, the parameter dialog with Abbruch, and copy and
 * paste of the block. Before each test a new project gets the setpoint at 20 % and the recorder on
 * Kanal 1, and the window is moved beside the blocks. The fields hold the block, its plotter
 * window and the database the chart reads. The tests read that database and the plotter panel
 * directly.
 */
package talnora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.WindowEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import observer.Control;
import observer.Program;

class YTSchreiberTest {

    private Control setpoint;
    private YTSchreiber schreiber;
    private YTSchreiberPlotter plotter;
    private YTSchreiberDatabase database;

    /** A Sollwertgeber at 20 % on Kanal 1; the recorder's window moved beside the blocks. */
    @BeforeEach
    void recorderOnASetpoint() {
        Program.newProject();
        Program.menu("Funktionsbausteine", "Analoge Funktionsbausteine", "Quellen", "Sollwertgeber");
        setpoint = Program.placeNewBlock(80, 150);
        drive(20);
        // The block is placed at 300, 150, clear of the setpoint at 80, 150.
        schreiber = (YTSchreiber) Program.add("YT-Schreiber", 300, 150);
        plotter = schreiber.get_plotter();
        database = plotter.plotter_panel.database;
        Program.waitUntil(plotter::isShowing, "recorder window");
        Program.onEdt(() -> {
            // Moved on the event thread to x 520, so it does not cover the blocks the tests click
            // on.
            plotter.setLocation(520, 0);
            return null;
        });
        Program.wire(setpoint, 0, schreiber, 0);
    }

    @Test
    void recordsTheWiredChannelsWithTheirRanges() {
        Program.waitUntil(() -> database.get_size() > 20 && database.is_enabled(1), "rows recorded");
        // Only Kanal 1 is wired, so Kanal 2 stays disabled.
        assertFalse(database.is_enabled(2));
        assertEquals("%", database.get_unit(1));
        assertEquals(100.0, database.get_max(1));
        assertEquals("Sollwert", database.get_name(1));
        assertEquals(20.0, database.get_value(1, database.get_size() - 1));
        drive(80);
        Program.waitUntil(() -> database.get_value(1, database.get_size() - 1) == 80.0, "new value recorded");
        assertTrue(database.get_time(database.get_size() - 1) > database.get_time(0));
    }

    @Test
    void stopFreezesTheChartAndStartRecordsAfresh() {
        Program.waitUntil(() -> database.get_size() > 20, "rows recorded");
        Program.clickLater(Program.button(plotter, "Stopp"));
        Program.waitUntil(() -> plotter.plotter_panel.get_stop(), "stopped");
        assertFalse(Program.button(plotter, "Stopp").isEnabled());
        // no new rows come (the rows after the frozen chart's end are dropped)
        Program.run(50);
        long last = database.get_time(database.get_size() - 1);
        Program.run(300);
        assertTrue(database.get_time(database.get_size() - 1) <= last);
        // Space on the chart starts it again, from an empty chart
        Point chart = chartPoint(100, 100);
        Program.robot().mouseMove(chart.x, chart.y);
        Program.robot().mousePress(InputEvent.BUTTON1_DOWN_MASK);
        Program.robot().mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        Program.waitUntil(plotter.plotter_panel::hasFocus, "chart focused");
        Program.robot().keyPress(java.awt.event.KeyEvent.VK_SPACE);
        Program.robot().keyRelease(java.awt.event.KeyEvent.VK_SPACE);
        Program.waitUntil(() -> !plotter.plotter_panel.get_stop(), "started");
        assertTrue(Program.button(plotter, "Stopp").isEnabled());
        // A first row newer than the last row before Stopp shows that the old rows were dropped on
        // restart.
        Program.waitUntil(() -> database.get_size() > 0 && database.get_time(0) > last, "older rows dropped");
        Program.waitUntil(() -> database.get_size() > 5, "recording again");
    }

    @Test
    void crosshairHandsTheSpanBetweenP1AndP2ToTSumme() {
        // One second of rows at 20 % lies before the step to 80 %.
        Program.run(1000);
        drive(80);
        // stopped once the chart shows 60 rows at 80 %, so that the step stays on it (it keeps 18 s) however slow this test runs
        Program.waitUntil(() -> rowsAt80Until(Program.onEdt(() -> plotter.plotter_panel.last_actual_time)) >= 60, "60 rows at 80 % on the chart");
        Program.clickLater(Program.button(plotter, "Stopp"));
        Program.waitUntil(() -> plotter.plotter_panel.get_stop(), "stopped");
        // T-Summe stays disabled until both crosshair points are set.
        assertFalse(Program.button(plotter, "T-Summe").isEnabled());
        Program.run(200);
        // P1 with the left button half a second before the step, P2 with the right button at the end
        long step = 0;
        for (int row = 0; row < database.get_size(); row++) {
            // Keeps the time of the latest row at 20 %, which is the last row before the step.
            step = database.get_value(1, row) == 20.0 ? database.get_time(row) : step;
        }
        assertTrue(step > 0, "no row at 20 % left on the chart: the step scrolled out before Stopp");
        YTSchreiberPlotterPanel chart = plotter.plotter_panel;
        // Pixels per division divided by milliseconds per division. For example, 50 pixels for
        // 1000 ms gives 0.05 pixels per ms, so 500 ms are 25 pixels.
        double pixelPerMs = chart.get_delta_pixel_y() / (double) chart.get_ms_per_div();
        int right = (int) chart.get_x_right();
        // P1 goes (last_actual_time - step + 500) ms to the left of the chart's right edge, which
        // is half a second before the step.
        dragOnChart(right - (int) ((chart.last_actual_time - step + 500) * pixelPerMs), 100, InputEvent.BUTTON1_DOWN_MASK);
        dragOnChart(right - 2, 50, InputEvent.BUTTON3_DOWN_MASK);
        assertTrue(plotter.getFadenkreuz());
        assertTrue(Program.button(plotter, "T-Summe").isEnabled());
        Program.clickLater(Program.button(plotter, "T-Summe"));
        YTSchreiberTSumme tsumme = plotter.auswertung_tsumme;
        Program.waitUntil(tsumme::isShowing, "T-Summe window");
        YTSchreiberDatabase span = tsumme.local_db;
        assertTrue(tsumme.right_index - tsumme.left_index > 50, tsumme.left_index + ".." + tsumme.right_index);
        assertEquals(20.0, span.get_value(1, tsumme.left_index));
        assertEquals(80.0, span.get_value(1, tsumme.right_index));
        // P1 lies between the span's first row and the row before it (rows may be sparse when the machine is busy)
        long first = step - span.get_time(tsumme.left_index);
        long previous = step - span.get_time(tsumme.left_index - 1);
        assertTrue(first < 700 && previous > 300, "P1 between the rows " + previous + " and " + first + " ms before the step");

        // closing the window hides T-Summe too and offers the window again in the block's menu
        Program.onEdt(() -> {
            // The window-closing event is dispatched on the event thread, the same way closing the
            // window by hand would arrive.
            plotter.dispatchEvent(new WindowEvent(plotter, WindowEvent.WINDOW_CLOSING));
            return null;
        });
        Program.waitUntil(() -> !plotter.isShowing() && !tsumme.isShowing(), "windows closed");
        assertEquals("Schreiber einblenden", schreiber.menu_item_view.getText());
        // A right click on the block opens its popup menu, where the window can be shown again.
        Program.click(schreiber.getPosX() + 30, schreiber.getPosY() + 50, InputEvent.BUTTON3_DOWN_MASK, 1);
        Program.popup("Schreiber einblenden");
        Program.waitUntil(plotter::isShowing, "window shown again");
        assertEquals("Schreiber ausblenden", schreiber.menu_item_view.getText());
    }

    @Test
    void dialogSetsNameTimeBaseModesAndToleranceBand() {
        Program.later(() -> schreiber.configurateElement(null));
        JDialog dialog = Program.waitForDialog("YT-Schreiber - Parameter");
        Program.onEdt(() -> {
            ((JTextField) Program.find(dialog, c -> c instanceof JTextField)).setText("Schreiber 1");
            // combo picks the dialog's combo boxes by their order: time base, colour, drawing
            // mode, tolerance channel and reference.
            combo(dialog, 0).setSelectedItem("2 s");
            combo(dialog, 1).setSelectedItem("Schwarz-Weiß");
            combo(dialog, 2).setSelectedItem("Punkte");
            ((JCheckBox) Program.find(dialog, c -> c instanceof JCheckBox)).setSelected(true);
            combo(dialog, 3).setSelectedItem("Kanal 1");
            combo(dialog, 4).setSelectedItem("Kanal 2");
            ((JSpinner) Program.find(dialog, c -> c instanceof JSpinner)).setValue(10);
            return null;
        });
        Program.clickLater(Program.button(dialog, "OK"));
        Program.closed(dialog, "dialog closed");
        YTSchreiberPlotterPanel chart = plotter.plotter_panel;
        assertEquals("Schreiber 1", schreiber.getName());
        assertEquals("Schreiber 1", plotter.getTitle());
        // The time base 2 s becomes 2000 ms per division.
        assertEquals(2000, chart.get_ms_per_div());
        assertFalse(chart.is_draw_color());
        assertTrue(chart.is_pixel_mode());
        assertTrue(chart.is_toleranz_on());
        assertEquals(1, chart.get_toleranz_kanal());
        assertEquals(2, chart.get_toleranz_bezug());
        assertEquals(10, chart.get_toleranz_prozent());

        // the dialog shows the recorder's settings again; Abbruch keeps them
        Program.later(() -> schreiber.configurateElement(null));
        JDialog again = Program.waitForDialog("YT-Schreiber - Parameter");
        assertEquals("2 s", combo(again, 0).getSelectedItem());
        assertEquals("Punkte", combo(again, 2).getSelectedItem());
        assertEquals("Kanal 2", combo(again, 4).getSelectedItem());
        Program.onEdt(() -> {
            combo(again, 0).setSelectedItem("60 s");
            return null;
        });
        Program.clickLater(Program.button(again, "Abbruch"));
        Program.closed(again, "dialog closed");
        assertEquals(2000, chart.get_ms_per_div());
    }

    @Test
    void aPastedRecorderKeepsNameAndSettingsInItsWindow() {
        Program.later(() -> schreiber.configurateElement(null));
        JDialog dialog = Program.waitForDialog("YT-Schreiber - Parameter");
        Program.onEdt(() -> {
            ((JTextField) Program.find(dialog, c -> c instanceof JTextField)).setText("Kessel");
            combo(dialog, 0).setSelectedItem("5 s");
            return null;
        });
        Program.clickLater(Program.button(dialog, "OK"));
        Program.closed(dialog, "dialog closed");
        Program.click(schreiber.getPosX() + 30, schreiber.getPosY() + 50, InputEvent.BUTTON3_DOWN_MASK, 1);
        Program.popup("Kopieren");
        // Pasting needs the block to be registered as the copied control first.
        Program.waitUntil(() -> Program.panel().getSelectCopyControl() == schreiber, "copied");
        Program.click(150, 400, InputEvent.BUTTON3_DOWN_MASK, 1);
        Program.popup("Einfügen");
        // The pasted block is placed at 300, 400 and must bring its name and its 5 s time base to
        // its own window.
        YTSchreiber copy = (YTSchreiber) Program.placeNewBlock(300, 400);
        assertEquals("Kessel", copy.getName());
        Program.waitUntil(copy.get_plotter()::isShowing, "window of the copy");
        assertEquals("Kessel", copy.get_plotter().getTitle());
        assertEquals(5000, copy.get_plotter().plotter_panel.get_ms_per_div());
    }

    /** How many rows up to the given time hold 80 % on Kanal 1. */
    private int rowsAt80Until(long time) {
        int rows = 0;
        for (int row = 0; row < database.get_size(); row++) {
            // Adds 1 for each row holding 80 % on Kanal 1 with a time no later than time.
            rows += database.get_value(1, row) == 80.0 && database.get_time(row) <= time ? 1 : 0;
        }
        return rows;
    }

    private static JComboBox<?> combo(JDialog dialog, int index) {
        // The counter sits in an array so that the lambda can change it. It grows only for combo
        // boxes, so index 0 picks the first combo box find reaches, index 1 the second, and so on.
        int[] count = {0};
        return (JComboBox<?>) Program.find(dialog, c -> c instanceof JComboBox && count[0]++ == index);
    }

    private void drive(int percent) {
        // The same drag as in the controller tests: 20 % gives frame y 79 and 80 % gives y 25.
        Program.drag(setpoint.getFrameX(39), setpoint.getFrameY(60), setpoint.getFrameX(39), setpoint.getFrameY(97 - percent * 9 / 10));
        Program.waitUntil(() -> setpoint.getValue(0).getValue() == percent, "Sollwertgeber at " + percent + " %");
    }

    private Point chartPoint(int x, int y) {
        // The panel's screen position is read on the event thread.
        return Program.onEdt(() -> {
            Point origin = plotter.plotter_panel.getLocationOnScreen();
            return new Point(origin.x + x, origin.y + y);
        });
    }

    /** Drags a few pixels on the chart with the given button, ending at x, y. */
    private void dragOnChart(int x, int y, int button) {
        // The drag starts 5 pixels to the left of x and ends on it, so the point is set at x, y.
        Program.drag(chartPoint(x - 5, y), chartPoint(x, y), button);
    }
}
