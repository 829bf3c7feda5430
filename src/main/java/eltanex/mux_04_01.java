/*
 * Simulates a 4-to-1 digital multiplexer block with seven inputs (ALE enable, address bits A0 and
 * A1, data inputs I0 to I3) and one output O0, all treated as 0 V or 5 V. Incoming values are
 * copied in through setValue, and every getValue call recomputes the output in calcControl before
 * returning it. The block's id, name and position are saved to and restored from XML. A reusable
 * dialog lets the user rename the block. Mouse and key events have no effect on it.
 */
package eltanex;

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

import observer.Control;
import observer.Panel;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import utilities.xml_tool;

public class mux_04_01 extends Control {


     /**
      * Index order is fixed by the constructor and relied on by calcControl: 0 is ALE, 1 and 2 are
      * the address bits, 3 to 6 are the data inputs.
      */
     List<Value> input_value = new ArrayList<Value>();
     /**
      * Holds only O0 at index 0.
      */
     List<Value> output_value = new ArrayList<Value>();
     /**
      * Created once in the constructor and reused by every configurateElement call.
      */
     private final mux_04_01_config config_dialog;  
     /**
      * Width in pixels of the horizontal hit zone that is_mouse_over_input tests for a pin.
      */
     private final int pin_breite = 10; 

    @Override
    public  String getType()
    {
        // Written as the type attribute of the control element in getAllParameterAsXml.
        return "eltanex.mux_04_01";
    }
    
    @Override
    public boolean isCopyAble( )
    {
        return true;
    }

    
    @Override
    public void resetValue(int input_number)
    {
        // Out-of-range indices are ignored; a valid one is forced back to 0, i.e. low.
        if (input_number >=0 && input_number< input_value.size() ) // Messkanal identifiziert
        {  
            input_value.get(input_number).setValue(0);  
        }
    }    
    
    /**
     * Each setNameOfInputs index must match the position of that Value in input_value, since both
     * the framework names and calcControl address inputs by index.
     */
    public mux_04_01()
    {
        
        config_dialog = new mux_04_01_config (null,true);
        
        setName("MUX 4:1");
        setNumberOfInputs(7);
        setNumberOfOutputs(1);
        
        Value value = new Value();
        value.setDev(getName()); 
        value.setUnit("V");
        value.setName("ALE");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0);
        value.setDigital();
        setNameOfInputs(0,value.getName());
        input_value.add(value);
        
        value = new Value();
        value.setDev(getName()); 
        value.setUnit("V");
        value.setName("A0");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0);
        value.setDigital();
        setNameOfInputs(1,value.getName());
        input_value.add(value);    
        
        value = new Value();
        value.setDev(getName()); 
        value.setUnit("V");
        value.setName("A1");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0);
        value.setDigital();
        setNameOfInputs(2,value.getName());
        input_value.add(value);                
        
        value = new Value();
        value.setDev(getName()); 
        value.setUnit("V");
        value.setName("I0");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0);
        value.setDigital();
        setNameOfInputs(3,value.getName());
        input_value.add(value);               
        
        value = new Value();
        value.setDev(getName()); 
        value.setUnit("V");
        value.setName("I1");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0);
        value.setDigital();
        setNameOfInputs(4,value.getName());
        input_value.add(value); 
        
        value = new Value();
        value.setDev(getName()); 
        value.setUnit("V");
        value.setName("I2");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0);
        value.setDigital();
        setNameOfInputs(5,value.getName());
        input_value.add(value);  
        
        value = new Value();
        value.setDev(getName()); 
        value.setUnit("V");
        value.setName("I3");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0);
        value.setDigital();
        setNameOfInputs(6,value.getName());
        input_value.add(value);  
        
        value = new Value();
        value.setDev(getName()); 
        value.setUnit("V");
        value.setName("O0");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0);
        value.setDigital();
        setNameOfOutputs(0,value.getName());
        output_value.add(value);
        
        setWidth(45);               //Magic-Number --> nicht schön
        // Seven inputs give 7 * 15 + 36 = 141 pixels.
        setHeight(calc_height(7));

        
    } 
    @Override
    public Value getObserverValueDetail(int in, int out) 
    {
        // A caller selects one side by passing a negative index for the other; both non-negative
        // returns null.
        if (in>=0 && out >=0) // keine Parameterableitung
        {
            return null;
        }
        // Past the first check, a non-negative out means in is negative, so outputs are looked up
        // first.
        if (out >=0 && out < output_value.size() ) // Ausgangswert identifiziert
        {
            return output_value.get(out);  
        }
        if (in >=0 && in < input_value.size() ) // Eingangswert identifiziert
        {
            return input_value.get(in);  
        }
        return null;
    }

    @Override
    public void setAllParameterAsXml(Element eElement ) 
    {              
        setId(eElement.getAttribute("id"));   
        setName(xml_tool.XMLElementToString(eElement,"name")); 
        // Reads the first text child of pos_x and pos_y; a missing element or empty text leads to
        // a NullPointerException, non-numeric text to a NumberFormatException. Input levels are
        // not restored and start at 0.
        setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()) ,Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
    }

    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data ) 
    {
        // Writes exactly the fields setAllParameterAsXml reads back: type and id as attributes,
        // then name, pos_x and pos_y as child elements.
        Element control = xml_doc.createElement("control");
        xml_data.appendChild(control);
        Attr attr_type = xml_doc.createAttribute("type");
        attr_type.setValue(getType());
        control.setAttributeNode(attr_type);
       
        Attr attr_id =xml_doc.createAttribute("id");
        attr_id.setValue(getId());
        control.setAttributeNode(attr_id);

        Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(getName()));
        control.appendChild(name);        

        Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild (xml_doc.createTextNode(String.valueOf(getPosX())));
        control.appendChild(pos_x);

        Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
        control.appendChild(pos_y);
        
    }

    @Override
    public Value getValue(int output_number )
    {
        // Recomputing on every read keeps the output in step with the latest setValue calls, in
        // any order of inputs.
        calcControl();
  
        if (output_number >=0 && output_number < output_value.size() ) // Ausgangswert identifiziert
        {
            return output_value.get(output_number);  
        }
  
        return null;           
    }

    @Override
    public void setValue(int input_number,Value value )
    {
        if (input_number >=0 && input_number< input_value.size() ) // Messkanal identifiziert
        {  

           // Only the number is copied, so the stored unit, name and range stay as built; value
           // must not be null.
           input_value.get(input_number).setValue(value.getValue());         
        } 

    }

    @Override
    public void calcControl()    
    {
    
        // The test is exact equality, so any level other than exactly 5, such as 4.9, counts as
        // low.
        if ( input_value.get(0).getValue() == 5 )  // ALE High
        {   
            // The address is A0 * 1 + A1 * 2, in the range 0 to 3, so 3 + adresse always picks one
            // of inputs 3 to 6; for example A0 = 5 and A1 = 0 give 1 and select index 4 (I1), both
            // high give 3 and select index 6 (I3).
            int adresse = 0 ;
            if (input_value.get(1).getValue() == 5) // Adresse 1
                adresse += 1;
            if (input_value.get(2).getValue() == 5) // Adresse 2
                adresse += 2;
            if (input_value.get(3+adresse).getValue() == 5) // Ausgang ist H
                output_value.get(0).setValue(5);
            else
                output_value.get(0).setValue(0);
        }
        else // ALE = Low
        {
            // With ALE low the output is 0 whatever the address and data inputs hold.
            output_value.get(0).setValue(0);
        }
   
    }


    @Override
    public void configurateElement(ActionEvent evt) 
    {                  
        // Places the dialog at the current mouse pointer position on screen.
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x,MouseInfo.getPointerInfo().getLocation().y);  
        config_dialog.set_device(getName());
        // The hash taken before showing is compared after setVisible returns to detect whether
        // anything was changed.
        int hash_code = config_dialog.hash();
        config_dialog.setVisible(true);  
        if (config_dialog.get_dialog_closed_by_okay()) // dialog wurde mit okay geschlossen
        {
            // The name is applied on OK even if unchanged, and the parent must be a Panel or the
            // following cast throws; setConfChange is only raised when the hash differs.
            setName(config_dialog.get_device());
                
            ((Panel) getParent()).setLoadMode();
            (getParent()).updateUI();
            
            if ( hash_code != config_dialog.hash() )    // immer noch Unterschied -> Änderung wurde vorgenommen
                setConfChange();       
        }
    }
    
    
    
            
      private int calc_height(int anzahl_eingaenge )          // Diese Methode muss bei Änderung der Anzahl der Eingänge neu formuliert werden !!!
      {
            // Gives 15 pixels per input plus 36 for title and borders; the constant depends on the
            // pin spacing.
            return (anzahl_eingaenge * 15) + 36; 
      }
        
    @Override
    public void drawDetailObject(Graphics2D g) 
    {
        // This sets the JVM-wide default locale on every draw call, not just for this block.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);


            // The four corners bound the inner area left after subtracting the border on each side
            // and the title height at the top.
            int x_top = getPosX() + getBorderWidth();  // linke obere Ecke
            int y_top = getPosY() + getFontTitleHeight() + getBorderWidth(); // linke obere Ecke
            int x_bottom = getPosX() + getWidth() - getBorderWidth();   // rechte untere Ecke
            int y_bottom = getPosY() + getHeight() - getBorderWidth();  // rechte untere Ecke
            int breite = x_bottom - x_top;
            int hoehe = y_bottom - y_top;    
            
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                      
            /*Initailisierung für die Fbeschriftungen*/
            Font font = new Font(null, Font.BOLD, 8);
            g.setFont(font); 
            // A 1-pixel stroke with butt caps and miter joins.
            BasicStroke stroke_line = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
            g.setStroke(stroke_line);              
            Font font_symbol = new Font(null, Font.BOLD, 9);
            g.setFont(font_symbol);            
            // The symbol font is set last, so it is the font these metrics describe.
            FontMetrics f_metrics_symbol = g.getFontMetrics();
             
    }
    

    
    
    /**
     * Returns true when the mouse lies within pin_breite pixels right of the inner left edge and
     * within 4 pixels above or below the pin centre from getConnectPinY(input, -1); a pin at y =
     * 100 accepts y from 96 to 104 inclusive.
     */
    private boolean is_mouse_over_input(int input,int mouse_x, int mouse_y)  //Dragg der Pins ermöglichen
    {
        int x_top = getPosX() + getBorderWidth();  // linke obere Ecke
        
        if(mouse_x < x_top )    // Pinpointerausserhalb der Horinzontalen ermittelt -> Fehler
            return false;
        if(mouse_x > x_top +  pin_breite)    // Pinpointerausserhalb der Horinzontalen ermittelt -> Fehler   
            return false;       
        if(mouse_y < (getConnectPinY(input,-1) - 4 ) ) //Pinpointerausserhalb der Vertikalen ermittelt -> Fehler
            return false;	 
        if(mouse_y > (getConnectPinY(input,-1) + 4 ) ) //Pinpointerausserhalb der Vertikalen ermittelt -> Fehler
            return false;	
        return true;
    }

   //Mouse Evets
   @Override
    public void pressedMouseDetailObject(MouseEvent evt) 
    {
    }
    
    /**
     * Like the other mouse handlers here, this leaves the event without effect.
     */
    @Override
    public void releasedMouseDetailObject(MouseEvent evt) 
    {        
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
     * The block holds no plot window, so there is nothing to close.
     */
    @Override
    public void closePlotter() 
    {
    }    
    
       
    //Key Evets
    @Override
    public void keyTypedDetailObject(KeyEvent evt)      { }
    /**
     * Key input does not change the block.
     */
    @Override
    public void keyPressedDetailObject(KeyEvent evt)    {}
    @Override
    public void keyReleasedDetailObject(KeyEvent evt)   {  }   
   
     
}
