package logik;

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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import observer.Connect;
import observer.Control;
import observer.Panel;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import utilities.xml_tool;

public class nand extends Control {
	

	private nand_config config_dialog;

	/**
	 * The list size must equal anzahl_eingaenge. calcControl, drawing, saving and mouse handling
	 * all index it from 0 to anzahl_eingaenge - 1.
	 */
	List<Value> input_value = new ArrayList<Value>();

	private Value output_value;

	private int anzahl_eingaenge;
	
	private int pin_breite = 10;
	
	/**
	 * Type des Control wird beim speichern im File gespeichert (serialisieren)
	 * zusätlich wird eine Kategorie mit angehängt (getrennt mit einem Punkt)
	 * Bsp. Typ mit "a" getrennt "electrical.generator_ac"
	 */
	@Override
	public String getType() {
		return "logik.nand";
	}
	
	
	@Override
	public boolean isCopyAble() {	return true; }
	
	/**
	 * Spannung eines Eingangs zurücksetzen
	 */
	@Override
	public void resetValue(int input_number) {
		
		// Out-of-range input numbers are ignored.
		if (input_number >= 0 && input_number < input_value.size()){

			Value input = input_value.get(input_number);

			input.setDigital();
			input.setUnit("V");
			input.setMin(0);
			input.setMax(5);
			input.setValue(0);
		}
	}
	
	
	// Konstruktor 
	public nand(){
		

		config_dialog = new nand_config(null, true);
		

		this.setName("NAND");
		
		anzahl_eingaenge = 2;
		
		this.setNumberOfInputs(anzahl_eingaenge);
		this.setNumberOfOutputs(1);
		
		//
		// Eingänge
		//

		Value value1_input = new Value();
		value1_input.setDev(this.getName());
		value1_input.setUnit("V");
		value1_input.setName("Eingang 1");
		value1_input.setMin(0);
		value1_input.setMax(5);
		value1_input.setValue(0);
		value1_input.setDigital();
		input_value.add(value1_input);
		this.setNameOfInputs(0, "");

		Value value2_input = new Value();
		value2_input.setDev(this.getName());
		value2_input.setUnit("V");
		value2_input.setName("Eingang 2");
		value2_input.setMin(0);
		value2_input.setMax(5);
		value2_input.setValue(0);
		value2_input.setDigital();
		input_value.add(value2_input);
		this.setNameOfInputs(1, "");


		// 
		// Ausgang
		//

		output_value = new Value();
		output_value.setDev(this.getName());
		output_value.setUnit("V");
		output_value.setName("Ergebnis");
		output_value.setMin(0);
		output_value.setMax(5);
		output_value.setValue(0);
		output_value.setDigital();
		this.setNameOfOutputs(0, "");


		
		
		//
		// Größe der Komponente
		//
		
		this.setWidth(45);
		this.setHeight(calc_height(anzahl_eingaenge));	

	}
	

	/**
	 * Wert des Elementes abgreifen (für Observer)
	 * 
	 * @param in Wenn Wert kleiner 0 dann wird der output gemeint
	 * @param out Wenn Wert kleiner 0 dann wird der input gemeint, für den Wert muss der andere auf -1 gesetzt werden
	 */
	@Override
	public Value getObserverValueDetail(int in, int out) {

		// When both in and out are given, the result is null. When out is 0, the output is
		// returned whatever in holds. Otherwise in selects an input, and an out-of-range value
		// gives null.
		if (in >= 0 && out >= 0)
			return null;
		
		if (out == 0)
			return output_value;	
		
		if (in >= 0 && in < input_value.size())
			return input_value.get(in);	


		return null;
	}

	
	/**
	 * Die Komponente nach dem Laden mit Leben füllen und auf dem Panel
	 * platzieren.
	 * 
	 * Darf nur das Aussehen und die Parameter verändern.
	 */
	@Override
	public void setAllParameterAsXml(Element eElement) {
		
			this.setId(eElement.getAttribute("id"));
		
			// Name 
			this.setName(xml_tool.XMLElementToString(eElement ,"name"));
			

			// Anzahl Eingänge
			anzahl_eingaenge = Integer.parseInt(eElement.getElementsByTagName("number_of_inputs").item(0).getChildNodes().item(0).getNodeValue());


			// The pin count and the height are set from number_of_inputs before the input elements
			// themselves are read.
			this.setNumberOfInputs(anzahl_eingaenge);
			this.setHeight(calc_height(anzahl_eingaenge));
			
			for (int i = 0; i < anzahl_eingaenge; i++)
				this.setNameOfInputs(i, "");


			// Keeps the output's device name in step with the name loaded from the file.
			output_value.setDev(this.getName());
			
			// Position
			this.setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
					         Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

			
			
			//
			// Ausgänge
			//
			  
			// Sucht das erste Vorkommen eines Elements "outputs" in Ihrem XMLDokument
			Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
			NodeList nOutputList = eOutputs.getChildNodes();

			// Only the first child of outputs is read, and it must be the output element.
			Element eOutputElement = (Element) nOutputList.item(0);
	  
            output_value.setName(xml_tool.XMLElementToString(eOutputElement ,"signal"));	 
            output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));	  
            output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
            
            // Wenn <unit></unit> leer, dann wird sonst ein String "null" erzeugt
          	if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0)
          		output_value.setUnit(xml_tool.XMLElementToString(eOutputElement ,"unit"));
          	else
          		output_value.setUnit("");

					  
            
			//
	        // Eingänge Laden
			//
	        
			// Sucht das erste Vorkommen eines Elements "inputs" in Ihrem XMLDokument
			Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
            NodeList nInputList = eInputs.getChildNodes();


	        // The inputs are rebuilt from the file and the old Value objects are dropped. The
	        // output Value object is kept and only updated.
	        input_value.clear();
	  	    
	        // Input elements are read by position, not by their id attribute. The inputs element
	        // must hold at least number_of_inputs element children, in order.
	        for (int temp = 0; temp < anzahl_eingaenge; temp++) {
	  	    
	  	    	Element eInputElement = (Element) nInputList.item(temp);

	  	    	// Neues Value anlegen
	  	    	Value value_neu = new Value();
	  	    	value_neu.setDev(this.getName());
	  	    	
	  	    	value_neu.setName(xml_tool.XMLElementToString(eInputElement ,"signal"));
	    	 
	  	    	value_neu.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
	    	  
	  	    	value_neu.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
	  	    	
	            // Wenn <unit></unit> leer, dann wird sonst ein String "null" erzeugt
	          	if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0)
	          		value_neu.setUnit(xml_tool.XMLElementToString(eOutputElement ,"unit"));
	          	else
	          		value_neu.setUnit("");

	  	    	
	  	    	value_neu.setValue(0);
	  	    	value_neu.setDigital();
	  	    	
	  	    	// Only the exact text "true" makes an input negated. Any other text makes it
	  	    	// positive. A missing negative tag ends in an exception.
	  	    	if (eInputElement.getElementsByTagName("negative").item(0).getChildNodes().item(0).getNodeValue().compareTo("true") == 0)
	  	    		value_neu.setDigitalNegative();
	  	    	else
	  	    		value_neu.setDigitalPositive();
	  	    	
	  	    	
	  	    	input_value.add(value_neu);

	  	    }


	}	

	/**
	 * Die Parameter der Komponente dürfen nur ausgelesen 
	 * und in der übergebene Tabelle "xml_data" dargestellt werden.
	 */
	@Override
	public void getAllParameterAsXml(Document xml_doc , Element xml_data) {


    	Element control = xml_doc.createElement("control");
    	xml_data.appendChild(control);
    	
    	// Type als Attribute
    	Attr attr_type = xml_doc.createAttribute("type");
    	attr_type.setValue(this.getType());
    	control.setAttributeNode(attr_type);
    	
    	// Id als Attribute
    	Attr attr_id = xml_doc.createAttribute("id");
    	attr_id.setValue(this.getId());
    	control.setAttributeNode(attr_id);
    	

    	// Name
    	Element name = xml_doc.createElement("name");
    	name.appendChild(xml_doc.createTextNode(this.getName()));
    	control.appendChild(name);
    	

    	// Anzahl Eingänge
    	Element anz_inputs = xml_doc.createElement("number_of_inputs");
    	anz_inputs.appendChild(xml_doc.createTextNode(Integer.toString(anzahl_eingaenge)));
		control.appendChild(anz_inputs);	

    	
    	// Koordinate der Komponente auf dem Desktop X-Wert
    	Element pos_x = xml_doc.createElement("pos_x");
    	pos_x.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosX())));
    	control.appendChild(pos_x);

    	// Koordinate der Komponente auf dem Desktop Y-Wert
    	Element pos_y = xml_doc.createElement("pos_y");
    	pos_y.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosY())));
    	control.appendChild(pos_y);
    	
    	
    	//
    	// Eingänge
    	//
    	
		Element inputs = xml_doc.createElement("inputs");
    	control.appendChild(inputs);
    	
    	
    	// The inputs are written in list order, and loading reads them back by that order. The id
    	// attribute matches the index but is not used on load.
    	for (int temp = 0; temp < anzahl_eingaenge; temp++){

    		// Input
    		Element input = xml_doc.createElement("input");
    		inputs.appendChild(input);
    		
    		// Id als Attribute
    		Attr input_id = xml_doc.createAttribute("id");
    		input_id.setValue(String.valueOf(temp));
    		input.setAttributeNode(input_id);
    		
    		// Name
    		Element input_name = xml_doc.createElement("signal");
    		input_name.appendChild(xml_doc.createTextNode(input_value.get(temp).getName()));
    		input.appendChild(input_name);
    		
    		// Max-Wert 
    		Element input_max = xml_doc.createElement("max");
    		input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(temp).getMax())));
    		input.appendChild(input_max);
    		
    		// Min-Wert
    		Element input_min = xml_doc.createElement("min");
    		input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(temp).getMin())));
    		input.appendChild(input_min);
    		
    		// Einheit
    		Element input_unit = xml_doc.createElement("unit");
    		input_unit.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(temp).getUnit())));
    		input.appendChild(input_unit);

    		
    		
    		// Negative Signal?
    		Element input_neg = xml_doc.createElement("negative");
    		
    		// Negation is written as the text "false" or "true", which is the form
    		// setAllParameterAsXml compares against.
    		if (input_value.get(temp).getDigitalNegative() == false)
    			input_neg.appendChild(xml_doc.createTextNode("false"));    		
    		else    			
    			input_neg.appendChild(xml_doc.createTextNode("true"));
    		input.appendChild(input_neg);
    		

    	}

	
		
        
    	
    	// Ausgänge
    	
    	Element outputs = xml_doc.createElement("outputs");
    	control.appendChild(outputs);
    	
    	// Erster Ausgang
    	Element output = xml_doc.createElement("output");
    	outputs.appendChild(output);
    	
		// Id als Attribute
		Attr output_id = xml_doc.createAttribute("id");
    	// There is only one output, always with id 0. No negative tag is written for it.
    	output_id.setValue("0");
    	output.setAttributeNode(output_id);
    	
		// Name
		Element output_name = xml_doc.createElement("signal");
		output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
		output.appendChild(output_name);
		
    	// Max. Messwert
		Element output_max = xml_doc.createElement("max");
		output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMax())));
		output.appendChild(output_max);
		
    	// Min. Messwert
		Element output_min = xml_doc.createElement("min");
		output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMin())));
		output.appendChild(output_min);
		
    	// Einheit
		Element output_unit = xml_doc.createElement("unit");
		output_unit.appendChild(xml_doc.createTextNode(getValue(0).getUnit()));
		output.appendChild(output_unit);

				

	}
	

	/**
	 * Spannungswert des Messpunktes zurückgeben
	 * 
	 */
	@Override
	public Value getValue(int output_number){
		
		// Every read of the output recomputes it first, so saving also runs calcControl.
		calcControl();
		
		return output_value; 

	}
	
	/**
	 * Spannungswert von einem Eingang der Komponente setzen
	 * wird nur durch die Connect-Klasse aufgerufen, damit die Connect-Klasse
	 * mit anderen Komponenten kommunizieren kann
	 * 
	 */
	@Override
	public void setValue(int input_number, Value value){

		// Only the numeric value is copied. Unit, limits and negation of the input stay as they
		// are, and negation is applied later in calcControl. Out-of-range indices are ignored.
		if (input_number >= 0 && input_number < input_value.size())
			input_value.get(input_number).setValue(value.getValue());	

	}
	
	
	/**
	 * Spannung berechnen
	 * 
	 */
	@Override
	public void calcControl(){

		// Computes the output as a NAND over the connected inputs only. ergebnis starts true and
		// any connected input that reads as logically low clears it. A true result drives 0 V and
		// a false one drives 5 V. Example: two connected positive inputs at 5 V and 0.3 V give
		// false, so the output becomes 5 V.
		boolean ergebnis;

		ergebnis = true;
		
		boolean alle_nicht_verbundene = true;
		
		for (int temp = 0; temp < anzahl_eingaenge; temp++){
			
			
			boolean eingang_nicht_verbunden = true;
			
			// An input counts as connected when any connection has this control's id hash and this
			// input index at either head a or head b. The full connection list is scanned once per
			// input.
			for (int i=0; i<((Panel) this.getParent()).getConnectList().size(); i++){
				
				Connect connect = (Connect) ((Panel) this.getParent()).getConnectList().get(i);
				
				if ((connect.get_head_a_id_hash() == getId_hash()) && (connect.get_head_a_input() == temp)){

					eingang_nicht_verbunden = false;

				}

				if ((connect.get_head_b_id_hash() == getId_hash()) && (connect.get_head_b_input() == temp)){	

					eingang_nicht_verbunden = false;

				}
				


			}

			

			// Unconnected inputs are skipped, so a floating pin never pulls the AND result low.
			if (eingang_nicht_verbunden == false){
				
				
				// For a positive input, only a value below 0.8 counts as low. A value between 0.8
				// and 2.4 leaves the result unchanged, as if it were high.
				if ((input_value.get(temp).getValue() < 0.8) && (input_value.get(temp).getDigitalNegative() == false))				  
					ergebnis = false;
				
				// A negated input counts as low only above 2.4. Below that it leaves the result
				// unchanged, so 0 V on a negated input acts as high.
				if ((input_value.get(temp).getValue() > 2.4) && (input_value.get(temp).getDigitalNegative() == true))				  
					ergebnis = false;							
 
				alle_nicht_verbundene = false;
			}
			
			
		}
		
		// With no connected input at all, the result is false and the output is driven to 5 V.
		if (alle_nicht_verbundene == true)
			ergebnis = false;
		

		if (ergebnis == true){	
		
			// resetDesktop is called only when the output crosses from the high band (above 2.4)
			// to 0 V, or below from the low band (under 0.8) to 5 V. An unchanged level does not
			// trigger it.
			if (output_value.getValue() > 2.4){
				
				((Panel) this.getParent()).resetDesktop();

			}
			
			output_value.setValue(0.0);  
		
		}else{			
			
			if (output_value.getValue() < 0.8){
				
				((Panel) this.getParent()).resetDesktop();

			}			
			
			output_value.setValue(5.0); 

		}


	}
	
	
	/**
	 * Element konfigurieren
	 * 
	 * Wird durch das manuelle Platzieren aufgerufen
	 */
	@Override
	public void configurateElement(ActionEvent evt) {
		
		// Dialog auf den Cursor schieben 
		config_dialog.setLocation((int) MouseInfo.getPointerInfo().getLocation().x , (int) MouseInfo.getPointerInfo().getLocation().y);
		
		// Konfigurationseingaben an den Dialog übergeben
		config_dialog.set_device(this.getName());
		// The dialog hash is read before the dialog opens and compared once it has closed.
		// setConfChange is called only when the two differ.
		config_dialog.set_numbers_of_inputs(anzahl_eingaenge);
		
		// Hash Code vor Änderung
		int hash_code = config_dialog.hash();
		
		// Dialog aufpoppen
		config_dialog.setVisible(true);

		
		// Wenn Dialog normal geschlossen wurde
		if (config_dialog.get_dialog_closed_by_okay() == true){
			
			output_value.setDev(config_dialog.get_device());
			
			this.setName(config_dialog.get_device());
			
			
			// Die Simulation liest die Eingangsliste: Umbau unter ihrer Sperre
			getOmniControl().getWriteLock().lock();
			try {
			// The count, the input list and the pin count are changed together under the write
			// lock, so the simulation never sees a list whose size disagrees with
			// anzahl_eingaenge.
			anzahl_eingaenge = config_dialog.get_numbers_of_inputs();
			
			this.setNumberOfInputs(anzahl_eingaenge);
			
			// Alte Eingänge zwischenspeichern
			List<Value> temp_input_value = input_value;
			
			// Neue Eingänge leer anlegen
			input_value = new ArrayList<Value>();				

			// Every input is rebuilt at 0 V with default settings. Only the negation flag is
			// carried over, and only for indices that existed before. Example: going from 3 to 2
			// inputs drops the third input's setting.
			for (int temp = 0; temp < anzahl_eingaenge; temp++){

				Value value_input = new Value();
				value_input.setDev(config_dialog.get_device());
				value_input.setUnit("V");
				value_input.setName("Eingang " + (temp + 1));
				value_input.setMin(0);
				value_input.setMax(5);
				value_input.setValue(0);
				value_input.setDigital();

		
				if (temp < temp_input_value.size()){
					
					// Wenn ein alter Eingang negativ war 
					// dann soll der neue Eingang die gleichen Einstellungen besitzen
					if (temp_input_value.get(temp).getDigitalNegative() == true)
						value_input.setDigitalNegative();
					
					if (temp_input_value.get(temp).getDigitalNegative() == false)
						value_input.setDigitalPositive();
					
				}

				
				input_value.add(value_input);
								
				
				this.setNameOfInputs(temp, "");

			}		
			} finally {
				getOmniControl().getWriteLock().unlock();
			}
			
			
	    	// Höhe neu Berechnen
			this.setHeight(calc_height(anzahl_eingaenge));	
			
			
			((Panel) this.getParent()).setLoadMode();

			
			this.getParent().updateUI();
			
			
			// Wurde überhaupt was geändert?
			if( hash_code != config_dialog.hash()){   

				this.setConfChange();

			}

		}
	}
	
	
	/**
	 * Höhe der Komponente aus der Anzahl der Eingänge berechnen
	 * 
	 */
	private int calc_height(int anzahl_eingaenge){
		// Example: 2 inputs give 2 * 15 + 36 = 66, and each extra input adds 15.
		return (anzahl_eingaenge * 15 + 36);
	}
	


	/**
	 * Aussehen der Komponente
	 * 
	 * Wird durch Zoomen und bei der Detail-Ansicht aufgerufen
	 * 
	 * @param g Grafikobjekt
	 */
	@Override
	public void drawDetailObject(Graphics2D g) {

		// This sets the default locale of the whole JVM on every redraw, not only for this
		// drawing.
		Locale.setDefault(Locale.GERMANY);

		int posx_top = getPosX() + this.getBorderWidth();
		int posy_top = getPosY() + getFontTitleHeight() + this.getBorderWidth();				

		int posx_bottom = getPosX() + this.getWidth() - this.getBorderWidth();
		int posy_bottom = getPosY() + this.getHeight() - this.getBorderWidth(); 
		
		int breite = posx_bottom - posx_top;
		int hoehe = posy_bottom - posy_top;
		
		// Antialiasing einstellen

		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);


		// Font einstellen

		Font font = new Font(null,Font.BOLD, 8);
		g.setFont(font);


		
		BasicStroke stroke_line = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		g.setStroke(stroke_line);

		
		//
		// Element
		//

		// Ausgang	
		g.drawLine (posx_top + breite - pin_breite, getConnectPinY(-1, 0), posx_top + breite, getConnectPinY(-1, 0));

		// Ausgang Pin
		g.fillOval(posx_top + breite - pin_breite, getConnectPinY(-1, 0) - 3, 7, 7);
				
		// Eingänge
	    for (int i = 0; i < this.anzahl_eingaenge; i++){
		    // The negation circle is drawn at the inner end of the pin, so it touches the box
		    // edge.
		    g.drawLine (posx_top, getConnectPinY(i, -1), posx_top + pin_breite, getConnectPinY(i, -1));
		    
		    // Negativ Kringel malen
			if (input_value.get(i).getDigitalNegative() == true)
				g.fillOval(posx_top + pin_breite - 7, getConnectPinY(i, -1) - 3, 7, 7);
		    
	    }

	    // Gehäuse malen
		g.drawRect(posx_top + pin_breite, getConnectPinY(0, -1) - 10, breite - pin_breite * 2, getConnectPinY(anzahl_eingaenge - 1, -1) - getConnectPinY(0, -1) + 20);

		// The box and the & symbol are placed from the pin positions, so the box runs from 10
		// above the first pin to 10 below the last pin.
		Font font_symbol = new Font(null,Font.BOLD, 9);


		g.setFont(font_symbol);

		FontMetrics fm = g.getFontMetrics();
		g.drawString("&", posx_top + breite / 2 - fm.stringWidth("&") / 2, getConnectPinY(-1, 0) + 3);



	}
	
	
    /**
     * Ermittelt ob die Maus über dem Eingang liegt
     */
    private boolean is_mouse_over_input(int input_number, int mouse_posx, int mouse_posy){
    	
		// The hit area runs from the left border across the pin width, and 4 pixels above and
		// below the pin line.
		int posx_top = getPosX() + this.getBorderWidth();
	
    	
    	// Außerhalb der X-Grenze
    	if (mouse_posx < posx_top){
	    		return false;
    	}
    	
    	// Außerhalb der X-Grenze
    	if (mouse_posx > posx_top + pin_breite){
	    		return false;
    	}
    	
    	// Unter der Klickkante?
    	if (mouse_posy < getConnectPinY(input_number, -1) - 4){
	    		return false;
    	}
    	
    	// Über der Klickkante?
    	if (mouse_posy > getConnectPinY(input_number, -1) + 4){
	    		return false;
    	}
    	
    	// Ausnahmen abgefangen, somit muss die Maus wohl auf dem Eingang liegen
    	return true;
    
    }
	


 	/**
	 * Methode um die Events der Komponente dem übergeordneten Fenster zu
	 * übermitteln Mögliche Übermittelte Events: ----------------------------
	 * evt.getX() evt.getY() evt.getClickCount() evt.getButton() evt
	 * 
	 * @param evt
	 *            Event der Maus
	 */
	@Override
	public void pressedMouseDetailObject(MouseEvent evt) {
		
		
	}

    
	/**
     * Alles was sein soll bevor das Plotterfenster zugemacht wird
     */
    @Override
    public void closePlotter() {
		
		
	}
    

	
	/**
	 * Methode um die Events der Komponente dem übergeordneten Fenster zu
	 * übermitteln Mögliche Übermittelte Events: ----------------------------
	 * evt.getX() evt.getY() evt.getClickCount() evt.getButton() evt
	 * 
	 * @param evt
	 *            Event der Maus
	 */
	@Override
	public void releasedMouseDetailObject(MouseEvent evt) {
		
		
	}
	
	


	/**
	 * Methode um die Mausklicks der Komponente dem übergeordneten Fenster zu
	 * übermitteln Mögliche Übermittelte Events: ----------------------------
	 * evt.getX() evt.getY() evt.getClickCount() evt.getButton() evt
	 * 
	 * @param evt
	 *            Event der Maus
	 */
	@Override
	public void clickMouseDetailObject(MouseEvent evt) {


		// Event mit Skalierung für Übergeordnetes Fenster
		int mouse_posx = (int) (evt.getX() / this.getScaleFactor());
		// Mouse coordinates are divided by the zoom factor so they compare with unzoomed
		// positions. Example: at factor 2, a click at x 100 is tested as x 50.
		int mouse_posy = (int) (evt.getY() / this.getScaleFactor());			
			

		for (int i = 0; i < anzahl_eingaenge; i++){
			
			
			if (is_mouse_over_input(i, mouse_posx, mouse_posy) == true){
				
				if (evt.getButton() == MouseEvent.BUTTON1){ 
		
					// A left double click on an input pin toggles that input between negated and
					// positive.
					if (evt.getClickCount() == 2){ //war ein Doppelklick?
						
				    	
				    	// Eingang invertieren
						if (input_value.get(i).getDigitalNegative() == false)
							input_value.get(i).setDigitalNegative();					
						else
							input_value.get(i).setDigitalPositive();	
						
						this.setDataObsolete();
						
						// Anzeige aktualisieren
						this.getParent().updateUI();

					}
	
				}
			}
		}
		
		
	}


	/**
	 * Methode um die Events der Komponente dem übergeordneten Fenster zu
	 * übermitteln Mögliche Übermittelte Events: ----------------------------
	 * evt.getX() evt.getY() evt.getClickCount() evt.getButton() evt
	 * 
	 * @param evt
	 *            Event der Maus
	 */
	@Override
	public void draggMouseDetailObject(MouseEvent evt) {
		



	}	
	

	
	/**
	 * Methode um die Events der Komponente dem übergeordneten Fenster zu
	 * übermitteln Mögliche Übermittelte Events: ----------------------------
	 * evt.getX() evt.getY() evt.getClickCount() evt.getButton() evt
	 * 
	 * @param evt
	 *            Event der Maus
	 */
	@Override
	public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {
		



	}
	
	/**
	 * Methode um die Events der Komponente dem übergeordneten Fenster zu
	 * übermitteln Mögliche Übermittelte Events: ----------------------------
	 * evt.getX() evt.getY() evt.getClickCount() evt.getButton() evt
	 * 
	 * @param evt
	 *            Event der Maus
	 */
	@Override
	public void exitedMouseDetailObject(MouseEvent evt) {
		



	}
	
	


  	/**
  	 * Methode um die Events der Komponente dem übergeordneten Fenster zu
  	 * übermitteln
  	 * 
  	 * @param evt
  	 *            Event der Tastatur (Typed-Event)
  	 */
  	@Override
  	public void keyTypedDetailObject(KeyEvent evt) {
  		



  	}	
	
	


	/**
	 * Methode um die Events der Komponente dem übergeordneten Fenster zu
	 * übermitteln
	 * 
	 * @param evt
	 *            Event der Tastatur (Pressed-Event)
	 */
	@Override
	public void keyPressedDetailObject(KeyEvent evt) {

	}
	
	


	/**
	 * Methode um die Events der Komponente dem übergeordneten Fenster zu
	 * übermitteln
	 * 
	 * @param evt
	 *            Event der Tastatur (Released-Event)
	 */
	@Override
	public void keyReleasedDetailObject(KeyEvent evt) {


	}
	
	

}
