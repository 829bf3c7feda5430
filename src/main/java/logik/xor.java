/*
 * Implements an XOR gate element for the simulation panel. It has a configurable number of digital
 * 0 to 5 V inputs and one output that is 5 V exactly when one connected input is active. Wired
 * values arrive through setValue, and getValue recomputes the output through calcControl on every
 * read; calcControl consults the parent Panel's connection list so that inputs without a wire are
 * ignored. A double click on an input pin inverts that input, which changes both the logic and the
 * drawing. The configuration dialog and the XML loader rebuild the input list, the input count and
 * the element height together, and getAllParameterAsXml writes the layout that
 * setAllParameterAsXml reads back.
 */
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

public class xor extends Control {

   /**
    * One Value per input, indexed like the input pins. Its size matches anzahl_eingaenge after
    * construction, loading and configuration. configurateElement swaps in a new list rather than
    * editing this one.
    */
   List<Value> input_value = new ArrayList<>();
   /**
    * The single output. This Value object is kept across reconfiguration and loading; only its
    * fields change.
    */
   private Value output_value;
   private xor_config config_dialog;

   /**
    * Input count that drives the loops in calcControl, drawing and XML, as well as calc_height.
    */
   private int anzahl_eingaenge;
   /**
    * Length in pixels of the drawn pin stubs, and also the width of the clickable area in
    * is_mouse_over_input.
    */
   private int pin_breite = 10;

   @Override
   public String getType() {
      return ("logik.xor");
   }

   @Override
   public boolean isCopyAble() {
      return true;

   }

   /**
    * Restores one input to a digital value of 0 V with a 0 to 5 V range; indices outside the list
    * are ignored.
    */
   @Override
   public void resetValue(int input_number) {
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
    * Starts as a two-input gate with 0 V on all pins. The modal dialog is created once and reused
    * by every configurateElement call.
    */
   public xor() {
      config_dialog = new xor_config(null, true);
      setName("XOR");
      anzahl_eingaenge = 2;
      setNumberOfInputs(anzahl_eingaenge);
      setNumberOfOutputs(1);

      // The two default inputs are built field by field, the same way configurateElement builds
      // them, with empty pin labels.
      Value value = new Value();
      value.setDev(getName());
      value.setUnit("V");
      value.setName("Eingang 1");
      value.setMin(0);
      value.setMax(5);
      value.setValue(0);
      value.setDigital();
      input_value.add(value);
      setNameOfInputs(0, "");

      value = new Value();
      value.setDev(getName());
      value.setUnit("V");
      value.setName("Eingang 2");
      value.setMin(0);
      value.setMax(5);
      value.setValue(0);
      value.setDigital();
      input_value.add(value);
      setNameOfInputs(1, "");

      output_value = new Value();
      output_value.setDev(getName());
      output_value.setUnit("V");
      output_value.setName("Ergebnis");
      output_value.setMin(0);
      output_value.setMax(5);
      output_value.setValue(0);
      output_value.setDigital();
      setNameOfOutputs(0, "");

      setWidth(45);
      // Gives a height of 66 for two inputs; see calc_height.
      setHeight(calc_height(anzahl_eingaenge));

   }

   /**
    * Returns the output for output 0 with a negative input index, and an input Value for a valid
    * input index with a negative output index. Every other combination returns null, including any
    * call where both indices are non-negative.
    */
   @Override
   public Value getObserverValueDetail(int in, int out) {
      if (in >= 0 && out >= 0) {
         return null;
      }

      if (out == 0) {
         return output_value;
      }

      if (in >= 0 && in < input_value.size()) {
         return (input_value.get(in));
      }

      return null;

   }

   /**
    * Reads the layout written by getAllParameterAsXml. Every element looked up here must exist and
    * hold text, except unit, which may be empty and then yields an empty unit. number_of_inputs
    * and the coordinates must parse as integers and min and max as doubles, otherwise the parsers
    * throw.
    */
   @Override
   public void setAllParameterAsXml(Element eElement) {

      setId(eElement.getAttribute("id"));
      setName(xml_tool.XMLElementToString(eElement, "name"));
      anzahl_eingaenge = Integer.parseInt(eElement.getElementsByTagName("number_of_inputs").item(0).
         getChildNodes().item(0).getNodeValue());
      setNumberOfInputs(anzahl_eingaenge);
      setHeight(calc_height(anzahl_eingaenge));
      for (int index = 0; index < anzahl_eingaenge; index++) {
         setNameOfInputs(index, "");
      }
      output_value.setDev(getName());
      setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
         Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

      // Only the first child of outputs is read, because the gate has a single output.
      Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
      NodeList nOutputList = eOutputs.getChildNodes();
      Element eOutputElement = (Element) nOutputList.item(0);
      output_value.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
      output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
      output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
      if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
         output_value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
      } else {
         output_value.setUnit("");
      }

      Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
      // Inputs are taken by position from the children of inputs. That element must therefore hold
      // exactly the input elements in order, with no other nodes between them, for the Element
      // cast to hold.
      NodeList nInputList = eInputs.getChildNodes();

      // The old input Values are dropped and rebuilt with value 0; only the polarity is taken from
      // the file.
      input_value.clear();
      for (int index = 0; index < anzahl_eingaenge; index++) {
         Element eInputElement = (Element) nInputList.item(index);
         Value value = new Value();
         value.setDev(getName());
         value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));

         value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
         value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
         if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
            value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
         } else {
            value.setUnit("");
         }
         value.setValue(0);
         value.setDigital();

         // Only the exact text true makes an input inverted; any other text leaves it
         // non-inverted.
         if (eInputElement.getElementsByTagName("negative").item(0).getChildNodes().item(0).getNodeValue().compareTo("true") == 0) {
            value.setDigitalNegative();
         } else {
            value.setDigitalPositive();
         }
         input_value.add(value);

      }

   }

   /**
    * Appends one control element with type and id attributes, then name, number_of_inputs, pos_x
    * and pos_y. It adds one input element per input, holding signal, max, min, unit and negative,
    * and one output element with id 0.
    */
   @Override
   public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
      Element control = xml_doc.createElement("control");
      xml_data.appendChild(control);

      Attr attr_type = xml_doc.createAttribute("type");
      attr_type.setValue(getType());
      control.setAttributeNode(attr_type);

      Attr attr_id = xml_doc.createAttribute("id");
      attr_id.setValue(getId());
      control.setAttributeNode(attr_id);

      //Device-Name
      Element name = xml_doc.createElement("name");
      name.appendChild(xml_doc.createTextNode(getName()));
      control.appendChild(name);

      //Anzahl der Eingänge
      Element anz_inputs = xml_doc.createElement("number_of_inputs");
      anz_inputs.appendChild(xml_doc.createTextNode(Integer.toString(anzahl_eingaenge)));
      control.appendChild(anz_inputs);


      //X-Achse
      Element pos_x = xml_doc.createElement("pos_x");
      pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
      control.appendChild(pos_x);

      //Y-Achse
      Element pos_y = xml_doc.createElement("pos_y");
      pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
      control.appendChild(pos_y);

      Element inputs = xml_doc.createElement("inputs");
      control.appendChild(inputs);

      for (int index = 0; index < anzahl_eingaenge; index++) {
         Element input = xml_doc.createElement("input");
         inputs.appendChild(input);

         Attr input_id = xml_doc.createAttribute("id");
         input_id.setValue(String.valueOf(index));
         input.setAttributeNode(input_id);

         //Signal-Name
         Element input_name = xml_doc.createElement("signal");
         input_name.appendChild(xml_doc.createTextNode(input_value.get(index).getName()));
         input.appendChild(input_name);

         // Maximum
         Element input_max = xml_doc.createElement("max");
         input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(index).getMax())));
         input.appendChild(input_max);

         // minimum
         Element input_min = xml_doc.createElement("min");
         input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(index).getMin())));
         input.appendChild(input_min);

         // Einheit
         Element input_unit = xml_doc.createElement("unit");
         input_unit.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(index).getUnit())));
         input.appendChild(input_unit);

         // Negative Eingangssignale
         Element input_neg = xml_doc.createElement("negative");
         if (!input_value.get(index).getDigitalNegative()) {
            input_neg.appendChild(xml_doc.createTextNode("false"));
         } else {
            input_neg.appendChild(xml_doc.createTextNode("true"));
         }
         input.appendChild(input_neg);

      }

      Element outputs = xml_doc.createElement("outputs");
      control.appendChild(outputs);
      Element output = xml_doc.createElement("output");
      outputs.appendChild(output);
      Attr output_id = xml_doc.createAttribute("id");
      output_id.setValue("0");
      output.setAttributeNode(output_id);

      //Signal-Name
      Element output_name = xml_doc.createElement("signal");
      // getValue runs calcControl, so saving also recomputes the output and needs the parent
      // Panel.
      output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
      output.appendChild(output_name);

      // Maximum
      Element output_max = xml_doc.createElement("max");
      output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMax())));
      output.appendChild(output_max);

      // minimum
      Element output_min = xml_doc.createElement("min");
      output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMin())));
      output.appendChild(output_min);

      // Einheit
      Element output_unit = xml_doc.createElement("unit");
      output_unit.appendChild(xml_doc.createTextNode(getValue(0).getUnit()));
      output.appendChild(output_unit);


   }

   /**
    * The argument is not used: the single output is recomputed on every call and returned.
    */
   @Override
   public Value getValue(int output_number) {
      calcControl();
      return (output_value);
   }

   /**
    * Copies only the number into the existing input Value, so its name, range and polarity stay
    * unchanged. An out-of-range index is ignored.
    */
   @Override
   public void setValue(int input_number, Value value) {
      if (input_number >= 0 && input_number < input_value.size()) {
         input_value.get(input_number).setValue(value.getValue());
      }
   }

   /**
    * An input is active when it is connected and either above 2.4 V without inversion or below 0.8
    * V with inversion; values between 0.8 and 2.4 V count as neither. With three non-inverted
    * connected inputs at 5, 0 and 0 V, the count is 1 and the output becomes 5 V. At 5, 5 and 0 V
    * the count is 2 and the output is 0 V. An inverted input at 0 V counts as active.
    */
   @Override
   public void calcControl() {
      int count = 0;
      boolean non_connected;
      boolean total_unconnected = true;
      for (int index = 0; index < anzahl_eingaenge; index++) {
         non_connected = true;
         // An input counts as connected when any connection has this element's id hash at either
         // head together with that input index. The whole connection list is scanned again for
         // each input.
         for (int connection_idx = 0; connection_idx < ((Panel) getParent()).getConnectList().size(); connection_idx++) {
            Connect connection = (Connect) ((Panel) getParent()).getConnectList().get(connection_idx);
            if (connection.get_head_a_id_hash() == this.getId_hash()
               && connection.get_head_a_input() == index) {
               non_connected = false;
            }
            if (connection.get_head_b_id_hash() == this.getId_hash()
               && connection.get_head_b_input() == index) {
               non_connected = false;
            }
         }

         if (!non_connected) {
            if (input_value.get(index).getValue() > 2.4 && !input_value.get(index).getDigitalNegative()) {
               count++;
            }
            if (input_value.get(index).getValue() < 0.8 && input_value.get(index).getDigitalNegative()) {
               count++;
            }
            total_unconnected = false;
         }
      }

      // With no connected input the output is 0 V.
      if (total_unconnected) {
         count = 0;
      }
      // resetDesktop is called only when the output changes level: from below 0.8 V to 5 V, or
      // from above 2.4 V to 0 V.
      if (count == 1) {
         if (output_value.getValue() < 0.8) {
            ((Panel) getParent()).resetDesktop();
         }
         output_value.setValue(5.0);
      } else {
         if (output_value.getValue() > 2.4) {
            ((Panel) getParent()).resetDesktop();
         }
         output_value.setValue(0.0);
      }

   }

   /**
    * Opens the dialog at the mouse pointer with the current name and input count. The dialog was
    * built as modal, so setVisible blocks until it closes, and nothing changes unless it was
    * closed with OK.
    */
   @Override
   public void configurateElement(ActionEvent event) {
      config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
      config_dialog.set_device(getName());
      config_dialog.set_numbers_of_inputs(anzahl_eingaenge);


      // Hash taken before the dialog opens and compared afterwards, so a configuration change is
      // reported only when the dialog values differ.
      int hash_code = config_dialog.hash();
      config_dialog.setVisible(true);

      if (config_dialog.get_dialog_closed_by_okay()) {
         output_value.setDev(config_dialog.get_device());
         setName(config_dialog.get_device());
         // Die Simulation liest die Eingangsliste: Umbau unter ihrer Sperre
         getOmniControl().getWriteLock().lock();
         try {
         anzahl_eingaenge = config_dialog.get_numbers_of_inputs();
         setNumberOfInputs(anzahl_eingaenge);

         // The new list is filled under the write lock and replaces the old one. For each index
         // the old list also had, the inversion is carried over, while names, range and value are
         // reset. For example, shrinking from 4 to 2 inputs keeps the polarity of inputs 1 and 2.
         List<Value> temp_input_value = input_value;
         input_value = new ArrayList<>();
         for (int index = 0; index < anzahl_eingaenge; index++) {
            Value value = new Value();
            value.setDev(config_dialog.get_device());
            value.setUnit("V");
            value.setName("Eingang " + (index + 1));
            value.setMin(0);
            value.setMax(5);
            value.setValue(0);
            value.setDigital();
            if (index < temp_input_value.size()) {
               if (temp_input_value.get(index).getDigitalNegative()) {
                  value.setDigitalNegative();
               }
               if (!temp_input_value.get(index).getDigitalNegative()) {
                  value.setDigitalPositive();
               }
            }
            input_value.add(value);
            setNameOfInputs(index, "");
         }
         } finally {
            getOmniControl().getWriteLock().unlock();
         }
         // Height follows the new count; for example, 3 inputs give 81.
         setHeight(calc_height(anzahl_eingaenge));

         ((Panel) getParent()).setLoadMode();
         getParent().updateUI();

         // Detect any changes
         if (hash_code != config_dialog.hash()) {
            setConfChange();
         }

      }
   }

   /**
    * 15 pixels per input plus 36; for example, 2 inputs give 66 and 4 give 96.
    */
   private int calc_height(int anzahl_eingaenge) {
      return (anzahl_eingaenge * 15 + 36);
   }

   /**
    * Draws the output pin stub at the right edge and one stub per input at the left, with a filled
    * circle on inverted inputs. The box spans from 10 pixels above the first input pin to 10 below
    * the last, and the =1 label is centred at output-pin height.
    */
   @Override
   public void drawDetailObject(Graphics2D g) {
      // Sets the default locale of the whole JVM, not only of this drawing.
      Locale.setDefault(Locale.GERMANY);

      int x_top = (int) (getPosX() + getBorderWidth());
      int y_top = (int) (getPosY() + getFontTitleHeight() + getBorderWidth());
      int x_bottom = (int) (getPosX() + getWidth() - getBorderWidth());
      int y_bottom = (int) (getPosY() + getHeight() - getBorderWidth());
      int breite = x_bottom - x_top;
      int hoehe = y_bottom - y_top;



      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
         RenderingHints.VALUE_ANTIALIAS_ON);
      Font font = new Font(null, Font.BOLD, 8);
      g.setFont(font);

      BasicStroke stroke_line = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
      g.setStroke(stroke_line);
      g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 0), x_top + breite, getConnectPinY(-1, 0));

      for (int index = 0; index < anzahl_eingaenge; index++) {
         g.drawLine(x_top, getConnectPinY(index, -1), x_top + pin_breite, getConnectPinY(index, -1));
         if (input_value.get(index).getDigitalNegative()) {
            g.fillOval(x_top + pin_breite - 7, getConnectPinY(index, -1) - 3, 7, 7);
         }
      }

      g.drawRect(x_top + pin_breite, getConnectPinY(0, -1) - 10, breite - pin_breite * 2, getConnectPinY(anzahl_eingaenge - 1, -1)
         - getConnectPinY(0, -1) + 20);

      Font font_symbol = new Font(null, Font.BOLD, 9);
      g.setFont(font_symbol);
      FontMetrics fm = g.getFontMetrics();
      g.drawString("=1", x_top + breite / 2 - fm.stringWidth("=1") / 2, getConnectPinY(-1, 0) + 3);

   }

   /**
    * Hit area of an input pin in unscaled coordinates: the 10-pixel width of the pin stub, and 4
    * pixels above and below the pin's y position.
    */
   private boolean is_mouse_over_input(int input, int mouse_x, int mouse_y) {


      int x_top = (int) (getPosX() + getBorderWidth());
      if (mouse_x < x_top) {
         return false;
      }
      if (mouse_x > x_top + pin_breite) {
         return false;
      }

      if (mouse_y < getConnectPinY(input, -1) - 4) {
         return false;
      }
      if (mouse_y > getConnectPinY(input, -1) + 4) {
         return false;
      }



      return true;
   }

   @Override
   public void closePlotter() {
   }

   @Override
   public void pressedMouseDetailObject(MouseEvent evt) {
   }

   @Override
   public void releasedMouseDetailObject(MouseEvent evt) {
   }

   /**
    * A left double click on an input pin toggles its inversion. Coordinates are divided by the
    * scale factor to match the unscaled pin positions, and setDataObsolete marks the data as
    * changed before the panel is redrawn.
    */
   @Override
   public void clickMouseDetailObject(MouseEvent evt) {
      for (int index = 0; index < anzahl_eingaenge; index++) {
         if (is_mouse_over_input(index, (int) (evt.getX() / getScaleFactor()), (int) (evt.getY() / getScaleFactor()))
            && evt.getButton() == MouseEvent.BUTTON1
            && evt.getClickCount() == 2) {

            if (!input_value.get(index).getDigitalNegative()) {
               input_value.get(index).setDigitalNegative();
            } else {
               input_value.get(index).setDigitalPositive();
            }
            setDataObsolete();
            // Refresh
            getParent().updateUI();
         }
      }

   }

   @Override
   public void draggMouseDetailObject(MouseEvent evt) {
      return;
   }

   @Override
   public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {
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
