/*
 * Models the opening bar of a parallel branch, mirroring ASModellParallelEnd. It has one incoming
 * connection inherited from the parent class, one id per outgoing branch in out_id, and keeps the
 * owning model for lookups. draw_detail_object measures the chains leaving the first and last
 * outputs and stretches the bar between them. It stores that span in real_left and real_right and
 * paints a double black bar. is_over_main, get_chain_out(int) and get_chain_in read the stored
 * span, so they follow the last paint. get_all_parameter_as_xml writes the element with its output
 * ids under an as-control node.
 */
package meltadex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.util.UUID;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class ASModellParallelStart extends ASModelParallel
{
	/**
	 * One id per outgoing connection; a chain leaves output f when its start id equals out_id[f].
	 */
	private String out_id[];
	/**
	 * Paired closing bar; this class only stores and returns it.
	 */
	private ASModellParallelEnd ende = null;
	private ASModel modell = null;	// Damit das Modell bekannt ist
	/**
	 * Span from the last draw_detail_object call; both values are 0 until the first paint.
	 */
	private int real_left;
	private int real_right;

	public ASModellParallelEnd get_parallel_ende()
	{
		return (ende);
	}
	
	public void set_parallel_ende(ASModellParallelEnd data)
	{
		this.ende = data;
	}

	/**
	 * is_over_main(int x,int y)
	 * @param x,y: Punkt
	 */
	public boolean is_over_main(int x,int y)
	{
		// Same hit test as the closing bar: horizontal bounds come from the last paint, and the
		// vertical band is half the height plus 2, i.e. pos_y±5 at height 6.
		if(x < this.real_left)
			return(false);
		if(x > this.real_right)
			return(false);
		if(y < this.get_pos_y() - this.get_height()/2-2)
			return(false);
		if(y > this.get_pos_y() + this.get_height()/2+2)
			return(false);
		
		return(true);
	}
	
	/* Prüft ob sich ein Objekt zwischen den beiden Punkten Top_left und Bottom_right liegt */
	public boolean is_in_area(int p_left,int p_right,int p_top,int p_bottom)
	{
		Rectangle2D box_a = new Rectangle2D.Double(p_left,p_top,p_right-p_left,p_bottom-p_top);
		// Box centred on pos_x/pos_y from the stored width and height. Odd sizes lose one pixel
		// through integer halving, so 7 becomes 3+3 = 6.
		Rectangle2D box_b = new Rectangle2D.Double(this.get_pos_x()-this.get_width()/2,this.get_pos_y()-this.get_height()/2,(this.get_pos_x()+this.get_width()/2)-(this.get_pos_x()-this.get_width()/2),(this.get_pos_y()+this.get_height()/2)-(this.get_pos_y()-this.get_height()/2));
		Rectangle2D box_inter = new Rectangle2D.Double();
		
		
		Rectangle2D.intersect(box_a,box_b,box_inter);
		
		
		// An intersection of zero width or height, such as boxes sharing only an edge, counts as
		// empty and yields false.
		if(box_inter.isEmpty())
			return(false);
		else
			return(true);
	}
	
	public void set_all_parameter_as_xml(Element eElement)
	{
	}

	/**
	 * Liest alle Parameter dieses Modelelement aus und gibt sie im XML-Element zurück
	 * @param Document xml_doc: Hauptdatei
	 * @param Element xml_data: Knoten in die XML-Datei geschrieben werden 
	 */
	public void get_all_parameter_as_xml(Document xml_doc,Element xml_data)
	{
		// Writes one as-control child of xml_data. It carries type, sub-type "start" and id as
		// attributes, then name, id_in, pos_x, pos_y and parallel as text children, and an outputs
		// list.
		Attr var_attr;

		// Feld erstellen
		Element child_control = xml_doc.createElement("as-control");
		xml_data.appendChild(child_control);
		
		// Type auslesen
		var_attr = xml_doc.createAttribute("type");
		var_attr.setValue(this.get_type());
		child_control.setAttributeNode(var_attr);
		
		var_attr = xml_doc.createAttribute("sub-type");
		var_attr.setValue("start");
		child_control.setAttributeNode(var_attr);
		
		// ID auslesen
		var_attr = xml_doc.createAttribute("id");
		var_attr.setValue(this.get_id());
		child_control.setAttributeNode(var_attr);

		/* --- Auslesen des Namen --- */
		Element var_name = xml_doc.createElement("name");
		var_name.appendChild(xml_doc.createTextNode(this.get_name()));
		child_control.appendChild(var_name);

		/* --- Auslesen der Objekt-Verbindungen --- */
		Element var_id_in = xml_doc.createElement("id_in");
		var_id_in.appendChild(xml_doc.createTextNode(this.get_id_in()));
		child_control.appendChild(var_id_in);
		
		/* --- Auslesen der Startposition (für Strich) --- */
		Element var_pos_x = xml_doc.createElement("pos_x");
		var_pos_x.appendChild(xml_doc.createTextNode(String.valueOf(this.get_pos_x())));
		child_control.appendChild(var_pos_x);

		Element var_pos_y = xml_doc.createElement("pos_y");
		var_pos_y.appendChild(xml_doc.createTextNode(String.valueOf(this.get_pos_y())));
		child_control.appendChild(var_pos_y);
		
		/* --- !!! Auslesen der Listenspezifische Parameter !!! --- */
		Element var_parallel_number = xml_doc.createElement("parallel");
		var_parallel_number.appendChild(xml_doc.createTextNode(this.get_parallel_number()));
		child_control.appendChild(var_parallel_number);

		// Outputs auslesen
		Element var_outputs = xml_doc.createElement("outputs");
		child_control.appendChild(var_outputs);
		
		// Each output id becomes an output element whose number attribute is its index and whose
		// id attribute is the stored id, in array order.
		for(int var_x=0;var_x < this.out_id.length;var_x++)
		{
			Element var_output = xml_doc.createElement("output");
			var_outputs.appendChild(var_output);

			// Speichern als Attr
			Attr var_number = xml_doc.createAttribute("number");
			var_number.setNodeValue(String.valueOf(var_x));
			var_output.setAttributeNode(var_number);
			
			var_attr = xml_doc.createAttribute("id");
			var_attr.setNodeValue(this.out_id[var_x]);
			var_output.setAttributeNode(var_attr);
		}

		
	}
	
	/**
	 * Konstruktor
	 */
	public ASModellParallelStart(ASModel modell)
	{
		// out_id must exist before set_chain_out_size reads its length; that call then gives the
		// bar two outputs with fresh UUIDs. The model is assigned afterwards, which works because
		// sizing does not touch it.
		out_id = new String[0];
		
		set_type("parallel");

		set_width(80);
		set_height(6);
		set_chain_out_size(2);
		
		this.modell  = modell;
	}

	/**
	 * Gibt die Menge der Ausgänge an Codezeilen zurück
	 * @return
	 */
	public int get_chain_out_size()
	{
		return(out_id.length);
	}
	
	/**
	 * Stellt die Menge der Ausgänge auf data ein
	 * @param data
	 */
	public void set_chain_out_size(int data)
	{
		// Keeps ids below both lengths, replaces nulls, and fills new slots with random UUIDs;
		// shrinking discards trailing ids. For example, [a,b] resized to 4 becomes [a,b,u1,u2].
		String[] new_out_id = new String[data];
		for(int f=0;f<data;f++)
		{
			if(f < this.out_id.length)
			{
				new_out_id[f] = new String();
				if(this.out_id[f] != null)
					new_out_id[f] = this.out_id[f];
				else
					new_out_id[f] = UUID.randomUUID().toString();
			}
			else
			{
				new_out_id[f] = new String();
				new_out_id[f] = UUID.randomUUID().toString();
			}
		}
		
		this.out_id = null;
		this.out_id = new_out_id;
	}
	
	/**
	 * Gibt den Ausgangspunkt der Verbindung zurück
	 * @return Ausgangspunkt
	 */
	public Point get_chain_out(int index)
	{
		Point chain_out = new Point();
		
		// Outputs leave near the bottom of the bar: with height 6 this is pos_y+3-2 = pos_y+1.
		chain_out.y = this.get_pos_y() + this.get_height()/2-2;

		// A single output sits at pos_x. Otherwise outputs are evenly spaced from real_left to
		// real_right: a span of 0..90 with four outputs gives 0, 30, 60 and 90.
		if(this.out_id.length == 1)
			chain_out.x = this.get_pos_x();
		else
			chain_out.x = this.real_left + index*(this.real_right-this.real_left)/(this.out_id.length-1);

		return(chain_out);
	}

	/**
	 * Gibt den Index der Codezeile mit der besagten ID
	 * @param ID
	 */
	public int get_chain_out(String ID)
	{
		// Returns the first index whose id equals ID, or -1 if none matches.
		for(int f=0;f<this.out_id.length;f++)
			if(this.out_id[f].compareTo(ID) == 0)
				return(f);
		
		// wenn kein Trafer
		return(-1);		
	}

	/**
	 * Gibt die ID des Ausgangs index zurück
	 * @return String -> ID des Elements
	 */
	public String get_id_out(int index)
	{
		// A high index returns an empty string; a negative one still throws.
		if(index < this.out_id.length)
			return(this.out_id[index]);
		
		return("");
	}

	/**
	 * Setzt die ID des Ausgangs index
	 * @param data ID des Ausgangselements
	 */
	public void set_id_out(int index,String data)
	{
		// High out-of-range indexes are ignored, so the number of outputs stays fixed.
		if(index < this.out_id.length)
			this.out_id[index] = data;
	}

	/**
	 * Gibt den Eingangspunkt der Verbindung zurück
	 * @return Eingangspunkt
	 */
	public Point get_chain_in()
	{
		Point chain_in = new Point();
		
		// The input is centred on the last drawn span, 3 pixels above pos_y, inside the upper part
		// of the double bar.
		chain_in.x = this.real_left + (this.real_right-this.real_left)/2;
		chain_in.y = this.get_pos_y() - 3;

		return(chain_in);
	}

	/**
	 * draw_detail_object(Graphics2D g)
	 * @param Graphics2D
	 */
	public void draw_detail_object(Graphics2D g)
	{
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
              					RenderingHints.VALUE_ANTIALIAS_ON);
		
		/* --- Figurspezifische Vorgaben --- */
		//	Font:
		Font type_font = new Font(null,Font.BOLD,11);
		g.getFontMetrics(type_font);
		BasicStroke object_stroke = new BasicStroke(2.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
		new BasicStroke(1.50f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
		
		/* --- Gemeinsame Vorausetzungen --- */
		g.setFont(type_font);
		g.setStroke(object_stroke);
		
		// Linien-Seitliche Bereiche ermitteln
		int a_left = this.get_pos_x()-this.get_width()/2;
		int a_right = this.get_pos_x()+this.get_width()/2;
		
		g.setColor(Color.RED);
		for(int f=0;f<this.modell.get_modell_element_list().size();f++)
		{
			if((this.modell.get_modell_element_list().get(f)).get_type().compareTo("chain")==0)
			{
				ASModelChain var_chain = (ASModelChain)this.modell.get_modell_element_list().get(f);

				// The chain leaving output 0 sets the left edge, using the x of its first point.
				// If it has no points, the edge is the pos_x of the step or other parallel start
				// whose in id equals the chain's end id. A later matching chain overrides an
				// earlier one.
				if(var_chain.get_start_id().compareTo(this.get_id_out(0))==0)
				{
					if(var_chain.get_size() != 0)
						a_left = var_chain.get_point(0).x;
					else
					{
						// Suche nach Nachfolgerelement
						for(int e=0;e<this.modell.get_modell_element_list().size();e++)
						{
							if((this.modell.get_modell_element_list().get(e)).get_type().compareTo("step")==0)
							{
								ASModelStep var_step_chain = (ASModelStep)this.modell.get_modell_element_list().get(e);
								if(var_step_chain.get_id_in().compareTo(var_chain.get_end_id())==0)
									a_left = var_step_chain.get_pos_x();
							}

							if(ASModellParallelStart.class.isInstance(this.modell.get_modell_element_list().get(e)))
							{
								ASModellParallelStart var_start_chain = (ASModellParallelStart)this.modell.get_modell_element_list().get(e);
								if(var_start_chain.get_id_in().compareTo(var_chain.get_end_id())==0)
									a_left = var_start_chain.get_pos_x();
							}
						}
					}
				}
			
				// The chain leaving the last output sets the right edge in the same way; with only
				// one output, both edges come from one chain.
				if(var_chain.get_start_id().compareTo(this.get_id_out(this.get_chain_out_size()-1))==0)
				{
					if(var_chain.get_size() != 0)
						a_right = var_chain.get_point(0).x;
					else
					{
						for(int e=0;e<this.modell.get_modell_element_list().size();e++)
						{
							if((this.modell.get_modell_element_list().get(e)).get_type().compareTo("step")==0)
							{
								ASModelStep var_step_chain = (ASModelStep)this.modell.get_modell_element_list().get(e);
								if(var_step_chain.get_id_in().compareTo(var_chain.get_end_id())==0)
									a_right = var_step_chain.get_pos_x();
							}

							if(ASModellParallelStart.class.isInstance(this.modell.get_modell_element_list().get(e)))
							{
								ASModellParallelStart var_start_chain = (ASModellParallelStart)this.modell.get_modell_element_list().get(e);
								if(var_start_chain.get_id_in().compareTo(var_chain.get_end_id())==0)
									a_right = var_start_chain.get_pos_x();
							}														
						}
					}
				}
			}
		}

		// real_left and real_right take the minimum and maximum of a_left, a_right and pos_x; for
		// example, a_left 40, a_right 260 and pos_x 100 give 40 and 260.
		this.real_left = a_left;
		if(this.real_left > a_right) this.real_left = a_right;
		if(this.real_left > this.get_pos_x()) this.real_left = this.get_pos_x();
		this.real_right = a_left;
		if(this.real_right < a_right) this.real_right = a_right;
		if(this.real_right < this.get_pos_x()) this.real_right = this.get_pos_x();

		// The element is then recentred and resized to that span (here pos_x 150 and width 220),
		// which changes what is_in_area and the next paint see.
		this.set_pos_x(this.real_left+(this.real_right-this.real_left)/2);
		this.set_width(this.real_right-this.real_left);
		
		/* --- Erzeuge das Element --- */
		Polygon step_object = new Polygon();
		
		// Upper rectangle of the double bar, 5 pixels wider than the span on each side; at height
		// 6 it covers pos_y-5 to pos_y-1.
		step_object.addPoint(this.real_left-5,this.get_pos_y()-this.get_height()/2-2);
		step_object.addPoint(this.real_right+5,this.get_pos_y()-this.get_height()/2-2);
		step_object.addPoint(this.real_right+5,this.get_pos_y()+this.get_height()/4-2);
		step_object.addPoint(this.real_left-5,this.get_pos_y()+this.get_height()/4-2);
		step_object.addPoint(this.real_left-5,this.get_pos_y()-this.get_height()/2-2);
		g.setColor(Color.BLACK);
		g.fillPolygon(step_object.xpoints,step_object.ypoints,step_object.npoints);

		step_object = new Polygon();
		
		// Lower rectangle, covering pos_y+1 to pos_y+5 at height 6, which leaves a two-pixel gap
		// between the two bars.
		step_object.addPoint(this.real_left-5,this.get_pos_y()-this.get_height()/4+2);
		step_object.addPoint(this.real_right+5,this.get_pos_y()-this.get_height()/4+2);
		step_object.addPoint(this.real_right+5,this.get_pos_y()+this.get_height()/2+2);
		step_object.addPoint(this.real_left-5,this.get_pos_y()+this.get_height()/2+2);
		step_object.addPoint(this.real_left-5,this.get_pos_y()-this.get_height()/4+2);
		g.setColor(Color.BLACK);
		g.fillPolygon(step_object.xpoints,step_object.ypoints,step_object.npoints);
	}
}
