package fme;

import java.util.regex.Pattern;

/**
 * The type of a field or column value: the pattern a typed value must match (an empty value is
 * always accepted; required fields are checked by validar).
 */
class CFType
{
	String nome ;
	Pattern padrao ;
	boolean numero ;

	CFType(String nome, String padrao, boolean numero)
	{
		this.nome = nome ;
		this.padrao = Pattern.compile(padrao) ;
		this.numero = numero ;
	}

	// numbers may be typed with a decimal comma
	String normaliza(String v)
	{
		return numero ? v.replace(',', '.') : v ;
	}

	boolean valida(String v)
	{
		return v.length() == 0 || padrao.matcher(v).matches() ;
	}

	String erro(String v)
	{
		return "Valor inválido (" + v + "): deve ser " + nome + "." ;
	}
}
