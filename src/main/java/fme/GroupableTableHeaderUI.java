/*
 * Paints a multi-row table header. add_col records cells that can span columns and rows, each with
 * its own text, and setH fixes the row count and the total height read from the table's header.
 * paint first draws each recorded cell through one shared JLabel, then draws every column that no
 * recorded cell touches with that column's normal renderer at its full header rectangle.
 * getPreferredSize reports the fixed height once setH has set it.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/****************************************
      class GroupableTableHeaderUI
      Cabeçalho de tabela com várias linhas e células agrupadas.
      Cada célula: coluna visível, linha, n.º de colunas, n.º de linhas, texto (pode ser HTML).
*****************************************/
public class GroupableTableHeaderUI extends BasicTableHeaderUI
{
	int rows = 1;
	/**
	 * A value of 0 means setH has not run; paint then splits the header's current height, and the
	 * preferred height is left as the superclass gives it.
	 */
	int h = 0;
	Vector<int[]> cells = new Vector<int[]>();
	Vector<String> texts = new Vector<String>();
	JLabel label = new JLabel("", SwingConstants.CENTER);

	public void setH(int rows, JTable_Tip table)
	{
		this.rows = rows;
		// For a JTable_Tip, this reads the fixed altura from its header, so the header must
		// already be installed.
		h = table.getTableHeader().getPreferredSize().height;
	}

	public void add_col(int col, int row, int colSpan, int rowSpan, String html)
	{
		cells.add(new int[] { col, row, colSpan, rowSpan });
		texts.add(html);
	}

	public void paint(Graphics g, JComponent c)
	{
		TableColumnModel cm = header.getColumnModel();
		int n = cm.getColumnCount();
		int hh = header.getHeight();
		// Worked example: with h 40 and rows 2, each row is 20 px tall.
		int rh = (h > 0 ? h : hh) / rows;
		boolean[] covered = new boolean[n];
		Rectangle clip = g.getClipBounds();

		label.setFont(header.getFont());
		label.setForeground(header.getForeground());
		Border b = UIManager.getBorder("TableHeader.cellBorder");
		label.setBorder(b != null ? b : BorderFactory.createRaisedBevelBorder());

		for (int k = 0; k < cells.size(); k++) {
			int[] a = cells.get(k);
			int c0 = Math.max(a[0], 0);
			// The span is clipped to the existing columns; a cell that starts past the last
			// column, or has a span of 0, gives c0 > c1 and is skipped.
			int c1 = Math.min(a[0] + a[2], n) - 1;
			if (c0 > c1) continue;
			for (int j = c0; j <= c1; j++) covered[j] = true;
			Rectangle r = header.getHeaderRect(c0).union(header.getHeaderRect(c1));
			r.y = a[1] * rh;
			// A cell that reaches the last row stretches to the header's bottom, so the remainder
			// of the integer division lands there: with hh 41, rows 2 and rh 20, a cell at row 1
			// gets y 20 and height 21.
			r.height = (a[1] + a[3] >= rows) ? hh - r.y : a[3] * rh;
			if (clip != null && !r.intersects(clip)) continue;
			label.setText(texts.get(k));
			rendererPane.paintComponent(g, label, header, r.x, r.y, r.width, r.height, true);
		}

		for (int j = 0; j < n; j++) {
			if (covered[j]) continue;
			Rectangle r = header.getHeaderRect(j);
			if (clip != null && !r.intersects(clip)) continue;
			TableColumn tc = cm.getColumn(j);
			TableCellRenderer rend = tc.getHeaderRenderer();
			if (rend == null) rend = header.getDefaultRenderer();
			Component comp = rend.getTableCellRendererComponent(header.getTable(),
				tc.getHeaderValue(), false, false, -1, j);
			rendererPane.paintComponent(g, comp, header, r.x, r.y, r.width, r.height, true);
		}
		// This drops the renderer components that paintComponent left in the renderer pane.
		rendererPane.removeAll();
	}

	public Dimension getPreferredSize(JComponent c)
	{
		Dimension d = super.getPreferredSize(c);
		if (h > 0) d.height = h;
		return d;
	}
}
