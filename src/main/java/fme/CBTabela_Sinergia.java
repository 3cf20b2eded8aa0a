/*
 * Holds a one-row table of six checkboxes, one per support measure, on the Beneficiario page.
 * Edits are accepted only while the `Sinergia_R` record has `tem_sinergia` set to "1", which also
 * decides whether an empty table is an error.
 */
package fme;

class CBTabela_Sinergia extends CBTabela {
  public String getPagina() {return "Beneficiario";}

  Frame_Beneficiario PAG = null;

  /**
   * Looks the frame up by page name; if it is absent, no columns, data or handler are set up.
   */
  CBTabela_Sinergia() { 
    PAG = (Frame_Beneficiario)fmeFrame.Paginas.getPage("Beneficiario");
    if (PAG == null) return;
    initialize();
  }

  /**
   * Takes the frame directly and sets `force_xml`, then builds the same layout.
   */
  CBTabela_Sinergia(Frame_Beneficiario p) {
    PAG = p;
    force_xml = true;
    initialize();
  }

  void initialize() {
    
    tag = "Sinergia_T";
    started = true;

    // Each column has `is_check` set on its model. It also gets `set_col_check` below, so each
    // cell acts as a checkbox.
    cols = new CHTabColModel[6];
    cols[0] = new CHTabColModel("medida1_1", "Medida 1.1 - Inovação e Desenvolvimento Empresarial", 3, true, true, null);
    cols[0].is_check = true;
    cols[1] = new CHTabColModel("medida1_2", "Medida 1.3 - Promoção da Competitividade Florestal", 3, true, true, null);
    cols[1].is_check = true;
    cols[2] = new CHTabColModel("medida2_1", "Medida 2.1 - Manutenção da Actividade Agrícola em Zonas Desfavorecidas", 3, true, true, null);
    cols[2].is_check = true;    
    cols[3] = new CHTabColModel("medida2_2", "Medida 2.2 - Valorização de Modos de Produção", 3, true, true, null);
    cols[3].is_check = true;  
    cols[4] = new CHTabColModel("medida2_3", "Medida 2.3 - Gestão do Espaço Florestal e Agro-Florestal", 3, true, true, null);
    cols[4].is_check = true;
    cols[5] = new CHTabColModel("medida2_4", "Medida 2.4 - Intervenções Territoriais Integradas", 3, true, true, null);
    cols[5].is_check = true;

    // Exactly one row: one set of ticks for the whole application.
    init_dados(1);

    init_handler(PAG.getJTable_Sinergia());
    PAG.getJTable_Sinergia().tab = this;
    PAG.getJTable_Sinergia().addKeyListener(new TableKeyListener(this));


    // Two-level header: a shared "Medida" cell over the six individual measure labels.
    ui = new GroupableTableHeaderUI();
    ui.setH(21,PAG.getJTable_Sinergia());

    ui.add_col(0,  0,6,3,"<html>Medida");
    ui.add_col(0,  3,1,18,"<html>Medida 1.1 - Inovação e Desenvolvimento Empresarial");
    ui.add_col(1,  3,1,18,"<html>Medida 1.3 - Promoção da Competitividade Florestal");
    ui.add_col(2,  3,1,18,"<html>Medida 2.1 - Manutenção da Actividade Agrícola em Zonas Desfavorecidas");
    ui.add_col(3,  3,1,18,"<html>Medida 2.2 - Valorização de Modos de Produção");
    ui.add_col(4,  3,1,18,"<html>Medida 2.3 - Gestão do Espaço Florestal e Agro-Florestal");
    ui.add_col(5,  3,1,18,"<html>Medida 2.4 - Intervenções Territoriais Integradas");


    PAG.getJTable_Sinergia().getTableHeader().setUI(ui);


    handler.width = PAG.getJScrollPane_Sinergia().getWidth()-2;
    handler.set_col_check(0,0.30);
    handler.set_col_check(1,0.30);
    handler.set_col_check(2,0.30);
    handler.set_col_check(3,0.30);
    handler.set_col_check(4,0.30);
    handler.set_col_check(5,0.30);

  }

  // on_update
  void on_update(String colname, int nRow, String v, String x) {
    if (!CBData.Sinergia_R.getByName("tem_sinergia").v.equals("1")) {
      setColValue(colname, nRow, "");         
    }
  }
  
  CHValid_Grp validar(CHValid_Grp err_list,String err_text) {
    if (err_list==null) err_list = new CHValid_Grp(this,err_text);

    // An empty table is reported only when synergy is declared.
    if (CBData.Sinergia_R.getByName("tem_sinergia").v.equals("1")&&isEmpty()){
      err_list.add_msg(new CHValid_Msg("local",                   "Lista vazia"));
    }
    return err_list;
  }
}
