/*
 * Models a proportional process block with one input signal and one output signal. An input that
 * passes the range and unit checks in setValue is stored, and calcControl turns it into the output
 * through p_modell, which multiplies by Kp and clamps the result to the model's min and max. The
 * model limits always follow the output range, both when loading from XML and when the
 * configuration dialog is confirmed. getAllParameterAsXml and setAllParameterAsXml write and read
 * the same element layout, so a saved block restores its name, position, Kp and both signal
 * definitions. configurateElement copies the current settings into a p_config dialog and writes
 * them back only when the dialog was closed with okay, while drawDetailObject paints the pins, a
 * frame and a step symbol.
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
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Locale;

import javax.swing.JOptionPane;

import observer.Control;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import utilities.xml_tool;

/**
 * Each instance owns its own model, dialog and two Value objects. getValue and
 * getObserverValueDetail return those same objects rather than new ones, so callers see later
 * changes to them.
 */
public class p extends Control{
    /**
     * Holds the last input accepted by setValue. calcControl reads its value, and its min, max and
     * unit are the limits that incoming signals are checked against.
     */
    private Value input_value;          
    private Value output_value;
    
    private p_modell modell;          // simple erste Modell zur Berechnung
    private p_config config_dialog;   // Dialog zum Einstellen der Parameter und Limits
    /**
     * Bit mask of the input faults last reported: 0b001 means the sender's minimum is too low,
     * 0b010 means its maximum is too high, and 0b100 means the unit does not match. A value of 0
     * means no fault is pending.
     */
    private int error;                // Variable zum abspeichern der Fehler am Eingang...
    
    // Breitere und generische Variablen zum Einstellen der grafischen Darstellung
    private int anzahl_eingaenge = 1;
    /**
     * Length in pixels of each pin stub; the frame is inset by this amount on both sides.
     */
    private int pin_breite = 10;
    
    /**
     * Sets up a block whose input and output are both in percent over 0 to 100, with Kp 1. The
     * default block therefore passes its input through unchanged within that range.
     */
    public p(){
        input_value = new Value();
        output_value = new Value();
        modell = new p_modell();                         // Initialisierung des Modells
        config_dialog = new p_config(null,true);         // Initialisierung des Dialogs,
        
        setName("P-Strecke");                            // Setzen des Namens
        setNumberOfInputs(1);                            // Abspeichern der Eingaenge und Ausgaenge des Bausteins
        setNumberOfOutputs(1);
        setNameOfInputs(0,"");
        setNameOfOutputs(0,""); 
         
        // Ausgang einstellen
        output_value.setDev("P-Strecke");
        output_value.setUnit("%");
        output_value.setName("Regelgröße");
        output_value.setMin(0);
        output_value.setMax(100);
        output_value.setValue(0);
        
        // Eingang einstellen
        input_value.setDev("P-Strecke");
        input_value.setUnit("%");
        input_value.setName("Stellgröße");
        input_value.setMin(0);
        input_value.setMax(100);
        input_value.setValue(0);
        
        
        // Festlegung fuer die grafische Darstellung...
        setWidth(55);
        // With one input this gives (1+1)*15+36 = 66 pixels; each additional input adds 15 pixels.
        setHeight((anzahl_eingaenge+1)*15+36);
        
        // Festlegung weiterer Parameter...
        error = 0;         // Loeschen der Fehlermeldungen am Eingang > 0 ist Fehler am Eingang!
     
        modell.set_Kp(1);
        // The dialog gets the starting Kp here, so it shows the model's value even before
        // configurateElement refreshes it.
        config_dialog.set_parameter_kps(modell.get_Kp());
    }
    
    /**
     * Funktion um fuzufragen ober der Baustein Kopierbar ist...
     * @return ja oder nein
     */
    
    @Override
    public boolean isCopyAble(){
        return true;
    }
    
    @Override
    public Value getObserverValueDetail(int input, int output){                 // Abfragen der Werte
        // Exactly one of the two indices must be non-negative. For example, (-1,0) returns the
        // output and (0,-1) returns the input, while (0,0), (-1,1) and any other pair return null.
        if(input>=0 && output>=0){                                // Ausgang und Eingang sind beide positiv > Fehler
            return null;                                          // Kein Eingang oder ausgang definiert
        }else if(output==0){                                      // ist ein Ausgang definiert >0 und die restlichen negativ
            return output_value;
        }else if(input==0){
            return input_value;
        }else{
            return null;
        }
    }
    
    /**
     * Left empty, so the stored input stays as it is.
     */
    @Override
    public void resetValue(int input_number){
        
    }

    @Override
    public Value getValue(int output_number){                     // Rueckgabe des Ausgangswertes
        // The block has one output, so output_number is not consulted and the same Value object is
        // always returned.
        return output_value;
    }
        
    @Override
    public String getType(){
        // Must match the type attribute written in getAllParameterAsXml.
        return("fenvovan.p");
    }
    
    @Override
    public void pressedMouseDetailObject(MouseEvent evt){
        
    } 
    
    @Override
    public void releasedMouseDetailObject(MouseEvent evt){
        
    } 

    @Override
    public void keyTypedDetailObject(KeyEvent evt){
        
    }
    
    @Override
    public void keyReleasedDetailObject(KeyEvent evt){
        
    }

    @Override
    public void closePlotter(){
        
    }
    
    @Override
    public void setAllParameterAsXml(Element eElement){
        // Expects the layout written by getAllParameterAsXml. Each value is read from the first
        // text node of the first matching tag, so a missing tag or empty pos_x, pos_y, kp, min or
        // max text makes the parsing throw.
        setId(eElement.getAttribute("id"));
        setName(xml_tool.XMLElementToString(eElement,"name"));
        // The device name of both signals follows the block name.
        output_value.setDev(getName());                           // Geräte Bezeichnung wie Control Name
        output_value.setDev(getName());
        input_value.setDev(getName());
        setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()), Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
        modell.set_Kp(Double.valueOf(eElement.getElementsByTagName("kp").item(0).getChildNodes().item(0).getNodeValue()));
        
        // Auslesen der Ausgaenge
        Element e_outputs = (Element) eElement.getElementsByTagName("outputs").item(0);    // Werte vom Ausgang auslesen 
        NodeList nOutputList = e_outputs.getChildNodes();
        // Only the first child of outputs is read, matching the single output element the writer
        // creates.
        Element e_output_element = (Element)nOutputList.item(0);
        output_value.setName(xml_tool.XMLElementToString(e_output_element,"signal")); 
        // An empty unit element has no child nodes, so the unit falls back to an empty string
        // instead of reading a text node that does not exist.
        if(e_output_element.getElementsByTagName("unit").item(0).getChildNodes().getLength()>0){
            output_value.setUnit(xml_tool.XMLElementToString(e_output_element,"unit"));  
        }else{
            output_value.setUnit("");              // Unit nicht gesetzt...
        }
        output_value.setMin(Double.valueOf(e_output_element.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        output_value.setMax(Double.valueOf(e_output_element.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
        // The model's clamp limits are taken from the output range, so after loading the
        // calculated output stays within that range.
        modell.set_max(Double.valueOf(e_output_element.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
        modell.set_min(Double.valueOf(e_output_element.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        
        // Auslesen der Eingänge
        Element e_inputs = (Element) eElement.getElementsByTagName("inputs").item(0);    // Werte vom Eingang auslesen
        NodeList nInputList = e_inputs.getChildNodes(); 
        Element e_input_element = (Element)nInputList.item(0);
        input_value.setName(xml_tool.XMLElementToString(e_input_element,"signal")); 
        if(e_input_element.getElementsByTagName("unit").item(0).getChildNodes().getLength()>0){
            input_value.setUnit(e_input_element.getElementsByTagName("unit").item(0).getChildNodes().item(0).getNodeValue());  
        }else{
            input_value.setUnit("");              // Unit nicht gesetzt...
        }
        input_value.setMin(Double.valueOf(e_input_element.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        input_value.setMax(Double.valueOf(e_input_element.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue())); 
    }

    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data){
        // Erstellen des Hauptknotens
        Element control = xml_doc.createElement("control");
        // The resulting tree is control(type, id) with name, pos_x, pos_y, kp, inputs/input(id 0)
        // and outputs/output(id 0). Each signal holds signal, max, min and unit, which are the tag
        // names setAllParameterAsXml reads.
        xml_data.appendChild(control);
        Attr attr_type = xml_doc.createAttribute("type");
        attr_type.setValue("fenvovan.p");
        control.setAttributeNode(attr_type);
        Attr attr_id = xml_doc.createAttribute("id");
        attr_id.setValue(getId());
        control.setAttributeNode(attr_id);
        
        // Setzen des Elements für den Name
        Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(getName()));
        control.appendChild(name);
        
        // Setzen des Elements für die Position x
        Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));        
        control.appendChild(pos_x);
        
        // Setzen des Elements für die Position y
        Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY()))); 
        control.appendChild(pos_y);
        
        // Setzen des Elemets für die Parameter Kp
        Element kp = xml_doc.createElement("kp");
        // Kp is written with String.valueOf, which gives text that Double.valueOf reads back when
        // loading.
        kp.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_Kp())));
        control.appendChild(kp);
        
        // Setzen des Elements für die Eingaenge
        Element inputs = xml_doc.createElement("inputs");
        control.appendChild(inputs);
        
        // Verteilen der Eingänge und der dazu gehörigen Unterknoten...
        Element input = xml_doc.createElement("input");
        inputs.appendChild(input);
        Attr input_id = xml_doc.createAttribute("id");
        input_id.setValue("0");
        input.setAttributeNode(input_id);
        
        Element input_name = xml_doc.createElement("signal");
        input_name.appendChild(xml_doc.createTextNode(input_value.getName()));
        input.appendChild(input_name);
        
        Element input_max = xml_doc.createElement("max");
        input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.getMax())));
        input.appendChild(input_max);
        
        Element input_min = xml_doc.createElement("min");
        input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.getMin())));
        input.appendChild(input_min);
       
        Element input_unit = xml_doc.createElement("unit");
        input_unit.appendChild(xml_doc.createTextNode(input_value.getUnit()));
        input.appendChild(input_unit);
        
        // Setzen des Elemetns für die Ausgaenge
        Element outputs = xml_doc.createElement("outputs");
        control.appendChild(outputs);
        
        // Verteilen der Ausgänge und den dazugehörigen Unterknoten
        Element output = xml_doc.createElement("output");
        outputs.appendChild(output);
        Attr output_id = xml_doc.createAttribute("id");
        output_id.setValue("0");
        output.setAttributeNode(output_id);
        
        Element output_name = xml_doc.createElement("signal");
        // getValue(0) returns output_value, so these elements describe the output signal.
        output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
        output.appendChild(output_name);
        
        Element output_max = xml_doc.createElement("max");
        output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMax())));
        output.appendChild(output_max);
        
        Element output_min = xml_doc.createElement("min");
        output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMin())));
        output.appendChild(output_min);
       
        Element output_unit = xml_doc.createElement("unit");
        output_unit.appendChild(xml_doc.createTextNode(getValue(0).getUnit()));
        output.appendChild(output_unit);  
    }
    
    @Override
    public void setValue(int input_number, Value value){
        // Starting from the stored mask, each of the three bits is set or cleared below, so the
        // result depends only on the current checks.
        int intern_error = error;                                     // Speicher fuer Fehler
        // The checks compare the range declared by the sender's Value with this block's input
        // range, not the current reading. For example, a sender spanning 0..120 against an input
        // of 0..100 sets bit 0b010.
        if(value.getMin()<input_value.getMin()){                      // Pruefung des minimalen Wertes
            intern_error = intern_error | 0b001;
        }else{
            intern_error = intern_error & ~0b001;
        }
        if(value.getMax()>input_value.getMax()){                      // Pruefung des maximalen Wertes
            intern_error = intern_error | 0b010;
        }else{
            intern_error = intern_error & ~0b010;
        }
        // Units are compared by the hash values that Value reports for them.
        if(value.getUnitHash()==input_value.getUnitHash()){           // Pruefen der Einheit
            intern_error = intern_error & ~0b100;
        }else{
            intern_error = intern_error | 0b100;
        }
        
        // Only a fault-free value is copied; otherwise the previously accepted input stays in
        // place for calcControl.
        if(intern_error==0){                                          // Kein Fehler aufgetreten
            input_value.setValue(value.getValue()); 
        }
        
        // A dialog appears only when the fault mask changes to a new non-zero value. For example,
        // a repeated 0b001 stays silent, while 0b001 turning into 0b101 reports again and lists
        // both faults.
        if (error!=intern_error && intern_error!=0){                  // Fehler am Eingang und bisher noch nicht gemeldet
            error = intern_error;                                     // Speichern der Fehlermeldung
            String fehlermeldung = "Fehler im Baustein: "+ getName()+"\n";

            if((intern_error & 0b001) != 0){
                fehlermeldung = fehlermeldung + " - Das minimale Signal am Eingang ist kleiner als das festgelegte Minimum.\n";
            }

            if((intern_error & 0b010) != 0){
                fehlermeldung = fehlermeldung + " - Das maximale Signal am Eingang ist größer als das festgelegte Maximum.\n";
            }

            if((intern_error & 0b100) != 0){
                fehlermeldung = fehlermeldung + " - Das Signal am Eingang hat eine nicht definierte Einheit.\n";
            }

            Object[] options = {"Okay"};
            JOptionPane.showOptionDialog(null, fehlermeldung, "P-Strecke - Fehlermeldung" , JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
        }
              
        // Clearing the mask once the input is clean lets the same fault be reported again if it
        // comes back later.
        if(intern_error==0){
            error = 0x0000000;
        }
    }
    
    @Override
    public void calcControl(){      
        // Aufruf der Berechnung...
        double value_temp = input_value.getValue();
        // A NaN input leaves the output at its previous value.
        if(!Double.isNaN(value_temp)){
            // For example, with Kp 2 and an output range of 0..100, an input of 30 gives 60, while
            // 70 gives 140 and is clamped to 100.
            double rueckgabe = modell.calc(value_temp);
            output_value.setValue(rueckgabe);
        }
    }

    @Override
    public void configurateElement(ActionEvent evt){
        // Festlegen der Stellen des Dialogs
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        
        // Übertragen der Variablen an den Dialog.
        config_dialog.set_device(getName());
        config_dialog.set_in_max(input_value.getMax());
        config_dialog.set_in_min(input_value.getMin());
        config_dialog.set_in_signal(input_value.getName());
        config_dialog.set_in_unit(input_value.getUnit());
        config_dialog.set_out_max(output_value.getMax());
        config_dialog.set_out_min(output_value.getMin());
        config_dialog.set_out_signal(output_value.getName());
        config_dialog.set_out_unit(output_value.getUnit());
        config_dialog.set_parameter_kps(modell.get_Kp());
        
        // The hash taken before the dialog opens is compared afterwards to tell whether anything
        // was edited.
        int hash_code = config_dialog.hash(); // speichert den hash Code um damit festzustellen, dass geaendert wurde
        config_dialog.setVisible(true);       // Ruft den Dialog auf
        
        // Cancelling leaves the model, both signals and the name untouched.
        if(config_dialog.get_dialog_closed_by_okay()){
            boolean modell_reset = false;
            
            // Kp is compared before it is overwritten, because afterwards the two values would
            // always match.
            if(modell.get_Kp()!=config_dialog.get_parameter_kps()){
                modell_reset = true;
            }
            
            // Beschreiben der Variablen im Baustein
            modell.set_Kp(config_dialog.get_parameter_kps());
            // As when loading, the clamp limits come from the output range.
            modell.set_max(config_dialog.get_out_max());
            modell.set_min(config_dialog.get_out_min());
            
            // Beschreiben der Out Variablen. 
            output_value.setDev(config_dialog.get_device());
            output_value.setMax(config_dialog.get_out_max());
            output_value.setMin(config_dialog.get_out_min());
            output_value.setUnit(config_dialog.get_out_unit());
            output_value.setName(config_dialog.get_out_signal());
            
            // Beschreiben der In Variablen. 
            input_value.setDev(config_dialog.get_device());
            input_value.setMax(config_dialog.get_in_max());
            input_value.setMin(config_dialog.get_in_min());
            input_value.setUnit(config_dialog.get_in_unit());
            input_value.setName(config_dialog.get_in_signal());
            
            setName(config_dialog.get_device());
            
            // Wenn sich der hash Code geändert hat
            if(hash_code!=config_dialog.hash()){
                // Marks the configuration as changed only when the dialog's hash differs from the
                // one taken before opening.
                setConfChange();
            }
            
            // The reset runs after the new Kp has been set.
            if(modell_reset){
                modell.reset();
            }
            
        }
    };
    
    @Override
    public void clickMouseDetailObject(MouseEvent evt){
        
    }
    
    @Override
    public void draggMouseDetailObject(MouseEvent evt){
        
    }

    @Override
    public void mouseWheelMovedDetailObject(MouseWheelEvent evt){
        
    }
    
    @Override
    public void exitedMouseDetailObject(MouseEvent evt){
        
    }
    
    @Override
    public void drawDetailObject(Graphics2D g){
        Locale.setDefault(Locale.GERMANY);
        // The inner area excludes the border on every side and, at the top, also the title height.
        int x_top = getPosX()+getBorderWidth();
        int y_top = getPosY()+getFontTitleHeight()+getBorderWidth();
        int x_bottom = getPosX()+getWidth()-getBorderWidth();
        int y_bottom = getPosY()+getHeight()-getBorderWidth();
        
        // breite positions the pins and the frame. The frame runs horizontally between the two pin
        // stubs and vertically from 15 pixels above the first input pin to 15 pixels below the
        // last, so it is 30 pixels tall with one input.
        int breite = x_bottom - x_top;
        int hoehe = y_bottom-y_top;
        
        // Einstellen der Renderhints fuer antialling, reduzieren der Aliaseffekte
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
     
        
        // Fontart definieren fuer Beschriftung...
        Font font = new Font(null, Font.BOLD, 8);
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics();
        
        BasicStroke stroke_line = new BasicStroke(1,
                                        BasicStroke.CAP_BUTT,
                                        BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);
        // The output stub ends at the right inner edge, at the pin height returned for output 0.
        g.drawLine(x_top+breite-pin_breite, getConnectPinY(-1,0), x_top+breite, getConnectPinY(-1,0));  // Ausgang des Bausteins...
        
        // Schleife fuer alle Eingaenge...
        for(int i = 0; i<anzahl_eingaenge;i++){
            // Each input stub starts at the left inner edge, at the height returned for that
            // input's pin.
            g.drawLine(x_top, getConnectPinY(i,-1), x_top+pin_breite, getConnectPinY(i,-1)); // Eingang des Bausteins
        }
      
        // Zeichnen des Rechteckes in dem das Symbol der Strecke platziert wird...
        g.drawRect(x_top+pin_breite, getConnectPinY(0,-1)-15, breite-pin_breite*2,  (getConnectPinY(anzahl_eingaenge-1, -1)-getConnectPinY(0,-1))+30);
       
        Font font_symbol = new Font(null, Font.BOLD, 9);
        g.setFont(font_symbol);
        fm = g.getFontMetrics();

        // Zeichnen des Sprung Zeichens fuer die P-Strecke
        BasicStroke stroke_plot = new BasicStroke(1.5f,
                                        BasicStroke.CAP_BUTT,
                                        BasicStroke.JOIN_MITER);
        g.setStroke(stroke_plot);
        Polygon punkte = new Polygon();
        // The step starts 10 pixels below the input pin height and runs 6 pixels right. It then
        // rises 15 pixels and runs to 2 pixels short of the frame's right edge.
        punkte.addPoint(x_top+pin_breite+2, getConnectPinY(0,-1)+10);
        punkte.addPoint(x_top+pin_breite+8, getConnectPinY(0,-1)+10);
        punkte.addPoint(x_top+pin_breite+8, getConnectPinY(0,-1)-5);
        punkte.addPoint(x_top+breite-pin_breite-2, getConnectPinY(0,-1)-5);
        g.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);
    };


    @Override
    public void keyPressedDetailObject(KeyEvent evt){
        
    }
}
