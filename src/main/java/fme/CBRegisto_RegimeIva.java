/*
 * Binds the VAT section of the IdPromotor2 page, made up of a yes/no nucleo option, a six-way VAT
 * regime and a pro-rata percentage. The chosen regime locks or unlocks the VAT column in the six
 * investment tables. on_update reacts to changes of the regime or of the pro-rata rate, and
 * validar requires a regime and, for regime 2, a pro-rata rate.
 */
package fme;

class CBRegisto_RegimeIva extends CBRegisto
{
    public String getPagina()
    {
    	return "IdPromotor2";
    }
    
    Frame_IdPromotor2 PAG= null;
    
    //---------------------------------------------------------------
    // ctor
    CBRegisto_RegimeIva()
    {
      tag= "RegimeIva";
      
      // mapear paginas
      PAG= (Frame_IdPromotor2) fmeFrame.Paginas.getPage("IdPromotor2");  
      if (PAG == null)
        return;
      
      started= true;
      
   	  String[] opt2= {"1", "0"};   
   	  // The six regime values pair with the six checkboxes in the order they are added, so 2 is
   	  // the pro-rata box and 5 is the last exempt box.
   	  String[] opt6= {"0", "1", "2", "3", "4", "5"};   
   	  
   	  CHCampo_Opt nucleo= new CHCampo_Opt("nucleo", opt2, this);
   	  nucleo.addComponent(PAG.getJCheckBoxNucleoSim());
   	  nucleo.addComponent(PAG.getJCheckBoxNucleoNao());
   	  nucleo.dummy= PAG.jCheckBoxNucleo_Clear;
   	  Campos.add(nucleo);
   	  
   	  CHCampo_Opt iva= new CHCampo_Opt("regime_iva", opt6, this);
   	  iva.addComponent(PAG.getJCheckBox_Normal1());
   	  iva.addComponent(PAG.getJCheckBox_Real1());
   	  iva.addComponent(PAG.getJCheckBox_ProRata1());
   	  iva.addComponent(PAG.getJCheckBox_Isento_91());
   	  iva.addComponent(PAG.getJCheckBox_Isento_21());
   	  iva.addComponent(PAG.getJCheckBox_Isento_531());
   	  iva.dummy= PAG.jCheckBox_Iva_Clear;
   	  Campos.add(iva);
   	  
   	  Campos.add(new CHCampo_Text("pro_rata", PAG.getJTextField_ProTaxa1(), CFLib.VLD_PERC, this));
    } 
    
    //============================================================
    // US - processa actualizacao de 1 campo
    @Override
    void on_update(String tag)
    {
    	if(tag.equalsIgnoreCase("capital") && !getByName("capital").v.equalsIgnoreCase(""))
    	{
    		
    		// Keeping the number in CBData.stopOnUp means a later update that carries the same
    		// number leaves the field alone.
    		if(_lib.to_double(getByName("capital").v) != CBData.stopOnUp)
    		{
    			double capital = _lib.to_double(getByName("capital").v);
    			
    			CBData.stopOnUp = capital;
    			
    			getByName("capital").setStringValue(_lib.to_string(capital));
    		}
    	}
    	
    	
    	// desbloquear ou nao taxa iva para class. investimentos
    	if (tag.equals("regime_iva") || tag.equals("pro_rata"))
    	{
    		// ler o regime (também quando muda o pro_rata)
    		String regime= getByName("regime_iva").v;
    		// Regimes 0 and 5 count as standard; every other regime, including an empty one,
    		// passes true to all six tables.
    		boolean std_iva= (regime.equals("0") || regime.equals("5"));
    		// actualizar targets
            CBData.QInvAgr.on_update_colunas(!std_iva);
            CBData.QInvAgr2.on_update_colunas(!std_iva);
            CBData.QInvAgr3.on_update_colunas(!std_iva);
            CBData.QInvAgr4.on_update_colunas(!std_iva);
            CBData.QInvAgr5.on_update_colunas(!std_iva);
            CBData.QInvAgr6.on_update_colunas(!std_iva);
    	}
    }
    
    //----------------------------------------------------------
    // HANDLER - retorna xml para o campo seleccionado
    String on_xml(String tag)
    {
      return "";
    }
    
    
	//============================================================
    // VALIDATE - 1
    CHValid_Grp validar(CHValid_Grp err_list, String err_text)
    {		
	  // criar lista
	  if (err_list == null)
	    err_list= new CHValid_Grp(this, err_text);    	
	  
	  // extrair 
      extract();
      
      
  	  // validar 
      if (getByName("regime_iva").isEmpty())
        err_list.add_msg(new CHValid_Msg("regime_iva", "Regime do Iva  - %o"));
      
      else if(getByName("regime_iva").v.equalsIgnoreCase("2"))
      {
        // Only regime 2 needs a pro-rata rate; other regimes pass with it empty.
        if (getByName("pro_rata").isEmpty())
            err_list.add_msg(new CHValid_Msg("pro_rata", "Pro-rata  - %o"));
      }
         
      // exit
      return err_list;
    }
}
