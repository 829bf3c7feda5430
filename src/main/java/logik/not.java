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

import observer.Control;
import observer.Panel;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import utilities.xml_tool;

/**
 * Bildet einen NOT Baustein ab
 *
 */
public class not extends Control {

   /**
    * configurateElement replaces this list with a new one, so other code must not keep a reference
    * to it.
    */
   List<Value> input_value = new ArrayList<Value>();
   private Value output_value;
   private not_config config_dialog;
   private int anzahl_eingaenge;
   private int pin_breite = 10;

   /**
    * Liest den Typ des Reglers ein
    *
    * @return Name des Reglers als String
    */
   @Override
   public String getType() {
      return "logik.not";
   }

   /**
    * Fragt ab ob das Bauteil in die Zwischenablage kopiert werden kann
    *
    * @return true = Objekt kann in Zwischenablage kopiert Werden
    */
   @Override
   public boolean isCopyAble() {
      return true;
   }

   /**
    * Setzt Quellengrenzen
    *
    * @param input_number input number to set
    */
   @Override
   public void resetValue(int input_number) {
      // Out-of-range input numbers are ignored silently.
      if (input_number >= 0 && input_number < input_value.size()) {
         Value input = input_value.get(input_number);
         input.setDigital();
         input.setUnit("V");
         input.setMin(0);
         input.setMax(5);
         input.setValue(0);
      }
   }

   /**
    * Konstruktor des Bausteins
    *
    */
   public not() {
      config_dialog = new not_config(null, true);
      setName("NOT");
      // Anzahl der Anschluesse
      anzahl_eingaenge = 1;
      setNumberOfInputs(anzahl_eingaenge);
      setNumberOfOutputs(1);
      // Technische Daten
      Value value = new Value();
      value.setDev(getName());
      value.setUnit("V");
      value.setName("Eingang 1");
      value.setMin(0);
      value.setMax(5);
      value.setValue(0);
      // Digitale Signale
      value.setDigital();
      input_value.add(value);
      // Empty pin labels keep the small symbol free of text.
      setNameOfInputs(0, "");

      output_value = new Value();
      output_value.setDev(getName());
      output_value.setUnit("V");
      output_value.setName("Ergebnis");
      output_value.setMin(0);
      output_value.setMax(5);
      output_value.setValue(0);
      // Digitale Signale
      output_value.setDigital();
      setNameOfOutputs(0, "");
      // Breite und Hoehe des Objektes einstellen
      setWidth(45);
      // One row is added for the output, so the height fits inputs plus output.
      setHeight(calc_height(anzahl_eingaenge + 1));
   }

   /**
    * beendet den Plotter
    *
    */
   @Override
   public void closePlotter() {
   }

   /**
    * Liest die Daten eines Quellenbausteins ab
    *
    * @return Datenobject zurueckliefern
    */
   @Override
   public Value getObserverValueDetail(int in, int out) {
      // Asking for an input and an output together returns null; a caller selects one side by
      // passing a negative number for the other.
      if (in >= 0 && out >= 0) {
         return null;   // kein in und output
      }
      if (out == 0) {
         return output_value;
      } else if (in >= 0 && in < input_value.size()) {
         return input_value.get(in);   // inputs
      }
      return null;
   }

   /**
    * Setzt alle Parameter ueber XML
    *
    * @param eElement an der richtigen Position schon im XML Baum
    */
   @Override
   public void setAllParameterAsXml(Element eElement) {
      setId(eElement.getAttribute("id"));
      setName(xml_tool.XMLElementToString(eElement, "name"));
      // A missing tag makes item(0) null and throws; non-numeric text throws
      // NumberFormatException.
      anzahl_eingaenge = Integer.parseInt(eElement.getElementsByTagName("number_of_inputs").item(0).getChildNodes().item(0).getNodeValue());
      setNumberOfInputs(anzahl_eingaenge);
      setHeight(calc_height(anzahl_eingaenge + 1));
      // Inputs
      for (int i = 0; i < anzahl_eingaenge; i++) {
         setNameOfInputs(i, "");
      }
      // Outputs
      output_value.setDev(getName());
      setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
         Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
      // Outputs
      Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);

      NodeList nOutputList = eOutputs.getChildNodes();
      Element eOutputElement = (Element) nOutputList.item(0);
      output_value.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
      output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
      output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
      // The unit element must exist; an empty one yields the unit "".
      if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
         output_value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
      } else {
         output_value.setUnit("");
      }

      // Inputs
      Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);

      NodeList nInputList = eInputs.getChildNodes();
      // The list is emptied before reading, so a missing input element leaves the block with fewer
      // inputs than anzahl_eingaenge.
      input_value.clear();
      // ueber alle Inputs
      for (int i = 0; i < anzahl_eingaenge; i++) {
         // The inputs element must hold only input elements in order; any whitespace text node at
         // index i makes this cast throw.
         Element eInputElement = (Element) nInputList.item(i);

         Value value = new Value();
         value.setDev(getName());
         value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
         value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
         value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
         // The unit comes from eOutputElement here, so each input gets the output's unit text.
         if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
            value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
         } else {
            value.setUnit("");
         }
         value.setValue(0.0);
         value.setDigital();
         // Only the exact lowercase text "true" makes the input negated; any other text makes it
         // positive.
         if (eInputElement.getElementsByTagName("negative").item(0).getChildNodes().item(0).getNodeValue().compareTo("true") == 0) {
            value.setDigitalNegative();
         } else {
            value.setDigitalPositive();
         }

         input_value.add(value);
      }
   }

   /**
    * Setzt die Parameter als XML an angegebener Stelle
    *
    * @param xml_doc XML Dokument
    * @param xml_data Position im Doc
    */
   @Override
   public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
      // Controll eintrag
      Element control = xml_doc.createElement("control");
      xml_data.appendChild(control);
      // Type
      Attr attr_type = xml_doc.createAttribute("type");
      attr_type.setValue(getType());
      control.setAttributeNode(attr_type);
      // ID
      Attr attr_id = xml_doc.createAttribute("id");
      attr_id.setValue(getId());
      control.setAttributeNode(attr_id);
      // Name
      Element name = xml_doc.createElement("name");
      name.appendChild(xml_doc.createTextNode(getName()));
      control.appendChild(name);
      // number_of_inputs
      Element anz_inputs = xml_doc.createElement("number_of_inputs");
      anz_inputs.appendChild(xml_doc.createTextNode(Integer.toString(anzahl_eingaenge)));
      control.appendChild(anz_inputs);
      // Pos x und Pos Y
      Element pos_x = xml_doc.createElement("pos_x");
      pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
      control.appendChild(pos_x);
      Element pos_y = xml_doc.createElement("pos_y");
      pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
      control.appendChild(pos_y);
      // Inputs
      Element inputs = xml_doc.createElement("inputs");
      control.appendChild(inputs);
      for (int i = 0; i < anzahl_eingaenge; i++) {
         // Input
         Element input = xml_doc.createElement("input");
         inputs.appendChild(input);
         // ID
         Attr input_id = xml_doc.createAttribute("id");
         input_id.setValue(String.valueOf(i));
         input.setAttributeNode(input_id);
         // signal
         Element input_name = xml_doc.createElement("signal");
         input_name.appendChild(xml_doc.createTextNode(input_value.get(i).getName()));
         input.appendChild(input_name);
         // max
         Element input_max = xml_doc.createElement("max");
         input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(i).getMax())));
         input.appendChild(input_max);
         // min
         Element input_min = xml_doc.createElement("min");
         input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(i).getMin())));
         input.appendChild(input_min);
         // unit
         Element input_unit = xml_doc.createElement("unit");
         input_unit.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(i).getUnit())));
         input.appendChild(input_unit);
         // negative
         Element input_neg = xml_doc.createElement("negative");
         // The polarity written here is read back by setAllParameterAsXml; the output has no such
         // flag.
         if (input_value.get(i).getDigitalNegative() == false) {
            input_neg.appendChild(xml_doc.createTextNode("false"));
         } else {
            input_neg.appendChild(xml_doc.createTextNode("true"));
         }
         input.appendChild(input_neg);
      }

      // Outputs
      Element outputs = xml_doc.createElement("outputs");
      control.appendChild(outputs);

      // Output
      Element output = xml_doc.createElement("output");
      outputs.appendChild(output);
      // ID
      Attr output_id = xml_doc.createAttribute("id");
      output_id.setValue("0");
      output.setAttributeNode(output_id);
      // signal
      Element output_name = xml_doc.createElement("signal");
      // getValue runs calcControl first, so saving also recomputes the output and may call
      // resetDesktop.
      output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
      output.appendChild(output_name);
      // max
      Element output_max = xml_doc.createElement("max");
      output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMax())));
      output.appendChild(output_max);
      // min
      Element output_min = xml_doc.createElement("min");
      output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMin())));
      output.appendChild(output_min);
      // unit
      Element output_unit = xml_doc.createElement("unit");
      output_unit.appendChild(xml_doc.createTextNode(getValue(0).getUnit()));
      output.appendChild(output_unit);
   }

   /**
    * Berechnet den Baustein und liefert den Wert am Ausgang.
    *
    * @param output_number Ausgangsnummer
    * @return Wert am Ausgang
    */
   @Override
   public Value getValue(int output_number) {
      // output_number is ignored; every call recomputes and returns the single output.
      calcControl();
      return output_value;
   }

   /**
    * Setz einen Wert an einem Eingang
    *
    * @param input_number
    * @param value
    */
   @Override
   public void setValue(int input_number, Value value) {
      if (input_number >= 0 && input_number < input_value.size()) {
         // Only the number is copied; this input keeps its own unit, range and digital polarity.
         input_value.get(input_number).setValue(value.getValue());
      }
   }

   /**
    * Berechnet die Werte der Steuerung
    *
    */
   @Override
   public void calcControl() {
      // Two thresholds with hysteresis: above 2.4 the output goes to 0, below 0.8 it goes to 5,
      // and between them it keeps its last value. resetDesktop is called only when the output is
      // about to flip, because the inner test matches the old level that is being replaced.
      if (input_value.get(0).getValue() > 2.4) {
         if (output_value.getValue() > 2.4) {
            ((Panel) getParent()).resetDesktop();
         }
         output_value.setValue(0d);
      }
      if (input_value.get(0).getValue() < 0.8) {
         if (output_value.getValue() < 0.8) {
            ((Panel) getParent()).resetDesktop();
         }
         output_value.setValue(5d);
      }
   }

   /**
    * Zeigt den Konfigurationsdialog und uebernimmt die Parameter
    *
    * @param event
    */
   @Override
   public void configurateElement(ActionEvent event) {
      config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
      // Daten in den Dialog einfuegen
      config_dialog.set_device(getName());
      // The hash is taken before the dialog opens, so setConfChange runs only if the user actually
      // changed something.
      int hash_code = config_dialog.hash();
      // Configurations Dialog anzeigen
      config_dialog.setVisible(true);

      if (config_dialog.get_dialog_closed_by_okay() == true) {
         // neue Parameter anwenden
         output_value.setDev(config_dialog.get_device());
         setName(config_dialog.get_device());
         // Die Simulation liest die Eingangsliste: Umbau unter ihrer Sperre
         getOmniControl().getWriteLock().lock();
         try {
         // anzahl_eingaenge is not changed by the dialog, so the count stays the same and only
         // names and polarity are rebuilt.
         setNumberOfInputs(anzahl_eingaenge);
         // temporaere Eingaenge anlegen
         List<Value> temp_input_value = input_value;
         // Speicher neu anlegen
         input_value = new ArrayList<Value>();
         // Eingaenge anlegen
         for (int i = 0; i < anzahl_eingaenge; i++) {
            Value value = new Value();
            value.setDev(config_dialog.get_device());
            value.setUnit("V");
            value.setName("Eingang " + (i + 1));
            value.setMin(0);
            value.setMax(5);
            value.setValue(0);
            // alte Parameter setzten wenn vorhanden

            value.setDigital();
            // Polarity is carried over by index; inputs beyond the old list keep their defaults.
            if (i < temp_input_value.size()) {
               // digital negative
               if (temp_input_value.get(i).getDigitalNegative() == true) {
                  value.setDigitalNegative();
               }
               // digital positiv
               if (temp_input_value.get(i).getDigitalNegative() == false) {
                  value.setDigitalPositive();
               }
            }
            input_value.add(value);
            setNameOfInputs(i, "");
         }
         } finally {
            getOmniControl().getWriteLock().unlock();
         }
         setHeight(calc_height(anzahl_eingaenge + 1));
         ((Panel) getParent()).setLoadMode();
         getParent().updateUI();
         if (hash_code != config_dialog.hash()) {
            setConfChange();
         }
      }
   }

   /**
    * Berechnet die Hoehe des Fensters
    *
    * @param anzahl_eingaenge
    * @return Hoehe fuer gegebene Anzahl der Eingaenge
    */
   private int calc_height(int anzahl_eingaenge) {
      // Example: the constructor passes 1 input + 1 = 2, giving 2 * 15 + 36 = 66 pixels.
      return anzahl_eingaenge * 15 + 36;
   }

   /**
    * Zeichnet die Detail-Darstellung des Objektes
    *
    * @param g Graphic2D object
    */
   @Override
   public void drawDetailObject(Graphics2D g) {
      // This sets the default locale for the whole JVM on every repaint.
      Locale.setDefault(Locale.GERMANY);
      int x_top = getPosX() + getBorderWidth();
      int y_top = getPosY() + getFontTitleHeight() + getBorderWidth();
      int x_bottom = getPosX() + getWidth() - getBorderWidth();
      int y_bottom = getPosY() + getHeight() - getBorderWidth();
      int breite = x_bottom - x_top;
      int hoehe = y_bottom - y_top;
      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      // Font und Breite
      Font font = new Font(null, Font.BOLD, 8);
      g.setFont(font);
      // Line width
      BasicStroke stroke_line = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
      g.setStroke(stroke_line);
      // Ausgang
      g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 0), x_top + breite, getConnectPinY(-1, 0));
      // The 7x7 dot at the inner end of the output pin is the negation mark, shifted up by 3 to
      // centre it on the line.
      g.fillOval(x_top + breite - pin_breite, getConnectPinY(-1, 0) - 3, 7, 7);
      for (int i = 0; i < anzahl_eingaenge; i++) {
         g.drawLine(x_top, getConnectPinY(i, -1), x_top + pin_breite, getConnectPinY(i, -1));
         if (input_value.get(i).getDigitalNegative()) {
            // A negated input gets the same dot, ending flush at the box edge.
            g.fillOval(x_top + pin_breite - 7, getConnectPinY(i, -1) - 3, 7, 7);
         }
      }
      // The body box reaches 15 pixels above the first input pin and 15 below the last, hence the
      // span plus 30.
      g.drawRect(x_top + pin_breite, getConnectPinY(0, -1) - 15, breite - pin_breite * 2, getConnectPinY(anzahl_eingaenge - 1, -1) - getConnectPinY(0, -1) + 30);
      // Symbol
      Font font_symbol = new Font(null, Font.BOLD, 9);
      g.setFont(font_symbol);
      FontMetrics fm = g.getFontMetrics();
      // "1" is the symbol drawn inside the box, centred horizontally and lowered by 3 to sit on
      // the output pin line.
      g.drawString("1", x_top + breite / 2 - fm.stringWidth("1") / 2, getConnectPinY(-1, 0) + 3);
   }

   /**
    * Berechnet ob die Maus ueber einem Eingang steht
    *
    * @param input Eingangsnummer
    * @param mouse_x x Position
    * @param mouse_y y Position
    * @return true = ueberfahren mit Maus
    */
   private boolean is_mouse_over_input(int input, int mouse_x, int mouse_y) {
      int x_top = getPosX() + getBorderWidth();
      // The hit area is the pin length wide and 9 pixels tall (pin line plus or minus 4).
      if (mouse_x < x_top || mouse_x > x_top + pin_breite) {
         return false;
      }
      if (mouse_y < getConnectPinY(input, -1) - 4 || mouse_y > getConnectPinY(input, -1) + 4) {
         return false;
      }
      return true;
   }

   /**
    * Maus gedrueckt (keine Funktion)
    *
    * @param evt MouseEvent
    */
   @Override
   public void pressedMouseDetailObject(MouseEvent evt) {
   }

   /**
    * Maus losgelassen (keine Funktion)
    *
    * @param evt MouseEvent
    */
   @Override
   public void releasedMouseDetailObject(MouseEvent evt) {
   }

   /**
    * Maus geklickt (keine Funktion)
    *
    * @param evt MouseEvent
    */
   @Override
   public void clickMouseDetailObject(MouseEvent evt) {
   }

   /**
    * Ueberschieben des Verschiebens (disabled)
    *
    * @param evt
    */
   @Override
   public void draggMouseDetailObject(MouseEvent evt) {
   }

   /**
    * Mausrad bewegt (keine Funktion)
    *
    * @param evt MouseEvent
    */
   @Override
   public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {
   }

   /**
    * Maus hat das Objekt verlassen (keine Funktion)
    *
    * @param evt MouseEvent
    */
   @Override
   public void exitedMouseDetailObject(MouseEvent evt) {
   }

   /**
    * Press key
    *
    * @param evt KeyEvent
    */
   @Override
   public void keyTypedDetailObject(KeyEvent evt) {
   }

   /**
    * Pressed key
    *
    * @param evt KeyEvent
    */
   @Override
   public void keyPressedDetailObject(KeyEvent evt) {
   }

   /**
    * Released key
    *
    * @param evt KeyEvent
    */
   @Override
   public void keyReleasedDetailObject(KeyEvent evt) {
   }
}
