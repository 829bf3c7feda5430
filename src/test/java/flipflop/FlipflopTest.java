package flipflop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static quellen.Bench.expect;
import static quellen.Bench.feed;
import static quellen.Bench.place;
import static quellen.Bench.set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import observer.Control;
import observer.Program;
import quellen.Bench;
import quellen.pegel;

class FlipflopTest {

    private pegel[] levels;

    @BeforeEach
    void emptyProject() {
        Program.newProject();
    }

    private Control flipflop(String item, int inputs) {
        Control flipflop = place(450, 300, "Flipflops", item);
        // Pegel i feeds input i, so bit i of the inputs given to step drives input i.
        levels = feed(flipflop, inputs == 2 ? new int[] {0, 1} : new int[] {0, 1, 2});
        return flipflop;
    }

    /** Sets the Pegel to the bits of inputs (bit 0 = input 0) and expects Q and its complement. */
    private void step(Control flipflop, int inputs, int q) {
        set(levels, inputs);
        // Q is high at 5.0 V and output 1 is always its complement.
        expect(flipflop, 0, 5.0 * q);
        expect(flipflop, 1, 5.0 * (1 - q));
    }

    /** D (input 0) is taken on the rising edge of C (input 1) only. */
    @Test
    void dFlipflop() {
        Control flipflop = flipflop("D-Flipflop", 2);
        step(flipflop, 0b01, 0);
        step(flipflop, 0b11, 1);
        // C stays high while D falls: no edge, Q holds.
        step(flipflop, 0b10, 1);
        step(flipflop, 0b00, 1);
        // A new rising edge of C with D low resets Q.
        step(flipflop, 0b10, 0);
    }

    /** J (input 0), C (input 1), K (input 2): set, reset and toggle on the rising edge of C. */
    @Test
    void jkFlipflop() {
        Control flipflop = flipflop("JK-Flipflop", 3);
        step(flipflop, 0b001, 0);
        step(flipflop, 0b011, 1);
        step(flipflop, 0b100, 1);
        // A rising C with K alone resets; with J and K both high, 0b111 toggles.
        step(flipflop, 0b110, 0);
        step(flipflop, 0b101, 0);
        step(flipflop, 0b111, 1);
        step(flipflop, 0b101, 1);
        step(flipflop, 0b111, 0);
    }

    /** T (input 0) toggles Q on the rising edge of C (input 1); with T low the edge keeps Q. */
    @Test
    void tFlipflop() {
        Control flipflop = flipflop("T-Flipflop", 2);
        // C rises with T low: Q keeps 0.
        step(flipflop, 0b10, 0);
        step(flipflop, 0b00, 0);
        step(flipflop, 0b01, 0);
        step(flipflop, 0b11, 1);
        step(flipflop, 0b01, 1);
        step(flipflop, 0b11, 0);
    }

    /** The same S and R drive both: both start low, set, hold and reset alike; S and R high set SR but reset RS. */
    @Test
    void srAndRsFlipflopDifferOnlyWhenBothInputsAreHigh() {
        Control sr = flipflop("SR-Flipflop", 2);
        Control rs = place(450, 550, "Flipflops", "RS-Flipflop");
        // The RS flipflop takes the same two Pegel as the SR one.
        Program.wire(levels[0], 0, rs, 0);
        Program.wire(levels[1], 0, rs, 1);
        // Each row: input bits (bit 0 = S), expected Q of SR, expected Q of RS.
        int[][] steps = {{0b00, 0, 0}, {0b01, 1, 1}, {0b00, 1, 1}, {0b10, 0, 0}, {0b00, 0, 0}, {0b11, 1, 0}, {0b01, 1, 1}, {0b11, 1, 0}};
        for (int[] step : steps) {
            step(sr, step[0], step[1]);
            expect(rs, 0, 5.0 * step[2]);
            expect(rs, 1, 5.0 * (1 - step[2]));
        }
    }

    /** Each flipflop's dialog sets its name; a copy keeps it. */
    @ParameterizedTest
    @CsvSource({"D-Flipflop,D-Flipflop - Parameter", "JK-Flipflop,JK-Flipflop - Parameter", "SR-Flipflop,SR-Flipflop - Parameter",
        "RS-Flipflop,RS-Flipflop - Parameter", "T-Flipflop,T-Flipflop - Parameter"})
    void dialogAndCopy(String item, String title) {
        Control flipflop = place(300, 200, "Flipflops", item);
        Bench.configure(flipflop, title, 0, "FF3");
        assertEquals("FF3", flipflop.getName());
        // The copy placed at 600, 400 must carry the configured name.
        assertEquals("FF3", Bench.copy(flipflop, 600, 400).getName());
    }
}
