package mathe;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Locale;

import javax.swing.JOptionPane;

import observer.Control;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import utilities.xml_tool;

/**
 * Comparator with inputs A and B (0 to 100 %) and three digital outputs (0 or 5 V) for A > B, A =
 * B and A < B.
 */
public class comp extends Control {
	//Definition der Objekt spezifischen Variablen
	private Value input_a_value;
	private Value input_b_value;
	private Value output_a_greater_b_value;
	private Value output_a_smaller_b_value;
	private Value output_a_equal_b_value;
	
	private comp_config config_dialog; //Der Dialog zum konfigurieren
	
	private int anzahl_eingaenge; //Anzahl an Eingängen
	private int pin_breite = 10; //Breite der Pins der Gates
	
	/**
	 * Bitmask of the faults last reported by setValue, where 0 means none. The bit layout is
	 * listed in setValue.
	 */
	private int error = 0;
	
	
	public comp() {
		//Anzahl an Eingänge
		anzahl_eingaenge = 2;
        
		//Erstelle und definiere alle Elemente des Objects wie Values,...
		input_a_value = new Value();
		input_b_value = new Value();
		output_a_greater_b_value = new Value();
		output_a_smaller_b_value = new Value();
		output_a_equal_b_value = new Value();
		
		config_dialog = new comp_config(null, true);
		
		setName("Vergleicher");
		// These port counts must agree with getValue and getObserverValueDetail, which serve
		// output indices 0 to 2 and input indices 0 to 1.
		setNumberOfInputs(2);
		setNumberOfOutputs(3);
		
		//Eingänge
    	setNameOfInputs(0, "");
    	setNameOfInputs(1, "");
		//Ausgänge
    	setNameOfOutputs(0, "");
    	setNameOfOutputs(1, "");
    	setNameOfOutputs(2, "");
    	
    	//Ausgänge
    	output_a_greater_b_value = new Value();
    	// setDev uses getName, so it has to follow setName above. These Value objects replace the
    	// ones created a few lines earlier.
    	output_a_greater_b_value.setDev(getName());
    	output_a_greater_b_value.setUnit("V");
    	output_a_greater_b_value.setName("Ergebnis");
    	output_a_greater_b_value.setMin(0d);
    	output_a_greater_b_value.setMax(5d);
    	output_a_greater_b_value.setValue(0d);
    	output_a_greater_b_value.setDigital();
    	
    	output_a_smaller_b_value = new Value();
    	output_a_smaller_b_value.setDev(getName());
    	output_a_smaller_b_value.setUnit("V");
    	output_a_smaller_b_value.setName("Ergebnis");
    	output_a_smaller_b_value.setMin(0d);
    	output_a_smaller_b_value.setMax(5d);
    	output_a_smaller_b_value.setValue(0d);
    	output_a_smaller_b_value.setDigital();
    	
    	output_a_equal_b_value = new Value();
    	output_a_equal_b_value.setDev(getName());
    	output_a_equal_b_value.setUnit("V");
    	output_a_equal_b_value.setName("Ergebnis");
    	output_a_equal_b_value.setMin(0d);
    	output_a_equal_b_value.setMax(5d);
    	output_a_equal_b_value.setValue(0d);
    	output_a_equal_b_value.setDigital();
    	
    	//Eingänge
    	input_a_value.setDev("Vergleicher");
    	input_a_value.setUnit("%");
    	input_a_value.setName("Eingang A");
    	input_a_value.setMin(0d);
    	input_a_value.setMax(100d);
    	input_a_value.setValue(0d);
    	
    	input_b_value.setDev("Vergleicher");
    	input_b_value.setUnit("%");
    	input_b_value.setName("Eingang B");
    	input_b_value.setMin(0d);
    	input_b_value.setMax(100d);
    	input_b_value.setValue(0d);
    	
    	setWidth(45); //Breite des für die Anzeige (nur des Textes ohne Pins)
    	//Höhe des für die Anzeige (nur des Textes ohne Pins), bezogen auf die Anzahl der Ausgänge
    	setHeight(calc_height(3));
    	
    	//Setze Fehlerart zurück
		error = 0;
	}
	
	//Hilfsfunktion: Höhe abhängig von der Anzahl der Anschlüsse
	private int calc_height(int anzahl_eingaenge) {
		// The parameter shadows the field. The constructor passes 3 for the three outputs, giving
		// 3 * 15 + 36 = 81.
		return anzahl_eingaenge * 15 + 36;
	}
	
	//TODO Es muss festgelegt werden, welche Controls beim Kopieren des Objektes auf die Zwischenablage, mit kopiert werden muss.
	/**
	 * <b>Beschreibung:</b> Setzt die Information ob ein Object kopiert werden darf oder nicht<br>
     * <b>Default:</b> true<br>
     * <b>Typider Variablen / der Parameter:</b><br> 
     * <b>Typ des Rückgabewerts:</b> boolean --> true<br>
     */
	public boolean isCopyAble() {
		return true;
	}
	
	/**
	 * <b>Beschreibung:</b> Reset eines Eingangs (hier ohne Funktion)<br>
     * <b>Default:</b><br> 
     * <b>Typider Variablen / der Parameter:</b> int input_number --> Nummer des Eingabeanschlusses<br>
     * <b>Typ des Rückgabewerts:</b> void<br>
     */
	public void resetValue(int input_number) {

	}
	
	/**
	 * <b>Beschreibung:</b> Implementiert den Zugriff auf die im jeweiligen Baustein implementierten Observer Values<br>
     * <b>Default:</b> null (nicht vorhanden)<br> 
     * <b>Typider Variablen / der Parameter:</b> int in --> Nummer des Eingabeanschlusses (Ausgang= -1 && in = Nummer des gewünschten Anschlusses) / int out --> Nummer des Ausgabeanschlusses (Eingang= -1 Ausgang = Nummer des gewünschten Anschlusses)<br> 
     * <b>Typ des Rückgabewerts:</b> Value --> Observer Value des Anschlusses<br>
     */
	public Value getObserverValueDetail(int in, int out) {
		// Callers pass -1 for the side they do not want. out is tested before in. Output order is
		// 0 greater, 1 equal, 2 smaller, the same as getValue and the pins drawn top to bottom
		// with the symbols >, = and <.
		if( (in >= 0) && (out >= 0)) {
			return null; 
		} else if( out == 0) {
			return output_a_greater_b_value;
		} else if( out == 1) {
			return output_a_equal_b_value;
		} else if( out == 2) {
			return output_a_smaller_b_value;
		} else if( in == 0){
			return input_a_value;
		} else if( in == 1){
			return input_b_value;
		} else {
			return null;
		}

	}
	
	//TODO
    //Hilfsfunction um ein gegebenenfalls offenes Fenster schließen zu können.
    public void closePlotter() {
    	//Do Nothing
    }
    
	/**
	 * <b>Beschreibung:</b> Erkennung ob ein Mause-Pressed-Event auf das Objekt vorliegt. Hier kann dann zum Beispiel das starten einer Drag-Operation eingeleitet werden<br>
     * <b>Default:</b><br> 
     * <b>Typder Variablen / der Parameter:</b> MouseEvent evt --> Event Objekt Mause-Pressed erzeugt wurde<br>
     * <b>Typ des Rückgabewerts:</b> void<br>
     */
	public void pressedMouseDetailObject(MouseEvent evt) {

	}
	
	/**
	 * <b>Beschreibung:</b> Erkennung ob ein Mause-Released-Event auf das Objekt vorliegt. Hier kann dann ein definiertes Event aktiviert werden.<br>
     * <b>Default:</b><br> 
     * <b>Typder Variablen / der Parameter:</b> MouseEvent evt --> Event Objekt Mause-Released erzeugt wurde<br>
     * <b>Typ des Rückgabewerts:</b> void<br>
     */
	public void releasedMouseDetailObject(MouseEvent evt) {

	}
	
	/**
	 * <b>Beschreibung:</b> Erkennung ob ein Key-Typed-Event auf das Objekt vorliegt. Hier kann dann ein definiertes Event aktiviert werden.<br>
     * <b>Default:</b><br> 
     * <b>Typder Variablen / der Parameter:</b> KeyEvent evt --> Event Objekt Key-Typed erzeugt wurde<br>
     * <b>Typ des Rückgabewerts:</b> void<br>
     */
	public void keyTypedDetailObject(KeyEvent evt) {
		
	}
	
	/**
	 * <b>Beschreibung:</b> Erkennung ob das Key-Released-Event auf das Objekt vorliegt. Hier kann dann ein definiertes Event aktiviert werden.<br>
     * <b>Default:</b><br> 
     * <b>Typder Variablen / der Parameter:</b> KeyEvent evt --> Event Objekt Key-Released erzeugt wurde<br>
     * <b>Typ des Rückgabewerts:</b> void<br>
     */
	public void keyReleasedDetailObject(KeyEvent evt) {

	}
	
	/**
	 * <b>Beschreibung:</b> Liefert eine String mit dem Typ des Bausteines<br>
     * <b>Default:</b><br> 
     * <b>Typder Variablen / der Parameter:</b> <br>
     * <b>Typ des Rückgabewerts:</b> String --> String mit dem Typ des Bausteins<br>
     */
	public String getType() {
		// Must match the type attribute written in getAllParameterAsXml.
		return "mathe.comp";
	}

	
	/**
	 * <b>Beschreibung:</b> Übergibt einen bestimmten Wert aus der Ausgangsliste<br>
     * <b>Default:</b><br> 
     * <b>Typder Variablen / der Parameter:</b> i --> Nummer des Elementes ab 0 (Alle anderen Werte sind zurückzuweisen = return NULL)<br>
     * <b>Typ des Rückgabewerts:</b> Value --> Wert des entprechende Elementes<br>
     */
	public Value getValue(int i) {
		// Only the three outputs are reachable here. Inputs are read through
		// getObserverValueDetail.
		if(i < 0) {
			return null;
		} else if(i == 0){
			return output_a_greater_b_value;
		} else if(i == 1){
			return output_a_equal_b_value;
		} else if(i == 2){
			return output_a_smaller_b_value;
		} else{
			return null;
		}
	}
	
	
	//TODO Alle Parameter müssen für das zukünftige übertragen als XML eingelesen werden
	public void setAllParameterAsXml(Element eElement) {
		
		setId(eElement.getAttribute("id")); //Setzen der neuen ID 
		setName(xml_tool.XMLElementToString(eElement, "name"));
		
		//Hinweis alle Values müssen hier auf den Namen des Bausteins gesetzt werden
		output_a_equal_b_value.setDev(getName());
		output_a_greater_b_value.setDev(getName());
		output_a_smaller_b_value.setDev(getName());
		
		input_a_value.setDev(getName());
		input_b_value.setDev(getName());
		
		//Position
		setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()), 
				Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
		
		//Inputs
		Element eInputs =(Element)eElement.getElementsByTagName("inputs").item(0);
		// The two inputs are taken by position, item 0 as A and item 1 as B. This matches the
		// order getAllParameterAsXml writes them (id 0, then id 1). The id attribute is not read.
		NodeList nInputList = eInputs.getChildNodes();
		Element eInputElement = (Element)nInputList.item(0);
		
		//Input 1 - Port A
		if (eInputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
			input_a_value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));
		} else {
			input_a_value.setUnit("");
		}
		input_a_value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
		// min and max are written with String.valueOf(double), for example "100.0", which
		// Double.valueOf reads back to the same value.
		input_a_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
		input_a_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		
		//Input B
		eInputElement = (Element)nInputList.item(1);
		if (eInputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
			input_b_value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));
		} else {
			input_b_value.setUnit("");
		}
		input_b_value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
		input_b_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
		input_b_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
	}
	
	
	/**
	 * <b>Beschreibung:</b> Hängt ein Element mit allen Daten des Bausteins an das übergebene XML Element an, welches dann gespeichert wird.<br>
     * <b>Default:</b><br> 
     * <b>Typder Variablen / der Parameter:</b> Document xml_doc --> XML Dokument / Element xml_data --> Element, an das die Daten angehängt werden<br>
     * <b>Typ des Rückgabewerts:</b> void<br>
     */
	//TODO
	public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
		org.w3c.dom.Element control = xml_doc.createElement("control");
		xml_data.appendChild(control);
		//Type
		Attr attr_type = xml_doc.createAttribute("type");
		attr_type.setValue("mathe.comp");
		control.setAttributeNode(attr_type);
		//ID
		Attr attr_id = xml_doc.createAttribute("id");
		attr_id.setValue(getId());
		control.setAttributeNode(attr_id);
		//Name
		org.w3c.dom.Element name = xml_doc.createElement("name");
		name.appendChild(xml_doc.createTextNode(getName()));
		control.appendChild(name);
		//Position
		org.w3c.dom.Element pos_x = xml_doc.createElement("pos_x");
		pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
		control.appendChild(pos_x);
		org.w3c.dom.Element pos_y = xml_doc.createElement("pos_y");
		pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
		control.appendChild(pos_y);
		//Input
		org.w3c.dom.Element inputs = xml_doc.createElement("inputs");
		control.appendChild(inputs);
		org.w3c.dom.Element input = xml_doc.createElement("input");
		inputs.appendChild(input);
		Attr input_id = xml_doc.createAttribute("id");
		input_id.setValue("0");
		input.setAttributeNode(input_id);
		org.w3c.dom.Element input_name = xml_doc.createElement("signal");
		input_name.appendChild(xml_doc.createTextNode(input_a_value.getName()));
		input.appendChild(input_name);
		org.w3c.dom.Element input_max = xml_doc.createElement("max");
		input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_a_value.getMax())));
		input.appendChild(input_max);
		org.w3c.dom.Element input_min = xml_doc.createElement("min");
		input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_a_value.getMin())));
		input.appendChild(input_min);
		org.w3c.dom.Element input_unit = xml_doc.createElement("unit");
		input_unit.appendChild(xml_doc.createTextNode(String.valueOf(input_a_value.getUnit())));
		input.appendChild(input_unit);
		//InputB
		input = xml_doc.createElement("input");
		inputs.appendChild(input);
		input_id = xml_doc.createAttribute("id");
		input_id.setValue("1");
		input.setAttributeNode(input_id);
		input_name = xml_doc.createElement("signal");
		input_name.appendChild(xml_doc.createTextNode(input_b_value.getName()));
		input.appendChild(input_name);
		input_max = xml_doc.createElement("max");
		input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_b_value.getMax())));
		input.appendChild(input_max);
		input_min = xml_doc.createElement("min");
		input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_b_value.getMin())));
		input.appendChild(input_min);
		input_unit = xml_doc.createElement("unit");
		input_unit.appendChild(xml_doc.createTextNode(String.valueOf(input_b_value.getUnit())));
		input.appendChild(input_unit);
		
	}
	
	
	//TODO Alle Parameter müssen für das zukünftige speichern als XML abgelegt werden
	public String get_all_parameter_as_xml() {
		String xml_data = "";
		
		xml_data = xml_data + "<control>";
		xml_data = xml_data + "<type>mathe.comp</type>";
		xml_data = xml_data + "<id>" + getId() + "</id>";
		xml_data = xml_data + "<name>" + getName() + "</name>";
		xml_data = xml_data + "<pos_x>" + getPosX() + "</pos_x>";
		xml_data = xml_data + "<pos_y>" + getPosY() + "</pos_y>";
		xml_data = xml_data + "</control>";
		
		return xml_data;
	}
	
	
	
	/**
	 * <b>Beschreibung:</b> Werteübergabe an den Baustein<br>
     * <b>Default:</b><br> 
     * <b>Typder Variablen / der Parameter:</b> int port --> Eingang welchem der Wert gesetzt werden soll / Value value --> Wert welcher dem Eingang gesetzt werden soll<br>
     * <b>Typ des Rückgabewerts:</b> void<br>
     */
	public void setValue(int port, Value value) {
		/*
		 * Fehler:
		 * Bit 1: Input 1 zu klein (Min)
		 * Bit 2: Input 1 zu groß (Max)
		 * Bit 3: Input 1 Einheit stimmt nicht
		 * 
		 * Bit 4: Input 2 zu klein (Min)
		 * Bit 5: Input 2 zu groß (Max)
		 * Bit 6: Input 2 Einheit stimmt nicht
		 * 
		 */
		
		
		
		int intern_error = error;
		
		// intern_error starts from the stored error, so bits set by the other channel stay set. A
		// channel's value is adopted only when no bit of either channel remains, so an outstanding
		// error on B also holds back new values on A. Bits 1, 2 and 4 belong to channel A, and 8,
		// 16 and 32 to channel B. For example, a too-low minimum and a wrong unit on A give 1 | 4
		// = 5.
		if(port == 0) {
			//Übernimmt den Wert
			if(value.getMin() < input_a_value.getMin()) {
				// The check compares the declared range of the incoming value with the configured
				// range, not the current signal. A source range of 0 to 120 against a maximum of
				// 100 sets the max bit even while the signal is at 50.
				intern_error = intern_error | 1;
			} else {
				intern_error = intern_error & ~1;
			}
			
			if(value.getMax() > input_a_value.getMax()) {
				intern_error = intern_error | 2;
			} else {
				intern_error = intern_error & ~2;
			}
			
			// Units are compared only by their hash, so two units with equal hashes count as the
			// same unit.
			if(value.getUnitHash() == input_a_value.getUnitHash()) {
				intern_error = intern_error & ~4;
			} else {
				intern_error = intern_error | 4;
			}
			
			if(intern_error == 0) {
				input_a_value.setValue(value.getValue());
			}
		}
		
		if(port == 1) {
			//Übernimmt den Wert
			
			if(value.getMin() < input_b_value.getMin()) {
				intern_error = intern_error | 8;
			} else {
				intern_error = intern_error & ~8;
			}
			
			if(value.getMax() > input_b_value.getMax()) {
				intern_error = intern_error | 16;
			} else {
				intern_error = intern_error & ~16;
			}
			
			if(value.getUnitHash() == input_b_value.getUnitHash()) {
				intern_error = intern_error & ~32;
			} else {
				intern_error = intern_error | 32;
			}
			
			if(intern_error == 0) {
				input_b_value.setValue(value.getValue());
			}
		}
		
		//Zeige Fehlermeldungen, wenn nötig
		if((error != intern_error) && (intern_error != 0)) {
			// The dialog appears only when the error set changes and is not empty, so the same
			// fault arriving on every step does not reopen it. error is updated before the message
			// is built.
			error = intern_error; //Abgleich mit altem Fehler
			
			String fehlermeldung = "Fehler im Baustein: " + getName() + "\n";
			
			if((intern_error & 1) != 0) {
				fehlermeldung = fehlermeldung + " - Das minimale Signal am Kanal A ist kleiner als das festgelegte Minimum.\n";
			}
			if((intern_error & 2) != 0) {
				fehlermeldung = fehlermeldung + " - Das maximale Signal am Kanal A ist größer als das festgelegte Maximum.\n";
			}
			if((intern_error & 4) != 0) {
				fehlermeldung = fehlermeldung + " - Das Signal am Kanal A hat eine nicht definierte Einheit.\n";
			}
			
			if((intern_error & 8) != 0) {
				fehlermeldung = fehlermeldung + " - Das minimale Signal am Kanal B ist kleiner als das festgelegte Minimum.\n";
			}
			if((intern_error & 16) != 0) {
				fehlermeldung = fehlermeldung + " - Das maximale Signal am Kanal B ist größer als das festgelegte Maximum.\n";
			}
			if((intern_error & 32) != 0) {
				fehlermeldung = fehlermeldung + " - Das Signal am Kanal B hat eine nicht definierte Einheit.\n";
			}
			
			//Zeige Fehler
			Object[] options = {"Okay"};
			JOptionPane.showOptionDialog(null,
				    fehlermeldung,
				    "Vergleicher - Fehlermeldung",
				    JOptionPane.YES_NO_OPTION,
				    JOptionPane.QUESTION_MESSAGE,
				    null,
				    options,
				    options[0]);

		}
		
		// error is cleared only when both channels are free of faults. A nonzero result equal to
		// the stored one leaves it as it is.
		if(intern_error == 0) {
			error = 0;
		}
	}
	
	
	/**
	 * <b>Beschreibung:</b> Alle Berechnungen des Bausteins innerhalb eines Zeitincrements werden hier durchgeführt.<br>
     * <b>Default:</b><br> 
     * <b>Typder Variablen / der Parameter:</b><br> 
     * <b>Typ des Rückgabewerts:</b> void<br>
     */
	public void calcControl() {
		// The inputs hold the last accepted values, so after a rejected setValue the comparison
		// keeps working on the previous value.
		double value_a = input_a_value.getValue();
		double value_b = input_b_value.getValue();
		
		// If either input is NaN, all three outputs keep their previous levels. Otherwise exactly
		// one output is at 5.0, matching the 0 to 5 V range set in the constructor.
		if(!Double.isNaN(value_a) && !Double.isNaN(value_b)) {
			if(value_a > value_b) {
				output_a_greater_b_value.setValue(5.0);
			} else {
				output_a_greater_b_value.setValue(0.0);
			}
			
			if(value_a < value_b) {
				output_a_smaller_b_value.setValue(5.0);
			} else {
				output_a_smaller_b_value.setValue(0.0);
			}
			
			if(value_a == value_b) {
				output_a_equal_b_value.setValue(5.0);
			} else {
				output_a_equal_b_value.setValue(0.0);
			}
		}
	}
	
	public void configurateElement(ActionEvent evt) {
		config_dialog.setLocation((int)MouseInfo.getPointerInfo().getLocation().x, (int)MouseInfo.getPointerInfo().getLocation().y);
		int hash_code;

		//Initiiere alle Daten für den Dialog
		config_dialog.set_device(getName());
		config_dialog.set_in_max_1(input_a_value.getMax());
		config_dialog.set_in_min_1(input_a_value.getMin());
		config_dialog.set_in_signal_1(input_a_value.getName());
		config_dialog.set_in_unit_1(input_a_value.getUnit());
		
		config_dialog.set_in_max_2(input_b_value.getMax());
		config_dialog.set_in_min_2(input_b_value.getMin());
		config_dialog.set_in_signal_2(input_b_value.getName());
		
		
		// The hash is taken before the dialog opens. setConfChange is raised only when the dialog
		// was closed with OK and the hash of its values differs afterwards.
		hash_code = config_dialog.hash(); //Bildet den Hash Code der aktuellen Werte zum Vergleich mit möglichen Änderungen
		
		// The dialog's fields and its OK flag are read right after setVisible returns.
		config_dialog.setVisible(true);
		//Übernahme der Daten aus dem Dialog
		if(config_dialog.get_dialog_closed_by_okay()) {
			// The device name from the dialog is given to all five values here, before the
			// component itself is renamed below.
			output_a_equal_b_value.setDev(config_dialog.get_device());
			output_a_smaller_b_value.setDev(config_dialog.get_device());
			output_a_greater_b_value.setDev(config_dialog.get_device());
			input_a_value.setDev(config_dialog.get_device());
			input_a_value.setMax(config_dialog.get_in_max_1());
			input_a_value.setMin(config_dialog.get_in_min_1());
			input_a_value.setUnit(config_dialog.get_in_unit_1());
			input_a_value.setName(config_dialog.get_in_signal_1());
			
			input_b_value.setDev(config_dialog.get_device());
			input_b_value.setMax(config_dialog.get_in_max_2());
			input_b_value.setMin(config_dialog.get_in_min_2());
			input_b_value.setUnit(config_dialog.get_in_unit_1());
			input_b_value.setName(config_dialog.get_in_signal_2());
			
			// The component name is set last. The values already received the device name directly
			// from the dialog.
			setName(config_dialog.get_device());
			
			if(	hash_code != config_dialog.hash() ) {
				setConfChange();
			}
		}
	}
	
	
	//TODO Prüfe das Objekt auf die Art doppelt auf der Fläche liegen
	//kann dann entsprechend super.mauseClicked, ... kopiert werden
    public void clickMouseDetailObject(MouseEvent evt) {
    	
    }
    
	//TODO Prüfe das Objekt auf die Art extra bei draggen auf der Fläche liegen
	//kann dann entsprechend super.mauseDraggedDetailObject, ... kopiert werden
    public void draggMouseDetailObject(MouseEvent evt) {
    	
    }
    
	//TODO Prüfe das Objekt auf die Art doppelt auf Mause Weel Movement auf der Fläche liegen
	//kann dann entsprechend super.mauseWheelMovedDetailObject(evt), ... kopiert werden
    public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {
    	
    }
    
	//TODO Prüfe das Objekt auf die Art doppelt auf Mause Exited auf der Fläche liegen
	//kann dann entsprechend super.mauseWheelMovedDetailObject(evt), ... kopiert werden
    public void exitedMouseDetailObject(MouseEvent evt) {
    	
    }
    
	public void drawDetailObject(Graphics2D g) {
		//Setze Standardeinstellung auf Deutsch (auch Sprache für Texte verwenden)
		Locale.setDefault(Locale.GERMANY);
		
		// Locale.setDefault above changes the default for the whole JVM on every redraw, not only
		// for this drawing. The drawing area is the component box minus the border, starting below
		// the title text.
		int x_top = getPosX() + getBorderWidth();
		int y_top = getPosY() + getFontTitleHeight() + getBorderWidth();
		
		int x_bottom = getPosX() + getWidth() - getBorderWidth();
		int y_bottom = getPosY() + getHeight() - getBorderWidth();
		
		int breite = x_bottom - x_top;
		int hoehe = y_bottom - y_top;
		
    	//Aktivieren des Antialiasings
        g.setRenderingHint(
            RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
        
        //Font generieren
        Font font = new Font(null, Font.BOLD, 9);
        g.setFont(font);
		
		//Setze Strichstärke auf 1
        BasicStroke stroke_line = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER );
   	    g.setStroke( stroke_line );
   	    
   	    //Draw Ausgänge
   	    g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 0), x_top + breite, getConnectPinY(-1, 0)); //A > B
   	    // Output pins use getConnectPinY(-1, n) and input pins getConnectPinY(n, -1), the same -1
   	    // convention as getObserverValueDetail. Each pin is pin_breite long and ends at the outer
   	    // edge, so the box drawn between them is narrowed by two pin widths.
   	    g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 1), x_top + breite, getConnectPinY(-1, 1)); //A = B
   	    g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 2), x_top + breite, getConnectPinY(-1, 2)); //A < B
   	    
   	    //Draw Eingänge
   	    for (int element = 0; element < anzahl_eingaenge ; element++) {
   	    	g.drawLine(x_top, getConnectPinY(element, -1), x_top + pin_breite, getConnectPinY(element, -1));
   	    }
   	    //Darstellung Rect
   	    g.drawRect(x_top + pin_breite, getConnectPinY(0, -1) - 10, breite - (pin_breite*2), getConnectPinY(anzahl_eingaenge - 1, -1) - getConnectPinY(0, -1) + 20);
   	    
   	    //Symbole
   	    Font font_symbol = new Font(null, Font.BOLD, 14);
        g.setFont(font_symbol);
        
        // The symbols are centred on the middle of the box using the measured width of the 14 pt
        // font, so the metrics have to be taken after setFont.
        FontMetrics fm = g.getFontMetrics();
   	    g.drawString(">", x_top + breite / 2 - (fm.stringWidth(">") / 2) + 2, getConnectPinY(-1, 0) + 5); //A > B
   	    g.drawString("=", x_top + breite / 2 - (fm.stringWidth("=") / 2) + 2, getConnectPinY(-1, 1) + 5); //A = B
   	    g.drawString("<", x_top + breite / 2 - (fm.stringWidth("<") / 2) + 2, getConnectPinY(-1, 2) + 5); //A < B
	}
	
	
	
    //TODO: Prüfe das Objekt doppelt auf der Fläche liegen
    //kann dann entsprechend super.keyPressed, ... kopiert werden
    public void keyPressedDetailObject(KeyEvent evt) {
        
    }
}
