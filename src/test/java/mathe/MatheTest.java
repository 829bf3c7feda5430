/*
 * Tests the analog Mathe blocks (Addierer, Subtrahierer, Multiplizierer, Vergleicher, Umformer)
 * fed by two Sollwertgeber, A at 30 % and B at 50 %. The setpoints are moved by dragging their
 * knob with the mouse, and each move is confirmed by reading the value. Dialog fields are read and
 * written by reflection on the event thread, searching up the dialog's class hierarchy. The last
 * test wires a source of a different range and unit and checks the block's error message and that
 * the input is not taken.
 */
package mathe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import observer.Control;
import observer.Program;

class MatheTest {

    /**
     * A and B are recreated for each test; `drive` moves A later in the Vergleicher test.
     */
    private Control a;
    private Control b;

    /** Two Sollwertgeber, A at 30 % and B at 50 %. */
    @BeforeEach
    void twoSetpoints() {
        Program.newProject();
        a = setpoint(80, 120, 30);
        b = setpoint(80, 320, 50);
    }

    @Test
    void addiererAddsItsInputs() {
        Control add = block("Addierer");
        Program.wire(a, 0, add, 0);
        Program.wire(b, 0, add, 1);
        // Equality on doubles works here because 30 + 50 is exact.
        Program.waitUntil(() -> add.getValue(0).getValue() == 80.0, "30 % + 50 %");
    }

    @Test
    void subtrahiererSubtractsTheNegativeInput() {
        Control sub = block("Subtrahierer");
        // B goes to input 0 and A to input 1, so the result is B - A = 50 - 30 = 20.
        Program.wire(b, 0, sub, 0);
        Program.wire(a, 0, sub, 1);
        Program.waitUntil(() -> sub.getValue(0).getValue() == 20.0, "50 % - 30 %");
    }

    @Test
    void multipliziererMultipliesWithTheRangesOfItsDialog() {
        Control mul = block("Multiplizierer");
        JDialog dialog = configure(mul, "Multiplizierer - Parameter");
        // These are the dialog's defaults before any change.
        assertEquals("Multiplizierer", text(dialog, "textfield_device"));
        assertEquals("Eingang B", text(dialog, "textfield_in_signal_2"));
        type(dialog, "textfield_device", "Produkt");
        // The product of the raw values is 30 * 50 = 1500, so the output maximum is raised above
        // it.
        type(dialog, "textfield_out_max", "10000");
        type(dialog, "textfield_out_signal", "A mal B");
        // After OK, the name, the maximum, the signal name and the device are all read back from
        // the block.
        ok(dialog, "OK");
        assertEquals("Produkt", mul.getName());
        assertEquals(10000.0, mul.getValue(0).getMax());
        assertEquals("A mal B", mul.getValue(0).getName());
        assertEquals("Produkt", mul.getValue(0).getDev());
        Program.wire(a, 0, mul, 0);
        Program.wire(b, 0, mul, 1);
        Program.waitUntil(() -> mul.getValue(0).getValue() == 1500.0, "30 % * 50 %");
    }

    @Test
    void vergleicherSetsTheOutputOfTheRelation() {
        Control comp = block("Vergleicher");
        JDialog dialog = configure(comp, "Vergleicher - Parameter");
        type(dialog, "textfield_device", "V1");
        ok(dialog, "OK");
        assertEquals("V1", comp.getName());
        Program.wire(a, 0, comp, 0);
        Program.wire(b, 0, comp, 1);
        // outputs: A > B, A = B, A < B
        Program.waitUntil(() -> comp.getValue(2).getValue() == 5.0, "A < B");
        assertEquals(0.0, comp.getValue(0).getValue());
        assertEquals(0.0, comp.getValue(1).getValue());
        // Moving A to 50 makes it equal to B, which switches the output from A < B to A = B.
        drive(a, 50);
        Program.waitUntil(() -> comp.getValue(1).getValue() == 5.0, "A = B");
        assertEquals(0.0, comp.getValue(2).getValue());
        // A at 70 is above B at 50, so the A > B output goes high.
        drive(a, 70);
        Program.waitUntil(() -> comp.getValue(0).getValue() == 5.0, "A > B");
        assertEquals(0.0, comp.getValue(1).getValue());
    }

    @Test
    void umformerMapsTheInputRangeOnTheOutputRange() {
        Control umformer = block("Umformer");
        JDialog dialog = configure(umformer, "Umformer - Parameter");
        type(dialog, "textfield_out_min", "-10");
        type(dialog, "textfield_out_max", "10");
        type(dialog, "textfield_out_unit", "V");
        ok(dialog, "OK");
        Program.wire(a, 0, umformer, 0);
        // 30 % of 0..100 % is -4 V of -10..10 V
        Program.waitUntil(() -> Math.abs(umformer.getValue(0).getValue() + 4.0) < 1e-9, "30 % as -4 V");
        assertEquals("V", umformer.getValue(0).getUnit());
    }

    @Test
    void aSignalOfAnotherRangeOrUnitIsRefusedWithTheBlocksMessage() {
        // The Frequenzgenerator is a source whose signal has another range and unit than the
        // Addierer expects.
        Program.menu("Funktionsbausteine", "Analoge Funktionsbausteine", "Quellen", "Frequenzgenerator");
        Control volt = Program.placeNewBlock(250, 480);
        Control add = block("Addierer");
        Program.wire(volt, 0, add, 0);
        // `answer` presses Okay in the error dialog and returns its message, so each separate
        // complaint can be checked.
        String message = Program.answer("Addierer - Fehlermeldung", "Okay");
        assertTrue(message.contains("minimale Signal am Kanal A ist kleiner"), message);
        assertTrue(message.contains("Kanal A hat eine nicht definierte Einheit"), message);
        // The source's maximum is accepted, so only the minimum and the unit are reported.
        assertTrue(!message.contains("maximale Signal"), message);
        Program.run(100);
        // The refused signal is not taken, so the Addierer's input stays at 0.
        assertEquals(0.0, add.getObserverValue(0, -1).getValue());

        // The Umformer is placed beside the Addierer so that both are wired from the same
        // generator.
        Control umformer = block("Umformer", 450, 480);
        Program.wire(volt, 0, umformer, 0);
        message = Program.answer("Umformer - Fehlermeldung", "Okay");
        assertTrue(message.contains("Eingang hat eine nicht definierte Einheit"), message);
        // The refused input leaves the Umformer's output at 0.
        assertEquals(0.0, umformer.getValue(0).getValue());
    }

    private static Control block(String name) {
        // The default position (400, 250) lies between the two setpoints.
        return block(name, 400, 250);
    }

    private static Control block(String name, int x, int y) {
        Program.menu("Funktionsbausteine", "Analoge Funktionsbausteine", "Mathe", name);
        return Program.placeNewBlock(x, y);
    }

    private static Control setpoint(int x, int y, int percent) {
        Program.menu("Funktionsbausteine", "Analoge Funktionsbausteine", "Quellen", "Sollwertgeber");
        Control setpoint = Program.placeNewBlock(x, y);
        // The knob starts at its rest position and is dragged to the requested percent.
        drive(setpoint, percent);
        return setpoint;
    }

    /** Drags the Sollwertgeber's knob to the given percent (a multiple of 10). */
    private static void drive(Control setpoint, int percent) {
        // The target y is 97 - percent * 9 / 10 in frame coordinates, so 30 % drags to 70, 50 % to
        // 52 and 70 % to 34; with multiples of 10, the integer division is exact.
        Program.drag(setpoint.getFrameX(39), setpoint.getFrameY(60), setpoint.getFrameX(39), setpoint.getFrameY(97 - percent * 9 / 10));
        // The `int` percent is widened to `double`, so the wait needs an exact value such as 30.0.
        Program.waitUntil(() -> setpoint.getValue(0).getValue() == percent, "Sollwertgeber at " + percent + " %");
    }

    private static JDialog configure(Control control, String title) {
        // `configurateElement` opens a modal dialog, so it runs later, and the dialog is found by
        // its title.
        Program.later(() -> control.configurateElement(null));
        return Program.waitForDialog(title);
    }

    private static void ok(JDialog dialog, String button) {
        // `clickLater` lets the button's action run on the event thread while the test waits for
        // the dialog to close.
        Program.clickLater(Program.button(dialog, button));
        Program.closed(dialog, dialog.getTitle() + " closed");
    }

    private static JTextComponent field(JDialog dialog, String name) {
        try {
            // the Multiplizierer's dialog is the Addierer's with its own title
            Class<?> type = dialog.getClass();
            // Climbs from the dialog's class to its superclasses until one of them declares the
            // field.
            while (Arrays.stream(type.getDeclaredFields()).noneMatch(f -> f.getName().equals(name))) {
                type = type.getSuperclass();
            }
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return (JTextComponent) field.get(dialog);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static String text(JDialog dialog, String name) {
        // The text is read on the event thread and returned to the test thread.
        return Program.onEdt(() -> field(dialog, name).getText());
    }

    private static void type(JDialog dialog, String name, String text) {
        // The lambda returns null only because `onEdt` expects a value.
        Program.onEdt(() -> {
            field(dialog, name).setText(text);
            return null;
        });
    }
}
