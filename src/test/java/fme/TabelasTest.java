/*
 * Checks the cascades between reference tables: a concelho fills its distrito and NUTS codes and
 * names, a distrito narrows the concelhos, table rows store codes from chosen names, and combo
 * editors offer lists shaped by other columns or tables. Each test starts from a fresh program.
 */
package fme;

import static fme.StartTest.editar;
import static fme.StartTest.opcoes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.swing.JComboBox;

import org.junit.Before;
import org.junit.Test;

public class TabelasTest
{
	/**
	 * Runs before each test, so no choice made by one test limits the lists seen by the next.
	 */
	@Before
	public void start()
	{
		StartTest.start() ;
	}

	@Test
	public void concelhoFillsDistritoAndNuts()
	{
		Frame_IdPromotor pag = CBData.Promotor.PAG ;
		// Choosing by name stores the codes: Lisboa gives concelho 1106, distrito 11 and the
		// matching NUTS II code, and shows Lisboa in the distrito combo.
		pag.getJComboBox_Concelho().setSelectedItem("Lisboa") ;
		assertEquals("1106", CBData.Promotor.getByName("concelho").v) ;
		assertEquals("11", CBData.Promotor.getByName("distrito").v) ;
		assertEquals("Lisboa", pag.getJComboBox_Distrito().getSelectedItem()) ;
		assertEquals("17", CBData.Promotor.getByName("nuts_ii").v) ;
		assertEquals("Grande Lisboa", CBData.Promotor.getByName("nuts_iii_d").v) ;

		pag.getJComboBox_Concelho().setSelectedItem("Évora") ;
		assertEquals("Évora", pag.getJComboBox_Distrito().getSelectedItem()) ;
		assertEquals("Alentejo", CBData.Promotor.getByName("nuts_ii_d").v) ;
		assertEquals("Alentejo Central", CBData.Promotor.getByName("nuts_iii_d").v) ;

		// An empty concelho clears all four NUTS fields, codes and names alike.
		pag.getJComboBox_Concelho().setSelectedItem("") ;
		for (String f : new String[] {"nuts_ii", "nuts_ii_d", "nuts_iii", "nuts_iii_d"})
			assertEquals(f, "", CBData.Promotor.getByName(f).v) ;
	}

	@Test
	public void anotherDistritoDropsTheConcelhoAndItsNuts()
	{
		CBData.Promotor.PAG.getJComboBox_Concelho().setSelectedItem("Lisboa") ;
		// A distrito that does not hold the chosen concelho drops it, and its NUTS with it.
		CBData.Promotor.PAG.getJComboBox_Distrito().setSelectedItem("Évora") ;
		assertEquals("07", CBData.Promotor.getByName("distrito").v) ;
		for (String f : new String[] {"concelho", "nuts_ii", "nuts_ii_d", "nuts_iii", "nuts_iii_d"})
			assertEquals(f, "", CBData.Promotor.getByName(f).v) ;
	}

	@Test
	public void distritoWithoutConcelhoLimitsTheConcelhos()
	{
		JComboBox c = CBData.Promotor.PAG.getJComboBox_Concelho() ;
		CBData.Promotor.PAG.getJComboBox_Distrito().setSelectedItem("Bragança") ;
		assertEquals(13, c.getItemCount()) ; // "" and the 12 concelhos of Bragança
		assertEquals("", CBData.Promotor.getByName("concelho").v) ;
	}

	@Test
	public void tipologiaDoBeneficiario02TicksDocument1041()
	{
		JComboBox t = CBData.Promotor.PAG.getJComboBox_fileira() ;
		// Only tipologia 02 ticks document 1041; going back to 01 unticks it, stored as 0.
		t.setSelectedItem(CTabelas.tipo_beneficiario.getDesign("02")) ;
		assertEquals("1", CBData.Doc1.getByName("doc_1041").v) ;
		t.setSelectedItem(CTabelas.tipo_beneficiario.getDesign("01")) ;
		assertEquals("0", CBData.Doc1.getByName("doc_1041").v) ;
	}

	@Test
	public void servicesTakeTheirSectorsListsAndLocation()
	{
		CBTabela_LocalInd t = CBData.LocalInd ;
		editar(t, "sector_d", 0, CTabelas.SectActForm.getDesign("1")) ;
		// One more option than the table has rows: the combo also offers an empty choice, as the
		// counts noted below show.
		assertEquals(CTabelas.TipServico.data_table.size() + 1, opcoes(t, "tipologia_d", 0).size()) ;
		editar(t, "sector_d", 1, CTabelas.SectActForm.getDesign("2")) ;
		assertEquals(CTabelas.TipServicoF.data_table.size() + 1, opcoes(t, "tipologia_d", 1).size()) ;
		// Picking a design stores the code from column 0 of the same data_table row.
		editar(t, "tipologia_d", 1, CTabelas.TipServicoF.data_table.elementAt(0)[1]) ;
		assertEquals(CTabelas.TipServicoF.data_table.elementAt(0)[0], t.getColValue("tipologia", 1)) ;

		editar(t, "concelho_d", 1, "Coimbra") ;
		assertEquals("Coimbra", t.getColValue("distrito_d", 1)) ;
		Vector<String> fregs = opcoes(t, "freguesia_d", 1) ;
		assertEquals(32, fregs.size()) ; // "" and the 31 freguesias of Coimbra
		// Element 1 skips the empty choice at index 0.
		editar(t, "freguesia_d", 1, fregs.elementAt(1)) ;
		assertEquals("0603", t.getColValue("freguesia", 1).substring(0, 4)) ;
		// Service lines are numbered in row order, 1 and 2.
		assertEquals("1", t.getColValue("n_estab", 0)) ;
		assertEquals("2", t.getColValue("n_estab", 1)) ;
	}

	@Test
	public void beneficiariosChooseAmongTheServicesOnce()
	{
		editar(CBData.LocalInd, "sector_d", 0, CTabelas.SectActForm.getDesign("1")) ;
		editar(CBData.LocalInd, "sector_d", 1, CTabelas.SectActForm.getDesign("2")) ;
		CBTabela_Beneficiario b = CBData.Beneficiario ;
		// The n_local choices are the numbers of the service lines filled above, after an empty
		// choice.
		assertEquals("[, 1, 2]", opcoes(b, "n_local", 0).toString()) ;
		editar(b, "concelho_d", 0, "Bragança") ;
		assertEquals("Bragança", b.getColValue("distrito_d", 0)) ;
		assertEquals(50, opcoes(b, "freguesia_d", 0).size()) ;
	}

	@Test
	public void codedColumnsKeepTheirCodes()
	{
		// Setting the code fills the design, which must not be empty for a known CAE.
		editar(CBData.PromCae, "cae", 0, "01111") ;
		assertEquals(CTabelas.Cae.getDesign("01111"), CBData.PromCae.getColValue("cae_d", 0)) ;
		assertFalse(CBData.PromCae.getColValue("cae_d", 0).isEmpty()) ;

		editar(CBData.EquipaTecnica, "habilitacoes_d", 0, CTabelas.HabLiterarias.getDesign("05")) ;
		assertEquals("05", CBData.EquipaTecnica.getColValue("habilitacoes", 0)) ;

		// Rows of data_table hold the code at index 0; the design chosen in the editor must lead
		// back to that code.
		String r = CTabelas.Rubricas1.data_table.elementAt(2)[0] ;
		editar(CBData.QInvAgr, "rubinv_d", 0, CTabelas.Rubricas1.getDesign(r)) ;
		assertEquals(r, CBData.QInvAgr.getColValue("rubinv", 0)) ;
		editar(CBData.QInvAgr, "unidade_d", 0, CTabelas.UniExp.getDesign("04")) ;
		assertEquals("04", CBData.QInvAgr.getColValue("unidade", 0)) ;
		// The chosen design must stay among the editor's offered options.
		assertTrue(opcoes(CBData.QInvAgr, "rubinv_d", 0).contains(CTabelas.Rubricas1.getDesign(r))) ;
	}
}
