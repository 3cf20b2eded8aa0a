package fme;

import javax.swing.JComboBox;

/**
 * A combo over a reference table (named as in CTabelas): it shows designations and stores codes.
 */
class CHCampo_Combo extends CHCampo
{
	JComboBox jcomp ;
	CTabela tab ;

	CHCampo_Combo(String tag, String tabela, JComboBox jcomp, CBRegisto owner)
	{
		super(tag, owner) ;
		this.jcomp = jcomp ;
		try
		{
			tab = (CTabela) CTabelas.class.getDeclaredField(tabela).get(null) ;
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("Tabela desconhecida: " + tabela) ;
		}
		tab._populateComboBox(jcomp) ;
		jcomp.addActionListener(e -> user_update(codigo())) ;
	}

	String codigo()
	{
		Object d = jcomp.getSelectedItem() ;
		return (d == null || d.toString().length() == 0) ? "" : tab.lookup(tab.dCol, d.toString(), tab.cCol) ;
	}

	void show()
	{
		jcomp.setSelectedItem(v.length() == 0 ? "" : tab.getDesign(v)) ;
	}
}
