/*
 * GUI tests that drive the running application through Program's helpers, using robot mouse and
 * key input, menus, popups and dialogs, and then check the blocks on the panel. They cover
 * configuring, copying, pasting and deleting a block, dragging it by its title bar, and the align,
 * distribute and delete actions on an area selection. They also check that closing a dialog with
 * its window button changes nothing, and that starting a new project ends the threads of blocks
 * that open windows. Every test starts from an empty project, so counts of controls such as size()
 * == 1 only see blocks that the test itself placed.
 */
package observer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlockTest {

    /**
     * Button masks passed as the button argument of Program.click, for left and right clicks.
     */
    private static final int LEFT = InputEvent.BUTTON1_DOWN_MASK;
    private static final int RIGHT = InputEvent.BUTTON3_DOWN_MASK;

    @BeforeEach
    void emptyProject() {
        Program.newProject();
    }

    /**
     * Chooses OR through the menu path, then places the pending block at panel point (x, y) and
     * returns the new control.
     */
    private static Control placeOr(int x, int y) {
        Program.menu("Funktionsbausteine", "Digitale Funktionsbausteine", "Logik-Gatter", "OR");
        return Program.placeNewBlock(x, y);
    }

    /**
     * Centre of the block in panel coordinates; with posX 200 and width 60 it gives 230.
     */
    private static int middleX(Control control) {
        return control.getPosX() + control.getWidth() / 2;
    }

    private static int middleY(Control control) {
        return control.getPosY() + control.getHeight() / 2;
    }

    /**
     * Presses the keys in order and releases them in reverse, so keys(VK_CONTROL, VK_C) presses
     * Control then C and releases C then Control, holding the modifier during the whole stroke;
     * waitForIdle lets the events be handled before the next step.
     */
    private static void keys(int... codes) {
        for (int code : codes) {
            Program.robot().keyPress(code);
        }
        for (int index = codes.length - 1; index >= 0; index--) {
            Program.robot().keyRelease(codes[index]);
        }
        Program.robot().waitForIdle();
    }

    @Test
    void popupConfiguresCopiesPastesAndDeletes() {
        Control or = placeOr(200, 200);
        // A right click on the block's centre opens the block's popup.
        Program.click(middleX(or), middleY(or), RIGHT, 1);
        Program.popup("Konfigurieren");
        JDialog dialog = Program.waitForDialog("OR - Parameter");
        // Sets the first text field (the name) and the first slider (the input count) inside the
        // dialog.
        Program.onEdt(() -> {
            ((JTextField) Program.find(dialog, c -> c instanceof JTextField)).setText("Alarm");
            ((JSlider) Program.find(dialog, c -> c instanceof JSlider)).setValue(3);
            return null;
        });
        Program.clickLater(Program.button(dialog, "OK"));
        Program.closed(dialog, "configured");
        assertEquals("Alarm", or.getName());
        assertEquals(3, or.getNumberOfInput());

        Program.click(middleX(or), middleY(or), RIGHT, 1);
        Program.popup("Kopieren");
        // The right click lands on empty panel at (500, 400), and paste places the copy at that
        // point.
        Program.click(500, 400, RIGHT, 1);
        Program.popup("Einf\u00fcgen");
        Control copy = Program.placeNewBlock(500, 400);
        assertEquals("Alarm", copy.getName());
        assertEquals(3, copy.getNumberOfInput());
        // The pasted block gets its own id even though its name and inputs match.
        assertNotEquals(or.getId(), copy.getId());

        Program.click(middleX(or), middleY(or), RIGHT, 1);
        Program.popup("L\u00f6schen");
        Program.answer("L\u00f6schen eines Elementes", "Ja");
        // After the original is deleted, only the copy should remain.
        Program.waitUntil(() -> Program.panel().getControlList().size() == 1, "deleted");
        assertTrue(Program.panel().getControlList().contains(copy));
    }

    @Test
    void titleBarKeysAndDraggingWorkOnTheBlockUnderTheMouse() {
        Control or = placeOr(200, 200);
        // double click on the title bar opens the dialog
        Program.click(middleX(or), or.getPosY() + 3, LEFT, 2);
        Program.clickLater(Program.button(Program.waitForDialog("OR - Parameter"), "Abbruch"));
        Program.run(600);

        // dragging the title bar moves the block
        int x = or.getPosX();
        int y = or.getPosY();
        // Dragging from the title bar by (100, 50) should shift the block by exactly that offset.
        Program.drag(middleX(or), y + 3, middleX(or) + 100, y + 53);
        assertEquals(x + 100, or.getPosX());
        assertEquals(y + 50, or.getPosY());

        Program.click(middleX(or), middleY(or), LEFT, 1);
        // Control+K opens the parameter dialog of the block that was just clicked.
        keys(KeyEvent.VK_CONTROL, KeyEvent.VK_K);
        Program.clickLater(Program.button(Program.waitForDialog("OR - Parameter"), "Abbruch"));
        Program.run(600);

        Program.click(middleX(or), middleY(or), LEFT, 1);
        keys(KeyEvent.VK_CONTROL, KeyEvent.VK_C);
        // Paste uses the mouse position, so the mouse is moved to the screen point for panel (600,
        // 500).
        Program.robot().mouseMove(Program.screen(600, 500).x, Program.screen(600, 500).y);
        keys(KeyEvent.VK_CONTROL, KeyEvent.VK_V);
        Control copy = Program.placeNewBlock(600, 500);
        assertEquals("OR", copy.getName());

        Program.robot().mouseMove(Program.screen(middleX(or), middleY(or)).x, Program.screen(middleX(or), middleY(or)).y);
        // Delete acts on the block under the mouse, which is the original, not the copy.
        keys(KeyEvent.VK_DELETE);
        Program.answer("L\u00f6schen eines Elementes", "Ja");
        Program.waitUntil(() -> Program.panel().getControlList().size() == 1 && Program.panel().getControlList().get(0) == copy, "deleted");
    }

    @Test
    void areaSelectionAlignsDistributesAndDeletes() {
        Control a = placeOr(150, 150);
        Control b = placeOr(350, 230);
        Control c = placeOr(500, 180);
        Program.menu("Funktionsbausteine", "Digitale Funktionsbausteine", "Quellen", "Pegel");
        Control pegel = Program.placeNewBlock(150, 400);
        // Connects pegel's connector 0 to b's connector 1, giving the selection a wire with bend
        // points.
        Program.wire(pegel, 0, b, 1);
        // The panel's own list is kept, and the later wires::isEmpty check relies on that same
        // list being emptied.
        List<Connect> wires = Program.panel().getConnectList();

        // The rectangle covers the three OR blocks but not pegel, which is centred at y 400.
        select(100, 100, 600, 300);
        Program.click(300, 120, RIGHT, 1);
        Program.popup("oben");
        Program.waitUntil(() -> a.getPosY() == b.getPosY() && b.getPosY() == c.getPosY(), "aligned to the top");
        // a is the highest block (centre y 150, against 180 and 230), so after aligning to the top
        // every block's top equals a's top, which is 150 - height / 2.
        assertEquals(150 - a.getHeight() / 2, a.getPosY());

        select(100, 100, 600, 300);
        Program.click(300, 120, RIGHT, 1);
        Program.popup("horizontal");
        // Horizontal distribution makes the gap from a's right edge to b equal to the gap from b's
        // right edge to c.
        Program.waitUntil(() -> b.getPosX() - (a.getPosX() + a.getWidth()) == c.getPosX() - (b.getPosX() + b.getWidth()), "distributed");

        // the wire's bend points and then the wire itself
        select(100, 100, 600, 450);
        Program.click(300, 120, RIGHT, 1);
        Program.popup("Punkte l\u00f6schen");
        Program.answer("L\u00f6schen mehrerer Punkte", "Ja");
        Program.waitUntil(() -> wires.get(0).get_point_list().isEmpty(), "points deleted");
        select(100, 100, 600, 450);
        Program.click(300, 120, RIGHT, 1);
        Program.popup("Leitungen l\u00f6schen");
        Program.answer("L\u00f6schen einer Verbindung", "Ja");
        Program.waitUntil(wires::isEmpty, "wire deleted");

        select(100, 100, 600, 300);
        Program.click(300, 120, RIGHT, 1);
        Program.popup("l\u00f6schen");
        Program.answer("L\u00f6schen mehrerer Funktionsbausteine", "Ja");
        // Only pegel stays, because it lies outside the rectangle.
        Program.waitUntil(() -> Program.panel().getControlList().size() == 1, "blocks deleted");
        // a deleted block no longer answers where it stood
        Program.run(600);
        // A right click where b stood must open no popup, so the menu selection path stays empty.
        Program.click(middleX(b), middleY(b), RIGHT, 1);
        Program.run(300);
        assertEquals(0, Program.onEdt(() -> MenuSelectionManager.defaultManager().getSelectedPath().length));
    }

    /** Every block of the menu "Funktionsbausteine" that has a parameter dialog. */
    private static final String[] BLOCKS = {"T-Flipflop", "D-Flipflop", "RS-Flipflop", "SR-Flipflop", "JK-Flipflop",
        "BCD-7Segment-Codierer", "HEX-7Segment-Codierer", "Halbaddierer", "Volladdierer", "Addierer", "Subtrahierer",
        "Multiplizierer", "Vergleicher", "Umformer", "Tanksystem", "Lufterhitzer", "Elektromotor", "Ampelkreuzung", "Fallmagazin",
        "Parkhaus", "Rolltreppe", "Transportband", "Umsetzer", "Zugangstor", "Sollwertgeber", "Frequenzgenerator", "YT-Schreiber",
        "Drehspulinstrument", "Drabeza analog", "Drabeza digital", "P-Regler", "I-Regler", "D-Regler", "PI-Regler", "PD-Regler",
        "PID-Regler", "Zweipunkt-Regler", "P-Strecke", "I-Strecke", "T-Strecke", "PT1-Strecke", "PT2-Strecke", "Meltadex",
        "Demultiplexer 08:16", "Demultiplexer 01:04", "Demultiplexer 01:08", "Multiplexer 04:01", "Multiplexer 08:01",
        "Multiplexer 16:08", "Latch", "AND", "NAND", "NOR", "NOT", "OR", "XOR", "Pegel", "Taktgenerator", "Taster / Schalter",
        "Signal-Leuchte", "Sieben Segment Anzeige", "Z\u00e4hler", "Ausschaltverz\u00f6gerung", "Einschaltverz\u00f6gerung",
        "Impulserzeugung"};

    @Test
    void aDialogClosedWithItsWindowButtonAfterAnEarlierOkChangesNothing() {
        // Collects every command whose block was renamed, so one assertion reports all failures at
        // once.
        List<String> renamed = new ArrayList<>();
        for (String command : BLOCKS) {
            Program.newProject();
            Control block = Program.add(command, 400, 300);
            String name = block.getName();
            // The first dialog is confirmed with OK, so the second dialog opens on already
            // accepted parameters.
            JDialog dialog = configure(block);
            Program.clickLater(Program.button(dialog, "OK"));
            Program.closed(dialog, command + " confirmed");
            JDialog again = configure(block);
            Program.onEdt(() -> {
                ((JTextField) Program.find(again, c -> c instanceof JTextField && name.equals(((JTextField) c).getText()))).setText("Abgebrochen");
                again.dispatchEvent(new WindowEvent(again, WindowEvent.WINDOW_CLOSING));
                return null;
            });
            Program.closed(again, command + " closed");
            if (!name.equals(block.getName())) {
                renamed.add(command);
            }
        }
        assertEquals(List.of(), renamed);
    }

    private static JDialog configure(Control block) {
        // The dialog is opened through the later call rather than directly, and the modal JDialog
        // is then awaited as a window.
        Program.later(() -> block.configurateElement(null));
        return (JDialog) Program.waitForWindow(w -> w instanceof JDialog && ((JDialog) w).isModal(), block.getName() + " dialog");
    }

    @Test
    void closingTheProjectEndsTheThreadsOfTheBlocksWithAWindow() {
        String[] windows = {"Tanksystem", "Lufterhitzer", "Elektromotor", "Ampelkreuzung", "Fallmagazin", "Parkhaus", "Rolltreppe",
            "Transportband", "Umsetzer", "Zugangstor", "YT-Schreiber", "Meltadex"};
        // Snapshot of the threads that already exist, so only threads started by the blocks are
        // counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        for (String command : windows) {
            Control block = Program.add(command, 400, 300);
            // the block's window opens over the panel: out of the way of the next block
            Window window = Program.onEdt(() -> (Window) block.getClass().getMethod("get_plotter").invoke(block));
            Program.waitUntil(window::isShowing, "window of " + command);
            Program.onEdt(() -> {
                // Moves the window aside to x 1250 so that the next block placed at (400, 300)
                // lands on the panel.
                window.setLocation(1250, 0);
                return null;
            });
        }
        List<Thread> threads = new ArrayList<>(Thread.getAllStackTraces().keySet());
        threads.removeAll(before);
        // Only threads whose class simple name ends in "Thread" count, and exactly one is expected
        // per block, 12 in all.
        threads.removeIf(thread -> !thread.getClass().getSimpleName().endsWith("Thread"));
        assertEquals(windows.length, threads.size());
        // Starting a new project must let all of these threads finish.
        Program.newProject();
        Program.waitUntil(() -> threads.stream().noneMatch(Thread::isAlive), "the blocks' threads ended");
    }

    private static void select(int left, int top, int right, int bottom) {
        // Pauses for the run(600) interval, then drops any previous selection box so that the drag
        // starts a new selection.
        Program.run(600);
        Program.onEdt(() -> {
            Program.panel().clearSelectBox();
            return null;
        });
        Program.drag(left, top, right, bottom);
    }
}
