/*
 * Base for diagram elements placed as a box: centre position, width and height, plus an in id and
 * an out id, each a random UUID by default, that chains match against. The in connector is the top
 * centre of the box and the out connector is the bottom centre. is_over_main tests a point against
 * the box.
 */
package meltadex;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.UUID;

public abstract class ASModelPellet extends ASModelElement {
	// [attribute]
	private int pos_x, pos_y;
	private int width, height;
	private String id_in = UUID.randomUUID().toString();
	private String id_out = UUID.randomUUID().toString();
	// [methods]
	@Override
	public abstract void draw_detail_object(Graphics2D g);

	/**
	 * Sets the name and centre only; width and height keep their current values.
	 */
	public void set_basic_parameter(String name, int x, int y) {
		this.set_name(name);
		this.pos_x = x;
		this.pos_y = y;
	}

	/**
	 * Example: pos_y 100 with height 40 gives y 80; an odd height such as 5 halves to 2 through
	 * integer division.
	 */
	public Point get_chain_in() {
		Point chain_in = new Point();
		chain_in.x = this.pos_x;
		chain_in.y = this.pos_y - this.height / 2;
		return chain_in;
	}

	/**
	 * Returns a new Point on each call, so changing it does not move the element.
	 */
	public Point get_chain_out() {
		Point chain_out = new Point();
		chain_out.x = this.pos_x;
		chain_out.y = this.pos_y + this.height / 2;
		return chain_out;
	}

	public void set_id_in(String data) {
		this.id_in = data;
	}

	public String get_id_in() {
		return this.id_in;
	}

	public void set_id_out(String data) {
		this.id_out = data;
	}

	public String get_id_out() {
		return this.id_out;
	}

	public void set_pos_x(int data) {
		this.pos_x = data;
	}

	public int get_pos_x() {
		return this.pos_x;
	}

	public void set_pos_y(int data) {
		this.pos_y = data;
	}

	public int get_pos_y() {
		return this.pos_y;
	}

	public void set_width(int data) {
		this.width = data;
	}

	public int get_width() {
		return this.width;
	}

	public void set_height(int data) {
		this.height = data;
	}

	public int get_height() {
		return this.height;
	}

	/**
	 * Bounds are inclusive, so a point on the box edge counts as over it.
	 */
	public boolean is_over_main(int x, int y) {
		if (x < this.get_pos_x() - this.get_width() / 2) {
			return false;
		}
		if (x > this.get_pos_x() + this.get_width() / 2) {
			return false;
		}
		if (y < this.get_pos_y() - this.get_height() / 2) {
			return false;
		}
		if (y > this.get_pos_y() + this.get_height() / 2) {
			return false;
		}
		return true;
	}
}
