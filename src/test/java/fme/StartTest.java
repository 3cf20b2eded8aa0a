package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest
{
	// the program's start-up: the pages, then every block, then the Params page
	static void start()
	{
		fmeMain.frame = new fmeFrame() ;
		CBData.init() ;
		CBData.ParamProj.mount_config() ;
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
}
