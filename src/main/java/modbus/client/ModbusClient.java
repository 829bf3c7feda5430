/*
 * Integrates a Modbus client connection into the control scene as a node whose inputs and outputs
 * come from a ModbusClientThread. The thread owns the network settings, the plotter (configurator
 * window) and the emergency-stop dialog, and this class reaches all three through it. The
 * constructor creates the thread first, then takes the pin counts, Value objects and names from
 * the plotter, and then adds three popup items whose labels act as toggle state. Settings and pins
 * are loaded from and saved to XML. setValue checks each incoming value against its input's range
 * and unit and reports faults to the plotter protocol. drawDetailObject shows ONLINE or OFFLINE
 * and keeps the Connect/Disconnect label in line with the thread.
 */
package modbus.client;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.tree.TreeNode;

import modbus.utilities.ModBusPinDataAI;
import modbus.utilities.ModBusPinDataAO;
import modbus.utilities.ModBusPinDataDI;
import modbus.utilities.ModBusPinDataDO;
import modbus.utilities.PinError;
import modbus.utilities.jTreeObjNodeAI;
import modbus.utilities.jTreeObjNodeAO;
import modbus.utilities.jTreeObjNodeDI;
import modbus.utilities.jTreeObjNodeDO;
import modbus.utilities.jTreeObjParameter;

import observer.Control;
import observer.Value;

import lanroNex.EmergencyStopJDialog;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import utilities.xml_tool;

public class ModbusClient extends Control{
    /**
     * Filled in the constructor from the plotter's getInputValue, one entry per input. setValue
     * writes accepted values into these entries.
     */
    private Value[] input_values;
    private Value[] output_values;
    
    /**
     * These setters replace whole arrays without touching the input/output counts or names set in
     * the constructor. getInputValue and getValue check against the array length, but
     * getObserverValueDetail checks against the counts.
     */
    public Value[] getInputValues(){return input_values;}
    public void setInputValues(Value[] data){input_values = data;}
    
    public Value[] getOutputValues(){return output_values;}
    public void setOutputValues(Value[] data){output_values = data;}
    
    /**
     * The plotter and the emergency-stop dialog belong to the thread, so both getters work only
     * after the constructor has created it.
     */
    public ModbusClientPlotter get_plotter(){return thread.getPlotter();}
    public EmergencyStopJDialog get_notaus(){return thread.getNotaus();}
    
    // Konfigurationsfenster
    private final ModbusClientConfig config_dialog;
    /**
     * Holds host, port, online state and reconnect flag. Every method here reads and writes those
     * through this object.
     */
    private ModbusClientThread thread = null;
    
    /** 
     * Error messages of the inputs that produce faults, keyed by input number
     */
    Map<Integer, PinError> InputPinError;
    
    /**
     * Intentionally empty: there is no per-input reset state to clear.
     */
    @Override public void resetValue(int input_number){}
    
    @Override
    public boolean isAdditionalFrame(){return true;}    
    @Override
    public boolean isCopyAble(){return false;}
    
    /**
     * Each item's current text doubles as its state. A listener compares the action command with
     * the label and flips it, so the label decides what the next click does.
     */
    JMenuItem menu_item_view = null;
    JMenuItem menu_item_online = null;
    JMenuItem menu_item_notaus = null;
    /**
     * Reassigned for each of the three listeners, so only the last is kept here. The earlier ones
     * stay registered on their own menu items.
     */
    ActionListener menuListener;
    
    /**
     * Standard Konstruktor
     */
    public ModbusClient(){
        super();
        // Raw HashMap keyed by input index. It only ever receives indices that pass the bounds
        // check in setValue.
        InputPinError = new HashMap();
        // Must come before the count reads below, because the number and names of the pins come
        // from this thread's plotter.
        thread = new ModbusClientThread(this);
        // Konfigurationsfenster
        config_dialog = new ModbusClientConfig(null, true);
        
        // setzen der Werte aus dem Thread: Plotter
        setNumberOfInputs(thread.getPlotter().countInputValues());
        // Input and output counts are fixed here, once, from whatever the plotter holds at
        // construction.
        setNumberOfOutputs(thread.getPlotter().countOutputValues());
        
        // Each slot is the Value returned by the plotter, and that value's name becomes the node's
        // pin name at the same index.
        input_values = new Value[getNumberOfInput()];        
        for(int i = 0; i<getNumberOfInput(); i++){            
            input_values[i] = thread.getPlotter().getInputValue(i);
            setNameOfInputs(i, input_values[i].getName());
        }
        
        output_values = new Value[getNumberOfOutput()];        
        for(int i = 0; i<getNumberOfOutput(); i++){           
            output_values[i] = thread.getPlotter().getOutputValue(i);
            setNameOfOutputs(i, output_values[i].getName());
        }
        
        // Default werte setzen
        setName("Modbus Client");
        // Default size of 60 by 36. drawDetailObject centres its label on x = 30, half this width.
        setWidth(60);
        setHeight(36);
        
        // popup erweitern
        getPopupMenu().add(menu_item_view = new JMenuItem("Konfigurator ausblenden"),2);
        getPopupMenu().add(menu_item_notaus = new JMenuItem("Not-Aus ausblenden"),2);
        
        // A JMenuItem's action command defaults to its text. Both ifs test the original command,
        // so changing the label in the first branch does not trigger the second in the same click.
        menuListener = new ActionListener() {            
            public void actionPerformed(ActionEvent evt) {                
                if(evt.getActionCommand().compareTo("Konfigurator ausblenden")==0){                    
                    thread.getPlotter().setVisible(false);
                    menu_item_view.setText("Konfigurator einblenden");
                }                
                if(evt.getActionCommand().compareTo("Konfigurator einblenden")==0){                    
                    thread.getPlotter().setVisible(true);
                    menu_item_view.setText("Konfigurator ausblenden");
                }
            }
        };
        menu_item_view.addActionListener(menuListener);
        
        menuListener = new ActionListener() {            
            public void actionPerformed(ActionEvent evt) {                
                if(evt.getActionCommand().compareTo("Not-Aus ausblenden")==0){                    
                    thread.getNotaus().setVisible(false);
                    menu_item_notaus.setText("Not-Aus einblenden");
                }                
                if(evt.getActionCommand().compareTo("Not-Aus einblenden")==0){                    
                    thread.getNotaus().setVisible(true);
                    menu_item_notaus.setText("Not-Aus ausblenden");
                }
            }
        };
        menu_item_notaus.addActionListener(menuListener);
        
        getPopupMenu().add(menu_item_online = new JMenuItem("Connect"),2);
        
        // Disconnect resets the label, switches the plotter menu to offline and takes the thread
        // offline. Connect does the reverse in the same order.
        menuListener = new ActionListener() {            
            public void actionPerformed(ActionEvent evt) {                
                if(evt.getActionCommand().compareTo("Disconnect")==0){                    
                    menu_item_online.setText("Connect");
                    thread.getPlotter().setMenuOffline();
                    thread.setOffline();                    
                }                
                if(evt.getActionCommand().compareTo("Connect")==0){
                    menu_item_online.setText("Disconnect");
                    thread.getPlotter().setMenuOnline();
                    thread.setOnline();                    
                }
            }
        };
        menu_item_online.addActionListener(menuListener);
                
        // Initial host and port come from the config dialog's defaults. Integer.valueOf throws
        // NumberFormatException if the port text is not numeric.
        thread.setHost(config_dialog.getHost());
        thread.setPort(Integer.valueOf(config_dialog.getPort()));
        
        // The plotter gets its own copy of name, host and port, so every place that changes them
        // here pushes them to the plotter as well.
        thread.getPlotter().setDataName(getName());
        thread.getPlotter().setDataHost(thread.getHost());
        thread.getPlotter().setDataPort(thread.getPort());
                
    }    
       
    @Override
    public Value getObserverValueDetail(int in, int out){        
        // Returns a value only when at least one index is negative, and the output index is tried
        // first. For example (-1, 2) gives output 2, (3, -1) gives input 3, and both (1, 2) and
        // (-1, -1) give null.
        if(in<0 || out<0){                    
            if(out >= 0 && out < getNumberOfOutput())return output_values[out];
            if(in >= 0 && in < getNumberOfInput())return input_values[in];                        
        }        
        return null;
    }
    
    @Override    
    public void closePlotter(){
        // Takes the connection offline before hiding both windows.
        thread.setOffline();
        thread.getPlotter().setVisible(false);
        thread.getNotaus().setVisible(false);
    }
        
    @Override public void pressedMouseDetailObject(MouseEvent evt){}
    
    @Override public void releasedMouseDetailObject(MouseEvent evt){}
    
    @Override public void keyTypedDetailObject(KeyEvent evt){}    
    
    @Override public void keyReleasedDetailObject(KeyEvent evt){}
        
    /**
     * Methode, die einen String zurückgibt, mit dem die Devices identifiziert werden
     * @return String mit Devicebezeichner
     */
    @Override public String getType(){return "modbus.client";}
    

    /**
     * The elements host, port, pos_x, pos_y, pins, outputs and inputs are required: if any is
     * missing, a NullPointerException leaves the method. Only the reconnecting block and the
     * geometry block tolerate missing elements. The emergency stop is set inactive before anything
     * is read.
     */
    @Override public void setAllParameterAsXml(Element eElement){
        
      thread.getNotaus().setStateEmergencyStop(false); // Notaus inaktiv
      setId(eElement.getAttribute("id"));
      setName(xml_tool.XMLElementToString(eElement, "name"));      
      // Reads the text of the first child node of the first host element. The port, position and
      // geometry reads below use the same pattern.
      thread.setHost(eElement.getElementsByTagName("host").item(0).getChildNodes().item(0).getNodeValue());
      thread.setPort(Integer.valueOf(eElement.getElementsByTagName("port").item(0).getChildNodes().item(0).getNodeValue()));
      
      // Runs after host and port are set on the thread, so the plotter receives the newly loaded
      // values.
      get_plotter().setDataName(getName());
      get_plotter().setDataHost(thread.getHost());
      get_plotter().setDataPort(thread.getPort());
      
      setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()), Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
      
      //set Reconnecting
      try{
        // Boolean.valueOf yields true only for "true" in any letter case. Any other text gives
        // false, and a missing element leaves the thread's current setting.
        boolean tmpReconnecting = Boolean.valueOf(eElement.getElementsByTagName("reconnecting").item(0).getChildNodes().item(0).getNodeValue());
        thread.setReconnecting(tmpReconnecting);
      }catch(NullPointerException e){
      
      }
      
      // If an element is missing, everything after it in this block is skipped. For example, when
      // width and height exist but horizontal does not, the window size is applied and the split
      // positions keep their current values.
      try{
        int height = Integer.valueOf(eElement.getElementsByTagName("height").item(0).getChildNodes().item(0).getNodeValue());
        int width = Integer.valueOf(eElement.getElementsByTagName("width").item(0).getChildNodes().item(0).getNodeValue());
        thread.getPlotter().setSize(width , height);
        
        int horizontal = Integer.valueOf(eElement.getElementsByTagName("horizontal").item(0).getChildNodes().item(0).getNodeValue());
        int vertical = Integer.valueOf(eElement.getElementsByTagName("vertical").item(0).getChildNodes().item(0).getNodeValue());
        thread.getPlotter().setSplitHorizontalValue(horizontal);
        thread.getPlotter().setSplitVerticalValue(vertical);
      }catch(NullPointerException e){
      
      }
      
      // Pins laden
      Element epins = (Element) eElement.getElementsByTagName("pins").item(0);
      Element eoutputs = (Element) epins.getElementsByTagName("outputs").item(0);
      NodeList OutputPins = eoutputs.getChildNodes();      
    
      // The cast requires every child of outputs to be an element. Each child must also contain a
      // modus element.
      for(int i=0; i<OutputPins.getLength(); i++){

        Element eoutput = (Element) OutputPins.item(i);
        Element emodus = (Element) eoutput.getElementsByTagName("modus").item(0);
        // An attribute matches only when it is exactly "true", and a missing attribute reads as an
        // empty string. A pin marked both do and ao is inserted twice, once as each type.
        if(emodus.getAttribute("do").compareTo("true")==0){
            // PinDaten lesen
            ModBusPinDataDO nodeDO = new ModBusPinDataDO();                
            nodeDO.setAllParameterAsXml(eoutput);

            // Node pruefen
            get_plotter().insertDO(nodeDO);
        }
        if(emodus.getAttribute("ao").compareTo("true")==0){
            // PinDaten lesen
            ModBusPinDataAO nodeAO = new ModBusPinDataAO();
            nodeAO.setAllParameterAsXml(eoutput);

            // Node pruefen
            get_plotter().insertAO(nodeAO);
        }
      }

      Element einputs = (Element) epins.getElementsByTagName("inputs").item(0);
      NodeList InputPins = einputs.getChildNodes();      
      for(int i=0; i<InputPins.getLength(); i++){

        Element einput = (Element) InputPins.item(i);
        Element emodus = (Element) einput.getElementsByTagName("modus").item(0);
        if(emodus.getAttribute("di").compareTo("true")==0){
            // PinDaten lesen
            ModBusPinDataDI nodeDI = new ModBusPinDataDI();
            nodeDI.setAllParameterAsXml(einput);

            // Node pruefen
            get_plotter().insertDI(nodeDI);
        }
        if(emodus.getAttribute("ai").compareTo("true")==0){
            // PinDaten lesen
            ModBusPinDataAI nodeAI = new ModBusPinDataAI();
            nodeAI.setAllParameterAsXml(einput);

            // Node pruefen
            get_plotter().insertAI(nodeAI);
        }
      }
      
      // Called once, after every output and input pin has been inserted.
      get_plotter().manageInputOutputValues();
    }
    
    /**
     * Writes one control element whose child names match what setAllParameterAsXml reads, so a
     * saved node loads back with the same host, port, position, geometry and pins.
     */
    @Override public void getAllParameterAsXml(Document xml_doc, Element xml_data){
        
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
                
        Element host = xml_doc.createElement("host");        
        host.appendChild(xml_doc.createTextNode(thread.getHost()));
        control.appendChild(host);        
        
        Element port = xml_doc.createElement("port");        
        port.appendChild(xml_doc.createTextNode(String.valueOf(thread.getPort())));
        control.appendChild(port);
        
        Element xmlReconnection = xml_doc.createElement("reconnecting");
        // Written as "true" or "false", which Boolean.valueOf reads back on load.
        xmlReconnection.appendChild(xml_doc.createTextNode(Boolean.valueOf(thread.isReconnecting()).toString()));
        control.appendChild(xmlReconnection);
        
        // Position des Objekts speichern
        Element pos_x = xml_doc.createElement("pos_x");        
        pos_x.appendChild(xml_doc.createTextNode(String.valueOf(getPosX())));
        control.appendChild(pos_x);
        Element pos_y = xml_doc.createElement("pos_y");
        pos_y.appendChild(xml_doc.createTextNode(String.valueOf(getPosY())));
        control.appendChild(pos_y);
        
        // The plotter's window size and split positions are saved here and restored by the
        // optional geometry block on load.
        Element height = xml_doc.createElement("height");
        height.appendChild(xml_doc.createTextNode(String.valueOf(thread.getPlotter().getHeight())));
        control.appendChild(height);
        Element width = xml_doc.createElement("width");
        width.appendChild(xml_doc.createTextNode(String.valueOf(thread.getPlotter().getWidth())));
        control.appendChild(width);
        
        Element horizontal = xml_doc.createElement("horizontal");
        horizontal.appendChild(xml_doc.createTextNode(String.valueOf(thread.getPlotter().getSplitHorizontalValue())));
        control.appendChild(horizontal);
        Element vertical = xml_doc.createElement("vertical");
        vertical.appendChild(xml_doc.createTextNode(String.valueOf(thread.getPlotter().getSplitVerticalValue())));
        control.appendChild(vertical);
        
        Element pins = xml_doc.createElement("pins");        
        control.appendChild(pins);        
        
        Element outputs = xml_doc.createElement("outputs");               
        // Walks the direct children of the output tree root in tree order. Only AO and DO nodes
        // are saved; each appends its own element under outputs, and other node types are skipped.
        for(int i=0; i<get_plotter().get_DMTN_OUT().getChildCount(); i++){
          TreeNode node22 = get_plotter().get_DMTN_OUT().getChildAt(i);
          if(jTreeObjNodeAO.class.isInstance(node22)){
            jTreeObjNodeAO nodeAO = (jTreeObjNodeAO) node22;
            nodeAO.getPinData().getAllParameterAsXml(xml_doc, outputs);
          }
          if(jTreeObjNodeDO.class.isInstance(node22)){
            jTreeObjNodeDO nodeDO = (jTreeObjNodeDO) node22;
            nodeDO.getPinData().getAllParameterAsXml(xml_doc, outputs);
          }
        }
        pins.appendChild(outputs);
        
        Element inputs = xml_doc.createElement("inputs");        
        // Same walk for the input tree root, saving AI and DI nodes only.
        for(int i=0; i<get_plotter().get_DMTN_IN().getChildCount(); i++){
          TreeNode node23 = get_plotter().get_DMTN_IN().getChildAt(i);
          if(jTreeObjNodeAI.class.isInstance(node23)){
            jTreeObjNodeAI nodeAI = (jTreeObjNodeAI) node23;
            nodeAI.getPinData().getAllParameterAsXml(xml_doc, inputs);
          }
          if(jTreeObjNodeDI.class.isInstance(node23)){
            jTreeObjNodeDI nodeDI = (jTreeObjNodeDI) node23;
            nodeDI.getPinData().getAllParameterAsXml(xml_doc, inputs);
          }
        }
        pins.appendChild(inputs);
    }     
                   
    /**
     * An out-of-range index falls back to input 0, so getInputValue(-1) returns input 0's value.
     * With no inputs at all it throws ArrayIndexOutOfBoundsException.
     */
    public double getInputValue(int input_number){
     if(input_number>=0 && input_number<input_values.length)return input_values[input_number].getValue();
     else return input_values[0].getValue();
    }
    
    @Override
    public Value getValue(int output_number){
      // Returns the stored Value object itself, or null outside 0 to length - 1.
      if(output_number >= 0 && output_number < output_values.length){         
         return output_values[output_number];
      }
      return null;
    }
  
    /**
     * Übernimmt den Wert eines Eingangs und protokolliert Abweichungen bei Minimum, Maximum oder Einheit
     */
    @Override
    public void setValue(int input_number, Value value){
        // Gespeicherte Fehler entfernen, die älter als zwei Sekunden sind
        if(!InputPinError.isEmpty()){
            // Runs on every call, whatever input_number is. It loops over indices rather than the
            // map's entries, so removing from the map inside the loop is allowed.
            for(int i =0; i<input_values.length;i++){
                if(InputPinError.containsKey(i)){                  
                    if(InputPinError.get(i).isOlderThanTwoSeconds()){
                        //update protocol
                        thread.getPlotter().publishProtocol(0, "Fehler: " + InputPinError.get(i).getMessage()+ " wurde behoben.\n");
                        // entfernen des fehlers aus der Map
                        InputPinError.remove(i);
                    }
                }
            }
        }
        
      // An out-of-range index is ignored, but only after the purge above has run.
      if(input_number >= 0 && input_number < input_values.length){
        // Auf Gleichheit prüfen
        int intern_error = 0;
        if(value.getMin()<input_values[input_number].getMin())intern_error |= 0x01;
        if(value.getMax()>input_values[input_number].getMax())intern_error |= 0x02;
        if(value.getUnitHash()!=input_values[input_number].getUnitHash())intern_error |= 0x04;
          if(intern_error == 0){
              // Only the number is copied. The input keeps its own min, max and unit.
              input_values[input_number].setValue(value.getValue());
              
              // Wenn vorher ein Fehler vorlag, wurde dieser behoben
              if(InputPinError.containsKey(input_number)){        
                     thread.getPlotter().publishProtocol(0, "Fehler: " + InputPinError.get(input_number).getMessage()+ " wurde behoben.\n");
                     InputPinError.remove(input_number);
              }
              
          }else{
                 // The message starts with the input name and adds one clause per set bit, in the
                 // order minimum, maximum, unit.
                 String error = input_values[input_number].getName() + " =>";
                 if((intern_error & 0x01) != 0)error +=" Minimum (Signal: " + value.getMin() + " Eingang: " + input_values[input_number].getMin() + ")";
                 if((intern_error & 0x02) != 0)error +=" Maximum (Signal: " + value.getMax() + " Eingang: " + input_values[input_number].getMax() + ")";
                 if((intern_error & 0x04) != 0)error +=" Einheit (Signal: " + value.getUnit() + " Eingang: " + input_values[input_number].getUnit() +")";
                 
                 // The same message again replaces the entry with a new PinError without logging,
                 // so a lasting fault is logged once. A changed message is logged again.
                 if(InputPinError.containsKey(input_number)){
                    if(InputPinError.get(input_number).getMessage().compareTo(error)!= 0){
                    PinError e = InputPinError.put(input_number, new PinError(error));
                    thread.getPlotter().publishProtocol(0, "Fehler: " + error + "\n");
                    }else {
                        PinError e = InputPinError.put(input_number, new PinError(error));
                    }
                 } else{
                    PinError e = InputPinError.put(input_number, new PinError(error));
                    thread.getPlotter().publishProtocol(0, "Fehler: " + error + "\n");
                 }
          }
      }
    } 
        
    /**
     * Methode die bei der Berechnung ausgeführt werden
     */
    @Override public void calcControl(){
    }    
        

    /**
     * Methode die bei einem Klick mit der rechten Maustaste auf dem Bedienelement die Konfiguration öffnet
     */
    @Override
    public void configurateElement(ActionEvent evt){                 
        // Places the dialog at the current mouse pointer position.
        config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);

        config_dialog.setDevice(getName());            
        config_dialog.setHost(thread.getHost());
        config_dialog.setPort(String.valueOf(thread.getPort()));

        // Exactly one of the two setters runs, matching the thread's current reconnect flag.
        if(thread.isReconnecting())config_dialog.setReconnectingYes();
        if(!thread.isReconnecting())config_dialog.setReconnectingNo();

        // The hash is taken before the dialog is shown and compared after setVisible returns, so
        // only edits made in the dialog count as changes.
        int hash_code  = config_dialog.hash();
		config_dialog.setVisible(true);

        // On OK every field is applied even if unchanged. A non-numeric port throws here, after
        // the name and host have already been set.
        if(config_dialog.getDialogClosedByOkay()){            
            setName(config_dialog.getDevice());
            thread.setHost(config_dialog.getHost());
            thread.setPort(Integer.valueOf(config_dialog.getPort()));

            thread.getPlotter().setDataName(getName());
            thread.getPlotter().setDataHost(thread.getHost());
            thread.getPlotter().setDataPort(thread.getPort());

        thread.setReconnecting(config_dialog.isReconnectingYes());

            // Only a real change marks the configuration changed, takes the thread offline and
            // resets the menu label to Connect.
            if(hash_code != config_dialog.hash()){
            // Änderungen in der Konfiguration
            setConfChange();
            thread.setOffline(); // hier wird der Offline Status gesetzt
                                    // Das Modell wird dann neu gestartet
            menu_item_online.setText("Connect");
            }
        }
    }
    
    
    @Override public void clickMouseDetailObject(MouseEvent evt){}
    
    @Override public void draggMouseDetailObject(MouseEvent evt){}
   
    @Override public void mouseWheelMovedDetailObject(MouseWheelEvent evt){}
    
    @Override public void exitedMouseDetailObject(MouseEvent evt){}
    
    /**
     * Methode die zum Zeichnen von speziellen Objekten der Szene aufgerufen wird
     * @param g
     */
    @Override
    public void drawDetailObject(Graphics2D g){     
      // The text is centred on x = 30 using the font metrics, 27 above the bottom edge, with both
      // coordinates passed through getFrameX and getFrameY.
      FontMetrics fm = g.getFontMetrics();

      if(thread.isOnline()){
        g.setColor(new Color(0,70,0));        
        g.drawString("ONLINE", getFrameX(30-fm.stringWidth("ONLINE")/2), getFrameY(getHeight()-27));
        // Every repaint aligns the menu label with the thread's real state. This makes changes
        // made outside the menu, such as going offline in configurateElement, show up in the
        // label.
        if(menu_item_online.getText().compareTo("Connect")==0)menu_item_online.setText("Disconnect");        
      }else {
        g.setColor(Color.red);
        g.drawString("OFFLINE", getFrameX(30-fm.stringWidth("OFFLINE")/2), getFrameY(getHeight()-27));
        if(menu_item_online.getText().compareTo("Disconnect")==0)menu_item_online.setText("Connect");        
      }
    }
    
    @Override public void keyPressedDetailObject(KeyEvent evt){}
}
