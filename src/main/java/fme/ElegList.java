package fme;

import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

/**
 * A list of declarations answered Sim / Não, one row per line of a table (col 0 letter, col 1
 * text, col 2 the ambitos where the line applies, col 3 a note). Each row is a CHCampo_Opt named
 * prefix_letter in the owner's Campos.
 *
 * Geometry: a row runs from x to x + width. The last w3 pixels of the row are the answer area,
 * where the Sim and Não boxes, each w4 wide, sit side by side, centred. The letter takes the
 * first 22 pixels and the text the rest up to the answer area.
 */
class ElegList
{
	static final int letra_w = 22 ;
	static final int min_h = 20 ;
	static final int gap = 4 ;

	CBRegisto owner ;
	CTabela table ;
	JPanel panel ;
	String prefix ;
	int x, width, w3, w4 ;
	int top ;

	// results of refresh, for the page
	int height = 0 ;
	String notas = "" ;
	int n_notas = 0 ;

	Vector<String[]> linhas = new Vector<String[]>() ;
	Vector<JLabel> letras = new Vector<JLabel>() ;
	Vector<JLabel> textos = new Vector<JLabel>() ;
	Vector<CHCampo_Opt> campos = new Vector<CHCampo_Opt>() ;

	ElegList (CBRegisto owner, CTabela table, JPanel panel, int top, String prefix, int x, int width, int w3, int w4)
	{
		this.owner = owner ;
		this.panel = panel ;
		this.top = top ;
		this.prefix = prefix ;
		this.x = x ;
		this.width = width ;
		this.w3 = w3 ;
		this.w4 = w4 ;
		newList (table) ;
	}

	/**
	 * Builds the list again from the given table. The new fields start empty.
	 */
	void newList (CTabela table)
	{
		clear() ;
		this.table = table ;
		String opts[] = {"1", "0"} ;
		for (int i = 0 ; i < table.data_table.size() ; i++)
		{
			String[] linha = table.data_table.elementAt(i) ;
			String letra = col (linha, 0) ;

			JLabel jLetra = new JLabel (letra + ")") ;
			jLetra.setFont (fmeFrame.letra) ;
			jLetra.setVerticalAlignment (SwingConstants.TOP) ;

			JLabel jTexto = new JLabel () ;
			jTexto.setFont (fmeFrame.letra) ;
			jTexto.setVerticalAlignment (SwingConstants.TOP) ;
			jTexto.setText ("<html>" + col (linha, 1) + "</html>") ;

			JCheckBox sim = new JCheckBox ("Sim") ;
			sim.setFont (fmeFrame.letra) ;
			JCheckBox nao = new JCheckBox ("Não") ;
			nao.setFont (fmeFrame.letra) ;
			JCheckBox limpa = new JCheckBox () ;
			ButtonGroup grupo = new ButtonGroup () ;
			grupo.add (sim) ;
			grupo.add (nao) ;
			grupo.add (limpa) ;

			CHCampo_Opt opt = new CHCampo_Opt (prefix + "_" + letra, opts, owner) ;
			opt.addComponent (sim) ;
			opt.addComponent (nao) ;
			opt.dummy = limpa ;
			owner.Campos.add (opt) ;

			panel.add (jLetra, null) ;
			panel.add (jTexto, null) ;
			panel.add (sim, null) ;
			panel.add (nao, null) ;

			linhas.add (linha) ;
			letras.add (jLetra) ;
			textos.add (jTexto) ;
			campos.add (opt) ;
		}
		refresh (top) ;
	}

	/**
	 * Removes this list's components from the panel and its fields from the owner.
	 */
	void clear ()
	{
		for (int i = 0 ; i < linhas.size() ; i++)
		{
			panel.remove (letras.elementAt(i)) ;
			panel.remove (textos.elementAt(i)) ;
			panel.remove (campos.elementAt(i).jcomps.elementAt(0)) ;
			panel.remove (campos.elementAt(i).jcomps.elementAt(1)) ;
			owner.Campos.remove (campos.elementAt(i)) ;
		}
		linhas.clear() ;
		letras.clear() ;
		textos.clear() ;
		campos.clear() ;
		panel.repaint() ;
	}

	/**
	 * Lays the rows that apply to CBData.ambito one under another from y = top and hides the
	 * others. Sets height, notas and n_notas. A note is shown as the table has it, e.g.
	 * "(1) text"; its row gets the mark "(1)" after its text.
	 */
	void refresh (int top)
	{
		this.top = top ;
		int y = top ;
		int x_texto = x + letra_w ;
		int w_texto = width - w3 - letra_w - 6 ;
		int x_sim = x + width - w3 + (w3 - 2 * w4) / 2 ;
		notas = "" ;
		n_notas = 0 ;

		for (int i = 0 ; i < linhas.size() ; i++)
		{
			String[] linha = linhas.elementAt(i) ;
			JLabel jLetra = letras.elementAt(i) ;
			JLabel jTexto = textos.elementAt(i) ;
			JCheckBox sim = campos.elementAt(i).jcomps.elementAt(0) ;
			JCheckBox nao = campos.elementAt(i).jcomps.elementAt(1) ;

			boolean visivel = aplica (linha) ;
			jLetra.setVisible (visivel) ;
			jTexto.setVisible (visivel) ;
			sim.setVisible (visivel) ;
			nao.setVisible (visivel) ;
			if (! visivel) continue ;

			String ref = "" ;
			String nota = col (linha, 3) ;
			if (! nota.equals(""))
			{
				n_notas++ ;
				notas += (n_notas > 1 ? "<br>" : "") + nota ;
				if (nota.startsWith("(") && nota.indexOf(")") > 0)
				{
					ref = " " + nota.substring(0, nota.indexOf(")") + 1) ;
				}
			}
			jTexto.setText ("<html>" + col (linha, 1) + ref + "</html>") ;

			int h = Math.max (min_h, altura (jTexto, w_texto)) ;
			jLetra.setBounds (x, y + 2, letra_w, min_h) ;
			jTexto.setBounds (x_texto, y + 2, w_texto, h) ;
			sim.setBounds (x_sim, y, w4, min_h) ;
			nao.setBounds (x_sim + w4, y, w4, min_h) ;
			y += h + gap ;
		}
		height = y - top ;
		panel.repaint() ;
	}

	/**
	 * A row applies when its ambitos (col 2) contain CBData.ambito; with no ambito every row does.
	 */
	static boolean aplica (String[] linha)
	{
		if (CBData.ambito == null || CBData.ambito.equals("")) return true ;
		return col (linha, 2).contains (CBData.ambito) ;
	}

	static String col (String[] linha, int i)
	{
		return (i < linha.length && linha[i] != null) ? linha[i] : "" ;
	}

	/**
	 * Height of an "<html>" label when its text wraps within width w.
	 */
	static int altura (JLabel label, int w)
	{
		View v = (View) label.getClientProperty (BasicHTML.propertyKey) ;
		if (v == null) return label.getPreferredSize().height ;
		v.setSize (w, 0) ;
		return (int) Math.ceil (v.getPreferredSpan (View.Y_AXIS)) ;
	}
}
