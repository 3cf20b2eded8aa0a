/*
 * Builds the financing-structure page as a fixed 670 by 308 form with absolute positions, and
 * prints, clears and validates the CBData.Estrutura_Financ record behind it. The constructor calls
 * initialize, which installs the content pane from getJContentPane. That getter builds the
 * inherited title label jLabel_PAG and a framed panel holding a caption and a scroll pane around a
 * JTable_Tip, each made by a getter that creates its component once and then returns it.
 * print_page must run before print, since print only forwards to the CHPrint handler that
 * print_page stores in the inherited print_handler field.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Page "Estrutura_Financ": the financing structure (CBTabela_Estrutura_Financ), one column per
 * year of the operation.
 */
public class Frame_Estrutura_Financ
extends    DefaultFrame
implements Pagina_Base
{
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;

  private JPanel jPanel_Indicadores4 = null;
  private JLabel jLabel_Indicadores4 = null;
  private JScrollPane jScrollPane_Indicadores4 = null;
  private JTable_Tip jTable_Indicadores4 = null;

  /**
   * Panel top 50 plus panel height 228 plus a 30 px bottom margin gives 308; getPreferredSize
   * reports this rather than the current size.
   */
  private int my_height = 308;
  private int my_width  = 670;

  public Frame_Estrutura_Financ()
  {
    super();
    initialize();
  }

  public Dimension getPreferredSize(){
    return new Dimension(my_width, my_height);
  }

  private void initialize()
  {
    this.setSize(670, 308);
    this.setContentPane(getJContentPane());
    this.setResizable(false);

    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

    // jLabel_PAG only exists once getJContentPane has run inside setContentPane above, so titulo
    // must be copied after it.
    titulo = jLabel_PAG.getText();
  }

  private JPanel getJContentPane()
  {
    if (jContentPane == null)
    {
      jLabel_PAG = new JLabel();
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_PAG.setText("   ESTRUTURA DE FINANCIAMENTO");
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jLabel_PAG.setFont(fmeFrame.letra_titulo);

      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getJPanel_Indicadores4(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_Indicadores4()
  {
    if (jPanel_Indicadores4 == null)
    {
      jLabel_Indicadores4 = new JLabel();
      jLabel_Indicadores4.setBounds(new Rectangle(12, 10, 610, 18));
      jLabel_Indicadores4.setText("Estrutura de Financiamento");
      jLabel_Indicadores4.setFont(fmeFrame.letra_titulo);

      jPanel_Indicadores4 = new JPanel();
      jPanel_Indicadores4.setLayout(null);
      // Height 228 is the scroll pane's top 36 plus its height 180 plus a 12 px bottom margin.
      jPanel_Indicadores4.setBounds(new Rectangle(15, 50, 640, 228));
      jPanel_Indicadores4.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Indicadores4.add(jLabel_Indicadores4, null);
      jPanel_Indicadores4.add(getJScrollPane_Indicadores4(), null);
    }
    return jPanel_Indicadores4;
  }

  public JScrollPane getJScrollPane_Indicadores4()
  {
    if (jScrollPane_Indicadores4 == null)
    {
      jScrollPane_Indicadores4 = new JScrollPane();
      // cabeçalho 30 + 7 linhas de 18 + barra horizontal
      jScrollPane_Indicadores4.setBounds(new Rectangle(14, 36, 610, 180));
      jScrollPane_Indicadores4.setBorder(BorderFactory.createEtchedBorder());
      // Only sideways overflow gets a bar: year columns wider than the 610 px viewport bring a
      // horizontal bar, while the height is fixed to show the rows without a vertical one.
      jScrollPane_Indicadores4.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      jScrollPane_Indicadores4.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
      jScrollPane_Indicadores4.setViewportView(getJTable_Indicadores4());
    }
    return jScrollPane_Indicadores4;
  }

  public JTable_Tip getJTable_Indicadores4()
  {
    if (jTable_Indicadores4 == null)
    {
      jTable_Indicadores4 = new JTable_Tip(30);
      jTable_Indicadores4.setRowHeight(18);
    }
    return jTable_Indicadores4;
  }

  public void print_page()
  {
    String caption = fmeFrame.Paginas.getCaption();
    print_handler = new CHPrint(this);
    print_handler.start();
    // Target width is (int)(1.05 * 640) = 672 px, a little wider than the panel.
    print_handler.scaleToWidth((int)(1.05*getJPanel_Indicadores4().getWidth()));
    print_handler.margem_x = 10;
    print_handler.margem_y = 50;
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_pag = _lib.get_pagina(caption);
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
  }

  /**
   * Uses the handler set up by print_page, which must run first.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex)
  {
    return print_handler.print(g, pf, pageIndex);
  }

  public void clear_page()
  {
    CBData.Estrutura_Financ.clear();
    CBData.set_investimento(CBData.QInvAgr.iva);
  }

  public CHValid_Grp validar_pg()
  {
    // The group's title is the caption registered for page name "Estrutura_Financ"; the record
    // validates with a null argument and its result becomes the group's only subgroup.
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Estrutura_Financ"));
    grp.add_grp(CBData.Estrutura_Financ.validar(null));
    return grp;
  }

}
