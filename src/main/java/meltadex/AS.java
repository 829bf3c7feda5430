/*
 * Wraps a graphical model, built from steps, transitions, jumps, chains and alternative and
 * parallel branches, as a control that after construction has two digital inputs S1 and S2 and one
 * digital output Q1, each spanning 0 to 5 V. The control owns an ASModel, which calcControl
 * advances, and an ASThread whose plotter window acts as the model's editor; this class titles,
 * shows, hides and closes that window. Input, output and local Value arrays are exposed through
 * getters and setters, and setValue copies incoming numbers into the inputs. getAllParameterAsXml
 * writes position, height, variables, the IN_INIT entry, model elements and commands into a
 * control element. setAllParameterAsXml rebuilds the same state from such an element while the
 * model is in load mode.
 */
package meltadex;

import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JMenuItem;

import observer.Control;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import utilities.xml_tool;

public class AS extends Control {

    /**
     * One Value per input, indexed like the input names of the base control; the constructor sizes
     * it from getNumberOfInput() and setAllParameterAsXml replaces it with one entry per stored
     * input.
     */
    private Value[] input_values;
    private Value[] output_values;
    /**
     * Parallel to lokale_names: entry i is the value whose connect-name is lokale_names[i]. Both
     * arrays are empty after construction, are filled only from XML or the setters, and must be
     * kept the same length because the writer indexes both with the same counter.
     */
    private Value[] lokale_values;
    private String[] lokale_names;
    /**
     * Stored in XML as the VAR attribute of an IN_INIT element under sys_locals. It stays null
     * until a file supplies it or a save runs; saving turns null into an empty string.
     */
    private String IN_INIT;
    private ASModel modell;
    /**
     * Created once in the constructor and reused for every configurateElement call, so its state
     * carries over between openings.
     */
    private final ASConfig config_dialog;
    /**
     * Assigned in the constructor; get_plotter, closePlotter, the menu listener and the title
     * updates all go through it, so they assume construction has finished.
     */
    private ASThread thread = null;
    private int error;

    /**
     * The label of this item is also its action command, so the listener tells the hide and show
     * cases apart by the item's current text.
     */
    JMenuItem menu_item_view = null;
    JMenuItem menu_item_control = null;
    
    /**
     * Holds only the most recently created listener; the earlier one stays attached to its menu
     * item through addActionListener.
     */
    ActionListener menuListener;

    @Override
    /**
     * Mit dieser Funktion wird eine Control als kopierbar gekennzeichnet
     */
    public boolean isCopyAble() {
        return true;
    }

    /**
     * @brief diese Funktion setzt den Stadardwert
     * @param Nummer des Wertes, welcher zurückgesetzt werden soll
     */
    @Override
    public void resetValue(int input_number) {
        // Indices outside 0 to input_values.length - 1 are ignored. An input in range gets back
        // the digital 0 to 5 V setup from the constructor with value 0, but its name and device
        // are left as they are.
        if (input_number >= 0 && input_number < input_values.length) {
            Value input = input_values[input_number];
            input.setDigital();
            input.setUnit("V");
            input.setMin(0);
            input.setMax(5);
            input.setValue(0);
        }
    }

    public String get_IN_INIT() {
        return IN_INIT;
    }

    public void set_IN_INIT(String data) {
        IN_INIT = data;
    }

    public ASFrame get_plotter() {
        // Returns the editor window owned by the thread; thread is set in the constructor, so this
        // is non-null after construction.
        return thread.get_plotter();
    }

    public Value[] get_input_values() {
        return input_values;
    }

    public Value[] get_output_values() {
        return output_values;
    }

    public Value[] get_local_values() {
        return lokale_values;
    }

    public void set_input_values(Value[] data) {
        input_values = data;
    }

    public void set_output_values(Value[] data) {
        output_values = data;
    }

    public void get_output_values(Value[] data) {
        output_values = data;
    }

    public void set_local_values(Value[] data) {
        lokale_values = data;
    }

    public String[] get_local_names() {
        return lokale_names;
    }

    public void set_local_names(String[] data) {
        lokale_names = data;
    }

    /**
     * Die ASControl besitzt zwei digitale Eingänge (S1, S2) und einen
     * digitalen Ausgang (Q1)
     */
    public AS() {
        // The counts must be set first, because the arrays below are sized from getNumberOfInput()
        // and getNumberOfOutput() and the names are set by index.
        setNumberOfInputs(2);
        setNumberOfOutputs(1);

        IN_INIT = null;

        error = 0;

        input_values = new Value[getNumberOfInput()];
        for (int index = 0; index < getNumberOfInput(); index++) {
            input_values[index] = new Value();
        }

        output_values = new Value[getNumberOfOutput()];
        for (int index = 0; index < getNumberOfOutput(); index++) {
            output_values[index] = new Value();
        }

        lokale_values = new Value[0];
        lokale_names = new String[0];

        // The model gets this control and is paused until the values, names and thread exist; it
        // is unpaused only after the thread is created further down.
        modell = new ASModel(this);
        modell.set_pause();
        
        config_dialog = new ASConfig(null, true);

        setName("Meltadex");

        setNameOfInputs(0, "S1");
        setNameOfInputs(1, "S2");
        setNameOfOutputs(0, "Q1");

        input_values[0].setDev(getName());
        input_values[0].setUnit("V");
        input_values[0].setName("S1 - Taster 1 (NO)");
        input_values[0].setMax(5);
        input_values[0].setMin(0);
        input_values[0].setValue(0);
        input_values[0].setDigital();

        input_values[1].setDev(getName());
        input_values[1].setUnit("V");
        input_values[1].setName("S2 - Taster 2 (NO)");
        input_values[1].setMax(5);
        input_values[1].setMin(0);
        input_values[1].setValue(0);
        input_values[1].setDigital();

        output_values[0].setDev(getName());
        output_values[0].setUnit("V");
        output_values[0].setName("Q1 - Schütz");
        output_values[0].setMax(5);
        output_values[0].setMin(0);
        output_values[0].setValue(0);
        output_values[0].setDigital();

        // The thread is created after the values are configured; its plotter then takes the
        // control's current name as window title.
        thread = new ASThread(this);

        thread.get_plotter().setTitle(getName());

        modell.unset_pause();

        setWidth(60);
        // Height grows by 15 per input plus 36; with the two default inputs this gives 2 * 15 + 36
        // = 66.
        setHeight(getNumberOfInput() * 15 + 0 + 36);

        error = 0;

        JMenuItem menu_item;

        // A reset entry is appended to the popup menu; its listener compares the action command,
        // which for a menu item defaults to its label, against the same text before calling
        // modell.reset().
        getPopupMenu().add(menu_item = new JMenuItem("Zurücksetzen"));
        menuListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                if (event.getActionCommand().compareTo("Zurücksetzen") == 0) {
                    modell.reset();
                }
            }
        };
        menu_item.addActionListener(menuListener);
        
        // The view toggle is inserted at index 2 of the popup menu, not appended, so the base menu
        // must already hold at least two entries.
        getPopupMenu().add(menu_item_view = new JMenuItem("Editor Meltadex ausblenden"), 2);
        menuListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // Both checks use the command of the event, not the item's new text. After the
                // first branch relabels the item, the second branch still sees the old command and
                // does not fire, so one click toggles exactly once.
                if (event.getActionCommand().compareTo("Editor Meltadex ausblenden") == 0) {
                    thread.get_plotter().setVisible(false);
                    menu_item_view.setText("Editor Meltadex einblenden");
                }
                if (event.getActionCommand().compareTo("Editor Meltadex einblenden") == 0) {
                    thread.get_plotter().setVisible(true);
                    menu_item_view.setText("Editor Meltadex ausblenden");
                }
            }
        };
        menu_item_view.addActionListener(menuListener);
    }

    /**
     * Liefert den Wert eines Ein- oder Ausgangs der Control
     *
     * @return Wert des gewählten Eingangs bzw. Ausgangs oder null
     */
    @Override
    public Value getObserverValueDetail(int in, int out) {
        try {
            // Asking for an input and an output at once yields null. Otherwise the output index
            // wins: (in = -1, out = 0) returns Q1, (in = 1, out = -1) returns S2, and (in = 2, out
            // = -1) returns null with the default two inputs.
            if (in >= 0 && out >= 0) {
                return null;
            } else if (out >= 0 && out < this.getNumberOfOutput()) {
                return output_values[out];
            } else if (in >= 0 && in < this.getNumberOfInput()) {
                return input_values[in];
            } else {
                return null;
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            Logger.getLogger(AS.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Diese Funktion bietet die Möglichkeit das zusätzliche Objekte nach
     * Bedarfbspeziell geschlossen werden. Hier wird das Editorfenster
     * ausgeblendet
     */
    @Override
    public void closePlotter() {
        // The editor window is hidden before the thread is closed.
        thread.get_plotter().setVisible(false);
        thread.close();
    }

    /**
     * The mouse and key hooks of this control have empty bodies, so pressing, releasing and typing
     * on it start no action here.
     */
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
    /**
     * Typname der Control wird zurückgegeben
     */
    public String getType() {
        // This string is written as the type attribute of the control element by
        // getAllParameterAsXml.
        return "meltadex";
    }

    public ASModel get_modell() {
        return modell;
    }

    /**
     * Bei einem Doppelklick mit linker Maustaste auf den Namen, kann ein
     * extraframe aufgerufen werden, der für weitere Einstellungen bzw.
     * Darstellungen dient
     */
    @Override
    public boolean isAdditionalFrame() {
        // Returning true tells the base control that this control offers an extra frame.
        return true;
    }

    @Override
    /**
     * Parameter der Control werden aus dem XML-Element gelesen
     *
     * @param eElement Pointer des XML-Element
     */
    public void setAllParameterAsXml(Element eElement) {

        // Load mode is switched on for the whole rebuild and switched off only at the very end,
        // after every element and command list has been refilled.
        modell.set_load_modus();
            
        setId(eElement.getAttribute("id"));

        setName(xml_tool.XMLElementToString(eElement, "name"));

        thread.get_plotter().setTitle(getName());

        // getElementsByTagName searches all descendants in document order and item(0) takes the
        // first hit. These lookups and the later inputs, outputs and name lookups therefore rely
        // on the control's own tags coming before the nested model elements, which
        // getAllParameterAsXml ensures by writing them first. Non-numeric text makes
        // Integer.valueOf throw NumberFormatException.
        setPosition(
                (Integer) Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
                (Integer) Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));

        setHeight((Integer) Integer.valueOf(eElement.getElementsByTagName("height").item(0).getChildNodes().item(0).getNodeValue()));

        Element eInputs = (Element) eElement.getElementsByTagName("inputs").item(0);
        // Every child node is cast to Element, so the list may hold no text nodes such as
        // indentation whitespace. The child count becomes the new number of inputs, replacing the
        // default of two.
        NodeList nInputList = eInputs.getChildNodes();
        this.setNumberOfInputs(nInputList.getLength());
        input_values = new Value[getNumberOfInput()];
        for (int index = 0; index < getNumberOfInput(); index++) {
            Element eInputElement = (Element) nInputList.item(index);
            this.setNameOfInputs(index, eInputElement.getAttribute("connect-name"));
            input_values[index] = new Value();
            // Each input is rebuilt from the text of its packet element and then forced to 0, so a
            // loaded control starts with all inputs off whatever the stored value was.
            input_values[index].setParameter(eInputElement.getElementsByTagName("packet").item(0).getChildNodes().item(0).getNodeValue());
            input_values[index].setValue(0d);
        }

        Element eOutputs = (Element) eElement.getElementsByTagName("outputs").item(0);
        NodeList nOutputList = eOutputs.getChildNodes();
        this.setNumberOfOutputs(nOutputList.getLength());
        output_values = new Value[getNumberOfOutput()];
        for (int index = 0; index < getNumberOfOutput(); index++) {
            Element eOutputElement = (Element) nOutputList.item(index);
            this.setNameOfOutputs(index, eOutputElement.getAttribute("connect-name"));
            output_values[index] = new Value();
            output_values[index].setParameter(eOutputElement.getElementsByTagName("packet").item(0).getChildNodes().item(0).getNodeValue());
        }

        Element eLocals = (Element) eElement.getElementsByTagName("locals").item(0);
        NodeList nLocalList = eLocals.getChildNodes();
        // Names and values are allocated with the same length and filled at the same index, which
        // keeps the parallel-array rule that the writer depends on.
        lokale_names = new String[nLocalList.getLength()];
        lokale_values = new Value[nLocalList.getLength()];
        for (int index = 0; index < nLocalList.getLength(); index++) {
            Element eLocalElement = (Element) nLocalList.item(index);
            lokale_names[index] = new String();
            lokale_names[index] = eLocalElement.getAttribute("connect-name");
            lokale_values[index] = new Value();
            lokale_values[index].setParameter(eLocalElement.getElementsByTagName("packet").item(0).getChildNodes().item(0).getNodeValue());
        }
        
        // sys_locals is optional; without it IN_INIT keeps its previous value. Only a child named
        // IN_INIT is read, and any other child is passed over.
        Element eSysLocals = (Element) eElement.getElementsByTagName("sys_locals").item(0);
        if(eSysLocals != null){
            NodeList nSysLocalList = eSysLocals.getChildNodes();
            for (int index = 0; index < nSysLocalList.getLength(); index++) {
                Element eSysLocalElement = (Element) nSysLocalList.item(index);
                if(eSysLocalElement.getNodeName().compareTo("IN_INIT") == 0)
                    IN_INIT = eSysLocalElement.getAttribute("VAR");
            }
        }

        // The command list is cleared before refilling, so loading replaces the commands rather
        // than adding to them. A time-parameter-ms attribute that is missing or not a number makes
        // Integer.parseInt throw.
        modell.get_modell_command_list().clear();
        Element eASCommands = (Element) eElement.getElementsByTagName("commands").item(0);
        NodeList nASCommandList = eASCommands.getChildNodes();
        for (int index = 0; index < nASCommandList.getLength(); index++) {
            Element eASCommandElement = (Element) nASCommandList.item(index);
            ASModelCommandElement command = new ASModelCommandElement();
            command.set_step(eASCommandElement.getAttribute("step"));
            command.set_command(eASCommandElement.getAttribute("command"));
            command.set_variable(eASCommandElement.getAttribute("variable"));
            command.set_time_parameter_ms(Integer.parseInt(eASCommandElement.getAttribute("time-parameter-ms")));
            modell.get_modell_command_list().add(command);
        }

        // Elements are matched on their type attribute and, for alternative and parallel, on
        // sub-type. An element matching none of the known values is skipped without error, and the
        // element list was cleared beforehand.
        modell.get_modell_element_list().clear();
        Element eASControls = (Element) eElement.getElementsByTagName("as-controls").item(0);
        NodeList nASControlList = eASControls.getChildNodes();
        for (int index = 0; index < nASControlList.getLength(); index++) {
            Element eASControlElement = (Element) nASControlList.item(index);
            if(eASControlElement.getAttribute("type").compareTo("step") == 0){
                ASModelStep step = new ASModelStep(modell);
                step.set_id(eASControlElement.getAttribute("id"));
                step.set_name(eASControlElement.getElementsByTagName("name").item(0).getChildNodes().item(0).getNodeValue());
                step.set_pos_x(Integer.parseInt(eASControlElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()));
                step.set_pos_y(Integer.parseInt(eASControlElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
                // Boolean.valueOf yields true only for the text "true", ignoring case; any other
                // text, such as "1" or "yes", loads as false.
                step.set_active_step(Boolean.valueOf(eASControlElement.getElementsByTagName("active_step").item(0).getChildNodes().item(0).getNodeValue()));
                step.set_initial_step(Boolean.valueOf(eASControlElement.getElementsByTagName("initial_step").item(0).getChildNodes().item(0).getNodeValue()));
                step.set_id_in(eASControlElement.getElementsByTagName("id_in").item(0).getChildNodes().item(0).getNodeValue());
                step.set_id_out(eASControlElement.getElementsByTagName("id_out").item(0).getChildNodes().item(0).getNodeValue());
                modell.get_modell_element_list().add(step);
            }
            if(eASControlElement.getAttribute("type").compareTo("jump") == 0){
                ASModelJump jump = new ASModelJump();
                jump.set_id(eASControlElement.getAttribute("id"));
                jump.set_name(eASControlElement.getElementsByTagName("name").item(0).getChildNodes().item(0).getNodeValue());
                jump.set_pos_x(Integer.parseInt(eASControlElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()));
                jump.set_pos_y(Integer.parseInt(eASControlElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
                jump.set_id_in(eASControlElement.getElementsByTagName("id_in").item(0).getChildNodes().item(0).getNodeValue());
                modell.get_modell_element_list().add(jump);
            }
            if(eASControlElement.getAttribute("type").compareTo("transition") == 0){
                ASModelTransition transition = new ASModelTransition(modell);
                transition.set_id(eASControlElement.getAttribute("id"));
                // Ohne Textknoten wird ein leerer Name gesetzt
                if(!eASControlElement.getElementsByTagName("name").item(0).hasChildNodes()){
                    transition.set_name("");
                }else{
                    transition.set_name(eASControlElement.getElementsByTagName("name").item(0).getChildNodes().item(0).getNodeValue());
                }
                transition.set_pos_x(Integer.parseInt(eASControlElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()));
                transition.set_pos_y(Integer.parseInt(eASControlElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
                transition.set_id_in(eASControlElement.getElementsByTagName("id_in").item(0).getChildNodes().item(0).getNodeValue());
                transition.set_id_out(eASControlElement.getElementsByTagName("id_out").item(0).getChildNodes().item(0).getNodeValue());
                // Definition nur setzen, wenn ein Textknoten vorhanden ist
                if(eASControlElement.getElementsByTagName("definition").item(0).getChildNodes().getLength() != 0){
                    transition.set_definition(eASControlElement.getElementsByTagName("definition").item(0).getChildNodes().item(0).getNodeValue());
                }
                modell.get_modell_element_list().add(transition);
            }
            if(eASControlElement.getAttribute("type").compareTo("chain") == 0){
                // The chain is given the model's element list, which at this point holds only the
                // elements read before it in document order.
                ASModelChain chain = new ASModelChain(modell.get_modell_element_list());
                chain.set_id(eASControlElement.getAttribute("id"));
                chain.set_start_id(eASControlElement.getElementsByTagName("id_start").item(0).getChildNodes().item(0).getNodeValue());
                chain.set_end_id(eASControlElement.getElementsByTagName("id_end").item(0).getChildNodes().item(0).getNodeValue());
                Element eChainPoints = (Element) eASControlElement.getElementsByTagName("points").item(0);
                NodeList nChainPointList = eChainPoints.getChildNodes();
                // Each point element adds one x/y pair in stored order; both attributes must parse
                // as integers.
                for (int ChainPointIndex = 0; ChainPointIndex < nChainPointList.getLength(); ChainPointIndex++) {
                    Element eChainPointElement = (Element) nChainPointList.item(ChainPointIndex);
                    chain.add_point(Integer.parseInt(eChainPointElement.getAttribute("x")), Integer.parseInt(eChainPointElement.getAttribute("y")));
                }
                modell.get_modell_element_list().add(chain);
            }
            if(eASControlElement.getAttribute("type").compareTo("alternative") == 0){
                if(eASControlElement.getAttribute("sub-type").compareTo("start") == 0){
                    ASModelAlternativeStart alter_start = new ASModelAlternativeStart(modell);
                    alter_start.set_id(eASControlElement.getAttribute("id"));
                    alter_start.set_name(eASControlElement.getElementsByTagName("name").item(0).getChildNodes().item(0).getNodeValue());
                    alter_start.set_id_in(eASControlElement.getElementsByTagName("id_in").item(0).getChildNodes().item(0).getNodeValue());
                    alter_start.set_pos_x(Integer.valueOf(eASControlElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()));
                    alter_start.set_pos_y(Integer.valueOf(eASControlElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
                    alter_start.set_alternative_number(eASControlElement.getElementsByTagName("alternative").item(0).getChildNodes().item(0).getNodeValue());
                    Element eAlterPoints = (Element) eASControlElement.getElementsByTagName("outputs").item(0);
                    NodeList nAlterPointList = eAlterPoints.getChildNodes();
                    // The number of outgoing links is set from the child count before the ids are
                    // stored by index 0 to n - 1 in the loop below.
                    alter_start.set_chain_out_size(nAlterPointList.getLength());
                    for (int AlterPointIndex = 0; AlterPointIndex < nAlterPointList.getLength(); AlterPointIndex++) {
                        Element eAlterPointElement = (Element) nAlterPointList.item(AlterPointIndex);
                        alter_start.set_id_out(AlterPointIndex, eAlterPointElement.getAttribute("id"));
                    }                    
                    modell.get_modell_element_list().add(alter_start);
                }
                if(eASControlElement.getAttribute("sub-type").compareTo("end") == 0){
                    ASModelAlternativeEnd alter_ende = new ASModelAlternativeEnd(modell);
                    alter_ende.set_id(eASControlElement.getAttribute("id"));
                    alter_ende.set_name(eASControlElement.getElementsByTagName("name").item(0).getChildNodes().item(0).getNodeValue());
                    alter_ende.set_id_out(eASControlElement.getElementsByTagName("id_out").item(0).getChildNodes().item(0).getNodeValue());
                    alter_ende.set_pos_x(Integer.valueOf(eASControlElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()));
                    alter_ende.set_pos_y(Integer.valueOf(eASControlElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
                    alter_ende.set_alternative_number(eASControlElement.getElementsByTagName("alternative").item(0).getChildNodes().item(0).getNodeValue());
                    Element eAlterPoints = (Element) eASControlElement.getElementsByTagName("inputs").item(0);
                    NodeList nAlterPointList = eAlterPoints.getChildNodes();
                    // Here the link count and ids come from the element's own inputs list, which
                    // is found by searching inside this element rather than the whole control.
                    alter_ende.set_chain_in_size(nAlterPointList.getLength());
                    for (int AlterPointIndex = 0; AlterPointIndex < nAlterPointList.getLength(); AlterPointIndex++) {
                        Element eAlterPointElement = (Element) nAlterPointList.item(AlterPointIndex);
                        alter_ende.set_id_in(AlterPointIndex, eAlterPointElement.getAttribute("id"));
                    }                    
                    modell.get_modell_element_list().add(alter_ende);
                }
            }
            if(eASControlElement.getAttribute("type").compareTo("parallel") == 0){
                if(eASControlElement.getAttribute("sub-type").compareTo("start") == 0){
                    // The parallel branches follow the same pattern as the alternative ones, but
                    // they store a parallel number instead of an alternative number.
                    ASModellParallelStart alter_start = new ASModellParallelStart(modell);
                    alter_start.set_id(eASControlElement.getAttribute("id"));
                    alter_start.set_name(eASControlElement.getElementsByTagName("name").item(0).getChildNodes().item(0).getNodeValue());
                    alter_start.set_id_in(eASControlElement.getElementsByTagName("id_in").item(0).getChildNodes().item(0).getNodeValue());
                    alter_start.set_pos_x(Integer.valueOf(eASControlElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()));
                    alter_start.set_pos_y(Integer.valueOf(eASControlElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
                    alter_start.set_parallel_number(eASControlElement.getElementsByTagName("parallel").item(0).getChildNodes().item(0).getNodeValue());
                    Element eAlterPoints = (Element) eASControlElement.getElementsByTagName("outputs").item(0);
                    NodeList nAlterPointList = eAlterPoints.getChildNodes();
                    alter_start.set_chain_out_size(nAlterPointList.getLength());
                    for (int AlterPointIndex = 0; AlterPointIndex < nAlterPointList.getLength(); AlterPointIndex++) {
                        Element eAlterPointElement = (Element) nAlterPointList.item(AlterPointIndex);
                        alter_start.set_id_out(AlterPointIndex, eAlterPointElement.getAttribute("id"));
                    }                    
                    modell.get_modell_element_list().add(alter_start);
                }
                if(eASControlElement.getAttribute("sub-type").compareTo("end") == 0){
                    ASModellParallelEnd alter_ende = new ASModellParallelEnd(modell);
                    alter_ende.set_id(eASControlElement.getAttribute("id"));
                    alter_ende.set_name(eASControlElement.getElementsByTagName("name").item(0).getChildNodes().item(0).getNodeValue());
                    alter_ende.set_id_out(eASControlElement.getElementsByTagName("id_out").item(0).getChildNodes().item(0).getNodeValue());
                    alter_ende.set_pos_x(Integer.valueOf(eASControlElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()));
                    alter_ende.set_pos_y(Integer.valueOf(eASControlElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
                    alter_ende.set_parallel_number(eASControlElement.getElementsByTagName("parallel").item(0).getChildNodes().item(0).getNodeValue());
                    Element eAlterPoints = (Element) eASControlElement.getElementsByTagName("inputs").item(0);
                    NodeList nAlterPointList = eAlterPoints.getChildNodes();
                    alter_ende.set_chain_in_size(nAlterPointList.getLength());
                    for (int AlterPointIndex = 0; AlterPointIndex < nAlterPointList.getLength(); AlterPointIndex++) {
                        Element eAlterPointElement = (Element) nAlterPointList.item(AlterPointIndex);
                        alter_ende.set_id_in(AlterPointIndex, eAlterPointElement.getAttribute("id"));
                    }                    
                    modell.get_modell_element_list().add(alter_ende);
                }
            }
            
        }
        
        // Load mode ends only after all lists are filled.
        modell.unset_load_modus();
        
    }

    @Override
    /**
     * Parameter der Control werden in XML-Datei geschrieben
     *
     * Es wird ein Tag mit dem gegebenen Tagnamen und den Namensparameter als
     * Tag erstellt
     *
     * @param xml_doc Document der XML-Datei
     * @param xml_data Datenbereich der XML-Datei
     */
    public void getAllParameterAsXml(
            Document xml_doc,
            Element xml_data) {

        // The control element is appended to xml_data before it is filled. Its direct children
        // name, pos_x, pos_y and height come ahead of vars, which is the order the reader depends
        // on.
        Element control = xml_doc.createElement("control");
        xml_data.appendChild(control);
        
        Attr attr_type = xml_doc.createAttribute("type");
        attr_type.setValue(this.getType());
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
        Element height = xml_doc.createElement("height");
        height.appendChild(xml_doc.createTextNode(String.valueOf(this.getHeight())));
        control.appendChild(height);
        
        Element vars = xml_doc.createElement("vars");
        control.appendChild(vars);
        
        Element inputs = xml_doc.createElement("inputs");
        vars.appendChild(inputs);
        // Each input is written with its array index as id, its connect-name from the base control
        // and its Value parameters as packet text; the reader uses the connect-name and packet and
        // ignores the id.
        for (int index = 0; index < input_values.length; index++) {
            Value value = input_values[index];
            Element var = xml_doc.createElement("input");
            inputs.appendChild(var);
            Attr id = xml_doc.createAttribute("id");
            id.setValue(String.valueOf(index));
            var.setAttributeNode(id);
            Attr connect_name = xml_doc.createAttribute("connect-name");
            connect_name.setValue(this.getNameOfInputs(index));
            var.setAttributeNode(connect_name);
            Element value_data = xml_doc.createElement("packet");
            value_data.appendChild(xml_doc.createTextNode(value.getParameter()));
            var.appendChild(value_data);
        }
        
        Element outputs = xml_doc.createElement("outputs");
        vars.appendChild(outputs);
        for (int index = 0; index < output_values.length; index++) {
            Value value = output_values[index];
            Element var = xml_doc.createElement("output");
            outputs.appendChild(var);
            
            Attr id = xml_doc.createAttribute("id");
            id.setValue(String.valueOf(index));
            var.setAttributeNode(id);
            
            Attr connect_name = xml_doc.createAttribute("connect-name");
            connect_name.setValue(this.getNameOfOutputs(index));
            var.setAttributeNode(connect_name);
            
            Element value_data = xml_doc.createElement("packet");
            value_data.appendChild(xml_doc.createTextNode(value.getParameter()));
            var.appendChild(value_data);
        }
        
        Element locals = xml_doc.createElement("locals");
        vars.appendChild(locals);
        for (int index = 0; index < lokale_values.length; index++) {
            Value value = lokale_values[index];
            Element var = xml_doc.createElement("local");
            locals.appendChild(var);
            Attr id = xml_doc.createAttribute("id");
            id.setValue(String.valueOf(index));
            var.setAttributeNode(id);
            Attr connect_name = xml_doc.createAttribute("connect-name");
            // Reads the name at the same index as the value, so lokale_names must be at least as
            // long as lokale_values.
            connect_name.setValue(this.lokale_names[index]);
            var.setAttributeNode(connect_name);
            Element value_data = xml_doc.createElement("packet");
            value_data.appendChild(xml_doc.createTextNode(value.getParameter()));
            var.appendChild(value_data);
        }
        
        Element sys_locals = xml_doc.createElement("sys_locals");
        vars.appendChild(sys_locals);
        Element sys_var = xml_doc.createElement("IN_INIT");
        Attr sys_attr = xml_doc.createAttribute("VAR");
        sys_locals.appendChild(sys_var);
        // Writing a null IN_INIT also stores the empty string back into the field, so after a save
        // the field is "" instead of null.
        if(IN_INIT == null)
            IN_INIT = "";
        sys_attr.setValue(String.valueOf(IN_INIT));
        sys_var.setAttributeNode(sys_attr);
        
        Element controls = xml_doc.createElement("as-controls");
        vars.appendChild(controls);
        // Each model element writes its own XML into as-controls. The elements are written before
        // the commands, but the reader finds both containers by tag name, so the order has no
        // effect on loading.
        for (int index = 0; index < modell.get_modell_element_list().size(); index++) {
            ASModelElement element = modell.get_modell_element_list().get(index);
            element.get_all_parameter_as_xml(xml_doc, controls);
        }
        
        Element commands = xml_doc.createElement("commands");
        vars.appendChild(commands);        
        for (int index = 0; index < modell.get_modell_command_list().size(); index++) {
            ASModelCommandElement command = modell.get_modell_command_list().get(index);
            command.get_all_parameter_as_xml(xml_doc, commands);
        }   
    }

    @Override
    /**
     * Es wird die gewählte Wert der Control übergeben
     */
    public Value getValue(int output_number) {
        // Returns null for an index at or past the end of the array; with the default single
        // output, getValue(1) gives null.
        if (output_number >= output_values.length) {
            return null;
        }

        return output_values[output_number];
    }

    @Override
    /**
     * Es wird ein Wert an die Control übergeben
     */
    public void setValue(int input_number, Value value) {
        if (value == null) {
            return;
        }
        // Only the number from the given Value is copied; the unit, range and name of the input
        // stay as they are. A null value, or an index outside 0 to input_values.length - 1, leaves
        // everything unchanged.
        if (input_number <= input_values.length && input_number >= 0) {
            if (input_number < input_values.length) {
                input_values[input_number].setValue(value.getValue());
            }
        }
    }

    /**
     * Es wird der Wert des gewählten Eingangs zurückgegeben
     */
    public double get_input_value(int input_number) {
        // Returns NaN for an index at or past the end of the array.
        if (input_number >= input_values.length) {
            return Double.NaN;
        }

        return input_values[input_number].getValue();
    }

    @Override
    /**
     * Es findet die Berechnung statt
     */
    public void calcControl() {
        // All computation is handed to the model; this control adds no logic of its own between
        // inputs and outputs.
        modell.calc();
    }

    @Override
    /**
     * Die Parametereinstellungen der Control werden z.B. nach einem
     * Doppelklick angezeigt
     */
    public void configurateElement(ActionEvent event) {
        int hash_code;

        // The dialog opens at the current mouse pointer position and shows the current name.
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);

        config_dialog.set_device(this.getName());

        // The hash is taken before the dialog is shown and compared after it returns, and only a
        // difference marks the configuration as changed.
        hash_code = config_dialog.hash();

        config_dialog.setVisible(true);
        // The new name and window title are applied whenever the dialog is closed with OK, even if
        // the hash is unchanged.
        if (config_dialog.get_dialog_closed_by_okay()) {
            boolean modell_reset = false;

            // Speichern
            this.setName(config_dialog.get_device());
            thread.get_plotter().setTitle(getName());

            //Logik, falls geändert
            if (modell_reset) {
                modell.reset();
            }

            // Neue Parameter sichern
            if (hash_code != config_dialog.hash()) {
                this.setConfChange();
            }
        }
    }
    /**
     * The click, drag, wheel and exit hooks are empty as well, so none of these mouse events does
     * anything on this control.
     */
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
    /**
     * No extra drawing is added for this control; the model is displayed in the editor window
     * instead.
     */
    @Override
    public void drawDetailObject(Graphics2D g) {

    }
    /**
     * A pressed key is ignored, just like typed and released keys.
     */
    @Override
    public void keyPressedDetailObject(KeyEvent evt) {

    }
}
