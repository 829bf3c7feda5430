/*
 * Provides a setpoint source: a vertical slider whose position, kept in value_percent, is mapped
 * linearly onto the min–max range of a single analog output Value. The drag, wheel and keyboard
 * handlers change only value_percent, then mark the data obsolete and repaint the parent. getValue
 * recomputes the output from the percentage each time it is read. A configuration dialog edits
 * device, signal, unit and range, and the XML methods save and restore those settings together
 * with position and slider percentage. drawDetailObject paints the scale, the sliding knob and two
 * centred text lines with the signal name and the current value.
 */
package quellen;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Locale;

import observer.Control;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import utilities.xml_tool;

public class sollwertgeber extends Control{

	/**
	 * Slider position in percent, 0 at the bottom of the scale and 100 at the top; drag and wheel
	 * input clamp it to 0–100, and the output value is derived from it on every read.
	 */
	private double value_percent;

    private final Font font_lable;
    private final Font font_value;

    /**
     * Slider geometry in object coordinates: the scale starts at y 7 and has ten steps of 9, so
     * its bottom is at 7 + 9 * 10 = 97; the horizontal band from 18 to 60 is where drag input is
     * accepted.
     */
    private final int bar_top;
    private final int bar_left;
    private final int bar_right;
    private final int scale_offset;

    /**
     * The single output signal; its current value is overwritten from value_percent, min and max
     * whenever getValue is called.
     */
    private final Value value;

    /**
     * Created once and reused for every configuration call, so its fields are reloaded from value
     * before each showing.
     */
    private final sollwertgeber_config config_dialog;

	@Override
	public boolean isCopyAble() {
		return true;
	}

    @Override
	public void resetValue(int input_number) {

	}

    /**
     * Sets up the default state: a 0–100 % range, the slider at 0, one unnamed output and an 80 by
     * 160 element whose display name is the device name.
     */
    public sollwertgeber() {
    	
    	bar_top = 7;
        bar_left = 18;
        bar_right = 60;
        scale_offset = 9;

        value_percent = 0;

        value = new Value();

        value.setMin(0);
        value.setMax(100);

        value.setUnit("%");

        value.setName("Sollwert");
        value.setDev("Sollwertgeber");	   
        value.setAnalog();
        
        font_lable = new Font(null, Font.PLAIN, 10);
        font_value = new Font(null, Font.BOLD, 9);
        
        config_dialog = new sollwertgeber_config(null, true);

        setName(value.getDev());
        setNumberOfOutputs(1);
        setNameOfOutputs(0, "");
        setHeight(160);
        setWidth(80);
    }

    /**
     * Returns value only for a negative input index together with output 0: in -1, out 0 yields
     * value, while in 0, out 0 yields null. The Value is returned as last updated and is not
     * recomputed here.
     */
    @Override
    public Value getObserverValueDetail(int in, int out) {

        if (in >= 0 && out >= 0) return null;
        if (out == 0) return value;

        return null;
    }

    /**
     * Must match the type attribute written by getAllParameterAsXml.
     */
    @Override
    public String getType() {
        return "quellen.sollwertgeber";
    }

    @Override
    public void closePlotter() {

    }

    @Override
    public void pressedMouseDetailObject(MouseEvent evt) {

    }

    @Override
    public void exitedMouseDetailObject(MouseEvent evt) {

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
    public void clickMouseDetailObject(MouseEvent evt) {

    }

    /**
     * Restores the element from a control element in the layout getAllParameterAsXml writes. Each
     * of pos_x, pos_y, value, outputs, min and max must exist and hold text, otherwise a
     * NullPointerException or NumberFormatException is thrown; an empty unit element yields an
     * empty unit.
     */
    @Override
    public void setAllParameterAsXml(Element eElement) {

        setId(eElement.getAttribute("id"));

        setName(xml_tool.XMLElementToString(eElement, "name"));

        // The device name follows the stored element name, just as configurateElement keeps both
        // equal.
        value.setDev(getName());

        setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
                Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

        // The stored percentage is restored directly; the output value itself is computed later by
        // getValue.
        value_percent = Double.valueOf(eElement.getElementsByTagName("value").item(0).getChildNodes().item(0).getNodeValue());

        /* Element Outputs */
        Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);

        /* Liste der Outputs */
        NodeList nOutputList = eOutputs.getChildNodes();

        // Only the first child of outputs is read, since this element has exactly one output.
        Element eOutputElement = (Element) nOutputList.item(0);

        value.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));

        if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0)
            value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
        else
            value.setUnit("");

        value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
    }

    /**
     * Writes name, position, slider percentage and the output's signal, max, min and unit under a
     * new control element; the tag names must stay in step with setAllParameterAsXml.
     */
    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
    	
    	/* Parent Element control */
        Element control = xml_doc.createElement("control");
        xml_data.appendChild(control);

        /* Attribut type ermitteln */
        Attr attr_type = xml_doc.createAttribute("type");
        attr_type.setValue("quellen.sollwertgeber");
        control.setAttributeNode(attr_type);

        /* Attribut id ermitteln */
        Attr attr_id = xml_doc.createAttribute("id");
        attr_id.setValue(getId());
        control.setAttributeNode(attr_id);

        /* Element Name */
        Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(getName()));
        control.appendChild(name);

        /* Element Position X */
        Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
        control.appendChild(pos_x);

        /* Element Position Y */
        Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
        control.appendChild(pos_y);

        /* Element Value */
        Element evalue = xml_doc.createElement("value");
        // Calling getValue(0) first refreshes value from value_percent, so the stored percentage
        // reflects the current slider position.
        evalue.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getValueAsPercent())));
        control.appendChild(evalue);

        /* Element Outputs */
        Element outputs = xml_doc.createElement("outputs");
        control.appendChild(outputs);

        /* Element Output */

        Element output = xml_doc.createElement("output");
        outputs.appendChild(output);

        /* Attribut id */
        Attr output_id = xml_doc.createAttribute("id");
        // The output id is fixed at 0 because there is one output.
        output_id.setValue("0");
        output.setAttributeNode(output_id);

        /* Element Output Signal */
        Element output_name = xml_doc.createElement("signal");
        output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
        output.appendChild(output_name);

        /* Element Output Max */
        Element output_max = xml_doc.createElement("max");
        output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMax())));
        output.appendChild(output_max);

        /* Element Output Min */
        Element output_min = xml_doc.createElement("min");
        output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMin())));
        output.appendChild(output_min);

        /* Element Output Unit */
        Element output_unit = xml_doc.createElement("unit");
        output_unit.appendChild(xml_doc.createTextNode(getValue(0).getUnit()));
        output.appendChild(output_unit);
    }

    /**
     * Nothing to compute here: the output is derived on demand in getValue.
     */
    @Override
    public void calcControl() {

    }

    /**
     * Maps the percentage linearly into the range: with min 0, max 10 and value_percent 25 the
     * value becomes 0 + (10 - 0) * 25 / 100 = 2.5. Only index 0 passes the check, since one output
     * is registered; other indices return null.
     */
    @Override
    public Value getValue(int output_number) {

        if (output_number >= 0 && output_number < getNumberOfOutput()) {
        	value.setValue(value.getMin() + ((value.getMax() - value.getMin()) * value_percent) / 100);
            return value;
        }
        return null;
    }

    @Override
    public void setValue(int input_number, Value value) {

    }

    /**
     * Positions the dialog at the mouse pointer and fills it from value. A hash is taken before
     * showing, and after setVisible returns the edits are copied back only if the dialog was
     * closed with OK.
     */
    @Override
    public void configurateElement(ActionEvent event) {

    	config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        config_dialog.set_device(value.getDev());
        config_dialog.set_signal(value.getName());
        config_dialog.set_unit(value.getUnit());
        config_dialog.set_max(value.getMax());
        config_dialog.set_min(value.getMin());
						
        int hash_code = config_dialog.hash();
        
        config_dialog.setVisible(true);

        if (config_dialog.get_dialog_closed_by_okay()) {
            value.setName(config_dialog.get_signal());
            value.setUnit(config_dialog.get_unit());
            value.setDev(config_dialog.get_device());
            value.setMax(config_dialog.get_max());
            value.setMin(config_dialog.get_min());

            // Keeps the element name equal to the device name.
            setName(value.getDev());

            setDataObsolete();
            getParent().updateUI();

            // The configuration change is flagged only when the dialog's hash differs from the
            // snapshot, so pressing OK without edits does not count as a change.
            if (hash_code != config_dialog.hash())
                setConfChange();
        }
    }

    /**
     * Event coordinates are divided by the scale factor before being compared with the frame
     * positions of the slider band. Inside the band the percentage is the distance from the scale
     * bottom over the 90-unit scale height, rounded to whole percent: an object y of 52 gives (97
     * - 52) / 90 * 100 = 50. Dragging above or below the band, but within its width, pins the
     * slider at 100 or 0.
     */
    @Override
    public void draggMouseDetailObject(MouseEvent evt) {
    if (evt.getX() / getScaleFactor() >= getFrameX(bar_left) && evt.getX() / getScaleFactor() <= getFrameX(bar_right) &&
            evt.getY() / getScaleFactor() >= getFrameY(bar_top) && evt.getY() / getScaleFactor() <= getFrameY(bar_top + scale_offset * 10)) {
        /* Innerhalb der Fläche */
        value_percent = Math.round((double) (bar_top + scale_offset * 10 - getObjY((int) (evt.getY() / getScaleFactor()))) / (scale_offset * 10) * 100);

        setDataObsolete();
        getParent().updateUI();
    } else if (evt.getX() / getScaleFactor() >= getFrameX(bar_left) && evt.getX() / getScaleFactor() <= getFrameX(bar_right)) {
        /* Lege Button auf Maximum bzw. Minimum falls dieser in Y-Richtung die Grenzen ignoriert */
        if (evt.getY() / getScaleFactor() < getFrameY(bar_top))
            value_percent = 100;
        if (evt.getY() / getScaleFactor() > getFrameY(bar_top + scale_offset * 10))
            value_percent = 0;

        // In this branch the pointer is within the band's width but outside its height, so exactly
        // one of the two assignments above has applied.
        setDataObsolete();
        getParent().updateUI();
    }
	}

    /**
     * Arrow keys step by 0.5 while the slider is inside the range, Page Up and Page Down step by
     * 10 and clamp, End and Home jump to 0 and 100, and digit keys on the main row or keypad jump
     * to tens, so 7 gives 70. Only arrow and page keys consume the event.
     */
    @Override
    public void keyPressedDetailObject(KeyEvent evt) {

    	    if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
	            if (value_percent > 0) value_percent = value_percent - 0.5;
	            evt.consume();
	        }
	        if (evt.getKeyCode() == KeyEvent.VK_UP) {
	            if (value_percent < 100) value_percent = value_percent + 0.5;
	            evt.consume();
	        }
	        if (evt.getKeyCode() == KeyEvent.VK_PAGE_UP) {
	            value_percent = value_percent + 10;
	            if (value_percent > 100) value_percent = 100;
	            evt.consume();
	        }
	        if (evt.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
	            value_percent = value_percent - 10;
	            if (value_percent < 0) value_percent = 0;
	            evt.consume();
	        }
	        if (evt.getKeyCode() == KeyEvent.VK_END) {
	            value_percent = 0;
	        }
	        if (evt.getKeyCode() == KeyEvent.VK_HOME) {
	            value_percent = 100;
	        }
	        if (evt.getKeyCode() == KeyEvent.VK_0) {
	            value_percent = 0;
	        }
	        if (evt.getKeyCode() == KeyEvent.VK_1) {
	            value_percent = 10;
	        }
	        if (evt.getKeyCode() == KeyEvent.VK_2) {
	            value_percent = 20;
	        }
	        if (evt.getKeyCode() == KeyEvent.VK_3) {
	            value_percent = 30;
	        }
	        if (evt.getKeyCode() == KeyEvent.VK_4) {
	            value_percent = 40;
	        }
	        if (evt.getKeyCode() == KeyEvent.VK_5) {
	            value_percent = 50;
	        }
	        if (evt.getKeyCode() == KeyEvent.VK_6) {
	            value_percent = 60;
	        }
	        if (evt.getKeyCode() == KeyEvent.VK_7) {
	            value_percent = 70;
	        }
	        if (evt.getKeyCode() == KeyEvent.VK_8) {
	            value_percent = 80;
	        }
	        if (evt.getKeyCode() == KeyEvent.VK_9) {
	            value_percent = 90;
	        }
        if (evt.getKeyCode() == KeyEvent.VK_NUMPAD0) {
            value_percent = 0;
        }
        if (evt.getKeyCode() == KeyEvent.VK_NUMPAD1) {
            value_percent = 10;
        }
        if (evt.getKeyCode() == KeyEvent.VK_NUMPAD2) {
            value_percent = 20;
        }
        if (evt.getKeyCode() == KeyEvent.VK_NUMPAD3) {
            value_percent = 30;
        }
        if (evt.getKeyCode() == KeyEvent.VK_NUMPAD4) {
            value_percent = 40;
        }
        if (evt.getKeyCode() == KeyEvent.VK_NUMPAD5) {
            value_percent = 50;
        }
        if (evt.getKeyCode() == KeyEvent.VK_NUMPAD6) {
            value_percent = 60;
        }
        if (evt.getKeyCode() == KeyEvent.VK_NUMPAD7) {
            value_percent = 70;
        }
        if (evt.getKeyCode() == KeyEvent.VK_NUMPAD8) {
            value_percent = 80;
        }
        if (evt.getKeyCode() == KeyEvent.VK_NUMPAD9) {
            value_percent = 90;
        }

        // Runs after any key, including keys that change nothing, so every key press marks the
        // data obsolete and repaints.
        setDataObsolete();
        getParent().updateUI();
    }

    @Override
    public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {
        int steps = evt.getWheelRotation();

        // Both branches subtract the rotation, so a positive rotation lowers the slider and a
        // negative one raises it, one percent per notch: 50 with a rotation of 3 becomes 47.
        if (steps > 0)
            value_percent = value_percent - steps;

        if (steps < 0)
            value_percent = value_percent - steps;

        if (value_percent > 100) value_percent = 100;
        if (value_percent < 0) value_percent = 0;

        setDataObsolete();
        getParent().updateUI();
    }

    /**
     * Paints in object coordinates converted by getFrameX and getFrameY: eleven scale ticks on
     * each side, the track, a four-layer knob, and the name and value lines below the scale.
     */
    @Override
    public void drawDetailObject(Graphics2D g) {

        // Changes the JVM-wide default locale, so the String.format call below uses a comma as
        // decimal separator, as does any later default-locale formatting elsewhere.
        Locale.setDefault(Locale.GERMANY);

        g.setFont(font_lable);
        FontMetrics fm = g.getFontMetrics();

        /* Objekt Farben */
        Color scale_color = new Color(0, 0, 0);

        int scale_left = bar_left;
        int scale_width = 6;

        Color object_background = new Color(135, 135, 135);

        Color object_background_shadow = new Color(255, 255, 255);

        Color button_1_color = new Color(0, 0, 0);
        Color button_2_color = new Color(75, 75, 75);
        Color button_3_color = new Color(125, 125, 125);
        Color button_4_color = new Color(150, 150, 150);

        /* Skala */
        g.setColor(scale_color);

        BasicStroke stroke_line = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);

        // index runs from 0 to 10 inclusive, drawing ticks at y = 7, 16, … 97, each reaching
        // scale_width inward from one of the band edges.
        for (int index = 0; index <= 10; index++) {
            /* Linker Teil */
            g.drawLine(getFrameX(scale_left), getFrameY(index * scale_offset + bar_top),
                    getFrameX(bar_left + scale_width), getFrameY(index * scale_offset + bar_top));
            /* Rechter Teil */
            g.drawLine(getFrameX(bar_right), getFrameY(index * scale_offset + bar_top),
                    getFrameX(bar_right - scale_width), getFrameY(index * scale_offset + bar_top));
        }

        /* Schatten des Objektes */
        g.setColor(object_background_shadow);
        // Track x is the band centre minus 2: (60 - 18) / 2 + 18 - 2 = 37; this lighter rectangle
        // is 2 wider and 2 taller than the track drawn next, so it shows as an edge.
        g.fillRect(getFrameX((bar_right - bar_left) / 2 + bar_left - 2), getFrameY(bar_top), 6, scale_offset * 10 + 3);

        /* Hintergrund des Objektes */
        g.setColor(object_background);
        g.fillRect(getFrameX((bar_right - bar_left) / 2 + bar_left - 2), getFrameY(bar_top), 4, scale_offset * 10 + 1);

        /* Button mit Farbverlauf */
        g.setColor(button_1_color);
        // Each knob layer sits 90 * value_percent / 100 above the scale bottom, truncated to int:
        // at 50 % the offset is 90 - 45 = 45. The layers shrink and move inward so they nest, all
        // centred near x 39.
        g.fillRect(getFrameX(bar_left + 8), getFrameY(bar_top - 4) + 10 * scale_offset -
                (int) (10 * scale_offset * value_percent / 100), 26, 9);

        g.setColor(button_2_color);
        g.fillRect(getFrameX(bar_left + 8 + 2), getFrameY(bar_top - 3) + 10 * scale_offset -
                (int) (10 * scale_offset * value_percent / 100), 22, 7);

        g.setColor(button_3_color);
        g.fillRect(getFrameX(bar_left + 8 + 4), getFrameY(bar_top - 2) + 10 * scale_offset -
                (int) (10 * scale_offset * value_percent / 100), 18, 5);

        g.setColor(button_4_color);
        g.fillRect(getFrameX(bar_left + 8 + 10), getFrameY(bar_top - 1) + 10 * scale_offset -
                (int) (10 * scale_offset * value_percent / 100), 7, 3);

        g.setFont(font_lable);

        /* Anzeige des aktuellen Wertes */
        g.setFont(font_value);
        FontMetrics fm_value = g.getFontMetrics();
        g.setColor(Color.BLACK);

        /* Mittig unterhalb des Objektes wird der Name des Skalars eingetragen */
        String scale_current_value_1 = trimmText(value.getName(), fm, getWidth() - 15);

        /* Aktueller Wert des Skalars */
        double temp_value = (value.getMin() + (value.getMax() - value.getMin()) * value_percent / 100);

        // Computes the displayed value the same way getValue does, without touching value, and
        // formats it with the number of decimals ermittelNachkommastellen returns; both strings
        // are trimmed using the label font's metrics.
        String scale_current_value_2 = trimmText(String.format("%." + ermittelNachkommastellen(temp_value) + "f",
                temp_value) + " " + value.getUnit(), fm, getWidth() - 10);

        // Both lines are centred on the element width using the value font and placed 1.8 and 2.8
        // font heights below the scale bottom.
        g.drawString(scale_current_value_1, getFrameX(getWidth() / 2 - fm_value.stringWidth(scale_current_value_1) / 2),
                getFrameY(bar_top + 10 * scale_offset + (int) (1.8 * fm_value.getHeight())));

        g.drawString(scale_current_value_2, getFrameX(getWidth() / 2 - fm_value.stringWidth(scale_current_value_2) / 2),
                getFrameY(bar_top + 10 * scale_offset + (int) (2.8 * fm_value.getHeight())));
    }
}
