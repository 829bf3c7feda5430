/*
 * Dialog for editing proxy settings: a use checkbox, a host field and a port field, with OK and
 * Abbruch buttons. The caller fills it through the setters, shows it, and once it is hidden reads
 * getClosedByOkay and the getters, which return raw text. OK is accepted only when proxy use is
 * off, or when a non-blank host and a port from 1 to 65535 are given; otherwise a message appears
 * and the dialog stays open. Both buttons hide rather than dispose, so one instance can be shown
 * again.
 */
package licence;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class LicenceProxy extends JDialog
{
    /**
     * Set true only by an accepted OK and false by Abbruch; closing through the window button sets
     * neither, so the flag keeps its last value.
     */
    private boolean closed_by_okay = false;

    public LicenceProxy(java.awt.Frame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
        // Starts with proxy use off and both text fields disabled.
        setProxyUse(false);
    }

    public boolean getClosedByOkay()
    {
        return closed_by_okay;
    }

    public void setProxyHost(String data)
    {
        jTextField_Host.setText(data);
    }

    public String getProxyHost()
    {
        return jTextField_Host.getText();
    }

    public void setProxyPort(String data)
    {
        jTextField_Port.setText(data);
    }

    public String getProxyPort()
    {
        // Returned untrimmed, so text such as " 8080 " passes the OK check but needs trimming
        // before it is parsed.
        return jTextField_Port.getText();
    }

    public void setProxyUse(boolean data)
    {
        // Keeps the enabled state of both fields in step with the checkbox; the checkbox listener
        // calls this too, so a click and a call from code behave the same.
        jCheckBox_Use.setSelected(data);
        jTextField_Host.setEnabled(data);
        jTextField_Port.setEnabled(data);
    }

    public boolean isProxyUse()
    {
        return jCheckBox_Use.isSelected();
    }

    // GUI
    private void initComponents()
    {
        buttonQuit = new JButton();
        buttonOkay = new JButton();
        panelParameter = new JPanel();
        jCheckBox_Use = new JCheckBox();
        jLabel_Host = new JLabel();
        jLabel_Port = new JLabel();
        jTextField_Host = new JTextField();
        jTextField_Port = new JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Proxy - Parameter");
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

        jCheckBox_Use.setText("Proxy verwenden");
        jCheckBox_Use.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                setProxyUse(jCheckBox_Use.isSelected());
            }
        });
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        panelParameter.add(jCheckBox_Use, gridBagConstraints);

        // Font style 1 is Font.BOLD, so both labels are bold Tahoma at 11 points.
        jLabel_Host.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel_Host.setText("Proxy Host");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        panelParameter.add(jLabel_Host, gridBagConstraints);

        jTextField_Host.setPreferredSize(new java.awt.Dimension(150, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        panelParameter.add(jTextField_Host, gridBagConstraints);

        jLabel_Port.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel_Port.setText("Port");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        panelParameter.add(jLabel_Port, gridBagConstraints);

        jTextField_Port.setPreferredSize(new java.awt.Dimension(150, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        panelParameter.add(jTextField_Port, gridBagConstraints);

        JPanel panelButtons = new JPanel();
        panelButtons.add(buttonOkay);
        panelButtons.add(buttonQuit);

        // The content pane uses BorderLayout by default, putting the parameters in the center and
        // the buttons below.
        getContentPane().add(panelParameter, java.awt.BorderLayout.CENTER);
        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);
        pack();
    }

    // Event's
    // Okay
    private void buttonOkayActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Host and port are checked only while proxy use is selected; with it off, OK is accepted
        // whatever the fields hold.
        if (jCheckBox_Use.isSelected())
        {
            int port = 0;
            try
            {
                // Surrounding blanks are trimmed before parsing; text that is not an integer, such
                // as abc or 80.5, counts as port 0 and fails the range check.
                port = Integer.parseInt(jTextField_Port.getText().trim());
            }
            catch (NumberFormatException ex)
            {
                port = 0;
            }
            // A blank host or a port outside 1 to 65535, e.g. 0 or 70000, is rejected; the flag
            // stays unchanged and the dialog stays visible for correction.
            if (jTextField_Host.getText().trim().isEmpty() || port < 1 || port > 65535)
            {
                Object[] options = {"OK"};
                // The single-entry options array replaces the Yes and No buttons with one OK
                // button; the returned choice is not used.
                javax.swing.JOptionPane.showOptionDialog(getParent(),
                        "Der Proxy braucht einen Host und einen ganzzahligen Port zwischen 1 und 65535.",
                        "\u00dcbergabe der Parameter",
                        javax.swing.JOptionPane.YES_NO_OPTION, javax.swing.JOptionPane.INFORMATION_MESSAGE,
                        null, options, options[0]);
                return;
            }
        }
        // Alles okay
        closed_by_okay = true;
        // Hiding instead of disposing keeps the field values readable; for a modal dialog this is
        // where the caller's setVisible(true) returns.
        setVisible(false);
    }

    // Cancel - Quit
    private void buttonQuitActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Abbruch clears the flag even after an earlier accepted OK, and leaves the field contents
        // as they were typed.
        closed_by_okay = false;
        setVisible(false);
    }

    // JComponents
    private javax.swing.JButton buttonOkay;
    private javax.swing.JButton buttonQuit;
    private javax.swing.JCheckBox jCheckBox_Use;
    private javax.swing.JLabel jLabel_Host;
    private javax.swing.JLabel jLabel_Port;
    private javax.swing.JTextField jTextField_Host;
    private javax.swing.JTextField jTextField_Port;
    private javax.swing.JPanel panelParameter;
}
