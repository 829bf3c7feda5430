package codierer;

import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.List;

import latch.latch_config;

import observer.Control;
import observer.Panel;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import utilities.xml_tool;

/**
 * Ein BCD-7-Segment-Codierer mit vier Eingängen (Wertigkeit 1, 2, 4, 8)
 * und sieben Ausgängen a bis g für die Sieben-Segment-Anzeige.
 * Die Ziffern 0 bis 9 werden angezeigt, bei 10 bis 15 bleibt die Anzeige dunkel.
 *
 * Diese Klasse ist von der Klasse Control abgeleitet.
 */
public class codierer_bcd_7segment extends Control
{
    /**
     * Input values in the order of EINGAENGE. The list index is the bit position, so index 0
     * weighs 1 and index 3 weighs 8.
     */
    List<Value> input_value= new ArrayList<Value>();
    /**
     * Output values in the order of SEGMENTE, with index 0 as segment a. The list index equals the
     * column index in the table.
     */
    List<Value> output_value= new ArrayList<Value>();
    private final latch_config config_dialog;
    /**
     * The segment table for this instance. It needs 16 rows, one per 4-bit input value, and 7
     * columns, one per output. Otherwise calcControl indexes out of bounds.
     */
    private final int[][] tabelle;

    // Namen der Eingänge (Wertigkeit) und der Ausgänge (Segmente)
    private static final String[] EINGAENGE= {"1", "2", "4", "8"};
    private static final String[] SEGMENTE= {"a", "b", "c", "d", "e", "f", "g"};

    // Segmente a bis g je Eingangswert 0 bis 15
    private static final int[][] TABELLE= {
        {1, 1, 1, 1, 1, 1, 0},  // 0
        {0, 1, 1, 0, 0, 0, 0},  // 1
        {1, 1, 0, 1, 1, 0, 1},  // 2
        {1, 1, 1, 1, 0, 0, 1},  // 3
        {0, 1, 1, 0, 0, 1, 1},  // 4
        {1, 0, 1, 1, 0, 1, 1},  // 5
        {1, 0, 1, 1, 1, 1, 1},  // 6
        {1, 1, 1, 0, 0, 0, 0},  // 7
        {1, 1, 1, 1, 1, 1, 1},  // 8
        {1, 1, 1, 1, 0, 1, 1},  // 9
        {0, 0, 0, 0, 0, 0, 0},  // 10 dunkel
        {0, 0, 0, 0, 0, 0, 0},  // 11 dunkel
        {0, 0, 0, 0, 0, 0, 0},  // 12 dunkel
        {0, 0, 0, 0, 0, 0, 0},  // 13 dunkel
        {0, 0, 0, 0, 0, 0, 0},  // 14 dunkel
        {0, 0, 0, 0, 0, 0, 0}   // 15 dunkel
    };

    /**
     * Liefert den exakten Bezeichner der Klasse, um ein Element eindeutig zu identifizieren.
     *
     * @return Der vollständige Klassenname der erzeugenden Klasse als ein String
     */
    @Override
    public String getType()
    {
        // getAllParameterAsXml writes this string as the type attribute, and it identifies the
        // element. A subclass must return its own string.
        return "codierer.codierer_bcd_7segment";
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
     * @param  input_number Der zurückzusetzende Eingang als Index
     */
    @Override
    public void resetValue(int input_number)
    {
        // Indices outside the input list are ignored without any message.
        if(input_number>=0 && input_number<input_value.size()) {
            input_value.get(input_number).setValue(0.0);
        }
    }

    /**
     * Der Konstruktor erzeugt Konfigurationsdialog, Name,
     * die vier Eingänge, die sieben Ausgänge sowie Höhe und Breite des Elements.
     */
    public codierer_bcd_7segment()
    {
        this("BCD 7Seg", "BCD-7Segment-Codierer - Parameter", TABELLE);
    }

    /**
     * Konstruktor für Codierer mit eigenem Namen, Dialogtitel und eigener Segmenttabelle.
     */
    protected codierer_bcd_7segment(String name, String titel, int[][] tabelle)
    {
        // The constructor is protected so that a subclass can pass a different table. Only the
        // reference is stored; the array is not copied.
        this.tabelle= tabelle;
        // Neuen Konfigurationsdialog erzeugen und Handle sichern
        config_dialog= new latch_config(null, true);
        config_dialog.setTitle(titel);
        // Element-Parameter setzen
        setName(name);
        setNumberOfInputs(EINGAENGE.length);    // 4 Eingänge
        setNumberOfOutputs(SEGMENTE.length);    // 7 Ausgänge

        // Eingänge mit der Wertigkeit 1, 2, 4, 8 erzeugen
        for(int index=0; index<EINGAENGE.length; index++) {
            Value value= new Value();
            // getName() returns the name set just above, so setName must stay before these loops.
            value.setDev(getName());
            value.setUnit("V");
            value.setName(EINGAENGE[index]);   //  Signalname
            value.setMin(0.00);
            value.setMax(5.00);
            value.setValue(0.000);
            value.setDigital();         // als digitalen Wert kennzeichnen
            setNameOfInputs(index, value.getName());
            input_value.add(value);
        }

        // Ausgänge a bis g erzeugen
        for(int index=0; index<SEGMENTE.length; index++) {
            Value value= new Value();
            value.setDev(getName());
            value.setUnit("V");
            value.setName(SEGMENTE[index]);    //  Signalname
            value.setMin(0.00);
            value.setMax(5.00);
            value.setValue(0.000);
            value.setDigital();         // als digitalen Wert kennzeichnen
            setNameOfOutputs(index, value.getName());
            output_value.add(value);
        }

        // Größe des Elements festlegen, Höhe abhängig von der Anzahl der Ausgänge
        setWidth(55);
        // Seven outputs give 7 * 15 + 36 = 141 pixels.
        setHeight(calc_height(SEGMENTE.length));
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
        // Asking for an input and an output at once is ambiguous and returns null.
        if((in>=0) && (out>=0))
        {
            return null;
        }
        // The output is checked before the input. A negative in with a valid out yields the
        // output.
        if((out>=0) && (out<output_value.size())) {
            return output_value.get(out);
        }
        if((in>=0) && (in<input_value.size())) {
            return input_value.get(in);
        }
        return null;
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
        setName(xml_tool.XMLElementToString(eElement, "name"));
        // Expects pos_x and pos_y, each with one integer text child. A missing tag or non-numeric
        // text throws. Only id, name and position are read, matching what getAllParameterAsXml
        // writes.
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
        // The segment table is not stored. It is fixed by the class whose name goes into the type
        // attribute.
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
     * @return         Der Wert des Ausgangs als Value
     */
    @Override
    public Value getValue(int output_number)
    {
        // Ausgänge neu berechnen
        calcControl();

        // The outputs were just recomputed, so a read always reflects the latest inputs. An
        // invalid index still recomputes and then returns null.
        if(output_number>=0 && output_number<output_value.size()) {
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
            // Only the number is copied into the element's own Value, so the caller's object is
            // not kept. A null value throws.
            input_value.get(input_number).setValue(value.getValue());
        }
    } // setValue ende

    /**
     * Diese Methode ermittelt aus den Eingängen (1, 2, 4, 8) den Wert
     * und setzt die Segmente a bis g nach der Tabelle.
     */
    @Override
    public void calcControl()
    {
        // With four inputs the value ranges from 0 to 15, one per table row.
        int wert=0;

        // Wert ermitteln: Eingang 1 zählt 1, 2 zählt 2, 4 zählt 4, 8 zählt 8 (high über 2,4 V)
        for(int index=0; index<input_value.size(); index++) {
            // Only values above 2.4 V count as high. Exactly 2.4 V is low.
            if(input_value.get(index).getValue()>2.4) {
                // Example: inputs 1 and 4 high (indices 0 and 2) give 1 + 4 = 5. Row 5 lights
                // segments a, c, d, f and g.
                wert+=1<<index;
            }
        }

        for(int index=0; index<output_value.size(); index++) {
            // Any table entry other than 1 gives 0 V.
            if(tabelle[wert][index]==1) {
                output_value.get(index).setValue(5.00);
            } else {
                output_value.get(index).setValue(0.00);
            }
        }
    } // calcControl ende

    /**
     * Diese Methode ruft den Konfigurationsdialog für das Bearbeiten der Elementeinstellungen auf.
     *
     * @param evt The action event
     */
    @Override
    public void configurateElement(ActionEvent evt)
    {
        // Dialog unter dem Mauszeiger öffnen
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        config_dialog.set_device(getName());
        // The snapshot is taken before the dialog is shown. A different hash after closing marks a
        // configuration change.
        int hash_code= config_dialog.hash();
        config_dialog.setVisible(true);           // Konfigurationsdialog aufrufen
        if(config_dialog.get_dialog_closed_by_okay()==true) {
            // Only OK applies the new name. Cancel leaves the element unchanged.
            setName(config_dialog.get_device()); // holt sich den Bezeichner

            ((Panel)getParent()).setLoadMode();
            this.getParent().updateUI();
            // OK without any edit keeps the same hash and does not mark a change.
            if(hash_code!=config_dialog.hash()) {
                setConfChange();
            }
        }
    }

    /**
     * Hilfsmethode, um die Höhe abhängig von der Anzahl der Anschlüsse ermitteln zu können.
     * Je Anschluss 15 Pixel, zusätzlich 36 Pixel.
     */
    private int calc_height(int anzahl_anschluesse)
    {
        // Example: 7 connections give 7 * 15 + 36 = 141.
        return (int)(anzahl_anschluesse*15+36);
    } //Ende calc_height

    /**
     * Zeichnen des Elements; die Anschlüsse und ihre Namen zeichnet Control.
     *
     * @param g Grafik-Kontext vom Platz
     */
    @Override
    public void drawDetailObject(Graphics2D g)
    {
        // Kantenglättung aktivieren
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    } // drawDetailObject ende

    /**
     * These overrides are empty: the element has no plotter and ignores mouse and key input.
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
