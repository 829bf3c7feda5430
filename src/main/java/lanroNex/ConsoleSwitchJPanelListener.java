/*
 * Callback contract for receiving ConsoleSwitchJPanel position changes.
 */
package lanroNex;

import java.util.EventListener;

public interface ConsoleSwitchJPanelListener extends EventListener {
    
  public void advertisement(ConsoleSwitchJPanelEvent event);

}
