/*
 * Defines the base class for the boxes drawn on an editing panel: a bordered body with a title
 * bar, input pads on the left edge, output pads on the right edge, and a popup menu for
 * configuring, copying and deleting. drawObject paints the box and recomputes every pad rectangle.
 * On its first call it also registers the control as a mouse, motion, wheel and key listener on
 * its parent panel. Every control on that panel therefore receives every event. Each handler first
 * divides event coordinates by the scale cached at the last paint, then hit-tests and compares
 * id_hash values against the panel's control list, and only then forwards the event to the
 * subclass's *DetailObject hooks.
 */
package observer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.UUID;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class Control implements KeyListener, MouseListener, MouseMotionListener, MouseWheelListener {
	private OmniControl omnicontrol;
	/**
	 * Holds the pointer position, in unscaled coordinates, where the current title-bar drag was
	 * last applied. The value -1 means no such drag is running; mousePressed sets it and
	 * mouseReleased resets it.
	 */
	private int drag_start_x;
	private int drag_start_y;
	/**
	 * Top-left corner of the body in unscaled canvas coordinates; every hit test and every pad
	 * position is derived from it.
	 */
	private int plot_x;
	private int plot_y;
	private int plot_width;
	private int plot_height;
	private final int border_width;
	private final int diameter_pads;
	private final double title_line_factor;
	/**
	 * Vertical margin, 15 by default, kept free above and below the band in which the pads are
	 * spread.
	 */
	private int plot_connect_space_top_bottom;
	/**
	 * Reference point for draggPosition, which moves the control from outside the mouse handlers;
	 * it is separate from drag_start_x/y.
	 */
	private int dragged_start_x;
	private int dragged_start_y;
	/**
	 * Last pointer position inside the control, in unscaled coordinates, or -1 when the pointer is
	 * outside. drawObject uses it to paint the pad under the pointer red.
	 */
	private int mouse_in_control_x;
	private int mouse_in_control_y;
	private boolean is_dragged;
	/**
	 * One-shot flag: drawObject paints the lighter body once and then clears it, so it has to be
	 * set again before every paint that should show the highlight.
	 */
	private boolean drawed_lighted_body;
	private String names_of_inputs[];
	private String names_of_outputs[];
	private String name_of_object;
	/**
	 * Copied from the panel in each drawObject call; all handlers divide event coordinates by it
	 * to get back to layout coordinates.
	 */
	private double scale_factor=1.0;
	// indices into the entries of input_data and output_data
	private static final int pos_x = 0;
	private static final int pos_y = 1;
	private static final int width = 2;
	private static final int height = 3;
	private boolean to_delete = false;
	/**
	 * One row of four ints per pad, indexed by pos_x, pos_y, width and height. The rows stay zero
	 * until drawObject fills them, and setNumberOfInputs/Outputs reset them.
	 */
	private int[][] input_data;
	private int[][] output_data;
	/**
	 * id_hash is the hash of id's string form and serves as the identity test in every handler
	 * loop, so id and id_hash must always be changed together, as randomId and setId do.
	 */
	private UUID id;
	private int id_hash;
	private JPanel parent;
	// Colors
	private final Color color_title;
	private final Color color_title_bar;
	private final Color color_input;
	private final Color color_output;
	private final Color color_background;
	private final Font font_title;
	/**
	 * Set to 1.4 times the font line height in drawObject; it stays -1 before the first paint,
	 * which makes the title-bar drag area empty.
	 */
	private int font_title_height;
	/**
	 * Guards drawObject against registering this control twice on the parent; deleteListener
	 * clears it.
	 */
	private boolean listener_installed;
	private boolean data_obsolete;
	private boolean mouse_in_control = false;
	private boolean conf_change = false;
	// System variable, shows Output of element is changed
	private boolean output_change = false;
	// Popup Menu
	private final JPopupMenu PopupMenu = new JPopupMenu();
	/**
	 * Reassigned for each menu item in the constructor, so after construction it refers to the
	 * delete item's listener.
	 */
	ActionListener menuListener;
	public abstract void calcControl();
	public abstract void drawDetailObject(Graphics2D g);
	
	public void setOmniControl(
		OmniControl data
	){
		this.omnicontrol = data;
	}
	
	public OmniControl getOmniControl(){
		return this.omnicontrol;
	}
	
	/**
	 * Set when the control is moved by dragging; the flag only records the change, and clearing it
	 * is left to whoever reads it.
	 */
	public void setConfChange(){
		this.conf_change = true;
	}
	public void unsetConfChange(){
		this.conf_change = false;
	}
	public boolean isConfChanged(){
		return this.conf_change;
	}
	public void setOutputChange(){
		this.output_change = true;
	}
	public void unsetOutputChange(){
		this.output_change = false;
	}
	public boolean isOutputChanged(){
		return this.output_change;
	}
	
	/**
	 * True while the last tracked pointer position lies on the body or one of its pads; the -1
	 * coordinates stored on leaving normally give false.
	 */
	public boolean checkForLightingBody(){
		return this.isMouseOverAll(this.mouse_in_control_x, this.mouse_in_control_y);
	}
	
	public void setDrawedLightedBody(boolean data){
		this.drawed_lighted_body = data;
	}
	
	public boolean getDrawedLightedBody(){
		return this.drawed_lighted_body;
	}

	//DetailObserverValue
	/**
	 * Returns the observed value of the given object. Called by getObserverValue.
	 * 
	 * @param control_number index of control which will be observed
	 * @param object_number index of object of this control
	 * @return a value of this object
	 */
	public abstract Value getObserverValueDetail(int control_number,int object_number);

	/**
	 * Plain delegation to the subclass hook, with both indexes passed unchanged.
	 */
	public Value getObserverValue(int control_number,int object_number){
		return this.getObserverValueDetail(control_number,object_number);
	}

	/**
	 * Replaces the identity and recomputes its hash, so equal id_hash checks stop matching any
	 * earlier copy of this control.
	 */
	public void randomId(){
		this.id = UUID.randomUUID();
		this.id_hash = this.id.toString().hashCode();
	}
	/**
	 * Undoes the registration done by drawObject and empties the popup menu. A later drawObject
	 * registers the listeners again, but the menu items built in the constructor are not
	 * recreated.
	 */
	public void deleteListener(){
		this.PopupMenu.removeAll();
		this.menuListener = null;
		this.parent.removeMouseListener(this);
		this.parent.removeMouseMotionListener(this);
		this.parent.removeMouseWheelListener(this);
		this.parent.removeKeyListener(this);
		this.listener_installed = false;
	}
	public void setToDelete(){
		this.to_delete = true;
	}
	public boolean isToDelete(){
		return this.to_delete;
	}
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}
	/**
	 * Configurate Element.
	 * 
	 * @param evt Contains the ActionEvent.
	 */
	public abstract void configurateElement(ActionEvent evt);
	//Mouse Events
	public abstract void clickMouseDetailObject(MouseEvent evt);
	public abstract void draggMouseDetailObject(MouseEvent evt);
	public abstract void pressedMouseDetailObject(MouseEvent evt);
	public abstract void exitedMouseDetailObject(MouseEvent evt);
	public abstract void releasedMouseDetailObject(MouseEvent evt);
	//Key Events
	public abstract void keyPressedDetailObject(KeyEvent evt);
	public abstract void keyTypedDetailObject(KeyEvent evt);
	public abstract void keyReleasedDetailObject(KeyEvent evt);
	//Mouse Wheel Event
	public abstract void mouseWheelMovedDetailObject(MouseWheelEvent e);
	//True if selected element is copyable
	/**
	 * This method is to set the flag, that the control is copyable. Return in 
	 * your detail implementation of this method always **true** or **false**. If
	 * you leave this method without changes the copy menu item will not be shown.
	 */
	public boolean isCopyAble(){
		// The constructor calls this before any subclass field initialiser has run, so an override
		// has to return a constant rather than read subclass state.
		return false;
	}
	//True if selected additional
	/**
	 * This method is to set the flag, that the control has an additional frame.
	 * Return in your detail implementation of this method always **true** or **false**.
	 */
	public boolean isAdditionalFrame(){
		return false;
	}

	/**
	 * Reteurn all parameter for save as xml file.
	 * 
	 * @param doc Root.
	 * @param parameter List. where to add the parameter.
	 */
	public abstract void getAllParameterAsXml(Document doc,Element parameter);
	/**
	 * Set parameter via xml.
	 * 
	 * @param parameter List.
	 */
	public abstract void setAllParameterAsXml(Element parameter);
	/**
	 * Override here the get Value method.
	 * 
	 * @param out Output number.
	 */
	public abstract Value getValue(int out);
	/**
	 * Override here the set Value method.
	 * 
	 * @param out Output number.
	 * @param value Value to be set.
	 */
	public abstract void setValue(int out, Value value);
	/**
	 * Override here the reset Value method. Set **out** to value by default.
	 * 
	 * @param out Output number.
	 */
	public abstract void resetValue(int out);
	/**
	 * Closes the plotter of this control.
	 */
	public abstract void closePlotter();
	/**
	 * Returns a String for the Type of the control.
	 */
	public abstract String getType();
	/**
	 * Returns the number of decimal places of the number formatted for the default locale.
	 */
	public int ermittelNachkommastellen(double zahl){
		// Counts the digits after the locale's decimal separator in the default number format.
		// Because that format keeps at most three fraction digits, 1.23456 gives "1.235" and so 3;
		// with '.' as the separator, 3.25 gives 2.
		String temp = DecimalFormat.getNumberInstance().format(zahl);
		int pos = temp.lastIndexOf(DecimalFormatSymbols.getInstance().getDecimalSeparator());
		String temp2 = temp.substring(pos +1);
		// With no separator, lastIndexOf gives -1, substring(0) is the whole string, the lengths
		// are equal and the result is 0.
		if (temp2.length()<temp.length()){
			return temp.substring(temp.lastIndexOf(DecimalFormatSymbols.getInstance().getDecimalSeparator())+1).length();			
		} else {
			return 0;
		}
	}
	
	public JPopupMenu getPopupMenu(){
		return PopupMenu;
	}
	
	public JPanel getParent(){
		return this.parent;
	}
	
	public Control getObserverControl(){
		return this;
	}
	public double getScaleFactor(){
		return this.scale_factor;
	}
	public Color getColorInput(){
		return this.color_input;
	}
	public Color getColorOutput(){
		return this.color_output;
	}
	public int getDiameterPads(){
		return this.diameter_pads;
	}
	public int getBorderWidth(){
		return this.border_width;
	}
	public int getFrameX(int x){
		return this.plot_x+x;
	}
	public int getFrameY(int y){
		// Converts a position inside the detail area to canvas coordinates, below a title offset
		// of 1.5 times font_title_height. For example, with plot_y 100 and font_title_height 14,
		// getFrameY(0) is 121.
		return this.plot_y+y+(int)(this.font_title_height*1.5);
	}
	public int getObjX(int x){
		return x - this.plot_x;
	}
	public int getObjY(int y){
		// Inverse of getFrameY: subtracts plot_y and the same title offset, so
		// getObjY(getFrameY(y)) == y.
		return y - this.plot_y - (int)(this.font_title_height*1.5);
	}
	public void setHeight(int height){
		this.plot_height = height;
	}
	public int getHeight(){
		return this.plot_height;
	}
	/**
	 * Changes only the margin; the pad positions follow on the next drawObject call.
	 */
	public void plotConnectSpaceTopBottom(int value){
		this.plot_connect_space_top_bottom = value;
	}
	public void setWidth(int width){
		this.plot_width = width;
	}
	public int getWidth(){
		return this.plot_width;
	}
	public void setNumberOfInputs(int number){
		// Discards the previous names and pad rectangles, so the count must be set before
		// setNameOfInputs is called.
		this.names_of_inputs = new String[number];
		this.input_data = new int[number][4];
	}
	public void setNameOfInputs(int number, String name){
		// An index outside the array is ignored silently; getNameOfInputs, by contrast, throws for
		// such an index.
		if((number >= 0) && (number < this.names_of_inputs.length))this.names_of_inputs[number] = name;
	}
	public String getNameOfInputs(int number){
		return this.names_of_inputs[number];
	}
	public void setNumberOfOutputs(int number){
		this.names_of_outputs = new String[number];
		this.output_data = new int[number][4];
	}
	public void setNameOfOutputs(int number, String name){
		if((number >= 0) && (number < this.names_of_outputs.length))this.names_of_outputs[number] = name;
	}
	public String getNameOfOutputs(int number){
		return this.names_of_outputs[number];
	}
	public void setName(String name){
		this.name_of_object = name;
	}
	public String getName(){
		return this.name_of_object;
	}
	public void setParent(JPanel parent){
		this.parent = parent;
	}
	public int getFontTitleHeight(){
		return this.font_title_height;
	}
	public void mouseWheelMoved(MouseWheelEvent evt){
		// Ctrl+wheel is left to other listeners. Otherwise the wheel event goes to the subclass
		// only if this control's body contains the pointer.
		if (!evt.isControlDown()){
			List<Control> ControlList = (((Panel)this.parent).getControlList());
			for (int index = 0; index < ControlList.size(); index++) {
				// The list is scanned in order; a hit on another control does not stop the scan,
				// so this control is still found even when it lies under an earlier one.
				if(ControlList.get(index).isMouseOverMain((int)(evt.getX()/this.scale_factor), (int)(evt.getY()/this.scale_factor))){
					if(this.getId_hash() == ControlList.get(index).getId_hash()){
						this.mouseWheelMovedDetailObject(evt);
						// Setting index to the list size ends the loop after the single dispatch.
						index = ControlList.size();
					}
				}
			}
		}
	}
	
	/**
	 * The shortcut branches below are skipped while this control is the one the panel reports as
	 * newly selected. The final dispatch to keyPressedDetailObject runs in every case.
	 */
	public void keyPressed(KeyEvent evt){
		// Configure, delete and copy via keyboard
		if (((Panel)this.parent).getSelectNewControl() != this){
			// Ctrl+K opens the configuration of this control, provided the pointer is over its
			// body.
			if (evt.isControlDown() && (evt.getKeyCode() == KeyEvent.VK_K)){ // Konfigurieren
				List<Control> ControlList = (((Panel)this.parent).getControlList());
				for (Control control : ControlList) {
					Point mouse = this.getParent().getMousePosition();
					Double scale = this.getScaleFactor();
					// A zero scale would make the divisions below divide by zero, so it is
					// replaced with a tiny value.
					if(scale == 0) scale = 0.001;
					// getMousePosition returns null while the pointer is outside the parent; in
					// that case nothing is matched.
					if (mouse != null && control.isMouseOverMain((int)(mouse.x/scale), (int)(mouse.y/scale))){
						if(this.getId_hash() == control.getId_hash()){
							((Control)control).configurateElement(null);
						}
					}
				}
				// The key event is consumed whether or not any control matched.
				evt.consume();
			}
			// The Delete key asks for confirmation for the control under the pointer.
			if (evt.getKeyCode() == KeyEvent.VK_DELETE ){ // entf
				List<Control> ControlList = (((Panel)this.parent).getControlList());
				for (int index = 0; index < ControlList.size(); index++) {
					Point mouse = this.getParent().getMousePosition();
					Double scale = this.getScaleFactor();
					if(scale == 0) scale = 0.001;
                	// Guards against the list shrinking while the loop is running.
                	if (mouse != null && index < ControlList.size()){
                		if (ControlList.get(index).isMouseOverMain((int)(mouse.x/scale), (int)(mouse.y/scale))){
    						if(this.getId_hash() == ControlList.get(index).getId_hash()){
    							Object[] options = {"Ja", "Nein"};
    			                int n = JOptionPane.showOptionDialog(this.parent.getParent(),
    			                	"Soll das Element wirklich gelöscht werden?",
    			                	"Löschen eines Elementes",
    			                	JOptionPane.YES_NO_OPTION,
    			                    JOptionPane.QUESTION_MESSAGE,
    			                    null,
    			                    options,
    			                    options[0]);
    			                // The first option, "Ja", is choice index 0, which equals
    			                // YES_OPTION. "Nein" or closing the dialog returns another value,
    			                // and nothing happens. A confirmed delete only flags the control
    			                // and marks the panel as changed.
    			                if (n == JOptionPane.YES_OPTION ) {
    			                	((Control)ControlList.get(index)).setToDelete(); // Set to Delete at them
    			                    ((Panel)this.parent).setConfChange();
    			                }
    						}
                		}	
                	}
				}
				evt.consume();
			}
			// Ctrl+C hands this control to the panel as the control to copy.
			if (evt.isControlDown() && (evt.getKeyCode() == KeyEvent.VK_C)){ // Kopieren
				List<Control> ControlList = (((Panel)this.parent).getControlList());
				for (Control control : ControlList) {
					Point mouse = this.getParent().getMousePosition();
					Double scale = this.getScaleFactor();
					if(scale == 0) scale = 0.001;
					if (mouse != null && control.isMouseOverMain((int)(mouse.x/scale), (int)(mouse.y/scale))){
						if(this.getId_hash() == control.getId_hash()){
							Panel panel = (Panel)parent;
							panel.setSelectCopyControl(this.getObserverControl());
						}
					}
				}
				evt.consume();
			}
		}
		// The key is forwarded to the subclass only when the first control in list order whose
		// body contains the pointer is this one. A hit on any other control ends the search
		// without a dispatch, so with overlapping controls the one earlier in the list wins.
		List<Control> ControlList = (((Panel)this.parent).getControlList());
		// Die Simulation löscht Elemente aus der Liste: Suche unter ihrer Sperre
		((Panel)this.parent).getOmni().getWriteLock().lock();
		try {
		for (int index = 0; index < ControlList.size(); index++) {
			Point mouse = this.getParent().getMousePosition();
			Double scale = this.getScaleFactor();
			if(scale == 0) scale = 0.001;
        	if (mouse != null && ControlList.get(index).isMouseOverMain((int)(mouse.x/scale), (int)(mouse.y/scale))){
				if(this.getId_hash() == ControlList.get(index).getId_hash()){
						this.keyPressedDetailObject(evt);
						index = ControlList.size();
				}
				else index = ControlList.size();
				
			}
		}
		} finally {
			((Panel)this.parent).getOmni().getWriteLock().unlock();
		}
	}
	/**
	 * Same first-hit rule and write-lock handling as the final part of keyPressed, but forwarding
	 * to keyReleasedDetailObject.
	 */
	public void keyReleased(KeyEvent evt){
		List<Control> ControlList = (((Panel)this.parent).getControlList());
		// Die Simulation löscht Elemente aus der Liste: Suche unter ihrer Sperre
		((Panel)this.parent).getOmni().getWriteLock().lock();
		try {
		for (int index = 0; index < ControlList.size(); index++) {
			Point mouse = this.getParent().getMousePosition();
			Double scale = this.getScaleFactor();
			if(scale == 0) scale = 0.001;
        	if (mouse != null && ControlList.get(index).isMouseOverMain((int)(mouse.x/scale), (int)(mouse.y/scale))){
				if(this.getId_hash() == ControlList.get(index).getId_hash()){
						this.keyReleasedDetailObject(evt);
						index = ControlList.size();
				}
				else index = ControlList.size();
			}
		}
		} finally {
			((Panel)this.parent).getOmni().getWriteLock().unlock();
		}
	}
	/**
	 * Same first-hit rule and locking as keyReleased, forwarding to keyTypedDetailObject.
	 */
	public void keyTyped(KeyEvent evt){
		List<Control> ControlList = (((Panel)this.parent).getControlList());
		// Die Simulation löscht Elemente aus der Liste: Suche unter ihrer Sperre
		((Panel)this.parent).getOmni().getWriteLock().lock();
		try {
		for (int index = 0; index < ControlList.size(); index++) {
			Point mouse = this.getParent().getMousePosition();
			Double scale = this.getScaleFactor();
			if(scale == 0) scale = 0.001;
			if (mouse != null && ControlList.get(index).isMouseOverMain((int)(mouse.x/scale), (int)(mouse.y/scale))){
				if(this.getId_hash() == ControlList.get(index).getId_hash()){
						this.keyTypedDetailObject(evt);
						index = ControlList.size();
				}
				else index = ControlList.size();
			}
		}
		} finally {
			((Panel)this.parent).getOmni().getWriteLock().unlock();
		}
	}
	public void mouseDragged(MouseEvent evt){
		Panel panel = (Panel)this.getParent();
		// Pointer movement since the last applied drag step, in layout coordinates.
		int delta_x = (int)(evt.getX()/this.scale_factor - this.drag_start_x);
		int delta_y = (int)(evt.getY()/this.scale_factor - this.drag_start_y);
		// Near an edge, moving further outward resets the drag start to the current pointer
		// position, so the delta applied below becomes 0 on that axis. The limits are x 10 and y 2
		// on the left and top, and the image size minus 10 and minus 2 on the right and bottom.
		// For example, at x 12 a delta of -5 would give 7 ≤ 10, so the control does not move left.
		if (((this.getPosX() + delta_x) <= 10) && (delta_x < 0))this.drag_start_x = (int)(evt.getX()/this.scale_factor);
		if (((this.getPosY() + delta_y) <= 2) && (delta_y < 0))this.drag_start_y = (int)(evt.getY()/this.scale_factor);
		if (((this.getPosX() + this.getWidth() + delta_x) >= panel.getImageSizeWidth()-10) && (delta_x > 0))this.drag_start_x = (int)(evt.getX()/this.scale_factor);
		if (((this.getPosY() + this.getHeight() + delta_y) >= panel.getImageSizeHeight()-2) && (delta_y > 0))this.drag_start_y = (int)(evt.getY()/this.scale_factor);
		// While a group is selected, this handler does nothing at all, not even hover tracking.
		if(panel.isGroupSelected() == false){
			if (this.isMouseOverAll((int)(evt.getX()/this.scale_factor), (int)(evt.getY()/this.scale_factor))){
				this.mouse_in_control = true;
				this.mouse_in_control_x = (int)(evt.getX()/this.scale_factor);
				this.mouse_in_control_y = (int)(evt.getY()/this.scale_factor);
			}
			else{
				// method for exited event used
				if (this.mouse_in_control)this.exitedMouseDetailObject(evt);
				// The exit hook runs only on the transition from inside to outside, because
				// mouse_in_control is cleared right after it.
				this.mouse_in_control = false;
				this.mouse_in_control_x = -1;
				this.mouse_in_control_y = -1;
			}
			// Without a title-bar drag in progress, the drag is forwarded to the subclass if this
			// control's body is under the pointer.
			if((this.drag_start_x == -1) || (this.drag_start_y == -1)){
				List<Control> ControlList = (((Panel)this.parent).getControlList());
				for (int index = 0; index < ControlList.size(); index++) {
					if(ControlList.get(index).isMouseOverMain((int)(evt.getX()/this.scale_factor), (int)(evt.getY()/this.scale_factor))){
						if(this.getId_hash() == ControlList.get(index).getId_hash()){
								this.draggMouseDetailObject(evt);
								index = ControlList.size();
						}
					}
				}
			}
			else{
				if (this.is_dragged == true){
					// Moves by the pointer delta since the last step, then moves the reference
					// point to the pointer, so each event applies only its own increment.
					this.setPosition(this.getPosX()+(int)(evt.getX()/this.scale_factor) - this.drag_start_x,
				   				 	 this.getPosY()+(int)(evt.getY()/this.scale_factor) - this.drag_start_y);
					this.drag_start_x = (int)(evt.getX()/this.scale_factor);
					this.drag_start_y = (int)(evt.getY()/this.scale_factor);
					evt.consume();
					((Panel)this.getParent()).resetDesktop();
					((Panel)this.getParent()).updateUI();			
					this.setConfChange();
				}
			}
		}
	}
	/**
	 * Tracks hover state for pad highlighting and checkForLightingBody. The bounds include pads
	 * that stick out past the border.
	 */
	public void mouseMoved(MouseEvent evt){
		if (this.isMouseOverAll((int)(evt.getX()/this.scale_factor), (int)(evt.getY()/this.scale_factor))){
			this.mouse_in_control = true;
			this.mouse_in_control_x = (int)(evt.getX()/this.scale_factor);
			this.mouse_in_control_y = (int)(evt.getY()/this.scale_factor);
		}
		else{
			// method for exited event used
			if (this.mouse_in_control)this.exitedMouseDetailObject(evt);
			this.mouse_in_control = false;
			this.mouse_in_control_x = -1;
			this.mouse_in_control_y = -1;
		}
	}
	public void mouseExited(MouseEvent evt){
	
		
	}
	public void mouseEntered(MouseEvent evt){
	
	}
	public void mouseReleased(MouseEvent evt){
		if (this.isMouseOverAll((int)(evt.getX()/this.scale_factor), (int)(evt.getY()/this.scale_factor))){
			// A drag ends only if the button is released over this control, including its pads.
			this.drag_start_x = -1;
			this.drag_start_y = -1;
			this.is_dragged = false;
			((Panel)this.getParent()).resetDesktop();
			((Panel)this.getParent()).updateUI();
			evt.consume();
			this.releasedMouseDetailObject(evt);
		}
	}
	/**
	 * The press is forwarded to the subclass when this control, pads included, is under the
	 * pointer. A title-bar drag starts only if the first title bar in list order under the pointer
	 * belongs to this control.
	 */
	public void mousePressed(MouseEvent evt){
		List<Control> ControlList = (((Panel)this.parent).getControlList());
		for (int index = 0; index < ControlList.size(); index++) {
			if(ControlList.get(index).isMouseOverAll((int)(evt.getX()/this.scale_factor), (int)(evt.getY()/this.scale_factor))
					&& this.getId_hash() == ControlList.get(index).getId_hash()){
		 		this.pressedMouseDetailObject(evt);
			}
			// The first title-bar hit ends the loop whichever control owns it, so a control later
			// in the list neither starts a drag nor receives the press from this loop.
			if(ControlList.get(index).isMouseOverDrag((int)(evt.getX()/this.scale_factor), (int)(evt.getY()/this.scale_factor))){
				if(this.getId_hash() == ControlList.get(index).getId_hash()){
					this.drag_start_x = (int)(evt.getX()/this.scale_factor);
					this.drag_start_y = (int)(evt.getY()/this.scale_factor);
					this.is_dragged = true;
					index = ControlList.size();
				}
				else index = ControlList.size();
			}
		}
	}
	/**
	 * There is no id check here, so each control whose body contains the point handles the click.
	 */
	public void mouseClicked(MouseEvent evt){
		if (this.isMouseOverMain((int)(evt.getX()/this.scale_factor), (int)(evt.getY()/this.scale_factor))){
			// Gives the parent keyboard focus so that its key listeners, including this control,
			// receive the shortcuts afterwards.
			parent.requestFocus();
			// A single right click clears the panel's selection box and opens the popup at the
			// event position on the source component.
			if ((evt.getButton() == MouseEvent.BUTTON3) && (evt.getClickCount() == 1)) {
				((Panel)this.parent).clearSelectBox();
				PopupMenu.show(evt.getComponent(),evt.getX(), evt.getY());
			}
			else{
				// A double left click on the title bar opens the configuration; any other click
				// goes to the subclass.
				if ((evt.getButton() == MouseEvent.BUTTON1) && (evt.getClickCount() == 2)){
					if (this.isMouseOverDrag((int)(evt.getX()/this.scale_factor), (int)(evt.getY()/this.scale_factor))){
						((Panel)this.parent).clearSelectBox();
						this.configurateElement(null);
					}
					else this.clickMouseDetailObject(evt);
				}
				else this.clickMouseDetailObject(evt);
			}
		}
	}

	/**
	 * Sets the default geometry (150×100 at 100,100), zero pads, colours and a random identity.
	 * The popup menu is built here. The accelerators only display the keys; the keys themselves
	 * are handled in keyPressed.
	 */
	public Control(){
		this.omnicontrol = null;
		java.awt.PointerInfo mouse_info = java.awt.MouseInfo.getPointerInfo();
		mouse_info.getLocation();
		this.drag_start_x = -1;
		this.drag_start_y = -1;
		this.plot_x = 100;
		this.plot_y = 100;
		this.plot_width = 150;
		this.plot_height = 100;
		this.border_width = 2;
		this.diameter_pads = 8;
		this.title_line_factor = 1.4;
		this.is_dragged = false;
		this.input_data = new int[0][4];
		this.output_data= new int[0][4];
		this.names_of_inputs = new String[0];
		this.names_of_outputs = new String[0];
		this.color_input = new Color(173, 216, 230);
		this.color_output = new Color(152, 252, 152);
		this.color_background = new Color(225, 225, 225);
		this.color_title_bar = new Color(170, 170, 170);
		this.color_title = new Color(0, 0, 0);
		this.name_of_object = "";
		this.font_title = new Font(null, Font.PLAIN, 8);
		this.font_title_height = -1;
		this.plot_connect_space_top_bottom = 15;
		this.id = UUID.randomUUID();
		this.id_hash = this.id.toString().hashCode();
		this.parent = null;
		this.listener_installed = false;
		this.data_obsolete = true;
		JMenuItem menu_item;
		this.PopupMenu.add(menu_item = new JMenuItem("Konfigurieren"));
		menu_item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_K, java.awt.event.InputEvent.CTRL_MASK));
		menuListener = new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				if(event.getActionCommand().compareTo("Konfigurieren")==0){
					configurateElement(event);
				}
			}
		};
		menu_item.addActionListener(menuListener);
		// The copy item exists only if isCopyAble returns true at construction time.
		if (this.isCopyAble()){
			this.PopupMenu.add(menu_item = new JMenuItem("Kopieren"));
			menu_item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, java.awt.event.InputEvent.CTRL_MASK));
			menuListener = new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					if(event.getActionCommand().compareTo("Kopieren")==0){
						Panel panel = (Panel)parent;
						panel.setSelectCopyControl(getObserverControl());
					}
				}
			};
			menu_item.addActionListener(menuListener);
		}
		this.PopupMenu.add(menu_item = new JMenuItem("Löschen"));
		menu_item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
		menuListener = new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				if(event.getActionCommand().compareTo("Löschen")==0){
					Object[] options = {"Ja", "Nein"};
	                // Uses the same "Ja"/"Nein" dialog as the Delete key, shown relative to the
	                // parent's own parent.
	                int n = JOptionPane.showOptionDialog(parent.getParent(),
	                	"Soll das Element wirklich gelöscht werden?",
	                	"Löschen eines Elementes",
	                	JOptionPane.YES_NO_OPTION,
	                    JOptionPane.QUESTION_MESSAGE,
	                    null,
	                    options,
	                    options[0]);
	                if (n == JOptionPane.YES_OPTION ) {
	                	Panel panel = (Panel)parent;
						// Searches the panel list for this control's hash and flags every entry
						// that matches it.
						for (int index = 0; index < panel.getControlList().size(); index++) {
							if(id_hash == ((Control)panel.getControlList().get(index)).getId_hash()){
								((Control)panel.getControlList().get(index)).setToDelete(); // Set to Delete at them
								panel.setConfChange();
							}
						}
	                }
				}
			}
		};
		menu_item.addActionListener(menuListener);
	}
	public boolean isDragged(){
		return this.is_dragged;
	}
	public String getId(){
		return this.id.toString();
	}
	public int getId_hash(){
		return this.id_hash;
	}
	public UUID getId_UUID(){
		return this.id;
	}
	/**
	 * Throws for a string that is not a UUID. The hash is recomputed so that identity checks stay
	 * consistent.
	 */
	public void setId(String data){
		this.id = UUID.fromString(data);
		this.id_hash = this.id.toString().hashCode();
	}
	public int getNumberOfInput(){
		return this.names_of_inputs.length;
	}
	/**
	 * Returns the index of the first input pad whose rectangle, edges included, contains the
	 * point, or -1. The rectangles are those computed by the last drawObject call.
	 */
	public int isMouseOverInput(int mouse_x, int mouse_y){
		for (int index = 0; index < this.names_of_inputs.length; index++){
			if (
			(mouse_x >= this.input_data[index][pos_x]) &&
			(mouse_x <= this.input_data[index][pos_x] + this.input_data[index][width]) &&
			(mouse_y >= this.input_data[index][pos_y]) &&
			(mouse_y <= this.input_data[index][pos_y] + this.input_data[index][height])) return index;
		}
		return -1;
	}
	/**
	 * The drag area spans the full width of the body and, in height, the title bar plus some extra
	 * space.
	 */
	public boolean isMouseOverDrag(int mouse_x, int mouse_y){
		if (mouse_x < this.plot_x) return false;
		if (mouse_x > this.plot_x + this.plot_width) return false;
		// font_title_height is already 1.4 times the line height and is scaled by 1.4 again. For
		// example, a line height of 10 gives font_title_height 14 and a drag area reaching plot_y
		// + 19.
		if (mouse_y > this.plot_y + (int)(this.font_title_height*this.title_line_factor)) return false;
		if (mouse_y < this.plot_y) return false;
		return true;
	}
	public int getNumberOfOutput(){
		return this.names_of_outputs.length;
	}
	public int isMouseOverOutput(int mouse_x, int mouse_y){
		for (int index = 0; index < this.names_of_outputs.length; index++){
			if (
			(mouse_x >= this.output_data[index][pos_x]) &&
			(mouse_x <= this.output_data[index][pos_x] + this.output_data[index][width]) &&
			(mouse_y >= this.output_data[index][pos_y]) &&
			(mouse_y <= this.output_data[index][pos_y] + this.output_data[index][height])) return index;
		}
		return -1;
	}
	/**
	 * Like isMouseOverMain, but also accepts the pads, which extend beyond the left and right
	 * edges.
	 */
	public boolean isMouseOverAll(int mouse_x, int mouse_y){
		if (this.isMouseOverInput(mouse_x, mouse_y) != -1) return true;
		if (this.isMouseOverOutput(mouse_x, mouse_y) != -1) return true;
		if (mouse_x < this.plot_x) return false;
		if (mouse_x > this.plot_x + this.plot_width) return false;
		if (mouse_y < this.plot_y) return false;
		if (mouse_y > this.plot_y + this.plot_height) return false;
		return true;
	}
	public boolean isMouseOverMain(int mouse_x, int mouse_y){
		if (mouse_x < this.plot_x) return false;
		if (mouse_x > this.plot_x + this.plot_width) return false;
		if (mouse_y < this.plot_y) return false;
		if (mouse_y > this.plot_y + this.plot_height) return false;
		return true;
	}
	public boolean isDataObsolete(){
		return this.data_obsolete;
	}
	public void setDataObsolete(){
		this.data_obsolete = true;
	}
	public int getPosX(){
		return this.plot_x;
	}
	public int getPosY(){
		return this.plot_y;
	}
	/**
	 * Returns the horizontal centre of the requested pad, for example 94 + 6/2 = 97. The input pad
	 * takes precedence when both indexes are given, and -1 means no valid pad.
	 */
	public int getConnectPinX(int input, int output){
		if ((input == -1) && (output == -1)) return -1;
		if ((input < this.names_of_inputs.length) && (input != -1))return this.input_data[input][pos_x] + (int)(this.input_data[input][width]/2);
		if ((output < this.names_of_outputs.length) && (output != -1))return this.output_data[output][pos_x] + (int)(this.output_data[output][width]/2);
		return -1;
	}
	/**
	 * Vertical counterpart of getConnectPinX, using pos_y and height with the same precedence
	 * rules.
	 */
	public int getConnectPinY(int input, int output){
		if ((input == -1) && (output == -1)) return -1;
		if ((input < this.names_of_inputs.length) && (input != -1))return this.input_data[input][pos_y] + (int)(this.input_data[input][height]/2);
		if ((output < this.names_of_outputs.length) && (output != -1))return this.output_data[output][pos_y] + (int)(this.output_data[output][height]/2);
		return -1;
	}
	public void setPosition(int x, int y){
		this.plot_x = x;
		this.plot_y = y;
	}
	/**
	 * Must be called before the first draggPosition; otherwise the first step jumps by the
	 * difference from the old reference point.
	 */
	public void setDraggedStartPosition(int x, int y){
		this.dragged_start_x = x;
		this.dragged_start_y = y;
	}
	/**
	 * Moves by the change since the previous call and marks the control as dragged.
	 */
	public void draggPosition(int x, int y){
		this.plot_x += x - this.dragged_start_x;
		this.plot_y += y - this.dragged_start_y;
		this.dragged_start_x = x;
		this.dragged_start_y = y;
		this.is_dragged = true;
	}
	/**
	 * Each pass cuts four characters and appends "...", which shortens the text by one real
	 * character per pass. For example, "ABCDEFGH" becomes "ABCD..." and then "ABC...".
	 */
	public String trimmText(String text, FontMetrics fm, int width){
		String txt = text;
		while (fm.stringWidth(txt) > width){
			txt=txt.substring(0,txt.length()-4);
			txt += "...";
		}
		return txt;
	}
	/**
	 * Paints the control and recomputes the pad geometry that hit testing relies on, so the hit
	 * tests follow the last painted layout.
	 */
	public void drawObject(Graphics2D g){
		double scale = ((Panel)this.getParent()).getScaleFactor();
		// The scale cached here is the one every later event handler uses until the next paint.
		this.scale_factor = scale;
		//Install Listener
		if (this.listener_installed == false){
			// Listeners are registered lazily because the parent is set after construction, so
			// setParent must be called before the first paint.
			this.parent.addMouseListener(this);
			this.parent.addMouseMotionListener(this);
			this.parent.addMouseWheelListener(this);
			this.parent.addKeyListener(this);
			this.listener_installed = true;
		}
		
		//Plot the black border rectangle and the body
		g.setFont(this.font_title);
		FontMetrics fm = g.getFontMetrics();
		// The title bar height is 1.4 times the line height.
		this.font_title_height = (int)(fm.getHeight()*this.title_line_factor);
		g.setColor(java.awt.Color.BLACK);
		// A black rectangle followed by an inner fill inset by border_width on every side leaves a
		// black frame of that width.
		g.fillRect(this.plot_x, this.plot_y, this.plot_width, this.plot_height);
		g.setColor(this.color_background);
		// The highlight colour replaces the background for this paint only.
		if(this.drawed_lighted_body){
			g.setColor(new Color(190, 190, 190));
			this.drawed_lighted_body=false;
		}
		g.fillRect(this.plot_x+this.border_width, this.plot_y+this.border_width, this.plot_width-this.border_width*2, this.plot_height-this.border_width*2);
		g.setColor(this.color_title_bar);
		g.fillRect(this.plot_x+this.border_width, this.plot_y+this.border_width, this.plot_width-this.border_width*2, (int)(fm.getHeight()*this.title_line_factor));

		//Plot the Pad for Input and Output
		if (this.names_of_inputs.length == 1){
			g.setColor(Color.BLACK);
			// The 6×6 pad starts at plot_x - 6 and ends at the left edge.
			this.input_data[0][pos_x] = this.plot_x - this.diameter_pads + 2;
			// Centres the single pad in the band below the title. For example, with plot_y 100,
			// height 100, margin 15, line height 10 and title bar 14, the band offset is (100 - 30
			// - 10) / 2 = 30, which gives a pad y of 100 + 14 + 30 - 4 + 1 + 15 = 156.
			this.input_data[0][pos_y] = this.plot_y + (int)(fm.getHeight()*this.title_line_factor) + (int)((this.plot_height - 2 * this.plot_connect_space_top_bottom - fm.getHeight())/2) - (int)(this.diameter_pads/2) + 1 + this.plot_connect_space_top_bottom;
			this.input_data[0][width] = this.diameter_pads-2;
			this.input_data[0][height] = this.diameter_pads-2;
			if (this.names_of_inputs[0] != null)g.drawString(this.names_of_inputs[0], this.plot_x + 5, this.plot_y-2 + (int)(fm.getHeight()*this.title_line_factor) + (int)((this.plot_height - 2 * this.plot_connect_space_top_bottom - fm.getHeight())/2) + (int)(this.diameter_pads/2) + this.plot_connect_space_top_bottom);
			g.fillRect(this.input_data[0][pos_x]-1, this.input_data[0][pos_y]-1, this.input_data[0][width]+2, this.input_data[0][height]+2);
			//mouseover
			Rectangle2D test = new Rectangle2D.Double(this.input_data[0][pos_x]-1,this.input_data[0][pos_y]-1,this.input_data[0][width]+2,this.input_data[0][height]+2);
			g.setColor(this.color_input);
			// The pad under the last tracked pointer position is painted red instead of the input
			// colour.
			if(test.contains(this.mouse_in_control_x, this.mouse_in_control_y))g.setColor(Color.RED);
			g.fillRect(this.input_data[0][pos_x], this.input_data[0][pos_y], this.input_data[0][width], this.input_data[0][height]);
		}
		else if (this.names_of_inputs.length > 1){
			// Labels are centred inside a column as wide as the widest label.
			int max_text_width = 0 ;
			for (int index = 0; index < this.names_of_inputs.length; index++){
				if (max_text_width < fm.stringWidth(this.names_of_inputs[index])){
					max_text_width = fm.stringWidth(this.names_of_inputs[index]);
				}
			}
			for (int index = 0; index < this.names_of_inputs.length; index++){
				g.setColor(Color.BLACK);
				this.input_data[index][pos_x] = this.plot_x - this.diameter_pads + 2;
				// Splits the band into equal slots and centres each pad in its slot. With three
				// inputs and the numbers above, the slot is 60 / 3 = 20, which puts the pads at y
				// 135, 155 and 175.
				this.input_data[index][pos_y] = this.plot_y - 1 + (int)(fm.getHeight()*this.title_line_factor) + index * (int)((this.plot_height - 2 * this.plot_connect_space_top_bottom - fm.getHeight())/this.names_of_inputs.length) - (int)(this.diameter_pads/2) + (int)((this.plot_height - 2 * this.plot_connect_space_top_bottom - fm.getHeight())/this.names_of_inputs.length/2) + 1 + this.plot_connect_space_top_bottom; 
				this.input_data[index][width] = this.diameter_pads-2;
				this.input_data[index][height] = this.diameter_pads-2;
				if (this.names_of_inputs[index] != null)g.drawString(this.names_of_inputs[index], this.plot_x + 5 + (int)((max_text_width - fm.stringWidth(this.names_of_inputs[index]))/2), this.plot_y-2 + (int)(fm.getHeight()*this.title_line_factor) + index * (int)((this.plot_height - 2 * this.plot_connect_space_top_bottom - fm.getHeight())/this.names_of_inputs.length) + (int)((this.plot_height - 2 * this.plot_connect_space_top_bottom - fm.getHeight())/this.names_of_inputs.length/2)+ (int)(this.diameter_pads/2)  + this.plot_connect_space_top_bottom);
				g.fillRect(this.input_data[index][pos_x]-1, this.input_data[index][pos_y]-1, this.input_data[index][width]+2, this.input_data[index][height]+2);
				//Mouseover
				Rectangle2D test = new Rectangle2D.Double(this.input_data[index][pos_x]-1,this.input_data[index][pos_y]-1,this.input_data[index][width]+2,this.input_data[index][height]+2);
				g.setColor(this.color_input);
				if(test.contains(this.mouse_in_control_x, this.mouse_in_control_y))g.setColor(Color.RED);
				g.fillRect(this.input_data[index][pos_x], this.input_data[index][pos_y], this.input_data[index][width], this.input_data[index][height]);
			}
		}
		
		if (this.names_of_outputs.length == 1){
			g.setColor(Color.BLACK);
			// Output pads start at the right edge and lie entirely outside the body.
			this.output_data[0][pos_x] = this.plot_x + this.plot_width;
			this.output_data[0][pos_y] = this.plot_y + (int)(fm.getHeight()*this.title_line_factor) + (int)((this.plot_height - 2 * this.plot_connect_space_top_bottom - fm.getHeight())/2) - (int)(this.diameter_pads/2) + 1 + this.plot_connect_space_top_bottom;
			this.output_data[0][width] = this.diameter_pads-2;
			this.output_data[0][height] = this.diameter_pads-2;
			if (this.names_of_outputs[0] != null)g.drawString(this.names_of_outputs[0], this.plot_x + this.plot_width - 5 - fm.stringWidth(this.names_of_outputs[0]), this.plot_y-2 + (int)(fm.getHeight()*this.title_line_factor) + (int)((this.plot_height - 2 * this.plot_connect_space_top_bottom - fm.getHeight())/2) + (int)(this.diameter_pads/2) + this.plot_connect_space_top_bottom);
			g.fillRect(this.output_data[0][pos_x]-1, this.output_data[0][pos_y]-1, this.output_data[0][width]+2, this.output_data[0][height]+2);
			//MouseOVer
			Rectangle2D test = new Rectangle2D.Double(this.output_data[0][pos_x]-1,this.output_data[0][pos_y]-1,this.output_data[0][width]+2,this.output_data[0][height]+2);
			g.setColor(this.color_output);
			if(test.contains(this.mouse_in_control_x,this.mouse_in_control_y))g.setColor(Color.RED);
			g.fillRect(this.output_data[0][pos_x], this.output_data[0][pos_y], this.output_data[0][width], this.output_data[0][height]);
		}
		else if (this.names_of_outputs.length > 1){
			int max_text_width = 0 ;
			for (int index = 0; index < this.names_of_outputs.length; index++){
				if (max_text_width < fm.stringWidth(this.names_of_outputs[index])){
					max_text_width = fm.stringWidth(this.names_of_outputs[index]);
				}
			}
			for (int index = 0; index < this.names_of_outputs.length; index++){
				this.output_data[index][pos_x] = this.plot_x + this.plot_width;
				// Uses the same slot arithmetic as the inputs, so matching indexes line up on both
				// sides.
				this.output_data[index][pos_y] = this.plot_y - 1 + (int)(fm.getHeight()*this.title_line_factor) + index * (int)((this.plot_height - 2 * this.plot_connect_space_top_bottom - fm.getHeight())/this.names_of_outputs.length) - (int)(this.diameter_pads/2) + (int)((this.plot_height - 2 * this.plot_connect_space_top_bottom - fm.getHeight())/this.names_of_outputs.length/2) + 1 + this.plot_connect_space_top_bottom; 
				this.output_data[index][width] = this.diameter_pads-2;
				this.output_data[index][height] = this.diameter_pads-2;
				g.setColor(Color.BLACK);
				// Labels are right-aligned against the right border and centred within the column
				// of the widest output label.
				if (this.names_of_outputs[index] != null)g.drawString(this.names_of_outputs[index], this.plot_x + this.plot_width - 5 - max_text_width + (int)((max_text_width - fm.stringWidth(this.names_of_outputs[index]))/2), this.plot_y-2 + (int)(fm.getHeight()*this.title_line_factor) + index * (int)((this.plot_height - 2 * this.plot_connect_space_top_bottom - fm.getHeight())/this.names_of_outputs.length) + (int)((this.plot_height - 2 * this.plot_connect_space_top_bottom - fm.getHeight())/this.names_of_outputs.length/2) + (int)(this.diameter_pads/2) + this.plot_connect_space_top_bottom);
				g.fillRect(this.output_data[index][pos_x]-1, this.output_data[index][pos_y]-1, this.output_data[index][width]+2, this.output_data[index][height]+2);
				//MouseOver
				Rectangle2D test = new Rectangle2D.Double(this.output_data[index][pos_x]-1,this.output_data[index][pos_y]-1,this.output_data[index][width]+2,this.output_data[index][height]+2);
				g.setColor(this.color_output);
				if(test.contains(this.mouse_in_control_x,this.mouse_in_control_y))g.setColor(Color.RED);
				g.fillRect(this.output_data[index][pos_x], this.output_data[index][pos_y], this.output_data[index][width], this.output_data[index][height]);
			}
		}
		// Title
		g.setColor(this.color_title);
		// Trims the title to the body width minus 10 and centres it.
		String print_txt = this.trimmText(this.name_of_object, fm, this.plot_width - 10);
		g.drawString(print_txt, this.plot_x + (int)(this.plot_width/2) - fm.stringWidth(print_txt)/2, this.plot_y + fm.getHeight() + 1);
		g.setColor(Color.BLACK);
		// The previous stroke is saved so that the one-pixel separator line does not change the
		// stroke passed on to drawDetailObject.
		BasicStroke default_stroke = (BasicStroke)g.getStroke();
		BasicStroke stroke_line = new BasicStroke(1, BasicStroke.CAP_ROUND , BasicStroke.JOIN_ROUND);
		g.setStroke(stroke_line);
		g.drawLine(this.plot_x + 2,(int)(this.plot_y + fm.getHeight()*this.title_line_factor),this.plot_x + this.plot_width - 2,(int)(this.plot_y + fm.getHeight()*this.title_line_factor));
		g.setStroke(default_stroke);

		// The subclass draws last, inheriting the title font and black colour; pad rectangles are
		// already current at this point.
		this.drawDetailObject(g);
		// Clears the flag that setDataObsolete sets, marking the control as freshly drawn.
		this.data_obsolete=false;
	}
}
