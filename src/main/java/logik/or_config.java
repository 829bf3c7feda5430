package logik;

/**
 * Parameter-Dialog des OR-Gatters: der Dialog von nand_config mit eigenem Titel.
 */
public class or_config extends nand_config {

    public or_config(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Set after super, so it replaces any title set by or_config's parent.
        setTitle("OR - Parameter");
    }
}
