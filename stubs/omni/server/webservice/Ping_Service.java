/*
 * Stand-in for the OmniControl licence server (web service omni.server.webservice), which
 * cannot be had here. It answers in this process; its licence check always refuses.
 */
package omni.server.webservice;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class Ping_Service {

    // The ping answers "alive" with this machine's host name and address
    public Ping getPingPort() {
        return () -> {
            try {
                InetAddress local = InetAddress.getLocalHost();
                PingResponseData data = new PingResponseData();
                data.setHost(local.getHostName());
                data.setIp(local.getHostAddress());
                data.setState("alive");
                return data;
            } catch (UnknownHostException ex) {
                throw new UnknownHostException_Exception(ex.getMessage());
            }
        };
    }
}
