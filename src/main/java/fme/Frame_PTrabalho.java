/*
 * Builds a fixed 670×418 page with one table in a scroll pane under an etched title, and plugs it
 * into the shared page contract for printing, clearing and validation. Each component is built
 * once by a lazy getter chain: initialize calls getJContentPane, which calls getJPanel_PTrabalho,
 * which calls getJScrollPane_PTrabalho, which calls getJTable_PTrabalho. Each result is cached in
 * its field. Clearing and validation act on CBData.PTrabalho, not on the table widget. print_page
 * stores a new handler in the inherited print_handler, and print reuses it, so the two must run in
 * that order.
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
 * Page "PTrabalho": the dissemination activities (CBTabela_PTrabalho).
 */
public class Frame_PTrabalho
extends    DefaultFrame
implements Pagina_Base
{
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;

  private JPanel jPanel_PTrabalho = null;
  private JLabel jLabel_PTrabalho = null;
  private JScrollPane jScrollPane_PTrabalho = null;
  private JTable_Tip jTable_PTrabalho = null;

  /**
   * my_width and my_height are only what getPreferredSize reports; they must stay equal to the
   * literals given to setSize in initialize, or the layout and the preferred size will disagree.
   */
  private int my_height = 418;
  private int my_width  = 670;

  public Frame_PTrabalho()
  {
    super();
    initialize();
  }

  public Dimension getPreferredSize(){
    return new Dimension(my_width, my_height);
  }

  private void initialize()
  {
    this.setSize(670, 418);
    this.setContentPane(getJContentPane());
    this.setResizable(false);

    this.setBorder(null);
    // With a null layout every child is placed only by its own setBounds, so all the rectangles
    // below are absolute pixel positions.
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

    // jLabel_PAG is assigned inside getJContentPane, so this line must stay after
    // setContentPane(getJContentPane()); moved above it, it would read a null label.
    titulo = jLabel_PAG.getText();
  }

  private JPanel getJContentPane()
  {
    if (jContentPane == null)
    {
      jLabel_PAG = new JLabel();
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_PAG.setText("   ACTIVIDADES DE DIVULGAÇÃO");
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jLabel_PAG.setFont(fmeFrame.letra_titulo);

      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getJPanel_PTrabalho(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_PTrabalho()
  {
    if (jPanel_PTrabalho == null)
    {
      jLabel_PTrabalho = new JLabel();
      jLabel_PTrabalho.setBounds(new Rectangle(12, 10, 610, 18));
      jLabel_PTrabalho.setText("Actividades de divulgação");
      jLabel_PTrabalho.setFont(fmeFrame.letra_titulo);

      jPanel_PTrabalho = new JPanel();
      jPanel_PTrabalho.setLayout(null);
      // The title ends at y 40 (10 + 30), so y 50 leaves a 10 px gap; the panel ends at 388,
      // inside the 418 px page.
      jPanel_PTrabalho.setBounds(new Rectangle(15, 50, 640, 338));
      jPanel_PTrabalho.setBorder(BorderFactory.createEtchedBorder());
      jPanel_PTrabalho.add(jLabel_PTrabalho, null);
      jPanel_PTrabalho.add(getJScrollPane_PTrabalho(), null);
    }
    return jPanel_PTrabalho;
  }

  public JScrollPane getJScrollPane_PTrabalho()
  {
    if (jScrollPane_PTrabalho == null)
    {
      jScrollPane_PTrabalho = new JScrollPane();
      // cabeçalho de 3 linhas (54) + linhas de 18
      jScrollPane_PTrabalho.setBounds(new Rectangle(14, 36, 610, 290));
      jScrollPane_PTrabalho.setBorder(BorderFactory.createEtchedBorder());
      jScrollPane_PTrabalho.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      // The vertical bar is always shown, so the viewport width stays the same whether the rows
      // fit or not.
      jScrollPane_PTrabalho.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_PTrabalho.setViewportView(getJTable_PTrabalho());
    }
    return jScrollPane_PTrabalho;
  }

  public JTable_Tip getJTable_PTrabalho()
  {
    if (jTable_PTrabalho == null)
    {
      // 54 is the same three-line header height noted at the scroll pane, and 18 is its row unit;
      // change them together.
      jTable_PTrabalho = new JTable_Tip(54);
      jTable_PTrabalho.setRowHeight(18);
    }
    return jTable_PTrabalho;
  }

  public void print_page()
  {
    String caption = fmeFrame.Paginas.getCaption();
    print_handler = new CHPrint(this);
    print_handler.start();
    // The width passed is 1.05 times the panel width: 640 × 1.05 = 672.
    print_handler.scaleToWidth((int)(1.05*getJPanel_PTrabalho().getWidth()));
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
    CBData.PTrabalho.clear();
  }

  public CHValid_Grp validar_pg()
  {
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PTrabalho"));
    // jLabel_PTrabalho is created during construction, so its text is available here and labels
    // this table's messages inside the group named after the "PTrabalho" caption.
    grp.add_grp(CBData.PTrabalho.validar(null, jLabel_PTrabalho.getText()));
    return grp;
  }

}
