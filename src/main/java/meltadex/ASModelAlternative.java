/*
 * Draws an alternative element as a solid black bar 80 wide and 6 high, centred on the element's
 * position.
 */
package meltadex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

abstract public class ASModelAlternative extends ASModelPellet{
    // Variablen
	private String alternative_number;
	// Konstruktor
	public ASModelAlternative(){
		super();
		set_type("alternative");
		set_width(80);
		set_height(6);
	}
	// Schnittstelle
	public String get_alternative_number(){
		return alternative_number;
	}
	public void set_alternative_number(String data){
		alternative_number = data;
	}
	/**
	 * The closed five-point outline spans half the width and height each way: at position (100,
	 * 50) it covers x 60 to 140 and y 47 to 53.
	 */
	public void draw_detail_object(Graphics2D g){
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);	
        Font font = new Font(null, Font.BOLD, 11);
		FontMetrics fm = g.getFontMetrics(font);
		BasicStroke stroke1 = new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		BasicStroke stroke15 = new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		g.setFont(font);
		g.setStroke(stroke1);
		Polygon step_object = new Polygon();
		step_object.addPoint(get_pos_x()-get_width()/2, get_pos_y()-get_height()/2);
		step_object.addPoint(get_pos_x()+get_width()/2, get_pos_y()-get_height()/2);
		step_object.addPoint(get_pos_x()+get_width()/2, get_pos_y()+get_height()/2);
		step_object.addPoint(get_pos_x()-get_width()/2, get_pos_y()+get_height()/2);
		step_object.addPoint(get_pos_x()-get_width()/2, get_pos_y()-get_height()/2);		
		g.setColor(Color.BLACK);
		g.fillPolygon(step_object.xpoints, step_object.ypoints, step_object.npoints);
	}	
}
