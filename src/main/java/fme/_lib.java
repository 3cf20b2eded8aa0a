package fme;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * Conversions between the stored strings and numbers, and the parts of a page caption.
 */
class _lib
{
	// "" and text that is not a number give 0
	static double to_double(String s)
	{
		try
		{
			return Double.parseDouble(s.trim().replace(',', '.')) ;
		}
		catch (Exception e)
		{
			return 0 ;
		}
	}

	// a zero amount is shown empty; whole numbers have no decimals, others at most two
	static String to_string(double v)
	{
		return v == 0 ? "" : to_number(v) ;
	}

	static String to_number(double v)
	{
		return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() ;
	}

	static double round(double v)
	{
		return round(v, 2) ;
	}

	static double round(double v, int casas)
	{
		return new BigDecimal(v).setScale(casas, RoundingMode.HALF_UP).doubleValue() ;
	}

	// for messages: 1234.5 gives "1.234,5"
	static String to_format(double v)
	{
		return new DecimalFormat("#,##0.##", new DecimalFormatSymbols(new Locale("pt", "PT"))).format(v) ;
	}

	// true when s holds a number once the two separator characters are taken out
	static boolean is_value(String s, char sep1, char sep2)
	{
		String n = s.replace(String.valueOf(sep1), "").replace(String.valueOf(sep2), "") ;
		return n.matches("-?\\d+([.,]\\d+)?") ;
	}

	// a caption "2. Identificação do Promotor" has the title "Identificação do Promotor"
	static String get_titulo(String caption)
	{
		int i = caption.indexOf(". ") ;
		return (i > 0 && caption.substring(0, i).matches("\\d+")) ? caption.substring(i + 2) : caption ;
	}

	// ... and the page "Pág. 2"
	static String get_pagina(String caption)
	{
		int i = caption.indexOf(". ") ;
		return (i > 0 && caption.substring(0, i).matches("\\d+")) ? "Pág. " + caption.substring(0, i) : "" ;
	}

	// no dialog while a file is being read
	static void erro(String msg)
	{
		if (! CBData.reading_xml)
			JOptionPane.showMessageDialog(fmeMain.frame, msg, "Erro", JOptionPane.ERROR_MESSAGE) ;
	}
}
