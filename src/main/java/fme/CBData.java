package fme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Every data block of the form, the flags they share, and the form's XML file.
 */
class CBData
{
	static CBGrupo_Header Header ;
	static CBTabela Grupo ;
	static CBRegisto_Params ParamProj ;
	static CBRegisto_Promotor Promotor ;
	static CBRegisto_RegimeIva RegimeIva ;
	static CBRegisto_Servicos Servicos ;
	static CBTabela_PromCae PromCae ;
	static CBTabela_Prom Prom ;
	static CBRegisto_ProjInd ProjInd ;
	static CBTabela_LocalInd LocalInd ;
	static CBTabela_Beneficiario Beneficiario ;
	static CBRegisto_Sinergia Sinergia_R ;
	static CBTabela_Sinergia Sinergia_T ;
	static CBTabela_SustRecei receit ;
	static CBTabela_SustCust cust ;
	static CBRegisto_Fund fund ;
	static CBTabela_MaoObra mao ;
	static CBRegisto_BenefAmbiental BenefAmbiental ;
	static CBTabela_BenefAmb BenefAmb ;
	static CBRegisto_Texto_3 Texto3 ;
	static CBTabela_EquipaTecn EquipaTecnica ;
	static CBTabela_Estrutura_Financ Estrutura_Financ ;
	static CBTabela_QInvAgr QInvAgr ;
	static CBTabela_QInvAgr2 QInvAgr2 ;
	static CBTabela_QInvAgr QInvAgr3 ;
	static CBTabela_QInvAgr2 QInvAgr4 ;
	static CBTabela_QInvAgr QInvAgr5 ;
	static CBTabela_QInvAgr2 QInvAgr6 ;
	static CBTabela_PTrabalho PTrabalho ;
	static CBRegisto_ElegProm2 ElegProm2 ;
	static CBRegisto_ElegProm eleg1 ;
	static CBRegisto_AccaoImplementar0 AccaoImplementar0 ;
	static CBRegisto_Doc1 Doc1 ;
	static CBTabela Entidades ;

	// the blocks in creation order, which is the order of the file
	static Vector<XMLDataHandler> blocos = new Vector<XMLDataHandler>() ;

	static boolean reading_xml = false ;
	static boolean dirty = false ;
	static double stopOnUp = 0 ;
	static String ambito = "" ;
	static String componente = "" ;
	static String pir = "0" ;
	static String medida = "" ;
	static String agrupamento = "" ;
	static String exportado = "" ;
	static String T_subst = "" ;
	static String T = "" ;
	static String vs_lida = "" ;
	static String cfg_param = "cfg-default.xml" ;
	static String cfg_grupo = "cfg-grupo.xml" ;

	// the entity's name, set by updateNames
	static String nome_entidade = "" ;

	/**
	 * Creates every block; they bind to the pages, which must exist already. Params comes before
	 * the pages it configures, RegimeIva before the QInvAgr tables and ProjInd before the tables
	 * whose year columns it builds.
	 */
	static void init()
	{
		blocos.clear() ;
		Header = novo(new CBGrupo_Header()) ;
		Grupo = new CBTabela() ;
		Grupo.tag = "Grupo" ;
		Grupo.cols = new CHTabColModel[] {new CHTabColModel("fileira", null, true, true, false, null)} ;
		Grupo.init_dados(1) ;
		ParamProj = novo(new CBRegisto_Params()) ;
		Promotor = novo(new CBRegisto_Promotor()) ;
		RegimeIva = novo(new CBRegisto_RegimeIva()) ;
		Servicos = novo(new CBRegisto_Servicos()) ;
		PromCae = novo(new CBTabela_PromCae()) ;
		Prom = novo(new CBTabela_Prom()) ;
		AccaoImplementar0 = novo(new CBRegisto_AccaoImplementar0()) ;
		ProjInd = novo(new CBRegisto_ProjInd()) ;
		LocalInd = novo(new CBTabela_LocalInd()) ;
		Beneficiario = novo(new CBTabela_Beneficiario()) ;
		Sinergia_R = novo(new CBRegisto_Sinergia()) ;
		Sinergia_T = novo(new CBTabela_Sinergia()) ;
		receit = novo(new CBTabela_SustRecei()) ;
		cust = novo(new CBTabela_SustCust()) ;
		fund = novo(new CBRegisto_Fund()) ;
		mao = novo(new CBTabela_MaoObra()) ;
		BenefAmbiental = novo(new CBRegisto_BenefAmbiental()) ;
		BenefAmb = novo(new CBTabela_BenefAmb()) ;
		Texto3 = novo(new CBRegisto_Texto_3()) ;
		EquipaTecnica = novo(new CBTabela_EquipaTecn()) ;
		PTrabalho = novo(new CBTabela_PTrabalho()) ;
		Estrutura_Financ = novo(new CBTabela_Estrutura_Financ()) ;
		QInvAgr = novo(new CBTabela_QInvAgr("QInvAgr", "QInvAgr", CTabelas.Rubricas1, null, 1)) ;
		QInvAgr2 = novo(new CBTabela_QInvAgr2("QInvAgr2", "QInvAgr2", CTabelas.Rubricas2, null, 1)) ;
		QInvAgr3 = novo(new CBTabela_QInvAgr("QInvAgr3", "QInvAgr3", CTabelas.Rubricas1, null, 2)) ;
		QInvAgr4 = novo(new CBTabela_QInvAgr2("QInvAgr4", "QInvAgr4", CTabelas.Rubricas2, null, 2)) ;
		QInvAgr5 = novo(new CBTabela_QInvAgr("QInvAgr5", "QInvAgr5", CTabelas.Rubricas1, null, 3)) ;
		QInvAgr6 = novo(new CBTabela_QInvAgr2("QInvAgr6", "QInvAgr6", CTabelas.Rubricas2, null, 3)) ;
		eleg1 = novo(new CBRegisto_ElegProm()) ;
		ElegProm2 = novo(new CBRegisto_ElegProm2()) ;
		Doc1 = novo(new CBRegisto_Doc1()) ;
	}

	static <T extends XMLDataHandler> T novo(T bloco)
	{
		blocos.add(bloco) ;
		return bloco ;
	}

	// the header is always written; the other blocks once they are bound to their page
	static boolean started(XMLDataHandler b)
	{
		return (b instanceof CBRegisto) ? ((CBRegisto) b).started : (b instanceof CBTabela) ? ((CBTabela) b).started : true ;
	}

	static void setDirty()
	{
		dirty = true ;
	}

	static void updateNames(String nome, String abreviatura)
	{
		nome_entidade = nome ;
		fmeFrame.Paginas.captions.put("IdPromotor", fmeFrame.Paginas.getCaption("IdPromotor") + " - " + abreviatura) ;
		if (fmeMain.frame != null)
			fmeMain.frame.mostra_lista() ;
	}

	// the year of the line edited is not needed: every year is refreshed
	static void set_investimento(boolean iva, String ano)
	{
		set_investimento(iva) ;
	}

	/**
	 * Row INVESTIMENTO TOTAL of the financing structure gets, in each of its years, the investment
	 * of that year over the six QInvAgr tables (with VAT, the amount with the eligible VAT), so a
	 * line moved to another year or deleted leaves no old sum behind.
	 */
	static void set_investimento(boolean iva)
	{
		for (int ano = Estrutura_Financ.ano0 ; ano < Estrutura_Financ.ano0 + Estrutura_Financ.nranos ; ano++)
		{
			double total = 0 ;
			for (CBTabela t : new CBTabela[] {QInvAgr, QInvAgr2, QInvAgr3, QInvAgr4, QInvAgr5, QInvAgr6})
				for (int i = 0 ; t != null && i < t.dados.size() ; i++)
					if (t.getColValue("calendario", i).startsWith("" + ano))
						total += _lib.to_double(t.getColValue(iva ? "montante" : "sem_iva", i)) ;
			Estrutura_Financ.setColValue("ano" + ano, 6, _lib.to_string(total)) ;
		}
	}

	static void gravar(File f) throws Exception
	{
		try (Writer w = new OutputStreamWriter(new FileOutputStream(f), StandardCharsets.UTF_8))
		{
			w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<fme>\n") ;
			for (XMLDataHandler b : blocos)
				if (started(b))
					w.write("<" + b.tag + ">" + b.xmlPrint() + "</" + b.tag + ">\n") ;
			w.write("</fme>\n") ;
		}
		dirty = false ;
	}

	/**
	 * Reads a form file. A file that is not a form leaves the form as it was and gives false;
	 * otherwise every block is cleared and then gets, with reading_xml set, the elements below its
	 * own with their paths (e.g. "ElegProm2/Reg/valor").
	 */
	static boolean abrir(File f)
	{
		final Vector<String[]> eventos = new Vector<String[]>() ;
		final Vector<String> pilha = new Vector<String>() ;
		try
		{
			SAXParserFactory.newInstance().newSAXParser().parse(f, new DefaultHandler()
			{
				StringBuilder texto = new StringBuilder() ;
				boolean folha = false ;

				public void startElement(String uri, String local, String nome, Attributes a)
				{
					if (pilha.isEmpty() && ! nome.equals("fme"))
						throw new IllegalArgumentException(nome) ;
					pilha.add(nome) ;
					eventos.add(new String[] {"B", caminho(pilha), nome}) ;
					texto.setLength(0) ;
					folha = true ;
				}

				public void characters(char[] ch, int start, int n)
				{
					texto.append(ch, start, n) ;
				}

				public void endElement(String uri, String local, String nome)
				{
					if (folha)
						eventos.add(new String[] {"V", caminho(pilha), nome, texto.toString()}) ;
					eventos.add(new String[] {"E", caminho(pilha), nome}) ;
					pilha.removeElementAt(pilha.size() - 1) ;
					folha = false ;
				}
			}) ;
		}
		catch (Exception e)
		{
			return false ;
		}

		reading_xml = true ;
		try
		{
			for (XMLDataHandler b : blocos)
				if (b instanceof CBRegisto && ((CBRegisto) b).started)
					((CBRegisto) b).clear() ;
				else if (b instanceof CBTabela && ((CBTabela) b).started)
					((CBTabela) b).clear() ;
			for (String[] e : eventos)
			{
				String[] p = e[1].split("/") ;
				XMLDataHandler b = (p.length < 2) ? null : bloco(p[1]) ;
				String path = e[1].substring(e[1].indexOf('/') + 1) ;
				if (b == null)
					continue ;
				if (e[0].equals("B"))
					b.xmlBegin(path) ;
				else if (e[0].equals("V"))
					b.xmlValue(path, e[2], e[3]) ;
				else
					b.xmlEnd(path) ;
			}
		}
		finally
		{
			reading_xml = false ;
		}
		dirty = false ;
		return true ;
	}

	static String caminho(Vector<String> pilha)
	{
		return String.join("/", pilha) ;
	}

	static XMLDataHandler bloco(String tag)
	{
		for (XMLDataHandler b : blocos)
			if (b.tag.equals(tag) && started(b))
				return b ;
		return null ;
	}
}
