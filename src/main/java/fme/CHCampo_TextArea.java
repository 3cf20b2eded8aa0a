/*
 * Binds a JTextArea to a CHCampo: on focus loss its text goes to user_update, show writes v into
 * the area, and extract sets v from it through vazio.
 */
package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextArea;

/**
 * A free text, taken when the user leaves the area.
 */
class CHCampo_TextArea extends CHCampo
{
	JTextArea jcomp ;

	CHCampo_TextArea(String tag, JTextArea jcomp, CBRegisto owner)
	{
		super(tag, owner) ;
		this.jcomp = jcomp ;
		jcomp.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent e)
			{
				user_update(CHCampo_TextArea.this.jcomp.getText()) ;
			}
		}) ;
	}

	void show()
	{
		jcomp.setText(v) ;
	}

	void extract()
	{
		v = vazio(jcomp.getText()) ;
	}
}
