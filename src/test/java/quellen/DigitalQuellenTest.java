/*
 * Checks the digital sources (a level block, the Taktgenerator and the Taster / Schalter) by
 * wiring each one to a Signal-Leuchte and reading the lamp's input 0. Each test starts from a new
 * project. The helpers lamp and lit place and read lamps. The helpers mode and press change the
 * switch's mode through its dialog and press its button with the robot. Copies are checked to keep
 * the dialog settings.
 */
package quellen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static quellen.Bench.feed;
import static quellen.Bench.in;
import static quellen.Bench.place;
import static quellen.Bench.set;

import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.util.Arrays;

import javax.swing.JDialog;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import observer.Control;
import observer.Program;

class DigitalQuellenTest {

    @BeforeEach
    void emptyProject() {
        Program.newProject();
    }

    /**
     * Places a Signal-Leuchte from the Talnora group; lit reads its input 0.
     */
    private static Control lamp(int x, int y) {
        return place(x, y, "Talnora", "Signal-Leuchte");
    }

    private static void lit(Control lamp, double level) {
        // The label carries the lamp's y position, so a failure names which of two lamps (for
        // example the ones at y 100 and y 300) it was.
        Bench.expect("lamp " + lamp.getPosY(), () -> in(lamp, 0), level);
    }

    /** The Pegel dialog sets name and level; a copy keeps both. */
    @Test
    void pegel() {
        Control lamp = lamp(450, 100);
        // feed hands back one level block per listed input; only the one driving input 0 is asked
        // for here.
        pegel level = feed(lamp, 0)[0];
        set(level, true);
        lit(lamp, 5.0);
        Bench.configure(level, "Pegel - Parameter", 0, "Freigabe");
        // The level is set high before copying, so the copy's output 0 is expected to carry 5.0,
        // not the default.
        Control copy = Bench.copy(level, 60, 400);
        assertEquals("Freigabe", copy.getName());
        assertEquals(5.0, Bench.out(copy, 0));
        set(level, false);
        lit(lamp, 0.0);
    }

    /** Ton 0,5 s and Toff 1 s set in the dialog give the pulse; a copy keeps them. */
    @Test
    void taktgenerator() {
        Control takt = place(100, 100, "Quellen", "Taktgenerator");
        Bench.configure(takt, "PULSE - Parameter", 0, "Takt", "0,5", "1");
        Control lamp = lamp(400, 100);
        Program.wire(takt, 0, lamp, 0);
        // Low and then high first, so that timing begins at a seen rising edge rather than partway
        // through a pulse.
        lit(lamp, 0.0);
        lit(lamp, 5.0);
        long rise = System.nanoTime();
        lit(lamp, 0.0);
        long fall = System.nanoTime();
        lit(lamp, 5.0);
        // on should be near Ton 0,5 s and off near Toff 1 s; the bounds (0.4 to 0.9 s, 0.85 to 1.5
        // s) allow for the time each lit call takes to see the change.
        double on = (fall - rise) / 1e9;
        double off = (System.nanoTime() - fall) / 1e9;
        assertTrue(on > 0.4 && on < 0.9, "Ton " + on);
        assertTrue(off > 0.85 && off < 1.5, "Toff " + off);
        // The copy's dialog must show name, Ton and Toff as typed, with the decimal comma kept.
        assertEquals(Arrays.asList("Takt", "0,5", "1"), Bench.texts(Bench.copy(takt, 100, 400), "PULSE - Parameter"));
    }

    /**
     * Selects the mode's button by its label on the event thread, then closes the dialog with OK
     * so the mode is applied.
     */
    private static void mode(Control schalter, String mode) {
        JDialog dialog = Bench.open(schalter, "Parameter");
        Program.onEdt(() -> {
            Program.button(dialog, mode).setSelected(true);
            return null;
        });
        Bench.close(dialog, "OK");
    }

    /** Moves onto the switch's button and presses it (press only, release only, or a click). */
    private static void press(Control schalter, boolean press, boolean release) {
        // Offsets inside the block's frame are turned into a screen point for the robot.
        java.awt.Point button = Program.screen(schalter.getFrameX(14) + 13, schalter.getFrameY(5) + 13);
        Program.robot().mouseMove(button.x, button.y);
        Program.robot().waitForIdle();
        if (press) {
            Program.robot().mousePress(InputEvent.BUTTON1_DOWN_MASK);
        }
        if (release) {
            Program.robot().mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        }
        // Waits the platform's multi-click interval (500 ms when the property is not an Integer)
        // plus 50 ms. Without that wait, two clicks in a row could be taken as one double-click.
        Object interval = Toolkit.getDefaultToolkit().getDesktopProperty("awt.multiClickInterval");
        Program.run((interval instanceof Integer ? (Integer) interval : 500) + 50);
    }

    /** As Schalter each click toggles and the level holds (a copy keeps the mode); as Öffner it is high unless pressed. */
    @Test
    void schalterAndOeffner() {
        Control schalter = place(100, 100, "Quellen", "Taster / Schalter");
        Control lamp = lamp(400, 100);
        Program.wire(schalter, 0, lamp, 0);
        mode(schalter, "Schalter");
        press(schalter, true, true);
        lit(lamp, 5.0);
        press(schalter, true, true);
        lit(lamp, 0.0);

        Control copy = Bench.copy(schalter, 100, 300);
        Control copyLamp = lamp(400, 300);
        Program.wire(copy, 0, copyLamp, 0);
        Program.run(100);
        // Because the placing click may already have toggled the copy, the expected levels are
        // relative to before. For example, if before is 5.0, the first press gives 0.0 and the
        // second gives 5.0 again.
        double before = in(copyLamp, 0); // the click that places the copy lands on its button too
        press(copy, true, true);
        lit(copyLamp, 5.0 - before);
        press(copy, true, true);
        lit(copyLamp, before);

        // As Öffner the lamp is high at rest. It goes low on a press without release and high
        // again once released.
        mode(schalter, "Taster (\u00d6ffner)");
        lit(lamp, 5.0);
        press(schalter, true, false);
        lit(lamp, 0.0);
        press(schalter, false, true);
        lit(lamp, 5.0);
    }
}
