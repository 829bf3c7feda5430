/*
 * Implements an off-delay timer block, shown as TOF, for a graphical operator desktop. A digital
 * input drives output Q high at once; when the input falls, Q stays high until a delay in seconds
 * has passed, and a second output reports the elapsed time. The delay comes from the second input,
 * either wired from another block or typed in the configuration dialog, and setValue accepts it
 * only with unit s inside its range. calcControl runs the timing from System.nanoTime and keeps
 * the previous input state and the falling-edge time in fields between calls. The XML write and
 * read methods mirror each other, so a saved block restores its names, ranges, delay and input
 * negation, while the draw and mouse methods render the pins and let a double click invert the
 * signal input.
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

/**
 * Inputs and outputs are fixed at two each: index 0 is the digital signal and Q, index 1 the delay
 * Ts and the elapsed time Ti, and most methods address these indexes directly.
 */
public class ausschaltverzoegerung extends Control {

    /**
     * Index 0 holds the digital switching signal and index 1 the delay time in seconds;
     * setAllParameterAsXml clears and rebuilds this list, so references to its entries do not
     * survive a load.
     */
    List<Value> input_value = new ArrayList<Value>(); // Liste, die alle eingehenden Signale enthält
    /**
     * output_value_1 is Q, switched between 0 and 5; output_value_2 is the elapsed off-time, whose
     * maximum calcControl resets to the current delay on every call.
     */
    private Value output_value_1, output_value_2; // Ausgänge des Operators
    /**
     * Created once in the constructor and reused for every configurateElement call.
     */
    private ausschaltverzoegerung_config config_dialog; // Dialog zum Konfigurieren des Operators
    /**
     * anzahl_eingaenge is the pin count used for layout, XML and the drawing loops; pin_breite is
     * the pin length in pixels and also the width of the input hit area.
     */
    private int anzahl_eingaenge, pin_breite = 10;
    /**
     * Set when an invalid delay has been reported, so each kind of popup appears only once until a
     * valid delay arrives and clears both flags.
     */
    private boolean falsche_einheit = false, falsche_zeit = false;
    /**
     * System.nanoTime value taken at the last falling edge of the effective input; it is only read
     * while the input stays low afterwards.
     */
    private long time_start;
    /**
     * Effective input state from the previous calcControl call, after negation, used to detect a
     * high-to-low transition.
     */
    private boolean input_last = false;

    /**
     * Gibt den Typnamen (Id) dieses Operators zurück, damit er in der der
     * funktion der Gui zugeordnet werden kann.
     *
     * @return De Typname Id
     */
    @Override
    public String getType() {
        // This is the same string that getAllParameterAsXml writes as the control's type
        // attribute.
        return "peltaren.ausschaltverzoegerung";
    }

    /**
     * abfrage, ob der Operator in den copy/paste Zwischenspeicher darf
     *
     * @return antwort
     */
    @Override
    public boolean isCopyAble() {
        return true;
    }

    /**
     * Setzt das Signal am angegebenen Eingang zurück
     *
     * @param input_number Nummer des Eingangs
     */
    @Override
    public void resetValue(int input_number) {
        // Only the signal input is cleared; a reset request for the delay input does nothing, so
        // the last delay stays in effect.
        if (input_number == 0) {
            // Zurücksetzen des Eingangssignals
            Value input = input_value.get(0);
            input.setValue(0);
        }
    }

    /**
     * Konstruktor
     */
    public ausschaltverzoegerung() {
        // The dialog is built once here with a null owner; configurateElement fills it before each
        // showing.
        config_dialog = new ausschaltverzoegerung_config(null, true);

        setName("TOF");

        // Two pins on the left; calc_height(2) below gives 2*15+36 = 66 pixels.
        anzahl_eingaenge = 2;									// Setzen der Anzahl der Anschlüsse
        setNumberOfInputs(anzahl_eingaenge);
        setNumberOfOutputs(2);

        // ----------------------------------------------------------------------
        // Innitialisieren der Werte für die Eingänge
        // ----------------------------------------------------------------------
        Value value;

        // Eingang
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("Eingang 1");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0);
        // The input is marked digital with a 0 to 5 V range; calcControl reads it as high above
        // 2.4 and low below 0.8.
        value.setDigital();
        input_value.add(value);
        setNameOfInputs(0, "");

        // Delta-Zeit
        value = new Value();
        value.setDev(getName());
        value.setUnit("s");
        value.setName("Eingang 2");
        // This 0 to 600 range is what setValue checks incoming delays against; the default delay
        // is 5 seconds.
        value.setMin(0);
        value.setMax(600);
        value.setValue(5);
        input_value.add(value);
        setNameOfInputs(1, "");

        // ----------------------------------------------------------------------
        // Innitialisieren der Werte für die Ausgänge
        // ----------------------------------------------------------------------
        output_value_1 = new Value();
        output_value_1.setDev(getName());
        output_value_1.setUnit("V");
        output_value_1.setName("Ergebnis");
        output_value_1.setMin(0);
        output_value_1.setMax(5);
        output_value_1.setValue(0);
        // Q starts low and is switched only between 0 and 5 by calcControl.
        output_value_1.setDigital();
        setNameOfOutputs(0, "");

        output_value_2 = new Value();
        output_value_2.setDev(getName());
        output_value_2.setUnit("s");
        output_value_2.setName("Ergebnis");
        output_value_2.setMin(0);
        // The maximum of 5 is only a start value; calcControl overwrites it with the current delay
        // each cycle.
        output_value_2.setMax(5);
        output_value_2.setValue(0);
        setNameOfOutputs(1, "");

        // Width is fixed at 55 pixels, while the height follows the pin count.
        setWidth(55);											// Setzen der Breite des Operators
        setHeight(calc_height(2));							// Setzen der Höhe des Operator
    }

    /**
     * Rückgabe eines Value-Objektes eines Operators
     *
     * @param in Nummer des Eingangs (-1 falls nur der Ausgang gesucht wird)
     * @param out Nummer des Ausgangs (-1 falls nur der Eingang gesucht wird)
     * @return Gibt das Value-Okjekt zurück
     */
    @Override
    public Value getObserverValueDetail(int in, int out) {

        // A query for an input and an output at once is not served and yields null.
        if (in >= 0 && out >= 0) {
            return null;
        }

        // Output indexes above 1 end in null here, unlike getValue, which maps them to Q.
        if (out >= 0) {
            if (out == 0) {
                return output_value_1;
            } else if (out == 1) {
                return output_value_2;
            }
        }
        if (in >= 0) {
            // The index is checked against the list, so an input index of 2 or more returns null
            // instead of throwing.
            if (in < input_value.size()) {
                return (Value) input_value.get(in);
            }
        }
        return null;
    }

    /**
     * Übergibt die XML-Struktur des Operators als Teilbaum.
     *
     * @param eElement Startelement des auszulesenden XML-Teilbaums
     */
    @Override
    public void setAllParameterAsXml(Element eElement) {
        // ------------------------------------------------------------------
        // Herauslesen der Parameter aus den Attributen
        // ------------------------------------------------------------------
        setId(eElement.getAttribute("id"));
        setName(xml_tool.XMLElementToString(eElement, "name"));
        // The pin count is read from the file rather than assumed; the height, the input names and
        // the input loop below all follow it, and the loop reads that many input elements.
        anzahl_eingaenge = Integer.parseInt(eElement.getElementsByTagName("number_of_inputs").item(0).getChildNodes().item(0).getNodeValue());
        setNumberOfInputs(anzahl_eingaenge);
        setHeight(calc_height(anzahl_eingaenge));
        for (int i = 0; i < anzahl_eingaenge; i++) {
            setNameOfInputs(i, "");
        }

        // The outputs keep their Value objects across a load, so only their device name is
        // refreshed here; the inputs are replaced entirely further down.
        output_value_1.setDev(getName());
        output_value_2.setDev(getName());

        // Setzen der Position
        setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
                Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

        // ------------------------------------------------------------------
        // Auslesen der Parameter der Ausgänge
        // ------------------------------------------------------------------
        Element eOutputs, eOutputElement;
        eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
        NodeList nOutputList = eOutputs.getChildNodes();

        // Outputs are taken by child position and cast straight to Element, so the outputs element
        // must hold the two output elements as its first child nodes with no text nodes between
        // them; the inputs list below has the same requirement.
        eOutputElement = (Element) nOutputList.item(0);
        output_value_1.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
        output_value_1.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        output_value_1.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));

        // An empty unit element has no text child, so its child count decides between reading the
        // text and setting an empty unit.
        if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
            output_value_1.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
        } else {
            output_value_1.setUnit("");
        }

        eOutputElement = (Element) nOutputList.item(1);
        output_value_2.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
        output_value_2.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        output_value_2.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));

        if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
            output_value_2.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
        } else {
            output_value_2.setUnit("");
        }

        // ------------------------------------------------------------------
        // Auslesen der Parameter der Eingänge
        // ------------------------------------------------------------------
        Element eInputs, eInputElement;
        eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
        NodeList nInputList = eInputs.getChildNodes();

        // The old input values are discarded and recreated in file order, so index 0 is again the
        // signal and index 1 the delay.
        input_value.clear();

        for (int index = 0; index < anzahl_eingaenge; index++) {
            eInputElement = (Element) nInputList.item(index);
            Value value = new Value();
            value.setDev(getName());
            value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
            value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
            value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
            if (eInputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
                value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));
            } else {
                value.setUnit("");
            }

            // The signal input starts at 0 whatever the file holds, since no value is stored for
            // it, and takes its negation from the negative element.
            if (index == 0) {
                value.setValue(0.0);
                value.setDigital();

                // Only the exact text true selects negation; any other text leaves the input
                // positive.
                if (eInputElement.getElementsByTagName("negative").item(0).getChildNodes().item(0).getNodeValue().compareTo("true") == 0) {
                    value.setDigitalNegative();
                } else {
                    value.setDigitalPositive();
                }
            }
            // The delay is the one input whose current value is saved, so it is restored here and
            // the input is marked analog.
            if (index == 1) {
                value.setValue(Double.valueOf(eInputElement.getElementsByTagName("value").item(0).getChildNodes().item(0).getNodeValue()));
                value.setAnalog();
            }

            input_value.add(value);
        }
    }

    /**
     * Fügt die Parameter dieses Objektes in eine XML-Struktur ein. Dazu wird
     * dem Parent xml_data ein weiterer Teilbaum erzeugt.
     *
     * @param xml_doc Grundlegendes XML-Dokument
     * @param xml_data Vorgänger an den der Teilbaum angehängte wird
     */
    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
        Element control, name, anz_inputs, pos_x, pos_y, inputs, input,
                input_name, input_max, input_min, input_unit, input_value_xml, input_neg;
        Element outputs, output, output_name, output_max, output_min, output_unit;
        Attr attr_type, attr_id;

        // Kontrolle
        control = xml_doc.createElement("control");
        xml_data.appendChild(control);
        attr_type = xml_doc.createAttribute("type");
        attr_type.setValue(this.getType());
        control.setAttributeNode(attr_type);
        attr_id = xml_doc.createAttribute("id");
        attr_id.setValue(this.getId());
        control.setAttributeNode(attr_id);

        // Parameter
        name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(this.getName()));
        control.appendChild(name);

        anz_inputs = xml_doc.createElement("number_of_inputs");
        // Written from anzahl_eingaenge, which sets how many input elements the loader reads back.
        anz_inputs.appendChild(xml_doc.createTextNode(Integer.toString(anzahl_eingaenge)));
        control.appendChild(anz_inputs);

        pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosX())));
        control.appendChild(pos_x);

        pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosY())));
        control.appendChild(pos_y);

        // ----------------------------
        // Eingänge
        // ----------------------------
        inputs = xml_doc.createElement("inputs");
        control.appendChild(inputs);

        // Input elements are appended in index order with no other nodes between them, matching
        // the positional reading on load.
        for (int index = 0; index < anzahl_eingaenge; index++) {
            input = xml_doc.createElement("input");
            inputs.appendChild(input);
            attr_id = xml_doc.createAttribute("id");
            attr_id.setValue(String.valueOf(index));
            input.setAttributeNode(attr_id);

            input_name = xml_doc.createElement("signal");
            input_name.appendChild(xml_doc.createTextNode(input_value.get(index).getName()));
            input.appendChild(input_name);

            input_max = xml_doc.createElement("max");
            input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(index).getMax())));
            input.appendChild(input_max);

            input_min = xml_doc.createElement("min");
            input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(index).getMin())));
            input.appendChild(input_min);

            input_unit = xml_doc.createElement("unit");
            input_unit.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(index).getUnit())));
            input.appendChild(input_unit);

            // Only the delay input stores its value; the signal input stores its negation flag
            // instead, because its value is reset to 0 on load.
            if (index == 1) {
                input_value_xml = xml_doc.createElement("value");
                input_value_xml.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(index).getValue())));
                input.appendChild(input_value_xml);
            }
            if (index == 0) {
                input_neg = xml_doc.createElement("negative");
                if (input_value.get(index).getDigitalNegative() == false) {
                    input_neg.appendChild(xml_doc.createTextNode("false"));
                } else {
                    input_neg.appendChild(xml_doc.createTextNode("true"));
                }
                input.appendChild(input_neg);
            }

        }

        // ----------------------------
        // Ausgänge
        // ----------------------------
        outputs = xml_doc.createElement("outputs");
        control.appendChild(outputs);

        // Both outputs are written through getValue, which returns output_value_1 for 0 and
        // output_value_2 for 1.
        output = xml_doc.createElement("output");
        outputs.appendChild(output);
        attr_id = xml_doc.createAttribute("id");
        attr_id.setValue("0");
        output.setAttributeNode(attr_id);

        output_name = xml_doc.createElement("signal");
        output_name.appendChild(xml_doc.createTextNode(this.getValue(0).getName()));
        output.appendChild(output_name);

        output_max = xml_doc.createElement("max");
        output_max.appendChild(xml_doc.createTextNode(String.valueOf(this.getValue(0).getMax())));
        output.appendChild(output_max);

        output_min = xml_doc.createElement("min");
        output_min.appendChild(xml_doc.createTextNode(String.valueOf(this.getValue(0).getMin())));
        output.appendChild(output_min);

        output_unit = xml_doc.createElement("unit");
        output_unit.appendChild(xml_doc.createTextNode(this.getValue(0).getUnit()));
        output.appendChild(output_unit);

        output = xml_doc.createElement("output");
        outputs.appendChild(output);
        attr_id = xml_doc.createAttribute("id");
        attr_id.setValue("1");
        output.setAttributeNode(attr_id);

        output_name = xml_doc.createElement("signal");
        output_name.appendChild(xml_doc.createTextNode(this.getValue(1).getName()));
        output.appendChild(output_name);

        output_max = xml_doc.createElement("max");
        output_max.appendChild(xml_doc.createTextNode(String.valueOf(this.getValue(1).getMax())));
        output.appendChild(output_max);

        output_min = xml_doc.createElement("min");
        output_min.appendChild(xml_doc.createTextNode(String.valueOf(this.getValue(1).getMin())));
        output.appendChild(output_min);

        output_unit = xml_doc.createElement("unit");
        output_unit.appendChild(xml_doc.createTextNode(this.getValue(1).getUnit()));
        output.appendChild(output_unit);
    }

    /**
     * Any number other than 1, including a negative one, returns Q.
     */
    @Override
    public Value getValue(int output_number) {
        if (output_number == 1) {
            return output_value_2;
        }
        return output_value_1;
    }

    @Override
    public void setValue(int input_number, Value value) {
        // The signal input takes any value unchecked; calcControl applies the 0.8 and 2.4
        // thresholds later.
        if (input_number == 0) {
            input_value.get(0).setValue(value.getValue());
        }

        // A delay is stored only when its unit is exactly s and it lies within the delay input's
        // min and max, by default 0 to 600. For example, 12 s is taken, while 700 s, or 12 with
        // unit min, leaves the previous delay unchanged.
        if (input_number == 1) {
            // Überprüfen von Einheit und Wertebereich des Signals Tsoll
            if (value.getUnit().compareTo("s") == 0 && value.getValue() <= input_value.get(1).getMax() && value.getValue() >= input_value.get(1).getMin()) {
                // A valid value clears both error flags, so a later invalid delay shows its popup
                // again.
                input_value.get(1).setValue(value.getValue());
                falsche_einheit = false;
                falsche_zeit = false;
            } else if (!Double.isNaN(value.getValue())) {
                // Das Signal hat eine falsche Einheit
                // oder
                // die Zeit liegt ausserhalb des erlaubten Bereichs
                boolean meldung_ausgeben = false; // soll eine Meldung auf dem Desktop ausgegeben werden

                // -------------------
                // Einheit überprüfen
                // -------------------
                if (value.getUnit().compareTo("s") != 0) {
                    // Es wurde ein Signal, welches nicht Sekunden als Einheit besitzt eingeketet

                    if (falsche_einheit == false) {
                        // Fehler wurde noch nicht ausgegeben und muss ausgegeben werden
                        // Es wird eine Fehlermeldung als Popup ausgegeben

                        // Anlegen der Buttons
                        Object[] options = {"Okay"};

                        // Anzeigen des Dialogs
                        JOptionPane.showOptionDialog(null,
                                "Das Signal Tsoll hat eine falsche Einheit.\nDie richtige Einheit ist s und steht für Sekunden.",
                                "TOF - Fehler beim Signal Tsoll",
                                JOptionPane.OK_OPTION,
                                JOptionPane.QUESTION_MESSAGE,
                                null,
                                options,
                                options[0]);
                    }

                    // The flag is set after the popup check, so further values with a wrong unit
                    // stay silent until a valid delay resets it. A NaN delay fails the first test
                    // and is then skipped by the NaN check, so it is dropped without any message.
                    falsche_einheit = true;
                }
                // -----------------------------------
                // Zeitbereich überprüfen
                // -----------------------------------
                if (value.getValue() < input_value.get(1).getMin() || value.getValue() > input_value.get(1).getMax()) {
                    // Zeit liegt ausserhalb des erlaubten Bereichs

                    if (falsche_zeit == false) {
                        // Fehler wurde noch nicht ausgegeben und muss ausgegeben werden
                        // Es wird eine Fehlermeldung als Popup ausgegeben

                        // Anlegen der Buttons
                        Object[] options = {"Okay"};

                        // Anzeigen des Dialogs
                        JOptionPane.showOptionDialog(null,
                                "Das Signal Tsoll liegt nicht zwischen 0 und 600 Sekunden",
                                "TOF - Fehler beim Signal Tsoll",
                                JOptionPane.OK_OPTION,
                                JOptionPane.QUESTION_MESSAGE,
                                null,
                                options,
                                options[0]);
                    }

                    // A value failing both the unit and the range check shows both popups in turn,
                    // each only once per run of invalid values.
                    falsche_zeit = true;
                }
            }
        }
    }

    @Override
    public void calcControl() {

        // The state starts as high on every call, so a signal between 0.8 and 2.4 V counts as
        // high, because neither threshold below changes it.
        boolean input_actual = true;
        // Read once per call, so every time comparison in this cycle uses the same instant.
        long time_actual = System.nanoTime();

        // Es wird geschaut, ob eine Verbindung mit dem Signal input_value(1) - Delta-Zeit
        // besteht.
        boolean non_connected = true;
        for (int connection_idx = 0; connection_idx < ((Panel) this.getParent()).getConnectList().size(); connection_idx++) {
            Connect connection;
            connection = (Connect) ((Panel) this.getParent()).getConnectList().get(connection_idx);
            if (connection.get_head_a_id_hash() == this.getId_hash() && connection.get_head_a_input() == 1) {
                non_connected = false;
            }
            if (connection.get_head_b_id_hash() == this.getId_hash() && connection.get_head_b_input() == 1) {
                non_connected = false;
            }
        }

        if (input_value.get(0).getValue() > 2.400000000000000000000) {
            input_actual = true;
        }
        if (input_value.get(0).getValue() < 0.800000000000000000000) {
            input_actual = false;
        }

        // Negation inverts the thresholded state, so with negation a 0 V signal counts as high and
        // holds Q at 5.
        if (input_value.get(0).getDigitalNegative()) {
            if (input_actual) {
                input_actual = false;
            } else if (!input_actual) {
                input_actual = true;
            }
        }

        // The elapsed-time output's maximum tracks the delay, so Ti spans 0 to Ts, for example 0
        // to 5 s with the default.
        output_value_2.setMax(input_value.get(1).getValue());

        // On a falling edge only the start time is recorded; Q and Ti keep their values for this
        // cycle.
        if (input_last && !input_actual) {
            time_start = time_actual;
        } else if (!input_last && !input_actual && output_value_1.getValue() == 5) {
            // While the input stays low after the edge and Q is still 5, elapsed seconds are
            // nanoseconds divided by 1e9. With Ts = 5 and the edge at t = 10 s, a call at t = 12 s
            // gives 2, so Q stays 5 and Ti shows 2; a call at t = 15.1 s gives 5.1, so Q drops to
            // 0 and Ti is set to 5.
            double diff_time = ((double) time_actual - (double) time_start) / (double) 1000000000;
            // Once Q is 0, the Q == 5 condition above fails, so the outputs stay at 0 and Ts until
            // the input goes high again.
            if (diff_time > input_value.get(1).getValue()) {
                // resetDesktop is called only when Q actually changes level, here from high to
                // low; the same guard protects each later change of Q.
                if (output_value_1.getValue() > 2.400000000000000000000) {
                    ((Panel) this.getParent()).resetDesktop();
                }
                output_value_1.setValue(0.0000000000000000);
                output_value_2.setValue(input_value.get(1).getValue());
            } else {
                if (output_value_1.getValue() < 0.800000000000000000000) {
                    ((Panel) this.getParent()).resetDesktop();
                }
                output_value_1.setValue(5);
                output_value_2.setValue(diff_time);
            }
        } else if (input_actual) {
            // A high effective input, including a negated low one, forces Q to 5 at once and
            // clears Ti, so a rising edge cancels a running delay.
            if (output_value_1.getValue() < 0.800000000000000000000) {
                ((Panel) this.getParent()).resetDesktop();
            }
            output_value_1.setValue(5);
            output_value_2.setValue(0.00000000000);
        }
        // Stored after all branches, so the next call can detect a high-to-low transition.
        input_last = input_actual;
    }

    @Override
    public void closePlotter() {
    }

    @Override
    public void configurateElement(ActionEvent event) {
        // Anzeigen des Konfigurationsdialogs
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        // The dialog is filled with the current name and delay before it opens.
        config_dialog.set_device(getName());
        config_dialog.set_time(input_value.get(1).getValue());

        // Ist der Eingang Tsoll beschaltet
        boolean non_connected = true;
        // A connection counts when either of its heads refers to this block's id hash at input
        // index 1, the delay pin.
        for (int connection_idx = 0; connection_idx < ((Panel) this.getParent()).getConnectList().size(); connection_idx++) {
            Connect connection;
            connection = (Connect) ((Panel) this.getParent()).getConnectList().get(connection_idx);
            if (connection.get_head_a_id_hash() == this.getId_hash() && connection.get_head_a_input() == 1) {
                non_connected = false;
            }
            if (connection.get_head_b_id_hash() == this.getId_hash() && connection.get_head_b_input() == 1) {
                non_connected = false;
            }
        }

        // Falls beschaltet, kann der Wert nicht mehr eingegeben werden
        if (non_connected == false) {
            // A wired delay arrives through setValue, so the typed field is locked.
            config_dialog.set_time_disable();
        } else {
            config_dialog.set_time_enable();
        }

        // The dialog's hash is taken before showing so that a change can be detected afterwards;
        // the results are read right after setVisible returns.
        int hash_code = config_dialog.hash();
        config_dialog.setVisible(true);

        // Cancel leaves everything unchanged. On OK, the typed delay is applied only when the
        // delay pin is unwired, and it is stored directly without the unit and range checks in
        // setValue.
        if (config_dialog.get_dialog_closed_by_okay() == true) {

            // Der konfigurations Dialog wurde mit einem Click auf den Ok Button geschlossen
            if (non_connected) {
                // Speicher des neuen Eingangswertes
                input_value.get(1).setValue(config_dialog.get_time());
            }

            // Übernehmen der allgemeinen Eingänge aus dem Dialog
            input_value.get(0).setDev(config_dialog.get_device());
            // The same device name goes to both inputs, both outputs and the block itself, keeping
            // them in step.
            input_value.get(1).setDev(config_dialog.get_device());
            output_value_1.setDev(config_dialog.get_device());
            output_value_2.setDev(config_dialog.get_device());
            setName(config_dialog.get_device());

            // Auf dem Desktop resetten
            ((Panel) this.getParent()).setLoadMode();
            // The panel is put into load mode and repainted after the name change.
            this.getParent().updateUI();

            // Only a real change in the dialog's hash marks the configuration as changed.
            if (hash_code != config_dialog.hash()) {
                setConfChange();
            }
        }
    }

    /**
     * Berechnung der Höhe des Operators
     *
     * @param anzahl_eingaenge Anzahl der Anschlüsse auf der linken Seite, falls
     * es mehr Ausgänge als Eingänge geben sollte, so müssen die Ausgänge in der
     * Variablen mit übergeben werden.
     * @return gibt die Höhe des Detailobjektes zurück
     */
    private int calc_height(int anzahl_eingaenge) {
        // Each pin adds 15 pixels to a fixed 36, so two pins give 66.
        int height = anzahl_eingaenge * 15 + 36; // Bereich in dem die Anschlüsse liegen
        return height;
    }

    @Override
    public void clickMouseDetailObject(MouseEvent evt) {

        // Only index 0, the signal input, reacts, so the delay pin cannot be negated.
        for (int index = 0; index < 1; index++) {
            // Event coordinates are divided by the scale factor so they compare with the unscaled
            // positions used in is_mouse_over_input.
            if (is_mouse_over_input(index, (int) (evt.getX() / this.getScaleFactor()), (int) (evt.getY() / this.getScaleFactor()))) {
                if (evt.getButton() == MouseEvent.BUTTON1) {
                    // A left double click toggles negation; calcControl uses the change on its
                    // next call, and getAllParameterAsXml saves it.
                    if (evt.getClickCount() == 2) {
                        // ---------------------------------------------------------
                        // Verändern der Digital Flanke
                        // ---------------------------------------------------------
                        // Setzten des Objektes auf dirty --> veränderte Daten
                        if (input_value.get(index).getDigitalNegative() == false) {
                            // Eine Invertierung des Signals wird vorgenommen
                            input_value.get(index).setDigitalNegative();
                        } else {
                            input_value.get(index).setDigitalPositive();
                        }

                        // Ungültig machen der Daten und neu zeichnen
                        setDataObsolete();
                        // Repaints so that the negation dot drawn in drawDetailObject appears or
                        // disappears.
                        this.getParent().updateUI();
                    }
                }
            }
        }
    }

    /**
     * The hit area is pin_breite wide from the block's inner left edge and spans 4 pixels above
     * and below the pin's y; the edges count as inside, giving a 9-pixel-tall band.
     */
    private boolean is_mouse_over_input(int input, int mouse_x, int mouse_y) {
        int x_top;
        x_top = this.getPosX() + this.getBorderWidth(); // obere linke Ecke x

        if (mouse_x < x_top) {
            return false;
        }
        if (mouse_x > x_top + pin_breite) {
            return false;
        }
        if (mouse_y < this.getConnectPinY(input, -1) - 4) {
            return false;
        }
        if (mouse_y > this.getConnectPinY(input, -1) + 4) {
            return false;
        }

        return true;
    }

    /**
     * Sets the JVM-wide default locale to Germany on every call, which also affects formatting
     * elsewhere, and then draws the pins, the negation dots, the body frame and the pin labels.
     */
    @Override
    public void drawDetailObject(Graphics2D g) {
        // ----------------------------
        // Verändern der Locals
        // ----------------------------
        Locale.setDefault(Locale.GERMANY);

        // ----------------------------
        // Anpassen akuteller Werte
        // ----------------------------
        int x_top, y_top, x_bottom, y_bottom, breite, hoehe;
        // The corners describe the inner area of the block, inside the border and below the title.
        x_top = this.getPosX() + this.getBorderWidth(); // obere linke Ecke x
        y_top = this.getPosY() + this.getFontTitleHeight() + this.getBorderWidth(); // obere linke Ecke y
        x_bottom = this.getPosX() + this.getWidth() - this.getBorderWidth(); // untere rechte Ecke x
        y_bottom = this.getPosY() + this.getHeight() - this.getBorderWidth(); // untere rechte Ecke y
        breite = x_bottom - x_top;
        hoehe = y_bottom - y_top;

        // ----------------------------
        // Graphik Objekte aufbereiten
        // ----------------------------
        g.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        // A 1-pixel stroke with butt caps makes the pin lines end exactly at their coordinates.
        BasicStroke stroke_line = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);

        // ----------------------------
        // Anschlüsse zeichnen
        // ----------------------------
        g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 0), x_top + breite, getConnectPinY(-1, 0));
        // Output pins are Q at right pin 0 and Ti at right pin 1, each pin_breite long and ending
        // at the inner right edge.
        g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 1), x_top + breite, getConnectPinY(-1, 1));

        for (int index = 0; index < anzahl_eingaenge; index++) {
            g.drawLine(x_top, getConnectPinY(index, -1), x_top + pin_breite, getConnectPinY(index, -1));
            // A negated input gets a filled 7-pixel dot at the inner end of its pin, centred near
            // the pin line.
            if (input_value.get(index).getDigitalNegative()) {
                g.fillOval(x_top + pin_breite - 7, getConnectPinY(index, -1) - 3, 7, 7);
            }
        }

        // Rahmen um den ganzen Block
        g.drawRect(x_top + pin_breite, getConnectPinY(0, -1) - 10, breite - pin_breite * 2,
                getConnectPinY(anzahl_eingaenge - 1, -1) - getConnectPinY(0, -1) + 20);

        // ----------------------------------
        // Beschriftung des Blocks
        // ----------------------------------

        Font font = new Font(null, Font.BOLD, 9);
        g.setFont(font);
        // The font metrics give the text widths used to right-align Q and Ti 2 pixels inside the
        // body.
        FontMetrics fm = g.getFontMetrics();

        // Labels sit 4 pixels below each pin's y so the small bold text lines up with its pin.
        g.drawString("In", x_top + pin_breite + 2,
                getConnectPinY(0, -1) + 4);
        g.drawString("Q", x_top + breite - pin_breite - fm.stringWidth("Q") - 2,
                getConnectPinY(0, -1) + 4);

        g.drawString("Ts", x_top + pin_breite + 2,
                getConnectPinY(1, -1) + 4);
        // Ti aligns with output pin 1, while Ts uses input pin 1.
        g.drawString("Ti", x_top + breite - pin_breite - fm.stringWidth("Ti") - 2,
                getConnectPinY(-1, 1) + 4);

    }

    /**
     * Press, release, drag, wheel, exit and key events do nothing for this block.
     */
    @Override
    public void pressedMouseDetailObject(MouseEvent evt) {
    }

    @Override
    public void releasedMouseDetailObject(MouseEvent evt) {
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
