package codierer;

/**
 * Ein HEX-7-Segment-Codierer mit vier Eingängen (Wertigkeit 1, 2, 4, 8)
 * und sieben Ausgängen a bis g für die Sieben-Segment-Anzeige.
 * Angezeigt werden 0 bis 9 und A, b, C, d, E, F.
 *
 * Diese Klasse ist vom BCD-7-Segment-Codierer abgeleitet und ersetzt dessen Segmenttabelle.
 */
public class codierer_hex_7segment extends codierer_bcd_7segment
{
    // Segmente a bis g je Eingangswert 0 bis F
    private static final int[][] TABELLE= {
        {1, 1, 1, 1, 1, 1, 0},  // 0
        {0, 1, 1, 0, 0, 0, 0},  // 1
        {1, 1, 0, 1, 1, 0, 1},  // 2
        {1, 1, 1, 1, 0, 0, 1},  // 3
        {0, 1, 1, 0, 0, 1, 1},  // 4
        {1, 0, 1, 1, 0, 1, 1},  // 5
        {1, 0, 1, 1, 1, 1, 1},  // 6
        {1, 1, 1, 0, 0, 0, 0},  // 7
        {1, 1, 1, 1, 1, 1, 1},  // 8
        {1, 1, 1, 1, 0, 1, 1},  // 9
        {1, 1, 1, 0, 1, 1, 1},  // A
        {0, 0, 1, 1, 1, 1, 1},  // b
        {1, 0, 0, 1, 1, 1, 0},  // C
        {0, 1, 1, 1, 1, 0, 1},  // d
        {1, 0, 0, 1, 1, 1, 1},  // E
        {1, 0, 0, 0, 1, 1, 1}   // F
    };

    /**
     * Liefert den exakten Bezeichner der Klasse, um ein Element eindeutig zu identifizieren.
     *
     * @return Der vollständige Klassenname der erzeugenden Klasse als ein String
     */
    @Override
    public String getType()
    {
        // Must differ from the BCD type string. Otherwise a saved HEX element would be written
        // with the BCD type.
        return "codierer.codierer_hex_7segment";
    }

    /**
     * Passes its own 16-row table to the protected BCD constructor. Inputs, outputs, size and
     * evaluation are inherited, so values 10 to 15 show letters instead of a dark display.
     */
    public codierer_hex_7segment()
    {
        super("HEX 7Seg", "HEX-7Segment-Codierer - Parameter", TABELLE);
    }
}
