/*
 * Simulates a gravity-feed magazine station as a Control with five digital inputs and two digital
 * outputs. External values arrive through setValue. calcControl turns them into boolean switches
 * on a FallmagazinModell, runs modell.calc(), and writes the model's B1 and B2 flags back as 0 V
 * or 5 V outputs. getValue triggers this recalculation on every read. A FallmagazinThread built in
 * the constructor owns the plotter window, which the popup menu hides or shows and closePlotter
 * hides before closing the thread. Id, name and position go to and from XML, and the modal config
 * dialog renames the device and flags configuration changes.
 */
package modelle.fallmagazin;

import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JMenuItem;

import observer.Control;
import observer.Panel;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import utilities.xml_tool;

public class Fallmagazin extends Control {

    /**
     * Five inputs in a fixed order: index 0 is 1M1, 1 is 1M2, 2 is 2M1, 3 is P1 and 4 is P2.
     * calcControl reads each index by position, so reordering the names alone would cross the
     * wiring.
     */
    private Value[] input_values;
    /**
     * Index 0 is B1 and index 1 is B2. calcControl writes each one as exactly 0 or 5.
     */
    private Value[] output_values;
    private FallmagazinModell modell;

    private FallmagazinConfig config_dialog;

    /**
     * Created in the constructor. get_plotter, closePlotter and the view menu listener all
     * dereference it without a null check.
     */
    private FallmagazinThread thread = null;

    JMenuItem menu_item_view = null;
    /**
     * Reassigned in the constructor, so after construction it holds only the show/hide listener.
     * The reset listener stays attached to its own menu item.
     */
    ActionListener menuListener;

    public FallmagazinPlotter get_plotter() {
        return thread.getPlotter();
    }

    @Override
    public boolean isCopyAble() {
        // Objekt kopieren
        return true;
    }

    @Override
    public void resetValue(final int input_number) {
        // Indexes outside 0..4 are ignored silently. A valid index gets back the same digital 0 to
        // 5 V defaults the constructor sets, with value 0.
        if (input_number >= 0 && input_number < this.input_values.length) {
            final Value input = this.input_values[input_number];
            input.setDigital();
            input.setUnit("V");
            input.setMin(0);
            input.setMax(5);
            input.setValue(0);
        }
    }

    public Fallmagazin() {
        super();

        // The counts must be set before the arrays below, because both arrays are sized through
        // getNumberOfInput and getNumberOfOutput.
        this.setNumberOfInputs(5);
        this.setNumberOfOutputs(2);

        this.input_values = new Value[this.getNumberOfInput()];
        for (int index = 0; index < this.getNumberOfInput(); index++) {
            this.input_values[index] = new Value();
        }
        this.output_values = new Value[this.getNumberOfOutput()];
        for (int index = 0; index < this.getNumberOfOutput(); index++) {
            this.output_values[index] = new Value();
        }

        this.modell = new FallmagazinModell();

        // The thread receives this control, so it must be built after modell exists.
        this.thread = new FallmagazinThread(this);

        // Modal with no parent frame, so setVisible in configurateElement blocks until the dialog
        // closes.
        this.config_dialog = new FallmagazinConfig(null, true /* modal */);

        this.setName("Fallmagazin");

        // Zuweisung der Ein- und Ausgabenamen fuer die jeweiligen Bits
        this.setNameOfInputs(0, "1M1");
        this.setNameOfInputs(1, "1M2");
        this.setNameOfInputs(2, "2M1");
        this.setNameOfInputs(3, "P1");
        this.setNameOfInputs(4, "P2");

        this.setNameOfOutputs(0, "B1");
        this.setNameOfOutputs(1, "B2");

        // Parameter für den Eingang: Name, Einheit, Maximalwert und Minimalwert
        for (int index = 0; index < this.getNumberOfInput(); index++) {
            // getNameOfInputs reads the names assigned just above, so those setNameOfInputs calls
            // must stay ahead of this loop. The device name is copied into every Value so each one
            // is labelled with its owner.
            this.input_values[index].setDev(this.getName());
            this.input_values[index].setUnit("V"); // immer mit V

            this.input_values[index].setName(this.getNameOfInputs(index));
            this.input_values[index].setMax(5); // Digitaler Wert
            this.input_values[index].setMin(0); // Digitaler Wert

            this.input_values[index].setValue(0); // aktueller Wert beim Initialisieren
            this.input_values[index].setDigital(); // Digitale Anzeige
        }
        // Parameter für den Ausgang: Name, Einheit, Maximalwert und Minimalwert
        for (int index = 0; index < this.getNumberOfOutput(); index++) {
            this.output_values[index].setDev(this.getName());
            this.output_values[index].setUnit("V");

            this.output_values[index].setName(this.getNameOfOutputs(index));
            this.output_values[index].setMax(5); // Digitaler Wert
            this.output_values[index].setMin(0); // Digitaler Wert

            this.output_values[index].setValue(0); // aktueller Wert beim Initialisieren
            this.output_values[index].setDigital(); // Digitale Anzeige
        }

        // Breite und Höhe des Bildes
        this.setWidth(60);
        this.setHeight(111);

        final JMenuItem menu_item;
        // A JMenuItem's action command defaults to its text, which is why the listener compares
        // against the label string.
        this.getPopupMenu().add(menu_item = new JMenuItem("Zurücksetzen"));
        this.menuListener = new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent event) {
                if (event.getActionCommand().compareTo("Zurücksetzen") == 0) {
                    Fallmagazin.this.modell.reset();
                }
            }
        };
        menu_item.addActionListener(this.menuListener);

        // Simulation anzeigen/ ausblenden
        this.getPopupMenu().add(menu_item_view = new JMenuItem("Modell ausblenden"), 2);
        // One item serves both directions: its text flips between "Modell ausblenden" and "Modell
        // einblenden", and the current text decides the action. Clicking once hides the plotter
        // and relabels the item, so the next click shows it again.
        this.menuListener = new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent event) {
                if (event.getActionCommand().compareTo("Modell ausblenden") == 0) {
                    Fallmagazin.this.thread.getPlotter().setVisible(false);
                    Fallmagazin.this.menu_item_view.setText("Modell einblenden");
                }
                if (event.getActionCommand().compareTo("Modell einblenden") == 0) {
                    Fallmagazin.this.thread.getPlotter().setVisible(true);
                    Fallmagazin.this.menu_item_view.setText("Modell ausblenden");
                }
            }
        };
        menu_item_view.addActionListener(this.menuListener);
    }

    @Override
    public void pressedMouseDetailObject(final MouseEvent evt) {
    }

    @Override
    public void clickMouseDetailObject(final MouseEvent evt) {
    }

    @Override
    public void draggMouseDetailObject(final MouseEvent evt) {
    }

    @Override
    public void releasedMouseDetailObject(final MouseEvent evt) {
    }

    @Override
    public void mouseWheelMovedDetailObject(final MouseWheelEvent evt) {
    }

    @Override
    public Value getObserverValueDetail(final int in, final int out) {
        // Es sollte nur in oder out als Parameter übergeben werden
        if (in >= 0 && out >= 0) {
            // Callers pass a negative value for the side they do not want. For example, (-1, 1)
            // returns output B2, (2, -1) returns input 2M1, and (0, 0) returns null.
            return null;
        }

        if (out >= 0 && out < this.getNumberOfOutput()) {
            return this.output_values[out];
        } else if (in >= 0 && in < this.getNumberOfInput()) {
            return this.input_values[in];
        }

        return null;
    }

    @Override
    public void exitedMouseDetailObject(final MouseEvent evt) {
    }

    @Override
    public void drawDetailObject(final Graphics2D g) {
    }

    @Override
    public void keyTypedDetailObject(final KeyEvent evt) {
    }

    @Override
    public void keyPressedDetailObject(final KeyEvent evt) {
    }

    @Override
    public void keyReleasedDetailObject(final KeyEvent evt) {
    }

    @Override
    public void closePlotter() {
        // Hides the plotter window first, then closes the thread that owns it.
        this.thread.getPlotter().setVisible(false);
        this.thread.close();
    }

    @Override
    public String getType() {
        // This string is written as the type attribute in getAllParameterAsXml.
        return "modelle.fallmagazin"; // Steuerungstyp
    }

    public FallmagazinModell get_modell() {
        return this.modell;
    }

    /**
     * Reads the id attribute, the name element and the text of the first pos_x and pos_y elements.
     * A missing position element makes item(0) null and throws NullPointerException. Non-numeric
     * text makes Integer.valueOf throw NumberFormatException.
     */
    @Override
    public void setAllParameterAsXml(final Element eElement) {
        // ID setzen
        this.setId(eElement.getAttribute("id"));

        // Name setzen
        this.setName(xml_tool.XMLElementToString(eElement, "name"));

        // in allen Inputs
        for (int index = 0; index < this.getNumberOfInput(); index++) {
            // The new name is pushed into every input and output Value so their dev field matches
            // the control again.
            this.input_values[index].setDev(this.getName());
        }

        // in allen Outputs
        for (int index = 0; index < this.getNumberOfOutput(); index++) {
            this.output_values[index].setDev(this.getName());
        }

        // Position setzen
        this.setPosition(
                Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
                Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
    }

    /**
     * Writes the same fields that setAllParameterAsXml reads back: type and id as attributes, then
     * name, pos_x and pos_y as child elements.
     */
    @Override
    public void getAllParameterAsXml(final Document xml_doc, final Element xml_data) {
        // Hauptstruktur erzeugen
        final Element control = xml_doc.createElement("control");
        xml_data.appendChild(control);

        // der Controltyp: attribut type
        final Attr attr_type = xml_doc.createAttribute("type");
        attr_type.setValue(this.getType());
        control.setAttributeNode(attr_type);

        // Id: attribut id
        final Attr attr_id = xml_doc.createAttribute("id");
        attr_id.setValue(this.getId());
        control.setAttributeNode(attr_id);

        // Name
        final Element name = xml_doc.createElement("name");
        name.appendChild(xml_doc.createTextNode(this.getName()));
        control.appendChild(name);

        // Position, Koordinate x
        final Element pos_x = xml_doc.createElement("pos_x");
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosX())));
        control.appendChild(pos_x);

        // Position, Koordinate y
        final Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosY())));
        control.appendChild(pos_y);
    }

    @Override
    public Value getValue(final int output_number) {
        // Outputs are recomputed on every read, so each getValue call also runs modell.calc()
        // once.
        this.calcControl();

        if (output_number >= 0 && output_number < this.getNumberOfOutput()) {
            return this.output_values[output_number];
        }
        // An out-of-range index falls back to B1 rather than null; for example, getValue(7)
        // returns output 0.
        return this.output_values[0];
    }

    @Override
    public void setValue(final int input_number, final Value value) {
        // setze Wert des Eingang in Value Objekt
        if (input_number >= 0 && input_number < this.input_values.length) {
            // Only the numeric value is copied. Unit, range and digital flag of the stored input
            // keep their own settings.
            this.input_values[input_number].setValue(value.getValue());
        }
    }

    @Override
    public void calcControl() {
        // Schreibe Werte
        if (this.input_values[0].getValue() > 2.4) {
            this.modell.set1M1(true);
        } else if (this.input_values[0].getValue() < 0.8) {
            this.modell.set1M1(false);
        }

        if (this.input_values[1].getValue() > 2.4) {
            this.modell.set1M2(true);
        } else if (this.input_values[1].getValue() < 0.8) {
            this.modell.set1M2(false);
        }

        if (this.input_values[2].getValue() > 2.4) {
            this.modell.set2M1(true);
        } else if (this.input_values[2].getValue() < 0.8) {
            this.modell.set2M1(false);
        }

        if (this.input_values[3].getValue() > 2.4) {
            this.modell.setP1(true);
        } else if (this.input_values[3].getValue() < 0.8) {
            this.modell.setP1(false);
        }

        if (this.input_values[4].getValue() > 2.4) {
            this.modell.setP2(true);
        } else if (this.input_values[4].getValue() < 0.8) {
            this.modell.setP2(false);
        }

        // Berechne Daten
        this.modell.calc();

        // Ausgänge setzen, bei Zustandswechsel den Desktop neu zeichnen
        if (this.modell.getB1()) {
            // The desktop is redrawn only on a rising edge, when the previous value was low. The
            // check must run before setValue(5), or it would always see the new value. The cast
            // requires the parent to be a Panel.
            if (this.output_values[0].getValue() < 0.8) {
                ((Panel) this.getParent()).resetDesktop();
            }
            this.output_values[0].setValue(5);
        } else {
            // Falling edge: a previous value above 2.0 means the output was at 5, so the desktop
            // is redrawn once before it drops to 0.
            if (this.output_values[0].getValue() > 2.0) {
                ((Panel) this.getParent()).resetDesktop();
            }
            this.output_values[0].setValue(0);
        }
        // B2 follows the same edge-triggered redraw as B1 above.
        if (this.modell.getB2()) {
            if (this.output_values[1].getValue() < 0.8) {
                ((Panel) this.getParent()).resetDesktop();
            }
            this.output_values[1].setValue(5);
        } else {
            if (this.output_values[1].getValue() > 2.0) {
                ((Panel) this.getParent()).resetDesktop();
            }
            this.output_values[1].setValue(0);
        }
    }

    @Override
    public void configurateElement(final ActionEvent event) {
        // Dialog der Steuerung als ModalDialog
        this.config_dialog.setLocation(
                MouseInfo.getPointerInfo().getLocation().x,
                MouseInfo.getPointerInfo().getLocation().y);

        // Daten übernehmen
        this.config_dialog.setDevice(this.getName());

        // The hash is taken before the modal dialog opens and compared afterwards, so any edit
        // made in the dialog is detected.
        final int hash_code = this.config_dialog.hash();

        this.config_dialog.setVisible(true);

        if (this.config_dialog.getDialogClosedByOkay()) {
            boolean modell_reset = false;

            // Renaming happens only when the dialog was confirmed. The loops below copy the new
            // name into every Value.
            this.setName(this.config_dialog.getDevice());

            // in allen Inputs
            for (int index = 0; index < this.getNumberOfInput(); index++) {
                this.input_values[index].setDev(this.getName());
            }

            // in allen Outputs
            for (int index = 0; index < this.getNumberOfOutput(); index++) {
                this.output_values[index].setDev(this.getName());
            }

            // setConfChange is called only when the dialog's hash differs from the snapshot taken
            // before it opened.
            if (hash_code != this.config_dialog.hash()) {
                this.setConfChange();
            }
            if (modell_reset) {
                this.modell.reset();
            }
        }
    }

    @Override
    public boolean isAdditionalFrame() {
        return true;
    }
}
