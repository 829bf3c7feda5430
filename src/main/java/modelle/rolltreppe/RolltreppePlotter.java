/*
 * Shows a window for an escalator model with three parts: a drawing area, labels for the actuator
 * states P1–P4 and Q1–Q3, and labels for the sensor states B1, B2, F1, S1 and S2, plus five
 * buttons that stand in for the physical inputs. Data flows both ways through the RolltreppeThread
 * given to the constructor. Other code pushes states in through the set_ methods and draws through
 * the panel from get_plotter_panel. Button presses and releases are forwarded as boolean inputs to
 * the object returned by get_control().get_modell(). Closing the window resets a menu item text on
 * that same control object.
 */
package modelle.rolltreppe;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * All components are built and laid out once in initComponents, and pack() plus
 * setResizable(false) then fix the frame at its preferred size.
 */
public class RolltreppePlotter extends JFrame
{
    /**
     * Not read until a window or mouse event fires, so it may still be null while initComponents
     * registers the listeners.
     */
    public RolltreppeThread rolltreppe_thread                = null;

    private javax.swing.ButtonGroup buttonGroup_plotten;
    private javax.swing.JButton jButtonB1;
    private javax.swing.JButton jButtonB2;
    private javax.swing.JButton jButtonF1;
    private javax.swing.JButton jButtonS1;
    private javax.swing.JButton jButtonS2;
    private javax.swing.JLabel jLabel_B1;
    private javax.swing.JLabel jLabel_B2;
    private javax.swing.JLabel jLabel_F1;
    private javax.swing.JLabel jLabel_P1;
    private javax.swing.JLabel jLabel_P2;
    private javax.swing.JLabel jLabel_P3;
    private javax.swing.JLabel jLabel_P4;
    private javax.swing.JLabel jLabel_Q1;
    private javax.swing.JLabel jLabel_Q2;
    private javax.swing.JLabel jLabel_Q3;
    private javax.swing.JLabel jLabel_S1;
    private javax.swing.JLabel jLabel_S2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    /**
     * Fixed 400x320 drawing area, handed out by get_plotter_panel so other code can draw the model
     * into it.
     */
    private RolltreppePlotterPanel rolltreppe_plotter_panel1;


    /**
     * The thread is the only route to the control and model objects used by the event handlers.
     */
    public RolltreppePlotter(RolltreppeThread thread)
    {
        // Creates every component and listener first; the handlers only dereference
        // rolltreppe_thread later, when an event arrives after the constructor has returned.
        initComponents();
        rolltreppe_thread = thread;

        // The frame's own setBackground in initComponents does not colour the content pane, so the
        // content pane is set white separately here.
        getContentPane().setBackground(Color.WHITE);
    }


    public RolltreppePlotterPanel get_plotter_panel()
    { return this.rolltreppe_plotter_panel1; }

    /**
     * Each setter overwrites the whole label text with a fixed prefix plus the boolean, which
     * string concatenation turns into "true" or "false"; e.g. set_P1(true) gives "P1 - Ampel oben
     * rot: true".
     */
    public void set_P1(boolean data)
    { this.jLabel_P1.setText("P1 - Ampel oben rot: " + data); }

    public void set_P2(boolean data)
    { this.jLabel_P2.setText("P2 - Ampel oben grün: " + data); }

    public void set_P3(boolean data)
    { this.jLabel_P3.setText("P3 - Ampel unten rot: " + data); }

    public void set_P4(boolean data)
    { this.jLabel_P4.setText("P4 - Ampel unten grün: " + data); }

    /**
     * The Q labels sit in the "Aktoren" panel with the P labels; this setter and the two below
     * only replace the text, the label size stays 170x14.
     */
    public void set_Q1(boolean data)
    { this.jLabel_Q1.setText("Q1 - Hauptschütz: " + data); }

    public void set_Q2(boolean data)
    { this.jLabel_Q2.setText("Q2 - Rolltreppe hoch: " + data); }

    public void set_Q3(boolean data)
    { this.jLabel_Q3.setText("Q3 - Rolltreppe runter: " + data); }

    /**
     * The B, F and S setters write into the "Sensoren" panel, so the shown value reflects whatever
     * the caller passes, not the button state directly.
     */
    public void set_B1(boolean data)
    { this.jLabel_B1.setText("B1 - Lichtschranke unten: " + data); }

    public void set_B2(boolean data)
    { this.jLabel_B2.setText("B2 - Lichtschranke oben: " + data); }

    public void set_F1(boolean data)
    { this.jLabel_F1.setText("F1 - Motorschutz-Relais: " + data); }

    public void set_S1(boolean data)
    { this.jLabel_S1.setText("S1 - Taster NOT-Aus: " + data); }

    public void set_S2(boolean data)
    { this.jLabel_S2.setText("S2 - Taster Freigabe: " + data); }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        // Every component is created up front before any of them is configured or added, so the
        // layout code below can refer to any of them in any order.
        buttonGroup_plotten = new ButtonGroup();
        jPanel1 = new JPanel();
        rolltreppe_plotter_panel1 = new RolltreppePlotterPanel();
        jPanel2 = new JPanel();
        jLabel_Q3 = new JLabel();
        jLabel_Q2 = new JLabel();
        jLabel_Q1 = new JLabel();
        jLabel_P4 = new JLabel();
        jLabel_P2 = new JLabel();
        jLabel_P3 = new JLabel();
        jLabel_P1 = new JLabel();
        jPanel3 = new JPanel();
        jLabel_B1 = new JLabel();
        jLabel_B2 = new JLabel();
        jLabel_S1 = new JLabel();
        jLabel_S2 = new JLabel();
        jLabel_F1 = new JLabel();
        jPanel4 = new JPanel();
        jButtonB1 = new JButton();
        jButtonB2 = new JButton();
        jButtonF1 = new JButton();
        jButtonS1 = new JButton();
        jButtonS2 = new JButton();

        setTitle("Modell Rolltreppe");
        setBackground(new Color(255, 255, 255));
        // With resizing disabled, the window keeps the size computed by pack() at the end of this
        // method.
        setResizable(false);
        // Only windowClosing is overridden; the frame keeps JFrame's default close operation,
        // which hides the window rather than disposing it.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        // Content pane grid: drawing panel at column 0 spanning rows 0–1, actuators at (1,0),
        // sensors at (1,1), and the button row at row 2 spanning both columns.
        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(255, 255, 255));
        // Nested titled border: the inner one has an empty title and serves as the line, the outer
        // one carries the caption; 0, 0 are the default justification and position, and style 0 is
        // a plain font.
        jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(""), "Modell der Rolltreppe", 0, 0, new Font("Tahoma", 0, 11), new Color(1, 1, 1)));
        jPanel1.setLayout(new GridBagLayout());

        rolltreppe_plotter_panel1.setBackground(new Color(255, 255, 255));
        // Equal minimum, preferred and maximum sizes pin the drawing area to 400x320 regardless of
        // the surrounding layout.
        rolltreppe_plotter_panel1.setMaximumSize(new java.awt.Dimension(400, 320));
        rolltreppe_plotter_panel1.setMinimumSize(new java.awt.Dimension(400, 320));
        rolltreppe_plotter_panel1.setPreferredSize(new java.awt.Dimension(400, 320));
        // No gridx/gridy set, so the panel takes the first free cell (0,0) in its parent.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel1.add(rolltreppe_plotter_panel1, gridBagConstraints1);
        rolltreppe_plotter_panel1.getAccessibleContext().setAccessibleParent(rolltreppe_plotter_panel1);

        gridBagConstraints1 = new GridBagConstraints();
        // Spanning two rows lets the model panel sit beside both the actuator and sensor panels,
        // and fill BOTH stretches its bordered container over that whole height.
        gridBagConstraints1.gridheight = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(12, 12, 6, 6);
        getContentPane().add(jPanel1, gridBagConstraints1);

        jPanel2.setBackground(new Color(255, 255, 255));
        // Fixed 200x200 so that seven 14-pixel labels with 5-pixel insets on each side fit: 7 ×
        // (14 + 10) = 168 plus the border.
        jPanel2.setBorder(BorderFactory.createTitledBorder("Aktoren"));
        jPanel2.setMaximumSize(new java.awt.Dimension(200, 200));
        jPanel2.setMinimumSize(new java.awt.Dimension(200, 200));
        jPanel2.setPreferredSize(new java.awt.Dimension(200, 200));
        jPanel2.setRequestFocusEnabled(false);
        jPanel2.setLayout(new GridBagLayout());

        // Labels are added out of row order; only gridy decides placement, giving P1, P2, P3, P4,
        // Q1, Q2, Q3 from top to bottom.
        jLabel_Q3.setFont(new java.awt.Font("Ubuntu", 0, 11));
        // Start text uses the same prefix as set_Q3, so the first setter call changes only the
        // value.
        jLabel_Q3.setText("Q3 - Rolltreppe runter: false");
        jLabel_Q3.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_Q3.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_Q3.setPreferredSize(new java.awt.Dimension(170, 14));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 6;
        // Of the actuator labels only this one has horizontal fill; the others are centred at
        // their 170-pixel preferred width.
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jLabel_Q3, gridBagConstraints1);

        jLabel_Q2.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jLabel_Q2.setText("Q2 - Rolltreppe hoch: false");
        jLabel_Q2.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_Q2.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_Q2.setPreferredSize(new java.awt.Dimension(170, 14));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jLabel_Q2, gridBagConstraints1);

        jLabel_Q1.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jLabel_Q1.setText("Q1 - Hauptschütz: false");
        jLabel_Q1.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_Q1.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_Q1.setPreferredSize(new java.awt.Dimension(170, 14));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jLabel_Q1, gridBagConstraints1);

        jLabel_P4.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jLabel_P4.setText("P4 - Ampel unten grün: false");
        jLabel_P4.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_P4.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_P4.setPreferredSize(new java.awt.Dimension(170, 14));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jLabel_P4, gridBagConstraints1);

        jLabel_P2.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jLabel_P2.setText("P2 - Ampel oben grün: false");
        jLabel_P2.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_P2.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_P2.setPreferredSize(new java.awt.Dimension(170, 14));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jLabel_P2, gridBagConstraints1);

        jLabel_P3.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jLabel_P3.setText("P3 - Ampel unten rot: false");
        jLabel_P3.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_P3.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_P3.setPreferredSize(new java.awt.Dimension(170, 14));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jLabel_P3, gridBagConstraints1);

        jLabel_P1.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jLabel_P1.setText("P1 - Ampel oben rot: false");
        jLabel_P1.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_P1.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_P1.setPreferredSize(new java.awt.Dimension(170, 14));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jLabel_P1, gridBagConstraints1);

        // Actuator panel goes in the right column, top row, next to the upper half of the drawing
        // panel.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(12, 6, 6, 12);
        getContentPane().add(jPanel2, gridBagConstraints1);

        jPanel3.setBackground(new Color(255, 255, 255));
        // Null inner border means the look-and-feel default border is used under the "Sensoren"
        // caption.
        jPanel3.setBorder(BorderFactory.createTitledBorder(null, "Sensoren", 0, 0, new Font("Tahoma", 0, 11), new Color(1, 1, 1)));
        jPanel3.setMaximumSize(new java.awt.Dimension(200, 150));
        jPanel3.setMinimumSize(new java.awt.Dimension(200, 150));
        jPanel3.setPreferredSize(new java.awt.Dimension(200, 150));
        jPanel3.setRequestFocusEnabled(false);
        jPanel3.setLayout(new GridBagLayout());

        jLabel_B1.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jLabel_B1.setText("B1 - Lichtschranke unten: false");
        jLabel_B1.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_B1.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_B1.setPreferredSize(new java.awt.Dimension(170, 14));
        // Default constraints place B1 in the first free cell, row 0; the remaining sensor labels
        // get rows 1 to 4 as B2, F1, S1, S2.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel3.add(jLabel_B1, gridBagConstraints1);

        jLabel_B2.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jLabel_B2.setText("B2 - Lichtschranke oben: false");
        jLabel_B2.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_B2.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_B2.setPreferredSize(new java.awt.Dimension(170, 14));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel3.add(jLabel_B2, gridBagConstraints1);

        jLabel_S1.setFont(new java.awt.Font("Ubuntu", 0, 11));
        // Initial label texts here are set directly and differ from what set_S1, set_S2 and set_F1
        // write; the first setter call replaces them with the setter format.
        jLabel_S1.setText("S1 - NOT-Aus: true");
        jLabel_S1.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_S1.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_S1.setPreferredSize(new java.awt.Dimension(170, 14));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel3.add(jLabel_S1, gridBagConstraints1);

        jLabel_S2.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jLabel_S2.setText("S2 - Freigabe: false");
        jLabel_S2.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_S2.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_S2.setPreferredSize(new java.awt.Dimension(170, 14));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel3.add(jLabel_S2, gridBagConstraints1);

        jLabel_F1.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jLabel_F1.setText("F1 - Motorschutz-Relais: true");
        jLabel_F1.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_F1.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_F1.setPreferredSize(new java.awt.Dimension(170, 14));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel3.add(jLabel_F1, gridBagConstraints1);

        // PAGE_START anchors the 200x150 sensor panel to the top of its cell, so any extra height
        // from the tall drawing panel ends up below it.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints1.insets = new Insets(6, 6, 6, 12);
        getContentPane().add(jPanel3, gridBagConstraints1);

        // Button strip with no border; its buttons are laid out in one row.
        jPanel4.setBackground(new Color(255, 255, 255));
        jPanel4.setLayout(new GridBagLayout());

        // Style 0 is Font.PLAIN; the foreground is green here and red for F1 and S1.
        jButtonB1.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jButtonB1.setForeground(new java.awt.Color(1, 144, 7));
        // HTML text lets the label wrap onto two centred lines inside the 110x50 button.
        jButtonB1.setText("<HTML><CENTER>Lichtschranke<br>unten (B1)</CENR></HTML>");
        jButtonB1.setMinimumSize(new java.awt.Dimension(110, 50));
        jButtonB1.setPreferredSize(new java.awt.Dimension(110, 50));
        // Press and release listeners instead of an ActionListener make each button momentary: the
        // model value changes on press and changes back on release, so it holds only while the
        // mouse is down. Keyboard activation fires action events, not these mouse events, so it
        // does not reach the model.
        jButtonB1.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                jButtonB1MousePressed(evt);
            }
            public void mouseReleased(MouseEvent evt) {
                jButtonB1MouseReleased(evt);
            }
        });
        // Default constraints add each button to the next column of row 0, so the order of the add
        // calls sets the order B1, B2, F1, S1, S2 from left to right.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 5, 0, 5);
        jPanel4.add(jButtonB1, gridBagConstraints1);

        jButtonB2.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jButtonB2.setForeground(new java.awt.Color(1, 144, 7));
        jButtonB2.setText("<HTML><CENTER>Lichtschranke<br>oben (B2)</CENR></HTML>");
        jButtonB2.setMinimumSize(new java.awt.Dimension(110, 50));
        jButtonB2.setPreferredSize(new java.awt.Dimension(110, 50));
        jButtonB2.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                jButtonB2MousePressed(evt);
            }
            public void mouseReleased(MouseEvent evt) {
                jButtonB2MouseReleased(evt);
            }
        });
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 5, 0, 5);
        jPanel4.add(jButtonB2, gridBagConstraints1);

        jButtonF1.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jButtonF1.setForeground(new java.awt.Color(255, 0, 0));
        jButtonF1.setText("<HTML><CENTER>Motorschutz<br>Relais (F1)</CENR></HTML>");
        jButtonF1.setMinimumSize(new java.awt.Dimension(110, 50));
        jButtonF1.setPreferredSize(new java.awt.Dimension(110, 50));
        jButtonF1.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                jButtonF1MousePressed(evt);
            }
            public void mouseReleased(MouseEvent evt) {
                jButtonF1MouseReleased(evt);
            }
        });
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 5, 0, 5);
        jPanel4.add(jButtonF1, gridBagConstraints1);

        jButtonS1.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jButtonS1.setForeground(new java.awt.Color(255, 0, 0));
        jButtonS1.setText("<HTML><CENTER>Taster<br>NOT-Aus (S1)</CENR></HTML>");
        jButtonS1.setMinimumSize(new java.awt.Dimension(110, 50));
        jButtonS1.setPreferredSize(new java.awt.Dimension(110, 50));
        jButtonS1.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                jButtonS1MousePressed(evt);
            }
            public void mouseReleased(MouseEvent evt) {
                jButtonS1MouseReleased(evt);
            }
        });
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 5, 0, 5);
        jPanel4.add(jButtonS1, gridBagConstraints1);

        jButtonS2.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jButtonS2.setForeground(new java.awt.Color(1, 144, 7));
        jButtonS2.setText("<HTML><CENTER>Taster<br>Freigabe (S2)</CENR></HTML>");
        jButtonS2.setMinimumSize(new java.awt.Dimension(110, 50));
        jButtonS2.setPreferredSize(new java.awt.Dimension(110, 50));
        jButtonS2.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                jButtonS2MousePressed(evt);
            }
            public void mouseReleased(MouseEvent evt) {
                jButtonS2MouseReleased(evt);
            }
        });
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 5, 0, 5);
        jPanel4.add(jButtonS2, gridBagConstraints1);

        // Button strip spans both content-pane columns under the drawing and sensor panels.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.insets = new Insets(6, 12, 12, 12);
        getContentPane().add(jPanel4, gridBagConstraints1);

        // Must come last, after all components are added, because it sizes the frame from their
        // preferred sizes.
        pack();
    }


    /**
     * Window stays alive after closing; only the menu item label on the control is reset so the
     * menu offers to show the model again.
     */
    private void formWindowClosing(WindowEvent evt)
    {
        // Reached through the thread each time, so this needs rolltreppe_thread and its control to
        // be set when the window is closed.
        this.rolltreppe_thread.get_control().menu_item_view.setText("Modell einblenden");
    }


    /**
     * B1 is false while the button is held and true after release, so an untouched button leaves
     * the model at true once it has been clicked at least once.
     */
    private void jButtonB1MousePressed(MouseEvent evt)
    {
        this.rolltreppe_thread.get_control().get_modell().set_B1(false);
    }

    /**
     * Release restores the model value; the label only changes if something calls set_B1 with the
     * new model state.
     */
    private void jButtonB1MouseReleased(MouseEvent evt)
    {
        this.rolltreppe_thread.get_control().get_modell().set_B1(true);
    }

    /**
     * Same momentary pattern as B1: false while held, true after release.
     */
    private void jButtonB2MousePressed(MouseEvent evt)
    {
        this.rolltreppe_thread.get_control().get_modell().set_B2(false);
    }

    private void jButtonB2MouseReleased(MouseEvent evt)
    {
        this.rolltreppe_thread.get_control().get_modell().set_B2(true);
    }

    /**
     * S2 is the only input with the opposite polarity: true while the button is held, false once
     * released.
     */
    private void jButtonS2MousePressed(MouseEvent evt)
    {
        this.rolltreppe_thread.get_control().get_modell().set_S2(true);
    }

    private void jButtonS2MouseReleased(MouseEvent evt)
    {
        this.rolltreppe_thread.get_control().get_modell().set_S2(false);
    }

    /**
     * F1 follows the press-false, release-true pattern; its initial label text shows true.
     */
    private void jButtonF1MousePressed(MouseEvent evt)
    {
        this.rolltreppe_thread.get_control().get_modell().set_F1(false);
    }

    private void jButtonF1MouseReleased(MouseEvent evt)
    {
        this.rolltreppe_thread.get_control().get_modell().set_F1(true);
    }

    /**
     * S1 follows the same press-false, release-true pattern as F1; its initial label text also
     * starts at true.
     */
    private void jButtonS1MousePressed(MouseEvent evt)
    {
        this.rolltreppe_thread.get_control().get_modell().set_S1(false);
    }

    private void jButtonS1MouseReleased(MouseEvent evt)
    {
        this.rolltreppe_thread.get_control().get_modell().set_S1(true);
    }
}
