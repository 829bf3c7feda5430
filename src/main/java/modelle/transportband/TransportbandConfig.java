/*
 * Sets up the conveyor model's parameter dialog by reusing the parent dialog with its own title
 * and the value 120, then filling the pin table with three model inputs and two model outputs,
 * each group under its own section header.
 */
package modelle.transportband;

import modelle.fallmagazin.FallmagazinConfig;

// Parameter-Dialog des Transportbands: wie beim Fallmagazin, mit der Tabelle der eigenen Ein- und Ausgänge
public class TransportbandConfig extends FallmagazinConfig {

        public TransportbandConfig(java.awt.Frame parent, boolean modal) {
                super(parent, modal, "Transportband", 120);
        }

        @Override
        protected void addPins() {
                addSectionHeader("Eingänge des Modells", 0);
                addPin("K1", "Magnet", 2);
                addPin("K2", "Band an", 3);
                addPin("K3", "Band rückwärts", 4);
                addSectionHeader("Ausgänge des Modells", 5);
                addPin("BInd", "Sensor induktiv", 7);
                addPin("BOpt", "Sensor optisch", 8);
        }
}
