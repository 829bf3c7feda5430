/*
 * Drives the program's Swing window through the Program helper to check that projects survive
 * saving and loading, and that unsaved changes are guarded when a project is closed. Each test
 * starts from an empty project, builds blocks and wires on the panel on the event thread, then
 * triggers menu actions and answers the dialogs and file choosers that follow. A project is
 * compared before and after a round trip through snapshot, which turns each block's parameters and
 * pin names, and each wire, into XML strings and sorts them. Menu items disabled by the licence
 * check are run by calling their listeners directly.
 */
package observer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import javax.swing.JMenuItem;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class ProjectTest {

    // every block the menus and the library window offer (their action commands)
    private static final String[] BLOCKS = {"T-Flipflop", "D-Flipflop", "RS-Flipflop", "SR-Flipflop", "JK-Flipflop",
        "BCD-7Segment-Codierer", "HEX-7Segment-Codierer", "Halbaddierer", "Volladdierer", "Addierer", "Subtrahierer",
        "Multiplizierer", "Vergleicher", "Umformer", "Tanksystem", "Lufterhitzer", "Elektromotor", "Ampelkreuzung",
        "Fallmagazin", "Parkhaus", "Rolltreppe", "Transportband", "Umsetzer", "Zugangstor", "Sollwertgeber",
        "Frequenzgenerator", "YT-Schreiber", "Drehspulinstrument", "Drabeza analog", "Drabeza digital", "P-Regler",
        "I-Regler", "D-Regler", "PI-Regler", "PD-Regler", "PID-Regler", "Zweipunkt-Regler", "P-Strecke", "I-Strecke",
        "T-Strecke", "PT1-Strecke", "PT2-Strecke", "Meltadex", "Demultiplexer 08:16", "Demultiplexer 01:04",
        "Demultiplexer 01:08", "Multiplexer 04:01", "Multiplexer 08:01", "Multiplexer 16:08", "Latch", "AND", "NAND",
        "NOR", "NOT", "OR", "XOR", "Pegel", "Taktgenerator", "Taster / Schalter", "Signal-Leuchte",
        "Sieben Segment Anzeige", "Zähler", "Ausschaltverzögerung", "Einschaltverzögerung", "Impulserzeugung"};

    /**
     * JUnit gives each test a fresh directory, which holds the saved .ocz files and the XML
     * extracted from them.
     */
    @TempDir
    Path dir;

    /**
     * Every test starts from an empty panel, so waits such as the loaded-project count compare
     * only against what that test added.
     */
    @BeforeEach
    void emptyProject() {
        Program.newProject();
    }

    @Test
    void everyBlockTypeAndItsWiresComeBackFromASavedProject() throws Exception {
        OmniControl omni = Program.start();
        Panel panel = Program.panel();
        Program.onEdt(() -> {
            int index = 0;
            for (String block : BLOCKS) {
                // Each command adds one block, which is then read back as the panel's new
                // selection.
                omni.mangeAddFunctionByList(new ActionEvent(omni, ActionEvent.ACTION_PERFORMED, block));
                Control control = panel.getSelectNewControl();
                // Lays the blocks out ten to a row on a 190-pixel grid: index 23 lands at x = 20 +
                // 3*190 = 590 and y = 20 + 2*190 = 400.
                control.setPosition(20 + (index % 10) * 190, 20 + (index / 10) * 190);
                // The selection is cleared before the next command, so the next read returns only
                // the block just added.
                panel.setSelectNewControl(null);
                index++;
            }
            return null;
        });
        // the Modbus client's menu item is disabled by the licence check: run its action behind it
        behindTheCheck(menuItem(omni, "Modbus Client"));
        Program.onEdt(() -> {
            // The 65 listed blocks fill rows 0 to 6, the last at y = 20 + 6*190 = 1160, so the
            // Modbus client at y = 1200 sits below all of them.
            panel.getSelectNewControl().setPosition(20, 1200);
            panel.setSelectNewControl(null);
            return null;
        });
        // With the Modbus client the expected count is 65 + 1 = 66, and both loads wait for
        // exactly this many controls.
        int blocks = BLOCKS.length + 1;
        // a signal name and empty units, as the blocks' dialogs set them
        Program.onEdt(() -> {
            // Renaming the PI controller's first input and emptying three plant blocks' units
            // makes the round trip also cover a changed pin name and blank unit fields.
            find(panel, "regler.pi").getObserverValue(0, -1).setName("Regelabweichung");
            for (String type : new String[] {"fenvovan.p", "fenvovan.t", "fenvovan.pt2"}) {
                find(panel, type).getObserverValue(0, -1).setUnit("");
            }
            return null;
        });
        // The wire joins the switch's output 0 to the AND gate's input 1 through one bend point,
        // so its ends and its route are both checked after loading.
        Control first = find(panel, "quellen.schalter");
        Control second = find(panel, "logik.and");
        Connect wire = new Connect();
        wire.set_head_a_id(first.getId());
        wire.set_head_a_output(0);
        wire.set_head_b_id(second.getId());
        wire.set_head_b_input(1);
        wire.get_point_list().add(new Point(400, 300));
        // The wire is added on the event thread, like every other change to the panel's lists
        // here.
        Program.onEdt(() -> panel.getConnectList().add(wire));
        Program.run(100);
        List<String> before = snapshot(panel);

        // "Speichern unter" is disabled by the licence check: run its action behind it
        File file = dir.resolve("projekt.ocz").toFile();
        behindTheCheck(menuItem(omni, "Speichern unter"));
        Program.chooseFile(file);
        Program.waitUntil(file::exists, "saved project");
        Program.onEdt(() -> null); // the save ends on the event thread
        // The saved .ocz is a zip holding a hash entry and the project XML; the XML is copied out
        // for the plain-XML load further down.
        try (ZipFile zip = new ZipFile(file)) {
            assertTrue(zip.getEntry("programm.hash") != null);
            try (InputStream xml = zip.getInputStream(zip.getEntry("programm.xml"))) {
                Files.copy(xml, dir.resolve("projekt.xml"));
            }
        }

        // Clearing the panel first means the count can only reach 66 through the loaded file.
        Program.newProject();
        Program.menu("Projekt", "Laden");
        Program.chooseFile(file);
        Program.waitUntil(() -> panel.getControlList().size() == blocks, "loaded project");
        assertSameProject(before, snapshot(panel));

        // "Speichern" writes the loaded project back to its file
        assertTrue(file.delete());
        Program.menu("Projekt", "Speichern");
        Program.waitUntil(file::exists, "saved again");
        Program.onEdt(() -> null);

        // a plain .xml project is offered to be turned into an .ocz file
        Program.newProject();
        Program.menu("Projekt", "Laden");
        Program.chooseFile(dir.resolve("projekt.xml").toFile());
        // Choosing to create an OCZ file leads to a second chooser, which picks the path of the
        // new .ocz.
        Program.answer("Laden eines Projektes", "OCZ Datei anlegen");
        File converted = dir.resolve("umgewandelt.ocz").toFile();
        Program.chooseFile(converted);
        Program.waitUntil(() -> panel.getControlList().size() == blocks, "loaded xml project");
        assertTrue(converted.exists());
        assertSameProject(before, snapshot(panel));
        // The window title follows the converted .ocz file, not the XML file that was opened.
        assertEquals("OmniControl - " + converted.getAbsolutePath(), omni.getTitle());
    }

    @Test
    void closingAChangedProjectAsksToSave() {
        // Adding and placing an OR gate leaves the project changed, which is what makes closing
        // ask.
        Program.menu("Funktionsbausteine", "Digitale Funktionsbausteine", "Logik-Gatter", "OR");
        Program.placeNewBlock(200, 200);
        Program.menu("Projekt", "Projekt schließen");
        // Answering "Nein" discards the change, so the panel must empty without any save.
        String question = Program.answer("Speichern des Projektes", "Nein");
        assertTrue(question.contains("Soll das Projekt vorher noch gespeichert werden?"));
        Program.waitUntil(() -> Program.panel().getControlList().isEmpty(), "closed project");
    }

    @Test
    void saveAsThatIsRefusedOrFailsLeavesTheProjectUnsaved() throws Exception {
        OmniControl omni = Program.start();
        Program.menu("Funktionsbausteine", "Digitale Funktionsbausteine", "Logik-Gatter", "OR");
        Program.placeNewBlock(200, 200);
        // The title is read before any save attempt, so that a refused save can be shown to leave
        // it unchanged.
        String title = Program.onEdt(omni::getTitle);
        // "Nein" to overwriting an existing file keeps the file and the project's name
        File other = dir.resolve("anderes.ocz").toFile();
        // A three-byte file already sits at the target, so the overwrite prompt appears, and its
        // length still being 3 afterwards shows that refusing did not rewrite it.
        Files.write(other.toPath(), new byte[] {1, 2, 3});
        behindTheCheck(menuItem(omni, "Speichern unter"));
        Program.chooseFile(other);
        Program.answer("\u00dcberschreiben der Datei", "Nein");
        assertEquals(title, Program.onEdt(omni::getTitle));
        assertFalse(Program.onEdt(menuItem(omni, "Speichern")::isEnabled));
        assertEquals(3, other.length());
        // a file that cannot be written is reported, and closing still asks to save the project
        behindTheCheck(menuItem(omni, "Speichern unter"));
        // The directory "fehlt" is never created, so writing fails and the message must report
        // that the project was not saved.
        Program.chooseFile(dir.resolve("fehlt").resolve("projekt.ocz").toFile());
        assertTrue(Program.answer("Speichern des Projektes", "OK").contains("nicht gespeichert"));
        Program.menu("Projekt", "Projekt schlie\u00dfen");
        // Closing still asks to save, which shows the failed save left the project marked as
        // changed.
        assertTrue(Program.answer("Speichern des Projektes", "Nein").contains("vorher noch gespeichert"));
    }

    /**
     * Comparing entry by entry makes a failure report the first block or wire that differs.
     */
    private static void assertSameProject(List<String> before, List<String> after) {
        assertEquals(before.size(), after.size());
        for (int index = 0; index < before.size(); index++) {
            assertEquals(before.get(index), after.get(index));
        }
    }

    /**
     * Returns the first control of the given type in panel order; a type that is not present fails
     * the test and names the type.
     */
    private static Control find(Panel panel, String type) {
        for (Control control : panel.getControlList()) {
            if (control.getType().equals(type)) {
                return control;
            }
        }
        throw new AssertionError("no block " + type);
    }

    /**
     * Searches each top-level menu's popup in turn and returns the first item whose text matches
     * exactly.
     */
    private static JMenuItem menuItem(OmniControl omni, String text) {
        for (int index = 0; index < omni.get_MenuBar().getMenuCount(); index++) {
            JMenuItem item = (JMenuItem) Program.find(omni.get_MenuBar().getMenu(index).getPopupMenu(), c -> c instanceof JMenuItem && text.equals(((JMenuItem) c).getText()));
            if (item != null) {
                return item;
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    /** Runs a menu item's action as the menu does, also where the licence check disables the item. */
    private static void behindTheCheck(JMenuItem item) {
        // Calling the listeners directly bypasses the item's enabled state, which only gates
        // clicks, and each call is queued on the event thread separately.
        for (ActionListener listener : item.getActionListeners()) {
            Program.later(() -> listener.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand())));
        }
    }

    /** Each block with the names of its pins and each wire as the project file writes it, in a stable order. */
    private static List<String> snapshot(Panel panel) throws Exception {
        return Program.onEdt(() -> {
            List<String> parts = new ArrayList<>();
            for (Control control : panel.getControlList()) {
                // Each block string is its parameter XML under a fresh root, followed by its pin
                // names, so a renamed pin changes the string too.
                String block = xml(doc -> control.getAllParameterAsXml(doc, doc.getDocumentElement())) + pinNames(control);
                // the frequency generator also writes the wave's momentary value
                parts.add(control.getType().equals("quellen.frequenzgenerator") ? block.replaceAll("<value>[^<]*</value>", "") : block);
            }
            for (Connect connect : panel.getConnectList()) {
                parts.add(xml(doc -> connect.get_all_parameter_as_xml(doc, doc.getDocumentElement())));
            }
            // Sorting by natural string order makes the comparison independent of the order in
            // which the panel lists controls and wires after loading.
            parts.sort(null);
            return parts;
        });
    }

    /**
     * Appends one name per input, then one per output, each after a space and with "-" where the
     * pin has no Value, so a gate with inputs A and B and output Q gives " A B Q".
     */
    private static String pinNames(Control control) {
        StringBuilder names = new StringBuilder();
        for (int input = 0; input < control.getNumberOfInput(); input++) {
            // An input index with -1 selects an input pin, and -1 with an output index selects an
            // output pin, matching how the test reads pins elsewhere.
            Value pin = control.getObserverValue(input, -1);
            names.append(" ").append(pin == null ? "-" : pin.getName());
        }
        for (int output = 0; output < control.getNumberOfOutput(); output++) {
            Value pin = control.getObserverValue(-1, output);
            names.append(" ").append(pin == null ? "-" : pin.getName());
        }
        return names.toString();
    }

    /**
     * Lets a lambda fill the document, because blocks and wires both write their XML into a given
     * document and its root.
     */
    private interface Writer {
        void write(Document doc);
    }

    /**
     * Builds an empty document with a root element, lets the writer append to it, and serializes
     * the whole document to a UTF-8 string with the default transformer, so equal content gives
     * equal strings.
     */
    private static String xml(Writer writer) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("root");
        doc.appendChild(root);
        writer.write(doc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
        return out.toString("UTF-8");
    }
}
