/*
 * Adds nothing to DefaultMutableTreeNode; each constructor passes its arguments to the superclass,
 * so only the class type differs.
 */
package modbus.utilities;

import javax.swing.tree.DefaultMutableTreeNode;

public class jTreeObjNodeInput extends DefaultMutableTreeNode {

  public jTreeObjNodeInput()
  {

  }

  public jTreeObjNodeInput(Object userObject)
  {
    super(userObject);
  }

  public jTreeObjNodeInput(Object userObject, boolean allowsChildren)
  {
    super(userObject, allowsChildren);
  }
}
