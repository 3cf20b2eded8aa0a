/*
 * Starts the program afresh and drives its tables as a user would: edit a cell, list a cell's
 * combo choices, press a key. The other test classes reuse these helpers; the tests here check
 * start-up bindings, refused values, and row insertion and deletion.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Test;

public class StartTest
{
	// the program's start-up: the pages, then every block, then the Params page
	static void start()
	{
		// a new program has no filter left on the shared reference tables
		CBData.reading_xml = false ;
		CTabelas.ConcelhosF1.clear_filter() ;
		CTabelas.FreguesiasF1.clear_filter() ;
		// A new frame replaces the previous test's one, so no page keeps state between tests.
		fmeMain.frame = new fmeFrame() ;
		CBData.init() ;
		CBData.ParamProj.mount_config() ;
	}

	// a cell typed or chosen in the table's editor
	static void editar(CBTabela t, String col, int row, Object v)
	{
		// Going through the table handler's setValueAt, not the data directly, runs the same
		// checks and dependent updates as editing in the table; the column is found by its tag.
		t.handler.setValueAt(v, row, t.getColIndex(col)) ;
	}

	// the list the cell's combo editor offers
	static Vector<String> opcoes(CBTabela t, String col, int row)
	{
		JTable j = t.handler.j ;
		int c = t.getColIndex(col) ;
		// The column must have a combo editor or the cast fails; asking it for this cell's
		// component lets it fill the list for that row, as with freguesias limited by the row's
		// concelho.
		JComboBox cb = (JComboBox) t.handler.coluna(c).getCellEditor().getTableCellEditorComponent(j, t.getColValue(c, row), true, row, c) ;
		Vector<String> l = new Vector<String>() ;
		for (int i = 0 ; i < cb.getItemCount() ; i++)
			l.add(cb.getItemAt(i).toString()) ;
		return l ;
	}

	@Test
	public void everyBlockIsStartedAndBoundToItsPage()
	{
		start() ;
		assertEquals("Params", fmeFrame.Paginas.actual) ;
		for (XMLDataHandler b : CBData.blocos)
			assertTrue(b.tag, CBData.started(b)) ;
		assertSame(fmeFrame.Paginas.getPage("IdPromotor"), CBData.Promotor.PAG) ;
		assertSame(fmeFrame.Paginas.getPage("Eleg2"), CBData.ElegProm2.PAG) ;
		assertSame(CBData.QInvAgr6, ((Frame_QInvAgr) fmeFrame.Paginas.getPage("QInvAgr6")).CBData_QInvAgr2) ;
		assertSame(CBData.Estrutura_Financ, ((Frame_Estrutura_Financ) fmeFrame.Paginas.getPage("Estrutura_Financ")).getJTable_Indicadores4().tab) ;
	}

	static void tecla(CBTabela t, int tecla)
	{
		// The event is handed to each listener directly, so no focus or event queue is needed.
		KeyEvent e = new KeyEvent(t.handler.j, KeyEvent.KEY_PRESSED, 0, 0, tecla, KeyEvent.CHAR_UNDEFINED) ;
		for (KeyListener k : t.handler.j.getKeyListeners())
			k.keyPressed(e) ;
	}

	@Test
	public void tablesTakeRowsByKeyAndRefuseValuesOfTheWrongType()
	{
		start() ;
		CBData.reading_xml = true ; // the message about a refused value is not shown
		// A non-number is refused and leaves the cell empty, while a decimal comma is stored as a
		// point.
		editar(CBData.QInvAgr, "sem_iva", 0, "abc") ;
		assertEquals("", CBData.QInvAgr.getColValue("sem_iva", 0)) ;
		editar(CBData.QInvAgr, "sem_iva", 0, "12,5") ;
		assertEquals("12.5", CBData.QInvAgr.getColValue("sem_iva", 0)) ;
		// Two NIF values one digit apart: the first is refused, the second kept.
		editar(CBData.EquipaTecnica, "nif", 0, "501234561") ;
		assertEquals("", CBData.EquipaTecnica.getColValue("nif", 0)) ;
		editar(CBData.EquipaTecnica, "nif", 0, "501234560") ;
		assertEquals("501234560", CBData.EquipaTecnica.getColValue("nif", 0)) ;
		CBData.Promotor.PAG.getJTextField_NIF().setText("123") ;
		((CHCampo_Text) CBData.Promotor.getByName("nif")).aceitar() ;
		assertEquals("", CBData.Promotor.PAG.getJTextField_NIF().getText()) ;
		CBData.reading_xml = false ;

		CBTabela t = CBData.QInvAgr ;
		t.handler.j.setRowSelectionInterval(0, 0) ;
		// Row 0 still holds 12.5 after the insert, so the blank row went below it; deleting the
		// selected row 0 then brings that blank row up.
		tecla(t, KeyEvent.VK_INSERT) ;
		assertEquals(15, t.dados.size()) ;
		assertEquals("12.5", t.getColValue("sem_iva", 0)) ;
		tecla(t, KeyEvent.VK_DELETE) ;
		assertEquals(14, t.dados.size()) ;
		assertEquals("", t.getColValue("sem_iva", 0)) ;
		tecla(CBData.BenefAmb, KeyEvent.VK_INSERT) ;
		assertEquals(9, CBData.BenefAmb.dados.size()) ;
	}

	@Test
	public void oneRowPerKeyHoweverOftenTheDatesChange()
	{
		start() ;
		ValoresTest.datas("2010-03-01", "2012-06-30") ;
		ValoresTest.datas("2010-03-01", "2011-06-30") ;
		tecla(CBData.EquipaTecnica, KeyEvent.VK_INSERT) ;
		// Eleven rows after one insert holds only if changing the dates twice did not add rows of
		// its own.
		assertEquals(11, CBData.EquipaTecnica.dados.size()) ;
	}
}
