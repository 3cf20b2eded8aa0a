package fme;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

/**
 * Starts the form: the pages, then the data blocks that bind them, then the window.
 */
public class fmeMain
{
	static fmeFrame frame = null ;

	// the group member being edited
	static int n_grupo = 0 ;

	public static void main(String[] args)
	{
		// the pages are laid out for a small plain font
		for (Object k : new java.util.Vector<Object>(UIManager.getLookAndFeelDefaults().keySet()))
			if (UIManager.get(k) instanceof FontUIResource)
				UIManager.put(k, new FontUIResource(fmeFrame.letra)) ;

		SwingUtilities.invokeLater(() ->
		{
			frame = new fmeFrame() ;
			CBData.init() ;
			CBData.ParamProj.mount_config() ;

			JFrame janela = new JFrame("Formulário de Candidatura") ;
			janela.setJMenuBar(frame.getJMenuBar()) ;
			janela.setContentPane(frame) ;
			janela.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE) ;
			janela.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					frame.sair() ;
				}
			}) ;
			janela.setSize(920, 720) ;
			janela.setLocationRelativeTo(null) ;
			janela.setVisible(true) ;
		}) ;
	}
}
