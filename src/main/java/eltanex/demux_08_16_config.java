/*
 * Shows a modal dialog for editing one device text value, with OK and cancel buttons. A caller
 * sets the text with set_device, shows the dialog, and is blocked until it hides. It then asks
 * get_dialog_closed_by_okay whether OK was pressed and reads the text back with get_device. Every
 * showing starts as not confirmed. Only the OK button sets the flag true, so the cancel button and
 * the window close button both read as cancelled.
 */
package eltanex;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class demux_08_16_config extends JDialog {

    DecimalFormat df = new DecimalFormat(",##0.0000");
    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);
	private boolean closed_by_okay = false;

	public demux_08_16_config(Frame parent, boolean modal) 
	{
        super(parent, modal);
        initComponents();
    }
	
	
	/**
	 * XOR into zero leaves just the String hashCode of the current text. Comparing it before and
	 * after a showing can hint at an edit, but equal values do not prove equal text.
	 */
	public int hash()
	{
		int hash=0;
		hash ^= textfield_device.getText().hashCode();
		return hash;
	}
	
    public boolean get_dialog_closed_by_okay()
    {
    	return closed_by_okay;
    }

    /**
     * The flag must be reset before the super call: a modal setVisible(true) only returns once the
     * dialog is hidden, so a reset after it would wipe out the OK result.
     */
    @Override
    public void setVisible(boolean visible) {
    	if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
    	super.setVisible(visible);
    }
	
    public void set_device(String data) 
	{ 
		textfield_device.setText(data);
	}

    public String get_device() 
	{ 
		return textfield_device.getText();
	}
    
	private void initComponents() 
	{

		button_quit = new JButton();
		button_okay = new JButton();
		jPanel_Parameter = new JPanel();
		textfield_device = new JTextField();
		label_device1 = new JLabel();

		// Closing through the window frame disposes the dialog without touching the flag, so the
		// caller sees the showing as cancelled.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("DEMUX 8:16 - Parameter");
		setAutoRequestFocus(false);
		// Modality is forced here whatever the constructor was given, so setVisible(true) always
		// blocks the caller until the dialog hides.
		setModal(true);
		setResizable(false);

		button_quit.setText("Abbruch");
		button_quit.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				button_quitActionPerformed(evt);
			}
		});

		button_okay.setText("OK");
		button_okay.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				button_okayActionPerformed(evt);
			}
		});

		jPanel_Parameter.setLayout(new GridBagLayout());
		
		textfield_device.setMaximumSize(new Dimension(120, 22));
		textfield_device.setMinimumSize(new Dimension(120, 22));
		textfield_device.setPreferredSize(new Dimension(120, 22));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		// A value of 2 is GridBagConstraints.HORIZONTAL, so the field stretches across its two
		// columns to the right of the label in column 0.
		gridBagConstraints.fill = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5,5,5,5);
		jPanel_Parameter.add(textfield_device,gridBagConstraints);
	
		// Style 1 is Font.BOLD.
		label_device1.setFont(new Font("Ubuntu", 1, 12));
		label_device1.setHorizontalAlignment(SwingConstants.LEFT);
		label_device1.setText("Gerät");
		label_device1.setMaximumSize(new Dimension(80, 15));
		label_device1.setMinimumSize(new Dimension(80, 15));
		label_device1.setPreferredSize(new Dimension(80, 15));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5,5,5,5);
		jPanel_Parameter.add(label_device1,gridBagConstraints);
		
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addComponent(jPanel_Parameter, -2, -1, -2))
					.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(button_okay)
						.addGap(18, 18, 18)
						.addComponent(button_quit)))
				.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jPanel_Parameter, -2, 40, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(button_okay)
					.addComponent(button_quit))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// This must run after both layout groups are set, because it sizes the dialog from their
		// preferred sizes.
		pack();
	}
	        
    private void button_okayActionPerformed(ActionEvent evt)
    {
    	// The flag is set before hiding, because hiding ends the caller's blocked setVisible(true)
    	// call and the caller reads the flag right after.
    	closed_by_okay=true;
        setVisible(false);
    }                                             
    
    private void button_quitActionPerformed(ActionEvent evt) 
    {
    	closed_by_okay=false;
        setVisible(false);
    }                                            
    
    private JButton button_quit;
    private JButton button_okay;
    private JPanel jPanel_Parameter;
    private JTextField textfield_device;
	private JLabel label_device1; 

}
