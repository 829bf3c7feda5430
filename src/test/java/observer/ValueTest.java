/*
 * Checks that a Value keeps its whole state when it is written out with getPacket and read back
 * with setParameter or putPacket. The state covers the number, range, unit, unit hash, name,
 * device and digital flag, and NaN and unset text are included. The last test checks that
 * getValueAsPercent places the value inside its min..max range.
 */
package observer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ValueTest {

    @Test
    void packetCarriesTheWholeValueAcrossAWire() {
        Value output = new Value();
        output.setValue(3.25);
        output.setMin(-10);
        output.setMax(10);
        output.setUnit("°C");
        // The name and device hold semicolons, a backslash, angle brackets, an ampersand, quotes
        // and non-ASCII letters, so the round trip also checks that such text comes back
        // unchanged.
        output.setName("Temp; innen \\ außen");
        output.setDev("Regler <1> & \"2\"");
        output.setDigital();

        Value receiver = new Value();
        // The receiver's both-flag is set before the packet arrives; setParameter is expected to
        // leave it alone, while putPacket into a fresh Value below yields false.
        receiver.setAnalogAndDigital();
        receiver.setParameter(output.getPacket());

        assertEquals(3.25, receiver.getValue());
        assertEquals(-10, receiver.getMin());
        assertEquals(10, receiver.getMax());
        assertEquals("°C", receiver.getUnit());
        assertEquals(output.getUnitHash(), receiver.getUnitHash());
        assertEquals("Temp; innen \\ außen", receiver.getName());
        assertEquals("Regler <1> & \"2\"", receiver.getDev());
        assertTrue(receiver.isDigital());
        assertTrue(receiver.isBoth(), "the receiver keeps its own both-flag");
        // Encoding the received Value again must give the identical packet, so no field is lost or
        // reformatted on the way.
        assertEquals(output.getPacket(), receiver.getPacket());

        Value plain = new Value();
        plain.putPacket(receiver.getPacket());
        assertFalse(plain.isBoth());
    }

    @Test
    void notANumberAndAnEmptyValueSurviveThePacket() {
        Value output = new Value();
        output.setValue(Double.NaN);
        Value receiver = new Value();
        receiver.setDigital();
        // putPacket replaces the receiver's earlier digital flag with the sender's, which was
        // never set.
        receiver.putPacket(output.getPacket());
        assertTrue(Double.isNaN(receiver.getValue()));
        assertFalse(receiver.isDigital());
        assertEquals("", receiver.getName());
        // Even an otherwise unset Value gives a non-empty packet.
        assertFalse(output.getPacket().isEmpty());
    }

    @Test
    void percentFollowsTheRange() {
        Value value = new Value();
        // With range 4..20 and value 8 the share is (8 - 4) / (20 - 4) = 0.25, shown as 25
        // percent.
        value.setMax(20);
        value.setMin(4);
        value.setValue(8);
        assertEquals(25.0, value.getValueAsPercent(), 1e-9);
    }
}
