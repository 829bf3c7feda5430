/*
 * Wraps a ZugangstorModell as a control with three digital inputs and four digital outputs, each a
 * Value ranging from 0 to 5 V. Input voltages arrive through setValue, and calcControl turns them
 * into booleans for the model, runs it, and writes its four results back as 0 or 5 V. Whenever an
 * output changes level, calcControl calls resetDesktop on the parent Panel. Every getValue call
 * reruns calcControl. A ZugangstorThread holds the plotter window, which the popup menu hides or
 * shows; the configuration dialog renames the control; and the name, id and position are written
 * to and read from XML.
 */
package modelle.zugangstor;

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

public class Zugangstor extends Control {
    private Value[] input_values; /* Field saves the input values */
    private Value[] output_values; /* Field saves the output values */
    /**
     * Holds the boolean state; the Values here are only its voltage view, filled and read in
     * calcControl.
     */
    private ZugangstorModell modell;
    private ZugangstorConfig config_dialog;
    /**
     * Created in the constructor with this control; the plotter is only reachable through it.
     */
    private ZugangstorThread thread=null;
    private int error;
    /**
     * Kept as a field because the listener rewrites its text to toggle between hiding and showing
     * the model.
     */
    JMenuItem menu_item_view=null;
    /**
     * Reassigned for the second menu item; the first listener stays attached to its own item.
     */
    ActionListener menuListener;

    /**
     * Delegates to the thread, so it needs the thread built in the constructor.
     */
    public ZugangstorPlotter get_plotter() {
        return thread.get_plotter();
    }

    @Override
    public boolean isCopyAble() {
        return true;
    }

    @Override
    public boolean isAdditionalFrame() {
        return true;
    }

    @Override
    public void resetValue(int input_number){
        if (input_number>=0 && input_number<input_values.length) {
            Value input = input_values[input_number];
            input.setDigital();
            input.setUnit("V");
            input.setMin(0.0);
            input.setMax(5.0);
            input.setValue(0.0);
        }
    }

    /**
     *Constructor
     */
    public Zugangstor(){
        // The counts must be set first because both Value arrays are sized from getNumberOfInput
        // and getNumberOfOutput.
        setNumberOfInputs(3);
        setNumberOfOutputs(4);

        error=0;
        input_values = new Value[getNumberOfInput()];
        for (int i=0;i<getNumberOfInput();i++){
            input_values[i] = new Value();
        }
        output_values = new Value[getNumberOfOutput()];
        for (int i=0;i<getNumberOfOutput();i++){
            output_values[i] = new Value();
        }

        this.modell = new ZugangstorModell();
        thread = new ZugangstorThread(this);
        this.config_dialog = new ZugangstorConfig(null, true);

        setName("Zugangstor");
        setNameOfInputs(0, "P1");
        setNameOfInputs(1, "Q1");
        setNameOfInputs(2, "Q2");
        setNameOfOutputs(0, "B1");
        setNameOfOutputs(1, "B2");
        setNameOfOutputs(2, "B3");
        setNameOfOutputs(3, "F1");
        input_values[0].setDev(getName());
        input_values[0].setUnit("V");
        input_values[0].setName("P1 - Signal-Leuchte");
        input_values[0].setMax(5.0);
        input_values[0].setMin(0.0);
        input_values[0].setValue(0.0);
        input_values[0].setDigital();

        input_values[1].setDev(getName());
        input_values[1].setUnit("V");
        input_values[1].setName("Q1 - Fahre Tor auf");
        input_values[1].setMax(5.0);
        input_values[1].setMin(0.0);
        input_values[1].setValue(0.0);
        input_values[1].setDigital();

        input_values[2].setDev(getName());
        input_values[2].setUnit("V");
        input_values[2].setName("Q2 - Fahre Tor zu");
        input_values[2].setMax(5.0);
        input_values[2].setMin(0.0);
        input_values[2].setValue(0.0);
        input_values[2].setDigital();

        output_values[0].setDev(getName());
        output_values[0].setUnit("V");
        output_values[0].setName("B1 - Rammschutz (NC)");
        output_values[0].setMax(5.0);
        output_values[0].setMin(0.0);
        output_values[0].setValue(0.0);
        output_values[0].setDigital();

        output_values[1].setDev(getName());
        output_values[1].setUnit("V");
        output_values[1].setName("B2 - Tor ist zu (NC)");
        output_values[1].setMax(5.0);
        output_values[1].setMin(0.0);
        output_values[1].setValue(0.0);
        output_values[1].setDigital();

        output_values[2].setDev(getName());
        output_values[2].setUnit("V");
        output_values[2].setName("B3 - Tor ist auf (NC)");
        output_values[2].setMax(5.0);
        output_values[2].setMin(0.0);
        output_values[2].setValue(0.0);
        output_values[2].setDigital();

        output_values[3].setDev(getName());
        output_values[3].setUnit("V");
        output_values[3].setName("F1 - Motorschutz-Relais (NC)");
        output_values[3].setMax(5.0);
        output_values[3].setMin(0.0);
        output_values[3].setValue(0.0);
        output_values[3].setDigital();

        setWidth(60);
        setHeight(96);

        error=0;

        JMenuItem menu_item;
        getPopupMenu().add(menu_item = new JMenuItem("Zurücksetzen"));
        menuListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                // A JMenuItem without an explicit action command reports its text, so the command
                // here is the visible label.
                if (event.getActionCommand().compareTo("Zurücksetzen")==0) {
                    modell.reset();
                }
            }
        };
        menu_item.addActionListener(menuListener);

        // Inserted at popup position 2 rather than appended.
        getPopupMenu().add(menu_item_view = new JMenuItem("Modell ausblenden"), 2);
        menuListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                // The command was captured before setText ran, so after this branch renames the
                // item, the second check below still sees the old label and does not undo the
                // change.
                if (event.getActionCommand().compareTo("Modell ausblenden")==0) {
                    thread.get_plotter().setVisible(false);
                    menu_item_view.setText("Modell einblenden");

                }
                if (event.getActionCommand().compareTo("Modell einblenden")==0){
                    thread.get_plotter().setVisible(true);
                    menu_item_view.setText("Modell ausblenden");
                }
            }
        };
        menu_item_view.addActionListener(menuListener);
    }

    @Override
    public Value getObserverValueDetail(int in, int out) {
        // Callers are expected to pass a negative index for the side they do not want; if both
        // indices are non-negative, the result is null. Outputs are checked before inputs, so
        // (in=-1, out=2) returns B3.
        if (in >= 0 && out >= 0) {
            return null;
        }
        if (out == 0) {
            return output_values[0];
        }
        if (out == 1) {
            return output_values[1];
        }
        if (out == 2) {
            return output_values[2];
        }
        if (out == 3) {
            return output_values[3];
        }
        if (in == 0) {
            return input_values[0];
        }
        if (in == 1) {
            return input_values[1];
        }
        if (in == 2) {
            return input_values[2];
        }
        return null;
    }

    @Override
    public void closePlotter() {
        // Hides the window before closing the thread.
        thread.get_plotter().setVisible(false);
        thread.close();
    }

    @Override
    public void pressedMouseDetailObject(MouseEvent evt) {

    }

    @Override
    public void releasedMouseDetailObject(MouseEvent evt) {

    }

    @Override
    public void clickMouseDetailObject(MouseEvent evt) {

    }

    @Override
    public void draggMouseDetailObject(MouseEvent evt) {

    }

    @Override
    public void keyPressedDetailObject(KeyEvent evt) {

    }

    @Override
    public void keyTypedDetailObject(KeyEvent evt) {

    }

    @Override
    public void keyReleasedDetailObject(KeyEvent evt) {

    }

    @Override
    public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {

    }

    @Override
    public void exitedMouseDetailObject(MouseEvent evt) {

    }

    @Override
    public void drawDetailObject(Graphics2D g) {

    }

    @Override
    public String getType() {
        // Written as the XML type attribute in getAllParameterAsXml.
        return "modelle.zugangstor";
    }

    public ZugangstorModell get_modell() {
        return modell;
    }

    @Override
    public void setAllParameterAsXml(Element eElement) {
        // Reads back exactly what getAllParameterAsXml writes: the id attribute, the name element,
        // and the first pos_x and pos_y text nodes.
        setId(eElement.getAttribute("id"));
        setName(xml_tool.XMLElementToString(eElement, "name"));
        // After the rename, each Value is tagged with the new device name so it carries the loaded
        // name.
        for (int i=0;i<getNumberOfInput();i++){
            input_values[i].setDev(getName());
        }
        for (int i=0;i<getNumberOfOutput();i++){
            output_values[i].setDev(getName());
        }
        // Integer.valueOf throws NumberFormatException if a position is not an integer; a missing
        // pos element fails before that.
        setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()), Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
    }

    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
        // Only identity and layout are saved; input voltages and model state are not stored and
        // start from their defaults on load.
        Element control = xml_doc.createElement("control");
        xml_data.appendChild(control);
        //laut des Typ der Komponente diese eindeutig identizieren
        Attr attr = xml_doc.createAttribute("type");
        attr.setValue(getType());
        control.setAttributeNode(attr);
        //laut der id eindeutig
        Attr attr_ = xml_doc.createAttribute("id");
        attr_.setValue(getId());
        control.setAttributeNode(attr_);

        //Name
        Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(getName()));
        control.appendChild(name);

        //Position der Komponente
        Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
        control.appendChild(pos_x);
        Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
        control.appendChild(pos_y);
    }

    @Override
    public Value getValue(int output_number) {
        // Every read recomputes the model from the current inputs, so the result never lags behind
        // a setValue.
        calcControl();
        if (output_number == 0){
            return output_values[0];
        }

        if (output_number == 1){
            return output_values[1];
        }

        if (output_number == 2){
            return output_values[2];
        }

        if (output_number == 3){
            return output_values[3];
        }
        // Any other index, including negative ones, falls back to output B1.
        return output_values[0];
    }

    @Override
    public void setValue(int input_number, Value value) {
        if (input_number >= 0 && input_number < input_values.length) {
            // Only the number is copied into this control's own Value, so the caller's unit, range
            // and name do not affect it; out-of-range indices are ignored.
            input_values[input_number].setValue(value.getValue());
        }
    }

    @Override
    public void calcControl() {
        // Two thresholds give hysteresis: above 2.4 V is true, below 0.8 V is false, and anything
        // in between leaves the model's previous state. For example, 1.5 V on Q1 after 3.0 V keeps
        // Q1 true.
        if (input_values[0].getValue() > 2.4) {
            this.modell.set_P1(true);
        } else {
            if (input_values[0].getValue() < 0.8) {
                this.modell.set_P1(false);
            }
        }
        if (input_values[1].getValue() > 2.4) {
            this.modell.set_Q1(true);
        } else {
            if(input_values[1].getValue() < 0.8) {
                this.modell.set_Q1(false);
            }
        }
        if (input_values[2].getValue() > 2.4) {
            this.modell.set_Q2(true);
        } else {
            if(input_values[2].getValue() < 0.8) {
                this.modell.set_Q2(false);
            }
        }

        // Runs only after all three inputs are set, so the model sees one consistent input state.
        this.modell.calc();

        // The old output level is compared with the new one before writing, so resetDesktop is
        // called only on a change. For example, B1 becoming true while output 0 holds 0.0 triggers
        // resetDesktop and then sets 5.0; a second true leaves it at 5.0 with no call.
        if (this.modell.get_B1() == true) {
            if (output_values[0].getValue() < 0.8) {
                ((Panel)getParent()).resetDesktop();
            }
            output_values[0].setValue(5.0);
        } else {
            if (output_values[0].getValue() > 2.0){
                ((Panel)getParent()).resetDesktop();
            }
            output_values[0].setValue(0.0);
        }
        if (this.modell.get_B2() == true) {
            if (output_values[1].getValue() < 0.8) {
                ((Panel)getParent()).resetDesktop();
            }
            output_values[1].setValue(5.0);
        } else {
            if (output_values[1].getValue() > 2.0){
                ((Panel)getParent()).resetDesktop();
            }
            output_values[1].setValue(0.0);
        }

        if (this.modell.get_B3() == true) {
            if (output_values[2].getValue() < 0.8) {
                ((Panel)getParent()).resetDesktop();
            }
            output_values[2].setValue(5.0);
        } else {
            if (output_values[2].getValue() > 2.0){
                ((Panel)getParent()).resetDesktop();
            }
            output_values[2].setValue(0.0);
        }
        // F1 follows the same edge rule as B1 to B3, on output index 3.
        if (this.modell.get_F1() == true) {
            if (output_values[3].getValue() < 0.8) {
                ((Panel)getParent()).resetDesktop();
            }
            output_values[3].setValue(5.0);
        } else {
            if (output_values[3].getValue() > 2.0){
                ((Panel)getParent()).resetDesktop();
            }
            output_values[3].setValue(0.0);
        }

    }

    @Override
    public void configurateElement(ActionEvent event) {
        // Places the dialog at the current mouse pointer position.
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        config_dialog.set_device(this.getName());
        // Fingerprint of the dialog state before editing, compared afterwards to tell whether
        // anything changed.
        int hash_code = config_dialog.hash();
        // The result is read right after this call, so the code relies on setVisible returning
        // only after the dialog has been closed.
        config_dialog.setVisible(true);
        if (config_dialog.get_dialog_closed_by_okay() ){
            boolean modell_reset = false;
            this.setName(config_dialog.get_device());
            // Propagates the possibly new name to every Value, as in setAllParameterAsXml.
            for (int i=0;i<getNumberOfInput();i++){
                input_values[i].setDev(getName());
            }
            for (int i=0;i<getNumberOfOutput();i++){
                output_values[i].setDev(getName());
            }
            if (hash_code != config_dialog.hash()) {
                // Reports a configuration change only when the dialog's hash differs from the one
                // taken before it opened.
                setConfChange();
            }
            if (modell_reset) {
                this.modell.reset();
            }
        }
    }
}
