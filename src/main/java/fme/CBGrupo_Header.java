/*
 * Writes and reads the Header block of the saved XML. xmlPrint builds the block from a fixed
 * version line plus static fields shared through CBData, and xmlValue copies tag values back into
 * CBData as the parser reports them. Validation adds no checks; it only makes sure a group object
 * exists to return.
 */
package fme;

// Header
class CBGrupo_Header extends XMLDataHandler
{
	// constructor
	CBGrupo_Header ()
	{
		tag = "Grupo" ;
	}
	
	// print to xml
	public String xmlPrint()
	{
		String xml = "" ;
		
		xml += "\n<Header>\n" ;
		xml += "<vs>1.09 de 2009-12-21</vs>\n" ;
		xml += "<pir>" + CBData.pir + "</pir>\n" ;
		xml += "<medida>" + CBData.medida + "</medida>\n" ;
		xml += "<agrupamento>" + CBData.agrupamento + "</agrupamento>\n" ;
		xml += "<exportado>" + CBData.exportado + "</exportado>\n" ;
		xml += "<T_subst>" + CBData.T_subst + "</T_subst>\n" ;
		xml += "<T>" + CBData.T + "</T>\n" ;
		xml += "</Header>\n" ;
		
		return xml ;
	}
	
	// read from xml
	public void xmlValue(String path, String tag, String v)
	{
		// The version read from a file goes to vs_lida, not into the written version text; pir,
		// medida and agrupamento are written but not read back here.
		if (tag.equals("vs"))
		{
			CBData.vs_lida = v ;
		}
		if (tag.equals("exportado"))
		{
			CBData.exportado = v ;
		}
		if (tag.equals("T_subst"))
		{
			CBData.T_subst = v ;
		}
		if (tag.equals("T"))
		{
			CBData.T = v ;
		}
	}
	
	void on_update(String tag, int row, String v)
	{
	}

	//
	// Validation
	//
	CHValid_Grp validar (CHValid_Grp err_list)
	{
		if (err_list == null)
		{
			err_list = new CHValid_Grp(this, "") ;
		}

		return err_list ;
	}
}
