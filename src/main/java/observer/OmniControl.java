/*
 * Runs a block-diagram simulator: a Swing frame whose menus create function blocks on a drawing
 * panel, a project format that stores the diagram as XML inside a zip next to an MD5 hex checksum,
 * and a loop on the main thread that recomputes every block roughly every 10 ms. Blocks and
 * connections live in two lists taken from the panel and kept in static fields, which main assigns
 * before the loop starts. Each cycle copies connection values into block inputs, recalculates
 * every block, writes block outputs back into the connections, and repaints every fifth cycle.
 * Handlers that add, load or clear blocks take the same write lock as the loop. A static flag,
 * together with the panel's and each block's own change flags, decides when the user is asked to
 * save.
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

import help.info;

import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import latch.latch_2;

import licence.Licence;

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

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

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

/**
 * Main window and simulation host. Only one instance is created, in main, and it is kept in the
 * static observer_2, through which the zoom handlers and the loop reach the frame's panel and
 * lock.
 */
public class OmniControl extends javax.swing.JFrame {

    /**
     * Project-wide unsaved-changes flag. Adding a block sets it, and saving, loading or closing
     * clears it. The load, close and quit handlers also set it when the panel or any block reports
     * its own change flag, so all three sources end up in this one flag before the save prompt is
     * shown.
     */
    static boolean omnicontrol_changed = false;
    /**
     * Connections of the diagram, assigned in main from DrawPanel.getConnectList(). The field is
     * null until that assignment, so every handler and loop that iterates it depends on main
     * having run it first.
     */
    static List<Connect> ConnectList;
    /**
     * Function blocks of the diagram, assigned in main from DrawPanel.getControlList(). New blocks
     * are inserted at index 0, so the list is ordered newest first, and the simulation loop, the
     * save code and the load passes all visit blocks in that order.
     */
    static List<Control> ControlList;
    /**
     * Only the write side of this lock is used in this class; getWriteLock and getLock both hand
     * it out, so it works as a plain mutual-exclusion lock between the event thread and the loop
     * in main. Being reentrant, it can be taken again by a thread that already holds it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Assigned in the constructor right after initComponents; until then getWriteLock and getLock
     * return null.
     */
    private Lock writeLock = null;
    public Licence lizenz_info = null;
    /**
     * Absolute path of the current project file, or empty when there is none. Save As uses it to
     * preset the chooser, Save writes to it after forcing an .ocz suffix, and closing a project
     * resets it to empty.
     */
    private String filename= "";
    /**
     * Block library window. It is created only when the licence does not restrict access;
     * otherwise it stays null.
     */
    private Funktionsbausteine fbsAuswahl=null;
    /**
     * Directory last shown by the load dialog. It stays empty until the first load and then serves
     * as the start directory of later load dialogs, and of Save As when no file name is set.
     */
    private String working_directory = "";

    /**
     * Returns the write lock shared with the simulation loop; callers must unlock it in a finally
     * block, as the add handlers do, or the loop in main blocks for good.
     */
    public Lock getWriteLock()
    {
        return writeLock;
    }

    /**
     * Builds the frame, sets the window icons, assigns the write lock and shows the licence
     * dialog. Depending on the licence, it then either disables a fixed set of menu items or
     * creates the block library window. All of this runs before main assigns the static lists and
     * starts the loop.
     */
    public OmniControl() 
    {

        initComponents();
        // Two icon images are loaded from the class path, a large and a small one, and handed to
        // setIconImages so the platform can pick the size it needs.
        java.util.ArrayList<Image> imageList = new java.util.ArrayList<>();
        imageList.add(Toolkit.getDefaultToolkit().createImage(ClassLoader.getSystemResource("images/LOGO.png")));
        imageList.add(Toolkit.getDefaultToolkit().createImage(ClassLoader.getSystemResource("images/LOGO small.png")));
        setIconImages(imageList);
        writeLock=lock.writeLock();
        // The wheel no longer scrolls the view; the pane's own wheel listener uses it for zooming
        // while Ctrl is held.
        jScrollPane1.setWheelScrollingEnabled(false);
        lizenz_info = new Licence(this,true);
        lizenz_info.setVisible(true);
        // In restricted mode Load stays enabled, while Save As, the YT writer, every analog and
        // digital model block, the Modbus client and the library checkbox are disabled, and
        // fbsAuswahl is left null. Disabling the library checkbox keeps its item handler, which
        // dereferences fbsAuswahl, from being reached through the menu.
        if(lizenz_info.get_access_restricted())
        {
            jMenuItem_Projekt_Laden.setEnabled(true);
            jMenuItem_Projekt_SpeichernAt.setEnabled(false);
            jMenuItem_AnalogeBauteile_Talnora_YTSchreiber.setEnabled(false);
            jMenuItem_AnalogeBauteile_Modelle_Elektromotor.setEnabled(false);
            jMenuItem_AnalogeBauteile_Modelle_Lufterhitzer.setEnabled(false);
            jMenuItem_AnalogeBauteile_Modelle_Tanksystem.setEnabled(false);
            jMenuItem_DigitaleBauteile_Modelle_Rolltreppe.setEnabled(false);
            jMenuItem_DigitaleBauteile_Modelle_Zugangstor.setEnabled(false);
            jMenuItem_DigitaleBauteile_Modelle_Umsetzer.setEnabled(false);
            jMenuItem_DigitaleBauteile_Modelle_Fallmagazin.setEnabled(false);
            jMenuItem_DigitaleBauteile_Modelle_Transportband.setEnabled(false);
            jMenuItem_DigitaleBauteile_Modelle_Parkhaus.setEnabled(false);
            jMenuItem_DigitaleBauteile_Modelle_Ampel.setEnabled(false);
            jMenuItem_ModbusClient.setEnabled(false);   
            jCheckBoxMenuItem_FB_Bibliothek.setEnabled(false);
        }else
        {
            fbsAuswahl=new Funktionsbausteine(this);
        }
    }

    /**
     * Returns the same menu bar that initComponents installs on the frame.
     */
    public JMenuBar get_MenuBar() {
        return this.jMenuBar;
    }


    /**
     * Builds the scroll pane and the whole menu bar and wires every listener to its handler. All
     * block items share mangeAddFunctionByMenu, which tells them apart only by the action command,
     * so each item's text, or its explicitly set command, is also its lookup key in that switch.
     */
    private void initComponents() {
        jSeparator2 = new JSeparator();
        DrawPanel = new Panel();
        jScrollPane1 = new javax.swing.JScrollPane(DrawPanel);
        jMenuBar = new JMenuBar();
        JMenu_Projekt = new JMenu();
        jMenuItem_Projekt_Laden = new JMenuItem();
        jMenuItem_Projekt_Speichern = new JMenuItem();
        jMenuItem_Projekt_SpeichernAt = new JMenuItem();
        jSeparator_Desktop1 = new javax.swing.JPopupMenu.Separator();
        jMenuItem_Projekt_Schliessen = new JMenuItem();
        jSeparator_Desktop = new javax.swing.JPopupMenu.Separator();
        jMenuItem_OmniControl_Schließen = new JMenuItem();
        jMenu_Ansicht = new JMenu();
        jMenuItem_Ansicht_ZoomIn = new JMenuItem();
        jMenuItem_Ansicht_ZoomOut = new JMenuItem();
        jMenuItem_Ansicht_ZoomNormal = new JMenuItem();
        jSeparator1 = new javax.swing.JPopupMenu.Separator();
        jCheckBoxMenuItemShowGrid = new JCheckBoxMenuItem();
        jSeparator6 = new javax.swing.JPopupMenu.Separator();
        jCheckBoxMenuItem_FB_Bibliothek = new javax.swing.JCheckBoxMenuItem();
        jMenu_Funktionsbausteine = new javax.swing.JMenu();
        jMenu_AnalogeBauteile = new javax.swing.JMenu();
        jMenu_AnalogeBauteile_Mathe = new javax.swing.JMenu();
        jMenuItem_AnalogeBauteile_Mathe_Subtrahierer = new javax.swing.JMenuItem();
        jMenuItem_AnalogeBauteile_Mathe_Multiplizierer = new javax.swing.JMenuItem();
        jSeparator5 = new javax.swing.JPopupMenu.Separator();
        jMenuItem_AnalogeBauteile_Mathe_Vergleicher = new javax.swing.JMenuItem();
        jSeparator8 = new javax.swing.JPopupMenu.Separator();
        jMenuItem_AnalogeBauteile_Mathe_Addierer = new javax.swing.JMenuItem();
        jSeparator9 = new javax.swing.JPopupMenu.Separator();
        jMenuItem_AnalogBauteile_Mathe_Umformer = new javax.swing.JMenuItem();
        jMenu_AnalogeBauteile_Modelle = new javax.swing.JMenu();
        jMenuItem_AnalogeBauteile_Modelle_Elektromotor = new javax.swing.JMenuItem();
        jMenuItem_AnalogeBauteile_Modelle_Lufterhitzer = new javax.swing.JMenuItem();
        jMenuItem_AnalogeBauteile_Modelle_Tanksystem = new javax.swing.JMenuItem();
        jMenu_AnalogeBauteile_Quellen = new javax.swing.JMenu();
        jMenuItem_AnalogeBauteile_Quellen_Frequenzgenerator = new javax.swing.JMenuItem();
        jMenuItem_AnalogeBauteile_Quellen_Sollwertgeber = new javax.swing.JMenuItem();
        jMenu_AnalogeBauteile_Regler = new javax.swing.JMenu();
        jMenuItem_AnalogeBauteile_Regler_PRegler = new javax.swing.JMenuItem();
        jMenuItem_AnalogeBauteile_Regler_IRegler = new javax.swing.JMenuItem();
        jMenuItem_AnalogeBauteile_Regler_DRegler = new javax.swing.JMenuItem();
        jSeparator4 = new javax.swing.JPopupMenu.Separator();
        jMenuItem_AnalogeBauteile_Regler_PIRegler = new javax.swing.JMenuItem();
        jMenuItem_AnalogeBauteile_Regler_PDRegler = new javax.swing.JMenuItem();
        jMenuItem_AnalogeBauteile_Regler_PIDRegler = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JPopupMenu.Separator();
        jMenuItem_AnalogeBauteile_Regler_ZPRegler = new javax.swing.JMenuItem();
        jMenuItem_AnalogeBauteile_Drabeza = new javax.swing.JMenuItem();
        jMenu_AnalogeBauteile_Talnora = new javax.swing.JMenu();
        jMenuItem_AnalogeBauteile_Talnora_Drehspulinstrument = new javax.swing.JMenuItem();
        jMenuItem_AnalogeBauteile_Talnora_YTSchreiber = new javax.swing.JMenuItem();
        jMenu_AnalogeBauteile_Fenvovan = new JMenu();
        jMenuItem_AnalogeBauteile_Strecke_PStrecke = new JMenuItem();
        jMenuItem_AnalogeBauteile_Strecke_IStrecke = new JMenuItem();
        jMenuItem_AnalogeBauteile_Strecke_TStrecke = new JMenuItem();
        jMenuItem_AnalogeBauteile_Strecke_PT1Strecke = new JMenuItem();
        jMenuItem_AnalogeBauteile_Strecke_PT2Strecke = new JMenuItem();
        JMenu_DigitaleBauteile = new JMenu();
        jMenuItem_DigitaleBauteile_Meltadex = new JMenuItem();
        jMenu_DigitaleBauteile_Codierer = new JMenu();
        jMenuItem_DigitaleBauteile_BCD_7Segment_Codierer = new JMenuItem();
        jMenuItem_DigitaleBauteile_HEX_7Segment_Codierer = new JMenuItem();
        jMenu_DigitaleBauteile_Demultiplexer = new javax.swing.JMenu();
        jMenuItem_DigitaleBauteile_Demultiplexer_01_04 = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Demultiplexer_01_08 = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Demultiplexer_08_16 = new javax.swing.JMenuItem();
        jMenu_DigitaleBauteile_Flipflop = new javax.swing.JMenu();
        jMenuItem_DigitaleBauteile_Flipflop_D = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Flipflop_JK = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Flipflop_RS = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Flipflop_SR = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Flipflop_T = new javax.swing.JMenuItem();
        jMenuItem_DigitalBauteile_Latch = new javax.swing.JMenuItem();
        jMenu_DigitaleBauteile_LogikGatter = new javax.swing.JMenu();
        jMenuItem_DigitaleBauteile_Logik_AND = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Logik_NAND = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Logik_NOR = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Logik_NOT = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Logik_OR = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Logik_XOR = new javax.swing.JMenuItem();
        jMenu_DigitaleBauteile_Mathe = new javax.swing.JMenu();
        jMenuItem_DigitaleBauteile_HalbAddierer = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Volladdierer = new javax.swing.JMenuItem();
        jMenu_DigitaleBauteile_Modelle = new javax.swing.JMenu();
        jMenuItem_DigitaleBauteile_Modelle_Ampel = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Modelle_Fallmagazin = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Modelle_Parkhaus = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Modelle_Rolltreppe = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Modelle_Transportband = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Modelle_Umsetzer = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Modelle_Zugangstor = new javax.swing.JMenuItem();
        jMenu_DigitaleBauteile_Multiplexer = new javax.swing.JMenu();
        jMenuItem_DigitalBauteile_Multiplexer_04_01 = new javax.swing.JMenuItem();
        jMenuItem_DigitalBauteile_Multiplexer_08_01 = new javax.swing.JMenuItem();
        jMenuItem_DigitalBauteile_Multiplexer_16_08 = new javax.swing.JMenuItem();
        jMenu_DigitaleBauteile_Quellen = new JMenu();
        jMenuItem_DigitaleBauteile_Quellen_Pegel = new JMenuItem();
        jMenuItem_DigitaleBauteile_Quellen_Taktgenerator = new JMenuItem();
        jMenuItem_DigitaleBauteile_Quellen_Taster = new JMenuItem();
        jMenuItem_Drabeza = new javax.swing.JMenuItem();
        jMenu_DigitaleBauteile_Talnora = new JMenu();
        jMenuItem_DigitaleBauteile_Talnora_Leuchte = new JMenuItem();
        jMenuItem_DigitaleBauteile_Talnora_Sieben_Segment_Anzeige = new JMenuItem();
        jMenuItem_DigitaleBauteile_Zaehler = new JMenuItem();
        jMenu_DigitaleBauteile_Zeitbausteine = new javax.swing.JMenu();
        jMenuItem_DigitaleBauteile_Zeitbausteine_Ausschaltverzoegerung = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Zeitbausteine_Einschaltverzoegerung = new javax.swing.JMenuItem();
        jMenuItem_DigitaleBauteile_Zeitbausteine_Impulserzeugung = new javax.swing.JMenuItem();
        jSeparator7 = new javax.swing.JPopupMenu.Separator();
        jCheckBoxMenuItem_VerbindungRouten = new javax.swing.JCheckBoxMenuItem();
        jMenu_Koppler = new javax.swing.JMenu();
        jMenuItem_ModbusClient = new javax.swing.JMenuItem();
        jMenu_Hilfe = new JMenu();
        jMenuItem_Hilfe = new JMenuItem();
        jMenuItem_Hilfe_Info = new JMenuItem();

        // With DO_NOTHING_ON_CLOSE the window closes only through window_closing, which can still
        // cancel after the save prompt.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                formComponentResized(evt);
            }
        });
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                window_closing(evt);
            }
        });
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        // Both scroll bars stay visible at all times, and the preferred size makes the initial
        // viewport 640 by 480 before pack sizes the frame.
        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPane1.setToolTipText("");
        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(640, 480));
        // The wheel listener only acts while Ctrl is held and turns each wheel event into one zoom
        // step.
        jScrollPane1.addMouseWheelListener(new java.awt.event.MouseWheelListener() {
            public void mouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
                jScrollPane1MouseWheelMoved(evt);
            }
        });
        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        JMenu_Projekt.setText("Projekt");

        // Load is Ctrl+L; the Load handler itself asks about unsaved changes before opening the
        // file dialog.
        jMenuItem_Projekt_Laden.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_L, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItem_Projekt_Laden.setText("Laden");
        jMenuItem_Projekt_Laden.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem_Projekt_LadenActionPerformed(evt);
            }
        });
        JMenu_Projekt.add(jMenuItem_Projekt_Laden);

        jMenuItem_Projekt_Speichern.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItem_Projekt_Speichern.setText("Speichern");
        // Save starts disabled and is enabled once a file name exists, that is after Save As or a
        // load has set filename.
        jMenuItem_Projekt_Speichern.setEnabled(false);
        jMenuItem_Projekt_Speichern.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem_Projekt_SpeichernActionPerformed(evt);
            }
        });
        JMenu_Projekt.add(jMenuItem_Projekt_Speichern);

        // Save As is F12 without modifiers, while Save, Load and close project use Ctrl
        // combinations.
        jMenuItem_Projekt_SpeichernAt.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F12, 0));
        jMenuItem_Projekt_SpeichernAt.setText("Speichern unter");
        jMenuItem_Projekt_SpeichernAt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem_Projekt_SpeichernAtActionPerformed(evt);
            }
        });
        JMenu_Projekt.add(jMenuItem_Projekt_SpeichernAt);
        
        JMenu_Projekt.add(jSeparator_Desktop1);

        jMenuItem_Projekt_Schliessen.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_R, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItem_Projekt_Schliessen.setText("Projekt schließen");
        jMenuItem_Projekt_Schliessen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem_Projekt_SchliessenActionPerformed(evt);
            }
        });
        JMenu_Projekt.add(jMenuItem_Projekt_Schliessen);

        JMenu_Projekt.add(jSeparator_Desktop);

        // Alt+F4 on this item runs the same quit logic as closing the window through
        // window_closing.
        jMenuItem_OmniControl_Schließen.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4, java.awt.event.InputEvent.ALT_MASK));
        jMenuItem_OmniControl_Schließen.setText("OmniControl beenden");
        jMenuItem_OmniControl_Schließen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem_OmniControl_SchließenActionPerformed(evt);
            }
        });
        JMenu_Projekt.add(jMenuItem_OmniControl_Schließen);

        jMenuBar.add(JMenu_Projekt);

        jMenu_Ansicht.setText("Ansicht");

        // Ctrl with plus and minus zoom by one step; formKeyPressed adds two further key codes for
        // the same actions.
        jMenuItem_Ansicht_ZoomIn.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_PLUS, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItem_Ansicht_ZoomIn.setText("Zoom In");
        jMenuItem_Ansicht_ZoomIn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem_Ansicht_ZoomInActionPerformed(evt);
            }
        });
        jMenu_Ansicht.add(jMenuItem_Ansicht_ZoomIn);

        jMenuItem_Ansicht_ZoomOut.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_MINUS, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItem_Ansicht_ZoomOut.setText("Zoom Out");
        jMenuItem_Ansicht_ZoomOut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem_Ansicht_ZoomOutActionPerformed(evt);
            }
        });
        jMenu_Ansicht.add(jMenuItem_Ansicht_ZoomOut);

        jMenuItem_Ansicht_ZoomNormal.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_N, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItem_Ansicht_ZoomNormal.setText("Zoom 100%");
        jMenuItem_Ansicht_ZoomNormal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem_Ansicht_ZoomNormalActionPerformed(evt);
            }
        });
        jMenu_Ansicht.add(jMenuItem_Ansicht_ZoomNormal);
        
        jMenu_Ansicht.add(jSeparator1);

        // The grid item starts selected; its handler reads the checkbox state from the event
        // source on every action.
        jCheckBoxMenuItemShowGrid.setSelected(true);
        jCheckBoxMenuItemShowGrid.setText("Gitter zeichnen");
        jCheckBoxMenuItemShowGrid.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxMenuItemShowGridActionPerformed(evt);
            }
        });
        jMenu_Ansicht.add(jCheckBoxMenuItemShowGrid);

        jMenu_Ansicht.add(jSeparator6);

        // This checkbox has both an item listener, which shows and hides the library window, and
        // an action listener whose handler is empty.
        jCheckBoxMenuItem_FB_Bibliothek.setText("Übersicht Funktionsblöcke");
        jCheckBoxMenuItem_FB_Bibliothek.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jCheckBoxMenuItem_FB_BibliothekItemStateChanged(evt);
            }
        });
        jCheckBoxMenuItem_FB_Bibliothek.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxMenuItem_FB_BibliothekActionPerformed(evt);
            }
        });
        jMenu_Ansicht.add(jCheckBoxMenuItem_FB_Bibliothek);

        jMenuBar.add(jMenu_Ansicht);

        jMenu_Funktionsbausteine.setText("Funktionsbausteine");

        jMenu_AnalogeBauteile.setText("Analoge Funktionsbausteine");

        jMenu_AnalogeBauteile_Mathe.setText("Mathe");

        jMenuItem_AnalogeBauteile_Mathe_Subtrahierer.setText("Subtrahierer");
        jMenuItem_AnalogeBauteile_Mathe_Subtrahierer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Every block item forwards to the same dispatcher; with no explicit action
                // command, the command equals the item text, here Subtrahierer, which is also the
                // switch case.
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Mathe.add(jMenuItem_AnalogeBauteile_Mathe_Subtrahierer);

        jMenuItem_AnalogeBauteile_Mathe_Multiplizierer.setText("Multiplizierer");
        jMenuItem_AnalogeBauteile_Mathe_Multiplizierer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Mathe.add(jMenuItem_AnalogeBauteile_Mathe_Multiplizierer);

        jMenu_AnalogeBauteile_Mathe.add(jSeparator5);

        jMenuItem_AnalogeBauteile_Mathe_Vergleicher.setText("Vergleicher");
        jMenuItem_AnalogeBauteile_Mathe_Vergleicher.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Mathe.add(jMenuItem_AnalogeBauteile_Mathe_Vergleicher);

        jMenu_AnalogeBauteile_Mathe.add(jSeparator8);

        jMenuItem_AnalogeBauteile_Mathe_Addierer.setText("Addierer");
        jMenuItem_AnalogeBauteile_Mathe_Addierer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Mathe.add(jMenuItem_AnalogeBauteile_Mathe_Addierer);

        jMenu_AnalogeBauteile_Mathe.add(jSeparator9);

        jMenuItem_AnalogBauteile_Mathe_Umformer.setText("Umformer");
        jMenuItem_AnalogBauteile_Mathe_Umformer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Mathe.add(jMenuItem_AnalogBauteile_Mathe_Umformer);

        jMenu_AnalogeBauteile.add(jMenu_AnalogeBauteile_Mathe);

        jMenu_AnalogeBauteile_Modelle.setText("Modelle");

        jMenuItem_AnalogeBauteile_Modelle_Elektromotor.setText("Elektromotor");
        jMenuItem_AnalogeBauteile_Modelle_Elektromotor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Modelle.add(jMenuItem_AnalogeBauteile_Modelle_Elektromotor);

        jMenuItem_AnalogeBauteile_Modelle_Lufterhitzer.setText("Lufterhitzer");
        jMenuItem_AnalogeBauteile_Modelle_Lufterhitzer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Modelle.add(jMenuItem_AnalogeBauteile_Modelle_Lufterhitzer);

        jMenuItem_AnalogeBauteile_Modelle_Tanksystem.setText("Tanksystem");
        jMenuItem_AnalogeBauteile_Modelle_Tanksystem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Modelle.add(jMenuItem_AnalogeBauteile_Modelle_Tanksystem);

        jMenu_AnalogeBauteile.add(jMenu_AnalogeBauteile_Modelle);

        jMenu_AnalogeBauteile_Quellen.setText("Quellen");

        jMenuItem_AnalogeBauteile_Quellen_Frequenzgenerator.setText("Frequenzgenerator");
        jMenuItem_AnalogeBauteile_Quellen_Frequenzgenerator.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Quellen.add(jMenuItem_AnalogeBauteile_Quellen_Frequenzgenerator);

        jMenuItem_AnalogeBauteile_Quellen_Sollwertgeber.setText("Sollwertgeber");
        jMenuItem_AnalogeBauteile_Quellen_Sollwertgeber.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Quellen.add(jMenuItem_AnalogeBauteile_Quellen_Sollwertgeber);

        jMenu_AnalogeBauteile.add(jMenu_AnalogeBauteile_Quellen);

        jMenu_AnalogeBauteile_Regler.setText("Regler");

        jMenuItem_AnalogeBauteile_Regler_PRegler.setText("P-Regler");
        jMenuItem_AnalogeBauteile_Regler_PRegler.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Regler.add(jMenuItem_AnalogeBauteile_Regler_PRegler);

        jMenuItem_AnalogeBauteile_Regler_IRegler.setText("I-Regler");
        jMenuItem_AnalogeBauteile_Regler_IRegler.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Regler.add(jMenuItem_AnalogeBauteile_Regler_IRegler);

        jMenuItem_AnalogeBauteile_Regler_DRegler.setText("D-Regler");
        jMenuItem_AnalogeBauteile_Regler_DRegler.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Regler.add(jMenuItem_AnalogeBauteile_Regler_DRegler);

        jMenu_AnalogeBauteile_Regler.add(jSeparator4);

        jMenuItem_AnalogeBauteile_Regler_PIRegler.setText("PI-Regler");
        jMenuItem_AnalogeBauteile_Regler_PIRegler.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Regler.add(jMenuItem_AnalogeBauteile_Regler_PIRegler);

        jMenuItem_AnalogeBauteile_Regler_PDRegler.setText("PD-Regler");
        jMenuItem_AnalogeBauteile_Regler_PDRegler.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Regler.add(jMenuItem_AnalogeBauteile_Regler_PDRegler);

        jMenuItem_AnalogeBauteile_Regler_PIDRegler.setText("PID-Regler");
        jMenuItem_AnalogeBauteile_Regler_PIDRegler.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Regler.add(jMenuItem_AnalogeBauteile_Regler_PIDRegler);

        jMenu_AnalogeBauteile_Regler.add(jSeparator3);

        jMenuItem_AnalogeBauteile_Regler_ZPRegler.setText("Zweipunkt-Regler");
        jMenuItem_AnalogeBauteile_Regler_ZPRegler.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Regler.add(jMenuItem_AnalogeBauteile_Regler_ZPRegler);

        jMenu_AnalogeBauteile.add(jMenu_AnalogeBauteile_Regler);

        // The explicit command separates this item from the digital Drabeza item, which carries
        // the same text; without it both would send Drabeza, which matches no case in the
        // dispatcher.
        jMenuItem_AnalogeBauteile_Drabeza.setText("Drabeza");
        jMenuItem_AnalogeBauteile_Drabeza.setActionCommand("Drabeza analog");
        jMenuItem_AnalogeBauteile_Drabeza.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile.add(jMenuItem_AnalogeBauteile_Drabeza);

        jMenu_AnalogeBauteile_Talnora.setText("Talnora");

        jMenuItem_AnalogeBauteile_Talnora_Drehspulinstrument.setText("Drehspulinstrument");
        jMenuItem_AnalogeBauteile_Talnora_Drehspulinstrument.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Talnora.add(jMenuItem_AnalogeBauteile_Talnora_Drehspulinstrument);

        jMenuItem_AnalogeBauteile_Talnora_YTSchreiber.setText("YT-Schreiber");
        jMenuItem_AnalogeBauteile_Talnora_YTSchreiber.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Talnora.add(jMenuItem_AnalogeBauteile_Talnora_YTSchreiber);

        jMenu_AnalogeBauteile.add(jMenu_AnalogeBauteile_Talnora);

        jMenu_AnalogeBauteile_Fenvovan.setText("Fenvovan");

        jMenuItem_AnalogeBauteile_Strecke_PStrecke.setText("P-Strecke");
        jMenuItem_AnalogeBauteile_Strecke_PStrecke.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Fenvovan.add(jMenuItem_AnalogeBauteile_Strecke_PStrecke);

        jMenuItem_AnalogeBauteile_Strecke_IStrecke.setText("I-Strecke");
        jMenuItem_AnalogeBauteile_Strecke_IStrecke.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Fenvovan.add(jMenuItem_AnalogeBauteile_Strecke_IStrecke);

        jMenuItem_AnalogeBauteile_Strecke_TStrecke.setText("T-Strecke");
        jMenuItem_AnalogeBauteile_Strecke_TStrecke.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Fenvovan.add(jMenuItem_AnalogeBauteile_Strecke_TStrecke);

        jMenuItem_AnalogeBauteile_Strecke_PT1Strecke.setText("PT1-Strecke");
        jMenuItem_AnalogeBauteile_Strecke_PT1Strecke.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Fenvovan.add(jMenuItem_AnalogeBauteile_Strecke_PT1Strecke);

        jMenuItem_AnalogeBauteile_Strecke_PT2Strecke.setText("PT2-Strecke");
        jMenuItem_AnalogeBauteile_Strecke_PT2Strecke.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_AnalogeBauteile_Fenvovan.add(jMenuItem_AnalogeBauteile_Strecke_PT2Strecke);

        jMenu_AnalogeBauteile.add(jMenu_AnalogeBauteile_Fenvovan);

        jMenu_Funktionsbausteine.add(jMenu_AnalogeBauteile);

        JMenu_DigitaleBauteile.setText("Digitale Funktionsbausteine");

        jMenuItem_DigitaleBauteile_Meltadex.setText("Meltadex");
        jMenuItem_DigitaleBauteile_Meltadex.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        JMenu_DigitaleBauteile.add(jMenuItem_DigitaleBauteile_Meltadex);

        jMenu_DigitaleBauteile_Codierer.setText("Codierer");

        jMenuItem_DigitaleBauteile_BCD_7Segment_Codierer.setText("BCD-7Segment-Codierer");
        jMenuItem_DigitaleBauteile_BCD_7Segment_Codierer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Codierer.add(jMenuItem_DigitaleBauteile_BCD_7Segment_Codierer);

        jMenuItem_DigitaleBauteile_HEX_7Segment_Codierer.setText("HEX-7Segment-Codierer");
        jMenuItem_DigitaleBauteile_HEX_7Segment_Codierer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Codierer.add(jMenuItem_DigitaleBauteile_HEX_7Segment_Codierer);

        JMenu_DigitaleBauteile.add(jMenu_DigitaleBauteile_Codierer);

        jMenu_DigitaleBauteile_Demultiplexer.setText("Demultiplexer");

        jMenuItem_DigitaleBauteile_Demultiplexer_01_04.setText("Demultiplexer 1:4");
        // Text and command differ on purpose of matching: the menu shows Demultiplexer 1:4, while
        // the switch only knows the command Demultiplexer 01:04, so changing either string without
        // the other disables the item.
        jMenuItem_DigitaleBauteile_Demultiplexer_01_04.setActionCommand("Demultiplexer 01:04");
        jMenuItem_DigitaleBauteile_Demultiplexer_01_04.setAutoscrolls(true);
        jMenuItem_DigitaleBauteile_Demultiplexer_01_04.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Demultiplexer.add(jMenuItem_DigitaleBauteile_Demultiplexer_01_04);

        jMenuItem_DigitaleBauteile_Demultiplexer_01_08.setText("Demultiplexer 1:8");
        jMenuItem_DigitaleBauteile_Demultiplexer_01_08.setActionCommand("Demultiplexer 01:08");
        jMenuItem_DigitaleBauteile_Demultiplexer_01_08.setAutoscrolls(true);
        jMenuItem_DigitaleBauteile_Demultiplexer_01_08.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Demultiplexer.add(jMenuItem_DigitaleBauteile_Demultiplexer_01_08);

        jMenuItem_DigitaleBauteile_Demultiplexer_08_16.setText("Demultiplexer 8:16");
        jMenuItem_DigitaleBauteile_Demultiplexer_08_16.setActionCommand("Demultiplexer 08:16");
        jMenuItem_DigitaleBauteile_Demultiplexer_08_16.setAutoscrolls(true);
        jMenuItem_DigitaleBauteile_Demultiplexer_08_16.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Demultiplexer.add(jMenuItem_DigitaleBauteile_Demultiplexer_08_16);

        JMenu_DigitaleBauteile.add(jMenu_DigitaleBauteile_Demultiplexer);

        jMenu_DigitaleBauteile_Flipflop.setText("Flipflops");

        jMenuItem_DigitaleBauteile_Flipflop_D.setText("D-Flipflop");
        jMenuItem_DigitaleBauteile_Flipflop_D.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Flipflop.add(jMenuItem_DigitaleBauteile_Flipflop_D);

        jMenuItem_DigitaleBauteile_Flipflop_JK.setText("JK-Flipflop");
        jMenuItem_DigitaleBauteile_Flipflop_JK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Flipflop.add(jMenuItem_DigitaleBauteile_Flipflop_JK);

        jMenuItem_DigitaleBauteile_Flipflop_RS.setText("RS-Flipflop");
        jMenuItem_DigitaleBauteile_Flipflop_RS.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Flipflop.add(jMenuItem_DigitaleBauteile_Flipflop_RS);

        jMenuItem_DigitaleBauteile_Flipflop_SR.setText("SR-Flipflop");
        jMenuItem_DigitaleBauteile_Flipflop_SR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Flipflop.add(jMenuItem_DigitaleBauteile_Flipflop_SR);

        jMenuItem_DigitaleBauteile_Flipflop_T.setText("T-Flipflop");
        jMenuItem_DigitaleBauteile_Flipflop_T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Flipflop.add(jMenuItem_DigitaleBauteile_Flipflop_T);

        JMenu_DigitaleBauteile.add(jMenu_DigitaleBauteile_Flipflop);

        jMenuItem_DigitalBauteile_Latch.setText("Latch");
        jMenuItem_DigitalBauteile_Latch.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        JMenu_DigitaleBauteile.add(jMenuItem_DigitalBauteile_Latch);

        jMenu_DigitaleBauteile_LogikGatter.setText("Logik-Gatter");

        jMenuItem_DigitaleBauteile_Logik_AND.setText("AND");
        jMenuItem_DigitaleBauteile_Logik_AND.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_LogikGatter.add(jMenuItem_DigitaleBauteile_Logik_AND);

        jMenuItem_DigitaleBauteile_Logik_NAND.setText("NAND");
        jMenuItem_DigitaleBauteile_Logik_NAND.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_LogikGatter.add(jMenuItem_DigitaleBauteile_Logik_NAND);

        jMenuItem_DigitaleBauteile_Logik_NOR.setText("NOR");
        jMenuItem_DigitaleBauteile_Logik_NOR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_LogikGatter.add(jMenuItem_DigitaleBauteile_Logik_NOR);

        jMenuItem_DigitaleBauteile_Logik_NOT.setText("NOT");
        jMenuItem_DigitaleBauteile_Logik_NOT.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_LogikGatter.add(jMenuItem_DigitaleBauteile_Logik_NOT);

        jMenuItem_DigitaleBauteile_Logik_OR.setText("OR");
        jMenuItem_DigitaleBauteile_Logik_OR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_LogikGatter.add(jMenuItem_DigitaleBauteile_Logik_OR);

        jMenuItem_DigitaleBauteile_Logik_XOR.setText("XOR");
        jMenuItem_DigitaleBauteile_Logik_XOR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_LogikGatter.add(jMenuItem_DigitaleBauteile_Logik_XOR);

        JMenu_DigitaleBauteile.add(jMenu_DigitaleBauteile_LogikGatter);

        jMenu_DigitaleBauteile_Mathe.setText("Mathe");

        jMenuItem_DigitaleBauteile_HalbAddierer.setText("Halbaddierer");
        jMenuItem_DigitaleBauteile_HalbAddierer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Mathe.add(jMenuItem_DigitaleBauteile_HalbAddierer);

        jMenuItem_DigitaleBauteile_Volladdierer.setText("Volladdierer");
        jMenuItem_DigitaleBauteile_Volladdierer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Mathe.add(jMenuItem_DigitaleBauteile_Volladdierer);

        JMenu_DigitaleBauteile.add(jMenu_DigitaleBauteile_Mathe);

        jMenu_DigitaleBauteile_Modelle.setText("Modelle");

        jMenuItem_DigitaleBauteile_Modelle_Ampel.setText("Ampelkreuzung");
        jMenuItem_DigitaleBauteile_Modelle_Ampel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Modelle.add(jMenuItem_DigitaleBauteile_Modelle_Ampel);

        jMenuItem_DigitaleBauteile_Modelle_Fallmagazin.setText("Fallmagazin");
        jMenuItem_DigitaleBauteile_Modelle_Fallmagazin.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Modelle.add(jMenuItem_DigitaleBauteile_Modelle_Fallmagazin);

        jMenuItem_DigitaleBauteile_Modelle_Parkhaus.setText("Parkhaus");
        jMenuItem_DigitaleBauteile_Modelle_Parkhaus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Modelle.add(jMenuItem_DigitaleBauteile_Modelle_Parkhaus);

        jMenuItem_DigitaleBauteile_Modelle_Rolltreppe.setText("Rolltreppe");
        jMenuItem_DigitaleBauteile_Modelle_Rolltreppe.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Modelle.add(jMenuItem_DigitaleBauteile_Modelle_Rolltreppe);

        jMenuItem_DigitaleBauteile_Modelle_Transportband.setText("Transportband");
        jMenuItem_DigitaleBauteile_Modelle_Transportband.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Modelle.add(jMenuItem_DigitaleBauteile_Modelle_Transportband);

        jMenuItem_DigitaleBauteile_Modelle_Umsetzer.setText("Umsetzer");
        jMenuItem_DigitaleBauteile_Modelle_Umsetzer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Modelle.add(jMenuItem_DigitaleBauteile_Modelle_Umsetzer);

        jMenuItem_DigitaleBauteile_Modelle_Zugangstor.setText("Zugangstor");
        jMenuItem_DigitaleBauteile_Modelle_Zugangstor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Modelle.add(jMenuItem_DigitaleBauteile_Modelle_Zugangstor);

        JMenu_DigitaleBauteile.add(jMenu_DigitaleBauteile_Modelle);

        jMenu_DigitaleBauteile_Multiplexer.setText("Multiplexer");

        jMenuItem_DigitalBauteile_Multiplexer_04_01.setText("Multiplexer 4:1");
        // As with the demultiplexers, the visible text 4:1 differs from the command 04:01 that the
        // dispatcher matches.
        jMenuItem_DigitalBauteile_Multiplexer_04_01.setActionCommand("Multiplexer 04:01");
        jMenuItem_DigitalBauteile_Multiplexer_04_01.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Multiplexer.add(jMenuItem_DigitalBauteile_Multiplexer_04_01);

        jMenuItem_DigitalBauteile_Multiplexer_08_01.setText("Multiplexer 8:1");
        jMenuItem_DigitalBauteile_Multiplexer_08_01.setActionCommand("Multiplexer 08:01");
        jMenuItem_DigitalBauteile_Multiplexer_08_01.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Multiplexer.add(jMenuItem_DigitalBauteile_Multiplexer_08_01);

        jMenuItem_DigitalBauteile_Multiplexer_16_08.setText("Multiplexer 16:8");
        jMenuItem_DigitalBauteile_Multiplexer_16_08.setActionCommand("Multiplexer 16:08");
        jMenuItem_DigitalBauteile_Multiplexer_16_08.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Multiplexer.add(jMenuItem_DigitalBauteile_Multiplexer_16_08);

        JMenu_DigitaleBauteile.add(jMenu_DigitaleBauteile_Multiplexer);

        jMenu_DigitaleBauteile_Quellen.setText("Quellen");

        jMenuItem_DigitaleBauteile_Quellen_Pegel.setText("Pegel");
        jMenuItem_DigitaleBauteile_Quellen_Pegel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Quellen.add(jMenuItem_DigitaleBauteile_Quellen_Pegel);

        jMenuItem_DigitaleBauteile_Quellen_Taktgenerator.setText("Taktgenerator");
        jMenuItem_DigitaleBauteile_Quellen_Taktgenerator.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Quellen.add(jMenuItem_DigitaleBauteile_Quellen_Taktgenerator);

        jMenuItem_DigitaleBauteile_Quellen_Taster.setText("Taster / Schalter");
        jMenuItem_DigitaleBauteile_Quellen_Taster.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Quellen.add(jMenuItem_DigitaleBauteile_Quellen_Taster);

        JMenu_DigitaleBauteile.add(jMenu_DigitaleBauteile_Quellen);

        jMenuItem_Drabeza.setText("Drabeza");
        // Gives the digital Drabeza item its own command, matched by the Drabeza digital case in
        // the dispatcher.
        jMenuItem_Drabeza.setActionCommand("Drabeza digital");
        jMenuItem_Drabeza.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        JMenu_DigitaleBauteile.add(jMenuItem_Drabeza);

        jMenu_DigitaleBauteile_Talnora.setText("Talnora");

        jMenuItem_DigitaleBauteile_Talnora_Leuchte.setText("Signal-Leuchte");
        jMenuItem_DigitaleBauteile_Talnora_Leuchte.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Talnora.add(jMenuItem_DigitaleBauteile_Talnora_Leuchte);

        jMenuItem_DigitaleBauteile_Talnora_Sieben_Segment_Anzeige.setText("Sieben Segment Anzeige");
        jMenuItem_DigitaleBauteile_Talnora_Sieben_Segment_Anzeige.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Talnora.add(jMenuItem_DigitaleBauteile_Talnora_Sieben_Segment_Anzeige);

        JMenu_DigitaleBauteile.add(jMenu_DigitaleBauteile_Talnora);

        jMenuItem_DigitaleBauteile_Zaehler.setText("Zähler");
        jMenuItem_DigitaleBauteile_Zaehler.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        JMenu_DigitaleBauteile.add(jMenuItem_DigitaleBauteile_Zaehler);

        // The submenu is labelled Peltaren, while its three items keep their own texts as the
        // commands the dispatcher matches.
        jMenu_DigitaleBauteile_Zeitbausteine.setText("Peltaren");

        jMenuItem_DigitaleBauteile_Zeitbausteine_Ausschaltverzoegerung.setText("Ausschaltverzögerung");
        jMenuItem_DigitaleBauteile_Zeitbausteine_Ausschaltverzoegerung.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Zeitbausteine.add(jMenuItem_DigitaleBauteile_Zeitbausteine_Ausschaltverzoegerung);

        jMenuItem_DigitaleBauteile_Zeitbausteine_Einschaltverzoegerung.setText("Einschaltverzögerung");
        jMenuItem_DigitaleBauteile_Zeitbausteine_Einschaltverzoegerung.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Zeitbausteine.add(jMenuItem_DigitaleBauteile_Zeitbausteine_Einschaltverzoegerung);

        jMenuItem_DigitaleBauteile_Zeitbausteine_Impulserzeugung.setText("Impulserzeugung");
        jMenuItem_DigitaleBauteile_Zeitbausteine_Impulserzeugung.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mangeAddFunctionByMenu(evt);
            }
        });
        jMenu_DigitaleBauteile_Zeitbausteine.add(jMenuItem_DigitaleBauteile_Zeitbausteine_Impulserzeugung);

        JMenu_DigitaleBauteile.add(jMenu_DigitaleBauteile_Zeitbausteine);

        jMenu_Funktionsbausteine.add(JMenu_DigitaleBauteile);
        jMenu_Funktionsbausteine.add(jSeparator7);

        // Automatic routing starts selected. A ChangeListener fires on every button-model change,
        // such as arming or rollover, not only on selection, so setAutoRoute receives the current
        // selection state each time.
        jCheckBoxMenuItem_VerbindungRouten.setSelected(true);
        jCheckBoxMenuItem_VerbindungRouten.setText("Verbindungen automatisch routen");
        jCheckBoxMenuItem_VerbindungRouten.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jCheckBoxMenuItem_VerbindungRoutenStateChanged(evt);
            }
        });
        jMenu_Funktionsbausteine.add(jCheckBoxMenuItem_VerbindungRouten);

        jMenuBar.add(jMenu_Funktionsbausteine);

        jMenu_Koppler.setText("Koppler");

        // The Modbus client has its own handler instead of the shared dispatcher, and the
        // constructor disables it in restricted mode.
        jMenuItem_ModbusClient.setText("Modbus Client");
        jMenuItem_ModbusClient.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem_ModbusClientActionPerformed(evt);
            }
        });
        jMenu_Koppler.add(jMenuItem_ModbusClient);

        jMenuBar.add(jMenu_Koppler);

        jMenu_Hilfe.setText("Hilfe");
        
        // F1 opens the help page; the info item has no accelerator.
        jMenuItem_Hilfe.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F1, 0));
        jMenuItem_Hilfe.setText("Hilfe");
        jMenuItem_Hilfe.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem_HilfeActionPerformed(evt);
            }
        });
        jMenu_Hilfe.add(jMenuItem_Hilfe);

        jMenuItem_Hilfe_Info.setText("Info über OmniControl");
        jMenuItem_Hilfe_Info.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem_Hilfe_InfoActionPerformed(evt);
            }
        });
        jMenu_Hilfe.add(jMenuItem_Hilfe_Info);

        jMenuBar.add(jMenu_Hilfe);

        setJMenuBar(jMenuBar);
        pack();
    }

    private void formComponentResized(java.awt.event.ComponentEvent evt) {
    }

    /**
     * Deselecting the checkbox fires its item listener, which hides the library window; calling
     * this while the checkbox is already deselected fires no item event and changes nothing.
     */
    public void unset_FB_Bibliotheken()
    {
        jCheckBoxMenuItem_FB_Bibliothek.setSelected(false);
    }
    
    /**
     * Returns the same write lock as getWriteLock.
     */
    public Lock getLock() {
        return (this.writeLock);
    }

    /**
     * Asks for a target path and writes the whole diagram as an .ocz zip. The XML is built in
     * memory, hashed, and written as two zip entries; only after the zip is written without
     * IOException are the global, panel and block change flags cleared. Load, close project and
     * quit call it with a null event when the user agrees to save.
     */
    private void jMenuItem_Projekt_SpeichernAtActionPerformed(java.awt.event.ActionEvent evt) {
        //Create a file chooser
        JFileChooser chooser = new JFileChooser();
        FileNameExtensionFilter filter = new FileNameExtensionFilter("OmniControl-Konfiguration (Binär codierte Datei) *.ocz", "ocz");
        chooser.setFileFilter(filter);
        // With a current file the chooser opens in that file's directory and preselects it;
        // otherwise it falls back to the last load directory, and if that is empty too the chooser
        // keeps its default directory.
        if(!filename.isEmpty())
        {
            chooser.setCurrentDirectory(new File(filename));
            chooser.setSelectedFile(new File(filename));
        }else
        {
            if(!working_directory.isEmpty())
            {
                chooser.setCurrentDirectory(new File(working_directory));
            }
        }
        //In response to a button click:
        int returnVal = chooser.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // Kept so that refusing to overwrite an existing file restores the previous project
            // name below.
            String previous_filename = filename;
            filename=chooser.getSelectedFile().getAbsolutePath();
            // The suffix is appended unless the path already ends in .ocz: plan becomes plan.ocz,
            // plan.ocz stays as it is, and plan.xml becomes plan.xml.ocz.
            if (!chooser.getSelectedFile().getAbsolutePath().endsWith(".ocz") ){
                filename=filename+".ocz";
            }
            
            /* Überprüfen, ob Datei bereits vorhanden */
            boolean abbruch=false;
            File file = new File( filename );
            // Any answer other than Ja, including closing the dialog, cancels the save and
            // restores the old file name.
            if ( file.exists() ){
                Object[] options = { "Ja","Nein" };
                int n = JOptionPane.showOptionDialog(this.getParent(), "Die Datei ist bereits vorhanden. \nSoll die Datei überschrieben werden?", "Überschreiben der Datei",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,null, options, options[0]);    
                if(n!=JOptionPane.YES_OPTION){
                    abbruch=true;
                }           
            }        
            
            if (abbruch) {
                filename=previous_filename;
            }
            if (!abbruch) {
                // Title and the Save item are updated before writing, so they already show the new
                // name even when the write below fails.
                setTitle("OmniControl - " + filename);
                jMenuItem_Projekt_Speichern.setEnabled(true);
                // Held while both lists are serialized, so no simulation cycle can add, remove or
                // recalculate blocks in the middle of the save; every exit path, including the
                // early return after an IOException, releases it in the finally block.
                this.writeLock.lock();
                try {
                    DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
                    DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

                    // root element
                    Document doc = docBuilder.newDocument();
                    Element rootElement = doc.createElement("omnicontrol");
                    doc.appendChild(rootElement);

                    // Both save paths write version 2.0; the loader reads only the controls and
                    // connects elements and does not look at it.
                    Element version = doc.createElement("version");
                    version.appendChild(doc.createTextNode("2.0"));
                    rootElement.appendChild(version);

                    Element controls = doc.createElement("controls");
                    // Each block appends its own XML under controls; the loader expects every
                    // child of controls to be an element carrying a type attribute that selects
                    // the class to create.
                    for (Control element : ControlList) 
                    {
                        element.getAllParameterAsXml(doc, controls);
                    }
                    rootElement.appendChild(controls);

                    /* Connects */
                    Element connects = doc.createElement("connects");
                    // Each connection appends its own XML under connects; the loader expects child
                    // elements a_id, a_input, a_output, b_id, b_input, b_output and points inside
                    // each one.
                    for (Connect element : ConnectList) 
                    {
                        element.get_all_parameter_as_xml(doc, connects);
                    }
                    rootElement.appendChild(connects);

                    // The identity transformer writes the DOM as built, without adding
                    // indentation. The loader casts every child of controls and connects to
                    // Element, so whitespace text nodes, as in a hand-indented file, would not fit
                    // that cast.
                    TransformerFactory transformerFactory = TransformerFactory.newInstance();
                    Transformer transformer = transformerFactory.newTransformer();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    StreamResult result_array = new StreamResult(baos);
                    DOMSource source = new DOMSource(doc);
                    transformer.transform(source, result_array);
                    byte[] byte_data_array = baos.toByteArray();
                    
                    /* Erzeugen der Checksumme (immer 32 Hex-Zeichen) */
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    digest.update(byte_data_array);
                    byte[] hash = digest.digest();
                    // Signum 1 makes the digest a non-negative number, and %032x pads it back to
                    // 32 lowercase hex digits. Without the padding a digest starting with byte
                    // 0x0a would lose its leading zero and give 31 characters, which the loader's
                    // length check of exactly 32 would treat as a missing hash.
                    String checksum = String.format("%032x", new BigInteger(1,hash));
                    
                    ZipOutputStream zipOut = null;
                    try
                    {
                        
                        // Opens and truncates the target file. The entry programm.xml receives the
                        // serialized XML and programm.hash receives the 32 ASCII hex characters;
                        // these two names are exactly what the loader searches for.
                        zipOut = new ZipOutputStream(new FileOutputStream(String.valueOf(filename)));
                        ZipEntry ze = new ZipEntry("programm.xml");
                        zipOut.putNextEntry(ze);
                        zipOut.write(byte_data_array, 0, byte_data_array.length);
                       
                        ze = new ZipEntry("programm.hash");
                        zipOut.putNextEntry(ze);
                        zipOut.write(checksum.getBytes());
                        // closeEntry ends only the hash entry, since putNextEntry closes the
                        // previous entry itself; zipOut.close in the finally block finishes the
                        // archive.
                        zipOut.closeEntry();
                    } catch (IOException e)
                    {
                        JOptionPane.showMessageDialog(this, "Das Projekt konnte nicht gespeichert werden.\n" + e.getMessage(), "Speichern des Projektes", JOptionPane.ERROR_MESSAGE);
                        // Returns before the change flags are cleared, so after a failed write the
                        // project still counts as unsaved; the finally blocks close the stream and
                        // release the lock.
                        return;
                    } finally
                    {
                        try 
                        {
                            if (zipOut != null) 
                            {
                                zipOut.close();
                            }
                        } catch (Exception ex) 
                        {

                        }
                    }
                    
                    // Reached only after a successful write: the global flag, the panel's flag and
                    // every block's flag are cleared, so the next close, load or quit does not
                    // prompt again.
                    omnicontrol_changed = false;
                    DrawPanel.unsetConfChange();
                    for (Control element : ControlList) {
                        element.unsetConfChange();
                    }

                } catch (TransformerException | ParserConfigurationException | NoSuchAlgorithmException ex) {
                    // Parser, transformer or digest setup failures are only logged, and the change
                    // flags stay set.
                    Logger.getLogger(OmniControl.class.getName()).log(Level.SEVERE, null, ex);
                } finally {
                    this.writeLock.unlock();
                }
            }
        }
    }

    /**
     * Replaces the diagram with one read from an .ocz or .xml file. After an optional save prompt
     * it clears both lists under the write lock, parses the document, recreates blocks from their
     * type attribute and connections from their tags, then seeds connection values and runs one
     * input-and-calculate pass, so the restored diagram shows values before the next loop cycle.
     * Every .xml file, and every .ocz without a usable stored checksum, is first offered for
     * conversion into a new .ocz.
     */
    private void jMenuItem_Projekt_LadenActionPerformed(java.awt.event.ActionEvent evt) 
    {
        // 0 means the .ocz carried a 32-byte stored hash; 1 means neither a stored nor a computed
        // hash exists, as for any .xml file; 2 means the XML entry was read but the stored hash is
        // missing or not 32 bytes long. Any non-zero value leads to the conversion prompt.
        int LoadModus = 0;
        if (DrawPanel.isConfChanged()) 
        {
            omnicontrol_changed=true;
        }
        for (Control element : ControlList) 
        {
            if (element.isConfChanged()) 
            {
                omnicontrol_changed=true;
            }
        }
        int speichern_check=0;
        if(omnicontrol_changed)
        {
            // noch_speichern returns 0 for Ja, 1 for Nein and -1 when the dialog is closed; only 0
            // opens Save As, and only -1 aborts the load.
            speichern_check = noch_speichern();
            if(speichern_check==0)
            {
                jMenuItem_Projekt_SpeichernAtActionPerformed(null);
            }
        }
        if(speichern_check==-1)
        {
            
        }else
        {
            // The flags are cleared before the file chooser opens, so cancelling the chooser
            // afterwards leaves the current diagram in place but marked as unchanged.
            omnicontrol_changed=false;
            DrawPanel.unsetConfChange();
            for (Control element : ControlList) 
            {
                element.unsetConfChange();
            }
            // The binary filter is set first and is therefore the one preselected; the XML filter
            // is added as a second choice.
            JFileChooser chooser = new JFileChooser();
            FileNameExtensionFilter filter = new FileNameExtensionFilter("OmniControl-Konfiguration (Binär codierte Datei) *.ocz", "ocz");
            chooser.setFileFilter(filter);
            filter = new FileNameExtensionFilter("OmniControl-Konfiguration (Text codierte Datei) *.xml", "xml");
            chooser.addChoosableFileFilter(filter);
            if(!working_directory.isEmpty())
            {
                chooser.setCurrentDirectory(new File(working_directory));
            }
            int returnVal = chooser.showOpenDialog(this);
            // Recorded even when the dialog is cancelled, so the next load or Save As dialog
            // reopens where the user last looked.
            working_directory = chooser.getCurrentDirectory().getAbsolutePath();
            if (chooser.getSelectedFile() != null) 
            {
                filename=String.valueOf(chooser.getSelectedFile().getAbsolutePath());
                if (returnVal == JFileChooser.APPROVE_OPTION) 
                {
                    // The lock is taken before the lists are emptied; the finally block at the end
                    // of the following try releases it, which also covers the early returns for a
                    // missing XML entry and for a refused conversion.
                    this.writeLock.lock();
                    for (Control element : ControlList) 
                    {
                        // As in deleteAllElements, blocks with an additional frame close their
                        // plotter and every block drops its listeners before the lists are
                        // emptied.
                        if (element.isAdditionalFrame()) 
                        {
                            element.closePlotter();
                        }
                        element.deleteListener();
                    }
                    // Clearing both lists here means that a failed or refused load ends with an
                    // empty desktop rather than the previous diagram.
                    DrawPanel.clearSelectBox();
                    DrawPanel.getConnectList().clear();
                    DrawPanel.getControlList().clear();
                    try 
                    {
                        File fXmlFile = null;
                        Document doc = null;
                        String file_hash = "";
                        String calc_hash = "";
                        byte[] buffer = null;
                        byte[] data = null;
                        // Only entries named exactly programm.xml and programm.hash are read and
                        // all others are ignored; if a name occurs twice, the later entry
                        // overwrites the array.
                        if(filename.endsWith(".ocz"))
                        {
                            
                            ZipFile zipFile;
                            try 
                            {
                                zipFile = new ZipFile(filename);
                                Enumeration<?> enu = zipFile.entries();
                                while (enu.hasMoreElements()) 
                                {
                                    ZipEntry zipEntry = (ZipEntry) enu.nextElement();               
                                    if(zipEntry.getName().compareTo("programm.xml")==0)
                                    {
                                        BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(zipEntry));
                                        // Each entry is read in one call sized by available(); a
                                        // result of zero leaves the array null, which the steps
                                        // below treat as a missing entry.
                                        int avail = bis.available();
                                        if(avail>0)
                                        {
                                            buffer = new byte[avail];
                                            bis.read(buffer, 0, avail);
                                        }
                                    }
                                    if(zipEntry.getName().compareTo("programm.hash")==0)
                                    {
                                        BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(zipEntry));
                                        int avail = bis.available();
                                        if(avail>0)
                                        {
                                            data = new byte[avail];
                                            bis.read(data, 0, avail);
                                        }
                                    }
                                    
                                }
                            } catch (java.io.IOException ioex)
                            {
                            }
                            
                            // An unreadable zip leaves both arrays null: the stored hash stays
                            // empty, and the load stops further down with the message about a
                            // missing parameter file.
                            if(data!=null)
                            {
                                // The stored hash counts only when the entry is exactly 32 bytes,
                                // each byte taken as one character; a 32-byte entry written by
                                // save gives back the same 32-character text, while a 31- or
                                // 33-byte entry leaves file_hash empty and leads to LoadModus 2.
                                if(data.length==32)
                                {
                                    for(int index=0;index<32;index++)
                                    {
                                        file_hash=file_hash+(char)data[index];
                                    }
                                }
                            }
                            if(buffer!=null)
                            {
                                MessageDigest digest = MessageDigest.getInstance("MD5");
                                digest.update(buffer);
                                byte[] hash = digest.digest();
                                calc_hash="";
                                // Builds the same lowercase 32-digit form as save's %032x: each
                                // byte becomes two hex digits, with a leading 0 below 0x10, so
                                // byte 0x05 gives 05, and byte 0xab, which is negative as a Java
                                // byte, is masked to 171 and gives ab.
                                for (int i = 0; i < hash.length; i++) 
                                {
                                    if ((0xff & hash[i]) < 0x10) {
                                        calc_hash+="0"+Integer.toHexString((0xFF & hash[i]));
                                    } else {
                                        calc_hash+=Integer.toHexString(0xFF & hash[i]);
                                    }
                                }
                            }
                        }
                        // Both hashes empty gives 1, for example for every .xml file; a computed
                        // hash without a stored one gives 2; a non-empty stored hash matches
                        // neither test and leaves LoadModus at 0.
                        if( (file_hash.compareTo("")==0) && (calc_hash.compareTo("")==0))
                        {
                            LoadModus=1;
                        }
                        if( (file_hash.compareTo("")==0) && (calc_hash.compareTo("")!=0))
                        {
                            LoadModus=2;
                        }
                        if(filename.endsWith(".xml"))
                        {
                            fXmlFile = new File(filename);
                        }
                        
                        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                        /* Keine externen Entitäten und DTDs laden */
                        dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                        dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                        // Replaces the parser's default error handler with one whose three methods
                        // all return without action.
                        dBuilder.setErrorHandler(new ErrorHandler() {
                            @Override
                            public void warning(SAXParseException e) throws SAXParseException {}
                            @Override
                            public void error(SAXParseException e) throws SAXParseException {}
                            @Override
                            public void fatalError(SAXParseException e) throws SAXException {}
                        });
                        
                        if(filename.endsWith(".xml"))
                        {    
                            doc = dBuilder.parse(fXmlFile);
                        }
                        
                        if(filename.endsWith(".ocz"))
                        {
                            // A zip without a readable programm.xml stops here with a message; the
                            // return still passes through the finally that releases the write
                            // lock, and both lists stay empty.
                            if(buffer==null)
                            {
                                Object[] options = { "Okay" };
                                JOptionPane.showOptionDialog(this.getParent(), "Die OCZ-Datei enthällt keine Parameter-Datei.\nDas Laden der OCZ-Datei ist nicht möglich.", "Laden der Parameter-Datei",JOptionPane.OK_OPTION, JOptionPane.ERROR_MESSAGE,null, options, options[0]);    
                                return;
                            }
                            doc = dBuilder.parse(new ByteArrayInputStream(buffer));
                        }
                        
                        // Entered for every .xml file and for any .ocz without a usable stored
                        // hash. The parsed doc is serialized again into a new .ocz with a freshly
                        // computed hash, and the diagram is then built from that same doc, whether
                        // or not the new file was written.
                        if((LoadModus!=0) || (filename.endsWith(".xml")))
                        {
                            Object[] options = { "OCZ Datei anlegen","Abbrechen" };
                            int n = JOptionPane.showOptionDialog(this.getParent(), "Die Datei entspricht nicht dem aktuellen Dateiformat.\nSoll aus der Datei eine OCZ Datei erzeugt werden?", "Laden eines Projektes",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,null, options, options[0]);    
                            // Only the second button aborts the load; closing the dialog returns
                            // -1, which is not NO_OPTION, so it continues to the save dialog.
                            if(n==JOptionPane.NO_OPTION)
                            {
                                return;
                            }
                            // From here on chooser refers to this save dialog, which matters for
                            // the file name taken from chooser after this block.
                            chooser = new JFileChooser();
                            filter = new FileNameExtensionFilter("OmniControl-Konfiguration (Binär codierte Datei) *.ocz", "ocz");
                            chooser.setFileFilter(filter);
                            if(!this.filename.isEmpty())
                            {
                                chooser.setCurrentDirectory(new File(this.filename));
                                chooser.setSelectedFile(new File(this.filename));
                            }else
                            {
                                if(!this.working_directory.isEmpty())
                                {
                                    chooser.setCurrentDirectory(new File(this.working_directory));
                                }
                            }
                            returnVal = chooser.showSaveDialog(this);
                            if (returnVal == JFileChooser.APPROVE_OPTION) 
                            {
                                
                                filename=chooser.getSelectedFile().getAbsolutePath();
                                // The same suffix rule as Save As applies: a chosen name data is
                                // written as data.ocz.
                                if (!chooser.getSelectedFile().getAbsolutePath().endsWith(".ocz") ){
                                    filename=filename+".ocz";
                                }
                                
                                /* Überprüfen, ob Datei bereits vorhanden */
                                boolean abbruch=false;
                                File file = new File( filename );
                                if ( file.exists() ){
                                    Object[] options_intern = { "Ja","Nein" };
                                    n = JOptionPane.showOptionDialog(this.getParent(), "Die Datei ist bereits vorhanden. \nSoll die Datei überschrieben werden?", "Überschreiben der Datei",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,null, options_intern, options_intern[0]);    
                                    // Refusing the overwrite only skips writing the converted
                                    // file; it does not stop the load, and the diagram is still
                                    // built from doc below.
                                    if(n!=JOptionPane.YES_OPTION){
                                        abbruch=true;
                                    }           
                                }        

                                if(!abbruch)
                                {
                                    try 
                                    {
                                        TransformerFactory transformerFactory = TransformerFactory.newInstance();
                                        Transformer transformer = transformerFactory.newTransformer();
                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        StreamResult result_array = new StreamResult(baos);
                                        DOMSource source = new DOMSource(doc);
                                        transformer.transform(source, result_array);
                                        byte[] byte_data_array = baos.toByteArray();
                                        // The checksum is computed with the same byte-to-hex loop
                                        // as above, so the written hash entry is 32 lowercase hex
                                        // characters, just like the one written by save.
                                        MessageDigest digest = MessageDigest.getInstance("MD5");
                                        digest.update(byte_data_array);
                                        byte[] hash = digest.digest();
                                        calc_hash="";
                                        for (int i = 0; i < hash.length; i++) 
                                        {
                                            if ((0xff & hash[i]) < 0x10) {
                                                calc_hash+="0"+Integer.toHexString((0xFF & hash[i]));
                                            } else {
                                                calc_hash+=Integer.toHexString(0xFF & hash[i]);
                                            }
                                        } 
                                        ZipOutputStream zipOut = null;
                                        try
                                        {
                                            zipOut = new ZipOutputStream(new FileOutputStream(String.valueOf(filename)));
                                            ZipEntry ze = new ZipEntry("programm.xml");
                                            zipOut.putNextEntry(ze);
                                            zipOut.write(byte_data_array, 0, byte_data_array.length);
                                            ze = new ZipEntry("programm.hash");
                                            zipOut.putNextEntry(ze);
                                            zipOut.write(calc_hash.getBytes());
                                            zipOut.closeEntry();
                                        } catch (IOException e)
                                        {
                                            // A write failure is only reported; unlike in Save As
                                            // there is no return, and the diagram is still loaded
                                            // afterwards.
                                            JOptionPane.showMessageDialog(this, "Das Projekt konnte nicht gespeichert werden.\n" + e.getMessage(), "Speichern des Projektes", JOptionPane.ERROR_MESSAGE);
                                        }
                                        finally
                                        {
                                            try
                                            {
                                                if (zipOut != null) 
                                                {
                                                    zipOut.close();
                                                }
                                            }catch (Exception ex)
                                            {

                                            }
                                        } 
                                    } catch (TransformerException | NoSuchAlgorithmException ex) 
                                    {
                                        Logger.getLogger(OmniControl.class.getName()).log(Level.SEVERE, null, ex);
                                    }
                                }    
                            }
                            // The name and title are reset here and then immediately replaced
                            // below from the chooser's selection.
                            jMenuItem_Projekt_Speichern.setEnabled(false);
                            filename="";
                            setTitle("OmniControl");
                        }
                        // chooser is the load dialog when no conversion ran and the save dialog
                        // otherwise, so the title and the later Save target come from whichever
                        // dialog was shown last.
                        filename=chooser.getSelectedFile().getAbsolutePath();
                        setTitle("OmniControl - " + filename);
                        jMenuItem_Projekt_Speichern.setEnabled(true);
                        if(doc!=null)
                        {
                            // normalize merges adjacent text nodes, so each value tag read below
                            // keeps its text in a single first child, which the
                            // getChildNodes().item(0) reads rely on.
                            doc.getDocumentElement().normalize();
                        }
                        Element eElement;
                        /* Auslesen aller Funktionsbausteine */
                        eElement = (Element) doc.getElementsByTagName("controls").item(0);
                        NodeList nControlList = eElement.getChildNodes();
                        for (int temp = 0; temp < nControlList.getLength(); temp++) 
                        {
                            // Every child is cast to Element, so controls must contain only
                            // element children, which is how save writes it.
                            Element eControlElement = (Element) nControlList.item(temp);
                            String type = eControlElement.getAttribute("type");
                            // Types are matched by exact string through a chain of independent
                            // ifs; the strings all differ, so at most one matches, and an unknown
                            // type leaves control null so that entry is skipped without notice.
                            Control control = null;

                            // The types in this first group open their plotter window right after
                            // construction; the remaining types are created with their default
                            // constructor only.
                            if (type.compareTo("meltadex") == 0) 
                            {
                                control = new AS();
                                ((AS) control).get_modell().reset_to_initial();
                                ((AS) control).get_plotter().setVisible(true);
                            }
                            if (type.compareTo("talnora.ytschreiber") == 0) 
                            {
                                control = new YTSchreiber();
                                ((YTSchreiber) control).get_plotter().setVisible(true);
                            }
                            if (type.compareTo("modelle.elektromotor") == 0) 
                            {
                                control = new Elektromotor();
                                ((Elektromotor) control).get_plotter().setVisible(true);
                            }
                            if (type.compareTo("modelle.lufterhitzer") == 0) 
                            {
                                control = new Lufterhitzer();
                                ((Lufterhitzer) control).get_plotter().setVisible(true);
                            }
                            if (type.compareTo("modelle.tanksystem") == 0) 
                            {
                                control = new Tanksystem();
                                ((Tanksystem) control).get_plotter().setVisible(true);
                            }
                            if (type.compareTo("modelle.umsetzer") == 0) 
                            {
                                control = new Umsetzer();
                                ((Umsetzer) control).get_plotter().setVisible(true);
                            }
                            if (type.compareTo("modelle.fallmagazin") == 0) 
                            {
                                control = new Fallmagazin();
                                ((Fallmagazin) control).get_plotter().setVisible(true);
                            }
                            if (type.compareTo("modelle.transportband") == 0) 
                            {
                                control = new Transportband();
                                ((Transportband) control).get_plotter().setVisible(true);
                            }
                            if (type.compareTo("modelle.zugangstor") == 0) 
                            {
                                control = new Zugangstor();
                                ((Zugangstor) control).get_plotter().setVisible(true);
                            }
                            if (type.compareTo("modelle.rolltreppe") == 0) 
                            {
                                control = new Rolltreppe();
                                ((Rolltreppe) control).get_plotter().setVisible(true);
                            }
                            if (type.compareTo("modelle.parkhaus") == 0) 
                            {
                                control = new Parkhaus();
                                ((Parkhaus) control).get_plotter().setVisible(true);
                            }
                            if (type.compareTo("modelle.ampel") == 0) 
                            {
                                control = new Ampel();
                                ((Ampel) control).get_plotter().setVisible(true);
                            }
                            if (type.compareTo("quellen.sollwertgeber") == 0) 
                            {
                                control = new sollwertgeber();
                            }
                            if (type.compareTo("quellen.frequenzgenerator") == 0) 
                            {
                                control = new frequenzgenerator();
                            }
                            if (type.compareTo("quellen.pegel") == 0) 
                            {
                                control = new pegel();
                            }
                            if (type.compareTo("talnora.drehspulinstrument") == 0) 
                            {
                                control = new Drehspulinstrument();
                            }
                            if (type.compareTo("mathe.add") == 0) 
                            {
                                control = new add();
                            }
                            if (type.compareTo("mathe.sub") == 0) 
                            {
                                control = new sub();
                            }
                            if (type.compareTo("mathe.comp") == 0) 
                            {
                                control = new comp();
                            }
                            if (type.compareTo("mathe.umformer") == 0) 
                            {
                                control = new umformer();
                            }
                            if (type.compareTo("regler.p") == 0) 
                            {
                                control = new p();
                            }
                            if (type.compareTo("regler.i") == 0) 
                            {
                                control = new i();
                            }
                            if (type.compareTo("regler.d") == 0) 
                            {
                                control = new d();
                            }
                            if (type.compareTo("regler.pd") == 0) 
                            {
                                control = new pd();
                            }
                            if (type.compareTo("regler.pi") == 0) 
                            {
                                control = new pi();
                            }
                            if (type.compareTo("regler.pid") == 0) 
                            {
                                control = new pid();
                            }
                            if (type.compareTo("regler.zpr") == 0) 
                            {
                                control = new zpr();
                            }
                            // The Fenvovan p and i types are written fully qualified because the
                            // plain names p and i refer to the imported controller classes from
                            // regler.
                            if (type.compareTo("fenvovan.p") == 0) 
                            {
                                control = new fenvovan.p();
                            }
                            if (type.compareTo("fenvovan.i") == 0) 
                            {
                                control = new fenvovan.i();
                            }
                            if (type.compareTo("fenvovan.t") == 0) 
                            {
                                control = new t();
                            }
                            if (type.compareTo("fenvovan.pt1") == 0) 
                            {
                                control = new pt1();
                            }
                            if (type.compareTo("fenvovan.pt2") == 0) 
                            {
                                control = new pt2();
                            }
                            if (type.compareTo("quellen.schalter") == 0) 
                            {
                                control = new schalter();
                            }
                            if (type.compareTo("logik.and") == 0) 
                            {
                                control = new and();
                            }
                            // The plain type drabeza creates the digital variant and drabeza
                            // analog the analog one, while the menu uses Drabeza digital and
                            // Drabeza analog as commands.
                            if (type.compareTo("drabeza") == 0) 
                            {
                                control = new digital_drabeza();
                            }
                            if (type.compareTo("drabeza analog") == 0) 
                            {
                                control = new analog_drabeza();
                            }
                            if (type.compareTo("logik.or") == 0) 
                            {
                                control = new or();
                            }
                            if (type.compareTo("logik.not") == 0) 
                            {
                                control = new not();
                            }
                            if (type.compareTo("logik.xor") == 0) 
                            {
                                control = new xor();
                            }

                            if (type.compareTo("logik.nor") == 0) 
                            {
                                control = new nor();
                            }
                            if (type.compareTo("logik.nand") == 0) 
                            {
                                control = new nand();
                            }
                            if (type.compareTo("logik.halfadder") == 0) 
                            {
                                control = new HalfAdder();
                            }
                            if (type.compareTo("logik.fulladder") == 0) 
                            {
                                control = new FullAdder();
                            }
                            if (type.compareTo("flipflop.sr_flipflop") == 0) 
                            {
                                control = new sr_flipflop();
                            }
                            if (type.compareTo("flipflop.rs_flipflop") == 0) 
                            {
                                control = new rs_flipflop();
                            }
                            if (type.compareTo("flipflop.jk_flipflop") == 0) 
                            {
                                control = new jk_flipflop();
                            }
                            if (type.compareTo("flipflop.d_flipflop") == 0) 
                            {
                                control = new d_flipflop();
                            }
                            if (type.compareTo("flipflop.t_flipflop") == 0) 
                            {
                                control = new t_flipflop();
                            }
                            if (type.compareTo("peltaren.einschaltverzoegerung") == 0) 
                            {
                                control = new einschaltverzoegerung();
                            }
                            if (type.compareTo("peltaren.ausschaltverzoegerung") == 0) 
                            {
                                control = new ausschaltverzoegerung();
                            }
                            if (type.compareTo("peltaren.impulserzeugung") == 0) 
                            { 
                                control = new impulserzeugung();
                            }
                            if (type.compareTo("quellen.taktgenerator") == 0) 
                            {
                                control = new taktgenerator();
                            }
                            if (type.compareTo("talnora.signal_leuchte") == 0) 
                            {
                                control = new SignalLeuchte();
                            }
                            if (type.compareTo("talnora.sieben_segment_anzeige") == 0) 
                            {
                                control = new SiebenSegmentAnzeige();
                            }
                            // Several type strings differ from their class names: latch creates
                            // latch_2 and zaehler.zaehler creates zaehler_2, so renaming a class
                            // does not change the type it is stored under.
                            if (type.compareTo("latch") == 0) 
                            {
                                control = new latch_2();
                            }
                            // The unsuffixed eltanex.mux and eltanex.demux create the 16:8
                            // multiplexer and the 8:16 demultiplexer, while the suffixed types
                            // name the smaller sizes.
                            if (type.compareTo("eltanex.mux") == 0) 
                            {
                                control = new mux_16_08();
                            }
                            if (type.compareTo("eltanex.mux_04_01") == 0) 
                            {
                                control = new mux_04_01();
                            }
                            if (type.compareTo("eltanex.mux_08_01") == 0) 
                            {
                                control = new mux_08_01();
                            }
                            if (type.compareTo("eltanex.demux") == 0) 
                            {
                                control = new demux_08_16();
                            }
                            if (type.compareTo("eltanex.demux_01_04") == 0) 
                            {
                                control = new demux_01_04();
                            }
                            if (type.compareTo("eltanex.demux_01_08") == 0) 
                            {
                                control = new demux_01_08();
                            }
                            if (type.compareTo("codierer.codierer_bcd_7segment") == 0) 
                            {
                                control = new codierer_bcd_7segment();
                            }
                            if (type.compareTo("codierer.codierer_hex_7segment") == 0) 
                            {
                                control = new codierer_hex_7segment();
                            }
                            if (type.compareTo("zaehler.zaehler") == 0) 
                            {
                                control = new zaehler_2();
                            }
                            if (type.compareTo("mathe.mul") == 0) 
                            {
                                control = new mul();
                            }
                            // Each recognised block is parented to the panel, restores its own
                            // parameters from its element and is inserted at index 0, so the list
                            // comes out in reverse file order: saved A, B, C loads as C, B, A.
                            // Since save walks the list from index 0, saving right after a load
                            // writes C, B, A, and the next load gives back A, B, C.
                            if (control != null) 
                            {
                                control.setParent(DrawPanel);
                                control.setAllParameterAsXml(eControlElement);
                                DrawPanel.getControlList().add(0, control);
                            }
                            // The Modbus client is handled after the null check and outside the
                            // type chain, with its own NullPointerException handler, so a broken
                            // client entry is reported while the remaining blocks still load.
                            if (type.compareTo("modbus.client") == 0) 
                            {
                                try {
                                    ModbusClient modbus1 = new ModbusClient();
                                    modbus1.setParent(DrawPanel);
                                    modbus1.setAllParameterAsXml(eControlElement);
                                    DrawPanel.getControlList().add(0, modbus1);
                                    modbus1.get_plotter().setVisible(true);
                                    modbus1.get_notaus().setVisible(true);
                                }catch(java.lang.NullPointerException exection)
                                {
                                    Object[] options = { "Okay" };
                                    JOptionPane.showOptionDialog(this.getParent(), "Das Importieren des Modbus-Clients\nist gescheitert.", "Importieren eines ModBus Clients",JOptionPane.OK_OPTION, JOptionPane.ERROR_MESSAGE,null, options, options[0]);    
                                }
                            }
                        }
                        // Connections are read only after all blocks exist. Every value tag must
                        // be present: a missing tag ends in the faulty-file message, and a
                        // non-numeric index ends in the NumberFormatException catch, which shows
                        // nothing.
                        eElement = (Element) doc.getElementsByTagName("connects").item(0);
                        NodeList nConnectList = eElement.getChildNodes();
                        for (int temp = 0; temp < nConnectList.getLength(); temp++) 
                        {
                            Element eConnectElement = (Element) nConnectList.item(temp);
                            Connect connect = new Connect();
                            // The id strings are stored as read; the simulation later matches
                            // heads to blocks by comparing get_head_a_id_hash and
                            // get_head_b_id_hash with each block's getId_hash.
                            connect.set_head_a_id(eConnectElement.getElementsByTagName("a_id").item(0).getChildNodes().item(0).getNodeValue());
                            connect.set_head_a_input(Integer.valueOf(eConnectElement.getElementsByTagName("a_input").item(0).getChildNodes().item(0).getNodeValue()));
                            connect.set_head_a_output(Integer.valueOf(eConnectElement.getElementsByTagName("a_output").item(0).getChildNodes().item(0).getNodeValue()));
                            connect.set_head_b_id(eConnectElement.getElementsByTagName("b_id").item(0).getChildNodes().item(0).getNodeValue());
                            connect.set_head_b_input(Integer.valueOf(eConnectElement.getElementsByTagName("b_input").item(0).getChildNodes().item(0).getNodeValue()));
                            connect.set_head_b_output(Integer.valueOf(eConnectElement.getElementsByTagName("b_output").item(0).getChildNodes().item(0).getNodeValue()));
                            
                            /* Auslesen der Verbindungen / Pfade */
                            Element eConnectPoints = (Element) eConnectElement.getElementsByTagName("points").item(0);
                            NodeList nConnectPointList = eConnectPoints.getChildNodes();
                            for (int intern_temp = 0; intern_temp < nConnectPointList.getLength(); intern_temp++)
                            {
                                Element eConnectPoint = (Element) nConnectPointList.item(intern_temp);
                                Point p1 = new Point(Integer.valueOf(eConnectPoint.getAttribute("x")),Integer.valueOf(eConnectPoint.getAttribute("y")));
                                connect.get_point_list().add(p1);
                            }
                            // Connections are appended at the end, so unlike blocks they keep
                            // their file order.
                            DrawPanel.getConnectList().add(connect);
                        }
                        
                        
                        /* Aktualisieren der Werte der Control-Blöcke */
                        for (Connect connect : ConnectList) 
                        {
                            // Seeds each connection from the block that drives it. A head whose
                            // output index is -1 is not an output; for the other head, the block
                            // with the matching id hash supplies getValue(index) as the
                            // connection's starting packet. If both heads were outputs, the b side
                            // would be copied last and win.
                            if(connect.get_head_a_output()!=-1)
                            {
                                for (Control control : ControlList) 
                                {
                                    if (control.getId_hash() == connect.get_head_a_id_hash()) 
                                    {
                                        connect.get_value().putPacket(control.getValue(connect.get_head_a_output()).getPacket());
                                    }
                                }
                            }
                            if(connect.get_head_b_output()!=-1)
                            {
                                for (Control control : ControlList) 
                                {
                                    if (control.getId_hash() == connect.get_head_b_id_hash()) 
                                    {
                                        connect.get_value().putPacket(control.getValue(connect.get_head_b_output()).getPacket());
                                    }
                                    
                                }
                            }
                        }
                        
                        /* Einmalige Aktualisierung */
                        for (Connect connect : ConnectList) 
                        {
                            // Pushes each seeded value into the input it feeds, b side before a
                            // side, mirroring what the loop does every cycle, so blocks start from
                            // their connected inputs rather than from default values.
                            if (connect.get_head_b_input() != -1) 
                            {
                                for (Control control : ControlList) 
                                {
                                    if (control.getId_hash() == connect.get_head_b_id_hash()) 
                                    {
                                        control.setValue(connect.get_head_b_input(), connect.get_value());
                                    }
                                }
                            }
                            if (connect.get_head_a_input() != -1) 
                            {
                                for (Control control : ControlList) 
                                {
                                    if (control.getId_hash() == connect.get_head_a_id_hash()) 
                                    {
                                        control.setValue(connect.get_head_a_input(), connect.get_value());
                                    }
                                }
                            }
                        }
                        /* Einmalige Aktualisierung */
                        for (Connect connect : ConnectList) 
                        {
                            // Each block at an input head is calculated once per connection that
                            // feeds it, so a block with three connected inputs is calculated three
                            // times in this pass, while blocks without connected inputs are first
                            // calculated by the next loop cycle.
                            if (connect.get_head_b_input() != -1) 
                            {
                                for (Control control : ControlList) 
                                {
                                    if (control.getId_hash() == connect.get_head_b_id_hash()) 
                                    {
                                        control.calcControl();
                                    }
                                }
                            }
                            if (connect.get_head_a_input() != -1) 
                            {
                                for (Control control : ControlList) 
                                {
                                    if (control.getId_hash() == connect.get_head_a_id_hash()) 
                                    {
                                        control.calcControl();
                                    }
                                }
                            }
                        }
                        
                        // Repainting and clearing the global flag come last; the panel and block
                        // flags were already cleared before the file was chosen.
                        DrawPanel.updateUI();
                        omnicontrol_changed=false;
                    } catch (NoSuchAlgorithmException | ParserConfigurationException | SAXException | IOException ex) 
                    {
                        // Parser, IO and digest failures are only logged; the lists stay as they
                        // were when the exception occurred and may be partly filled.
                        Logger.getLogger(OmniControl.class.getName()).log(Level.SEVERE, null, ex);
                    } catch ( java.lang.NullPointerException e)
                    {
                        Object[] options = { "Okay" };
                        JOptionPane.showOptionDialog(this.getParent(), "Die Parameter-Datei ist fehlerhaft und\nkonnte daher nicht geladen werden.", "Laden der Parameter-Datei",JOptionPane.OK_OPTION, JOptionPane.ERROR_MESSAGE,null, options, options[0]);    
                    }catch (DOMException | TransformerFactoryConfigurationError | NumberFormatException e) 
                    {

                    } finally 
                    {
                        // Releases the lock taken before the lists were cleared, on every path
                        // that leaves the try, including the early returns.
                        this.writeLock.unlock();
                    }
                }
            }
        }    
    
    }

    /**
     * Empties the diagram under the write lock: blocks with an additional frame close their
     * plotter, every block drops its listeners, then both lists are cleared. Close project uses
     * it, and main calls it once the loop has ended.
     */
    public void deleteAllElements()
    {
        this.writeLock.lock();
        try 
        {
            for (Control element : ControlList) 
            {
                if (element.isAdditionalFrame()) 
                {
                    element.closePlotter();
                }
                element.deleteListener();
            }
            DrawPanel.getConnectList().clear();
            DrawPanel.getControlList().clear();
        }finally {
            this.writeLock.unlock();
        }
    }
    
    /**
     * Closes the current project after the usual save prompt and returns the frame to its startup
     * state: empty lists, no file name, a disabled Save item and the plain title.
     */
    private void jMenuItem_Projekt_SchliessenActionPerformed(java.awt.event.ActionEvent evt) {
        if (DrawPanel.isConfChanged()) {
            omnicontrol_changed=true;
        }
        for (Control element : ControlList) {
            if (element.isConfChanged()) {
                omnicontrol_changed = true;
            }
        }
        int check_speichern=0;
        if (omnicontrol_changed){
            check_speichern=noch_speichern();   
        }
        // A closed prompt returns a negative value and keeps the project open unchanged.
        if(check_speichern< 0)
        {
            
        }else{
            if(omnicontrol_changed)
            {
                // The diagram is discarded after Save As returns, whether or not a file was
                // written in that dialog.
                if (check_speichern == 0) {
                    jMenuItem_Projekt_SpeichernAtActionPerformed(null);
                }
                DrawPanel.unsetConfChange();
                omnicontrol_changed = false;
            }
        
            deleteAllElements();       
            // resetDesktop and updateUI run after the lists are empty, so the panel is redrawn
            // without the old blocks.
            DrawPanel.resetDesktop();
            DrawPanel.updateUI();
            for (Control element : ControlList) 
            {
                element.unsetConfChange();
            }
            DrawPanel.clearSelectBox();
            jMenuItem_Projekt_Speichern.setEnabled(false);
            filename="";
            setTitle("OmniControl");
        }
    }

    /**
     * Public entry to the same dispatcher; the caller's event must carry an action command equal
     * to one of its case labels, otherwise nothing is added.
     */
    public void mangeAddFunctionByList(java.awt.event.ActionEvent evt)
    {
        mangeAddFunctionByMenu(evt);
    } 
    
    /**
     * Each step adds 0.05 to the panel's scale factor, e.g. 1.0 becomes 1.05 and four steps give
     * about 1.2; resetDesktop and updateUI are then called so the panel redraws. The factor is
     * reached through the static observer_2, so these handlers act on the instance created in
     * main.
     */
    private void jMenuItem_Ansicht_ZoomInActionPerformed(java.awt.event.ActionEvent evt) {
        observer_2.DrawPanel.setScaleFactor(observer_2.DrawPanel.getScaleFactor() + 0.05);
        DrawPanel.resetDesktop();
        DrawPanel.updateUI();
    }

    private void jMenuItem_Ansicht_ZoomOutActionPerformed(java.awt.event.ActionEvent evt) {
        // Each step subtracts 0.05 from the scale factor, e.g. 1.0 becomes 0.95 and three steps
        // give about 0.85.
        observer_2.DrawPanel.setScaleFactor(observer_2.DrawPanel.getScaleFactor() - 0.05);
        DrawPanel.resetDesktop();
        DrawPanel.updateUI();
    }

    private void jMenuItem_Ansicht_ZoomNormalActionPerformed(java.awt.event.ActionEvent evt) {
        // Sets the factor back to exactly 1.0, however many steps were taken before.
        observer_2.DrawPanel.setScaleFactor(1.0);
        DrawPanel.resetDesktop();
        DrawPanel.updateUI();
    }

    /**
     * Returns the showOptionDialog index: 0 for Ja, 1 for Nein and JOptionPane.CLOSED_OPTION,
     * which is -1, when the window is closed; every caller treats a negative value as cancel.
     */
    private int noch_speichern(){
        Object[] options = { "Ja","Nein" };
        int n = JOptionPane.showOptionDialog(this.getParent(), "In der Zwischenzeit wurde das Projekt geändert. \nSoll das Projekt vorher noch gespeichert werden?", "Speichern des Projektes",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,null, options, options[0]);    
        return n;
    }
    
    /**
     * Quits after the save prompt. check_speichern starts at 1, so an unchanged project exits
     * without asking, and a closed prompt keeps the program running. observer_quit is set for the
     * loop in main just before System.exit ends the process.
     */
    private void jMenuItem_OmniControl_SchließenActionPerformed(java.awt.event.ActionEvent evt) 
    {
        if (DrawPanel.isConfChanged()) {
            omnicontrol_changed = true;
        }
        for (Control element : ControlList) {
            if (element.isConfChanged()) {
                omnicontrol_changed = true;
            }
        }
        int check_speichern = 1;
        if (omnicontrol_changed) {
            check_speichern = noch_speichern();
        }
        if (check_speichern < 0) {

        } else {
            if (check_speichern == 0) {
                // Save As runs first when the user chose Ja; the exit follows whatever happened in
                // that dialog.
                jMenuItem_Projekt_SpeichernAtActionPerformed(null);
            }
            observer_quit = true;
            System.exit(0);
        }
    }

    /**
     * Called because the default close operation is DO_NOTHING_ON_CLOSE; it repeats the quit
     * logic, so a closed prompt leaves the window open.
     */
    private void window_closing(java.awt.event.WindowEvent evt) {
        if (DrawPanel.isConfChanged()) {
            omnicontrol_changed = true;
        }
        for (Control element : ControlList) {
            if (element.isConfChanged()) {
                omnicontrol_changed = true;
            }
        }
        int check_speichern = 1;
        if (omnicontrol_changed) {
            check_speichern = noch_speichern();
        }
        if (check_speichern < 0) {

        } else {
            if (check_speichern == 0) {
                jMenuItem_Projekt_SpeichernAtActionPerformed(null);
            }
            observer_quit = true;
            System.exit(0);
        }
    }

    private void jMenuItem_Hilfe_InfoActionPerformed(java.awt.event.ActionEvent evt) {
        info info1 = new info(null, true);
        info1.set_copyright(lizenz_info.get_copyright_year());
        info1.set_version(lizenz_info.get_version());
        info1.setVisible(true);
    }

    /**
     * Opens the help page in the system browser through java.awt.Desktop; a malformed URI or a
     * browse failure only prints one line to standard error.
     */
    private void jMenuItem_HilfeActionPerformed(java.awt.event.ActionEvent evt) {
        try
        {
            java.awt.Desktop.getDesktop().browse(new java.net.URI("http://docs.example/hilfe"));
        }catch (java.net.URISyntaxException | IOException e)
        {
            System.err.println("Browser unable");
        }
    }
    
    /**
     * Creates the client outside the lock, then parents, selects and inserts it at index 0 under
     * the lock; the redraw and the change flag follow after the lock is released, as in
     * mangeAddFunctionByMenu.
     */
    private void jMenuItem_ModbusClientActionPerformed(java.awt.event.ActionEvent evt)
    {
        ModbusClient modbus1 = new ModbusClient();
        this.getWriteLock().lock();
        try {
            modbus1.setParent(DrawPanel);
            DrawPanel.setSelectNewControl(modbus1);
            DrawPanel.getControlList().add(0, modbus1);
        } finally {
            this.getWriteLock().unlock();
        }
        DrawPanel.resetDesktop();
        DrawPanel.updateUI();
        omnicontrol_changed = true;
    }

    /**
     * Saves to the current file without a dialog; the item is enabled only once Save As or a load
     * has set filename. An .xml name is rewritten first, so plan.xml becomes plan and then
     * plan.ocz, the data goes into plan.ocz, plan.xml stays untouched, and the title shows the new
     * name.
     */
    private void jMenuItem_Projekt_SpeichernActionPerformed(java.awt.event.ActionEvent evt) {
        if (filename.endsWith(".xml")) {
            filename = filename.substring(0, filename.length() - 4);
        }
        if (!filename.endsWith(".ocz")) {
            filename = filename + ".ocz";
        }
        /* Namen in Titelbar eintragen */
        setTitle("OmniControl - " + filename);

        // The rest mirrors Save As: the lists are serialized under the write lock, hashed into a
        // 32-digit hex checksum and written as the two zip entries the loader expects.
        this.writeLock.lock();
        try {
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

            // root element
            Document doc = docBuilder.newDocument();
            Element rootElement = doc.createElement("omnicontrol");
            doc.appendChild(rootElement);

            Element version = doc.createElement("version");
            version.appendChild(doc.createTextNode("2.0"));
            rootElement.appendChild(version);

            Element controls = doc.createElement("controls");
            for (Control element : ControlList) 
            {
                element.getAllParameterAsXml(doc, controls);
            }
            rootElement.appendChild(controls);

            /* Connects */
            Element connects = doc.createElement("connects");
            for (Connect connect : ConnectList) 
            {
                connect.get_all_parameter_as_xml(doc, connects);
            }
            rootElement.appendChild(connects);

            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            StreamResult result_array = new StreamResult(baos);
            DOMSource source = new DOMSource(doc);
            transformer.transform(source, result_array);
            byte[] byte_data_array = baos.toByteArray();
            
            /* Erzeugen der Checksumme (immer 32 Hex-Zeichen) */
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(byte_data_array);
            byte[] hash = digest.digest();
            String checksum = String.format("%032x", new BigInteger(1,hash));

            ZipOutputStream zipOut = null;
            try
            {
                zipOut = new ZipOutputStream(new FileOutputStream(String.valueOf(filename)));
                ZipEntry ze = new ZipEntry("programm.xml");
                zipOut.putNextEntry(ze);
                zipOut.write(byte_data_array, 0, byte_data_array.length);
                ze = new ZipEntry("programm.hash");
                zipOut.putNextEntry(ze);
                zipOut.write(checksum.getBytes());
                zipOut.closeEntry(); 
            }catch (IOException e)
            {
                // Returns with the change flags still set; the finally blocks close the stream and
                // release the lock.
                JOptionPane.showMessageDialog(this, "Das Projekt konnte nicht gespeichert werden.\n" + e.getMessage(), "Speichern des Projektes", JOptionPane.ERROR_MESSAGE);
                return;
                    
            } finally 
            {
                try 
                {
                    if (zipOut != null) 
                    {
                        zipOut.close();
                    }
                } catch (Exception ex) 
                {

                }
            }
            // Reached only after a successful write, so the global, panel and block flags are
            // cleared only when the file exists on disk.
            omnicontrol_changed = false;
            DrawPanel.unsetConfChange();
            for (Control element : ControlList) 
            {
                element.unsetConfChange();
            }

        } catch (TransformerException | ParserConfigurationException | NoSuchAlgorithmException ex) 
        {
            Logger.getLogger(OmniControl.class.getName()).log(Level.SEVERE, null, ex);
        } finally 
        {
            this.writeLock.unlock();
        }
    }

    /**
     * Shows or hides the library window to match the checkbox, then packs it. fbsAuswahl is null
     * in restricted mode, where the checkbox is disabled, and unset_FB_Bibliotheken only deselects
     * an item that then starts deselected, so no item event reaches this method there.
     */
    private void jCheckBoxMenuItem_FB_BibliothekItemStateChanged(java.awt.event.ItemEvent evt) {
        if(evt.getStateChange()==java.awt.event.ItemEvent.DESELECTED)
        {
            fbsAuswahl.setVisible(false);
        }else
        {
            fbsAuswahl.setVisible(true);
        }
        fbsAuswahl.pack();
    }

    private void jCheckBoxMenuItem_FB_BibliothekActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Reads the new state from the event source, so this handler only fits a JCheckBoxMenuItem;
     * selected turns the grid on, deselected turns it off.
     */
    private void jCheckBoxMenuItemShowGridActionPerformed(ActionEvent evt) {
        JCheckBoxMenuItem button = (JCheckBoxMenuItem) evt.getSource();
        if (button.isSelected()) {
            DrawPanel.setGridOn();
        } else {
            DrawPanel.setGridOff();
        }
    }

    private void jCheckBoxMenuItem_VerbindungRoutenStateChanged(javax.swing.event.ChangeEvent evt) {
        // Passes the checkbox's current selection on every change event, so the panel always ends
        // with the state the checkbox shows.
        DrawPanel.setAutoRoute(jCheckBoxMenuItem_VerbindungRouten.isSelected());
    }

    private void jScrollPane1MouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
        // With Ctrl held, a negative rotation, wheel turned away from the user, zooms out and a
        // positive one zooms in; a rotation of exactly 0 does nothing, and without Ctrl the event
        // is ignored.
        if(evt.isControlDown())
        {
            if(evt.getPreciseWheelRotation()<0)
            {
                jMenuItem_Ansicht_ZoomOutActionPerformed(null);
            }
            if(evt.getPreciseWheelRotation()>0)
            {
                jMenuItem_Ansicht_ZoomInActionPerformed(null);
            }
        }
    }

    private void formKeyPressed(java.awt.event.KeyEvent evt) {
        // With Ctrl held, two fixed extended key codes trigger zoom in and zoom out, in addition
        // to the menu accelerators. Key events reach this frame listener only while the frame
        // itself has the keyboard focus.
        if(evt.isControlDown())
        {
            if(evt.getExtendedKeyCode()==107)
            {
                jMenuItem_Ansicht_ZoomInActionPerformed(null);
            }
            if(evt.getExtendedKeyCode()==109)
            {
                jMenuItem_Ansicht_ZoomOutActionPerformed(null);
            }        
        }  
    }

    /**
     * Maps a menu action command to a new block. The command is the item's text unless
     * setActionCommand set another one, as for the demultiplexers, multiplexers and both Drabeza
     * items: the item labelled Demultiplexer 1:4 sends Demultiplexer 01:04. An unknown command
     * leaves newControl null and adds nothing, so a menu text changed without its case label
     * silently stops working.
     */
    private void mangeAddFunctionByMenu(java.awt.event.ActionEvent evt) {
        Control newControl = null;
        switch (evt.getActionCommand()) {
            // Case labels must match the commands from initComponents exactly, including umlauts
            // as in Zähler and Ausschaltverzögerung.
            case "T-Flipflop":
                newControl = new t_flipflop();
                break;
            case "D-Flipflop":
                newControl = new d_flipflop();
                break;
            case "RS-Flipflop":
                newControl = new rs_flipflop();
                break;
            case "SR-Flipflop":
                newControl = new sr_flipflop();
                break;
            case "JK-Flipflop":
                newControl = new jk_flipflop();
                break;
            case "BCD-7Segment-Codierer":
                newControl = new codierer_bcd_7segment();
                break;
            case "HEX-7Segment-Codierer":
                newControl = new codierer_hex_7segment();
                break;  
            case "Halbaddierer":
                newControl = new HalfAdder();
                break;
            case "Volladdierer":
                newControl = new FullAdder();
                break;
            case "Addierer":
                newControl = new add();
                break;
            case "Subtrahierer":
                newControl = new sub();
                break;
            case "Multiplizierer":
                newControl = new mul();
                break;
            case "Vergleicher":
                newControl = new comp();
                break;
            case "Umformer":
                newControl = new umformer();
                break;
            case "Tanksystem":
                newControl = new Tanksystem();
                break;
            case "Lufterhitzer":
                newControl = new Lufterhitzer();
                break;
            case "Elektromotor":
                newControl = new Elektromotor();
                break;
            case "Ampelkreuzung":
                newControl = new Ampel();
                break;
            case "Fallmagazin":
                newControl = new Fallmagazin();
                break;
            case "Parkhaus":
                newControl = new Parkhaus();
                break;
            case "Rolltreppe":
                newControl = new Rolltreppe();
                break;
            case "Transportband":
                newControl = new Transportband();
                break;
            case "Umsetzer":
                newControl = new Umsetzer();
                break;
            case "Zugangstor":
                newControl = new Zugangstor();
                break;
            case "Sollwertgeber":
                newControl = new sollwertgeber();
                break;
            case "Frequenzgenerator":
                newControl = new frequenzgenerator();
                break;
            case "YT-Schreiber":
                newControl = new YTSchreiber();
                break;
            case "Drehspulinstrument":
                newControl = new Drehspulinstrument();
                break;
            case "Drabeza analog":
                newControl = new analog_drabeza();
                break;
            case "Drabeza digital":
                newControl = new digital_drabeza();
                break;
            case "P-Regler":
                newControl = new p();
                break;
            case "I-Regler":
                newControl = new i();
                break;
            case "D-Regler":
                newControl = new d();
                break;
            case "PI-Regler":
                newControl = new pi();
                break;
            case "PD-Regler":
                newControl = new pd();
                break;
            case "PID-Regler":
                newControl = new pid();
                break;
            case "Zweipunkt-Regler":
                newControl = new zpr();
                break;
            case "P-Strecke":
                newControl = new fenvovan.p();
                break;
            case "I-Strecke":
                newControl = new fenvovan.i();
                break;
            case "T-Strecke":
                newControl = new t();
                break;
            case "PT1-Strecke":
                newControl = new pt1();
                break;
            case "PT2-Strecke":
                newControl = new pt2();
                break;
            case "Meltadex":
                newControl = new AS();
                break;
            case "Demultiplexer 08:16":
                newControl = new demux_08_16();
                break;
            case "Demultiplexer 01:04":
                newControl = new demux_01_04();
                break;
            case "Demultiplexer 01:08":
                newControl = new demux_01_08();
                break;
            case "Multiplexer 04:01":
                newControl = new mux_04_01();
                break;
            case "Multiplexer 08:01":
                newControl = new mux_08_01();
                break;
            case "Multiplexer 16:08":
                newControl = new mux_16_08();
                break;
            case "Latch":
                newControl = new latch_2();
                break; 
            case "AND":
                newControl = new and();
                break;
            case "NAND":
                newControl = new nand();
                break;
            case "NOR":
                newControl = new nor();
                break;
            case "NOT":
                newControl = new not();
                break;
            case "OR":
                newControl = new or();
                break;
            case "XOR":
                newControl = new xor();
                break;
            case "Pegel":
                newControl = new pegel();
                break;            
            case "Taktgenerator":
                newControl = new taktgenerator();
                break;
            case "Taster / Schalter":
                newControl = new schalter();
                break;
            case "Signal-Leuchte":
                newControl = new SignalLeuchte();
                break;
            case "Sieben Segment Anzeige":
                newControl = new SiebenSegmentAnzeige();
                break;
            case "Zähler":
                newControl = new zaehler_2();
                break;
            case "Ausschaltverzögerung":
                newControl = new ausschaltverzoegerung();
                break;
            case "Einschaltverzögerung":
                newControl = new einschaltverzoegerung();
                break;
            case "Impulserzeugung":
                newControl = new impulserzeugung();
                break;
        }
        // Parent, selection and insertion at index 0 happen under the write lock, so a simulation
        // cycle never sees the block before its parent is set; the new block lands at the front of
        // the list.
        if (newControl != null) {
            this.getWriteLock().lock();
            try {
                newControl.setParent(DrawPanel);
                DrawPanel.setSelectNewControl(newControl);
                DrawPanel.getControlList().add(0, newControl);
            } finally {
                this.getWriteLock().unlock();;
            }
            // Redrawing happens after the lock is released, and omnicontrol_changed marks the
            // project as unsaved.
            DrawPanel.resetDesktop();
            DrawPanel.updateUI();
            omnicontrol_changed = true;
        }
    }

    /**
     * Ends the loop in main once true; only the quit and window-closing handlers set it, right
     * before System.exit.
     */
    static boolean observer_quit;
    /**
     * The single frame created by main; static so the zoom handlers and the loop can reach its
     * panel and lock.
     */
    private static OmniControl observer_2 = null;
    
    /**
     * Sets the locale and look and feel, builds the frame, links panel and lists, then runs the
     * simulation loop on the main thread until observer_quit is set. Only
     * UnsupportedLookAndFeelException can propagate out of main.
     */
    public static void main(String args[]) throws UnsupportedLookAndFeelException 
    {
        /* Die Dialoge lesen Zahlen im deutschen Format, wie es die Bausteine beim Zeichnen einstellen */
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            // A look and feel that cannot be loaded is logged and the default one stays in use.
            javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException ex) {
            Logger.getLogger(OmniControl.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The constructor shows the licence dialog and builds the menus before the frame becomes
        // visible and before the static lists are assigned.
        observer_2 = new OmniControl();
        observer_2.setVisible(true);
        observer_2.setTitle("OmniControl");
        int counter_draw=0;
        // setOmni gives the panel a reference back to the frame; both static lists must be
        // assigned before the loop, which iterates them without null checks.
        observer_2.DrawPanel.setOmni(observer_2);
        ControlList = observer_2.DrawPanel.getControlList();
        ConnectList = observer_2.DrawPanel.getConnectList();
        
        long zeit;
        zeit=0;
        long loop_prev = 0;
        long loop_summe = 0;
        int loop_cnt = 0;
        /* Schleife für zyklische Berechnung */
        while (observer_quit == false) {
            try {
                /* Es wird versucht immer 10ms Berechnungsschritte zu berechnen */
                Thread.sleep(10);
                // The sleep runs outside the lock, so the event thread can take the lock between
                // cycles; a cycle therefore lasts 10 ms plus the work, e.g. 3 ms of computing
                // gives roughly 13 ms per cycle.
                observer_2.writeLock.lock();
                // Every block, including any added by a handler since the last cycle, receives the
                // frame reference before anything is calculated.
                for (Control Element : ControlList) 
                {
                    Element.setOmniControl(observer_2);
                }

                /* Überprüfung, ob alle anzuschließenden Leitungen noch existieren */
                for (int idx=0;idx<ConnectList.size();idx++)
                {
                    boolean found_head_a = false;
                    boolean found_head_b = false;
                    // A head counts as found only if a block with the same id hash exists and the
                    // head's input or output index lies below that block's count: a connection on
                    // input 3 of a block with 3 inputs, indices 0 to 2, is removed. A connection
                    // is dropped as soon as either head is not found.
                    Connect connect = ConnectList.get(idx);
                    for (Control control : ControlList) 
                    {
                        if (found_head_a == false) 
                        {
                            if(control.getId_hash() == connect.get_head_a_id_hash())
                            {
                                if(connect.get_head_a_input()!=-1)
                                {
                                    if(connect.get_head_a_input()<control.getNumberOfInput())
                                    {
                                        found_head_a=true;
                                    }
                                }
                                if(connect.get_head_a_output()!=-1)
                                {
                                    if(connect.get_head_a_output()<control.getNumberOfOutput())
                                    {
                                        found_head_a=true;
                                    }
                                }
                            }
                        }
                        if(found_head_b == false) 
                        {
                            if(control.getId_hash() == connect.get_head_b_id_hash())
                            {
                                if(connect.get_head_b_input()!=-1)
                                {
                                    if(connect.get_head_b_input()<control.getNumberOfInput())
                                    {
                                        found_head_b=true;
                                    }
                                }
                                if(connect.get_head_b_output()!=-1)
                                {
                                    if(connect.get_head_b_output()<control.getNumberOfOutput())
                                    {
                                        found_head_b=true;
                                    }
                                }
                            }
                        }
                    }
                    // The single | evaluates both operands; with booleans the result is the same
                    // as with ||.
                    if((!found_head_a) | (!found_head_b))
                    {
                        ConnectList.remove(connect);
                    }
                }

                
                
                /* Löschen aller Objekte, welche zu löschen sind. */
                for (int index=0;index < ControlList.size();index++) {
                    // After each removal the index is set to -1, so the for loop restarts at 0 and
                    // no block shifted into the freed slot is skipped: with [X, Y] and X flagged,
                    // X is removed, the loop restarts at 0 and then checks Y.
                    Control control = ControlList.get(index);
                    if (control.isToDelete()) {
                        /* Löschen aller Verbindungen welche zu dem Funktionsobjekt gehören */
                        for(int idx=0;idx<ConnectList.size();idx++ )
                            {
                                Connect connect = ConnectList.get(idx);
                                // A connection is removed when either head belongs to the flagged
                                // block, and the scan restarts at 0 after each removal, so
                                // consecutive matching connections are all caught.
                                if (control.getId_hash() == connect.get_head_a_id_hash()) 
                                {
                                    ConnectList.remove(idx);
                                    idx=-1;
                                }
                                else if (control.getId_hash() == connect.get_head_b_id_hash()) 
                                {
                                    ConnectList.remove(idx);
                                    idx=-1;
                                }
                            }    
                            // The block's plotter is closed and its listeners removed before it
                            // leaves the list; resetDesktop then lets the panel reflect the
                            // removal.
                            control.closePlotter();
                            control.deleteListener();
                            ControlList.remove(index);
                            observer_2.DrawPanel.resetDesktop();
                            index=-1;
                        }
                }

                /* Setzen aller Eingänge mit zugehörigen Inhalten */
                
                for (Control control : ControlList) {
                    // For every input index of every block: when several connections target the
                    // same input, each calls setValue and the last one in list order wins; an
                    // input without any connection is reset with resetValue, so removing a wire
                    // returns that input to its reset state in the next cycle.
                    for (int input =0;input<control.getNumberOfInput();input++)
                    {
                        boolean connect_found=false;
                        for (Connect connect : ConnectList) 
                        {
                            if ((connect.get_head_a_id_hash() == control.getId_hash()) && (connect.get_head_a_input() == input)) {
                                control.setValue(connect.get_head_a_input(), connect.get_value());
                                connect_found=true;
                            }
                            if ((connect.get_head_b_id_hash() == control.getId_hash()) && (connect.get_head_b_input() == input)) 
                            {
                                control.setValue(connect.get_head_b_input(), connect.get_value());
                                connect_found=true;
                            }
                        }
                        if(!connect_found)
                        {
                            control.resetValue(input);
                        }
                    }
                }

                /* Neuberechnung der Ausgänge von Funktionsbausteinen */
                for (Control control : ControlList) {
                    // All blocks compute from inputs taken from connection values written in the
                    // previous cycle, so a signal moves one block per cycle: in a chain A to B to
                    // C, a change at A reaches B's input one cycle later and C's input two cycles
                    // later, about 20 ms at 10 ms per cycle.
                    control.calcControl();
                }

                /* Setzen aller Ausgangsverbindungen */
                for (Control control : ControlList) {
                    // Outputs are copied into connections with setParameter; a head whose output
                    // index is -1 is an input side and is skipped, and a null from getValue leaves
                    // the connection's value unchanged.
                    for (Connect connect : ConnectList) {
                        if (connect.get_head_a_id_hash() == control.getId_hash()) 
                        {
                            if (connect.get_head_a_output() != -1) 
                            {
                                Value output_value = control.getValue(connect.get_head_a_output());
                                if(output_value!=null)
                                {
                                    connect.get_value().setParameter(output_value.getPacket());
                                }
                            }
                        }
                        if (connect.get_head_b_id_hash() == control.getId_hash()) 
                        {
                            if (connect.get_head_b_output() != -1) 
                            {                                
                                Value output_value = control.getValue(connect.get_head_b_output());
                                if(output_value!=null)
                                {
                                    connect.get_value().setParameter(output_value.getPacket());
                                }
                            }
                        }

                    }
                }
                
                /* Alle 5*10ms = 50ms wird gezeichnet */
                if(counter_draw>=5)
                {  
                    counter_draw=0;

                    // Drawing is skipped while the panel is not showing, and the cycle's
                    // calculation still runs.
                    if(observer_2.DrawPanel.isShowing())
                    {
                        observer_2.DrawPanel.resetDesktop();
                        observer_2.DrawPanel.updateUI();
                    }

                }
                counter_draw++;

            } catch (InterruptedException ex) 
            {
                Logger.getLogger(OmniControl.class.getName()).log(Level.SEVERE, null, ex);
            }finally 
            {
                // Released at the end of every cycle, so handlers on the event thread can take the
                // lock during the next sleep.
                observer_2.writeLock.unlock();
            }

        }
        // Once the loop ends, the diagram is emptied under the lock and the frame is disposed.
        observer_2.deleteAllElements();
        observer_2.dispose();
    }
    /**
     * Menu and panel fields created in initComponents; the item fields are kept so the constructor
     * can disable items in restricted mode and the handlers can enable or read them later.
     */
    private javax.swing.JMenu JMenu_DigitaleBauteile;
    private javax.swing.JMenu JMenu_Projekt;
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItemShowGrid;
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItem_FB_Bibliothek;
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItem_VerbindungRouten;
    private javax.swing.JMenuBar jMenuBar;
    private javax.swing.JMenuItem jMenuItem_AnalogBauteile_Mathe_Umformer;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Mathe_Addierer;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Mathe_Multiplizierer;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Mathe_Subtrahierer;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Mathe_Vergleicher;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Modelle_Elektromotor;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Modelle_Lufterhitzer;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Modelle_Tanksystem;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Quellen_Frequenzgenerator;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Quellen_Sollwertgeber;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Regler_DRegler;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Regler_IRegler;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Regler_PDRegler;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Regler_PIDRegler;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Regler_PIRegler;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Regler_PRegler;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Regler_ZPRegler;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Drabeza;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Talnora_Drehspulinstrument;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Talnora_YTSchreiber;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Strecke_IStrecke;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Strecke_PStrecke;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Strecke_PT1Strecke;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Strecke_PT2Strecke;
    private javax.swing.JMenuItem jMenuItem_AnalogeBauteile_Strecke_TStrecke;
    private javax.swing.JMenuItem jMenuItem_Ansicht_ZoomIn;
    private javax.swing.JMenuItem jMenuItem_Ansicht_ZoomNormal;
    private javax.swing.JMenuItem jMenuItem_Ansicht_ZoomOut;
    private javax.swing.JMenuItem jMenuItem_DigitalBauteile_Latch;
    private javax.swing.JMenuItem jMenuItem_DigitalBauteile_Multiplexer_04_01;
    private javax.swing.JMenuItem jMenuItem_DigitalBauteile_Multiplexer_08_01;
    private javax.swing.JMenuItem jMenuItem_DigitalBauteile_Multiplexer_16_08;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Meltadex;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_BCD_7Segment_Codierer;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Demultiplexer_01_04;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Demultiplexer_01_08;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Demultiplexer_08_16;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Flipflop_D;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Flipflop_JK;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Flipflop_RS;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Flipflop_SR;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Flipflop_T;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_HEX_7Segment_Codierer;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_HalbAddierer;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Logik_AND;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Logik_NAND;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Logik_NOR;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Logik_NOT;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Logik_OR;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Logik_XOR;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Modelle_Ampel;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Modelle_Fallmagazin;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Modelle_Parkhaus;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Modelle_Rolltreppe;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Modelle_Transportband;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Modelle_Umsetzer;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Modelle_Zugangstor;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Quellen_Pegel;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Quellen_Taktgenerator;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Quellen_Taster;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Talnora_Leuchte;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Talnora_Sieben_Segment_Anzeige;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Volladdierer;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Zaehler;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Zeitbausteine_Ausschaltverzoegerung;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Zeitbausteine_Einschaltverzoegerung;
    private javax.swing.JMenuItem jMenuItem_DigitaleBauteile_Zeitbausteine_Impulserzeugung;
    private javax.swing.JMenuItem jMenuItem_Hilfe;
    private javax.swing.JMenuItem jMenuItem_Hilfe_Info;
    private javax.swing.JMenuItem jMenuItem_ModbusClient;
    private javax.swing.JMenuItem jMenuItem_OmniControl_Schließen;
    private javax.swing.JMenuItem jMenuItem_Projekt_Laden;
    private javax.swing.JMenuItem jMenuItem_Projekt_Schliessen;
    private javax.swing.JMenuItem jMenuItem_Projekt_Speichern;
    private javax.swing.JMenuItem jMenuItem_Projekt_SpeichernAt;
    private javax.swing.JMenuItem jMenuItem_Drabeza;
    private javax.swing.JMenu jMenu_AnalogeBauteile;
    private javax.swing.JMenu jMenu_AnalogeBauteile_Mathe;
    private javax.swing.JMenu jMenu_AnalogeBauteile_Modelle;
    private javax.swing.JMenu jMenu_AnalogeBauteile_Quellen;
    private javax.swing.JMenu jMenu_AnalogeBauteile_Regler;
    private javax.swing.JMenu jMenu_AnalogeBauteile_Talnora;
    private javax.swing.JMenu jMenu_AnalogeBauteile_Fenvovan;
    private javax.swing.JMenu jMenu_Ansicht;
    private javax.swing.JMenu jMenu_DigitaleBauteile_Codierer;
    private javax.swing.JMenu jMenu_DigitaleBauteile_Demultiplexer;
    private javax.swing.JMenu jMenu_DigitaleBauteile_Flipflop;
    private javax.swing.JMenu jMenu_DigitaleBauteile_LogikGatter;
    private javax.swing.JMenu jMenu_DigitaleBauteile_Mathe;
    private javax.swing.JMenu jMenu_DigitaleBauteile_Modelle;
    private javax.swing.JMenu jMenu_DigitaleBauteile_Multiplexer;
    private javax.swing.JMenu jMenu_DigitaleBauteile_Quellen;
    private javax.swing.JMenu jMenu_DigitaleBauteile_Talnora;
    private javax.swing.JMenu jMenu_DigitaleBauteile_Zeitbausteine;
    private javax.swing.JMenu jMenu_Funktionsbausteine;
    private javax.swing.JMenu jMenu_Hilfe;
    private javax.swing.JMenu jMenu_Koppler;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPopupMenu.Separator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JPopupMenu.Separator jSeparator3;
    private javax.swing.JPopupMenu.Separator jSeparator4;
    private javax.swing.JPopupMenu.Separator jSeparator5;
    private javax.swing.JPopupMenu.Separator jSeparator6;
    private javax.swing.JPopupMenu.Separator jSeparator7;
    private javax.swing.JPopupMenu.Separator jSeparator8;
    private javax.swing.JPopupMenu.Separator jSeparator9;
    private javax.swing.JPopupMenu.Separator jSeparator_Desktop;
    private javax.swing.JPopupMenu.Separator jSeparator_Desktop1;
    /**
     * The drawing surface; its block and connection lists are what main, the file handlers and the
     * add handlers work on, and its change flag is checked together with the blocks' flags before
     * closing, loading or quitting.
     */
    private Panel DrawPanel;
}
