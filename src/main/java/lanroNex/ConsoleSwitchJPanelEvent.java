/*
 * Immutable event holding a source, managed by EventObject, and a message that cannot change
 * afterwards.
 */
package lanroNex;

import java.util.EventObject;

public class ConsoleSwitchJPanelEvent extends EventObject {
    
    private final String message;

    public ConsoleSwitchJPanelEvent(Object source, String message) {
        super(source);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
