/*
 * Callback that receives this dial's mode and value change events.
 */
package lanroNex;

import java.util.EventListener;

public interface ConsoleRotaryControlJPanelListener extends EventListener {
   public void advertisement(ConsoleRotaryControlJPanelEvent event);
}
