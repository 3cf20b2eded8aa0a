package fme;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as the form writes them: yyyy-MM-dd.
 */
class CFType_Data
{
	// null when s is not a yyyy-MM-dd date
	static Date parse_date(String s)
	{
		if (s == null || ! s.matches("\\d{4}-\\d{2}-\\d{2}"))
			return null ;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd") ;
		df.setLenient(false) ;
		return df.parse(s, new ParsePosition(0)) ;
	}
}
