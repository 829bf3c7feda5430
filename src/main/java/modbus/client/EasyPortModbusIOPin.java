/*
 * Holds one EasyPort pin mapping and converts it to and from two XML layouts: a save layout
 * (ModbusIOPin with AppSymbol and Information children) and a definition layout (Pin with a
 * Functioncode child). The import methods take a StAX reader positioned on the pin's start element
 * and consume events until that pin's end element. The export methods build DOM nodes under a
 * parent element supplied by the caller. The HWSymbol prefix decides the pin kind through isDI,
 * isDO, isAI and isAO. The definition export uses that kind to pick the Functioncode name and to
 * cut the matching label prefix off ModbusIO, so ModbusIO must carry the prefix that the
 * definition import writes.
 */
package modbus.client;

import java.util.Objects;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Class for the ModbusIOPin Data
 *
 * E.g. <ModbusIOPin Enable="true" HWSymbol="DI2" ModbusIO="Input 1" />
 * <AppSymbol>OilReleased</AppSymbol>
 * <Information>Library: VGNTSVPQ03; Schaltzeichen: Relais EIN/AUS</Information>
 */
public class EasyPortModbusIOPin {

    /**
     * Written as an attribute in the save layout; the definition import always sets it to true
     * because that layout has no such attribute.
     */
    private boolean Enable;
    /**
     * Its prefix decides the pin kind for every is-method and for both definition methods, so it
     * must be non-null before any of them runs.
     */
    private String HWSymbol;
    /**
     * Label such as "Input 1", "Input Reg 4", "Coil 2" or "Output Reg 0"; the definition export
     * strips the kind's prefix by length and keeps the rest as the register parameter.
     */
    private String ModbusIO;
    private String AppSymbol;
    private String Information;

    @Override
    public String toString() {
        return "ParameterData{" + "enable=" + Enable + ", HWSymbol=" + HWSymbol + ", ModbusIO=" + ModbusIO + ", AppSymbol=" + AppSymbol + ", Information=" + Information + '}';
    }

    @Override
    public int hashCode() {
        // Seeds with 7 and folds in the same five fields that equals compares, each multiplied by
        // 53; Enable adds 1 or 0 and null strings add 0 through Objects.hashCode, so equal pins
        // hash alike.
        int hash = 7;
        hash = 53 * hash + (this.Enable ? 1 : 0);
        hash = 53 * hash + Objects.hashCode(this.HWSymbol);
        hash = 53 * hash + Objects.hashCode(this.ModbusIO);
        hash = 53 * hash + Objects.hashCode(this.AppSymbol);
        hash = 53 * hash + Objects.hashCode(this.Information);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // getClass rather than instanceof, so a subclass instance is never equal to a plain pin.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final EasyPortModbusIOPin other = (EasyPortModbusIOPin) obj;
        if (this.Enable != other.Enable) {
            return false;
        }
        // Objects.equals treats two null symbols as equal and one null as different.
        if (!Objects.equals(this.HWSymbol, other.HWSymbol)) {
            return false;
        }
        if (!Objects.equals(this.ModbusIO, other.ModbusIO)) {
            return false;
        }
        if (!Objects.equals(this.AppSymbol, other.AppSymbol)) {
            return false;
        }
        return Objects.equals(this.Information, other.Information);
    }

    /**
     * EasyPortModbusIOPin constructor
     */
    public EasyPortModbusIOPin() {
    }

    /**
     * EasyPortModbusIOPin constructor
     */
    public EasyPortModbusIOPin(boolean enable, String HWSymbol, String ModbusIO, String AppSymbol, String Information) {
        this.Enable = enable;
        this.HWSymbol = HWSymbol;
        this.ModbusIO = ModbusIO;
        this.AppSymbol = AppSymbol;
        this.Information = Information;
    }

    /**
     * @return the HWSymbol
     */
    public String getHWSymbol() {
        return HWSymbol;
    }

    /**
     * @param HWSymbol the HWSymbol to set
     */
    public void setHWSymbol(String HWSymbol) {
        this.HWSymbol = HWSymbol;
    }

    /**
     * @return is the EasyPort pin a digital Input
     */
    public boolean isDI() {
        // A null HWSymbol makes startsWith throw NullPointerException here and in the other three
        // kind checks.
        return HWSymbol.startsWith("DI");
    }

    /**
     * @return is the EasyPort pin a digital Output
     */
    public boolean isDO() {
        // Besides "DO" symbols, a "C" symbol ending in "On" counts as a digital output: "C1On" is
        // DO while "C1" is AI. A symbol matching no prefix belongs to none of the four kinds.
        return HWSymbol.startsWith("DO") || (HWSymbol.startsWith("C") && HWSymbol.endsWith("On"));
    }

    /**
     * @return is the EasyPort pin a analog Input
     */
    public boolean isAI() {
        // A "C" symbol is analog input exactly when it does not end in "On", so isDO and isAI
        // never both hold for the same "C" symbol.
        return HWSymbol.startsWith("AI") || (HWSymbol.startsWith("C") && !HWSymbol.endsWith("On"));
    }

    /**
     * @return is the EasyPort pin a analog Output
     */
    public boolean isAO() {
        return HWSymbol.startsWith("AO");
    }

    /**
     * @return the Enable
     */
    public boolean isEnable() {
        return Enable;
    }

    /**
     * @param enable the Enable to set
     */
    public void setEnable(boolean enable) {
        this.Enable = enable;
    }

    /**
     * @return the ModbusIO
     */
    public String getModbusIO() {
        return ModbusIO;
    }

    /**
     * @param ModbusIO the ModbusIO to set
     */
    public void setModbusIO(String ModbusIO) {
        this.ModbusIO = ModbusIO;
    }

    /**
     * @return the AppSymbol
     */
    public String getAppSymbol() {
        return AppSymbol;
    }

    /**
     * @param AppSymbol the AppSymbol to set
     */
    public void setAppSymbol(String AppSymbol) {
        this.AppSymbol = AppSymbol;
    }

    /**
     * @return the Information
     */
    public String getInformation() {
        return Information;
    }

    /**
     * @param Information the Information to set
     */
    public void setInformation(String Information) {
        this.Information = Information;
    }

    /**
     * Parser the XML elements of the EasyPortModbusIOPin
     *
     * @param parser
     * @throws XMLStreamException
     */
    public void importFromXML(XMLStreamReader parser) throws XMLStreamException {

        // Remembers the most recent start element so that later text events are routed to the
        // matching setter; end elements do not reset it.
        String selectedElement = "";
        // The current event is handled before next() is called, so the reader must already sit on
        // the ModbusIOPin start element for its attributes to be read.
        while (parser.hasNext()) {

            switch (parser.getEventType()) {
                case XMLStreamConstants.START_ELEMENT:
                    selectedElement = parser.getLocalName();

                    switch (selectedElement) {
                        case "ModbusIOPin":
                            // Boolean.valueOf yields true only for "true" in any letter case; a
                            // missing attribute comes back null and gives false.
                            setEnable(Boolean.valueOf(parser.getAttributeValue("", "Enable")));
                            // Missing attributes leave the field null, which the kind checks later
                            // reject with NullPointerException.
                            setHWSymbol(parser.getAttributeValue("", "HWSymbol"));
                            setModbusIO(parser.getAttributeValue("", "ModbusIO"));
                            break;

                        default:
                            break;
                    }

                    break;

                // A StAX reader may split one text into several CHARACTERS events unless
                // coalescing is on; each setter call replaces the earlier chunk.
                case XMLStreamConstants.CHARACTERS:
                    if (!parser.isWhiteSpace()) {
                        switch (selectedElement) {
                            case "AppSymbol":
                                setAppSymbol(parser.getText());
                                break;
                            case "Information":
                                setInformation(parser.getText());
                                break;
                            default:
                                // Text of any other element is only printed to standard output.
                                System.out.println("    CHARACTERS: " + parser.getText());
                                break;
                        }
                    }
                    break;

                case XMLStreamConstants.END_ELEMENT:
                    // Returns while still on the pin's end element and without calling next(), so
                    // the caller's loop advances past it.
                    if (parser.getLocalName().equals("ModbusIOPin")) {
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
     * Parser the XML elements of the EasyPortModbusIOPin
     *
     * E.g.s <Pin HWSymbol="DI1" AppSymbol="" ModbusIO="" Direction="Input"
     * PinType="digital" Signal="high" SimpleGuiElementId="FGSSR3" Comment="">
     * <Functioncode Name="Read Input Status" Parameter="1" Type="bit"
     * FormatString="" PhScale="1" Unit="" Division="bigendian" />
     *
     * @param parser
     * @throws XMLStreamException
     */
    public void importFromModBusDefinitionXML(XMLStreamReader parser) throws XMLStreamException {

        String selectedElement = "";
        while (parser.hasNext()) {

            switch (parser.getEventType()) {
                case XMLStreamConstants.START_ELEMENT:
                    selectedElement = parser.getLocalName();

                    switch (selectedElement) {
                        case "Pin":
                            // The definition layout has no Enable attribute, so every pin read
                            // from it is enabled.
                            setEnable(true);
                            setHWSymbol(parser.getAttributeValue("", "HWSymbol"));
                            // Set from the Pin attribute first; a recognised Functioncode below
                            // overwrites it.
                            setModbusIO(parser.getAttributeValue("", "ModbusIO"));
                            setAppSymbol(parser.getAttributeValue("", "AppSymbol"));
                            break;
                        case "Functioncode":
                            // A switch on a String throws NullPointerException if Name is missing.
                            // Each known name builds the label the export strips again, e.g.
                            // Name="Read Input Register" Parameter="4" gives "Input Reg 4".
                            // Unknown names keep the Pin attribute value.
                            switch (parser.getAttributeValue("", "Name")) {
                                case "Read Input Status":
                                    setModbusIO("Input " + parser.getAttributeValue("", "Parameter"));
                                    break;
                                case "Read Input Register":
                                    setModbusIO("Input Reg " + parser.getAttributeValue("", "Parameter"));
                                    break;
                                case "Write Single Coil":
                                    setModbusIO("Coil " + parser.getAttributeValue("", "Parameter"));
                                    break;
                                case "Write Single Register":
                                    setModbusIO("Output Reg " + parser.getAttributeValue("", "Parameter"));
                                    break;
                            }

                            break;

                        default:
                            break;
                    }

                    break;

                case XMLStreamConstants.CHARACTERS:
                    if (!parser.isWhiteSpace()) {
                        switch (selectedElement) {
                            // Only the text of a Comment child element is read; a Comment
                            // attribute on Pin is not.
                            case "Comment":
                                setInformation(parser.getText());
                                break;
                            default:
                                System.out.println("    CHARACTERS: " + parser.getText());
                                break;
                        }
                    }
                    break;

                case XMLStreamConstants.END_ELEMENT:
                    // Stops on the Pin end element without advancing, matching the contract of
                    // importFromXML.
                    if (parser.getLocalName().equals("Pin")) {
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
     * Create a new Element in the existing XML
     *
     * @param doc
     * @param root
     * @param index
     * @return the new Element
     */
    public Element exportToModBusDefinitionXML(Document doc, Element root, int index) {

        // Create the Element
        Element frameElement = doc.createElement("Pin");
        // Appended before it is filled; DOM nodes can be populated after insertion.
        root.appendChild(frameElement);

        // Set the HWSymbol attribute to the Element
        Attr attr = doc.createAttribute("HWSymbol");
        // String.valueOf writes the text "null" when the field is null.
        attr.setValue(String.valueOf(HWSymbol));
        frameElement.setAttributeNode(attr);

        // Set the AppSymbol attribute to the Element
        attr = doc.createAttribute("AppSymbol");
        attr.setValue(String.valueOf(AppSymbol));
        frameElement.setAttributeNode(attr);

        // A symbol of none of the four kinds gets neither Direction nor PinType.
        if (isDI() || isAI()) {
            attr = doc.createAttribute("Direction");
            attr.setValue("Input");
            frameElement.setAttributeNode(attr);
        }

        if (isDO() || isAO()) {
            attr = doc.createAttribute("Direction");
            attr.setValue("Output");
            frameElement.setAttributeNode(attr);
        }

        if (isDI() || isDO()) {
            attr = doc.createAttribute("PinType");
            attr.setValue("digital");
            frameElement.setAttributeNode(attr);
        }

        if (isAI() || isAO()) {
            attr = doc.createAttribute("PinType");
            attr.setValue("analog");
            frameElement.setAttributeNode(attr);
        }

        // Create the sub Element Functioncode
        Element element = doc.createElement("Functioncode");

        // The kinds are mutually exclusive for each symbol, so only one branch runs. Each branch
        // drops the label prefix by length alone, without checking the text: "Input Reg
        // 12".substring(10) gives "12". A shorter label throws StringIndexOutOfBoundsException and
        // a null one throws NullPointerException.
        if (isAI()) {
            attr = doc.createAttribute("Name");
            attr.setValue("Read Input Register");
            element.setAttributeNode(attr);
            attr = doc.createAttribute("Parameter");
            attr.setValue(ModbusIO.substring("Input Reg ".length()));
            element.setAttributeNode(attr);
        } else if (isAO()) {
            attr = doc.createAttribute("Name");
            attr.setValue("Write Single Register");
            element.setAttributeNode(attr);
            attr = doc.createAttribute("Parameter");
            // "Output Reg " is 11 characters, so "Output Reg 3" yields "3".
            attr.setValue(ModbusIO.substring("Output Reg ".length()));
            element.setAttributeNode(attr);
        } else if (isDI()) {
            attr = doc.createAttribute("Name");
            attr.setValue("Read Input Status");
            element.setAttributeNode(attr);
            attr = doc.createAttribute("Parameter");
            // "Input " is 6 characters, so "Input 1" yields "1"; a DI pin whose label came from
            // the save layout must follow this form.
            attr.setValue(ModbusIO.substring("Input ".length()));
            element.setAttributeNode(attr);
        } else if (isDO()) {
            attr = doc.createAttribute("Name");
            attr.setValue("Write Single Coil");
            element.setAttributeNode(attr);
            attr = doc.createAttribute("Parameter");
            // "Coil " is 5 characters, so "Coil 2" yields "2".
            attr.setValue(ModbusIO.substring("Coil ".length()));
            element.setAttributeNode(attr);
        }

        // For a pin of no known kind, Functioncode is appended without attributes.
        frameElement.appendChild(element);

        // Create the sub Element Comment
        element = doc.createElement("Comment");
        // The definition import reads Comment text back into Information.
        element.appendChild(doc.createTextNode(String.valueOf(Information)));
        frameElement.appendChild(element);

        return frameElement;
    }

    /**
     * Save the EasyPortModbusIOPin data
     *
     * @param doc
     * @param root
     * @return the new Element
     */
    public Element exportToXML(Document doc, Element root) {

        // Create the Element
        Element frameElement = doc.createElement("ModbusIOPin");
        // Mirrors importFromXML: attributes for Enable, HWSymbol and ModbusIO, and child text for
        // AppSymbol and Information.
        root.appendChild(frameElement);

        // Set the enable attribute to the Element
        Attr attr = doc.createAttribute("Enable");
        attr.setValue(String.valueOf(Enable));
        frameElement.setAttributeNode(attr);

        // Set the HWSymbol attribute to the Element
        attr = doc.createAttribute("HWSymbol");
        attr.setValue(String.valueOf(HWSymbol));
        frameElement.setAttributeNode(attr);

        // Set the ModbusIO attribute to the Element
        attr = doc.createAttribute("ModbusIO");
        attr.setValue(String.valueOf(ModbusIO));
        frameElement.setAttributeNode(attr);

        // Create the sub Element AppSymbol
        Element element = doc.createElement("AppSymbol");
        // Unlike the other fields, AppSymbol is passed to createTextNode without String.valueOf.
        element.appendChild(doc.createTextNode(AppSymbol));
        frameElement.appendChild(element);

        // Create the sub Element Information
        element = doc.createElement("Information");
        element.appendChild(doc.createTextNode(String.valueOf(Information)));
        frameElement.appendChild(element);

        return frameElement;
    }

}
