package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Insert adds a row, Delete removes the selected one and Ctrl+Insert copies it; tables with
 * fixed rows keep theirs.
 */
class TableKeyListener extends KeyAdapter
{
	CBTabela tab ;

	TableKeyListener(CBTabela tab)
	{
		this.tab = tab ;
	}

	public void keyPressed(KeyEvent e)
	{
		// a table whose init ran again has one listener per run: only the first acts on a key
		if (e.isConsumed() || tab.handler == null || tab.handler instanceof CHTabQuadro || tab.handler.j.isEditing())
			return ;
		if (e.getKeyCode() == KeyEvent.VK_INSERT && e.isControlDown())
			tab.on_copy_row() ;
		else if (e.getKeyCode() == KeyEvent.VK_INSERT)
			tab.on_ins_row() ;
		else if (e.getKeyCode() == KeyEvent.VK_DELETE)
			tab.on_del_row() ;
		else
			return ;
		// the key must not also start editing the cell
		e.consume() ;
	}
}
