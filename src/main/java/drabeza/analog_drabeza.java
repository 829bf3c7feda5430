/*
 * Control that passes a configurable number of analog channels straight through: fields of each
 * input Value received via setValue are copied onto the output with the same index when
 * calcControl runs. The parallel lists input_value and output_value are kept at anzahl_eingaenge
 * entries each, and painting, clicking, configuration and XML I/O all index them by the same
 * channel number. drawDetailObject records a hit box per channel name in rec_sig, which
 * clickMouseDetailObject tests to open a rename dialog, so renaming works only after a paint.
 * configurateElement rebuilds both lists under the owning control's write lock, and the two XML
 * methods save and restore names, ranges, units and negative flags.
 */
package drabeza;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import observer.Control;
import observer.Panel;
import observer.Value;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import utilities.xml_tool;

public class analog_drabeza extends Control
{
    @Override
    public String getType()
    {
        // Written as the type attribute of the saved control element by getAllParameterAsXml.
        return "drabeza analog";
    }

    @Override
    public boolean isCopyAble()
    {
        return true;
    }

    /**
     * Looks up a channel Value by either an input or an output index, never both. Two non-negative
     * indices or an out-of-range index give null, and the output index is tested first, so (-1, 2)
     * returns output 2 and (1, -1) returns input 1.
     */
    public Value getObserverValueDetail(int in, int out)
    {
        if (in >= 0 && out >= 0) return null;
        if (out >= 0 && out < output_value.size()) return output_value.get(out);
        else if (in >= 0 && in < input_value.size()) return input_value.get(in);
        else return null;
    }
    /**
     * Per-channel inputs whose fields setValue overwrites and calcControl reads; position i is
     * channel i.
     */
    List<Value> input_value = new ArrayList<Value>();
    /**
     * Per-channel outputs handed out by getValue; setValue mirrors unit and range into them, but
     * their value changes only in calcControl.
     */
    List<Value> output_value = new ArrayList<Value>();
    /**
     * Hit boxes of the painted channel names in unscaled drawing coordinates, rebuilt on every
     * paint; index i matches channel i, and the list is empty until the first paint.
     */
    List<Rectangle> rec_sig = new ArrayList<Rectangle>();
    private final drabeza_config config_dialog;
    private final drabeza_signal signal_dialog;
    /**
     * Current channel count; both lists, the pin counts and the height are derived from it.
     */
    private int anzahl_eingaenge;
    private final int pin_breite = 10;
    /**
     * Bit mask with bit i set when input i received a value through setValue since the last
     * calcControl, e.g. inputs 0 and 2 give 5.
     */
    private int checkInputConnection;

    public analog_drabeza()
    {
        // Both dialogs are created once here and reused for every configuration or rename.
        config_dialog = new drabeza_config(null, true);
        signal_dialog = new drabeza_signal(null, true);

        setName("X");
        anzahl_eingaenge = 4;
        setNumberOfInputs(anzahl_eingaenge);
        setNumberOfOutputs(anzahl_eingaenge);
        checkInputConnection = 0;

        // Default names start at "Sig 1" for index 0; pin labels stay blank because the names are
        // painted inside the body instead.
        for (int i = 1; i <= anzahl_eingaenge; i++)
        {
            Value g = new Value();
            g.setName("Sig " + i);
            g.setAnalog();
            input_value.add(g);
            setNameOfInputs(i - 1, "");
        }

        for (int i = 1; i <= anzahl_eingaenge; i++)
        {
            Value g = new Value();
            g.setName("Sig " + i);
            g.setAnalog();
            output_value.add(g);
            setNameOfOutputs(i - 1, "");
        }
        setWidth(50);
        // Must follow the assignment of anzahl_eingaenge, since calc_height derives the height
        // from the count.
        setHeight(calc_height(anzahl_eingaenge));
    }

    public Value getValue(int output_number)
    {
        // Returns the list's own Value object, so callers see later calcControl updates to it.
        if (output_number >= 0 && output_number < this.output_value.size())
        {
            return output_value.get(output_number);
        } else return null;
    }

    /**
     * Puts an input back to 0 on a 0..100 % scale; the matching output keeps its old value until
     * the next calcControl copies it over.
     */
    public void resetValue(int input_number)
    {
        if (input_number >= 0 && input_number < input_value.size())
        {
            Value ov = input_value.get(input_number);
            ov.setAnalog();
            ov.setUnit("%");
            ov.setMin(0.0);
            ov.setMax(100.0);
            ov.setValue(0.0);
        }
    }

    /**
     * Copies the incoming Value field by field instead of storing g itself; an out-of-range index
     * is ignored.
     */
    public void setValue(int input_number, Value g)
    {

        if (input_number >= 0 && input_number < input_value.size())
        {
            checkInputConnection |= 1 << input_number;
            Value ig = input_value.get(input_number);
            Value og = output_value.get(input_number);
            ig.setValue(g.getValue());
            ig.setUnit(g.getUnit());
            ig.setMin(g.getMin());
            ig.setMax(g.getMax());

            // Unit and range reach the output at once, but the value itself only moves when
            // calcControl runs.
            og.setUnit(ig.getUnit());
            og.setMax(ig.getMax());
            og.setMin(ig.getMin());
        }
    }

    /**
     * Passes every input unchanged to the output with the same index, then clears the
     * received-inputs mask for the next round; both lists must hold at least anzahl_eingaenge
     * entries.
     */
    public void calcControl()
    {
        for (int i = 0; i < anzahl_eingaenge; i++)
        {
            output_value.get(i).setValue(input_value.get(i).getValue());
            output_value.get(i).setUnit(input_value.get(i).getUnit());
            output_value.get(i).setMax(input_value.get(i).getMax());
            output_value.get(i).setMin(input_value.get(i).getMin());
        }
        checkInputConnection = 0;
    }

    /**
     * Opens the configuration dialog at the mouse pointer and, only when it was confirmed with OK,
     * renames the control and rebuilds both channel lists for the new count.
     */
    public void configurateElement(ActionEvent e)
    {
        config_dialog.setLocation(
                MouseInfo.getPointerInfo().getLocation().x,
                MouseInfo.getPointerInfo().getLocation().y);


        config_dialog.set_device(this.getName());
        config_dialog.set_numbers_of_inputs(anzahl_eingaenge);
        // Fingerprint taken before the dialog opens and compared afterwards, so an OK without any
        // edit does not mark the configuration as changed.
        int hash_code = config_dialog.hash();
        config_dialog.setVisible(true);

        if (config_dialog.get_dialog_closed_by_okay())
        {
            // Die Simulation liest die Kanallisten: Umbau unter ihrer Sperre
            getOmniControl().getWriteLock().lock();
            // The lock is released in finally so a failure while rebuilding cannot leave the write
            // lock held.
            try {
            this.setName(config_dialog.get_device());
            anzahl_eingaenge = config_dialog.get_numbers_of_inputs();
            setNumberOfInputs(anzahl_eingaenge);

            // The new list is built beside the old one, whose names are reused by index: going
            // from 4 to 6 channels keeps the four existing names and adds "Sig 5" and "Sig 6",
            // while going to 2 keeps only the first two. Units, ranges and values are not carried
            // over; every channel restarts at 0 on a 0..100 % scale.
            List<Value> temp_input_value = input_value;
            input_value = new ArrayList<Value>();
            for (int i = 0; i < anzahl_eingaenge; i++)
            {
                Value g = new Value();
                g.setDev(config_dialog.get_device());
                g.setUnit("%");
                if (i < temp_input_value.size())
                {
                    g.setName(temp_input_value.get(i).getName());
                } else
                {
                    g.setName("Sig " + (i + 1));
                }
                g.setMin(0.0);
                g.setMax(100.0);
                g.setValue(0.0);
                g.setAnalog();
                input_value.add(g);
                setNameOfInputs(i, "");
            }
            
            anzahl_eingaenge = config_dialog.get_numbers_of_inputs();
            setNumberOfOutputs(anzahl_eingaenge);
            
            // Outputs are rebuilt the same way, so every input i again has a partner output i with
            // the same name.
            List<Value> temp_output_value = output_value;
            output_value = new ArrayList<Value>();
            for (int i = 0; i < anzahl_eingaenge; i++)
            {
                Value g = new Value();
                g.setDev(config_dialog.get_device());
                g.setUnit("%");
                if (i < temp_output_value.size())
                {
                    g.setName(temp_output_value.get(i).getName());
                } else
                {
                    g.setName("Sig " + (i + 1));
                }
                g.setMin(0.0);
                g.setMax(100.0);
                g.setValue(0.0);
                g.setAnalog();
                output_value.add(g);
                setNameOfOutputs(i, "");
            }
            } finally {
                getOmniControl().getWriteLock().unlock();
            }
            // Height is recomputed for the new count before the parent panel is put into load mode
            // and repainted.
            setHeight(calc_height(anzahl_eingaenge));
            ((Panel) this.getParent()).setLoadMode();
            this.getParent().updateUI();
            if (hash_code != config_dialog.hash())
            {
                super.setConfChange();
            }
        }
    }

    /**
     * Hoehe des Objektes berechnen
     *
     * @param anzahl_eingaenge
     * @return
     */
    private int calc_height(int anzahl_eingaenge)
    {
        // Each channel takes 15 px plus a fixed 36 px: 4 channels give 96, 8 give 156.
        return anzahl_eingaenge * 15 + 4 + 32;
    }

    @Override
    public void drawDetailObject(Graphics2D g)
    {
        // Sets the JVM-wide default locale on every paint, which affects locale-sensitive
        // formatting anywhere in the program.
        Locale.setDefault(Locale.GERMANY);

        // Inner drawing area inside the border and below the title bar; breite is its width, used
        // to center text.
        int x_top = getPosX() + getBorderWidth();
        int y_top = getPosY() + getFontTitleHeight() + getBorderWidth();
        int x_bottom = getPosX() + getWidth() - getBorderWidth();
        int y_bottom = getPosY() + getHeight() - getBorderWidth();
        int breite = x_bottom - x_top;
        int hoehe = y_bottom - y_top;

        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        Font font = new Font(null, Font.BOLD, 8);
        g.setFont(font);
        BasicStroke stroke_line = new BasicStroke(1.0f,
                BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);
        // This font replaces the bold one set just before and is used for all text below; fm
        // measures it.
        Font font_symbol = new Font(null, java.awt.Font.PLAIN, 9);
        g.setFont(font_symbol);
        FontMetrics fm = g.getFontMetrics();

        // Boxes are rebuilt from scratch so their indices line up with the channels after a count
        // change.
        rec_sig.clear();
        // Eingangsnamen anzeigen
        for (int i = 0; i < this.anzahl_eingaenge; i++)
        {
            String text = input_value.get(i).getName();
            // Names longer than 6 characters are cut to 6 and given an ellipsis, e.g.
            // "Temperature" becomes "Temper...".
            if (text.length() > 6)
            {
                text = text.substring(0, 6);
                text = text + "...";
            }

            // Zentrieren
            int text_pos_x = x_top + (breite / 2) - (int) ((double) fm.stringWidth(text) / 2.0);
            // The baseline sits 4 px below the pin's y so each name lines up with its input pin.
            int text_pos_y = getConnectPinY(i, -1) + 4;

            Rectangle box = new Rectangle();
            box.x = text_pos_x;
            // The box spans one font height above the baseline and the text's width, matching the
            // painted name, and is what a double-click is tested against.
            box.y = text_pos_y - (int) fm.getHeight();
            box.width = (int) fm.stringWidth(text);
            box.height = (int) fm.getHeight();
            rec_sig.add(box);

            g.drawString(text, text_pos_x, text_pos_y);
        }

        
        // The gray color applies only to the label below; the names above are drawn in whatever
        // color g held on entry.
        g.setColor(new Color(150, 150, 150));
        // Centers "analog" horizontally near the top of the inner area, one font height down minus
        // 2 px.
        g.drawString("analog", x_top + (breite / 2) - (int) ((double) fm.stringWidth("analog") / 2.0), y_top + (int) fm.getHeight() - 2);
    }

    /**
     * wird bei einem schliessen des Grafikfensters aufgerufen
     */
    public void closePlotter()
    {
    }

    /**
     * Press and release need no handling; renaming is driven by clickMouseDetailObject.
     */
    public void pressedMouseDetailObject(MouseEvent evt)
    {
    }

    public void releasedMouseDetailObject(MouseEvent evt)
    {
    }

    /**
     * Es wurde ein Mausclick auf dem Objekt registriert
     *
     * @param evt
     */
    public void clickMouseDetailObject(MouseEvent evt)
    {
        // Only a left double-click opens the rename dialog; single clicks and other buttons do
        // nothing.
        if (evt.getButton() == MouseEvent.BUTTON1)
        {
            if (evt.getClickCount() == 2)
            {
                // Event coordinates are divided by the scale factor to compare them with the
                // unscaled boxes in rec_sig, e.g. a click at (120, 80) at scale 2.0 is tested as
                // (60, 40).
                int x = (int) ((double) evt.getX() / this.getScaleFactor());
                int y = (int) ((double) evt.getY() / this.getScaleFactor());

                // Every box is checked without stopping at a hit; with no paint yet the list is
                // empty and nothing happens.
                for (int i = 0; i < rec_sig.size(); i++)
                {

                    if (rec_sig.get(i).contains(x, y))
                    {
                        signal_dialog.setLocation(
                                MouseInfo.getPointerInfo().getLocation().x,
                                MouseInfo.getPointerInfo().getLocation().y);

                        signal_dialog.set_signal(input_value.get(i).getName());
                        int hash_code = signal_dialog.hash();
                        signal_dialog.setVisible(true);

                        if (signal_dialog.get_dialog_closed_by_okay())
                        {
                            // Input and output of the channel get the same new name, so saving and
                            // display stay consistent.
                            input_value.get(i).setName(signal_dialog.get_signal());
                            output_value.get(i).setName(signal_dialog.get_signal());
                            ((Panel) this.getParent()).setLoadMode();
                            this.getParent().updateUI();
                            if (hash_code != signal_dialog.hash())
                            {
                                super.setConfChange();
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Aus dem Element einlesen.
     *
     * @param eElement
     */
    public void setAllParameterAsXml(Element eElement)
    {
        // Loads the control from its saved element; a missing tag makes item(0) return null and
        // fails, and non-numeric text throws NumberFormatException.
        setId(eElement.getAttribute("id"));
        setName(xml_tool.XMLElementToString(eElement, "name"));
        // The count is read first because pins, height and the channel loop below all depend on
        // it.
        anzahl_eingaenge = Integer.parseInt(eElement.getElementsByTagName("number_of_inputs").item(0).getChildNodes().item(0).getNodeValue());
        setNumberOfInputs(anzahl_eingaenge);
        setNumberOfOutputs(anzahl_eingaenge);
        setHeight(calc_height(anzahl_eingaenge));

        for (int i = 0; i < anzahl_eingaenge; i++)
        {
            setNameOfInputs(i, "");
        }
        for (int i = 0; i < anzahl_eingaenge; i++)
        {
            setNameOfOutputs(i, "");
        }

        setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
                Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

        // Only the first output element is read, and its unit is applied to every channel; output
        // names, ranges and flags are rebuilt from the input elements instead.
        Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
        NodeList nOutputList = eOutputs.getChildNodes();
        Element eOutputElement = (Element) nOutputList.item(0);

        Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
        // Children are cast to Element by index, so the inputs element must contain just the input
        // elements, with no text nodes such as indentation between them.
        NodeList nInputList = eInputs.getChildNodes();

        // The old Values are discarded, so output objects previously returned by getValue are no
        // longer updated by calcControl.
        input_value.clear();
        output_value.clear();
        for (int i = 0; i < anzahl_eingaenge; i++)
        {
            Element eInputElement = (Element) nInputList.item(i);

            Value g = new Value();
            g.setDev(this.getName());
            g.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
            g.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
            g.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
            g.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
            g.setValue(0.0);
            g.setAnalog();
            // Only the exact text "true" sets the negative flag; any other text, including "TRUE",
            // counts as positive.
            if (eInputElement.getElementsByTagName("negative").item(0).getChildNodes().item(0).getNodeValue().compareTo("true") == 0)
            {
                g.setDigitalNegative();
            } else
            {
                g.setDigitalPositive();
            }
            input_value.add(g);

            // Output i is built from the same input entry, so after loading it mirrors input i
            // exactly.
            g = new Value();
            g.setDev(this.getName());
            g.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
            g.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
            g.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
            g.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
            g.setValue(0.0);
            g.setAnalog();
            if (eInputElement.getElementsByTagName("negative").item(0).getChildNodes().item(0).getNodeValue().compareTo("true") == 0)
            {
                g.setDigitalNegative();
            } else
            {
                g.setDigitalPositive();
            }
            output_value.add(g);

        }
    }

    /**
     * Alle Parameter und Verbindungen innerhalb eines Elementes als XML
     * ausgeben.
     *
     * @param xml_doc
     * @param xml_data
     */
    public void getAllParameterAsXml(org.w3c.dom.Document xml_doc, org.w3c.dom.Element xml_data)
    {
        // Writes the control as one child of xml_data in the layout setAllParameterAsXml reads
        // back: type and id attributes, name, count, position, then one input and one output entry
        // per channel.
        org.w3c.dom.Element control = xml_doc.createElement("control");
        xml_data.appendChild(control);
        org.w3c.dom.Attr attr_type = xml_doc.createAttribute("type");    // set the type
        attr_type.setValue(this.getType());
        control.setAttributeNode(attr_type);                        // control type
        org.w3c.dom.Attr attr_id = xml_doc.createAttribute("id");    // set the id
        attr_id.setValue(this.getId());
        control.setAttributeNode(attr_id);                        // control id


        org.w3c.dom.Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(this.getName()));
        control.appendChild(name);

        org.w3c.dom.Element anz_inputs = xml_doc.createElement("number_of_inputs");
        anz_inputs.appendChild(xml_doc.createTextNode(Integer.toString(anzahl_eingaenge)));
        control.appendChild(anz_inputs);

        org.w3c.dom.Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosX())));
        control.appendChild(pos_x);

        org.w3c.dom.Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosY())));
        control.appendChild(pos_y);

        org.w3c.dom.Element inputs = xml_doc.createElement("inputs");
        control.appendChild(inputs);
        for (int i = 0; i < anzahl_eingaenge; i++)   // i = input
        {
            org.w3c.dom.Element input = xml_doc.createElement("input");
            inputs.appendChild(input);

            org.w3c.dom.Attr input_id = xml_doc.createAttribute("id");
            input_id.setValue(String.valueOf(i));
            input.setAttributeNode(input_id);

            org.w3c.dom.Element input_name = xml_doc.createElement("signal");
            input_name.appendChild(xml_doc.createTextNode(input_value.get(i).getName()));
            input.appendChild(input_name);

            org.w3c.dom.Element input_max = xml_doc.createElement("max");
            // Doubles are written with String.valueOf, e.g. 100.0 becomes "100.0", which
            // Double.valueOf parses back on load independent of the default locale set during
            // painting.
            input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(i).getMax())));
            input.appendChild(input_max);

            org.w3c.dom.Element input_min = xml_doc.createElement("min");
            input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(i).getMin())));
            input.appendChild(input_min);

            // The per-input unit and id are written but not read back; the loader takes units from
            // the first output and matches inputs by position.
            org.w3c.dom.Element input_unit = xml_doc.createElement("unit");
            input_unit.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(i).getUnit())));
            input.appendChild(input_unit);

            org.w3c.dom.Element input_neg = xml_doc.createElement("negative");

            // Written as the literal "true" or "false", matching the exact comparison in the
            // loader.
            if (input_value.get(i).getDigitalNegative() == false)
            {
                input_neg.appendChild(xml_doc.createTextNode("false"));
            } else
            {
                input_neg.appendChild(xml_doc.createTextNode("true"));
            }
            input.appendChild(input_neg);

        }

        // Outputs are saved with the same fields; on load only the first output's unit is used.
        org.w3c.dom.Element outputs = xml_doc.createElement("outputs");
        control.appendChild(outputs);
        for (int i = 0; i < anzahl_eingaenge; i++)   // i = output
        {
            org.w3c.dom.Element output = xml_doc.createElement("output");
            outputs.appendChild(output);

            org.w3c.dom.Attr output_id = xml_doc.createAttribute("id");
            output_id.setValue(String.valueOf(i));
            output.setAttributeNode(output_id);

            org.w3c.dom.Element output_name = xml_doc.createElement("signal");
            output_name.appendChild(xml_doc.createTextNode(output_value.get(i).getName()));
            output.appendChild(output_name);

            org.w3c.dom.Element output_max = xml_doc.createElement("max");
            output_max.appendChild(xml_doc.createTextNode(String.valueOf(output_value.get(i).getMax())));
            output.appendChild(output_max);

            org.w3c.dom.Element output_min = xml_doc.createElement("min");
            output_min.appendChild(xml_doc.createTextNode(String.valueOf(output_value.get(i).getMin())));
            output.appendChild(output_min);

            org.w3c.dom.Element output_unit = xml_doc.createElement("unit");
            output_unit.appendChild(xml_doc.createTextNode(String.valueOf(output_value.get(i).getUnit())));
            output.appendChild(output_unit);

            org.w3c.dom.Element output_neg = xml_doc.createElement("negative");
            if (output_value.get(i).getDigitalNegative() == false)
            {
                output_neg.appendChild(xml_doc.createTextNode("false"));
            } else
            {
                output_neg.appendChild(xml_doc.createTextNode("true"));
            }
            output.appendChild(output_neg);
        }
    }

    /**
     * Objekt wird mit der Maus gedragged
     *
     * @param evt
     */
    public void draggMouseDetailObject(MouseEvent evt)
    {
    }

    /**
     * Das Mausrad wurde im Objekt gedreht
     *
     * @param evt
     */
    public void mouseWheelMovedDetailObject(MouseWheelEvent evt)
    {
    }

    /**
     * Der Mauszeiger hat die Objektgrenze verlassen
     *
     * @param evt
     */
    public void exitedMouseDetailObject(MouseEvent evt)
    {
    }

    /**
     * Taste auf der Tastatur wurde getippt
     *
     * @param evt
     */
    public void keyTypedDetailObject(KeyEvent evt)
    {
    }

    /**
     * Taste auf der Tastatur gedrückt
     *
     * @param evt
     */
    public void keyPressedDetailObject(KeyEvent evt)
    {
    }

    /**
     * Taste auf der Tastatur losgelassen
     *
     * @param evt
     */
    public void keyReleasedDetailObject(KeyEvent evt)
    {
    }
}
