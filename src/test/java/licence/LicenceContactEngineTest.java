/*
 * Checks the licence client against a live server: the ping must succeed, the reported host must
 * be this machine's host name, and the licence check must be refused with "false" and a non-empty
 * reason from the server.
 */
package licence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;

import org.junit.jupiter.api.Test;

class LicenceContactEngineTest {

    @Test
    void serverIsAliveButRefusesTheLicence() throws Exception {
        LicenceContactEngine engine = new LicenceContactEngine();
        assertTrue(engine.pingLicenceServer());
        assertEquals(InetAddress.getLocalHost().getHostName(), engine.getHost());

        assertFalse(engine.checkLicence());
        assertEquals("false", engine.getLicensed());
        assertFalse(engine.getReason().isEmpty(), "the server's reason is carried over");
    }
}
