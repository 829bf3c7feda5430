/*
 * Abstract base for pin data that holds a name and a remark, both starting as empty strings. It
 * leaves XML exchange through an Element and a Document, and the four mode checks (DI, DO, AI,
 * AO), to subclasses.
 */
package modbus.utilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Gemeinsame Basis der Pin-Daten (DI, DO, AI, AO) eines Modbus-Kopplers.
 */
public abstract class ModBusPinData {
    private String name = "";
    private String bemerkung = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBemerkung() {
        return bemerkung;
    }

    public void setBemerkung(String bemerkung) {
        this.bemerkung = bemerkung;
    }

    public abstract void setAllParameterAsXml(Element eElement);

    public abstract void getAllParameterAsXml(Document xml_doc, Element xml_data);

    public abstract boolean isModeDI();

    public abstract boolean isModeDO();

    public abstract boolean isModeAI();

    public abstract boolean isModeAO();
}
