/*
 * Binds the services section of the IdPromotor2 page, a yes/no tem_serv option and four
 * single-value service options, and checks that a yes answer names at least one service. on_update
 * does nothing for this record.
 */
package fme;

class CBRegisto_Servicos extends CBRegisto
{
	
	public String getPagina()
    {
    	return pag;
    }
	
    Frame_IdPromotor2 PAG= null;
    String pag = "IdPromotor2";
    
    //---------------------------------------------------------------
    // ctor
    CBRegisto_Servicos()
    {
      tag= "Servicos";
      
      // mapear paginas
      PAG= (Frame_IdPromotor2) fmeFrame.Paginas.getPage(pag); 
      // Without the page the record stays unstarted and gets no fields.
      if (PAG == null)
        return;
      
      started= true;
      
      // recolher campos
   	  String[] opt1= {"1"};   
   	  // tem_serv pairs 1 with the Sim box and 0 with the Nao box, while each service option has
   	  // the single value 1 on its one box.
   	  String[] opt2= {"1", "0"};   
   	  
   	  CHCampo_Opt tc= new CHCampo_Opt("tem_serv", opt2, this);
   	  tc.addComponent(PAG.getJCheckBox_Servico_Sim());
   	  tc.addComponent(PAG.getJCheckBox_Servico_Nao());
   	  tc.dummy= PAG.jCheckBox_Serv_Clear;
   	  Campos.add(tc);
   	  
   	  CHCampo_Opt servAcon= new CHCampo_Opt("servAconT", opt1, this);
   	  servAcon.addComponent(PAG.getJCheckBox_EA_ServAcons());
   	  Campos.add(servAcon);
   	  
   	  CHCampo_Opt servGest= new CHCampo_Opt("servGest", opt1, this);
   	  servGest.addComponent(PAG.getJCheckBox_EA_ServGest());
   	  Campos.add(servGest);
   	  
   	  CHCampo_Opt servSubs= new CHCampo_Opt("servSubs", opt1, this);
   	  servSubs.addComponent(PAG.getJCheckBox_EA_ServGest());// partilha a checkbox de servGest
   	  Campos.add(servSubs);
   	  
   	  CHCampo_Opt servAconT2= new CHCampo_Opt("servAconT2", opt1, this);
   	  servAconT2.addComponent(PAG.getJCheckBox_EF_ServAconsT());
   	  Campos.add(servAconT2);
    } 
    
    
    //============================================================
    // US - processa actualizacao de 1 campo
    @Override
    void on_update(String tag)
    {
    }
    
    
	//============================================================
    // VALIDATE - 1
    CHValid_Grp validar_1(CHValid_Grp err_list, String err_text)
    {		
	  // criar lista
	  if (err_list == null)
	    err_list= new CHValid_Grp(this, err_text);    	
      
  	  // validar 
      if (getByName("tem_serv").isEmpty())
      {
        err_list.add_msg(new CHValid_Msg("tem_serv", "Presta algum tipo de serviço - %o"));
      }
      else if (getByName("tem_serv").v.equalsIgnoreCase("1") &&
    	      getByName("servAconT").isEmpty() &&
    	      getByName("servGest").isEmpty() &&    	      
    	      getByName("servSubs").isEmpty() &&
    	      getByName("servAconT2").isEmpty())
      {
          // With yes chosen, this message is raised only when all four service options are empty;
          // a no answer needs no service.
          err_list.add_msg(new CHValid_Msg("tem_serv", "Serviços Prestados - %o"));
      }
         
      // exit
      return err_list;
    }

}
