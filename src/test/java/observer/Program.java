package observer;

import java.awt.AWTEvent;
import java.awt.AWTException;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.MenuSelectionManager;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

import licence.Licence;

/**
 * Test driver: starts OmniControl through its own main, answers the licence dialog (the stand-in
 * licence server refuses, so the program runs restricted) and works the program as a user does.
 */
public final class Program {

    /**
     * One program per test JVM, shared by all tests.
     */
    private static OmniControl omni;
    private static Panel panel;
    private static Robot robot;
    /** What the event thread threw during the running test. */
    private static final List<Throwable> eventThreadFailures = new CopyOnWriteArrayList<>();
    /**
     * The mouse events the event thread has dispatched, counted by id, and the screen point of the last
     * move or drag: the driver waits for its own robot's events there, not with Robot.waitForIdle, which
     * stalls for seconds while a window repaints without pause (the YT-Schreiber's).
     */
    private static final AtomicIntegerArray mouseEvents = new AtomicIntegerArray(MouseEvent.MOUSE_LAST - MouseEvent.MOUSE_FIRST + 1);
    /**
     * Written on the event thread and read by the test thread. Callers null it before a move, so
     * only an event from that move can match.
     */
    private static volatile Point mouseMovedTo;
    /** When and where the event thread dispatched the last mouse press. */
    private static volatile long lastPress;
    /**
     * Since lastPress starts at 0, no wait happens before the first press.
     */
    private static volatile Point lastPressAt = new Point(-100, -100);

    private Program() {
    }

    /** Fails a test during which the program threw on the event thread (registered for every test). */
    public static final class EventThreadFailures implements BeforeEachCallback, AfterEachCallback {

        @Override
        public void beforeEach(ExtensionContext context) {
            eventThreadFailures.clear();
        }

        @Override
        public void afterEach(ExtensionContext context) {
            // An empty task on the event thread flushes events queued during the test, so their
            // failures are recorded before the check.
            if (omni != null) {
                onEdt(() -> null);
            }
            if (!eventThreadFailures.isEmpty()) {
                throw new AssertionError("the event thread threw " + eventThreadFailures.size() + " times", eventThreadFailures.get(0));
            }
        }
    }

    /** Starts the program once per test JVM and returns its main window. */
    public static synchronized OmniControl start() {
        if (omni != null) {
            return omni;
        }
        // Only throws on the event thread fail the test. Every throw is printed.
        Thread.setDefaultUncaughtExceptionHandler((thread, failure) -> {
            if (SwingUtilities.isEventDispatchThread()) {
                eventThreadFailures.add(failure);
            }
            failure.printStackTrace();
        });
        // main runs on its own thread so that start can answer the licence dialogs while it runs.
        // Being a daemon, the thread does not keep the JVM alive.
        Thread main = new Thread(() -> {
            try {
                OmniControl.main(new String[0]);
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        }, "OmniControl main");
        main.setDaemon(true);
        // Installed before main starts so no mouse event is missed. The mask admits only
        // MouseEvents, and each id indexes the array from MOUSE_FIRST.
        Toolkit.getDefaultToolkit().addAWTEventListener(event -> {
            MouseEvent mouse = (MouseEvent) event;
            if (mouse.getID() == MouseEvent.MOUSE_MOVED || mouse.getID() == MouseEvent.MOUSE_DRAGGED) {
                mouseMovedTo = mouse.getLocationOnScreen();
            }
            if (mouse.getID() == MouseEvent.MOUSE_PRESSED) {
                lastPress = System.currentTimeMillis();
                lastPressAt = mouse.getLocationOnScreen();
            }
            mouseEvents.incrementAndGet(mouse.getID() - MouseEvent.MOUSE_FIRST);
        }, AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
        main.start();
        // The licence dialog, then the refusal, and only after both the main window.
        Window licence = waitForWindow(w -> w instanceof Licence, "licence dialog");
        clickLater(button(licence, "Ok"));
        JDialog refusal = waitForDialog("OmniControl -  Probleme bei der Lizenzierung");
        clickLater(button(refusal, "Ok"));
        omni = (OmniControl) waitForWindow(w -> w instanceof OmniControl, "main window");
        panel = (Panel) find(omni, c -> c instanceof Panel);
        waitUntil(() -> OmniControl.ControlList != null, "main loop");
        onEdt(() -> {
            // A fixed place and size give every run the same mapping from model to screen
            // coordinates.
            omni.setLocation(0, 0);
            omni.setSize(1200, 800);
            omni.validate();
            return null;
        });
        return omni;
    }

    public static Panel panel() {
        start();
        return panel;
    }

    /** Closes the project (answering "Nein" to saving) so that a test starts on an empty panel. */
    public static void newProject() {
        start();
        onEdt(() -> {
            // a dialog left open by a failed test would hold up the next ones
            for (Window window : Window.getWindows()) {
                if (modalShowing(window)) {
                    window.setVisible(false);
                }
            }
            // With every change flag cleared, closing finds nothing to save.
            OmniControl.omnicontrol_changed = false;
            panel.unsetConfChange();
            for (Control control : panel.getControlList()) {
                control.unsetConfChange();
            }
            return null;
        });
        menu("Projekt", "Projekt schließen");
        waitUntil(() -> panel.getControlList().isEmpty() && panel.getConnectList().isEmpty(), "empty project");
    }

    /** Clicks a menu item of the main window, e.g. menu("Funktionsbausteine", "Digitale Funktionsbausteine", "Logikgatter", "AND"). */
    public static void menu(String... path) {
        OmniControl window = start();
        JMenuItem item = onEdt(() -> {
            MenuElement element = window.get_MenuBar();
            // Each text is looked up among the current element's items and one level down inside
            // its popups; the last match wins. A JMenu is entered through its popup menu.
            for (String text : path) {
                MenuElement next = null;
                for (MenuElement sub : element.getSubElements()) {
                    for (MenuElement candidate : sub instanceof JMenuItem ? new MenuElement[] {sub} : sub.getSubElements()) {
                        if (candidate instanceof JMenuItem && text.equals(((JMenuItem) candidate).getText())) {
                            next = candidate;
                        }
                    }
                }
                if (next == null) {
                    throw new AssertionError("no menu item " + text);
                }
                element = next instanceof JMenu ? ((JMenu) next).getPopupMenu() : next;
            }
            return (JMenuItem) element;
        });
        // A click on a disabled item does nothing, so the test fails here instead of timing out
        // later.
        if (!item.isEnabled()) {
            throw new AssertionError("menu item is disabled: " + item.getText());
        }
        clickLater(item);
    }

    /** Adds a block as the menu and the library window do (also behind the licence check). */
    public static Control add(String actionCommand, int x, int y) {
        start();
        int before = panel.getControlList().size();
        onEdt(() -> {
            omni.mangeAddFunctionByList(new ActionEvent(omni, ActionEvent.ACTION_PERFORMED, actionCommand));
            return null;
        });
        waitUntil(() -> panel.getControlList().size() > before, "block " + actionCommand);
        return placeNewBlock(x, y);
    }

    /** Places the block that the menu has just taken (the next click on the panel), centred at x, y. */
    public static Control placeNewBlock(int x, int y) {
        waitUntil(() -> panel.getSelectNewControl() != null, "block on the mouse");
        Control control = panel.getSelectNewControl();
        mouseMove(screen(x, y));
        // The block's position is read after a repaint and a flushed queue. The 2 pixel tolerance
        // absorbs rounding from scaling.
        waitUntil(() -> {
            onEdt(() -> {
                panel.repaint();
                return null;
            });
            onEdt(() -> null);
            return Math.abs(control.getPosX() + control.getWidth() / 2 - x) <= 2;
        }, "block follows the mouse");
        clickHere(InputEvent.BUTTON1_DOWN_MASK, 1);
        waitUntil(() -> panel.getSelectNewControl() == null, "block placed");
        return control;
    }

    /** Drags from one point of the panel to another with the left button (model coordinates); returns when it let go. */
    public static long drag(int fromX, int fromY, int toX, int toY) {
        return drag(screen(fromX, fromY), screen(toX, toY), InputEvent.BUTTON1_DOWN_MASK);
    }

    /** Drags between two points of the screen with the given button; returns when it let go. */
    public static long drag(Point from, Point to, int button) {
        mouseMove(from);
        int presses = dispatched(MouseEvent.MOUSE_PRESSED);
        // Keeps this press from counting as the second click of a double click.
        notAMultiClick();
        robot().mousePress(button);
        waitUntil(() -> dispatched(MouseEvent.MOUSE_PRESSED) > presses, "mouse pressed");
        // Reset after the press, so only motion from these steps can match.
        mouseMovedTo = null;
        for (int step = 1; step <= 10; step++) {
            // Ten steps 15 ms apart. From 100 to 200, step 3 is at 130, and step 10 lands exactly
            // on the target.
            robot().mouseMove(from.x + (to.x - from.x) * step / 10, from.y + (to.y - from.y) * step / 10);
            robot().delay(15);
        }
        // With no movement there is no motion event to wait for.
        if (!to.equals(from)) {
            waitUntil(() -> to.equals(mouseMovedTo), "mouse dragged to " + to.x + ", " + to.y);
        }
        onEdt(() -> null);
        int releases = dispatched(MouseEvent.MOUSE_RELEASED);
        // Taken before the release and returned to callers such as wire.
        long released = System.currentTimeMillis();
        robot().mouseRelease(button);
        waitUntil(() -> dispatched(MouseEvent.MOUSE_RELEASED) > releases, "mouse released");
        onEdt(() -> null);
        return released;
    }

    /** Clicks at a point of the panel (model coordinates) with the given button mask, count times. */
    public static void click(int x, int y, int buttonMask, int count) {
        mouseMove(screen(x, y));
        clickHere(buttonMask, count);
    }

    /** Moves the mouse to a point of the screen and waits until the event thread has handled the move. */
    private static void mouseMove(Point to) {
        // A move onto the pointer's current spot produces no event, so it is not waited for.
        boolean there = to.equals(MouseInfo.getPointerInfo().getLocation());
        mouseMovedTo = null;
        robot().mouseMove(to.x, to.y);
        if (!there) {
            waitUntil(() -> to.equals(mouseMovedTo), "mouse moved to " + to.x + ", " + to.y);
        }
        onEdt(() -> null);
    }

    /**
     * Clicks where the mouse is and waits until the event thread has handled the presses and the
     * releases (a release that a modal dialog, opened by the press, holds back is not waited for).
     */
    private static void clickHere(int buttonMask, int count) {
        int presses = dispatched(MouseEvent.MOUSE_PRESSED);
        int releases = dispatched(MouseEvent.MOUSE_RELEASED);
        notAMultiClick();
        for (int index = 0; index < count; index++) {
            robot().mousePress(buttonMask);
            robot().mouseRelease(buttonMask);
        }
        waitUntil(() -> dispatched(MouseEvent.MOUSE_PRESSED) >= presses + count, "mouse pressed");
        // A modal dialog opened by the press holds the release back, so a showing modal dialog
        // also ends the wait.
        waitUntil(() -> dispatched(MouseEvent.MOUSE_RELEASED) >= releases + count || onEdt(() -> showingWindows().stream().anyMatch(Program::modalShowing)), "mouse released");
        onEdt(() -> null);
    }

    /**
     * Waits out the double-click interval since the last press where the mouse has not moved away from it
     * (by 4 pixels, which starts a new click), so that the next press starts a click of its own.
     */
    private static void notAMultiClick() {
        Point here = MouseInfo.getPointerInfo().getLocation();
        int interval = (Integer) Toolkit.getDefaultToolkit().getDesktopProperty("awt.multiClickInterval");
        // With an interval of 500 ms and a press 200 ms ago, this waits 350 ms; the extra 50 ms is
        // margin.
        long left = lastPress + interval + 50 - System.currentTimeMillis();
        if (left > 0 && Math.abs(here.x - lastPressAt.x) < 4 && Math.abs(here.y - lastPressAt.y) < 4) {
            run(left);
        }
    }

    private static int dispatched(int id) {
        return mouseEvents.get(id - MouseEvent.MOUSE_FIRST);
    }

    private static boolean modalShowing(Window window) {
        return window instanceof JDialog && ((JDialog) window).isModal() && window.isShowing();
    }

    /** Wires an output pin to an input pin by dragging, as a user does; returns the time the wire was made (the release). */
    public static long wire(Control from, int output, Control to, int input) {
        int before = panel.getConnectList().size();
        // -1 in the other slot picks the output pin of from and the input pin of to.
        long released = drag(from.getConnectPinX(-1, output), from.getConnectPinY(-1, output), to.getConnectPinX(input, -1), to.getConnectPinY(input, -1));
        waitUntil(() -> panel.getConnectList().size() > before, "wire from " + from.getName() + " to " + to.getName());
        return released;
    }

    public static Point screen(int x, int y) {
        return onEdt(() -> {
            Point origin = panel.getLocationOnScreen();
            double scale = panel.getScaleFactor();
            // Origin plus model coordinate times scale, rounded. At scale 1.5, x 200 lands 300
            // pixels right of the origin.
            return new Point(origin.x + (int) Math.round(x * scale), origin.y + (int) Math.round(y * scale));
        });
    }

    public static Robot robot() {
        if (robot == null) {
            try {
                robot = new Robot();
                robot.setAutoWaitForIdle(false);
            } catch (AWTException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return robot;
    }

    /** Clicks an item of the popup menu that is showing, also in its submenus. */
    public static void popup(String text) {
        waitUntil(() -> onEdt(() -> MenuSelectionManager.defaultManager().getSelectedPath().length > 0), "popup menu");
        JMenuItem item = onEdt(() -> {
            // The first element is the top popup. The item is found before the path is cleared,
            // and clearing closes the popup.
            MenuElement popup = MenuSelectionManager.defaultManager().getSelectedPath()[0];
            JMenuItem found = item(popup, text);
            MenuSelectionManager.defaultManager().clearSelectedPath();
            return found;
        });
        if (item == null) {
            throw new AssertionError("no popup item " + text);
        }
        clickLater(item);
    }

    private static JMenuItem item(MenuElement element, String text) {
        for (MenuElement sub : element.getSubElements()) {
            // Invisible items are skipped. Submenus are searched but never returned, and plain
            // items are not searched further.
            if (sub instanceof JMenuItem && ((JMenuItem) sub).isVisible() && text.equals(((JMenuItem) sub).getText()) && !(sub instanceof JMenu)) {
                return (JMenuItem) sub;
            }
            JMenuItem found = sub instanceof JMenuItem && !(sub instanceof JMenu) ? null : item(sub, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The colour of a point of the panel (model coordinates) as the panel paints it now. */
    public static int pixel(int x, int y) {
        return onEdt(() -> {
            BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
            // Paints into an image the size of the panel. A point outside it throws.
            panel.paint(image.getGraphics());
            double scale = panel.getScaleFactor();
            return image.getRGB((int) Math.round(x * scale), (int) Math.round(y * scale));
        });
    }

    /** Opens a file in the file chooser that is showing. */
    public static void chooseFile(File file) {
        Window window = waitForWindow(w -> find(w, c -> c instanceof JFileChooser) != null, "file chooser");
        JFileChooser chooser = (JFileChooser) find(window, c -> c instanceof JFileChooser);
        onEdt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
            return null;
        });
    }

    /** Waits for a message dialog, reads its text, answers it with the given button and returns the text. */
    public static String answer(String title, String buttonText) {
        JDialog dialog = waitForDialog(title);
        JOptionPane pane = (JOptionPane) find(dialog, c -> c instanceof JOptionPane);
        // String.valueOf also copes with a message that is not a string.
        String message = String.valueOf(pane.getMessage());
        clickLater(button(dialog, buttonText));
        closed(dialog, "dialog " + title + " closed");
        return message;
    }

    /**
     * Waits until a dialog or window has closed and the event thread has run the code that follows its
     * setVisible(true) (where the blocks take a dialog's values), so that a test reads the result.
     */
    public static void closed(Window window, String what) {
        waitUntil(() -> !window.isShowing(), what);
        onEdt(() -> null);
    }

    public static JDialog waitForDialog(String title) {
        return (JDialog) waitForWindow(w -> w instanceof JDialog && title.equals(((JDialog) w).getTitle()), "dialog " + title);
    }

    public static Window waitForWindow(Predicate<Window> match, String what) {
        AtomicReference<Window> found = new AtomicReference<>();
        waitUntil(() -> {
            for (Window window : Window.getWindows()) {
                // The first showing window that matches, in Window.getWindows order.
                if (window.isShowing() && match.test(window)) {
                    found.set(window);
                    return true;
                }
            }
            return false;
        }, what);
        return found.get();
    }

    public static List<Window> showingWindows() {
        List<Window> windows = new ArrayList<>();
        for (Window window : Window.getWindows()) {
            if (window.isShowing()) {
                windows.add(window);
            }
        }
        return windows;
    }

    public static Frame frame(String title) {
        return (Frame) waitForWindow(w -> w instanceof Frame && title.equals(((Frame) w).getTitle()), "window " + title);
    }

    public static AbstractButton button(Container container, String text) {
        AbstractButton button = (AbstractButton) find(container, c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()));
        if (button == null) {
            throw new AssertionError("no button " + text);
        }
        return button;
    }

    /** The first component below container (itself included) that matches. */
    public static Component find(Component component, Predicate<Component> match) {
        if (match.test(component)) {
            return component;
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                Component found = find(child, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks a button on the event thread without waiting: the click may open a modal dialog. */
    public static void clickLater(AbstractButton button) {
        // doClick inside invokeAndWait would block the caller while a modal dialog it opens is
        // showing.
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Runs an action on the event thread without waiting (it may open a modal dialog). */
    public static void later(Runnable action) {
        SwingUtilities.invokeLater(action);
    }

    public static <T> T onEdt(Callable<T> action) {
        // On the event thread the action runs directly, since invokeAndWait from that thread
        // throws.
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                return action.call();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        }
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result.set(action.call());
                } catch (Exception ex) {
                    // A failure inside the action is rethrown on the calling thread, wrapped in
                    // IllegalStateException.
                    failure.set(ex);
                }
            });
        } catch (InterruptedException | InvocationTargetException ex) {
            throw new IllegalStateException(ex);
        }
        if (failure.get() != null) {
            throw new IllegalStateException(failure.get());
        }
        return result.get();
    }

    /** Waits up to 10 s for the condition. */
    public static void waitUntil(BooleanSupplier condition, String what) {
        // Polls every 20 ms on the calling thread. The condition is checked before the deadline,
        // so one that turns true late still passes.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }

    /** Lets the simulation run for the given time. */
    public static void run(long millis) {
        try {
            // A plain sleep; the program keeps running on its own threads meanwhile.
            Thread.sleep(millis);
        } catch (InterruptedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
