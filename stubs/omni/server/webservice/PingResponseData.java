/*
 * Stand-in for the OmniControl licence server (web service omni.server.webservice), which
 * cannot be had here. It answers in this process; its licence check always refuses.
 */
package omni.server.webservice;

public class PingResponseData {

    private String host = "";
    private String ip = "";
    private String state = "";

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
