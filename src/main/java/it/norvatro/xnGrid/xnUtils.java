/*
 * Validates and converts strings for grid cells: dates, ticks, integers, floats and a 0/1 boolean,
 * plus character filters and a device id lookup. Initialize or Initialize2 must run before the
 * date and ticks methods that take no format argument, because those read format_date. The check
 * methods return false on bad input, while the StringTo methods throw a RuntimeException carrying
 * the parse error's message. Ticks are the milliseconds of the parsed Date.
 */
package it.norvatro.xnGrid;

import android.content.Context;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

@BA.ShortName("xnUtils")
public class xnUtils
{
		
	private String format_date;
	private String format_time;
	private String comma_delimiter;
	
	public void Initialize (String format_date, String format_time, String comma_delimiter)
	{
		this.format_date = format_date;
		this.format_time = format_time;
		this.comma_delimiter = comma_delimiter;
	}
	
	public void Initialize2 ()
	{
		format_date = "dd.MM.yyyy";
		format_time = "HH:mm:ss";
		comma_delimiter = ",";
	}
	
	public String getFormatDate ()
	{
		return format_date;
	}
	
	public String getFormatTime ()
	{
		return format_time;
	}
	
	public String getComma_delimiter ()
	{
		return comma_delimiter;
	}
	
	public boolean StringIsNull (String s)
	{
		if (s == null)
			return true;
		if (s.length() == 0)
			return true;
		return false;
	}
	
	public boolean StringIsDate (String s)
	{
		return StringIsDate2 (s, format_date);
	}
	
	public boolean StringIsInt (String s)
	{
		try {
			Integer.parseInt (s);
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	public boolean StringIsFloat (String s)
	{
		try {
			Float.parseFloat (s);
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	public boolean StringIsTicks (String s)
	{
		return StringIsTicks2 (s, format_date);
	}
	
	public boolean StringIsBoolean (String s)
	{
		// Only strings that parse to 0 or 1 pass, so "01" gives true, while "true" and "2" give
		// false.
		int b = 0;
		try {
			b = Integer.parseInt (s);
			if (b == 0)
				return true;
			if (b == 1)
				return true;
		} catch (Exception e) {
			// not a number
		}
		return false;
	}
	
	public boolean StringIsDate2 (String s, String format)
	{
		SimpleDateFormat df1 = new SimpleDateFormat (format);
        df1.setLenient (false);
        if (s == null)
        	return false;
        // The text must be exactly as long as the pattern, so with the ten-character "dd.MM.yyyy",
        // a value with a one-digit day or month is refused even if parsing alone would accept it.
        // Non-lenient parsing also refuses out-of-range fields such as day 31 in a 30-day month.
        if (s.length () != df1.toPattern ().length ())
        	return false;
		try
	    {
	        df1.parse (s);
	    }
	    catch (Exception e)
	    {
	        return false;
	    }
	    return true;
	}
	
	public boolean StringIsTicks2 (String s, String format)
	{
		return StringIsDate2 (s, format);
	}
	
	public Date StringToDate (String s)
	{
		return StringToDate2 (s, format_date);
	}
	
	public int StringToInt (String s)
	{
		try
		{
			return Integer.parseInt (s);
		} catch (Exception e) {
			// Only the message is kept; the original exception is not attached as the cause.
			throw new RuntimeException (e.getMessage ());
		}		
	}
	
	public float StringToFloat (String s)
	{
		try
		{
			return Float.parseFloat (s);
		} catch (Exception e) {
			throw new RuntimeException (e.getMessage ());
		}		
	}
	
	public long StringToTicks (String s)
	{
		return StringToTicks2 (s, format_date);
	}
	
	public Date StringToDate2 (String s, String format)
	{
		SimpleDateFormat df1 = new SimpleDateFormat (format);
        df1.setLenient (false);
		try
	    {
	        return df1.parse (s);
	    }
	    catch (Exception e)
	    {
	    	throw new RuntimeException (e.getMessage ());
	    }
	}
	
	public long StringToTicks2 (String s, String format)
	{
		// Parsing uses the default time zone, so the same text gives different ticks on devices
		// set to different zones.
		return StringToDate2 (s, format).getTime ();
	}
	
	public String StringFromTicks (long ticks)
	{
		// Uses the fixed pattern "yyyyMMdd", eight digits in year, month, day order, not
		// format_date.
		return StringFromTicks2 (ticks, "yyyyMMdd");   
	}
	
	public String StringFromDate (Date date)
	{
		return StringFromDate2 (date, "yyyyMMdd");   
	}
	
	public String StringFromInt (int i)
	{
		return Integer.toString (i);
	}
	
	public String StringFromFloat (float f)
	{
		// With "#.##", at most two decimals remain and trailing zeros drop: 3.10 gives "3.1" and
		// 2.0 gives "2". The separator comes from the default locale, not from comma_delimiter.
		return StringFromFloat2 (f, "#.##");   		
	}
	
	public String StringFromDate2 (Date date, String format)
	{
		// date.getTime() is passed as a Number of milliseconds, which DateFormat.format accepts.
		return new SimpleDateFormat (format).format (date.getTime ());
	}
	
	public String StringFromFloat2 (float f, String format)
	{
		return new DecimalFormat (format).format (f);
	}
	
	public String StringFromTicks2 (long ticks, String format)
	{
		return StringFromDate2 (new Date (ticks), format);
	}
	
	// *** Soundex ***
	
	// keeps digits, A-Z and up to three extra characters (a negative code disables one)
	private String xn_soundex (String s, int dec5, int dec6, int dec7)
	{
	  // The input is upper-cased first, so lower-case letters survive as A-Z; any other character
	  // is dropped unless it equals one of the three codes. For example, xn_soundex_1("ab-12")
	  // gives "AB12".
	  StringBuilder res = new StringBuilder ();
	  s = s.toUpperCase ();
	  for (int i = 0; i < s.length(); i ++)
	  {
	    char c = s.charAt(i);
	    if (dec5 >= 0)
	    	if (c == dec5)
	    		res.append (c);
	    if (dec6 >= 0)
	    	if (c == dec6)
	        	res.append (c);
	    if (dec7 >= 0)
	    	if (c == dec7)
	        	res.append (c);
	    if (c >= '0' && c <= '9')
	    	res.append (c);
	    if (c >= 'A' && c <= 'Z')
	    	res.append (c);
	  }
	  return res.toString();
	}
	
	public String xn_soundex_1 (String s)
	{
		return xn_soundex (s, -1, -1, -1);
	}

	public String xn_soundex_2 (String s)
	{
		return xn_soundex (s, -1, 47, 95);
	}
	
	public String xn_soundex_3 (String s)
	{
		return xn_soundex (s, 46, 47, 95);
	}
	
	public String xn_soundex_4 (String s)
	{
		return xn_soundex (s, -1, -1, 46);
	}
	
	// *** GetImei ***
	
	public String GetImei (Context c)
	{
		// Returns the Settings.Secure ANDROID_ID string read through the given context's content
		// resolver.
		return Settings.Secure.getString (c.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
