/*
 * Runs a second-order lag (PT2) block inside the observer block framework: one checked input value
 * drives a pt2_modell whose result is exposed as the single output value. setValue accepts an
 * incoming value only if its range and unit fit the configured input, and otherwise shows a dialog
 * when the error code changes. calcControl then passes the stored input to pt2_modell.calc, which
 * integrates over wall-clock time. The configuration dialog and the XML read/write both keep the
 * model parameters (Kp, D, T) and the output range in step, because the output min/max also serve
 * as the model's clamp limits. A context-menu entry resets the model's integrator state.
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
import org.w3c.dom.NodeList;

import utilities.xml_tool;

/**
 * The block has exactly one input and one output; anzahl_eingaenge stays 1 and drives both the
 * block height and the pin-drawing loop.
 */
public class pt2 extends Control {
    
    /* Werte für andere Bausteine */
    private Value input_value;
    /**
     * input_value holds the last accepted input and its allowed range and unit; output_value holds
     * the model result and is what getValue hands to connected blocks.
     */
    private Value output_value;
    
    /** PT2-Streckenbaustein **/
    private pt2_modell modell;

    /** Konfigurations-Dialog **/
    private pt2_config config_dialog;
    
    /** Fehlercodes für die Eingänge **/
    private int error;
    
    /* Anzahl der Eingänge */
    private int anzahl_eingaenge = 1;
    
    /* Breite der Pins des Bausteins */
    private int pin_breite = 10;
    
    /* Listener für das Kontextmenü */
    ActionListener menuListener;

    /**
     * Konstruktor für Steuerungsobjekt: Hauptwerte werden festgelegt, Initialisierungen!
     */
    public pt2() {
        // error keeps the bit code of the last reported input fault so setValue can show a dialog
        // only when that code changes.
        error = 0;
        
        input_value = new Value();
        output_value = new Value(); 
        
        // The model keeps integrator state between calcControl calls, so it is created once per
        // block and only cleared by reset.
        modell = new pt2_modell();
        config_dialog = new pt2_config(null, true);
        
        // The default name doubles as the device label given to both values below; loading from
        // XML or the dialog overwrites it.
        setName("PT2-Strecke");
        
        /* Anzahl der Ein- und Ausgänge festlegen */
        setNumberOfInputs(1);
        setNumberOfOutputs(1);
        
        /* Namen der Eingänge festlegen */
        setNameOfInputs(0, "");
        /* Namen der Ausgänge festlegen */
        setNameOfOutputs(0, "");
        
        /* Konfigurieren der Eigenschaften eines Ausgangs */
        output_value.setDev("PT2-Strecke");
        // Output range 0..100 matches the model's initial min/max limits, so the clamp in calc and
        // the published range agree before any configuration.
        output_value.setUnit("%");
        output_value.setName("Regelgröße");
        output_value.setMin(0D);
        output_value.setMax(100D);
        output_value.setValue(0);
        
        // The input range and unit set here are what setValue compares every incoming value
        // against; a source with a wider range or another unit is rejected.
        input_value.setDev("PT2-Strecke");
        input_value.setUnit("%");
        input_value.setName("Stellgröße");
        input_value.setMin(0D);
        input_value.setMax(100D);
        input_value.setValue(0);
        
        /* Minimale Breite und Höhe */
        setWidth(55);
        // With one input the height is (1+1)*15+36 = 66 pixels.
        setHeight((anzahl_eingaenge+1)*15+36);
        
        /* Keinerlei Fehler anfangs */
        error = 0;
        
        /* Standard-Werte für Gain und Max-Signal setzen,
         * allerdings noch kein Reset durchführen */
        modell.set_Kp(1D);
        // Defaults Kp=1, D=0.5, T=1 replace the model's own field defaults (its Kp starts at 2),
        // so a new block always begins with gain 1.
        modell.set_D(0.5D);
        modell.set_T(1D);
        /* Standard-Werte für Anfangsverstärkung setzen */
        config_dialog.set_parameter_kps(modell.get_Kp());
        // The dialog is seeded with the same values so it opens consistent even before
        // configurateElement refreshes it.
        config_dialog.set_parameter_d(modell.get_D());
        config_dialog.set_parameter_t(modell.get_T());
        
        /* Neuen Menüpunkt erstellen */
        JMenuItem menu_item;
        // The item is kept in menu_item so the listener below can be attached to this exact entry.
        getPopupMenu().add(menu_item = new JMenuItem("Zurücksetzen"));
  
        /***********************************************************************
         *							Erstellen des ActionListeners              *
         ***********************************************************************/
        /** Setzt das Modell zurück, wenn der Menüpunkt gewählt wurde */
        menuListener = new ActionListener() {

            // A JMenuItem's action command defaults to its label, so the string compare only
            // matches while label and compared text stay identical.
            @Override
			public void actionPerformed(ActionEvent event) {
                /* Menüpunkt "Zurücksetzen"? */
            	if (event.getActionCommand().compareTo("Zurücksetzen") == 0) {
            		// reset zeroes the four integrator sums, the last output and last_time, so the
            		// next calc sees dt = 0 and starts from output 0.
            		modell.reset();
                } 
            }
        };
        
        /* Erweitere den ActionListener */
        menu_item.addActionListener(menuListener);
    }
    
    /**
     * Kopiere Steuerung
     */
    @Override
    public boolean isCopyAble() {
        // Returning true lets the framework duplicate this block.
        return true;
    }
    
    /**
     * Submethode innerhalb von setTimeForAll()
     * @param	input_number
     */
    @Override
    public void resetValue(int input_number) {
    }

    /**
     * Gibt den Wert von 'observer' zurück
     * @param 	dev_number Nummer des Wertes im Baustein
     * @param 	value_number Index des Wertes im Baustein
     * @return	Wert, der später graphisch dargestellt wird
     */
    @Override
    public Value getObserverValueDetail(int dev_number, int value_number) {
        if (dev_number >= 0 && value_number >= 0) {
            return null;
        }
        
        if (value_number == 0) {
            return output_value;
        }
        else if (dev_number == 0) {
            return input_value;
        }
        else {
            return null;
        }
    }
    
    @Override
    public String getType() {
        // Must equal the type attribute written by getAllParameterAsXml, since that string
        // identifies the block class when a saved file is reloaded.
        return "fenvovan.pt2";
    }

    /**
     * Nichts zu tun
     */
    @Override
    public void closePlotter() {
    }

    /**
     * Nichts zu tun
     */
    @Override
    public void pressedMouseDetailObject(MouseEvent evt) {
    }
    
    /**
     * Nichts zu tun
     */
    @Override
    public void releasedMouseDetailObject(MouseEvent evt) {
    }
    
    /**
     * Nichts zu tun
     */
    @Override
    public void keyTypedDetailObject(KeyEvent evt) {
    }
    
    /**
     * Nichts bei KeyReleased
     */
    @Override
    public void keyReleasedDetailObject(KeyEvent evt) {
    }
    
    /**
     * Steuerung wird als XML-file eingelesen
     * @param	eElement	XML-Datei, aus der Objekte konfiguriert werden
     */
    @Override
    public void setAllParameterAsXml(Element eElement) {
        /* Festlegung der ID des Bausteins */
        setId(eElement.getAttribute("id"));
        
        /* Festlegung des Namens des Bausteins */
        setName(xml_tool.XMLElementToString(eElement, "name"));
        
        /* festlegen der Namen in den structs */
        output_value.setDev(getName());
        output_value.setDev(getName());
        // Both values carry the block name as their device label, matching what configurateElement
        // does.
        input_value.setDev(getName());
        
        /* Positionen des Bausteins festlegen */
        setPosition(
            Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()), 
            Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
        
        /* Eigenschaften */
        modell.set_Kp(Double.valueOf(eElement.getElementsByTagName("kp").item(0).getChildNodes().item(0).getNodeValue()));
        // Each parameter is parsed from the first text child of its tag; a missing tag makes
        // item(0) return null and a non-numeric text throws NumberFormatException, so the file
        // must contain kp, d and t.
        modell.set_D(Double.valueOf(eElement.getElementsByTagName("d").item(0).getChildNodes().item(0).getNodeValue()));
        modell.set_T(Double.valueOf(eElement.getElementsByTagName("t").item(0).getChildNodes().item(0).getNodeValue()));
        
        /*** Outputs ***/
        Element eOutputs = (Element)eElement.getElementsByTagName("outputs").item(0);
        // Only the first child of outputs is read and cast to Element, matching the single output
        // element the writer creates.
        NodeList nOutputList = eOutputs.getChildNodes();
        Element eOutputElement = (Element)nOutputList.item(0);

        /* Outputs in structs speichern */
        output_value.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
        // An empty unit tag has no text child, so the unit becomes the empty string instead of
        // reading a null node.
        if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0)
            output_value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
        else
            output_value.setUnit("");
        // Output min and max are restored here and copied into the model below, so the anti-windup
        // limits are never saved on their own but always follow the output range.
        output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
        modell.set_max(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
        modell.set_min(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));

        /*** Inputs ***/
        Element eInputs = (Element)eElement.getElementsByTagName("inputs").item(0);
        NodeList nInputList = eInputs.getChildNodes();
        Element eInputElement = (Element)nInputList.item(0);

        /* Inputs in structs speichern */
        input_value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
        // Same empty-unit guard as for the output; here the raw node value is used directly
        // instead of xml_tool.
        if (eInputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0)
            input_value.setUnit(eInputElement.getElementsByTagName("unit").item(0).getChildNodes().item(0).getNodeValue());
        else
            input_value.setUnit("");
        // The restored input range is the window setValue enforces on incoming values from then
        // on.
        input_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        input_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
    }
    
    /**
     * Speichern des Bausteins
     */
    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
        /* <control Einrueckung */
        Element control = xml_doc.createElement("control");
        // Builds a control element with type and id attributes and name, pos_x, pos_y, kp, d, t,
        // inputs and outputs children. The reader looks up each tag by name, so the names here and
        // in setAllParameterAsXml must match.
        xml_data.appendChild(control);
        Attr attr_type = xml_doc.createAttribute("type");
        attr_type.setValue("fenvovan.pt2");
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
        
        /** Eigenschaften Einrückung **/
        Element kp = xml_doc.createElement("kp");
        // String.valueOf(double) always writes a dot decimal regardless of the default locale, so
        // Double.valueOf can read it back even though drawDetailObject switches the locale.
        kp.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_Kp())));
        control.appendChild(kp);
        Element d = xml_doc.createElement("d");
        d.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_D())));
        control.appendChild(d);
        Element t = xml_doc.createElement("t");
        t.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_T())));
        control.appendChild(t);
        
        /* <inputs Einrueckung */
        Element inputs = xml_doc.createElement("inputs");
        // One input element with id 0 goes inside inputs; setAllParameterAsXml reads only the
        // first child of this container.
        control.appendChild(inputs);
        
        /** Ersten Input **/
        /* <input Einrueckung */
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
        /* <outputs Einrueckung */
        Element outputs = xml_doc.createElement("outputs");
        control.appendChild(outputs);
        /* <output Einrueckung */
        Element output = xml_doc.createElement("output");
        // The output is written through getValue(0), which returns output_value, so the saved
        // output range is the same one the model clamps to.
        outputs.appendChild(output);
        Attr output_id = xml_doc.createAttribute("id");
        output_id.setValue("0");
        output.setAttributeNode(output_id);
        Element output_name = xml_doc.createElement("signal");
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
     * Anderes Objekt erfragt Wert dieses Objektes
     */
    @Override
    public Value getValue(int output_number) {
        // The index is ignored; there is only one output, and every caller receives the same
        // output_value object.
        return output_value;
    }
    
    /**
     * Setzt Wert aus anderem Block in dieses Objekts
     * 
     * @param	input_number	Welcher der Eingäng
     * @param	value	Wert für 'input_number'
     */
    @Override
    public void setValue(int input_number, Value value) {
        // Bit 0 flags a source minimum below ours, bit 1 a source maximum above ours, bit 2 a unit
        // hash mismatch. The value is copied only when all bits are clear. A dialog appears only
        // when the code changes to a nonzero value. Example: the source min is -10 against our 0,
        // so the code becomes 1 and one dialog shows; identical later calls stay silent; once the
        // source fits, the code is 0 and error is cleared.
        int intern_error = error;
        
        /* Überprüfe minimalen Signalwert */
        if (value.getMin() < input_value.getMin()) /* Fehler bei Eingang */
            intern_error |= (1<<0);
        else
            intern_error &= ~(1<<0);
        /* Überprüfe maximalen Signalwert */
        if (value.getMax() > input_value.getMax()) /* Fehler bei Eingang */
            intern_error |= (1<<1);
        else
            intern_error &= ~(1<<1);
        /* Richtige Einheit? */
        if (value.getUnitHash() == input_value.getUnitHash()) /* Richtige Einheit - nichts zu tun */
            intern_error &= ~(1<<2);
        else /* Falsche Einheit */
            intern_error |= (1<<2);
        
        /* Wenn kein Fehler passiert ist, Wertübertragung */
        if (intern_error == 0)
            input_value.setValue(value.getValue());
                
        /* Fehlermeldung ausgeben? (Nur wenn neuer Fehler auftaucht!) */
        if (error != intern_error && intern_error != 0) {
            /* Fehlercode merken */
            error = intern_error;
            /** Gibt Fehlermeldung aus und verhindert damit das Setzen
             des Wertes. */
            String fehlermeldung = "Fehler im Baustein: " + getName() + "\n";
                
            /* Fehler an erster Stelle? */
            if ((intern_error & (1<<0)) != 0)
                fehlermeldung += " - Das minimale Signal am Eingang ist kleiner als das festgelegte Minimum.\n";
            /* Fehler an der zweiten Stelle? */
            if ((intern_error & (1<<1)) != 0)
                fehlermeldung += " - Das maximale Signal am Eingang ist größer als das festgelegte Maximum.\n";
            /* Fehler an der dritten Stelle? */
            if ((intern_error & (1<<2)) != 0)
                fehlermeldung += " - Das Signal am Eingang hat eine nicht definierte Einheit.\n";
                    
            /* Ein optionenfeld für showOptionDialog() festlegen */
            Object[] options = {"Okay"};
            /* Endgültig Fehlermeldung ausgeben lassen */
            JOptionPane.showOptionDialog(null, /* Kein übergeordnetes Fenster */
                fehlermeldung,
                "PT2-Strecke - Fehlermeldung",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null, options,     //the titles of buttons
                options[0]);
        }
        /* Fehler wurde behoben, trage dies ein */
        if (intern_error == 0)
            error = 0;
    }
    
    /**
     * Berechnet den Ausgang der PT2-Strecke
     **/
    @Override
    public void calcControl() {
        // input_value only changes when setValue accepted a value, so after a rejected input the
        // model keeps running on the last accepted one.
        double value = input_value.getValue();

        // A NaN input skips the model step entirely and leaves the previous output and integrator
        // state untouched.
        if (!Double.isNaN(value)) {
            // calc integrates T²·y'' + 2·d·T·y' + y = Kp·u as Kp/T²·∬u − 2d/T·∫y − 1/T²·∬y with
            // explicit Euler steps. The time step is the wall-clock time since the previous call,
            // so the response speed follows real time rather than the call rate, and the first
            // call after a reset uses dt = 0.
            output_value.setValue(modell.calc(value));
        }
    }

    /**
     * Konfiguriere PT2-Strecke
     **/
    @Override
    public void configurateElement(ActionEvent event) {
        /* Fenster an Mausposition */
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
            
        /* Name */
        config_dialog.set_device(getName());
        /* Skaliere Eingang */
        config_dialog.set_in_max(input_value.getMax());
        // The dialog is filled from the live values each time, so it always shows the state last
        // set by XML or an earlier dialog.
        config_dialog.set_in_min(input_value.getMin());
        config_dialog.set_in_signal(input_value.getName());
        config_dialog.set_in_unit(input_value.getUnit());
        /* Skaliere Ausgang */
        config_dialog.set_out_max(output_value.getMax());
        config_dialog.set_out_min(output_value.getMin());
        config_dialog.set_out_signal(output_value.getName());
        config_dialog.set_out_unit(output_value.getUnit());
        
        /* Konfiguriere Parameter der Strecke */
        config_dialog.set_parameter_kps(modell.get_Kp());
        // calc_te is run after Kp, T and d are set, so whatever it derives uses the current
        // parameters.
        config_dialog.set_parameter_t(modell.get_T());
        config_dialog.set_parameter_d(modell.get_D());
        config_dialog.calc_te();
        
        // A hash taken before showing is compared after closing to decide whether the
        // configuration counts as changed.
        int hash_code = config_dialog.hash();
            
        /* Konfiguriere Strecke */
        config_dialog.setVisible(true);
        // Changes are applied only when the dialog was closed with OK; cancelling leaves the block
        // and the model as they were.
        if (config_dialog.get_dialog_closed_by_okay()) {
            boolean modell_reset = false;
            
            // The old model parameters must be compared before they are overwritten below. Only a
            // change of Kp, T or d triggers a reset, since the stored integrator sums were built
            // with the old parameters. Changing only ranges or names keeps the running state.
            if (modell.get_Kp() != config_dialog.get_parameter_kps() ||
                modell.get_T() != config_dialog.get_parameter_t() || 
                modell.get_D() != config_dialog.get_parameter_d())
                modell_reset = true;
            
            // The model parameters take effect on the next calcControl call.
            modell.set_Kp(config_dialog.get_parameter_kps());
            modell.set_T(config_dialog.get_parameter_t());
            modell.set_D(config_dialog.get_parameter_d());
            

            /* Parameter des @Value ändern */
            output_value.setDev(config_dialog.get_device());
            // The output range published to other blocks; the same max and min are copied into the
            // model below.
            output_value.setMax(config_dialog.get_out_max());
            output_value.setMin(config_dialog.get_out_min());
            output_value.setUnit(config_dialog.get_out_unit());
            output_value.setName(config_dialog.get_out_signal());
            /* Parameter des @Value ändern */
            input_value.setDev(config_dialog.get_device());
            // The new input range and unit immediately change which incoming values setValue
            // accepts.
            input_value.setMax(config_dialog.get_in_max());
            input_value.setMin(config_dialog.get_in_min());
            input_value.setUnit(config_dialog.get_in_unit());
            input_value.setName(config_dialog.get_in_signal());

            // These limits drive the anti-windup in calc. With max 100 and Kp 1, if the last
            // output is at least 100 and the input is at least 100, the input is clamped to 100/Kp
            // = 100 so the sums stop growing past the limit; the minimum works the same way
            // downward.
            modell.set_max(config_dialog.get_out_max());
            modell.set_min(config_dialog.get_out_min());

            /* Ändere Baustein-Namen */
            setName(config_dialog.get_device());
            
            /* Änderung gemacht? */
            if (hash_code != config_dialog.hash())
                setConfChange();

            // The reset runs last, after all new values are set, so the next calc starts from zero
            // with the new parameters.
            if (modell_reset)
                modell.reset();
        }
    }
    
    /**
     * Nichts zu tun
     */
    @Override
    public void clickMouseDetailObject(MouseEvent evt) {
    }
    
    /**
     * Nichts zu tun
     */
    @Override
    public void draggMouseDetailObject(MouseEvent evt) {
    }
	
	/**
	 * Mouse wheel events are ignored by this block.
	 */
	@Override
	public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {
		
	}
    
    /**
     * Nichts zu tun
     */
    @Override
    public void exitedMouseDetailObject(MouseEvent evt) {
    }
    
    /**
     * Zeichnet Steuerungs-Block in der GUI
     * 
     * @param	g	Graphics-Objekt um den Baustein zu zeichnen
     */
    @Override
    public void drawDetailObject(Graphics2D g) {
    	// Locale.setDefault changes the default locale of the whole JVM on every repaint, not only
    	// for this drawing.
    	Locale.setDefault(Locale.GERMANY);
        /* Zeichenbereich festlegen */
        int x_top = getPosX()+getBorderWidth(),
            y_top = getPosY()+getFontTitleHeight()+getBorderWidth(),
            x_bottom = getPosX()+getWidth()-getBorderWidth(),
            y_bottom = getPosY()+getHeight()-getBorderWidth(),
            breite = x_bottom - x_top,
            hoehe = y_bottom - y_top;
        
        /* Anti-Aliasing anmachen */
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        /* Font festlegen */
        Font font = new Font(null, Font.BOLD, 8);
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics();
        
        // A 1-pixel butt stroke draws the pin stubs and the frame. The output stub sits at the
        // output pin height, and each input stub spans pin_breite pixels from the left edge at its
        // input pin height.
        BasicStroke stroke_line = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);
        /* Linie für Ausgang */
        g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 0),
                   x_top + breite, getConnectPinY(-1, 0));
        /* Linien für Eingänge */
        for (int i=0;i<anzahl_eingaenge;i++)
            g.drawLine(x_top, getConnectPinY(i, -1),
                    x_top + pin_breite, getConnectPinY(i, -1));
        
        /* Zeichne einen Rahmen drumherum */
        g.drawRect(x_top + pin_breite, getConnectPinY(0, -1)-15,
                   breite - pin_breite*2, getConnectPinY(anzahl_eingaenge-1, -1)-getConnectPinY(0, -1)+30);
        /* Font festlegen */
        Font font_symbol = new Font(null, Font.BOLD, 9);
        g.setFont(font_symbol);
        fm = g.getFontMetrics();
        
        // The symbol curve uses a thicker 1.5-pixel stroke than the frame so it stands out inside
        // the box.
        BasicStroke stroke_plot = new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        g.setStroke(stroke_plot);
        /* Sprungantwort als Symbol */
        Polygon punkte = new Polygon();
        // The points, relative to the first input pin, draw a step response: flat 10 pixels below
        // the pin, a steep rise to an overshoot at 10 above, then decaying swings settling near 6
        // above, spanning 2 to 30 pixels right of the frame's left edge.
        punkte.addPoint(x_top + pin_breite +  2, getConnectPinY(0, -1)+10);
        punkte.addPoint(x_top + pin_breite +  4, getConnectPinY(0, -1)+10);
        punkte.addPoint(x_top + pin_breite +  6, getConnectPinY(0, -1)-7);
        punkte.addPoint(x_top + pin_breite +  7, getConnectPinY(0, -1)-9);
        punkte.addPoint(x_top + pin_breite +  9, getConnectPinY(0, -1)-10);
        punkte.addPoint(x_top + pin_breite + 11, getConnectPinY(0, -1)-9);
        punkte.addPoint(x_top + pin_breite + 12, getConnectPinY(0, -1)-7);
        punkte.addPoint(x_top + pin_breite + 13, getConnectPinY(0, -1)-5);
        punkte.addPoint(x_top + pin_breite + 15, getConnectPinY(0, -1)-4);
        punkte.addPoint(x_top + pin_breite + 17, getConnectPinY(0, -1)-5);
        punkte.addPoint(x_top + pin_breite + 18, getConnectPinY(0, -1)-7);
        punkte.addPoint(x_top + pin_breite + 19, getConnectPinY(0, -1)-8);
        punkte.addPoint(x_top + pin_breite + 21, getConnectPinY(0, -1)-9);
        punkte.addPoint(x_top + pin_breite + 23, getConnectPinY(0, -1)-8);
        punkte.addPoint(x_top + pin_breite + 24, getConnectPinY(0, -1)-7);
        punkte.addPoint(x_top + pin_breite + 25, getConnectPinY(0, -1)-6);
        punkte.addPoint(x_top + pin_breite + 27, getConnectPinY(0, -1)-5);
        punkte.addPoint(x_top + pin_breite + 29, getConnectPinY(0, -1)-6);
        punkte.addPoint(x_top + pin_breite + 30, getConnectPinY(0, -1)-7);
        /* Zeichne Verlauf */
        g.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);
    }
    
    /**
     * Nichts zu tun
     */
    @Override
    public void keyPressedDetailObject(KeyEvent evt) {
    }
}
