package modbus.client;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import com.ghgande.j2mod.modbus.ModbusException;
import com.ghgande.j2mod.modbus.ModbusSlaveException;
import com.ghgande.j2mod.modbus.facade.ModbusTCPMaster;
import com.ghgande.j2mod.modbus.procimg.SimpleRegister;

import lanroNex.ConsoleRotaryControlJPanel;
import lanroNex.ConsoleSwitchJPanel;
import lanroNex.EmergencyStopJDialog;
import lanroNex.EmergencyStopJDialogEvent;
import lanroNex.EmergencyStopJDialogListener;

import modbus.utilities.ModBusPinDataAI;
import modbus.utilities.ModBusPinDataAO;
import modbus.utilities.ModBusPinDataDI;
import modbus.utilities.ModBusPinDataDO;
import modbus.utilities.jTreeObjNodeAI;
import modbus.utilities.jTreeObjNodeAO;
import modbus.utilities.jTreeObjNodeDI;
import modbus.utilities.jTreeObjNodeDO;

import observer.Value;

/**
 * Thread für die Kopplung an das Modbus TCP Gerät (Koppler).
 * Liest die Eingänge des Kopplers auf die Ausgänge des Blocks und schreibt
 * die Eingänge des Blocks auf die Ausgänge des Kopplers.
 */
public class ModbusClientThread extends Thread {

    // Unit Id des Kopplers
    public static final int UNIT_ID = 1;
    // Zykluszeit in ms
    private static final int CYCLE_TIME = 50;
    // Wartezeit bis zum nächsten Verbindungsversuch in ms
    private static final int RECONNECT_TIME = 3000;
    // Schaltschwelle der digitalen Ausgänge in V
    private static final double HIGH_LEVEL = 2.4;
    // Pegel eines gesetzten digitalen Eingangs in V
    private static final double HIGH_VALUE = 5.0;

    // Steuerung
    private ModbusClient control = null;
    // Plotter (Konfigurator)
    private ModbusClientPlotter plotter = null;
    // Not-Aus
    private EmergencyStopJDialog notaus = null;

    /**
     * Volatile fields are set from the event thread and read by the loop; new values take effect
     * on the next pass.
     */
    private volatile String host = "127.0.0.1";
    private volatile int port = 502;
    // Verbindung gewünscht (Connect), bis Disconnect oder Verbindungsverlust
    private volatile boolean connect_wanted = false;
    // Verbindung besteht
    private volatile boolean online = false;
    /**
     * Only with reconnecting set does a failed or lost connection retry after RECONNECT_TIME.
     */
    private volatile boolean reconnecting = false;
    /**
     * Mirrors the emergency stop dialog; while set, digital outputs are written low and analog
     * outputs at their minimum.
     */
    private volatile boolean notaus_set = false;
    /**
     * 0 lets the next pass try at once.
     */
    private volatile long next_connect_time = 0;
    // letzter Fehler beim Verbindungsaufbau, leer bei Connect durch den Benutzer
    private volatile String last_connect_error = "";

    // nur im Thread benutzt
    private ModbusTCPMaster master = null;
    /**
     * Errors of the previous cycle; a device error is logged only if it is not in here, so an
     * error repeating every cycle appears once.
     */
    private Set<String> last_errors = new HashSet<String>();
    private Set<String> errors = new HashSet<String>();

    /**
     * Konstruktor.
     * 
     * @param control_var
     */
    public ModbusClientThread(ModbusClient control_var) {
        // control and the plotter are set before start(), so run never sees them null.
        control = control_var;
        plotter = new ModbusClientPlotter(this);
        notaus = new EmergencyStopJDialog(null, false);
        notaus.addAdListener(new EmergencyStopJDialogListener() {
            public void advertisement(EmergencyStopJDialogEvent event) {
                // Closing the dialog only updates the menu text; the emergency stop state stays as
                // it is.
                if (event.isClosing()) {
                    control.menu_item_notaus.setText("Not-Aus einblenden");
                } else if (event.getState() != notaus_set) {
                    notaus_set = event.getState();
                    plotter.publishProtocol(1, notaus_set ? "NOT-AUS gesetzt.\n" : "NOT-AUS aufgehoben.\n");
                }
            }
        });
        start();
    }

    public ModbusClientPlotter getPlotter() {
        return plotter;
    }

    public EmergencyStopJDialog getNotaus() {
        return notaus;
    }

    public ModbusClient getControl() {
        return control;
    }

    public void setHost(String data) {
        host = data;
    }

    public String getHost() {
        return host;
    }

    public void setPort(int data) {
        port = data;
    }

    public int getPort() {
        return port;
    }

    /**
     * Verbindung aufbauen (im Thread).
     */
    public void setOnline() {
        // An empty error makes connect log the connecting line again; 0 allows an immediate
        // attempt.
        last_connect_error = "";
        next_connect_time = 0;
        connect_wanted = true;
    }

    /**
     * Verbindung trennen (im Thread), auch das Wiederverbinden endet.
     */
    public void setOffline() {
        // The loop disconnects on its next pass; connectionFailed also stops retrying once this is
        // false.
        connect_wanted = false;
    }

    public boolean isOnline() {
        return online;
    }

    public void setReconnecting(boolean data) {
        reconnecting = data;
    }

    public boolean isReconnecting() {
        return reconnecting;
    }

    /**
     * Sperre der Hauptschleife, null bis zu deren erstem Durchlauf.
     */
    Lock getLock() {
        // Null until the main loop exists; cycle then skips the pass.
        if (control.getOmniControl() == null) return null;
        return control.getOmniControl().getWriteLock();
    }

    /**
     * Run-Methode: Verbindung verwalten und zyklisch Eingänge lesen und Ausgänge schreiben.
     */
    public void run() {
        long startTime, time;

        while (true) {
            startTime = System.currentTimeMillis();

            // Order matters: a connection just opened is closed in the same pass if Disconnect
            // came in meanwhile.
            if (connect_wanted && master == null && startTime >= next_connect_time) {
                connect();
            }
            if (!connect_wanted && master != null) {
                master.disconnect();
                master = null;
                online = false;
                plotter.publishProtocol(1, "Verbindung zu " + host + ":" + port + " getrennt.\n");
            }
            if (master != null) {
                try {
                    cycle();
                } catch (ModbusException ex) {
                    master.disconnect();
                    master = null;
                    online = false;
                    plotter.publishProtocol(0, "Verbindung zu " + host + ":" + port + " verloren: " + ex.getMessage() + "\n");
                    connectionFailed();
                }
            }

            try {
                // Sleeps the rest of the 50 ms, but at least 10 ms; e.g. a 45 ms pass sleeps 10
                // ms, a 20 ms pass 30 ms.
                time = CYCLE_TIME - (System.currentTimeMillis() - startTime);
                if (time < 10) time = 10;
                sleep(time);
            } catch (InterruptedException ex) {
                // An interrupt is only logged; the loop keeps running.
                Logger.getLogger(ModbusClientThread.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    private void connect() {
        // A new master per attempt; a failed one is disconnected so nothing stays open.
        ModbusTCPMaster tcp_master = new ModbusTCPMaster(host, port);
        if (last_connect_error.isEmpty()) {
            plotter.publishProtocol(1, "Verbindungsaufbau zu " + host + ":" + port + " ...\n");
        }
        try {
            tcp_master.connect();
            master = tcp_master;
            online = true;
            last_connect_error = "";
            // After a reconnect all device errors are logged again.
            last_errors.clear();
            plotter.publishProtocol(1, "Verbindung zu " + host + ":" + port + " hergestellt.\n");
        } catch (Exception ex) {
            tcp_master.disconnect();
            String error = "Verbindung zu " + host + ":" + port + " fehlgeschlagen: " + ex.getMessage() + "\n";
            // The same failure on every retry is logged only once.
            if (!error.equals(last_connect_error)) {
                plotter.publishProtocol(0, error);
            }
            last_connect_error = error;
            connectionFailed();
        }
    }

    /**
     * Nach einem Fehlschlag: neuer Versuch in einigen Sekunden oder offline.
     */
    private void connectionFailed() {
        // Otherwise gives up: clears the wish and the stored error and enables Connect on the
        // event thread.
        if (reconnecting && connect_wanted) {
            next_connect_time = System.currentTimeMillis() + RECONNECT_TIME;
        } else {
            connect_wanted = false;
            last_connect_error = "";
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    plotter.setMenuOffline();
                }
            });
        }
    }

    /**
     * Ein Zyklus: Eingänge des Blocks lesen, Ausgänge des Kopplers schreiben,
     * Eingänge des Kopplers lesen, Ausgänge des Blocks setzen.
     * Fehler des Geräts werden protokolliert, ein Verbindungsfehler wird geworfen.
     */
    private void cycle() throws ModbusException {
        Lock lock = getLock();
        // No lock means no main loop yet, so the device is not touched.
        if (lock == null) return;

        TreeNode[] in_nodes;
        TreeNode[] out_nodes;
        Value[] outputs;
        double[] input_data;
        lock.lock();
        try {
            in_nodes = children(plotter.get_DMTN_IN());
            out_nodes = children(plotter.get_DMTN_OUT());
            Value[] inputs = control.getInputValues();
            outputs = control.getOutputValues();
            // Counts differ while block and tree are out of step; the pass is then skipped.
            if (inputs.length != out_nodes.length || outputs.length != in_nodes.length) return;
            input_data = new double[inputs.length];
            for (int i = 0; i < inputs.length; i++) {
                input_data[i] = inputs[i].getValue();
            }
        } finally {
            lock.unlock();
        }

        // Moved into last_errors after all pins, so the comparison always covers the whole
        // previous pass.
        errors = new HashSet<String>();

        // Ausgänge des Kopplers schreiben
        for (int i = 0; i < out_nodes.length; i++) {
            // Each pin's device error is caught on its own, so one failing pin does not stop the
            // others.
            try {
                if (out_nodes[i] instanceof jTreeObjNodeDO) writeDO((jTreeObjNodeDO) out_nodes[i], input_data[i]);
                if (out_nodes[i] instanceof jTreeObjNodeAO) writeAO((jTreeObjNodeAO) out_nodes[i], input_data[i]);
            } catch (ModbusSlaveException ex) {
                deviceError(out_nodes[i], ex);
            }
        }

        // Eingänge des Kopplers lesen
        double[] output_data = new double[in_nodes.length];
        // A failed read leaves that block output at its last value.
        boolean[] output_valid = new boolean[in_nodes.length];
        for (int i = 0; i < in_nodes.length; i++) {
            try {
                if (in_nodes[i] instanceof jTreeObjNodeDI) output_data[i] = readDI((jTreeObjNodeDI) in_nodes[i]);
                if (in_nodes[i] instanceof jTreeObjNodeAI) output_data[i] = readAI((jTreeObjNodeAI) in_nodes[i]);
                output_valid[i] = true;
            } catch (ModbusSlaveException ex) {
                deviceError(in_nodes[i], ex);
            }
        }
        last_errors = errors;

        // The network I/O ran without the lock so the main loop is not held up; results go to the
        // Value objects taken in the snapshot.
        lock.lock();
        try {
            for (int i = 0; i < outputs.length; i++) {
                if (output_valid[i]) outputs[i].setValue(output_data[i]);
            }
        } finally {
            lock.unlock();
        }
    }

    private static TreeNode[] children(TreeNode parent) {
        TreeNode[] nodes = new TreeNode[parent.getChildCount()];
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = parent.getChildAt(i);
        }
        return nodes;
    }

    /**
     * Protokolliert einen Fehler des Geräts einmal, solange er in jedem Zyklus wieder auftritt.
     */
    private void deviceError(TreeNode node, ModbusSlaveException ex) {
        String pin = "";
        if (node instanceof jTreeObjNodeDI) pin = "DI " + ((jTreeObjNodeDI) node).getPinData().getName();
        if (node instanceof jTreeObjNodeDO) pin = "DO " + ((jTreeObjNodeDO) node).getPinData().getName();
        if (node instanceof jTreeObjNodeAI) pin = "AI " + ((jTreeObjNodeAI) node).getPinData().getName();
        if (node instanceof jTreeObjNodeAO) pin = "AO " + ((jTreeObjNodeAO) node).getPinData().getName();
        String error = "Gerätefehler an " + pin + ": " + ex.getMessage() + "\n";
        if (!last_errors.contains(error)) {
            plotter.publishProtocol(0, error);
        }
        errors.add(error);
    }

    /**
     * Digitaler Eingang: Coil (FC01), Input Status (FC02, auch ohne Modus) oder ein Bit eines
     * Holding (FC03) bzw. Input Registers (FC04); Bedienfeld ON / OFF setzt von Hand.
     */
    private double readDI(jTreeObjNodeDI node) throws ModbusException {
        ModBusPinDataDI pin = node.getPinData();
        boolean state;
        // Mode order: coil, holding register, input register, else input status.
        if (pin.isDIModeCoil()) {
            state = master.readCoils(UNIT_ID, pin.getDICoil(), 1).getBit(0);
        } else if (pin.isDIModeHoldingRegister()) {
            state = isBitSet(master.readMultipleRegisters(UNIT_ID, pin.getDIHoldingRegister(), 1)[0].getValue(), pin.getDIHoldingRegisterBit());
        } else if (pin.isDIModeInputRegister()) {
            state = isBitSet(master.readInputRegisters(UNIT_ID, pin.getDIInputRegister(), 1)[0].getValue(), pin.getDIInputRegisterBit());
        } else {
            state = master.readInputDiscretes(UNIT_ID, pin.getDIInputStatus(), 1).getBit(0);
        }
        ConsoleSwitchJPanel panel = node.getControl();
        // Manual ON or OFF overrides the read state; the read still runs, so device errors are
        // still reported.
        if (panel.isOn()) state = true;
        if (panel.isOff()) state = false;
        showLED(panel, state);
        return state ? HIGH_VALUE : 0.0;
    }

    /**
     * Digitaler Ausgang: Coil (FC05, auch ohne Modus) oder ein Bit eines Registers (FC06, die
     * anderen Bits bleiben); Bedienfeld ON / OFF setzt von Hand, NOT-AUS hält ihn low.
     */
    private void writeDO(jTreeObjNodeDO node, double value) throws ModbusException {
        ModBusPinDataDO pin = node.getPinData();
        ConsoleSwitchJPanel panel = node.getControl();
        // Only strictly above 2.4 V counts as high; ON/OFF override that, and NOT-AUS, checked
        // last, overrides all.
        boolean state = value > HIGH_LEVEL;
        if (panel.isOn()) state = true;
        if (panel.isOff()) state = false;
        if (notaus_set) state = false;
        if (pin.isDOModeRegister()) {
            // Read-modify-write of one bit; the register is written only when that bit actually
            // changes.
            int register = master.readMultipleRegisters(UNIT_ID, pin.getDORegister(), 1)[0].getValue();
            int new_register = setBit(register, pin.getDORegisterBit(), state);
            if (new_register != register) {
                master.writeSingleRegister(UNIT_ID, pin.getDORegister(), new SimpleRegister(new_register));
            }
        } else {
            master.writeCoil(UNIT_ID, pin.getDOCoil(), state);
        }
        showLED(panel, state);
    }

    /**
     * Analoger Eingang: Input Register (FC04), skaliert auf den Bereich des Pins;
     * Bedienfeld MAN setzt von Hand.
     */
    private double readAI(jTreeObjNodeAI node) throws ModbusException {
        ModBusPinDataAI pin = node.getPinData();
        double value = scaleFromRegister(pin, master.readInputRegisters(UNIT_ID, pin.getAIRegister(), 1)[0].getValue());
        ConsoleRotaryControlJPanel panel = node.getControl();
        // The register is read also in manual mode, but then the panel value is returned and the
        // display is not updated.
        if (!panel.isModeEXT()) return panel.getValue();
        showValue(panel, value);
        return value;
    }

    /**
     * Analoger Ausgang: Register (FC06), skaliert aus dem Bereich des Pins;
     * Bedienfeld MAN setzt von Hand, NOT-AUS hält ihn auf dem Minimum.
     */
    private void writeAO(jTreeObjNodeAO node, double value) throws ModbusException {
        ModBusPinDataAO pin = node.getPinData();
        ConsoleRotaryControlJPanel panel = node.getControl();
        if (panel.isModeEXT()) {
            showValue(panel, value);
        } else {
            value = panel.getValue();
        }
        // Applied after the manual value, so NOT-AUS wins; the register is written every cycle.
        if (notaus_set) value = pin.getAOMin();
        master.writeSingleRegister(UNIT_ID, pin.getAORegister(), new SimpleRegister(scaleToRegister(pin, value)));
    }

    /**
     * Registerwert eines analogen Eingangs: die ADC-Bits (8 + 2 * getAIBits()) werden über die
     * Bittabelle aus dem Register gelesen und linear auf min..max abgebildet.
     */
    static double scaleFromRegister(ModBusPinDataAI pin, int register) {
        // Resolution is 8 + 2 * getAIBits() bits; e.g. getAIBits() 2 gives 12 bits and full scale
        // 4095.
        int bits = 8 + 2 * pin.getAIBits();
        int adc = 0;
        for (int k = 0; k < bits; k++) {
            // ADC bit k comes from register bit getAIBit(k).
            if (isBitSet(register, pin.getAIBit(k))) adc |= 1 << k;
        }
        // Computed in double; e.g. min 0, max 10, 12 bits and adc 2048 give 10 * 2048 / 4095 ≈
        // 5.001.
        return pin.getAIMin() + (pin.getAIMax() - pin.getAIMin()) * adc / ((1 << bits) - 1);
    }

    /**
     * Registerwert eines analogen Ausgangs: min..max linear auf die DAC-Bits (8 + 2 * getAOBits()),
     * diese über die Bittabelle ins Register.
     */
    static int scaleToRegister(ModBusPinDataAO pin, double value) {
        int bits = 8 + 2 * pin.getAOBits();
        int full = (1 << bits) - 1;
        // If max equals min, ratio is NaN when value equals min, which Math.round turns into 0;
        // otherwise it is infinite and clamped to 0 or 1.
        double ratio = (value - pin.getAOMin()) / (pin.getAOMax() - pin.getAOMin());
        if (ratio < 0) ratio = 0;
        if (ratio > 1) ratio = 1;
        // E.g. 12 bits, range 0..10, value 2.5: ratio 0.25, 0.25 * 4095 = 1023.75, rounded to
        // 1024.
        int dac = (int) Math.round(ratio * full);
        int register = 0;
        for (int k = 0; k < bits; k++) {
            if (isBitSet(dac, k)) register = setBit(register, pin.getAOBit(k), true);
        }
        return register;
    }

    static boolean isBitSet(int data, int bit) {
        // Bit numbers run 0..31, with bit 0 the lowest.
        return ((data >> bit) & 1) != 0;
    }

    static int setBit(int data, int bit, boolean state) {
        if (state) return data | (1 << bit);
        return data & ~(1 << bit);
    }

    private static void showLED(final ConsoleSwitchJPanel panel, final boolean state) {
        // Called from the loop thread, so panel updates are posted to the event thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (state) panel.setLED();
                else panel.resetLED();
            }
        });
    }

    private static void showValue(final ConsoleRotaryControlJPanel panel, final double value) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                panel.setValue(value);
            }
        });
    }
}
