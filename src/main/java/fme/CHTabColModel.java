package fme;

/**
 * A table column: its tag (the xml element and the name the code uses), header title, whether it
 * is saved, editable and shown, and the type a typed value must have.
 */
class CHTabColModel
{
	String col_tag ;
	String title ;
	boolean xml ;
	boolean editable ;
	boolean visible ;
	boolean is_check = false ;
	CFType tipo ;

	CHTabColModel(String col_tag, String title, boolean xml, boolean editable, boolean visible, CFType tipo)
	{
		this.col_tag = col_tag ;
		this.title = title ;
		this.xml = xml ;
		this.editable = editable ;
		this.visible = visible ;
		this.tipo = tipo ;
	}

	// any non-zero xml mode saves the column
	CHTabColModel(String col_tag, String title, int xml, boolean editable, boolean visible, CFType tipo)
	{
		this(col_tag, title, xml != 0, editable, visible, tipo) ;
	}
}
