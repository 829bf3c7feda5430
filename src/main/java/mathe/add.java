/*
 * Models a two-input adder block: setValue checks each incoming value against the matching input's
 * minimum, maximum and unit, and stores the value only when no check fails. calcControl then
 * writes the sum of both stored inputs into the single output Value, which getValue and
 * getObserverValueDetail hand out. The error bit mask is kept between setValue calls, so a warning
 * dialog appears only when the set of problems changes. Settings come either from the dialog in
 * configurateElement or from XML through setAllParameterAsXml, and getAllParameterAsXml writes the
 * same element layout back, so the reader and the writer must stay in step.
 */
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
 * The Class add.
 */
public class add extends Control {

	// Value's
	/** The input_plus_value. */
	private final Value input_plus_value;
	
	/**
	 * Second input (index 1, labelled Eingang B); despite the field name, calcControl adds its
	 * value rather than subtracting it.
	 */
	private final Value input_minus_value;
	/** The OutputValue. */
	private final Value output_value;
	
	// Dialogs
	/** The config_dialog. */
	private final add_config config_dialog;

	// Values
	/** The anzahl_eingaenge. */
	private final int anzahl_eingaenge = 2;
	
	/** The pin breite */
	private final int pin_breite = 10;

	// Error
	/** The error handler */
	private int error = 0;
	
	
	

	/**
	 * Instantiates a new add
     * 
	 */
	public add() {
		
		// The three Values are created before the setters below configure them; the dialog is
		// built once here and reused on every configurateElement call.
		input_plus_value = new Value();
		input_minus_value = new Value();
		output_value = new Value();
		config_dialog = new add_config(null, true);
		setName("Addierer");
		// anzahl_eingaenge also bounds the pin loop in drawDetailObject, so this one constant sets
		// both the port count and the drawn pins.
		setNumberOfInputs(anzahl_eingaenge);
		setNumberOfOutputs(1);
		setNameOfInputs(0, "");
		setNameOfInputs(1, "");
		setNameOfOutputs(0, "");

		
		// The output range 0 to 200 covers the largest sum of two inputs that each span 0 to 100,
		// for example 100 + 100 = 200.
		output_value.setDev("Addierer");
		output_value.setUnit("%");
		output_value.setName("Ergebnis");
		output_value.setMin(0.0);
		output_value.setMax(200.0);
		output_value.setValue(0.0);

		input_plus_value.setDev("Addierer");
		input_plus_value.setUnit("%");
		input_plus_value.setName("Eingang A");
		input_plus_value.setMin(0.0);
		input_plus_value.setMax(100.0);
		input_plus_value.setValue(0.0);

		input_minus_value.setDev("Addierer");
		input_minus_value.setUnit("%");
		input_minus_value.setName("Eingang B");
		input_minus_value.setMin(0.0);
		input_minus_value.setMax(100.0);
		input_minus_value.setValue(0.0);

		
		// drawDetailObject derives its inner drawing box from getWidth and getHeight, so these
		// sizes bound the whole figure.
		setWidth(45);
		setHeight(66);
		
		// Starting from a clear mask means the first failing check in setValue differs from error
		// and so shows the dialog.
		error = 0;

	}
	
	@Override
	public boolean isCopyAble() {
		
		return true;

	}

	/**
	 * Leaves both inputs untouched, so the last accepted value of each input stays until a new one
	 * passes the checks in setValue.
	 */
	@Override
	public void resetValue(int input_number) {
		
		
	}


	
	
	/**
	 * Exactly one index is expected to be non-negative: (-1, 0) returns the output, (0, -1)
	 * returns input A, (1, -1) returns input B, (0, 0) is rejected by the first test, and (-1, -1)
	 * falls through to null.
	 */
	@Override
	public Value getObserverValueDetail(int in, int out) {

		if (in >= 0 && out >= 0) return null;
		
		if (out == 0) return output_value;
		if (in  == 0) return input_plus_value;
		if (in  == 1) return input_minus_value;

		return null;
		
	}	

	

	/**
	 * Matches the type attribute that getAllParameterAsXml writes.
	 */
	@Override
	public String getType() {

		return "mathe.add";

	}

	@Override
	public void closePlotter() {
		
		
	}

	@Override
	public void pressedMouseDetailObject(MouseEvent evt) { }

	@Override
	public void releasedMouseDetailObject(MouseEvent evt) { }

	@Override
	public void keyTypedDetailObject(KeyEvent evt) { }

	@Override
	public void keyReleasedDetailObject(KeyEvent evt) { }
	
	
	/**
	 * Reads the layout written by getAllParameterAsXml; the name is read first because all three
	 * Values take it as their device.
	 */
	@Override
	public void setAllParameterAsXml(Element eElement) {

		setId(eElement.getAttribute("id"));
		setName(xml_tool.XMLElementToString(eElement,"name"));
		
		output_value.setDev(getName());
		input_plus_value.setDev(getName());
		input_minus_value.setDev(getName());
		
		// A missing pos_x or pos_y element ends in a NullPointerException, and text that is not an
		// integer throws NumberFormatException from Integer.valueOf.
		this.setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
	

	     // The first child node of outputs is cast straight to Element, so the output element must
	     // come first, with no text node before it, or the cast throws ClassCastException.
	     Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
       	 NodeList nOutputList = eOutputs.getChildNodes();
       	 Element eOutputElement = (Element) nOutputList.item(0);
	       
     	 output_value.setName(xml_tool.XMLElementToString(eOutputElement,"signal"));
     	 output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
   	     output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
   	     // An empty unit element has no child nodes, so all three units become the empty string;
   	     // otherwise the output's unit is copied to both inputs, because no input unit is stored.
   	     if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
   		 output_value.setUnit(xml_tool.XMLElementToString(eOutputElement,"unit"));
   		 input_plus_value.setUnit(xml_tool.XMLElementToString(eOutputElement,"unit"));
   		 input_minus_value.setUnit(xml_tool.XMLElementToString(eOutputElement,"unit"));
   		 } else {
   		 output_value.setUnit("");
   		 input_plus_value.setUnit("");
   		 input_minus_value.setUnit("");
   		 }		  

		
		 Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
     	 NodeList nInputList = eInputs.getChildNodes();
     	 Element eInputElement = (Element) nInputList.item(0);
     
     	 input_plus_value.setName(xml_tool.XMLElementToString(eInputElement,"signal"));
     	 input_plus_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
     	 input_plus_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
     	 
         // The second input is taken from child position 1 and is subject to the same cast rule as
         // the first.
         eInputElement = (Element) nInputList.item(1);
     
      	 input_minus_value.setName(xml_tool.XMLElementToString(eInputElement,"signal"));
      	 input_minus_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
      	 input_minus_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
      	 
	}

	/**
	 * Appends one control element to xml_data, with the type and id as attributes and then name,
	 * position, two inputs (signal, max, min) and one output (signal, max, min, unit); input units
	 * are left out because setAllParameterAsXml restores them from the output unit.
	 */
	@Override
	public void getAllParameterAsXml(Document xml_doc, Element xml_data) {

	    // Elemente
	    Element control;
		Element name;
		Element pos_x;
		Element pos_y;
		Element inputs;
		Element input;
		Element input_max;
		Element input_min;
		Element input_name;
		Element output;
		Element outputs;
		Element output_name;
		Element output_unit;
		Element output_max;
		Element output_min;
		
		// Attribute
		Attr attr_type;
		Attr attr_id;
		Attr input_id;
		Attr output_id;
		
	    // Beginne bei Baustein
	    control = xml_doc.createElement("control");
	    xml_data.appendChild(control);
	    
	    attr_type = xml_doc.createAttribute("type");
	    attr_type.setValue("mathe.add");
	    control.setAttributeNode(attr_type);
	    
	    attr_id = xml_doc.createAttribute("id");
	    attr_id.setValue(this.getId());
	    control.setAttributeNode(attr_id);
	    
	    name = xml_doc.createElement("name");
	    name.appendChild(xml_doc.createTextNode(this.getName()));
	    control.appendChild(name);

	    pos_x = xml_doc.createElement("pos_x");
	    pos_x.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosX())));
	    control.appendChild(pos_x);

	    pos_y = xml_doc.createElement("pos_y");
	    pos_y.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosY())));
	    control.appendChild(pos_y);

	    // Füge Eingänge hinzu
	    inputs = xml_doc.createElement("inputs");
	    control.appendChild(inputs);
	    
    	input = xml_doc.createElement("input");
    	inputs.appendChild(input);
    	
    	input_id = xml_doc.createAttribute("id");
    	input_id.setValue("0");
	    input.setAttributeNode(input_id);
    	
    	// Eingangsinformationen hinzu
    	input_name = xml_doc.createElement("signal");
    	input_name.appendChild(xml_doc.createTextNode(input_plus_value.getName()));
    	input.appendChild(input_name);
    	
    	input_max = xml_doc.createElement("max");
    	input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_plus_value.getMax())));
    	input.appendChild(input_max);
    	
    	input_min = xml_doc.createElement("min");
    	input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_plus_value.getMin())));
    	input.appendChild(input_min);
    	
    	// Eingänge
    	input = xml_doc.createElement("input");
    	inputs.appendChild(input);
    	
    	input_id = xml_doc.createAttribute("id");
    	input_id.setValue("1");
	    input.setAttributeNode(input_id);
    	
    	// Eingangsinformationen hinzu
    	input_name = xml_doc.createElement("signal");
    	input_name.appendChild(xml_doc.createTextNode(input_minus_value.getName()));
    	input.appendChild(input_name);
    	
    	input_max = xml_doc.createElement("max");
    	input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_minus_value.getMax())));
    	input.appendChild(input_max);
    	
    	input_min = xml_doc.createElement("min");
    	input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_minus_value.getMin())));
    	input.appendChild(input_min);
    	
    	
        // Ausgänge anlegen
	    outputs = xml_doc.createElement("outputs");
	    control.appendChild(outputs);

	    output = xml_doc.createElement("output");
	    outputs.appendChild(output);

    	output_id = xml_doc.createAttribute("id");
    	output_id.setValue("0");
	    output.setAttributeNode(output_id);

	    output_name = xml_doc.createElement("signal");
	    // getValue ignores its index, so getValue(0) is output_value.
	    output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
	    output.appendChild(output_name);

    	output_max = xml_doc.createElement("max");
    	output_max.appendChild(xml_doc.createTextNode(String.valueOf(this.getValue(0).getMax())));
    	output.appendChild(output_max);
    	
    	output_min = xml_doc.createElement("min");
    	output_min.appendChild(xml_doc.createTextNode(String.valueOf(this.getValue(0).getMin())));
    	output.appendChild(output_min);

    	output_unit = xml_doc.createElement("unit");
    	output_unit.appendChild(xml_doc.createTextNode(this.getValue(0).getUnit()));
    	output.appendChild(output_unit);
    
		
	}

	/**
	 * Every output_number returns the same Value, because the block has only one output.
	 */
	@Override
	public Value getValue(int output_number) {
	
		return output_value;

	}
	
	
	/**
	 * Write ControlDataElemente in XML.
	 *
	 * @return the string
	 */
	public String get_all_parameter_as_xml() {
		
		// Builds a flat string holding only type, id, name and position, with no input or output
		// settings.
		String xml_data = "";
    	xml_data = xml_data + "<control>";
    	xml_data = xml_data + "<type>mathe.addierer</type>";
    	xml_data = xml_data + "<id>" + this.getId() + "</id>";
    	xml_data = xml_data + "<name>" + this.getName() + "</name>";
    	xml_data = xml_data + "<pos_x>" + this.getPosX() + "</pos_x>";
    	xml_data = xml_data + "<pos_y>" + this.getPosY() + "</pos_y>";
    	xml_data = xml_data + "</control>";

    	return xml_data;
    	
	}

	/**
	 * Checks and stores one incoming value, then reports any change in the set of failed checks.
	 */
	@Override
	/**
	 * Set Value
	 *
	 */
	public void setValue(int input_number, Value value) {

		// Starting from the stored mask keeps the other channel's bits: if error is 010 from
		// channel B, a valid call for channel A leaves intern_error at 010, so A's value is not
		// stored and no dialog appears.
		int intern_error = error;

    	// Test ob Eingang 0
		if (input_number == 0) {
			// Prüfe
			if (value.getMin() < input_plus_value.getMin()) intern_error = intern_error | 001; else intern_error = intern_error & ~001;
			// The bits are octal literals, one per check: 001 minimum, 002 maximum and 004 unit
			// for channel A, and 010, 020 and 040 for channel B, so the two channels never share a
			// bit.
			if (value.getMax() > input_plus_value.getMax()) intern_error = intern_error | 002; else intern_error = intern_error & ~002;
			// Units are compared by their hash values, and only an equal hash clears the unit bit.
			if (value.getUnitHash() == input_plus_value.getUnitHash()) intern_error = intern_error & ~004; else intern_error = intern_error | 004;
			// The value is stored only when no bit of either channel is set.
			if (intern_error == 0) input_plus_value.setValue(value.getValue());
		}   //Ende Eingang 0
				
		// Test ob Eingang 1
		if (input_number == 1) {
			// Prüfe
			if (value.getMin() < input_minus_value.getMin()) intern_error = intern_error | 010; else intern_error = intern_error & ~010;
			if (value.getMax() > input_minus_value.getMax()) intern_error = intern_error | 020; else intern_error = intern_error & ~020;
			if (value.getUnitHash() == input_minus_value.getUnitHash()) intern_error = intern_error & ~040; else intern_error = intern_error | 040;
			if (intern_error == 0) input_minus_value.setValue(value.getValue());

		}   // Ende Eingang 1
		
		
		// For example, with error 0 and an A signal whose maximum is 150 against a limit of 100,
		// intern_error becomes 002, the dialog lists one line and error becomes 002; the same call
		// again shows nothing, while a call that also fails the unit gives 006 and a two-line
		// dialog.
		if ((error != intern_error) && (intern_error != 0)) {
			error = intern_error;
			String fehlermeldung = "Fehler im Baustein: " + this.getName() + "\n";
			if ((intern_error & 001) != 0) fehlermeldung = fehlermeldung + " - Das minimale Signal am Kanal A ist kleiner als das festgelegte Minimum.\n";
			if ((intern_error & 002) != 0) fehlermeldung = fehlermeldung + " - Das maximale Signal am Kanal A ist größer als das festgelegte Maximum.\n";
			if ((intern_error & 004) != 0) fehlermeldung = fehlermeldung + " - Das Signal am Kanal A hat eine nicht definierte Einheit.\n";
			if ((intern_error & 010) != 0) fehlermeldung = fehlermeldung + " - Das minimale Signal am Kanal B ist kleiner als das festgelegte Minimum.\n";
			if ((intern_error & 020) != 0) fehlermeldung = fehlermeldung + " - Das maximale Signal am Kanal B ist größer als das festgelegte Maximum.\n";
			if ((intern_error & 040) != 0) fehlermeldung = fehlermeldung + " - Das Signal am Kanal B hat eine nicht definierte Einheit.\n";
			// showOptionDialog blocks until the user closes the message, which holds up the
			// calling thread.
			Object[] options = { "Okay" };
			// Sende die Meldung an den Display
			JOptionPane.showOptionDialog(null, fehlermeldung,"Addierer - Fehlermeldung", JOptionPane.OK_OPTION,JOptionPane.QUESTION_MESSAGE, null,options, options[0]);
		
		}
		// The mask is cleared only when every check passes; otherwise it keeps the value set
		// above, or stays unchanged when it already matched.
		if (intern_error == 0) error = 0;

	}

	/**
	 * Sums the stored inputs, and a NaN on either side leaves the previous output in place; the
	 * sum is not clamped, so 80 + 70 gives 150 regardless of the output's configured limits.
	 */
	@Override
	public void calcControl() {
		
		double value_plus = input_plus_value.getValue();
		double value_minus = input_minus_value.getValue();
		
		if (!(Double.isNaN(value_plus)) && !( Double.isNaN(value_minus))) output_value.setValue(value_plus + value_minus);
	    
	}	

	
	/**
	 * Opens the dialog at the mouse pointer, prefilled from the current Values, and copies the
	 * fields back only when the dialog reports it was closed by okay.
	 */
	@Override
	public void configurateElement(ActionEvent event) {
		

		// Setze die Position des Dialogs
		config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);

    	// Daten
		config_dialog.set_device(this.getName());
		config_dialog.set_in_max_1(input_plus_value.getMax());
		config_dialog.set_in_min_1(input_plus_value.getMin());
		config_dialog.set_in_signal_1(input_plus_value.getName());
		config_dialog.set_in_unit_1(input_plus_value.getUnit());
		config_dialog.set_in_max_2(input_minus_value.getMax());
		config_dialog.set_in_min_2(input_minus_value.getMin());
		config_dialog.set_in_signal_2(input_minus_value.getName());
		config_dialog.set_out_max(output_value.getMax());
		config_dialog.set_out_min(output_value.getMin());
		config_dialog.set_out_signal(output_value.getName());
			
		// The hash is taken before the dialog opens so that later edits can be detected.
		int hash_code = config_dialog.hash();
		
		// The results are read as soon as setVisible returns.
		config_dialog.setVisible(true);

		// Wurde okay gedrückt dann lese Daten
		if (config_dialog.get_dialog_closed_by_okay()) {
			output_value.setDev(config_dialog.get_device());
			output_value.setMax(config_dialog.get_out_max());
			output_value.setMin(config_dialog.get_out_min());
			// The first input's unit is applied to the output and to both inputs, so all three
			// share the unit that setValue's unit check compares against.
			output_value.setUnit(config_dialog.get_in_unit_1());
			output_value.setName(config_dialog.get_out_signal());
			
			input_plus_value.setDev(config_dialog.get_device());
			input_plus_value.setMax(config_dialog.get_in_max_1());
			input_plus_value.setMin(config_dialog.get_in_min_1());
			input_plus_value.setUnit(config_dialog.get_in_unit_1());
			input_plus_value.setName(config_dialog.get_in_signal_1());

			input_minus_value.setMax(config_dialog.get_in_max_2());
			input_minus_value.setMin(config_dialog.get_in_min_2());
			input_minus_value.setUnit(config_dialog.get_in_unit_1());
			input_minus_value.setName(config_dialog.get_in_signal_2());

			
			this.setName(config_dialog.get_device());
			
			// setConfChange is signalled only when the dialog's hash differs from the one taken
			// before it opened.
			if (hash_code != config_dialog.hash()) this.setConfChange();
			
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

	@Override
	public void drawDetailObject(Graphics2D g) {

		// This resets the default locale for the whole JVM on every draw, which affects all later
		// locale-dependent formatting in the process.
		Locale.setDefault( Locale.GERMANY );
		
		// The inner box lies inside the border and below the title, and breite and hoehe are its
		// size.
		int x_top = this.getPosX() + this.getBorderWidth();
		int y_top = this.getPosY() + this.getFontTitleHeight() + this.getBorderWidth();
		int x_bottom = this.getPosX() + this.getWidth() - this.getBorderWidth();
		int y_bottom = this.getPosY() + this.getHeight() - this.getBorderWidth();
		
		int breite = x_bottom - x_top;
		int hoehe = y_bottom - y_top;
	
		
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		Font font = new Font(null, Font.BOLD, 9);
		g.setFont(font);

		BasicStroke stroke_line = new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER);
		g.setStroke(stroke_line);

		// Zeichne Ausgangspin
		g.drawLine(x_top + breite - pin_breite, this.getConnectPinY(-1, 0), x_top + breite,this.getConnectPinY(-1, 0));
		
		// Zeichne Strich zum Gehäuse
		for (int index = 0; index < anzahl_eingaenge; index++) {
			// Each input is drawn as a horizontal line pin_breite long at the left edge, at its
			// connect point; the body drawn after the loop starts pin_breite to the right of x_top
			// and reaches from pin_breite above the first input to pin_breite below the last, so
			// it grows with anzahl_eingaenge.
			g.drawLine(x_top , this.getConnectPinY(index, -1), x_top + pin_breite,this.getConnectPinY(index, -1));
		}
		
		// Zeichne Gehäuse
		g.drawRect(x_top + pin_breite, this.getConnectPinY(0, -1) - pin_breite ,breite - 2 * pin_breite, this.getConnectPinY(anzahl_eingaenge - 1, -1) - this.getConnectPinY(0, -1) + 2*pin_breite);
		
		// Füge + ein
				Font font_symbol = new Font(null, Font.BOLD, 14);
				g.setFont(font_symbol);
				FontMetrics fm = g.getFontMetrics();
				// The plus sign is centred across the inner box, shifted 1 pixel right, with its
				// baseline 4 pixels below the output pin's y position.
				g.drawString("+",x_top + breite / 2 - fm.stringWidth("+") / 2 + 1, this.getConnectPinY(-1, 0) + 4);
		
	}

	@Override
	public void keyPressedDetailObject(KeyEvent evt) {
		
		
	}

}
