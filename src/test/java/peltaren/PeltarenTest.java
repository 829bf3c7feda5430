package peltaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static quellen.Bench.expect;
import static quellen.Bench.feed;
import static quellen.Bench.out;
import static quellen.Bench.place;
import static quellen.Bench.set;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import observer.Control;
import observer.Program;
import quellen.Bench;
import quellen.pegel;

class PeltarenTest {

    private Control block;
    private pegel input;

    @BeforeEach
    void emptyProject() {
        Program.newProject();
    }

    /** Places the block, sets its time to 1 s in its dialog and feeds its input from a Pegel. */
    private void block(String item, String title) {
        block = place(450, 300, "Peltaren", item);
        Bench.configure(block, title, 0, null, "1");
        // The block has one input, so the one Pegel it returns drives input 0.
        input = feed(block, 0)[0];
    }

    /** Sets the input and checks the output right after; returns when the output has changed to next, failing if that comes too early. */
    private void step(boolean level, double now, double next) {
        set(input, level);
        // Timing starts only after set has already spent its dialog and 150 ms. This is why the
        // bound below is 0.3 s, well under the 1 s time.
        long start = System.nanoTime();
        assertEquals(now, out(block, 0));
        expect(block, 0, next);
        // The output must not change before this; an instant change would mean the delay is
        // ignored.
        assertTrue(System.nanoTime() - start > 300_000_000L, "changed too early");
    }

    /** The output follows a rising input after the time, a falling one at once. */
    @Test
    void einschaltverzoegerung() {
        block("Einschaltverz\u00f6gerung", "TON - Parameter");
        // A rising input keeps the output at 0 and sets it to 5 after the time.
        step(true, 0.0, 5.0);
        set(input, false);
        // A falling input clears the output at once, so no timing is checked.
        expect(block, 0, 0.0);
    }

    /** The output follows a rising input at once, a falling one after the time. */
    @Test
    void ausschaltverzoegerung() {
        block("Ausschaltverz\u00f6gerung", "TOF - Parameter");
        set(input, true);
        expect(block, 0, 5.0);
        step(false, 5.0, 0.0);
    }

    /** A rising input starts a pulse of the time, also while the input stays high; the next rising input starts the next. */
    @Test
    void impulserzeugung() {
        block("Impulserzeugung", "TP - Parameter");
        // A rising input gives 5 at once, and it drops to 0 after the time although the input
        // stays high.
        step(true, 5.0, 0.0);
        set(input, false);
        // The next rising edge starts a fresh pulse of the full time.
        step(true, 5.0, 0.0);
    }

    @ParameterizedTest
    @CsvSource({"Einschaltverz\u00f6gerung,TON - Parameter", "Ausschaltverz\u00f6gerung,TOF - Parameter", "Impulserzeugung,TP - Parameter"})
    void dialogAndCopy(String item, String title) {
        Control block = place(300, 300, "Peltaren", item);
        // The time is typed with a decimal comma, as the dialog takes it.
        Bench.configure(block, title, 0, "Pause", "2,5");
        assertEquals("Pause", block.getName());
        // The copy's dialog must show the same name and time as the original.
        assertEquals(Arrays.asList("Pause", "2,5"), Bench.texts(Bench.copy(block, 650, 330), title));
    }
}
