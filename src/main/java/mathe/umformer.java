package mathe;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.FontMetrics;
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
import org.w3c.dom.NodeList;

import utilities.xml_tool;

public class umformer extends Control{
	
	private Value input_value;
	private Value output_value;
	private umformer_modell modell=null;
	private umformer_config config_dialog;
	private int error;
	ActionListener menuListener;
	
	/**
	 * This drives both the object height and the pin drawing loop.
	 */
	private int anzahl_eingaenge = 1;									//Anzahl der dargestellten Eingänge
	
	private int pin_breite = 10;										//Breite eines pins
	
	public umformer(){
		error=0;
		
		//Halte Information über In-/Output-Values des umformers
		input_value = new Value();
		output_value = new Value();
		//Erzeuge das umformer-Modell
		modell = new umformer_modell();
		
		//Erzeuge den Dialog für das Bearbeiten der Parameter 
		config_dialog = new umformer_config(null,true);
		
		//setze alle grundsätzlichen Parameter des umformers
		setName("Umformer");
		setNumberOfInputs(1);
		setNumberOfOutputs(1);
		setNameOfInputs(0, "");
		setNameOfOutputs(0, "");
		
		//setze alle weiteren Parameter des umformers
		output_value.setDev("Umformer");
		// Both Values default to 0 to 100 % until configured or loaded.
		output_value.setUnit("%");
		output_value.setName("Ausgangsgröße");
		output_value.setMin(0);
		output_value.setMax(100);
		output_value.setValue(0);
		
		input_value.setDev("Umformer");
		input_value.setUnit("%");
		input_value.setName("Eingangsgröße");
		input_value.setMin(0);
		input_value.setMax(100);
		input_value.setValue(0);
		
		//Setze die Größe des Objektes
		setWidth(55);
		// With one input: (1+1)*15+36 = 66 pixels.
		setHeight((anzahl_eingaenge+1) * 15 + 36);
		
		//initialisiere alle variablen
		error=0;
        
        JMenuItem menu_item;
        
        getPopupMenu().add(menu_item = new JMenuItem("Zurücksetzen"));
                
        menuListener = new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent event) {
				// A JMenuItem's default action command is its text, so this test must change
				// together with the item label above.
				if(event.getActionCommand().compareTo("Zurücksetzen") == 0){
					modell.reset();
				}
				
			}
        };
        
        menu_item.addActionListener(menuListener);
	}

	//tue nichts, Methode wird nicht benötigt!
	public void resetValue(int input_number) {}

	
	//gib den Typ des umformer-Objektes zurück
	public String getType() {
		return "mathe.umformer";
	}

	//setze das umformer-Objekt auf Kopierbar
	public boolean isCopyAble() {
		return true;
	}

	
	//Methode gibt den Value an einem bestimmten Pin zurück
	public Value getObserverValueDetail(int in, int out) {
		// The convention is that the other index is negative. (-1, 0) gives the output, (0, -1)
		// gives the input, and any pair with both indices 0 or above gives null.
		if(in >= 0 && out >= 0)
			return null;
		if(out == 0)
			return output_value;
		if(in == 0)
			return input_value;
		return null;
	}

	//Lese alle Parameter des umformer-Objektes aus dem XML-Dokument Element aus
	public void setAllParameterAsXml(Element eElement) {
		NodeList nInputList;
		
		//Lese die ID des umformers aus
		setId(eElement.getAttribute("id"));
		//Lese den Namen des Umformers aus
		setName(xml_tool.XMLElementToString(eElement, "name"));
		
		//Setze die Values auf das neue Device
		//	name des Values = name des Control's  	
		output_value.setDev(getName());
		input_value.setDev(getName());
		
		//Lese die Position des umformer-Objektes aus
	    setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()), Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
		
		//Lese Outputs des umformer-Objektes aus	
		Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
		// The first child of "outputs" is cast to Element. The output element must therefore come
		// first, with no whitespace text node before it. The same holds for "inputs" below.
		NodeList nOutputList = eOutputs.getChildNodes();
		Element eOutputElement = (Element) nOutputList.item(0);
		//Setze alle Parameter des ersten Outputs
		output_value.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
		// An empty unit element has no child node. Its unit is stored as "" instead of being read.
		if(eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength()>0){
			output_value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
		}
		else{
			output_value.setUnit("");
		}
		// String.valueOf and Double.valueOf do not depend on the locale. The German default set in
		// drawDetailObject does not change how min and max are saved and read back.
		output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
		output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		
		//Setze alle Parameter für das umformer-Modell
		modell.setOutMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		modell.setOutMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
		
		//Lese Inputs des umformer-Objektes aus
		Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
		nInputList = eInputs.getChildNodes();
		Element eInputElement = (Element) nInputList.item(0);
		//Setze alle Parameter des ersten (und einzigen) Inputs
		input_value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
		input_value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));
		input_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
		input_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		
		//Setze alle Parameter für das umformer-Modell
		modell.setInMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		modell.setInMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
	}

	//tue nichts, Methode wird nicht benötigt!
	public void closePlotter() {}

	//tue nichts, Methode wird nicht benötigt!
	public void pressedMouseDetailObject(MouseEvent evt) {}
	
	//tue nichts, Methode wird nicht benötigt!
	public void releasedMouseDetailObject(MouseEvent evt) {}

	//tue nichts, Methode wird nicht benötigt!
	public void keyTypedDetailObject(KeyEvent evt) {}
	
	//tue nichts, Methode wird nicht benötigt!
	public void keyReleasedDetailObject(KeyEvent evt) {}

	//Speichere alle Parameter des umformer-Objektes auf das XML-Dokument
	public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
		Element input,output,name,pos_x,pos_y,control,inputs,outputs,input_name,input_max,input_min,input_unit,output_name,output_max,output_min,output_unit;
		Attr attr_type, attr_id, input_id, output_id;
		
		//Control-Node mit typ und Id Attributen
		control = xml_doc.createElement("control");
		xml_data.appendChild(control);
		attr_type = xml_doc.createAttribute("type");
		// This must equal getType(), which is the type string stored for this control.
		attr_type.setValue("mathe.umformer");
		control.setAttributeNode(attr_type);
		attr_id = xml_doc.createAttribute("id");
		attr_id.setValue(getId());
		control.setAttributeNode(attr_id);
		
		//Einsetzung der verschiedenen Parameter in die XML-Datei
		name = xml_doc.createElement("name");
		name.appendChild(xml_doc.createTextNode(getName()));
		control.appendChild(name);
		pos_x = xml_doc.createElement("pos_x");
		pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
		control.appendChild(pos_x);
		pos_y = xml_doc.createElement("pos_y");
		pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
		control.appendChild(pos_y);
		
		//inputs Node mit einem input
		inputs = xml_doc.createElement("inputs");
		control.appendChild(inputs);
		input = xml_doc.createElement("input");
		inputs.appendChild(input);
		input_id = xml_doc.createAttribute("id");
		// Only one input and one output are written, each with id "0".
		input_id.setValue("0");
		input.setAttributeNode(input_id);
		
		//Einsetzung der verschiedenen Parameter in die XML-Datei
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
		
		//Output Node mit einem Output
		outputs = xml_doc.createElement("outputs");
		control.appendChild(outputs);
		output = xml_doc.createElement("output");
		outputs.appendChild(output);
		output_id = xml_doc.createAttribute("id");
		output_id.setValue("0");
		output.setAttributeNode(output_id);
		
		//Einsetzung der verschiedenen Parameter in die XML-Datei
		output_name = xml_doc.createElement("signal");
		// getValue(0) is output_value, so this writes the same fields as the input block does for
		// input_value.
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
	}
	
	//Funktion zum Auslesen eines umformer-Objekt Outputs
	public Value getValue(int output_number) {
		return output_value;
	}

	//Funktion zum Setzen eines umformer-Objekt Inputs
	public void setValue(int input_number,Value value) {
		// Starts from the stored error bits. Bit 1 means the input minimum is below ours, bit 2
		// means the input maximum is above ours, and bit 4 means the unit hash differs. All three
		// bits are recomputed below, so the result depends only on the incoming Value.
		int intern_error = error;
		
		//Überprüfe ob minimales Signal im zulässigen Bereich
		if(value.getMin() < input_value.getMin())
			intern_error |= 1;
		else intern_error &= ~1;
		
		//Überprüfe ob maximales Signal im zulässigen Bereich
		if(value.getMax() > input_value.getMax())
			intern_error |= 2;
		else intern_error &= ~2;
			
		//Überprüfe die Einheit auf Korrektheit
		if(value.getUnitHash() == input_value.getUnitHash())
			intern_error &= ~4;
		else intern_error |= 4;
		
		//Keine Fehler: Übernehme Wert an Eingang
		if(intern_error == 0){
			input_value.setValue(value.getValue());
		}
		
		//Fehler geändert und Fehler ungleich 0
		//Öffne ein Fenster mit Fehlermeldung
		if(error != intern_error && intern_error != 0){
			error = intern_error;
			String fehlermeldung = "Fehler im Baustein: " + getName()+"\n";
			if((intern_error & 1) != 0) fehlermeldung = fehlermeldung +" - Das minimale Signal am Eingang ist kleiner als das festgelegte Minimum.\n";
			if((intern_error & 2) != 0) fehlermeldung = fehlermeldung +" - Das maximale Signal am Eingang ist größer als das festgelegte Maximum.\n";
			if((intern_error & 4) != 0) fehlermeldung = fehlermeldung +" - Das Signal am Eingang hat eine nicht definierte Einheit.\n";
			
			Object[] options = { "Okay" };
			JOptionPane.showOptionDialog(null, fehlermeldung,
				"Umformer - Fehlermeldung", JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		}
		
		//Kein Fehler: Reseten
		if(intern_error == 0){
			error = 0;
		}
	}

	//Kontrollmechanismus des umformer-Objektes für die Berechnung des Ausgangswertes
	public void calcControl() {
		double value = input_value.getValue();
		
		// A NaN input leaves the output at its last computed value.
		if(Double.isNaN(value) == false){
			double result = modell.calc(value);
			output_value.setValue(result);
		}
	}

	//Starte Konfigurationsdialog für ein umformer-Objekt
	public void configurateElement(ActionEvent event) {
		int hash_code;
		
		// The dialog opens at the current mouse pointer.
		config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x,MouseInfo.getPointerInfo().getLocation().y);
		//Dialog mit Startwerten füllen
		config_dialog.set_device(getName());
		config_dialog.set_in_max(input_value.getMax());
		config_dialog.set_in_min(input_value.getMin());
		config_dialog.set_in_signal(input_value.getName());
		config_dialog.set_in_unit(input_value.getUnit());
		config_dialog.set_out_max(output_value.getMax());
		config_dialog.set_out_min(output_value.getMin());
		config_dialog.set_out_signal(output_value.getName());
		config_dialog.set_out_unit(output_value.getUnit());

		// The hash is taken before the dialog opens. Only a change in the entered values marks the
		// configuration as changed.
		hash_code = config_dialog.hash();
		
		config_dialog.setVisible(true);
		if(config_dialog.get_dialog_closed_by_okay()){
			boolean modell_reset = false;
			
			//Übertrage die Eingabewerte auf das Modell und alle Values
			
			//Übertrage Modell Parameter
			modell.setOutMax(config_dialog.get_out_max());
			modell.setOutMin(config_dialog.get_out_min());
			modell.setInMax(config_dialog.get_in_max());
			modell.setInMin(config_dialog.get_in_min());
			
			//Übertrage Output-Parameter
			output_value.setDev(config_dialog.get_device());
			output_value.setMax(config_dialog.get_out_max());
			output_value.setMin(config_dialog.get_out_min());
			output_value.setUnit(config_dialog.get_out_unit());
			output_value.setName(config_dialog.get_out_signal());
		
			//Übertrage Input-Parameter
			input_value.setDev(config_dialog.get_device());
			input_value.setMax(config_dialog.get_in_max());
			input_value.setMin(config_dialog.get_in_min());
			input_value.setUnit(config_dialog.get_in_unit());
			input_value.setName(config_dialog.get_in_signal());
			
			if( hash_code != config_dialog.hash()){
				setConfChange();
			}
			
			// The name is set after both Values have received the new device name. The hash
			// comparison above therefore uses the dialog contents, not getName().
			setName(config_dialog.get_device());
			
			if(modell_reset){
				modell.reset();
			}
		}
	}

	//tue nichts, Methode wird nicht benötigt!
	public void clickMouseDetailObject(MouseEvent evt) {}

	//tue nichts, Methode wird nicht benötigt!
	public void draggMouseDetailObject(MouseEvent evt) {}

	//tue nichts, Methode wird nicht benötigt!
	public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {}

	//tue nichts, Methode wird nicht benötigt!
	public void exitedMouseDetailObject(MouseEvent evt){}

	//Zeichne die Grafik des umformer-Objektes in das Hauptprogrammfenster
	public void drawDetailObject(Graphics2D g) {
		// This sets the JVM-wide default locale, and it does so on every repaint.
		Locale.setDefault( Locale.GERMANY );
		
		Font font, font_symbol;
		FontMetrics fm;
		int x_top, y_top, x_bottom, y_bottom, breite, hoehe;
		int i;
		
		BasicStroke stroke_line;
		BasicStroke stroke_plot;
		
		//Berechne die Höhen und Breiten des umformer-Objektes
		x_top = getPosX() + getBorderWidth();
		y_top = getPosY() + getFontTitleHeight() + getBorderWidth();
		x_bottom = getPosX() + getWidth() - getBorderWidth();
		y_bottom = getPosY() + getHeight() - getBorderWidth();
		breite = x_bottom - x_top;
		hoehe = y_bottom - y_top;
		
		//switch on anti aliasing
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		
		//Einstellen Schriftart und Schrift Größe
		font = new Font( null, Font.BOLD, 8 );
		g.setFont( font );
		fm = g.getFontMetrics();
		
		//Zeichne Strich für Pin Linien
		stroke_line = new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
		g.setStroke(stroke_line);
		
		//Zeichne die horizontale Linie für den Ausgang
		g.drawLine(x_top+breite-pin_breite, getConnectPinY(-1,0), x_top+breite, getConnectPinY(-1,0));
				
		//Zeichne die horizontalen Linien für die Eingänge des umformer Objektes
		for(i=0;i<anzahl_eingaenge;i++){
			g.drawLine(x_top, getConnectPinY(i,-1), x_top+pin_breite, getConnectPinY(i,-1));
		}
				
		//Zeichne das Rechteck um die Symbole des umformers
		g.drawRect(x_top+pin_breite, getConnectPinY(0, -1)-15, breite-pin_breite*2, getConnectPinY(anzahl_eingaenge-1,-1)-getConnectPinY(0,-1)+30);
		
		//Zeichne die Symbole für das umformer-Modell
		
		//Einstellen Schriftart und Schrift Größe
		font_symbol = new Font( null, Font.BOLD, 9 );
		g.setFont( font_symbol );
		fm = g.getFontMetrics();
		
		//Zeichne Strich für das Symbol
		stroke_plot = new BasicStroke(1.5f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
		g.setStroke(stroke_plot);
		
		//Zeichne eine Gerade von links-unten nach rechts-oben
		Polygon punkte = new Polygon();
		// The line goes from the bottom-left corner of the box to its top-right corner. Both
		// points are offset ±15 from the first input pin, matching the box edges.
		punkte.addPoint(x_top+pin_breite, getConnectPinY(0, -1)+15);
		punkte.addPoint(x_bottom-pin_breite, getConnectPinY(0, -1)-15);
		g.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);
	}

	//tue nichts, Methode wird nicht benötigt!
	public void keyPressedDetailObject(KeyEvent evt) {}
}
