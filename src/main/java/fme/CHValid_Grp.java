package fme;

import java.util.Vector;

/**
 * A titled list of validation messages and of sub-lists: a page holds its blocks' lists.
 */
class CHValid_Grp
{
	String titulo ;
	Vector<CHValid_Msg> msgs = new Vector<CHValid_Msg>() ;
	Vector<CHValid_Grp> grps = new Vector<CHValid_Grp>() ;

	CHValid_Grp(String titulo)
	{
		this.titulo = titulo ;
	}

	// the block validated gives only the title
	CHValid_Grp(CBData_Comum dados, String titulo)
	{
		this(titulo) ;
	}

	void add_msg(CHValid_Msg m)
	{
		msgs.add(m) ;
	}

	void add_grp(CHValid_Grp g)
	{
		if (g != null)
			grps.add(g) ;
	}

	int n_msgs()
	{
		int n = msgs.size() ;
		for (CHValid_Grp g : grps)
			n += g.n_msgs() ;
		return n ;
	}

	// the messages as indented text, each title above its messages; lists with none are left out
	String texto(String margem)
	{
		if (n_msgs() == 0)
			return "" ;
		String s = (titulo == null || titulo.trim().length() == 0) ? "" : margem + titulo.trim() + "\n" ;
		for (CHValid_Msg m : msgs)
			s += margem + "    " + m.msg + "\n" ;
		for (CHValid_Grp g : grps)
			s += g.texto(margem + "    ") ;
		return s ;
	}
}
