/*
 * Builds a fixed-layout Swing page listing documents to be sent to the managing body, with a
 * confirmation checkbox, a section title, a bordered column frame and a notes label.
 * setComponentSize stretches the column frame and notes, grows the panel and raises the preferred
 * height, so the page's height follows its content while its width stays 670. set_params stores
 * the ambito parameter and refreshes CBData.Doc1 once it has started, and clear_page empties that
 * same object. print_page configures a new CHPrint handler, and validation returns a group with no
 * checks.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Frame_DocTeste 
extends    DefaultFrame
implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
private JPanel jContentPane = null;
  private JPanel jPanel_Docs = null;
  private JLabel jLabel_Visto = null;
  private JLabel jLabel_VistoFrame = null;
  private JCheckBox jCheckBox_Visto = null;
  public  JCheckBox jCheckBox_VistoClear = new JCheckBox();
  private JLabel jLabel_Titulo = null;
  private JLabel jLabel_TituloFrame = null;
  public  JLabel jLabel_ColunaFrame = null;
  public  JLabel jLabel_Notas = null;
  /**
   * The column frame at x 579 with width col_width 49 ends at 628 = box_left 12 + box_width 616,
   * so its right edge lines up with the full-width boxes.
   */
  public  final static int box_left = 12;
  public  final static int box_width = 616;
  public  final static int col_width = 49;
  public  String ambito = null;
	  
  private int my_height = 470;
  private int my_width  = 670;
	  
  public Frame_DocTeste()
  {
    super();
    initialize();
  }
  
  public void set_params(HashMap param_list)
  {
    super.set_params(param_list);
    
	// A missing key gives ""; a present value must be a String, or the cast throws
	// ClassCastException.
	ambito = (param_list.get("ambito") == null) ? "" : (String)param_list.get("ambito");

    // Doc1 is refreshed only once it exists and has started, so set_params may run before that
    // data object is ready.
    if(CBData.Doc1 != null && CBData.Doc1.started)
    	CBData.Doc1.refresh();
  }
  
  /**
   * Each step reads bounds set by the previous one: the notes go 6 pixels below the resized column
   * frame at 13 pixels per note line, and the panel ends 8 pixels below the notes. For col_height
   * 200 and notes 3, the frame at y 95 ends at 295, the notes sit at y 301 with height 39, the
   * panel height is 348, and my_height becomes 50 + 348 + 30 = 428.
   */
  public void setComponentSize(int col_height, int notes)
  {
	  //notas
	  jLabel_ColunaFrame.setSize(col_width, col_height);
	  jLabel_Notas.setLocation(box_left, jLabel_ColunaFrame.getY() + jLabel_ColunaFrame.getHeight()+6);
	  jLabel_Notas.setSize(box_width,13*notes);

	  //resize
      jPanel_Docs.setSize(640, jLabel_Notas.getHeight()+jLabel_Notas.getY()+8);
      my_height = jPanel_Docs.getY() + jPanel_Docs.getHeight()+30;
      this.revalidate();
  }

  public Dimension getPreferredSize(){
    return new Dimension(my_width, my_height);
  }

  private void initialize()
  {
    this.setSize(670, 470);
    this.setContentPane(getJContentPane());
    this.setResizable(false);

    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

    // Reads the title after getJContentPane, which is what assigns jLabel_PAG.
    titulo = jLabel_PAG.getText();

  }
  
   /**
   * @return javax.swing.JPanel
   */    
  private JPanel getJContentPane()
  {
    if (jContentPane == null)
    {
      jLabel_PAG = new JLabel();
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_PAG.setText("   ELEMENTOS A REMETER À ENTIDADE GESTORA");
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jLabel_PAG.setFont(fmeFrame.letra_titulo);
      
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      
      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getjPanel_Docs(), null);
      
      
    }
    return jContentPane;
  }
  
  public JPanel getjPanel_Docs()
  {  
	  if (jPanel_Docs == null)
	  {

		  jLabel_VistoFrame = new JLabel();
		  jLabel_VistoFrame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption,1));
	      jLabel_VistoFrame.setBounds(new Rectangle(box_left, 12, box_width, 43));
	      
		  jLabel_Visto = new JLabel();
		  jLabel_Visto.setText("<html>O promotor compromete-se a apresentar junto da entidade gestora os documentos abaixo referenciados, no caso do seu pedido de apoio ser seleccionado.</html>");
		  jLabel_Visto.setBounds(new Rectangle(18, 16, 564, 35));
		  jLabel_Visto.setFont(fmeFrame.letra_bold);

	      jLabel_TituloFrame = new JLabel();
	      jLabel_TituloFrame.setBounds(new Rectangle(box_left, 70, box_width, 26));
		  jLabel_TituloFrame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption,1));
		  
		  jLabel_Titulo = new JLabel();
		  jLabel_Titulo.setBounds(new Rectangle(16, jLabel_TituloFrame.getY()+4, 608, 18));
		  jLabel_Titulo.setText("DOCUMENTAÇÃO PARA CARACTERIZAÇÃO DO PROPONENTE E DA EXPLORAÇÃO");
		  jLabel_Titulo.setFont(fmeFrame.letra_bold);
		  
		  jLabel_ColunaFrame = new JLabel();
		  // Starts at y 95, one pixel above the title frame's bottom edge (70 + 26), so the two
		  // borders overlap into a single line.
		  jLabel_ColunaFrame.setBounds(new Rectangle(579, jLabel_TituloFrame.getY()+jLabel_TituloFrame.getHeight()-1, col_width, 49));
		  jLabel_ColunaFrame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption,1));
		  
		  jLabel_Notas = new JLabel();
		  // Initially one 13-pixel line at y 150 (95 + 49 + 6), which gives the panel an initial
		  // height of 150 + 13 + 8 = 171.
		  jLabel_Notas.setBounds(new Rectangle(box_left, jLabel_ColunaFrame.getY() + jLabel_ColunaFrame.getHeight()+6, box_width, 13));
		  jLabel_Notas.setFont(fmeFrame.letra_pequena);
		  



	      jPanel_Docs = new JPanel();
	      jPanel_Docs.setLayout(null);
	      jPanel_Docs.setBounds(new Rectangle(15, 50, 640, jLabel_Notas.getY() + jLabel_Notas.getHeight()+8));
	      jPanel_Docs.setBorder(BorderFactory.createEtchedBorder());
	      jPanel_Docs.add(jLabel_VistoFrame, null);
	      jPanel_Docs.add(jLabel_Visto, null);
	      jPanel_Docs.add(getJCheckBox_Visto(), null);
	      jPanel_Docs.add(jLabel_TituloFrame, null);
	      jPanel_Docs.add(jLabel_Titulo, null);
	      jPanel_Docs.add(jLabel_ColunaFrame, null);
	      jPanel_Docs.add(jLabel_Notas, null);
	  }
	  return jPanel_Docs;
  }
  
  public JCheckBox getJCheckBox_Visto()
  {
    if (jCheckBox_Visto == null)
    {
      jCheckBox_Visto = new JCheckBox();
      // Sits inside the visto frame (x 12 to 628, y 12 to 55), to the right of the text label,
      // which ends at x 582.
      jCheckBox_Visto.setBounds(new Rectangle(587, 16, 35, 35));
      jCheckBox_Visto.setHorizontalAlignment(SwingConstants.CENTER);
    }
    return jCheckBox_Visto;
  }

  public void print_page()
  {
	  String caption = fmeFrame.Paginas.getCaption();
	  print_handler = new CHPrint(this);
	  print_handler.start();
	  // Scales to the panel's current size, so it reflects the last setComponentSize: width 640,
	  // and 1.1 times the height, e.g. a 348-high panel gives (int)382.8 = 382.
	  print_handler.scaleToWidth(getjPanel_Docs().getWidth());
	  print_handler.scaleToHeight((int)(1.1*getjPanel_Docs().getHeight()));
	  print_handler.margem_x = 20;
	  print_handler.margem_y = 50;
	  print_handler.header = _lib.get_titulo(caption);
	  print_handler.footer_medida = "Formulário PRODER";
	  print_handler.footer_pag = _lib.get_pagina(caption);
	  print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
	  print_handler.print_page();		  
  }
  public int print(Graphics g, PageFormat pf, int pageIndex) 
  {
	  return print_handler.print(g, pf, pageIndex);
  }
  
  public void clear_page()
  {
	  CBData.Doc1.clear(); 
	  
  }
  
  public CHValid_Grp validar_pg()
  {
	  // No checks are added; the group carries only the caption looked up for Doc1.
	  CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Doc1"));
	  return grp;
  }

}
