/*
 * Simulates an air heater as a block with two voltage inputs, heating Uh and fan Uv, each 0 to 24
 * V, and two outputs, temperature T in °C (0 to 250) and air volume V in l/s (0 to 4). setValue
 * checks each incoming signal's range and unit before storing it. getValue then runs calcControl,
 * which feeds both voltages into LufterhitzerModell, lets it calculate and copies the results into
 * the output values. A LufterhitzerThread created in the constructor holds the plotter window,
 * which the popup menu hides or shows and closePlotter closes. The block writes id, name, position
 * and signal data as XML and reads back id, name and position.
 */
package modelle.lufterhitzer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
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

import utilities.xml_tool;


public class Lufterhitzer extends Control {
    
    /**
     * Four values created here and handed to LufterhitzerThread in the constructor.
     */
    private final Value[] value;
    
    private final Value input_value_U;
    private final Value input_value_V;
    
    private final Value output_value_T;
    private final Value output_value_V;
    
    private LufterhitzerModell modell;
    
    private final LufterhitzerConfig config_dialog;
    
    private LufterhitzerThread thread = null;
    
    /**
     * Bit mask of the input faults last reported by setValue: 1, 2 and 4 mean Uh below minimum, Uh
     * above maximum and a Uh unit mismatch, and 0x08, 0x10 and 0x20 mean the same for Uv; 0 means
     * no fault.
     */
    private int error;
    
   
    /**
     * Delegates to the thread, which holds the plotter window.
     */
    public LufterhitzerPlotter get_plotter() {
        return thread.get_plotter();
    }
    
    
    @Override
    public boolean isCopyAble() {
        return true;
    }
    
    /**
     * Kept as a field so the listener can switch this item's label between hiding and showing the
     * model.
     */
    JMenuItem menu_item_view = null;
    /**
     * Reassigned for the second menu item; the first listener stays attached to its own item
     * through addActionListener.
     */
    ActionListener menuListener;
    
    
    
    public Lufterhitzer() {
        
        // Index 0 and 1 are used throughout for Uh/Uv on the input side and T/V on the output
        // side.
        setNumberOfInputs(2);
        setNumberOfOutputs(2);
        
        error = 0;
        
        value = new Value[4];
        value[0] = new Value();
        value[1] = new Value();
        value[2] = new Value();
        value[3] = new Value();
        
        input_value_U = new Value();
        input_value_V = new Value();
        
        output_value_T = new Value();
        output_value_V = new Value();
        
        modell = new LufterhitzerModell();
        
        // Created before the values are configured below; get_plotter, closePlotter and the view
        // menu listener all rely on this field being set.
        thread = new LufterhitzerThread(value, this);
        
        
        // Configuration Dialog
        config_dialog = new LufterhitzerConfig(null, true);
        
        
        
        // Control Data
        setName("Lufterhitzer");
        
        setNameOfInputs(0, "Uh");
        setNameOfInputs(1, "Uv");
        
        
        // Observer Data
        input_value_U.setDev(getName());
        input_value_U.setUnit("V");
        input_value_U.setName("Spannung Heizung");
        input_value_U.setMin(0);
        input_value_U.setMax(24);
        input_value_U.setValue(0);
        
        
        input_value_V.setDev(getName());
        input_value_V.setUnit("V");
        input_value_V.setName("Spannung Ventilation");
        input_value_V.setMin(0);
        input_value_V.setMax(24);
        input_value_V.setValue(0);
        
        
        setNameOfOutputs(0,"T");
        setNameOfOutputs(1,"V");
        
        // The outputs also carry the block's name as device, and setAllParameterAsXml and
        // configurateElement update it on all four values whenever the name changes.
        output_value_T.setDev(getName());
        output_value_T.setUnit("°C");
        output_value_T.setName("Temperatur");
        output_value_T.setMin(0);
        output_value_T.setMax(250);
        output_value_T.setValue(0);
        
        
        output_value_V.setDev(getName());
        output_value_V.setUnit("l/s");
        output_value_V.setName("Volumen");
        output_value_V.setMin(0);
        output_value_V.setMax(4);
        output_value_V.setValue(0);
        
        
        // Grafisches Objekt
        setWidth(66);
        setHeight(66);
        
        
        error = 0;
        
        
        // Popup Menu
        JMenuItem menu_item;
        // The reset item is appended to the end of the base class's popup menu, while the view
        // toggle below is inserted at index 2.
        getPopupMenu().add(menu_item = new JMenuItem("Zurücksetzen"));
        
        menuListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                // No action command is set, so the command is the item text.
                if (event.getActionCommand().compareTo("Zurücksetzen") == 0) {
                    modell.reset();
                }
            }
        };
        menu_item.addActionListener(menuListener);
        
        getPopupMenu().add(menu_item_view = new JMenuItem("Modell ausblenden"),2);
        
        menuListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                // One listener handles both states: the action command follows the item text, so
                // renaming the item after hiding makes the next click take the show branch, and
                // the other way round.
                if (event.getActionCommand().compareTo("Modell ausblenden") == 0) {
                    thread.get_plotter().setVisible(false);
                    menu_item_view.setText("Modell einblenden");
                }
                
                if (event.getActionCommand().compareTo("Modell einblenden") == 0) {
                    thread.get_plotter().setVisible(true);
                    menu_item_view.setText("Modell ausblenden");
                }
            }
        };
        menu_item_view.addActionListener(menuListener);
        
    }
    
    
    
    
    @Override
    public void resetValue(int input_number) {
        // Only indices 0 and 1 are handled; any other number leaves both inputs unchanged.
        if (input_number==0) {
            Value input = input_value_U;
            input.setValue(0);
        }
        if (input_number==1) {
            Value input = input_value_V;
            input.setValue(0);
        }
    }
    
    
    @Override
    public boolean isAdditionalFrame() {
        return true;
    }
    
    
    
    @Override
    public Value getObserverValueDetail(int in, int out) {
        
        // Exactly one index is expected to be non-negative and the other negative, so a request
        // with both at 0 or more yields null. For example, (-1, 1) returns output_value_V, (1, -1)
        // returns input_value_V and (-1, -1) falls through to null.
        if (in>=0&&out>=0) return null;
        
        if (out==0) return output_value_T;
        if (out==1) return output_value_V;
        if (in==0) return input_value_U;
        if (in==1) return input_value_V;
        
        return null;
    }
    
    
    @Override
    public void pressedMouseDetailObject(MouseEvent evt) {}
    @Override
    public void releasedMouseDetailObject(MouseEvent evt) {}
    @Override
    public void keyTypedDetailObject(KeyEvent evt) {}
    @Override
    public void keyReleasedDetailObject(KeyEvent evt) {}
    
    
    @Override
    public  void closePlotter() {
        // Hides the plotter window first, then asks the thread to stop.
        thread.get_plotter().setVisible(false);
        thread.close();
    }
    
    
    /**
     * The same type string is written into the XML by getAllParameterAsXml.
     */
    @Override
    public String getType() {
        return "modelle.lufterhitzer";
    }
    
    
    public LufterhitzerModell get_modell() {
        return modell;
    }
    
    
    @Override
    public void setAllParameterAsXml(Element eElement) {
        
        // Only id, name and position are restored here; the signal data written by
        // getAllParameterAsXml keeps the constructor's values.
        setId(eElement.getAttribute("id"));
        setName(xml_tool.XMLElementToString(eElement, "name"));
        
        output_value_T.setDev(getName());
        output_value_V.setDev(getName());
        input_value_V.setDev(getName());
        input_value_U.setDev(getName());
        
        // Reads the text of the first pos_x and pos_y elements. If an element is missing or its
        // text is not a number, an exception is thrown after id and name have already been
        // applied.
        setPosition(Integer.valueOf(
                eElement.
                getElementsByTagName("pos_x").
                item(0).
                getChildNodes().
                item(0).
                getNodeValue()),
                Integer.valueOf(
                eElement.
                getElementsByTagName("pos_y").
                item(0).
                getChildNodes().
                item(0).
                getNodeValue()));
    }
    
    
    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
        // Writes one control element with type and id attributes and name, pos_x and pos_y
        // children, followed by an inputs section and an outputs section.
        Element control = xml_doc.createElement("control");
        xml_data.appendChild(control);
        
        Attr attr_type = xml_doc.createAttribute("type");
        attr_type.setValue("modelle.lufterhitzer");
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
        
        
        // Inputs
        Element inputs = xml_doc.createElement("inputs");
        control.appendChild(inputs);
        
        // Each input element gets its index as id plus the name, max, min and unit of the matching
        // Value; id 0 is Uh and id 1 is Uv.
        Element input = xml_doc.createElement("input");
        inputs.appendChild(input);
        
        Attr input_id = xml_doc.createAttribute("id");
        input_id.setValue("0");
        input.setAttributeNode(input_id);
        
        Element input_name = xml_doc.createElement("signal");
        input_name.appendChild(xml_doc.createTextNode(input_value_U.getName()));
        input.appendChild(input_name);
        
        Element input_max = xml_doc.createElement("max");
        input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value_U.getMax())));
        input.appendChild(input_max);
        
        Element input_min = xml_doc.createElement("min");
        input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value_U.getMin())));
        input.appendChild(input_min);
        
        Element input_unit = xml_doc.createElement("unit");
        input_unit.appendChild(xml_doc.createTextNode(input_value_U.getUnit()));
        input.appendChild(input_unit);
        
        
        // The variables are reused, but each new element is appended, so the first input stays in
        // the document.
        input = xml_doc.createElement("input");
        inputs.appendChild(input);
        
        input_id = xml_doc.createAttribute("id");
        input_id.setValue("1");
        input.setAttributeNode(input_id);
        
        input_name = xml_doc.createElement("signal");
        input_name.appendChild(xml_doc.createTextNode(input_value_V.getName()));
        input.appendChild(input_name);
        
        input_max = xml_doc.createElement("max");
        input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value_V.getMax())));
        input.appendChild(input_max);
        
        input_min = xml_doc.createElement("min");
        input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value_V.getMin())));
        input.appendChild(input_min);
        
        input_unit = xml_doc.createElement("unit");
        input_unit.appendChild(xml_doc.createTextNode(input_value_V.getUnit()));
        input.appendChild(input_unit);
        
        
        
        // Outputs
        Element outputs = xml_doc.createElement("outputs");
        control.appendChild(outputs);
        
        // Outputs follow the same layout, with id 0 for temperature T and id 1 for volume V.
        Element output = xml_doc.createElement("output");
        outputs.appendChild(output);
        
        Attr output_id = xml_doc.createAttribute("id");
        output_id.setValue("0");
        output.setAttributeNode(output_id);
        
        Element output_name = xml_doc.createElement("signal");
        output_name.appendChild(xml_doc.createTextNode(output_value_T.getName()));
        output.appendChild(output_name);
        
        Element output_max = xml_doc.createElement("max");
        output_max.appendChild(xml_doc.createTextNode(String.valueOf(output_value_T.getMax())));
        output.appendChild(output_max);
        
        Element output_min = xml_doc.createElement("min");
        output_min.appendChild(xml_doc.createTextNode(String.valueOf(output_value_T.getMin())));
        output.appendChild(output_min);
        
        Element output_unit = xml_doc.createElement("unit");
        output_unit.appendChild(xml_doc.createTextNode(output_value_T.getUnit()));
        output.appendChild(output_unit);
        
        
        output = xml_doc.createElement("output");
        outputs.appendChild(output);
        
        output_id = xml_doc.createAttribute("id");
        output_id.setValue("1");
        output.setAttributeNode(output_id);
        
        output_name = xml_doc.createElement("signal");
        output_name.appendChild(xml_doc.createTextNode(output_value_V.getName()));
        output.appendChild(output_name);
        
        output_max = xml_doc.createElement("max");
        output_max.appendChild(xml_doc.createTextNode(String.valueOf(output_value_V.getMax())));
        output.appendChild(output_max);
        
        output_min = xml_doc.createElement("min");
        output_min.appendChild(xml_doc.createTextNode(String.valueOf(output_value_V.getMin())));
        output.appendChild(output_min);
        
        output_unit = xml_doc.createElement("unit");
        output_unit.appendChild(xml_doc.createTextNode(output_value_V.getUnit()));
        output.appendChild(output_unit);
        
    }
    
    
    @Override
    public Value getValue(int output_number) {
        
        // Each read runs one model calculation, so reading both outputs in one cycle calculates
        // twice.
        calcControl();
        
        // Index 1 gives the volume; any other index, including out-of-range ones, gives the
        // temperature.
        if (output_number==1) {
            return output_value_V;
        }
        
        return output_value_T;
        
    }
    
    
    @Override
    public void setValue(int input_number, Value value) {
        
        // Starts from the stored mask, so fault bits of the other input stay set. Because a value
        // is stored only when the whole mask is 0, a fault still flagged on one input also blocks
        // the other input until the faulty one receives a valid signal.
        int intern_error = error;
        
        if (input_number==0) {
            
            // The source's declared range must lie within this input's range and its unit hash
            // must match; the current value itself is not range-checked. For example, a source
            // with max 30 V sets bit 2 (30 > 24), so intern_error becomes 2 and the value is
            // dropped.
            if( value.getMin() < input_value_U.getMin()) {
                intern_error = intern_error | 1;
            } else {
                intern_error = intern_error & ~1;
            }
            if( value.getMax() > input_value_U.getMax()) {
                intern_error = intern_error | 2;
            } else {
                intern_error = intern_error & ~2;
            }
            if( value.getUnitHash() == input_value_U.getUnitHash()) {
                intern_error = intern_error & ~4;
            } else {
                intern_error = intern_error | 4;
            }            
                
            if (intern_error == 0) {
                input_value_U.setValue(value.getValue());
            }
        }
        
        if (input_number==1) {
            
            // Same three checks for Uv, using the bits 0x08, 0x10 and 0x20.
            if( value.getMin() < input_value_V.getMin()) {
                intern_error = intern_error | 0x08;
            } else {
                intern_error = intern_error & ~0x08;
            }
            if( value.getMax() > input_value_V.getMax()) {
                intern_error = intern_error | 0x10;
            } else {
                intern_error = intern_error & ~0x10;
            }
            if( value.getUnitHash() == input_value_V.getUnitHash()) {
                intern_error = intern_error & ~0x20;
            } else {
                intern_error = intern_error | 0x20;
            }
                
            if (intern_error == 0) {
                input_value_V.setValue(value.getValue());
            }
        }
        
        // The dialog appears only when the mask is non-zero and differs from the last reported
        // one, so a source that stays faulty is reported once, not on every call. For example,
        // error 0 and new mask 2 shows a dialog and stores 2; the next call with mask 2 shows
        // nothing.
        if ((error != intern_error)&(intern_error != 0)) {
            error = intern_error;
            String fehlermeldung = "Fehler im Baustein: " + this.getName() + "\n";
            
            if ((intern_error & 1)!=0)
                fehlermeldung += " - Das minimale Signal Spannung Heizung (Uh) ist kleiner als das festgelegte Minimum.\n";
            if ((intern_error & 2)!=0)
                fehlermeldung += " - Das maximale Signal Spannung Heizung (Uh) ist größer als das festgelegte Maximum.\n";
            if ((intern_error & 4)!=0)
                fehlermeldung += " - Das Signal Spannung Heizung (Uh) hat eine nicht definierte Einheit V.\n";
                
            if ((intern_error & 0x08)!=0)
                fehlermeldung += " - Das minimale Signal Spannung Ventilator (Uv) ist kleiner als das festgelegte Minimum.\n";
            if ((intern_error & 0x10)!=0)
                fehlermeldung += " - Das maximale Signal Spannung Ventilator (Uv) ist größer als das festgelegte Maximum.\n";
            if ((intern_error & 0x20)!=0)
                fehlermeldung += " - Das Signal Spannung Ventilator (Uv) hat eine nicht definierte Einheit V.\n";
                
            // showOptionDialog blocks the calling thread until the dialog is closed.
            Object[] options = { "Okay" };
            JOptionPane.showOptionDialog (
                    null, fehlermeldung,
                    "Modell Lufterhitzer - Fehlermeldung",
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                    null, options, options[0]);
        }
        
        // A fully valid call clears the stored mask, so a later fault is reported again.
        if (intern_error == 0) {
            error = 0;
        }
    }
    
    
    @Override
    public void calcControl() {
        // The inputs are pushed into the model before calc, so each step uses the latest accepted
        // voltages, and the outputs are read only afterwards.
        modell.set_U(input_value_U.getValue());
        modell.set_V(input_value_V.getValue());
        modell.calc();
        output_value_T.setValue(modell.get_T());
        // The volume output is the sum of the model's heater and fan volumes, so for example 1.5
        // and 2.0 give 3.5 l/s.
        output_value_V.setValue(modell.get_V_heizer() + modell.get_V_luefter());
    }
    
    
    @Override
    public void configurateElement(ActionEvent event)  {
        // The dialog opens at the current mouse pointer position.
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        config_dialog.set_device(getName());
        // A hash of the dialog state is taken before showing and compared afterwards, so
        // setConfChange is called only when a setting actually changed.
        int hash_code = config_dialog.hash();
        config_dialog.setVisible(true);
        
        // Changes apply only when the dialog was closed with Okay, and the new name also becomes
        // the device of all four values.
        if (config_dialog.get_dialog_closed_by_okay()) {
            boolean modell_reset = false;
            setName(config_dialog.get_device());
            input_value_V.setDev(config_dialog.get_device());
            input_value_U.setDev(config_dialog.get_device());
            output_value_T.setDev(config_dialog.get_device());
            output_value_V.setDev(config_dialog.get_device());
            if (hash_code != config_dialog.hash()) {
                this.setConfChange();
            }
            if (modell_reset) {
                modell.reset();
            }
        }
    }
    
    
    @Override
    public void clickMouseDetailObject(MouseEvent evt) {}
    @Override
    public void draggMouseDetailObject(MouseEvent evt) {}
    @Override
    public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {}
    @Override
    public void exitedMouseDetailObject(MouseEvent evt) {}
    
    
    @Override
    public void drawDetailObject(Graphics2D g) {
        
        // Sets the JVM-wide default locale on every draw, not just for this graphics context.
        Locale.setDefault(Locale.GERMANY);
        
        // The drawing area lies inside the border and below the title, so breite is the width
        // minus twice the border; every shape below is placed relative to the centre line x_top +
        // breite/2.
        final int x_top = getPosX() + getBorderWidth();
        final int y_top = getPosY() + getFontTitleHeight() + getBorderWidth();
        final int x_bottom = getPosX() + getWidth() - getBorderWidth();
        final int y_bottom = getPosY() + getHeight() - getBorderWidth();
        final int breite = x_bottom - x_top;
        final int hoehe = y_bottom - y_top;
        
        g.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        
        java.awt.Font font = new java.awt.Font(null, java.awt.Font.BOLD, 12);
        g.setFont(font);
        java.awt.FontMetrics fm = g.getFontMetrics();
        
        java.awt.BasicStroke stroke_line = new java.awt.BasicStroke(1.2f, java.awt.BasicStroke.CAP_BUTT, java.awt.BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);
        
        // Maschinenkörper
        g.drawOval(x_top + breite/2 - 8, y_top + 3, 16, 5);
        
        // Two mirrored polylines form the body walls: each drops from the edge of the opening at
        // ±8, flares out to ±14 between y offsets 16 and 24, and then runs straight down to offset
        // 45.
        java.awt.Polygon linie = new java.awt.Polygon();
        linie.addPoint(x_top + breite/2 - 8, y_top + 6);
        linie.addPoint(x_top + breite/2 - 8, y_top + 16);
        linie.addPoint(x_top + breite/2 - 14, y_top + 24);
        linie.addPoint(x_top + breite/2 - 14, y_top + 45);
        g.drawPolyline(linie.xpoints, linie.ypoints, linie.npoints);
        
        linie.reset();
        linie.addPoint(x_top + breite/2 + 8, y_top + 6);
        linie.addPoint(x_top + breite/2 + 8, y_top + 16);
        linie.addPoint(x_top + breite/2 + 14, y_top + 24);
        linie.addPoint(x_top + breite/2 + 14, y_top + 45);
        g.drawPolyline(linie.xpoints, linie.ypoints, linie.npoints);
        
        
        // Arrow outline with its tip at offset 10, a head widening to ±6 at 17 and a shaft of ±3
        // down to 22; the tip is repeated last so that drawPolyline closes the outline.
        linie.reset();
        linie.addPoint(x_top + breite/2 + 0, y_top + 10);
        linie.addPoint(x_top + breite/2 + 6, y_top + 17);
        linie.addPoint(x_top + breite/2 + 3, y_top + 17);
        linie.addPoint(x_top + breite/2 + 3, y_top + 22);
        linie.addPoint(x_top + breite/2 - 3, y_top + 22);
        linie.addPoint(x_top + breite/2 - 3, y_top + 17);
        linie.addPoint(x_top + breite/2 - 6, y_top + 17);
        linie.addPoint(x_top + breite/2 + 0, y_top + 10);
        
        // Each arrow is filled in colour first, then outlined in black with the thinner 1.0
        // stroke.
        g.setColor(Color.red);
        g.fillPolygon(linie.xpoints, linie.ypoints, linie.npoints);
        stroke_line = new java.awt.BasicStroke(1.0f, java.awt.BasicStroke.CAP_BUTT, java.awt.BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);
        g.setColor(Color.black);
        g.drawPolyline(linie.xpoints, linie.ypoints, linie.npoints);
        
        // The same arrow shifted 7 px right and 22 px down and filled blue; the next arrow is its
        // mirror 7 px to the left.
        linie.reset();
        linie.addPoint(x_top + breite/2 +(6+1) + 0, y_top + 22 + 10);
        linie.addPoint(x_top + breite/2 +(6+1) + 6, y_top + 22 + 17);
        linie.addPoint(x_top + breite/2 +(6+1) + 3, y_top + 22 + 17);
        linie.addPoint(x_top + breite/2 +(6+1) + 3, y_top + 22 + 22);
        linie.addPoint(x_top + breite/2 +(6+1) - 3, y_top + 22 + 22);
        linie.addPoint(x_top + breite/2 +(6+1) - 3, y_top + 22 + 17);
        linie.addPoint(x_top + breite/2 +(6+1) - 6, y_top + 22 + 17);
        linie.addPoint(x_top + breite/2 +(6+1) + 0, y_top + 22 + 10);
        
        g.setColor(Color.blue);
        g.fillPolygon(linie.xpoints, linie.ypoints, linie.npoints);
        stroke_line = new java.awt.BasicStroke(1.0f, java.awt.BasicStroke.CAP_BUTT, java.awt.BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);
        g.setColor(Color.black);
        g.drawPolyline(linie.xpoints, linie.ypoints, linie.npoints);
        
        linie.reset();
        linie.addPoint(x_top + breite/2 -(6+1) + 0, y_top + 22 + 10);
        linie.addPoint(x_top + breite/2 -(6+1) + 6, y_top + 22 + 17);
        linie.addPoint(x_top + breite/2 -(6+1) + 3, y_top + 22 + 17);
        linie.addPoint(x_top + breite/2 -(6+1) + 3, y_top + 22 + 22);
        linie.addPoint(x_top + breite/2 -(6+1) - 3, y_top + 22 + 22);
        linie.addPoint(x_top + breite/2 -(6+1) - 3, y_top + 22 + 17);
        linie.addPoint(x_top + breite/2 -(6+1) - 6, y_top + 22 + 17);
        linie.addPoint(x_top + breite/2 -(6+1) + 0, y_top + 22 + 10);
        
        g.setColor(Color.blue);
        g.fillPolygon(linie.xpoints, linie.ypoints, linie.npoints);
        stroke_line = new java.awt.BasicStroke(1.0f, java.awt.BasicStroke.CAP_BUTT, java.awt.BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);
        g.setColor(Color.black);
        g.drawPolyline(linie.xpoints, linie.ypoints, linie.npoints);
        
        // A 9 px yellow circle on the centre line above the two blue arrows, filled and then
        // outlined.
        g.setColor(Color.yellow);
        g.fillOval(x_top + breite/2 - 4, y_top + 25, 9, 9);
        g.setColor(Color.black);
        g.drawOval(x_top + breite/2 - 4, y_top + 25, 9, 9);
        
        
    }
    
    
    @Override
    public void keyPressedDetailObject(KeyEvent evt) {}
    
    
}
