/*
 * Generates a periodic test signal (sine, square, triangle or sawtooth) as a source element with
 * one output and no inputs. Each calcControl call computes the current sample from the elapsed
 * time. Period T, amplitude Faktor, offset Offset and the mode number Modus shape the waveform.
 * These, together with the name, unit and range of the single shared Value, are edited through the
 * configuration dialog and written to or read from XML by the two parameter methods.
 * drawDetailObject paints a small preview of the chosen waveform, while mouse, keyboard and input
 * calls do nothing.
 */
package quellen;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Locale;

import observer.Control;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import utilities.xml_tool;

public class frequenzgenerator extends Control {
    /**
     * The one Value object handed out for output 0; calcControl overwrites its value, and
     * configuration and XML loading change its metadata in place.
     */
    private Value value; // ausgangssignal
    private frequenzgenerator_config config_dialog; // aktuelle Konfigurations Dialog
    /**
     * Nanosecond timestamp from System.nanoTime that calcControl subtracts from the current time
     * to get the signal phase.
     */
    private long time_start; // referenzzeit der signalberechnung
    /**
     * Period in seconds, because calcControl divides elapsed seconds by it; a value of 0 makes
     * every phase term divide by zero.
     */
    private double T=5; // periodendauer
    private double Faktor = 1; // amplitude
    private double Offset = 0;
    /**
     * Waveform selector used by calcControl and drawDetailObject: 0 sine, 1 square, 2 triangle, 3
     * sawtooth; calcControl treats any other number as sine, while drawDetailObject draws nothing
     * for it.
     */
    private int Modus=0;
    /**
     * Horizontal length in pixels of the pin stubs and the inset of the preview box from the
     * element's side borders.
     */
    private int pin_breite = 10;
    
    @Override
    public boolean isCopyAble() {
        return true;
    }
    
    @Override
    public void resetValue(int input_number) { // hier gibt es nichts zu init!
    }
    // ==========================================================================
    public frequenzgenerator() {
        // Standard Konstruktor!
        value = new Value();
        // Default range -1..1 matches the unscaled waveform amplitude produced in calcControl
        // before Faktor and Offset are applied.
        value.setMin(-1);
        value.setMax(1);
        value.setUnit("V");
        value.setName("Signal");
        value.setDev("Freq.");
        config_dialog=new frequenzgenerator_config(null,true); // config dialog erstellen!
        this.setName(value.getDev()); // standard Name
        setNumberOfOutputs(1); // ein Ausgang (Signal)
        setNameOfOutputs(0,""); // Ausgänge bennenen (untexte)
        setWidth(3*15);
        // Two slots give 2*15+30+6 = 66 pixels of height, next to the 3*15 = 45 pixel width.
        setHeight(calc_height(2));
    }
    
    // ==========================================================================
    private int calc_height(int anzahl_eingaenge) {
        return anzahl_eingaenge*15+30+6;
    }
    @Override
    public Value getObserverValueDetail(int in,int out) {
        // Answers only requests with a negative input index: both indices non-negative yields
        // null, in<0 with out==0 yields the output Value, and any other out yields null.
        if (in>=0 && out>= 0) return null;
        if (out == 0) return value; // wenn out und in <0 gewünscht soll der intern Wert ausgegeben werden!
        // so beliebige Messwerte koppeln
            return null; // wenn in < 0 sein, dann ist out < 0 unzulässig!
    }
    
    @Override
    public String getType() {
        return "quellen.frequenzgenerator";
    }
    
    @Override
    public void closePlotter() {
        // nothing to do!
    }
    
    @Override
    public void pressedMouseDetailObject(MouseEvent evt) {
        // kein Reagieren auf Maus klicks!
    }
    
    @Override
    public void exitedMouseDetailObject(MouseEvent evt) {
        // kein Reagieren auf Maus klicks!
    }
    
    @Override
    public void releasedMouseDetailObject(MouseEvent evt) {
        // kein Reagieren auf Maus klicks!
    }
    
    @Override
    public void keyTypedDetailObject(KeyEvent evt) {
        // kein Reagieren auf Tastatur!
    }
    
    @Override
    public void keyReleasedDetailObject(KeyEvent evt) {
        // kein Reagieren auf Tastatur!
    }
    
    @Override
    public void clickMouseDetailObject(MouseEvent evt) {
        // kein Reagieren auf Maus klicks!
    }
    
    @Override
    public void setAllParameterAsXml(Element eElement) {
        // Lesen der config-Datei
        this.setId(eElement.getAttribute("id")); // setzen der ID variable
        
        // The element name doubles as the device name of the output Value, so both stay in step
        // after loading.
        this.setName(xml_tool.XMLElementToString(eElement, "name"));
        value.setDev(this.getName());
        
        // position des elements setzen
        this.setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
        Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
        
        // Each numeric tag must exist and hold a text child that Double.valueOf or Integer.valueOf
        // can parse, otherwise loading stops with an exception.
        Faktor = Double.valueOf(eElement.getElementsByTagName("faktor").item(0).getChildNodes().item(0).getNodeValue());
        Offset = Double.valueOf(eElement.getElementsByTagName("offset").item(0).getChildNodes().item(0).getNodeValue());
        T = Double.valueOf(eElement.getElementsByTagName("periodendauer").item(0).getChildNodes().item(0).getNodeValue());
        Modus = Integer.valueOf(eElement.getElementsByTagName("modus").item(0).getChildNodes().item(0).getNodeValue());
        
        // Alle Ausgangs werte einlesen
        Element eOutputs = (Element)eElement.getElementsByTagName("outputs").item(0);
        // einlesen der Outputs
            // Tags aus outputs einlesen
            NodeList nOutputList = eOutputs.getChildNodes();
            // Liste der nodes auswerten
            // hier kann nur output stehen!
            Element eOutputElement = (Element)nOutputList.item(0); // nur ein einziges element!
            value.setName(xml_tool.XMLElementToString(eOutputElement, "signal")); // setze signalname
            // An empty unit tag has no child nodes, so the unit is reset to an empty string
            // instead of reading a missing text node.
            if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0) { // man darf die einheit weglassen
                value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit")); // setze einheit
            } else value.setUnit("");
            value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes().item(0).getNodeValue()));
            value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes().item(0).getNodeValue()));
            // Restores the last stored sample; calcControl replaces it on its next call.
            value.setValue(Double.valueOf((eOutputElement.getElementsByTagName("value").item(0).getChildNodes().item(0).getNodeValue())));
    }
    
    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
        // erzeugt die Parameterliste in einem xml dokument im xml_data format!
        
        // control
        // id
        // name
        // pos_x
        // pos_y
        // outputs
        //  output (id eindeutig!)
        //   signal (name)
        //   unit (einheit)
        //   max (value)
        //   min (value)
        //   value (value)
        Element control= xml_doc.createElement("control");
        // The control element is appended before it is filled, so all later children land in the
        // caller's document under xml_data.
        xml_data.appendChild(control);
        // add type
        Attr attr_type=xml_doc.createAttribute("type");
        attr_type.setValue("quellen.frequenzgenerator");
        control.setAttributeNode(attr_type);
        // add id
        Attr attr_id=xml_doc.createAttribute("id");
        attr_id.setValue(this.getId());
        control.setAttributeNode(attr_id);
        // add name
        Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(this.getName()));
        control.appendChild(name);
        // add pos x
        Element pos_x= xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosX())));
        control.appendChild(pos_x);
        // add pos y
        Element pos_y= xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosY())));
        control.appendChild(pos_y);
        Element evalue= xml_doc.createElement("value");
        // Stores the current output as a percentage under a control-level value tag;
        // setAllParameterAsXml reads only the value tag inside the output element.
        evalue.appendChild(xml_doc.createTextNode(String.valueOf(this.getValue(0).getValueAsPercent())));
        control.appendChild(evalue);
        // add faktor
        Element faktor= xml_doc.createElement("faktor");
        faktor.appendChild(xml_doc.createTextNode(String.valueOf(Faktor)));
        control.appendChild(faktor);
        // add offset
        Element offset= xml_doc.createElement("offset");
        offset.appendChild(xml_doc.createTextNode(String.valueOf(Offset)));
        control.appendChild(offset);
        // add periodendauer
        Element t= xml_doc.createElement("periodendauer");
        t.appendChild(xml_doc.createTextNode(String.valueOf(T)));
        control.appendChild(t);
        // add Modus
        Element modus= xml_doc.createElement("modus");
        modus.appendChild(xml_doc.createTextNode(String.valueOf(Modus)));
        control.appendChild(modus);
        
        // outputs holen
            Element outputs = xml_doc.createElement("outputs");
            control.appendChild(outputs);
            // add ein Element mit name und value
            // element output anlegen
            Element output = xml_doc.createElement("output");
            outputs.appendChild(output);
            // setze id
            Attr output_id=xml_doc.createAttribute("id");
            // Fixed id 0 because this element has exactly one output.
            output_id.setValue("0");
            output.setAttributeNode(output_id);
            // setze name
            Element output_name= xml_doc.createElement("signal");
            output_name.appendChild(xml_doc.createTextNode(this.getValue(0).getName()));
            output.appendChild(output_name);
            // setze max
            Element output_max= xml_doc.createElement("max");
            output_max.appendChild(xml_doc.createTextNode(String.valueOf(this.getValue(0).getMax())));
            output.appendChild(output_max);
            // setze min
            Element output_min= xml_doc.createElement("min");
            output_min.appendChild(xml_doc.createTextNode(String.valueOf(this.getValue(0).getMin())));
            output.appendChild(output_min);
            // setze unit
            Element output_unit = xml_doc.createElement("unit");
            // The unit may be an empty string; the loader handles that case by checking whether
            // the unit tag has any child nodes.
            output_unit.appendChild(xml_doc.createTextNode(this.getValue(0).getUnit()));
            output.appendChild(output_unit);
            // setze value
            Element output_val=xml_doc.createElement("value");
            output_val.appendChild(xml_doc.createTextNode(String.valueOf(this.getValue(0).getValue())));
            output.appendChild(output_val);
    }
    
    @Override
    public void calcControl() {
        long time_actual = System.nanoTime();
        // Converts nanoseconds to seconds as a double, so T is likewise in seconds.
        double diff_time = ((double)time_actual - (double)time_start) / 1.0e9;
        double y=0;
        // Number of the harmonic index bound: odd-only loops below use 600 terms (1,3,...,1199),
        // the sawtooth loop 1199 terms.
        int G=1200;   // anzahl der fourier-glieder
        
        switch (Modus) {
            case 0: // sinus
                // Example: T=5 and diff_time=1.25 s give sin(π/2) = 1; with Faktor 2 and Offset
                // 0.5 the output becomes 2.5.
                y=Math.sin(((double)diff_time*2d*Math.PI/T));
                break;
            case 1: // rechteck
                for(float n=1;n<G;n+=2) {
                    y=(y+1/n*Math.sin(n*2f*Math.PI*(double)diff_time/T));
                }
                // Fourier series of a square wave: (4/π)·Σ sin(nωt)/n over odd n swings between
                // about -1 and +1, with the usual overshoot near the jumps that a finite sum
                // leaves.
                y=(4/Math.PI)*y;
                break;
            case 2: // dreieck
                for(float n=1;n<G;n+=2) {
                    y=y+(1/Math.pow((double)n,2)*Math.cos(n*2f*Math.PI*(double)diff_time/T));
                }
                // Since Σ 1/n² over odd n equals π²/8, the factor 8/π² scales the cosine series so
                // that it peaks at 1 when t is a multiple of T.
                y=(8/Math.pow(Math.PI,2))*y;
                
                break;
            case 3: // sägezahn
                for(float n=1;n<G;n+=1) {
                    y=(y+1/n*Math.sin(n*2f*Math.PI*(double)diff_time/T));
                }
                // Σ sin(nx)/n equals (π−x)/2 on 0<x<2π, so negating and scaling by 2/π gives
                // x/π−1, a ramp rising from -1 to +1 across each period; e.g. at t=T/2 the value
                // is 0.
                y=-(2/Math.PI)*y;
                break;
            default: // sinus
                y=Math.sin(((double)diff_time*2d*Math.PI/T));
        }
        
        
        // Scaling and offset are applied after the waveform is chosen, so every mode shares the
        // same amplitude and level settings.
        y=y*Faktor+Offset;
        
        value.setValue(y);
    }
    
    @Override
    public Value getValue(int output_number) {
        // Any index from 0 up to the output count returns the same Value; out-of-range numbers
        // return null.
        if (output_number>=0 && output_number<this.getNumberOfOutput()) {
            return value;
        } else return null;
    }
    
    @Override
    public void setValue(int input_number,Value value) {
        // nothing to do
    }
    
    // ==========================================================================
    @Override
    public void configurateElement(ActionEvent event) {
        // standard konfigurations dialog!
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        // gib die config aus
        config_dialog.set_device(value.getDev());// setze gerätenamen im config dialog
        config_dialog.set_signal(value.getName());// setze signalnamen im config dialog
        config_dialog.set_unit(value.getUnit()); // setze einheit im config dialog
        config_dialog.set_max(value.getMax()); // setze max im config dialog
        config_dialog.set_min(value.getMin()); // setze min im config dialog!
        config_dialog.set_faktor(Faktor);
        config_dialog.set_offset(Offset);
        config_dialog.set_T(T);
        config_dialog.set_Modus(Modus);
        
        // The hash of the dialog's state before it is shown is compared after OK to detect whether
        // anything was actually edited.
        int hash_code = config_dialog.hash();
        
        config_dialog.setVisible(true);
        // Nothing is copied back unless the dialog reports it was closed with OK, so cancelling
        // leaves all settings untouched.
        if (config_dialog.get_dialog_closed_by_okay()) {
            // setze signalnamen, einheit, min und max von konfig dialog neu!
            value.setName(config_dialog.get_signal());
            value.setUnit(config_dialog.get_unit());
            value.setDev(config_dialog.get_device());
            value.setMax(config_dialog.get_max()); // setze neuen wert auf
            value.setMin(config_dialog.get_min()); // setze neuen wert
            Faktor = config_dialog.get_faktor();
            Offset = config_dialog.get_offset();
            T = config_dialog.get_T();
            Modus = config_dialog.get_Modus();
            
            // The element name follows the device name from the dialog, the same coupling that XML
            // loading keeps.
            this.setName(value.getDev()); // standard Name
            // Marks the data as obsolete and repaints the parent so the new waveform and labels
            // take effect right away.
            this.setDataObsolete(); // daten sind veraltet!
            getParent().updateUI();
            // Only a changed hash flags a configuration change, so confirming without edits does
            // not raise it.
            if (hash_code!=config_dialog.hash()) this.setConfChange(); // configuration hat sich geändert
        }
    }
    
    // Mousedetail Behandlung ===================================================
    @Override
    public void draggMouseDetailObject(MouseEvent evt) {
        // nothing to do
    }
    
    @Override
    public void keyPressedDetailObject(KeyEvent evt) {
        // nixt to do
    }
    
    @Override
    public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {
        // nothing to do
    }
    
    @Override
    public void drawDetailObject(Graphics2D g) {
        // Sets the JVM-wide default locale on every repaint, not only for this drawing.
        Locale.setDefault(Locale.GERMANY);
        // iniziaisieren
        int x_top = getPosX() + getBorderWidth(); // absolute Position Oben Links
        int y_top = getPosY() + getFontTitleHeight() + getBorderWidth();
        int x_bottom = getPosX() + getWidth() - getBorderWidth(); // absolute Position unten rechts
        // Inner corners exclude the border and the title bar, so breite and hoehe are the drawable
        // area.
        int y_bottom = getPosY() + getHeight() - getBorderWidth();
        int breite = x_bottom - x_top;
        int hoehe = y_bottom - y_top;
        
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);// antialiasing für zeichnen benutzen!
        
        // Pins
        BasicStroke stroke_line = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);
        // Pins rechts!
        g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 0), x_top + breite, getConnectPinY(-1,0));// rechts oben!
        // Horizontal pin stubs of length pin_breite at the right edge, at the y positions of
        // connect slots 0 and 1.
        g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 1), x_top + breite, getConnectPinY(-1,1));// rechts unten!
        // init kasten
        g.drawRect(x_top + pin_breite, getConnectPinY(-1, 0) - 15, breite - pin_breite * 2, getConnectPinY(-1,0)-getConnectPinY(-1,0)+30);
        Font font = new Font(null, Font.BOLD,9);
        g.setFont(font);
        g.getFontMetrics();
        
        // init bereich für signal
        int intern_x = x_top + pin_breite;
        int intern_y = getConnectPinY(-1, 0) - 15;
        int intern_breite = breite - pin_breite * 2;
        // Same cancellation as the box: intern_hoehe is always 30, so the waveform midline sits 15
        // pixels below intern_y.
        int intern_hoehe = getConnectPinY(-1, 0) - getConnectPinY(-1,0)+30;
        // easy draw line
        Polygon poly = new Polygon();
        // darstellung des signal !!!!!
                if (Modus == 0) // sinus
                    for (int index = 0; index < intern_breite; index ++) {
                        double x_value = index;
                        x_value /= intern_breite;
                        x_value *= Math.PI * 2;
                        // One full sine period spans the box width with an amplitude of (30−10)/2
                        // = 10 pixels, leaving a 5 pixel margin at top and bottom.
                        double y_value = Math.sin(x_value) * (intern_hoehe - 10) / 2.0;
                        // Screen y grows downward, so the sine value is subtracted from the
                        // midline to draw positive halves upward.
                        int y_int = (int)(intern_hoehe / 2 - y_value);
                        poly.addPoint(intern_x + index, intern_y + y_int);
                    }
                
                if(Modus ==1) { //rechteck
                    // Fixed 20 pixel wide sketches, 7 pixels above and below the midline, stand
                    // for the square, triangle and sawtooth modes regardless of box width.
                    poly.addPoint(intern_x+0,intern_y+intern_hoehe/2+7);
                    poly.addPoint(intern_x+5,intern_y+intern_hoehe/2+7);
                    poly.addPoint(intern_x+5,intern_y+intern_hoehe/2-7);
                    poly.addPoint(intern_x+10,intern_y+intern_hoehe/2-7);
                    poly.addPoint(intern_x+10,intern_y+intern_hoehe/2+7);
                    poly.addPoint(intern_x+15,intern_y+intern_hoehe/2+7);
                    poly.addPoint(intern_x+15,intern_y+intern_hoehe/2-7);
                    poly.addPoint(intern_x+20,intern_y+intern_hoehe/2-7);
                }
                if(Modus ==2) { // dreieck
                    poly.addPoint(intern_x+0,intern_y+intern_hoehe/2+7);
                    poly.addPoint(intern_x+5,intern_y+intern_hoehe/2-7);
                    poly.addPoint(intern_x+10,intern_y+intern_hoehe/2+7);
                    poly.addPoint(intern_x+15,intern_y+intern_hoehe/2-7);
                    poly.addPoint(intern_x+20,intern_y+intern_hoehe/2+7);
                }
                if(Modus ==3) { // sägezahn
                    poly.addPoint(intern_x+0,intern_y+intern_hoehe/2-7);
                    poly.addPoint(intern_x+0,intern_y+intern_hoehe/2+7);
                    poly.addPoint(intern_x+10,intern_y+intern_hoehe/2-7);
                    poly.addPoint(intern_x+10,intern_y+intern_hoehe/2+7);
                    poly.addPoint(intern_x+20,intern_y+intern_hoehe/2-7);
                }
                
               // Polygon only collects points; drawPolyline leaves the shape open so the last
               // point is not joined back to the first.
               g.drawPolyline(poly.xpoints, poly.ypoints, poly.npoints);
        
        
    }
}
