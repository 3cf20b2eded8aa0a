/*
 * Keeps the list of dissemination activities, with their sector, areas and beneficiary
 * head-counts, shown in JTable_PTrabalho on the PTrabalho page. The constructor defines nine
 * columns, the last six validated as numbers, and gives the table a three-row grouped header.
 * Edits cause no follow-up, since on_update is empty, and validar only reports a list with no
 * rows.
 */
package fme;

/****************************************
      class CBTabela_PTrabalho
*****************************************/
class CBTabela_PTrabalho extends CBTabela {

@Override
public String getPagina() { return pag; }
                    Frame_PTrabalho PAG = null;
                    String pag = "PTrabalho";

    CBTabela_PTrabalho() {
        tag = "PostosTrab";
        PAG = (Frame_PTrabalho)fmeFrame.Paginas.getPage(pag);
        // Without the page the constructor stops before started is set, leaving the columns and
        // header unset.
        if (PAG==null)  return;
        started = true;
        // Definição das colunas da tabela
        cols = new CHTabColModel[9];
        cols[0] = new CHTabColModel( "desi", "Designação", true, true, true, null);
        cols[1] = new CHTabColModel( "descricao", "Descrição", true, true, true, null);
        cols[2] = new CHTabColModel( "activi", "Sector de Actividade", true, true, true, null);
        cols[3] = new CHTabColModel( "area", "Áreas", true, true, true, CFLib.VLD_NUM);
        cols[4] = new CHTabColModel( "hm", "HM", true, true, true, CFLib.VLD_NUM);
        cols[5] = new CHTabColModel( "h40", "H<40", true, true, true, CFLib.VLD_NUM);
        cols[6] = new CHTabColModel( "h40m", "H>=40", true, true, true, CFLib.VLD_NUM);
        cols[7] = new CHTabColModel( "m", "M<40", true, true, true, CFLib.VLD_NUM);
        cols[8] = new CHTabColModel( "m40", "M>=40", true, true, true, CFLib.VLD_NUM);
        ui = new GroupableTableHeaderUI();
        ui.setH(3, PAG.getJTable_PTrabalho());
        // The pattern of these calls reads as column, header row, columns spanned and rows
        // spanned. "Actividade de divulgação" covers columns 0 and 1 over rows 0 and 1, with
        // "Designação" and "Descrição" in row 2. Sector and Áreas fill all three rows. "N de
        // activos beneficiários" spans columns 4 to 8 above the five head-count columns.
        ui.add_col(0, 0, 2, 2, "Actividade de divulgação");
        ui.add_col(0, 2, 1, 1, "Designação");
        ui.add_col(1, 2, 1, 1, "Descrição");
        ui.add_col(2, 0, 1, 3, "Sector de Actividade");
        ui.add_col(3, 0, 1, 3, "Áreas");
        ui.add_col(4, 0, 5, 2, "N de activos beneficiários");
        ui.add_col(4, 2, 1, 1, "HM");
        ui.add_col(5, 2, 1, 1, "H<40");
        ui.add_col(6, 2, 1, 1, "H>=40");
        ui.add_col(7, 2, 1, 1, "M<40");
        ui.add_col(8, 2, 1, 1, "M>=40");
        PAG.getJTable_PTrabalho().getTableHeader().setUI(ui);
        
        init_dados(15);
        init_handler(PAG.getJTable_PTrabalho());
        
        PAG.getJTable_PTrabalho().tab = this;
        PAG.getJTable_PTrabalho().addKeyListener( new TableKeyListener(this));
        handler.width = (PAG.getJScrollPane_PTrabalho().getWidth() - 21);
        // All nine columns get the same 0.133 share of handler.width and the same "R" setting.
        handler.set_col_text( 0, 0.133, "R");
        handler.set_col_text( 1, 0.133, "R");
        handler.set_col_text( 2, 0.133, "R");
        handler.set_col_text( 3, 0.133, "R");
        handler.set_col_text( 4, 0.133, "R");
        handler.set_col_text( 5, 0.133, "R");
        handler.set_col_text( 6, 0.133, "R");
        handler.set_col_text( 7, 0.133, "R");
        handler.set_col_text( 8, 0.133, "R");
    }


    @Override
    void on_update(String colname, int nRow, String v, String x) {  }

    CHValid_Grp validar( CHValid_Grp err_list, String err_text) {
        if (err_list == null) err_list = new CHValid_Grp(this, err_text);
        // Rows are not checked for completeness, unlike the other tables; an empty list is the
        // only error this method adds.
        if (isEmpty())  err_list.add_msg( new CHValid_Msg("ptrabalho", "Lista vazia"));

        return err_list;        
    }

}
