/*
 * Provides a modal dialog that edits one signal string in a text field and reports whether OK or
 * Abbruch ended the latest showing. A caller sets the text with set_signal and shows the dialog,
 * which blocks in setVisible(true) until a button hides it. The caller then checks
 * get_dialog_closed_by_okay before reading get_signal. The setVisible override clears the OK flag
 * at every showing, so closing via the window box counts as cancel. hash reduces the current text
 * to an int.
 */
package drabeza;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class drabeza_signal extends JDialog {

    // private data
    private boolean closed_by_okay = false;
    // swing components
    private JButton button_okay;
    private JButton button_quit;
    private JLabel label_signal;
    private JTextField textfield_signal;

    // constructor
    public drabeza_signal(Frame parent, boolean modal) {
        // The component fields stay null until initComponents runs, so every getter and setter of
        // this dialog depends on this call.
        super(parent, modal);
        // Initialize Components
        initComponents();
    }

    // hash
    public int hash() {
        // XOR with the starting 0 leaves exactly the text's hashCode, so equal signal texts always
        // give equal values.
        int hash = 0;
        hash = hash ^ textfield_signal.getText().hashCode();
        return hash;
    }

    // get dialog closed by okay
    public boolean get_dialog_closed_by_okay() {
        return closed_by_okay;
    }

    /**
     * Clearing happens before super.setVisible, because for a modal dialog that call returns only
     * after hiding, by which time OK may already have set the flag.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
        super.setVisible(visible);
    }

    // set signal
    public void set_signal(String data) {
        textfield_signal.setText(data);
    }

    // get signal
    public String get_signal() {
        return textfield_signal.getText();
    }

    // Init components
    private void initComponents() {
        // labels
        label_signal = new JLabel();
        // textfields
        textfield_signal = new JTextField();
        // buttons
        button_quit = new JButton();
        button_okay = new JButton();

        // dialog
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Drabeza - Signal");
        // Forces modality regardless of the constructor's modal argument, which super received
        // earlier.
        setModal(true);
        setResizable(false);

        // Label Signal
        label_signal.setFont(new Font("Ubuntu", 1, 12));
        label_signal.setHorizontalAlignment(SwingConstants.LEFT);
        label_signal.setText("Signal");

        // Textfield Signal
        textfield_signal.setPreferredSize(new Dimension(90, 22));
        textfield_signal.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                textfield_signalActionPerformed(evt);
            }
        });

        // Button quit
        button_quit.setText("Abbruch");
        button_quit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                button_quitActionPerformed(evt);
            }
        });

        // Button okay
        button_okay.setText("OK");
        button_okay.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                button_okayActionPerformed(evt);
            }
        });

        // Layout
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The label and the field share a row, 34 px apart. The field's group entry uses 170 as
        // its preferred width and, through PREFERRED_SIZE, as its minimum and maximum as well. The
        // field is therefore 170 px wide even though its own preferred width was set to 90.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(label_signal)
                                        .addGap(34, 34, 34)
                                        .addComponent(textfield_signal, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE))
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(button_okay)
                                        .addGap(18, 18, 18)
                                        .addComponent(button_quit)
                                )
                        )
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Vertically, the label/field row and the button row are each baseline-aligned, with 18 px
        // between the two rows.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(textfield_signal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(label_signal)
                        )
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(button_okay)
                                .addComponent(button_quit))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }

    // textfield signal
    private void textfield_signalActionPerformed(ActionEvent evt) {
    }

    // button quit
    private void button_quitActionPerformed(ActionEvent evt) {
        // Cancelling only clears the flag; the typed text stays in the field and get_signal still
        // returns it.
        closed_by_okay = false;
        setVisible(false);
    }

    // button okay
    private void button_okayActionPerformed(ActionEvent evt) {
        // The flag is set before hiding, so the caller released from setVisible(true) by the hide
        // already sees true.
        closed_by_okay = true;
        setVisible(false);
    }
}
