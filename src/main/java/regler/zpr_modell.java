package regler;

/**
 * Two-point switch with hysteresis; result is always either min_value (off) or max_value (on).
 */
public class zpr_modell {

	private double max_value = 100; // by default 100
	private double min_value = 0; // by default 0
	private double otp_value = 70; // OTP-Value, defines when the controller turns on
	private double utp_value = 20; // UTP-Value, defines when the controller turns off
	/**
	 * This must be declared after min_value so it starts at 0, which is off.
	 */
	private double result = min_value; // temporary result

	public double get_max() {
		return this.max_value;
	}

	public void set_max(double max_value) {
		// Keeps an on state at the new level: with result 100, set_max(80) gives 80.
		if(this.result == this.max_value){
			// if the saved result is the maximum result, carry the new maximum over to the result
			this.result = max_value;
		}
		this.max_value = max_value;
	}

	public double get_min() {
		return this.min_value;
	}

	public void set_min(double min_value) {
		if(this.result == this.min_value){
			// if the saved result is the minimum result, carry the new minimum over to the result
			this.result = min_value;
		}
		this.min_value = min_value;
	}

	public void set_OTP(double data) {
		this.otp_value = data;
	}

	public double get_OTP() {
		return this.otp_value;
	}

	public void set_UTP(double data) {
		this.utp_value = data;
	}

	public double get_UTP() {
		return this.utp_value;
	}

	public void reset() {
	}

	/**
	 * Between UTP and OTP the state holds: with 70 and 20, an input of 50 stays 0 when off and 100
	 * when on. NaN fails both tests and also holds.
	 */
	public double calc(double input) {
		// if off and input is greater or equal otp, switch on
		if (this.result == this.min_value && input >= this.otp_value) {
			this.result = max_value;
		}
		// if on and input is less or equal utp, switch off
		else if (this.result == this.max_value && input <= this.utp_value) {
			this.result = min_value;
		}
		if (this.result != this.min_value && this.result != this.max_value) {
			this.result = min_value; // default to off
		}
		return this.result;
	}
}
