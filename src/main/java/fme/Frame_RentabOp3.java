/*
 * Builds a Swing page with absolute positioning: a revenues table, a costs table and a
 * word-wrapped justification text area, each inside a bordered, titled panel, plus a hidden labour
 * table panel. The constructor first builds the content pane through lazy getters, then
 * positionPanels stacks three of the panels vertically, and getPreferredSize derives the page
 * height from that stack. clear_page and validar_pg act on the shared static CBData models rather
 * than on the widgets. print_page creates the CHPrint handler that print later delegates to, so
 * print_page must run before any print call.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_RentabOp3 extends DefaultFrame implements  Pagina_Base{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;

	/**
	 * Panels in stacking order, filled by positionPanels; while it is still null, getPreferredSize
	 * falls back to a fixed size.
	 */
	private Vector<JPanel>  panels =  null;
	
	/**
	 * Layout metrics: top leaves room below the title label (y 10, height 30, so it ends at 40),
	 * left is both side margins, gap separates stacked panels, and width is forced onto every
	 * stacked panel.
	 */
	private  int top = 50;
	private  int left = 15;
	private  int gap  = 10;
	private  int width = 640;

	public  boolean mostra_cae = true; 
	public  boolean mostra_pessoa = false; 
	public String ambito = null; 
	
	String tag = "";

	private JPanel jPanel_Indicadores = null;
	private JScrollPane jScrollPane_Indicadores = null;
	private JTable_Tip jTable_Indicadores = null;

	private JTable_Tip jTable_Indicadores2;
	public JTable_Tip Jtabletip_receitas=null;
	public JTable_Tip Jtabletip_custos=null;
	
	private JPanel jPanel_ResumoRentabOp2 = null;
	private JLabel jLabelRentabOp2 = null;
	private JTextArea jTextArea_RentabOp2 = null;
	private JScrollPane jScrollPane_Desc = null;
	private JTextArea jTextArea_Accao1 = null;
	private JPanel jPanel_ResumoRentabOp21 = null;
	private JLabel jLabelRentabOp21 = null;
	private JTextArea jTextArea_RentabOp21 = null;
	private JPanel jPanel_ResumoRentabOp211 = null;
	private JLabel jLabelRentabOp211 = null;
	private JTextArea jTextArea_RentabOp22 = null;
	private JScrollPane jScrollPane_Desc2 = null;
	private JPanel jPanel_ResumoRentabOp212 = null;
	private JLabel jLabelRentabOp212 = null;
	private JTextArea jTextArea_RentabOp23 = null;
	private JScrollPane jScrollPane_Desc1 = null;
	private JTable_Tip Jtabletip_receitas1=null;
	private JPanel jPanel_ResumoRentabOp2121 = null;
	private JLabel jLabelRentabOp2121 = null;
	private JScrollPane jScrollPane_Desc11 = null;
	private JTable_Tip Jtabletip_custos1=null;
			

	/**
	 * The order matters: initialize creates the panels with their initial bounds, and
	 * positionPanels then reads those heights to restack them.
	 */
	public Frame_RentabOp3() {
		super();
		initialize();
		positionPanels();
	}
	public Dimension getPreferredSize() {

		// Width is 15+640+15 = 670; height is the last panel's bottom plus gap, e.g. panels of
		// heights 266, 263 and 269 end at 316, 589 and 868, giving 878.
		if (panels != null)
			return  new Dimension(left + width + left,  panels.elementAt(panels.size()-1).getY() + panels.elementAt(panels.size()-1).getHeight() + gap );
		else
			return  new Dimension(670,100);
	}
	
	public void tirar_titulo() {
		// jLabel_PAG is created in getJContentPane, so this only works after construction.
		jLabel_PAG.setVisible(false);
		
	}
	public void  positionPanels() {

		// A fresh vector on each call keeps repeated calls from duplicating entries; the labour
		// panel is left out, so it keeps its fixed bounds.
		panels = new Vector<JPanel>();

		panels.add(getJPanel_ResumoRentabOp2());
		
		panels.add(getJPanel_ResumoRentabOp212());
		panels.add(getJPanel_ResumoRentabOp211());

		// The first panel keeps its own height, but its x, y and width are replaced (632 becomes
		// 640, y 340 becomes 50).
		panels.elementAt(0).setBounds( new Rectangle(left, top, width, panels.elementAt(0).getHeight()));

		// stack the remaining panels below each other
		for (int i = 1; i<panels.size(); i++) {
			// Each y is the previous panel's bottom plus gap: 50+266+10 = 326 for the costs panel,
			// then 326+263+10 = 599 for the text panel.
			panels.elementAt(i).setBounds( new Rectangle(left, panels.elementAt(i-1).getY() + panels.elementAt(i-1).getHeight() + gap, width,  (panels.elementAt(i).getHeight())));
		}

	}
	private void initialize() {

		this.setSize(new Dimension(630, 1036));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Null layout, so every child relies on explicit setBounds calls.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
		
		// Reads the label text, which is only valid after getJContentPane above has created the
		// label.
		titulo = jLabel_PAG.getText() ;

	}
	
	public void set_params(String _tag,HashMap params )
	{
		// Only the tag is stored from these arguments.
		this.tag  = _tag;
	}

	/**
	 * This method initializes jContentPane 
	 *
	 * @return javax.swing.JPanel 
	 */
	private JPanel getJContentPane() {
		// Built once; later calls return the same pane with its children already added.
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   	PLANO ACÇÃO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

			// Children are added with their hardcoded bounds; positionPanels moves the first three
			// afterwards, and the fourth stays hidden at its fixed place.
			jContentPane.setSize(new Dimension(655, 1208));
			jContentPane.add(getJPanel_ResumoRentabOp2(), null);
			jContentPane.add(getJPanel_ResumoRentabOp212(), null);
			jContentPane.add(getJPanel_ResumoRentabOp211(), null);
			jContentPane.add(getJPanel_ResumoRentabOp2121(), null);
			jContentPane.add(jLabel_PAG, null);
		}
		return jContentPane;
	}





	/**
	 * This method initializes jPanel_Indicadores	
	 * 
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Indicadores() {
		if (jPanel_Indicadores == null) {


			jPanel_Indicadores = new JPanel();
			jPanel_Indicadores.setLayout(null);

			jPanel_Indicadores.setBorder(BorderFactory.createEtchedBorder());

			jPanel_Indicadores.setName("RQualidade1_Quadro");

		}
		return jPanel_Indicadores;
	}




	/**
	 * This method initializes jScrollPane_Indicadores	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Indicadores() {
		if (jScrollPane_Indicadores == null) {
			jScrollPane_Indicadores = new JScrollPane();
			jScrollPane_Indicadores.setName("RQualidade1_ScrollPane");
			jScrollPane_Indicadores.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Indicadores.setViewportView(getJTable_Indicadores());
			jScrollPane_Indicadores.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Indicadores;
	}



	public JTable_Tip getJTable_Indicadores() {
		if (jTable_Indicadores == null) {
			// Row height is set to 60 so each row has room for multi-line cell content.
			jTable_Indicadores = new JTable_Tip( 60);
			jTable_Indicadores.setRowHeight(60);
			jTable_Indicadores.setName("RQualidade1_tabela");
		}
		return jTable_Indicadores;
	}

	public void clear_page() {
		// These are static shared models, so clearing them empties the data for every view that
		// reads them, not only this page.
		CBData.mao.clear();
		CBData.receit.clear();
		CBData.cust.clear();
		CBData.fund.clear();

	}

	public void print_page( ) 
	{
		String caption = fmeFrame.Paginas.getCaption() ;

		// A new handler on each call replaces any earlier one; print relies on this field.
		print_handler = new CHPrint(this);
		
		print_handler.start();
		// dx_expand is how much wider the labour table is than its visible viewport; e.g. a
		// 500-wide table in the 396-wide scroll pane gives 104.
		print_handler.dx_expand = getJtabletip_custos1().getWidth()- getJScrollPane_Desc11().getWidth()  ;
		// Print width is the labour panel width plus that overflow, e.g. 611+104 = 715.
		int w = this.getJPanel_ResumoRentabOp2121().getWidth() + print_handler.dx_expand ;

		// Adds 5% slack, e.g. 1.05*715 = 750.75, truncated to 750.
		print_handler.scaleToWidth( (int) ( 1.05*w ) );

		print_handler.margem_x = 10 ;
		print_handler.margem_y = 50 ;
		print_handler.header = _lib.get_titulo(caption) ;
		print_handler.footer_medida = "Formulário PRODER" ;
		print_handler.footer_pag    = _lib.get_pagina(caption);
		// The footer takes the value of the promoter record's "nome" entry.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v ;

		print_handler.print_page();
	}
	public CHValid_Grp validar_pg() {

		// Results from the three models are merged into one group titled with this page's caption;
		// the mao model is cleared by clear_page but not validated here.
		CHValid_Grp grp = new CHValid_Grp( fmeFrame.Paginas.getCaption("RentabOp3") ) ;
		
		grp.add_grp( CBData.receit.validar( null)) ;
		grp.add_grp( CBData.cust.validar( null)) ;
		grp.add_grp( CBData.fund.validar( null)) ;

		return  grp ;
	}


	public int print(Graphics g, PageFormat pf, int pageIndex)
			throws PrinterException {

		// Delegates to the handler set up by print_page.
		return print_handler.print(g, pf, pageIndex);

	}



	/**
	 * This method initializes jPanel_ResumoRentabOp2	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_ResumoRentabOp2() {
		if (jPanel_ResumoRentabOp2 == null) {

			jLabelRentabOp2 = new JLabel();
			jLabelRentabOp2.setBounds(new Rectangle(5,3,249,17));
			jLabelRentabOp2.setText("Sustentabilidade dos Serviços: Proveitos");
			jPanel_ResumoRentabOp2 = new JPanel();
			jPanel_ResumoRentabOp2.setLayout(null);
			// Only the height 266 survives positionPanels; x, y and width are replaced.
			jPanel_ResumoRentabOp2.setBounds(new Rectangle(15,340,632,266));
			jPanel_ResumoRentabOp2.setName("receitas_Quadro");
			jPanel_ResumoRentabOp2.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ResumoRentabOp2.add(jLabelRentabOp2, null);
			// The scroll pane getter also creates the revenues table as its viewport.
			jPanel_ResumoRentabOp2.add(getJScrollPane_Desc(), null);

		}
		return jPanel_ResumoRentabOp2;
	}



	public JTextArea getJTextArea_RentabOp2() {
		if (jTextArea_RentabOp2 == null) {
			jTextArea_RentabOp2 = new JTextArea();
			jTextArea_RentabOp2.setMargin(new Insets(5, 5, 5, 5));
			// Wraps long text at word boundaries instead of scrolling sideways.
			jTextArea_RentabOp2.setLineWrap(true);
			jTextArea_RentabOp2.setWrapStyleWord(true);
			jTextArea_RentabOp2.setFont(fmeFrame.letra);
		}
		return jTextArea_RentabOp2;
	}





	/**
	 * This method initializes Jtabletip_receitas	
	 * 	
	 * @return fme.JTable_Tip	
	 */
	public JTable_Tip getJtabletip_receitas() {
		if (Jtabletip_receitas == null) {
			// The table receives its enclosing revenues panel as an argument, so the panel must
			// exist first; calling the panel getter here returns the same instance.
			Jtabletip_receitas = new JTable_Tip(40,31,getJPanel_ResumoRentabOp2());
			Jtabletip_receitas.setName("receitas_Tabela");
			// Row height 18 fits one line of text per row.
			Jtabletip_receitas.setRowHeight(18);
		}
		return Jtabletip_receitas;
	}

	/**
	 * This method initializes Jtabletip_custos	
	 * 	
	 * @return fme.JTable_Tip	
	 */
	public JTable_Tip getJtabletip_custos() {
		if (Jtabletip_custos == null) {
			Jtabletip_custos = new JTable_Tip(40,31,getJPanel_ResumoRentabOp212());
			Jtabletip_custos.setName("custos_Tabela");
			Jtabletip_custos.setRowHeight(18);
		}
		return Jtabletip_custos;
	}




	/**
	 * This method initializes jScrollPane_Desc	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Desc() {
		if (jScrollPane_Desc == null) {
			jScrollPane_Desc = new JScrollPane();
			jScrollPane_Desc.setBounds(new Rectangle(15,69,532,170));
			// Scroll bar always shown so the viewport width stays constant as rows are added.
			jScrollPane_Desc.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Desc.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Desc.setViewportView(getJtabletip_receitas());
			// The component names follow a prefix pattern shared with the panel and table
			// ("receitas_").
			jScrollPane_Desc.setName("receitas_ScrollPane");
		}
		return jScrollPane_Desc;
	}

	private JTextArea getJTextArea_RentabOp21() {
		if (jTextArea_RentabOp21 == null) {
			jTextArea_RentabOp21 = new JTextArea();
			jTextArea_RentabOp21.setBounds(new Rectangle(16,224,600,23));
			jTextArea_RentabOp21.setMargin(new Insets(5, 5, 5, 5));
			jTextArea_RentabOp21.setLineWrap(true);
			jTextArea_RentabOp21.setWrapStyleWord(true);
			jTextArea_RentabOp21.setFont(fmeFrame.letra);
		}
		return jTextArea_RentabOp21;
	}
	/**
	 * This method initializes jPanel_ResumoRentabOp211	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_ResumoRentabOp211() {
		if (jPanel_ResumoRentabOp211 == null) {
			jLabelRentabOp211 = new JLabel();
			jLabelRentabOp211.setBounds(new Rectangle(5,3,373,17));
			jLabelRentabOp211.setText("Fundamentação dos valores provisionais e respectiva evolução ");
			jPanel_ResumoRentabOp211 = new JPanel();
			jPanel_ResumoRentabOp211.setLayout(null);
			// Stacked last by positionPanels, which keeps its height of 269.
			jPanel_ResumoRentabOp211.setBounds(new Rectangle(14,16,613,269));
			jPanel_ResumoRentabOp211.setName("Operacao_texto");
			jPanel_ResumoRentabOp211.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ResumoRentabOp211.add(jLabelRentabOp211, null);
			jPanel_ResumoRentabOp211.add(getJScrollPane_Desc2(), null);
		}
		return jPanel_ResumoRentabOp211;
	}
	public JTextArea getJTextArea_RentabOp22() {
		if (jTextArea_RentabOp22 == null) {
			jTextArea_RentabOp22 = new JTextArea();
			jTextArea_RentabOp22.setBounds(new Rectangle(16,224,600,23));
			jTextArea_RentabOp22.setMargin(new Insets(5, 5, 5, 5));
			jTextArea_RentabOp22.setLineWrap(true);
			jTextArea_RentabOp22.setWrapStyleWord(true);
			jTextArea_RentabOp22.setFont(fmeFrame.letra);
		}
		return jTextArea_RentabOp22;
	}
	/**
	 * This method initializes jScrollPane_Desc2	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane_Desc2() {
		if (jScrollPane_Desc2 == null) {
			jScrollPane_Desc2 = new JScrollPane();
			jScrollPane_Desc2.setBounds(new Rectangle(16,31,585,219));
			jScrollPane_Desc2.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Desc2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			// The text area is the viewport, so its own bounds are managed by the scroll pane.
			jScrollPane_Desc2.setViewportView(getJTextArea_RentabOp22());
		}
		return jScrollPane_Desc2;
	}
	/**
	 * This method initializes jPanel_ResumoRentabOp212	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_ResumoRentabOp212() {
		if (jPanel_ResumoRentabOp212 == null) {
			jLabelRentabOp212 = new JLabel();
			jLabelRentabOp212.setBounds(new Rectangle(5,3,259,17));
			jLabelRentabOp212.setText("Sustentabilidade dos Serviços: Custos ");
			jPanel_ResumoRentabOp212 = new JPanel();
			jPanel_ResumoRentabOp212.setLayout(null);
			// Second in the stack; the height of 263 is kept and the rest is replaced.
			jPanel_ResumoRentabOp212.setBounds(new Rectangle(15,616,612,263));
			jPanel_ResumoRentabOp212.setName("custos_Quadro");
			jPanel_ResumoRentabOp212.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ResumoRentabOp212.add(jLabelRentabOp212, null);
			jPanel_ResumoRentabOp212.add(getJScrollPane_Desc1(), null);
			
		}
		return jPanel_ResumoRentabOp212;
	}
	private JTextArea getJTextArea_RentabOp23() {
		if (jTextArea_RentabOp23 == null) {
			jTextArea_RentabOp23 = new JTextArea();
			jTextArea_RentabOp23.setFont(fmeFrame.letra);
			jTextArea_RentabOp23.setLineWrap(true);
			jTextArea_RentabOp23.setWrapStyleWord(true);
			jTextArea_RentabOp23.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_RentabOp23;
	}




	/**
	 * This method initializes jScrollPane_Desc1	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Desc1() {
		if (jScrollPane_Desc1 == null) {
			jScrollPane_Desc1 = new JScrollPane();
			jScrollPane_Desc1.setBounds(new Rectangle(15,68,536,173));
			jScrollPane_Desc1.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Desc1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			// The costs table is created here on first use and tied to the costs panel.
			jScrollPane_Desc1.setViewportView(getJtabletip_custos());
			jScrollPane_Desc1.setName("custos_ScrollPane");
		}
		return jScrollPane_Desc1;
	}
	/**
	 * This method initializes jPanel_ResumoRentabOp2121	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_ResumoRentabOp2121() {
		if (jPanel_ResumoRentabOp2121 == null) {
			jLabelRentabOp2121 = new JLabel();
			jLabelRentabOp2121.setBounds(new Rectangle(5,3,300,17));
			jLabelRentabOp2121.setText("Mão de Obra Utilizada no Investimento (em ETC)---");
			jPanel_ResumoRentabOp2121 = new JPanel();
			jPanel_ResumoRentabOp2121.setLayout(null);
			// Hidden and outside the stacking vector, yet print_page still reads its width and its
			// table's width to size the printout.
			jPanel_ResumoRentabOp2121.setVisible(false);
			jPanel_ResumoRentabOp2121.setBounds(new Rectangle(15,886,611,115));
			jPanel_ResumoRentabOp2121.setName("maoobra_Quadro");
			jPanel_ResumoRentabOp2121.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ResumoRentabOp2121.add(jLabelRentabOp2121, null);
			jPanel_ResumoRentabOp2121.add(getJScrollPane_Desc11(), null);
		}
		return jPanel_ResumoRentabOp2121;
	}
	/**
	 * This method initializes jScrollPane_Desc11	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Desc11() {
		if (jScrollPane_Desc11 == null) {
			jScrollPane_Desc11 = new JScrollPane();
			// Only 396 wide, so a wider table overflows the viewport; print_page measures that
			// overflow.
			jScrollPane_Desc11.setBounds(new Rectangle(16,31,396,61));
			jScrollPane_Desc11.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Desc11.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Desc11.setViewportView(getJtabletip_custos1());
			jScrollPane_Desc11.setName("maoobra_ScrollPane");
		}
		return jScrollPane_Desc11;
	}
	/**
	 * This method initializes Jtabletip_custos1	
	 * 	
	 * @return fme.JTable_Tip	
	 */
	public JTable_Tip getJtabletip_custos1() {
		if (Jtabletip_custos1 == null) {
			// Unlike the revenues and costs tables, this one is built without a panel argument.
			Jtabletip_custos1 = new JTable_Tip(40);
			Jtabletip_custos1.setName("maoobra_Tabela");
			Jtabletip_custos1.setRowHeight(18);
		}
		return Jtabletip_custos1;
	}




}
