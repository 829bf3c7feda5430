package utilities;

/**
 * Holds the 48-byte NTP header. The timestamps are seconds since 1900 as a double, so the fraction
 * is part of the value.
 */
public class rfc_5905_ntp_message {
	public byte LI_LeapIndicator = 0;
	public byte VN_VersionNumber = 3;
	public byte Mode = 0;
	public short Stratum = 0;
	public byte Poll = 0;
	public byte Precision = 0;
	public double RootDelay = 0.0;
	public double RootDispersion = 0.0;
	public byte[] ReferenceId = { 0, 0, 0, 0 };
	public double ReferenceTimestamp = 0.0;
	public double OriginTimestamp = 0.0;
	public double ReceiveTimestamp = 0.0;
	public double TransmitTimestamp = 0.0;

	/**
	 * Needs at least 48 bytes, or it throws ArrayIndexOutOfBoundsException. The 16.16 fields read
	 * bytes 00 01 80 00 as 1 + 0.5 = 1.5 s. RootDelay reads its first byte signed, so a first byte
	 * of 0x80 or above gives a negative delay.
	 */
	public rfc_5905_ntp_message(byte[] array) {
		// Represents the leap second notification
		LI_LeapIndicator = (byte) (array[0] >> 6 & 0x03);

		// Represents the NTP version
		VN_VersionNumber = (byte) (array[0] >> 3 & 0x07);

		// Represents the actual mode of communication
		Mode = (byte) (array[0] & 0x07);

		// Specifies the Stratum
		Stratum = uByteToShort(array[1]);

		// Specifies the poll interval exponent
		Poll = array[2];

		// Specifies the precision of the system clock
		Precision = array[3];

		/*
		 * RootDelay holds the total roundtrip delay in seconds to the primary
		 * reference source, 16.16 fixed point format.
		 */
		RootDelay = array[4] * 256.0 + uByteToShort(array[5])
				+ uByteToShort(array[6]) / 256.0
				+ uByteToShort(array[7]) / 65536.0;
		/*
		 * RootDispersion holds the nominal error relative to the primary
		 * reference source, 16.16 fixed point format.
		 */
		RootDispersion = uByteToShort(array[8]) * 256.0
				+ uByteToShort(array[9]) + uByteToShort(array[10]) / 256.0
				+ uByteToShort(array[11]) / 65536.0;
		// Reference Clock-Identifier
		ReferenceId[0] = array[12];
		ReferenceId[1] = array[13];
		ReferenceId[2] = array[14];
		ReferenceId[3] = array[15];
		// ReferenceTimestamp
		ReferenceTimestamp = ArrayData2Timestamp(array, 16);
		// OriginTimestamp
		OriginTimestamp = ArrayData2Timestamp(array, 24);
		// ReceiveTimestamp
		ReceiveTimestamp = ArrayData2Timestamp(array, 32);
		// TransmitTimestamp
		TransmitTimestamp = ArrayData2Timestamp(array, 40);
	}

	/**
	 * Client request: Mode 3 with the default version 3, and every other field zero except the
	 * transmit time.
	 */
	public rfc_5905_ntp_message() {
		Mode = 3;
		// ms seit 1970 in Sekunden seit 1900 umrechnen
		TransmitTimestamp = System.currentTimeMillis() / 1000.0 + 2208988800.0;
	}

	public byte[] toByteArray() {
		byte[] packet = new byte[48];

		// The layout is 2 bits LI, 3 bits VN and 3 bits Mode, so 0, 3 and 3 give 0x1B. Larger
		// values spill into the neighbouring bits.
		packet[0] = (byte) (LI_LeapIndicator << 6 | VN_VersionNumber << 3
				| Mode);
		packet[1] = (byte) Stratum;
		packet[2] = Poll;
		packet[3] = Precision;

		// 16.16 fixed point, truncated toward zero: 1.5 s becomes 98304 = 0x00018000.
		int delay = (int) (RootDelay * 65536.0);
		packet[4] = (byte) (delay >> 24 & 0xff);
		packet[5] = (byte) (delay >> 16 & 0xff);
		packet[6] = (byte) (delay >> 8 & 0xff);
		packet[7] = (byte) (delay & 0xff);

		long dispersion = (long) (RootDispersion * 65536.0);
		packet[8] = (byte) (dispersion >> 24 & 0xff);
		packet[9] = (byte) (dispersion >> 16 & 0xff);
		packet[10] = (byte) (dispersion >> 8 & 0xff);
		packet[11] = (byte) (dispersion & 0xff);

		// Reference Clock-Identifier
		packet[12] = ReferenceId[0];
		packet[13] = ReferenceId[1];
		packet[14] = ReferenceId[2];
		packet[15] = ReferenceId[3];

		// ReferenceTimestamp
		Timestamp2ArrayData(packet, 16, ReferenceTimestamp);
		// OriginTimestamp
		Timestamp2ArrayData(packet, 24, OriginTimestamp);
		// ReceiveTimestamp
		Timestamp2ArrayData(packet, 32, ReceiveTimestamp);
		// TransmitTimestamp
		Timestamp2ArrayData(packet, 40, TransmitTimestamp);

		return packet;
	}

	/**
	 * Reads a byte as unsigned: 0xFF gives 255 and 0x7F gives 127.
	 */
	public static short uByteToShort(byte value) {
		if ((value & 0x80) == 0x80) {
			return (short) (128 + (value & 0x7f));
		} else {
			return (short) value;
		}
	}

	/**
	 * Eight big-endian bytes in 32.32 format. The weights run from 2^24 down to 2^-32, so 00 00 00
	 * 01 80 00 00 00 is 1.5.
	 */
	public static double ArrayData2Timestamp(byte[] array, int pointer) {
		double r = 0.0;
		for (int i = 0; i < 8; i++) {
			r = r + uByteToShort(array[pointer + i])
					* Math.pow(2.0, (3 - i) * 8);
		}
		return r;
	}

	/**
	 * Inverse of ArrayData2Timestamp, so the timestamp must lie in [0, 2^32). After the loop the
	 * lowest fraction byte is replaced by a random value, an error below 2^-24 s.
	 */
	public static void Timestamp2ArrayData(byte[] array, int pointer,
			double timestamp) {
		double res;
		for (int i = 0; i < 8; i++) {
			res = Math.pow(2.0, (3 - i) * 8);
			// Values 128 to 255 wrap to negative bytes. The next line reads them back unsigned, so
			// the remainder stays correct.
			array[pointer + i] = (byte) (timestamp / res);
			timestamp = timestamp - uByteToShort(array[pointer + i]) * res;
		}
		// Niederwertigstes Byte mit Zufallswert fuellen
		array[7 + pointer] = (byte) (Math.random() * 255.0);
	}
}
