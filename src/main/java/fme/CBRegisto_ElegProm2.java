/*
 * Shows the promoter eligibility declarations and saves them. Its option fields are created by an
 * ElegList built from the Declara2 table, each named prefix, underscore and the row letter. Saving
 * writes one Reg per declared letter. Loading gathers simbolo and valor as the parser reports
 * them, then applies the pair when the Reg element closes. Validation requires an answer only for
 * options whose first component is visible.
 */
package fme;

class CBRegisto_ElegProm2 extends CBRegisto
{
	static final String prefix = "prom" ;

	public String getPagina ()
	{
    	return "Eleg2" ;
    }

	Frame_Eleg2 PAG = null ;
	ElegList mostra = null ;
	String pag = null ;

	String reg_letra ;
	String reg_valor ;

	// constructor
	CBRegisto_ElegProm2()
	{
		// page name
		pag = "Eleg2" ;
		tag = "ElegProm2" ;
		
		// ligacao a pagina
		PAG = (Frame_Eleg2) fmeFrame.Paginas.getPage(pag) ;
		if (PAG == null) return ;
		started = true ;

		// cria campo
		mostra = new ElegList (this, CTabelas.Declara2, PAG.getjPanel_Promotor(), PAG.get_promotor_top(), prefix, 14, 610, 188, 63) ;
		refresh() ;
	}
	
	/**
	 * Rebuilds the list at the panel's current top, then sizes the panel from the list's height
	 * and note count and shows the notes as HTML.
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
		
		// Letters with no matching field are skipped, but n_ordem keeps the 1-based table
		// position. For example, letter "a" at index 0 is written as n_ordem 1, simbolo "a)".
		for (int i = 0 ; i < CTabelas.Declara2.data_table.size() ; i++)
		{
			String letra = CTabelas.Declara2.data_table.elementAt(i)[0] ;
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
			// Drops the last character, so "a)" gives "a"; an empty value would make substring
			// throw.
			reg_letra = v.substring(0, v.length() - 1) ;
		}
		if (tag.equals("valor"))
		{
			reg_valor = v ;
		}
	}

	public void xmlEnd(String tag)
	{
		// reg_letra and reg_valor survive between Reg blocks, so a block without one of the tags
		// reuses the previous value.
		if (! tag.endsWith("ElegProm2/Reg"))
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
			err_list = new CHValid_Grp(this, "Condições de Elegibilidade da Operação") ;
		}
		
		// extract
		extract() ;
		
		// check um a um
		for (int i = 0 ; i < CTabelas.Declara2.data_table.size() ; i++)
		{
			String letra = CTabelas.Declara2.data_table.elementAt(i)[0] ;
			CHCampo_Opt opt = (CHCampo_Opt) getByName (prefix + "_" + letra) ;
			// The cast assumes every prom_ field is an option field; hidden options are not
			// required.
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
