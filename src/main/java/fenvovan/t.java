/*
 * Simulates a dead-time block with one input and one output: setValue checks an incoming signal's
 * range and unit and stores its value, and calcControl passes that value through t_modell, which
 * clamps it to the output limits and returns it Tt seconds later. The input Value, output Value
 * and model are shared by the XML load and save methods and the configuration dialog, which read
 * and write the same Tt, limits, names and units. The output min and max also serve as the model's
 * clamp bounds. drawDetailObject renders the block as a box with pins and two step curves.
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

/***
 * Modelliert eine T-Strecke, d.h. einen Baustein,der eine Eingangsgröße in die
 * Ausgangsgröße umwandelt. Das Modell der T-Fenvovan ließt sich folgendermaßen:
 * y -">" Ausgang
 * x -">" Eingang
 * t -">" Zeit
 * Tt -">" Totzeit
 * 
 * y = 0 für x <= t < Tt
 * y = xw für Tt <= t
 */

public class t extends Control
{
   private Value input_value; //!< Eingangswert
   private Value output_value; //!< Ausgangswert
   /**
    * Keeps the timestamped sample queue, so replacing this object drops every value still waiting
    * out the dead time.
    */
   private t_modell modell=null; //!< Rechenvorschrift für das t-Glied
   private t_config config_dialog; //!< Konfigurationsdialog

   /**
    * Drives both the block height in the constructor and the number of input pins drawn in
    * drawDetailObject.
    */
   private int anzahl_eingaenge=1; //!< Anzahl der Eingänge
   private int pin_breite=10; //!< Breite der Pins
   /**
    * Bit mask of the last reported input problem: 0x0001 minimum too low, 0x0002 maximum too high,
    * 0x0004 unit mismatch.
    */
   private int error=0; //<! Tritt ein Fehler auf, so steht er in diesem Feld
   
   /**
    * Konstruktor für die Klase mit der die Grenzen und alle sonstigen Werte 
    * definiert werden.
    */
   public
   t()
   {
      super();
      
      input_value = new Value();
      output_value = new Value();
      modell = new t_modell();
      config_dialog= new t_config(null,true);
      

      setName("T-Strecke");
      setNumberOfInputs(1);
      setNumberOfOutputs(1);
      setNameOfInputs(0,"");
      setNameOfOutputs(0,"");

      output_value.setDev("T-Strecke");
      output_value.setUnit("%");
      output_value.setName("Regelgröße");
      output_value.setMin(0.0);
      output_value.setMax(100.0);
      output_value.setValue(0.0);

      input_value.setDev("T-Strecke");
      input_value.setUnit("%");
      input_value.setName("Stellgröße");
      input_value.setMin(0.0);
      input_value.setMax(100.0);
      input_value.setValue(0.0);

      setWidth(55);
      // With one input this gives (1+1)*15+36 = 66 pixels.
      setHeight((anzahl_eingaenge+1)*15+36);
      
      error=0;
      
      // The model starts with a one-second dead time, and the dialog is given the same value so
      // the two agree before the first configuration.
      modell.set_Tt(1.0);
      config_dialog.set_parameter_tt(modell.get_Tt());
      
   }

   public boolean
   isCopyAble()
   {
     return true;
   }
   
	public void
	closePlotter()
	{
	}
	
   public Value
   getObserverValueDetail(int in, int out)
   {
      // Callers pick a side by passing a negative index for the other one: (-1,0) returns
      // output_value, (0,-1) returns input_value, and (0,0) or (-1,-1) return null.
      if(in >=0 && out >=0)
         return null;
      if(out==0)
         return output_value;
      if(in==0)
         return input_value;
      return null;
   }

   public void
   pressedMouseDetailObject(MouseEvent evt)
   {		
   }

   public void 
   resetValue(int input_number)
   {
   }
   
   public void
   releasedMouseDetailObject(MouseEvent evt)
   {
   }

   public void
   keyTypedDetailObject(KeyEvent evt)
   {
   }

   public void
   keyReleasedDetailObject(KeyEvent evt)
   {
   }

   public void
   setAllParameterAsXml(Element eElement)
   {
      // Positions- und Bezeichnungs Daten auslesen
      setId(eElement.getAttribute("id"));
      // Runs after setId so that getName in the following lines already returns the loaded name.
      setName(xml_tool.XMLElementToString(eElement,"name"));	
      output_value.setDev(getName());
      output_value.setDev(getName());
      input_value.setDev(getName());
      
      // Every numeric tag is read as the first child's text node, so an empty tag makes item(0)
      // null and the call fails.
      setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
      				  Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

      // Only the dead time is restored here; the queued samples inside the model stay as they are.
      modell.set_Tt(Double.valueOf(eElement.getElementsByTagName("tt").item(0).getChildNodes().item(0).getNodeValue()));
      
      // Parameter des Ausgangs auslesen
      Element eOutputs = (Element)eElement.getElementsByTagName("outputs").item(0);
      NodeList nOutputList = eOutputs.getChildNodes();
      // Expects the output element to be the very first child node, with no whitespace text before
      // it, since otherwise the cast to Element throws.
      Element eOutputElement = (Element)nOutputList.item(0);
      output_value.setName(xml_tool.XMLElementToString(eOutputElement,"signal"));

      // An empty unit tag has no text child, so the unit is set to an empty string instead of
      // being read.
      if(eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength()>0)
      {
         output_value.setUnit(xml_tool.XMLElementToString(eOutputElement,"unit"));
      }
      else
      {
         output_value.setUnit("");
      }

      output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
      output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
      
      // The output limits double as the model's clamp range, so inputs outside min..max reach the
      // output at the bound.
      modell.set_max(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
      modell.set_min(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));

      // Parameter des Eingangs auslesen
      Element eInputs = (Element)eElement.getElementsByTagName("inputs").item(0);
      NodeList nInputList = eInputs.getChildNodes();
      Element eInputElement = (Element)nInputList.item(0);
      input_value.setName(xml_tool.XMLElementToString(eInputElement,"signal"));
      input_value.setUnit(xml_tool.XMLElementToString(eInputElement,"unit"));
      input_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
      input_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));

   }

   /**
    * Writes the same tags that setAllParameterAsXml reads, under a control element whose type
    * attribute matches getType.
    */
   public void
   getAllParameterAsXml(Document xml_doc,Element xml_data)
   {
      // Einen Control-Knoten erstellen und dem Wurzelknoten hinzufügen
      Element control = xml_doc.createElement("control");
      xml_data.appendChild(control);

      // Einen Attribut-Knoten erstellen, Attribut setzen, Attribut hinzufügen
      Attr attr_type = xml_doc.createAttribute("type");
      attr_type.setValue("fenvovan.t");
      control.setAttributeNode(attr_type);

      Attr attr_id = xml_doc.createAttribute("id");
      attr_id.setValue(getId());
      control.setAttributeNode(attr_id);

      // Einen Name-Knoten erstellen und hinzufügen
      Element name = xml_doc.createElement("name");
      name.appendChild(xml_doc.createTextNode(getName()));
      control.appendChild(name);

      // Einen pos_x-Knoten erstellen und hinzufügen
      Element pos_x = xml_doc.createElement("pos_x");
      pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
      control.appendChild(pos_x);

      // Einen pos_y-Knoten erstellen und hinzufügen
      Element pos_y = xml_doc.createElement("pos_y");
      pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
      control.appendChild(pos_y);
      
      //einen tt-Knoten erstellen und hinzufügen
      Element tt = xml_doc.createElement("tt");
      tt.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_Tt())));
      control.appendChild(tt);

      // Einen "Inputs"-Knoten erstellen und hinzufügen
      Element inputs = xml_doc.createElement("inputs");
      control.appendChild(inputs);

      // Einen Input-Knoten erstellen und hinzufügen
      Element input = xml_doc.createElement("input");
      inputs.appendChild(input);

      // Das Attribut Id an den Knoten hängen
      Attr input_id = xml_doc.createAttribute("id");
      input_id.setValue("0");
      input.setAttributeNode(input_id);

      // Einen Signal-Knoten erstellen und hinzufügen
      Element input_name = xml_doc.createElement("signal");
      input_name.appendChild(xml_doc.createTextNode(input_value.getName()));
      input.appendChild(input_name);

      // Einen Max-Knoten erstellen und hinzufügen
      Element input_max = xml_doc.createElement("max");
      input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.getMax())));
      input.appendChild(input_max);

      // Einen Min-Knoten erstellen und hinzufügen
      Element input_min = xml_doc.createElement("min");
      input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.getMin())));
      input.appendChild(input_min);

      // Einen Unit-Knoten erstellen und hinzufügen
      Element input_unit = xml_doc.createElement("unit");
      input_unit.appendChild(xml_doc.createTextNode(input_value.getUnit()));
      input.appendChild(input_unit);

      // Einen "Outputs"-Knoten erstellen und hinzufügen
      Element outputs = xml_doc.createElement("outputs");
      control.appendChild(outputs);

      // Einen Output-Knoten erstellen und hinzufügen
      Element output = xml_doc.createElement("output");
      outputs.appendChild(output);

      // Das Attribut Id an den Knoten hängen
      Attr output_id = xml_doc.createAttribute("id");
      output_id.setValue("0");
      output.setAttributeNode(output_id);

      // Einen Signal-Knoten erstellen und hinzufügen
      Element output_name = xml_doc.createElement("signal");
      // getValue ignores its index and returns output_value, so these four nodes describe the one
      // output.
      output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
      output.appendChild(output_name);

      // Einen Max-Knoten erstellen und hinzufügen
      Element output_max = xml_doc.createElement("max");
      output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMax())));
      output.appendChild(output_max);

      // Einen Min-Knoten erstellen und hinzufügen
      Element output_min = xml_doc.createElement("min");
      output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMin())));
      output.appendChild(output_min);

      // Einen Unit-Knoten erstellen und hinzufügen
      Element output_unit = xml_doc.createElement("unit");
      output_unit.appendChild(xml_doc.createTextNode(getValue(0).getUnit()));
      output.appendChild(output_unit);
   }

   public Value
   getValue(int output_number)
   {
      return output_value;
   }

   public void
   setValue(int input_number, Value value)
   {

      // Starts from the last reported mask, and each of the three checks below sets or clears
      // exactly its own bit.
      int intern_error = error;

      // Compares the limits of the connected signal, not its current value, so a source with range
      // -10..100 on an input of 0..100 sets bit 0x0001 even when its value is 50.
      if(value.getMin()<input_value.getMin())
         intern_error|=0x0001;
      else
         intern_error&=~0x0001;

      if(value.getMax()>input_value.getMax())
         intern_error|=0x0002;
      else
         intern_error&=~0x0002;
      

      // Units are compared by hash only.
      if(value.getUnitHash()==input_value.getUnitHash())
        intern_error&=~0x0004;
      else
         intern_error|=0x0004;
      

      // A signal that fails any check is not copied, so input_value keeps its previous value.
      if(intern_error==0)
         input_value.setValue(value.getValue());

      // The message is shown only when the mask is nonzero and differs from the stored one; a
      // source with the same fault on every call (mask 1 each time) produces one dialog, not one
      // per call.
      if(error!=intern_error && intern_error!=0)
      {
         error=intern_error;
         String fehlermeldung="Fehler im Baustein: "+getName()+"\n";
         if((intern_error&0x0001)!=0)
            fehlermeldung+=" - Das minimale Signal am Eingang ist kleiner als das festgelegte Minimum.\n";
         if((intern_error&0x0002)!=0)
            fehlermeldung+=" - Das maximale Signal am Eingang ist größer als das festgelegte Maximum.\n";
         if((intern_error&0x0004)!=0)
            fehlermeldung+=" - Das Signal am Eingang hat eine nicht definierte Einheit.\n";
         
         Object[] options = { "Okay"};
         JOptionPane.showOptionDialog(null,fehlermeldung,"T-Strecke - Fehlermeldung",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
      }

      // A later valid signal clears the stored mask, so a fault that comes back after that is
      // reported again.
      if(intern_error==0)
         error=0;
   }

   /**
    * Unlike setValue, this is where time passes for the model, because t_modell.calc timestamps
    * each sample when it is called.
    */
   public void
   calcControl()
   {
      double value = input_value.getValue();
      // A NaN input leaves the output at its previous value and adds nothing to the model's queue.
      if(!Double.isNaN(value))
      {
         // With Tt=1 and input 50 first seen at time 0 ms, calls before 1000 ms return the earlier
         // output (0.0 at start) and the first call after 1000 ms returns 50; with Tt=0 the
         // clamped input is returned at once.
         double result=modell.calc(value);
         output_value.setValue(result);
      }
   }
   
   public String 
   getType()
   {
      return "fenvovan.t";
   }
   
   public void
   configurateElement(ActionEvent event)
   {
      // Places the dialog at the current mouse pointer position.
      config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
      config_dialog.set_device(getName());

      config_dialog.set_in_max(input_value.getMax());
      config_dialog.set_in_min(input_value.getMin());
      config_dialog.set_in_signal(input_value.getName());
      config_dialog.set_in_unit(input_value.getUnit());

      config_dialog.set_out_max(output_value.getMax());
      config_dialog.set_out_min(output_value.getMin());
      config_dialog.set_out_signal(output_value.getName());
      config_dialog.set_out_unit(output_value.getUnit());

      config_dialog.set_parameter_tt(modell.get_Tt());

      // Hash of the dialog's fields before the user edits them, compared after closing to detect a
      // change.
      int hash_code = config_dialog.hash();

      // The results are read right after setVisible returns, so every field set above must be in
      // place before this call.
      config_dialog.setVisible(true);

      if(config_dialog.get_dialog_closed_by_okay())
      {
         boolean modell_reset=false;
         // Must be computed before set_Tt overwrites the old dead time, or the comparison would
         // always be equal.
         if(modell.get_Tt()!=config_dialog.get_parameter_tt())
            modell_reset=true;

         modell.set_Tt(config_dialog.get_parameter_tt());
         
         // Keeps the model's clamp range equal to the output limits, as setAllParameterAsXml does.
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
         
         setName(config_dialog.get_device());
         
         // Reports a configuration change only when the dialog's hash moved, so pressing Okay
         // without edits changes nothing outside this block.
         if(hash_code!=config_dialog.hash())
            setConfChange();

         // Calls the model's reset only when the dead time itself changed, not for limit or name
         // changes.
         if(modell_reset)
         {
            modell.reset();
         }
      }
   }
   
   public void
   clickMouseDetailObject(MouseEvent evt)
   {
   }

		public void
		draggMouseDetailObject(MouseEvent evt)
		{}

		public void
		mouseWheelMovedDetailObject(MouseWheelEvent evt)
		{}

		public void
		exitedMouseDetailObject(MouseEvent evt)
		{}

		public void
		drawDetailObject(Graphics2D g)
		{
      // Sets the JVM-wide default locale on every repaint, not just for this drawing.
      Locale.setDefault(java.util.Locale.GERMANY);
    
      // Inner drawing area: the block's position inset by the border on all sides and by the title
      // height at the top.
      int x_top=getPosX()+getBorderWidth();
      int y_top=getPosY()+getFontTitleHeight()+getBorderWidth();
      int x_bottom=getPosX()+getWidth()-getBorderWidth();
      int y_bottom=getPosY()+getHeight()-getBorderWidth();
      int breite=x_bottom-x_top;
      int hoehe=y_bottom-y_top;

      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);
      
      Font font = new Font(null,Font.BOLD,8);
      g.setFont(font);
      FontMetrics fm = g.getFontMetrics();
      
      BasicStroke stroke_line = new BasicStroke( 1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
      g.setStroke(stroke_line);
      // Output pin stub of length pin_breite at the right edge, at the height that getConnectPinY
      // gives for output 0.
      g.drawLine(x_top+breite-pin_breite,getConnectPinY(-1,0),x_top+breite,getConnectPinY(-1,0));
      for(int index=0;index<anzahl_eingaenge;++index)
         g.drawLine(x_top,getConnectPinY(index,-1),x_top+pin_breite,getConnectPinY(index,-1));

      // The box spans from 15 pixels above the first input pin to 15 pixels below the last, so
      // with one input it is 30 pixels high.
      g.drawRect(x_top+pin_breite,getConnectPinY(0,-1)-15,breite-2*pin_breite,getConnectPinY(anzahl_eingaenge-1,-1)-getConnectPinY(0,-1)+30);
      
      Font font_symbol = new Font(null,Font.BOLD,9);
      g.setFont(font_symbol);
      fm = g.getFontMetrics();

      BasicStroke stroke_plot = new BasicStroke( 1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
      g.setStroke(stroke_plot);

      // First step curve: low for 6 pixels, then a 15-pixel rise and flat to the right edge of the
      // box.
      Polygon punkte = new Polygon();
      punkte.addPoint(x_top+pin_breite+2,getConnectPinY(0,-1)+10);
      punkte.addPoint(x_top+pin_breite+8,getConnectPinY(0,-1)+10);
      punkte.addPoint(x_top+pin_breite+8,getConnectPinY(0,-1)-5);
      punkte.addPoint(x_top+breite-pin_breite-2,getConnectPinY(0,-1)-5);
      g.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);

      stroke_plot = new BasicStroke( 1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
      g.setStroke(stroke_plot);
      
      // Second step curve, identical except that the rise is at 14 pixels instead of 8, drawn over
      // the first to show the same step arriving later.
      punkte = new Polygon();
      punkte.addPoint(x_top+pin_breite+2,getConnectPinY(0,-1)+10);
      punkte.addPoint(x_top+pin_breite+14,getConnectPinY(0,-1)+10);
      punkte.addPoint(x_top+pin_breite+14,getConnectPinY(0,-1)-5);
      punkte.addPoint(x_top+breite-pin_breite-2,getConnectPinY(0,-1)-5);
      g.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);
    }

   public void
   keyPressedDetailObject(KeyEvent evt)
   {
   }
}
