/*
 * Shows a modal dialog with one text field for a device entry and reports whether the user
 * confirmed it. A caller fills the field with set_device and calls setVisible(true), which blocks
 * until the dialog is hidden. It then checks get_dialog_closed_by_okay before reading get_device.
 * The closed_by_okay flag is shared state: showing the dialog clears it, only the OK button sets
 * it, and Abbruch or the window's close button leave it false.
 */
package meltadex;

import java.text.DecimalFormat;
import java.util.Locale;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

public class ASConfig extends javax.swing.JDialog {
	DecimalFormat df = new DecimalFormat(",##0.0000");
	java.text.NumberFormat formatter = java.text.NumberFormat.getNumberInstance(Locale.GERMANY);
	/**
	 * False unless OK was the last action since the dialog was last shown.
	 */
	private boolean closed_by_okay = false;
    /**
     * The modal argument goes to JDialog, but initComponents later calls setModal(true), so the
     * dialog ends up modal either way.
     */
    public ASConfig(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }
	public boolean get_dialog_closed_by_okay(){
		return closed_by_okay;
	}

	/**
	 * The flag is reset only on showing, not on hiding, so the OK handler can set it and then hide
	 * the dialog without losing it. Without the reset, a later showing ended by the close button
	 * would still report the earlier OK.
	 */
	@Override
	public void setVisible(boolean visible) {
		if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
		super.setVisible(visible);
	}
    public void set_device(String data){
		textfield_device.setText(data);
	}
	public String get_device(){
		return textfield_device.getText();
	}
    /**
     * XOR into zero leaves the value unchanged, so the result equals the text's String.hashCode
     * and equal texts always give equal values; for example, the text "A" gives 65.
     */
    public int hash(){
		int hash = 0;
		hash^=textfield_device.getText().hashCode();
		return hash;
	}
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        button_quit = new javax.swing.JButton();
        button_okay = new javax.swing.JButton();
        jPanel_Parameter = new javax.swing.JPanel();
        label_device = new javax.swing.JLabel();
        textfield_device = new javax.swing.JTextField();

        // Closing through the window button disposes the dialog without touching closed_by_okay,
        // so the caller reads it as cancelled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Meltadex - Parameter");
        setFocusable(false);
        setModal(true);
        setResizable(false);
        button_quit.setText("Abbruch");
        button_quit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_quitActionPerformed(evt);
            }
        });

        button_okay.setText("OK");
        button_okay.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_okayActionPerformed(evt);
            }
        });

        jPanel_Parameter.setLayout(new java.awt.GridBagLayout());

        label_device.setFont(new java.awt.Font("Ubuntu", 1, 12));
        label_device.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        label_device.setText("Gerät");
        label_device.setMaximumSize(new java.awt.Dimension(80, 15));
        label_device.setMinimumSize(new java.awt.Dimension(80, 15));
        label_device.setPreferredSize(new java.awt.Dimension(80, 15));
        // The label takes cell (0,0), anchored left, with a 15-pixel left inset.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 5, 5);
        jPanel_Parameter.add(label_device, gridBagConstraints);

        textfield_device.setMaximumSize(new java.awt.Dimension(120, 22));
        textfield_device.setMinimumSize(new java.awt.Dimension(120, 22));
        textfield_device.setPreferredSize(new java.awt.Dimension(120, 22));
        // The text field starts at column 1, spans two columns and stretches horizontally within
        // them.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 5);
        jPanel_Parameter.add(textfield_device, gridBagConstraints);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the parameter panel sits above a row with OK and then Abbruch, 18 pixels
        // apart, and the trailing gap may grow to any width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel_Parameter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(button_okay)
                        .addGap(18, 18, 18)
                        .addComponent(button_quit)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically, the panel comes first, then an unrelated-component gap, then both buttons
        // aligned on their text baseline.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel_Parameter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(button_okay)
                    .addComponent(button_quit))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // pack sizes the window to these preferred sizes, and setResizable(false) keeps it at that
        // size.
        pack();
    }

	/**
	 * The flag is set before hiding, because hiding lets the caller's blocked setVisible(true)
	 * return and read it.
	 */
	private void button_okayActionPerformed(java.awt.event.ActionEvent evt) {
		closed_by_okay = true;
		setVisible(false);
	}

	/**
	 * The flag is cleared explicitly and the dialog is hidden the same way as with OK, so the
	 * caller sees a cancel.
	 */
	private void button_quitActionPerformed(java.awt.event.ActionEvent evt) {
		closed_by_okay = false;
		setVisible(false);
	}

    /**
     * Created once in initComponents; set_device, get_device and hash read textfield_device
     * directly.
     */
    private javax.swing.JButton button_okay;
    private javax.swing.JButton button_quit;
    private javax.swing.JPanel jPanel_Parameter;
    private javax.swing.JLabel label_device;
    private javax.swing.JTextField textfield_device;

}
