/*
 * Builds the window that shows the Zugangstor model: a 600 × 350 drawing panel on the left, an
 * actuator box (P1, Q1, Q2) and a sensor box (B1, B2, B3, F1) on the right, and two trigger
 * buttons along the bottom. Callers push signal states in through the set_ methods, and each of
 * those rewrites one label. The buttons and the close handler work the other way: they reach the
 * model and the control's view menu item through the thread stored in zugangstor_thread.
 * Components are built before that field is set, which is harmless because the handlers only read
 * it when an event arrives.
 */
package modelle.zugangstor;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <p>Titel: ZugangstorPlotter</p>
 * <p>Beschreibung: Fenster für das Zugangstor-Modell</p>
 */
public class ZugangstorPlotter extends JFrame
{
    /**
     * Owner of the window; every event handler goes through it via get_control(), so it must be
     * set before the window can receive mouse or window events.
     */
    public ZugangstorThread zugangstor_thread                = null;

    private javax.swing.JButton jButtonB1;
    private javax.swing.JButton jButtonF1;
    private javax.swing.JLabel jLabel_B1;
    private javax.swing.JLabel jLabel_B2;
    private javax.swing.JLabel jLabel_B3;
    private javax.swing.JLabel jLabel_F1;
    private javax.swing.JLabel jLabel_P1;
    private javax.swing.JLabel jLabel_Q1;
    private javax.swing.JLabel jLabel_Q2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    /**
     * Drawing area handed out by get_plotter_panel; initComponents pins its minimum, preferred and
     * maximum size to 600 × 350 so the layout cannot resize it.
     */
    private ZugangstorPlotterPanel zugangstor_plotter_panel1;


    public ZugangstorPlotter(ZugangstorThread thread)
    {
        // initComponents creates every component and listener; the set_ methods below would throw
        // NullPointerException if they were called before it.
        initComponents();
        zugangstor_thread = thread;

        // The frame background set in initComponents lies behind the content pane, so the content
        // pane gets its own white background here to fill the gaps between the panels.
        getContentPane().setBackground(Color.WHITE);
    }


    /**
     * Returns the same panel instance for the life of the window, so drawing code can keep the
     * reference.
     */
    public ZugangstorPlotterPanel get_plotter_panel()
    { return this.zugangstor_plotter_panel1; }

    /**
     * Each set_ method replaces the whole label text with a fixed prefix plus "true" or "false".
     * The prefix repeats the initial text from initComponents, so the label reads the same before
     * and after the first update; for example, set_P1(true) gives "P1 - Signal-Leuchte: true".
     */
    public void set_P1(boolean data)
    { this.jLabel_P1.setText("P1 - Signal-Leuchte: " + data); }

    public void set_Q1(boolean data)
    { this.jLabel_Q1.setText("Q1 - Fahre Tor auf: " + data); }

    public void set_Q2(boolean data)
    { this.jLabel_Q2.setText("Q2 - Fahre Tor zu: " + data); }

    public void set_B1(boolean data)
    { this.jLabel_B1.setText("B1 - Rammschutz: " + data); }

    public void set_B2(boolean data)
    { this.jLabel_B2.setText("B2 - Tor ist zu: " + data); }

    public void set_B3(boolean data)
    { this.jLabel_B3.setText("B3 - Tor ist auf: " + data); }

    public void set_F1(boolean data)
    { this.jLabel_F1.setText("F1 - Motorschutz-Relais: " + data); }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        // All components are created first so the layout code below can add them in any order.
        jPanel1 = new JPanel();
        zugangstor_plotter_panel1 = new ZugangstorPlotterPanel();
        jPanel2 = new JPanel();
        jLabel_P1 = new JLabel();
        jLabel_Q1 = new JLabel();
        jLabel_Q2 = new JLabel();
        jPanel3 = new JPanel();
        jLabel_B1 = new JLabel();
        jLabel_B2 = new JLabel();
        jLabel_B3 = new JLabel();
        jLabel_F1 = new JLabel();
        jPanel4 = new JPanel();
        jButtonB1 = new JButton();
        jButtonF1 = new JButton();

        // The window is not resizable, so the size computed by pack() at the end stays fixed.
        setTitle("Modell Zugangstor");
        setBackground(new Color(255, 255, 255));
        setResizable(false);
        // Closing runs formWindowClosing; the frame keeps JFrame's default close operation, which
        // only hides it.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        // Content-pane grid: column 0 holds the model panel across rows 0 and 1, column 1 holds
        // the actuators in row 0 and the sensors in row 1, and row 2 holds the button bar across
        // both columns.
        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(255, 255, 255));
        // The outer titled border carries the caption; the inner one, with an empty title, only
        // supplies the line around it.
        jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(""), "Modell des Zugangstors", 0, 0, new Font("Tahoma", 0, 11), new Color(1, 1, 1)));
        jPanel1.setLayout(new GridBagLayout());

        // das Panel hat keinen eigenen Konstruktor: Größe und Hintergrund setzt das Fenster
        zugangstor_plotter_panel1.setBackground(new Color(255, 255, 255));
        // Equal minimum, preferred and maximum sizes keep GridBagLayout from stretching or
        // shrinking the drawing area.
        zugangstor_plotter_panel1.setMaximumSize(new java.awt.Dimension(600, 350));
        zugangstor_plotter_panel1.setMinimumSize(new java.awt.Dimension(600, 350));
        zugangstor_plotter_panel1.setPreferredSize(new java.awt.Dimension(600, 350));
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel1.add(zugangstor_plotter_panel1, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        // gridx and gridy stay RELATIVE, which places this first child in cell (0,0). gridheight 2
        // lets it span both right-hand boxes, and fill BOTH stretches the framed panel to that
        // height.
        gridBagConstraints1.gridheight = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(12, 12, 6, 6);
        getContentPane().add(jPanel1, gridBagConstraints1);

        jPanel2.setBackground(new Color(255, 255, 255));
        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Aktoren", 0, 0, new Font("Tahoma", 0, 11), new Color(1, 1, 1)));
        // 120 px leaves room for three 14-px labels with 5-px insets above and below (3 × 24 = 72
        // px) plus the titled border.
        jPanel2.setMaximumSize(new java.awt.Dimension(200, 120));
        jPanel2.setMinimumSize(new java.awt.Dimension(200, 120));
        jPanel2.setPreferredSize(new java.awt.Dimension(200, 120));
        jPanel2.setRequestFocusEnabled(false);
        jPanel2.setLayout(new GridBagLayout());

        jLabel_P1.setFont(new java.awt.Font("Ubuntu", 0, 11));
        // Actuators start as false; these texts change only when the set_ methods are called.
        jLabel_P1.setText("P1 - Signal-Leuchte: false");
        jLabel_P1.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_P1.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_P1.setPreferredSize(new java.awt.Dimension(170, 14));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jLabel_P1, gridBagConstraints1);

        jLabel_Q1.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jLabel_Q1.setText("Q1 - Fahre Tor auf: false");
        jLabel_Q1.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_Q1.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_Q1.setPreferredSize(new java.awt.Dimension(170, 14));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jLabel_Q1, gridBagConstraints1);

        jLabel_Q2.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jLabel_Q2.setText("Q2 - Fahre Tor zu: false");
        jLabel_Q2.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_Q2.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_Q2.setPreferredSize(new java.awt.Dimension(170, 14));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jLabel_Q2, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(12, 6, 6, 12);
        getContentPane().add(jPanel2, gridBagConstraints1);

        jPanel3.setBackground(new Color(255, 255, 255));
        jPanel3.setBorder(BorderFactory.createTitledBorder(null, "Sensoren", 0, 0, new Font("Tahoma", 0, 11), new Color(1, 1, 1)));
        // 150 px fits four label rows (4 × 24 = 96 px) plus the border, one row more than the
        // actuator box.
        jPanel3.setMaximumSize(new java.awt.Dimension(200, 150));
        jPanel3.setMinimumSize(new java.awt.Dimension(200, 150));
        jPanel3.setPreferredSize(new java.awt.Dimension(200, 150));
        jPanel3.setRequestFocusEnabled(false);
        jPanel3.setLayout(new GridBagLayout());

        jLabel_B1.setFont(new java.awt.Font("Ubuntu", 0, 11));
        // Initial sensor texts show B1 and F1 true and the gate closed (B2 true, B3 false); like
        // the actuator labels, they are plain text until a set_ call replaces them.
        jLabel_B1.setText("B1 - Rammschutz: true");
        jLabel_B1.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_B1.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_B1.setPreferredSize(new java.awt.Dimension(170, 14));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel3.add(jLabel_B1, gridBagConstraints1);

        jLabel_B2.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jLabel_B2.setText("B2 - Tor ist zu: true");
        jLabel_B2.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_B2.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_B2.setPreferredSize(new java.awt.Dimension(170, 14));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel3.add(jLabel_B2, gridBagConstraints1);

        jLabel_B3.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jLabel_B3.setText("B3 - Tor ist auf: false");
        jLabel_B3.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_B3.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_B3.setPreferredSize(new java.awt.Dimension(170, 14));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel3.add(jLabel_B3, gridBagConstraints1);

        jLabel_F1.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jLabel_F1.setText("F1 - Motorschutz-Relais: true");
        jLabel_F1.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel_F1.setMinimumSize(new java.awt.Dimension(170, 14));
        jLabel_F1.setPreferredSize(new java.awt.Dimension(170, 14));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel3.add(jLabel_F1, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        // PAGE_START keeps the sensor box at the top of its cell whenever that cell is taller than
        // the box.
        gridBagConstraints1.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints1.insets = new Insets(6, 6, 6, 12);
        getContentPane().add(jPanel3, gridBagConstraints1);

        jPanel4.setBackground(new Color(255, 255, 255));
        jPanel4.setLayout(new GridBagLayout());

        // B1 listens to press and release rather than to action events, so the model sees B1 false
        // exactly while the mouse button is held down.
        jButtonB1.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jButtonB1.setForeground(new java.awt.Color(255, 0, 0));
        jButtonB1.setText("<HTML><CENTER>Rammschutz<br>auslösen (B1)</CENTER></HTML>");
        jButtonB1.setMinimumSize(new java.awt.Dimension(110, 50));
        jButtonB1.setPreferredSize(new java.awt.Dimension(110, 50));
        jButtonB1.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                jButtonB1MousePressed(evt);
            }
            public void mouseReleased(MouseEvent evt) {
                jButtonB1MouseReleased(evt);
            }
        });
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 5, 0, 5);
        jPanel4.add(jButtonB1, gridBagConstraints1);

        jButtonF1.setFont(new java.awt.Font("Ubuntu", 0, 11));
        jButtonF1.setForeground(new java.awt.Color(255, 0, 0));
        jButtonF1.setText("<HTML><CENTER>Motorschutz<br>auslösen (F1)</CENTER></HTML>");
        jButtonF1.setMinimumSize(new java.awt.Dimension(110, 50));
        jButtonF1.setPreferredSize(new java.awt.Dimension(110, 50));
        // Only the press is handled; releasing the F1 button does nothing here.
        jButtonF1.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                jButtonF1MousePressed(evt);
            }
        });
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 5, 0, 5);
        jPanel4.add(jButtonF1, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        // gridwidth 2 lets the button bar span both columns below the model panel and the boxes;
        // the bar is centred because fill and anchor stay at their defaults.
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.insets = new Insets(6, 12, 12, 12);
        getContentPane().add(jPanel4, gridBagConstraints1);

        // pack() sizes the frame from the preferred sizes set above; together with
        // setResizable(false) this gives the window its fixed size.
        pack();
    }


    private void formWindowClosing(WindowEvent evt)
    {
        // The window has only been hidden, so the control's view menu item is relabelled to the
        // text for showing the model again.
        this.zugangstor_thread.get_control().menu_item_view.setText("Modell einblenden");
    }


    // B1 ist ein Öffner: gedrückt = ausgelöst (false), losgelassen = wieder true
    private void jButtonB1MousePressed(MouseEvent evt)
    {
        // This window's B1 label is not touched here; it changes only when someone calls set_B1.
        this.zugangstor_thread.get_control().get_modell().set_B1(false);
    }

    private void jButtonB1MouseReleased(MouseEvent evt)
    {
        // Swing delivers the release to the component that received the press, even if the pointer
        // has left it, so B1 is set back to true whenever the press started on the button.
        this.zugangstor_thread.get_control().get_modell().set_B1(true);
    }

    // löst den Motorschutz aus, das Modell setzt ihn nach 15 s selbst zurück
    private void jButtonF1MousePressed(MouseEvent evt)
    {
        // Unlike B1, there is no matching call on release; set_F1 takes no argument.
        this.zugangstor_thread.get_control().get_modell().set_F1();
    }
}
