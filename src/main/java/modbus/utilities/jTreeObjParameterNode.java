/*
 * Adds no state to DefaultMutableTreeNode; the constructors forward to the superclass, and the
 * no-argument one relies on the implicit super() call.
 */
package modbus.utilities;

import javax.swing.tree.DefaultMutableTreeNode;

public class jTreeObjParameterNode extends DefaultMutableTreeNode {

  public jTreeObjParameterNode()
  {
  }

  public jTreeObjParameterNode(Object userObject)
  {
      super(userObject);
  }

  public jTreeObjParameterNode(Object userObject, boolean allowsChildren)
  {
      super(userObject, allowsChildren);
  }

}
