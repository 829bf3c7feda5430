/*
 * Implements an integrating controller block with a signal input "In", a reset-time input "Tn" and
 * one output "Out". Incoming signals pass through setValue, which checks their declared range and
 * unit against the configured Value objects and stores a value only while no check fails.
 * calcControl then feeds the stored input into an i_modell, whose time integral divided by Tn
 * becomes the output value. Tn can come from the second input, from the configuration dialog or
 * from saved XML, and each of these paths writes it into the same modell. Settings are written by
 * getAllParameterAsXml and read back by setAllParameterAsXml, and drawDetailObject paints a small
 * frame with a flat-then-rising line.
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

public class i extends Control {

    /**
     * Describes the Tn input; its range 0 to 1E6 and unit "s" are what setValue checks incoming Tn
     * signals against.
     */
    private Value tn_value;
    /**
     * Holds the last accepted In value, which calcControl integrates; its min, max and unit are
     * the limits setValue checks against.
     */
    private Value input_value;
    private Value output_value;
    private i_modell modell = null;
    private i_config config_dialog;
    /**
     * Bit mask of failed checks from setValue: 0x01, 0x02 and 0x04 flag the In signal's min, max
     * and unit, and 0x08, 0x10 and 0x20 flag the same for Tn; 0 means everything passed.
     */
    private int error = 0;
    /**
     * Horizontal space left free for the pins on each side of the drawn frame.
     */
    private int pin_breite = 17;
    private int anzahl_eingaenge = 2;
    ActionListener menuListener;

    public i() {
        tn_value = new Value();
        input_value = new Value();
        output_value = new Value();
        modell = new i_modell();
        // Created once and reused for every configuration, so the fields are refilled before each
        // showing.
        config_dialog = new i_config(null, true);
        setName("I-Regler");

        setNumberOfInputs(2);
        setNumberOfOutputs(1);
        setNameOfInputs(0, "In");
        setNameOfInputs(1, "Tn");
        setNameOfOutputs(0, "Out");

        output_value.setDev("I-Regler");
        output_value.setUnit("%");
        output_value.setName("Reglerausgangsgröße");
        output_value.setMin(0);
        output_value.setMax(100);
        output_value.setValue(0);

        input_value.setDev("I-Regler");
        input_value.setUnit("%");
        input_value.setName("Reglereingangsgröße");
        input_value.setMin(0);
        input_value.setMax(100);
        input_value.setValue(0);

        tn_value.setDev("I-Regler");
        tn_value.setUnit("s");
        tn_value.setName("Tn");
        tn_value.setMin(0);
        tn_value.setMax(1E6);
        tn_value.setValue(1);

        setWidth(70);
        // With two inputs the block is 15 * 2 + 36 = 66 pixels high.
        setHeight(15 * anzahl_eingaenge + 36);

        error = 0;

        // Starts with Tn = 1 s and mirrors it into the dialog so both agree before the first
        // configuration.
        modell.set_Tn(1);
        config_dialog.set_parameter_tn(modell.get_Tn());

        /* initialisiere menu */
        JMenuItem menu_item;
        getPopupMenu().add(menu_item = new JMenuItem("Zurücksetzen"));
        menuListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                // A JMenuItem's action command defaults to its label, so this matches the item
                // added above; reset clears only the integral sum, so the output drops to 0 on the
                // next calcControl.
                if (event.getActionCommand().compareTo("Zurücksetzen") == 0) {
                    modell.reset();
                }
            }//end actionPerformed
        }; //end ActionListener menuListener

        menu_item.addActionListener(menuListener);
    }

    @Override
    public boolean isCopyAble() {
        return true;
    }

    @Override
    public void resetValue(int input_number) {
    }

    /**
     * Exactly one index is expected to be valid and the other negative: (-1, 0) gives the output,
     * (0, -1) the In input and (1, -1) the Tn input.
     */
    @Override
    public Value getObserverValueDetail(int in, int out) {
        // Two non-negative indices never select anything.
        if (in >= 0 && out >= 0) {
            return null;
        }
        if (out == 0) {
            return output_value;
        }
        if (in == 0) {
            return input_value;
        }
        if (in == 1) {
            return tn_value;
        }
        return null;
    }

    @Override
    public void pressedMouseDetailObject(MouseEvent evt) {
    }

    @Override
    public void releasedMouseDetailObject(MouseEvent evt) {
    }

    @Override
    public void keyTypedDetailObject(KeyEvent evt) {
    }

    @Override
    public void keyReleasedDetailObject(KeyEvent evt) {
    }

    @Override
    public String getType() {
        return "regler.i";
    }

    @Override
    public void closePlotter() {
    }

    /**
     * Reads back the element layout that getAllParameterAsXml writes; a missing tag makes the
     * item(0) chains fail, and non-numeric text makes valueOf throw.
     */
    @Override
    public void setAllParameterAsXml(Element eElement) {
        setId(eElement.getAttribute("id"));

        setName(xml_tool.XMLElementToString(eElement, "name"));
        // Every Value's device label follows the restored name.
        tn_value.setDev(getName());
        input_value.setDev(getName());
        output_value.setDev(getName());

        /* Lage der Komponente */
        setPosition(
                Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
                Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue())
        );

        /* spezeille Parameter */
        modell.set_Tn(Double.valueOf(eElement.getElementsByTagName("tn").item(0).getChildNodes().item(0).getNodeValue()));

        /* Ausgänge und deren Parameter */
        Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
        // The Tn read above goes only into the modell; tn_value keeps its current value until the
        // next Tn signal or configuration.
        NodeList nOutputList = eOutputs.getChildNodes();

        // The cast expects the first child node of outputs to be the output element itself, with
        // no text node before it.
        Element eOutputElement = (Element) nOutputList.item(0);

        output_value.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));

        // An empty unit is written as an empty text node, which after saving and reparsing can
        // leave the unit element with no child at all; checking the count avoids reading from an
        // empty list.
        if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
            output_value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
        } else {
            output_value.setUnit("");
        }

        output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));

        // Eingänge und deren Parameter einlesen.     
        Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
        NodeList nInputList = eInputs.getChildNodes();

        Element eInputElement = (Element) nInputList.item(0);

        input_value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));

        input_value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));

        input_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        input_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));

        // Zweiter Eingang (Tn)
        if (nInputList.getLength() > 1) {
            // Entered only when a second input element exists; otherwise tn_value keeps its
            // current name, unit and range.
            eInputElement = (Element) nInputList.item(1);

            tn_value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));

            tn_value.setUnit(xml_tool.XMLElementToString(eInputElement, "unit"));

            tn_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
            tn_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
        }
    }

    /**
     * Writes one control element with type, id, name, position, Tn and one element per input and
     * output. The reader finds children by tag name, so writing max before min does not matter to
     * it.
     */
    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
        /* Control Daten */
        Element control = xml_doc.createElement("control");
        xml_data.appendChild(control);

        Attr attr_type = xml_doc.createAttribute("type");
        attr_type.setValue("regler.i");
        control.setAttributeNode(attr_type);

        Attr attr_id = xml_doc.createAttribute("id");
        attr_id.setValue(getId());
        control.setAttributeNode(attr_id);

        Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(getName()));
        control.appendChild(name);

        Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
        control.appendChild(pos_x);

        Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
        control.appendChild(pos_y);

        Element tn = xml_doc.createElement("tn");
        // Tn comes from the modell, so the clamped value, at least 0.00001, is what gets saved.
        tn.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_Tn())));
        control.appendChild(tn);

        Element inputs = xml_doc.createElement("inputs");
        control.appendChild(inputs);

        // Eingang 0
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

        // Eingang 1
        input = xml_doc.createElement("input");
        inputs.appendChild(input);

        input_id = xml_doc.createAttribute("id");
        input_id.setValue("1");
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

        Element outputs = xml_doc.createElement("outputs");
        control.appendChild(outputs);

        // Ausgang 0
        Element output = xml_doc.createElement("output");
        outputs.appendChild(output);

        Attr output_id = xml_doc.createAttribute("id");
        output_id.setValue("0");
        output.setAttributeNode(output_id);

        Element output_name = xml_doc.createElement("signal");
        // getValue ignores its index and always returns output_value, so this saves the same Value
        // the dialog edits as the output.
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
     * Fills the dialog from the current settings, shows it, and applies the edits only when it was
     * closed with OK.
     */
    @Override
    public void configurateElement(ActionEvent event) {
        int hash_code;
        boolean modell_reset;

        // Opens the dialog at the current mouse pointer position.
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        config_dialog.set_device(getName());
        config_dialog.set_in_max(input_value.getMax());
        config_dialog.set_in_min(input_value.getMin());
        config_dialog.set_in_signal(input_value.getName());
        config_dialog.set_in_unit(input_value.getUnit());
        config_dialog.set_out_max(output_value.getMax());
        config_dialog.set_out_min(output_value.getMin());
        config_dialog.set_out_signal(output_value.getName());
        config_dialog.set_out_unit(output_value.getUnit());

        config_dialog.set_parameter_tn(modell.get_Tn());

        // Fingerprint of the dialog contents before editing; a different value afterwards means
        // something changed, which is what triggers setConfChange.
        hash_code = config_dialog.hash();

        // The results are read as soon as setVisible returns, so this relies on the call blocking
        // until the dialog closes.
        config_dialog.setVisible(true);

        if (config_dialog.get_dialog_closed_by_okay()) {

            modell_reset = false;

            // A new Tn rescales the whole accumulated sum (sum 10 gives output 10 at Tn 1 but 5 at
            // Tn 2), so a changed Tn leads to a reset once all settings are applied.
            if (modell.get_Tn() != config_dialog.get_parameter_tn()) {
                modell_reset = true;
            }
            modell.set_Tn(config_dialog.get_parameter_tn());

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

            // Only the device label and the current value of tn_value change here; its name, unit
            // and range stay as they were.
            tn_value.setDev(config_dialog.get_device());
            tn_value.setValue(config_dialog.get_parameter_tn());

            setName(config_dialog.get_device());

            if (hash_code != config_dialog.hash()) {
                setConfChange();
            }

            if (modell_reset) {
                modell.reset();
            }
        }
    }

    /**
     * The block has a single output, so output_number is not consulted.
     */
    @Override
    public Value getValue(int output_number) {
        return output_value;
    }

    /**
     * Checks the declared min, max and unit of the incoming signal, not its current value, and
     * stores the value only if the whole mask ends up zero.
     */
    @Override
    public void setValue(int input_number, Value value) {
        // Starting from the stored mask keeps the other input's failures: with error 0x08 from Tn,
        // a fully valid In signal still leaves intern_error at 0x08 and is not stored.
        int intern_error = error;

        if (input_number == 0) {
            if (value.getMin() < input_value.getMin()) {
                intern_error |= 0x01;
            } else {
                intern_error &= (~0x01);
            }
            if (value.getMax() > input_value.getMax()) {
                intern_error |= 0x02;
            } else {
                intern_error &= (~0x02);
            }
            // Units are compared through their hashes, so the incoming unit must match the
            // configured one.
            if (value.getUnitHash() == input_value.getUnitHash()) {
                intern_error &= (~0x04);
            } else {
                intern_error |= 0x04;
            }
        }

        if (input_number == 1) {
            if (value.getMin() < tn_value.getMin()) {
                intern_error |= 0x08;
            } else {
                intern_error &= (~0x08);
            }
            if (value.getMax() > tn_value.getMax()) {
                intern_error |= 0x10;
            } else {
                intern_error &= (~0x10);
            }
            if (value.getUnitHash() == tn_value.getUnitHash()) {
                intern_error &= (~0x20);
            } else {
                intern_error |= 0x20;
            }
        }

        if (intern_error == 0 && input_number == 0) {
            input_value.setValue(value.getValue());
        }

        if (intern_error == 0 && input_number == 1) {
            tn_value.setValue(value.getValue());
            // Tn from the input goes into the modell without a reset, so the output rescales at
            // once on the next calcControl.
            modell.set_Tn(value.getValue());
        }

        // The message appears only when the mask changes to a new non-zero value, so a signal that
        // keeps failing the same checks does not reopen it on every call.
        if (error != intern_error && intern_error != 0) {
            error = intern_error;
            String fehlermeldung = "Fehler im Baustein: " + getName() + "\n";
            if ((intern_error & 0x01) != 0) {
                fehlermeldung += " - Das minimale Signal am Eingang ist kleiner als das festgelegte Minimum.\n";
            }
            if ((intern_error & 0x02) != 0) {
                fehlermeldung += " - Das maximale Signal am Eingang ist größer als das festgelegte Maximum.\n";
            }
            if ((intern_error & 0x04) != 0) {
                fehlermeldung += " - Das Signal am Eingang hat eine nicht definierte Einheit.\n";
            }

            if ((intern_error & 0x08) != 0) {
                fehlermeldung += " - Das minimale Signal Tn ist kleiner als das festgelegte Minimum.\n";
            }
            if ((intern_error & 0x10) != 0) {
                fehlermeldung += " - Das maximale Signal Tn ist größer als das festgelegte Maximum.\n";
            }
            if ((intern_error & 0x20) != 0) {
                fehlermeldung += " - Das Signal Tn hat nicht die Einheit s.\n";
            }

            Object[] options = {"Okay"};
            // Modal message with a single Okay button; it blocks the calling thread until
            // dismissed.
            JOptionPane.showOptionDialog(null, fehlermeldung, "I-Regler - Fehlermeldung", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
        }
        // Cleared only once both inputs pass, so the next failure shows a message again.
        if (intern_error == 0) {
            error = 0;
        }
    }

    /**
     * Integrates only when the stored input is a number, and holds the output at its limits
     * against further windup.
     */
    @Override
    public void calcControl() {

        double value = input_value.getValue();
        // A NaN input skips calc entirely, so the modell's clock is not advanced and the next
        // valid call integrates over the whole gap.
        if (!Double.isNaN(value)) {
            // Anti-windup: when the output is at or beyond a limit and the input would push it
            // further, calc(0) advances the clock without adding to the sum. Example: output 100
            // at max 100 with input 5 stays at 100 while Tn is unchanged; input -5 integrates it
            // back down.
            if ((output_value.getValue() >= output_value.getMax() && value > 0) || (output_value.getValue() <= output_value.getMin() && value < 0)) {
                output_value.setValue(modell.calc(0));
            } else {
                output_value.setValue(modell.calc(value));
            }

        }

    }

    @Override
    public void clickMouseDetailObject(MouseEvent evt) {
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

    /**
     * Draws relative to the component position: a frame inset by pin_breite on the left and by 10
     * pixels at the top, and inside it a thicker polyline.
     */
    @Override
    public void drawDetailObject(Graphics2D g) {
        int x_top;
        int y_top;
        int x_bottom;
        int y_bottom;
        int breite;
        int hoehe;
        Locale.setDefault(Locale.GERMANY);

        x_top = getPosX() + getBorderWidth();
        y_top = getPosY() + getFontTitleHeight();
        x_bottom = x_top + getWidth();
        y_bottom = y_top + getHeight() - getFontTitleHeight() - getBorderWidth();
        breite = x_bottom - x_top;
        // breite always equals getWidth(); hoehe is the height minus title and border.
        hoehe = y_bottom - y_top;

        int rec_x = x_top + pin_breite + 1;
        int rec_y;
        rec_y = y_top + 10;
        // With the default width of 70 the frame is 70 - 2 * 17 - 9 = 27 pixels wide.
        int rec_w = breite - 2 * pin_breite - 9;
        int rec_h = hoehe - 20;

        BasicStroke stroke_line = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        BasicStroke stroke_plot = new BasicStroke((float) 1.5, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);

        g.setStroke(stroke_line);

        // Block Rahmen
        g.drawRect(rec_x, rec_y, rec_w, rec_h);

        // Linien
        Polygon punkte = new Polygon();

        // Flat segment near the bottom left, then a line rising to the upper right corner of the
        // frame.
        punkte.addPoint(rec_x + 2, rec_y + rec_h - 4);
        punkte.addPoint(rec_x + 8, rec_y + rec_h - 4);
        punkte.addPoint(rec_x + rec_w - 2, rec_y + rec_h - 22);

        g.setStroke(stroke_plot);
        g.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);

    }

    @Override
    public void keyPressedDetailObject(KeyEvent evt) {
    }
}
