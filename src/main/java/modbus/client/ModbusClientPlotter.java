/*
 * Builds the configurator window of the Modbus client: a tree with the coupler's parameters (name,
 * host, port) and its input and output pins, a console panel for the selected pin, and a protocol
 * pane. Menu actions add, edit or delete pins through modal dialogs. Each change goes through
 * applyPinChange, which takes the main loop's write lock when one exists, changes the tree,
 * rebuilds the block's Value lists in tree order and flags a configuration change. The coupler's
 * outputs become block inputs and its inputs become block outputs, index for index, which
 * ModbusClientThread.cycle relies on when it pairs tree children with block values.
 */
package modbus.client;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.Lock;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import lanroNex.ConsoleRotaryControlJPanel;
import lanroNex.ConsoleSwitchJPanel;

import modbus.utilities.JDialogModBusPinAI;
import modbus.utilities.JDialogModBusPinAO;
import modbus.utilities.JDialogModBusPinDI;
import modbus.utilities.JDialogModBusPinDO;
import modbus.utilities.ModBusPinDataAI;
import modbus.utilities.ModBusPinDataAO;
import modbus.utilities.ModBusPinDataDI;
import modbus.utilities.ModBusPinDataDO;
import modbus.utilities.jTreeObjNodeAI;
import modbus.utilities.jTreeObjNodeAO;
import modbus.utilities.jTreeObjNodeDI;
import modbus.utilities.jTreeObjNodeDO;
import modbus.utilities.jTreeObjNodeInput;
import modbus.utilities.jTreeObjNodeKoppler;
import modbus.utilities.jTreeObjNodeOutput;
import modbus.utilities.jTreeObjParameter;
import modbus.utilities.jTreeObjParameterNode;

import observer.Value;

/**
 * Konfigurator des Modbus Clients: Baum des Kopplers (Name, Host, Port, Eingänge, Ausgänge),
 * Bedienfeld des gewählten Pins und Protokoll.
 */
public class ModbusClientPlotter extends JFrame{

    //andere Objekte & Sonstiges
    public ModbusClientThread modbusThread = null;
    
    // Knoten des Baums
    public DefaultMutableTreeNode DMTN_Name;
    public DefaultMutableTreeNode DMTN_Host;
    public DefaultMutableTreeNode DMTN_Port;
    /**
     * Root of the tree; its five children are added in a fixed order in initComponents.
     */
    private DefaultMutableTreeNode DMTN_Root;
    /**
     * Parent of the DI and AI pin nodes; the polling thread reads its children through get_DMTN_IN
     * while holding the write lock.
     */
    private DefaultMutableTreeNode DMTN_IN;
    /**
     * Parent of the DO and AO pin nodes, read by the polling thread through get_DMTN_OUT.
     */
    private DefaultMutableTreeNode DMTN_OUT;
    /**
     * All structural changes go through this model so the JTree is notified of inserts, removals
     * and changed nodes.
     */
    private DefaultTreeModel treeModel;
    
    // Eingänge des Blocks (Ausgänge des Kopplers) und Ausgänge des Blocks (Eingänge des Kopplers)
    private final List<Value> input_values = new ArrayList<Value>();
    /**
     * Both lists are rebuilt from scratch by manageInputOutputValues: index i of input_values
     * belongs to the i-th child of DMTN_OUT, and index i of output_values to the i-th child of
     * DMTN_IN.
     */
    private final List<Value> output_values = new ArrayList<Value>();
    
    //grafische Komponenten
    private JTree jTree;
    private JPanel jPanelConsole;
    private JTextPane jTextPaneProtocol;
    private JSplitPane jSplitPaneHorizontal;
    private JSplitPane jSplitPaneVertical;
    private JMenuItem jMenuItemConnect;
    private JMenuItem jMenuItemDisconnect;

    /**
     * The thread reference must be set before any menu action or pin change, since those call
     * straight into it and its control.
     */
    public ModbusClientPlotter(ModbusClientThread Thread) {
        modbusThread = Thread;
        initComponents();
    }
    
    public DefaultMutableTreeNode get_DMTN_IN() {
        return DMTN_IN;
    }
    
    public DefaultMutableTreeNode get_DMTN_OUT() {
        return DMTN_OUT;
    }
    
    //BESCHREIBT DEN INHALT DES FENSTERS
    private void initComponents() {
        
        // Baum
        DMTN_Root = new jTreeObjNodeKoppler("Modbus Koppler");
        // Parameter nodes start with an empty value; setDataName, setDataHost and setDataPort
        // later replace their user objects.
        DMTN_Name = new jTreeObjParameterNode(new jTreeObjParameter("Name", "", "Name des Modbus Clients"));
        DMTN_Host = new jTreeObjParameterNode(new jTreeObjParameter("Host", "", "Hostname oder IP Adresse des Modbus Clients"));
        DMTN_Port = new jTreeObjParameterNode(new jTreeObjParameter("Port", "", "Portnummer des Modbus Clients"));
        DMTN_IN = new jTreeObjNodeInput("Eingänge");
        DMTN_OUT = new jTreeObjNodeOutput("Ausgänge");
        DMTN_Root.add(DMTN_Name);
        DMTN_Root.add(DMTN_Host);
        DMTN_Root.add(DMTN_Port);
        DMTN_Root.add(DMTN_IN);
        DMTN_Root.add(DMTN_OUT);
        treeModel = new DefaultTreeModel(DMTN_Root);
        
        jTree = new JTree(treeModel);
        // The custom renderer supplies label and tooltip; JTree shows tooltips only once it is
        // registered with the ToolTipManager.
        jTree.setCellRenderer(new ModbusTreeCellRenderer());
        ToolTipManager.sharedInstance().registerComponent(jTree);
        // Every selection change rebuilds the console panel, including a cleared selection, which
        // leaves the panel empty.
        jTree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent evt) {
                showConsole();
            }
        });
        
        // Bedienfeld des gewählten Pins
        jPanelConsole = new JPanel(new GridBagLayout());
        
        // Protokoll
        jTextPaneProtocol = new JTextPane();
        jTextPaneProtocol.setEditable(false);
        
        // The tree and the pin console share the upper half; the protocol pane takes the lower
        // half.
        jSplitPaneHorizontal = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(jTree), jPanelConsole);
        // Initial divider positions in pixels; setSplitHorizontalValue and setSplitVerticalValue
        // can override them.
        jSplitPaneHorizontal.setDividerLocation(250);
        jSplitPaneVertical = new JSplitPane(JSplitPane.VERTICAL_SPLIT, jSplitPaneHorizontal, new JScrollPane(jTextPaneProtocol));
        jSplitPaneVertical.setDividerLocation(280);
        
        // Menü
        JMenuBar jMenuBar = new JMenuBar();
        JMenu jMenuVerbindung = new JMenu("Verbindung");
        jMenuVerbindung.add(jMenuItemConnect = new JMenuItem("Connect"));
        jMenuVerbindung.add(jMenuItemDisconnect = new JMenuItem("Disconnect"));
        // The window starts offline, so only Connect is enabled.
        jMenuItemDisconnect.setEnabled(false);
        jMenuBar.add(jMenuVerbindung);
        JMenu jMenuPins = new JMenu("Pins");
        JMenuItem jMenuItemAddDI = new JMenuItem("DI hinzufügen");
        JMenuItem jMenuItemAddDO = new JMenuItem("DO hinzufügen");
        JMenuItem jMenuItemAddAI = new JMenuItem("AI hinzufügen");
        JMenuItem jMenuItemAddAO = new JMenuItem("AO hinzufügen");
        JMenuItem jMenuItemEdit = new JMenuItem("Pin bearbeiten");
        JMenuItem jMenuItemDelete = new JMenuItem("Pin löschen");
        jMenuPins.add(jMenuItemAddDI);
        jMenuPins.add(jMenuItemAddDO);
        jMenuPins.add(jMenuItemAddAI);
        jMenuPins.add(jMenuItemAddAO);
        jMenuPins.addSeparator();
        jMenuPins.add(jMenuItemEdit);
        jMenuPins.add(jMenuItemDelete);
        jMenuBar.add(jMenuPins);
        setJMenuBar(jMenuBar);
        
        // One listener serves every menu item and dispatches on the action command, which defaults
        // to the item text; renaming an item means changing its case label too.
        ActionListener menuListener = new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                switch (evt.getActionCommand()) {
                    case "Connect":
                        // Mirrors the state on the control's own menu item and swaps the enabled
                        // items; setOnline only sets flags, and the connection is made later by
                        // the thread's loop.
                        modbusThread.getControl().menu_item_online.setText("Disconnect");
                        setMenuOnline();
                        modbusThread.setOnline();
                        break;
                    case "Disconnect":
                        modbusThread.getControl().menu_item_online.setText("Connect");
                        setMenuOffline();
                        // setOffline only clears the wish to connect; the thread disconnects and
                        // logs on its next pass.
                        modbusThread.setOffline();
                        break;
                    case "DI hinzufügen":
                        addDI();
                        break;
                    case "DO hinzufügen":
                        addDO();
                        break;
                    case "AI hinzufügen":
                        addAI();
                        break;
                    case "AO hinzufügen":
                        addAO();
                        break;
                    case "Pin bearbeiten":
                        editPin();
                        break;
                    case "Pin löschen":
                        deletePin();
                        break;
                }
            }
        };
        jMenuItemConnect.addActionListener(menuListener);
        jMenuItemDisconnect.addActionListener(menuListener);
        jMenuItemAddDI.addActionListener(menuListener);
        jMenuItemAddDO.addActionListener(menuListener);
        jMenuItemAddAI.addActionListener(menuListener);
        jMenuItemAddAO.addActionListener(menuListener);
        jMenuItemEdit.addActionListener(menuListener);
        jMenuItemDelete.addActionListener(menuListener);
        
        setTitle("Modbus Client - Konfigurator");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                // Closing the window only relabels the control's view menu item so it offers to
                // show the window again.
                formWindowClosing(evt);
            }
        });
        
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(jSplitPaneVertical, BorderLayout.CENTER);
        setSize(new Dimension(600, 450));
    }

    private void formWindowClosing(WindowEvent evt) {
        modbusThread.getControl().menu_item_view.setText("Konfigurator einblenden");
    }
    
    /**
     * Called by the menu listener and, through invokeLater, by the thread when a connection
     * attempt ends without retrying.
     */
    public void setMenuOnline() {
        jMenuItemConnect.setEnabled(false);
        jMenuItemDisconnect.setEnabled(true);
    }
    
    public void setMenuOffline() {
        jMenuItemConnect.setEnabled(true);
        jMenuItemDisconnect.setEnabled(false);
    }
    
    /**
     * Replaces the user object rather than changing it, then calls nodeChanged so the renderer
     * re-reads it.
     */
    public void setDataName(String data) {
        DMTN_Name.setUserObject(new jTreeObjParameter("Name", data, "Name des Modbus Clients"));
        treeModel.nodeChanged(DMTN_Name);
    }
    
    public void setDataHost(String data) {
        DMTN_Host.setUserObject(new jTreeObjParameter("Host", data, "Hostname oder IP Adresse des Modbus Clients"));
        treeModel.nodeChanged(DMTN_Host);
    }
    
    public void setDataPort(int data) {
        // The port is stored as its decimal string, so 502 renders as "Port: 502".
        DMTN_Port.setUserObject(new jTreeObjParameter("Port", String.valueOf(data), "Portnummer des Modbus Clients"));
        treeModel.nodeChanged(DMTN_Port);
    }
    
    /**
     * Divider positions are read and set in pixels.
     */
    public int getSplitHorizontalValue() {
        return jSplitPaneHorizontal.getDividerLocation();
    }
    
    public void setSplitHorizontalValue(int data) {
        jSplitPaneHorizontal.setDividerLocation(data);
    }
    
    public int getSplitVerticalValue() {
        return jSplitPaneVertical.getDividerLocation();
    }
    
    public void setSplitVerticalValue(int data) {
        jSplitPaneVertical.setDividerLocation(data);
    }
    
    /**
     * Schreibt eine Zeile ins Protokoll.
     * @param level 0 = Fehler (rot), sonst Meldung
     * @param text Text der Zeile (mit Zeilenumbruch)
     */
    public void publishProtocol(final int level, final String text) {
        // The timestamp is taken on the calling thread, so it records when the message was
        // published, not when it appears.
        final String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
        // The document update is queued on the Swing event thread, so this method may be called
        // from the polling thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                SimpleAttributeSet style = new SimpleAttributeSet();
                // Only level 0 is red; every other level is black.
                StyleConstants.setForeground(style, level == 0 ? Color.RED : Color.BLACK);
                Document doc = jTextPaneProtocol.getDocument();
                try {
                    // The text is appended as given, so callers supply their own trailing newline.
                    doc.insertString(doc.getLength(), time + "  " + text, style);
                } catch (BadLocationException ex) {
                }
                // Moving the caret to the end scrolls the pane to the newest line.
                jTextPaneProtocol.setCaretPosition(doc.getLength());
            }
        });
    }
    
    public int countInputValues() {
        return input_values.size();
    }
    
    public int countOutputValues() {
        return output_values.size();
    }
    
    /**
     * number must be below countInputValues(), or the list throws IndexOutOfBoundsException.
     */
    public Value getInputValue(int number) {
        return input_values.get(number);
    }
    
    public Value getOutputValue(int number) {
        return output_values.get(number);
    }
    
    /**
     * Unlike DO, AI and AO, no console is assigned here; the node's existing control is switched
     * to input mode.
     */
    public void insertDI(ModBusPinDataDI data) {
        jTreeObjNodeDI node = new jTreeObjNodeDI();
        node.setPinData(data);
        node.getControl().setModeInput();
        setupNode(node);
        // Appended as the last child, so after the next manageInputOutputValues it becomes the
        // last block output.
        insertNode(node, DMTN_IN);
    }
    
    public void insertDO(ModBusPinDataDO data) {
        jTreeObjNodeDO node = new jTreeObjNodeDO();
        node.setPinData(data);
        // DO pins get a switch console in output mode; the thread reads its ON and OFF state when
        // writing the coil.
        node.setControl(new ConsoleSwitchJPanel());
        node.getControl().setModeOutput();
        setupNode(node);
        insertNode(node, DMTN_OUT);
    }
    
    public void insertAI(ModBusPinDataAI data) {
        jTreeObjNodeAI node = new jTreeObjNodeAI();
        node.setPinData(data);
        // AI pins get a rotary console in input mode; the thread uses its value when it is not in
        // EXT mode.
        node.setControl(new ConsoleRotaryControlJPanel());
        node.getControl().setModeInput();
        setupNode(node);
        insertNode(node, DMTN_IN);
    }
    
    public void insertAO(ModBusPinDataAO data) {
        jTreeObjNodeAO node = new jTreeObjNodeAO();
        node.setPinData(data);
        // AO pins also use a rotary console, here in output mode.
        node.setControl(new ConsoleRotaryControlJPanel());
        node.getControl().setModeOutput();
        setupNode(node);
        insertNode(node, DMTN_OUT);
    }
    
    private void insertNode(DefaultMutableTreeNode node, DefaultMutableTreeNode parent) {
        // Inserting at the end fires the model event; expanding the parent keeps the new pin
        // visible.
        treeModel.insertNodeInto(node, parent, parent.getChildCount());
        jTree.expandPath(new TreePath(parent.getPath()));
    }
    
    /**
     * Übernimmt Name, Bemerkung, Einheit und Bereich des Pins in Knoten und Bedienfeld.
     */
    private void setupNode(DefaultMutableTreeNode node) {
        // At most one branch matches a node; any other node only gets nodeChanged.
        if (node instanceof jTreeObjNodeDI) {
            jTreeObjNodeDI nodeDI = (jTreeObjNodeDI) node;
            nodeDI.setToolTip(toolTip("Digitaler Eingang", nodeDI.getPinData().getBemerkung()));
            nodeDI.getControl().setSymbol(nodeDI.getPinData().getName());
        }
        if (node instanceof jTreeObjNodeDO) {
            jTreeObjNodeDO nodeDO = (jTreeObjNodeDO) node;
            nodeDO.setToolTip(toolTip("Digitaler Ausgang", nodeDO.getPinData().getBemerkung()));
            nodeDO.getControl().setSymbol(nodeDO.getPinData().getName());
        }
        if (node instanceof jTreeObjNodeAI) {
            jTreeObjNodeAI nodeAI = (jTreeObjNodeAI) node;
            ModBusPinDataAI pin = nodeAI.getPinData();
            nodeAI.setToolTip(toolTip("Analoger Eingang", pin.getBemerkung()));
            nodeAI.getControl().setSymbol(pin.getName());
            // Unit and range are copied to the console so the rotary control covers the pin's
            // min..max.
            nodeAI.getControl().setUnit(pin.getAIEinheit());
            nodeAI.getControl().setMin(pin.getAIMin());
            nodeAI.getControl().setMax(pin.getAIMax());
        }
        if (node instanceof jTreeObjNodeAO) {
            jTreeObjNodeAO nodeAO = (jTreeObjNodeAO) node;
            ModBusPinDataAO pin = nodeAO.getPinData();
            nodeAO.setToolTip(toolTip("Analoger Ausgang", pin.getBemerkung()));
            nodeAO.getControl().setSymbol(pin.getName());
            nodeAO.getControl().setUnit(pin.getAOEinheit());
            nodeAO.getControl().setMin(pin.getAOMin());
            nodeAO.getControl().setMax(pin.getAOMax());
        }
        // Lets the renderer pick up the new name and tooltip.
        treeModel.nodeChanged(node);
    }
    
    private String toolTip(String kind, String bemerkung) {
        // Example: kind "Digitaler Eingang" with an empty or null remark gives just the kind; with
        // remark "Pumpe" it gives "Digitaler Eingang: Pumpe".
        if (bemerkung == null || bemerkung.isEmpty()) return kind;
        return kind + ": " + bemerkung;
    }
    
    /**
     * Baut die Pins des Blocks aus dem Baum neu auf: Eingänge = Ausgänge des Kopplers,
     * Ausgänge = Eingänge des Kopplers, in der Reihenfolge des Baums.
     */
    public void manageInputOutputValues() {
        // Fresh Value objects replace the old ones on each call, so every pin restarts at its
        // default value: 0.0 for digital, min for analog.
        input_values.clear();
        for (int i = 0; i < DMTN_OUT.getChildCount(); i++) {
            TreeNode node = DMTN_OUT.getChildAt(i);
            // Children of other types are skipped, so only DO and AO nodes yield block inputs.
            if (node instanceof jTreeObjNodeDO) {
                input_values.add(digitalValue(((jTreeObjNodeDO) node).getPinData().getName()));
            }
            if (node instanceof jTreeObjNodeAO) {
                ModBusPinDataAO pin = ((jTreeObjNodeAO) node).getPinData();
                input_values.add(analogValue(pin.getName(), pin.getAOEinheit(), pin.getAOMin(), pin.getAOMax()));
            }
        }
        output_values.clear();
        // Coupler inputs become block outputs in the same tree order.
        for (int i = 0; i < DMTN_IN.getChildCount(); i++) {
            TreeNode node = DMTN_IN.getChildAt(i);
            if (node instanceof jTreeObjNodeDI) {
                output_values.add(digitalValue(((jTreeObjNodeDI) node).getPinData().getName()));
            }
            if (node instanceof jTreeObjNodeAI) {
                ModBusPinDataAI pin = ((jTreeObjNodeAI) node).getPinData();
                output_values.add(analogValue(pin.getName(), pin.getAIEinheit(), pin.getAIMin(), pin.getAIMax()));
            }
        }
        
        ModbusClient control = modbusThread.getControl();
        // Count, values and names go to the control in this order, first for inputs, then for
        // outputs.
        Value[] inputs = input_values.toArray(new Value[0]);
        control.setNumberOfInputs(inputs.length);
        control.setInputValues(inputs);
        for (int i = 0; i < inputs.length; i++) {
            control.setNameOfInputs(i, inputs[i].getName());
        }
        Value[] outputs = output_values.toArray(new Value[0]);
        control.setNumberOfOutputs(outputs.length);
        control.setOutputValues(outputs);
        for (int i = 0; i < outputs.length; i++) {
            control.setNameOfOutputs(i, outputs[i].getName());
        }
        // 15 px per row of the longer side plus 36; for example 3 inputs and 5 outputs give 15 * 5
        // + 36 = 111.
        control.setHeight(15 * Math.max(inputs.length, outputs.length) + 36);
    }
    
    /**
     * Digital pins are 0 to 5 V signals starting at 0; the thread counts values above 2.4 as high
     * when writing and reports 5.0 for a set input.
     */
    private Value digitalValue(String name) {
        Value value = new Value();
        value.setDev("Modbus Client");
        value.setName(name);
        value.setUnit("V");
        value.setMin(0.0);
        value.setMax(5.0);
        value.setValue(0.0);
        value.setDigital();
        return value;
    }
    
    private Value analogValue(String name, String unit, double min, double max) {
        Value value = new Value();
        value.setDev("Modbus Client");
        value.setName(name);
        value.setUnit(unit);
        value.setMin(min);
        value.setMax(max);
        // Analog values start at the pin's minimum.
        value.setValue(min);
        value.setAnalog();
        return value;
    }
    
    /**
     * Zeigt das Bedienfeld des gewählten Pins.
     */
    private void showConsole() {
        // Clearing first means at most one console is shown; a non-pin node or an empty selection
        // leaves the panel empty.
        jPanelConsole.removeAll();
        Object node = jTree.getLastSelectedPathComponent();
        if (node instanceof jTreeObjNodeDI) jPanelConsole.add(((jTreeObjNodeDI) node).getControl());
        if (node instanceof jTreeObjNodeDO) jPanelConsole.add(((jTreeObjNodeDO) node).getControl());
        if (node instanceof jTreeObjNodeAI) jPanelConsole.add(((jTreeObjNodeAI) node).getControl());
        if (node instanceof jTreeObjNodeAO) jPanelConsole.add(((jTreeObjNodeAO) node).getControl());
        // revalidate and repaint are needed after changing the children of a visible container.
        jPanelConsole.revalidate();
        jPanelConsole.repaint();
    }
    
    /**
     * Übernimmt geänderte Pins in den Block (unter der Sperre der Hauptschleife).
     */
    private void applyPinChange(Runnable change) {
        // getLock returns null until the main loop's control exists; the change then runs without
        // a lock.
        Lock lock = modbusThread.getLock();
        if (lock != null) lock.lock();
        try {
            // Tree change, list rebuild and configuration flag run under one lock, so cycle, which
            // takes the same lock to snapshot children and values, sees either the old or the new
            // configuration.
            change.run();
            manageInputOutputValues();
            modbusThread.getControl().setConfChange();
        } finally {
            // Unlocks in finally, so a throwing change does not leave the main loop blocked.
            if (lock != null) lock.unlock();
        }
    }
    
    private void addDI() {
        // The dialog is modal, so setVisible blocks until it closes and the result can be read
        // right after.
        final JDialogModBusPinDI dialog = new JDialogModBusPinDI(this, true);
        dialog.setModBusPinData(new ModBusPinDataDI());
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
        // Only OK adds the pin; any other close leaves the tree unchanged.
        if (dialog.getCloseByOkay()) {
            applyPinChange(new Runnable() { public void run() { insertDI(dialog.getPinData()); } });
        }
    }
    
    private void addDO() {
        final JDialogModBusPinDO dialog = new JDialogModBusPinDO(this, true);
        dialog.setModBusPinData(new ModBusPinDataDO());
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
        if (dialog.getCloseByOkay()) {
            applyPinChange(new Runnable() { public void run() { insertDO(dialog.getPinData()); } });
        }
    }
    
    private void addAI() {
        final JDialogModBusPinAI dialog = new JDialogModBusPinAI(this, true);
        dialog.setModBusPinData(new ModBusPinDataAI());
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
        if (dialog.getCloseByOkay()) {
            applyPinChange(new Runnable() { public void run() { insertAI(dialog.getPinData()); } });
        }
    }
    
    private void addAO() {
        final JDialogModBusPinAO dialog = new JDialogModBusPinAO(this, true);
        dialog.setModBusPinData(new ModBusPinDataAO());
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
        if (dialog.getCloseByOkay()) {
            applyPinChange(new Runnable() { public void run() { insertAO(dialog.getPinData()); } });
        }
    }
    
    /**
     * Bearbeitet den gewählten Pin; "Neu" legt mit den Eingaben einen weiteren Pin an.
     */
    private void editPin() {
        // Kept final so the Runnables passed to applyPinChange can refer to it.
        final Object node = jTree.getLastSelectedPathComponent();
        if (node instanceof jTreeObjNodeDI) {
            final JDialogModBusPinDI dialog = new JDialogModBusPinDI(this, true);
            // The dialog gets the node's existing pin data; on OK the node is only refreshed by
            // setupNode, with no new data set on it.
            dialog.setModBusPinData(((jTreeObjNodeDI) node).getPinData());
            dialog.activateNew();
            dialog.setLocationRelativeTo(this);
            dialog.setVisible(true);
            // New is checked before OK: it inserts a further pin from the dialog's data and leaves
            // the selected node as it is.
            if (dialog.getCloseByNew()) {
                applyPinChange(new Runnable() { public void run() { insertDI(dialog.getPinData()); } });
            } else if (dialog.getCloseByOkay()) {
                applyPinChange(new Runnable() { public void run() { setupNode((jTreeObjNodeDI) node); } });
            }
        }
        // Same pattern for a digital output.
        if (node instanceof jTreeObjNodeDO) {
            final JDialogModBusPinDO dialog = new JDialogModBusPinDO(this, true);
            dialog.setModBusPinData(((jTreeObjNodeDO) node).getPinData());
            dialog.activateNew();
            dialog.setLocationRelativeTo(this);
            dialog.setVisible(true);
            if (dialog.getCloseByNew()) {
                applyPinChange(new Runnable() { public void run() { insertDO(dialog.getPinData()); } });
            } else if (dialog.getCloseByOkay()) {
                applyPinChange(new Runnable() { public void run() { setupNode((jTreeObjNodeDO) node); } });
            }
        }
        // Same pattern for an analog input.
        if (node instanceof jTreeObjNodeAI) {
            final JDialogModBusPinAI dialog = new JDialogModBusPinAI(this, true);
            dialog.setModBusPinData(((jTreeObjNodeAI) node).getPinData());
            dialog.activateNew();
            dialog.setLocationRelativeTo(this);
            dialog.setVisible(true);
            if (dialog.getCloseByNew()) {
                applyPinChange(new Runnable() { public void run() { insertAI(dialog.getPinData()); } });
            } else if (dialog.getCloseByOkay()) {
                applyPinChange(new Runnable() { public void run() { setupNode((jTreeObjNodeAI) node); } });
            }
        }
        // Same pattern for an analog output.
        if (node instanceof jTreeObjNodeAO) {
            final JDialogModBusPinAO dialog = new JDialogModBusPinAO(this, true);
            dialog.setModBusPinData(((jTreeObjNodeAO) node).getPinData());
            dialog.activateNew();
            dialog.setLocationRelativeTo(this);
            dialog.setVisible(true);
            if (dialog.getCloseByNew()) {
                applyPinChange(new Runnable() { public void run() { insertAO(dialog.getPinData()); } });
            } else if (dialog.getCloseByOkay()) {
                applyPinChange(new Runnable() { public void run() { setupNode((jTreeObjNodeAO) node); } });
            }
        }
    }
    
    private void deletePin() {
        final Object node = jTree.getLastSelectedPathComponent();
        // Only pin nodes can be deleted; parameter and group nodes are ignored without a message.
        if (node instanceof jTreeObjNodeDI || node instanceof jTreeObjNodeDO || node instanceof jTreeObjNodeAI || node instanceof jTreeObjNodeAO) {
            Object[] options = {"Ja", "Nein"};
            int n = JOptionPane.showOptionDialog(this,
                "Soll der Pin wirklich gelöscht werden?",
                "Löschen eines Pins",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                options,
                options[0]);
            // YES_OPTION is 0, the index of "Ja"; "Nein" or closing the dialog deletes nothing.
            if (n == JOptionPane.YES_OPTION) {
                // Removal runs under the lock so the tree and the block's value lists shrink
                // together.
                applyPinChange(new Runnable() { public void run() { treeModel.removeNodeFromParent((DefaultMutableTreeNode) node); } });
                // Refreshes the console so the removed pin's panel is no longer shown.
                showConsole();
            }
        }
    }
    
    /**
     * Zeigt zu jedem Knoten Name und Tooltip.
     */
    private static class ModbusTreeCellRenderer extends DefaultTreeCellRenderer {
        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            // The base call sets default text, icons and selection colours; the checks below only
            // override text and tooltip.
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
            // Stays null for nodes that match no case, which removes their tooltip.
            String tip = null;
            Object userObject = ((DefaultMutableTreeNode) value).getUserObject();
            if (userObject instanceof jTreeObjParameter) {
                jTreeObjParameter parameter = (jTreeObjParameter) userObject;
                setText(parameter.getName() + ": " + parameter.getValue());
                tip = parameter.getToolTip();
            }
            // Group nodes keep their default text and get a fixed tooltip.
            if (value instanceof jTreeObjNodeKoppler) tip = "Modbus TCP Koppler";
            if (value instanceof jTreeObjNodeInput) tip = "Eingänge des Kopplers (Ausgänge des Blocks)";
            if (value instanceof jTreeObjNodeOutput) tip = "Ausgänge des Kopplers (Eingänge des Blocks)";
            if (value instanceof jTreeObjNodeDI) {
                // Pin nodes render as kind prefix plus pin name, for example "DI Pumpe", with the
                // tooltip set by setupNode.
                setText("DI " + ((jTreeObjNodeDI) value).getPinData().getName());
                tip = ((jTreeObjNodeDI) value).getToolTip();
            }
            if (value instanceof jTreeObjNodeDO) {
                setText("DO " + ((jTreeObjNodeDO) value).getPinData().getName());
                tip = ((jTreeObjNodeDO) value).getToolTip();
            }
            if (value instanceof jTreeObjNodeAI) {
                setText("AI " + ((jTreeObjNodeAI) value).getPinData().getName());
                tip = ((jTreeObjNodeAI) value).getToolTip();
            }
            if (value instanceof jTreeObjNodeAO) {
                setText("AO " + ((jTreeObjNodeAO) value).getPinData().getName());
                tip = ((jTreeObjNodeAO) value).getToolTip();
            }
            setToolTipText(tip);
            // Returns the renderer itself, as DefaultTreeCellRenderer does, so one component
            // paints every cell.
            return this;
        }
    }
}
