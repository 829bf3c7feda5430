/*
 * Models the closing bar of a parallel branch in a diagram. It keeps one connection id per
 * incoming branch, an outgoing id inherited from the parent class, and the owning model, whose
 * element list it searches by id. draw_detail_object measures the chains attached to the first and
 * last inputs and stretches the bar between them. It stores that span in real_left and real_right
 * and paints a double black bar. is_over_main, get_chain_in(int) and get_chain_out read the stored
 * span, so their results follow the last paint. get_all_parameter_as_xml writes the element and
 * its input ids under an as-control node.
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

public final class ASModellParallelEnd extends ASModelParallel
{
	/**
	 * One id per incoming connection; a chain is attached to input f when its end id equals
	 * in_id[f]. set_chain_in_size replaces the whole array rather than resizing it.
	 */
	private String[] in_id;
	/**
	 * Paired opening bar; this class only stores and returns it.
	 */
	private ASModellParallelStart start = null;
	/**
	 * Its element list is searched by is_last_parallel_ende and draw_detail_object to find chains,
	 * steps and other bars by matching ids.
	 */
	private ASModel modell = null;	// Damit das Modell bekannt ist
	/**
	 * Horizontal extent computed by the last draw_detail_object call; both values are 0 until the
	 * first paint.
	 */
	private int real_left;
	private int real_right;
	
	/**
	 * get_parallel_start()
	 */
	public ASModellParallelStart get_parallel_start()
	{
		return (start);
	}
	
	/**
	 * set_parallel_start()
	 * @param data
	 */
	public void set_parallel_start(ASModellParallelStart data)
	{
		this.start = data;
	}
	
	/**
	 * is_last_parallel_ende()
	 * @return boolean
	 */
	public boolean is_last_parallel_ende()
	{
		// First finds the chain leaving this bar, that is, the chain whose start id equals this
		// element's out id; if several chains match, the last one in the list wins.
		ASModelChain next_chain = null;
		
		for(int b=0;b<modell.get_modell_element_list().size();b++)
		{
			if(ASModelChain.class.isInstance(((ASModelElement)modell.get_modell_element_list().get(b))))
			{
				if(((ASModelChain)modell.get_modell_element_list().get(b)).get_start_id().compareTo(this.get_id_out()) == 0)
					next_chain = (ASModelChain)modell.get_modell_element_list().get(b);
			}
		}
		
		// Returns true when the chain's end id is the input of a transition or an alternative
		// start, or any input of an alternative end. A missing chain, or any other kind of
		// successor, gives false.
		if(next_chain != null)
		{
			for(int b=0;b<modell.get_modell_element_list().size();b++)
			{
				if(ASModelTransition.class.isInstance(((ASModelElement)modell.get_modell_element_list().get(b))))
				{
					ASModelTransition next_transition = (ASModelTransition)modell.get_modell_element_list().get(b);
					if(next_transition.get_id_in().compareTo(next_chain.get_end_id()) == 0)
						return(true);
				}
	
				if(ASModelAlternativeStart.class.isInstance(((ASModelElement)modell.get_modell_element_list().get(b))))
				{
					ASModelAlternativeStart next_alternative_start = (ASModelAlternativeStart)modell.get_modell_element_list().get(b);
					if(next_alternative_start.get_id_in().compareTo(next_chain.get_end_id()) == 0)
						return(true);
				}
	
				// Was ist mit einen Listen_ende
				if(ASModelAlternativeEnd.class.isInstance(((ASModelElement)modell.get_modell_element_list().get(b))))
				{
					ASModelAlternativeEnd next_alternative_ende = (ASModelAlternativeEnd)modell.get_modell_element_list().get(b);
					for(int d=0;d<next_alternative_ende.get_chain_in_size();d++)
					{
						if(next_alternative_ende.get_id_in(d).compareTo(next_chain.get_end_id()) == 0)
							return(true);
					}
				}
			}
		}
		return(false);
	}

	/* Prüft ob sich ein Objekt zwischen den beiden Punkten Top_left und Bottom_right liegt */
	public boolean is_in_area(int p_left,int p_right,int p_top,int p_bottom)
	{
		// Builds this element's own box centred on pos_x/pos_y. Integer halving makes an odd size
		// lose one pixel: width 81 gives 40+40 = 80.
		Rectangle2D box_a = new Rectangle2D.Double(p_left,p_top,p_right-p_left,p_bottom-p_top);
		Rectangle2D box_b = new Rectangle2D.Double(this.get_pos_x()-this.get_width()/2,this.get_pos_y()-this.get_height()/2,(this.get_pos_x()+this.get_width()/2)-(this.get_pos_x()-this.get_width()/2),(this.get_pos_y()+this.get_height()/2)-(this.get_pos_y()-this.get_height()/2));
		Rectangle2D box_inter = new Rectangle2D.Double();
		
		
		Rectangle2D.intersect(box_a,box_b,box_inter);
		
		
		// Boxes that only touch along an edge give a zero-width intersection, which counts as
		// empty, so the element is reported as outside.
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
		// Appends one as-control child to xml_data. It carries type, sub-type "end" and id as
		// attributes, followed by name, id_out, pos_x, pos_y and parallel as text children, and
		// then an inputs list.
		Attr var_attr;

		// Feld erstellen
		Element child_control = xml_doc.createElement("as-control");
		xml_data.appendChild(child_control);
		
		// Type auslesen
		var_attr = xml_doc.createAttribute("type");
		var_attr.setValue(this.get_type());
		child_control.setAttributeNode(var_attr);
		
		var_attr = xml_doc.createAttribute("sub-type");
		var_attr.setValue("end");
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
		Element var_id_out = xml_doc.createElement("id_out");
		var_id_out.appendChild(xml_doc.createTextNode(this.get_id_out()));
		child_control.appendChild(var_id_out);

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
		
		// Inputs auslesen
		Element var_inputs = xml_doc.createElement("inputs");
		child_control.appendChild(var_inputs);
		
		// Each input becomes an input element whose number attribute is its index and whose id
		// attribute is the stored id, in array order; a two-input bar yields numbers 0 and 1.
		for(int var_x=0;var_x < this.in_id.length;var_x++)
		{
			Element var_input = xml_doc.createElement("input");
			var_inputs.appendChild(var_input);

			// Speichern als Attr
			Attr var_number = xml_doc.createAttribute("number");
			var_number.setNodeValue(String.valueOf(var_x));
			var_input.setAttributeNode(var_number);
			
			var_attr = xml_doc.createAttribute("id");
			var_attr.setNodeValue(this.in_id[var_x]);
			var_input.setAttributeNode(var_attr);

		}
	}

	
	/**
	 * Konstruktor
	 */
	public ASModellParallelEnd(ASModel modell)
	{
		this.modell = modell;
		
		// in_id must be an empty array before set_chain_in_size runs, because that method reads
		// in_id.length. The call then creates two inputs, each with a fresh random UUID.
		in_id = new String[0];
		
		set_type("parallel");
		
		set_width(80);
		set_height(6);
		set_chain_in_size(2);
	}

	/**
	 * is_over_main(int x,int y)
	 * @param x,y: Punkt
	 */
	public boolean is_over_main(int x,int y)
	{
		// The horizontal test uses the span stored by the last draw, not pos_x and width. The
		// vertical band adds 2 pixels on each side, so with height 6 it accepts pos_y-5 through
		// pos_y+5.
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

	/* -------- Zugriffe auf Chain(eingehend) -------- */
	/**
	 * Gibt die Menge der Eingänge an Codezeilen zurück
	 * @return
	 */
	public int get_chain_in_size()
	{
		// The input count is the length of in_id, so it changes only through set_chain_in_size.
		return(in_id.length);
	}
	
	/**
	 * Stellt die Menge der eingänge auf data ein
	 * @param data
	 */
	public void set_chain_in_size(int data)
	{
		// Keeps existing ids for indexes below both the old and the new length, replaces null
		// slots, and fills added slots with random UUIDs. Shrinking drops trailing ids: [a,b]
		// resized to 3 gives [a,b,new], and resized to 1 gives [a]. A negative size makes the
		// allocation throw NegativeArraySizeException.
		String[] new_in_id = new String[data];
		for(int f=0;f<data;f++)
		{
			if(f < this.in_id.length)
			{
				new_in_id[f] = new String();
				if(this.in_id[f] != null)
					new_in_id[f] = this.in_id[f];
				else
					new_in_id[f] = UUID.randomUUID().toString();
			}
			else
			{
				new_in_id[f] = new String();
				new_in_id[f] = UUID.randomUUID().toString();
			}
		}
		
		this.in_id = null;
		this.in_id = new_in_id;
	}
	
	/**
	 * Gibt den Index der Codezeile mit der besagten ID
	 * @param ID
	 */
	public int get_chain_in(String ID)
	{
		// Linear scan that returns the first index whose id equals ID, or -1 when none does.
		for(int f=0;f<this.in_id.length;f++)
			if(this.in_id[f].compareTo(ID) == 0)
				return(f);

		// wenn kein Trafer
		return(-1);		
	}

	/**
	 * Gibt den Eingangspunkt der Verbindung zurück
	 * @return Eingangspunkt
	 */
	public Point get_chain_in(int index)
	{
		Point chain_in = new Point();
		
		// The entry point lies near the top of the bar: with height 6 it is pos_y+3-5 = pos_y-2.
		chain_in.y = this.get_pos_y() + this.get_height()/2-5;

		// A single input sits at the centre. Otherwise inputs are spread evenly from real_left to
		// real_right: a span of 100..300 with three inputs gives x 100, 200 and 300 for indexes 0,
		// 1 and 2.
		if(this.in_id.length == 1)
			chain_in.x = this.get_pos_x();
		else
			chain_in.x = this.real_left + index*(this.real_right-this.real_left)/(this.in_id.length-1);

		return(chain_in);
	}
	
	/**
	 * Gibt die ID des Eingangs index zurück
	 * @return String -> ID des Elements
	 */
	public String get_id_in(int index)
	{
		// An index past the end yields an empty string instead of throwing; a negative index still
		// throws ArrayIndexOutOfBoundsException.
		if(index < this.in_id.length)
			return(this.in_id[index]);

		return("");
	}

	/**
	 * Setzt die ID des Eingangs index
	 * @param data ID des Eingangselements
	 */
	public void set_id_in(int index,String data)
	{
		// High out-of-range indexes are ignored, so the number of inputs never changes here.
		if(index < this.in_id.length)
			this.in_id[index] = data;
	}

	/**
	 * Gibt den Ausgangspunkt der Verbindung zurück
	 * @return Ausgangspunkt
	 */
	public Point get_chain_out()
	{
		Point chain_out = new Point();
		
		// The single output sits at the middle of the last drawn span, 2 pixels below pos_y,
		// inside the lower half of the double bar.
		chain_out.x = this.real_left + (this.real_right-this.real_left)/2;
		chain_out.y = this.get_pos_y() + 2;

		return(chain_out);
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
		
		// Linien-Seitliche Bereiche ermitteln
		int a_left = this.get_pos_x()-this.get_width()/2;
		int a_right = this.get_pos_x()+this.get_width()/2;
		
		g.setColor(Color.RED);
		for(int f=0;f<this.modell.get_modell_element_list().size();f++)
		{
			// Chains are recognised by their type string "chain". When several chains match the
			// same input, the last one in the list decides.
			if((this.modell.get_modell_element_list().get(f)).get_type().compareTo("chain")==0)
			{
				ASModelChain var_chain = (ASModelChain)this.modell.get_modell_element_list().get(f);

				// The chain into input 0 sets the left edge, using the x of its last point. If it
				// has no points, the edge is the pos_x of the step or other parallel end whose out
				// id equals the chain's start id.
				if(var_chain.get_end_id().compareTo(this.get_id_in(0))==0)
				{
					if(var_chain.get_size() != 0)
						a_left = var_chain.get_point(var_chain.get_size()-1).x;
					else
					{
						// Suche nach vorgängerelement
						for(int e=0;e<this.modell.get_modell_element_list().size();e++)
						{
							if((this.modell.get_modell_element_list().get(e)).get_type().compareTo("step")==0)
							{
								ASModelStep var_step_chain = (ASModelStep)this.modell.get_modell_element_list().get(e);
								if(var_step_chain.get_id_out().compareTo(var_chain.get_start_id())==0)
									a_left = var_step_chain.get_pos_x();
							}
							
							if(ASModellParallelEnd.class.isInstance(this.modell.get_modell_element_list().get(e)))
							{
								ASModellParallelEnd var_ende_chain = (ASModellParallelEnd)this.modell.get_modell_element_list().get(e);
								if(var_ende_chain.get_id_out().compareTo(var_chain.get_start_id())==0)
									a_left = var_ende_chain.get_pos_x();
							}
						}
					}
				}
			
				// The chain into the last input sets the right edge in the same way; with only one
				// input, both edges come from the same chain.
				if(var_chain.get_end_id().compareTo(this.get_id_in(this.get_chain_in_size()-1))==0)
				{
					if(var_chain.get_size() != 0)
						a_right = var_chain.get_point(var_chain.get_size()-1).x;
					else
					{
						for(int e=0;e<this.modell.get_modell_element_list().size();e++)
						{
							if((this.modell.get_modell_element_list().get(e)).get_type().compareTo("step")==0)
							{
								ASModelStep var_step_chain = (ASModelStep)this.modell.get_modell_element_list().get(e);
								if(var_step_chain.get_id_out().compareTo(var_chain.get_start_id())==0)
									a_right = var_step_chain.get_pos_x();
							}

							if(ASModellParallelEnd.class.isInstance(this.modell.get_modell_element_list().get(e)))
							{
								ASModellParallelEnd var_ende_chain = (ASModellParallelEnd)this.modell.get_modell_element_list().get(e);
								if(var_ende_chain.get_id_out().compareTo(var_chain.get_start_id())==0)
									a_right = var_ende_chain.get_pos_x();
							}														
						}
					}
				}
			}
		}

		// real_left becomes the minimum and real_right the maximum of a_left, a_right and pos_x,
		// so the bar always covers its own centre. For example, a_left 300, a_right 120 and pos_x
		// 200 give 120 and 300.
		this.real_left = a_left;
		if(this.real_left > a_right) this.real_left = a_right;
		if(this.real_left > this.get_pos_x()) this.real_left = this.get_pos_x();
		this.real_right = a_left;
		if(this.real_right < a_right) this.real_right = a_right;
		if(this.real_right < this.get_pos_x()) this.real_right = this.get_pos_x();

		// Recentres and resizes the element to that span, so later is_in_area calls and the next
		// paint see the new width. With a span of 120..300, pos_x becomes 210 and width becomes
		// 180.
		this.set_pos_x(this.real_left+(this.real_right-this.real_left)/2);
		this.set_width(this.real_right-this.real_left);
		
		/* --- Gemeinsame Vorausetzungen --- */
		g.setFont(type_font);
		g.setStroke(object_stroke);
		
		/* --- Erzeuge das Element --- */
		Polygon step_object = new Polygon();
		
		// Two filled rectangles, each 5 pixels wider than the span on both sides, form a double
		// bar. With height 6 (half 3, quarter 1) the upper one runs from pos_y-5 to pos_y-1.
		step_object.addPoint(this.real_left-5,this.get_pos_y()-this.get_height()/2-2);
		step_object.addPoint(this.real_right+5,this.get_pos_y()-this.get_height()/2-2);
		step_object.addPoint(this.real_right+5,this.get_pos_y()+this.get_height()/4-2);
		step_object.addPoint(this.real_left-5,this.get_pos_y()+this.get_height()/4-2);
		step_object.addPoint(this.real_left-5,this.get_pos_y()-this.get_height()/2-2);
		g.setColor(Color.BLACK);
		g.fillPolygon(step_object.xpoints,step_object.ypoints,step_object.npoints);

		// A fresh Polygon for the lower rectangle, from pos_y+1 to pos_y+5 at height 6, so its
		// points are not appended to the upper one's; this leaves a two-pixel gap between the
		// rectangles.
		step_object = new Polygon();
		
		step_object.addPoint(this.real_left-5,this.get_pos_y()-this.get_height()/4+2);
		step_object.addPoint(this.real_right+5,this.get_pos_y()-this.get_height()/4+2);
		step_object.addPoint(this.real_right+5,this.get_pos_y()+this.get_height()/2+2);
		step_object.addPoint(this.real_left-5,this.get_pos_y()+this.get_height()/2+2);
		step_object.addPoint(this.real_left-5,this.get_pos_y()-this.get_height()/4+2);
		g.setColor(Color.BLACK);
		g.fillPolygon(step_object.xpoints,step_object.ypoints,step_object.npoints);
	}
}
