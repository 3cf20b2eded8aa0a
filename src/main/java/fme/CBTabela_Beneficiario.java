/*
 * Backs the five-row Beneficiario table. Each row has a service number, a description, a
 * classification, an identification, a location chain (NUTS II, NUTS III, district, municipality,
 * parish) and an active-beneficiary count. Most coded fields come as a pair: a hidden code column
 * next to a visible description column. on_update keeps the two in step and cascades a
 * municipality change into district and parish. The service-number combo is filled from the
 * n_estab values of CBData.LocalInd. validar2 checks the reverse link, that every such n_estab is
 * used in some row.
 */
package fme;

import java.util.Vector;

 class CBTabela_Beneficiario extends CBTabela 
{
	Frame_Beneficiario PAG = null;
	
	String pag = "Beneficiario";
	
	public String getPagina () { return pag;}
	
	CBTabela_Beneficiario() 
	{
		tag = "Beneficiario";
		
		PAG = ( Frame_Beneficiario ) fmeFrame.Paginas.getPage ( pag );
		
		if ( PAG == null )  
			return;
		
		// The table registers itself on the page so page code can reach it.
		PAG.CBData_Benef = this;
		
		started = true;	
		// Columns with a null header and false flags (class, nut2, nut3, distrito, concelho,
		// freguesia) hold codes. The _d column after each holds the matching description.
		cols = new CHTabColModel[16];
		cols[0] = new CHTabColModel("n_local"	,"<html>N.º do<br>Serviço</html>", 	true,true,true, null);		
		cols[1] = new CHTabColModel("descr" 	,"Descrição"  				,true,true,true, null);
		cols[2] = new CHTabColModel("class" 	,null  			               	,true,false,false, null );
		cols[3] = new CHTabColModel("class_d" 	,"Classificação"            ,true,true,true, null );
		cols[4] = new CHTabColModel("descr2" 	,"Identificação"	        ,true,true,true, null );
		cols[5] = new CHTabColModel("nut2" 		,null                       ,true,false,false, null );
		cols[6] = new CHTabColModel("nut2_d" 	,"NUTS II"			        ,true,true,true, null );
		cols[7] = new CHTabColModel("nut3" 		,null         ,true,false,false, null );
		cols[8] = new CHTabColModel("nut3_d" 	,"NUTS III"          ,true,true,true, null );
		cols[9] = new CHTabColModel("distrito" 	,null        ,true,false,false, null );
		cols[10] = new CHTabColModel("distrito_d","Distrito"	      ,true,true,true, null );
		cols[11] = new CHTabColModel("concelho" 		,null     ,true,false,false, null );
		cols[12] = new CHTabColModel("concelho_d" 	,"Concelho",true,true,true, null );
		cols[13] = new CHTabColModel("freguesia" 	,null    ,true,false,false, null );
		cols[14] = new CHTabColModel("freguesia_d" ,"Freguesia"	,3,true,true, null );
		cols[15] = new CHTabColModel("nActivos" ,"<b>Nº de Activos Beneficiários</b>"	,true,true,true, CFLib.VLD_NUM );

		// add_col indexes count visible columns only. There are ten of them, so add_col index 9 is
		// nActivos, which is cols[15], and index 8 is freguesia_d, which is cols[14].
		ui = new GroupableTableHeaderUI();
		ui.setH( 5,  PAG.getJTable_Beneficiario() );
		ui.add_col( 0, 0, 2, 2, "<html><b>Serviços de Apoio<br>às Empresas</b></html>" );
		ui.add_col( 0, 2, 1, 3, "<html>Nº do Serviço</html>" );
		ui.add_col( 1, 2, 1, 3, "Descrição" );
		ui.add_col( 2, 0, 7, 2, "<html><b>Organização do sector dos activos beneficiários</b></html>" );
		ui.add_col( 2, 2, 1, 3, "Classificação" );
		ui.add_col( 3, 2, 1, 3, "Identificação" );
		ui.add_col( 4, 2, 5, 1, "Localização" );
		ui.add_col( 4, 3, 1, 2, "NUTS II" );
		ui.add_col( 5, 3, 1, 2, "NUTS III" );
		ui.add_col( 6, 3, 1, 2, "Distrito" );
		ui.add_col( 7, 3, 1, 2, "Concelho" );
		ui.add_col( 8, 3, 1, 2, "Freguesia" );
		ui.add_col( 9, 0, 1, 5, "<html><b>Nº de Activos<br> Beneficiários</b></html>" );
		PAG.getJTable_Beneficiario().getTableHeader().setUI(ui);
		
		init_dados (5);
		init_handler ( PAG.getJTable_Beneficiario() );
		PAG.getJTable_Beneficiario().tab = this;
		PAG.getJTable_Beneficiario().setName("Beneficiario_Tabela");
		PAG.getJTable_Beneficiario().addKeyListener( new TableKeyListener(this));
		// The column fractions passed to the set_col calls below are shares of this width.
		handler.width = PAG.getJScrollPane_Beneficiario().getWidth()-21;
		handler.set_col_comboF	(0,0.075, "C", CTabelas.N_Local, 1, 100);
		handler.set_col_text	(1,0.5, "C");//descr
		handler.set_col_comboS	(3,0.25, null, CTabelas.classif, 1, 150);//class
		handler.set_col_text	(4,0.15, "C"); //Identificação
		handler.set_col_comboS  (6,0.3, null, CTabelas.NUTS_II,1,200);//NUTS II
		handler.set_col_comboS	(8,0.25, null, CTabelas.NUTS_III, 1, 160);//NUTS III
		handler.set_col_comboS  (10,0.3, null, CTabelas.Distritos,1,180);//Distritos
		handler.set_col_comboS	(12,0.3, null, CTabelas.CConcelhos, 1, 200);//Concelho
		
		handler.set_col_comboF	(14,0.3, null, CTabelas.Freguesias, 1, 200);//Freguesia
		
		handler.set_col_text(15, 0.15, "C"); //Nº activos
	}
	
	/**
	 * Limits the parish list to the row's municipality code, matched in column 2 of FreguesiasF1.
	 * With no municipality the combo is cleared, so no parish is offered. The row's current parish
	 * code is passed along when populating.
	 */
	void _filter_populate_freguesias( SteppedComboBox cboFiltered, int row )
	{
		String freguesia = getColValue( "freguesia", row );
		String concelho  = getColValue( "concelho", row );
		
		if ( concelho.length() == 0 )
			CTabelas.FreguesiasF1.clear_combo();
		else
			CTabelas.FreguesiasF1.set_filter( 2, concelho );

		CTabelas.FreguesiasF1._populateComboBox ( cboFiltered,  freguesia );
	}
	
	/**
	 * Builds a throwaway CTabela from LocalInd rows, keeping the first row for each non-empty
	 * n_estab. Example: n_estab values "1", "", "1", "2" give rows for "1" and "2" only. dCol and
	 * cCol both point at column 0 of the copied rows.
	 */
	void _populate_n_local( SteppedComboBox cboFiltered, int row )
	{
		String n_local = getColValue( "n_local", row );
		CTabela N_local = new CTabela();	
		Vector<String> locs = new Vector<String>();
		
		N_local.dCol = 0;
		N_local.cCol = 0;
		
		if(!CBData.LocalInd.dados.isEmpty())
			for( int i=0; i<CBData.LocalInd.dados.size();i++)
			{
				if((!CBData.LocalInd.getColValue("n_estab", i).equalsIgnoreCase(""))
					&& (!locs.contains(CBData.LocalInd.getColValue("n_estab", i))))
				{
					N_local.data_table.add(( String[] ) CBData.LocalInd.dados.elementAt(i));
					locs.add(CBData.LocalInd.getColValue("n_estab", i));
				}
			}
		else
			N_local.data_table = new Vector<String[]>();
		
		N_local._populateComboBox( cboFiltered,  n_local );
	}

	void on_update( String colname, int nRow, String v, String x ) 
	{
		
		// A municipality chosen by description is turned into its code. Dependent columns are
		// reset only when that code actually changes, so picking the same municipality again keeps
		// the parish.
		if ( colname.equals("concelho_d") )
		{
			String concelho = CTabelas.Concelhos.lookup(1, v, 0 );
			
			if ( ! concelho.equals( getColValue( "concelho", nRow ) )  )
			{ 
					setColValue( "concelho", nRow, concelho );
					setColValue( "freguesia_d", nRow, "" );
					setColValue( "freguesia", nRow, "");
			
		
					String distrito = "";
					String distrito_d = "";
					
					// The district code is the first two characters of the municipality code.
					// Example: "1106" gives district "11". An empty municipality clears the
					// district as well.
					if ( concelho.length() > 0 )
					{
						distrito = concelho.substring( 0, 2 );
						distrito_d = CTabelas.Distritos.getDesign(distrito);
					}
						
					setColValue( "distrito_d", nRow, distrito_d );
					setColValue( "distrito", nRow, distrito);				
			}			
		}
		
		if ( colname.equals("freguesia" ) )
		{
			// Parish code and description are kept in sync both ways. The code-to-description
			// lookup uses the full Freguesias table. The reverse lookup uses the filtered
			// FreguesiasF1.
			String freguesia_d = CTabelas.Freguesias.lookup(0, v, 1 );
			setColValue( "freguesia_d", nRow, freguesia_d  );
		}

		if ( colname.equals("freguesia_d" ) )
		{
			// actualiza tabela
			String freguesia = CTabelas.FreguesiasF1.lookup(1, v,0 );
			setColValue( "freguesia", nRow, freguesia  );
		}
	}

	CHValid_Grp validar( CHValid_Grp err_list, String err_text  )
	{
		if ( err_list == null )
			err_list = new CHValid_Grp( this, err_text  );

		if ( !isEmpty() )// tabela vazia?
		{
			// Following the one-character-per-column mask convention, the "R" sits on column 15,
			// nActivos.
			String mask = "---------------R";
			for (int i=0; i<dados.size(); i++)
			{
				TabError [] e = isIncompletAll(i, mask); 
				
				for (int ii=0;e!=null && ii<e.length;ii++)
				{
					err_list.add_msg( new CHValid_Msg ( e[ii] ) );
					// For each incomplete-row error, a location message is added as well when NUTS
					// II, NUTS III, district and municipality descriptions are all empty.
					if((((String[])dados.elementAt(i))[6].equals("")) 
						&&(((String[])dados.elementAt(i))[8].equals("")) 
						&&(((String[])dados.elementAt(i))[10].equals("")) 
						&&(((String[])dados.elementAt(i))[12].equals("")))
							err_list.add_msg( new CHValid_Msg ( "", "Necessário preencher pelo menos um dos elementos relativos à localização." ));
				}
			}
			
			// The second pass adds one location message for each non-empty cell in a row whose
			// parish and other location descriptions are all empty.
			for (int i=0; i<dados.size(); i++)
			{
				boolean flag = false;
				
				for (int ii=0; ii<cols.length; ii++)
				{
					if (!((String[])dados.elementAt(i))[ii].equals(""))
						flag = true;
					
					if (flag)
					{
						flag = false;
						
						if((((String[])dados.elementAt(i))[14].equals("")) 
							&& (((String[])dados.elementAt(i))[6].equals("")) 
							&&(((String[])dados.elementAt(i))[8].equals("")) 
							&& (((String[])dados.elementAt(i))[10].equals("")) 
							&&(((String[])dados.elementAt(i))[12].equals("")))
								err_list.add_msg( new CHValid_Msg ( "", "Necessário preencher pelo menos um dos elementos relativos à localização." ));
					}
				}
			}
			return err_list;
		}
		else 
		{
			err_list.add_msg( new CHValid_Msg ( "local", "Lista vazia" ) );
			return err_list;
			
		}
	}
	
	/**
	 * For each non-empty n_estab in LocalInd, looks for an equal n_local in CBData.Beneficiario.
	 * At the first one not found, it adds a single message and stops.
	 */
	CHValid_Grp validar2( CHValid_Grp err_list, String err_text  ){
		if ( err_list == null ) err_list = new CHValid_Grp( this, err_text  );
		
		boolean flag;
		for(int i = 0; i<CBData.LocalInd.dados.size(); i++)
		{
			flag = false;
			for(int ii = 0; ii<CBData.Beneficiario.dados.size(); ii++)
			{
				if((!CBData.LocalInd.getColValue("n_estab", i).equals("")) 
						&&(!CBData.Beneficiario.getColValue("n_local", ii).equals("")) 
						&& (CBData.LocalInd.getColValue("n_estab", i).equals(CBData.Beneficiario.getColValue("n_local", ii))))
					{
					flag = true;
					break;
					}

			}
			if(!flag)  
				if(!CBData.LocalInd.getColValue("n_estab", i).equals(""))
					{
					err_list.add_msg(new CHValid_Msg("", "Necessário introduzir todos os serviços"));
					break;
					}
		}

		return err_list;
	}
}
