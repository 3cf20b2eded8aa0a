package fme;

/**
 * A table with fixed rows: no row is added or removed, and each row may be made read-only.
 */
class CHTabQuadro extends CHTabela
{
	private static final long serialVersionUID = 1L;
	boolean[] row_editable = new boolean[0] ;

	// every row editable
	void start_rows()
	{
		row_editable = new boolean[tab.dados.size()] ;
		java.util.Arrays.fill(row_editable, true) ;
	}

	public boolean isCellEditable(int row, int c)
	{
		return super.isCellEditable(row, c) && row < row_editable.length && row_editable[row] ;
	}
}
