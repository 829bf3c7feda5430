/*
 * Draws an analog moving-coil meter for a single input on the panel: a grey face, eleven tick
 * marks on an arc, MIN/MAX labels, the formatted current reading and a red needle pivoting at the
 * bottom centre. setValue copies each incoming packet into the one shared Value, and
 * drawDetailObject reads that Value every time it paints, so the needle follows the last packet
 * received. configurateElement edits only the device name through a modal
 * DrehspulinstrumentConfig. The XML methods save and restore id, name and position, and the loaded
 * name is also stamped onto the Value as its device.
 */
package talnora;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Locale;

import observer.Connect;
import observer.Control;
import observer.Panel;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import utilities.xml_tool;

public class Drehspulinstrument extends Control {

    /**
     * Single Value for input 0: setValue fills it, getObserverValueDetail exposes it, and it
     * supplies min, max, unit and reading to the drawing code.
     */
    private final Value value;
    // config_dialog
    private final DrehspulinstrumentConfig config_dialog;
    private final long last_draw_during_set_value = -1L;
    private final String old_packet = "";

    public Drehspulinstrument() {
        value = new Value();
        value.setAnalogAndDigital();

        // The dialog is built once, with no owner and as modal, and is reused by every
        // configurateElement call.
        config_dialog = new DrehspulinstrumentConfig(null, true);

        setName("Anzeige");
        setNumberOfInputs(1);
        setNameOfInputs(0, "");
        setWidth(140);
        setHeight(95);
    }

    @Override
    public boolean isCopyAble() {
        return true;
    }

    @Override
    public Value getObserverValueDetail(int in, int out) {
        // Returns the Value only for in 0 with a negative out; any pair where both indices are
        // zero or more, and any other input, gives null.
        if (in >= 0 && out >= 0) {
            return null;
        } else {
            if (in == 0) {
                return value;
            } else {
                return null;
            }
        }
    }

    @Override
    public void resetValue(int input_number) {
    }

    @Override
    public String getType() {
        return "talnora.drehspulinstrument";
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
        // Places the dialog at the mouse pointer, preloads the current name and records the
        // dialog's hash before showing it; because the dialog is modal, setVisible(true) blocks
        // until OK or Abbruch hides it.
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        config_dialog.set_device(getName());
        int hash_code = config_dialog.hash();
        config_dialog.setVisible(true);
        if (config_dialog.get_dialog_closed_by_okay()) {
            setName(config_dialog.get_device());
            // setConfChange is reported only when the name's hash differs from the one taken
            // before showing, so pressing OK without editing changes nothing.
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
        setId(eElement.getAttribute("id"));
        setName(xml_tool.XMLElementToString(eElement, "name"));

        // The loaded name is also written into the Value as its device, so the reading is tagged
        // with that name.
        value.setDev(getName());

        // Each coordinate is the first text child of the first pos_x or pos_y element; a missing
        // element or non-numeric text throws an exception here.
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
        // Same literal that getType returns, so the saved type matches the one this control
        // reports.
        attr_type.setValue("talnora.drehspulinstrument");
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
    public void setValue(int input_number, Value data) {
        // The packet is copied only when it compares unequal to the one already held, so repeated
        // identical packets leave the Value untouched.
        if (data.getPacket().compareTo(value.getPacket()) != 0) {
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
        // wenn keine Eingangsverbindung vorliegt
        boolean non_connected = true;
        // Scans every connection on the parent panel; either end (head a or head b) that points at
        // this control's id hash with input 0 counts as connected. The cast requires the parent to
        // be a Panel.
        for (int connection_idx = 0; connection_idx < ((Panel) getParent()).getConnectList().size(); connection_idx++) {
            Connect connection = (Connect) ((Panel) getParent()).getConnectList().get(connection_idx);
            if (connection.get_head_a_id_hash() == this.getId_hash() && connection.get_head_a_input() == 0) {
                non_connected = false;
            }
            if (connection.get_head_b_id_hash() == this.getId_hash() && connection.get_head_b_input() == 0) {
                non_connected = false;
            }
        }
        // keine Verbindung?
        if (non_connected) {
            // With no connection the reading becomes NaN, which further down suppresses the min,
            // max and value texts.
            value.setValue(Double.NaN);
        }

        // vordefinierte Farben
        Color bgcolor = new Color(225, 225, 225);
        // Default-Locale GERMANY setzen, damit Komma als Dezimal-Zeichen angezeigt wird
        Locale.setDefault(Locale.GERMANY);
        int x_top = getBorderWidth();
        int y_top = getFontTitleHeight() + getBorderWidth();
        int x_bottom = getWidth() - getBorderWidth();
        int y_bottom = getHeight() - getBorderWidth();
        // Breite + Hoehe
        int breite = x_bottom - x_top;
        int hoehe = y_bottom - y_top;

        // Positionierung
        x_top = x_top + getPosX();
        y_top = y_top + getPosY();
        x_bottom = x_bottom + getPosX();
        y_bottom = y_bottom + getPosY();

        // Kantenglättung
        intern_g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        Graphics2D g = intern_g;
        // Kantenglättung setzen
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(bgcolor);
        g.fillRect(x_top, y_top, breite, hoehe);

        // Radius bestimmen
        int radius = 0;
        // radius is the smaller of height and width minus 5; for example, a 130 by 70 face gives
        // radius 65, so the arc, whose centre sits on the face's bottom edge, stays 5 pixels below
        // the face top.
        if (hoehe < breite) {
            radius = hoehe - 5;
        }
        if (hoehe >= breite) {
            radius = breite - 5;
        }

        // Skalenstriche
        g.setColor(Color.BLACK);
        // Each fillArc draws a 1-degree wedge of the full circle centred at the bottom middle of
        // the face, every 10 degrees from 40 to 140, giving eleven ticks across the needle's
        // range.
        g.fillArc(x_top + breite / 2 - radius, y_top + hoehe - radius, radius * 2, radius * 2, 40, 1);
        g.fillArc(x_top + breite / 2 - radius, y_top + hoehe - radius, radius * 2, radius * 2, 50, 1);
        g.fillArc(x_top + breite / 2 - radius, y_top + hoehe - radius, radius * 2, radius * 2, 60, 1);
        g.fillArc(x_top + breite / 2 - radius, y_top + hoehe - radius, radius * 2, radius * 2, 70, 1);
        g.fillArc(x_top + breite / 2 - radius, y_top + hoehe - radius, radius * 2, radius * 2, 80, 1);
        g.fillArc(x_top + breite / 2 - radius, y_top + hoehe - radius, radius * 2, radius * 2, 90, 1);
        g.fillArc(x_top + breite / 2 - radius, y_top + hoehe - radius, radius * 2, radius * 2, 100, 1);
        g.fillArc(x_top + breite / 2 - radius, y_top + hoehe - radius, radius * 2, radius * 2, 110, 1);
        g.fillArc(x_top + breite / 2 - radius, y_top + hoehe - radius, radius * 2, radius * 2, 120, 1);
        g.fillArc(x_top + breite / 2 - radius, y_top + hoehe - radius, radius * 2, radius * 2, 130, 1);
        g.fillArc(x_top + breite / 2 - radius, y_top + hoehe - radius, radius * 2, radius * 2, 140, 1);

        // Innenfläche überdeckt die Strich-Segmente, es bleiben kurze Striche am Rand
        g.setColor(bgcolor);
        // A background-coloured 120-degree wedge from 30 to 150 with a radius 10 smaller erases
        // the inner part of every tick wedge, leaving marks 10 pixels long at the rim; it only
        // works when drawn after the ticks.
        g.fillArc(x_top + breite / 2 - (radius - 10), y_top + hoehe - (radius - 10), (radius - 10) * 2, (radius - 10) * 2, 30, 120);

        // Labels
        g.setColor(Color.DARK_GRAY);
        Font font = new Font(null, Font.PLAIN, 8);
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics();
        // Min and max use a decimal count from ermittelNachkommastellen, while the reading always
        // shows two decimals; all three pass through trimmText with the control width. Under the
        // German default locale, 3.5 prints as 3,50.
        String scale_max_string = trimmText(String.format("%." + ermittelNachkommastellen(value.getMax()) + "f", value.getMax()), fm, getWidth());
        String scale_min_string = trimmText(String.format("%." + ermittelNachkommastellen(value.getMin()) + "f", value.getMin()), fm, getWidth());
        String scale_value_string = trimmText(String.format("%.2f", value.getValue()), fm, getWidth());
        // The MIN and MAX captions are always drawn, and the numbers beneath them only when the
        // reading is not NaN. MAX and its number are right-aligned 5 pixels from the right edge by
        // means of their measured widths.
        g.drawString("MIN", x_top + 5, y_top + hoehe - 12);
        if (!Double.isNaN(value.getValue())) {
            g.drawString(scale_min_string, x_top + 5, y_top + hoehe - 4);
        }
        g.drawString("MAX", x_top + breite - 5 - fm.stringWidth("MAX"), y_top + hoehe - 12);
        if (!Double.isNaN(value.getValue())) {
            g.drawString(scale_max_string, x_top + breite - 5 - fm.stringWidth(scale_max_string), y_top + hoehe - 4);
        }

        // Ist-Wert (als String)
        g.setColor(Color.GRAY);
        font = new Font(null, Font.BOLD, 10);
        g.setFont(font);
        fm = g.getFontMetrics();

        if (!Double.isNaN(value.getValue())) {
            // The reading is centred by subtracting half its measured width, and the unit is
            // appended after a space only when one is set.
            if (!value.getUnit().isEmpty()) {
                g.drawString(String.format("%s %s", scale_value_string, value.getUnit()), x_top + breite / 2 - fm.stringWidth(String.format("%s %s", scale_value_string, value.getUnit())) / 2, y_top + hoehe - 25);
            } else {
                g.drawString(String.format("%s", scale_value_string), x_top + breite / 2 - fm.stringWidth(String.format("%s", scale_value_string)) / 2, y_top + hoehe - 25);
            }
        }

        // Nadel (winkel in Grad, von 140 bei MIN bis 40 bei MAX)
        double winkel = 140 - (100 / (value.getMax() - value.getMin())) * (value.getValue() - value.getMin()) + 0.7;
        // The needle length is hoehe - 25 rather than the tick radius. The y offset is subtracted
        // below because screen y grows downward. A NaN reading makes both offsets NaN, and the int
        // casts turn them into 0.
        float bla1_y = (float) ((hoehe - 25) * (Math.sin(winkel / 180 * Math.PI)));
        float bla1_x = (float) ((hoehe - 25) * (Math.cos(winkel / 180 * Math.PI)));

        BasicStroke stroke_line = new BasicStroke(3, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);
        g.setColor(Color.red);
        g.drawLine((x_top + breite / 2), (y_top + hoehe - 1), (x_top + breite / 2) + (int) bla1_x, (y_top + hoehe) - (int) bla1_y);

        g.setColor(Color.black);
        // A black half-disc of radius 10 is drawn last over the pivot, so it covers the needle's
        // base.
        g.fillArc(x_top + breite / 2 - 10, y_top + hoehe - 10, 20, 20, 0, 180);
    }

    @Override
    public void keyPressedDetailObject(KeyEvent evt) {
    }
}
