/*
 * Handles the environmental-benefit section, which lives on the RentabOp4 page under its own
 * record tag. A yes/no field says whether there are benefits. Seven checkboxes pick benefit kinds,
 * and each maps to one or two rows of the BenefAmb table. linhasAssinaladas turns the checkbox
 * states into a nine-row mask. actualizaTabela rebuilds and repaints the table from that mask.
 * Validation ties the description text to the yes/no answer.
 */
package fme;

class CBRegisto_BenefAmbiental extends CBRegisto
{
	public String getPagina ()
	{
    	return "RentabOp4" ;
    }

	Frame_RentabOp4 PAG = null ;
	
	CBRegisto_BenefAmbiental ()
	{
		tag = "BenefAmbiental" ;
		PAG = (Frame_RentabOp4) fmeFrame.Paginas.getPage("RentabOp4") ;
		if (PAG == null) return ;
		started = true ;
		
		// opt2 holds the ticked and unticked values ("1" and "0") for single checkboxes; opt3 is
		// declared but not used below.
		String opt2[] = {"1", "0"} ;
		String opt3[] = {"2", "1", "0"} ;
		
		// add custom fields
		CHCampo_Opt aguaC = new CHCampo_Opt("aguaC", opt2, this) ;
		aguaC.addComponent(PAG.getJCheckBox_BeneficioAmbientalSim1()) ;
		Campos.add(aguaC) ;
		CHCampo_Opt aguaQ = new CHCampo_Opt("aguaQ", opt2, this) ;
		aguaQ.addComponent(PAG.getJCheckBox_BeneficioAmbientalSim11()) ;
		Campos.add(aguaQ) ;
		CHCampo_Opt solosQ = new CHCampo_Opt("solosQ", opt2, this) ;
		solosQ.addComponent(PAG.getJCheckBox_BeneficioAmbientalSim12()) ;
		Campos.add(solosQ) ;
		CHCampo_Opt solosE = new CHCampo_Opt("solosE", opt2, this) ;
		solosE.addComponent(PAG.getJCheckBox_BeneficioAmbientalSim13()) ;
		Campos.add(solosE) ;
		CHCampo_Opt solosC = new CHCampo_Opt("solosC", opt2, this) ;
		solosC.addComponent(PAG.getJCheckBox_BeneficioAmbientalSim14()) ;
		Campos.add(solosC) ;
		CHCampo_Opt ecoE = new CHCampo_Opt("ecoE", opt2, this) ;
		ecoE.addComponent(PAG.getJCheckBox_BeneficioAmbientalSim15()) ;
		Campos.add(ecoE) ;
		CHCampo_Opt bio = new CHCampo_Opt("bio", opt2, this) ;
		bio.addComponent(PAG.getJCheckBox_BeneficioAmbientalSim16()) ;
		Campos.add(bio) ;
		
		// One field shared by the yes and no boxes; the dummy clear box lets both be unset.
		CHCampo_Opt tc = new CHCampo_Opt("tem_cons", opt2, this) ;
		tc.addComponent (PAG.getJCheckBox_BeneficioAmbientalSim()) ;
		tc.addComponent (PAG.getJCheckBox_BeneficioAmbientalNao()) ;
		tc.dummy = PAG.jCheckBox_BeneficioAmbientalClear ; 
		Campos.add(tc) ;
		Campos.add(new CHCampo_TextArea("accao4", PAG.getJTextArea_Accao4(), this)) ;
	}
	
	/**
	 * The mask goes to initTable, then the table component is revalidated and repainted so the new
	 * rows show at once.
	 */
	public void actualizaTabela(String tag, boolean checkValue)
	{
		boolean[] linhas = linhasAssinaladas(tag, checkValue);
		CBData.BenefAmb.initTable(true,linhas);
		
		CBData.BenefAmb.handler.j.revalidate();
    	CBData.BenefAmb.handler.j.repaint();
    	
	}
	
	/**
	 * The stored value gives each row's state, but the box named by tag is overridden with
	 * checkValue. A click can then be reflected before the field value changes. Example: with
	 * solosE stored "1", a call for tag "bio" with true marks rows 3, 4, 7 and 8.
	 */
	public boolean[] linhasAssinaladas(String tag, boolean checkValue)
	{
    		boolean[] linhas = new boolean[9];
    		
    		//aguaC
    		if (getByName("aguaC").v.equals("1")) {
    			linhas[0] = true;
    			
    		}
    		if (tag.equals("aguaC")) {
    			linhas[0] = checkValue;
    			
    		}
    		
    		
    		//aguaQ
    		if (getByName("aguaQ").v.equals("1")) {
    			linhas[1] = true;
    		}
    		if (tag.equals("aguaQ")) {
    			linhas[1] = checkValue;
    			
    		}
    		
    		//solosQ
    		if (getByName("solosQ").v.equals("1")) {
    			linhas[2] = true;
    		}
    		if (tag.equals("solosQ")) {
    			linhas[2] = checkValue;
    		}
    		
    		//solosE
    		if (getByName("solosE").v.equals("1")) {
    			// solosE and bio each cover two table rows; the other five boxes cover one each.
    			linhas[3] = true;
    			linhas[4] = true;
    		}
    		if (tag.equals("solosE")) {
    			linhas[3] = checkValue;
    			linhas[4] = checkValue;
    		}
    		
    		//solosC
    		if (getByName("solosC").v.equals("1")) {
    			linhas[5] = true;
    		}
    		if (tag.equals("solosC")) {
    			linhas[5] = checkValue;
    		}
    		
    		//ecoE
    		if (getByName("ecoE").v.equals("1")) {
    			linhas[6] = true;
    		}
    		if (tag.equals("ecoE")) {
    			linhas[6] = checkValue;
    		}
    		
    		//bio
    		if (getByName("bio").v.equals("1")) {
    			linhas[7] = true;
    			linhas[8] = true;
    		}
    		if (tag.equals("bio")) {
    			linhas[7] = checkValue;
    			linhas[8] = checkValue;
    		}
    		    		    		
    		return linhas;
	}
	
	void on_update (String tag)
	{
		// No value is both "0" and empty, so the test passes on every update of solosC, and the
		// same holds for aguaQ below.
		if (tag.equals("solosC") && (!getByName("solosC").v.equals("0") || !getByName("solosC").v.isEmpty())) {
			PAG.CBData_BenefAmb.limpal6();
		}
		if (tag.equals("aguaQ") && (!getByName("aguaQ").v.equals("0") || !getByName("aguaQ").v.isEmpty())) {
			PAG.CBData_BenefAmb.limpal2();
		}
	}

	//
	// Validation
	//
	CHValid_Grp validar (CHValid_Grp err_list)
	{
		if (err_list == null)
		{
			err_list = new CHValid_Grp(this, "Benefício Ambiental") ;
		}

		// check 
		if (getByName("tem_cons").isEmpty())
		{
			err_list.add_msg(new CHValid_Msg("tem_cons", "Gera benefícios ambientais - %o")) ; 
		}
		else if (getByName("tem_cons").v.equals("1"))
		{
			// an unticked box holds "0", or "" if never touched
			if (!getByName("aguaC").v.equals("1") && !getByName("aguaQ").v.equals("1") && !getByName("solosQ").v.equals("1")
					&& !getByName("solosE").v.equals("1")
					&& !getByName("solosC").v.equals("1")
					&& !getByName("ecoE").v.equals("1")
					&& !getByName("bio").v.equals("1"))
			{
				err_list.add_msg(new CHValid_Msg("aguaC", "Benefícios Ambientais - %o")) ;
			}
			if (getByName("accao4").isEmpty())
			{
				err_list.add_msg(new CHValid_Msg("accao4", "Descrição Benefício Ambiental - %o")) ; 
			}
		}
		else if (getByName("tem_cons").v.equals("0"))
		{
			if (!getByName("accao4").isEmpty())
			{
				err_list.add_msg(new CHValid_Msg("accao4", "Descrição Benefício Ambiental não pode ser preenchida nesta situação.")) ;
			}
		}

		return err_list ;
	}
	
	
	//
	// Validation2
	//
	CHValid_Grp validar2 (CHValid_Grp err_list, String err_text)
	{
		if (err_list == null)
		{
			err_list = new CHValid_Grp(this, err_text) ;
		}
		// The length is counted in Java chars, not words.
		if ((getByName("accao4").v).length() > 32000)
		{
			err_list.add_msg(new CHValid_Msg("accao4", "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.")) ;
		}

		return err_list ;
	}

}
