package mathe;

/**
 * Parameter-Dialog des Multiplizierers: der Dialog von add_config mit eigenem Titel.
 */
public class mul_config extends add_config {

    public mul_config(java.awt.Frame parent, boolean modal) {
        // Set after super, so it replaces any title set by add_config.
        super(parent, modal);
        setTitle("Multiplizierer - Parameter");
    }
}
