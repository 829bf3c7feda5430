/*
 * Simulates an RS flip-flop element: two digital inputs, S at index 0 and R at index 1, drive a
 * stored output Q and its complement Q-bar. Other elements push voltages in through setValue and
 * read outputs through getValue. calcControl uses only inputs that have a wire in the parent
 * Panel's connect list, turns their voltages into logic levels by TTL thresholds and updates both
 * outputs, holding the state when neither is active. anzahl_eingaenge sizes the loops, the drawn
 * height and the XML inputs block, and setAllParameterAsXml reads back the layout
 * getAllParameterAsXml writes. Drawing and click handling share the pin geometry, where a
 * double-click toggles an input's inversion.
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

public class rs_flipflop extends Control {

    /**
     * Input voltages, index 0 for S and 1 for R. setAllParameterAsXml replaces these Value objects
     * with new ones, so the list rather than any single entry is the lasting reference. Loops over
     * anzahl_eingaenge assume the list holds at least that many entries.
     */
    List<Value> input_value = new ArrayList<>();
    /**
     * Output Q, returned for output number 0 and for any other number except 1.
     */
    private final Value  output_value;
    /**
     * Output Q-bar, set to the opposite level whenever the constructor or calcControl sets Q.
     */
    private final Value  output_value2;
    /**
     * Modal dialog with no owner frame, created once and reused by every configurateElement call.
     */
    private final rs_flipflop_config config_dialog;
    /**
     * Input count; it sizes the drawing height, the input loops and the inputs block in XML.
     */
    private int anzahl_eingaenge;
    /**
     * Length in pixels of each drawn pin stub, which is also the width of the clickable input
     * area.
     */
    private final int pin_breite = 10;

    /**
     * Konstruktor des Objektes RS_Flipflop.
     */
    public rs_flipflop() {

        // Konfigurations-Dialog
        config_dialog = new rs_flipflop_config(null, true);

        setName("RS Flipflop");

        anzahl_eingaenge = 2;
        setNumberOfInputs(anzahl_eingaenge);
        setNumberOfOutputs(2);

        Value value;

        // Both inputs start as digital signals with a 0 to 5 V range at 0 V.
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("Eingang 1");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();
        input_value.add(value);
        // Pin names stay empty; drawDetailObject draws the S, R and Q labels itself.
        setNameOfInputs(0, "");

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

        output_value = new Value();
        output_value.setDev(getName());
        output_value.setUnit("V");
        output_value.setName("Ergebnis");
        output_value.setMin(0.0);
        output_value.setMax(5.0);
        output_value.setValue(0.0);
        output_value.setDigital();
        setNameOfOutputs(0, "");

        output_value2 = new Value();
        output_value2.setDev(getName());
        output_value2.setUnit("V");
        output_value2.setName("Ergebnis");
        output_value2.setMin(0.0);
        output_value2.setMax(5.0);
        output_value2.setValue(0.0);
        output_value2.setDigital();
        setNameOfOutputs(1, "");

        // Start in the reset state, Q low at 0 V and Q-bar high at 5 V, so the pair is
        // complementary before any calculation runs.
        output_value.setValue(0.0);
        output_value2.setValue(5.0);

        setWidth(55);
        setHeight(calc_height(anzahl_eingaenge));
    }


    @Override
    public boolean isCopyAble() {
        return true;
    }

    @Override
    public String getType(){
        return "flipflop.rs_flipflop";
    }


    @Override
    public void resetValue(int input_number) {
        // Restores an input to its default digital 0 to 5 V range at 0 V; input numbers outside
        // the list are ignored.
        if (input_number >= 0 && input_number < input_value.size()) {
            input_value.get(input_number).setDigital();
            input_value.get(input_number).setUnit("V");
            input_value.get(input_number).setMin(0.0);
            input_value.get(input_number).setMax(5.0);
            input_value.get(input_number).setValue(0.0);
        }
    }


    /**
     * Uebergeben des Wertes, welcher fuer die Darstellung des Wertes gebraucht wird.
     * @param in input_nummer fuer einen Kanaleingang an dem gemessen werden soll
     * @param out Ausgang der das Bauteil verlassen soll
     * @return Value
     */
    @Override
    public Value getObserverValueDetail(int in, int out) {
        // A request that names both an input and an output gets null. Otherwise out 0 or 1 selects
        // Q or Q-bar, and any other out falls through to the input lookup: (-1, 0) gives Q, (1,
        // -1) gives the R input, (0, 0) gives null, and (5, -1) with two inputs gives null.
        if (in >= 0 && out >= 0) {
            return null;
        } else if (out == 0) {
            return output_value;
        } else if (out == 1) {
            return output_value2;
        } else {
            if(in >= 0 && in < input_value.size())
                return input_value.get(in);
            else
                return null;
        }
    }


    /**
     * XML-Eigenschaften setzen.
     * @param eElement Uebergabe des XML-Elementes
     */
    @Override
    public void setAllParameterAsXml(Element eElement){
        // setze die id
        setId(eElement.getAttribute("id"));

        // Name lesen.
        setName(xml_tool.XMLElementToString(eElement, "name"));

        // Anzahl der Eingaengen.
        anzahl_eingaenge = Integer.parseInt(eElement.getElementsByTagName("number_of_inputs").item(0).getChildNodes().item(0).getNodeValue());
        // number_of_inputs has just been parsed from the text of its first matching tag; a missing
        // tag gives a NullPointerException and non-integer text a NumberFormatException, and the
        // same holds for every tag read below.
        setNumberOfInputs(anzahl_eingaenge);

        // The height follows the input count, e.g. 3 inputs give 3 * 15 + 36 = 81 pixels.
        setHeight(calc_height(anzahl_eingaenge));

        // Eingaenge ohne Namen.
        for (int input_nummer = 0; input_nummer < anzahl_eingaenge; ++input_nummer) {
            setNameOfInputs(input_nummer, "");
        }

        // Name setzen.
        output_value.setDev(getName());

        // Position auf dem Desktop setzen.
        setPosition(
            Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
            Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

        // Add outputs, ausgaenge.
        Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
        // Only the first child of outputs is read, and it must be an element for the cast to work;
        // it fills Q alone, so output_value2 keeps the range and unit the constructor gave it.
        NodeList nOutputList = eOutputs.getChildNodes();

        // Fuelle und erzeuge den Ausgangs-Value fuer Regler mit neuem Namen und Einheit.
        Element eOutputElemenet = (Element) nOutputList.item(0);

        output_value.setName(xml_tool.XMLElementToString(eOutputElemenet, "signal"));
        output_value.setMin(Double.valueOf(eOutputElemenet.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        output_value.setMax(Double.valueOf(eOutputElemenet.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
        // An empty unit tag has no child node, so the unit becomes the empty string instead of
        // reading text that is not there.
        if(eOutputElemenet.getElementsByTagName("unit").item(0).getChildNodes().getLength()>0)
            output_value.setUnit(xml_tool.XMLElementToString(eOutputElemenet, "unit"));
        else
            output_value.setUnit("");

        Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
        // Inputs are matched to child nodes by position, so the inputs block must hold its input
        // elements in order with no other nodes before or between them.
        NodeList nInputList = eInputs.getChildNodes();

        // Liste loeschen in der die Input-Values gespeichert sind.
        input_value.clear();

        // Forderne Anzahl der Eingaenge an.
        for (int input_nummer = 0; input_nummer < anzahl_eingaenge; input_nummer++) {
            Element eInputElement = (Element) nInputList.item(input_nummer);

            // Name und Einheit setzen, Damit dies immer moeglichst aktuell ist.
            Value value = new Value();

            // Umrechnung fuer WXML dev und signal -> Name
            value.setDev(getName()); // Geraet
            value.setName(xml_tool.XMLElementToString(eInputElement, "signal")); // Signal = Name

            value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
            value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
            if(eInputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength()>0)
                value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));
            else
                value.setUnit("");
            // Loaded inputs start at 0 V because the stored voltage is not part of the XML.
            value.setValue(0.0);

            // Eingang digital schalten.
            value.setDigital();
            // The negative tag must read exactly true to invert the input; any other text, such as
            // false, leaves it positive.
            if (eInputElement.getElementsByTagName("negative").item(0).getChildNodes().item(0).getNodeValue().compareTo("true") == 0) {
                value.setDigitalNegative();
            } else {
                value.setDigitalPositive();
            }
            input_value.add(value);
        }
    }


    /**
     * XML-Eigenschaften des Objektes auslesen.
     * @param xml_doc XML-Document
     * @param xml_data Daten die im XML-Document sind.
     */
    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data) {

        // Main
        Element control = xml_doc.createElement("control");
        // Builds one control element in the layout setAllParameterAsXml reads: type and id
        // attributes, then name, number_of_inputs, pos_x, pos_y, inputs and outputs.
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

        Element anz_inputs = xml_doc.createElement("number_of_inputs");
        anz_inputs.appendChild(xml_doc.createTextNode(Integer.toString(anzahl_eingaenge)));
        control.appendChild(anz_inputs);

        Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
        control.appendChild(pos_x);

        Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
        control.appendChild(pos_y);

        // -------------- INPUTS ----------------
        Element input_num = xml_doc.createElement("inputs");
        control.appendChild(input_num);

        // One input block per input, with an id attribute equal to its index; input_value must
        // hold at least anzahl_eingaenge entries or get throws IndexOutOfBoundsException.
        for (int input_number = 0; input_number < anzahl_eingaenge; input_number++) {

            Element input = xml_doc.createElement("input");
            input_num.appendChild(input);

            Attr _id = xml_doc.createAttribute("id");
            _id.setValue(String.valueOf(input_number));
            input.setAttributeNode(_id);

            Element input_name = xml_doc.createElement("signal");
            input_name.appendChild(xml_doc.createTextNode(input_value.get(input_number).getName()));
            input.appendChild(input_name);

            Element input_max = xml_doc.createElement("max");
            input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(input_number).getMax())));
            input.appendChild(input_max);

            Element input_min = xml_doc.createElement("min");
            input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(input_number).getMin())));
            input.appendChild(input_min);

            Element input_unit = xml_doc.createElement("unit");
            input_unit.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(input_number).getUnit())));
            input.appendChild(input_unit);

            Element input_neg = xml_doc.createElement("negative");
            // The flag is written as the text true or false, the form the reader compares against.
            if (!input_value.get(input_number).getDigitalNegative()) {

                input_neg.appendChild(xml_doc.createTextNode("false"));
            } else {

                input_neg.appendChild(xml_doc.createTextNode("true"));
            }
            input.appendChild(input_neg);
        }

        Element output_num = xml_doc.createElement("outputs");
        control.appendChild(output_num);

        // Only output 0, Q, is stored, read through getValue(0); Q-bar is not written.
        Element output = xml_doc.createElement("output");
        output_num.appendChild(output);

        Attr outpu_id = xml_doc.createAttribute("id");
        outpu_id.setValue("0");
        output.setAttributeNode(outpu_id);

        Element output_name = xml_doc.createElement("signal");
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


    /**
     * Uebergeben eines Ausganges an das folgende Bauteil.
     * @param output_number Nummer des Ausgangs der das Bauteil verlassen soll
     * @return Value
     */
    @Override
    public Value getValue(int output_number) {
        // Output 1 gives Q-bar; every other number, negative ones included, gives Q.
        if (output_number == 1) {
            return output_value2;
        } else {
            return output_value;
        }
    }


    /**
     *
     * @param input_number input fuer den der Wert gesetzt werden soll
     * @param value Value welcher den Auszulesenden Wert beinhaltet
     */
    @Override
    public void setValue(int input_number, Value value) {
        // Only the numeric value is copied into this element's own input Value, so its range, unit
        // and negation stay as they were; out-of-range input numbers are ignored.
        if (input_number >= 0 && input_number < input_value.size()) {
            input_value.get(input_number).setValue(value.getValue());
        }
    }


    /**
     * Die Rechnung des Reglers ausfuehren.
     */
    @Override
    public void calcControl() {
        boolean anschluss_belegt;
        boolean singal;
        // S and R default to inactive, so an input without a connection never sets or resets the
        // flip-flop.
        boolean s = false;
        boolean r = false;

        // Eingaenge abfragen.
        for (int input_nummer = 0; input_nummer < anzahl_eingaenge; ++input_nummer) {
            // anschluss_belegt turns false once a connection to this input is found, so the check
            // further down reads false as wired.
            anschluss_belegt = true;
            // Scans every connection of the parent Panel; a match of this element's id hash and
            // input number at either end, head a or head b, marks the input as wired. getParent
            // must therefore return a Panel.
            for (int idx_connect_list = 0; idx_connect_list < ((Panel) this.getParent()).getConnectList().size(); ++idx_connect_list) {
                Connect ptr_connect = (Connect) ((Panel) this.getParent()).getConnectList().get(idx_connect_list);
                if (ptr_connect.get_head_a_id_hash() == getId_hash() && ptr_connect.get_head_a_input() == input_nummer) {
                    anschluss_belegt = false;
                }
                if (ptr_connect.get_head_b_id_hash() == getId_hash() && ptr_connect.get_head_b_input() == input_nummer) {
                    anschluss_belegt = false;
                }
            }

            // Input nur beruecksichtigen wenn der Anschluss belegt ist.
            if(anschluss_belegt == false){

                // Fuer TTL
                singal = true;

                // A positive input is low below 0.8 V and an inverted input is low above 2.4 V;
                // any other voltage counts as active, e.g. 3.0 V on a positive input and 0.5 V on
                // an inverted one both give true, and 1.5 V gives true in either mode.
                if( input_value.get(input_nummer).getValue() < 0.8 && 
                    input_value.get(input_nummer).getDigitalNegative() == false ) singal = false;

                if( input_value.get(input_nummer).getValue() > 2.4 &&
                    input_value.get(input_nummer).getDigitalNegative() == true ) singal = false;

                // Only inputs 0 and 1 take part in the logic, as S and R.
                if(input_nummer == 0){
                    s = singal;
                }

                if(input_nummer == 1){
                    r = singal;
                }
            }
        }

        // Bei einem Zustandswechsel des Ausgangs den Desktop neu zeichnen.
        if(s == false && r == true){

            // Q above 2.4 V means it was high, so the reset is a real change of state; Q then
            // drops to 0 V and Q-bar rises to 5 V.
            if(output_value.getValue() > 2.4) ((Panel) this.getParent()).resetDesktop();

            output_value.setValue(0.0);
            output_value2.setValue(5.0);
        }else
        if(s == true && r == false){

            // Example: Q at 0 V, S at 3.0 V on a positive input and R unconnected give s true and
            // r false, so resetDesktop is called and Q becomes 5 V with Q-bar at 0 V.
            if(output_value.getValue() < 0.8) ((Panel) this.getParent()).resetDesktop();

            output_value.setValue(5.0);
            output_value2.setValue(0.0);
        }else
        if(s == true && r == true){

            // Ruecksetzdominant: R hat Vorrang vor S.
            if(output_value.getValue() > 2.4) ((Panel) this.getParent()).resetDesktop();

            // The outputs match the reset branch; when neither S nor R is active no branch runs,
            // so Q and Q-bar keep their last state.
            output_value.setValue(0.0);
            output_value2.setValue(5.0);
        }
    }

    // ---------- Dialog-Funktionen  ---------------------
    @Override
    public void configurateElement(ActionEvent e) {
        int hash_code;              // dient der Ueberpfrüfung ob sich im Dialog etwas geändert hat.

        // Aufruf des Konfigurations Dialogs fuer die Parameter
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);

        // Parameter im Dialog setzen
        config_dialog.set_device(getName());
        // A hash of the dialog fields taken before showing it lets the code afterwards tell
        // whether the user changed anything.
        hash_code = config_dialog.hash();

        // Dialog anzeigen
        config_dialog.setVisible(true);

        // 'Ok' geklickt oder mit 'Cancel' geschlossen.
        if (config_dialog.get_dialog_closed_by_okay()) {
            // The dialog is modal, so setVisible blocks and this runs only after it closes; after
            // Cancel the element stays unchanged. Of the Values, only Q gets the new device name
            // here.
            output_value.setDev(config_dialog.get_device());
            setName(config_dialog.get_device());

            ((Panel) this.getParent()).setLoadMode();
            this.getParent().updateUI();

            // Wurde etwas geaendert, dann MainFlag setzen.
            if (hash_code != config_dialog.hash()) {
                // setConfChange runs only when the hash differs, so pressing Ok without edits does
                // not mark the configuration as changed.
                setConfChange();
            }
        }
    }


    /**
     * Height in pixels is 15 per input plus 36, e.g. 2 inputs give 66.
     */
    private int calc_height(int anzahl_eingaenge){
        return anzahl_eingaenge * 15 + 36;
    }


    /**
     * Zeichenen des Objektes.
     * @param g 2D-Graphics
     */
    @Override
    public void drawDetailObject(Graphics2D g) {
        // Locale.setDefault changes the default locale of the whole JVM, and it runs on every
        // repaint.
        Locale.setDefault(Locale.GERMANY);
        // The inner area leaves out the border on all sides and the title height at the top;
        // breite below is its width.
        int x_top = getPosX() + getBorderWidth(); // x nach Scalierung
        int y_top = getPosY() + getFontTitleHeight() + getBorderWidth(); // y nach Scalierung
        int x_bottom = getPosX() + getWidth() - getBorderWidth(); // Breite nach Scalierung
        int y_bottom = getPosY() + getHeight() - getBorderWidth(); // Hoehe nach Scalierung
        int breite;
        int hoehe;

        breite = x_bottom - x_top;
        hoehe = y_bottom - y_top;

        // Anti-Aliasing einschalten.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // ---------------------------  Objekt zeichnen  ------------------------------------
        Font font = new Font(null, Font.BOLD, 8);
        g.setFont(font);

        BasicStroke stroke_line = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);

        font = new Font(null, Font.BOLD, 9);
        g.setFont(font);

        // Label positions use the metrics of the 9-point bold font.
        FontMetrics fm = g.getFontMetrics();


        // Output pins use getConnectPinY(-1, n) and input pins getConnectPinY(n, -1), the same
        // input-then-output order as getObserverValueDetail. Each output pin is a pin_breite stub
        // ending at the right inner edge, with its label just left of the stub.
        g.drawLine(x_top+breite-pin_breite, getConnectPinY(-1, 0), x_top + breite, getConnectPinY(-1, 0));
        g.drawString("Q", x_top+breite-pin_breite-fm.stringWidth("Q") - 3, getConnectPinY(-1,0) + fm.getHeight() / 2 - 2);

        g.drawLine(x_top+breite-pin_breite, getConnectPinY(-1, 1), x_top + breite, getConnectPinY(-1, 1));
        g.drawLine(x_top+breite-pin_breite-4, getConnectPinY(-1,1)-5, x_top + breite-pin_breite-2-fm.stringWidth("Q"), getConnectPinY(-1, 1)-5);
        g.drawString("Q", x_top+breite-pin_breite-fm.stringWidth("Q") - 3, getConnectPinY(-1,1) + fm.getHeight() / 2 - 2);


        for(int i=0; i < anzahl_eingaenge; ++i) {

            g.drawLine(x_top, getConnectPinY(i,-1), x_top+pin_breite, getConnectPinY(i,-1));
            // A filled 7-pixel circle at the inner end of the pin marks an inverted input.
            if(input_value.get(i).getDigitalNegative()) g.fillOval(x_top+pin_breite-7, getConnectPinY(i,-1)-3, 7, 7);

            // Labels exist only for inputs 0 and 1, S and R.
            if(i==0) g.drawString("S", x_top + pin_breite + 3, getConnectPinY(i,-1) + fm.getHeight() / 2 - 2);
            if(i==1) g.drawString("R", x_top + pin_breite + 3, getConnectPinY(i,-1) + fm.getHeight() / 2 - 2);
        }

        // The body lies between the pin stubs and reaches pin_breite above the first input pin and
        // below the last; with pins at y 50 and 65 it starts at y 40 with height 15 + 20 = 35.
        g.drawRect(x_top+pin_breite, getConnectPinY(0,-1)-pin_breite, breite-2*pin_breite, getConnectPinY(anzahl_eingaenge-1,-1)-getConnectPinY(0,-1)+2*pin_breite);

    }


    // Prueft ob die Maus ueber einem Eingang ist
    private boolean is_mouse_over_input(int input, int mouse_x, int mouse_y){

        // Hit box: x from the inner left edge to the end of the pin stub, y within 4 pixels of the
        // pin line, both bounds inclusive; e.g. with the pin at y 50, y values 46 to 54 hit.
        int x_top = getPosX() + getBorderWidth();
        if(mouse_x < x_top) return false;
        if(mouse_x > x_top + pin_breite) return false;
        if(mouse_y < (getConnectPinY(input,-1)-4)) return false;
        if(mouse_y > (getConnectPinY(input,-1)+4)) return false;

        return true;
    }


    @Override
    public void closePlotter() {
    }

    /**
     * These mouse and key hooks do nothing, so of all mouse and key events only a double
     * left-click on an input pin changes this element.
     */
    @Override
    public void pressedMouseDetailObject(MouseEvent evt) {
    }

    @Override
    public void releasedMouseDetailObject(MouseEvent evt) {
    }

    @Override
    public void clickMouseDetailObject(MouseEvent evt) {
        for(int i=0; i < anzahl_eingaenge; ++i) {
            // Event coordinates are divided by the scale factor to compare them with the pin
            // positions; e.g. at scale 2 a click at (120, 100) is tested as (60, 50).
            if( is_mouse_over_input(i, (int)(evt.getX()/getScaleFactor()), (int)(evt.getY()/getScaleFactor())) ){
                // Only a double left-click toggles the inversion; single clicks and other buttons
                // are ignored.
                if(evt.getButton() == MouseEvent.BUTTON1 && evt.getClickCount() == 2){
                    if(input_value.get(i).getDigitalNegative() == false )
                        input_value.get(i).setDigitalNegative();
                    else
                        input_value.get(i).setDigitalPositive();

                    // Aktuallisiere alles.
                    setDataObsolete();
                    // After the toggle, setDataObsolete marks the element and the parent repaints,
                    // so the bubble drawn in drawDetailObject follows the new flag.
                    this.getParent().updateUI();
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
    public void keyTypedDetailObject(KeyEvent e) {
    }
    @Override
    public void keyPressedDetailObject(KeyEvent e) {
    }
    @Override
    public void keyReleasedDetailObject(KeyEvent e) {
    }

}
