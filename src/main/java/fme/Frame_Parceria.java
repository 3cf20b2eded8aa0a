/*
 * Lays out a fixed 670×394 page with one wide table in a scroll pane, lets a double click on the
 * "doc" column attach a chosen file to that row, and joins the shared page contract. Each
 * component is built once by a lazy getter chain and cached in its field. The mouse handler writes
 * into the table's CBTabela and marks CBData dirty. print_page builds a landscape handler widened
 * to cover columns hidden past the viewport, and print reuses that handler. Clearing and
 * validation act on CBData.EquipaTecnica.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Page "Parceria": the technical team of the operation (CBTabela_EquipaTecn), with one
 * time column per year of the operation.
 */
public class Frame_Parceria
extends    DefaultFrame
implements Pagina_Base
{
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;

  private JPanel jPanel_EquipaTecn = null;
  private JLabel jLabel_EquipaTecn = null;
  private JScrollPane jScrollPane_EquipaTecn = null;
  private JTable_Tip jTable_EquipaTecn = null;

  /**
   * These must match the literals passed to setSize in initialize.
   */
  private int my_height = 394;
  private int my_width  = 670;

  public Frame_Parceria()
  {
    super();
    initialize();
  }

  public Dimension getPreferredSize(){
    return new Dimension(my_width, my_height);
  }

  private void initialize()
  {
    this.setSize(670, 394);
    this.setContentPane(getJContentPane());
    this.setResizable(false);

    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

    // Must follow setContentPane(getJContentPane()), which creates jLabel_PAG.
    titulo = jLabel_PAG.getText();
  }

  private JPanel getJContentPane()
  {
    if (jContentPane == null)
    {
      jLabel_PAG = new JLabel();
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_PAG.setText("   EQUIPA TÉCNICA DA OPERAÇÃO");
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jLabel_PAG.setFont(fmeFrame.letra_titulo);

      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getJPanel_EquipaTecn(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_EquipaTecn()
  {
    if (jPanel_EquipaTecn == null)
    {
      jLabel_EquipaTecn = new JLabel();
      jLabel_EquipaTecn.setBounds(new Rectangle(12, 10, 610, 18));
      jLabel_EquipaTecn.setText("Equipa Técnica da Operação");
      jLabel_EquipaTecn.setFont(fmeFrame.letra_titulo);

      jPanel_EquipaTecn = new JPanel();
      jPanel_EquipaTecn.setLayout(null);
      // The panel spans y 50 to 364, leaving 30 px of the 394 px page below it.
      jPanel_EquipaTecn.setBounds(new Rectangle(15, 50, 640, 314));
      jPanel_EquipaTecn.setBorder(BorderFactory.createEtchedBorder());
      jPanel_EquipaTecn.add(jLabel_EquipaTecn, null);
      jPanel_EquipaTecn.add(getJScrollPane_EquipaTecn(), null);
    }
    return jPanel_EquipaTecn;
  }

  public JScrollPane getJScrollPane_EquipaTecn()
  {
    if (jScrollPane_EquipaTecn == null)
    {
      jScrollPane_EquipaTecn = new JScrollPane();
      // cabeçalho de 4 linhas (60) + 10 linhas de 18 + barra horizontal
      jScrollPane_EquipaTecn.setBounds(new Rectangle(14, 36, 610, 266));
      jScrollPane_EquipaTecn.setBorder(BorderFactory.createEtchedBorder());
      // The horizontal bar is always shown because the height above reserves room for it. The
      // vertical bar appears only when the rows overflow.
      jScrollPane_EquipaTecn.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_EquipaTecn.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      jScrollPane_EquipaTecn.setViewportView(getJTable_EquipaTecn());
    }
    return jScrollPane_EquipaTecn;
  }

  public JTable_Tip getJTable_EquipaTecn()
  {
    if (jTable_EquipaTecn == null)
    {
      // 60 matches the four-line header height noted at the scroll pane; keep the two together.
      jTable_EquipaTecn = new JTable_Tip(60);
      jTable_EquipaTecn.setRowHeight(18);
      // a double click on the C.V. cell chooses the member's C.V. file, as page 4 chooses the study
      jTable_EquipaTecn.addMouseListener(new MouseAdapter()
      {
        public void mouseClicked(MouseEvent e)
        {
          // The CBTabela is read from the table at click time, so the handler follows whatever
          // table is bound when the click happens.
          CBTabela t = jTable_EquipaTecn.tab;
          int r = jTable_EquipaTecn.rowAtPoint(e.getPoint());
          // rowAtPoint returns -1 below the last row. The column is converted to its model index
          // so the "doc" test still holds after columns are dragged. Single clicks and clicks
          // outside rows or outside "doc" do nothing.
          if (e.getClickCount() != 2 || r < 0 || jTable_EquipaTecn.convertColumnIndexToModel(jTable_EquipaTecn.columnAtPoint(e.getPoint())) != t.getColIndex("doc"))
            return;
          JFileChooser fc = new JFileChooser();
          // Cancelling or closing the chooser leaves the row unchanged and the data not dirty.
          if (fc.showOpenDialog(fmeMain.frame) != JFileChooser.APPROVE_OPTION)
            return;
          // The path goes into "doc_dir", then "doc" is set to "1" for the same row. setDirty then
          // flags unsaved changes.
          t.setColValue("doc_dir", r, fc.getSelectedFile().getPath());
          t.setColValue("doc", r, "1");
          CBData.setDirty();
        }
      });
    }
    return jTable_EquipaTecn;
  }

  public void print_page()
  {
    String caption = fmeFrame.Paginas.getCaption();
    print_handler = new CHPrint(this);
    print_handler.start();
    print_handler.setOrientation(PageFormat.LANDSCAPE);
    // dx_expand is how far the table extends past its viewport, so hidden columns are printed too.
    print_handler.dx_expand = getJTable_EquipaTecn().getWidth() - getJScrollPane_EquipaTecn().getWidth();
    // Example: with a 900 px table, dx_expand = 900 − 610 = 290, w = 640 + 290 = 930, and the
    // scaled width is (int)(1.05 × 930) = 976.
    int w = getJPanel_EquipaTecn().getWidth() + print_handler.dx_expand;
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

  public void clear_page()
  {
    CBData.EquipaTecnica.clear();
  }

  public CHValid_Grp validar_pg()
  {
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Parceria"));
    grp.add_grp(CBData.EquipaTecnica.validar(null));
    return grp;
  }

}
