/*
 * Immutable event carrying its source, kept by EventObject, plus a text message fixed at
 * construction.
 */
package lanroNex;

import java.util.EventObject;

public class ConsoleRotaryControlJPanelEvent extends EventObject {
    
    private final String message;

    public ConsoleRotaryControlJPanelEvent(Object source, String message) {
        super(source);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
