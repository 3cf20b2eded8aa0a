package fme;

/**
 * A field of a record, bound to a component of its page. v holds the value as a string.
 */
class CHCampo
{
	String tag ;
	String v = "" ;
	CBRegisto owner ;

	// set while the value is being shown, so the component's own listeners stay quiet
	boolean mostrando = false ;

	CHCampo(String tag, CBRegisto owner)
	{
		this.tag = tag ;
		this.owner = owner ;
	}

	String getStringValue()
	{
		return v ;
	}

	/**
	 * Shows the value in the component; when it changes the owner's on_update runs.
	 */
	void setStringValue(String s)
	{
		s = vazio(s) ;
		boolean mudou = ! s.equals(v) ;
		v = s ;
		mostrando = true ;
		show() ;
		mostrando = false ;
		if (mudou && owner != null)
			owner.on_update(tag) ;
	}

	// the user changed the component
	void user_update(String s)
	{
		s = vazio(s) ;
		if (mostrando || s.equals(v))
			return ;
		v = s ;
		CBData.setDirty() ;
		if (owner != null)
			owner.on_update(tag) ;
	}

	// a missing value reads as empty
	static String vazio(String s)
	{
		return (s == null || s.length() == 0) ? "" : s ;
	}

	// puts v into the component
	void show()
	{
	}

	// reads the component into v
	void extract()
	{
	}

	boolean isEmpty()
	{
		return v.trim().length() == 0 ;
	}

	double valueAsDouble()
	{
		return _lib.to_double(v) ;
	}
}
