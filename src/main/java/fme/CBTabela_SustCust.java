/*
 * Holds a cost table on the RentabOp3 page. It has a description column, one value column per
 * year, and a computed total. Each edit re-sums the row's year columns into `total`. Validation
 * requires at least one row with a description and every year filled.
 */
package fme;

class CBTabela_SustCust extends CBTabela
{
  public  String getPagina()
  {
    return "RentabOp3";
  }

  Frame_RentabOp3 PAG = null;
  /**
   * `init` reads `initano` and `nranos2`, so they must be set before it runs. With both at their
   * default of 0, the constructor's call builds only `custos` and `total`.
   */
  int initano=0;
  int nranos2=0;

  CBTabela_SustCust()
  {
    tag = "SustentabilidadeCusto";

    PAG = (Frame_RentabOp3)fmeFrame.Paginas.getPage("RentabOp3");
    if (PAG == null) return;
    started = true;
    init();
  }
  
  public void init(){
      


    cols = new CHTabColModel[nranos2+2];
    cols[0] = new CHTabColModel("custos",     "Custos",  3, true, true, null);
    // Year columns are named from `nranos2`, headed by consecutive years from `initano`, which
    // `init` advances. For example, `nranos2`=3 and `initano`=2020 give `ano4`..`ano6` headed
    // 2020, 2021 and 2022.
    for(int i=1;i<=nranos2;i++)
    {cols[i] = new CHTabColModel("ano"+(nranos2+i),""+initano,  3, true, true, CFLib.VLD_VALOR);initano++;}

    cols[1+nranos2] = new CHTabColModel("total",   "Total",    3, false, true, CFLib.VLD_VALOR);
    init_dados(7);

    init_handler(PAG.getJtabletip_custos());
    PAG.getJtabletip_custos().tab = this;
    PAG.getJtabletip_custos().addKeyListener(new TableKeyListener(this));

    handler.width = PAG.getJScrollPane_Desc1().getWidth()-2;
    handler.set_col_text(0,0.40,"C");
    for(int j=1;j<=nranos2;j++)
    {handler.set_col_text(j,0.15,"C");}
    handler.set_col_text(nranos2+1,0.15,"C");
  }

  /**
   * Sums every column between the description and the total. For example, 100 and 250 give 350;
   * non-numbers pass through `_lib.to_double`.
   */
  void on_update(String tag, int row, String v, String x)
  {
    double total = 0;
    for (int i = 1; i < cols.length-1; i++) {
      total += _lib.to_double(getColValue(i, row));
    }
    setColValue("total", row, _lib.to_string(total));

  }

  
  /**
   * A row counts only if its description and every year cell are non-empty. With no year columns,
   * any row with a description passes.
   */
  CHValid_Grp validar(CHValid_Grp err_list)
{
  if (err_list==null) err_list = new CHValid_Grp(this,"Sustentabilidade dos Custos");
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
     err_list.add_msg(new CHValid_Msg("", "Tem de existir pelo menos uma linha completamente preenchida na tabela de Custos"));
  }

  return err_list;
}

}
