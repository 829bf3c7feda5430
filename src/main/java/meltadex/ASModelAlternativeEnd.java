/*
 * Models the closing bar of a set of parallel alternative branches. Each incoming branch owns an
 * id in in_id, and chains ending at the first and last of those ids decide how wide the bar is
 * drawn. draw_detail_object computes real_left and real_right by scanning the model's element
 * list, then recentres pos_x and resets the width. is_over_main, get_chain_in(int) and
 * get_chain_out read those cached bounds, so they reflect the last draw and see 0 for both before
 * any draw. Input ids start as random UUIDs from set_chain_in_size, can be replaced by set_id_in,
 * and are exported with the bar as an as-control XML element with sub-type end.
 */
package meltadex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.util.UUID;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class ASModelAlternativeEnd  extends ASModelAlternative{
	// ---------------------------------------------------------------------------
	// Daten:
	// ---------------------------------------------------------------------------
	private String[] in_id; // ID Vorganger
	/**
	 * Model whose element list draw_detail_object scans for chains, transitions and other end
	 * bars; it is read only there.
	 */
	private ASModel modell=null;
    /**
     * Leftmost x of the bar without the 5 px overhang of the drawn polygon; written only by
     * draw_detail_object and 0 until the first draw.
     */
    private int real_left;
    /**
     * Rightmost x, the counterpart of real_left, updated by the same rule.
     */
    private int real_right;
	/**
	 * Paired start bar; it is stored and returned here but not used by any other method of this
	 * class.
	 */
	private ASModelAlternativeStart start=null;
	
	// ---------------------------------------------------------------------------
	// Methode:
	// get_alternative_start
	// ---------------------------------------------------------------------------
	public ASModelAlternativeStart get_alternative_start(){
		return this.start;
	}
	
	// ---------------------------------------------------------------------------
	// Methode:
	// set_alternative_start
	// ---------------------------------------------------------------------------
	public void set_alternative_start(ASModelAlternativeStart data){
		this.start=data;
	}	
	
	// ---------------------------------------------------------------------------
	// Methode:
	// is_in_area
	// Bereich, eingeschlossen der begrenzungslinie
	// ---------------------------------------------------------------------------
	public boolean is_in_area(int left, int right, int top, int bottom){
		// Area rectangle from the caller's edges; if right is below left or bottom below top, its
		// size is negative and no overlap is ever found.
		Rectangle2D box_a = new Rectangle2D.Double(left, top, (right-left), (bottom-top));
		// The bar's own box, centred on pos_x/pos_y; integer halving loses a pixel on odd sizes,
		// e.g. width 81 gives 40+40 = 80.
		Rectangle2D box_b = new Rectangle2D.Double(this.get_pos_x()-this.get_width()/2, this.get_pos_y()-this.get_height()/2, ((this.get_pos_x()+this.get_width()/2)-(this.get_pos_x()-this.get_width()/2)), ((this.get_pos_y()+this.get_height()/2)-(this.get_pos_y()-this.get_height()/2)));
		Rectangle2D box_inter = new Rectangle2D.Double();
		Rectangle2D.intersect(box_a,box_b,box_inter);
		// An intersection of zero width or height counts as empty, so boxes that only touch along
		// an edge report false.
		if(box_inter.isEmpty()){
			return false;
		}else{
			return true;
		}
	}	
	
	// ---------------------------------------------------------------------------
	// Methode:
	// set_all_parameter_as_xml
	// ---------------------------------------------------------------------------
	public void set_all_parameter_as_xml(Element eElement){
		
	}
	
	// ---------------------------------------------------------------------------
	// Methode:
	// get_all_parameter_as_xml
	// ---------------------------------------------------------------------------	
	public void get_all_parameter_as_xml(Document xml_doc, Element xml_data){
    	
		// All data go into one new as-control child of xml_data, so each call appends another
		// element rather than updating an earlier one.
		Element as_control =xml_doc.createElement("as-control");
    	xml_data.appendChild(as_control);

    	// Typ:
    	Attr attr_type = xml_doc.createAttribute("type");
    	attr_type.setValue(this.get_type());
    	as_control.setAttributeNode(attr_type);
    	
    	// Subtyp:
    	Attr attr_subtype = xml_doc.createAttribute("sub-type");
    	// Fixed sub-type that tells this bar apart from the start bar, which writes start here.
    	attr_subtype.setValue("end");
    	as_control.setAttributeNode(attr_subtype);    	
    	
    	// ID:
    	Attr attr_id = xml_doc.createAttribute("id");
    	attr_id.setValue(this.get_id());
    	as_control.setAttributeNode(attr_id);    			
    	
    	// Name:
    	Element elem_name = xml_doc.createElement("name");
    	elem_name.appendChild(xml_doc.createTextNode(this.get_name()));
    	as_control.appendChild(elem_name);
    	
    	// Out ID:
    	Element elem_id_out = xml_doc.createElement("id_out");
    	elem_id_out.appendChild(xml_doc.createTextNode(this.get_id_out()));
    	as_control.appendChild(elem_id_out);
    	
    	// Position:
    	Element elem_pos_x = xml_doc.createElement("pos_x");
    	// pos_x is the value last recentred by draw_detail_object, so the exported position
    	// depends on whether the bar has been drawn.
    	elem_pos_x.appendChild(xml_doc.createTextNode(String.valueOf(this.get_pos_x())));
    	as_control.appendChild(elem_pos_x); 
    	
    	Element elem_pos_y = xml_doc.createElement("pos_y");
    	elem_pos_y.appendChild(xml_doc.createTextNode(String.valueOf(this.get_pos_y())));
    	as_control.appendChild(elem_pos_y);        
    	
    	// Alternative:
    	Element elem_alternative = xml_doc.createElement("alternative");
    	elem_alternative.appendChild(xml_doc.createTextNode(this.get_alternative_number()));
    	as_control.appendChild(elem_alternative);
    	
    	// Inputs:
    	Element elem_inputs = xml_doc.createElement("inputs");
    	as_control.appendChild(elem_inputs);
    	
    	// Dynamische Eingabe der Uebergange:
        for(int index=0; index<this.in_id.length; index++){	

        		// Objekt:
        		Element elem_input = xml_doc.createElement("input");
            	// One input element per in_id entry, in array order; its number is the index that
            	// get_chain_in(int) uses to place the anchor.
            	elem_inputs.appendChild(elem_input);
    	        	
            	// Nummer:
            	Attr attr_number = xml_doc.createAttribute("number");
            	attr_number.setValue(String.valueOf(index));
            	elem_input.setAttributeNode(attr_number);
            	
            	// ID:
            	Attr attr_id_input = xml_doc.createAttribute("id");
            	attr_id_input.setValue(this.in_id[index]);
            	elem_input.setAttributeNode(attr_id_input);            	
        	
        } 
	}
	

	
	// ---------------------------------------------------------------------------
	// Konstruktor:
	// ---------------------------------------------------------------------------
	public ASModelAlternativeEnd(ASModel modell){
		super();
		this.modell=modell;
		// in_id must exist before set_chain_in_size runs, because the resize reads its old length;
		// with an empty array every slot gets a new id.
		this.in_id = new String[0];
		this.set_type("alternative");

	       this.set_width(80);
	       this.set_height(6);	
	       // Two inputs by default, each given a fresh random UUID.
	       this.set_chain_in_size(2);
	}
	
	// ---------------------------------------------------------------------------
	// Methode:
	// is_over_main
	// ---------------------------------------------------------------------------
	public boolean is_over_main(int x, int y){
	    // The hit test spans real_left to real_right and the half height plus 2 px; with pos_y 100
	    // and height 6, y from 95 to 105 hits.
	    if(x<this.real_left) return false;
	    if(x>this.real_right) return false;
	    if(y<this.get_pos_y()-this.get_height()/2-2) return false;
	    if(y>this.get_pos_y()+this.get_height()/2+2) return false;
	    return true;
	}	

	// ---------------------------------------------------------------------------
	// Methoden:
	// get_chain_in_size
	// set_chain_in_size
	// get_chain_in
	// get_id_in
	// set_id_in
	// ---------------------------------------------------------------------------
	public int get_chain_in_size(){
		return this.in_id.length;
	}
	
	public void set_chain_in_size(int data){
		// Resizes while keeping ids. Existing non-null ids are copied by index, null slots and all
		// added slots get random UUIDs, and ids past data are dropped; e.g. growing from 2 to 3
		// keeps both ids and adds one.
		String[] new_in_id = new String[data];
	    for(int index=0;index<data;index++){ 
	    	if(index<this.in_id.length){
	    		new_in_id[index] = new String();
	    		if(this.in_id[index]!=null){
		    		new_in_id[index] = in_id[index];	
	    		}else{
	    			new_in_id[index] = UUID.randomUUID().toString();
	    		}
	    	}else{
	    		new_in_id[index] = new String();
		    	new_in_id[index] = UUID.randomUUID().toString();
	    	}
	    }
	    this.in_id=null;
	    this.in_id=new_in_id;
	}
	
	public int get_chain_in(String id){
		// Linear search returning the first index whose id matches, or -1 when none does.
		for(int index=0; index<this.in_id.length; index++){
			if(this.in_id[index].compareTo(id)==0) return index;
		}
		return -1;
	}
	
	public Point get_chain_in(int index){
		Point chain_in = new Point();
		// Input anchors sit 2 px above the bar's lower edge.
		chain_in.y= this.get_pos_y() + this.get_height()/2-2;
		if(this.in_id.length==1){
			// A single input anchors at the centre pos_x.
			chain_in.x=this.get_pos_x();
		}else{
			// Several inputs are spread evenly from real_left to real_right: with bounds 100 and
			// 180 and three inputs, indexes 0, 1 and 2 give x 100, 140 and 180.
			chain_in.x=this.real_left+index*(this.real_right-this.real_left)/(this.in_id.length-1);
		}
		
		return chain_in;		
	}
	
	public String get_id_in(int index){
		// Indexes past the last input yield an empty string rather than an exception.
		if(index<this.in_id.length){
			return this.in_id[index];
		}else{
			return "";
		}
	}
	
	public void set_id_in(int index, String data){
		// Writes beyond the current size are ignored, so set_chain_in_size must grow the array
		// first.
		if(index<this.in_id.length){
			this.in_id[index]=data;
		}
	}
	
	// ---------------------------------------------------------------------------
	// Methode:
	// get_chain_out
	// ---------------------------------------------------------------------------
	public Point get_chain_out(){
		Point chain_out = new Point();
		// The single output anchor lies at the middle of the cached bounds, on the bar's centre
		// line.
		chain_out.x=this.real_left+(this.real_right-this.real_left)/2;
		chain_out.y=this.get_pos_y();
		return chain_out;		
	}	
	
	
	
	// ---------------------------------------------------------------------------
	// Methode:
	// draw_detail_object
	// ---------------------------------------------------------------------------
	public void draw_detail_object(Graphics2D g){   
		// Antialias ein:
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Font font = new Font(null, Font.BOLD, 11);
		FontMetrics fm=g.getFontMetrics(font);
		BasicStroke stroke1 = new BasicStroke(2, 0, 0);
		BasicStroke stroke2 = new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		int position_x_for_link_left =0;
		int position_x_for_link_right = 0;
		
		// The bar's current edges are the defaults, kept on any side where no matching chain is
		// found.
		position_x_for_link_left=this.get_pos_x()-this.get_width()/2;
		position_x_for_link_right=this.get_pos_x()+this.get_width()/2;
		
		for(int idx=0;idx<modell.get_modell_element_list().size();idx++){
			// Only elements typed chain are checked. Their end id is compared with the first input
			// for the left edge and the last input for the right edge, and with one input both
			// tests hit the same chain.
			if(modell.get_modell_element_list().get(idx).get_type().compareTo("chain")==0){
				ASModelChain chain = (ASModelChain)modell.get_modell_element_list().get(idx);
				// Links:
				if(chain.get_end_id().compareTo(get_id_in(0))==0){
					if(chain.get_size()!=0){
						// A chain with break points fixes the edge at its last point, the one
						// nearest this bar.
						position_x_for_link_left=chain.get_point(chain.get_size()-1).x;	
					}else{
						// Hat die Kette keine Bruchpunkte, so kommt sie direkt von einer DSTran oder einem alternativen Ende:
						for(int idy=0; idy<modell.get_modell_element_list().size(); idy++){
							if(modell.get_modell_element_list().get(idy).get_type().compareTo("transition")==0){
								ASModelTransition transition = (ASModelTransition)modell.get_modell_element_list().get(idy);
								if(transition.get_id_out().compareTo(chain.get_start_id())==0){
									position_x_for_link_left=transition.get_pos_x();
								}
								
							}
							if(ASModelAlternativeEnd.class.isInstance(modell.get_modell_element_list().get(idy))){
								ASModelAlternativeEnd alternative_ende = (ASModelAlternativeEnd)modell.get_modell_element_list().get(idy);
								if(alternative_ende.get_id_out().compareTo(chain.get_start_id())==0){
									position_x_for_link_left=alternative_ende.get_pos_x();
								}
								
							}
							
							
						}											
					}						
				}
				// Rechts:
				if(chain.get_end_id().compareTo(get_id_in(this.get_chain_in_size()-1))==0){
					if(chain.get_size()!=0){
						position_x_for_link_right=chain.get_point(chain.get_size()-1).x;
					}else{
						// Hat die Kette keine Bruchpunkte, so kommt sie direkt von einer DSTran oder einem alternativen Ende:
						for(int idy=0; idy<modell.get_modell_element_list().size(); idy++){
							if(modell.get_modell_element_list().get(idy).get_type().compareTo("transition")==0){
								ASModelTransition transition = (ASModelTransition)modell.get_modell_element_list().get(idy);
								if(transition.get_id_out().compareTo(chain.get_start_id())==0){
									position_x_for_link_right=transition.get_pos_x();
								}										
							}
							if(ASModelAlternativeEnd.class.isInstance(modell.get_modell_element_list().get(idy))){
								ASModelAlternativeEnd alternative_ende = (ASModelAlternativeEnd)modell.get_modell_element_list().get(idy);
								if(alternative_ende.get_id_out().compareTo(chain.get_start_id())==0){
									position_x_for_link_right=alternative_ende.get_pos_x();
								}										
							}
						}																
					}	
				}
			}			
		}
		// The bounds are the min and max of the left link, the right link and the old centre; e.g.
		// centre 200 with links at 150 and 260 gives 150 and 260.
		this.real_left=position_x_for_link_left;
		if(this.real_left>position_x_for_link_right) this.real_left=position_x_for_link_right;
		if(this.real_left>this.get_pos_x()) this.real_left=this.get_pos_x();
		
		this.real_right=position_x_for_link_left;
		if(this.real_right<position_x_for_link_right) this.real_right=position_x_for_link_right;
		if(this.real_right<this.get_pos_x()) this.real_right=this.get_pos_x();
		
		// The bar is recentred and resized to the new span, so the example moves pos_x to 205 and
		// width to 110. Later hit tests, anchors and XML export use these values.
		this.set_pos_x(this.real_left+(this.real_right-this.real_left)/2);
		this.set_width(this.real_right-this.real_left);
		
			// Font einladen:						
			g.setFont(font);
					
			// Linien:
			g.setStroke(stroke1);
			
			
			// Filled rectangle reaching 5 px past the bounds on each side and one height tall,
			// closed by repeating its first corner.
			Polygon step_object = new Polygon();
			step_object.addPoint(this.real_left-5, this.get_pos_y()-this.get_height()/2);
			step_object.addPoint(this.real_right+5, this.get_pos_y()-this.get_height()/2);
			step_object.addPoint(this.real_right+5, this.get_pos_y()+this.get_height()/2);
			step_object.addPoint(this.real_left-5, this.get_pos_y()+this.get_height()/2);
			step_object.addPoint(this.real_left-5, this.get_pos_y()-this.get_height()/2);
			
			// Black fill; g keeps this colour, the bold font, the 2 px stroke and antialiasing
			// after the call.
			g.setColor(Color.BLACK);
			g.fillPolygon(step_object.xpoints,step_object.ypoints,step_object.npoints);
			
	}	
}
