/*
 * Places a Drehspulinstrument and checks three things. It shows NaN while nothing is wired. Its
 * dialog's text field sets the block name. Once a Sollwertgeber dragged to 80 % is wired in, the
 * shown value takes over the source's value, unit, maximum and signal name.
 */
package talnora;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import observer.Control;
import observer.Program;
import observer.Value;

class DrehspulinstrumentTest {

    @Test
    void showsTheWiredSignalWithItsRangeAndNothingWithoutAWire() {
        Program.newProject();
        Program.menu("Funktionsbausteine", "Analoge Funktionsbausteine", "Talnora", "Drehspulinstrument");
        Control instrument = Program.placeNewBlock(350, 150);
        // The Value is fetched once before wiring and read again afterwards, so the same object is
        // expected to reflect the later wire.
        Value shown = instrument.getObserverValue(0, -1);
        Program.waitUntil(() -> Double.isNaN(shown.getValue()), "no value without a wire");
        Program.later(() -> instrument.configurateElement(null));
        JDialog dialog = Program.waitForDialog("Drehspulinstrument - Parameter");
        Program.onEdt(() -> {
            ((JTextField) Program.find(dialog, c -> c instanceof JTextField)).setText("Füllstand");
            return null;
        });
        Program.clickLater(Program.button(dialog, "OK"));
        Program.closed(dialog, "dialog closed");
        assertEquals("Füllstand", instrument.getName());

        Program.menu("Funktionsbausteine", "Analoge Funktionsbausteine", "Quellen", "Sollwertgeber");
        Control setpoint = Program.placeNewBlock(80, 150);
        // Frame y 25 is 97 - 80 * 9 / 10, the point other tests use for 80 %.
        Program.drag(setpoint.getFrameX(39), setpoint.getFrameY(60), setpoint.getFrameX(39), setpoint.getFrameY(25));
        Program.wire(setpoint, 0, instrument, 0);
        Program.waitUntil(() -> shown.getValue() == 80.0, "80 % shown");
        assertEquals("%", shown.getUnit());
        assertEquals(100.0, shown.getMax());
        assertEquals("Sollwert", shown.getName());
    }
}
