/*
 * Simulates a JK flip-flop as a control on a Panel, with three digital inputs (J, clock, K) and
 * two complementary outputs that change only on a rising clock edge in calcControl. Input levels
 * arrive through setValue and are read as logic levels using the thresholds 0.8 V and 2.4 V, with
 * per-input inversion taken into account. An input counts only if it appears in the parent Panel's
 * connection list; otherwise it stays false. State is held in input_value, the two output Values
 * and c_prev, which carries the previous clock level from one calcControl call to the next.
 * Parameters go to and from a DOM tree, drawDetailObject paints the symbol, a double-click on an
 * input pin toggles its inversion, and a modal jk_flipflop_config dialog edits the device name.
 */
package flipflop;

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

public class jk_flipflop extends Control
{
	/**
	 * One Value per input pin, indexed 0 = J, 1 = clock, 2 = K. calcControl, drawDetailObject and
	 * the XML methods all address inputs by this index.
	 */
	List<Value> input_value = new ArrayList<Value>();  //Daten fuer jeden Eingang
	/**
	 * Q output. getValue returns it for output 0 and for any output number other than 1.
	 */
	private final Value output_value;
	/**
	 * Complementary output. It starts at 5.0 while output_value starts at 0.0, and every branch of
	 * calcControl writes the two as opposite levels.
	 */
	private final Value output_value2;
	private final  jk_flipflop_config config_dialog;
	/**
	 * Bounds every loop over input_value and sets the height through calc_height, so it must not
	 * exceed input_value.size().
	 */
	private int anzahl_eingaenge;  //Speicher fuer die Anzahl der Eingaenge
	/**
	 * Pixel length of the drawn pin stubs, also the width of the click zone tested by
	 * is_mouse_over_input.
	 */
	private final int pin_breite = 10;
    /**
     * Clock level seen on the previous calcControl call; a change from false to true against it is
     * the rising edge.
     */
    private boolean c_prev = false;
	
	/**
	 * Restores one input to a digital 0 to 5 V signal at 0.0; indices outside the list are
	 * ignored.
	 */
	public void resetValue(int input_number)
	{
		if(input_number >= 0 && input_number < input_value.size())
		{
			Value input = input_value.get(input_number);
			input.setDigital();
			input.setUnit("V");
			input.setMin(0.0);
			input.setMax(5.0);
			input.setValue(0.0);
		}
	}
		
	public String getType()
	{
		// Written as the type attribute of the control element by getAllParameterAsXml.
		return "flipflop.jk_flipflop";
	}
	
	public boolean isCopyAble()
	{
		return true;
	}
	
	public jk_flipflop()
	{
		//Dialog konfigurieren
		config_dialog = new jk_flipflop_config(null, true);
		setName("JK Flipflop");
		
		anzahl_eingaenge = 3;  //Anzahl der Eingaenge auf drei (J, C, K)
		setNumberOfInputs(anzahl_eingaenge);  //Anzahl der Eingaenge setzen
		setNumberOfOutputs(2);  //Anzahl der Ausgaenge setzen

		Value value;
			
		value = new Value();  //Speicher fuer die Daten des ersten Einganges anlegen
		value.setDev(getName());
		value.setUnit("V");
		value.setName("Eingang 1");
		value.setMin(0.0);
		value.setMax(5.0);
		value.setValue(0.0);
		value.setDigital();
		input_value.add(value);
		// Pin names passed to the base class are empty; the J, C and K letters are painted by
		// drawDetailObject instead.
		setNameOfInputs(0, "");
		
		value = new Value();  //Speicher fuer die Daten des zweiten Einganges anlegen
		value.setDev(getName());
		value.setUnit("V");
		value.setName("Eingang 2");
		value.setMin(0.0);
		value.setMax(5.0);
		value.setValue(0.0);
		value.setDigital();
		input_value.add(value);
		setNameOfInputs(1, "");

		value = new Value();  //Speicher fuer die Daten des dritten Einganges anlegen
		value.setDev(getName());
		value.setUnit("V");
		value.setName("Eingang 3");
		value.setMin(0.0);
		value.setMax(5.0);
		value.setValue(0.0);
		value.setDigital();
		input_value.add(value);
		setNameOfInputs(2, "");
		
		//Datenspeicher fuer die Bildung des ersten Ausgangs
		output_value = new Value();  //Speicher fuer die Daten des Ausganges
		output_value.setDev(getName());
		output_value.setUnit("V");
		output_value.setName("Ergebnis");
		output_value.setMin(0.0);
		output_value.setMax(5.0);
		output_value.setValue(0.0);
		output_value.setDigital();
		setNameOfOutputs(0, "");

		//Datenspeicher fuer die Bildung des zweiten Ausgangs
		output_value2 = new Value();  //Speicher fuer die Daten des Ausganges
		output_value2.setDev(getName());
		output_value2.setUnit("V");
		output_value2.setName("Ergebnis");
		output_value2.setMin(0.0);
		output_value2.setMax(5.0);
		output_value2.setValue(5.0);
		output_value2.setDigital();
		setNameOfOutputs(1, "");
 
		output_value.setValue(0.0);
		output_value2.setValue(5.0);
		
		setWidth(55);  //Breite des Bausteins
		// 15 pixels per input plus 36; three inputs give 3*15+36 = 81.
		setHeight(calc_height(anzahl_eingaenge));  //Hoehe des Bausteins fuer die Anzahl der Eingaenge
	}
	
	/*
	 * Speicher auslesen fuer die Darstellung
	 */
	public Value getObserverValueDetail(int in, int out)
	{
		// Selects by whichever argument is non-negative. If both are set, the result is null. out
		// 0 or 1 gives an output; otherwise a valid in gives that input. For example, (in=-1,
		// out=1) returns output_value2, (in=2, out=-1) returns the K input, and (-1, -1) returns
		// null.
		if(in >=0 && out >= 0) return null;
		if(out == 0)
			return output_value;
		if(out == 1)
			return output_value2;
		if(in>=0 && in < input_value.size())
		{
			return input_value.get(in);
		}
		return null;
	}

	/*
	 * Parameter des Bausteins aus dem XML Element laden
	 */
	public void setAllParameterAsXml(Element eElement)
	{
		String name;
		
		// Expects child elements name, number_of_inputs, pos_x, pos_y, outputs and inputs, each
		// holding a text node. If one is missing, item(0) yields null and the chained calls throw
		// a NullPointerException.
		setId(eElement.getAttribute("id"));  //ID dieses Elements speichern

		name = xml_tool.XMLElementToString(eElement, "name");
		setName(name);

		// The saved count drives both the height and the number of inputs rebuilt below, so a
		// count other than three changes the box size and the pin loops.
		anzahl_eingaenge   			= Integer.parseInt(eElement.getElementsByTagName("number_of_inputs").item(0).getChildNodes().item(0).getNodeValue());   //Anzahl der Eingaenge
		setNumberOfInputs(anzahl_eingaenge);  //Anzahl der Eingaenge setzen
		setHeight(calc_height(anzahl_eingaenge));  //Hoehe des Bausteins setzen

		for(int count=0;count < anzahl_eingaenge;count++) 
		{
			setNameOfInputs(count, "");
		}

		output_value.setDev(getName());
		
		setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()), Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

		Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
		NodeList nOutputList = eOutputs.getChildNodes();
		Element eOutputElement;
		// Only the first child of outputs is read, matching the single output element that
		// getAllParameterAsXml writes. That child must be an element, or the cast fails.
		eOutputElement = (Element) nOutputList.item(0);

		output_value.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
		output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
		output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		
		if(eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0)
			output_value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
		else
			output_value.setUnit("");

		Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
		NodeList nInputList = eInputs.getChildNodes();
		Element eInputElement;
		
		//Loeschen der Liste der Eingaenge
		input_value.clear();
		// input_value is rebuilt in document order, child n becoming index n, which matches the id
		// order written by getAllParameterAsXml. inputs must hold at least anzahl_eingaenge
		// element children.
		for(int count=0;count < anzahl_eingaenge;count++) 
		{
			eInputElement = (Element) nInputList.item(count);
			//create a input value for each input
			Value value = new Value();  //Speicher fuer die Daten des Einganges
			value.setDev(getName());
			value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
			value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
			value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
			if(eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0)
				value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
			else
				value.setUnit("");
			// Loaded inputs start at 0.0; only name, range, unit and inversion come from the file.
			value.setValue(0.0);
			value.setDigital();
			
			// Only the exact text "true" makes the input inverted; any other text leaves it
			// positive.
			if(eInputElement.getElementsByTagName("negative").item(0).getChildNodes().item(0).getNodeValue().compareTo("true") == 0) 
				value.setDigitalNegative();
			else
				value.setDigitalPositive();
			
			input_value.add(value);
		}			
	}
	
	/**
	 * Appends one control element with type and id attributes, then name, number_of_inputs, pos_x,
	 * pos_y, one input element per pin (signal, max, min, unit, negative) and a single output
	 * element for output 0, in the layout setAllParameterAsXml reads back.
	 */
	public void getAllParameterAsXml(Document xml_doc, Element xml_data)
	{
		Attr attr_type;
		Attr attr_id;
		
		Element control = xml_doc.createElement("control");
		xml_data.appendChild(control);
		attr_type = xml_doc.createAttribute("type");
		attr_type.setValue(getType());
		control.setAttributeNode(attr_type);
		attr_id = xml_doc.createAttribute("id");
		attr_id.setValue(getId());
		control.setAttributeNode(attr_id);

		//Namen des Elements
		Element name = xml_doc.createElement("name");
		name.appendChild(xml_doc.createTextNode(getName()));
		control.appendChild(name);
		//Anzahl der Eingaenge
		Element anz_inputs = xml_doc.createElement("number_of_inputs");
		anz_inputs.appendChild(xml_doc.createTextNode(Integer.toString(anzahl_eingaenge)));
		control.appendChild(anz_inputs);

		//X Position auf der canvas
		Element pos_x = xml_doc.createElement("pos_x");
		pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
		control.appendChild(pos_x);
		//Y Position auf dem canvas
		Element pos_y = xml_doc.createElement("pos_y");
		pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
		control.appendChild(pos_y);
				
		//Definition der Eingaenge
		Element inputs = xml_doc.createElement("inputs");
		control.appendChild(inputs);
		
		// The loop index becomes the id attribute, so ids run from 0 to anzahl_eingaenge-1 in
		// input_value order.
		for(int index=0;index < anzahl_eingaenge;index++)
		{
			Element input = xml_doc.createElement("input");
			inputs.appendChild(input);
			attr_id = xml_doc.createAttribute("id");
			attr_id.setValue(String.valueOf(index));
			input.setAttributeNode(attr_id);
			//Name des Eingangssignals
			Element input_name = xml_doc.createElement("signal");
			input_name.appendChild(xml_doc.createTextNode(input_value.get(index).getName()));
			input.appendChild(input_name);
			//maximaler Wert des Eingangs
			Element input_max = xml_doc.createElement("max");
			input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(index).getMax())));
			input.appendChild(input_max);
			//minimaler Wert des Eingangs
			Element input_min = xml_doc.createElement("min");
			input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(index).getMin())));
			input.appendChild(input_min);
			//Einheit des Eingangs
			Element input_unit = xml_doc.createElement("unit");
			input_unit.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(index).getUnit())));
			input.appendChild(input_unit);
			Element input_neg = xml_doc.createElement("negative");
			// Stored as the literal "true" or "false" so that the string comparison in
			// setAllParameterAsXml reads it back.
			if(!input_value.get(index).getDigitalNegative()) 
				input_neg.appendChild(xml_doc.createTextNode("false"));
			else
				input_neg.appendChild(xml_doc.createTextNode("true"));
			input.appendChild(input_neg);
		}

		//Definition des Ausgangs
		Element outputs = xml_doc.createElement("outputs");
		control.appendChild(outputs);
		
		Element output = xml_doc.createElement("output");
		outputs.appendChild(output);
		attr_id = xml_doc.createAttribute("id");
		attr_id.setValue("0");
		output.setAttributeNode(attr_id);
		//Name des Ausgangssignals
		Element output_name = xml_doc.createElement("signal");
		// getValue(0) returns output_value, so this element describes Q only.
		output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
		output.appendChild(output_name);
		//maximaler Wert des Ausgangs
		Element output_max = xml_doc.createElement("max");
		output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMax())));
		output.appendChild(output_max);
		//minimaler Wert des Ausgangs
		Element output_min = xml_doc.createElement("min");
		output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMin())));
		output.appendChild(output_min);
		//Einheit des Ausgangs
		Element output_unit = xml_doc.createElement("unit");
		output_unit.appendChild(xml_doc.createTextNode(getValue(0).getUnit()));
		output.appendChild(output_unit);
	}
	
	public Value getValue(int output_number)
	{
		// Output 1 maps to the complement; 0 and every other number, negatives included, fall
		// through to Q.
		if(output_number == 1)
			return output_value2;
		else
			return output_value;
	}
	
	/*
	 * Werte setzen fuer die Eingaenge
	 */
	public void setValue(int input_number, Value value)
	{
		// Only the numeric level is copied from the incoming Value; the input keeps its own range,
		// unit and inversion. Out-of-range indices are dropped.
		if(input_number >= 0 && input_number < input_value.size())
		{
			input_value.get(input_number).setValue(value.getValue());
		}  
	}
		
	/*
	 * Berechnen der Ausgaenge des JK Flipflops bei steigender Taktflanke
	 */
	public void calcControl()
	{
		boolean result = true;
		boolean j = false;
		boolean c = false;
		boolean k = false;
      	
		//Eingaenge ueberpruefen
		for(int index=0;index < anzahl_eingaenge;index++) 
		{
			boolean non_connected = true;
     			// An input is connected when any connection in the parent Panel has this control's
     			// id hash at either end with the matching pin index. The parent must be a Panel,
     			// or the cast throws.
     			for(int connection_idx=0;connection_idx < ((Panel)getParent()).getConnectList().size();connection_idx++) 
     			{
     				//Verbindungsobjekt holen
     				Connect connection = (Connect)((Panel)getParent()).getConnectList().get(connection_idx);
     				//Ueberpruefen ob die Verbindung zu diesem objekt hier geht
     				if(connection.get_head_a_id_hash() == this.getId_hash() && connection.get_head_a_input() == index)
     				{
     					non_connected = false;
     				}

     				if(connection.get_head_b_id_hash() == this.getId_hash() && connection.get_head_b_input() == index)
     				{
     					non_connected = false;
     				}
			}

        	// Unconnected pins keep the default false, whatever level input_value holds.
        	if(non_connected == false)
        	{
				//Ueberpruefen ob der eingang eine Null ergibt
				boolean value = true;
				// A positive input reads 0 below 0.8 V, and an inverted input reads 0 above 2.4 V;
				// anything else reads 1. For example, 1.5 V gives 1 in both modes, because it is
				// neither below 0.8 nor above 2.4.
				if(input_value.get(index).getValue() < 0.8 && input_value.get(index).getDigitalNegative() == false) value = false;
				if(input_value.get(index).getValue() > 2.4 && input_value.get(index).getDigitalNegative() == true) value = false;
				//Wert speichern
				if(index == 0) j = value;
				if(index == 1) c = value;
				if(index == 2) k = value;
        	}
		}

        // Acts only on a false-to-true clock change, so a clock held high triggers once. With J =
        // K = false, no branch matches and the outputs hold.
        if(c_prev == false && c == true)
        {
   			// J low and K high resets Q to 0 V and the complement to 5 V.
   			if((j == false) && (k == true))
   			{
   	   			// The panel's resetDesktop is called when Q is currently high, that is, when the
   	   			// reset actually flips the state.
   	   			if(output_value.getValue() > 2.4) ((Panel)getParent()).resetDesktop();
   				output_value.setValue(0.0);
   	   			output_value2.setValue(5.0);
   			}
   			else if((j == true) && (k == false))
   			{
   	   			if(output_value.getValue() < 0.8) ((Panel)getParent()).resetDesktop();
   				output_value.setValue(5.0);
   	   			output_value2.setValue(0.0);
   			}
   			else if((j == true) && (k == true))
   			{
   				// J and K both high toggle: a high Q goes low and a low Q goes high, notifying the
   				// panel each time. For example, Q = 5.0 at the edge leaves Q = 0.0 and the
   				// complement at 5.0.
   				if(output_value.getValue() > 2.4)
   				{
   	   	   			if(output_value.getValue() > 2.4) ((Panel)getParent()).resetDesktop();
   	   	   			output_value.setValue(0.0);
   	   	   			output_value2.setValue(5.0);
   				}
   				else
   				{
   	   	   			if(output_value.getValue() < 0.8) ((Panel)getParent()).resetDesktop();
   	   	   			output_value.setValue(5.0);
   	   	   			output_value2.setValue(0.0);
   				}
   	   		}
        }
        // Stored after evaluation so that the next call compares against this clock level.
        c_prev = c;
	}
	  
	/**
	 * Opens the dialog at the mouse pointer, showing the current name. On OK, it applies the new
	 * name to Q and to the control, reloads the parent, and flags a configuration change only if
	 * the dialog's hash differs from the value taken before opening.
	 */
	public void configurateElement(ActionEvent event)    //Konfigurieren der virtuellen Devices
	{
		config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
		config_dialog.set_device(getName());
		int hash_code = config_dialog.hash();
		config_dialog.setVisible(true);
		if(config_dialog.get_dialog_closed_by_okay() == true) 
	    {
			output_value.setDev(config_dialog.get_device());
			setName(config_dialog.get_device());
	      ((Panel)getParent()).setLoadMode();
	      this.getParent().updateUI();
	      if(hash_code != config_dialog.hash()) this.setConfChange();  //Wenn an den Parametern was geaendert wurde
	    }
	  }
	  
	private int calc_height(int anzahl_eingaenge)
	  {
		return anzahl_eingaenge * 15 + 36;
	  }  

	public void drawDetailObject(Graphics2D g)
	{
		// Sets the JVM default locale to Germany.
		Locale.setDefault(Locale.GERMANY);   //deutsches Zahlenformat als Standard setzen

		// All coordinates are unscaled and lie inside the border and below the title bar.
		int x_top = getPosX()+getBorderWidth();
		int y_top = getPosY()+getFontTitleHeight()+getBorderWidth();
		int x_bottom = getPosX()+getWidth()-getBorderWidth();
		int y_bottom = getPosY()+getHeight()-getBorderWidth();
		int breite = x_bottom - x_top;
		int hoehe = y_bottom - y_top;
		//Vestartfunktionen des Graphics Objektes
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);   //Antialiasing verwenden
		
		Font font = new Font(null, Font.BOLD, 8);
		g.setFont(font);

		BasicStroke stroke_line = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		g.setStroke(stroke_line);
		
	    Font font_symbol = new Font(null, Font.BOLD, 9);
		g.setFont(font_symbol);
		FontMetrics fm = g.getFontMetrics();

		// Q pin stub at the right edge, at output 0's pin height, with its label just left of the
		// stub.
		g.drawLine(x_top+breite-pin_breite, getConnectPinY(-1,0), x_top+breite, getConnectPinY(-1,0)); 
		g.drawString("Q",  x_top+breite-pin_breite-fm.stringWidth("Q")-3, getConnectPinY(-1,0)+(fm.getHeight()/2)-2);
	    
		//Negierter Ausgang: Q mit Querstrich
		g.drawLine(x_top+breite-pin_breite, getConnectPinY(-1,1), x_top+breite, getConnectPinY(-1,1));
	    // Overbar drawn 5 px above the complement pin's centre, spanning the width of the Q label.
	    g.drawLine(x_top+breite-pin_breite-4, getConnectPinY(-1,1)-5, x_top+breite-pin_breite-2-fm.stringWidth("Q"), getConnectPinY(-1,1)-5);
		g.drawString("Q",  x_top+breite-pin_breite-fm.stringWidth("Q")-3, getConnectPinY(-1,1)+(fm.getHeight()/2)-2);
		
		//Darstellen der Eingaenge
		for(int index=0;index < anzahl_eingaenge;index++) 
		{
			g.drawLine(x_top, getConnectPinY(index,-1), x_top+pin_breite, getConnectPinY(index,-1)); 
			
			// Inverted inputs get a 7 px filled dot at the inner end of the stub.
			if(input_value.get(index).getDigitalNegative())
				g.fillOval(x_top+pin_breite-7, getConnectPinY(index,-1)-3, 7, 7);
			
			if(index==0)
		    {
				g.drawString("J",x_top+pin_breite+3, getConnectPinY(index,-1)+(fm.getHeight()/2)-2);
		    }
			
			if(index==1)
		    {
				// The two lines form the clock triangle, starting 4 px above and below the pin and
				// meeting 6 px to the right.
				g.drawLine(x_top+pin_breite, getConnectPinY(index,-1)-4, x_top+pin_breite+6, getConnectPinY(index,-1));
				g.drawLine(x_top+pin_breite, getConnectPinY(index,-1)+4, x_top+pin_breite+6, getConnectPinY(index,-1));
				g.drawString("C",x_top+pin_breite+7, getConnectPinY(index,-1)+(fm.getHeight()/2)-2);
		    }
			
			if(index==2)
		    {
				g.drawString("K",x_top+pin_breite+3, getConnectPinY(index,-1)+(fm.getHeight()/2)-2);
		    }
		}

		// The box runs from pin_breite above the first input pin to pin_breite below the last,
		// inset by pin_breite on both sides.
		g.drawRect(x_top+pin_breite, getConnectPinY(0,-1)-pin_breite, breite-(2*pin_breite), (getConnectPinY(anzahl_eingaenge-1,-1) - getConnectPinY(0,-1)) + (2*pin_breite));
	}

	/**
	 * Hit test in unscaled coordinates: a point is on an input when it lies between the inner left
	 * border and pin_breite to its right, and within 4 px of the pin's y.
	 */
	private boolean is_mouse_over_input(int input, int mouse_x, int mouse_y)
	{
		int x_top = getPosX()+getBorderWidth();
		if(mouse_x < x_top) return false; 
		if(mouse_x > x_top+pin_breite) return false;
		if(mouse_y < getConnectPinY(input,-1)-4) return false;
		if(mouse_y > getConnectPinY(input,-1)+4) return false;
		return true;
	}

	/**
	 * Press, release, drag, wheel and exit events are ignored; only clicks are handled.
	 */
	public void pressedMouseDetailObject(MouseEvent evt)
	{
	}
	
	public void releasedMouseDetailObject(MouseEvent evt)
	{
	}

	public void draggMouseDetailObject(MouseEvent evt)
	{
	}

	public void mouseWheelMovedDetailObject(MouseWheelEvent e)
	{
	}
		
	public void exitedMouseDetailObject(MouseEvent evt)
	{
		
	}

	public void clickMouseDetailObject(MouseEvent evt)
	{
		//Durchsuchen der einzelnen Eingaenge
		for(int index=0;index < anzahl_eingaenge;index++) 
		{
			// Event coordinates are divided by the scale factor so they can be compared with the
			// unscaled pin positions.
			if(is_mouse_over_input(index, (int)(evt.getX()/getScaleFactor()), (int)(evt.getY()/getScaleFactor())) == true)
			{
				// A left double-click toggles the input between inverted and positive; the control
				// is then marked with setDataObsolete and the parent is refreshed.
				if((evt.getButton() == MouseEvent.BUTTON1) && (evt.getClickCount() == 2))
				{
					if(input_value.get(index).getDigitalNegative() == false)
					{
						input_value.get(index).setDigitalNegative();
					}
					else
					{
						input_value.get(index).setDigitalPositive();
					}
					setDataObsolete();
			        this.getParent().updateUI();
				}
			}
		}
	}
		
	public void closePlotter()
	{
	}

	/**
	 * Key events are ignored.
	 */
	public void keyTypedDetailObject(KeyEvent evt)
	{
	}
	public void keyPressedDetailObject(KeyEvent evt)
	{
	}
	public void keyReleasedDetailObject(KeyEvent evt)
	{
	}
}
