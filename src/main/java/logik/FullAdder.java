/*
 * Simulates a one-bit full adder as a circuit element on a panel: three digital inputs X, Y and
 * carry-in produce a sum output S and a carry output Co, each at 0 V or 5 V. Input values arrive
 * through setValue, and calcControl turns them into logic levels, applying per-input negation and
 * ignoring inputs with no wire. It then writes both outputs and asks the panel to reset the
 * desktop whenever an output level changes. The element also draws its symbol, lets a double-click
 * toggle negation of an input, saves and loads its settings as XML, and renames itself through a
 * modal FullAdderConfig dialog.
 */
package logik;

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

public class FullAdder extends Control {

    /**
     * Input values in pin order: index 0 is X, 1 is Y, 2 is carry-in; its size matches
     * anzahl_eingaenge after construction or XML loading.
     */
    List<Value> input_value;
    /**
     * output_value is the sum S (output 0), output_value2 the carry Co (output 1).
     */
    private final Value output_value, output_value2;									// Ausgangswerte
    private final FullAdderConfig config_dialog;
    /**
     * Number of input pins; it drives the loops in calcControl, drawing, XML and hit testing, and
     * the element height via calc_height.
     */
    private int anzahl_eingaenge;
    /**
     * Horizontal length in pixels of each drawn pin stub, also the clickable width of an input
     * pin.
     */
    private final int pin_breite = 10;

    @Override
    public String getType() {
        return ("logik.fulladder");
    }

    @Override
    public boolean isCopyAble() {
        return (true);
    }

    @Override
    public void resetValue(int input_number) {
        // Out-of-range indices are ignored silently, so callers may pass any number.
        if (input_number >= 0 && input_number < input_value.size()) {
            Value input = input_value.get(input_number);
            input.setDigital();
            input.setUnit("V");
            input.setMin(0.0);
            input.setMax(5.0);
            input.setValue(0.0);
        }
    }

    public FullAdder() {
        // Konstruktor mit Default-Parametern
        input_value = new ArrayList<>();
        // Built once per element with no owner frame and reused for every configuration call.
        config_dialog = new FullAdderConfig(null, true);
        setName("Volladdierer");
        anzahl_eingaenge = 3;
        setNumberOfInputs(anzahl_eingaenge);
        setNumberOfOutputs(2);

        // - Eingangswert initialisieren
        Value value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("X");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();
        input_value.add(value);
        setNameOfInputs(0, "");

        // - Eingangswert initialisieren
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("Y");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();
        input_value.add(value);
        setNameOfInputs(1, "");

        // - Eingangswert initialisieren
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("C");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();
        input_value.add(value);
        setNameOfInputs(2, "");

        // - Ausgangswert initialisieren
        output_value = new Value();
        output_value.setDev(getName());
        output_value.setUnit("V");
        output_value.setName("S");
        output_value.setMin(0.0);
        output_value.setMax(5.0);
        output_value.setValue(0.0);
        output_value.setDigital();
        setNameOfOutputs(0, "");

        // - Ausgangswert initialisieren
        output_value2 = new Value();
        output_value2.setDev(getName());
        output_value2.setUnit("V");
        output_value2.setName("C");
        output_value2.setMin(0.0);
        output_value2.setMax(5.0);
        output_value2.setValue(0.0);
        output_value2.setDigital();
        setNameOfOutputs(1, "");

        // 		Startwerte und Größe
        output_value.setValue(0.0);
        // The element starts with S at 0 V and Co at 5 V until the first calcControl call sets
        // both outputs from the inputs.
        output_value2.setValue(5.0);
        setWidth(55);
        // With three inputs the height is 3 * 15 + 36 = 81 pixels.
        setHeight(calc_height(anzahl_eingaenge));
    }

    @Override
    public Value getObserverValueDetail(int in, int out) {
        // A request that names both an input and an output gets null; a negative out selects an
        // input, and a negative in selects an output.
        if(in >= 0 && out >= 0) return null;
        if(out == 0) return output_value;
        if(out == 1) return output_value2;
        // Reached only when out is negative, so in picks an input value if it is within the list.
        if(in >= 0 && in < input_value.size()) return input_value.get(in);
        return null;
    }

    @Override
    public void setAllParameterAsXml(Element eElement) {
        // Restores the element from a saved control element; the tags read here are the ones
        // getAllParameterAsXml writes.
        setId(eElement.getAttribute("id"));

        // Name setzen (wichtig für eine eindeutige Identifizierung)
        setName(xml_tool.XMLElementToString(eElement, "name"));

        // Anzahl der Eingänge holen (toDo : Wert sanitycheck)
        anzahl_eingaenge = Integer.parseInt(
                eElement.getElementsByTagName("number_of_inputs").item(0).getChildNodes().item(0).getNodeValue());
        // The input count comes from the XML, so the pin count, height and the size of the rebuilt
        // input list all follow the file rather than the constructor default of three.
        setNumberOfInputs(anzahl_eingaenge);
        setHeight(calc_height(anzahl_eingaenge));

        for (int index = 0; index < anzahl_eingaenge; index++) {
            setNameOfInputs(index, "");
        }

        // Only the sum output takes the new device name here; the carry output keeps the name it
        // was given at construction.
        output_value.setDev(getName());
        // Position holen
        setPosition(
                Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
                Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

        Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);

        NodeList nOutputList = eOutputs.getChildNodes();

        // The first child node of outputs is taken as the sum output's settings; the carry
        // output's settings are not read.
        final Element eOutputElement = (Element) nOutputList.item(0);
        output_value.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
        output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));

        if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
            output_value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
        } else {
            output_value.setUnit("");
        }

// Werte der Eingänge holen
        Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
        NodeList nInputList = eInputs.getChildNodes();

// zunächst Liste löschen (damit nicht sowohl aktuelle als auch alte Daten in der Liste stehen)
        input_value.clear();

        for (int index = 0; index < anzahl_eingaenge; index++) {
            final Element eInputElement = (Element) nInputList.item(index);

            Value value = new Value();

            value.setDev(getName());
            value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
            value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
            value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
            if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
                value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
            } else {
                value.setUnit("");
            }
            // Loaded inputs start at 0 V; only signal name, range, unit and negation are restored,
            // not the last live value.
            value.setValue(0.0);
            value.setDigital();

            // A negative tag with the text exactly "true" marks the input as negated; any other
            // text leaves it positive.
            if (eInputElement.getElementsByTagName("negative").item(0).getChildNodes().item(0).getNodeValue().compareTo("true") == 0) {
                value.setDigitalNegative();
            } else {
                value.setDigitalPositive();
            }

            input_value.add(value);
        }
    }

    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data) {

        // <control>
        Element control = xml_doc.createElement("control");
        xml_data.appendChild(control);

        // <control type=" ">
        Attr attr_type = xml_doc.createAttribute("type");
        attr_type.setValue(getType());
        control.setAttributeNode(attr_type);

        // <control type="unknown" id=" ">
        Attr attr_id = xml_doc.createAttribute("id");
        attr_id.setValue(getId());
        control.setAttributeNode(attr_id);

        // <name>
        Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(getName()));
        control.appendChild(name);

        // <number_of_inputs>
        Element anz_inputs = xml_doc.createElement("number_of_inputs");
        anz_inputs.appendChild(xml_doc.createTextNode(Integer.toString(anzahl_eingaenge)));
        control.appendChild(anz_inputs);

        // <pos_x>
        Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
        control.appendChild(pos_x);

        // <pos_y>
        Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
        control.appendChild(pos_y);

// <inputs>
        Element inputs = xml_doc.createElement("inputs");
        control.appendChild(inputs);

        // Input elements carry their index as the id attribute, so the loader can read them back
        // in the same order.
        for (int index = 0; index < anzahl_eingaenge; index++) {
            // <input>
            Element input = xml_doc.createElement("input");
            inputs.appendChild(input);

            // <input id="0">
            Attr input_id = xml_doc.createAttribute("id");
            input_id.setValue(String.valueOf(index));
            input.setAttributeNode(input_id);

            // <signal>
            Element input_name = xml_doc.createElement("signal");
            input_name.appendChild(xml_doc.createTextNode(input_value.get(index).getName()));
            input.appendChild(input_name);

            // <max>
            Element input_max = xml_doc.createElement("max");
            input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(index).getMax())));
            input.appendChild(input_max);

            // <min>
            Element input_min = xml_doc.createElement("min");
            input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(index).getMin())));
            input.appendChild(input_min);

            // <unit>
            Element input_unit = xml_doc.createElement("unit");
            input_unit.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(index).getUnit())));
            input.appendChild(input_unit);

            // <negative>
            Element input_neg = xml_doc.createElement("negative");
            if (input_value.get(index).getDigitalNegative() == false) {
                input_neg.appendChild(xml_doc.createTextNode("false"));
            } else {
                input_neg.appendChild(xml_doc.createTextNode("true"));
            }
            input.appendChild(input_neg);
        }

        // <outputs>
        Element outputs = xml_doc.createElement("outputs");
        control.appendChild(outputs);

        // <output>
        Element output = xml_doc.createElement("output");
        outputs.appendChild(output);

        // <output id="0">
        Attr output_id = xml_doc.createAttribute("id");
        output_id.setValue("0");
        output.setAttributeNode(output_id);

        // <signal>
        Element output_name = xml_doc.createElement("signal");
        output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
        output.appendChild(output_name);

        // <max>
        Element output_max = xml_doc.createElement("max");
        output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMax())));
        output.appendChild(output_max);

        // <min>
        Element output_min = xml_doc.createElement("min");
        output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMin())));
        output.appendChild(output_min);

        // <unit>
        Element output_unit = xml_doc.createElement("unit");
        output_unit.appendChild(xml_doc.createTextNode(getValue(0).getUnit()));
        output.appendChild(output_unit);
    }

    // Zeiger auf Wert eines Ausganges ermitteln ------------------------------
    @Override
    public Value getValue(int output_number) {
        // Ergebnis ermitteln
        if(output_number == 1) return output_value2;
        return output_value;
    }

    @Override
    public void setValue(int input_number, Value value) {
        // Only the numeric value is taken from the caller's Value, so this element keeps its own
        // unit, range, name and negation settings.
        if (input_number >= 0 && input_number < input_value.size()) {
            input_value.get(input_number).setValue(value.getValue());
        }
    }

    @Override
    public void calcControl() {
        boolean non_connected;

        // result is assigned here and not read later in this method.
        boolean result = true;
        boolean x = false;
        boolean y = false;
        boolean ci = false;

        for (int index = 0; index < anzahl_eingaenge; index++) {
            non_connected = true;

            // An input counts as connected when any connection on the parent panel has either of
            // its two ends on this element's id hash and this input index.
            for (int connection_idx = 0; connection_idx < ((Panel) getParent()).getConnectList().size(); connection_idx++) {
                final Connect connection = (Connect) ((Panel) getParent()).getConnectList().get(connection_idx);
// Prüfen, ob der Eingang mit der Koppelstelle verbunden ist
                if ((connection.get_head_a_id_hash() == getId_hash())
                        && (connection.get_head_a_input() == index)) {
                    non_connected = false; // Verbindung zur Koppelstelle wurde gefunden
                }
                if ((connection.get_head_b_id_hash() == getId_hash())
                        && (connection.get_head_b_input() == index)) {
                    non_connected = false; // Verbindung zur Koppelstelle wurde gefunden
                }
            }

// Wenn eine Verbindung zu dem Eingang vorhanden ist, ermittle den Wert
            if (!non_connected) {
                boolean value = true;

                // Thresholds: a positive input is false below 0.8 V and a negated input is false
                // above 2.4 V, otherwise true. For example 3.3 V reads true on a positive pin and
                // false on a negated pin, while 1.5 V reads true on either.
                if ((input_value.get(index).getValue() < 0.8)
                        && (input_value.get(index).getDigitalNegative() == false)) {
                    value = false;
                }

                if ((input_value.get(index).getValue() > 2.4)
                        && (input_value.get(index).getDigitalNegative() == true)) {
                    value = false;
                }

                if (index == 0) {
                    x = value;
                }
                if (index == 1) {
                    y = value;
                }
                if (index == 2) {
                    ci = value;
                }
            }
        }
// 		x=0,y=0,ci=0 ==> S=0,Co=0
        if (x == false && y == false && ci == false) {
            // The empty branch means the outputs already show the target levels; any other state
            // makes the panel reset its desktop before the new levels are written.
            if ((output_value.getValue() < 0.8) && (output_value2.getValue() < 0.8)) {
            } else {
                ((Panel) getParent()).resetDesktop();
            }
            output_value.setValue(0.0);
            output_value2.setValue(0.0);
        } //		x=0,y=0,ci=1 ==> S=1,Co=0
        else if (x == false && y == false && ci == true) {
            if ((output_value.getValue() > 2.4) && (output_value2.getValue() < 0.8)) {
            } else {
                ((Panel) getParent()).resetDesktop();
            }
            output_value.setValue(5.0);
            output_value2.setValue(0.0);
        } //		x=0,y=1,ci=0 ==> S=1,Co=0
        else if (x == false && y == true && ci == false) {
            if ((output_value.getValue() > 2.4) && (output_value2.getValue() < 0.8)) {
            } else {
                ((Panel) getParent()).resetDesktop();
            }
            output_value.setValue(5.0);
            output_value2.setValue(0.0);
        } //		x=0,y=1,ci=1 ==> S=0,Co=1
        else if (x == false && y == true && ci == true) {
            if ((output_value.getValue() < 0.8) && (output_value2.getValue() > 2.4)) {
            } else {
                ((Panel) getParent()).resetDesktop();
            }
            output_value.setValue(0.0);
            output_value2.setValue(5.0);
        } //		x=1,y=0,ci=0 ==> S=1,Co=0
        else if (x == true && y == false && ci == false) {
            if ((output_value.getValue() > 2.4) && (output_value2.getValue() < 0.8)) {
            } else {
                ((Panel) getParent()).resetDesktop();
            }
            output_value.setValue(5.0);
            output_value2.setValue(0.0);
        } //		x=1,y=0,ci=1 ==> S=0,Co=1
        else if (x == true && y == false && ci == true) {
            if ((output_value.getValue() < 0.8) && (output_value2.getValue() > 2.4)) {
            } else {
                ((Panel) getParent()).resetDesktop();
            }
            output_value.setValue(0.0);
            output_value2.setValue(5.0);
        } //		x=1,y=1,ci=0 ==> S=0,Co=1
        else if (x == true && y == true && ci == false) {
            if ((output_value.getValue() < 0.8) && (output_value2.getValue() > 2.4)) {
            } else {
                ((Panel) getParent()).resetDesktop();
            }
            output_value.setValue(0.0);
            output_value2.setValue(5.0);
        } //		x=1,y=1,ci=1 ==> S=1,Co=1
        else if (x == true && y == true && ci == true) {
            if ((output_value.getValue() > 2.4) && (output_value2.getValue() > 2.4)) {
            } else {
                ((Panel) getParent()).resetDesktop();
            }
            output_value.setValue(5.0);
            output_value2.setValue(5.0);
        }
    }

    @Override
    public void configurateElement(ActionEvent evt) {
        // Opens the dialog at the current mouse pointer position on screen.
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        config_dialog.set_device(getName());

        // The hash is taken after the current name is put into the dialog, so only edits made in
        // the dialog change it.
        int hash_code = config_dialog.hash();

        // The dialog is modal, so this call blocks until OK or Abbruch hides it.
        config_dialog.setVisible(true);
        // Changes are applied only after OK; cancelling leaves the name unchanged.
        if (config_dialog.get_dialog_closed_by_okay()) {
            output_value.setDev(config_dialog.get_device());
            setName(config_dialog.get_device());
            ((Panel) (getParent())).setLoadMode();
            getParent().updateUI();
            // The configuration-change flag is raised only when the device text differs from the
            // text put into the dialog.
            if (hash_code != config_dialog.hash()) {
                setConfChange();
            }
        }
    }

    private int calc_height(int anzahl_eingaenge) {
        // Each input adds 15 pixels to a fixed 36-pixel base; two inputs give 66 pixels, three
        // give 81.
        return ((anzahl_eingaenge * 15) + 36);
    }

    @Override
    public void drawDetailObject(Graphics2D g) {
        // Locale.setDefault changes the default locale of the whole JVM and is run on every draw.
        Locale.setDefault(Locale.GERMANY);

        // The drawing area is the element's bounds minus the border on every side, with the title
        // height also removed from the top.
        final int x_top = getPosX() + getBorderWidth();
        final int y_top = getPosY() + getFontTitleHeight() + getBorderWidth();
        final int x_bottom = getPosX() + getWidth() - getBorderWidth();
        final int y_bottom = getPosY() + getHeight() - getBorderWidth();

        final int breite = x_bottom - x_top;
        final int hoehe = y_bottom - y_top;

        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        Font font_narrow = new Font(null, Font.BOLD, 8);
        g.setFont(font_narrow);

        final BasicStroke stroke_line = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);

        Font font_symbol = new Font(null, Font.BOLD, 9);
        g.setFont(font_symbol);

        FontMetrics fm = g.getFontMetrics();

        // Ausgänge zeichnen
        int pos_out = x_top + breite - pin_breite;
        // getConnectPinY with -1 as the input number and 0 or 1 as the output number gives the y
        // position of the S and Co pins.
        g.drawLine(pos_out, getConnectPinY(-1, 0), pos_out + pin_breite, getConnectPinY(-1, 0));
        g.drawString(("S"), pos_out - fm.stringWidth(("S")) - 2, getConnectPinY(-1, 0) + (fm.getHeight() / 2) - 2);

        g.drawLine(pos_out, getConnectPinY(-1, 1), pos_out + pin_breite, getConnectPinY(-1, 1));
        g.drawString(("Co"), pos_out - fm.stringWidth(("Co")) - 2, getConnectPinY(-1, 1) + (fm.getHeight() / 2) - 2);

        for (int index = 0; index < anzahl_eingaenge; index++) {
            g.drawLine(x_top, getConnectPinY(index, -1), x_top + pin_breite, getConnectPinY(index, -1));
            if (input_value.get(index).getDigitalNegative() == true) {
                // A negated input is marked by a filled 7-pixel circle at the inner end of its pin
                // stub.
                g.fillOval(x_top + pin_breite - 7, getConnectPinY(index, -1) - 3, 7, 7);
            }
            if (index == 0) {
                g.drawString(("X"), x_top + pin_breite + 3, getConnectPinY(index, -1) + (fm.getHeight() / 2) - 2);
            }
            if (index == 1) {
                g.drawString(("Y"), x_top + pin_breite + 3, getConnectPinY(index, -1) + (fm.getHeight() / 2) - 2);
            }
            if (index == 2) {
                g.drawString(("Ci"), x_top + pin_breite + 3, getConnectPinY(index, -1) + (fm.getHeight() / 2) - 2);
            }
        }

        // The body rectangle runs between the pin stubs horizontally and from pin_breite above the
        // first input pin to pin_breite below the last one vertically.
        g.drawRect((x_top + pin_breite), (getConnectPinY(0, -1) - pin_breite), (breite - 2 * pin_breite), ((getConnectPinY(anzahl_eingaenge - 1, -1) - getConnectPinY(0, -1)) + 2 * pin_breite));
    }

    /**
     * The hit box covers the pin stub: x from the left drawing edge to pin_breite further right, y
     * within 4 pixels of the pin. For a pin at y=100, clicks at y 96 to 104 hit.
     */
    private boolean is_mouse_over_input(int input, int mouse_x, int mouse_y) {
        final int x_top = getPosX() + getBorderWidth();

        if (mouse_x < x_top) {
            return (false);		// Input befindet sich links
        }
        if (mouse_x > (x_top + pin_breite)) {
            return (false);	// Input befindet sich rechts
        }
        if (mouse_y < (getConnectPinY(input, -1) - 4)) {
            return (false);	// Input befindet sich oberhalb
        }
        return (mouse_y <= (getConnectPinY(input, -1) + 4));// Input befindet sich unterhalb

    }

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
        for (int index = 0; index < anzahl_eingaenge; index++) {
            // Event coordinates are divided by the scale factor so they compare against the
            // unscaled element geometry.
            if (is_mouse_over_input(index, (int) (evt.getX() / getScaleFactor()),
                    (int) (evt.getY() / getScaleFactor()))
                    && evt.getButton() == MouseEvent.BUTTON1 && evt.getClickCount() == 2) {
                if (input_value.get(index).getDigitalNegative() == false) {
                    input_value.get(index).setDigitalNegative();
                } else {
                    input_value.get(index).setDigitalPositive();
                }
                // The element's data is marked obsolete and the parent repainted after each toggle
                // so the new negation circle is drawn.
                setDataObsolete();
                getParent().updateUI();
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
