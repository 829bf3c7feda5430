/*
 * An up/down counter control for a circuit panel, with three digital inputs (direction, clock,
 * reset) and two outputs: a digital level Q and an analog count from 0 to 999. calcControl reads
 * only inputs that a panel connection touches and turns their voltages into logic levels with
 * optional negation. It steps the count on rising clock edges, using the fields dir, c and r to
 * carry levels between passes. getValue runs calcControl before every read, so reading an output
 * also advances the logic. The settings are written to XML by getAllParameterAsXml and rebuilt
 * from that layout by setAllParameterAsXml, and the parent is always cast to Panel.
 */
package zaehler;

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

public class zaehler_2 extends Control {
	// define object values
	List<Value> input_value = new ArrayList<Value>();
	/**
	 * Digital output Q, set at the end of calcControl to 5.0 when the count is zero and 0.0
	 * otherwise.
	 */
	private Value output_value; // Ergebnis
	/**
	 * Analog output holding the count, which calcControl keeps within 0 to 999.
	 */
	private Value output_value2; // Ergebnis

	// Configuration Dialog
	private zaehler_config config_dialog;
	// control specific
	private int anzahl_eingaenge;
	/**
	 * Horizontal length in pixels of each pin stub; drawing and the input hit test both use it, so
	 * they stay aligned.
	 */
	private int pin_breite = 10;
	// local values for zaehler
	private boolean dir = false;
	/**
	 * Clock level from the previous calcControl pass; the count steps only when this was false and
	 * the level is now true.
	 */
	private boolean c = false;
	/**
	 * Reset level from the previous pass, so the count is cleared once per rising edge and not on
	 * every pass while reset stays high.
	 */
	private boolean r = false;

	// define ID String
	@Override
	public String getType() {
		// Written as the type attribute by getAllParameterAsXml; it differs from the class name.
		return "zaehler.zaehler";
	}

	/**
	 * Builds three digital 0 to 5 V inputs and both outputs; pin labels stay empty because
	 * drawDetailObject paints Dir, C and R itself.
	 */
	public zaehler_2() {
		config_dialog = new zaehler_config(null, true);
		setName("CNT");
		anzahl_eingaenge = 3; // Anzahl der Eingänge
		setNumberOfInputs(anzahl_eingaenge); // setze Anzahl Eingänge des
												// Elements
		setNumberOfOutputs(2);
		Value value;
		// Eingang 1
		value = new Value();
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
		// Eingang 3
		value = new Value();
		value.setDev(getName());
		value.setUnit("V");
		value.setName("Eingang 3");
		value.setMin(0.0);
		value.setMax(5.0);
		value.setValue(0.0);
		value.setDigital();
		input_value.add(value);
		setNameOfInputs(2, "");
		// Ausgang
		output_value = new Value();
		output_value.setDev(getName());
		output_value.setUnit("V");
		output_value.setName("Ergebnis");
		output_value.setMin(0.0);
		output_value.setMax(5.0);
		output_value.setValue(5.0);
		output_value.setDigital();
		setNameOfOutputs(0, "");
		output_value2 = new Value();
		output_value2.setDev(getName());
		output_value2.setUnit("Events");
		output_value2.setName("Ergebnis");
		output_value2.setMin(0.0);
		// The 0 to 999 range matches the clamp applied in calcControl.
		output_value2.setMax(999.0);
		output_value2.setValue(0.0);
		output_value2.setAnalog();
		setNameOfOutputs(1, "");
		// Both outputs start at 0.0, overriding the 5.0 set above, so Q reads low until the first
		// calcControl pass sets it.
		output_value.setValue(0.0);
		output_value2.setValue(0.0);
		setWidth(60);
		// With three inputs, calc_height gives 3 * 15 + 36 = 81 pixels.
		setHeight(calc_height(anzahl_eingaenge));
	}

	@Override
	public void resetValue(int input_number) {
		// Only indices 0 to 2 are handled; any other number leaves all inputs untouched.
		if (input_number == 0) {
			Value input = input_value.get(0);
			input.setValue(0.0);
		}
		if (input_number == 1) {
			Value input = input_value.get(1);
			input.setValue(0.0);
		}
		if (input_number == 2) {
			Value input = input_value.get(2);
			input.setValue(0.0);
		}
	}

	@Override
	public Value getObserverValueDetail(int in, int out) {
		// A request that names both an input and an output yields null; with a negative in, (−1,
		// 1) yields the count and (−1, 0) yields Q.
		if ((in >= 0) && (out >= 0)) {
			return null;
		}
		if (out == 0) {
			return output_value;
		}
		if (out == 1) {
			return output_value2;
		}
		// Reached when out is neither 0 nor 1; a negative or too large in gives null.
		if ((in >= 0) && (in < input_value.size())) {
			return input_value.get(in);
		} else {
			return null;
		}
	}

	@Override
	public void setAllParameterAsXml(Element eElement) {
		// The id and name are applied before any parsing, so an exception further down leaves them
		// changed while the rest keeps its old state.
		setId(eElement.getAttribute("id"));
		setName(xml_tool.XMLElementToString(eElement, "name"));
		// number_of_inputs must hold integer text; a missing or empty element makes the chained
		// calls or parseInt throw.
		anzahl_eingaenge = Integer.parseInt(eElement
				.getElementsByTagName("number_of_inputs").item(0)
				.getChildNodes().item(0).getNodeValue());
		setNumberOfInputs(anzahl_eingaenge); // setze Anzahl Eingänge des
												// Elements
		setHeight(calc_height(anzahl_eingaenge));
		for (int i = 0; i < anzahl_eingaenge; i++) {
			setNameOfInputs(i, "");
		}
		output_value.setDev(getName());
		setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x")
				.item(0).getChildNodes().item(0).getNodeValue()),
				Integer.valueOf(eElement.getElementsByTagName("pos_y")
						.item(0).getChildNodes().item(0).getNodeValue()));
		// Ausgang
		Element eOutputs = (Element) eElement.getElementsByTagName("outputs")
				.item(0);
		NodeList nOutputList = eOutputs.getChildNodes();
		// The cast assumes the first child of outputs is the output element with no whitespace
		// text before it, as in the tree built by getAllParameterAsXml.
		Element eOutputElement = (Element) nOutputList.item(0);
		output_value.setName(xml_tool.XMLElementToString(eOutputElement,
				"signal"));
		output_value.setMin(Double.valueOf(eOutputElement
				.getElementsByTagName("min").item(0).getChildNodes().item(0)
				.getNodeValue()));
		output_value.setMax(Double.valueOf(eOutputElement
				.getElementsByTagName("max").item(0).getChildNodes().item(0)
				.getNodeValue()));
		// unit can be empty
		if (eOutputElement.getElementsByTagName("unit").item(0)
				.getChildNodes().getLength() > 0) {
			output_value.setUnit(xml_tool.XMLElementToString(eOutputElement,
					"unit"));
		} else {
			output_value.setUnit("");
		}
		// Eingaenge
		Element eInputs = (Element) eElement.getElementsByTagName("inputs")
				.item(0);
		NodeList nInputList = eInputs.getChildNodes();
		Element eInputElement;
		// Clearing first means the list holds exactly anzahl_eingaenge entries once the loop
		// completes.
		input_value.clear();
		for (int i = 0; i < anzahl_eingaenge; i++) {
			// Input elements are taken by child position i, under the same no-whitespace
			// assumption as the outputs.
			eInputElement = (Element) nInputList.item(i);
			Value value = new Value();
			value.setDev(getName());
			value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
			value.setMin(Double.valueOf(eInputElement
					.getElementsByTagName("min").item(0).getChildNodes()
					.item(0).getNodeValue()));
			value.setMax(Double.valueOf(eInputElement
					.getElementsByTagName("max").item(0).getChildNodes()
					.item(0).getNodeValue()));
			// unit can be empty
			if (eOutputElement.getElementsByTagName("unit").item(0)
					.getChildNodes().getLength() > 0) {
				value.setUnit(xml_tool.XMLElementToString(eOutputElement,
						"unit"));
			} else {
				value.setUnit("");
			}
			value.setValue(0.0);
			value.setDigital();
			// Only the exact text true sets negation; any other text, such as True, leaves the
			// input positive.
			if (eInputElement.getElementsByTagName("negative").item(0)
					.getChildNodes().item(0).getNodeValue().compareTo("true") == 0) {
				value.setDigitalNegative();
			} else {
				value.setDigitalPositive();
			}
			input_value.add(value);
		}
	}

	@Override
	public void getAllParameterAsXml(Document xml_doc, Element xml_data) {

		// Writes a control element with type and id attributes, name, input count, position, one
		// input element per entry and a single output entry; setAllParameterAsXml reads this
		// layout back.
		Element control = xml_doc.createElement("control"); // Hauptelement
		xml_data.appendChild(control);
		// Typ
		Attr attr_type = xml_doc.createAttribute("type"); // Typ
		attr_type.setValue(getType());
		control.setAttributeNode(attr_type);
		// id
		Attr attr_id = xml_doc.createAttribute("id"); // ID
		attr_id.setValue(getId());
		control.setAttributeNode(attr_id);
		// Name
		Element name = xml_doc.createElement("name");
		name.appendChild(xml_doc.createTextNode(getName()));
		control.appendChild(name);
		// Anzahl Inputs
		Element anz_inputs = xml_doc.createElement("number_of_inputs");
		anz_inputs.appendChild(xml_doc.createTextNode(Integer
				.toString(anzahl_eingaenge)));
		control.appendChild(anz_inputs);
		// Position X
		Element pos_x = xml_doc.createElement("pos_x");
		pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
		control.appendChild(pos_x);
		// Position Y
		Element pos_y = xml_doc.createElement("pos_y");
		pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
		control.appendChild(pos_y);
		// Eingaenge
		Element inputs = xml_doc.createElement("inputs"); // Hauptelement Inputs
		control.appendChild(inputs); // Knoten anhängen
		// Inputs
		Element input;
		// input attributes
		Attr input_id;
		Element input_name;
		Element input_max;
		Element input_min;
		Element input_unit;
		Element input_neg;
		// The input list must hold at least anzahl_eingaenge entries, or get throws
		// IndexOutOfBoundsException.
		for (int i = 0; i < anzahl_eingaenge; i++) {
			input = xml_doc.createElement("input");
			inputs.appendChild(input);
			// ID
			input_id = xml_doc.createAttribute("id"); // ID
			input_id.setValue(String.valueOf(i));
			input.setAttributeNode(input_id);
			// name
			input_name = xml_doc.createElement("signal");
			input_name.appendChild(xml_doc.createTextNode(input_value.get(i)
					.getName()));
			input.appendChild(input_name);
			// MAX
			input_max = xml_doc.createElement("max");
			input_max.appendChild(xml_doc.createTextNode(String
					.valueOf(input_value.get(i).getMax())));
			input.appendChild(input_max);
			// Min
			input_min = xml_doc.createElement("min");
			input_min.appendChild(xml_doc.createTextNode(String
					.valueOf(input_value.get(i).getMin())));
			input.appendChild(input_min);
			// Unit
			input_unit = xml_doc.createElement("unit");
			input_unit.appendChild(xml_doc.createTextNode(String
					.valueOf(input_value.get(i).getUnit())));
			input.appendChild(input_unit);
			// negative
			input_neg = xml_doc.createElement("negative");
			if (input_value.get(i).getDigitalNegative() == false) {
				input_neg.appendChild(xml_doc.createTextNode("false"));
			} else {
				input_neg.appendChild(xml_doc.createTextNode("true"));
			}
			input.appendChild(input_neg);
		}
		// Ausgangswerte
		Element outputs = xml_doc.createElement("outputs"); // Hauptelement
															// Outputs
		control.appendChild(outputs); // Knoten anhängen
		// Output Element
		Element output;
		// Only output 0 is written; the count output has no saved settings.
		output = xml_doc.createElement("output");
		outputs.appendChild(output);
		// ID
		Attr output_id = xml_doc.createAttribute("id"); // ID
		output_id.setValue("0");
		output.setAttributeNode(output_id);
		// name
		Element output_name = xml_doc.createElement("signal");
		// getValue runs calcControl before returning, so each of these reads can also change the
		// count and Q.
		output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
		output.appendChild(output_name);
		// MAX
		Element output_max = xml_doc.createElement("max");
		output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(
				0).getMax())));
		output.appendChild(output_max);
		// Min
		Element output_min = xml_doc.createElement("min");
		output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(
				0).getMin())));
		output.appendChild(output_min);
		// Unit
		Element output_unit = xml_doc.createElement("unit");
		output_unit.appendChild(xml_doc.createTextNode(getValue(0).getUnit()));
		output.appendChild(output_unit);
	}

	@Override
	public Value getValue(int output_number) {
		// Evaluating on every read keeps outputs current without a separate update step, but any
		// read can step the counter when the clock level has just risen.
		calcControl();
		// Any number other than 1, negatives included, yields Q.
		if (output_number == 1) {
			return output_value2;
		} else {
			return output_value;
		}
	}

	@Override
	public void setValue(int input_number, Value value) {
		// Out-of-range input numbers are ignored; only the numeric level is copied, not the Value
		// object itself.
		if ((input_number >= 0) && (input_number < input_value.size())) {
			input_value.get(input_number).setValue(value.getValue());
		}
	}

	@Override
	public void calcControl() {
		Connect connection;
		boolean non_connected;
		// Inputs run in index order, so a new direction from input 0 is already in dir when input
		// 1 is checked in the same pass.
		for (int input_idx = 0; input_idx < anzahl_eingaenge; input_idx++) { // Alle
																				// Eingänge
																				// testen
			// Test verbindung mit anderem Element
			non_connected = true; // Flagge für Verbindungsauswertung
			// An input counts as connected if the a or b end of any connection names this
			// control's id hash and that input index; unconnected inputs are skipped, so their
			// edge flags keep their old values.
			for (int connection_idx = 0; connection_idx < ((Panel) this
					.getParent()).getConnectList().size(); connection_idx++) {
				connection = (Connect) ((Panel) this.getParent())
						.getConnectList().get(connection_idx);
				// Objekt betroffen ?
				if ((connection.get_head_a_id_hash() == this.getId_hash())
						&& (connection.get_head_a_input() == input_idx)) {
					non_connected = false;
				}
				if ((connection.get_head_b_id_hash() == this.getId_hash())
						&& (connection.get_head_b_input() == input_idx)) {
					non_connected = false;
				}
			}
			if (non_connected == false) {
				// Below 0.8 V is low and above 2.4 V is high, each inverted when negated; levels
				// in between stay true. Example: 0.5 V gives false on a positive input and true on
				// a negated one, while 1.5 V gives true either way.
				boolean value = true;
				// Pegel unter Beruecksichtigung der Negation
				if (input_value.get(input_idx).getValue() < 0.8) {
					if (input_value.get(input_idx).getDigitalNegative() == false) {
						value = false;
					}
				}
				if (input_value.get(input_idx).getValue() > 2.4) {
					if (input_value.get(input_idx).getDigitalNegative() == true) {
						value = false;
					}
				}
				// Dir
				if (input_idx == 0) {
					dir = value;
				}
				// C
				if (input_idx == 1) {
					// enable ?
					if (value == true) {
						// A clock held high does nothing because c is already true. Example: with
						// count 998 and dir true, a false-to-true clock edge gives 999, and the
						// next edge leaves it at 999.
						if (c == false) {
							if (dir == true) {
								if (output_value2.getValue() < 999) {
									output_value2.setValue(output_value2
											.getValue() + 1);
								}
							} else {
								// Counting down stops at 0, so the count never goes negative.
								if (output_value2.getValue() > 0) {
									output_value2.setValue(output_value2
											.getValue() - 1);
								}
							}
						}
					}
					c = value;
				}
				// R
				if (input_idx == 2) {
					if (value == true) {
						// Reset acts only on its rising edge; while R stays high, later clock
						// edges count up again from zero.
						if (r == false) {
							output_value2.setValue(0.0);
						}
					}
					r = value;
				}
			}
		}
		// When the count is zero and Q was below 0.8 V, the panel's resetDesktop is called before
		// Q goes to 5.0.
		if (output_value2.getValue() == 0.0) {
			if (output_value.getValue() < 0.8) {
				((Panel) this.getParent()).resetDesktop();
			}
			output_value.setValue(5.0);
		} else {
			if (output_value.getValue() < 2.4) {
				((Panel) this.getParent()).resetDesktop();
			}
			output_value.setValue(0.0);
		}
	}

	@Override
	public void configurateElement(ActionEvent evt) {
		config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x,
				MouseInfo.getPointerInfo().getLocation().y);
		// The dialog shows the current name and opens at the mouse pointer position.
		config_dialog.set_device(this.getName());
		// Hash Code für Änderungserkennung
		int hash_code = config_dialog.hash();
		config_dialog.setVisible(true);
		if (config_dialog.get_dialog_closed_by_okay() == true) {
			output_value.setDev(config_dialog.get_device());
			this.setName(config_dialog.get_device());
			((Panel) this.getParent()).setLoadMode();
			this.getParent().updateUI();
			// Comparing the hash taken before the dialog opened flags a configuration change only
			// when the dialog's contents differ, not on every OK.
			if (hash_code != config_dialog.hash()) {
				setConfChange();
			}
		}
	}

	/**
	 * Height grows 15 pixels per input plus a fixed 36; three inputs give 81.
	 */
	private int calc_height(int anzahl_eingaenge) {
		int height = anzahl_eingaenge * 15 + 36;
		return height;
	}

	@Override
	public void drawDetailObject(Graphics2D g) {
		// Sets the JVM-wide default locale on every repaint, which affects all later
		// locale-dependent formatting in the program, not just this drawing.
		Locale.setDefault(Locale.GERMANY);
		// Coordinates are absolute panel pixels inside the border and below the title.
		int x_top = getPosX() + getBorderWidth(); // abs Anfang oben
		int y_top = getPosY() + getFontTitleHeight() + getBorderWidth(); // abs
																			// Anfang
																			// oben
		int x_bottom = getPosX() + getWidth() - getBorderWidth(); // abs
																	// Anfang
																	// unten
		int y_bottom = getPosY() + getHeight() - getBorderWidth(); // abs
																	// Anfang
																	// unten
		int breite = x_bottom - x_top; // Breite des Objektes Pixel
		int hoehe = y_bottom - y_top; // Hoehe des Objektes Pixel
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON); // Anti allising starten
		Font font = new Font(null, Font.BOLD, 8);
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics(); // Schrift Metriken
		BasicStroke stroke_line = new BasicStroke(1, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER);
		g.setStroke(stroke_line);
		// Symbol
		Font font_symbol = new Font(null, Font.BOLD, 9);
		g.setFont(font_symbol);
		fm = g.getFontMetrics(); // Schrift Metriken
		// Ausgang Rechts
		// Q
		g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 0), x_top
				+ breite, getConnectPinY(-1, 0)); // Strichlänge
		g.drawString("Q", x_top + breite - pin_breite - fm.stringWidth("Q") - 3,
				getConnectPinY(-1, 0) + fm.getHeight() / 2 - 2);
		// Cnt
		g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 1), x_top
				+ breite, getConnectPinY(-1, 1)); // Strichlänge
		g.drawString("Cnt", x_top + breite - pin_breite - fm.stringWidth("Cnt")
				- 3, getConnectPinY(-1, 1) + fm.getHeight() / 2 - 2);
		// Eingaenge
		for (int i = 0; i < anzahl_eingaenge; i++) {
			// Strichlänge
			g.drawLine(x_top, getConnectPinY(i, -1),
					x_top + pin_breite, getConnectPinY(i, -1));
			// negative Level Trigger
			if (input_value.get(i).getDigitalNegative() == true) {
				// A 7-pixel filled dot at the inner end of the pin marks a negated input, matching
				// the flag used by calcControl and the XML.
				g.fillOval(x_top + pin_breite - 7, getConnectPinY(i, -1) - 3, 7,
						7);
			}
			// Einschriften
			if (i==0) {
				// The labels follow the fixed order of direction, clock and reset used by
				// calcControl; inputs beyond index 2 get no label.
				g.drawString("Dir", x_top + pin_breite + 3, getConnectPinY(i, -1) + fm.getHeight() / 2 - 2);				
			}
			if (i==1) {
				g.drawString("C", x_top + pin_breite + 3, getConnectPinY(i, -1) + fm.getHeight() / 2 - 2);				
			}			
			if (i==2) {
				g.drawString("R", x_top + pin_breite + 3, getConnectPinY(i, -1) + fm.getHeight() / 2 - 2);				
			}			
		}
		// Block
		g.drawRect(x_top + pin_breite,
				getConnectPinY(0, -1) - 10, breite - pin_breite * 2,
				getConnectPinY(anzahl_eingaenge - 1, -1)
						- getConnectPinY(0, -1) + 20);
	}

	@Override
	public boolean isCopyAble() {
		return true;
	}

	/**
	 * Hit test in unscaled panel pixels: the stub's horizontal extent and 4 pixels either side of
	 * the pin's y, so a pin at y = 100 accepts 96 to 104.
	 */
	private boolean is_mouse_over_input(int input, int mouse_x, int mouse_y) {
		int x_top = getPosX() + getBorderWidth(); // abs Anfang oben
		if (mouse_x < x_top) {
			return false;
		}
		if (mouse_x > x_top + pin_breite) {
			return false;
		}
		if (mouse_y < getConnectPinY(input, -1) - 4) {
			return false;
		}
		if (mouse_y > getConnectPinY(input, -1) + 4) {
			return false;
		}
		return true;
	}

	/**
	 * These handlers have empty bodies, so presses, releases, drags, wheel, exit and key events do
	 * nothing on this control.
	 */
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
		for (int i = 0; i < anzahl_eingaenge; i++) {	// alle Eingänge Prüfen
			// Mouse coordinates are divided by getScaleFactor to match the unscaled pin positions
			// that is_mouse_over_input checks.
			if (is_mouse_over_input(i, (int) (evt.getX() / getScaleFactor()),
					(int) (evt.getY() / getScaleFactor())) == true) {
				if (evt.getButton() == 1) { // left mouse button
					// A left double-click on a pin toggles its negation, marks the data obsolete
					// and repaints, so the dot and the logic change together.
					if (evt.getClickCount() == 2) { // double click
						if (input_value.get(i).getDigitalNegative() == false) {
							input_value.get(i).setDigitalNegative();
						} else {
							input_value.get(i).setDigitalPositive();
						}
						setDataObsolete(); // Daten Veraltet
						// repaint Control Panel
						this.getParent().updateUI();
					}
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
