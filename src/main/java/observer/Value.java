/*
 * Holds one signal's number, range, unit, names and digital/analog flag, and turns them into a
 * seven-field text packet and back. getPacket escapes the text fields so putPacket can split on
 * ';' and then undo the escapes. The both and negative flags are not in the packet, so putPacket
 * leaves them as the receiving object already has them. getParameter and setParameter use this
 * same packet.
 */
package observer;

/**
 * Signal on a pin or a connection: value, range, unit, names and IO mode.
 * A whole Value travels along a connection as one String (packet).
 */
public class Value {
	// [attribute]
	private double value = 0;
	private double min = 0;
	private double max = 0;
	private String unit = "";
	private String name = "";
	private String dev = "";
	private boolean digital = false;
	private boolean both = false;
	private boolean negative = false;
	// Separator of the packet fields
	private static final char SEPARATOR = ';';

	// [methods]
	public double getValue() {
		return this.value;
	}

	public void setValue(double data) {
		this.value = data;
	}

	public double getMin() {
		return this.min;
	}

	public void setMin(double data) {
		this.min = data;
	}

	public double getMax() {
		return this.max;
	}

	public void setMax(double data) {
		this.max = data;
	}

	public String getUnit() {
		return this.unit;
	}

	public void setUnit(String data) {
		// null is stored as "", so getUnitHash and the packet code never see null here.
		this.unit = data == null ? "" : data;
	}

	public int getUnitHash() {
		return this.unit.hashCode();
	}

	public String getName() {
		return this.name;
	}

	public void setName(String data) {
		this.name = data == null ? "" : data;
	}

	public String getDev() {
		return this.dev;
	}

	public void setDev(String data) {
		this.dev = data == null ? "" : data;
	}

	public void setDigital() {
		this.digital = true;
	}

	public void setAnalog() {
		this.digital = false;
	}

	public boolean isDigital() {
		return this.digital;
	}

	/**
	 * No method clears this flag once it is set.
	 */
	public void setAnalogAndDigital() {
		this.both = true;
	}

	public boolean isBoth() {
		return this.both;
	}

	public String getIOMode() {
		return this.digital ? "digital" : "analog";
	}

	public void setDigitalPositive() {
		this.negative = false;
	}

	public void setDigitalNegative() {
		this.negative = true;
	}

	public boolean getDigitalNegative() {
		return this.negative;
	}

	public double getValueAsPercent() {
		// Example: min 0, max 10 and value 2.5 give 25.0; when max equals min, the double division
		// yields NaN or an infinity rather than an exception.
		return (this.value - this.min) / (this.max - this.min) * 100.0;
	}

	// Packet: value;min;max;unit;name;dev;D|A (text fields escaped)
	public String getPacket() {
		StringBuilder packet = new StringBuilder(64);
		// Numbers use Double's string form, e.g. "2.5;0.0;10.0;", which never contains the
		// separator.
		packet.append(this.value).append(SEPARATOR).append(this.min).append(SEPARATOR).append(this.max).append(SEPARATOR);
		escape(packet, this.unit);
		packet.append(SEPARATOR);
		escape(packet, this.name);
		packet.append(SEPARATOR);
		escape(packet, this.dev);
		// Example: value 1, min 0, max 1, unit "V", empty name and dev, and digital give
		// "1.0;0.0;1.0;V;;;D".
		packet.append(SEPARATOR).append(this.digital ? 'D' : 'A');
		return packet.toString();
	}

	public void putPacket(String packet) {
		String[] fields = new String[7];
		StringBuilder field = new StringBuilder();
		int count = 0;
		// Reading stops once seven fields are filled, so any text after a seventh separator is
		// ignored.
		for (int index = 0; index < packet.length() && count < fields.length; index++) {
			char c = packet.charAt(index);
			// A lone backslash at the very end fails this test and is kept as an ordinary
			// character.
			if (c == '\\' && index + 1 < packet.length()) {
				char next = packet.charAt(++index);
				if (next == 'u' && index + 4 < packet.length()) {
					field.append((char) Integer.parseInt(packet.substring(index + 1, index + 5), 16));
					index += 4;
				} else {
					field.append(next);
				}
			} else if (c == SEPARATOR) {
				fields[count++] = field.toString();
				field.setLength(0);
			} else {
				field.append(c);
			}
		}
		// The last field has no trailing separator, so it is stored here after the loop.
		if (count < fields.length) {
			fields[count] = field.toString();
		}
		// Missing fields stay null: a missing number makes parseDouble throw after the fields
		// before it have already been assigned, and a missing text field stores null.
		this.value = Double.parseDouble(fields[0]);
		this.min = Double.parseDouble(fields[1]);
		this.max = Double.parseDouble(fields[2]);
		this.unit = fields[3];
		this.name = fields[4];
		this.dev = fields[5];
		// Any mode other than exactly "D", including a missing one, means analog.
		this.digital = "D".equals(fields[6]);
	}

	public String getParameter() {
		return this.getPacket();
	}

	public void setParameter(String data) {
		this.putPacket(data);
	}

	// Escapes the separator, the backslash and control characters (not allowed in XML)
	private static void escape(StringBuilder packet, String text) {
		for (int index = 0; index < text.length(); index++) {
			char c = text.charAt(index);
			if (c == SEPARATOR || c == '\\') {
				packet.append('\\').append(c);
			} else if (c < 0x20) {
				packet.append(String.format("\\u%04x", (int) c));
			} else {
				packet.append(c);
			}
		}
	}
}
