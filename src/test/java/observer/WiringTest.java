package observer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.InputEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WiringTest {

    @BeforeEach
    void emptyProject() {
        Program.newProject();
    }

    @Test
    void switchDrivesLampAlongAWire() {
        Program.menu("Funktionsbausteine", "Digitale Funktionsbausteine", "Quellen", "Taster / Schalter");
        Control schalter = Program.placeNewBlock(100, 100);
        Program.menu("Funktionsbausteine", "Digitale Funktionsbausteine", "Talnora", "Signal-Leuchte");
        Control leuchte = Program.placeNewBlock(300, 100);
        Program.wire(schalter, 0, leuchte, 0);
        Program.run(100);
        assertEquals(0.0, leuchte.getObserverValue(0, -1).getValue());
        // the default Taster closes while it is pressed
        java.awt.Point button = Program.screen(schalter.getFrameX(14) + 13, schalter.getFrameY(5) + 13);
        Program.robot().mouseMove(button.x, button.y);
        Program.robot().mousePress(InputEvent.BUTTON1_DOWN_MASK);
        Program.waitUntil(() -> leuchte.getObserverValue(0, -1).getValue() == 5.0, "lamp lit");
        Program.robot().mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        Program.waitUntil(() -> leuchte.getObserverValue(0, -1).getValue() == 0.0, "lamp off");
    }
}
