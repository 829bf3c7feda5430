/*
 * A Swing tree node that carries a ModBusPinDataAI, a ConsoleRotaryControlJPanel and a tooltip
 * string.
 */
package modbus.utilities;

import javax.swing.tree.DefaultMutableTreeNode;

import lanroNex.ConsoleRotaryControlJPanel;

public class jTreeObjNodeAI extends DefaultMutableTreeNode {
    /**
     * Unlike the other fields, this one has package access. It is created fresh for every node
     * whichever constructor runs.
     */
    ModBusPinDataAI PinData = new ModBusPinDataAI();
    private ConsoleRotaryControlJPanel control;
    private String ToolTip;

    public String getToolTip() {
        return ToolTip;
    }

    public void setToolTip(String data) {
        ToolTip = data;
    }

    public ConsoleRotaryControlJPanel getControl() {
        return control;
    }

    public void setControl(ConsoleRotaryControlJPanel data) {
        this.control = data;
    }

    /**
     * Only this constructor sets a tooltip; the other two leave ToolTip null, and every
     * constructor leaves control null.
     */
    public jTreeObjNodeAI() {
        this.ToolTip = "Analoger Eingang";
    }

    public jTreeObjNodeAI(Object userObject) {
        super(userObject);
    }

    public jTreeObjNodeAI(Object userObject, boolean allowsChildren) {
        super(userObject, allowsChildren);
    }

    public ModBusPinDataAI getPinData() {
        return PinData;
    }

    public void setPinData(ModBusPinDataAI data) {
        this.PinData = data;
    }
    
}
