/*
 * Builds the promoter characterisation page as four framed 640 px panels stacked under the title:
 * VAT regime with the núcleo question, services, the CAE table and the area table, all at fixed
 * coordinates. Each panel and widget is made once by a lazy getter. Every mutually exclusive
 * choice is a ButtonGroup that also holds a hidden box, so the VAT regime, núcleo and services
 * answers can each be reset to none from code. clear_page and validar_pg work on the four CBData
 * records RegimeIva, Servicos, PromCae and Prom, and print_page must run before print, which only
 * forwards to the handler it stores.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Page "IdPromotor2": VAT regime and núcleo (CBRegisto_RegimeIva), services (CBRegisto_Servicos),
 * the CAE table (CBTabela_PromCae) and the area table (CBTabela_Prom).
 */
public class Frame_IdPromotor2
extends    DefaultFrame
implements Pagina_Base
{
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;

  // regime de IVA
  private JPanel jPanel_Iva = null;
  private JLabel jLabel_Iva = null;
  private JLabel jLabel_Iva1 = null;
  private JLabel jLabel_ProTaxa = null;
  private JCheckBox jCheckBox_Normal1 = null;
  private JCheckBox jCheckBox_Real1 = null;
  private JCheckBox jCheckBox_ProRata1 = null;
  private JCheckBox jCheckBox_Isento_91 = null;
  private JCheckBox jCheckBox_Isento_21 = null;
  private JCheckBox jCheckBox_Isento_531 = null;
  // não é visível, apenas faz parte do grupo de selecção
  public  JCheckBox jCheckBox_Iva_Clear = new JCheckBox();
  private ButtonGroup jButtonGroup_Iva = null;
  private JTextField jTextField_ProTaxa1 = null;

  // núcleo
  private JLabel jLabel_Nucleo = null;
  private JCheckBox jCheckBoxNucleoSim = null;
  private JCheckBox jCheckBoxNucleoNao = null;
  /**
   * Like jCheckBox_Iva_Clear, this box is never put on a panel and exists only as the "none"
   * member of jButtonGroup_Nucleo.
   */
  public  JCheckBox jCheckBoxNucleo_Clear = new JCheckBox();
  private ButtonGroup jButtonGroup_Nucleo = null;

  // serviços
  private JPanel jPanel_Servicos = null;
  private JLabel jLabel_Servicos = null;
  private JLabel jLabel_Servicos1 = null;
  private JLabel jLabel_Servicos2 = null;
  private JCheckBox jCheckBox_Servico_Sim = null;
  private JCheckBox jCheckBox_Servico_Nao = null;
  /**
   * The hidden "none" member of jButtonGroup_Serv.
   */
  public  JCheckBox jCheckBox_Serv_Clear = new JCheckBox();
  private ButtonGroup jButtonGroup_Serv = null;
  /**
   * The three service boxes below are in no ButtonGroup, so any combination of them can be ticked.
   */
  private JCheckBox jCheckBox_EA_ServAcons = null;
  private JCheckBox jCheckBox_EA_ServGest = null;
  private JCheckBox jCheckBox_EF_ServAconsT = null;

  // CAE
  private JPanel jPanel_CAE = null;
  private JLabel jLabel_CAE = null;
  private JScrollPane jScrollPane_CAE = null;
  private JTable_Tip jTable_CAE = null;

  // área de intervenção
  private JPanel jPanel_Prom = null;
  private JLabel jLabel_Prom = null;
  private JScrollPane jScrollPane_Socios1 = null;
  private JTable_Tip jTable_Prom = null;

  /**
   * Panels stack at y 50, 226, 392 and 590 with 10 px between them; the last ends at 590 + 192 =
   * 782, and 30 px more gives 812.
   */
  private int my_height = 812;
  private int my_width  = 670;

  public Frame_IdPromotor2()
  {
    super();
    initialize();
  }

  public Dimension getPreferredSize(){
    return new Dimension(my_width, my_height);
  }

  private void initialize()
  {
    this.setSize(670, 812);
    this.setContentPane(getJContentPane());
    this.setResizable(false);

    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

    // Comes after setContentPane, because jLabel_PAG is created inside getJContentPane.
    titulo = jLabel_PAG.getText();
  }

  private JPanel getJContentPane()
  {
    if (jContentPane == null)
    {
      jLabel_PAG = new JLabel();
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_PAG.setText("   CARACTERIZAÇÃO DO PROMOTOR");
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jLabel_PAG.setFont(fmeFrame.letra_titulo);

      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

      jContentPane.add(jLabel_PAG, null);
      // Every panel is built here in the constructor, so validar_pg can always read the section
      // heading labels.
      jContentPane.add(getJPanel_Iva(), null);
      jContentPane.add(getJPanel_Servicos(), null);
      jContentPane.add(getJPanel_CAE(), null);
      jContentPane.add(getJPanel_Prom(), null);
    }
    return jContentPane;
  }

  // ---------------------------------------------------------------------
  // Regime de IVA
  // ---------------------------------------------------------------------
  private JPanel getJPanel_Iva()
  {
    if (jPanel_Iva == null)
    {
      jLabel_Iva = new JLabel();
      jLabel_Iva.setBounds(new Rectangle(12, 10, 400, 18));
      jLabel_Iva.setText("Regime de IVA");
      jLabel_Iva.setFont(fmeFrame.letra_titulo);

      jLabel_Iva1 = new JLabel();
      jLabel_Iva1.setBounds(new Rectangle(14, 36, 400, 18));
      jLabel_Iva1.setText("Enquadramento do promotor em sede de IVA:");
      jLabel_Iva1.setFont(fmeFrame.letra);

      jLabel_ProTaxa = new JLabel();
      jLabel_ProTaxa.setBounds(new Rectangle(196, 104, 20, 18));
      jLabel_ProTaxa.setText("%");
      jLabel_ProTaxa.setFont(fmeFrame.letra);

      jLabel_Nucleo = new JLabel();
      jLabel_Nucleo.setBounds(new Rectangle(14, 136, 330, 18));
      jLabel_Nucleo.setText("A entidade integra o núcleo da parceria?");
      jLabel_Nucleo.setFont(fmeFrame.letra);

      jPanel_Iva = new JPanel();
      jPanel_Iva.setLayout(null);
      // Height 166 ends 12 px below the núcleo row at 136 + 18 = 154.
      jPanel_Iva.setBounds(new Rectangle(15, 50, 640, 166));
      jPanel_Iva.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Iva.add(jLabel_Iva, null);
      jPanel_Iva.add(jLabel_Iva1, null);
      jPanel_Iva.add(getJCheckBox_Normal1(), null);
      jPanel_Iva.add(getJCheckBox_Real1(), null);
      jPanel_Iva.add(getJCheckBox_ProRata1(), null);
      jPanel_Iva.add(getJTextField_ProTaxa1(), null);
      jPanel_Iva.add(jLabel_ProTaxa, null);
      jPanel_Iva.add(getJCheckBox_Isento_91(), null);
      jPanel_Iva.add(getJCheckBox_Isento_21(), null);
      jPanel_Iva.add(getJCheckBox_Isento_531(), null);
      jPanel_Iva.add(jLabel_Nucleo, null);
      jPanel_Iva.add(getJCheckBoxNucleoSim(), null);
      // The groups are made only after these adds because getJButtonGroup_Iva and
      // getJButtonGroup_Nucleo add the check box fields directly; a group built before the boxes
      // would be cached without them.
      jPanel_Iva.add(getJCheckBoxNucleoNao(), null);
      // depois de criadas as caixas
      getJButtonGroup_Iva();
      getJButtonGroup_Nucleo();
    }
    return jPanel_Iva;
  }

  /**
   * Every check box on the page comes from here, 18 px high in the body font; only text, position
   * and width vary.
   */
  private JCheckBox novoCheck(String text, int x, int y, int w)
  {
    JCheckBox c = new JCheckBox();
    c.setBounds(new Rectangle(x, y, w, 18));
    c.setText(text);
    c.setFont(fmeFrame.letra);
    return c;
  }

  /**
   * The regimes sit in two columns of three, x = 30 and x = 330, on rows 22 px apart at y 60, 82
   * and 104.
   */
  public JCheckBox getJCheckBox_Normal1()
  {
    if (jCheckBox_Normal1 == null)
      jCheckBox_Normal1 = novoCheck("Normal", 30, 60, 150);
    return jCheckBox_Normal1;
  }

  public JCheckBox getJCheckBox_Real1()
  {
    if (jCheckBox_Real1 == null)
      jCheckBox_Real1 = novoCheck("Real", 30, 82, 150);
    return jCheckBox_Real1;
  }

  /**
   * Pró-rata is only 90 px wide so its rate field fits on the same row: 30 + 90 = 120, then the
   * field at 126 and the % label at 196, 4 px after 126 + 66.
   */
  public JCheckBox getJCheckBox_ProRata1()
  {
    if (jCheckBox_ProRata1 == null)
      jCheckBox_ProRata1 = novoCheck("Pró-rata", 30, 104, 90);
    return jCheckBox_ProRata1;
  }

  public JTextField getJTextField_ProTaxa1()
  {
    if (jTextField_ProTaxa1 == null)
    {
      jTextField_ProTaxa1 = new JTextField();
      // The field is 20 px high and starts at 103 so its middle, 103 + 10 = 113, lines up with the
      // 18 px box at 104, whose middle is 104 + 9 = 113.
      jTextField_ProTaxa1.setBounds(new Rectangle(126, 103, 66, 20));
      jTextField_ProTaxa1.setFont(fmeFrame.letra);
      // Right alignment places the rate against the % label that follows.
      jTextField_ProTaxa1.setHorizontalAlignment(JTextField.RIGHT);
    }
    return jTextField_ProTaxa1;
  }

  public JCheckBox getJCheckBox_Isento_91()
  {
    if (jCheckBox_Isento_91 == null)
      jCheckBox_Isento_91 = novoCheck("Isento - art. 9º", 330, 60, 250);
    return jCheckBox_Isento_91;
  }

  public JCheckBox getJCheckBox_Isento_21()
  {
    if (jCheckBox_Isento_21 == null)
      jCheckBox_Isento_21 = novoCheck("Isento - art. 21º", 330, 82, 250);
    return jCheckBox_Isento_21;
  }

  public JCheckBox getJCheckBox_Isento_531()
  {
    if (jCheckBox_Isento_531 == null)
      jCheckBox_Isento_531 = novoCheck("Isento - art. 53º", 330, 104, 250);
    return jCheckBox_Isento_531;
  }

  /**
   * The six regimes exclude each other; the hidden jCheckBox_Iva_Clear leaves none chosen.
   */
  public ButtonGroup getJButtonGroup_Iva()
  {
    if (jButtonGroup_Iva == null)
    {
      // Seven members: the six visible regimes and the hidden jCheckBox_Iva_Clear; selecting any
      // one deselects whichever was ticked.
      jButtonGroup_Iva = new ButtonGroup();
      jButtonGroup_Iva.add(jCheckBox_Normal1);
      jButtonGroup_Iva.add(jCheckBox_Real1);
      jButtonGroup_Iva.add(jCheckBox_ProRata1);
      jButtonGroup_Iva.add(jCheckBox_Isento_91);
      jButtonGroup_Iva.add(jCheckBox_Isento_21);
      jButtonGroup_Iva.add(jCheckBox_Isento_531);
      jButtonGroup_Iva.add(jCheckBox_Iva_Clear);
    }
    return jButtonGroup_Iva;
  }

  /**
   * Sim at x 434 and Não at 505, the same columns the services question uses, so the two yes/no
   * answers line up.
   */
  public JCheckBox getJCheckBoxNucleoSim()
  {
    if (jCheckBoxNucleoSim == null)
      jCheckBoxNucleoSim = novoCheck("Sim", 434, 136, 60);
    return jCheckBoxNucleoSim;
  }

  public JCheckBox getJCheckBoxNucleoNao()
  {
    if (jCheckBoxNucleoNao == null)
      jCheckBoxNucleoNao = novoCheck("Não", 505, 136, 60);
    return jCheckBoxNucleoNao;
  }

  public ButtonGroup getJButtonGroup_Nucleo()
  {
    // As with the other groups, a user click cannot untick the chosen box; selecting
    // jCheckBoxNucleo_Clear from code is how the answer goes back to neither.
    if (jButtonGroup_Nucleo == null)
    {
      jButtonGroup_Nucleo = new ButtonGroup();
      jButtonGroup_Nucleo.add(jCheckBoxNucleoSim);
      jButtonGroup_Nucleo.add(jCheckBoxNucleoNao);
      jButtonGroup_Nucleo.add(jCheckBoxNucleo_Clear);
    }
    return jButtonGroup_Nucleo;
  }

  // ---------------------------------------------------------------------
  // Serviços
  // ---------------------------------------------------------------------
  private JPanel getJPanel_Servicos()
  {
    if (jPanel_Servicos == null)
    {
      jLabel_Servicos = new JLabel();
      jLabel_Servicos.setBounds(new Rectangle(12, 10, 400, 18));
      jLabel_Servicos.setText("Serviços");
      jLabel_Servicos.setFont(fmeFrame.letra_titulo);

      jLabel_Servicos1 = new JLabel();
      jLabel_Servicos1.setBounds(new Rectangle(14, 36, 400, 18));
      jLabel_Servicos1.setText("Presta algum tipo de serviço?");
      jLabel_Servicos1.setFont(fmeFrame.letra);

      jLabel_Servicos2 = new JLabel();
      jLabel_Servicos2.setBounds(new Rectangle(14, 60, 400, 18));
      jLabel_Servicos2.setText("Se sim, indique quais:");
      jLabel_Servicos2.setFont(fmeFrame.letra);

      jPanel_Servicos = new JPanel();
      jPanel_Servicos.setLayout(null);
      // Starts at 226, 10 px below the VAT panel's end at 50 + 166 = 216; height 156 ends 10 px
      // under the last service box at 128 + 18 = 146.
      jPanel_Servicos.setBounds(new Rectangle(15, 226, 640, 156));
      jPanel_Servicos.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Servicos.add(jLabel_Servicos, null);
      jPanel_Servicos.add(jLabel_Servicos1, null);
      jPanel_Servicos.add(getJCheckBox_Servico_Sim(), null);
      jPanel_Servicos.add(getJCheckBox_Servico_Nao(), null);
      jPanel_Servicos.add(jLabel_Servicos2, null);
      jPanel_Servicos.add(getJCheckBox_EA_ServAcons(), null);
      jPanel_Servicos.add(getJCheckBox_EA_ServGest(), null);
      jPanel_Servicos.add(getJCheckBox_EF_ServAconsT(), null);
      // Built after the Sim and Não boxes exist, as the group getter reads their fields directly.
      getJButtonGroup_Serv();
    }
    return jPanel_Servicos;
  }

  public JCheckBox getJCheckBox_Servico_Sim()
  {
    if (jCheckBox_Servico_Sim == null)
      jCheckBox_Servico_Sim = novoCheck("Sim", 434, 36, 60);
    return jCheckBox_Servico_Sim;
  }

  public JCheckBox getJCheckBox_Servico_Nao()
  {
    if (jCheckBox_Servico_Nao == null)
      jCheckBox_Servico_Nao = novoCheck("Não", 505, 36, 60);
    return jCheckBox_Servico_Nao;
  }

  public ButtonGroup getJButtonGroup_Serv()
  {
    if (jButtonGroup_Serv == null)
    {
      jButtonGroup_Serv = new ButtonGroup();
      jButtonGroup_Serv.add(jCheckBox_Servico_Sim);
      jButtonGroup_Serv.add(jCheckBox_Servico_Nao);
      jButtonGroup_Serv.add(jCheckBox_Serv_Clear);
    }
    return jButtonGroup_Serv;
  }

  /**
   * Service boxes sit at y 84, 106 and 128, indented to x = 30 and 590 px wide, so the long texts
   * run to x = 620 inside the 640 px panel.
   */
  public JCheckBox getJCheckBox_EA_ServAcons()
  {
    if (jCheckBox_EA_ServAcons == null)
      jCheckBox_EA_ServAcons = novoCheck("Serviços de aconselhamento às explorações agrícolas", 30, 84, 590);
    return jCheckBox_EA_ServAcons;
  }

  public JCheckBox getJCheckBox_EA_ServGest()
  {
    if (jCheckBox_EA_ServGest == null)
      jCheckBox_EA_ServGest = novoCheck("Serviços de gestão e de substituição às explorações agrícolas", 30, 106, 590);
    return jCheckBox_EA_ServGest;
  }

  public JCheckBox getJCheckBox_EF_ServAconsT()
  {
    if (jCheckBox_EF_ServAconsT == null)
      jCheckBox_EF_ServAconsT = novoCheck("Serviços de aconselhamento às explorações florestais", 30, 128, 590);
    return jCheckBox_EF_ServAconsT;
  }

  // ---------------------------------------------------------------------
  // CAE
  // ---------------------------------------------------------------------
  private JPanel getJPanel_CAE()
  {
    if (jPanel_CAE == null)
    {
      jLabel_CAE = new JLabel();
      jLabel_CAE.setBounds(new Rectangle(12, 10, 610, 18));
      jLabel_CAE.setText("Classificação das Actividades Económicas (CAE)");
      jLabel_CAE.setFont(fmeFrame.letra_titulo);

      jPanel_CAE = new JPanel();
      jPanel_CAE.setLayout(null);
      // Starts 10 px below the services panel's end at 226 + 156 = 382; height 188 = table top 36
      // + 140 + 12.
      jPanel_CAE.setBounds(new Rectangle(15, 392, 640, 188));
      jPanel_CAE.setBorder(BorderFactory.createEtchedBorder());
      jPanel_CAE.add(jLabel_CAE, null);
      jPanel_CAE.add(getJScrollPane_CAE(), null);
    }
    return jPanel_CAE;
  }

  public JScrollPane getJScrollPane_CAE()
  {
    if (jScrollPane_CAE == null)
    {
      jScrollPane_CAE = new JScrollPane();
      // cabeçalho 25 + 6 linhas de 18 + bordo
      jScrollPane_CAE.setBounds(new Rectangle(14, 36, 610, 140));
      jScrollPane_CAE.setBorder(BorderFactory.createEtchedBorder());
      // Without a horizontal bar the columns must fit the 610 px viewport; a vertical bar appears
      // only once rows overflow, and then takes width from the viewport.
      jScrollPane_CAE.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      jScrollPane_CAE.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      jScrollPane_CAE.setViewportView(getJTable_CAE());
    }
    return jScrollPane_CAE;
  }

  public JTable_Tip getJTable_CAE()
  {
    if (jTable_CAE == null)
    {
      jTable_CAE = new JTable_Tip(25);
      jTable_CAE.setRowHeight(18);
    }
    return jTable_CAE;
  }

  // ---------------------------------------------------------------------
  // Área de intervenção
  // ---------------------------------------------------------------------
  private JPanel getJPanel_Prom()
  {
    if (jPanel_Prom == null)
    {
      jLabel_Prom = new JLabel();
      jLabel_Prom.setBounds(new Rectangle(12, 10, 610, 18));
      jLabel_Prom.setText("Área de intervenção");
      jLabel_Prom.setFont(fmeFrame.letra_titulo);

      jPanel_Prom = new JPanel();
      jPanel_Prom.setLayout(null);
      // Starts 10 px below the CAE panel's end at 392 + 188 = 580; height 192 = table top 36 + 144
      // + 12.
      jPanel_Prom.setBounds(new Rectangle(15, 590, 640, 192));
      jPanel_Prom.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Prom.add(jLabel_Prom, null);
      jPanel_Prom.add(getJScrollPane_Socios1(), null);
    }
    return jPanel_Prom;
  }

  public JScrollPane getJScrollPane_Socios1()
  {
    if (jScrollPane_Socios1 == null)
    {
      jScrollPane_Socios1 = new JScrollPane();
      jScrollPane_Socios1.setBounds(new Rectangle(14, 36, 610, 144));
      jScrollPane_Socios1.setBorder(BorderFactory.createEtchedBorder());
      jScrollPane_Socios1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      // With the vertical bar always shown, the viewport width stays the same whether or not the
      // rows overflow, unlike the CAE table above.
      jScrollPane_Socios1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_Socios1.setViewportView(getJTable_Prom());
    }
    return jScrollPane_Socios1;
  }

  public JTable_Tip getJTable_Prom()
  {
    if (jTable_Prom == null)
    {
      jTable_Prom = new JTable_Tip(25);
      jTable_Prom.setRowHeight(18);
    }
    return jTable_Prom;
  }

  public void print_page()
  {
    String caption = fmeFrame.Paginas.getCaption();
    print_handler = new CHPrint(this);
    print_handler.start();
    // All four panels are 640 px wide, so scaling to the VAT panel gives (int)(1.05 * 640) = 672
    // for the whole page.
    print_handler.scaleToWidth((int)(1.05*getJPanel_Iva().getWidth()));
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
    // Empties the four records in page order; this method touches no widget directly.
    CBData.RegimeIva.clear();
    CBData.Servicos.clear();
    CBData.PromCae.clear();
    CBData.Prom.clear();
  }

  public CHValid_Grp validar_pg()
  {
    // The group is titled with the caption registered for "IdPromotor2" and collects one subgroup
    // per record, in page order.
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("IdPromotor2"));
    // Each section is validated with a title: the text of its heading label, or "CAE" for the CAE
    // table; Servicos goes through validar_1 rather than validar.
    grp.add_grp(CBData.RegimeIva.validar(null, jLabel_Iva.getText()));
    grp.add_grp(CBData.Servicos.validar_1(null, jLabel_Servicos.getText()));
    grp.add_grp(CBData.PromCae.validar(null, "CAE"));
    grp.add_grp(CBData.Prom.validar(null, jLabel_Prom.getText()));
    return grp;
  }

}
