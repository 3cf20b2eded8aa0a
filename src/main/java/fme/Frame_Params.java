/*
 * Lays out a fixed 670×215 page with three check boxes that act as one single-choice group, and
 * joins the shared page contract for printing, clearing and validation. A lazy getter chain builds
 * the panel, then the boxes, then the ButtonGroup, which reads the box fields directly. Only a
 * change to SELECTED reaches CBData.ParamProj. When picking one box clears another, only the newly
 * chosen box calls its configuration. print_page sets the inherited print_handler that print later
 * reuses. Clearing and validation work on CBData.ParamProj, not on the boxes.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Page "Params": the choice of the entity type. Choosing a type mounts the configuration of that
 * type (CBRegisto_Params.mount_config_2/3/4); while a file is being read the choice is not new.
 */
public class Frame_Params
extends    DefaultFrame
implements Pagina_Base
{
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;

  private JPanel jPanel_Entidade = null;
  private JLabel jLabel_Entidade = null;
  private JLabel jLabel_Entidade1 = null;
  private JCheckBox jCheckBox_Gestora = null;
  private JCheckBox jCheckBox_Parceira = null;
  private JCheckBox jCheckBox_Financeira = null;
  // não é visível, apenas faz parte do grupo de selecção
  public  JCheckBox jCheckBox_Entidade_Clear = new JCheckBox();
  /**
   * Built only in getJButtonGroup_Entidade, after the three visible boxes exist.
   */
  private ButtonGroup jButtonGroup_Entidade = null;

  /**
   * These must match the literals passed to setSize in initialize.
   */
  private int my_height = 215;
  private int my_width  = 670;

  public Frame_Params()
  {
    super();
    initialize();
  }

  public Dimension getPreferredSize(){
    return new Dimension(my_width, my_height);
  }

  private void initialize()
  {
    this.setSize(670, 215);
    this.setContentPane(getJContentPane());
    this.setResizable(false);

    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

    // Must follow setContentPane(getJContentPane()), which is where jLabel_PAG gets created.
    titulo = jLabel_PAG.getText();
  }

  private JPanel getJContentPane()
  {
    if (jContentPane == null)
    {
      jLabel_PAG = new JLabel();
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_PAG.setText("   TIPO DE ENTIDADE");
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jLabel_PAG.setFont(fmeFrame.letra_titulo);

      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getJPanel_Entidade(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_Entidade()
  {
    if (jPanel_Entidade == null)
    {
      jLabel_Entidade = new JLabel();
      jLabel_Entidade.setBounds(new Rectangle(12, 10, 400, 18));
      jLabel_Entidade.setText("Tipo de Entidade");
      jLabel_Entidade.setFont(fmeFrame.letra_titulo);

      jLabel_Entidade1 = new JLabel();
      jLabel_Entidade1.setBounds(new Rectangle(30, 38, 500, 18));
      jLabel_Entidade1.setText("Indique o tipo de entidade que apresenta o pedido de apoio:");
      jLabel_Entidade1.setFont(fmeFrame.letra);

      jPanel_Entidade = new JPanel();
      jPanel_Entidade.setLayout(null);
      // The panel spans y 50 to 185. The boxes sit at y 62, 84 and 106, each 22 px apart, all
      // inside it.
      jPanel_Entidade.setBounds(new Rectangle(15, 50, 640, 135));
      jPanel_Entidade.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Entidade.add(jLabel_Entidade, null);
      jPanel_Entidade.add(jLabel_Entidade1, null);
      jPanel_Entidade.add(getJCheckBox_Gestora(), null);
      jPanel_Entidade.add(getJCheckBox_Parceira(), null);
      jPanel_Entidade.add(getJCheckBox_Financeira(), null);
      // depois de criadas as três caixas
      getJButtonGroup_Entidade();
    }
    return jPanel_Entidade;
  }

  public JCheckBox getJCheckBox_Gestora()
  {
    if (jCheckBox_Gestora == null)
    {
      jCheckBox_Gestora = new JCheckBox();
      jCheckBox_Gestora.setBounds(new Rectangle(50, 62, 300, 18));
      jCheckBox_Gestora.setText("Gestora da Parceria");
      jCheckBox_Gestora.setFont(fmeFrame.letra);
      jCheckBox_Gestora.addItemListener(new java.awt.event.ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          // Setting selection from code also fires this listener, so loading a file reaches here
          // too. While CBData.reading_xml is true the call becomes mount_config_2(false); a user
          // click passes true. DESELECTED events, fired on the box that loses the choice, are
          // ignored.
          if (e.getStateChange() == ItemEvent.SELECTED)
            CBData.ParamProj.mount_config_2(!CBData.reading_xml);
        }
      });
    }
    return jCheckBox_Gestora;
  }

  public JCheckBox getJCheckBox_Parceira()
  {
    if (jCheckBox_Parceira == null)
    {
      jCheckBox_Parceira = new JCheckBox();
      jCheckBox_Parceira.setBounds(new Rectangle(50, 84, 300, 18));
      jCheckBox_Parceira.setText("Parceira");
      jCheckBox_Parceira.setFont(fmeFrame.letra);
      jCheckBox_Parceira.addItemListener(new java.awt.event.ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          // Same rule as the Gestora box, but it mounts configuration 3.
          if (e.getStateChange() == ItemEvent.SELECTED)
            CBData.ParamProj.mount_config_3(!CBData.reading_xml);
        }
      });
    }
    return jCheckBox_Parceira;
  }

  public JCheckBox getJCheckBox_Financeira()
  {
    if (jCheckBox_Financeira == null)
    {
      jCheckBox_Financeira = new JCheckBox();
      jCheckBox_Financeira.setBounds(new Rectangle(50, 106, 300, 18));
      jCheckBox_Financeira.setText("Financeira");
      jCheckBox_Financeira.setFont(fmeFrame.letra);
      jCheckBox_Financeira.addItemListener(new java.awt.event.ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          // Same rule as the Gestora box, but it mounts configuration 4.
          if (e.getStateChange() == ItemEvent.SELECTED)
            CBData.ParamProj.mount_config_4(!CBData.reading_xml);
        }
      });
    }
    return jCheckBox_Financeira;
  }

  /**
   * The hidden jCheckBox_Entidade_Clear lets the group show no choice at all.
   */
  public ButtonGroup getJButtonGroup_Entidade()
  {
    // Built once with four members. The hidden box already exists from field initialization, and
    // the visible three exist because getJPanel_Entidade creates them before calling this.
    if (jButtonGroup_Entidade == null)
    {
      jButtonGroup_Entidade = new ButtonGroup();
      jButtonGroup_Entidade.add(jCheckBox_Gestora);
      jButtonGroup_Entidade.add(jCheckBox_Parceira);
      jButtonGroup_Entidade.add(jCheckBox_Financeira);
      jButtonGroup_Entidade.add(jCheckBox_Entidade_Clear);
    }
    return jButtonGroup_Entidade;
  }

  public void print_page()
  {
    String caption = fmeFrame.Paginas.getCaption();
    print_handler = new CHPrint(this);
    print_handler.start();
    // 1.05 × the 640 px panel gives 672.
    print_handler.scaleToWidth((int)(1.05*getJPanel_Entidade().getWidth()));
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
    // Only the data is cleared; the check boxes keep whatever selection they show.
    CBData.ParamProj.clear();
  }

  public CHValid_Grp validar_pg()
  {
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Params"));
    grp.add_grp(CBData.ParamProj.validar(null));
    return grp;
  }

}
