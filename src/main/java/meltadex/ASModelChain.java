/*
 * Models a connecting line between two diagram elements. It stores the id of the element whose out
 * connector it leaves, the id of the element whose in connector it enters, and a list of bend
 * points in between. Drawing looks up both connector points in the shared element list, rebuilds
 * the polyline and paints it. The line hit test and bend point insertion read that rebuilt
 * polyline, so they reflect the state of the last draw. The chain and its bend points are written
 * to XML as an as-control node.
 */
package meltadex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ASModelChain extends ASModelElement {
	// [attribute]
	private final List<ASModelElement> elements;
	/**
	 * Matched against an element's out id to find the connector where the line begins.
	 */
	private String start_id;
	/**
	 * Matched against an element's in id to find the connector where the line ends.
	 */
	private String end_id;
	/**
	 * Full polyline from the last draw: start connector, each bend point, then end connector. It
	 * is left empty when either connector was not found.
	 */
	private final Polygon poly;
	/**
	 * Bend points only, in drawing order; the two connector points are never stored here.
	 */
	private final List<Point> points = new ArrayList<Point>();
	// [methods]
	@Override
	public void set_all_parameter_as_xml(Element eElement) {
	}

	/**
	 * True when at least one bend point lies inside the rectangle, with inclusive bounds. A chain
	 * without bend points is never in an area, even when its line crosses it.
	 */
	public boolean is_in_area(int left, int right, int top, int bottom) {
		if (this.points.isEmpty()) {
			return false;
		}
		for (Point point : this.points) {
			if (point.x >= left && point.x <= right && point.y >= top && point.y <= bottom) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Writes type and id attributes, name, id_start and id_end text children, and a points node
	 * with one point child per bend point carrying its list index as number plus its x and y.
	 */
	@Override
	public void get_all_parameter_as_xml(Document xml_doc, Element xml_data) {
		Element control = xml_doc.createElement("as-control");
		xml_data.appendChild(control);
		Attr attr_type = xml_doc.createAttribute("type");
		attr_type.setValue(this.get_type());
		control.setAttributeNode(attr_type);
		Attr attr_id = xml_doc.createAttribute("id");
		attr_id.setValue(this.get_id());
		control.setAttributeNode(attr_id);
		Element name = xml_doc.createElement("name");
		name.appendChild(xml_doc.createTextNode(this.get_name()));
		control.appendChild(name);

		Element id_start = xml_doc.createElement("id_start");
		id_start.appendChild(xml_doc.createTextNode(this.get_start_id()));
		control.appendChild(id_start);

		Element id_ende = xml_doc.createElement("id_end");
		id_ende.appendChild(xml_doc.createTextNode(this.get_end_id()));
		control.appendChild(id_ende);
		Element var_points = xml_doc.createElement("points");
		control.appendChild(var_points);
		// number records the list position, so the order of the bend points is explicit in the
		// output.
		for (int index = 0; index < this.get_size(); index++) {
			Element var_point = xml_doc.createElement("point");
			var_points.appendChild(var_point);
			Attr var_point_index = xml_doc.createAttribute("number");
			var_point_index.setValue(String.valueOf(index));
			var_point.setAttributeNode(var_point_index);
			Attr var_point_x = xml_doc.createAttribute("x");
			var_point_x.setValue(Integer.toString(this.get_point(index).x));
			var_point.setAttributeNode(var_point_x);
			Attr var_point_y = xml_doc.createAttribute("y");
			var_point_y.setValue(Integer.toString(this.get_point(index).y));
			var_point.setAttributeNode(var_point_y);
		}
	}

	/**
	 * The list is stored as given, not copied, so elements added to it later are found by the next
	 * draw. poly starts empty, so the line hit tests find nothing until the first draw.
	 */
	public ASModelChain(List<ASModelElement> data) {
		this.elements = data;
		this.set_type("chain");
		this.poly = new Polygon();
	}

	// Smallest distance from the point to the segments of the polyline, -1 if it has no segment
	double get_distance_point_connect_line(Point2D point, Polygon polygon) {
		double abstand = -1;
		for (int internal_index = 1; internal_index < polygon.npoints; internal_index++) {
			Line2D line = new Line2D.Double();
			line.setLine(polygon.xpoints[internal_index - 1], polygon.ypoints[internal_index - 1], polygon.xpoints[internal_index], polygon.ypoints[internal_index]);
			// The first segment seeds the minimum, so the -1 start value is never compared.
			// Example: segments at distances 12 and 5 give 5.
			if (internal_index == 1) {
				abstand = line.ptSegDist(point);
			} else {
				if (line.ptSegDist(point) < abstand) {
					abstand = line.ptSegDist(point);
				}
			}
		}
		return abstand;
	}

	/**
	 * True when the point is within 8 px of the polyline but more than 8 px from its first and
	 * last point, so clicks on the connectors themselves do not count as hitting the line.
	 */
	public boolean is_over_chain_line(int x, int y) {
		Point2D point = new Point(x, y);
		if (point.distance(this.poly.xpoints[0], this.poly.ypoints[0]) <= 8) {
			return false;
		}
		if (this.poly.npoints > 0) {
			if (point.distance(this.poly.xpoints[this.poly.npoints - 1], this.poly.ypoints[this.poly.npoints - 1]) <= 8) {
				return false;
			}
			if (this.get_distance_point_connect_line(point, this.poly) <= 8) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Inserts a bend point at the first polyline segment within 8 px of (x, y), and does nothing
	 * when no segment is that close. Poly index k holds bend point k-1 because poly index 0 is the
	 * start connector. Example: idx 1 is the segment from the start connector to the first bend,
	 * giving insertion at 0, so the new point becomes the first bend.
	 */
	public void add_point_in_chain_line(int x, int y) {
		Point2D point2d = new Point(x, y);
		Point point = new Point(x, y);
		// A two-point polygon reused for each segment lets the distance helper measure one segment
		// at a time.
		Polygon line = new Polygon();
		for (int idx = 1; idx < this.poly.npoints; idx++) {
			line.reset();
			line.addPoint(this.poly.xpoints[idx - 1], this.poly.ypoints[idx - 1]);
			line.addPoint(this.poly.xpoints[idx], this.poly.ypoints[idx]);
			if (this.get_distance_point_connect_line(point2d, line) <= 8) {
				this.points.add(idx - 1, point);
				return;
			}
		}
	}

	/**
	 * Removes every bend point within 8 px of (x, y), not just the first one found.
	 */
	public void del_point_in_chain_line(int x, int y) {
		for (int idx = 0; idx < this.points.size(); idx++) {
			Point point = this.points.get(idx);
			if (point.distance(x, y) <= 8) {
				this.points.remove(idx);
				// After a removal the later points shift down, so the index is set to -1 and the
				// loop increment restarts the scan at 0.
				idx = -1;
			}
		}
	}

	/**
	 * Checks bend points only; the start and end connectors are not tested.
	 */
	public boolean is_over_chain_point(int x, int y) {
		for (Point point : this.points) {
			if (point.distance(x, y) <= 8) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the index of the first bend point within 8 px, for use with get_point or set_point,
	 * or -1 when none is that close.
	 */
	public int get_chain_element(int x, int y) {
		for (int idx = 0; idx < this.points.size(); idx++) {
			Point point = this.points.get(idx);
			if (point.distance(x, y) <= 8) {
				return idx;
			}
		}
		return -1;
	}

	public String get_start_id() {
		return start_id;
	}

	public void set_start_id(String data) {
		this.start_id = data;
	}

	public String get_end_id() {
		return end_id;
	}

	public void set_end_id(String data) {
		this.end_id = data;
	}

	public void add_point(int x, int y) {
		Point point = new Point(x, y);
		this.points.add(point);
	}

	/**
	 * Stores the given Point object itself, so later changes to that object move the bend point.
	 */
	public void add_point(Point point) {
		this.points.add(point);
	}

	public Point get_point(int index) {
		return this.points.get(index);
	}

	/**
	 * Changes the stored Point in place, so a Point obtained earlier from get_point shows the new
	 * position.
	 */
	public void set_point(int index, int x, int y) {
		this.points.get(index).x = x;
		this.points.get(index).y = y;
	}

	public void set_point(int index, Point point) {
		this.points.get(index).x = point.x;
		this.points.get(index).y = point.y;
	}

	/**
	 * index may range from 0 to get_size(); any other value makes the list throw.
	 */
	public void insert_point(int index, int x, int y) {
		Point point = new Point(x, y);
		this.points.add(index, point);
	}

	public void insert_point(int index, Point point) {
		this.points.add(index, point);
	}

	public int get_size() {
		return this.points.size();
	}

	/**
	 * Resolves the start and end connector points, rebuilds poly from them and the bend points,
	 * then draws the polyline with each bend point as a 6 px dot. Nothing is drawn, and poly stays
	 * empty, when either connector is missing.
	 */
	@Override
	public void draw_detail_object(Graphics2D g) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Font font = new Font(null, Font.BOLD, 10);
		g.getFontMetrics(font);
		BasicStroke stroke1 = new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		g.setFont(font);
		g.setStroke(stroke1);
		// Resetting first keeps poly from mixing in points from an earlier draw.
		this.poly.reset();
		Point point_start = null;
		Point point_ende = null;
		g.setColor(Color.BLACK);
		// Every element is scanned and later matches overwrite earlier ones, so the last element
		// in the list with a matching id wins.
		for (ASModelElement element : this.elements) {
			if (ASModelPellet.class.isInstance(element)) {
				ASModelPellet pellet = (ASModelPellet) element;
				// These types have one in and one out connector: the out point is the bottom
				// centre and the in point is the top centre.
				if (pellet.get_type().compareTo("transition") == 0 || pellet.get_type().compareTo("step") == 0 || pellet.get_type().compareTo("jump") == 0) {
					if (pellet.get_id_out().compareTo(this.start_id) == 0) {
						point_start = pellet.get_chain_out();
					}
					if (pellet.get_id_in().compareTo(this.end_id) == 0) {
						point_ende = pellet.get_chain_in();
					}
				}
				if (pellet.get_type().compareTo("alternative") == 0) {
					// An alternative start has one in connector and several out branches. The loop
					// checks each branch id, and the in check inside it repeats for each branch
					// with the same result.
					if (ASModelAlternativeStart.class.isInstance(pellet)) {
						ASModelAlternativeStart alter = (ASModelAlternativeStart) pellet;
						for (int idy = 0; idy < alter.get_chain_out_size(); idy++) {
							if (alter.get_id_in().compareTo(this.end_id) == 0) {
								point_ende = alter.get_chain_in();
							}
							if (alter.get_id_out(idy).compareTo(this.start_id) == 0) {
								point_start = alter.get_chain_out(idy);
							}
						}
					}
					// An alternative end mirrors this, with several in branches and one out
					// connector.
					if (ASModelAlternativeEnd.class.isInstance(pellet)) {
						ASModelAlternativeEnd alter = (ASModelAlternativeEnd) pellet;
						for (int idy = 0; idy < alter.get_chain_in_size(); idy++) {
							if (alter.get_id_out().compareTo(this.start_id) == 0) {
								point_start = alter.get_chain_out();
							}
							if (alter.get_id_in(idy).compareTo(this.end_id) == 0) {
								point_ende = alter.get_chain_in(idy);
							}
						}
					}
				}
				if (pellet.get_type().compareTo("parallel") == 0) {
					// Parallel start and end elements are matched the same way as alternative
					// start and end.
					if (ASModellParallelStart.class.isInstance(pellet)) {
						ASModellParallelStart parallel = (ASModellParallelStart) pellet;
						for (int idy = 0; idy < parallel.get_chain_out_size(); idy++) {
							if (parallel.get_id_in().compareTo(this.end_id) == 0) {
								point_ende = parallel.get_chain_in();
							}
							if (parallel.get_id_out(idy).compareTo(this.start_id) == 0) {
								point_start = parallel.get_chain_out(idy);
							}
						}
					}
					if (ASModellParallelEnd.class.isInstance(pellet)) {
						ASModellParallelEnd parallel = (ASModellParallelEnd) pellet;
						for (int idy = 0; idy < parallel.get_chain_in_size(); idy++) {
							if (parallel.get_id_out().compareTo(this.start_id) == 0) {
								point_start = parallel.get_chain_out();
							}
							if (parallel.get_id_in(idy).compareTo(this.end_id) == 0) {
								point_ende = parallel.get_chain_in(idy);
							}
						}
					}
				}
			}
		}
		// Example: start (100,120), one bend (100,160) and end (200,200) give three poly points
		// and two drawn segments.
		if (point_start != null && point_ende != null) {
			this.poly.addPoint(point_start.x, point_start.y);
			for (Point point : this.points) {
				this.poly.addPoint(point.x, point.y);
			}
			this.poly.addPoint(point_ende.x, point_ende.y);
			g.drawPolyline(this.poly.xpoints, this.poly.ypoints, this.poly.npoints);
			for (Point point : this.points) {
				// Subtracting 3 centres each 6 px dot on its bend point.
				g.fillOval(point.x - 3, point.y - 3, 6, 6);
			}
		}
	}
}
