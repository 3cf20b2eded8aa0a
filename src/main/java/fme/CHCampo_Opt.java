package fme;

import java.util.Vector;

import javax.swing.JCheckBox;

/**
 * One value per check box: box i stores opts[i]. Selecting dummy, a hidden box of the same
 * ButtonGroup, clears the value. A single box stores opts[0] when ticked and opts[1], or "" when
 * there is none, when not.
 */
class CHCampo_Opt extends CHCampo
{
	String[] opts ;
	Vector<JCheckBox> jcomps = new Vector<JCheckBox>() ;
	JCheckBox dummy = null ;

	CHCampo_Opt(String tag, String[] opts, CBRegisto owner)
	{
		super(tag, owner) ;
		this.opts = opts ;
	}

	void addComponent(JCheckBox c)
	{
		jcomps.add(c) ;
		c.addItemListener(e -> user_update(valor())) ;
	}

	String valor()
	{
		if (jcomps.size() == 1)
			return jcomps.elementAt(0).isSelected() ? opts[0] : (opts.length > 1 ? opts[1] : "") ;
		for (int i = 0 ; i < jcomps.size() ; i++)
			if (jcomps.elementAt(i).isSelected())
				return opts[i] ;
		return "" ;
	}

	void show()
	{
		if (jcomps.size() == 1)
		{
			jcomps.elementAt(0).setSelected(v.equals(opts[0])) ;
			return ;
		}
		for (int i = 0 ; i < jcomps.size() ; i++)
			if (opts[i].equals(v))
			{
				jcomps.elementAt(i).setSelected(true) ;
				return ;
			}
		if (dummy != null)
			dummy.setSelected(true) ;
		else
			for (JCheckBox c : jcomps)
				c.setSelected(false) ;
	}
}
