/*
 * Models a digital AND gate on a simulation panel, with a configurable number of inputs and one
 * output, all using a 0–5 V digital range. Upstream devices push voltages in through setValue.
 * Reading the output through getValue first runs calcControl, which combines only the inputs that
 * some connection in the parent Panel points at, each optionally inverted, and drives the output
 * to 0.0 or 5.0. The gate's state is saved to and restored from an XML element with matching tag
 * names. The configuration dialog and a double-click on an input pin change the inputs, and the
 * dialog swaps the input list while holding the simulation's write lock. The parent must be a
 * Panel, because several methods cast getParent() to it.
 */
package logik;

import java.awt.BasicStroke;
import java.awt.Font;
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

import utilities.xml_tool;


public class and extends Control{
	/**
	 * One Value per input, with the list index equal to the input number; calcControl, drawing and
	 * saving index it up to anzahl_eingaenge, so the list must hold at least that many entries.
	 */
	List<Value> input_value = new ArrayList<Value>();
	/**
	 * The single output; calcControl only ever sets it to exactly 0.0 or 5.0.
	 */
	private Value output_value;
	/**
	 * Created once in the constructor and reused by every call to configurateElement.
	 */
	private and_config config_dialog;
	/**
	 * Input count that drives the loops in this class; kept in step with input_value by the
	 * constructor, the XML loader and the dialog.
	 */
	private int anzahl_eingaenge;
	/**
	 * Ein and-logik-Device
	 * 
	 * Der 'AND' verknuepft beliebig viele Signale miteinander, wobei jeder
	 * Eingang einzeln invertiert werden kann. Als Ausgangssignal wird ein
	 * positives-Signal bereitgestellt. Der maximale Output kann 5V betragen.
	 * 
	 * */
	@Override
	public String getType() {
		return "logik.and";
	}

	@Override
	public boolean isCopyAble() {
		return true;
	}

	@Override
	public void resetValue(int input_number) {
		// Numbers outside the current input list are ignored; the input's name is left as it is.
		if ((input_number >= 0) && (input_number < (input_value.size()))) {
			Value input = input_value.get(input_number);
			input.setDigital();
			input.setUnit("V");

			input.setMin(0.0);
			input.setMax(5.0);

			input.setValue(0.0);
		}

	}

	/**
	 * Konstruktor, welche alle Basisparameter setzt
	 * 
	 * */
	public and() {
		// The constructor starts with two identical inputs at 0.0 V, which is the state a freshly
		// placed gate has before any XML or dialog changes it.
		config_dialog = new and_config(null, true);

		setName("AND");

		anzahl_eingaenge = 2;
		setNumberOfInputs(anzahl_eingaenge);
		setNumberOfOutputs(1);

		// Eingang 1
		Value value = new Value();
		value.setDev(getName());
		value.setUnit("V");

		value.setName("Eingang 1");

		value.setMin(0.0);
		value.setMax(5.0);

		value.setValue(0.0);
		value.setDigital();

		input_value.add(value);
		setNameOfInputs(0, "");

		// Eingang 2
		value = new Value();
		value.setDev(getName());
		value.setUnit("V");

		value.setName("Eingang 2");

		value.setMin(0.0);
		value.setMax(5.0);

		value.setValue(0.0);
		value.setDigital();

		input_value.add(value);
		setNameOfInputs(1, "");

		// Ausgang
		output_value = new Value();
		output_value.setDev(getName());
		output_value.setUnit("V");

		output_value.setName("Ergebnis");

		output_value.setMin(0.0);
		output_value.setMax(5.0);

		output_value.setValue(0.0);
		output_value.setDigital();

		setNameOfOutputs(0, "");

		setWidth(45);
		// With the default two inputs the height is 2 * 15 + 36 = 66.
		setHeight(calc_height(anzahl_eingaenge));
	}


	@Override
	public Value getObserverValueDetail(int in, int out) {
		// A negative index means that side is not asked for, and asking for both sides at once
		// gives null; for example (1, -1) returns input 1, (-1, 0) returns the output and (0, 0)
		// returns null.
		if ((in >= 0) && (out >= 0))
			return null;

		if (out == 0)
			return output_value;

		if ((in >= 0) && (in < input_value.size()))
			return input_value.get(in);

		return null;
	}



	@Override
	public void setAllParameterAsXml(org.w3c.dom.Element eElement) {
		setId(eElement.getAttribute("id"));
		setName(xml_tool.XMLElementToString(eElement, "name"));

		// Non-numeric text makes Integer.parseInt throw NumberFormatException, which aborts the
		// load before any input is replaced.
		anzahl_eingaenge = Integer
				.parseInt(eElement.getElementsByTagName("number_of_inputs").item(0).getChildNodes().item(0).getNodeValue());
		setNumberOfInputs(anzahl_eingaenge);
		setHeight(calc_height(anzahl_eingaenge));

		for (int idxi = 0; idxi < anzahl_eingaenge; idxi++)
			setNameOfInputs(idxi, "");

		// The inputs get the loaded name as their device name in the loop below, and the output
		// gets it here.
		output_value.setDev(getName());

		// Position des Bausteines
		setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
				Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

		// Lese die globalen Werte
		org.w3c.dom.Node nNode;
		org.w3c.dom.Element eElement1;
		org.w3c.dom.Element eElement2;

		// Takes the first child node of the outputs element and casts it to Element, so the
		// element must hold the output element directly, with no text node in front of it; the
		// writer below adds no whitespace there.
		nNode = eElement.getElementsByTagName("outputs").item(0);
		eElement1 = (org.w3c.dom.Element) nNode;
		org.w3c.dom.NodeList nOutputList;
		nOutputList = eElement1.getChildNodes();
		eElement2 = (org.w3c.dom.Element) nOutputList.item(0);
		// Lese die Daten ein
		output_value.setName(xml_tool.XMLElementToString(eElement2, "signal"));
		output_value
				.setMin(Double.valueOf(eElement2.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
		output_value
				.setMax(Double.valueOf(eElement2.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		// An empty unit element has no child text node after parsing, so reading item(0) would
		// fail; checking the length first sends that case to an empty unit.
		if(eElement2.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
			//wenn ein unit enthalten ist .. lesen wir es aus
			output_value.setUnit(xml_tool.XMLElementToString(eElement2, "unit"));
		} else {
			//ansonsten nehmen wir ein leeres unit
			output_value.setUnit("");
		}
		

		nNode = eElement.getElementsByTagName("inputs").item(0);
		eElement1 = (org.w3c.dom.Element) nNode;
		org.w3c.dom.NodeList nInputList;
		nInputList = eElement1.getChildNodes();

		// The old inputs are dropped, along with their current voltages and inversion flags; every
		// loaded input starts at 0.0 V.
		input_value.clear();

		for (int idxi = 0; idxi < anzahl_eingaenge; idxi++) {
			// Input children are taken by position and not by their id attribute, with the same
			// Element precondition as for the output.
			eElement2 = (org.w3c.dom.Element) nInputList.item(idxi);

			Value value = new Value();
			value.setDev(getName());
			value.setName(xml_tool.XMLElementToString(eElement2, "signal"));
			value.setMin(
					Double.valueOf(eElement2.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
			value.setMax(
					Double.valueOf(eElement2.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
			if(eElement2.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
				//wenn ein unit enthalten ist .. lesen wir es aus
				value.setUnit(xml_tool.XMLElementToString(eElement2, "unit"));
			} else {
				//ansonsten nehmen wir ein leeres unit
				value.setUnit("");
			}
			value.setValue(0.0);
			value.setDigital();

			// Hat er Negative-Parameter?
			if (eElement2.getElementsByTagName("negative").item(0).getChildNodes().item(0).getNodeValue()
					.compareTo("true") == 0)
				value.setDigitalNegative();
			else
				value.setDigitalPositive();

			// Im Value-Array hinterlegen
			input_value.add(value);
		}

	}

	/** Diese Methode setzt alle Parameter als XML-Befehle */
	@Override
	public void getAllParameterAsXml(org.w3c.dom.Document xml_doc, org.w3c.dom.Element xml_data) {
		// Writes the structure that setAllParameterAsXml reads. The reader finds the child tags by
		// name, so their order inside an input does not matter, but the inputs themselves are read
		// by position.
		org.w3c.dom.Element control = xml_doc.createElement("control");
		xml_data.appendChild(control);

		org.w3c.dom.Attr attr_type = xml_doc.createAttribute("type");
		attr_type.setValue(getType());
		control.setAttributeNode(attr_type);
		
		org.w3c.dom.Attr attr_id = xml_doc.createAttribute("id");
		attr_id.setValue(getId());
		control.setAttributeNode(attr_id);
		
		org.w3c.dom.Element name = xml_doc.createElement("name");
		name.appendChild(xml_doc.createTextNode(getName()));
		control.appendChild(name);

		org.w3c.dom.Element anz_inputs = xml_doc.createElement("number_of_inputs");
		anz_inputs.appendChild(xml_doc.createTextNode(Integer.toString(anzahl_eingaenge)));
		control.appendChild(anz_inputs);

		org.w3c.dom.Element pos_x = xml_doc.createElement("pos_x");
		pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
		control.appendChild(pos_x);

		org.w3c.dom.Element pos_y = xml_doc.createElement("pos_y");
		pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
		control.appendChild(pos_y);

		org.w3c.dom.Element inputs = xml_doc.createElement("inputs");
		control.appendChild(inputs);

		for (int idxi = 0; idxi < anzahl_eingaenge; idxi++) {
			org.w3c.dom.Element input = xml_doc.createElement("input");
			inputs.appendChild(input);

			org.w3c.dom.Attr input_id = xml_doc.createAttribute("id");
			input_id.setValue(String.valueOf(idxi));
			input.setAttributeNode(input_id);

			org.w3c.dom.Element input_name = xml_doc.createElement("signal");
			input_name.appendChild(xml_doc.createTextNode(input_value.get(idxi).getName()));
			input.appendChild(input_name);

			org.w3c.dom.Element input_max = xml_doc.createElement("max");
			input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(idxi).getMax())));
			input.appendChild(input_max);

			org.w3c.dom.Element input_min = xml_doc.createElement("min");
			input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(idxi).getMin())));
			input.appendChild(input_min);

			org.w3c.dom.Element input_unit = xml_doc.createElement("unit");
			input_unit.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(idxi).getUnit())));
			input.appendChild(input_unit);
			
			org.w3c.dom.Element input_neg = xml_doc.createElement("negative");
			// The literal text "true" or "false" matches the exact comparison the loader uses.
			if (input_value.get(idxi).getDigitalNegative() == false)
				input_neg.appendChild(xml_doc.createTextNode("false"));
			else
				input_neg.appendChild(xml_doc.createTextNode("true"));
			input.appendChild(input_neg);
		}

		org.w3c.dom.Element outputs = xml_doc.createElement("outputs");
		control.appendChild(outputs);

			// The output fields are read through getValue(0), which runs calcControl first, so
			// saving also recalculates the output and may call resetDesktop on the panel.
			org.w3c.dom.Element output = xml_doc.createElement("output");
			outputs.appendChild(output);

			org.w3c.dom.Attr output_id = xml_doc.createAttribute("id");
			output_id.setValue(String.valueOf(0));
			output.setAttributeNode(output_id);

			org.w3c.dom.Element output_name = xml_doc.createElement("signal");
			output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
			output.appendChild(output_name);

			org.w3c.dom.Element output_max = xml_doc.createElement("max");
			output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMax())));
			output.appendChild(output_max);

			org.w3c.dom.Element output_min = xml_doc.createElement("min");
			output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMin())));
			output.appendChild(output_min);
			
			org.w3c.dom.Element output_unit = xml_doc.createElement("unit");
			output_unit.appendChild(xml_doc.createTextNode(getValue(0).getUnit()));
			output.appendChild(output_unit);
	}

	/**
	 * Diese Methode berechnet den Ausgang neu und gibt ihn zurueck
	 * 
	 * @param output_number
	 *            hat keine Funktion, da es nur einen Ausgang gibt
	 * @return Value
	 * */

	@Override
	public Value getValue(int output_number) {
		// Recomputing on every read keeps the returned output consistent with the current input
		// voltages and connections, however the calls are ordered.
		calcControl();

		return output_value;
	}

	/**
	 * Diese Methode uebernimmt den eingehenden Wert eines Einganges
	 * 
	 * @param input_number
	 *            Nummer des Einganges
	 * @param value
	 *            Value des vorgelagerten Devices
	 * */

	@Override
	public void setValue(int input_number, Value value) {
		// Only the numeric voltage is copied; the input's own range, unit and inversion flag stay
		// as they are.
		if ((input_number >= 0) && (input_number < (input_value.size()))) {
			Value input = input_value.get(input_number);
			input.setValue(value.getValue());
		}
	}

	/**
	 * Diese Methode berechnet den aktuellen Output abhaengig von den Inputs
	 * 
	 * Es werden nur Eingaenge beruecksichtigt, auf die eine Verbindung im Panel
	 * verweist. Sind alle Eingaenge offen, ist der Ausgang logisch Low.
	 * 
	 * */
	@Override
	public void calcControl() {
		// Starts true and can only be cleared, which gives the AND: any single connected input
		// that reads low forces the result false.
		boolean result = (boolean) true;

		boolean total_unconnected = (boolean) true;

		for (int idxi = 0; idxi < anzahl_eingaenge; idxi++) {
			boolean is_connected = (boolean) false;

			// For each input every connection is scanned, and a connection counts whether this
			// gate sits at its a end or its b end, as long as that end's input index matches.
			for (int idxj = 0; idxj < ((Panel) getParent()).getConnectList().size(); idxj++) {
				Connect connection = (Connect) ((Panel) getParent()).getConnectList().get(idxj);
				if (connection.get_head_a_id_hash() == getId_hash()
						&& (connection.get_head_a_input() == idxi))
					is_connected = (boolean) true;

				if (connection.get_head_b_id_hash() == getId_hash()
						&& (connection.get_head_b_input() == idxi))
					is_connected = (boolean) true;

			}

			// An input with no connection is skipped entirely, so an open pin neither holds the
			// output low nor lets it go high. A non-inverted input reads low below 0.8 V, and an
			// inverted one reads low above 2.4 V. Voltages between 0.8 and 2.4 clear nothing; for
			// example, connected non-inverted inputs at 5.0 and 1.5 still give 5.0.
			if (is_connected == (boolean) true) {

				if (input_value.get(idxi).getValue() < 0.8
						&& (boolean) input_value.get(idxi).getDigitalNegative() != (boolean) true)
					result = (boolean) false;

				if (input_value.get(idxi).getValue() > 2.4
						&& (boolean) input_value.get(idxi).getDigitalNegative() == (boolean) true)
					result = (boolean) false;

				total_unconnected = false;
			}
		}

		// Wenn alles offen ist, dann ist es logisch Low
		if (total_unconnected == (boolean) true)
			result = (boolean) false;

		// resetDesktop is called only when the output actually flips: from below 0.8 up to 5.0, or
		// from above 2.4 down to 0.0. Recomputing an output that stays the same calls nothing.
		if (result == (boolean) true) {
			if (output_value.getValue() < 0.8)
				((Panel) getParent()).resetDesktop();

			output_value.setValue(5.0);
		} else {
			if (output_value.getValue() > 2.4)
				((Panel) getParent()).resetDesktop();

			output_value.setValue(0.0);
		}
	}

	/**
	 * Diese Methode oeffnet den Konfigurations-Dialog
	 * */
	@Override
	public void configurateElement(ActionEvent evt) {
		// Places the dialog at the current mouse pointer position on screen.
		config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
		config_dialog.set_device(getName());
		config_dialog.set_numbers_of_inputs(anzahl_eingaenge);

		// The hash is taken before the dialog opens, so it can be compared with the dialog's hash
		// afterwards.
		int hash_code = (int) config_dialog.hash();

		config_dialog.setVisible(true);

		// Werte uebernehmen wenn Okay
		if (config_dialog.get_dialog_closed_by_okay() == true) {
			output_value.setDev(config_dialog.get_device());
			setName(config_dialog.get_device());
			// Die Simulation liest die Eingangsliste: Umbau unter ihrer Sperre
			getOmniControl().getWriteLock().lock();
			try {
			// The count and the list swap both happen inside the lock. input_value is replaced
			// with an empty list before it is filled, so without the lock a reader could see a
			// list shorter than anzahl_eingaenge.
			anzahl_eingaenge = config_dialog.get_numbers_of_inputs();
			setNumberOfInputs(anzahl_eingaenge);

			// Hier ein temp. Array mit alten Daten
			List<Value> temp_input_value = input_value;

			// Und ein neues
			input_value = new ArrayList<Value>();

			for (int idxi = 0; idxi < anzahl_eingaenge; idxi++) {
				Value value = new Value();
				value.setDev(config_dialog.get_device());
				value.setUnit("V");

				value.setName("Eingang " + (idxi + 1));

				value.setMin(0.0);
				value.setMax(5.0);

				value.setValue(0.0);
				value.setDigital();

				// Jetzt die Negativ-Schalter wiederherstellen
				if (idxi < temp_input_value.size()) {
					if ((boolean) temp_input_value.get(idxi).getDigitalNegative() == (boolean) true)
						value.setDigitalNegative();

					if ((boolean) temp_input_value.get(idxi).getDigitalNegative() == (boolean) false)
						value.setDigitalPositive();
				}

				// Im Array speichern
				input_value.add(value);

				setNameOfInputs(idxi, "");
			}
			} finally {
				getOmniControl().getWriteLock().unlock();
			}

			setHeight(calc_height(anzahl_eingaenge));

			// Jetzt alle Konfigurationen im Panel abfangen.
			((Panel) getParent()).setLoadMode();
			getParent().updateUI();

			// Nur bei geaenderter Konfiguration als geaendert markieren
			if (hash_code != (int) config_dialog.hash())
				setConfChange();
		}
	}

	/**
	 * Pin length in pixels; drawing and the mouse hit test both use it, so the visible pin and its
	 * clickable area stay the same size.
	 */
	private int pin_breite = 10;
	private int calc_height(int anzahl_eingaenge) {
		// Height is 15 pixels per input plus 36; for example, 4 inputs give 96.
		return anzahl_eingaenge * 15 + 36;
	}

	/** Diese Methode zeichnet die Gatter */
	@Override
	public void drawDetailObject(Graphics2D g) {
		// Sets the default locale of the whole JVM each time the gate is drawn.
		Locale.setDefault(Locale.GERMANY);

		// Inner drawing area inside the border, with the title text height skipped at the top.
		int x_top = getPosX() + getBorderWidth();
		int y_top = getPosY() + getFontTitleHeight() + getBorderWidth();

		int x_bottom = getPosX() + getWidth() - getBorderWidth();
		int y_bottom = getPosY() + getHeight() - getBorderWidth();

		int breite = x_bottom - x_top;
		int hoehe = y_bottom - y_top;

		// Antialiasing ein
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// Default-Font anlegen
		Font font = new Font(null, Font.BOLD, 8);
		g.setFont(font);

		// Linien
		BasicStroke stroke_line = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		g.setStroke(stroke_line);

		// Ausgangspin
		g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 0), x_top + breite, getConnectPinY(-1, 0));

		// Eingangspins
		for (int idxi = 0; idxi < anzahl_eingaenge; idxi++) {
			g.drawLine(x_top, getConnectPinY(idxi, -1), x_top + pin_breite, getConnectPinY(idxi, -1));

			// An inverted input is marked by a filled 7-pixel circle whose right edge lies at the
			// inner end of the pin.
			if (input_value.get(idxi).getDigitalNegative() == (boolean) true)
				g.fillOval(x_top + pin_breite - 7, getConnectPinY(idxi, -1) - 3, 7, 7);
		}

		// The body spans from 10 pixels above the first input pin to 10 pixels below the last one,
		// between the input and output pin strips. It therefore grows with the number of inputs,
		// matching calc_height.
		g.drawRect(x_top + pin_breite, getConnectPinY(0, -1) - 10, breite - pin_breite * 2,
				getConnectPinY(anzahl_eingaenge - 1, -1) - getConnectPinY(0, -1) + 20);

		Font font_symbol = new Font(null, Font.BOLD, 9);
		g.setFont(font_symbol);
		java.awt.FontMetrics fm = g.getFontMetrics();
		// The "&" symbol is centred horizontally, and its baseline is 3 pixels below the output
		// pin's y.
		g.drawString("&", x_top + breite / 2 - fm.stringWidth("&") / 2, getConnectPinY(-1, 0) + 3);
	}

	/**
	 * Diese Methode gibt zurueck ob die Maus den Eingang beruehrt
	 * 
	 * @param input
	 *            Nummer des Einganges
	 * 
	 * @param mouse_x
	 *            Mausposition X
	 * 
	 * @param mouse_y
	 *            Mausposition Y
	 * */
	private boolean is_mouse_over_input(int input, int mouse_x, int mouse_y) {
		// The hit area is the pin strip from x_top to x_top + pin_breite and 4 pixels either side
		// of the pin's y, with the bounds included. For example, a pin at y = 100 is hit by any
		// mouse y from 96 to 104.
		int x_top = getPosX() + getBorderWidth();

		// Jetzt wird geprueft ob die Maus den richtigen Bereich hat

		if (mouse_x < x_top)
			return false;

		// Eingangspin
		if (mouse_x > x_top + pin_breite)
			return false;

		// Untergrenze
		if (mouse_y < getConnectPinY(input, -1) - 4)
			return false;

		// Obergrenze
		if (mouse_y > getConnectPinY(input, -1) + 4)
			return false;

		return true;
	}

	/** Diese Methode wird von der Basisklasse Control zur Beendigung gerufen */
	@Override
	public void closePlotter() {
	}

	@Override
	public void pressedMouseDetailObject(MouseEvent evt) {
	}

	@Override
	public void releasedMouseDetailObject(MouseEvent evt) {
	}

	@Override
	public void clickMouseDetailObject(MouseEvent evt) {
		for (int idxi = 0; idxi < anzahl_eingaenge; idxi++) {
			// Mouse coordinates are divided by the scale factor and truncated to int, so they are
			// in the same unscaled coordinates the drawing and the hit test use.
			if (is_mouse_over_input(idxi, (int) (evt.getX() / getScaleFactor()), (int) (evt.getY() / getScaleFactor()))) {
				// Doppelklick mit der linken Taste?
				if (evt.getButton() == 1 && evt.getClickCount() == 2) {
					// Eingang invertieren
					if (input_value.get(idxi).getDigitalNegative() == (boolean) false) {
						input_value.get(idxi).setDigitalNegative();
					} else
						input_value.get(idxi).setDigitalPositive();

					// Marks the data as obsolete and repaints the parent, so the inversion circle
					// appears or disappears right away.
					this.setDataObsolete();
					getParent().updateUI();
				}
			}
		}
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
	public void keyTypedDetailObject(KeyEvent evt) {
	}

	@Override
	public void keyPressedDetailObject(KeyEvent evt) {
	}

	@Override
	public void keyReleasedDetailObject(KeyEvent evt) {
	}

}
