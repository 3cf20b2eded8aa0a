/*
 * Builds an absolutely positioned Swing form page with three stacked bordered panels: a scrolling
 * beneficiary table, a synergy section with a Sim/Não choice and its own table, and a free-text
 * synergy description. Getter methods create the components lazily, and getJContentPane calls them
 * in a fixed order. initialize then reads the title label that getJContentPane creates. The page's
 * data lives in shared CBData tables: clear_page empties them, and validar_pg collects their
 * validation results under the section labels' texts. print_page creates and configures a CHPrint
 * handler, and print delegates to it.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_Beneficiario 
extends DefaultFrame
implements Pagina_Base
{
	  private static final long serialVersionUID = 1L;
	  private JPanel jContentPane = null;
	  
	  
	  //tabelas
	  private JTable_Tip jTable_PlanoDem = null;
	  private JTable_Tip jTable_AniComp  = null;
	  private JTable_Tip jTable_AniAlim  = null;
	  
	  //data
	  public  CBTabela_Beneficiario CBData_Benef = null;
	  private String design1 = null; 
	  private String design2 = null;
	  private String design3 = null;
	  public  boolean compras = false;
	  public  boolean aliment = false;
	  private int my_height = 751;
	  private int my_width  = 700;
	  
	 
	  //beneficiarios
	  private JPanel jPanel_PromLocal = null;
	  private JLabel jLabel_PromLocal = null;
	  private JScrollPane jScrollPane_Beneficiario = null;
	  private JTable_Tip jTable_Beneficiario = null;
	  
	  //sinergia
	  private JPanel jPanel_Sinergia = null;
	  private JLabel jLabel_Sinergia = null;
	  private JScrollPane jScrollPane_Sinergia = null;
	  private JTable_Tip jTable_Sinergia = null;
	  private JLabel jLabel_Sinergia1 = null;
	  private JCheckBox jCheckBox_Sinergia_Sim = null;
	  private JCheckBox jCheckBox_Sinergia_Nao = null;
	  /**
	   * Hidden third member of jButtonGroup_Sinerg that is never added to a panel; selecting it is
	   * how both Sim and Não can be left unselected, since a ButtonGroup keeps one member selected
	   * once any has been.
	   */
	  public  JCheckBox jCheckBox_Sinerg_Clear = new JCheckBox();
	  private ButtonGroup jButtonGroup_Sinerg = null;
	  private JLabel jLabel_Sinergia3 = null;

	  
	  //descricao da sinergia
	  private JLabel jLabel_SinergiaDescr = null;
	  private JScrollPane jScrollPane_SinergiaDesc = null;
	  private JTextArea jTextArea_SinergiaDesc = null;
	  private JPanel jPanel_SinergiaDescr = null;
	  
	  
	  public Frame_Beneficiario(){
	    super();
	    initialize();
	  }
	  
	  /**
	   * Hands the map to the base class and then revalidates; nothing here reads the parameters
	   * itself.
	   */
	  public void set_params(HashMap param_list)
	  {
	    super.set_params(param_list);
	    refresh();
	  }
	  
	  /**
	   * Schedules a new layout pass after parameter changes or resizes, so containers re-read
	   * component sizes.
	   */
	  private void refresh()
	  {
	    revalidate();
	  }
	  
	  /**
	   * Reports a fixed 700x751 (the last panel ends at 721), independent of setComponentSize.
	   */
	  public Dimension getPreferredSize(){
	    return new Dimension(my_width, my_height);
	  }

	  private void initialize()
	  {
	    this.setSize(670, 550);
	    this.setContentPane(getJContentPane());
	    this.setResizable(true);

	    this.setBorder(null);
	    // With a null layout every child keeps the bounds set in its getter, so all positions
	    // below are absolute pixels.
	    this.getContentPane().setLayout(null);
	    this.setDebugGraphicsOptions(0);
	    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

	    // Must follow setContentPane(getJContentPane()), because that call is what assigns this
	    // page's title label to jLabel_PAG.
	    titulo = jLabel_PAG.getText();

	  }
	  
	  /**
	   * Sizes the beneficiary area for a row count, using the table's 18-pixel row height plus a
	   * fixed 52. For linhas = 5, y = 52 + 90 = 142, so the scroll pane becomes 610x142 and the
	   * panel 640x194 (the pane's 36-pixel top offset plus 16 below it). The two synergy panels
	   * keep their fixed positions.
	   */
	  public void setComponentSize(int linhas)
	  {
		  int y = 52+18*linhas;
		  jScrollPane_Beneficiario.setSize(610, y);
		  jPanel_PromLocal.setSize(640, y + 36+16);
		  refresh();
	  }
	  
	  void jButton_copyexcel_mouseClicked(MouseEvent e) {
	  }

	
	/**
	   * This method initializes jContentPane
	   * 
	   * @return javax.swing.JPanel
	   */    
	  private JPanel getJContentPane()
	  {
	    if (jContentPane == null)
	    {
	      jLabel_PAG = new JLabel();
	      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
	      jLabel_PAG.setText("   PLANO DE AC\u00c7\u00c3O");
	      jLabel_PAG.setFont(fmeFrame.letra_titulo);
	      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
	      jContentPane = new JPanel();
	      jContentPane.setLayout(null);
	      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
	      jContentPane.setSize(new Dimension(655, 822));
	      
	      jContentPane.add(getJPanel_Beneficiario(), null);
	      // Order matters: getJPanel_Sinergia creates jLabel_SinergiaDescr, which
	      // getJPanel_SinergiaDescr then adds to its own panel.
	      jContentPane.add(getJPanel_Sinergia(), null);
	      jContentPane.add(getJPanel_SinergiaDescr(), null);
	      
	      jContentPane.add(jLabel_PAG, null);
	      
	    }
	    return jContentPane;
	  }	  
	  
	  public void print_page()
	  {
		  String caption = fmeFrame.Paginas.getCaption();
		  // A new CHPrint is made for each print, and start is called before any option is set;
		  // print_page runs last, after the orientation, scale, margins, header and footer are in
		  // place.
		  print_handler = new CHPrint(this);
		  print_handler.start();
		  print_handler.setOrientation(PageFormat.LANDSCAPE);
		  // The part of the table's width that is wider than the scroll pane's visible width.
		  print_handler.dx_expand = jTable_Beneficiario.getWidth() - jScrollPane_Beneficiario.getWidth();
          
		  int w = jPanel_PromLocal.getWidth() + print_handler.dx_expand;
		  // Adds that extra width to the panel width, then adds 5%: a 700-pixel table in the
		  // 610-pixel pane gives dx_expand 90, w = 640 + 90 = 730, and a scale width of (int)766.5
		  // = 766.
		  print_handler.scaleToWidth((int)(1.05*w));
		  print_handler.margem_x = 10;
		  print_handler.margem_y = 50;
		  print_handler.header = _lib.get_titulo(caption);
		  print_handler.footer_medida = "Formulário PRODER";
		  print_handler.footer_pag = _lib.get_pagina(caption);
		  print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		  print_handler.print_page();		  
	  }

	  public int print(Graphics g, PageFormat pf, int pageIndex) 
	  {
		  // Uses the handler from the latest print_page, so print_page must have run first.
		  return print_handler.print(g, pf, pageIndex);
	  }
	  
	  
	  public void clear_page()
	  {
		  // Empties the beneficiary table and both synergy tables held in CBData; no form
		  // component is touched directly here.
		  CBData.Beneficiario.clear();
		  CBData.Sinergia_R.clear();
		  CBData.Sinergia_T.clear();

	  }
	  

	  public CHValid_Grp validar_pg()
	  {
		  CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Beneficiario"));
		  if(CBData_Benef != null){	  
			  // Each validator receives a label's text as its section name: the beneficiary title
			  // for both Beneficiario checks, the synergy title for Sinergia_T, and the yes/no
			  // question for Sinergia_R.
			  grp.add_grp(CBData.Beneficiario.validar(null, jLabel_PromLocal.getText()));
			  grp.add_grp(CBData.Beneficiario.validar2(null, jLabel_PromLocal.getText()));			  
			  grp.add_grp(CBData.Sinergia_T.validar(null, jLabel_Sinergia.getText()));
			  grp.add_grp(CBData.Sinergia_R.validar(null, jLabel_Sinergia1.getText()));
		  }
		  return grp;
	  }
	  
	  private JPanel getJPanel_Beneficiario()
	  {
	    if (jPanel_PromLocal == null)
	    {
	      jLabel_PromLocal = new JLabel();
	      jLabel_PromLocal.setBounds(new Rectangle(12, 10, 301, 18));
	      jLabel_PromLocal.setText("N.º de Activos Beneficiários dos Serviços a Prestar");
	      jLabel_PromLocal.setFont(fmeFrame.letra_titulo);
	      jPanel_PromLocal = new JPanel();
	      jPanel_PromLocal.setLayout(null);
	      // The scroll pane at y 36 with height 165 ends at 201, leaving 10 pixels inside this
	      // 211-high panel; setComponentSize later replaces both heights.
	      jPanel_PromLocal.setBounds(new Rectangle(15, 50, 639, 211));
	      jPanel_PromLocal.setBorder(fmeFrame.bordo_gravado);
	      jPanel_PromLocal.setName("PromoLocal_Quadro");
	      jPanel_PromLocal.add(jLabel_PromLocal, null);
	      // Runs after jPanel_PromLocal is assigned because this getter builds the table, which
	      // receives jPanel_PromLocal in its constructor; in the reverse order it would get null.
	      jPanel_PromLocal.add(getJScrollPane_Beneficiario(), null);
	      
	    }
	    return jPanel_PromLocal;
	  }

	  public JScrollPane getJScrollPane_Beneficiario()
	  {
	    if (jScrollPane_Beneficiario == null)
	    {
	      jScrollPane_Beneficiario = new JScrollPane();
	      jScrollPane_Beneficiario.setBounds(new Rectangle(14, 36, 610, 165));
	      jScrollPane_Beneficiario.setBorder(fmeFrame.bordo_gravado);
	      // Both bars are always shown, so the viewport size doesn't change as rows or columns
	      // appear.
	      jScrollPane_Beneficiario.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	      jScrollPane_Beneficiario.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
	      jScrollPane_Beneficiario.setName("Beneficiario_ScrollPane");
	      jScrollPane_Beneficiario.setViewportView(getJTable_Beneficiario());
	    }
	    return jScrollPane_Beneficiario;
	  }
	  
	  public JTable_Tip getJTable_Beneficiario()
	  {
	    if (jTable_Beneficiario == null)
	    {
	      jTable_Beneficiario = new JTable_Tip(70, 31, jPanel_PromLocal);
	      // The 18-pixel step that setComponentSize multiplies by the row count; change both
	      // together.
	      jTable_Beneficiario.setRowHeight(18);
	      jTable_Beneficiario.setName("Beneficiario_Tabela");
	    }
	    return jTable_Beneficiario;
	  }
	  
	  
	  private JPanel getJPanel_Sinergia()
	  {
	    if (jPanel_Sinergia == null)
	    {
	      
	      // Belongs to the description panel: it is created here but only added by
	      // getJPanel_SinergiaDescr.
	      jLabel_SinergiaDescr = new JLabel();
	      jLabel_SinergiaDescr.setText("Descreva de que forma ocorre a sinergia:");
	      jLabel_SinergiaDescr.setBounds(new Rectangle(13, 13, 268, 18));
	      jLabel_SinergiaDescr.setFont(fmeFrame.letra);
	      
	      jLabel_Sinergia3 = new JLabel();
	      jLabel_Sinergia3.setText("Se sim, indique quais:");
	      jLabel_Sinergia3.setBounds(new Rectangle(35, 74, 161, 20));
	      jLabel_Sinergia3.setFont(fmeFrame.letra);
	      
	      jLabel_Sinergia1 = new JLabel();
	      jLabel_Sinergia1.setBounds(new Rectangle(36, 41, 325, 18));
	      jLabel_Sinergia1.setText("A operação apresenta sinergia com outras Medidas do PRODER?");
	      jLabel_Sinergia1.setFont(fmeFrame.letra);
	      
	      jLabel_Sinergia = new JLabel();
	      jLabel_Sinergia.setBounds(new Rectangle(12, 10, 301, 18));
	      jLabel_Sinergia.setText("Sinergia com outras Medidas do PRODER");
	      jLabel_Sinergia.setFont(fmeFrame.letra_titulo);
	      
	      jPanel_Sinergia = new JPanel();
	      jPanel_Sinergia.setLayout(null);
	      // 276 + 279 ends at 555, leaving 15 pixels after the beneficiary panel's initial end at
	      // 261 and 16 before the description panel at 571.
	      jPanel_Sinergia.setBounds(new Rectangle(14, 276, 641, 279));
	      jPanel_Sinergia.setBorder(fmeFrame.bordo_gravado);
	      jPanel_Sinergia.add(jLabel_Sinergia, null);
	      jPanel_Sinergia.setName("Sinergia_JPanel");
	      jPanel_Sinergia.add(jLabel_Sinergia1, null);
	      jPanel_Sinergia.add(getJCheckBox_Sinergia_Sim(), null);
	      jPanel_Sinergia.add(getJCheckBox_Sinergia_Nao(), null);
	      jPanel_Sinergia.add(jLabel_Sinergia3, null);
	      // jPanel_Sinergia is already assigned here, so the table built inside this getter
	      // receives the panel and not null.
	      jPanel_Sinergia.add(getJScrollPane_Sinergia(), null);
	      // Called after both checkbox getters so they exist when grouped.
	      getJButtonGroup_Sinerg();
	    }
	    return jPanel_Sinergia;
	  }

	  public JScrollPane getJScrollPane_Sinergia()
	  {
	    if (jScrollPane_Sinergia == null)
	    {
	      jScrollPane_Sinergia = new JScrollPane();
	      jScrollPane_Sinergia.setBorder(fmeFrame.bordo_gravado);
	      jScrollPane_Sinergia.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	      jScrollPane_Sinergia.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
	      jScrollPane_Sinergia.setBounds(new Rectangle(34, 102, 593, 158));
	      jScrollPane_Sinergia.setName("Sinergia_ScrollPane");
	      jScrollPane_Sinergia.setViewportView(getJTable_Sinergia());
	    }
	    return jScrollPane_Sinergia;
	  }
	  
	  public JTable_Tip getJTable_Sinergia()
	  {
	    if (jTable_Sinergia == null)
	    {
	      jTable_Sinergia = new JTable_Tip(105, 0, jPanel_Sinergia);
	      jTable_Sinergia.setRowHeight(18);
	      jTable_Sinergia.setName("Sinergia_Tabela");
	    }
	    return jTable_Sinergia;
	  }
	  
	  public JCheckBox getJCheckBox_Sinergia_Sim()
	  {
	    if (jCheckBox_Sinergia_Sim == null)
	    {
	      jCheckBox_Sinergia_Sim = new JCheckBox();
	      jCheckBox_Sinergia_Sim.setBounds(new Rectangle(434, 41, 62, 18));
	      jCheckBox_Sinergia_Sim.setText("Sim");
	      jCheckBox_Sinergia_Sim.setFont(fmeFrame.letra);
	    }
	    return jCheckBox_Sinergia_Sim;
	  }
	  
	  public JCheckBox getJCheckBox_Sinergia_Nao()
	  {
	    if (jCheckBox_Sinergia_Nao == null)
	    {
	      jCheckBox_Sinergia_Nao = new JCheckBox();
	      jCheckBox_Sinergia_Nao.setBounds(new Rectangle(505, 41, 68, 21));
	      jCheckBox_Sinergia_Nao.setText("Não");
	      jCheckBox_Sinergia_Nao.setFont(fmeFrame.letra);
	    }
	    return jCheckBox_Sinergia_Nao;
	  }
	  
	  public ButtonGroup getJButtonGroup_Sinerg()
	  {
	    // Built only once: a first call made before the checkbox getters would cache a group
	    // without them, because ButtonGroup.add skips null.
	    if (jButtonGroup_Sinerg == null)
	    {
	      jButtonGroup_Sinerg = new ButtonGroup();
	      jButtonGroup_Sinerg.add(jCheckBox_Sinergia_Sim);
	      jButtonGroup_Sinerg.add(jCheckBox_Sinergia_Nao);
	      jButtonGroup_Sinerg.add(jCheckBox_Sinerg_Clear);
	    }
	    return jButtonGroup_Sinerg;
	  }
	  
	  private JScrollPane getJScrollPane_SinergiaDesc()
	  {
	    if (jScrollPane_SinergiaDesc == null)
	    {
	      jScrollPane_SinergiaDesc = new JScrollPane();
	      jScrollPane_SinergiaDesc.setBorder(BorderFactory.createLineBorder(Color.black));
	      jScrollPane_SinergiaDesc.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
	      // Sits below the description label (y 13, 18 high) and ends at y 139 inside the 150-high
	      // panel.
	      jScrollPane_SinergiaDesc.setBounds(new Rectangle(15, 40, 588, 99));
	      jScrollPane_SinergiaDesc.setName("SinergiaDesc_ScrollPane");
	      jScrollPane_SinergiaDesc.setViewportView(getJTextArea_SinergiaDesc());
	      jScrollPane_SinergiaDesc.setPreferredSize(new Dimension(250,250));
	    }
	    return jScrollPane_SinergiaDesc;
	  }
	  
	  public JTextArea getJTextArea_SinergiaDesc()
	  {
	    if (jTextArea_SinergiaDesc == null)
	    {
	      jTextArea_SinergiaDesc = new JTextArea();
	      jTextArea_SinergiaDesc.setFont(fmeFrame.letra);
	      // Wrapping at word boundaries keeps the text within the viewport width, so long text
	      // grows only vertically and uses the as-needed vertical bar.
	      jTextArea_SinergiaDesc.setLineWrap(true);
	      jTextArea_SinergiaDesc.setWrapStyleWord(true);
	      jTextArea_SinergiaDesc.setMargin(new Insets(5, 5, 5, 5));
	    }
	    return jTextArea_SinergiaDesc;
	  }
	  
	  private JPanel getJPanel_SinergiaDescr()
	  {
	    if (jPanel_SinergiaDescr == null)
	    {
	      jPanel_SinergiaDescr = new JPanel();
	      jPanel_SinergiaDescr.setLayout(null);
	      jPanel_SinergiaDescr.setBounds(new Rectangle(14, 571, 640, 150));
	      jPanel_SinergiaDescr.setBorder(fmeFrame.bordo_gravado);
	      jPanel_SinergiaDescr.add(getJScrollPane_SinergiaDesc(), null);
	      jPanel_SinergiaDescr.add(jLabel_SinergiaDescr, null);
	      
	      jPanel_SinergiaDescr.setName("Sinergia_texto");

	   
	    }
	    return jPanel_SinergiaDescr;
	  }


}
