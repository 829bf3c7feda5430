package regler;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.Polygon;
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
import org.w3c.dom.NodeList;

import utilities.xml_tool;

/**
 * PID block with four inputs (0 In, 1 Kp, 2 Tn, 3 Tv) and one output (0 Out). pid_modell does the
 * calculation. The Value objects carry the limits, units and names that observers, the XML file
 * and setValue's range checks use.
 */
public class pid extends Control {  	
    
	// Methoden Variablen //////////////////////////////////////////////////////
	
    private Value kpr_value;
	private Value tn_value;
	private Value tv_value;
    private Value input_value;
    private Value output_value;
    
    private pid_modell modell = null;
    
    private pid_config config_dialog;

    /**
     * Bitmask from the last setValue; 0 means no fault is pending.
     */
    private int error = 0;
    ActionListener menuListener; 

    /**
     * Pin width in pixels, used in drawDetailObject to inset the symbol frame from both sides.
     */
    private int pin_breite = 17;
	private int anzahl_eingaenge = 4;

    
    // Methoden Funktionen /////////////////////////////////////////////////////
    
    /**
     * Konstruktor fuer die class pid
     */
    public pid()
    {
    	// Objekte anlegen
    	kpr_value = new Value();
    	tn_value = new Value();
    	tv_value = new Value();
        input_value = new Value();
        output_value = new Value();

		// Dynamische Variablen anlegen
        modell = new pid_modell();
        
        // Anlege des Konfigurationsdialog
        config_dialog = new pid_config(null, true);

        // String Einstellungen
        setName("PID-Regler");

        // Anzahl an Eingänge definieren
        setNumberOfInputs(anzahl_eingaenge);
        setNumberOfOutputs(1);
        
        // Name der Eingaenge definieren
        setNameOfInputs(0, "In");
        setNameOfInputs(1, "Kp");
        setNameOfInputs(2, "Tn");
        setNameOfInputs(3, "Tv");
        setNameOfOutputs(0, "Out");
        
        // Outputs Definieren 
        output_value.setDev("PID-Regler");
        output_value.setUnit("%");
        output_value.setName("Reglerausgangsgröße");
        output_value.setMin(0.0);
        output_value.setMax(100.0);
        output_value.setValue(0.0);

        // Inputs Definieren 
        input_value.setDev("PID-Regler");
        input_value.setUnit("%");
        input_value.setName("Reglereingangsgröße");
        input_value.setMin(0.0);
        input_value.setMax(100.0);
        input_value.setValue(0.0);
        
        kpr_value.setDev("PID-Regler");
        kpr_value.setUnit("");
        kpr_value.setName("Kp");
        kpr_value.setMin(0.0);
        kpr_value.setMax(1000.0);
        kpr_value.setValue(1.0);
        
        tn_value.setDev("PID-Regler");
        tn_value.setUnit("s");
        tn_value.setName("Tn");
        tn_value.setMin(0.0);
        tn_value.setMax(1000000.0);
        tn_value.setValue(1.0);
        
        tv_value.setDev("PID-Regler");
        tv_value.setUnit("s");
        tv_value.setName("Tv");
        tv_value.setMin(0.0);
        tv_value.setMax(10.0);
        tv_value.setValue(0.25);
       
        // Bausteingröße definieren
        setWidth(70);
        // Height grows with the input count: 4 × 15 + 36 = 96 px.
        setHeight(anzahl_eingaenge * 15 + 36);
        
        // Fehlerbits zuruecksetzen
        error = 0;
    	
        
        // These match the start values of kpr_value, tn_value and tv_value above, so modell and
        // the Values agree before any file is loaded.
        modell.set_Kp(1);
        modell.set_Tn(1);
        modell.set_Tv(0.25);
        
        // modell starts with the output range 0–100.
        modell.set_max(output_value.getMax());
        modell.set_min(output_value.getMin());
        
        // The dialog starts from modell's parameters, so its first hash matches the constructed
        // state.
        config_dialog.set_parameter_kps(modell.get_Kp());
        config_dialog.set_parameter_tn(modell.get_Tn());
        config_dialog.set_parameter_tv(modell.get_Tv());
    
        // PopupMenu anlegen      
    	JMenuItem  menu_item;
    	getPopupMenu().add(menu_item = new JMenuItem("Zurücksetzen"));
    	menuListener = new ActionListener() 
    	{
	       public void actionPerformed(ActionEvent e) 
	       {
	          // A JMenuItem's default action command is its text, so this string must match the
	          // menu label above.
	          if (e.getActionCommand().compareTo("Zurücksetzen")==0)
	          {
	             modell.reset();
	          }
	       }
        };
    	menu_item.addActionListener(menuListener); 
    }
    
    
    /**
     * Methode, welche die interne daten des Objekts zuruecksetzt
     */
	public void resetValue(int input_number)
	{
		// nichts zu tun
	}

	
	// Ueberschreibungen ///////////////////////////////////////////////////////

	
	/**
     * Methode, welche den einen Zeiger auf ein Value Objekt zurueck gibt 
     * denn der Observer gerne ueberorifen wuerde
     * 
     * @param in Eingang der Reglers
     * @param out Ausgang des Reglers
     * @return Zeiger auf das Value Objekt, welches ueberwacht werden soll
     */
	public Value getObserverValueDetail(int in, int out)
	{
		// Sonderfall wenn ein Poti geingen
		if(in>=0 && out>=0)
		{
			// A request with both in and out non-negative returns null. So out==0 is reached only
			// when in is negative. Input indices other than 0–3 also return null.
			return(null);
		}
		
		// Im Ausgang 
		if(out==0)
		{
			return(output_value);
		}
		
		// Im Eingang 
		if(in==0)
		{
			return(input_value);
		}      
		
		// Im Eingang 
		if(in==1)
		{
			return(kpr_value);
		}
		
		// Im Eingang 
		if(in==2)
		{
			return(tn_value);
		}
		
		// Im Eingang 
		if(in==3)
		{
			return(tv_value);
		}

		// Ebend Stimmt irgendwas nit 
		return(null);
	}   
	
	
	/**
     * Methode, welche den Bausteinnamen zurueck gibt, welches auch fuer das
     * generieren der XML Datei verwendet wird.
     * 
     * @return
     * 		Name des Bausteins
     */
	public String getType() { return("regler.pid"); }

	
	/**
     * Methode, welches definiert, ob das Objekt ein kopierfaehiges Objekt ist
     * Setzt man dieses auf flase, so ist kein Kopiervorgang moeglich.
     * 
     * @return
     * 		true	->	das Objekt kann kopiert werden
     * 		false	->	das Objekt kann nicht kopiert werden
     */
	public boolean isCopyAble() { return(true);	}

	
	/**
     * Methode, welche die Maus Ausloesung in diesem Modell Verwenden moechte
     * 
     * @param evt	Objekt, welches Informationen ueber das Mausevent enthaelt.
     */
	public void pressedMouseDetailObject(MouseEvent evt){}

	
	/**
     * Methode, welches die Maus Ausloesung in diesem Modell Verwenden moechte (released)
     * 
     * @param evt	Objekt, welches Informationen ueber das Mausevent enthaelt.
     */
	public void releasedMouseDetailObject(MouseEvent evt){}


	/**
     * Methode, welche die Tastatur Ausloesung in diesem Modell Verwenden moechte (typed)
     * 
     * @param evt	Objekt, welches Informationen ueber das Tastaturevent enthaelt.
     */
	public void keyTypedDetailObject(KeyEvent evt){}


	/**
     * Methode, welche die Tastatur Ausloesung in diesem Modell Verwenden moechte (released)
     * 
     * @param evt	Objekt, welches Informationen ueber das Tastaturevent enthaelt.
     */
	public void keyReleasedDetailObject(KeyEvent evt){}


	/**
     * Methode, muss denn Plotter schliessen, wenn er geoeffnet wurde
     */
	public void closePlotter() {}
	
	
	/**
     * Methode, welche die XML Parameter in ein internes Objekt mapt
     * 
     * @param eElement
     * 		Element Objekt der XML Datei
     */
	public void setAllParameterAsXml(Element eElement)
	{
		Element 	eInputElement;
		Element 	eInputs;
		NodeList 	nInputList;

		Element 	eOutputElement;
		Element 	eOutputs;
		NodeList 	nOutputList;
				
		// Basisdaten des Bausteins
		setId(eElement.getAttribute("id"));
		// If a tag is missing, item(0) returns null and the call throws. Non-numeric text makes
		// Integer.valueOf or Double.valueOf throw NumberFormatException. Anything set before the
		// failing tag stays applied.
		setName(xml_tool.XMLElementToString(eElement, "name"));	
		
		// Name der Bausteine auf Standard setzen
		kpr_value.setDev(getName());
		tn_value.setDev(getName());
		tv_value.setDev(getName());
		output_value.setDev(getName());
		input_value.setDev(getName());
		
		// Position des Bausteins
		setPosition(
			Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
			Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
	    			
		// Dynamische Parameter des Bausteins
		modell.set_Kp(Double.valueOf(eElement.getElementsByTagName("kpr").item(0).getChildNodes().item(0).getNodeValue()));
		// kpr, tv and tn go into modell only. kpr_value, tn_value and tv_value keep their current
		// value and receive just name, unit and limits further down.
		modell.set_Tv(Double.valueOf(eElement.getElementsByTagName("tv").item(0).getChildNodes().item(0).getNodeValue()));
		modell.set_Tn(Double.valueOf(eElement.getElementsByTagName("tn").item(0).getChildNodes().item(0).getNodeValue()));
	    			
		// Datenvektor mit allen Outputs aufbauen
		eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
		nOutputList = eOutputs.getChildNodes();
		eOutputElement = (Element) nOutputList.item(0);
		output_value.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
		// An empty unit element has no text child, so the child count is checked before reading,
		// and the unit falls back to "". The input units below are read without this check.
		if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) 	
		{
			output_value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));	
		}
		else
		{
			output_value.setUnit("");
		}
		
		output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
		output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		
		// modell receives the same limits as output_value, so its output range matches the one
		// shown and saved.
		modell.set_max(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		modell.set_min(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));

		// Datenvektor mit allen Input aufbauen
		eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
		nInputList = eInputs.getChildNodes();
		// Inputs are read by position: child 0 In, 1 Kp, 2 Tn, 3 Tv. This is the order
		// getAllParameterAsXml writes them. If a list has fewer children, the remaining inputs
		// keep their constructor defaults.
		eInputElement = (Element) nInputList.item(0);
		input_value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
		input_value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));
		input_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
		input_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		
		if(nInputList.getLength() > 1)
		{
			eInputElement = (Element) nInputList.item(1);
			kpr_value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
			kpr_value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));
			kpr_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
			kpr_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		}
		
		if(nInputList.getLength() > 2)
		{
			eInputElement = (Element) nInputList.item(2);
			tn_value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
			tn_value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));
			tn_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
			tn_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		}

		if(nInputList.getLength() > 3)
		{
			eInputElement = (Element) nInputList.item(3);
			tv_value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
			tv_value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));
			tv_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
			tv_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		}
	}
	
	
	
	/**
     * Methode, welche ein XML Element erstellt und dieses in den 
     * Parameter mit feuellt z.B.:
     * <control id="0" type="regler.pid">
     * 	...
     * </control>
     * 
     * @param xml_doc
     * 		Dokument des aktuellen Builds
     * @param xml_data
     * 		Dieses Element wird generiert und an des aufgerufenen Stelle ins XML eingereiht
     */
	public void getAllParameterAsXml(Document xml_doc, Element xml_data)
	{
		// Writes name, pos_x, pos_y, kpr, tn, tv, then inputs with ids 0–3 and output 0.
		// setAllParameterAsXml reads inputs by position, so the order of the input elements here
		// must not change.
		Element 	control;
		Attr 		attr_type;
		Attr 		attr_id;
		Element 	name;
		Element 	pos_x;
		Element 	pos_y; 
		Element 	inputs;
		Element 	input;
		Attr 		input_id;
		Element 	input_name;
		Element 	input_max;
		Element 	input_min;
		Element 	input_unit;

		Element 	kpr;
		Element 	tn;
		Element 	tv;
		
		Element 	outputs;
		Element 	output;
		Attr 		output_id;
		Element 	output_name;
		Element 	output_max;
		Element 	output_min;
		Element 	output_unit;

		// control Knoten anlegen
		control = xml_doc.createElement("control");
		xml_data.appendChild(control);

		// Attribut type hinzufügen
		attr_type = xml_doc.createAttribute("type");
		attr_type.setValue("regler.pid");
		control.setAttributeNode(attr_type);

		// Attribut id hinzufügen
		attr_id = xml_doc.createAttribute("id");
		attr_id.setValue(getId());
		control.setAttributeNode(attr_id);

		// Bausteinname hinzufügen
		name = xml_doc.createElement("name");
		name.appendChild(xml_doc.createTextNode(getName()));
		control.appendChild(name);

		// x Position hinzufügen
		pos_x = xml_doc.createElement("pos_x");
		pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
		control.appendChild(pos_x);
		
		// y Position hinzufügen
		pos_y = xml_doc.createElement("pos_y");
		pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
		control.appendChild(pos_y);

		// kpr
		kpr = xml_doc.createElement("kpr");
		kpr.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_Kp())));
		control.appendChild(kpr);
		
		// tn
		tn = xml_doc.createElement("tn");
		tn.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_Tn())));
		control.appendChild(tn);
		
		// tv
		tv = xml_doc.createElement("tv");
		tv.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_Tv())));
		control.appendChild(tv);

		// inputs Element hinzufügen
		inputs = xml_doc.createElement("inputs");
		control.appendChild(inputs);

		// einzelne Eingänge befüllen ---------------------------------------------------

		// Eingang 1
		input = xml_doc.createElement("input");
		inputs.appendChild(input);

		input_id = xml_doc.createAttribute("id");
		input_id.setValue("0");
		input.setAttributeNode(input_id);

		input_name = xml_doc.createElement("signal");
		input_name.appendChild(xml_doc.createTextNode(input_value.getName()));
		input.appendChild(input_name);

		input_max = xml_doc.createElement("max");
		input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.getMax())));
		input.appendChild(input_max);

		input_min = xml_doc.createElement("min");
		input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.getMin())));
		input.appendChild(input_min);

		input_unit = xml_doc.createElement("unit");
		input_unit.appendChild(xml_doc.createTextNode(input_value.getUnit()));
		input.appendChild(input_unit);

		// Eingang 2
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

		// Eingang 3
		input = xml_doc.createElement("input");
		inputs.appendChild(input);

		input_id = xml_doc.createAttribute("id");
		input_id.setValue("2");
		input.setAttributeNode(input_id);

		input_name = xml_doc.createElement("signal");
		input_name.appendChild(xml_doc.createTextNode(tn_value.getName()));
		input.appendChild(input_name);

		input_max = xml_doc.createElement("max");
		input_max.appendChild(xml_doc.createTextNode(String.valueOf(tn_value.getMax())));
		input.appendChild(input_max);

		input_min = xml_doc.createElement("min");
		input_min.appendChild(xml_doc.createTextNode(String.valueOf(tn_value.getMin())));
		input.appendChild(input_min);

		input_unit = xml_doc.createElement("unit");
		input_unit.appendChild(xml_doc.createTextNode(tn_value.getUnit()));
		input.appendChild(input_unit);

		// Eingang 4
		input = xml_doc.createElement("input");
		inputs.appendChild(input);

		input_id = xml_doc.createAttribute("id");
		input_id.setValue("3");
		input.setAttributeNode(input_id);

		input_name = xml_doc.createElement("signal");
		input_name.appendChild(xml_doc.createTextNode(tv_value.getName()));
		input.appendChild(input_name);

		input_max = xml_doc.createElement("max");
		input_max.appendChild(xml_doc.createTextNode(String.valueOf(tv_value.getMax())));
		input.appendChild(input_max);

		input_min = xml_doc.createElement("min");
		input_min.appendChild(xml_doc.createTextNode(String.valueOf(tv_value.getMin())));
		input.appendChild(input_min);

		input_unit = xml_doc.createElement("unit");
		input_unit.appendChild(xml_doc.createTextNode(tv_value.getUnit()));
		input.appendChild(input_unit);
		// -------------------------------------------------------------------------------

		// outputs Element hinzufügen
		outputs = xml_doc.createElement("outputs");
		control.appendChild(outputs);

		// einzelne Ausgänge befüllen ---------------------------------------------------

		// Ausgang 1
		output = xml_doc.createElement("output");
		outputs.appendChild(output);

		output_id = xml_doc.createAttribute("id");
		output_id.setValue("0");
		output.setAttributeNode(output_id);

		output_name = xml_doc.createElement("signal");
		// getValue(0) is output_value.
		output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
		output.appendChild(output_name);
		
		output_max = xml_doc.createElement("max");
		output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMax())));
		output.appendChild(output_max);

		output_min = xml_doc.createElement("min");
		output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMin())));
		output.appendChild(output_min);

		output_unit = xml_doc.createElement("unit");
		output_unit.appendChild(xml_doc.createTextNode(getValue(0).getUnit()));
		output.appendChild(output_unit);
		// -------------------------------------------------------------------------------	
		
		modell.set_max(output_value.getMax());
		// Together with set_max above, this resyncs modell with output_value's limits on every
		// save.
		modell.set_min(output_value.getMin());
	}


	/**
     * Methode, welche den Wert des Parameters Zurueckgibt
     * 
     * @return
     * 		Parameterzeiger auf die Parameter Instanz
     */
	public Value getValue(int output_number) 
	{
		// Only output 0 exists; any other index returns null.
		if(output_number == 0)
		{
			return(output_value);
		}
		return(null);
	}


	/**
     * Methode, welche den Wert des Parameters auf einen uebergebenen Zeiger setzt
     * 
     * @param value
     * 		Parameterzeiger
     */
	public void setValue(int input_number, Value value) 
	{
		// Interne Fehlervariable
		int intern_error = error;
		
		// Eingang 0
		if(input_number==0)
		{
			// Minimum pruefen
			if(value.getMin()<input_value.getMin())
			{
				// Error bits are three per input, in the order min too low, max too high, unit
				// mismatch: bits 0–2 for In, 3–5 for Kp, 6–8 for Tn and 9–11 for Tv. intern_error
				// starts from the stored error, so bits belonging to other inputs carry over until
				// those inputs are set again.
				intern_error|=0x00000001;
			}
			else
			{
				// Each clear mask is the complement of its set bit. For example, 0xfffffffe clears
				// 0x1 and 0xfffffff7 clears 0x8. Moving a bit means changing the set value, the
				// clear mask and the message test further down together.
				intern_error &= 0xfffffffe;
			}
			
			// Maximum pruefen
			if(value.getMax()>input_value.getMax())
			{
				intern_error|=0x00000002;
			}
			else
			{
				intern_error &= 0xfffffffd;
			}
			
			// Einheitenpuefung durchfuehren
			if(value.getUnitHash() == input_value.getUnitHash())
			{
				// Units are compared only through getUnitHash, not through the unit strings.
				intern_error &= 0xfffffffb;
			}
			else
			{
				intern_error|=0x00000004;
			}
		}     
		
		// Eingang 1
		if(input_number==1)
		{
			// Minimum pruefen
			if(value.getMin()<kpr_value.getMin())
			{
				intern_error|=0x00000008;
			}
			else
			{
				intern_error &= 0xfffffff7;
			}
			
			// Maximum pruefen
			if(value.getMax()>kpr_value.getMax())
			{
				intern_error|=0x00000010;
			}
			else
			{
				intern_error &= 0xffffffef;
			}
			
			// Einheitenpuefung durchfuehren
			if(value.getUnitHash() == kpr_value.getUnitHash())
			{
				intern_error &= 0xffffffdf;
			}
			else
			{
				intern_error|=0x00000020;
			}
		}    
		
		// Eingang 2
		if(input_number==2)
		{
			// Minimum pruefen
			if(value.getMin()<tn_value.getMin())
			{
				intern_error|=0x00000040;
			}
			else
			{
				intern_error &= 0xffffffbf;
			}
			
			// Maximum pruefen
			if(value.getMax()>tn_value.getMax())
			{
				intern_error|=0x00000080;
			}
			else
			{
				intern_error &= 0xffffff7f;
			}
			
			// Einheitenpuefung durchfuehren
			if(value.getUnitHash() == tn_value.getUnitHash())
			{
				intern_error &= 0xfffffeff;
			}
			else
			{
				intern_error|=0x00000100;
			}
		}  
		
		// Eingang 3
		if(input_number==3)
		{
			// Minimum pruefen
			if(value.getMin()<tv_value.getMin())
			{
				intern_error|=0x00000200;
			}
			else
			{
				intern_error &= 0xfffffdff;
			}
			
			// Maximum pruefen
			if(value.getMax()>tv_value.getMax())
			{
				intern_error|=0x00000400;
			}
			else
			{
				intern_error &= 0xfffffbff;
			}
			
			// Einheitenpuefung durchfuehren
			if(value.getUnitHash() == tv_value.getUnitHash())
			{
				intern_error &= 0xfffff7ff;
			}
			else
			{
				intern_error|=0x00000800;
			}
		}  
		
		// Messsignal (input) an den internen Speicher uebergeben
		if(intern_error==0 && input_number==0)
		{
			// A value is stored only when no bit is set for any input. So a faulty Tn signal also
			// blocks new values on In, Kp and Tv until Tn is set cleanly again.
			input_value.setValue(value.getValue());
		}
		
		// Messsignal (input) an den internen Speicher uebergeben
		if(intern_error==0 && input_number==1)
		{
			// Kp, Tn and Tv are written both into their Value, which observers see, and into
			// modell, which computes with them.
			kpr_value.setValue(value.getValue());
			modell.set_Kp(value.getValue());
		}
				
		// Messsignal (input) an den internen Speicher uebergeben
		if(intern_error==0 && input_number==2)
		{
			tn_value.setValue(value.getValue());
			modell.set_Tn(value.getValue());
		}
	
		// Messsignal (input) an den internen Speicher uebergeben
		if(intern_error==0 && input_number==3)
		{
			tv_value.setValue(value.getValue());
			modell.set_Tv(value.getValue());
		}
		
		/////////////////////////////////////////////////////
		// Abfrage ob Aenderung am internen Fehlerspeicher //
		/////////////////////////////////////////////////////
		if(error != intern_error && intern_error!=0)
		{
			// internen Fehlerspeicher zurueck schreiben
			error = intern_error;
			
			// Fehlermeldung Fenster oeffnen
			String fehlermeldung = "Fehler im Baustein: "+getName()+"\n";
			
			// Fehler auswerten und dem User melden
			if((intern_error&0x00000001)!=0){fehlermeldung += " - Das minimale Signal am Eingang ist kleiner als das festgelegte Minimum.\n";}
			if((intern_error&0x00000002)!=0){fehlermeldung += " - Das maximale Signal am Eingang ist größer als das festgelegte Maximum.\n";}
			if((intern_error&0x00000004)!=0){fehlermeldung += " - Das Signal am Eingang hat eine nicht definierte Einheit.\n";}
			
			// Fehler auswerten und dem User melden
			if((intern_error&0x00000008)!=0){fehlermeldung += " - Das minimale Signal Kp ist kleiner als das festgelegte Minimum.\n";}
			if((intern_error&0x00000010)!=0){fehlermeldung += " - Das maximale Signal Kp ist größer als das festgelegte Maximum.\n";}
			if((intern_error&0x00000020)!=0){fehlermeldung += " - Das Signal Kp hat ggf. eine Einheit, wird hier aber einheitenlos benutzt.\n";}
			
			// Fehler auswerten und dem User melden
			if((intern_error&0x00000040)!=0){fehlermeldung += " - Das minimale Signal Tn ist kleiner als das festgelegte Minimum.\n";}
			if((intern_error&0x00000080)!=0){fehlermeldung += " - Das maximale Signal Tn ist größer als das festgelegte Maximum.\n";}
			if((intern_error&0x00000100)!=0){fehlermeldung += " - Das Signal Tn hat nicht die Einheit s.\n";}
			
			// Fehler auswerten und dem User melden
			if((intern_error&0x00000200)!=0){fehlermeldung += " - Das minimale Signal Tv ist kleiner als das festgelegte Minimum.\n";}
			if((intern_error&0x00000400)!=0){fehlermeldung += " - Das maximale Signal Tv ist größer als das festgelegte Maximum.\n";}
			if((intern_error&0x00000800)!=0){fehlermeldung += " - Das Signal Tv hat nicht die Einheit s.\n";}

			// Custom button text
			Object[] options = { "Okay" };
			// The dialog opens only when the mask is nonzero and differs from the stored one, so
			// the same fault repeated every cycle does not reopen it. The message lists every set
			// bit, including bits carried over from other inputs.
			JOptionPane.showOptionDialog(null, fehlermeldung, "PID-Regler - Fehlermeldung", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		}
		
		// Fehler auf 0 setzen
		if(intern_error==0)
		{
			// Resetting to zero after a clean call means the next faulty call differs from error
			// again and opens a new dialog.
			error=0;
		}
	}


	/**
     * Methode, welche die Berechnungsvorschrift des Bausteins enthaelt
     */
	public void calcControl()
	{
		// Wert aus der Value class holen
		double value;
		
		// input holen
		value = input_value.getValue();
		
		// Regler anwenden
		output_value.setValue(modell.calc(value));
	}
	
	
	/**
     * Methode, welche den Konfigurationsdialog des Bausteins oeffnet.
     * 
     * @param evt
     * 		ActionEvent Objekt
     */
	public void configurateElement(ActionEvent evt)
	{
		// The dialog is filled with the current state before hash() is taken. A different hash
		// after OK therefore means the user changed something, and only then is setConfChange
		// called. Everything below is read right after setVisible(true) returns.
		int hash_code; 
		boolean modell_reset = false;
		
		// Konfigurationsdialog positionieren
		config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
		
		// Bausteinuebergreifende Parameter an den Parameter Dialog uebergeben - Inputs und Outputs
		config_dialog.set_device(getName());
		config_dialog.set_in_max(input_value.getMax());
		config_dialog.set_in_min(input_value.getMin());
		config_dialog.set_in_signal(input_value.getName());
		config_dialog.set_in_unit(input_value.getUnit());
		config_dialog.set_out_max(output_value.getMax());
		config_dialog.set_out_min(output_value.getMin());
		config_dialog.set_out_signal(output_value.getName());
		config_dialog.set_out_unit(output_value.getUnit());

		// Bausteinintern Parameter an den Parameter Dialog uebergeben
		config_dialog.set_parameter_kps(modell.get_Kp());
		config_dialog.set_parameter_tn(modell.get_Tn());
		config_dialog.set_parameter_tv(modell.get_Tv());
		
		// Haschwert berechnen, welches ein Hash auf die aktuelle Parametersituation darstellt
		hash_code = config_dialog.hash();

		// Parameterdialog Ausgeben
		config_dialog.setVisible(true);

		// Wurde der Config Dialog mit Okay bestaetigt ?
		if(config_dialog.get_dialog_closed_by_okay())
		{
			// Parameter Wertzuweisungen
			
			// Modell reseten ?
			if((modell.get_Kp()!=config_dialog.get_parameter_kps())  || 
			   (modell.get_Tn()!=config_dialog.get_parameter_tn())	||
			   (modell.get_Tv()!=config_dialog.get_parameter_tv())
			)
			{
				// This comparison must run before modell is overwritten below. Afterwards both
				// sides would always be equal, and the model would never be reset.
				modell_reset = true;
			}
			
			modell.set_Kp(config_dialog.get_parameter_kps());
			modell.set_Tn(config_dialog.get_parameter_tn());
			modell.set_Tv(config_dialog.get_parameter_tv());
			
			// modell and output_value get the same limits so the calculated output and the
			// advertised range stay in step.
			modell.set_max(config_dialog.get_out_max());
			modell.set_min(config_dialog.get_out_min());
			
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
		    // For Kp, Tn and Tv only the value comes from the dialog. Their limits and units stay
		    // as loaded or constructed, and setValue checks against those.
		    kpr_value.setValue(config_dialog.get_parameter_kps());
		      
			tn_value.setDev(config_dialog.get_device());
		    tn_value.setValue(config_dialog.get_parameter_tn());
		      
			tv_value.setDev(config_dialog.get_device());
		    tv_value.setValue(config_dialog.get_parameter_tv());

			// Ueberprueft, ob die Konfigurationsparameter geaendert wurden
			if(hash_code != config_dialog.hash())
			{
				// Bausteinflag setzen, dass etwas nun anders ist
				setConfChange();
			}
			
			// Name der Bausteins nach evl. Änderung setzen
			setName(config_dialog.get_device());
			
			// Modell reseten ?
			if(modell_reset)
			{
				// The reset runs after the new Kp, Tn and Tv are set, so modell restarts with
				// them. Changing only limits, units or names keeps its internal state.
				modell.reset();
			}      
		}
	}
	
	
	/**
     * Methode, welche die Maus Ausloesung in diesem Modell Verwenden moechte
     * 
     * @param evt	Objekt, welches Informationen ueber das Mausevent enthaelt.
     */
	public void clickMouseDetailObject(MouseEvent evt){}


	/**
     * Methode, welche die Maus Ausloesung in diesem Modell Verwenden moechte (dragged)
     * 
     * @param evt	Objekt, welches Informationen ueber das Mausevent enthaelt.
     */
	public void draggMouseDetailObject(MouseEvent evt){}
	
	
	/**
     * Methode, welche die Maus Ausloesung in diesem Modell Verwenden moechte (wheel)
     * 
     * @param evt	Objekt, welches Informationen ueber das Mausevent enthaelt.
     */
	public void mouseWheelMovedDetailObject(MouseWheelEvent evt){}
	
	
	/**
     * Methode, welche die Maus Ausloesung in diesem Modell Verwenden moechte (exited/leaved)
     * 
     * @param evt	Objekt, welches Informationen ueber das Mausevent enthaelt.
     */
	public void exitedMouseDetailObject(MouseEvent evt){}
	
	
	/**
     * Methode, welches die Detailobjekte fuer das Modell Objekt zeichnet
     * 
     * @param g
     * 		Grafikobject, worauf gezeichnet werden soll
     */
	public void drawDetailObject(Graphics2D g)
	{
		// int Hilfsvariablen fuer die Plotfunktion
		int        x_top;
		// breite equals getWidth(), 70 by default, so rec_w = 70 − (2·17 + 9) = 27. The polyline
		// spans x offsets 2–25 and rises to 22 px above the frame bottom, so it fits only while
		// rec_w ≥ 25 and rec_h ≥ 22, where rec_h = hoehe − 48. Locale.setDefault below changes the
		// default locale of the whole JVM on every repaint, not just for this block.
		int        y_top;
		int        x_bottom;
		int        y_bottom;
		int        breite;
		int        hoehe;
		int        rec_x;
		int        rec_y;
		int        rec_h;
		int        rec_w;
		
		// Dezimaleinstellung
		Locale.setDefault(Locale.GERMANY);
	    
		// Hilfsobjekte
		BasicStroke stroke_line;
		BasicStroke stroke_plot;
	
		// Polygon fuer den Plot anlegen
	    Polygon punkte;
	    
	    // Anfangswerte zuweisen
	    x_top        =  getPosX()+getBorderWidth();
	    y_top        =  getPosY()+getFontTitleHeight();
	    x_bottom     =  x_top+getWidth();
	    y_bottom     =  y_top+getHeight()-getFontTitleHeight()-getBorderWidth();
	    breite       =  (x_bottom-x_top);
	    hoehe        =  (y_bottom-y_top);
	
	    rec_x        =  x_top+(pin_breite+1);
	    rec_y        =  y_top+10+14;
	    rec_w        =  breite-(2*pin_breite+9);
	    rec_h        =  hoehe-20-28;
	    
	    // Stroke setzen
	    stroke_line = new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
	    stroke_plot = new BasicStroke(1.5f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
	    
	    // Rahmen zeichnen
	    g.setStroke(stroke_line);
	    g.drawRect(rec_x,rec_y,rec_w,rec_h);
	    
	    // Neues Polygon zuweiseb
	    punkte = new Polygon();
	    // Points are offsets from the frame's bottom-left corner. Subtracting from rec_y + rec_h
	    // moves up. The first segment is the step, and the rest is the decaying curve.
	    punkte.addPoint(rec_x+2,     rec_y+rec_h-3);	
	    punkte.addPoint(rec_x+8,     rec_y+rec_h-3);
	    punkte.addPoint(rec_x+8,     rec_y+rec_h-22);
	    punkte.addPoint(rec_x+10,    rec_y+rec_h-18);	
	    punkte.addPoint(rec_x+12,    rec_y+rec_h-15);
	    punkte.addPoint(rec_x+14,    rec_y+rec_h-13);
	    punkte.addPoint(rec_x+16,    rec_y+rec_h-12);
	    punkte.addPoint(rec_x+18,    rec_y+rec_h-13);	
	    punkte.addPoint(rec_x+20,    rec_y+rec_h-15);
	    punkte.addPoint(rec_x+25,    rec_y+rec_h-20);
	    
	    // Stroke setzen und Plotten
	    g.setStroke(stroke_plot);
	    g.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);  
	}
	
	
	/**
     * Methode, welche die Tastatur Ausloesung in diesem Modell Verwenden moechte
     * 
     * @param evt	Objekt, welches Informationen ueber das Tastaturevent enthaelt.
     */
	public void keyPressedDetailObject(KeyEvent evt){}
}
