package zaehler;

/**
 * Parameter-Dialog des Zählers: der Dialog von latch.latch_config mit eigenem Titel.
 */
public class zaehler_config extends latch.latch_config {

    public zaehler_config(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Set after super() so that it replaces any title the parent dialog sets.
        setTitle("Zähler - Parameter");
    }
}
