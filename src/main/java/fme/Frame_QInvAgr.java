/*
 * Shows one bordered panel holding a scrolling table on a fixed 670×423 page, laid out absolutely
 * like the other pages. Two public fields name the data block bound to the page. clear_page and
 * validar_pg use CBData_QInvAgr when it is set and CBData_QInvAgr2 otherwise, so one of the two
 * must be non-null before either method is called. Printing is landscape, and the scaled width
 * grows by however far the table runs past its scroll pane, so columns that are scrolled out of
 * view still fit on the page.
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
 * Pages "QInvAgr" to "QInvAgr6": one investment (CBTabela_QInvAgr) or expenditure
 * (CBTabela_QInvAgr2) table each. The table that binds the page sets one of the two public
 * fields; the title comes from the page parameters.
 */
public class Frame_QInvAgr
extends    DefaultFrame
implements Pagina_Base
{
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;

  public  CBTabela_QInvAgr  CBData_QInvAgr  = null;
  public  CBTabela_QInvAgr2 CBData_QInvAgr2 = null;

  private JPanel jPanel_QInvAgr = null;
  private JScrollPane jScrollPane_QInvAgr = null;
  private JTable_Tip jTable_QInvAgr = null;

  /**
   * The page is 23 px taller than the other pages, to fit the taller table pane.
   */
  private int my_height = 423;
  private int my_width  = 670;

  public Frame_QInvAgr()
  {
    super();
    initialize();
  }

  public Dimension getPreferredSize(){
    return new Dimension(my_width, my_height);
  }

  private void initialize()
  {
    this.setSize(670, 423);
    this.setContentPane(getJContentPane());
    this.setResizable(false);

    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

    titulo = jLabel_PAG.getText();
  }

  private JPanel getJContentPane()
  {
    if (jContentPane == null)
    {
      jLabel_PAG = new JLabel();
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_PAG.setText("   QUADRO DE INVESTIMENTO");
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jLabel_PAG.setFont(fmeFrame.letra_titulo);

      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getJPanel_QInvAgr(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_QInvAgr()
  {
    if (jPanel_QInvAgr == null)
    {
      jPanel_QInvAgr = new JPanel();
      jPanel_QInvAgr.setLayout(null);
      // The panel ends at 50 + 343 = 393, which leaves a 30 px margin to the 423 px page height.
      jPanel_QInvAgr.setBounds(new Rectangle(15, 50, 640, 343));
      jPanel_QInvAgr.setBorder(BorderFactory.createEtchedBorder());
      jPanel_QInvAgr.add(getJScrollPane_QInvAgr(), null);
    }
    return jPanel_QInvAgr;
  }

  public JScrollPane getJScrollPane_QInvAgr()
  {
    if (jScrollPane_QInvAgr == null)
    {
      jScrollPane_QInvAgr = new JScrollPane();
      // cabeçalho de 2 linhas (40) + 14 linhas de 18 + barra horizontal
      jScrollPane_QInvAgr.setBounds(new Rectangle(14, 14, 610, 315));
      jScrollPane_QInvAgr.setBorder(BorderFactory.createEtchedBorder());
      // Both bars are always present, so the space counted for the horizontal bar in the pane's
      // height is always taken.
      jScrollPane_QInvAgr.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_QInvAgr.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_QInvAgr.setViewportView(getJTable_QInvAgr());
    }
    return jScrollPane_QInvAgr;
  }

  public JTable_Tip getJTable_QInvAgr()
  {
    if (jTable_QInvAgr == null)
    {
      // The 40 px header is the two-line header counted in the pane height above.
      jTable_QInvAgr = new JTable_Tip(40);
      jTable_QInvAgr.setRowHeight(18);
    }
    return jTable_QInvAgr;
  }

  public void print_page()
  {
    String caption = fmeFrame.Paginas.getCaption();
    print_handler = new CHPrint(this);
    print_handler.start();
    print_handler.setOrientation(PageFormat.LANDSCAPE);
    // dx_expand is how far the table extends past its viewport, so hidden columns are printed too.
    print_handler.dx_expand = getJTable_QInvAgr().getWidth() - getJScrollPane_QInvAgr().getWidth();
    // Worked example: a 900 px table in the 610 px pane gives dx_expand 290, so w = 640 + 290 =
    // 930 and the width passed for scaling is 976.
    int w = getJPanel_QInvAgr().getWidth() + print_handler.dx_expand;
    print_handler.scaleToWidth((int)(1.05*w));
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

  /**
   * Clears whichever table binds this page.
   */
  public void clear_page()
  {
    if (CBData_QInvAgr != null)
      CBData_QInvAgr.clear();
    else
      CBData_QInvAgr2.clear();
  }

  /**
   * Validates whichever table binds this page, under the caption of that table's page.
   */
  public CHValid_Grp validar_pg()
  {
    // The block's own pag field chooses the caption, so the messages carry the title of the page
    // that block belongs to.
    String pag = (CBData_QInvAgr != null) ? CBData_QInvAgr.pag : CBData_QInvAgr2.pag;
    String caption = fmeFrame.Paginas.getCaption(pag);
    CHValid_Grp grp = new CHValid_Grp(caption);
    // The same null test as above chooses which block validates.
    grp.add_grp((CBData_QInvAgr != null) ? CBData_QInvAgr.validar(null, caption) : CBData_QInvAgr2.validar(null, caption));
    return grp;
  }

}
