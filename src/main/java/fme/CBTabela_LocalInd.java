/*
 * Holds the service-location rows shown in JTable_PromLocal on the PlanoDemonstracao page. Each
 * coded field (sector, tipologia, servico, concelho, freguesia, distrito) sits in a column with no
 * header, next to a visible "_d" description column; the handler puts editors only on the visible
 * columns. When a description cell changes, on_update turns it back into its code through the
 * CTabelas lookups and clears the cells that depend on it. It then calls numerar().
 * _filter_populate_freguesias limits the freguesia choices to the row's concelho, and validar
 * reports an empty list or rows that are incomplete.
 */
package fme;

/****************************************
      class CBTabela_LocalInd
*****************************************/
class CBTabela_LocalInd extends CBTabela {

@Override
public String getPagina() { return pag; }
                    Frame_PlanoDemonstracao PAG = null;
                    String pag = "PlanoDemonstracao";

    /**
     * If the page is not registered, the constructor returns before started is set, so cols and
     * handler stay unset for this instance.
     */
    CBTabela_LocalInd() {
        tag = "LocalInd";
        PAG = (Frame_PlanoDemonstracao)fmeFrame.Paginas.getPage(pag);
        if (PAG==null)  return;
        started = true;
        // Definição das colunas da tabela
        cols = new CHTabColModel[13];
        ordCol = 0;
        cols[0] = new CHTabColModel("n_estab", "<html>Nº do<br>Serviço</html>", true, false, true, null);
        cols[1] = new CHTabColModel("sector", null, true, false, false, null);
        cols[2] = new CHTabColModel("sector_d", "Sector", true, true, true, null);
        cols[3] = new CHTabColModel("tipologia", null, true, false, false, null);
        cols[4] = new CHTabColModel("tipologia_d", "Tipologia dos Serviços", true, true, true, null);
        cols[5] = new CHTabColModel("servico", null, true, false, false, null);
        cols[6] = new CHTabColModel("servico_d", "Novo/Melhoramento", true, true, true, null);
        cols[7] = new CHTabColModel("concelho", null, true, false, false, null);
        cols[8] = new CHTabColModel("concelho_d", "Concelho", true, true, true, null);
        cols[9] = new CHTabColModel("freguesia",null, true, false, false, null);
        cols[10]= new CHTabColModel("freguesia_d","Freguesia", 2, true, true, null);
        cols[11] = new CHTabColModel("distrito", null, true, false, false, null);
        cols[12] = new CHTabColModel("distrito_d", "Distrito", true, false, true, null);
        init_dados(5);
        init_handler(PAG.getJTable_PromLocal());

        PAG.getJTable_PromLocal().tab = this;
        PAG.getJTable_PromLocal().setName("LocalInd");
        
        PAG.getJTable_PromLocal().addKeyListener( new TableKeyListener(this));
        handler.width = (PAG.getJScrollPane_PromLocal().getWidth() - 21);
        // Only the even column indexes 0 to 12 get an editor: the n_estab number and the six
        // description columns. The hidden code columns are filled only by on_update.
        handler.set_col_text(0, 0.080, "C");
        handler.set_col_comboS(2, 0.120, null, CTabelas.SectActForm, 1, 80);
        handler.set_col_text(4, 0.330, "C");
        handler.set_col_comboS(6,0.230, null, CTabelas.TipInv, 1, 150);
        handler.set_col_comboS(8,0.200, null, CTabelas.CConcelhos, 1, 150);
        handler.set_col_comboF(10,0.2000, null, CTabelas.Freguesias, 1, 150);
        handler.set_col_text(12, 0.200, null);
    }

    /**
     * Fills a freguesia combo for one row. When the row has no concelho code, the shared
     * FreguesiasF1 list is cleared. Otherwise it is filtered on its column 2 matching that code.
     * The row's current freguesia code is passed so the combo can show it.
     */
    void _filter_populate_freguesias( SteppedComboBox cboFiltered, int row) {
        String freguesia =  getColValue("freguesia",row);
        String concelho = getColValue("concelho",row);
        if (concelho.length() == 0) CTabelas.FreguesiasF1.clear_combo() ;
        else CTabelas.FreguesiasF1.set_filter(2,concelho);

        CTabelas.FreguesiasF1._populateComboBox(cboFiltered, freguesia);
    }

    @Override
    void on_update(String colname, int nRow, String v, String x) {
       // Only sector codes "1" and "2" switch the source of the tipologia combo (column 4). Any
       // other code keeps the previous source. The tipologia is cleared only when the new code
       // differs from the stored one, so this check must run before "sector" is overwritten below.
       if (colname.equals("sector_d")) {
            String sector = CTabelas.SectActForm.lookup(1, v, 0);
            if (sector.equals("1") ) {
                handler.set_col_comboS(4, 0.330, null, CTabelas.TipServico, 1, 200);
                if (!getColValue("sector",nRow).equals(sector))  setColValue("tipologia_d",nRow, "");
            }
            else if (sector.equals("2") ) {
                handler.set_col_comboS(4, 0.330, null, CTabelas.TipServicoF, 1, 200);
                if (!getColValue("sector",nRow).equals(sector))  setColValue("tipologia_d",nRow, "");
            }
            // The new sector code is stored only after the comparisons above, which need the old
            // value.
            setColValue("sector",  nRow, sector);
        }
        if (colname.equals("tipologia_d")) {
            // Stores the code of the chosen tipologia description in the hidden column, using
            // column 1 to column 0 of TipServico.
            String tipologia = CTabelas.TipServico.lookup(1, v, 0);
            setColValue("tipologia",  nRow, tipologia);
        }
       if (colname.equals("concelho_d")){
            String concelho = CTabelas.Concelhos.lookup(1, v, 0);
           // The dependent cells are reset only when the code actually changes. Picking the same
           // concelho again keeps the row's freguesia.
           if (!concelho.equals(getColValue("concelho",nRow))) {

            setColValue("concelho",  nRow, concelho);
            setColValue("freguesia_d", nRow, "");
            setColValue("freguesia", nRow, "");

            String distrito ="", distrito_d="";
            if (concelho.length() > 0) {
                // The distrito code is the first two characters of the concelho code; for example,
                // a concelho "1106" gives distrito "11". An empty concelho leaves both distrito
                // cells empty.
                distrito = concelho.substring(0, 2);
                distrito_d = CTabelas.Distritos.getDesign(distrito);
            }
            setColValue("distrito_d",  nRow, distrito_d);
            setColValue("distrito",  nRow, distrito);
           }

       }

        // A change to the code column goes the other way: Freguesias column 0 is looked up to fill
        // the description.
        if (colname.equals("freguesia")){
          String freguesia_d = CTabelas.Freguesias.lookup(0, v, 1);
          setColValue("freguesia_d", nRow, freguesia_d);
       }

        // The description is resolved through the filtered FreguesiasF1 list, the same source the
        // combo is filled from.
        if (colname.equals("freguesia_d")){
          String freguesia = CTabelas.FreguesiasF1.lookup(1, v, 0);
          setColValue("freguesia",  nRow, freguesia);
       }

        numerar();
    }


    CHValid_Grp validar( CHValid_Grp err_list, String err_text) {
        if (err_list == null) err_list = new CHValid_Grp(this, err_text);
        
        // An empty list returns at once with a single message, and no row checks run.
        if (isEmpty()) {
            err_list.add_msg( new CHValid_Msg("local", "Lista vazia"));
            return err_list;
        }

        // The mask has one character per column, 13 in all. "R" falls on indexes 2, 4, 6, 8, 10
        // and 12, the description columns, so these are the cells isIncompletAll checks for each
        // row.
        String mask= "--R-R-R-R-R-R";
        for(int i=0; i<dados.size(); i++) {
            TabError[] e = isIncompletAll(i, mask);
            for (int ii=0; e!=null && ii<e.length; ii++)
                err_list.add_msg( new CHValid_Msg( e[ii]));
        }
        return err_list;
    }

}
