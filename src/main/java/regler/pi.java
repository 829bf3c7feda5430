/*
 * Wraps a PI controller as an editor block with three inputs (the signal In plus the parameters Kp
 * and Tn) and one output Out. Each of these is described by a Value holding a name, unit, range
 * and current value. setValue checks each incoming Value against the stored range and unit and
 * records violations in the error bitmask. Only when no violation is pending does it copy the
 * number into the matching Value and, for Kp and Tn, into the pi_modell. calcControl feeds
 * input_value through pi_modell.calc into output_value, and the same settings are saved by
 * getAllParameterAsXml, restored by setAllParameterAsXml and edited through the config dialog.
 */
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

public class pi extends Control {

	// pi_modell berechnet den PI-Regler
	// -------------------------------------------------------------------------
	// -------------------------------------------------------------------------
	private Value tn_value, kpr_value;
	/**
	 * input_value holds the last accepted In reading and its allowed range; output_value holds the
	 * clamped controller result that getValue hands out.
	 */
	private Value input_value, output_value;
	private pi_modell modell = null;
	private pi_config config_dialog;
	/**
	 * Holds the violations still pending from earlier setValue calls, so bits set by one input
	 * persist while other inputs are being set.
	 */
	private int error = 0;

	ActionListener menuListener;

	/**
	 * Width of the pin column in pixels; drawDetailObject insets the symbol rectangle by this
	 * amount on both sides.
	 */
	private int pin_breite = 17;
	/**
	 * Used only in the height formula below; the pin count itself is set separately by
	 * setNumberOfInputs(3).
	 */
	private int anzahl_eingaenge = 3;

	/**
	 * Builds the default block: output and In span 0..100 %, Kp is 1 with range 0..1000 and no
	 * unit, Tn is 1 s with range 0..1000000 s, and the model uses Kp = Tn = 1.
	 */
	public pi() {
		super();
		tn_value = new Value();
		kpr_value = new Value();
		input_value = new Value();
		output_value = new Value();
		modell = new pi_modell();
		config_dialog = new pi_config(null, true);
		setName("PI-Regler");

		// Anzahl Ein- und Ausgänge vom Bausteintyp abhängig
		setNumberOfInputs(3);
		setNumberOfOutputs(1);

		// Name der Elemente
		setNameOfInputs(0, "In");
		setNameOfInputs(1, "Kp");
		setNameOfInputs(2, "Tn");
		setNameOfOutputs(0, "Out");

		// Allgemeine Werte des Reglers
		output_value.setDev("PI-Regler");
		output_value.setUnit("%");
		output_value.setName("Reglerausgangsgröße");
		output_value.setMin(0.0);
		output_value.setMax(100.0);
		output_value.setValue(0.0);

		// Input Value
		input_value.setDev("PI-Regler");
		input_value.setUnit("%");
		input_value.setName("Reglereingangsgröße");
		input_value.setMin(0.0);
		input_value.setMax(100.0);
		input_value.setValue(0.0);

		// -------------------------------------------------------------------------
		// Parameter
		// -------------------------------------------------------------------------
		// P-Anteil des Reglers
		kpr_value.setDev("PI-Regler");
		kpr_value.setUnit("");
		kpr_value.setName("Kp");
		kpr_value.setMin(0.0);
		kpr_value.setMax(1000.0);
		kpr_value.setValue(1.0);

		// I-Anteil des Reglers
		tn_value.setDev("PI-Regler");
		tn_value.setUnit("s");
		tn_value.setName("Tn");
		tn_value.setMin(0.0);
		tn_value.setMax(1000000.0);
		tn_value.setValue(1.0);

		// -------------------------------------------------------------------------
		// -------------------------------------------------------------------------

		// -------------------------------------------------------------------------
		// Anpassung der Größe des Bausteins in Abhängigkeit der Anzahl
		// - Eingänge
		// -------------------------------------------------------------------------
		setWidth(70);
		// Three inputs give a height of 3 * 15 + 36 = 81 pixels; the width stays fixed at 70.
		setHeight((anzahl_eingaenge * 15) + 36);

		// Fehlerauswertung als Bitmaske (0 - Kein Fehler)
		// (1 - minimale Eingangsgröße unterschritten)
		// (2 - maximale Eingangsgröße überschritten)
		// (4 - Einheit nicht korrekt)
		// Bits 8/0x10/0x20 für Kp, 0x40/0x80/0x100 für Tn entsprechend
		error = 0;

		// Modell setzen
		modell.set_Kp(1.0);
		// The model keeps its own default limits of 0..100, which match output_value's range until
		// setAllParameterAsXml or the dialog changes them.
		modell.set_Tn(1.0);

		// Dialogvorbereitung
		// - Parameter
		config_dialog.set_parameter_kps(modell.get_Kp());
		// Preloads the dialog with the starting gains; configurateElement refills these before
		// every opening.
		config_dialog.set_parameter_tn(modell.get_Tn());

		// Pop-Up vorbereiten (optional)
		JMenuItem menu_item;
		getPopupMenu().add(menu_item = new JMenuItem("Zurücksetzen"));
		menuListener = new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				if (event.getActionCommand().compareTo("Zurücksetzen") == 0)
					modell.reset();
			}
		};
		menu_item.addActionListener(menuListener);
	}

	// -------------------------------------------------------------------------
	// 	Soll der Baustein kopiert werden dürfen ?
	// -------------------------------------------------------------------------
	public boolean isCopyAble() {
		// Returning true allows this block to be duplicated.
		return true;
	}

	// -------------------------------------------------------------------------
	// Reset Function (keine Aktion)
	// -------------------------------------------------------------------------
	public void resetValue(int input_number) {
	}

	// -------------------------------------------------------------------------
	// Rückgabe der Eingangsparameter
	// -------------------------------------------------------------------------
	public Value getObserverValueDetail(int in, int out) {
		// Both indices non-negative gives null. An output is looked up only when in is negative,
		// and an input only when out is negative. Example: (-1, 0) gives output_value, (1, -1)
		// gives kpr_value, and (-1, 1) gives null.
		if ((in >= 0) && (out >= 0))
			return null;

		if (out == 0)
			return output_value;

		if (in == 0)
			return input_value;

		if (in == 1)
			return kpr_value;

		if (in == 2)
			return tn_value;

		return null;
	}

	// -------------------------------------------------------------------------
	//	Arbeitsrelevante Funktionen
	// -------------------------------------------------------------------------
	public String getType() {
		return "regler.pi";
	}

	public void closePlotter() {
	}

	public void pressedMouseDetailObject(java.awt.event.MouseEvent evt) {
	}

	public void releasedMouseDetailObject(java.awt.event.MouseEvent evt) {
	}

	public void keyTypedDetailObject(java.awt.event.KeyEvent evt) {
	}

	public void keyReleasedDetailObject(java.awt.event.KeyEvent evt) {
	}

	// ----------------------------------------------------------------------
	// ----------------------------------------------------------------------
	// Einlesen des Parametersatzes aus XML
	// ----------------------------------------------------------------------
	// ----------------------------------------------------------------------
	public void setAllParameterAsXml(Element eElement) {

		// Id und Namen setzen
		setId(eElement.getAttribute("id"));
		// The stored name is copied into the device field of all four Values, as
		// configurateElement does with the dialog's device text.
		setName(xml_tool.XMLElementToString(eElement, "name"));
		kpr_value.setDev(getName());
		tn_value.setDev(getName());
		output_value.setDev(getName());
		input_value.setDev(getName());

		// Position
		setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
				Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

		// Parameter lesen
		modell.set_Kp(Double.valueOf(eElement.getElementsByTagName("kpr").item(0).getChildNodes().item(0).getNodeValue()));
		// Each lookup takes the first matching tag's first text child, so a missing tag, empty
		// text or non-numeric text throws and stops the load part way. kpr and tn go only into the
		// model here, and kpr_value and tn_value keep their value 1 until setValue or the dialog
		// writes them.
		modell.set_Tn(Double.valueOf(eElement.getElementsByTagName("tn").item(0).getChildNodes().item(0).getNodeValue()));

		// Lade die Ausgänge
		Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
		NodeList nOutputList = eOutputs.getChildNodes();
		Element eOutputElement = (Element) nOutputList.item(0);

		output_value.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
		// An empty unit element has no text child, so the unit is set to the empty string instead
		// of being read.
		if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
			output_value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
		} else {
			output_value.setUnit("");
		}
		output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
		output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		// The output range also becomes the model's clamp limits, so the stored min and max bound
		// whatever calc returns.
		modell.set_max(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		modell.set_min(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));

		// Lade alle Eingänge
		Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
		NodeList nInputList = eInputs.getChildNodes();
		Element eInputElement = (Element) nInputList.item(0);

		// The first child of inputs describes In; unlike the output unit, its unit is read without
		// a check for an empty element.
		input_value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
		input_value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));
		input_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
		input_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));

		// The Kp and Tn ranges are restored only if the file has a second and third input child.
		// Their signal names are never read, so kpr_value and tn_value keep the names "Kp" and
		// "Tn".
		if (nInputList.getLength() > 1) {
			// Kp
			eInputElement = (Element) nInputList.item(1);
			kpr_value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));
			kpr_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
			kpr_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		}

		if (nInputList.getLength() > 2) {
			// Tn
			eInputElement = (Element) nInputList.item(2);
			tn_value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));
			tn_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
			tn_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		}
	}

	// ----------------------------------------------------------------------
	// ----------------------------------------------------------------------
	// Kompletten Parametersatz komplett als XML speichern
	// Bausteine die ein Sub besitzen müssen sich um ihn selber kümmern
	// ----------------------------------------------------------------------
	// ----------------------------------------------------------------------
	public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
		// Control anlegen
		Element control = xml_doc.createElement("control");
		// Writes one control element whose tags mirror what setAllParameterAsXml reads. The reader
		// finds tags by name, so writing max before min does not matter.
		xml_data.appendChild(control);

		// Attribute anlegen
		Attr attr_type = xml_doc.createAttribute("type");
		attr_type.setValue("regler.pi");
		control.setAttributeNode(attr_type);
		Attr attr_id = xml_doc.createAttribute("id");
		attr_id.setValue(getId());
		control.setAttributeNode(attr_id);

		// Name
		Element name = xml_doc.createElement("name");
		name.appendChild(xml_doc.createTextNode(getName()));
		control.appendChild(name);

		// Positions
		Element pos_x = xml_doc.createElement("pos_x");
		pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
		control.appendChild(pos_x);
		Element pos_y = xml_doc.createElement("pos_y");
		pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
		control.appendChild(pos_y);

		// Parameter
		Element kpr = xml_doc.createElement("kpr");
		// Kp and Tn are taken from the model rather than from kpr_value and tn_value, because the
		// loader feeds kpr and tn straight back into the model.
		kpr.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_Kp())));
		control.appendChild(kpr);
		Element tn = xml_doc.createElement("tn");
		tn.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_Tn())));
		control.appendChild(tn);

		// Eingänge
		Element inputs = xml_doc.createElement("inputs");
		control.appendChild(inputs);
		// Three input children follow, with ids 0, 1 and 2 for In, Kp and Tn. The loader relies on
		// this child order and never reads the id attribute.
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

		// Ausgänge
		Element outputs = xml_doc.createElement("outputs");
		control.appendChild(outputs);
		Element output = xml_doc.createElement("output");
		outputs.appendChild(output);
		Attr output_id = xml_doc.createAttribute("id");
		output_id.setValue("0");
		output.setAttributeNode(output_id);
		Element output_name = xml_doc.createElement("signal");
		// getValue ignores its index, so getValue(0) is the same object as output_value.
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

	// --------------------------------------------------------------------------------------
	//	Infos für Observer
	// --------------------------------------------------------------------------------------
	public Value getValue(int output_number) {
		// Every output number, including out-of-range ones, yields output_value.
		return output_value;
	}

	// --------------------------------------------------------------------------------------
	//	Hier werden alle Eingänge bestückt, die sich am Baustein befinden
	// --------------------------------------------------------------------------------------
	public void setValue(int input_number, Value value) {
		/*
		 * Am Baustein kommt mindestens ein Wert an, ggf. mehrere
		 * Prüfen ob die Werte zulässig sind
		 * - Einheit
		 * - Min. Max. Verhalten
		 */

		int intern_error = error;

		// -------------------------------------------------------------------------
		// Anlange Einlesen Grösse
		// -------------------------------------------------------------------------
		if (input_number == 0) {
			// The check compares the source's declared range, not its current reading. A source
			// spanning -10..100 sets bit 0x1 even while it reads 50.
			if (value.getMin() < input_value.getMin()) {
				intern_error |= 0x1;
			} else {
				intern_error &= (~0x1);
			}

			if (value.getMax() > input_value.getMax()) {
				intern_error |= 0x2;
			} else {
				intern_error &= (~0x2);
			}

			// Units are compared only by their hash values; equal hashes clear bit 0x4.
			if (value.getUnitHash() == input_value.getUnitHash()) {
				intern_error &= (~0x4);
			} else {
				intern_error |= 0x4;
			}
		}

		// -------------------------------------------------------------------------
		// Anlange Einlesen Parameter Kp
		// -------------------------------------------------------------------------
		if (input_number == 1) {
			// Kp goes through the same three checks using bits 0x8, 0x10 and 0x20 against
			// kpr_value's range and unit.
			if (value.getMin() < kpr_value.getMin()) {
				intern_error |= 0x8;
			} else {
				intern_error &= (~0x8);
			}

			if (value.getMax() > kpr_value.getMax()) {
				intern_error |= 0x10;
			} else {
				intern_error &= (~0x10);
			}

			if (value.getUnitHash() == kpr_value.getUnitHash()) {
				intern_error &= (~0x20);
			} else {
				intern_error |= 0x20;
			}
		}

		// -------------------------------------------------------------------------
		// Anlange Einlesen Parameter Tn
		// -------------------------------------------------------------------------
		if (input_number == 2) {
			// Tn uses bits 0x40, 0x80 and 0x100 against tn_value's range and unit, which is s by
			// default.
			if (value.getMin() < tn_value.getMin()) {
				intern_error |= 0x40;
			} else {
				intern_error &= (~0x40);
			}

			if (value.getMax() > tn_value.getMax()) {
				intern_error |= 0x80;
			} else {
				intern_error &= (~0x80);
			}

			if (value.getUnitHash() == tn_value.getUnitHash()) {
				intern_error &= (~0x100);
			} else {
				intern_error |= 0x100;
			}
		}

		// -------------------------------------------------------------------------
		if ((intern_error == 0) && (input_number == 0)) {
			// A value is copied only when the whole mask is clear, so a pending fault on any input
			// blocks all three. Example: error is 0x8 after a bad Kp source, so a valid In reading
			// keeps intern_error at 0x8 and input_value is not updated.
			input_value.setValue(value.getValue());
		}
		// -------------------------------------------------------------------------
		if ((intern_error == 0) && (input_number == 1)) {
			// Kp is written to both the observable Value and the model, so the next calc uses it.
			kpr_value.setValue(value.getValue());
			modell.set_Kp(value.getValue());
		}

		// -------------------------------------------------------------------------
		if ((intern_error == 0) && (input_number == 2)) {
			tn_value.setValue(value.getValue());
			modell.set_Tn(value.getValue());
		}

		// The dialog appears only when the mask changes to a new non-zero state. Example: error
		// 0x1 followed by 0x1 again shows nothing, while a later 0x3 shows one message with both
		// the minimum and maximum lines.
		if ((error != intern_error) && (intern_error != 0)) {
			error = intern_error;

			// Generiere Fehlermeldung
			String fehlermeldung = "Fehler im Baustein: " + getName() + "\n";

			// -------------------------------------------------------------------------
			// Anlange Fehlermeldung Grösse
			// -------------------------------------------------------------------------
			if ((intern_error & 0x1) != 0)
				fehlermeldung += " - Das minimale Signal am Eingang ist kleiner als das festgelegte Minimum.\n";
			if ((intern_error & 0x2) != 0)
				fehlermeldung += " - Das maximale Signal am Eingang ist größer als das festgelegte Maximum.\n";
			if ((intern_error & 0x4) != 0)
				fehlermeldung += " - Das Signal am Eingang hat eine nicht definierte Einheit.\n";

			// -------------------------------------------------------------------------
			// Anlange Fehlermeldung Kp - Parameter
			// -------------------------------------------------------------------------
			if ((intern_error & 0x8) != 0)
				fehlermeldung += " - Das minimale Signal Kp ist kleiner als das festgelegte Minimum.\n";
			if ((intern_error & 0x10) != 0)
				fehlermeldung += " - Das maximale Signal Kp ist größer als das festgelegte Maximum.\n";
			if ((intern_error & 0x20) != 0)
				fehlermeldung += " - Das Signal Kp hat ggf. eine Einheit, wird hier aber einheitenlos benutzt.\n";

			// -------------------------------------------------------------------------
			// Anlange Fehlermeldung Tn - Parameter
			// -------------------------------------------------------------------------
			if ((intern_error & 0x40) != 0)
				fehlermeldung += " - Das minimale Signal Tn ist kleiner als das festgelegte Minimum.\n";
			if ((intern_error & 0x80) != 0)
				fehlermeldung += " - Das maximale Signal Tn ist größer als das festgelegte Maximum.\n";
			if ((intern_error & 0x100) != 0)
				fehlermeldung += " - Das Signal Tn hat nicht die Einheit s.\n";

			// Meldung ausgeben
			Object[] options = { "Okay" };
			// Offers a single "Okay" button, and the returned choice is not used.
			JOptionPane.showOptionDialog(null, fehlermeldung, "PI-Regler - Fehlermeldung", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

			// By this point intern_error has already decided whether a value was accepted, and
			// error holds the new mask.
			return;
		}

		// A non-zero mask reaching this line already equals error, so only the all-clear case
		// needs storing.
		if (intern_error == 0)
			error = 0;
	}

	/**
	 * Regelungsstuff
	 */
	public void calcControl() {
		// Uses the last accepted In value, so while setValue rejects newer readings the controller
		// keeps working on the old one.
		double input = input_value.getValue();

		output_value.setValue(modell.calc(input));
	}

	// ---------------------------------------------
	// Dialog zum einstellen
	// ---------------------------------------------
	public void configurateElement(java.awt.event.ActionEvent evt) {
		// Zum anzeigen das Fenster auf die Mausposition setzen
		config_dialog.setLocation(java.awt.MouseInfo.getPointerInfo().getLocation().x, java.awt.MouseInfo.getPointerInfo().getLocation().y);

		// Set Dialog befüllen
		config_dialog.set_device(getName());
		// The dialog is refilled from the current state before each opening, so values from an
		// earlier cancelled edit are overwritten.
		config_dialog.set_in_max(input_value.getMax());
		config_dialog.set_in_min(input_value.getMin());
		config_dialog.set_in_signal(input_value.getName());
		config_dialog.set_in_unit(input_value.getUnit());
		config_dialog.set_out_max(output_value.getMax());
		config_dialog.set_out_min(output_value.getMin());
		config_dialog.set_out_signal(output_value.getName());
		config_dialog.set_out_unit(output_value.getUnit());
		config_dialog.set_parameter_kps(modell.get_Kp());
		config_dialog.set_parameter_tn(modell.get_Tn());
		// Fingerprint of the dialog contents before editing; it is compared after closing to
		// decide whether setConfChange is called.
		int hash_code = config_dialog.hash();

		// Dialog öffnen
		config_dialog.setVisible(true);

		// Dialog wurde configuriert? Werte übernehmen
		if (config_dialog.get_dialog_closed_by_okay()) {
			// The comparisons run before the new gains are set, so a changed Kp or Tn can still be
			// detected. The doubles are compared exactly, so any difference triggers the reset.
			boolean modell_reset = false;

			// Mögliche Anpassungen im Modell 
			if (modell.get_Kp() != config_dialog.get_parameter_kps()) {
				modell_reset = true;
			}
			if (modell.get_Tn() != config_dialog.get_parameter_tn()) {
				modell_reset = true;
			}
			// The model limits follow the output range, matching output_value below.
			modell.set_Kp(config_dialog.get_parameter_kps());
			modell.set_Tn(config_dialog.get_parameter_tn());
			modell.set_max(config_dialog.get_out_max());
			modell.set_min(config_dialog.get_out_min());

			// All four Values receive the dialog's device text, and setName below also makes it
			// the block name.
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

			// Only the current values of kpr_value and tn_value change here; their ranges and
			// units stay as loaded.
			kpr_value.setDev(config_dialog.get_device());
			kpr_value.setValue(config_dialog.get_parameter_kps());

			tn_value.setDev(config_dialog.get_device());
			tn_value.setValue(config_dialog.get_parameter_tn());

			// An Okay without edits leaves the fingerprint unchanged, so setConfChange is not
			// called.
			if (hash_code != config_dialog.hash())
				setConfChange();

			// Name auf device setzen
			setName(config_dialog.get_device());

			if (modell_reset)
				modell.reset();
		}
	}

	public void clickMouseDetailObject(java.awt.event.MouseEvent evt) {
	}

	public void draggMouseDetailObject(java.awt.event.MouseEvent evt) {
	}

	public void mouseWheelMovedDetailObject(java.awt.event.MouseWheelEvent evt) {
	}

	public void exitedMouseDetailObject(java.awt.event.MouseEvent evt) {
	}

	/**
	 * Draws the inner symbol, a rectangle between the pin columns with a curve inside it, relative
	 * to the block position.
	 */
	public void drawDetailObject(java.awt.Graphics2D g) {
		// Sets the JVM-wide default locale on every repaint, which affects any later
		// locale-dependent formatting anywhere in the program.
		Locale.setDefault(Locale.GERMANY);

		int x_top = getPosX() + getBorderWidth();
		int y_top = getPosY() + getFontTitleHeight();

		int x_bottom = x_top + getWidth();
		int y_bottom = y_top + getHeight() - getFontTitleHeight() - getBorderWidth();

		// breite always equals getWidth(), 70 by default; hoehe is getHeight() minus the title and
		// border heights.
		int breite = x_bottom - x_top;
		int hoehe = y_bottom - y_top;

		// Example at the default size: rec_w = 70 - 2 * 17 - 9 = 27 pixels and rec_h = hoehe - 34,
		// with the rectangle starting 18 pixels right of x_top and 17 pixels below y_top.
		int rec_x = x_top + pin_breite + 1;
		int rec_y = y_top + 10 + 7;
		int rec_w = breite - 2 * pin_breite - 9;
		int rec_h = hoehe - 20 - 14;

		// The curve uses a 1.5 px stroke, heavier than the 1 px rectangle outline.
		BasicStroke stroke_line = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		BasicStroke stroke_plot = new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);

		g.setStroke(stroke_line);
		g.drawRect(rec_x, rec_y, rec_w, rec_h);

		Polygon punkte = new Polygon();

		// The polyline runs 6 pixels flat near the bottom, rises 10 pixels straight up, then
		// climbs another 12 pixels diagonally to the right edge, drawing a step followed by a
		// ramp.
		punkte.addPoint(rec_x + 2, rec_y + rec_h - 4);
		punkte.addPoint(rec_x + 8, rec_y + rec_h - 4);
		punkte.addPoint(rec_x + 8, rec_y + rec_h - 14);
		punkte.addPoint(rec_x + rec_w - 2, rec_y + rec_h - 26);

		g.setStroke(stroke_plot);
		g.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);
	}

	public void keyPressedDetailObject(java.awt.event.KeyEvent evt) {
	}
}
