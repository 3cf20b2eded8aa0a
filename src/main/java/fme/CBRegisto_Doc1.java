package fme;

import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Documents to send to the managing authority (page "Doc1"). One field "doc_<code>" per line of
 * CTabelas.Documentos, whether or not the line applies to the page's ambito, so the other records
 * can always set it; plus the page's Visto box as "visto".
 */
class CBRegisto_Doc1 extends CBRegisto
{
	static final int texto_w = 560 ;

	Frame_DocTeste PAG = null ;
	String pag = "Doc1" ;

	public String getPagina ()
	{
		return pag ;
	}

	Vector<String[]> docs = new Vector<String[]>() ;
	Vector<JLabel> textos = new Vector<JLabel>() ;
	Vector<JCheckBox> caixas = new Vector<JCheckBox>() ;

	CBRegisto_Doc1()
	{
		tag = "Doc1" ;

		PAG = (Frame_DocTeste) fmeFrame.Paginas.getPage(pag) ;
		if (PAG == null) return ;
		started = true ;

		String opt[] = {"1", "0"} ;

		CHCampo_Opt visto = new CHCampo_Opt ("visto", opt, this) ;
		visto.addComponent (PAG.getJCheckBox_Visto()) ;
		visto.dummy = PAG.jCheckBox_VistoClear ;
		Campos.add (visto) ;

		JPanel panel = PAG.getjPanel_Docs() ;
		for (int i = 0 ; i < CTabelas.Documentos.data_table.size() ; i++)
		{
			String[] doc = CTabelas.Documentos.data_table.elementAt(i) ;

			JLabel texto = new JLabel () ;
			texto.setFont (fmeFrame.letra) ;
			texto.setVerticalAlignment (SwingConstants.TOP) ;
			texto.setText ("<html>" + ElegList.col (doc, 1) + "</html>") ;

			JCheckBox caixa = new JCheckBox () ;
			caixa.setHorizontalAlignment (SwingConstants.CENTER) ;

			CHCampo_Opt fld = new CHCampo_Opt ("doc_" + doc[0], opt, this) ;
			fld.addComponent (caixa) ;
			Campos.add (fld) ;

			panel.add (texto, null) ;
			panel.add (caixa, null) ;
			docs.add (doc) ;
			textos.add (texto) ;
			caixas.add (caixa) ;
		}
		refresh() ;
	}

	/**
	 * Shows the documents that apply to the page's ambito (all of them when it is empty), one
	 * under another from the top of the column, and resizes the column. Values are kept.
	 */
	public void refresh()
	{
		if (PAG == null) return ;
		String ambito = PAG.ambito ;
		int top = PAG.jLabel_ColunaFrame.getY() ;
		int x_caixa = PAG.jLabel_ColunaFrame.getX() + 1 ;
		int y = top + 4 ;

		for (int i = 0 ; i < docs.size() ; i++)
		{
			JLabel texto = textos.elementAt(i) ;
			JCheckBox caixa = caixas.elementAt(i) ;
			boolean visivel = ambito == null || ambito.equals("") || ElegList.col (docs.elementAt(i), 2).contains (ambito) ;
			texto.setVisible (visivel) ;
			caixa.setVisible (visivel) ;
			if (! visivel) continue ;

			int h = Math.max (20, ElegList.altura (texto, texto_w)) ;
			texto.setBounds (Frame_DocTeste.box_left + 4, y + 2, texto_w, h) ;
			caixa.setBounds (x_caixa, y, Frame_DocTeste.col_width - 2, 20) ;
			y += h + 4 ;
		}

		PAG.setComponentSize (y - top, 0) ;
		PAG.getjPanel_Docs().repaint() ;
	}

	void on_update(String tag)
	{
	}
}
