package eltanex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static quellen.Bench.expect;
import static quellen.Bench.feed;
import static quellen.Bench.place;
import static quellen.Bench.set;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import observer.Control;
import observer.Funktionsbausteine;
import observer.Program;
import quellen.Bench;
import quellen.pegel;

class EltanexTest {

    private Control block;
    private pegel[] levels;

    @BeforeEach
    void emptyProject() {
        Program.newProject();
    }

    private void block(String group, String item, int... inputs) {
        block = place(500, 330, group, item);
        // Bit i of a pattern passed to set goes to the i-th input listed here, so 0b1101 sets the
        // first, third and fourth.
        levels = feed(block, inputs);
    }

    /** OLE, A0, A1, I0: with OLE high I0 goes to the addressed output; the other outputs and, with OLE low, all keep their level. */
    @Test
    void demultiplexer1To4() {
        block("Demultiplexer", "Demultiplexer 1:4", 0, 1, 2, 3);
        set(levels, 0b1101);
        expect(block, 2, 5.0);
        set(levels, 0b1011);
        expect(block, 1, 5.0);
        expect(block, 2, 5.0);
        set(levels, 0b0011);
        expect(block, 1, 0.0);
        set(levels, 0b1010);
        expect(block, 1, 0.0);
        expect(block, 2, 5.0);
    }

    /** OLE, A0..A2, I0: I0 goes to the output addressed by A0..A2 while OLE is high. */
    @Test
    void demultiplexer1To8() {
        block("Demultiplexer", "Demultiplexer 1:8", 0, 1, 2, 3, 4);
        set(levels, 0b11011);
        expect(block, 5, 5.0);
        set(levels, 0b11101);
        expect(block, 6, 5.0);
        set(levels, 0b01101);
        expect(block, 6, 0.0);
        expect(block, 5, 5.0);
    }

    /** S, I0..I7: S low puts I0..I7 on O0..O7, S high on O8..O15; the other half is low. */
    @Test
    void demultiplexer8To16() {
        // Inputs 0 and 3 are S and I2.
        block("Demultiplexer", "Demultiplexer 8:16", 0, 3);
        set(levels, 0b10);
        expect(block, 2, 5.0);
        expect(block, 10, 0.0);
        set(levels, 0b11);
        expect(block, 2, 0.0);
        expect(block, 10, 5.0);
    }

    /** ALE, A0, A1, I0..I3: the addressed input goes to the output while ALE is high, else the output is low. */
    @Test
    void multiplexer4To1() {
        // Inputs 0, 1, 2 and 5 are ALE, A0, A1 and I2. 0b1011 addresses the unfed I1, so the
        // output is 0 V. 0b1101 addresses I2.
        block("Multiplexer", "Multiplexer 4:1", 0, 1, 2, 5);
        set(levels, 0b1011);
        expect(block, 0, 0.0);
        set(levels, 0b1101);
        expect(block, 0, 5.0);
        set(levels, 0b1100);
        expect(block, 0, 0.0);
    }

    /** ALE, A0..A2, I0..I7: the addressed input goes to the output while ALE is high, else the output is low. */
    @Test
    void multiplexer8To1() {
        // Input 10 is I6. 0b11101 addresses 6, and 0b10101 addresses 2.
        block("Multiplexer", "Multiplexer 8:1", 0, 1, 2, 3, 10);
        set(levels, 0b11101);
        expect(block, 0, 5.0);
        set(levels, 0b10101);
        expect(block, 0, 0.0);
        set(levels, 0b11100);
        expect(block, 0, 0.0);
    }

    /** S, A0..A7, B0..B7: S low puts A on O0..O7, S high puts B there. */
    @Test
    void multiplexer16To8() {
        // Inputs 0, 4 and 12 are S, A3 and B3. Output 3 follows A3 with S low and B3 with S high.
        block("Multiplexer", "Multiplexer 16:8", 0, 4, 12);
        set(levels, 0b010);
        expect(block, 3, 5.0);
        set(levels, 0b011);
        expect(block, 3, 0.0);
        set(levels, 0b101);
        expect(block, 3, 5.0);
    }

    /** The library window's Multiplexer and Demultiplexer buttons add the 16:8 and 8:16 blocks. */
    @Test
    void libraryButtonsAddMultiplexerAndDemultiplexer() {
        Funktionsbausteine library = Program.onEdt(() -> new Funktionsbausteine(Program.start()));
        String[] tips = {"Multiplexer", "Demultiplexer"};
        Class<?>[] blocks = {mux_16_08.class, demux_08_16.class};
        for (int index = 0; index < tips.length; index++) {
            String tip = tips[index];
            Program.clickLater((AbstractButton) Program.find(library.getContentPane(),
                    c -> c instanceof AbstractButton && tip.equals(((AbstractButton) c).getToolTipText())));
            // Each block is placed 300 px to the right of the one before.
            assertEquals(blocks[index], Program.placeNewBlock(300 + 300 * index, 300).getClass());
        }
        Program.onEdt(() -> {
            // The library window is disposed on the event thread.
            library.dispose();
            return null;
        });
    }

    @ParameterizedTest
    @CsvSource({"Demultiplexer,Demultiplexer 1:4,DEMUX 1:4 - Parameter", "Demultiplexer,Demultiplexer 1:8,DEMUX 1:8 - Parameter",
        "Demultiplexer,Demultiplexer 8:16,DEMUX 8:16 - Parameter", "Multiplexer,Multiplexer 4:1,MUX 4:1 - Parameter",
        "Multiplexer,Multiplexer 8:1,MUX 8:1 - Parameter", "Multiplexer,Multiplexer 16:8,MUX 16:8 - Parameter"})
    void dialogAndCopy(String group, String item, String title) {
        Control block = place(300, 300, group, item);
        Bench.configure(block, title, 0, "Weiche");
        assertEquals("Weiche", block.getName());
        assertEquals("Weiche", Bench.copy(block, 650, 330).getName());
    }
}
