/*
 * A Swing editor window for a step-chain model owned by the thread's control object.
 * initComponents builds the widgets and wires each listener to a private handler, so it must run
 * before the constructor touches the panel or scroll pane. Handlers fetch the control and its
 * ASModel through meltadex_thread on every call: zoom changes the drawing panel's scale, the
 * variable dialogs rebuild the control's value arrays, and the run-mode buttons switch the model's
 * mode. The renumber handlers share rename_map and rename_cnt with the recursive walkers that fill
 * them, depth-first from the initial step.
 */
package meltadex;

import java.awt.Dimension;
import java.awt.MouseInfo;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import observer.Value;

/**
 * 
 * Ablaufsprachen editor window class
 *
 */
public class ASFrame extends javax.swing.JFrame {

	/**
	 * Every handler reaches the control and model through this thread, so it must be set before
	 * any menu or button can fire; the constructor assigns it right after building the widgets.
	 */
	public ASThread meltadex_thread = null;
	/**
	 * Gives outside code the button that scrolls the left variables toolbar up by one block.
	 */
	public JButton getUpButton()
	{
		return jButtonToolBarUp;
	}
	/**
	 * Gives outside code the button that scrolls the left variables toolbar down by one block.
	 */
	public JButton getDownButton()
	{
		return jButtonToolBarDown;
	}
	
	/**
	 * Maps an element's old name to its new name during one renumbering run. It is cleared at the
	 * start of each run, filled by the walkers, then read to rename every element.
	 */
	Map<String, String> rename_map = null;
	/**
	 * Next number the walkers hand out. It is reset to 1 before each run, or to 2 after step
	 * renumbering has reserved name "1".
	 */
	int rename_cnt;
	
	/**
	 * 
	 * Constructor
	 * 
	 * @param meltadex_thread_in: thread to work with this window
	 */
	public ASFrame(ASThread meltadex_thread_in) {

		// AS_Panel, jScrollPane and jToolBarSteuerung only exist after this call, so the lines
		// below depend on it coming first.
		initComponents();
		
		meltadex_thread = meltadex_thread_in;
		// With wheel scrolling off, the pane does not scroll on the wheel itself. The wheel then
		// only acts through jScrollPaneMouseWheelMoved, which zooms while Ctrl is held.
		jScrollPane.setWheelScrollingEnabled(false);
		// The panel draws the same model that the handlers below edit through the control.
		AS_Panel.set_modell(meltadex_thread.get_control().get_modell());
		// The renumber handlers call clear() on this map, so it has to exist before either menu
		// item can be used.
		rename_map = new HashMap<>();
		// The step-control toolbar starts hidden. Only the "Schrittkette steuern" checkbox shows
		// it.
		jToolBarSteuerung.setVisible(false);
	}

	/**
	 * Creates every widget and wires each listener to its handler. It places the step-control
	 * toolbar NORTH, the scrolling drawing panel CENTER and the variables panel WEST, then builds
	 * the three menus and packs the frame.
	 */
	private void initComponents() {

		jToolBarSteuerung = new javax.swing.JToolBar("Schrittkette steuern");
		jButtonBarInit = new javax.swing.JButton();
		jButtonBarAutomatikbetrieb = new javax.swing.JButton();
		jButtonBarTippbetrieb = new javax.swing.JButton();
		jButtonBarFreigabe = new javax.swing.JButton();
		jButtonHandbetrieb = new javax.swing.JButton();
		jButtonBarGo = new javax.swing.JButton();
		jSeparator6 = new javax.swing.JToolBar.Separator();
		jComboBoxBarSchritte = new javax.swing.JComboBox<>();
		AS_Panel = new ASPanel();
		jScrollPane = new JScrollPane(AS_Panel);
		jPanel1 = new javax.swing.JPanel();
		jScrollPane1 = new javax.swing.JScrollPane();
		jToolBarVars = new javax.swing.JToolBar();
		jButtonToolBarUp = new javax.swing.JButton();
		jButtonToolBarDown = new javax.swing.JButton();
		jMenuBar = new javax.swing.JMenuBar();
		jMenu_Ansicht = new javax.swing.JMenu();
		jMenuItem_Zoom_In = new javax.swing.JMenuItem();
		jMenuItem_Zoom_Out = new javax.swing.JMenuItem();
		jMenuItem_Zoom_Normal = new javax.swing.JMenuItem();
		jSeparator3 = new javax.swing.JPopupMenu.Separator();
		jCheckBoxMenuItemGitterZeichnen = new javax.swing.JCheckBoxMenuItem();
		jSeparator4 = new javax.swing.JPopupMenu.Separator();
		jCheckBoxMenuItemVariablenAnzeigen = new javax.swing.JCheckBoxMenuItem();
		jMenu_Meltadex = new javax.swing.JMenu();
		jCheckBoxMenuItem_Schrittkette_Steuern = new javax.swing.JCheckBoxMenuItem();
		jSeparator1 = new javax.swing.JPopupMenu.Separator();
		jMenuItem_Renumber_Step = new javax.swing.JMenuItem();
		jMenu1 = new javax.swing.JMenu();
		jMenuItem_Renumber_Transition = new javax.swing.JMenuItem();
		jMenuItem_Delete_All_Transition_Names = new javax.swing.JMenuItem();
		jSeparator2 = new javax.swing.JPopupMenu.Separator();
		jCheckBoxMenuItem_Auto_Transition = new javax.swing.JCheckBoxMenuItem();
		jMenu_Variablen = new javax.swing.JMenu();
		jMenuItem_Variablen = new javax.swing.JMenuItem();
		jMenuItem_System_Variablen = new javax.swing.JMenuItem();

		// Closing disposes only this window. formWindowClosing runs first and updates the
		// control's menu item.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Editor Meltadex");
		setMinimumSize(new java.awt.Dimension(100, 100));
		setPreferredSize(new java.awt.Dimension(480, 320));
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				formWindowClosing(evt);
			}
		});
		addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				formKeyPressed(evt);
			}
		});

		jToolBarSteuerung.setFloatable(false);
		jToolBarSteuerung.setToolTipText("Toolbar: Schrittkette steuern");

		// The Init button sends the model back to its initial step through reset_to_initial.
		jButtonBarInit.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Toolbar Initialschritt.png")));
		jButtonBarInit.setToolTipText("Spring in den Initial-Schritt");
		jButtonBarInit.setFocusable(false);
		jButtonBarInit.setHorizontalTextPosition(SwingConstants.CENTER);
		jButtonBarInit.setIconTextGap(1);
		jButtonBarInit.setMaximumSize(new java.awt.Dimension(29, 29));
		jButtonBarInit.setMinimumSize(new java.awt.Dimension(29, 29));
		jButtonBarInit.setPreferredSize(new java.awt.Dimension(29, 29));
		jButtonBarInit.setVerticalTextPosition(SwingConstants.BOTTOM);
		jButtonBarInit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonBarInitActionPerformed(evt);
			}
		});
		jToolBarSteuerung.add(jButtonBarInit);

		// The automatic-mode button starts with the Active icon and the other two modes with
		// Inactive. Each mode handler below swaps all three icons so that exactly one shows
		// Active.
		jButtonBarAutomatikbetrieb
				.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Toolbar Automatik Active.png")));
		jButtonBarAutomatikbetrieb.setToolTipText("Automatik-Betrieb");
		jButtonBarAutomatikbetrieb.setFocusable(false);
		jButtonBarAutomatikbetrieb.setHorizontalTextPosition(SwingConstants.CENTER);
		jButtonBarAutomatikbetrieb.setIconTextGap(1);
		jButtonBarAutomatikbetrieb.setMaximumSize(new java.awt.Dimension(29, 29));
		jButtonBarAutomatikbetrieb.setMinimumSize(new java.awt.Dimension(29, 29));
		jButtonBarAutomatikbetrieb.setPreferredSize(new java.awt.Dimension(29, 29));
		jButtonBarAutomatikbetrieb.setVerticalTextPosition(SwingConstants.BOTTOM);
		jButtonBarAutomatikbetrieb.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonBarAutomatikbetriebActionPerformed(evt);
			}
		});
		jToolBarSteuerung.add(jButtonBarAutomatikbetrieb);

		jButtonBarTippbetrieb
				.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Toolbar Tipp Inactive.png")));
		jButtonBarTippbetrieb.setToolTipText("Tipp-Betrieb");
		jButtonBarTippbetrieb.setFocusable(false);
		jButtonBarTippbetrieb.setHorizontalTextPosition(SwingConstants.CENTER);
		jButtonBarTippbetrieb.setIconTextGap(1);
		jButtonBarTippbetrieb.setMaximumSize(new java.awt.Dimension(29, 29));
		jButtonBarTippbetrieb.setMinimumSize(new java.awt.Dimension(29, 29));
		jButtonBarTippbetrieb.setPreferredSize(new java.awt.Dimension(29, 29));
		jButtonBarTippbetrieb.setVerticalTextPosition(SwingConstants.BOTTOM);
		jButtonBarTippbetrieb.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonBarTippbetriebActionPerformed(evt);
			}
		});
		jToolBarSteuerung.add(jButtonBarTippbetrieb);

		// Freigabe starts disabled. Only the Tipp-mode handler enables it, and the other two mode
		// handlers disable it again.
		jButtonBarFreigabe
				.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Toolbar Freigabe Inactive.png")));
		jButtonBarFreigabe.setToolTipText("Freigabe im Tipp-Betrieb");
		jButtonBarFreigabe.setEnabled(false);
		jButtonBarFreigabe.setFocusable(false);
		jButtonBarFreigabe.setHorizontalTextPosition(SwingConstants.CENTER);
		jButtonBarFreigabe.setIconTextGap(1);
		jButtonBarFreigabe.setMaximumSize(new java.awt.Dimension(29, 29));
		jButtonBarFreigabe.setMinimumSize(new java.awt.Dimension(29, 29));
		jButtonBarFreigabe.setPreferredSize(new java.awt.Dimension(29, 29));
		jButtonBarFreigabe.setVerticalTextPosition(SwingConstants.BOTTOM);
		jButtonBarFreigabe.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonBarFreigabeActionPerformed(evt);
			}
		});
		jToolBarSteuerung.add(jButtonBarFreigabe);

		jButtonHandbetrieb.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Toolbar Hand Inactive.png")));
		jButtonHandbetrieb.setToolTipText("Hand-Betrieb");
		jButtonHandbetrieb.setFocusable(false);
		jButtonHandbetrieb.setHorizontalTextPosition(SwingConstants.CENTER);
		jButtonHandbetrieb.setIconTextGap(1);
		jButtonHandbetrieb.setMaximumSize(new java.awt.Dimension(29, 29));
		jButtonHandbetrieb.setMinimumSize(new java.awt.Dimension(29, 29));
		jButtonHandbetrieb.setPreferredSize(new java.awt.Dimension(29, 29));
		jButtonHandbetrieb.setVerticalTextPosition(SwingConstants.BOTTOM);
		jButtonHandbetrieb.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonHandbetriebActionPerformed(evt);
			}
		});
		jToolBarSteuerung.add(jButtonHandbetrieb);

		// Go starts disabled together with the step combo box. Both are enabled only by the
		// hand-mode handler.
		jButtonBarGo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Toolbar Go Inactive.png")));
		jButtonBarGo.setToolTipText("Go im Hand-Betrieb");
		jButtonBarGo.setEnabled(false);
		jButtonBarGo.setFocusable(false);
		jButtonBarGo.setHorizontalTextPosition(SwingConstants.CENTER);
		jButtonBarGo.setMaximumSize(new java.awt.Dimension(29, 29));
		jButtonBarGo.setMinimumSize(new java.awt.Dimension(29, 29));
		jButtonBarGo.setPreferredSize(new java.awt.Dimension(29, 29));
		jButtonBarGo.setVerticalTextPosition(SwingConstants.BOTTOM);
		jButtonBarGo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonBarGoActionPerformed(evt);
			}
		});
		jToolBarSteuerung.add(jButtonBarGo);

		jSeparator6.setSeparatorSize(new java.awt.Dimension(1, 1));
		jToolBarSteuerung.add(jSeparator6);

		// The Go handler takes the selected entry and strips the first "Schritt " from it before
		// calling goto_step, so entries like "Schritt 4" become "4".
		jComboBoxBarSchritte.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		jComboBoxBarSchritte.setToolTipText("Schritte im Hand-Betrieb");
		jComboBoxBarSchritte.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		jComboBoxBarSchritte.setEnabled(false);
		jComboBoxBarSchritte.setMaximumSize(new java.awt.Dimension(120, 27));
		jComboBoxBarSchritte.setMinimumSize(new java.awt.Dimension(120, 27));
		jComboBoxBarSchritte.setPreferredSize(new java.awt.Dimension(120, 27));
		jToolBarSteuerung.add(jComboBoxBarSchritte);

		getContentPane().add(jToolBarSteuerung, java.awt.BorderLayout.NORTH);

		jScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		jScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		jScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		jScrollPane.setToolTipText("");
		jScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		jScrollPane.setMinimumSize(new java.awt.Dimension(100, 100));
		// Ctrl plus the wheel zooms the drawing. Without Ctrl the handler does nothing, and the
		// pane's own wheel scrolling is turned off in the constructor.
		jScrollPane.addMouseWheelListener(new java.awt.event.MouseWheelListener() {
			public void mouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
				jScrollPaneMouseWheelMoved(evt);
			}
		});
		getContentPane().add(jScrollPane, java.awt.BorderLayout.CENTER);

		jPanel1.setLayout(new java.awt.BorderLayout());

		// Both scrollbars stay hidden. The vertical one is still moved programmatically by the up
		// and down buttons, which shift it by one block increment.
		jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPane1.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		jToolBarVars.setFloatable(false);
		jToolBarVars.setOrientation(javax.swing.SwingConstants.VERTICAL);
		jScrollPane1.setViewportView(jToolBarVars);

		jPanel1.add(jScrollPane1, java.awt.BorderLayout.CENTER);

		jButtonToolBarUp.setBackground(new java.awt.Color(238, 238, 238));
		jButtonToolBarUp.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Toolbar Vars Up.png")));
		jButtonToolBarUp.setBorder(null);
		jButtonToolBarUp.setFocusPainted(false);
		jButtonToolBarUp.setIconTextGap(0);
		jButtonToolBarUp.setMaximumSize(new java.awt.Dimension(40, 18));
		jButtonToolBarUp.setMinimumSize(new java.awt.Dimension(40, 18));
		jButtonToolBarUp.setPreferredSize(new java.awt.Dimension(40, 18));
		jButtonToolBarUp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonToolBarUpActionPerformed(evt);
			}
		});
		jPanel1.add(jButtonToolBarUp, java.awt.BorderLayout.NORTH);

		jButtonToolBarDown.setBackground(new java.awt.Color(238, 238, 238));
		jButtonToolBarDown.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Toolbar Vars Down.png")));
		jButtonToolBarDown.setBorder(null);
		jButtonToolBarDown.setFocusPainted(false);
		jButtonToolBarDown.setIconTextGap(0);
		jButtonToolBarDown.setMaximumSize(new java.awt.Dimension(40, 18));
		jButtonToolBarDown.setMinimumSize(new java.awt.Dimension(40, 18));
		jButtonToolBarDown.setPreferredSize(new java.awt.Dimension(40, 18));
		jButtonToolBarDown.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonToolBarDownActionPerformed(evt);
			}
		});
		jPanel1.add(jButtonToolBarDown, java.awt.BorderLayout.SOUTH);

		// The variables panel sits WEST. The "Variablen anzeigen" checkbox toggles its visibility
		// as a whole, including both scroll buttons.
		getContentPane().add(jPanel1, java.awt.BorderLayout.WEST);

		jMenu_Ansicht.setText("Ansicht");

		// Ctrl+Plus, Ctrl+Minus and Ctrl+N drive the zoom items. formKeyPressed separately handles
		// the numeric keypad's add and subtract keys.
		jMenuItem_Zoom_In.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_PLUS, KeyEvent.CTRL_MASK));
		jMenuItem_Zoom_In.setText("Zoom In");
		jMenuItem_Zoom_In.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuItem_Zoom_InActionPerformed(evt);
			}
		});
		jMenu_Ansicht.add(jMenuItem_Zoom_In);

		jMenuItem_Zoom_Out
				.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_MINUS, KeyEvent.CTRL_MASK));
		jMenuItem_Zoom_Out.setText("Zoom Out");
		jMenuItem_Zoom_Out.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuItem_Zoom_OutActionPerformed(evt);
			}
		});
		jMenu_Ansicht.add(jMenuItem_Zoom_Out);

		jMenuItem_Zoom_Normal
				.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_N, KeyEvent.CTRL_MASK));
		jMenuItem_Zoom_Normal.setText("Zoom 100%");
		jMenuItem_Zoom_Normal.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuItem_Zoom_NormalActionPerformed(evt);
			}
		});
		jMenu_Ansicht.add(jMenuItem_Zoom_Normal);
		jMenu_Ansicht.add(jSeparator3);

		// The grid checkbox starts selected. Its handler switches the panel grid on or off from
		// the checkbox state.
		jCheckBoxMenuItemGitterZeichnen.setSelected(true);
		jCheckBoxMenuItemGitterZeichnen.setText("Gitter zeichnen");
		jCheckBoxMenuItemGitterZeichnen.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jCheckBoxMenuItemGitterZeichnenActionPerformed(evt);
			}
		});
		jMenu_Ansicht.add(jCheckBoxMenuItemGitterZeichnen);
		jMenu_Ansicht.add(jSeparator4);

		jCheckBoxMenuItemVariablenAnzeigen.setSelected(true);
		jCheckBoxMenuItemVariablenAnzeigen.setText("Variablen anzeigen");
		// A ChangeListener also fires on arming and rollover, not only on selection. The handler
		// just reapplies visibility from isSelected, so those extra events set the same state
		// again.
		jCheckBoxMenuItemVariablenAnzeigen.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jCheckBoxMenuItemVariablenAnzeigenStateChanged(evt);
			}
		});
		jMenu_Ansicht.add(jCheckBoxMenuItemVariablenAnzeigen);

		jMenuBar.add(jMenu_Ansicht);

		jMenu_Meltadex.setText("Meltadex");

		jCheckBoxMenuItem_Schrittkette_Steuern.setText("Schrittkette steuern");
		// Same pattern as above: the handler sets toolbar visibility from isSelected on every
		// change event.
		jCheckBoxMenuItem_Schrittkette_Steuern.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jCheckBoxMenuItem_Schrittkette_SteuernStateChanged(evt);
			}
		});
		jMenu_Meltadex.add(jCheckBoxMenuItem_Schrittkette_Steuern);
		jMenu_Meltadex.add(jSeparator1);

		jMenuItem_Renumber_Step.setText("Schritte neu nummerieren");
		jMenuItem_Renumber_Step.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuItem_Renumber_StepActionPerformed(evt);
			}
		});
		jMenu_Meltadex.add(jMenuItem_Renumber_Step);

		jMenu1.setText("Transitionen");

		jMenuItem_Renumber_Transition.setText("Alle Transitionen neu benennen");
		jMenuItem_Renumber_Transition.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuItem_Renumber_TransitionActionPerformed(evt);
			}
		});
		jMenu1.add(jMenuItem_Renumber_Transition);

		jMenuItem_Delete_All_Transition_Names.setText("Namen alle Transitionen entfernen");
		jMenuItem_Delete_All_Transition_Names.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuItem_Delete_All_Transition_NamesActionPerformed(evt);
			}
		});
		jMenu1.add(jMenuItem_Delete_All_Transition_Names);
		jMenu1.add(jSeparator2);

		// The auto-naming checkbox starts selected. Its handler passes the current state to the
		// model's set_transition_naming on each click.
		jCheckBoxMenuItem_Auto_Transition.setSelected(true);
		jCheckBoxMenuItem_Auto_Transition.setText("Transitionen automatisch benennen");
		jCheckBoxMenuItem_Auto_Transition.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jCheckBoxMenuItem_Auto_TransitionActionPerformed(evt);
			}
		});
		jMenu1.add(jCheckBoxMenuItem_Auto_Transition);

		jMenu_Meltadex.add(jMenu1);

		jMenuBar.add(jMenu_Meltadex);

		jMenu_Variablen.setText("Variablen");

		jMenuItem_Variablen.setText("Variablen konfigurieren");
		jMenuItem_Variablen.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuItem_VariablenActionPerformed(evt);
			}
		});
		jMenu_Variablen.add(jMenuItem_Variablen);

		jMenuItem_System_Variablen.setText("System-Variablen konfigurieren");
		jMenuItem_System_Variablen.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuItem_System_VariablenActionPerformed(evt);
			}
		});
		jMenu_Variablen.add(jMenuItem_System_Variablen);

		jMenuBar.add(jMenu_Variablen);

		setJMenuBar(jMenuBar);

		// pack sizes the frame from its components and the preferred 480 x 320, bounded below by
		// the 100 x 100 minimum.
		pack();
	}

	/**
	 * Get thread of this window
	 * 
	 * @return Thread to use for this window
	 */
	public ASThread get_thread() {
		return meltadex_thread;
	}

	/**
	 * Only changes the text of the control's menu item so it offers to show the editor again.
	 * Disposal itself comes from the default close operation.
	 */
	private void formWindowClosing(java.awt.event.WindowEvent evt)
	{
		meltadex_thread.get_control().menu_item_view.setText("Editor Meltadex einblenden");
	}

	/**
	 * Raises the scale by 0.05 and resizes the panel to a base of 2000 x 1333 times the scale.
	 * Dimension.setSize(double, double) rounds each side up. Example: scale 1.0 becomes 1.05,
	 * giving 2100 x 1399.65, stored as 2100 x 1400.
	 */
	private void jMenuItem_Zoom_InActionPerformed(java.awt.event.ActionEvent evt)
	{
		AS_Panel.set_scale_factor(AS_Panel.get_scale_factor() + 0.05);

		Dimension draw_window = new Dimension();

		draw_window.setSize(2000.0 * AS_Panel.get_scale_factor(), 1333.0 * AS_Panel.get_scale_factor());
		AS_Panel.setSize(draw_window.width, draw_window.height);
		AS_Panel.repaint();
	}

	/**
	 * Lowers the scale by 0.05, with the same sizing rule as zoom in. Example: 1.0 becomes 0.95,
	 * giving 1900 x 1266.35, rounded up to 1900 x 1267.
	 */
	private void jMenuItem_Zoom_OutActionPerformed(java.awt.event.ActionEvent evt)
	{
		AS_Panel.set_scale_factor(AS_Panel.get_scale_factor() - 0.05);

		Dimension draw_window = new Dimension();

		draw_window.setSize(2000.0 * AS_Panel.get_scale_factor(), 1333.0 * AS_Panel.get_scale_factor());
		AS_Panel.setSize(draw_window.width, draw_window.height);
		AS_Panel.repaint();
	}

	/**
	 * Resets the scale to 1.0, so the panel returns to exactly 2000 x 1333.
	 */
	private void jMenuItem_Zoom_NormalActionPerformed(java.awt.event.ActionEvent evt)
	{
		AS_Panel.set_scale_factor(1.0);

		Dimension draw_window = new Dimension();

		draw_window.setSize(2000.0 * AS_Panel.get_scale_factor(), 1333.0 * AS_Panel.get_scale_factor());
		AS_Panel.setSize(draw_window.width, draw_window.height);
		AS_Panel.repaint();
	}

	/**
	 * Shows every input, output and local variable as a row with id, name, type "digital" and
	 * value name. After OK it rebuilds all three arrays from the rows under the simulation's write
	 * lock. It then drops model commands whose variable no longer matches any name.
	 */
	private void jMenuItem_VariablenActionPerformed(java.awt.event.ActionEvent evt)
	{
		ASVariable variab_dialog = new ASVariable(this, true);
		int input_cnt;
		int output_cnt;
		int lokal_cnt;
		String value;
		String names[];

		variab_dialog.reset_rows();

		AS control = meltadex_thread.get_control();

		Value[] input_values = control.get_input_values();

		for (int idx = 0; idx < input_values.length; idx++) {
			variab_dialog.add_row("Input." + idx, control.getNameOfInputs(idx), "digital",
					input_values[idx].getName());
		}

		Value[] output_values = control.get_output_values();

		for (int idx = 0; idx < output_values.length; idx++) {
			variab_dialog.add_row("Output." + idx, control.getNameOfOutputs(idx), "digital",
					output_values[idx].getName());
		}
		Value lokal_values[] = control.get_local_values();

		for (int idx = 0; idx < lokal_values.length; idx++) {
			// names holds the local names and has one entry per local value; it is fetched again
			// on each pass.
			names = control.get_local_names();
			variab_dialog.add_row("Lokal." + idx, names[idx], "digital", lokal_values[idx].getName());
		}

		// The dialog opens at the mouse pointer. Its results are read as soon as setVisible
		// returns.
		java.awt.Point pos = MouseInfo.getPointerInfo().getLocation();
		variab_dialog.setLocation(pos.x, pos.y);
		variab_dialog.setVisible(true);

		// Counting only advances when a row's id equals the next expected "Input.n", "Output.n" or
		// "Lokal.n". Example: rows Input.0, Input.1, Output.0, Lokal.0 give 2, 1 and 1. A gap in
		// numbering stops the count for that kind.
		if (variab_dialog.get_dialog_closed_by_okay() == true) {
			input_cnt = 0;
			output_cnt = 0;
			lokal_cnt = 0;

			for (int idx = 0; idx < variab_dialog.get_rows(); idx++) {
				value = variab_dialog.get_row(0, idx);

				if (value.compareTo("Input." + input_cnt) == 0)
					input_cnt++;
				if (value.compareTo("Output." + output_cnt) == 0)
					output_cnt++;
				if (value.compareTo("Lokal." + lokal_cnt) == 0)
					lokal_cnt++;
			}

			// The block height is 36 plus 15 per row of the longer side. Example: 3 inputs and 5
			// outputs give 36 + 5 * 15 = 111.
			if (input_cnt >= output_cnt)
				control.setHeight(36 + input_cnt * 15);
			else
				control.setHeight(36 + output_cnt * 15);

			// Records whether the configured IN_INIT name still matches one of the new input
			// names. If none matches, IN_INIT is cleared after the loop.
			boolean found_IN_INIT = false;

			// Die Simulation liest die Variablenlisten: Umbau unter ihrer Sperre
			control.getOmniControl().getWriteLock().lock();
			try {
			// Rows are read by position, assuming the order the dialog was filled in: inputs at
			// 0..input_cnt-1, then outputs, then locals. Column 1 is the name and column 3 the
			// value name.
			control.setNumberOfInputs(input_cnt);

			Value value2[] = new Value[input_cnt];
			control.set_input_values(value2);

			for (int idx = 0; idx < input_cnt; idx++) {
				control.setNameOfInputs(idx, variab_dialog.get_row(1, idx));

				if (control.get_IN_INIT() != null)
					if (control.get_IN_INIT().compareTo(control.getNameOfInputs(idx)) == 0)
						found_IN_INIT = true;

				// Each slot gets a new digital Value: the control's name as device, unit "V",
				// range 0 to 5, value 0. Every rebuilt variable therefore starts at 0 after OK.
				control.get_input_values()[idx] = new Value();
				control.get_input_values()[idx].setDev(control.getName());
				control.get_input_values()[idx].setUnit("V");
				control.get_input_values()[idx].setName(variab_dialog.get_row(3, idx));
				control.get_input_values()[idx].setMax(5.0);
				control.get_input_values()[idx].setMin(0.0);
				control.get_input_values()[idx].setValue(0.0);
				control.get_input_values()[idx].setDigital();
			}

			if (found_IN_INIT == false) {
				control.set_IN_INIT(null);
			}

			control.setNumberOfOutputs(output_cnt);

			value2 = new Value[output_cnt];
			control.set_output_values(value2);

			for (int idx = 0; idx < output_cnt; idx++) {
				control.setNameOfOutputs(idx, variab_dialog.get_row(1, idx + input_cnt));

				control.get_output_values()[idx] = new Value();
				control.get_output_values()[idx].setDev(control.getName());
				control.get_output_values()[idx].setUnit("V");
				control.get_output_values()[idx].setName(variab_dialog.get_row(3, idx + input_cnt));
				control.get_output_values()[idx].setMax(5.0);
				control.get_output_values()[idx].setMin(0.0);
				control.get_output_values()[idx].setValue(0.0);
				control.get_output_values()[idx].setDigital();
			}

			// The local names array is installed empty and then filled in place through the names
			// reference.
			value2 = new Value[lokal_cnt];
			names = new String[lokal_cnt];
			control.set_local_names(names);
			control.set_local_values(value2);

			for (int idx = 0; idx < lokal_cnt; idx++) {
				names[idx] = new String();
				names[idx] = variab_dialog.get_row(1, input_cnt + output_cnt + idx);

				control.get_local_values()[idx] = new Value();
				control.get_local_values()[idx].setDev(control.getName());
				control.get_local_values()[idx].setUnit("V");
				control.get_local_values()[idx].setName(variab_dialog.get_row(3, input_cnt + output_cnt + idx));
				control.get_local_values()[idx].setMax(5.0);
				control.get_local_values()[idx].setMin(0.0);
				control.get_local_values()[idx].setValue(0.0);
				control.get_local_values()[idx].setDigital();
			}
			} finally {
				// Unlocking in finally releases the write lock even if rebuilding throws, so the
				// simulation's readers are not blocked forever.
				control.getOmniControl().getWriteLock().unlock();
			}
			// delete unused entries
			ASModel modell = meltadex_thread.get_control().get_modell();
			ASModelCommandElement cmd;
			String var;
			boolean var_found;

			// After a removal the index is set to -1, so the next ++ restarts the scan at 0.
			// Example: removing the command at index 3 means the next check is index 0, and
			// scanning ends only after a full pass with no removal.
			for (int index = 0; index < modell.get_modell_command_list().size(); index++) {
				cmd = modell.get_modell_command_list().get(index);
				var = cmd.get_variable();

				var_found = false;

				for (int idx = 0; idx < input_cnt; idx++)
					if (control.getNameOfInputs(idx).compareTo(var) == 0)
						var_found = true;

				for (int idx = 0; idx < output_cnt; idx++)
					if (control.getNameOfOutputs(idx).compareTo(var) == 0)
						var_found = true;

				for (int idx = 0; idx < lokal_cnt; idx++)
					if (control.get_local_names()[idx].compareTo(var) == 0)
						var_found = true;

				if (!var_found) {
					modell.get_modell_command_list().remove(cmd);
					index = -1;
				}
			}
		}
	}

	/**
	 * Offers the current inputs as choices for the single IN_INIT row. The row is prefilled with
	 * the input whose name equals IN_INIT, or empty if none matches. After OK, whatever the row
	 * holds is stored as IN_INIT.
	 */
	private void jMenuItem_System_VariablenActionPerformed(java.awt.event.ActionEvent evt)
	{
		ASSystemVariable variab_dialog = new ASSystemVariable(this, true);

		AS control = meltadex_thread.get_control();

		// Stays -1 when IN_INIT is null or names no current input. That is what selects the empty
		// prefill below.
		int IN_INIT = -1;

		for (int idx = 0; idx < control.getNumberOfInput(); idx++) {
			variab_dialog.add_input(control.getNameOfInputs(idx));

			if (control.get_IN_INIT() != null)
				if (control.get_IN_INIT().compareTo(control.getNameOfInputs(idx)) == 0)
					IN_INIT = idx;
		}

		if (IN_INIT != -1)
			variab_dialog.add_row("IN_INIT", control.getNameOfInputs(IN_INIT), "Schrittkette initialisieren");
		else
			variab_dialog.add_row("IN_INIT", "", "Schrittkette initialisieren");

		java.awt.Point pos = MouseInfo.getPointerInfo().getLocation();
		variab_dialog.setLocation(pos.x, pos.y);
		variab_dialog.setVisible(true);

		if (variab_dialog.get_dialog_closed_by_okay() == true) {

			String name;
			String value;

			for (int idx = 0; idx < variab_dialog.get_rows(); idx++) {
				name = variab_dialog.get_row(0, idx);
				value = variab_dialog.get_row(1, idx);

				if (name.compareTo("IN_INIT") == 0)
					control.set_IN_INIT(value);
			}
		}
	}

	/**
	 * Pauses the model and finds the initial step; if several carry the flag, the last one wins.
	 * It reserves "1" for the name "1", then numbers steps in depth-first order from there. Steps,
	 * jumps and command step references are renamed through the map, and the model is reset,
	 * resumed and marked changed.
	 */
	private void jMenuItem_Renumber_StepActionPerformed(java.awt.event.ActionEvent evt)
	{
		ASModel modell = meltadex_thread.get_control().get_modell();
		modell.set_pause();
		ASModelStep initial_step = null;

		List<ASModelStep> schritte = new ArrayList<>();
		modell.get_all_steps(schritte);

		for (ASModelStep schritt : schritte) {
			if (schritt.get_initial_step())
				initial_step = schritt;
		}

		rename_cnt = 1;
		rename_map.clear();
		// An element already named "1" keeps "1", and steps reached by the walk are numbered from
		// 2 upward.
		rename_map.put("1", String.valueOf(rename_cnt));
		rename_cnt++;

		go_throw_steps(initial_step);

		for (int index = 0; index < modell.get_modell_element_list().size(); index++) {
			if (ASModelStep.class.isInstance(modell.get_modell_element_list().get(index))) {
				ASModelStep step = (ASModelStep) modell.get_modell_element_list().get(index);
				step.set_name(rename_map.get(step.get_name()));
			}
			if (ASModelJump.class.isInstance(modell.get_modell_element_list().get(index))) {
				ASModelJump jump = (ASModelJump) modell.get_modell_element_list().get(index);
				jump.set_name(rename_map.get(jump.get_name()));
			}
		}

		for (int index = 0; index < modell.get_modell_command_list().size(); index++) {
			if (ASModelCommandElement.class.isInstance(modell.get_modell_command_list().get(index))) {
				ASModelCommandElement command = (ASModelCommandElement) modell.get_modell_command_list().get(index);
				command.set_step(rename_map.get(command.get_step()));
			}
		}

		// Reset comes before unpausing so the model resumes from its initial step under the new
		// names.
		modell.reset_to_initial();
		modell.unset_pause();
		modell.get_as_parent().setConfChange();
	}

	/**
	 * Recursively visits the successors that get_next_pellet lists for the given pellet. Each
	 * non-initial step gets the next number the first time its name is seen, then is descended
	 * into. Other pellets are descended into without naming. Example: initial step, then steps "7"
	 * and "3" in order, give map 7 to 2 and 3 to 3.
	 */
	private void go_throw_steps(ASModelPellet pellet) {
		ASModel modell = meltadex_thread.get_control().get_modell();
		List<ASModelPellet> pellets = new ArrayList<>();
		modell.get_next_pellet(pellets, pellet);

		for (ASModelPellet pellet1 : pellets) {
			if (ASModelStep.class.isInstance(pellet1)) {
				ASModelStep step = (ASModelStep) pellet1;

				// Reaching the initial step ends that branch, so a loop back to the start does not
				// restart the walk.
				if (!step.get_initial_step()) {
					if (rename_map.get(step.get_name()) == null) {
						rename_map.put(step.get_name(), String.valueOf(rename_cnt));
						rename_cnt++;
					}
					go_throw_steps(step);
				}
			} else {
				go_throw_steps(pellet1);
			}
		}
	}

	/**
	 * Two passes. First every transition is named "Transition n" in element-list order, which
	 * gives each one a distinct key. Then the walk from the initial step remaps those names to
	 * "Transition k" in visit order. Example: list order A, B, C become "Transition 1" to
	 * "Transition 3"; if C is visited first, it ends up "Transition 1".
	 */
	private void jMenuItem_Renumber_TransitionActionPerformed(java.awt.event.ActionEvent evt)
	{
		ASModel modell = meltadex_thread.get_control().get_modell();
		modell.set_pause();
		ASModelStep initial_step = null;
		int trans_number = 1;

		for (int index = 0; index < modell.get_modell_element_list().size(); index++) {
			if (ASModelTransition.class.isInstance(modell.get_modell_element_list().get(index))) {
				ASModelTransition transition = (ASModelTransition) modell.get_modell_element_list().get(index);
				transition.set_name("Transition " + trans_number);
				trans_number++;
			}
		}

		List<ASModelStep> schritte = new ArrayList<>();
		modell.get_all_steps(schritte);

		for (ASModelStep schritt : schritte) {
			if (schritt.get_initial_step())
				initial_step = schritt;
		}

		// No name is reserved here, unlike step renumbering, so the first transition reached
		// becomes "Transition 1".
		rename_cnt = 1;
		rename_map.clear();

		go_throw_transitions(initial_step);

		for (int index = 0; index < modell.get_modell_element_list().size(); index++) {

			if (ASModelTransition.class.isInstance(modell.get_modell_element_list().get(index))) {
				ASModelTransition transition = (ASModelTransition) modell.get_modell_element_list().get(index);
				transition.set_name(rename_map.get(transition.get_name()));
			}
		}

		modell.reset_to_initial();
		modell.unset_pause();
		modell.get_as_parent().setConfChange();
	}

	/**
	 * Sets every transition's name to an empty string while the model is paused, then marks the
	 * configuration changed. Unlike the renumber handlers, it does not reset the model to its
	 * initial step.
	 */
	private void jMenuItem_Delete_All_Transition_NamesActionPerformed(java.awt.event.ActionEvent evt)
	{
		ASModel modell = meltadex_thread.get_control().get_modell();
		modell.set_pause();

		for (int index = 0; index < modell.get_modell_element_list().size(); index++) {
			if (ASModelTransition.class.isInstance(modell.get_modell_element_list().get(index))) {
				ASModelTransition transition = (ASModelTransition) modell.get_modell_element_list().get(index);
				transition.set_name("");
			}
		}

		modell.unset_pause();
		modell.get_as_parent().setConfChange();
	}

	private void jCheckBoxMenuItem_Auto_TransitionActionPerformed(java.awt.event.ActionEvent evt)
	{
		meltadex_thread.get_control().get_modell().set_transition_naming(jCheckBoxMenuItem_Auto_Transition.getState());
	}

	/**
	 * Reads the state from the event source, which is the grid checkbox itself, and switches the
	 * panel grid to match.
	 */
	private void jCheckBoxMenuItemGitterZeichnenActionPerformed(java.awt.event.ActionEvent evt)
	{
		JCheckBoxMenuItem button = (JCheckBoxMenuItem) evt.getSource();

		if (button.isSelected())
			AS_Panel.setGridOn();
		else
			AS_Panel.setGridOff();
	}

	/**
	 * Switches the model to Tipp mode and marks only Tipp as Active. It enables just the Freigabe
	 * button, leaving Go and the step list disabled.
	 */
	private void jButtonBarTippbetriebActionPerformed(java.awt.event.ActionEvent evt)
	{
		get_thread().get_control().get_modell().set_run_mode_tipp();
		jButtonBarAutomatikbetrieb
				.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Toolbar Automatik Inactive.png")));
		jButtonBarTippbetrieb.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Toolbar Tipp Active.png")));
		jButtonHandbetrieb.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Toolbar Hand Inactive.png")));
		jButtonBarGo.setEnabled(false);
		jButtonBarFreigabe.setEnabled(true);
		jComboBoxBarSchritte.setEnabled(false);
	}

	/**
	 * Switches the model to automatic mode and marks only Automatik as Active. Go, Freigabe and
	 * the step list are all disabled.
	 */
	private void jButtonBarAutomatikbetriebActionPerformed(java.awt.event.ActionEvent evt)
	{
		get_thread().get_control().get_modell().set_run_mode_auto();
		jButtonBarAutomatikbetrieb.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Toolbar Automatik Active.png")));
		jButtonBarTippbetrieb.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Toolbar Tipp Inactive.png")));
		jButtonHandbetrieb.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Toolbar Hand Inactive.png")));
		jButtonBarGo.setEnabled(false);
		jButtonBarFreigabe.setEnabled(false);
		jComboBoxBarSchritte.setEnabled(false);
	}

	/**
	 * Switches the model to hand mode and marks only Hand as Active. It enables Go and the step
	 * list, since the Go handler reads its target step from that list.
	 */
	private void jButtonHandbetriebActionPerformed(java.awt.event.ActionEvent evt)
	{
		get_thread().get_control().get_modell().set_run_mode_hand();
		jButtonBarAutomatikbetrieb
				.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Toolbar Automatik Inactive.png")));
		jButtonBarTippbetrieb.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Toolbar Tipp Inactive.png")));
		jButtonHandbetrieb.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Toolbar Hand Active.png")));
		jButtonBarGo.setEnabled(true);
		jButtonBarFreigabe.setEnabled(false);
		jComboBoxBarSchritte.setEnabled(true);
	}

	/**
	 * In Tipp mode each click calls set_run_mode_tipp_flank on the model. The button is enabled
	 * only while Tipp mode is selected.
	 */
	private void jButtonBarFreigabeActionPerformed(java.awt.event.ActionEvent evt)
	{
		get_thread().get_control().get_modell().set_run_mode_tipp_flank();
	}

	private void jButtonBarInitActionPerformed(java.awt.event.ActionEvent evt)
	{
		get_thread().get_control().get_modell().reset_to_initial();
	}

	/**
	 * Strips the first "Schritt " from the selected entry, so "Schritt 4" becomes "4". Before
	 * jumping, for each active step it sets the variable of every command with type "N" or "D"
	 * bound to that step to false. It then moves the model to the target step.
	 */
	private void jButtonBarGoActionPerformed(java.awt.event.ActionEvent evt)
	{
		String temp_value = (String) jComboBoxBarSchritte.getSelectedItem();
		temp_value = temp_value.replaceFirst("Schritt ", "");
		// commands reseten
		List<ASModelStep> steps = new ArrayList<>();
		ASModelCommandElement cmd;
		List<ASModelCommandElement> cmds;
		cmds = get_thread().get_control().get_modell().get_modell_command_list();

		get_thread().get_control().get_modell().get_active_steps(steps);

		for (ASModelStep step : steps) {
			for (ASModelCommandElement cmd1 : cmds) {
				if (step.get_name().compareTo(cmd1.get_step()) == 0) {
					cmd = cmd1;

					if (cmd.get_command().compareTo("N") == 0)
						get_thread().get_control().get_modell().set_variable(cmd.get_variable(), false);
					if (cmd.get_command().compareTo("D") == 0)
						get_thread().get_control().get_modell().set_variable(cmd.get_variable(), false);
				}
			}
		}

		get_thread().get_control().get_modell().goto_step(temp_value);
	}

	/**
	 * Toolbar visibility simply follows the checkbox, so hiding the toolbar does not change the
	 * model's run mode.
	 */
	private void jCheckBoxMenuItem_Schrittkette_SteuernStateChanged(javax.swing.event.ChangeEvent evt)
	{
		if (jCheckBoxMenuItem_Schrittkette_Steuern.isSelected())
			jToolBarSteuerung.setVisible(true);
		else
			jToolBarSteuerung.setVisible(false);
	}

	/**
	 * Scrolls the variables toolbar up by one block. JScrollBar keeps the value within its range,
	 * so repeated clicks stop at the top.
	 */
	private void jButtonToolBarUpActionPerformed(java.awt.event.ActionEvent evt)
	{
		jScrollPane1.getVerticalScrollBar().setValue(jScrollPane1.getVerticalScrollBar().getValue()
				- jScrollPane1.getVerticalScrollBar().getBlockIncrement());
	}

	/**
	 * Scrolls down by one block, clamped at the bottom in the same way.
	 */
	private void jButtonToolBarDownActionPerformed(java.awt.event.ActionEvent evt)
	{
		jScrollPane1.getVerticalScrollBar().setValue(jScrollPane1.getVerticalScrollBar().getValue()
				+ jScrollPane1.getVerticalScrollBar().getBlockIncrement());
	}

	/**
	 * Shows or hides the whole left panel, including the toolbar and both scroll buttons.
	 */
	private void jCheckBoxMenuItemVariablenAnzeigenStateChanged(javax.swing.event.ChangeEvent evt)
	{
		if (jCheckBoxMenuItemVariablenAnzeigen.isSelected()) {
			jPanel1.setVisible(true);
		} else {
			jPanel1.setVisible(false);
		}
	}

	/**
	 * Only acts with Ctrl held. A negative rotation zooms out and a positive one zooms in, and a
	 * rotation of exactly zero does nothing. The zoom handlers ignore their event argument, so
	 * null is passed.
	 */
	private void jScrollPaneMouseWheelMoved(java.awt.event.MouseWheelEvent evt)
	{
		if (evt.isControlDown() == true) {
			if (evt.getPreciseWheelRotation() < 0) {
				jMenuItem_Zoom_OutActionPerformed(null);
			}
			if (evt.getPreciseWheelRotation() > 0) {
				jMenuItem_Zoom_InActionPerformed(null);
			}
		}

	}

	/**
	 * Covers the numeric keypad's add and subtract keys while Ctrl is down. The menu accelerators
	 * only bind VK_PLUS and VK_MINUS.
	 */
	private void formKeyPressed(java.awt.event.KeyEvent evt)
	{
		if (evt.isControlDown() == true) {
			if (evt.getExtendedKeyCode() == KeyEvent.VK_ADD) {
				jMenuItem_Zoom_InActionPerformed(null);
			}

			if (evt.getExtendedKeyCode() == KeyEvent.VK_SUBTRACT) {
				jMenuItem_Zoom_OutActionPerformed(null);
			}
		}
	}

	/**
	 * Depth-first walk like go_throw_steps, but it names transitions. A transition gets the next
	 * "Transition k" the first time its current name is seen, then is descended into. Non-initial
	 * steps and other pellets are passed through, and reaching the initial step ends the branch.
	 */
	private void go_throw_transitions(ASModelPellet pellet) {
		ASModel modell = meltadex_thread.get_control().get_modell();
		List<ASModelPellet> pellets = new ArrayList<>();
		modell.get_next_pellet(pellets, pellet);

		for (ASModelPellet pellet1 : pellets) {
			if (ASModelTransition.class.isInstance(pellet1)) {
				ASModelTransition transition = (ASModelTransition) pellet1;

				if (rename_map.get(transition.get_name()) == null) {
					rename_map.put(transition.get_name(), "Transition " + String.valueOf(rename_cnt));
					rename_cnt++;
				}
				go_throw_transitions(transition);
			} else {
				if (ASModelStep.class.isInstance(pellet1)) {
					ASModelStep step = (ASModelStep) pellet1;

					if (!step.get_initial_step()) {
						go_throw_transitions(step);
					}
				} else {
					go_throw_transitions(pellet1);
				}

			}
		}
	}

	/**
	 * The vertical toolbar inside the left panel's scroll pane, which the up and down buttons
	 * scroll.
	 */
	public JToolBar getToolbarVars() {
		return jToolBarVars;
	}

	/**
	 * The step list whose selected entry the Go handler reads in hand mode.
	 */
	public JComboBox<String> getToolbarSchritte() {
		return jComboBoxBarSchritte;
	}

	/**
	 * Drawing surface inside jScrollPane. It holds the zoom scale that the zoom handlers read and
	 * change.
	 */
	private ASPanel AS_Panel;
	private javax.swing.JButton jButtonBarAutomatikbetrieb;
	private javax.swing.JButton jButtonBarFreigabe;
	private javax.swing.JButton jButtonBarGo;
	private javax.swing.JButton jButtonBarInit;
	private javax.swing.JButton jButtonBarTippbetrieb;
	private javax.swing.JButton jButtonHandbetrieb;
	private javax.swing.JButton jButtonToolBarDown;
	private javax.swing.JButton jButtonToolBarUp;
	private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItemGitterZeichnen;
	private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItemVariablenAnzeigen;
	private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItem_Auto_Transition;
	private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItem_Schrittkette_Steuern;
	private javax.swing.JComboBox<String> jComboBoxBarSchritte;
	private javax.swing.JMenu jMenu1;
	private javax.swing.JMenuBar jMenuBar;
	private javax.swing.JMenuItem jMenuItem_Delete_All_Transition_Names;
	private javax.swing.JMenuItem jMenuItem_Renumber_Step;
	private javax.swing.JMenuItem jMenuItem_Renumber_Transition;
	private javax.swing.JMenuItem jMenuItem_System_Variablen;
	private javax.swing.JMenuItem jMenuItem_Variablen;
	private javax.swing.JMenuItem jMenuItem_Zoom_In;
	private javax.swing.JMenuItem jMenuItem_Zoom_Normal;
	private javax.swing.JMenuItem jMenuItem_Zoom_Out;
	private javax.swing.JMenu jMenu_Meltadex;
	private javax.swing.JMenu jMenu_Ansicht;
	private javax.swing.JMenu jMenu_Variablen;
	private javax.swing.JPanel jPanel1;
	private JScrollPane jScrollPane;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JPopupMenu.Separator jSeparator1;
	private javax.swing.JPopupMenu.Separator jSeparator2;
	private javax.swing.JPopupMenu.Separator jSeparator3;
	private javax.swing.JPopupMenu.Separator jSeparator4;
	private javax.swing.JToolBar.Separator jSeparator6;
	/**
	 * The step-control toolbar, hidden in the constructor and shown only while the "Schrittkette
	 * steuern" checkbox is selected.
	 */
	public javax.swing.JToolBar jToolBarSteuerung;
	private javax.swing.JToolBar jToolBarVars;
}
