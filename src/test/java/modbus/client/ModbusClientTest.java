/*
 * Drives a ModbusClient block end to end through the running program. Each test builds or loads a
 * project, starts a separate JVM running device.ModbusDevice on a free port, and then works the
 * block through its menus, dialogs, Konfigurator tree and console panels while polling its output
 * values and protocol text. load packs the project XML into an .ocz zip with an MD5 hash entry and
 * opens it through "Projekt › Laden"; connectedProject then closes the Konfigurator and connects.
 * Every device process is kept in devices and destroyed after the project is reset. One test
 * checks the register scaling directly on pin data, with no device.
 */
package modbus.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lanroNex.ConsoleSwitchJPanel;
import modbus.utilities.ModBusPinDataAI;
import modbus.utilities.ModBusPinDataAO;
import modbus.utilities.ModBusPinDataDI;
import modbus.utilities.ModBusPinDataDO;
import modbus.utilities.jTreeObjNodeAI;
import modbus.utilities.jTreeObjNodeAO;
import modbus.utilities.jTreeObjNodeDI;
import modbus.utilities.jTreeObjNodeDO;
import observer.Control;
import observer.Panel;
import observer.Program;

/**
 * The Modbus coupler in the running program against the stand-in device (stubs/device), started
 * per test with the README's command on a free port. The project koppler.xml holds a switch wired
 * into DO Y1 (coil 3), a Sollwertgeber (40 %) wired into AO Y2 (register 2, 0..100 %), DI X1
 * (discrete input 3) and AI X2 (input register 2, 0..10 bar).
 */
class ModbusClientTest {

    /**
     * JUnit gives each test a fresh directory; load writes its .ocz files here, and the save test
     * reads koppler1.ocz back from it.
     */
    @TempDir
    Path dir;

    /**
     * Device processes in start order. Tests that kill their only device take it out with
     * remove(0).
     */
    private final List<Process> devices = new ArrayList<>();
    /**
     * Pre-incremented in load, so a test's first project file is koppler1.ocz. The save test
     * relies on that name when it reopens the saved project.
     */
    private int files;

    @BeforeEach
    void emptyProject() {
        Program.newProject();
    }

    @AfterEach
    void stopDevices() throws InterruptedException {
        // Resetting first removes the blocks, so no block is still on the panel when its device
        // goes away.
        Program.newProject();
        for (Process device : devices) {
            device.destroy();
            // waitFor blocks until the process has ended, so no device outlives the test that
            // started it.
            device.waitFor();
        }
    }

    @Test
    void loadedClientConnectsToTheDeviceSetInItsDialog() throws Exception {
        // The project is loaded with port 5020 and another host, so the block only reaches the
        // device if both are changed in the dialog.
        int port = startDevice(freePort());
        ModbusClient client = load(project(5020, false).replace("127.0.0.1", "192.168.0.10"));
        assertEquals(List.of("Y1", "Y2"), List.of(client.getNameOfInputs(0), client.getNameOfInputs(1)));
        assertEquals(List.of("X1", "X2"), List.of(client.getNameOfOutputs(0), client.getNameOfOutputs(1)));
        // The block height is 36 plus 15 per row. The row count is the larger pin count of the two
        // sides: 2 here, 3 after the "Neu" edit later (3*15+36), and 0 with no pins (36).
        assertEquals(2 * 15 + 36, client.getHeight());
        // the tree shows the loaded name, host and port
        assertEquals(List.of("Name: Koppler", "Host: 192.168.0.10", "Port: 5020"), List.of(label(client, client.get_plotter().DMTN_Name),
                label(client, client.get_plotter().DMTN_Host), label(client, client.get_plotter().DMTN_Port)));

        // Run through Program.later, so the test thread is free to find the dialog with
        // waitForDialog while it is open.
        Program.later(() -> client.configurateElement(null));
        JDialog dialog = Program.waitForDialog("Modbus Client - Parameter");
        Program.onEdt(() -> {
            field(dialog, "Modbus Server").setText("127.0.0.1");
            field(dialog, "Port").setText(String.valueOf(port));
            return null;
        });
        // closed waits for the dialog to be gone before the tree labels are read, so they show the
        // values the OK took over.
        Program.clickLater(Program.button(dialog, "OK"));
        Program.closed(dialog, "parameter dialog closed");
        assertEquals("Host: 127.0.0.1", label(client, client.get_plotter().DMTN_Host));
        assertEquals("Port: " + port, label(client, client.get_plotter().DMTN_Port));

        connect(client);
        assertTrue(protocol(client).contains("Verbindung zu 127.0.0.1:" + port + " hergestellt"));
        // After connect this item reads "Disconnect", so the same click now ends the connection.
        Program.clickLater(client.menu_item_online);
        Program.waitUntil(() -> !online(client), "offline after Disconnect");
        Program.waitUntil(() -> protocol(client).contains("getrennt"), "disconnect reported");
    }

    @Test
    void switchDrivesTheCoilAndTheDiFollows() throws Exception {
        ModbusClient client = connectedProject(false);
        Control schalter = block("quellen.schalter");
        clickSwitch(schalter);
        // A set DI reads as 5.0 on its block output and a clear one as 0.0. Output 0 is X1, which
        // the device raises when coil 3 is written.
        Program.waitUntil(() -> output(client, 0) == 5.0, "X1 high");
        Program.run(600); // a second click within the double-click time is a double click, which the switch ignores
        clickSwitch(schalter);
        Program.waitUntil(() -> output(client, 0) == 0.0, "X1 low");
    }

    @Test
    void analogSourceComesBackOnTheAiScaledIntoItsRange() throws Exception {
        ModbusClient client = connectedProject(false);
        // 40 % of 0..100 % through 10 DAC bits into register 2, read back as 0..10 bar
        Program.waitUntil(() -> Math.abs(output(client, 1) - 4.0) < 0.02, "X2 at 4 bar");
        // The unit of the AI from the project is carried on the value of output 1.
        assertEquals("bar", client.getValue(1).getUnit());
    }

    @Test
    void consolePanelsOverrideThePins() throws Exception {
        ModbusClient client = connectedProject(false);
        DefaultMutableTreeNode in = client.get_plotter().get_DMTN_IN();
        DefaultMutableTreeNode out = client.get_plotter().get_DMTN_OUT();
        // The IN branch holds DI and AI, which are the block outputs X1 and X2. The OUT branch
        // holds DO and AO, fed by the block inputs Y1 and Y2. getControl gives each pin's console
        // panel.
        Component diPanel = ((jTreeObjNodeDI) in.getChildAt(0)).getControl();
        Component doPanel = ((jTreeObjNodeDO) out.getChildAt(0)).getControl();
        Component aiPanel = ((jTreeObjNodeAI) in.getChildAt(1)).getControl();
        Component aoPanel = ((jTreeObjNodeAO) out.getChildAt(1)).getControl();
        // Starting from the known 4 bar means each mode change below shows as a change of value.
        Program.waitUntil(() -> Math.abs(output(client, 1) - 4.0) < 0.02, "X2 at 4 bar");
        Program.clickLater(client.menu_item_view); // "Konfigurator einblenden"
        // The console panels take clicks only while the Konfigurator is on screen.
        Program.waitUntil(client.get_plotter()::isShowing, "Konfigurator shown");

        // switches: ON at (65, 17), OFF at (46, 7), EXT at (10, 16)
        clickConsole(client, out.getChildAt(0), doPanel, 65, 17);
        // The switch was never clicked, so it is off. ON forces the coil high anyway, and X1
        // follows.
        Program.waitUntil(() -> output(client, 0) == 5.0, "DO ON drives the coil");
        clickConsole(client, in.getChildAt(0), diPanel, 46, 7);
        // DI OFF holds the block output at 0 even though the coil stays high.
        Program.waitUntil(() -> output(client, 0) == 0.0, "DI OFF holds X1 low");
        clickConsole(client, in.getChildAt(0), diPanel, 10, 16);
        // Back on EXT the DI shows the device again, and the coil is still forced on.
        Program.waitUntil(() -> output(client, 0) == 5.0, "DI EXT shows the coil");
        clickConsole(client, out.getChildAt(0), doPanel, 10, 16);
        // With the DO on EXT the coil follows the switch, which is off, so X1 goes low.
        Program.waitUntil(() -> output(client, 0) == 0.0, "DO EXT follows the switch again");

        // rotary controls: EXT / MAN at (57, 66), then a digit key sets tenths of the range
        clickConsole(client, out.getChildAt(1), aoPanel, 57, 66);
        // Digit 7 sets 70 % of the AO range 0..100 %. This goes through register 2 and back on the
        // AI as 7 of 0..10 bar; the DAC step leaves a small error, hence the tolerance.
        key(aoPanel, KeyEvent.VK_7);
        Program.waitUntil(() -> Math.abs(output(client, 1) - 7.0) < 0.02, "AO MAN 70 %");
        clickConsole(client, in.getChildAt(1), aiPanel, 57, 66);
        key(aiPanel, KeyEvent.VK_2);
        // In MAN the AI value is set directly, without the register, so the test expects exactly
        // 2.0.
        Program.waitUntil(() -> output(client, 1) == 2.0, "AI MAN 2 bar");
        clickConsole(client, in.getChildAt(1), aiPanel, 57, 66);
        clickConsole(client, out.getChildAt(1), aoPanel, 57, 66);
        // Both panels are back on EXT, so the Sollwertgeber's 40 % shows again as 4 bar.
        Program.waitUntil(() -> Math.abs(output(client, 1) - 4.0) < 0.02, "both EXT: 4 bar again");
    }

    @Test
    void notAusForcesTheOutputsSafeAndReleasesThem() throws Exception {
        ModbusClient client = connectedProject(false);
        clickSwitch(block("quellen.schalter"));
        Program.waitUntil(() -> output(client, 0) == 5.0 && Math.abs(output(client, 1) - 4.0) < 0.02, "outputs running");

        // The NOT-AUS window's button is found by type, and the robot clicks its centre.
        Component button = Program.find(client.get_notaus(), c -> c instanceof JButton);
        clickAt(button, button.getWidth() / 2, button.getHeight() / 2, InputEvent.BUTTON1_DOWN_MASK);
        // The AO goes to the minimum of its range, 0 %, and the device reads that back as exactly
        // 0 bar.
        Program.waitUntil(() -> output(client, 0) == 0.0 && output(client, 1) == 0.0, "DO low, AO at its minimum");
        assertTrue(protocol(client).contains("NOT-AUS gesetzt"));

        // A right click opens the button's popup, and Program.popup picks the release item from
        // it.
        clickAt(button, button.getWidth() / 2, button.getHeight() / 2, InputEvent.BUTTON3_DOWN_MASK);
        Program.popup("NOT-AUS aufheben");
        Program.waitUntil(() -> output(client, 0) == 5.0 && Math.abs(output(client, 1) - 4.0) < 0.02, "outputs released");

        // Closing the NOT-AUS window with its close box turns the main menu item back to
        // "einblenden".
        Program.onEdt(() -> close(client.get_notaus()));
        assertEquals("Not-Aus einblenden", client.menu_item_notaus.getText());
    }

    @Test
    void stoppedDeviceTakesTheBlockOfflineAndReconnectingBringsItBack() throws Exception {
        ModbusClient client = connectedProject(true);
        // The port is read before the device is killed, so startDevice can bring it back on the
        // same port later.
        int port = client.get_plotter().modbusThread.getPort();
        // Removed from devices because it has already ended here.
        devices.remove(0).destroyForcibly().waitFor();
        Program.waitUntil(() -> !online(client), "OFFLINE after the device stopped");
        Program.waitUntil(() -> protocol(client).contains("verloren"), "lost connection reported");
        // the retries report a refusal once; a Connect by the user after Disconnect is reported afresh
        Program.waitUntil(() -> occurrences(client, "fehlgeschlagen") == 1, "first retry refused");
        // 3.5 s more of refused retries leave the count at 1, so repeated refusals during retrying
        // are not written again.
        Program.run(3500);
        assertEquals(1, occurrences(client, "fehlgeschlagen"));
        // Looked up before Disconnect and then waited on, because it is enabled only once the
        // block has let go.
        JMenuItem konfiguratorConnect = menuItem(client.get_plotter(), "Connect");
        Program.clickLater(menuItem(client.get_plotter(), "Disconnect"));
        Program.waitUntil(konfiguratorConnect::isEnabled, "Konfigurator offers Connect");
        Program.clickLater(konfiguratorConnect);
        Program.waitUntil(() -> occurrences(client, "fehlgeschlagen") == 2, "the user's Connect refused");
        assertEquals(3, occurrences(client, "Verbindungsaufbau"));
        // The project has reconnecting set, so the block's own retries find the restarted device
        // without another click.
        startDevice(port);
        Program.waitUntil(() -> online(client), "ONLINE again after a retry");
        Program.waitUntil(() -> Math.abs(output(client, 1) - 4.0) < 0.02, "X2 read again");
    }

    @Test
    void konfiguratorAddsEditsAndDeletesPinsOfEachKind() {
        // The block is built under the write lock of what Program.start() returns. The lambda's
        // result, the new block, comes back to the test.
        ModbusClient client = Program.onEdt(() -> {
            // as "Koppler › Modbus Client" (OmniControl.jMenuItem_ModbusClientActionPerformed) does
            Panel panel = Program.panel();
            Lock lock = Program.start().getWriteLock();
            lock.lock();
            try {
                ModbusClient modbus = new ModbusClient();
                modbus.setParent(panel);
                // Marked as the new control to place. placeNewBlock then puts it on the panel, and
                // the Konfigurator and NOT-AUS windows open.
                panel.setSelectNewControl(modbus);
                panel.getControlList().add(0, modbus);
                return modbus;
            } finally {
                lock.unlock();
            }
        });
        Program.placeNewBlock(450, 200);
        Program.waitUntil(() -> client.get_plotter().isShowing() && client.get_notaus().isShowing(), "Konfigurator and NOT-AUS shown");
        // A new block has no pins on either side.
        assertEquals(0, client.getNumberOfInput() + client.getNumberOfOutput());

        editPin(client, "DI hinzufügen", "DI", "E1", "OK", d -> { });
        editPin(client, "DO hinzufügen", "DO", "A1", "OK", d -> { });
        editPin(client, "AI hinzufügen", "AI", "E2", "OK", d -> {
            field(d, "Einheit").setText("bar");
            // The decimal commas are read as -1.5 and 6.0, as checked below.
            field(d, "Minimum").setText("-1,5");
            field(d, "Maximum").setText("6,00");
        });
        editPin(client, "AO hinzufügen", "AO", "A2", "OK", d -> { });
        // DO and AO pins become block inputs, and DI and AI pins become block outputs, each in
        // order of adding.
        assertEquals(List.of("A1", "A2"), inputs(client));
        assertEquals(List.of("E1", "E2"), outputs(client));
        assertEquals(2 * 15 + 36, client.getHeight());
        assertEquals(List.of(-1.5, 6.0, "bar"), List.of(client.getValue(1).getMin(), client.getValue(1).getMax(), client.getValue(1).getUnit()));

        DefaultMutableTreeNode in = client.get_plotter().get_DMTN_IN();
        DefaultMutableTreeNode out = client.get_plotter().get_DMTN_OUT();
        select(client, in.getChildAt(0));
        editPin(client, "Pin bearbeiten", "DI", "E9", "OK", d -> { });
        select(client, in.getChildAt(1));
        editPin(client, "Pin bearbeiten", "AI", "E8", "OK", d -> { });
        select(client, out.getChildAt(0));
        editPin(client, "Pin bearbeiten", "DO", "A9", "OK", d -> { });
        select(client, out.getChildAt(1));
        // "Neu" on the AO editor adds A8 as a further pin and leaves A2 as it was. The inputs grow
        // to three, so the height becomes 3*15+36.
        editPin(client, "Pin bearbeiten", "AO", "A8", "Neu", d -> { });
        assertEquals(List.of("A9", "A2", "A8"), inputs(client));
        assertEquals(List.of("E9", "E8"), outputs(client));
        // The tree label is the pin kind followed by its name.
        assertEquals("DI E9", label(client, in.getChildAt(0)));
        assertEquals(3 * 15 + 36, client.getHeight());

        // Each pass deletes the first child and confirms with "Ja", until both branches are empty.
        for (DefaultMutableTreeNode parent : List.of(in, out)) {
            while (parent.getChildCount() > 0) {
                select(client, parent.getChildAt(0));
                Program.clickLater(menuItem(client.get_plotter(), "Pin löschen"));
                Program.answer("Löschen eines Pins", "Ja");
            }
        }
        assertEquals(0, client.getNumberOfInput() + client.getNumberOfOutput());
        assertEquals(36, client.getHeight());
    }

    @Test
    void projectKeepsPinsAndWindowLayoutThroughSaveAndLoad() throws Exception {
        // reconnecting true is used so its round trip through the file can be checked.
        ModbusClient client = load(project(5020, true));
        JFrame window = client.get_plotter();
        Program.onEdt(() -> {
            window.setSize(520, 400);
            window.validate();
            return null;
        });
        // then the user drags the dividers
        Program.onEdt(() -> {
            split(window, JSplitPane.HORIZONTAL_SPLIT).setDividerLocation(180);
            split(window, JSplitPane.VERTICAL_SPLIT).setDividerLocation(220);
            return null;
        });
        Program.menu("Projekt", "Speichern");
        // An empty onEdt call is used as a barrier, so the work queued by "Speichern" has run
        // before the project is reset.
        Program.onEdt(() -> null);
        Program.newProject();

        // Speichern wrote back to the file this test loaded, so koppler1.ocz now holds the new
        // layout.
        ModbusClient loaded = open(dir.resolve("koppler1.ocz"));
        ModbusClientPlotter plotter = loaded.get_plotter();
        // Window size and both divider positions come back as they were set before saving.
        assertEquals(List.of(520, 400, 180, 220), Program.onEdt(() -> List.of(plotter.getWidth(), plotter.getHeight(),
                split(plotter, JSplitPane.HORIZONTAL_SPLIT).getDividerLocation(), split(plotter, JSplitPane.VERTICAL_SPLIT).getDividerLocation())));
        assertEquals(List.of("Koppler", "127.0.0.1", 5020, true), List.of(loaded.getName(), plotter.modbusThread.getHost(),
                plotter.modbusThread.getPort(), plotter.modbusThread.isReconnecting()));
        assertEquals(List.of("Y1", "Y2"), inputs(loaded));
        assertEquals(List.of("X1", "X2"), outputs(loaded));
        ModBusPinDataAI ai = ((jTreeObjNodeAI) plotter.get_DMTN_IN().getChildAt(1)).getPinData();
        // These pin values come from koppler.xml as loaded and saved.
        assertEquals(List.of(2, 1, "bar", 10.0, "Druck"), List.of(ai.getAIRegister(), ai.getAIBits(), ai.getAIEinheit(), ai.getAIMax(), ai.getBemerkung()));
        assertEquals(3, ((jTreeObjNodeDO) plotter.get_DMTN_OUT().getChildAt(0)).getPinData().getDOCoil());
        // the wires into Y1 and Y2 outlive the main loop's check of the pins they end on
        Program.run(100);
        // The two wires are the switch into Y1 and the Sollwertgeber into Y2.
        assertEquals(2, Program.panel().getConnectList().size());
    }

    @Test
    void analogPinsScaleLinearlyThroughTheirBitTables() {
        // Pure computation on pin data; no device or window is involved.
        ModBusPinDataAO ao = new ModBusPinDataAO();
        ModBusPinDataAI ai = new ModBusPinDataAI();
        ao.setAOMin(-10);
        ao.setAOMax(10);
        ai.setAIMin(4);
        ai.setAIMax(20);
        // 8 bits, DAC / ADC bit k in register bit 15 - k
        for (int k = 0; k < 16; k++) {
            ao.setAOBit(k, 15 - k);
            ai.setAIBit(k, 15 - k);
        }
        // With 8 bits the DAC spans 0..255. -10 gives 0, and 10 gives 255, all DAC bits 0..7,
        // which land in register bits 15..8: 0xFF00.
        assertEquals(0x0000, ModbusClientThread.scaleToRegister(ao, -10));
        assertEquals(0xFF00, ModbusClientThread.scaleToRegister(ao, 10));
        assertEquals(0x0100, ModbusClientThread.scaleToRegister(ao, 0.0)); // 127.5 rounds to 128 = DAC bit 7
        // 99 is above the maximum and is clamped to 10, the same as the full scale.
        assertEquals(0xFF00, ModbusClientThread.scaleToRegister(ao, 99)); // clamped to the range
        assertEquals(0x0000, ModbusClientThread.scaleToRegister(ao, -99));
        // 0xFF00 sets register bits 15..8, which is ADC 255, the full scale, giving the maximum
        // 20.
        assertEquals(20.0, ModbusClientThread.scaleFromRegister(ai, 0xFF00));
        assertEquals(4.0, ModbusClientThread.scaleFromRegister(ai, 0x00FF)); // bits outside the table are ignored
        // 0x0100 is register bit 8, which is ADC bit 7, value 128, so 4 + 16 × 128/255 ≈ 12.03.
        assertEquals(4 + 16 * 128 / 255.0, ModbusClientThread.scaleFromRegister(ai, 0x0100), 1e-9);
        ai.setAIBits(4); // 16 bits
        // With 16 bits all register bits count, so 0xFFFF is 65535, the full scale, giving 20.
        assertEquals(20.0, ModbusClientThread.scaleFromRegister(ai, 0xFFFF), 1e-9);
    }

    @Test
    void outputsIntoSharedRegisterBitsAndEveryDiMode() throws Exception {
        int port = startDevice(freePort());
        ModbusClient client = load(project(port, false));
        List<ConsoleSwitchJPanel> outs = new ArrayList<>();
        Program.onEdt(() -> {
            Lock lock = Program.start().getWriteLock();
            lock.lock();
            try {
                ModbusClientPlotter plotter = client.get_plotter();
                // R0 and R5 write bits 0 and 5 of the same holding register 4. The unnamed DO with
                // no mode writes coil 0.
                plotter.insertDO(doPin("R0", 4, 0));
                plotter.insertDO(doPin("R5", 4, 5));
                plotter.insertDO(new ModBusPinDataDO()); // no mode: coil 0
                // These DIs become block outputs 2 to 6 in this order, after X1 and X2.
                plotter.insertDI(diPin("H0", pin -> { pin.setDIModeHoldingRegister(); pin.setDIHoldingRegister(4); pin.setDIHoldingRegisterBit(0); }));
                plotter.insertDI(diPin("I5", pin -> { pin.setDIModeInputRegister(); pin.setDIInputRegister(4); pin.setDIInputRegisterBit(5); }));
                plotter.insertDI(diPin("C0", pin -> { pin.setDIModeCoil(); pin.setDICoil(0); }));
                plotter.insertDI(diPin("S0", pin -> { })); // no mode: discrete input 0
                plotter.insertDI(diPin("C20", pin -> { pin.setDIModeCoil(); pin.setDICoil(20); })); // beyond the device
                // Called after the inserts so the block's pin lists match the tree; still under
                // the write lock.
                plotter.manageInputOutputValues();
            } finally {
                lock.unlock();
            }
            // The new DO consoles sit at tree indices 2..4, after Y1 and Y2.
            for (int i = 2; i < 5; i++) {
                outs.add(((jTreeObjNodeDO) client.get_plotter().get_DMTN_OUT().getChildAt(i)).getControl());
            }
            return null;
        });
        connect(client);
        switchTo(outs.get(0), true);
        // H0 reads bit 0 of holding register 4. I5 reads bit 5 of input register 4 and is still
        // clear.
        Program.waitUntil(() -> output(client, 2) == 5.0 && output(client, 3) == 0.0, "R0 set alone");
        switchTo(outs.get(1), true);
        // R5 shows on I5, so the device exposes holding register 4 also as input register 4. R0's
        // bit stays set beside it.
        Program.waitUntil(() -> output(client, 2) == 5.0 && output(client, 3) == 5.0, "R5 set beside R0");
        switchTo(outs.get(0), false);
        // Clearing R0 leaves bit 5 set, so a DO writes only its own bit of the register.
        Program.waitUntil(() -> output(client, 2) == 0.0 && output(client, 3) == 5.0, "R0 cleared, R5 kept");
        switchTo(outs.get(2), true);
        // Coil 0 is seen both by C0 in coil mode and by S0 as discrete input 0.
        Program.waitUntil(() -> output(client, 4) == 5.0 && output(client, 5) == 5.0, "coil 0 read as coil and as input");
        // the pin beyond the device is reported once and the others go on
        Program.run(300);
        // The failing pin is reported once. The block stays online, and its output stays at 0.
        assertEquals(1, occurrences(client, "Gerätefehler an DI C20"));
        assertTrue(online(client));
        assertEquals(0.0, output(client, 6));
    }

    @Test
    void refusedAndLostConnectionsGoOffline() throws Exception {
        // No device listens on this port, so the connection is refused.
        int port = freePort();
        ModbusClient client = load(project(port, false));
        JMenuItem konfiguratorConnect = menuItem(client.get_plotter(), "Connect");
        Program.clickLater(client.menu_item_online);
        Program.waitUntil(() -> protocol(client).contains("Verbindung zu 127.0.0.1:" + port + " fehlgeschlagen"), "refusal reported");
        // Connect is enabled again after a refused connection.
        Program.waitUntil(konfiguratorConnect::isEnabled, "Konfigurator offers Connect again");
        assertFalse(online(client));

        startDevice(port);
        connect(client);
        devices.remove(0).destroyForcibly().waitFor();
        Program.waitUntil(() -> !online(client) && protocol(client).contains("verloren"), "lost connection");
        // With reconnecting false the block does not retry after the loss and offers Connect
        // again.
        Program.waitUntil(konfiguratorConnect::isEnabled, "without reconnecting the block gives up");
    }

    // ---------------------------------------------------------------- helpers

    /** The project koppler.xml for the stand-in on 127.0.0.1:port. */
    private static String project(int port, boolean reconnecting) throws IOException {
        // koppler.xml is loaded next to this class. If the port or reconnecting text isn't found,
        // replace leaves the XML as it is.
        try (InputStream in = ModbusClientTest.class.getResourceAsStream("koppler.xml")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("<port>502</port>", "<port>" + port + "</port>")
                    .replace("<reconnecting>false</reconnecting>", "<reconnecting>" + reconnecting + "</reconnecting>");
        }
    }

    /** Loads the project with the device started, closes the Konfigurator over the panel as the user does, and connects. */
    private ModbusClient connectedProject(boolean reconnecting) throws Exception {
        // startDevice returns the port it was given, so the project points at the device just
        // started.
        ModbusClient client = load(project(startDevice(freePort()), reconnecting));
        // Closed with its close box, as the user does, before connecting.
        Program.onEdt(() -> close(client.get_plotter()));
        connect(client);
        return client;
    }

    /** Writes the project as an .ocz file (as "Speichern" does) and opens it through "Projekt › Laden". */
    private ModbusClient load(String xml) throws Exception {
        // Whitespace between tags is removed first, and the hash is computed over these exact
        // bytes, so programm.xml and programm.hash match.
        byte[] data = xml.replaceAll(">\\s+<", "><").getBytes(StandardCharsets.UTF_8);
        Path file = dir.resolve("koppler" + ++files + ".ocz");
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("programm.xml"));
            zip.write(data);
            zip.putNextEntry(new ZipEntry("programm.hash"));
            // Signum 1 makes BigInteger read the digest as positive. %032x pads with zeros, so a
            // digest whose first byte is 0 still gives 32 hex digits.
            zip.write(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data))).getBytes());
        }
        return open(file);
    }

    private static ModbusClient open(Path file) {
        Program.menu("Projekt", "Laden");
        Program.chooseFile(file.toFile());
        // Waits until a control of type "modbus.client" is on the panel, then for the event
        // barrier, then for the Konfigurator to show.
        Program.waitUntil(() -> block("modbus.client") != null, "Modbus client loaded");
        Program.onEdt(() -> null);
        ModbusClient client = (ModbusClient) block("modbus.client");
        Program.waitUntil(() -> client.get_plotter().isShowing(), "Konfigurator shown");
        return client;
    }

    /**
     * Returns the first control of the type on the panel, or null if there is none; open polls on
     * that null.
     */
    private static Control block(String type) {
        return Program.onEdt(() -> {
            for (Control control : Program.panel().getControlList()) {
                if (control.getType().equals(type)) {
                    return control;
                }
            }
            return null;
        });
    }

    /** Starts the stand-in device with the README's command and waits until it listens. */
    private int startDevice(int port) throws IOException {
        // Uses the same java binary and class path as the tests, so device.ModbusDevice is found.
        // The port is its only argument.
        Process device = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "device.ModbusDevice", String.valueOf(port))
                .redirectErrorStream(true).start();
        devices.add(device);
        BufferedReader out = new BufferedReader(new InputStreamReader(device.getInputStream()));
        String line;
        // Skips output lines until one starts with "Modbus device". If the stream ends first, line
        // is null and the assertion fails.
        while ((line = out.readLine()) != null && !line.startsWith("Modbus device")) {
            // j2mod's start-up log
        }
        assertTrue(line != null, "device started");
        // Keeps reading the device's output so the process does not block on a full pipe. As a
        // daemon, the thread does not keep the JVM alive.
        Thread drain = new Thread(() -> out.lines().count());
        drain.setDaemon(true);
        drain.start();
        return port;
    }

    private static int freePort() throws IOException {
        // Port 0 lets the system pick a free port. The socket is closed before returning, so the
        // device can bind to it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static void connect(ModbusClient client) {
        Program.clickLater(client.menu_item_online);
        // A refused connect never goes online, so refusal tests click the item themselves instead
        // of calling this.
        Program.waitUntil(() -> online(client), "ONLINE");
        // the block draws ONLINE and offers "Disconnect" in its popup
        Program.waitUntil(() -> "Disconnect".equals(client.menu_item_online.getText()), "Disconnect offered");
    }

    private static boolean online(ModbusClient client) {
        // Reads the state from the plotter's modbusThread, not from the block's drawing.
        return client.get_plotter().modbusThread.isOnline();
    }

    private static double output(ModbusClient client, int number) {
        // number is the block's output index, e.g. 0 for X1 and 1 for X2 in koppler.xml.
        return client.getValue(number).getValue();
    }

    private static String protocol(ModbusClient client) {
        // The protocol is the first JTextPane found in the Konfigurator, read through onEdt.
        return Program.onEdt(() -> ((JTextPane) Program.find(client.get_plotter(), c -> c instanceof JTextPane)).getText());
    }

    private static int occurrences(ModbusClient client, String text) {
        // The text is used as a regex. Limit -1 keeps trailing empty pieces, so "aXbX" split on
        // "X" gives 3 pieces and a count of 2.
        return protocol(client).split(text, -1).length - 1;
    }

    private static List<String> inputs(Control control) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < control.getNumberOfInput(); i++) {
            names.add(control.getNameOfInputs(i));
        }
        return names;
    }

    private static List<String> outputs(Control control) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < control.getNumberOfOutput(); i++) {
            names.add(control.getNameOfOutputs(i));
        }
        return names;
    }

    /** Closes a window with its close box. */
    private static Void close(Window window) {
        // Sends WINDOW_CLOSING as the close box does, so the window's own close handling runs.
        window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
        return null;
    }

    private static void clickSwitch(Control schalter) {
        // Program.click with click count 1, 13 px inside the point the block gives for
        // getFrameX(14) and getFrameY(5).
        Program.click(schalter.getFrameX(14) + 13, schalter.getFrameY(5) + 13, InputEvent.BUTTON1_DOWN_MASK, 1);
    }

    private static void clickAt(Component component, int x, int y, int button) {
        // The screen position is read through onEdt. waitForIdle after the move lets the pointer
        // event be handled before the press.
        Point origin = Program.onEdt(component::getLocationOnScreen);
        Program.robot().mouseMove(origin.x + x, origin.y + y);
        Program.robot().waitForIdle();
        Program.robot().mousePress(button);
        Program.robot().mouseRelease(button);
        Program.robot().waitForIdle();
    }

    /** Selects a pin in the Konfigurator's tree and clicks its console panel at x, y. */
    private static void clickConsole(ModbusClient client, TreeNode node, Component console, int x, int y) {
        select(client, node);
        // Selecting the node brings its console panel up. The click would miss it until it is
        // showing.
        Program.waitUntil(console::isShowing, "console panel shown");
        clickAt(console, x, y, InputEvent.BUTTON1_DOWN_MASK);
    }

    private static void key(Component console, int key) {
        // Key events go to the focus owner, so this waits for the preceding console click to have
        // focused the panel.
        Program.waitUntil(console::isFocusOwner, "console panel focused");
        Program.robot().keyPress(key);
        Program.robot().keyRelease(key);
        Program.robot().waitForIdle();
    }

    private static void switchTo(ConsoleSwitchJPanel console, boolean on) {
        Program.onEdt(() -> {
            if (on) {
                // Sets the console switch directly, without a mouse click.
                console.setOn();
            } else {
                console.setOff();
            }
            return null;
        });
    }

    private static void select(ModbusClient client, TreeNode node) {
        Program.onEdt(() -> {
            JTree tree = (JTree) Program.find(client.get_plotter(), c -> c instanceof JTree);
            // The path runs from the root down to the node, so selecting it can expand its branch.
            tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) node).getPath()));
            return null;
        });
    }

    /** The text the Konfigurator's tree shows for a node. */
    private static String label(ModbusClient client, TreeNode node) {
        return Program.onEdt(() -> {
            JTree tree = (JTree) Program.find(client.get_plotter(), c -> c instanceof JTree);
            // Renders the node with the tree's own renderer: unselected, collapsed, as a leaf, in
            // row 0 and without focus.
            return ((JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, node, false, false, true, 0, false)).getText();
        });
    }

    /** Opens a pin editor from the Konfigurator's menu, sets the name (and more), and closes it with the button. */
    private static void editPin(ModbusClient client, String menu, String kind, String name, String button, Consumer<JDialog> more) {
        Program.clickLater(menuItem(client.get_plotter(), menu));
        // The editor's title depends on the pin kind, e.g. "Modbus AI Pin Editor".
        JDialog dialog = Program.waitForDialog("Modbus " + kind + " Pin Editor");
        Program.onEdt(() -> {
            field(dialog, "Name").setText(name);
            more.accept(dialog);
            return null;
        });
        Program.clickLater(Program.button(dialog, button));
        Program.closed(dialog, kind + " editor closed");
    }

    /** The text field in the row of the label. */
    private static JTextComponent field(Container container, String labelText) {
        // Takes the first label with exactly this text. Among its siblings to the right, it picks
        // the text component whose vertical centre is nearest the label's: a label centred at 30
        // with fields at 28 and 60 picks 28. It returns null if there is none.
        JLabel label = (JLabel) Program.find(container, c -> c instanceof JLabel && labelText.equals(((JLabel) c).getText()));
        JTextComponent best = null;
        for (Component c : label.getParent().getComponents()) {
            if (c instanceof JTextComponent && c.getX() > label.getX()
                    && (best == null || Math.abs(c.getY() + c.getHeight() / 2 - label.getY() - label.getHeight() / 2)
                            < Math.abs(best.getY() + best.getHeight() / 2 - label.getY() - label.getHeight() / 2))) {
                best = (JTextComponent) c;
            }
        }
        return best;
    }

    private static JMenuItem menuItem(JFrame frame, String text) {
        // Only the top-level items of each menu are searched, not nested submenus. A missing text
        // fails the test.
        for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
            JMenu menu = frame.getJMenuBar().getMenu(i);
            for (Component item : menu.getMenuComponents()) {
                if (item instanceof JMenuItem && text.equals(((JMenuItem) item).getText())) {
                    return (JMenuItem) item;
                }
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    private static JSplitPane split(Container container, int orientation) {
        // Returns the first split pane found with the given orientation.
        return (JSplitPane) Program.find(container, c -> c instanceof JSplitPane && ((JSplitPane) c).getOrientation() == orientation);
    }

    private static ModBusPinDataDO doPin(String name, int register, int bit) {
        ModBusPinDataDO pin = new ModBusPinDataDO();
        pin.setName(name);
        // Register mode, so the pin writes one bit of a holding register instead of a coil.
        pin.setDOModeRegister();
        pin.setDORegister(register);
        pin.setDORegisterBit(bit);
        return pin;
    }

    private static ModBusPinDataDI diPin(String name, Consumer<ModBusPinDataDI> mode) {
        ModBusPinDataDI pin = new ModBusPinDataDI();
        pin.setName(name);
        // The consumer may set nothing, which leaves the pin in its default mode, as S0 does.
        mode.accept(pin);
        return pin;
    }
}
