/*
 * Checks the Zähler block. Three level blocks feed its inputs Dir, C and R, and the tests read
 * output 0 (Q) and output 1 (Cnt) for a sequence of input patterns. A second test sets the name
 * through the dialog and checks that a copy keeps it. Every test starts from a new project.
 */
package zaehler;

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

class ZaehlerTest {

    /**
     * One bit per input, in the order Dir, C, R of the fed levels 0, 1 and 2, so a pattern such as
     * DIR | C sets Dir and C high and R low.
     */
    private static final int DIR = 0b001;
    private static final int C = 0b010;
    private static final int R = 0b100;

    @BeforeEach
    void emptyProject() {
        Program.newProject();
    }

    /** Dir, C, R: counts rising edges of C up (Dir high) or down, not below 0; R sets 0. Q is high at 0, Cnt carries the count. */
    @Test
    void zaehlerCountsUpAndDownAndResets() {
        Control zaehler = place(450, 300, "Z\u00e4hler");
        pegel[] levels = feed(zaehler, 0, 1, 2);
        // A fresh counter stands at 0, so Q is high.
        expect(zaehler, 0, 5.0);
        // Three rising edges of C with Dir high count 1, 2, 3. The edge after 0 then counts down
        // with Dir low, leaving 2, and Q is low.
        int[] steps = {DIR, DIR | C, DIR, DIR | C, DIR, DIR | C, 0, C, 0};
        for (int step : steps) {
            set(levels, step);
        }
        expect(zaehler, 1, 2.0);
        expect(zaehler, 0, 0.0);
        set(levels, R);
        expect(zaehler, 1, 0.0);
        expect(zaehler, 0, 5.0);
        set(levels, C);
        expect(zaehler, 1, 0.0);
    }

    @Test
    void dialogAndCopy() {
        Control zaehler = place(300, 300, "Z\u00e4hler");
        // Field 0 of the dialog is the block name.
        Bench.configure(zaehler, "Z\u00e4hler - Parameter", 0, "St\u00fcckzahl");
        assertEquals("St\u00fcckzahl", zaehler.getName());
        assertEquals("St\u00fcckzahl", Bench.copy(zaehler, 650, 330).getName());
    }
}
