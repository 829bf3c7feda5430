/*
 * A modal dialog that shows a three-column table linking system variables to program variables,
 * with a remark for each. Callers fill the rows with add_row or insert_row and the choices with
 * add_input, then show the dialog. After it closes they check get_dialog_closed_by_okay and read
 * the cells through get_rows and get_row. Both buttons only hide the dialog, so the table and the
 * flag can still be read after it closes.
 */
package meltadex;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

public final class ASSystemVariable extends JDialog
{
    DecimalFormat df = new DecimalFormat(",##0.0000");
    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMANY);
    /**
     * Only the OK button sets this to true, and Abbruch sets it back to false. Closing the window
     * leaves whatever value the previous close stored, which is false if OK was never pressed.
     */
    private boolean closed_by_okay = false;
    /**
     * This combo box is the editor for the Variable column. It starts with one empty entry so a
     * cell can be cleared, and add_input appends further names after it.
     */
    private final JComboBox<String> vars_comboBox;
    TableModel variable_model; //Variablen Tabelle

    //Werte bearbeiten mittels CellEditor
    public class NameCellEditor extends AbstractCellEditor
	    implements TableCellEditor
    {
	JComponent component = new JTextField();
	String original_value;
	
	@Override
	public Component getTableCellEditorComponent(JTable table,
	                                                      Object value,
	                                                      boolean isSelected,
	                                                      int rowIndex,
	                                                      int vColIndex)
	{
	    ((JTextField)component).setText((String) value);
	    // Keeps the value the cell had when editing began. getCellEditorValue still returns the
	    // current text of the field.
	    original_value = (String) value;

	    return component;
	}

	@Override
	public Object getCellEditorValue()
	{
	    return ((JTextField)component).getText();
	}
    }    
    public class CommentCellEditor extends AbstractCellEditor
	    implements TableCellEditor
    {
	JComponent component = new JTextField();

	@Override
	public Component getTableCellEditorComponent(JTable table,
	                                                      Object value,
	                                                      boolean isSelected,
	                                                      int rowIndex,
	                                                      int vColIndex)
	{
	    ((JTextField)component).setText((String) value);

	    return component;
	}

	@Override
	public Object getCellEditorValue()
	{
	    return ((JTextField)component).getText();
	}
    }
    
    /**
     * Appends to the combo box without checking for duplicates, so the same name added twice
     * appears twice in the list.
     */
    public void add_input(String name)
    {
	vars_comboBox.addItem(name);
    }
    
    /** Creates new form ASSystemVariable */
    public ASSystemVariable(Frame parent, boolean modal)
    {
	super(parent, modal);
	// Must run first, because it creates jTable, which every following step uses.
	initComponents();
	
	//Values Tabelle 1
	DefaultTableModel dtm = new DefaultTableModel()
	{
		@Override
	    public boolean isCellEditable (int row, int column)
	    {
		// Only column 1 (Variable) can be edited. System-Variable and Bemerkung can only be
		// changed from code through add_row and insert_row.
		return column == 1; 
	    }
	};
	
	// Assigned here, in the constructor, because the field is final and the column editor below
	// needs it.
	vars_comboBox = new JComboBox<>();
	vars_comboBox.addItem("");
	
	dtm.addColumn("System-Variable"); 
        dtm.addColumn("Variable"); 
        dtm.addColumn("Bemerkung"); 
	jTable.setModel(dtm);
	// Resizing is switched off while the preferred widths (120 + 70 + 263 = 453) are set, then set
	// to last-column mode so any extra width goes to Bemerkung.
	jTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	jTable.getColumnModel().getColumn(0).setPreferredWidth(120);
	jTable.getColumnModel().getColumn(1).setPreferredWidth(70);
	jTable.getColumnModel().getColumn(2).setPreferredWidth(263);
	jTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
	
	jTable.getColumnModel().getColumn(1).
		setCellEditor(new DefaultCellEditor(vars_comboBox));
	// Commits an open combo edit when the table loses focus, so clicking OK keeps the choice
	// instead of dropping an edit that is still in progress.
	jTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
	
	// The new model has no rows yet, so this clears nothing at this point.
	reset_rows();
	
	jTable.setRowHeight(20);
    }
    
    public void reset_rows()
    {
	DefaultTableModel table_daten = (DefaultTableModel) jTable.getModel();
	
	// Removes rows from last to first so each index stays valid, e.g. with 3 rows it removes index
	// 2, then 1, then 0.
	for(int idx = table_daten.getRowCount(); 
		idx > 0; 
		idx--)
	    table_daten.removeRow(idx-1);
    }
    
    public void add_row(String system, String name, String bemerkung)
    {
	DefaultTableModel table_daten = (DefaultTableModel) jTable.getModel();
	// The value order must match the column order: System-Variable, Variable, Bemerkung.
	Object zeile[] = 
	{ 
	    system,name,bemerkung 
	};
	
	table_daten.addRow(zeile);
    }
    
    public void insert_row(int index, String system, String name, 
	    String bemerkung)
    {
	DefaultTableModel table_daten = (DefaultTableModel) jTable.getModel();
	Object zeile[] = 
	{ 
	    system,name,bemerkung 
	};
	
	// The index may range from 0 to the current row count. A larger value makes DefaultTableModel
	// throw ArrayIndexOutOfBoundsException.
	table_daten.insertRow(index, zeile);
    }
    
    public int get_rows()
    {
	DefaultTableModel table_daten = (DefaultTableModel) jTable.getModel();	
	
	return table_daten.getRowCount();
    }
    
    /**
     * Takes the column first and the row second, the reverse of getValueAt. Any cell not holding a
     * String makes the cast fail with ClassCastException.
     */
    public String get_row(int col, int row)
    {
	DefaultTableModel table_daten = (DefaultTableModel) jTable.getModel();	
	
	return (String) table_daten.getValueAt(row, col);
    }
    
    public boolean get_dialog_closed_by_okay()
    {
	return closed_by_okay;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPopupMenu_Table = new JPopupMenu();
        jMenuItem_Delete_Row = new JMenuItem();
        button_quit = new JButton();
        button_okay = new JButton();
        jScrollPane1 = new JScrollPane();
        jTable = new JTable(); 

        jMenuItem_Delete_Row.setText("Zeile l\u00f6schen");
        jMenuItem_Delete_Row.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_Delete_RowActionPerformed(evt);
            }
        });
        jPopupMenu_Table.add(jMenuItem_Delete_Row);

        // Closing through the window frame disposes the dialog without touching closed_by_okay.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("Meltadex - Systemvariablen");
        setAlwaysOnTop(true);
        setFocusable(false);
        // Being modal, a caller's setVisible(true) blocks until OK or Abbruch hides the dialog
        // again.
        setModal(true);

        button_quit.setText("Abbruch");
        button_quit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                button_quitActionPerformed(evt);
            }
        });

        button_okay.setText("OK");
        button_okay.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                button_okayActionPerformed(evt);
            }
        });

        // A four-column placeholder model that the constructor replaces with the three-column
        // model.
        jTable.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jTable);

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
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 483, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(button_okay)
                    .addComponent(button_quit))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void button_okayActionPerformed(ActionEvent evt) {//GEN-FIRST:event_button_okayActionPerformed
	// The flag is set before hiding, because hiding a modal dialog lets the blocked caller
	// continue and read the flag at once.
	closed_by_okay = true;
	setVisible(false);
    }//GEN-LAST:event_button_okayActionPerformed

    private void button_quitActionPerformed(ActionEvent evt) {//GEN-FIRST:event_button_quitActionPerformed
	// Resets the flag so that an OK from an earlier showing is not reported again.
	closed_by_okay = false;
	setVisible(false);
    }//GEN-LAST:event_button_quitActionPerformed

    private void jMenuItem_Delete_RowActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem_Delete_RowActionPerformed
	
    }//GEN-LAST:event_jMenuItem_Delete_RowActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton button_okay;
    private JButton button_quit;
    private JMenuItem jMenuItem_Delete_Row;
    private JPopupMenu jPopupMenu_Table;
    private JScrollPane jScrollPane1;
    private JTable jTable;
    // End of variables declaration//GEN-END:variables
}
