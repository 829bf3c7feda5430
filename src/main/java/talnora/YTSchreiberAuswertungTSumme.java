/*
 * Builds the window for a T-sum evaluation of a step response. It has a channel selector on top, a
 * white 550×200 drawing panel, a slider, and a row of three labelled result fields with a cancel
 * button. All layout happens once in initComponents, using a GridBagLayout with rows 0 to 3 in the
 * content pane. Slider movements are printed to standard output. Abbruch hides the window, and
 * paint draws a fixed black line over the frame after normal painting.
 */
package talnora;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class YTSchreiberAuswertungTSumme extends javax.swing.JFrame
{
    /**
     * Lays out all components; as a JFrame the window stays invisible until a caller shows it.
     */
    public YTSchreiberAuswertungTSumme(java.awt.Frame parent, boolean modal, YTSchreiberDatabase db, int index_left, int index_right)
    {
       initComponents();
    }
    

    // Variables declaration - do not modify                     
    private javax.swing.JButton jButton_Abbruch;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel_AA;
    private javax.swing.JLabel jLabel_AB;
    private javax.swing.JLabel jLabel_TSumme;
    private javax.swing.JPanel jPanel_Input;
    private javax.swing.JPanel jPanel_Output;
    private javax.swing.JPanel jPanel_zeichnung;
    private javax.swing.JSlider jSlider_TSumme;
    private javax.swing.JTextField jTextField_AA;
    private javax.swing.JTextField jTextField_AB;
    private javax.swing.JTextField jTextField_TSumme;
    
    private void initComponents()
    {


        jPanel_zeichnung = new javax.swing.JPanel();
        jSlider_TSumme = new javax.swing.JSlider();
        jPanel_Output = new javax.swing.JPanel();
        jLabel_AA = new javax.swing.JLabel();
        jLabel_AB = new javax.swing.JLabel();
        jLabel_TSumme = new javax.swing.JLabel();
        jTextField_AA = new javax.swing.JTextField();
        jTextField_AB = new javax.swing.JTextField();
        jTextField_TSumme = new javax.swing.JTextField();
        jButton_Abbruch = new javax.swing.JButton();
        jPanel_Input = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();

        // Closing from the title bar disposes the frame, whereas the Abbruch button only hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Auswertung - T-Summen-Verfahren");
        // The zero-sized bounds are replaced when pack() at the end sizes the window from the
        // components' preferred sizes.
        setBounds(new java.awt.Rectangle(0, 0, 0, 0));
        setResizable(false);
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanel_zeichnung.setBackground(new java.awt.Color(255, 255, 255));
        jPanel_zeichnung.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        // The GroupLayout gaps give the drawing panel a preferred size of 550×200, growable up to
        // Short.MAX_VALUE.
        javax.swing.GroupLayout jPanel_zeichnungLayout = new javax.swing.GroupLayout(jPanel_zeichnung);
        jPanel_zeichnung.setLayout(jPanel_zeichnungLayout);
        jPanel_zeichnungLayout.setHorizontalGroup(
            jPanel_zeichnungLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 550, Short.MAX_VALUE)
        );
        jPanel_zeichnungLayout.setVerticalGroup(
            jPanel_zeichnungLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 200, Short.MAX_VALUE)
        );

        // Drawing panel in row 1, stretched horizontally, with ipady adding 200 pixels of internal
        // height padding.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipady = 200;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentPane().add(jPanel_zeichnung, gridBagConstraints);

        // Fires on every value change, including while dragging. A default JSlider runs 0..100
        // starting at 50.
        jSlider_TSumme.addChangeListener(new javax.swing.event.ChangeListener()
        {
            @Override
            public void stateChanged(javax.swing.event.ChangeEvent evt)
            {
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

        // Output row by column: 0 "Fläche A", 1 its field, 2 "TSumme", 3 its field, 4 "Fläche B",
        // 5 its field, 6 the Abbruch button.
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

        jTextField_AA.setText("jTextField1");
        // A preferred width of 40 plus ipadx 66 lays each result field out about 106 pixels wide.
        jTextField_AA.setPreferredSize(new java.awt.Dimension(40, 25));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 66;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Output.add(jTextField_AA, gridBagConstraints);

        jTextField_AB.setText("jTextField3");
        jTextField_AB.setPreferredSize(new java.awt.Dimension(40, 25));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 66;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Output.add(jTextField_AB, gridBagConstraints);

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
        jButton_Abbruch.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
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

        jPanel_Input.setLayout(new java.awt.GridBagLayout());

        jLabel1.setText("Für die Auswertung wird die folgende Sprungantwort verwendet:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Input.add(jLabel1, gridBagConstraints);

        // The four entries match the input names of the YT-Schreiber control.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Kanal 1", "Kanal 2", "Kanal 3", "Kanal 4" }));
        jComboBox1.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jComboBox1ActionPerformed(evt);
            }
        });
        // Default constraints use RELATIVE positions, placing the combo box right after the label
        // in the same row.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel_Input.add(jComboBox1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        // The input panel takes row 0, so it sits above the drawing panel in row 1.
        getContentPane().add(jPanel_Input, gridBagConstraints);

        // Must stay last, so the window is sized after every component has been added.
        pack();
    }

    private void jSlider_TSummeStateChanged(javax.swing.event.ChangeEvent evt)
    {
        System.out.println(jSlider_TSumme.getValue());
    }

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void jButton_AbbruchActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Hides rather than disposes, so the same instance can be shown again with its state
        // intact.
        this.setVisible(false);
    }

    @Override
    public void paint(Graphics g)
    {
        // Components are painted first, then the line is drawn on top. It uses frame coordinates,
        // so it starts at the frame's top-left corner, including the decoration area.
        super.paint(g);
        Graphics2D dc = (Graphics2D) g;
        dc.setColor(Color.BLACK);
        dc.drawLine(0, 0, 100, 100);
    }


    
}
