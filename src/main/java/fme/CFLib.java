/*
 * Shared CFType instances. Each pairs the name used in error messages with a pattern, and the
 * numero flag decides whether a comma is turned into a point before checking. Some override valida
 * for checks a pattern alone can't make.
 */
package fme;

/**
 * The value types of fields and table columns.
 */
class CFLib
{
	static final CFType VLD_INT = new CFType("número inteiro", "\\d+", false) ;
	static final CFType VLD_NUM = new CFType("número", "\\d+(\\.\\d+)?", true) ;
	static final CFType VLD_PERC = new CFType("percentagem (0 a 100)", "100(\\.0+)?|\\d{1,2}(\\.\\d+)?", true) ;
	static final CFType VLD_VALOR = new CFType("valor positivo", "\\d+(\\.\\d{1,2})?", true)
	{
		boolean valida(String v)
		{
			// "0" and "0.00" match the pattern but are refused here, because the value must be
			// above zero.
			return v.length() == 0 || (super.valida(v) && Double.parseDouble(v) > 0) ;
		}
	} ;
	static final CFType VLD_VALOR_0 = new CFType("valor (maior ou igual a 0)", "\\d+(\\.\\d{1,2})?", true) ;
	static final CFType VLD_VALOR_S = new CFType("valor", "-?\\d+(\\.\\d{1,2})?", true) ;
	static final CFType VLD_COD_POSTAL = new CFType("código postal (nnnn-nnn)", "\\d{4}-\\d{3}", false) ;
	static final CFType VLD_EMAIL = new CFType("endereço de e-mail", "[^@\\s]+@[^@\\s]+\\.[^@\\s]+", false) ;
	static final CFType VLD_ANO_MES2 = new CFType("ano e mês (aaaa-mm)", "\\d{4}-(0[1-9]|1[0-2])", false) ;

	static final CFType VLD_DATA = new CFType("data (aaaa-mm-dd)", "\\d{4}-\\d{2}-\\d{2}", false)
	{
		boolean valida(String v)
		{
			// The pattern is not used here. parse_date is not lenient, so day 30 of month 02 gives
			// null and is refused.
			return v.length() == 0 || CFType_Data.parse_date(v) != null ;
		}
	} ;

	// nine digits, the last one the check digit of the other eight
	static final CFType VLD_NIF = new CFType("NIF", "\\d{9}", false)
	{
		boolean valida(String v)
		{
			if (v.length() == 0)
				return true ;
			if (! super.valida(v))
				return false ;
			int soma = 0 ;
			// Weights run from 9 down to 2. For 12345678 the sum is 156, 156 % 11 is 2 and the
			// check digit is 9; a result of 10 or 11 becomes 0.
			for (int i = 0 ; i < 8 ; i++)
				soma += (v.charAt(i) - '0') * (9 - i) ;
			int dig = 11 - soma % 11 ;
			return (dig >= 10 ? 0 : dig) == v.charAt(8) - '0' ;
		}
	} ;
}
