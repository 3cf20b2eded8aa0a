package fme;

import java.util.HashMap;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/**
 * A page of the form: an internal frame without its title bar, shown in the main window.
 */
public class DefaultFrame extends JInternalFrame
{
	private static final long serialVersionUID = 1L;

	JLabel jLabel_PAG = null ;
	String titulo = "" ;
	CHPrint print_handler = null ;

	public DefaultFrame()
	{
		super() ;
		((BasicInternalFrameUI) getUI()).setNorthPane(null) ;
	}

	// the configuration may give the page its title
	public void set_params(HashMap params)
	{
		if (params.get("titulo") != null)
		{
			jLabel_PAG.setText("   " + params.get("titulo")) ;
			titulo = jLabel_PAG.getText() ;
		}
	}

	public void set_params(String tag, HashMap params)
	{
		set_params(params) ;
	}
}
