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

import utilities.xml_tool;

/**
 * Derivative controller block with the inputs In (0) and Tv (1) and one output Out. The derivative
 * itself is computed by d_modell.
 */
public class d extends Control
{
	// Abmessungen des Bausteins
	//---------------------------------------------
	private final int pin_breite = 17;
	private final int anzahl_eingaenge = 2;

	// Definition von Variablen und Objekten
	//----------------------------------------------
	private final Value tv_value = new Value();
	private final Value input_value = new Value();
	private final Value output_value = new Value();
	private d_modell modell = new d_modell();
	private final d_config config_dialog;

	/**
	 * Bit mask of the last reported input faults. Bits 1, 2 and 4 flag the min, max and unit of
	 * In, and bits 8, 16 and 32 flag the same for Tv. Zero means no fault.
	 */
	private int error = 0;
	
	public d() 
	{
		super();	
		
		config_dialog = new d_config(null, true);
		
		// Name des Elements 
		setName("D-Regler");
		
		// Anzahl der Ein- und Ausgänge
		setNumberOfInputs(anzahl_eingaenge);
		setNumberOfOutputs(1);	

		// Name der einzelnen Ein- und Ausgänge
		setNameOfInputs(0, "In");
		setNameOfInputs(1, "Tv");
		setNameOfOutputs(0, "Out");
		
		// Setzen der Werte der Ausgänge
		output_value.setDev("D-Regler");
		output_value.setUnit("%");
		output_value.setName("Reglerausgangsgröße");
		output_value.setMin(0);
		output_value.setMax(100);
		output_value.setValue(0.0);
		
		// Setzen der Werte der Eingänge
		input_value.setDev("D-Regler");
		input_value.setUnit("%");
		input_value.setName("Reglereingangsgröße");
		input_value.setMin(0);
		input_value.setMax(100);
		input_value.setValue(0.0);
		
		tv_value.setDev("D-Regler");
		tv_value.setUnit("s");
		tv_value.setName("Tv");
		tv_value.setMin(0.0);
		tv_value.setMax(10.0);
		tv_value.setValue(0.25);
		
		setWidth(70);
		// With two inputs the block is 2*15+36 = 66 pixels high.
		setHeight(anzahl_eingaenge*15+36);
		
		// Setzen der Standardwerte des Bausteines
		error = 0;
		// Tv is set in the model first and then passed to the dialog, so the dialog opens with the
		// model's value.
		modell.set_Tv(0.25);
		config_dialog.set_parameter_tv(modell.get_Tv());
	}
	
	@Override
	public boolean isCopyAble()
	{
		return true;
	}
	
	@Override
	public void resetValue(int input_number) 
	{
		return;
	}	
	
	/**
	 * Exactly one index is expected to be non-negative; if both are, null is returned. Out 0 is
	 * checked before the input indices.
	 */
	@Override
	public Value getObserverValueDetail(int in, int out)
	{
		// Zusätzliche Methode um die Ein- und Ausgänge zur Verfügung zu stellen, wenn spezielle Filter notwendig sind
		if(in >= 0 && out >= 0)
		{
			// Falls nötig müssen hier die Filter implementiert werden
			return null;
		}
		else
		{
			// Falls nötig müssen die Aus- und Eingänge wieder zurückgegeben werden
			if(out == 0)
			{
				return output_value;
			}
			if(in == 0)
			{
				return input_value;
			}
			if(in == 1)
			{
				return tv_value;
			}
		}		
		return null;
	}

	@Override
	public String getType()
	{
		// Must match the type attribute written in getAllParameterAsXml so that saved blocks can
		// be restored.
		return "regler.d";
	}
	
	@Override
	public void closePlotter()
	{
		// Muss implementiert werden auch wenn nicht benötigt!
		return;
	}

	@Override
	public void pressedMouseDetailObject(MouseEvent evt)
	{
		// Muss implementiert werden auch wenn nicht benötigt!
		return;
	}

    @Override
	public void releasedMouseDetailObject(MouseEvent evt)
	{
		// Muss implementiert werden auch wenn nicht benötigt!
		return;
	}

	@Override
	public void keyTypedDetailObject(KeyEvent evt)
	{
		// Muss implementiert werden auch wenn nicht benötigt!
		return;
	}
	
	@Override
	public void keyReleasedDetailObject(KeyEvent evt)
	{
		// Muss implementiert werden auch wenn nicht benötigt!
		return;
	}	
	
	/**
	 * Reads back what getAllParameterAsXml writes. The first child of outputs and of inputs is
	 * cast to Element, so those lists must not start with a text node such as whitespace.
	 */
	@Override
	public void setAllParameterAsXml(Element eElement)
	{
		// ID des Elements setzen
		setId(eElement.getAttribute("id"));

		// Get name
		setName(xml_tool.XMLElementToString(eElement, "name"));

		// The device name of all three values follows the block name read just before.
		tv_value.setDev(this.getName());
		input_value.setDev(getName());
		output_value.setDev(getName());

		// Get position x and y
		setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()), Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
		
		// Parameter
		modell.set_Tv(Double.valueOf(eElement.getElementsByTagName("tv").item(0).getChildNodes().item(0).getNodeValue()));
		
		// Setting of the single output
		Element eOutputs  = (Element) eElement.getElementsByTagName("outputs").item(0);
		NodeList nOutputList = eOutputs.getChildNodes();
		Element eOutputElement = (Element) nOutputList.item(0);			
		output_value.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
		// An empty unit element has no text child, and the output unit is then stored as empty.
		if(eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0)
		{
			output_value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
		}
		else
		{
			output_value.setUnit("");
		}
		
		output_value.setMin(Double.valueOf( eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue() ));
		output_value.setMax(Double.valueOf( eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue() ));
			
		// Setting of each single input
		Element eInputs  = (Element) eElement.getElementsByTagName("inputs").item(0);
		NodeList nInputList = eInputs.getChildNodes();
		Element eInputElement = (Element) nInputList.item(0);			
		input_value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
		input_value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));

		input_value.setMin(Double.valueOf( eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue() ));
		input_value.setMax(Double.valueOf( eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue() ));

		// The Tv input entry is optional; without it tv_value keeps its current signal, unit and
		// limits. getAllParameterAsXml writes only input 0, so Tv limits are not restored from a
		// file written by this class.
		if(nInputList.getLength() > 1)
		{
			eInputElement = (Element) nInputList.item(1);

			tv_value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
			tv_value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));

			tv_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
			tv_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		}
	}

	@Override
	public void getAllParameterAsXml(Document xml_doc, Element xml_data)
	{
		// Add the control element to the xml file
		Element control = xml_doc.createElement("control");
		xml_data.appendChild(control);
		
		// Add the type attribute
		Attr attr_type = xml_doc.createAttribute("type");
		attr_type.setValue("regler.d");
		control.setAttributeNode(attr_type);
		
		// Add id attribute
		Attr attr_id = xml_doc.createAttribute("id");
		attr_id.setValue(getId());
		control.setAttributeNode(attr_id);
		
		// Add name element
		Element name = xml_doc.createElement("name");
		name.appendChild(xml_doc.createTextNode(getName()));
		control.appendChild(name);
		
		// Add x position element
		Element pos_x = xml_doc.createElement("pos_x");
		pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
		control.appendChild(pos_x);			

		// Add y position element
		Element pos_y = xml_doc.createElement("pos_y");
		pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
		control.appendChild(pos_y);			
		
		// Add parameter
		Element tv = xml_doc.createElement("tv");
		// Only the model's Tv is saved; tv_value itself is not written.
		tv.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_Tv())));
		control.appendChild(tv);
						
		// Add Inputs
		Element inputs = xml_doc.createElement("inputs");	
		control.appendChild(inputs);
		
		// Add single input
		Element input = xml_doc.createElement("input");	
		inputs.appendChild(input);
			
		// Add id to the input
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
						
		// Add Output	
		Element outputs = xml_doc.createElement("outputs");	
		control.appendChild(outputs);
		
		// Add single output
		Element output = xml_doc.createElement("output");	
		outputs.appendChild(output);
			
		// Add id to the output
		Attr output_id = xml_doc.createAttribute("id");
		output_id.setValue("0");
		output.setAttributeNode(output_id);
		
		Element output_name = xml_doc.createElement("signal");
		// getValue(0) returns output_value, the same object filled in setAllParameterAsXml.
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
	
	@Override
	public Value getValue(int output_number)
	{
		// Gibt den Wert am Ausgang zurück
		return output_value;
	}
	
	/**
	 * Checks the declared range and unit of the incoming signal against this input's limits. The
	 * current value itself is not range-checked.
	 */
	@Override	
	public void setValue(int input_number, Value value)
	{
		// Setzt den Wert am Eingang und prüft dessen Grenzen und Einheit
		int intern_error = error;

		// Check error
		if(input_number == 0)
		{
	        // The incoming signal may have a narrower range than this input but not a wider one.
	        // Example: with In limited to 0..100, a signal declared 0..120 sets bit 2.
	        if( value.getMin() < input_value.getMin() )
	        {
	        	intern_error = (intern_error | 1);
	        }
	        else
	        {
	        	intern_error = (intern_error & ~ 1);
	        }
	        
	        if( value.getMax() > input_value.getMax() )
	        {
	        	intern_error = (intern_error | 2);
	        }
	        else
	        {
	        	intern_error = (intern_error & ~ 2);
	        }
	        
	        // Units are compared by hash only.
	        if( value.getUnitHash() == input_value.getUnitHash() )
	        {
	        	intern_error = (intern_error & ~ 4);
	        }
	        else
	        {
	        	intern_error = (intern_error | 4);
	        }
		}	
		
		if(input_number == 1)
		{
	        if( value.getMin() < tv_value.getMin() )
	        {
	        	intern_error = (intern_error | 8);
	        }
	        else
	        {
	        	intern_error = (intern_error & ~ 8);
	        }
	        
	        if( value.getMax() > tv_value.getMax() )
	        {
	        	intern_error = (intern_error | 16);
	        }
	        else
	        {
	        	intern_error = (intern_error & ~ 16);
	        }
	        
	        if( value.getUnitHash() == tv_value.getUnitHash() )
	        {
	        	intern_error = (intern_error & ~ 32);
	        }
	        else
	        {
	        	intern_error = (intern_error | 32);
	        }
		}

		// Setzen des Wertes
		if(intern_error == 0 && input_number == 0)
		{
			// intern_error starts from the stored mask, so bits set by the other input carry over.
			// A fault on Tv therefore also blocks updates of In, and vice versa, until that input
			// is set again without fault.
			input_value.setValue(value.getValue());
		}
		if(intern_error == 0 && input_number == 1)
		{
			tv_value.setValue(value.getValue());
			// The Tv input also drives the model, overriding the Tv from the configuration or
			// file.
			modell.set_Tv(value.getValue());
		}
        
        // The dialog appears only when the mask changes to a new non-zero value, so a persisting
        // fault is reported once rather than on every update.
        if( (error != intern_error) && intern_error != 0)
        {
        	error = intern_error;
    		String fehlermeldung = "Fehler im Baustein: " + this.getName() + "\n";
            if((intern_error & 1) != 0)
            {
            	fehlermeldung = fehlermeldung + " - Das minimale Signal am Eingang ist kleiner als das festgelegte Minimum.\n";
            }
            if((intern_error & 2) != 0)
            {
            	fehlermeldung = fehlermeldung + " - Das maximale Signal am Eingang ist größer als das festgelegte Maximum.\n";
            }
            if((intern_error & 4) != 0)
            {
            	fehlermeldung = fehlermeldung + " - Das Signal am Eingang hat eine nicht definierte Einheit.\n";
            }             
            if((intern_error & 8) != 0)
            {
            	fehlermeldung = fehlermeldung + " - Das minimale Signal Tv ist kleiner als das festgelegte Minimum.\n";
            }
            if((intern_error & 16) != 0)
            {
            	fehlermeldung = fehlermeldung + " - Das maximale Signal Tv ist größer als das festgelegte Maximum.\n";
            }
            if((intern_error & 32) != 0)
            {
            	fehlermeldung = fehlermeldung + " - Das Signal Tv hat nicht die Einheit s.\n";
            }            
            
            // Single button; the dialog's result is not used.
            Object[] options = {"Okay"};
            JOptionPane.showOptionDialog(null, fehlermeldung,
            		"D-Regler - Fehlermeldung", JOptionPane.YES_NO_OPTION,
            		JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
        }
         
        // Wenn keine Fehler auftreten deaktiviere alle Meldungen
        if(intern_error == 0)
        {
        	// Clearing the mask here lets the same fault be reported again if it reappears.
        	error = 0;
        }
	}
	
	@Override
	public void calcControl()
	{
		// Berechnet den Ausgang aus dem aktuellen Eingangswert
		double value = input_value.getValue();
		
		// A NaN input leaves the output at its previous value and skips the model entirely, so the
		// model's stored time is not advanced and the next delta_time spans the whole gap.
		if(!Double.isNaN(value))
		{
			output_value.setValue(modell.calc(value));	
		}
	}
	
	@Override
	public void configurateElement(ActionEvent event)
	{
		// Positioniere das Konfigurationsfenster an der Mausposition
		config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
		
		config_dialog.set_device(this.getName());

		// Übernehme die Daten
		config_dialog.set_in_max(input_value.getMax());
		config_dialog.set_in_min(input_value.getMin());
		config_dialog.set_in_signal(input_value.getName());
		config_dialog.set_in_unit(input_value.getUnit());

		config_dialog.set_out_max(output_value.getMax());
		config_dialog.set_out_min(output_value.getMin());
		config_dialog.set_out_signal(output_value.getName());
		config_dialog.set_out_unit(output_value.getUnit());
		
		config_dialog.set_parameter_tv(modell.get_Tv());

		// Starte das Konfigurationsfenster
		int hash_code = config_dialog.hash();
		// The hash is taken before the dialog is shown so that the comparison after closing
		// detects any edit.
		config_dialog.setVisible(true);
		
		// Wenn die Daten geändert wurden muss NACH dem Aufruf des Konfigurationsfenster die folgenden Schritte durchgeführt werden 
		if(config_dialog.get_dialog_closed_by_okay())
		{
			// Parameter 1
			modell.set_Tv(config_dialog.get_parameter_tv());

    		// The dialog's device name becomes the block name and the device of all three values.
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
    		
    		this.setName(config_dialog.get_device());
    		tv_value.setDev(config_dialog.get_device());
    		// tv_value takes the dialog's Tv as its value; its limits stay unchanged.
    		tv_value.setValue(config_dialog.get_parameter_tv());
    		
    		// Muss immer am Ende der Konfiguration stehen!!!
    		if(hash_code != config_dialog.hash())
    		{
    			// Only a dialog confirmed with Okay and a changed hash marks the configuration as
    			// changed; cancelling never does.
    			this.setConfChange();
    		}
		}
	}

	@Override
	public void clickMouseDetailObject(MouseEvent evt)
	{
		// Muss implementiert werden auch wenn nicht benötigt!
		return; // Hier kann die Methode auf das klicken der Maus reagieren (Bearbeiten der Signale mit der Maus Bsp. xy Plotter)
	}
    
    @Override
    public void draggMouseDetailObject(MouseEvent evt)
    {
		// Muss implementiert werden auch wenn nicht benötigt!
		return; // Hier kann die Methode auf das bewegen der Maus reagieren (Bearbeiten der Signale mit der Maus Bsp. xy Plotter)
    }
    
    @Override
    public void mouseWheelMovedDetailObject(MouseWheelEvent evt)
    {
		// Muss implementiert werden auch wenn nicht benötigt!
		return; // Hier kann die Methode auf das bewegen des Mausrades reagieren (Bearbeiten der Signale mit der Maus Bsp. xy(time) Plotter)
    }       


	@Override
	public void exitedMouseDetailObject(MouseEvent evt)
	{
		// Muss implementiert werden auch wenn nicht benötigt!
		return; // Hier kann die Methode auf das Verlassen der Maus reagieren (Bearbeiten der Signale mit der Maus Bsp. xy Plotter)
	}
	
	@Override
	public void drawDetailObject(Graphics2D g)
	{
		// This sets the default locale of the whole JVM on every repaint, not just for this
		// drawing.
		Locale.setDefault(Locale.GERMANY);
		
		// Bestimme Koordinaten
		int x_top = this.getPosX() + this.getBorderWidth();
		int y_top = this.getPosY() + this.getFontTitleHeight();
		// x_bottom - x_top equals getWidth(), so breite is 70 with the constructor's width.
		int x_bottom = x_top+this.getWidth();
		int y_bottom = y_top + this.getHeight() - this.getFontTitleHeight() - this.getBorderWidth();
		
		int breite = x_bottom-x_top;
		int hoehe = y_bottom-y_top;
		
		// Zusatzfenster
		int rec_x = x_top+pin_breite+1;
		int rec_y = y_top + 10;
		// Leaves room for the pins on both sides. With breite 70 this is 70 - 34 - 9 = 27 pixels,
		// wide enough for the curve, which ends 25 pixels right of rec_x.
		int rec_w = breite - 2*pin_breite - 9;
		int rec_h = hoehe - 20;

		// Definiere die Strichstärke für die Linien
    	BasicStroke stroke_line = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
    	BasicStroke stroke_plot = new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);

    	g.setStroke(stroke_line);
    	
    	///////////////////////////////////
    	// Zeichne das Zusatzfenster
    	///////////////////////////////////
    	g.drawRect(rec_x, rec_y, rec_w, rec_h);	
    	
    	///////////////////////////////////
    	// Zeichne den Graph nach
    	///////////////////////////////////
    	
    	
    	Polygon punkte = new Polygon();
    	
    	// Sketch of a derivative step response: a flat start, a jump of 19 pixels at rec_x + 8,
    	// then a decay back to the baseline by rec_x + 22.
    	punkte.addPoint(rec_x + 2, rec_y + rec_h - 3);
    	punkte.addPoint(rec_x + 8, rec_y + rec_h - 3);
    	punkte.addPoint(rec_x + 8, rec_y + rec_h - 22);
    	
    	punkte.addPoint(rec_x + 10, rec_y + rec_h - 14);
    	punkte.addPoint(rec_x + 12, rec_y + rec_h - 11);
    	punkte.addPoint(rec_x + 14, rec_y + rec_h - 8);
    	punkte.addPoint(rec_x + 16, rec_y + rec_h - 6);
    	punkte.addPoint(rec_x + 18, rec_y + rec_h - 5);
    	punkte.addPoint(rec_x + 20, rec_y + rec_h - 4);
    	punkte.addPoint(rec_x + 22, rec_y + rec_h - 3);
    	punkte.addPoint(rec_x + 24, rec_y + rec_h - 3);
    	punkte.addPoint(rec_x + 25, rec_y + rec_h - 3);

    	// The thicker stroke is set after the frame is drawn, so only the curve uses it.
    	g.setStroke(stroke_plot);
    	g.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);
	}
	
	@Override
	public void keyPressedDetailObject(KeyEvent evt)
	{
		// Muss implementiert werden auch wenn nicht benötigt!
		return; // Hier kann die Methode auf das Drücken von Tasten reagieren
	}
}
