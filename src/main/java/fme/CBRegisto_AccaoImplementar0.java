/*
 * Backs the operation-description page: it binds its summary text, title, attachment button and
 * action text to record fields. It caps the summary at 200 words, both while typing and at
 * validation. contaPalavras counts words and also fills the static textoMostrar with the allowed
 * prefix. on_update then writes that prefix back into the field.
 */
package fme;

class CBRegisto_AccaoImplementar0 extends CBRegisto
{
    public String getPagina ()
    {
    	return "AccaoImplementar0" ;
    }

	Frame_AccaoImplementar0 PAG = null ;
	
	private static String textoMostrar ; 

	// constructor
	CBRegisto_AccaoImplementar0()
	{
		// page tag
		tag = "AccaoImplementar0" ;
		
		// Without the page the record stays not started and gets no fields, so later getByName
		// lookups would find nothing.
		PAG = (Frame_AccaoImplementar0) fmeFrame.Paginas.getPage(tag) ;
		if (PAG == null) return ;
		started = true ;
		
		// inicializa variaveis
		textoMostrar = "" ;

		// add custom fields
		Campos.add(new CHCampo_TextArea("resumo1", PAG.getjTextArea_Resumo1(), this)) ;
		Campos.add(new CHCampo_Text("operacao", PAG.getJTextField_operacao(), null, this)) ;
		Campos.add(new CHCampo_DocButton("botaoAnexo", PAG.getJButtonAnexo(), this)) ;
		Campos.add(new CHCampo_TextArea("accao4", PAG.getJTextArea_Accao4(), this)) ;
	}

	// get xml char data, overriding default scalar 
	String on_xml(String tag)
	{
		if (tag.equals("sector"))
		{
			return on_xml_d(tag, CTabelas.SectorAgr2) ;
		}
		if (tag.equals("tipo_inv"))
		{
			return on_xml_d(tag, CTabelas.Tipo_inv) ;
		}
		if (tag.equals("estrategica"))
		{
			return on_xml_d(tag, CTabelas.estrategica) ;
		}
		return "" ;
	}

	void on_update(String tag)
	{
		// contaPalavras refills textoMostrar as a side effect, so any update, whatever its tag,
		// trims an over-long summary to its first 200 words.
		if (contaPalavras("resumo1") > 200)
		{
			getByName("resumo1").setStringValue(textoMostrar);
		}
		
		if (tag.equals("resumo1") && contaPalavras("resumo1") > 200)
		{
			getByName("resumo1").setStringValue(textoMostrar);
		}
		
	}
	
	// counts the words and keeps the first 200 in textoMostrar
	private int contaPalavras(String tag)
	{
		// Words are counted as spaces plus one, so empty text counts as 1 and "a  b" (two spaces)
		// counts as 3.
		int nPalavras = 1;
		textoMostrar = "";
		String texto = getByName(tag).v;
		for(int i=0;i<texto.length();i++){
			if(texto.charAt(i)==' ')
				nPalavras++;
			// At the 200th space the count becomes 201 and that space is not copied, so
			// textoMostrar ends at the last character of word 200 with no trailing space.
			if(nPalavras<=200)
				textoMostrar = textoMostrar + texto.charAt(i);
		}
		
		return nPalavras;
	}
	
	//
	// Validation
	//
	CHValid_Grp validar (CHValid_Grp err_list)
	{
		if (err_list == null)
		{
			err_list = new CHValid_Grp(this, "Descrição da Operação") ;
		}
		
		// extract
		extract() ;
		
		// check selected dlgs
		if (getByName("operacao").isEmpty())
		{
			err_list.add_msg(new CHValid_Msg("operacao", "Designação da Operação - %o")) ; 
		}
		// An empty summary only reports "missing"; the 200-word limit is checked only when text is
		// present.
		if (getByName("resumo1").isEmpty())
		{
			err_list.add_msg(new CHValid_Msg("resumo1", "Resumo da Operação - %o")) ; 
		}
		else if (contaPalavras("resumo1") > 200)
		{
			err_list.add_msg(new CHValid_Msg("resumo1", "Resumo da Operação limitado a 200 palavras!")) ;
		}
		

		return err_list ;
	}

	CHValid_Grp validar2 (CHValid_Grp err_list)
	{
		if (err_list == null)
		{
			err_list = new CHValid_Grp(this, "Diagnóstico Sector") ;
		}
		if (getByName("botaoAnexo").isEmpty())
		{
			err_list.add_msg(new CHValid_Msg("botaoAnexo", "Estudo - %o")) ; 
		}
		
		return err_list ;
	}

}
