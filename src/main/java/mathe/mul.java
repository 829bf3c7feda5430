/*
 * Multiplies two input readings, A and B, into one output for a block in an observer-based control
 * graph. setValue checks each incoming Value against the range and unit set for that input, and
 * stores the reading only when no error bit is set. calcControl then multiplies the two stored
 * readings into the output. setAllParameterAsXml and getAllParameterAsXml load and save the name,
 * position, ranges and unit. configurateElement edits the same fields through a mul_config dialog,
 * and drawDetailObject paints the pins, a box and a "*" symbol.
 */
package mathe;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import observer.Control;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import utilities.xml_tool;

public class mul extends Control
{
    /**
     * Reading and limits for input A (pin 0). Despite the name, nothing here subtracts it; it is
     * simply the first factor.
     */
    private Value input_plus_value;
    /**
     * Reading and limits for input B (pin 1), the second factor.
     */
    private Value input_minus_value;
    private Value output_value;
    /**
     * Built once and reused by every configurateElement call, so fields not reset there keep what
     * the last session left in them.
     */
    private mul_config config_dialog;
    /**
     * Number of input pins drawn, which also sets the height of the box in drawDetailObject.
     */
    private int anzahl_eingaenge;
    /**
     * Length in pixels of each pin stub. The box is inset by this amount on both sides.
     */
    private int pin_breite = 10;
    /**
     * Bit mask of the last reported problems. Bits 0 to 2 belong to input A (minimum below range,
     * maximum above range, unit mismatch), and bits 3 to 5 are the same checks for input B.
     */
    private int error = 0;

    public mul()
    {
        anzahl_eingaenge = 2;

        input_plus_value = new Value();
        input_minus_value =  new Value();
        output_value = new Value();
        // mul_config is built without a parent window.
        config_dialog = new mul_config( null, true );

        this.setName( "Multiplizierer" );

        this.setNumberOfInputs( 2 ); // Anzahl der Eingänge
        this.setNumberOfOutputs( 1 ); // Anzahl der Ausgänge

        this.setNameOfInputs( 0, "" );
        this.setNameOfInputs( 1, "" );
        this.setNameOfOutputs( 0, "" );

        output_value.setDev( "Multiplizierer" );
        output_value.setUnit( "%" );
        output_value.setName( "Ergebnis" );
        // Every value defaults to a 0 to 100 % range until XML or the dialog overrides it.
        output_value.setMin( 0 );
        output_value.setMax( 100 );
        output_value.setValue( 0.0 );

        input_plus_value.setDev( "Multiplizierer" );
        input_plus_value.setUnit( "%" );
        input_plus_value.setName( "Eingang A" );
        input_plus_value.setMin( 0 );
        input_plus_value.setMax( 100 );
        input_plus_value.setValue( 0.0 );

        input_minus_value.setDev( "Multiplizierer" );
        input_minus_value.setUnit( "%" );
        input_minus_value.setName( "Eingang B" );
        input_minus_value.setMin( 0 );
        input_minus_value.setMax( 100 );
        input_minus_value.setValue( 0.0 );

        this.setWidth( 45 ); // Breite
        this.setHeight( 66 ); // Höhe

        error = 0;
    }

    @Override
    public void resetValue( int input_number )
    {
    }

    @Override
    public Value getObserverValueDetail( int in, int out )
    {
        // A request naming both an input and an output is rejected. A negative index means "not
        // this side", so (-1,0) returns the output, (0,-1) input A, (1,-1) input B, and (0,0)
        // returns null.
        if ( in >= 0 & out >= 0 ){
            return null;
        }

        if( out == 0 ) return output_value;
        if( in == 0 ) return input_plus_value;
        if( in == 1 ) return input_minus_value;

        return null;
    }

    @Override
    public boolean isCopyAble()
    {
        return true;
    }

    /**
     * Must match the type attribute written by getAllParameterAsXml so that saved blocks can be
     * recognised again.
     */
    @Override
    public String getType()
    {
        return "mathe.mul";
    }

    @Override
    public void closePlotter()
    {
    }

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
    public void setAllParameterAsXml( Element eElement )
    {
        // The element must contain name, pos_x, pos_y, outputs and inputs. A missing tag or an
        // empty text node throws, and non-numeric text throws NumberFormatException from
        // Integer.valueOf or Double.valueOf.
        this.setId( eElement.getAttribute( "id" ) );
        this.setName( xml_tool.XMLElementToString( eElement, "name" ) );
        // The device label of all three values follows the block name, so renamed blocks report
        // under their new name.
        output_value.setDev( this.getName() );
        input_plus_value.setDev( this.getName() );
        input_minus_value.setDev( this.getName() );
        this.setPosition(
            (int)Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
            (int)Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue())
        );
        
        // Ausgänge
        Element eOutputs = (Element)eElement.getElementsByTagName("outputs").item(0);
        // Child nodes are cast straight to Element, so the first child of outputs, and the first
        // two children of inputs, must be element nodes with no text or whitespace nodes before
        // them.
        NodeList nOutputList = eOutputs.getChildNodes();
        Element eOutputElement = (Element)nOutputList.item(0);
        output_value.setName( xml_tool.XMLElementToString( eOutputElement, "signal" ) );
        output_value.setMin( Double.valueOf( eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue() ) );
        output_value.setMax( Double.valueOf( eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue() ) );
        // The unit is stored only on the output element. It is applied to all three values, and an
        // empty unit tag clears all three.
        if( eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength()>0 ){
            output_value.setUnit( xml_tool.XMLElementToString( eOutputElement, "unit" ) );
            input_plus_value.setUnit( xml_tool.XMLElementToString( eOutputElement, "unit" ) );
            input_minus_value.setUnit( xml_tool.XMLElementToString( eOutputElement, "unit" ) );
        }else{
            output_value.setUnit( "" );
            input_plus_value.setUnit( "" );
            input_minus_value.setUnit( "" );
        }

        // Eingänge
        Element eInputs = (Element)eElement.getElementsByTagName("inputs").item(0);
        NodeList nInputList = eInputs.getChildNodes();
        Element eInputElement = (Element)nInputList.item(0);
        input_plus_value.setName( xml_tool.XMLElementToString( eInputElement, "signal" ) );
        input_plus_value.setMin( Double.valueOf( eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue() ) );
        input_plus_value.setMax( Double.valueOf( eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue() ) );
        // The second child of inputs describes input B, in the same order as the id attributes 0
        // and 1 that getAllParameterAsXml writes.
        eInputElement = (Element)nInputList.item(1);
        input_minus_value.setName( xml_tool.XMLElementToString( eInputElement, "signal" ) );
        input_minus_value.setMin( Double.valueOf( eInputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue() ) );
        input_minus_value.setMax( Double.valueOf( eInputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue() ) );
    }

    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data)
    {
        // Builds the structure setAllParameterAsXml reads back. That reader looks children up by
        // tag name, so the max-before-min order here does not matter.
        Element control = xml_doc.createElement("control");
        xml_data.appendChild(control);
        Attr attr_type = xml_doc.createAttribute("type");
        attr_type.setValue( "mathe.mul" );
        control.setAttributeNode(attr_type);
        Attr attr_id = xml_doc.createAttribute("id");
        attr_id.setValue( this.getId() );
        control.setAttributeNode(attr_id);

        Element name = xml_doc.createElement("name");
        name.appendChild( xml_doc.createTextNode( this.getName() ) );
        control.appendChild(name);

        Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild( xml_doc.createTextNode( String.valueOf( this.getPosX() ) ) );
        control.appendChild(pos_x);

        Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild( xml_doc.createTextNode( String.valueOf( this.getPosY() ) ) );
        control.appendChild(pos_y);

        // Erste Eingangssignal-Konfiguration
        Element inputs = xml_doc.createElement("inputs");
        control.appendChild(inputs);

        // Inputs carry no unit element. On load they take the output's unit instead.
        Element input = xml_doc.createElement("input");
        inputs.appendChild(input);        
        Attr input_id = xml_doc.createAttribute("id");
        input_id.setValue( "0" );
        input.setAttributeNode(input_id);
        Element input_name = xml_doc.createElement("signal");
        input_name.appendChild( xml_doc.createTextNode( this.input_plus_value.getName() ) );
        input.appendChild( input_name );
        Element input_max = xml_doc.createElement("max");
        input_max.appendChild( xml_doc.createTextNode( String.valueOf( this.input_plus_value.getMax() ) ) );
        input.appendChild( input_max );
        Element input_min = xml_doc.createElement("min");
        input_min.appendChild( xml_doc.createTextNode( String.valueOf( this.input_plus_value.getMin() ) ) );
        input.appendChild( input_min );

        // Zweite Eingangssignal-Konfiguration
        input = xml_doc.createElement("input");
        inputs.appendChild(input);        
        input_id = xml_doc.createAttribute("id");
        input_id.setValue( "1" );
        input.setAttributeNode(input_id);
        input_name = xml_doc.createElement("signal");
        input_name.appendChild( xml_doc.createTextNode( this.input_minus_value.getName() ) );
        input.appendChild( input_name );
        input_max = xml_doc.createElement("max");
        input_max.appendChild( xml_doc.createTextNode( String.valueOf( this.input_minus_value.getMax() ) ) );
        input.appendChild( input_max );
        input_min = xml_doc.createElement("min");
        input_min.appendChild( xml_doc.createTextNode( String.valueOf( this.input_minus_value.getMin() ) ) );
        input.appendChild( input_min );

        Element outputs = xml_doc.createElement("outputs");
        control.appendChild(outputs);

        Element output = xml_doc.createElement("output");
        outputs.appendChild(output);
        Attr output_id = xml_doc.createAttribute("id");
        output_id.setValue( "0" );
        output.setAttributeNode(output_id);
        Element output_name = xml_doc.createElement("signal");
        // getValue ignores its argument, so getValue(0) is output_value itself.
        output_name.appendChild( xml_doc.createTextNode( this.getValue(0).getName() ) );
        output.appendChild( output_name );
        Element output_max = xml_doc.createElement("max");
        output_max.appendChild( xml_doc.createTextNode( String.valueOf( this.getValue(0).getMax() ) ) );
        output.appendChild( output_max );
        Element output_min = xml_doc.createElement("min");
        output_min.appendChild( xml_doc.createTextNode( String.valueOf( this.getValue(0).getMin() ) ) );
        output.appendChild( output_min );
        Element output_unit = xml_doc.createElement("unit");
        output_unit.appendChild( xml_doc.createTextNode( this.getValue(0).getUnit() ) );
        output.appendChild( output_unit );
    }

    @Override
    public Value getValue( int output_number )
    {
        // Returns the output for any index, since the block has a single output.
        return output_value;
    }
    
    /**
     * Builds a flat string form. Here the type is a child element rather than an attribute, and
     * only identity and position are included, without inputs or outputs.
     */
    public String get_all_parameter_as_xml(){
        String xml_data = "";
        
        xml_data += "<control>";
        
        xml_data += "<type>mathe.mul</type>";
        xml_data += "<id>"+this.getId()+"</id>";
        xml_data += "<name>"+this.getName()+"</name>";
        xml_data += "<pos_x>"+this.getPosX()+"</pos_x>";
        xml_data += "<pos_y>"+this.getPosY()+"</pos_y>";

        xml_data += "</control>";
        
        return xml_data;
    }

    @Override
    public void setValue( int input_number, Value value )
    {
        // Starts from the mask as it stands, so bits of the input not being set are carried over.
        // Because storing needs the whole mask to be zero, a pending problem on B also blocks
        // readings on A, and the reverse.
        int intern_error = error;
        if( input_number == 0 ){
            // The checks compare the incoming Value's declared range, not its current reading. A
            // source declared as -10 to 100 fed into A (0 to 100) sets bit 0, so the mask becomes
            // 1 and the reading is dropped, even when the reading itself is 50.
            if ( value.getMin() < input_plus_value.getMin() ) intern_error |= (1 <<0);
            else                                              intern_error &= ~(1<<0);
            if ( value.getMax() > input_plus_value.getMax() ) intern_error |= (1 <<1);
            else                                              intern_error &= ~(1<<1);
            // Units are matched by their hash values. Equal hashes clear bit 2.
            if ( value.getUnitHash() == input_plus_value.getUnitHash() ) intern_error &= ~( 1<<2);
            else                                                         intern_error |= (1 <<2);

            if ( intern_error == 0 ) input_plus_value.setValue( value.getValue() );
        }
        // Any input number other than 0 or 1 changes nothing: intern_error stays equal to error,
        // so no dialog appears and no value is stored.
        if( input_number == 1 ){
            if ( value.getMin() < input_minus_value.getMin() ) intern_error |= (1 <<3);
            else                                               intern_error &= ~( 1<<3);
            if ( value.getMax() > input_minus_value.getMax() ) intern_error |= (1 <<4);
            else                                               intern_error &= ~( 1<<4);
            if ( value.getUnitHash() == input_minus_value.getUnitHash() ) intern_error &= ~( 1<<5);
            else                                                          intern_error |= (1 <<5);

            if ( intern_error == 0 ) input_minus_value.setValue( value.getValue() );
        }

        /* Warnmeldungen */
        if ( error != intern_error & intern_error != 0 ){
            // error is updated before the dialog is built, so the next call sees this mask as
            // already reported.
            error = intern_error;
            String fehlermeldung = "Fehler im Baustein: "+this.getName()+ "\n";
            if( (intern_error & (1<<0) ) != 0 ) fehlermeldung += " - Das minimale Signal am Kanal A ist kleiner als das festgelegte Minimum.\n";
            if( (intern_error & (1<<1) ) != 0 ) fehlermeldung += " - Das maximale Signal am Kanal A ist gr\u00f6\u00dfer als das festgelegte Maximum.\n";
            if( (intern_error & (1<<2) ) != 0 ) fehlermeldung += " - Das Signal am Kanal A hat eine nicht definierte Einheit.\n";
            if( (intern_error & (1<<3) ) != 0 ) fehlermeldung += " - Das minimale Signal am Kanal B ist kleiner als das festgelegte Minimum.\n";
            if( (intern_error & (1<<4) ) != 0 ) fehlermeldung += " - Das maximale Signal am Kanal B ist gr\u00f6\u00dfer als das festgelegte Maximum.\n";
            if( (intern_error & (1<<5) ) != 0 ) fehlermeldung += " - Das Signal am Kanal B hat eine nicht definierte Einheit.\n";
            final Object[] options = { "Okay" };
            // Shows a single "Okay" button. The answer is not read, so closing the dialog in any
            // way continues the same.
            javax.swing.JOptionPane.showOptionDialog( null, fehlermeldung,
                "Multiplizierer - Fehlermeldung",
                javax.swing.JOptionPane.YES_NO_OPTION, javax.swing.JOptionPane.QUESTION_MESSAGE,
                null, options, options[0] );
        }
        // A clean check clears every stored bit, so the same problem returning later is reported
        // again.
        if ( intern_error == 0 ) error = 0;
    }

    @Override
    public void calcControl()
    {
       // The readings are the last values setValue accepted, so a rejected input leaves its older
       // reading in the product.
       double value_plus = input_plus_value.getValue();
       double value_minus = input_minus_value.getValue();

       // If either reading is NaN, the output keeps its previous value instead of becoming NaN.
       if( Double.isNaN( value_plus ) | Double.isNaN( value_minus) ){
           return;
       }
       else{
           // The output range is not applied here. For example, 20 times 3 stores 60, while 50
           // times 50 stores 2500, even though the default maximum is 100.
           output_value.setValue( value_plus * value_minus );
       }
    }

    @Override
    public void configurateElement( java.awt.event.ActionEvent event )
    {
        // Places the dialog at the current mouse pointer position.
        config_dialog.setLocation( 
            java.awt.MouseInfo.getPointerInfo().getLocation().x,
            java.awt.MouseInfo.getPointerInfo().getLocation().y
        );
        config_dialog.set_device( this.getName() );
        config_dialog.set_in_max_1( input_plus_value.getMax() );
        config_dialog.set_in_min_1( input_plus_value.getMin() );
        config_dialog.set_in_signal_1( input_plus_value.getName() );
        // Only input A's unit is passed to the dialog. On OK, that one unit is applied to the
        // output and to both inputs.
        config_dialog.set_in_unit_1( input_plus_value.getUnit() );

        config_dialog.set_in_max_2( input_minus_value.getMax() );
        config_dialog.set_in_min_2( input_minus_value.getMin() );
        config_dialog.set_in_signal_2( input_minus_value.getName() );

        config_dialog.set_out_max( output_value.getMax() );
        config_dialog.set_out_min( output_value.getMin() );
        config_dialog.set_out_signal( output_value.getName() );

        // The dialog's hash is taken before editing and compared after OK, so setConfChange is
        // raised only when a field actually changed.
        int hash_code = config_dialog.hash();
        
        config_dialog.setVisible( true );

        // The results are read right after setVisible returns. Cancelling leaves every value and
        // the name unchanged.
        if( config_dialog.get_dialog_closed_by_okay() )
        {
            output_value.setDev( config_dialog.get_device() );
            output_value.setMax( config_dialog.get_out_max() );
            output_value.setMin( config_dialog.get_out_min() );
            output_value.setUnit( config_dialog.get_in_unit_1() );
            output_value.setName( config_dialog.get_out_signal() );
            
            input_plus_value.setDev( config_dialog.get_device() );
            input_plus_value.setMax( config_dialog.get_in_max_1() );
            input_plus_value.setMin( config_dialog.get_in_min_1() );
            input_plus_value.setUnit( config_dialog.get_in_unit_1() );
            input_plus_value.setName( config_dialog.get_in_signal_1() );
           
            // Input B's device label is not changed by the dialog.
            input_minus_value.setMax( config_dialog.get_in_max_2() );
            input_minus_value.setMin( config_dialog.get_in_min_2() );
            input_minus_value.setUnit( config_dialog.get_in_unit_1() );
            input_minus_value.setName( config_dialog.get_in_signal_2() );

            this.setName( config_dialog.get_device() );
            
            if( hash_code != config_dialog.hash() )
            {
                this.setConfChange();
            }
        }
    } 

    @Override
    public void clickMouseDetailObject( java.awt.event.MouseEvent evt )
    {
    }

    @Override
    public void draggMouseDetailObject( java.awt.event.MouseEvent evt )
    {
    }

    @Override
    public void mouseWheelMovedDetailObject( java.awt.event.MouseWheelEvent evt )
    {
    }

    @Override
    public void exitedMouseDetailObject( java.awt.event.MouseEvent evt )
    {
    }

    @Override
    public void drawDetailObject( java.awt.Graphics2D g )
    {
      // Sets the JVM-wide default locale on every repaint, which affects locale-dependent
      // formatting everywhere in the process, not just in this block.
      java.util.Locale.setDefault( java.util.Locale.GERMANY );

      // The drawing area excludes the border on all sides and the title height at the top.
      int x_top = this.getPosX() + this.getBorderWidth();
      int y_top = this.getPosY() + this.getFontTitleHeight() + this.getBorderWidth();

      int x_bottom = this.getPosX() + this.getWidth() - this.getBorderWidth();
      int y_bottom = this.getPosY() + this.getHeight() - this.getBorderWidth();

      int breite =  x_bottom - x_top;
      int hoehe = y_bottom - y_top;

      g.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
      
      java.awt.Font font = new java.awt.Font( null, java.awt.Font.BOLD, 9 );
      g.setFont( font );
      
      java.awt.BasicStroke stroke_line = new java.awt.BasicStroke( (float)1.0, java.awt.BasicStroke.CAP_BUTT, java.awt.BasicStroke.JOIN_MITER );
      g.setStroke( stroke_line );
      
      // The output stub is drawn on the right edge at the output pin's height. Index -1 with
      // output 0 selects the output pin.
      g.drawLine( x_top + breite - pin_breite, this.getConnectPinY( -1, 0 ), x_top + breite, this.getConnectPinY( -1, 0 ));

      for( int index = 0; index < anzahl_eingaenge; index++ )
      {
          // One stub per input on the left edge, each pin_breite long.
          g.drawLine( x_top, this.getConnectPinY( index, -1 ), x_top + pin_breite, this.getConnectPinY( index, -1 ));
      }
      
      // The box spans from 10 pixels above the first input pin to 10 pixels below the last. For
      // example, with pins at y=100 and y=120, its top is 90 and its height is 40. Its width
      // leaves room for the stubs on both sides.
      g.drawRect( x_top + pin_breite, this.getConnectPinY( 0, -1 ) - 10, breite - pin_breite * 2,
                  this.getConnectPinY( anzahl_eingaenge - 1, -1 ) - this.getConnectPinY( 0, -1 ) + 20);

      java.awt.Font font_symbol = new java.awt.Font( null, java.awt.Font.BOLD, 14 );
      g.setFont( font_symbol );
      java.awt.FontMetrics fm = g.getFontMetrics();
      
      // The "*" is centred horizontally with a 1-pixel nudge, and its baseline sits 6 pixels below
      // the output pin's height.
      g.drawString( "*", x_top + breite / 2 - ( fm.stringWidth( "*" ) / 2 ) + 1, this.getConnectPinY( -1, 0 ) + 6 );
    }

    @Override
    public void keyPressedDetailObject( java.awt.event.KeyEvent evt )
    {
    } 
}
