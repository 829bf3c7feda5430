/*
 * Checks the Signal-Leuchte and the Sieben Segment Anzeige through their dialogs, their copies and
 * the screen. A level block from feed drives an input. The lamp's colour is read back as a screen
 * pixel, and the display's lit segments through Bench.lit. One test deletes the feeding wire
 * through its popup menu and expects the segment to go dark. Every test starts from a new project.
 */
package talnora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static quellen.Bench.feed;
import static quellen.Bench.place;
import static quellen.Bench.set;

import java.awt.Color;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import observer.Connect;
import observer.Control;
import observer.Program;
import quellen.Bench;
import quellen.pegel;

class LeuchteAnzeigeTest {

    @BeforeEach
    void emptyProject() {
        Program.newProject();
    }

    private static Color light(Control lamp) {
        // Samples the pixel at the same frame offset at which the switch tests press their button.
        return Bench.pixel(lamp.getFrameX(14) + 13, lamp.getFrameY(5) + 13);
    }

    /** The dialog sets name and colour (the first, red); the lamp lights in it, and so does a copy. */
    @Test
    void signalLeuchte() {
        Control lamp = place(450, 150, "Talnora", "Signal-Leuchte");
        pegel level = feed(lamp, 0)[0];
        JDialog dialog = Bench.open(lamp, "Signal - Parameter");
        Program.onEdt(() -> {
            ((javax.swing.JTextField) Program.find(dialog, c -> c instanceof javax.swing.JTextField)).setText("Alarm");
            ((JComboBox<?>) Program.find(dialog, c -> c instanceof JComboBox)).setSelectedIndex(0);
            return null;
        });
        Bench.close(dialog, "OK");
        assertEquals("Alarm", lamp.getName());
        Control copy = Bench.copy(lamp, 450, 400);
        // The copy is wired to the same level block, so one set call lights both lamps.
        Program.wire(level, 0, copy, 0);
        set(level, true);
        for (Control shown : new Control[] {lamp, copy}) {
            Bench.expect("light", () -> light(shown), Color.RED);
        }
        assertEquals("Alarm", copy.getName());
    }

    /** A segment lights while its wire carries 5 V and goes dark when the wire is deleted. */
    @Test
    void siebenSegmentAnzeige() {
        Control display = place(450, 250, "Talnora", "Sieben Segment Anzeige");
        // Only input 6 is fed, and while it is high exactly segment g is expected lit.
        pegel level = feed(display, 6)[0];
        set(level, true);
        Bench.expect("segments", () -> Bench.lit(display), "g");
        // The project holds only this one wire, so it is the first in the list.
        Connect wire = Program.panel().getConnectList().get(0);
        // The popup goes to the middle of the wire's first segment. That is the straight line
        // between the two pins, or, if the wire has bend points, the line from the level's pin to
        // the first bend point.
        int x = (level.getConnectPinX(-1, 0) + display.getConnectPinX(6, -1)) / 2;
        int y = (level.getConnectPinY(-1, 0) + display.getConnectPinY(6, -1)) / 2;
        if (!wire.get_point_list().isEmpty()) {
            x = (level.getConnectPinX(-1, 0) + wire.get_point_list().get(0).x) / 2;
            y = (level.getConnectPinY(-1, 0) + wire.get_point_list().get(0).y) / 2;
        }
        Bench.popup(x, y, "Verbindung l\u00f6schen");
        Program.answer("L\u00f6schen einer Verbindung", "Ja");
        // With the wire gone no segment is lit, shown as an empty string.
        Bench.expect("segments", () -> Bench.lit(display), "");
    }

    @Test
    void siebenSegmentAnzeigeDialogAndCopy() {
        Control display = place(300, 250, "Talnora", "Sieben Segment Anzeige");
        Bench.configure(display, "Sieben Segment Anzeige - Parameter", 0, "Stand");
        assertEquals("Stand", display.getName());
        assertEquals("Stand", Bench.copy(display, 650, 300).getName());
    }
}
