/*
 * Tests the Latch block: Pegel drive three of its inputs, one expected output is checked after
 * each change, and the block's dialog sets a name that a copy keeps.
 */
package latch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static quellen.Bench.expect;
import static quellen.Bench.feed;
import static quellen.Bench.place;
import static quellen.Bench.set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import observer.Control;
import observer.Program;
import quellen.Bench;
import quellen.pegel;

class LatchTest {

    @BeforeEach
    void emptyProject() {
        Program.newProject();
    }

    /** LE, OE, I0..I7: the data is taken while LE is high and held while it is low; OE low sets the outputs low. */
    @Test
    void latchHoldsItsDataWhileLeIsLow() {
        Control latch = place(450, 300, "Latch");
        // Pegel feed inputs 0, 1 and 5 (LE, OE and I3), and bits 0, 1 and 2 of each `set` map to
        // them in that order. After 0b111 the latch takes I3 high, with LE and OE high. After
        // 0b010 it holds that high while LE is low. After 0b000, OE low forces the output low.
        // When OE comes back with 0b010, the held high shows again. Only 0b011 takes the new low
        // I3.
        pegel[] levels = feed(latch, 0, 1, 5);
        set(levels, 0b111);
        expect(latch, 3, 5.0);
        set(levels, 0b010);
        expect(latch, 3, 5.0);
        set(levels, 0b000);
        expect(latch, 3, 0.0);
        set(levels, 0b010);
        expect(latch, 3, 5.0);
        set(levels, 0b011);
        expect(latch, 3, 0.0);
    }

    @Test
    void dialogAndCopy() {
        Control latch = place(300, 300, "Latch");
        Bench.configure(latch, "LATCH - Parameter", 0, "Puffer");
        assertEquals("Puffer", latch.getName());
        assertEquals("Puffer", Bench.copy(latch, 650, 330).getName());
    }
}
