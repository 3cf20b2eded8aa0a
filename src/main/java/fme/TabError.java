package fme;

/**
 * A cell of a table that failed a check: row and column are model indexes.
 */
class TabError
{
	int row ;
	int col ;
	CBTabela tab ;

	TabError(int row, int col, CBTabela tab)
	{
		this.row = row ;
		this.col = col ;
		this.tab = tab ;
	}

	/**
	 * The message from a template: %L is the line (from 1) and %T the column title; CHValid_Msg
	 * fills in %o. Only required cells left empty are reported (isIncompletAll), so the
	 * first template is the one that applies.
	 */
	String msg(String incompleto, String nao_aplica)
	{
		String titulo = tab.cols[col].title == null ? tab.cols[col].col_tag : tab.cols[col].title ;
		return incompleto.replace("%L", "" + (row + 1)).replace("%T", titulo.replaceAll("<br>", " ").replaceAll("<[^>]*>", "").trim()) ;
	}
}
