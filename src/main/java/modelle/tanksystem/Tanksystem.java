/*
 * Wraps a three-tank fill-level model as a block with two valve inputs (Gi, Go) and three level
 * outputs, and adds a drawn symbol, a popup menu, a configuration dialog and XML save and load.
 * Incoming signals pass through setValue, which checks their range and unit and stores them in the
 * input Values. getValue then runs calcControl, which pushes the inputs into TanksystemModell,
 * runs its calculation and copies the three volumes into the output Values. The model, the
 * five-element value array shared with TanksystemThread, and the config dialog are created once in
 * the constructor. A bit-coded error field carries input faults from one setValue call to the
 * next, so each new set of faults is reported in a dialog only once.
 */
package modelle.tanksystem;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Locale;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import observer.Control;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import utilities.xml_tool;

public class Tanksystem extends Control {

	/**
	 * Five Values created in the constructor and handed to TanksystemThread, which shares this
	 * array with the block.
	 */
	private Value value[];
	
	private Value input_value_Gi;
	private Value input_value_Go;
	
	private Value output_value_T1;
	private Value output_value_T2;
	private Value output_value_T3;
	
	private TanksystemModell modell;
	private TanksystemConfig config_dialog;
	private TanksystemThread thread = null;
	/**
	 * Bit set of the current input faults found by setValue: 1, 2 and 4 mean Gi is below its
	 * minimum, above its maximum, or has the wrong unit, and 8, 0x10 and 0x20 mean the same for
	 * Go; 0 means both inputs are valid.
	 */
	private int error;
	
	/**
	 * Kept as a field because the toggle listener rewrites its label between Modell ausblenden and
	 * Modell einblenden.
	 */
	JMenuItem menu_item_view = null;
	/**
	 * Reassigned for each menu item, so only the last listener stays in the field; the first one
	 * stays attached to its own menu item.
	 */
	ActionListener menuListener;
	
	/**
	 * Delegates to the thread created in the constructor.
	 */
	public TanksystemPlotter get_plotter(){
		return thread.get_plotter();
	}
	
	public boolean isCopyAble(){
		return true;
	}
	
	/**
	 * Builds the ports, the signal metadata and the menu entries. The outputs start at 0 within a
	 * range of 0 to 20 l, and the inputs start at 0 within a range of 0 to 20 mA; setValue later
	 * uses these input bounds as its limits.
	 */
	public Tanksystem(){
		/*
		 * Anz INPUTS / Anz OUTPUTS
		 */
		setNumberOfInputs(2);
		setNumberOfOutputs(3);
		
		/*
		 * Fehlercode initialisieren
		 */
		error = 0;
		
		/*
		 * Werte Initialisieren
		 */
		value = new Value[5];
		value[0] = new Value();
		value[1] = new Value();
		value[2] = new Value();
		value[3] = new Value();
		value[4] = new Value();
		
		input_value_Gi = new Value();
		input_value_Go = new Value();
		
		output_value_T1 = new Value();
		output_value_T2 = new Value();
		output_value_T3 = new Value();
		
		modell = new TanksystemModell();
		// The thread receives this block and the value array, so the array must be filled before
		// this line.
		thread = new TanksystemThread(value,this);
		// Created once with a null owner and reused by every configurateElement call.
		config_dialog = new TanksystemConfig(null,true);
		
		/*
		 * Konfiguriere Element
		 */
		setName("Tanksystem");
		
		setNameOfInputs(0,"Gi");
		setNameOfInputs(1,"Go");
		
		setNameOfOutputs(0,"B1");
		setNameOfOutputs(1,"B2");
		setNameOfOutputs(2,"B3");
		
		//Zeiger auf Ausgang 1 / Werteverlauf
		output_value_T1.setDev("Tanksystem");
		output_value_T1.setUnit("l");
		output_value_T1.setName("Füllstand Tank 1");
		output_value_T1.setMin(0.0);	
		output_value_T1.setMax(20.0);   
		output_value_T1.setValue(0.0);
		
		//Zeiger auf Ausgang 2 / Werteverlauf
		output_value_T2.setDev("Tanksystem");
		output_value_T2.setUnit("l");
		output_value_T2.setName("Füllstand Tank 2");
		output_value_T2.setMin(0.0);		
		output_value_T2.setMax(20.0);	
		output_value_T2.setValue(0.0);
		
		//Zeiger auf Ausgang 3 / Werteverlauf
		output_value_T3.setDev("Tanksystem");
		output_value_T3.setUnit("l");
		output_value_T3.setName("Füllstand Tank 3");
		output_value_T3.setMin(0.0);		
		output_value_T3.setMax(20.0);	
		output_value_T3.setValue(0.0);
		
		//Zeiger auf Eingang 1 / Ventil 1
		input_value_Gi.setDev("Tanksystem");
		input_value_Gi.setUnit("mA");
		input_value_Gi.setName("Einlauf-Ventil");
		input_value_Gi.setMin(0.0);		
		input_value_Gi.setMax(20.0);	
		input_value_Gi.setValue(0.0);
		
		//Zeiger auf Eingang 2 / Ventil 2
		input_value_Go.setDev("Tanksystem");
		input_value_Go.setUnit("mA");
		input_value_Go.setName("Auslauf-Ventil");
		input_value_Go.setMin(0.0);		
		input_value_Go.setMax(20.0);	
		input_value_Go.setValue(0.0);

		// The fixed pixel offsets in drawDetailObject are laid out for this 75 by 81 size.
		setWidth(75);
		setHeight(81);
		
		error = 0;
		
		////////////////////////////////////////////////////////////////////
		
		/*
		 * Verändern von Menu Einträgen im Kontextmenü
		 */
		//Reset Menüeintrag
		JMenuItem menu_item;
		// The reset entry only calls modell.reset(); the input and output Values keep their
		// numbers until the next calcControl.
		getPopupMenu().add(menu_item = new JMenuItem("Zurücksetzen"));
		menuListener = new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				if(event.getActionCommand().compareTo("Zurücksetzen") == 0){
					modell.reset();
				}
			}
		};
		
		menu_item.addActionListener(menuListener);
		
		// Inserted at position 2 of the popup menu instead of appended at the end.
		getPopupMenu().add(menu_item_view = new JMenuItem("Modell ausblenden"), 2);
		
		menuListener = new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// The action command is fixed in the event at click time. After the first branch
				// renames the item, the second branch still sees the old label, so the toggle does
				// not flip back within the same click.
				if(event.getActionCommand().compareTo("Modell ausblenden") == 0){
					thread.get_plotter().setVisible(false);
					menu_item_view.setText("Modell einblenden");
				}
				if(event.getActionCommand().compareTo("Modell einblenden") == 0){
					thread.get_plotter().setVisible(true);
					menu_item_view.setText("Modell ausblenden");
				}
			}
		};
		
		menu_item_view.addActionListener(menuListener);
		
	}
	
	public boolean isAdditionalFrame(){
		return true;
	}
	
	/**
	 * Zeroes the matching input; input numbers other than 0 and 1 change nothing.
	 */
	public void resetValue(int input_number){
		if(input_number == 0){
			input_value_Gi.setValue(0);
		}
		if(input_number == 1){
			input_value_Go.setValue(0);
		}
	}
	
	/**
	 * Callers pick one port by passing a negative number for the other index; if both are
	 * non-negative the result is null. Outputs are checked before inputs, so (-1, 2) gives
	 * Füllstand Tank 3 and (1, -1) gives Auslauf-Ventil. An index outside 0 to 2 for outputs, or 0
	 * to 1 for inputs, also yields null.
	 */
	public Value getObserverValueDetail(int in, int out) {
		
		/*
		 * Gibt den Zeiger auf den Parameter zur Darstellung im
		 * Observer zurück.
		 */
		if(in >= 0 && out >= 0){
			return null;
		}
		if(out == 0){
			return output_value_T1;
		}
		if(out == 1){
			return output_value_T2;
		}
		if(out == 2){
			return output_value_T3;
		}
		if(in == 0){
			return input_value_Gi;
		}
		if(in == 1){
			return input_value_Go;
		}
		
		return null;
	}
	
	/**
	 * Hides the plotter window, then closes the thread that owns it.
	 */
	public void closePlotter(){
		thread.get_plotter().setVisible(false);
		thread.close();
	}
	
	public void pressedMouseDetailObject(MouseEvent evt){}
	public void releasedMouseDetailObject(MouseEvent evt){}
	public void keyTypedDetailObject(KeyEvent evt){}
	public void keyReleasedDetailObject(KeyEvent evt){}
	
	/**
	 * Same string that getAllParameterAsXml writes as the type attribute.
	 */
	public String getType(){
		return "modelle.tanksystem";
	}
	
	public TanksystemModell get_modell(){
		return this.modell;
	}
	
	/**
	 * Restores a block from the control element written by getAllParameterAsXml. Each numeric
	 * field reads the text of the first descendant with that tag. If the tag is absent, item(0) is
	 * null and the call throws NullPointerException; non-numeric text throws
	 * NumberFormatException. The bypass values are read as doubles and the outlet selection as an
	 * integer.
	 */
	public void setAllParameterAsXml(Element eElement){
		
		setId(eElement.getAttribute("id"));
		setName(xml_tool.XMLElementToString(eElement, "name"));
		
		// The signal owners are renamed after setName so that they carry the loaded block name.
		output_value_T1.setDev(getName());
		output_value_T2.setDev(getName());
		output_value_T3.setDev(getName());
		
		input_value_Gi.setDev(getName());
		input_value_Go.setDev(getName());
		
		modell.set_G_Bypass_AB(Double.valueOf(eElement.getElementsByTagName("valve_ab").item(0).getChildNodes().item(0).getNodeValue()).doubleValue());
		modell.set_G_Bypass_BC(Double.valueOf(eElement.getElementsByTagName("valve_bc").item(0).getChildNodes().item(0).getNodeValue()).doubleValue());
		modell.set_G_Output_Select(Integer.valueOf(eElement.getElementsByTagName("selected_out_valve").item(0).getChildNodes().item(0).getNodeValue()).intValue());
	
		setPosition(
				Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()).intValue(),
				Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()).intValue()
				);
		
	}
	
	/**
	 * Writes one control element with type and id attributes, plus the name, the three model
	 * settings, the position, and the signal name, max, min and unit of both inputs and all three
	 * outputs. The tags name, selected_out_valve, valve_ab, valve_bc, pos_x and pos_y are the ones
	 * setAllParameterAsXml reads back.
	 */
	public void getAllParameterAsXml(Document xml_doc, Element xml_data){
		
		/*
		 *  Control
		 */
		Element control = xml_doc.createElement("control");
		xml_data.appendChild(control);
		
		Attr attr_type = xml_doc.createAttribute("type");
		attr_type.setValue("modelle.tanksystem");
		control.setAttributeNode(attr_type);
		
		Attr attr_id = xml_doc.createAttribute("id");
		attr_id.setValue(getId());
		control.setAttributeNode(attr_id);
		
		// Name
		Element name = xml_doc.createElement("name");
		name.appendChild(xml_doc.createTextNode(getName()));
		control.appendChild(name);
		
		//Variablen
		Element selected_out_valve = xml_doc.createElement("selected_out_valve");
		selected_out_valve.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_G_Output_Select())));
		control.appendChild(selected_out_valve);
		
		Element valve_ab = xml_doc.createElement("valve_ab");
		valve_ab.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_G_Bypass_AB())));
		control.appendChild(valve_ab);
		
		Element valve_bc = xml_doc.createElement("valve_bc");
		valve_bc.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_G_Bypass_BC())));
		control.appendChild(valve_bc);
		
		//Position
		Element pos_x = xml_doc.createElement("pos_x");
		pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
		control.appendChild(pos_x);
		
		Element pos_y = xml_doc.createElement("pos_y");
		pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
		control.appendChild(pos_y);
				
		//Inputs		
		Element inputs = xml_doc.createElement("inputs");
		control.appendChild(inputs);
				
		Element input = xml_doc.createElement("input");
		inputs.appendChild(input);
				
		Attr input_id = xml_doc.createAttribute("id");
		input_id.setValue("0");
		input.setAttributeNode(input_id);
			
		Element input_name = xml_doc.createElement("signal");
		input_name.appendChild(xml_doc.createTextNode(input_value_Gi.getName()));
		input.appendChild(input_name);
				
		Element input_max = xml_doc.createElement("max");
		input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value_Gi.getMax())));
		input.appendChild(input_max);
				
		Element input_min = xml_doc.createElement("min");
		input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value_Gi.getMin())));
		input.appendChild(input_min);
		
		Element input_unit = xml_doc.createElement("unit");
		input_unit.appendChild(xml_doc.createTextNode(input_value_Gi.getUnit()));
		input.appendChild(input_unit);
		
		input = xml_doc.createElement("input");
		inputs.appendChild(input);
				
		input_id = xml_doc.createAttribute("id");
		input_id.setValue("1");
		input.setAttributeNode(input_id);
			
		input_name = xml_doc.createElement("signal");
		input_name.appendChild(xml_doc.createTextNode(input_value_Go.getName()));
		input.appendChild(input_name);
				
		input_max = xml_doc.createElement("max");
		input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value_Go.getMax())));
		input.appendChild(input_max);
				
		input_min = xml_doc.createElement("min");
		input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value_Go.getMin())));
		input.appendChild(input_min);
		
		input_unit = xml_doc.createElement("unit");
		input_unit.appendChild(xml_doc.createTextNode(input_value_Go.getUnit()));
		input.appendChild(input_unit);
		
		//Outputs		
		Element outputs = xml_doc.createElement("outputs");
		control.appendChild(outputs);
				
		// Output metadata is fetched through getValue, which runs calcControl on each call. The
		// twelve getValue calls below therefore also run the model calculation twelve times while
		// saving.
		Element output = xml_doc.createElement("output");
		outputs.appendChild(output);
				
		Attr output_id = xml_doc.createAttribute("id");
		output_id.setValue("0");
		output.setAttributeNode(output_id);
			
		Element output_name = xml_doc.createElement("signal");
		output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
		output.appendChild(output_name);
				
		Element output_max = xml_doc.createElement("max");
		output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMax())));
		output.appendChild(output_max);
				
		Element output_min = xml_doc.createElement("min");
		output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMin())));
		output.appendChild(output_min);
		
		Element output_unit = xml_doc.createElement("unit");
		output_unit.appendChild(xml_doc.createTextNode(getValue(0).getUnit()));
		output.appendChild(output_unit);
		
		output = xml_doc.createElement("output");
		outputs.appendChild(output);
				
		output_id = xml_doc.createAttribute("id");
		output_id.setValue("1");
		output.setAttributeNode(output_id);
			
		output_name = xml_doc.createElement("signal");
		output_name.appendChild(xml_doc.createTextNode(getValue(1).getName()));
		output.appendChild(output_name);
				
		output_max = xml_doc.createElement("max");
		output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(1).getMax())));
		output.appendChild(output_max);
				
		output_min = xml_doc.createElement("min");
		output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(1).getMin())));
		output.appendChild(output_min);
		
		output_unit = xml_doc.createElement("unit");
		output_unit.appendChild(xml_doc.createTextNode(getValue(1).getUnit()));
		output.appendChild(output_unit);
		
		output = xml_doc.createElement("output");
		outputs.appendChild(output);
				
		output_id = xml_doc.createAttribute("id");
		output_id.setValue("2");
		output.setAttributeNode(output_id);
			
		output_name = xml_doc.createElement("signal");
		output_name.appendChild(xml_doc.createTextNode(getValue(2).getName()));
		output.appendChild(output_name);
				
		output_max = xml_doc.createElement("max");
		output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(2).getMax())));
		output.appendChild(output_max);
				
		output_min = xml_doc.createElement("min");
		output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(2).getMin())));
		output.appendChild(output_min);
		
		output_unit = xml_doc.createElement("unit");
		output_unit.appendChild(xml_doc.createTextNode(getValue(2).getUnit()));
		output.appendChild(output_unit);
	}
	

	/**
	 * Runs calcControl on every call, so each read recomputes the model before returning the
	 * output Value object. Any number other than 0, 1 and 2, including negatives, falls back to
	 * tank 1.
	 */
	public Value getValue(int output_number) {
		
		calcControl(); //Rechnet die Ausgangsdaten aus.
		
		//Übergibt die Zeiger auf die Ausgangsdaten
		if(output_number == 0){
			return output_value_T1;
		}
		if(output_number == 1){
			return output_value_T2;
		}
		if(output_number == 2){
			return output_value_T3;
		}
		return output_value_T1;
	}

	/**
	 * Checks the incoming signal's min, max and unit against the chosen input's limits, then
	 * stores only its current number, not its range. The checks start from the stored error, so
	 * bits from the other input stay set. For example, with a Go fault pending (error 8), a valid
	 * Gi signal still leaves intern_error at 8, and the Gi value is not adopted.
	 */
	public void setValue(int input_number, Value value) {
		/*
		 * Prüft den übergebenen Wert auf Minimum, Maximum und Einheit des Eingangs
		 * und übernimmt ihn nur, wenn kein Fehler vorliegt.
		 */
		int intern_error = error;
		
		if(input_number == 0){
			
			if(value.getMin() < input_value_Gi.getMin()){
				intern_error |= 1;
			}else{
				intern_error &= ~1;
			}
			
			if(value.getMax() > input_value_Gi.getMax()){
				intern_error |= 2;		
			}else{
				intern_error &= ~2;
			}
			
			// Units are compared only by their hash values.
			if(value.getUnitHash() == input_value_Gi.getUnitHash()){
				intern_error &= ~4;
			}else{
				intern_error |= 4;
			}
			
			// Example: a Gi signal with min -5 against the 0 mA minimum sets bit 1, so
			// intern_error is 1 and the value is dropped.
			if(intern_error == 0){
				input_value_Gi.setValue(value.getValue());
			}
		}
		
		if(input_number == 1){
			
			if(value.getMin() < input_value_Go.getMin()){
				intern_error |= 8;
			}else{
				intern_error &= ~8;
			}
			
			if(value.getMax() > input_value_Go.getMax()){
				intern_error |= 0x10;		
			}else{
				intern_error &= ~0x10;
			}
			
			if(value.getUnitHash() == input_value_Go.getUnitHash()){
				intern_error &= ~0x20;
			}else{
				intern_error |= 0x20;
			}
			
			if(intern_error == 0){
				input_value_Go.setValue(value.getValue());
			}
		}
		
		
		// A dialog appears only when the fault set changes to a new non-zero value. Repeating the
		// same bad signal keeps error equal to intern_error and shows nothing. After this block
		// and the next, error always equals intern_error.
		if(error != intern_error){
			if(intern_error != 0){
			
				/*
				 * Ändert sich der Fehlercode, so haben sich Änderungen an den Eingängen bemerkbar gemacht.
				 */
				error = intern_error;
				
				/*
				 * String wird erzeugt, der dann am Ende als Verbundender String dem Dialog übergeben wird
				 */
				String fehlermeldung = "Fehler im Baustein: " + getName() + "\n";
				
				if((intern_error & 1) != 0){
					fehlermeldung += " - Das minimale Signal Einlauf-Ventil (Gi) ist kleiner als das festgelegte Minimum.\n";
				}
				
				if((intern_error & 2) != 0){
					fehlermeldung += " - Das maximale Signal Einlauf-Ventil (Gi) ist größer als das festgelegte Maximum.\n";
				}
				
				if((intern_error & 4) != 0){
					fehlermeldung += " - Das Signal Einlauf-Ventil (Gi) hat eine nicht definierte Einheit mA.\n";
				}
				
				if((intern_error & 8) != 0){
					fehlermeldung += " - Das minimale Signal Auslauf-Ventil (Go) ist kleiner als das festgelegte Minimum.\n";
				}
				
				if((intern_error & 0x10) != 0){
					fehlermeldung += " - Das maximale Signal Auslauf-Ventil (Go) ist größer als das festgelegte Maximum.\n";
				}
				
				if((intern_error & 0x20) != 0){
					fehlermeldung += " - Das Signal Auslauf-Ventil (Go) hat eine nicht definierte Einheit mA.\n";
				}
				
				Object[] options = { "Okay" };
				// The dialog has no parent and blocks the calling thread until Okay is pressed.
				JOptionPane.showOptionDialog(null, fehlermeldung, "Modell Tanksystem - Fehlermeldung", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
				
			}
		}
		
		if(intern_error == 0){
			error = 0;
		}
		
	}

	/**
	 * Gi always feeds the model's inflow. Go is routed to exactly one of the outlets A, B or C,
	 * chosen by the outlet selection 1, 2 or 3, and the other two are set to 0. For any other
	 * selection none of the outlet setters run, so the outlets keep their previous values. After
	 * calc, the three volumes are copied into the output Values that getValue returns.
	 */
	public void calcControl() {
		//Übergibt die Eingangswerte an das Modell
		modell.set_G_Input(input_value_Gi.getValue());
		
		if(modell.get_G_Output_Select() == 1){
			modell.set_G_Output_A(input_value_Go.getValue());
			modell.set_G_Output_B(0);
			modell.set_G_Output_C(0);
		}
		if(modell.get_G_Output_Select() == 2){
			modell.set_G_Output_B(input_value_Go.getValue());
			modell.set_G_Output_A(0);
			modell.set_G_Output_C(0);
		}
		if(modell.get_G_Output_Select() == 3){
			modell.set_G_Output_C(input_value_Go.getValue());
			modell.set_G_Output_A(0);
			modell.set_G_Output_B(0);
		}
		
		modell.calc();
		//Übernimmt die Füllstände aus dem Modell
		
		output_value_T1.setValue(modell.get_V_A());
		output_value_T2.setValue(modell.get_V_B());
		output_value_T3.setValue(modell.get_V_C());
		        
	}

	/**
	 * Fills the dialog with the current settings, records its hash, opens it, and reads the result
	 * right after setVisible, so it relies on that call returning only once the dialog is closed.
	 * The bypass values are cast to int for the dialog, so a loaded 2.7 is shown as 2.
	 */
	public void configurateElement(ActionEvent event) {
		
		//Positioniere Dialogfenster an der Mausposition
		config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x,MouseInfo.getPointerInfo().getLocation().y);
	
		//Ausgabe der noch nicht veränderten Variablen
		config_dialog.set_device(getName());
		config_dialog.set_bypass_12((int) modell.get_G_Bypass_AB());
		config_dialog.set_bypass_23((int) modell.get_G_Bypass_BC());
		config_dialog.set_ventil_tank(modell.get_G_Output_Select());
		
		int hash_code = config_dialog.hash();
		
		//Dialogfenster öffnen und auf Änderungen warten
		config_dialog.setVisible(true);
		
		//Okay wurde angeklickt und die Änderungen müssen gespeichert werden
		if(config_dialog.get_dialog_closed_by_okay()){

			boolean modell_reset = false;
			
			// On Okay, the new name is copied to the block and to all five signal owners, and the
			// three model settings are replaced even if they are unchanged.
			setName(config_dialog.get_device());
			
			input_value_Gi.setDev(config_dialog.get_device());
			input_value_Go.setDev(config_dialog.get_device());
			
			output_value_T1.setDev(config_dialog.get_device());
			output_value_T2.setDev(config_dialog.get_device());
			output_value_T3.setDev(config_dialog.get_device());
			
			//Übergeben der Parameter vom Dialog an das Modell
			modell.set_G_Bypass_AB(config_dialog.get_bypass_12());
			modell.set_G_Bypass_BC(config_dialog.get_bypass_23());
			modell.set_G_Output_Select(config_dialog.get_ventil_tank());
			
			// setConfChange is called only when the dialog's hash differs from the one taken
			// before opening it.
			if(hash_code != config_dialog.hash()){
				setConfChange();
			}
			
			if(modell_reset){
				modell.reset();
			}
		
		}
		
		//Okay wurde nicht angeklickt und die Änderungen dürfen nicht gespeichert werden
		
		
	}
	
	public void clickMouseDetailObject(MouseEvent evt) {
		// Zu Implementieren
		
	}

	public void draggMouseDetailObject(MouseEvent evt) {
		// Zu Implementieren
		
	}

	public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {
		// Zu Implementieren
		
	}
	
	public void exitedMouseDetailObject(MouseEvent evt) {
		// Zu Implementieren
		
	}

	/**
	 * Draws a fixed tank symbol inside the block's inner area; no coordinate depends on the
	 * current levels. All points are offsets from the horizontal centre x_top + breite/2 and from
	 * y_top, which lies below the title bar and the border.
	 */
	public void drawDetailObject(Graphics2D g) {
		 
		// Sets the JVM-wide default locale on every repaint, which affects formatting throughout
		// the process, not only in this block.
		Locale.setDefault(Locale.GERMANY);
		 
		int x_top = getPosX() + getBorderWidth();
		int y_top = getPosY() + getFontTitleHeight() + getBorderWidth();
		int x_bottom = getPosX() + getWidth() - getBorderWidth();
		int y_bottom = getPosY() + getHeight() - getBorderWidth();
		
		// Example: with a border width of 2, breite is 75 - 4 = 71 and breite/2 is 35 by integer
		// division, so the centre lies 35 px to the right of x_top.
		int breite = x_bottom - x_top;
		int hoehe = y_bottom - y_top;
		
		g.setRenderingHint (RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		
		BasicStroke stroke_line = new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		g.setStroke(stroke_line);
		 
		// One Polygon is reused for every shape; reset clears its points before each new outline.
		Polygon linie = new Polygon();

		//Einlauf-Ventil
		g.setColor(Color.black);
		linie.reset();
		linie.addPoint(x_top + breite/2 - 13, y_top + 20);
		linie.addPoint(x_top + breite/2 - 13, y_top + 9);
		linie.addPoint(x_top + breite/2 - 26, y_top + 9);
		linie.addPoint(x_top + breite/2 - 26, y_top + 5);
		linie.addPoint(x_top + breite/2 - 9, y_top + 5);
		linie.addPoint(x_top + breite/2 - 9, y_top + 20);
        g.drawPolyline(linie.xpoints, linie.ypoints, linie.npoints);
		
        //Verbindung Auslaufventil
        g.setColor(Color.black);
		linie.reset();
		linie.addPoint(x_top + breite/2 - 13, y_top + 56);
		linie.addPoint(x_top + breite/2 - 13, y_top + 48);
        linie.addPoint(x_top + breite/2 - 9, y_top + 48);
        linie.addPoint(x_top + breite/2 - 9, y_top + 56);
        g.drawPolyline(linie.xpoints, linie.ypoints, linie.npoints);
        
		//Verbindung Auslaufventil
		linie.reset();
		linie.addPoint(x_top + breite/2 + 13, y_top + 56);
		linie.addPoint(x_top + breite/2 + 13, y_top + 48);
        linie.addPoint(x_top + breite/2 + 9, y_top + 48);
        linie.addPoint(x_top + breite/2 + 9, y_top + 56);
        g.drawPolyline(linie.xpoints, linie.ypoints, linie.npoints);
        
        // Wasser im Tank
        linie.reset();
        linie.addPoint(x_top + breite/2 - 18, y_top + 25);
        linie.addPoint(x_top + breite/2 - 18, y_top + 48);
        linie.addPoint(x_top + breite/2 + 18, y_top + 48);
        linie.addPoint(x_top + breite/2 + 18, y_top + 35);
        linie.addPoint(x_top + breite/2 + 4, y_top + 35);
        linie.addPoint(x_top + breite/2 + 4, y_top + 41);
        linie.addPoint(x_top + breite/2 - 4, y_top + 41);
        linie.addPoint(x_top + breite/2 - 4, y_top + 25);
        // The water shape is filled before the tank and pipe outlines, so those black lines are
        // drawn on top of the blue.
        g.setColor(Color.blue);
        g.fillPolygon(linie.xpoints, linie.ypoints, linie.npoints);
        
        //Tank
        g.setColor(Color.black);
        linie.reset();
        linie.addPoint(x_top + breite/2 - 18, y_top + 15);
        linie.addPoint(x_top + breite/2 - 18, y_top + 48);
        linie.addPoint(x_top + breite/2 + 18, y_top + 48);
        linie.addPoint(x_top + breite/2 + 18, y_top + 15);
        g.drawPolyline(linie.xpoints, linie.ypoints, linie.npoints);
        
        // Verbindungsrohre des Tanks
        linie.reset();
        linie.addPoint(x_top + breite/2 - 4, y_top + 15);
        linie.addPoint(x_top + breite/2 - 4, y_top + 41);
        linie.addPoint(x_top + breite/2 + 4, y_top + 41);
        linie.addPoint(x_top + breite/2 + 4, y_top + 15);
        g.drawPolyline(linie.xpoints, linie.ypoints, linie.npoints);
        
        //Verbindung Bypasventil B
        linie.reset();
        linie.addPoint(x_top + breite/2 - 12, y_top + 56);
        linie.addPoint(x_top + breite/2 - 12, y_top + 48);
        linie.addPoint(x_top + breite/2 - 8, y_top + 48);
        linie.addPoint(x_top + breite/2 - 8, y_top + 56);
        g.drawPolyline(linie.xpoints, linie.ypoints, linie.npoints);
        
      //Verbindung Bypasventil C
        linie.reset();
        linie.addPoint(x_top + breite/2 + 12, y_top + 56);
        linie.addPoint(x_top + breite/2 + 12, y_top + 48);
        linie.addPoint(x_top + breite/2 + 8, y_top + 48);
        linie.addPoint(x_top + breite/2 + 8, y_top + 56);
        g.drawPolyline(linie.xpoints, linie.ypoints, linie.npoints);
	}
	
    public void keyPressedDetailObject(KeyEvent evt){ }
}
