package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * A text field. A typed value is checked against its type when the user leaves the field; a value
 * the type rejects is refused with a message and the field shows the previous value again.
 */
class CHCampo_Text extends CHCampo
{
	JTextField jcomp ;
	CFType tipo ;

	CHCampo_Text(String tag, JTextField jcomp, CFType tipo)
	{
		this(tag, jcomp, tipo, null) ;
	}

	CHCampo_Text(String tag, JTextField jcomp, CFType tipo, CBRegisto owner)
	{
		super(tag, owner) ;
		this.jcomp = jcomp ;
		this.tipo = tipo ;
		jcomp.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent e)
			{
				aceitar() ;
			}
		}) ;
		jcomp.addActionListener(e -> aceitar()) ;
	}

	void aceitar()
	{
		String s = jcomp.getText().trim() ;
		if (tipo != null)
			s = tipo.normaliza(s) ;
		if (s.equals(v))
			return ;
		if (tipo != null && ! tipo.valida(s))
		{
			jcomp.setText(v) ;
			_lib.erro(tipo.erro(s)) ;
			return ;
		}
		jcomp.setText(s) ;
		user_update(s) ;
	}

	void show()
	{
		jcomp.setText(v) ;
	}

	void extract()
	{
		v = vazio(jcomp.getText().trim()) ;
	}
}
