package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;

/**
 * Combo box whose popup may be wider than the cell that holds it.
 */
class SteppedComboBox extends JComboBox
{
	private static final long serialVersionUID = 1L;
	private int popupWidth = 0 ;
	private boolean layingOut = false ;

	void setPopupWidth(int w)
	{
		popupWidth = w ;
	}

	public void doLayout()
	{
		layingOut = true ;
		super.doLayout() ;
		layingOut = false ;
	}

	// the popup takes its width from getSize, the combo's own layout does not
	public Dimension getSize()
	{
		Dimension d = super.getSize() ;
		if (! layingOut)
			d.width = Math.max(d.width, popupWidth) ;
		return d ;
	}
}
