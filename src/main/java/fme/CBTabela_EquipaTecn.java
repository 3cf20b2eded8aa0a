/*
 * Keeps the technical team grid of the Parceria page, with one row per technician: name, NIF,
 * qualification level, a C.V. check, three Vínculo checks, a prior-functions check and optional
 * per-year ETI columns. The constructor binds the grid to the page's table and builds its columns,
 * header groups and widths in init(). Edits go through on_update, which fills the qualification
 * code from the combo text, keeps the Vínculo checks exclusive and caps year values at 1.00 before
 * calling the base class. validar walks every row and applies a per-row mask, the Vínculo rule and
 * the ETI rule.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;

//EQUIPA TECNICA DA OPERACAO
class CBTabela_EquipaTecn extends CBTabela {
	public String getPagina() { return "Parceria"; }
	Frame_Parceria PAG = null;
	/**
	 * ano is the first year shown and nranos the number of year columns; with nranos at 0 the
	 * table has just the ten fixed columns.
	 */
	int ano = 0, nranos = 0;

	/**
	 * If the Parceria page is not registered, the constructor stops before init(), so started
	 * stays false and no columns are built.
	 */
	CBTabela_EquipaTecn() {
		tag = "EquipaTecn";
		PAG = (Frame_Parceria) fmeFrame.Paginas.getPage("Parceria");
		if (PAG == null)
			return;
		started = true;
		init();
	}

	public void init() {
		// The ten fixed columns come first, so year columns start at model index 10; validar
		// relies on that boundary.
		this.cols = new CHTabColModel[10 + nranos];
		// "design"
		cols[0] = new CHTabColModel("design", "<html>Nome <br>do <br>Técnico", 3, true, true, null);
		// "nif"
		cols[1] = new CHTabColModel("nif", "NIF", 3, true, true, CFLib.VLD_NIF);
		// "habilitacoes"
		cols[2] = new CHTabColModel("habilitacoes", "", 3, true, false, null);
		// "Nível de Habilitações"
		cols[3] = new CHTabColModel("habilitacoes_d", "Nível de Habilitações", 3, true, true, null);
		// "C.V."
		cols[4] = new CHTabColModel("doc", "C.V.", 3, false, true, null);
		cols[4].is_check = true;
		// "Doc"
		cols[5] = new CHTabColModel("doc_dir", "Doc", 3,	true, false, null);
		// "vinculoA"
		cols[6] = new CHTabColModel("vinculoA", "Vínculo A", 3, true, true, null);
		cols[6].is_check = true;
		// "vinculoB"
		cols[7] = new CHTabColModel("vinculoB", "Vínculo B", 3, true, true, null);
		cols[7].is_check = true;
		// "vinculoC"
		cols[8] = new CHTabColModel("vinculoC", "Vínculo C", 3, true, true, null);
		cols[8].is_check = true;
		// "desenpanhava_func"
		cols[9] = new CHTabColModel("desenpanhava_func", "Já desempenhava funções na Entidade?", 3, true, true, null);
		cols[9].is_check = true;

		int col_ano0 = 10;
		for (int i = 0; i < nranos; i++) {
			// Each year column is tagged "ano" plus the year, so ano 2024 with nranos 2 gives
			// ano2024 and ano2025; on_update finds these by their prefix.
			cols[col_ano0 + i] = new CHTabColModel("ano" + (ano + i), "" + (ano + i), 3, true, true, CFLib.VLD_VALOR_0);
			ui.add_col(8 + i, 2, 1, 2, ano + "");
		}
		init_dados(10);
		init_handler(PAG.getJTable_EquipaTecn());
		PAG.getJTable_EquipaTecn().tab = this;
		PAG.getJTable_EquipaTecn().addKeyListener(new TableKeyListener(this));
		ui = new GroupableTableHeaderUI();
		// Header positions run 0 to 7 plus the years, so they do not match model column indexes:
		// "Vínculo (*)" sits over positions 4 to 6, while the Vínculo columns are model columns 6
		// to 8.
		ui.setH(4, PAG.getJTable_EquipaTecn());
		ui.add_col(0, 0, 1, 4, "Nome");
		ui.add_col(1, 0, 1, 4, "NIF");
		ui.add_col(2, 0, 1, 4, "Nível de Habilitações");
		ui.add_col(3, 0, 1, 4, "C.V.");
		ui.add_col(4, 0, 3, 2, "Vínculo (*)");
		ui.add_col(4, 2, 1, 2, "Vínculo A");
		ui.add_col(5, 2, 1, 2, "Vínculo B");
		ui.add_col(6, 2, 1, 2, "Vínculo C");
		ui.add_col(7, 0, 1, 4,"<html>Já desempenhava<br>funções na Entidade?</html>");
		if(nranos!=0) ui.add_col(8, 0, nranos, 2, "Tempo (ETI)");
		int i = 0;
		int pos_ano0 = 8;
		// ano advances once per year column, then goes back to the first year, so init() can run
		// again with the same years.
		for (i = 0; i < nranos; i++) {
			ui.add_col(pos_ano0 + i, 2, 1, 2, ano + "");
			ano++;
		}
		ano -= nranos;

		PAG.getJTable_EquipaTecn().getTableHeader().setUI(ui);
		handler.width = PAG.getJScrollPane_EquipaTecn().getWidth() - 2;
		handler.set_col_text(0, 0.25, "R");
		handler.set_col_text(1, 0.12, "R");
		// The qualification combo edits model column 3 with text from column 1 of
		// CTabelas.HabLiterarias, and on_update maps that text back to the code column.
		handler.set_col_comboS(3, 0.4, null, CTabelas.HabLiterarias, 1, 250);
		handler.set_col_check(6, 0.10);
		handler.set_col_check(7, 0.10);
		handler.set_col_check(8, 0.10);
		handler.set_col_check(9, 0.20);
	}

	void on_update(String tag, int row, String v, String x) {
		if (tag.equals("desempanhava_func")) {
			System.out.println(v);
		}

		if (tag.equals("habilitacoes_d")) {
			// Looks up the chosen text v in column 1 of HabLiterarias and stores the matching
			// column 0 value in "habilitacoes".
			String habilitacoes = CTabelas.HabLiterarias.lookup(1, v, 0);
			setColValue("habilitacoes", row, habilitacoes);
		}
		// Ticking one Vínculo sets the other two on that row to "0". Unticking changes nothing,
		// because auxDesactivateCheck only acts when the column is "1".
		if (tag.equals("vinculoA")) {
			auxDesactivateCheck(row, "vinculoA", "vinculoB", "vinculoC");
		}
		if (tag.equals("vinculoB")) {
			auxDesactivateCheck(row, tag, "vinculoA", "vinculoC");
		}
		if (tag.equals("vinculoC")) {
			auxDesactivateCheck(row, tag, "vinculoA", "vinculoB");
		}
		if (tag.startsWith("ano")) {
			// A year value above 1.0 brings up the error and blanks the cell, so 1.5 is cleared
			// while exactly 1.0 is kept.
			if (_lib.to_double(getColValue(tag, row)) > 1.0) {
				JOptionPane.showMessageDialog(null, "Valor inválido ("+ _lib.to_double(getColValue(tag, row))+ ").\n"
						+ "O valor máximo permitido é 1,00!","Erro", JOptionPane.ERROR_MESSAGE);
				setColValue(tag, row, "");
			}
		}
		// The base handling runs after the local adjustments to the row.
		super.on_update(tag, row, v, x);
	}

	/**
	 * Resets col2 and col3 to "0" only when colToSearch is "1", then repaints so the cleared boxes
	 * show at once.
	 */
	private void auxDesactivateCheck(int linha, String colToSearch, String col2,String col3) {
		if (getColValue(colToSearch, linha).equals("1")) {
			setColValue(col2, linha, "0");
			setColValue(col3, linha, "0");
			handler.j.repaint();
		}
	}

	/**
	 * Fills the combo from CBData.Entidades, keeping the first row for each non-blank nEntidade
	 * and skipping later repeats; with no entities the list is empty. The current row's nEntidade
	 * value is passed to _populateComboBox along with the list.
	 */
	void _populate_n_entidade(SteppedComboBox cboFiltered, int row) {
		String n_entidade = getColValue("nEntidade", row);
		// Insere a lista de todas as entidades da tabela entidades que contem valor no campo
		CTabela N_Entidade = new CTabela();
		Vector<String> locs = new Vector<String>();
		N_Entidade.dCol = 0;
		N_Entidade.cCol = 0;
		if (!CBData.Entidades.dados.isEmpty()) {
			for (int i = 0; i < CBData.Entidades.dados.size(); i++)
				if (!CBData.Entidades.getColValue("nEntidade", i).equalsIgnoreCase(""))
					if (!locs.contains(CBData.Entidades.getColValue("nEntidade",	i))) {
						N_Entidade.data_table.add((String[]) CBData.Entidades.dados.elementAt(i));
						locs.add(CBData.Entidades.getColValue("nEntidade", i));
					}
		} else
			N_Entidade.data_table = new Vector<String[]>();
		N_Entidade._populateComboBox(cboFiltered, n_entidade);
	}

	/**
	 * Reuses err_list when one is given, otherwise opens a group titled for this table, and
	 * returns it with any messages added.
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {
		TabError e[] = null;
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Equipa Técnica da Operação");

		if (!isEmpty()) { // Validar toda a tabela dados
			boolean etiEmpty = true;

			String[] row;
			String mask;
			for (int i = 0; i < dados.size(); i++) {
				// Rows whose name contains "A admitir -" get a mask with two R positions instead
				// of four, dropping positions 1 and 4, which are NIF and C.V. in column order.
				mask = getMask(i);
				etiEmpty = true;
				e = isIncompletAll(i, mask);
				for (int ii = 0; e != null && ii < e.length; ii++)
					err_list.add_msg(new CHValid_Msg(e[ii]));
				boolean rowEmpty = true;
				row = (String[])dados.get(i);

				// A row has no Vínculo when each of the three is blank or "0". The message is
				// added only if some cell in the row has text.
				if ((getColValue("vinculoA", i).isEmpty() || getColValue("vinculoA",i).equals("0"))
						&& (getColValue("vinculoB", i).isEmpty() || getColValue("vinculoB",i).equals("0"))
						&& (getColValue("vinculoC", i).isEmpty()|| getColValue("vinculoC",i).equals("0"))) {
					for (int k = 0; k != row.length; k++)
						if (row[k].length() > 0)
							rowEmpty = false;
					if (!rowEmpty)
						err_list.add_msg(new CHValid_Msg("","Escolha um Vínculo"));
				}

				// Columns from 10 on are the year columns. The ETI message fires only when there
				// are some and every one of them is blank on a non-empty row.
				for (int l = 10; l != row.length; l++)
					if (row[l].length() > 0)
						etiEmpty = false;

				if ((!isRowEmpty(i)) && etiEmpty && row.length > 10)
					err_list.add_msg(new CHValid_Msg("","Preencha todos os anos da ETI na Linha: " + (i + 1)));
			}
			System.out.println("F4");
		} else
			err_list.add_msg(new CHValid_Msg("nEntidade", "Lista vazia"));
		System.out.println("F5");
		return err_list;
	}

	private String getMask(int nRow) {
		if (getColValue("design", nRow).contains("A admitir -"))
			return "R--R-----";
		else
			return "RR-RR----";
	}

}
