/*
 * Keeps the promoter's area rows (NUTS II, NUTS III, distrito, concelho, freguesia) shown in
 * JTable_Prom on the IdPromotor2 page. All five columns are plain text fields, and on_update
 * derives nothing. validar flags an empty list and every incomplete cell, using getMask for each
 * row.
 */
package fme;

/****************************************
      class CBTabela_Prom
*****************************************/
class CBTabela_Prom extends CBTabela {

@Override
public String getPagina() { return pag; }
                    Frame_IdPromotor2 PAG = null;
                    String pag = "IdPromotor2";

    CBTabela_Prom() {
        tag = "AreaPromotor";
        PAG = (Frame_IdPromotor2)fmeFrame.Paginas.getPage(pag);
        if (PAG==null)  return;
        started = true;
        // Definição das colunas da tabela
        cols = new CHTabColModel[5];
        cols[0] = new CHTabColModel("nutsii", "NUTS II", true, true, true, null);
        cols[1] = new CHTabColModel("nutsiii", "NUTS III", true, true, true, null);
        cols[2] = new CHTabColModel("distrito", "Distrito", true, true, true, null);
        cols[3] = new CHTabColModel("concelho", "Concelho", true, true, true, null);
        cols[4] = new CHTabColModel("freguesia", "Freguesia", true, true, true, null);
        init_dados(10);
        init_handler(PAG.getJTable_Prom());

        PAG.getJTable_Prom().tab = this;
        PAG.getJTable_Prom().addKeyListener( new TableKeyListener(this));
        PAG.getJTable_Prom().setName("Local");

        // The five columns each take 0.200, so together they fill the full width.
        handler.width = (PAG.getJScrollPane_Socios1().getWidth() - 20);
        handler.set_col_text(0,0.200, null);
        handler.set_col_text(1,0.200, null);
        handler.set_col_text(2,0.200, null);
        handler.set_col_text(3,0.200, null);
        handler.set_col_text(4,0.200, null);
    }


    @Override
    void on_update(String colname, int nRow, String v, String x) { }

    CHValid_Grp validar( CHValid_Grp err_list, String err_text) {
        if (err_list == null) err_list = new CHValid_Grp(this, err_text);

        // There is no early return. With zero rows the loop below does not run, so this message is
        // the only one added.
        if (isEmpty())  err_list.add_msg( new CHValid_Msg("IdPromotor2", "Lista vazia"));

        for(int i=0; i<dados.size(); i++) {
            TabError[] e = isIncompletAll(i, getMask(i));
            for (int ii=0; e!=null && ii<e.length; ii++)
                err_list.add_msg( new CHValid_Msg( "incomplet",
                    e[ii].msg("Linha %L incompleta: %T - %o", "Linha %L: %T - Neste caso não preenche"),
                    e[ii].row, e[ii].col));
        }

        return err_list;
    }

    /**
     * The mask is the same for every row, with all five positions marked "R" so every column is
     * checked.
     */
    String getMask( int nRow) {
        return "RRRRR";
    }
}
