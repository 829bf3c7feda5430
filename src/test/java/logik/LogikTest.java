/*
 * Tests the logic gates and the two adders by feeding their inputs from Pegel blocks and comparing
 * each output with a truth table. The `table` helper sets the `gate` and `levels` fields, which
 * the XOR test keeps using after its table has run. Inverting an input is done with a double click
 * next to its pin. The parameterized test checks that the dialog and a copy keep the name, the
 * input count and the inverted inputs.
 */
package logik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static quellen.Bench.expect;
import static quellen.Bench.feed;
import static quellen.Bench.place;
import static quellen.Bench.set;

import java.awt.event.InputEvent;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import observer.Control;
import observer.Program;
import quellen.Bench;
import quellen.pegel;

class LogikTest {

    /**
     * Set by `table` and reused by the XOR test after the table, so both run against the same
     * placed gate.
     */
    private Control gate;
    private pegel[] levels;

    @BeforeEach
    void emptyProject() {
        Program.newProject();
    }

    /** Places the gate, feeds its inputs from Pegel and checks each output against the table, indexed by the input bits. */
    private void table(String item, int inputs, int[]... outputs) {
        // The adders sit under "Mathe" in the menu, the gates under "Logik-Gatter".
        gate = place(450, 300, item.endsWith("addierer") ? "Mathe" : "Logik-Gatter", item);
        levels = feed(gate, IntStream.range(0, inputs).toArray());
        // Gray code: one Pegel changes per step
        for (int step = 0; step < 1 << inputs; step++) {
            // For two inputs, the values run 0, 1, 3, 2; for three inputs, 0, 1, 3, 2, 6, 7, 5, 4.
            int value = step ^ step >> 1;
            set(levels, value);
            for (int output = 0; output < outputs.length; output++) {
                // Each table is indexed by the input bits (bit 0 is input 0) and holds 0 or 1, so
                // it is scaled to 0 or 5 V.
                expect(gate, output, outputs[output][value] * 5.0);
            }
        }
    }

    private static void invert(Control gate, int input) {
        // A double left click 7 px right of the block's left edge, at the input's pin height,
        // toggles that input's inversion.
        Program.click(gate.getPosX() + 7, gate.getConnectPinY(input, -1), InputEvent.BUTTON1_DOWN_MASK, 2);
        Program.waitUntil(() -> gate.getObserverValue(input, -1).getDigitalNegative(), "input " + input + " inverted");
    }

    @Test
    void and() {
        // Index 3 means both inputs are high.
        table("AND", 2, new int[] {0, 0, 0, 1});
    }

    @Test
    void or() {
        table("OR", 2, new int[] {0, 1, 1, 1});
    }

    @Test
    void nand() {
        table("NAND", 2, new int[] {1, 1, 1, 0});
    }

    @Test
    void nor() {
        table("NOR", 2, new int[] {1, 0, 0, 0});
    }

    @Test
    void not() {
        table("NOT", 1, new int[] {1, 0});
    }

    @Test
    void halbaddierer() {
        // The first array is the sum output, the second the carry.
        table("Halbaddierer", 2, new int[] {0, 1, 1, 0}, new int[] {0, 0, 0, 1});
    }

    @Test
    void volladdierer() {
        // For example, index 3 (inputs 0 and 1 high) gives a sum of 0 and a carry of 1; index 7
        // gives 1 and 1.
        table("Volladdierer", 3, new int[] {0, 1, 1, 0, 1, 0, 0, 1}, new int[] {0, 0, 0, 1, 0, 1, 1, 1});
    }

    /** XOR with two inputs, then three (high only when exactly one input is high), then with an inverted input. */
    @Test
    void xorWithTwoAndThreeInputsAndAnInvertedOne() {
        table("XOR", 2, new int[] {0, 1, 1, 0});
        Control unconnected = place(700, 500, "Logik-Gatter", "XOR");
        Program.run(100);
        // An XOR with no wired inputs gives a low output.
        assertEquals(0.0, Bench.out(unconnected, 0), "no input connected: low");

        // inputs 1 and 2 are low and high now; a third input joins low
        Bench.configure(gate, "XOR - Parameter", 3);
        // The third pin is wired only after it is drawn below the second.
        Program.waitUntil(() -> gate.getConnectPinY(2, -1) > gate.getConnectPinY(1, -1), "third input drawn");
        // A new Pegel is wired to input 2, and it starts low.
        pegel third = feed(gate, 2)[0];
        // Only input 1 is high, so exactly one input is high.
        expect(gate, 0, 5.0);
        set(third, true);
        // With inputs 1 and 2 high, the output goes low.
        expect(gate, 0, 0.0);
        set(levels[0], true);
        expect(gate, 0, 0.0); // three high
        set(levels[1], false);
        set(third, false);
        expect(gate, 0, 5.0); // one high

        invert(gate, 2);
        expect(gate, 0, 0.0); // the low third input, inverted, counts as high
        set(levels[0], false);
        expect(gate, 0, 5.0);
    }

    /** Each gate's dialog sets its name (on its pins too) and number of inputs; a copy keeps name, inputs and inverted inputs. */
    @ParameterizedTest
    @CsvSource({"Logik-Gatter,AND,AND - Parameter,5", "Logik-Gatter,OR,OR - Parameter,5", "Logik-Gatter,NAND,NAND - Parameter,5",
        "Logik-Gatter,NOR,NOR - Parameter,5", "Logik-Gatter,XOR,XOR - Parameter,5", "Logik-Gatter,NOT,NOT - Parameter,1",
        "Mathe,Halbaddierer,Halbaddierer - Parameter,2", "Mathe,Volladdierer,Volladdierer - Parameter,3"})
    void dialogAndCopy(String group, String item, String title, int inputs) {
        Control gate = place(300, 200, group, item);
        // Only the five-input gates get a new input count. NOT and the adders get 0 and are then
        // expected to keep their 1, 2 or 3 inputs.
        Bench.configure(gate, title, inputs == 5 ? 5 : 0, "G7");
        assertEquals("G7", gate.getName());
        // Output 0's signal carries the block's name as its device.
        assertEquals("G7", gate.getObserverValue(-1, 0).getDev());
        assertEquals(inputs, gate.getNumberOfInput());
        // The last pin must be drawn before `invert` clicks at its position.
        Program.waitUntil(() -> gate.getConnectPinY(inputs - 1, -1) > 0, "inputs drawn");
        boolean invertible = inputs == 5;
        if (invertible) {
            for (int input = 0; input < inputs; input++) {
                assertEquals("G7", gate.getObserverValue(input, -1).getDev(), "device of input " + input);
            }
            // Input 3 is the one inverted input; the copy must carry exactly this inversion.
            invert(gate, 3);
        }
        Control copy = Bench.copy(gate, 600, 400);
        // The copy is a new block of the same class, not the original.
        assertTrue(copy != gate && copy.getClass() == gate.getClass());
        assertEquals("G7", copy.getName());
        assertEquals(inputs, copy.getNumberOfInput());
        for (int input = 0; input < inputs; input++) {
            // Only input 3 of a five-input gate is expected to be inverted on the copy.
            assertEquals(invertible && input == 3, copy.getObserverValue(input, -1).getDigitalNegative(), "input " + input + " inverted");
        }
    }
}
