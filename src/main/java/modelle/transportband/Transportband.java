/*
 * Wraps a TransportbandModell as a Control with three digital 0–5 V inputs (K1–K3) and two digital
 * outputs (BInd, BOpt). Inputs are stored through setValue, and every getValue call runs
 * calcControl. calcControl turns the input voltages into model flags, calls modell.calc, and
 * writes 0 or 5 to the outputs. It asks the parent Panel to reset its desktop whenever an output
 * changes. A TransportbandThread, created in the constructor, supplies the plotter that the popup
 * menu shows or hides, and XML save/load covers only id, name and position.
 */
package modelle.transportband;

import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JMenuItem;

import observer.Control;
import observer.Panel;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import utilities.xml_tool;

public class Transportband extends Control
{

    /**
     * Indexes 0, 1 and 2 feed K1, K2 and K3 in calcControl, so the order must match the names set
     * in the constructor.
     */
    private Value[] input_values;
    private Value[] output_values;
    private TransportbandModell modell;
    private TransportbandConfig config_dialog;

    /**
     * Created in the constructor, so get_plotter, closePlotter and the view menu can dereference
     * it without a null check.
     */
    private TransportbandThread thread = null;

    JMenuItem menu_item_view = null;
    /**
     * Holds whichever listener was created last; after the constructor this is the show/hide
     * listener.
     */
    ActionListener menuListener;

    public TransportbandPlotter get_plotter()
    {
        return thread.getPlotter();
    }

    @Override
    public boolean isCopyAble()
    {
        return true;
    }

    @Override
    public void resetValue(int input_number)
    {
        // An out-of-range index is ignored; otherwise the input gets back the same digital 0–5 V
        // settings the constructor gives it.
        if (input_number < 0 || input_number >= input_values.length) return;
        Value v = input_values[input_number];
        v.setDigital();
        v.setUnit("V");
        v.setMin(0);
        v.setMax(5);
        v.setValue(0);
    }

    public Transportband()
    {
        super();
        // my controls
        setNumberOfInputs(3);
        setNumberOfOutputs(2);

        input_values = new Value[getNumberOfInput()];
        for (int i = 0; i < getNumberOfInput(); i++)
        {
            input_values[i] = new Value();
        }
        output_values = new Value[getNumberOfOutput()];
        for (int i = 0; i < getNumberOfOutput(); i++)
        {
            output_values[i] = new Value();
        }

        modell = new TransportbandModell();
        thread = new TransportbandThread(this);
        config_dialog = new TransportbandConfig(null, true);

        setName("Transportband");
        setNameOfInputs(0, "K1");
        setNameOfInputs(1, "K2");
        setNameOfInputs(2, "K3");

        setNameOfOutputs(0, "BInd");
        setNameOfOutputs(1, "BOpt");

        for (int i = 0; i < getNumberOfInput(); i++)
        {
            input_values[i].setDev(getName());
            input_values[i].setUnit("V");
            input_values[i].setName(getNameOfInputs(i));
            input_values[i].setMax(5);
            input_values[i].setMin(0);
            input_values[i].setValue(0);
            input_values[i].setDigital();
        }

        for (int i = 0; i < getNumberOfOutput(); i++)
        {
            output_values[i].setDev(getName());
            output_values[i].setUnit("V");
            output_values[i].setName(getNameOfOutputs(i));
            output_values[i].setMax(5);
            output_values[i].setMin(0);
            output_values[i].setValue(0);
            output_values[i].setDigital();
        }

        setWidth(60);
        setHeight(96);

        JMenuItem aMenuItem;
        // The item has no explicit action command, so Swing reports its text, and that text is
        // what the listener compares.
        this.getPopupMenu().add(aMenuItem = new JMenuItem("Zurücksetzen"));
        menuListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                if (e.getActionCommand().compareTo("Zurücksetzen") == 0)
                {
                    modell.reset();
                }
            }
        };
        aMenuItem.addActionListener(menuListener);

        // A single item inserted at popup index 2 toggles between two labels. The event's command
        // is fixed when the event is created, so renaming the item in the first branch does not
        // also trigger the second branch in the same click.
        this.getPopupMenu().add(menu_item_view = new JMenuItem("Modell ausblenden"), 2);
        menuListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                if (e.getActionCommand().compareTo("Modell ausblenden") == 0)
                {
                    thread.getPlotter().setVisible(false);
                    menu_item_view.setText("Modell einblenden");
                }
                if (e.getActionCommand().compareTo("Modell einblenden") == 0)
                {
                    thread.getPlotter().setVisible(true);
                    menu_item_view.setText("Modell ausblenden");
                }
            }
        };
        menu_item_view.addActionListener(menuListener);
    }

    @Override
    public Value getObserverValueDetail(int i, int o)
    {

        // Exactly one of i and o should be non-negative, and a pair of two non-negative indexes
        // yields null. For example, (-1, 1) returns BOpt, (2, -1) returns K3, and (5, -1) returns
        // null.
        if (i >= 0 && o >= 0)
            return null;

        if (o >= 0 && o < getNumberOfOutput())
            return output_values[o];

        if (i >= 0 && i < getNumberOfInput())
            return input_values[i];

        return null;
    }

    @Override
    public void closePlotter()
    {
        // The plotter is hidden before the thread is closed.
        thread.getPlotter().setVisible(false);
        thread.close();
    }

    /**
     * The mouse, key and drawing detail callbacks are left empty, so this control adds no handling
     * of its own for them.
     */
    @Override
    public void pressedMouseDetailObject(MouseEvent e)
    {
    }

    @Override
    public void releasedMouseDetailObject(MouseEvent e)
    {
    }

    @Override
    public void keyTypedDetailObject(KeyEvent e)
    {
    }

    @Override
    public void keyReleasedDetailObject(KeyEvent e)
    {
    }

    @Override
    public String getType()
    {
        return "modelle.transportband";
    }

    public TransportbandModell get_modell()
    {
        return modell;
    }

    @Override
    public void setAllParameterAsXml(Element eElement)
    {
        setId(eElement.getAttribute("id"));
        // Reads the layout written by getAllParameterAsXml. A missing pos_x or pos_y element leads
        // to a NullPointerException, and non-numeric text makes Integer.valueOf throw
        // NumberFormatException.
        setName(xml_tool.XMLElementToString(eElement, "name"));

        // The values carry the device name, so they are re-tagged after the name is loaded.
        for (int i = 0; i < getNumberOfInput(); i++)
        {
            input_values[i].setDev(getName());
        }
        for (int i = 0; i < getNumberOfOutput(); i++)
        {
            output_values[i].setDev(getName());
        }

        setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue())
                , Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
    }

    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data)
    {
        // Only type, id, name and position are written. The model state and the input and output
        // values are not saved.
        Element Control = xml_doc.createElement("control");
        xml_data.appendChild(Control);

        Attr attrType = xml_doc.createAttribute("type");
        attrType.setValue(getType());
        Control.setAttributeNode(attrType);
        Attr attrId = xml_doc.createAttribute("id");
        attrId.setValue(getId());
        Control.setAttributeNode(attrId);

        Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(getName()));
        Control.appendChild(name);
        Element x = xml_doc.createElement("pos_x");
        x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
        Control.appendChild(x);
        Element y = xml_doc.createElement("pos_y");
        y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
        Control.appendChild(y);
    }

    @Override
    public Value getValue(int output_number)
    {
        // Recomputes before every read. An out-of-range index falls back to output 0, so
        // getValue(5) returns BInd.
        this.calcControl();

        if (output_number < 0 || output_number >= getNumberOfOutput())
            return output_values[0];
        return output_values[output_number];
    }

    @Override
    public void setValue(int input_number, Value value)
    {
        if (input_number < 0 || input_number >= input_values.length)
            return;
        // Only the number is copied; the unit and range of the incoming Value are not.
        input_values[input_number].setValue(value.getValue());
    }

    @Override
    public void calcControl()
    {
        // Uses hysteresis: above 2.4 V sets the flag, below 0.8 V clears it, and anything in
        // between keeps the previous state. For example, 1.5 V after 3 V leaves K1 true.
        if (input_values[0].getValue() > 2.4)
        {
            modell.setK1(true);
        } else if (input_values[0].getValue() < 0.8)
        {
            modell.setK1(false);
        }
        if (input_values[1].getValue() > 2.4)
        {
            modell.setK2(true);
        } else if (input_values[1].getValue() < 0.8)
        {
            modell.setK2(false);
        }
        if (input_values[2].getValue() > 2.4)
        {
            modell.setK3(true);
        } else if (input_values[2].getValue() < 0.8)
        {
            modell.setK3(false);
        }

        modell.calc();

        // Outputs are only ever set to 0 or 5 here, so the 0.8 and 2.0 checks detect a change of
        // state. Going from 0 to 5 or from 5 to 0 triggers resetDesktop, while repeating the same
        // level does not.
        if (modell.isBInd())
        {
            if (output_values[0].getValue() < 0.8)
            {
                ((Panel) getParent()).resetDesktop();
            }
            output_values[0].setValue(5);
        } else
        {
            if (output_values[0].getValue() > 2.0)
            {
                ((Panel) getParent()).resetDesktop();
            }
            output_values[0].setValue(0);
        }

        // Same change detection as BInd, applied to output 1.
        if (modell.isBOpt())
        {
            if (output_values[1].getValue() < 0.8)
            {
                ((Panel) getParent()).resetDesktop();
            }
            output_values[1].setValue(5);
        } else
        {
            if (output_values[1].getValue() > 2.0)
            {
                ((Panel) getParent()).resetDesktop();
            }
            output_values[1].setValue(0);
        }
    }

    @Override
    public void configurateElement(ActionEvent e)
    {
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        config_dialog.setDevice(getName());
        // The hash is taken before the dialog is shown and compared after OK, so setConfChange is
        // called only when the dialog's content differs.
        int hash = config_dialog.hash();
        config_dialog.setVisible(true);

        if (config_dialog.getDialogClosedByOkay())
        {
            boolean modell_reset = false;
            // The new name is pushed to every value so that observers see the updated device
            // label.
            setName(config_dialog.getDevice());
            for (int i = 0; i < getNumberOfInput(); i++)
            {
                input_values[i].setDev(getName());
            }
            for (int i = 0; i < getNumberOfOutput(); i++)
            {
                output_values[i].setDev(getName());
            }

            if (hash != config_dialog.hash())
                setConfChange();

            if (modell_reset) modell.reset();
        }
    }

    @Override
    public void clickMouseDetailObject(MouseEvent e)
    {
    }

    @Override
    public void draggMouseDetailObject(MouseEvent e)
    {
    }

    @Override
    public boolean isAdditionalFrame()
    {
        // Reports that this control comes with its own extra window, the plotter.
        return true;
    }

    @Override
    public void mouseWheelMovedDetailObject(MouseWheelEvent e)
    {
    }

    @Override
    public void exitedMouseDetailObject(MouseEvent e)
    {
    }

    @Override
    public void drawDetailObject(Graphics2D g)
    {
    }

    @Override
    public void keyPressedDetailObject(KeyEvent e)
    {
    }
}
