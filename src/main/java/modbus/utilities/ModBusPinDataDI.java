/*
 * Holds the settings of one digital-input pin and converts them to and from DOM XML.
 * setAllParameterAsXml reads a pin element's name, bemerkung and nested di element into the
 * fields. getAllParameterAsXml writes the same layout under a new pin-data element, so a written
 * element can be read back. The four mode flags are changed only through the setDIMode setters,
 * which keep at most one of them true. Each address is stored twice, as an int and as a text
 * field, and the class never derives one from the other.
 */
package modbus.utilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import utilities.xml_tool;

public class ModBusPinDataDI extends ModBusPinData {

    // Felder für DI Modus
    private boolean DIModeCoil;
    /**
     * With DIModeCoil above, these flags mark which single read function the pin uses; all start
     * false, and the setDIMode setters keep at most one true.
     */
    private boolean DIModeInputStatus;
    private boolean DIModeHoldingRegister;
    private boolean DIModeInputRegister;
    /**
     * Numeric addresses and bit positions start at 0 and are not range-checked anywhere in this
     * class.
     */
    private int DICoil = 0;
    private int DIInputStatus = 0;
    private int DIHoldingRegister = 0;
    private int DIHoldingRegisterBit = 0;
    private int DIInputRegister = 0;
    private int DIInputRegisterBit = 0;
    /**
     * Text forms of the addresses, stored and written verbatim; they are not kept in step with the
     * int fields.
     */
    private String DICoilField = "0x0000";
    private String DIInputStatusField = "0x0000";
    private String DIHoldingRegisterField = "0x0000";
    private String DIInputRegisterField = "0x0000";
    
    
    /**
     * Expects eElement to contain name, bemerkung and a di element holding modus, coil, input,
     * holdingreg and inputreg children with the attributes read below; a missing element or
     * attribute makes item(0) or getNamedItem return null and the call throws
     * NullPointerException. Lookups for modus and the rest run inside eElementDI, so the top-level
     * modus element, which carries di/do/ai/ao attributes, is never picked up here.
     */
    @Override
    public void setAllParameterAsXml(Element eElement) {
        // Name setzen
        setName(xml_tool.XMLElementToString(eElement, "name"));
        // Bemerkung setzen
        setBemerkung(xml_tool.XMLElementToString(eElement, "bemerkung"));
        
        // DI Modus
        Element eElementDI = (Element) eElement.getElementsByTagName("di").item(0);
        // FC01
        if(Boolean.valueOf(eElementDI.getElementsByTagName("modus").item(0).getAttributes().getNamedItem("fc01").getNodeValue())) {
            // Boolean.valueOf is true only for "true" in any case. The checks run fc01 to fc04 and
            // each setter clears the other flags, so the last true attribute wins: fc02 and fc04
            // both "true" leaves only DIModeInputRegister set. If none is true, the flags keep
            // their previous values.
            setDIModeCoil();
        }
        // FC02
        if(Boolean.valueOf(eElementDI.getElementsByTagName("modus").item(0).getAttributes().getNamedItem("fc02").getNodeValue())) {
            setDIModeInputStatus();
        }
        // FC03
        if(Boolean.valueOf(eElementDI.getElementsByTagName("modus").item(0).getAttributes().getNamedItem("fc03").getNodeValue())) {
            setDIModeHoldingRegister();
        }
        // FC04
        if(Boolean.valueOf(eElementDI.getElementsByTagName("modus").item(0).getAttributes().getNamedItem("fc04").getNodeValue())) {
            setDIModeInputRegister();
        }
        // Coil setzen
        setDICoilField(eElementDI.getElementsByTagName("coil").item(0).getAttributes().getNamedItem("txt").getNodeValue());
        // Integer.valueOf accepts decimal text only, so an int attribute of "0x0010" throws
        // NumberFormatException; the hex-looking form belongs in txt, which is stored as given.
        setDICoil(Integer.valueOf(eElementDI.getElementsByTagName("coil").item(0).getAttributes().getNamedItem("int").getNodeValue()));
        // Input Status setzen
        setDIInputStatusField(eElementDI.getElementsByTagName("input").item(0).getAttributes().getNamedItem("txt").getNodeValue());
        setDIInputStatus(Integer.valueOf(eElementDI.getElementsByTagName("input").item(0).getAttributes().getNamedItem("int").getNodeValue()));
        // Holding Register setzen
        setDIHoldingRegisterField(eElementDI.getElementsByTagName("holdingreg").item(0).getAttributes().getNamedItem("txt").getNodeValue());
        setDIHoldingRegister(Integer.valueOf(eElementDI.getElementsByTagName("holdingreg").item(0).getAttributes().getNamedItem("int").getNodeValue()));
        // The bit position comes from the same holdingreg element as its register and is stored
        // without a range check.
        setDIHoldingRegisterBit(Integer.valueOf(eElementDI.getElementsByTagName("holdingreg").item(0).getAttributes().getNamedItem("bit").getNodeValue()));
        // Input Register setzen
        setDIInputRegisterField(eElementDI.getElementsByTagName("inputreg").item(0).getAttributes().getNamedItem("txt").getNodeValue());
        setDIInputRegister(Integer.valueOf(eElementDI.getElementsByTagName("inputreg").item(0).getAttributes().getNamedItem("int").getNodeValue()));
        // Reading int="16" and txt="0x0010" stores both values exactly as given; neither is
        // checked against the other.
        setDIInputRegisterBit(Integer.valueOf(eElementDI.getElementsByTagName("inputreg").item(0).getAttributes().getNamedItem("bit").getNodeValue()));
        
        
    }

    /**
     * Appends one new pin-data element to xml_data on each call, so calling it twice on the same
     * parent produces two pin-data children. The layout mirrors what setAllParameterAsXml reads.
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
        // The top-level mode attributes come from the constant overrides below, so this class
        // always writes di="true" and the other three as "false"; setAllParameterAsXml does not
        // read them back.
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
        
        // DI-Feld erstellen
        org.w3c.dom.Element XMLDI = xml_doc.createElement("di");
        PinData.appendChild(XMLDI);
        
        // Modus in di
        org.w3c.dom.Element XMLDIModus = xml_doc.createElement("modus");
        XMLDI.appendChild(XMLDIModus);
        // fc01
        org.w3c.dom.Attr AttrDIModusFC01 = xml_doc.createAttribute("fc01");
        // With the flags kept exclusive, at most one of fc01 to fc04 is written as "true". If no
        // mode was ever chosen, all four are "false".
        AttrDIModusFC01.setValue(String.valueOf(this.isDIModeCoil()));
        XMLDIModus.setAttributeNode(AttrDIModusFC01);
        // fc02
        org.w3c.dom.Attr AttrDIModusFC02 = xml_doc.createAttribute("fc02");
        AttrDIModusFC02.setValue(String.valueOf(this.isDIModeInputStatus()));
        XMLDIModus.setAttributeNode(AttrDIModusFC02);
        // fc03
        org.w3c.dom.Attr AttrDIModusFC03 = xml_doc.createAttribute("fc03");
        AttrDIModusFC03.setValue(String.valueOf(this.isDIModeHoldingRegister()));
        XMLDIModus.setAttributeNode(AttrDIModusFC03);
        // fc04
        org.w3c.dom.Attr AttrDIModusFC04 = xml_doc.createAttribute("fc04");
        AttrDIModusFC04.setValue(String.valueOf(this.isDIModeInputRegister()));
        XMLDIModus.setAttributeNode(AttrDIModusFC04);
        
        // Coil in di
        org.w3c.dom.Element XMLDICoil = xml_doc.createElement("coil");
        XMLDI.appendChild(XMLDICoil);
        // int 
        org.w3c.dom.Attr AttrDICoilInt = xml_doc.createAttribute("int");
        // String.valueOf writes the int in decimal, which is the format Integer.valueOf parses on
        // the way back in; the txt attribute is copied unchanged.
        AttrDICoilInt.setValue(String.valueOf(this.getDICoil()));
        XMLDICoil.setAttributeNode(AttrDICoilInt);
        // txt
        org.w3c.dom.Attr AttrDICoilTxt = xml_doc.createAttribute("txt");
        AttrDICoilTxt.setValue(this.getDICoilField());
        XMLDICoil.setAttributeNode(AttrDICoilTxt);
        
        // Input in di
        org.w3c.dom.Element XMLDIInput = xml_doc.createElement("input");
        XMLDI.appendChild(XMLDIInput);
        // int 
        org.w3c.dom.Attr AttrDIInputInt = xml_doc.createAttribute("int");
        AttrDIInputInt.setValue(String.valueOf(this.getDIInputStatus()));
        XMLDIInput.setAttributeNode(AttrDIInputInt);
        // txt
        org.w3c.dom.Attr AttrDIInputTxt = xml_doc.createAttribute("txt");
        AttrDIInputTxt.setValue(this.getDIInputStatusField());
        XMLDIInput.setAttributeNode(AttrDIInputTxt);
        
        // HoldingReg in di
        org.w3c.dom.Element XMLDIHoldingReg = xml_doc.createElement("holdingreg");
        XMLDI.appendChild(XMLDIHoldingReg);
        // int
        org.w3c.dom.Attr AttrDIHoldingRegInt = xml_doc.createAttribute("int");
        AttrDIHoldingRegInt.setValue(String.valueOf(this.getDIHoldingRegister()));
        XMLDIHoldingReg.setAttributeNode(AttrDIHoldingRegInt);
        // txt
        org.w3c.dom.Attr AttrDIHoldingRegTxt = xml_doc.createAttribute("txt");
        AttrDIHoldingRegTxt.setValue(this.getDIHoldingRegisterField());
        XMLDIHoldingReg.setAttributeNode(AttrDIHoldingRegTxt);
        // bit
        org.w3c.dom.Attr AttrDIHoldingRegBit = xml_doc.createAttribute("bit");
        // The bit is written next to int and txt because the reader takes all three from the same
        // holdingreg element.
        AttrDIHoldingRegBit.setValue(String.valueOf(this.getDIHoldingRegisterBit()));
        XMLDIHoldingReg.setAttributeNode(AttrDIHoldingRegBit);
        
        // Input Register in di
        org.w3c.dom.Element XMLDIInputReg = xml_doc.createElement("inputreg");
        XMLDI.appendChild(XMLDIInputReg);
        // int
        org.w3c.dom.Attr AttrDIInputRegInt = xml_doc.createAttribute("int");
        AttrDIInputRegInt.setValue(String.valueOf(this.getDIInputRegister()));
        XMLDIInputReg.setAttributeNode(AttrDIInputRegInt);
        // txt
        org.w3c.dom.Attr AttrDIInputRegTxt = xml_doc.createAttribute("txt");
        AttrDIInputRegTxt.setValue(this.getDIInputRegisterField());
        XMLDIInputReg.setAttributeNode(AttrDIInputRegTxt);
        // bit
        org.w3c.dom.Attr AttrDIInputRegBit = xml_doc.createAttribute("bit");
        // The input register's bit follows the same round-trip rule as the holding register's bit.
        AttrDIInputRegBit.setValue(String.valueOf(this.getDIInputRegisterBit()));
        XMLDIInputReg.setAttributeNode(AttrDIInputRegBit);
        
    }

    /**
     * The text-field accessors apply no format check; whatever string is set is written as the txt
     * attribute.
     */
    public String getDICoilField() {
        return DICoilField;
    }

    public void setDICoilField(String DICoilField) {
        this.DICoilField = DICoilField;
    }

    public String getDIInputStatusField() {
        return DIInputStatusField;
    }

    public void setDIInputStatusField(String DIInputStatusField) {
        this.DIInputStatusField = DIInputStatusField;
    }

    public String getDIHoldingRegisterField() {
        return DIHoldingRegisterField;
    }

    public void setDIHoldingRegisterField(String DIHoldingRegisterField) {
        this.DIHoldingRegisterField = DIHoldingRegisterField;
    }

    public String getDIInputRegisterField() {
        return DIInputRegisterField;
    }

    public void setDIInputRegisterField(String DIInputRegisterField) {
        this.DIInputRegisterField = DIInputRegisterField;
    }
    
    

    /**
     * Fixed answers mark this object as a digital input; getAllParameterAsXml writes them into the
     * top-level modus element.
     */
    @Override
    public boolean isModeDI() {
        return true;
    }

    @Override
    public boolean isModeDO() {
        return false;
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
     * Each mode setter writes all four flags, so choosing one mode clears the other three. This is
     * what keeps at most one flag true.
     */
    public void setDIModeCoil() {
        this.DIModeCoil = true;
        this.DIModeInputStatus = false;
        this.DIModeHoldingRegister = false;
        this.DIModeInputRegister = false;
    }
    
    public void setDIModeInputStatus() {
        this.DIModeCoil = false;
        this.DIModeInputStatus = true;
        this.DIModeHoldingRegister = false;
        this.DIModeInputRegister = false;
    }
    
    public void setDIModeHoldingRegister() {
        this.DIModeCoil = false;
        this.DIModeInputStatus = false;
        this.DIModeHoldingRegister = true;
        this.DIModeInputRegister = false;
    }
    
    public void setDIModeInputRegister() {
        this.DIModeCoil = false;
        this.DIModeInputStatus = false;
        this.DIModeHoldingRegister = false;
        this.DIModeInputRegister = true;
    }

    /**
     * All four flags read false until one of the mode setters runs.
     */
    public boolean isDIModeCoil() {
        return DIModeCoil;
    }

    public boolean isDIModeInputStatus() {
        return DIModeInputStatus;
    }

    public boolean isDIModeHoldingRegister() {
        return DIModeHoldingRegister;
    }

    public boolean isDIModeInputRegister() {
        return DIModeInputRegister;
    }

    /**
     * The int setters store any value, including negative ones or a bit position such as 20,
     * without checking.
     */
    public void setDICoil(int data) {
        this.DICoil = data;
    }
    public int getDICoil() {
        return DICoil;
    }

    public void setDIInputStatus(int data) {
        this.DIInputStatus = data;
    }
    public int getDIInputStatus() {
        return DIInputStatus;
    }

    public void setDIHoldingRegister(int data) {
        this.DIHoldingRegister = data;
    }
    public int getDIHoldingRegister() {
        return DIHoldingRegister;
    }

    public void setDIHoldingRegisterBit(int data) {
        this.DIHoldingRegisterBit = data;
    }
    public int getDIHoldingRegisterBit() {
        return DIHoldingRegisterBit;
    }

    public void setDIInputRegister(int data) {
        this.DIInputRegister = data;
    }
    public int getDIInputRegister() {
        return DIInputRegister;
    }

    public void setDIInputRegisterBit(int data) {
        this.DIInputRegisterBit = data;
    }
    public int getDIInputRegisterBit() {
        return DIInputRegisterBit;
    }
    
}
