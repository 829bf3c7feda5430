/*
 * Records one message together with the wall-clock time it was created and tells whether that time
 * is more than two seconds in the past.
 */
package modbus.utilities;

public class PinError {
    private final String Message;
    private final long MilliSeconds;

    public PinError(String Message) {
        this.Message = Message;
        this.MilliSeconds = System.currentTimeMillis();
    }

    public String getMessage() {
        return Message;
    }

    public long getMilliSeconds() {
        return MilliSeconds;
    }
    
    /**
     * The comparison is strict: created at t, this returns false at t+2000 ms and true at t+2001
     * ms.
     */
    public boolean isOlderThanTwoSeconds() {
        return System.currentTimeMillis() - MilliSeconds > 2000;
    }

    @Override
    public String toString() {
        return "PinError{" + "Message=" + Message + ", MilliSeconds=" + MilliSeconds + '}';
    }
    
    
}
