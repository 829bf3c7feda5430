/*
 * Stand-in for the EasyPort-like Modbus TCP I/O coupler that the block "Koppler › Modbus Client"
 * (modbus.client.ModbusClient) talks to. The real device can't be had here.
 *
 * It serves one process image (unit id 1) on 127.0.0.1 through j2mod's TCP slave:
 * 16 coils, 16 discrete inputs, 16 holding registers, 16 input registers, wired back like a
 * test rig: discrete input n shows coil n, input register n shows holding register n.
 *
 * Start (README): java -cp target/omnicontrol.jar device.ModbusDevice <port>
 */
package device;

import java.net.InetAddress;

import com.ghgande.j2mod.modbus.procimg.SimpleDigitalOut;
import com.ghgande.j2mod.modbus.procimg.SimpleProcessImage;
import com.ghgande.j2mod.modbus.procimg.SimpleRegister;
import com.ghgande.j2mod.modbus.slave.ModbusSlave;
import com.ghgande.j2mod.modbus.slave.ModbusSlaveFactory;

public class ModbusDevice {

    // Unit id of the process image (the client uses the same)
    public static final int UNIT_ID = 1;
    // Number of coils, discrete inputs, holding registers and input registers
    public static final int COUNT = 16;

    private final ModbusSlave slave;

    /**
     * Opens the device on 127.0.0.1 at the given port.
     */
    public ModbusDevice(int port) throws Exception {
        SimpleProcessImage image = new SimpleProcessImage(UNIT_ID);
        for (int i = 0; i < COUNT; i++) {
            SimpleDigitalOut coil = new SimpleDigitalOut(false);
            image.addDigitalOut(coil);
            // Discrete input n zeigt Coil n
            image.addDigitalIn(coil::isSet);
            SimpleRegister register = new SimpleRegister(0);
            image.addRegister(register);
            // Input register n zeigt Holding register n
            image.addInputRegister(register);
        }
        slave = ModbusSlaveFactory.createTCPSlave(InetAddress.getByName("127.0.0.1"), port, 5, false);
        slave.addProcessImage(UNIT_ID, image);
        slave.open();
    }

    /**
     * Closes the device.
     */
    public void close() {
        ModbusSlaveFactory.close(slave);
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        new ModbusDevice(port);
        System.out.println("Modbus device (unit id " + UNIT_ID + ") on 127.0.0.1:" + port);
    }
}
