/*
 * Implements a two-point (on/off) controller block with one input and one output. setValue checks
 * each incoming Value against the configured input range and unit, and copies it only when it
 * passes. calcControl then hands the stored input to zpr_modell, which switches the output between
 * its minimum and maximum with hysteresis between UTP and OTP. configurateElement and
 * setAllParameterAsXml both write ranges, units and thresholds into the two Values and the model.
 * getAllParameterAsXml writes the XML layout that setAllParameterAsXml reads back.
 */
package regler;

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

public class zpr extends Control {

	/**
	 * Holds the last accepted input; calcControl reads it, and setValue only updates it when the
	 * incoming value passes the range and unit checks.
	 */
	private Value input_value;
	private Value output_value;
	/**
	 * Keeps the switching state across calls, so the output depends on earlier inputs as well as
	 * the current one.
	 */
	private zpr_modell modell = null;
	/**
	 * Created once and reused on each configuration, so values left in it persist between
	 * openings.
	 */
	private zpr_config config_dialog;

	/**
	 * Bitmask of the error last reported to the user (1 min, 2 max, 4 unit); setValue compares
	 * against it to avoid repeating the same dialog.
	 */
	private int error;
	ActionListener menuListener;

	/**
	 * Drives both the component height and how many input pins drawDetailObject draws.
	 */
	private int anzahl_eingaenge = 1;
	/**
	 * Length in pixels of each pin line; the symbol frame is inset by this amount on both sides.
	 */
	private int pin_breite = 10;

	/**
	 * Sets up defaults of 0 to 100 % for both signals and thresholds OTP 70 and UTP 20. The
	 * model's own defaults supply its 0 and 100 output limits.
	 */
	public zpr() {
		super();
		this.error = 0;

		// create the input_value and output_value
		this.input_value = new Value();
		this.output_value = new Value();

		// create the model
		this.modell = new zpr_modell();

		// create the dialog
		this.config_dialog = new zpr_config(null, true);

		// set data of control
		this.setName("Zweipunkt-Regler");
		this.setNumberOfInputs(1);
		this.setNumberOfOutputs(1);
		this.setNameOfInputs(0, "");
		this.setNameOfOutputs(0, "");

		// set data of output_value
		this.output_value.setDev("Zweipunkt-Regler");
		this.output_value.setUnit("%");
		this.output_value.setName("Reglerausgangsgröße");
		this.output_value.setMin(0);
		this.output_value.setMax(100);
		this.output_value.setValue(0);

		// set data of input_value
		this.input_value.setDev("Zweipunkt-Regler");
		this.input_value.setUnit("%");
		this.input_value.setName("Reglereingangsgröße");
		this.input_value.setMin(0);
		this.input_value.setMax(100);
		this.input_value.setValue(0);

		// set size of component
		this.setWidth(55);
		// With one input the height is (1 + 1) * 15 + 36 = 66 pixels.
		this.setHeight((this.anzahl_eingaenge + 1) * 15 + 36);

		// set error number to zero
		this.error = 0;

		// init model
		this.modell.set_OTP(70);
		this.modell.set_UTP(20);

		// set parameters of config_dialog
		this.config_dialog.set_parameter_otp(this.modell.get_OTP());
		// Primes the dialog with the model thresholds; configurateElement refreshes these again
		// before each showing.
		this.config_dialog.set_parameter_utp(this.modell.get_UTP());

		// popup menu
		JMenuItem menu_item;
		this.getPopupMenu().add(menu_item = new JMenuItem("Zurücksetzen"));

		// Handles the single popup entry; the command string must match the menu item text exactly
		// for the model reset to run.
		menuListener = new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				if (event.getActionCommand().compareTo("Zurücksetzen") == 0) {
					modell.reset();
				}
			}
		};
		menu_item.addActionListener(menuListener);

	}

	public void resetValue(int input_number) {
		// Nothing to do here
	}

	@Override
	public String getType() {
		return "regler.zpr";
	}

	@Override
	public boolean isCopyAble() {
		return true;
	}

	/**
	 * Returns null whenever both indices are non-negative. Otherwise out == 0 with a negative in
	 * returns the output Value, for example (-1, 0), and in == 0 with a negative out returns the
	 * input Value, for example (0, -1).
	 */
	@Override
	public Value getObserverValueDetail(int in, int out) {
		if (in >= 0 && out >= 0) {
			return null;
		} else if (out == 0) {
			return this.output_value;
		} else if (in == 0) {
			return this.input_value;
		}
		return null;
	}

	/**
	 * There is only one output, so the number is ignored.
	 */
	@Override
	public Value getValue(int output_number) {

		return this.output_value;
	}

	/**
	 * Builds a fresh error mask from the error already stored, setting or clearing each bit from
	 * the current value. For example, a value with minimum -10 against an input minimum of 0, plus
	 * a different unit, gives 1 | 4 = 5. The value itself is copied only when the mask is 0.
	 */
	@Override
	public void setValue(int input_number, Value value) {
		// local error variable
		int intern_error;

		// copy error
		intern_error = this.error;

		// test for minimum and maximum of incoming data (bit 1: min, bit 2: max, bit 4: unit)
		if (value.getMin() < this.input_value.getMin()) {
			intern_error = intern_error | 1;
		} else {
			intern_error = intern_error & ~1;
		}
		if (value.getMax() > this.input_value.getMax()) {
			intern_error = intern_error | 2;
		} else {
			intern_error = intern_error & ~2;
		}
		// Units are compared by hash, so two units count as equal whenever their hashes match.
		if (value.getUnitHash() == this.input_value.getUnitHash()) {
			intern_error = intern_error & ~4;
		} else {
			intern_error = intern_error | 4;
		}
		if (intern_error == 0) {
			this.input_value.setValue(value.getValue());
		}

		// A dialog appears only when a nonzero mask differs from the one last reported. A stream
		// of values failing in the same way shows it once, while a new failure combination shows
		// it again.
		if (this.error != intern_error && intern_error != 0) {
			// set new error
			this.error = intern_error;
			// create error message
			String fehlermeldung = "Fehler im Baustein: " + this.getName() + "\n";

			if ((intern_error & 1) != 0) {
				fehlermeldung = fehlermeldung + " - Das minimale Signal am Eingang ist kleiner als das festgelegte Minimum.\n";
			}
			if ((intern_error & 2) != 0) {
				fehlermeldung = fehlermeldung + " - Das maximale Signal am Eingang ist größer als das festgelegte Maximum.\n";
			}
			if ((intern_error & 4) != 0) {
				fehlermeldung = fehlermeldung + " - Das Signal am Eingang hat eine nicht definierte Einheit.\n";
			}

			// show error dialog
			Object[] options = { "Okay" };
			// Uses a single Okay option, so the returned choice is not needed.
			JOptionPane.showOptionDialog(null, fehlermeldung, "ZPR-Regler - Fehlermeldung", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

		}

		// last, we reset the error
		if (intern_error == 0) {
			// Clearing the stored mask after a valid value lets the same failure be reported again
			// if it comes back later.
			this.error = 0;
		}
	}

	/**
	 * Skips the model while the input is NaN, so the output keeps its previous value.
	 */
	@Override
	public void calcControl() {
		double value;
		double result;

		value = this.input_value.getValue();
		// only calc new if value != NaN
		if (!Double.isNaN(value)) {
			// let the model calculate the output
			result = this.modell.calc(value);
			// With the defaults OTP 70 and UTP 20, an input of 75 switches the output from 0 to
			// 100, a later 50 keeps 100, and 15 switches it back to 0.
			this.output_value.setValue(result);
		}

	}

	/**
	 * Fills the dialog from the current state and shows it. The results are read right after
	 * setVisible returns and are applied only if the dialog was closed with Okay.
	 */
	@Override
	public void configurateElement(ActionEvent event) {
		boolean modell_reset; // do we reset the ZPR?
		int hash_code; // hashcode for changes

		// placing
		this.config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);

		// transmit all values to dialog
		this.config_dialog.set_device(this.getName());
		// The hash is taken after all fields are loaded so that the later comparison detects only
		// edits made by the user.
		this.config_dialog.set_in_max(this.input_value.getMax());
		this.config_dialog.set_in_min(this.input_value.getMin());
		this.config_dialog.set_in_signal(this.input_value.getName());
		this.config_dialog.set_in_unit(this.input_value.getUnit());
		this.config_dialog.set_out_max(this.output_value.getMax());
		this.config_dialog.set_out_min(this.output_value.getMin());
		this.config_dialog.set_out_signal(this.output_value.getName());
		this.config_dialog.set_out_unit(this.output_value.getUnit());
		this.config_dialog.set_parameter_utp(this.modell.get_UTP());
		this.config_dialog.set_parameter_otp(this.modell.get_OTP());

		// check changes
		hash_code = this.config_dialog.hash();

		// show and enable it to configurate
		this.config_dialog.setVisible(true);

		// was dialog closed with okay?
		if (this.config_dialog.get_dialog_closed_by_okay()) {
			// The threshold comparison must run before set_UTP and set_OTP, because afterwards
			// model and dialog would always agree.
			modell_reset = false;

			// has parameter changed? then reset ZPR
			if (this.modell.get_OTP() != this.config_dialog.get_parameter_otp() || this.modell.get_UTP() != this.config_dialog.get_parameter_utp()) {
				modell_reset = true;
			}

			this.modell.set_UTP(this.config_dialog.get_parameter_utp());
			this.modell.set_OTP(this.config_dialog.get_parameter_otp());
			// The model limits follow the output range, so the switched output equals the
			// configured output max or min. set_max and set_min carry an output currently at a
			// limit over to the new limit.
			this.modell.set_max(this.config_dialog.get_out_max());
			this.modell.set_min(this.config_dialog.get_out_min());

			// take all values from dialog
			this.output_value.setDev(this.config_dialog.get_device());
			// The device name from the dialog also becomes the dev of both Values and, further
			// down, the block name.
			this.output_value.setMax(this.config_dialog.get_out_max());
			this.output_value.setMin(this.config_dialog.get_out_min());
			this.output_value.setUnit(this.config_dialog.get_out_unit());
			this.output_value.setName(this.config_dialog.get_out_signal());

			this.input_value.setDev(this.config_dialog.get_device());
			this.input_value.setMax(this.config_dialog.get_in_max());
			this.input_value.setMin(this.config_dialog.get_in_min());
			this.input_value.setUnit(this.config_dialog.get_in_unit());
			this.input_value.setName(this.config_dialog.get_in_signal());

			// HashCode changed?
			if (hash_code != this.config_dialog.hash()) {
				// change conf
				this.setConfChange();
			}

			// get new name from dialog
			this.setName(this.config_dialog.get_device());

			// Runs only when UTP or OTP changed; range or unit edits alone keep the current
			// switching state.
			if (modell_reset) {
				modell.reset();
			}
		}
	}

	public void closePlotter() {
		// Nothing to do here
	}

	/**
	 * Appends one control element carrying type, id, name, position, utp, otp, and an inputs and
	 * outputs section. Each section holds one entry with id 0 containing signal, max, min and
	 * unit, which is the structure setAllParameterAsXml reads back.
	 */
	public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
		// create control code
		Element control = xml_doc.createElement("control");
		xml_data.appendChild(control);
		Attr attr_type = xml_doc.createAttribute("type");
		attr_type.setValue("regler.zpr");
		control.setAttributeNode(attr_type);
		Attr attr_id = xml_doc.createAttribute("id");
		attr_id.setValue(this.getId());
		control.setAttributeNode(attr_id);
		// insert name
		Element name = xml_doc.createElement("name");
		name.appendChild(xml_doc.createTextNode(this.getName()));
		control.appendChild(name);
		// insert pos_x
		Element pos_x = xml_doc.createElement("pos_x");
		pos_x.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosX())));
		control.appendChild(pos_x);
		// insert pos_y
		Element pos_y = xml_doc.createElement("pos_y");
		pos_y.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosY())));
		control.appendChild(pos_y);

		// add parameters
		// UTP
		Element kpr = xml_doc.createElement("utp");
		kpr.appendChild(xml_doc.createTextNode(String.valueOf(this.modell.get_UTP())));
		control.appendChild(kpr);
		// OTP
		Element tn = xml_doc.createElement("otp");
		tn.appendChild(xml_doc.createTextNode(String.valueOf(this.modell.get_OTP())));
		control.appendChild(tn);

		// add inputs
		Element inputs = xml_doc.createElement("inputs");
		control.appendChild(inputs);

		// create input
		Element input = xml_doc.createElement("input");
		inputs.appendChild(input);
		// attribute id
		Attr input_id = xml_doc.createAttribute("id");
		// Id 0 matches the block's single input index.
		input_id.setValue("0");
		input.setAttributeNode(input_id);
		// name
		Element input_name = xml_doc.createElement("signal");
		input_name.appendChild(xml_doc.createTextNode(this.input_value.getName()));
		input.appendChild(input_name);
		// max
		Element input_max = xml_doc.createElement("max");
		input_max.appendChild(xml_doc.createTextNode(String.valueOf(this.input_value.getMax())));
		input.appendChild(input_max);
		// min
		Element input_min = xml_doc.createElement("min");
		input_min.appendChild(xml_doc.createTextNode(String.valueOf(this.input_value.getMin())));
		input.appendChild(input_min);
		// unit
		Element input_unit = xml_doc.createElement("unit");
		input_unit.appendChild(xml_doc.createTextNode(this.input_value.getUnit()));
		input.appendChild(input_unit);

		// add outputs
		Element outputs = xml_doc.createElement("outputs");
		control.appendChild(outputs);

		// create output
		Element output = xml_doc.createElement("output");
		outputs.appendChild(output);
		// id
		Attr output_id = xml_doc.createAttribute("id");
		output_id.setValue("0");
		output.setAttributeNode(output_id);
		// signal name
		Element output_name = xml_doc.createElement("signal");
		output_name.appendChild(xml_doc.createTextNode(this.getValue(0).getName()));
		output.appendChild(output_name);
		// max
		Element output_max = xml_doc.createElement("max");
		output_max.appendChild(xml_doc.createTextNode(String.valueOf(this.getValue(0).getMax())));
		output.appendChild(output_max);
		// min
		Element output_min = xml_doc.createElement("min");
		output_min.appendChild(xml_doc.createTextNode(String.valueOf(this.getValue(0).getMin())));
		output.appendChild(output_min);
		// unit
		Element output_unit = xml_doc.createElement("unit");
		output_unit.appendChild(xml_doc.createTextNode(this.getValue(0).getUnit()));
		output.appendChild(output_unit);
	}

	/**
	 * Restores state from an element in the layout written by getAllParameterAsXml, reading the
	 * first child of inputs and outputs as the single entry. Each numeric field must have a text
	 * child that parses, otherwise the lookup or parse throws. An output unit element with no text
	 * yields an empty unit.
	 */
	public void setAllParameterAsXml(Element eElement) {
		Element eOutputs;
		NodeList nOutputList;
		Element eOutputElement;

		Element eInputs;
		NodeList nInputList;
		Element eInputElement;

		// set id
		this.setId(eElement.getAttribute("id"));
		// set name
		this.setName(xml_tool.XMLElementToString(eElement, "name"));

		// set Value name
		this.output_value.setDev(this.getName());
		// Both Values take the restored block name as their dev, as configurateElement does with
		// the device name.
		this.input_value.setDev(this.getName());

		// set Position
		this.setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()), Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

		// set OTP
		this.modell.set_OTP(Double.valueOf(eElement.getElementsByTagName("otp").item(0).getChildNodes().item(0).getNodeValue()));

		// set UTP
		this.modell.set_UTP(Double.valueOf(eElement.getElementsByTagName("utp").item(0).getChildNodes().item(0).getNodeValue()));

		// get XML OUTPUTS
		eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
		// get all NODES from "outputs" in the XML File
		nOutputList = eOutputs.getChildNodes();
		// get the element
		eOutputElement = (Element) nOutputList.item(0);
		// set signal
		this.output_value.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
		// set unit
		if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {

			// use unit from XML
			this.output_value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
		} else {
			// no unit-text found
			this.output_value.setUnit("");
		}
		// set min value
		this.output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
		// set max value
		this.output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		
		// The model limits are set from the same max and min text as the output Value, keeping the
		// switched result inside the output range.
		this.modell.set_max(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
		this.modell.set_min(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));

		// get all inputs

		// get XML INPUTS
		eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
		// get all NODES from "inputs" in the XML File
		nInputList = eInputs.getChildNodes();
		// get the element
		eInputElement = (Element) nInputList.item(0);
		// set signal
		this.input_value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
		// set unit
		this.input_value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));
		// set min value
		this.input_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
		// set max value
		this.input_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));

	}


	public void keyPressedDetailObject(KeyEvent evt) {
		// For keyboard
	}

	public void keyReleasedDetailObject(KeyEvent evt) {
		// For keyboard
	}

	public void keyTypedDetailObject(KeyEvent evt) {
		// For keyboard
	}

	public void clickMouseDetailObject(MouseEvent evt) {
		// not needed
	}

	public void draggMouseDetailObject(MouseEvent evt) {
		// not needed
	}

	public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {
		// for mousewheel
	}

	public void pressedMouseDetailObject(MouseEvent evt) {
		// not needed
	}

	public void exitedMouseDetailObject(MouseEvent evt) {
		// not needed
	}

	public void releasedMouseDetailObject(MouseEvent evt) {
		// not needed
	}

	/**
	 * Draws the pins, a frame and a switching symbol inside the area left by the border and the
	 * title. The pins line up with the positions from getConnectPinY.
	 */
	public void drawDetailObject(Graphics2D g) {
		// Changes the JVM-wide default locale each time the block is drawn, not only for this
		// drawing.
		Locale.setDefault(Locale.GERMANY);

		// draw the controller symbol
		int x_top;
		int y_top;
		int x_bottom;
		int y_bottom;
		int breite;
		int hoehe;
		Polygon punkte;
		Font font;
		FontMetrics fm;
		BasicStroke stroke_line;
		Font font_symbol;
		BasicStroke stroke_plot;

		// position of control
		x_top = this.getPosX() + this.getBorderWidth();
		// The top edge starts below the title text, so the drawing area excludes the title.
		y_top = this.getPosY() + this.getFontTitleHeight() + this.getBorderWidth();

		// bottom right corner
		x_bottom = this.getPosX() + this.getWidth() - this.getBorderWidth();
		y_bottom = this.getPosY() + this.getHeight() - this.getBorderWidth();

		// calculates width and heigth
		breite = x_bottom - x_top;
		hoehe = y_bottom - y_top;

		// make antialiased lines
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// small font
		font = new Font(null, Font.BOLD, 8);
		g.setFont(font);
		fm = g.getFontMetrics();

		// draw connections lines
		// draw pin
		stroke_line = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		g.setStroke(stroke_line);
		// The output pin runs from pin_breite left of the right edge to the right edge, at the
		// output's connect height.
		g.drawLine(x_top + breite - pin_breite, this.getConnectPinY(-1, 0), x_top + breite, this.getConnectPinY(-1, 0));
		for (int index = 0; index < this.anzahl_eingaenge; index++) {
			g.drawLine(x_top, this.getConnectPinY(index, -1), x_top + pin_breite, this.getConnectPinY(index, -1));
		}

		// The frame reaches 15 pixels above the first input pin and 15 below the last; with one
		// input it is 30 pixels high.
		g.drawRect(x_top + pin_breite, this.getConnectPinY(0, -1) - 15, breite - pin_breite * 2, this.getConnectPinY(anzahl_eingaenge - 1, -1) - this.getConnectPinY(0, -1) + 30);

		// big font
		font_symbol = new Font(null, Font.BOLD, 9);
		g.setFont(font_symbol);
		fm = g.getFontMetrics();

		// draw switching symbol
		stroke_plot = new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		g.setStroke(stroke_plot);
		// The points trace a low flat segment, a rise 20 pixels upward, then a zigzag between 10
		// and 6 pixels above the input pin height.
		punkte = new Polygon();
		punkte.addPoint(x_top + pin_breite + 2, this.getConnectPinY(0, -1) + 10);
		punkte.addPoint(x_top + pin_breite + 8, this.getConnectPinY(0, -1) + 10);
		punkte.addPoint(x_top + pin_breite + 10, this.getConnectPinY(0, -1) - 10);
		punkte.addPoint(x_top + pin_breite + 15, this.getConnectPinY(0, -1) - 6);
		punkte.addPoint(x_top + pin_breite + 20, this.getConnectPinY(0, -1) - 10);
		punkte.addPoint(x_top + pin_breite + 25, this.getConnectPinY(0, -1) - 6);
		punkte.addPoint(x_top + pin_breite + 30, this.getConnectPinY(0, -1) - 10);
		g.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);

	}
}
