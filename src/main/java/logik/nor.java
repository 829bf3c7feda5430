package logik;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.FontMetrics;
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

import observer.Connect;
import observer.Control;
import observer.Panel;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import utilities.xml_tool;

public class nor extends Control {
    /*
    Schnittstellenvariable
     */
    List<Value> input_value = new ArrayList<Value>();                           // Liste für alle benötigten Eingangswerte
    private Value output_value;                                                 // Ausgangsvariable mit allen relevanten Größen


    /*
    Konfigurations-Dialog
     */
    private nor_config config_dialog;                                            //Instanz für den Config-Dialog

    /*
    interne Variablen
     */
    private int anzahl_eingaenge;                                         // Gibt an wie viele Eingänge das Element haben soll
    /**
     * Used for pin line length, hit box width and the inset of the rectangle.
     */
    private int pin_breite = 10;                                                // Gibt an wie viel Platz ein Anschluss benötigt

    /*
    Methoden-Block
     */

    /**
     * Kontruktor erzeugt den Hilfedialog für die Konfiguration und
     * setzt den Elementtypen
     */
    public nor() {
        // Grundkonfiguration
        config_dialog = new nor_config(null,true);

        // Setzte Typen bzw. den 'Namen' des Objektes (wird angezeigt)
        setName("NOR");                                                         //Name des Objektes

        // Erzeuge Eingangswert
        anzahl_eingaenge = 2;
        // The input count must match the number of Value objects added below, because pins are
        // looked up by index into input_value.
        setNumberOfInputs(anzahl_eingaenge);                                                        // Es hat zwei Eingänge
        setNumberOfOutputs(1);

        // Each input starts as a digital signal from 0 to 5 V with value 0.
        Value value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("Eingang 1");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0);
        value.setDigital();
        input_value.add(value);
        setNameOfInputs(0,"");

        value = new Value();
        value.setDev(getName());
        value.setUnit("V");
        value.setName("Eingang 2");
        value.setMin(0);
        value.setMax(5);
        value.setValue(0);
        value.setDigital();
        input_value.add(value);
        setNameOfInputs(1,"");

        // Ausgang
        output_value = new Value();
        output_value.setDev(getName());
        output_value.setUnit("V");
        output_value.setName("Ergebnis");
        output_value.setMin(0);
        output_value.setMax(5);
        output_value.setValue(0);
        output_value.setDigital();
        setNameOfOutputs(0,"");

        // Festlegung der Objektgröße
        setWidth(45);                                                           // Legt die Breite fest
        // Height follows the input count, giving 66 for the default two inputs.
        setHeight(calc_height(anzahl_eingaenge));                                                          // Legt die Höhe fest
    }

    /**
     * Liefert die Zeichenkette mit der eindeutigen Element-Klasse
     * @return Name der Klasse
     */
    @Override
    public String getType() {
        // Written as the "type" attribute in getAllParameterAsXml.
        return "logik.nor";
    }

    /**
     * Methode zum Kopieren von Objekten, diese können ja nicht ausgeschnitten werden
     * Damit wird Cut und Copy unterschieden, das kopieren wird erlaubt
     * @return ist Kopieren erlaubt?
     */
    @Override
    public boolean isCopyAble() {
        return true;
    }

    /**
     * Setzt den übergebenen Port auf den Initialwert zurück
     * @param input_number Anschluss
     */
    @Override
    public void resetValue(int input_number) {
        // An index outside the input list is ignored.
        if (input_number >= 0 && input_number < input_value.size()) {
            Value input = input_value.get(input_number);
            input.setDigital();                                                 // Setzte auf Digital
            input.setUnit("V");                                                 // Alle Elemente die Resetable sind, unterstützen die Spannung
            input.setMin(0.0);                                                  // Setze das Minimum auf 0V
            input.setMax(5.0);                                                  // Setze Maximum auf 5V
            input.setValue(0.0);                                                // Setze Wert auf 0V
        }
    }

    /**
     * Erstellt ein Array mit allen verfügbaren Observer-Werten
     * @param in Anzahl der Eingänge
     * @param out Anzahl der Ausgänge
     * @return Value-Objekt des aktuellen Codes
     */
    @Override
    public Value getObserverValueDetail(int in, int out) {
        // Returns null whenever both indices are non-negative. The output is returned for a
        // negative in with out == 0, and input in is returned when out is not 0 and in is in
        // range.
        if (in >= 0 && out >= 0)
            return null;

        // Akzeptiere den Wert an Index 0
        if (out == 0) {
            // Gib den vorbereiteten Index zurück
            return output_value;
        } else {
            if (in >= 0 && in < input_value.size()) {
                return input_value.get(in);
            } else
                return null;
        }
    }

    /**
     * Lese alle Parameter aus dem XML und setze den Zustand entsprechend
     * Das ist wichtig, da das XML auch für das Drucken verwendet wird
     * @param eElement XML-Element mit den Informationen zu dem Element
     */
    @Override
    public void setAllParameterAsXml(Element eElement) {
        // Id auslesen
        String id = eElement.getAttribute("id");                                // Lese ID aus
        setId(id);                                                              // Setze ID

        // Name setzen
        setName(xml_tool.XMLElementToString(eElement, "name"));                 // Lese Namen aus und setze ihn

        // Anzahl der Eingänge
        anzahl_eingaenge = Integer.parseInt(eElement.getElementsByTagName("number_of_inputs")
                .item(0).getChildNodes().item(0).getNodeValue());               // Lese Anzahl ein, wird für Beschriftung verwendet
        // number_of_inputs must be read before the inputs, because it fixes how many input
        // elements are read below. Non-numeric text throws NumberFormatException.
        setNumberOfInputs(anzahl_eingaenge);                                    // Setze Anzahl

        setHeight(calc_height(anzahl_eingaenge));                               // Setze neue Höhe
        for (int i = 0; i < anzahl_eingaenge; i++) {
            setNameOfInputs(i, "");
        }

        // Set after the name is read from the XML, so the output's device matches the stored name.
        output_value.setDev(getName());                                         // Setze den Namen

        // Lese die Koordinaten aus
        int pos_x = Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue());        // Lese X-Position aus
        int pos_y = Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue());
        setPosition(pos_x, pos_y);                                             // Setze neue Position

        /*
        Lese die Ausganswerte ein
         */
        // Lese eine Liste ein
        Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
        NodeList nOutputList = eOutputs.getChildNodes();

        // Werte werden schon korrekt sein, es wird nur ein Wert unterstützt
        Element eOutputElement = (Element) nOutputList.item(0);

        // Extrahiere relevante Informationen
        output_value.setName(xml_tool.XMLElementToString(eOutputElement, "signal"));
        output_value.setMin(Double.valueOf(eOutputElement.getElementsByTagName("min").item(0).getChildNodes()
                .item(0).getNodeValue()));
        // min and max are looked up by tag name, so their order in the XML does not matter. A unit
        // element with no child node gives an empty unit rather than a failed read.
        output_value.setMax(Double.valueOf(eOutputElement.getElementsByTagName("max").item(0).getChildNodes()
                .item(0).getNodeValue()));
        // Aufgrund von alten XML-Daten ist diese Sicherheitsprüfung nötig
        if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0)
            output_value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
        else
            output_value.setUnit("");

        /*
        Lese die Eingangswerte ein
         */
        // Lese eine Liste ein
        Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
        NodeList nInputList = eInputs.getChildNodes();

        // Lösche momentanen Werte
        input_value.clear();

        // Füge Werte entsprechend der Reihenfolge hinzu
        for (int i = 0; i < anzahl_eingaenge; i++) {
            // The i-th child node of "inputs" is taken as input i and cast to Element. The list
            // must hold at least anzahl_eingaenge element nodes in order, with no text nodes such
            // as whitespace between them, or the cast fails.
            Element eInputElement = (Element) nInputList.item(i);

            // Extrahiere relevante Informationen
            Value value = new Value();
            value.setDev(getName());
            value.setName(xml_tool.XMLElementToString(eInputElement, "signal"));
            value.setMin(Double.valueOf(eInputElement.getElementsByTagName("min").item(0).getChildNodes()
                    .item(0).getNodeValue()));
            value.setMax(Double.valueOf(eInputElement.getElementsByTagName("max").item(0).getChildNodes()
                    .item(0).getNodeValue()));
            // Aufgrund von alten XML-Daten ist diese Sicherheitsprüfung nötig
            if (eOutputElement.getElementsByTagName("unit").item(0).getChildNodes().getLength() > 0)
                value.setUnit(xml_tool.XMLElementToString(eOutputElement, "unit"));
            else
                value.setUnit("");
            value.setValue(0);
            // setDigital is applied before the polarity. The input is negated only when the
            // "negative" text is exactly "true", and any other text gives a positive input.
            value.setDigital();

            // Auslesen ob negativ auslesen
            if (eInputElement.getElementsByTagName("negative").item(0).getChildNodes().item(0).getNodeValue().compareTo("true") == 0)
                value.setDigitalNegative();
            else
                value.setDigitalPositive();

            // Inputs are rebuilt in document order, and every input starts at 0 V regardless of
            // the saved data.
            input_value.add(value);
        }
    }

    /**
     * Erzeuge aus den Parametern die Daten für das XML der kompletten Anlage
     * Diese wird für das Drucken benötigt und dient dem Sichern der Anlage
     *
     * @param xml_doc  Glboales XML Datenobjekt
     * @param xml_data Globaler Node der für alle
     */
    @Override
    public void getAllParameterAsXml(Document xml_doc, Element xml_data) {
        /*
        Kontrollelement erzeugen
         */
        Element control = xml_doc.createElement("control");
        xml_data.appendChild(control);

        // Setze Attribute
        Attr attr_type = xml_doc.createAttribute("type");
        attr_type.setValue(getType());                                        // Setze Typ aus
        control.setAttributeNode(attr_type);

        // Setze ID
        Attr attr_id = xml_doc.createAttribute("id");
        attr_id.setValue(getId());                                      // Setze die ID
        control.setAttributeNode(attr_id);

        // Name
        Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(getName()));
        control.appendChild(name);

        // Anzahl Eingangswerte
        Element anz_inputs = xml_doc.createElement("number_of_inputs");
        // Written before the inputs, in the same order that setAllParameterAsXml reads them back.
        anz_inputs.appendChild(xml_doc.createTextNode(Integer.toString(anzahl_eingaenge)));
        control.appendChild(anz_inputs);

        // x-Position
        Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
        control.appendChild(pos_x);

        // y-Position
        Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
        control.appendChild(pos_y);

        /*
        Eingänge erzeugen
         */
        Element inputs = xml_doc.createElement("inputs");               // Container für die Eingänge
        control.appendChild(inputs);                                            // Hänge Container an

        // Erzeuge nun alle Eingänge
        for (int i = 0; i < anzahl_eingaenge; i++) {
            // Eingang i
            Element input = xml_doc.createElement("input");
            inputs.appendChild(input);

            // Setze das Attribut: ID
            Attr input_id = xml_doc.createAttribute("id");
            // The input id is its list index, starting at 0.
            input_id.setValue(String.valueOf(i));
            input.setAttributeNode(input_id);

            // Setze Name
            Element input_name = xml_doc.createElement("signal");
            input_name.appendChild(xml_doc.createTextNode(input_value.get(i).getName()));
            input.appendChild(input_name);

            // Setze Obergrenze
            Element input_max = xml_doc.createElement("max");
            input_max.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(i).getMax())));
            input.appendChild(input_max);

            // Setze Untergrenze
            Element input_min = xml_doc.createElement("min");
            input_min.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(i).getMin())));
            input.appendChild(input_min);

            // Setze Einheit
            Element input_unit = xml_doc.createElement("unit");
            input_unit.appendChild(xml_doc.createTextNode(String.valueOf(input_value.get(i).getUnit())));
            input.appendChild(input_unit);

            // Setze die Invertierung
            Element input_neg = xml_doc.createElement("negative");
            // Written as "true" or "false", which the reader compares against exactly.
            if (input_value.get(i).getDigitalNegative() == false)
                input_neg.appendChild(xml_doc.createTextNode("false"));
            else
                input_neg.appendChild(xml_doc.createTextNode("true"));
            input.appendChild(input_neg);
        }

        /*
        Ausgänge erzeugen
         */
        Element outputs = xml_doc.createElement("outputs");
        control.appendChild(outputs);

        // Erzeuge den Ausgang
        Element output;

        // Ausgang 1
        output = xml_doc.createElement("output");
        outputs.appendChild(output);

        // Setze das Attribut: ID
        Attr output_id = xml_doc.createAttribute("id");
        output_id.setValue("0");
        output.setAttributeNode(output_id);

        // Setze Name
        Element output_name = xml_doc.createElement("signal");
        // getValue runs calcControl first. Saving therefore recalculates the output and can
        // trigger resetDesktop.
        output_name.appendChild(xml_doc.createTextNode(getValue(0).getName()));
        output.appendChild(output_name);

        // Setze Obergrenze
        Element output_max = xml_doc.createElement("max");
        output_max.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMax())));
        output.appendChild(output_max);

        // Setze Untergrenze
        Element output_min = xml_doc.createElement("min");
        output_min.appendChild(xml_doc.createTextNode(String.valueOf(getValue(0).getMin())));
        output.appendChild(output_min);

        // Setze Einheit
        Element output_unit = xml_doc.createElement("unit");
        output_unit.appendChild(xml_doc.createTextNode(getValue(0).getUnit()));
        output.appendChild(output_unit);
    }

    /**
     * Sobald ein Wert im GUI dargestellt werden soll, wird getValue() aufgerufen
     *
     * @param output_number Gibt den gefragten Ausgang an
     * @return gibt das gesamte Value-Objekt zurück
     */
    @Override
    public Value getValue(int output_number) {
        // Berechne die Ausgangswerte neu
        calcControl();

        // Liefere die Ausgangswerte
        return output_value;
    }

    /**
     * Diese Funktion wird von Connect verwendet und übergibt die Spannungswerte
     * von der Verbindung an dieses Element.
     *
     * @param input_number Anschluss der Eigangswerte
     * @param value        Richtigr Value-Wert
     */
    @Override
    public void setValue(int input_number, Value value) {
        // Only the numeric value is copied. Unit, range and polarity of the input stay as they
        // are, and an out-of-range index is ignored.
        if (input_number >= 0 && input_number < input_value.size())
            input_value.get(input_number).setValue(value.getValue());
    }

    /**
     * Berechnet den Ausgang als NOR-Verknüpfung der verbundenen Eingänge
     */
    @Override
    public void calcControl() {
        /*
        Berechne die Eingangswerte
         */
        int count = 0;
        boolean total_unconnected = true;

        // Nur verbundene Eingänge werden berücksichtigt
        for (int i = 0; i < anzahl_eingaenge; i++) {
            boolean non_connected = true;

            // An input counts only if some connection in the parent's list has this element's hash
            // on head a or head b with pin index i. Unconnected inputs are ignored, whatever value
            // they hold. The parent must be a Panel, or the cast fails.
            for (int j = 0; j < ((Panel) getParent()).getConnectList().size(); j++) {
                Connect connection = (Connect) ((Panel) getParent()).getConnectList().get(j);
                if (connection.get_head_a_id_hash() == getId_hash() && connection.get_head_a_input() == i)
                    non_connected = false;
                if (connection.get_head_b_id_hash() == getId_hash() && connection.get_head_b_input() == i)
                    non_connected = false;
            }

            // An active-high input counts above 2.4 V, and a negated input counts below 0.8 V. A
            // value between 0.8 and 2.4 counts for neither polarity.
            if (non_connected == false) {
                // An H
                if (input_value.get(i).getValue() > 2.4 && input_value.get(i).getDigitalNegative() == false)
                    count++;

                // An L
                if (input_value.get(i).getValue() < 0.8 && input_value.get(i).getDigitalNegative() == true)
                    count++;

                total_unconnected = false;
            }
        }

        // With no connected input, count stays zero and the output goes to 5 V. Whenever the
        // output flips, from above 2.4 to 0 or from below 0.8 to 5, resetDesktop is called on the
        // panel before the new level is stored.
        if (total_unconnected)
            count = 0;

        // Invertiere das Ergebnis -> Ausgang
        if (count >= 1) {
            // Es entsteht ein Reset
            if (output_value.getValue() > 2.4)
                ((Panel) getParent()).resetDesktop();

            // Setze Ausgang auf Low
            output_value.setValue(0);
        } else {
            // Es entsteht ein Reset
            if (output_value.getValue() < 0.8)
                ((Panel) getParent()).resetDesktop();

            // Setze Ausgang auf High
            output_value.setValue(5);
        }
    }

    /**
     * Zeige den Konfigurationsdialog an
     * Er wird vom PopupMenu im Panel aufgerufen
     *
     * @param event Ereignis aus dem Popup
     */
    @Override
    public void configurateElement(ActionEvent event) {
        /*
        Setze Parameter
         */
        // Setze den Dialog auf die aktuelle Position des Mauszeigers
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x,
                MouseInfo.getPointerInfo().getLocation().y);

        /*
        Lade Parameter auf den Dialog - Hash-Code erzeugen
         */
        config_dialog.set_device(getName());
        config_dialog.set_numbers_of_inputs(anzahl_eingaenge);
        // The hash is taken before the modal dialog opens and compared after it closes. Name and
        // inputs are applied on every OK, but setConfChange runs only if the hash differs.
        int hash_code = config_dialog.hash();                                   // Erzeuge Hash Code

        // Starte Dialog
        config_dialog.setVisible(true);                                         // Starte Modal und warte auf Schließen

        /*
        Setzte neue Parameter
         */
        if (config_dialog.get_dialog_closed_by_okay()) {
            output_value.setDev(config_dialog.get_device());
            setName(config_dialog.get_device());
            // Die Simulation liest die Eingangsliste: Umbau unter ihrer Sperre
            getOmniControl().getWriteLock().lock();
            try {
            // calcControl, drawDetailObject and the XML writer index input_value from 0 to
            // anzahl_eingaenge - 1. The count and the list are therefore replaced together under
            // the write lock, so a reader never sees one without the other.
            anzahl_eingaenge = config_dialog.get_numbers_of_inputs();           // Lese neue Anzahl aus
            setNumberOfInputs(anzahl_eingaenge);                                // Setze die neue Anzahl

            // Kopiere Einstellungen auf Zwischenspeicher
            List<Value> temp_input_value = input_value;
            // A new list is built instead of clearing the old one, because the old entries are
            // still read below to carry over each input's polarity.
            input_value = new ArrayList<Value>();

            for (int i = 0; i < anzahl_eingaenge; i++) {
                // Erzeuge neuen Eingang mit Standardparametern
                Value value = new Value();
                value.setDev(config_dialog.get_device());
                value.setUnit("V");                                             // Alle NOR unterstützen die Spannung
                value.setName("Eingang " + (i + 1));
                value.setMin(0.0);
                value.setMax(5.0);
                value.setValue(0.0);
                value.setDigital();

                // Es existieren noch Original-Daten, welche nun wieder übernommen werden können
                if (i < temp_input_value.size()) {
                    // Invertiert
                    if (temp_input_value.get(i).getDigitalNegative())
                        value.setDigitalNegative();

                    if (temp_input_value.get(i).getDigitalNegative() == false)
                        value.setDigitalPositive();
                }

                input_value.add(value);
                setNameOfInputs(i, "");
            }
            } finally {
                getOmniControl().getWriteLock().unlock();
            }

            // Aktualisiere Größe
            setHeight(calc_height(anzahl_eingaenge));                           // Legt die Höhe fest

            // Lade das Panel neu
            ((Panel) getParent()).setLoadMode();                                // Lade alles neu (da Verbindungen gelöscht worden sein können)
            // setLoadMode is set before updateUI so the repaint reloads everything, since
            // connections to removed inputs may be gone.
            getParent().updateUI();

            // Wurde die Konfiguration geändert
            if (hash_code != config_dialog.hash()) {
                // Es wurde eine Konfiguration geändert und Ansichten sowie Werte müssen aktualisiert werden
                setConfChange();
            }
        }
    }

    /**
     * Berechnet die Größe des Elements
     * @param anzahl_eingaenge Anzahl der Eingänge
     * @return Höhe
     */
    private int calc_height(int anzahl_eingaenge) {
        // For example, 2 inputs give 15 * 2 + 36 = 66, and 4 inputs give 96.
        return 15 * anzahl_eingaenge + 36;
    }

    /**
     * Zeichnet das Objekt
     *
     * @param g Graphikinstanz
     */
    @Override
    public void drawDetailObject(Graphics2D g) {
        /*
        Setze Variablen
         */

        // Setze Berechnungen-Faktor
        Locale.setDefault(Locale.GERMANY);

        // Koordinaten
        int x_top = getPosX() + getBorderWidth();                      // Position wird schon mit einberechnet.
        // The drawing area lies inside the border and below the title.
        int y_top = getPosY() + getFontTitleHeight() + getBorderWidth();
        int x_bottom = getPosX() + getWidth() - getBorderWidth();
        int y_bottom = getPosY() + getHeight() - getBorderWidth();
        int breite = x_bottom - x_top;
        int hoehe = y_bottom - y_top;

        // Mache die Linien schön glatt
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        /*
        Zeiche Schrift
         */
        Font font = new Font(null, Font.BOLD, 8);
        g.setFont(font);                                                        // Setze Standardschriftart

        /*
        Zeichne Eingänge
         */
        BasicStroke stroke_line = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        g.setStroke(stroke_line);

        // Zeichne die Ausgangsverbindungen
        g.drawLine(x_top + breite - pin_breite, getConnectPinY(-1, 0),
                x_top + breite, getConnectPinY(-1, 0));
        // getConnectPinY is called with (-1, 0) for the output and (i, -1) for input i. The
        // 7-pixel filled circle is shifted up 3 pixels to sit on the pin line.
        g.fillOval(x_top + breite - pin_breite, getConnectPinY(-1, 0) - 3, 7, 7);

        // Zeichne die Eingangsverbindungen
        for (int i = 0; i < anzahl_eingaenge; i++) {
            g.drawLine(x_top, getConnectPinY(i, -1), x_top + pin_breite, getConnectPinY(i, -1));

            // A negated input gets the same 7-pixel circle, ending where its pin meets the
            // rectangle.
            if (input_value.get(i).getDigitalNegative())
                g.fillOval(x_top + pin_breite - 7, getConnectPinY(i, -1) - 3, 7, 7);
        }

        // Zeichne das Rechteck
        g.drawRect(x_top + pin_breite,getConnectPinY(0, -1) - 10,
                breite - pin_breite *2, getConnectPinY(anzahl_eingaenge-1, -1)-getConnectPinY(0,-1)+20);

        // Symbol mit größerer Schrift malen
        Font font_symbol = new Font(null, Font.BOLD, 9);
        g.setFont(font_symbol);

        FontMetrics fm = g.getFontMetrics();
        // The symbol is centred horizontally by subtracting half its string width, with its
        // baseline 3 pixels below the output pin.
        g.drawString("\u22651",x_top+breite/2-fm.stringWidth("\u22651")/2,
                    getConnectPinY(-1, 0) + 3);
    }

    /**
     * Es wird ermittelt, ob sich die Maus über einem Eingang befindet
     * @param input Eingangswert
     * @param mouse_x Mauseingabe x
     * @param mouse_y Mauseingabe y
     * @return Befindet man sich über dem Eingang
     */
    private boolean is_mouse_over_input(int input, int mouse_x, int mouse_y) {
        int x_top = getPosX() + getBorderWidth();

        // Ist die Maus über dem Eingang
        if (mouse_x < x_top)
            return false;

        if (mouse_x > x_top + pin_breite)
            return false;

        // The hit box spans the pin length horizontally and 4 pixels above and below the pin line,
        // with all bounds inclusive.
        if (mouse_y < getConnectPinY(input, -1) - 4)
            return false;

        if (mouse_y > getConnectPinY(input, -1) + 4)
            return false;

        return true;
    }

    /**
     * Methode zum Aufräumen des Panels
     * Dies wird für den Plotter benötigt, welcher Objekte enthält
     */
    @Override
    public void closePlotter() {
        // Keine Werte vorhanden
    }

    /**
     * Eventhandler für die Instanz für das Drücken der Maus
     * @param evt Mausereignis
     */
    @Override
    public void pressedMouseDetailObject(MouseEvent evt) {

    }

    /**
     * Eventhandler für die Instanz für das Loslassen der Maus
     * @param evt Mausereignis
     */
    @Override
    public void releasedMouseDetailObject(MouseEvent evt) {

    }

    /**
     * Eventhandler für die Instanz für das Click-Ereignis der Maus
     * @param evt Mausereignis
     */
    @Override
    public void clickMouseDetailObject(MouseEvent evt) {
        for (int i=0;i<anzahl_eingaenge;i++) {
            // Mouse coordinates are divided by the scale factor to bring them into the same units
            // as getPosX before the hit test. A left double-click toggles the input's polarity.
            if (is_mouse_over_input(i, (int)(evt.getX() / getScaleFactor()), (int)(evt.getY() / getScaleFactor()))) {
                if (evt.getButton() == MouseEvent.BUTTON1 && evt.getClickCount() == 2) {
                    // Invertiere Eingang
                    if (input_value.get(i).getDigitalNegative() == false)
                        input_value.get(i).setDigitalNegative();
                    else
                        input_value.get(i).setDigitalPositive();

                    // The data is marked obsolete before the repaint so the new polarity is shown
                    // and evaluated.
                    setDataObsolete();
                    getParent().updateUI();                                 // Aktualisiere, da neue Werte angezeigt werden müssen
                }
            }
        }
    }

    /**
     *  Eventhandler für die Instanz für das Draggen der Maus
     * @param evt Mausereignis
     */
    @Override
    public void draggMouseDetailObject(MouseEvent evt) {

    }

    /**
     * Eventhandler für die Instanz für das Scrollen der Maus
     * @param evt Mausereignis
     */
    @Override
    public void mouseWheelMovedDetailObject(MouseWheelEvent evt) {

    }

    /**
     * Eventhandler für die Instanz für das exited-Ereignis der Maus
     * @param evt Mausereignis
     */
    @Override
    public void exitedMouseDetailObject(MouseEvent evt) {

    }

    /**
     * Eventhandler für die Instanz für das Tippen auf eine Taste
     * @param evt Tastaturereignis
     */
    @Override
    public void keyTypedDetailObject(KeyEvent evt) {

    }

    /**
     * Eventhandler für die Instanz für das Drücken auf eine Taste
     * @param evt Tastaturereignis
     */
    @Override
    public void keyPressedDetailObject(KeyEvent evt) {

    }

    /**
     * Eventhandler für die Instanz für das Loslassen auf eine Taste
     * @param evt Tastaturereignis
     */
    @Override
    public void keyReleasedDetailObject(KeyEvent evt) {

    }
}
