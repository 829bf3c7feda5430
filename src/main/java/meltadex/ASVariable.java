/*
 * Modal Swing dialog for editing a table of variables with the columns Variable, Symbol, Typ and
 * Bemerkung. Rows stay sorted by the groups Input., Output. and Lokal. After every insert or
 * delete, the Variable names are renumbered so that each group counts from 0 in row order. A
 * caller fills the table with reset_rows and add_row, shows the dialog, then checks
 * get_dialog_closed_by_okay and reads cells through get_rows and get_row. The buttons append new
 * digital rows with an unused symbol, and a right-click popup deletes the selected row after a
 * confirmation.
 */
package meltadex;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

public final class ASVariable extends javax.swing.JDialog {
	/**
	 * Starts false. The OK button sets it true and Abbruch sets it false; closing the window
	 * through its frame leaves it unchanged.
	 */
	private boolean closed_by_okay = false;
	// Gruppen in der Reihenfolge, in der ASFrame die Zeilen liest
	private static final String[] gruppen = { "Input.", "Output.", "Lokal." };
    public ASVariable(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Column 0 must stay read-only because gruppe() derives each row's group from the prefix
        // in that column. Editing it could break the group order that insert_in_group relies on.
        DefaultTableModel dtm = new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				// nur Symbol und Bemerkung sind editierbar
				return column == 1 || column == 3;
		    }
		};
		dtm.addColumn("Variable");
		dtm.addColumn("Symbol");
		dtm.addColumn("Typ");
		dtm.addColumn("Bemerkung");
		jTable.setModel(dtm);
		// The widths are set while auto-resize is off, then AUTO_RESIZE_LAST_COLUMN is switched
		// on, so that later changes in table width are absorbed by the Bemerkung column.
		jTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jTable.getColumnModel().getColumn(0).setPreferredWidth(80);
		jTable.getColumnModel().getColumn(1).setPreferredWidth(80);
		jTable.getColumnModel().getColumn(2).setPreferredWidth(60);
		jTable.getColumnModel().getColumn(3).setPreferredWidth(230);
		jTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		// Commits a pending cell edit when the table loses focus, for example on a click on OK, so
		// the typed text is in the model when the caller reads it.
		jTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		jTable.setRowHeight(20);
		reset_rows();
    }
	/**
	 * Removes rows from the last index down, so each index removed is still valid after the
	 * previous removal.
	 */
	public void reset_rows(){
		DefaultTableModel table_daten = (DefaultTableModel)jTable.getModel();
		for (int idx = table_daten.getRowCount(); idx > 0; idx--){
			table_daten.removeRow(idx-1);
		}		
	}
	/**
	 * Only the prefix of var is used: it selects the group, and its number is discarded. For
	 * example, add_row("Output.7", ...) into [Input.0, Lokal.0] puts the row at index 1 as
	 * Output.0. A var that is not prefixed Input. or Output. lands in Lokal.
	 */
	public void add_row(String var, String symbol, String type, String comment){
		insert_in_group(gruppe(var), symbol, type, comment);
	}
	public int get_rows(){
		DefaultTableModel table_daten = (DefaultTableModel)jTable.getModel();
		return table_daten.getRowCount();
	}
	/**
	 * The column comes first, the reverse of getValueAt. The cast holds for the cells this class
	 * writes, which are all Strings.
	 */
	public String get_row(int col, int row){
		DefaultTableModel table_daten = (DefaultTableModel)jTable.getModel();
		return (String)table_daten.getValueAt(row, col);
	}
	public boolean get_dialog_closed_by_okay(){
		return closed_by_okay;
	}
	/**
	 * Matching is case-sensitive and uses the first matching prefix, so "input.1" or "" falls back
	 * to the last group, Lokal.
	 */
	private int gruppe(String var){
		for (int idx = 0; idx < gruppen.length; idx++){
			if (var.startsWith(gruppen[idx])) return idx;
		}
		return gruppen.length - 1;
	}
	// neue Zeile am Ende ihrer Gruppe, danach jede Gruppe lueckenlos nummerieren
	private void insert_in_group(int gruppe, String symbol, String type, String comment){
		DefaultTableModel table_daten = (DefaultTableModel)jTable.getModel();
		int index = 0;
		// Skips every row whose group is at most the new one; this needs the rows already sorted
		// by group. For example, in [Input.0, Input.1, Output.0, Lokal.0], group 1 stops at index
		// 3.
		while (index < table_daten.getRowCount() && gruppe((String)table_daten.getValueAt(index, 0)) <= gruppe){
			index++;
		}
		// Column 0 holds only the bare prefix for now; renumber appends the number right after.
		Object zeile[] = {gruppen[gruppe], symbol, type, comment};
		table_daten.insertRow(index, zeile);
		renumber();
	}
	/**
	 * One counter per group, filled top to bottom, so deleting Input.0 from [Input.0, Input.1]
	 * renames the survivor to Input.0. Names therefore shift on any insert or delete, while the
	 * Symbol column keeps its value.
	 */
	private void renumber(){
		DefaultTableModel table_daten = (DefaultTableModel)jTable.getModel();
		int[] count = new int[gruppen.length];
		for (int row = 0; row < table_daten.getRowCount(); row++){
			int gruppe = gruppe((String)table_daten.getValueAt(row, 0));
			table_daten.setValueAt(gruppen[gruppe] + count[gruppe], row, 0);
			count[gruppe]++;
		}
	}
	// freies Symbol: Praefix und kleinste unbenutzte Nummer
	private String new_symbol(String prefix){
		DefaultTableModel table_daten = (DefaultTableModel)jTable.getModel();
		int number = 1;
		boolean used = true;
		while (used){
			used = false;
			for (int row = 0; row < table_daten.getRowCount(); row++){
				if ((prefix + number).equals(table_daten.getValueAt(row, 1))) used = true;
			}
			if (used) number++;
		}
		return prefix + number;
	}
    private void initComponents() {
        jPopupMenu_Table = new javax.swing.JPopupMenu();
        jMenuItem_Delete_Row = new javax.swing.JMenuItem();
        button_quit = new javax.swing.JButton();
        button_okay = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable = new javax.swing.JTable();
        jButton_Neuer_Eingang = new javax.swing.JButton();
        jButton_Neuer_Ausgang = new javax.swing.JButton();
        jButton_Neue_Lokale = new javax.swing.JButton();

        jMenuItem_Delete_Row.setText("Zeile l\u00f6schen");
        jMenuItem_Delete_Row.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem_Delete_RowActionPerformed(evt);
            }
        });

        jPopupMenu_Table.add(jMenuItem_Delete_Row);

        // setModal(true) runs after super(parent, modal), so the dialog is modal whatever was
        // passed. Because of this, setVisible(true) blocks the caller until the dialog is hidden.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Meltadex - Variablen");
        setFocusable(false);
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

        jTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Both press and release are routed to the same handler because isPopupTrigger is true on
        // press on some platforms and on release on others.
        jTable.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jTableMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jTableMousePressed(evt);
            }
        });

        jScrollPane1.setViewportView(jTable);

        jButton_Neuer_Eingang.setText("Neuer Eingang");
        jButton_Neuer_Eingang.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Input rows get prefix S, output rows Q and local rows M, each typed digital with
                // an empty remark.
                insert_in_group(0, new_symbol("S"), "digital", "");
            }
        });

        jButton_Neuer_Ausgang.setText("Neuer Ausgang");
        jButton_Neuer_Ausgang.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                insert_in_group(1, new_symbol("Q"), "digital", "");
            }
        });

        jButton_Neue_Lokale.setText("Neue lokale Variable");
        jButton_Neue_Lokale.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                insert_in_group(2, new_symbol("M"), "digital", "");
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
                        .addComponent(jButton_Neuer_Eingang)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton_Neuer_Ausgang)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton_Neue_Lokale))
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
                    .addComponent(button_quit)
                    .addComponent(jButton_Neuer_Eingang)
                    .addComponent(jButton_Neuer_Ausgang)
                    .addComponent(jButton_Neue_Lokale))
                .addContainerGap())
        );
        pack();
    }

	/**
	 * Hides rather than disposes, so the caller can still read the flag and the rows once the
	 * modal setVisible returns.
	 */
	private void button_okayActionPerformed(java.awt.event.ActionEvent evt) {
		closed_by_okay = true;
		setVisible(false);
	}

	private void button_quitActionPerformed(java.awt.event.ActionEvent evt) {
		closed_by_okay = false;
		setVisible(false);
	}

	private void jMenuItem_Delete_RowActionPerformed(java.awt.event.ActionEvent evt) {
		Object[] options =  {"Ja", "Nein"};
		// With custom options, the returned index 0 ("Ja") equals YES_OPTION. Closing the question
		// window returns -1, and nothing is deleted.
		int n = JOptionPane.showOptionDialog(	this,
												"Soll die Variable wirklich gel\u00f6scht werden?",
												 "L\u00f6schen einer Variable",
												 JOptionPane.YES_NO_OPTION,
												 JOptionPane.QUESTION_MESSAGE,
												 null,
												 options,
												 options[0]);
		// Read after the question is answered; SINGLE_SELECTION means at most one row, and -1
		// means none.
		int row = jTable.getSelectedRow();
		if (n == JOptionPane.YES_OPTION && row != -1){
			// Ends an open edit before the removal, so the editor's value is committed while its
			// row index is still valid rather than after rows shift.
			if (jTable.isEditing()) jTable.getCellEditor().stopCellEditing();
			DefaultTableModel table_daten = (DefaultTableModel)jTable.getModel();
			table_daten.removeRow(row);
			renumber();
		}
	}

	private void jTableMousePressed(java.awt.event.MouseEvent evt) {
		// Selects the row under the pointer before showing the menu, so the delete acts on the row
		// that was right-clicked; clicks below the last row show no menu.
		if (evt.isPopupTrigger()) {
			int row = jTable.rowAtPoint(evt.getPoint());
			int column = jTable.columnAtPoint(evt.getPoint());
			if (row == -1) return;
			if (!jTable.isRowSelected(row))
				jTable.changeSelection(row, column, false, false);
			jPopupMenu_Table.show(evt.getComponent(),evt.getX(),evt.getY());
		}
	}

    /**
     * All components are created in initComponents, which the constructor calls before it touches
     * jTable.
     */
    private javax.swing.JButton button_okay;
    private javax.swing.JButton button_quit;
    private javax.swing.JButton jButton_Neuer_Eingang;
    private javax.swing.JButton jButton_Neuer_Ausgang;
    private javax.swing.JButton jButton_Neue_Lokale;
    private javax.swing.JMenuItem jMenuItem_Delete_Row;
    private javax.swing.JPopupMenu jPopupMenu_Table;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable;

}
