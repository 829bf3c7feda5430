/*
 * A Swing tree node that carries a ModBusPinDataAO, a ConsoleRotaryControlJPanel and a tooltip
 * string, each replaceable through setters.
 */
package modbus.utilities;

import javax.swing.tree.DefaultMutableTreeNode;

import lanroNex.ConsoleRotaryControlJPanel;

public class jTreeObjNodeAO extends DefaultMutableTreeNode {
    /**
     * The field initializer gives every node its own ModBusPinDataAO, whichever constructor is
     * used.
     */
    private ModBusPinDataAO PinData = new ModBusPinDataAO();
    private ConsoleRotaryControlJPanel control;
    private String ToolTip;

    public ModBusPinDataAO getPinData() {
        return PinData;
    }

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
        control = data;
    }

    /**
     * None of the constructors sets a tooltip or a control, so both stay null until their setters
     * are called.
     */
    public jTreeObjNodeAO() {
    }

    public jTreeObjNodeAO(Object userObject) {
        super(userObject);
    }

    public jTreeObjNodeAO(Object userObject, boolean allowsChildren) {
        super(userObject, allowsChildren);
    }

    public void setPinData(ModBusPinDataAO data) {
        this.PinData = data;
    }
    
}
