/*
 * Holds one document-button field from the AccaoImplementar0 page and reports an error when that
 * field is empty.
 */
package fme;

 class CBRegisto_botao extends CBRegisto
{
	Frame_AccaoImplementar0 PAG = null;
	
	public String getPagina () {return "AccaoImplementar0";}
	
	CBRegisto_botao()
	{
		tag = "AccaoImplementar0";

		PAG = (Frame_AccaoImplementar0 ) fmeFrame.Paginas.getPage ( "AccaoImplementar0" );
		if ( PAG == null )  
			return;

		started = true;		
		Campos.add ( new CHCampo_DocButton("botaoAnexo", PAG.getJButtonAnexo(), this) );

	}

	CHValid_Grp validar( CHValid_Grp err_list)
	{
		if  ( err_list == null ) err_list = new CHValid_Grp( this, " Diagnóstico do Sector" );
		// extract is called before getByName is consulted, so the check sees whatever extract has
		// loaded.
		extract();
		
		if ( getByName("botaoAnexo").isEmpty() ) err_list.add_msg( new CHValid_Msg( "botaoAnexo", "Estudo - %o") );
		return err_list;
	}
}
