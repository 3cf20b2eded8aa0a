/*
 * Drives an editable investment table with 14 columns on the QInvAgr page. Column layout and
 * widths depend on whether VAT is shown. Each edit keeps code columns in step with their
 * description columns and recomputes the VAT-inclusive amount. It also updates the yearly
 * investment totals in CBData. The constructor must find its frame before any other method does
 * work, because the `started` flag gates column building. `validar` checks required cells, the
 * realisation month against the project period, and eligible against total expense.
 */
package fme;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComboBox;

class CBTabela_QInvAgr2 extends CBTabela
{
  public  String getPagina()
  {
    return pag;
  }

  JComboBox cboEstabs = null;
  Frame_QInvAgr PAG = null;
  CBTabela geo = null;
  String pag = "QInvAgr";
  boolean iva = false;
  CTabela tab = null;
  CTabela tab2 = null;
  /**
   * Stage number passed in by the creator; it is stored here and not read anywhere in this class.
   */
  int etapa;
  /**
   * Last month parsed from a `calendario` cell; set by `on_update` and used by `validar` as a
   * precondition for the date-range check.
   */
  Date datai;
  DateFormat dt = new SimpleDateFormat("yyyy-MM");

  /**
   * The `pag` argument replaces the field's default page name before the frame lookup. If no frame
   * is registered, the method returns with `started` still false, so `on_update_colunas` later
   * does nothing.
   */
  CBTabela_QInvAgr2(String pag, String tag, CTabela tab, CTabela tab2, int etapa)
  {
    this.tag = tag;
    this.pag = pag;
    this.tab = tab;
    this.tab2 = tab2;
    this.etapa = etapa;

    PAG = (Frame_QInvAgr)fmeFrame.Paginas.getPage(pag);
    if (PAG == null) return;
    PAG.CBData_QInvAgr2 = this;
    started = true;

    PAG.getJTable_QInvAgr().tab = this;
    PAG.getJTable_QInvAgr().setName(tag);
    PAG.getJTable_QInvAgr().addKeyListener(new TableKeyListener(this));

    // Columns are built with VAT off; a later call with `true` rebuilds them with the tax columns
    // shown.
    on_update_colunas(iva);

    init_dados(14);
  }

  void on_update_colunas(boolean iva)
  {
    if (!started) return;
    this.iva = iva;

    // Rebuilt from scratch on each call. The `iva` flag relabels column 5 and toggles the
    // visibility of `taxa_iva` and `montante`; `montante` is never editable.
    cols = new CHTabColModel[14];
    cols[ordCol=0]     = new CHTabColModel("n_ordem",    "Nº no<br>Dossier",  true, false, true, null );
    cols[1]     = new CHTabColModel("design",     "Designação",       true, true, true, null );
    cols[2]     = new CHTabColModel("rubinv",     null,                 true, false, false, null );
    cols[3]     = new CHTabColModel("rubinv_d",   "Rubrica de<br>Despesa", true, true, true, null );
    cols[4]     = new CHTabColModel("aplic", "N.º do serviço",true, true, true, CFLib.VLD_INT );
    cols[5]     = new CHTabColModel("sem_iva",
                                    iva ? "Despesa<br>sem IVA": "Despesa<br>Total",
                                    true, true, true, CFLib.VLD_VALOR_0 );

    cols[6]     = new CHTabColModel("escalao",   "Escalao", true, true, false, null );
    cols[7]     = new CHTabColModel("taxa_iva",  "Taxa<br>IVA", 2, true, iva, null );
    cols[8]     = new CHTabColModel("montante", "Despesa<br>com IVA elegível", 2, false, iva, CFLib.VLD_VALOR_0);
    cols[9]     = new CHTabColModel("elegivel",   "Despesa<br>Elegível", true, true, true, CFLib.VLD_VALOR_0);

    cols[10]     = new CHTabColModel("unidade",    null,    true, true, false, null );
    cols[11]     = new CHTabColModel("unidade_d",  "Unidade",    true, true, true, null );
    cols[12]    = new CHTabColModel("quantidade", "Quant.", true, true, true, CFLib.VLD_VALOR);
    cols[13]    = new CHTabColModel("calendario", "Realização<br>(aaaa-mm)", true, true, true,CFLib.VLD_ANO_MES2);

    init_handler(PAG.getJTable_QInvAgr());

    // The second argument of each `set_col_*` call reads as a fraction of this width, which is the
    // scroll pane width less 21.
    handler.width = PAG.getJScrollPane_QInvAgr().getWidth() - 21;
    handler.set_col_text(0, 0.075, "C");
    handler.set_col_text(1, 0.25, null);
    handler.set_col_comboS(3, 0.28, null, tab, 1, 680);
    handler.set_col_comboF(4, 0.065, "C", CTabelas.N_Local, 1,100);
    handler.set_col_text(5, 0.15, "R");
    if (iva) handler.set_col_comboS(7, 0.075, "C", CTabelas.Iva, 1, 0);
    if (iva) handler.set_col_text(8, 0.15, "R");
    handler.set_col_text(9, 0.15, "R");

    handler.set_col_check(10, 0.07);
    handler.set_col_comboS(11, 0.14, null, CTabelas.UniExp, 1, 120);
    handler.set_col_text(12, 0.12, "R");
    handler.set_col_text(13, 0.10, "C");


    // Existing rows are recomputed so that `montante` follows the new VAT mode; this is skipped
    // while `CBData.QInvAgr` is still null.
    if (CBData.QInvAgr == null) return;
    for (int i = 0; i < dados.size(); i++) {
      refresh_row(i);
    }
  }

  /**
   * Fills `montante` from `sem_iva`. Without VAT it is a plain copy. With VAT, an empty `escalao`
   * blanks it. Otherwise the rate is looked up from the bracket and, when `regime_iva` is "2",
   * scaled by (1 − pro_rata/100). Example: 100 at 23% with pro_rata 50 gives 100 × (1 + 0.23 ×
   * 0.5) = 111.5.
   */
  void refresh_row(int nRow)
  {
    String montante = getColValue("sem_iva", nRow);
    if (iva) {
      String escalao = getColValue("escalao", nRow);
      if (escalao.length() == 0) {
        montante = "";
      }
      else {
        if (montante.length() != 0) {
          String taxa_iva = CTabelas.Iva.lookup(0, escalao, 1);
          double valor = Double.parseDouble(montante);
          double taxa = 0;
          if (_lib.is_value(taxa_iva, ' ', ' '))
            taxa = _lib.to_double(taxa_iva);
          double rata = 0;
          if (CBData.RegimeIva.getByName("regime_iva").v.equals("2"))
            rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble() / 100.;
          montante = _lib.to_number(valor * (1 + (taxa / 100.) * (1 - rata)));
        }
      }
    }
    setColValue("montante", nRow, montante);
  }


  /**
   * Fills the service-number combo for a row. When the row's `rubinv` maps to "M" in column 2 of
   * `DespAgr`, the shared `GenEspF1` filter is cleared; otherwise its combo contents are cleared.
   * The current `aplic` value is then passed when populating the combo.
   */
  void _filter_populate_aplic(SteppedComboBox cboFiltered,int row)
  {
     String rubinv = getColValue("rubinv",row);
     String aplic  = getColValue("aplic",row);

     if (rubinv.length() != 0 &&
      CTabelas.DespAgr.lookup(0, rubinv, 2).equals("M"))
      CTabelas.GenEspF1.clear_filter();
     else
      CTabelas.GenEspF1.clear_combo();

    CTabelas.GenEspF1._populateComboBox(cboFiltered,aplic);
  }


  /**
   * Builds a throwaway table from the `LocalInd` rows. Rows with an empty `n_estab` are skipped,
   * and only the first row for each `n_estab` is kept. The combo is filled from it, with `aplic`
   * as the current value.
   */
  void _populate_n_local(SteppedComboBox cboFiltered,int row)
  {
    String n_local = getColValue("aplic",row);
    CTabela N_local = new CTabela();
    Vector<String> locs = new Vector<String>();

    N_local.dCol = 0;
    N_local.cCol = 0;
    //dados para o filtro

     if (!CBData.LocalInd.dados.isEmpty()) {
     for (int i = 0; i < CBData.LocalInd.dados.size(); i++){
       if (!CBData.LocalInd.getColValue("n_estab", i).equalsIgnoreCase("")&&
           !locs.contains(CBData.LocalInd.getColValue("n_estab", i))){
       N_local.data_table.add((String[])CBData.LocalInd.dados.elementAt(i));
       locs.add(CBData.LocalInd.getColValue("n_estab", i));}
     }} else {
       N_local.data_table = new Vector<String[]>();
     }

    N_local._populateComboBox(cboFiltered,n_local);


  }

    /**
     * Derived state is refreshed only after the base class reports a successful delete; a failed
     * delete returns false untouched.
     */
    boolean on_del_row()
    {
      if (!super.on_del_row())
        return false;
      analisar();
      // Totals are recomputed across all rows, since the deleted row no longer contributes.
      CBData.set_investimento(iva);
      return true;
    }

    boolean on_copy_row()
    {
      if (!super.on_copy_row())
        return false;
      CBData.set_investimento(iva);
      return true;
    }

    void analisar()
    {
      String construcoes = "";
      String electrific = "";
      String barragens = "";
      int c = getColIndex("rubinv");
      for (int i = 0; i < dados.size(); i++) {
        String[] row = (String[])dados.elementAt(i);
        if (row[c].length() > 0) {
          int cod = Integer.parseInt(row[c]);
          if (cod == 95)
            electrific = "1";
          if (cod >= 100 && cod < 120)
            barragens = "1";
          if (cod == 120)
            barragens = "1";
          if (cod >= 130 && cod < 160)
            barragens = "1";
          if (cod >= 250 && cod < 330)
            construcoes = "1";
        }
      }

    }

    /**
     * The base update runs first, so the new value is already in the row when dependent columns
     * are derived from it.
     */
    void on_update(String colname, int nRow, String v, String x)
    {
      super.on_update(colname, nRow, v, x);

      // actualizar rubrica
      if (colname.equals("rubinv_d")) {
        String rubinv = CTabelas.Rubricas2.lookup(1, v, 0);
        // Writes only on a change, so a no-op edit does not re-trigger updates on `rubinv`.
        if (!rubinv.equals(getColValue("rubinv", nRow)))
          setColValue("rubinv", nRow, rubinv);
      }
      // actualizar tipoaplic
      if (colname.equals("aplic_d")) {
        String aplic = CTabelas.GenEsp.lookup(1, v, 0);
        setColValue("aplic", nRow, aplic);
      }

      // Yearly totals are refreshed only for amount or date edits on a row that has a month. The
      // year is the first four characters, e.g. "2021-06" targets `ano2021`, and only if
      // `Estrutura_Financ` has that column.
      if ((colname.equals("elegivel") || (colname.equals("calendario"))|| colname.equals("entidade") || (colname.equals("montante")) || (colname.equals("sem_iva")))
      &&(!getColValue("calendario", nRow).equals(""))) {
           if ( CBData.Estrutura_Financ.getColIndex("ano"+ getColValue("calendario", nRow).substring(0,4)) > -1) {CBData.set_investimento(iva,getColValue("calendario", nRow).substring(0,4));}
      }

      if (colname.equals("sem_iva"))
        refresh_row(nRow);

      if (colname.equals("calendario"))
      {
          DateFormat df = new SimpleDateFormat("yyyy-MM");
          try {
              // An unparseable month leaves `datai` as it was.
              datai = df.parse(getColValue(colname,nRow));
          } catch (ParseException ex){}
      }

      // `escalao` and `taxa_iva` are kept mirrored through the `Iva` table (column 0 ↔ column 1),
      // and each change recomputes `montante`.
      if (colname.equals("escalao")) {
        String taxa_iva = CTabelas.Iva.lookup(0, v, 1);
        setColValue("taxa_iva", nRow, taxa_iva);
        refresh_row(nRow);
      }
      if (colname.equals("taxa_iva")) {
        String escalao = CTabelas.Iva.lookup(1, v, 0);
        setColValue("escalao", nRow, escalao);
        refresh_row(nRow);
      }

      if (colname.equals("unidade_d")) {
        String unidade = CTabelas.UniExp.lookup(1, v, 0);
        setColValue("unidade", nRow, unidade);
      }

      // Renumbering and analysis run after every edit, whatever the column.
      numerar();
      analisar();
    }



  /**
   * Creates the message group on first use so that several tables can add to one list. An empty
   * table yields only "Lista vazia".
   */
  CHValid_Grp validar(CHValid_Grp err_list, String err_text)
  {
    if (err_list == null)
      err_list = new CHValid_Grp(this, err_text);

    if (isEmpty()) {
      err_list.add_msg(new CHValid_Msg("quadro", "Lista vazia"));
      return err_list;
    }

    int col_calend = getColIndex("calendario");
    DateFormat dt = new SimpleDateFormat("yyyy-MM");
    Date initP = null, fimP = null;


    if (CBData.ProjInd.datei != null && CBData.ProjInd.datef != null){
      // Both project bounds are cut to the first day of their month. A project starting 2020-03-15
      // gives 2020-03-01, so a row dated "2020-03" is inside the range.
      initP = new Date(CBData.ProjInd.datei.getYear(), CBData.ProjInd.datei.getMonth(), 1);
      fimP = new Date(CBData.ProjInd.datef.getYear(), CBData.ProjInd.datef.getMonth(), 1);

    }

    int v=getColIndex("elegivel");
    int m=getColIndex("montante");
    // One character per column, 14 in all. R marks columns 0, 1, 3, 4, 5, 9, 11, 12 and 13.
    // Columns 7 and 8 are marked only when VAT is shown.
    StringBuffer mask = new StringBuffer("RR-RRR-");
    if (iva)  mask.append("RR"); else mask.append("--");
    mask.append("R-RRR");

    if ((initP==null)||(fimP==null)){
      err_list.add_msg(new CHValid_Msg("data_proj", "Data de realização de projecto nao definida"));
    }

    for (int i = 0; i < dados.size(); i++) {
      if (!isRowEmpty(i)) {
        String[] row = (String[])dados.elementAt(i);

        TabError[] e=isIncompletAll(i,mask.toString());
        for (int ii = 0; (e!=null)&&(ii < e.length); ii++){
          err_list.add_msg(new CHValid_Msg(e[ii]));
        }
        // The range check needs both project bounds and a `datai` already set by an edit. Each
        // row's own month is then re-parsed, overwriting `datai`.
        if ((initP != null)&&(fimP != null)&&(datai!= null)){
          try {
            datai=dt.parse(getColValue("calendario",i));
           datai = new Date(datai.getYear(), datai.getMonth(), 1);
          if ((datai.before(initP))||(datai.after(fimP))){
              err_list.add_msg(new CHValid_Msg(new TabError(i, col_calend, this),"Linha %L:Data de realização deve estar compreendida entre a data de início e de termo da operação"));
          }
          } catch ( ParseException ex){} // a row without a readable date has no range to check
        }

        double eleg=_lib.to_double(row[v]);
        // Without VAT, `montante` is a copy of `sem_iva`, so eligible is compared with total
        // expense. Values are compared after rounding.
        double inv=_lib.to_double(row[m]);
        if (_lib.round(eleg) > _lib.round(inv)){
              err_list.add_msg(new CHValid_Msg(new TabError(i, v, this),"Linha %L: O Investimento Elegível não pode ser superior ao Investimento Total"));
        }


      }

}

    return err_list;
  }

}
