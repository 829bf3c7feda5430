/*
 * Models an eight-bit transparent latch as a circuit control with ten digital 0 to 5 V inputs (LE,
 * OE, I0 to I7) and eight outputs (O0 to O7). setValue always stores LE and OE. It stores a data
 * input only while LE reads exactly 5.0, so data arriving at other times is dropped and the last
 * stored value is held. Each getValue call first runs calcControl, which copies the held data to
 * the outputs while OE reads exactly 5.0 and forces them to 0 otherwise. The element also writes
 * and reads its id, name and position as XML, and lets the user rename it through a configuration
 * dialog.
 */
package latch;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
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

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import utilities.xml_tool;

public class latch_2 extends Control {

    /**
     * Index order is fixed by the constructor: 0 is LE, 1 is OE and 2 to 9 are I0 to I7; setValue,
     * calcControl and getValue all depend on these positions.
     */
    List<Value> input_value = new ArrayList<>();
    /**
     * Output index n is driven by input index n + 2.
     */
    List<Value> output_value = new ArrayList<>();

    private latch_config config_dialog;
    /**
     * Width in pixels of the clickable pin zone tested by is_mouse_over_input.
     */
    private int pin_breite = 10;

    @Override
    public String getType() {
        return "latch";
    }

    @Override
    public boolean isCopyAble() {
        return true;
    }

    @Override
    public void resetValue(int input_number) {
        // Indices outside the ten inputs are ignored instead of throwing.
        if (input_number < 0 || input_number >= input_value.size()) {
            return;
        }
        
        Value input = input_value.get(input_number);
        // Restores the input to its construction state (digital, volts, range 0 to 5, value 0);
        // its name is left as it is.
        input.setDigital();
        input.setUnit("V");
        input.setMin(0);
        input.setMax(5);
        input.setValue(0.0);
    }

    public latch_2() {
        // Created once and reused for every configuration call.
        config_dialog = new latch_config(null, true);

        setName("LATCH");
        // The counts ten and eight must match the Values added below, because naming and lookups
        // go by index.
        setNumberOfInputs(10);
        setNumberOfOutputs(8);

        //Eingänge //LE, OE, I0 – I7
        //Eingang 0 LE
        Value value = new Value();
        // setDev receives the element name as it stands at this point, after the setName call
        // above.
        value.setDev(getName());
        value.setUnit("V");
        value.setName("LE");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0.0);
        value.setDigital();

        input_value.add(value);
        setNameOfInputs(0, "LE");
        //Eingang 1 OE
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("OE");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0.0);
        value.setDigital();

        input_value.add(value);
        setNameOfInputs(1, "OE");
        //Eingang 2-9
        //I0
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("I0");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0.0);
        value.setDigital();

        input_value.add(value);
        setNameOfInputs(2, "I0");
        //I1
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("I1");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0.0);
        value.setDigital();

        input_value.add(value);
        setNameOfInputs(3, "I1");
        //I2
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("I2");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0.0);
        value.setDigital();

        input_value.add(value);
        setNameOfInputs(4, "I2");
        //I3
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("I3");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0.0);
        value.setDigital();

        input_value.add(value);
        setNameOfInputs(5, "I3");
        //I4
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("I4");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0.0);
        value.setDigital();

        input_value.add(value);
        setNameOfInputs(6, "I4");
        //I5
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("I5");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0.0);
        value.setDigital();

        input_value.add(value);
        setNameOfInputs(7, "I5");
        //I6
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("I6");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0.0);
        value.setDigital();

        input_value.add(value);
        setNameOfInputs(8, "I6");
        //I7
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("I7");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0.0);
        value.setDigital();

        input_value.add(value);
        setNameOfInputs(9, "I7");

        //Ausgänge //O0-O7
        //Ausgang 0
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("O0");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0.0);
        value.setDigital();

        // The output name is registered under the same index that this Value gets in output_value.
        setNameOfOutputs(0, "O0");
        output_value.add(value);
        //Ausgang 1
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("O1");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0.0);
        value.setDigital();

        setNameOfOutputs(1, "O1");
        output_value.add(value);
        //Ausgang 2
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("O2");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0.0);
        value.setDigital();

        setNameOfOutputs(2, "O2");
        output_value.add(value);
        //Ausgang 3
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("O3");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0.0);
        value.setDigital();

        setNameOfOutputs(3, "O3");
        output_value.add(value);
        //Ausgang 4
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("O4");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0.0);
        value.setDigital();

        setNameOfOutputs(4, "O4");
        output_value.add(value);
        //Ausgang 5
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("O5");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0.0);
        value.setDigital();

        setNameOfOutputs(5, "O5");
        output_value.add(value);
        //Ausgang 6
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("O6");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0.0);
        value.setDigital();

        setNameOfOutputs(6, "O6");
        output_value.add(value);
        //Ausgang 7
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("O7");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0.0);
        value.setDigital();

        setNameOfOutputs(7, "O7");
        output_value.add(value);

        setWidth(45);
        // The height is computed for ten inputs: 10 * 15 + 20 + 16 = 186 pixels, with a fixed
        // width of 45.
        setHeight(calc_height(10));
    }

    @Override
    public Value getObserverValueDetail(int in, int out) {
        // Asking for an input and an output at once yields null; a caller selects one side by
        // passing a negative index for the other.
        if (in >= 0 && out >= 0) {
            return null;
        }
        // Outputs are checked first; an index out of range on both sides yields null.
        if (out >= 0 && out < output_value.size()) {
            return output_value.get(out);
        } else if (in >= 0 && in < input_value.size()) {
            return input_value.get(in);
        } else {
            return null;
        }
    }

    @Override
    public void setAllParameterAsXml(Element eElement) {
        // Reads back only what getAllParameterAsXml writes: id, name and integer positions. Pin
        // values are not restored; a missing pos element or non-numeric text makes this throw.
        setId(eElement.getAttribute("id"));
        setName(xml_tool.XMLElementToString(eElement, "name"));
        setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
                Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
    }

    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
        // Appends one control element with type and id attributes and name, pos_x and pos_y
        // children; pin values and the held data are not stored.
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

        Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
        control.appendChild(pos_x);

        Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
        control.appendChild(pos_y);
    }

    @Override
    public Value getValue(int output_number) //<editor-fold defaultstate="collapsed" desc="Erlaubt den Zugriff auf einen ausgang">
    {
        // Recomputing before every read makes the result follow the current OE and held inputs
        // rather than the state after an earlier call.
        calcControl();
        // OE must equal exactly 5.0; any other value, 4.99 included, takes the else branch.
        if (input_value.get(1).getValue() == 5.0) {
            if (output_number < 0 || output_number >= output_value.size()) {
            return null;
        }
            else return output_value.get(output_number);
        }
        else 
        {
            // With OE low the requested output is forced to 0 before being returned, matching what
            // calcControl just wrote.
            output_value.get(output_number).setValue(0);
            return output_value.get(output_number);
        }
    }
//</editor-fold>

    @Override
    public void setValue(int input_number, Value value) //<editor-fold defaultstate="collapsed" desc="Setzt einen Eingang; Dateneingänge nur bei LE = 5 V">
    {
        // LE and OE are stored on every call. A data input is stored only while LE equals exactly
        // 5.0, otherwise the call is ignored and the old value is kept. For example, with LE at
        // 5.0, setting I3 to 5.0 stores it; after LE goes to 0, setting I3 to 0 leaves it at 5.0.
        // Only the number is copied, never the unit or range.
        if (input_number >= 0 && input_number < input_value.size()) {
            if(input_number==0)
            {
                input_value.get(input_number).setValue(value.getValue());
            }
            else if(input_number==1){
                  input_value.get(input_number).setValue(value.getValue());
            }
            else if(input_value.get(0).getValue()==5.0)
            {
                input_value.get(input_number).setValue(value.getValue());
            }
        }
    }

//</editor-fold>
    //Berechnet die Übertragung der Eingänge auf die Ausgänge
    @Override
    public void calcControl() {
        boolean success = true;

        boolean is_unconnected = true;
        // Maps inputs 2 to 9 onto outputs 0 to 7, so count 5 (I3) drives output 3 (O3). LE is not
        // consulted here because it already gated what setValue stored.
        for (int count = 2; count < 10; count++) {
            if (input_value.get(1).getValue() == 5.0) {
                output_value.get(count - 2).setValue(input_value.get(count).getValue());
            } else {
                output_value.get(count - 2).setValue(0);
            }
        }
    }

    @Override
    public void configurateElement(ActionEvent event) {
        //<editor-fold defaultstate="collapsed" desc="aktuelle Parameter in Configurationsmaske einsetzen">
        config_dialog.setLocation(
                MouseInfo.getPointerInfo().getLocation().x,
                MouseInfo.getPointerInfo().getLocation().y);

        // Fills the dialog with the current name before it is shown.
        config_dialog.set_device(getName());

        // Taken before the dialog opens so it can be compared with the hash after the dialog
        // closes.
        int hash_code = config_dialog.hash();

        config_dialog.setVisible(true);
        //</editor-fold>

        if (config_dialog.get_dialog_closed_by_okay()) //<editor-fold defaultstate="collapsed" desc="Configuration vom Dialog übernehmen">
        {
            //<editor-fold defaultstate="collapsed" desc="Namen übernehmen">
            setName(config_dialog.get_device());
            //</editor-fold>

            ((Panel) (getParent())).setLoadMode();
            // Repaints the parent so that the new name shows up.
            getParent().updateUI();

            // setConfChange is called only when the dialog hash changed, so pressing Ok without
            // edits marks nothing as changed.
            if (hash_code != config_dialog.hash()) {
                setConfChange();
            }
        }
        //</editor-fold>
    }

    private int calc_height(int anzahl_eingaenge) {
        // 15 pixels per pin plus fixed additions of 20 and 16; for 10 inputs this gives 150 + 36 =
        // 186.
        return (anzahl_eingaenge * 15) + 20 + 16;
    }

    @Override
    public void drawDetailObject(Graphics2D g) {
        // Locale.setDefault changes the default of the whole JVM, not just of this drawing, and it
        // does so on every paint call.
        Locale.setDefault(Locale.GERMANY);

        //<editor-fold defaultstate="collapsed" desc="Bereich für das Schaltelement">
        int x_top = getPosX() + getBorderWidth();
        // The drawing area lies inside the border on every side and below the title text.
        int y_top = getPosY() + getFontTitleHeight() + getBorderWidth();

        int x_bottom = getPosX() + getWidth() - getBorderWidth();
        int y_bottom = getPosY() + getHeight() - getBorderWidth();

        int breite = x_bottom - x_top;
        int hoehe = y_bottom - y_top;
        //</editor-fold>

        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        //<editor-fold defaultstate="collapsed" desc="Schriftart für Zahlen">
        Font font = new Font(null, Font.BOLD, 8);
        g.setFont(font);
        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Linien für den Rahmen">
        BasicStroke stroke_line = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);
        //</editor-fold>

        Font font_symbol = new Font(null, Font.BOLD, 9);
        // This 9-point bold font stays set on g after the method returns.
        g.setFont(font_symbol);
        g.getFontMetrics();
    }

    private boolean is_mouse_over_input(int input, int mouse_x, int mouse_y) {
        // A hit needs the pointer at most pin_breite (10) pixels right of the inner left edge and
        // within 4 pixels of the pin's connection y, bounds included; for a pin y of 100, mouse_y
        // from 96 to 104 counts.
        int x_top = getPosX() + getBorderWidth();

        if (mouse_x < x_top) {
            return false;
        }
        if (mouse_x > x_top + pin_breite) {
            return false;
        }

        if (mouse_y < (getConnectPinY(input, -1) - 4)) {
            return false;
        }
        if (mouse_y > (getConnectPinY(input, -1) + 4)) {
            return false;
        }

        return true;
    }

    /**
     * The latch opens no plotter, so there is nothing to close; the mouse and key hooks below are
     * empty for the same reason, as the element has no interactive areas of its own.
     */
    @Override
    public void closePlotter() {
        //nothing to do
    }

    @Override
    public void pressedMouseDetailObject(MouseEvent evt) {
        //nothing to do
    }

    @Override
    public void releasedMouseDetailObject(MouseEvent evt) {
        //nothing to do
    }

    @Override
    public void clickMouseDetailObject(MouseEvent evt) {
        //nothing to do
    }

    @Override
    public void draggMouseDetailObject(java.awt.event.MouseEvent e) {
        //nothing to do
    }

    @Override
    public void mouseWheelMovedDetailObject(java.awt.event.MouseWheelEvent e) {
        //nothing to do
    }

    @Override
    public void exitedMouseDetailObject(java.awt.event.MouseEvent e) {
        //nothing to do
    }

    @Override
    public void keyTypedDetailObject(KeyEvent evt) {
        //nothing to do
    }

    @Override
    public void keyPressedDetailObject(KeyEvent evt) {
        //nothing to do
    }

    @Override
    public void keyReleasedDetailObject(KeyEvent evt) {
        //nothing to do
    }
}
