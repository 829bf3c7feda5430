/*
 * A Swing tree node that carries a ModBusPinDataDO, a ConsoleSwitchJPanel and a tooltip string.
 */
package modbus.utilities;

import javax.swing.tree.DefaultMutableTreeNode;

import lanroNex.ConsoleSwitchJPanel;

public class jTreeObjNodeDO extends DefaultMutableTreeNode {
    /**
     * The field initializer gives each node its own ModBusPinDataDO, whichever constructor is
     * used.
     */
    private ModBusPinDataDO PinData = new ModBusPinDataDO();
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
     * No constructor creates a control or sets a tooltip, so getControl and getToolTip return null
     * until the setters are called.
     */
    public jTreeObjNodeDO() {
    }

    public jTreeObjNodeDO(Object userObject) {
        super(userObject);
    }

    public jTreeObjNodeDO(Object userObject, boolean allowsChildren) {
        super(userObject, allowsChildren);
    }

    public ModBusPinDataDO getPinData() {
        return PinData;
    }

    public void setPinData(ModBusPinDataDO data) {
        this.PinData = data;
    }
    
}
