package fme;

/**
 * The text of the operation's impact on page "RentabOp4".
 */
class CBRegisto_Texto_3 extends CBRegisto
{
	public String getPagina ()
	{
		return "RentabOp4" ;
	}

	Frame_RentabOp4 PAG = null ;

	CBRegisto_Texto_3 ()
	{
		tag = "Texto3" ;
		PAG = (Frame_RentabOp4) fmeFrame.Paginas.getPage("RentabOp4") ;
		if (PAG == null) return ;
		PAG.CBData_Texto3 = this ;
		started = true ;

		Campos.add(new CHCampo_TextArea("texto", PAG.getJTextArea_Txt2(), this)) ;
	}
}
