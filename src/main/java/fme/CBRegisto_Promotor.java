/*
 * Binds the promoter identification page (tax numbers, name, address, location codes, contacts and
 * beneficiary type) to named fields, keeps linked values in step as fields change, and checks the
 * required fields of the identification and consultant sections. on_update reacts by field tag: it
 * normalises the capital value, sets document flags in CBData.Doc1 from the sector and beneficiary
 * codes, fills district and NUTS data from the selected concelho, and narrows the concelho list to
 * the chosen district. on_xml names the lookup table behind each coded field. Both validation
 * methods call extract first, so they test the values currently in the form.
 */
package fme;

class CBRegisto_Promotor extends CBRegisto
{
    public String getPagina()
    {
    	return "IdPromotor";
    }
    
    Frame_IdPromotor PAG= null;
    
    //---------------------------------------------------------------
    // ctor
    CBRegisto_Promotor()
    {
      tag= "Promotor";
      
      // mapear paginas
      PAG= (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");  
      // Without the page the record stays unstarted and gets no fields.
      if (PAG == null)
        return;
      
      started= true;
      
      // recolher campos
   	  String[] opt2= {"1", "0"};   
   	  
   	  // Values pair with checkboxes in the order they are added, so the first box stores 1 and the
   	  // second 0.
   	  CHCampo_Opt ent_independente= new CHCampo_Opt("ent_independente", opt2, this);
   	  ent_independente.addComponent(PAG.getJCheckBox_PromSim1());
   	  ent_independente.addComponent(PAG.getJCheckBox_PromNao1());
   	  ent_independente.dummy= PAG.jCheckBox_PromClear1;
   	  Campos.add(ent_independente);
   	  
      // recolher campos
      Campos.add(new CHCampo_Text("nif", PAG.getJTextField_NIF(), CFLib.VLD_NIF, this));
      
      // recolher campos
      Campos.add(new CHCampo_Text("nifap", PAG.getJTextField_NIFAP(), CFLib.VLD_INT, this));
      
      Campos.add(new CHCampo_Text("nome", PAG.getJTextField_Nome(), null, this));
      Campos.add(new CHCampo_Text("morada", PAG.getJTextField_Morada(), null));
      Campos.add(new CHCampo_Text("localidade", PAG.getJTextField_Localidade(), null));
      Campos.add(new CHCampo_Text("cod_postal", PAG.getJTextField_CodPostal(), CFLib.VLD_COD_POSTAL));
      Campos.add(new CHCampo_Text("loc_postal", PAG.getJTextField_LocPostal(), null));
      
      // Each combo takes its entries from the named table; concelho uses ConcelhosF1, the table
      // that the distrito handler filters.
      Campos.add(new CHCampo_Combo("concelho", "ConcelhosF1", PAG.getJComboBox_Concelho(), this));
      Campos.add(new CHCampo_Combo("distrito", "Distritos", PAG.getJComboBox_Distrito(), this));
      Campos.add(new CHCampo_Combo("tbeneficiario", "tipo_beneficiario", PAG.getJComboBox_fileira(), this));
      
      Campos.add(new CHCampo_Text("nuts_ii", PAG.getJTextField_Regiao(), null));
      Campos.add(new CHCampo_Text("nuts_ii_d", PAG.getJTextField_RegiaoD(), null));
      Campos.add(new CHCampo_Text("nuts_iii", PAG.getJTextField_NutsIII(), null));
      Campos.add(new CHCampo_Text("nuts_iii_d", PAG.getJTextField_NutsIIID(), null));
      
      Campos.add(new CHCampo_Text("telefone", PAG.getJTextField_Telefone(), null));
      Campos.add(new CHCampo_Text("telefax", PAG.getJTextField_Telefax(), null));
      Campos.add(new CHCampo_Text("email", PAG.getJTextField_EMail(), CFLib.VLD_EMAIL));
      Campos.add(new CHCampo_Text("url", PAG.getJTextField_URL(), null));
    } 
    
    /**
     * Rebuilt from CBData.ambito on every non-empty fileira update, so the one-letter suffix never
     * accumulates: scope P with fileira 01 gives PO, and any other code gives PC.
     */
    String ambitoPromotor = "G";
    //============================================================
    // US - processa actualizacao de 1 campo
    @Override
    void on_update(String tag)
    {
    	if(tag.equalsIgnoreCase("capital") && !getByName("capital").v.equalsIgnoreCase(""))
    	{
    		
    		// Keeping the number in CBData.stopOnUp means a later update that carries the same
    		// number leaves the field alone; otherwise the text is rewritten in the form produced
    		// by to_string.
    		if(_lib.to_double(getByName("capital").v) != CBData.stopOnUp)
    		{
    			double capital = _lib.to_double(getByName("capital").v);
    			
    			CBData.stopOnUp = capital;
    			
    			getByName("capital").setStringValue(_lib.to_string(capital));
    		}
    	}
    	
        if(tag.equals("fileira2"))
        {
        	// doc_4815 is 1 only for codes 07 and 09, and doc_1041 only for 04; the tbeneficiario
        	// handler also writes doc_1041, so whichever of the two updates runs last decides it.
        	CBData.Doc1.getByName("doc_4815").setStringValue(getByName(tag).v.equals("07") || getByName(tag).v.equals("09") ? "1" : "0");
           
        	CBData.Doc1.getByName("doc_1041").setStringValue(getByName(tag).v.equals("04") ? "1" : "0");
        	
        	// ParamProj reprocesses its dimensao field after the flags change.
        	CBData.ParamProj.on_update("dimensao");
        }
        
        if(tag.equals("fileira") && CBData.ambito.contains("P") && !getByName(tag).v.equals(""))
        {
        	ambitoPromotor = CBData.ambito;
        	
        	
        	if(getByName(tag).v.equals("01"))
        		ambitoPromotor += "O";
        	else
        		ambitoPromotor += "C";
        	
        	// The document list is refreshed before one flag is set, and the flag is chosen by
        	// whether the global scope contains C or O; ambitoPromotor plays no part in it.
        	CBData.Doc1.refresh();
        	
        	if(CBData.ambito.contains("C"))
        		CBData.Doc1.getByName("doc_1091").setStringValue(getByName(tag).v.equals("01") ? "0" : "1");
        	else if(CBData.ambito.contains("O"))
        		CBData.Doc1.getByName("doc_1093").setStringValue(getByName(tag).v.equals("01") ? "1" : "0");
        }
        
        if (tag.equals("concelho"))
        {
            // atualizar dados nuts
        	//se não tiver concelho selecionado significa que está a resetar e nao deve atualizar o distrito e as nuts
        	String concelho = getByName("concelho").getStringValue();
        	
        	// The district is the first two characters of the concelho code, so a code beginning
        	// 11 selects district 11.
        	if(concelho.length() > 0)
        	{
	            // Both NUTS codes come from the Concelhos row whose column 0 equals the concelho
	            // code, taken from columns 5 and 2; their descriptions come from the NUTS tables.
	            String nuts_ii= CTabelas.Concelhos.lookup(0, concelho, 5);
	            String nuts_iii= CTabelas.Concelhos.lookup(0, concelho, 2);

	            //atualizar distrito
	            getByName("distrito").setStringValue(concelho.substring(0, 2));
	            
	            getByName("nuts_ii").setStringValue(nuts_ii);
	            getByName("nuts_ii_d").setStringValue(CTabelas.NUTS_II.getDesign(nuts_ii));
	            getByName("nuts_iii").setStringValue(nuts_iii);
	            getByName("nuts_iii_d").setStringValue(CTabelas.NUTS_III.getDesign(nuts_iii));
        	}
        	else
        	{
        		//Resetar informação
	            getByName("nuts_iii_d").setStringValue("");
	            getByName("nuts_iii").setStringValue("");
	            getByName("nuts_ii_d").setStringValue("");
	            getByName("nuts_ii").setStringValue("");
        	}
        }
        
        if(tag.equals("distrito"))
        {
        	String distrito = getByName("distrito").getStringValue(), concelho = getByName("concelho").getStringValue();
            
        	//o distrito está vazio
        	if(distrito.length() == 0)
        	{
        		// With no district, the filter is cleared and the concelho combo is refilled from
        		// the whole table.
        		CTabelas.ConcelhosF1.clear_filter();
        		CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
        	}
        	else
        	{
        		//o distrito é diferente do detetado pelo concelho?
        		if(concelho.length() == 0 || !distrito.equals(concelho.substring(0, 2)))
        		{
	        		// The list is filtered on column 3 only when no concelho is chosen or the
	        		// chosen one belongs to another district; when they match, the combo is not
	        		// repopulated.
	        		CTabelas.ConcelhosF1.set_filter(3, distrito);
	        		CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
        		}
        	}
        }

        if(tag.equals("tbeneficiario"))
        {
        	// doc_1041 is 1 only for beneficiary type 02.
        	CBData.Doc1.getByName("doc_1041").setStringValue(getByName("tbeneficiario").v.equals("02") ? "1" : "0");
        }
    }
    
    //----------------------------------------------------------
    // HANDLER - retorna xml para o campo seleccionado
    String on_xml(String tag)
    {
      // Each coded field is written through on_xml_d with the table that decodes it; concelho uses
      // the full Concelhos table rather than the filtered one, and any other tag yields an empty
      // string.
      if (tag.equals("concelho"))
        return on_xml_d(tag, CTabelas.Concelhos);
      if (tag.equals("distrito"))
        return on_xml_d(tag, CTabelas.Distritos);
      if (tag.equals("caractJur"))
        return on_xml_d(tag, CTabelas.CaracJur);
      if (tag.equals("entidade"))
        return on_xml_d(tag, CTabelas.Entidade);
      if(tag.equals("tbeneficiario"))
    	  return on_xml_d(tag, CTabelas.tipo_beneficiario);
      if(tag.equals("fileira2"))
    	  return on_xml_d(tag, CTabelas.Fileira2);
      return "";
    }
    
    
	//============================================================
    // VALIDATE - especializado 
    CHValid_Grp validar(CHValid_Grp err_list)
    {		
	  // criar lista
	  if (err_list == null)
	    err_list= new CHValid_Grp(this, "Identificação do Promotor");    	
    	
	  // extrair 
      extract();
  	  
  	  // validar 
      if (getByName("nif").isEmpty())
        err_list.add_msg(new CHValid_Msg("nif", "Nº de Identificação Fiscal - %o"));
      
      // Each empty required field adds its own message, and the checks never stop at the first
      // error, so a blank form collects one message per field.
      if (getByName("nome").isEmpty())
        err_list.add_msg(new CHValid_Msg("nome", "Nome ou Designação Social - %o"));
      
      if (getByName("morada").isEmpty())
        err_list.add_msg(new CHValid_Msg("morada", "Morada (Sede Social) - %o"));
      
      if (getByName("localidade").isEmpty())
        err_list.add_msg(new CHValid_Msg("localidade", "Localidade - %o"));
      
      if (getByName("cod_postal").isEmpty())
        err_list.add_msg(new CHValid_Msg("cod_postal", "Código Postal - %o"));
      
      if (getByName("loc_postal").isEmpty())
        err_list.add_msg(new CHValid_Msg("loc_postal", "Código Postal (localidade) - %o"));
      
      if (getByName("distrito").isEmpty())
        err_list.add_msg(new CHValid_Msg("distrito", "Distrito - %o"));
      
      if (getByName("concelho").isEmpty())
        err_list.add_msg(new CHValid_Msg("concelho", "Concelho - %o"));
      
      if (getByName("telefone").isEmpty())
        err_list.add_msg(new CHValid_Msg("telefone", "Telefone - %o"));
      
      if (getByName("telefax").isEmpty())
        err_list.add_msg(new CHValid_Msg("telefax", "Telefax - %o"));
      
      if (getByName("email").isEmpty())
        err_list.add_msg(new CHValid_Msg("email", "E-mail - %o"));
      
      if (getByName("url").isEmpty())
          err_list.add_msg(new CHValid_Msg("url", "URL - %o"));
      
      if(getByName("tbeneficiario").isEmpty())
    	  err_list.add_msg(new CHValid_Msg("tbeneficiario", "Tipologia do Beneficiário - %o"));      	
    	      	 
      // exit
      return err_list;
    }
    
    /**
     * Checks the consultant section: an unanswered tem_cons gives one message, the answer 1
     * requires every consultant and technician field, and any other answer needs nothing more.
     */
    CHValid_Grp validar2(CHValid_Grp err_list)
    {		
	  // criar lista
	  if (err_list == null)
	    err_list= new CHValid_Grp(this, "Entidade consultora responsável pela elaboração do pedido de apoio");    	
	  
	  // extrair 
      extract();
  	  
  	  // validar 
      if (getByName("tem_cons").isEmpty())
      {
        err_list.add_msg(new CHValid_Msg("tem_cons", "Dados de contacto diferentes dos da Sede Social? - %o"));
      }
      else if (getByName("tem_cons").v.equals("1"))
      {
          if (getByName("consultor_nif").isEmpty())
            err_list.add_msg(new CHValid_Msg("consultor_nif", "Nº de Identificação Social do Consultor - %o"));
          
          if (getByName("consultor_nome").isEmpty())
            err_list.add_msg(new CHValid_Msg("consultor_nome", "Nome ou Designação Social do Consultor - %o"));
          
          if (getByName("consultor_morada").isEmpty())
            err_list.add_msg(new CHValid_Msg("consultor_morada", "Morada (Sede Social) do Consultor - %o"));
          
          if (getByName("consultor_cod_postal").isEmpty())
            err_list.add_msg(new CHValid_Msg("consultor_cod_postal", "Código Postal do Consultor - %o"));
          
          if (getByName("consultor_loc_postal").isEmpty())
            err_list.add_msg(new CHValid_Msg("consultor_loc_postal", "Código Postal (Localidade) do Consultor - %o"));
          
          if (getByName("consultor_contacto").isEmpty())
            err_list.add_msg(new CHValid_Msg("consultor_contacto", "Contacto do Consultor - %o"));
          
          if (getByName("consultor_telefone").isEmpty())
            err_list.add_msg(new CHValid_Msg("consultor_telefone", "Telefone do Consultor - %o"));
          
          if (getByName("consultor_email").isEmpty())
            err_list.add_msg(new CHValid_Msg("consultor_email", "E-mail do Consultor - %o"));
          
          if (getByName("tecnico_nome").isEmpty())
            err_list.add_msg(new CHValid_Msg("tecnico_nome", "Nome do técnico responsável - %o"));
          
          if (getByName("tecnico_habilitacoes").isEmpty())
            err_list.add_msg(new CHValid_Msg("tecnico_habilitacoes", "Habilitações do responsável - %o"));
      }
       
      	 
      // exit
      return err_list;
    } 

}
