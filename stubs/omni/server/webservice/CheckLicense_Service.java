/*
 * Stand-in for the OmniControl licence server (web service omni.server.webservice), which
 * cannot be had here. It answers in this process; its licence check always refuses.
 */
package omni.server.webservice;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CheckLicense_Service {

    private static final String REASON = "Für dieses Gerät ist keine Lizenz registriert.";

    // The licence check always refuses; the checksum is made as the client checks it
    public CheckLicense getCheckLicensePort() {
        return (software, version, language, mac, md5) -> {
            CheckLicenseResponseData data = new CheckLicenseResponseData();
            String licensed = "false";
            String innovation = "";
            data.set(licensed, REASON, innovation, md5("CheckIt" + software + version + language + mac + innovation + licensed + REASON));
            return data;
        };
    }

    private static String md5(String input) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException ex) {
            return "";
        }
    }
}
