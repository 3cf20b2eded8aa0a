package fme;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;

/**
 * A button that chooses a file; the value is the file's path, shown on the button.
 */
class CHCampo_DocButton extends CHCampo
{
	JButton jcomp ;
	String texto ;

	CHCampo_DocButton(String tag, JButton jcomp, CBRegisto owner)
	{
		super(tag, owner) ;
		this.jcomp = jcomp ;
		texto = jcomp.getText() ;
		jcomp.addActionListener(e ->
		{
			JFileChooser fc = new JFileChooser() ;
			if (fc.showOpenDialog(fmeMain.frame) == JFileChooser.APPROVE_OPTION)
			{
				user_update(fc.getSelectedFile().getPath()) ;
				show() ;
			}
		}) ;
	}

	void show()
	{
		jcomp.setText(v.length() == 0 ? texto : new File(v).getName()) ;
		jcomp.setToolTipText(v.length() == 0 ? null : v) ;
	}
}
