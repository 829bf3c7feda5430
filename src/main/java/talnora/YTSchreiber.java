/*
 * Collects four input channels and passes them, together with a modal configuration dialog, to a
 * YTSchreiberThread that supplies the plotter window and a data store. Incoming values land in
 * four Value slots through setValue, and each calcControl call copies the current four values into
 * the thread's database unless the plotter panel reports a stop. Plot settings live on the plotter
 * panel: configurateElement copies them into the dialog and back, and the two XML methods write
 * and read the same settings under matching tag names. Nearly every method goes through the thread
 * built in the constructor, so the constructor must finish before any of them is called.
 */
package talnora;

import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Locale;

import javax.swing.JMenuItem;

import observer.Control;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class YTSchreiber extends Control
{
    // Attribute

    private final Value[] value;
    /**
     * Built once in the constructor; it supplies both the plotter window and the database that
     * calcControl feeds.
     */
    private YTSchreiberThread thread = null;

    /**
     * Created in the constructor and reused each time configurateElement opens it, so settings
     * typed earlier stay in its fields until they are overwritten from the panel.
     */
    private final YTSchreiberConfig config_dialog;

    /**
     * Its text is both the label and, as Swing uses the text when no command is set, the action
     * command that the listener compares.
     */
    JMenuItem menu_item_view = null;
    ActionListener menuListener;

    // Get-Methoden:
    public YTSchreiberPlotter get_plotter()
    {
        // Delegates to the thread on each call, so the plotter it returns always belongs to the
        // thread currently held.
        return(thread.get_plotter());
    }

   @Override
    public boolean isCopyAble()
    {
        return (true);
    }

    public YTSchreiber()
    {
        config_dialog = new YTSchreiberConfig(null, true);
        // All four slots are created before the thread is built, because the thread receives this
        // same array object.
        value = new Value[4];
       
        value[0] = new Value();
        value[1] = new Value();
        value[2] = new Value();
        value[3] = new Value();
        
        // Gets the value array, the dialog and this control, so it is built only after all three
        // are ready.
        thread = new YTSchreiberThread(value, config_dialog, this);


        setName("YT-Schreiber");
        // The input count must match the four value slots that setValue and getObserverValueDetail
        // index.
        setNumberOfInputs(4);
        setNameOfInputs(0, "Kanal 1");
        setNameOfInputs(1, "Kanal 2");
        setNameOfInputs(2, "Kanal 3");
        setNameOfInputs(3, "Kanal 4");
        
        setWidth(65);
        setHeight(86);
        plotConnectSpaceTopBottom(5);
        

        // Ausblenden des Schreibers einbauen:
        this.getPopupMenu().add( menu_item_view = new JMenuItem("Schreiber ausblenden"), 2);
        
        // Toggles visibility by comparing the command with the item's current text. Both checks
        // use the command from the event, so after the first branch renames the item, the second
        // check still sees the old text and cannot undo it. Hiding also hides auswertung_tsumme,
        // but showing only brings back the plotter window.
        menuListener = new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                    if(evt.getActionCommand().compareTo("Schreiber ausblenden") == 0)
                    {
                        thread.get_plotter().setVisible(false);
                        thread.get_plotter().auswertung_tsumme.setVisible(false);
                        menu_item_view.setText("Schreiber einblenden");
                     
                    }
                    if(evt.getActionCommand().compareTo("Schreiber einblenden") == 0)
                    {
                        thread.get_plotter().setVisible(true);
                        menu_item_view.setText("Schreiber ausblenden");
                    }

            }
        };
        menu_item_view.addActionListener(menuListener);
    }

    // Zugriff auf die Eingaenge:

    @Override
    public observer.Value getObserverValueDetail(int in, int out)
    {
        // Any call with both indices non-negative returns null, so an input is addressed with a
        // negative out index: (2, -1) returns value[2], while (2, 0) returns null.
        if(in >= 0) if(out >= 0) return(null);

        // Eingaenge
        if(in == 0) return(value[0]);
        if(in == 1) return(value[1]);
        if(in == 2) return(value[2]);
        if(in == 3) return(value[3]);
        
        // Ausgaenge
        return(null);
    }

    // Zugriff auf den Typ
    @Override
    public String  getType()
    {
        // Must equal the type attribute written in getAllParameterAsXml.
        return("talnora.ytschreiber");
    }


    /**
     * This and the other empty event handlers make the block ignore mouse and key input on its own
     * body.
     */
    @Override
    public void pressedMouseDetailObject(MouseEvent evt)
    {
        return;
    }

    @Override
    public void releasedMouseDetailObject(MouseEvent evt)
    {
        return;
    }

    @Override
    public void keyTypedDetailObject(KeyEvent evt)
    {
        return;
    }

    @Override
    public void keyReleasedDetailObject(KeyEvent evt)
    {
        return;
    }

    @Override
    public void closePlotter()
    {
        // Hides both windows before closing the thread.
        thread.get_plotter().setVisible(false);
        thread.get_plotter().auswertung_tsumme.setVisible(false);
        thread.close();
    }


    @Override
    public void setAllParameterAsXml(org.w3c.dom.Element eElement)
    {
        // Each tag is read as item(0) and its first child, so a missing tag or an empty element
        // raises a NullPointerException, and non-numeric text in a numeric tag raises a
        // NumberFormatException.
        setId(eElement.getAttribute("id"));
        setName(utilities.xml_tool.XMLElementToString(eElement, "name"));
        // The window title follows the name just read, which is why setName comes first.
        thread.get_plotter().setTitle(this.getName());

        setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()), Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

        thread.get_plotter().plotter_panel.set_ms_per_div(Long.valueOf(eElement.getElementsByTagName("time").item(0).getChildNodes().item(0).getNodeValue()));

        // Only the exact text "line" selects line mode; any other value falls back to pixel mode.
        if(eElement.getElementsByTagName("plot_mode").item(0).getChildNodes().item(0).getNodeValue().compareTo("line") == 0)
        {
            thread.get_plotter().plotter_panel.set_line_mode();
        }
        else
        {
            thread.get_plotter().plotter_panel.set_pixel_mode();
        }

        // Only the exact text "true" turns colour on; the writer produces that text through
        // String.valueOf on the panel's boolean.
        if(eElement.getElementsByTagName("color_mode").item(0).getChildNodes().item(0).getNodeValue().compareTo("true") == 0)
        {
             thread.get_plotter().plotter_panel.set_draw_color();
        }
        else
        {
             thread.get_plotter().plotter_panel.set_draw_sw();
        }

        if(eElement.getElementsByTagName("tolerance_mode").item(0).getChildNodes().item(0).getNodeValue().compareTo("true") == 0)
        {
            thread.get_plotter().plotter_panel.set_toleranz_on();
        }
        else
        {
            thread.get_plotter().plotter_panel.set_toleranz_off();
        }

        // The tag names differ from the setter names: tolerance_channel feeds the channel,
        // reference_channel the reference, tolerance the percentage.
        thread.get_plotter().plotter_panel.set_toleranz_kanal(Integer.valueOf(eElement.getElementsByTagName("tolerance_channel").item(0).getChildNodes().item(0).getNodeValue()));
        thread.get_plotter().plotter_panel.set_toleranz_bezug(Integer.valueOf(eElement.getElementsByTagName("reference_channel").item(0).getChildNodes().item(0).getNodeValue()));
        thread.get_plotter().plotter_panel.set_toleranz_prozent(Integer.valueOf(eElement.getElementsByTagName("tolerance").item(0).getChildNodes().item(0).getNodeValue()));


    }

    @Override
    public boolean isAdditionalFrame()
    {
        // Reports that this block owns a window of its own besides its drawing on the canvas.
        return(true);
    }

@Override
    public void resetValue(int input_number)
    {
        // Nothing here is reset; the input slots keep their last packet.
        return;
    }

    @Override
    public void getAllParameterAsXml(org.w3c.dom.Document xml_doc, org.w3c.dom.Element xml_data )
    {
        //xml:
        Element control = xml_doc.createElement("control");
        // The control element is attached first and filled afterwards; the order does not matter
        // to the DOM.
        xml_data.appendChild(control);

        Attr attr_type = xml_doc.createAttribute("type");
        // Same string that getType returns, so setAllParameterAsXml can be matched to this class
        // on load.
        attr_type.setValue("talnora.ytschreiber");
        control.setAttributeNode(attr_type);

        Attr attr_id = xml_doc.createAttribute("id");
        attr_id.setValue(this.getId());
        control.setAttributeNode(attr_id);

        Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(this.getName()));
        control.appendChild(name);

        Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosX())));
        control.appendChild(pos_x);

        Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosY())));
        control.appendChild(pos_y);

         Element time = xml_doc.createElement("time");
        time.appendChild(xml_doc.createTextNode(String.valueOf(thread.get_plotter().plotter_panel.get_ms_per_div())));
        control.appendChild(time);

         Element plot_mode = xml_doc.createElement("plot_mode");
        plot_mode.appendChild(xml_doc.createTextNode(String.valueOf(thread.get_plotter().plotter_panel.get_plot_mode())));
        control.appendChild(plot_mode);

        Element color_mode = xml_doc.createElement("color_mode");
        // The boolean becomes "true" or "false", the form the reader compares against.
        color_mode.appendChild(xml_doc.createTextNode(String.valueOf(thread.get_plotter().plotter_panel.is_draw_color())));
        control.appendChild(color_mode);

        Element tolerance_mode = xml_doc.createElement("tolerance_mode");
        tolerance_mode.appendChild(xml_doc.createTextNode(String.valueOf(thread.get_plotter().plotter_panel.is_toleranz_on())));
        control.appendChild(tolerance_mode);

        // Variable names differ from the tag names; this tag holds the tolerance channel and the
        // next one the reference channel.
        Element tolerance_band = xml_doc.createElement("tolerance_channel");
        tolerance_band.appendChild(xml_doc.createTextNode(String.valueOf(thread.get_plotter().plotter_panel.get_toleranz_kanal())));
        control.appendChild(tolerance_band);

        Element reference_band = xml_doc.createElement("reference_channel");
        reference_band.appendChild(xml_doc.createTextNode(String.valueOf(thread.get_plotter().plotter_panel.get_toleranz_bezug())));
        control.appendChild(reference_band);

        Element tolerance = xml_doc.createElement("tolerance");
        tolerance.appendChild(xml_doc.createTextNode(String.valueOf(thread.get_plotter().plotter_panel.get_toleranz_prozent())));
        control.appendChild(tolerance);
    }
    
    @Override
    protected void finalize() throws Throwable
    {
        
        // Hides the plotter window, then lets the thread finalise before the superclass does.
        thread.get_plotter().setVisible(false);
        
        thread.finalize();
        super.finalize();
    }
    
    @Override
    public void configurateElement(java.awt.event.ActionEvent event)
    {
        // Opens the dialog where the mouse pointer is.
        config_dialog.setLocation(java.awt.MouseInfo.getPointerInfo().getLocation().x, java.awt.MouseInfo.getPointerInfo().getLocation().y);

        config_dialog.set_device(this.getName());
       
        config_dialog.set_time_div(thread.get_plotter().plotter_panel.get_ms_per_div());

        if(thread.get_plotter().plotter_panel.is_draw_color())
            config_dialog.set_color_mode();
        else
            config_dialog.set_sw_mode();

        if(thread.get_plotter().plotter_panel.is_line_mode())
            config_dialog.set_line_mode();
        else
            config_dialog.set_point_mode();

        if(thread.get_plotter().plotter_panel.is_toleranz_on())
            config_dialog.set_tolerance_on();
        else
            config_dialog.set_tolerance_off();

        config_dialog.set_tolerance_bezug(thread.get_plotter().plotter_panel.get_toleranz_bezug());
        config_dialog.set_tolerance_kanal(thread.get_plotter().plotter_panel.get_toleranz_kanal());
        config_dialog.set_tolerance(thread.get_plotter().plotter_panel.get_toleranz_prozent());

        // Hash of the dialog state taken before the user edits it; it is compared after
        // confirmation to decide whether a change is reported.
        int hash_code = config_dialog.hash();


        config_dialog.setVisible(true);

        // Wenn okay:
        if(config_dialog.get_dialog_closed_by_okay())
        {
            // Every setting is copied back on confirmation even if unchanged; only the hash
            // comparison below decides whether setConfChange runs.
            this.setName(config_dialog.get_device());
            thread.get_plotter().setTitle(this.getName());
            thread.get_plotter().plotter_panel.set_ms_per_div(config_dialog.get_time_div());
            if(config_dialog.is_color_mode())
            {
                thread.get_plotter().plotter_panel.set_draw_color();
            }
            else
            {
                thread.get_plotter().plotter_panel.set_draw_sw();
            }


            if(config_dialog.is_line_mode())
                thread.get_plotter().plotter_panel.set_line_mode();
            else
                 thread.get_plotter().plotter_panel.set_pixel_mode();


              if(config_dialog.is_tolerance_on())
            {
                 thread.get_plotter().plotter_panel.set_toleranz_on();
            }
            else
            {
                thread.get_plotter().plotter_panel.set_toleranz_off();
            }

            thread.get_plotter().plotter_panel.set_toleranz_bezug(config_dialog.get_tolerance_bezug());
            thread.get_plotter().plotter_panel.set_toleranz_kanal(config_dialog.get_tolerance_kanal());
            thread.get_plotter().plotter_panel.set_toleranz_prozent(config_dialog.get_tolerance());

            // A confirmed dialog with identical contents leaves the hash unchanged, so no
            // configuration change is signalled.
            if(hash_code != config_dialog.hash())
            {
                this.setConfChange();
            }
        }
    }



    @Override
    public void calcControl()
    {
        // While the panel is stopped, samples are dropped rather than buffered.
        if(get_plotter().plotter_panel.get_stop() == false)
        {
            // Passes the four current values in channel order, channel 1 first.
            if(this.value.length == 4) thread.get_database().add_data(value[0].getValue(), value[1].getValue(), value[2].getValue(), value[3].getValue());
        }
    }

    @Override
    public observer.Value getValue(int output_number)
    {
        // The block has no outputs, so every output number yields null.
        return(null);
    }

    @Override
    public void setValue(int input_number, observer.Value data)
    {
        // Numbers outside 0 to 3 are ignored; valid ones copy the incoming packet into the
        // existing slot, so the Value objects the thread was given remain the same.
        if((input_number >= 0) && (input_number <= 3))
        {
            value[input_number].putPacket(data.getPacket());
        }
        return;
    }

   

    @Override
    public void clickMouseDetailObject(MouseEvent evt)
    {
        return;
    }

     @Override
    public void draggMouseDetailObject(MouseEvent evt)
    {
        return;
    }

    @Override
    public void mouseWheelMovedDetailObject(MouseWheelEvent evt)
    {
        return;
    }

    @Override
    public void exitedMouseDetailObject(MouseEvent evt)
    {
        return;
    }
    @Override
    public void drawDetailObject(Graphics2D g)
    {
        // Sets the JVM-wide default locale, affecting all locale-dependent formatting afterwards,
        // not just this block.
        Locale.setDefault(Locale.GERMANY);

        // Inner area inside border and title bar: with position (100, 50), border 2, title height
        // 12, width 65 and height 86 this gives x_top 102, y_top 64, x_bottom 163, y_bottom 134,
        // so breite 61 and hoehe 70.
        int x_top = this.getPosX() + this.getBorderWidth();
        int y_top = this.getPosY() + this.getFontTitleHeight() + this.getBorderWidth();
        int x_bottom = this.getPosX() + this.getWidth() - this.getBorderWidth();
        int y_bottom = this.getPosY() + this.getHeight() - this.getBorderWidth();
        int breite = x_bottom - x_top;
        int hoehe = y_bottom - y_top;
    }

      @Override
    public void keyPressedDetailObject(KeyEvent evt)
    {
        return;
    }
    
    
}
