/*
 * Implements a diagram block that emits a timed pulse. A rising edge on the digital trigger input
 * sets output Q to 5.0 and holds it there until the duration on the second input, in seconds, has
 * elapsed, while the second output reports the elapsed time. setValue stores incoming signals.
 * calcControl derives the trigger level, detects edges against the level kept from its previous
 * call and measures time with System.nanoTime. getValue hands both outputs to the surrounding
 * panel. Settings round-trip through getAllParameterAsXml and setAllParameterAsXml, which must
 * agree on element names and order, and configurateElement renames the block and sets the duration
 * when that input is not wired.
 */
package peltaren;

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

import javax.swing.JOptionPane;

import observer.Connect;
import observer.Control;
import observer.Panel;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import utilities.xml_tool;

public class impulserzeugung extends Control {

    /**
     * Index 0 holds the digital trigger and index 1 the pulse duration in seconds; setValue,
     * calcControl and both XML methods address them by these fixed indexes.
     */
    List<Value> input_value = new ArrayList<Value>();
    /**
     * Output Q is 5.0 while a pulse runs and 0.0 otherwise.
     */
    private Value output_value_1;
    /**
     * Elapsed pulse time in seconds; calcControl moves its maximum to the current duration on
     * every call.
     */
    private Value output_value_2;
    private impulserzeugung_config config_dialog;
    /**
     * Number of input pins; it sets the block height and how many pins are drawn, and how many
     * input entries are written to and read from XML.
     */
    private int anzahl_eingaenge;
    /**
     * Length in pixels of each drawn pin stub, and also the width of the clickable area tested in
     * is_mouse_over_input.
     */
    private int pin_breite = 10;
    /**
     * Set once a duration signal arrives with a unit other than s, so the warning dialog appears
     * once per run of bad values instead of on every update; the next accepted value clears it.
     */
    private boolean falsche_einheit = false;
    /**
     * Same as falsche_einheit, but for durations outside the input's min..max range.
     */
    private boolean falsche_zeit = false;
    /**
     * System.nanoTime reading taken at the edge that started the current or last pulse.
     */
    private long time_start;
    /**
     * Trigger level from the previous calcControl call, compared with the new level to find a
     * false-to-true edge.
     */
    private boolean input_last = false;

    @Override
    public String getType() {
        return "peltaren.impulserzeugung";
    }

    @Override
    public boolean isCopyAble() {
        return true;
    }

    /**
     * Builds the default block named TP with a 0 to 5 V digital trigger, a 0 to 600 s duration
     * starting at 0, and the two outputs. Each Value takes the block name as its device, so a
     * rename has to update them again, as configurateElement does. Pin labels are set empty;
     * drawDetailObject paints In, Q, Ts and Ti itself.
     */
    public impulserzeugung() {
        config_dialog = new impulserzeugung_config(null, true);
        setName("TP");
        anzahl_eingaenge = 2;
        setNumberOfInputs(anzahl_eingaenge);
        setNumberOfOutputs(2);

        //Input 1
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

        //Input 2
        value = new Value();
        value.setDev(getName());
        value.setUnit("s");
        value.setName("Eingang 2");
        value.setMin(0.0);
        value.setMax(600.0);
        value.setValue(0.0);
        input_value.add(value);
        setNameOfInputs(1, "");

        // Output 1
        output_value_1 = new Value();
        output_value_1.setDev(getName());
        output_value_1.setUnit("V");
        output_value_1.setName("Ergebnis");
        output_value_1.setMin(0.0);
        output_value_1.setMax(5.0);
        output_value_1.setValue(0.0);
        output_value_1.setDigital();
        setNameOfOutputs(0, "");

        // Output 2
        output_value_2 = new Value();
        output_value_2.setDev(getName());
        output_value_2.setUnit("s");
        output_value_2.setName("Ergebnis");
        output_value_2.setMin(0.0);
        // Starts at 5.0, but calcControl replaces this maximum with the configured duration.
        output_value_2.setMax(5.0);
        output_value_2.setValue(0.0);
        setNameOfOutputs(1, "");

        setWidth(55);
        // Two inputs give 2 * 15 + 36 = 66 pixels.
        setHeight(calc_height(2));
    }

    /**
     * Only the trigger input is cleared to 0.0. A reset of input 1 keeps the duration, and any
     * other index is ignored.
     */
    @Override
    public void resetValue(int input_number) {
        if (input_number == 0)
        {
            Value input = input_value.get(0);
            input.setValue(0.0);
        }
    }

    /**
     * Maps a clicked pin to its Value. When both indexes are non-negative, no single pin matches
     * and the result is null. An out of 0 or 1 picks an output regardless of in; otherwise a valid
     * in picks an input. For example, (-1, 1) gives the elapsed-time output and (1, -1) the
     * duration input.
     */
    @Override
    public Value getObserverValueDetail(int in, int out) {

        if (in >= 0 && out >= 0) {//zurück geben wenn nicht auf Eingängen/Ausgängen geklickt wird.
            return null;
        }

        if (out == 0)//schauen auf welchen Ausgang geklickt wurde
        {
            return output_value_1;//return Output1
        } else if (out == 1) {
            return output_value_2;//return Output2
        } else if (in >= 0 && in < input_value.size()) {
            return input_value.get(in);//return Input
        }

        return null;
    }

    /**
     * Restores the block from a control element written by getAllParameterAsXml. Entries are taken
     * by child position: item(0) and item(1) under outputs, and the first anzahl_eingaenge
     * children under inputs, must be element nodes in that order. A missing min, max or unit
     * element makes the chained lookups throw.
     */
    @Override
    public void setAllParameterAsXml(Element eElement) {
        setId(eElement.getAttribute("id"));
        setName(xml_tool.XMLElementToString(eElement, "name"));

        //AnzahlInputs
        anzahl_eingaenge = Integer.parseInt(eElement.getElementsByTagName("number_of_inputs").item(0).getChildNodes().item(0).getNodeValue());

        // The stored count drives both the pin count and the height through calc_height, for
        // example 81 pixels for 3 inputs.
        setNumberOfInputs(anzahl_eingaenge);
        setHeight(calc_height(anzahl_eingaenge));

        for (int l = 0; l < anzahl_eingaenge; l++) {
            setNameOfInputs(l, "");
        }
        // The outputs keep their existing Value objects, so only their device is refreshed to the
        // loaded name; the inputs are rebuilt further down.
        output_value_1.setDev(getName());
        output_value_2.setDev(getName());

        //Position
        setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()), Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

        //OUTPUTS
        Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
        NodeList nOutputList = eOutputs.getChildNodes();
        Element eOutputElement = null;

        eOutputElement = (Element) nOutputList.item(0);

        output_value_1.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
        output_value_1.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        output_value_1.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
        
        // An empty unit element has no text child; in that case the unit becomes an empty string
        // instead of being read.
        if(eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0){
            output_value_1.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));           
        }else{
            output_value_1.setUnit("");
        }
        
        eOutputElement = (Element) nOutputList.item(1);

        output_value_2.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
        output_value_2.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        output_value_2.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));

        if(eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0){
            output_value_2.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));           
        }else{
            output_value_2.setUnit("");
        }
        
        //INPUTS
        Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
        NodeList nInputList = eInputs.getChildNodes();
        // Rebuilt from scratch, so the constructor's defaults for unit, range and device are all
        // replaced by the XML contents.
        input_value.clear();

        for (int l = 0; l < anzahl_eingaenge; l++) {
            Element eInputElement = null;

            eInputElement = (Element) nInputList.item(l);
            Value value = new Value();
            value.setDev(getName());
            value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
            value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
            value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
            
            if(eInputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0){
                value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));           
            }else{
                value.setUnit("");
            }
            
            // The trigger always restarts at 0.0 as a digital input. Its inversion is restored
            // from the negative element, which must read exactly true to take effect.
            if (l == 0) {
                value.setValue(0.0);
                value.setDigital();

                if (eInputElement.getElementsByTagName("negative").item(0).getChildNodes().item(0).getNodeValue().compareTo("true") == 0) {
                    value.setDigitalNegative();
                } else {
                    value.setDigitalPositive();
                }
            }
            // The duration keeps its saved value and is marked analog.
            if (l == 1) {
                value.setValue(Double.valueOf(eInputElement.getElementsByTagName("value").item(0).getChildNodes().item(0).getNodeValue()));
                value.setAnalog();
            }

            input_value.add(value);

        }

    }

    /**
     * Appends one control element holding type, id, name, input count, position, an inputs list
     * and two outputs. These element names and this child order are exactly what
     * setAllParameterAsXml reads back.
     */
    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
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

        Element anz_inputs = xml_doc.createElement("number_of_inputs");
        anz_inputs.appendChild(xml_doc.createTextNode(Integer.toString(anzahl_eingaenge)));
        control.appendChild(anz_inputs);

        Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
        control.appendChild(pos_x);

        Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
        control.appendChild(pos_y);

        //Inputs
        Element inputs = xml_doc.createElement("inputs");
        control.appendChild(inputs);
        Element input;
        Element input_name;
        Element input_max;
        Element input_min;
        Element input_value_xml;
        Element input_neg;
        Element input_unit;


        for (int l = 0; l < anzahl_eingaenge; l++) {
            input = xml_doc.createElement("input");
            inputs.appendChild(input);

            Attr input_id = xml_doc.createAttribute("id");
            input_id.setValue(String.valueOf(l));
            input.setAttributeNode(input_id);

            input_name = xml_doc.createElement("signal");
            input_name.appendChild(xml_doc.createTextNode(input_value.get(l).getName()));
            input.appendChild(input_name);

            input_max = xml_doc.createElement("max");
            input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(l).getMax())));
            input.appendChild(input_max);

            input_min = xml_doc.createElement("min");
            input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(l).getMin())));
            input.appendChild(input_min);
            
            input_unit = xml_doc.createElement("unit");
            input_unit.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(l).getUnit())));
            input.appendChild(input_unit);

            // Only the duration input stores its current value; the loader resets the trigger to
            // 0.0 in any case.
            if (l == 1) {
                input_value_xml = xml_doc.createElement("value");
                input_value_xml.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(l).getValue())));
                input.appendChild(input_value_xml);
            }

            // Only the trigger stores its inversion, written as the literal true or false that
            // setAllParameterAsXml compares against.
            if (l == 0) {
                input_neg = xml_doc.createElement("negative");

                if (input_value.get(l).getDigitalNegative() == false) {
                    input_neg.appendChild(xml_doc.createTextNode("false"));
                } else {
                    input_neg.appendChild(xml_doc.createTextNode("true"));
                }

                input.appendChild(input_neg);
            }

        }

        //Outputs
        Element outputs = xml_doc.createElement("outputs");
        control.appendChild(outputs);
        
        Element output;
        Element output_name;
        Element output_max;
        Element output_min;
        Element output_unit;

        output = xml_doc.createElement("output");
        outputs.appendChild(output);

        Attr output_id = xml_doc.createAttribute("id");
        output_id.setValue("0");
        output.setAttributeNode(output_id);

        output_name = xml_doc.createElement("signal");
        // Output data is read through getValue, which maps 0 to Q and 1 to the elapsed time.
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

        output = xml_doc.createElement("output");
        outputs.appendChild(output);

        output_id = xml_doc.createAttribute("id");
        output_id.setValue("1");
        output.setAttributeNode(output_id);

        output_name = xml_doc.createElement("signal");
        output_name.appendChild(xml_doc.createTextNode(getValue(1).getName()));
        output.appendChild(output_name);

        output_max = xml_doc.createElement("max");
        output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(1).getMax())));
        output.appendChild(output_max);

        output_min = xml_doc.createElement("min");
        output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(1).getMin())));
        output.appendChild(output_min);
        
        output_unit = xml_doc.createElement("unit");
        output_unit.appendChild(xml_doc.createTextNode(getValue(1).getUnit()));
        output.appendChild(output_unit);

    }

    /**
     *
     * @param output_number
     * @return
     */
    @Override
    public Value getValue(int output_number) {

        // Any number other than 1, including 0 and out-of-range values, yields output Q.
        if (output_number == 1) {
            return output_value_2;
        } else {
            return output_value_1;
        }

    }

    /**
     * Input 0 copies the incoming number without checks. Input 1 is accepted only when its unit is
     * exactly s and its value lies within the duration input's own min and max. Otherwise the
     * stored duration stays unchanged and each warning is shown at most once until an accepted
     * value clears the flags. For example, 700 against 0..600 is rejected with the range warning;
     * 30 with unit min is rejected with the unit warning; a value can raise both.
     */
    @Override
    public void setValue(int input_number, Value value) { //arbeitet mit aktuellen Input Value

        if (input_number == 0) {
            input_value.get(0).setValue(value.getValue());
        }

        if (input_number == 1) {

            if (value.getUnit().compareTo("s") == 0 && value.getValue() <= input_value.get(1).getMax() && value.getValue() >= input_value.get(1).getMin()) {
                input_value.get(1).setValue(value.getValue());

                falsche_einheit = false;
                falsche_zeit = false;

            } //bei falscher Einheit oder Zeit außerhalb des Bereichs wird eine Fehlernachricht ausgegeben
            else {
                boolean meldung_ausgeben = false;

                if (value.getUnit().compareTo("s") != 0) {
                    if (falsche_einheit == false) {
                        Object[] options = {"Okay"};
                        // JOptionPane.showOptionDialog is modal, so the calling thread waits here
                        // until Okay is pressed.
                        JOptionPane.showOptionDialog(null, "Das Signal Tsoll hat eine falsche Einheit.\nDie richtige Einheit ist s und steht für Sekunden.", "Ton - Fehler beim Signal Tsoll", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                    }
                    falsche_einheit = true;
                }
                if (value.getValue() < input_value.get(1).getMin() || value.getValue() > input_value.get(1).getMax()) {
                    if (falsche_zeit == false) {
                        Object[] options = {"Okay"};

                        JOptionPane.showOptionDialog(null, "Das Signal Tsoll liegt nicht zwischen 0 und 600 Sekunden", "Ton - Fehler beim Signal Tsoll", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                    }
                    falsche_zeit = true;
                }

            }
        }
    }

    /**
     * Each call turns the trigger into a logic level, compares it with input_last to find a rising
     * edge, and sets Q and the elapsed time from the seconds since time_start. A pulse starts only
     * while Q is 0.0, so edges during a running pulse do not restart it. With a 3 s duration and
     * an edge at t = 0, Q is 5.0 and the elapsed output is 1.5 at t = 1.5. At t = 3.2, Q falls to
     * 0.0 and the elapsed output shows 3.0; both stay there while the elapsed time exceeds the
     * duration.
     */
    @Override
    public void calcControl() {

        boolean input_actual = true;
        long time_actual = System.nanoTime();
        boolean non_connected;

        non_connected = true;
        for (int i = 0; i < ((Panel) getParent()).getConnectList().size(); i++) {
            Connect connection = (Connect) ((Panel) getParent()).getConnectList().get(i);
            if (connection.get_head_a_id_hash() == getId_hash() && connection.get_head_a_input() == 1) {
                non_connected = false;
            }
            if (connection.get_head_b_id_hash() == getId_hash() && connection.get_head_b_input() == 1) {
                non_connected = false;
            }
        }

        // Above 2.4 reads as high and below 0.8 as low. A value between them leaves input_actual
        // at its initial true, so 1.5 counts as high.
        if (input_value.get(0).getValue() > 2.4) {
            input_actual = true;
        }
        if (input_value.get(0).getValue() < 0.8) {
            input_actual = false;
        }
        // Inversion is applied after the thresholds, so 0.0 on a negated trigger reads as high.
        if (input_value.get(0).getDigitalNegative()) {
            if (input_actual == true) {
                input_actual = false;
            } else if (input_actual == false) {
                input_actual = true;
            }
        }

        // The elapsed output's range tracks the duration, for example 0..3 for a 3 s pulse.
        output_value_2.setMax(input_value.get(1).getValue());

        // steigende Flanke startet den Impuls
        if (input_last == false && input_actual == true && output_value_1.getValue() == 0.0) {
            time_start = time_actual;
            // resetDesktop on the parent panel is called only when Q switches between low and
            // high, here and in both branches below; calls that leave Q unchanged skip it.
            if (output_value_1.getValue() < 0.8) {
                ((Panel) getParent()).resetDesktop();
            }
            output_value_1.setValue(5.0);

        } else {
            // Nanoseconds since the pulse start converted to seconds; for example, 1,500,000,000
            // ns gives 1.5.
            double diff_time = ((double) time_actual - (double) time_start) / 1000000000.0; //Umrechnung in Sekunden
            // Strictly greater, so the pulse is still on while the elapsed time equals the
            // duration, and a duration of 0 ends it on the first call after its start.
            if (diff_time > input_value.get(1).getValue()) {
                //Impuls beenden
                if (output_value_1.getValue() > 2.4) {
                    ((Panel) getParent()).resetDesktop();
                }
                output_value_1.setValue(0.0);
                output_value_2.setValue(input_value.get(1).getValue());
            } else {
                if (output_value_1.getValue() < 0.8) {
                ((Panel) getParent()).resetDesktop();
                }
                output_value_1.setValue(5.0);
                output_value_2.setValue(diff_time);
            }
        }
        // Saved after the outputs are set, so the next call treats this call's level as the
        // previous one.
        input_last = input_actual;

    }

    /**
     * Opens the configuration dialog at the mouse pointer with the current name and duration. The
     * results are read as soon as setVisible(true) returns and are applied only when the dialog
     * was closed with Okay.
     */
    @Override
    public void configurateElement(ActionEvent e) {
        boolean non_connected;

        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        config_dialog.set_device(getName());
        config_dialog.set_time(input_value.get(1).getValue());

        //Define, if Time is changeable or not
        non_connected = true;
        for (int i = 0; i < ((Panel) getParent()).getConnectList().size(); i++) {
            Connect connection = (Connect) ((Panel) getParent()).getConnectList().get(i);
            if (connection.get_head_a_id_hash() == getId_hash() && connection.get_head_a_input() == 1) {
                non_connected = false;
            }
            if (connection.get_head_b_id_hash() == getId_hash() && connection.get_head_b_input() == 1) {
                non_connected = false;
            }
        }

        if (non_connected == false) {
            config_dialog.set_time_disable();
        } else {
            config_dialog.set_time_enable();
        }

        // A hash of the dialog contents taken before and after editing decides whether
        // setConfChange is reported; pressing Okay without any change reports nothing.
        int hash_code = config_dialog.hash();
        config_dialog.setVisible(true);

        if (config_dialog.get_dialog_closed_by_okay()) {
            if (non_connected == true) {
                input_value.get(1).setValue(config_dialog.get_time());
            }
            // The new name goes into every Value's device as well as the block name, keeping all
            // of them in step.
            input_value.get(0).setDev(config_dialog.get_device());
            input_value.get(1).setDev(config_dialog.get_device());
            output_value_1.setDev(config_dialog.get_device());
            output_value_2.setDev(config_dialog.get_device());
            setName(config_dialog.get_device());
            ((Panel) getParent()).setLoadMode();

            getParent().updateUI();
            if (hash_code != config_dialog.hash()) {
                setConfChange();
            }
        }


    }

    /**
     * Block height in pixels is 15 per input plus 36; for example, 3 inputs give 81.
     */
    private int calc_height(int anzahl_eingaenge) {

        return (anzahl_eingaenge * 15) + 36;

    }

    /**
     * Paints inside the frame's border and title area. Output stubs go on the right and input
     * stubs on the left, with a filled dot marking an inverted input. A box spans from 10 pixels
     * above the first input pin to 10 below the last, and the labels In, Q, Ts and Ti are drawn
     * inside it.
     */
    @Override
    public void drawDetailObject(Graphics2D g) {

        // Changes the default locale for the whole JVM on each repaint, not just for this drawing.
        Locale.setDefault(Locale.GERMANY);

        int x_top = getPosX() + getBorderWidth();
        int y_top = getPosY() + getFontTitleHeight() + getBorderWidth();
        int x_bottom = getPosX() + getWidth() - getBorderWidth();
        int y_bottom = getPosY() + getHeight() - getBorderWidth();
        int breite = x_bottom - x_top;
        int hoehe = y_bottom - y_top;

        // Antialias einschalten
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        BasicStroke stroke_line = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);

        g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 0), x_top + breite, getConnectPinY(-1, 0)); //Output1
        g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 1), x_top + breite, getConnectPinY(-1, 1)); //Output2

        for (int i = 0; i < anzahl_eingaenge; i++) {
            g.drawLine(x_top, getConnectPinY(i, -1), x_top + pin_breite, getConnectPinY(i, -1)); //Input
            // The 7-pixel dot sits at the inner end of the stub, vertically centred on the pin
            // line.
            if (input_value.get(i).getDigitalNegative()) {
                g.fillOval(x_top + pin_breite - 7, getConnectPinY(i, -1) - 3, 7, 7);
            }

        }

        // Box height is the distance between the first and last input pins plus 20, so with a
        // single input the box is 20 pixels high.
        g.drawRect(x_top + pin_breite, getConnectPinY(0, -1) - 10, breite - (pin_breite * 2), (getConnectPinY(anzahl_eingaenge - 1, -1) - getConnectPinY(0, -1) + 20));

        Font font = new Font(null, Font.BOLD, 9);
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics();
        g.drawString("In", x_top + pin_breite + 2, getConnectPinY(0, -1) + 4);
        g.drawString("Q", x_top + breite - pin_breite - fm.stringWidth("Q") - 2, getConnectPinY(0, -1) + 4);

        g.drawString("Ts", x_top + pin_breite + 2, getConnectPinY(1, -1) + 4);
        // Ti is aligned on output pin 1, while Ts uses the height of input pin 1.
        g.drawString("Ti", x_top + breite - pin_breite - fm.stringWidth("Ti") - 2, getConnectPinY(-1, 1) + 4);

    }

    /**
     * Checks if the mouse is over an input connector.
     *
     */
    private boolean is_mouse_over_input(int input, int mouse_x, int mouse_y) {

        // The hit area is the pin stub: from the inner left edge across pin_breite pixels, and 4
        // pixels above and below the pin's y, with the edges counted as inside. The coordinates
        // must already be divided by the scale factor, as clickMouseDetailObject does.
        int x_top = getPosX() + getBorderWidth();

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
     * closePlotter and every event handler here except clickMouseDetailObject do nothing, so among
     * these events the block reacts only to clicks.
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

    /**
     * Only input 0 is tested, so only the trigger can be inverted. A double click with button 1 on
     * its stub toggles the negation, which calcControl applies on its next run, then marks the
     * data obsolete and repaints. The event position is divided by the scale factor to match the
     * unscaled pin coordinates.
     */
    @Override
    public void clickMouseDetailObject(MouseEvent evt) {

        for (int i = 0; i < 1; i++) {
            if ((is_mouse_over_input(i, (int) ((double) evt.getX() / getScaleFactor()), (int) ((double) evt.getY() / getScaleFactor())))) {
                if ((evt.getButton() == 1) && (evt.getClickCount() == 2)) {
                    // Doppelklick invertiert den Eingang
                    if (input_value.get(i).getDigitalNegative() == false) {
                        input_value.get(i).setDigitalNegative();
                    } else {
                        input_value.get(i).setDigitalPositive();
                    }
                    setDataObsolete();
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
