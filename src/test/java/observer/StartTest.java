/*
 * Checks the program's start-up and exit paths: the info dialog, the licence dialog with its proxy
 * settings, and the two ways a user can end the program. The proxy test points user.home at a
 * temporary directory so that the stored proxy file lands there, and restores it afterwards. The
 * exit tests launch Exits in a JVM of its own on the same class path, because ending the program
 * ends the whole process, and they expect exit code 0.
 */
package observer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import licence.Licence;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @TempDir
    Path dir;

    @Test
    void infoShowsVersionAndCopyrightOfTheLicenceDialog() {
        Program.newProject();
        Program.menu("Hilfe", "Info über OmniControl");
        JDialog info = Program.waitForDialog("Info über Omni Control");
        assertTrue(label(info, "Version: 3.6.9f"));
        assertTrue(label(info, "© 2017 by Jan Muster"));
        // The button is clicked without waiting, and the test then waits until the dialog has
        // closed.
        Program.clickLater(Program.button(info, "Ok"));
        Program.closed(info, "info closed");
    }

    @Test
    void licenceDialogKeepsTheProxyAndRunsRestricted() {
        Program.start();
        String home = System.getProperty("user.home");
        // Setting user.home before the licence dialog is created makes the proxy file resolve
        // under the temporary directory, at the path checked below.
        System.setProperty("user.home", dir.toString());
        try {
            Licence licence = Program.onEdt(() -> new Licence(null, true));
            Program.later(() -> licence.setVisible(true));
            Program.waitUntil(licence::isShowing, "licence dialog");
            assertTrue(label(licence, "Der Lizenzserver ist erreichbar."));

            Program.clickLater(Program.button(licence, "Proxy"));
            JDialog proxy = Program.waitForDialog("Proxy - Parameter");
            JTextField host = (JTextField) Program.find(proxy, c -> c instanceof JTextField);
            // The host field starts disabled, and ticking the proxy check box is what enables it.
            assertFalse(host.isEnabled());
            Program.onEdt(() -> {
                ((JCheckBox) Program.find(proxy, c -> c instanceof JCheckBox)).doClick();
                host.setText("proxy.local");
                return null;
            });
            assertTrue(host.isEnabled());
            Program.clickLater(Program.button(proxy, "OK"));
            // Pressing OK with only a host set is refused with a message about the port, and the
            // proxy dialog stays open so that the port can be filled in.
            assertTrue(Program.answer("Übergabe der Parameter", "OK").contains("Port"));
            JTextField port = (JTextField) Program.find(proxy, c -> c instanceof JTextField && c != host);
            Program.onEdt(() -> {
                port.setText("3128");
                return null;
            });
            Program.clickLater(Program.button(proxy, "OK"));
            File stored = dir.resolve("OmniControl/Properties/Proxy.data").toFile();
            Program.waitUntil(stored::exists, "proxy stored");
            // The licence dialog is enabled again once the server search that follows storing the
            // proxy has finished.
            Program.waitUntil(() -> licence.isEnabled(), "server searched again");

            Program.clickLater(Program.button(licence, "Ok"));
            // Pressing Ok on a device with no registered licence shows a refusal and leaves access
            // restricted.
            String refusal = Program.answer("OmniControl -  Probleme bei der Lizenzierung", "Ok");
            assertTrue(refusal.contains("Reason: Für dieses Gerät ist keine Lizenz registriert."));
            assertTrue(licence.get_access_restricted());
        } finally {
            // Restoring user.home in finally keeps later tests in this JVM out of the temporary
            // directory, even when an assertion fails.
            System.setProperty("user.home", home);
        }
    }

    @Test
    void abbruchInTheLicenceDialogEndsTheProgram() throws Exception {
        assertEquals(0, run("abbruch", null));
    }

    @Test
    void beendenAsksToSaveAChangedProject() throws Exception {
        File file = dir.resolve("beenden.ocz").toFile();
        assertEquals(0, run("beenden", file));
        assertTrue(file.exists());
    }

    /** Runs the program in a JVM of its own, worked by {@link Exits}; returns its exit code. */
    private static int run(String mode, File file) throws Exception {
        // Uses the running JVM's executable, falling back to "java" on the path, together with the
        // test class path so that Exits can load the program's classes.
        String java = ProcessHandle.current().info().command().orElse("java");
        ProcessBuilder builder = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), Exits.class.getName(), mode,
            file == null ? "" : file.getAbsolutePath());
        builder.inheritIO();
        Process process = builder.start();
        try {
            // Waits at most 60 seconds for the child to end; destroyForcibly in finally stops a
            // child that is still running either way.
            assertTrue(process.waitFor(60, TimeUnit.SECONDS), "the program ended");
            return process.exitValue();
        } finally {
            process.destroyForcibly();
        }
    }

    /**
     * True when some label in the container shows exactly this text.
     */
    private static boolean label(java.awt.Container container, String text) {
        return Program.find(container, c -> c instanceof JLabel && text.equals(((JLabel) c).getText())) != null;
    }

    /** Ends the program the two ways a user can; the exit code 3 means it did not end. */
    public static final class Exits {
        public static void main(String[] args) throws Exception {
            // In "abbruch" mode the program's main runs on a daemon thread, which does not keep
            // the JVM alive, while this thread presses Abbruch in the licence window.
            if (args[0].equals("abbruch")) {
                Thread main = new Thread(() -> {
                    try {
                        OmniControl.main(new String[0]);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex);
                    }
                });
                main.setDaemon(true);
                main.start();
                java.awt.Window licence = Program.waitForWindow(w -> w instanceof Licence, "licence dialog");
                Program.clickLater(Program.button((java.awt.Container) licence, "Abbruch"));
            } else {
                // Placing a NOT gate changes the project, so ending the program asks to save it;
                // answering "Ja" leads to the chooser, which picks the path the parent test
                // checks.
                Program.menu("Funktionsbausteine", "Digitale Funktionsbausteine", "Logik-Gatter", "NOT");
                Program.placeNewBlock(200, 200);
                Program.menu("Projekt", "OmniControl beenden");
                Program.answer("Speichern des Projektes", "Ja");
                Program.chooseFile(new File(args[1]));
            }
            // The program has 20 seconds to exit with its own code before this fallback exit runs.
            Thread.sleep(20000);
            System.exit(3);
        }
    }
}
