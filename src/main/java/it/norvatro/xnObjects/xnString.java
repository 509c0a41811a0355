/*
 * Pattern checks that the value classes use to test text before parsing it. They look only at the
 * shape of the string (digits, sign and separators), while date ranges and integer overflow are
 * checked by the callers. The integer, double and boolean checks have no null guard, so their
 * callers test for null first.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

import it.norvatro.xnGrid.xnConst;

@BA.Hide
public class xnString {
	
    public static boolean MatchesRegExpInteger(String strNumber) {
	    // Accepts an optional leading minus and at least one digit; "+5", " 5" and "" do not
	    // match.
	    String pattern_integer = "^-?[0-9]+$";            // regex integer        
		return strNumber.matches(pattern_integer);
	}
	
	public static boolean MatchesRegExpDouble(String strNumber) {
	    // A dot needs digits on both sides: "1.5" and "-0.25" match, but "1." and ".5" do not.
	    String pattern_double  = "^-?(?:[0-9]+|[0-9]+\\.[0-9]+)$"; // regex double
		return strNumber.matches(pattern_double);
	}
    
	 public static boolean MatchesRegExpString(String strString) {
		 return true;
	 }
	
     public static boolean MatchesRegExpDate224(String strDate, char sep) {
         if (strDate==null) {
        	 return false;
         } else {
        	 // The separator gets a backslash so that '.' means a literal dot; only digit counts
        	 // are checked, so "99.99.2023" still matches.
        	 String pattern_date = "^(\\d{2})\\"+sep+"(\\d{2})\\"+sep+"(\\d{4})$";  // regex date
        	 return strDate.matches(pattern_date);
         }
     }

     public static boolean MatchesRegExpDate422(String strDate, char sep) {
         if (strDate==null) {
        	 return false;
         } else {
        	 String pattern_date = "^(\\d{4})\\"+sep+"(\\d{2})\\"+sep+"(\\d{2})$";  // regex date
        	 return strDate.matches(pattern_date);
         }
     }

     public static boolean MatchesRegExpDateIso(String strDate) {
         if (strDate==null) {
        	 return false;
         } else {
        	 String pattern_date = "^\\d{8}$";  // regex date
        	 return strDate.matches(pattern_date);
         }
     }
     
     /**
      * Month-first and day-first layouts share one pattern, so this check cannot tell them apart;
      * a null string or an unlisted format gives false.
      */
     public static boolean MatchesRegExpDate(xnConst.xnDateFormat format, String strDate) {
 		if (strDate==null) {
 			return false;
 		} else {
         	switch (format) {
             case YYYYMMDD_SLASH:   return MatchesRegExpDate422(strDate, '/');
             case MMDDYYYY_SLASH:   return MatchesRegExpDate224(strDate, '/');
             case DDMMYYYY_SLASH:   return MatchesRegExpDate224(strDate, '/');
             case YYYYMMDD_MINUS:   return MatchesRegExpDate422(strDate, '-');
             case MMDDYYYY_MINUS:   return MatchesRegExpDate224(strDate, '-');
             case DDMMYYYY_MINUS:   return MatchesRegExpDate224(strDate, '-');
             case YYYYMMDD_DOT:     return MatchesRegExpDate422(strDate, '.');
             case MMDDYYYY_DOT:     return MatchesRegExpDate224(strDate, '.');
             case DDMMYYYY_DOT:     return MatchesRegExpDate224(strDate, '.');
             case YYYYMMDD:         return MatchesRegExpDateIso(strDate);
			default:
				break;
         	}
 		}
 		return false;
 	}
 	
 	public static boolean MatchesRegExpBoolean(String strNumber) {
 	    String pattern_boolean = "^[01]$";         
 		return strNumber.matches(pattern_boolean);
 	}
 
}
