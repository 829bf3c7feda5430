/*
 * Round-trips an analog-input pin through XML: a filled ModBusPinDataAI writes itself under a
 * fresh "pins" element with getAllParameterAsXml, a new instance reads that element back with
 * setAllParameterAsXml, and every value is compared, including the two bit entries.
 */
package modbus.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class ModBusPinDataTest {

    @Test
    void analogInputPinIsWrittenAndReadBack() throws Exception {
        ModBusPinDataAI pin = new ModBusPinDataAI();
        pin.setName("Druck");
        pin.setBemerkung("Kessel 1");
        pin.setAIRegister(3);
        pin.setAIRegisterField("0x0003");
        pin.setAIEinheit("bar");
        pin.setAIMin(-1.5);
        pin.setAIMax(6);
        pin.setAIBits(2);
        pin.setAIBit(0, 15);

        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element pins = doc.createElement("pins");
        doc.appendChild(pins);
        // The read below takes pins.getFirstChild(), so the pin's element has to be the first node
        // written under pins.
        pin.getAllParameterAsXml(doc, pins);

        ModBusPinDataAI read = new ModBusPinDataAI();
        read.setAllParameterAsXml((Element) pins.getFirstChild());
        assertEquals("Druck", read.getName());
        assertEquals("Kessel 1", read.getBemerkung());
        assertEquals(3, read.getAIRegister());
        assertEquals("0x0003", read.getAIRegisterField());
        assertEquals("bar", read.getAIEinheit());
        assertEquals(-1.5, read.getAIMin());
        assertEquals(6, read.getAIMax());
        assertEquals(2, read.getAIBits());
        assertEquals(15, read.getAIBit(0));
        // Index 1 is never set above, yet after the round trip it is expected to read back as 1.
        assertEquals(1, read.getAIBit(1));
    }
}
