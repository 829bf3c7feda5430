/*
 * Circuit control drawn as a signal lamp with one digital input. It is lit in the chosen colour
 * while the input value exceeds 2.7 and dimmed otherwise. setValue copies incoming packets into
 * the private Value, and drawDetailObject reads that value on each repaint. configurateElement
 * opens a reused SignalLeuchteConfig dialog to edit the name and colour index, and the XML methods
 * save and restore id, name, colour and position. getValue returns null for every output, and the
 * mouse and key hooks are empty.
 */
package talnora;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;

import observer.Control;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import utilities.xml_tool;

public class SignalLeuchte extends Control {

    /**
     * Colour index matching the dialog's list: 0 red, 1 yellow, 2 blue, 3 green, 4 white.
     * drawDetailObject paints any number other than 0 to 3 in the grey and white pair.
     */
    private int color;
    private final Value value;
    /**
     * One dialog per lamp, created once in the constructor and reused by every configurateElement
     * call.
     */
    private final SignalLeuchteConfig config_dialog;
    private final long last_draw_during_set_value = -1;

    public SignalLeuchte() {
        value = new Value();
        value.setDigital();
        // Index 3 is green, both in drawDetailObject and in the dialog's list.
        color = 3;

        config_dialog = new SignalLeuchteConfig(null, true);
        setName("Signal");
        // A single input with an empty label; index 0 is the only one that resetValue and
        // getObserverValueDetail answer for.
        setNumberOfInputs(1);
        setNameOfInputs(0, "");
        setHeight(65);
        setWidth(55);
    }

    @Override
    public boolean isCopyAble() {
        return true;
    }

    @Override
    public Value getObserverValueDetail(int in, int out) {
        // Any pair with both indices non-negative returns null, so the input value is returned
        // only for in == 0 with a negative out; for example (0, -1) gives value and (0, 0) gives
        // null.
        if (in >= 0 && out >= 0) {
            return null;
        }
        if (in == 0) {
            return value;
        }

        return null;
    }

    @Override
    public String getType() {
        return "talnora.signal_leuchte";
    }

    @Override
    public void resetValue(int input_number) {
        // Zeroing input 0 turns the lamp off at the next paint, since 0.0 is not above 2.7.
        if (input_number == 0) {
            value.setValue(0.0);
        }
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
    public void keyTypedDetailObject(KeyEvent evt) {
    }

    @Override
    public void keyReleasedDetailObject(KeyEvent evt) {
    }

    @Override
    public void configurateElement(ActionEvent event) {
        // The dialog opens at the current mouse pointer position.
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        config_dialog.set_device(getName());
        config_dialog.set_color(color);
        // The hash is taken after the dialog is filled with the current name and colour, so a
        // later mismatch means the user changed one of them.
        int hash_code = config_dialog.hash();
        // This call blocks until OK or Abbruch hides the modal dialog.
        config_dialog.setVisible(true);

        // After Abbruch nothing is copied back, so name and colour stay as they were.
        if (config_dialog.get_dialog_closed_by_okay()) {
            setName(config_dialog.get_device());
            color = config_dialog.get_color();
            setDataObsolete();
            getParent().updateUI();

            // setConfChange is called only on a real edit; pressing OK without changes still
            // reapplies name and colour and repaints the parent.
            if (hash_code != config_dialog.hash()) {
                setConfChange();
            }
        }
    }

    @Override
    public void calcControl() {
    }

    @Override
    public void setAllParameterAsXml(Element eElement) {
        // Reads back the attribute and children written by getAllParameterAsXml. Integer.valueOf
        // throws NumberFormatException on non-numeric text. A missing color, pos_x or pos_y
        // element makes item(0) return null, so the next call throws NullPointerException.
        setId(eElement.getAttribute("id"));

        setName(xml_tool.XMLElementToString(eElement, "name"));
        // The input value is labelled with the restored name.
        value.setDev(getName());

        color = Integer.valueOf(eElement.getElementsByTagName("color").item(0).getChildNodes().item(0).getNodeValue());

        setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
                Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
    }

    /**
     * Appends one control element to xml_data. It carries type and id attributes plus name, color,
     * pos_x and pos_y children, the layout setAllParameterAsXml expects; a green lamp writes 3 as
     * the text of color.
     */
    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data) {

        //====================
        // Control Element
        //====================
        Element control = xml_doc.createElement("control");
        //====================
        // Root Element
        //====================
        xml_data.appendChild(control);

        //====================
        // Type Attribute
        //====================
        Attr attr_type = xml_doc.createAttribute("type");
        // The type attribute holds getType's string, which marks the element as a signal lamp.
        attr_type.setValue(getType());
        control.setAttributeNode(attr_type);

        //====================
        // ID Attribute
        //====================
        Attr attr_id = xml_doc.createAttribute("id");
        attr_id.setValue(getId());
        control.setAttributeNode(attr_id);

        //=====================
        // "name"
        //=====================
        Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(getName()));
        control.appendChild(name);

        //=====================
        //  "color"
        //=====================
        Element farbe = xml_doc.createElement("color");
        farbe.appendChild(xml_doc.createTextNode(Integer.toString(color)));
        control.appendChild(farbe);

        //=====================
        // "pos_x"
        //=====================
        Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
        control.appendChild(pos_x);

        //=====================
        // "pos_y"
        //=====================
        Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
        control.appendChild(pos_y);
    }

    @Override
    public Value getValue(int output_number) {
        // The lamp drives nothing, so every output number yields null.
        return null;
    }

    @Override
    public void setValue(int input_number, Value data) {
        // The packet is copied only when compareTo reports a difference, so an identical packet
        // leaves value untouched.
        int packet_compare = data.getPacket().compareTo(value.getPacket());
        // Nur uebernehmen, wenn sich das Paket unterscheidet
        if (packet_compare != 0) {
            value.putPacket(data.getPacket());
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

    @Override
    public void drawDetailObject(Graphics2D intern_g) {

        Graphics2D g;

        //======================
        // Model
        //======================
        BufferedImage desktop = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
        g = (Graphics2D) desktop.getGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        Color button_outline_color, button_unclicked_color, button_clicked_color;
        // Leuchte ist an, sobald der Eingang ueber der Schaltschwelle liegt
        boolean switch_value = false;
        // The test is strictly greater: 3.3 lights the lamp, while 2.7 itself leaves it dark.
        if (value.getValue() > 2.7) {
            switch_value = true;
        }

        //-----------------------------------------------------------------
        // Farbe zum Setzen des Buttons
        //-----------------------------------------------------------------
        if (color == 0){
          // Each colour has a dark shade for off and a bright one for on; index 4 and any unknown
          // index fall through to the grey and white pair.
          button_unclicked_color = new Color(80, 10, 10);
          button_clicked_color = new Color(255, 0, 0);               // Rot
        } else if (color == 1){
          button_unclicked_color = new Color(80, 80, 10);
          button_clicked_color = new Color(255, 255, 0);               // Gelb
        } else if (color == 2){  
          button_unclicked_color = new Color(0, 40, 70);
          button_clicked_color = new Color(0, 190, 255);               // Hellblau
        } else if (color == 3){ 
          button_unclicked_color = new Color(10, 70, 10);
          button_clicked_color = new Color(60, 240, 60);              // Grün
        }
        else {
          button_unclicked_color = new Color(80, 80, 80);
          button_clicked_color = new Color(240, 240, 240);           // Weiss
        } 

        button_outline_color = new Color(0, 0, 0);

        //-----------------------------------------------------------------
        // Paint the Button
        //-----------------------------------------------------------------
        intern_g.setColor(button_outline_color);
        // The outer black rounded square is 35 by 35 pixels at offsets (10, 1), passed through
        // getFrameX and getFrameY.
        intern_g.fillRoundRect(getFrameX(10), getFrameY(1), 35, 35, 10, 10);

        // The two conditions exclude each other, so exactly one fill colour is chosen.
        if (switch_value == false) {
            intern_g.setColor(button_unclicked_color);
        }
       if (switch_value == true) {
            intern_g.setColor(button_clicked_color);
        }

        // The inner square is inset by 4 pixels on every side: 10 + 4 = 14, 1 + 4 = 5, and 35 - 2
        // * 4 = 27. That leaves a 4-pixel black rim.
        intern_g.fillRoundRect(getFrameX(14), getFrameY(5), 27, 27, 8, 8);
    }

    @Override
    public void keyPressedDetailObject(KeyEvent evt) {
    }
}
