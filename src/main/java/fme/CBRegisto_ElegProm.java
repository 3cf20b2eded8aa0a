package fme;

/**
 * The promoter's eligibility conditions (page "Eleg1"). Each row letter of the list's table has a
 * field named prefix_letter, such as "eleg_a". CBRegisto_Params rebuilds the list with newList
 * when the configuration changes.
 */
class CBRegisto_ElegProm extends CBRegisto
{
	static final String prefix = "eleg" ;

	public String getPagina ()
	{
		return "Eleg1" ;
	}

	Frame_Eleg2 PAG = null ;
	ElegList mostra = null ;
	String pag = null ;
	CTabela tabela = CTabelas.ElegProm ;

	String reg_letra ;
	String reg_valor ;

	// constructor
	CBRegisto_ElegProm()
	{
		pag = "Eleg1" ;
		tag = "ElegProm" ;

		// ligacao a pagina
		PAG = (Frame_Eleg2) fmeFrame.Paginas.getPage(pag) ;
		if (PAG == null) return ;
		started = true ;

		mostra = new ElegList (this, tabela, PAG.getjPanel_Promotor(), PAG.get_promotor_top(), prefix, 14, 610, 188, 63) ;
		refresh() ;
	}

	/**
	 * Builds the list again from t, for the current ambito, with empty answers.
	 */
	void newList (CTabela t)
	{
		if (PAG == null) return ;
		tabela = t ;
		mostra.newList (t) ;
		refresh() ;
	}

	/**
	 * Re-lays out the list, then resizes the promoter panel to the list height and number of
	 * notes.
	 */
	void refresh()
	{
		mostra.refresh (PAG.get_promotor_top()) ;
		PAG.jLabel_Notas.setText ("<html>" + mostra.notas + "</html>") ;
		PAG.set_promotor_size (mostra.height, mostra.n_notas) ;
	}

	// print to xml
	public String xmlPrint()
	{
		String xml = "" ;

		for (int i = 0 ; i < tabela.data_table.size() ; i++)
		{
			String letra = tabela.data_table.elementAt(i)[0] ;
			CHCampo fld = getByName (prefix + "_" + letra) ;
			if (fld != null)
			{
				xml += "<Reg>\n" ;
				xml += "<n_ordem>" + Integer.toString(i+1) + "</n_ordem>\n" ;
				xml += "<simbolo>" + letra + ")" + "</simbolo>\n" ;
				xml += "<valor>" + fld.getStringValue() + "</valor>\n" ;
				xml += "</Reg>\n" ;
			}
		}
		return xml ;
	}

	// read from xml
	public void xmlBegin(String tag)
	{
	}

	public void xmlValue(String path, String tag, String v)
	{
		if (tag.equals("simbolo"))
		{
			reg_letra = v.substring(0, v.length() - 1) ;
		}
		if (tag.equals("valor"))
		{
			reg_valor = v ;
		}
	}

	public void xmlEnd(String tag)
	{
		if (! tag.endsWith("ElegProm/Reg"))
		{
			return ;
		}
		CHCampo opt = getByName (prefix + "_" + reg_letra) ;
		if (opt != null)
		{
			opt.setStringValue(reg_valor) ;
		}
	}

	void on_update(String tag)
	{
	}

	//
	// Validation
	//
	CHValid_Grp validar (CHValid_Grp err_list)
	{
		if (err_list == null)
		{
			err_list = new CHValid_Grp(this, "Condições de Elegibilidade do Promotor") ;
		}

		extract() ;

		for (int i = 0 ; i < tabela.data_table.size() ; i++)
		{
			String letra = tabela.data_table.elementAt(i)[0] ;
			CHCampo_Opt opt = (CHCampo_Opt) getByName (prefix + "_" + letra) ;
			// Only the rows shown for the current ambito are required.
			if (opt != null && opt.jcomps.elementAt(0).isVisible())
			{
				if (opt.isEmpty())
				{
					err_list.add_msg(new CHValid_Msg(prefix + "_" + letra, "Alínea " + letra + ") - %o")) ;
				}
			}
		}

		return err_list ;
	}

}
