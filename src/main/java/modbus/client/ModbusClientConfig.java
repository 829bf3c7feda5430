/*
 * Modal Swing dialog that collects Modbus client settings: a device text, a server host, a port
 * and a yes/no reconnect choice. The constructor builds the widgets, fills the host with the local
 * machine's address and selects "no" for reconnecting. A caller fills the fields through the
 * setters and calls setVisible(true), which blocks because the dialog is modal. When it returns,
 * the caller reads getDialogClosedByOkay and the getters. OK validates the host and port before
 * hiding the dialog, while cancel hides it at once. hash() folds the current values into one int,
 * so a caller can compare the settings before and after a showing.
 */
package modbus.client;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class ModbusClientConfig extends JDialog
{
    // Declaring ...

	/**
	 * Initialisierung
	 */
    DecimalFormat df = new DecimalFormat(",##0.0000");
	/**
	 * Used only to parse the port for the range checks. It runs after Integer.parseInt has
	 * accepted the text, and any text it still cannot parse falls into the ParseException branch
	 * of the OK handler.
	 */
	NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);
	
    /**
     * Set true only by the OK handler after every check passed. It is reset on each showing and by
     * cancel, so it describes the most recent showing only.
     */
    private boolean closed_by_okay = false;
    
    public ModbusClientConfig(java.awt.Frame parent, boolean modal)
    {    
        super(parent, modal);
        // Must run before anything else in the constructor, because the text fields and radio
        // buttons referenced below are created inside initComponents.
        initComponents();
 	    // Rechner lesen
		InetAddress local_Address = null;
		// If the local host cannot be resolved, local_Address stays null and the host field falls
		// back to the loopback address. This replaces the placeholder text set in initComponents.
		try
		{
			local_Address = InetAddress.getLocalHost();
		}
		catch (UnknownHostException e)
		{
		}
        if (local_Address != null)
        {
            jTextField_Host.setText(local_Address.getHostAddress());
        }
        else
        {
            jTextField_Host.setText("127.0.0.1");
        }
		// A ButtonGroup starts with nothing selected, so this makes exactly one reconnect option
		// selected from construction on.
		jRadioButtonReConNo.setSelected(true);
    }

    /**
     * Combines the String hash codes of the device, port and host texts with XOR, plus one marker
     * string for the reconnect state. Equal settings always give equal results, but different
     * settings can still produce the same value.
     */
    public int hash()
    {
        int hash = 0;
        hash ^= jTextField_Device.getText().hashCode();
        hash ^= jTextField_Port.getText().hashCode();
        hash ^= jTextField_Host.getText().hashCode();
        // Any state other than "yes" selected, including neither button selected, folds in the
        // "no" marker.
        if (jRadioButtonReConYes.isSelected())
        {
            hash ^= "ReconnectingYes".hashCode();
        }
        else
        {
            hash ^= "ReconnectingNo".hashCode();
        }
        return hash;
    }
    
    public boolean getDialogClosedByOkay()
    {
        return closed_by_okay;
    }

    /**
     * Because the dialog is modal, super.setVisible(true) returns only after the dialog is hidden.
     * Clearing the flag first means a cancel, or closing the window with its close button, reports
     * false even if an earlier showing ended with OK.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }
    
    public void setDevice(String data)
    {
        jTextField_Device.setText(data);
    }
    
    public String getDevice()
    {
        return jTextField_Device.getText();
    }
    
	public void setHost(String data)
	{
	    jTextField_Host.setText(data);
	}
	
	public String getHost()
	{
	    return jTextField_Host.getText();
	}
	
    /**
     * The port is kept as raw text and is checked only when OK is pressed. After a successful OK,
     * getPort returns text that parses to an int from 1 to 65535.
     */
    public void setPort(String data)
    {
        jTextField_Port.setText(data);
    }
    
    public String getPort()
    {
        return jTextField_Port.getText();
    }
    
    // GUI
    private void initComponents()
    {
        // Builds a GridBagLayout panel with four rows: device in row 0, host in row 1, port in row
        // 2 and the reconnect radios in row 3. A GroupLayout then places that panel above the OK
        // and Abbruch buttons.
        buttonGroupReconnecting = new ButtonGroup();
        buttonQuit = new JButton();
        buttonOkay = new JButton();
        panelParameter = new JPanel();
        jLabel_Device = new JLabel();
        jTextField_Device = new JTextField();
        jLabel_Host = new JLabel();
        jLabel_Port = new JLabel();
        jTextField_Host = new JTextField();
        jTextField_Port = new JTextField();
        jLabel_Reconnecting = new JLabel();
        jRadioButtonReConYes = new JRadioButton();
        jRadioButtonReConNo = new JRadioButton();

        // Closing the window through its frame disposes it without running either button handler,
        // so closed_by_okay keeps the false set when the dialog was shown.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Modbus Client - Parameter");
        setFocusable(false);
        // This runs after super(parent, modal), so the dialog is modal whatever the constructor's
        // modal argument was.
        setModal(true);
        setResizable(false);

        buttonQuit.setText("Abbruch");
        buttonQuit.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                buttonQuitActionPerformed(evt);
            }
        });

        buttonOkay.setText("OK");
        buttonOkay.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                buttonOkayActionPerformed(evt);
            }
        });

        panelParameter.setLayout(new java.awt.GridBagLayout());

        jLabel_Device.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel_Device.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_Device.setText("Ger\u00e4t");
        jLabel_Device.setMaximumSize(new java.awt.Dimension(70, 15));
        jLabel_Device.setMinimumSize(new java.awt.Dimension(70, 15));
        jLabel_Device.setPreferredSize(new java.awt.Dimension(70, 15));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        panelParameter.add(jLabel_Device, gridBagConstraints);

        jTextField_Device.setMaximumSize(new java.awt.Dimension(120, 22));
        jTextField_Device.setMinimumSize(new java.awt.Dimension(120, 22));
        jTextField_Device.setPreferredSize(new java.awt.Dimension(120, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // Spanning three columns lets the text fields cover the width taken in row 3 by the two
        // radio buttons in columns 1 and 2.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        panelParameter.add(jTextField_Device, gridBagConstraints);

        jLabel_Host.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel_Host.setText("Modbus Server");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        panelParameter.add(jLabel_Host, gridBagConstraints);

        jLabel_Port.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel_Port.setText("Port");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        panelParameter.add(jLabel_Port, gridBagConstraints);

        jTextField_Host.setText("jTextField1");
        jTextField_Host.setMaximumSize(new java.awt.Dimension(120, 22));
        jTextField_Host.setMinimumSize(new java.awt.Dimension(120, 22));
        jTextField_Host.setPreferredSize(new java.awt.Dimension(120, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        panelParameter.add(jTextField_Host, gridBagConstraints);

        // Default port shown in the field; the OK handler also writes 502 back here whenever a
        // port check fails.
        jTextField_Port.setText("502");
        jTextField_Port.setMaximumSize(new java.awt.Dimension(120, 22));
        jTextField_Port.setMinimumSize(new java.awt.Dimension(120, 22));
        jTextField_Port.setPreferredSize(new java.awt.Dimension(120, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        panelParameter.add(jTextField_Port, gridBagConstraints);

        jLabel_Reconnecting.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel_Reconnecting.setText("Reconnecting");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        panelParameter.add(jLabel_Reconnecting, gridBagConstraints);

        // Adding both radio buttons to one group makes selecting one deselect the other.
        buttonGroupReconnecting.add(jRadioButtonReConYes);
        jRadioButtonReConYes.setText("ja");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        panelParameter.add(jRadioButtonReConYes, gridBagConstraints);

        buttonGroupReconnecting.add(jRadioButtonReConNo);
        jRadioButtonReConNo.setText("nein");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        panelParameter.add(jRadioButtonReConNo, gridBagConstraints);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(panelParameter, javax.swing.GroupLayout.PREFERRED_SIZE, 257, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(buttonOkay)
                        .addGap(18, 18, 18)
                        .addComponent(buttonQuit)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panelParameter, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 20, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(buttonOkay)
                    .addComponent(buttonQuit))
                .addContainerGap())
        );

        // Sizes the dialog to the preferred sizes set above; it is not resizable afterwards.
        pack();
    }

    // Event's
    // Okay
    private void buttonOkayActionPerformed(java.awt.event.ActionEvent evt)
    {
    	// Collects failures across all checks, and each failure shows its own message. The dialog
    	// stays open unless the flag is still false at the end.
    	boolean not_okay = false;
    	
    	InetAddress addr = null;
        try
		{
			// Resolves the host text by name. On failure the text is left as it is so the user can
			// correct it, and the port range checks below are skipped.
			addr = InetAddress.getByName(jTextField_Host.getText());
		}
		catch (IOException ex)
		{
	        Object[] options = {"OK"};
	        javax.swing.JOptionPane.showOptionDialog(getParent(),
	        	"Die Adresse ist unbekannt.",
	        	"\u00dcbergabe der Parameter",
	            javax.swing.JOptionPane.YES_NO_OPTION, javax.swing.JOptionPane.INFORMATION_MESSAGE,
	            null, options, options[0]);
	        not_okay = true;
		}
        
        // Integer.parseInt only tests that the text is a whole number in int range. On failure the
        // field is reset to 502.
        try
        {
            // Test, ob es sich um eine ganze Zahl handelt
            Integer.parseInt(jTextField_Port.getText());
        }
        catch (NumberFormatException ex)
        {
            Object[] options = {"OK"};
            javax.swing.JOptionPane.showOptionDialog(getParent(),
                    "Der Port muss ganzzahlig zwische 1 und 65536 sein.",
                    "\u00dcbergabe der Parameter",
                    javax.swing.JOptionPane.YES_NO_OPTION, javax.swing.JOptionPane.INFORMATION_MESSAGE,
                    null, options, options[0]);
            jTextField_Port.setText("502");
            not_okay = true;
        }
        // Zu klein?
        if (!not_okay) 
        {
            try
			{
                // Each range check re-reads the field. For example, "0" parses to 0, fails the "<=
                // 0" check and is reset to "502", and the second check then sees 502 and passes.
                // "70000" passes the first check and fails ">= 65536", so the accepted range is 1
                // to 65535.
                if (formatter.parse(jTextField_Port.getText()).intValue() <= 0)
                {
                    Object[] options = {"OK"};
                    javax.swing.JOptionPane.showOptionDialog(getParent(),
                            "Der Port muss gr\u00f6\u00dfer als 0 sein.",
	                    "\u00dcbergabe der Parameter",
	                    javax.swing.JOptionPane.YES_NO_OPTION, javax.swing.JOptionPane.INFORMATION_MESSAGE,
	                    null, options, options[0]);
                    jTextField_Port.setText("502");
                    not_okay = true;
                }
                // Zu groß?
                if (formatter.parse(jTextField_Port.getText()).intValue() >= 65536)
                {
                    Object[] options = {"OK"};
                    javax.swing.JOptionPane.showOptionDialog(getParent(),
                            "Der Port muss kleiner gleich 65536 sein.",
            	            "\u00dcbergabe der Parameter",
            	            javax.swing.JOptionPane.YES_NO_OPTION, javax.swing.JOptionPane.INFORMATION_MESSAGE,
                            null, options, options[0]);
                    jTextField_Port.setText("502");
            		not_okay = true;
                }
			}
            catch (ParseException ex)
            {
                Object[] options = {"OK"};
                javax.swing.JOptionPane.showOptionDialog(getParent(),
                        "Der Port muss ganzzahlig zwische 1 und 65536 sein.",
                        "\u00dcbergabe der Parameter",
                        javax.swing.JOptionPane.YES_NO_OPTION, javax.swing.JOptionPane.INFORMATION_MESSAGE,
                        null, options, options[0]);
                jTextField_Port.setText("502");
                not_okay = true;
            }
        }
        
        // The flag is set before hiding, because setVisible(false) lets the caller's blocked
        // setVisible(true) return and read getDialogClosedByOkay.
        if (!not_okay)
        {
    		// Alles okay
            closed_by_okay = true;
    		setVisible(false);
        }
    }
    
	// Cancel - Quit
    private void buttonQuitActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Also hides without running any check, so fields with invalid text remain in place for
        // the caller to read.
        closed_by_okay = false;
    	setVisible(false);
    }
    
    /**
     * Because of the button group, selecting "yes" here clears "no", and setReconnectingNo does
     * the reverse.
     */
    public void setReconnectingYes()
    {
        jRadioButtonReConYes.setSelected(true);
    }
    
    public void setReconnectingNo()
    {
        jRadioButtonReConNo.setSelected(true);
    }
    
    public boolean isReconnectingYes()
    {
        return jRadioButtonReConYes.isSelected();
    }
    
    /**
     * Since the constructor selects "no" and the group keeps the two buttons exclusive, this is
     * the opposite of isReconnectingYes.
     */
    public boolean isReconnectingNo()
    {
        return jRadioButtonReConNo.isSelected();
    }
    
    // JComponents
    private javax.swing.ButtonGroup buttonGroupReconnecting;
    /**
     * These widget fields are all created in initComponents and are null until it runs.
     */
    private javax.swing.JButton buttonOkay;
    private javax.swing.JButton buttonQuit;
    private javax.swing.JLabel jLabel_Device;
    private javax.swing.JLabel jLabel_Host;
    private javax.swing.JLabel jLabel_Port;
    private javax.swing.JLabel jLabel_Reconnecting;
    private javax.swing.JRadioButton jRadioButtonReConNo;
    private javax.swing.JRadioButton jRadioButtonReConYes;
    private javax.swing.JTextField jTextField_Device;
    private javax.swing.JTextField jTextField_Host;
    private javax.swing.JTextField jTextField_Port;
    private javax.swing.JPanel panelParameter;
}
