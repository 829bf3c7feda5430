/*
 * Draws an ASModel on a 2000 by 1333 unit canvas scaled by scale_factor and turns mouse input into
 * edits of that model. Mouse coordinates are divided by the scale factor, so every hit test, move
 * and insertion works in model units. Pressing, dragging and releasing the left button moves one
 * pellet or chain break point, or draws a selection box whose contents are then moved together. A
 * double click or the right-button popup opens editing dialogs and structural edits. Each
 * structural edit checks its preconditions, then runs between modell.set_pause and edit_end and
 * rewires ASModelChain objects by their start and end ids; every change ends in setConfChange on
 * the model's parent.
 */
package meltadex;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/**
 * 
 * Ablaufsprachen editor: drawing canvas of the Meltadex editor window
 *
 */
@SuppressWarnings("serial")
public class ASPanel extends javax.swing.JPanel {

	// Groesse der Grafikoberflaeche
	private final int image_size_width = 2000;
	/**
	 * Logical canvas size in model units. Drawing and hit tests use these coordinates, and the
	 * component size is this times scale_factor.
	 */
	private final int image_size_height = 1333;
	private ASModel modell = null;
	private double scale_factor = 1.0;
	private boolean draw_grid = true;
	// angefasstes Element und Bruchpunkt
	private ASModelPellet selected_pellet = null;
	private ASModelChain selected_chain = null;
	/**
	 * Index of the grabbed break point in selected_chain, or -1 when there is none. A drag moves a
	 * chain point only when this is not -1.
	 */
	private int selected_chain_point = -1;
	/**
	 * Last mouse position in model units. Each drag event moves things by the difference from it
	 * and then updates it.
	 */
	private final Point drag_last = new Point();
	/**
	 * Set by any drag that moved something, so that the release reports a single configuration
	 * change.
	 */
	private boolean moved = false;
	// Auswahlrahmen
	private boolean select_box = false;
	/**
	 * select_box means a box is being drawn or shown. select_box_ready means the mouse was
	 * released and the box holds its selection. select_box_dragg means the selection is being
	 * moved.
	 */
	private boolean select_box_ready = false;
	private boolean select_box_dragg = false;
	private final Point select_first_point = new Point();
	private final Point select_second_point = new Point();
	private final List<ASModelPellet> select_pellets = new ArrayList<>();
	private final List<ASModelChain> select_chains = new ArrayList<>();
	/**
	 * Parallel to select_chains: entry i is the point index in chain i, and a chain appears once
	 * for every one of its selected points.
	 */
	private final List<Integer> select_chain_points = new ArrayList<>();

	/**
	 * Constructor, the model is set later with set_modell
	 */
	public ASPanel() {
		// Fixes the component size to the unscaled canvas; paintComponent then resizes it to the
		// scaled canvas.
		Dimension draw_window = new Dimension(image_size_width, image_size_height);
		setMaximumSize(draw_window);
		setMinimumSize(draw_window);
		setPreferredSize(draw_window);
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent evt) {
				formMousePressed(evt);
			}
			public void mouseReleased(MouseEvent evt) {
				formMouseReleased(evt);
			}
		});
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent evt) {
				formMouseDragged(evt);
			}
		});
	}

	/**
	 * Only stores the model and repaints; every mouse handler returns early while the model is
	 * null.
	 */
	public void set_modell(ASModel data) {
		modell = data;
		repaint();
	}

	public double get_scale_factor() {
		return scale_factor;
	}

	/**
	 * Clamps the zoom to at least 0.1, so 0.05 becomes 0.1. It does not repaint, so the caller
	 * must.
	 */
	public void set_scale_factor(double value) {
		// Zoom bleibt oberhalb von 0
		if (value < 0.1)
			value = 0.1;
		scale_factor = value;
	}

	public void setGridOn() {
		draw_grid = true;
		repaint();
	}

	public void setGridOff() {
		draw_grid = false;
		repaint();
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D image_g2 = (Graphics2D) g;

		// The size is recomputed on every paint from the zoom. For example, 0.5 gives 1000 by
		// 666.5, which Dimension rounds up to 667.
		Dimension draw_window = new Dimension();
		draw_window.setSize((double) image_size_width * scale_factor, (double) image_size_height * scale_factor);
		setMaximumSize(draw_window);
		setMinimumSize(draw_window);
		setPreferredSize(draw_window);

		// After this scale, everything is drawn in model units.
		image_g2.scale(scale_factor, scale_factor);
		image_g2.setColor(Color.WHITE);
		image_g2.fillRect(0, 0, image_size_width, image_size_height);

		if (draw_grid) {
			image_g2.setColor(Color.LIGHT_GRAY);
			// Grid lines every 25 units.
			for (int index_y = 0; index_y <= image_size_height; index_y = index_y + 25)
				image_g2.drawLine(0, index_y, image_size_width, index_y);
			for (int index_x = 0; index_x <= image_size_width; index_x = index_x + 25)
				image_g2.drawLine(index_x, 0, index_x, image_size_height);
		}

		if (modell == null)
			return;

		// Three passes: branch elements first, then chains, then every element that is not a
		// chain. Branch elements are therefore drawn in both the first and last pass, and steps,
		// transitions and jumps are drawn over the chains.
		try {
			List<ASModelElement> elements = modell.get_modell_element_list();
			// Verzweigungen zuerst: sie berechnen ihre Breite, die die Verbindungen brauchen
			for (int index = 0; index < elements.size(); index++)
				if (elements.get(index) instanceof ASModelAlternative || elements.get(index) instanceof ASModelParallel)
					elements.get(index).draw_object(image_g2);
			for (int index = 0; index < elements.size(); index++)
				if (elements.get(index) instanceof ASModelChain)
					elements.get(index).draw_object(image_g2);
			for (int index = 0; index < elements.size(); index++)
				if (!(elements.get(index) instanceof ASModelChain))
					elements.get(index).draw_object(image_g2);
		} catch (ConcurrentModificationException | IndexOutOfBoundsException | NullPointerException e) {
		}

		// Also reached after an exception stopped the element passes above, which leaves the
		// remaining elements undrawn for this frame. The box is filled at 20 percent opacity, and
		// the original composite is restored afterwards.
		if (select_box) {
			image_g2.setColor(Color.BLACK);
			Composite original = image_g2.getComposite();
			image_g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f));
			Rectangle box = select_box_rect();
			image_g2.fill(box);
			image_g2.draw(box);
			image_g2.setComposite(original);
		}
	}

	/**
	 * setFrameFromDiagonal orders the corners, so a box dragged up and to the left still has a
	 * positive width and height.
	 */
	private Rectangle select_box_rect() {
		Rectangle box = new Rectangle();
		box.setFrameFromDiagonal(select_first_point, select_second_point);
		return box;
	}

	/**
	 * Drops the box and every selected element. edit_end calls this because a structural edit may
	 * remove selected elements.
	 */
	private void clear_select_box() {
		select_box = false;
		select_box_ready = false;
		select_box_dragg = false;
		select_pellets.clear();
		select_chains.clear();
		select_chain_points.clear();
	}

	/**
	 * Dispatches by button: right opens the popup, and other non-left buttons are ignored. A left
	 * double click edits the step or transition under the mouse. Where there is no pellet and no
	 * existing break point, a double click on a chain line adds a break point instead.
	 */
	private void formMousePressed(MouseEvent evt) {
		if (modell == null)
			return;
		int x = (int) (evt.getX() / scale_factor);
		int y = (int) (evt.getY() / scale_factor);

		if (evt.getButton() == MouseEvent.BUTTON3) {
			show_popup(evt, x, y);
			return;
		}
		if (evt.getButton() != MouseEvent.BUTTON1)
			return;

		if (evt.getClickCount() == 2) {
			ASModelPellet pellet = pellet_at(x, y);
			if (pellet instanceof ASModelStep)
				edit_commands((ASModelStep) pellet);
			else if (pellet instanceof ASModelTransition)
				edit_condition((ASModelTransition) pellet);
			else if (pellet == null && chain_point_at(x, y) == null && chain_line_at(x, y) != null) {
				chain_line_at(x, y).add_point_in_chain_line(x, y);
				changed();
			}
			return;
		}

		// A press inside a finished selection box starts moving the selection; a press elsewhere
		// discards it and continues as a normal press.
		drag_last.setLocation(x, y);
		if (select_box_ready) {
			if (select_box_rect().contains(x, y)) {
				select_box_dragg = true;
				return;
			}
			clear_select_box();
		}

		// Break points take priority over pellets. A press on empty space starts a new selection
		// box with both corners at the press point.
		selected_chain = chain_point_at(x, y);
		if (selected_chain != null) {
			selected_chain_point = selected_chain.get_chain_element(x, y);
		} else {
			selected_pellet = pellet_at(x, y);
			if (selected_pellet == null) {
				select_box = true;
				select_first_point.setLocation(x, y);
				select_second_point.setLocation(x, y);
			}
		}
		repaint();
	}

	/**
	 * Only one mode applies per event, in this order: drawing the box, moving the selection,
	 * moving a break point, moving a pellet. Example: a drag from (100, 200) to (110, 215) gives
	 * deltas of 10 and 15. A selected step moves by both, while an alternative or parallel branch
	 * element moves only 15 down.
	 */
	private void formMouseDragged(MouseEvent evt) {
		if (modell == null)
			return;
		int x = (int) (evt.getX() / scale_factor);
		int y = (int) (evt.getY() / scale_factor);
		int delta_x = x - drag_last.x;
		int delta_y = y - drag_last.y;

		if (select_box && !select_box_ready) {
			select_second_point.setLocation(x, y);
		} else if (select_box_dragg) {
			for (ASModelPellet pellet : select_pellets)
				move(pellet, delta_x, delta_y);
			for (int index = 0; index < select_chains.size(); index++) {
				// Each selected break point is moved by the same delta, using the paired index
				// from select_chain_points.
				Point point = select_chains.get(index).get_point(select_chain_points.get(index));
				select_chains.get(index).set_point(select_chain_points.get(index), point.x + delta_x, point.y + delta_y);
			}
			// The box moves with its contents, so it stays around them and a later press inside it
			// still hits.
			select_first_point.translate(delta_x, delta_y);
			select_second_point.translate(delta_x, delta_y);
			moved = true;
		} else if (selected_chain != null && selected_chain_point != -1) {
			// A single grabbed break point follows the mouse position directly rather than moving
			// by a delta.
			selected_chain.set_point(selected_chain_point, x, y);
			moved = true;
		} else if (selected_pellet != null) {
			// Verzweigungen richten ihre Breite nach den Zweigen, sie werden nur senkrecht verschoben
			if (selected_pellet instanceof ASModelAlternative || selected_pellet instanceof ASModelParallel)
				delta_x = 0;
			move(selected_pellet, delta_x, delta_y);
			moved = true;
		}
		drag_last.setLocation(x, y);
		repaint();
	}

	/**
	 * Release finishes a box that is being drawn by collecting its contents. In every case it also
	 * ends single-element and selection dragging, and reports one change if anything moved.
	 */
	private void formMouseReleased(MouseEvent evt) {
		if (modell == null)
			return;
		if (select_box && !select_box_ready) {
			Rectangle box = select_box_rect();
			int left = box.x;
			int right = box.x + box.width;
			int top = box.y;
			int bottom = box.y + box.height;
			// Chains contribute each of their points inside the box, but only chains whose
			// is_in_area reports overlap are checked. Other elements are added when is_in_area
			// accepts them, which only the seven types it checks can pass, so the cast to
			// ASModelPellet sees only those.
			for (ASModelElement element : modell.get_modell_element_list()) {
				if (element instanceof ASModelChain) {
					ASModelChain chain = (ASModelChain) element;
					if (chain.is_in_area(left, right, top, bottom)) {
						for (int index = 0; index < chain.get_size(); index++) {
							if (box.contains(chain.get_point(index))) {
								select_chains.add(chain);
								select_chain_points.add(index);
							}
						}
					}
				} else if (is_in_area(element, left, right, top, bottom)) {
					select_pellets.add((ASModelPellet) element);
				}
			}
			select_box_ready = true;
			// An empty box is discarded at once, so the next press starts fresh.
			if (select_pellets.isEmpty() && select_chains.isEmpty())
				clear_select_box();
		}
		select_box_dragg = false;
		selected_pellet = null;
		selected_chain = null;
		selected_chain_point = -1;
		if (moved) {
			moved = false;
			modell.get_as_parent().setConfChange();
		}
		repaint();
	}

	private void move(ASModelPellet pellet, int delta_x, int delta_y) {
		pellet.set_pos_x(pellet.get_pos_x() + delta_x);
		pellet.set_pos_y(pellet.get_pos_y() + delta_y);
	}

	/**
	 * Dispatches to each type's own is_in_area; any other element type never counts as inside.
	 */
	private boolean is_in_area(ASModelElement element, int left, int right, int top, int bottom) {
		if (element instanceof ASModelStep)
			return ((ASModelStep) element).is_in_area(left, right, top, bottom);
		if (element instanceof ASModelTransition)
			return ((ASModelTransition) element).is_in_area(left, right, top, bottom);
		if (element instanceof ASModelJump)
			return ((ASModelJump) element).is_in_area(left, right, top, bottom);
		if (element instanceof ASModelAlternativeStart)
			return ((ASModelAlternativeStart) element).is_in_area(left, right, top, bottom);
		if (element instanceof ASModelAlternativeEnd)
			return ((ASModelAlternativeEnd) element).is_in_area(left, right, top, bottom);
		if (element instanceof ASModellParallelStart)
			return ((ASModellParallelStart) element).is_in_area(left, right, top, bottom);
		if (element instanceof ASModellParallelEnd)
			return ((ASModellParallelEnd) element).is_in_area(left, right, top, bottom);
		return false;
	}

	// Element unter der Maus: Schritt, Sprung, Transition oder Verzweigung
	private ASModelPellet pellet_at(int x, int y) {
		// Searched from the end of the list so that the element drawn last wins. Transitions use
		// their own hit test, and other pellets use is_over_main.
		List<ASModelElement> elements = modell.get_modell_element_list();
		for (int index = elements.size() - 1; index >= 0; index--) {
			if (elements.get(index) instanceof ASModelTransition) {
				if (((ASModelTransition) elements.get(index)).is_over_transition(x, y))
					return (ASModelPellet) elements.get(index);
			} else if (elements.get(index) instanceof ASModelPellet) {
				if (((ASModelPellet) elements.get(index)).is_over_main(x, y))
					return (ASModelPellet) elements.get(index);
			}
		}
		return null;
	}

	/**
	 * First chain in list order with a break point under the mouse, or null.
	 */
	private ASModelChain chain_point_at(int x, int y) {
		for (ASModelElement element : modell.get_modell_element_list())
			if (element instanceof ASModelChain && ((ASModelChain) element).is_over_chain_point(x, y))
				return (ASModelChain) element;
		return null;
	}

	/**
	 * First chain in list order with a line segment under the mouse, or null.
	 */
	private ASModelChain chain_line_at(int x, int y) {
		for (ASModelElement element : modell.get_modell_element_list())
			if (element instanceof ASModelChain && ((ASModelChain) element).is_over_chain_line(x, y))
				return (ASModelChain) element;
		return null;
	}

	/**
	 * Takes any JComponent, so the same helper fills both the popup and the jump submenu.
	 */
	private void add_item(javax.swing.JComponent menu, String text, Runnable action) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(evt -> action.run());
		menu.add(item);
	}

	/**
	 * Only one group of entries is offered, chosen in this order: break point, step, transition,
	 * jump, alternative element, parallel element, chain line. The actions keep the model
	 * coordinates x and y, while the menu opens at the raw event position.
	 */
	private void show_popup(MouseEvent evt, int x, int y) {
		JPopupMenu popup = new JPopupMenu();
		ASModelChain point_chain = chain_point_at(x, y);
		ASModelPellet pellet = pellet_at(x, y);
		ASModelChain line_chain = chain_line_at(x, y);

		if (point_chain != null) {
			add_item(popup, "Punkt l\u00f6schen", () -> {
				point_chain.del_point_in_chain_line(x, y);
				changed();
			});
		} else if (pellet instanceof ASModelStep) {
			ASModelStep step = (ASModelStep) pellet;
			add_item(popup, "Befehle bearbeiten", () -> edit_commands(step));
			add_item(popup, "Schritt davor einf\u00fcgen", () -> insert_step_before(step));
			add_item(popup, "Parallelverzweigung einf\u00fcgen", () -> insert_parallel(step));
			add_item(popup, "Schritt l\u00f6schen", () -> {
				if (frage("Soll der Schritt " + step.get_name() + " wirklich gel\u00f6scht werden?"))
					delete_step(step);
			});
		} else if (pellet instanceof ASModelTransition) {
			ASModelTransition trans = (ASModelTransition) pellet;
			add_item(popup, "Bedingung bearbeiten", () -> edit_condition(trans));
			add_item(popup, "Schritt danach einf\u00fcgen", () -> insert_step_after(trans));
			add_item(popup, "Alternativverzweigung einf\u00fcgen", () -> insert_alternative(trans));
			// next and prev are null unless there is exactly one neighbour.
			ASModelPellet next = next(trans);
			ASModelPellet prev = prev(trans);
			// Ein Sprung beendet einen Zweig einer Alternative hinter Schritt und Transition
			if (next instanceof ASModelAlternativeEnd && ((ASModelAlternativeEnd) next).get_chain_in_size() > 1
					&& prev instanceof ASModelStep) {
				JMenu menu_jump = new JMenu("Sprung einf\u00fcgen");
				List<ASModelStep> steps = new ArrayList<>();
				modell.get_all_steps(steps);
				// Only steps the model accepts as destinations from the preceding step are listed;
				// if there are none, the submenu is left out.
				for (ASModelStep ziel : steps)
					if (modell.is_possible_destination((ASModelStep) prev, ziel))
						add_item(menu_jump, "Schritt " + ziel.get_name(),
								() -> insert_jump(trans, (ASModelAlternativeEnd) next, ziel));
				if (menu_jump.getItemCount() > 0)
					popup.add(menu_jump);
			}
			add_item(popup, "Transition l\u00f6schen", () -> {
				if (frage("Soll die Transition wirklich gel\u00f6scht werden?"))
					delete_transition(trans);
			});
		} else if (pellet instanceof ASModelJump) {
			add_item(popup, "Sprung l\u00f6schen", () -> {
				if (frage("Soll der Sprung wirklich gel\u00f6scht werden?"))
					delete_jump((ASModelJump) pellet);
			});
		} else if (pellet instanceof ASModelAlternative) {
			// Either the start or the end of the branch yields the number by which
			// delete_alternative finds both halves.
			String number = pellet instanceof ASModelAlternativeStart
					? ((ASModelAlternativeStart) pellet).get_alternative_number()
					: ((ASModelAlternativeEnd) pellet).get_alternative_number();
			add_item(popup, "Alternativverzweigung l\u00f6schen", () -> {
				if (frage("Soll die Alternativverzweigung wirklich gel\u00f6scht werden?"))
					delete_alternative(number);
			});
		} else if (pellet instanceof ASModelParallel) {
			String number = pellet instanceof ASModellParallelStart
					? ((ASModellParallelStart) pellet).get_parallel_number()
					: ((ASModellParallelEnd) pellet).get_parallel_number();
			add_item(popup, "Parallelverzweigung l\u00f6schen", () -> {
				if (frage("Soll die Parallelverzweigung wirklich gel\u00f6scht werden?"))
					delete_parallel(number);
			});
		} else if (line_chain != null) {
			add_item(popup, "Punkt hinzuf\u00fcgen", () -> {
				line_chain.add_point_in_chain_line(x, y);
				changed();
			});
		}
		// Nothing is shown when the click hit nothing.
		if (popup.getComponentCount() > 0)
			popup.show(this, evt.getX(), evt.getY());
	}

	private void meldung(String text) {
		JOptionPane.showMessageDialog(this, text, "Meltadex", JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * True only for Ja. Nein, or closing the dialog (which returns -1), gives false.
	 */
	private boolean frage(String text) {
		Object[] options = { "Ja", "Nein" };
		int n = JOptionPane.showOptionDialog(this, text, "Meltadex", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		return n == 0;
	}

	// Aenderung melden und neu zeichnen
	private void changed() {
		modell.get_as_parent().setConfChange();
		repaint();
	}

	// Ende einer Strukturaenderung, die mit set_pause begonnen wurde
	private void edit_end() {
		// Must follow a set_pause. If the edit left no active step, the model is reset to its
		// initial state. The selection is then dropped because it may hold removed elements, the
		// pause is lifted and the change is reported. Every structural edit calls set_pause only
		// after its checks, so an early return never leaves the model paused.
		List<ASModelStep> active_steps = new ArrayList<>();
		modell.get_active_steps(active_steps);
		if (active_steps.isEmpty())
			modell.reset_to_initial();
		clear_select_box();
		modell.unset_pause();
		changed();
	}

	private List<ASModelElement> elemente() {
		return modell.get_modell_element_list();
	}

	/**
	 * Ids are compared with compareTo equal to 0. The first match wins, and null means no chain
	 * leaves that output.
	 */
	private ASModelChain chain_from(String start_id) {
		for (ASModelElement element : elemente())
			if (element instanceof ASModelChain && ((ASModelChain) element).get_start_id().compareTo(start_id) == 0)
				return (ASModelChain) element;
		return null;
	}

	/**
	 * Chain ending at the given input id, first match in list order, or null.
	 */
	private ASModelChain chain_to(String end_id) {
		for (ASModelElement element : elemente())
			if (element instanceof ASModelChain && ((ASModelChain) element).get_end_id().compareTo(end_id) == 0)
				return (ASModelChain) element;
		return null;
	}

	/**
	 * Pellet whose input id matches; used to follow a chain to the element it ends at.
	 */
	private ASModelPellet pellet_in(String in_id) {
		for (ASModelElement element : elemente())
			if (element instanceof ASModelPellet && ((ASModelPellet) element).get_id_in().compareTo(in_id) == 0)
				return (ASModelPellet) element;
		return null;
	}

	/**
	 * Null unless the model reports exactly one successor, so a pellet in front of a branch gives
	 * null.
	 */
	private ASModelPellet next(ASModelPellet pellet) {
		List<ASModelPellet> pellets = new ArrayList<>();
		modell.get_next_pellet(pellets, pellet);
		return pellets.size() == 1 ? pellets.get(0) : null;
	}

	private ASModelPellet prev(ASModelPellet pellet) {
		List<ASModelPellet> pellets = new ArrayList<>();
		modell.get_prev_pellet(pellets, pellet);
		return pellets.size() == 1 ? pellets.get(0) : null;
	}

	/**
	 * Registers the new chain in the element list right away.
	 */
	private ASModelChain new_chain(String start_id, String end_id) {
		ASModelChain chain = new ASModelChain(elemente());
		chain.set_start_id(start_id);
		chain.set_end_id(end_id);
		elemente().add(chain);
		return chain;
	}

	// Fuegt first vor second zu einer Verbindung zusammen, die Bruchpunkte beider bleiben erhalten
	private void merge(ASModelChain first, ASModelChain second) {
		// first's points are inserted at the front in order, so for first [A, B] and second [C]
		// the merged chain runs A, B, C. second then takes first's start id, and first is removed.
		for (int index = 0; index < first.get_size(); index++)
			second.insert_point(index, first.get_point(index));
		second.set_start_id(first.get_start_id());
		elemente().remove(first);
	}

	// Schiebt alles unterhalb von from_y um delta nach unten, damit Platz fuer Neues entsteht
	private void shift_down(int from_y, int delta) {
		// Only positions strictly below from_y move: pellets by their y, chains point by point. A
		// pellet at exactly from_y stays where it is.
		for (ASModelElement element : elemente()) {
			if (element instanceof ASModelPellet) {
				ASModelPellet pellet = (ASModelPellet) element;
				if (pellet.get_pos_y() > from_y)
					pellet.set_pos_y(pellet.get_pos_y() + delta);
			}
			if (element instanceof ASModelChain) {
				ASModelChain chain = (ASModelChain) element;
				for (int index = 0; index < chain.get_size(); index++)
					if (chain.get_point(index).y > from_y)
						chain.set_point(index, chain.get_point(index).x, chain.get_point(index).y + delta);
			}
		}
	}

	private void remove_commands(ASModelStep step) {
		List<ASModelCommandElement> commands = modell.get_modell_command_list();
		// Iterates backwards so that removing an entry does not skip the next one.
		for (int index = commands.size() - 1; index >= 0; index--)
			if (commands.get(index).get_step().compareTo(step.get_name()) == 0)
				commands.remove(index);
	}

	private ASModelStep add_step(int x, int y) {
		ASModelStep step = new ASModelStep(modell);
		// The model hands out the next unused step name; add_transition does the same for
		// transitions.
		step.set_basic_parameter(modell.get_next_new_step(), x, y);
		elemente().add(step);
		return step;
	}

	private ASModelTransition add_transition(int x, int y) {
		ASModelTransition trans = new ASModelTransition(modell);
		trans.set_basic_parameter(modell.get_next_new_transition(), x, y);
		elemente().add(trans);
		return trans;
	}

	/**
	 * Schritt mit Transition hinter einer Transition einfuegen
	 */
	private void insert_step_after(ASModelTransition trans) {
		// Before: trans, out chain, X. After: trans, new chain, new step, new chain, new
		// transition, out chain, X. Everything below trans is pushed 100 units down, and the new
		// pair is placed 50 and 100 units under it. Without an outgoing chain, nothing happens.
		ASModelChain out = chain_from(trans.get_id_out());
		if (out == null)
			return;
		modell.set_pause();
		shift_down(trans.get_pos_y(), 100);
		ASModelStep step = add_step(trans.get_pos_x(), trans.get_pos_y() + 50);
		ASModelTransition new_trans = add_transition(trans.get_pos_x(), trans.get_pos_y() + 100);
		new_chain(trans.get_id_out(), step.get_id_in());
		new_chain(step.get_id_out(), new_trans.get_id_in());
		out.set_start_id(new_trans.get_id_out());
		edit_end();
	}

	/**
	 * Schritt mit Transition vor einem Schritt einfuegen
	 */
	private void insert_step_before(ASModelStep step) {
		// Needs the chain entering the step. The shift starts at y - 1 so that the step itself
		// moves 100 down, and the new step and transition take its old place at y and y + 50. The
		// old incoming chain now ends at the new step.
		ASModelChain in = chain_to(step.get_id_in());
		if (in == null) {
			meldung("Vor diesem Schritt kann kein Schritt eingef\u00fcgt werden.");
			return;
		}
		modell.set_pause();
		int x = step.get_pos_x();
		int y = step.get_pos_y();
		shift_down(y - 1, 100);
		ASModelStep new_step = add_step(x, y);
		ASModelTransition new_trans = add_transition(x, y + 50);
		in.set_end_id(new_step.get_id_in());
		new_chain(new_step.get_id_out(), new_trans.get_id_in());
		new_chain(new_trans.get_id_out(), step.get_id_in());
		edit_end();
	}

	/**
	 * Alternativverzweigung an Stelle einer Transition: die Transition wird der linke Zweig, eine neue
	 * Transition der rechte
	 */
	private void insert_alternative(ASModelTransition trans) {
		// Needs chains on both sides. The old transition becomes branch 0 at x - 75 and the new
		// one branch 1 at x + 75, both 15 below the old spot. They sit between a start 10 above
		// and an end 40 below, which share one number and reference each other.
		ASModelChain in = chain_to(trans.get_id_in());
		ASModelChain out = chain_from(trans.get_id_out());
		if (in == null || out == null)
			return;
		modell.set_pause();
		int x = trans.get_pos_x();
		int y = trans.get_pos_y();
		shift_down(y, 50);
		String number = modell.get_next_new_alternative();
		ASModelAlternativeStart start = new ASModelAlternativeStart(modell);
		start.set_basic_parameter(number, x, y - 10);
		start.set_alternative_number(number);
		ASModelAlternativeEnd ende = new ASModelAlternativeEnd(modell);
		ende.set_basic_parameter(number, x, y + 40);
		ende.set_alternative_number(number);
		start.set_alternative_ende(ende);
		ende.set_alternative_start(start);
		elemente().add(start);
		elemente().add(ende);
		trans.set_pos_x(x - 75);
		trans.set_pos_y(y + 15);
		ASModelTransition new_trans = add_transition(x + 75, y + 15);
		// The outer chains are redirected to the branch ends. Four new chains wire start outputs 0
		// and 1 to the two transitions, and those to end inputs 0 and 1.
		in.set_end_id(start.get_id_in());
		out.set_start_id(ende.get_id_out());
		new_chain(start.get_id_out(0), trans.get_id_in());
		new_chain(start.get_id_out(1), new_trans.get_id_in());
		new_chain(trans.get_id_out(), ende.get_id_in(0));
		new_chain(new_trans.get_id_out(), ende.get_id_in(1));
		edit_end();
	}

	/**
	 * Parallelverzweigung an Stelle eines Schritts: der Schritt wird der linke Zweig, ein neuer Schritt
	 * der rechte
	 */
	private void insert_parallel(ASModelStep step) {
		ASModelChain in = chain_to(step.get_id_in());
		ASModelChain out = chain_from(step.get_id_out());
		// Refused for the initial step, for a jump destination, or for a step without chains on
		// both sides.
		if (step.get_initial_step() || modell.is_jump_destination(step) || in == null || out == null) {
			meldung("An diesem Schritt kann keine Parallelverzweigung eingef\u00fcgt werden.");
			return;
		}
		modell.set_pause();
		int x = step.get_pos_x();
		int y = step.get_pos_y();
		shift_down(y, 60);
		String number = modell.get_next_new_parallel();
		ASModellParallelStart start = new ASModellParallelStart(modell);
		start.set_basic_parameter(number, x, y - 25);
		start.set_parallel_number(number);
		ASModellParallelEnd ende = new ASModellParallelEnd(modell);
		ende.set_basic_parameter(number, x, y + 50);
		ende.set_parallel_number(number);
		start.set_parallel_ende(ende);
		ende.set_parallel_start(start);
		elemente().add(start);
		elemente().add(ende);
		// The step becomes branch 0 at x - 100 and the new step branch 1 at x + 100. They sit
		// between a start 25 above and an end 50 below the old position.
		step.set_pos_x(x - 100);
		step.set_pos_y(y + 10);
		ASModelStep new_step = add_step(x + 100, y + 10);
		in.set_end_id(start.get_id_in());
		out.set_start_id(ende.get_id_out());
		new_chain(start.get_id_out(0), step.get_id_in());
		new_chain(start.get_id_out(1), new_step.get_id_in());
		new_chain(step.get_id_out(), ende.get_id_in(0));
		new_chain(new_step.get_id_out(), ende.get_id_in(1));
		edit_end();
	}

	/**
	 * Sprung hinter der letzten Transition eines Zweigs einer Alternative: der Zweig verlaesst das
	 * Alternativ-Ende
	 */
	private void insert_jump(ASModelTransition trans, ASModelAlternativeEnd ende, ASModelStep ziel) {
		ASModelChain out = chain_from(trans.get_id_out());
		// Finds which input of the end receives the transition's chain; -1 means the chain does
		// not lead into this end, and nothing changes.
		int eingang = (out == null) ? -1 : ende.get_chain_in(out.get_end_id());
		if (eingang == -1)
			return;
		modell.set_pause();
		// Input ids after that index shift down by one and the count shrinks; for example, inputs
		// a, b, c with b removed become a, c. The chain into the end is removed, and a new one
		// leads to the jump placed 40 below the transition.
		for (int index = eingang; index < ende.get_chain_in_size() - 1; index++)
			ende.set_id_in(index, ende.get_id_in(index + 1));
		ende.set_chain_in_size(ende.get_chain_in_size() - 1);
		elemente().remove(out);
		ASModelJump jump = new ASModelJump();
		jump.set_basic_parameter(ziel.get_name(), trans.get_pos_x(), trans.get_pos_y() + 40);
		elemente().add(jump);
		new_chain(trans.get_id_out(), jump.get_id_in());
		edit_end();
	}

	/**
	 * Rejects jump destinations, and steps for which count_parralel_level returns 0, each with a
	 * message.
	 */
	private boolean step_removable(ASModelStep step) {
		if (modell.is_jump_destination(step)) {
			meldung("Der Schritt " + step.get_name() + " ist Ziel eines Sprungs.");
			return false;
		}
		if (modell.count_parralel_level(step) == 0) {
			meldung("Der Schritt " + step.get_name() + " ist der einzige Schritt seines Zweigs.");
			return false;
		}
		return true;
	}

	// Loescht zwei aufeinander folgende Elemente (Schritt und Transition) und verbindet Vorgaenger und
	// Nachfolger
	private void delete_pair(ASModelPellet first, ASModelPellet second) {
		// first and second must be directly connected. merge(in, mid) followed by merge(mid, out)
		// leaves one chain from the predecessor to the successor that carries the break points of
		// all three chains.
		ASModelChain in = chain_to(first.get_id_in());
		ASModelChain mid = chain_from(first.get_id_out());
		ASModelChain out = chain_from(second.get_id_out());
		if (in == null || mid == null || out == null) {
			meldung("Das Element kann hier nicht gel\u00f6scht werden.");
			return;
		}
		modell.set_pause();
		merge(in, mid);
		merge(mid, out);
		elemente().remove(first);
		elemente().remove(second);
		if (first instanceof ASModelStep)
			remove_commands((ASModelStep) first);
		if (second instanceof ASModelStep)
			remove_commands((ASModelStep) second);
		edit_end();
	}

	private void delete_step(ASModelStep step) {
		if (step.get_initial_step()) {
			meldung("Der Initialschritt kann nicht gel\u00f6scht werden.");
			return;
		}
		if (!step_removable(step))
			return;
		ASModelPellet next = next(step);
		ASModelPellet prev = prev(step);
		// The step is paired with its following transition when there is one, otherwise with its
		// preceding one.
		if (next instanceof ASModelTransition)
			delete_pair(step, next);
		else if (prev instanceof ASModelTransition)
			delete_pair(prev, step);
		else
			meldung("Der Schritt kann hier nicht gel\u00f6scht werden.");
	}

	// Eine Transition wird mit ihrem Nachfolge- oder Vorgaengerschritt geloescht
	private void delete_transition(ASModelTransition trans) {
		// The transition is deleted with its next step when is_next_element_a_non_inital_step
		// holds, otherwise with its previous step. In either case the step must pass
		// step_removable.
		if (trans.is_next_element_a_non_inital_step()) {
			ASModelStep step = (ASModelStep) next(trans);
			if (step_removable(step))
				delete_pair(trans, step);
		} else if (trans.is_prev_element_a_non_inital_step()) {
			ASModelStep step = (ASModelStep) prev(trans);
			if (step_removable(step))
				delete_pair(step, trans);
		} else {
			meldung("Die Transition kann hier nicht gel\u00f6scht werden.");
		}
	}

	// Der Zweig des Sprungs wird wieder an das Ende seiner Alternative gefuehrt
	private void delete_jump(ASModelJump jump) {
		// Walks back through predecessors, taking the first when there are several, to the
		// alternative start that encloses the jump. Each alternative end passed raises the nesting
		// level and each start lowers it, so an inner alternative passed as end and then start is
		// skipped. The walk stops without a result at the initial step, where there is no
		// predecessor, or when no end matches the found start.
		ASModelChain in = chain_to(jump.get_id_in());
		ASModelAlternativeEnd ende = null;
		ASModelPellet pellet = jump;
		int level = 0;
		List<ASModelPellet> pellets = new ArrayList<>();
		while (pellet != null && ende == null) {
			pellets.clear();
			modell.get_prev_pellet(pellets, pellet);
			pellet = pellets.isEmpty() ? null : pellets.get(0);
			if (pellet instanceof ASModelStep && ((ASModelStep) pellet).get_initial_step())
				pellet = null;
			if (pellet instanceof ASModelAlternativeEnd)
				level++;
			if (pellet instanceof ASModelAlternativeStart) {
				if (level == 0) {
					String number = ((ASModelAlternativeStart) pellet).get_alternative_number();
					for (ASModelElement element : elemente())
						if (element instanceof ASModelAlternativeEnd
								&& ((ASModelAlternativeEnd) element).get_alternative_number().compareTo(number) == 0)
							ende = (ASModelAlternativeEnd) element;
					if (ende == null)
						pellet = null;
				}
				level--;
			}
		}
		if (in == null || ende == null) {
			meldung("Der Sprung kann nicht gel\u00f6scht werden.");
			return;
		}
		modell.set_pause();
		// A new input slot is added to the end, and the jump's incoming chain is redirected to it,
		// so the branch rejoins the end.
		int anzahl = ende.get_chain_in_size();
		ende.set_chain_in_size(anzahl + 1);
		in.set_end_id(ende.get_id_in(anzahl));
		elemente().remove(jump);
		edit_end();
	}

	private void delete_alternative(String number) {
		ASModelAlternativeStart start = null;
		ASModelAlternativeEnd ende = null;
		for (ASModelElement element : elemente()) {
			if (element instanceof ASModelAlternativeStart
					&& ((ASModelAlternativeStart) element).get_alternative_number().compareTo(number) == 0)
				start = (ASModelAlternativeStart) element;
			if (element instanceof ASModelAlternativeEnd
					&& ((ASModelAlternativeEnd) element).get_alternative_number().compareTo(number) == 0)
				ende = (ASModelAlternativeEnd) element;
		}
		if (start == null || ende == null) {
			meldung("Die Alternativverzweigung kann nicht gel\u00f6scht werden.");
			return;
		}
		// Collects the start's output ids and the end's input ids for the shared branch removal.
		List<String> outs = new ArrayList<>();
		List<String> ins = new ArrayList<>();
		for (int index = 0; index < start.get_chain_out_size(); index++)
			outs.add(start.get_id_out(index));
		for (int index = 0; index < ende.get_chain_in_size(); index++)
			ins.add(ende.get_id_in(index));
		delete_branching(start, outs, ende, ins, ASModelTransition.class);
	}

	private void delete_parallel(String number) {
		ASModellParallelStart start = null;
		ASModellParallelEnd ende = null;
		for (ASModelElement element : elemente()) {
			if (element instanceof ASModellParallelStart
					&& ((ASModellParallelStart) element).get_parallel_number().compareTo(number) == 0)
				start = (ASModellParallelStart) element;
			if (element instanceof ASModellParallelEnd
					&& ((ASModellParallelEnd) element).get_parallel_number().compareTo(number) == 0)
				ende = (ASModellParallelEnd) element;
		}
		if (start == null || ende == null) {
			meldung("Die Parallelverzweigung kann nicht gel\u00f6scht werden.");
			return;
		}
		List<String> outs = new ArrayList<>();
		List<String> ins = new ArrayList<>();
		for (int index = 0; index < start.get_chain_out_size(); index++)
			outs.add(start.get_id_out(index));
		for (int index = 0; index < ende.get_chain_in_size(); index++)
			ins.add(ende.get_id_in(index));
		delete_branching(start, outs, ende, ins, ASModelStep.class);
	}

	/**
	 * Loescht eine Verzweigung, der erste Zweig bleibt. Die weiteren Zweige duerfen nur aus einem
	 * Element (Transition bzw. Schritt) bestehen.
	 */
	private void delete_branching(ASModelPellet start, List<String> outs, ASModelPellet ende, List<String> ins,
			Class<?> zweig) {
		// Each branch after the first must be a chain, then one element of class zweig, then a
		// chain into one of the end's inputs. Steps in those branches must be neither initial nor
		// jump destinations, and the start needs as many outputs as the end has inputs. The three
		// elements of each such branch are collected for removal.
		List<ASModelElement> weg = new ArrayList<>();
		boolean possible = outs.size() == ins.size();
		for (int index = 1; index < outs.size() && possible; index++) {
			ASModelChain chain = chain_from(outs.get(index));
			ASModelPellet pellet = (chain == null) ? null : pellet_in(chain.get_end_id());
			ASModelChain chain2 = (pellet == null) ? null : chain_from(pellet.get_id_out());
			possible = zweig.isInstance(pellet) && chain2 != null && ins.contains(chain2.get_end_id());
			if (pellet instanceof ASModelStep && (((ASModelStep) pellet).get_initial_step()
					|| modell.is_jump_destination((ASModelStep) pellet)))
				possible = false;
			weg.add(chain);
			weg.add(pellet);
			weg.add(chain2);
		}
		// last is a chain into the end that was not collected above; for valid input, that is the
		// end of branch 0. in is merged with first, and last with out, so branch 0 connects
		// straight to the outer neighbours.
		ASModelChain in = chain_to(start.get_id_in());
		ASModelChain first = (outs.isEmpty()) ? null : chain_from(outs.get(0));
		ASModelChain out = chain_from(ende.get_id_out());
		ASModelChain last = null;
		for (String id : ins) {
			ASModelChain chain = chain_to(id);
			if (chain != null && !weg.contains(chain))
				last = chain;
		}
		if (!possible || in == null || first == null || out == null || last == null) {
			meldung("Die Verzweigung kann nur gel\u00f6scht werden, wenn ihre weiteren Zweige nur aus einem Element bestehen.");
			return;
		}
		modell.set_pause();
		elemente().removeAll(weg);
		for (ASModelElement element : weg)
			if (element instanceof ASModelStep)
				remove_commands((ASModelStep) element);
		merge(in, first);
		merge(last, out);
		elemente().remove(start);
		elemente().remove(ende);
		edit_end();
	}

	/**
	 * Parses into a throwaway tree whose root node is named RESULT. A result of 0 or more means
	 * valid, and a RuntimeException from the parser counts as invalid.
	 */
	private boolean parses(ASModelTransition trans, String definition) {
		ASModelTransitionNode stamm = new ASModelTransitionNode();
		stamm.set_name("RESULT");
		ASModelTransitionNode next = new ASModelTransitionNode();
		stamm.set_next(next);
		try {
			return trans.parser(definition, next) >= 0;
		} catch (RuntimeException e) {
			return false;
		}
	}

	/**
	 * Cancel leaves everything unchanged. The text is trimmed; an empty condition is stored
	 * without parsing, and a non-empty one only if it parses. The error count is reset whenever a
	 * condition is stored.
	 */
	private void edit_condition(ASModelTransition trans) {
		Object eingabe = JOptionPane.showInputDialog(this, "Bedingung der Transition " + trans.get_name() + ":",
				"Meltadex - Transition", JOptionPane.QUESTION_MESSAGE, null, null, trans.get_definition());
		if (eingabe == null)
			return;
		String definition = ((String) eingabe).trim();
		if (!definition.isEmpty() && !parses(trans, definition)) {
			meldung("Die Bedingung \"" + definition + "\" ist ung\u00fcltig.");
			return;
		}
		trans.set_definition(definition);
		trans.error_count_reset();
		changed();
	}

	private void edit_commands(ASModelStep step) {
		// The dialog is filled with this step's commands, in the columns command, variable and
		// time in ms. If it was closed with OK, all of the step's commands are replaced by the
		// dialog rows.
		ASCommand dialog = new ASCommand(modell.get_as_parent().get_plotter(), true, modell);
		dialog.reset_rows();
		for (ASModelCommandElement command : modell.get_modell_command_list())
			if (command.get_step().compareTo(step.get_name()) == 0)
				dialog.add_row(command.get_command(), command.get_variable(),
						String.valueOf(command.get_time_parameter_ms()));
		Point pos = MouseInfo.getPointerInfo().getLocation();
		dialog.setLocation(pos.x, pos.y);
		dialog.setVisible(true);

		if (dialog.get_dialog_closed_by_okay()) {
			modell.set_pause();
			remove_commands(step);
			for (int row = 0; row < dialog.get_rows(); row++) {
				ASModelCommandElement command = new ASModelCommandElement();
				command.set_step(step.get_name());
				command.set_command(dialog.get_row(0, row));
				command.set_variable(dialog.get_row(1, row));
				// A time that is not an integer, such as an empty cell, becomes 1000 ms.
				try {
					command.set_time_parameter_ms(Integer.parseInt(dialog.get_row(2, row).trim()));
				} catch (NumberFormatException e) {
					command.set_time_parameter_ms(1000);
				}
				modell.get_modell_command_list().add(command);
			}
			edit_end();
		}
	}
}
