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
 * Ein Demultiplexer mit drei Adresseingängen und 8 Ausgängen.
 * Erster Eingang als Steuerungseingang
 * Danach die drei Adresseingänge und der Dateneingang
 * Ausgänge O0 bis O7
 *
 * Diese Klasse repräsentiert ein Element für einen
 * 1 zu 8 Demultiplexer und ist von der Klasse Control abgeleitet.
 */
public class demux_01_08 extends Control
{
    /**
     * Input order is fixed: 0 is OLE (enable), 1 to 3 are address bits A0 to A2, and 4 is data
     * input I0. calcControl reads these indices directly.
     */
    List<Value> input_value= new ArrayList<Value>();
    /**
     * The output index equals the address computed in calcControl, so O0 to O7 must stay in this
     * order.
     */
    List<Value> output_value= new ArrayList<Value>();
    /**
     * One dialog per element, created once and reused on every configurateElement call.
     */
    private final demux_01_08_config config_dialog;
    // Breite eines Anschluss-Pins in Pixel
    private final int pin_breite = 10;

    /**
     * Liefert den exakten Bezeichner der Klasse, um ein Element eindeutig zu identifizieren.
     *
     * @return Der vollständige Klassenname der erzeugenden Klasse als ein String
     */
    @Override
    public String getType()
    {
        // Must equal the fully qualified class name. getAllParameterAsXml writes it as the type
        // attribute, so renaming the class or package changes what is stored.
        return "eltanex.demux_01_08";
    }

    /**
     * Das Element kann kopiert werden.
     */
    @Override
    public boolean isCopyAble()
    {
        return true;
    }

    /**
     * Die Methode setzt die Eingänge zurück.
     * 
     *
     * @param  input_number Der zurückzusetzende Eingang als Index
     */
    @Override
    public void resetValue(int input_number)
    {
        // Indices outside 0 to 4 are ignored without error.
        if(input_number>=0 && input_number<input_value.size()) {
            input_value.get(input_number).setValue(0.0);
        }
    }

    /**
     *  Der Konstruktor erzeugt die wichtigen Objektelemente:
     * a) Konfigurationsdialog
     * b) Name
     * c) Anzahl der Eingänge (Ein- und Ausgänge)
     * d) Die Liste für die Ein- und Ausgänge
     * e) Die Eigenschaften der Ein- und Ausgänge
     * f) Höhe und Breite des Elems
     */
    public demux_01_08()
    {
        // Neuen Konfigurationsdialog erzeugen und Handle sichern
        config_dialog= new demux_01_08_config(null, true);
        // Element-Parameter setzen
        setName("DEMUX 1:8");
        // These counts must match the five inputs and eight outputs added to the lists below.
        setNumberOfInputs(5);       // Anzahl der Eingänge auf 5 setzen
        setNumberOfOutputs(8);      // Anzahl der Ausgänge auf 8 setzen
        // Parameter für Eingang 0 erzeugen
        Value value= new Value();   // Neue Value-Klasse für Eingang 0
        value.setDev(getName());
        value.setUnit("V");
        value.setName("OLE");   //  Signalname
        value.setMin(0.00);
        value.setMax(5.00);
        value.setValue(0.000);
        value.setDigital();         // als digitalen Wert kennzeichnen
        // The index passed here must equal the Value's position in input_value, which follows the
        // order of the add calls.
        setNameOfInputs(0,value.getName()); //jetzt geht die Bezeichnung der Elem-Eingaenge
        input_value.add(value);     // Eingang-0-Value in die Eingangsliste uebernehmen

        //Parameter für Eingang 1 erzeugen
        value= new Value();   // Neue Value-Klasse für Eingang 1
        value.setDev(getName());
        value.setUnit("V");
        value.setName("A0");   //  Signalname
        value.setMin(0.00);
        value.setMax(5.00);
        value.setValue(0.000);
        value.setDigital();         // als digitalen Wert kennzeichnen
        setNameOfInputs(1,value.getName()); //jetzt geht die Bezeichnung der Elem-Eingaenge
        input_value.add(value);     // Eingang 1 Value in die Eingangsliste uebernehmen
        
        //Parameter für Eingang 2 erzeugen
        value= new Value();   // Neue Value-Klasse für Eingang 2
        value.setDev(getName());
        value.setUnit("V");
        value.setName("A1");   //  Signalname
        value.setMin(0.00);
        value.setMax(5.00);
        value.setValue(0.000);
        value.setDigital();         // als digitalen Wert kennzeichnen
        setNameOfInputs(2,value.getName()); //jetzt geht die Bezeichnung der Elem-Eingaenge
        input_value.add(value);     // Eingang 2 Value in die Eingangsliste uebernehmen        
        
                //Parameter für Eingang 3 erzeugen
        value= new Value();   // Neue Value-Klasse für Eingang 3
        value.setDev(getName());
        value.setUnit("V");
        value.setName("A2");   //  Signalname
        value.setMin(0.00);
        value.setMax(5.00);
        value.setValue(0.000);
        value.setDigital();         // als digitalen Wert kennzeichnen
        setNameOfInputs(3,value.getName()); //jetzt geht die Bezeichnung der Elem-Eingaenge
        input_value.add(value);     // Eingang 3 Value in die Eingangsliste uebernehmen

                //Parameter für Eingang 4 erzeugen
        value= new Value();   // Neue Value-Klasse für Eingang 4
        value.setDev(getName());
        value.setUnit("V");
        value.setName("I0");   //  Signalname
        value.setMin(0.00);
        value.setMax(5.00);
        value.setValue(0.000);
        value.setDigital();         // als digitalen Wert kennzeichnen
        setNameOfInputs(4,value.getName()); //jetzt geht die Bezeichnung der Elem-Eingaenge
        input_value.add(value);     // Eingang 4 Value in die Eingangsliste uebernehmen


        // Parameter für Ausgang-0 erzeugen
        value= new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("O0"); //  Signalname
        value.setMin(0.00);
        value.setMax(5.00);
        value.setValue(0.000);
        value.setDigital();         // als digitalen Wert kennzeichnen
        setNameOfOutputs(0,value.getName());    // übergibt die Bezeichnung der Ausgänge
        output_value.add(value);                // Übernehmen des Ausgangs-0-Values in die Ausgangsliste


        // Parameter für Ausgang-1 erzeugen
        value= new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("O1"); //  Signalname
        value.setMin(0.00);
        value.setMax(5.00);
        value.setValue(0.000);
        value.setDigital();         // als digitalen Wert kennzeichnen
        setNameOfOutputs(1,value.getName());    // übergibt die Bezeichnung der Ausgänge
        output_value.add(value);                // Übernehmen des Ausgangs-1-Values in die Ausgangsliste


        // Parameter für Ausgang-2 erzeugen
        value= new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("O2"); //  Signalname
        value.setMin(0.00);
        value.setMax(5.00);
        value.setValue(0.000);
        value.setDigital();         // als digitalen Wert kennzeichnen
        setNameOfOutputs(2,value.getName());    // übergibt die Bezeichnung der Ausgänge
        output_value.add(value);                // Übernehmen des Ausgangs-2-Values in die Ausgangsliste

        // Parameter für Ausgang-3 erzeugen
        value= new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("O3"); //  Signalname
        value.setMin(0.00);
        value.setMax(5.00);
        value.setValue(0.000);
        value.setDigital();         // als digitalen Wert kennzeichnen
        setNameOfOutputs(3,value.getName());    // übergibt die Bezeichnung der Ausgänge
        output_value.add(value);                // Übernehmen des Ausgangs-3-Values in die Ausgangsliste

        // Parameter für Ausgang-4 erzeugen
        value= new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("O4"); //  Signalname
        value.setMin(0.00);
        value.setMax(5.00);
        value.setValue(0.000);
        value.setDigital();         // als digitalen Wert kennzeichnen
        setNameOfOutputs(4,value.getName());    // übergibt die Bezeichnung der Ausgänge
        output_value.add(value);                // Übernehmen des Ausgangs-4-Values in die Ausgangsliste

        // Parameter für Ausgang-5 erzeugen
        value= new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("O5"); //  Signalname
        value.setMin(0.00);
        value.setMax(5.00);
        value.setValue(0.000);
        value.setDigital();         // als digitalen Wert kennzeichnen
        setNameOfOutputs(5,value.getName());    // übergibt die Bezeichnung der Ausgänge
        output_value.add(value);                // Übernehmen des Ausgangs-5-Values in die Ausgangsliste


        // Parameter für Ausgang-6 erzeugen
        value= new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("O6"); //  Signalname
        value.setMin(0.00);
        value.setMax(5.00);
        value.setValue(0.000);
        value.setDigital();         // als digitalen Wert kennzeichnen
        setNameOfOutputs(6,value.getName());    // übergibt die Bezeichnung der Ausgänge
        output_value.add(value);                // Übernehmen des Ausgangs-6-Values in die Ausgangsliste


        // Parameter für Ausgang-7 erzeugen
        value= new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("O7"); //  Signalname
        value.setMin(0.00);
        value.setMax(5.00);
        value.setValue(0.000);
        value.setDigital();         // als digitalen Wert kennzeichnen
        setNameOfOutputs(7,value.getName());    // übergibt die Bezeichnung der Ausgänge
        output_value.add(value);                // Übernehmen des Ausgangs-7-Values in die Ausgangsliste

        // Größe des Elements festlegen, Höhe abhängig von der Anzahl der Ausgänge
        setWidth(45);
        // Uses the output count 8, giving 156 pixels (see calc_height).
        setHeight(calc_height(8));                  // Elementhöhe berechnen

    } //Ende Konstruktor

    /**
     * Liefert den Value eines Elementein- oder -ausgangs.
     * Ist in gültig, muss out negativ sein; ist out gültig, muss in negativ sein.
     * @param in Der Eingang des Elements
     * @param out Der Ausgang des Elements
     * @return  Der Value des entsprechenden Ein- oder Ausgangs, sonst null.
     */
    @Override
    public Value getObserverValueDetail(int in, int out)
    {
        // Only one of in and out may be non-negative. If both are non-negative, or both are
        // negative, the result is null.
        if((in>=0) && (out>=0))
        {
            return null;
        }

        // The output is checked first; in is only considered when out is negative.
        if((out>=0) && (out<output_value.size())) {        // prüfen, ob out in Elementanzahl
            return output_value.get(out);
        }
        // Sonst handelt es sich um einen Eingang
        if((in>=0) && (in<input_value.size())) {        // prüfen, ob in Elementanzahl
            return input_value.get(in);                // Value als return zurück
        }

        return null;                        // bei Out of Range => null zurück
    } // Ende getObserverValueDetail

    /**
     * Setzt die Werte eines XML-Elements
     *
     * @param eElement
     */
    @Override
    public void setAllParameterAsXml(Element eElement)
    {
        // Die Elementeigenschaften setzen
        setId(eElement.getAttribute("id"));
        // Only id, name and position are restored. Input and output values keep their constructor
        // defaults.
        setName(xml_tool.XMLElementToString(eElement, "name"));
        // pos_x and pos_y must each exist with a text child holding a decimal integer. Otherwise
        // this throws, with a NumberFormatException for non-numeric text.
        setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()), Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
    }

    /**
     * Die Elemente-Parameter werden als XML-Daten abgespeichert.
     *
     * @param xml_doc  Das Document-Objekt zur Dokumentenbeschreibung
     * @param xml_data Die zu erzeugende XML-Elementstruktur
     */
    @Override
    public void getAllParameterAsXml( Document xml_doc, Element xml_data)
    {
        // The tag names written here must match those read in setAllParameterAsXml.
        Element control = xml_doc.createElement("control");
        xml_data.appendChild(control);

        Attr attr_type = xml_doc.createAttribute("type");
        attr_type.setValue(getType());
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
    } //Ende getAllParameterAsXml

    /**
     * Liefert den aktuellen Wert eines ausgewählten Ausgangs zurück.
     *
     * @param  output_number  Die Nummer des Ausgangs, dessen Wert abgefragt werden soll
     * @return         Der Wert des Ausgangs out as a Value
     */
    @Override
    public Value getValue(int output_number)
    {
        // Ausgänge neu berechnen
        calcControl();

        // Prüfen, ob angeforderter Index im gültigen Bereich liegt
        if(output_number>=0 && output_number<output_value.size()) {
            // calcControl ran just before, so this Value holds the current result. The list
            // element itself is returned, so it changes with later calculations.
            return output_value.get(output_number);
        }
        return null;

    } // Ende getValue

    /**
     * Speichert einen Wert an einem ausgewählten Eingang des Elements.
     *
     * @param input_number   Der jeweilige Eingang des Elements als int
     * @param value    Der zu setzende Wert
     */
    @Override
    public void setValue(int input_number, Value value)
    {
        if(input_number>=0 && input_number<input_value.size()) {
            // Only the number is copied; name, unit and limits of the stored input stay as set in
            // the constructor. value must not be null when the index is in range.
            input_value.get(input_number).setValue(value.getValue());
        }
    } // setValue ende

    /**
     * Diese Methode ermittelt aus den Eingängen den jeweiligen Ausgangswert.
     * Die Adresseingänge wählen binär einen der Ausgänge 0 bis 7 aus.
     */
    @Override
    public void calcControl()
    {
        // An input counts as high only when it is exactly 5.00; any other value, such as 4.99,
        // counts as low. Example: A0=5.00, A1=0.00, A2=5.00 gives 1+4 = 5, so O5 is selected.
        int adresse=0;

                // Adresse ermitteln: A0 zählt 1, A1 zählt 2, A2 zählt 4
        if(input_value.get(1).getValue()==5.00) {
            adresse+=1;
        }
        if(input_value.get(2).getValue()==5.00) {
            adresse+=2;
        }
        if(input_value.get(3).getValue()==5.00) {
            adresse+=4;
        }

        // If OLE is not 5.00, nothing is written and all outputs keep their values. If OLE is
        // high, only the selected output is written. The other seven keep whatever they last held,
        // so a previously selected output is not cleared when the address changes.
        if(input_value.get(0).getValue()==5.00) {
            if (input_value.get(4).getValue()==5.00) {
            // I0 is mapped to exactly 5.00 or 0.00; any value other than 5.00 gives 0.00.
            output_value.get(adresse).setValue(5.00);
            } else {
                output_value.get(adresse).setValue(0.00);
            }
        }

    } // calcControl ende

    /**
     * Diese Methode ruft den Konfigurationsdialog für das Bearbeiten der Elementeinstellungen auf.
     * When saving values dialog -> element copy the values
     *
     * @param evt The action event
     */
    @Override
    public void configurateElement(ActionEvent evt)
    {
        // Damit der Konfigurationsdialog unter dem Mauszeiger geoeffnet wird,
        // muss der Dialog an die speziellen Koordinaten gesetzt werden.
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        // The field is filled before the hash is taken, so the hash reflects the current name.
        config_dialog.set_device(getName());
        int hash_code= config_dialog.hash();
        // Blocks until the dialog is hidden, because the dialog is always modal.
        config_dialog.setVisible(true);           // Konfigurationsdialog aufrufen
        if(config_dialog.get_dialog_closed_by_okay()==true) {
            // The name is taken on every OK, even if unchanged. The parent must be an
            // observer.Panel, otherwise the cast below throws a ClassCastException.
            setName(config_dialog.get_device()); // holt sich den Bezeichner

            ((Panel)getParent()).setLoadMode();
            this.getParent().updateUI();
            // A configuration change is reported only when the text differs from the one shown. An
            // OK with unchanged text does not mark the configuration as changed.
            if(hash_code!=config_dialog.hash()) {
                setConfChange();
            }

        }
    }

    /**
     * Hilfsmethode, um die Höhe abhängig von der Anzahl der Anschlüsse ermitteln zu können.
     * Je Anschluss 15 Pixel, zusätzlich 36 Pixel.
     *
     * @param  anzahl_eingaenge   Anzahl der Anschlüsse
     * @return             Die Berechnung von Höhe in Pixel (int)
     */
    private int calc_height(int anzahl_eingaenge)
    {
        // Example: 8 connections give 8*15+36 = 156 pixels.
        return (int)(anzahl_eingaenge*15+36);
    } //Ende calc_height

    /**
     * Diese Methode ersetzt die Basisklassenmethode mit gleichem Namen
     * und setzt die Zeicheneinstellungen für das Element.
     *
     * @param g Grafik-Kontext vom Platz
     */
    @Override
    public void drawDetailObject(Graphics2D g)
    {
        // Each call sets the JVM-wide default locale to German. This changes default number
        // formatting for the whole program, not only for this element.
        int x_top, y_top, x_bottom, y_bottom, breite, hoehe;

        // Damit das Dezimalkomma korrekt interpretiert und dargestellt wird
        Locale.setDefault(Locale.GERMANY);

        // Grenzen ermitteln
        x_top= getPosX()+getBorderWidth();
        // The top edge lies below the title text, so the drawing area starts under the title and
        // inside the border.
        y_top= getPosY()+getFontTitleHeight()+getBorderWidth();
        x_bottom= getPosX()+getWidth()-getBorderWidth();
        y_bottom= getPosY()+getHeight()-getBorderWidth();
        breite=x_bottom-x_top;
        hoehe=y_bottom-y_top;
        // Kantenglättung aktivieren
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        Font font= new Font(null, Font.BOLD, 8);
        g.setFont(font);
        BasicStroke stroke_line= new BasicStroke(
        1,  // Stärke der Linie
        BasicStroke.CAP_BUTT,
        BasicStroke.JOIN_MITER);
        // The rendering hint, stroke and font set here stay on g after this method returns and
        // apply to whatever draws next with it.
        g.setStroke(stroke_line);

        // Font zum Beschriften des Demultiplexers
        font= new Font(null, Font.BOLD, 9);
        g.setFont(font);
        g.getFontMetrics();

    } // drawDetailObject ende

    /**
     * Hilfsmethode, um die Mouseklicks abzufangen:
     * prüft, ob die Maus über dem Anschluss-Pin eines Eingangs steht.
     */
    private boolean is_mouse_over_input(int input, int mouse_x, int mouse_y)
    {
        // Gesamt Rahmen für Spalten erst einmal ermitteln
        int x_top= getPosX()+getBorderWidth();

        // Prüfen, ob die Maus in der Breite steht (1. & 2.)
        if(mouse_x<x_top) {     // Eventpunkt liegt links
            return false;
        }
        if(mouse_x>(x_top+10)) { // Eventpunkt liegt rechts
            return false;
        }
        // Prüfen, ob die Maus in der Höhe steht (1. & 2.)
        if(mouse_y<getConnectPinY(input,-1)-4) { // Eventpunkt liegt oberhalb
            return false;
        }
        if(mouse_y>getConnectPinY(input,-1)+4) { // Eventpunkt liegt unterhalb
            return false;
        }
        return true;    //Ansonsten im Interval, also gefunden
    } // is_mouse_over_input Ende

    /**
     * These overrides are empty, so closing the plotter and mouse or key events have no effect
     * specific to this element.
     */
    @Override
    public void closePlotter() {
    }

    @Override
    public void pressedMouseDetailObject(MouseEvent evt) {
    }

    @Override
    public void releasedMouseDetailObject(MouseEvent evt) {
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
    public void keyTypedDetailObject(KeyEvent evt) {
    }

    @Override
    public void keyPressedDetailObject(KeyEvent evt) {
    }

    @Override
    public void keyReleasedDetailObject(KeyEvent evt) {
    }
}
