/*
 * Base for every diagram element: holds an id, a display name and a type string, and leaves
 * drawing and XML handling to subclasses. Each new element gets a random UUID id with an empty
 * name and type. draw_object simply delegates to draw_detail_object.
 */
package meltadex;

import java.awt.Graphics2D;
import java.util.UUID;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class ASModelElement {
	// [attribute]
	private String id, name, type;
	boolean listener_installed = false;
	// [methods]
	public ASModelElement() {
		this.id = UUID.randomUUID().toString();
		this.name = "";
		this.type = "";
	}

	public abstract void draw_detail_object(Graphics2D g);

	public void set_id(String data) {
		this.id = data;
	}

	public String get_id() {
		return this.id;
	}

	/**
	 * compareTo returns 0 only for equal strings, so this is exact equality.
	 */
	public boolean compare_id(String data) {
		return this.id.compareTo(data) == 0;
	}

	public void set_name(String data) {
		this.name = data;
	}

	public String get_name() {
		return this.name;
	}

	public void set_type(String data) {
		this.type = data;
	}

	public String get_type() {
		return this.type;
	}

	public boolean compare_type(String data) {
		return this.type.compareTo(data) == 0;
	}

	public abstract void set_all_parameter_as_xml(Element eElement);

	public abstract void get_all_parameter_as_xml(Document xml_doc, Element xml_data);

	public void draw_object(Graphics2D g) {
		this.draw_detail_object(g);
	}
}
