/*
 * Models an integrating plant as a diagram block with one input and one output. setValue checks
 * each incoming value against the input's configured range and unit and copies it into
 * input_value. calcControl runs that value through i_modell and writes the result to output_value,
 * which getValue returns. Kp, Tn and each signal's name, unit and limits are edited through the
 * i_config dialog, written by getAllParameterAsXml and read back by setAllParameterAsXml using the
 * same element names. The output limits are also copied into the model, which stops integrating
 * past them.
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

public class i extends Control {
/**
 * Fenvovan
 * <ul>
 * <li> I-Strecke
 * </ul>
 * 
 */


    private Value input_value;
    /**
     * The only output signal. getValue returns it for any output number, and calcControl
     * overwrites its value on each run.
     */
    private Value output_value;
    /**
     * Holds the integration state (running sum, last timestamp, last output), so it must persist
     * for as long as the block does.
     */
    private i_modell modell;
    private i_config config_dialog;
    /**
     * Bit set of the last input errors that were reported: 1 = minimum below the input's minimum,
     * 2 = maximum above the input's maximum, 4 = unit mismatch. Zero means the last input was
     * accepted.
     */
    private int error;
    
    ActionListener menuListener;

    /**
     * Drives both the block height and the number of input pins drawn. The constructor declares
     * exactly one input, so this must stay 1 unless the inputs change with it.
     */
    private int anzahl_eingaenge = 1;
    /**
     * Length in pixels of each pin stub. The frame is inset by this amount on both sides.
     */
    private int pin_breite = 10;
    
    /**
    *
    * I-Fenvovan-Konstruktor
    * 
    **/
    public i(){
    	error = 0;
        input_value = new Value();
        output_value = new Value();
        
        // The model starts with its own defaults (Kp 2, limits 0 to 100). The set_Kp and set_Tn
        // calls below replace the defaults only for the gain and time constant.
        modell = new i_modell();
        config_dialog = new i_config(null, true);

        setName("I-Strecke");
        setNumberOfInputs(1);
        setNumberOfOutputs(1);
        setNameOfInputs(0,"");
        setNameOfOutputs(0,"");
        
        output_value.setDev("I-Strecke");
        output_value.setUnit("%");
        output_value.setName("Regelgr\u00f6\u00dfe");
        output_value.setMin(0);
        output_value.setMax(100);
        output_value.setValue(0);
        
        input_value.setDev("I-Strecke");
        input_value.setUnit("%");
        input_value.setName("Stellgr\u00f6\u00dfe");
        input_value.setMin(0);
        input_value.setMax(100);
        input_value.setValue(0);
        
        setWidth(55);
        // With one input the height is (1+1)*15+36 = 66 pixels.
        setHeight(((anzahl_eingaenge+1)*15)+36);
        
        error = 0;
        
    	modell.set_Kp(1);
        modell.set_Tn(1);
        
        // Seeds the dialog with the model's parameters. configurateElement refreshes these fields
        // again before each opening.
        config_dialog.set_parameter_kps(modell.get_Kp());
        config_dialog.set_parameter_t(modell.get_Tn());
        
        JMenuItem menu_item;
        getPopupMenu().add(menu_item = new JMenuItem("Zur\u00fccksetzen"));
        menuListener = new ActionListener() {  
            public void actionPerformed(ActionEvent event) {
                // Clears only the model's sum, timestamp and last output. output_value keeps its
                // old number until the next calcControl.
                if(event.getActionCommand().compareTo("Zur\u00fccksetzen")==0){
                	modell.reset();
                }
            }  
        };  
		menu_item.addActionListener(menuListener);  
		
		
    }
 
   	@Override
   	public boolean isCopyAble() {
   		return true;
   	}
    
    /*
     * Gibt einen Obserserver zurueck
     * @param in Direktion des Observers
     * @param out Direktion des Observers
     */
	@Override
	public Value getObserverValueDetail(int in, int out) {
		// Returns the input or output Value only when exactly one index is negative. For example
		// (-1, 0) returns the output and (0, -1) returns the input, while (0, 0) and (-1, -1)
		// return null.
		if((in >= 0)&&(out >= 0))
			return null;
		if(out == 0) {
				return output_value;
		}
		if(in == 0) {
			return input_value;
		}
		return null;
	}

	@Override
	public void resetValue(int input) {
	}
	
	@Override
	public String getType(){
		// Must match the type attribute written in getAllParameterAsXml.
		return "fenvovan.i";
	}
	
	@Override
	public void closePlotter(){
		
	}

	@Override
	public void pressedMouseDetailObject(MouseEvent evt) {
	}

	@Override
	public void releasedMouseDetailObject(MouseEvent evt) {
	}
	
	@Override
	public void keyTypedDetailObject(KeyEvent evt) {
	}
	
	@Override
	public void keyReleasedDetailObject(KeyEvent evt) {
	}

	@Override
	public void setAllParameterAsXml(Element eElement) {
        // Reads the layout produced by getAllParameterAsXml. Each tag used here (pos_x, pos_y, kp,
        // ti, min, max, unit) must exist with a text child, or the item(0) chain fails with a null
        // reference.
        setId(eElement.getAttribute("id"));
        setName(utilities.xml_tool.XMLElementToString(eElement,"name"));
        output_value.setDev(getName());
        output_value.setDev(getName());
        input_value.setDev(getName());
		setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

		// Numbers are parsed with Double.valueOf, so the stored text must use a dot decimal
		// separator, as String.valueOf writes it.
		modell.set_Kp(Double.valueOf(eElement.getElementsByTagName("kp").item(0).getChildNodes().item(0).getNodeValue()));
		modell.set_Tn(Double.valueOf(eElement.getElementsByTagName("ti").item(0).getChildNodes().item(0).getNodeValue()));
        
        Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
        NodeList nOutputList = eOutputs.getChildNodes();
        
        // The first child node of outputs is cast straight to Element, so no whitespace text node
        // may come before the output element.
        Element eOutputElement = (Element) nOutputList.item(0);
        output_value.setName(utilities.xml_tool.XMLElementToString(eOutputElement,"signal"));
        // An empty unit element has no text child. That case is mapped to an empty unit instead of
        // reading a missing node.
        if(eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
        	output_value.setUnit(utilities.xml_tool.XMLElementToString(eOutputElement,"unit"));
        } else {
        	output_value.setUnit("");
        }
        output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
        
        // The output limits also bound the model: it zeroes its input once its last output has
        // reached max (for a rising input) or min (for a falling one).
        modell.set_max(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
        modell.set_min(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));       
        
        Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
        NodeList nInputList = eInputs.getChildNodes();
        
        Element eInputElement = (Element) nInputList.item(0);
        input_value.setName(utilities.xml_tool.XMLElementToString(eInputElement,"signal"));
        if(eInputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) {
        	input_value.setUnit(eInputElement.getElementsByTagName("unit").item(0).getChildNodes().item(0).getNodeValue());
        } else {
        	input_value.setUnit("");
        }
        input_value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
        input_value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
	}

	@Override
	public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
		// The element order written here is free, because setAllParameterAsXml looks tags up by
		// name.
		Element control = xml_doc.createElement("control");
		xml_data.appendChild(control);
		Attr attr_type = xml_doc.createAttribute("type");
		attr_type.setValue("fenvovan.i");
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

		// Doubles are written with String.valueOf, for example 1.0. This is the format
		// Double.valueOf reads back.
		Element kp = xml_doc.createElement("kp");
		kp.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_Kp())));
		control.appendChild(kp);
		
		Element ti = xml_doc.createElement("ti");
		ti.appendChild(xml_doc.createTextNode(String.valueOf(modell.get_Tn())));
		control.appendChild(ti);
		
		Element inputs = xml_doc.createElement("inputs");
		control.appendChild(inputs);
		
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
		
		Element outputs = xml_doc.createElement("outputs");
		control.appendChild(outputs);
		
		Element output = xml_doc.createElement("output");
		outputs.appendChild(output);		
		Attr output_id = xml_doc.createAttribute("id");
		output_id.setValue("0");
		output.setAttributeNode(output_id);
		
		Element output_name = xml_doc.createElement("signal");
		// getValue(0) is output_value, so the output fields mirror the input fields written above.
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

	/*
	   * Ermittelt Value am Ausgang
	   * @param output_number Nummer des Ausganges
	   * @return Wert des Ausganges
	   */
	 public Value getValue(int output_number){
		 // The output number is ignored, because the block has a single output.
		 return output_value;
	 }
	    
	 public void setValue(int input_number, Value value){
		 // Starts from the last reported errors. Every bit is then set or cleared from the new
		 // value, so the result depends only on the incoming value.
		 int intern_error = error;
		 // Compares the source's declared range, not its current reading. For example, a source
		 // spanning -10 to 100 against an input minimum of 0 sets bit 1.
		 if(value.getMin() < input_value.getMin()){
			 intern_error|=1;
		 }
		 else{
			 intern_error&=~1;
		 }
		 if(value.getMax() > input_value.getMax()){
			 intern_error|=2;
		 }
		 else{
			 intern_error&=~2;
		 }
		 // Units are compared by hash, so differently spelled units count as different.
		 if((value.getUnitHash() == input_value.getUnitHash())){
			 intern_error&=~4;
		 }
		 else{
			 intern_error|=4;
		 }
		 // The value is copied only if all three checks pass. Otherwise input_value keeps its
		 // previous number.
		 if(intern_error == 0){
	        input_value.setValue(value.getValue());
		 }
		 // A dialog appears only when the error set changes to a new non-zero combination. A
		 // source that is out of range on every call raises the dialog once, not on each call.
		 if((error != intern_error)&&(intern_error != 0)){
			 error = intern_error;
			 String fehlermeldung = "Fehler im Baustein: "+getName()+"\n";
			 if((intern_error&1)!=0){
				 fehlermeldung += " - Das minimale Signal am Eingang ist kleiner als das festgelegte Minimum.\n";
			 }
			 if((intern_error&2)!=0){
				 fehlermeldung += " - Das maximale Signal am Eingang ist gr\u00f6\u00dfer als das festgelegte Maximum.\n";
			 }
			 if((intern_error&4)!=0){
				 fehlermeldung += " - Das Signal am Eingang hat eine nicht definierte Einheit.\n";
			 }
			 Object[] options = {"Okay"};
			 JOptionPane.showOptionDialog(null, fehlermeldung, "I-Strecke - Fehlermeldung",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[0]);
		 }
		 // Clearing the stored errors once a valid value arrives makes the same fault report again
		 // if it returns later.
		 if(intern_error == 0){
			 error = 0;
		 }
	 }
	 
	 public void calcControl(){
		 // A NaN input is skipped, so the output holds its last value.
		 double value = input_value.getValue();
		 if(Double.isNaN(value) == false){
			 // The model adds input times elapsed wall-clock seconds to its sum and returns
			 // (Kp/Tn) times the sum. For example, with Kp 1 and Tn 1, input 10 held for 0.5 s
			 // adds 5. The first call after a reset sees zero elapsed time. The result itself is
			 // not clipped to the limits.
			 output_value.setValue(modell.calc(value));
		 }
	 }

	 public void configurateElement(ActionEvent e){
		 // Places the dialog at the current mouse position.
		 config_dialog.setLocation((int)MouseInfo.getPointerInfo().getLocation().x,(int)MouseInfo.getPointerInfo().getLocation().y);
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
		 config_dialog.set_parameter_t(modell.get_Tn());
		 // The hash is taken before the dialog opens. After OK it is compared again to decide
		 // whether the configuration counts as changed.
		 int hash_code = config_dialog.hash();
		 config_dialog.setVisible(true);
		 if(config_dialog.get_dialog_closed_by_okay() == true){
			 boolean modell_reset = false;
			 // Changing Kp or Tn marks the model for a reset. The reset happens only after the new
			 // values are set, so the integral restarts under the new parameters.
			 if((modell.get_Kp() != config_dialog.get_parameter_kps())||(modell.get_Tn() != config_dialog.get_parameter_t())){
				 modell_reset = true;
			 }
			 modell.set_Kp(config_dialog.get_parameter_kps());
			 modell.set_Tn(config_dialog.get_parameter_t());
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
			 // Keeps the model's clamping limits in step with the output range just edited.
			 modell.set_max(config_dialog.get_out_max());
			 modell.set_min(config_dialog.get_out_min());
			 setName(config_dialog.get_device());
			 // setConfChange is reported only when the dialog's content hash differs, so pressing
			 // OK without edits changes nothing.
			 if(hash_code != config_dialog.hash()){
				 setConfChange();
			 }
			 if(modell_reset==true){
				 modell.reset();
			 }
		 }
	 }

	@Override
	public void clickMouseDetailObject(MouseEvent evt) {
	}

	@Override
	public void draggMouseDetailObject(MouseEvent evt) {
	}

	@Override
	public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {
	}

	@Override
	public void exitedMouseDetailObject(MouseEvent evt) {
	}

	@Override
	public void drawDetailObject(Graphics2D g) {
		Locale.setDefault(java.util.Locale.GERMANY);		
		// The inner area excludes the border and the title strip at the top. Pins and symbol are
		// placed relative to it.
		int x_top = getPosX() + getBorderWidth();
		int y_top = getPosY() + getFontTitleHeight() + getBorderWidth();
		int x_bottom = getPosX() + getWidth() - getBorderWidth();
		int y_bottom = getPosY() + getHeight() - getBorderWidth();
		
	    // The frame drawn below spans from 15 pixels above the first input pin to 15 pixels below
	    // the last one, inset by pin_breite on both sides. With one input it is 30 pixels high.
	    int breite = x_bottom - x_top;
	    int hoehe = y_bottom - y_top;
	    
	    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

	    Font font = new Font(null,Font.BOLD,8);
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics();
 
        BasicStroke stroke_line = new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
        
    	g.setStroke(stroke_line);
	        	        		
	    // Ausgangslinie zeichnen
	    g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1,0), x_top + breite, getConnectPinY(-1,0));
	    
	    // Eingangslinie zeichnen
	    for(int index=0;index<anzahl_eingaenge;index++){
	        // One horizontal stub per input, from the left edge inward by pin_breite, at the
	        // height the framework assigns to that input pin.
	        g.drawLine(x_top, getConnectPinY(index,-1), x_top + pin_breite, getConnectPinY(index,-1));
	    }

	    // Geht von Connector zu Connect + 15 + (N * 30)
	    g.drawRect(x_top + pin_breite, getConnectPinY(0,-1) - 15, breite - pin_breite * 2, getConnectPinY(anzahl_eingaenge-1,-1) - getConnectPinY(0,-1) + 30);
	    
		Font font_symbol = new Font(null,Font.BOLD,9);
        g.setFont(font_symbol);
        fm = g.getFontMetrics();
 
        BasicStroke stroke_plot = new BasicStroke(1.5f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
		g.setStroke(stroke_plot);
	               
        // Three points draw the integrator symbol: a short flat segment at 10 pixels below the pin
        // line, then a ramp up to 10 pixels above it at the frame's right side.
        Polygon punkte = new Polygon();        
        punkte.addPoint(x_top + pin_breite + 2,getConnectPinY(0,-1) + 10);
        punkte.addPoint(x_top + pin_breite + 8,getConnectPinY(0,-1) + 10);
        punkte.addPoint(x_top + breite - pin_breite - 2,getConnectPinY(0,-1) - 10);
        g.drawPolyline(punkte.xpoints, punkte.ypoints, punkte.npoints);

	}

	@Override
	public void keyPressedDetailObject(KeyEvent evt) {
	}
}
