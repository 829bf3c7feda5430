/*
 * Tests the plant blocks from the Fenvovan menu (P, I, T, PT1 and PT2) by working the running
 * program's window. Each test starts from a new project with a Sollwertgeber set to 50 % and
 * places one plant to its right. Where needed, the test opens the plant's parameter dialog, writes
 * into the dialog's private text fields by reflection and presses OK. It then wires the setpoint
 * into the plant and waits for the output. Timing checks measure wall-clock time from the moment
 * `wire` returns.
 */
package fenvovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import observer.Control;
import observer.Program;

class StreckenTest {

    /**
     * Holds the Sollwertgeber that feeds every plant; `setpointAt50` replaces it before each test.
     */
    private Control setpoint;

    @BeforeEach
    void setpointAt50() {
        // A new project means each test starts with an empty panel, so `placeNewBlock` returns the
        // block this test placed.
        Program.newProject();
        Program.menu("Funktionsbausteine", "Analoge Funktionsbausteine", "Quellen", "Sollwertgeber");
        setpoint = Program.placeNewBlock(80, 150);
        // The knob moves from frame y 60 to 52, the same target that MatheTest's `drive` computes
        // for 50 % (97 - 50 * 9 / 10 = 52); the wait below confirms the value before any test
        // wires it.
        Program.drag(setpoint.getFrameX(39), setpoint.getFrameY(60), setpoint.getFrameX(39), setpoint.getFrameY(52));
        Program.waitUntil(() -> setpoint.getValue(0).getValue() == 50.0, "Sollwertgeber at 50 %");
    }

    @Test
    void pStreckeAmplifiesByKpUpToItsMaximum() {
        // With the default Kps of 1, the plant passes the 50 % input straight through.
        Control p = plant("P-Strecke");
        Program.wire(setpoint, 0, p, 0);
        Program.waitUntil(() -> p.getValue(0).getValue() == 50.0, "50 % times Kps 1");
        JDialog dialog = configure(p, "P-Strecke - Parameter");
        // Kps 3 would give 3 * 50 = 150 %, so the next wait checks that the output is clipped at
        // 100.
        type(dialog, "textfield_parameter_kps", "3");
        ok(dialog);
        Program.waitUntil(() -> p.getValue(0).getValue() == 100.0, "150 % held at the maximum");
    }

    @Test
    void iStreckeIntegratesUpToItsMaximum() {
        Control i = plant("I-Strecke");
        JDialog dialog = configure(i, "I-Strecke - Parameter");
        // The decimal comma is written as the dialog expects it.
        type(dialog, "textfield_parameter_t", "0,5");
        ok(dialog);
        // The time returned by `wire` is the start of the measurement, so the integration runs
        // from the moment the input is connected.
        long wired = Program.wire(setpoint, 0, i, 0);
        // 100 % per second
        assertReachedAfter(i, 50.0, 500, wired);
        Program.waitUntil(() -> i.getValue(0).getValue() >= 100.0, "maximum");
        // After the output reaches the maximum, a further 300 ms checks that it stays there; the
        // 102 bound allows for the last integration step going slightly past 100.
        Program.run(300);
        assertTrue(i.getValue(0).getValue() < 102.0, "held at " + i.getValue(0).getValue());
    }

    @Test
    void tStreckeDelaysTheSignalByTt() {
        Control t = plant("T-Strecke");
        long wired = Program.wire(setpoint, 0, t, 0);
        // With its default parameters, the delayed 50 % is expected to show about 1000 ms after
        // wiring.
        assertReachedAfter(t, 50.0, 1000, wired);
    }

    @Test
    void pt1StreckeReaches63PercentAfterT() {
        Control pt1 = plant("PT1-Strecke");
        JDialog dialog = configure(pt1, "PT1-Strecke - Parameter");
        type(dialog, "textfield_parameter_t1", "0,5");
        ok(dialog);
        long wired = Program.wire(setpoint, 0, pt1, 0);
        // After one time constant of 500 ms, the output is 50 * (1 - e^-1), about 31.6.
        assertReachedAfter(pt1, 50.0 * (1 - Math.exp(-1)), 500, wired);
        // The output then settles within 0.5 of the 50 % input.
        Program.waitUntil(() -> pt1.getValue(0).getValue() > 49.5, "end value");
    }

    @Test
    void pt2StreckeOvershootsByItsDamping() {
        Control pt2 = plant("PT2-Strecke");
        JDialog dialog = configure(pt2, "PT2-Strecke - Parameter");
        type(dialog, "textfield_parameter_t", "0,2");
        ok(dialog);
        Program.wire(setpoint, 0, pt2, 0);
        // D = 0,5: 16 % overshoot after pi T / sqrt(1 - D^2) = 0,73 s
        double peak = 0;
        // The output is sampled about every 5 ms for 1.5 s, which covers the peak expected near
        // 0.73 s, and the largest value is kept.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            peak = Math.max(peak, pt2.getValue(0).getValue());
            Program.run(5);
        }
        // A 16 % overshoot on 50 gives about 58; the window of 53 to 64 allows for sampling and
        // timing spread.
        assertTrue(peak > 53.0 && peak < 64.0, "peak " + peak);
        Program.waitUntil(() -> Math.abs(pt2.getValue(0).getValue() - 50.0) < 0.5, "end value");
    }

    @Test
    void pt1HelperWorksOutNAndTFromTuAndTg() {
        Control pt1 = plant("PT1-Strecke");
        JDialog dialog = configure(pt1, "PT1-Strecke - Parameter");
        // `clickLater` is used because the button opens a modal dialog that would block a direct
        // click.
        Program.clickLater(Program.button(dialog, "T und n durch Tu oder Tg"));
        JDialog helper = Program.waitForDialog("PT1-Strecke - T und n durch Tu und Tg");
        // empty and non-numeric fields are not taken
        Program.clickLater(Program.button(helper, "OK"));
        // Pressing OK with empty fields brings up a message, and the helper dialog stays open.
        Program.answer("Übergabe der Parameter", "OK");
        type(helper, "textfield_tu", "1");
        type(helper, "textfield_tg", "5 s");
        Program.clickLater(Program.button(helper, "OK"));
        Program.answer("Übergabe der Parameter", "OK");
        // The helper is still open because "5 s" was refused as not numeric.
        assertTrue(helper.isShowing());
        // Tu/Tg = 0,2 is nearest to n = 3 (0,218), T = Tg / 3,695
        type(helper, "textfield_tg", "5");
        Program.clickLater(Program.button(helper, "OK"));
        // With Tg = 5, the values are taken and the helper closes itself.
        Program.closed(helper, "helper closed");
        ok(dialog);
        // Reopening the dialog shows what the plant actually stored, not what the helper dialog
        // showed.
        dialog = configure(pt1, "PT1-Strecke - Parameter");
        JDialog reopened = dialog;
        assertTrue(Program.find(reopened, c -> c instanceof JLabel && "n = 3".equals(((JLabel) c).getText())) != null);
        // T = Tg / 3,695 = 5 / 3.695 ≈ 1.3532, shown with four decimals and a decimal comma.
        assertEquals("1,3532", Program.onEdt(() -> field(reopened, "textfield_parameter_t1").getText()));
        // Abbruch closes the reopened dialog without changing the plant.
        Program.clickLater(Program.button(dialog, "Abbruch"));
        Program.closed(reopened, "dialog closed");
    }

    private static Control plant(String name) {
        Program.menu("Funktionsbausteine", "Analoge Funktionsbausteine", "Fenvovan", name);
        // Each plant goes to (350, 150), to the right of the setpoint at (80, 150).
        return Program.placeNewBlock(350, 150);
    }

    /** Waits until the output reaches the value and checks that this took about the expected time from start. */
    private static void assertReachedAfter(Control control, double value, long expected, long start) {
        // The wait ends as soon as the output reaches the value, so `took` measures up to the
        // first sample at or above it.
        Program.waitUntil(() -> control.getValue(0).getValue() >= value, "output at " + value);
        long took = System.currentTimeMillis() - start;
        // The window runs from half to 1.6 times the expected time plus 100 ms; for an expected
        // 500 ms, it accepts 251 to 899 ms.
        assertTrue(took > expected * 0.5 && took < expected * 1.6 + 100, "took " + took + " ms instead of " + expected);
    }

    private static JDialog configure(Control control, String title) {
        // `configurateElement` opens a modal dialog, so it runs later on the event thread, and the
        // test waits for the dialog by its title.
        Program.later(() -> control.configurateElement(null));
        return Program.waitForDialog(title);
    }

    private static void ok(JDialog dialog) {
        Program.clickLater(Program.button(dialog, "OK"));
        // The test waits for the dialog to close so that the new parameters are in place before it
        // goes on.
        Program.closed(dialog, dialog.getTitle() + " closed");
    }

    private static JTextComponent field(JDialog dialog, String name) {
        try {
            // `getDeclaredField` looks only at the dialog's own class; a missing name ends up as
            // an IllegalStateException.
            Field field = dialog.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (JTextComponent) field.get(dialog);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static void type(JDialog dialog, String name, String text) {
        // The text is set on the event thread, as Swing requires; the lambda returns null only
        // because `onEdt` expects a value.
        Program.onEdt(() -> {
            field(dialog, name).setText(text);
            return null;
        });
    }
}
