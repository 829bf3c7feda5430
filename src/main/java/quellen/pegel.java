/*
 * A circuit-editor control that acts as a fixed logic level source with one digital output. The
 * boolean field value is mapped to 5.0 or 0.0 on a single Value object, which is returned for
 * output 0. The level is read from XML in setAllParameterAsXml and written back by
 * getAllParameterAsXml. It can also be changed through the config dialog in configurateElement,
 * and both loading and the dialog set the numeric output from the boolean. Because calcControl
 * does nothing, getValue simply returns the stored output, and drawDetailObject shows the current
 * level as "1" or "0".
 */
package quellen;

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
import java.util.Locale;

import observer.Control;
import observer.Panel;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import utilities.xml_tool;

public class pegel extends Control
{
    /**
     * The single output shared by getObserverValueDetail, getValue and the XML code; its numeric
     * value is kept at 5.0 when value is true and 0.0 otherwise.
     */
    private Value output_value;
    /**
     * Created once in the constructor and reused for every configuration call.
     */
    private pegel_config config_dialog;

    private int pin_breite = 10; // Breite der Pins, die aus dem Element herausschauen
    private long time_start;
    /**
     * The level this source emits; it is stored as the text "true" or "false" under the XML
     * element "value".
     */
    private boolean value = false;

    public String getType ()
    {
        return "quellen.pegel";
    }

    public boolean isCopyAble()
    {
        return true;
    }

    public void resetValue (int input_number)
    {
    }

    public pegel ()
    {
        // The dialog is built with a null owner.
        config_dialog = new pegel_config(null, true);

        setName("Pegel");
        setNumberOfOutputs(1);
        
        output_value = new Value();
        output_value.setDev(getName());
        output_value.setUnit("V");
        output_value.setName("Ergebnis");
        output_value.setMin(0.0);
        output_value.setMax(5.0);
        // Starts at 0.0, matching the initial value of false.
        output_value.setValue(0.0);
        output_value.setDigital();
        
        setNameOfOutputs(0, "");

        // Fixed size; setAllParameterAsXml reapplies the same 45 by 55 rather than reading a size
        // from XML.
        setWidth(45);
        setHeight(55);
    }

    public Value getObserverValueDetail(int in, int out)
    {
        // A value is returned only for a negative input index: (-1, 0) returns output_value, while
        // (0, 0) and (-1, 1) both return null.
        if ((in >= 0) && (out >= 0)) {
            return null;
        }

        if (out == 0) {
            return output_value;
        }

        return null;
    }  

    public void setAllParameterAsXml (Element eElement)
    {
        setId (eElement.getAttribute("id"));
        setName (xml_tool.XMLElementToString(eElement, "name"));
        // Reads the first text child of the first "value" element; Boolean.parseBoolean yields
        // true only for "true", ignoring case, so any other text gives false.
        value = Boolean.parseBoolean(eElement.getElementsByTagName("value").item(0).getChildNodes().item(0).getNodeValue());

        setWidth(45);
        setHeight(55);

        // Keeps the output's device name in step with the control name that was just read.
        output_value.setDev(getName());

        // Integer.valueOf throws NumberFormatException if pos_x or pos_y holds non-numeric text.
        setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()), Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
            
        Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);

        NodeList nOutputList = eOutputs.getChildNodes();

        // The first child node of outputs must be the output element itself, because a text node
        // in that position would fail the cast.
        Element eOutputElement = (Element) nOutputList.item(0);
        output_value.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
        output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
        // An empty unit element such as <unit/>, which is written when the unit is "", has no
        // child nodes, so the unit becomes "" instead of being read as text.
        if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
            output_value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
        }
        else {
            output_value.setUnit("");
        }

        // Derives the numeric level from the loaded boolean; without this step the output would
        // keep the constructor's 0.0.
        if (value == true) {
            output_value.setValue(5.0);
        }
        else {
            output_value.setValue(0.0);
        }
    }

    /**
     * Writes a control element with type and id attributes, plus name, value, pos_x, pos_y and an
     * outputs block containing one output with id "0". That output holds signal, max, min and
     * unit, which are the same tags setAllParameterAsXml reads back.
     */
    public void getAllParameterAsXml (Document xml_doc, Element xml_data)
    {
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

            Element elem_time_on = xml_doc.createElement("value");
            elem_time_on.appendChild(xml_doc.createTextNode(Boolean.toString(value)));
            control.appendChild(elem_time_on);

            Element pos_x = xml_doc.createElement("pos_x");
            pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
            control.appendChild(pos_x);

            Element pos_y = xml_doc.createElement("pos_y");
            pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
            control.appendChild(pos_y);

            Element outputs = xml_doc.createElement("outputs");
            control.appendChild(outputs);

            Element output = xml_doc.createElement("output");
            outputs.appendChild(output);

                Attr output_id = xml_doc.createAttribute("id");
                output_id.setValue("0");
                output.setAttributeNode(output_id);

                Element output_name = xml_doc.createElement("signal");
                // getValue(0) runs the empty calcControl and returns output_value.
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
     * Every output_number returns the same single Value.
     */
    public Value getValue (int output_number)
    {
        calcControl();

        return output_value;
    }

    public void setValue (int input_number, Value value)
    {
    }

    public void calcControl()
    {
    }

     public void closePlotter() {

    }

    public void configurateElement(ActionEvent evt)
    {
        // Places the dialog at the mouse pointer's current screen position.
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        config_dialog.set_device(getName());
		if (value == true) {
			config_dialog.set_value_on();
		}
		else  {
			config_dialog.set_value_off();
		}
        // The hash is taken before the dialog is shown, so that after OK a configuration change is
        // flagged only when the dialog's contents differ.
        int hash_code = config_dialog.hash();
        config_dialog.setVisible(true);
        if (config_dialog.get_dialog_closed_by_okay() == true) {
            output_value.setDev(config_dialog.get_device());
            setName(config_dialog.get_device());
			// The dialog result replaces both the boolean level and the output's numeric value.
			value = config_dialog.get_value();
			if (value) {
				output_value.setValue(5.0);
			}
			else {
				output_value.setValue(0.0);
			}
            if (hash_code != config_dialog.hash()) {
                setConfChange();
            }
            ((Panel) this.getParent()).setLoadMode();
            this.getParent().updateUI();
        }
    }

    private int calc_height (int anzahl_eingaenge)
    {
        return 50;
    }

    public void drawDetailObject (Graphics2D g)
    {
        // This changes the default locale for the whole JVM on every repaint, not only for this
        // drawing.
        Locale.setDefault(Locale.GERMANY);

        // The inner drawing area is inset by the border width on all sides, and its top also skips
        // the title font height.
        int x_top = getPosX() + getBorderWidth();
        int y_top = getPosY() + getFontTitleHeight() + getBorderWidth();
        int x_bottom = getPosX() + getWidth() - getBorderWidth();
        int y_bottom = getPosY() + getHeight() - getBorderWidth();

        int breite = x_bottom - x_top;
        int hoehe = y_bottom - y_top;

        // Detailzeichnung
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        BasicStroke stroke_line = new BasicStroke (1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);

        // Outputs
        g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 0), x_top + breite, getConnectPinY(-1, 0));
        g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 1), x_top + breite, getConnectPinY(-1, 1));

                                            // Draws a 24-pixel-high box centred on output pin 0,
                                            // inset by pin_breite on both the left and the right.
                                            g.drawRect(x_top + pin_breite, getConnectPinY(-1, 0) - 12, breite - pin_breite * 2, 24);

            Font font = new Font(null, Font.BOLD, 9);
            g.setFont(font);
            FontMetrics fm = g.getFontMetrics();

            if (value == true) {
                // The digit sits left of the output pin, offset by the width of "Q" plus 6 pixels;
                // the +4 moves the 9-point baseline below the pin line so the text sits about
                // centred on it.
                g.drawString("1", x_top + breite - pin_breite - fm.stringWidth("Q") - 6, getConnectPinY(-1, 0) + 4);
            }
            else {
                g.drawString("0", x_top + breite - pin_breite - fm.stringWidth("Q") - 6, getConnectPinY(-1, 0) + 4);
            }

    }
    
    /**
     * A hit test for an input pin: true only inside the pin_breite-wide strip at the left inner
     * edge and within 4 pixels of that input's pin line, so a pin at y=100 accepts y from 96 to
     * 104.
     */
    private boolean is_mouse_over_input (int input, int mouse_x, int mouse_y)
    {
        int x_top = getPosX() + getBorderWidth();

        if (mouse_x < x_top) return false;
        if (mouse_x > x_top + pin_breite) return false;

        if (mouse_y < getConnectPinY(input, -1) - 4) return false;
        if (mouse_y > getConnectPinY(input, -1) + 4) return false;

        return true;
    }    

	 /**
	  * No mouse or key events are handled in the body; the level changes only through
	  * configurateElement or loading.
	  */
	 public void pressedMouseDetailObject (MouseEvent evt) {}
	 public void releasedMouseDetailObject (MouseEvent evt) {}
	 public void clickMouseDetailObject (MouseEvent evt) {}
	 public void draggMouseDetailObject (MouseEvent evt) {}
	 public void mouseWheelMovedDetailObject (MouseWheelEvent evt) {}
	 public void exitedMouseDetailObject (MouseEvent evt) {}
	 public void keyTypedDetailObject (KeyEvent evt) {}
	 public void keyPressedDetailObject (KeyEvent evt) {}
	 public void keyReleasedDetailObject (KeyEvent evt) {}  
}
