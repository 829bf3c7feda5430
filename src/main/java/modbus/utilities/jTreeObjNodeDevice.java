/*
 * A Swing tree node that carries, besides its user object, a tooltip text, a digital/analog flag,
 * an input/output flag, a channel count and four lists of pin data, one each for analog input,
 * analog output, digital input and digital output. Callers fill the lists through the getters,
 * which hand out the node's own list objects, so additions go straight into the node.
 */
package modbus.utilities;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

public class jTreeObjNodeDevice extends DefaultMutableTreeNode {

  private String                    ToolTip;
  private Boolean                   digital, input;
  private int                       channels;

  /**
   * The field initializers create all four lists for every constructor; the no-argument
   * constructor then replaces them with fresh empty lists.
   */
  private List<ModBusPinDataAI>     PinDataAI = new ArrayList<ModBusPinDataAI>();
  private List<ModBusPinDataAO>     PinDataAO = new ArrayList<ModBusPinDataAO>();
  private List<ModBusPinDataDI>     PinDataDI = new ArrayList<ModBusPinDataDI>();
  private List<ModBusPinDataDO>     PinDataDO = new ArrayList<ModBusPinDataDO>();

  public jTreeObjNodeDevice()
  {
    super();
    PinDataAI = new ArrayList<ModBusPinDataAI>();
    PinDataAO = new ArrayList<ModBusPinDataAO>();
    PinDataDI = new ArrayList<ModBusPinDataDI>();
    PinDataDO = new ArrayList<ModBusPinDataDO>();
  }

  public List<ModBusPinDataAI> getListPinDataAI()
  {
    return PinDataAI;
  };

  public List<ModBusPinDataAO> getListPinDataAO()
  {
    return PinDataAO;
  };

  public List<ModBusPinDataDI> getListPinDataDI()
  {
    return PinDataDI;
  };

  public List<ModBusPinDataDO> getListPinDataDO()
  {
    return PinDataDO;
  };

  public jTreeObjNodeDevice(Object userObject)
  {
    super(userObject);
  }

  public jTreeObjNodeDevice(Object userObject, boolean allowsChildren)
  {
    super(userObject, allowsChildren);
  }

  /**
   * One Boolean holds both states: setDigital and setAnalog write it, and isAnalog returns its
   * negation.
   */
  public void setDigital()
  {
    digital = true;
  }

  public void setAnalog()
  {
    digital = false;
  }

  public Boolean isDigital()
  {
    return digital;
  }

  public Boolean isAnalog()
  {
    return !digital;
  }

  /**
   * Same pattern as the digital flag: isOutput returns the negation of the input flag.
   */
  public void setInput()
  {
    input = true;
  }

  public void setOutput()
  {
    input = false;
  }

  public Boolean isInput()
  {
    return input;
  }

  public Boolean isOutput()
  {
    return !input;
  }

  public int getChannels()
  {
    return channels;
  }

  public void setChannels(int data)
  {
    channels = data;
  }

  public String getToolTip()
  {
    return ToolTip;
  }

  public void setToolTip(String data)
  {
    ToolTip = data;
  }
}
