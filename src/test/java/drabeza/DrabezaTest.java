/*
 * Tests the analog and the digital Drabeza block through the running program's menus, dialogs and
 * mouse. The first two tests feed a source into channel 0 and check that its value comes out. They
 * also use the parameter dialog to set the device name and channel count and rename channel 1 by
 * double-clicking its label. The third test changes the channel count over and over in the dialog
 * while a second thread keeps stepping both blocks under the simulation's write lock. It checks
 * that no step throws a RuntimeException.
 */
package drabeza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.LockSupport;

import javax.swing.JDialog;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import observer.Control;
import observer.Program;

class DrabezaTest {

    @BeforeEach
    void emptyProject() {
        Program.newProject();
    }

    @Test
    void analogDrabezaPassesItsChannelsOnUnderTheirNames() {
        Program.menu("Funktionsbausteine", "Analoge Funktionsbausteine", "Quellen", "Sollwertgeber");
        Control setpoint = Program.placeNewBlock(80, 150);
        // Drags inside the setpoint block from frame y 60 up to 52, after which the test waits for
        // 50 % at the Drabeza's channel 0.
        Program.drag(setpoint.getFrameX(39), setpoint.getFrameY(60), setpoint.getFrameX(39), setpoint.getFrameY(52));
        Program.menu("Funktionsbausteine", "Analoge Funktionsbausteine", "Drabeza");
        analog_drabeza drabeza = (analog_drabeza) Program.placeNewBlock(300, 150);
        // Four inputs is the analog block's count before the dialog changes it.
        assertEquals(4, drabeza.getNumberOfInput());
        Program.wire(setpoint, 0, drabeza, 0);
        Program.waitUntil(() -> drabeza.getValue(0).getValue() == 50.0, "50 % passed on");
        assertEquals("%", drabeza.getValue(0).getUnit());

        // The wiring to input 0 is made before the count changes to 6, and the next wait checks
        // that the value still arrives afterwards.
        channelsAndNames(drabeza, 6, drabeza.rec_sig);
        Program.waitUntil(() -> drabeza.getValue(0).getValue() == 50.0, "50 % passed on");
    }

    @Test
    void digitalDrabezaPassesItsChannelsOnUnderTheirNames() {
        Program.menu("Funktionsbausteine", "Digitale Funktionsbausteine", "Quellen", "Taster / Schalter");
        Control taster = Program.placeNewBlock(100, 150);
        Program.menu("Funktionsbausteine", "Digitale Funktionsbausteine", "Drabeza");
        digital_drabeza drabeza = (digital_drabeza) Program.placeNewBlock(300, 200);
        // The digital block starts with 8 inputs.
        assertEquals(8, drabeza.getNumberOfInput());
        // Here the channel count is set to 3 before wiring, so channel 0 arrives already named
        // Temp.
        channelsAndNames(drabeza, 3, drabeza.rec_sig);
        Program.wire(taster, 0, drabeza, 0);
        // The taster's button sits at frame offset (14, 5); adding 13 to each aims the robot
        // inside it.
        Point button = Program.screen(taster.getFrameX(14) + 13, taster.getFrameY(5) + 13);
        Program.robot().mouseMove(button.x, button.y);
        Program.robot().mousePress(InputEvent.BUTTON1_DOWN_MASK);
        // The value is 5 V while the mouse button is held, and drops to 0 V once it is released.
        Program.waitUntil(() -> drabeza.getValue(0).getValue() == 5.0, "5 V passed on");
        Program.robot().mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        Program.waitUntil(() -> drabeza.getValue(0).getValue() == 0.0, "0 V passed on");
        assertEquals("Temp", drabeza.getValue(0).getName());
    }

    @Test
    void theChannelCountChangesUnderTheSimulationsLock() throws InterruptedException {
        Program.menu("Funktionsbausteine", "Analoge Funktionsbausteine", "Drabeza");
        Control analog = Program.placeNewBlock(250, 150);
        Program.menu("Funktionsbausteine", "Digitale Funktionsbausteine", "Drabeza");
        Control digital = Program.placeNewBlock(400, 150);
        // steps the blocks as the main loop does: under its lock, as often as it can
        Lock lock = Program.start().getWriteLock();
        AtomicReference<RuntimeException> failure = new AtomicReference<>();
        AtomicBoolean running = new AtomicBoolean(true);
        Thread loop = new Thread(() -> {
            while (running.get()) {
                lock.lock();
                try {
                    analog.calcControl();
                    digital.calcControl();
                } catch (RuntimeException ex) {
                    // Only the first exception is kept, and stepping goes on after it.
                    failure.compareAndSet(null, ex);
                } finally {
                    lock.unlock();
                }
                // Parks for 20 µs after each unlock, so the other side can take the lock.
                LockSupport.parkNanos(20000);
            }
        });
        loop.start();
        try {
            // 6 rounds over 2 blocks make 12 changes of the channel count.
            for (int round = 0; round < 6; round++) {
                for (Control drabeza : new Control[] {analog, digital}) {
                    Program.later(() -> drabeza.configurateElement(null));
                    JDialog dialog = Program.waitForDialog("Drabeza - Parameter");
                    JSlider slider = (JSlider) Program.find(dialog, c -> c instanceof JSlider);
                    Program.onEdt(() -> {
                        // Switches between 32 and 1, so every pass really changes the count.
                        slider.setValue(slider.getValue() == 32 ? 1 : 32);
                        return null;
                    });
                    Program.clickLater(Program.button(dialog, "OK"));
                    Program.closed(dialog, "dialog closed");
                }
            }
        } finally {
            // The loop is stopped and joined even if the dialogs fail, so no exception the thread
            // records is lost before the assertion.
            running.set(false);
            loop.join();
        }
        assertNull(failure.get());
    }

    /** Renames the block and sets its channel count in its dialog, then renames channel 1 by a double click on its label. */
    private static void channelsAndNames(Control drabeza, int channels, List<Rectangle> labels) {
        // The dialog is opened through Program.later, so this thread can go on to wait for it
        // instead of blocking on it.
        Program.later(() -> drabeza.configurateElement(null));
        JDialog dialog = Program.waitForDialog("Drabeza - Parameter");
        JSlider slider = (JSlider) Program.find(dialog, c -> c instanceof JSlider);
        JTextField device = (JTextField) Program.find(dialog, c -> c instanceof JTextField);
        Program.onEdt(() -> {
            // JSlider clamps the value to its range, so the assertion below reads the slider's
            // minimum.
            slider.setValue(0);
            device.setText("Bus");
            return null;
        });
        // at least one channel
        assertEquals(1, slider.getValue());
        Program.onEdt(() -> {
            slider.setValue(channels);
            return null;
        });
        Program.clickLater(Program.button(dialog, "OK"));
        Program.closed(dialog, "dialog closed");
        assertEquals("Bus", drabeza.getName());
        assertEquals(channels, drabeza.getNumberOfInput());
        assertEquals(channels, drabeza.getNumberOfOutput());
        assertEquals("Bus", drabeza.getValue(channels - 1).getDev());
        assertEquals("Sig " + channels, drabeza.getValue(channels - 1).getName());
        // labels is drawn on the event thread, so its size is read there until there are as many
        // labels as channels.
        Program.waitUntil(() -> Program.onEdt(labels::size) == channels, "labels drawn");

        // Copies the rectangle on the event thread, so the click below does not use a list that
        // may be redrawn.
        Rectangle label = Program.onEdt(() -> new Rectangle(labels.get(0)));
        // A click count of 2 opens the signal dialog for channel 1, whose name field starts as Sig
        // 1.
        Program.click((int) label.getCenterX(), (int) label.getCenterY(), InputEvent.BUTTON1_DOWN_MASK, 2);
        JDialog signal = Program.waitForDialog("Drabeza - Signal");
        JTextField name = (JTextField) Program.find(signal, c -> c instanceof JTextField);
        assertEquals("Sig 1", name.getText());
        Program.onEdt(() -> {
            name.setText("Temp");
            return null;
        });
        Program.clickLater(Program.button(signal, "OK"));
        Program.closed(signal, "signal dialog closed");
        assertEquals("Temp", drabeza.getValue(0).getName());
        // The new name must show both in getValue and in the observer value.
        assertEquals("Temp", drabeza.getObserverValue(0, -1).getName());
    }
}
