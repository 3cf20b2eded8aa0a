/*
 * Keeps the CAE activity codes of the promoter on the IdPromotor2 page, each with its designation
 * and its percentage share. Picking a code in the combo fills the designation through a lookup in
 * CTabelas.Cae. validar checks, in turn, row completeness, repeated codes, a percentage total of
 * exactly 100, and that the percentages never rise from one row to the next.
 */
package fme;

/****************************************
      class CBTabela_PromCae
*****************************************/
class CBTabela_PromCae extends CBTabela {

@Override
public String getPagina() { return pag; }
                    Frame_IdPromotor2 PAG = null;
                    String pag = "IdPromotor2";
    
    CBTabela_PromCae() {
        tag = "CAEs";
        PAG = (Frame_IdPromotor2)fmeFrame.Paginas.getPage(pag);
        if (PAG==null)  return;
        started = true;
        // Definição das colunas da tabela
        cols = new CHTabColModel[3];
        cols[0] = new CHTabColModel("cae", "CAE", 3, true, true, null) ;
        cols[1] = new CHTabColModel( "cae_d", "Designação", 3, false, true, null);
        cols[2] = new CHTabColModel( "perc", "% ", 3, true, true, CFLib.VLD_PERC);
        init_dados(6);
        init_handler(PAG.getJTable_CAE());

        PAG.getJTable_CAE().tab = this;
        PAG.getJTable_CAE().addKeyListener( new TableKeyListener(this));

        handler.width = (PAG.getJScrollPane_CAE().getWidth() - 2);
        // Column 0 edits through a combo over CTabelas.Cae column 0, and column 1 has no editor
        // type, since on_update fills it.
        handler.set_col_comboD(0,0.200,null, CTabelas.Cae, 0, 450);
        handler.set_col(1,0.700, null);
        handler.set_col_text(2, 0.100, "R");
    }



    @Override
    void on_update(String cname, int row, String v, String x) {
        if (cname.equals("cae")) {
            // Looks up Cae column 0 to column 1, so the designation follows each change of code,
            // and an unknown code gives whatever lookup returns for no match.
            String design = CTabelas.Cae.lookup(0, v, 1);
            setColValue( "cae_d", row, design);
       }
       numerar();
    }

    CHValid_Grp validar( CHValid_Grp err_list, String err_text) {
       if (err_list == null) err_list = new CHValid_Grp(this, err_text);
        String mask = "-R-R";
        for(int i=0; i<dados.size(); i++) {
            TabError[] e = isIncompletAll(i, mask);
            for (int ii=0; e!=null && ii<e.length; ii++)
                err_list.add_msg( new CHValid_Msg( e[ii]));
        }

        if (!isUnique( "cae"))
            err_list.add_msg( new CHValid_Msg(
                    "unique", "Não podem existir CAE's repetidas"));

        // The sum must be exactly 100.0. For example, rows of 60 and 40 pass, while 60 and 30
        // (total 90) add this message.
        if (getSum( "perc") != 100.0)
            err_list.add_msg( new CHValid_Msg( "100%",
                    "Deve indicar as CAE's correspondentes a 100% da actividade"));
    // Ordem decrescente
        double v = 0, v_anterior = 100;
        int p = getColIndex( "perc");
        String s;
        int n = dados.size();
        for( int i=0; i < n; i++) {
            s = ((String[])dados.elementAt(i))[p];
            if (s.length() > 0){
                v =  Double.parseDouble(s);
                if (_lib.round(v) > _lib.round(v_anterior)) {
                    err_list.add_msg( new CHValid_Msg("ordem",
                            "Deve indicar as CAE's por ordem decrescente de % - (" +
                            _lib.to_format(v_anterior) + " < " + _lib.to_format(v) + ")"));
                    // The check stops at the first rise, so at most one order message is added.
                    break;
                }
                v_anterior = v;
            }
        }
        return err_list;
    }
}
