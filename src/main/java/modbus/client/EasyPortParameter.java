/*
 * Holds the connection settings of one EasyPort device (host, TCP port, device id) and an ordered
 * list of its pins, and converts them to and from the same two XML layouts as EasyPortModbusIOPin.
 * Both import methods walk a StAX reader up to the Parameter end element. They clear the list at
 * its container element and hand each pin element to a fresh pin object, which consumes events
 * through its own end tag. The save export writes every pin with its list position. The definition
 * export writes only enabled pins while counting each kind. getParameterArray returns the list
 * field itself, so callers edit the stored pins in place.
 */
package modbus.client;

import java.util.ArrayList;
import java.util.Objects;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Class for the ModbusParameter Data
 */
public class EasyPortParameter {

    @Override
    public String toString() {
        // The pin list prints through ArrayList.toString, which calls each pin's toString in
        // order.
        return "EasyPortParameter{" + "ModbusIOPinArray=" + ModbusIOPinArray + ", EasyPortId=" + EasyPortId + ", TcpPort=" + TcpPort + ", ModbusId=" + ModbusId + ", IpHost=" + IpHost + '}';
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // ArrayList.hashCode combines the pins' hashes in list order, so the same pins in another
        // order usually hash differently, matching the order-sensitive list comparison in equals.
        hash = 17 * hash + Objects.hashCode(this.ModbusIOPinArray);
        hash = 17 * hash + this.EasyPortId;
        hash = 17 * hash + this.TcpPort;
        hash = 17 * hash + this.ModbusId;
        hash = 17 * hash + Objects.hashCode(this.IpHost);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final EasyPortParameter other = (EasyPortParameter) obj;
        if (this.EasyPortId != other.EasyPortId) {
            return false;
        }
        if (this.TcpPort != other.TcpPort) {
            return false;
        }
        if (this.ModbusId != other.ModbusId) {
            return false;
        }
        if (!Objects.equals(this.IpHost, other.IpHost)) {
            return false;
        }
        // ArrayList.equals compares pins pairwise in order using their equals.
        if (!Objects.equals(this.ModbusIOPinArray, other.ModbusIOPinArray)) {
            return false;
        }
        return true;
    }

    /**
     * @return the EasyPortId
     */
    public int getEasyPortId() {
        return EasyPortId;
    }

    /**
     * @return the EasyPortId as short
     */
    public short getEasyPortIdAsShort() {
        // The cast keeps the low 16 bits: 40000 becomes -25536 and 70000 becomes 4464.
        return (short) EasyPortId;
    }

    /**
     * @param EasyPortID the EasyPortId to set
     */
    public void setEasyPortId(int EasyPortID) {
        this.EasyPortId = EasyPortID;
    }

    /**
     * @return the TCP Port
     */
    public int getTcpPort() {
        return TcpPort;
    }

    /**
     * @param TCPPort the TCP Port to set
     */
    public void setTCPPort(int TCPPort) {
        this.TcpPort = TCPPort;
    }

    /**
     *
     * @return the Host IP
     */
    public String getHostIP() {
        return IpHost;
    }

    /**
     * @param HostIP the HostIP to set
     */
    public void setHostIP(String HostIP) {
        this.IpHost = HostIP;
    }

    /**
     * Final and created once; both imports clear and refill it rather than replacing it.
     */
    private final ArrayList<EasyPortModbusIOPin> ModbusIOPinArray = new ArrayList<>();
    /**
     * Read and written only by the save layout; the definition import leaves it unchanged.
     */
    private int EasyPortId;
    private int TcpPort;
    private int ModbusId;
    private String IpHost;

    /**
     * @return the ParameterArray
     */
    public ArrayList<EasyPortModbusIOPin> getParameterArray() {
        return ModbusIOPinArray;
    }

    /**
     * Parser the XML elements of the ModBusParameter
     *
     * @param parser
     * @throws XMLStreamException
     */
    public void importFromXML(XMLStreamReader parser) throws XMLStreamException {

        String selectedElement = "";
        // The reader may sit on or before the Parameter start element; the loop returns on the
        // Parameter end element, leaving the reader there.
        while (parser.hasNext()) {

            switch (parser.getEventType()) {
                case XMLStreamConstants.START_ELEMENT:

                    switch (parser.getLocalName()) {
                        case "Parameter":
                            setHostIP(parser.getAttributeValue("", "IpHost"));
                            // Integer.valueOf throws NumberFormatException when the attribute is
                            // missing or not a decimal integer, which ends the import.
                            setEasyPortId(Integer.valueOf(parser.getAttributeValue("", "EasyPortId")));
                            setTCPPort(Integer.valueOf(parser.getAttributeValue("", "TcpPort")));
                            break;

                        case "ModbusIOList":
                            // Clearing at the list element means a repeated import replaces the
                            // pins instead of appending duplicates.
                            ModbusIOPinArray.clear();
                            break;

                        case "ModbusIOPin":
                            // Get the ModbusIOPin information
                            EasyPortModbusIOPin data = new EasyPortModbusIOPin();
                            // The pin consumes its own children and stops on its end element; the
                            // next() below moves past it, so this loop never sees the pin's
                            // AppSymbol or Information events.
                            data.importFromXML(parser);
                            ModbusIOPinArray.add(data);
                            break;

                        default:
                            // Records only unrecognised element names; since the text switch has
                            // only a default case, non-whitespace text under them is printed to
                            // standard output.
                            selectedElement = parser.getLocalName();
                            break;
                    }
                    break;

                case XMLStreamConstants.CHARACTERS:
                    if (!parser.isWhiteSpace()) {
                        switch (selectedElement) {

                            default:
                                System.out.println("    CHARACTERS: " + parser.getText());
                                break;
                        }
                    }
                    break;

                case XMLStreamConstants.END_ELEMENT:
                    // Reset on every end element, so text is reported only for the element just
                    // opened.
                    selectedElement = "";
                    if (parser.getLocalName().equals("Parameter")) {
                        return;
                    }
                    break;

                default:
                    break;
            }
            parser.next();
        }
    }

    /**
     * Parser the ModBusDefinition XML elements of the ModBusParameter
     *
     * <Parameter DeviceId="" IpHost="192.168.2.210" TcpPort="502"
     * MaximumPayload="512" ModbusType="TCP"> <Pins> <Pin HWSymbol="DI1"
     * AppSymbol="" ModbusIO="" Direction="Input" PinType="digital"
     * Signal="high" SimpleGuiElementId="FGSSR3" Comment=""> <Functioncode
     * Name="Read Input Status" Parameter="1" Type="bit" FormatString="" PhScale="1"
     * Unit="" Division="bigendian" /> </Pin>
     *
     * @param parser
     * @throws XMLStreamException
     */
    public void importFromModBusDefinitionXML(XMLStreamReader parser) throws XMLStreamException {

        String selectedElement = "";
        while (parser.hasNext()) {

            switch (parser.getEventType()) {
                case XMLStreamConstants.START_ELEMENT:

                    switch (parser.getLocalName()) {
                        case "Parameter":
                            setHostIP(parser.getAttributeValue("", "IpHost"));
                            // This layout carries no EasyPortId, so the current id survives the
                            // import.
                            setTCPPort(Integer.valueOf(parser.getAttributeValue("", "TcpPort")));
                            break;

                        case "Pins":
                            // Same role as ModbusIOList in the save layout: drops existing pins
                            // before the Pin elements are added.
                            ModbusIOPinArray.clear();
                            break;

                        case "Pin":
                            // Get the ModbusIOPin information
                            EasyPortModbusIOPin data = new EasyPortModbusIOPin();
                            // Uses the pin's definition-layout parser, which stops on the Pin end
                            // element.
                            data.importFromModBusDefinitionXML(parser);
                            ModbusIOPinArray.add(data);
                            break;

                        default:
                            selectedElement = parser.getLocalName();
                            break;
                    }
                    break;

                case XMLStreamConstants.CHARACTERS:
                    if (!parser.isWhiteSpace()) {
                        switch (selectedElement) {

                            default:
                                System.out.println("    CHARACTERS: " + parser.getText());
                                break;
                        }
                    }
                    break;

                case XMLStreamConstants.END_ELEMENT:
                    selectedElement = "";
                    if (parser.getLocalName().equals("Parameter")) {
                        return;
                    }
                    break;

                default:
                    break;
            }
            parser.next();
        }
    }

    /**
     * Save the ModBusParameter to the XML
     *
     * @param doc
     * @param root
     * @return the new Element
     */
    public Element exportToXML(Document doc, Element root) {

        // Create the Element
        Element frameElement = doc.createElement("Parameter");
        root.appendChild(frameElement);

        // Set the HostIP attribute to the Element
        Attr attr = doc.createAttribute("IpHost");
        attr.setValue(IpHost);
        frameElement.setAttributeNode(attr);

        // Set the EasyPortId attribute to the Element
        attr = doc.createAttribute("EasyPortId");
        attr.setValue(String.valueOf(EasyPortId));
        frameElement.setAttributeNode(attr);

        // Set the TCP Port attribute to the Element
        attr = doc.createAttribute("TcpPort");
        attr.setValue(String.valueOf(TcpPort));
        frameElement.setAttributeNode(attr);

        // Create the ModbusIOPin Element
        Element element = doc.createElement("ModbusIOList");
        frameElement.appendChild(element);

        // Set the Size attribute to the ModBusIO Array Element
        attr = doc.createAttribute("Size");
        // importFromXML does not read Size; the pin count comes from the ModbusIOPin elements
        // found.
        attr.setValue(String.valueOf(ModbusIOPinArray.size()));
        element.setAttributeNode(attr);

        for (EasyPortModbusIOPin data : ModbusIOPinArray) {
            Element elementValue = data.exportToXML(doc, element);

            // Set the Index attribute to the Element
            attr = doc.createAttribute("Index");
            // indexOf returns the first pin that equals this one, so pins equal in all five fields
            // share the lower index: identical pins at positions 2 and 3 both get Index 2. It also
            // scans the list for each pin.
            attr.setValue(String.valueOf(ModbusIOPinArray.indexOf(data)));
            elementValue.setAttributeNode(attr);
        }

        return frameElement;
    }

    /**
     * Create the ModBusDefinition XML
     *
     * @param doc
     * @param root
     * @return the new Element
     */
    public Element exportToModBusDefinitionXML(Document doc, Element root) {

        // Create the Element
        Element frameElement = doc.createElement("Parameter");
        root.appendChild(frameElement);

        // Set the HostIP attribute to the Element
        Attr attr = doc.createAttribute("IpHost");
        attr.setValue(IpHost);
        frameElement.setAttributeNode(attr);

        // Set the TCP Port attribute to the Element
        attr = doc.createAttribute("TcpPort");
        attr.setValue(String.valueOf(TcpPort));
        frameElement.setAttributeNode(attr);

        // Create the ModbusIOPin Element
        Element element = doc.createElement("Pins");
        frameElement.appendChild(element);

        // Separate counters per kind. Every pin of a kind advances its counter whether or not it
        // is enabled, so three DI pins (enabled, disabled, enabled) get 0, 1 and 2, and only 0 and
        // 2 are passed on. A pin of no kind gets 0 and advances nothing.
        int indexDI = 0, indexDO = 0;
        int indexAI = 0, indexAO = 0;
        for (EasyPortModbusIOPin data : ModbusIOPinArray) {

            int index = 0;
            if (data.isDI()) {
                index = indexDI++;
            } else if (data.isDO()) {
                index = indexDO++;
            } else if (data.isAI()) {
                index = indexAI++;
            } else if (data.isAO()) {
                index = indexAO++;
            }

            // Disabled pins are left out, so importing this definition back yields only the
            // enabled pins, each marked enabled.
            if (data.isEnable()) {
                data.exportToModBusDefinitionXML(doc, element, index);
            }
        }

        return frameElement;
    }
}
