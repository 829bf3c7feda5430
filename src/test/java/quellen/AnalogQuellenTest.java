/*
 * Checks the analog sources under Funktionsbausteine › Analoge Funktionsbausteine › Quellen
 * through their dialogs and the mouse. The Frequenzgenerator must give each of its four wave
 * forms, told apart by how often the samples sit near the peaks and how often they rise or fall.
 * The Sollwertgeber must map its knob position onto the range set in its dialog. Dialogs are
 * opened from a queued call, and their private text fields are filled by name through reflection
 * on the event dispatch thread.
 */
package quellen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import observer.Control;
import observer.Program;

class AnalogQuellenTest {

    @BeforeEach
    void emptyProject() {
        Program.newProject();
    }

    @Test
    void frequenzgeneratorGivesEachWaveForm() {
        Program.menu("Funktionsbausteine", "Analoge Funktionsbausteine", "Quellen", "Frequenzgenerator");
        Control generator = Program.placeNewBlock(150, 150);
        // Each pass reconfigures the same generator, so the wave form of the pass before is
        // replaced.
        for (String form : new String[] {"Sinus", "Rechteck", "Dreieck", "Sägezahn"}) {
            JDialog dialog = configure(generator, "Frequenzgenerator - Parameter");
            JComboBox<?> forms = (JComboBox<?>) Program.find(dialog, c -> c instanceof JComboBox);
            Program.onEdt(() -> {
                forms.setSelectedItem(form);
                return null;
            });
            // The value is typed with a decimal comma, as the dialog shows numbers.
            type(dialog, "textfield_perioden", "0,4");
            ok(dialog, "OK");
            // three periods of 0.4 s
            List<Double> samples = new ArrayList<>();
            // Sampling every 5 ms or more over 1.2 s gives at most about 240 samples.
            long end = System.currentTimeMillis() + 1200;
            while (System.currentTimeMillis() < end) {
                samples.add(generator.getValue(0).getValue());
                Program.run(5);
            }
            // min and max start at 0, so a wave that never goes below zero fails the range check.
            double min = 0;
            double max = 0;
            int near_peak = 0;
            int rising = 0;
            int falling = 0;
            for (int index = 0; index < samples.size(); index++) {
                double sample = samples.get(index);
                min = Math.min(min, sample);
                max = Math.max(max, sample);
                // near_peak counts samples within 0.1 of an amplitude of 1; rising and falling
                // count steps larger than 1e-6, so flat stretches count as neither.
                near_peak += Math.abs(sample) > 0.9 ? 1 : 0;
                if (index > 0 && sample > samples.get(index - 1) + 1e-6) rising++;
                if (index > 0 && sample < samples.get(index - 1) - 1e-6) falling++;
            }
            // share is the fraction of samples near the peaks: for a sine 1 - (2/π)·arcsin 0.9 ≈
            // 0.29, for a square wave close to 1, for triangle and sawtooth about 0.1.
            double share = (double) near_peak / samples.size();
            String seen = form + ": " + min + ".." + max + ", near the peaks " + share + ", rising " + rising + ", falling " + falling;
            // the square wave's Fourier series overshoots by up to 18 % at its edges
            assertTrue(min < -0.9 && min > -1.2 && max > 0.9 && max < 1.2, seen);
            switch (form) {
                case "Sinus" -> assertTrue(share > 0.18 && share < 0.45, seen);
                case "Rechteck" -> assertTrue(share > 0.85, seen);
                // A triangle rises and falls for equal times, so each count must exceed half the
                // other; a sawtooth falls only at its reset, so falling must stay under a fifth of
                // rising.
                case "Dreieck" -> assertTrue(share < 0.18 && falling > rising / 2 && rising > falling / 2, seen);
                default -> assertTrue(share < 0.25 && falling < rising / 5, seen);
            }
        }
    }

    @Test
    void sollwertgeberGivesTheKnobsShareOfItsRange() {
        Program.menu("Funktionsbausteine", "Analoge Funktionsbausteine", "Quellen", "Sollwertgeber");
        Control setpoint = Program.placeNewBlock(150, 150);
        // The drag must leave the knob at 50 % of the default range, whose unit is %.
        Program.drag(setpoint.getFrameX(39), setpoint.getFrameY(60), setpoint.getFrameX(39), setpoint.getFrameY(52));
        Program.waitUntil(() -> setpoint.getValue(0).getValue() == 50.0, "knob at 50 %");
        assertEquals("%", setpoint.getValue(0).getUnit());
        JDialog dialog = configure(setpoint, "Sollwertgeber - Parameter");
        type(dialog, "textfield_device", "Druck");
        type(dialog, "textfield_unit", "bar");
        type(dialog, "textfield_min", "2");
        type(dialog, "textfield_max", "6");
        ok(dialog, "OK");
        // The new range 2..6 keeps the knob's share: 50 % of it is 2 + 0.5 × 4 = 4.0.
        assertEquals(4.0, setpoint.getValue(0).getValue());
        assertEquals("bar", setpoint.getValue(0).getUnit());
        assertEquals("Druck", setpoint.getName());
        // above the scale the knob goes to the maximum
        Program.drag(setpoint.getFrameX(39), setpoint.getFrameY(60), setpoint.getFrameX(39), setpoint.getFrameY(0));
        // Dragging to frame y 0, above the scale, must stop at 6.0, the new maximum.
        Program.waitUntil(() -> setpoint.getValue(0).getValue() == 6.0, "knob at the maximum");
    }

    private static JDialog configure(Control control, String title) {
        // configurateElement is queued with later rather than run in the test thread, and the
        // dialog is then awaited by its title.
        Program.later(() -> control.configurateElement(null));
        return Program.waitForDialog(title);
    }

    private static void ok(JDialog dialog, String button) {
        // The click is queued and the test waits until the dialog is gone, so the settings are
        // applied before the next read.
        Program.clickLater(Program.button(dialog, button));
        Program.closed(dialog, dialog.getTitle() + " closed");
    }

    private static void type(JDialog dialog, String name, String text) {
        Program.onEdt(() -> {
            // The text fields are private fields of the dialog class, looked up by field name; if
            // a field is renamed, getDeclaredField throws and the test fails.
            Field field = dialog.getClass().getDeclaredField(name);
            field.setAccessible(true);
            ((JTextComponent) field.get(dialog)).setText(text);
            return null;
        });
    }
}
