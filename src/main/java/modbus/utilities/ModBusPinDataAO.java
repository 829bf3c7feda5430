/*
 * Holds the configuration of one analog-output pin and converts it to and from an XML DOM tree.
 * setAllParameterAsXml reads the name, the remark and the ao element's register, unit, range,
 * resolution and dac-bits mapping into the fields. getAllParameterAsXml appends a pin-data element
 * with those values and a modus element filled from the isMode flags. The resolution is kept as a
 * code that both methods convert, so an odd bits value comes back one lower.
 */
package modbus.utilities;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import utilities.xml_tool;

public class ModBusPinDataAO extends ModBusPinData {
	
	// Analog Output
	// interne Variablen
	private String AORegisterField;
	/**
	 * Maps each DAC bit index (the array position) to a register bit. The length is fixed at 16,
	 * and the accessors clamp positions to 0..15.
	 */
	private final int[] AOBit = new int[16];
	/**
	 * Holds a resolution code: the XML bits value equals 8+2*AOBits, so code 2 stands for 12 bits.
	 */
	private int AOBits;
	/**
	 * Holds the numeric register address; AORegisterField holds the text form, and nothing here
	 * keeps the two consistent.
	 */
	private int AORegister;
	private String AOEinheit;
	private double AOMax;
	private double AOMin;
	
	/**
	 * Sets an identity bit mapping, code 0 (8 bits), unit mA and a range of 0.0 to 20.0; the
	 * register number stays at 0.
	 */
	public ModBusPinDataAO() {
		this.AORegisterField = "0x0000";
		AOBit[0]= 0;
		AOBit[1]= 1;
		AOBit[2]= 2;
		AOBit[3]= 3;
		AOBit[4]= 4;
		AOBit[5]= 5;
		AOBit[6]= 6;
		AOBit[7]= 7;
		AOBit[8]= 8;
		AOBit[9]= 9;
		AOBit[10]= 10;
		AOBit[11]= 11;
		AOBit[12]= 12;
		AOBit[13]= 13;
		AOBit[14]= 14;
		AOBit[15]= 15;
		AOBits = 0;
		AOEinheit = "mA";
		AOMax = (double) 20.0;
		AOMin = (double) 0.0;
	}

	/**
	 * Reads the first match of each tag. An absent ao, register or dac-bits element, or an absent
	 * txt or int attribute, throws NullPointerException, and bad numeric text throws
	 * NumberFormatException; values already set before the exception stay set.
	 */
	@Override
	public void setAllParameterAsXml(Element eElement) {
		setName(xml_tool.XMLElementToString(eElement, "name"));
    	setBemerkung(xml_tool.XMLElementToString(eElement, "bemerkung"));
    	// Analog Output
    	{
	       	Element eElementAO = (Element) eElement.getElementsByTagName("ao").item(0);
	       	setAORegisterField(eElementAO.getElementsByTagName("register").item(0).getAttributes().getNamedItem("txt").getNodeValue());
	       	setAORegister(Integer.valueOf(eElementAO.getElementsByTagName("register").item(0).getAttributes().getNamedItem("int").getNodeValue()));
	       	setAOEinheit(xml_tool.XMLElementToString(eElementAO, "unit"));
	       	setAOMin(Double.valueOf(xml_tool.XMLElementToString(eElementAO, "min")));
	       	setAOMax(Double.valueOf(xml_tool.XMLElementToString(eElementAO, "max")));
	    	// Turns the bit count into the code: 16 gives (16-8)/2 = 4, and 13 gives 2, which is
	    	// written back as 12.
	    	setAOBits((Integer.valueOf(xml_tool.XMLElementToString(eElementAO, "bits"))-8)/2);
	    	// Bits
	    	Element eElementAODAC = (Element) eElementAO.getElementsByTagName("dac-bits").item(0);
	    	// Updates only the listed entries and leaves the other positions as they were; a dac
	    	// index beyond 0..15 lands on position 0 or 15.
	    	for (int ii=0; ii<eElementAODAC.getElementsByTagName("bit").getLength(); ii++) {
		    	Element eElementAODACBit = (Element) eElementAODAC.getElementsByTagName("bit").item(ii);
		    	int dac;
		    	// Attribute order in a NamedNodeMap is not guaranteed, so the first attribute's
		    	// name picks the slot; any other first name makes the code read dac from the
		    	// second attribute.
		    	if( eElementAODACBit.getAttributes().item(0).getNodeName().compareTo("dac")==0 ) {
		    		dac = Integer.valueOf(eElementAODACBit.getAttributes().item(0).getNodeValue());
		    	} else {
		    		dac = Integer.valueOf(eElementAODACBit.getAttributes().item(1).getNodeValue());
		    	}
		    	int register;
		    	// Resolves register the same way, separately from the dac lookup.
		    	if( eElementAODACBit.getAttributes().item(0).getNodeName().compareTo("register")==0 ) {
		    		register = Integer.valueOf(eElementAODACBit.getAttributes().item(0).getNodeValue());
		    	} else {
		    		register = Integer.valueOf(eElementAODACBit.getAttributes().item(1).getNodeValue());
		    	}
		    	setAOBit(dac, register);
	    	}
    	}
	}

	/**
	 * Each call adds another pin-data child to xml_data. The reader finds elements by tag name, so
	 * it does not rely on the order written here.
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
			// Writes every mode flag as a "true" or "false" string; only ao is true for this
			// class.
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
		{ // Analog Output
			Element XMLAO = xml_doc.createElement("ao");
			PinData.appendChild(XMLAO);
			{ //AOBits
				Element XMLAOBits = xml_doc.createElement("bits");
				// Reverses the read conversion: code 4 becomes 8+2*4 = 16.
				XMLAOBits.appendChild( xml_doc.createTextNode(String.valueOf(8+2*getAOBits())) );
				XMLAO.appendChild(XMLAOBits);
			}
			{ //AORegister
				Element XMLAORegister = xml_doc.createElement("register");
				XMLAO.appendChild(XMLAORegister);
				{
			        Attr AttrAORegisterInt = xml_doc.createAttribute("int");
			        AttrAORegisterInt.setValue( String.valueOf(getAORegister()) );
			        XMLAORegister.setAttributeNode(AttrAORegisterInt);
				}
				{
			        Attr AttrAORegisterTxt = xml_doc.createAttribute("txt");
			        AttrAORegisterTxt.setValue( getAORegisterField() );
			        XMLAORegister.setAttributeNode(AttrAORegisterTxt);
				}
			}
			{ //AOEinheit
				Element XMLAOUnit = xml_doc.createElement("unit");
				XMLAOUnit.appendChild( xml_doc.createTextNode(getAOEinheit()) );
				XMLAO.appendChild(XMLAOUnit);
			}
			{ //AOMin
				Element XMLAOMin = xml_doc.createElement("min");
				XMLAOMin.appendChild( xml_doc.createTextNode(String.valueOf(getAOMin())) );
				XMLAO.appendChild(XMLAOMin);
			}
			{ //AOMax
				Element XMLAOMax = xml_doc.createElement("max");
				XMLAOMax.appendChild( xml_doc.createTextNode(String.valueOf(getAOMax())) );
				XMLAO.appendChild(XMLAOMax);
			}
	    	{ // DAC Bits
	    		Element XMLAOADCBits = xml_doc.createElement("dac-bits");
	    		XMLAO.appendChild(XMLAOADCBits);
	    		// Always emits all 16 entries, with dac set to the index, so a later read restores
	    		// the whole table.
	    		for (int ii=0; ii<AOBit.length; ii++) {
	    			Element XMLAOBit = xml_doc.createElement("bit");
	    			XMLAOADCBits.appendChild(XMLAOBit);
					{ //DAC Bit
				        Attr AttrAOADCBit = xml_doc.createAttribute("dac");
				        AttrAOADCBit.setValue( String.valueOf(ii) );
				        XMLAOBit.setAttributeNode(AttrAOADCBit);
					}
					{ //Register
				        Attr AttrAOADCRegister = xml_doc.createAttribute("register");
				        AttrAOADCRegister.setValue( String.valueOf(AOBit[ii]) );
				        XMLAOBit.setAttributeNode(AttrAOADCRegister);
					}
	    		}
	    	}
		}
	}

	public String getAORegisterField() {
		return AORegisterField;
	}

	public void setAORegisterField(String AORegisterField) {
		this.AORegisterField = AORegisterField;
	}
	
	/**
	 * Constant flags identify the pin as analog output and feed the modus attributes.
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
		return false;
	}

	@Override
	public boolean isModeAO() {
		return true;
	}
	
	/**
	 * Clamps rather than fails: position -1 reads entry 0 and 99 reads entry 15.
	 */
	public int getAOBit(int Pos) {
		if(Pos<0) {
			Pos = 0;
		}
		if(Pos>=AOBit.length) {
			Pos = AOBit.length-1;
		}
		return AOBit[Pos];
	}
	
	public int getAOBitLength() {
		return AOBit.length;
	}

	/**
	 * Uses the same clamping as getAOBit, so an out-of-range position overwrites an end entry
	 * without any error.
	 */
	public void setAOBit(int Pos, int Data) {
		if(Pos<0) {
			Pos = 0;
		}
		if(Pos>=AOBit.length) {
			Pos = AOBit.length-1;
		}
		AOBit[Pos] = Data;
	}

	public int getAOBits() {
		return AOBits;
	}

	public void setAOBits(int data) {
		AOBits = data;
	}

	public int getAORegister() {
		return AORegister;
	}

	public void setAORegister(int data) {
		AORegister = data;
	}

	public String getAOEinheit() {
		return AOEinheit;
	}

	public void setAOEinheit(String data) {
		AOEinheit = data;
	}

	public double getAOMax() {
		return AOMax;
	}

	public void setAOMax(double data) {
		AOMax = data;
	}

	public double getAOMin() {
		return AOMin;
	}

	public void setAOMin(double data) {
		AOMin = data;
	}

}
