/*
 * Shows a tool window holding a scrollable grid of 53 icon buttons, each of which asks the
 * OmniControl object in omni to add one function block. All buttons share one click handler: it
 * passes the ActionEvent, which carries the clicked button's action command, to
 * omni.mangeAddFunctionByList and then moves the mouse pointer relative to omni's reported
 * position. A combo box shows either all the buttons, only the analog ones or only the digital
 * ones, and it records how many are visible in count_icons. Whenever the scroll pane is resized or
 * the filter changes, the panel's preferred height is recomputed from that count, so that the
 * wrapping FlowLayout can show every visible icon under a vertical scrollbar that is always
 * present. Closing the window calls omni.unset_FB_Bibliotheken.
 */
package observer;

import java.awt.AWTException;
import java.awt.Dimension;
import java.awt.Robot;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * Bibliothek für die verschiedenen Funktionsbausteine, welche in der OMNIBUS Programmoberfläche darstellbar sind
 * Diese wird als Fenster in der Programmoberfläche positioniert
 * Alle verfügbaren Bausteine sind in der ToolBox enthalten
 */
public class Funktionsbausteine extends javax.swing.JFrame {

    /**
     * Number of buttons that the current filter shows; the resize handler reads it to work out the
     * row count. It starts at 53 because all 53 buttons are visible and the combo box starts on
     * its first entry. Only the combo handler changes it, to 53, 24 or 29. It must equal the
     * number of visible buttons: if it is too small, the panel is too short and the last icons
     * cannot be reached, because there is no horizontal scrolling; if it is too large, empty rows
     * are left at the bottom.
     */
    private int count_icons = 53;
    /**
     * Icon width in pixels for the row arithmetic. It must match the 40 px preferred width that
     * initComponents gives every button, because FlowLayout places each button at its preferred
     * size and the column count is derived from this value.
     */
    private final int button_width = 40;
    /**
     * Icon height in pixels for the height arithmetic. It must match the 44 px preferred height of
     * every button, or the computed panel height drifts from the real one by the difference on
     * every row.
     */
    private final int button_height = 44;
    /**
     * Equals the default horizontal gap of the FlowLayout on jPanel. That layout puts this gap
     * before the first icon of a row and after each icon, which is why the column formula
     * subtracts it once and adds it to every button width.
     */
    private final int hor_gap = 5;
    /**
     * Equals the default vertical gap of the same FlowLayout, which puts one gap above the first
     * row and one below each row; the height formula adds it in the same way.
     */
    private final int ver_gap = 5;
    /**
     * Set once by the constructor and read by the click handler, the close handler and MouseSet.
     * If it is null, a click or closing the window throws a NullPointerException.
     */
    OmniControl omni;

    /**
     * Creates new form Funktionsbausteine
     * @param omni_local referenz auf die grundlegende Vorlage
     */
    public Funktionsbausteine(OmniControl omni_local) {
        // All components are built and laid out before omni is stored. Nothing that initComponents
        // runs directly reads omni; only the click, close and mouse-positioning paths do, and they
        // run later on user events.
        initComponents();
        omni = omni_local;
    }

    /**
     * Mauszeiger wird relativ zur Programmoberfläche (um 100/100 versetzt) positioniert
     */
    private void MouseSet() {
        // A new Robot is created on every call instead of being kept in a field. Robot.mouseMove
        // works in screen coordinates, so the result depends on omni.getX() and omni.getY()
        // returning screen-relative values.
        try {
            Robot robot = new Robot();
            robot.mouseMove(omni.getX() + 100, omni.getY() + 100);
        } catch (AWTException ex) {
            // The Robot constructor throws AWTException where the platform does not allow
            // low-level input control. The exception is only logged at SEVERE and the pointer
            // stays where it was; the add request made before this method is called is not
            // affected.
            Logger.getLogger(Funktionsbausteine.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created before any is configured. The order of the jPanel.add calls
        // below fixes the left-to-right, top-to-bottom sequence of the icons, and here it is the
        // same as this creation order.
        jScrollPane = new javax.swing.JScrollPane();
        jPanel = new javax.swing.JPanel();
        jButton_Mathe_Addition = new javax.swing.JButton();
        jButton_Mathe_Subtraktion = new javax.swing.JButton();
        jButton_Mathe_Multiplikation = new javax.swing.JButton();
        jButton_Mathe_Vergleicher = new javax.swing.JButton();
        jButton_Modell_Elektromotor = new javax.swing.JButton();
        jButton_Modell_Lufterhitzer = new javax.swing.JButton();
        jButton_Modell_Tanksystem = new javax.swing.JButton();
        jButton_Quelle_Frequenzgenerator = new javax.swing.JButton();
        jButton_Quelle_Sollwertgeber = new javax.swing.JButton();
        jButton_Regler_P = new javax.swing.JButton();
        jButton_Regler_I = new javax.swing.JButton();
        jButton_Regler_PI = new javax.swing.JButton();
        jButton_Regler_D = new javax.swing.JButton();
        jButton_Regler_PD = new javax.swing.JButton();
        jButton_Regler_PID = new javax.swing.JButton();
        jButton_Regler_ZP = new javax.swing.JButton();
        jButton_AnalogeDrabeza = new javax.swing.JButton();
        jButton_Senke_Drehspulinstrument = new javax.swing.JButton();
        jButton_Senke_YTSchreiber = new javax.swing.JButton();
        jButton_Strecke_P = new javax.swing.JButton();
        jButton_Strecke_I = new javax.swing.JButton();
        jButton_Strecke_T = new javax.swing.JButton();
        jButton_Strecke_PT1 = new javax.swing.JButton();
        jButton_Strecke_PT2 = new javax.swing.JButton();
        jButton_AS = new javax.swing.JButton();
        jButton_DEMUX = new javax.swing.JButton();
        jButton_DFF = new javax.swing.JButton();
        jButton_JKFF = new javax.swing.JButton();
        jButton_RSFF = new javax.swing.JButton();
        jButton_SRFF = new javax.swing.JButton();
        jButton_TFF = new javax.swing.JButton();
        jButton_Latch = new javax.swing.JButton();
        jButton_AND = new javax.swing.JButton();
        jButton_NAND = new javax.swing.JButton();
        jButton_NOR = new javax.swing.JButton();
        jButton_NOT = new javax.swing.JButton();
        jButton_OR = new javax.swing.JButton();
        jButton_XOR = new javax.swing.JButton();
        jButton_Modell_Ampelkreuzung = new javax.swing.JButton();
        jButton_Modell_Parkhaus = new javax.swing.JButton();
        jButton_Modell_Rolltreppe = new javax.swing.JButton();
        jButton_Modell_Umsetzer = new javax.swing.JButton();
        jButton_Modell_Zugangstor = new javax.swing.JButton();
        jButton_MUX = new javax.swing.JButton();
        jButton_Pegel = new javax.swing.JButton();
        jButton_Takt = new javax.swing.JButton();
        jButton_Taster = new javax.swing.JButton();
        jButton_DigitalDrabeza = new javax.swing.JButton();
        jButton_Signal = new javax.swing.JButton();
        jButton_Counter = new javax.swing.JButton();
        jButton_TON = new javax.swing.JButton();
        jButton_TOF = new javax.swing.JButton();
        jButton_TP = new javax.swing.JButton();
        // The combo box is created with the diamond operator but stored in a raw-typed field, so
        // the setModel call on it later is an unchecked call.
        jComboBox1 = new javax.swing.JComboBox<>();

        setTitle("Funktionsbausteine"); // NOI18N
        // Keeps the window from shrinking below 230 by 100 px, which also limits how narrow the
        // scroll pane, and so the column count, can become.
        setMinimumSize(new java.awt.Dimension(230, 100));
        // JFrame passes windowClosing to its listeners before it applies its default close
        // operation, so omni is told while this frame is still showing.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Without a horizontal scrollbar, the panel's width is tied to the viewport. The resize
        // handler then sets a matching preferred width, so the icons wrap into rows instead of
        // forming one long row.
        jScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        // Because the vertical bar is always shown, the resize handler can subtract its width
        // every time. With an as-needed policy the usable width would change whenever the bar
        // appeared or disappeared.
        jScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        // This listener is the main trigger for the row calculation. It fires when the scroll pane
        // first gets a size after pack and on each later resize of the window.
        jScrollPane.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                jScrollPaneComponentResized(evt);
            }
        });

        // The panel's own resize events go to a handler with an empty body, so only the scroll
        // pane's events, and the direct call from the combo handler, recompute the panel size.
        jPanel.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                jPanelComponentResized(evt);
            }
        });
        // FlowLayout(int) uses default horizontal and vertical gaps of 5 px, which is what hor_gap
        // and ver_gap assume. LEADING aligns each row to the leading edge set by the component
        // orientation.
        jPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEADING));

        // Icon files are loaded from the classpath under /images. getResource returns null for a
        // missing file, and new ImageIcon with a null URL throws, so one missing or renamed image
        // stops the whole window from being built. The adder's tooltip and command are both
        // Addierer, and it is shown under the all and analog filters.
        jButton_Mathe_Addition.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS PLUS.png"))); // NOI18N
        jButton_Mathe_Addition.setToolTipText("Addierer"); // NOI18N
        jButton_Mathe_Addition.setActionCommand("Addierer"); // NOI18N
        // FlowLayout sizes children only by their preferred size, so these minimum and maximum
        // sizes do not change the grid; they simply hold the same 40×44 value.
        jButton_Mathe_Addition.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Mathe_Addition.setMinimumSize(new java.awt.Dimension(40, 44));
        // This 40×44 preferred size has to stay equal to button_width and button_height, because
        // the resize arithmetic uses those fields, not the real button sizes.
        jButton_Mathe_Addition.setPreferredSize(new java.awt.Dimension(40, 44));
        // All 53 buttons register a listener that forwards to the same jButtonActionPerformed.
        // Each button's action command and event source are what tell them apart later.
        jButton_Mathe_Addition.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        // Being added first makes this the top-left icon. Each later add appends one cell to the
        // flow, and cells that are hidden by the filter are skipped, so the visible ones close up.
        jPanel.add(jButton_Mathe_Addition);

        // The subtractor's tooltip and action command are the same text, Subtrahierer. It is shown
        // under the all and analog filters and hidden under the digital one.
        jButton_Mathe_Subtraktion.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS MINUS.png"))); // NOI18N
        jButton_Mathe_Subtraktion.setToolTipText("Subtrahierer"); // NOI18N
        jButton_Mathe_Subtraktion.setActionCommand("Subtrahierer"); // NOI18N
        jButton_Mathe_Subtraktion.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Mathe_Subtraktion.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Mathe_Subtraktion.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Mathe_Subtraktion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Mathe_Subtraktion);

        // Inside a jar, resource names are matched exactly, including case. The capitalisation of
        // this icon's file name therefore has to match the file exactly; it does not follow the
        // upper-case style of the PLUS and MINUS files.
        jButton_Mathe_Multiplikation.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Multiplikation.png"))); // NOI18N
        jButton_Mathe_Multiplikation.setToolTipText("Multiplizierer"); // NOI18N
        jButton_Mathe_Multiplikation.setActionCommand("Multiplizierer"); // NOI18N
        jButton_Mathe_Multiplikation.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Mathe_Multiplikation.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Mathe_Multiplikation.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Mathe_Multiplikation.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Mathe_Multiplikation);

        // The comparator is the last of the four arithmetic buttons at the start of the panel, and
        // its tooltip and command are identical. It is one of the 24 buttons counted for the
        // analog filter.
        jButton_Mathe_Vergleicher.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS CMP.png"))); // NOI18N
        jButton_Mathe_Vergleicher.setToolTipText("Vergleicher"); // NOI18N
        jButton_Mathe_Vergleicher.setActionCommand("Vergleicher"); // NOI18N
        jButton_Mathe_Vergleicher.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Mathe_Vergleicher.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Mathe_Vergleicher.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Mathe_Vergleicher.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Mathe_Vergleicher);

        // The tooltip reads "Modell Elektromotor" but the action command is only "Elektromotor".
        // ActionEvent.getActionCommand returns the command, so the tooltip can be reworded freely,
        // while changing the command changes what omni receives.
        jButton_Modell_Elektromotor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Modell Motor.png"))); // NOI18N
        jButton_Modell_Elektromotor.setToolTipText("Modell Elektromotor"); // NOI18N
        jButton_Modell_Elektromotor.setActionCommand("Elektromotor"); // NOI18N
        jButton_Modell_Elektromotor.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Elektromotor.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Elektromotor.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Elektromotor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Modell_Elektromotor);

        // This button follows the same pattern as the motor button: the tooltip has the "Modell"
        // prefix and the command does not. It is one of three model buttons that the analog filter
        // shows.
        jButton_Modell_Lufterhitzer.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Modell Lufterhitzer.png"))); // NOI18N
        jButton_Modell_Lufterhitzer.setToolTipText("Modell Lufterhitzer"); // NOI18N
        jButton_Modell_Lufterhitzer.setActionCommand("Lufterhitzer"); // NOI18N
        jButton_Modell_Lufterhitzer.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Lufterhitzer.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Lufterhitzer.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Lufterhitzer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Modell_Lufterhitzer);

        // This is the third model button shown only under the analog and all filters; the digital
        // branch hides it together with the motor and air-heater buttons.
        jButton_Modell_Tanksystem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Modell Tanksystem.png"))); // NOI18N
        jButton_Modell_Tanksystem.setToolTipText("Modell Tanksystem"); // NOI18N
        jButton_Modell_Tanksystem.setActionCommand("Tanksystem"); // NOI18N
        jButton_Modell_Tanksystem.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Tanksystem.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Tanksystem.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Tanksystem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Modell_Tanksystem);

        // The tooltip says Funktionsgenerator and the command says Frequenzgenerator. The two
        // strings are set separately, so editing one does not change the other.
        jButton_Quelle_Frequenzgenerator.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Frequenzgenerator.png"))); // NOI18N
        jButton_Quelle_Frequenzgenerator.setToolTipText("Funktionsgenerator"); // NOI18N
        jButton_Quelle_Frequenzgenerator.setActionCommand("Frequenzgenerator"); // NOI18N
        // Unlike most buttons, this one gets only a preferred size. Because FlowLayout uses only
        // the preferred size, it still takes the same 40×44 cell as the others.
        jButton_Quelle_Frequenzgenerator.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Quelle_Frequenzgenerator.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Quelle_Frequenzgenerator);

        // Tooltip and command are both Sollwertgeber. It is the second of the two source buttons
        // and is shown under the all and analog filters.
        jButton_Quelle_Sollwertgeber.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Sollwertgeber.png"))); // NOI18N
        jButton_Quelle_Sollwertgeber.setToolTipText("Sollwertgeber"); // NOI18N
        jButton_Quelle_Sollwertgeber.setActionCommand("Sollwertgeber"); // NOI18N
        jButton_Quelle_Sollwertgeber.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Quelle_Sollwertgeber.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Quelle_Sollwertgeber.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Quelle_Sollwertgeber.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Quelle_Sollwertgeber);

        // This is the first of seven controller buttons (P, I, PI, D, PD, PID and two-point). Each
        // uses the same text for tooltip and command, except the two-point one.
        jButton_Regler_P.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Regler P.png"))); // NOI18N
        jButton_Regler_P.setToolTipText("P-Regler"); // NOI18N
        jButton_Regler_P.setActionCommand("P-Regler"); // NOI18N
        jButton_Regler_P.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Regler_P.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Regler_P.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Regler_P.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Regler_P);

        // Tooltip and command are both I-Regler. Like every controller button, it is hidden only
        // under the digital filter.
        jButton_Regler_I.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Regler I.png"))); // NOI18N
        jButton_Regler_I.setToolTipText("I-Regler"); // NOI18N
        jButton_Regler_I.setActionCommand("I-Regler"); // NOI18N
        jButton_Regler_I.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Regler_I.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Regler_I.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Regler_I.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Regler_I);

        // PI-Regler is used for both tooltip and command; the button is counted among the 24
        // analog icons.
        jButton_Regler_PI.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Regler PI.png"))); // NOI18N
        jButton_Regler_PI.setToolTipText("PI-Regler"); // NOI18N
        jButton_Regler_PI.setActionCommand("PI-Regler"); // NOI18N
        jButton_Regler_PI.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Regler_PI.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Regler_PI.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Regler_PI.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Regler_PI);

        // D-Regler is used for both tooltip and command, and its visibility follows the other
        // controller buttons in every filter branch.
        jButton_Regler_D.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Regler D.png"))); // NOI18N
        jButton_Regler_D.setToolTipText("D-Regler"); // NOI18N
        jButton_Regler_D.setActionCommand("D-Regler"); // NOI18N
        jButton_Regler_D.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Regler_D.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Regler_D.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Regler_D.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Regler_D);

        // PD-Regler is used for both tooltip and command; the button is shown under the all and
        // analog filters.
        jButton_Regler_PD.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Regler PD.png"))); // NOI18N
        jButton_Regler_PD.setToolTipText("PD-Regler"); // NOI18N
        jButton_Regler_PD.setActionCommand("PD-Regler"); // NOI18N
        jButton_Regler_PD.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Regler_PD.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Regler_PD.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Regler_PD.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Regler_PD);

        // PID-Regler is used for both tooltip and command. It is the last controller button whose
        // tooltip matches its command.
        jButton_Regler_PID.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Regler PID.png"))); // NOI18N
        jButton_Regler_PID.setToolTipText("PID-Regler"); // NOI18N
        jButton_Regler_PID.setActionCommand("PID-Regler"); // NOI18N
        jButton_Regler_PID.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Regler_PID.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Regler_PID.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Regler_PID.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Regler_PID);

        // The tooltip is the short "ZP-Regler", but the command is "Zweipunkt-Regler". Any code
        // reading the command from the event sees the longer form.
        jButton_Regler_ZP.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Regler ZP.png"))); // NOI18N
        jButton_Regler_ZP.setToolTipText("ZP-Regler"); // NOI18N
        jButton_Regler_ZP.setActionCommand("Zweipunkt-Regler"); // NOI18N
        jButton_Regler_ZP.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Regler_ZP.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Regler_ZP.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Regler_ZP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Regler_ZP);

        // Its icon comes from a DFBS-prefixed file, like the digital buttons' icons, yet the combo
        // handler treats it as analog: it is shown under the analog filter and hidden under the
        // digital one. The command "Drabeza analog" reverses the word order of the tooltip.
        jButton_AnalogeDrabeza.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS Klemme Analog.png"))); // NOI18N
        jButton_AnalogeDrabeza.setToolTipText("Analoge Drabeza"); // NOI18N
        jButton_AnalogeDrabeza.setActionCommand("Drabeza analog"); // NOI18N
        jButton_AnalogeDrabeza.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_AnalogeDrabeza.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_AnalogeDrabeza.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_AnalogeDrabeza.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_AnalogeDrabeza);

        // Tooltip and command are both Drehspulinstrument. This is the first of two sink buttons
        // shown under the all and analog filters.
        jButton_Senke_Drehspulinstrument.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Senke Drehspul.png"))); // NOI18N
        jButton_Senke_Drehspulinstrument.setToolTipText("Drehspulinstrument"); // NOI18N
        jButton_Senke_Drehspulinstrument.setActionCommand("Drehspulinstrument"); // NOI18N
        jButton_Senke_Drehspulinstrument.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Senke_Drehspulinstrument.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Senke_Drehspulinstrument.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Senke_Drehspulinstrument.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Senke_Drehspulinstrument);

        // The tooltip "Y(t)-Schreiber" contains parentheses; the command is the plainer
        // "YT-Schreiber".
        jButton_Senke_YTSchreiber.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Senke YT.png"))); // NOI18N
        jButton_Senke_YTSchreiber.setToolTipText("Y(t)-Schreiber"); // NOI18N
        jButton_Senke_YTSchreiber.setActionCommand("YT-Schreiber"); // NOI18N
        jButton_Senke_YTSchreiber.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Senke_YTSchreiber.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Senke_YTSchreiber.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Senke_YTSchreiber.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Senke_YTSchreiber);

        // This is the first of five Strecke buttons (P, I, T, PT1, PT2), each with matching
        // tooltip and command and each hidden under the digital filter.
        jButton_Strecke_P.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Strecke P.png"))); // NOI18N
        jButton_Strecke_P.setToolTipText("P-Strecke"); // NOI18N
        jButton_Strecke_P.setActionCommand("P-Strecke"); // NOI18N
        jButton_Strecke_P.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Strecke_P.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Strecke_P.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Strecke_P.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Strecke_P);

        // I-Strecke is used for both tooltip and command; the button is counted in the analog
        // total of 24.
        jButton_Strecke_I.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Strecke I.png"))); // NOI18N
        jButton_Strecke_I.setToolTipText("I-Strecke"); // NOI18N
        jButton_Strecke_I.setActionCommand("I-Strecke"); // NOI18N
        jButton_Strecke_I.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Strecke_I.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Strecke_I.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Strecke_I.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Strecke_I);

        // T-Strecke is used for both tooltip and command; its visibility matches the other Strecke
        // buttons in every branch.
        jButton_Strecke_T.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Strecke T.png"))); // NOI18N
        jButton_Strecke_T.setToolTipText("T-Strecke"); // NOI18N
        jButton_Strecke_T.setActionCommand("T-Strecke"); // NOI18N
        jButton_Strecke_T.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Strecke_T.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Strecke_T.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Strecke_T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Strecke_T);

        // PT1-Strecke is used for both tooltip and command; the button is shown under the all and
        // analog filters.
        jButton_Strecke_PT1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Strecke PT1.png"))); // NOI18N
        jButton_Strecke_PT1.setToolTipText("PT1-Strecke"); // NOI18N
        jButton_Strecke_PT1.setActionCommand("PT1-Strecke"); // NOI18N
        jButton_Strecke_PT1.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Strecke_PT1.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Strecke_PT1.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Strecke_PT1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Strecke_PT1);

        // This is the last analog icon in add order; every button added after it belongs to the
        // digital filter's 29.
        jButton_Strecke_PT2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON AFBS Strecke PT2.png"))); // NOI18N
        jButton_Strecke_PT2.setToolTipText("PT2-Strecke"); // NOI18N
        jButton_Strecke_PT2.setActionCommand("PT2-Strecke"); // NOI18N
        jButton_Strecke_PT2.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Strecke_PT2.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Strecke_PT2.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Strecke_PT2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Strecke_PT2);

        // The field is named jButton_AS, but both the tooltip and the command read Meltadex, and
        // the icon is the DFBS AS file. It is the first of the 29 buttons the digital filter
        // shows.
        jButton_AS.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS AS.png"))); // NOI18N
        jButton_AS.setToolTipText("Meltadex"); // NOI18N
        jButton_AS.setActionCommand("Meltadex"); // NOI18N
        jButton_AS.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_AS.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_AS.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_AS.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_AS);

        // The tooltip is only "Demultiplexer", while the command carries the extra text " 08:16".
        // The multiplexer button uses the reverse pair "16:08" in its command.
        jButton_DEMUX.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS DEMUX.png"))); // NOI18N
        jButton_DEMUX.setToolTipText("Demultiplexer"); // NOI18N
        jButton_DEMUX.setActionCommand("Demultiplexer 08:16"); // NOI18N
        jButton_DEMUX.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_DEMUX.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_DEMUX.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_DEMUX.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_DEMUX);

        // D-Flipflop is used for both tooltip and command. It is the first of five flip-flop
        // buttons, all hidden under the analog filter.
        jButton_DFF.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS DFF.png"))); // NOI18N
        jButton_DFF.setToolTipText("D-Flipflop"); // NOI18N
        jButton_DFF.setActionCommand("D-Flipflop"); // NOI18N
        jButton_DFF.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_DFF.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_DFF.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_DFF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_DFF);

        // JK-Flipflop is used for both tooltip and command; the button is shown under the all and
        // digital filters.
        jButton_JKFF.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS JKFF.png"))); // NOI18N
        jButton_JKFF.setToolTipText("JK-Flipflop"); // NOI18N
        jButton_JKFF.setActionCommand("JK-Flipflop"); // NOI18N
        jButton_JKFF.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_JKFF.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_JKFF.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_JKFF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_JKFF);

        // RS-Flipflop is used for both tooltip and command. Its command differs from the SR
        // button's only in letter order, so the two must not be swapped.
        jButton_RSFF.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS RSFF.png"))); // NOI18N
        jButton_RSFF.setToolTipText("RS-Flipflop"); // NOI18N
        jButton_RSFF.setActionCommand("RS-Flipflop"); // NOI18N
        jButton_RSFF.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_RSFF.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_RSFF.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_RSFF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_RSFF);

        // SR-Flipflop is used for both tooltip and command; its visibility follows the other
        // flip-flops in every branch.
        jButton_SRFF.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS SRFF.png"))); // NOI18N
        jButton_SRFF.setToolTipText("SR-Flipflop"); // NOI18N
        jButton_SRFF.setActionCommand("SR-Flipflop"); // NOI18N
        jButton_SRFF.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_SRFF.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_SRFF.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_SRFF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_SRFF);

        // T-Flipflop is used for both tooltip and command; the button is counted in the digital
        // total of 29.
        jButton_TFF.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS TFF.png"))); // NOI18N
        jButton_TFF.setToolTipText("T-Flipflop"); // NOI18N
        jButton_TFF.setActionCommand("T-Flipflop"); // NOI18N
        jButton_TFF.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_TFF.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_TFF.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_TFF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_TFF);

        // Latch is used for both tooltip and command; the button is shown under the all and
        // digital filters.
        jButton_Latch.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS Latch.png"))); // NOI18N
        jButton_Latch.setToolTipText("Latch"); // NOI18N
        jButton_Latch.setActionCommand("Latch"); // NOI18N
        jButton_Latch.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Latch.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Latch.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Latch.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Latch);

        // The gate buttons use a "-Gatter" suffix in the tooltip, but the command is only the bare
        // gate name, here AND.
        jButton_AND.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS AND.png"))); // NOI18N
        jButton_AND.setToolTipText("AND-Gatter"); // NOI18N
        jButton_AND.setActionCommand("AND"); // NOI18N
        jButton_AND.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_AND.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_AND.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_AND.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_AND);

        // The tooltip is NAND-Gatter and the command is NAND; the button is hidden under the
        // analog filter.
        jButton_NAND.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS NAND.png"))); // NOI18N
        jButton_NAND.setToolTipText("NAND-Gatter"); // NOI18N
        jButton_NAND.setActionCommand("NAND"); // NOI18N
        jButton_NAND.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_NAND.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_NAND.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_NAND.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_NAND);

        // The tooltip is NOR-Gatter and the command is NOR; the button is shown under the all and
        // digital filters.
        jButton_NOR.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS NOR.png"))); // NOI18N
        jButton_NOR.setToolTipText("NOR-Gatter"); // NOI18N
        jButton_NOR.setActionCommand("NOR"); // NOI18N
        jButton_NOR.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_NOR.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_NOR.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_NOR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_NOR);

        // The tooltip is NOT-Gatter and the command is NOT; the button is counted in the digital
        // total of 29.
        jButton_NOT.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS NOT.png"))); // NOI18N
        jButton_NOT.setToolTipText("NOT-Gatter"); // NOI18N
        jButton_NOT.setActionCommand("NOT"); // NOI18N
        jButton_NOT.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_NOT.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_NOT.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_NOT.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_NOT);

        // The tooltip is OR-Gatter and the command is OR; its visibility follows the other gate
        // buttons in every branch.
        jButton_OR.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS OR.png"))); // NOI18N
        jButton_OR.setToolTipText("OR-Gatter"); // NOI18N
        jButton_OR.setActionCommand("OR"); // NOI18N
        jButton_OR.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_OR.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_OR.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_OR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_OR);

        // The tooltip is XOR-Gatter and the command is XOR. This is the last gate button in add
        // order.
        jButton_XOR.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS XOR.png"))); // NOI18N
        jButton_XOR.setToolTipText("XOR-Gatter"); // NOI18N
        jButton_XOR.setActionCommand("XOR"); // NOI18N
        jButton_XOR.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_XOR.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_XOR.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_XOR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_XOR);

        // This is the first of five digital model buttons; like the analog model buttons, its
        // tooltip has the "Modell" prefix and its command does not.
        jButton_Modell_Ampelkreuzung.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS Modell Ampelkreuzung.png"))); // NOI18N
        jButton_Modell_Ampelkreuzung.setToolTipText("Modell Ampelkreuzung"); // NOI18N
        jButton_Modell_Ampelkreuzung.setActionCommand("Ampelkreuzung"); // NOI18N
        // As with the frequency generator button, only a preferred size is set here; the
        // FlowLayout cell is still 40×44.
        jButton_Modell_Ampelkreuzung.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Ampelkreuzung.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Modell_Ampelkreuzung);

        // The tooltip is "Modell Parkhaus" and the command is "Parkhaus"; the button is hidden
        // under the analog filter.
        jButton_Modell_Parkhaus.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS Modell Parkhaus.png"))); // NOI18N
        jButton_Modell_Parkhaus.setToolTipText("Modell Parkhaus"); // NOI18N
        jButton_Modell_Parkhaus.setActionCommand("Parkhaus"); // NOI18N
        jButton_Modell_Parkhaus.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Parkhaus.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Parkhaus.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Parkhaus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Modell_Parkhaus);

        // The tooltip is "Modell Rolltreppe" and the command is "Rolltreppe"; the button is shown
        // under the all and digital filters.
        jButton_Modell_Rolltreppe.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS Modell Rolltreppe.png"))); // NOI18N
        jButton_Modell_Rolltreppe.setToolTipText("Modell Rolltreppe"); // NOI18N
        jButton_Modell_Rolltreppe.setActionCommand("Rolltreppe"); // NOI18N
        jButton_Modell_Rolltreppe.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Rolltreppe.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Rolltreppe.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Rolltreppe.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Modell_Rolltreppe);

        // The tooltip is "Modell Umsetzer" and the command is "Umsetzer"; the button is counted in
        // the digital total of 29.
        jButton_Modell_Umsetzer.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS Modell Umsetzer.png"))); // NOI18N
        jButton_Modell_Umsetzer.setToolTipText("Modell Umsetzer"); // NOI18N
        jButton_Modell_Umsetzer.setActionCommand("Umsetzer"); // NOI18N
        jButton_Modell_Umsetzer.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Umsetzer.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Umsetzer.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Umsetzer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Modell_Umsetzer);

        // The tooltip is "Modell Zugangstor" and the command is "Zugangstor". This is the last of
        // the digital model buttons.
        jButton_Modell_Zugangstor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS Modell Zugangstor.png"))); // NOI18N
        jButton_Modell_Zugangstor.setToolTipText("Modell Zugangstor"); // NOI18N
        jButton_Modell_Zugangstor.setActionCommand("Zugangstor"); // NOI18N
        jButton_Modell_Zugangstor.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Zugangstor.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Zugangstor.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Modell_Zugangstor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Modell_Zugangstor);

        // The tooltip is "Multiplexer" and the command adds " 16:08", which mirrors the
        // demultiplexer command.
        jButton_MUX.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS MUX.png"))); // NOI18N
        jButton_MUX.setToolTipText("Multiplexer"); // NOI18N
        jButton_MUX.setActionCommand("Multiplexer 16:08"); // NOI18N
        jButton_MUX.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_MUX.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_MUX.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_MUX.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_MUX);

        // Pegel is used for both tooltip and command; the button is shown under the all and
        // digital filters.
        jButton_Pegel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS Pegel.png"))); // NOI18N
        jButton_Pegel.setToolTipText("Pegel"); // NOI18N
        jButton_Pegel.setActionCommand("Pegel"); // NOI18N
        jButton_Pegel.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Pegel.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Pegel.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Pegel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Pegel);

        // Taktgenerator is used for both tooltip and command; the button is hidden under the
        // analog filter.
        jButton_Takt.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS Takt.png"))); // NOI18N
        jButton_Takt.setToolTipText("Taktgenerator"); // NOI18N
        jButton_Takt.setActionCommand("Taktgenerator"); // NOI18N
        jButton_Takt.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Takt.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Takt.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Takt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Takt);

        // The tooltip is only "Schalter", while the command is "Taster / Schalter", including
        // spaces and a slash. The event carries the full command string.
        jButton_Taster.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS Schalter.png"))); // NOI18N
        jButton_Taster.setToolTipText("Schalter"); // NOI18N
        jButton_Taster.setActionCommand("Taster / Schalter"); // NOI18N
        jButton_Taster.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Taster.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Taster.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Taster.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Taster);

        // The command "Drabeza digital" reverses the word order of the tooltip, in the same way as
        // its analog counterpart. Unlike that button, this one is shown under the digital filter.
        jButton_DigitalDrabeza.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS Klemme.png"))); // NOI18N
        jButton_DigitalDrabeza.setToolTipText("Digitale Drabeza"); // NOI18N
        jButton_DigitalDrabeza.setActionCommand("Drabeza digital"); // NOI18N
        jButton_DigitalDrabeza.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_DigitalDrabeza.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_DigitalDrabeza.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_DigitalDrabeza.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_DigitalDrabeza);

        // The tooltip is "Signalleuchte" and the command is hyphenated as "Signal-Leuchte".
        jButton_Signal.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS Signal.png"))); // NOI18N
        jButton_Signal.setToolTipText("Signalleuchte"); // NOI18N
        jButton_Signal.setActionCommand("Signal-Leuchte"); // NOI18N
        jButton_Signal.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Signal.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Signal.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Signal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Signal);

        // The command contains a non-ASCII character, so the source file must be compiled with the
        // encoding it was saved in. Otherwise the command string changes even though this line
        // does not.
        jButton_Counter.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS CNT.png"))); // NOI18N
        jButton_Counter.setToolTipText("Zähler"); // NOI18N
        jButton_Counter.setActionCommand("Zähler"); // NOI18N
        jButton_Counter.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_Counter.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_Counter.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_Counter.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_Counter);

        // Einschaltverzögerung is used for both tooltip and command; it contains a non-ASCII
        // character, as the counter's command does.
        jButton_TON.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS Ton.png"))); // NOI18N
        jButton_TON.setToolTipText("Einschaltverzögerung"); // NOI18N
        jButton_TON.setActionCommand("Einschaltverzögerung"); // NOI18N
        jButton_TON.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_TON.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_TON.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_TON.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_TON);

        // Ausschaltverzögerung is used for both tooltip and command; the button is shown under the
        // all and digital filters.
        jButton_TOF.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS TOF.png"))); // NOI18N
        jButton_TOF.setToolTipText("Ausschaltverzögerung"); // NOI18N
        jButton_TOF.setActionCommand("Ausschaltverzögerung"); // NOI18N
        jButton_TOF.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_TOF.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_TOF.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_TOF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_TOF);

        // This is the last icon added, so it ends the final row. With all buttons shown, it is the
        // 53rd cell that count_icons accounts for.
        jButton_TP.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ICON DFBS TP.png"))); // NOI18N
        jButton_TP.setToolTipText("Impulserzeugung"); // NOI18N
        jButton_TP.setActionCommand("Impulserzeugung"); // NOI18N
        jButton_TP.setMaximumSize(new java.awt.Dimension(40, 44));
        jButton_TP.setMinimumSize(new java.awt.Dimension(40, 44));
        jButton_TP.setPreferredSize(new java.awt.Dimension(40, 44));
        jButton_TP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActionPerformed(evt);
            }
        });
        jPanel.add(jButton_TP);

        // The panel becomes the viewport's view, so the scrollable area follows the preferred size
        // that the resize handler sets on it.
        jScrollPane.setViewportView(jPanel);

        // The item order defines the indices the combo handler tests: 0 shows all buttons, 1 the
        // analog ones and 2 the digital ones, so reordering these strings changes which filter
        // each entry applies. DefaultComboBoxModel selects its first item, which matches the
        // starting count_icons of 53. Because the field is a raw JComboBox, this call is
        // unchecked, which is why initComponents suppresses that warning.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Alle Funktionsbausteine", "Analoge Funktionsbausteine", "Digitale Funktionsbausteine" }));
        // The listener is added only after the model is in place, so setting the model does not
        // trigger the filter handler during construction.
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The scroll pane's preferred width is 0 and the combo box's is 300, so the combo box
        // decides the packed width. Both are allowed to stretch to the full frame width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(jComboBox1, javax.swing.GroupLayout.Alignment.TRAILING, 0, 300, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The combo box keeps its preferred height, while the scroll pane starts at 361 px and
        // takes all the extra height when the window is made taller.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jComboBox1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE)
                .addContainerGap())
        );

        // pack sizes the frame from the preferred sizes above. The resize event the scroll pane
        // receives after that produces the first row calculation.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Größenänderung des Panels: keine Aktion
     * @param evt
     */
    private void jPanelComponentResized(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_jPanelComponentResized
        
    }//GEN-LAST:event_jPanelComponentResized

    /**
     * Berechnet aus der Breite des JScrollPane die benötigte Höhe des Panels,
     * damit alle sichtbaren Icons erreichbar sind
     * @param evt
     */
    private void jScrollPaneComponentResized(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_jScrollPaneComponentResized
        // The vertical bar is subtracted every time, which fits the ALWAYS policy: the bar is
        // always shown, so the viewport is always that much narrower than the scroll pane.
        int breite = jScrollPane.getWidth() - jScrollPane.getVerticalScrollBar().getWidth();
        // All operands are int, so the division truncates before the result is widened to double.
        // For example, breite 300 gives (300 − 5) / (40 + 5) = 295 / 45 = 6 columns.
        double spalten = ((breite - this.hor_gap) / (this.button_width + this.hor_gap)); // Anzahl der Icons in einer Zeile
        // Because spalten is a double, count_icons / spalten is already a floating-point division,
        // and ceil rounds a partly filled last row up. With 6 columns, 53 icons give 8.83, so 9
        // rows, and 24 icons give exactly 4. If not even one column fits, spalten is 0 and the
        // quotient is positive infinity.
        double zeilen = Math.ceil(((double) (count_icons / spalten))); // Anzahl der Zeilen
        // Each row takes one button height plus one gap, and one extra gap sits at the top: 9 rows
        // give 9 × 49 + 5 = 446 px. The int cast cuts any fraction and turns an infinite row count
        // into Integer.MAX_VALUE.
        double hoehe = (int) (zeilen * (this.button_height + this.ver_gap) + ver_gap); // Höhe des gesamten Panels
        // Setting the preferred width to the viewport width stops FlowLayout from asking for its
        // natural single-row width, so the panel wraps at the column count computed above.
        jPanel.setPreferredSize(new Dimension(breite, (int) hoehe)); // Feste Größe ist gesetzt
        // updateUI reinstalls the panel's look-and-feel delegate, which also revalidates and
        // repaints it, so the new preferred size reaches the viewport.
        jPanel.updateUI();
    }//GEN-LAST:event_jScrollPaneComponentResized

    /**
     * Combobox zur Auswahl der Bausteinart der Ikonleiste
     * Es sind drei Modi verfügbar
     *              - ALLE:         Alle Bausteine werden angezeigt
     *              - Analog:       Nur die analogen Bausteine
     *              - Digital:      Nur die digitalen Bausteine
     * @param evt
     */
    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
        // The three checks are separate ifs on the same index, so at most one branch runs. An
        // index of −1 runs none and leaves visibility and count_icons unchanged, although the size
        // is still recomputed afterwards. Each branch sets all 53 buttons, so the result never
        // depends on the previously selected filter.
        if (jComboBox1.getSelectedIndex() == 0) {
            // Alle Bausteine
            jButton_AS.setVisible(true);
            jButton_AND.setVisible(true);
            jButton_NAND.setVisible(true);
            jButton_OR.setVisible(true);
            jButton_NOR.setVisible(true);
            jButton_XOR.setVisible(true);
            jButton_NOT.setVisible(true);
            jButton_Counter.setVisible(true);
            jButton_TON.setVisible(true);
            jButton_TOF.setVisible(true);
            jButton_TP.setVisible(true);
            jButton_DFF.setVisible(true);
            jButton_JKFF.setVisible(true);
            jButton_RSFF.setVisible(true);
            jButton_SRFF.setVisible(true);
            jButton_TFF.setVisible(true);
            jButton_Pegel.setVisible(true);
            jButton_Takt.setVisible(true);
            jButton_Taster.setVisible(true);
            jButton_Signal.setVisible(true);
            jButton_DEMUX.setVisible(true);
            jButton_MUX.setVisible(true);
            jButton_DigitalDrabeza.setVisible(true);
            jButton_Latch.setVisible(true);
            jButton_Mathe_Addition.setVisible(true);
            jButton_Mathe_Multiplikation.setVisible(true);
            jButton_Mathe_Subtraktion.setVisible(true);
            jButton_Mathe_Vergleicher.setVisible(true);
            jButton_Quelle_Frequenzgenerator.setVisible(true);
            jButton_Quelle_Sollwertgeber.setVisible(true);
            jButton_Regler_P.setVisible(true);
            jButton_Regler_I.setVisible(true);
            jButton_Regler_D.setVisible(true);
            jButton_Regler_PI.setVisible(true);
            jButton_Regler_PD.setVisible(true);
            jButton_Regler_PID.setVisible(true);
            jButton_Regler_ZP.setVisible(true);
            jButton_Senke_Drehspulinstrument.setVisible(true);
            jButton_Senke_YTSchreiber.setVisible(true);
            jButton_Strecke_P.setVisible(true);
            jButton_Strecke_I.setVisible(true);
            jButton_Strecke_T.setVisible(true);
            jButton_Strecke_PT1.setVisible(true);
            jButton_Strecke_PT2.setVisible(true);
            jButton_AnalogeDrabeza.setVisible(true);
            jButton_Modell_Elektromotor.setVisible(true);
            jButton_Modell_Lufterhitzer.setVisible(true);
            jButton_Modell_Rolltreppe.setVisible(true);
            jButton_Modell_Tanksystem.setVisible(true);
            jButton_Modell_Umsetzer.setVisible(true);
            jButton_Modell_Zugangstor.setVisible(true);
            jButton_Modell_Parkhaus.setVisible(true);
            jButton_Modell_Ampelkreuzung.setVisible(true);
            // 53 is the number of setVisible(true) calls in this branch. A new button must be
            // added to all three branches, and each count must be updated to match.
            count_icons = 53;
        }
        // Analog filter: 24 buttons stay visible, namely three models, four arithmetic blocks, two
        // sources, seven controllers, two sinks, five Strecke blocks and the analog Drabeza.
        if (jComboBox1.getSelectedIndex() == 1) {
            // Analoge Bausteine
            jButton_Modell_Elektromotor.setVisible(true);
            jButton_Modell_Lufterhitzer.setVisible(true);
            jButton_Modell_Rolltreppe.setVisible(false);
            jButton_Modell_Tanksystem.setVisible(true);
            jButton_Modell_Umsetzer.setVisible(false);
            jButton_Modell_Zugangstor.setVisible(false);
            jButton_Modell_Parkhaus.setVisible(false);
            jButton_Modell_Ampelkreuzung.setVisible(false);
            jButton_AS.setVisible(false);
            jButton_AND.setVisible(false);
            jButton_NAND.setVisible(false);
            jButton_OR.setVisible(false);
            jButton_NOR.setVisible(false);
            jButton_XOR.setVisible(false);
            jButton_NOT.setVisible(false);
            jButton_Counter.setVisible(false);
            jButton_TON.setVisible(false);
            jButton_TOF.setVisible(false);
            jButton_TP.setVisible(false);
            jButton_DFF.setVisible(false);
            jButton_JKFF.setVisible(false);
            jButton_RSFF.setVisible(false);
            jButton_SRFF.setVisible(false);
            jButton_TFF.setVisible(false);
            jButton_Pegel.setVisible(false);
            jButton_Takt.setVisible(false);
            jButton_Taster.setVisible(false);
            jButton_Signal.setVisible(false);
            jButton_DEMUX.setVisible(false);
            jButton_MUX.setVisible(false);
            jButton_DigitalDrabeza.setVisible(false);
            jButton_Latch.setVisible(false);
            jButton_Mathe_Addition.setVisible(true);
            jButton_Mathe_Multiplikation.setVisible(true);
            jButton_Mathe_Subtraktion.setVisible(true);
            jButton_Mathe_Vergleicher.setVisible(true);
            jButton_Quelle_Sollwertgeber.setVisible(true);
            jButton_Quelle_Frequenzgenerator.setVisible(true);
            jButton_Regler_P.setVisible(true);
            jButton_Regler_I.setVisible(true);
            jButton_Regler_D.setVisible(true);
            jButton_Regler_PI.setVisible(true);
            jButton_Regler_PD.setVisible(true);
            jButton_Regler_PID.setVisible(true);
            jButton_Regler_ZP.setVisible(true);
            jButton_Senke_Drehspulinstrument.setVisible(true);
            jButton_Senke_YTSchreiber.setVisible(true);
            jButton_Strecke_P.setVisible(true);
            jButton_Strecke_I.setVisible(true);
            jButton_Strecke_T.setVisible(true);
            jButton_Strecke_PT1.setVisible(true);
            jButton_Strecke_PT2.setVisible(true);
            jButton_AnalogeDrabeza.setVisible(true);
            // 24 is the number of setVisible(true) calls in this branch; with 6 columns this gives
            // 4 rows and a panel of 4 × 49 + 5 = 201 px.
            count_icons = 24;
        }
        // Digital filter: its visible set is exactly the analog set's complement, so its 29
        // buttons plus the 24 analog ones make up the 53 of the first branch.
        if (jComboBox1.getSelectedIndex() == 2) {
            // Digitale Bausteine
            jButton_Modell_Elektromotor.setVisible(false);
            jButton_Modell_Lufterhitzer.setVisible(false);
            jButton_Modell_Rolltreppe.setVisible(true);
            jButton_Modell_Tanksystem.setVisible(false);
            jButton_Modell_Umsetzer.setVisible(true);
            jButton_Modell_Zugangstor.setVisible(true);
            jButton_Modell_Parkhaus.setVisible(true);
            jButton_Modell_Ampelkreuzung.setVisible(true);
            jButton_AS.setVisible(true);
            jButton_AND.setVisible(true);
            jButton_NAND.setVisible(true);
            jButton_OR.setVisible(true);
            jButton_NOR.setVisible(true);
            jButton_XOR.setVisible(true);
            jButton_NOT.setVisible(true);
            jButton_Counter.setVisible(true);
            jButton_TON.setVisible(true);
            jButton_TOF.setVisible(true);
            jButton_TP.setVisible(true);
            jButton_DFF.setVisible(true);
            jButton_JKFF.setVisible(true);
            jButton_RSFF.setVisible(true);
            jButton_SRFF.setVisible(true);
            jButton_TFF.setVisible(true);
            jButton_Pegel.setVisible(true);
            jButton_Takt.setVisible(true);
            jButton_Taster.setVisible(true);
            jButton_Signal.setVisible(true);
            jButton_DEMUX.setVisible(true);
            jButton_MUX.setVisible(true);
            jButton_DigitalDrabeza.setVisible(true);
            jButton_Latch.setVisible(true);
            jButton_Mathe_Addition.setVisible(false);
            jButton_Mathe_Multiplikation.setVisible(false);
            jButton_Mathe_Subtraktion.setVisible(false);
            jButton_Mathe_Vergleicher.setVisible(false);
            jButton_Quelle_Frequenzgenerator.setVisible(false);
            jButton_Quelle_Sollwertgeber.setVisible(false);
            jButton_Regler_P.setVisible(false);
            jButton_Regler_I.setVisible(false);
            jButton_Regler_D.setVisible(false);
            jButton_Regler_PI.setVisible(false);
            jButton_Regler_PD.setVisible(false);
            jButton_Regler_PID.setVisible(false);
            jButton_Regler_ZP.setVisible(false);
            jButton_Senke_Drehspulinstrument.setVisible(false);
            jButton_Senke_YTSchreiber.setVisible(false);
            jButton_Strecke_P.setVisible(false);
            jButton_Strecke_I.setVisible(false);
            jButton_Strecke_T.setVisible(false);
            jButton_Strecke_PT1.setVisible(false);
            jButton_Strecke_PT2.setVisible(false);
            jButton_AnalogeDrabeza.setVisible(false);
            // With 6 columns, 29 icons need ceil(4.83) = 5 rows, a panel of 250 px. The method
            // then calls the resize handler with a null event, which works because that handler
            // never reads its parameter.
            count_icons = 29;
        }
        // Prüfen der neuen Panel Größe durch Aufruf von scrollpane resized
        jScrollPaneComponentResized(null);
    }//GEN-LAST:event_jComboBox1ActionPerformed

    /**
     * Aufruf der ElementAdd Funktion
     * Ziel ist die Übergabe der Funktion zur Erzeugung des Objekts
     * @param evt
     */
    private void jButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonActionPerformed
        // The whole event is passed on; its action command is the string set on the clicked
        // button, and together with its source it tells omni which of the 53 buttons fired.
        omni.mangeAddFunctionByList(evt);
        // The pointer moves only after the add call returns normally; if mangeAddFunctionByList
        // throws, MouseSet is not reached.
        MouseSet();
    }//GEN-LAST:event_jButtonActionPerformed

    /**
     * Beim Schließen wird die Bibliothek bei der Programmoberfläche abgemeldet
     * @param evt
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // This is the only reaction to closing in this class; the frame is not disposed here, and
        // what happens to it afterwards is decided by JFrame's close operation.
        omni.unset_FB_Bibliotheken();
    }//GEN-LAST:event_formWindowClosing

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton_AND;
    /**
     * Each button field is assigned once in initComponents. After that, only the combo handler
     * touches it, and only to switch its visibility.
     */
    private javax.swing.JButton jButton_AS;
    private javax.swing.JButton jButton_AnalogeDrabeza;
    private javax.swing.JButton jButton_Counter;
    private javax.swing.JButton jButton_DEMUX;
    private javax.swing.JButton jButton_DFF;
    private javax.swing.JButton jButton_DigitalDrabeza;
    private javax.swing.JButton jButton_JKFF;
    private javax.swing.JButton jButton_Latch;
    private javax.swing.JButton jButton_MUX;
    private javax.swing.JButton jButton_Mathe_Addition;
    private javax.swing.JButton jButton_Mathe_Multiplikation;
    private javax.swing.JButton jButton_Mathe_Subtraktion;
    private javax.swing.JButton jButton_Mathe_Vergleicher;
    private javax.swing.JButton jButton_Modell_Ampelkreuzung;
    private javax.swing.JButton jButton_Modell_Elektromotor;
    private javax.swing.JButton jButton_Modell_Lufterhitzer;
    private javax.swing.JButton jButton_Modell_Parkhaus;
    private javax.swing.JButton jButton_Modell_Rolltreppe;
    private javax.swing.JButton jButton_Modell_Tanksystem;
    private javax.swing.JButton jButton_Modell_Umsetzer;
    private javax.swing.JButton jButton_Modell_Zugangstor;
    private javax.swing.JButton jButton_NAND;
    private javax.swing.JButton jButton_NOR;
    private javax.swing.JButton jButton_NOT;
    private javax.swing.JButton jButton_OR;
    private javax.swing.JButton jButton_Pegel;
    private javax.swing.JButton jButton_Quelle_Frequenzgenerator;
    private javax.swing.JButton jButton_Quelle_Sollwertgeber;
    private javax.swing.JButton jButton_RSFF;
    private javax.swing.JButton jButton_Regler_D;
    private javax.swing.JButton jButton_Regler_I;
    private javax.swing.JButton jButton_Regler_P;
    private javax.swing.JButton jButton_Regler_PD;
    private javax.swing.JButton jButton_Regler_PI;
    private javax.swing.JButton jButton_Regler_PID;
    private javax.swing.JButton jButton_Regler_ZP;
    private javax.swing.JButton jButton_SRFF;
    private javax.swing.JButton jButton_Senke_Drehspulinstrument;
    private javax.swing.JButton jButton_Senke_YTSchreiber;
    private javax.swing.JButton jButton_Signal;
    private javax.swing.JButton jButton_Strecke_I;
    private javax.swing.JButton jButton_Strecke_P;
    private javax.swing.JButton jButton_Strecke_PT1;
    private javax.swing.JButton jButton_Strecke_PT2;
    private javax.swing.JButton jButton_Strecke_T;
    private javax.swing.JButton jButton_TFF;
    private javax.swing.JButton jButton_TOF;
    private javax.swing.JButton jButton_TON;
    private javax.swing.JButton jButton_TP;
    private javax.swing.JButton jButton_Takt;
    private javax.swing.JButton jButton_Taster;
    private javax.swing.JButton jButton_XOR;
    /**
     * The field is declared as a raw JComboBox even though its items are all Strings, so reading
     * the selection back would require a cast.
     */
    private javax.swing.JComboBox jComboBox1;
    /**
     * This is the panel that holds every icon button under the FlowLayout; the resize handler sets
     * its preferred size and the viewport scrolls over it.
     */
    private javax.swing.JPanel jPanel;
    /**
     * Scroll pane whose width drives the column count and whose resize events start every row
     * calculation.
     */
    private javax.swing.JScrollPane jScrollPane;
    // End of variables declaration//GEN-END:variables
}
