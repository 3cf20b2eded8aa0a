/*
 * Lays out a fixed 670×400 page with absolute positions: a title bar, a calendar panel with two
 * date fields and their format hints, and a panel with a scrolling services table. Each widget is
 * built lazily by its getter, which creates it on the first call and returns the same object
 * afterwards, so other code can reach the date fields and the table through the public getters.
 * Every calendar widget starts hidden. print_page builds the print handler that print later uses,
 * clear_page empties CBData.ProjInd and CBData.LocalInd, and validar_pg gathers the checks of
 * those same two blocks under this page's caption.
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
import javax.swing.JTextField;

/**
 * Page "PlanoDemonstracao": the start and end dates of the operation (CBRegisto_ProjInd) and the
 * services to provide (CBTabela_LocalInd). The dates stay hidden until an entity type is chosen
 * (CBRegisto_Params.mount_config_2/3/4 show them).
 */
public class Frame_PlanoDemonstracao
extends    DefaultFrame
implements Pagina_Base
{
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;

  // calendário
  private JPanel jPanel_Calendar = null;
  public  JLabel jLabel_Calendar = null;
  public  JLabel jLabel_Inicio = null;
  public  JLabel jLabel_InicioFmt = null;
  public  JLabel jLabel_Fim = null;
  public  JLabel jLabel_FimFmt = null;
  private JTextField jTextField_Inicio = null;
  private JTextField jTextField_Fim = null;

  // serviços a prestar
  private JPanel jPanel_PromLocal = null;
  private JLabel jLabel_PromLocal = null;
  private JScrollPane jScrollPane_PromLocal = null;
  private JTable_Tip jTable_PromLocal = null;

  /**
   * getPreferredSize returns these, so the scrolling area that shows the page sizes it to 670×400;
   * they must agree with the setSize call in initialize.
   */
  private int my_height = 400;
  private int my_width  = 670;

  public Frame_PlanoDemonstracao()
  {
    super();
    initialize();
  }

  public Dimension getPreferredSize(){
    return new Dimension(my_width, my_height);
  }

  private void initialize()
  {
    this.setSize(670, 400);
    // getJContentPane is what creates jLabel_PAG, so it must run before titulo reads that label's
    // text at the end of this method.
    this.setContentPane(getJContentPane());
    this.setResizable(false);

    this.setBorder(null);
    // With a null layout, every child keeps exactly the rectangle its setBounds gives it.
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

    // titulo takes the label text as it stands, leading spaces included.
    titulo = jLabel_PAG.getText();
  }

  private JPanel getJContentPane()
  {
    if (jContentPane == null)
    {
      jLabel_PAG = new JLabel();
      // x 15 and width 640 are the same as for the two panels below, so all three share their left
      // and right edges.
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_PAG.setText("   PLANO DE ACÇÃO");
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jLabel_PAG.setFont(fmeFrame.letra_titulo);

      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getJPanel_Calendar(), null);
      jContentPane.add(getJPanel_PromLocal(), null);
    }
    return jContentPane;
  }

  // ---------------------------------------------------------------------
  // Calendário (escondido até ser escolhido o tipo de entidade)
  // ---------------------------------------------------------------------
  private JPanel getJPanel_Calendar()
  {
    if (jPanel_Calendar == null)
    {
      jLabel_Calendar = new JLabel();
      jLabel_Calendar.setBounds(new Rectangle(12, 10, 400, 18));
      jLabel_Calendar.setText("Calendário de Realização da Operação");
      jLabel_Calendar.setFont(fmeFrame.letra_titulo);
      // The title and every other calendar label, and both text fields, are created invisible;
      // only code that calls setVisible on these public fields or on the getters' results shows
      // them.
      jLabel_Calendar.setVisible(false);

      jLabel_Inicio = new JLabel();
      jLabel_Inicio.setBounds(new Rectangle(30, 40, 90, 18));
      jLabel_Inicio.setText("Data de início");
      jLabel_Inicio.setFont(fmeFrame.letra);
      jLabel_Inicio.setVisible(false);

      jLabel_InicioFmt = new JLabel();
      jLabel_InicioFmt.setBounds(new Rectangle(220, 40, 90, 18));
      jLabel_InicioFmt.setText("(aaaa-mm-dd)");
      jLabel_InicioFmt.setFont(fmeFrame.letra_pequena);
      jLabel_InicioFmt.setVisible(false);

      jLabel_Fim = new JLabel();
      jLabel_Fim.setBounds(new Rectangle(340, 40, 80, 18));
      jLabel_Fim.setText("Data de fim");
      jLabel_Fim.setFont(fmeFrame.letra);
      jLabel_Fim.setVisible(false);

      jLabel_FimFmt = new JLabel();
      jLabel_FimFmt.setBounds(new Rectangle(520, 40, 90, 18));
      jLabel_FimFmt.setText("(aaaa-mm-dd)");
      jLabel_FimFmt.setFont(fmeFrame.letra_pequena);
      jLabel_FimFmt.setVisible(false);

      jPanel_Calendar = new JPanel();
      jPanel_Calendar.setLayout(null);
      // The panel spans y 50 to 122, 10 px below the title bar (10 to 40) and 10 px above the
      // services panel at 132.
      jPanel_Calendar.setBounds(new Rectangle(15, 50, 640, 72));
      jPanel_Calendar.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Calendar.add(jLabel_Calendar, null);
      jPanel_Calendar.add(jLabel_Inicio, null);
      jPanel_Calendar.add(getJTextField_Inicio(), null);
      jPanel_Calendar.add(jLabel_InicioFmt, null);
      jPanel_Calendar.add(jLabel_Fim, null);
      jPanel_Calendar.add(getJTextField_Fim(), null);
      jPanel_Calendar.add(jLabel_FimFmt, null);
    }
    return jPanel_Calendar;
  }

  public JTextField getJTextField_Inicio()
  {
    if (jTextField_Inicio == null)
    {
      jTextField_Inicio = new JTextField();
      // x 124 sits just right of the "Data de início" label (30 + 90 = 120), and its format hint
      // starts at 220 (124 + 90 + 6).
      jTextField_Inicio.setBounds(new Rectangle(124, 39, 90, 20));
      jTextField_Inicio.setFont(fmeFrame.letra);
      jTextField_Inicio.setHorizontalAlignment(JTextField.CENTER);
      jTextField_Inicio.setVisible(false);
    }
    return jTextField_Inicio;
  }

  public JTextField getJTextField_Fim()
  {
    if (jTextField_Fim == null)
    {
      jTextField_Fim = new JTextField();
      // x 424 follows the "Data de fim" label (340 + 80 = 420), with its hint at 520.
      jTextField_Fim.setBounds(new Rectangle(424, 39, 90, 20));
      jTextField_Fim.setFont(fmeFrame.letra);
      jTextField_Fim.setHorizontalAlignment(JTextField.CENTER);
      jTextField_Fim.setVisible(false);
    }
    return jTextField_Fim;
  }

  // ---------------------------------------------------------------------
  // Serviços a prestar
  // ---------------------------------------------------------------------
  private JPanel getJPanel_PromLocal()
  {
    if (jPanel_PromLocal == null)
    {
      jLabel_PromLocal = new JLabel();
      jLabel_PromLocal.setBounds(new Rectangle(12, 10, 400, 18));
      jLabel_PromLocal.setText("Serviços a prestar");
      jLabel_PromLocal.setFont(fmeFrame.letra_titulo);

      jPanel_PromLocal = new JPanel();
      jPanel_PromLocal.setLayout(null);
      // The panel ends at 132 + 238 = 370, which leaves 30 px of the 400 px page below it.
      jPanel_PromLocal.setBounds(new Rectangle(15, 132, 640, 238));
      jPanel_PromLocal.setBorder(BorderFactory.createEtchedBorder());
      jPanel_PromLocal.add(jLabel_PromLocal, null);
      jPanel_PromLocal.add(getJScrollPane_PromLocal(), null);
    }
    return jPanel_PromLocal;
  }

  public JScrollPane getJScrollPane_PromLocal()
  {
    if (jScrollPane_PromLocal == null)
    {
      jScrollPane_PromLocal = new JScrollPane();
      // The pane starts at y 36, below the panel title (10 to 28), and ends at 226, inside the
      // panel's 238 px.
      jScrollPane_PromLocal.setBounds(new Rectangle(14, 36, 610, 190));
      jScrollPane_PromLocal.setBorder(BorderFactory.createEtchedBorder());
      jScrollPane_PromLocal.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      jScrollPane_PromLocal.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_PromLocal.setViewportView(getJTable_PromLocal());
    }
    return jScrollPane_PromLocal;
  }

  public JTable_Tip getJTable_PromLocal()
  {
    if (jTable_PromLocal == null)
    {
      // The table header is 40 px tall, and each row is 18 px.
      jTable_PromLocal = new JTable_Tip(40);
      jTable_PromLocal.setRowHeight(18);
    }
    return jTable_PromLocal;
  }

  public void print_page()
  {
    String caption = fmeFrame.Paginas.getCaption();
    print_handler = new CHPrint(this);
    print_handler.start();
    // 1.05 × the panel's 640 px gives 672, so the width passed for scaling has 5 % to spare around
    // the panel.
    print_handler.scaleToWidth((int)(1.05*getJPanel_PromLocal().getWidth()));
    print_handler.margem_x = 10;
    print_handler.margem_y = 50;
    // _lib splits a caption such as "5. Plano de Acção" into the header "Plano de Acção" and the
    // footer "Pág. 5"; a caption without a leading "N. " is used whole, with an empty page footer.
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
    // Only the data blocks are emptied here; fmeFrame.limpar marks the form dirty afterwards.
    CBData.ProjInd.clear();
    CBData.LocalInd.clear();
  }

  public CHValid_Grp validar_pg()
  {
    // The caption is looked up by the page name "PlanoDemonstracao". Calendar messages are grouped
    // under "Calendário", and service messages under the panel label's text, "Serviços a prestar".
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PlanoDemonstracao"));
    grp.add_grp(CBData.ProjInd.validar_2(null, "Calendário"));
    grp.add_grp(CBData.LocalInd.validar(null, jLabel_PromLocal.getText()));
    return grp;
  }

}
