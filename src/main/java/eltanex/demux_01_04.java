package eltanex;

import java.awt.BasicStroke;
import java.awt.Font;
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

import utilities.xml_tool;

/**
 * A 1:4 demultiplexer control. Inputs are indexed 0 "OLE", 1 "A0", 2 "A1", 3 "I0", and outputs 0
 * to 3 are "O0" to "O3". calcControl depends on exactly these indices.
 */
public class demux_01_04 extends Control{

  List<Value> input_value = new ArrayList<Value>();             // Liste der Eingangswerte
  List<Value> output_value = new ArrayList<Value>();            // Liste der Ausgangswerte

  private final demux_01_04_config config_dialog;
  private final int pin_breite=10;


  public String getType()
  {
    return "eltanex.demux_01_04";
  }

  public boolean isCopyAble()
  {
    return true;
  }

  /**
   * Indices outside the input list are ignored silently.
   */
  public void resetValue(int input_number) {
      if ((input_number>=0)&&(input_number<input_value.size()))
            input_value.get(input_number).setValue(0);
       }



  public demux_01_04()
  {
    config_dialog = new demux_01_04_config(null, true);

    setName("DEMUX 1:4");

    setNumberOfInputs(4);
    setNumberOfOutputs(4);

    Value value;

     // Inputs are added in index order. The list position must equal the index given to
     // setNameOfInputs and the fixed indices read in calcControl.
     value = new Value();
      value.setDev(getName());
     value.setUnit("V");
    value.setName("OLE");
    value.setMin(0);
     value.setMax(5);
       value.setValue(0);
       value.setDigital();
       setNameOfInputs(0,value.getName() );
       input_value.add(value);

    value = new Value();
    value.setDev(getName());
    value.setUnit("V");
    value.setName("A0");
    value.setMin(0);
    value.setMax(5);
    value.setValue(0);
    value.setDigital();
    setNameOfInputs(1, value.getName());
      input_value.add(value);

      value = new Value();
    value.setDev(getName());
    value.setUnit("V");
    value.setName("A1");
    value.setMin(0);
    value.setMax(5);
     value.setValue(0);
       value.setDigital();
      setNameOfInputs(2, value.getName());
    input_value.add(value);

    value = new Value();
       value.setDev(getName());
       value.setUnit("V");
      value.setName("I0");
       value.setMin(0);
       value.setMax(5);
       value.setValue(0);
       value.setDigital();
      setNameOfInputs(3, value.getName());
       input_value.add(value);



       // Outputs are added in address order, so output_value.get(adresse) in calcControl selects
       // "O0" for address 0 up to "O3" for address 3.
       value = new Value();
       value.setDev(getName());
       value.setUnit("V");
       value.setName("O0");
       value.setMin(0);
       value.setMax(5);
       value.setValue(0);
       value.setDigital();
       setNameOfOutputs(0, value.getName());
       output_value.add(value);

        value = new Value();
       value.setDev(getName());
       value.setUnit("V");
       value.setName("O1");
       value.setMin(0);
       value.setMax(5);
       value.setValue(0);
       value.setDigital();
       setNameOfOutputs(1, value.getName());
       output_value.add(value);

       value = new Value();
       value.setDev(getName());
       value.setUnit("V");
       value.setName("O2");
       value.setMin(0);
       value.setMax(5);
       value.setValue(0);
       value.setDigital();
       setNameOfOutputs(2, value.getName());
       output_value.add(value);

       value = new Value();
       value.setDev(getName());
       value.setUnit("V");
       value.setName("O3");
       value.setMin(0);
       value.setMax(5);
       value.setValue(0);
       value.setDigital();
       setNameOfOutputs(3, value.getName());
       output_value.add(value);


    setWidth(45);
    setHeight(calc_height(4));
  }

   /**
   * Hohlt sich ein Value-Objekt aus der internen Liste der Werte
   * Hierbei wird dann nur die Referenz in der rInList oder rOutList gesetzt
   * @param in - Eingangsnummer welcher Wert aus der internen AusgangswerteListe
   *             geholt werden soll
   * @param out - Ausgangsnummer welcher Wert aus der internen AusgangswerteListe
   *             geholt werden soll
   * @return geforderter Wert aus der internen AusgangswerteListe
   */
  public Value getObserverValueDetail(int in, int out)
  {
    // Only one of in and out may be non-negative. If both are, null is returned, and out is
    // checked before in. Example: (-1, 2) gives "O2", and (1, -1) gives input "A0".
    if (in>=0 && out>=0)
      return null;
    else if (out>=0 && out<output_value.size())
      return  output_value.get(out);
    else if (in>=0 && in<input_value.size())
      return  input_value.get(in);
    else
      return null;
      }

  /**
   * Setzt alle Parameter der Config-Datei mit dem eElement-Object als Wert
   * @param eElement    - Element der Config-Datei
   */
  public void setAllParameterAsXml(Element eElement)
  {
    // Only id, name and position are restored, matching what getAllParameterAsXml writes, so input
    // and output levels are not stored. A missing pos_x or pos_y element gives a
    // NullPointerException, and non-integer text gives a NumberFormatException.
    setId(eElement.getAttribute("id"));
    setName(xml_tool.XMLElementToString(eElement, "name"));
    setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
                Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
   }

  /**
   * Setzt alle Parameter in die Config-Datei
   * @param xml_doc     - Verweis auf die XML-Datei (config.xml des Panels)
   * @param xml_data    - Verweis auf den Abschnit ELEMENTS in der XML-Datei
   */
   public void getAllParameterAsXml(Document xml_doc,Element xml_data)
  {
    // The type attribute is the fully qualified class name returned by getType.
    Element control=xml_doc.createElement("control");

    xml_data.appendChild(control);

    Attr attr_type=xml_doc.createAttribute("type");
    attr_type.setValue(getType());
    control.setAttributeNode(attr_type);
    Attr attr_id=xml_doc.createAttribute("id");
    attr_id.setValue(getId());
    control.setAttributeNode(attr_id);

    Element name=xml_doc.createElement("name");
    name.appendChild(xml_doc.createTextNode(getName()));
    control.appendChild(name);
    Element pos_x=xml_doc.createElement("pos_x");
    pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
    control.appendChild(pos_x);
    Element pos_y=xml_doc.createElement("pos_y");
    pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
    control.appendChild(pos_y);
  }
  /**
   * This recalculates before every read, even for an invalid index, so the returned Value reflects
   * the current inputs. The caller receives the internal Value object itself, and its level
   * changes on later calculations.
   */
  public Value getValue(int output_number) {
    // Wert berechnen bei Modellen
    calcControl();
    if ((output_number>=0)&&(output_number<output_value.size()))
    return output_value.get( output_number);
    else return null;
       }

  /**
   * Only the numeric level is copied into this control's own Value, and the passed object is not
   * kept. A null value throws only when the index is in range.
   */
  public void setValue(int input_number,Value value) {
        if ((input_number>=0)&&(input_number<input_value.size()))
                        input_value.get(input_number).setValue(value.getValue());
         }

   /**
    * Only a level of exactly 5 counts as high.
    */
   public void calcControl(){

       // The address comes from the select inputs: "A0" adds 1 and "A1" adds 2. Example: A0=5 and
       // A1=0 give 1, so "O1" is driven, and both at 5 give 3.
       int adresse=0;


       if(input_value.get(1).getValue()==5)
           adresse++;
       if(input_value.get(2).getValue()==5)
           adresse+=2;

       // Only while input 0 is at 5 is the addressed output set to the level of "I0" (5 or 0).
       // Otherwise no output changes, and outputs that are not addressed always keep their
       // previous level.
       if(input_value.get(0).getValue() == 5){
         if(input_value.get(3).getValue() == 5)
           output_value.get(adresse).setValue(5);
         else
             output_value.get(adresse).setValue(0);
       }


      }

/**
   * Wird aufgerufen wenn mit rechten Mouse button geklickt wurde
   * wenn mit rechter Maustaste auf die Funktion geklickt wurde
   */
  public void configurateElement(ActionEvent event)
  {
    config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
    config_dialog.set_device(getName());

    // The hash is taken before the dialog opens, so setConfChange is only triggered when the
    // dialog content changed. The name is applied on OK either way.
    int hash_code=config_dialog.hash();

    config_dialog.setVisible(true);
    // Reading the result right after setVisible only works if the dialog blocks until it is
    // closed.
    if (config_dialog.get_dialog_closed_by_okay())
    {
      // The parent must be a Panel, otherwise the cast below throws a ClassCastException.
      setName(config_dialog.get_device());
      ((Panel)getParent()).setLoadMode();
      getParent().updateUI();
      if (hash_code!=config_dialog.hash())
        setConfChange();
    }
  }

   /**
   * Berechniung der Höhe
   * @param anzahl_eingaenge - Anzahl der Eingänge
   * @return - Höhe
   */
  private int calc_height(int anzahl_eingaenge)
  {
    // This adds 15 pixels per input plus 36, so 4 inputs give 96.
    return anzahl_eingaenge*15+36;
  }

  /**
   * Zeichnet das Symbol im Panel
   * @param g - Graphik-Objkekt
   */
  public void drawDetailObject(Graphics2D g)
  {
    Locale.setDefault (Locale.GERMANY);
    int x_top=getPosX()+getBorderWidth();
    int y_top=getPosY()+getFontTitleHeight()+getBorderWidth();
    int x_bottom=getPosX()+getWidth()-getBorderWidth();
    int y_bottom=getPosY()+getHeight()-getBorderWidth();
    int breite=x_bottom-x_top;
    int hoehe=y_bottom-y_top;

    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    Font font=new Font(null,Font.BOLD,8);
    g.setFont(font);


      BasicStroke stroke_line=new BasicStroke(1.0f,0,0);
      g.setStroke(stroke_line);

      Font font_symbol=new Font(null,Font.BOLD,9);
      g.setFont(font_symbol);
      g.getFontMetrics();
  }

  private boolean is_mouse_over_input(int input,int mouse_x,int mouse_y)
  {
    int x_top=getPosX()+getBorderWidth();

    if (mouse_x<x_top)
      return false;
    if (mouse_x>(x_top+pin_breite))
      return false;
    if (mouse_y<getConnectPinY(input,-1)-4)
      return false;
    if (mouse_y>getConnectPinY(input,-1)+4)
      return false;

    return true;
  }

  /**
   * Funktion wird aufgerufen, wenn das Panel geschlossen werden soll. Kann
   * overwritten werden (falls notwendig)
   */
  public void closePlotter()
  {
  }

  /**
   * Funktion wird aufgerufen, wenn die linke Maustaste gedrückt wurde.
   * Funktion zum overwriten falls notwendig.
   * @param evt - das MouseEvent
   */
  public void pressedMouseDetailObject(MouseEvent evt)
  {
  }

  /**
   * Funktion wird aufgerufen, wenn die linke Maustaste losgelassen wurde.
   * Funktion zum overwriten falls notwendig.
   * @param evt - das MouseEvent
   */
  public void releasedMouseDetailObject(MouseEvent evt)
  {
  }

  /**
   * Funktion wird aufgerufen, wenn geclickt wurde
   * Funktion zum overwriten falls notwendig.
   * @param evt - das MouseEvent
   */
  public void clickMouseDetailObject(MouseEvent evt)
  {
  }

  /**
   * Funktion wird aufgerufen, wenn  mit gedrückter Maustaste bewegt wurde
   * Funktion zum overwriten falls notwendig.
   * @param evt - das MouseEvent
   */
  public void draggMouseDetailObject(MouseEvent evt)
  {
  }

  /**
   * Funktion wird aufgerufen, wenn das Mouse-Rad bewegt wurde
   * Funktion zum overwriten falls notwendig.
   * @param evt - das MouseWheelEvent
   */
  public void mouseWheelMovedDetailObject(MouseWheelEvent evt)
  {
  }

  /**
   * Funktion wird aufgerufen, wenn der Mouse-Pointer wieder außerhalb des Controls ist
   * Funktion zum overwriten falls notwendig.
   * @param evt - das MouseEvent
   */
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
