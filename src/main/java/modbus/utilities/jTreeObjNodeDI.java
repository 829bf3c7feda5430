/*
 * A Swing tree node that carries a ModBusPinDataDI, a ConsoleSwitchJPanel and a tooltip string.
 */
package modbus.utilities;

import javax.swing.tree.DefaultMutableTreeNode;

import lanroNex.ConsoleSwitchJPanel;

public class jTreeObjNodeDI extends DefaultMutableTreeNode {
    /**
     * The field initializer creates a separate ModBusPinDataDI for every node, whichever
     * constructor runs.
     */
    private ModBusPinDataDI PinData = new ModBusPinDataDI();
    private ConsoleSwitchJPanel control;
    private String ToolTip;

    public String getToolTip() {
        return ToolTip;
    }

    public void setToolTip(String data) {
        ToolTip = data;
    }

    public ConsoleSwitchJPanel getControl() {
        return control;
    }

    public void setControl(ConsoleSwitchJPanel data) {
        control = data;
    }

    /**
     * Only this constructor creates a control; nodes built with a user object have a null control.
     * ToolTip stays null in all three constructors.
     */
    public jTreeObjNodeDI() {
        this.control = new ConsoleSwitchJPanel();
    }

    public jTreeObjNodeDI(Object userObject) {
        super(userObject);
    }

    public jTreeObjNodeDI(Object userObject, boolean allowsChildren) {
        super(userObject, allowsChildren);
    }

    public ModBusPinDataDI getPinData() {
        return PinData;
    }

    public void setPinData(ModBusPinDataDI data) {
        this.PinData = data;
    }
    
}
