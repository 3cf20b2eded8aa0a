package fme;

/**
 * A data block saved in the form's XML file under the element named by tag.
 */
class XMLDataHandler extends CBData_Comum
{
	String tag = "" ;

	// print to xml: the element's content
	public String xmlPrint()
	{
		return "" ;
	}

	// read from xml: path is the element path below the block, e.g. "Promotor/nome"
	public void xmlBegin(String path)
	{
	}

	public void xmlValue(String path, String tag, String v)
	{
	}

	public void xmlEnd(String path)
	{
	}

	static String xmlText(String v)
	{
		return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") ;
	}
}
