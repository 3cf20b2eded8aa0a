/*
 * Holds the project start and end dates of the PlanoDemonstracao page and turns them into a first
 * year and a year count, which it pushes into the team, cost, revenue, labour and
 * financing-structure data. The constructor binds the two date fields to the page. on_update
 * parses each changed date into a field that persists between calls, so a change to one date is
 * combined with the last parsed value of the other. validar_2 checks the dates against the current
 * year and a fixed cutoff.
 */
package fme;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class CBRegisto_ProjInd extends CBRegisto
{
    public String getPagina()
    {
    	return pag;
    }
    
    Frame_PlanoDemonstracao PAG= null;
    String pag = "PlanoDemonstracao";
    
    //---------------------------------------------------------------
    // ctor
    CBRegisto_ProjInd()
    {
      tag= "Proj";
      
      // mapear paginas
      PAG= (Frame_PlanoDemonstracao) fmeFrame.Paginas.getPage(pag);  
      // Without the page the record stays unstarted and gets no fields.
      if (PAG == null)
        return;
      
      started= true;
      
      // recolher campos
      Campos.add(new CHCampo_Text("data_inicio", PAG.getJTextField_Inicio(), CFLib.VLD_DATA, this));
      Campos.add(new CHCampo_Text("data_fim", PAG.getJTextField_Fim(), CFLib.VLD_DATA, this));
      
    } 
    
    //----------------------------------------------------------
    // HANDLER - retorna xml para o campo seleccionado
    String on_xml(String tag)
    {
      return "";
    }
    
    
	
	//============================================================
    // US - processa actualizacao de 1 campo
    Date datei = null;
    Date datef = null;
    int ano = 0;
    int ano0 = 0;
    @Override
    void on_update(String tag)
    {
  
    	DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    	
    	if(tag.equals("data_inicio"))
    	{
    		datei = null;
    		try
    		{
    			// A date that fails to parse, or an emptied one, leaves datei null. The notice is
    			// not shown while CBData.reading_xml is set.
    			datei = df.parse(getByName("data_inicio").v);
    			
        		if(!CBData.reading_xml)
        			javax.swing.JOptionPane.showMessageDialog(null, "Se já preencheu os dados da equipa da pág. 9, preencha de novo por favor estes dados ", "Aviso", javax.swing.JOptionPane.INFORMATION_MESSAGE);

    		}
    		catch(Exception e)
    		{
    			
    		}
    		
    		// The team data is reinitialised on every start-date change, even when the date did
    		// not parse, before any new year range is known.
    		CBData.EquipaTecnica.init();
    	}

    	if(tag.equals("data_fim"))
    	{
    		datef = null; // stays null when the date is empty or unreadable
    		try
    		{
    			datef = df.parse(getByName("data_fim").v);
    			
    			if(!CBData.reading_xml)
    				javax.swing.JOptionPane.showMessageDialog(null, "Se já preencheu os dados da equipa da pág. 9, preencha de novo por favor estes dados ", "Aviso", javax.swing.JOptionPane.INFORMATION_MESSAGE);
    		
    		}
    		catch(Exception e)
    		{
    			
    		}
    	}

    	// Nothing is derived while either date is empty or unreadable.
    	if(datef == null || datei == null)
    		return;
    	
    	// An end before the start is reported and leaves ano, ano0 and every dependent as they
    	// were; equal dates pass here and yield one year.
    	if(datef.getTime() < datei.getTime())
    	{
    		javax.swing.JOptionPane.showMessageDialog(null, "Data termo inferior á data inicio", "Erro", javax.swing.JOptionPane.INFORMATION_MESSAGE);
    		return;
    	}

    	// getYear counts from 1900, so the year difference plus one is the number of calendar
    	// years touched: start 2014-03-01 and end 2016-06-30 give ano 3 and ano0 2014.
    	ano = (datef.getYear()+1900)-(datei.getYear()+1900)+1;
    	ano0 = datei.getYear()+1900;
    	
    	// Each dependent gets its first year and year count assigned before its init or initialize
    	// call, so that call works from the new range.
    	CBData.EquipaTecnica.ano = ano0;
    	CBData.EquipaTecnica.nranos = ano;
    	CBData.EquipaTecnica.init();
    	
    	CBData.cust.nranos2 = ano;
    	CBData.cust.initano = ano0;
    	CBData.cust.init();
     
    	CBData.receit.nranos2 = ano;
    	CBData.receit.initano = ano0;
    	CBData.receit.init();

    	CBData.mao.nranos2 = ano;
    	CBData.mao.initano = ano0;                           
    	CBData.mao.init();   

    	CBData.Estrutura_Financ.ano0 = ano0;
    	CBData.Estrutura_Financ.nranos = ano;
    	CBData.Estrutura_Financ.initialize();
    	// Investment values are recomputed last, after the financing structure has been rebuilt.
    	CBData.set_investimento(CBData.QInvAgr.iva);
    }

   /**
    * Both getters return the last derived values, which stay 0 until a valid pair of dates has
    * been processed.
    */
   public int getano()
   {
   	return(ano);
   }
   public int getanoi()
   {
	return(ano0);
   }
		
	//============================================================
    // VALIDATE - especializado 
    CHValid_Grp validar_1(CHValid_Grp err_list, String err_text)
    {				
	  // criar lista
	  if (err_list == null)
	    err_list= new CHValid_Grp(this, err_text);    	
    	
      // exit
      return err_list;
    }

	//============================================================
    // VALIDATE - especializado 
    CHValid_Grp validar_2(CHValid_Grp err_list, String err_text)
    {				
	  // criar lista
	  if (err_list == null)
	    err_list= new CHValid_Grp(this, err_text);    	
    	
  	  // validar
	  if (CBData.ambito.contains("G"))
	  {
		 if (getByName("data_inicio").isEmpty())
		     err_list.add_msg(new CHValid_Msg("data_inicio", "Data de Início do Investimento - %o"));
		
		 if (getByName("data_fim").isEmpty())
		     err_list.add_msg(new CHValid_Msg("data_fim", "Data de Fim do Investimento - %o"));
	  }
	  
  	  // min_inv is January 1 of the current year, so a start in any earlier year is rejected;
  	  // limite rejects an end date on or after 2016-01-01.
  	  Date min_inv = CFType_Data.parse_date(_lib.to_string(Calendar.getInstance().get(Calendar.YEAR)) + "-01-01");
  	  Date limite = CFType_Data.parse_date("2016-01-01");
  	  
	  // The date checks run only when the scope contains G, and each check skips a date that does
	  // not parse.
	  if (CBData.ambito.contains("G"))
	  {
		 Date data_inicio= CFType_Data.parse_date(getByName("data_inicio").v);
		 Date data_fim= CFType_Data.parse_date(getByName("data_fim").v);

		 if ((data_inicio != null) && (data_inicio.before(min_inv)))
		     err_list.add_msg(new CHValid_Msg("data_inicio", "Início do Investimento não pode ser anterior a 2009"));
		 
		 // An end date equal to the start counts as an error here, although on_update accepts it.
		 if ((data_inicio != null) && (data_fim != null) &&
			((data_fim.equals(data_inicio) || (data_fim.before(data_inicio)))))
		     err_list.add_msg(new CHValid_Msg("data_fim", "Conclusão do Investimento não pode ser anterior ou igual ao Início"));
		 
		 if ((data_fim != null) && !data_fim.before(limite))
		     err_list.add_msg(new CHValid_Msg("data_fim", "Conclusão do Investimento não pode passar o ano de 2015"));
	  }
	  
      // exit
      return err_list;
    }

	//============================================================
    // VALIDATE - especializado 
    CHValid_Grp validar_3(CHValid_Grp err_list, String err_text)
    {				
	  // criar lista
	  if (err_list == null)
	    err_list= new CHValid_Grp(this, err_text);    	
    	
  	  // validar 
	  if (getByName("tem_iso").isEmpty())
		  err_list.add_msg(new CHValid_Msg("tem_iso", "Certificação NP EN ISO 14001:2004 - %o"));	  
    	
      // exit
      return err_list;
    }
}
