package flipflop;

/**
 * Parameter-Dialog des RS-Flipflops: der Dialog von sr_flipflop_config mit eigenem Titel.
 */
public class rs_flipflop_config extends sr_flipflop_config {

    /**
     * Set after super(...) so this title replaces the one from the parent dialog.
     */
    public rs_flipflop_config(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("RS-Flipflop - Parameter");
    }
}
