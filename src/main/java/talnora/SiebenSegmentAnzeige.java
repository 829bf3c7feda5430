/*
 * Shows a seven-segment digit whose segments a to g are driven by seven inputs, each segment
 * lighting only when its voltage is exactly 5.0. setValue stores incoming readings in input_value,
 * calcControl turns them into the segment_on flags, and drawDetailObject paints each segment red
 * or grey from those flags. A new reading therefore appears only after calcControl has run.
 * Configuration edits only the device name through a modal SiebenSegmentAnzeigeConfig, and the XML
 * methods save and restore id, name and position.
 */
package talnora;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import observer.Control;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import utilities.xml_tool;

public class SiebenSegmentAnzeige extends Control {
    // def. color

    private int color;
    // config_dialog
    private final SiebenSegmentAnzeigeConfig config_dialog;
    private final long last_draw_during_set_value = -1L;
    // Werte
    List<Value> input_value = new ArrayList<>();
    // Zustand der Segmente a bis g
    private boolean[] segment_on = new boolean[7];

    // Constructor
    public SiebenSegmentAnzeige() {
        // init array
        for (int index = 0; index < segment_on.length; index++) {
            segment_on[index] = false;
        }

        // Name
        setName("7Segment");
        // Inputs
        setNumberOfInputs(7);
        // Farbe
        color = 3;
        // Config-Dialog
        config_dialog = new SiebenSegmentAnzeigeConfig(null, true);

        // neuer Werte
        Value value = new Value();
        // Each input is created as a digital Value from 0 to 5 V that starts at 0 and is named
        // after its segment letter, and that name also labels the input. Each Value is tagged with
        // the name set above, and later renames do not update these tags.
        value.setDev(getName());
        value.setUnit("V");
        value.setName("a");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();
        // Name Eingang a
        setNameOfInputs(0, value.getName());
        input_value.add(value);

        // neuer Wert
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("b");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();
        // Name Eingang b
        setNameOfInputs(1, value.getName());
        input_value.add(value);

        // neuer Wert
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("c");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();
        // Name Eingang c
        setNameOfInputs(2, value.getName());
        input_value.add(value);

        // neuer Wert
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("d");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();
        // Name Eingang d
        setNameOfInputs(3, value.getName());
        input_value.add(value);

        // neuer Wert
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("e");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();
        // Name Eingang e
        setNameOfInputs(4, value.getName());
        input_value.add(value);

        // neuer Wert
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("f");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();
        // Name Eingang f
        setNameOfInputs(5, value.getName());
        input_value.add(value);

        // neuer Wert
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("g");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();
        // Name Eingang g
        setNameOfInputs(6, value.getName());
        input_value.add(value);

        // Größe
        setHeight(130);
        setWidth(60);
    }

    @Override
    public boolean isCopyAble() {
        return true;
    }

    @Override
    public Value getObserverValueDetail(int in, int out) {
        // Returns an input Value only when out is negative and in is a valid input index from 0 to
        // 6; every other case gives null.
        if (in >= 0 && out >= 0) {
            return null;
        } else {
            if (in >= 0 && in < input_value.size()) {
                return input_value.get(in);
            } else {
                return null;
            }
        }
    }

    @Override
    public String getType() {
        return "talnora.sieben_segment_anzeige";
    }

    @Override
    public void resetValue(int input_number) {
        // Out-of-range numbers are ignored. A reset input reads 0.0, which switches its segment
        // off at the next calcControl.
        if (input_number >= 0 && input_number < input_value.size()) {
            input_value.get(input_number).setValue(0.0);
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
        // Position an der Mausposition
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        // Gerät
        config_dialog.set_device(getName());
        // The hash is taken after the current name is preloaded and before the dialog is shown, so
        // it can be compared with the text after OK.
        int hash_code = config_dialog.hash();
        // anzeigen
        config_dialog.setVisible(true);
        // Wurde der Konfigurations-Dialog mit "OK" geschlossen ?
        if (config_dialog.get_dialog_closed_by_okay()) {
            // Geräte-Name
            setName(config_dialog.get_device());
            // sonstige Daten sind hinfällig
            setDataObsolete();
            // GUI
            getParent().updateUI();
            // Veränderung?
            if (hash_code != config_dialog.hash()) {
                setConfChange();
            }
        }
    }

    @Override
    public void calcControl() {
        // berechnen
        for (int index = 0; index < segment_on.length; index++) {
            // Each flag is cleared first and set only for an exact 5.0, so 4.99 or 5.01 leaves the
            // segment dark. The loop runs to segment_on.length, so input_value must hold at least
            // seven entries.
            segment_on[index] = false;
            if (input_value.get(index).getValue() == 5.0) {
                segment_on[index] = true;
            }
        }
    }

    @Override
    public void setAllParameterAsXml(Element eElement) {
        // ID
        setId(eElement.getAttribute("id"));
        // Name
        setName(xml_tool.XMLElementToString(eElement, "name"));
        // Position
        setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
                Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
    }

    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
        // control (element)
        Element control = xml_doc.createElement("control");
        xml_data.appendChild(control);
        // type (attribute)
        Attr attr_type = xml_doc.createAttribute("type");
        // Writes getType, so the saved type string and the reported type string stay identical.
        attr_type.setValue(getType());
        control.setAttributeNode(attr_type);
        // id (attribute)
        Attr attr_id = xml_doc.createAttribute("id");
        attr_id.setValue(getId());
        control.setAttributeNode(attr_id);
        // name (element)
        Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(getName()));
        control.appendChild(name);
        // pos_x (element)
        Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
        control.appendChild(pos_x);
        // pos_y (element)
        Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
        control.appendChild(pos_y);
    }

    @Override
    public Value getValue(int output_number) {
        return null;
    }

    @Override
    public void setValue(int input_number, Value value) {
        // Wertzuweisung (wenn Eingang im Bereich der vorhandenen Eingänge) 
        if (input_number >= 0 && input_number < input_value.size()) {
            // Spannung (Ist)
            input_value.get(input_number).setValue(value.getValue());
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
     * Sets red for a lit segment and grey for a dark one according to segment_on; the caller then
     * draws the segment in that colour.
     */
    private void setColorSegment(Graphics2D internG, int segment) {
        // vordefinierte Farben
        Color colorOff = new Color(180, 180, 180);
        Color colorOn = new Color(200, 20, 20);

        // LED an oder aus?
        if (segment_on[segment]) {
            internG.setColor(colorOn);
        } else {
            internG.setColor(colorOff);
        }
    }

    @Override
    public void drawDetailObject(Graphics2D internG) {
        // internen Buffer anlegen
        BufferedImage desktop = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = (Graphics2D) desktop.getGraphics();
        // Kantenglättung setzen
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Segmente	
        boolean switch_value = false;
        // A 7-pixel round-capped stroke turns each short line into a rounded bar. The stroke is
        // set on the passed graphics, which is where every segment is drawn.
        BasicStroke stroke = new BasicStroke(7, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER);
        internG.setStroke(stroke);
        // A (SEG 0)
        setColorSegment(internG, 0);
        // All coordinates go through getFrameX and getFrameY. The horizontal bars A, G and D span
        // x 26 to 39 at y 15, 50 and 85. The vertical bars F and E sit at x 20 and B and C at x
        // 45; the upper pair spans y 21 to 44 and the lower pair y 56 to 79, so the bars stop
        // short of the corners.
        internG.drawLine(getFrameX(26), getFrameY(15), getFrameX(39), getFrameY(15));
        // B (SEG 1)
        setColorSegment(internG, 1);
        internG.drawLine(getFrameX(45), getFrameY(21), getFrameX(45), getFrameY(44));
        // C (SEG 2)
        setColorSegment(internG, 2);
        internG.drawLine(getFrameX(45), getFrameY(56), getFrameX(45), getFrameY(79));
        // D (SEG 3)
        setColorSegment(internG, 3);
        internG.drawLine(getFrameX(26), getFrameY(85), getFrameX(39), getFrameY(85));
        // E (SEG 4)
        setColorSegment(internG, 4);
        internG.drawLine(getFrameX(20), getFrameY(56), getFrameX(20), getFrameY(79));
        // F (SEG 5)
        setColorSegment(internG, 5);
        internG.drawLine(getFrameX(20), getFrameY(21), getFrameX(20), getFrameY(44));
        // G (SEG 6)
        setColorSegment(internG, 6);
        internG.drawLine(getFrameX(26), getFrameY(50), getFrameX(39), getFrameY(50));
    }

    @Override
    public void keyPressedDetailObject(KeyEvent evt) {
    }
}
