/*
 * Models a push button or toggle switch source with one digital output that reads 5.0 V when on
 * and 0.0 V when off. Mouse events over the drawn button change the boolean switch_value according
 * to the mode string: "close" turns on while pressed, "open" turns off while pressed, and "switch"
 * toggles on each single left click. After each change the control marks its data stale and asks
 * the parent Panel to reset and repaint. The numeric output is refreshed from switch_value only
 * when getValue is called. Mode, color, name, position and output settings are saved to and
 * restored from an XML control element, and they are edited through a reused schalter_config
 * dialog.
 */
package quellen;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import observer.Control;
import observer.Panel;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import utilities.xml_tool;

public class schalter extends Control {
    /**
     * Current on/off state; getValue derives the output from it, 5.0 when true and 0.0 when false.
     */
    private boolean switch_value;
    /**
     * Set when a press happens with Ctrl held; while true, release and mouse-exit leave
     * switch_value as the press set it, so a momentary button stays latched until the next plain
     * press.
     */
    private boolean releaseIgnore;
    /**
     * One of "close", "open" or "switch"; any other string matches no branch, so press, release
     * and exit then leave switch_value unchanged but still trigger the reset and repaint.
     */
    private String modus;
    /**
     * Color code 0 to 4, as drawn in drawDetailObject and listed in the dialog's combo box; codes
     * outside 0 to 3 draw as white.
     */
    private int color;

    /**
     * The single output signal handed to observers; getValue overwrites its numeric value on each
     * call.
     */
    private final Value value;
    /**
     * Created once and reused for every configuration; it is built modal with no parent frame.
     */
    private final schalter_config config_dialog;

    public boolean isCopyAble()
    {
        return true;
    }

    /**
     * Starts as an off, green button in "close" mode with a 0 V digital output ranging from 0 to 5
     * V; the control's name mirrors the value's device name.
     */
    public schalter() {
        value = new Value();

        switch_value = false;

        value.setMin(0.0);
        value.setMax(5.0);
        value.setUnit("V");

        value.setName("Signal");
        value.setDev("Taster");
        value.setValue(0.0);
        value.setDigital();

        config_dialog = new schalter_config(null, true);

        setName(value.getDev());
        setNumberOfOutputs(1);
        setNameOfOutputs(0, "");

        setHeight(65);
        setWidth(55);

        modus = "close";

        color = 3;

        switch_value = false;
    }

    /**** Observer Muster ********/
    public void resetValue(int input_number)
    {
        // There are no inputs, so there is nothing to reset.
        return;
    }

    /**
     * Returns the value only when the input index is negative and the output is 0; any call with
     * both indices non-negative, or with any other output, returns null.
     */
    public Value getObserverValueDetail(int in, int out)
    {
        if (in >= 0 && out >= 0) //Es existieren keine Eingangswerte!
        {
            return null;
        }

        if (out == 0)
        {
            return value; //Abfrage nach dem Eingangswert für Output 0
        }
        else
        {
            return null;
        }
    }
    /****Ende Observer Muster ********/

    public String getType() {
        // Must match the type attribute written by getAllParameterAsXml.
        return "quellen.schalter";
    }

    public void closePlotter() {
    }

    /**
     * Inclusive hit test against the inner 27 by 27 face drawn at frame offset (14, 5); for
     * example, with getFrameX(14) at 100, x from 100 to 127 counts as over the button.
     */
    private boolean is_mouse_over_button(int mouse_x, int mouse_y) {
        if (mouse_x < getFrameX(14)) {
            return false;
        }
        if (mouse_x > getFrameX(14) + 27) {
            return false;
        }
        if (mouse_y < getFrameY(5)) {
            return false;
        }
        if (mouse_y > getFrameY(5) + 27) {
            return false;
        }

        return true;
    }

    public void pressedMouseDetailObject(MouseEvent evt) {
        // Event coordinates are divided by the scale factor first, so at a factor of 2 a click at
        // x = 240 is tested as x = 120; presses outside the face are ignored.
        if (is_mouse_over_button((int) (evt.getX() / getScaleFactor()), (int) (evt.getY() / getScaleFactor()))) {
        } else {
            return; //Event ignorieren
        }
        // Only a single left click acts; with Ctrl held, the later release and exit are ignored,
        // so the pressed state latches.
        if (evt.getButton() == 1 && evt.getClickCount() == 1) {
            releaseIgnore = false;
            if (evt.isControlDown()) {
                releaseIgnore = true;
            }
        } else {
            return;
        }

        // A "close" button turns on while held and an "open" button turns off; in "switch" mode
        // the press changes nothing here, and clickMouseDetailObject toggles instead.
        if (modus.compareTo("open") == 0) {
            switch_value = false;
        }
        if (modus.compareTo("close") == 0) {
            switch_value = true;
        }
        // Marks the data stale, then casts the parent to Panel to reset the desktop, so the
        // control must sit inside an observer.Panel; updateUI then repaints.
        setDataObsolete();

        ((Panel) getParent()).resetDesktop();

        getParent().updateUI();
    }

    /**
     * Restores the resting state when the button is released over its face; a release outside the
     * face is ignored here.
     */
    public void releasedMouseDetailObject(MouseEvent evt) {
        if (is_mouse_over_button((int) (evt.getX() / getScaleFactor()), (int) (evt.getY() / getScaleFactor()))) {
        } else {
            return; //Event ignorieren
        }

        // Skipped after a Ctrl press so the button stays in its pressed state.
        if (!releaseIgnore) {
            if (modus.compareTo("open") == 0) {
                switch_value = true;
            }
            if (modus.compareTo("close") == 0) {
                switch_value = false;
            }
            setDataObsolete();

            ((Panel) getParent()).resetDesktop();

            getParent().updateUI();
        }
    }

    /**
     * Toggles switch_value on a single left click over the face, but only in "switch" mode; the
     * other modes are handled by press and release.
     */
    public void clickMouseDetailObject(MouseEvent evt) {
        if (is_mouse_over_button((int) (evt.getX() / getScaleFactor()), (int) (evt.getY() / getScaleFactor()))) {
        } else {
            return; //Event ignorieren
        }
        if (evt.getButton() == 1 && evt.getClickCount() == 1) {
            if (modus.compareTo("switch") == 0) {
                releaseIgnore = false;
            } else {
                return;
            }
        } else {
            return;
        }

        if (switch_value == true) {
            switch_value = false;
        } else if (switch_value == false) {
            switch_value = true;
        }
        setDataObsolete();

        ((Panel) getParent()).resetDesktop();

        getParent().updateUI();
    }

    /**
     * Leaving the control restores the resting state of a momentary button, as a release would,
     * unless the press was made with Ctrl; unlike the other mouse handlers, there is no hit test
     * here.
     */
    public void exitedMouseDetailObject(MouseEvent evt) {
        if (!releaseIgnore) {
            if (modus.compareTo("open") == 0) {
                switch_value = true;
            }
            if (modus.compareTo("close") == 0) {
                switch_value = false;
            }
            setDataObsolete();

            ((Panel) getParent()).resetDesktop();

            getParent().updateUI();
        }
    }

    public void draggMouseDetailObject(MouseEvent evt) {
    }

    public void keyPressedDetailObject(KeyEvent evt) {
    }

    public void keyTypedDetailObject(KeyEvent evt) {
    }

    public void keyReleasedDetailObject(KeyEvent evt) {
    }

    public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {
    }

    /**
     * Draws a black 35 by 35 rounded frame with a 27 by 27 face inset 4 pixels on each side (10 +
     * 4 = 14, 1 + 4 = 5); the face uses the bright shade when switch_value is true and the dark
     * shade otherwise.
     */
    public void drawDetailObject(Graphics2D g) {
        Color button_unclicked_color;
        Color button_clicked_color;

        // Each color code picks a dark off shade and a bright on shade; code 4 and any unknown
        // code fall to white.
        if (color == 0) {
            //Rot
            button_unclicked_color = new Color(80, 10, 10);
            button_clicked_color = new Color(255, 0, 0);
        } else if (color == 1) {
            //Gelb
            button_unclicked_color = new Color(80, 80, 10);
            button_clicked_color = new Color(255, 255, 0);
        } else if (color == 2) {
            //Blau
            button_unclicked_color = new Color(0, 40, 70);
            button_clicked_color = new Color(0, 190, 255);
        } else if (color == 3) {
            //Grün
            button_unclicked_color = new Color(10, 70, 10);
            button_clicked_color = new Color(60, 240, 60);
        } else {
            //Weiß als default
            button_unclicked_color = new Color(80, 80, 80);
            button_clicked_color = new Color(240, 240, 240);
        }

         Color button_outline_color = new Color(0, 0, 0);
         g.setColor(button_outline_color);
         g.fillRoundRect(getFrameX(10), getFrameY(1), 35, 35, 10, 10);
         if (!switch_value) {
         g.setColor(button_unclicked_color);
         }
         if (switch_value) {
         g.setColor(button_clicked_color);
         }
         g.fillRoundRect(getFrameX(14), getFrameY(5), 27, 27, 8, 8);
    }

    /**
     * Restores the state written by getAllParameterAsXml; each tag read here must be present with
     * a text child for the chained item(0) lookups.
     */
    public void setAllParameterAsXml(Element eElement) {
        setId(eElement.getAttribute("id"));

        setName(xml_tool.XMLElementToString(eElement, "name"));
        // Keeps the value's device name equal to the control name, as the constructor and
        // configurateElement do.
        value.setDev(getName());

        // The mode is taken verbatim, so only "close", "open" and "switch" give button behavior.
        modus = eElement.getElementsByTagName("mode").item(0).getChildNodes().item(0).getNodeValue();
        color = Integer.valueOf(eElement.getElementsByTagName("color").item(0).getChildNodes().item(0).getNodeValue());

        setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
                Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

        // Boolean.valueOf yields true only for "true" in any letter case; anything else restores
        // the off state.
        switch_value = Boolean.valueOf(eElement.getElementsByTagName("value").item(0).getChildNodes().item(0).getNodeValue());

        Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);

        NodeList nOutputList = eOutputs.getChildNodes();

        // The first child node of outputs is treated as the single output element.
        Element eOutputElement = (Element) nOutputList.item(0); //Nur ein Output vorhanden

        value.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));

        // An empty unit tag has no child node, so the unit is set to an empty string instead of
        // being read.
        if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
            value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
        } else {
            value.setUnit("");
        }

        value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
    }

    /**
     * Appends one control element holding type, id, name, mode, color, position, state and an
     * outputs block with output id 0, the same layout that setAllParameterAsXml reads.
     */
    public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
        Element control;
        Attr attr_type;
        Attr attr_id;
        Element name;
        Element mode;
        Element farbe;
        Element pos_x;
        Element pos_y;
        Element evalue;

        Element outputs;
        Element output;
        Attr output_id;
        Element output_name;
        Element output_max;
        Element output_min;
        Element output_unit;

        control = xml_doc.createElement("control");
        xml_data.appendChild(control);

        //Setze Typ der control
        attr_type = xml_doc.createAttribute("type");

        attr_type.setValue("quellen.schalter");
        control.setAttributeNode(attr_type);

        //Setze id
        attr_id = xml_doc.createAttribute("id");

        attr_id.setValue(getId());
        control.setAttributeNode(attr_id);

        //Setze Name
        name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(getName()));
        control.appendChild(name);

        //Setze Modus
        mode = xml_doc.createElement("mode");
        mode.appendChild(xml_doc.createTextNode(modus));
        control.appendChild(mode);

        //Setze Farbe
        farbe = xml_doc.createElement("color");
        farbe.appendChild(xml_doc.createTextNode(Integer.toString(color)));
        control.appendChild(farbe);

        //Setze Position X
        pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
        control.appendChild(pos_x);

        //Setze Position Y
        pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
        control.appendChild(pos_y);

        //Setze Value
        evalue = xml_doc.createElement("value");
        evalue.appendChild(xml_doc.createTextNode(String.valueOf(switch_value)));
        control.appendChild(evalue);

        //Setze Outputs
        outputs = xml_doc.createElement("outputs");
        control.appendChild(outputs);

        //Setze Output
        output = xml_doc.createElement("output");
        outputs.appendChild(output);
        //Setze Attribute ID
        output_id = xml_doc.createAttribute("id");
        output_id.setValue("0");
        output.setAttributeNode(output_id);

        //Setze Name
        output_name = xml_doc.createElement("signal");
        // getValue(0) also refreshes the value from switch_value and may request a desktop reset
        // before the name, max, min and unit are written.
        output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
        output.appendChild(output_name);

        //Setze Max
        output_max = xml_doc.createElement("max");
        output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMax())));
        output.appendChild(output_max);

        //Setze Min
        output_min = xml_doc.createElement("min");
        output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMin())));
        output.appendChild(output_min);

        //Setze Unit
        output_unit = xml_doc.createElement("unit");
        output_unit.appendChild(xml_doc.createTextNode(getValue(0).getUnit()));
        output.appendChild(output_unit);
    }

    /**
     * Nothing to compute; getValue derives the output on demand.
     */
    public void calcControl() {
    }

    /**
     * Only indices from 0 up to but not including getNumberOfOutput() are served, which with the
     * one output set in the constructor means index 0; other indices give null.
     */
    public Value getValue(int output_number) {
        if (output_number >= 0 && output_number < getNumberOfOutput()) {
            if (switch_value == true) {
                // A desktop reset is requested when the stored value is at or below 0.8 while the
                // switch is on; for example, going from 0.0 to on triggers it, but a repeated read
                // at 5.0 does not.
                if (value.getValue() <= 0.8) {
                    ((Panel) getParent()).resetDesktop();
                }
                value.setValue(5.0);
            }
            if (switch_value == false) {
                // The off side resets when the stored value is 2.7 or higher, so the first read
                // after switching off from 5.0 triggers one reset before the value becomes 0.0.
                if (value.getValue() >= 2.7) {
                    ((Panel) getParent()).resetDesktop();
                }
                value.setValue(0.0);
            }
            return value;
        } else {
            return null;
        }
    }

    /**
     * Inputs are not used; incoming values are discarded.
     */
    public void setValue(int input_number, Value value) {
    }

    /**
     * Copies the device name, mode and color into the shared dialog, shows it, and applies the
     * edits only when it was closed with OK.
     */
    public void configurateElement(ActionEvent event) {
        // Opens the dialog at the current screen position of the mouse pointer.
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        config_dialog.set_device(value.getDev());
        config_dialog.set_mode(modus);
        config_dialog.set_color(color);
        // Fingerprint taken before editing, so a configuration change is reported only if the hash
        // of device, mode and color differs afterwards.
        int hash_code = config_dialog.hash();
        // The dialog is modal, so this call returns only after the dialog is hidden or closed.
        config_dialog.setVisible(true);

        if (config_dialog.get_dialog_closed_by_okay() == true) {
            value.setDev(config_dialog.get_device());
            setName(value.getDev());
            modus = config_dialog.get_mode();
            color = config_dialog.get_color();
            // Marked stale on every OK, even when nothing was changed.
            setDataObsolete();

            // A confirmed configuration resets the button to its resting state: on for "open", off
            // for "close" and "switch".
            if (modus.compareTo("open") == 0) {
                switch_value = true;
            }
            if (modus.compareTo("close") == 0) {
                switch_value = false;
            }
            if (modus.compareTo("switch") == 0) {
                switch_value = false;
            }
            if (hash_code != config_dialog.hash()) {
                setConfChange();
            }

            getParent().updateUI();
        }
    }
}
