package modelle.elektromotor;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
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

import utilities.xml_tool;

public class Elektromotor extends Control {

	/**
	 * Four plot values that this class only allocates and hands to ElektromotorThread; nothing
	 * here writes them afterwards.
	 */
	private Value[] value; // Plotterdaten
	private Value input_value_U;
	private Value input_value_M;
	private Value output_value_I;
	private Value output_value_n;

	private ElektromotorModell modell;
	private ElektromotorConfig config_dialog;

	/**
	 * Created in the constructor and never replaced, so get_plotter, closePlotter and the view
	 * menu all dereference this one thread.
	 */
	private ElektromotorThread thread = null; // Thread für stetes Update der
												// Plotterdaten

	private int error;

	/**
	 * Its text doubles as the plotter's visibility state, because the view listener decides what
	 * to do by comparing the action command with these labels.
	 */
	JMenuItem menu_item_view = null;
	ActionListener menuListener;
	
	/**
	 * Delegates to the thread, so it depends on the thread built in the constructor.
	 */
	public ElektromotorPlotter get_plotter() {
		return thread.get_plotter();
	}

	public boolean isCopyAble() {
		return true;
	}

	/**
	 * Declares two inputs and two outputs and fixes each signal's unit and range, then adds the
	 * two popup menu entries.
	 */
	public Elektromotor() {
		this.setNumberOfInputs(2);
		this.setNumberOfOutputs(2);
		
		error = 0;
		value = new Value[4];
		value[0] = new Value();
		value[1] = new Value();
		value[2] = new Value();
		value[3] = new Value();
		
		input_value_U = new Value();
		input_value_M = new Value();
		output_value_I = new Value();
		output_value_n = new Value();

		modell = new ElektromotorModell();
		thread = new ElektromotorThread(value, this);
		config_dialog = new ElektromotorConfig(null, true);

		this.setName("Elektromotor");

		this.setNameOfInputs(0, "U");
		this.setNameOfInputs(1, "M");

		this.setNameOfOutputs(0, "I");
		this.setNameOfOutputs(1, "n");
		
		output_value_I.setDev("Elektromotor");
		output_value_I.setUnit("A");
		output_value_I.setName("Motor-Strom");
		output_value_I.setMin(0.0);
		output_value_I.setMax(20.0);
		output_value_I.setValue(0.0);
		
		output_value_n.setDev("Elektromotor");
		output_value_n.setUnit("U/min");
		output_value_n.setName("Drehzahl");
		output_value_n.setMin(0.0);
		output_value_n.setMax(3000.0);
		output_value_n.setValue(0.0);
		
		// These input limits, 0 to 230 V and 0 to 10 Nm, are what setValue compares an incoming
		// signal's declared min and max against.
		input_value_U.setDev("Elektromotor");
		input_value_U.setUnit("V");
		input_value_U.setName("Spannung");
		input_value_U.setMin(0.0);
		input_value_U.setMax(230.0);
		input_value_U.setValue(0.0);
		
		input_value_M.setDev("Elektromotor");
		input_value_M.setUnit("Nm");
		input_value_M.setName("Drehmoment");
		input_value_M.setMin(0.0);
		input_value_M.setMax(10.0);
		input_value_M.setValue(0.0);
	
		// Darstellung im Steuerungsfenster
		setWidth(66);
		setHeight(66);
		
		error = 0;
		
		JMenuItem menu_item;
		// Listener fuer uebergeordnetes Menue
		menuListener = new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Matches on the item label, so renaming the menu text means changing this string
				// as well.
				if (event.getActionCommand().compareTo("Zur\u00fccksetzen") == 0) {
					// Hier aufrufen was beim Klicken auf Menuitem passieren soll
					modell.reset();
				}
			}
		};
		// ActionListener dem Menu hinzufuegen
		getPopupMenu().add(menu_item = new JMenuItem("Zur\u00fccksetzen")).addActionListener(menuListener);
		
		// Listener fuer uebergeordnetes Menue
		getPopupMenu().add(menu_item_view = new JMenuItem("Modell ausblenden"), 2);
		// Reassigns the field, but the reset listener created above stays attached to its own
		// item.
		menuListener = new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// The action command is fixed in the event when it is dispatched, so changing the
				// label inside the first branch does not make the second check fire in the same
				// click.
				if (event.getActionCommand().compareTo("Modell ausblenden") == 0) {
					thread.get_plotter().setVisible(false);
					menu_item_view.setText("Modell einblenden");
				}
				if (event.getActionCommand().compareTo("Modell einblenden") == 0) {
					thread.get_plotter().setVisible(true);
					menu_item_view.setText("Modell ausblenden");
				}
			}
		};
		// ActionListener dem Menu hinzufuegen
		menu_item_view.addActionListener(menuListener);
		
	}
	
	/**
	 * Zeroes the stored value of input 0 (U) or input 1 (M); any other index is ignored.
	 */
	public void resetValue(int input_number)
	{
		if (input_number == 0) 
		{
			input_value_U.setValue(0.0);
		}
		if (input_number == 1) 
		{
			input_value_M.setValue(0.0);
		}
	}
	
	public boolean isAdditionalFrame() {
		return true;
	}
	
	/**
	 * Returns null whenever both indexes are non-negative; otherwise out is tested before in, so
	 * (in -1, out 1) gives n, (in 0, out -1) gives U, and (0, 0) gives null.
	 */
	public Value getObserverValueDetail(int in, int out) {
		if (in >= 0 && out >= 0)
		{
			return null;
		} 
		else
		{
			if (out == 0) 
			{	
				return output_value_I;
			}
			if (out == 1) 
			{	
				return output_value_n;
			}
			if (in == 0) 
			{	
				return input_value_U;
			}
			if (in == 1) 
			{	
				return input_value_M;
			}
		
		}
		return null;
	}

	/**
	 * Hides the plotter window before closing the thread that owns it.
	 */
	public void closePlotter() {
		thread.get_plotter().setVisible(false);
		thread.close();
	}

	public void pressedMouseDetailObject(MouseEvent evt) {}
	public void releasedMouseDetailObject(MouseEvent evt) {}
	public void keyTypedDetailObject(KeyEvent evt) {}
	public void keyReleasedDetailObject(KeyEvent evt){}
	public String getType() { return("modelle.elektromotor"); }

	public ElektromotorModell get_modell() { return(modell); }
	
	/**
	 * Only id, name and position are read back, so the limits and units written by
	 * getAllParameterAsXml are not restored and the constructor defaults remain; the position
	 * parse throws NumberFormatException on non-integer text.
	 */
	public void setAllParameterAsXml( Element eElement ) {
		setId( eElement.getAttribute( "id" ) );
		// set the name of the device
		setName( xml_tool.XMLElementToString(eElement, "name") );
		// Each signal's device label follows the block name, matching what configurateElement does
		// after a rename.
		output_value_I.setDev(this.getName());
		output_value_n.setDev(this.getName());
		input_value_M.setDev(this.getName());
		input_value_U.setDev(this.getName());
		
		// set the position of the device
		setPosition( 
				Integer.valueOf(eElement.getElementsByTagName( "pos_x" ).item(0).getChildNodes().item( 0 ).getNodeValue()), 
				Integer.valueOf(eElement.getElementsByTagName( "pos_y" ).item(0).getChildNodes().item( 0 ).getNodeValue()) ); 
	}
	
	/**
	 * Writes a control element with type and id attributes, then name, pos_x and pos_y, then an
	 * inputs and an outputs list with id, signal, max, min and unit per entry.
	 */
	public void getAllParameterAsXml( Document xml_doc, Element xml_data ) {
		Element control = xml_doc.createElement( "control" );
		xml_data.appendChild( control );
		Attr attr_type = xml_doc.createAttribute( "type" );
		// Must stay equal to the string returned by getType.
		attr_type.setValue( "modelle.elektromotor" );
		control.setAttributeNode( attr_type );
		Attr attr_id = xml_doc.createAttribute( "id" );
		attr_id.setValue( getId() );
		control.setAttributeNode( attr_id );

			Element name = xml_doc.createElement( "name" );
			name.appendChild( xml_doc.createTextNode( getName() ) );
			control.appendChild( name );
		
			Element pos_x = xml_doc.createElement( "pos_x" );
			pos_x.appendChild( xml_doc.createTextNode( String.valueOf( getPosX() ) ) );
			control.appendChild( pos_x );
		
			Element pos_y = xml_doc.createElement( "pos_y" );
			pos_y.appendChild( xml_doc.createTextNode( String.valueOf( getPosY() ) ) );
			control.appendChild( pos_y );

		Element inputs = xml_doc.createElement( "inputs" );
		control.appendChild( inputs );
		

		//input value nr1
		Element input  = xml_doc.createElement( "input" );
		inputs.appendChild( input );
		Attr input_id = xml_doc.createAttribute( "id" );
		input_id.setValue( "0" );
		input.setAttributeNode( input_id );
		// insert all information about that input signal
		Element input_name  = xml_doc.createElement( "signal" );
		input_name.appendChild( xml_doc.createTextNode( input_value_U.getName() ) );
		input.appendChild( input_name );
		Element input_max  = xml_doc.createElement( "max" );
		input_max.appendChild( xml_doc.createTextNode( String.valueOf( input_value_U.getMax() ) ) );
		input.appendChild( input_max );
		Element input_min  = xml_doc.createElement( "min" );
		input_min.appendChild( xml_doc.createTextNode( String.valueOf( input_value_U.getMin() ) ) );
		input.appendChild( input_min );
		Element input_unit  = xml_doc.createElement( "unit" );
		input_unit.appendChild( xml_doc.createTextNode( input_value_U.getUnit() ) );
		input.appendChild( input_unit );
		
		// input value nr2
		input  = xml_doc.createElement( "input" );
		inputs.appendChild( input );
		input_id = xml_doc.createAttribute( "id" );
		input_id.setValue( "1" );
		input.setAttributeNode( input_id );
		// insert all information about that input signal
		input_name  = xml_doc.createElement( "signal" );
		input_name.appendChild( xml_doc.createTextNode( input_value_M.getName() ) );
		input.appendChild( input_name );
		input_max  = xml_doc.createElement( "max" );
		input_max.appendChild( xml_doc.createTextNode( String.valueOf( input_value_M.getMax() ) ) );
		input.appendChild( input_max );
		input_min  = xml_doc.createElement( "min" );
		input_min.appendChild( xml_doc.createTextNode( String.valueOf( input_value_M.getMin() ) ) );
		input.appendChild( input_min );
		input_unit  = xml_doc.createElement( "unit" );
		input_unit.appendChild( xml_doc.createTextNode( input_value_M.getUnit() ) );
		input.appendChild( input_unit );
		
		Element outputs = xml_doc.createElement( "outputs" );
		control.appendChild( outputs );
		
		// output value nr1
		Element output  = xml_doc.createElement( "output" );
		outputs.appendChild( output );
		Attr output_id = xml_doc.createAttribute( "id" );
		output_id.setValue( "0" );
		output.setAttributeNode( output_id );
		// insert all information about that output signal
		Element output_name  = xml_doc.createElement( "signal" );
		// Outputs are read through getValue, so saving also runs calcControl and recomputes the
		// model.
		output_name.appendChild( xml_doc.createTextNode( getValue( 0 ).getName() ) );
		output.appendChild( output_name );
		Element output_max  = xml_doc.createElement( "max" );
		output_max.appendChild( xml_doc.createTextNode( String.valueOf( getValue( 0 ).getMax() ) ) );
		output.appendChild( output_max );
		Element output_min  = xml_doc.createElement( "min" );
		output_min.appendChild( xml_doc.createTextNode( String.valueOf( getValue( 0 ).getMin() ) ) );
		output.appendChild( output_min );
		Element output_unit  = xml_doc.createElement( "unit" );
		output_unit.appendChild( xml_doc.createTextNode( getValue( 0 ).getUnit() ) );
		output.appendChild( output_unit );

		// output value nr2
		output  = xml_doc.createElement( "output" );
		outputs.appendChild( output );
		output_id = xml_doc.createAttribute( "id" );
		output_id.setValue( "1" );
		output.setAttributeNode( output_id );
		// insert all information about that output signal
		output_name  = xml_doc.createElement( "signal" );
		output_name.appendChild( xml_doc.createTextNode( getValue( 1 ).getName() ) );
		output.appendChild( output_name );
		output_max  = xml_doc.createElement( "max" );
		output_max.appendChild( xml_doc.createTextNode( String.valueOf( getValue( 1 ).getMax() ) ) );
		output.appendChild( output_max );
		output_min  = xml_doc.createElement( "min" );
		output_min.appendChild( xml_doc.createTextNode( String.valueOf( getValue( 1 ).getMin() ) ) );
		output.appendChild( output_min );
		output_unit  = xml_doc.createElement( "unit" );
		output_unit.appendChild( xml_doc.createTextNode( getValue( 1 ).getUnit() ) );
		output.appendChild( output_unit );
		
	}
	
	/**
	 * Recomputes first so the result reflects the current inputs; any number other than 0 returns
	 * n, for example 5 gives n.
	 */
	public Value getValue( int output_number ) {
		
		calcControl( );

		if( output_number == 0 )
			return output_value_I;
		else
			return output_value_n;
	}

	/**
	 * Starts from the stored error, so checking one input only sets or clears that input's bits
	 * and leaves the other input's bits as they were.
	 */
	public void setValue( int input_number, Value value )
	{
		int intern_error = error;
		// check if data is correct
		// input signal nr1
		if( input_number == 0 )
		{
			if( value.getMin() < input_value_U.getMin() ) 
				intern_error |= 1;
			else
				intern_error &= ~1;
			
			if( value.getMax() > input_value_U.getMax() )
				intern_error |= 2;
			else
				intern_error &= ~2;
			
			// Units are compared by their hash, not by their text.
			if( value.getUnitHash() == input_value_U.getUnitHash())
				intern_error &= ~4;
			else
				intern_error |= 4;
			
			// set the value if all is correct !
			if( intern_error == 0 )
			{
				input_value_U.setValue( value.getValue() );
			}
			
		}
		
		// input signal nr2
		if( input_number == 1 )
		{
			if( value.getMin() < input_value_M.getMin() ) 
				intern_error |= 8;
			else
				intern_error &= ~8;
			
			if( value.getMax() > input_value_M.getMax() )
				intern_error |= 16;
			else
				intern_error &= ~16;
			
			if( value.getUnitHash() == input_value_M.getUnitHash())
				intern_error &= ~32;
			else
				intern_error |= 32;
			
			// set the value if all is correct !
			if( intern_error == 0 )
			{
				input_value_M.setValue( value.getValue() );
			}
			
		}
		
		// error occured ??
		if( error != intern_error && intern_error != 0 ) {
			error = intern_error;
			// something went wrong !
			String fehlermeldung = "Fehler im Baustein: " + getName() + "\n";
			if( (intern_error & 1) != 0 )
				fehlermeldung = fehlermeldung + " - Das minimale Signal Spannung (U) ist kleiner als das festgelegte Minimum.\n";
			if( (intern_error & 2) != 0 )
				fehlermeldung = fehlermeldung + " - Das maximale Signal Spannung (U) ist gr\u00f6\u00dfer als das festgelegte Maximum.\n";
			if( (intern_error & 4) != 0 )
				fehlermeldung = fehlermeldung + " - Das Signal Spannung (U) hat eine nicht definierte Einheit V.\n";
			if( (intern_error & 8) != 0 )
				fehlermeldung = fehlermeldung + " - Das minimale Signal Drehmoment (M) ist kleiner als das festgelegte Minimum.\n";
			if( (intern_error & 16) != 0 )
				fehlermeldung = fehlermeldung + " - Das maximale Signal Drehmoment (M) ist gr\u00f6\u00dfer als das festgelegte Maximum.\n";
			if( (intern_error & 32) != 0 )
				fehlermeldung = fehlermeldung + " - Das Signal Drehmoment (M) hat eine nicht definierte Einheit Nm.\n";
			
			Object[] options = { "Okay" };
			// Offers a single Okay button; the returned choice is ignored.
			JOptionPane.showOptionDialog(null, fehlermeldung, "Modell Elektromotor - Fehlermeldung", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

		}
		// Clearing the stored mask once everything passes lets the next failure show a dialog
		// again.
		if( intern_error == 0 ) error = 0;
		
	}

	/**
	 * Inputs must be set on the model before calc, and the outputs are copied only afterwards.
	 */
	public void calcControl( ) {

			modell.set_U( input_value_U.getValue() );
			modell.set_ML( input_value_M.getValue() );
			modell.calc();
			output_value_I.setValue( modell.get_I() );
			output_value_n.setValue( modell.get_n() );
	}
		

	// Konfiguration
	// calls the config dialog
	public void configurateElement(ActionEvent event) {
		// The dialog's hash is taken before it is shown and compared once it closes, to detect
		// whether any setting changed.
		int hash_code;
		boolean modell_reset = false;

		// Positioniere Konfigurationsfenster an Mausposition
		config_dialog.setLocation( MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
		// Pre-fills the dialog with the current block name.
		config_dialog.set_device( this.getName() );

		// Konfigurationsfenser sichtbar machen
		hash_code = config_dialog.hash();
		// Its results are read as soon as this call returns.
		config_dialog.setVisible( true );
		
		// nachschauen was gemacht werden soll
		if( config_dialog.get_dialog_closed_by_okay() ) {
			// okay wurde geklickt und Werte koennen uebernommen werden
			this.setName( config_dialog.get_device() );
			// After a rename, all four signals take the new name as their device label.
			input_value_M.setDev(config_dialog.get_device());
			input_value_U.setDev(config_dialog.get_device());
			output_value_I.setDev(config_dialog.get_device());
			output_value_n.setDev(config_dialog.get_device());
			
			// Flags a configuration change only when the dialog's hash differs from the one taken
			// before it opened.
			if( hash_code != config_dialog.hash() )
				setConfChange();

			if( modell_reset ) modell.reset();

		}
		
	}

	public void clickMouseDetailObject(MouseEvent evt) {}
	public void draggMouseDetailObject(MouseEvent evt) {}
	public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {}
	public void exitedMouseDetailObject(MouseEvent evt) {}

	/**
	 * Computes the inner box from position, border and title height, then draws a circle with "M"
	 * and "1~" centered inside it.
	 */
	public void drawDetailObject( Graphics2D g ) {
		
		int x_top, y_top, x_bottom, y_bottom;
		int breite, hoehe;
		String text;

		// Sets the JVM-wide default locale on every paint, not just for this drawing.
		Locale.setDefault( Locale.GERMANY );
		
		x_top = getPosX() + getBorderWidth();
		y_top = getPosY() + getFontTitleHeight() + getBorderWidth();
		x_bottom = getPosX() + getWidth() - getBorderWidth();
		y_bottom = getPosY() + getHeight() - getBorderWidth();
		breite = x_bottom - x_top;
		hoehe = y_bottom - y_top;
		
		// Kantenglaetten aktivieren
		g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		Font font = new Font( null, Font.BOLD, 12);
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics();
		
		BasicStroke stroke_line = new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		g.setStroke(stroke_line);

		// Inset 14 on each side and 7 from the top; with breite 60 the circle is 32 pixels across.
		g.drawOval( x_top+14,  y_top+7, breite-28, breite-28 );
		
		text = "M";
		// Centers the text horizontally by subtracting half its measured width from the box's
		// midpoint.
		g.drawString( text, x_top + breite/2 - fm.stringWidth(text)/2, y_top+24 );

		text = "1~";
		// The second baseline sits one font height below the first, raised by 4 pixels.
		g.drawString( text, x_top + breite/2 - fm.stringWidth(text)/2, y_top+24-4+fm.getHeight() );
	}

	public void keyPressedDetailObject(KeyEvent evt) {}

}
