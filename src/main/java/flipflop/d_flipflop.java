/*
 * Simulates an edge-triggered D flip-flop element on the observer panel: input 0 is the data line
 * D, input 1 the clock C, output 0 is Q and output 1 its complement !Q. setValue stores input
 * voltages, and calcControl turns them into logic levels. On a low-to-high change of C,
 * calcControl copies D to Q and its inverse to !Q, keeping the clock level in c_prev between
 * calls. getAllParameterAsXml and setAllParameterAsXml write and read the name, position, input
 * settings and Q settings in the same tag layout. drawDetailObject paints the symbol, and a double
 * left-click on an input pin toggles that input's negation, which both calcControl and the drawing
 * read.
 */
package flipflop;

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

public class d_flipflop extends Control {
    /**
     * Index 0 holds D and index 1 holds C; calcControl, the drawing and the XML loops all rely on
     * this order and on the list holding anzahl_eingaenge entries.
     */
    List<Value> input_value = new ArrayList<Value>();                      // Eingangssignale
    private final Value output_value;                               // Ausgangssignale
    private final Value output_value2;                              // Ausgangssignale
    private final d_flipflop_config config_dialog;                   // Dialog zum Konfigurieren des Elements
    private int anzahl_eingaenge;                                   // Anzahl Eingänge
    /**
     * Pin length in pixels; it is also the width of the clickable pin area in is_mouse_over_input
     * and the inset of the drawn symbol box.
     */
    private final int pin_breite = 10;
    /**
     * Clock level seen by the previous calcControl call, used to detect the rising edge; it starts
     * false, so a clock that is already high on the first call counts as an edge.
     */
    private boolean c_prev = false;

    @Override
    public void resetValue(int input_number) {
        // Indices outside the list are ignored; a valid input is set back to a digital 0–5 V
        // signal at 0.0 V.
        if (input_number >= 0 && input_number < input_value.size()) {
            Value input = input_value.get(input_number);
            input.setDigital();
            input.setUnit("V");
            input.setMin(0.0);
            input.setMax(5.0);
            input.setValue(0.0);
        }
    }

    @Override
    public String getType() {
        // This string is written as the "type" attribute of the control element in
        // getAllParameterAsXml.
        return "flipflop.d_flipflop";
    }

    @Override
    public boolean isCopyAble() {
        return true;
    }

    // Konstruktor
    public d_flipflop() {
        // One dialog instance is built here with no parent frame and reused by every
        // configurateElement call.
        config_dialog = new d_flipflop_config(null,true);
        // The name is set before the values are built, so each setDev call below records "D
        // Flipflop" as the device.
        setName("D Flipflop");

        // Two inputs, D and C, and two outputs, Q and !Q; the counts must match the values added
        // below.
        anzahl_eingaenge=2;
        setNumberOfInputs(anzahl_eingaenge);
        setNumberOfOutputs(2);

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
        // Pin labels stay empty because drawDetailObject draws the D and C markings itself.
        setNameOfInputs(0,"");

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
        setNameOfInputs(1,"");

        // Ausgang Q
        output_value = new Value();
        output_value.setDev(getName());
        output_value.setUnit("V");
        output_value.setName("Ergebnis");
        output_value.setMin(0.0);
        output_value.setMax(5.0);
        output_value.setValue(0.0);
        output_value.setDigital();
        setNameOfOutputs(0,"");

        // Ausgang !Q
        output_value2 = new Value();
        output_value2.setDev(getName());
        output_value2.setUnit("V");
        output_value2.setName("Ergebnis");
        output_value2.setMin(0.0);
        output_value2.setMax(5.0);
        // !Q starts at 5 V while Q starts at 0 V, so the outputs are complementary before the
        // first clock edge.
        output_value2.setValue(5.0);
        output_value2.setDigital();
        setNameOfOutputs(1,"");

        output_value.setValue(0);
        output_value2.setValue(5);

        setWidth(55);
        // With two inputs this gives 2*15+36 = 66 pixels.
        setHeight(calc_height(anzahl_eingaenge));
    } // end of d_flipflop

    @Override
    public Value getObserverValueDetail(int in, int out) {
        // A request naming both an input and an output is ambiguous and yields null; for example
        // (in=-1, out=1) gives !Q, (in=0, out=-1) gives D, and (in=-1, out=2) falls through to
        // null.
        if ((in >= 0) && (out >= 0)) {
            // Anschluss nicht eindeutig!
            return null;
        } else {
            if (out >= 0) {
                if (out == 0) {
                    return output_value;
                }
                else if (out == 1) {
                    return output_value2;
                }
            } else {
                if ((in >= 0) && (in < input_value.size())) {
                    return input_value.get(in);
                }
            }
        }
        return null;
    }

    // Einstellungen laden
    @Override
    public void setAllParameterAsXml(Element eElement) {
        // ID setzen
        setId(eElement.getAttribute("id"));

        // Name setzen
        setName(xml_tool.XMLElementToString(eElement, "name"));

        // Anzahl der Eingänge
        anzahl_eingaenge =
                Integer.parseInt(
                        eElement.getElementsByTagName("number_of_inputs")
                                .item(0)
                                .getChildNodes().item(0).getNodeValue());
        // The input count and the pixel height come from the stored number_of_inputs, so a saved
        // file with more inputs also resizes the element.
        setNumberOfInputs(anzahl_eingaenge);
        setHeight(calc_height(anzahl_eingaenge));
        for (int index = 0; index < anzahl_eingaenge; index++) {
            setNameOfInputs(index,"");
        }
        // Only Q takes the new device name here; !Q keeps the one set in the constructor.
        output_value.setDev(getName());


        // Position
        setPosition( Integer.valueOf(
                eElement.getElementsByTagName("pos_x").item(0).
                        getChildNodes().item(0).getNodeValue()),
                Integer.valueOf(
                        eElement.getElementsByTagName("pos_y").item(0).
                                getChildNodes().item(0).getNodeValue()));

        // Ausgänge
        Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
        NodeList nOutputList = eOutputs.getChildNodes();
        // Only the first output child is read, which matches getAllParameterAsXml writing a single
        // output with id 0; !Q is not restored and keeps its constructor settings.
        Element eOutputElement = (Element) nOutputList.item(0);

        // Ausgangswert zuweisen
        output_value.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));

        output_value.setMin(Double.valueOf(
                eOutputElement.getElementsByTagName("min").item(0).
                        getChildNodes().item(0).getNodeValue()));
        output_value.setMax(Double.valueOf(
                eOutputElement.getElementsByTagName("max").item(0).
                        getChildNodes().item(0).getNodeValue()));
        // An empty unit tag has no text child, so it is mapped to an empty unit instead of being
        // read.
        if (eOutputElement.getElementsByTagName("unit").item(0).
                getChildNodes().getLength()>0) {
            output_value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
        } else {
            output_value.setUnit("");
        }

        // Eingänge
        Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
        NodeList nInputList = eInputs.getChildNodes();

        // Anzahl der Eingänge
        input_value.clear();
        // The input Values are rebuilt from scratch; the i-th child of the inputs element becomes
        // input i, so D must come first and C second.
        for (int index = 0; index < anzahl_eingaenge; index++) {
            Element eInputElement = (Element) nInputList.item(index);

            Value value = new Value();
            value.setDev(getName());
            value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
            value.setMin(Double.valueOf(
                    eInputElement.getElementsByTagName("min").item(0).
                            getChildNodes().item(0).getNodeValue()));
            value.setMax(Double.valueOf(
                    eInputElement.getElementsByTagName("max").item(0).
                            getChildNodes().item(0).getNodeValue()));
            if (eInputElement.getElementsByTagName("unit").item(0).
                    getChildNodes().getLength()>0) {
                value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));
            } else {
                value.setUnit("");
            }
            // The voltage is not stored in the XML, so each loaded input starts at 0.0 V.
            value.setValue(0.0);
            value.setDigital();
            // Only the exact text "true" marks an input as negated; any other text makes it
            // positive.
            if (eInputElement.getElementsByTagName("negative").item(0).
                    getChildNodes().item(0).getNodeValue().compareTo("true") == 0) {
                value.setDigitalNegative();
            } else {
                value.setDigitalPositive();
            }

            input_value.add(value);
        }
    }

    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
        // Gerät
        Element control = xml_doc.createElement("control");
        // Each call appends a new control element, so every element adds its own child to
        // xml_data.
        xml_data.appendChild(control);

        // Typ
        Attr attr_type = xml_doc.createAttribute("type");
        attr_type.setValue(getType());
        control.setAttributeNode(attr_type);

        // ID
        Attr attr_id = xml_doc.createAttribute("id");
        attr_id.setValue(getId());
        control.setAttributeNode(attr_id);

        // Name
        Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(getName()));
        control.appendChild(name);

        // Anzahl der Inputs
        Element anz_inputs = xml_doc.createElement("number_of_inputs");
        // This count drives the number of input tags written below and is read back first in
        // setAllParameterAsXml.
        anz_inputs.appendChild(xml_doc.createTextNode(Integer.toString(anzahl_eingaenge)));
        control.appendChild(anz_inputs);

        // Position
        Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
        control.appendChild(pos_x);
        Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
        control.appendChild(pos_y);

        // Eingänge
        Element inputs = xml_doc.createElement("inputs");
        control.appendChild(inputs);
        // One input tag per input, with its index as id; the child tags signal, max, min, unit and
        // negative match what setAllParameterAsXml reads.
        for (int index = 0; index < anzahl_eingaenge; index++) {
            Element input = xml_doc.createElement("input");
            inputs.appendChild(input);

            // Input ID
            Attr input_id = xml_doc.createAttribute("id");
            input_id.setValue(String.valueOf(index));
            input.setAttributeNode(input_id);

            // Input Name
            Element input_name = xml_doc.createElement("signal");
            input_name.appendChild(xml_doc.createTextNode(input_value.get(index).getName()));
            input.appendChild(input_name);

            // Max
            Element input_max = xml_doc.createElement("max");
            input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(index).getMax())));
            input.appendChild(input_max);

            // Min
            Element input_min = xml_doc.createElement("min");
            input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(index).getMin())));
            input.appendChild(input_min);

            // Einheit
            Element input_unit = xml_doc.createElement("unit");
            input_unit.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(index).getUnit())));
            input.appendChild(input_unit);

            // Negativ
            Element input_neg = xml_doc.createElement("negative");
            // The negation flag is stored as the text "true" or "false", the form
            // setAllParameterAsXml compares against.
            if (!input_value.get(index).getDigitalNegative()) {
                input_neg.appendChild(xml_doc.createTextNode("false"));
            } else {
                input_neg.appendChild(xml_doc.createTextNode("true"));
            }
            input.appendChild(input_neg);
        }

        // Ausgänge
        Element outputs = xml_doc.createElement("outputs");
        control.appendChild(outputs);

        // Output
        Element output = xml_doc.createElement("output");
        outputs.appendChild(output);

        // Output ID
        Attr output_id = xml_doc.createAttribute("id");
        // Only one output is written; getValue(0) below returns Q, so the !Q settings are not
        // saved.
        output_id.setValue("0");
        output.setAttributeNode(output_id);

        // Output Name
        Element output_name = xml_doc.createElement("signal");
        output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
        output.appendChild(output_name);

        // Max
        Element output_max = xml_doc.createElement("max");
        output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMax())));
        output.appendChild(output_max);

        // Min
        Element output_min = xml_doc.createElement("min");
        output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMin())));
        output.appendChild(output_min);

        // Einheit
        Element output_unit = xml_doc.createElement("unit");
        output_unit.appendChild(xml_doc.createTextNode(getValue(0).getUnit()));
        output.appendChild(output_unit);
    }

    @Override
    public Value getValue(int output_number) {
        // Output 1 is !Q; any other number, including out-of-range ones, returns Q.
        if (output_number==1) {
            return output_value2;
        } else {
            return output_value;
        }
    }

    @Override
    public void setValue(int input_number, Value value) {
        if (input_number >= 0 && input_number < input_value.size()) {
            // Only the number is copied, so the input keeps its own unit, range and negation flag;
            // indices outside the list are ignored.
            input_value.get(input_number).setValue(value.getValue());
        }
    }

    @Override
    public void calcControl() {
        boolean result = true;
        // Both levels default to false, so an unconnected D or C reads as low whatever voltage is
        // stored for it.
        boolean d = false;
        boolean c = false;
        for (int index = 0; index < anzahl_eingaenge; index++) {

            // Prüfen ob ein Eingang verbunden ist
            boolean non_connected = true;
            // An input counts as connected if either end of any connection on the parent Panel
            // matches this element's id hash and that input index.
            for (int connection_idx=0;connection_idx < ((Panel)getParent()).getConnectList().size(); connection_idx++)  {
                Connect connection = (Connect) ((Panel)getParent()).getConnectList().get(connection_idx);

                if ((connection.get_head_a_id_hash() == getId_hash()) &&
                        (connection.get_head_a_input() == index)) {
                    non_connected = false;
                }
                if ((connection.get_head_b_id_hash() == getId_hash()) &&
                        (connection.get_head_b_input() == index)) {
                    non_connected = false;
                }
            }

            // Wert verwenden wenn verbunden
            if (!non_connected) {
                // A connected input starts as true and is set false only below the low threshold
                // (positive input) or above the high threshold (negated input); for example 1.5 V
                // reads true either way, while 0.3 V is false on a positive input and true on a
                // negated one.
                boolean value = true;

                if ((input_value.get(index).getValue() < 0.8) && !input_value.get(index).getDigitalNegative()) {
                    value = false;
                }

                if ((input_value.get(index).getValue() > 2.4) && input_value.get(index).getDigitalNegative()) {
                    value = false;
                }

                // Inputs beyond index 1 are read but affect neither d nor c.
                if (index==0) {
                    d = value;
                }

                if (index==1) {
                    c = value;
                }
            }
        }

        // Tor ausgeben
        if ((c_prev == false ) && (c== true)) {
            if (d==false) {
                // Reset nötig ?
                if (output_value.getValue()>2.4) {
                    ((Panel) getParent()).resetDesktop();
                }
                output_value.setValue(0.0);
                output_value2.setValue(5.0);
            } else {
                // Reset nötig ?
                if (output_value.getValue()<0.8) {
                    ((Panel) getParent()).resetDesktop();
                }
                output_value.setValue(5.0);
                output_value2.setValue(0.0);
            }
        }
        // Stored after the output update so the next call compares against this call's clock
        // level.
        c_prev = c;
    }

    @Override
    public void configurateElement(ActionEvent evt) {
        // Places the dialog at the current mouse pointer position on screen.
        config_dialog.setLocation(
                MouseInfo.getPointerInfo().getLocation().x,
                MouseInfo.getPointerInfo().getLocation().y);


        config_dialog.set_device(getName());

        // Hash Code der Einstellungen bilden
        int hash_code = config_dialog.hash();

        // The dialog is modal, so this call returns only after OK or Abbruch has hidden it.
        config_dialog.setVisible(true);
        if (config_dialog.get_dialog_closed_by_okay())
        {
            // The new name goes to the element and to Q's device field; !Q keeps its former device
            // name.
            output_value.setDev(config_dialog.get_device());
            setName(config_dialog.get_device());
            ((Panel) getParent()).setLoadMode();
            getParent().updateUI();

            // Prüfen ob sich die Daten geändert haben
            if (hash_code != config_dialog.hash()) {
                // setConfChange is called only when the text differs from before; pressing OK
                // without edits leaves the configuration unchanged.
                setConfChange();
            }
        }
    }

    private int calc_height(int anzahl_eingaenge) {
        // 15 pixels per input plus 36 fixed; two inputs give 66.
        return (anzahl_eingaenge*15) + 36;
    }

    @Override
    public void drawDetailObject(Graphics2D g) {
        // This sets the default locale of the whole JVM on every repaint, not just for this
        // drawing.
        Locale.setDefault(Locale.GERMANY);

        // Position des Hauptrahmens
        int x_top = getPosX()+getBorderWidth();
        int y_top = getPosY()+getFontTitleHeight()+getBorderWidth();
        int x_bottom = getPosX()+getWidth()-getBorderWidth();
        int y_bottom = getPosY()+getHeight()-getBorderWidth();
        int breite = x_bottom - x_top;
        int hoehe = y_bottom - y_top;

        // Anti Aliasing
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

        // Font für Pin Namen
        Font font = new Font(null, Font.BOLD, 8);
        g.setFont(font);

        // Strichstärke für rahmen
        BasicStroke stroke_line = new BasicStroke(1f, BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);

        // Symbol
        Font font_symbol = new Font(null, Font.BOLD, 9);
        // The symbol font replaces the pin-name font before anything is drawn, and fm measures it
        // for the label offsets below.
        g.setFont(font_symbol);
        FontMetrics fm = g.getFontMetrics();

        // Ausgänge Q
        g.drawLine(x_top+breite-pin_breite, getConnectPinY(-1,0),
                x_top+breite, getConnectPinY(-1,0));
        // The Q label sits just left of the output pin, 3 pixels clear of it, and is shifted by
        // half the font height to centre it on the pin line.
        g.drawString("Q",x_top+breite-pin_breite-fm.stringWidth("Q")-3,
                getConnectPinY(-1,0)+(fm.getHeight()/2)-2);

        // Ausgänge !Q
        g.drawLine(x_top+breite-pin_breite, getConnectPinY(-1,1),
                x_top+breite, getConnectPinY(-1,1)-0);
        // This short horizontal line above the second Q label forms the bar that marks it as the
        // inverted output !Q.
        g.drawLine(x_top+breite-pin_breite-4, getConnectPinY(-1,1)-5,
                x_top+breite-pin_breite-2-fm.stringWidth("Q"), getConnectPinY(-1,1)-5);
        g.drawString("Q",x_top+breite-pin_breite-fm.stringWidth("Q")-3,
                getConnectPinY(-1,1)+(fm.getHeight()/2)-2);

        // For each input a pin line is drawn from the frame edge, plus a filled circle when the
        // input is negated.
        for (int index = 0; index < anzahl_eingaenge; index++) {

            // Eingangspin
            g.drawLine(x_top, getConnectPinY(index,-1),
                    x_top+pin_breite, getConnectPinY(index,-1));
            // Kennzeichnung negativer Eingänge
            if (input_value.get(index).getDigitalNegative()) {
                // A 7-pixel filled circle at the inner end of the pin marks a negated input.
                g.fillOval(x_top+pin_breite-7,getConnectPinY(index,-1)-3,7,7);
            }
            // Input 0 gets the label D next to its pin.
            if (index==0) {
                g.drawString("D",x_top+pin_breite+3,
                        getConnectPinY(index,-1)+(fm.getHeight()/2)-2);
            }
            if (index==1) {
                // The two slanted lines meet 6 pixels inside the box on the pin line, forming the
                // clock triangle of input 1 before its C label.
                g.drawLine(x_top+pin_breite, getConnectPinY(index,-1)-4,
                        x_top+pin_breite+6, getConnectPinY(index,-1));
                g.drawLine(x_top+pin_breite, getConnectPinY(index,-1)+4,
                        x_top+pin_breite+6, getConnectPinY(index,-1));
                g.drawString("C",x_top+pin_breite+7,
                        getConnectPinY(index,-1)+(fm.getHeight()/2)-2);
            }
        }

        // Flipflop Symbol
        g.drawRect(x_top+pin_breite, getConnectPinY(0,-1)-pin_breite,
                breite-(2*pin_breite), getConnectPinY(anzahl_eingaenge-1,-1)-getConnectPinY(0,-1)+(2*pin_breite));

    }

    /**
     * The hit area is the pin line itself, from the frame edge to pin_breite pixels in and 4
     * pixels above and below the pin; all bounds are inclusive.
     */
    private boolean is_mouse_over_input(int input, int mouse_x, int mouse_y) {
        int x_top = getPosX()+getBorderWidth();

        if (mouse_x < x_top)
            return false;
        if (mouse_x > x_top+pin_breite)
            return false;
        if (mouse_y < getConnectPinY(input,-1)-4)
            return false;
        if (mouse_y > getConnectPinY(input,-1)+4)
            return false;
        return true;
    }

    @Override
    public void closePlotter() {
        // optionale Funktion wenn das Plotter Fenster geschlossen wird
    }

    @Override
    public void pressedMouseDetailObject(MouseEvent evt) {
        // optionale Funktion für einen Klick auf die Maus
    }

    @Override
    public void releasedMouseDetailObject(MouseEvent evt) {
        // optionale Funktion
    }


    @Override
    public void clickMouseDetailObject(MouseEvent evt) {
        for (int index = 0; index < anzahl_eingaenge; index++) {
            // The mouse coordinates are divided by the scale factor so they can be compared with
            // the unscaled pin positions.
            if (is_mouse_over_input(index, (int) (evt.getX() / getScaleFactor()), (int) (evt.getY() / getScaleFactor()))) {
                if (evt.getButton()==1) {
                    // Only a double click with the left button (button 1) toggles the negation of
                    // the hit input.
                    if (evt.getClickCount()==2) {
                     if (!input_value.get(index).getDigitalNegative()) {
                         input_value.get(index).setDigitalNegative();
                     } else {
                         input_value.get(index).setDigitalPositive();
                     }
                     // The element is marked as changed and the parent is repainted so the
                     // negation circle appears or disappears at once.
                     setDataObsolete();
                     getParent().updateUI();
                    }
                }
            }
        }
    }

    @Override
    public void draggMouseDetailObject(MouseEvent evt) {
        // optionale Funktion
    }

    @Override
    public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {
        // optionale Funktion für das Mausrad
    }

    @Override
    public void exitedMouseDetailObject(MouseEvent evt) {
        // optionale Funktion
    }

    @Override
    public void keyTypedDetailObject(KeyEvent evt) {
        // optionale Funktion
    }

    @Override
    public void keyPressedDetailObject(KeyEvent evt) {
        // optionale Funktion
    }

    @Override
    public void keyReleasedDetailObject(KeyEvent evt) {
        // optionale Funktion
    }
}
