/*
 * Checks the analog controllers of the Regler menu against a Sollwertgeber. Before each test a new
 * project gets a setpoint dragged to 50 %, which the tests wire into a controller's input 0 and
 * whose output 0 they watch over time. The controller helper places a block from the menu; drive
 * moves the knob. peakWhile samples the output on its own thread while an action runs. configure
 * types one private dialog field by name and closes with OK. Expected values follow from 50 %
 * input with the configured Kp, Tn or output maximum.
 */
package regler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import observer.Control;
import observer.Program;

class ReglerTest {

    /**
     * Recreated for every test by setpointAt50, so no state is shared between tests.
     */
    private Control setpoint;

    @BeforeEach
    void setpointAt50() {
        Program.newProject();
        Program.menu("Funktionsbausteine", "Analoge Funktionsbausteine", "Quellen", "Sollwertgeber");
        setpoint = Program.placeNewBlock(80, 150);
        drive(setpoint, 50);
    }

    @Test
    void pReglerAmplifiesByKpAndRefusesAKpWithAUnit() {
        Control p = controller("P-Regler", 300, 150);
        Program.wire(setpoint, 0, p, 0);
        // With the default Kp of 1 the output equals the 50 % input; Kp 1,5 then gives 75.
        Program.waitUntil(() -> p.getValue(0).getValue() == 50.0, "50 % times Kp 1");
        configure(p, "P-Regler - Parameter", "textfield_parameter_kps", "1,5");
        Program.waitUntil(() -> p.getValue(0).getValue() == 75.0, "50 % times Kp 1,5");
        // the Kp input takes signals without a unit only
        Program.wire(setpoint, 0, p, 1);
        String message = Program.answer("P-Regler - Fehlermeldung", "Okay");
        assertTrue(message.contains("Kpr hat ggf. eine Einheit"), message);
        Program.run(100);
        assertEquals(75.0, p.getValue(0).getValue());
    }

    @Test
    void iReglerIntegratesTheInputOverTn() {
        Control i = controller("I-Regler", 300, 150);
        configure(i, "I-Regler - Parameter", "textfield_parameter_tn", "2");
        // The time returned by wire is compared with System.currentTimeMillis, so both count
        // milliseconds.
        long start = Program.wire(setpoint, 0, i, 0);
        Program.waitUntil(() -> i.getValue(0).getValue() >= 25.0, "integral of 50 % / 2 s");
        // 25 % after one second
        long took = System.currentTimeMillis() - start;
        // With Tn 2 s the input of 50 % grows the output by 25 % per second, so 25 is reached
        // after about 1000 ms; the window is 700 to 1600 ms.
        assertTrue(took > 700 && took < 1600, "took " + took + " ms");
    }

    @Test
    void dReglerAnswersAChangeOnly() {
        Control d = controller("D-Regler", 300, 150);
        Program.wire(setpoint, 0, d, 0);
        // The output must first settle near 0, so the later peak comes from the step from 50 to 80
        // % alone.
        Program.waitUntil(() -> Math.abs(d.getValue(0).getValue()) < 0.5, "no answer to a steady input");
        double peak = peakWhile(d, () -> drive(setpoint, 80));
        assertTrue(peak > 3.0, "peak " + peak);
        Program.waitUntil(() -> Math.abs(d.getValue(0).getValue()) < 0.5, "answer fades");
    }

    @Test
    void piReglerAddsTheIntegralToTheProportionalPart() {
        Control pi = controller("PI-Regler", 300, 150);
        configure(pi, "PI-Regler - Parameter", "textfield_parameter_tn", "5");
        Program.wire(setpoint, 0, pi, 0);
        Program.waitUntil(() -> pi.getValue(0).getValue() >= 50.0, "proportional part");
        // Below 60 right away shows the integral has barely started on top of the 50 %
        // proportional part.
        assertTrue(pi.getValue(0).getValue() < 60.0, "at once " + pi.getValue(0).getValue());
        // 50 % + 50 % * 1 s / 5 s
        Program.run(1000);
        double after = pi.getValue(0).getValue();
        // After one more second the integral adds 50 % times 1 s / 5 s = 10 %, about 60; the
        // window is 57 to 64.
        assertTrue(after > 57.0 && after < 64.0, "after 1 s " + after);
    }

    @Test
    void pdReglerAddsAPeakToTheProportionalPart() {
        Control pd = controller("PD-Regler", 300, 150);
        // Wiring is itself the step from no input to 50 %, so the D part shows as a peak above the
        // proportional 50.
        double peak = peakWhile(pd, () -> Program.wire(setpoint, 0, pd, 0));
        assertTrue(peak > 70.0, "peak " + peak);
        Program.waitUntil(() -> Math.abs(pd.getValue(0).getValue() - 50.0) < 0.5, "proportional part");
    }

    @Test
    void pidReglerAddsPeakAndIntegralToTheProportionalPart() {
        Control pid = controller("PID-Regler", 300, 150);
        configure(pid, "PID-Regler - Parameter", "textfield_parameter_tn", "10");
        double peak = peakWhile(pid, () -> Program.wire(setpoint, 0, pid, 0));
        assertTrue(peak > 70.0, "peak " + peak);
        Program.run(1500);
        double first = pid.getValue(0).getValue();
        Program.run(500);
        double second = pid.getValue(0).getValue();
        // 50 % + 50 % * t / 10 s
        assertTrue(first > 52.0 && first < 62.0 && second > first + 1.0, first + " then " + second);
    }

    @Test
    void zweipunktReglerSwitchesWithHysteresis() {
        Control zpr = controller("Zweipunkt-Regler", 300, 150);
        Program.wire(setpoint, 0, zpr, 0);
        Program.run(100);
        // At 50 % the output stays off, since only rising above 70 % switches on.
        assertEquals(0.0, zpr.getValue(0).getValue());
        drive(setpoint, 80);
        Program.waitUntil(() -> zpr.getValue(0).getValue() == 100.0, "on above 70 %");
        drive(setpoint, 30);
        Program.run(100);
        // 30 % lies inside the band between 20 and 70 %, so the output holds on. Likewise 60 %
        // later holds off.
        assertEquals(100.0, zpr.getValue(0).getValue());
        drive(setpoint, 10);
        Program.waitUntil(() -> zpr.getValue(0).getValue() == 0.0, "off below 20 %");
        drive(setpoint, 60);
        Program.run(100);
        assertEquals(0.0, zpr.getValue(0).getValue());
    }

    @Test
    void controllersKeepTheirOutputInsideTheirLimits() {
        Control pi = controller("PI-Regler", 300, 100);
        configure(pi, "PI-Regler - Parameter", "textfield_out_max", "60");
        Control pd = controller("PD-Regler", 300, 250);
        configure(pd, "PD-Regler - Parameter", "textfield_out_max", "40");
        Control pid = controller("PID-Regler", 450, 100);
        configure(pid, "PID-Regler - Parameter", "textfield_out_max", "70");
        Control i = controller("I-Regler", 450, 250);
        // Tn 0,2 s makes the I-Regler rise by 250 % per second on a 50 % input, so it reaches 100
        // in about 0.4 s.
        configure(i, "I-Regler - Parameter", "textfield_parameter_tn", "0,2");
        Control[] all = {pi, pd, pid, i};
        for (Control control : all) {
            Program.wire(setpoint, 0, control, 0);
        }
        Program.waitUntil(() -> pi.getValue(0).getValue() == 60.0 && pd.getValue(0).getValue() == 40.0
                && pid.getValue(0).getValue() == 70.0 && i.getValue(0).getValue() >= 100.0, "limits reached");
        // The I-Regler's value at the limit is kept, to show it does not creep on during the next
        // 500 ms.
        double iLimit = i.getValue(0).getValue();
        Program.run(500);
        assertEquals(60.0, pi.getValue(0).getValue());
        assertEquals(40.0, pd.getValue(0).getValue());
        assertEquals(70.0, pid.getValue(0).getValue());
        // the I-Regler stops integrating at its maximum
        assertEquals(iLimit, i.getValue(0).getValue());
        // Allows for the value of the last integration step above 100, but no more than 3.
        assertTrue(iLimit < 103.0, "I-Regler at " + iLimit);
    }

    private static Control controller(String name, int x, int y) {
        Program.menu("Funktionsbausteine", "Analoge Funktionsbausteine", "Regler", name);
        return Program.placeNewBlock(x, y);
    }

    /** Drags the Sollwertgeber's knob to the given percent (a multiple of 10). */
    private static void drive(Control setpoint, int percent) {
        // The knob is dragged from frame y 60 to 97 - percent * 9 / 10; for example 50 % gives y
        // 52 and 80 % gives y 25. Integer division makes the target exact only for multiples of
        // 10.
        Program.drag(setpoint.getFrameX(39), setpoint.getFrameY(60), setpoint.getFrameX(39), setpoint.getFrameY(97 - percent * 9 / 10));
        // The drag only counts once the setpoint reports exactly the asked percent.
        Program.waitUntil(() -> setpoint.getValue(0).getValue() == percent, "Sollwertgeber at " + percent + " %");
    }

    /** The highest output while the action runs and shortly after. */
    private static double peakWhile(Control control, Runnable action) {
        // Starts at negative infinity so that the first sample always replaces it.
        AtomicReference<Double> peak = new AtomicReference<>(Double.NEGATIVE_INFINITY);
        Thread sampler = new Thread(() -> {
            long end = System.currentTimeMillis() + 5000;
            // Samples every 2 ms, for at most 5 s, until the interrupt below. An interrupt during
            // sleep ends the loop through the catch; one between sleeps ends it through the flag
            // check.
            while (System.currentTimeMillis() < end && !Thread.currentThread().isInterrupted()) {
                peak.accumulateAndGet(control.getValue(0).getValue(), Math::max);
                try {
                    Thread.sleep(2);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        });
        sampler.start();
        // The action runs on the calling thread while the sampler watches. The further 200 ms
        // catch a peak that comes just after the action.
        action.run();
        Program.run(200);
        sampler.interrupt();
        // The sampler may still write a last sample after the interrupt; the value read here is
        // whatever maximum has been reached by then.
        return peak.get();
    }

    /** Opens the block's dialog, types one field and closes it with OK. */
    private static void configure(Control control, String title, String field, String text) {
        // The dialog is opened through Program.later and then awaited by its title, so this thread
        // stays free to fill it in.
        Program.later(() -> control.configurateElement(null));
        JDialog dialog = Program.waitForDialog(title);
        Program.onEdt(() -> {
            // The field is looked up by its declared name in the dialog's own class; a name not
            // declared there makes getDeclaredField throw NoSuchFieldException.
            Field textField = dialog.getClass().getDeclaredField(field);
            textField.setAccessible(true);
            ((JTextComponent) textField.get(dialog)).setText(text);
            return null;
        });
        Program.clickLater(Program.button(dialog, "OK"));
        Program.closed(dialog, title + " closed");
    }
}
