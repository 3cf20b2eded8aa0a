/*
 * Backs the investment table on the QInvAgr page. The constructor finds the page, links itself to
 * the page's JTable, builds the columns and calls init_dados(14). Cell edits arrive through
 * on_update, which keeps code and description columns in step, recomputes the montante column
 * through refresh_row and, when a row's year matches a column of CBData.Estrutura_Financ, calls
 * CBData.set_investimento for that year. The iva flag, set in on_update_colunas, decides whether
 * the VAT columns are shown and whether montante includes VAT. validar walks every non-empty row
 * and gathers errors into a CHValid_Grp.
 */
package fme;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComboBox;

class CBTabela_QInvAgr extends CBTabela
{
    public String getPagina()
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
 int etapa;
    Date datai;
    DateFormat dt = new SimpleDateFormat("yyyy-MM");


    /**
     * If the page is not found the constructor returns before started is set and before the
     * columns or data are built.
     */
    CBTabela_QInvAgr(String pag, String tag, CTabela tab, CTabela tab2, int etapa)
    {
        this.tag = tag;
        this.pag = pag;
        this.tab = tab;
        this.tab2 = tab2;
        this.etapa = etapa;
        PAG = (Frame_QInvAgr) fmeFrame.Paginas.getPage(pag);
        if (PAG == null)
            return;
        // The object is registered on the page and its table before on_update_colunas runs,
        // because that method takes the table and scroll pane from PAG.
        PAG.CBData_QInvAgr = this;
        started = true;
        PAG.getJTable_QInvAgr().tab = this;
        PAG.getJTable_QInvAgr().setName(tag);
        PAG.getJTable_QInvAgr().addKeyListener(new TableKeyListener(this));
        on_update_colunas(iva);
        init_dados(14);
    }


    /**
     * All 15 column models are rebuilt on every call. iva changes the sem_iva header and the
     * visibility argument of taxa_iva and montante.
     */
    void on_update_colunas(boolean iva)
    {
        if(!started)
            return;
        this.iva=iva;

        this.cols = new CHTabColModel[15];
        this.cols[ordCol=0] = new CHTabColModel("n_ordem", "Nº no<br>Dossier", true, false, true, null);
        this.cols[1] = new CHTabColModel("design", "Designação", true, true, true, null);
        this.cols[2] = new CHTabColModel("rubinv", null, true, false, false, null);
        this.cols[3] = new CHTabColModel("rubinv_d", "Rubrica de<br>Investimento", true, true, true, null);
        this.cols[4] = new CHTabColModel("aplic", "N.º do serviço", true, true, true, CFLib.VLD_INT);
        this.cols[5] = new CHTabColModel("sem_iva", iva ? "Investimento<br>sem IVA" : "Investimento<br>Total", true, true, true, CFLib.VLD_VALOR_0);
        this.cols[6] = new CHTabColModel("escalao", "Escalao", true, true, false, null);
        this.cols[7] = new CHTabColModel("taxa_iva", "Taxa<br>IVA", 2, true, iva, null);
        this.cols[8] = new CHTabColModel("montante", "Investimento<br>com IVA elegível", 2, false, iva, CFLib.VLD_VALOR_0);
        this.cols[9] = new CHTabColModel("elegivel", "Investimento<br>Elegível", true, true, true, CFLib.VLD_VALOR_0);
        this.cols[10] = new CHTabColModel("residual", "Valor<br>Residual", true, true, true, CFLib.VLD_VALOR_0);
        this.cols[11] = new CHTabColModel("unidade", null, true, true, false, null);
        this.cols[12] = new CHTabColModel("unidade_d", "Unidade", true, true, true, null);
        this.cols[13] = new CHTabColModel("quantidade", "Quant.", true, true, true, CFLib.VLD_VALOR);
        this.cols[14] = new CHTabColModel("calendario", "Realização<br>(aaaa-mm)", true, true, true, CFLib.VLD_ANO_MES2);


            init_handler(PAG.getJTable_QInvAgr());

        // Column widths are fractions of the scroll pane width minus 21 pixels.
        handler.width=PAG.getJScrollPane_QInvAgr().getWidth()-21;
            handler.set_col_text(0, 0.075, "C");
            handler.set_col_text(1, 0.25, null);
             handler.set_col_comboS(3, 0.28, null, tab, 1, 500);
            handler.set_col_comboF(4, 0.065, "C", CTabelas.N_Local, 1, 100);
            handler.set_col_text(5, 0.15, "R");
            // taxa_iva and montante only get cell editors when iva is true, matching their
            // visibility.
            if (iva) handler.set_col_comboS(7, 0.075, "C", CTabelas.Iva, 1, 0);
            if (iva) handler.set_col_text(8, 0.15, "R");
            handler.set_col_text(9, 0.15, "R");
            handler.set_col_text(10, 0.15, "R");
            handler.set_col_check(11, 0.07);
            handler.set_col_comboS(12, 0.14, null, CTabelas.UniExp, 1, 120);
            handler.set_col_text(13, 0.12, "R");
            handler.set_col_text(14, 0.1, "C");


        // Existing rows are recomputed only once CBData.QInvAgr is set.
        if(CBData.QInvAgr==null) return;

        for(int i=0;i<dados.size();i++)
            refresh_row(i);
    }

    /**
     * Without iva, montante is a copy of sem_iva. With iva it is empty when escalao is empty;
     * otherwise it is sem_iva*(1+taxa/100*(1-rata)). For example, 1000 at taxa 23 under regime_iva
     * "2" with pro_rata 40 gives 1000*(1+0.23*0.6)=1138.
     */
    void refresh_row(int nRow)
	{
            String montante=getColValue("sem_iva", nRow);
            if(iva){

                String escalao=getColValue("escalao", nRow);
                if(escalao.length()==0) montante="";
                else if(montante.length()!=0){

                String taxa_iva = CTabelas.Iva.lookup(0, escalao, 1);

                // parseDouble throws NumberFormatException if sem_iva holds non-numeric text.
                double valor=Double.parseDouble(montante);
                double taxa=0;
		if (_lib.is_value(taxa_iva, ' ', ' '))
			taxa = _lib.to_double(taxa_iva);

                    double rata = 0;
                    // The pro-rata share only reduces the VAT when regime_iva is "2"; any other
                    // regime adds the full rate.
                    if (CBData.RegimeIva.getByName("regime_iva").v.equals("2"))
                        rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble() / 100.0;

                    montante=_lib.to_number(valor*(1+(taxa/100.0)*(1-rata)));
                        }
                }
            setColValue("montante", nRow, montante);
	}

	/**
	 * A rubinv whose column 2 in DespAgr is "M" clears the filter of GenEspF1; any other or empty
	 * rubinv clears its combo. The combo is then filled with the row's aplic value preselected.
	 */
	void _filter_populate_aplic(SteppedComboBox cboFiltered, int row)
    {
	String rubinv = getColValue("rubinv", row);
	String aplic = getColValue("aplic", row);
	if ((rubinv.length() != 0) && CTabelas.DespAgr.lookup(0, rubinv, 2).equals("M"))
		CTabelas.GenEspF1.clear_filter();
	else
		CTabelas.GenEspF1.clear_combo();

	CTabelas.GenEspF1._populateComboBox(cboFiltered, aplic);

    }

	/**
	 * Fills the combo from a temporary table of LocalInd rows, one per distinct non-empty n_estab,
	 * keeping the first row for each. For n_estab values "1", "", "1", "2", rows 0 and 3 are used.
	 */
	void _populate_n_local(SteppedComboBox cboFiltered, int row)
    {
	String n_local = getColValue("aplic", row);
	CTabela N_local = new CTabela();
	Vector<String> locs = new Vector<String>();
	N_local.dCol = 0;
	N_local.cCol = 0;
	if(!CBData.LocalInd.dados.isEmpty()){
	for (int i = 0; i < CBData.LocalInd.dados.size(); i++)
	{
		if (!CBData.LocalInd.getColValue("n_estab",i).equalsIgnoreCase("") && !locs.contains(CBData.LocalInd.getColValue("n_estab",i)))
		{
		    N_local.data_table.add((String[]) CBData.LocalInd.dados.elementAt(i));
		    locs.add(CBData.LocalInd.getColValue("n_estab",i));
		}
	    }
	}
	else N_local.data_table=new Vector<String[]>();
        N_local._populateComboBox(cboFiltered, n_local);
    }

    /**
     * Analysis and investment totals are recomputed only when the superclass actually deleted a
     * row.
     */
    boolean on_del_row()
    {
        if (!super.on_del_row())
            return false;
            analisar();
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

/**
 * Codes 95 set electrific, codes 100–159 except 120–129 and also code 120 set barragens, and codes
 * 250–329 set construcoes. The flags are locals of this method. parseInt throws on a non-numeric
 * rubinv.
 */
void analisar()
{
    String construcoes = "", electrific = "", barragens = "";

	int c = getColIndex("rubinv");

	for (int i = 0; i < dados.size(); i++)
	{
	    String[] row = (String[]) dados.elementAt(i);

	    if (row[c].length() > 0)
	    {
		    int cod = Integer.parseInt(row[c]);
		    if (cod  == 95)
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


    void on_update(String colname,int nRow,String v, String x)
    {
        // The superclass stores the value first, so the lookups below read the updated row.
        super.on_update(colname, nRow, v, x);
		System.out.println("colname: "+colname+" v: "+v);
        if ( colname.equals("rubinv_d"))
        {
		// The rubinv code is found from the chosen description through Rubricas1 (column 1 to
		// column 0) and is written only when it differs.
		String rubinv = CTabelas.Rubricas1.lookup(1, v, 0);
		if (!rubinv.equals(getColValue("rubinv", nRow)))
		{
			setColValue("rubinv", nRow, rubinv);
		}
        }

        if ( colname.equals("aplic_d"))
        {
		String aplic = CTabelas.GenEsp.lookup(1, v, 0);
		setColValue("aplic", nRow, aplic);
        }
        if ( colname.equals("sem_iva"))
        {
		refresh_row(nRow);
        }
        // The year is the first four characters of calendario; a value "YYYY-MM" needs a column
        // "anoYYYY" in Estrutura_Financ before totals for that year are updated.
        if ( (colname.equals("elegivel") || colname.equals("calendario") || colname.equals("entidade") || colname.equals("montante") || colname.equals("sem_iva")) && !getColValue("calendario", nRow).equals("") && CBData.Estrutura_Financ.getColIndex("ano" + getColValue("calendario", nRow).substring(0, 4)) > -1)
            CBData.set_investimento(iva, getColValue("calendario", nRow).substring(0, 4));
        // escalao and taxa_iva are kept in step through the Iva table (column 0 to column 1 and
        // back), and each change recomputes montante.
        if ( colname.equals("escalao"))
        {
		String taxa_iva = CTabelas.Iva.lookup(0, v, 1);
		setColValue("taxa_iva", nRow, taxa_iva);
            refresh_row(nRow);

        }
        if ( colname.equals("taxa_iva"))
        {
		String escalao = CTabelas.Iva.lookup(1, v, 0);
		setColValue("escalao", nRow, escalao);
            refresh_row(nRow);
        }

        if ( colname.equals("unidade_d"))
        {
		String unidade = CTabelas.UniExp.lookup(1, v, 0);
		setColValue("unidade", nRow, unidade);
        }

        // datai keeps its previous value when the text does not parse. validar only checks dates
        // while datai is non-null.
        if ( colname.equals("calendario"))
        {
            DateFormat df = new SimpleDateFormat("yyyy-MM");
            try
            {
                datai = df.parse(getColValue(colname, nRow));
            }
            catch (ParseException e)
            {
            }
        }

	// Every edit ends by renumbering the rows and rerunning the analysis.
	numerar();
	analisar();
    }

/**
 * Creates the error group when none is passed. An empty table yields a single "Lista vazia"
 * message.
 */
CHValid_Grp validar(CHValid_Grp err_list, String err_text)
{
    if(err_list==null) err_list=new CHValid_Grp(this, err_text);

    if (!isEmpty())
    {
        int dat = getColIndex("calendario");

        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM");
        Date initP = null;
        Date fimP = null;

        // Project start and end are cut to the first day of their months so that comparisons work
        // per month.
        if (CBData.ProjInd.datei != null && CBData.ProjInd.datef != null)
        {
            initP = new Date(CBData.ProjInd.datei.getYear(), CBData.ProjInd.datei.getMonth(), 1);
            fimP = new Date(CBData.ProjInd.datef.getYear(), CBData.ProjInd.datef.getMonth(), 1);
        }

        int v = getColIndex("elegivel");
        int m2 = getColIndex("montante");

        // The mask has one character per column, 15 in all. Positions 7 and 8 (taxa_iva, montante)
        // are "RR" only with iva. isIncompletAll checks the columns marked R.
        StringBuffer mask=new StringBuffer("RR-RRR-");
        if(iva) mask.append("RR"); else mask.append("--");
        mask.append("RR-RRR");


	// six holds the millisecond offset of month 6 of year 70 from the epoch, about six months,
	// used as a tolerance before the start.
	Date six = new Date(70, 6, 1);
        if (initP == null || fimP == null)
            err_list.add_msg(new CHValid_Msg("data_proj","Data de realização de projecto nao definida"));
	for (int i = 0; i < dados.size(); i++)
	{ if(isRowEmpty(i)) continue;

	    String[] row = (String[]) dados.elementAt(i);
            //Erros por coluna na mascara
            TabError[] e = isIncompletAll(i, mask.toString());
            for (int ii=0;e!=null && ii<e.length;ii++)
            {
                err_list.add_msg(new CHValid_Msg(e[ii]));
            }
            //Fim erros por coluna na mascara
	    if (initP != null && fimP != null && datai != null)
	    {
		try
		{
		    // Each row's date is parsed again and cut to its month. A date outside the project
		    // months is an error, except for rubinv 17 or 18, which may fall up to about six
		    // months before the start.
		    datai = dt.parse(getColValue("calendario", i));
		datai = new Date(datai.getYear(), datai.getMonth(), 1);
		if (datai.before(initP) || datai.after(fimP))
		{
			if (row[2].equals("17") || row[2].equals("18"))
		{
			if (datai.getTime() < initP.getTime() - six.getTime())
			    err_list.add_msg(new CHValid_Msg(new TabError(i, dat, this),"Linha %L: Data tem de estar compreendida até 6 meses antes da data de ínicio"));
		    }
		    else
			    err_list.add_msg(new CHValid_Msg(new TabError(i, dat, this),"Linha %L: Data de realização deve estar compreendida entre a data de início e de termo da operação"));
		}
		}
		catch (ParseException e1)
		{
		    // a row without a readable date has no range to check
		}
	    }

	    // Elegible must not exceed montante after rounding; without iva montante equals sem_iva.
	    double eleg = _lib.to_double(row[v]);
            double inv = _lib.to_double(row[m2]);

            if (_lib.round(eleg) > _lib.round(inv))
            err_list.add_msg(new CHValid_Msg(new TabError(i, v, this),"Linha %L:O Investimento Elegível não pode ser superior ao Investimento Total"));

	}
    }
    else
	err_list.add_msg(new CHValid_Msg("quadro","Lista vazia"));
        return err_list;
    }
}
