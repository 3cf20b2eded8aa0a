/*
 * Builds the promoter identification page: a title label over one framed 640 by 365 panel of
 * labelled text fields, combo boxes and a Sim/Não pair at fixed coordinates, backed by the
 * CBData.Promotor record. The constructor runs initialize, which builds everything through lazy
 * getters; every widget getter is public and returns the same instance on each call. Both answer
 * boxes plus a hidden box share one ButtonGroup so the answer can be reset to neither.
 * set_params_local refreshes the title, and print_page must precede print because print uses the
 * handler that print_page creates.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Page "IdPromotor": identification of the promoter (record CBRegisto_Promotor). The title shows
 * the name of the entity type chosen on page "Params".
 */
public class Frame_IdPromotor
extends    DefaultFrame
implements Pagina_Base
{
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;

  private JPanel jPanel_Promotor = null;
  private JLabel jLabel_Promotor = null;

  private JTextField jTextField_NIF = null;
  private JTextField jTextField_NIFAP = null;
  private JTextField jTextField_Nome = null;
  private JTextField jTextField_Morada = null;
  private JTextField jTextField_Localidade = null;
  private JTextField jTextField_CodPostal = null;
  private JTextField jTextField_LocPostal = null;
  private JComboBox jComboBox_Distrito = null;
  private JComboBox jComboBox_Concelho = null;
  private JTextField jTextField_Regiao = null;
  private JTextField jTextField_RegiaoD = null;
  private JTextField jTextField_NutsIII = null;
  private JTextField jTextField_NutsIIID = null;
  private JTextField jTextField_Telefone = null;
  private JTextField jTextField_Telefax = null;
  private JTextField jTextField_EMail = null;
  private JTextField jTextField_URL = null;
  private JComboBox jComboBox_fileira = null;

  /**
   * Sim and Não for the independence question; they and jCheckBox_PromClear1 are tied together in
   * jButtonGroup_Prom1.
   */
  private JCheckBox jCheckBox_PromSim1 = null;
  private JCheckBox jCheckBox_PromNao1 = null;
  // não é visível, apenas faz parte do grupo de selecção Sim/Não
  public  JCheckBox jCheckBox_PromClear1 = new JCheckBox();
  private ButtonGroup jButtonGroup_Prom1 = null;

  /**
   * 445 = panel top 50 + panel height 365 + 30 px below it, the size getPreferredSize reports.
   */
  private int my_height = 445;
  private int my_width  = 670;

  public Frame_IdPromotor()
  {
    super();
    initialize();
  }

  /**
   * Shows in the title the entity name kept by CBData.updateNames.
   */
  public void set_params_local()
  {
    // initialize copied only the plain title into titulo, so it is copied again here to match the
    // label with the entity name appended.
    jLabel_PAG.setText("   IDENTIFICAÇÃO DO PROMOTOR - " + CBData.nome_entidade);
    titulo = jLabel_PAG.getText();
  }

  public Dimension getPreferredSize(){
    return new Dimension(my_width, my_height);
  }

  private void initialize()
  {
    this.setSize(670, 445);
    this.setContentPane(getJContentPane());
    this.setResizable(false);

    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

    // Must run after setContentPane, because getJContentPane is where jLabel_PAG is created.
    titulo = jLabel_PAG.getText();
  }

  private JPanel getJContentPane()
  {
    if (jContentPane == null)
    {
      jLabel_PAG = new JLabel();
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_PAG.setText("   IDENTIFICAÇÃO DO PROMOTOR");
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jLabel_PAG.setFont(fmeFrame.letra_titulo);

      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getJPanel_Promotor(), null);
    }
    return jContentPane;
  }

  /**
   * Labels are 18 px high and fields 20 px high, both top-aligned at the same y, so a label sits
   * level with the top of its field.
   */
  private JLabel novoLabel(String text, int x, int y, int w)
  {
    JLabel l = new JLabel();
    l.setBounds(new Rectangle(x, y, w, 18));
    l.setText(text);
    l.setFont(fmeFrame.letra);
    return l;
  }

  /**
   * Every text field on the panel comes from here, so all share height 20 and the body font;
   * callers pass only position and width.
   */
  private JTextField novoText(int x, int y, int w)
  {
    JTextField t = new JTextField();
    t.setBounds(new Rectangle(x, y, w, 20));
    t.setFont(fmeFrame.letra);
    return t;
  }

  private JPanel getJPanel_Promotor()
  {
    if (jPanel_Promotor == null)
    {
      jLabel_Promotor = new JLabel();
      jLabel_Promotor.setBounds(new Rectangle(12, 10, 400, 18));
      jLabel_Promotor.setText("Identificação do Promotor");
      jLabel_Promotor.setFont(fmeFrame.letra_titulo);

      jPanel_Promotor = new JPanel();
      jPanel_Promotor.setLayout(null);
      // Height 365 leaves 19 px under the last row: the Sim/Não boxes start at 328 and are 18
      // high, ending at 346.
      jPanel_Promotor.setBounds(new Rectangle(15, 50, 640, 365));
      jPanel_Promotor.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Promotor.add(jLabel_Promotor, null);

      // Rows step 26 px from y = 38 to y = 298, eleven rows in all; labels sit at x = 14 with
      // width 160 and their fields start at x = 180, while a second pair on the same row puts its
      // label at x = 330 and its field at x = 400. Full-width fields end at 624, e.g. 180 + 444 or
      // 400 + 224, 16 px inside the 640 px panel.
      jPanel_Promotor.add(novoLabel("Nº de Identificação Fiscal", 14, 38, 160), null);
      jPanel_Promotor.add(getJTextField_NIF(), null);
      jPanel_Promotor.add(novoLabel("NIFAP", 330, 38, 60), null);
      jPanel_Promotor.add(getJTextField_NIFAP(), null);

      jPanel_Promotor.add(novoLabel("Nome ou Designação Social", 14, 64, 160), null);
      jPanel_Promotor.add(getJTextField_Nome(), null);

      jPanel_Promotor.add(novoLabel("Morada (Sede Social)", 14, 90, 160), null);
      jPanel_Promotor.add(getJTextField_Morada(), null);

      jPanel_Promotor.add(novoLabel("Localidade", 14, 116, 160), null);
      jPanel_Promotor.add(getJTextField_Localidade(), null);

      jPanel_Promotor.add(novoLabel("Código Postal", 14, 142, 160), null);
      jPanel_Promotor.add(getJTextField_CodPostal(), null);
      // The postal code box ends at 180 + 80 = 260 and the postal locality starts 6 px later at
      // 266, running to 624.
      jPanel_Promotor.add(getJTextField_LocPostal(), null);

      jPanel_Promotor.add(novoLabel("Distrito", 14, 168, 160), null);
      jPanel_Promotor.add(getJComboBox_Distrito(), null);
      jPanel_Promotor.add(novoLabel("Concelho", 330, 168, 60), null);
      jPanel_Promotor.add(getJComboBox_Concelho(), null);

      // Each NUTS row pairs a 50 px code box at 180 with a description box at 236, 6 px after 180
      // + 50.
      jPanel_Promotor.add(novoLabel("NUTS II", 14, 194, 160), null);
      jPanel_Promotor.add(getJTextField_Regiao(), null);
      jPanel_Promotor.add(getJTextField_RegiaoD(), null);

      jPanel_Promotor.add(novoLabel("NUTS III", 14, 220, 160), null);
      jPanel_Promotor.add(getJTextField_NutsIII(), null);
      jPanel_Promotor.add(getJTextField_NutsIIID(), null);

      jPanel_Promotor.add(novoLabel("Telefone", 14, 246, 160), null);
      jPanel_Promotor.add(getJTextField_Telefone(), null);
      jPanel_Promotor.add(novoLabel("Telefax", 330, 246, 60), null);
      jPanel_Promotor.add(getJTextField_Telefax(), null);

      jPanel_Promotor.add(novoLabel("E-mail", 14, 272, 160), null);
      jPanel_Promotor.add(getJTextField_EMail(), null);
      jPanel_Promotor.add(novoLabel("URL", 330, 272, 60), null);
      jPanel_Promotor.add(getJTextField_URL(), null);

      jPanel_Promotor.add(novoLabel("Tipologia do Beneficiário", 14, 298, 160), null);
      jPanel_Promotor.add(getJComboBox_fileira(), null);

      jPanel_Promotor.add(novoLabel("Entidade independente?", 14, 328, 160), null);
      jPanel_Promotor.add(getJCheckBox_PromSim1(), null);
      // Both boxes must exist before getJButtonGroup_Prom1 runs just below, because that getter
      // adds the fields jCheckBox_PromSim1 and jCheckBox_PromNao1 directly rather than through
      // their getters; a group built earlier would be cached without them.
      jPanel_Promotor.add(getJCheckBox_PromNao1(), null);
      // depois de criadas as caixas Sim/Não
      getJButtonGroup_Prom1();
    }
    return jPanel_Promotor;
  }

  /**
   * Each widget getter below follows this pattern: the first call creates the component at its
   * fixed bounds and stores it, later calls return that same instance, so the panel and outside
   * callers work on one object.
   */
  public JTextField getJTextField_NIF()
  {
    if (jTextField_NIF == null)
      jTextField_NIF = novoText(180, 38, 100);
    return jTextField_NIF;
  }

  public JTextField getJTextField_NIFAP()
  {
    if (jTextField_NIFAP == null)
      jTextField_NIFAP = novoText(400, 38, 100);
    return jTextField_NIFAP;
  }

  public JTextField getJTextField_Nome()
  {
    if (jTextField_Nome == null)
      jTextField_Nome = novoText(180, 64, 444);
    return jTextField_Nome;
  }

  public JTextField getJTextField_Morada()
  {
    if (jTextField_Morada == null)
      jTextField_Morada = novoText(180, 90, 444);
    return jTextField_Morada;
  }

  public JTextField getJTextField_Localidade()
  {
    if (jTextField_Localidade == null)
      jTextField_Localidade = novoText(180, 116, 444);
    return jTextField_Localidade;
  }

  public JTextField getJTextField_CodPostal()
  {
    if (jTextField_CodPostal == null)
      jTextField_CodPostal = novoText(180, 142, 80);
    return jTextField_CodPostal;
  }

  public JTextField getJTextField_LocPostal()
  {
    if (jTextField_LocPostal == null)
      jTextField_LocPostal = novoText(266, 142, 358);
    return jTextField_LocPostal;
  }

  public JComboBox getJComboBox_Distrito()
  {
    if (jComboBox_Distrito == null)
    {
      // The box is created empty, with only bounds and font set; the same holds for Concelho and
      // fileira.
      jComboBox_Distrito = new JComboBox();
      jComboBox_Distrito.setBounds(new Rectangle(180, 168, 140, 20));
      jComboBox_Distrito.setFont(fmeFrame.letra);
    }
    return jComboBox_Distrito;
  }

  public JComboBox getJComboBox_Concelho()
  {
    if (jComboBox_Concelho == null)
    {
      jComboBox_Concelho = new JComboBox();
      jComboBox_Concelho.setBounds(new Rectangle(400, 168, 224, 20));
      jComboBox_Concelho.setFont(fmeFrame.letra);
    }
    return jComboBox_Concelho;
  }

  // NUTS II e NUTS III são preenchidas a partir do concelho
  public JTextField getJTextField_Regiao()
  {
    if (jTextField_Regiao == null)
    {
      jTextField_Regiao = novoText(180, 194, 50);
      // setEditable(false) stops typing into the field while its text can still be set from code;
      // the same holds for the three other NUTS boxes.
      jTextField_Regiao.setEditable(false);
    }
    return jTextField_Regiao;
  }

  public JTextField getJTextField_RegiaoD()
  {
    if (jTextField_RegiaoD == null)
    {
      jTextField_RegiaoD = novoText(236, 194, 388);
      jTextField_RegiaoD.setEditable(false);
    }
    return jTextField_RegiaoD;
  }

  public JTextField getJTextField_NutsIII()
  {
    if (jTextField_NutsIII == null)
    {
      jTextField_NutsIII = novoText(180, 220, 50);
      jTextField_NutsIII.setEditable(false);
    }
    return jTextField_NutsIII;
  }

  public JTextField getJTextField_NutsIIID()
  {
    if (jTextField_NutsIIID == null)
    {
      jTextField_NutsIIID = novoText(236, 220, 388);
      jTextField_NutsIIID.setEditable(false);
    }
    return jTextField_NutsIIID;
  }

  public JTextField getJTextField_Telefone()
  {
    if (jTextField_Telefone == null)
      jTextField_Telefone = novoText(180, 246, 140);
    return jTextField_Telefone;
  }

  public JTextField getJTextField_Telefax()
  {
    if (jTextField_Telefax == null)
      jTextField_Telefax = novoText(400, 246, 224);
    return jTextField_Telefax;
  }

  public JTextField getJTextField_EMail()
  {
    if (jTextField_EMail == null)
      jTextField_EMail = novoText(180, 272, 140);
    return jTextField_EMail;
  }

  public JTextField getJTextField_URL()
  {
    if (jTextField_URL == null)
      jTextField_URL = novoText(400, 272, 224);
    return jTextField_URL;
  }

  public JComboBox getJComboBox_fileira()
  {
    if (jComboBox_fileira == null)
    {
      jComboBox_fileira = new JComboBox();
      jComboBox_fileira.setBounds(new Rectangle(180, 298, 444, 20));
      jComboBox_fileira.setFont(fmeFrame.letra);
    }
    return jComboBox_fileira;
  }

  public JCheckBox getJCheckBox_PromSim1()
  {
    if (jCheckBox_PromSim1 == null)
    {
      jCheckBox_PromSim1 = new JCheckBox();
      // Sim spans x 180 to 240 and Não starts at 250, both in the fields' column.
      jCheckBox_PromSim1.setBounds(new Rectangle(180, 328, 60, 18));
      jCheckBox_PromSim1.setText("Sim");
      jCheckBox_PromSim1.setFont(fmeFrame.letra);
    }
    return jCheckBox_PromSim1;
  }

  public JCheckBox getJCheckBox_PromNao1()
  {
    if (jCheckBox_PromNao1 == null)
    {
      jCheckBox_PromNao1 = new JCheckBox();
      jCheckBox_PromNao1.setBounds(new Rectangle(250, 328, 60, 18));
      jCheckBox_PromNao1.setText("Não");
      jCheckBox_PromNao1.setFont(fmeFrame.letra);
    }
    return jCheckBox_PromNao1;
  }

  /**
   * The hidden jCheckBox_PromClear1 lets the group show neither "Sim" nor "Não".
   */
  public ButtonGroup getJButtonGroup_Prom1()
  {
    // Inside a ButtonGroup a click on the ticked box leaves it ticked, so the user can switch
    // between Sim and Não but not return to no answer; only selecting the hidden box from code
    // does that.
    if (jButtonGroup_Prom1 == null)
    {
      jButtonGroup_Prom1 = new ButtonGroup();
      jButtonGroup_Prom1.add(jCheckBox_PromSim1);
      jButtonGroup_Prom1.add(jCheckBox_PromNao1);
      jButtonGroup_Prom1.add(jCheckBox_PromClear1);
    }
    return jButtonGroup_Prom1;
  }

  public void print_page()
  {
    String caption = fmeFrame.Paginas.getCaption();
    print_handler = new CHPrint(this);
    print_handler.start();
    // Scales the printout to (int)(1.05 * 640) = 672, a little wider than the panel.
    print_handler.scaleToWidth((int)(1.05*getJPanel_Promotor().getWidth()));
    print_handler.margem_x = 10;
    print_handler.margem_y = 50;
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_pag = _lib.get_pagina(caption);
    // The footer takes the v value of the Promotor record's "nome" field.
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
    // Clearing acts on the record only; this method touches no widget directly.
    CBData.Promotor.clear();
  }

  public CHValid_Grp validar_pg()
  {
    // The group is titled with the caption registered for "IdPromotor" and holds the record's own
    // validation, run with a null argument.
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("IdPromotor"));
    grp.add_grp(CBData.Promotor.validar(null));
    return grp;
  }

}
