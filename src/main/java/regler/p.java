/*
 * Implements a proportional controller block on the Control base, with one signal input "In", one
 * gain input "Kp" and one output "Out". Incoming values pass through setValue, which checks their
 * range and unit against the configured limits and keeps a bit mask of faults. Only fault-free
 * values reach the stored input or the gain. calcControl then multiplies the stored input by the
 * gain held in p_modell and writes the product to the output. Settings round-trip through XML and
 * through a configuration dialog, and the block draws itself as a box holding a step symbol.
 */
package regler;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.Polygon;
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

public class p extends Control 
{
	
	/**
	 * Gain input whose value is kept equal to the gain in modell by the constructor, setValue,
	 * setAllParameterAsXml and configurateElement.
	 */
	private Value kpr_value = null; 	
	private Value input_value = null;
	private Value output_value = null;
	
	/**
	 * Holds the gain and does the multiplication; calcControl gets its result only through it.
	 */
	private p_modell modell = null;
	
	/**
	 * Created once and reused each time configurateElement opens it.
	 */
	private p_config config_dialog = null;
	
	/**
	 * Bit mask of input faults: 0x01, 0x02 and 0x04 for min, max and unit of "In", and 0x08, 0x10
	 * and 0x20 for the same checks on "Kp". Zero means values are accepted and calcControl may
	 * compute.
	 */
	private int error = 0;
	
	/**
	 * Horizontal room in pixels left for the pins on each side of the drawn box.
	 */
	private int pin_breite = 17;
	/**
	 * Sizes the block height, so 2 inputs give 2*15+36 = 66 pixels.
	 */
	private int anzahl_eingaenge = 2;
	
	/**
	 * Sets defaults: input and output range 0 to 100 percent, and gain range 0 to 1000 with start
	 * value 1.0. The gain is then copied into the model and the dialog so all three agree.
	 */
	public p()
    {
    	kpr_value = new Value(); 	
    	input_value = new Value();
    	output_value = new Value();
    	modell = new p_modell();
    	config_dialog = new p_config(null, true);
    	
    	this.setName("P-Regler");
    	
    	this.setNumberOfInputs(2);
    	this.setNumberOfOutputs(1);
    	
   		this.setNameOfInputs(0, "In");
   		this.setNameOfInputs(1, "Kp");

    	this.setNameOfOutputs(0, "Out");
    	
    	output_value.setDev("P-Regler");
    	output_value.setUnit("%");
    	output_value.setName("Reglerausgangsgröße");
    	output_value.setMin(0.0);
    	output_value.setMax(100.0);
    	output_value.setValue(0.0);
   	    
    	input_value.setDev("P-Regler");
    	input_value.setUnit("%");
    	input_value.setName("Reglereingangsgröße");
    	input_value.setMin(0.0);
    	input_value.setMax(100.0);
    	input_value.setValue(0.0);
    		
    	kpr_value.setDev("P-Regler");
    	kpr_value.setUnit("");
    	kpr_value.setName("Kp");
    	kpr_value.setMin(0.0);
    	kpr_value.setMax(1000.0);
    	kpr_value.setValue(1.0);
    
    	this.setWidth(70);

    	this.setHeight(anzahl_eingaenge*15+36);    	
 		
    	error = 0;
    	modell.set_Kp(kpr_value.getValue());
    	config_dialog.set_parameter_kps(modell.get_Kp());
    }   

	/**
	 * Maps a port to its Value: output 0 to the output, input 0 to the signal and input 1 to the
	 * gain. The first check returns null when both indices are non-negative, so a caller passes a
	 * negative index for the side it does not mean; for example (-1, 0) gives the output and (1,
	 * -1) gives the gain.
	 */
	public Value getObserverValueDetail(int in, int out) {
		
		if (in >= 0 && out >= 0) return null;
		
		if (out == 0) return output_value;
		if (in == 0) return input_value;
		if (in == 1) return kpr_value;
		return null;
	}
		
	public void resetValue(int input_number) {
	}
	
	/**
	 * Same string as the type attribute written by getAllParameterAsXml.
	 */
	public String getType()
	{
		return "regler.p";
	}
	
	public boolean isCopyAble()
	{
		return true;
	}
	
	public void closePlotter()
	{
		
	}
    
	public void pressedMouseDetailObject(MouseEvent evt)
	{
		
	}
		
	public void releasedMouseDetailObject(MouseEvent evt)
	{
		
	}

	public void keyTypedDetailObject(KeyEvent evt)
	{
		
	}

	public void keyReleasedDetailObject(KeyEvent evt)
	{
		
	}

	/**
	 * Reads back the layout written by getAllParameterAsXml. The element must hold name, pos_x,
	 * pos_y, kpr, an outputs element whose first child is the output, and an inputs element whose
	 * first child is the signal input; otherwise one of the chained lookups throws.
	 */
	public void setAllParameterAsXml(Element eElement)
	{
		setId(eElement.getAttribute("id"));
		
		setName(utilities.xml_tool.XMLElementToString(eElement, "name"));
		
		// The block's name becomes the device name of all three values.
		kpr_value.setDev(getName()); 
		input_value.setDev(getName());
		output_value.setDev(getName());
				
		setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),                
				Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
			
		
		// The gain is restored from kpr and mirrored into kpr_value; the second input entry only
		// supplies name, unit and range.
		modell.set_Kp(Double.valueOf(eElement.getElementsByTagName("kpr").item(0).getChildNodes().item(0).getNodeValue()));
		kpr_value.setValue(modell.get_Kp());
		
		Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
		NodeList nOutputList = eOutputs.getChildNodes();

		Element eOutputElement = (Element) nOutputList.item(0);
		
		output_value.setName(utilities.xml_tool.XMLElementToString(eOutputElement, "signal"));
		
		// An empty unit element has no text child to read, so an empty unit is stored as "".
		if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0)
			output_value.setUnit(utilities.xml_tool.XMLElementToString(eOutputElement, "unit"));
		else
			output_value.setUnit("");
			
		output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
		output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		
		Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
		NodeList nInputList = eInputs.getChildNodes();
		
		Element eInputElement = (Element) nInputList.item(0);
		
		input_value.setName(utilities.xml_tool.XMLElementToString(eInputElement, "signal"));
		input_value.setUnit(utilities.xml_tool.XMLElementToString(eInputElement, "unit"));
		input_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
		input_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		
		// Files with a single input entry leave the gain's name, unit and range at their current
		// values.
		if (nInputList.getLength() > 1)
		{
			eInputElement = (Element) nInputList.item(1);
			
			kpr_value.setName(utilities.xml_tool.XMLElementToString(eInputElement, "signal"));
			kpr_value.setUnit(utilities.xml_tool.XMLElementToString(eInputElement, "unit"));
			kpr_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
			kpr_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		}
	}
	
	/**
	 * Writes this block as a control element under xml_data. It carries type and id attributes,
	 * then name, position and gain, then input 0 (signal), input 1 (gain) and output 0, each with
	 * signal, max, min and unit, in the order setAllParameterAsXml reads them.
	 */
	public void getAllParameterAsXml(Document xml_doc, Element xml_data)
	{
	
		Element control = xml_doc.createElement("control");
		xml_data.appendChild(control);
	
		Attr attr_type = xml_doc.createAttribute("type");
		attr_type.setValue("regler.p");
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
		
		// Written with String.valueOf, so a gain of 2.5 is stored as "2.5" and read back by
		// Double.valueOf.
		Element kpr = xml_doc.createElement("kpr");
		kpr.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_Kp())));
		control.appendChild(kpr); 
		
	
			Element inputs = xml_doc.createElement("inputs");
			control.appendChild(inputs);
			
					Element input = xml_doc.createElement("input");
					inputs.appendChild(input);
						
						Attr input_id = xml_doc.createAttribute("id");
						input_id.setValue("0");
						input.setAttributeNode(input_id);
			
						Element input_name = xml_doc.createElement("signal");
						input_name.appendChild(xml_doc.createTextNode(input_value.getName()));
						input.appendChild(input_name);
						
						Element input_max = xml_doc.createElement("max");
						input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.getMax())));
						input.appendChild(input_max);
						
						Element input_min = xml_doc.createElement("min");
						input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.getMin())));
						input.appendChild(input_min);
						
						Element input_unit = xml_doc.createElement("unit");
						input_unit.appendChild(xml_doc.createTextNode(input_value.getUnit()));
						input.appendChild(input_unit);
						
					input = xml_doc.createElement("input");
					inputs.appendChild(input);
										
						input_id = xml_doc.createAttribute("id");
						input_id.setValue("1");
						input.setAttributeNode(input_id);
			
						input_name = xml_doc.createElement("signal");
						input_name.appendChild(xml_doc.createTextNode(kpr_value.getName()));
						input.appendChild(input_name);
						
						input_max = xml_doc.createElement("max");
						input_max.appendChild(xml_doc.createTextNode(String.valueOf(kpr_value.getMax())));
						input.appendChild(input_max);
						
						input_min = xml_doc.createElement("min");
						input_min.appendChild(xml_doc.createTextNode(String.valueOf(kpr_value.getMin())));
						input.appendChild(input_min);
						
						input_unit = xml_doc.createElement("unit");
						input_unit.appendChild(xml_doc.createTextNode(kpr_value.getUnit()));
						input.appendChild(input_unit);
						
		
			// The output's fields come through getValue(0), which returns the same object as
			// output_value.
			Element outputs = xml_doc.createElement("outputs");
			control.appendChild(outputs);
			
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
	
	}	
	
	/**
	 * Whatever number is passed, the one output value is returned.
	 */
	public Value getValue(int output_number)
	{
		return output_value;
	}	
			
	/**
	 * Checks an incoming value's min, max and unit hash against the port's limits. The value is
	 * accepted only if no fault bit is set, and a dialog appears when the fault set changes to a
	 * new nonzero set.
	 */
	public void setValue(int input_number, Value value)
	{
		// Starts from the stored mask, so faults recorded for one input also block values on the
		// other until a later call ends fault-free.
		int intern_error = this.error;
		
		if (input_number == 0)
		{
		
			// For example, a source with min -10 on "In", whose limits are 0 to 100, sets 0x0001;
			// the value is not stored and the message lists the minimum fault.
			if (value.getMin() < input_value.getMin())
				intern_error = intern_error | 0x0001;
			else
				intern_error = intern_error & (~0x0001);
			
			if (value.getMax() > input_value.getMax())
				intern_error = intern_error | 0x0002;
			else
				intern_error = intern_error & (~0x0002);	
			
			// Units are compared by hash, so equal unit text passes while "%" against "" sets
			// 0x0004.
			if (value.getUnitHash() == input_value.getUnitHash())
				intern_error = intern_error & (~0x0004);
			else
				intern_error = intern_error | 0x0004;		
		}
		
		if (input_number == 1)
		{
			if (value.getMin() < kpr_value.getMin())
				intern_error = intern_error | 0x0008;
			else
				intern_error = intern_error & (~0x0008);
			
			if (value.getMax() > kpr_value.getMax())
				intern_error = intern_error | 0x0010;
			else
				intern_error = intern_error & (~0x0010);	
			
			// The gain's default unit is "", so a source that carries any unit sets 0x0020.
			if (value.getUnitHash() == kpr_value.getUnitHash())
				intern_error = intern_error & (~0x0020);
			else
				intern_error = intern_error | 0x0020;		
		}	
		
		// A rejected value leaves the previous input or gain in place.
		if ((intern_error == 0) && (input_number == 0))
		{
			input_value.setValue(value.getValue());
		}
			
		// The model receives the same gain, so the next calcControl uses it.
		if ((intern_error == 0) && (input_number == 1))
		{
			kpr_value.setValue(value.getValue());
			modell.set_Kp(value.getValue());
		}
			 
		// Showing the dialog only on a change keeps a lasting fault from reopening it on every
		// call; a nonzero mask equal to the stored one shows nothing.
		if (error != intern_error)
		{
			if (intern_error != 0)
			{
				error = intern_error;
			
				String fehlermeldung = "Fehler im Baustein: "+getName()+"\n"; 
			
				if ((intern_error&0x0001) != 0)
					fehlermeldung = fehlermeldung+" - Das minimale Signal am Eingang ist kleiner als das festgelegte Minimum.\n";
			
				if ((intern_error&0x0002) != 0)
					fehlermeldung = fehlermeldung+" - Das maximale Signal am Eingang ist größer als das festgelegte Maximum.\n";
			
				if ((intern_error&0x0004) != 0)
					fehlermeldung = fehlermeldung+" - Das Signal am Eingang hat eine nicht definierte Einheit.\n";
			
				if ((intern_error&0x0008) != 0)
					fehlermeldung = fehlermeldung+" - Das minimale Signal Kp ist kleiner als das festgelegte Minimum.\n";
			
				if ((intern_error&0x0010) != 0)
					fehlermeldung = fehlermeldung+" - Das maximale Signal Kp ist größer als das festgelegte Maximum.\n";
			
				if ((intern_error&0x0020) != 0)
					fehlermeldung = fehlermeldung+" - Das Signal Kpr hat ggf. eine Einheit, wird hier aber einheitenlos benutzt.\n";
			
				Object[] options = {"Okay"};
				
				JOptionPane.showOptionDialog(null, fehlermeldung, "P-Regler - Fehlermeldung",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
			}
		}	
	
		// Clears the stored mask once a call ends fault-free.
		if (intern_error == 0)
		{
			error = 0;
		}
	}
	
	/**
	 * Output is input times Kp; for example, input 40 with Kp 1.5 gives 60. With a NaN input or a
	 * stored fault, the output keeps its last value.
	 */
	public void calcControl()
	{
		double value = input_value.getValue();		
		
		if ((Double.isNaN(value) == false) && (error == 0))
		{
        	double result = modell.calc(value);
        
        	output_value.setValue(result);        		
		}
	}

	/**
	 * Fills the dialog from the current values, shows it and, when it was closed by Okay, copies
	 * everything back. setConfChange is called only when the dialog's hash differs from the one
	 * taken before showing it.
	 */
	public void configurateElement(ActionEvent e)
	{
		
		// Places the dialog at the current mouse pointer position.
		this.config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
    	
		config_dialog.set_device(this.getName());
		config_dialog.set_in_max(input_value.getMax());
 		config_dialog.set_in_min(input_value.getMin());
   		config_dialog.set_in_signal(input_value.getName());
    	config_dialog.set_in_unit(input_value.getUnit());
    	
    	config_dialog.set_out_max(output_value.getMax());
    	config_dialog.set_out_min(output_value.getMin());
    	
    	config_dialog.set_out_signal(output_value.getName());
    	config_dialog.set_out_unit(output_value.getUnit());
    	
    	config_dialog.set_parameter_kps(modell.get_Kp());
    	
		// Snapshot of the dialog's settings before the user edits them, compared after Okay.
		int hash_code = config_dialog.hash();
		
		config_dialog.setVisible(true);
		
		if (config_dialog.get_dialog_closed_by_okay() == true)
		{
			// The gain goes to the model and to kpr_value so both stay equal; the gain's range and
			// unit are not edited here.
			modell.set_Kp(config_dialog.get_parameter_kps());
			
			output_value.setDev(config_dialog.get_device());
			output_value.setMax(config_dialog.get_out_max());
			output_value.setMin(config_dialog.get_out_min());
			output_value.setUnit(config_dialog.get_out_unit());
			output_value.setName(config_dialog.get_out_signal());
			
			input_value.setDev(config_dialog.get_device());
			input_value.setMax(config_dialog.get_in_max());
			input_value.setMin(config_dialog.get_in_min());
			input_value.setUnit(config_dialog.get_in_unit());
			input_value.setName(config_dialog.get_in_signal());
			
			kpr_value.setDev(config_dialog.get_device());
			kpr_value.setValue(config_dialog.get_parameter_kps());
			
			// The device name entered in the dialog also becomes the block name.
			this.setName(config_dialog.get_device());
			
			if (hash_code != config_dialog.hash())
				setConfChange();
		}
	}
	
	public void clickMouseDetailObject(MouseEvent evt)
	{
		
	}
	
	public void draggMouseDetailObject(MouseEvent evt)
	{
		
	}
	
	public void mouseWheelMovedDetailObject(MouseWheelEvent evt)
	{
		
	}
	
	public void exitedMouseDetailObject(MouseEvent evt)
	{
		
	}
	
	/**
	 * Draws inside the block frame: a box inset by pin_breite on the left, holding a step-shaped
	 * line as the controller symbol.
	 */
	public void drawDetailObject(Graphics2D g)
	{
		// Sets the JVM-wide default locale on every redraw.
		Locale.setDefault(Locale.GERMANY); 
	 	
		int x_top = this.getPosX() + this.getBorderWidth();
		int y_top = this.getPosY() + this.getFontTitleHeight();
		int x_bottom = x_top + this.getWidth();
		int y_bottom = y_top + this.getHeight() - this.getFontTitleHeight() - this.getBorderWidth();
		
		int breite = x_bottom - x_top;
		// hoehe works out to getHeight() minus title height minus border width.
		int hoehe =  y_bottom - y_top;
		
		int rec_x = x_top + pin_breite + 1;
		int rec_y = y_top + 10;
		// With the width of 70 set in the constructor, breite is 70 and the box is 70 - 34 - 9 =
		// 27 pixels wide.
		int rec_w = breite - 2*pin_breite - 9;
		// Leaves 10 pixels above and 10 below the box, matching the offset in rec_y.
		int rec_h = hoehe - 20;

		
        BasicStroke stroke_line = new BasicStroke(1.0f, BasicStroke.CAP_BUTT,  BasicStroke.CAP_BUTT);
        BasicStroke stroke_plot = new BasicStroke(1.5f, BasicStroke.CAP_BUTT,  BasicStroke.CAP_BUTT);
      
		g.setStroke(stroke_line);
		
        g.drawRect(rec_x, rec_y, rec_w, rec_h);
        
        Polygon punkte;
        
        // The four points form a step: a 6-pixel low run near the bottom, a 14-pixel rise, then a
        // high run ending 2 pixels before the right edge.
        punkte = new Polygon();
        
        punkte.addPoint(rec_x + 2, rec_y + rec_h - 4);
        punkte.addPoint(rec_x + 8, rec_y + rec_h - 4);
        punkte.addPoint(rec_x + 8, rec_y + rec_h - 18);
        punkte.addPoint(rec_x + rec_w -2, rec_y + rec_h - 18);
        
		g.setStroke(stroke_plot);
		
		g.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);
	}

	public void keyPressedDetailObject(KeyEvent evt)
	{
		
	}
}
