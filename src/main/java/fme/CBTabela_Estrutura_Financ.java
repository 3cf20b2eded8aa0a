/*
 * Keeps the financing structure grid: seven fixed rubric rows against one column per year, plus a
 * Total column and a percentage column. Both constructors fill in the labels and lock rows 1, 5
 * and 6, whose values are computed. Each edit to a year or total cell recomputes the row total,
 * the derived rows of that column and the row 6 total, then each row's percentage of row 6.
 * validar only checks that financing total equals investment total for each year.
 */
package fme;

class CBTabela_Estrutura_Financ extends CBTabela {
	public String getPagina() { return "Estrutura_Financ"; }
	Frame_Estrutura_Financ PAG = null;
	/**
	 * init reduces the row count to 7 - init and moves calculaValorColuna's total row from 5 to 4;
	 * ano0 is the first year and nranos the number of year columns.
	 */
	int init = 0, ano0 = 0, nranos = 0;

	CBTabela_Estrutura_Financ() {
		PAG = (Frame_Estrutura_Financ) fmeFrame.Paginas.getPage("Estrutura_Financ");
		if(PAG == null)
		    return;
		initialize();
	}
	/**
	 * This form uses the given frame instead of looking up the page, and sets force_xml.
	 */
	CBTabela_Estrutura_Financ(Frame_Estrutura_Financ f) {
		PAG = f;
		force_xml = true;
		initialize();
	}
	void initialize () {
		tag = "Estrutura_Financ";
		started = true;
		// The column layout is rubricas at 0, years at 1 to nranos, then total and perc, so nranos
		// 3 gives six columns.
		this.cols = new CHTabColModel[3 + nranos];
		// "rubricas"
		cols[keyCol=0] = new CHTabColModel("rubricas", "Rubricas", 3, false, true, null);
		for (int i = 1, j = 0; i <= nranos; i++, j++)
			cols[i] = new CHTabColModel("ano" + (ano0 + j), "" + (ano0 + j), 3, true, true, CFLib.VLD_VALOR_S);
		// "total"
		cols[1 + nranos] = new CHTabColModel("total", "Total", 3, false, true, CFLib.VLD_VALOR_S);
		// "perc"
		cols[2 + nranos] = new CHTabColModel("perc", "%", 3, false, true, null);
		init_dados(7 - init); // Número de linhas da tabela
		init_handler(new CHTabQuadro(), PAG.getJTable_Indicadores4());
		PAG.getJTable_Indicadores4().tab = this;
		PAG.getJTable_Indicadores4().addKeyListener(new TableKeyListener(this));

		handler.width = PAG.getJScrollPane_Indicadores4().getWidth() - 2;
		handler.set_col_text(0, 0.40, null);
		for (int i = 1; i <= nranos; i++)
			handler.set_col_text(i, 0.15, "C");
		handler.set_col_text(1 + nranos, 0.15, "C");
		handler.set_col_text(2 + nranos, 0.10, "C");

		// Definição da estrutura de financiamento.
		setColValue("rubricas", 0, "Capitais Próprios");
		setColValue("rubricas", 1, "Capitais Alheios");
		setColValue("rubricas", 2, "\u00a0\u00a0\u00a0\u00a0Dívidas a Instituições de Crédito");
		setColValue("rubricas", 3, "\u00a0\u00a0\u00a0\u00a0Outros");
		setColValue("rubricas", 4, "Incentivo Não Reembolsável (INR)");
		setColValue("rubricas", 5, "FINANCIAMENTO TOTAL");
		setColValue("rubricas", 6, "INVESTIMENTO TOTAL");
		((CHTabQuadro)handler).start_rows();
		((CHTabQuadro)handler).row_editable[1] = false;
		((CHTabQuadro)handler).row_editable[5] = false;
		((CHTabQuadro)handler).row_editable[6] = false;
}

	void on_update(String tag, int row, String v, String x) {
		// "perc" is only derived: recomputing on it would make calculaPercentagens, which blanks
		// and rewrites it, start itself again.
		if (!tag.equals("rubricas") && !tag.equals("perc"))
			if (nranos != 0) {		
				if(!tag.equals("perc") && !tag.equals("total"))
					calculaValorLinha(row);
				calculaValorColuna(tag);
				// Rows 2 and 3 feed row 1's year cells, so row 1's total is refreshed too; row 6
				// is refreshed on every edit because the percentages divide by it.
				if(row == 2 || row == 3)
					calculaValorLinha(1);
				calculaValorLinha(6);
				calculaPercentagens();
			}
		if(tag.startsWith("ano")){
			// Sets the two Doc1 items to "1" while rows 2 or 3 hold any value, and to "0"
			// otherwise.
			CBData.Doc1.getByName("doc_2031").setStringValue(!isRowEmpty(2) ? "1" : "0");
			CBData.Doc1.getByName("doc_2033").setStringValue(!isRowEmpty(3) ? "1" : "0");
		}
	}
	
	public void clear() {
		handler.__garbage_stop_editing();
		for (int i = 0; i < dados.size(); i++)
			clearRow(i);
		idx_xml = -1;
		handler.j.repaint();
	}

	void clearRow(int i) {
		// Starts at column 1 so the rubric labels stay, and calls on_update for each blanked cell
		// so the totals and percentages follow.
		for (int j = 1; j < cols.length; j++) {
			((String[]) dados.elementAt(i))[j] = "";
			on_update(cols[j].col_tag, i, "", "");
		}
	}
	
	void calculaValorColuna(String colName){
		double capitaisAlheios = 0;
		double financiamentoTotal = 0;
		// Row 1 is row 2 plus row 3, and the financing total adds row 0 and, when init is 0, row
		// 4. For example, 100, 50, 25 and 25 in rows 0, 2, 3 and 4 give 75 in row 1 and 200 in row
		// 5, with each operand first rounded to two decimals.
		capitaisAlheios = _lib.round(_lib.to_double(getColValue(colName, 2)),2) + _lib.round(_lib.to_double(getColValue(colName, 3)),2);
		if (init == 0)
			financiamentoTotal = _lib.round(_lib.to_double(getColValue(colName, 0)),2) + capitaisAlheios+ _lib.round(_lib.to_double(getColValue(colName, 4)),2);
		else
			financiamentoTotal = _lib.round(_lib.to_double(getColValue(colName, 0)),2) + capitaisAlheios;
		setColValue(colName, 1, _lib.to_string(capitaisAlheios));
		if (init == 0)
			setColValue(colName, 5, _lib.to_string(financiamentoTotal));
		else
			setColValue(colName, 4, _lib.to_string(financiamentoTotal));
		handler.j.repaint();
	}
	
	void calculaValorLinha(int row){
		double total = 0;
		// i only bounds the loop to the year columns while j names them, so with ano0 2024 and
		// nranos 2 the total is ano2024 plus ano2025.
		for (int i = getColIndex("ano" + ano0), j = 0; i < getColIndex("total"); i++, j++)
			total += _lib.round(_lib.to_double(getColValue("ano" + (ano0 + j), row)),2);
		setColValue("total", row, _lib.to_string(total));
		handler.j.repaint();
	}
	
	void calculaPercentagens(){
		// Every percentage is blanked first, so rows that fall to zero lose their old value.
		setColValue("perc", 0, "");
		setColValue("perc", 1, "");
		setColValue("perc", 2, "");
		setColValue("perc", 3, "");
		setColValue("perc", 4, "");
		setColValue("perc", 5, "");
		setColValue("perc", 6, "");

		double percentagem = 0;
		int selrow = 6;
		// Row 6 (investment total) is the base and gets no percentage itself; with row 0 at 50 and
		// row 6 at 200, row 0 shows 25. The cell stays blank when row 6 is zero or the result is
		// not positive.
		for (int i = 0; i < dados.size() - 1; i++)
			if (_lib.to_double(getColValue("total", selrow)) != 0.0) {
				percentagem = _lib.round(_lib.to_double(getColValue("total", i)),2) * 100/ _lib.round(_lib.to_double(getColValue("total", selrow)),2);
				if (percentagem > 0) {
					setColValue("perc", i, _lib.to_string(percentagem));
				}
			}
		handler.j.repaint();
	}
	
	public void verificaInvTotalFinTotal(CHValid_Grp err_list){
		for(int i=ano0; i != ano0+nranos; i++){
			String ano = "ano"+i;
			double fin_total_ano = _lib.to_double(getColValue("ano"+i, 5));  // QUADRO FINANCIAMENTO TOTAL
			double inv_total_ano = _lib.to_double(getColValue("ano"+i, 6));  // QUADRO INVESTIMENTO TOTAL
			// The year totals are compared as exact doubles, and the message is tagged with that
			// year's column.
			if (fin_total_ano != inv_total_ano)
				err_list.add_msg(new CHValid_Msg(ano, "O Investimento Total deverá ser igual ao Financiamento Total"));
		}
	}
	
	CHValid_Grp validar(CHValid_Grp err_list){return validar(err_list, "");}
	/**
	 * nt is added to the group title only when a new group is created here.
	 */
	CHValid_Grp validar(CHValid_Grp err_list, String nt){
		if(err_list==null)err_list = new CHValid_Grp(this,"Estrutura de Financiamento (Recursos Financeiros)"+nt);
		verificaInvTotalFinTotal(err_list);
		return err_list;
	}
}
