/*
 * Edits the parameters of a block with two inputs and one output: a device name and, for each
 * input and the output, a signal name with a minimum and a maximum, plus one unit field. Callers
 * fill the fields through the set_ methods, show the dialog with setVisible(true), and once it is
 * hidden read get_dialog_closed_by_okay and the get_ methods. Numbers are shown in German notation
 * through df and read back through formatter. A focus-lost handler tidies each numeric field when
 * it loses focus, when Enter is pressed in it, or when a setter writes it. OK hides the dialog
 * only if every maximum is greater than its minimum.
 */
package mathe;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

public class add_config extends JDialog {
	/**
	 * Formats numbers for display with German symbols, where a period groups thousands and a comma
	 * separates decimals, always with exactly four decimals and rounding beyond that. For example,
	 * 1234.5 becomes "1.234,5000" and 1.23456 becomes "1,2346"; the focus-lost handlers then strip
	 * the trailing zeros.
	 */
	DecimalFormat df = new DecimalFormat(",##0.0000", new DecimalFormatSymbols(Locale.GERMANY));
	/**
	 * Uses the same German conventions as df, so text that df writes parses back to the value it
	 * shows. Parsing reads from the start of the text and stops at the first character that does
	 * not fit. Text with no leading number, including an empty field, throws ParseException, and
	 * every caller here replaces that with a default.
	 */
	NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY); // Deutsche Zahlenformatierung (, statt .)

	/**
	 * True only after OK has passed validation during the current showing. setVisible(true) and
	 * the cancel button clear it, so closing the window through its frame also leaves it false.
	 */
	private boolean closed_by_okay = false;

	/**
	 * Creates new form add_config
	 */
	public add_config(Frame parent, boolean modal) {
		// The dialog ends up modal whatever modal is passed, because initComponents calls
		// setModal(true) after this.
		super(parent, modal);
		initComponents();
	}

	/**
	 * Combines the text of every editable field by XOR of the String hash codes, so a caller can
	 * compare the result from before and after showing the dialog. Because x ^ x is 0, two fields
	 * holding the same text cancel out: with in_min_1 and in_min_2 both "0", the result equals
	 * that with both left out. Swapping texts between two fields also leaves the result unchanged,
	 * so an equal result does not prove that nothing was edited.
	 */
	public int hash() {
		int hash = 0;
		hash ^= textfield_device.getText().hashCode();
		hash ^= textfield_in_max_1.getText().hashCode();
		hash ^= textfield_in_max_2.getText().hashCode();
		hash ^= textfield_in_min_1.getText().hashCode();
		hash ^= textfield_in_min_2.getText().hashCode();
		hash ^= textfield_in_signal_1.getText().hashCode();
		hash ^= textfield_in_signal_2.getText().hashCode();
		hash ^= textfield_in_unit_1.getText().hashCode();
		hash ^= textfield_out_max.getText().hashCode();
		hash ^= textfield_out_min.getText().hashCode();
		hash ^= textfield_out_signal.getText().hashCode();
		return hash;
	}

	/**
	 * @return the closed_by_okay flag
	 */
	public boolean get_dialog_closed_by_okay() {
		return closed_by_okay;
	}

	@Override
	public void setVisible(boolean visible) {
		// The reset must come before super.setVisible, because for a modal dialog that call blocks
		// until the dialog is hidden, and OK sets the flag during that wait.
		if (visible) closed_by_okay = false; // erst OK bestätigt diese Anzeige
		super.setVisible(visible);
	}

	public void set_device(String data) {
		textfield_device.setText(data);
	}

	public void set_in_signal_1(String data) {
		textfield_in_signal_1.setText(data);
		// Moving the caret to 0 scrolls the field so that the start of a name wider than the
		// 120-pixel field is what shows.
		textfield_in_signal_1.setCaretPosition(0);
	}

	public void set_in_signal_2(String data) {
		textfield_in_signal_2.setText(data);
		textfield_in_signal_2.setCaretPosition(0);
	}

	public void set_out_signal(String data) {
		textfield_out_signal.setText(data);
		textfield_out_signal.setCaretPosition(0);
	}

	public void set_in_unit_1(String data) {
		textfield_in_unit_1.setText(data);
	}

	public void set_in_max_1(double data) {
		// Writes the four-decimal form first and then runs the focus-lost handler with a null
		// event, which the handler never reads, to trim it; 100.0 ends up shown as "100". Every
		// numeric setter below uses the same two steps.
		textfield_in_max_1.setText(df.format(data));
		textfield_in_max_1FocusLost(null);
	}

	public void set_in_max_2(double data) {
		textfield_in_max_2.setText(df.format(data));
		textfield_in_max_2FocusLost(null);
	}

	public void set_out_max(double data) {
		textfield_out_max.setText(df.format(data));
		textfield_out_maxFocusLost(null);
	}

	public void set_in_min_1(double data) {
		textfield_in_min_1.setText(df.format(data));
		textfield_in_min_1FocusLost(null);
	}

	public void set_in_min_2(double data) {
		textfield_in_min_2.setText(df.format(data));
		textfield_in_min_2FocusLost(null);
	}

	public void set_out_min(double data) {
		textfield_out_min.setText(df.format(data));
		textfield_out_minFocusLost(null);
	}

	public String get_device() {
		// Text fields are returned exactly as typed, without trimming or checks.
		return textfield_device.getText();
	}

	public String get_in_signal_1() {
		return textfield_in_signal_1.getText();
	}

	public String get_in_signal_2() {
		return textfield_in_signal_2.getText();
	}

	public String get_out_signal() {
		return textfield_out_signal.getText();
	}

	public String get_in_unit_1() {
		return textfield_in_unit_1.getText();
	}

	/**
	 * Parses the field on each call rather than caching, so the value reflects the text at that
	 * moment, including any four-decimal rounding from normalization. On a ParseException it
	 * rewrites both fields of input 1, not just this one, to "100" and "0" and returns 100.
	 */
	public double get_in_max_1() {
		try {
			double value = formatter.parse(textfield_in_max_1.getText()).doubleValue();
			return value;
		} catch (ParseException ex) {
			// Resetting the pair together leaves the max above the min, so the OK check passes for
			// this input afterwards.
			textfield_in_max_1.setText("100");
			textfield_in_min_1.setText("0");
			return 100;
		}
	}

	/**
	 * Same parse and pair fallback as get_in_max_1, applied to the fields of input 2.
	 */
	public double get_in_max_2() {
		try {
			double value = formatter.parse(textfield_in_max_2.getText()).doubleValue();
			return value;
		} catch (ParseException ex) {
			textfield_in_max_2.setText("100");
			textfield_in_min_2.setText("0");
			return 100;
		}
	}

	/**
	 * Same parse and pair fallback, applied to the output min and max.
	 */
	public double get_out_max() {
		try {
			double value = formatter.parse(textfield_out_max.getText()).doubleValue();
			return value;
		} catch (ParseException ex) {
			textfield_out_max.setText("100");
			textfield_out_min.setText("0");
			return 100;
		}
	}

	/**
	 * Same pair fallback as get_in_max_1 but returns 0; since both texts are reset, a later
	 * get_in_max_1 returns 100.
	 */
	public double get_in_min_1() {
		try {
			double value = formatter.parse(textfield_in_min_1.getText()).doubleValue();
			return value;
		} catch (ParseException ex) {
			textfield_in_max_1.setText("100");
			textfield_in_min_1.setText("0");
			return 0;
		}
	}

	/**
	 * Mirrors get_in_min_1 for input 2 and returns 0 on bad text.
	 */
	public double get_in_min_2() {
		try {
			double value = formatter.parse(textfield_in_min_2.getText()).doubleValue();
			return value;
		} catch (ParseException ex) {
			textfield_in_max_2.setText("100");
			textfield_in_min_2.setText("0");
			return 0;
		}
	}

	/**
	 * Mirrors get_in_min_1 for the output and returns 0 on bad text.
	 */
	public double get_out_min() {
		try {
			double value = formatter.parse(textfield_out_min.getText()).doubleValue();
			return value;
		} catch (ParseException ex) {
			textfield_out_max.setText("100");
			textfield_out_min.setText("0");
			return 0;
		}
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {

		button_quit = new JButton();
		button_okay = new JButton();
		jPanel_Parameter = new JPanel();
		textfield_device = new JTextField();
		label_device = new JLabel();
		jPanel_IO = new JPanel();
		label_eingang_1 = new JLabel();
		label_ausgang = new JLabel();
		textfield_in_signal_1 = new JTextField();
		textfield_out_signal = new JTextField();
		label_signal = new JLabel();
		label_min = new JLabel();
		textfield_in_min_1 = new JTextField();
		textfield_out_min = new JTextField();
		label_max = new JLabel();
		textfield_in_max_1 = new JTextField();
		textfield_out_max = new JTextField();
		label_unit = new JLabel();
		textfield_in_unit_1 = new JTextField();
		label_eingang_2 = new JLabel();
		textfield_in_signal_2 = new JTextField();
		textfield_in_min_2 = new JTextField();
		textfield_in_max_2 = new JTextField();

		// Closing through the window frame disposes the dialog without touching closed_by_okay, so
		// the caller sees the false value that setVisible(true) set.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Addierer - Parameter");
		// Forces modality regardless of the constructor argument, so setVisible(true) blocks its
		// caller until the dialog is hidden or disposed.
		setModal(true);
		setResizable(false);

		button_quit.setFont(button_quit.getFont());
		button_quit.setText("Abbruch");
		button_quit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				button_quitActionPerformed(evt);
			}
		});

		button_okay.setFont(button_okay.getFont());
		button_okay.setText("OK");
		button_okay.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				button_okayActionPerformed(evt);
			}
		});

		// jPanel_Parameter holds only the device row: the label in column 0 and the text field
		// spanning columns 1 and 2.
		jPanel_Parameter.setLayout(new GridBagLayout());

		textfield_device.setMaximumSize(new Dimension(120, 22));
		textfield_device.setMinimumSize(new Dimension(120, 22));
		textfield_device.setPreferredSize(new Dimension(120, 22));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jPanel_Parameter.add(textfield_device, gridBagConstraints);

		// Style 1 is Font.BOLD and horizontal alignment 2 is SwingConstants.LEFT. The other labels
		// use the same font, and the row labels use the same alignment, but the column headers
		// leave alignment unset.
		label_device.setFont(new Font("Ubuntu", 1, 12));
		label_device.setHorizontalAlignment(2);
		label_device.setText("Gerät");
		label_device.setMaximumSize(new Dimension(80, 15));
		label_device.setMinimumSize(new Dimension(80, 15));
		label_device.setPreferredSize(new Dimension(80, 15));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jPanel_Parameter.add(label_device, gridBagConstraints);

		// jPanel_IO is a grid. Row 0 holds column headers, rows 1 and 2 the two inputs, and row 3
		// the output. Column 0 holds row labels, 1 signal names, 2 minimums, 3 maximums and 4 the
		// unit, which appears only on the output row.
		jPanel_IO.setLayout(new GridBagLayout());

		label_eingang_1.setFont(new Font("Ubuntu", 1, 12));
		label_eingang_1.setHorizontalAlignment(2);
		label_eingang_1.setText("Eingang 1");
		label_eingang_1.setMaximumSize(new Dimension(80, 15));
		label_eingang_1.setMinimumSize(new Dimension(80, 15));
		label_eingang_1.setPreferredSize(new Dimension(80, 15));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jPanel_IO.add(label_eingang_1, gridBagConstraints);

		label_ausgang.setFont(new Font("Ubuntu", 1, 12));
		label_ausgang.setHorizontalAlignment(2);
		label_ausgang.setText("Ausgang");
		label_ausgang.setMaximumSize(new Dimension(80, 15));
		label_ausgang.setMinimumSize(new Dimension(80, 15));
		label_ausgang.setPreferredSize(new Dimension(80, 15));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jPanel_IO.add(label_ausgang, gridBagConstraints);

		textfield_in_signal_1.setFont(textfield_in_signal_1.getFont());
		textfield_in_signal_1.setMaximumSize(new Dimension(120, 22));
		textfield_in_signal_1.setMinimumSize(new Dimension(120, 22));
		textfield_in_signal_1.setPreferredSize(new Dimension(120, 22));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jPanel_IO.add(textfield_in_signal_1, gridBagConstraints);

		textfield_out_signal.setFont(textfield_out_signal.getFont());
		textfield_out_signal.setMaximumSize(new Dimension(120, 22));
		textfield_out_signal.setMinimumSize(new Dimension(120, 22));
		textfield_out_signal.setPreferredSize(new Dimension(120, 22));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jPanel_IO.add(textfield_out_signal, gridBagConstraints);

		label_signal.setFont(new Font("Ubuntu", 1, 12));
		label_signal.setHorizontalAlignment(2);
		label_signal.setText("Name");
		label_signal.setMaximumSize(new Dimension(80, 15));
		label_signal.setMinimumSize(new Dimension(80, 15));
		label_signal.setPreferredSize(new Dimension(80, 15));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Header insets have no bottom margin, which keeps each header close to the fields beneath
		// it.
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		jPanel_IO.add(label_signal, gridBagConstraints);

		label_min.setFont(new Font("Ubuntu", 1, 12));
		label_min.setText("Minimum");
		label_min.setMaximumSize(new Dimension(80, 15));
		label_min.setMinimumSize(new Dimension(80, 15));
		label_min.setPreferredSize(new Dimension(80, 15));
		gridBagConstraints = new GridBagConstraints();
		// No gridx or gridy is set, so this header takes the RELATIVE defaults of
		// GridBagConstraints and its cell depends on what was added just before. Reordering these
		// add calls moves the headers.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		jPanel_IO.add(label_min, gridBagConstraints);

		textfield_in_min_1.setFont(textfield_in_min_1.getFont());
		textfield_in_min_1.setMaximumSize(new Dimension(80, 22));
		textfield_in_min_1.setMinimumSize(new Dimension(80, 22));
		textfield_in_min_1.setPreferredSize(new Dimension(80, 22));
		// Each numeric field gets a focus listener and a key listener that run the same
		// normalizer, so the text is tidied both when the user tabs away and when Enter is pressed
		// inside the field.
		textfield_in_min_1.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent evt) {
				textfield_in_min_1FocusLost(evt);
			}
		});
		textfield_in_min_1.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				textfield_in_min_1KeyPressed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jPanel_IO.add(textfield_in_min_1, gridBagConstraints);

		textfield_out_min.setFont(textfield_out_min.getFont());
		textfield_out_min.setMaximumSize(new Dimension(80, 22));
		textfield_out_min.setMinimumSize(new Dimension(80, 22));
		textfield_out_min.setPreferredSize(new Dimension(80, 22));
		textfield_out_min.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent evt) {
				textfield_out_minFocusLost(evt);
			}
		});
		textfield_out_min.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				textfield_out_minKeyPressed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jPanel_IO.add(textfield_out_min, gridBagConstraints);

		label_max.setFont(new Font("Ubuntu", 1, 12));
		label_max.setText("Maximum");
		label_max.setMaximumSize(new Dimension(80, 15));
		label_max.setMinimumSize(new Dimension(80, 15));
		label_max.setPreferredSize(new Dimension(80, 15));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		jPanel_IO.add(label_max, gridBagConstraints);

		textfield_in_max_1.setFont(textfield_in_max_1.getFont());
		textfield_in_max_1.setMaximumSize(new Dimension(80, 22));
		textfield_in_max_1.setMinimumSize(new Dimension(80, 22));
		textfield_in_max_1.setPreferredSize(new Dimension(80, 22));
		textfield_in_max_1.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent evt) {
				textfield_in_max_1FocusLost(evt);
			}
		});
		textfield_in_max_1.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				textfield_in_max_1KeyPressed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jPanel_IO.add(textfield_in_max_1, gridBagConstraints);

		textfield_out_max.setFont(textfield_out_max.getFont());
		textfield_out_max.setMaximumSize(new Dimension(80, 22));
		textfield_out_max.setMinimumSize(new Dimension(80, 22));
		textfield_out_max.setPreferredSize(new Dimension(80, 22));
		textfield_out_max.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent evt) {
				textfield_out_maxFocusLost(evt);
			}
		});
		textfield_out_max.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				textfield_out_maxKeyPressed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jPanel_IO.add(textfield_out_max, gridBagConstraints);

		label_unit.setFont(new Font("Ubuntu", 1, 12));
		label_unit.setText("Einheit");
		label_unit.setMaximumSize(new Dimension(80, 15));
		label_unit.setMinimumSize(new Dimension(80, 15));
		label_unit.setPreferredSize(new Dimension(80, 15));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		jPanel_IO.add(label_unit, gridBagConstraints);

		textfield_in_unit_1.setFont(textfield_in_unit_1.getFont());
		textfield_in_unit_1.setMaximumSize(new Dimension(80, 22));
		textfield_in_unit_1.setMinimumSize(new Dimension(80, 22));
		textfield_in_unit_1.setPreferredSize(new Dimension(80, 22));
		textfield_in_unit_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				textfield_in_unit_1ActionPerformed(evt);
			}
		});
		// The unit field gets no anchor or insets, so it sits centered in its cell without the
		// 5-pixel margin the other fields use.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		jPanel_IO.add(textfield_in_unit_1, gridBagConstraints);

		label_eingang_2.setFont(new Font("Ubuntu", 1, 12));
		label_eingang_2.setHorizontalAlignment(2);
		label_eingang_2.setText("Eingang 2");
		label_eingang_2.setMaximumSize(new Dimension(80, 15));
		label_eingang_2.setMinimumSize(new Dimension(80, 15));
		label_eingang_2.setPreferredSize(new Dimension(80, 15));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jPanel_IO.add(label_eingang_2, gridBagConstraints);

		textfield_in_signal_2.setFont(textfield_in_signal_2.getFont());
		textfield_in_signal_2.setMaximumSize(new Dimension(120, 22));
		textfield_in_signal_2.setMinimumSize(new Dimension(120, 22));
		textfield_in_signal_2.setPreferredSize(new Dimension(120, 22));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jPanel_IO.add(textfield_in_signal_2, gridBagConstraints);

		textfield_in_min_2.setFont(textfield_in_min_2.getFont());
		textfield_in_min_2.setMaximumSize(new Dimension(80, 22));
		textfield_in_min_2.setMinimumSize(new Dimension(80, 22));
		textfield_in_min_2.setPreferredSize(new Dimension(80, 22));
		textfield_in_min_2.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent evt) {
				textfield_in_min_2FocusLost(evt);
			}
		});
		textfield_in_min_2.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				textfield_in_min_2KeyPressed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jPanel_IO.add(textfield_in_min_2, gridBagConstraints);

		textfield_in_max_2.setFont(textfield_in_max_2.getFont());
		textfield_in_max_2.setMaximumSize(new Dimension(80, 22));
		textfield_in_max_2.setMinimumSize(new Dimension(80, 22));
		textfield_in_max_2.setPreferredSize(new Dimension(80, 22));
		textfield_in_max_2.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent evt) {
				textfield_in_max_2FocusLost(evt);
			}
		});
		textfield_in_max_2.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				textfield_in_max_2KeyPressed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jPanel_IO.add(textfield_in_max_2, gridBagConstraints);

		// Stacks the parameter panel, the IO panel and the button row vertically with fixed gaps.
		// The sizes -2, -1, -2 are PREFERRED_SIZE, DEFAULT_SIZE and PREFERRED_SIZE, so both panels
		// stay at their preferred size.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(jPanel_Parameter, -2, -1, -2)
								.addComponent(jPanel_IO, -2, -1, -2)
								.addGroup(layout.createSequentialGroup()
										.addComponent(button_okay)
										.addGap(18, 18, 18)
										.addComponent(button_quit)))
						.addGap(50, 50, 50))
				);
		// The two buttons share a baseline so that their labels line up.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGap(11, 11, 11)
						.addComponent(jPanel_Parameter, -2, -1, -2)
						.addGap(18, 18, 18)
						.addComponent(jPanel_IO, -2, -1, -2)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(button_quit)
								.addComponent(button_okay))
						.addContainerGap())
				);

		// Sizes the non-resizable dialog once, to fit the preferred sizes above.
		pack();
	}//GEN-END:initComponents

	/**
	 * Checks three ranges in order: input 1, input 2, then the output. It stops at the first range
	 * whose maximum is not greater than its minimum, shows a message, and leaves the dialog open
	 * with closed_by_okay false. Equal values also fail, for example min 0 and max 0. Only when
	 * all three pass is the flag set and the dialog hidden, which returns control to the caller of
	 * setVisible(true).
	 */
	private void button_okayActionPerformed(ActionEvent evt) {// GEN-FIRST:event_button_okayActionPerformed
		try {
			if (formatter.parse(textfield_in_max_1.getText()).doubleValue() <= formatter.parse(textfield_in_min_1.getText()).doubleValue()) {
				// Supplying one "OK" option replaces the buttons that YES_NO_OPTION would add, so
				// the user sees a single acknowledgement button.
				Object[] options = { "OK" };
				JOptionPane.showOptionDialog(this.getParent(), "Der Maximalwert des Eingangs ist kleiner oder gleich dem Minimalwert des Eingangs.",
						"Übergabe der Parameter", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE,
						null, options, options[0]);
			} else if (formatter.parse(textfield_in_max_2.getText()).doubleValue() <= formatter.parse(textfield_in_min_2.getText()).doubleValue()) {
				Object[] options = { "OK" };
				JOptionPane.showOptionDialog(this.getParent(), "Der Maximalwert des Eingangs 2 ist kleiner oder gleich dem Minimalwert des Eingangs 2.",
						"Übergabe der Parameter", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE,
						null, options, options[0]);
			} else if (formatter.parse(textfield_out_max.getText()).doubleValue() <= formatter.parse(textfield_out_min.getText()).doubleValue()) {
				Object[] options = { "OK" };
				JOptionPane.showOptionDialog(this.getParent(), "Der Maximalwert des Ausgangs ist kleiner oder gleich dem Minimalwert des Ausgangs.",
						"Übergabe der Parameter", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE,
						null, options, options[0]);
			} else {
				closed_by_okay = true;
				this.setVisible(false);
			}
		} catch (ParseException ex) {
			// Unparseable text here is only logged: no message appears, and the dialog stays open
			// with the flag unchanged.
			Logger.getLogger(add_config.class.getName()).log(Level.SEVERE, null, ex);
		}

	}// GEN-LAST:event_button_okayActionPerformed

	private void button_quitActionPerformed(ActionEvent evt) {// GEN-FIRST:event_button_quitActionPerformed
		// Abbruch clears the flag explicitly and hides the dialog, which ends the caller's modal
		// wait.
		closed_by_okay = false;
		this.setVisible(false);
	}// GEN-LAST:event_button_quitActionPerformed

	private void textfield_in_max_1KeyPressed(KeyEvent evt) {// GEN-FIRST:event_textfield_in_max_1KeyPressed
		// For the Enter key, getKeyChar returns '\n' in keyPressed, so Enter normalizes the field
		// at once without moving focus.
		if (evt.getKeyChar() == '\n') {
			textfield_in_max_1FocusLost(null);
		}
	}// GEN-LAST:event_textfield_in_max_1KeyPressed

	/**
	 * Round-trips the text through formatter and df to show a canonical German number. For
	 * example, "1234,5" becomes "1.234,5000" and then loses its trailing zeros to give "1.234,5".
	 * If only the comma is left, as when "100,0000" becomes "100,", the comma is dropped too.
	 * Input with more than four decimals is rounded, so "1,23456" is shown as "1,2346".
	 * Unparseable text is replaced by "100".
	 */
	private void textfield_in_max_1FocusLost(FocusEvent evt) {// GEN-FIRST:event_textfield_in_max_1FocusLost
		try {
			double buffer_dbl = formatter.parse(textfield_in_max_1.getText()).doubleValue();
			String buffer_str = df.format(buffer_dbl);
			// The loop always stops at the comma, because df writes four decimals every time. That
			// is why the integer zeros in a value such as 100 survive.
			while (buffer_str.endsWith("0")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			if (buffer_str.endsWith(",")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			textfield_in_max_1.setText(buffer_str);
		} catch (ParseException ex) {
			textfield_in_max_1.setText("100");
		}
	}// GEN-LAST:event_textfield_in_max_1FocusLost


	/**
	 * Same normalization as the in_max_1 handler, but bad text falls back to "0", as in every
	 * minimum field. Only this field is reset, whereas the getters reset the whole pair.
	 */
	private void textfield_out_minFocusLost(FocusEvent evt) {// GEN-FIRST:event_textfield_out_minFocusLost
		try {
			double buffer_dbl = formatter.parse(textfield_out_min.getText()).doubleValue();
			String buffer_str = df.format(buffer_dbl);
			while (buffer_str.endsWith("0")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			if (buffer_str.endsWith(",")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			textfield_out_min.setText(buffer_str);
		} catch (ParseException ex) {
			textfield_out_min.setText("0");
		}
	}// GEN-LAST:event_textfield_out_minFocusLost

	private void textfield_out_minKeyPressed(KeyEvent evt) {// GEN-FIRST:event_textfield_out_minKeyPressed
		// Enter runs the out_min normalizer in place, as in the in_max_1 key handler.
		if (evt.getKeyChar() == '\n') {
			textfield_out_minFocusLost(null);
		}
	}// GEN-LAST:event_textfield_out_minKeyPressed

	/**
	 * Normalizes input 1's minimum the same way and falls back to "0" on bad text.
	 */
	private void textfield_in_min_1FocusLost(FocusEvent evt) {// GEN-FIRST:event_textfield_in_min_1FocusLost
		try {
			double buffer_dbl = formatter.parse(textfield_in_min_1.getText()).doubleValue();
			String buffer_str = df.format(buffer_dbl);
			while (buffer_str.endsWith("0")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			if (buffer_str.endsWith(",")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			textfield_in_min_1.setText(buffer_str);
		} catch (ParseException ex) {
			textfield_in_min_1.setText("0");
		}
	}// GEN-LAST:event_textfield_in_min_1FocusLost

	private void textfield_in_min_1KeyPressed(KeyEvent evt) {// GEN-FIRST:event_textfield_in_min_1KeyPressed
		// Enter runs the in_min_1 normalizer without leaving the field.
		if (evt.getKeyChar() == '\n') {
			textfield_in_min_1FocusLost(null);
		}
	}// GEN-LAST:event_textfield_in_min_1KeyPressed

	/**
	 * Normalizes the output maximum the same way and falls back to "100" on bad text.
	 */
	private void textfield_out_maxFocusLost(FocusEvent evt) {// GEN-FIRST:event_textfield_out_maxFocusLost
		try {
			double buffer_dbl = formatter.parse(textfield_out_max.getText()).doubleValue();
			String buffer_str = df.format(buffer_dbl);
			while (buffer_str.endsWith("0")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			if (buffer_str.endsWith(",")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			textfield_out_max.setText(buffer_str);
		} catch (ParseException ex) {
			textfield_out_max.setText("100");
		}
	}// GEN-LAST:event_textfield_out_maxFocusLost

	private void textfield_out_maxKeyPressed(KeyEvent evt) {// GEN-FIRST:event_textfield_out_maxKeyPressed
		// Enter runs the out_max normalizer without leaving the field.
		if (evt.getKeyChar() == '\n') {
			textfield_out_maxFocusLost(null);
		}
	}// GEN-LAST:event_textfield_out_maxKeyPressed

	private void textfield_in_unit_1ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_textfield_in_unit_1ActionPerformed
	}// GEN-LAST:event_textfield_in_unit_1ActionPerformed

	/**
	 * Normalizes input 2's minimum the same way and falls back to "0" on bad text.
	 */
	private void textfield_in_min_2FocusLost(FocusEvent evt) {// GEN-FIRST:event_textfield_in_min_2FocusLost
		try {
			double buffer_dbl = formatter.parse(textfield_in_min_2.getText()).doubleValue();
			String buffer_str = df.format(buffer_dbl);
			while (buffer_str.endsWith("0")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			if (buffer_str.endsWith(",")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			textfield_in_min_2.setText(buffer_str);
		} catch (ParseException ex) {
			textfield_in_min_2.setText("0");
		}
	}// GEN-LAST:event_textfield_in_min_2FocusLost

	private void textfield_in_min_2KeyPressed(KeyEvent evt) {// GEN-FIRST:event_textfield_in_min_2KeyPressed
		// Enter runs the in_min_2 normalizer without leaving the field.
		if (evt.getKeyChar() == '\n') {
			textfield_in_min_2FocusLost(null);
		}
	}// GEN-LAST:event_textfield_in_min_2KeyPressed

	/**
	 * Normalizes input 2's maximum the same way and falls back to "100" on bad text.
	 */
	private void textfield_in_max_2FocusLost(FocusEvent evt) {// GEN-FIRST:event_textfield_in_max_2FocusLost
		try {
			double buffer_dbl = formatter.parse(textfield_in_max_2.getText()).doubleValue();
			String buffer_str = df.format(buffer_dbl);
			while (buffer_str.endsWith("0")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			if (buffer_str.endsWith(",")) {
				buffer_str = buffer_str.substring(0, buffer_str.length() - 1);
			}
			textfield_in_max_2.setText(buffer_str);
		} catch (ParseException ex) {
			textfield_in_max_2.setText("100");
		}
	}// GEN-LAST:event_textfield_in_max_2FocusLost

	private void textfield_in_max_2KeyPressed(KeyEvent evt) {// GEN-FIRST:event_textfield_in_max_2KeyPressed
		// Enter runs the in_max_2 normalizer without leaving the field.
		if (evt.getKeyChar() == '\n') {
			textfield_in_max_2FocusLost(null);
		}
	}// GEN-LAST:event_textfield_in_max_2KeyPressed

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JButton button_okay;
	private JButton button_quit;
	private JLabel label_ausgang;
	private JLabel label_device;
	private JLabel label_eingang_1;
	private JLabel label_eingang_2;
	private JLabel label_max;
	private JLabel label_min;
	private JLabel label_signal;
	private JLabel label_unit;
	private JPanel jPanel_IO;
	private JPanel jPanel_Parameter;
	/**
	 * The device, signal-name and unit fields hold free text read as is. The min and max fields
	 * hold German-formatted numbers that are parsed again on every get_ call.
	 */
	private JTextField textfield_device;
	private JTextField textfield_in_max_1;
	private JTextField textfield_in_max_2;
	private JTextField textfield_in_min_1;
	private JTextField textfield_in_min_2;
	private JTextField textfield_in_signal_1;
	private JTextField textfield_in_signal_2;
	private JTextField textfield_in_unit_1;
	/**
	 * The output pair is validated by OK only after both input pairs have passed.
	 */
	private JTextField textfield_out_max;
	private JTextField textfield_out_min;
	private JTextField textfield_out_signal;
	// End of variables declaration//GEN-END:variables

}
