/*
 * Checks validation messages: the full list fmeMain.frame.validacao builds page by page, and the
 * texts each table or page returns from validar or validar_pg. Also checks the 200-word cut of a
 * summary and what pages print. Each test starts afresh with the Gestora box ticked, which puts
 * Gestora into the promoter page's heading.
 */
package fme;

import static fme.StartTest.editar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class ValidarTest
{
	/**
	 * The text validation appends to each field it requires.
	 */
	static final String O = CHValid_Msg.OBRIGATORIO ;

	@Before
	public void start()
	{
		StartTest.start() ;
		((Frame_Params) fmeFrame.Paginas.getPage("Params")).getJCheckBox_Gestora().setSelected(true) ;
	}

	/**
	 * Rebuilds the CAE table from lines of "code percent" split at the space, then returns its
	 * messages. A line " 30" splits into "" and "30", giving an empty code on that line.
	 */
	static String cae(String... linhas)
	{
		CBData.PromCae.clear() ;
		for (int i = 0 ; i < linhas.length ; i++)
		{
			editar(CBData.PromCae, "cae", i, linhas[i].split(" ")[0]) ;
			editar(CBData.PromCae, "perc", i, linhas[i].split(" ")[1]) ;
		}
		return CBData.PromCae.validar(null, "CAE").texto("") ;
	}

	@Test
	public void theFormIsListedPageByPageAndFillingRemovesExactlyItsMessages()
	{
		String antes = fmeMain.frame.validacao() ;
		String nif = "        Nº de Identificação Fiscal - " + O + "\n" ;
		assertTrue(antes.contains("2. Identificação do Promotor - Gestora\n    Identificação do Promotor\n" + nif)) ;
		assertTrue(antes.contains("Regime do Iva  - " + O)) ;
		assertTrue(antes.contains("Lista vazia")) ;

		CBData.Promotor.getByName("nif").setStringValue("501234560") ;
		CBData.RegimeIva.PAG.getJCheckBox_Normal1().setSelected(true) ;
		String depois = fmeMain.frame.validacao() ;
		// Filling the NIF and the VAT regime must remove exactly their lines, and with its only
		// message gone the Regime de IVA heading goes too; nothing else may change.
		assertEquals(antes.replace(nif, "").replace("    Regime de IVA\n        Regime do Iva  - " + O + "\n", ""), depois) ;
	}

	@Test
	public void caeRules()
	{
		assertEquals("", cae("01111 60", "01120 40")) ;
		// 40 then 60 breaks the descending order, and the message quotes both values.
		assertTrue(cae("01111 40", "01120 60").contains("Deve indicar as CAE's por ordem decrescente de % - (40 < 60)")) ;
		assertTrue(cae("01111 60", "01111 40").contains("Não podem existir CAE's repetidas")) ;
		// 50 and 40 add up to 90, short of 100.
		assertTrue(cae("01111 50", "01120 40").contains("Deve indicar as CAE's correspondentes a 100% da actividade")) ;
		assertTrue(cae(" 30", "01120 70").contains("Linha 1: Designação - " + O)) ;
	}

	@Test
	public void tableMasksNameTheLineAndTheColumn()
	{
		editar(CBData.LocalInd, "sector_d", 0, CTabelas.SectActForm.getDesign("1")) ;
		String msgs = CBData.LocalInd.validar(null, "").texto("") ;
		// Once a sector is chosen the services type is required, while the sector itself is not
		// reported.
		assertTrue(msgs.contains("Linha 1: Tipologia dos Serviços - " + O)) ;
		assertFalse(msgs.contains("Linha 1: Sector")) ;

		editar(CBData.Prom, "nutsii", 1, "Alentejo") ;
		assertTrue(CBData.Prom.validar(null, "").texto("").contains("Linha 2 incompleta: NUTS III - " + O)) ;
	}

	@Test
	public void beneficiariosNeedALocation()
	{
		editar(CBData.Beneficiario, "nActivos", 0, "12") ;
		String msg = "Necessário preencher pelo menos um dos elementos relativos à localização." ;
		assertTrue(CBData.Beneficiario.validar(null, "").texto("").contains(msg)) ;
		editar(CBData.Beneficiario, "concelho_d", 0, "Lisboa") ;
		assertFalse(CBData.Beneficiario.validar(null, "").texto("").contains(msg)) ;
	}

	@Test
	public void environmentalBenefitsNeedTheirIndicators()
	{
		Frame_RentabOp4 p = CBData.BenefAmbiental.PAG ;
		p.getJCheckBox_BeneficioAmbientalSim().setSelected(true) ;
		// Ticking Sim asks for at least one ticked benefit and a description.
		String msgs = p.validar_pg().texto("") ;
		assertTrue(msgs.contains("Benefícios Ambientais - " + O)) ;
		assertTrue(msgs.contains("Descrição Benefício Ambiental - " + O)) ;
		assertFalse(msgs.contains("Insira o indicador na linha 2")) ; // its box is enabled
		// Box 14 alone satisfies the benefit requirement, and unticking it brings the message
		// back.
		p.getJCheckBox_BeneficioAmbientalSim14().setSelected(true) ;
		assertFalse(p.validar_pg().texto("").contains("Benefícios Ambientais - " + O)) ; // solosC alone
		p.getJCheckBox_BeneficioAmbientalSim14().setSelected(false) ;
		assertTrue(p.validar_pg().texto("").contains("Benefícios Ambientais - " + O)) ; // none ticked
		p.getJCheckBox_BeneficioAmbientalSim1().setSelected(true) ;
		editar(CBData.BenefAmb, "nivel", 0, "5") ;
		assertFalse(p.validar_pg().texto("").contains("Linha 1")) ;
	}

	@Test
	public void investmentLinesFollowTheProjectDatesAndAmounts()
	{
		CBTabela_QInvAgr t = CBData.QInvAgr ;
		editar(t, "sem_iva", 0, "1000") ;
		assertTrue(t.validar(null, "").texto("").contains("Data de realização de projecto nao definida")) ;

		ValoresTest.datas("2010-03-01", "2012-06-30") ;
		// 1200 eligible exceeds the 1000 total and the calendario month falls after the project
		// end, while no designation has been given.
		editar(t, "elegivel", 0, "1200") ;
		editar(t, "calendario", 0, "2013-01") ;
		String msgs = t.validar(null, "").texto("") ;
		assertTrue(msgs.contains("Linha 1:O Investimento Elegível não pode ser superior ao Investimento Total")) ;
		assertTrue(msgs.contains("Linha 1: Data de realização deve estar compreendida entre a data de início e de termo da operação")) ;
		assertTrue(msgs.contains("Linha 1: Designação - " + O)) ;

		editar(t, "elegivel", 0, "800") ;
		editar(t, "calendario", 0, "2011-01") ;
		msgs = t.validar(null, "").texto("") ;
		assertFalse(msgs.contains("Elegível não pode")) ;
		assertFalse(msgs.contains("Data de realização")) ;
	}

	@Test
	public void teamEtiIsAskedForEachProjectYearOnly()
	{
		String msg = "Preencha todos os anos da ETI na Linha: 1" ;
		editar(CBData.EquipaTecnica, "design", 0, "Ana Silva") ;
		// Before the dates there are no year columns, so no ETI is asked.
		assertFalse(CBData.EquipaTecnica.validar(null).texto("").contains(msg)) ; // no years yet
		ValoresTest.datas("2010-03-01", "2012-06-30") ;
		editar(CBData.EquipaTecnica, "design", 0, "Ana Silva") ;
		assertTrue(CBData.EquipaTecnica.validar(null).texto("").contains(msg)) ;
		// Filling the 2011 ETI alone is enough for the message to go.
		editar(CBData.EquipaTecnica, "ano2011", 0, "0.5") ;
		assertFalse(CBData.EquipaTecnica.validar(null).texto("").contains(msg)) ;
	}

	@Test
	public void aLongSummaryIsCutTo200Words()
	{
		String texto = "palavra" ;
		for (int i = 1 ; i < 201 ; i++)
			texto += " palavra" ;
		javax.swing.JTextArea a = CBData.AccaoImplementar0.PAG.getjTextArea_Resumo1() ;
		a.setText(texto) ;
		// user_update cuts the text in the area itself, not only the stored value; the seed word
		// plus 200 more makes 201 words.
		CBData.AccaoImplementar0.getByName("resumo1").user_update(a.getText()) ;
		assertEquals(200, a.getText().split(" ").length) ;
	}

	@Test
	public void aPagePrintsWithItsHeaderAndFooters() throws Exception
	{
		CBData.Promotor.getByName("nome").setStringValue("Associação Exemplo") ;
		fmeMain.frame.select_page("RentabOp4") ;
		Frame_RentabOp4 p = CBData.BenefAmbiental.PAG ;
		try
		{
			// Without a display print_page may throw; the header and footers checked below are set
			// even so.
			p.print_page() ;
		}
		catch (HeadlessException e)
		{
			// no printer here: the message that says so would show
		}
		assertEquals("Benefícios Ambientais", p.print_handler.header) ;
		assertEquals("Pág. 8", p.print_handler.footer_pag) ;
		assertEquals("Associação Exemplo", p.print_handler.footer_promotor) ;
		BufferedImage img = new BufferedImage(600, 850, BufferedImage.TYPE_INT_RGB) ;
		// The page fits on one sheet: page index 0 exists, index 1 does not.
		assertEquals(Printable.PAGE_EXISTS, p.print(img.getGraphics(), new PageFormat(), 0)) ;
		assertEquals(Printable.NO_SUCH_PAGE, p.print(img.getGraphics(), new PageFormat(), 1)) ;
	}

	// the landscape sheet the printer would get
	static BufferedImage folha(Frame_QInvAgr p)
	{
		PageFormat pf = new PageFormat() ;
		pf.setOrientation(PageFormat.LANDSCAPE) ;
		BufferedImage img = new BufferedImage(792, 612, BufferedImage.TYPE_INT_RGB) ;
		Graphics g = img.getGraphics() ;
		// A white ground makes untouched pixels equal in every sheet, so two sheets differ only by
		// what was printed.
		g.setColor(Color.white) ;
		g.fillRect(0, 0, 792, 612) ;
		p.print(g, pf, 0) ;
		return img ;
	}

	@Test
	public void aWidePagePrintsAllItsColumnsAboveItsFooters()
	{
		fmeMain.frame.select_page("QInvAgr") ;
		fmeMain.frame.setSize(920, 700) ; // laid out as in the shown window
		// addNotify and validate lay the frame out at this size before it is printed.
		fmeMain.frame.addNotify() ;
		fmeMain.frame.validate() ;
		Frame_QInvAgr p = CBData.QInvAgr.PAG ;
		try
		{
			p.print_page() ;
		}
		catch (HeadlessException e)
		{
			// no printer here
		}
		editar(CBData.QInvAgr, "design", 0, "Tractor") ;
		// The sheet is drawn before and after the last column gets a value; if that column were
		// cut off the two would be equal.
		BufferedImage sem = folha(p) ;
		editar(CBData.QInvAgr, "calendario", 0, "2011-05") ;
		int[] com = folha(p).getRGB(0, 0, 792, 612, null, 0, 792) ;
		assertFalse(Arrays.equals(sem.getRGB(0, 0, 792, 612, null, 0, 792), com)) ; // the last column is printed
		boolean escuro = false ; // "Pág. 11", black in the middle of the footers
		for (int c : sem.getRGB(350, 525, 90, 15, null, 0, 90))
			escuro |= (c & 0xff) < 100 ;
		assertTrue(escuro) ;
	}

	@Test
	public void clearingAPageEmptiesItsData()
	{
		ValoresTest.datas("2010-03-01", "2012-06-30") ;
		editar(CBData.receit, CBData.receit.cols[1].col_tag, 1, "100") ;
		editar(CBData.cust, "custos", 0, "Pessoal") ;
		CBData.fund.getByName("fund").setStringValue("Texto") ;
		((Pagina_Base) fmeFrame.Paginas.getPage("RentabOp3")).clear_page() ;
		assertTrue(CBData.cust.isEmpty()) ;
		assertEquals("", CBData.receit.getColValue("total", 1)) ;
		assertEquals("Vendas de bens ou serviços", CBData.receit.getColValue("receitas", 0)) ;
		assertEquals("", CBData.fund.PAG.getJTextArea_RentabOp22().getText()) ;
	}
}
