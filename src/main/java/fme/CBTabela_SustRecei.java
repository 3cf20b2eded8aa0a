/*
 * Holds a revenue table on the RentabOp3 page, with a description, per-year values and a computed
 * total. Row 0 is fixed as "Vendas de bens ou serviços". Each edit re-sums the row's years into
 * `total`. Validation requires at least one fully filled row.
 */
package fme;

class CBTabela_SustRecei extends CBTabela
{
  public  String getPagina()
  {
    return "RentabOp3";
  }

  Frame_RentabOp3 PAG = null;
  /**
   * As in the cost table, `init` builds year columns from these. With both at 0 only `receitas`
   * and `total` exist.
   */
  int initano=0;
  int nranos2=0;

  CBTabela_SustRecei()
  {
    tag = "SustentabilidadeReceit";

    PAG = (Frame_RentabOp3)fmeFrame.Paginas.getPage("RentabOp3");
    if (PAG == null) return;
    started = true;
    init();
  }
  
  public void init(){
      


    cols = new CHTabColModel[nranos2+2];
    cols[0] = new CHTabColModel("receitas",     "Proveitos",  3, true, true, null);
    for(int i=1;i<=nranos2;i++)
    {cols[i] = new CHTabColModel("ano"+(nranos2+i),""+initano,  3, true, true, CFLib.VLD_VALOR);initano++;}

    cols[1+nranos2] = new CHTabColModel("total",   "Total",    3, false, true, CFLib.VLD_VALOR);
    init_dados(7);

    init_handler(PAG.getJtabletip_receitas());
    PAG.getJtabletip_receitas().tab = this;
    PAG.getJtabletip_receitas().addKeyListener(new TableKeyListener(this));

    handler.width = PAG.getJScrollPane_Desc().getWidth()-2;
    handler.set_col_text(0,0.40,"C");
    handler.set_col_text(nranos2+1,0.15,"C");

    // Row 0's description is preset here and restored in `on_update` whenever it is edited.
    setColValue("receitas", 0, "Vendas de bens ou serviços");
    for(int j=1;j<=nranos2;j++)
    {handler.set_col_text(j,0.15,"C");}
  }

  /**
   * The total is recomputed first. Then an edit to row 0's description is overwritten with the
   * fixed label, so that row's text cannot be changed.
   */
  void on_update(String tag, int row, String v, String x)
  {
    double total = 0;
    for (int i = 1; i < cols.length-1; i++) {
      total += _lib.to_double(getColValue(i, row));
    }
    setColValue("total", row, _lib.to_string(total));
    if (tag.equals("receitas") && row == 0) {
         setColValue("receitas", 0, "Vendas de bens ou serviços");
    }
  }

  
  
   /**
    * Because row 0 always has a description, that row passes as soon as all its year cells are
    * filled.
    */
   CHValid_Grp validar(CHValid_Grp err_list)
    {
      if (err_list==null) err_list = new CHValid_Grp(this,"Sustentabilidade dos Proveitos");
      boolean hasRowFilled = false;

      for(int i=0; i<dados.size(); i++)
      {
        String[] row = (String[])dados.get(i);
        boolean yearsFilled = true;
        for(int j=1; j<cols.length-1; j++)
          if(row[j].length() <= 0){yearsFilled = false; break;}
        if(yearsFilled && row[0].length()>0){hasRowFilled = true;}
      }

      if(!hasRowFilled){
        err_list.add_msg(new CHValid_Msg("", "Tem de existir pelo menos  linha completamente preenchida na tabela de Proveitos"));
      }

      return err_list;
}

}
