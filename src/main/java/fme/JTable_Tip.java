/*
 * Extends JTable so that the header always reports the height passed to the constructor, and the
 * tooltip shows the non-empty string value of the cell under the mouse.
 */
package fme;

import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * The table of a page: its header has the height given, and a cell's tooltip shows its whole
 * text.
 */
public class JTable_Tip extends JTable
{
	private static final long serialVersionUID = 1L;
	public CBTabela tab = null ;
	int altura ;

	public JTable_Tip(int altura)
	{
		this.altura = altura ;
		// When focus leaves the table, the edit in progress ends; fmeFrame.aceitar_campo relies on
		// this to keep a typed value.
		putClientProperty("terminateEditOnFocusLost", Boolean.TRUE) ;
	}

	public JTable_Tip(int altura, int n, JPanel panel)
	{
		// n and panel are not used.
		this(altura) ;
	}

	protected JTableHeader createDefaultTableHeader()
	{
		return new JTableHeader(columnModel)
		{
			private static final long serialVersionUID = 1L;

			public Dimension getPreferredSize()
			{
				Dimension d = super.getPreferredSize() ;
				d.height = altura ;
				return d ;
			}
		} ;
	}

	public String getToolTipText(MouseEvent e)
	{
		int r = rowAtPoint(e.getPoint()) ;
		int c = columnAtPoint(e.getPoint()) ;
		if (r < 0 || c < 0)
			return null ;
		Object v = getValueAt(r, c) ;
		// A value that is not a string, or an empty string, gives no tooltip.
		return (v instanceof String && ((String) v).length() > 0) ? (String) v : null ;
	}
}
