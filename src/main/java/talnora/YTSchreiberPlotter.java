/*
 * Hosts the YT writer's diagram panel above a row of buttons, and drives the T-Summe window from
 * that diagram. Stop and Start switch the panel's stop state and are kept as opposites, so only
 * the one that changes the state is enabled. Linie, Punkte and Drucken pass straight to the panel.
 * T-Summe turns the crosshair positions P1 and P2 into times, finds the rows of the T-Summe
 * window's local database between them, and hands that index range to the window. That button is
 * enabled only while the crosshair is active, so P1 and P2 are only evaluated after they have been
 * set.
 */
package talnora;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Fenster des YT-Schreibers: Diagramm und Bedienelemente
 * (Stopp/Start, Linie/Punkte, Drucken, T-Summe).
 */
public class YTSchreiberPlotter extends JFrame {

    // globale Variable
    YTSchreiberPlotterPanel plotter_panel = null; // Diagramm
    YTSchreiberTSumme auswertung_tsumme = null; // Auswertung T-Summe
    private YTSchreiberThread thread = null; // Thread (Control ist im Konstruktor noch null)
    /**
     * Starts false, matching the T-Summe button, which starts disabled.
     */
    private boolean fadenkreuz = false; // Fadenkreuz P1/P2 aktiv

    // Konstruktor
    public YTSchreiberPlotter(YTSchreiberDatabase database, YTSchreiberThread data_thread) {
        thread = data_thread;
        // The panel must exist before initComponents, because it is added to the content pane
        // there and the Linie, Punkte and Drucken actions call it.
        plotter_panel = new YTSchreiberPlotterPanel(database, this);
        auswertung_tsumme = new YTSchreiberTSumme(database);
        initComponents();
    }

    // Fadenkreuz aktiv?
    public boolean getFadenkreuz() {
        return fadenkreuz;
    }

    // Fadenkreuz setzen, T-Summe nur mit Fadenkreuz
    public void set_Fadenkreuz(boolean data) {
        fadenkreuz = data;
        // Ties the T-Summe button to the crosshair state, so the evaluation cannot run before P1
        // and P2 have been set.
        button_tsumme.setEnabled(data);
    }

    // Diagramm wurde gestoppt
    public void set_plotter_stoppen() {
        // Called after the panel has been stopped, so that only Start can be pressed.
        button_stop.setEnabled(false);
        button_start.setEnabled(true);
    }

    // Diagramm wurde gestartet
    public void set_plotter_starten() {
        button_stop.setEnabled(true);
        button_start.setEnabled(false);
    }

    /**
     * Builds the buttons first, because the listeners and set_Fadenkreuz refer to these fields.
     */
    private void initComponents() {
        jPanel_buttons = new JPanel();
        button_stop = new JButton();
        button_start = new JButton();
        button_line = new JButton();
        button_pixel = new JButton();
        button_print = new JButton();
        button_tsumme = new JButton();

        setTitle("YT-Schreiber");
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        getContentPane().setLayout(new BorderLayout());
        getContentPane().setBackground(Color.WHITE);

        // The preferred size, not a fixed size, sets the diagram area that pack() then uses for
        // the window.
        plotter_panel.setPreferredSize(new Dimension(700, 400));
        getContentPane().add(plotter_panel, BorderLayout.CENTER);

        // Knöpfe nehmen keinen Fokus, damit die Tasten (Leertaste, Esc, Strg+P) beim Diagramm bleiben
        button_stop.setText("Stopp");
        button_stop.setFocusable(false);
        button_stop.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                button_stopActionPerformed(evt);
            }
        });
        jPanel_buttons.add(button_stop);

        button_start.setText("Start");
        button_start.setFocusable(false);
        // The diagram runs from the start, so only Stopp is enabled at first.
        button_start.setEnabled(false);
        button_start.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                button_startActionPerformed(evt);
            }
        });
        jPanel_buttons.add(button_start);

        button_line.setText("Linie");
        button_line.setFocusable(false);
        button_line.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                plotter_panel.set_plot_mode_line();
            }
        });
        jPanel_buttons.add(button_line);

        button_pixel.setText("Punkte");
        button_pixel.setFocusable(false);
        button_pixel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                plotter_panel.set_plot_mode_pixel();
            }
        });
        jPanel_buttons.add(button_pixel);

        button_print.setText("Drucken");
        button_print.setFocusable(false);
        button_print.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                plotter_panel.print();
            }
        });
        jPanel_buttons.add(button_print);

        button_tsumme.setText("T-Summe");
        button_tsumme.setToolTipText("Auswertung zwischen P1 und P2 (Fadenkreuz mit der Maus setzen)");
        button_tsumme.setFocusable(false);
        // Stays disabled until set_Fadenkreuz(true) is called.
        button_tsumme.setEnabled(false);
        button_tsumme.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                button_tsummeActionPerformed(evt);
            }
        });
        jPanel_buttons.add(button_tsumme);

        jPanel_buttons.setLayout(new FlowLayout(FlowLayout.LEFT));
        jPanel_buttons.setBackground(Color.WHITE);
        getContentPane().add(jPanel_buttons, BorderLayout.SOUTH);

        // Sizes the window to the diagram's preferred 700x400 plus the button row.
        pack();
    }

    private void formWindowClosing(WindowEvent evt) {
        // The control is fetched only when the window closes. Closing relabels the menu entry and
        // hides the T-Summe window, but leaves the panel's stop state as it is.
        thread.get_control().menu_item_view.setText("Schreiber einblenden");
        auswertung_tsumme.setVisible(false);
    }

    private void button_stopActionPerformed(ActionEvent evt) {
        plotter_panel.set_stop_on();
        set_plotter_stoppen();
    }

    private void button_startActionPerformed(ActionEvent evt) {
        plotter_panel.set_stop_off();
        set_plotter_starten();
    }

    // Zeitpunkt (ms) einer x-Position des Diagramms, rechter Rand = letzter gezeichneter Zeitpunkt
    private long get_time_at(long x) {
        // The distance from the right edge in pixels is scaled by ms_per_div / delta_pixel_y and
        // taken back from the last drawn time. Example: x_right 650, x 600, 1000 ms per div and 50
        // pixels per div give 50 * 1000 / 50 = 1000 ms before last_actual_time.
        return plotter_panel.last_actual_time
                - (long) ((plotter_panel.get_x_right() - x) * (double) plotter_panel.get_ms_per_div() / plotter_panel.get_delta_pixel_y());
    }

    // Daten zwischen P1 und P2 an die T-Summe übergeben und anzeigen
    private void button_tsummeActionPerformed(ActionEvent evt) {
        // Called before the scan, so the scan below reads the T-Summe window's local database in
        // the state that flushDatabase leaves it.
        auswertung_tsumme.flushDatabase();
        long time_1 = get_time_at(plotter_panel.get_time_x1());
        long time_2 = get_time_at(plotter_panel.get_time_x2());
        // P1 may lie to the right of P2, so the two times are ordered first.
        long time_left = Math.min(time_1, time_2);
        long time_right = Math.max(time_1, time_2);

        // Indizes der ersten und letzten Zeile zwischen P1 und P2
        YTSchreiberDatabase local_db = auswertung_tsumme.local_db;
        // -1 marks that no row has matched yet. left keeps the first matching index and right the
        // last one.
        int left = -1;
        int right = -1;
        // Scans every row and does not stop early. Example: times 100, 200, 300, 400 with a range
        // of 150 to 350 give left = 1 and right = 2.
        for (int index = 0; index < local_db.get_size(); index++) {
            if (local_db.get_time(index) >= time_left && local_db.get_time(index) <= time_right) {
                if (left == -1) {
                    left = index;
                }
                right = index;
            }
        }

        // Rejects both no match and exactly one match (right == left), because the evaluation
        // needs at least two rows.
        if (left == -1 || right <= left) {
            Object[] options = { "OK" };
            JOptionPane.showOptionDialog(this,
                    "Zwischen P1 und P2 liegen zu wenige Messwerte.",
                    "YT-Schreiber - T-Summe",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE,
                    null, options, options[0]);
            return;
        }

        // The indices refer to the rows of local_db scanned above, not to the rows of the writer's
        // database.
        auswertung_tsumme.set_left(left);
        auswertung_tsumme.set_right(right);
        auswertung_tsumme.setVisible(true);
    }

    // Variables declaration
    private JPanel jPanel_buttons;
    private JButton button_stop;
    private JButton button_start;
    private JButton button_line;
    private JButton button_pixel;
    private JButton button_print;
    private JButton button_tsumme;
    // End of variables declaration
}
