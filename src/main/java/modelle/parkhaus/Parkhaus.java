/*
 * Wraps a ParkhausModell as a circuit element with seven digital voltage inputs and ten outputs.
 * Nine outputs are digital and one is an analog count. The constructor builds the value arrays,
 * the model, a model thread with its plotter, the configuration dialog and two popup-menu entries.
 * Each getValue call runs calcControl. calcControl turns input voltages into model flags with
 * hysteresis, runs one model step and writes the model's results back as 0 V or 5 V. When a
 * digital output flips, it calls resetDesktop on the parent Panel. The XML methods save and
 * restore only id, name and position.
 */
package modelle.parkhaus;

import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JMenuItem;

import observer.Control;
import observer.Panel;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import utilities.xml_tool;

// custom control erbt von Control
public class Parkhaus extends Control{

	// Input und Output Values
	private Value[] input_values;
	/**
	 * Indices 0 to 8 only ever hold 0.0 or 5.0 once calcControl has run, while index 9 carries the
	 * model's count with a range of 0 to 12.
	 */
	private Value[] output_values;
	
	// das control besteht intern aus Modell, Thread und Konfigurations-Dialog
	private ParkhausModell modell;
	/**
	 * Created once in the constructor and reused on every configurateElement call, so the dialog
	 * keeps whatever state it had from the previous opening.
	 */
	private ParkhausConfig config_dialog;
	/**
	 * Built in the constructor with this element passed in; get_plotter, closePlotter and the view
	 * menu all go through it and assume it is non-null.
	 */
	private ParkhausModellThread thread = null;
	
	// ein paar Menü-Elemente
    JMenuItem menu_item_view = null;
    /**
     * Reassigned in the constructor, so after construction it refers only to the view-toggle
     * listener; the reset listener stays attached to its own menu item.
     */
    ActionListener menuListener;

    // liefert den Plotter des Parkhaus-Modells zurück
    public ParkhausPlotter get_plotter(){
		// The returned plotter is the same window that the "Modell ausblenden" menu entry hides
		// and shows and that closePlotter hides.
		return this.thread.getPlotter();
	}
    
    @Override
    public boolean isCopyAble(){
    	return true;
    }
    
    @Override
	public void resetValue(int input_number){
    	
    	// Only the branch matching input_number runs; numbers below 0 or above 7 match none and
    	// leave every input unchanged.
    	if (input_number==0){
    		this.input_values[0].setDev(this.getName());
    		// Same defaults as in the constructor: device name, unit V, name from the pin table,
    		// range 0 to 5, value 0, digital.
    		this.input_values[0].setUnit("V"); 
    		this.input_values[0].setName(this.getNameOfInputs(0));
	    	this.input_values[0].setMax(5.0);
	    	this.input_values[0].setMin(0.0);
	    	this.input_values[0].setValue(0.0);
	    	this.input_values[0].setDigital();
    	}
    	
    	if (input_number==1){
    		this.input_values[1].setDev(this.getName());
	    	this.input_values[1].setUnit("V"); 
	    	this.input_values[1].setName(this.getNameOfInputs(1));
	    	this.input_values[1].setMax(5.0);
	    	this.input_values[1].setMin(0.0);
	    	this.input_values[1].setValue(0.0);
	    	this.input_values[1].setDigital();
    	}
    	
    	if (input_number==2){
    		this.input_values[2].setDev(this.getName());
	    	this.input_values[2].setUnit("V"); 
	    	this.input_values[2].setName(this.getNameOfInputs(2));
	    	this.input_values[2].setMax(5.0);
	    	this.input_values[2].setMin(0.0);
	    	this.input_values[2].setValue(0.0);
	    	this.input_values[2].setDigital();
    	}
    	
    	if (input_number==3){
    		this.input_values[3].setDev(this.getName());
	    	this.input_values[3].setUnit("V"); 
	    	this.input_values[3].setName(this.getNameOfInputs(3));
	    	this.input_values[3].setMax(5.0);
	    	this.input_values[3].setMin(0.0);
	    	this.input_values[3].setValue(0.0);
	    	this.input_values[3].setDigital();
    	}
    	
    	if (input_number==4){
    		this.input_values[4].setDev(this.getName());
	    	this.input_values[4].setUnit("V"); 
	    	this.input_values[4].setName(this.getNameOfInputs(4));
	    	this.input_values[4].setMax(5.0);
	    	this.input_values[4].setMin(0.0);
	    	this.input_values[4].setValue(0.0);
	    	this.input_values[4].setDigital();
    	}
    	
    	if (input_number==5){
    		this.input_values[5].setDev(this.getName());
	    	this.input_values[5].setUnit("V"); 
	    	this.input_values[5].setName(this.getNameOfInputs(5));
	    	this.input_values[5].setMax(5.0);
	    	this.input_values[5].setMin(0.0);
	    	this.input_values[5].setValue(0.0);
	    	this.input_values[5].setDigital();
    	}
    	
    	if (input_number==6){
    		this.input_values[6].setDev(this.getName());
	    	this.input_values[6].setUnit("V"); 
	    	this.input_values[6].setName(this.getNameOfInputs(6));
	    	this.input_values[6].setMax(5.0);
	    	this.input_values[6].setMin(0.0);
	    	this.input_values[6].setValue(0.0);
	    	this.input_values[6].setDigital();
    	}
    	
    	if (input_number==7){
    		this.input_values[7].setDev(this.getName());
	    	this.input_values[7].setUnit("V"); 
	    	this.input_values[7].setName(this.getNameOfInputs(7));
	    	this.input_values[7].setMax(5.0);
	    	this.input_values[7].setMin(0.0);
	    	this.input_values[7].setValue(0.0);
	    	this.input_values[7].setDigital();
    	}
    }
    
    // ein Konstruktor, um einen neuen Elment-Typen zu erzeugen
	public Parkhaus(){

		// The counts must be set first because both arrays and all following loops are sized from
		// getNumberOfInput and getNumberOfOutput.
		this.setNumberOfInputs(7);
		this.setNumberOfOutputs(10);
		Value tmp;
		
		// Initialisiere die Inputs
		this.input_values = new Value[this.getNumberOfInput()];
		// Each slot gets its own Value object so that inputs and outputs never share state.
		for(int i=0; i < this.getNumberOfInput(); i++){
			tmp = new Value();
			this.input_values[i] = tmp;
		}
		
		// Initialisiere die Outputs		
		this.output_values = new Value[this.getNumberOfOutput()];
		for(int i=0; i < this.getNumberOfOutput(); i++){
			tmp = new Value();
			this.output_values[i] = tmp;
		}
		
		// das Modell wird erzeugt
		this.modell = new ParkhausModell();
		
		// der Modell Thread wird erzeugt
		this.thread = new ParkhausModellThread(this);
		
		// der Konfigurations Dialog wird erzeugt
		this.config_dialog = new ParkhausConfig(null, true);
		
		// The element name must be set before the values are configured, since every setDev call
		// below reads it back through getName.
		this.setName("Parkhaus");        // Name des Elements
		this.setNameOfInputs(0, "1K1"); // Pin-Name des Inputs 1 des Element
		this.setNameOfInputs(1, "1M1"); // Pin-Name des Inputs 2 des Element
		this.setNameOfInputs(2, "1M2"); // Pin-Name des Inputs 3 des Element
		this.setNameOfInputs(3, "2M1"); // Pin-Name des Inputs 4 des Element
		this.setNameOfInputs(4, "2M2"); // Pin-Name des Inputs 5 des Element
		this.setNameOfInputs(5, "3P1"); // Pin-Name des Inputs 6 des Element
		this.setNameOfInputs(6, "3P2"); // Pin-Name des Inputs 7 des Element
		
		// Indices 0 to 8 are the digital outputs written in calcControl; index 9 is the count
		// output.
		this.setNameOfOutputs(0, "1B1");      // Pin-Name des Outputs 1 des Element
		this.setNameOfOutputs(1, "1B2");      // Pin-Name des Outputs 2 des Element
		this.setNameOfOutputs(2, "1B3");      // Pin-Name des Outputs 3 des Element
		this.setNameOfOutputs(3, "1B4");      // Pin-Name des Outputs 4 des Element
		this.setNameOfOutputs(4, "1B5");      // Pin-Name des Outputs 5 des Element
		this.setNameOfOutputs(5, "2B1");      // Pin-Name des Outputs 6 des Element
		this.setNameOfOutputs(6, "2B2");      // Pin-Name des Outputs 7 des Element
		this.setNameOfOutputs(7, "2B3");      // Pin-Name des Outputs 8 des Element
		this.setNameOfOutputs(8, "2B4");      // Pin-Name des Outputs 9 des Element
		this.setNameOfOutputs(9, "CNT");      // Pin-Name des Outputs 10 des Element
		
		// Every input starts as a digital 0 V signal on a 0 to 5 V scale, named after its pin so
		// it can be identified with this device.
		this.input_values[0].setDev(this.getName());
		this.input_values[0].setUnit("V"); 
		this.input_values[0].setName(this.getNameOfInputs(0));
		this.input_values[0].setMax(5.0);
		this.input_values[0].setMin(0.0);
		this.input_values[0].setValue(0.0);
		this.input_values[0].setDigital();
		
		this.input_values[1].setDev(this.getName());
		this.input_values[1].setUnit("V"); 
		this.input_values[1].setName(this.getNameOfInputs(1));
		this.input_values[1].setMax(5.0);
		this.input_values[1].setMin(0.0);
		this.input_values[1].setValue(0.0);
		this.input_values[1].setDigital();
		
		this.input_values[2].setDev(this.getName());
		this.input_values[2].setUnit("V"); 
		this.input_values[2].setName(this.getNameOfInputs(2));
		this.input_values[2].setMax(5.0);
		this.input_values[2].setMin(0.0);
		this.input_values[2].setValue(0.0);
		this.input_values[2].setDigital();
		
		this.input_values[3].setDev(this.getName());
		this.input_values[3].setUnit("V"); 
		this.input_values[3].setName(this.getNameOfInputs(3));
		this.input_values[3].setMax(5.0);
		this.input_values[3].setMin(0.0);
		this.input_values[3].setValue(0.0);
		this.input_values[3].setDigital();
		
		this.input_values[4].setDev(this.getName());
		this.input_values[4].setUnit("V"); 
		this.input_values[4].setName(this.getNameOfInputs(4));
		this.input_values[4].setMax(5.0);
		this.input_values[4].setMin(0.0);
		this.input_values[4].setValue(0.0);
		this.input_values[4].setDigital();
		
		this.input_values[5].setDev(this.getName());
		this.input_values[5].setUnit("V"); 
		this.input_values[5].setName(this.getNameOfInputs(5));
		this.input_values[5].setMax(5.0);
		this.input_values[5].setMin(0.0);
		this.input_values[5].setValue(0.0);
		this.input_values[5].setDigital();
		
		this.input_values[6].setDev(this.getName());
		this.input_values[6].setUnit("V"); 
		this.input_values[6].setName(this.getNameOfInputs(6));
		this.input_values[6].setMax(5.0);
		this.input_values[6].setMin(0.0);
		this.input_values[6].setValue(0.0);
		this.input_values[6].setDigital();		

		// The loop stops one short of the end so that the last output, the count, can get its own
		// unit, range and analog type below.
		for (int i = 0; i < this.getNumberOfOutput()-1; i++){
			this.output_values[i].setDev(this.getName());
			this.output_values[i].setUnit("V"); 
			this.output_values[i].setName(this.getNameOfOutputs(i));
			this.output_values[i].setMax(5.0);
			this.output_values[i].setMin(0.0);
			this.output_values[i].setValue(0.0);
			this.output_values[i].setDigital();
		}
		
		this.output_values[this.getNumberOfOutput()-1].setDev(this.getName());
		this.output_values[this.getNumberOfOutput()-1].setUnit("Stellplätze"); 
		this.output_values[this.getNumberOfOutput()-1].setName(this.getNameOfOutputs(this.getNumberOfOutput()-1));
		// The count output is analog with a range of 0 to 12, unlike the 0 to 5 V digital outputs.
		this.output_values[this.getNumberOfOutput()-1].setMax(12.0);
		this.output_values[this.getNumberOfOutput()-1].setMin(0.0);
		this.output_values[this.getNumberOfOutput()-1].setValue(0.0);
		this.output_values[this.getNumberOfOutput()-1].setAnalog();
		
		
		// Width and height of the symbol drawn for this element.
		this.setWidth(60);      // Breite des Symbols
		this.setHeight(201);    // Höhe des Symbols
		
		//ActionListener für Popup Menü
		JMenuItem menu_item;
		// The action command of a JMenuItem defaults to its label, so the listener below can
		// recognise the entry by its text.
		this.getPopupMenu().add(menu_item = new JMenuItem("Zurücksetzen"));
	    menuListener = new ActionListener(){
	        @Override
			public void actionPerformed(ActionEvent event){
	                // The umlaut is written as a Unicode escape, so the comparison matches the
	                // label "Zurücksetzen" regardless of source file encoding; compareTo returning
	                // 0 means the strings are equal.
	                if(event.getActionCommand().compareTo("Zur" + "\u00fc" + "cksetzen")==0){
	                        modell.reset();
	                }
	        }
	    };
	    menu_item.addActionListener(menuListener);
	    
	    // Inserted at position 2 of the popup menu; its label doubles as the toggle state and
	    // names the action the next click will perform.
	    this.getPopupMenu().add(this.menu_item_view = new JMenuItem("Modell ausblenden"),2);
	    menuListener = new ActionListener(){
	        @Override
			public void actionPerformed(ActionEvent event){
	                // The action command is fixed when the event is created, so renaming the item
	                // in this branch does not let the second branch fire on the same click; each
	                // click toggles exactly once.
	                if(event.getActionCommand().compareTo("Modell ausblenden")==0){
	                        thread.getPlotter().setVisible(false);
	                        menu_item_view.setText("Modell einblenden");
	                }
	                if(event.getActionCommand().compareTo("Modell einblenden")==0){
	                        thread.getPlotter().setVisible(true);
	                        menu_item_view.setText("Modell ausblenden");
	                }
	    	}
	    };
	    menu_item_view.addActionListener(menuListener);
	}
	
	// liefert den entsprechenden Observer Wert (Input oder Output) an der 
	// Stelle in oder out 
	@Override
	public Value getObserverValueDetail(int in, int out) {
		// Callers are expected to pass -1 for the side they don't want. Asking for both at once
		// returns null. Output is checked before input, so (-1, 3) returns output 3 and (2, -1)
		// returns input 2. Any index out of range also gives null.
		if (in>=0 && out>=0){
			// TODO : Fehler
			return null;
		}
		else{
			if (out>=0 && out < this.getNumberOfOutput()){
				return this.output_values[out];
			}
			else{
				if (in>=0 && in < this.getNumberOfInput()){
					return this.input_values[in];
				}
				else{
					// TODO : Fehler
					return null;
				}
			}
		}
	}
	
	@Override
	public void closePlotter(){
		// Hides the plotter window, then closes the model thread.
		this.thread.getPlotter().setVisible(false);
		this.thread.close();
		return;
	}
	
	/**
	 * All mouse and key handlers are empty; the element reacts to the user only through its popup
	 * menu and configuration dialog.
	 */
	@Override
	public void pressedMouseDetailObject(MouseEvent evt) {                    
	}

	@Override
	public void releasedMouseDetailObject(MouseEvent evt) {
	}
	
	@Override
	public void keyTypedDetailObject(KeyEvent evt) {
	}
	@Override
	public void keyReleasedDetailObject(KeyEvent evt) {
	}
	
	// liefert den Typ des Elements
	@Override
	public String getType() {
		// This string is written into the "type" attribute by getAllParameterAsXml.
		return "modelle.parkhaus";
	}
	
	public ParkhausModell get_modell(){
		return this.modell;
	}
	
	@Override
	public void setAllParameterAsXml(Element eElement) {
	
		// Reads back exactly what getAllParameterAsXml writes. If pos_x or pos_y is missing,
		// item(0) returns null and a NullPointerException follows. Non-numeric text makes
		// Integer.valueOf throw a NumberFormatException.
		this.setId(eElement.getAttribute("id"));
		this.setName(xml_tool.XMLElementToString(eElement, "name"));
		
		// The name may have changed, so every input and output is re-tagged with the new device
		// name.
		for(int i=0; i<this.getNumberOfInput(); i++){
			this.input_values[i].setDev(this.getName());
		}
		for(int i=0; i<this.getNumberOfOutput(); i++){
			this.output_values[i].setDev(this.getName());
		}
		
		this.setPosition(
		Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
		Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
	}

	@Override
	public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
		// Writes a single control element with type and id attributes and name, pos_x and pos_y
		// children; neither the pin values nor the model state are saved.
		Element control = xml_doc.createElement("control");
		xml_data.appendChild(control);
		
		Attr attr_type = xml_doc.createAttribute("type");
		attr_type.setValue(this.getType());
		control.setAttributeNode(attr_type);
		Attr attr_id = xml_doc.createAttribute("id");
		attr_id.setValue(this.getId());
		control.setAttributeNode(attr_id);
		Element name = xml_doc.createElement("name");
		name.appendChild(xml_doc.createTextNode(this.getName()));
		control.appendChild(name);
		Element pos_x = xml_doc.createElement("pos_x");
		pos_x.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosX())));
		control.appendChild(pos_x);
		Element pos_y = xml_doc.createElement("pos_y");
		pos_y.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosY())));
		control.appendChild(pos_y);
	}

	@Override
	public boolean isAdditionalFrame() {
		return true;
	}

	@Override
	public Value getValue(int output_number) {
		// Reading any output first recomputes the whole model, so the simulation advances each
		// time an output is read. An index out of range silently falls back to output 0.
		calcControl();
		if (output_number >= 0 && output_number < this.getNumberOfOutput() ){
			return this.output_values[output_number];
		}
		else{
			return this.output_values[0];
		}
	}

	@Override
	public void setValue(int input_number, Value value) {
		// Only the number is copied; the stored Value keeps its own name, unit and range. An index
		// outside 0 to 6 is ignored without error.
		if (input_number >= 0 &&  input_number < this.input_values.length) {
			this.input_values[input_number].setValue(value.getValue());
		}
	}
	
	
	/**
	 * Inputs are read with hysteresis. Above 2.4 V a flag becomes true, below 0.8 V it becomes
	 * false, and in between the model keeps its previous flag. So 3.0 V sets it, 0.5 V clears it,
	 * and 1.5 V leaves it as it was.
	 */
	@Override
	public void calcControl(){
		
		// alle Eingänge werden durchlaufen und das entsprechende Modell
		// wird mit den aktuellen Eingaben versorgt
		if (this.input_values[0].getValue() > 2.4){
			this.modell.set_1K1(true);
		}
		else if (this.input_values[0].getValue() < 0.8){
			this.modell.set_1K1(false);
		}
		
		if (this.input_values[1].getValue() > 2.4){
			this.modell.set_1M1(true);
		}
		else if (this.input_values[1].getValue() < 0.8){
			this.modell.set_1M1(false);
		}
		
		if (this.input_values[2].getValue() > 2.4){
			this.modell.set_1M2(true);
		}
		else if (this.input_values[2].getValue() < 0.8){
			this.modell.set_1M2(false);
		}
		
		if (this.input_values[3].getValue() > 2.4){
			this.modell.set_2M1(true);
		}
		else if (this.input_values[3].getValue() < 0.8){
			this.modell.set_2M1(false);
		}
		
		if (this.input_values[4].getValue() > 2.4){
			this.modell.set_2M2(true);
		}
		else if (this.input_values[4].getValue() < 0.8){
			this.modell.set_2M2(false);
		}
		
		if (this.input_values[5].getValue() > 2.4){
			this.modell.set_3P1(true);
		}
		else if (this.input_values[5].getValue() < 0.8){
			this.modell.set_3P1(false);
		}
		
		if (this.input_values[6].getValue() > 2.4){
			this.modell.set_3P2(true);
		}
		else if (this.input_values[6].getValue() < 0.8){
			this.modell.set_3P2(false);
		}
		
		// das Model wird eine Runde gerechnet
		this.modell.calc();
		
		// alle Ausgänge werden durchlaufen;
		// es wird geprüft, ob die Modell-Ausgänge TRUE oder FALSE sind
		// und dann entsprechend die Ausgänge auf 5V bzw. 0V Stand gesetzt
		//
		// ändert sich dabei ein Ausgang, wird der Simulator zurückgesetzt
		if (this.modell.get_1B1() == true){
			// The old output value is checked before it is overwritten. A low output (below 0.8)
			// that turns true, or a high output (above 2.0) that turns false, triggers
			// resetDesktop on the parent. Since only 0.0 and 5.0 are written here, any change of
			// state triggers it. For example, a previous 0.0 with get_1B1 true resets the desktop
			// and then stores 5.0. The parent must be a Panel, or the cast throws.
			if (this.output_values[0].getValue()<0.8){
				((Panel)this.getParent()).resetDesktop();
			}
			this.output_values[0].setValue(5.0);
		}
		else{
			if (this.output_values[0].getValue()>2.0){
				((Panel)this.getParent()).resetDesktop();
			}
			this.output_values[0].setValue(0.0);
		}
		
		if (this.modell.get_1B2() == true){
			if (this.output_values[1].getValue()<0.8){
				((Panel)this.getParent()).resetDesktop();
			}
			this.output_values[1].setValue(5.0);
		}
		else{
			if (this.output_values[1].getValue()>2.0){
				((Panel)this.getParent()).resetDesktop();
			}
			this.output_values[1].setValue(0.0);
		}
		
		if (this.modell.get_1B3() == true){
			if (this.output_values[2].getValue()<0.8){
				((Panel)this.getParent()).resetDesktop();
			}
			this.output_values[2].setValue(5.0);
		}
		else{
			if (this.output_values[2].getValue()>2.0){
				((Panel)this.getParent()).resetDesktop();
			}
			this.output_values[2].setValue(0.0);
		}
		
		if (this.modell.get_1B4() == true){
			if (this.output_values[3].getValue()<0.8){
				((Panel)this.getParent()).resetDesktop();
			}
			this.output_values[3].setValue(5.0);
		}
		else{
			if (this.output_values[3].getValue()>2.0){
				((Panel)this.getParent()).resetDesktop();
			}
			this.output_values[3].setValue(0.0);
		}
		
		if (this.modell.get_1B5() == true){
			if (this.output_values[4].getValue()<0.8){
				((Panel)this.getParent()).resetDesktop();
			}
			this.output_values[4].setValue(5.0);
		}
		else{
			if (this.output_values[4].getValue()>2.0){
				((Panel)this.getParent()).resetDesktop();
			}
			this.output_values[4].setValue(0.0);
		}
		
		if (this.modell.get_2B1() == true){
			if (this.output_values[5].getValue()<0.8){
				((Panel)this.getParent()).resetDesktop();
			}
			this.output_values[5].setValue(5.0);
		}
		else{
			if (this.output_values[5].getValue()>2.0){
				((Panel)this.getParent()).resetDesktop();
			}
			this.output_values[5].setValue(0.0);
		}
		
		if (this.modell.get_2B2() == true){
			if (this.output_values[6].getValue()<0.8){
				((Panel)this.getParent()).resetDesktop();
			}
			this.output_values[6].setValue(5.0);
		}
		else{
			if (this.output_values[6].getValue()>2.0){
				((Panel)this.getParent()).resetDesktop();
			}
			this.output_values[6].setValue(0.0);
		}
		
		if (this.modell.get_2B3() == true){
			if (this.output_values[7].getValue()<0.8){
				((Panel)this.getParent()).resetDesktop();
			}
			this.output_values[7].setValue(5.0);
		}
		else{
			if (this.output_values[7].getValue()>2.0){
				((Panel)this.getParent()).resetDesktop();
			}
			this.output_values[7].setValue(0.0);
		}
		
		if (this.modell.get_2B4() == true){
			if (this.output_values[8].getValue()<0.8){
				((Panel)this.getParent()).resetDesktop();
			}
			this.output_values[8].setValue(5.0);
		}
		else{
			if (this.output_values[8].getValue()>2.0){
				((Panel)this.getParent()).resetDesktop();
			}
			this.output_values[8].setValue(0.0);
		}
		// The count is passed through unchanged as an analog value, with no thresholding and no
		// desktop reset when it changes.
		this.output_values[9].setValue(this.modell.getCNT());	
	}
	
	// öffnet den Konfigurations-Dialog des Elements
	@Override
	public void configurateElement(ActionEvent evt) {
		// Places the dialog at the current mouse pointer position on screen.
		this.config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x,MouseInfo.getPointerInfo().getLocation().y);
		this.config_dialog.setDevice(this.getName());
		
		// The dialog's hash is taken before it is shown and compared after an OK close, so only a
		// real change of the dialog's settings is reported as a configuration change.
		int hashCode = this.config_dialog.hash();
		
		// Darstellen des Dialoges
		this.config_dialog.setVisible(true);

        // Auswerten der Rückgabe
        if(this.config_dialog.getDialogClosedByOkay()==true){
        	boolean modell_reset = false;
			// The device name comes from the dialog, and every value is re-tagged with it, just as
			// when loading from XML.
			this.setName(this.config_dialog.getDevice());
			
			for(int i=0; i<this.getNumberOfInput(); i++){
				this.input_values[i].setDev(this.getName());
			}
			for(int i=0; i<this.getNumberOfOutput(); i++){
				this.output_values[i].setDev(this.getName());
			}

			
			// eine geänderte Konfiguration wird gemeldet
			if (hashCode != this.config_dialog.hash()){
				// Called only when the hash after the dialog differs from the one taken before it.
				setConfChange();
			}
			if (modell_reset){
				this.modell.reset();
			}
        }
	}
	
	@Override
	public void clickMouseDetailObject(MouseEvent evt) {
	}

	@Override
	public void draggMouseDetailObject(MouseEvent evt) {
	}

	@Override
	public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {
	}

	@Override
	public void exitedMouseDetailObject(MouseEvent evt) {
	}

	/**
	 * Nothing extra is drawn for this element here; its model is shown in the separate plotter
	 * window, as isAdditionalFrame returning true indicates.
	 */
	@Override
	public void drawDetailObject(Graphics2D g2D) {	
		
	}
	
	@Override
	public void keyPressedDetailObject(KeyEvent evt) {
	}
}
