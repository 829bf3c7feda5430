/*
 * Simulates an escalator as a circuit element with seven digital inputs (P1–P4 lights, Q1–Q3
 * contactors) and five digital outputs (B1, B2, F1, S1, S2), all as 0–5 V values. Other elements
 * push voltages in through setValue. Each getValue call runs calcControl, which turns those
 * voltages into booleans for RolltreppeModell, runs the model's calc step and turns the model's
 * states back into 0 V or 5 V outputs. A RolltreppeThread created in the constructor supplies the
 * plotter window, which the popup menu shows or hides and closePlotter shuts down. Only id, name
 * and position go to and from XML.
 */
package modelle.rolltreppe;

import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JMenuItem;

import observer.Control;
import observer.Panel;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import utilities.xml_tool;

//*****************************************************************************
//*****************************************************************************

/**
 * Escalator element
 * 7 x digital input ( 4 x traffic light, 3 x contactor )
 * 5 x digital output ( 2 x light barrier, 1 x motor protection relay,
 * 2 x push button )
 */

public class Rolltreppe extends Control
{
 
	/**
	 * Indexed 0–6 as P1, P2, P3, P4, Q1, Q2, Q3; written by setValue and resetValue, read by
	 * calcControl.
	 */
	private Value                   input_values[];
	/**
	 * Indexed 0–4 as B1, B2, F1, S1, S2; in the shown code only calcControl changes them after
	 * construction, always to exactly 0.0 or 5.0.
	 */
	private Value                  output_values[];
	private RolltreppeModell           modell;
	private RolltreppeConfig           config_dialog;
	/**
	 * Assigned in the constructor, so get_plotter, closePlotter and the view menu rely on an
	 * object built through that constructor.
	 */
	private RolltreppeThread           thread=null;
	private int                        error;

	/**
	 * Its text doubles as the next action command, so the label decides whether the next click
	 * hides or shows the plotter.
	 */
	JMenuItem                   menu_item_view=null;
	/**
	 * Reassigned in the constructor; after construction it holds the show/hide listener, while the
	 * reset listener stays attached to its menu item.
	 */
	ActionListener              menuListener;

// *****************************************************************************
// *****************************************************************************
public
 RolltreppePlotter get_plotter()
 {
  // Delegates to the thread; the plotter's visibility is also switched from the popup menu and
  // closePlotter.
  return thread.get_plotter();
 }

// *****************************************************************************
// *****************************************************************************
public
 boolean isCopyAble()
 {
  return true;
 }

// *****************************************************************************
// *****************************************************************************
public
 boolean isAdditionalFrame()
 {
  return true;
 }

// *****************************************************************************
// *****************************************************************************
public
 void resetValue(int input_number)
 {
 	// Indices outside 0–6 are ignored silently; the device name and display name set in the
 	// constructor are left unchanged.
 	if(input_number >= 0 && input_number < input_values.length)
  {
  	Value input = input_values[input_number]; 
   input.setDigital();
   input.setUnit("V");
   input.setMin(0.0);
   input.setMax(5.0);
   input.setValue(0.0);
  }
 }

// *****************************************************************************
// *****************************************************************************
public
 Rolltreppe()
 {
  // The counts must be set first because both arrays below are sized from getNumberOfInput and
  // getNumberOfOutput.
  setNumberOfInputs(7);
  setNumberOfOutputs(5);
  error = 0;
  
  input_values = new Value[getNumberOfInput()];
  for(int index = 0; index < getNumberOfInput(); index++) {
   input_values[index] = new Value();
  }

  output_values = new Value[getNumberOfOutput()];
  for(int index = 0; index < getNumberOfOutput(); index++) {
   output_values[index] = new Value();
  }
    
  modell = new RolltreppeModell();
  thread = new RolltreppeThread(this);
  
  // Created once here and reused by every configurateElement call.
  config_dialog = new RolltreppeConfig(null, true);
  setName("Rolltreppe");
    
  setNameOfInputs(0, "P1");
  setNameOfInputs(1, "P2");
  setNameOfInputs(2, "P3");
  setNameOfInputs(3, "P4");
  setNameOfInputs(4, "Q1");
  setNameOfInputs(5, "Q2");
  setNameOfInputs(6, "Q3");
  
	setNameOfOutputs(0, "B1");
  setNameOfOutputs(1, "B2");
  setNameOfOutputs(2, "F1");
  setNameOfOutputs(3, "S1");
  setNameOfOutputs(4, "S2");

  // Each value carries the element name as its device; setAllParameterAsXml and configurateElement
  // set it again whenever the name changes.
  input_values[0].setDev(getName());
  input_values[0].setUnit("V");
  input_values[0].setName("P1 - Ampel oben rot");
  input_values[0].setMax(5.0);
  input_values[0].setMin(0.0);
  input_values[0].setValue(0.0);
  input_values[0].setDigital();
	
  input_values[1].setDev(getName());
  input_values[1].setUnit("V");
  input_values[1].setName("P2 - Ampel oben grün");
  input_values[1].setMax(5.0);
  input_values[1].setMin(0.0);
  input_values[1].setValue(0.0);
  input_values[1].setDigital();

  input_values[2].setDev(getName());
  input_values[2].setUnit("V");
  input_values[2].setName("P3- Ampel unten rot");
  input_values[2].setMax(5.0);
  input_values[2].setMin(0.0);
  input_values[2].setValue(0.0);
  input_values[2].setDigital();
	
  input_values[3].setDev(getName());
  input_values[3].setUnit("V");
  input_values[3].setName("P4 - Ampel unten grün");
  input_values[3].setMax(5.0);
  input_values[3].setMin(0.0);
  input_values[3].setValue(0.0);
  input_values[3].setDigital();

  input_values[4].setDev(getName());
  input_values[4].setUnit("V");
  input_values[4].setName("Q1 - Hauptschütz");
  input_values[4].setMax(5.0);
  input_values[4].setMin(0.0);
  input_values[4].setValue(0.0);
  input_values[4].setDigital();
	
  input_values[5].setDev(getName());
  input_values[5].setUnit("V");
  input_values[5].setName("Q2 - Fahre Rolltreppe hoch");
  input_values[5].setMax(5.0);
  input_values[5].setMin(0.0);
  input_values[5].setValue(0.0);
  input_values[5].setDigital();
	
  input_values[6].setDev(getName());
  input_values[6].setUnit("V");
  input_values[6].setName("Q3 - Fahre Rolltreppe runter");
  input_values[6].setMax(5.0);
  input_values[6].setMin(0.0);
  input_values[6].setValue(0.0);
  input_values[6].setDigital();

  output_values[0].setDev(getName());
  output_values[0].setUnit("V");
  output_values[0].setName("B1 - Lichtschranke unten");
  output_values[0].setMax(5.0);
  output_values[0].setMin(0.0);
  output_values[0].setValue(0.0);
  output_values[0].setDigital();

  output_values[1].setDev(getName());
  output_values[1].setUnit("V");
  output_values[1].setName("B2 - Lichtschranke oben");
  output_values[1].setMax(5.0);
  output_values[1].setMin(0.0);
  output_values[1].setValue(0.0);
  output_values[1].setDigital();
	
	output_values[2].setDev(getName());
  output_values[2].setUnit("V");
  output_values[2].setName("F1 - Motorschutz-Relais (NC)");
  output_values[2].setMax(5.0);
  output_values[2].setMin(0.0);
  output_values[2].setValue(0.0);
  output_values[2].setDigital();

  output_values[3].setDev(getName());
  output_values[3].setUnit("V");
  output_values[3].setName("S1 - Taster NOT-Aus (NC)");
  output_values[3].setMax(5.0);
  output_values[3].setMin(0.0);
  output_values[3].setValue(0.0);
  output_values[3].setDigital();

  output_values[4].setDev(getName());
  output_values[4].setUnit("V");
  output_values[4].setName("S2 - Taster Freigabe (NO)");
  output_values[4].setMax(5.0);
  output_values[4].setMin(0.0);
  output_values[4].setValue(0.0);
  output_values[4].setDigital();
   
  setWidth(60);
  // Height grows with the input count: 7 * 15 + 36 = 141.
  setHeight(getNumberOfInput() * 15 + 36);
  error = 0;

  // Popup menu 
  JMenuItem jmi;
  getPopupMenu().add(jmi = new JMenuItem("Zurücksetzen"));

  menuListener = new ActionListener ()
  {
   public void actionPerformed(ActionEvent ev)
   {
    String str = ev.getActionCommand();
    // A JMenuItem's action command defaults to its text, so this matches the item added above and
    // resets the model.
    if (str.compareTo("Zurücksetzen") == 0)
    	modell.reset();
   }
  };
  jmi.addActionListener(menuListener);

  // Inserted at position 2 of the popup menu instead of being appended.
  getPopupMenu().add(menu_item_view=new JMenuItem("Modell ausblenden"),2);

  menuListener=new ActionListener()
  {
   public void actionPerformed(ActionEvent ev)
   {
    String cmd = ev.getActionCommand();
    // Both checks test the command captured at click time, not the updated label, so after the
    // first branch renames the item to "Modell einblenden" the second branch does not fire in the
    // same click.
    if (cmd.compareTo("Modell ausblenden") == 0)
    {
     thread.get_plotter().setVisible(false);
     menu_item_view.setText("Modell einblenden");
    }
    if (cmd.compareTo("Modell einblenden") == 0)
    {
     thread.get_plotter().setVisible(true);
     menu_item_view.setText("Modell ausblenden");
    }
   }
  };

  menu_item_view.addActionListener(menuListener);

 }

// *****************************************************************************
// *****************************************************************************
public
 void finalize() throws Throwable
 {   
  super.finalize();    
 }

// *****************************************************************************
// *****************************************************************************
public
 Value getObserverValueDetail(int in, int out)
 {
  // Callers pass one index as negative to pick a side; if both are zero or more, the result is
  // null. Outputs are checked before inputs: (-1, 2) returns F1 and (3, -1) returns P4. Both
  // negative, or an index above the range, falls through to null.
  if((in >= 0) && (out >= 0))
  {
   return null;
  }
	
	if(out==0)
	{
   return output_values[0];
	}

	if(out==1)
	{
   return output_values[1];
	}

	if(out==2)
	{
   return output_values[2];
	}

	if(out==3)
	{
   return output_values[3];
	}
	
	if(out==4)
	{
   return output_values[4];
	}

	if(in==0)
	{
   return input_values[0];
	}
	
	if(in==1)
	{
   return input_values[1];
	}
	
	if(in==2)
	{
   return input_values[2];
	}
	
	if(in==3)
	{
   return input_values[3];
	}
	
	if(in==4)
	{
   return input_values[4];
	}
	
	if(in==5)
	{
   return input_values[5];
	}
	
	if(in==6)
	{
   return input_values[6];
	}
	
	return null;
 }

// *****************************************************************************
// *****************************************************************************
public
 void closePlotter()
 {
	// The plotter is hidden before the thread is closed.
	thread.get_plotter().setVisible(false);
	thread.close();
 }

// *****************************************************************************
// *****************************************************************************
public
 void clickMouseDetailObject(MouseEvent evt)
 {
 }

// *****************************************************************************
// *****************************************************************************
public
 void pressedMouseDetailObject(MouseEvent evt)
 {
 }

// *****************************************************************************
// *****************************************************************************
public
 void releasedMouseDetailObject(MouseEvent evt)
 {
 }

// *****************************************************************************
// *****************************************************************************
public
 void draggMouseDetailObject(MouseEvent evt)
 {
 }

// *****************************************************************************
// *****************************************************************************
public
 void mouseWheelMovedDetailObject(MouseWheelEvent evt)
 {
  
 }

// *****************************************************************************
// *****************************************************************************
public
 void exitedMouseDetailObject(MouseEvent evt)
 {
  
 }

// *****************************************************************************
// *****************************************************************************
public
 void keyTypedDetailObject(KeyEvent evt)
 {
  
 }

// *****************************************************************************
// *****************************************************************************
public
 void keyPressedDetailObject(KeyEvent evt)
 {
  
 }

// *****************************************************************************
// *****************************************************************************
public
 void keyReleasedDetailObject(KeyEvent evt)
 {
  
 }

// *****************************************************************************
// *****************************************************************************
public
 void drawDetailObject(Graphics2D g)
 {

 }

// *****************************************************************************
// *****************************************************************************
public
 String getType()
 {
  // Written as the "type" attribute of the control element by getAllParameterAsXml.
  return "modelle.rolltreppe";
 }

 public RolltreppeModell get_modell()
 {
  return modell;
 }

// *****************************************************************************
// *****************************************************************************
public
 void setAllParameterAsXml(Element eElement)
 {
	// Expects the layout that getAllParameterAsXml writes. A missing pos_x or pos_y element leads
	// to a NullPointerException, and non-integer text leads to a NumberFormatException from
	// Integer.valueOf.
	setId(eElement.getAttribute("id"));
  setName(xml_tool.XMLElementToString(eElement,"name"));
	 
	// The name may have changed, so every input and output value is updated to carry the new
	// device name.
	for (int index = 0; index < getNumberOfInput(); index++) {
    input_values[index].setDev(getName());
  }
  for (int index = 0; index < getNumberOfOutput(); index++) {
    output_values[index].setDev(getName());
  }
	setPosition
	((Integer.valueOf(eElement.getElementsByTagName("pos_x").
	item(0).getChildNodes().item(0).getNodeValue())),
			(Integer.valueOf(eElement.getElementsByTagName("pos_y").
	item(0).getChildNodes().item(0).getNodeValue())));
 }

// *****************************************************************************
// *****************************************************************************
public
 void getAllParameterAsXml(Document xml_doc,Element xml_data)
 {

  // Writes only type, id, name and position; input voltages and model state are not stored, so a
  // reloaded element starts from the constructor's defaults.
  Element control = xml_doc.createElement("control");
  xml_data.appendChild(control);
  Attr attrType = xml_doc.createAttribute("type");
  attrType.setValue(this.getType());
  control.setAttributeNode(attrType);
  Attr attrId = xml_doc.createAttribute("id");
  attrId.setValue(getId());
  control.setAttributeNode(attrId);
  Element name = xml_doc.createElement("name");
  name.appendChild(xml_doc.createTextNode(getName()));
  control.appendChild(name);
  Element pos_x = xml_doc.createElement("pos_x");
  pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
  control.appendChild(pos_x);
  Element pos_y = xml_doc.createElement("pos_y");
  pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
  control.appendChild(pos_y);

 }

// *****************************************************************************
// *****************************************************************************
public
 Value getValue(int output_number)
 {

  // Every read of any output runs a full model step, so reading all five outputs runs calcControl
  // five times.
  calcControl();

  if (output_number==0)  
   return output_values[0];

  if (output_number==1)  
   return output_values[1];
	
	if (output_number==2)  
   return output_values[2];

	if (output_number==3)  
		return output_values[3];
		
	if (output_number==4)  
		return output_values[4];

	// Any number outside 0–4 returns B1 instead of failing.
	return output_values[0];
}

// *****************************************************************************
// *****************************************************************************
public
 void setValue(int input_number,Value input)
 {
  // Copies only the numeric value; this element keeps its own unit, range and digital flag.
  // Indices outside 0–6 are ignored.
  if(input_number >= 0 && input_number < input_values.length) {
   input_values[input_number].setValue(input.getValue());
  }
 }

// *****************************************************************************
// *****************************************************************************
public
 void calcControl()
 {
  
  // Event lösen neue Werte aus
  
  // Durchlaufe alle Eingänge
  
	// Eingang P1 - Ampel oben rot
  if (input_values[0].getValue()>2.4)
  {
   // The thresholds form a dead band: above 2.4 V sets the model input true, below 0.8 V sets it
   // false, and anything from 0.8 to 2.4 V (for example 1.5 V) leaves the model's previous state.
   // All inputs are handed to the model before modell.calc runs, and the outputs are read only
   // after it.
   modell.set_P1(true);
  }
	else
  if (input_values[0].getValue()<0.8)
  {
   modell.set_P1(false);
  }
	
	// Der Eingang P2 - Ampel oben grün
	if (input_values[1].getValue()>2.4)
	{
	// Same dead band as P1, for the upper green light.
	modell.set_P2(true);
	 }
	else
	if (input_values[1].getValue()<0.8)
	{
	modell.set_P2(false);
	}
	 
	// Eingang P3 - Ampel unten rot
	if (input_values[2].getValue()>2.4)
	{
	// Same dead band as P1, for the lower red light.
	modell.set_P3(true);
	}
	else
	if (input_values[2].getValue()<0.8)
	{
	modell.set_P3(false);
	}
	 
	// Der Eingang P4 - Ampel unten grün
	if (input_values[3].getValue()>2.4)
	{
	// Same dead band as P1, for the lower green light.
	modell.set_P4(true);
	}
	else
	if (input_values[3].getValue()<0.8)
	{
	modell.set_P4(false);
	}
	
	// Eingang Q1 - Hauptschütz
	if (input_values[4].getValue()>2.4)
	{
	// Same dead band as P1, for the main contactor.
	modell.set_Q1(true);
	}
	else
	if (input_values[4].getValue()<0.8)
	{
	modell.set_Q1(false);
	}
	 
	// Eingang Q2 - Rolltreppe hochfahren
	if (input_values[5].getValue()>2.4)
	{
	// Same dead band as P1, for the up-drive contactor.
	modell.set_Q2(true);
	}
	else
	if (input_values[5].getValue()<0.8)
	{
	modell.set_Q2(false);
	}
	 
	// Eingang Q3 - Rolltreppe runterfahren
	if (input_values[6].getValue()>2.4)
	{
	// Same dead band as P1, for the down-drive contactor.
	modell.set_Q3(true);
	}
	else
	if (input_values[6].getValue()<0.8)
	{
	modell.set_Q3(false);
	}
	
	// Auslesen der Schaltzustände
  modell.calc();

 
  // Ausgänge setzen

	// Ausgang B1 - Lichtschranke unten
  if (modell.get_B1())
  {
   // The old output value is compared before it is overwritten to detect an edge. Going from 0 V
   // to true, or from 5 V to false, calls resetDesktop on the parent, and an unchanged state calls
   // nothing. The cast requires the parent to be a Panel.
   if (output_values[0].getValue()<0.8)
   {
    ((Panel)this.getParent()).resetDesktop();
   }
   output_values[0].setValue(5.0);
  }
  else
  {
   if (output_values[0].getValue()>2.0)
   {
    ((Panel)this.getParent()).resetDesktop();
   }
   output_values[0].setValue(0.0);
  }
	
  // Ausgang B2 - Lichtschranke oben
	if (modell.get_B2())
	{
	 // Same edge check as B1, for B2.
	 if (output_values[1].getValue()<0.8)
	 {
	 	((Panel)this.getParent()).resetDesktop();
	 }
	 output_values[1].setValue(5.0);
	}
	else
	{
		if (output_values[1].getValue()>2.0) 
		{
		 ((Panel)this.getParent()).resetDesktop();
		}
	 	output_values[1].setValue(0.0);
	}
	
	// Ausgang F1 - Motorschutz-Relais (NC)
	if (modell.get_F1()) 
	{
	 // Same edge check as B1, for F1.
	 if (output_values[2].getValue()<0.8)
	 {
	 	((Panel)this.getParent()).resetDesktop();
	 }
	 output_values[2].setValue(5.0);
	}
	else
	{
		if (output_values[2].getValue()>2.0) 
		{
		 ((Panel)this.getParent()).resetDesktop();
		}
	 	output_values[2].setValue(0.0);
	}
	
	// Ausgang S1 - Taster NOT-Aus (NC)
	if (modell.get_S1()) 
	{
	 // Same edge check as B1, for S1.
	 if (output_values[3].getValue()<0.8)
	 {
	 	((Panel)this.getParent()).resetDesktop();
	 }
	 output_values[3].setValue(5.0);
	}
	else
	{
		if (output_values[3].getValue()>2.0) 
		{
		 ((Panel)this.getParent()).resetDesktop();
		}
	 	output_values[3].setValue(0.0);
	}
	
	// Ausgang S2 - Taster Freigabe (NO)
	if (modell.get_S2()) 
	{
	 // Same edge check as B1, for S2.
	 if (output_values[4].getValue()<0.8)
	 {
	 	((Panel)this.getParent()).resetDesktop();
	 }
	 output_values[4].setValue(5.0);
	}
	else
	{
		if (output_values[4].getValue()>2.0) 
		{
		 ((Panel)this.getParent()).resetDesktop();
		}
	 	output_values[4].setValue(0.0);
	}
 }

// *****************************************************************************
// *****************************************************************************
public
 void configurateElement(ActionEvent completeEvent)
 {
  // The dialog opens at the current mouse pointer position.
  config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x,
    MouseInfo.getPointerInfo().getLocation().y);
  config_dialog.set_device(getName());
	int hash_code ;

  // The hash is taken before the dialog is shown and compared after OK, so setConfChange is called
  // only when the dialog's content actually changed.
  hash_code = config_dialog.hash();
  config_dialog.setVisible(true);

  if(config_dialog.get_dialog_closed_by_okay())
  {
   boolean modell_reset = false;
   // The name and the device tags on all values change only when the dialog was closed with OK;
   // cancelling leaves everything as it was.
   setName(config_dialog.get_device());
   for(int i = 0; i < getNumberOfInput(); i++){
    input_values[i].setDev(getName());
   }

   for (int i = 0; i < getNumberOfOutput(); i++){
    output_values[i].setDev(getName());
   }

   if(hash_code != config_dialog.hash()){
    setConfChange();
   }
  
   if(modell_reset) modell.reset();
  }
 }

// *****************************************************************************
// *****************************************************************************
}
// *****************************************************************************
// *****************************************************************************
