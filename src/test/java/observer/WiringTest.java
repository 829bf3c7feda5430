/*
 * Builds small circuits on a fresh project by placing blocks from the Funktionsbausteine menu and
 * dragging wires between pins. It then checks what a user sees: a switch lighting a lamp, with the
 * wire drawn blue while high, and the messages for refused connections. It also covers the wire
 * popup menu (info, add point, delete points, route, delete) and the dragging and Ctrl-snapping of
 * bend points. Pins are addressed by getConnectPinX/Y with one index set to -1: (-1, n) is output
 * n and (n, -1) is input n, as the calls pair them. Screen pixels and the wire's point list are
 * the observed results.
 */
package observer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WiringTest {

    /**
     * Button masks for the robot: left for clicks and drags, right to open popup menus.
     */
    private static final int LEFT = InputEvent.BUTTON1_DOWN_MASK;
    private static final int RIGHT = InputEvent.BUTTON3_DOWN_MASK;

    @BeforeEach
    void emptyProject() {
        Program.newProject();
    }

    private static Control place(String menu, String item, int x, int y) {
        // Picks the submenu from the item: Taster / Schalter and Pegel sit under Quellen,
        // Signal-Leuchte under Talnora, and every other item under Logik-Gatter.
        Program.menu("Funktionsbausteine", menu, item.equals("Taster / Schalter") || item.equals("Pegel") ? "Quellen" : item.equals("Signal-Leuchte") ? "Talnora" : "Logik-Gatter", item);
        return Program.placeNewBlock(x, y);
    }

    @Test
    void switchDrivesLampAlongAWireThatTurnsBlueWhenHigh() {
        Control schalter = place("Digitale Funktionsbausteine", "Taster / Schalter", 100, 100);
        Control leuchte = place("Digitale Funktionsbausteine", "Signal-Leuchte", 300, 100);
        Program.wire(schalter, 0, leuchte, 0);
        Connect wire = Program.panel().getConnectList().get(0);
        // Two points mean the new wire was routed automatically with two bend points between
        // output and input.
        assertEquals(2, wire.get_point_list().size(), "routed automatically");
        Point corner = wire.get_point_list().get(0);
        // Halfway between the switch output and the first corner lies on the first segment; it is
        // read at corner.y, so that segment is taken as horizontal.
        int onWire = (schalter.getConnectPinX(-1, 0) + corner.x) / 2;
        Program.run(100);
        // While the switch is not pressed, the lamp input stays at 0 and the wire is not drawn in
        // pure blue.
        assertEquals(0.0, leuchte.getObserverValue(0, -1).getValue());
        assertNotEquals(Color.BLUE.getRGB(), Program.pixel(onWire, corner.y));

        // the default Taster closes while it is pressed
        Point button = Program.screen(schalter.getFrameX(14) + 13, schalter.getFrameY(5) + 13);
        // The robot presses on the switch and holds the button; the lamp input must reach 5.0, the
        // high level, and fall back to 0.0 once released.
        Program.robot().mouseMove(button.x, button.y);
        Program.robot().mousePress(LEFT);
        Program.waitUntil(() -> leuchte.getObserverValue(0, -1).getValue() == 5.0, "lamp lit");
        // A high wire is drawn in pure blue, checked at the same point on the first segment.
        assertEquals(Color.BLUE.getRGB(), Program.pixel(onWire, corner.y));
        Program.robot().mouseRelease(LEFT);
        Program.waitUntil(() -> leuchte.getObserverValue(0, -1).getValue() == 0.0, "lamp off");
    }

    @Test
    void wiresThatDoNotFitAreRefusedWithTheirMessage() {
        // Five blocks set up the refusal cases; only the switch-to-AND wire is made, which
        // occupies input 0 of AND for the case of an input already in use.
        Control schalter = place("Digitale Funktionsbausteine", "Taster / Schalter", 100, 100);
        Control pegel = place("Digitale Funktionsbausteine", "Pegel", 100, 250);
        Control and = place("Digitale Funktionsbausteine", "AND", 300, 100);
        Control or = place("Digitale Funktionsbausteine", "OR", 300, 250);
        Program.menu("Funktionsbausteine", "Analoge Funktionsbausteine", "Quellen", "Sollwertgeber");
        Control sollwert = Program.placeNewBlock(100, 420);
        Program.wire(schalter, 0, and, 0);

        // Output 0 to input 1 of the same AND block: a block's own input and output cannot be
        // joined.
        refused(and.getConnectPinX(-1, 0), and.getConnectPinY(-1, 0), and.getConnectPinX(1, -1), and.getConnectPinY(1, -1),
            "Die Ein- und Ausg\u00e4nge eines Bausteins k\u00f6nnen nicht verbunden werden.");
        // AND input 1 to OR input 0 joins two inputs.
        refused(and.getConnectPinX(1, -1), and.getConnectPinY(1, -1), or.getConnectPinX(0, -1), or.getConnectPinY(0, -1),
            "Es k\u00f6nnen nicht zwei Eing\u00e4nge miteinander verbunden werden.");
        // Pegel output to OR output joins two outputs.
        refused(pegel.getConnectPinX(-1, 0), pegel.getConnectPinY(-1, 0), or.getConnectPinX(-1, 0), or.getConnectPinY(-1, 0),
            "Es k\u00f6nnen nicht zwei Ausg\u00e4nge miteinander verbunden werden.");
        // Pegel output to AND input 0, which the switch already drives.
        refused(pegel.getConnectPinX(-1, 0), pegel.getConnectPinY(-1, 0), and.getConnectPinX(0, -1), and.getConnectPinY(0, -1),
            "Der Eingang ist bereits belegt.");
        // Sollwertgeber is an analog source and OR a digital gate, so the two kinds cannot be
        // mixed.
        refused(sollwert.getConnectPinX(-1, 0), sollwert.getConnectPinY(-1, 0), or.getConnectPinX(1, -1), or.getConnectPinY(1, -1),
            "Analoge Ger\u00e4te k\u00f6nnen, bis auf Anzeige-Ger\u00e4te, nicht mit digitalen Ger\u00e4ten kombiniert werden.");
        // None of the refused drags may add a wire, so only the first one remains.
        assertEquals(1, Program.panel().getConnectList().size());
    }

    /**
     * Drags from one pin to the other; the text of the dialog titled Neue Verbindung, which answer
     * dismisses with OK, must equal the message.
     */
    private static void refused(int fromX, int fromY, int toX, int toY, String message) {
        Program.drag(fromX, fromY, toX, toY);
        assertEquals(message, Program.answer("Neue Verbindung", "OK"));
    }

    @Test
    void wirePopupShowsInfoAddsRoutesAndDeletes() {
        Control pegel = place("Digitale Funktionsbausteine", "Pegel", 100, 100);
        Control leuchte = place("Digitale Funktionsbausteine", "Signal-Leuchte", 400, 200);
        Program.wire(pegel, 0, leuchte, 0);
        Connect wire = Program.panel().getConnectList().get(0);
        // The test keeps this list and waits on it, relying on it being the wire's own list that
        // the popup actions change.
        List<Point> points = wire.get_point_list();
        // Copied, because the first entry of the list changes once a point is added.
        Point first = new Point(points.get(0));
        // a point on the first segment, from the output to the first corner
        Point onWire = new Point((pegel.getConnectPinX(-1, 0) + first.x) / 2, first.y);

        Program.click(onWire.x, onWire.y, RIGHT, 1);
        Program.popup("Verbindung Info");
        JDialog info = Program.waitForDialog("Verbindung Info");
        String text = Program.onEdt(() -> {
            StringBuilder labels = new StringBuilder();
            // The label texts are joined with | in tree order, so each caption is followed by its
            // value, e.g. IOMode:|digital|.
            Program.find(info, c -> {
                if (c instanceof JLabel) {
                    labels.append(((JLabel) c).getText()).append('|');
                }
                return false;
            });
            return labels.toString();
        });
        assertTrue(text.contains("IOMode:|digital|"), text);
        assertTrue(text.contains("Range:|0.0 bis 5.0 V|"), text);
        assertTrue(text.contains("PinIn:|Pegel/1|"), text);
        assertTrue(text.contains("PinOut:|Signal/1|"), text);
        // clickLater queues the click on Ok, and closed then waits until the dialog has gone.
        Program.clickLater(Program.button(info, "Ok"));
        Program.closed(info, "info closed");

        Program.click(onWire.x, onWire.y, RIGHT, 1);
        Program.popup("Punkt hinzuf\u00fcgen");
        // The point added at the click goes first in the list, ahead of the two corners, which
        // makes three.
        Program.waitUntil(() -> points.size() == 3 && points.get(0).equals(onWire), "point added");

        // The right-click lands 5 pixels further along the same segment.
        Program.click(onWire.x + 5, onWire.y, RIGHT, 1);
        Program.popup("Alle Punkte l\u00f6schen");
        // After Ja the list must be empty, so the wire runs straight from output to input.
        Program.answer("L\u00f6schen aller Punkte einer Verbindung", "Ja");
        Program.waitUntil(points::isEmpty, "points deleted");

        // With no points the wire is a straight line, so the midpoint between the Pegel output and
        // the lamp input lies on it.
        Point straight = new Point((pegel.getConnectPinX(-1, 0) + leuchte.getConnectPinX(0, -1)) / 2,
            (pegel.getConnectPinY(-1, 0) + leuchte.getConnectPinY(0, -1)) / 2);
        Program.click(straight.x, straight.y, RIGHT, 1);
        Program.popup("Verbindung routen");
        Program.waitUntil(() -> points.size() == 2, "routed");
        // Routing again must give the same first corner as the automatic routing at the start.
        assertEquals(first, points.get(0));

        // onWire is on the wire again, since the first segment is back where it was.
        Program.click(onWire.x, onWire.y, RIGHT, 1);
        Program.popup("Verbindung l\u00f6schen");
        Program.answer("L\u00f6schen einer Verbindung", "Ja");
        Program.waitUntil(Program.panel().getConnectList()::isEmpty, "wire deleted");
    }

    @Test
    void bendPointsAreAddedDraggedSnappedAndDeleted() {
        Control pegel = place("Digitale Funktionsbausteine", "Pegel", 100, 100);
        Control leuchte = place("Digitale Funktionsbausteine", "Signal-Leuchte", 400, 300);
        Program.wire(pegel, 0, leuchte, 0);
        List<Point> points = Program.panel().getConnectList().get(0).get_point_list();
        // The segment from the first point to this corner is taken as vertical at corner.x, since
        // the double click below uses corner.x with a y between the two points.
        Point corner = new Point(points.get(1));
        int middleY = (points.get(0).y + corner.y) / 2;

        // double click on the vertical segment adds a bend point there
        Program.click(corner.x, middleY, LEFT, 2);
        Program.waitUntil(() -> points.size() == 3, "bend point added");
        // The new point goes between the two corners, at index 1.
        assertEquals(new Point(corner.x, middleY), points.get(1));

        // drag it away, then drag it back with Ctrl: it snaps onto the line of its neighbour
        Program.run(600); // not a third click
        // Dragging the new point 40 pixels to the right must move it exactly there, with its y
        // unchanged.
        Program.drag(corner.x, middleY, corner.x + 40, middleY);
        assertEquals(new Point(corner.x + 40, middleY), points.get(1));
        // Ctrl stays held over two drags separated by a pause; although they end 3 and 5 pixels
        // off, the point's x must then equal corner.x, which is the snap.
        Program.robot().keyPress(KeyEvent.VK_CONTROL);
        Program.drag(corner.x + 40, middleY, corner.x + 3, middleY + 10);
        Program.run(600);
        Program.drag(corner.x + 3, middleY + 10, corner.x + 5, middleY + 20);
        Program.robot().keyRelease(KeyEvent.VK_CONTROL);
        // waitForIdle lets the key release and the last drag be handled before the list is read.
        Program.robot().waitForIdle();
        assertEquals(corner.x, points.get(1).x, "snapped to the corner's x");

        Point moved = new Point(points.get(1));
        Program.click(moved.x, moved.y, RIGHT, 1);
        Program.popup("Punkt l\u00f6schen");
        Program.answer("L\u00f6schen eines Punktes", "Ja");
        // Deleting the bend point leaves the two routed corners, and the second is again at its
        // original place.
        Program.waitUntil(() -> points.size() == 2, "bend point deleted");
        assertEquals(corner, points.get(1));
    }
}
