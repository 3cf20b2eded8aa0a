/*
 * Holds the entity-type choice and switches the program configuration to match it. Three
 * mount_config variants do the same steps: set the scope and component codes in CBData, reload the
 * config files, rename labels, and show the plan's date fields. They then reset both eligibility
 * lists and write the entity letter into the group row. mount_config instead reconfigures from the
 * group and parameter configs.
 */
package fme;

class CBRegisto_Params extends CBRegisto
{
    public String getPagina ()
    {
    	return "Params" ;
    }

	Frame_Params PAG = null ;
	public boolean fullForm = false ; 
   
	// constructor
	CBRegisto_Params()
	{
		// page tag
		tag = "Params" ;
		
		PAG = (Frame_Params) fmeFrame.Paginas.getPage(tag) ;
		if (PAG == null) return ;
		started = true ;

		// Values "1", "2" and "3" follow the order the Gestora, Parceira and Financeira boxes are
		// added; the dummy box allows no choice.
		CHCampo_Opt entidade = new CHCampo_Opt("entidade", new String[] {"1", "2", "3"}, this) ;
		entidade.addComponent(PAG.getJCheckBox_Gestora()) ;
		entidade.addComponent(PAG.getJCheckBox_Parceira()) ;
		entidade.addComponent(PAG.getJCheckBox_Financeira()) ;
		entidade.dummy = PAG.jCheckBox_Entidade_Clear ;
		Campos.add(entidade) ;
	}
	
	public boolean isGestora ()
	{
		return getByName("entidade").getStringValue().equals("1") ;
	}

	/**
	 * Every field change repaints the page.
	 */
	void on_update (String tag)
	{
		PAG.repaint() ;
	}

	void mount_config ()
	{
		String config = null ;

		//	 mount the config
		if (CBData.Grupo.started)
		{
			// reconfigure
			fmeMain.frame.reconfig(new String[] {CBData.cfg_grupo, CBData.cfg_param, config}) ;
		}
		else
		{
			// reconfigure
			fmeMain.frame.reconfig(new String[] {CBData.cfg_param, config}) ;
		}

		// While a file is being read, the page selection is skipped.
		if (! CBData.reading_xml)
		{
			fmeMain.frame.select_page("Params") ;
		}
	}
	
	void mount_config_2 (boolean novo)
	{
		String[] config = {"cfg-default.xml", "cfg-gestora.xml", "fme-gestora.xml"} ;
		
		CBData.ambito = "TG" ;
		CBData.componente = "41G" ;
		
		fmeMain.frame.reconfig(config) ;
		fmeMain.frame.select_page(1) ;
		
		CBData.updateNames("Gestora da Parceria", "Gestora"); 
		
		Frame_IdPromotor promotor = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor") ;
		promotor.set_params_local() ;
		
		Frame_PlanoDemonstracao plano = (Frame_PlanoDemonstracao) fmeFrame.Paginas.getPage("PlanoDemonstracao") ;
		
		plano.jLabel_Calendar.setVisible(true) ;
		plano.getJTextField_Inicio().setVisible(true) ;
		plano.jLabel_Inicio.setVisible(true) ;
		plano.jLabel_InicioFmt.setVisible(true) ;
		plano.getJTextField_Fim().setVisible(true) ;
		plano.jLabel_Fim.setVisible(true) ;
		plano.jLabel_FimFmt.setVisible(true) ;
		
		CBData.eleg1.clear() ;
		CBData.eleg1.newList(CTabelas.ElegProm) ;
		
		CBData.ElegProm2.clear() ;
		CBData.ElegProm2.refresh() ;
		
		// A new file gets fileira set to "G"; on_update runs in both cases so dependent state
		// follows the stored letter, including on a loaded file.
		if (novo)
		{
			CBData.Grupo.setColValue("fileira", fmeMain.n_grupo, "G") ;
		}
		CBData.Grupo.on_update("fileira", fmeMain.n_grupo, "G", "") ;
		
	}
	
	// Parceria
	void mount_config_3 (boolean novo)
	{
		// Same steps as mount_config_2, with the partnership files, codes "TP" and "41P", and
		// fileira "P".
		String[] config = {"cfg-default.xml", "cfg-parceria.xml", "fme-parceria.xml"} ;
		
		CBData.ambito = "TP" ;
		CBData.componente = "41P" ;
		
		fmeMain.frame.reconfig(config) ;
		fmeMain.frame.select_page(1) ;
		
		CBData.updateNames("Parceira", "Parceira"); 
		
		Frame_IdPromotor promotor = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor") ;
		promotor.set_params_local() ;
		
		Frame_PlanoDemonstracao plano = (Frame_PlanoDemonstracao) fmeFrame.Paginas.getPage("PlanoDemonstracao") ;
		
		plano.jLabel_Calendar.setVisible(true) ;
		plano.getJTextField_Inicio().setVisible(true) ;
		plano.jLabel_Inicio.setVisible(true) ;
		plano.jLabel_InicioFmt.setVisible(true) ;
		plano.getJTextField_Fim().setVisible(true) ;
		plano.jLabel_Fim.setVisible(true) ;
		plano.jLabel_FimFmt.setVisible(true) ;
		
		CBData.eleg1.clear() ;
		CBData.eleg1.newList(CTabelas.ElegProm) ;
		
		CBData.ElegProm2.clear() ;
		CBData.ElegProm2.refresh() ;
		
		if (novo)
		{
			CBData.Grupo.setColValue("fileira", fmeMain.n_grupo, "P") ;
		}
		CBData.Grupo.on_update("fileira", fmeMain.n_grupo, "P", "") ;
		
	}
	
	// Financiadora
	void mount_config_4 (boolean novo)
	{
		// Same steps again, with the financing files, codes "TF" and "41F", and fileira "F".
		String[] config = {"cfg-default.xml", "cfg-financiadora.xml", "fme-financiadora.xml"} ;
		
		CBData.ambito = "TF" ;
		CBData.componente = "41F" ;
		
		fmeMain.frame.reconfig(config) ;
		fmeMain.frame.select_page(1) ;
		
		CBData.updateNames("Financeira", "Financeira"); 
		
		Frame_IdPromotor promotor = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor") ;
		promotor.set_params_local() ;

		Frame_PlanoDemonstracao plano = (Frame_PlanoDemonstracao) fmeFrame.Paginas.getPage("PlanoDemonstracao") ;
		
		plano.jLabel_Calendar.setVisible(true) ;
		plano.getJTextField_Inicio().setVisible(true) ;
		plano.jLabel_Inicio.setVisible(true) ;
		plano.jLabel_InicioFmt.setVisible(true) ;
		plano.getJTextField_Fim().setVisible(true) ;
		plano.jLabel_Fim.setVisible(true) ;
		plano.jLabel_FimFmt.setVisible(true) ;
		
		CBData.eleg1.clear() ;
		CBData.eleg1.newList(CTabelas.ElegProm) ;
		
		CBData.ElegProm2.clear() ;
		CBData.ElegProm2.refresh() ;
		
		if (novo)
		{
			CBData.Grupo.setColValue("fileira", fmeMain.n_grupo, "F") ;
		}
		CBData.Grupo.on_update("fileira", fmeMain.n_grupo, "F", "") ;
		
	}
	
	/**
	 * No checks; the list comes back unchanged, null included.
	 */
	CHValid_Grp validar (CHValid_Grp err_list)
	{
		return err_list ;
	}

}
