/*
 * Drives the process models end to end through the running program's user interface. Each test
 * places a model with Program.add and feeds its inputs from Pegel or Sollwertgeber elements wired
 * to it. It then presses window buttons with the mouse robot or picks popup items, and polls the
 * model's outputs with Program.waitUntil until the expected level shows. Outputs are read as
 * observer values at input -1, and a model's window is reached through its get_plotter method.
 * Every parameter dialog follows one order: open it with Program.later, wait for the titled
 * dialog, edit it on the event thread, click OK later and wait until it closes.
 */
package modelle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import modelle.parkhaus.ParkhausPlotter;
import modelle.rolltreppe.Rolltreppe;
import observer.Control;
import observer.Program;

/** The ten process models behind the licence check: created as the menu does, driven through wires, their windows and popups. */
class ModelleTest {

    /**
     * Menu commands in a fixed order: the project-file test uses the index as id and as position
     * in its model array, and its wires and checks rely on indexes 2, 3, 4, 5, 8 and 9.
     */
    private static final String[] MODELLE = {"Ampelkreuzung", "Elektromotor", "Fallmagazin", "Lufterhitzer", "Parkhaus",
        "Rolltreppe", "Tanksystem", "Transportband", "Umsetzer", "Zugangstor"};

    /**
     * Each test starts from a new project, as closeProject does after the last one, so controls
     * and windows of an earlier test don't linger.
     */
    @BeforeEach
    void emptyProject() {
        Program.newProject();
    }

    /** Leaves no model window on the screen for the tests that follow. */
    @AfterAll
    static void closeProject() {
        Program.newProject();
    }

    @Test
    void ampelkreuzungShowsRequestsAndReportsCarsAndPedestrians() {
        Control ampel = model("Ampelkreuzung", 420, 210);
        high(ampel, 5, 150, 200); // PHFN: Bedarfsanforderung Nord quittiert
        AbstractButton fussgaenger = button(ampel, "Fussgängerübergang - HS - Nord");
        // The lamp is polled rather than asserted at once, because the model reacts some time
        // after the wire goes HIGH.
        Program.waitUntil(() -> Color.GREEN.equals(fussgaenger.getBackground()), "request lamp north green");
        click(button(ampel, "Induktionsschleife - HS - Nord"));
        Program.waitUntil(() -> out(ampel, 0) == 5.0, "BHN: car on the induction loop");
        // The button is held with a real mouse press instead of clicked, since output 4 is 5.0
        // only while it stays pressed and drops to 0.0 on release.
        mouse(fussgaenger, true);
        Program.waitUntil(() -> out(ampel, 4) == 5.0, "SHFN while the button is pressed");
        mouse(fussgaenger, false);
        Program.waitUntil(() -> out(ampel, 4) == 0.0, "SHFN released");
    }

    @Test
    void elektromotorRefusesAPercentSignalAndTurnsOnVolts() {
        Control motor = model("Elektromotor", 420, 210);
        // The geber first sends %, which the motor refuses; refused answers that dialog, and the
        // same geber is then switched to V with the same 100 to 230 range.
        Control geber = refused(motor, 0, "100", "230", "Modell Elektromotor - Fehlermeldung", "Spannung (U) hat eine nicht definierte Einheit V");
        sollwert(geber, "V", "100", "230");
        // Output 1 is the speed; above 500 it shows the motor turning on the 100 V minimum the
        // geber sends at 0 %.
        Program.waitUntil(() -> out(motor, 1) > 500.0, "speed n");
        // the window's thread rewrites its fields every 60 ms: read them until U shows
        Program.waitUntil(() -> Program.find(window(motor), c -> c instanceof JTextField && ((JTextField) c).getText().trim().startsWith("100")) != null,
            "window shows U = 100 V");
    }

    @Test
    void lufterhitzerHeatsOnVoltsAndResetCoolsIt() {
        Control luft = model("Lufterhitzer", 420, 210);
        Control geber = refused(luft, 0, "12", "24", "Modell Lufterhitzer - Fehlermeldung", "Spannung Heizung (Uh) hat eine nicht definierte Einheit V");
        sollwert(geber, "V", "12", "30"); // maximum above the 24 V of Uh
        // A maximum of 30 exceeds the 24 V allowed for Uh, so this configuration is refused and
        // its dialog answered before the valid range is set.
        assertTrue(Program.answer("Modell Lufterhitzer - Fehlermeldung", "Okay").contains("(Uh) ist größer als das festgelegte Maximum"));
        sollwert(geber, "V", "12", "24");
        // Output 0 is the temperature; with the geber at its 12 V minimum, rising above 22 shows
        // the heater working.
        Program.waitUntil(() -> out(luft, 0) > 22.0, "temperature rises");
        popup(luft, "Zurücksetzen");
        Program.waitUntil(() -> out(luft, 0) < 21.0, "reset to the ambient 20 °C");
    }

    @Test
    void tanksystemFillsFromMilliampereAndResetEmptiesIt() {
        Control tank = model("Tanksystem", 420, 210);
        Control geber = refused(tank, 0, "10", "20", "Modell Tanksystem - Fehlermeldung", "Einlauf-Ventil (Gi) hat eine nicht definierte Einheit mA");
        sollwert(geber, "mA", "10", "20");
        // Output 0 is the level of tank 1, fed from the Gi valve at the geber's 10 mA minimum.
        Program.waitUntil(() -> out(tank, 0) > 0.2, "tank 1 fills");
        double filled = out(tank, 0);
        popup(tank, "Zurücksetzen");
        // The threshold is half the level captured before the reset, so the check holds however
        // far the tank had filled.
        Program.waitUntil(() -> out(tank, 0) < filled / 2, "reset empties tank 1");
    }

    @Test
    void fallmagazinFeedsStonesAndShowsItsLamps() {
        Control magazin = model("Fallmagazin", 420, 210);
        // A new magazine starts with a stone already on the pusher, reported on output 1.
        Program.waitUntil(() -> out(magazin, 1) == 5.0, "B2: a stone lies on the pusher");
        click(button(magazin, "Alle Werkstücke entfernen"));
        Program.waitUntil(() -> out(magazin, 1) == 0.0, "no stone");
        AbstractButton neu = button(magazin, "Neues Werkstück ins Fallmagazin");
        // The click waits until the button is enabled, since a disabled button would take the
        // press and add no stone.
        Program.waitUntil(neu::isEnabled, "new stone enabled");
        click(neu);
        Program.waitUntil(() -> out(magazin, 1) == 5.0, "the new stone falls onto the pusher");
        click(button(magazin, "Alle Werkstücke entfernen"));
        Program.waitUntil(() -> out(magazin, 1) == 0.0, "emptied again");
        popup(magazin, "Zurücksetzen");
        Program.waitUntil(() -> out(magazin, 1) == 5.0, "reset refills the magazine");
        high(magazin, 3, 150, 200); // P1: Leuchte In Betrieb
        // The lamp colour is checked on the parent of the label found by its text, not on the
        // label itself.
        Component lampe = Program.find(window(magazin), c -> c instanceof JLabel && "In Betrieb".equals(((JLabel) c).getText())).getParent();
        Program.waitUntil(() -> Color.GREEN.equals(lampe.getBackground()), "lamp In Betrieb");
        high(magazin, 0, 150, 330); // 1M1: pusher out
        Program.waitUntil(() -> out(magazin, 0) == 5.0, "B1: pusher at its end");
    }

    @Test
    void parkhausLetsACarOntoTheLoopAndOpensTheBarrier() {
        Control parkhaus = model("Parkhaus", 420, 210);
        click(button(parkhaus, "ins Parkhaus"));
        Program.waitUntil(() -> out(parkhaus, 2) == 5.0, "1B3: car on the induction loop");
        high(parkhaus, 0, 150, 330); // 1K1: the LED display asks for the fee
        // The display panel is taken from the ParkhausPlotter window so it can be rendered off
        // screen below.
        JPanel display = ((ParkhausPlotter) window(parkhaus)).get_plotter_panel();
        // Paints the panel into an image on the event thread and samples pixel (166, 190), masking
        // off alpha with 0xFFFFFF; the display counts as drawn once that pixel no longer has the
        // background colour 0x5CE904.
        Program.waitUntil(() -> Program.onEdt(() -> {
            BufferedImage image = new BufferedImage(display.getWidth(), display.getHeight(), BufferedImage.TYPE_INT_RGB);
            display.paint(image.getGraphics());
            return (image.getRGB(166, 190) & 0xFFFFFF) != 0x5CE904; // the second glyph of line 2 covers the background
        }), "the LED display draws its glyphs");
        high(parkhaus, 1, 150, 200); // 1M1: barrier up
        Program.waitUntil(() -> out(parkhaus, 0) == 0.0 && out(parkhaus, 1) == 5.0, "1B1 / 1B2: barrier open");
        Program.waitUntil(() -> out(parkhaus, 2) == 0.0, "the car drives on");
        // Output 9 counts parked cars: 1.0 once the car has left the loop and taken a box.
        Program.waitUntil(() -> out(parkhaus, 9) == 1.0, "the car parks: CNT");
        click(button(parkhaus, "aus dem Parkhaus"));
        Program.waitUntil(() -> out(parkhaus, 9) == 0.0, "the car leaves its box");
        popup(parkhaus, "Zurücksetzen");
        Program.waitUntil(() -> out(parkhaus, 9) == 0.0 && out(parkhaus, 2) == 0.0, "reset clears the cars");
    }

    @Test
    void rolltreppeRunsAndReportsLightBarriersAndSwitches() {
        Control treppe = model("Rolltreppe", 420, 210);
        high(treppe, 4, 150, 120); // Q1 Hauptschütz
        // The Pegel on Q2 is kept so it can be switched LOW again once the escalator has moved.
        Control hoch = high(treppe, 5, 220, 300); // Q2 hoch
        Rolltreppe modell = (Rolltreppe) treppe;
        // Movement is read from the model's clock, reached by casting the control to Rolltreppe.
        Program.waitUntil(() -> modell.get_modell().get_Clock() > 0.2, "escalator moves");
        level(hoch, false);
        AbstractButton b1 = button(treppe, "(B1)");
        // B1 reads 5.0 while its light barrier is free and drops to 0.0 only while its button is
        // held.
        assertEquals(5.0, out(treppe, 0));
        mouse(b1, true);
        Program.waitUntil(() -> out(treppe, 0) == 0.0, "B1 interrupted");
        mouse(b1, false);
        AbstractButton s2 = button(treppe, "(S2)");
        mouse(s2, true);
        // Both values are awaited together: B1 back at 5.0 after the release and S2 at 5.0 while
        // held.
        Program.waitUntil(() -> out(treppe, 0) == 5.0 && out(treppe, 4) == 5.0, "B1 free, S2 pressed");
        mouse(s2, false);
        popup(treppe, "Zurücksetzen");
        // Reset shows as the clock back at 0.0, together with S2 released.
        Program.waitUntil(() -> modell.get_modell().get_Clock() == 0.0 && out(treppe, 4) == 0.0, "reset");
    }

    @Test
    void transportbandCarriesAStonePastItsSensors() {
        Control band = model("Transportband", 420, 210);
        click(button(band, "Metallischer Stein"));
        Program.waitUntil(() -> out(band, 1) == 5.0, "BOpt: stone at the start");
        high(band, 1, 150, 200); // K2: band on
        // With K2 HIGH the metal stone leaves BOpt at the start, output 1 back to 0.0, and reaches
        // the inductive sensor BInd on output 0.
        Program.waitUntil(() -> out(band, 0) == 5.0 && out(band, 1) == 0.0, "BInd: metal stone at the inductive sensor");
        popup(band, "Zurücksetzen");
        Program.waitUntil(() -> out(band, 0) == 0.0, "reset clears the band");
    }

    @Test
    void umsetzerFeedsStonesAndMovesItsPusher() {
        Control umsetzer = model("Umsetzer", 420, 210);
        // A new Umsetzer starts with a stone on the pusher on output 5 and the pusher retracted on
        // output 0.
        Program.waitUntil(() -> out(umsetzer, 5) == 5.0 && out(umsetzer, 0) == 5.0, "B4: stone on the pusher, 1B1: pusher in");
        click(button(umsetzer, "Alle Werkstücke entfernen"));
        Program.waitUntil(() -> out(umsetzer, 5) == 0.0, "no stone");
        AbstractButton neu = button(umsetzer, "Neues Werkstück");
        Program.waitUntil(neu::isEnabled, "new stone enabled");
        click(neu);
        Program.waitUntil(() -> out(umsetzer, 5) == 5.0, "the new stone falls onto the pusher");
        click(button(umsetzer, "Alle Werkstücke entfernen"));
        Program.waitUntil(() -> out(umsetzer, 5) == 0.0, "emptied again");
        popup(umsetzer, "Zurücksetzen");
        Program.waitUntil(() -> out(umsetzer, 5) == 5.0, "reset refills");
        high(umsetzer, 0, 150, 200); // 1M1: pusher out
        Program.waitUntil(() -> out(umsetzer, 0) == 0.0, "1B1: pusher left");
    }

    @Test
    void zugangstorOpensAndReportsRammschutzAndMotorProtection() {
        Control tor = model("Zugangstor", 420, 210);
        // The Pegel on Q1 is kept and set LOW again once B3 reports the gate has left its closed
        // position.
        Control auf = high(tor, 1, 150, 200); // Q1: Tor auf
        Program.waitUntil(() -> out(tor, 2) == 5.0, "B3: gate no longer closed");
        level(auf, false);
        AbstractButton ramm = button(tor, "(B1)");
        // B1 is normally closed: 5.0 at rest, 0.0 only while its button is held.
        assertEquals(5.0, out(tor, 0));
        mouse(ramm, true);
        Program.waitUntil(() -> out(tor, 0) == 0.0, "B1 while the ram guard is hit (NC)");
        mouse(ramm, false);
        Program.waitUntil(() -> out(tor, 0) == 5.0, "B1 released");
        popup(tor, "Zurücksetzen");
        Program.waitUntil(() -> out(tor, 2) == 0.0, "reset closes the gate");
        click(button(tor, "(F1)"));
        Program.waitUntil(() -> out(tor, 3) == 0.0, "F1 tripped (NC)");
        // The F1 status label is found by its prefix, then its text is polled until it ends in
        // "false".
        JLabel status = (JLabel) Program.find(window(tor), c -> c instanceof JLabel && ((JLabel) c).getText().startsWith("F1 - "));
        Program.waitUntil(() -> status.getText().endsWith("false"), "status line F1");
    }

    @Test
    void everyModelHidesShowsAndIsRenamed() {
        for (int index = 0; index < MODELLE.length; index++) {
            String name = MODELLE[index];
            // Places the models in a grid of five per row, 110 apart and 290 between rows: index 7
            // lands at x = 60 + 2 · 110 = 280, y = 160 + 290 = 450.
            Control model = model(name, 60 + (index % 5) * 110, 160 + (index / 5) * 290);
            Window window = window(model);
            // The title is read on the event thread, with the model's window cast to Frame.
            assertEquals("Modell " + name, Program.onEdt(() -> ((java.awt.Frame) window).getTitle()));
            popup(model, "Modell ausblenden");
            // Hiding is confirmed twice: the window no longer shows and the popup offers "Modell
            // einblenden" in place of "Modell ausblenden".
            Program.waitUntil(() -> !window.isShowing() && item(model, "Modell einblenden") != null, name + " hidden");
            popup(model, "Modell einblenden");
            Program.waitUntil(() -> window.isShowing() && item(model, "Modell ausblenden") != null, name + " shown");
            Program.onEdt(() -> {
                // Closing the window with a WINDOW_CLOSING event is expected to leave the model in
                // the same hidden state the popup item does.
                window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
                return null;
            });
            Program.waitUntil(() -> !window.isShowing() && item(model, "Modell einblenden") != null, name + " closed");
            // configurateElement is started through Program.later, so the test thread goes on to
            // wait for the dialog it opens.
            Program.later(() -> model.configurateElement(null));
            JDialog dialog = Program.waitForDialog("Modell " + name + " - Parameter");
            // The device field is the text field that still holds the model's current name.
            JTextField device = (JTextField) Program.find(dialog, c -> c instanceof JTextField && name.equals(((JTextField) c).getText()));
            Program.onEdt(() -> {
                device.setText(name + " 2");
                return null;
            });
            Program.clickLater(Program.button(dialog, "OK"));
            Program.closed(dialog, name + " renamed");
            assertEquals(name + " 2", model.getName());
        }
    }

    @Test
    void aProjectFileLoadsAllModelsWithTheirWindowsAndRunsThem(@TempDir File dir) throws Exception {
        StringBuilder controls = new StringBuilder();
        StringBuilder connects = new StringBuilder();
        for (int index = 0; index < MODELLE.length; index++) {
            // Types are "modelle." plus the lower-cased menu name, except Ampelkreuzung, whose
            // type is "ampel".
            String type = MODELLE[index].equals("Ampelkreuzung") ? "ampel" : MODELLE[index].toLowerCase();
            // Each model gets id(index), the name "<name> geladen" and x = 60 + index · 90, so
            // Zugangstor at index 9 sits at 870; Tanksystem also receives its valve settings.
            controls.append("<control type=\"modelle.").append(type).append("\" id=\"").append(id(index)).append("\"><name>").append(MODELLE[index])
                    .append(" geladen</name><pos_x>").append(60 + index * 90).append("</pos_x><pos_y>100</pos_y>")
                    .append(type.equals("tanksystem") ? "<valve_ab>5.0</valve_ab><valve_bc>5.0</valve_bc><selected_out_valve>3</selected_out_valve>" : "")
                    .append("</control>");
        }
        // a Pegel that is HIGH from the first step on: Fallmagazin 1M1, Parkhaus 1M1, Rolltreppe Q1 and Q2, Umsetzer 1M1, Zugangstor Q1
        controls.append("<control type=\"quellen.pegel\" id=\"").append(id(10)).append("\"><name>Ein</name><value>true</value><pos_x>60</pos_x>")
                .append("<pos_y>400</pos_y><outputs><output id=\"0\"><signal>Ein</signal><max>5.0</max><min>0.0</min><unit>V</unit></output></outputs></control>");
        // Each pair is {model index, input}: {5, 4} and {5, 5} feed Rolltreppe Q1 and Q2 from the
        // one Pegel.
        int[][] wires = {{2, 0}, {4, 1}, {5, 4}, {5, 5}, {8, 0}, {9, 1}};
        for (int[] wire : wires) {
            // Every connect leads from output 0 of the Pegel (a_input -1) into input wire[1] of
            // the model (b_output -1).
            connects.append("<connect><a_id>").append(id(10)).append("</a_id><a_input>-1</a_input><a_output>0</a_output><b_id>").append(id(wire[0]))
                    .append("</b_id><b_input>").append(wire[1]).append("</b_input><b_output>-1</b_output><points></points></connect>");
        }
        // Controls come before connects inside the omnicontrol root, and the XML is packed as an
        // .ocz archive.
        File file = project(dir, "<omnicontrol><version>2.0</version><controls>" + controls + "</controls><connects>" + connects + "</connects></omnicontrol>");
        // Loads through the Projekt menu and the file chooser, as a user would.
        Program.menu("Projekt", "Laden");
        Program.chooseFile(file);
        // Eleven controls are expected: the ten models and the Pegel.
        Program.waitUntil(() -> Program.panel().getControlList().size() == MODELLE.length + 1, "ten models and a Pegel loaded");
        Control[] model = new Control[MODELLE.length];
        // Models are matched by their loaded names, so model[i] follows MODELLE order whatever
        // order the panel lists them in.
        for (Control control : Program.panel().getControlList()) {
            for (int index = 0; index < MODELLE.length; index++) {
                if (control.getName().equals(MODELLE[index] + " geladen")) {
                    model[index] = control;
                }
            }
        }
        for (Control control : model) {
            // A name that wasn't found leaves null in the array; the null check inside the
            // condition keeps window(control) from being called on it.
            Program.waitUntil(() -> control != null && window(control).isShowing(), "window of a loaded model");
        }
        // Fallmagazin's stone on the pusher and the Lufterhitzer at about its ambient temperature
        // show the loaded models are running.
        Program.waitUntil(() -> out(model[2], 1) == 5.0 && out(model[3], 0) > 19.9, "loaded models run");
        // driven from the first step, they start moving then instead of jumping to their end positions
        assertEquals(5.0, out(model[4], 0), "Parkhaus 1B1: the barrier needs about 1 s");
        // Runs the program on for a short span; each value checked next is one a moving part holds
        // while still on its way to its end.
        Program.run(700);
        assertEquals(0.0, out(model[2], 0), "Fallmagazin B1: the pusher needs about 4 s");
        // A clock below 1.0 shows the escalator started from 0 rather than jumping forward.
        assertTrue(((Rolltreppe) model[5]).get_modell().get_Clock() < 1.0, "Rolltreppe steps stay in the picture");
        assertEquals(0.0, out(model[8], 1), "Umsetzer 1B2: the pusher needs about 3 s");
        assertEquals(5.0, out(model[9], 2), "Zugangstor B3: opening");
        assertEquals(5.0, out(model[9], 1), "Zugangstor B2: not yet open");
        assertEquals(5.0, out(model[9], 3), "Zugangstor F1: no overload");
    }

    private static String id(int index) {
        // A UUID-shaped id whose last group is the index padded to twelve digits: id(10), the
        // Pegel, ends in 000000000010.
        return String.format("00000000-0000-0000-0000-%012d", index);
    }

    // --- helpers: the user's actions on the program ---

    /** Places a model as the menu does and moves its window out of the way of the panel. */
    private static Control model(String command, int x, int y) {
        Control model = Program.add(command, x, y);
        Window window = window(model);
        // The window is awaited before it is moved, and the move is done on the event thread.
        Program.waitUntil(window::isShowing, "window of " + command);
        Program.onEdt(() -> {
            window.setLocation(620, 420);
            return null;
        });
        return model;
    }

    private static Window window(Control model) {
        try {
            // get_plotter is looked up by reflection on the concrete model class; any reflection
            // failure becomes an AssertionError that fails the test.
            return (Window) model.getClass().getMethod("get_plotter").invoke(model);
        } catch (ReflectiveOperationException ex) {
            throw new AssertionError(ex);
        }
    }

    private static double out(Control control, int output) {
        // Reads the given output as an observer value, passing -1 as the input index.
        return control.getObserverValue(-1, output).getValue();
    }

    /** A Pegel set HIGH and wired to the given input. */
    private static Control high(Control target, int input, int x, int y) {
        Control pegel = Program.add("Pegel", x, y);
        // The Pegel is set HIGH before it is wired, so the target sees HIGH as soon as the wire
        // exists.
        level(pegel, true);
        Program.wire(pegel, 0, target, input);
        return pegel;
    }

    private static void level(Control pegel, boolean high) {
        // Opens the Pegel dialog, clicks HIGH or LOW and then OK, and waits for it to close so the
        // next step sees the new level.
        Program.later(() -> pegel.configurateElement(null));
        JDialog dialog = Program.waitForDialog("Pegel - Parameter");
        Program.clickLater(Program.button(dialog, high ? "HIGH" : "LOW"));
        Program.clickLater(Program.button(dialog, "OK"));
        Program.closed(dialog, "Pegel dialog closed");
    }

    /**
     * Wires a Sollwertgeber in % to an analog input and answers the model's refusal of the unit. The range already fits,
     * so that setting the unit later passes through no other refused state.
     */
    private static Control refused(Control target, int input, String min, String max, String title, String reason) {
        Control geber = Program.add("Sollwertgeber", 150, 200);
        // The unit is set to % before wiring, so the wire itself triggers the refusal dialog
        // answered below.
        sollwert(geber, "%", min, max);
        Program.wire(geber, 0, target, input);
        // Program.answer clicks Okay on the titled dialog and returns its message, which must
        // contain the given reason.
        String message = Program.answer(title, "Okay");
        assertTrue(message.contains(reason), message);
        return geber;
    }

    /** Sets unit and range of a Sollwertgeber; its slider stays at 0 %, so it sends the minimum. */
    private static void sollwert(Control geber, String unit, String min, String max) {
        Program.later(() -> geber.configurateElement(null));
        JDialog dialog = Program.waitForDialog("Sollwertgeber - Parameter");
        // The three fields are private members of the dialog, read by reflection through field and
        // filled on the event thread.
        Program.onEdt(() -> {
            field(dialog, "textfield_unit").setText(unit);
            field(dialog, "textfield_min").setText(min);
            field(dialog, "textfield_max").setText(max);
            return null;
        });
        Program.clickLater(Program.button(dialog, "OK"));
        Program.closed(dialog, "Sollwertgeber dialog closed");
    }

    private static JTextField field(JDialog dialog, String name) throws ReflectiveOperationException {
        // Looks the name up among the fields declared by the dialog's own class; an unknown name
        // throws NoSuchFieldException, and setAccessible lifts the private access.
        java.lang.reflect.Field field = dialog.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (JTextField) field.get(dialog);
    }

    private static JMenuItem item(Control control, String text) {
        // Scans the popup's direct components on the event thread for an exact text match,
        // returning null when none matches; the hide and show checks rely on that null.
        return Program.onEdt(() -> {
            for (Component component : control.getPopupMenu().getComponents()) {
                if (component instanceof JMenuItem && text.equals(((JMenuItem) component).getText())) {
                    return (JMenuItem) component;
                }
            }
            return null;
        });
    }

    private static void popup(Control control, String text) {
        JMenuItem item = item(control, text);
        // A missing item fails here, naming its text, rather than as a NullPointerException in the
        // click.
        assertTrue(item != null, "popup item " + text);
        Program.clickLater(item);
    }

    /** A button of the model's window, found by a part of its text or its tooltip. */
    private static AbstractButton button(Control model, String part) {
        // String.valueOf turns a missing tooltip into "null", so a button without a tooltip is
        // matched by its text alone.
        Component found = Program.find(window(model), c -> c instanceof AbstractButton
                && (((AbstractButton) c).getText().contains(part) || String.valueOf(((AbstractButton) c).getToolTipText()).contains(part)));
        assertTrue(found != null, "button " + part);
        return (AbstractButton) found;
    }

    private static void click(Component component) {
        // A full click is a press followed by a release at the component's centre.
        mouse(component, true);
        mouse(component, false);
    }

    /** Presses or releases the left mouse button over a component with the robot. */
    private static void mouse(Component component, boolean down) {
        // The screen position is read on the event thread; the robot aims at the centre, so a 100
        // × 30 button at (200, 300) is hit at (250, 315).
        Point point = Program.onEdt(() -> {
            Point screen = component.getLocationOnScreen();
            return new Point(screen.x + component.getWidth() / 2, screen.y + component.getHeight() / 2);
        });
        Program.robot().mouseMove(point.x, point.y);
        // waitForIdle after the move and after the press or release lets the event queue handle
        // each step before the next.
        Program.robot().waitForIdle();
        if (down) {
            Program.robot().mousePress(InputEvent.BUTTON1_DOWN_MASK);
        } else {
            Program.robot().mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        }
        Program.robot().waitForIdle();
    }

    /** Writes a project file as the program saves it: programm.xml and its MD5 in an .ocz archive. */
    private static File project(File dir, String xml) throws Exception {
        byte[] data = xml.getBytes(StandardCharsets.UTF_8);
        // MD5 of the UTF-8 bytes as 32 lowercase hex digits; %032x keeps the leading zeros that
        // BigInteger's own text would drop.
        String hash = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        File file = new File(dir, "modelle.ocz");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("programm.xml"));
            zip.write(data);
            // The hash goes into its own entry, written as ASCII after programm.xml.
            zip.putNextEntry(new ZipEntry("programm.hash"));
            zip.write(hash.getBytes(StandardCharsets.US_ASCII));
            // putNextEntry closes the previous entry, so only the last one is closed here; the try
            // block then closes the archive.
            zip.closeEntry();
        }
        return file;
    }
}
