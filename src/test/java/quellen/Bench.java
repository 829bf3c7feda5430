package quellen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.swing.JDialog;
import javax.swing.JSlider;
import javax.swing.JTextField;

import observer.Control;
import observer.Program;

/**
 * Test bench for the digital blocks: places blocks from the menu "Digitale Funktionsbausteine", feeds their
 * inputs from Pegel blocks set through the Pegel dialog, works the blocks' dialogs and copies blocks through
 * their popup menus, as a user does. The program's own main loop carries the signals along the wires.
 */
public final class Bench {

    private Bench() {
    }

    /** Places a block from "Funktionsbausteine › Digitale Funktionsbausteine › path", centred at x, y. */
    public static Control place(int x, int y, String... path) {
        // The menu path is always prefixed with the two top levels.
        String[] full = new String[path.length + 2];
        full[0] = "Funktionsbausteine";
        full[1] = "Digitale Funktionsbausteine";
        System.arraycopy(path, 0, full, 2, path.length);
        Program.menu(full);
        return Program.placeNewBlock(x, y);
    }

    /** Wires a new Pegel (low) into each of the given inputs of the block; returns the Pegel in that order. */
    public static pegel[] feed(Control block, int... inputs) {
        pegel[] levels = new pegel[inputs.length];
        for (int index = 0; index < inputs.length; index++) {
            // The slot is the number of Pegel already placed. They fill columns of 9, with rows 75
            // px apart and columns 110 px apart; slot 10 goes to x 170, y 125.
            int slot = (int) Program.panel().getControlList().stream().filter(c -> c instanceof pegel).count();
            levels[index] = (pegel) place(60 + 110 * (slot / 9), 50 + 75 * (slot % 9), "Quellen", "Pegel");
            Program.wire(levels[index], 0, block, inputs[index]);
        }
        return levels;
    }

    /** Sets a Pegel high or low through its dialog and lets the main loop carry the level on. */
    public static void set(pegel level, boolean high) {
        JDialog dialog = open(level, "Pegel - Parameter");
        Program.onEdt(() -> {
            Program.button(dialog, high ? "HIGH" : "LOW").setSelected(true);
            return null;
        });
        close(dialog, "OK");
        // 150 ms lets the main loop carry the new level along the wire.
        Program.run(150);
    }

    /** Sets the Pegel to the bits of value, the first Pegel taking bit 0. */
    public static void set(pegel[] levels, int value) {
        for (int index = 0; index < levels.length; index++) {
            // The Pegel at index i takes bit i, so value 5 sets Pegel 0 and 2 high.
            boolean high = (value >> index & 1) == 1;
            // A Pegel already at the wanted level is skipped, saving a dialog and 150 ms. An
            // output above 2.4 counts as high.
            if (high != levels[index].getObserverValue(-1, 0).getValue() > 2.4) {
                set(levels[index], high);
            }
        }
    }

    public static double out(Control block, int output) {
        return block.getObserverValue(-1, output).getValue();
    }

    public static double in(Control block, int input) {
        return block.getObserverValue(input, -1).getValue();
    }

    /** The colour the panel shows at a point (model coordinates). */
    public static Color pixel(int x, int y) {
        return new Color(Program.pixel(x, y));
    }

    /** Centres of the segments a..g as SiebenSegmentAnzeige draws them. */
    private static final int[][] SEGMENTS = {{32, 15}, {45, 32}, {45, 67}, {32, 85}, {20, 67}, {20, 32}, {32, 50}};

    /** The segments of a Sieben-Segment-Anzeige that the panel shows lit, e.g. "bc" for 1. */
    public static String lit(Control display) {
        StringBuilder lit = new StringBuilder();
        for (int segment = 0; segment < SEGMENTS.length; segment++) {
            // A segment counts as lit only when its centre shows exactly this red.
            if (pixel(display.getFrameX(SEGMENTS[segment][0]), display.getFrameY(SEGMENTS[segment][1])).equals(new Color(200, 20, 20))) {
                lit.append((char) ('a' + segment));
            }
        }
        return lit.toString();
    }

    /** Waits until the output carries the value; fails if it does not within 10 s. */
    public static void expect(Control block, int output, double value) {
        expect(block.getName() + " output " + output, () -> out(block, output), value);
    }

    /** Waits until actual gives the expected value; fails if it does not within 10 s. */
    public static void expect(String what, Supplier<Object> actual, Object expected) {
        try {
            Program.waitUntil(() -> expected.equals(actual.get()), what + " = " + expected);
        } catch (AssertionError timeout) {
            // On timeout the value is compared once more, so the failure shows the expected and
            // actual values instead of only the wait message.
            assertEquals(expected, actual.get(), what);
        }
    }

    /** Opens the block's dialog as a double click on its title bar does and waits for it. */
    public static JDialog open(Control block, String title) {
        // The dialog is opened later on the event thread so the test thread is free to wait for
        // it.
        Program.later(() -> block.configurateElement(null));
        try {
            return Program.waitForDialog(title);
        } catch (AssertionError wrongDialog) {
            // close whatever dialog did open, so that the next tests do not wait behind it
            Program.onEdt(() -> {
                // Every showing dialog is hidden, not only the one with the wrong title.
                Program.showingWindows().stream().filter(w -> w instanceof JDialog).forEach(w -> w.setVisible(false));
                return null;
            });
            throw wrongDialog;
        }
    }

    public static void close(JDialog dialog, String button) {
        Program.clickLater(Program.button(dialog, button));
        Program.closed(dialog, "dialog " + dialog.getTitle() + " closed");
    }

    /** Opens the block's dialog, fills its text fields in order (null skips one), sets its slider if inputs > 0, clicks OK. */
    public static void configure(Control block, String title, int inputs, String... texts) {
        JDialog dialog = open(block, title);
        Program.onEdt(() -> {
            List<JTextField> fields = fields(dialog);
            for (int index = 0; index < texts.length; index++) {
                if (texts[index] != null) {
                    fields.get(index).setText(texts[index]);
                }
            }
            // An inputs value of 0 leaves the slider, and so the block's input count, as it is.
            if (inputs > 0) {
                ((JSlider) Program.find(dialog, c -> c instanceof JSlider)).setValue(inputs);
            }
            return null;
        });
        close(dialog, "OK");
    }

    /** The texts of the block's dialog fields as the dialog shows them for the block; closes it with Abbruch. */
    public static List<String> texts(Control block, String title) {
        JDialog dialog = open(block, title);
        // The fields are read on the event thread, where Swing components belong.
        List<String> texts = Program.onEdt(() -> fields(dialog).stream().map(JTextField::getText).collect(Collectors.toList()));
        close(dialog, "Abbruch");
        return texts;
    }

    /**
     * Fields are collected depth first in component order, which gives configure and texts their
     * indices.
     */
    private static List<JTextField> fields(Container container) {
        List<JTextField> fields = new ArrayList<>();
        for (Component child : container.getComponents()) {
            if (child instanceof JTextField) {
                fields.add((JTextField) child);
            } else if (child instanceof Container) {
                fields.addAll(fields((Container) child));
            }
        }
        return fields;
    }

    /** Copies the block through its popup menu and pastes it through the panel's popup menu at x, y. */
    public static Control copy(Control block, int x, int y) {
        // The right click aims at the block's centre so that it hits the block and opens its
        // popup.
        popup(block.getPosX() + block.getWidth() / 2, block.getPosY() + block.getHeight() / 2, "Kopieren");
        // The paste must wait until the panel holds this block as its copy.
        Program.waitUntil(() -> Program.panel().getSelectCopyControl() == block, "block copied");
        popup(x, y, "Einf\u00fcgen");
        // The pasted block is placed at the same point where the paste was chosen.
        return Program.placeNewBlock(x, y);
    }

    /** Right-clicks at a point of the panel (model coordinates) and clicks the item of the popup menu. */
    public static void popup(int x, int y, String text) {
        Program.click(x, y, InputEvent.BUTTON3_DOWN_MASK, 1);
        Program.popup(text);
    }
}
