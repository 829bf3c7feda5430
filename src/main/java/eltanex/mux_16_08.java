/*
 * Models a digital 16-to-8 multiplexer element with seventeen 0..5 V inputs (a select line S, then
 * A0..A7 and B0..B7) and eight outputs O0..O7, all held as Value objects in two lists indexed by
 * pin number. Callers push input levels with setValue, and each getValue call reruns calcControl
 * before returning an output, so outputs read that way reflect the latest inputs. The element
 * persists only its id, name and position, through a pair of XML methods that write and read the
 * same child tags. A modal config dialog, built once per instance, edits the name and flags a
 * configuration change when its hash differs.
 */
package eltanex;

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

public class mux_16_08  extends Control {

    /**
     * Input pins by index: 0 is the select line S, 1..8 are A0..A7 and 9..16 are B0..B7;
     * calcControl depends on this exact order.
     */
    List<Value> input_value = new ArrayList();
    /**
     * Output pins O0..O7 at indices 0..7, overwritten by calcControl.
     */
    List<Value> output_value = new ArrayList();

    /**
     * Written as the type attribute of the control element in getAllParameterAsXml.
     */
    public String getType(){return "eltanex.mux";}

    public boolean isCopyAble(){return true;}

    /**
     * Clears one input to 0; indices outside 0..16 are ignored rather than throwing.
     */
    public void resetValue(int input_number){
        if(input_number>=0 && input_number<input_value.size()) {
            input_value.get(input_number).setValue(0);
        }
    }

    // --- Konstruktor
    public mux_16_08(){

        // Built once with no parent frame and modal, then reused by every configurateElement call.
        config_dialog = new mux_16_08_config(null, true);

        setName("MUX 16:8");
        
        // 17 inputs are the select line plus eight A and eight B lines.
        setNumberOfInputs(17);
        setNumberOfOutputs(8);

        // Each pin gets its own Value: unit V, range 0..5, digital, starting at 0, and tagged with
        // the element name at construction time.
        Value value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("S");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfInputs(0, value.getName());
        input_value.add(value);

        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("A0");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfInputs(1, value.getName());
        input_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("A1");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfInputs(2, value.getName());
        input_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("A2");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfInputs(3, value.getName());
        input_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("A3");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfInputs(4, value.getName());
        input_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("A4");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfInputs(5, value.getName());
        input_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("A5");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfInputs(6, value.getName());
        input_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("A6");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfInputs(7, value.getName());
        input_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("A7");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfInputs(8, value.getName());
        input_value.add(value);

        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("B0");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfInputs(9, value.getName());
        input_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("B1");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfInputs(10, value.getName());
        input_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("B2");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfInputs(11, value.getName());
        input_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("B3");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfInputs(12, value.getName());
        input_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("B4");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfInputs(13, value.getName());
        input_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("B5");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfInputs(14, value.getName());
        input_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("B6");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfInputs(15, value.getName());
        input_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("B7");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfInputs(16, value.getName());
        input_value.add(value);

        // Outputs carry the same 0..5 V digital setup as the inputs.
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("O0");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfOutputs(0, "O0");
        output_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("O1");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfOutputs(1, "O1");
        output_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("O2");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfOutputs(2, "O2");
        output_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("O3");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfOutputs(3, "O3");
        output_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("O4");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfOutputs(4, "O4");
        output_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("O5");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfOutputs(5, "O5");
        output_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("O6");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfOutputs(6, "O6");
        output_value.add(value);
        value=new Value();
        value.setDev(getName());
        value.setUnit("V");value.setName("O7");value.setMin(0);value.setMax(5);
        value.setValue(0);value.setDigital();
        setNameOfOutputs(7, "O7");
        output_value.add(value);

        setWidth(45);
        // calc_height(17) gives 36 + 17 * 15 = 291 pixels.
        setHeight(calc_height(17));

    }

    @Override public void closePlotter(){}

    /**
     * Exactly one index should be non-negative; if both are, or the chosen one is out of range,
     * the result is null. Outputs are returned as stored, without rerunning calcControl.
     */
    @Override public Value getObserverValueDetail(int in, int out){
        if((in>=0)&&(out>=0)) return null;
        if((out>=0)&&(out<output_value.size())) return output_value.get(out);
        if((in>=0)&&(in<input_value.size())) return input_value.get(in);
        return null;
    }

    @Override public void setAllParameterAsXml(Element eElement){
        // Restores only what getAllParameterAsXml writes; pos_x and pos_y are read from the text
        // of the first matching element, so a missing tag throws NullPointerException and
        // non-integer text throws NumberFormatException.
        setId(eElement.getAttribute("id"));
        setName(xml_tool.XMLElementToString(eElement, "name"));
        setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()), Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
    }

    @Override public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
        // Appends one control element holding type and id attributes plus name, pos_x and pos_y
        // children; input levels are not saved.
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
        return;
    }

    @Override public Value getValue(int output_number){
        // Recomputes all outputs on every read, so a caller never sees outputs from older inputs;
        // an invalid index still triggers the recalculation and then returns null.
        calcControl();
        if((output_number>=0)&&(output_number<output_value.size())) {
            return output_value.get(output_number);
        }
        return null;
    }

    @Override public void setValue(int input_number, Value value){
        if((input_number>=0)&&(input_number<input_value.size())) {
            // Copies only the number into this element's own Value, keeping its name, unit and
            // range; for a valid index a null value argument throws NullPointerException.
            input_value.get(input_number).setValue(value.getValue());
        }
    }

   // Select input S at 5.0 routes B0..B7 to the outputs, otherwise A0..A7
   @Override public void calcControl(){

       
            // The select test uses exact equality with 5.0, so for example S = 4.9 routes the A
            // lines. With S = 5.0, i = 9 writes B0 (input 9) to output 0; otherwise i = 1 writes
            // A0 to output 0. Each pass writes only the eight lines of the selected group and the
            // other loop steps do nothing.
            for(int i=1; i<17; i++){
                if(input_value.get(0).getValue()==5.0){
                    if(i>8) output_value.get(i-9).setValue(input_value.get(i).getValue());
                }
                else{
                    if(i<=8) output_value.get(i-1).setValue(input_value.get(i).getValue());
                }
            }

  }

    //------------ Parameter Dialog data ----------------------------------------------

    private mux_16_08_config config_dialog;

    @Override public void configurateElement(ActionEvent e){
        // Places the dialog at the current mouse pointer and preloads the current name into it.
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        config_dialog.set_device(getName());

        // Hash taken before showing; because the dialog is modal, setVisible(true) blocks until OK
        // or Abbruch hides it.
        int hash_code=config_dialog.hash();
        config_dialog.setVisible(true);
        if(config_dialog.get_dialog_closed_by_okay()==true){
            // On OK the name is applied even if unchanged, and the parent must be a Panel or the
            // cast throws ClassCastException.
            setName(config_dialog.get_device());
                ((Panel)this.getParent()).setLoadMode();
                this.getParent().updateUI();
            // setConfChange fires only when the name text hash differs from the one taken before
            // editing.
            if(hash_code!=config_dialog.hash()) setConfChange();
        }
    }

    /**
     * 36 pixels base plus 15 per input row.
     */
    private int calc_height(int anzahl_eingaenge){
        int hoehe = 36;
        hoehe += anzahl_eingaenge * 15;
        return hoehe;
    }

    public void drawDetailObject(Graphics2D g){

        // Locale.setDefault changes the default locale for the whole JVM, not only for this
        // drawing call.
        Locale.setDefault(Locale.GERMANY);

        int x_top = this.getPosX() + this.getBorderWidth();
        int y_top = this.getPosY() + this.getFontTitleHeight() + this.getBorderWidth();
        int x_bottom = this.getPosX() + this.getWidth() - this.getBorderWidth();
        int y_bottom = this.getPosY() + this.getHeight() - this.getBorderWidth();
        int breite = x_bottom - x_top;
        int hoehe = y_bottom - y_top;

        // Antialising
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // font
        Font font  = new Font (null, Font.BOLD, 8);
        g.setFont(font);
        // Linie
        BasicStroke stroke_line = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        // The antialiasing hint and 1-pixel butt stroke remain set on g after this method returns.
        g.setStroke(stroke_line);

        Font font_symbol  = new Font (null, Font.BOLD, 9);
        // Replaces the 8-point font set above, so the 9-point bold font is the one left on g.
        g.setFont(font_symbol);
        g.getFontMetrics();
    }

    /**
     * Width in pixels of the clickable pin zone at the element's left inner edge.
     */
    private int pin_breite = 10;

    /**
     * Hit test for an input pin: x within pin_breite pixels of the inner left border and y within
     * 4 pixels of the pin's connect point, bounds inclusive; with a pin at y = 100, y from 96 to
     * 104 matches.
     */
    private boolean is_mouse_over_input(int input, int mouse_x, int mouse_y){

        int x_top = this.getPosX() + this.getBorderWidth();

        if(mouse_x<x_top) return false;
        if(mouse_x>(x_top+pin_breite)) return false;
        if(mouse_y<(getConnectPinY(input, -1)-4)) return false;
        if(mouse_y>(getConnectPinY(input, -1)+4)) return false;

        return true;
    }

    /**
     * The element reacts to no mouse or key events in its detail view; these handlers are empty.
     */
    public void pressedMouseDetailObject(MouseEvent evt){}
    public void releasedMouseDetailObject(MouseEvent evt){}
    public void clickMouseDetailObject(MouseEvent evt){}
    public void draggMouseDetailObject(MouseEvent evt){}
    public void mouseWheelMovedDetailObject(MouseWheelEvent evt){}
    public void exitedMouseDetailObject(MouseEvent evt){}
    public void keyTypedDetailObject(KeyEvent evt){}
    public void keyPressedDetailObject(KeyEvent evt){}
    public void keyReleasedDetailObject(KeyEvent evt){}

}
