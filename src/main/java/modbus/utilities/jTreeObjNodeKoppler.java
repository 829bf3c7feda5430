/*
 * Adds nothing to DefaultMutableTreeNode; each constructor passes its arguments to the superclass,
 * so only the class type differs.
 */
package modbus.utilities;

import javax.swing.tree.DefaultMutableTreeNode;

public class jTreeObjNodeKoppler extends DefaultMutableTreeNode {

  public jTreeObjNodeKoppler()
  {

  }

  public jTreeObjNodeKoppler(Object userObject)
  {
    super(userObject);
  }

  public jTreeObjNodeKoppler(Object userObject, boolean allowsChildren)
  {
    super(userObject, allowsChildren);
  }
}
