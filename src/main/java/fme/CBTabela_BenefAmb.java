/*
 * Backs the nine-row environmental-benefits table on the RentabOp4 page. Each row has a fixed
 * benefit label, an indicator and a numeric variation. Most indicators are fixed texts written by
 * initData. Rows 1 and 5 are left for the user. initTable decides which cells are editable from a
 * per-row mask. validar combines per-row completeness checks with cross-checks against two page
 * checkboxes. The clear methods blank cells but never column 0, so the row labels survive.
 */
package fme;

 class CBTabela_BenefAmb extends CBTabela
{
	Frame_RentabOp4 PAG = null;
	
	String pag = "RentabOp4";
	public String getPagina () {return pag; }
	
	CBTabela_BenefAmb()
	{
		tag = "BenefAmb";

		PAG = (Frame_RentabOp4) fmeFrame.Paginas.getPage ( pag );
		if ( PAG == null )  
			return;

		// The table registers itself on the page so page code can reach it.
		PAG.CBData_BenefAmb = this;
		
		started = true;	
		// Column 0 is the key column holding the labels. Column 2 values go through
		// CFLib.VLD_VALOR_0.
		cols = new CHTabColModel[3];
		
		cols[ keyCol=0 ] = new CHTabColModel("benef","Benefícios Ambientais"	,true,true,true,null );

		cols[1] = new CHTabColModel("ind","Indicador"	,true,true,true,null );
		cols[2] = new CHTabColModel("nivel", "Variação<br>(face à situação actual)",true,true,true, CFLib.VLD_VALOR_0  );
		
		// Row positions matter: initData, limpal2, limpal6 and validar all address rows by index
		// 0–8.
		init_dados(9);
		setColValue("benef", 0, "Água - Consumo" );
		setColValue("benef", 1, "Água - Qualidade  " );
		setColValue("benef", 2, "Solos - Qualidade" );
		setColValue("benef", 3, "Solos - Erosão1 " );
		setColValue("benef", 4, "Solos - Erosão2" );
		setColValue("benef", 5, "Solos - Consumo médio de adubos" );
		setColValue("benef", 6, "Eco-eficiência" );
		setColValue("benef", 7, "Biodiversidade1  " );
		setColValue("benef", 8, "Biodiversidade2" );
		initData();
	
		initTable (false,null);
		}


	/**
	 * Writes fixed indicator texts into rows 0, 2, 3, 4, 6, 7 and 8. Rows 1 ("Água - Qualidade")
	 * and 5 (adubos) are not touched, so their user-typed indicators are kept.
	 */
	public void initData()
	{
		//Água consumo
		setColValue("ind" ,0 , "m3/ha" );	
		
		//Água qualidade
		String indicador = getColValue("ind", 1);
		if ( indicador.equals("") ) indicador = "Indicador:";
		setColValue("ind" , 2, "% matéria orgânica no solo" );
		setColValue("ind" ,3 , "Número de mobilizações" );	
		setColValue("ind" ,4 , "Redução da utilização de máquinas pesadas" );
		
		//Eco-eficiência
		setColValue("ind" , 6 , "Unidade poluente/VAB gerado");
		
		//Biodiversidade
		setColValue("ind" , 7 , "Espécie em via de extinção" );	
		setColValue("ind" , 8 , "Espécie não em via de extinção" );

	}


	/**
	 * With rows null, columns 1 and 2 become read-only. Otherwise the indicator column opens only
	 * if row 1 or 5 is flagged, and each flagged row is editable exactly when show is true.
	 * Example: rows[5]=true and show=true make column 1 editable and row 5 editable.
	 */
	public void initTable ( boolean show, boolean [] rows )
	{
		init_handler (new CHTabQuadro(), PAG.getJTable_BenefAmb());
		PAG.getJTable_BenefAmb().tab = this;
		PAG.getJTable_BenefAmb().setName("BenefAmb");
		PAG.getJTable_BenefAmb().addKeyListener( new TableKeyListener(this));
		handler.width = PAG.getJScrollPane_BenefAmb().getWidth()-21;
		
		handler.set_col_text(0,0.35, null);	
		handler.set_col_text(1,0.45, null);
		handler.set_col_text(2,0.235, "C" );
		
		((CHTabQuadro) handler).start_rows();
		
		if ( rows != null )
		{
			// special case of benef ambiental
			if(rows[1] || rows[5]) cols[1].editable = true;
			else cols[1].editable = false;
			
			cols[2].editable = true;
			for ( int i=0; i<rows.length; i++)
				if ( rows[i] )
					((CHTabQuadro) handler).row_editable [ i ] = show;
				else
					((CHTabQuadro) handler).row_editable [ i ] = false;
		}
		else
		{	
			cols[1].editable = false;
			cols[2].editable = false;
		}
		// The label column is locked in every case.
		cols[0].editable = false;
	}

	public void clear ()
	{
		handler.__garbage_stop_editing();
		for ( int i =0; i < dados.size(); i++ )
			clearRow (i);
		
		
		idx_xml = -1;
		handler.j.repaint();
	}
	
	 /**
	  * on_update fires for every column, including column 0, even though column 0 itself is not
	  * blanked.
	  */
	 void clearRow( int i )
	{
		for ( int j = 0; j < cols.length; j++ )
		{
			if (j!=0) ((String[])dados.elementAt(i)) [j] = "";
			on_update (cols[j].col_tag, i, "", "");
		}
	}
	
	 /**
	  * Blanks the indicator and value of row 5, the sixth row, then refreshes the view. limpal2
	  * does the same for row 1.
	  */
	 public void limpal6() 
	 {	
		((String[])dados.elementAt(5)) [1] = "";
		((String[])dados.elementAt(5)) [2] = "";

		handler.fireTableDataChanged();
	}
	 
	 public void limpal2() 
	 {	
		((String[])dados.elementAt(1)) [1] = "";
		((String[])dados.elementAt(1)) [2] = "";

		handler.fireTableDataChanged();
	}

	void on_update( String colname, int nRow, String v, String x ) 
	{
		// Edits to the indicator column call initData, which rewrites the fixed indicator texts.
		if (colname.equals("ind"))
		{
			if (nRow!=1 || nRow!=5)
				initData();
		}
	}

	CHValid_Grp validar( CHValid_Grp err_list, String err_text  )
	{
		if ( err_list == null )
			err_list = new CHValid_Grp( this, err_text  );

		if ( !isEmpty() )// tabela vazia?
			for (int i=0; i<dados.size(); i++)
			{
				// linhasAssinaladas is indexed by row and must hold at least dados.size() entries. The
				// mask has one character per column; "R" in third place applies the check to
				// column 2 for flagged rows.
				boolean [] assinaladas = CBData.BenefAmbiental.linhasAssinaladas("", true);
				String mask = assinaladas[i] ? "--R" : "---";
				
				TabError [] e = isIncompletAll(i, mask);
				for (int ii=0;e!=null && ii<e.length;ii++)
					err_list.add_msg( new CHValid_Msg ( e[ii] ) );
			}
		else err_list.add_msg( new CHValid_Msg ( "benef", "Lista vazia" ) );
		
		boolean withoutUnit = false;
		boolean withoutInd1 = false;
		boolean withoutInd2 = false;
		// Scans all nine rows. withoutUnit becomes true when any row has a value in column 2 but
		// no indicator in column 1. The two other flags depend only on rows 1 and 5.
		for(int	i = 0; i != 9; i++)
		{
			//NUNCA PODE HAVER UM VALOR SEM UNID. POLUENTE
			if((this.getColValue(1, i).length() <= 0) && (this.getColValue(2, i).length() > 0))
				withoutUnit = true;
				
			if(this.getColValue("ind", 1).length() <= 0)
				withoutInd1 = true;
			
			if(this.getColValue("ind", 5).length() <= 0)
				withoutInd2 = true;
		}
		
		// The missing-indicator error is raised only while at least one of the two Sim checkboxes
		// is enabled.
		if(((PAG.getJCheckBox_BeneficioAmbientalSim14().isEnabled() &&
			withoutUnit) ||
			(PAG.getJCheckBox_BeneficioAmbientalSim11().isEnabled() &&
			withoutUnit)))
		{
			 err_list.add_msg( new CHValid_Msg ( "", "Têm de haver indicadores para todos os benefícios ambientais assinalados" ) );
		}
		
		// Row index 1 is shown to the user as "linha 2", and index 5 as "linha 6". Each message
		// depends on its checkbox being disabled.
		if(withoutInd1 && !PAG.getJCheckBox_BeneficioAmbientalSim11().isEnabled())
			err_list.add_msg( new CHValid_Msg ( "", "Insira o indicador na linha 2" ) );
		
		if(withoutInd2 && !PAG.getJCheckBox_BeneficioAmbientalSim14().isEnabled())
			err_list.add_msg( new CHValid_Msg ( "", "Insira o indicador na linha 6" ) );
		
		return err_list;
	}
	

}
