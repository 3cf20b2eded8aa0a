/*
 * Binds the synergy section of the Beneficiario page to a free-text description and a yes/no
 * option whose two checkboxes store "1" or "0", and checks both. Both constructors end in
 * initialize, which needs PAG set beforehand.
 */
package fme;

class CBRegisto_Sinergia extends CBRegisto
{
	
	Frame_Beneficiario PAG = null;
	
	String pag = "Beneficiario";
	public String getPagina () {return pag;}
	
	CBRegisto_Sinergia()
	{
		tag = "Sinergia_R";

		// If the page is not registered, the record returns early, stays unstarted and gets no
		// fields.
		PAG = (Frame_Beneficiario) fmeFrame.Paginas.getPage ( pag );
		if ( PAG == null )  
			return;

		started = true;		
		initialize();
	}

	CBRegisto_Sinergia( Frame_Beneficiario page ) 
	{
		PAG = page;
		initialize();
	}
	void initialize ()
	{
		started = true;
		String opt1[] = { "1", "0"};
		Campos.add( new CHCampo_TextArea	( "descSinergia", PAG.getJTextArea_SinergiaDesc(), this ) );
		CHCampo_Opt tc = new CHCampo_Opt ( "tem_sinergia", opt1,  this );
		tc.addComponent( PAG.getJCheckBox_Sinergia_Sim() );
		tc.addComponent( PAG.getJCheckBox_Sinergia_Nao() );
		tc.dummy = PAG.jCheckBox_Sinerg_Clear;
		Campos.add( tc );
	}
	void on_update( String tag ) {}

	 CHValid_Grp  validar( CHValid_Grp err_list, String err_text  )
	 {
         if  ( err_list == null ) err_list = new CHValid_Grp( this, "Sinergias" );
         if ( getByName("tem_sinergia").isEmpty() ) err_list.add_msg( new  CHValid_Msg("tem_sinergia", "Sinergia - %o") );
         // The description is required only when the option, read through CBData.Sinergia_R, holds
         // "1".
         if ( CBData.Sinergia_R.getByName("tem_sinergia").v.equals("1") && getByName("descSinergia").isEmpty() ) err_list.add_msg( new  CHValid_Msg("tem_sinergia", "Descrição da sinergia - %o"));
         return err_list;
     }

}
