/*
 * Simulates a one-to-two demultiplexer block: one select input S and eight data inputs, whose data
 * is routed to one of two groups of eight outputs. The constructor builds 9 input and 16 output
 * Value objects, all digital on 0..5 V, and registers their names with the base Control. setValue
 * writes into the inputs, and getValue recomputes every output through calcControl before
 * returning one. The device name and position round-trip through the two XML methods.
 * configurateElement edits the name through a modal demux_08_16_config dialog and flags a
 * configuration change only when the dialog's hash differs from before.
 */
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
 * Pin layout is fixed in the constructor, and calcControl relies on the list positions below
 * rather than on the pin names.
 */
public class demux_08_16 extends Control {

	/**
	 * Index 0 is the select input S and indices 1..8 are I0..I7; calcControl and setValue address
	 * them by these positions.
	 */
	List<Value> input_value = new ArrayList<>();
	/**
	 * Indices 0..7 form group O0.x and 8..15 form group O1.x; output k of the selected group
	 * mirrors input Ik.
	 */
	List<Value> output_value = new ArrayList<>();
	
	/**
	 * Created once per block and reused by every configurateElement call, so its text field is
	 * refilled before each showing.
	 */
	private final demux_08_16_config config_dialog;
	/**
	 * Width in pixels of the input pin hit zone tested by is_mouse_over_input.
	 */
	private final int pin_breite=10;	

	@Override
	public String getType() 
	{
		// Also written as the type attribute of the control element in getAllParameterAsXml.
		return "eltanex.demux";
	}
	
	public boolean isCopyAble() 
	{
		return true;
	}
	
	public void resetValue(int input_number)
	{
		// Out-of-range numbers are ignored; only the numeric value is cleared, while the pin's
		// range and digital flag stay as built.
		if (input_number>=0 && input_number<input_value.size()) { input_value.get(input_number).setValue(0); }
	}
		
	public demux_08_16()
	{	

		// Modal and without an owner frame, so setVisible(true) in configurateElement blocks until
		// one of the dialog's buttons hides it.
		config_dialog = new demux_08_16_config(null,true);
		// The name is set before the Values are built because each one takes getName() as its
		// device.
		setName("DEMUX");
		
		// The naming calls below use indices 0..8 and 0..15, matching these counts, and each pin
		// is added to its list in the same order as its index.
		setNumberOfInputs( 9 );
		setNumberOfOutputs(16);
		
			// Every pin is a digital Value on 0..5 V that starts at 0; calcControl treats exactly
			// 5 on S as the high level.
			Value value;
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("S");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfInputs(0, value.getName() );
			input_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("I0");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfInputs(1, value.getName() );
			input_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("I1");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfInputs(2, value.getName() );
			input_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("I2");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfInputs(3, value.getName() );
			input_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("I3");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfInputs(4, value.getName() );
			input_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("I4");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfInputs(5, value.getName() );
			input_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("I5");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfInputs(6, value.getName() );
			input_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("I6");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfInputs(7, value.getName() );
			input_value.add(value);

			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("I7");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfInputs(8, value.getName() );
			input_value.add(value);
			
			// Output names follow O<group>.<bit>: O0.x land at list indices 0..7 and O1.x at
			// 8..15.
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("O0.0");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfOutputs(0, value.getName() );
			output_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("O0.1");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfOutputs(1, value.getName() );
			output_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("O0.2");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfOutputs(2, value.getName() );
			output_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("O0.3");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfOutputs(3, value.getName() );
			output_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("O0.4");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfOutputs(4, value.getName() );
			output_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("O0.5");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfOutputs(5, value.getName() );
			output_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("O0.6");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfOutputs(6, value.getName() );
			output_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("O0.7");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfOutputs(7, value.getName() );
			output_value.add(value);

			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("O1.0");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfOutputs(8, value.getName() );
			output_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("O1.1");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfOutputs(9, value.getName() );
			output_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("O1.2");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfOutputs(10, value.getName() );
			output_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("O1.3");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfOutputs(11, value.getName() );
			output_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("O1.4");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfOutputs(12, value.getName() );
			output_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("O1.5");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfOutputs(13, value.getName() );
			output_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("O1.6");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfOutputs(14, value.getName() );
			output_value.add(value);
			
			value = new Value(); 
			value.setDev(this.getName());
			value.setUnit("V");
			value.setName("O1.7");
			value.setMin(0);
			value.setMax(5);
			value.setValue(0);
			value.setDigital();
			setNameOfOutputs(15, value.getName() );
			output_value.add(value);
		
		// Height is derived from the 16 outputs, the larger of the two pin sides.
		setWidth  (45); 
		setHeight(calc_height(16));
	}

	
	/**
	 * Asking for an input and an output at once (both indices non-negative) yields null; otherwise
	 * out is checked before in, so in=-1, out=3 returns O0.3 and in=2, out=-1 returns I1.
	 */
	public Value getObserverValueDetail(int in, int out) 
	{ 
		if (in>=0 && out>=0) { return null; }
		if (out>=0 && out <output_value.size()) 	{ return output_value.get(out);	}
		if (in>=0 && in<input_value.size())		{ return input_value.get(in); }
		return null; 
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Grundfunktionen Xml Configuration
	public void setAllParameterAsXml(Element eElement) 
	{
		// Reads the same four items getAllParameterAsXml writes: the id attribute and the name,
		// pos_x and pos_y elements. A missing pos element throws a NullPointerException and
		// non-numeric text a NumberFormatException, after id and name are already applied.
		setId(eElement.getAttribute("id"));  
		setName(xml_tool.XMLElementToString( eElement, "name") );
		setPosition(
				Integer.valueOf( eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue() ), 
				Integer.valueOf( eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue() ) 
		  ); 
	}

	
	public void getAllParameterAsXml(Document xml_doc, Element xml_data) 
	{
		
		// Appends one control element with type and id attributes and name, pos_x and pos_y
		// children; pin values are not saved, so a reloaded block starts with every pin at 0.
		Element control = xml_doc.createElement("control");
		xml_data.appendChild(control);
		
		Attr attr_type = xml_doc.createAttribute("type");
		attr_type.setValue(this.getType());
		control.setAttributeNode(attr_type);
		
		Attr attr_id = xml_doc.createAttribute("id");
		attr_id.setValue(this.getId());
		control.setAttributeNode(attr_id);
		
		Element name = xml_doc.createElement("name");
		name.appendChild(xml_doc.createTextNode(this.getName() ));
		control.appendChild(name);
		
		Element pos_x = xml_doc.createElement("pos_x");
		pos_x.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosX()) ));
		control.appendChild(pos_x);
				
		Element pos_y = xml_doc.createElement("pos_y");
		pos_y.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosY()) ));
		control.appendChild(pos_y);
		
	}

	// Xml Configuration
	////////////////////////////////////////////////////////////////////////////////////////////////////////////

	public Value getValue(int output_number) 
	{ 
		// Outputs are recomputed on every read, so they reflect the inputs as last set even when
		// an out-of-range index then returns null.
		calcControl();
		if (output_number>=0 && output_number<output_value.size()) 
		{
			return output_value.get(output_number);
		}
		return null; 
	}
	
	public void setValue(int input_number, Value value) 
	{ 
		if (input_number>=0 && input_number<input_value.size()) 
		{
			// Copies only the number into this block's own Value; the caller's object is not kept,
			// so its later changes have no effect until setValue is called again. A null value
			// with a valid index throws.
			input_value.get(input_number).setValue(value.getValue()); 
		}
	}
	
	/**
	 * Routes I0..I7 to the selected group and zeroes the other. Example: S=5 and I3=5 give O1.3=5
	 * (input index 4, output 4+7=11) and O0.0..O0.7=0; S at any value other than exactly 5 gives
	 * O0.3=5 (output 4-1=3) and O1.0..O1.7=0.
	 */
	public void calcControl() 
	{

		// S = 5 V: Eingaenge auf O1.x, sonst auf O0.x; die andere Gruppe wird auf 0 gesetzt
		for (int index = 1; index < 9; index++)
		{
			// S is re-read on each pass, and the comparison is exact equality with 5.
			if((input_value.get(0)).getValue() == 5)
			{
				output_value.get(index+7).setValue((input_value.get(index)).getValue());
			}
			else
			{
				output_value.get(index-1).setValue((input_value.get(index)).getValue());
			}
			
		}
		
		// Zeroing runs after the copy loop and touches only the unselected group, so the values
		// just copied into the selected group survive.
		if((input_value.get(0)).getValue() == 5)
		{
			output_value.get(0).setValue(0);
			output_value.get(1).setValue(0);
			output_value.get(2).setValue(0);
			output_value.get(3).setValue(0);
			output_value.get(4).setValue(0);
			output_value.get(5).setValue(0);
			output_value.get(6).setValue(0);
			output_value.get(7).setValue(0);
		}
		
		else
		{
			output_value.get(8).setValue(0);
			output_value.get(9).setValue(0);
			output_value.get(10).setValue(0);
			output_value.get(11).setValue(0);
			output_value.get(12).setValue(0);
			output_value.get(13).setValue(0);
			output_value.get(14).setValue(0);
			output_value.get(15).setValue(0);
		}
		
	}
	
	public void configurateElement(ActionEvent e)
	{

		// Places the dialog at the current mouse position on screen.
		config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
		config_dialog.set_device(getName());
		// Snapshot of the name's hash taken before the user edits; it is compared after OK to
		// decide whether the configuration changed.
		int hash_code = config_dialog.hash();

		// Parameterdialog starten
		config_dialog.setVisible(true);

		// wenn mit OK geschlossen -> anwenden
		if (config_dialog.get_dialog_closed_by_okay()==true)
		{
			// The name is applied on OK even when unchanged; the parent is cast to Panel, so
			// configuring a block whose parent is not a Panel throws a ClassCastException.
			setName(config_dialog.get_device());
			((Panel) this.getParent()).setLoadMode();
			this.getParent().updateUI();
			// Only a hash difference marks the configuration as changed, so pressing OK with the
			// same name does not.
			if (hash_code != config_dialog.hash()) { setConfChange(); }
		}

	}
	
	private int calc_height(int anzahl_eingaenge)
	{
		// Allows 15 pixels per pin row plus 36 pixels of fixed frame; 16 rows give 16*15+36 = 276.
		return anzahl_eingaenge*15 + 36;
	}
	
		
	

	public void drawDetailObject(Graphics2D g) 
	{
		// Sets the JVM-wide default locale on every draw, which affects locale-dependent
		// formatting everywhere in the program.
		Locale.setDefault(Locale.GERMANY);

		// Inner area inset by the border on all sides and below the title. Example: pos (100,50),
		// width 45, height 276, border 2, title 12 give x 102..143, y 64..324, breite 41 and hoehe
		// 260.
		int x_top    = (int)((double)getPosX()  ) 															+ getBorderWidth();
		int y_top    = (int)((double)getPosY()  ) 															+ getFontTitleHeight() + getBorderWidth();
		int x_bottom = (int)((double)getPosX()  ) + (int)((double)getWidth()  )   							 - getBorderWidth();
		int y_bottom = (int)((double)getPosY() ) 																+ (int)((double)getHeight() ) - getBorderWidth();
		int breite   = (int)((double)x_bottom   - (double)x_top  );
		int hoehe    = (int)((double)y_bottom   - (double)y_top   );

		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// Schrift für Beschriftung
		Font font = new Font(null,Font.BOLD,8);
		g.setFont(font);

		// Linienstärke
        BasicStroke stroke_line = new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);

        Font font_symbol = new Font(null,Font.BOLD,9);
		// This 9-point font replaces the 8-point one set above and stays set on g after the method
		// returns.
		g.setFont(font_symbol);

		g.getFontMetrics();
	}

	@Override
	public void closePlotter() {
		
	}

	@Override
	public void pressedMouseDetailObject(MouseEvent event) {
		
	}

	@Override
	public void releasedMouseDetailObject(MouseEvent event) {
		
	}

	@Override
	public void clickMouseDetailObject(MouseEvent event) {
		
	}

	@Override
	public void draggMouseDetailObject(MouseEvent event) {
		
	}

	@Override
	public void mouseWheelMovedDetailObject(MouseWheelEvent event) {
		
	}

	@Override
	public void exitedMouseDetailObject(MouseEvent event) {
		
	}
	
	/**
	 * True only inside a box pin_breite pixels wide starting at the left inner edge and 9 pixels
	 * tall centred on the input's pin, bounds inclusive. Example: posX 100, border 2 and pin y 80
	 * accept x 102..112 and y 76..84.
	 */
	private boolean is_mouse_over_input(int input, int mouse_x, int mouse_y)
	{	

		// ausreisser vorbeugen
		int x_top    = getPosX() + getBorderWidth();	
		if (mouse_x<x_top)									return false;
		if (mouse_x>x_top + pin_breite)						return false;
		if (mouse_y<getConnectPinY(input, -1)-4)			return false;
		if (mouse_y>getConnectPinY(input, -1)+4)			return false;
			
		return true;
		
	}
	


	@Override
	public void keyTypedDetailObject(KeyEvent event) {
		
	}

	@Override
	public void keyPressedDetailObject(KeyEvent event) {
		
	}

	@Override
	public void keyReleasedDetailObject(KeyEvent event) {
		
	}
		
	
}
