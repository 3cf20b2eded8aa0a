/*
 * Builds a fixed-layout Swing page that records whether an operation brings direct environmental
 * benefits, which of seven benefit kinds apply, a benefits table and a free-text description, and
 * it can print and validate that page. Each widget is created lazily by its getter and placed at
 * absolute coordinates. The constructor builds the content pane, then positionPanels stacks the
 * three visible panels one below another, and getPreferredSize derives the page height from the
 * last of them. A Sim/Não pair shares a ButtonGroup with a hidden third box: Sim enables the
 * benefit boxes and the text area, each benefit box writes its state into CBData.BenefAmbiental
 * and notifies CBData.BenefAmb, and picking Não after Sim asks before wiping those stores.
 * validar_pg checks the stores unless Não is selected, and print_page sets up the CHPrint handler
 * that print later delegates to.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class Frame_RentabOp4 extends DefaultFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;

	private Vector<JPanel> panels = null; // manter uma lista de todos os paineis
	/**
	 * Pixel constants shared by positionPanels and getPreferredSize. Panels start 50 below the
	 * top, sit 15 from the left edge, are forced to 640 wide and are separated by 10, so the page
	 * is 15 + 640 + 15 = 670 wide.
	 */
	private int top = 50, left = 15, gap = 10, width = 640;
	public boolean mostra_cae = true;
	public boolean mostra_pessoa = false;
	/**
	 * Becomes true whenever the Sim box changes state, and while it is true, selecting Não opens
	 * the wipe confirmation. It returns to false when the hidden clear box changes state or when a
	 * confirmed wipe finishes.
	 */
	public boolean apagar = false;
	public String ambito = null;

	CBRegisto_Texto_3 CBData_Texto3 = null;
	CBTabela_BenefAmb CBData_BenefAmb = null;

	String tag = ""; // tag recebida em set_params

	private JPanel jPanel_Indicadores = null;
	private JScrollPane jScrollPane_Indicadores = null;
	private JTable_Tip jTable_Indicadores = null;
	private JTable_Tip jTable_RentabOp2 = null;
	private JPanel jPanel_MaoObra = null;
	private JScrollPane jScrollPane_MaoObra = null;
	private JTable_Tip jTable_RentabOp3 = null;
	private JLabel jLabel_MaoObra = null;
	private JLabel jLabel_BeneficioAmb2;
	private JPanel jPanel_Resumo4;
	private JLabel jLabel_BeneficioAmb1;
	private JLabel jLabel_BeneficioAmb;
	private JCheckBox jCheckBox_BeneficioAmbientalNao;
	private JCheckBox jCheckBox_BeneficioAmbientalSim;
	private JScrollPane jScrollPane_Resumo4;
	private ButtonGroup  jButtonGroup_BeneficioAmbiental;
	// este botão não é visível, apenas faz parte do grupo de selecção Sim/Não
	public JCheckBox jCheckBox_BeneficioAmbientalClear = new JCheckBox();
	private JTextArea jTextArea_Accao4;
	private JLabel jLabel_Beneficios = null;
	private JCheckBox jCheckBox_BeneficioAmbientalSim1 = null;
	private JCheckBox jCheckBox_BeneficioAmbientalSim11 = null;
	private JCheckBox jCheckBox_BeneficioAmbientalSim12 = null;
	private JCheckBox jCheckBox_BeneficioAmbientalSim13 = null;
	private JCheckBox jCheckBox_BeneficioAmbientalSim14 = null;
	private JCheckBox jCheckBox_BeneficioAmbientalSim15 = null;
	private JCheckBox jCheckBox_BeneficioAmbientalSim16 = null;
	private JPanel jPanel_texto = null;
	private JPanel jPanel_Txt2 = null;
	private JLabel jLabel_Design2 = null;
	private JLabel jLabel_Subdesign2 = null;
	private JScrollPane jScrollPane_Txt2 = null;
	private JTextArea jTextArea_Txt2 = null;
	private JPanel jPanel_BenefAmb = null;
	private JScrollPane jScrollPane_BenefAmb = null;
	private JTable_Tip jTable_BenefAmb = null;
	
	
	// ---------------------------------------------------------------------
	// inicializar o frame 
	// ---------------------------------------------------------------------
	public Frame_RentabOp4() {
		super();
		initialize();
		// Must follow initialize, because it lists the panels that getJContentPane created and
		// reads the heights their getters gave them.
		positionPanels();
	}

	
	// ---------------------------------------------------------------------
	// função para obter (dar) o tamanho do DefaultFrame
	// ---------------------------------------------------------------------
	public Dimension getPreferredSize() {
		// The height is the bottom of the last stacked panel plus one gap. With the getters'
		// heights the panels end at 50 + 165 + 10 + 235 + 10 + 299 = 769, so the result is 670 by
		// 779. While panels is still null, before positionPanels first runs, a 670 by 100 default
		// is returned.
		if (panels != null)
			return new Dimension(	left + width + left, 
									panels.elementAt(panels.size() - 1).getY() + panels.elementAt(panels.size() - 1).getHeight() + gap);
		else
			return new Dimension(670, 100);
	}
	

	// ---------------------------------------------------------------------
	// tira o titulo do DefaultFrame
	// ---------------------------------------------------------------------
	public void tirar_titulo() {
		// jLabel_PAG is assigned in getJContentPane during construction. Hiding it leaves an empty
		// band above the panels, because positionPanels always starts them at y 50.
		jLabel_PAG.setVisible(false);
	}	


	// ---------------------------------------------------------------------
	// função chamada sempre que é necessário reposicionar os paineis
	// ---------------------------------------------------------------------
	public void positionPanels() {
		// The list is rebuilt on every call, so its order decides the vertical stacking, not the
		// order in which getJContentPane added the panels. getPreferredSize reads the last entry.
		panels = new Vector<JPanel>(); // coloca todos os paineis numa lista
		panels.add(getJPanel_Resumo4());		
		panels.add(getJPanel_BenefAmb());
		panels.add(getJPanel_texto());
		
		//o primeiro sempre fixo no lugar
		panels.elementAt(0).setBounds( new Rectangle(	left, top, width, panels.elementAt(0).getHeight()));						
		// Each later panel starts one gap below the bottom of the previous one: the table panel at
		// 50 + 165 + 10 = 225, then the text panel at 225 + 235 + 10 = 470. Changing a height in a
		// getter therefore shifts every panel beneath it.
		for (int i = 1; i < panels.size(); i++) {
			panels.elementAt(i).setBounds(new Rectangle(left, panels.elementAt(i - 1).getY() + panels.elementAt(i - 1).getHeight() + gap, width, panels.elementAt(i).getHeight()));
		}
	}

	
	// ---------------------------------------------------------------------
	// inicialização do frame
	// ---------------------------------------------------------------------
	private void initialize() {
		this.setSize(new Dimension(630, 500));
		// getJContentPane also creates jLabel_PAG, so it must run before the title text is copied
		// into titulo below.
		this.setContentPane(getJContentPane());
		setResizable(false);
		this.setBorder(null);
		getContentPane().setLayout(null);
		setDebugGraphicsOptions(0);
		setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

		// Obter o titulo desta página e guardá-la no String interno
		titulo = jLabel_PAG.getText();
	}


	// ---------------------------------------------------------------------
	// guarda a tag recebida; os parametros não são usados
	// ---------------------------------------------------------------------
	public void set_params( String _tag, HashMap params ) {
		tag = _tag;
	}
	
	
	// ---------------------------------------------------------------------
	// Desenhar toda a pagina com os diferentes paineis
	// ---------------------------------------------------------------------
	private JPanel getJContentPane() {
		// The pane is built only on the first call, and later calls return the same instance with
		// the same children.
		if (jContentPane == null) {
			
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   \tPLANO DE AC\u00c7\u00c3O");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 1189));

			jContentPane.add(jLabel_PAG, null);
			// The summary panel must be created before the text panel, because getJPanel_Resumo4
			// is what creates jLabel_BeneficioAmb2, which getJPanel_texto then adds to itself.
			jContentPane.add(getJPanel_Resumo4(), null);
			jContentPane.add(getJPanel_texto(), null);
			jContentPane.add(getJPanel_BenefAmb(), null);
		}
		return jContentPane;
	}
	
	
	// ---------------------------------------------------------------------
	// 		JPANEL
	// ---------------------------------------------------------------------
	// Benefícios Ambientais
	// ---------------------------------------------------------------------
	private JPanel getJPanel_Resumo4() {
		// Besides its own labels, this creates jLabel_BeneficioAmb2, which ends up in the text
		// panel. It also creates jLabel_BeneficioAmb, whose text validar_pg uses to label the
		// table checks.
		if (jPanel_Resumo4 == null) {
			jLabel_Beneficios = new JLabel();
			jLabel_Beneficios.setBounds(new Rectangle(16, 60, 287, 16));
			jLabel_Beneficios.setText("Assinale os benef\u00EDcios ambientais da opera\u00E7\u00E3o:");
			jLabel_Beneficios.setFont(fmeFrame.letra);
			jLabel_BeneficioAmb2 = new JLabel();
			jLabel_BeneficioAmb2.setText("Descreva de que forma s\u00E3o gerados os benef\u00EDcios ambientais:");
			jLabel_BeneficioAmb2.setBounds(new Rectangle(9, 6, 307, 18));
			jLabel_BeneficioAmb2.setFont(fmeFrame.letra);
			jLabel_BeneficioAmb1 = new JLabel();
			jLabel_BeneficioAmb1.setBounds(new Rectangle(14, 30, 310, 18));
			jLabel_BeneficioAmb1.setText("A Opera\u00E7\u00E3o gera benef\u00EDcios ambientais directos?");
			jLabel_BeneficioAmb1.setFont(fmeFrame.letra);
			jLabel_BeneficioAmb = new JLabel();
			jLabel_BeneficioAmb.setBounds(new Rectangle(11, 9, 124, 18));
			jLabel_BeneficioAmb.setText("Benef\u00EDcio Ambiental");
			jLabel_BeneficioAmb.setFont(fmeFrame.letra_bold);
			jPanel_Resumo4 = new JPanel();
			jPanel_Resumo4.setLayout(null);
			jPanel_Resumo4.setBounds(new Rectangle(15, 15, 608, 165));
			jPanel_Resumo4.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Resumo4.add(jLabel_BeneficioAmb, null);
			jPanel_Resumo4.add(jLabel_BeneficioAmb1, null);
			jPanel_Resumo4.add(getJCheckBox_BeneficioAmbientalSim(), null);
			jPanel_Resumo4.add(getJCheckBox_BeneficioAmbientalNao(), null);
			jPanel_Resumo4.add(jLabel_Beneficios, null);
			jPanel_Resumo4.add(getJCheckBox_BeneficioAmbientalSim1(), null);
			jPanel_Resumo4.add(getJCheckBox_BeneficioAmbientalSim11(), null);
			jPanel_Resumo4.add(getJCheckBox_BeneficioAmbientalSim12(), null);
			jPanel_Resumo4.add(getJCheckBox_BeneficioAmbientalSim13(), null);
			jPanel_Resumo4.add(getJCheckBox_BeneficioAmbientalSim14(), null);
			jPanel_Resumo4.add(getJCheckBox_BeneficioAmbientalSim15(), null);
			jPanel_Resumo4.add(getJCheckBox_BeneficioAmbientalSim16(), null);
			
			// The group reads the Sim and Não fields directly rather than through their getters,
			// so it must be built after those boxes exist, as happens in the add calls above.
			getJButtonGroup_BeneficioAmbiental();
			repaint();
		}
		return jPanel_Resumo4;
	}
	

	// Benefícios directos SIM
	public JCheckBox getJCheckBox_BeneficioAmbientalSim() {
		if (jCheckBox_BeneficioAmbientalSim == null) {
			jCheckBox_BeneficioAmbientalSim = new JCheckBox();
			jCheckBox_BeneficioAmbientalSim.setBounds(new Rectangle(341, 30, 50, 18));
			jCheckBox_BeneficioAmbientalSim.setFont(fmeFrame.letra);
			jCheckBox_BeneficioAmbientalSim.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_BeneficioAmbientalSim.setText("Sim");
			jCheckBox_BeneficioAmbientalSim.setEnabled(true);
			// The listener fires on both selection and deselection. Setting apagar on deselection
			// matters: the ButtonGroup deselects Sim before it selects Não, so the flag is already
			// true when Não's listener runs, and the wipe prompt appears.
			jCheckBox_BeneficioAmbientalSim.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// The seven benefit boxes and the description area are enabled exactly while
					// Sim is selected. Disabling them keeps their ticks and the stored data; only
					// a confirmed wipe clears them.
					getJCheckBox_BeneficioAmbientalSim1().setEnabled(getJCheckBox_BeneficioAmbientalSim().isSelected());
					getJCheckBox_BeneficioAmbientalSim11().setEnabled(getJCheckBox_BeneficioAmbientalSim().isSelected());
					getJCheckBox_BeneficioAmbientalSim12().setEnabled(getJCheckBox_BeneficioAmbientalSim().isSelected());
					getJCheckBox_BeneficioAmbientalSim13().setEnabled(getJCheckBox_BeneficioAmbientalSim().isSelected());
					getJCheckBox_BeneficioAmbientalSim14().setEnabled(getJCheckBox_BeneficioAmbientalSim().isSelected());
					getJCheckBox_BeneficioAmbientalSim15().setEnabled(getJCheckBox_BeneficioAmbientalSim().isSelected());
					getJCheckBox_BeneficioAmbientalSim16().setEnabled(getJCheckBox_BeneficioAmbientalSim().isSelected());
					getJTextArea_Accao4().setEnabled(getJCheckBox_BeneficioAmbientalSim().isSelected());
					apagar = true;
				}
			});			
		}
		return jCheckBox_BeneficioAmbientalSim;
	}
	

	// Benefícios directos NÃO
	public JCheckBox getJCheckBox_BeneficioAmbientalNao() {
		if (jCheckBox_BeneficioAmbientalNao == null) {
			jCheckBox_BeneficioAmbientalNao = new JCheckBox();
			jCheckBox_BeneficioAmbientalNao.setBounds(new Rectangle(400, 30, 50, 18));
			jCheckBox_BeneficioAmbientalNao.setFont(fmeFrame.letra);
			jCheckBox_BeneficioAmbientalNao.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_BeneficioAmbientalNao.setText("Não");
			jCheckBox_BeneficioAmbientalNao.setEnabled(true);
			jCheckBox_BeneficioAmbientalNao.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// This acts only when Não becomes selected. If the previous choice was the
					// hidden clear box rather than Sim, that box's deselection has already reset
					// apagar, so there is no prompt and nothing is erased.
					if ( jCheckBox_BeneficioAmbientalNao.isSelected() )
						if ( apagar ) {
							jMenuAccoes_LimparPagina_actionPerformed();
						}
				}
			});
		}
		return jCheckBox_BeneficioAmbientalNao;
	}
	

	// seleccionando nao e apagando tudo
	void jMenuAccoes_LimparPagina_actionPerformed() {
		// While CBData.reading_xml is set, there is no dialog and no store is cleared; the boxes
		// are only put into the Não state. Unticking a box that was ticked still fires its
		// listener, which writes false for its key into CBData.BenefAmbiental.
		if (CBData.reading_xml){
				getJCheckBox_BeneficioAmbientalNao().setSelected(true);
				getJCheckBox_BeneficioAmbientalSim1().setSelected(false);
				getJCheckBox_BeneficioAmbientalSim11().setSelected(false);
				getJCheckBox_BeneficioAmbientalSim12().setSelected(false);
				getJCheckBox_BeneficioAmbientalSim13().setSelected(false);
				getJCheckBox_BeneficioAmbientalSim14().setSelected(false);
				getJCheckBox_BeneficioAmbientalSim15().setSelected(false);
				getJCheckBox_BeneficioAmbientalSim16().setSelected(false);
		}else{			
		String msg = "Os dados desta p\u00E1gina v\u00E3o ser eliminados.\nPretende continuar?";
		Object[] options = {"   Sim   ", "   N\u00E3o   " };

		// The result is the index of the chosen option, so 0 (the Sim button) equals YES_OPTION.
		// The default is options[1], and closing the dialog returns CLOSED_OPTION, which takes the
		// same path as choosing Não.
		int n = JOptionPane.showOptionDialog(jContentPane, msg, "Limpar P\u00E1gina", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
		if (n == JOptionPane.YES_OPTION) {
		
			// Empties the value under each of the seven keys that the benefit boxes pass to
			// actualizaTabela, then clear_page clears the whole stores.
			CBData.BenefAmbiental.getByName("aguaC").setStringValue("");
			CBData.BenefAmbiental.getByName("aguaQ").setStringValue("");
			CBData.BenefAmbiental.getByName("solosQ").setStringValue("");
			CBData.BenefAmbiental.getByName("solosE").setStringValue("");
			CBData.BenefAmbiental.getByName("solosC").setStringValue("");
			CBData.BenefAmbiental.getByName("ecoE").setStringValue("");
			CBData.BenefAmbiental.getByName("bio").setStringValue("");
			
			clear_page();			
			CBData.setDirty();
			// apagar is reset so that Não does not prompt again until Sim changes state anew.
			apagar = false;
			
			// When this method is reached from Não's listener, Não is already selected and this
			// line fires no event. Unticking the benefit boxes does fire their listeners, which
			// write false for their keys and notify BenefAmb after the stores were cleared.
			getJCheckBox_BeneficioAmbientalNao().setSelected(true);
			getJCheckBox_BeneficioAmbientalSim1().setSelected(false);
			getJCheckBox_BeneficioAmbientalSim11().setSelected(false);
			getJCheckBox_BeneficioAmbientalSim12().setSelected(false);
			getJCheckBox_BeneficioAmbientalSim13().setSelected(false);
			getJCheckBox_BeneficioAmbientalSim14().setSelected(false);
			getJCheckBox_BeneficioAmbientalSim15().setSelected(false);
			getJCheckBox_BeneficioAmbientalSim16().setSelected(false);
			
			} else {
		        // Cancelling restores the Sim answer. The group deselects Não, whose listener
		        // ignores deselection, and Sim's listener re-enables the boxes and sets apagar
		        // again. The stored data stays as it was.
		        getJCheckBox_BeneficioAmbientalSim().setSelected(true);
		}}
	}
		

	// colocado num painel separado: jPanel_texto
	private JScrollPane getJScrollPane_Resumo4() {
		if (jScrollPane_Resumo4 == null) {
			jScrollPane_Resumo4 = new JScrollPane();
			// Placed inside jPanel_texto below jLabel_BeneficioAmb2, it holds the description
			// area, and the vertical bar appears only once the text is taller than 259 pixels.
			jScrollPane_Resumo4.setBounds(new Rectangle(10, 33, 617, 259));
			jScrollPane_Resumo4.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Resumo4.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Resumo4.setViewportView(getJTextArea_Accao4());

			jScrollPane_Resumo4.setPreferredSize(new Dimension(250, 250));
		}
		return jScrollPane_Resumo4;
	}
	

	// agrupa seleccao de beneficio ambiental
	private ButtonGroup getJButtonGroup_BeneficioAmbiental() {
		if (jButtonGroup_BeneficioAmbiental == null) {
			jButtonGroup_BeneficioAmbiental = new ButtonGroup();
			jButtonGroup_BeneficioAmbiental.add(jCheckBox_BeneficioAmbientalSim);
			jButtonGroup_BeneficioAmbiental.add(jCheckBox_BeneficioAmbientalNao);
			// The third box is never added to any panel. A ButtonGroup cannot deselect its current
			// choice directly, but selecting this box moves the selection to it, so the page can
			// show neither Sim nor Não ticked.
			jButtonGroup_BeneficioAmbiental.add(jCheckBox_BeneficioAmbientalClear);
			// With no answer yet, or once the page is emptied, Não has nothing to erase.
			jCheckBox_BeneficioAmbientalClear.addItemListener(e -> apagar = false);
		}
		return jButtonGroup_BeneficioAmbiental;
	}
	
	
	// -----------------------------------------------------------------------------
	// JTextArea da descrição dos benefícios ambientais
	// -----------------------------------------------------------------------------
	public JTextArea getJTextArea_Accao4() {
		if (jTextArea_Accao4 == null) {
			jTextArea_Accao4 = new JTextArea();
			jTextArea_Accao4.setMargin(new Insets(5, 5, 5, 5));
			jTextArea_Accao4.setLineWrap(true);
			// The area starts disabled and only Sim's listener enables it, so the Sim/Não state
			// decides whether the user can type here.
			jTextArea_Accao4.setEnabled(false);
			jTextArea_Accao4.setWrapStyleWord(true);
			jTextArea_Accao4.setFont(fmeFrame.letra);
		}
		return jTextArea_Accao4;
	}
	

	// faz a limpeza geral da pagina
	public void clear_page() {
		// This clears the benefit store, the Texto3 store and the BenefAmb table store. The
		// checkboxes are not touched, so a caller such as the wipe must reset them separately.
		CBData.BenefAmbiental.clear();
		CBData.Texto3.clear();
		CBData.BenefAmb.clear();

	}

	
	// -----------------------------------------------------------------------------
	public void print_page() {
		// The caption of the current page feeds both the header title and the page label in the
		// footer.
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		int w = jPanel_Resumo4.getWidth();
		// The page is scaled so that the panel width plus 5 percent fits. After positionPanels the
		// panel is 640 wide, so the target is (int)(640 * 1.05) = 672.
		print_handler.scaleToWidth((int) (w * 1.05));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formul\u00E1rio PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer carries the value of the promoter's nome entry taken from CBData.Promotor.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}
	

	// -----------------------------------------------------------------------------
	public CHValid_Grp validar_pg() {
		// The caption is looked up by the fixed key RentabOp4, so the group's label does not
		// depend on which page is showing.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("RentabOp4"));
		
		// Only a selected Não skips validation. With Sim, or with no answer because the hidden box
		// is selected, both the benefit store and the BenefAmb table are checked, and the table
		// results are labelled with jLabel_BeneficioAmb's text.
		if ( ! getJCheckBox_BeneficioAmbientalNao().isSelected() ) {
			grp.add_grp( CBData.BenefAmbiental.validar(null) );
		    grp.add_grp( CBData.BenefAmb.validar(null, jLabel_BeneficioAmb.getText()) );
		}
		
		// When Não is selected, the returned group contains no checks.
		return grp;
	}
	

	// -----------------------------------------------------------------------------
	public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
		// Delegates to print_handler, which print_page creates and configures, so print_page must
		// run before the printing system calls this.
		return print_handler.print(g, pf, pageIndex);
	}


	// -----------------------------------------------------------------------------
	//		MAO DE OBRA UTILIZADA NA OPERACAO
	// -----------------------------------------------------------------------------
	private JPanel getJPanel_MaoObra() {
		// The label takes y 4 to 22 and the scroll pane starts at y 29 below it. The panel's own
		// bounds are not set here.
		if (jPanel_MaoObra == null) {
			jLabel_MaoObra = new JLabel();
			jLabel_MaoObra.setBounds(new Rectangle(15, 4, 295, 18));
			jLabel_MaoObra.setText("M\u00E3o de obra utilizada no Investimento ( em dias)");
			jPanel_MaoObra = new JPanel();
			jPanel_MaoObra.setLayout(null);
			jPanel_MaoObra.setName("RentabOp2_Quadro");
			jPanel_MaoObra.setBorder(BorderFactory.createEtchedBorder());
			jPanel_MaoObra.add(getJScrollPane_MaoObra(), null);
			jPanel_MaoObra.add(jLabel_MaoObra, null);
		}
		return jPanel_MaoObra;
	}
	

	// -----------------------------------------------------------------------------
	public JScrollPane getJScrollPane_MaoObra() {
		if (jScrollPane_MaoObra == null) {
			jScrollPane_MaoObra = new JScrollPane();
			jScrollPane_MaoObra.setBounds(new Rectangle(14, 29, 619, 84));
			jScrollPane_MaoObra.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_MaoObra.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			// The scroll pane shows the labour table with a vertical bar when its rows are taller
			// than the 84-pixel view.
			jScrollPane_MaoObra.setViewportView(getjTable_RentabOp3());
			jScrollPane_MaoObra.setName("MaoObra_ScrollPane");
		}
		return jScrollPane_MaoObra;
	}
	

	// -----------------------------------------------------------------------------
	public JTable_Tip getjTable_RentabOp3() {
		if (jTable_RentabOp3 == null) {
			// The row height of 18 matches the benefits table's rows.
			jTable_RentabOp3 = new JTable_Tip(40);
			jTable_RentabOp3.setName("MaoObra_Tabela");
			jTable_RentabOp3.setRowHeight(18);
		}
		return jTable_RentabOp3;
	}

	
	// -----------------------------------------------------------------------------
	// CheckBox Beneficios ambientais - AGUA CONSUMO
	// -----------------------------------------------------------------------------
	public JCheckBox getJCheckBox_BeneficioAmbientalSim1() {
		if (jCheckBox_BeneficioAmbientalSim1 == null) {
			jCheckBox_BeneficioAmbientalSim1 = new JCheckBox();
			// The benefit boxes sit in three columns at x 22, 150 and 360, with rows near y 88,
			// 112 and 136. All of them start disabled until Sim is chosen.
			jCheckBox_BeneficioAmbientalSim1.setBounds(new Rectangle(22, 88, 115, 17));
			jCheckBox_BeneficioAmbientalSim1.setEnabled(false);
			jCheckBox_BeneficioAmbientalSim1.setFont(fmeFrame.letra);
			jCheckBox_BeneficioAmbientalSim1.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_BeneficioAmbientalSim1.setText("\u00c1gua - Consumo");
			jCheckBox_BeneficioAmbientalSim1.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// The listener writes the new state under key aguaC, then passes nivel and the
					// same key to BenefAmb.on_update. It runs on programmatic changes too, such as
					// the wipe unticking the box.
					CBData.BenefAmbiental.actualizaTabela("aguaC", jCheckBox_BeneficioAmbientalSim1.isSelected() );
					CBData.BenefAmb.on_update( "nivel", 0, "", "aguaC" ); //dependencias
				}
			});
		}
		return jCheckBox_BeneficioAmbientalSim1;
	}
	

	// -----------------------------------------------------------------------------
	// CheckBox Beneficios ambientais - AGUA QUALIDADE
	// -----------------------------------------------------------------------------
	public JCheckBox getJCheckBox_BeneficioAmbientalSim11() {
		if (jCheckBox_BeneficioAmbientalSim11 == null) {
			jCheckBox_BeneficioAmbientalSim11 = new JCheckBox();
			jCheckBox_BeneficioAmbientalSim11.setBounds(new Rectangle(23, 112, 117, 17));
			jCheckBox_BeneficioAmbientalSim11.setFont(fmeFrame.letra);
			jCheckBox_BeneficioAmbientalSim11.setEnabled(false);
			jCheckBox_BeneficioAmbientalSim11.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_BeneficioAmbientalSim11.setText("\u00c1gua - Qualidade");
			jCheckBox_BeneficioAmbientalSim11.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// This box uses the same pair of calls as aguaC but with key aguaQ, so the two
					// water entries are kept apart in both stores.
					CBData.BenefAmbiental.actualizaTabela("aguaQ", jCheckBox_BeneficioAmbientalSim11.isSelected() );
					CBData.BenefAmb.on_update( "nivel", 0, "", "aguaQ" ); //dependencias
				}
			});

		}
		return jCheckBox_BeneficioAmbientalSim11;
	}
	

	// -----------------------------------------------------------------------------
	// CheckBox Beneficios ambientais - SOLOS QUALIDADE
	// -----------------------------------------------------------------------------
	public JCheckBox getJCheckBox_BeneficioAmbientalSim12() {
		if (jCheckBox_BeneficioAmbientalSim12 == null) {
			jCheckBox_BeneficioAmbientalSim12 = new JCheckBox();
			jCheckBox_BeneficioAmbientalSim12.setBounds(new Rectangle(150, 88, 112, 17));
			jCheckBox_BeneficioAmbientalSim12.setFont(fmeFrame.letra);
			jCheckBox_BeneficioAmbientalSim12.setEnabled(false);
			jCheckBox_BeneficioAmbientalSim12.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_BeneficioAmbientalSim12.setText("Solos - Qualidade");
			jCheckBox_BeneficioAmbientalSim12.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// The listener stores the state under key solosQ, which the wipe also empties
					// by name.
					CBData.BenefAmbiental.actualizaTabela("solosQ", jCheckBox_BeneficioAmbientalSim12.isSelected() );
					CBData.BenefAmb.on_update( "nivel", 0, "", "solosQ" ); //dependencias
				}
			});
		}
		return jCheckBox_BeneficioAmbientalSim12;
	}


	// -----------------------------------------------------------------------------
	// CheckBox Beneficios ambientais - SOLOS EROSAO
	// -----------------------------------------------------------------------------
	public JCheckBox getJCheckBox_BeneficioAmbientalSim13() {
		if (jCheckBox_BeneficioAmbientalSim13 == null) {
			jCheckBox_BeneficioAmbientalSim13 = new JCheckBox();
			jCheckBox_BeneficioAmbientalSim13.setBounds(new Rectangle(150, 112, 99, 17));
			jCheckBox_BeneficioAmbientalSim13.setFont(fmeFrame.letra);
			jCheckBox_BeneficioAmbientalSim13.setEnabled(false);
			jCheckBox_BeneficioAmbientalSim13.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_BeneficioAmbientalSim13.setText("Solos - Eros\u00E3o");
			jCheckBox_BeneficioAmbientalSim13.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// The listener stores the state under key solosE, and BenefAmb is notified for
					// that key.
					CBData.BenefAmbiental.actualizaTabela("solosE", jCheckBox_BeneficioAmbientalSim13.isSelected() );
					CBData.BenefAmb.on_update( "nivel", 0, "", "solosE" ); //dependencias
				}
			});
		}
		return jCheckBox_BeneficioAmbientalSim13;
	}
	
	
	// -----------------------------------------------------------------------------
	private JPanel getJPanel_texto() {
		if (jPanel_texto == null) {
			jPanel_texto = new JPanel();
			jPanel_texto.setName("txt_texto");
			jPanel_texto.setLayout(null);
			jPanel_texto.setBorder(fmeFrame.bordo_gravado);
			// positionPanels replaces x, y and width, so only the 299 height survives, and it
			// decides where the page ends.
			jPanel_texto.setBounds(new Rectangle(9, 450, 635, 299));
			jPanel_texto.add(getJScrollPane_Resumo4(), null);
			// jLabel_BeneficioAmb2 comes from getJPanel_Resumo4, so that getter must already have
			// run.
			jPanel_texto.add(jLabel_BeneficioAmb2, null);
		}
		return jPanel_texto;
	}
	

	// -----------------------------------------------------------------------------
	private JPanel getJPanel_Txt2() {
		if (jPanel_Txt2 == null) {
			jLabel_Subdesign2 = new JLabel();
			jLabel_Subdesign2.setBounds(new Rectangle(24, 33, 600, 18));
			jLabel_Subdesign2.setText("Descri\u00E7\u00E3o do impacte gerado pela opera\u00E7\u00E3o ao longo do tempo");
			jLabel_Subdesign2.setFont(fmeFrame.letra);
			jLabel_Design2 = new JLabel();
			jLabel_Design2.setBounds(new Rectangle(12, 10, 613, 18));
			jLabel_Design2.setText("Impacte Gerado pela Opera\u00E7\u00E3o");
			jLabel_Design2.setFont(fmeFrame.letra_titulo);
			jPanel_Txt2 = new JPanel();
			jPanel_Txt2.setLayout(null);
			// Inside this 366-high panel the title sits at y 10, the subtitle at y 33 and the
			// scroll pane from y 56 to 356.
			jPanel_Txt2.setBounds(new Rectangle(10, 475, 634, 366));
			jPanel_Txt2.setName("txt_texto");
			jPanel_Txt2.setBorder(fmeFrame.bordo_gravado);
			jPanel_Txt2.add(jLabel_Design2, null);
			jPanel_Txt2.add(jLabel_Subdesign2, null);
			jPanel_Txt2.add(getJScrollPane_Txt2(), null);
		}
		return jPanel_Txt2;
	}
	

	// -----------------------------------------------------------------------------
	private JScrollPane getJScrollPane_Txt2() {
		if (jScrollPane_Txt2 == null) {
			jScrollPane_Txt2 = new JScrollPane();
			// With a null layout on the parent, these bounds, not the 250 by 250 preferred size,
			// decide where the pane sits.
			jScrollPane_Txt2.setBounds(new Rectangle(15, 56, 610, 300));
			jScrollPane_Txt2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Txt2.setBorder(fmeFrame.bordo_simples);
			jScrollPane_Txt2.setViewportView(getJTextArea_Txt2());
			jScrollPane_Txt2.setPreferredSize(new Dimension(250, 250));
		}
		return jScrollPane_Txt2;
	}
	

	// -----------------------------------------------------------------------------
	public JTextArea getJTextArea_Txt2() {
		if (jTextArea_Txt2 == null) {
			jTextArea_Txt2 = new JTextArea();
			jTextArea_Txt2.setFont(fmeFrame.letra);
			// Wrapping at word boundaries keeps long text within the fixed width, so only vertical
			// scrolling is needed. Unlike the description area, this one starts enabled.
			jTextArea_Txt2.setLineWrap(true);
			jTextArea_Txt2.setWrapStyleWord(true);
			jTextArea_Txt2.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Txt2;
	}
	

	// -----------------------------------------------------------------------------
	// CheckBox Beneficios ambientais - SOLOS CONSUMOS MEDIOS ADUBOS
	// -----------------------------------------------------------------------------
	public JCheckBox getJCheckBox_BeneficioAmbientalSim14() {
		if (jCheckBox_BeneficioAmbientalSim14 == null) {
			jCheckBox_BeneficioAmbientalSim14 = new JCheckBox();
			jCheckBox_BeneficioAmbientalSim14.setBounds(new Rectangle(150, 136, 209, 15));
			jCheckBox_BeneficioAmbientalSim14.setFont(fmeFrame.letra);
			jCheckBox_BeneficioAmbientalSim14.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_BeneficioAmbientalSim14.setText("Solos - Consumo m\u00E9dio de adubos");
			jCheckBox_BeneficioAmbientalSim14.setEnabled(false);
			jCheckBox_BeneficioAmbientalSim14.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// The listener stores the state under key solosC. This is the widest box, at
					// 209 pixels, so it fits its longer label.
					CBData.BenefAmbiental.actualizaTabela("solosC", jCheckBox_BeneficioAmbientalSim14.isSelected() );
					CBData.BenefAmb.on_update( "nivel", 0, "", "solosC" ); //dependencias
				}
			});
		}
		return jCheckBox_BeneficioAmbientalSim14;
	}
	

	// -----------------------------------------------------------------------------
	// CheckBox Beneficios ambientais - ECO EFICIENCIA
	// -----------------------------------------------------------------------------
	public JCheckBox getJCheckBox_BeneficioAmbientalSim15() {
		if (jCheckBox_BeneficioAmbientalSim15 == null) {
			jCheckBox_BeneficioAmbientalSim15 = new JCheckBox();
			jCheckBox_BeneficioAmbientalSim15.setBounds(new Rectangle(360, 90, 116, 16));
			jCheckBox_BeneficioAmbientalSim15.setFont(fmeFrame.letra);
			jCheckBox_BeneficioAmbientalSim15.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_BeneficioAmbientalSim15.setText("Eco-Efici\u00eancia");
			jCheckBox_BeneficioAmbientalSim15.setEnabled(false);
			jCheckBox_BeneficioAmbientalSim15.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// The listener stores the state under key ecoE, in the third column.
					CBData.BenefAmbiental.actualizaTabela("ecoE", jCheckBox_BeneficioAmbientalSim15.isSelected() );
					CBData.BenefAmb.on_update( "nivel", 0, "", "ecoE" ); //dependencias
				}
			});
		}
		return jCheckBox_BeneficioAmbientalSim15;
	}
	

	// -----------------------------------------------------------------------------
	// CheckBox Beneficios ambientais - BIODIVERSIDADE
	// -----------------------------------------------------------------------------
	public JCheckBox getJCheckBox_BeneficioAmbientalSim16() {
		if (jCheckBox_BeneficioAmbientalSim16 == null) {
			jCheckBox_BeneficioAmbientalSim16 = new JCheckBox();
			jCheckBox_BeneficioAmbientalSim16.setBounds(new Rectangle(360, 116, 119, 15));
			jCheckBox_BeneficioAmbientalSim16.setFont(fmeFrame.letra);
			jCheckBox_BeneficioAmbientalSim16.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_BeneficioAmbientalSim16.setText("Biodiversidade");
			jCheckBox_BeneficioAmbientalSim16.setEnabled(false);
			jCheckBox_BeneficioAmbientalSim16.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// The listener stores the state under key bio, the last of the seven keys that
					// the wipe empties.
					CBData.BenefAmbiental.actualizaTabela("bio", jCheckBox_BeneficioAmbientalSim16.isSelected() );
					CBData.BenefAmb.on_update( "nivel", 0, "", "bio" ); //dependencias
				}
			});
		}
		return jCheckBox_BeneficioAmbientalSim16;
	}
	

	// -----------------------------------------------------------------------------
	private JPanel getJPanel_BenefAmb() {
		if (jPanel_BenefAmb == null) {
			jPanel_BenefAmb = new JPanel();
			jPanel_BenefAmb.setLayout(null);
			// Only the 235 height is kept by positionPanels, and it sets where the text panel
			// starts.
			jPanel_BenefAmb.setBounds(new Rectangle(16, 195, 607, 235));
			jPanel_BenefAmb.setBorder(fmeFrame.bordo_gravado);
			jPanel_BenefAmb.add(getJScrollPane_BenefAmb(), null);
		}
		return jPanel_BenefAmb;
	}
	

	// -----------------------------------------------------------------------------
	public JScrollPane getJScrollPane_BenefAmb() {
		if (jScrollPane_BenefAmb == null) {
			jScrollPane_BenefAmb = new JScrollPane();
			// Both scroll bars are turned off, so the table must fit the 580 by 219 view, and rows
			// past that cannot be scrolled to.
			jScrollPane_BenefAmb.setBounds(new Rectangle(14, 9, 580, 219));
			jScrollPane_BenefAmb.setBorder(fmeFrame.bordo_gravado);
			jScrollPane_BenefAmb.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_BenefAmb.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_BenefAmb.setViewportView(getJTable_BenefAmb());
		}
		return jScrollPane_BenefAmb;
	}
	

	// -----------------------------------------------------------------------------
	public JTable_Tip getJTable_BenefAmb() {
		if (jTable_BenefAmb == null) {
			// The table receives jPanel_BenefAmb, which is already assigned when
			// getJPanel_BenefAmb reaches this getter. Calling this getter before that panel exists
			// would pass null.
			jTable_BenefAmb = new JTable_Tip(45, 0, jPanel_BenefAmb );
			jTable_BenefAmb.setRowHeight(18);
		}
		return jTable_BenefAmb;
	}


}
