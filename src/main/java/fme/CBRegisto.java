package fme;

import java.util.Vector;

/**
 * A record: named fields bound to the components of one page.
 */
class CBRegisto extends XMLDataHandler
{
	boolean started = false ;
	Vector<CHCampo> Campos = new Vector<CHCampo>() ;

	public String getPagina()
	{
		return "" ;
	}

	// null when the record has no such field
	CHCampo getByName(String tag)
	{
		for (CHCampo c : Campos)
			if (c.tag.equals(tag))
				return c ;
		return null ;
	}

	// takes what the components hold into the fields
	void extract()
	{
		for (CHCampo c : Campos)
			c.extract() ;
	}

	public void clear()
	{
		for (CHCampo c : Campos)
			c.setStringValue("") ;
	}

	// a field changed
	void on_update(String tag)
	{
	}

	// more xml after a field's element
	String on_xml(String tag)
	{
		return "" ;
	}

	// the designation of a coded field, as the element tag_d
	String on_xml_d(String tag, CTabela tab)
	{
		return "<" + tag + "_d>" + xmlText(tab.getDesign(getByName(tag).v)) + "</" + tag + "_d>\n" ;
	}

	public String xmlPrint()
	{
		String xml = "\n" ;
		for (CHCampo c : Campos)
			xml += "<" + c.tag + ">" + xmlText(c.v) + "</" + c.tag + ">\n" + on_xml(c.tag) ;
		return xml ;
	}

	public void xmlValue(String path, String tag, String v)
	{
		CHCampo c = getByName(tag) ;
		if (c != null)
			c.setStringValue(v) ;
	}
}
