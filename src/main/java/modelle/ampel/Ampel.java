/*
 * Models a traffic-light crossing as a circuit element with fourteen digital 0–5 V inputs and
 * eight outputs. The inputs are the lamp and request signals of the main and side road; the
 * outputs are the induction-sensor and request-button signals. calcControl turns each input
 * voltage into a boolean on an AmpelModell, runs the model, and writes its eight boolean results
 * back as 0 V or 5 V. getValue runs this before every output read. An AmpelThread owns a plotter
 * window, which the added popup-menu item toggles and closePlotter hides. The configuration dialog
 * and the XML load both rename the device and copy the new name into every Value's device field.
 */
package modelle.ampel;

import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JMenuItem;

import observer.Control;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import utilities.xml_tool;

public class Ampel extends Control
{
  /**
   * Index layout is fixed by the constructor: inputs 0–6 belong to the main road and 7–13 to the
   * side road; outputs 0–3 are the induction sensors and 4–7 the request buttons.
   */
  private final Value[] input_values,output_values;      // Eingang und Ausgangswerte    
  /**
   * Created in the constructor and never reassigned here; get_plotter, the menu listener and
   * closePlotter all dereference it.
   */
  private AmpelThread thread = null;              // Pointer auf den control thread  
  /**
   * One dialog instance is created once and reused for every configurateElement call, so its
   * fields persist between openings.
   */
  private final AmpelConfig config_dialog;           // Konfigurationsdialog
  private int error;                              // Fehlerstatus
  /**
   * Holds the crossing's boolean state; calcControl is the only place here that writes into it and
   * reads results from it.
   */
  private final AmpelModell modell;      
  
  /**
   * The item's text doubles as the action command the listener compares against, so changing the
   * text also changes which branch the next click takes.
   */
  JMenuItem menu_item_view=null;                  // Pointer auf Popomenueelement                                    
  ActionListener menuListener;                    // ActionListener fuer Popoupmenu

  public AmpelPlotter get_plotter()
  {
    return thread.getPlotter();
  }

  @Override
  public boolean isCopyAble()
  {
      return true;
  }
  
  @Override
  public boolean isAdditionalFrame()
  {
    return true;
  }
  
  /**
   * Restores one input to a digital 0–5 V value of 0.0; indices outside 0–13 are ignored without
   * error, and the Value's name and device are left unchanged.
   */
  @Override
  public void resetValue(int input_number)
  {
   if ((input_number>=0)&&(input_number<input_values.length))
   {
      Value value = input_values[input_number];
      value.setDigital();
      value.setUnit("V");
      value.setMin(0.0);
      value.setMax(5.0);
      value.setValue(0.0);
   }
  }

  /**
   * The counts must be set before the arrays are sized via getNumberOfInput/getNumberOfOutput. The
   * setDev(getName()) calls in both loops run before setName("Ampelkreuzung"), so the Values carry
   * whatever name the base class held until a later rename copies the new name in.
   */
  public Ampel()
  {
     // Anzahl der Anschlueesse
     setNumberOfInputs(14);
     setNumberOfOutputs(8);
     
     // aktuell keine Fehlermeldung
     error=0;

     // inputwerte anlegen
     input_values=new Value[getNumberOfInput()];
     for (int i=0;i<getNumberOfInput();i++)
     {
       input_values[i]=new Value();
       input_values[i].setDev(getName());
       input_values[i].setUnit("V");
       input_values[i].setMax(5.0);
       input_values[i].setMin(0.0);
       input_values[i].setValue(0.0);
       input_values[i].setDigital();          
     }
      
     // outputwerte anlegen
     output_values=new Value[getNumberOfOutput()];
     for (int i=0;i<getNumberOfOutput();i++)
     {
       output_values[i]=new Value();
       output_values[i].setDev(getName());
       output_values[i].setUnit("V");
       output_values[i].setMax(5.0);
       output_values[i].setMin(0.0);
       output_values[i].setValue(0.0);
       output_values[i].setDigital();         
     }
     
     // Modell, Thread und Konfigurationsdialog erzeugen
     modell=new AmpelModell();   
     thread=new AmpelThread(this);
     config_dialog=new AmpelConfig(null, true);     
     setName("Ampelkreuzung");

     
     // Bezeichnungen der Eingaenge
     setNameOfInputs(0, "PHR");
     setNameOfInputs(1, "PHGB");  
     setNameOfInputs(2, "PHGR");
     setNameOfInputs(3, "PHFR");  
     setNameOfInputs(4, "PHFG");     
     setNameOfInputs(5, "PHFN");
     setNameOfInputs(6, "PHFS"); 
     
     setNameOfInputs(7, "PNR");
     setNameOfInputs(8, "PNGB");  
     setNameOfInputs(9, "PNGR");
     setNameOfInputs(10, "PNFR");  
     setNameOfInputs(11, "PNFG");     
     setNameOfInputs(12, "PNFO");
     setNameOfInputs(13, "PNFW"); 
     
     // Bezeichnungen der Ausgaenge
     setNameOfOutputs(0, "BHN");
     setNameOfOutputs(1, "BHS");  
     setNameOfOutputs(2, "BNO");
     setNameOfOutputs(3, "BNW");     
     setNameOfOutputs(4, "SHFN");
     setNameOfOutputs(5, "SHFS");  
     setNameOfOutputs(6, "SNFO");
     setNameOfOutputs(7, "SNFW");   
     
     // Inputs genau beschreiben
     input_values[0].setName("PHR - Hauptstrecke Ampel rot");
     input_values[1].setName("PHGB - Hauptstrecke Ampel gelb");  
     input_values[2].setName("PHGR - Hauptstrecke Ampel grün");
     input_values[3].setName("PHFR - Hauptstrecke Fussgängerampel rot");  
     input_values[4].setName("PHFG - Hauptstrecke Fussgängerampel grün");     
     input_values[5].setName("PHFN - Hauptstrecke Bedarfsanforderung Nord");
     input_values[6].setName("PHFS - Hauptstrecke Bedarfsanforderung Süd");
     
     input_values[7].setName("PNR - Nebenstrecke Ampel rot");
     input_values[8].setName("PNGB - Nebenstrecke Ampel gelb");  
     input_values[9].setName("PNGR - Nebenstrecke Ampel grün");
     input_values[10].setName("PNFR - Nebenstrecke Fussgängerampel rot");  
     input_values[11].setName("PNFG - Nebenstrecke Fussgängerampel grün");     
     input_values[12].setName("PNFO - Nebenstrecke Bedarfsanforderung Ost");
     input_values[13].setName("PNFW - Nebenstrecke Bedarfsanforderung West");     
     
     // Outputs genau beschreiben
     output_values[0].setName("BHN - Hauptstrecke Induktionssensor Nord");
     output_values[1].setName("BHS - Hauptstrecke Induktionssensor Süd");  
     output_values[2].setName("BNO - Nebenstrecke Induktionssensor Ost");
     output_values[3].setName("BNW - Nebenstrecke Induktionssensor West");  
     output_values[4].setName("SHFN - Hauptstrecke Bedarfsanforderung Nord");     
     output_values[5].setName("SHFS - Hauptstrecke Bedarfsanforderung Süd");
     output_values[6].setName("SNFO - Nebenstrecke Bedarfsanforderung Ost");
     output_values[7].setName("SNFW - Nebenstrecke Bedarfsanforderung West");    
     
     // Groesse der Steuerung
     setWidth(60); 
     setHeight(246);
     
     // Fehlerstatus zuruecksetzen
     error=0;
     
     // Popupmenu verlaengern
     getPopupMenu().add(menu_item_view=new JMenuItem("Modell ausblenden"),2);
     
     // Both ifs test the event's action command, which stays fixed for this event, so after the
     // first branch relabels the item the second branch does not fire. One click therefore toggles
     // exactly once: hide sets "Modell einblenden", show sets "Modell ausblenden".
     menuListener=new ActionListener() {
     @Override
     public void actionPerformed(ActionEvent event) 
     {
         if (event.getActionCommand().compareTo("Modell ausblenden")==0) 
         {
            // Dialog schliessen
            thread.getPlotter().setVisible(false);
            menu_item_view.setText("Modell einblenden");
         }
         
         if (event.getActionCommand().compareTo("Modell einblenden")==0) 
         {
            // Dialog einblenden
            thread.getPlotter().setVisible(true);
            menu_item_view.setText("Modell ausblenden");    
         } 
      }};
      
      menu_item_view.addActionListener(menuListener);
  }

  /**
   * Returns null when both indices are non-negative, so exactly one side must be selected by
   * passing a negative index for the other. out is checked before in. Examples: (-1,3) gives
   * output 3 (BNO); (5,-1) gives input 5 (PHFN); (-1,9) finds no output, then in=-1 matches
   * nothing and returns null.
   */
  @Override
  public Value getObserverValueDetail(int in, int out)
  {
      if ((in>=0)&&(out>=0))
      {
          return null;
      }
      if (out==0)
      {
          return output_values[0];
      }
      if (out==1)
      {
          return output_values[1];
      }      
      if (out==2)
      {
          return output_values[2];
      }
      if (out==3)
      {
          return output_values[3];
      }
      
      if (out==4)
      {
          return output_values[4];
      }
      if (out==5)
      {
          return output_values[5];
      }
      if (out==6)
      {
          return output_values[6];
      }
      if (out==7)
      {
          return output_values[7];
      }
            
      if (in==0)
      {
          return input_values[0];
      }
      if (in==1)
      {
          return input_values[1];
      }
      
      if (in==2)
      {
          return input_values[2];
      }
      if (in==3)
      {
          return input_values[3];
      }
      if (in==4)
      {
          return input_values[4];
      }
      if (in==5)
      {
          return input_values[5];
      }
      if (in==6)
      {
          return input_values[6];
      }
      
      if (in==7)
      {
          return input_values[7];
      }
      if (in==8)
      {
          return input_values[8];
      }
      
      if (in==9)
      {
          return input_values[9];
      }
      if (in==10)
      {
          return input_values[10];
      }
      if (in==11)
      {
          return input_values[11];
      }
      if (in==12)
      {
          return input_values[12];
      } 
      
      if (in==13)
      {
          return input_values[13];
      }      
      return null;
  }

  /**
   * Hides the plotter window first, then closes the thread that owns it.
   */
  @Override
  public void closePlotter()
  {
     thread.getPlotter().setVisible(false); 
     thread.close();
  }

  /**
   * This and the other detail mouse and key hooks below are empty, so those events trigger no
   * action in this class.
   */
  @Override
  public void pressedMouseDetailObject(MouseEvent evt)
  {
      
  }

  @Override
  public void releasedMouseDetailObject(MouseEvent evt)
  {
     
  }

  @Override
  public void keyTypedDetailObject(KeyEvent evt)
  {
     
  }

  @Override
  public void keyReleasedDetailObject(KeyEvent evt)
  {
     
  }

  @Override
  public String getType()
  {
    // Written as the type attribute of the saved control element in getAllParameterAsXml.
    return "modelle.ampel";
  }

  public AmpelModell get_modell()
  {
    return modell;
  }

  /**
   * Mirror of getAllParameterAsXml: reads the id attribute, the name child and the pos_x/pos_y
   * texts. After renaming, the loops copy the name into every Value's device field, as
   * configurateElement does.
   */
  @Override
  public void setAllParameterAsXml(Element eElement)
  {
    // Set the Id
    setId(eElement.getAttribute("id"));
    
    // Set name
    setName(xml_tool.XMLElementToString(eElement,"name"));  
    
    // Inputnamen an Name anpassen
    for (int i=0;i<getNumberOfInput();i++)
    {
      input_values[i].setDev(getName());
    }
    // Outputnamen an Name anpassen
    for (int i=0;i<getNumberOfOutput();i++)
    {
      output_values[i].setDev(getName());
    }    
    
    // Position lesen
    Integer x=Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue());           
    Integer y=Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue());                        
    setPosition(x, y);     
  }

  @Override
  public void getAllParameterAsXml(Document xml_doc, Element xml_data)
  {
    // Zusammenbau der Elemente
    Element control=xml_doc.createElement("control");
    xml_data.appendChild(control);
    
    // Setzen der Attribute
    Attr attr_type = xml_doc.createAttribute("type");
    attr_type.setValue(getType());
    control.setAttributeNode(attr_type);
    
    Attr attr_id = xml_doc.createAttribute("id");
    attr_id.setValue(getId());
    control.setAttributeNode(attr_id);
    
    // Name
    Element name=xml_doc.createElement("name");
    name.appendChild(xml_doc.createTextNode(getName()));
    control.appendChild(name);      
    
    // Position in der Zeichenflaeche x-Wert
    Element pos_x=xml_doc.createElement("pos_x");
    pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
    control.appendChild(pos_x);
    
    // Position in der Zeichenflaeche y-Wert
    Element pos_y=xml_doc.createElement("pos_y");
    pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
    control.appendChild(pos_y);    
  }

  /**
   * Recomputes the whole model before answering, so each read reflects the current inputs. Any
   * index outside 0–7 falls through to output 0; for example getValue(9) returns BHN.
   */
  @Override
  public Value getValue(int output_number)
  {
     calcControl();
     if (output_number==0)
     {
         return output_values[0];
     }
     if (output_number==1)
     {
         return output_values[1];
     }
     if (output_number==2)
     {
         return output_values[2];
     }
     if (output_number==3)
     {
         return output_values[3];
     }
     if (output_number==4)
     {
         return output_values[4];
     }
     if (output_number==5)
     {
         return output_values[5];
     }
     if (output_number==6)
     {
         return output_values[6];
     }
     if (output_number==7)
     {
         return output_values[7];
     }      
     return output_values[0];
  }

  /**
   * Copies only the numeric value; the stored unit, range and digital flag stay as set in the
   * constructor. Indices outside 0–13 are ignored.
   */
  @Override
  public void setValue(int input_number, Value value)
  {
    if ((input_number>=0)&&(input_number<input_values.length))
    {
       input_values[input_number].setValue(value.getValue());
    }
  }

  /**
   * Each input uses two thresholds with a gap between them: above 2.4 V sets true, below 0.8 V
   * sets false, and values from 0.8 to 2.4 V leave the model's previous state. Example: 3.0 V sets
   * PHR true, a following 1.5 V keeps it true, and only a drop to 0.5 V clears it.
   */
  @Override
  public void calcControl()
  {
     // Lichtanlage berechnen
     // als bool Werte uebergeben
     // --------------------------------------------------------------------
     if (input_values[0].getValue()>2.4)
     {
         modell.setPHR(true);
     }
     else if (input_values[0].getValue()<0.8)
     {
         modell.setPHR(false);
     }
     if (input_values[1].getValue()>2.4)
     {
         modell.setPHGB(true);
     }
     else if (input_values[1].getValue()<0.8)
     {
         modell.setPHGB(false);
     }
     if (input_values[2].getValue()>2.4)
     {
         modell.setPHGR(true);
     }
     else if (input_values[2].getValue()<0.8)
     {
         modell.setPHGR(false);
     }
     if (input_values[3].getValue()>2.4)
     {
         modell.setPHFR(true);
     }
     else if (input_values[3].getValue()<0.8)
     {
         modell.setPHFR(false);
     }
     if (input_values[4].getValue()>2.4)
     {
         modell.setPHFG(true);
     }
     else if (input_values[4].getValue()<0.8)
     {
         modell.setPHFG(false);
     }
     if (input_values[5].getValue()>2.4)
     {
         modell.setPHFN(true);
     }
     else if (input_values[5].getValue()<0.8)
     {
         modell.setPHFN(false);
     }
     if (input_values[6].getValue()>2.4)
     {
         modell.setPHFS(true);
     }
     else if (input_values[6].getValue()<0.8)
     {
         modell.setPHFS(false);
     }
     if (input_values[7].getValue()>2.4)
     {
         modell.setPNR(true);
     }
     else if (input_values[7].getValue()<0.8)
     {
         modell.setPNR(false);
     }
     if (input_values[8].getValue()>2.4)
     {
         modell.setPNGB(true);
     }
     else if (input_values[8].getValue()<0.8)
     {
         modell.setPNGB(false);
     }
     if (input_values[9].getValue()>2.4)
     {
         modell.setPNGR(true);
     }
     else if (input_values[9].getValue()<0.8)
     {
         modell.setPNGR(false);
     }
     if (input_values[10].getValue()>2.4)
     {
         modell.setPNFR(true);
     }
     else if (input_values[10].getValue()<0.8)
     {
         modell.setPNFR(false);
     }
     if (input_values[11].getValue()>2.4)
     {
         modell.setPNFG(true);
     }
     else if (input_values[11].getValue()<0.8)
     {
         modell.setPNFG(false);
     }
     if (input_values[12].getValue()>2.4)
     {
         modell.setPNFO(true);
     }
     else if (input_values[12].getValue()<0.8)
     {
         modell.setPNFO(false);
     }
     if (input_values[13].getValue()>2.4)
     {
         modell.setPNFW(true);
     }
     else if (input_values[13].getValue()<0.8)
     {
         modell.setPNFW(false);
     }     
     // Ampelkreuzung Modell aktualisieren
     modell.calc();
     // Each model result becomes a full logic level, 5.0 V for true and 0.0 V for false, matching
     // the 0–5 V range the outputs were created with.
     if (modell.getBHN())
     {
       output_values[0].setValue(5.0);
     }
     else
     {
       output_values[0].setValue(0.0);
     }
     if (modell.getBHS())
     {
       output_values[1].setValue(5.0);
     }
     else
     {
       output_values[1].setValue(0.0);
     }
    if (modell.getBNO())
    {
       output_values[2].setValue(5.0);
    }
    else
    {
       output_values[2].setValue(0.0);
    }
    if (modell.getBNW())
    {
      output_values[3].setValue(5.0);
    }
    else
    {
      output_values[3].setValue(0.0);
    }
    if (modell.getSHFN())
    {
      output_values[4].setValue(5.0);
    }
    else
    {
      output_values[4].setValue(0.0);
    }
    if (modell.getSHFS())
    {
      output_values[5].setValue(5.0);
    }
    else
    {
      output_values[5].setValue(0.0);
    }
    if (modell.getSNFO())
    {
      output_values[6].setValue(5.0);
    }
    else
    {
      output_values[6].setValue(0.0);
    }
    if (modell.getSNFW())
    {
      output_values[7].setValue(5.0);
    }
    else
    {
      output_values[7].setValue(0.0);
    }    
  }

  /**
   * Places the dialog at the mouse pointer, pre-fills it with the current name and records a hash
   * of its parameters before showing it. Changes are applied only when the dialog reports it was
   * closed with OK.
   */
  @Override
  public void configurateElement(ActionEvent event)
  {
     // Konfigurationsdialog Anzeigen
     config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);

     // Parameter setzen
     config_dialog.set_device(getName());
        
     // Hashwert der Parameter merken
     int hashcode=config_dialog.hash();
     
     // Dialog anzeigen
     config_dialog.setVisible(true);
        
     // Parameter uebernehmen 
     if (config_dialog.get_dialog_closed_by_okay()==true)
     {
        // Parameter uebertragen
        boolean modell_reset=false;
        // Name ermitteln
        setName(config_dialog.get_device());
         
        // Inputnamen an Name anpassen
        for (int i=0;i<getNumberOfInput();i++)
        {
          input_values[i].setDev(getName());
        }
        // Outputnamen an Name anpassen
        for (int i=0;i<getNumberOfOutput();i++)
        {
          output_values[i].setDev(getName());
        }
         
        // A different hash after the dialog closes marks the configuration as changed; an
        // unchanged hash leaves it unmarked even though the name was reassigned.
        if (hashcode!=config_dialog.hash())
        {
            setConfChange();
        } 
        
        // Modell zuruecksetzen
        if (modell_reset==true)
        {
            modell.reset();
        }
     }     
  }

  @Override
  public void clickMouseDetailObject(MouseEvent evt)
  {
      
  }

  @Override
  public void draggMouseDetailObject(MouseEvent evt)
  {
      
  }

  @Override
  public void mouseWheelMovedDetailObject(MouseWheelEvent evt)
  {
      
  }

  @Override
  public void exitedMouseDetailObject(MouseEvent evt)
  {
      
  }

  /**
   * Draws nothing extra; any visible rendering of the element comes from outside this class.
   */
  @Override
  public void drawDetailObject(Graphics2D g)
  {
    
  }

  @Override
  public void keyPressedDetailObject(KeyEvent evt)
  {
  
  }
  
}
