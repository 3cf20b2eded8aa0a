/*
 * Builds the main window's content: a caption list in a split pane beside a scrolling area that
 * shows one page, plus the file and page-action menus. Paginas is a static registry that the pages
 * read too. A list selection and select_page both set Paginas.actual and show that page, and the
 * print and clear actions act on the page named by actual. Saving and validating first clear
 * keyboard focus, so a field being edited keeps its value. Opening a file and quitting ask for
 * confirmation only while CBData.dirty is set.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The main window's content: the list of page captions on the left, the selected page on the
 * right, and the menus (fmeMain puts them in the window).
 */
public class fmeFrame extends JPanel
{
	private static final long serialVersionUID = 1L;

	/**
	 * This is replaced on every construction, and pages reach it as fmeFrame.Paginas for their
	 * captions.
	 */
	static CPaginas Paginas = null ;

	/**
	 * These static fonts are shared by every page, and fmeMain also installs letra as the default
	 * font for every component.
	 */
	static Font letra = new Font("Dialog", Font.PLAIN, 10) ;
	static Font letra_bold = new Font("Dialog", Font.BOLD, 10) ;
	static Font letra_titulo = new Font("Dialog", Font.BOLD, 11) ;
	static Font letra_pequena = new Font("Dialog", Font.PLAIN, 9) ;
	static Border bordo_gravado = BorderFactory.createEtchedBorder() ;
	static Border bordo_simples = BorderFactory.createLineBorder(Color.black) ;

	DefaultListModel<String> captions = new DefaultListModel<String>() ;
	JList<String> lista = new JList<String>(captions) ;
	JScrollPane area = new JScrollPane() ;
	JMenuBar menu = new JMenuBar() ;
	File ficheiro = null ;

	fmeFrame()
	{
		super(new BorderLayout()) ;
		Paginas = new CPaginas(CBData.cfg_param) ;

		lista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION) ;
		lista.setFont(letra) ;
		lista.addListSelectionListener(e ->
		{
			// Adjusting events are skipped, and so is the -1 index seen when mostra_lista clears
			// the list.
			if (! e.getValueIsAdjusting() && lista.getSelectedIndex() >= 0)
				select_page(lista.getSelectedIndex()) ;
		}) ;
		JScrollPane esquerda = new JScrollPane(lista) ;
		esquerda.setPreferredSize(new Dimension(230, 400)) ;
		area.getVerticalScrollBar().setUnitIncrement(16) ;
		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, esquerda, area), BorderLayout.CENTER) ;

		JMenu ficheiros = new JMenu("Ficheiro") ;
		item(ficheiros, "Abrir...", () -> abrir()) ;
		item(ficheiros, "Gravar...", () -> gravar()) ;
		ficheiros.addSeparator() ;
		item(ficheiros, "Sair", () -> sair()) ;
		JMenu pagina = new JMenu("Acções") ;
		item(pagina, "Validar formulário", () -> validar()) ;
		item(pagina, "Imprimir página...", () -> ((Pagina_Base) Paginas.getPage(Paginas.actual)).print_page()) ;
		item(pagina, "Limpar página", () -> limpar()) ;
		menu.add(ficheiros) ;
		menu.add(pagina) ;
	}

	void item(JMenu m, String texto, Runnable accao)
	{
		JMenuItem i = new JMenuItem(texto) ;
		i.addActionListener(e -> accao.run()) ;
		m.add(i) ;
	}

	public JMenuBar getJMenuBar()
	{
		return menu ;
	}

	// reads the configuration files and shows the page list again
	void reconfig(String[] files)
	{
		Paginas.reconfig(files) ;
		mostra_lista() ;
	}

	void mostra_lista()
	{
		// The index is taken before the clear, which drops the selection, and is restored after
		// the list is refilled; a page that is no longer listed gives -1 and leaves nothing
		// selected.
		int i = Paginas.nomes.indexOf(Paginas.actual) ;
		captions.clear() ;
		for (String nome : Paginas.nomes)
			captions.addElement(Paginas.getCaption(nome)) ;
		if (i >= 0)
			lista.setSelectedIndex(i) ;
	}

	void select_page(String nome)
	{
		select_page(Paginas.nomes.indexOf(nome)) ;
	}

	void select_page(int i)
	{
		// An index out of range, including the -1 that select_page(String) passes for an unknown
		// name, does nothing.
		if (i < 0 || i >= Paginas.nomes.size())
			return ;
		Paginas.actual = Paginas.nomes.elementAt(i) ;
		DefaultFrame p = Paginas.getPage(Paginas.actual) ;
		p.setVisible(true) ;
		area.setViewportView(p) ;
		// Selecting the item fires the list listener, which calls this method again; this check
		// stops that second call from selecting once more.
		if (lista.getSelectedIndex() != i)
			lista.setSelectedIndex(i) ;
	}

	// a field being typed in takes its value before the form is read
	void aceitar_campo()
	{
		// Taking focus from the focused component ends any table edit, because of
		// terminateEditOnFocusLost in JTable_Tip.
		KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner() ;
	}

	boolean continuar(String pergunta)
	{
		return ! CBData.dirty || perguntar("Existem alterações que não foram gravadas.\n" + pergunta, "Atenção") ;
	}

	// Sim or Não, Não by default
	boolean perguntar(String msg, String titulo)
	{
		Object[] opcoes = {"   Sim   ", "   Não   "} ;
		// Não is the default button, and closing the dialog returns a value other than YES_OPTION,
		// which counts as no.
		return JOptionPane.showOptionDialog(this, msg, titulo, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[1]) == JOptionPane.YES_OPTION ;
	}

	void abrir()
	{
		if (! continuar("Pretende abrir outro ficheiro?"))
			return ;
		JFileChooser fc = escolher() ;
		if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
			return ;
		// ficheiro changes only when the file opens successfully; it sets where the next chooser
		// starts.
		if (CBData.abrir(fc.getSelectedFile()))
			ficheiro = fc.getSelectedFile() ;
		else
			_lib.erro("O ficheiro " + fc.getSelectedFile().getName() + " não é um formulário válido.") ;
	}

	void gravar()
	{
		aceitar_campo() ;
		JFileChooser fc = escolher() ;
		if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
			return ;
		File f = fc.getSelectedFile() ;
		// A name without a dot gets ".xml", so "plano" becomes "plano.xml", while "plano.v2" is
		// kept as it is.
		if (! f.getName().contains("."))
			f = new File(f.getPath() + ".xml") ;
		try
		{
			CBData.gravar(f) ;
			ficheiro = f ;
		}
		catch (Exception e)
		{
			_lib.erro("Não foi possível gravar o ficheiro: " + e.getMessage()) ;
		}
	}

	JFileChooser escolher()
	{
		// While ficheiro is null, the chooser opens in the default directory.
		JFileChooser fc = new JFileChooser(ficheiro) ;
		fc.setFileFilter(new FileNameExtensionFilter("Formulário (*.xml)", "xml")) ;
		return fc ;
	}

	void sair()
	{
		// The window's close button also comes here, since fmeMain sets DO_NOTHING_ON_CLOSE.
		if (continuar("Pretende sair?"))
			System.exit(0) ;
	}

	// every listed page's messages, page by page
	String validacao()
	{
		String s = "" ;
		for (String nome : Paginas.nomes)
			s += ((Pagina_Base) Paginas.getPage(nome)).validar_pg().texto("") ;
		return s.length() == 0 ? "Não foram encontrados erros no formulário." : s ;
	}

	void validar()
	{
		aceitar_campo() ;
		JTextArea t = new JTextArea(validacao(), 25, 70) ;
		t.setEditable(false) ;
		t.setFont(letra) ;
		JOptionPane.showMessageDialog(this, new JScrollPane(t), "Validação do formulário", JOptionPane.INFORMATION_MESSAGE) ;
	}

	void limpar()
	{
		if (! perguntar("Os dados desta página vão ser eliminados.\nPretende continuar?", "Limpar Página"))
			return ;
		((Pagina_Base) Paginas.getPage(Paginas.actual)).clear_page() ;
		// Marking the form dirty makes the next open or quit ask before discarding the cleared
		// data.
		CBData.setDirty() ;
	}
}
