/*
 * Drives the running program through its menus, a robot for mouse and keys, and the event dispatch
 * thread to check the view. It covers zoom steps from the menu, from Ctrl plus wheel and from Ctrl
 * minus, and the grid toggle read from screen pixels. It also checks that each button of the
 * library window hands the panel a new block to place. Each test starts from a new project at 100
 * % zoom, and results are awaited with Program.waitUntil because the program reacts on its own
 * thread.
 */
package observer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ViewTest {

    @BeforeEach
    void emptyProject() {
        Program.newProject();
        // Zoom is reset through the menu and awaited, so each test starts at a scale factor of
        // exactly 1.0.
        Program.menu("Ansicht", "Zoom 100%");
        Program.waitUntil(() -> Program.panel().getScaleFactor() == 1.0, "zoom 100%");
    }

    @Test
    void zoomFromMenuWheelAndKeys() {
        Panel panel = Program.panel();
        Program.menu("Ansicht", "Zoom In");
        // One zoom step is 5 %, so Zoom In from 1.0 gives 1.05; the tolerance absorbs
        // floating-point error.
        Program.waitUntil(() -> Math.abs(panel.getScaleFactor() - 1.05) < 1e-9, "zoom in");
        Program.menu("Ansicht", "Zoom Out");
        Program.waitUntil(() -> Math.abs(panel.getScaleFactor() - 1.0) < 1e-9, "zoom out");

        Point middle = Program.screen(300, 300);
        Program.robot().mouseMove(middle.x, middle.y);
        // Ctrl is held while the wheel turns one notch, which must zoom in one step, the same as
        // Zoom In.
        Program.robot().keyPress(KeyEvent.VK_CONTROL);
        Program.robot().mouseWheel(1);
        Program.robot().keyRelease(KeyEvent.VK_CONTROL);
        Program.waitUntil(() -> Math.abs(panel.getScaleFactor() - 1.05) < 1e-9, "ctrl + wheel");

        // A left click on the panel and a focus request make the following key strokes reach the
        // panel.
        Program.click(300, 300, InputEvent.BUTTON1_DOWN_MASK, 1);
        Program.onEdt(() -> panel.requestFocusInWindow());
        Program.robot().keyPress(KeyEvent.VK_CONTROL);
        // Ctrl with the numpad minus key must undo the wheel step and bring the scale back to 1.0.
        Program.robot().keyPress(KeyEvent.VK_SUBTRACT);
        Program.robot().keyRelease(KeyEvent.VK_SUBTRACT);
        Program.robot().keyRelease(KeyEvent.VK_CONTROL);
        Program.waitUntil(() -> Math.abs(panel.getScaleFactor() - 1.0) < 1e-9, "ctrl -");
    }

    @Test
    void gridIsDrawnOnlyWhileTicked() {
        Panel panel = Program.panel();
        // a grid line runs along x = 50
        assertNotEquals(Color.WHITE.getRGB(), Program.pixel(50, 75));
        Program.menu("Ansicht", "Gitter zeichnen");
        // The menu item toggles the grid, so with it off the pixel on the grid line shows the
        // white background.
        Program.waitUntil(() -> Program.pixel(50, 75) == Color.WHITE.getRGB(), "grid off");
        Program.menu("Ansicht", "Gitter zeichnen");
        Program.waitUntil(() -> Program.pixel(50, 75) != Color.WHITE.getRGB(), "grid on");
    }

    @Test
    void everyButtonOfTheLibraryWindowTakesABlock() {
        // start returns the application object that the library window's constructor takes.
        OmniControl omni = Program.start();
        Panel panel = Program.panel();
        // the licence check keeps the library window from the menu: open it as the licensed start does
        Funktionsbausteine library = Program.onEdt(() -> {
            Funktionsbausteine window = new Funktionsbausteine(omni);
            window.setVisible(true);
            window.pack();
            return window;
        });
        List<JButton> buttons = new ArrayList<>();
        // The predicate only collects each button that has an action listener and returns false,
        // so the walk goes through the whole window.
        Program.find(library, c -> {
            if (c instanceof JButton && ((JButton) c).getActionListeners().length > 0) {
                buttons.add((JButton) c);
            }
            return false;
        });
        // 53 is the number of block buttons the window holds; adding or removing a block button
        // changes it.
        assertEquals(53, buttons.size());
        for (AbstractButton button : buttons) {
            Control taken = Program.onEdt(() -> {
                // Clearing the pending block before each click ensures that a non-null result
                // comes from this button, not from the one before.
                panel.setSelectNewControl(null);
                button.doClick();
                return panel.getSelectNewControl();
            });
            assertNotNull(taken, "button " + button.getActionCommand());
        }
        Program.onEdt(() -> {
            // The pending block is cleared again, so the next test does not start with a block
            // waiting to be placed.
            panel.setSelectNewControl(null);
            library.dispose();
            return null;
        });
    }
}
