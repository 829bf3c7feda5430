/*
 * A digital pass-through block for the observer panel. Each numbered input value is copied
 * unchanged to the output with the same index. The block draws the signal names between its pins
 * and lets the user rename signals or change the number of channels. Incoming data lands in
 * input_value through setValue, and calcControl copies value, unit and range into output_value.
 * The configuration dialog rebuilds both lists under the simulation write lock. The XML methods
 * save and restore the count, the position and each channel's name, range, unit and polarity, and
 * both lists are kept at the length anzahl_eingaenge.
 */
package drabeza;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import observer.Control;
import observer.Panel;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import utilities.xml_tool;

public class digital_drabeza extends Control {

	// Status
	List<Value> input_value = new ArrayList<Value>();        // Liste der Eingangswerte
	List<Value> output_value = new ArrayList<Value>();       // Liste der Ausgangswerte


	/**
	 * Hit areas of the drawn signal names, one per input in index order. They are rebuilt on each
	 * draw and let the double-click handler find which signal was clicked.
	 */
	List<Rectangle> rec_sig = new ArrayList<Rectangle>();
	
	
	/**
	 * Both dialogs are created once and reused for each configuration or rename. Comparing their
	 * hash before and after showing them tells whether the user changed anything.
	 */
	private final drabeza_config config_dialog = new drabeza_config(null, true);
	private final drabeza_signal signal_dialog = new drabeza_signal(null, true);

	/**
	 * Number of channels: the block has this many inputs and as many outputs, and both value lists
	 * are sized to it.
	 */
	private int anzahl_eingaenge;
	
	
	private final int pin_breite;
	
	/**
	 * Bit mask where bit i is set once setValue has delivered data for input i. It is cleared
	 * again at the end of each calcControl.
	 */
	private int checkInputConnection = 0;

	//----------------------------------------------------------------------------------------------
	// Programming
	//----------------------------------------------------------------------------------------------
	
	// ------------------------ 1. Control basis programming -----------------------
	@Override
	public String getType() {
		// Type key, written as the type attribute of the saved control element.
		return "drabeza";
	}
	
	@Override
	public boolean isCopyAble() {
		return true;
	}

	/**
	 * Starts with eight digital channels named "Sig 1" to "Sig 8" and empty pin labels. The width
	 * is 50 and the height is 8 * 15 + 36 = 156.
	 */
	@SuppressWarnings("OverridableMethodCallInConstructor")
	public digital_drabeza() {
		pin_breite = 10;

		setName("X");
		// Namen des Elements setzen
		anzahl_eingaenge = 8;
		
		// Anzahl der Eingänge und Ausgänge setzen
		setNumberOfInputs(anzahl_eingaenge);
		setNumberOfOutputs(anzahl_eingaenge);

		checkInputConnection = 0;

		for (int i = 1; i <= anzahl_eingaenge; i++) {
			Value tmp = new Value();
			tmp.setName("Sig " + i);
			tmp.setDigital();
			input_value.add(tmp);
			setNameOfInputs(i - 1, "");    // Eingang Bezeichnung   
		}

		for (int i = 1; i <= anzahl_eingaenge; i++) {
			Value tmp = new Value();
			tmp.setName("Sig " + i);
			tmp.setDigital();
			output_value.add(tmp);
			setNameOfOutputs(i - 1, "");    // Ausgang Bezeichnung   
		}

		// Größe und Position des Rechteck setzen
		setWidth(50);
		setHeight(calc_height(anzahl_eingaenge));
	}

	// Get Value von Detailobject
	@Override
	public Value getObserverValueDetail(int in, int out) {
		// Asking for an input and an output at once yields null. Otherwise the non-negative index
		// selects the value, checking the output first, and an index out of range also yields
		// null.
		if (in >= 0 && out >= 0) { //Eingang und Ausgang gesetzt
			return null;
		} else if (out >= 0 && out < output_value.size()) { //Nur Ausgang gesetzt, Ausgang abfragen
			return output_value.get(out);
		} else if (in >= 0 && in < input_value.size()) { //Nur Eingang gesetzt, Eingang abfragen
			return input_value.get(in);
		} else return null;
	}

	// Get Value von Ausgang
	@Override
	public Value getValue(int output_number) {
		// An output number outside 0..size-1 returns null instead of throwing.
		if (output_number >= 0 && output_number < output_value.size()) {
			return output_value.get(output_number);
		} else {
			return null;
		}
	}

	// Defaultwerte für alle Eingänge setzen
	@Override
	public void resetValue(int input_number) {
		// Puts an input back to a 0 to 5 V digital signal with value 0; indices out of range are
		// ignored.
		if (input_number >= 0 && input_number < input_value.size()) {
			Value tmp = input_value.get(input_number);
			tmp.setDigital();
			tmp.setUnit("V");
			tmp.setMin(0);
			tmp.setMax(5);
			tmp.setValue(0);

		}
	}

	// Eingangswert für den Eingang setzen
	@Override
	public void setValue(int input_number, Value new_value) {
		// Indices out of range are ignored without error.
		if (input_number >= 0 && input_number < input_value.size()) {
			
			// Merker, dass überhaupt neue Daten gekommen sind
			checkInputConnection |= 1 << input_number;
			
			// Wert verarbeiten
			Value tmp = input_value.get(input_number);
			// The output takes only the unit and range here. The value itself reaches the output
			// only when calcControl runs.
			Value ausgang_tmp = output_value.get(input_number);
			tmp.setValue(new_value.getValue());
			tmp.setUnit(new_value.getUnit());
			tmp.setMin(new_value.getMin());
			tmp.setMax(new_value.getMax());

			ausgang_tmp.setUnit(tmp.getUnit());
			ausgang_tmp.setMax(tmp.getMax());
			ausgang_tmp.setMin(tmp.getMin());
			
		}
	}

	// Control-Logik
	@Override
	public void calcControl() {

		// After this loop, input and output of each index hold the same value, unit and range.
		for (int i = 0; i < anzahl_eingaenge; i++) {
			
			// Eingang auf Ausgang durchreichen
			output_value.get(i).setValue(input_value.get(i).getValue());
			output_value.get(i).setUnit(input_value.get(i).getUnit());
			output_value.get(i).setMax(input_value.get(i).getMax());
			output_value.get(i).setMin(input_value.get(i).getMin());

		}
		
			// Clearing here makes the mask show only the inputs fed since the previous
			// calculation.
			checkInputConnection = 0;
		
	}

	// Konfigurationsdialog aufrufen
	@Override
	public void configurateElement(ActionEvent evt) {

		// Konfigurationsdialog an der Mausposition anzeigen
		config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
		config_dialog.set_device(getName());


		// The dialog is prefilled with the current name and count, and its hash is taken before it
		// is shown.
		config_dialog.set_numbers_of_inputs(anzahl_eingaenge); // anzahl eingänge in dialog laden

		// Status des Config Dialog
		int hash_code = config_dialog.hash();

		// Dialog anzeigen
		config_dialog.setVisible(true);

		// Übernehme Daten, falls OK gedrückt wurde
		if (config_dialog.get_dialog_closed_by_okay()) {
			// Die Simulation liest die Kanallisten: Umbau unter ihrer Sperre
			getOmniControl().getWriteLock().lock();
			// The lists are swapped under the write lock, so simulation code that reads the
			// channel lists under the lock never sees them half rebuilt.
			try {
			// Werte übernehmen
			setName(config_dialog.get_device());
			anzahl_eingaenge = config_dialog.get_numbers_of_inputs();
			setNumberOfInputs(anzahl_eingaenge);

			

			// Liste für die Eingänge neu anlegen
			List<Value> temp_input_value = input_value;
			// The old list is kept only to carry names over by index. Every new channel is reset
			// to a 0 to 5 V digital value of 0 with the new device name. For example, going from 8
			// to 10 channels keeps the first eight names and adds "Sig 9" and "Sig 10", while
			// going to 4 drops names 5 to 8.
			input_value = new ArrayList<Value>();

			// Neue Liste mit Werten füllen
			for (int i = 0; i < anzahl_eingaenge; i++) {
				Value tmp = new Value();

				tmp.setDev(config_dialog.get_device());
				tmp.setUnit("V");
				if (i < temp_input_value.size()) {
					tmp.setName(temp_input_value.get(i).getName());
				} else {
					tmp.setName("Sig " + (i + 1));
				}
				tmp.setMin(0);
				tmp.setMax(5);
				tmp.setValue(0);
				tmp.setDigital();

				input_value.add(tmp);
				setNameOfInputs(i, "");    // Eingang Bezeichnung   
			}
			
			
			

			// Neue Anzahl der Ausgänge setzen.
			anzahl_eingaenge = config_dialog.get_numbers_of_inputs();
			setNumberOfOutputs(anzahl_eingaenge);

			// Liste für die Ausgänge neu anlegen
			List<Value> temp_output_value = output_value;
			// The output list is rebuilt the same way, taking its names from the old outputs.
			output_value = new ArrayList<Value>();
			
			// Neue Liste mit Werten füllen
			for (int i = 0; i < anzahl_eingaenge; i++) {
				Value tmp = new Value();
				
				tmp.setDev(config_dialog.get_device());
				tmp.setUnit("V");
				if (i < temp_output_value.size()) {
					tmp.setName(temp_output_value.get(i).getName());
				} else {
					tmp.setName("Sig " + (i + 1));
				}
				tmp.setMin(0);
				tmp.setMax(5);
				tmp.setValue(0);
				tmp.setDigital();

				output_value.add(tmp);
				setNameOfOutputs(i, "");    // Ausgang Bezeichnung   
			}
			} finally {
				// Unlocking in finally means an exception during the rebuild cannot leave the lock
				// held.
				getOmniControl().getWriteLock().unlock();
			}

			// Höhe anpassen
			setHeight(calc_height(anzahl_eingaenge));
			
			
			// Anzeigefläche anpassen und neu zeichnen
			((Panel) getParent()).setLoadMode();
			
			// Load mode plus updateUI make the panel lay out and repaint the block with its new
			// height and pin count.
			getParent().updateUI();

			// Prüfen, ob Geräteeigenschaften verändert wurden
			if (hash_code != config_dialog.hash()) {
				// Only a real change in the dialog content marks the configuration as changed;
				// pressing OK without edits does not.
				setConfChange();
			}
		}
	}

	// interne Funktion
	// Höhe in Abhängigkeit von der Anzahl der Eingänge
	private int calc_height(int anzahl_eingaenge) {
		// The height is 15 per channel plus a fixed 36. For example, 4 channels give 4 * 15 + 36 =
		// 96.
		return ((anzahl_eingaenge * 15) + 36);
	}

	// Objekt auf Zeichenfläche zeichnen
	@Override
	public void drawDetailObject(Graphics2D g) {
		// The inner area is the control rectangle minus the border width on each side, and minus
		// the title height at the top.
		int x_top, y_top, x_bottom, y_bottom, breite, hoehe;
		Rectangle actual_rec;

		FontMetrics fm;

		Locale.setDefault(Locale.GERMANY);

		// allgemeine Rechteckskoordinaten
		x_top = getPosX() + getBorderWidth();
		y_top = getPosY() + getFontTitleHeight() + getBorderWidth();
		x_bottom = getPosX() + getWidth() - getBorderWidth();
		y_bottom = getPosY() + getHeight() - getBorderWidth();
		breite = x_bottom - x_top;
		hoehe = y_bottom - y_top;

		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		
		// Kopf zeichnen
		Font font = new Font(null, Font.BOLD, 8);
		g.setFont(font);

		// Linie zeichnen
		BasicStroke stroke_line = new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
		g.setStroke(stroke_line);
		
		
		// Signalnamen-Symbol zeichnen
		Font font_symbol = new Font(null, Font.PLAIN, 9);
		g.setFont(font_symbol);

		fm = g.getFontMetrics();
		
		int text_pos_x;
		int text_pos_y;
		String text;
		
		// The hit areas are rebuilt on every paint, so they follow moves and changes in the
		// channel count.
		rec_sig.clear();
		
		for (int i = 0; i < anzahl_eingaenge;i++) {

			text = input_value.get(i).getName();
			// Names longer than six characters are cut to six and get "..." appended, so
			// "Signal12" becomes "Signal...".
			if (text.length() > 6) {
				text = text.substring(0, 6);
				text = text + "...";
			}
			
			// Each name is centred horizontally, with its baseline 4 below the y of input pin i so
			// it sits level with that pin.
			text_pos_x = x_top + breite / 2 - (int)(fm.stringWidth(text) / 2.0);
			text_pos_y = getConnectPinY(i, -1) + 4;
			actual_rec = new Rectangle();
			actual_rec.x = text_pos_x;
			// The rectangle reaches from the baseline minus the font height down to the baseline.
			// It covers the drawn text in unscaled panel coordinates.
			actual_rec.y = text_pos_y - fm.getHeight();
			actual_rec.width = fm.stringWidth(text);
			actual_rec.height = fm.getHeight();
			rec_sig.add(actual_rec);
			g.drawString(text, text_pos_x, text_pos_y);
		}
		
		// A grey "digital" label is centred with its baseline one font height minus 2 below the
		// top of the inner area.
		g.setColor(new Color(150, 150, 150));
		text = "digital";
		text_pos_x = x_top + breite / 2 - (int)(fm.stringWidth(text) / 2.0);

		g.drawString(text, text_pos_x, y_top + fm.getHeight() - 2);
		
	}

	// Closeoperation
	@Override
	public void closePlotter() {
	}
	
	// ------------------------ 2. Control detail object interaction -----------------------
	// Event-Handling für Detail-Object

	// Mouse pressed abfangen
	@Override
	public void pressedMouseDetailObject(MouseEvent evt) {
		
	}

	// Mouse released abfangen
	@Override
	public void releasedMouseDetailObject(MouseEvent evt) {
	}

	// Mouse clicked abfangen
	@Override
	public void clickMouseDetailObject(MouseEvent evt) {
		
		// Only a double click with the left button (button 1) opens the rename dialog.
		if (evt.getButton() == 1) {
			if (evt.getClickCount() == 2) {
				
	            // Liegt der Klick innerhalb eines Signal-Rechtecks?
	            int x =  (int)(evt.getX() / (getScaleFactor()));
	            // Mouse coordinates are divided by the scale factor so they match the unscaled
	            // rectangles stored in rec_sig.
	            int y =  (int)(evt.getY() / (getScaleFactor()));
				
				for (int i = 0; i < rec_sig.size();i++) {
					
					
					// A click inside a rectangle opens the dialog for that rectangle's channel.
					if (rec_sig.get(i).contains(x, y)) {
		
						
						// Signaldialog an der Mausposition anzeigen
						signal_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
						// The dialog is prefilled with the current input name.
						signal_dialog.set_signal(input_value.get(i).getName());

						// Status des Signal Dialog
						int hash_code = signal_dialog.hash();
						
						signal_dialog.setVisible(true);
						

						// Übernehme Daten, falls OK gedrückt wurde
						if (signal_dialog.get_dialog_closed_by_okay()) {
							// Werte übernehmen
							input_value.get(i).setName(signal_dialog.get_signal());
							// The rename applies to the input and the output of the same index, so
							// both names stay equal.
							output_value.get(i).setName(signal_dialog.get_signal());
							
							((Panel) getParent()).setLoadMode();
							getParent().updateUI();
							
							// Prüfen, ob Device-Status verändert wurde
							if (hash_code != signal_dialog.hash()) {
								// The configuration is marked as changed only when the dialog
								// content actually differs.
								setConfChange();
							}
						}
					}
				}
			}
		}
	}
	
	// Mouse wheel moved abfangen
	@Override
	public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {
	}

	// Mouse exited abfangen
	@Override
	public void exitedMouseDetailObject(MouseEvent evt) {
	}
	
	// Mouse dragged abfangen
	@Override
	public void draggMouseDetailObject(MouseEvent evt) {
	}
	
	// Key pressed abfangen
	@Override
	public void keyPressedDetailObject(KeyEvent evt) {
	}

	// Key released abfangen
	@Override
	public void keyReleasedDetailObject(KeyEvent evt) {
	}

	
	// Key typed abfangen
	@Override
	public void keyTypedDetailObject(KeyEvent evt) {
	}

	// ------------------------ 3. Control xml programming -----------------------
		// Alle Parameter des Elements können aus der XML-Datei gelesen werden
	@Override
	public void setAllParameterAsXml(Element eElement) {

		int i;

		// Id and name come first and do not depend on the channel count.
		setId(eElement.getAttribute("id"));
		setName(xml_tool.XMLElementToString(eElement, "name"));
		
		// Anzahl der Eingänge als XML auslesen
		anzahl_eingaenge = Integer.parseInt(eElement.getElementsByTagName("number_of_inputs").item(0).getChildNodes().item(0).getNodeValue());

		// Anzahl der Eingänge und Ausgänge setzen
		setNumberOfInputs(anzahl_eingaenge);
		// The count read from number_of_inputs sizes the ports, the height, the pin labels and
		// both lists. A missing element or a non-numeric value makes the lookup or parseInt throw.
		setNumberOfOutputs(anzahl_eingaenge);

		// Höhe setzen
		setHeight(calc_height(anzahl_eingaenge));

		for (i = 0; i < anzahl_eingaenge; i++) {
			setNameOfInputs(i, "");    // Eingang Bezeichnung
		}

		for (i = 0; i < anzahl_eingaenge; i++) {
			setNameOfOutputs(i, "");    // Ausgang Bezeichnung
		}
		
		// Position auslesen
		setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()), Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

		
				
		// Outputs als XML auslesen
		Element eOutputs = (Element)eElement.getElementsByTagName("outputs").item(0);
		NodeList nOutputList = eOutputs.getChildNodes();
		// The unit for every channel, input and output alike, comes from the first child of
		// outputs, which must be an element. The rest of outputs is not read.
		Element eOutputElement = (Element) nOutputList.item(0);        // Nur UNIT vom ersten Ausgang wird genommen
		
		

		// Inputs als XML auslesen
		Element eInputs = (Element)eElement.getElementsByTagName("inputs").item(0);
		// Each child of inputs is cast to Element by position. The list must therefore hold the
		// input elements in order, with no text nodes between them.
		NodeList nInputList = eInputs.getChildNodes();

		// Both lists are cleared and refilled, so their length equals the count just read.
		input_value.clear();
		output_value.clear();
		for (i = 0; i < anzahl_eingaenge; i++) {
			
			// Liste der Eingänge füllen
			Element eInputElement = (Element) nInputList.item(i);
			Value tmp = new Value();
			tmp.setDev(getName());
			tmp.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
			tmp.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
			tmp.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
			tmp.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit")); // Unit von den Ausgängen benutzen
			tmp.setValue(0);
			tmp.setDigital();
			
			// Only the exact text "true" marks the channel as negative; any other text makes it
			// positive.
			if (eInputElement.getElementsByTagName("negative").item(0).getChildNodes().item(0).getNodeValue().compareTo("true") == 0) {
				tmp.setDigitalNegative();
			} else {
				tmp.setDigitalPositive();
			}
			
			input_value.add(tmp);
			
			// Liste der Ausgänge füllen
			tmp = new Value();
			tmp.setDev(getName());
			tmp.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
			tmp.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
			tmp.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
			tmp.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit")); // Unit von den Ausgängen benutzen
			tmp.setValue(0);
			tmp.setDigital();
			if (eInputElement.getElementsByTagName("negative").item(0).getChildNodes().item(0).getNodeValue().compareTo("true") == 0) {
				tmp.setDigitalNegative();
			} else {
				tmp.setDigitalPositive();
			}
			output_value.add(tmp);
			
			
		}

		

	}

	// Alle Parameter des Controls in eine XML-Datei schreiben 
	@Override
	public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
		int i;
		// Writes one control element with type and id attributes, followed by name, count,
		// position, inputs and outputs. This is the layout that setAllParameterAsXml reads back.
		Element control = xml_doc.createElement("control");
		xml_data.appendChild(control);

		Attr attr_type = xml_doc.createAttribute("type");
		attr_type.setValue(getType());
		control.setAttributeNode(attr_type);

		Attr attr_id = xml_doc.createAttribute("id");
		attr_id.setValue(getId());
		control.setAttributeNode(attr_id);

		Element name = xml_doc.createElement("name");
		name.appendChild(xml_doc.createTextNode(getName()));
		control.appendChild(name);

		// Anzahl der Eingänge
		Element anz_inputs = xml_doc.createElement("number_of_inputs");
		anz_inputs.appendChild(xml_doc.createTextNode(Integer.toString(anzahl_eingaenge)));
		control.appendChild(anz_inputs);



		// Position speichern
		Element pos_x = xml_doc.createElement("pos_x");
		pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
		control.appendChild(pos_x);

		Element pos_y = xml_doc.createElement("pos_y");
		pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
		control.appendChild(pos_y);

		// Eingangsliste als XML speichern
		Element inputs = xml_doc.createElement("inputs");
		control.appendChild(inputs);

		for (i = 0; i < anzahl_eingaenge; i++) {

			Element input = xml_doc.createElement("input");
			inputs.appendChild(input);

			Attr input_id = xml_doc.createAttribute("id");
			// The id attribute is the zero-based channel index.
			input_id.setValue(String.valueOf(i));
			input.setAttributeNode(input_id);

			Element input_name = xml_doc.createElement("signal");
			input_name.appendChild(xml_doc.createTextNode(input_value.get(i).getName()));
			input.appendChild(input_name);

			Element input_max = xml_doc.createElement("max");
			input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(i).getMax())));
			input.appendChild(input_max);

			Element input_min = xml_doc.createElement("min");
			input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(i).getMin())));
			input.appendChild(input_min);
			
			Element input_unit = xml_doc.createElement("unit");
			// The unit is written for each input, while loading takes it from the first output
			// only.
			input_unit.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(i).getUnit())));
			input.appendChild(input_unit);
			
			Element input_neg = xml_doc.createElement("negative");
			// Polarity is stored as the text "true" or "false", which the loader compares against
			// "true".
			if (input_value.get(i).getDigitalNegative() == false) {
				input_neg.appendChild(xml_doc.createTextNode("false"));
			} else {
				input_neg.appendChild(xml_doc.createTextNode("true"));
			}

			input.appendChild(input_neg);
			
			
		}
		
		// Ausgangsliste als XML speichern
		Element outputs = xml_doc.createElement("outputs");
		// Outputs are written in the same layout as the inputs. On loading, only the unit of the
		// first output is used.
		control.appendChild(outputs);

		for (i = 0; i < anzahl_eingaenge; i++) {

			Element output = xml_doc.createElement("output");
			outputs.appendChild(output);

			Attr output_id = xml_doc.createAttribute("id");
			output_id.setValue(String.valueOf(i));
			output.setAttributeNode(output_id);

			Element output_name = xml_doc.createElement("signal");
			output_name.appendChild(xml_doc.createTextNode(output_value.get(i).getName()));
			output.appendChild(output_name);

			Element output_max = xml_doc.createElement("max");
			output_max.appendChild(xml_doc.createTextNode(String.valueOf(output_value.get(i).getMax())));
			output.appendChild(output_max);

			Element output_min = xml_doc.createElement("min");
			output_min.appendChild(xml_doc.createTextNode(String.valueOf(output_value.get(i).getMin())));
			output.appendChild(output_min);
			
			Element output_unit = xml_doc.createElement("unit");
			output_unit.appendChild(xml_doc.createTextNode(String.valueOf(output_value.get(i).getUnit())));
			output.appendChild(output_unit);
			
			Element output_neg = xml_doc.createElement("negative");
			if (output_value.get(i).getDigitalNegative() == false) {
				output_neg.appendChild(xml_doc.createTextNode("false"));
			} else {
				output_neg.appendChild(xml_doc.createTextNode("true"));
			}

			output.appendChild(output_neg);
						
		}
	}



}
