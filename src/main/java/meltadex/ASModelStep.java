/*
 * Represents one step box of a step diagram. It writes its name, position, active and initial
 * flags and in/out ids as XML, tests whether it lies inside a rectangle, and paints itself.
 * Painting reads the owning model's command list, keeps the entries whose step equals this step's
 * name, and draws them as two aligned columns to the right of the box: command text, then variable
 * name coloured by the model's current variable value. The square is filled red while active and
 * gets an inner frame when marked initial.
 */
package meltadex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ASModelStep extends ASModelPellet
{
	/**
	 * When true, painting adds a second frame 4 px inside the square, and the XML gets "true" in
	 * initial_step.
	 */
	private boolean initial_step;
	/**
	 * When true, painting fills the square red with a white name and not white with a black one.
	 */
	private boolean active_step;
	/**
	 * Gives the command list and variable values that are read on every paint, so the columns
	 * follow model changes with no extra update call.
	 */
	private final ASModel modell;

	@Override
	public void set_all_parameter_as_xml(Element eElement) 
	{

	}

	/**
	 * Returns true only if the whole box, centred on the position, fits in the bounds, and
	 * touching an edge counts as inside. Example: pos_x 100 with width 40 spans 80..120, so
	 * right=120 passes and right=119 fails. Half sizes use integer division, so an odd width is
	 * rounded down.
	 */
	public boolean is_in_area(int left, int right, int top, int bottom)
	{
		if(get_pos_x()+get_width()/2>right)
			return false;
		if(get_pos_x()-get_width()/2<left)
			return false;
		if(get_pos_y()-get_height()/2<top)
			return false;
		if(get_pos_y()+get_height()/2>bottom)
			return false;
		return true;
	}

	/**
	 * Appends one as-control element to xml_data, with type and id attributes, then name, pos_x,
	 * pos_y, active_step, initial_step, id_in and id_out children in that order. Numbers are
	 * decimal text and flags are "true" or "false".
	 */
	@Override
	public void get_all_parameter_as_xml(Document xml_doc, Element xml_data)
	{    
	    Element control= xml_doc.createElement("as-control");
	    xml_data.appendChild(control);
	    
	    Attr attr_type = xml_doc.createAttribute("type");
	    attr_type.setValue(get_type());
	    control.setAttributeNode(attr_type);
	    Attr attr_id = xml_doc.createAttribute("id");
	    attr_id.setValue(get_id());
	    control.setAttributeNode(attr_id);
	    
	    Element name= xml_doc.createElement("name");
	    name.appendChild(xml_doc.createTextNode(get_name()));
	    control.appendChild(name);

	    Element pos_x= xml_doc.createElement("pos_x");
	    pos_x.appendChild(xml_doc.createTextNode(Integer.toString(get_pos_x())));
	    control.appendChild(pos_x);
	    
	    Element pos_y= xml_doc.createElement("pos_y");
	    pos_y.appendChild(xml_doc.createTextNode(Integer.toString(get_pos_y())));
	    control.appendChild(pos_y);
	    
	    Element active= xml_doc.createElement("active_step");
	    active.appendChild(xml_doc.createTextNode(Boolean.toString(get_active_step())));
	    control.appendChild(active);

	    
	    Element initial= xml_doc.createElement("initial_step");
	    initial.appendChild(xml_doc.createTextNode(Boolean.toString(get_initial_step())));
	    control.appendChild(initial);
	    
	    Element id_start= xml_doc.createElement("id_in");
	    id_start.appendChild(xml_doc.createTextNode(get_id_in()));
	    control.appendChild(id_start);
	    
	    Element id_ende= xml_doc.createElement("id_out");
	    id_ende.appendChild(xml_doc.createTextNode(get_id_out()));
	    control.appendChild(id_ende);
	    
	}

	/**
	 * A new step is neither active nor initial and measures 40 by 40. The model is kept for
	 * painting.
	 */
	public ASModelStep(ASModel modell)
	{
		set_type("step");
		active_step=false;
		initial_step=false;
		this.modell=modell;
		set_width(40);
		set_height(40);
	}

	/**
	 * Every step answers false.
	 */
	public boolean is_between_alternatives()
	{
		return false;
	}

	public boolean get_initial_step()
	{
		return initial_step;
	}

	public void set_initial_step(boolean data)
	{
		initial_step=data;
	}

	public boolean get_active_step()
	{
		return this.active_step;
	}

	public void set_active_step(boolean data)
	{
		this.active_step=data;
	}

	/**
	 * Draws the command column, then the variable column, then the square on top. The name in the
	 * square is cut to its first 3 characters, so "STEP10" shows as "STE".
	 */
	@Override
	public void draw_detail_object(Graphics2D g)
	{
		String name=get_name();
		if(name.length()>3)
			name=name.substring(0,3);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// A null font name selects the default logical font. Its metrics set the row height and
		// the column widths below.
		Font font=new Font(null,Font.BOLD, 11);
        FontMetrics fm = g.getFontMetrics(font);
		BasicStroke stroke1 = new BasicStroke(2f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
		BasicStroke stroke2 = new BasicStroke(1.5f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
		BasicStroke stroke3 = new BasicStroke(1f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
		
		g.setFont(font);
		g.setStroke(stroke1);
		Polygon step_object=new Polygon();
		List<String> zeilen=new ArrayList<String>();
		List<Boolean> zeilen_act=new ArrayList<Boolean>();
		ASModelCommandElement cmd_elem;
		zeilen.clear();
		String zeile;
		int max_text_breite=0;
		int breite_teil_a=0;
		// command column: collect the commands of this step, with time parameter where applicable
		for(int index=0;index<((ASModel)modell).get_modell_command_list().size();index++)
		{
			cmd_elem=(ASModelCommandElement)((ASModel)modell).get_modell_command_list().get(index);
			// Matching is by exact, case-sensitive string equality of the step name.
			if(get_name().compareTo(cmd_elem.get_step())==0)
			{
				g.setColor(Color.BLACK);
				// Joins the centre to a point past the right edge. The line is the same on every
				// match, and the square drawn later hides the half inside it.
				g.drawLine(get_pos_x()+get_width(),get_pos_y(),get_pos_x(),get_pos_y());
				zeile=cmd_elem.get_command();
				// Timed commands D, L, SD, DS and SL get a " T#<ms>ms" suffix, so D with 500
				// becomes "D T#500ms". Any other command shows its bare text.
				if(cmd_elem.get_command().compareTo("D")==0)
					zeile=zeile+ " T#" + cmd_elem.get_time_parameter_ms() + "ms";
				if(cmd_elem.get_command().compareTo("L")==0)
					zeile=zeile+ " T#" + cmd_elem.get_time_parameter_ms() + "ms";
				if(cmd_elem.get_command().compareTo("SD")==0)
					zeile=zeile+ " T#" + cmd_elem.get_time_parameter_ms() + "ms";
				if(cmd_elem.get_command().compareTo("DS")==0)
					zeile=zeile+ " T#" + cmd_elem.get_time_parameter_ms() + "ms";
				if(cmd_elem.get_command().compareTo("SL")==0)
					zeile=zeile+ " T#" + cmd_elem.get_time_parameter_ms() + "ms";
				zeilen.add(zeile);
				if(fm.stringWidth(zeile)>max_text_breite)
					max_text_breite=fm.stringWidth(zeile);
			}
		}
		Polygon cmd_object;
		if(zeilen.size()>0)
		{
			// Widest command text plus 4 px of padding. It also shifts the variable column right
			// and stays 0 when the step has no commands.
			breite_teil_a=max_text_breite+4;
			for(int index=0;index<zeilen.size();index++)
			{
				cmd_object=new Polygon();
				// Row i of n has its baseline at pos_y + h/3 - (n-1)*h/2 + h*i, and its box spans
				// from baseline+3 up by h. With h=15, n=3 and pos_y=100, the baselines are 90, 105
				// and 120, so the rows centre on pos_y. The left edge, pos_x+width-10, lies 10 px
				// past the square's right side.
				cmd_object.addPoint(get_pos_x()-10+get_width(),get_pos_y()+fm.getHeight()/3-(zeilen.size()-1)*fm.getHeight()/2+fm.getHeight()*index+3);
				cmd_object.addPoint(get_pos_x()-10+get_width(),get_pos_y()+fm.getHeight()/3-(zeilen.size()-1)*fm.getHeight()/2+fm.getHeight()*index+3-fm.getHeight());
				cmd_object.addPoint(get_pos_x()-10+get_width()+breite_teil_a,get_pos_y()+fm.getHeight()/3-(zeilen.size()-1)*fm.getHeight()/2+fm.getHeight()*index+3-fm.getHeight());
				cmd_object.addPoint(get_pos_x()-10+get_width()+breite_teil_a,get_pos_y()+fm.getHeight()/3-(zeilen.size()-1)*fm.getHeight()/2+fm.getHeight()*index+3);
				cmd_object.addPoint(get_pos_x()-10+get_width(),get_pos_y()+fm.getHeight()/3-(zeilen.size()-1)*fm.getHeight()/2+fm.getHeight()*index+3);
				g.setStroke(stroke2);
				g.setColor(Color.WHITE);
				g.fillPolygon(cmd_object.xpoints,cmd_object.ypoints,cmd_object.npoints);
				g.setColor(Color.BLACK);
				g.drawPolygon(cmd_object.xpoints,cmd_object.ypoints,cmd_object.npoints);
				// The text starts 2 px inside the box's left edge.
				g.drawString(zeilen.get(index), get_pos_x()+get_width()-8, get_pos_y()+fm.getHeight()/3-(zeilen.size()-1)*fm.getHeight()/2+fm.getHeight()*index);
				
			}
		}
		// The second pass refills the row list from scratch. Its max width is reset so it measures
		// variable names alone.
		zeilen.clear();
		zeilen_act.clear();
		max_text_breite=0;
		// variable column: red background when the variable is set
		for(int index=0;index<((ASModel)modell).get_modell_command_list().size();index++)
		{
			cmd_elem=(ASModelCommandElement)((ASModel)modell).get_modell_command_list().get(index);
			if(get_name().compareTo(cmd_elem.get_step())==0)
			{
				// The filter is the same as in the command pass, so variable rows line up
				// one-to-one with command rows.
				zeile=cmd_elem.get_variable();
				zeilen.add(zeile);
				if(fm.stringWidth(zeile)>max_text_breite)
						max_text_breite=fm.stringWidth(zeile);
			}
		}
		if(zeilen.size()>0)
		{
			for(int index=0;index<zeilen.size();index++)
			{
				cmd_object=new Polygon();
				// The variable boxes start where the command boxes end, at offset breite_teil_a,
				// and are the widest variable name plus 4 px wide.
				cmd_object.addPoint(breite_teil_a+get_pos_x()-10+get_width(),get_pos_y()+fm.getHeight()/3-(zeilen.size()-1)*fm.getHeight()/2+fm.getHeight()*index+3);
				cmd_object.addPoint(breite_teil_a+get_pos_x()-10+get_width(),get_pos_y()+fm.getHeight()/3-(zeilen.size()-1)*fm.getHeight()/2+fm.getHeight()*index+3-fm.getHeight());
				cmd_object.addPoint(breite_teil_a+get_pos_x()-10+get_width()+max_text_breite+4,get_pos_y()+fm.getHeight()/3-(zeilen.size()-1)*fm.getHeight()/2+fm.getHeight()*index+3-fm.getHeight());
				cmd_object.addPoint(breite_teil_a+get_pos_x()-10+get_width()+max_text_breite+4,get_pos_y()+fm.getHeight()/3-(zeilen.size()-1)*fm.getHeight()/2+fm.getHeight()*index+3);
				cmd_object.addPoint(breite_teil_a+get_pos_x()-10+get_width(),get_pos_y()+fm.getHeight()/3-(zeilen.size()-1)*fm.getHeight()/2+fm.getHeight()*index+3);
				g.setStroke(stroke2);
				// A variable the model reports as true gets a red fill and white text; otherwise
				// the fill is white and the text black.
				if(((ASModel)modell).get_variable(zeilen.get(index)))
					g.setColor(Color.RED);
				else
					g.setColor(Color.WHITE);
				g.fillPolygon(cmd_object.xpoints,cmd_object.ypoints,cmd_object.npoints);
				if(((ASModel)modell).get_variable(zeilen.get(index)))
					g.setColor(Color.WHITE);
				else
					g.setColor(Color.BLACK);
				g.drawString(zeilen.get(index), breite_teil_a+get_pos_x()+get_width()-8, get_pos_y()+fm.getHeight()/3-(zeilen.size()-1)*fm.getHeight()/2+fm.getHeight()*index);
				g.setColor(Color.BLACK);
				// The outline comes after the fill and text so the text never covers the border.
				g.drawPolygon(cmd_object.xpoints,cmd_object.ypoints,cmd_object.npoints);
			}
		}

		
		// The square is painted last so it covers the connector line's part inside the box.
		g.setStroke(stroke1);
		step_object.addPoint(get_pos_x()-get_width()/2,get_pos_y()-get_height()/2);
		step_object.addPoint(get_pos_x()+get_width()/2,get_pos_y()-get_height()/2);
		step_object.addPoint(get_pos_x()+get_width()/2,get_pos_y()+get_height()/2);
		step_object.addPoint(get_pos_x()-get_width()/2,get_pos_y()+get_height()/2);
		step_object.addPoint(get_pos_x()-get_width()/2,get_pos_y()-get_height()/2);
		Polygon step_initial_object=new Polygon();
		// An inner frame 4 px inside the square; a 40 by 40 step gives a 32 by 32 frame.
		step_initial_object.addPoint(get_pos_x()-get_width()/2+4,get_pos_y()-get_height()/2+4);
		step_initial_object.addPoint(get_pos_x()+get_width()/2-4,get_pos_y()-get_height()/2+4);
		step_initial_object.addPoint(get_pos_x()+get_width()/2-4,get_pos_y()+get_height()/2-4);
		step_initial_object.addPoint(get_pos_x()-get_width()/2+4,get_pos_y()+get_height()/2-4);
		step_initial_object.addPoint(get_pos_x()-get_width()/2+4,get_pos_y()-get_height()/2+4);

		if(active_step)
			g.setColor(Color.RED);
		else
			g.setColor(Color.WHITE);
		g.fillPolygon(step_object.xpoints, step_object.ypoints, step_object.npoints);
		g.setColor(Color.BLACK);
		g.drawPolygon(step_object.xpoints, step_object.ypoints, step_object.npoints);
		if(initial_step)
		{
			g.setStroke(stroke2);
			g.drawPolygon(step_initial_object.xpoints, step_initial_object.ypoints, step_initial_object.npoints);
		}
		if(active_step)
			g.setColor(Color.WHITE);
		else
			g.setColor(Color.BLACK);
		// Centred horizontally by its measured width. The h/3 offset puts the baseline so the
		// glyphs sit about at the vertical centre.
		g.drawString(name, get_pos_x()-fm.stringWidth(name)/2, get_pos_y()+fm.getHeight()/3);
	}

}
