/*
 * Callback contract for receiving emergency-stop state and closing events.
 */
package lanroNex;

import java.util.EventListener;

public interface EmergencyStopJDialogListener extends EventListener {
    
  public void advertisement(EmergencyStopJDialogEvent event);

}
