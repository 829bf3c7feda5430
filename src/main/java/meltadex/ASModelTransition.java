/*
 * Represents one transition of a model diagram that carries a boolean condition text. parser turns
 * that text into a tree of ASModelTransitionNode objects, reading variable values from the owning
 * ASModel, and calc_tree then evaluates the tree bottom-up. The neighbour queries scan the model's
 * element list twice: first to find the chains attached to this transition's input and output ids,
 * then to test what kind of element sits at the far end. get_all_parameter_as_xml writes the
 * transition out as an as-control element, and draw_detail_object paints the bar, the condition
 * label and the name.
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

/**
* <b><i>ASModelTransition</i></b><br>
* &Uuml;bergangselement innerhalb des Modells<br>
*/

public class ASModelTransition extends ASModelPellet
{
   /**
    * Only stored and returned by its accessors; none of the drawing or hit-test code in this class
    * reads it.
    */
   private int     transition_width              = 8;
   /**
    * Vertical extent used by is_over_transition and by the label boxes in draw_detail_object,
    * separate from the element height set in the constructor.
    */
   private int     transition_height             = 8;
   /**
    * Model whose element list the neighbour queries scan and whose variable table parser consults;
    * assigned once in the constructor.
    */
   private final ASModel modell                  ;
   /**
    * Condition text that parser turns into a tree, that is drawn as the label and that is
    * serialised; it starts out as an empty string.
    */
   private String  definition                    ;
   private boolean error                         ;
   /**
    * Changed only by error_count_plus and error_count_reset; nothing in this class reads it apart
    * from its getter.
    */
   private int     count_error                   ;
   /**
    * Selects the label colours in draw_detail_object: false gives a white box with black text,
    * true gives a red box with white text.
    */
   private boolean evaluation                    ;
   
   /**
    * <b>set_evaluation_true</b><br>
    * Schaltt die Auswertung ein<br><br>
    */
public void set_evaluation_true()
   {
      evaluation = true;
   }
   
   /**
    * <b>set_evaluation_false</b><br>
    * Schaltt die Auswertung aus<br><br>
    */
public void set_evaluation_false()
   {
      evaluation = false;
   }
   
   /**
    * <b>get_evaluation</b><br>
    * Liefert die Auswertung zur&uuml;ck<br><br>
    */
public boolean get_evaluation()
   {
      return evaluation;
   }
   
   /**
    * <b>set_all_parameter_as_xml</b><br>
    * Eine Transition liest hier keine Parameter aus dem XML-Tree<br>
    * <br>
    * @param eElement
    */
   @Override
   public void set_all_parameter_as_xml ( Element eElement )
   {
   }
   
   /**
    * <b>get_all_parameter_as_xml</b><br>
    * Serialisiert alle parameter der Loadable-Elemente<br>
    * <br>
    * @param xml_doc
    * @param xml_data
    */
   @Override
   public void get_all_parameter_as_xml ( Document xml_doc, Element xml_data )
   {
   Element  control ;
   Attr     attr_type,attr_id;
   Element  name, pos_x, pos_y, id_start, id_ende, def;
   
      // Builds one as-control element under xml_data, with type and id as attributes and name,
      // pos_x, pos_y, id_in, id_out and definition as text child elements.
      control = xml_doc.createElement ("as-control");
      xml_data.appendChild( control );
      attr_type = xml_doc.createAttribute("type");
      attr_type.setValue (this.get_type ());
      control.setAttributeNode (attr_type);
      attr_id = xml_doc.createAttribute("id");
      attr_id.setValue (this.get_id ());
      control.setAttributeNode (attr_id);
      name = xml_doc.createElement("name");
      name.appendChild( xml_doc.createTextNode( this.get_name() ));
      control.appendChild( name );         
      pos_x = xml_doc.createElement("pos_x");
      // Coordinates are written as decimal text, so a pos_x of 120 becomes the text node "120".
      pos_x.appendChild( xml_doc.createTextNode( Integer.toString ( get_pos_x() )));
      control.appendChild( pos_x );
      pos_y = xml_doc.createElement("pos_y");
      pos_y.appendChild( xml_doc.createTextNode( Integer.toString ( get_pos_y() )));
      control.appendChild( pos_y );
      id_start = xml_doc.createElement("id_in");
      id_start.appendChild( xml_doc.createTextNode( this.get_id_in() ));
      control.appendChild( id_start );         
      id_ende = xml_doc.createElement("id_out");
      id_ende.appendChild( xml_doc.createTextNode( this.get_id_out() ));
      control.appendChild( id_ende );      
      def = xml_doc.createElement("definition");
      // A transition whose definition was never set writes the empty string it was given in the
      // constructor.
      def.appendChild( xml_doc.createTextNode( this.get_definition() ));
      control.appendChild( def ); 
   }

	public ASModelTransition ( ASModel value ) 
	{
		super();
		// The element box is 24 by 8; is_in_area and the filled bar use it, while the transition_*
		// fields are kept separately.
		this.set_type  ( "transition" );	
      this.set_width ( 24 );
      this.set_height( 8  );
      modell               = value    ;
      definition           = ""       ;
      error                = false    ;
      count_error          = 0        ;
	}

   public void set_error()
   {
      error = true;
   }

   public void unset_error()
   {
      error = false;
   }

   public void error_count_plus()
   {
      count_error++;
   }

   public void error_count_reset()
   {
      count_error = 0;
   }

   public int get_error_count()
   {
      return count_error;
   }
      
	public String get_definition()
	{ 
		return definition; 
	}
	
	public void set_definition ( String definition )
	{
		this.definition = definition;
	}
	
	/**
	 * Hit box is 4 px wider than the element on each side and as tall as transition_height, with
	 * inclusive bounds. Example: pos (100,50), width 24, transition_height 8 accepts x from 84 to
	 * 116 and y from 46 to 54.
	 */
	public boolean is_over_transition ( int x, int y )
	{
		if ( x < this.get_pos_x() - this.get_width()/2-4 ) return false;
		if ( x > this.get_pos_x() + this.get_width()/2+4 ) return false;
		if ( y < this.get_pos_y() - this.get_transition_height()/2 ) return false;
		if ( y > this.get_pos_y() + this.get_transition_height()/2 ) return false;
		return true;
	}
   
   public void set_transition_width ( int width )
   {
      transition_width = width;
   }

   public int  get_transition_width ( )
   {
      return transition_width;
   }

   public void set_transition_height ( int height )
   {
      transition_height = height;
   }

   public int  get_transition_height ( )
   {
      return transition_height;
   }

	/**
	 * Recursive parser that fills element, which is cast to ASModelTransitionNode. It returns 0 on
	 * success, -1 when an operator has no parentheses, -5 when operator text does not end with
	 * ')', -4 when no comma is found at depth zero, and -3 for text that is neither an operator, a
	 * literal nor a model variable. The first negative code from a child is returned at once,
	 * which leaves the tree partly built.
	 */
	public  int parser ( String zeile, ASModelTransitionTreeElement element )
	{
	   int     index            ;
	   String  left, right      ;
	   int     klammer_count    ;
	   int     komma_count      ;
		ASModelTransitionNode         left_element,right_element;
	   int     ret_code			  ;      
	   
		// Trimming lets the indexOf(...) == 0 prefix tests below match even when the text has
		// leading blanks.
		zeile = zeile.trim();
		
      // Sonderbehandlung NAND
		if ( zeile.indexOf ("NAND") == 0 && zeile.contains("(") && zeile.contains(")") ) 												// NAND
		{
         // Text such as "NAND(A,B) X" ends in something other than ')' and is rejected here with
         // -5.
         if ( !zeile.endsWith (")") ) return -5;   // am Ende muss eine Klammer sein sonst wirds Bloed!

         // zeile in der Klammer 
         zeile = zeile.substring ( zeile.indexOf ("(")+1, zeile.lastIndexOf (")") );
			zeile = zeile.trim();
         
         // Kommas zaehlen                 
         klammer_count	= 0;
         komma_count    = 0;
			for ( index = 0; index < zeile.length(); index++ )
			{
				if ( zeile.charAt( index ) == '(' ) klammer_count++;
				if ( zeile.charAt( index ) == ')' ) klammer_count--;
				if ( zeile.charAt( index ) == ',' && klammer_count == 0 )
				{ 
					komma_count++;
					break;
				}
			}
			// komma_count can only be 0 or 1 because the loop breaks, so -4 here means no
			// top-level comma was found.
			if ( komma_count != 1 ) return -4;
         // Zeilensegmente in links und rechts zerteilen
         left  = zeile.substring ( 0, index );
	      left  = left.trim();
         right = zeile.substring ( index+1 ); 
	      right = right.trim();

         // Ersetzen durch eine negierte Und Verknuepfung
         zeile = "NOT(AND("+left+","+right +"))";
         
		}
      // Sonderbehandlung NOR
		if ( zeile.indexOf ("NOR") == 0 && zeile.contains("(") && zeile.contains(")") ) 												// NOR
		{
         // Same procedure as NAND, rewritten as NOT(OR(a,b)) so the tree holds no node named NOR.
         if ( !zeile.endsWith (")") ) return -5;   // am Ende muss eine Klammer sein sonst wirds Bloed!

         // zeile in der Klammer 
         zeile = zeile.substring ( zeile.indexOf ("(")+1, zeile.lastIndexOf (")") );
			zeile = zeile.trim();
         
         // Kommas zaehlen                 
         klammer_count	= 0;
         komma_count    = 0;
			for ( index = 0; index < zeile.length(); index++ )
			{
				if ( zeile.charAt( index ) == '(' ) klammer_count++;
				if ( zeile.charAt( index ) == ')' ) klammer_count--;
				if ( zeile.charAt( index ) == ',' && klammer_count == 0 )
				{ 
					komma_count++;
					break;
				}
			}
			if ( komma_count != 1 ) return -4;
         // Zeilensegmente in links und rechts zerteilen
         left  = zeile.substring ( 0, index );
	      left  = left.trim();
         right = zeile.substring ( index+1 ); 
	      right = right.trim();

         // Ersetzen durch eine negierte Oder Verknuepfung
         zeile = "NOT(OR("+left+","+right +"))";
         
		}

      // Behandlung AND
		if      ( zeile.indexOf ("AND") == 0 && !modell.is_variable ( zeile ) )
		{
		   // Test Klammersyntax
		   if ( !zeile.contains("(") || !zeile.contains(")") ) return -1;
		
		
         if ( !zeile.endsWith (")") ) return -5;   // am Ende muss eine Klammer sein sonst wirds Bloed!
         
         // zeile in der Klammer 
         zeile = zeile.substring ( zeile.indexOf ("(")+1, zeile.lastIndexOf (")") );
			zeile = zeile.trim();
         
         // Kommas zaehlen                 
         klammer_count	= 0;
         komma_count    = 0;
			for ( index = 0; index < zeile.length(); index++ )
			{
				if ( zeile.charAt( index ) == '(' ) klammer_count++;
				if ( zeile.charAt( index ) == ')' ) klammer_count--;
				if ( zeile.charAt( index ) == ',' && klammer_count == 0 )
				{ 
					komma_count++;
					break;
				}
			}
			if ( komma_count != 1 ) return -4;
         // Zeilensegmente in links und rechts zerteilen
         left  = zeile.substring ( 0, index );
	      left  = left.trim();
         right = zeile.substring ( index+1 ); 
	      right = right.trim();

            // Jetzt mal pruefen ob im Rechten Segment noch mehr als 1 Elemente stehen, 
            //  Falls ja wird das rechte Segment einfach geklammert
            //  Das is die Vorraussetzung fuer die verketteten Und Verknuepfungen
            klammer_count	= 0;
            komma_count    = 0;
            zeile          = right;
   			for ( index = 0; index < zeile.length(); index++ )
   			{
   				if ( zeile.charAt( index ) == '(' ) klammer_count++;
   				if ( zeile.charAt( index ) == ')' ) klammer_count--;
   				if ( zeile.charAt( index ) == ',' && klammer_count == 0 )
   				{ 
   					komma_count++;
   					break;
   				}
   			}
   			if ( komma_count >= 1 ) 
            {
               right =  "AND("+right+")";
            }
			// Fresh child nodes are attached before recursion, so on failure the node already has
			// its name and children.
			left_element = new ASModelTransitionNode();
			right_element = new ASModelTransitionNode();
			( ( ASModelTransitionNode ) element).set_name ( "AND" );
			( ( ASModelTransitionNode ) element).set_left ( left_element );
			( ( ASModelTransitionNode ) element).set_right ( right_element );
			// Left is parsed before right, so an error in the left operand is the one reported.
			if ( (ret_code =parser ( left, left_element )) < 0 ) return ret_code;
			if ( (ret_code =parser ( right, right_element )) < 0 ) return ret_code;
		}
	
      // Behandlung OR
		else if ( zeile.indexOf ("OR") == 0 && !modell.is_variable ( zeile ) )
		{
		   // Test Klammersyntax
		   if ( !zeile.contains("(") || !zeile.contains(")") ) return -1;
		
		
         if ( !zeile.endsWith (")") ) return -5;   // am Ende muss eine Klammer sein sonst wirds Bloed!
         
         // zeile in der Klammer 
         zeile = zeile.substring ( zeile.indexOf ("(")+1, zeile.lastIndexOf (")") );
			zeile = zeile.trim();
         
         // Kommas zaehlen                 
         klammer_count	= 0;
         komma_count    = 0;
			for ( index = 0; index < zeile.length(); index++ )
			{
				if ( zeile.charAt( index ) == '(' ) klammer_count++;
				if ( zeile.charAt( index ) == ')' ) klammer_count--;
				if ( zeile.charAt( index ) == ',' && klammer_count == 0 )
				{ 
					komma_count++;
					break;
				}
			}
			if ( komma_count != 1 ) return -4;
         // Zeilensegmente in links und rechts zerteilen
         left  = zeile.substring ( 0, index );
	      left  = left.trim();
         right = zeile.substring ( index+1 ); 
	      right = right.trim();

            // Jetzt mal pruefen ob im Rechten Segment noch mehr als 1 Elemente stehen, 
            //  Falls ja wird das rechte Segment einfach geklammert
            //  Das is die Vorraussetzung fuer die verketteten Oder Verknuepfungen
            klammer_count	= 0;
            komma_count    = 0;
            zeile          = right;
   			for ( index = 0; index < zeile.length(); index++ )
   			{
   				if ( zeile.charAt( index ) == '(' ) klammer_count++;
   				if ( zeile.charAt( index ) == ')' ) klammer_count--;
   				if ( zeile.charAt( index ) == ',' && klammer_count == 0 )
   				{ 
   					komma_count++;
   					break;
   				}
   			}
   			// Same chaining as AND: OR(A,B,C) becomes OR(A, OR(B,C)).
   			if ( komma_count >= 1 ) right =  "OR("+right+")";
			left_element = new ASModelTransitionNode();
			right_element = new ASModelTransitionNode();
			( ( ASModelTransitionNode ) element).set_name ( "OR" );
			( ( ASModelTransitionNode ) element).set_left ( left_element );
			( ( ASModelTransitionNode ) element).set_right ( right_element );
			if ( (ret_code =parser ( left, left_element )) < 0 ) return ret_code;
			if ( (ret_code =parser ( right, right_element )) < 0 ) return ret_code;
		}
		
	   // Behandlung XOR
		else if ( zeile.indexOf ("XOR") == 0 && !modell.is_variable ( zeile ) )
		{
		   // Test Klammersyntax
		   if ( !zeile.contains("(") || !zeile.contains(")") ) return -1;
		
		
         if ( !zeile.endsWith (")") ) return -5;   // am Ende muss eine Klammer sein sonst wirds Bloed!
         
         // zeile in der Klammer 
         zeile = zeile.substring ( zeile.indexOf ("(")+1, zeile.lastIndexOf (")") );
			zeile = zeile.trim();
         
         // Kommas zaehlen                 
         klammer_count	= 0;
         komma_count    = 0;
			for ( index = 0; index < zeile.length(); index++ )
			{
				if ( zeile.charAt( index ) == '(' ) klammer_count++;
				if ( zeile.charAt( index ) == ')' ) klammer_count--;
				if ( zeile.charAt( index ) == ',' && klammer_count == 0 )
				{ 
					komma_count++;
					break;
				}
			}
			if ( komma_count != 1 ) return -4;
         // Zeilensegmente in links und rechts zerteilen
         left  = zeile.substring ( 0, index );
	      left  = left.trim();
         right = zeile.substring ( index+1 ); 
	      right = right.trim();

			left_element = new ASModelTransitionNode();
			right_element = new ASModelTransitionNode();
			( ( ASModelTransitionNode ) element).set_name ( "XOR" );
			( ( ASModelTransitionNode ) element).set_right( right_element );
			( ( ASModelTransitionNode ) element).set_left( left_element  );
			// Right is parsed before left here, unlike AND and OR, so an error in the right
			// operand is the one reported.
			if ( (ret_code =parser ( right, right_element )) < 0 ) return ret_code;
			if ( (ret_code =parser ( left, left_element )) < 0 ) return ret_code;
		}
	
		// Behandlung NOT
		else if ( zeile.indexOf("NOT") == 0 && !modell.is_variable ( zeile ) )
		{
		   // Test Klammersyntax
		   if ( !zeile.contains("(") || !zeile.contains(")") ) return -1;
		
			// The name and child are set before the -5 check, so a rejected NOT still leaves a
			// named node with an empty child.
			ASModelTransitionNode next_element = new ASModelTransitionNode();
			( ( ASModelTransitionNode ) element).set_name ( "NOT" );
			( ( ASModelTransitionNode ) element).set_next( next_element );
			if ( !zeile.endsWith (")") ) return -5;   // am Ende muss eine Klammer sein sonst wirds Bloed!
			// NOT(AND(A,B)) yields the operand text AND(A,B) for the recursive call.
			zeile = zeile.substring ( zeile.indexOf ("(")+1, zeile.lastIndexOf (")") );
			zeile = zeile.trim();
			if ( (ret_code =parser ( zeile, next_element )) < 0 ) return ret_code;
		}
	
		// Behandlung des TRUE wertes
		else if ( ( zeile.indexOf("true") == 0 || zeile.indexOf ("TRUE") == 0 ) && !modell.is_variable ( zeile ) )
		{
			( ( ASModelTransitionNode ) element).set_valid ( true );
			( ( ASModelTransitionNode ) element).set_value ( true  );
		} 

		// Behandlung des FALSE wertes
		else if ( ( zeile.indexOf("false") == 0 || zeile.indexOf ("FALSE") == 0 ) && !modell.is_variable ( zeile ) )
		{
      		( ( ASModelTransitionNode ) element).set_valid ( true  );
      		( ( ASModelTransitionNode ) element).set_value ( false );
		} 
		// Behandlung einer normalen Zeile ohne Operation
		else if ( !modell.is_variable ( zeile ) ) 
		{ 
			if ( !modell.is_variable ( zeile ) ) return -3;
		   return -2;
		} 
		else 	
		{
		   ( ( ASModelTransitionNode ) element).set_name ( zeile );
		   ( ( ASModelTransitionNode ) element).set_valid ( true  );
		   ( ( ASModelTransitionNode ) element).set_value ( modell.get_variable ( zeile ) );
		}
		return 0;
	}
	
	/**
	 * The first loop finds the predecessor id, the start of a chain ending at this input, and the
	 * successor id, the end of a chain starting at this output; if several chains match, the last
	 * one in the list wins. True as soon as any alternative start or end has one of these ids as
	 * its input, or reports a chain for it, meaning get_chain_out or get_chain_in returns anything
	 * other than -1.
	 */
	public boolean is_a_neighbour_an_alternative()
	{
	int index=0;
	String in_id = "", out_id = "";
	
		// Suche in_id und out_id
		for ( index = 0; index < modell.get_modell_element_list().size(); index++ )
		{
			if ( ASModelChain.class.isInstance ( modell.get_modell_element_list().get ( index ) ) )
			{
				ASModelChain chain = ( ASModelChain ) modell.get_modell_element_list().get ( index );
				if ( chain.get_start_id().compareTo ( this.get_id_out() ) == 0 ) out_id = chain.get_end_id();
				if ( chain.get_end_id().compareTo ( this.get_id_in () ) == 0 ) in_id = chain.get_start_id();
			}
		}
		for ( index = 0; index < modell.get_modell_element_list().size(); index++ )
		{
			if ( ASModelAlternativeStart.class.isInstance ( modell.get_modell_element_list().get ( index ) ) )
			{
				ASModelAlternativeStart start = ( ASModelAlternativeStart ) modell.get_modell_element_list().get ( index );
				if ( start.get_id_in().compareTo ( in_id ) == 0 ) return true;
				if ( start.get_id_in().compareTo ( out_id ) == 0 ) return true;
				if ( start.get_chain_out ( in_id ) != -1 ) return true;
				if ( start.get_chain_out ( out_id ) != -1 ) return true;
			} 
			if ( ASModelAlternativeEnd.class.isInstance ( modell.get_modell_element_list().get ( index ) ) )
			{
				ASModelAlternativeEnd ende = ( ASModelAlternativeEnd ) modell.get_modell_element_list().get ( index );
				if ( ende.get_id_in().compareTo ( in_id ) == 0 ) return true;
				if ( ende.get_id_in().compareTo ( out_id ) == 0 ) return true;
				if ( ende.get_chain_in ( in_id ) != -1 ) return true;
				if ( ende.get_chain_in ( out_id ) != -1 ) return true;
			} 
		}
		return false;
	}
	
	/**
	 * Same two-pass search as is_a_neighbour_an_alternative, but tested against
	 * ASModellParallelStart and ASModellParallelEnd elements.
	 */
	public boolean is_a_neighbour_a_parallel()
	{
		int index=0;
		String in_id = "", out_id = "";
	
		// Suche in_id und out_id
		for ( index = 0; index < modell.get_modell_element_list().size(); index++ )
		{
			if ( ASModelChain.class.isInstance ( modell.get_modell_element_list().get ( index ) ) )
			{
				ASModelChain chain = ( ASModelChain ) modell.get_modell_element_list().get ( index );
				if ( chain.get_start_id().compareTo ( this.get_id_out() ) == 0 ) out_id = chain.get_end_id();
				if ( chain.get_end_id().compareTo ( this.get_id_in () ) == 0 ) in_id = chain.get_start_id();
			}
		}
		for ( index = 0; index < modell.get_modell_element_list().size(); index++ )
		{
			if ( ASModellParallelStart.class.isInstance ( modell.get_modell_element_list().get ( index ) ) )
			{
				ASModellParallelStart start = ( ASModellParallelStart ) modell.get_modell_element_list().get ( index );
				if ( start.get_id_in().compareTo ( in_id ) == 0 ) return true;
				if ( start.get_id_in().compareTo ( out_id ) == 0 ) return true;
				if ( start.get_chain_out ( in_id ) != -1 ) return true;
				if ( start.get_chain_out ( out_id ) != -1 ) return true;
			} 
			if ( ASModellParallelEnd.class.isInstance ( modell.get_modell_element_list().get ( index ) ) )
			{
				ASModellParallelEnd ende = ( ASModellParallelEnd ) modell.get_modell_element_list().get ( index );
				if ( ende.get_id_in().compareTo ( in_id ) == 0 ) return true;
				if ( ende.get_id_in().compareTo ( out_id ) == 0 ) return true;
				if ( ende.get_chain_in ( in_id ) != -1 ) return true;
				if ( ende.get_chain_in ( out_id ) != -1 ) return true;
			} 
		}
		return false;
	}

	/**
	 * Uses the same tests as is_a_neighbour_an_alternative, but instead of returning on the first
	 * hit it records start and end matches separately. It is true only if at least one alternative
	 * start and at least one alternative end both match.
	 */
	public boolean is_a_double_neighbour_an_alternative()
	{
	   int index=0;
	   String in_id = "", out_id = "";
      boolean start_true = false, ende_true = false;
	
		// Suche in_id und out_id
		for ( index = 0; index < modell.get_modell_element_list().size(); index++ )
		{
			if ( ASModelChain.class.isInstance ( modell.get_modell_element_list().get ( index ) ) )
			{
				ASModelChain chain = ( ASModelChain ) modell.get_modell_element_list().get ( index );
				if ( chain.get_start_id().compareTo ( this.get_id_out() ) == 0 ) out_id = chain.get_end_id();
				if ( chain.get_end_id().compareTo ( this.get_id_in () ) == 0 ) in_id = chain.get_start_id();
			}
		}
		for ( index = 0; index < modell.get_modell_element_list().size(); index++ )
		{
			if ( ASModelAlternativeStart.class.isInstance ( modell.get_modell_element_list().get ( index ) ) )
			{
				ASModelAlternativeStart start = ( ASModelAlternativeStart ) modell.get_modell_element_list().get ( index );
				if ( start.get_id_in().compareTo ( in_id ) == 0 ) start_true = true;
				if ( start.get_id_in().compareTo ( out_id ) == 0 ) start_true = true;
				if ( start.get_chain_out ( in_id ) != -1 ) start_true = true;
				if ( start.get_chain_out ( out_id ) != -1 ) start_true = true;
			} 
			if ( ASModelAlternativeEnd.class.isInstance ( modell.get_modell_element_list().get ( index ) ) )
			{
				ASModelAlternativeEnd ende = ( ASModelAlternativeEnd ) modell.get_modell_element_list().get ( index );
				if ( ende.get_id_in().compareTo ( in_id ) == 0 ) ende_true = true;
				if ( ende.get_id_in().compareTo ( out_id ) == 0 ) ende_true = true;
				if ( ende.get_chain_in ( in_id ) != -1 ) ende_true = true;
				if ( ende.get_chain_in ( out_id ) != -1 ) ende_true = true;
			} 
		}
		return (start_true && ende_true);
	}

	/**
	 * Finds the end id of the chain leaving this output, keeping the last match if there are
	 * several. It returns true if any step whose input id equals it is not an initial step.
	 */
	public boolean is_next_element_a_non_inital_step()
	{
		int     index;
		String  out_id;
		
		out_id = "";
		
		// Suche den out_id
		for ( index = 0; index < modell.get_modell_element_list().size(); index++ )
		{
			if ( ASModelChain.class.isInstance ( modell.get_modell_element_list().get ( index ) ) )
			{
				ASModelChain chain = ( ASModelChain ) modell.get_modell_element_list().get ( index );
				if ( chain.get_start_id().compareTo ( this.get_id_out() ) == 0 ) 
				{
					out_id = chain.get_end_id();
				}

			}
		}
		for ( index = 0; index < modell.get_modell_element_list().size(); index++ )
		{
		   if ( ASModelStep.class.isInstance ( modell.get_modell_element_list().get ( index ) ) )
		   {
		      ASModelStep step = (ASModelStep)modell.get_modell_element_list().get ( index );
			   if ( step.get_id_in().compareTo ( out_id ) == 0 ) 
			   {
			      if ( step.get_initial_step() == false ) return true;
			   }
		   }
		}
		return false;
	}

	/**
	 * Same successor lookup, but true if any ASModelJump has that id as its input.
	 */
	public boolean is_next_element_a_jump()
	{
		int     index;
		String  out_id;
		
		out_id = "";
		
		// Suche den out_id
		for ( index = 0; index < modell.get_modell_element_list().size(); index++ )
		{
			if ( ASModelChain.class.isInstance ( modell.get_modell_element_list().get ( index ) ) )
			{
				ASModelChain chain = ( ASModelChain ) modell.get_modell_element_list().get ( index );
				if ( chain.get_start_id().compareTo ( this.get_id_out() ) == 0 ) 
				{
					out_id = chain.get_end_id();
				}

			}
		}
		for ( index = 0; index < modell.get_modell_element_list().size(); index++ )
		{
		   if ( ASModelJump.class.isInstance ( modell.get_modell_element_list().get ( index ) ) )
		   {
		      ASModelJump jump = (ASModelJump)modell.get_modell_element_list().get ( index );
			   if ( jump.get_id_in().compareTo ( out_id ) == 0 ) return true;
		   }
		}
		return false;
	}
	
	/**
	 * Mirror of is_next_element_a_non_inital_step: it takes the start id of the chain ending at
	 * this input and compares it with each step's output id.
	 */
	public boolean is_prev_element_a_non_inital_step()
	{
		int     index;
		String  in_id;
		
		in_id = "";
		
		// Suche den in_id
		for ( index = 0; index < modell.get_modell_element_list().size(); index++ )
		{
			if ( ASModelChain.class.isInstance ( modell.get_modell_element_list().get ( index ) ) )
			{
				ASModelChain chain = ( ASModelChain ) modell.get_modell_element_list().get ( index );
				if ( chain.get_end_id().compareTo ( this.get_id_in() ) == 0 ) 
				{
					in_id = chain.get_start_id();
				}

			}
		}
		for ( index = 0; index < modell.get_modell_element_list().size(); index++ )
		{
		   if ( ASModelStep.class.isInstance ( modell.get_modell_element_list().get ( index ) ) )
		   {
		      ASModelStep step = (ASModelStep)modell.get_modell_element_list().get ( index );
			   if ( step.get_id_out().compareTo ( in_id ) == 0 ) 
			   {
			      if ( step.get_initial_step() == false ) return true;
			   }
		   }
		}
		return false;
	}

   /**
    * Uses the element box, not transition_height, and requires it to lie fully inside the area.
    * Example: pos (100,50) with 24x8 spans x 88..112 and y 46..54, so left 80, right 120, top 40,
    * bottom 60 gives true.
    */
   public boolean is_in_area ( int left, int right, int top, int bottom )
   {
      if ( this.get_pos_x() + this.get_width()/2 > right  ) return false;
      if ( this.get_pos_x() - this.get_width()/2 < left   ) return false;
      if ( this.get_pos_y() - this.get_height()/2 < top   ) return false;
      if ( this.get_pos_y() + this.get_height()/2 > bottom) return false;
      return true;
   }

	/**
	 * A node with next is unary: RESULT copies the child's value and NOT negates it. Otherwise
	 * both left and right are needed, and -1 is returned when either is null. A child is evaluated
	 * only while its valid flag is false, so leaves set by parser and nodes already computed are
	 * reused. A name matching no operator leaves the node invalid and still returns 0.
	 */
	public int calc_tree ( ASModelTransitionTreeElement element )
	{
		ASModelTransitionNode node_elem=(ASModelTransitionNode)element;
		if ( node_elem.get_next() != null ) 
		{
			if ( !node_elem.get_next().get_valid() ) calc_tree ( node_elem.get_next() );
			if ( node_elem.get_name().compareTo("RESULT") == 0 ) 
			{
				node_elem.set_value ( node_elem.get_next().get_value() );
				node_elem.set_valid ( true );
			}
			if ( node_elem.get_name().compareTo("NOT") == 0 ) 
			{
				node_elem.set_value ( !node_elem.get_next().get_value() );
				node_elem.set_valid ( true );
			}
		}
		else
		{
			if ( node_elem.get_left() == null || node_elem.get_right() == null ) 
			{
				return -1;
			}
			if ( !node_elem.get_left().get_valid() ) calc_tree ( node_elem.get_left() );
			if ( !node_elem.get_right().get_valid() ) calc_tree ( node_elem.get_right() );
			if ( node_elem.get_name().compareTo("AND") == 0 ) 
			{
				// Non-short-circuit & on booleans; both children have already been evaluated
				// above, so this only combines the two values.
				node_elem.set_value ( (node_elem.get_left().get_value() & node_elem.get_right().get_value() ) );
				node_elem.set_valid ( true );
			}
			if ( node_elem.get_name().compareTo("NAND") == 0 ) 
			{
				node_elem.set_value ( !(node_elem.get_left().get_value() & node_elem.get_right().get_value() ) );
				node_elem.set_valid ( true );
			}
			if ( node_elem.get_name().compareTo("OR") == 0 ) 
			{
				node_elem.set_value ( (node_elem.get_left().get_value() | node_elem.get_right().get_value() ) );
				node_elem.set_valid ( true );
			}
			if ( node_elem.get_name().compareTo("NOR") == 0 ) 
			{
				node_elem.set_value ( !(node_elem.get_left().get_value() | node_elem.get_right().get_value() ) );
				node_elem.set_valid ( true );
			}
			if ( node_elem.get_name().compareTo("XOR") == 0 ) 
			{
				// Exclusive or: true with true gives false, and true with false gives true.
				node_elem.set_value ( (node_elem.get_left().get_value() ^ node_elem.get_right().get_value() ) );
				node_elem.set_valid ( true );
			}
			
		}
		return 0;
	}

   @Override
   public void draw_detail_object ( Graphics2D g )
   {
      // Antialiasing applies to the bar, the line and both strings drawn below.
      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

      Font       font    =              new Font         ( null, Font.BOLD, 11 );
      FontMetrics fm     =              g.getFontMetrics ( font );
      BasicStroke stroke1=              new BasicStroke  ( 2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER );
      BasicStroke stroke2=              new BasicStroke  ( 1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER );
      g.setFont  ( font );
      // The 2 px stroke is what drawLine uses for the connector.
      g.setStroke    ( stroke1 );
      
		// Closed outline of the element box, with the first corner repeated at the end. With pos
		// (100,50) and 24x8 the corners run from (88,46) to (112,54), and the box is filled black.
		Polygon step_object = new Polygon();

      // Rechteck zeichen
 		step_object.addPoint(  this.get_pos_x()-this.get_width()/2,
		                       this.get_pos_y()-this.get_height()/2 );
 		step_object.addPoint(  this.get_pos_x()+this.get_width()/2,
		                       this.get_pos_y()-this.get_height()/2 );
 		step_object.addPoint(  this.get_pos_x()+this.get_width()/2,
		                       this.get_pos_y()+this.get_height()/2 );
 		step_object.addPoint(  this.get_pos_x()-this.get_width()/2,
		                       this.get_pos_y()+this.get_height()/2 );
 		step_object.addPoint(  this.get_pos_x()-this.get_width()/2,
		                       this.get_pos_y()-this.get_height()/2 );
      g.setColor     ( Color.BLACK);
      g.fillPolygon  ( step_object.xpoints, step_object.ypoints, step_object.npoints );

      // Querstrich Zeichen
      g.setColor     ( Color.BLACK);
		// Connector from 8 px left of the bar to its centre at pos_y, leading towards the label.
		g.drawLine	   (	this.get_pos_x()-this.get_width()/2-8,
		                this.get_pos_y()                   ,
			            this.get_pos_x()                   ,
			            this.get_pos_y()                 );

      // Definition in schwarzen Kasten Zeichen

      String ausgabe_string = get_definition();
      // Outer black box sized to the text. With pos_x 100, width 24 and text width 30 it starts at
      // x 46 and is 36 wide; with transition_height 8 its top is pos_y minus 9 and it is 16 high.
      g.fillRect     (	this.get_pos_x()-this.get_width()/2-6-6-fm.stringWidth(ausgabe_string),
		                this.get_pos_y()-this.get_transition_height()/2-3-2, 
			            fm.stringWidth(ausgabe_string)+2+4,
			            this.get_transition_height()+4+4);
      if ( get_evaluation() == false )
         g.setColor     ( Color.WHITE);
      else
         g.setColor     ( Color.RED);
      // Inner box 2 px inside the black one. With the same numbers it starts at x 48, is 32 wide,
      // has its top at pos_y minus 7 and is 12 high, leaving a 2 px black border.
      g.fillRect	   ( this.get_pos_x()-10-this.get_width()/2-fm.stringWidth(ausgabe_string),
		                this.get_pos_y()-this.get_transition_height()/2-3, 
			            1+fm.stringWidth(ausgabe_string)+1, 
			            2+this.get_transition_height()+2  );
      if ( get_evaluation() == false )
         g.setColor     ( Color.BLACK);
      else
         g.setColor     ( Color.WHITE);
		// Text starts 1 px inside the inner box (x 49 in the example), with its baseline at pos_y
		// minus half of transition_height plus half the font height.
		g.drawString	   ( ausgabe_string,
		                this.get_pos_x()-3-this.get_width()/2-6-fm.stringWidth(ausgabe_string),
		                this.get_pos_y()-this.get_transition_height()/2+fm.getHeight()/2);

      // Transitionsnamen zeichen  
      g.setColor     ( Color.BLACK);
      // Name sits 5 px right of the bar, with its baseline a third of the font height below pos_y.
      g.drawString   ( this.get_name(), this.get_pos_x()+this.get_width()/2+5, this.get_pos_y() + fm.getHeight()/3);
   }
   
}
