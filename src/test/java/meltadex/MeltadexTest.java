/*
 * UI tests that drive a Meltadex block's step-chart editor through java.awt.Robot mouse and key
 * events and check screen pixels and the block's model. Each test starts from a new project with
 * the block placed and its editor window on screen at a fixed position. Chart coordinates pass
 * through onCanvas, which applies the canvas origin and zoom, before the robot moves there. The
 * helpers popup, choose, condition, commands and the dialog helpers reach the editor the way a
 * user does. find, step, transition, active and flow read the model back, while place, pulse, hold
 * and release operate switch blocks in the main window. A static lastClick, shared by the click
 * helpers, spaces left clicks at least MULTI_CLICK apart so that separate clicks are never joined
 * into a double click.
 */
package meltadex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.StringWriter;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

import observer.Control;
import observer.OmniControl;
import observer.Program;

/**
 * The Meltadex block and its editor window, worked as a user does: menus, popup menus on the chart,
 * the editor's dialogs and tool bar, switches and lamps wired to the block.
 */
class MeltadexTest {

    // a second click in the same window within this time counts as a double click
    private static final int MULTI_CLICK = multiClickInterval() + 50;
    /**
     * Set after every left click, drag or menu click made by the helpers. afterLastClick reads it
     * to wait before the next left click.
     */
    private static long lastClick;

    /**
     * JUnit injects a fresh temporary directory per test. The save-and-load test writes its
     * project file there.
     */
    @TempDir
    Path dir;

    /**
     * Set anew for each test in meltadexWithItsEditor, together with editor and canvas.
     */
    private AS block;
    private ASFrame editor;
    private ASPanel canvas;

    @BeforeEach
    void meltadexWithItsEditor() {
        // A new project gives each test an empty panel, so the block placed next is the only
        // control until a test adds switches or lamps.
        Program.newProject();
        Program.menu("Funktionsbausteine", "Digitale Funktionsbausteine", "Meltadex");
        block = (AS) Program.placeNewBlock(300, 200);
        editor = block.get_plotter();
        Program.waitUntil(editor::isShowing, "editor window");
        // Every canvas coordinate the helpers use is relative to this panel, found inside the
        // editor window.
        canvas = (ASPanel) Program.find(editor, c -> c instanceof ASPanel);
        Program.onEdt(() -> {
            // A fixed window position and size make the screen points from onCanvas and pixel the
            // same in every run. Bringing the window to the front keeps robot clicks and pixel
            // reads on the editor and not on the main window.
            editor.setBounds(560, 0, 700, 1000);
            editor.validate();
            editor.toFront();
            return null;
        });
        // the editor shows on the screen where the test clicks: the active initial step in red
        Program.waitUntil(() -> Color.RED.equals(pixel(188, 63)), "editor on the screen");
    }

    @Test
    void defaultChartSwitchesTheLampAndPaintsTheActiveStepRed() {
        Control s1 = place("Quellen", "Taster / Schalter", 100, 120);
        Control s2 = place("Quellen", "Taster / Schalter", 100, 300);
        Control lamp = place("Talnora", "Signal-Leuchte", 470, 200);
        Program.wire(s1, 0, block, 0);
        Program.wire(s2, 0, block, 1);
        Program.wire(block, 0, lamp, 0);

        // A short pulse is enough, because the chart keeps step 2 active after S1 opens again.
        pulse(s1);
        waitForSteps("2");
        // The lamp's observer reports 5.0 when lit and 0.0 when dark.
        Program.waitUntil(() -> lamp.getObserverValue(0, -1).getValue() == 5.0, "lamp lit by S Q1");
        Program.waitUntil(() -> Color.RED.equals(pixel(188, 163)), "step 2 painted red");
        pulse(s2);
        waitForSteps("1");
        Program.waitUntil(() -> lamp.getObserverValue(0, -1).getValue() == 0.0, "lamp off by R Q1");
        Program.waitUntil(() -> Color.WHITE.equals(pixel(188, 163)), "step 2 painted white");
    }

    @Test
    void chartBuiltInTheEditorRunsItsBranchesAndJump() {
        Control s1 = place("Quellen", "Taster / Schalter", 100, 120);
        Control s2 = place("Quellen", "Taster / Schalter", 100, 300);
        Program.wire(s1, 0, block, 0);
        Program.wire(s2, 0, block, 1);
        buildBranchedChart();
        // Before any input only the initial step is active.
        assertEquals(List.of("1"), active());

        hold(s1);
        // Transition 1 and Transition 3 (OR(S1,S2)) are both true: only the first branch, into the parallel, fires
        Program.waitUntil(() -> active().contains("5"), "parallel branches entered");
        // active() sorts names, so the two parallel steps come out as 4 and then 5.
        assertEquals(List.of("4", "5"), active());
        release(s1);
        // The wait gives the chart time to fire any transition that is true. The list staying
        // unchanged shows that Transition 2 waits for the parallel end.
        Program.run(300);
        // Transition 2 (NOT(S1)) is true, but the parallel end waits for step 2
        assertEquals(List.of("4", "5"), active());
        hold(s2);
        // step 5 -> 2; the parallel end -> Transition 2 (not also Transition 6) -> step 1; Transition 3 -> step 3
        waitForSteps("3");
        release(s2);
        // Transition 4 (NOT(S2)) -> the jump back to step 1
        waitForSteps("1");
    }

    @Test
    void variableAddedInTheDialogIsUsedByTheChart() {
        JDialog dialog = variables();
        JTable table = (JTable) Program.find(dialog, c -> c instanceof JTable);
        Program.onEdt(() -> {
            // Adds local M1, output Q2 and input S3, so the inputs are S1, S2 and S3 before the
            // deletion below.
            Program.button(dialog, "Neue lokale Variable").doClick();
            Program.button(dialog, "Neuer Ausgang").doClick();
            Program.button(dialog, "Neuer Eingang").doClick();
            return null;
        });
        // the dialog opens at the mouse, where the window system may not have put it yet: move it
        Program.onEdt(() -> {
            // Moved to a known place on the screen so that the cell position read next matches
            // where the robot clicks.
            dialog.setLocation(100, 450);
            return null;
        });
        Program.run(300);
        Point row = Program.onEdt(() -> {
            // Row 1, column 1 is the name of the second input, S2. The click goes to the cell's
            // centre.
            Rectangle cell = table.getCellRect(1, 1, true);
            Point origin = table.getLocationOnScreen();
            return new Point(origin.x + cell.x + cell.width / 2, origin.y + cell.y + cell.height / 2);
        });
        // A right click on that cell opens the row popup menu, and "Zeile löschen" is picked from
        // it.
        click(row, InputEvent.BUTTON3_DOWN_MASK, 1);
        choose("Zeile l\u00f6schen");
        // Confirms the deletion question. S3 then moves up to Input.1.
        Program.answer("L\u00f6schen einer Variable", "Ja");
        // grouped inputs, outputs, locals, each numbered without gaps
        assertEquals(List.of("Input.0 S1", "Input.1 S3", "Output.0 Q1", "Output.1 Q2", "Lokal.0 M1"), Program.onEdt(() -> {
            List<String> rows = new ArrayList<>();
            for (int index = 0; index < table.getRowCount(); index++) {
                rows.add(table.getValueAt(index, 0) + " " + table.getValueAt(index, 1));
            }
            return rows;
        }));
        Program.clickLater(Program.button(dialog, "OK"));
        Program.closed(dialog, "variables taken");
        // The block takes the dialog's names only after OK, so this is checked after the dialog
        // has closed.
        assertEquals(List.of("S1", "S3", "Q1", "Q2", "M1"), List.of(block.getNameOfInputs(0), block.getNameOfInputs(1),
                block.getNameOfOutputs(0), block.getNameOfOutputs(1), block.get_local_names()[0]));
        // the condition on the deleted S2 no longer parses: the chart clears it
        Program.waitUntil(() -> transition(2).get_definition().isEmpty(), "condition on S2 cleared");

        // Transition 1 now waits for S3, and step 2 drives Q2 with an N command. The lamp on
        // output 1 shows that the renamed variable is the one used.
        condition(transition(1), "S3");
        commands(step("2"), new String[][] {{"N", "Q2", ""}});
        Control s3 = place("Quellen", "Taster / Schalter", 100, 300);
        Control lamp = place("Talnora", "Signal-Leuchte", 470, 200);
        // Input 1 is S3 after the deletion, so the new switch goes there.
        Program.wire(s3, 0, block, 1);
        Program.wire(block, 1, lamp, 0);
        pulse(s3);
        waitForSteps("2");
        Program.waitUntil(() -> lamp.getObserverValue(0, -1).getValue() == 5.0, "lamp lit by N Q2");
    }

    @Test
    void tippHandInitAndInInitStepTheChart() {
        Control s1 = place("Quellen", "Taster / Schalter", 100, 120);
        Control s2 = place("Quellen", "Taster / Schalter", 100, 300);
        Program.wire(s1, 0, block, 0);
        Program.wire(s2, 0, block, 1);
        editorMenu("Meltadex", "Schrittkette steuern");
        Program.waitUntil(() -> tool("Tipp-Betrieb").isShowing(), "tool bar");

        // From here on, a true Transition 1 alone must not leave step 1.
        Program.clickLater(tool("Tipp-Betrieb"));
        hold(s1);
        Program.run(300);
        assertEquals(List.of("1"), active());
        // The release button fires the waiting transition, so step 2 becomes active.
        Program.clickLater(tool("Freigabe im Tipp-Betrieb"));
        waitForSteps("2");
        release(s1);

        // IN_INIT is set to S2, so closing S2 resets the chart to its initial step.
        inInit("S2");

        // in Hand mode no transition fires: S2 brings the chart back only as IN_INIT
        Program.clickLater(tool("Hand-Betrieb"));
        Program.waitUntil(() -> tool("Go im Hand-Betrieb").isEnabled(), "Go enabled");
        hold(s2);
        waitForSteps("1");
        release(s2);
        Program.onEdt(() -> {
            // The tool bar's step selector picks the target for Go. Step 2 is chosen to jump there
            // by hand.
            editor.getToolbarSchritte().setSelectedItem("Schritt 2");
            return null;
        });
        Program.clickLater(tool("Go im Hand-Betrieb"));
        waitForSteps("2");
        // Jumps back to step 1 without any input.
        Program.clickLater(tool("Spring in den Initial-Schritt"));
        waitForSteps("1");

        Program.clickLater(tool("Automatik-Betrieb"));
        // Back in Automatik mode, a pulse on S1 fires Transition 1 again.
        pulse(s1);
        waitForSteps("2");
    }

    @Test
    void renumberingFollowsTheChartFromTheInitialStep() {
        // The first insert adds a step and a transition after Transition 1. The delete and the
        // second insert leave number and name gaps for the assertion below.
        popup(transition(1), "Schritt danach einf\u00fcgen");
        popup(transition(1), "Transition l\u00f6schen");
        // Deleting asks for confirmation in a "Meltadex" dialog.
        Program.answer("Meltadex", "Ja");
        popup(transition(3), "Schritt danach einf\u00fcgen");
        // the inserted step and transition take the free number 3 and the free name Transition 1
        assertEquals(List.of("1", "Transition 3", "3", "Transition 1", "2", "Transition 2"), flow());

        // Renumbering steps and renaming transitions both follow flow order from the initial step,
        // giving 1, Transition 1, 2, Transition 2, 3, Transition 3.
        editorMenu("Meltadex", "Schritte neu nummerieren");
        editorMenu("Meltadex", "Transitionen", "Alle Transitionen neu benennen");
        List<String> renumbered = List.of("1", "Transition 1", "2", "Transition 2", "3", "Transition 3");
        Program.waitUntil(() -> renumbered.equals(flow()), "renumbered chart " + renumbered);
        // the commands move with their step
        List<String> commands = new ArrayList<>();
        // Reads the commands straight from the model, as "command variable step".
        for (ASModelCommandElement command : block.get_modell().get_modell_command_list()) {
            commands.add(command.get_command() + " " + command.get_variable() + " " + command.get_step());
        }
        // The default chart's R Q1 stays on step 1. Its S Q1 step was "2" and is now the third
        // step in flow order, so it is named 3.
        assertEquals(List.of("R Q1 1", "S Q1 3"), commands);
    }

    @Test
    void zoomAndGrid() {
        // The scroll pane that holds the canvas. Its scroll bar range shows that the pane resizes
        // with the zoom.
        JScrollPane scroll = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, canvas);
        editorMenu("Ansicht", "Zoom In");
        editorMenu("Ansicht", "Zoom In");
        // Two Zoom In steps reach 1.1, so each step adds 0.05. The comparison allows for rounding.
        Program.waitUntil(() -> Math.abs(canvas.get_scale_factor() - 1.1) < 1e-9, "zoom 110 %");
        Program.waitUntil(() -> scroll.getHorizontalScrollBar().getMaximum() >= 2199, "scroll pane follows the zoom");
        // mouse positions are divided by the scale: a double click on Transition 1 edits it
        click(transition(1), InputEvent.BUTTON1_DOWN_MASK, 2);
        // The OK button of the transition dialog opened by the double click closes it again
        // without changes.
        Program.clickLater(Program.button(Program.waitForDialog("Meltadex - Transition"), "OK"));

        // Forty Zoom Out steps of 0.05 from 1.1 would reach -0.9 without a floor. The assertion
        // checks that the scale stays positive.
        Program.onEdt(() -> {
            for (int index = 0; index < 40; index++) {
                editorMenuItem("Ansicht", "Zoom Out").doClick();
            }
            return null;
        });
        assertTrue(canvas.get_scale_factor() > 0, "zoom stays above 0: " + canvas.get_scale_factor());
        editorMenu("Ansicht", "Zoom 100%");
        Program.waitUntil(() -> canvas.get_scale_factor() == 1.0, "zoom 100 %");
        // Ctrl + wheel zooms, the wheel alone does not
        Point middle = onCanvas(500, 400);
        Robot robot = Program.robot();
        robot.mouseMove(middle.x, middle.y);
        // One wheel notch without Ctrl must not zoom. The notch with Ctrl held then raises 1.0 to
        // 1.05.
        robot.mouseWheel(1);
        robot.keyPress(KeyEvent.VK_CONTROL);
        robot.mouseWheel(1);
        robot.keyRelease(KeyEvent.VK_CONTROL);
        robot.waitForIdle();
        Program.waitUntil(() -> Math.abs(canvas.get_scale_factor() - 1.05) < 1e-9, "Ctrl + wheel zooms in once");
        editorMenu("Ansicht", "Zoom 100%");
        Program.waitUntil(() -> canvas.get_scale_factor() == 1.0, "zoom 100 %");

        // At (500, 500) the canvas is white except for grid lines. The pixel shows whether the
        // grid is drawn.
        Program.waitUntil(() -> !Color.WHITE.equals(pixel(500, 500)), "grid drawn");
        editorMenu("Ansicht", "Gitter zeichnen");
        Program.waitUntil(() -> Color.WHITE.equals(pixel(500, 500)), "grid off");
        editorMenu("Ansicht", "Gitter zeichnen");
        Program.waitUntil(() -> !Color.WHITE.equals(pixel(500, 500)), "grid on again");
    }

    @Test
    void savedChartComesBackFromTheProject() throws Exception {
        buildBranchedChart();
        locals(1);
        commands(step("3"), new String[][] {{"L", "M1", "700"}, {"SD", "Q1", "1500"}});
        inInit("S2");
        Program.run(200);
        // Taken before saving, so the comparison is against the state that went into the file.
        String before = xml(block);

        // "Speichern unter" is disabled by the licence check: run its action behind it
        File file = dir.resolve("meltadex.ocz").toFile();
        // The main window's first menu holds "Speichern unter".
        OmniControl omni = Program.start();
        JMenuItem saveAs = (JMenuItem) Program.find(omni.get_MenuBar().getMenu(0).getPopupMenu(),
                c -> c instanceof JMenuItem && "Speichern unter".equals(((JMenuItem) c).getText()));
        // Each listener runs through Program.later. The file chooser that the action opens can
        // then be answered by chooseFile on this thread.
        for (ActionListener listener : saveAs.getActionListeners()) {
            Program.later(() -> listener.actionPerformed(new ActionEvent(saveAs, ActionEvent.ACTION_PERFORMED, saveAs.getActionCommand())));
        }
        Program.chooseFile(file);
        Program.waitUntil(file::exists, "saved project");
        Program.onEdt(() -> null); // the save ends on the event thread

        // Clearing the project before loading means the single control found afterwards must be
        // the loaded block.
        Program.newProject();
        Program.menu("Projekt", "Laden");
        Program.chooseFile(file);
        Program.waitUntil(() -> Program.panel().getControlList().size() == 1, "loaded project");
        // the packets also carry each variable's momentary value, which the running chart changes
        String packetValue = "<packet>[^;]*;";
        // The regular expression removes everything from "<packet>" up to and including the first
        // semicolon. For example, "<packet>1;Q1" becomes "<packet>Q1" on both sides.
        assertEquals(before.replaceAll(packetValue, "<packet>"), xml(Program.panel().getControlList().get(0)).replaceAll(packetValue, "<packet>"));
    }

    @Test
    void eachCommandKindKeepsItsTiming() {
        Control s1 = place("Quellen", "Taster / Schalter", 100, 120);
        Program.wire(s1, 0, block, 0);
        // Nine locals give the variables M1 to M9 used by the commands below.
        locals(9);
        // step 2 is left when M7 (D, 900 ms) is set
        commands(step("2"), new String[][] {{"P", "M1", ""}, {"L", "M2", "300"}, {"D", "M3", "300"}, {"SD", "M4", "1500"},
            {"DS", "M5", "1500"}, {"SL", "M6", "1500"}, {"D", "M7", "900"}, {"DS", "M8", "300"}, {"N", "M9", ""}});
        condition(transition(2), "M7");

        // step 2 and each command's variable 150, 400, 700, 1200 and 1800 ms after step 2 was entered (left at 900 ms)
        List<String> expected = List.of("step 2 11100", "P M1 11000", "L M2 300 10000", "D M3 300 01100", "SD M4 1500 00001",
                "DS M5 1500 00000", "SL M6 1500 11110", "DS M8 300 01111", "N M9 11100", "S/R Q1 11100");
        // The order matches the entries in expected from index 1 on. Index 0 of each trace string
        // is step 2's own state, and M7 is only used as the leaving condition.
        String[] variables = {"M1", "M2", "M3", "M4", "M5", "M6", "M8", "M9", "Q1"};
        // Maps milliseconds since step 2 was entered to a 10-character state: step 2, then M1, M2,
        // M3, M4, M5, M6, M8, M9 and Q1.
        TreeMap<Long, String> trace = new TreeMap<>();
        // The same point on the switch that press uses. The mouse is held here directly so the
        // press and release can be timed inside the loop.
        Point button = Program.screen(s1.getFrameX(14) + 13, s1.getFrameY(5) + 13);
        Robot robot = Program.robot();
        // Keeps this press from counting as a second click of an earlier one.
        robot.delay(MULTI_CLICK);
        robot.mouseMove(button.x, button.y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        long start = 0;
        boolean closed = true;
        long deadline = System.currentTimeMillis() + 10000;
        // Stops after 10 seconds, or once a sample at or after 1850 ms exists, past the last probe
        // at 1800. lastKey is read only when start is set, and then the map already holds the
        // sample at 0.
        while (System.currentTimeMillis() < deadline && (start == 0 || trace.lastKey() < 1850)) {
            long now = System.currentTimeMillis();
            if (start == 0 && step("2").get_active_step()) {
                // The sample taken at this same moment has key 0, so floorEntry below finds an
                // entry for every probe.
                start = now;
            }
            if (start != 0) {
                StringBuilder state = new StringBuilder(step("2").get_active_step() ? "1" : "0");
                for (String variable : variables) {
                    state.append(block.get_modell().get_variable(variable) ? '1' : '0');
                }
                trace.put(now - start, state.toString());
            }
            // S1 opens 50 ms after step 2 starts. After M7 leads back to step 1 at 900 ms, the
            // chart must not fire Transition 1 again.
            if (closed && start != 0 && now - start >= 50) {
                // S1 opens again: back in step 1 the chart does not start anew
                robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
                closed = false;
            }
            robot.delay(5);
        }
        // Releases the button if the loop ended before the release, so no held mouse button
        // outlasts the test.
        if (closed) {
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        }
        assertTrue(start != 0, "step 2 entered");
        List<String> seen = new ArrayList<>();
        for (int index = 0; index < expected.size(); index++) {
            // Drops the last five characters of the expected entry, which are the sampled course,
            // and rebuilds them from the trace. For example, "L M2 300 10000" keeps "L M2 300 ".
            StringBuilder course = new StringBuilder(expected.get(index).substring(0, expected.get(index).length() - 5));
            for (long probe : new long[] {150, 400, 700, 1200, 1800}) {
                // floorEntry takes the latest sample at or before the probe time, so each probe
                // reads the state the chart last showed.
                course.append(trace.floorEntry(probe).getValue().charAt(index));
            }
            seen.add(course.toString());
        }
        assertEquals(expected, seen);
    }

    @Test
    void conditionThatDoesNotParseIsRefusedAndTheOldOneStays() {
        // "AND(S1)" and "NAND(S1)" have a single operand, and "S9" names no variable. Each one
        // must be refused with a message containing "ungültig".
        for (String wrong : new String[] {"AND(S1)", "NAND(S1)", "S9"}) {
            condition(transition(1), wrong);
            assertTrue(Program.answer("Meltadex", "OK").contains("ung\u00fcltig"), wrong);
        }
        // more than the ten cycles after which the chart clears a condition that does not parse
        Program.run(300);
        // The refused texts leave the old condition of Transition 1 in place.
        assertEquals("S1", transition(1).get_definition());
        condition(transition(1), "XOR(S1,NOT(S2))");
        // true with S1 and S2 open
        waitForSteps("2");
        assertEquals("XOR(S1,NOT(S2))", transition(1).get_definition());
    }

    @Test
    void inputsNamedLikeOperatorsAreReadAsVariables() {
        JDialog dialog = variables();
        JTable table = (JTable) Program.find(dialog, c -> c instanceof JTable);
        Program.onEdt(() -> {
            // Row 0 and row 1 are the two inputs, and column 1 is the name. The names start with
            // the operators NOT and OR.
            table.setValueAt("NOTAUS", 0, 1);
            table.setValueAt("ORT", 1, 1);
            return null;
        });
        Program.clickLater(Program.button(dialog, "OK"));
        Program.closed(dialog, "inputs renamed");
        assertEquals(List.of("NOTAUS", "ORT"), List.of(block.getNameOfInputs(0), block.getNameOfInputs(1)));
        condition(transition(1), "AND(NOTAUS,NOT(ORT))");
        // The definition is kept as typed. It would have been cleared if the names had been read
        // as operators.
        assertEquals("AND(NOTAUS,NOT(ORT))", transition(1).get_definition());
        Control notaus = place("Quellen", "Taster / Schalter", 100, 120);
        Program.wire(notaus, 0, block, 0);
        // NOTAUS closed and ORT open make AND(NOTAUS, NOT(ORT)) true, so Transition 1 fires.
        pulse(notaus);
        waitForSteps("2");
    }

    @Test
    void deletingKeepsAChart() {
        popup(transition(1), "Alternativverzweigung einf\u00fcgen");
        popup(transition(3), "Schritt danach einf\u00fcgen");
        popup(transition(4), "Sprung einf\u00fcgen", "Schritt 2");
        // Step 1 cannot be deleted because it is the initial step. Step 2 cannot be deleted
        // because the jump targets it.
        assertTrue(refusal(step("1"), "Schritt l\u00f6schen").contains("Initialschritt"));
        assertTrue(refusal(step("2"), "Schritt l\u00f6schen").contains("Ziel eines Sprungs"));
        // Deleting the alternative branch at its start is refused because one side holds only a
        // single element.
        assertTrue(refusal(find(ASModelAlternativeStart.class, "1"), "Alternativverzweigung l\u00f6schen").contains("nur aus einem Element"));
        // The jump goes first, then step 3, after which the alternative branch can be removed at
        // its end.
        delete(find(ASModelJump.class, "2"), "Sprung l\u00f6schen");
        delete(step("3"), "Schritt l\u00f6schen");
        delete(find(ASModelAlternativeEnd.class, "1"), "Alternativverzweigung l\u00f6schen");
        Program.waitUntil(() -> List.of("1", "Transition 1", "2", "Transition 2").equals(flow()), "plain chart again");

        popup(step("2"), "Parallelverzweigung einf\u00fcgen");
        // the new step takes the free number 3
        assertTrue(refusal(step("3"), "Schritt l\u00f6schen").contains("einzige Schritt seines Zweigs"));
        delete(find(ASModellParallelStart.class, "1"), "Parallelverzweigung l\u00f6schen");
        Program.waitUntil(() -> List.of("1", "Transition 1", "2", "Transition 2").equals(flow()), "plain chart again");
        // The plain chart counts 8 elements in the model: the 2 steps, the 2 transitions and 4
        // links.
        Program.waitUntil(() -> block.get_modell().get_modell_element_list().size() == 8, "2 steps, 2 transitions, 4 links");
    }

    @Test
    void stepsMoveLinksBendAndASelectionMovesTogether() {
        // The chain with 4 points is taken as the link that runs back to step 1.
        ASModelChain loop = null;
        for (ASModelElement element : block.get_modell().get_modell_element_list()) {
            if (element instanceof ASModelChain && ((ASModelChain) element).get_size() == 4) {
                loop = (ASModelChain) element;
            }
        }
        // A copy that is never reassigned, because the lambdas below may only capture effectively
        // final variables and loop is assigned in the loop.
        ASModelChain back = loop;
        // Dragging from step 2's position moves it to the drop point.
        drag(200, 175, 300, 195);
        assertEquals(new Point(300, 195), new Point(step("2").get_pos_x(), step("2").get_pos_y()));
        // a double click near the corner at (25, 250) is near two segments: one bend point
        click(onCanvas(33, 242), InputEvent.BUTTON1_DOWN_MASK, 2);
        Program.waitUntil(() -> back.get_size() > 4, "bend point added");
        Program.run(100);
        assertEquals(5, back.get_size());
        drag(33, 242, 60, 270);
        // Point index 1 is the new bend point, moved by the drag.
        assertEquals(new Point(60, 270), back.get_point(1));
        popup(60, 270, "Punkt l\u00f6schen");
        Program.waitUntil(() -> back.get_size() == 4, "bend point deleted");

        // a rubber band around step 1 and Transition 1, then the selection is dragged
        drag(120, 45, 260, 140);
        drag(140, 100, 160, 120);
        assertEquals(List.of(new Point(220, 95), new Point(220, 145)), List.of(new Point(step("1").get_pos_x(), step("1").get_pos_y()),
                new Point(transition(1).get_pos_x(), transition(1).get_pos_y())));
    }

    // --- building the chart as a user does ---

    /**
     * Transition 1 becomes an alternative with a second branch (Transition 3, step 3, Transition 4) that jumps
     * back to step 1; step 2 becomes a parallel branch (step 5, Transition 5, step 2) beside step 4; after the
     * parallel, Transition 2 gets a second branch (Transition 6, step 6, Transition 7).
     */
    private void buildBranchedChart() {
        // Transitions are named by the numbers the chart assigns on insertion. The later pop-ups
        // depend on the transitions that the earlier ones created.
        popup(transition(1), "Alternativverzweigung einf\u00fcgen");
        popup(transition(3), "Schritt danach einf\u00fcgen");
        popup(transition(4), "Sprung einf\u00fcgen", "Schritt 1");
        popup(step("2"), "Parallelverzweigung einf\u00fcgen");
        popup(step("2"), "Schritt davor einf\u00fcgen");
        popup(transition(2), "Alternativverzweigung einf\u00fcgen");
        popup(transition(6), "Schritt danach einf\u00fcgen");
        // Conditions are set after all inserts, when every transition they name exists. Transition
        // 1 keeps its default S1.
        condition(transition(3), "OR(S1,S2)");
        condition(transition(4), "NOT(S2)");
        condition(transition(5), "S2");
        condition(transition(2), "NOT(S1)");
        condition(transition(6), "S2");
    }

    private void condition(ASModelTransition transition, String text) {
        // A double click on a transition opens its condition dialog.
        click(transition, InputEvent.BUTTON1_DOWN_MASK, 2);
        JDialog dialog = Program.waitForDialog("Meltadex - Transition");
        JTextField field = (JTextField) Program.find(dialog, c -> c instanceof JTextField);
        Program.onEdt(() -> {
            field.setText(text);
            return null;
        });
        // OK goes through clickLater rather than doClick on the event thread, like the other
        // dialog OK buttons here. The test thread can then wait in Program.closed.
        Program.clickLater(Program.button(dialog, "OK"));
        Program.closed(dialog, "condition entered");
    }

    /** Adds rows (command, variable, time) in the step's commands dialog. */
    private void commands(ASModelStep step, String[][] rows) {
        // A double click on a step opens its commands dialog.
        click(step, InputEvent.BUTTON1_DOWN_MASK, 2);
        JDialog dialog = Program.waitForDialog("Meltadex - Befehle");
        JTable table = (JTable) Program.find(dialog, c -> c instanceof JTable);
        Program.onEdt(() -> {
            DefaultTableModel model = (DefaultTableModel) table.getModel();
            for (String[] row : rows) {
                // Each "Neuer Befehl" appends a row, so the row just added is always the last. Its
                // three columns are command, variable and time.
                Program.button(dialog, "Neuer Befehl").doClick();
                for (int column = 0; column < 3; column++) {
                    model.setValueAt(row[column], model.getRowCount() - 1, column);
                }
            }
            return null;
        });
        Program.clickLater(Program.button(dialog, "OK"));
        Program.closed(dialog, "commands taken");
    }

    private JDialog variables() {
        // The same dialog serves new variables, renaming and row deletion.
        editorMenu("Variablen", "Variablen konfigurieren");
        return Program.waitForDialog("Meltadex - Variablen");
    }

    /** Adds local variables M1, M2, ... in the variables dialog. */
    private void locals(int count) {
        JDialog dialog = variables();
        Program.onEdt(() -> {
            for (int index = 0; index < count; index++) {
                Program.button(dialog, "Neue lokale Variable").doClick();
            }
            return null;
        });
        Program.clickLater(Program.button(dialog, "OK"));
        Program.closed(dialog, "locals taken");
        // Checks the total number of locals, so this helper fits only a block that has none yet.
        assertEquals(count, block.get_local_names().length);
    }

    /** Picks the input that sets the chart back to its initial step in the system-variables dialog. */
    private void inInit(String input) {
        editorMenu("Variablen", "System-Variablen konfigurieren");
        JDialog dialog = Program.waitForDialog("Meltadex - Systemvariablen");
        Program.onEdt(() -> {
            ((JTable) Program.find(dialog, c -> c instanceof JTable)).setValueAt(input, 0, 1);
            return null;
        });
        Program.clickLater(Program.button(dialog, "OK"));
        Program.closed(dialog, "IN_INIT taken");
        assertEquals(input, block.get_IN_INIT());
    }

    private String refusal(ASModelPellet pellet, String item) {
        // Answers the confirmation question with "Ja", then returns the text of the refusal
        // message closed with "OK".
        popup(pellet, item);
        Program.answer("Meltadex", "Ja");
        return Program.answer("Meltadex", "OK");
    }

    private void delete(ASModelPellet pellet, String item) {
        // The element count dropping below its earlier value shows that the deletion was carried
        // out.
        int before = block.get_modell().get_modell_element_list().size();
        popup(pellet, item);
        Program.answer("Meltadex", "Ja");
        Program.waitUntil(() -> block.get_modell().get_modell_element_list().size() < before, item);
    }

    // --- the editor window ---

    private void popup(ASModelPellet pellet, String... path) {
        // Opens the popup menu at the element's chart position.
        popup(pellet.get_pos_x(), pellet.get_pos_y(), path);
    }

    private void popup(int x, int y, String... path) {
        // A right click, which does not wait for the multi-click interval. Only left clicks can
        // join into a double click.
        click(onCanvas(x, y), InputEvent.BUTTON3_DOWN_MASK, 1);
        choose(path);
    }

    /** Clicks through the popup menu that is showing. */
    private static void choose(String... path) {
        // Waits for a popup to be open. The first entry of the selection path is that popup.
        Program.waitUntil(() -> MenuSelectionManager.defaultManager().getSelectedPath().length > 0, "popup menu");
        Container menu = (Container) MenuSelectionManager.defaultManager().getSelectedPath()[0];
        for (String text : path) {
            // Only the menu reached so far is searched. This keeps items with the same text in
            // other menus out of the search.
            JMenuItem item = (JMenuItem) Program.find(menu, c -> c instanceof JMenuItem && text.equals(((JMenuItem) c).getText()));
            assertTrue(item != null, "no menu item " + text);
            // Item positions are read on the event thread, as Swing requires.
            Point point = Program.onEdt(() -> {
                Point origin = item.getLocationOnScreen();
                return new Point(origin.x + item.getWidth() / 2, origin.y + item.getHeight() / 2);
            });
            Robot robot = Program.robot();
            robot.mouseMove(point.x, point.y);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            robot.waitForIdle();
            // A menu click is a left click, so the next left click must wait the interval too.
            lastClick = System.currentTimeMillis();
            // A JMenu opens a submenu, which becomes the container for the next text in the path.
            if (item instanceof JMenu) {
                JPopupMenu submenu = ((JMenu) item).getPopupMenu();
                Program.waitUntil(submenu::isShowing, "submenu " + text);
                menu = submenu;
            }
        }
    }

    private void click(ASModelPellet pellet, int buttonMask, int count) {
        click(onCanvas(pellet.get_pos_x(), pellet.get_pos_y()), buttonMask, count);
    }

    private static void click(Point screen, int buttonMask, int count) {
        Robot robot = Program.robot();
        // Only left clicks wait out the multi-click interval, so that separate clicks on the
        // editor are not joined.
        if (buttonMask == InputEvent.BUTTON1_DOWN_MASK) {
            afterLastClick(robot);
        }
        robot.mouseMove(screen.x, screen.y);
        robot.waitForIdle();
        // count presses with no wait between them. A count of 2 falls within the interval and is
        // taken as a double click.
        for (int index = 0; index < count; index++) {
            robot.mousePress(buttonMask);
            robot.mouseRelease(buttonMask);
        }
        robot.waitForIdle();
        if (buttonMask == InputEvent.BUTTON1_DOWN_MASK) {
            lastClick = System.currentTimeMillis();
        }
    }

    /** Waits until a left click in the editor is no longer taken as one more click of our last one. */
    private static void afterLastClick(Robot robot) {
        // For example, with lastClick at 1000, MULTI_CLICK at 550 and now at 1200, it waits the
        // remaining 350 ms. At 1600 or later it does not wait at all.
        long rest = lastClick + MULTI_CLICK - System.currentTimeMillis();
        if (rest > 0) {
            robot.delay((int) rest);
        }
    }

    private void drag(int fromX, int fromY, int toX, int toY) {
        Point from = onCanvas(fromX, fromY);
        Point to = onCanvas(toX, toY);
        Robot robot = Program.robot();
        afterLastClick(robot);
        robot.mouseMove(from.x, from.y);
        robot.waitForIdle();
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        // Ten moves of 15 ms each, so the editor sees mouse drag events along the way and not just
        // a jump to the end point.
        for (int step = 1; step <= 10; step++) {
            // Integer interpolation. For step 5 of a 100-pixel move the offset is 100 * 5 / 10 =
            // 50.
            robot.mouseMove(from.x + (to.x - from.x) * step / 10, from.y + (to.y - from.y) * step / 10);
            robot.delay(15);
        }
        robot.waitForIdle();
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        lastClick = System.currentTimeMillis();
    }

    /**
     * Maps chart coordinates to screen coordinates with the current zoom. For example, (200, 175)
     * at scale 1.1 lies 220 and 193 pixels (192.5 rounded) from the canvas origin.
     */
    private Point onCanvas(int x, int y) {
        return Program.onEdt(() -> {
            Point origin = canvas.getLocationOnScreen();
            double scale = canvas.get_scale_factor();
            return new Point(origin.x + (int) Math.round(x * scale), origin.y + (int) Math.round(y * scale));
        });
    }

    private Color pixel(int x, int y) {
        // Reads the screen, so the editor must be visible and in front at that point.
        Point screen = onCanvas(x, y);
        return Program.robot().getPixelColor(screen.x, screen.y);
    }

    private void editorMenu(String... path) {
        // The item is looked up on the event thread and then clicked through clickLater, so a
        // dialog the item opens does not block the test thread.
        Program.clickLater(Program.onEdt(() -> editorMenuItem(path)));
    }

    /**
     * Walks the path from the menu bar into each submenu's popup and returns the last item found.
     */
    private JMenuItem editorMenuItem(String... path) {
        Container menu = editor.getJMenuBar();
        JMenuItem item = null;
        for (String text : path) {
            item = (JMenuItem) Program.find(menu, c -> c instanceof JMenuItem && text.equals(((JMenuItem) c).getText()));
            if (item instanceof JMenu) {
                menu = ((JMenu) item).getPopupMenu();
            }
        }
        return item;
    }

    private AbstractButton tool(String toolTip) {
        // Tool bar buttons have no text to match, so they are found by their tool tip.
        return (AbstractButton) Program.find(editor, c -> c instanceof AbstractButton && toolTip.equals(((AbstractButton) c).getToolTipText()));
    }

    // --- the chart ---

    private <T extends ASModelElement> T find(Class<T> type, String name) {
        // The lambda cannot assign a local variable, so the match is passed out through this list.
        List<T> found = new ArrayList<>();
        Program.waitUntil(() -> {
            // The loop iterates over a copy of the element list, not the model's own list.
            for (ASModelElement element : new ArrayList<>(block.get_modell().get_modell_element_list())) {
                if (type.isInstance(element) && name.equals(element.get_name())) {
                    found.add(type.cast(element));
                    // Returns at the first match, so found holds exactly one element once the wait
                    // succeeds.
                    return true;
                }
            }
            return false;
        }, type.getSimpleName() + " " + name);
        return found.get(0);
    }

    private ASModelStep step(String name) {
        return find(ASModelStep.class, name);
    }

    private ASModelTransition transition(int number) {
        return find(ASModelTransition.class, "Transition " + number);
    }

    private List<String> active() {
        List<ASModelStep> steps = new ArrayList<>();
        block.get_modell().get_active_steps(steps);
        List<String> names = new ArrayList<>();
        for (ASModelStep step : steps) {
            names.add(step.get_name());
        }
        // Sorted as strings, so the order does not depend on the model's order, and "10" would
        // sort before "2".
        names.sort(null);
        return names;
    }

    private void waitForSteps(String... names) {
        Program.waitUntil(() -> active().equals(List.of(names)), "active steps " + List.of(names) + ", not " + active());
    }

    /** Steps and transitions from the initial step on, first branch at each branching, up to a jump or back at the start. */
    private List<String> flow() {
        List<String> names = new ArrayList<>();
        Set<ASModelPellet> seen = new HashSet<>();
        ASModelPellet pellet = step("1");
        // add returns false for a pellet already visited, which ends the walk when the chain loops
        // back.
        while (pellet != null && seen.add(pellet)) {
            if (pellet instanceof ASModelStep || pellet instanceof ASModelTransition) {
                names.add(pellet.get_name());
            }
            List<ASModelPellet> next = new ArrayList<>();
            block.get_modell().get_next_pellet(next, pellet);
            // Takes the first successor only, which is the first branch at each branching. No
            // successor ends the walk.
            pellet = next.isEmpty() ? null : next.get(0);
        }
        return names;
    }

    // --- the main window ---

    private static Control place(String menu, String item, int x, int y) {
        // Both switches and lamps are placed from the main window's digital block menus.
        Program.menu("Funktionsbausteine", "Digitale Funktionsbausteine", menu, item);
        return Program.placeNewBlock(x, y);
    }

    /** Closes a Taster for 150 ms. */
    private static void pulse(Control taster) {
        // A plain press and release 150 ms apart, without Ctrl, so the switch opens again.
        Robot robot = press(taster, false);
        robot.delay(150);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
    }

    /** A Taster pressed with Ctrl stays closed until it is clicked again. */
    private static void hold(Control taster) {
        // The mouse is released before Ctrl, so the click is still seen with Ctrl held.
        press(taster, true).mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        Program.robot().keyRelease(KeyEvent.VK_CONTROL);
        Program.robot().waitForIdle();
    }

    private static void release(Control taster) {
        // A plain click on a switch held with Ctrl opens it again.
        press(taster, false).mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        Program.robot().waitForIdle();
    }

    private static Robot press(Control taster, boolean control) {
        // The same point on the switch as in eachCommandKindKeepsItsTiming.
        Point button = Program.screen(taster.getFrameX(14) + 13, taster.getFrameY(5) + 13);
        Robot robot = Program.robot();
        // Always waits the full interval, without checking lastClick, so repeated presses on the
        // same switch never form a double click.
        robot.delay(MULTI_CLICK);
        robot.mouseMove(button.x, button.y);
        robot.waitForIdle();
        if (control) {
            robot.keyPress(KeyEvent.VK_CONTROL);
        }
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        return robot;
    }

    private static String xml(Control control) throws Exception {
        // A new document with a "root" element collects the block's parameters. The transformer
        // then writes it as one string, so two blocks can be compared as text.
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        doc.appendChild(doc.createElement("root"));
        Program.onEdt(() -> {
            control.getAllParameterAsXml(doc, doc.getDocumentElement());
            return null;
        });
        StringWriter out = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
        return out.toString();
    }

    private static int multiClickInterval() {
        Object interval = Toolkit.getDefaultToolkit().getDesktopProperty("awt.multiClickInterval");
        // Falls back to 500 when the desktop property is not an Integer, which makes MULTI_CLICK
        // 550.
        return interval instanceof Integer ? (Integer) interval : 500;
    }
}
