/*
 * Implements the editing canvas of a block-diagram tool. Control blocks and Connect wires between
 * their pins live on a fixed 2000 by 1333 unit surface that is painted at an adjustable scale
 * factor. Mouse and key handlers divide screen coordinates by scale_factor and then do several
 * jobs: place a new or pasted block, drag a wire from pin to pin, move or snap wire bend points,
 * and draw and drag a rubber-band selection. One shared popup menu shows only the items that fit
 * the clicked spot, and its actions delete, align, distribute or route the chosen items. List
 * changes in paste, wire creation and deletion run under the OmniControl write lock, and edits
 * raise conf_change and desktop_reset before updateUI repaints.
 */
package observer;

import meltadex.AS;

import codierer.codierer_bcd_7segment;
import codierer.codierer_hex_7segment;

import flipflop.d_flipflop;
import flipflop.jk_flipflop;
import flipflop.rs_flipflop;
import flipflop.sr_flipflop;
import flipflop.t_flipflop;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import latch.latch_2;

import logik.FullAdder;
import logik.HalfAdder;
import logik.and;
import logik.nand;
import logik.nor;
import logik.not;
import logik.or;
import logik.xor;

import mathe.add;
import mathe.comp;
import mathe.mul;
import mathe.sub;
import mathe.umformer;

import modbus.client.ModbusClient;

import modelle.ampel.Ampel;
import modelle.elektromotor.Elektromotor;
import modelle.fallmagazin.Fallmagazin;
import modelle.lufterhitzer.Lufterhitzer;
import modelle.parkhaus.Parkhaus;
import modelle.rolltreppe.Rolltreppe;
import modelle.tanksystem.Tanksystem;
import modelle.transportband.Transportband;
import modelle.umsetzer.Umsetzer;
import modelle.zugangstor.Zugangstor;

import eltanex.demux_01_04;
import eltanex.demux_01_08;
import eltanex.demux_08_16;
import eltanex.mux_04_01;
import eltanex.mux_08_01;
import eltanex.mux_16_08;

import lanroNex.ConnectInfoJDialog;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import quellen.frequenzgenerator;
import quellen.pegel;
import quellen.schalter;
import quellen.sollwertgeber;
import quellen.taktgenerator;

import regler.d;
import regler.i;
import regler.p;
import regler.pd;
import regler.pi;
import regler.pid;
import regler.zpr;

import drabeza.analog_drabeza;
import drabeza.digital_drabeza;

import talnora.Drehspulinstrument;
import talnora.SiebenSegmentAnzeige;
import talnora.SignalLeuchte;
import talnora.YTSchreiber;

import fenvovan.pt1;
import fenvovan.pt2;
import fenvovan.t;

import zaehler.zaehler_2;

import peltaren.ausschaltverzoegerung;
import peltaren.einschaltverzoegerung;
import peltaren.impulserzeugung;

@SuppressWarnings("serial")
public class Panel extends javax.swing.JPanel {

    /**
     * Red used for a highlighted wire and for the fill of its bend-point markers.
     */
    private final Color color_selected_line;
    //Groesse der Grafikoberflaeche
    private final int image_size_width = 2000;
    private final int image_size_height = 1333;
    /**
     * Owner of the write lock. Paste, wire creation and the delete actions call
     * omni.getWriteLock() without a null check, so setOmni must run before any of them.
     */
    private OmniControl omni = null;

    /**
     * Rubber-band wire in canvas units. -1 means unset. A press on a pin sets the start, drags set
     * the end, and a release consumes and resets all four.
     */
    private int start_line_x = -1;
    private int start_line_y = -1;
    private int ende_line_x = -1;
    private int ende_line_y = -1;
    /**
     * When true, the next paint draws every block once more before the wires and then clears the
     * flag, so it affects exactly one frame.
     */
    private boolean load_mode = false;
    /**
     * Unsaved-change flag, read through isConfChanged and reset only through unsetConfChange.
     */
    private boolean conf_change = false;
    private boolean draw_grid = true;
    /**
     * When true, a newly created wire immediately gets the default bend points from
     * jMenuItem_Line_RouteActionPerformed.
     */
    private boolean auto_route = true;
    /**
     * Id of the block where a wire drag began. It must never be null, because paintComponent and
     * the mouse handlers call compareTo on it. ende_line_id is filled only on release.
     */
    private String start_line_id;
    private String ende_line_id;
    /**
     * Both lists are live and handed out by their getters. Painting walks ControlList from the
     * end, so index 0 is drawn last and appears on top. Paste inserts at 0 for this reason.
     */
    private final java.util.List<Connect> ConnectList = new ArrayList<>();
    private final java.util.List<Control> ControlList = new ArrayList<>();
    /**
     * Set by edits and cleared at the start of every paintComponent. getResetDesktop exposes it to
     * callers.
     */
    private boolean desktop_reset = true;
    /**
     * Zoom factor, where 1.0 means one canvas unit per pixel. paintComponent raises it whenever
     * the scaled canvas would be smaller than the parent, so zooming out has a floor.
     */
    private double scale_factor = 1.0;
    /**
     * Selection life cycle. select_box is true while a rectangle exists. select_box_ready becomes
     * true on the first release, which freezes the rectangle and collects its members.
     * select_box_dragg becomes true when a later press lands inside the ready box, and only then
     * do drags move the contents.
     */
    private boolean select_box = false;
    private boolean select_box_ready = false;
    private boolean select_box_dragg = false;
    /**
     * Anchor for moving the selection, in canvas units. Each drag advances it by the delta
     * actually applied, so movement is incremental, and a blocked axis keeps its old anchor until
     * the mouse returns.
     */
    private final Point select_drag_start;
    /**
     * Opposite corners of the selection rectangle in canvas units. They are not ordered, so first
     * may lie right of or below second. Code that needs bounds uses setFrameFromDiagonal or a
     * polygon.
     */
    private final Point select_first_point;
    private final Point select_second_point;
    /**
     * The very Point object found in a wire's list on a right click near a bend point. Deletion
     * later removes it by equals from every wire.
     */
    private Point selected_point_to_delete;
    /**
     * Filled by a right click on a wire segment: the wire, the click position in canvas units, and
     * the list index at which a new bend point would go. Auto-routing also overwrites
     * selected_connect.
     */
    private Connect selected_connect;
    private Point selected_connect_point;
    private int selected_connect_point_index;
    /**
     * Members captured when the selection is released. The points are the same objects held in the
     * wires' point lists, so translating them moves the wires directly.
     */
    private final java.util.List<Control> select_controls = new ArrayList<>();
    private final java.util.List<Point> select_chains_point = new ArrayList<>();
    /**
     * Block currently being placed. paintComponent recentres it under the cursor each frame until
     * the next mouse press fixes it.
     */
    private Control select_new_control = null;
    /**
     * Source block for paste. Paste is offered only while this exact object is still in
     * ControlList.
     */
    private Control select_copy_control = null;
    /**
     * The single popup used for every context. The constructor moves the generated menu items into
     * it, and the press and click handlers toggle item visibility before showing it.
     */
    private final JPopupMenu PopupMenu = new JPopupMenu();

    private JMenuItem menu_item_insert = new JMenuItem();
    private final JSeparator menu_separator = new JSeparator();
    /**
     * Paste handler. It is attached to the insert item and also called directly by formKeyPressed
     * with a synthetic event for Ctrl+V.
     */
    ActionListener menuListener;
    ActionListener menuPointListener;

    public void setOmni(OmniControl omni) {
        this.omni = omni;
    }

    public OmniControl getOmni() {
        return omni;
    }

    public void setSelectNewControl(Control control) {
        select_new_control = control;
    }

    public void setSelectCopyControl(Control control) {
        select_copy_control = control;
    }

    public Control getSelectNewControl() {
        return select_new_control;
    }

    public Panel getPanel() {
        return this;
    }

    public Control getSelectCopyControl() {
        return select_copy_control;
    }

    public int getImageSizeHeight() {
        return image_size_height;
    }

    public int getImageSizeWidth() {
        return image_size_width;
    }

    public void clearSelectBox() {
        select_box = false;
        select_box_ready = false;
        select_box_dragg = false;
        select_controls.clear();
        select_chains_point.clear();
    }

    public void setConfChange() {
        conf_change = true;
    }

    public void unsetConfChange() {
        conf_change = false;
    }

    public boolean isConfChanged() {
        return conf_change;
    }

    /**
     * Returns the live list, not a copy. Callers that add or remove wires change what the next
     * paint draws.
     */
    public java.util.List<Connect> getConnectList() {
        return ConnectList;
    }

    public double getScaleFactor() {
        return scale_factor;
    }

    public void setScaleFactor(double value) {
        this.scale_factor = value;
    }

    public void setGridOn() {
        draw_grid = true;
    }

    public void setGridOff() {
        draw_grid = false;
    }

    public java.util.List<Control> getControlList() {
        return ControlList;
    }
    
    public String getStartLineId () {
        return start_line_id;
    }
    
    /**
     * Creates new form Panel
     */
    public Panel() {
        // Must run first, because the constructor adds the generated menu fields to PopupMenu and
        // they are null until initComponents creates them.
        initComponents();
        
        start_line_id="";
        color_selected_line = new Color(240, 50, 50);
        // Starts at scale 1, where the component size equals the canvas size. paintComponent later
        // resizes it by scale_factor.
        Dimension draw_window = new Dimension();
        draw_window.setSize(image_size_width, image_size_height);
        this.setMaximumSize(draw_window);
        this.setMinimumSize(draw_window);
        this.setPreferredSize(draw_window);
        select_drag_start = new Point();
        select_first_point = new Point();
        select_second_point = new Point();
        selected_point_to_delete = new Point();

        // The label doubles as the action command that the listener compares against, and
        // formKeyPressed builds its synthetic event with the same string.
        menu_item_insert = new JMenuItem("Einf\u00fcgen");
        menu_item_insert.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK));
        // Paste. Under the write lock it creates a fresh instance of the copied block's class,
        // copies the source's parameters into it through an in-memory XML document, inserts it at
        // the top of ControlList, and puts it into placement mode so it follows the mouse.
        menuListener = new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent event) {
                Control src, dest;
                Panel DrawPanel = getPanel();
                boolean do_final = false;
                // The lock covers the whole paste, including the XML round trip, so painting code
                // guarded by the same lock cannot see a half-built block.
                omni.getWriteLock().lock();
                if (event.getActionCommand().compareTo("Einf\u00fcgen") == 0) {
                    dest = null;
                    src = null;
                    do_final = true;
                    src = getSelectCopyControl();
                    // Each matching isInstance check overwrites dest. If one listed class extends
                    // another listed class, the check further down the chain decides which type is
                    // created.
                    if (AS.class.isInstance(getSelectCopyControl())) {
                        dest = new AS();
                    }
                    if (d_flipflop.class.isInstance(getSelectCopyControl())) {
                        dest = new d_flipflop();
                    }
                    if (t_flipflop.class.isInstance(getSelectCopyControl())) {
                        dest = new t_flipflop();
                    }
                    if (jk_flipflop.class.isInstance(getSelectCopyControl())) {
                        dest = new jk_flipflop();
                    }
                    if (rs_flipflop.class.isInstance(getSelectCopyControl())) {
                        dest = new rs_flipflop();
                    }
                    if (sr_flipflop.class.isInstance(getSelectCopyControl())) {
                        dest = new sr_flipflop();
                    }
                    if (HalfAdder.class.isInstance(getSelectCopyControl())) {
                        dest = new HalfAdder();
                    }
                    if (FullAdder.class.isInstance(getSelectCopyControl())) {
                        dest = new FullAdder();
                    }
                    if (not.class.isInstance(getSelectCopyControl())) {
                        dest = new not();
                    }
                    if (latch_2.class.isInstance(getSelectCopyControl())) {
                        dest = new latch_2();
                    }
                    if (digital_drabeza.class.isInstance(getSelectCopyControl())) {
                        dest = new digital_drabeza();
                    }
                    if (analog_drabeza.class.isInstance(getSelectCopyControl())) {
                        dest = new analog_drabeza();
                    }
                    if (mux_16_08.class.isInstance(getSelectCopyControl())) {
                        dest = new mux_16_08();
                    }
                    if (mux_04_01.class.isInstance(getSelectCopyControl())) {
                        dest = new mux_04_01();
                    }
                    if (mux_08_01.class.isInstance(getSelectCopyControl())) {
                        dest = new mux_08_01();
                    }
                    if (demux_01_04.class.isInstance(getSelectCopyControl())) {
                        dest = new demux_01_04();
                    }
                    if (demux_01_08.class.isInstance(getSelectCopyControl())) {
                        dest = new demux_01_08();
                    }
                    if (demux_08_16.class.isInstance(getSelectCopyControl())) {
                        dest = new demux_08_16();
                    }
                    if (codierer_bcd_7segment.class.isInstance(getSelectCopyControl())) {
                        dest = new codierer_bcd_7segment();
                    }
                    if (codierer_hex_7segment.class.isInstance(getSelectCopyControl())) {
                        dest = new codierer_hex_7segment();
                    }
                    if (and.class.isInstance(getSelectCopyControl())) {
                        dest = new and();
                    }
                    if (nand.class.isInstance(getSelectCopyControl())) {
                        dest = new nand();
                    }
                    if (nor.class.isInstance(getSelectCopyControl())) {
                        dest = new nor();
                    }
                    if (or.class.isInstance(getSelectCopyControl())) {
                        dest = new or();
                    }
                    if (xor.class.isInstance(getSelectCopyControl())) {
                        dest = new xor();
                    }
                    if (add.class.isInstance(getSelectCopyControl())) {
                        dest = new add();
                    }
                    if (mul.class.isInstance(getSelectCopyControl())) {
                        dest = new mul();
                    }
                    if (sub.class.isInstance(getSelectCopyControl())) {
                        dest = new sub();
                    }
                    if (comp.class.isInstance(getSelectCopyControl())) {
                        dest = new comp();
                    }
                    if (umformer.class.isInstance(getSelectCopyControl())) {
                        dest = new umformer();
                    }
                    if (Elektromotor.class.isInstance(getSelectCopyControl())) {
                        dest = new Elektromotor();
                    }
                    if (Lufterhitzer.class.isInstance(getSelectCopyControl())) {
                        dest = new Lufterhitzer();
                    }
                    if (Rolltreppe.class.isInstance(getSelectCopyControl())) {
                        dest = new Rolltreppe();
                    }
                    if (Tanksystem.class.isInstance(getSelectCopyControl())) {
                        dest = new Tanksystem();
                    }
                    if (Zugangstor.class.isInstance(getSelectCopyControl())) {
                        dest = new Zugangstor();
                    }
                    if (Umsetzer.class.isInstance(getSelectCopyControl())) {
                        dest = new Umsetzer();
                    }
                    if (Fallmagazin.class.isInstance(getSelectCopyControl())) {
                        dest = new Fallmagazin();
                    }
                    if (Transportband.class.isInstance(getSelectCopyControl())) {
                        dest = new Transportband();
                    }
                    if (Parkhaus.class.isInstance(getSelectCopyControl())) {
                        dest = new Parkhaus();
                    }
                    if (Ampel.class.isInstance(getSelectCopyControl())) {
                        dest = new Ampel();
                    }
                    if (schalter.class.isInstance(getSelectCopyControl())) {
                        dest = new schalter();
                    }
                    if (pegel.class.isInstance(getSelectCopyControl())) {
                        dest = new pegel();
                    }
                    if (sollwertgeber.class.isInstance(getSelectCopyControl())) {
                        dest = new sollwertgeber();
                    }
                    if (frequenzgenerator.class.isInstance(getSelectCopyControl())) {
                        dest = new frequenzgenerator();
                    }
                    if (taktgenerator.class.isInstance(getSelectCopyControl())) {
                        dest = new taktgenerator();
                    }
                    if (d.class.isInstance(getSelectCopyControl())) {
                        dest = new d();
                    }
                    if (i.class.isInstance(getSelectCopyControl())) {
                        dest = new i();
                    }
                    if (p.class.isInstance(getSelectCopyControl())) {
                        dest = new p();
                    }
                    if (pd.class.isInstance(getSelectCopyControl())) {
                        dest = new pd();
                    }
                    if (pi.class.isInstance(getSelectCopyControl())) {
                        dest = new pi();
                    }
                    if (pid.class.isInstance(getSelectCopyControl())) {
                        dest = new pid();
                    }
                    if (zpr.class.isInstance(getSelectCopyControl())) {
                        dest = new zpr();
                    }
                    if (Drehspulinstrument.class.isInstance(getSelectCopyControl())) {
                        dest = new Drehspulinstrument();
                    }
                    if (SignalLeuchte.class.isInstance(getSelectCopyControl())) {
                        dest = new SignalLeuchte();
                    }
                    if (SiebenSegmentAnzeige.class.isInstance(getSelectCopyControl())) {
                        dest = new SiebenSegmentAnzeige();
                    }
                    if (YTSchreiber.class.isInstance(getSelectCopyControl())) {
                        dest = new YTSchreiber();
                    }
                    if (fenvovan.i.class.isInstance(getSelectCopyControl())) {
                        dest = new fenvovan.i();
                    }
                    if (fenvovan.p.class.isInstance(getSelectCopyControl())) {
                        dest = new fenvovan.p();
                    }
                    if (pt1.class.isInstance(getSelectCopyControl())) {
                        dest = new pt1();
                    }
                    if (pt2.class.isInstance(getSelectCopyControl())) {
                        dest = new pt2();
                    }
                    if (t.class.isInstance(getSelectCopyControl())) {
                        dest = new t();
                    }
                    if (zaehler_2.class.isInstance(getSelectCopyControl())) {
                        dest = new zaehler_2();
                    }
                    if (ausschaltverzoegerung.class.isInstance(getSelectCopyControl())) {
                        dest = new ausschaltverzoegerung();
                    }
                    if (einschaltverzoegerung.class.isInstance(getSelectCopyControl())) {
                        dest = new einschaltverzoegerung();
                    }
                    if (impulserzeugung.class.isInstance(getSelectCopyControl())) {
                        dest = new impulserzeugung();
                    }
                    // None of the listed classes matched, so nothing is inserted. The selection
                    // box is still cleared and a repaint is still requested below.
                    if (dest == null) {
                        src = null;
                        do_final = false;
                    }

                    // The copy becomes select_new_control before the next press, so paintComponent
                    // moves it under the cursor. Inserting at index 0 draws it above every
                    // existing block.
                    if (do_final == true && dest != null && src != null) {
                        dest.setParent(DrawPanel);
                        DrawPanel.setSelectNewControl(dest);
                        DrawPanel.getControlList().add(0, dest);
                        try {
                            // Builds a throwaway document omnicontrol/version/controls and lets
                            // src serialize itself into controls. The first child node of controls
                            // is then taken as the serialized block and read back into dest. This
                            // relies on getAllParameterAsXml appending an Element as that first
                            // child.
                            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
                            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
                            Document doc = docBuilder.newDocument();
                            Element rootElement = doc.createElement("omnicontrol");
                            doc.appendChild(rootElement);
                            Element version = doc.createElement("version");
                            version.appendChild(doc.createTextNode("1.0"));
                            rootElement.appendChild(version);
                            Element controls = doc.createElement("controls");
                            src.getAllParameterAsXml(doc, controls);
                            rootElement.appendChild(controls);
                            Element eElement = (Element) doc.getElementsByTagName("controls").item(0);
                            NodeList nControlList = eElement.getChildNodes();
                            Element eControlElement = (Element) nControlList.item(0);
                            dest.setAllParameterAsXml(eControlElement);
                            // Called after setAllParameterAsXml, so what it sets is not
                            // overwritten by the copied parameters.
                            dest.randomId();

                        } catch (ParserConfigurationException ex) {
                            Logger.getLogger(Panel.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        // A pasted AS starts with every input value at 0.0 instead of the values
                        // copied from the source.
                        if (AS.class.isInstance(getSelectCopyControl())) {
                            AS as = (AS) dest;
                            Value inputs[] = as.get_input_values();
                            for (Value input : inputs) {
                                input.setValue(0.0);
                            }
                        }
                    }
                    // Runs whether or not a block was pasted, so Ctrl+V with nothing to paste
                    // still drops any selection.
                    clearSelectBox();
                    DrawPanel.resetDesktop();
                    DrawPanel.updateUI();
                    OmniControl.omnicontrol_changed = true;
                }
                omni.getWriteLock().unlock();
            }
        };
        menu_item_insert.addActionListener(menuListener);
        PopupMenu.add(menu_item_insert);
        PopupMenu.add(menu_separator);
        PopupMenu.add(jMenu_FB);
        this.jMenu_FB.add(jMenu_FB_Ausrichtung);
        this.jMenu_FB_Ausrichtung.add(jMenuItem_AlignmentTop);
        this.jMenu_FB_Ausrichtung.add(jMenuItem_AlignmentBottom);
        this.jMenu_FB_Ausrichtung.add(jMenuItem_AlignmentLeft);
        this.jMenu_FB_Ausrichtung.add(jMenuItem_AlignmentRight);
        this.jMenu_FB.add(jMenu_FB_Verteilung);
        this.jMenu_FB_Verteilung.add(jMenuItem_Assignment_Horizontal);
        this.jMenu_FB_Verteilung.add(jMenuItem_Assignment_Vertical);
        this.jMenu_FB.add(jMenuItem_DelAreaControl);

        PopupMenu.add(jMenuItem_Line_Info);
        PopupMenu.add(jMenuItem_Line_Delete);
        PopupMenu.add(jMenuItem_Line_Route);
        PopupMenu.add(jMenuItem_DelAreaLine);
        PopupMenu.add(jMenuItem_DelAreaPoint);
        PopupMenu.add(jMenuItem_Point_Add);
        PopupMenu.add(jMenuItem_Point_Delete);
        PopupMenu.add(jMenuItem_Points_Delete);

    }

    public void resetDesktop() {
        desktop_reset = true;
    }

    public boolean getResetDesktop() {
        return (desktop_reset);
    }

    public void setLoadMode() {
        load_mode = true;
    }

    @Override
    public void paintComponent(java.awt.Graphics g) {
        // getMousePosition returns null while the pointer is outside the component, so a block
        // being placed only moves while the cursor is over the canvas.
        Point mouse_pos = getMousePosition();
        if (this.select_new_control != null && mouse_pos != null) {
            double mouse_x = mouse_pos.x;
            double mouse_y = mouse_pos.y;
            int obj_width = select_new_control.getWidth();
            int obj_height = select_new_control.getHeight();
            // Centres the block under the cursor in screen pixels, clamps it to margins of 10
            // units left and right and 2 units top and bottom, and converts back to canvas units.
            // Example: scale 2, mouse (100,60), block 40 by 20. pos is (100-40, 60-20) = (60,40),
            // both above the minimums 20 and 4, so the stored position is (30,20).
            int pos_x = (int) (mouse_x - (((double) obj_width * scale_factor) / 2.0));
            int pos_y = (int) (mouse_y - (((double) obj_height * scale_factor) / 2.0));
            if (pos_x < 10.0 * scale_factor) {
                pos_x = (int) (10.0 * scale_factor);
            }
            if (pos_y < 2.0 * scale_factor) {
                pos_y = (int) (2.0 * scale_factor);
            }
            if (pos_x > (image_size_width - obj_width - 10) * scale_factor) {
                pos_x = (int) ((double) (image_size_width - obj_width - 10) * scale_factor);
            }
            if (pos_y > (image_size_height - obj_height - 2) * scale_factor) {
                pos_y = (int) ((double) (image_size_height - obj_height - 2) * scale_factor);
            }
            select_new_control.setPosition((int) ((double) pos_x / scale_factor), (int) ((double) pos_y / scale_factor));
        }
        // Auto-fit. If the scaled canvas is narrower or shorter than the parent, the factor is
        // raised to the larger of the two width and height ratios. Example: parent 1600 by 600
        // gives ratios 0.8 and about 0.45, so the factor becomes 0.8 and the canvas is painted
        // about 1600 by 1066.
        if (((double) image_size_width * this.scale_factor) < this.getParent().getBounds().width
                || ((double) image_size_height * this.scale_factor) < this.getParent().getBounds().height) {
            double scale_factor_horizontal = (double) this.getParent().getBounds().width / (double) image_size_width;
            double scale_factor_vertikal = (double) this.getParent().getBounds().height / (double) image_size_height;
            if (scale_factor_horizontal > scale_factor_vertikal) {
                scale_factor = scale_factor_horizontal;
            } else {
                scale_factor = scale_factor_vertikal;
            }
        }
        // Cleared here, before drawing, so edits made while this frame paints set it again and
        // request another frame.
        desktop_reset = false;
        super.paintComponent(g);
        java.awt.Graphics2D image_g2 = (java.awt.Graphics2D) g;
        // From here on every drawing call uses canvas units. Mouse coordinates are converted the
        // other way by dividing by scale_factor.
        image_g2.scale(scale_factor, scale_factor);

        // Keeps the component's reported size equal to the zoomed canvas, so layout follows the
        // zoom.
        Dimension draw_window = new Dimension();
        draw_window.setSize((double) image_size_width * scale_factor, (double) image_size_height * scale_factor);
        this.setMaximumSize(draw_window);
        this.setMinimumSize(draw_window);
        this.setPreferredSize(draw_window);

        image_g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
        image_g2.setColor(java.awt.Color.white);
        image_g2.fillRect(1, 1, image_size_width, image_size_height);

        if (draw_grid == true) {
            drawGrid(image_g2, image_size_width, image_size_height);
        }

        BasicStroke default_stroke, stroke_line;
        default_stroke = (BasicStroke) image_g2.getStroke();
        // The rubber-band line from the pressed pin to the cursor is drawn only while a wire drag
        // is in progress and an end point has been set by formMouseDragged.
        stroke_line = new BasicStroke(3, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        if (start_line_id.compareTo("") != 0 && ende_line_x != -1 && ende_line_y != -1) {
            image_g2.setColor(Color.BLACK);
            image_g2.setStroke(stroke_line);
            image_g2.drawLine(start_line_x, start_line_y, ende_line_x, ende_line_y);
        }
        if (load_mode == true) {
            for (int i = 0; i < ControlList.size(); i++) {
                Control cntr = ControlList.get(ControlList.size() - (i + 1));
                cntr.drawObject(image_g2);
            }
            load_mode = false;
        }
        image_g2.setStroke(default_stroke);
        try {
            // If a list changes during iteration, the ConcurrentModificationException ends that
            // pass for this frame only. A wire whose path throws an ArrayIndexOutOfBoundsException
            // is skipped on its own, and the rest are still drawn.
            for (Connect connect : ConnectList) {
                try {
                    drawConnectLine(image_g2, connect);
                } catch (ArrayIndexOutOfBoundsException e) {
                }
            }
        } catch (java.util.ConcurrentModificationException e) {
        }

        // Only the first block whose checkForLightingBody returns true gets
        // setDrawedLightedBody(true). Once one is found, later blocks are not asked.
        boolean drawed_lighted_pad = false;
        boolean drawed_lighted_body = false;
        try {
            for (Control cntr : ControlList) {
                if (drawed_lighted_body == false) {
                    drawed_lighted_body = cntr.checkForLightingBody();
                    if (drawed_lighted_body) {
                        cntr.setDrawedLightedBody(drawed_lighted_body);
                    }
                }
            }
            // Drawn from the end of the list to index 0, so earlier entries paint over later ones
            // and index 0 ends up topmost.
            for (int i = 0; i < ControlList.size(); i++) {
                Control cntr = ControlList.get(ControlList.size() - (i + 1));
                cntr.drawObject(image_g2);
            }
        } catch (java.util.ConcurrentModificationException e) {
        }

        // Draws the selection rectangle as a closed five-point polygon with 20 percent opacity for
        // both fill and outline, then restores the previous composite so later painting is opaque.
        if (this.select_box) {
            image_g2.setColor(Color.BLACK);

            Composite original = image_g2.getComposite();
            AlphaComposite ac1 = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f);
            image_g2.setComposite(ac1);

            Polygon p1 = new Polygon();
            p1.addPoint((int) select_first_point.getX(), (int) select_first_point.getY());
            p1.addPoint((int) select_second_point.getX(), (int) select_first_point.getY());
            p1.addPoint((int) select_second_point.getX(), (int) select_second_point.getY());
            p1.addPoint((int) select_first_point.getX(), (int) select_second_point.getY());
            p1.addPoint((int) select_first_point.getX(), (int) select_first_point.getY());

            image_g2.fillPolygon(p1);
            image_g2.drawPolygon(p1);

            image_g2.setComposite(original);
        }
    }

    /**
     * Lines every 50 units from 0 up to and including the edge when it is a multiple of 50. For
     * 2000 by 1333 that gives 27 horizontal lines (0 to 1300) and 41 vertical lines (0 to 2000).
     */
    public void drawGrid(java.awt.Graphics2D g, int breite, int hoehe) {
        g.setColor(Color.LIGHT_GRAY);
        for (int index_y = 0; index_y <= hoehe; index_y = index_y + 50) {
            g.drawLine(0, index_y, breite, index_y);
        }
        for (int index_x = 0; index_x <= breite; index_x = index_x + 50) {
            g.drawLine(index_x, 0, index_x, hoehe);
        }
    }

    /**
     * Builds a wire's vertex chain in canvas units: head a's pin, then every bend point in list
     * order, then head b's pin. Blocks are matched by id hash, and a later match overwrites an
     * earlier one. If either pin is not found, its coordinates stay -1 and the polygon comes back
     * with zero points. A pin that really sat at coordinate -1 would be treated the same way.
     */
    private Polygon fillPath(Connect connect) {
        int start_id, ende_id;
        int start_input, start_output, ende_input, ende_output;
        int start_x = -1;
        int ende_x = -1;
        int start_y = -1;
        int ende_y = -1;

        Polygon polygon = new Polygon();

        start_id = connect.get_head_a_id_hash();
        ende_id = connect.get_head_b_id_hash();
        start_input = connect.get_head_a_input();
        start_output = connect.get_head_a_output();
        ende_input = connect.get_head_b_input();
        ende_output = connect.get_head_b_output();
        for (Control ControlList1 : ControlList) {
            if (ControlList1.getId_hash() == start_id) {
                start_x = ControlList1.getConnectPinX(start_input, start_output);
                start_y = ControlList1.getConnectPinY(start_input, start_output);
            }
        }
        for (Control ControlList1 : ControlList) {
            if (ControlList1.getId_hash() == ende_id) {
                ende_x = ControlList1.getConnectPinX(ende_input, ende_output);
                ende_y = ControlList1.getConnectPinY(ende_input, ende_output);
            }
        }
        if (start_x != -1 && start_y != -1 && ende_x != -1 && ende_y != -1) {
            polygon.addPoint(start_x, start_y);
            for (int index = 0; index < connect.get_point_list().size(); index++) {
                polygon.addPoint(connect.get_point_list().get(index).x, connect.get_point_list().get(index).y);
            }
            polygon.addPoint(ende_x, ende_y);
        }
        return polygon;
    }

    public boolean isGroupSelected() {
        return (select_box && select_box_ready);
    }

    /**
     * Picks the wire colour and draws it. The colour starts black, turns blue when either end's
     * observer value is digital and above 2.4, and turns red when the wire is highlighted. The
     * path then comes from fillPath.
     */
    public void drawConnectLine(java.awt.Graphics2D g, Connect connect) {

        int a_input, a_output, b_input, b_output;

        //Farbe der Leitung wird aus dem Pegel der digitalen Anschluesse ermittelt
        g.setColor(java.awt.Color.BLACK);
        for (Control control : ControlList) {

            if (control.getId_hash() == connect.get_head_a_id_hash()) {
                a_input = connect.get_head_a_input();
                a_output = connect.get_head_a_output();
                // Both indexes at -1 mean the head refers to no pin, so there is no value to read.
                if (a_input != -1 || a_output != -1) {
                    Value value = control.getObserverValue(a_input, a_output);
                    if (value != null) {
                        if (value.isDigital()) {
                            if (control.getObserverValue(a_input, a_output).getValue() > 2.4) {
                                g.setColor(java.awt.Color.BLUE);
                            }
                        }
                    }
                }
            }
            if (control.getId_hash() == connect.get_head_b_id_hash()) {
                b_input = connect.get_head_b_input();
                b_output = connect.get_head_b_output();
                if (b_input != -1 || b_output != -1) {
                    Value value = control.getObserverValue(b_input, b_output);
                    if (value != null) {
                        if (value.isDigital()) {
                            if (control.getObserverValue(b_input, b_output).getValue() > 2.4) {
                                g.setColor(java.awt.Color.BLUE);
                            }
                        }
                    }
                }
            }
        }

        if (connect.get_highlighted()) {
            g.setColor(color_selected_line);
        }
        Polygon polygon = fillPath(connect);
        // With zero points, npoints - 1 is -1 and the array access throws
        // ArrayIndexOutOfBoundsException, which paintComponent catches per wire. The single &
        // evaluates all four tests, and the wire is skipped if any endpoint coordinate is exactly
        // 0.
        if (polygon.xpoints[0] != 0 & polygon.xpoints[polygon.npoints - 1] != 0 & polygon.ypoints[0] != 0 & polygon.ypoints[polygon.npoints - 1] != 0) {
            BasicStroke default_stroke, stroke_line;
            default_stroke = (BasicStroke) g.getStroke();
            stroke_line = new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
            g.setStroke(stroke_line);
            g.drawPolyline(polygon.xpoints, polygon.ypoints, polygon.npoints);
            // Highlighted wires show each bend point as a black ring of radius 5 with a red fill
            // of radius 4. Other wires get a radius-3 dot in the current wire colour.
            if (connect.get_highlighted()) {
                for (int index = 0; index < connect.get_point_list().size(); index++) {
                    java.awt.Point point = connect.get_point_list().get(index);
                    g.setColor(java.awt.Color.BLACK);
                    g.fillOval(point.x - 5, point.y - 5, 10, 10);
                    g.setColor(color_selected_line);
                    g.fillOval(point.x - 4, point.y - 4, 8, 8);
                }
            } else {
                for (int index = 0; index < connect.get_point_list().size(); index++) {
                    java.awt.Point point = connect.get_point_list().get(index);
                    g.fillOval(point.x - 3, point.y - 3, 6, 6);
                }
            }
            g.setStroke(default_stroke);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {
        // Builds the menu items and registers the handlers. The constructor then moves these items
        // into the shared PopupMenu.
        jPopupMenu_SelectedArea = new JPopupMenu();
        jMenuItem_DelAreaPoint = new JMenuItem();
        jMenuItem_DelAreaLine = new JMenuItem();
        jMenuItem_DelAreaControl = new JMenuItem();
        jMenuItem_AlignmentLeft = new JMenuItem();
        jMenuItem_AlignmentRight = new JMenuItem();
        jMenuItem_AlignmentTop = new JMenuItem();
        jMenuItem_AlignmentBottom = new JMenuItem();
        jMenu_FB = new JMenu();
        jMenu_FB_Verteilung = new JMenu();
        jMenu_FB_Ausrichtung = new JMenu();
        jMenuItem_Assignment_Vertical = new JMenuItem();
        jMenuItem_Assignment_Horizontal = new JMenuItem();
        jPopupMenu_Line = new JPopupMenu();
        jMenuItem_Line_Info = new JMenuItem();
        jMenuItem_Line_Delete = new JMenuItem();
        jMenuItem_Line_Route = new JMenuItem();
        jMenuItem_Point_Add = new JMenuItem();
        jMenuItem_Points_Delete = new JMenuItem();
        jPopupMenu_Point = new JPopupMenu();
        jMenuItem_Point_Delete = new JMenuItem();

        jMenuItem_DelAreaPoint.setText("Punkte l\u00f6schen");
        jMenuItem_DelAreaPoint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_DelAreaPointActionPerformed(evt);
            }
        });
        jPopupMenu_SelectedArea.add(jMenuItem_DelAreaPoint);

        jMenuItem_DelAreaLine.setText("Leitungen l\u00f6schen");
        jMenuItem_DelAreaLine.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_DelAreaLineActionPerformed(evt);
            }
        });
        jPopupMenu_SelectedArea.add(jMenuItem_DelAreaLine);

        jMenuItem_DelAreaControl.setText("l\u00f6schen");
        jMenuItem_DelAreaControl.setToolTipText("");
        jMenuItem_DelAreaControl.setActionCommand("Funktionsbausteine l\u00f6schen");
        jMenuItem_DelAreaControl.setAutoscrolls(true);
        jMenuItem_DelAreaControl.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_DelAreaControlActionPerformed(evt);
            }
        });
        jPopupMenu_SelectedArea.add(jMenuItem_DelAreaControl);

        jMenuItem_AlignmentLeft.setText("links");
        jMenuItem_AlignmentLeft.setActionCommand("Funktionsbausteine links ausrichten");
        jMenuItem_AlignmentLeft.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_AlignmentLeftActionPerformed(evt);
            }
        });
        jPopupMenu_SelectedArea.add(jMenuItem_AlignmentLeft);

        jMenuItem_AlignmentRight.setText("rechts");
        jMenuItem_AlignmentRight.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_AlignmentRightActionPerformed(evt);
            }
        });
        jPopupMenu_SelectedArea.add(jMenuItem_AlignmentRight);

        jMenuItem_AlignmentTop.setText("oben");
        jMenuItem_AlignmentTop.setToolTipText("");
        jMenuItem_AlignmentTop.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_AlignmentTopActionPerformed(evt);
            }
        });
        jPopupMenu_SelectedArea.add(jMenuItem_AlignmentTop);

        jMenuItem_AlignmentBottom.setText("unten");
        jMenuItem_AlignmentBottom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_AlignmentBottomActionPerformed(evt);
            }
        });
        jPopupMenu_SelectedArea.add(jMenuItem_AlignmentBottom);

        jMenu_FB.setText("Funktionsbausteine");
        jMenu_FB.setToolTipText("");
        jPopupMenu_SelectedArea.add(jMenu_FB);

        jMenu_FB_Verteilung.setText("verteilen");
        jPopupMenu_SelectedArea.add(jMenu_FB_Verteilung);

        jMenu_FB_Ausrichtung.setText("ausrichten");
        jPopupMenu_SelectedArea.add(jMenu_FB_Ausrichtung);

        jMenuItem_Assignment_Vertical.setText("vertikal");
        jMenuItem_Assignment_Vertical.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_Assignment_VerticalActionPerformed(evt);
            }
        });
        jPopupMenu_SelectedArea.add(jMenuItem_Assignment_Vertical);

        jMenuItem_Assignment_Horizontal.setText("horizontal");
        jMenuItem_Assignment_Horizontal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_Assignment_HorizontalActionPerformed(evt);
            }
        });
        jPopupMenu_SelectedArea.add(jMenuItem_Assignment_Horizontal);

        jMenuItem_Line_Info.setText("Verbindung Info");
        jMenuItem_Line_Info.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_Line_InfoActionPerformed(evt);
            }
        });
        jPopupMenu_Line.add(jMenuItem_Line_Info);

        jMenuItem_Line_Delete.setText("Verbindung l\u00f6schen");
        jMenuItem_Line_Delete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_Line_DeleteActionPerformed(evt);
            }
        });
        jPopupMenu_Line.add(jMenuItem_Line_Delete);

        jMenuItem_Line_Route.setText("Verbindung routen");
        jMenuItem_Line_Route.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_Line_RouteActionPerformed(evt);
            }
        });
        jPopupMenu_Line.add(jMenuItem_Line_Route);

        jMenuItem_Point_Add.setText("Punkt hinzuf\u00fcgen");
        jMenuItem_Point_Add.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_Point_AddActionPerformed(evt);
            }
        });
        jPopupMenu_Line.add(jMenuItem_Point_Add);

        jMenuItem_Points_Delete.setText("Alle Punkte l\u00f6schen");
        jMenuItem_Points_Delete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_Points_DeleteActionPerformed(evt);
            }
        });
        jPopupMenu_Line.add(jMenuItem_Points_Delete);

        jMenuItem_Point_Delete.setText("Punkt l\u00f6schen");
        jMenuItem_Point_Delete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_Point_DeleteActionPerformed(evt);
            }
        });
        jPopupMenu_Point.add(jMenuItem_Point_Delete);

        setMaximumSize(new Dimension(2000, 1333));
        setPreferredSize(new Dimension(2000, 1333));
        addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent evt) {
                formMouseWheelMoved(evt);
            }
        });
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                formMousePressed(evt);
            }
            public void mouseReleased(MouseEvent evt) {
                formMouseReleased(evt);
            }
            public void mouseClicked(MouseEvent evt) {
                formMouseClicked(evt);
            }
            public void mouseExited(MouseEvent evt) {
                formMouseExited(evt);
            }
        });
        addComponentListener(new ComponentAdapter() {
            public void componentMoved(ComponentEvent evt) {
                formComponentMoved(evt);
            }
        });
        addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent evt) {
                formMouseMoved(evt);
            }
            public void mouseDragged(MouseEvent evt) {
                formMouseDragged(evt);
            }
        });
        // Only resizes of an ancestor trigger a repaint. Ancestor moves are ignored here, and
        // moves of the panel itself are handled by formComponentMoved.
        addHierarchyBoundsListener(new HierarchyBoundsListener() {
            public void ancestorMoved(HierarchyEvent evt) {
            }
            public void ancestorResized(HierarchyEvent evt) {
                formAncestorResized(evt);
            }
        });
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 2000, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1333, Short.MAX_VALUE)
        );
    }// </editor-fold>                        

    /**
     * Dragging has three modes. With a box being drawn, the second corner follows the cursor. With
     * a ready box, the contents move. Otherwise a highlighted bend point is moved or the
     * rubber-band end follows the cursor.
     */
    private void formMouseDragged(java.awt.event.MouseEvent evt) {
        if (this.select_box == true && this.select_box_ready == false) {
            select_second_point.setLocation((int) (evt.getX() / scale_factor), (int) (evt.getY() / scale_factor));
        } else if (this.select_box == true && this.select_box_ready == true) {
            double temp_delta_x = evt.getX() / scale_factor - select_drag_start.getX();
            double temp_delta_y = evt.getY() / scale_factor - select_drag_start.getY();
            Polygon p1 = new Polygon();
            p1.addPoint((int) select_first_point.getX(), (int) select_first_point.getY());
            p1.addPoint((int) select_second_point.getX(), (int) select_first_point.getY());
            p1.addPoint((int) select_second_point.getX(), (int) select_second_point.getY());
            p1.addPoint((int) select_first_point.getX(), (int) select_second_point.getY());
            p1.addPoint((int) select_first_point.getX(), (int) select_first_point.getY());
            p1.translate((int) temp_delta_x, (int) temp_delta_y);

            double delta_x = evt.getX() / scale_factor - select_drag_start.getX();
            double delta_y = evt.getY() / scale_factor - select_drag_start.getY();
            if (p1.getBounds().getMinX() <= 2.0) {
                delta_x = 0;
            }
            if (p1.getBounds().getMaxX() >= image_size_width - 2) {
                delta_x = 0;
            }
            if (p1.getBounds().getMinY() <= 2.0) {
                delta_y = 0;
            }
            if (p1.getBounds().getMaxY() >= image_size_height - 2) {
                delta_y = 0;
            }

            // Moves only when the press began inside the ready box. Blocks, captured bend points
            // and both corners shift by the same integer delta, and the anchor advances by that
            // delta so the next event measures from here.
            if (select_box_dragg == true) {
                select_first_point.translate((int) delta_x, (int) delta_y);
                select_second_point.translate((int) delta_x, (int) delta_y);
                for (Control pellet : select_controls) {
                    pellet.setPosition(pellet.getPosX() + (int) delta_x, pellet.getPosY() + (int) delta_y);
                    this.setConfChange();
                }
                for (Point point : select_chains_point) {
                    point.translate((int) delta_x, (int) delta_y);
                }

                select_drag_start.translate((int) delta_x, (int) delta_y);
                evt.consume();
                resetDesktop();
                this.updateUI();
            }
        } else if (evt.getX() / scale_factor >= 5.0 && evt.getX() / scale_factor <= image_size_width - 5 && evt.getY() / scale_factor >= 5.0 && evt.getY() / scale_factor <= image_size_height - 5) {

            boolean abbruch = false;
            for (int index = 0; index < ConnectList.size(); index++) {
                Connect connect = ConnectList.get(index);
                java.awt.Point point1 = new java.awt.Point((int) (evt.getX() / scale_factor), (int) (evt.getY() / scale_factor));
                // Only the first wire whose point was marked by a press within 3 units is edited.
                // A plain drag replaces that list entry with a new Point at the cursor.
                if (connect.get_highlighted_point() != -1) {
                    if (evt.isControlDown() == false && evt.isAltDown() == false) {
                        connect.get_point_list().set(connect.get_highlighted_point(), point1);
                        setConfChange();
                    } else {
                        // With Ctrl or Alt held, the neighbours are found first. The previous one
                        // is head a's pin, or the preceding bend point if there is one. The next
                        // one is head b's pin, or the following bend point if there is one.
                        int index_point = connect.get_highlighted_point();
                        //Abstand zum Startpunkt unterhalb von 5 Pixel.
                        java.awt.Point prev_point = new java.awt.Point();
                        java.awt.Point next_point = new java.awt.Point();
                        java.awt.Point real_point = connect.get_point_list().get(index_point);
                        for (Control control : ControlList) {
                            if (control.getId_hash() == connect.get_head_a_id_hash()) {
                                prev_point.x = control.getConnectPinX(connect.get_head_a_input(), connect.get_head_a_output());
                                prev_point.y = control.getConnectPinY(connect.get_head_a_input(), connect.get_head_a_output());
                            }
                        }
                        if (index_point > 0) {
                            prev_point = connect.get_point_list().get(index_point - 1);
                        }
                        for (Control control : ControlList) {
                            if (control.getId_hash() == connect.get_head_b_id_hash()) {
                                next_point.x = control.getConnectPinX(connect.get_head_b_input(), connect.get_head_b_output());
                                next_point.y = control.getConnectPinY(connect.get_head_b_input(), connect.get_head_b_output());
                            }
                        }
                        if (index_point < connect.get_point_list().size() - 1) {
                            next_point = connect.get_point_list().get(index_point + 1);
                        }
                        // Ctrl snaps each axis to a neighbour whose coordinate lies within 5 units
                        // of the point's position before this move, not the cursor's. Next is
                        // tested after previous, so it wins. Example: prev (100,50), point
                        // (103,80), cursor (110,82) gives the new point (100,82).
                        if (evt.isControlDown() == true && evt.isAltDown() == false) {
                            java.awt.Point new_point = point1;
                            if (Math.abs((prev_point.x - real_point.x)) < 5) {
                                new_point.x = prev_point.x;
                            }
                            if (Math.abs((prev_point.y - real_point.y)) < 5) {
                                new_point.y = prev_point.y;
                            }
                            if (Math.abs((next_point.x - real_point.x)) < 5) {
                                new_point.x = next_point.x;
                            }
                            if (Math.abs((next_point.y - real_point.y)) < 5) {
                                new_point.y = next_point.y;
                            }
                            connect.get_point_list().set(connect.get_highlighted_point(), new_point);
                            setConfChange();
                        }
                        // Alt compares the point's old position with every bend point of every
                        // non-highlighted wire. Each comparison overwrites new_point, so the last
                        // point examined decides: its coordinates if it lies within 5 units on
                        // both axes, otherwise the cursor.
                        if (evt.isControlDown() == false && evt.isAltDown() == true) {
                            java.awt.Point new_point = point1;
                            int idx2;
                            for (Connect ConnectList1 : ConnectList) {
                                if (!ConnectList1.get_highlighted()) {
                                    for (idx2 = 0; idx2 < ConnectList1.get_point_list().size(); idx2++) {
                                        java.awt.Point found_point = ConnectList1.get_point_list().get(idx2);
                                        if (Math.abs((found_point.x - real_point.x)) < 5 && Math.abs((found_point.y - real_point.y)) < 5) {
                                            new_point.x = found_point.x;
                                            new_point.y = found_point.y;
                                        } else {
                                            new_point.x = point1.x;
                                            new_point.y = point1.y;
                                        }
                                    }
                                }
                            }
                            connect.get_point_list().set(connect.get_highlighted_point(), new_point);
                            setConfChange();
                        }
                    }
                    // Setting index to the list size ends the scan after the first edited wire.
                    // abbruch stops the rubber-band update below.
                    connect.set_dragged();
                    resetDesktop();
                    index = ConnectList.size();
                    abbruch = true;
                }
                resetDesktop();

                this.updateUI();

            }
            // No bend point moved. A wire drag in progress updates its end point, and otherwise
            // the rubber-band fields are reset to -1.
            if (abbruch == false) {
                if (start_line_id.compareTo("") != 0) {
                    ende_line_x = (int) (evt.getX() / scale_factor);
                    ende_line_y = (int) (evt.getY() / scale_factor);
                    setConfChange();
                    resetDesktop();
                    this.updateUI();
                } else {
                    start_line_id = "";
                    start_line_x = -1;
                    start_line_y = -1;
                    ende_line_x = -1;
                    ende_line_y = -1;
                }
            }
        }
    }

    /**
     * Hover. Repaints while a block is being placed. Clears every wire highlight, then, unless the
     * cursor is over some block's main area, highlights every wire within 4 units of it, so
     * several wires can light up at once.
     */
    private void formMouseMoved(java.awt.event.MouseEvent evt) {
        if (select_new_control != null && evt != null) {
            resetDesktop();
            this.updateUI();
        }
        if (evt != null) {
            for (Connect connect : ConnectList) {
                if (connect.get_highlighted()) {
                    resetDesktop();
                }
                connect.unset_highlighted();
            }
            int zaehle_controls = 0;
            for (Control ControlList1 : ControlList) {
                if (ControlList1.isMouseOverMain((int) (evt.getX() / scale_factor), (int) (evt.getY() / scale_factor))) {
                    zaehle_controls++;
                }
            }
            if (zaehle_controls == 0) {
                for (int index = ConnectList.size() - 1; index >= 0; index--) {
                    Connect connect = ConnectList.get(index);
                    Polygon polygon = fillPath(connect);
                    java.awt.geom.Point2D point = new java.awt.geom.Point2D.Double(evt.getX() / scale_factor, evt.getY() / scale_factor);

                    double abstand = connect.get_distance_point_connect_line(point, polygon);
                    if (abstand <= 4.0) {
                        connect.set_highlighted();
                        resetDesktop();
                    }
                }
            }
        }
    }

    /**
     * Every context item is hidden on each press. The right-click branches below and
     * formMouseClicked show only the ones that fit. The four alignment items are reset to visible,
     * because their visibility is governed by the hidden submenu that holds them.
     */
    private void formMousePressed(java.awt.event.MouseEvent evt) {

        menu_item_insert.setVisible(false);
        jMenuItem_DelAreaPoint.setVisible(false);
        jMenuItem_DelAreaLine.setVisible(false);
        jMenuItem_DelAreaControl.setVisible(false);
        jMenuItem_Point_Add.setVisible(false);
        jMenuItem_Points_Delete.setVisible(false);
        jMenuItem_Line_Info.setVisible(false);
        jMenuItem_Line_Delete.setVisible(false);
        jMenuItem_Line_Route.setVisible(false);
        jMenu_FB.setVisible(false);
        jMenu_FB_Ausrichtung.setVisible(false);
        jMenuItem_AlignmentRight.setVisible(true);
        jMenuItem_AlignmentLeft.setVisible(true);
        jMenuItem_AlignmentTop.setVisible(true);
        jMenuItem_AlignmentBottom.setVisible(true);
        jMenu_FB_Verteilung.setVisible(false);

        // Any press ends placement at the position last set by paintComponent. For the listed
        // block types the window returned by get_plotter is made visible, and for ModbusClient
        // also get_notaus.
        if (select_new_control != null) {
            if (Elektromotor.class.isInstance(select_new_control)) {
                Elektromotor element = (Elektromotor) select_new_control;
                element.get_plotter().setVisible(true);
            }
            if (Lufterhitzer.class.isInstance(select_new_control)) {
                Lufterhitzer element = (Lufterhitzer) select_new_control;
                element.get_plotter().setVisible(true);
            }
            if (Rolltreppe.class.isInstance(select_new_control)) {
                Rolltreppe element = (Rolltreppe) select_new_control;
                element.get_plotter().setVisible(true);
            }
            if (Tanksystem.class.isInstance(select_new_control)) {
                Tanksystem element = (Tanksystem) select_new_control;
                element.get_plotter().setVisible(true);
            }
            if (Zugangstor.class.isInstance(select_new_control)) {
                Zugangstor element = (Zugangstor) select_new_control;
                element.get_plotter().setVisible(true);
            }
            if (Umsetzer.class.isInstance(select_new_control)) {
                Umsetzer element = (Umsetzer) select_new_control;
                element.get_plotter().setVisible(true);
            }
            if (Fallmagazin.class.isInstance(select_new_control)) {
                Fallmagazin element = (Fallmagazin) select_new_control;
                element.get_plotter().setVisible(true);
            }
            if (Transportband.class.isInstance(select_new_control)) {
                Transportband element = (Transportband) select_new_control;
                element.get_plotter().setVisible(true);
            }
            if (Parkhaus.class.isInstance(select_new_control)) {
                Parkhaus element = (Parkhaus) select_new_control;
                element.get_plotter().setVisible(true);
            }
            if (Ampel.class.isInstance(select_new_control)) {
                Ampel element = (Ampel) select_new_control;
                element.get_plotter().setVisible(true);
            }
            if (YTSchreiber.class.isInstance(select_new_control)) {
                YTSchreiber element = (YTSchreiber) select_new_control;
                element.get_plotter().setVisible(true);
            }
            if (AS.class.isInstance(select_new_control)) {
                AS element = (AS) select_new_control;
                element.get_plotter().setVisible(true);
            }
            if (ModbusClient.class.isInstance(select_new_control)) {
                ModbusClient element = (ModbusClient) select_new_control;
                element.get_plotter().setVisible(true);
                element.get_notaus().setVisible(true);
            }

            select_new_control = null;
        }

        // Pin, wire and point handling runs only when the press is not on any block's main area.
        int zaehle_controls = 0;
        for (Control ControlList1 : ControlList) {
            if (ControlList1.isMouseOverMain((int) (evt.getX() / scale_factor), (int) (evt.getY() / scale_factor))) {
                zaehle_controls++;
            }
        }
        if (zaehle_controls == 0) {
            // Scans blocks whose whole area, pins included, contains the cursor. A hit on an input
            // or output pin starts a wire at the cursor. A block under the cursor with no pin
            // there ends the scan by setting the index to the list size.
            for (int index1=0; index1<ControlList.size(); index1++) {
                if (ControlList.get(index1).isMouseOverAll((int) (evt.getX()/scale_factor), (int) (evt.getY()/scale_factor))) {
                    int input =  ControlList.get(index1).isMouseOverInput((int)(evt.getX()/scale_factor), (int)(evt.getY()/scale_factor));
                    int output = ControlList.get(index1).isMouseOverOutput((int)(evt.getX()/scale_factor), (int)(evt.getY()/scale_factor));
                    if (input!=-1 || output!=-1) {
                        start_line_x=(int)(evt.getX()/scale_factor);
                        start_line_y=(int)(evt.getY()/scale_factor);
                        ende_line_x = -1;
                        ende_line_y = -1;
                        start_line_id=ControlList.get(index1).getId();
                    } else {
                        index1 = ControlList.size();
                    }
                }
            }
            // A bend point within 3 units becomes the wire's highlighted point, which
            // formMouseDragged then moves. Only the first such point per wire is marked.
            for (Connect connect : ConnectList) {
                java.awt.geom.Point2D point1 = new java.awt.geom.Point2D.Double((int) (evt.getX() / scale_factor), (int) (evt.getY() / scale_factor));
                for (int internal_index = 0; internal_index < connect.get_point_list().size(); internal_index++) {
                    java.awt.geom.Point2D point2 = new java.awt.geom.Point2D.Double(connect.get_point_list().get(internal_index).x, connect.get_point_list().get(internal_index).y);
                    double abstand = point2.distance(point1);
                    if (abstand <= 3.0) {
                        connect.set_highlighted_point(internal_index);
                        internal_index = connect.get_point_list().size();
                    }
                }
            }

            // A left double-click inserts a bend point where the cursor touches a segment. Segment
            // k of the polygon runs between list points k-2 and k-1, with the pins at the ends, so
            // insertion at k-1 falls between them. Example: polygon [pinA, P0, P1, pinB], click on
            // P0 to P1 (k=2), and the new point lands at index 1.
            if (evt.getButton() == MouseEvent.BUTTON1 && evt.getClickCount() == 2) {
                for (Connect connect : ConnectList) {
                    Polygon polygon = fillPath(connect);
                    java.awt.geom.Point2D point = new java.awt.geom.Point2D.Double((int) (evt.getX() / scale_factor), (int) (evt.getY() / scale_factor));
                    double abstand = 0.0;
                    for (int internal_index = 1; internal_index < polygon.npoints; internal_index++) {
                        java.awt.geom.Line2D line = new java.awt.geom.Line2D.Double();
                        line.setLine(polygon.xpoints[internal_index - 1], polygon.ypoints[internal_index - 1], polygon.xpoints[internal_index], polygon.ypoints[internal_index]);
                        // The first segment sets the distance with ptSegDist. Later segments are
                        // compared by ptLineDist, the distance to the unbounded line, and store
                        // ptSegDist when smaller.
                        if (internal_index == 1) {
                            abstand = line.ptSegDist(point);
                        } else {
                            if (line.ptLineDist(point) < abstand) {
                                abstand = line.ptSegDist(point);
                            }
                        }
                        if (abstand <= 3.0) {
                            resetDesktop();
                            java.awt.Point point_insert = new java.awt.Point();
                            point_insert.x = (int) (evt.getX() / scale_factor);
                            point_insert.y = (int) (evt.getY() / scale_factor);
                            connect.get_point_list().add(internal_index - 1, point_insert);
                            internal_index = polygon.npoints;
                            setConfChange();
                        }
                    }
                }
            }

            boolean abbruch = false;
            // Right click. A bend point within 4 units opens the popup with only the point delete
            // item. Otherwise a segment within 3 units opens the wire items and records the wire,
            // click position and insert index for the actions.
            if (evt.getButton() == MouseEvent.BUTTON3 && evt.getClickCount() == 1) {
                for (int index = 0; index < ConnectList.size(); index++) {
                    Connect connect = ConnectList.get(index);
                    java.awt.geom.Point2D point1 = new java.awt.geom.Point2D.Double((int) (evt.getX() / scale_factor), (int) (evt.getY() / scale_factor));
                    for (int internal_index = 0; internal_index < connect.get_point_list().size(); internal_index++) {
                        java.awt.geom.Point2D point2 = new java.awt.geom.Point2D.Double(connect.get_point_list().get(internal_index).x, connect.get_point_list().get(internal_index).y);
                        double abstand = point2.distance(point1);
                        if (abstand <= 4.0) {
                            clearSelectBox();
                            resetDesktop();

                            selected_point_to_delete = connect.get_point_list().get(internal_index);
                            menu_item_insert.setVisible(false);
                            menu_separator.setVisible(false);
                            jMenuItem_Point_Delete.setVisible(true);
                            PopupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
                            PopupMenu.pack();
                            evt.consume();
                            internal_index = connect.get_point_list().size();
                            index = ConnectList.size();
                            abbruch = true;
                        }
                    }
                }
                if (abbruch == false) {
                    for (int index = 0; index < ConnectList.size(); index++) {
                        Connect connect = ConnectList.get(index);
                        Polygon polygon = fillPath(connect);
                        java.awt.geom.Point2D point = new java.awt.geom.Point2D.Double((int) (evt.getX() / scale_factor), (int) (evt.getY() / scale_factor));
                        double abstand = 0.0;
                        for (int internal_index = 1; internal_index < polygon.npoints; internal_index++) {
                            java.awt.geom.Line2D line = new java.awt.geom.Line2D.Double();
                            line.setLine(polygon.xpoints[internal_index - 1], polygon.ypoints[internal_index - 1], polygon.xpoints[internal_index], polygon.ypoints[internal_index]);
                            if (internal_index == 1) {
                                abstand = line.ptSegDist(point);
                            } else {
                                if (line.ptLineDist(point) < abstand) {
                                    abstand = line.ptSegDist(point);
                                }
                            }
                            if (abstand <= 3.0) {
                                clearSelectBox();
                                resetDesktop();

                                menu_item_insert.setVisible(false);
                                menu_separator.setVisible(false);

                                jMenuItem_Point_Delete.setVisible(false);
                                jMenuItem_Point_Add.setVisible(true);
                                jMenuItem_Line_Info.setVisible(true);
                                jMenuItem_Line_Delete.setVisible(true);
                                jMenuItem_Line_Route.setVisible(true);
                                // Deleting all points is offered only when the wire has at least
                                // one bend point.
                                if (connect.get_point_list().size() > 0) {
                                    jMenuItem_Points_Delete.setVisible(true);
                                }
                                PopupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
                                PopupMenu.pack();
                                evt.consume();

                                selected_connect = ConnectList.get(index);
                                selected_connect_point = new java.awt.Point((int) (evt.getX() / scale_factor), (int) (evt.getY() / scale_factor));
                                selected_connect_point_index = internal_index - 1;

                                internal_index = polygon.npoints;
                                index = ConnectList.size();
                            }
                        }
                    }
                }
            }

            // Highlights only the first wire in list order within 3 units of the press.
            for (Connect connect : ConnectList) {
                Polygon polygon = fillPath(connect);
                java.awt.geom.Point2D point = new java.awt.geom.Point2D.Double((int) (evt.getX() / scale_factor), (int) (evt.getY() / scale_factor));

                double abstand = connect.get_distance_point_connect_line(point, polygon);
                if (abstand <= 3.0) {
                    connect.set_highlighted();
                    resetDesktop();
                    break;
                }
            }
        }

        // A left single click either starts a new rubber-band box or works on a ready one. A new
        // box starts only when no box is ready, the click is not over any block's area and is at
        // least 5 units from every bend point. On a ready box, a click inside arms dragging and a
        // click outside discards the box.
        if (evt.getButton() == MouseEvent.BUTTON1 && evt.getClickCount() == 1) {
            boolean intern_start_select = true;
            if (select_box_ready == false) {
                int idx;
                for (idx = ControlList.size() - 1; idx >= 0; idx--) {
                    Control element = ControlList.get(idx);
                    if (element.isMouseOverAll((int) (evt.getX() / scale_factor), (int) (evt.getY() / scale_factor))) {
                        intern_start_select = false;
                    }
                }
                for (idx = ConnectList.size() - 1; idx >= 0; idx--) {
                    List<java.awt.Point> points = ConnectList.get(idx).get_point_list();
                    for (java.awt.Point point : points) {
                        if (point.distance((int) (evt.getX() / scale_factor), (int) (evt.getY() / scale_factor)) < 5.0) {
                            intern_start_select = false;
                        }
                    }
                }
                if (intern_start_select && select_box == false) {
                    select_box = true;
                    select_box_ready = false;
                    select_first_point.setLocation(evt.getX() / scale_factor, evt.getY() / scale_factor);
                    select_second_point.setLocation((int) (evt.getX() / scale_factor), (int) (evt.getY() / scale_factor));
                }
            } else if (select_box_ready == true) {
                Polygon p1 = new Polygon();
                p1.addPoint((int) select_first_point.getX(), (int) select_first_point.getY());
                p1.addPoint((int) select_second_point.getX(), (int) select_first_point.getY());
                p1.addPoint((int) select_second_point.getX(), (int) select_second_point.getY());
                p1.addPoint((int) select_first_point.getX(), (int) select_second_point.getY());
                p1.addPoint((int) select_first_point.getX(), (int) select_first_point.getY());
                if (p1.contains(evt.getX() / scale_factor, evt.getY() / scale_factor)) {
                    select_box_dragg = true;
                    select_drag_start.setLocation(evt.getX() / scale_factor, evt.getY() / scale_factor);
                } else {
                    select_box = false;
                    select_box_ready = false;
                    select_box_dragg = false;
                    select_first_point.setLocation(0, 0);
                    select_second_point.setLocation(0, 0);
                }
            }
        }

        this.updateUI();
    }

    /**
     * Automatische Generation der Leitungswegoptimierung
     *
     * @param value true bedeutet automatische Generierung einschalten
     */
    public void setAutoRoute(boolean value) {
        auto_route = value;
    }

    private void formMouseReleased(java.awt.event.MouseEvent evt) {

        // The first release after drawing collects blocks whose whole rectangle lies inside the
        // box and bend points whose 10 by 10 square lies inside. Releases after moving a ready box
        // keep the collected lists.
        if (select_box == true) {
            if (select_box_ready == false) {
                select_controls.clear();
                select_chains_point.clear();
                Rectangle box = new Rectangle();
                box.setFrameFromDiagonal(select_first_point.getX(), select_first_point.getY(), select_second_point.getX(), select_second_point.getY());
                for (Control element : ControlList) {
                    Rectangle pellet_box = new Rectangle();
                    pellet_box.setFrameFromDiagonal(element.getPosX(), element.getPosY(), element.getPosX() + element.getWidth(), element.getPosY() + element.getHeight());
                    if (box.contains(pellet_box)) {
                        select_controls.add(element);
                    }
                }
                for (Connect element : ConnectList) {
                    for (int idy = 0; idy < element.get_point_list().size(); idy++) {
                        java.awt.Point point = element.get_point_list().get(idy);
                        Rectangle pellet_box = new Rectangle();
                        pellet_box.setFrameFromDiagonal(point.x - 5, point.y - 5, point.x + 5, point.y + 5);
                        if (box.contains(pellet_box)) {
                            select_chains_point.add(point);
                        }
                    }
                }
            }
            select_box_ready = true;
        } else {
            // -2 marks a pin not yet resolved. The isMouseOver methods return -1 for "no pin of
            // this kind", so a valid end has one index at -1 and the other at 0 or above.
            int start_input = -2;
            int start_output = -2;
            int ende_input = -2;
            int ende_output = -2;
            // Only a drag that started on a pin and moved at least once produces a wire.
            if (start_line_id.compareTo("")!=0 && start_line_x!=-1 && start_line_y!=-1 && ende_line_x!=-1 && ende_line_y!=-1) {
                boolean alternate_ready=false;
               // The first block in list order under the start point, which is the topmost one
               // drawn, supplies the start pin indexes and overwrites start_line_id with its id.
               for (Control ControlList1 : ControlList) {
                    if (!alternate_ready) {
                        Control control = ControlList1;
                        if (control.isMouseOverAll(start_line_x, start_line_y)) {
                            alternate_ready=true;
                            start_input = control.isMouseOverInput(start_line_x, start_line_y);
                            start_output = control.isMouseOverOutput(start_line_x, start_line_y);
                            start_line_id = control.getId();
                        } 
                    }
               }
               alternate_ready=false;
               for (Control ControlList1 : ControlList) {
                    if (!alternate_ready) {
                        Control control = ControlList1;
                        if (control.isMouseOverAll(ende_line_x, ende_line_y)) {
                            alternate_ready=true;
                            ende_input = control.isMouseOverInput(ende_line_x, ende_line_y);
                            ende_output = control.isMouseOverOutput(ende_line_x, ende_line_y);
                            ende_line_id = control.getId();
                        } 
                    }
               }
               // The end lies on a block but not on one of its pins, so the attempt is dropped. If
               // the end is on no block at all, the ende values stay -2 and the check below blocks
               // it instead.
               if (ende_input==-1 && ende_output==-1) { 
                   start_input = -2;
                   start_output = -2;
                   ende_input = -2;
                   ende_output = -2;
                   start_line_id = "";
                   ende_line_id = "";
               }
                if (start_input != -2 && start_output != -2 && ende_input != -2 && ende_output != -2){
                    Connect new_connect = new Connect();
                    new_connect.set_head_a_id(start_line_id);
                    new_connect.set_head_a_input(start_input);
                    new_connect.set_head_a_output(start_output);
                    new_connect.set_head_b_id(ende_line_id);
                    new_connect.set_head_b_input(ende_input);
                    new_connect.set_head_b_output(ende_output);
                    // An input pin at either end counts as occupied if any existing wire already
                    // uses that input index on that block, at either head. Outputs are not
                    // checked, so one output may feed several wires.
                    boolean found_double_input = false;
                    for (Connect connect : ConnectList) {
                        if (start_input >= 0) {
                            if (start_input == connect.get_head_a_input() && start_line_id.compareTo(connect.get_head_a_id()) == 0) {
                                found_double_input = true;
                            }
                            if (start_input == connect.get_head_b_input() && start_line_id.compareTo(connect.get_head_b_id()) == 0) {
                                found_double_input = true;
                            }
                        }
                        if (ende_input >= 0) {
                            if (ende_input == connect.get_head_a_input() && ende_line_id.compareTo(connect.get_head_a_id()) == 0) {
                                found_double_input = true;
                            }
                            if (ende_input == connect.get_head_b_input() && ende_line_id.compareTo(connect.get_head_b_id()) == 0) {
                                found_double_input = true;
                            }
                        }
                    }
                    // Checks run in this order: same block, two inputs, two outputs, occupied
                    // input. Because -2 was excluded above, start_input != -1 together with
                    // ende_input != -1 means both ends are inputs.
                    if (start_line_id.compareTo(ende_line_id) == 0) {
                        Object[] options = {"OK"};
                        JOptionPane.showOptionDialog(this.getParent(),
                                "Die Ein- und Ausg\u00e4nge eines Bausteins k\u00f6nnen nicht verbunden werden.",
                                "Neue Verbindung", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                    } else if (start_input != -1 && ende_input != -1) {
                        Object[] options = {"OK"};
                        JOptionPane.showOptionDialog(this.getParent(),
                                "Es k\u00f6nnen nicht zwei Eing\u00e4nge miteinander verbunden werden.",
                                "Neue Verbindung", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                    } else if (start_output != -1 && ende_output != -1) {
                        Object[] options = {"OK"};
                        JOptionPane.showOptionDialog(this.getParent(),
                                "Es k\u00f6nnen nicht zwei Ausg\u00e4nge miteinander verbunden werden.",
                                "Neue Verbindung", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                    } else if (found_double_input == true) {
                        Object[] options = {"OK"};
                        JOptionPane.showOptionDialog(this.getParent(),
                                "Der Eingang ist bereits belegt.",
                                "Neue Verbindung", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                    } else {
                        omni.getWriteLock().lock();
                        try {
                            String id_1 = start_line_id;
                            String id_1_mode = "";
                            Value id_1_value = null;
                            String id_2 = ende_line_id;
                            String id_2_mode = "";
                            Value id_2_value = null;
                            // Finds the observer Value of each end's pin. If either is null, the
                            // wire is silently not added. If their IO modes differ, the wire is
                            // refused unless one side reports isBoth.
                            for (Control ControlList2 : ControlList) {
                               if (ControlList2.getId().compareTo(id_1) == 0) {
                                    int id_1_in = new_connect.get_head_a_input();
                                    int id_1_out = new_connect.get_head_a_output();
                                    for (Control ControlList1 : ControlList) {
                                        if (ControlList1.getId().compareTo(id_1) == 0) {
                                            id_1_value = ControlList1.getObserverValue(id_1_in, id_1_out);
                                        }
                                    }
                                }
                                if (ControlList2.getId().compareTo(id_2) == 0) {
                                    int id_2_in = new_connect.get_head_b_input();
                                    int id_2_out = new_connect.get_head_b_output();
                                    for (Control ControlList1 : ControlList) {
                                        if (ControlList1.getId().compareTo(id_2) == 0) {
                                            id_2_value = ControlList1.getObserverValue(id_2_in, id_2_out);
                                        }
                                    }
                                }
                            }
                            if (id_1_value == null || id_2_value == null) {
                            } else if (id_1_value.getIOMode().compareTo(id_2_value.getIOMode()) != 0 && (id_1_value.isBoth() == false && id_2_value.isBoth() == false)) {
                                Object[] options = {"OK"};
                                JOptionPane.showOptionDialog(this.getParent(),
                                        "Analoge Ger\u00e4te k\u00f6nnen, bis auf Anzeige-Ger\u00e4te, nicht mit digitalen Ger\u00e4ten kombiniert werden.",
                                        "Neue Verbindung", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                            } else {
                                // After adding the wire, every wire's Value receives the packet of
                                // its output end's block value. Then every block input tied to a
                                // wire is set to that wire's Value object. The whole list is
                                // refreshed, not just the new wire.
                                ConnectList.add(new_connect);
                                // Setzen des Values der Leiter mit den jeweiligen Connect_Points der Baustein
                                for (Connect connect : ConnectList) {
                                    if (connect.get_head_a_output() != -1) {
                                        for (Control control : ControlList) {
                                            if (control.getId().compareTo(connect.get_head_a_id()) == 0) {
                                                Value output_value = control.getValue(connect.get_head_a_output());
                                                connect.get_value().putPacket(output_value.getPacket());
                                            }
                                        }
                                    }
                                    if (connect.get_head_b_output() != -1) {
                                        for (Control control : ControlList) {
                                            if (control.getId().compareTo(connect.get_head_b_id()) == 0) {
                                                connect.get_value().putPacket(control.getValue(connect.get_head_b_output()).getPacket());
                                            }
                                        }
                                    }
                                }
                                // Setzen der Input's der Bausteine aus den Leitern 
                                for (Connect connect : ConnectList) {
                                    if (connect.get_head_b_input() != -1) {
                                        for (Control control : ControlList) {
                                            if (control.getId().compareTo(connect.get_head_b_id()) == 0) {
                                                control.setValue(connect.get_head_b_input(), connect.get_value());
                                            }
                                        }
                                    }
                                    if (connect.get_head_a_input() != -1) {
                                        for (Control control : ControlList) {
                                            if (control.getId().compareTo(connect.get_head_a_id()) == 0) {
                                                control.setValue(connect.get_head_a_input(), connect.get_value());
                                            }
                                        }
                                    }
                                }
                                // Reuses the route menu action with a null event, which is never
                                // read, after pointing selected_connect at the new wire.
                                if (auto_route) {
                                    selected_connect = new_connect;
                                    jMenuItem_Line_RouteActionPerformed(null);
                                }
                                setConfChange();
                            }
                        } finally {
                            omni.getWriteLock().unlock();
                        }
                    }

                }
                // Runs after every wire attempt, accepted or refused. It resets the rubber-band,
                // clears all point, highlight and drag flags, then highlights the first wire
                // within 3 units of the release point.
                resetDesktop();
                start_line_id = "";
                start_line_x = -1;
                start_line_y = -1;
                ende_line_x = -1;
                ende_line_y = -1;
                for (Connect connect : ConnectList) {
                    connect.reset_highlighted_point();
                    connect.unset_highlighted();
                    connect.unset_dragged();
                }
                for (Connect connect : ConnectList) {
                    Polygon polygon = fillPath(connect);
                    java.awt.geom.Point2D point = new java.awt.geom.Point2D.Double((int) (evt.getX() / scale_factor), (int) (evt.getY() / scale_factor));

                    double abstand = connect.get_distance_point_connect_line(point, polygon);
                    if (abstand <= 3.0) {
                        connect.set_highlighted();
                        resetDesktop();
                        break;
                    }
                }

            } else {
                // A release with no wire drag in progress, for example after moving a bend point,
                // only clears the per-wire flags.
                for (Connect connect : ConnectList) {
                    connect.reset_highlighted_point();
                    connect.unset_highlighted();
                    connect.unset_dragged();
                }
            }
            this.updateUI();
        }
    }

    /**
     * Leaving the canvas clears wire highlights. Moving the panel or resizing an ancestor only
     * forces a repaint, which also reapplies the auto-fit scale.
     */
    private void formMouseExited(java.awt.event.MouseEvent evt) {
        for (Connect connect : ConnectList) {
            connect.unset_highlighted();
        }
        resetDesktop();
        this.updateUI();
    }

    private void formComponentMoved(java.awt.event.ComponentEvent evt) {
        resetDesktop();
        this.updateUI();
    }

    private void formAncestorResized(java.awt.event.HierarchyEvent evt) {
        resetDesktop();
        this.updateUI();
    }

    /**
     * Builds the right-click menu for a ready selection. Paste appears whenever the copy source is
     * still in ControlList, compared by identity. Selection items appear only when the click is
     * inside a ready box: align needs at least 2 blocks and distribute at least 3.
     */
    private void formMouseClicked(java.awt.event.MouseEvent evt) {
        
        if (evt.getButton() == MouseEvent.BUTTON3 && evt.getClickCount() == 1) {
            menu_item_insert.setVisible(false);
            jMenuItem_DelAreaPoint.setVisible(false);
            jMenuItem_DelAreaLine.setVisible(false);
            jMenuItem_DelAreaControl.setVisible(false);
            jMenuItem_Point_Delete.setVisible(false);
            jMenu_FB.setVisible(false);
            jMenu_FB_Verteilung.setVisible(false);
            jMenu_FB_Ausrichtung.setVisible(false);
            boolean found_selected_copy_control = false;
            boolean show_popup_menue = false;
            for (int index = 0; index < getControlList().size(); index++) {
                if (getControlList().get(index) == select_copy_control) {
                    found_selected_copy_control = true;
                }
            }
            if (this.select_box == true && this.select_box_ready == true) {
                Polygon p1 = new Polygon();
                p1.addPoint((int) select_first_point.getX(), (int) select_first_point.getY());
                p1.addPoint((int) select_second_point.getX(), (int) select_first_point.getY());
                p1.addPoint((int) select_second_point.getX(), (int) select_second_point.getY());
                p1.addPoint((int) select_first_point.getX(), (int) select_second_point.getY());
                p1.addPoint((int) select_first_point.getX(), (int) select_first_point.getY());
                if (p1.contains((int) (evt.getX() / scale_factor), (int) (evt.getY() / scale_factor))) {
                    if (!select_chains_point.isEmpty()) {
                        jMenuItem_DelAreaPoint.setVisible(true);
                        show_popup_menue = true;
                    }
                    if (countDelAreaLine() > 0) {
                        jMenuItem_DelAreaLine.setVisible(true);
                        show_popup_menue = true;
                    }
                    if (!select_controls.isEmpty()) {
                        if (select_controls.size() > 1) {
                            jMenu_FB_Ausrichtung.setVisible(true);
                        }
                        if (select_controls.size() > 2) {
                            jMenu_FB_Verteilung.setVisible(true);
                        }
                        jMenu_FB.setVisible(true);

                        jMenuItem_DelAreaControl.setVisible(true);
                        show_popup_menue = true;
                    }
                }
            }
            if (found_selected_copy_control) {
                menu_item_insert.setVisible(true);
                show_popup_menue = true;
            }

            // Counts visible menu entries. JMenu extends JMenuItem, so submenus count too. The
            // separator is shown only when paste and at least one other entry are visible.
            int counter_visible = 0;
            MenuElement subElement;
            JMenuItem tempItem;
            for (int indexI = 0; indexI < PopupMenu.getSubElements().length; indexI++) {
                subElement = PopupMenu.getSubElements()[indexI];
                if (JMenuItem.class.isInstance(subElement)) {
                    tempItem = (JMenuItem) subElement;
                    if (tempItem.isVisible()) {
                        counter_visible++;
                    }
                }
            }
            if (counter_visible >= 2 && found_selected_copy_control) {
                menu_separator.setVisible(true);
            } else {
                menu_separator.setVisible(false);
            }

            // No popup opens when nothing applies, for example a right click on empty canvas with
            // no copy source.
            if (show_popup_menue == true) {
                PopupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
                PopupMenu.pack();
                evt.consume();
            }
        }
    }

    /**
     * Ctrl+V pastes through the same listener as the menu. Ctrl with the keypad plus or minus key
     * changes zoom by 0.05, and paintComponent may raise a reduced factor back to the fit value.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.isControlDown() == true && evt.getKeyCode() == KeyEvent.VK_V) {
            java.awt.event.ActionEvent e;
            e = new java.awt.event.ActionEvent(this, 0, "Einf\u00fcgen");
            menuListener.actionPerformed(e);
        }
        if (evt.isControlDown()) {
            if (evt.getExtendedKeyCode() == KeyEvent.VK_ADD) {
                setScaleFactor(getScaleFactor() + 0.05);
                resetDesktop();
                this.updateUI();
            }
            if (evt.getExtendedKeyCode() == KeyEvent.VK_SUBTRACT) {
                setScaleFactor(getScaleFactor() - 0.05);
                resetDesktop();
                this.updateUI();
            }
        }
    }

    /**
     * After confirmation with the first option, each selected point is removed from every wire
     * holding an equal point. remove(Object) drops the first equal entry, and resetting idz
     * rescans that wire.
     */
    private void jMenuItem_DelAreaPointActionPerformed(java.awt.event.ActionEvent evt) {
        String titel, text;
        if (select_chains_point.size() == 1) {
            titel = "L\u00f6schen eines Punktes";
            text = "Es wurde ein Punkt ausgew\u00e4hlt. \nSoll dieser Punkt gel\u00f6scht werden?";
        } else {
            titel = "L\u00f6schen mehrerer Punkte";
            text = "Es wurden mehrere Punkte ausgew\u00e4hlt. \nSollen diese Punkte gel\u00f6scht werden?";
        }
        Object[] options = {"Ja", "Nein"};
        int n = javax.swing.JOptionPane.showOptionDialog(getParent(),
                text, titel,
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options, options[0]);
        if (n == 0) {
            for (java.awt.Point point : select_chains_point) {
                for (Connect ConnectList1 : ConnectList) {
                    for (int idz = 0; idz < ConnectList1.get_point_list().size(); idz++) {
                        if (ConnectList1.get_point_list().get(idz).equals(point)) {
                            ConnectList1.get_point_list().remove(point);
                            idz = 0;
                        }
                    }
                }
            }
            select_chains_point.clear();
            conf_change = true;
            clearSelectBox();
            resetDesktop();
            this.updateUI();
        }
    }

    /**
     * Counts wires whose every path vertex, both pins and all bend points, lies inside the
     * selection rectangle, borders included. A wire whose pins are not found has no vertices and
     * therefore counts as inside.
     */
    private int countDelAreaLine() {
        int count = 0;
        Rectangle2D rect = new Rectangle2D.Double();
        rect.setFrameFromDiagonal(select_first_point, select_second_point);
        for (int idx = 0; idx < getConnectList().size(); idx++) {
            Connect connect = getConnectList().get(idx);
            Polygon polygon = fillPath(connect);
            boolean toDelete = true;
            for (int idy = 0; idy < polygon.npoints; idy++) {
                if (polygon.xpoints[idy] < rect.getMinX()) {
                    toDelete = false;
                }
                if (polygon.xpoints[idy] > rect.getMaxX()) {
                    toDelete = false;
                }
                if (polygon.ypoints[idy] < rect.getMinY()) {
                    toDelete = false;
                }
                if (polygon.ypoints[idy] > rect.getMaxY()) {
                    toDelete = false;
                }
            }
            if (toDelete) {
                count++;
            }
        }
        return (count);
    }

    /**
     * Deletes the wires counted by countDelAreaLine, using the same inside test, under the write
     * lock. Setting idx to -1 after a removal restarts the scan at 0, so no entry is skipped when
     * the list shifts.
     */
    private void jMenuItem_DelAreaLineActionPerformed(java.awt.event.ActionEvent evt) {
        String titel, text;
        if (countDelAreaLine() == 1) {
            titel = "L\u00f6schen einer Verbindung";
            text = "Es wurde eine Verbindung ausgew\u00e4hlt. \nSoll diese Verbindung gel\u00f6scht werden?";
        } else {
            titel = "L\u00f6schen mehrerer Verbindungen";
            text = "Es wurden mehrere Verbindungen ausgew\u00e4hlt. \nSollen diese Verbindungen gel\u00f6scht werden?";
        }
        Object[] options = {"Ja", "Nein"};
        int n = javax.swing.JOptionPane.showOptionDialog(getParent(),
                text, titel,
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options, options[0]);
        if (n == 0) {
            omni.getWriteLock().lock();
            try {
                Rectangle2D rect = new Rectangle2D.Double();
                rect.setFrameFromDiagonal(select_first_point, select_second_point);
                for (int idx = 0; idx < getConnectList().size(); idx++) {
                    Connect connect = getConnectList().get(idx);
                    Polygon polygon = fillPath(connect);
                    boolean toDelete = true;
                    for (int idy = 0; idy < polygon.npoints; idy++) {
                        if (polygon.xpoints[idy] < rect.getMinX()) {
                            toDelete = false;
                        }
                        if (polygon.xpoints[idy] > rect.getMaxX()) {
                            toDelete = false;
                        }
                        if (polygon.ypoints[idy] < rect.getMinY()) {
                            toDelete = false;
                        }
                        if (polygon.ypoints[idy] > rect.getMaxY()) {
                            toDelete = false;
                        }
                    }
                    if (toDelete) {
                        getConnectList().remove(connect);
                        idx = -1;
                    }
                }
            } finally {
                omni.getWriteLock().unlock();
            }

            conf_change = true;
            clearSelectBox();
            resetDesktop();
            this.updateUI();
        }
    }

    /**
     * Under the write lock, each selected block first loses every wire that names it at either
     * head. Then its plotter is closed, its listener removed, and it leaves ControlList and the
     * selection. Restarting at idx -1 walks the shrinking selection until it is empty.
     */
    private void jMenuItem_DelAreaControlActionPerformed(java.awt.event.ActionEvent evt) {
        String titel, text;
        if (select_controls.size() == 1) {
            titel = "L\u00f6schen eines Funktionsbausteins";
            text = "Es wurde ein Funktionsbaustein ausgew\u00e4hlt. \nSoll dieser Funktionsbaustein gel\u00f6scht werden?";
        } else {
            titel = "L\u00f6schen mehrerer Funktionsbausteine";
            text = "Es wurden mehrere Funktionsbausteine ausgew\u00e4hlt. \nSollen diese Funktionsbausteine gel\u00f6scht werden?";
        }
        Object[] options = {"Ja", "Nein"};
        int n = javax.swing.JOptionPane.showOptionDialog(getParent(),
                text, titel,
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options, options[0]);
        if (n == 0) {
            omni.getWriteLock().lock();
            try {
                for (int idx = 0; idx < select_controls.size(); idx++) {
                    Control pellet = select_controls.get(idx);
                    for (int idz = 0; idz < getConnectList().size(); idz++) {
                        if (getConnectList().get(idz).get_head_a_id().compareTo(pellet.getId()) == 0 || getConnectList().get(idz).get_head_b_id().compareTo(pellet.getId()) == 0) {
                            getConnectList().remove(getConnectList().get(idz));
                            idz = -1;
                        }
                    }
                    pellet.closePlotter();
                    pellet.deleteListener();
                    ControlList.remove(pellet);
                    select_controls.remove(pellet);
                    idx = -1;
                    setConfChange();
                }
            } finally {
                omni.getWriteLock().unlock();
            }

            conf_change = true;
            clearSelectBox();
            resetDesktop();
            this.updateUI();
        }
    }

    /**
     * Removes the recorded point by equals from every wire and clears each wire's highlighted
     * point, so a later drag does not touch a stale index.
     */
    private void jMenuItem_Point_DeleteActionPerformed(java.awt.event.ActionEvent evt) {
        Object[] options = {"Ja", "Nein"};
        int n = javax.swing.JOptionPane.showOptionDialog(getParent(),
                "Soll der Punkt wirklich gel\u00f6scht werden?", "L\u00f6schen eines Punktes",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options, options[0]);

        if (n == 0) {
            for (Connect ConnectList1 : ConnectList) {
                ConnectList1.get_point_list().remove(selected_point_to_delete);
                ConnectList1.set_highlighted_point(-1);
            }
            setConfChange();
            resetDesktop();
        }
    }

    private void jMenuItem_Line_DeleteActionPerformed(java.awt.event.ActionEvent evt) {
        Object[] options = {"Ja", "Nein"};
        int n = javax.swing.JOptionPane.showOptionDialog(getParent(),
                "Soll die Verbindung wirklich gel\u00f6scht werden?", "L\u00f6schen einer Verbindung",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options, options[0]);
        if (n == 0) {
            omni.getWriteLock().lock();
            try {
                ConnectList.remove(selected_connect);
            } finally {
                omni.getWriteLock().unlock();
            }
            setConfChange();
            resetDesktop();
        }
    }

    /**
     * Inserts a copy of the clicked position, so later changes to selected_connect_point do not
     * move it. The index recorded on the right click places it between the two ends of the clicked
     * segment.
     */
    private void jMenuItem_Point_AddActionPerformed(java.awt.event.ActionEvent evt) {
        java.awt.Point point_insert = new java.awt.Point(selected_connect_point);
        selected_connect.get_point_list().add(selected_connect_point_index, point_insert);
        setConfChange();
    }

    private void jMenuItem_Points_DeleteActionPerformed(java.awt.event.ActionEvent evt) {
        Object[] options = {"Ja", "Nein"};
        int n = javax.swing.JOptionPane.showOptionDialog(getParent(),
                "Sollen alle Punkte der Verbindung gel\u00f6scht werden?", "L\u00f6schen aller Punkte einer Verbindung",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options, options[0]);

        if (n == 0) {
            selected_connect.get_point_list().clear();
            selected_connect.set_highlighted_point(-1);
            setConfChange();
            resetDesktop();
        }
    }

    /**
     * Right edges are aligned to the largest x plus width. Example: blocks at x 10 width 30 and x
     * 50 width 20 give right 70, and the first block moves to x 40.
     */
    private void jMenuItem_AlignmentRightActionPerformed(java.awt.event.ActionEvent evt) {
        int right = 0;
        for (Control pellet : select_controls) {
            if (right < pellet.getPosX() + pellet.getWidth()) {
                right = pellet.getPosX() + pellet.getWidth();
            }
        }
        for (Control pellet : select_controls) {
            pellet.setPosition(right - pellet.getWidth(), pellet.getPosY());
        }
        conf_change = true;
        setConfChange();
        clearSelectBox();
        resetDesktop();
        this.updateUI();
    }

    private void jMenuItem_AlignmentLeftActionPerformed(java.awt.event.ActionEvent evt) {
        // 10000 starts above any x on a 2000-unit canvas, so the minimum x is always found. Top
        // uses 100000 in the same way.
        int left = 10000;
        for (Control pellet : select_controls) {
            if (left > pellet.getPosX()) {
                left = pellet.getPosX();
            }
        }
        for (Control pellet : select_controls) {
            pellet.setPosition(left, pellet.getPosY());
        }
        conf_change = true;
        setConfChange();
        clearSelectBox();
        resetDesktop();
        this.updateUI();
    }

    private void jMenuItem_AlignmentTopActionPerformed(java.awt.event.ActionEvent evt) {
        int top = 100000;
        for (Control pellet : select_controls) {
            if (top > pellet.getPosY()) {
                top = pellet.getPosY();
            }
        }
        for (Control pellet : select_controls) {
            pellet.setPosition(pellet.getPosX(), top);
        }
        conf_change = true;
        setConfChange();
        clearSelectBox();
        resetDesktop();
        this.updateUI();
    }

    private void jMenuItem_AlignmentBottomActionPerformed(java.awt.event.ActionEvent evt) {
        int bottom = 0;
        for (Control pellet : select_controls) {
            if (bottom < pellet.getPosY() + pellet.getHeight()) {
                bottom = pellet.getPosY() + pellet.getHeight();
            }
        }
        for (Control pellet : select_controls) {
            pellet.setPosition(pellet.getPosX(), bottom - pellet.getHeight());
        }
        conf_change = true;
        setConfChange();
        clearSelectBox();
        resetDesktop();
        this.updateUI();
    }

    /**
     * Sorts by y ascending. For each idx the inner loop swaps with every idy holding a larger y,
     * which leaves the list ascending. The first and last blocks stay fixed, and the inner blocks
     * get equal gaps.
     */
    private void jMenuItem_Assignment_VerticalActionPerformed(java.awt.event.ActionEvent evt) {
        if (select_controls.size() > 2) {
            List<Control> sortedControl = new ArrayList<>();
            for (Control pellet : select_controls) {
                sortedControl.add(pellet);
            }
            Control pellet_a, pellet_b, temp_pellet;
            for (int idx = 0; idx < sortedControl.size(); idx++) {
                for (int idy = 0; idy < sortedControl.size(); idy++) {
                    pellet_a = sortedControl.get(idx);
                    pellet_b = sortedControl.get(idy);
                    if (pellet_a.getPosY() < pellet_b.getPosY()) {
                        temp_pellet = sortedControl.get(idx);
                        sortedControl.set(idx, pellet_b);
                        sortedControl.set(idy, temp_pellet);
                    }
                }
            }
            Control top = sortedControl.get(0);
            Control bottom = sortedControl.get(sortedControl.size() - 1);

            int anzahl = select_controls.size() - 2;
            double abstand_top_bottom = (bottom.getPosY()) - (top.getPosY() + top.getHeight());
            int hoehe_bauteile = 0;
            for (int idx = 1; idx < sortedControl.size() - 1; idx++) {
                hoehe_bauteile = hoehe_bauteile + sortedControl.get(idx).getHeight();
            }

            // Gap is the free height between the top block's bottom and the bottom block's top,
            // less the inner heights, divided by inner count plus one. Example: top y 0 height 20,
            // bottom y 200, one inner block height 40: (180 - 40) / 2 = 70, so the inner block
            // goes to 90 and leaves 70 below it.
            double abstand = (abstand_top_bottom - hoehe_bauteile) / ((double) anzahl + 1.0);
            int pos_y;

            for (int idx = 1; idx < sortedControl.size() - 1; idx++) {
                pos_y = (int) (sortedControl.get(idx - 1).getPosY() + sortedControl.get(idx - 1).getHeight() + abstand);
                sortedControl.get(idx).setPosition(sortedControl.get(idx).getPosX(), pos_y);
            }

            for (int idx = 0; idx < sortedControl.size(); idx++) {
                select_controls.set(idx, sortedControl.get(idx));
            }
            conf_change = true;
            setConfChange();
            clearSelectBox();
            resetDesktop();
            this.updateUI();
        }
    }

    /**
     * Same scheme on the x axis. The leftmost and rightmost blocks stay put, and the inner blocks
     * get equal horizontal gaps based on their widths.
     */
    private void jMenuItem_Assignment_HorizontalActionPerformed(java.awt.event.ActionEvent evt) {
        if (select_controls.size() > 2) {
            List<Control> sortedControl = new ArrayList<>();
            for (Control pellet : select_controls) {
                sortedControl.add(pellet);
            }
            Control pellet_a, pellet_b, temp_pellet;
            for (int idx = 0; idx < sortedControl.size(); idx++) {
                for (int idy = 0; idy < sortedControl.size(); idy++) {
                    pellet_a = sortedControl.get(idx);
                    pellet_b = sortedControl.get(idy);
                    if (pellet_a.getPosX() < pellet_b.getPosX()) {
                        temp_pellet = sortedControl.get(idx);
                        sortedControl.set(idx, pellet_b);
                        sortedControl.set(idy, temp_pellet);
                    }
                }
            }
            Control left = sortedControl.get(0);
            Control right = sortedControl.get(sortedControl.size() - 1);

            int anzahl = select_controls.size() - 2;
            double abstand_left_right = (right.getPosX()) - (left.getPosX() + left.getWidth());
            int breite_bauteile = 0;
            for (int idx = 1; idx < sortedControl.size() - 1; idx++) {
                breite_bauteile = breite_bauteile + sortedControl.get(idx).getWidth();
            }

            double abstand = (abstand_left_right - breite_bauteile) / ((double) anzahl + 1.0);
            int pos_x;

            for (int idx = 1; idx < sortedControl.size() - 1; idx++) {
                pos_x = (int) (sortedControl.get(idx - 1).getPosX() + sortedControl.get(idx - 1).getWidth() + abstand);
                sortedControl.get(idx).setPosition(pos_x, sortedControl.get(idx).getPosY());
            }

            for (int idx = 0; idx < sortedControl.size(); idx++) {
                select_controls.set(idx, sortedControl.get(idx));
            }

            conf_change = true;
            setConfChange();
            clearSelectBox();
            resetDesktop();
            this.updateUI();
        }
    }

    /**
     * Replaces the selected wire's bend points with a default route. OUT is the output pin and IN
     * the input pin. first_input records that head a is the input, so points are listed from head
     * a to head b. If a block is not found, its pin stays (0,0). When OUT.x equals IN.x, no points
     * are added and the wire stays straight.
     */
    private void jMenuItem_Line_RouteActionPerformed(java.awt.event.ActionEvent evt) {
        int abstand = 20;
        selected_connect.get_point_list().clear();
        Point IN = new Point();
        Point OUT = new Point();
        Boolean first_input = false;
        for (Control control : ControlList) {
            if (control.getId().compareTo(selected_connect.get_head_a_id()) == 0) {
                if (selected_connect.get_head_a_input() == -1) {
                    OUT.x = control.getConnectPinX(-1, selected_connect.get_head_a_output());
                    OUT.y = control.getConnectPinY(-1, selected_connect.get_head_a_output());
                } else {
                    IN.x = control.getConnectPinX(selected_connect.get_head_a_input(), -1);
                    IN.y = control.getConnectPinY(selected_connect.get_head_a_input(), -1);
                    first_input = true;
                }
            }
            if (control.getId().compareTo(selected_connect.get_head_b_id()) == 0) {
                if (selected_connect.get_head_b_input() == -1) {
                    OUT.x = control.getConnectPinX(-1, selected_connect.get_head_b_output());
                    OUT.y = control.getConnectPinY(-1, selected_connect.get_head_b_output());
                } else {
                    IN.x = control.getConnectPinX(selected_connect.get_head_b_input(), -1);
                    IN.y = control.getConnectPinY(selected_connect.get_head_b_input(), -1);
                }
            }
        }
        // Output left of input: a Z shape through the middle x. Example: OUT (100,50) and IN
        // (200,90) give (150,50) then (150,90).
        if (OUT.x < IN.x) {
            Point new_point_a = new Point();
            new_point_a.x = OUT.x + (IN.x - OUT.x) / 2;
            new_point_a.y = OUT.y;
            Point new_point_b = new Point();
            new_point_b.x = OUT.x + (IN.x - OUT.x) / 2;
            new_point_b.y = IN.y;
            if (first_input) {
                selected_connect.get_point_list().add(new_point_b);
                selected_connect.get_point_list().add(new_point_a);
            } else {
                selected_connect.get_point_list().add(new_point_a);
                selected_connect.get_point_list().add(new_point_b);
            }
        }
        // Output right of input: the wire loops back. It goes 20 units right of the output, to the
        // middle y, to 20 units left of the input, then to input level. Example: OUT (300,50) and
        // IN (100,150) give (320,50), (320,100), (80,100), (80,150).
        if (OUT.x > IN.x) {
            Point new_point_a = new Point();
            new_point_a.x = OUT.x + (IN.x - OUT.x) / 2;
            new_point_a.y = OUT.y + (IN.y - OUT.y) / 2;
            Point new_point_b = new Point();
            new_point_b.x = OUT.x + (IN.x - OUT.x) / 2;
            new_point_b.y = OUT.y + (IN.y - OUT.y) / 2;
            if (first_input) {
                selected_connect.get_point_list().add(new Point(IN.x - abstand, IN.y));
                selected_connect.get_point_list().add(new Point(IN.x - abstand, new_point_b.y));
                selected_connect.get_point_list().add(new Point(OUT.x + abstand, new_point_a.y));
                selected_connect.get_point_list().add(new Point(OUT.x + abstand, OUT.y));
            } else {
                selected_connect.get_point_list().add(new Point(OUT.x + abstand, OUT.y));
                selected_connect.get_point_list().add(new Point(OUT.x + abstand, new_point_a.y));
                selected_connect.get_point_list().add(new Point(IN.x - abstand, new_point_b.y));
                selected_connect.get_point_list().add(new Point(IN.x - abstand, IN.y));
            }
        }
    }

    /**
     * Ctrl with the wheel rotated up (negative) zooms out by 0.05, and rotated down zooms in by
     * 0.05.
     */
    private void formMouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
        if (evt.isControlDown()) {
            if (evt.getPreciseWheelRotation() < 0.0) {
                setScaleFactor(getScaleFactor() - 0.05);
                resetDesktop();
                this.updateUI();
            }
            if (evt.getPreciseWheelRotation() > 0.0) {
                setScaleFactor(getScaleFactor() + 0.05);
                resetDesktop();
                this.updateUI();
            }
        }
    }

    /**
     * Shows the wire's value in a dialog centred on the cursor. The value is cut to three decimals
     * toward zero through an int cast, so 1.23456 becomes 1.234. PinIn lists the block and 1-based
     * pin of the output end, and PinOut the block and pin of the input end.
     */
    private void jMenuItem_Line_InfoActionPerformed(java.awt.event.ActionEvent evt) {
        Control cntr_in = null, cntr_out = null;
        int pin_in = -1;
        int pin_out = -1;
        String info_name[] = new String[6];
        String info_value[] = new String[6];
        Value value = selected_connect.get_value();
        info_name[0] = "Name:";
        info_name[1] = "IOMode:";
        info_name[2] = "Range:";
        info_name[3] = "Value:";
        info_name[4] = "PinIn:";
        info_name[5] = "PinOut:";
        info_value[0] = value.getName();
        info_value[1] = value.getIOMode();
        info_value[2] = value.getMin() + " bis " + value.getMax() + " " + value.getUnit();
        int zahl = (int) (value.getValue() * 1000.0);
        info_value[3] = (double) zahl / 1000.0 + " " + value.getUnit();
        info_value[4] = "";
        info_value[5] = "";
        for (Control controlList : getControlList()) {
            if (controlList.getId_hash() == selected_connect.get_head_a_id_hash()) {
                if (selected_connect.get_head_a_output() != -1) {
                    cntr_in = controlList;
                    pin_in = selected_connect.get_head_a_output();
                }
                if (selected_connect.get_head_a_input() != -1) {
                    cntr_out = controlList;
                    pin_out = selected_connect.get_head_a_input();
                }
            }
            if (controlList.getId_hash() == selected_connect.get_head_b_id_hash()) {
                if (selected_connect.get_head_b_output() != -1) {
                    cntr_in = controlList;
                    pin_in = selected_connect.get_head_b_output();
                }
                if (selected_connect.get_head_b_input() != -1) {
                    cntr_out = controlList;
                    pin_out = selected_connect.get_head_b_input();
                }
            }
        }
        if (cntr_in != null) {
            info_value[4] = cntr_in.getName() + "/" + (pin_in + 1);
        }
        if (cntr_out != null) {
            info_value[5] = cntr_out.getName() + "/" + (pin_out + 1);
        }
        ConnectInfoJDialog dialog = new ConnectInfoJDialog(null, true);
        dialog.setNames(info_name);
        dialog.setValues(info_value);
        dialog.setLocation(this.getMousePosition().x + this.getLocationOnScreen().x - dialog.getWidth() / 2, this.getMousePosition().y + this.getLocationOnScreen().y - dialog.getHeight() / 2);
        dialog.setVisible(true);
    }
    // Variables declaration - do not modify                     
    private JMenuItem jMenuItem_AlignmentBottom;
    private JMenuItem jMenuItem_AlignmentLeft;
    private JMenuItem jMenuItem_AlignmentRight;
    private JMenuItem jMenuItem_AlignmentTop;
    private JMenuItem jMenuItem_Assignment_Horizontal;
    private JMenuItem jMenuItem_Assignment_Vertical;
    private JMenuItem jMenuItem_DelAreaControl;
    private JMenuItem jMenuItem_DelAreaLine;
    private JMenuItem jMenuItem_DelAreaPoint;
    private JMenuItem jMenuItem_Line_Delete;
    private JMenuItem jMenuItem_Line_Info;
    private JMenuItem jMenuItem_Line_Route;
    private JMenuItem jMenuItem_Point_Add;
    private JMenuItem jMenuItem_Point_Delete;
    private JMenuItem jMenuItem_Points_Delete;
    private JMenu jMenu_FB;
    private JMenu jMenu_FB_Ausrichtung;
    private JMenu jMenu_FB_Verteilung;
    private JPopupMenu jPopupMenu_Line;
    private JPopupMenu jPopupMenu_Point;
    private JPopupMenu jPopupMenu_SelectedArea;
    // End of variables declaration                   

}
