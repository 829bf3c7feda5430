/*
 * Stand-in for the OmniControl licence server (web service omni.server.webservice), which
 * cannot be had here. It answers in this process; its licence check always refuses.
 */
package omni.server.webservice;

public interface Ping {

    PingResponseData ping() throws UnknownHostException_Exception;
}
