/*
 * Stand-in for the OmniControl licence server (web service omni.server.webservice), which
 * cannot be had here. It answers in this process; its licence check always refuses.
 */
package omni.server.webservice;

public interface CheckLicense {

    CheckLicenseResponseData checkLicense(String software, String version, String language, String mac, String md5);
}
