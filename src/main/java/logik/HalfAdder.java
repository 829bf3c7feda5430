package logik;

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

/**
 * Modell eines Halbaddierers
 */
public class HalfAdder extends Control{
    /**
     * Index 0 is x and index 1 is y. setAllParameterAsXml replaces the whole list.
     */
    List<Value>    input_value = new ArrayList<Value>();        // Input1 und 2
    private final Value   output_value;                         // S = Summe
    private final Value   output_value2;                        // Co = Übertrag
    private final HalfAdderConfig config_dialog;                 // Zeiger auf Parameter Dialog
    /**
     * Loop bound for pins, drawing, saving and evaluation, so it must not exceed the size of
     * input_value. After loading it comes from the file.
     */
    private int          anzahl_eingaenge;                      // Anzahl der Eingänge des Gatter
    /**
     * Drawing and the hit test share this value, so the pin graphics and the clickable area stay
     * aligned.
     */
    private final int    pin_breite = 10;                       // Breite eines Pin's

    /**
     * Written as the type attribute of the saved control element.
     */
    @Override
    public String getType() {
        return ("logik.halfadder");
    }
    
    @Override
    public boolean isCopyAble() {
        return (true);
    }            
    
    /** Eingang mit Default Wert vorbelegen
     * 
     */
    @Override
    public void resetValue(int input_number) {
        // Out-of-range indices are ignored, and the negation flag is left unchanged.
        if (input_number >= 0 && input_number < input_value.size()) {
            Value input = input_value.get(input_number);
            input.setDigital();              // Eingang ist Digital
            input.setUnit("V");              // Einheit ist Volt
            input.setMin(0.0);               // für dargestellte Instrumente (z.B. Oszi)
            input.setMax(5.0);
            input.setValue(0.0);
        }      
        
    }
    
    /** Erzeugen des Gatters mit 2 Eingängen
     * 
     */
    public HalfAdder() {
        
        // Parameter Dialog erzeugen
        config_dialog = new HalfAdderConfig(null, true);
            
        // Name für das Device
        setName("Halbaddierer");
        
        // Anzahl der Eingänge
        anzahl_eingaenge = 2;

        setNumberOfInputs(anzahl_eingaenge);
        setNumberOfOutputs(2);        
        // Input anlegen
        Value value = new Value();
        
        // Eingang definieren
        value.setDev(getName());    // Device-Name muss mit def. Device Name übereinstimmen
        value.setUnit("V");         // Einheit
        value.setName("x");         // Signal-Name
        value.setMin(0.0);          // für dargestellte Instrumente (z.B. Oszi)
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();
        input_value.add(value);
        // The labels are left empty because drawDetailObject draws X, Y, S and Co itself.
        setNameOfInputs(0,"");      // Statt soll einmal kein Label am Pin stehen 

        // Input anlegen
        value = new Value();
        
        // Eingang definieren
        value.setDev(getName());    // Device-Name muss mit def. Device Name übereinstimmen
        value.setUnit("V");         // Einheit
        value.setName("y");         // Signal-Name
        value.setMin(0.0);          // für dargestellte Instrumente (z.B. Oszi)
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();
        input_value.add(value);
        setNameOfInputs(1,"");      // Statt soll einmal kein Label am Pin stehen 
         
        // Output anlegen
        output_value = new Value();
        
        // Ausgang definieren
        output_value.setDev(getName());    // Device-Name muss mit def. Device Name übereinstimmen
        output_value.setUnit("V");         // Einheit
        output_value.setName("S");         // Signal-Name
        output_value.setMin(0.0);          // für dargestellte Instrumente (z.B. Oszi)
        output_value.setMax(5.0);
        output_value.setValue(0.0);
        output_value.setDigital();
        setNameOfOutputs(0, "");           // Statt soll einmal kein Label am Pin stehen 
        

        // Output anlegen
        output_value2 = new Value();
        
        // Ausgang definieren
        output_value2.setDev(getName());    // Device-Name muss mit def. Device Name übereinstimmen
        output_value2.setUnit("V");         // Einheit
        output_value2.setName("Co");         // Signal-Name
        output_value2.setMin(0.0);          // für dargestellte Instrumente (z.B. Oszi)
        output_value2.setMax(5.0);
        output_value2.setValue(0.0);
        output_value2.setDigital();
        setNameOfOutputs(1, "");           // Statt soll einmal kein Label am Pin stehen 
        
        // Startwerte der Ausgänge: S = 0 V, Co = 5 V
        output_value.setValue(0.0);
        // Co starts high, so the first calcControl with both inputs low sees a change and calls
        // resetDesktop.
        output_value2.setValue(5.0);
        
        // Gatterbreite ist 55 Pixel
        setWidth(55);
        
        // Gatterhöhe berechnen
        setHeight(calc_height(anzahl_eingaenge));
    }
    
    /** Holt Messdaten für Anzeige in Plotter bzw.
     * Instrumenten.
     * 
     * @return 
     */
    @Override
    public Value getObserverValueDetail(int in, int out) {
        // A non-negative in together with a non-negative out yields null. Otherwise out 0 or 1
        // selects S or Co, and in picks an input only when out is neither. Example: (-1, 1)
        // returns Co and (1, -1) returns input y.
        if (in >= 0 && out >= 0) {
            return(null);
        }
        if (out == 0) {
          return(output_value);
        } else if (out == 1) {
          return(output_value2);            
        } else { // Sonst (auch in = out = -1)
          if (in >= 0 && in < input_value.size()) {
              return (input_value.get(in));  // Eingänge
          } else {
              return (null);                 // ungültig
          }
        }
    }
    
  /** Setzt die Parameter des Objektes aus XML Format
   * 
   * @param eElement XML Element
   */
  @Override
  public void setAllParameterAsXml(final Element eElement) {
      
      setId(eElement.getAttribute("id"));
      
      // Name des Devices
      setName(xml_tool.XMLElementToString(eElement, "name"));
      
      // This is read before the height and labels are set, because both depend on it. A missing or
      // non-numeric tag throws here.
      anzahl_eingaenge = Integer.parseInt(eElement.getElementsByTagName(
              "number_of_inputs").item(0).getChildNodes().item(0).getNodeValue());
      setNumberOfInputs(anzahl_eingaenge);
      
      // Gatterhöhe berechnen
      setHeight(calc_height(anzahl_eingaenge));
      
      // kein Label an den Eingangspins
      for (int i = 0; i < anzahl_eingaenge; i++) {
          setNameOfInputs(i, "");
      }
      
      // Pointer auf Quelle setzen
      output_value.setDev(getName());    // Device-Name muss mit def. Device Name übereinstimmen
      
      // Position auf Parent setzen
      setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()), 
                  Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
     
      // alle Signale (Outputs) auslesen
      
      final Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
      
      // lese alle Outputs einzeln
      final NodeList nOutputList = eOutputs.getChildNodes();
      
      // erster Ausgang in der Liste
      Element eOutputElement = (Element) nOutputList.item(0);
      
      // lese Signalname
      output_value.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
      // lese Minimalwert
      output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
      // lese Maximalwert
      output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));    
      // lese die Einheit des darzustellenden Signals
      if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
          output_value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
      } else {
          output_value.setUnit("");
      }

      // alle Signale (Inputs) auslesen
      
      // lese alle Inputs (Optionaldeklaration)
      final Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);

      // merke alle Inputs einzeln
      final NodeList nInputList = eInputs.getChildNodes();

      // lösche bereits vorhandene Eingänge
      input_value.clear();
      
      // lese die einzelnen Eingänge
      for (int i = 0; i < anzahl_eingaenge; i++) {
          

          // Eingang an Position i in der Liste
          final Element eInputElement = (Element) nInputList.item(i);

          // füge neuen Eingang hinzu
          final Value input = new Value();
           
          // Pointer auf "Eltern" Device setzen
          input.setDev(getName());    // Device-Name muss mit def. Device Name übereinstimmen

          // lese Signalname
          input.setName(xml_tool.XMLElementToString(eInputElement, "signal"));

          // lese Minimalwert
          input.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
          
          // lese Maximalwert
          input.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));

          // lese die Einheit des darzustellenden Signals
          if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
              input.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
          } else {
              input.setUnit("");
          }
          
          // Startwert setzen
          input.setValue(0.0);
          
          // Digital Eingang
          input.setDigital();
          
          // wirkt ein Eingang negativ? 
          if (eInputElement.getElementsByTagName("negative").item(0).getChildNodes().item(0).getNodeValue().compareTo("true") == 0) {
              input.setDigitalNegative();
          } else {
              input.setDigitalPositive();
          }
          
          // Eingang übernehmen
          input_value.add(input);
      }

  }
  
  
  /** Parameter in XML Format als Tag abspeichern
   * 
   * @param xml_doc  xml Dokument 
   * @param xml_element Parent Element, darunter wird der Tag aufgemacht
   */
  @Override
  public void getAllParameterAsXml(Document xml_doc, Element xml_element) {

      // legt einen Controller an
      final Element control = xml_doc.createElement("control");
      // This writes the layout that setAllParameterAsXml reads back: name, number_of_inputs,
      // pos_x, pos_y, inputs and outputs.
      xml_element.appendChild(control);
      
      // setze den Type auf wert
      Attr attr_type = xml_doc.createAttribute("type");
      attr_type.setValue(getType());
      control.setAttributeNode(attr_type);
      
      // setze die ID
      Attr attr_id = xml_doc.createAttribute("id");
      attr_id.setValue(getId());
      control.setAttributeNode(attr_id);
      
      // Name des Controllers
      final Element name = xml_doc.createElement("name");
      name.appendChild(xml_doc.createTextNode(getName()));
      control.appendChild(name);

      // Anzahl der Eingänge
      final Element anz_inputs = xml_doc.createElement("number_of_inputs");
      anz_inputs.appendChild(xml_doc.createTextNode(Integer.toString(anzahl_eingaenge)));
      control.appendChild(anz_inputs);
      
      // x-Position
      final Element pos_x = xml_doc.createElement("pos_x");
      pos_x.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosX())));
      control.appendChild(pos_x);
      
      // y-Position
      final Element pos_y = xml_doc.createElement("pos_y");
      pos_y.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosY())));
      control.appendChild(pos_y);
      
      final Element inputs = xml_doc.createElement("inputs");
      control.appendChild(inputs);
      
      // alle Signale (Inputs) ausgeben
      for (int i = 0; i < anzahl_eingaenge; i++) {
          
        //   signal  max   min    unit
          
          // alle Daten eines Eingangs
          final Element input = xml_doc.createElement("input");
          inputs.appendChild(input);
          
          // Eingang Id
          Attr input_id = xml_doc.createAttribute("id");
          input_id.setValue(String.valueOf(i));
          input.setAttributeNode(input_id);
          
          // Signal Name
          final Element input_name = xml_doc.createElement("signal");
          input_name.appendChild(xml_doc.createTextNode(input_value.get(i).getName()));
          input.appendChild(input_name);
          
          //Max Wert 
          final Element input_max = xml_doc.createElement("max");
          input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(i).getMax())));
          input.appendChild(input_max);

          //Min Wert 
          final Element input_min = xml_doc.createElement("min");
          input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(i).getMin())));
          input.appendChild(input_min);
          
          // Unit (Einheit als text)
          final Element input_unit = xml_doc.createElement("unit");
          input_unit.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(i).getUnit())));
          input.appendChild(input_unit);
          
          // negative Eingangslogik
          final Element input_neg = xml_doc.createElement("negative");
          // Written as the text "true" or "false", which are the only spellings the loader
          // distinguishes.
          if (input_value.get(i).getDigitalNegative() == false) {
              input_neg.appendChild(xml_doc.createTextNode("false"));
          } else {
              input_neg.appendChild(xml_doc.createTextNode("true"));              
          }
          input.appendChild(input_neg);
      }
      
      // Ausgangssignale setzen
      final Element outputs = xml_doc.createElement("outputs");
      control.appendChild(outputs);
      
      // es wird nur Ausgang 0 gespeichert
      final Element output = xml_doc.createElement("output");
      outputs.appendChild(output);

      // The values below come from getValue(0), which is S.
      Attr output_id = xml_doc.createAttribute("id");
      output_id.setValue("0");
      output.setAttributeNode(output_id);
      
      // Signalname
      final Element output_name = xml_doc.createElement("signal");
      output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
      output.appendChild(output_name);

      // Maximalwert
      final Element output_max = xml_doc.createElement("max");
      output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMax())));
      output.appendChild(output_max);
      
      // Minimalwert
      final Element output_min = xml_doc.createElement("min");
      output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMin())));
      output.appendChild(output_min);

      // Einheit
      final Element output_unit = xml_doc.createElement("unit");
      output_unit.appendChild(xml_doc.createTextNode(getValue(0).getUnit()));
      output.appendChild(output_unit);
  }

  /** Holt den Wert eines Ausgangs
   * 
   * @return Controller Wert
   */
    @Override
    public Value getValue(int in) {
      // Any index other than 1, including negative ones, returns S.
      if (in == 1) {
        return  output_value2;
      } else {
        return  output_value;
      }
    }

    /** Setzt den Eingangswert eines Eingangs
   * 
   * @param in
   * @param value Controller Wert
   */
    @Override
    public void setValue(int in, Value value) {
        // Only the numeric level is copied. Unit, range and the negation flag of the input stay as
        // they are, and out-of-range indices are ignored.
        if (in >= 0 && in < input_value.size()) {
            // setze den Wert des Inputs
            input_value.get(in).setValue(value.getValue());
        }
    }

    /** Berechnet den Ausgang des Controllers
     * 
     */
    @Override
    public void calcControl() {
       boolean x = false;
       boolean y = false;
       
       // Gehe alle Eingänge durch
       for (int i = 0; i < anzahl_eingaenge; i++) {
           
           boolean non_connected = true;
           boolean value;
           
           // prüfe ob der Eingang an irgendwen angeschlossen ist
           for (int j = 0; j < ((Panel) getParent()).getConnectList().size(); j++) {
                
                Connect connection = (Connect) ((Panel) getParent()).getConnectList().get(j);
                
                // An input counts as connected when either end of any connection on the parent
                // panel carries this device's id hash and this input index. The whole list is
                // scanned for every input on every evaluation.
                if (connection.get_head_a_id_hash() == this.getId_hash() &&
                    connection.get_head_a_input() == i) {
                        
                        // Prüfe ob das Signal überhaupt benutzt wird
                        non_connected = false;
                } 
                            
                if (connection.get_head_b_id_hash() == this.getId_hash() &&
                    connection.get_head_b_input() == i) {
                        
                        // Prüfe ob das Signal überhaupt benutzt wird
                        non_connected = false;
                } 
            }
            
            // Wenn Eingang nirgends drangehängt ist, sind nur Unknowns auf
            // dem Eingang
            if (! non_connected) {
                
                // Positive logic reads below 0.8 V as 0 and everything else as 1. Negated logic
                // reads above 2.4 V as 0 and everything else as 1. So 1.5 V reads as 1 in both
                // modes, and an unconnected pin leaves x or y at the default 0.
                value = true;
                
                if (input_value.get(i).getValue() < 0.8 && !input_value.get(i).getDigitalNegative()) {
                  value = false;
                }
            
                if (input_value.get(i).getValue() > 2.4 && input_value.get(i).getDigitalNegative()) {
                  value = false;
                }
            
                // Only indices 0 and 1 feed the sum. Further inputs from a larger number_of_inputs
                // are scanned but have no effect.
                if (i == 0) {
                    x = value;
                }
                
                if (i == 1) {
                    y = value;
                }
            
            }
        }

        
        // The four branches cover every combination of x and y. Each one first compares the stored
        // outputs with the new levels and calls resetDesktop only when S or Co changes. The new
        // values are written afterwards, so the comparison always sees the previous state.
        if (!x && !y) {
            if (!(output_value.getValue() < 0.8) ||
                !(output_value2.getValue() < 0.8)) {
                ((Panel) getParent()).resetDesktop();
            }
            // 0 + 0 = 0 und C = 0
            output_value.setValue(0.0);
            output_value2.setValue(0.0);
        } else if (!x && y) {
            if (!(output_value.getValue() > 2.4) ||
                !(output_value2.getValue() < 0.8)) {
                ((Panel) getParent()).resetDesktop();
            }
            // 0 + 1 = 1 und C = 0
            output_value.setValue(5.0);
            output_value2.setValue(0.0);
        } else if (x && !y) {
            if (!(output_value.getValue() > 2.4) ||
                !(output_value2.getValue() < 0.8)) {
                ((Panel) getParent()).resetDesktop();
            }
            // 1 + 0 = 1 und C = 0
            output_value.setValue(5.0);
            output_value2.setValue(0.0);
        } else if (x && y) {
            // Example: x = y = 1 gives S = 0 V and Co = 5 V. With the start values this branch
            // finds no change and skips the reset.
            if (!(output_value.getValue() < 0.8) ||
                !(output_value2.getValue() > 2.4)) {
                ((Panel) getParent()).resetDesktop();
            }
            // 1 + 1 = 0 und C = 1
            output_value.setValue(0.0);
            output_value2.setValue(5.0);
        }
    }

    /** Parameter Dialog öffnen
     * 
     * @param e 
     */
    @Override
    public void configurateElement(ActionEvent e) {
        
        // Dialog an Mausposition setzen
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x,
                MouseInfo.getPointerInfo().getLocation().y);
         
        // Anzeigen des Parameterdatensatzes
        final String device = getName();
        config_dialog.set_device(device);
        // Hash Generieren
        final int hash_code = config_dialog.hash();
        

        
        // Dialog anzeigen und warten, bis Benutzer OK oder Abbruch gedrückt hat.
        config_dialog.setVisible(true);
        
        // Parameter nur übernehemen, wenn der Benutzer OK gedrückt hat
        if (config_dialog.get_dialog_closed_by_okay() == true) {
            
            output_value.setDev(config_dialog.get_device());
            setName(config_dialog.get_device());
            ((Panel) getParent()).setLoadMode();
            
            // Update GUI (repaint)
            getParent().updateUI();
            
            // The configuration is flagged as changed only when the name text differs. Confirming
            // with the same name only repaints.
            if (hash_code != config_dialog.hash()) {
                setConfChange();
            }
            

 
        }            
    }

    /** Berechnet die Gatterhöhe
    * 
    * @return 
    */
    private int calc_height(int anzahl_eingaenge) {
      // Example: 2 inputs give 2 * 15 + 36 = 66 pixels.
      return(anzahl_eingaenge * 15 + 36);
    }
    
    /** Zeichnet das Gatter
     * 
     * @param g 
     */
    @Override
    public void drawDetailObject(Graphics2D g) {      
        
        // Sprache auf Deutschland setzen
        Locale.setDefault (Locale.GERMANY);
        
        // Position des Gatters bestimmen
        final int x_top = this.getPosX() + this.getBorderWidth();
        // The drawing area starts below the title text and inside the border on every side.
        final int y_top = this.getPosY() + this.getFontTitleHeight() + this.getBorderWidth();
        
        final int x_bottom = this.getPosX() + this.getWidth() - this.getBorderWidth();
        final int y_bottom = this.getPosY() + this.getHeight() - this.getBorderWidth();
        
        final int breite = x_bottom - x_top;
        final int hoehe  = y_bottom - y_top;
        
        // setzte Anti-Aliasing
        g.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        final Font font = new Font(null, 1, 8);  // 8 Punkt passt zum Standard Schaltbild
        g.setFont (font);
        
        final BasicStroke stroke_line = new BasicStroke (1, 0, 0);  // mit Spitzen Enden und Eckenschneiden
        g.setStroke(stroke_line);
        
        // setze Schriftart für die Pin-Bezeichnungen
        final Font font_symbol = new Font(null, 1, 9);  
        // Style 1 is bold. This 9 point font is the one active for all labels drawn below.
        g.setFont (font_symbol);
      
        // Daten aus Font ermitteln, (nicht alle Fonts sind monospaced)
        final FontMetrics fm = g.getFontMetrics();
      
        // Summe S
        g.drawLine(x_top + breite - pin_breite , this.getConnectPinY(-1, 0), x_top + breite , this.getConnectPinY(-1, 0));
        // Output labels are right-aligned with a 2 pixel gap before the pin. Half the font height
        // minus 2 lowers the baseline so the text sits roughly centred on the pin line.
        g.drawString("S", x_top + breite - pin_breite - fm.stringWidth("S") - 2, this.getConnectPinY(-1, 0) + fm.getHeight() / 2 - 2);    
      
        // Übertrag Co
        g.drawLine(x_top + breite - pin_breite , this.getConnectPinY(-1, 1), x_top + breite , this.getConnectPinY(-1, 1));
        g.drawString("Co", x_top + breite - pin_breite - fm.stringWidth("Co") - 2, this.getConnectPinY(-1, 1) + fm.getHeight() / 2 - 2);    
        
        // Eingänge anzeigen
        for (int i = 0; i < anzahl_eingaenge; i++) {
        
          // getConnectPinY addresses inputs as (i, -1) and outputs as (-1, k).
          g.drawLine(x_top, this.getConnectPinY(i,-1), x_top + pin_breite, this.getConnectPinY(i, -1));
        
          // Kreis für negierten Eingang
          if (input_value.get(i).getDigitalNegative() == true) {
            // A filled 7 pixel circle ending at the inner end of the pin, reaching from 3 pixels
            // above to 4 below the pin line.
            g.fillOval(x_top + pin_breite - 7, this.getConnectPinY(i, -1) - 3, 7, 7);
          }
          
          // Eingangsbezeichnung zeichnen
          if (i == 0) {
            g.drawString("X", x_top + pin_breite + 3, this.getConnectPinY(i, -1) + fm.getHeight() / 2 - 2);    
          } 
          if (i == 1) {
            g.drawString("Y", x_top + pin_breite + 3, this.getConnectPinY(i, -1) + fm.getHeight() / 2 - 2);    
          } 
        }
        
        // Gatterrahmen anzeigen
        g.drawRect(x_top + pin_breite, this.getConnectPinY(0, -1) - 10, breite - pin_breite * 2, 
                                       this.getConnectPinY(anzahl_eingaenge - 1, -1) - this.getConnectPinY(0, -1) + 20);
        
    }

    /** Prüft ob sich die Maus über einem Eingang befindet
     * 
     * @param input Eingang
     * @param x Maus X-Position
     * @param y Maus Y-Position
     * @return true = Maus ist über Eingang input
     */
    private boolean is_mouse_over_input(int input, int x, int y)
    {
        // linke Kante des Gatters bestimmen
        final int x_top = this.getPosX() + this.getBorderWidth();
        
        // The hit box runs in x from the left edge to the end of the pin and in y to within 4
        // pixels of the pin line, with inclusive bounds. Coordinates must already be unscaled.
        if (x < x_top)
        {
            return(false);
        }
        
        if (x > x_top + pin_breite)
        {
            return(false);
        }
        
        if (y < this.getConnectPinY(input, -1) - 4 )
        {
            return(false);
        }
        
        if (y > this.getConnectPinY(input, -1) + 4)
        {
            return(false);
        }
        
        // ok
        return(true);
    }
    
    public void closePlotter()
    {
        
    }
    
  
  public void pressedMouseDetailObject(MouseEvent evt) { 
  }
  
  public void releasedMouseDetailObject(MouseEvent evt) {

  }
  
    /** Doppelklick auf einen Eingang schaltet dessen Logik um
     * 
     * @param evt
     */
    @Override
    public void clickMouseDetailObject(MouseEvent evt) { 
        
        // Teste alle Eingänge
        for (int i = 0; i < anzahl_eingaenge; i++)
        {
              // Mouse coordinates are divided by the scale factor so they match the unscaled
              // positions the hit test uses.
              if (is_mouse_over_input(i, (int) ((evt.getX() / getScaleFactor())), (int) ((evt.getY() / getScaleFactor()))))
              {
                  // Only a left double click toggles the logic. Single clicks and other buttons do
                  // nothing.
                  if (evt.getButton() == java.awt.event.MouseEvent.BUTTON1 && evt.getClickCount() == 2) {
                
                  // toggle Eingangslogik
                  if (input_value.get(i).getDigitalNegative() == false) {
                    input_value.get(i).setDigitalNegative();
                  } else {
                    input_value.get(i).setDigitalPositive();
                  }

                  // Werte neu berechnen
                  setDataObsolete();

                  // Update GUI (repaint)
                  getParent().updateUI();
                }
              }
        }
    }

  public void draggMouseDetailObject(MouseEvent evt)
  {
    
  }

  public void mouseWheelMovedDetailObject(MouseWheelEvent evt)
  {
    
  }

  public void exitedMouseDetailObject(MouseEvent evt)
  {
    
  }
  
  
  public void keyTypedDetailObject(KeyEvent evt)
  {
    
  }
  
  public void keyPressedDetailObject(KeyEvent evt)
  {
    
  }
  
  public void keyReleasedDetailObject(KeyEvent evt)
  {
    
  }
  
  
}
