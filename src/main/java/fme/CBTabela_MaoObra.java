/*
 * Holds the labour table that page RentabOp3 shows. It has a label column and one "ano" column per
 * project year. The constructor binds it to the page's custos1 table only when that page exists,
 * and init then builds the columns, a single row, the handler, the key listener and the column
 * widths.
 */
package fme;

/**
 * The labour used by the operation, one column per project year, in the hidden "maoobra" table of
 * page "RentabOp3".
 */
class CBTabela_MaoObra extends CBTabela
{
  public  String getPagina()
  {
    return "RentabOp3";
  }

  Frame_RentabOp3 PAG = null;
  /**
   * Both are still 0 when the constructor calls init, so that call builds only the "maoobra"
   * column.
   */
  int initano=0;
  int nranos2=0;

  CBTabela_MaoObra()
  {
    tag = "MaoObra";

    PAG = (Frame_RentabOp3)fmeFrame.Paginas.getPage("RentabOp3");
    if (PAG == null) return;
    started = true;
    init();
  }

  public void init(){
    // Column i (1 to nranos2) is tagged "ano"+(initano+i-1); for example initano 10 and nranos2 2
    // give "ano10" and "ano11".
    cols = new CHTabColModel[nranos2+1];
    cols[0] = new CHTabColModel("maoobra", "Mão de Obra (ETC)", 3, true, true, null);
    for(int i=1;i<=nranos2;i++)
      cols[i] = new CHTabColModel("ano"+(initano+i-1), ""+(initano+i-1), 3, true, true, CFLib.VLD_VALOR_0);
    init_dados(1);

    init_handler(PAG.getJtabletip_custos1());
    PAG.getJtabletip_custos1().tab = this;
    PAG.getJtabletip_custos1().addKeyListener(new TableKeyListener(this));

    // The label takes 0.40 of the scroll pane's width less 2, and each year takes 0.15.
    handler.width = PAG.getJScrollPane_Desc11().getWidth()-2;
    handler.set_col_text(0,0.40,"C");
    for(int j=1;j<=nranos2;j++)
      handler.set_col_text(j,0.15,"C");
  }
}
