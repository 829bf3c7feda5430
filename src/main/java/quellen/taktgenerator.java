/*
 * Produces a square-wave pulse source block, created with no inputs and one digital output that
 * switches between 0 V and 5 V. The output stays high for time_on seconds and low for time_off
 * seconds. No timer drives the wave: every getValue call runs calcControl, which compares the time
 * elapsed by System.nanoTime against the current phase length and toggles the output, so edges
 * only appear when the output is polled. Name and timing are edited through a modal
 * taktgenerator_config dialog. Parameters, position and the output description round-trip through
 * the XML written by getAllParameterAsXml and read by setAllParameterAsXml.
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

import observer.Connect;
import observer.Control;
import observer.Panel;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import utilities.xml_tool;

public class taktgenerator extends Control{
    /**
     * This class writes only 0 or 5 into this value, and getValue hands out this same object for
     * every output number.
     */
    private Value output_value_1; // Ausgangswert

    /**
     * Created once per block and reused each time configurateElement opens it.
     */
    private taktgenerator_config config_dialog;
    private int anzahl_eingaenge; // Anzahl der Eingänge
    /**
     * Pixel length of the pin stubs, also the width of the input hit box.
     */
    private int pin_breite=10; // Breite der Pins
    /**
     * System.nanoTime at the last edge; calcControl measures the current phase from here and
     * resets it on every toggle.
     */
    private long time_start;
    /**
     * Length in seconds of the high (5 V) phase.
     */
    private double time_on=1; // Zyklus für "on"
    /**
     * Length in seconds of the low (0 V) phase.
     */
    private double time_off=1; // Zyklus für "off"

    @Override
    public String getType(){return "quellen.taktgenerator";}

    @Override
    public boolean isCopyAble(){return true;}

    /**
     * Nothing to reset, because the block keeps no input state.
     */
    @Override
    public void resetValue(int input_number){ }

    public taktgenerator(){
        // Null parent and modal, so setVisible(true) in configurateElement blocks until the dialog
        // is hidden.
        config_dialog = new taktgenerator_config(null,true);
        setName("PULSE");

        anzahl_eingaenge=0; // Anzahl der Eingänge

        this.setNumberOfInputs(anzahl_eingaenge);
        this.setNumberOfOutputs(1); // Ausgänge

        // Datenobjekt des Ausgangs erzeugen

        output_value_1 = new Value();
        // Copied after setName, so the output reports PULSE as its device.
        output_value_1.setDev(this.getName());
        output_value_1.setUnit("V");     
        output_value_1.setName("Ergebnis");
        output_value_1.setMin(0);
        output_value_1.setMax(5);
        output_value_1.setValue(0);
        // Marked digital; the only levels written later are 0 and 5, matching the min and max set
        // above.
        output_value_1.setDigital();

        // Namen der Ausgänge setzen   
        this.setNameOfOutputs(0, "");

        this.setWidth(45);
        // calc_height(2) = 2*15+36 = 66 pixels high, next to the 45 pixel width.
        this.setHeight(calc_height(2));
    }

    @Override
    public Value getObserverValueDetail(int in, int out){
        // Only a pure output query matches: in=-1, out=0 returns the output value, while in=0,
        // out=0 returns null because any non-negative input index is caught by the first branch.
        if (in >= 0 && out >= 0) return null;
        else if (out == 0) return output_value_1;
        return null;
    }

    @Override
    public void setAllParameterAsXml(Element eElement){

        this.setId(eElement.getAttribute("id"));
        this.setName(xml_tool.XMLElementToString(eElement, "name"));

        // Double.parseDouble expects a dot decimal, matching Double.toString in
        // getAllParameterAsXml, so the times round-trip whatever default locale drawDetailObject
        // has set.
        this.time_on = Double.parseDouble(eElement.getElementsByTagName("time_on").item(0).getChildNodes().item(0).getNodeValue());
        this.time_off = Double.parseDouble(eElement.getElementsByTagName("time_off").item(0).getChildNodes().item(0).getNodeValue());

        anzahl_eingaenge = Integer.parseInt(eElement.getElementsByTagName("number_of_inputs").item(0).getChildNodes().item(0).getNodeValue());
        this.setNumberOfInputs(anzahl_eingaenge);
        // Height stays calc_height(2) = 66 whatever input count was loaded.
        this.setHeight(calc_height(2));
        for (int index=0;index<anzahl_eingaenge;index++) this.setNameOfInputs(index,"");

        // Refreshed after setName so the output's device follows the loaded name.
        output_value_1.setDev(this.getName());

        this.setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
                         Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

        Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
        NodeList nOutputList=eOutputs.getChildNodes();
        // The first child of outputs is taken as the single output element, in the layout
        // getAllParameterAsXml writes.
        Element eOutputElement=(Element)nOutputList.item(0);
        output_value_1.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
        output_value_1.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        output_value_1.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
        // An empty unit element has no text child, so XMLElementToString is skipped and the unit
        // becomes an empty string.
        if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength()>0)
            output_value_1.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
        else output_value_1.setUnit("");

        Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
        eInputs.getChildNodes();
    }

    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data){
        // Writes one control element with the tags setAllParameterAsXml reads back: name, time_on,
        // time_off, number_of_inputs, pos_x, pos_y, an empty inputs element and one output with id
        // 0.
        Element control = xml_doc.createElement("control");
        xml_data.appendChild(control);

        Attr attr_type = xml_doc.createAttribute("type");
        attr_type.setValue(this.getType());
        control.setAttributeNode(attr_type);

        Attr attr_id = xml_doc.createAttribute("id");
        attr_id.setValue(this.getId());
        control.setAttributeNode(attr_id);

        Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(getName()));
        control.appendChild(name);

        Element elem_time_on = xml_doc.createElement("time_on");
        elem_time_on.appendChild(xml_doc.createTextNode(Double.toString(time_on)));
        control.appendChild(elem_time_on);

        Element elem_time_off = xml_doc.createElement("time_off");
        elem_time_off.appendChild(xml_doc.createTextNode(Double.toString(time_off)));
        control.appendChild(elem_time_off);

        Element anz_inputs = xml_doc.createElement("number_of_inputs");
        anz_inputs.appendChild(xml_doc.createTextNode(Integer.toString(anzahl_eingaenge)));
        control.appendChild(anz_inputs);

        Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
        control.appendChild(pos_x);

        Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
        control.appendChild(pos_y);

        Element inputs = xml_doc.createElement("inputs");
        control.appendChild(inputs);

        Element outputs = xml_doc.createElement("outputs");
        control.appendChild(outputs);

        Element output = xml_doc.createElement("output");
        outputs.appendChild(output);

        // Attribute Name + Value
        Attr output_id = xml_doc.createAttribute("id");
        output_id.setValue("0");
        output.setAttributeNode(output_id);

        Element output_name = xml_doc.createElement("signal");
        // getValue(0) runs calcControl first, so saving can also advance the pulse state.
        output_name.appendChild(xml_doc.createTextNode(this.getValue(0).getName()));
        output.appendChild(output_name);

        Element output_max = xml_doc.createElement("max");
        output_max.appendChild(xml_doc.createTextNode(String.valueOf(this.getValue(0).getMax())));
        output.appendChild(output_max);

        Element output_min = xml_doc.createElement("min");
        output_min.appendChild(xml_doc.createTextNode(String.valueOf(this.getValue(0).getMin())));
        output.appendChild(output_min);

        Element output_unit = xml_doc.createElement("unit");
        output_unit.appendChild(xml_doc.createTextNode(this.getValue(0).getUnit()));
        output.appendChild(output_unit);
    }

    @Override
    public Value getValue(int output_number){
        // Polling drives the clock: the toggle check runs on every read, whatever output_number is
        // passed.
        calcControl();
        return output_value_1;
    }

    @Override
    public void setValue(int input_number, Value value){}

    @Override
    public void calcControl(){
        long time_actual = System.nanoTime();
        // Elapsed seconds since the last edge, e.g. start 2000000000 ns and now 3500000000 ns give
        // 1.5 s.
        double diff_time = (((double) time_actual)-((double) time_start))/1000000000.0;

        // Above 2.4 counts as high: after more than time_on seconds the output drops to 0 and the
        // phase timer restarts. With time_on=1, a read 1.2 s after the rising edge switches it
        // low.
        if (output_value_1.getValue() > 2.4){
            if (diff_time > time_on){
                output_value_1.setValue(0.0);
                time_start = time_actual;
            }
        }else if (output_value_1.getValue() < 0.8){
            if (diff_time > time_off){
                output_value_1.setValue(5.0);
                time_start = time_actual;
            }
        }
    }

    @Override
    public void configurateElement(ActionEvent event){
        // Opens the dialog at the mouse pointer's current screen position.
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x,
                                  MouseInfo.getPointerInfo().getLocation().y);

        // Parameter übernehmen
        config_dialog.set_device(getName());
        // These setters also clamp and trim the field text, so the hash below is taken from the
        // normalized fields.
        config_dialog.set_time_on(time_on);
        config_dialog.set_time_off(time_off);
        boolean non_connected = true;
        for (int connection_idx = 0; connection_idx < ((Panel) this.getParent()).getConnectList().size();connection_idx++) {
            Connect connection = (Connect) ((Panel) this.getParent()).getConnectList().get(connection_idx);
            if (connection.get_head_a_id_hash() == getId_hash() && connection.get_head_a_input() == 1) non_connected = false;
            if (connection.get_head_b_id_hash() == getId_hash() && connection.get_head_b_input() == 1) non_connected = false;
        }

        // Snapshot of the field texts before editing, compared after OK to decide whether the
        // configuration changed.
        int hash_code = config_dialog.hash();
        // Blocks here until OK or Abbruch hides the modal dialog.
        config_dialog.setVisible(true);

        // Dialog auslesen
        if (config_dialog.get_dialog_closed_by_okay()){
            output_value_1.setDev(config_dialog.get_device());
            this.setName(config_dialog.get_device());

            // The getters return the clamped field values (0.5 to 60 s), or 5 if a field does not
            // parse.
            time_on = config_dialog.get_time_on(); // Zeit für on
            time_off = config_dialog.get_time_off(); // Zeit für off

            if (hash_code != config_dialog.hash()) this.setConfChange(); // Hat sich die Konfiguration geändert ?

            ((Panel) this.getParent()).setLoadMode();
            // The panel is put into load mode and redrawn on every OK, even when the hash is
            // unchanged.
            this.getParent().updateUI(); // Panel neu laden
        }
    }

    private int calc_height(int anzahl_eingaenge){
        // 15 pixels per row plus a fixed 36, e.g. 2 rows give 66.
        return anzahl_eingaenge*15+36;
    }

    @Override
    public void drawDetailObject(Graphics2D g){
        // Sets the JVM-wide default locale to German on every repaint, which also affects
        // locale-dependent formatting created afterwards.
        Locale.setDefault(Locale.GERMANY);
        // Inner drawing area: the block bounds minus the border, with the title height also taken
        // off the top.
        int x_top = this.getPosX()+getBorderWidth();
        int y_top = this.getPosY()+this.getFontTitleHeight()+getBorderWidth();
        int x_bottom = this.getPosX()+this.getWidth()-getBorderWidth();
        int y_bottom = this.getPosY()+this.getHeight()-getBorderWidth();
        int breite = x_bottom-x_top;
        int hoehe = y_bottom-y_top;

        // Antialiasing einschalten
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        BasicStroke stroke_line = new BasicStroke(1f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
        // All following lines use this 1-pixel stroke; the box drawn below is 30 pixels high, from
        // 15 above to 15 below output pin 0, and inset by pin_breite on each side.
        g.setStroke(stroke_line);

        // Anschlusslinien
        g.drawLine(x_top+breite-pin_breite,this.getConnectPinY(-1, 0), // Ausgang
                    x_top+breite        ,this.getConnectPinY(-1, 0));

        // Anschlusslinien
        g.drawLine(x_top+breite-pin_breite,this.getConnectPinY(-1, 1),
                    x_top+breite        ,this.getConnectPinY(-1, 1));
        
        // Rechteckige Umrandung
        g.drawRect(x_top+pin_breite,this.getConnectPinY(-1, 0)-15,
                   breite-pin_breite*2,
                   this.getConnectPinY(-1, 0)-this.getConnectPinY(-1, 0)+30);

        Font font = new Font(null,Font.BOLD,9);
        g.setFont(font);
        FontMetrics fm=g.getFontMetrics();
        // Right-aligns the Q label 2 pixels left of the output stub, with its baseline 4 pixels
        // below the pin so the 9-point text sits about centred on it.
        g.drawString("Q",x_top+breite-pin_breite-fm.stringWidth("Q")-2,this.getConnectPinY(-1, 0)+4); // Beschriftung

    }

    /**
     * Hit test for an input pin: true when the pointer lies in the strip from the left inner edge
     * to pin_breite past it and within 4 pixels above or below the pin's y, an 11 by 9 pixel box
     * inclusive at the default pin width.
     */
    private boolean is_mouse_over_input(int input, int mouse_x, int mouse_y){
        int x_top = this.getPosX()+this.getBorderWidth();

        // An Mauszeiger Leiste dran ?
        if (mouse_x<x_top) return false;
        if (mouse_x>x_top+pin_breite) return false;
        if (mouse_y<this.getConnectPinY(input, -1)-4) return false;
        if (mouse_y>this.getConnectPinY(input, -1)+4) return false;
        return true;
    }

    /**
     * The plotter, mouse and key hooks are empty, so the block handles no events of its own apart
     * from configurateElement.
     */
    @Override
    public void closePlotter(){}

    @Override
    public void pressedMouseDetailObject(MouseEvent evt){}

    @Override
    public void releasedMouseDetailObject(MouseEvent evt){}

    @Override
    public void clickMouseDetailObject(MouseEvent evt){}

    @Override
    public void draggMouseDetailObject(MouseEvent evt){}

    @Override
    public void mouseWheelMovedDetailObject(MouseWheelEvent evt){}

    @Override
    public void exitedMouseDetailObject(MouseEvent evt){}

    @Override
    public void keyTypedDetailObject(KeyEvent evt){}

    @Override
    public void keyPressedDetailObject(KeyEvent evt){}

    @Override
    public void keyReleasedDetailObject(KeyEvent evt){}
}
