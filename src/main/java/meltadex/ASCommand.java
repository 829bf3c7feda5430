/*
 * Runs a modal dialog that edits a list of commands as a three-column table of command code,
 * variable name and time in milliseconds. The constructor builds the variable choices from the
 * output names and then the local names that modell.get_as_parent() reports, and installs
 * drop-down editors for the first two columns. A listener keeps the time column in step with the
 * command: codes N, R, S and P carry an empty time, and the other codes get "1000" when their time
 * is empty. A caller fills rows with reset_rows, add_row or insert_row, shows the dialog, checks
 * get_dialog_closed_by_okay, and reads the rows back with get_rows and get_row.
 */
package meltadex;

import java.awt.Component;
import java.text.DecimalFormat;
import java.util.Locale;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import observer.Value;

public final class ASCommand extends javax.swing.JDialog {
	DecimalFormat df = new DecimalFormat(",##0.0000");
	java.text.NumberFormat formatter = java.text.NumberFormat.getNumberInstance(Locale.GERMANY);
	private boolean closed_by_okay = false;
	TableModel variable_model; 
    /**
     * initComponents must run first because it creates jTable, whose placeholder model is then
     * replaced by dtm below.
     */
    public ASCommand(java.awt.Frame parent, boolean modal, ASModel modell) {
        super(parent, modal);
        initComponents();
        // Editability is worked out per row from the command code, so changing column 0 at once
        // locks or unlocks that row's time cell.
        DefaultTableModel dtm = new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				if (column == 2){
					if (getValueAt(row, 0).equals("N")){
						return false;
					}
					else if (getValueAt(row, 0).equals("S")){
						return false;
					}
					else if (getValueAt(row, 0).equals("R")){
						return false;
					}
					else if (getValueAt(row, 0).equals("P")){
						return false;
					}
				}
				// the time column is not editable for N, S, R and P commands
				return column==0 || column == 1 || column == 2;
		    }
		};
		JComboBox<String> cmd_values_comboBox = new JComboBox<>();
		cmd_values_comboBox.addItem("N");
		cmd_values_comboBox.addItem("R");
		cmd_values_comboBox.addItem("S");
		cmd_values_comboBox.addItem("L");
		cmd_values_comboBox.addItem("D");
		cmd_values_comboBox.addItem("P");
		cmd_values_comboBox.addItem("SD");
		cmd_values_comboBox.addItem("DS");
		cmd_values_comboBox.addItem("SL");
		// Nine rows match the nine codes, so the whole list opens without a scroll bar.
		cmd_values_comboBox.setMaximumRowCount(9);
		
		// Output names are added before local names, each once per array entry; the arrays are
		// read only for their lengths.
		JComboBox<String> vars_value_comboBox = new JComboBox<>();
		Value [] outputs = modell.get_as_parent().get_output_values();
		Value [] locals = modell.get_as_parent().get_local_values();
		for (int index = 0; index < outputs.length; index++){
			vars_value_comboBox.addItem(modell.get_as_parent().getNameOfOutputs(index));
		}
		for (int index = 0; index < locals.length; index++){
			vars_value_comboBox.addItem(modell.get_as_parent().get_local_names()[index]);
		}
		dtm.addColumn("Befehl");	
		dtm.addColumn("Variable");	
		dtm.addColumn("Zeit in ms");	
		jTable.setModel(dtm);
		jTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		jTable.getColumnModel().getColumn(0).setPreferredWidth(4);
		jTable.getColumnModel().getColumn(1).setPreferredWidth(4);
		jTable.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(cmd_values_comboBox));
		jTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(vars_value_comboBox));
		jTable.getColumnModel().getColumn(2).setCellEditor(new CommentCellEditor());
		// Ends an open cell edit when focus leaves the table, so a time still being typed is
		// written to the model before OK hides the dialog.
		jTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		jTable.setRowHeight(20);
		jTable.getColumnModel().getColumn(0).setCellRenderer(new CenterCellRenderer());
		jTable.getColumnModel().getColumn(1).setCellRenderer(new CenterCellRenderer());
		jTable.getColumnModel().getColumn(2).setCellRenderer(new CenterCellRenderer());
		reset_rows();
		// Row inserts and removals report column -1 (all columns), so rows added by add_row,
		// insert_row or the new-command button pass through untouched. Only an edit of column 0
		// acts: changing a row from "L" to "N" clears its time, and changing "N" to "D" with an
		// empty time sets it to "1000". The setValueAt here fires a further event for column 2,
		// which this listener ignores, so the calls do not loop.
		jTable.getModel().addTableModelListener(new TableModelListener() {
			public void tableChanged(TableModelEvent e) {
				int row = e.getFirstRow();
				int col = e.getColumn();
				TableModel model = (TableModel)e.getSource();
				model.getColumnName(col);
					if ((row >= 0)&&(col >= 0)){
						String data = (String)model.getValueAt(row, 0);
						if (col == 0){
							if (data.compareTo("N")==0 || data.compareTo("R")==0 || data.compareTo("S")==0 || data.compareTo("P")==0){
								model.setValueAt("",row, 2);
							}
							else if (model.getValueAt(row, 2).equals("")){
								model.setValueAt("1000",row, 2);
							}
						}
					}
			}
		});
    }
	/**
	 * Removes from the last row down to the first so each index still exists when its row is
	 * removed.
	 */
	public void reset_rows(){
		DefaultTableModel table_daten = (DefaultTableModel)jTable.getModel();
		for (int idx = table_daten.getRowCount(); idx > 0; idx--){
			table_daten.removeRow(idx-1);
		}		
	}
	/**
	 * For N, P, S and R the given parameter is dropped and an empty time is stored, matching what
	 * the listener would set.
	 */
	public void add_row(String command, String variable, String parameter){
		DefaultTableModel table_daten = (DefaultTableModel)jTable.getModel();
		if (command.equals("N")||command.equals("P")||command.equals("S")||command.equals("R")){
			Object zeile[] = {command, variable, ""};
			table_daten.addRow(zeile);			
		}
		else{
			Object zeile[] = {command, variable, parameter};
			table_daten.addRow(zeile);			
		}
	}
	/**
	 * Same rule as add_row, but the row is placed at index and the later rows move down by one.
	 */
	public void insert_row(int index, String command, String variable, String parameter){
		DefaultTableModel table_daten = (DefaultTableModel)jTable.getModel();
		if (command.equals("N")||command.equals("P")||command.equals("S")||command.equals("R")){
			Object zeile[] = {command, variable, ""};
			table_daten.insertRow(index, zeile);			
		}
		else{
			Object zeile[] = {command, variable, parameter};
			table_daten.insertRow(index, zeile);			
		}
	}
	public int get_rows(){
		DefaultTableModel table_daten = (DefaultTableModel)jTable.getModel();
		return table_daten.getRowCount();
	}
	/**
	 * An empty time reads back as "1000", so rows with N, R, S or P always report "1000" in column
	 * 2. Values are cast to String, which holds because every writer in this dialog stores
	 * strings.
	 */
	public String get_row(int col, int row){
		DefaultTableModel table_daten = (DefaultTableModel)jTable.getModel();
		if (col == 2 && ((String)table_daten.getValueAt(row, col)).compareTo("") == 0){
			return "1000";
		}
		return (String)table_daten.getValueAt(row, col);
	}
	/**
	 * True only if the last close was through OK; closing through the window frame leaves the
	 * previous value unchanged.
	 */
	public boolean get_dialog_closed_by_okay(){
		return closed_by_okay;
	}
	public class NameCellEditor extends AbstractCellEditor implements javax.swing.table.TableCellEditor{
		JComponent component = new JTextField();
		String original_value;
		public Component getTableCellEditorComponent(JTable table, Object value,
											   boolean isSelected,
											   int rowIndex, int vColIndex) {
			((JTextField)component).setText((String)value);
			original_value = (String)value;
			return component;
		}
		public Object getCellEditorValue() {
			return ((JTextField)component).getText();
		}
	}
    /**
     * Edits the time column as free text with no number check; the text is stored exactly as
     * typed.
     */
    public class CommentCellEditor extends AbstractCellEditor implements javax.swing.table.TableCellEditor{
		JComponent component = new JTextField();
		public CommentCellEditor(){
			super();
		}
		public Component getTableCellEditorComponent(JTable table, Object value,
											   boolean isSelected,
											   int rowIndex, int vColIndex) {
			((JTextField)component).setText((String)value);
			return component;
		}
		public Object getCellEditorValue() {
			return ((JTextField)component).getText();
		}
	}
    /**
     * Used for all three columns so codes, names and times are shown centred.
     */
    public class CenterCellRenderer extends DefaultTableCellRenderer
	{
		public CenterCellRenderer()
		{
			setHorizontalAlignment(SwingConstants.CENTER);
		}
	}
    private void initComponents() {
        jPopupMenu_Table = new javax.swing.JPopupMenu();
        jMenuItem_Delete_Row = new javax.swing.JMenuItem();
        button_quit = new javax.swing.JButton();
        button_okay = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable = new javax.swing.JTable();
        jButton_Neue_Befehle = new javax.swing.JButton();

        jMenuItem_Delete_Row.setText("Zeile löschen");
        jMenuItem_Delete_Row.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem_Delete_RowActionPerformed(evt);
            }
        });

        jPopupMenu_Table.add(jMenuItem_Delete_Row);

        // The OK and cancel buttons only hide the dialog, so the caller can still read the table
        // after setVisible returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Meltadex - Befehle");
        setFocusable(false);
        // Always modal whatever flag the constructor got, so showing the dialog blocks the caller
        // until OK or cancel hides it.
        setModal(true);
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

        // Placeholder model; the constructor replaces it with its own model and column editors.
        jTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3"
            }
        ));
        // Single selection lets the delete menu item act on exactly one row.
        jTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // The popup trigger is checked on both press and release because platforms differ in which
        // mouse event reports it.
        jTable.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jTableMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jTableMouseReleased(evt);
            }
        });

        jScrollPane1.setViewportView(jTable);

        jButton_Neue_Befehle.setText("Neuer Befehl");
        jButton_Neue_Befehle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_Neue_BefehleActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(button_okay)
                        .addGap(18, 18, 18)
                        .addComponent(button_quit)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButton_Neue_Befehle))
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 332, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(button_okay)
                    .addComponent(button_quit)
                    .addComponent(jButton_Neue_Befehle))
                .addContainerGap())
        );
        pack();
    }

	private void button_okayActionPerformed(java.awt.event.ActionEvent evt) {
		closed_by_okay = true;
		setVisible(false);
	}

	private void button_quitActionPerformed(java.awt.event.ActionEvent evt) {
		closed_by_okay = false;
		setVisible(false);
	}

	/**
	 * Adds an "N" row with the first variable of the drop-down and no time; if there are no
	 * outputs or locals, no row is added.
	 */
	private void jButton_Neue_BefehleActionPerformed(java.awt.event.ActionEvent evt) {
		DefaultTableModel table_daten = (DefaultTableModel)jTable.getModel();
		DefaultCellEditor cell_edit = ((DefaultCellEditor)jTable.getColumnModel().getColumn(1).getCellEditor());
		JComboBox box = (JComboBox)cell_edit.getComponent();
		if (box.getItemCount() > 0){
			Object zeile[] = {"N", box.getItemAt(0), ""};
			table_daten.addRow(zeile);			
		}
	}

	/**
	 * Removes the row that is selected only after the user answers "Ja"; the popup handlers select
	 * the row under the pointer first.
	 */
	private void jMenuItem_Delete_RowActionPerformed(java.awt.event.ActionEvent evt) {
		Object[] options =  {"Ja", "Nein"};
		int n = JOptionPane.showOptionDialog(	this,
												"Soll der Schritt wirklich gelöscht werden?",
												 "Löschen eines Schritts",
												 JOptionPane.YES_NO_OPTION,
												 JOptionPane.QUESTION_MESSAGE,
												 null,
												 options,
												 options[0]);
		if (n == JOptionPane.YES_OPTION){
			int row = jTable.getSelectedRow();
			DefaultTableModel table_daten = (DefaultTableModel)jTable.getModel();
			table_daten.removeRow(row);			
		}
	}

	/**
	 * Selects the row under the pointer unless it is already selected, so the popup's delete acts
	 * on the row that was clicked.
	 */
	private void jTableMouseReleased(java.awt.event.MouseEvent evt) {
		if (evt.isPopupTrigger()) {
			int row = jTable.rowAtPoint(evt.getPoint());
			int column = jTable.columnAtPoint(evt.getPoint());
			if (!jTable.isRowSelected(row))
				jTable.changeSelection(row, column, false, false);
			jPopupMenu_Table.show(evt.getComponent(),evt.getX(),evt.getY());

		}
	}

	private void jTableMousePressed(java.awt.event.MouseEvent evt) {
		if (evt.isPopupTrigger()) {
			int row = jTable.rowAtPoint(evt.getPoint());
			int column = jTable.columnAtPoint(evt.getPoint());
			if (!jTable.isRowSelected(row))
				jTable.changeSelection(row, column, false, false);
			jPopupMenu_Table.show(evt.getComponent(),evt.getX(),evt.getY());
		}
	}

    private javax.swing.JButton button_okay;
    private javax.swing.JButton button_quit;
    private javax.swing.JButton jButton_Neue_Befehle;
    private javax.swing.JMenuItem jMenuItem_Delete_Row;
    private javax.swing.JPopupMenu jPopupMenu_Table;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable;

}
