package fme;

import java.util.Arrays;
import java.util.Vector;

/**
 * A table: rows of strings (dados), one per column of cols, shown by handler in a JTable_Tip.
 */
class CBTabela extends XMLDataHandler
{
	CHTabColModel[] cols = new CHTabColModel[0] ;
	Vector dados = new Vector() ;
	CHTabela handler = null ;
	GroupableTableHeaderUI ui = null ;
	int keyCol = -1 ;
	int ordCol = -1 ;
	int idx_xml = -1 ;
	boolean force_xml = false ;
	boolean started = false ;

	public String getPagina()
	{
		return "" ;
	}

	String[] nova_linha()
	{
		String[] row = new String[cols.length] ;
		Arrays.fill(row, "") ;
		return row ;
	}

	// n empty rows
	void init_dados(int n)
	{
		dados = new Vector() ;
		for (int i = 0 ; i < n ; i++)
			dados.add(nova_linha()) ;
		if (handler != null)
			handler.fireTableDataChanged() ;
	}

	void init_handler(JTable_Tip j)
	{
		init_handler(new CHTabela(), j) ;
	}

	void init_handler(CHTabela h, JTable_Tip j)
	{
		handler = h ;
		h.start(this, j) ;
	}

	// -1 when absent
	int getColIndex(String col)
	{
		for (int i = 0 ; i < cols.length ; i++)
			if (cols[i].col_tag.equals(col))
				return i ;
		return -1 ;
	}

	String getColValue(String col, int row)
	{
		return getColValue(getColIndex(col), row) ;
	}

	String getColValue(int col, int row)
	{
		if (col < 0 || row < 0 || row >= dados.size())
			return "" ;
		String[] r = (String[]) dados.elementAt(row) ;
		return (col >= r.length || r[col] == null) ? "" : r[col] ;
	}

	/**
	 * on_update runs only when the value changes, so updates that set other columns end.
	 */
	void setColValue(String col, int row, String v)
	{
		int c = getColIndex(col) ;
		if (c < 0 || row < 0 || row >= dados.size())
			return ;
		if (v == null)
			v = "" ;
		String old = getColValue(c, row) ;
		if (old.equals(v))
			return ;
		((String[]) dados.elementAt(row))[c] = v ;
		on_update(col, row, v, old) ;
		if (handler != null)
			handler.j.repaint() ;
	}

	// a cell changed
	void on_update(String col, int row, String v, String old)
	{
	}

	// the fixed label column and the numbering column do not count; an unticked box is empty
	boolean isRowEmpty(int row)
	{
		for (int c = 0 ; c < cols.length ; c++)
		{
			String v = getColValue(c, row) ;
			if (c != keyCol && c != ordCol && v.length() > 0 && ! (cols[c].is_check && v.equals("0")))
				return false ;
		}
		return true ;
	}

	boolean isEmpty()
	{
		for (int i = 0 ; i < dados.size() ; i++)
			if (! isRowEmpty(i))
				return false ;
		return true ;
	}

	// the required ('R' in mask) cells of a row left empty; null for an empty row or none missing
	TabError[] isIncompletAll(int row, String mask)
	{
		if (isRowEmpty(row))
			return null ;
		Vector<TabError> e = new Vector<TabError>() ;
		for (int c = 0 ; c < mask.length() && c < cols.length ; c++)
			if (mask.charAt(c) == 'R' && getColValue(c, row).trim().length() == 0)
				e.add(new TabError(row, c, this)) ;
		return e.isEmpty() ? null : e.toArray(new TabError[0]) ;
	}

	// no value is repeated in the column
	boolean isUnique(String col)
	{
		Vector<String> vistos = new Vector<String>() ;
		for (int i = 0 ; i < dados.size() ; i++)
		{
			String v = getColValue(col, i) ;
			if (v.length() > 0 && vistos.contains(v))
				return false ;
			vistos.add(v) ;
		}
		return true ;
	}

	double getSum(String col)
	{
		double s = 0 ;
		for (int i = 0 ; i < dados.size() ; i++)
			s += _lib.to_double(getColValue(col, i)) ;
		return s ;
	}

	// numbers the rows that hold something in the column ordCol
	void numerar()
	{
		if (ordCol < 0)
			return ;
		int n = 0 ;
		for (int i = 0 ; i < dados.size() ; i++)
			((String[]) dados.elementAt(i))[ordCol] = isRowEmpty(i) ? "" : "" + (++n) ;
		if (handler != null)
			handler.j.repaint() ;
	}

	// Insert: an empty row below the selected one
	boolean on_ins_row()
	{
		int r = handler.j.getSelectedRow() ;
		r = (r < 0) ? dados.size() : r + 1 ;
		dados.insertElementAt(nova_linha(), r) ;
		handler.fireTableRowsInserted(r, r) ;
		return true ;
	}

	// Delete: removes the selected row
	boolean on_del_row()
	{
		int r = handler.j.getSelectedRow() ;
		if (r < 0)
			return false ;
		handler.__garbage_stop_editing() ;
		dados.removeElementAt(r) ;
		handler.fireTableRowsDeleted(r, r) ;
		numerar() ;
		CBData.setDirty() ;
		return true ;
	}

	// Ctrl+Insert: a copy of the selected row below it
	boolean on_copy_row()
	{
		int r = handler.j.getSelectedRow() ;
		if (r < 0)
			return false ;
		handler.__garbage_stop_editing() ;
		dados.insertElementAt(((String[]) dados.elementAt(r)).clone(), r + 1) ;
		handler.fireTableRowsInserted(r + 1, r + 1) ;
		numerar() ;
		CBData.setDirty() ;
		return true ;
	}

	// empties every cell through setColValue, so what depends on them follows
	public void clear()
	{
		if (handler != null)
			handler.__garbage_stop_editing() ;
		for (int i = 0 ; i < dados.size() ; i++)
			for (int c = 0 ; c < cols.length ; c++)
				setColValue(cols[c].col_tag, i, "") ;
		idx_xml = -1 ;
	}

	// the combo editors of columns over CTabelas.Freguesias and CTabelas.N_Local fill their list here
	void _filter_populate_freguesias(SteppedComboBox combo, int row)
	{
	}

	void _populate_n_local(SteppedComboBox combo, int row)
	{
	}

	// one Reg per row; tables with fixed rows keep every row so the rows keep their places
	public String xmlPrint()
	{
		String xml = "\n" ;
		for (int i = 0 ; i < dados.size() ; i++)
		{
			if (isRowEmpty(i) && ! (handler instanceof CHTabQuadro))
				continue ;
			xml += "<Reg>\n" ;
			for (int c = 0 ; c < cols.length ; c++)
				if (cols[c].xml && getColValue(c, i).length() > 0)
					xml += "<" + cols[c].col_tag + ">" + xmlText(getColValue(c, i)) + "</" + cols[c].col_tag + ">\n" ;
			xml += "</Reg>\n" ;
		}
		return xml ;
	}

	public void xmlBegin(String path)
	{
		if (! path.endsWith("/Reg"))
			return ;
		idx_xml++ ;
		while (idx_xml >= dados.size())
			dados.add(nova_linha()) ;
		if (handler != null)
			handler.fireTableDataChanged() ;
	}

	public void xmlValue(String path, String tag, String v)
	{
		if (idx_xml >= 0)
			setColValue(tag, idx_xml, v) ;
	}
}
