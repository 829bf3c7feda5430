/*
 * Checks the BCD and HEX seven-segment encoders by wiring each one into a seven-segment display
 * and driving its four inputs through all sixteen values. Each value is then compared with the
 * expected set of lit segments. A parameterised test also checks that the parameter dialog renames
 * the block and that a copy keeps the name.
 */
package codierer;

import static org.junit.jupiter.api.Assertions.assertEquals;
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

class CodiererTest {

    /** Lit segments of 0-9 and A, b, C, d, E, F. */
    private static final String[] DIGITS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg",
        "abcefg", "cdefg", "adef", "bcdeg", "adefg", "aefg"};

    @BeforeEach
    void emptyProject() {
        Program.newProject();
    }

    /** Wires the encoder segment to segment into the display and shows every input value 0-15 on it. */
    private static void showAll(String item, String[] expected) {
        Control encoder = place(400, 250, "Codierer", item);
        Control display = place(650, 250, "Talnora", "Sieben Segment Anzeige");
        // Connects encoder output n to display input n for the seven segments a to g.
        for (int segment = 0; segment < 7; segment++) {
            Program.wire(encoder, segment, display, segment);
        }
        pegel[] levels = feed(encoder, 0, 1, 2, 3);
        for (int step = 0; step < 16; step++) {
            // >> binds before ^, so this is step ^ (step >> 1), a Gray code. Each value from 0 to
            // 15 comes up once and only one input changes per step: 0, 1, 3, 2, 6, and so on.
            int value = step ^ step >> 1;
            set(levels, value);
            // The lit segments are checked for the value just set, so each entry of expected is
            // tested once.
            Bench.expect(item + " shows for " + value, () -> Bench.lit(display), expected[value]);
        }
    }

    @Test
    void hexEncoderShowsZeroToF() {
        showAll("HEX-7Segment-Codierer", DIGITS);
    }

    @Test
    void bcdEncoderShowsZeroToNineAndBlanksTenToFifteen() {
        String[] expected = DIGITS.clone();
        // toIndex is exclusive, so entries 10 to 15 get an empty expectation, while 0 to 9 keep
        // their digit patterns.
        java.util.Arrays.fill(expected, 10, 16, "");
        showAll("BCD-7Segment-Codierer", expected);
    }

    @ParameterizedTest
    @CsvSource({"BCD-7Segment-Codierer,BCD-7Segment-Codierer - Parameter", "HEX-7Segment-Codierer,HEX-7Segment-Codierer - Parameter"})
    void dialogAndCopy(String item, String title) {
        Control encoder = place(300, 200, "Codierer", item);
        // Enters the name into field 0 of the dialog with that title.
        Bench.configure(encoder, title, 0, "Anzeige 1");
        assertEquals("Anzeige 1", encoder.getName());
        assertEquals("Anzeige 1", Bench.copy(encoder, 600, 400).getName());
    }
}
