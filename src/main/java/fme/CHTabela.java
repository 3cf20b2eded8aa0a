/*
 * Adapts a CBTabela to a JTable. start binds this model and hides columns. Cells are read and
 * written through tab's getColValue and setColValue, and the set_col methods give shown columns
 * their width, alignment and combo editors. A typed value is normalized and checked by its
 * column's CFType before it is stored, and a stored change marks CBData dirty.
 */
package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Shows a CBTabela in its JTable_Tip. Column numbers are model indexes; columns that are not
 * visible have no view column. A typed cell is checked with its column's type.
 */
class CHTabela extends AbstractTableModel
{
	private static final long serialVersionUID = 1L;
	CBTabela tab ;
	JTable j ;
	int width ;

	void start(CBTabela tab, JTable_Tip j)
	{
		this.tab = tab ;
		this.j = j ;
		// Runs before setModel so an open editor is cancelled, not committed into the new model.
		__garbage_stop_editing() ;
		j.setAutoCreateColumnsFromModel(true) ;
		j.setModel(this) ;
		// Switched off once the columns exist, so a later structure change does not rebuild them
		// and show hidden ones.
		j.setAutoCreateColumnsFromModel(false) ;
		// Removed from the last index down: before a removal every column left of c is still in
		// place, so view index c is still model column c.
		for (int c = tab.cols.length - 1 ; c >= 0 ; c--)
			if (! tab.cols[c].visible)
				j.removeColumn(j.getColumnModel().getColumn(c)) ;
		j.setAutoResizeMode(JTable.AUTO_RESIZE_OFF) ;
		j.getTableHeader().setReorderingAllowed(false) ;
	}

	public int getRowCount()
	{
		return tab.dados.size() ;
	}

	public int getColumnCount()
	{
		return tab.cols.length ;
	}

	public String getColumnName(int c)
	{
		String t = tab.cols[c].title == null ? "" : tab.cols[c].title ;
		// A title already in html is kept; any other, null included, is centred, e.g. "Ano"
		// becomes "<html><center>Ano</center></html>".
		return t.startsWith("<html>") ? t : "<html><center>" + t + "</center></html>" ;
	}

	public Class<?> getColumnClass(int c)
	{
		return tab.cols[c].is_check ? Boolean.class : String.class ;
	}

	public boolean isCellEditable(int row, int c)
	{
		return tab.cols[c].editable ;
	}

	public Object getValueAt(int row, int c)
	{
		String v = tab.getColValue(c, row) ;
		return tab.cols[c].is_check ? Boolean.valueOf(v.equals("1")) : v ;
	}

	public void setValueAt(Object o, int row, int c)
	{
		// A tick gives "1", an untick "0", null gives "", and any other value its trimmed text,
		// e.g. " 12 " gives "12".
		String v = (o instanceof Boolean) ? (((Boolean) o) ? "1" : "0") : (o == null ? "" : o.toString().trim()) ;
		CFType tipo = tab.cols[c].tipo ;
		if (tipo != null)
		{
			v = tipo.normaliza(v) ;
			// An invalid value shows the type's error and returns, so the cell keeps its old
			// value.
			if (! tipo.valida(v))
			{
				_lib.erro(tipo.erro(v)) ;
				return ;
			}
		}
		// An unchanged value is neither written nor marks the data dirty.
		if (v.equals(tab.getColValue(c, row)))
			return ;
		tab.setColValue(tab.cols[c].col_tag, row, v) ;
		CBData.setDirty() ;
	}

	// the view column of model column c, null when it is hidden
	TableColumn coluna(int c)
	{
		for (int i = 0 ; i < j.getColumnCount() ; i++)
			if (j.getColumnModel().getColumn(i).getModelIndex() == c)
				return j.getColumnModel().getColumn(i) ;
		return null ;
	}

	void set_col(int c, double w, String align)
	{
		TableColumn tc = coluna(c) ;
		if (tc == null)
			return ;
		// w is a share of width: w 0.25 with width 600 gives 150 px.
		tc.setPreferredWidth((int) (w * width)) ;
		DefaultTableCellRenderer r = new DefaultTableCellRenderer() ;
		r.setHorizontalAlignment("C".equals(align) ? SwingConstants.CENTER : "R".equals(align) ? SwingConstants.RIGHT : SwingConstants.LEFT) ;
		tc.setCellRenderer(r) ;
	}

	void set_col_text(int c, double w, String align)
	{
		set_col(c, w, align) ;
	}

	// a check box: "1" ticked, "0" not
	void set_col_check(int c, double w)
	{
		tab.cols[c].is_check = true ;
		TableColumn tc = coluna(c) ;
		if (tc != null)
			tc.setPreferredWidth((int) (w * width)) ;
	}

	// a list of the table's designations (column d)
	void set_col_comboS(int c, double w, String align, CTabela t, int d, int popup)
	{
		SteppedComboBox cb = combo(c, w, align, popup) ;
		if (cb == null)
			return ;
		// The leading "" lets a cell be cleared; after it comes column d of every row of t,
		// unfiltered.
		cb.addItem("") ;
		for (String[] r : t.data_table)
			cb.addItem(r[d]) ;
		coluna(c).setCellEditor(new DefaultCellEditor(cb)) ;
	}

	// a list filled on each edit by the owning table, for the row edited
	void set_col_comboF(int c, double w, String align, final CTabela t, int d, int popup)
	{
		final SteppedComboBox cb = combo(c, w, align, popup) ;
		if (cb == null)
			return ;
		coluna(c).setCellEditor(new DefaultCellEditor(cb)
		{
			private static final long serialVersionUID = 1L;

			public Component getTableCellEditorComponent(JTable table, Object value, boolean sel, int row, int col)
			{
				// Only these two tables refill the list for the edited row; for any other table
				// the list is left as it is.
				if (t == CTabelas.Freguesias)
					tab._filter_populate_freguesias(cb, row) ;
				else if (t == CTabelas.N_Local)
					tab._populate_n_local(cb, row) ;
				return super.getTableCellEditorComponent(table, value, sel, row, col) ;
			}
		}) ;
	}

	// a list of codes (column d), each shown with its designation
	void set_col_comboD(int c, double w, String align, final CTabela t, final int d, int popup)
	{
		SteppedComboBox cb = combo(c, w, align, popup) ;
		if (cb == null)
			return ;
		cb.addItem("") ;
		for (String[] r : t.data_table)
			cb.addItem(r[d]) ;
		cb.setRenderer(new DefaultListCellRenderer()
		{
			private static final long serialVersionUID = 1L;

			public Component getListCellRendererComponent(JList l, Object v, int i, boolean sel, boolean foco)
			{
				// An empty item stays blank; a code shows as the code, " - " and its designation
				// from t.lookup, which gives "" when the code is unknown.
				String s = (v == null || v.toString().length() == 0) ? "" : v + " - " + t.lookup(d, v.toString(), t.dCol) ;
				return super.getListCellRendererComponent(l, s, i, sel, foco) ;
			}
		}) ;
		coluna(c).setCellEditor(new DefaultCellEditor(cb)) ;
	}

	SteppedComboBox combo(int c, double w, String align, int popup)
	{
		// A hidden column gets no editor: null makes the set_col_combo callers return.
		if (coluna(c) == null)
			return null ;
		set_col(c, w, align) ;
		SteppedComboBox cb = new SteppedComboBox() ;
		cb.setPopupWidth(popup) ;
		return cb ;
	}

	// an open edit is dropped, so it is not written back into a cleared cell
	void __garbage_stop_editing()
	{
		if (j.isEditing())
			j.getCellEditor().cancelCellEditing() ;
	}
}
