package fme;

/**
 * One validation message, about a field (tag) or a table cell (row, col).
 */
class CHValid_Msg
{
	static final String OBRIGATORIO = "preenchimento obrigatório" ;

	String tag ;
	String msg ;
	int row = -1 ;
	int col = -1 ;

	CHValid_Msg(String tag, String msg)
	{
		this.tag = tag ;
		this.msg = preenche(msg) ;
	}

	CHValid_Msg(String tag, String msg, int row, int col)
	{
		this(tag, msg) ;
		this.row = row ;
		this.col = col ;
	}

	CHValid_Msg(TabError e)
	{
		this(e, "Linha %L: %T - %o") ;
	}

	CHValid_Msg(TabError e, String msg)
	{
		this(e.tab.cols[e.col].col_tag, e.msg(msg, msg), e.row, e.col) ;
	}

	static String preenche(String msg)
	{
		return msg.replace("%o", OBRIGATORIO) ;
	}
}
