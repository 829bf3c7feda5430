/*
 * Holds the configuration of one analog-input pin and converts it to and from an XML DOM tree.
 * setAllParameterAsXml reads the name, the remark and the ai element's register, unit, range,
 * resolution and adc-bits mapping into the fields. getAllParameterAsXml writes the same values
 * back under a new pin-data element, together with a modus element built from the isMode flags.
 * The resolution is stored as a code and converted on both sides, so only an even bits value
 * round-trips unchanged.
 */
package modbus.utilities;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import utilities.xml_tool;

public class ModBusPinDataAI extends ModBusPinData {
	
	// Analog Input
	// interne Variablen
	private String AIRegisterField;
	/**
	 * Maps each ADC bit index (the array position) to a register bit. The length is fixed at 16,
	 * so the accessors clamp any position outside 0..15.
	 */
	private final int[] AIBit = new int[16];
	/**
	 * Holds a resolution code, not a bit count: the XML bits value is 8+2*AIBits, so 0 means 8 and
	 * 4 means 16.
	 */
	private int AIBits;
	/**
	 * Holds the numeric register address, while AIRegisterField holds its text form; this class
	 * writes both as separate attributes and never keeps them in sync.
	 */
	private int AIRegister;
	private String AIEinheit;
	private double AIMax;
	private double AIMin;
	
	/**
	 * Defaults are an identity bit mapping, code 0 (8 bits), unit mA and a range of 0.0 to 20.0;
	 * the register number stays at 0.
	 */
	public ModBusPinDataAI() {
		this.AIRegisterField = "0x0000";
		AIBit[0]= 0;
		AIBit[1]= 1;
		AIBit[2]= 2;
		AIBit[3]= 3;
		AIBit[4]= 4;
		AIBit[5]= 5;
		AIBit[6]= 6;
		AIBit[7]= 7;
		AIBit[8]= 8;
		AIBit[9]= 9;
		AIBit[10]= 10;
		AIBit[11]= 11;
		AIBit[12]= 12;
		AIBit[13]= 13;
		AIBit[14]= 14;
		AIBit[15]= 15;
		AIBits = 0;
		AIEinheit = "mA";
		AIMax = (double) 20.0;
		AIMin = (double) 0.0;
	}

	/**
	 * Each tag is taken from its first match. A missing ai, register or adc-bits element, or a
	 * missing txt or int attribute, throws NullPointerException, and non-numeric text throws
	 * NumberFormatException; fields set before the failure keep their new values.
	 */
	@Override
	public void setAllParameterAsXml(Element eElement) {
		setName(xml_tool.XMLElementToString(eElement, "name"));
    	setBemerkung(xml_tool.XMLElementToString(eElement, "bemerkung"));
    	// Analog Input
    	{
	       	Element eElementAI = (Element) eElement.getElementsByTagName("ai").item(0);
	       	setAIRegisterField(eElementAI.getElementsByTagName("register").item(0).getAttributes().getNamedItem("txt").getNodeValue());
	       	setAIRegister(Integer.valueOf(eElementAI.getElementsByTagName("register").item(0).getAttributes().getNamedItem("int").getNodeValue()));
	       	setAIEinheit(xml_tool.XMLElementToString(eElementAI, "unit"));
	       	setAIMin(Double.valueOf(xml_tool.XMLElementToString(eElementAI, "min")));
	       	setAIMax(Double.valueOf(xml_tool.XMLElementToString(eElementAI, "max")));
	    	// Converts the bit count to the stored code: bits 12 gives (12-8)/2 = 2, but 11 gives
	    	// 1 and is written back as 10.
	    	setAIBits((Integer.valueOf(xml_tool.XMLElementToString(eElementAI, "bits"))-8)/2);
	    	// Bits
	    	Element eElementAIADC = (Element) eElementAI.getElementsByTagName("adc-bits").item(0);
	    	// Applies only the bit entries that are present; unlisted table positions keep their
	    	// earlier values. An adc index outside 0..15 is clamped and overwrites position 0 or
	    	// 15.
	    	for (int ii=0; ii<eElementAIADC.getElementsByTagName("bit").getLength(); ii++) {
		    	Element eElementAIADCBit = (Element) eElementAIADC.getElementsByTagName("bit").item(ii);
		    	int adc;
		    	// A DOM NamedNodeMap need not follow document order, so the name of the first
		    	// attribute decides which slot holds adc; any name other than adc sends the lookup
		    	// to the second attribute.
		    	if( eElementAIADCBit.getAttributes().item(0).getNodeName().compareTo("adc")==0 ) {
		    		adc = Integer.valueOf(eElementAIADCBit.getAttributes().item(0).getNodeValue());
		    	} else {
		    		adc = Integer.valueOf(eElementAIADCBit.getAttributes().item(1).getNodeValue());
		    	}
		    	int register;
		    	// Checks for register separately from the adc check, using the same
		    	// first-or-second attribute rule.
		    	if( eElementAIADCBit.getAttributes().item(0).getNodeName().compareTo("register")==0 ) {
		    		register = Integer.valueOf(eElementAIADCBit.getAttributes().item(0).getNodeValue());
		    	} else {
		    		register = Integer.valueOf(eElementAIADCBit.getAttributes().item(1).getNodeValue());
		    	}
		    	setAIBit(adc, register);
	    	}
    	}
	}

	/**
	 * Appends a fresh pin-data element on every call, so two calls give two siblings. The reader
	 * looks elements up by tag, so the order written here is not needed to read them back.
	 */
	@Override
	public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
		Element PinData = xml_doc.createElement("pin-data");
		xml_data.appendChild(PinData);
		
		{ //Name
			Element XMLName = xml_doc.createElement("name");
			XMLName.appendChild( xml_doc.createTextNode(getName()) );
			PinData.appendChild(XMLName);
		}
		{ //Bemerkung
			Element XMLBemerkung = xml_doc.createElement("bemerkung");
			XMLBemerkung.appendChild( xml_doc.createTextNode(getBemerkung()) );
			PinData.appendChild(XMLBemerkung);
		}
		{ // Modus
			// Carries all four mode flags as "true" or "false" strings; for this class only ai is
			// true.
			Element XMLModus = xml_doc.createElement("modus");
			PinData.appendChild(XMLModus);
			{
		        Attr AttrModusDI = xml_doc.createAttribute("di");
		        AttrModusDI.setValue( String.valueOf(isModeDI()) );
		        XMLModus.setAttributeNode(AttrModusDI);
			}
			{
		        Attr AttrModusDO = xml_doc.createAttribute("do");
		        AttrModusDO.setValue( String.valueOf(isModeDO()) );
		        XMLModus.setAttributeNode(AttrModusDO);
			}
			{
		        Attr AttrModusAI = xml_doc.createAttribute("ai");
		        AttrModusAI.setValue( String.valueOf(isModeAI()) );
		        XMLModus.setAttributeNode(AttrModusAI);
			}
			{
		        Attr AttrModusAO = xml_doc.createAttribute("ao");
		        AttrModusAO.setValue( String.valueOf(isModeAO()) );
		        XMLModus.setAttributeNode(AttrModusAO);
			}
		}
		{ // Analog Input
			Element XMLAI = xml_doc.createElement("ai");
			PinData.appendChild(XMLAI);
			{ //AIBits
				Element XMLAIBits = xml_doc.createElement("bits");
				// Inverts the read conversion: code 2 becomes 8+2*2 = 12.
				XMLAIBits.appendChild( xml_doc.createTextNode(String.valueOf(8+2*getAIBits())) );
				XMLAI.appendChild(XMLAIBits);
			}
			{ //AIRegister
				Element XMLAIRegister = xml_doc.createElement("register");
				XMLAI.appendChild(XMLAIRegister);
				{
			        Attr AttrAIRegisterInt = xml_doc.createAttribute("int");
			        AttrAIRegisterInt.setValue( String.valueOf(getAIRegister()) );
			        XMLAIRegister.setAttributeNode(AttrAIRegisterInt);
				}
				{
			        Attr AttrAIRegisterTxt = xml_doc.createAttribute("txt");
			        AttrAIRegisterTxt.setValue( getAIRegisterField() );
			        XMLAIRegister.setAttributeNode(AttrAIRegisterTxt);
				}
			}
			{ //AIEinheit
				Element XMLAIUnit = xml_doc.createElement("unit");
				XMLAIUnit.appendChild( xml_doc.createTextNode(getAIEinheit()) );
				XMLAI.appendChild(XMLAIUnit);
			}
			{ //AIMin
				Element XMLAIMin = xml_doc.createElement("min");
				XMLAIMin.appendChild( xml_doc.createTextNode(String.valueOf(getAIMin())) );
				XMLAI.appendChild(XMLAIMin);
			}
			{ //AIMax
				Element XMLAIMax = xml_doc.createElement("max");
				XMLAIMax.appendChild( xml_doc.createTextNode(String.valueOf(getAIMax())) );
				XMLAI.appendChild(XMLAIMax);
			}
	    	{ // ADC Bits
	    		Element XMLAIADCBits = xml_doc.createElement("adc-bits");
	    		XMLAI.appendChild(XMLAIADCBits);
	    		// Writes all 16 entries with adc set to the array index, so the output always
	    		// holds a complete table that setAllParameterAsXml can read back.
	    		for (int ii=0; ii<AIBit.length; ii++) {
	    			Element XMLAIBit = xml_doc.createElement("bit");
	    			XMLAIADCBits.appendChild(XMLAIBit);
					{ //ADC Bit
				        Attr AttrAIADCBit = xml_doc.createAttribute("adc");
				        AttrAIADCBit.setValue( String.valueOf(ii) );
				        XMLAIBit.setAttributeNode(AttrAIADCBit);
					}
					{ //Register
				        Attr AttrAIADCRegister = xml_doc.createAttribute("register");
				        AttrAIADCRegister.setValue( String.valueOf(AIBit[ii]) );
				        XMLAIBit.setAttributeNode(AttrAIADCRegister);
					}
	    		}
	    	}
		}
	}

	public String getAIRegisterField() {
		return AIRegisterField;
	}

	public void setAIRegisterField(String AIRegisterField) {
		this.AIRegisterField = AIRegisterField;
	}
	
	/**
	 * Fixed flags mark the pin as analog input, and getAllParameterAsXml writes them into modus.
	 */
	@Override
	public boolean isModeDI() {
		return false;
	}

	@Override
	public boolean isModeDO() {
		return false;
	}

	@Override
	public boolean isModeAI() {
		return true;
	}

	@Override
	public boolean isModeAO() {
		return false;
	}
	
	/**
	 * Clamps out-of-range positions instead of rejecting them: -3 reads entry 0 and 20 reads entry
	 * 15.
	 */
	public int getAIBit(int Pos) {
		if(Pos<0) {
			Pos = 0;
		}
		if(Pos>=AIBit.length) {
			Pos = AIBit.length-1;
		}
		return AIBit[Pos];
	}
	
	public int getAIBitLength() {
		return AIBit.length;
	}

	/**
	 * Uses the same clamping as getAIBit, so a bad position silently overwrites an end entry of
	 * the table.
	 */
	public void setAIBit(int Pos, int Data) {
		if(Pos<0) {
			Pos = 0;
		}
		if(Pos>=AIBit.length) {
			Pos = AIBit.length-1;
		}
		AIBit[Pos] = Data;
	}

	public int getAIBits() {
		return AIBits;
	}

	public void setAIBits(int data) {
		AIBits = data;
	}

	public int getAIRegister() {
		return AIRegister;
	}

	public void setAIRegister(int data) {
		AIRegister = data;
	}

	public String getAIEinheit() {
		return AIEinheit;
	}

	public void setAIEinheit(String data) {
		AIEinheit = data;
	}

	public double getAIMax() {
		return AIMax;
	}

	public void setAIMax(double data) {
		AIMax = data;
	}

	public double getAIMin() {
		return AIMin;
	}

	public void setAIMin(double data) {
		AIMin = data;
	}

}
