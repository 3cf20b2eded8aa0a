package fme;

/**
 * The reference tables, each read from /tabelas/<file>.txt. Tables that share a file are
 * separate instances, so each keeps its own filter. CHCampo_Combo finds a table by the name of
 * its field here.
 */
public class CTabelas
{
	// location
	public static CTabela Distritos = new CTabela("Distritos") ;
	public static CTabela Concelhos = new CTabela("Concelhos") ;
	public static CTabela ConcelhosF1 = new CTabela("Concelhos") ;
	public static CTabela CConcelhos = new CTabela("Concelhos") ;
	public static CTabela Freguesias = new CTabela("Freguesias") ;
	public static CTabela FreguesiasF1 = new CTabela("Freguesias") ;
	public static CTabela NUTS_II = new CTabela("NUTS_II") ;
	public static CTabela NUTS_III = new CTabela("NUTS_III") ;

	// activity and investment
	public static CTabela Cae = new CTabela("Cae") ;
	public static CTabela Iva = new CTabela("Iva") ;
	public static CTabela Rubricas1 = new CTabela("Rubricas1") ;
	public static CTabela Rubricas2 = new CTabela("Rubricas2") ;
	public static CTabela UniExp = new CTabela("UniExp") ;
	public static CTabela HabLiterarias = new CTabela("HabLiterarias") ;
	public static CTabela SectActForm = new CTabela("SectActForm") ;
	public static CTabela TipServico = new CTabela("TipServico") ;
	public static CTabela TipServicoF = new CTabela("TipServicoF") ;
	public static CTabela TipInv = new CTabela("TipInv") ;
	public static CTabela classif = new CTabela("classif") ;
	public static CTabela tipo_beneficiario = new CTabela("tipo_beneficiario") ;

	// declarations and documents
	public static CTabela Declara2 = new CTabela("Declara2") ;
	public static CTabela ElegProm = new CTabela("ElegProm") ;
	public static CTabela Documentos = new CTabela("Documentos") ;

	// only the signal for the combo editor: _populate_n_local builds its own table
	public static CTabela N_Local = new CTabela() ;

	// read only by code that nothing reaches: empty
	public static CTabela CaracJur = new CTabela() ;
	public static CTabela Entidade = new CTabela() ;
	public static CTabela Fileira2 = new CTabela() ;
	public static CTabela SectorAgr2 = new CTabela() ;
	public static CTabela Tipo_inv = new CTabela() ;
	public static CTabela estrategica = new CTabela() ;
	public static CTabela DespAgr = new CTabela() ;
	public static CTabela GenEsp = new CTabela() ;
	public static CTabela GenEspF1 = new CTabela() ;
}
