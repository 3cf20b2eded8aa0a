/*
 * Lays out a fixed-size page of three bordered panels under a title label: a one-line field, a
 * wrapping text area under a 200-word note, and a text area under an attach button. Each component
 * is built by its getter on the first call, and initialize builds the whole tree through
 * getJContentPane. print_page sets up a fresh CHPrint and starts the print job, whose print
 * callback goes to that handler. clear_page and validar_pg act on the CBData.AccaoImplementar0
 * block.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Page "AccaoImplementar0" (CBRegisto_AccaoImplementar0): the name of the operation, its summary
 * (at most 200 words), the attached study and the text on the sector diagnosis.
 */
public class Frame_AccaoImplementar0
extends    DefaultFrame
implements Pagina_Base
{
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;

  // designação
  private JPanel jPanel_Operacao = null;
  private JLabel jLabel_Operacao = null;
  private JTextField jTextField_operacao = null;

  // resumo
  private JPanel jPanel_Resumo1 = null;
  private JLabel jLabel_Resumo1 = null;
  private JLabel jLabel_Resumo1Max = null;
  private JScrollPane jScrollPane_Resumo1 = null;
  private JTextArea jTextArea_Resumo1 = null;

  // diagnóstico do sector
  private JPanel jPanel_Accao4 = null;
  private JLabel jLabel_Accao4 = null;
  private JLabel jLabel_Anexo = null;
  private JLabel jLabel_Accao41 = null;
  private JButton jButtonAnexo = null;
  private JScrollPane jScrollPane_Accao4 = null;
  private JTextArea jTextArea_Accao4 = null;

  /**
   * Reported by getPreferredSize whatever the children's bounds are; matches the size initialize
   * sets.
   */
  private int my_height = 600;
  private int my_width  = 670;

  public Frame_AccaoImplementar0()
  {
    super();
    initialize();
  }

  public Dimension getPreferredSize(){
    return new Dimension(my_width, my_height);
  }

  private void initialize()
  {
    this.setSize(670, 600);
    this.setContentPane(getJContentPane());
    this.setResizable(false);

    this.setBorder(null);
    // Repeats the null layout already set in getJContentPane, so the bounds the getters give stay
    // as set.
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

    // Must follow setContentPane: jLabel_PAG exists only once getJContentPane has run, so titulo
    // copies its starting text, which set_params may later replace.
    titulo = jLabel_PAG.getText();
  }

  private JPanel getJContentPane()
  {
    // Builds the tree only once; later calls return the same panel.
    if (jContentPane == null)
    {
      jLabel_PAG = new JLabel();
      // The panels below stack from y 10 with 10 px gaps: title 10 to 40, operation 50 to 118,
      // summary 128 to 328, diagnosis 338 to 570, all inside the 600 px height.
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_PAG.setText("   DESCRIÇÃO DA OPERAÇÃO");
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jLabel_PAG.setFont(fmeFrame.letra_titulo);

      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getJPanel_Operacao(), null);
      jContentPane.add(getJPanel_Resumo1(), null);
      jContentPane.add(getJPanel_Accao4(), null);
    }
    return jContentPane;
  }

  // ---------------------------------------------------------------------
  // Designação da Operação
  // ---------------------------------------------------------------------
  private JPanel getJPanel_Operacao()
  {
    if (jPanel_Operacao == null)
    {
      jLabel_Operacao = new JLabel();
      jLabel_Operacao.setBounds(new Rectangle(12, 10, 400, 18));
      jLabel_Operacao.setText("Designação da Operação");
      jLabel_Operacao.setFont(fmeFrame.letra_titulo);

      jPanel_Operacao = new JPanel();
      jPanel_Operacao.setLayout(null);
      jPanel_Operacao.setBounds(new Rectangle(15, 50, 640, 68));
      jPanel_Operacao.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Operacao.add(jLabel_Operacao, null);
      jPanel_Operacao.add(getJTextField_operacao(), null);
    }
    return jPanel_Operacao;
  }

  public JTextField getJTextField_operacao()
  {
    if (jTextField_operacao == null)
    {
      jTextField_operacao = new JTextField();
      // Fits inside the 640-wide panel: 14 + 610 leaves 16 px at the right.
      jTextField_operacao.setBounds(new Rectangle(14, 36, 610, 20));
      jTextField_operacao.setFont(fmeFrame.letra);
    }
    return jTextField_operacao;
  }

  // ---------------------------------------------------------------------
  // Resumo da Operação
  // ---------------------------------------------------------------------
  private JPanel getJPanel_Resumo1()
  {
    if (jPanel_Resumo1 == null)
    {
      jLabel_Resumo1 = new JLabel();
      jLabel_Resumo1.setBounds(new Rectangle(12, 10, 400, 18));
      jLabel_Resumo1.setText("Resumo da Operação");
      jLabel_Resumo1.setFont(fmeFrame.letra_titulo);

      jLabel_Resumo1Max = new JLabel();
      jLabel_Resumo1Max.setBounds(new Rectangle(14, 32, 610, 18));
      jLabel_Resumo1Max.setText("(máximo de 200 palavras)");
      jLabel_Resumo1Max.setFont(fmeFrame.letra);

      jPanel_Resumo1 = new JPanel();
      jPanel_Resumo1.setLayout(null);
      jPanel_Resumo1.setBounds(new Rectangle(15, 128, 640, 200));
      jPanel_Resumo1.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Resumo1.add(jLabel_Resumo1, null);
      jPanel_Resumo1.add(jLabel_Resumo1Max, null);
      jPanel_Resumo1.add(getJScrollPane_Resumo1(), null);
    }
    return jPanel_Resumo1;
  }

  private JScrollPane getJScrollPane_Resumo1()
  {
    if (jScrollPane_Resumo1 == null)
    {
      jScrollPane_Resumo1 = new JScrollPane();
      // Starts under the note label (32 to 50) and ends at 188, within the panel's 200 px height.
      jScrollPane_Resumo1.setBounds(new Rectangle(14, 56, 610, 132));
      jScrollPane_Resumo1.setBorder(fmeFrame.bordo_simples);
      jScrollPane_Resumo1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      jScrollPane_Resumo1.setViewportView(getjTextArea_Resumo1());
    }
    return jScrollPane_Resumo1;
  }

  public JTextArea getjTextArea_Resumo1()
  {
    if (jTextArea_Resumo1 == null)
    {
      jTextArea_Resumo1 = new JTextArea();
      jTextArea_Resumo1.setFont(fmeFrame.letra);
      // Wrapping at word ends keeps the text within the 610 px width, so the text needs no
      // horizontal bar.
      jTextArea_Resumo1.setLineWrap(true);
      jTextArea_Resumo1.setWrapStyleWord(true);
      jTextArea_Resumo1.setMargin(new Insets(5, 5, 5, 5));
    }
    return jTextArea_Resumo1;
  }

  // ---------------------------------------------------------------------
  // Diagnóstico do Sector
  // ---------------------------------------------------------------------
  private JPanel getJPanel_Accao4()
  {
    if (jPanel_Accao4 == null)
    {
      jLabel_Accao4 = new JLabel();
      jLabel_Accao4.setBounds(new Rectangle(12, 10, 400, 18));
      jLabel_Accao4.setText("Diagnóstico do Sector");
      jLabel_Accao4.setFont(fmeFrame.letra_titulo);

      jLabel_Anexo = new JLabel();
      jLabel_Anexo.setBounds(new Rectangle(14, 38, 300, 18));
      jLabel_Anexo.setText("Estudo de diagnóstico do sector:");
      jLabel_Anexo.setFont(fmeFrame.letra);

      jLabel_Accao41 = new JLabel();
      jLabel_Accao41.setBounds(new Rectangle(14, 68, 610, 18));
      jLabel_Accao41.setText("Síntese do diagnóstico:");
      jLabel_Accao41.setFont(fmeFrame.letra);

      jPanel_Accao4 = new JPanel();
      jPanel_Accao4.setLayout(null);
      jPanel_Accao4.setBounds(new Rectangle(15, 338, 640, 232));
      jPanel_Accao4.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Accao4.add(jLabel_Accao4, null);
      jPanel_Accao4.add(jLabel_Anexo, null);
      jPanel_Accao4.add(getJButtonAnexo(), null);
      jPanel_Accao4.add(jLabel_Accao41, null);
      jPanel_Accao4.add(getJScrollPane_Accao4(), null);
    }
    return jPanel_Accao4;
  }

  public JButton getJButtonAnexo()
  {
    if (jButtonAnexo == null)
    {
      jButtonAnexo = new JButton();
      // Sits on the same row as the label, right of it; the label ends at x 314.
      jButtonAnexo.setBounds(new Rectangle(320, 36, 160, 22));
      jButtonAnexo.setText("Anexar estudo");
      jButtonAnexo.setFont(fmeFrame.letra);
    }
    return jButtonAnexo;
  }

  private JScrollPane getJScrollPane_Accao4()
  {
    if (jScrollPane_Accao4 == null)
    {
      jScrollPane_Accao4 = new JScrollPane();
      // Sits under "Síntese do diagnóstico:" (68 to 86) and ends at 220, within the panel's 232
      // px.
      jScrollPane_Accao4.setBounds(new Rectangle(14, 90, 610, 130));
      jScrollPane_Accao4.setBorder(fmeFrame.bordo_simples);
      jScrollPane_Accao4.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      jScrollPane_Accao4.setViewportView(getJTextArea_Accao4());
    }
    return jScrollPane_Accao4;
  }

  public JTextArea getJTextArea_Accao4()
  {
    if (jTextArea_Accao4 == null)
    {
      jTextArea_Accao4 = new JTextArea();
      jTextArea_Accao4.setFont(fmeFrame.letra);
      jTextArea_Accao4.setLineWrap(true);
      jTextArea_Accao4.setWrapStyleWord(true);
      jTextArea_Accao4.setMargin(new Insets(5, 5, 5, 5));
    }
    return jTextArea_Accao4;
  }

  public void print_page()
  {
    String caption = fmeFrame.Paginas.getCaption();
    // A new handler each time, and start resets every setting, so nothing carries over from an
    // earlier print.
    print_handler = new CHPrint(this);
    print_handler.start();
    // 1.05 × 640 gives 672 after the int cast, so content 672 px wide fills the printable width:
    // with a printable width of 468 the scale is about 0.70. CHPrint also caps the scale so the
    // content, whose lowest part ends at 570, fits above the footers after the 50 px margem_y.
    print_handler.scaleToWidth((int)(1.05*getJPanel_Resumo1().getWidth()));
    print_handler.margem_x = 10;
    print_handler.margem_y = 50;
    // The header and the page footer come from the current page caption through _lib;
    // footer_medida stays "" from start.
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_pag = _lib.get_pagina(caption);
    // The right side of the footer shows v of the Promotor block's "nome" field.
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    // Warns and stops when no printer is installed, and stops when the dialog is cancelled; a
    // print error is shown in a dialog.
    print_handler.print_page();
  }

  /**
   * Uses the handler set up by print_page, which must run first.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex)
  {
    // CHPrint answers NO_SUCH_PAGE for any index above 0, so the page prints on one sheet.
    return print_handler.print(g, pf, pageIndex);
  }

  public void clear_page()
  {
    // Empties the data block; the page's components are not touched here.
    CBData.AccaoImplementar0.clear();
  }

  public CHValid_Grp validar_pg()
  {
    // Titled by this page's configured caption, or "" when reconfig gave none.
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("AccaoImplementar0"));
    // add_grp skips a null result from either validation, and texto leaves out a group that has no
    // messages.
    grp.add_grp(CBData.AccaoImplementar0.validar(null));
    grp.add_grp(CBData.AccaoImplementar0.validar2(null));
    return grp;
  }

}
