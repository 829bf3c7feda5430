package utilities;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * This class is used to get the current date and time from an NTP Server
 */
public class rfc_5905_ntpclient {

	/**
	 * Seconds from 1900 to 1970: (70 * 365 + 17 leap days) * 86400 = 2208988800.
	 */
	private final static double SECONDS_1900_TO_EPOCH = 2208988800.0;
	private final static int NTP_PORT = 123;

	/**
	 * Get current date and time
	 * 
	 * @param serverName
	 *            NTP Server
	 * @return -1 on error or current time on success
	 */
	public static long currentTime(String serverName) {
		try {
			DatagramSocket socket = new DatagramSocket();
			final InetAddress address = InetAddress.getByName(serverName);

			byte[] buf = new rfc_5905_ntp_message().toByteArray();
			DatagramPacket packet = new DatagramPacket(buf, buf.length, address,
					NTP_PORT);
			socket.send(packet);

			// Reuses the 48-byte request buffer, so any longer reply is cut to 48 bytes.
			packet = new DatagramPacket(buf, buf.length);
			// After 10 s without a reply, receive throws InterruptedIOException and the method
			// returns -1.
			socket.setSoTimeout(10000);
			try {
				socket.receive(packet);
			} catch (final InterruptedIOException iie) {
				socket.close();
				return -1;
			}

			// Local arrival time, taken right after receive so it does not add to the offset.
			final double destinationTimestamp = System.currentTimeMillis()
					/ 1000.0 + SECONDS_1900_TO_EPOCH;
			final rfc_5905_ntp_message msg = new rfc_5905_ntp_message(packet.getData());
			// With T1=100, T2=105, T3=105.1 and T4=100.2, the offset is (5 + 4.9) / 2 = 4.95 s.
			final double localClockOffset = ((msg.ReceiveTimestamp - msg.OriginTimestamp) + (msg.TransmitTimestamp - destinationTimestamp)) / 2.0;

			socket.close();
			// Result is milliseconds since 1970, the local clock corrected by the offset.
			long rv = (long) (System.currentTimeMillis() + localClockOffset
					* 1000.0);
			
			return rv;
		} catch (final IOException ioe) {
			return -1;
		}
	}
}
