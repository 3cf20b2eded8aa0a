/*
 * Checks values the program derives: year columns from the project dates, refused date ranges,
 * exclusive vinculo boxes, row totals, financing percentages, VAT columns and amounts by regime,
 * and how investment lines add up per year in the financing structure. Its helpers datas and
 * investimento are shared with the other test classes.
 */
package fme;

import static fme.StartTest.editar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.HeadlessException;

import org.junit.Before;
import org.junit.Test;

public class ValoresTest
{
	@Before
	public void start()
	{
		StartTest.start() ;
		((Frame_Params) fmeFrame.Paginas.getPage("Params")).getJCheckBox_Gestora().setSelected(true) ;
	}

	/**
	 * Each date is typed and then committed with aceitar, start before end; the year columns of
	 * many tables follow from these two.
	 */
	static void datas(String inicio, String fim)
	{
		Frame_PlanoDemonstracao p = CBData.ProjInd.PAG ;
		p.getJTextField_Inicio().setText(inicio) ;
		((CHCampo_Text) CBData.ProjInd.getByName("data_inicio")).aceitar() ;
		p.getJTextField_Fim().setText(fim) ;
		((CHCampo_Text) CBData.ProjInd.getByName("data_fim")).aceitar() ;
	}

	/**
	 * Joins the column titles, each followed by ';', so a table's layout can be compared as one
	 * string.
	 */
	static String titulos(CBTabela t)
	{
		String s = "" ;
		for (CHTabColModel c : t.cols)
			s += c.title + ";" ;
		return s ;
	}

	@Test
	public void projectDatesGiveTheYearColumns()
	{
		// One column per calendar year the project touches, even partly.
		datas("2010-03-01", "2012-06-30") ;
		assertTrue(titulos(CBData.EquipaTecnica).endsWith("2010;2011;2012;")) ;
		assertEquals("Proveitos;2010;2011;2012;Total;", titulos(CBData.receit)) ;
		assertEquals("Custos;2010;2011;2012;Total;", titulos(CBData.cust)) ;
		assertTrue(titulos(CBData.mao).endsWith("2010;2011;2012;")) ;
		assertEquals("Rubricas;2010;2011;2012;Total;%;", titulos(CBData.Estrutura_Financ)) ;
	}

	@Test
	public void anEndBeforeTheStartIsRefused()
	{
		datas("2010-03-01", "2012-06-30") ;
		// An end before the start is refused with a message that needs a display, so
		// HeadlessException may end aceitar; the columns must stay as they were.
		CBData.ProjInd.PAG.getJTextField_Fim().setText("2009-06-30") ;
		try
		{
			((CHCampo_Text) CBData.ProjInd.getByName("data_fim")).aceitar() ;
		}
		catch (HeadlessException e)
		{
			// the message "Data termo inferior á data inicio" would show here
		}
		assertEquals("Rubricas;2010;2011;2012;Total;%;", titulos(CBData.Estrutura_Financ)) ;

		CBData.ProjInd.PAG.getJTextField_Inicio().setText("2013-01-01") ;
		try
		{
			((CHCampo_Text) CBData.ProjInd.getByName("data_inicio")).aceitar() ;
		}
		catch (HeadlessException e)
		{
		}
		assertTrue(titulos(CBData.EquipaTecnica).endsWith("2010;2011;2012;")) ;
	}

	@Test
	public void teamVinculosExcludeEachOther()
	{
		datas("2010-03-01", "2012-06-30") ;
		editar(CBData.EquipaTecnica, "vinculoA", 0, Boolean.TRUE) ;
		// Ticking B after A unticks A, leaving only B set as 1.
		editar(CBData.EquipaTecnica, "vinculoB", 0, Boolean.TRUE) ;
		assertEquals("0", CBData.EquipaTecnica.getColValue("vinculoA", 0)) ;
		assertEquals("1", CBData.EquipaTecnica.getColValue("vinculoB", 0)) ;
		assertEquals("0", CBData.EquipaTecnica.getColValue("vinculoC", 0)) ;
	}

	@Test
	public void revenueRowsAreTotalled()
	{
		datas("2010-03-01", "2012-06-30") ;
		// cols[1] and cols[2] are the first two year columns, after the Proveitos label; 100 and
		// 250 give a total of 350.
		editar(CBData.receit, CBData.receit.cols[1].col_tag, 0, "100") ;
		editar(CBData.receit, CBData.receit.cols[2].col_tag, 0, "250") ;
		assertEquals("350", CBData.receit.getColValue("total", 0)) ;
		editar(CBData.receit, "receitas", 0, "Outra") ;
		assertEquals("Vendas de bens ou serviços", CBData.receit.getColValue("receitas", 0)) ;
	}

	@Test
	public void financingStructureTotalsAndPercentages()
	{
		datas("2010-03-01", "2012-06-30") ;
		CBTabela_Estrutura_Financ e = CBData.Estrutura_Financ ;
		editar(e, "ano2010", 0, "1000") ;
		editar(e, "ano2010", 2, "300") ;
		editar(e, "ano2010", 3, "200") ;
		editar(e, "ano2010", 4, "500") ;
		// Rows 1 and 5 are not typed but computed from the typed rows, and both feed the total
		// column.
		assertEquals("500", e.getColValue("ano2010", 1)) ;
		assertEquals("2000", e.getColValue("ano2010", 5)) ;
		assertEquals("2000", e.getColValue("total", 5)) ;
		assertEquals("500", e.getColValue("total", 1)) ;
		assertEquals("", e.getColValue("perc", 0)) ; // no investment yet

		investimento(CBData.QInvAgr, 0, "2000", "2010-05") ;
		assertEquals("2000", e.getColValue("ano2010", 6)) ;
		// With 2000 of investment, 1000 is 50 percent and 300 is 15.
		assertEquals("50", e.getColValue("perc", 0)) ;
		assertEquals("15", e.getColValue("perc", 2)) ;

		// Clearing the only value of row 2 empties its total too, rather than leaving 0.
		editar(e, "ano2010", 2, "") ;
		assertTrue(e.isRowEmpty(2)) ;
		assertEquals("", e.getColValue("total", 2)) ;
	}

	/**
	 * Fills one investment line with a total, a fixed eligible 800 and a month; the month decides
	 * which year of the financing structure it adds to.
	 */
	static void investimento(CBTabela t, int row, String valor, String data)
	{
		editar(t, "sem_iva", row, valor) ;
		editar(t, "elegivel", row, "800") ;
		editar(t, "calendario", row, data) ;
	}

	@Test
	public void vatRegimeSwitchesTheVatColumns()
	{
		Frame_IdPromotor2 p = CBData.RegimeIva.PAG ;
		p.getJCheckBox_Normal1().setSelected(true) ;
		// Under the normal regime column 7 is hidden and column 5 is the plain total.
		assertFalse(CBData.QInvAgr.cols[7].visible) ;
		assertEquals("Investimento<br>Total", CBData.QInvAgr.cols[5].title) ;

		// With the pro-rata regime and its rate committed, all six investment tables show column 7
		// and a total without VAT.
		p.getJCheckBox_ProRata1().setSelected(true) ;
		p.getJTextField_ProTaxa1().setText("40") ;
		((CHCampo_Text) CBData.RegimeIva.getByName("pro_rata")).aceitar() ;
		for (CBTabela t : new CBTabela[] {CBData.QInvAgr, CBData.QInvAgr2, CBData.QInvAgr3, CBData.QInvAgr4, CBData.QInvAgr5, CBData.QInvAgr6})
			assertTrue(t.tag, t.cols[7].visible && t.cols[5].title.contains("sem IVA")) ;
		editar(CBData.QInvAgr, "sem_iva", 0, "1000") ;
		editar(CBData.QInvAgr, "taxa_iva", 0, "23") ;
		assertEquals("3", CBData.QInvAgr.getColValue("escalao", 0)) ;
		// 1000 at 23 percent carries 230 of VAT; 1138 keeps 138 of it, the 60 percent not covered
		// by the 40 percent pro-rata.
		assertEquals("1138", CBData.QInvAgr.getColValue("montante", 0)) ;

		p.getJCheckBox_Isento_91().setSelected(true) ;
		assertEquals("3", CBData.RegimeIva.getByName("regime_iva").v) ;
		// Exemption stores regime 3 and adds the whole 230, giving 1230.
		assertEquals("1230", CBData.QInvAgr.getColValue("montante", 0)) ;
	}

	@Test
	public void proRataLeavesTheVatColumnsToTheRegime()
	{
		// A pro-rata rate typed while the normal regime is chosen must not show the VAT column.
		CBData.RegimeIva.PAG.getJCheckBox_Normal1().setSelected(true) ;
		CBData.RegimeIva.PAG.getJTextField_ProTaxa1().setText("40") ;
		((CHCampo_Text) CBData.RegimeIva.getByName("pro_rata")).aceitar() ;
		assertFalse(CBData.QInvAgr.cols[7].visible) ;
	}

	@Test
	public void investmentFlowsIntoTheFinancingStructure()
	{
		datas("2010-03-01", "2012-06-30") ;
		investimento(CBData.QInvAgr, 0, "1000", "2011-05") ;
		assertEquals("1000", CBData.Estrutura_Financ.getColValue("ano2011", 6)) ;
		investimento(CBData.QInvAgr4, 0, "500", "2011-09") ;
		assertEquals("1500", CBData.Estrutura_Financ.getColValue("ano2011", 6)) ;

		String msg = "O Investimento Total deverá ser igual ao Financiamento Total" ;
		// 1400 financed against 1500 invested is reported; 1500 clears it.
		editar(CBData.Estrutura_Financ, "ano2011", 0, "1400") ;
		assertTrue(CBData.Estrutura_Financ.validar(null).texto("").contains(msg)) ;
		editar(CBData.Estrutura_Financ, "ano2011", 0, "1500") ;
		assertFalse(CBData.Estrutura_Financ.validar(null).texto("").contains(msg)) ;
	}

	@Test
	public void investmentTotalIsTheSumOfEachYearsLines()
	{
		datas("2010-03-01", "2012-06-30") ;
		CBTabela_Estrutura_Financ e = CBData.Estrutura_Financ ;
		investimento(CBData.QInvAgr, 0, "1000", "2011-08") ;
		investimento(CBData.QInvAgr2, 0, "3000", "2011-05") ;
		// Moving a line to 2012 takes its 1000 out of 2011, leaving the 3000 line there.
		editar(CBData.QInvAgr, "calendario", 0, "2012-02") ;
		assertEquals("3000", e.getColValue("ano2011", 6)) ;
		assertEquals("1000", e.getColValue("ano2012", 6)) ;
		// Lengthening the project rebuilds the year columns but keeps the 2012 amount.
		datas("2010-03-01", "2013-06-30") ;
		assertEquals("1000", e.getColValue("ano2012", 6)) ;
		((Frame_Estrutura_Financ) fmeFrame.Paginas.getPage("Estrutura_Financ")).clear_page() ;
		assertEquals("3000", e.getColValue("ano2011", 6)) ;
		CBData.QInvAgr.handler.j.setRowSelectionInterval(0, 0) ;
		// Copying the selected 2012 line counts its 1000 twice, 2000 in all.
		CBData.QInvAgr.on_copy_row() ;
		assertEquals("2000", e.getColValue("ano2012", 6)) ;
		CBData.QInvAgr2.handler.j.setRowSelectionInterval(0, 0) ;
		// Deleting the only 2011 line leaves that cell empty, not 0.
		CBData.QInvAgr2.on_del_row() ;
		assertEquals("", e.getColValue("ano2011", 6)) ;
	}
}
