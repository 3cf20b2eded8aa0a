package fme;

import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.JComboBox;

/**
 * Reference table: rows of strings, a code column (cCol) and a designation column (dCol)
 * shown in combos. A filter restricts the rows offered in the combos.
 */
public class CTabela
{
	Vector<String[]> data_table = new Vector<String[]>() ;
	int dCol = 1 ;
	int cCol = 0 ;

	// rows offered in the combos; null = all rows
	Vector<String[]> view = null ;

	public CTabela()
	{
	}

	// table read from /tabelas/<name>.txt
	CTabela(String name)
	{
		data_table = load(name) ;
	}

	/**
	 * Reads a resource /tabelas/<name>.txt: UTF-8, one row per line, columns separated by TAB.
	 */
	static Vector<String[]> load(String name)
	{
		Vector<String[]> rows = new Vector<String[]>() ;
		InputStream in = CTabela.class.getResourceAsStream("/tabelas/" + name + ".txt") ;
		if (in == null)
			return rows ;
		try
		{
			BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8")) ;
			String line ;
			while ((line = r.readLine()) != null)
			{
				if (line.length() == 0)
					continue ;
				rows.add(line.split("\t", -1)) ;
			}
			r.close() ;
		}
		catch (IOException e)
		{
			e.printStackTrace() ;
		}
		return rows ;
	}

	void set_filter(int col, String value)
	{
		view = new Vector<String[]>() ;
		for (int i = 0 ; i < data_table.size() ; i++)
		{
			String[] row = data_table.elementAt(i) ;
			if (col < row.length && row[col].equals(value))
				view.add(row) ;
		}
	}

	void clear_filter()
	{
		view = null ;
	}

	void clear_combo()
	{
		view = new Vector<String[]>() ;
	}

	private Vector<String[]> rows()
	{
		return view == null ? data_table : view ;
	}

	private static String find(Vector<String[]> rows, int keyCol, String value, int returnCol)
	{
		for (int i = 0 ; i < rows.size() ; i++)
		{
			String[] row = rows.elementAt(i) ;
			if (keyCol < row.length && row[keyCol].equals(value))
				return returnCol < row.length ? row[returnCol] : "" ;
		}
		return null ;
	}

	/**
	 * Value of returnCol in the first row whose keyCol equals value: the filtered rows are
	 * searched first, then all rows. "" when there is none.
	 */
	String lookup(int keyCol, String value, int returnCol)
	{
		String r = null ;
		if (view != null)
			r = find(view, keyCol, value, returnCol) ;
		if (r == null)
			r = find(data_table, keyCol, value, returnCol) ;
		return r == null ? "" : r ;
	}

	String getDesign(String code)
	{
		return lookup(cCol, code, dCol) ;
	}

	/**
	 * Refills the combo ("" first, then the designations). The item selected before stays
	 * selected when it is still in the list; when it is not, the listeners learn of the "".
	 */
	void _populateComboBox(JComboBox c)
	{
		Object sel = c.getSelectedItem() ;
		fill(c, sel == null ? "" : sel.toString()) ;
		if (sel != null && ! sel.equals(c.getSelectedItem()))
			c.setSelectedItem("") ;
	}

	// selects the designation of code, or ""
	void _populateComboBox(SteppedComboBox c, String code)
	{
		String d = (code == null || code.length() == 0) ? "" : lookup(cCol, code, dCol) ;
		fill(c, d) ;
	}

	private void fill(JComboBox c, String selected)
	{
		ActionListener[] al = c.getActionListeners() ;
		ItemListener[] il = c.getItemListeners() ;
		for (int i = 0 ; i < al.length ; i++)
			c.removeActionListener(al[i]) ;
		for (int i = 0 ; i < il.length ; i++)
			c.removeItemListener(il[i]) ;

		c.removeAllItems() ;
		c.addItem("") ;
		boolean found = false ;
		Vector<String[]> rows = rows() ;
		for (int i = 0 ; i < rows.size() ; i++)
		{
			String[] row = rows.elementAt(i) ;
			String d = dCol < row.length ? row[dCol] : "" ;
			c.addItem(d) ;
			if (d.equals(selected))
				found = true ;
		}
		c.setSelectedItem(found ? selected : "") ;

		for (int i = 0 ; i < al.length ; i++)
			c.addActionListener(al[i]) ;
		for (int i = 0 ; i < il.length ; i++)
			c.addItemListener(il[i]) ;
	}
}
