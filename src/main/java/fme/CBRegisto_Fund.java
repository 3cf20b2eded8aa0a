/*
 * Binds the single justification text area on the RentabOp3 page, saved under the
 * FundamentacaoValores tag. Validation requires it to be filled.
 */
package fme;

class CBRegisto_Fund extends CBRegisto
{
	public String getPagina ()
	{
    	return "RentabOp3" ;
    }

	Frame_RentabOp3 PAG = null ;
	
	// Constructor
	CBRegisto_Fund ()
	{
		// page name
		tag = "FundamentacaoValores" ;

		// connect to page
		PAG = (Frame_RentabOp3) fmeFrame.Paginas.getPage("RentabOp3") ;
		if (PAG == null) return ;
		started = true ;
		
		// add custom fields
		Campos.add(new CHCampo_TextArea("fund", PAG.getJTextArea_RentabOp22(), this)) ;
	}
	
	void on_update (String tag)
	{
	}

	//
	// Validation
	//
	CHValid_Grp validar (CHValid_Grp err_list)
	{
		if (err_list == null)
		{
			err_list = new CHValid_Grp(this, "Fundamentação") ;
		}

		// check
		if (getByName("fund").isEmpty())
		{
			err_list.add_msg(new CHValid_Msg("fund", "Fundamentação dos valores previsionais e respectiva evolução - %o")) ; 
		}

		return err_list ;
	}
	
}
