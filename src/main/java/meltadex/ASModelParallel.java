/*
 * Gives every parallel branch element its type and look: an 80 by 6 red filled bar centred on its
 * position. It also carries a parallel_number string, which is stored but not used in drawing.
 */
package meltadex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

public abstract class ASModelParallel extends ASModelPellet {
	// [attribute]
	private String parallel_number;
	// [methods]
	public ASModelParallel() {
		this.set_type("parallel");
		this.set_width(80);
		this.set_height(6);
	}

	public String get_parallel_number() {
		return this.parallel_number;
	}

	public void set_parallel_number(String data) {
		this.parallel_number = data;
	}

	@Override
	public void draw_detail_object(Graphics2D g) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Font font = new Font(null, Font.BOLD, 11);
		g.getFontMetrics(font);
		BasicStroke stroke1 = new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		g.setFont(font);
		g.setStroke(stroke1);
		// With height 6, the bar spans pos_y - 3 to pos_y + 3. The first corner is repeated to
		// close the shape.
		Polygon step_object = new Polygon();
		step_object.addPoint(this.get_pos_x() - this.get_width() / 2, this.get_pos_y() - this.get_height() / 2);
		step_object.addPoint(this.get_pos_x() + this.get_width() / 2, this.get_pos_y() - this.get_height() / 2);
		step_object.addPoint(this.get_pos_x() + this.get_width() / 2, this.get_pos_y() + this.get_height() / 2);
		step_object.addPoint(this.get_pos_x() - this.get_width() / 2, this.get_pos_y() + this.get_height() / 2);
		step_object.addPoint(this.get_pos_x() - this.get_width() / 2, this.get_pos_y() - this.get_height() / 2);
		g.setColor(Color.RED);
		g.fillPolygon(step_object.xpoints, step_object.ypoints, step_object.npoints);
	}
}
