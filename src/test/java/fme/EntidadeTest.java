/*
 * Checks that choosing an entity type on the Params page reconfigures the form: the parameter
 * values, the current page, the visible date fields, the page titles, which rows of the
 * eligibility and declaration lists show, which document checkboxes show, and the messages
 * validation reports. Each test starts from StartTest.start() and drives the form through its real
 * widgets, ticking checkboxes as a user would, then reads the data blocks and widgets back.
 */
package fme;

import static fme.StartTest.editar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBox;

import org.junit.Before;
import org.junit.Test;

public class EntidadeTest
{
	Frame_Params pag ;

	@Before
	public void start()
	{
		StartTest.start() ;
		// The page is looked up by name and cast, so the "Params" page must be a Frame_Params.
		pag = (Frame_Params) fmeFrame.Paginas.getPage("Params") ;
	}

	// the rows of an eligibility list that show, as their letters
	static String letras(CBRegisto r, String prefix, CTabela t)
	{
		// Each row's first column is its letter, and a row counts when the first checkbox of its
		// option field "prefix_letter" is visible; with all seven rows shown, the result is
		// "abcdefg".
		String s = "" ;
		for (String[] row : t.data_table)
			if (((CHCampo_Opt) r.getByName(prefix + "_" + row[0])).jcomps.elementAt(0).isVisible())
				s += row[0] ;
		return s ;
	}

	@Test
	public void eachEntityTypeConfiguresTheForm()
	{
		pag.getJCheckBox_Gestora().setSelected(true) ;
		// Ticking Gestora stores entidade "1", sets ambito and componente, and moves the current
		// page to IdPromotor.
		assertEquals("1", CBData.ParamProj.getByName("entidade").v) ;
		assertEquals("TG", CBData.ambito) ;
		assertEquals("41G", CBData.componente) ;
		assertEquals("IdPromotor", fmeFrame.Paginas.actual) ;
		assertTrue(CBData.ProjInd.PAG.getJTextField_Inicio().isVisible()) ;
		assertTrue(CBData.Promotor.PAG.jLabel_PAG.getText().contains("Gestora da Parceria")) ;
		assertEquals("abcdefg", letras(CBData.ElegProm2, "prom", CTabelas.Declara2)) ;
		assertEquals("abcdef", letras(CBData.eleg1, "eleg", CTabelas.ElegProm)) ;
		assertEquals("TG", ((Frame_DocTeste) fmeFrame.Paginas.getPage("Doc1")).ambito) ;

		// Switching to Parceira changes ambito and componente and hides row f of the eligibility
		// list.
		pag.getJCheckBox_Parceira().setSelected(true) ;
		assertEquals("TP", CBData.ambito) ;
		assertEquals("41P", CBData.componente) ;
		assertEquals("abcdeg", letras(CBData.eleg1, "eleg", CTabelas.ElegProm)) ;

		pag.getJCheckBox_Financeira().setSelected(true) ;
		assertEquals("3", CBData.ParamProj.getByName("entidade").v) ;
		assertEquals("TF", CBData.ambito) ;
		assertEquals("41F", CBData.componente) ;
		assertEquals("abcdeg", letras(CBData.ElegProm2, "prom", CTabelas.Declara2)) ;
		assertTrue(CBData.Promotor.PAG.jLabel_PAG.getText().contains("Financeira")) ;
	}

	@Test
	public void unansweredDeclarationsAreReported()
	{
		pag.getJCheckBox_Financeira().setSelected(true) ;
		String msgs = ((Pagina_Base) fmeFrame.Paginas.getPage("Eleg2")).validar_pg().texto("") ;
		assertTrue(msgs.contains("Alínea a) - " + CHValid_Msg.OBRIGATORIO)) ;
		assertFalse(msgs.contains("Alínea f)")) ; // does not apply to a Financeira

		CHCampo_Opt a = (CHCampo_Opt) CBData.ElegProm2.getByName("prom_a") ;
		// The second checkbox of an option field stores "0", and the first stores "1", as checked
		// for eleg_a below; either one counts as an answer, so the message for a) goes away.
		a.jcomps.elementAt(1).setSelected(true) ;
		assertEquals("0", a.v) ;
		msgs = ((Pagina_Base) fmeFrame.Paginas.getPage("Eleg2")).validar_pg().texto("") ;
		assertFalse(msgs.contains("Alínea a)")) ;
		assertTrue(msgs.contains("Alínea b)")) ;

		CHCampo_Opt e = (CHCampo_Opt) CBData.eleg1.getByName("eleg_a") ;
		e.jcomps.elementAt(0).setSelected(true) ;
		assertEquals("1", e.v) ;
	}

	@Test
	public void documentsFollowTheTypeAndTheFinancing()
	{
		pag.getJCheckBox_Gestora().setSelected(true) ;
		JCheckBox d1091 = ((CHCampo_Opt) CBData.Doc1.getByName("doc_1091")).jcomps.elementAt(0) ;
		JCheckBox d2031 = ((CHCampo_Opt) CBData.Doc1.getByName("doc_2031")).jcomps.elementAt(0) ;
		assertFalse(d1091.isVisible()) ; // only for a Parceira
		assertTrue(d2031.isVisible()) ;

		// With dates covering 2010, putting an amount in the ano2010 row of Estrutura_Financ ticks
		// doc_2031, and emptying it unticks it.
		CBData.ProjInd.getByName("data_inicio").setStringValue("2010-03-01") ;
		CBData.ProjInd.getByName("data_fim").setStringValue("2012-06-30") ;
		editar(CBData.Estrutura_Financ, "ano2010", 2, "300") ;
		assertTrue(d2031.isSelected()) ;
		editar(CBData.Estrutura_Financ, "ano2010", 2, "") ;
		assertFalse(d2031.isSelected()) ;
	}
}
