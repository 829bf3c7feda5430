/*
 * Holds one command entry: a step name, a command string, a variable name and a time parameter in
 * ms. A timer measures how long ago the entry was started: call set_start_time, then
 * get_duration_time. reset_start_time marks the timer with -1, and is_start_time_reset checks for
 * that mark. All four data fields are written as attributes of a command-element XML node.
 */
package meltadex;

import java.util.Calendar;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ASModelCommandElement {
	// [attribute]
	private String step, command;
	private int time_parameter_ms;
	private String variable;
	/**
	 * Wall-clock ms at set_start_time, or -1 after a reset. It starts at 0, so is_start_time_reset
	 * returns false until reset_start_time is called.
	 */
	private double start_time;
	// [methods]
	public void set_start_time() {
		this.start_time = Calendar.getInstance().getTimeInMillis();
	}

	public void reset_start_time() {
		this.start_time = -1;
	}

	public boolean is_start_time_reset() {
		return this.start_time == -1;
	}

	/**
	 * Milliseconds since set_start_time. Example: started at 10000 and now 10250 gives 250.
	 * Without a prior start, the result counts from 0 or -1 and is not a duration.
	 */
	public double get_duration_time() {
		return Calendar.getInstance().getTimeInMillis() - this.start_time;
	}

	public void set_step(String step) {
		this.step = step;
	}

	public String get_step() {
		return this.step;
	}

	/**
	 * compareTo returns 0 only for identical strings, so this is an exact, case-sensitive match.
	 */
	public boolean check_command(String command) {
		return command.compareTo(this.command) == 0;
	}

	public void set_command(String command) {
		this.command = command;
	}

	public String get_command() {
		return this.command;
	}

	public void set_time_parameter_ms(int time_parameter_ms) {
		this.time_parameter_ms = time_parameter_ms;
	}

	public int get_time_parameter_ms() {
		return this.time_parameter_ms;
	}

	public void set_variable(String variable) {
		this.variable = variable;
	}

	public String get_variable() {
		return this.variable;
	}

	public void get_all_parameter_as_xml(Document xml_doc, Element xml_data) {
		Element control = xml_doc.createElement("command-element");
		xml_data.appendChild(control);
		Attr attr_command = xml_doc.createAttribute("command");
		attr_command.setValue(this.get_command());
		control.setAttributeNode(attr_command);
		Attr attr_step = xml_doc.createAttribute("step");
		attr_step.setValue(this.get_step());
		control.setAttributeNode(attr_step);
		Attr attr_variable = xml_doc.createAttribute("variable");
		attr_variable.setValue(this.get_variable());
		control.setAttributeNode(attr_variable);
		Attr attr_time_parameter_ms = xml_doc.createAttribute("time-parameter-ms");
		attr_time_parameter_ms.setValue(String.valueOf(this.get_time_parameter_ms()));
		control.setAttributeNode(attr_time_parameter_ms);
	}
}
