/*
 * Models the opening bar of a set of parallel alternative branches: one incoming chain joins at
 * its middle, and each outgoing branch owns an id in out_id that chains start from.
 * draw_detail_object scans the model for chains starting at the first and last output ids and
 * derives real_left and real_right from where they lead. It then recentres pos_x and resets the
 * width before filling the bar. is_over_main, get_chain_out(int) and get_chain_in rely on those
 * cached bounds, so they reflect the last draw and hold 0 before it. get_all_parameter_as_xml
 * exports the bar as an as-control element with sub-type start and one output entry per id.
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

public final class ASModelAlternativeStart  extends ASModelAlternative{
	// ---------------------------------------------------------------------------
	// Daten:
	// ---------------------------------------------------------------------------
	private String[] out_id; // ID Nachfolger
	/**
	 * Model whose element list draw_detail_object scans; it is assigned at the end of the
	 * constructor, after the output ids exist.
	 */
	private ASModel modell=null;
    /**
     * Left edge from the last draw, 0 before it; is_over_main and the anchor methods measure from
     * it.
     */
    private int real_left;
    /**
     * Right edge, set together with real_left in draw_detail_object.
     */
    private int real_right;
	/**
	 * Paired end bar, only stored and returned here.
	 */
	private ASModelAlternativeEnd ende=null;
	
	// ---------------------------------------------------------------------------
	// Methode:
	// get_alternative_ende
	// ---------------------------------------------------------------------------
	public ASModelAlternativeEnd get_alternative_ende(){
		return this.ende;
	}
	
	// ---------------------------------------------------------------------------
	// Methode:
	// set_alternative_ende
	// ---------------------------------------------------------------------------
	public void set_alternative_ende(ASModelAlternativeEnd data){
		this.ende=data;
	}	
	
	
	// ---------------------------------------------------------------------------
	// Methode:
	// is_over_main
	// ---------------------------------------------------------------------------
	public boolean is_over_main(int x, int y){
	    // Accepts points between the cached edges and within 2 px above or below the bar; with
	    // height 6 that is 5 px from pos_y either way.
	    if(x<this.real_left) return false;
	    if(x>this.real_right) return false;
	    if(y<this.get_pos_y()-this.get_height()/2-2) return false;
	    if(y>this.get_pos_y()+this.get_height()/2+2) return false;
	    return true;
	}
	
	// ---------------------------------------------------------------------------
	// Methode:
	// is_in_area
	// Bereich, eingeschlossen der begrenzungslinie
	// ---------------------------------------------------------------------------
	public boolean is_in_area(int left, int right, int top, int bottom){
		// The caller's area; a right below left or a bottom below top gives a negative size that
		// never overlaps.
		Rectangle2D box_a = new Rectangle2D.Double(left, top, (right-left), (bottom-top));
		// The bar's box from pos_x/pos_y and get_width/get_height, halved with integer division.
		Rectangle2D box_b = new Rectangle2D.Double(this.get_pos_x()-this.get_width()/2, this.get_pos_y()-this.get_height()/2, ((this.get_pos_x()+this.get_width()/2)-(this.get_pos_x()-this.get_width()/2)), ((this.get_pos_y()+this.get_height()/2)-(this.get_pos_y()-this.get_height()/2)));
		Rectangle2D box_inter = new Rectangle2D.Double();
		Rectangle2D.intersect(box_a,box_b,box_inter);
		// Empty means no overlap with positive area, so merely touching edges counts as outside.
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
    	
		// Each call adds a new as-control element under xml_data.
		Element as_control =xml_doc.createElement("as-control");
    	xml_data.appendChild(as_control);

    	// Typ:
    	Attr attr_type = xml_doc.createAttribute("type");
    	attr_type.setValue(this.get_type());
    	as_control.setAttributeNode(attr_type);
    	
    	// Subtyp:
    	Attr attr_subtype = xml_doc.createAttribute("sub-type");
    	attr_subtype.setValue("start");
    	as_control.setAttributeNode(attr_subtype);    	
    	
    	// ID:
    	Attr attr_id = xml_doc.createAttribute("id");
    	attr_id.setValue(this.get_id());
    	as_control.setAttributeNode(attr_id);    			
    	
    	// Name:
    	Element elem_name = xml_doc.createElement("name");
    	elem_name.appendChild(xml_doc.createTextNode(this.get_name()));
    	as_control.appendChild(elem_name);
    	
    	// In ID:
    	Element elem_id_in = xml_doc.createElement("id_in");
    	// The single incoming id is written as element text, while each output id becomes an
    	// attribute of its own element.
    	elem_id_in.appendChild(xml_doc.createTextNode(this.get_id_in()));
    	as_control.appendChild(elem_id_in);
    	
    	// Position:
    	Element elem_pos_x = xml_doc.createElement("pos_x");
    	// Position as last set by the recentring in draw_detail_object.
    	elem_pos_x.appendChild(xml_doc.createTextNode(String.valueOf(this.get_pos_x())));
    	as_control.appendChild(elem_pos_x); 
    	
    	Element elem_pos_y = xml_doc.createElement("pos_y");
    	elem_pos_y.appendChild(xml_doc.createTextNode(String.valueOf(this.get_pos_y())));
    	as_control.appendChild(elem_pos_y);        
    	
    	// Alternative:
    	Element elem_alternative = xml_doc.createElement("alternative");
    	elem_alternative.appendChild(xml_doc.createTextNode(this.get_alternative_number()));
    	as_control.appendChild(elem_alternative);
    	
    	// Output:
    	Element elem_outputs = xml_doc.createElement("outputs");
    	as_control.appendChild(elem_outputs);
    	
    	// Dynamische Ausgabe der Uebergange:
        for(int index=0; index<this.out_id.length; index++){	

        		// Objekt:
        		Element elem_output = xml_doc.createElement("output");
            	// One output element per out_id entry, numbered by array index, which is the index
            	// get_chain_out(int) spreads across the bar.
            	elem_outputs.appendChild(elem_output);
    	        	
            	// Nummer:
            	Attr attr_number = xml_doc.createAttribute("number");
            	attr_number.setValue(String.valueOf(index));
            	elem_output.setAttributeNode(attr_number);
            	
            	// ID:
            	Attr attr_id_output = xml_doc.createAttribute("id");
            	attr_id_output.setValue(this.out_id[index]);
            	elem_output.setAttributeNode(attr_id_output);            	
        	
        }   	
		
	}	
	
	// ---------------------------------------------------------------------------
	// Konstruktor:
	// ---------------------------------------------------------------------------
	public ASModelAlternativeStart(ASModel modell){
		super();
		// Starting from an empty array makes set_chain_out_size create every id as a fresh UUID.
		this.out_id = new String[0];
		this.set_type("alternative");
       this.set_width(80);
       this.set_height(6);		
       // Two outputs by default.
       this.set_chain_out_size(2);
       this.modell=modell;
	}


	
	// ---------------------------------------------------------------------------
	// ID ein und Ausgabe:
	// ---------------------------------------------------------------------------
	public int get_chain_out_size(){
		return this.out_id.length;
	}
	public void set_chain_out_size(int data){
		// Copies ids that survive the new size, fills null or added slots with random UUIDs and
		// drops ids beyond it. Shrinking from 3 to 2 loses the third id, and get_chain_out(String)
		// then returns -1 for it.
		String[] new_out_id = new String[data];
	    for(int index=0;index<data;index++){

	    	if(index<this.out_id.length){
	    		new_out_id[index] = new String();	    		
	    		if(this.out_id[index]!=null){
		    		new_out_id[index] = out_id[index];	
	    		}else{
	    			new_out_id[index] = UUID.randomUUID().toString();
	    		}
	    	}else{
	    		new_out_id[index] = new String();
		    	new_out_id[index] = UUID.randomUUID().toString();
	    	}
	    }
        
	    this.out_id=null;
	    this.out_id=new_out_id;

	}	

	public Point get_chain_out(int index){
		Point chain_out = new Point();
		// Output anchors lie 2 px above the lower edge of the bar.
		chain_out.y= this.get_pos_y() + this.get_height()/2-2;
		if(this.out_id.length==1){
			// A lone output sits at the bar centre.
			chain_out.x=this.get_pos_x();
		}else{
			// Outputs are spaced evenly from real_left to real_right by index: two outputs with
			// bounds 100 and 180 sit at 100 and 180.
			chain_out.x=this.real_left+index*(this.real_right-this.real_left)/(this.out_id.length-1);
		}
		
		return chain_out;			
		
	}	
	
	public int get_chain_out(String id){
		for(int index=0; index<this.out_id.length; index++){
			// Returns the first matching index, or -1 when the id is not an output of this bar.
			if(this.out_id[index].compareTo(id)==0) return index;
		}
		return -1;
	}	
	
	
	public String get_id_out(int index){
		// An index at or past the size returns an empty string instead of throwing.
		if(index<this.out_id.length){
			return this.out_id[index];
		}else{
			return "";
		}		
	}
	
	public void set_id_out(int index, String data){
		// Ignored when the index is beyond the current size.
		if(index<this.out_id.length){
			this.out_id[index]=data;
		}			
	}	
	
	// ---------------------------------------------------------------------------
	// Methode:
	// get_chain_in
	// ---------------------------------------------------------------------------
	public Point get_chain_in(){
		Point chain_in = new Point();
		// The incoming link point lies at the middle of the cached span, on the bar's centre line.
		chain_in.x=this.real_left+(this.real_right-this.real_left)/2;
		chain_in.y= this.get_pos_y();
		return chain_in;		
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
		
			// Font einladen:						
			g.setFont(font);
					
			// Linien:
			g.setStroke(stroke1);					
		
		int position_x_for_link_left =0;
		int position_x_for_link_right = 0;
		// The current edges are the fallback for a side with no matching chain.
		position_x_for_link_left=this.get_pos_x()-this.get_width()/2;
		position_x_for_link_right=this.get_pos_x()+this.get_width()/2;
		
		for(int idx=0;idx<modell.get_modell_element_list().size();idx++){
			// Chains starting at the first output set the left side, and those starting at the
			// last output set the right side.
			if(modell.get_modell_element_list().get(idx).get_type().compareTo("chain")==0){
				ASModelChain chain = (ASModelChain)modell.get_modell_element_list().get(idx);
				// Links:
				if(chain.get_start_id().compareTo(get_id_out(0))==0){
					if(chain.get_size()!=0){
						// The first break point is the one nearest this bar, so it fixes the edge.
						position_x_for_link_left=chain.get_point(0).x;	
					}else{
						// Hat die Kette keine Bruchpunkte, so fuehrt sie direkt zu einer DSTran oder einem alternativen Start:
						for(int idy=0; idy<modell.get_modell_element_list().size(); idy++){
							if(modell.get_modell_element_list().get(idy).get_type().compareTo("transition")==0){
								ASModelTransition transition = (ASModelTransition)modell.get_modell_element_list().get(idy);
								if(transition.get_id_in().compareTo(chain.get_end_id())==0){
									position_x_for_link_left=transition.get_pos_x();
								}
								
							}
							if(ASModelAlternativeStart.class.isInstance(modell.get_modell_element_list().get(idy))){
								ASModelAlternativeStart alternative_start = (ASModelAlternativeStart)modell.get_modell_element_list().get(idy);
								if(alternative_start.get_id_in().compareTo(chain.get_end_id())==0){
									position_x_for_link_left=alternative_start.get_pos_x();
								}
								
							}							
							
						}											
					}						
				}
				// Rechts:
				if(chain.get_start_id().compareTo(get_id_out(this.get_chain_out_size()-1))==0){
					if(chain.get_size()!=0){
						position_x_for_link_right=chain.get_point(0).x;	
					}else{
						// Hat die Kette keine Bruchpunkte, so fuehrt sie direkt zu einer DSTran oder einem alternativen Start:
						for(int idy=0; idy<modell.get_modell_element_list().size(); idy++){
							if(modell.get_modell_element_list().get(idy).get_type().compareTo("transition")==0){
								ASModelTransition transition = (ASModelTransition)modell.get_modell_element_list().get(idy);
								if(transition.get_id_in().compareTo(chain.get_end_id())==0){
									position_x_for_link_right=transition.get_pos_x();
								}
								
							}
							if(ASModelAlternativeStart.class.isInstance(modell.get_modell_element_list().get(idy))){
								ASModelAlternativeStart alternative_start = (ASModelAlternativeStart)modell.get_modell_element_list().get(idy);
								if(alternative_start.get_id_in().compareTo(chain.get_end_id())==0){
									position_x_for_link_right=alternative_start.get_pos_x();
								}
								
							}								

						}										
					}						
				}
			}			
		}
		// real_left is the least of both links and the old centre, and real_right is the greatest;
		// links at 150 and 260 around centre 200 give 150 and 260.
		this.real_left=position_x_for_link_left;
		if(this.real_left>position_x_for_link_right) this.real_left=position_x_for_link_right;
		if(this.real_left>this.get_pos_x()) this.real_left=this.get_pos_x();
		
		this.real_right=position_x_for_link_left;
		if(this.real_right<position_x_for_link_right) this.real_right=position_x_for_link_right;
		if(this.real_right<this.get_pos_x()) this.real_right=this.get_pos_x();
		
		// In that example the bar is recentred to 205 with width 110, so the stored geometry
		// follows the linked branches after every draw.
		this.set_pos_x(this.real_left+(this.real_right-this.real_left)/2);
		this.set_width(this.real_right-this.real_left);
				
			// Closed rectangle reaching 5 px past each edge, one height tall around pos_y.
			Polygon step_object = new Polygon();
			step_object.addPoint(this.real_left-5, this.get_pos_y()-this.get_height()/2);
			step_object.addPoint(this.real_right+5, this.get_pos_y()-this.get_height()/2);
			step_object.addPoint(this.real_right+5, this.get_pos_y()+this.get_height()/2);
			step_object.addPoint(this.real_left-5, this.get_pos_y()+this.get_height()/2);
			step_object.addPoint(this.real_left-5, this.get_pos_y()-this.get_height()/2);			
			
			// Filled in black, which remains the colour of g afterwards, along with the font and
			// the 2 px stroke set earlier.
			g.setColor(Color.BLACK);
			g.fillPolygon(step_object.xpoints,step_object.ypoints,step_object.npoints);						
			
	}	
}
