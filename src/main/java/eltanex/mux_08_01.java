package eltanex;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import observer.Control;
import observer.Value;

/**
 * Defines a multiplexer with 8 inputs.
 * The address line value is coded: 0->input0; 1->input1; 2->input2; 3->input3; 4->input4; 5->input5; 6->input6; 7->input7
 *
 *
 * Berechnung des Ausgangs:
 * Ist ALE gesetzt, wird der über A0-A2 adressierte Eingang I0-I7 auf den Ausgang gelegt,
 * sonst ist der Ausgang 0.
 *
 * Belegung der Ein- und Ausgänge:
 * ALE = Freigabe
 * A0 = Adressbit 0
 * A1 = Adressbit 1
 * A2 = Adressbit 2
 * I0-I7 = Dateneingänge
 * O0 = Ausgang
 *
 */
public class mux_08_01 extends Control{

    /**
     * Order is fixed and calcControl depends on it: index 0 is ALE, 1 to 3 are A0 to A2, and 4 to
     * 11 are I0 to I7. Each list position equals the pin number passed to setNameOfInputs.
     */
    List<Value> input_value = new ArrayList();
    /**
     * Holds the single output O0 at index 0.
     */
    List<Value> output_value = new ArrayList();
    
    //ConfigDialog
    private final mux_08_01_config config_dialog;
 
    //Darstellung des Control
    private final int		pin_breite = 10;

    @Override
    public String getType() {
        // This string is written as the "type" attribute in getAllParameterAsXml, so changing it
        // changes what saved files contain.
        return "eltanex.mux_08_01";
    }

    @Override
    public boolean isCopyAble() {
        return true;
    }
    
    @Override
    public void resetValue(int input_number){
        // Out-of-range pin numbers are ignored. A valid pin is set back to 0.0, which is the low
        // level.
        if(input_number >= 0 && input_number < this.input_value.size()){
            this.input_value.get(input_number).setValue(0.0);
        }
    }
    
    /**
     * Konstruktor - setzt alles auf Standardwert
     */
    public mux_08_01() {
        super();
        
        // One modal dialog with no parent frame is built here and reused for every
        // configurateElement call.
        this.config_dialog = new mux_08_01_config(null, true);

        //Namen des Blocks
        this.setName("MUX 8:1");
        
        //Anzahl der Ein- und Ausgaenge
        this.setNumberOfInputs(12);
        // Twelve inputs: one enable, three address bits and eight data inputs.
        this.setNumberOfOutputs(1);
        
        //digitaler Eingang "ALE"
        Value value = new Value();
        value.setDev(this.getName());
        value.setUnit("V");
        value.setName("ALE");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();    //Signal nur digital				
        this.setNameOfInputs(0, value.getName());
        // Each input is added right after its pin name is set, so list index and pin number stay
        // equal.
        this.input_value.add(value);

        //Adresseingang - Adressbit 0    
        value = new Value();
        value.setDev(this.getName());
        value.setUnit("V");
        value.setName("A0");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();    //Signal nur digital				
        this.setNameOfInputs(1, value.getName());
        this.input_value.add(value);
        
        //Adresseingang - Adressbit 1    
        value = new Value();
        value.setDev(this.getName());
        value.setUnit("V");
        value.setName("A1");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();    //Signal nur digital				
        this.setNameOfInputs(2, value.getName());
        this.input_value.add(value);
        
        //Adresseingang - Adressbit 2    
        value = new Value();
        value.setDev(this.getName());
        value.setUnit("V");
        value.setName("A2");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();    //Signal nur digital				
        this.setNameOfInputs(3, value.getName());
        this.input_value.add(value);
        
        //Eingang - für die Adresse 0    
        value = new Value();
        value.setDev(this.getName());
        value.setUnit("V");
        value.setName("I0");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();    //Signal nur digital				
        this.setNameOfInputs(4, value.getName());
        this.input_value.add(value);
        
        //Eingang - für die Adresse 1    
        value = new Value();
        value.setDev(this.getName());
        value.setUnit("V");
        value.setName("I1");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();    //Signal nur digital				
        this.setNameOfInputs(5, value.getName());
        this.input_value.add(value);
        
        //Eingang - für die Adresse 2    
        value = new Value();
        value.setDev(this.getName());
        value.setUnit("V");
        value.setName("I2");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();    //Signal nur digital				
        this.setNameOfInputs(6, value.getName());
        this.input_value.add(value);
        
        //Eingang - für die Adresse 3    
        value = new Value();
        value.setDev(this.getName());
        value.setUnit("V");
        value.setName("I3");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();    //Signal nur digital				
        this.setNameOfInputs(7, value.getName());
        this.input_value.add(value);
        
        //Eingang - für die Adresse 4    
        value = new Value();
        value.setDev(this.getName());
        value.setUnit("V");
        value.setName("I4");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();    //Signal nur digital				
        this.setNameOfInputs(8, value.getName());
        this.input_value.add(value);

        //Eingang - für die Adresse 5    
        value = new Value();
        value.setDev(this.getName());
        value.setUnit("V");
        value.setName("I5");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();    //Signal nur digital				
        this.setNameOfInputs(9, value.getName());
        this.input_value.add(value);
        
        //Eingang - für die Adresse 6    
        value = new Value();
        value.setDev(this.getName());
        value.setUnit("V");
        value.setName("I6");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();    //Signal nur digital				
        this.setNameOfInputs(10, value.getName());
        this.input_value.add(value);
        
        //Eingang - für die Adresse 7    
        value = new Value();
        value.setDev(this.getName());
        value.setUnit("V");
        value.setName("I7");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();    //Signal nur digital				
        this.setNameOfInputs(11, value.getName());
        this.input_value.add(value);
        
        
         
        //Ausgang des Control erzeugen
        value = new Value();
        value.setDev(this.getName());
        value.setUnit("V");
        value.setName("O0");
        value.setMin(0.0);					/* Minimalwert */
        value.setMax(5.0);					/* Maximalwert */
        value.setValue(0.0);				/* Messwert */
        value.setDigital();				//Signal nur digital
        this.setNameOfOutputs(0, value.getName());
        this.output_value.add(value);
        
        //Setzen der Groesse
        this.setWidth(45);
        // 12 inputs give 12*15+36 = 216 pixels.
        this.setHeight(this.calc_height(12));
    }

    @Override
    public Value getObserverValueDetail(int in, int out){
        // A request must name either an input or an output, with the other index negative. If both
        // are non-negative, nothing is returned.
        if(in >= 0 && out >= 0){
            return null;
        }
        else if(out >= 0 && out < this.output_value.size()){
            return this.output_value.get(out);
        }
        else if(in >= 0 && in < this.input_value.size()){
            return this.input_value.get(in);
        }
        else{
            return null;
        }

    }
    
    @Override
    public void setAllParameterAsXml(org.w3c.dom.Element eElement){
        //id und name direkt übernehmen
        this.setId(eElement.getAttribute("id"));
        // Only id, name and position are restored. All input and output levels keep their
        // constructor value of 0.0.
        this.setName(utilities.xml_tool.XMLElementToString(eElement, "name"));

        //position des elements
        this.setPosition(
            Integer.valueOf(eElement.getElementsByTagName("pos_x")
                .item(0).getChildNodes().item(0).getNodeValue()),
            Integer.valueOf(eElement.getElementsByTagName("pos_y")
                .item(0).getChildNodes().item(0).getNodeValue())
        );
    }

    @Override
    public void getAllParameterAsXml(org.w3c.dom.Document xml_doc, org.w3c.dom.Element xml_data){

        //Element erzeugen - in welchem alles eingebunden wird
        org.w3c.dom.Element control = xml_doc.createElement("control");
        // Writes the same four fields that setAllParameterAsXml reads back: type, id, name and
        // position.
        xml_data.appendChild(control);

        //Parameter setzen
        org.w3c.dom.Attr attr_type = xml_doc.createAttribute("type");
        attr_type.setValue(this.getType());
        control.setAttributeNode(attr_type);

        org.w3c.dom.Attr attr_id = xml_doc.createAttribute("id");
        attr_id.setValue(this.getId());
        control.setAttributeNode(attr_id);

        //Name des Block
        org.w3c.dom.Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(this.getName()));
        control.appendChild(name);

        //Position X
        org.w3c.dom.Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosX())));
        control.appendChild(pos_x);

        //Position Y
        org.w3c.dom.Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosY())));
        control.appendChild(pos_y);      
    }

    @Override
    public Value getValue(int output_number) {
        // The output is recomputed on every read, even for an out-of-range index, so it always
        // reflects the current inputs.
        this.calcControl();
        if(output_number >= 0 && output_number < this.output_value.size()){
            return this.output_value.get(output_number);
        }
        else{
            return null;
        }
    }

    @Override
    public void setValue(int input_number, Value value){
        
        if(input_number >= 0 && input_number < this.input_value.size()){
            // Only the number is copied. This input keeps its own name, unit, limits and digital
            // flag. value must not be null.
            this.input_value.get(input_number).setValue(value.getValue());
        }      
    }

    @Override
    public void calcControl() {
       
       //Ist ALE gesetzt?
       if(this.input_value.get(0).getValue() == 5.0){
           //Ermittel die Adresse
           int adresse = 0;
           
           // A0 has weight 1, A1 weight 2 and A2 weight 4. For example, A0 and A2 high give 1+4 =
           // 5, which selects I5 at list index 9.
           if(this.input_value.get(1).getValue() == 5.0) adresse += 1;
           if(this.input_value.get(2).getValue() == 5.0) adresse += 2;
           if(this.input_value.get(3).getValue() == 5.0) adresse += 4;
           
           // The data inputs start at index 4. The highest address, 7, reaches index 11, the last
           // input, so the index stays in range.
           if(this.input_value.get(4+adresse).getValue() == 5.0)
           {
               this.output_value.get(0).setValue(5.0);
           }
           else
           {
               this.output_value.get(0).setValue(0.0);
           }           
       }
       else
       {
           // While ALE is low, the output is held at 0.0 no matter which address or data inputs
           // are set.
           this.output_value.get(0).setValue(0.0);
       }
    }
    
    @Override
    public void configurateElement(java.awt.event.ActionEvent evt){
        
        //Parameter für das Setzen der Instanzwerte
        int hash_code = 0;
        
        //POsition des Dialog festlegen
        this.config_dialog.setLocation(java.awt.MouseInfo.getPointerInfo().getLocation().x, java.awt.MouseInfo.getPointerInfo().getLocation().y);	       

        //device eintragen
        this.config_dialog.set_device(this.getName());
        
        //Parameter festlegen für das Setzen der Instanzwerte
        hash_code = this.config_dialog.hash();
        
        //anzeigen
        this.config_dialog.setVisible(true);
        //Abfragen was eingestellt wurde
        if(this.config_dialog.get_dialog_closed_by_okay() == true){
            //Namen des Control setzen
            this.setName(this.config_dialog.get_device());
            
            //Dem Panel den Change setzen und neuzeichnen
            ((observer.Panel)this.getParent()).setLoadMode();
            this.getParent().updateUI();
            
            //betrachten der Parameter
            if(hash_code != this.config_dialog.hash()){
                //Parametrierung wurde veraendert
                this.setConfChange();
            }
        }
    }
    
    
    //Berechnung der Hoehe eines Controls anhand der Anzahl Eingaenge
    private int calc_height(int anzahl_eingaenge){
        // Each input pin needs 15 pixels of height, plus 36 for the frame and title.
        return anzahl_eingaenge*15 + 36;
    }
    
    @Override
    public void drawDetailObject(java.awt.Graphics2D g) {
        //deutsche lokalisierung für Anzeige
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        
        //sonstiges
        int x_top = this.getPosX() + this.getBorderWidth();
        // The drawing area starts below the title text and inside the border.
        int y_top = this.getPosY() + this.getFontTitleHeight() + this.getBorderWidth();
        int x_bottom = this.getPosX() + this.getWidth() - this.getBorderWidth();
        int y_bottom = this.getPosY() + this.getHeight() - this.getBorderWidth();
        int breite = x_bottom - x_top;
        int hoehe = y_bottom - y_top;
        
        //graphischer filter fuer verbesserte darstellung
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
        //Setzen des Font für die Namen
        Font font = new Font(null, Font.BOLD, 8); 
        g.setFont(font); 
        
        //Setzen des BasicStrokes fuer die Darstellung des Symbols
        BasicStroke stroke_line = new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);
        
        //Setzen des Fonts für die Namen
        Font font_symbol = new Font(null, Font.BOLD, 9); 
        g.setFont(font_symbol); 

        g.getFontMetrics();
    }
       
    /**
     * Helpmetode um zu Erkennen ob sich die Maus über 
     * dem Pin eines Eingangs befindet oder nicht
     * @param input 
     */
    private boolean is_mouse_over_input(int input, int mouse_x, int mouse_y){
        //Über dem Pin in der X-Achse
        int x_top = this.getPosX() + this.getBorderWidth();
        // The hit zone is pin_breite (10) pixels wide, starting at the inner left border where the
        // input pins sit.
        if(mouse_x < x_top) return false;
        if(mouse_x > x_top+this.pin_breite) return false;

        //Über dem Pin in der Y-Achse
        if(mouse_y < this.getConnectPinY(input, -1)-4 ) return false;
        if(mouse_y > this.getConnectPinY(input, -1)+4 ) return false;

        return true;
    }
    
    //----------------------------------------------------------
    //--- Routinen fuer Event-Bearbeitung ----------------------
    //----------------------------------------------------------

    @Override
    public void pressedMouseDetailObject(java.awt.event.MouseEvent evt) {
    }

    @Override
    public void releasedMouseDetailObject(java.awt.event.MouseEvent evt) {
    }
    
    @Override
    public void clickMouseDetailObject(java.awt.event.MouseEvent evt) {
    }

    @Override
    public void draggMouseDetailObject(java.awt.event.MouseEvent evt) {
    }

    @Override
    public void mouseWheelMovedDetailObject(java.awt.event.MouseWheelEvent evt) {
    }

    @Override
    public void closePlotter(){
    }

    @Override
    public void exitedMouseDetailObject(MouseEvent evt) {
    }

    @Override
    public void keyTypedDetailObject(KeyEvent evt) {
    }

    @Override
    public void keyPressedDetailObject(KeyEvent evt) {
    }

    @Override
    public void keyReleasedDetailObject(KeyEvent evt) {
    }

}
