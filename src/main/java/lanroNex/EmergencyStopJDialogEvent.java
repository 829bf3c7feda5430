/*
 * Carries one emergency-stop notification: a text message plus either a latch state set by
 * setState or a closing flag set by setClosing. The state stays null unless set, and closing
 * starts false.
 */
package lanroNex;

import java.util.EventObject;

public class EmergencyStopJDialogEvent extends EventObject {
    
    private final String message;
    private Boolean state;
    private Boolean closing;

    public void setState(Boolean state) {
        this.state = state;
    }

    public Boolean getState() {
        return state;
    }

    public void setClosing() {
        this.closing = true;
    }

    public Boolean isClosing() {
        return (this.closing);
    }
    
    public EmergencyStopJDialogEvent(Object source, String message) {
        super(source);
        this.message = message;
        this.closing = false;
    }

    public String getMessage() {
        return message;
    }
}
