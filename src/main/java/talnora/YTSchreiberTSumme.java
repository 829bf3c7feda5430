/*
 * Lets the user split a recorded step response of one of four channels at a slider position and
 * compares two areas on either side of that split. The left area (red) is the curve's rise above
 * the value at the left index, up to the slider. The right area (green) is the curve's remaining
 * gap to the value at the right index, from the slider on. The window shows both sums and the time
 * from the left index to the slider. It works on a snapshot that flushDatabase copies from the
 * shared database; set_left and set_right then fix the evaluated index range, which doubles as the
 * slider's limits. Any repaint, slider move or channel change runs paintPlot, which draws
 * off-screen, copies the image to the panel and refreshes the three text fields.
 */
package talnora;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.JFrame;

/** T-Summe-Verfahren
 * Diese Funktion sucht durch Probieren Tsumme<BR>
 */
public class YTSchreiberTSumme extends JFrame {

    // globale Variable
    YTSchreiberDatabase local_db;
    /**
     * Shared source database; it is read only by flushDatabase, while all drawing and integration
     * use local_db.
     */
    YTSchreiberDatabase db;
    int left_index; // Index vom linken Messbereich
    /**
     * Last sample index of the evaluated range; it is the slider maximum and the reference sample
     * for area B.
     */
    int right_index;
    /**
     * One-based channel number (1 to 4), as used by the database getters; the combo box sets it.
     */
    int kanal = 1; // betrachteter Kanal

    /**
     * Stores only a reference to the given database; local_db stays empty until flushDatabase is
     * called.
     */
    public YTSchreiberTSumme(YTSchreiberDatabase var_db) {
        initComponents();
        db = var_db;
        local_db = new YTSchreiberDatabase();
        paintPlot();
    }
    
    // Inhalt der Datenbank der lokalen Datenbank übertragen
    public void flushDatabase() {
        // Clearing first keeps samples from an earlier copy from staying in front of the new ones.
        local_db.reset_all(); // alles löschen
        // Channels are numbered 1 to 4 in the database, so the loop runs inclusive of 4.
        for (int index = 1; index <= 4; index++) {
            local_db.set_dev(index, db.get_dev(index));
            local_db.set_max(index, db.get_max(index));
            local_db.set_min(index, db.get_min(index));
            local_db.set_unit(index, db.get_unit(index));
            local_db.set_name(index, db.get_name(index));
            // Both branches are set explicitly, so the local enable flag matches the source
            // whatever reset_all left behind.
            if (db.is_enabled(index)) {
                local_db.set_enable(index);
            } else {
                local_db.set_disable(index);
            }
        }
        // Copies every sample in order, so local indices match the source indices later passed to
        // set_left and set_right.
        for (int idx = 0; idx < db.get_size(); idx++) {
            local_db.add_data(db.get_time(idx), db.get_value(1, idx), db.get_value(2, idx), db.get_value(3, idx), db.get_value(4, idx));
        }
    }

    // Setzt den linken Index
    void set_left(int left) {
        left_index = left;
        // Raising the slider minimum above its value moves the value up with it, and the model
        // change fires stateChanged, which redraws the plot.
        jSlider_TSumme.setMinimum(left);
    }

    // setzt den rechten Index
    void set_right(int right) {
        right_index = right;
        // As with set_left, a lower maximum clamps the slider value and triggers a redraw.
        jSlider_TSumme.setMaximum(right);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel_Input = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jPanel_Output = new javax.swing.JPanel();
        jLabel_AA = new javax.swing.JLabel();
        jLabel_AB = new javax.swing.JLabel();
        jLabel_TSumme = new javax.swing.JLabel();
        jTextField_AA = new javax.swing.JTextField();
        jTextField_AB = new javax.swing.JTextField();
        jTextField_TSumme = new javax.swing.JTextField();
        jButton_Abbruch = new javax.swing.JButton();
        jPanel_zeichnung = new javax.swing.JPanel();
        jSlider_TSumme = new javax.swing.JSlider();

        setTitle("T-Summe-Verfahren");
        setMinimumSize(new java.awt.Dimension(620, 360));
        // Keeps this window usable while an application-modal dialog is open elsewhere.
        setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        setResizable(false);
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanel_Input.setLayout(new java.awt.GridBagLayout());

        jLabel1.setText("Für die Auswertung wird die folgende Sprungantwort verwendet:");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Input.add(jLabel1, gridBagConstraints);

        // Entry positions 0 to 3 map to channels 1 to 4 in jComboBox1ActionPerformed.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Kanal 1", "Kanal 2", "Kanal 3", "Kanal 4" }));
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Input.add(jComboBox1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // Content rows from top to bottom: this input row 0, drawing panel row 1, slider row 2,
        // output panel row 3.
        getContentPane().add(jPanel_Input, gridBagConstraints);

        jPanel_Output.setLayout(new java.awt.GridBagLayout());

        jLabel_AA.setText("Fläche A");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Output.add(jLabel_AA, gridBagConstraints);

        jLabel_AB.setText("Fläche B");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Output.add(jLabel_AB, gridBagConstraints);

        jLabel_TSumme.setText("TSumme");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Output.add(jLabel_TSumme, gridBagConstraints);

        // Style 1 is bold; area A and area B are shown bold, the time field is not.
        jTextField_AA.setFont(new java.awt.Font("Dialog", 1, 12));
        jTextField_AA.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Placeholder texts are replaced by paintPlot on its first run.
        jTextField_AA.setText("jTextField1");
        jTextField_AA.setPreferredSize(new java.awt.Dimension(40, 25));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 66;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Output.add(jTextField_AA, gridBagConstraints);

        jTextField_AB.setFont(new java.awt.Font("Dialog", 1, 12));
        jTextField_AB.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField_AB.setText("jTextField3");
        jTextField_AB.setPreferredSize(new java.awt.Dimension(40, 25));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 66;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Output.add(jTextField_AB, gridBagConstraints);

        jTextField_TSumme.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField_TSumme.setText("jTextField2");
        jTextField_TSumme.setPreferredSize(new java.awt.Dimension(40, 25));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 66;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Output.add(jTextField_TSumme, gridBagConstraints);

        jButton_Abbruch.setText("Abbruch");
        jButton_Abbruch.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_AbbruchActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Output.add(jButton_Abbruch, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentPane().add(jPanel_Output, gridBagConstraints);

        jPanel_zeichnung.setBackground(new java.awt.Color(255, 255, 255));
        jPanel_zeichnung.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        javax.swing.GroupLayout jPanel_zeichnungLayout = new javax.swing.GroupLayout(jPanel_zeichnung);
        jPanel_zeichnung.setLayout(jPanel_zeichnungLayout);
        jPanel_zeichnungLayout.setHorizontalGroup(
            jPanel_zeichnungLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 560, Short.MAX_VALUE)
        );
        jPanel_zeichnungLayout.setVerticalGroup(
            jPanel_zeichnungLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 200, Short.MAX_VALUE)
        );
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        // Internal padding makes the drawing area much larger than its 560 by 200 layout gap.
        gridBagConstraints.ipadx = 500;
        gridBagConstraints.ipady = 200;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentPane().add(jPanel_zeichnung, gridBagConstraints);

        // Each slider movement recomputes both areas and the time and redraws the plot.
        jSlider_TSumme.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSlider_TSummeStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentPane().add(jSlider_TSumme, gridBagConstraints);

        // pack sizes the frame from the preferred sizes and paddings set above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
        // Each index sets one channel; an index outside 0 to 3 (nothing selected) leaves kanal
        // unchanged.
        if (this.jComboBox1.getSelectedIndex() == 0) {
            kanal = 1;
        }
        if (this.jComboBox1.getSelectedIndex() == 1) {
            kanal = 2;
        }
        if (this.jComboBox1.getSelectedIndex() == 2) {
            kanal = 3;
        }
        if (this.jComboBox1.getSelectedIndex() == 3) {
            kanal = 4;
        }
        // repaint reaches paint, which calls paintPlot with the new channel.
        repaint();
    }//GEN-LAST:event_jComboBox1ActionPerformed

    private void jButton_AbbruchActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_AbbruchActionPerformed
        // The frame is only hidden, so local_db and the range survive for the next time it is
        // shown.
        setVisible(false);
    }//GEN-LAST:event_jButton_AbbruchActionPerformed

    private void jSlider_TSummeStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSlider_TSummeStateChanged
        paintPlot();
    }//GEN-LAST:event_jSlider_TSummeStateChanged

    @Override
    public void paint(Graphics g) {
        // The frame and its blank panel are painted first; drawing the plot afterwards keeps it
        // from being painted over.
        super.paint(g);
        paintPlot();
    }

    // Führt eine Integration des Kanals über den linken Teil (rote Fläche) durch<BR>
    // KANAL |   Kanal   | Kanal, von 1 - 4<BR>
    // IDX_L | Integral  | links (Beginn der Integration)<BR>
    // IDX_R | Integral  | rechts (letzter Index der Integration, eingeschlossen)<BR>
    // BSP: rechneLinkesIntegral(3, 5, 10) ergibt die Integration über 5, 6, 7, 8, 9, 10
    private double rechneLinkesIntegral(int kanal, int idx_links, int idx_rechts) {
        // Each sample adds its rise above the first sample of the range, so idx_links itself
        // always adds 0. Example: values 2, 3, 5, 6, 7, 7 at indices 5 to 10 give 0+1+3+4+5+5 =
        // 18.
        double sum = 0;
        double value_lt = local_db.get_value(kanal, idx_links);
        for (int idx = idx_links; idx <= idx_rechts; idx++) {
            sum += local_db.get_value(kanal, idx) - value_lt;
        }
        return sum;
    }

    // Führt eine Integration über den rechten Teil (grüne Fläche im Graphen) durch<BR>
    // KANAL |   Kanal   | Kanal, von 1 - 4<BR>
    // IDX_L | Integral  | links (Beginn der Integration)<BR>
    // IDX_R | Integral  | rechts (Ende der Integration, nicht eingeschlossen)<BR>
    // BSP: rechneRechtesIntegral(3, 5, 10) ergibt die Integration 5, 6, 7, 8, 9
    private double rechneRechtesIntegral(int kanal, int idx_links, int idx_rechts) {
        double sum = 0;
        // The reference is the sample at idx_rechts, which the loop itself excludes. Example: the
        // same values at 5 to 10 give a reference of 7, and indices 5 to 9 add 5+4+2+1+0 = 12.
        double value_rt = local_db.get_value(kanal, idx_rechts);
        for (int idx = idx_links; idx < idx_rechts; idx++) {
            sum += value_rt - local_db.get_value(kanal, idx);
        }
        return sum;
    }

    // Zeichnet die Sprungantwort mit Fläche A (rot) und Fläche B (grün) und berechnet die Ausgabewerte
    private void paintPlot() {
        Graphics2D original_dc = (Graphics2D) jPanel_zeichnung.getGraphics();
        // The image is 3 pixels smaller than the panel and is drawn at offset (1,1), which keeps
        // it off the panel border.
        Image bufferedImage = createImage(jPanel_zeichnung.getWidth() - 3, jPanel_zeichnung.getHeight() - 3);
        Graphics2D dc = (Graphics2D) bufferedImage.getGraphics();
        dc.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The default stroke is kept so it can be restored after the thick curve is drawn.
        BasicStroke stroke_0 = (BasicStroke) dc.getStroke();
        BasicStroke stroke_1 = new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        // 10 pixels of margin on each side; every x coordinate starts at 10, and every y
        // coordinate is offset by about 10.
        double breite = jPanel_zeichnung.getWidth() - 20;
        double hoehe = jPanel_zeichnung.getHeight() - 20;
        dc.setColor(Color.WHITE);
        dc.fillRect(1, 1, (int) breite + 20 - 3, (int) hoehe + 20 - 3);
        // Number of intervals between left and right index; right_index must be greater than
        // left_index for a finite x scale. Example: width 580 gives breite 560, and 100 steps give
        // 5.6 pixels per sample.
        int schritte = right_index - left_index;
        double faktor_x = breite / schritte;
        // Maps the channel's min to max onto the plot height, inverted because screen y grows
        // downward. Example: min 0, max 100, hoehe 200 and value 25 give y = 200 - 50 + 10 = 160.
        double faktor_y = hoehe / (local_db.get_max(kanal) - local_db.get_min(kanal));

        // Berechne linken teil
        Polygon poly_left = new Polygon();
        int value_x = 0; // x koordinate
        int value_y = 0; // y koordinate
        // Traces the curve from the slider minimum (the left index after set_left) to the slider
        // value, one pixel below the line.
        for (int idx = jSlider_TSumme.getMinimum(); idx <= jSlider_TSumme.getValue(); idx++) {
            value_x = (int) (faktor_x * (idx - jSlider_TSumme.getMinimum()) + 10);
            value_y = (int) (hoehe - faktor_y * (local_db.get_value(kanal, idx) - local_db.get_min(kanal)) + 10);
            poly_left.addPoint(value_x, value_y + 1);
        }
        // Two corners at the height of the left-index value close the polygon back to x = 10, so
        // the fill covers the area between the curve and the starting level.
        poly_left.addPoint(value_x, (int) (hoehe - faktor_y * (local_db.get_value(kanal, left_index) - local_db.get_min(kanal)) + 12));
        poly_left.addPoint(10, (int) (hoehe - faktor_y * (local_db.get_value(kanal, left_index) - local_db.get_min(kanal)) + 12));
        dc.setColor(Color.RED);
        dc.fillPolygon(poly_left);

        // Berechne rechten teil
        Polygon poly_right = new Polygon();
        value_x = 0; // x koordinate
        value_y = 0; // y koordinate
        // Traces the curve from the slider value up to, but not including, the slider maximum, one
        // pixel above the line.
        for (int idx = jSlider_TSumme.getValue(); idx < jSlider_TSumme.getMaximum(); idx++) {
            value_x = (int) (faktor_x * (idx - jSlider_TSumme.getMinimum()) + 10);
            value_y = (int) (hoehe - faktor_y * (local_db.get_value(kanal, idx) - local_db.get_min(kanal)) + 8);
            poly_right.addPoint(value_x, value_y + 1);
        }
        // A corner at the first x and the final value's height lets the fill close along a
        // vertical edge at the split point, covering the gap up to the final level.
        value_x = poly_right.xpoints[0]; // verbindungslinie nach unten
        value_y = (int) (hoehe - faktor_y * (local_db.get_value(kanal, jSlider_TSumme.getMaximum()) - local_db.get_min(kanal)) + 8);
        poly_right.addPoint(value_x, value_y + 1);
        dc.setColor(Color.GREEN);
        dc.fillPolygon(poly_right);

        // Berechene durchgezogene Linie
        Polygon poly_line = new Polygon();
        // Draws all schritte + 1 samples of the range after the fills, so the black curve stays on
        // top of both areas.
        for (int idx = 0; idx <= schritte; idx++) {
            value_x = (int) (faktor_x * idx + 10);
            value_y = (int) (hoehe - faktor_y * (local_db.get_value(kanal, idx + left_index) - local_db.get_min(kanal)) + 10);
            poly_line.addPoint(value_x, value_y);
        }
        // Polylinie zeichnen
        dc.setStroke(stroke_1);
        dc.setColor(Color.BLACK);
        dc.drawPolyline(poly_line.xpoints, poly_line.ypoints, poly_line.npoints);
        dc.setStroke(stroke_0);

        // integral linke seite ausrechnen
        String text = String.format("%.3f", rechneLinkesIntegral(kanal, left_index, jSlider_TSumme.getValue()) / 1000);
        jTextField_AA.setText(text);
        jTextField_AA.setForeground(Color.RED);

        // integral rechte seite ausrechnen
        text = String.format("%.3f", rechneRechtesIntegral(kanal, jSlider_TSumme.getValue(), right_index) / 1000);
        jTextField_AB.setText(text);
        jTextField_AB.setForeground(Color.GREEN);

        // Zeit ausrechnen
        if (local_db.get_size() > 0) {
            // Difference of the stored times at the slider and at the left index, divided by 1000
            // and shown with three decimals.
            text = String.format("%.3f", ((double) (local_db.get_time(jSlider_TSumme.getValue()) - local_db.get_time(left_index))) / 1000);
            jTextField_TSumme.setText(text);
        }

        // auf echtes panel malen
        original_dc.drawImage(bufferedImage, 1, 1, this);
    }
    // Variablendeklaration//GEN-BEGIN:variables
    private javax.swing.JButton jButton_Abbruch;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel_AA;
    private javax.swing.JLabel jLabel_AB;
    private javax.swing.JLabel jLabel_TSumme;
    private javax.swing.JPanel jPanel_Input;
    private javax.swing.JPanel jPanel_Output;
    private javax.swing.JPanel jPanel_zeichnung;
    /**
     * Its value is the split index between area A and area B; its limits mirror left_index and
     * right_index.
     */
    private javax.swing.JSlider jSlider_TSumme;
    /**
     * Shows area A in red, area B (next field) in green and the elapsed time (last field), all
     * written by paintPlot.
     */
    private javax.swing.JTextField jTextField_AA;
    private javax.swing.JTextField jTextField_AB;
    private javax.swing.JTextField jTextField_TSumme;
    // End of variables declaration//GEN-END:variables
}
