/*
 * Implements a block with three input pins (the signal "In", the gain "Kp" and the time "Tv") and
 * one output, "Out". setValue checks each incoming Value against this block's own descriptors for
 * range and unit, and keeps the result as a bitmask in error. Only when no bit is set does it
 * store the value and push Kp or Tv into the pd_modell. calcControl then feeds the stored input
 * through pd_modell to produce the output. The same descriptors and model parameters are written
 * and read as XML, edited through pd_config and drawn as a small step-response symbol.
 */
package regler;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.Polygon;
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

public class pd extends Control {
    
    /**
     * Descriptors for pins In, Kp, Tv and Out. Their min, max and unit are the limits setValue
     * checks incoming signals against, and their values hold the last accepted inputs and the last
     * computed output.
     */
    private Value tv_value;
    private Value kpr_value;
    private Value input_value;
    private Value output_value;
    
    /**
     * Holds Kp, Tv and the output clamp limits. The XML writer and the dialog read Kp and Tv from
     * here, not from kpr_value and tv_value.
     */
    private pd_modell modell = null;
    private pd_config config_dialog;
    
    // Fehlercode für Attribute
    private int error = 0;
    
    /**
     * Gap kept free on the left and on the right of the symbol for the pins; drawDetailObject
     * subtracts it twice from the width.
     */
    private int pin_breite = 17; // Breite in Pixeln für die Zeichnung Rechtecke an den Pins
    
    // Anzahl der Eingänge
    private int anzahl_eingaenge = 3;
    
    /**
     * Sets up pin names, the default descriptors and the model parameters, and seeds the dialog.
     * The output range 0 to 100 matches the clamp limits that pd_modell starts with.
     */
    public pd() {
        tv_value = new Value();
        kpr_value = new Value();
        input_value = new Value();
        output_value = new Value();
        modell = new pd_modell();
        config_dialog = new pd_config(null,true);
        
        // Setze Name des Blocks
        setName("PD-Regler");
        // Pin order is fixed: index 0 is In, 1 is Kp, 2 is Tv. setValue, getObserverValueDetail
        // and the XML input ids all rely on this order.
        setNumberOfInputs(anzahl_eingaenge);
        setNumberOfOutputs(1);
        setNameOfInputs(0,"In");
        setNameOfInputs(1,"Kp");
        setNameOfInputs(2,"Tv");
        setNameOfOutputs(0,"Out");
        
        // Erzeuge Ausgangsgröße
        output_value.setDev("PD-Regler");
        output_value.setUnit("%");
        output_value.setName("Reglerausgangsgröße");
        output_value.setMin(0.0);
        output_value.setMax(100.0);
        output_value.setValue(0.0);
        
        // Erzeuge Eingangsgröße
        input_value.setDev("PD-Regler");
        input_value.setUnit("%");
        input_value.setName("Reglereingangsgröße");
        input_value.setMin(0.0);
        input_value.setMax(100.0);
        input_value.setValue(0.0);
        
        // Erzeuge Parameter Verstärkungsfaktor Kp
        kpr_value.setDev("PD-Regler");
        kpr_value.setUnit("");
        kpr_value.setName("Kp");
        kpr_value.setMin(0.0);
        kpr_value.setMax(1000.0);
        kpr_value.setValue(1.00);
        
        // Erzeuge Parameter Vorhaltzeit Tv
        tv_value.setDev("PD-Regler");
        tv_value.setUnit("s");
        tv_value.setName("Tv");
        tv_value.setMin(0.0);
        tv_value.setMax(10.0);
        tv_value.setValue(0.25);
        
        // Breite und Höhe des Symbols
        setWidth(70);
        // 15 pixels per input plus 36, so 81 for the three inputs.
        setHeight(15*anzahl_eingaenge+36);
        
        // Attribute werden als fehlerfrei bei initialisierung angenommen
        error = 0;
        
        // Replaces pd_modell's own starting values (Kp 1.0, Tv 1.0) so that the model's Tv agrees
        // with the 0.25 in tv_value.
        modell.set_Kp(1);
        modell.set_Tv(0.25);
        
        // Seeds the dialog fields so they are filled even before configurateElement sets them
        // again.
        config_dialog.set_parameter_kps(modell.get_Kp());
        config_dialog.set_parameter_tv(modell.get_Tv());
    }
    
    /**
    * erzeugt einen Zeiger auf die Value-Instanz mit den Informationen über diese Variable
    */
    public Value getObserverValueDetail(int in, int out) {
        // Callers pass the index they are not asking about as a negative number. For example, (-1,
        // 0) gives output_value and (1, -1) gives kpr_value. Two non-negative indices, two
        // negative ones, or an index above 2 gives null.
        if (in>=0 && out>=0) {
            // Fehler
        } else if (out==0) { // Ausgangsgröße wurde angefragt
            return output_value;
        } else if (in==0) { // Eingangsgröße wurde angefragt
            return input_value;
        } else if (in==1) {
            return kpr_value;
        } else if (in==2) {
            return tv_value;
        }
        // Irgend ein anderer Fehler
        return null;
    }
    
    public void resetValue(int input_number) {
    }
    
    /**
    * Firmenspezifische Elementeigenschaften
    * Prüfung ob das Objekt transparent kopierbar ist
    */
    public boolean isCopyAble() {
        return true;
    }
    
    /**
    * Gibt den Typ des Elements zurück
    */
    public String getType() {
        return "regler.pd";
    }
    
    /**
    * Firmenspezifische Elementeigenschaften
    * Schließt das Plotterfenster
    */
    public void closePlotter() {
        
    }
    
    public void pressedMouseDetailObject(MouseEvent evt) {
        // Keine Arbeitsergebnisse
    }
    
    public void releasedMouseDetailObject(MouseEvent evt) {
        // Keine Arbeitsergebnisse
    }
    
    public void keyTypedDetailObject(KeyEvent evt) {
        // Keine Arbeitsergebnisse
    }
    
    
    public void keyReleasedDetailObject(KeyEvent evt) {
        // Keine Arbeitsergebnisse
    }
    
    /**
    * Lädt Konfigurationsdaten
    */
    public void setAllParameterAsXml(Element eElement) {
        // Reads the structure written by getAllParameterAsXml. pos_x, pos_y, kpr, tv, outputs,
        // inputs, min and max must exist and hold text. Otherwise item(0) is null and a
        // NullPointerException follows, and non-numeric text raises NumberFormatException.
        setId(eElement.getAttribute("id"));
        setName(xml_tool.XMLElementToString(eElement,"name"));
        // Runs after setName so that all four descriptors carry the loaded block name, not the
        // default.
        kpr_value.setDev(getName());
        tv_value.setDev(getName());
        output_value.setDev(getName());
        input_value.setDev(getName());
        setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
                Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue())); 
        modell.set_Kp(Double.valueOf(eElement.getElementsByTagName("kpr").item(0).getChildNodes().item(0).getNodeValue()));
        modell.set_Tv(Double.valueOf(eElement.getElementsByTagName("tv").item(0).getChildNodes().item(0).getNodeValue()));
        // Lese Ausgänge des Blocks ein
        Element eOutputs = (Element)eElement.getElementsByTagName("outputs").item(0);
        NodeList nOutputList = eOutputs.getChildNodes();
        
        // Lese Ausgänge
        Element eOutputElement = (Element)nOutputList.item(0);
        output_value.setName(xml_tool.XMLElementToString(eOutputElement,"signal"));
        // An empty unit element has no child node, so the unit is set to an empty string instead
        // of being read.
        if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength()>0) {
            output_value.setUnit(xml_tool.XMLElementToString(eOutputElement,"unit"));
        } else {
            output_value.setUnit("");
        }
        output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
        
        // The output limits are also copied into the model, because calc clamps to the model's own
        // limits and not to output_value.
        modell.set_max(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
        modell.set_min(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        
        // Lese Eingänge des Blocks ein
        Element eInputs = (Element)eElement.getElementsByTagName("inputs").item(0);
        NodeList nInputList = eInputs.getChildNodes();
        
        // Lese Eingänge
        Element eInputElement = (Element)nInputList.item(0);
        input_value.setName(xml_tool.XMLElementToString(eInputElement,"signal"));
        input_value.setUnit(xml_tool.XMLElementToString(eInputElement,"unit"));
        input_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        input_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
        
        // The Kp and Tv descriptors are optional in the file. When they are absent, the
        // constructor's names, units and range (Kp 0 to 1000, Tv 0 to 10 s) remain.
        if (nInputList.getLength()>1) {
            eInputElement = (Element)nInputList.item(1);
            kpr_value.setName(xml_tool.XMLElementToString(eInputElement,"signal"));
            kpr_value.setUnit(xml_tool.XMLElementToString(eInputElement,"unit"));
            kpr_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
            kpr_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
        }
        
        if (nInputList.getLength()>2) {
            eInputElement = (Element)nInputList.item(2);
            tv_value.setName(xml_tool.XMLElementToString(eInputElement,"signal"));
            tv_value.setUnit(xml_tool.XMLElementToString(eInputElement,"unit"));
            tv_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
            tv_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
        }
        
    }
    
    /**
     * Appends one control element holding type, id, name, position, kpr, tv, three input elements
     * and one output element. setAllParameterAsXml expects exactly this layout back.
     */
    public void getAllParameterAsXml(Document xml_doc,Element xml_data) {
        // Wurzelelement
        Element control = xml_doc.createElement("control");
        xml_data.appendChild(control);
        
        // Setze typ als Attribute
        Attr attr_type = xml_doc.createAttribute("type");
        attr_type.setValue("regler.pd");
        control.setAttributeNode(attr_type);
        
        // Setze ID des Hardwaregerätes
        Attr attr_id = xml_doc.createAttribute("id");
        attr_id.setValue(getId());
        control.setAttributeNode(attr_id);
        
        // Umbenennung des Hardwaregerätes
        Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(getName()));
        control.appendChild(name);
        
        // Position X des Blocks in der Simulation
        Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
        control.appendChild(pos_x);
        
        // Position Y des Blocks in der Simulation
        Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
        control.appendChild(pos_y);
        
        // Verstärkungsfaktor Kp
        Element kpr = xml_doc.createElement("kpr");
        kpr.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_Kp())));
        control.appendChild(kpr);
        
        // Vorhaltzeit
        Element tv = xml_doc.createElement("tv");
        tv.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_Tv())));
        control.appendChild(tv);
        
        // Erzeuge Eingänge
        Element inputs = xml_doc.createElement("inputs");
        control.appendChild(inputs);
        
        // Erzeuge Eingang 0
        {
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
        }
        
        {
            // Erzeuge Eingang 1
            Element input = xml_doc.createElement("input");
            inputs.appendChild(input);
            
            Attr input_id = xml_doc.createAttribute("id");
            input_id.setValue("1");
            input.setAttributeNode(input_id);
            
            Element input_name = xml_doc.createElement("signal");
            input_name.appendChild(xml_doc.createTextNode(kpr_value.getName()));
            input.appendChild(input_name);
            
            Element input_max = xml_doc.createElement("max");
            input_max.appendChild(xml_doc.createTextNode(String.valueOf(kpr_value.getMax())));
            input.appendChild(input_max);
            
            Element input_min = xml_doc.createElement("min");
            input_min.appendChild(xml_doc.createTextNode(String.valueOf(kpr_value.getMin())));
            input.appendChild(input_min);
            
            Element input_unit = xml_doc.createElement("unit");
            input_unit.appendChild(xml_doc.createTextNode(kpr_value.getUnit()));
            input.appendChild(input_unit);
        }
        
        {
            // Erzeuge Eingang 2
            Element input = xml_doc.createElement("input");
            inputs.appendChild(input);
            
            Attr input_id = xml_doc.createAttribute("id");
            input_id.setValue("2");
            input.setAttributeNode(input_id);
            
            Element input_name = xml_doc.createElement("signal");
            input_name.appendChild(xml_doc.createTextNode(tv_value.getName()));
            input.appendChild(input_name);
            
            Element input_max = xml_doc.createElement("max");
            input_max.appendChild(xml_doc.createTextNode(String.valueOf(tv_value.getMax())));
            input.appendChild(input_max);
            
            Element input_min = xml_doc.createElement("min");
            input_min.appendChild(xml_doc.createTextNode(String.valueOf(tv_value.getMin())));
            input.appendChild(input_min);
            
            Element input_unit = xml_doc.createElement("unit");
            input_unit.appendChild(xml_doc.createTextNode(tv_value.getUnit()));
            input.appendChild(input_unit);
        }
        
        // Erzeuge Ausgänge
        
        Element outputs = xml_doc.createElement("outputs");
        control.appendChild(outputs);
        
        //Erzeuge erstes Ausgangssignal
        Element output = xml_doc.createElement("output");
        outputs.appendChild(output);
        
        Attr output_id = xml_doc.createAttribute("id");
        output_id.setValue("0");
        output.setAttributeNode(output_id);
        
        Element output_name = xml_doc.createElement("signal");
        // getValue ignores its argument and returns output_value, so these entries describe the
        // single output.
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
    
    /**
    * gibt den Pointer auf das Value für einen Ausgang zurück
    */
    public Value getValue(int output_number) {
        // There is only one output, so every index returns the same descriptor.
        return output_value;
    }
    
    /**
    * Speichert den Messwert der am jeweiligen Eingang anliegt
    */
    public void setValue(int input_number,Value value) {
        // Fehlercode für diesen Eingang wird Vorbereitet
        int intern_error = error;
        
        // intern_error starts from the stored mask, so bits set earlier for the other pins are
        // kept. Pin 0 owns bits 0x01 (below min), 0x02 (above max) and 0x04 (unit); Kp owns 0x08,
        // 0x10 and 0x20; Tv owns 0x40, 0x80 and 0x100.
        if (input_number == 0) { // in
            // Prüfe ob das minimale an diesem PIN anliegende Signal limitiert ist
            if (value.getMin()<input_value.getMin()) {
                intern_error |= 0x01;
            } else {
                intern_error &= ~0x01;
            }
            
            // Prüfe ob das maximale an diesem PIN anliegende Signal limitiert ist
            if (value.getMax()>input_value.getMax()) {
                intern_error |= 0x02;
            } else {
                intern_error &= ~0x02;
            }
            
            // Prüfung der Einheiten
            if (value.getUnitHash() == input_value.getUnitHash()) {
                intern_error &= ~0x04; // Einheit ist korrekt
            } else {
                intern_error |= 0x04; // Einheit ist fehlerhaft
            }
        }
        
        if (input_number == 1) { // Kp
            // Prüfe ob das minimale an diesem PIN anliegende Signal limitiert ist
            if (value.getMin()<kpr_value.getMin()) {
                intern_error |= 0x08;
            } else {
                intern_error &= ~0x08;
            }
            
            // Prüfe ob das maximale an diesem PIN anliegende Signal limitiert ist
            if (value.getMax()>kpr_value.getMax()) {
                intern_error |= 0x10;
            } else {
                intern_error &= ~0x10;
            }
            
            // Prüfung der Einheiten
            if (value.getUnitHash() == kpr_value.getUnitHash()) {
                intern_error &= ~0x20; // Einheit ist korrekt
            } else {
                intern_error |= 0x20; // Einheit ist fehlerhaft
            }
        }
        
        if (input_number == 2) { // Tv
            
            
            // Prüfe ob das minimale an diesem PIN anliegende Signal limitiert ist
            if (value.getMin()<tv_value.getMin()) {
                intern_error |= 0x40;
            } else {
                intern_error &= ~0x40;
            }
            
            // Prüfe ob das maximale an diesem PIN anliegende Signal limitiert ist
            if (value.getMax()>tv_value.getMax()) {
                intern_error |= 0x80;
            } else {
                intern_error &= ~0x80;
            }
            
            // Prüfung der Einheiten
            if (value.getUnitHash() == tv_value.getUnitHash()) {
                intern_error &= ~0x100; // Einheit ist korrekt
            } else {
                intern_error |= 0x100; // Einheit ist fehlerhaft
            }
        }
        
        // A value is stored only when the whole mask is zero, including bits left over from other
        // pins. Example: if Kp still has 0x10 set, a correct signal on pin 0 still gives
        // intern_error 16 and is not stored.
        if (intern_error == 0 && input_number == 0) {
            input_value.setValue(value.getValue());
        }
        
        // Kp
        if (intern_error == 0 && input_number == 1) {
            kpr_value.setValue(value.getValue());
            // Kp and Tv also go into the model, so the next calcControl uses them. For pin 0 only
            // the descriptor changes, and calcControl reads it from there.
            modell.set_Kp(value.getValue());
        }
        
        // Tv
        if (intern_error == 0 && input_number == 2) {
            tv_value.setValue(value.getValue());
            modell.set_Tv(value.getValue());
        }
        
        
        
        // Neuer Fehlercode wurde ermittelt
        if (error != intern_error && intern_error != 0) {
            error = intern_error;
            
            // Meldung wenn der interne Fehlercode ungleich 0 ist und vom globalen Fehlercode abweicht
            String fehlermeldung = "Fehler im Baustein: "+getName()+"\n";
            
            if ((intern_error&0x01) != 0) {
                fehlermeldung += " - Das minimale Signal am Eingang ist kleiner als das festgelegte Minimum.\n";
            }
            if ((intern_error&0x02) != 0) {
                fehlermeldung += " - Das maximale Signal am Eingang ist größer als das festgelegte Maximum.\n";
            }
            if ((intern_error&0x04) != 0) {
                fehlermeldung += " - Das Signal am Eingang hat eine nicht definierte Einheit.\n";
            }
            
            if ((intern_error&0x08) != 0) {
                fehlermeldung += " - Das minimale Signal Kp ist kleiner als das festgelegte Minimum.\n";
            }
            if ((intern_error&0x10) != 0) {
                fehlermeldung += " - Das maximale Signal Kp ist größer als das festgelegte Maximum.\n";
            }
            if ((intern_error&0x20) != 0) {
                fehlermeldung += " - Das Signal Kp hat ggf. eine Einheit, wird hier aber einheitenlos benutzt.\n";
            }
            
            if ((intern_error&0x40) != 0) {
                fehlermeldung += " - Das minimale Signal Tv ist kleiner als das festgelegte Minimum.\n";
            }
            if ((intern_error&0x80) != 0) {
                fehlermeldung += " - Das maximale Signal Tv ist größer als das festgelegte Maximum.\n";
            }
            if ((intern_error&0x100) != 0) {
                fehlermeldung += " - Das Signal Tv hat nicht die Einheit s.\n";
            }
            // A single "Okay" button is offered, and the value the dialog returns is not used.
            Object[] options = {"Okay"};
            JOptionPane.showOptionDialog(null, fehlermeldung,"PD-Regler - Fehlermeldung",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,null, options, options[0]);
        }
        
        // A clean check clears the stored mask. The next error is then new again and will be
        // reported.
        if (intern_error == 0) {
            error = 0;
        }
    }
    
    // Regelt das Regelobjekt
    public void calcControl() {
        // A NaN input leaves the output at its previous value instead of passing NaN through the
        // model.
        double value = input_value.getValue();
        if (!Double.isNaN(value)) {
            double result = modell.calc(value);
            output_value.setValue(result);
        }
    }
    
    public void configurateElement(ActionEvent event) {
        // Opens the dialog at the current mouse pointer position.
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x,MouseInfo.getPointerInfo().getLocation().y);
        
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
        config_dialog.set_parameter_tv(modell.get_Tv());
        
        // Snapshot of the dialog contents before editing. It is compared after editing so that
        // setConfChange is raised only on a real change.
        int hash_code = config_dialog.hash();
        
        config_dialog.setVisible(true);
        
        // All changes are applied only when the dialog was closed with okay. Any other close
        // leaves the block untouched.
        if (config_dialog.get_dialog_closed_by_okay()) {
            boolean modell_reset = false;
            
            // Must run before set_Kp and set_Tv below, otherwise the old and new parameters would
            // always compare equal.
            if (modell.get_Kp() != config_dialog.get_parameter_kps() || modell.get_Tv() != config_dialog.get_parameter_tv()) {
                modell_reset = true;
            }
            
            modell.set_Kp(config_dialog.get_parameter_kps());
            modell.set_Tv(config_dialog.get_parameter_tv());
            
            // The edited output range becomes the model's clamp range as well as the output
            // descriptor's range.
            modell.set_max(config_dialog.get_out_max());
            modell.set_min(config_dialog.get_out_min());
            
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
            
            // Only the device and value of the Kp and Tv descriptors change here; their names,
            // units and ranges stay as they were.
            kpr_value.setDev(config_dialog.get_device());
            kpr_value.setValue(config_dialog.get_parameter_kps());
            
            tv_value.setDev(config_dialog.get_device());
            tv_value.setValue(config_dialog.get_parameter_tv());
            
            setName(config_dialog.get_device());
            
            if (hash_code != config_dialog.hash()) {
                setConfChange();
            }
            
            // The model is reset after the new parameters are set, and only when Kp or Tv changed.
            if (modell_reset) {
                modell.reset();
            }
        }
    }
    
    // Mausklick auf Objekt
    public void clickMouseDetailObject(MouseEvent evt) {
        
    }
    
    // Ziehen der Maus
    public void draggMouseDetailObject(MouseEvent evt) {
        
    }
    
    // Mausrad bewegt
    public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {
        
    }
    
    public void exitedMouseDetailObject(MouseEvent evt) {
        // Keine Arbeitsergebnisse
    }
    
    /**
    *  Zeichnet das Symbol
    */
    public void drawDetailObject(Graphics2D g) {
        // Changes the JVM-wide default locale every time the symbol is drawn.
        Locale.setDefault(java.util.Locale.GERMANY);
        // Ermittle Zeichnungsfläche
        int x_top = getPosX()+getBorderWidth();
        int y_top = getPosY()+getFontTitleHeight();
        int x_bottom = x_top+getWidth();
        int y_bottom = y_top+getHeight()-getFontTitleHeight()-getBorderWidth();
        
        int breite = x_bottom-x_top;
        int hoehe = y_bottom-y_top;
        
        // x-Position des Anzeigerechteckes
        int rec_x = x_top+pin_breite+1;
        int rec_y = y_top+10+7;
        
        // Breite des anzeigenden Rechteckes
        int rec_w = breite-2*pin_breite-9;
        int rec_h = hoehe-20-14;
        
        BasicStroke stroke_line = new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
        BasicStroke stroke_plot = new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        
        g.setStroke(stroke_line);
        
        g.drawRect(rec_x,rec_y,rec_w,rec_h);
        
        //Erzeugt die Punktvektoren für das Zeichnen
        Polygon punkte = new Polygon();
        punkte.addPoint(rec_x+2,rec_y+rec_h-3);
        punkte.addPoint(rec_x+8,rec_y+rec_h-3);
        punkte.addPoint(rec_x+8,rec_y+rec_h-22);
        punkte.addPoint(rec_x+10,rec_y+rec_h-18);
        punkte.addPoint(rec_x+12,rec_y+rec_h-15);
        punkte.addPoint(rec_x+14,rec_y+rec_h-13);
        punkte.addPoint(rec_x+16,rec_y+rec_h-12);
        punkte.addPoint(rec_x+18,rec_y+rec_h-12);
        punkte.addPoint(rec_x+20,rec_y+rec_h-12);
        punkte.addPoint(rec_x+22,rec_y+rec_h-12);
        punkte.addPoint(rec_x+24,rec_y+rec_h-12);
        punkte.addPoint(rec_x+25,rec_y+rec_h-12);
        
        // The curve is drawn with the 1.5 stroke so that it stands out from the 1.0 frame.
        g.setStroke(stroke_plot);
        
        g.drawPolyline(punkte.xpoints,punkte.ypoints,punkte.npoints);
    }
    
    public void keyPressedDetailObject(KeyEvent evt) {
        // Keine Arbeitsergebnisse
    }
}
