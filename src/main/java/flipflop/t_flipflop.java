/*
 * Models a clocked T flip-flop element on a Panel, with input 0 as T, input 1 as C, output 0 as Q
 * and output 1 as inverted Q. The host drives it through setValue to copy pin voltages in,
 * calcControl to evaluate them, and getValue to read the two output Value objects, whose voltages
 * are kept complementary at 0 V and 5 V. calcControl keeps the previous clock level in c_prev
 * between calls, so it toggles once per rising clock edge rather than while the clock stays high.
 * Pin negation set by double-click is stored on each input Value and is used by evaluation,
 * drawing and XML saving alike. getAllParameterAsXml writes the element layout that
 * setAllParameterAsXml reads back when loading.
 */
package flipflop;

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
import java.util.ArrayList;
import java.util.List;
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

public class t_flipflop extends Control {
    
    /**
     * Indexed by pin number: entry 0 holds the T voltage and entry 1 the clock voltage;
     * setAllParameterAsXml rebuilds this list with one entry per input.
     */
    List<Value> input_value = new ArrayList<>();
    private final Value output_value;
    private final Value output_value2;
    
    /**
     * Created once per element and reused by configurateElement each time the element is
     * configured.
     */
    private final t_flipflop_config config_dialog;
    
    /**
     * Drives the input loops, the saved number_of_inputs and the height from calc_height; the
     * constructor sets it to 2.
     */
    private int anzahl_eingaenge;
    
    /**
     * Pin stub length in pixels, used both for drawing and for the click hit box of each input.
     */
    private final int pin_breite = 10;
    /**
     * Clock level seen by the previous calcControl call; only a change from false to true counts
     * as a clock edge.
     */
    private boolean c_prev=false;

    @Override
    public void resetValue(int input_number) {
        // Out-of-range indices are ignored; a valid input returns to a positive-free digital 0..5
        // V signal at 0 V, though its negation flag is not touched here.
        if ((input_number >= 0) && (input_number < input_value.size())) {
                Value input = input_value.get(input_number);
                input.setDigital();
                input.setUnit("V");
                input.setMin(0.0);
                input.setMax(5.0);
                input.setValue(0.0);
        }
    }

    @Override
    public String getType() {
        return ("flipflop.t_flipflop");
    }
    
    @Override
    public boolean isCopyAble() {
        return (true);
    }
    
    /**
     * Builds the fixed two-input, two-output layout with Q starting at 0 V and inverted Q at 5 V,
     * so the pair is complementary before the first clock edge.
     */
    public t_flipflop() {
        
        config_dialog = new t_flipflop_config(null, true); // Dialog für Parameter
        
        //Name                
        setName("T Flipflop");
        
        //Anzahl der Eingänge
        anzahl_eingaenge = 2;
        setNumberOfInputs(anzahl_eingaenge);

        //Anzahl der Ausgänge
        setNumberOfOutputs(2);
        
        //Daten für Eingang 1
        Value value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("Eingang 1");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();
        input_value.add(value);
        setNameOfInputs(0, "");
        
        //Daten für Eingang 2
        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("Eingang 2");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();
        input_value.add(value); 
        setNameOfInputs(1, "");
        
        //Daten für Ausgang 1
        output_value = new Value();
        output_value.setDev(getName());
        output_value.setUnit("V");
        output_value.setName("Ergebnis");
        output_value.setMin(0.0);
        output_value.setMax(5.0);
        output_value.setValue(0.0);
        output_value.setDigital();
        setNameOfOutputs(0, "");

        //Daten für Ausgang 2
        output_value2 = new Value();
        output_value2.setDev(getName());
        output_value2.setUnit("V");
        output_value2.setName("Ergebnis");
        output_value2.setMin(0.0);
        output_value2.setMax(5.0);
        output_value2.setValue(5.0);
        output_value2.setDigital();
        setNameOfOutputs(1, "");
        
        //Ausgangsdaten setzen
        output_value.setValue(0.0);
        // With anzahl_eingaenge = 2 the height is 15 * 2 + 36 = 66 pixels.
        output_value2.setValue(5.0);
        
        //Größe des Objektes setzen
        setWidth(55);
        setHeight(calc_height(anzahl_eingaenge));
    }
   
    @Override
    public Value getObserverValueDetail(int in, int out) {
              
        // A request naming both an input and an output gets null; with a negative in, out 0 and 1
        // select Q and inverted Q, and any other out falls through to the input lookup.
        if ((in >= 0) && (out >= 0)) return(null); //Es darf nur ein Ausgang einen Wert liefern, nicht beide gleichzeitig
        
        if(out == 0) return(output_value);
        else if (out == 1) return(output_value2);
        else if ((in >= 0) && (in < input_value.size())) return(input_value.get(in));
        
        return(null);
    }            
    
    /**
     * Expects the layout written by getAllParameterAsXml; a missing tag makes item(0) return null
     * and the chained calls throw, and non-numeric text makes the parse calls throw
     * NumberFormatException.
     */
    @Override
    public void setAllParameterAsXml(Element eElement) {
        //Geschriebener Code muss strikt eingehalten werden, da gespeicherte Dateien sonst nicht eingebunden werden können
        
        setId(eElement.getAttribute("id")); 
        
        //Name
        setName(xml_tool.XMLElementToString(eElement, "name"));
        
        //Anzahl der Eingänge
        anzahl_eingaenge = Integer.parseInt(eElement.getElementsByTagName("number_of_inputs").item(0).getChildNodes().item(0).getNodeValue());
        // The input count is applied before the inputs are read, so the loop below expects at
        // least this many child nodes under inputs.
        setNumberOfInputs(anzahl_eingaenge);    
        setHeight(calc_height(anzahl_eingaenge)); //Höhe passend zur Eingangszahl setzen
        for (int i = 0; i < anzahl_eingaenge; i++) setNameOfInputs(i,""); //Beschriftung der Eingänge
        
        //Name
        output_value.setDev(getName());
        
        //Position
        setPosition(
                Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
                Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
                
        //Output
        Element eOutputs = ( Element )  eElement.getElementsByTagName("outputs").item(0);
                // The first child of outputs is cast straight to Element, so the saved document
                // must not hold whitespace text nodes between these elements, or the cast fails.
                NodeList Outputs_List = eOutputs.getChildNodes();
                Element eOutputElement = ( Element ) Outputs_List.item(0);

                output_value.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
                output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));  
                output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
                //Einheit einlesen
                if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
                    output_value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
                } else {
                    output_value.setUnit("");                
                }                

        Element eInputs = ( Element ) eElement.getElementsByTagName("inputs").item(0);
        NodeList Inputs_List = eInputs.getChildNodes();        
        // Existing input Values are discarded and replaced, so any voltages held before loading
        // are reset to 0.0 below.
        input_value.clear();
        for (int i = 0; i < anzahl_eingaenge; i++) {
                Element eInputElement = ( Element ) Inputs_List.item(i);
                
                Value value = new Value();
                value.setDev(getName());
                value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));                
                value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));  
                value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));                               
                //Einheit einlesen
                if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
                    value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
                } else {
                    value.setUnit("");                
                }
                value.setValue(0.0);
                value.setDigital();
                // Only the exact text "true" marks an input as negated; any other text, including
                // "True", loads it as positive.
                if (eInputElement.getElementsByTagName("negative").item(0).getChildNodes().item(0).getNodeValue().compareTo("true") == 0) {
                    value.setDigitalNegative();
                } else {
                    value.setDigitalPositive();
                }
                input_value.add(value);
        }        
    }
    
    /**
     * Writes a control element holding type and id attributes, then name, number_of_inputs, pos_x
     * and pos_y, one input per pin with signal, max, min, unit and negative, and a single output
     * with id 0; only Q's settings are stored.
     */
    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
        Element control = xml_doc.createElement("control"); //Control type hinzufügen
                xml_data.appendChild(control);

                Attr attr_type = xml_doc.createAttribute("type"); //Typen Attribute hinzufügen
                attr_type.setValue(getType());
                control.setAttributeNode(attr_type);
                
                Attr attr_id = xml_doc.createAttribute("id");
                attr_id.setValue(getId());

                control.setAttributeNode(attr_id); //Eindeutige ID

                //Anzeigetext
                Element name = xml_doc.createElement("name");
                name.appendChild(xml_doc.createTextNode(getName()));
                control.appendChild(name); //Nutzbarer Name

                //Anzahl der Eingänge
                Element anz_inputs = xml_doc.createElement("number_of_inputs"); //Anzahl der Eingänge
                anz_inputs.appendChild(xml_doc.createTextNode(Integer.toString(anzahl_eingaenge)));
                control.appendChild(anz_inputs);

                Element pos_x = xml_doc.createElement("pos_x"); //Position X
                pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
                control.appendChild(pos_x);

                Element pos_y = xml_doc.createElement("pos_y"); //Position y
                pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
                control.appendChild(pos_y);

                Element inputs = xml_doc.createElement("inputs"); //Fasser div. Unterelemente von Eingänge zusammen
                control.appendChild(inputs);

                // One input element per pin, each tagged with its index as id, in the same order
                // setAllParameterAsXml reads them back by position.
                for (int i = 0; i < anzahl_eingaenge; i++) { //Schleife für jede Eingangsverbindung eines Gatters
                    Element input = xml_doc.createElement("input"); //Fasst die einzelnen Elemente respektive den Eingang zusammen
                    inputs.appendChild(input);

                    Attr input_id = xml_doc.createAttribute("id"); //Attribut "id" an jeweiligem Eingang setzen
                    input_id.setValue(String.valueOf(i));
                    input.setAttributeNode(input_id);

                    //Unterelemente von Elementen, wobei die Eigenschaften dadurch festgelegt werden

                    Element input_name = xml_doc.createElement("signal"); //Name des Signals
                    input_name.appendChild(xml_doc.createTextNode(input_value.get(i).getName()));
                    input.appendChild(input_name);
                    
                    Element input_max = xml_doc.createElement("max"); //Maximaler Signalwert des Einganges
                    input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(i).getMax())));
                    input.appendChild(input_max);
                    
                    Element input_min = xml_doc.createElement("min"); //Minimaler Signalwert des Einganges
                    input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(i).getMin())));
                    input.appendChild(input_min);

                    Element input_unit = xml_doc.createElement("unit"); //Einheit des Einganges
                    input_unit.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(i).getUnit())));
                    input.appendChild(input_unit);

                    Element input_neg = xml_doc.createElement("negative"); //Ob der Eingang negativ dargestellt ist
                    if (!input_value.get(i).getDigitalNegative()) {
                        input_neg.appendChild(xml_doc.createTextNode("false"));
                    } else {
                        input_neg.appendChild(xml_doc.createTextNode("true"));
                    }
                    input.appendChild(input_neg);
                }

                Element outputs = xml_doc.createElement("outputs"); //Fasst im Weiteren die verschiedenen relevanten Ausgangselemente zusammen
                control.appendChild(outputs);
                Element output = xml_doc.createElement("output"); //Diverse Output Elemente unten
                outputs.appendChild(output);

                Attr output_id = xml_doc.createAttribute("id"); //ID Attribut für den Ausgang
                output_id.setValue("0");
                output.setAttributeNode(output_id);

                Element output_name = xml_doc.createElement("signal"); //Name des Signals
                // getValue(0) returns output_value, so the saved output describes Q and not
                // inverted Q.
                output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
                output.appendChild(output_name);

                Element output_max = xml_doc.createElement("max"); //Maximaler Signalwert des Ausganges
                output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMax())));
                output.appendChild(output_max);

                Element output_min = xml_doc.createElement("min"); //Minimaler Signalwert des Ausganges
                output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMin())));
                output.appendChild(output_min);

                Element output_unit = xml_doc.createElement("unit"); //Einheit des Ausganges
                output_unit.appendChild(xml_doc.createTextNode(getValue(0).getUnit()));
                output.appendChild(output_unit);
    }
    
    @Override
    public Value getValue(int output_number) {
            // Only index 1 selects inverted Q; 0 and every other number, including negatives,
            // return Q.
            if (output_number == 1) return(output_value2);
            return(output_value);
    }    
    
    @Override
    public void setValue(int input_number, Value value) {
            // Only the numeric voltage is copied from the passed Value; its name, range, unit and
            // negation are not taken over, and an out-of-range index is ignored.
            if ((input_number >= 0) && (input_number < input_value.size())) {                
                input_value.get(input_number).setValue(value.getValue());
            }
    }    
    
    /**
     * Reads both pins into booleans, then toggles Q and inverted Q when the clock rises while T is
     * true; the outputs keep their level at any other time.
     */
    @Override
    public void calcControl() { 
        //Initialisierung der Elemente
        boolean result = true;
        // Unconnected pins keep these defaults, so an open T reads as 0 and an open clock never
        // produces an edge.
        boolean t=false;
        boolean c=false;

        for (int i = 0; i < anzahl_eingaenge; i++) {                                
            //Prüfen, ob niemand an der Leitung hängt. 
            boolean non_connected = true;
            // A pin counts as wired when any connection in the parent Panel's list names this
            // element's id hash with this pin index on either its a or its b head.
            for (int connection_idx=0;connection_idx < ((Panel)getParent()).getConnectList().size();connection_idx++) {                                                
                Connect connection = (Connect)((Panel)getParent()).getConnectList().get(connection_idx);                                
                if ((connection.get_head_a_id_hash()==this.getId_hash()) && (connection.get_head_a_input()==i))
                    non_connected = false;
                if ((connection.get_head_b_id_hash()==this.getId_hash()) && (connection.get_head_b_input()==i))
                    non_connected = false;                                
            }

            if (non_connected == false) {
                boolean value = true;
                // A positive input reads low below 0.8 V and a negated input reads low above 2.4
                // V; everything else reads high, so 1.5 V is high in both modes and 3 V on a
                // negated input is low.
                if ((input_value.get(i).getValue()<0.8) && (input_value.get(i).getDigitalNegative()==false)) value = false;
                if ((input_value.get(i).getValue()>2.4) && (input_value.get(i).getDigitalNegative()==true)) value = false;
                // Index 0 feeds T and index 1 feeds the clock; further indices would be read but
                // not used.
                if (i == 0) {t = value;}
                if (i == 1) {c = value;}
            }
        }
        //Bei steigender Taktflanke und T = 1 wird der Ausgang umgeschaltet
        if(c_prev == false && c == true){
            if(t == true){
                // Q above 2.4 V counts as high and is driven to 0 V; any lower level, including
                // one between 0.8 V and 2.4 V, is driven to 5 V instead.
                if(output_value.getValue()>2.4){
                    if(output_value.getValue()>2.4){
                        ((Panel)getParent()).resetDesktop(); //Sorge bei einer logischen 1 für das durchlaufen der Verbindungsliste
                    }
                    output_value.setValue(0.0); // Ausgang wird auf 0 gesetzt
                    output_value2.setValue(5.0);
                }
                else {
                    // Here resetDesktop is called only when Q was below 0.8 V, so a Q between 0.8
                    // V and 2.4 V is set high without that call.
                    if (output_value.getValue()<0.8) ((Panel)getParent()).resetDesktop();
                    output_value.setValue(5.0); // Ausgang wird auf 1 gesetzt
                    output_value2.setValue(0.0);
                }
            }
        }
        // Updated on every call, including unconnected or T-low cycles, so the next call compares
        // against the current clock level.
        c_prev = c;
    }
  
    /**
     * Opens the dialog at the mouse pointer, then reads it after setVisible returns and applies
     * the new name only when the dialog reports it was closed with OK.
     */
    @Override
    public void configurateElement(ActionEvent evt) {           
        
                config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x,MouseInfo.getPointerInfo().getLocation().y);                                                                                                                               
                config_dialog.set_device(getName());                                                
                // A hash taken before the dialog opens is compared with one taken after, so
                // setConfChange runs only when the dialog's settings actually differ.
                int hash_code = config_dialog.hash();
                config_dialog.setVisible(true);
                if (config_dialog.get_dialog_closed_by_okay()) {                    
                    output_value.setDev(config_dialog.get_device());                     
                    setName(config_dialog.get_device());                                                                                                    
                                        
                    //Erneut laden - relevant, da Connect die Größe des Objektes braucht
                    ((Panel)this.getParent()).setLoadMode();
                    this.getParent().updateUI();                    
                    
                    if (hash_code!=config_dialog.hash()) setConfChange();
                }        
    }

    @Override
    public void closePlotter() {
        //Nur in Plotterobjekten nötig
    }
    
    /**
     * Each input adds 15 pixels to a fixed 36-pixel base, so two inputs give 66 and three would
     * give 81.
     */
    private int calc_height(int anzahl_eingaenge) {
        return(15 * anzahl_eingaenge + 36);
    }
    
    /**
     * Draws inside the border and below the title, with output stubs on the right and input stubs
     * on the left at the Y positions from getConnectPinY, and the body rectangle between them.
     */
    @Override
    public void drawDetailObject(Graphics2D g) {
        
        Locale.setDefault(Locale.GERMANY);
        int x_top = this.getPosX()+this.getBorderWidth();
        int y_top = this.getPosY()+this.getFontTitleHeight()+this.getBorderWidth();
        int x_bottom = this.getPosX()+this.getWidth()-this.getBorderWidth();
        int y_bottom = this.getPosY()+this.getHeight()-this.getBorderWidth();
        int breite=x_bottom-x_top;
        int hoehe=y_bottom-y_top;
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        

        Font font = new Font(null,Font.BOLD,8);
        g.setFont(font);
        BasicStroke stroke_line = new BasicStroke(1, BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);        
        Font font_symbol = new Font(null,Font.BOLD,9);
        g.setFont(font_symbol);
        FontMetrics fm = g.getFontMetrics();
        
        //Ausgänge Q und negiertes Q
        g.drawLine(x_top+breite-pin_breite, this.getConnectPinY(-1, 0), x_top+breite, this.getConnectPinY(-1, 0));                          
        g.drawString("Q", x_top+breite-pin_breite-fm.stringWidth("Q")-3, this.getConnectPinY(-1, 0)+(fm.getHeight()/2)-2);
        g.drawLine(x_top+breite-pin_breite, this.getConnectPinY(-1, 1), x_top+breite, this.getConnectPinY(-1, 1));
        g.drawLine(x_top+breite-pin_breite-4, this.getConnectPinY(-1, 1)-5, x_top+breite-pin_breite-2-fm.stringWidth("Q"), this.getConnectPinY(-1, 1)-5);
        g.drawString("Q", x_top+breite-pin_breite-fm.stringWidth("Q")-3, this.getConnectPinY(-1, 1)+(fm.getHeight()/2)-2);
        
        for (int i=0;i<anzahl_eingaenge;i++) {
                    g.drawLine(x_top, this.getConnectPinY(i, -1), x_top+pin_breite, this.getConnectPinY(i, -1));
                        // A filled 7-pixel dot at the inner end of a stub marks a negated input.
                        if (input_value.get(i).getDigitalNegative()) {
                                g.fillOval(x_top+pin_breite-7, this.getConnectPinY(i, -1)-3, 7, 7);
                            }
                        if (i == 0){
                            g.drawString("T", x_top+pin_breite+3, this.getConnectPinY(i, -1)+(fm.getHeight()/2)-2);
                        }
                        if (i == 1){
                            // The two lines meet at the pin's Y position 6 pixels inside the box,
                            // forming the clock wedge next to the C label.
                            g.drawLine(x_top+pin_breite, this.getConnectPinY(i, -1)-4, x_top+pin_breite+6, this.getConnectPinY(i, -1));
                            g.drawLine(x_top+pin_breite, this.getConnectPinY(i, -1)+4, x_top+pin_breite+6, this.getConnectPinY(i, -1));
                            g.drawString("C", x_top+pin_breite+7, this.getConnectPinY(i, -1)+(fm.getHeight()/2)-2);
                        }
            }
            // The rectangle runs from pin_breite above the first input pin to pin_breite below the
            // last one, so its height follows the input count.
            g.drawRect(x_top+pin_breite, this.getConnectPinY(0, -1)-(pin_breite), breite-(pin_breite*2), (this.getConnectPinY(anzahl_eingaenge-1, -1)-this.getConnectPinY(0, -1))+(pin_breite*2));
    }
    
    /**
     * Hit box covers the pin stub from the element's inner left edge to pin_breite to the right
     * and 4 pixels above and below the pin line; the caller passes coordinates already divided by
     * the scale factor.
     */
    private boolean is_mouse_over_input(int input, int mouse_x, int mouse_y) {
        int x_top = this.getPosX()+this.getBorderWidth();
        
        if (mouse_x<x_top) return(false);
        if (mouse_x>x_top+pin_breite) return(false);
        if (mouse_y<this.getConnectPinY(input, -1)-4) return(false);
        if (mouse_y>this.getConnectPinY(input, -1)+4) return(false);
        return(true);
    }
    
    @Override
    public void pressedMouseDetailObject(MouseEvent evt) {

    }

    @Override
    public void releasedMouseDetailObject(MouseEvent evt) {

    }

    @Override
    public void clickMouseDetailObject(MouseEvent evt) {
        for (int i=0;i<anzahl_eingaenge;i++) {
            // Event coordinates are divided by the scale factor so they match the unscaled
            // positions used by drawing and the hit test.
            if (is_mouse_over_input(i, (int) (evt.getX()/this.getScaleFactor()), (int) (evt.getY()/this.getScaleFactor()))) {
                // Only a left-button double-click on a pin toggles its negation; single clicks and
                // other buttons change nothing.
                if (evt.getButton()==MouseEvent.BUTTON1 && evt.getClickCount()==2) {
                        if (input_value.get(i).getDigitalNegative() == false) 
                            input_value.get(i).setDigitalNegative();
                         else 
                            input_value.get(i).setDigitalPositive();                                             
                        // The element is marked obsolete and the parent repainted so the new
                        // negation is shown as a dot and is used by the next evaluation.
                        setDataObsolete();
                        this.getParent().updateUI();                          
                }
            }
        }
    }

    @Override
    public void draggMouseDetailObject(MouseEvent evt) {
        //Nicht verwendet
    }

    @Override
    public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {
        //Nicht verwendet
    }

    @Override
    public void exitedMouseDetailObject(MouseEvent evt) {
        //Nicht verwendet
    }

    @Override
    public void keyTypedDetailObject(KeyEvent evt) {
        //Nicht verwendet    
    }

    @Override
    public void keyPressedDetailObject(KeyEvent evt) {
        //Nicht verwendet
    
    }

    @Override
    public void keyReleasedDetailObject(KeyEvent evt) {
        //Nicht verwendet    
    }          
}
