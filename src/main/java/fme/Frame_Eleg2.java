package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Pages "Eleg2" (record CBData.ElegProm2) and "Eleg1" (record CBData.eleg1): a list of
 * declarations answered Sim / Não. The record's ElegList places its rows in getjPanel_Promotor()
 * from y = get_promotor_top() and then calls set_promotor_size.
 */
public class Frame_Eleg2
extends    DefaultFrame
implements Pagina_Base
{
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;

  // nome da página com que foi registada ("Eleg2" ou "Eleg1")
  private String pagina = "Eleg2";

  private JPanel jPanel_Promotor = null;
  private JLabel jLabel_Sim = null;
  private JLabel jLabel_Nao = null;
  public  JLabel jLabel_Notas = null;

  /**
   * The Sim and Não columns as ElegList lays them out for x = 14, width = 610, answer area 188
   * and box width 63: the boxes start at 14 + 610 - 188 + (188 - 2*63)/2 = 467.
   */
  private static final int col_sim = 467;
  private static final int col_width = 63;
  private static final int promotor_top = 36;

  private int my_height = 200;
  private int my_width  = 670;

  public Frame_Eleg2()
  {
    super();
    initialize();
  }

  /**
   * Keeps the page name, which chooses the record, then applies the parameters.
   */
  public void set_params(String tag, HashMap params)
  {
    pagina = tag;
    if (pagina.equals("Eleg1"))
      jLabel_PAG.setText("   CONDIÇÕES DE ELEGIBILIDADE DO PROMOTOR");
    else
      jLabel_PAG.setText("   CONDIÇÕES DE ELEGIBILIDADE DA OPERAÇÃO");
    titulo = jLabel_PAG.getText();
    super.set_params(tag, params);
  }

  public Dimension getPreferredSize(){
    return new Dimension(my_width, my_height);
  }

  private void initialize()
  {
    this.setSize(670, 200);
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
      jLabel_PAG.setText("   CONDIÇÕES DE ELEGIBILIDADE DA OPERAÇÃO");
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jLabel_PAG.setFont(fmeFrame.letra_titulo);

      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getjPanel_Promotor(), null);

      jLabel_Notas = new JLabel();
      jLabel_Notas.setBounds(new Rectangle(15, jPanel_Promotor.getY() + jPanel_Promotor.getHeight() + 6, 640, 0));
      jLabel_Notas.setFont(fmeFrame.letra_pequena);
      jLabel_Notas.setVerticalAlignment(SwingConstants.TOP);
      jContentPane.add(jLabel_Notas, null);
    }
    return jContentPane;
  }

  public JPanel getjPanel_Promotor()
  {
    if (jPanel_Promotor == null)
    {
      jLabel_Sim = new JLabel();
      jLabel_Sim.setBounds(new Rectangle(col_sim, 10, col_width, 18));
      jLabel_Sim.setText("Sim");
      jLabel_Sim.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel_Sim.setFont(fmeFrame.letra_bold);

      jLabel_Nao = new JLabel();
      jLabel_Nao.setBounds(new Rectangle(col_sim + col_width, 10, col_width, 18));
      jLabel_Nao.setText("Não");
      jLabel_Nao.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel_Nao.setFont(fmeFrame.letra_bold);

      jPanel_Promotor = new JPanel();
      jPanel_Promotor.setLayout(null);
      jPanel_Promotor.setBounds(new Rectangle(15, 50, 640, promotor_top + 8));
      jPanel_Promotor.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Promotor.add(jLabel_Sim, null);
      jPanel_Promotor.add(jLabel_Nao, null);
    }
    return jPanel_Promotor;
  }

  /**
   * The first list row goes this far below the top of the panel, under the Sim / Não header.
   */
  public int get_promotor_top()
  {
    return promotor_top;
  }

  /**
   * Fits the panel to height px of rows below the header and places the notes 6 px under it, at
   * 13 px per note; the preferred height ends 30 px below the notes.
   */
  public void set_promotor_size(int height, int n_notas)
  {
    jPanel_Promotor.setSize(640, promotor_top + height + 8);
    jLabel_Notas.setLocation(15, jPanel_Promotor.getY() + jPanel_Promotor.getHeight() + 6);
    jLabel_Notas.setSize(640, 13 * n_notas);

    my_height = jLabel_Notas.getY() + jLabel_Notas.getHeight() + 30;
    this.revalidate();
  }

  public void print_page()
  {
    String caption = fmeFrame.Paginas.getCaption();
    print_handler = new CHPrint(this);
    print_handler.start();
    print_handler.scaleToWidth((int)(1.05*getjPanel_Promotor().getWidth()));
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
    if (pagina.equals("Eleg1"))
      CBData.eleg1.clear();
    else
      CBData.ElegProm2.clear();
  }

  public CHValid_Grp validar_pg()
  {
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(pagina));
    if (pagina.equals("Eleg1"))
      grp.add_grp(CBData.eleg1.validar(null));
    else
      grp.add_grp(CBData.ElegProm2.validar(null));
    return grp;
  }

}
