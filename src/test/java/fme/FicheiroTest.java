/*
 * Round-trips the form through its XML file: a helper fills many pages, CBData.gravar writes them
 * to a temporary file, and after a fresh start CBData.abrir reads them back so typed and derived
 * values can be checked. Two further tests give abrir a file with an unreadable date and files
 * that are not forms.
 */
package fme;

import static fme.StartTest.editar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FicheiroTest
{
	/**
	 * JUnit gives each test a new empty folder and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder() ;

	/**
	 * Fills pages through widgets, field setters and table editors, as a user would, so values
	 * derived by listeners exist before saving; it expects a freshly started program.
	 */
	static void preencher()
	{
		((Frame_Params) fmeFrame.Paginas.getPage("Params")).getJCheckBox_Gestora().setSelected(true) ;
		CBData.Promotor.getByName("nome").setStringValue("Associação Exemplo") ;
		CBData.Promotor.getByName("nif").setStringValue("501234560") ;
		CBData.Promotor.PAG.getJComboBox_Concelho().setSelectedItem("Lisboa") ;
		CBData.RegimeIva.PAG.getJCheckBox_ProRata1().setSelected(true) ;
		CBData.RegimeIva.getByName("pro_rata").setStringValue("40") ;
		ValoresTest.datas("2010-03-01", "2012-06-30") ;
		editar(CBData.LocalInd, "sector_d", 0, CTabelas.SectActForm.getDesign("1")) ;
		editar(CBData.LocalInd, "concelho_d", 0, "Évora") ;
		editar(CBData.LocalInd, "freguesia_d", 0, CTabelas.Freguesias.getDesign("070501")) ;
		editar(CBData.LocalInd, "sector_d", 1, CTabelas.SectActForm.getDesign("2")) ;
		editar(CBData.PromCae, "cae", 0, "01111") ;
		editar(CBData.PromCae, "perc", 0, "100") ;
		ValoresTest.investimento(CBData.QInvAgr, 0, "1000", "2011-05") ;
		// With the 40% pro-rata set above, a 1000 line at 23% VAT gives a montante of 1138, hence
		// the same 1138 financed in 2011 below.
		editar(CBData.QInvAgr, "taxa_iva", 0, "23") ;
		editar(CBData.Estrutura_Financ, "ano2011", 0, "1138") ;
		Frame_RentabOp4 amb = CBData.BenefAmbiental.PAG ;
		amb.getJCheckBox_BeneficioAmbientalSim().setSelected(true) ;
		amb.getJCheckBox_BeneficioAmbientalSim1().setSelected(true) ;
		amb.getJCheckBox_BeneficioAmbientalSim15().setSelected(true) ;
		editar(CBData.BenefAmb, "nivel", 0, "12") ;
		((CHCampo_Opt) CBData.ElegProm2.getByName("prom_a")).jcomps.elementAt(0).setSelected(true) ;
		((CHCampo_Opt) CBData.ElegProm2.getByName("prom_b")).jcomps.elementAt(1).setSelected(true) ;
		CBData.AccaoImplementar0.getByName("resumo1").setStringValue("Uma operação de demonstração.") ;
	}

	@Test
	public void aSavedFormOpensAgainWithEveryValue() throws Exception
	{
		StartTest.start() ;
		preencher() ;
		File f = pasta.newFile("form.xml") ;
		// The file must hold the Grupo root, its Header and the version in exactly this layout of
		// tags and newlines.
		CBData.gravar(f) ;
		assertTrue(new String(Files.readAllBytes(f.toPath()), "UTF-8").contains("<Grupo>\n<Header>\n<vs>1.09 de 2009-12-21</vs>")) ;

		// Restarting wipes everything typed, so each value asserted below can only come from the
		// file.
		StartTest.start() ;
		assertTrue(CBData.abrir(f)) ;
		assertFalse(CBData.reading_xml) ;
		assertEquals("1.09 de 2009-12-21", CBData.vs_lida) ;
		assertEquals("TG", CBData.ambito) ;
		assertEquals("Associação Exemplo", CBData.Promotor.PAG.getJTextField_Nome().getText()) ;
		assertEquals("501234560", CBData.Promotor.getByName("nif").v) ;
		assertEquals("Lisboa", CBData.Promotor.PAG.getJComboBox_Concelho().getSelectedItem()) ;
		// Derived values are checked too: Lisboa must yield its NUTS III name, Évora its distrito,
		// the chosen freguesia its code, and the second service line the number 2.
		assertEquals("Grande Lisboa", CBData.Promotor.getByName("nuts_iii_d").v) ;
		assertTrue(CBData.RegimeIva.PAG.getJCheckBox_ProRata1().isSelected()) ;
		assertEquals("2012-06-30", CBData.ProjInd.PAG.getJTextField_Fim().getText()) ;
		assertEquals("Rubricas;2010;2011;2012;Total;%;", ValoresTest.titulos(CBData.Estrutura_Financ)) ;
		assertEquals("Évora", CBData.LocalInd.getColValue("distrito_d", 0)) ;
		assertEquals("070501", CBData.LocalInd.getColValue("freguesia", 0)) ;
		assertEquals("2", CBData.LocalInd.getColValue("n_estab", 1)) ;
		assertEquals(CTabelas.Cae.getDesign("01111"), CBData.PromCae.getColValue("cae_d", 0)) ;
		assertEquals("1138", CBData.QInvAgr.getColValue("montante", 0)) ;
		// Row 6 carries the 2011 investment, matching the 1138 montante; 1138 financed of 1138
		// gives 100 in perc.
		assertEquals("1138", CBData.Estrutura_Financ.getColValue("ano2011", 6)) ;
		assertEquals("100", CBData.Estrutura_Financ.getColValue("perc", 0)) ;
		assertTrue(CBData.BenefAmbiental.PAG.getJCheckBox_BeneficioAmbientalSim15().isSelected()) ;
		assertEquals("1", CBData.BenefAmbiental.getByName("tem_cons").v) ;
		assertEquals("12", CBData.BenefAmb.getColValue("nivel", 0)) ;
		assertEquals("1", CBData.ElegProm2.getByName("prom_a").v) ;
		assertTrue(((CHCampo_Opt) CBData.ElegProm2.getByName("prom_b")).jcomps.elementAt(1).isSelected()) ;
		assertEquals("Uma operação de demonstração.", CBData.AccaoImplementar0.PAG.getjTextArea_Resumo1().getText()) ;
		assertFalse(CBData.dirty) ;
	}

	@Test
	public void aFileWithAnUnreadableEndDateValidatesAsHavingNone() throws Exception
	{
		StartTest.start() ;
		preencher() ;
		ValoresTest.investimento(CBData.QInvAgr2, 0, "500", "2011-06") ;
		File f = pasta.newFile("form.xml") ;
		CBData.gravar(f) ;
		String xml = new String(Files.readAllBytes(f.toPath()), "UTF-8") ;
		// Slashes make the end date unreadable; the file is opened over the filled form without a
		// restart, so the check shows the bad date leaves no end date rather than the earlier good
		// one.
		Files.write(f.toPath(), xml.replace("2012-06-30", "2012/06/30").getBytes("UTF-8")) ;
		assertTrue(CBData.abrir(f)) ;
		assertTrue(fmeMain.frame.validacao().contains("Data de realização de projecto nao definida")) ;
	}

	@Test
	public void aFileThatIsNotAFormLeavesTheFormAsItWas() throws Exception
	{
		StartTest.start() ;
		CBData.Promotor.getByName("nome").setStringValue("Fica") ;
		File f = pasta.newFile("outro.xml") ;
		Files.write(f.toPath(), "<html><body>nada</body></html>".getBytes("UTF-8")) ;
		// Both an XML file with another root and text that is not XML at all are refused.
		assertFalse(CBData.abrir(f)) ;
		Files.write(f.toPath(), "isto não é xml".getBytes("UTF-8")) ;
		assertFalse(CBData.abrir(f)) ;
		// The value typed before both refusals must survive, so a refused file leaves the form's
		// fields in place.
		assertEquals("Fica", CBData.Promotor.getByName("nome").v) ;
	}
}
