/*
 * Models one wire between two pins: the id and input/output numbers of each end, the bend points,
 * the Value it carries, and UI flags for highlighting and dragging. Hit testing measures how far a
 * point lies from the wire's drawn polyline. get_all_parameter_as_xml stores the ends and bend
 * points as one connect element; the Value and the UI flags are not written there.
 */
package observer;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Connection (wire) between two pins: end a and end b, the bend points and the value it carries.
 */
public class Connect {
	// [attribute]
	private String head_a_id = "";
	/**
	 * -1 until set; the number is written to XML unchanged, so an unset end appears there as "-1".
	 */
	private int head_a_input = -1;
	private int head_a_output = -1;
	private String head_b_id = "";
	private int head_b_input = -1;
	private int head_b_output = -1;
	/**
	 * Final and returned directly by get_point_list, so callers add, move and remove bend points
	 * on this very list.
	 */
	private final List<Point> points = new ArrayList<Point>();
	/**
	 * The same Value object lives as long as the wire; get_value hands it out for in-place
	 * updates.
	 */
	private final Value value = new Value();
	private boolean highlighted = false;
	/**
	 * -1 means no bend point is highlighted; reset_highlighted_point returns to that state.
	 */
	private int highlighted_point = -1;
	private boolean dragged = false;

	// [methods]
	public void set_head_a_id(String data) {
		this.head_a_id = data;
	}

	public String get_head_a_id() {
		return this.head_a_id;
	}

	public int get_head_a_id_hash() {
		// Equal ids give equal hashes, but two different ids may share one, so a hash match alone
		// does not prove the same end.
		return this.head_a_id.hashCode();
	}

	public void set_head_a_input(int data) {
		this.head_a_input = data;
	}

	public int get_head_a_input() {
		return this.head_a_input;
	}

	public void set_head_a_output(int data) {
		this.head_a_output = data;
	}

	public int get_head_a_output() {
		return this.head_a_output;
	}

	public void set_head_b_id(String data) {
		this.head_b_id = data;
	}

	public String get_head_b_id() {
		return this.head_b_id;
	}

	public int get_head_b_id_hash() {
		return this.head_b_id.hashCode();
	}

	public void set_head_b_input(int data) {
		this.head_b_input = data;
	}

	public int get_head_b_input() {
		return this.head_b_input;
	}

	public void set_head_b_output(int data) {
		this.head_b_output = data;
	}

	public int get_head_b_output() {
		return this.head_b_output;
	}

	public List<Point> get_point_list() {
		return this.points;
	}

	public Value get_value() {
		return this.value;
	}

	public boolean get_highlighted() {
		return this.highlighted;
	}

	public void set_highlighted() {
		this.highlighted = true;
	}

	public void unset_highlighted() {
		this.highlighted = false;
	}

	public int get_highlighted_point() {
		return this.highlighted_point;
	}

	public void set_highlighted_point(int data) {
		this.highlighted_point = data;
	}

	public void reset_highlighted_point() {
		this.highlighted_point = -1;
	}

	public void set_dragged() {
		this.dragged = true;
	}

	public void unset_dragged() {
		this.dragged = false;
	}

	// Smallest distance from the point to the segments of the polyline, infinite if it has no segment
	public double get_distance_point_connect_line(Point2D point, Polygon polygon) {
		// Starting at infinity means a polygon with fewer than two points returns infinity, which
		// is larger than any finite distance. Example: segment (0,0)–(10,0) gives 3.0 for point
		// (5,3), and 5.0 for point (15,0), which is measured to the nearer end.
		double abstand = Double.POSITIVE_INFINITY;
		for (int index = 1; index < polygon.npoints; index++) {
			// Each segment runs from point index-1 to point index, so n points give n-1 segments;
			// the polyline is not closed back to its first point.
			double distance = Line2D.ptSegDist(polygon.xpoints[index - 1], polygon.ypoints[index - 1], polygon.xpoints[index], polygon.ypoints[index], point.getX(), point.getY());
			if (distance < abstand) {
				abstand = distance;
			}
		}
		return abstand;
	}

	public void get_all_parameter_as_xml(Document xml_doc, Element xml_data) {
		Element connect = xml_doc.createElement("connect");
		xml_data.appendChild(connect);
		append_text(xml_doc, connect, "a_id", this.head_a_id);
		append_text(xml_doc, connect, "a_input", String.valueOf(this.head_a_input));
		append_text(xml_doc, connect, "a_output", String.valueOf(this.head_a_output));
		append_text(xml_doc, connect, "b_id", this.head_b_id);
		append_text(xml_doc, connect, "b_input", String.valueOf(this.head_b_input));
		append_text(xml_doc, connect, "b_output", String.valueOf(this.head_b_output));
		Element var_points = xml_doc.createElement("points");
		connect.appendChild(var_points);
		for (Point point : this.points) {
			Element var_point = xml_doc.createElement("point");
			var_points.appendChild(var_point);
			// Coordinates become attributes x and y, while the end data above are child elements
			// holding text.
			Attr var_point_x = xml_doc.createAttribute("x");
			var_point_x.setValue(Integer.toString(point.x));
			var_point.setAttributeNode(var_point_x);
			Attr var_point_y = xml_doc.createAttribute("y");
			var_point_y.setValue(Integer.toString(point.y));
			var_point.setAttributeNode(var_point_y);
		}
	}

	private static void append_text(Document xml_doc, Element parent, String tag, String text) {
		// Passing values as text nodes leaves the escaping of XML special characters to the DOM
		// serialiser.
		Element element = xml_doc.createElement(tag);
		element.appendChild(xml_doc.createTextNode(text));
		parent.appendChild(element);
	}
}
