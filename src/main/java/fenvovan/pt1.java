/*
 * Simulates a first-order lag block for a signal-flow editor built on Control, with one input and
 * one output Value. setValue checks the declared range and unit of each incoming Value against the
 * input's and stores the number only when they fit. calcControl then pushes the stored input
 * through the first n of ten pt1_modell stages in series and scales the result by Kp into the
 * output Value. The constructor, the XML loader and the configuration dialog each write the same
 * Kp, T1 and n into all ten stages, while only stage 0 is read back when parameters are shown or
 * saved. setAllParameterAsXml and getAllParameterAsXml read and write the same element layout, and
 * drawDetailObject paints the block symbol.
 */
package fenvovan;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.Polygon;
import java.awt.RenderingHints;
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

public class pt1 extends Control
{

    /**
     * Builds ten stages and gives each Kp 1, T1 1 and n 1, which overrides the stage's own default
     * Kp of 2. It then preloads the dialog from stage 0, so the first configuration shows these
     * values.
     */
    public pt1()
    {
        error = 0;
        input_value = new Value();
        output_value = new Value();

        // Ten stages are allocated once. calcControl indexes them up to n - 1, so n has to stay
        // within the ten allocated here.
        modell = new pt1_modell[10];
        for (int index = 0; index < modell.length; index++)
        {
            modell[index] = new pt1_modell();
        }

        config_dialog = new pt1_config(null, true);
        setName("PT1-Strecke");
        setNumberOfInputs(1);
        setNumberOfOutputs(1);
        setNameOfInputs(0, "");
        setNameOfOutputs(0, "");

        output_value.setDev("PT1-Strecke");
        output_value.setUnit("%");
        output_value.setName("Regelgröße");
        output_value.setMin(0.0D);
        output_value.setMax(100D);
        output_value.setValue(0.0D);

        input_value.setDev("PT1-Strecke");
        input_value.setUnit("%");
        input_value.setName("Stellgröße");
        input_value.setMin(0.0D);
        input_value.setMax(100D);
        input_value.setValue(0.0D);

        setWidth(55);
        setHeight(66);

        error = 0;
        for (pt1_modell modell1 : modell)
        {
            modell1.set_Kp(1.0D);
            modell1.set_T1(1.0D);
            modell1.set_n(1);
        }

        config_dialog.set_parameter_kps(modell[0].get_Kp());
        config_dialog.set_parameter_t1(modell[0].get_T1());
        config_dialog.set_parameter_n(modell[0].get_n());

        JMenuItem menu_item;
        // The reset entry clears the timing and integrator sums of all ten stages but keeps their
        // parameters. The next calcControl therefore starts every stage from zero output.
        getPopupMenu().add(menu_item = new JMenuItem("Zurücksetzen"));
        this.menuListener = new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent event)
            {
                // compareTo returns 0 only for a string identical to the item label.
                if (event.getActionCommand().compareTo("Zurücksetzen") == 0)
                {
                    for (pt1_modell modell1 : modell)
                    {
                        modell1.reset();
                    }
                }
            }
        };
        menu_item.addActionListener(this.menuListener);
    }

    public void resetValue(int input_number)
    {
    }

    /**
     * Answers observer lookups where exactly one index is negative. For example, (-1, 0) yields
     * the output Value and (0, -1) the input Value, while (0, 0) or any other pair yields null.
     */
    public Value getObserverValueDetail(int in, int out)
    {
        if (in >= 0 && out >= 0)
        {
            return null;
        }
        if (out == 0)
        {
            return output_value;
        }
        if (in == 0)
        {
            return input_value;
        }
        return null;
    }

    public void closePlotter()
    {
    }

    public boolean isCopyAble()
    {
        return true;
    }

    public void pressedMouseDetailObject(java.awt.event.MouseEvent evt)
    {
    }

    public void releasedMouseDetailObject(java.awt.event.MouseEvent evt)
    {
    }

    public void keyTypedDetailObject(java.awt.event.KeyEvent evt)
    {
    }

    public void keyReleasedDetailObject(java.awt.event.KeyEvent evt)
    {
    }

    /**
     * Restores the block from a control element laid out as getAllParameterAsXml writes it. Each
     * lookup takes the first matching descendant's first child node, so a missing tag or an empty
     * numeric element throws instead of keeping the old value.
     */
    public void setAllParameterAsXml(org.w3c.dom.Element eElement)
    {
        setId(eElement.getAttribute("id"));
        setName(xml_tool.XMLElementToString(eElement, "name"));
        output_value.setDev(this.getName());
        output_value.setDev(this.getName());
        input_value.setDev(this.getName());

        setPosition(
                Integer.valueOf(
                        eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
                Integer.valueOf(
                        eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

        // The same kp, t1 and n go to all ten stages, and their integrator state is left as it is.
        for (pt1_modell modell1 : modell)
        {
            modell1.set_Kp(Double.valueOf(
                    eElement.getElementsByTagName("kp").item(0).getChildNodes().item(0).getNodeValue()));
            modell1.set_T1(Double.valueOf(
                    eElement.getElementsByTagName("t1").item(0).getChildNodes().item(0).getNodeValue()));
            modell1.set_n(Integer.valueOf(
                    eElement.getElementsByTagName("n").item(0).getChildNodes().item(0).getNodeValue()));
        }

        // The first child of outputs is taken as the output element, and signal, unit, min and max
        // are read from it.
        org.w3c.dom.Element eOutputs = (org.w3c.dom.Element) eElement.getElementsByTagName("outputs").item(0);
        org.w3c.dom.NodeList nOutputList = eOutputs.getChildNodes();
        org.w3c.dom.Element eOutputElement = (org.w3c.dom.Element) nOutputList.item(0);
        output_value.setName(utilities.xml_tool.XMLElementToString(eOutputElement, "signal"));

        // An empty unit element has no text child, so the unit is set explicitly instead of being
        // read through item(0).
        if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0)
        {
            output_value.setUnit(utilities.xml_tool.XMLElementToString(eOutputElement, "unit"));
        }
        else
        {
            output_value.setUnit("");
        }
        output_value.setMin(Double.valueOf(
                eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        output_value.setMax(Double.valueOf(
                eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));

        // The stages' clamp limits follow the output range read just above.
        for (pt1_modell modell1 : modell)
        {
            modell1.set_max(Double.valueOf(
                    eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
            modell1.set_min(Double.valueOf(
                    eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        }

        // The input is read the same way as the output, from the first child of inputs, but its
        // range does not reach the stages.
        org.w3c.dom.Element eInputs = (org.w3c.dom.Element) eElement.getElementsByTagName("inputs").item(0);
        org.w3c.dom.NodeList nInputList = eInputs.getChildNodes();
        org.w3c.dom.Element eInputElement = (org.w3c.dom.Element) nInputList.item(0);

        input_value.setName(utilities.xml_tool.XMLElementToString(eInputElement, "signal"));
        if (eInputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0)
        {
            input_value.setUnit(
                    eInputElement.getElementsByTagName("unit").item(0).getChildNodes().item(0).getNodeValue());
        }
        else
        {
            input_value.setUnit("");
        }
        input_value.setMin(Double.valueOf(
                eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        input_value.setMax(Double.valueOf(
                eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));

    }

    /**
     * Matches the type attribute that getAllParameterAsXml writes.
     */
    public String getType()
    {
        return "fenvovan.pt1";

    }

    /**
     * Appends one control element under xml_data. It carries type and id attributes, plus name,
     * pos_x, pos_y, and kp, t1 and n taken from stage 0. It also holds one input and one output,
     * each with id 0 and signal, max, min and unit children. Numbers are written with
     * String.valueOf, which Double.valueOf and Integer.valueOf in setAllParameterAsXml parse back.
     */
    public void getAllParameterAsXml(org.w3c.dom.Document xml_doc, org.w3c.dom.Element xml_data)
    {
        org.w3c.dom.Element control = xml_doc.createElement("control");
        xml_data.appendChild(control);
        org.w3c.dom.Attr attr_type = xml_doc.createAttribute("type");
        attr_type.setValue("fenvovan.pt1");
        control.setAttributeNode(attr_type);
        org.w3c.dom.Attr attr_id = xml_doc.createAttribute("id");
        attr_id.setValue(this.getId());
        control.setAttributeNode(attr_id);
        org.w3c.dom.Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(this.getName()));
        control.appendChild(name);
        org.w3c.dom.Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
        control.appendChild(pos_x);
        org.w3c.dom.Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
        control.appendChild(pos_y);
        org.w3c.dom.Element kp = xml_doc.createElement("kp");
        kp.appendChild(xml_doc.createTextNode(String.valueOf(modell[0].get_Kp())));
        control.appendChild(kp);
        org.w3c.dom.Element t1 = xml_doc.createElement("t1");
        t1.appendChild(xml_doc.createTextNode(String.valueOf(modell[0].get_T1())));
        control.appendChild(t1);
        org.w3c.dom.Element n = xml_doc.createElement("n");
        n.appendChild(xml_doc.createTextNode(String.valueOf(modell[0].get_n())));
        control.appendChild(n);
        org.w3c.dom.Element inputs = xml_doc.createElement("inputs");
        control.appendChild(inputs);
        org.w3c.dom.Element input = xml_doc.createElement("input");
        inputs.appendChild(input);
        org.w3c.dom.Attr input_id = xml_doc.createAttribute("id");
        input_id.setValue("0");
        input.setAttributeNode(input_id);
        org.w3c.dom.Element input_name = xml_doc.createElement("signal");
        input_name.appendChild(xml_doc.createTextNode(input_value.getName()));
        input.appendChild(input_name);
        org.w3c.dom.Element input_max = xml_doc.createElement("max");
        input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.getMax())));
        input.appendChild(input_max);
        org.w3c.dom.Element input_min = xml_doc.createElement("min");
        input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.getMin())));
        input.appendChild(input_min);
        org.w3c.dom.Element input_unit = xml_doc.createElement("unit");
        input_unit.appendChild(xml_doc.createTextNode(input_value.getUnit()));
        input.appendChild(input_unit);
        org.w3c.dom.Element outputs = xml_doc.createElement("outputs");
        control.appendChild(outputs);
        org.w3c.dom.Element output = xml_doc.createElement("output");
        outputs.appendChild(output);
        org.w3c.dom.Attr output_id = xml_doc.createAttribute("id");
        output_id.setValue("0");
        output.setAttributeNode(output_id);
        org.w3c.dom.Element output_name = xml_doc.createElement("signal");
        // getValue ignores its index and returns output_value, so these lines write the output
        // Value's fields.
        output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
        output.appendChild(output_name);
        org.w3c.dom.Element output_max = xml_doc.createElement("max");
        output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMax())));
        output.appendChild(output_max);
        org.w3c.dom.Element output_min = xml_doc.createElement("min");
        output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMin())));
        output.appendChild(output_min);
        org.w3c.dom.Element output_unit = xml_doc.createElement("unit");
        output_unit.appendChild(xml_doc.createTextNode(getValue(0).getUnit()));
        output.appendChild(output_unit);

    }

    /**
     * Every index returns the single output Value.
     */
    public Value getValue(int output_number)
    {
        return output_value;
    }

    /**
     * The index is not used, since the block has one input. Bit 0x01 marks a source minimum below
     * the input minimum, 0x02 a source maximum above the input maximum, and 0x04 a unit hash that
     * differs from the input's.
     */
    public void setValue(int input_number, Value value)
    {
        int intern_error = error;
        if (value.getMin() < input_value.getMin())
        {
            intern_error |= 0x01;
        }
        else
        {
            intern_error &= ~0x01;
        }
        if (value.getMax() > input_value.getMax())
        {
            intern_error |= 0x02;
        }
        else
        {
            intern_error &= ~0x02;
        }
        if (value.getUnitHash() == input_value.getUnitHash())
        {
            intern_error &= ~0x04;
        }
        else
        {
            intern_error |= 0x04;
        }

        // On any error bit the previously accepted number stays in input_value, so calcControl
        // keeps working on it.
        if (intern_error == 0)
        {
            input_value.setValue(value.getValue());
        }

        // A dialog appears only when the error set changes to a new non-zero combination. Example:
        // error is 0 and a source with min -10 arrives against min 0, so intern_error is 0x01, the
        // dialog shows and error becomes 0x01. The same source again gives 0x01, equal to error,
        // so no dialog appears. If its unit then also differs, 0x05 shows a new dialog.
        if (error != intern_error && intern_error != 0)
        {
            error = intern_error;
            String fehlermeldung = "Fehler im Baustein: " + getName() + "\n";
            if ((intern_error & 0x01) != 0)
            {
                fehlermeldung = fehlermeldung
                        + " - Das minimale Signal am Eingang ist kleiner als das festgelegte Minimum.\n";
            }
            if ((intern_error & 0x02) != 0)
            {
                fehlermeldung = fehlermeldung
                        + " - Das maximale Signal am Eingang ist größer als das festgelegte Maximum.\n";
            }
            if ((intern_error & 0x04) != 0)
            {
                fehlermeldung = fehlermeldung + " - Das Signal am Eingang hat eine nicht definierte Einheit.\n";
            }
            Object[] options =
            {
                "Okay"
            };
            // The single Okay option replaces the yes/no buttons, and the returned choice is not
            // used.
            JOptionPane.showOptionDialog(null, fehlermeldung, "PT1-Strecke - Fehlermeldung", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
        }
        // A passing value clears the stored error, so a later failure shows its dialog again.
        if(intern_error == 0)
        {
            error = 0;
        }
    }

    /**
     * Runs one simulation step. Stage 0 takes the input, each of stages 1 to n - 1 takes the
     * previous stage's output, and only the final result is multiplied by Kp. Example with Kp 2, n
     * 2 and a steady input of 40: both stages settle at 40, so the output settles at 80. A NaN
     * input leaves the output at its last value.
     */
    public void calcControl()
    {
        double value = input_value.getValue();
        if(!Double.isNaN(value))
        {
            value = modell[0].calc(value);
            for(int index = 1; index < modell[0].get_n(); index++)
            {
                value = modell[index].calc(value);
            }
            value *= modell[0].get_Kp();
            output_value.setValue(value);
        }
    }

    /**
     * Opens the configuration dialog at the mouse pointer, filled from both Values and from stage
     * 0. The edited settings are applied only when get_dialog_closed_by_okay is true after
     * setVisible returns.
     */
    public void configurateElement(java.awt.event.ActionEvent event)
    {
        config_dialog.setLocation(java.awt.MouseInfo.getPointerInfo().getLocation().x,
                java.awt.MouseInfo.getPointerInfo().getLocation().y);
        config_dialog.set_device(this.getName());
        config_dialog.set_in_max(input_value.getMax());
        config_dialog.set_in_min(input_value.getMin());
        config_dialog.set_in_signal(input_value.getName());
        config_dialog.set_in_unit(input_value.getUnit());
        config_dialog.set_out_max(output_value.getMax());
        config_dialog.set_out_min(output_value.getMin());
        config_dialog.set_out_signal(output_value.getName());
        config_dialog.set_out_unit(output_value.getUnit());
        config_dialog.set_parameter_kps(modell[0].get_Kp());
        config_dialog.set_parameter_t1(modell[0].get_T1());
        config_dialog.set_parameter_n(modell[0].get_n());
        // Hash of the dialog contents before editing. Comparing it after applying decides whether
        // setConfChange is called.
        int hash_code = config_dialog.hash();
        config_dialog.setVisible(true);
        if (config_dialog.get_dialog_closed_by_okay())
        {
            boolean modell_reset = false;
            // This comparison must come before the loop below overwrites stage 0. A change of Kp,
            // T1 or n resets all stages, while range, unit and name edits keep the running state.
            if (modell[0].get_Kp() != config_dialog.get_parameter_kps()
                    || modell[0].get_T1() != config_dialog.get_parameter_t1()
                    || modell[0].get_n() != config_dialog.get_parameter_n())
            {
                modell_reset = true;
            }
            for (pt1_modell modell1 : modell)
            {
                modell1.set_Kp(config_dialog.get_parameter_kps());
                modell1.set_T1(config_dialog.get_parameter_t1());
                modell1.set_n(config_dialog.get_parameter_n());
                modell1.set_max(config_dialog.get_out_max());
                modell1.set_min(config_dialog.get_out_min());
            }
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
            this.setName(config_dialog.get_device());
            if (hash_code != config_dialog.hash())
            {
                setConfChange();
            }
            // The reset runs after the new parameters are applied, so the next calcControl starts
            // from zero with them.
            if (modell_reset)
            {
                for (pt1_modell modell1 : modell)
                {
                    modell1.reset();
                }
            }
        }
    }

    public void clickMouseDetailObject(java.awt.event.MouseEvent evt)
    {
    }

    public void draggMouseDetailObject(java.awt.event.MouseEvent evt)
    {
    }

    public void mouseWheelMovedDetailObject(java.awt.event.MouseWheelEvent evt)
    {
    }

    public void exitedMouseDetailObject(java.awt.event.MouseEvent evt)
    {
    }

    /**
     * Paints inside the frame given by position, size, border and title height. It draws an output
     * pin line on the right, one input pin line per input on the left, and a box 30 pixels high
     * around input pin 0. A polyline inside stays flat, then rises and levels off, sketching a
     * lag's step response.
     */
    public void drawDetailObject(Graphics2D g)
    {
        // Sets the process-wide default locale to German on each paint.
        Locale.setDefault(Locale.GERMANY);

        int x_top = getPosX() + getBorderWidth();
        int y_top = getPosY() + getFontTitleHeight() + getBorderWidth();
        int x_bottom = getPosX() + getWidth() - getBorderWidth();
        int y_bottom = getPosY() + getHeight() - getBorderWidth();
        int breite = x_bottom - x_top;
        int hoehe = y_bottom - y_top;
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        java.awt.Font font = new java.awt.Font(null, java.awt.Font.BOLD, 8);
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics();
        java.awt.BasicStroke stroke_line = new java.awt.BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);
        // The output pin line covers the last pin_breite pixels of the inner width.
        g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 0), x_top + breite, getConnectPinY(-1, 0));
        for (int index = 0; index < anzahl_eingaenge; index++)
        {
            g.drawLine(x_top, getConnectPinY(index, -1), x_top + pin_breite, getConnectPinY(index, -1));
        }
        // The height expression reduces to 2 * 15, giving a box from 15 pixels above to 15 pixels
        // below input pin 0.
        g.drawRect(x_top + pin_breite, getConnectPinY(0, -1) - 15, breite - 2 * pin_breite, (getConnectPinY(0, -1) - getConnectPinY(0, -1)) + 2 * 15);

        java.awt.Font font_symbol = new java.awt.Font(null, java.awt.Font.BOLD, 9);
        g.setFont(font_symbol);
        fm = g.getFontMetrics();
        java.awt.BasicStroke stroke_plot = new java.awt.BasicStroke(1.5F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        g.setStroke(stroke_plot);
        // Points run from 2 to 28 pixels right of the pin line. They sit flat 10 pixels below the
        // pin, climb steeply to pin level, then flatten out 10 pixels above it.
        java.awt.Polygon punkte = new java.awt.Polygon();
        punkte.addPoint(x_top + pin_breite + 2, getConnectPinY(0, -1) + 10);
        punkte.addPoint(x_top + pin_breite + 8, getConnectPinY(0, -1) + 10);
        punkte.addPoint(x_top + pin_breite + 10, getConnectPinY(0, -1) + 0);
        punkte.addPoint(x_top + pin_breite + 12, getConnectPinY(0, -1) - 5);
        punkte.addPoint(x_top + pin_breite + 14, getConnectPinY(0, -1) - 7);
        punkte.addPoint(x_top + pin_breite + 16, getConnectPinY(0, -1) - 8);
        punkte.addPoint(x_top + pin_breite + 18, getConnectPinY(0, -1) - 9);
        punkte.addPoint(x_top + pin_breite + 20, getConnectPinY(0, -1) - 10);
        punkte.addPoint(x_top + pin_breite + 22, getConnectPinY(0, -1) - 10);
        punkte.addPoint(x_top + pin_breite + 24, getConnectPinY(0, -1) - 10);
        punkte.addPoint(x_top + pin_breite + 26, getConnectPinY(0, -1) - 10);
        punkte.addPoint(x_top + pin_breite + 28, getConnectPinY(0, -1) - 10);

        g.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);
    }

    public void keyPressedDetailObject(java.awt.event.KeyEvent evt)
    {
    }
    /**
     * Holds the last accepted input number together with the input's configured range, unit and
     * name, and setValue checks incoming Values against it.
     */
    private final Value input_value;
    private final Value output_value;
    /**
     * Ten chainable stages kept on the same parameters, of which calcControl uses the first n.
     */
    private pt1_modell modell[] = null;
    private final pt1_config config_dialog;
    /**
     * Bitmask of the input errors found by the last setValue, where 0 means the last value was
     * accepted.
     */
    private int error;
    private final int anzahl_eingaenge = 1;
    /**
     * Length in pixels of each pin line drawn outside the box.
     */
    private final int pin_breite = 10;
    ActionListener menuListener;
}
