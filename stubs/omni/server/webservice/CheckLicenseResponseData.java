/*
 * Stand-in for the OmniControl licence server (web service omni.server.webservice), which
 * cannot be had here. It answers in this process; its licence check always refuses.
 */
package omni.server.webservice;

public class CheckLicenseResponseData {

    private String licensed = "";
    private String reason = "";
    private String innovation = "";
    private String checksum = "";

    public String getLicensed() {
        return licensed;
    }

    public String getReason() {
        return reason;
    }

    public String getInnovation() {
        return innovation;
    }

    public String getChecksum() {
        return checksum;
    }

    void set(String licensed, String reason, String innovation, String checksum) {
        this.licensed = licensed;
        this.reason = reason;
        this.innovation = innovation;
        this.checksum = checksum;
    }
}
