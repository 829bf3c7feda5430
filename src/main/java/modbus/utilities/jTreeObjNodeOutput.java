/*
 * Adds nothing to DefaultMutableTreeNode; each constructor passes its arguments to the superclass,
 * so only the class type differs.
 */
package modbus.utilities;

import javax.swing.tree.DefaultMutableTreeNode;

public class jTreeObjNodeOutput extends DefaultMutableTreeNode {

  public jTreeObjNodeOutput()
  {

  }

  public jTreeObjNodeOutput(Object userObject)
  {
    super(userObject);
  }

  public jTreeObjNodeOutput(Object userObject, boolean allowsChildren)
  {
    super(userObject, allowsChildren);
  }

}
