/*
 * Draws and stores a jump element: a 40 by 40 box centred on its position, showing up to three
 * characters of its name and an arrow symbol. It can be selected by rectangle and is written to
 * XML with its position and in id.
 */
package meltadex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ASModelJump extends ASModelPellet {
	// [methods]
	@Override
	public void set_all_parameter_as_xml(Element eElement) {
	}

	/**
	 * True only when the whole box lies within the rectangle, with inclusive bounds. Example:
	 * centre (100,100) and width 40 span x 80 to 120, so left 80 and right 120 pass but right 119
	 * fails.
	 */
	public boolean is_in_area(int left, int right, int top, int bottom) {
		if (this.get_pos_x() + this.get_width() / 2 > right) {
			return false;
		}
		if (this.get_pos_x() - this.get_width() / 2 < left) {
			return false;
		}
		if (this.get_pos_y() - this.get_height() / 2 < top) {
			return false;
		}
		if (this.get_pos_y() + this.get_height() / 2 > bottom) {
			return false;
		}
		return true;
	}

	/**
	 * The output holds type, id, name, pos_x, pos_y and id_in; no id_out is written.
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

		Element pos_x = xml_doc.createElement("pos_x");
		pos_x.appendChild(xml_doc.createTextNode(Integer.toString(this.get_pos_x())));
		control.appendChild(pos_x);

		Element pos_y = xml_doc.createElement("pos_y");
		pos_y.appendChild(xml_doc.createTextNode(Integer.toString(this.get_pos_y())));
		control.appendChild(pos_y);

		Element id_start = xml_doc.createElement("id_in");
		id_start.appendChild(xml_doc.createTextNode(this.get_id_in()));
		control.appendChild(id_start);
	}

	public ASModelJump() {
		this.set_type("jump");
		this.set_width(40);
		this.set_height(40);
	}

	public boolean is_between_alternatives() {
		return false;
	}

	@Override
	public void draw_detail_object(Graphics2D g) {
		// Only the first three characters are kept, so the label fits inside the box.
		String name = this.get_name();
		if (name.length() > 3) {
			name = name.substring(0, 3);
		}
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Font font = new Font(null, Font.BOLD, 11);
		FontMetrics fm = g.getFontMetrics(font);
		BasicStroke stroke1 = new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		BasicStroke stroke2 = new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		g.setFont(font);
		g.setStroke(stroke1);
		// The first corner is repeated at the end to close the outline.
		Polygon step_object = new Polygon();
		step_object.addPoint(this.get_pos_x() - this.get_width() / 2, this.get_pos_y() - this.get_height() / 2);
		step_object.addPoint(this.get_pos_x() + this.get_width() / 2, this.get_pos_y() - this.get_height() / 2);
		step_object.addPoint(this.get_pos_x() + this.get_width() / 2, this.get_pos_y() + this.get_height() / 2);
		step_object.addPoint(this.get_pos_x() - this.get_width() / 2, this.get_pos_y() + this.get_height() / 2);
		step_object.addPoint(this.get_pos_x() - this.get_width() / 2, this.get_pos_y() - this.get_height() / 2);
		// The arrow runs down the inner left side 5 px in, then along the bottom 6 px above the
		// edge, to a tip 4 px from the right edge. The last three points draw a triangular head
		// from the tip back 5 px, spanning 3 px above and below the shaft.
		Polygon pfeil_object = new Polygon();
		pfeil_object.addPoint(this.get_pos_x() - this.get_width() / 2 + 5, this.get_pos_y() - this.get_height() / 2 + 6);
		pfeil_object.addPoint(this.get_pos_x() - this.get_width() / 2 + 5, this.get_pos_y() + this.get_height() / 2 - 6);
		pfeil_object.addPoint(this.get_pos_x() + this.get_width() / 2 - 4, this.get_pos_y() + this.get_height() / 2 - 6);

		pfeil_object.addPoint(this.get_pos_x() + this.get_width() / 2 - 9, this.get_pos_y() + this.get_height() / 2 - 9);
		pfeil_object.addPoint(this.get_pos_x() + this.get_width() / 2 - 9, this.get_pos_y() + this.get_height() / 2 - 3);
		pfeil_object.addPoint(this.get_pos_x() + this.get_width() / 2 - 4, this.get_pos_y() + this.get_height() / 2 - 6);
		// Filling white before outlining makes the box cover whatever was drawn beneath it.
		g.setColor(Color.WHITE);
		g.fillPolygon(step_object.xpoints, step_object.ypoints, step_object.npoints);
		g.setColor(Color.BLACK);
		g.drawPolygon(step_object.xpoints, step_object.ypoints, step_object.npoints);
		g.drawPolyline(pfeil_object.xpoints, pfeil_object.ypoints, pfeil_object.npoints);
		g.setColor(Color.BLACK);
		// x is centred by half the text width. Adding a third of the font height lowers the
		// baseline so the text sits near the vertical middle.
		g.drawString(name, this.get_pos_x() - fm.stringWidth(name) / 2, this.get_pos_y() + fm.getHeight() / 3);
	}
}
