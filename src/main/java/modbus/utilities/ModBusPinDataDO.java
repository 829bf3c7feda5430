/*
 * Holds the settings of one digital-output pin and converts them to and from DOM XML. The reader
 * takes name, bemerkung and a nested do element with modus, coil and register children; the writer
 * produces that same layout under a new pin-data element. The two mode flags are changed only
 * through setDOModeCoil and setDOModeRegister, which keep at most one of them true. Coil and
 * register addresses are each kept both as an int and as text, with nothing linking the two.
 */
package modbus.utilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import utilities.xml_tool;

public class ModBusPinDataDO extends ModBusPinData{
    // Felder für DO Modus
    private String DOCoilField = "0x0000";
    private String DORegisterField = "0x0000";
    /**
     * Both flags start false; the mode setters keep at most one of them true.
     */
    private boolean DOModeCoil;
    private boolean DOModeRegister;
    /**
     * The int fields default to 0, while the text fields above start as "0x0000".
     */
    private int DOCoil;
    private int DORegister;
    private int DORegisterBit;
    
    /**
     * A missing do, modus, coil or register element, or a missing attribute, yields null and
     * causes a NullPointerException. The searches run inside the do element, so the top-level
     * modus element is not matched.
     */
    @Override
    public void setAllParameterAsXml(Element eElement) {
        // Name setzen
        setName(xml_tool.XMLElementToString(eElement, "name"));
        // Bemerkung setzen
        setBemerkung(xml_tool.XMLElementToString(eElement, "bemerkung"));
        
        // DO Modus
        Element eElementDO = (Element) eElement.getElementsByTagName("do").item(0);
        // FC05
        if(Boolean.valueOf(eElementDO.getElementsByTagName("modus").item(0).getAttributes().getNamedItem("fc05").getNodeValue())) {
            // fc05 is checked before fc06 and each setter clears the other flag, so if both are
            // "true" the register mode wins. If neither is true, the flags keep their previous
            // values.
            setDOModeCoil();
        }
        // FC06
        if(Boolean.valueOf(eElementDO.getElementsByTagName("modus").item(0).getAttributes().getNamedItem("fc06").getNodeValue())) {
            setDOModeRegister();
        }
        // Coil setzen
        setDOCoilField(eElementDO.getElementsByTagName("coil").item(0).getAttributes().getNamedItem("txt").getNodeValue());
        // The int attribute must be decimal text for Integer.valueOf, while txt is stored as
        // given, for example int="5" together with txt="0x0005".
        setDOCoil(Integer.valueOf(eElementDO.getElementsByTagName("coil").item(0).getAttributes().getNamedItem("int").getNodeValue()));
        // Register setzen
        setDORegisterField(eElementDO.getElementsByTagName("register").item(0).getAttributes().getNamedItem("txt").getNodeValue());
        setDORegister(Integer.valueOf(eElementDO.getElementsByTagName("register").item(0).getAttributes().getNamedItem("int").getNodeValue()));
        setDORegisterBit(Integer.valueOf(eElementDO.getElementsByTagName("register").item(0).getAttributes().getNamedItem("bit").getNodeValue()));
    }

    /**
     * Each call appends a fresh pin-data element to xml_data, in the layout setAllParameterAsXml
     * reads back.
     */
    @Override
    public void getAllParameterAsXml (Document xml_doc, Element xml_data) {
        // PinData erstellen
        org.w3c.dom.Element PinData = xml_doc.createElement("pin-data");
        xml_data.appendChild(PinData);
        
        // Name in Pin-Data setzen
        org.w3c.dom.Element XMLName = xml_doc.createElement("name");
        XMLName.appendChild(xml_doc.createTextNode(this.getName()));
        PinData.appendChild(XMLName);

        // Bemerkung setzen
        org.w3c.dom.Element XMLBemerkung = xml_doc.createElement("bemerkung");
        XMLBemerkung.appendChild(xml_doc.createTextNode(this.getBemerkung()));
        PinData.appendChild(XMLBemerkung);
        
        // Modus feld erstellen
        org.w3c.dom.Element XMLModus = xml_doc.createElement("modus");
        PinData.appendChild(XMLModus);
        // Modus Werte setzen
        // di
        org.w3c.dom.Attr AttrModusDI = xml_doc.createAttribute("di");
        // Filled from the constant overrides below, so this class always writes do="true" and the
        // other three mode attributes as "false".
        AttrModusDI.setValue(String.valueOf(this.isModeDI()));
        XMLModus.setAttributeNode(AttrModusDI);
        // do
        org.w3c.dom.Attr AttrModusDO = xml_doc.createAttribute("do");
        AttrModusDO.setValue(String.valueOf(this.isModeDO()));
        XMLModus.setAttributeNode(AttrModusDO);
        // ai
        org.w3c.dom.Attr AttrModusAI = xml_doc.createAttribute("ai");
        AttrModusAI.setValue(String.valueOf(this.isModeAI()));
        XMLModus.setAttributeNode(AttrModusAI);
        // ao
        org.w3c.dom.Attr AttrModusAO = xml_doc.createAttribute("ao");
        AttrModusAO.setValue(String.valueOf(this.isModeAO()));
        XMLModus.setAttributeNode(AttrModusAO);
        
        // DO-Feld erstellen
        org.w3c.dom.Element XMLDO = xml_doc.createElement("do");
        PinData.appendChild(XMLDO);
        
        // Modus in do
        org.w3c.dom.Element XMLDOModus = xml_doc.createElement("modus");
        XMLDO.appendChild(XMLDOModus);
        // fc05
        org.w3c.dom.Attr AttrDOModusFC05 = xml_doc.createAttribute("fc05");
        // At most one of fc05 and fc06 is "true"; if no mode was ever set, both are "false".
        AttrDOModusFC05.setValue(String.valueOf(this.isDOModeCoil()));
        XMLDOModus.setAttributeNode(AttrDOModusFC05);
        // fc06
        org.w3c.dom.Attr AttrDOModusFC06 = xml_doc.createAttribute("fc06");
        AttrDOModusFC06.setValue(String.valueOf(this.isDOModeRegister()));
        XMLDOModus.setAttributeNode(AttrDOModusFC06);
        
        // Coil in do
        org.w3c.dom.Element XMLDOCoil = xml_doc.createElement("coil");
        XMLDO.appendChild(XMLDOCoil);
        // int 
        org.w3c.dom.Attr AttrDOCoilInt = xml_doc.createAttribute("int");
        // The int is written in decimal so that Integer.valueOf can parse it back; the txt value
        // is copied verbatim.
        AttrDOCoilInt.setValue(String.valueOf(this.getDOCoil()));
        XMLDOCoil.setAttributeNode(AttrDOCoilInt);
        // txt
        org.w3c.dom.Attr AttrDOCoilTxt = xml_doc.createAttribute("txt");
        AttrDOCoilTxt.setValue(this.getDOCoilField());
        XMLDOCoil.setAttributeNode(AttrDOCoilTxt);
        
        // Register in do
        org.w3c.dom.Element XMLDORegister = xml_doc.createElement("register");
        XMLDO.appendChild(XMLDORegister);
        // int 
        org.w3c.dom.Attr AttrDORegisterInt = xml_doc.createAttribute("int");
        AttrDORegisterInt.setValue(String.valueOf(this.getDORegister()));
        XMLDORegister.setAttributeNode(AttrDORegisterInt);
        // txt
        org.w3c.dom.Attr AttrDORegisterTxt = xml_doc.createAttribute("txt");
        AttrDORegisterTxt.setValue(this.getDORegisterField());
        XMLDORegister.setAttributeNode(AttrDORegisterTxt);
        // bit
        org.w3c.dom.Attr AttrDORegisterBit = xml_doc.createAttribute("bit");
        AttrDORegisterBit.setValue(String.valueOf(this.getDORegisterBit()));
        XMLDORegister.setAttributeNode(AttrDORegisterBit);
        
    }

    public String getDORegisterField() {
        return DORegisterField;
    }

    public void setDORegisterField(String DORegisterField) {
        this.DORegisterField = DORegisterField;
    }

    public String getDOCoilField() {
        return DOCoilField;
    }

    public void setDOCoilField(String DOCoilField) {
        this.DOCoilField = DOCoilField;
    }

    /**
     * Fixed answers mark this object as a digital output for the top-level modus attributes.
     */
    @Override
    public boolean isModeDI() {
        return false;
    }

    @Override
    public boolean isModeDO() {
        return true;
    }

    @Override
    public boolean isModeAI() {
        return false;
    }

    @Override
    public boolean isModeAO() {
        return false;
    }
    
    /**
     * Each mode setter writes both flags, so choosing one mode clears the other.
     */
    public void setDOModeCoil() {
        this.DOModeCoil = true;
        this.DOModeRegister = false;
    }
    
    public void setDOModeRegister() {
        this.DOModeCoil = false;
        this.DOModeRegister = true;
    }

    public boolean isDOModeCoil() {
        return DOModeCoil;
    }

    public boolean isDOModeRegister() {
        return DOModeRegister;
    }

    /**
     * The int setters store any value, including a bit position outside a register's width,
     * without checking.
     */
    public void setDOCoil(int data) {
        this.DOCoil = data;
    }
    public int getDOCoil() {
        return DOCoil;
    }

    public void setDORegister(int data) {
        this.DORegister = data;
    }
    public int getDORegister() {
        return DORegister;
    }

    public void setDORegisterBit(int data) {
        this.DORegisterBit = data;
    }
    public int getDORegisterBit() {
        return DORegisterBit;
    }
}
