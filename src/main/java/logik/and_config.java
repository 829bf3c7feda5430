package logik;

/**
 * Parameter-Dialog des AND-Gatters: der Dialog von nand_config mit eigenem Titel.
 */
public class and_config extends nand_config {

    public and_config(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Set after super, so it replaces any title set by nand_config.
        setTitle("AND - Parameter");
    }
}
