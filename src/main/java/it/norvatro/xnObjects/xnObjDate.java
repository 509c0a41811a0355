/*
 * Holds a nullable date as a GregorianCalendar. It is exchanged as epoch milliseconds through
 * getValue and setValue, and as text in an xnDateFormat layout, by default day.month.year for
 * display and eight digits for SQL. Text is read in three steps: check the layout with xnString,
 * cut out year, month and day at fixed positions, then rebuild them in a lenient calendar to
 * reject impossible dates. Each stored value has its time forced to 01:00:00.000, so millis read
 * back differ from those passed in when those carried another time.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

import it.norvatro.xnGrid.xnConst;
import it.norvatro.xnGrid.xnConst.xnDateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

@BA.Hide
public class xnObjDate
	extends xnObjAbstract<GregorianCalendar, Long, xnDateFormat> {

	public xnObjDate() {
		super();
		format_sql     = xnDateFormat.YYYYMMDD;
		format_display = xnDateFormat.DDMMYYYY_DOT;
		null_sql = "null";
        // Empty values show as "..." and are written to SQL as "null"; setting either marker text
        // clears the object.
        null_display = "...";
        Clear();
	}
	
	public xnDateFormat getFormatSql() {
		return format_sql;
	}

	public xnDateFormat getFormatDisplay() {
		return format_display;
	}

	public void setFormatSql(xnDateFormat FormatSql) {
		format_sql = FormatSql;
	}

	public void setFormatDisplay(xnDateFormat FormatDisplay) {
		format_display = FormatDisplay;
	}
	
    // ---------------------------------------------------------------------------
	// Date 
    // ---------------------------------------------------------------------------

	@Override
	protected Long GetValueBase() {
		return value.getTimeInMillis();
	}

	/**
	 * Changes the existing calendar in place; an instant at 18:45 is stored, and later returned,
	 * as 01:00 of the same local day.
	 */
	@Override
	protected void SetValueBase(Long value) {
		this.value.setTime(new Date(value));
		ClearValueHHMMSS();
	}

	@Override
	protected void ClearValue() {
		// A fresh calendar in the default time zone replaces the old one and is normalised at
		// once, so an empty object holds today's date at 01:00.
		value = new GregorianCalendar();
		ClearValueHHMMSS();
	}

	@Override
    protected String GetValueFormat(xnDateFormat format) {
    	// The pattern comes from StringGetFormat, which gives each layout the same field order
    	// used when parsing it.
    	SimpleDateFormat sdf = new SimpleDateFormat(StringGetFormat(format));
    	return sdf.format(value.getTime());
    }
	
	private void SetValueYYMMDD(int year, int month, int date) {
		value.set(Calendar.YEAR, year);
		value.set(Calendar.MONTH, month - 1);
		value.set(Calendar.DAY_OF_MONTH, date);
		ClearValueHHMMSS();
		isnull = false;
    }
	
    private void ClearValueHHMMSS() {
    	value.set(Calendar.MILLISECOND, 0);
    	value.set(Calendar.SECOND, 0);
    	value.set(Calendar.MINUTE, 0);
    	value.set(Calendar.HOUR_OF_DAY, 1);       // time of day fixed at 01:00
    }

    @Override
    protected boolean StringIsValid(xnDateFormat format, String strDate) {
    	return xnString.MatchesRegExpDate(format, strDate);
    }
    
    /**
     * Any substring or number failure, such as a string too short for the offsets, yields an empty
     * array instead of an exception.
     */
    private int[] StringGetYYYYMMDD(String strDate, int pos_yy, int pos_mm, int pos_dd) {
        if (strDate==null) {
        	return new int[0];
        } else {
        	try {
        		int yyyy = Integer.parseInt(strDate.substring(pos_yy, pos_yy + 4));
        		int mm   = Integer.parseInt(strDate.substring(pos_mm, pos_mm + 2));
        		int dd   = Integer.parseInt(strDate.substring(pos_dd, pos_dd + 2));
        		return new int[] {yyyy, mm, dd};
        	} catch (Exception e) {
            	return new int[0];
        	}
		}
    }

    /**
     * The offsets give where the four-digit year and the two-digit month and day begin: for
     * DDMMYYYY_DOT "25.12.2023" the year is read from 6, the month from 3 and the day from 0. An
     * empty array stands for a null string, a wrong layout or an unlisted format.
     */
    private int[] StringGetYYYYMMDD(String strDate, xnConst.xnDateFormat format) {
        if (strDate==null) {
        	return new int[0];
        } else if (!StringIsValid(format, strDate)) {
			return new int[0];
		} else {
        	// Month-first and day-first layouts pass the same pattern check, so only these offsets
        	// decide which two digits are the month.
        	switch (format) {
            case YYYYMMDD_SLASH:   return StringGetYYYYMMDD(strDate, 0, 5, 8);
            case MMDDYYYY_SLASH:   return StringGetYYYYMMDD(strDate, 6, 0, 3);
            case DDMMYYYY_SLASH:   return StringGetYYYYMMDD(strDate, 6, 3, 0);
            case YYYYMMDD_MINUS:   return StringGetYYYYMMDD(strDate, 0, 5, 8);
            case MMDDYYYY_MINUS:   return StringGetYYYYMMDD(strDate, 6, 0, 3);
            case DDMMYYYY_MINUS:   return StringGetYYYYMMDD(strDate, 6, 3, 0);
            case YYYYMMDD_DOT:     return StringGetYYYYMMDD(strDate, 0, 5, 8);
            case MMDDYYYY_DOT:     return StringGetYYYYMMDD(strDate, 6, 0, 3);
            case DDMMYYYY_DOT:     return StringGetYYYYMMDD(strDate, 6, 3, 0);
            case YYYYMMDD:         return StringGetYYYYMMDD(strDate, 0, 4, 6);
        	}
		}
        return new int[0];
    }
    
    private String StringGetFormat(xnDateFormat format) {
    	switch (format) {
        case YYYYMMDD_SLASH:   return "yyyy/MM/dd";
        case MMDDYYYY_SLASH:   return "MM/dd/yyyy";
        case DDMMYYYY_SLASH:   return "dd/MM/yyyy";
        case YYYYMMDD_MINUS:   return "yyyy-MM-dd";
        case MMDDYYYY_MINUS:   return "MM-dd-yyyy";
        case DDMMYYYY_MINUS:   return "dd-MM-yyyy";
        case YYYYMMDD_DOT:     return "yyyy.MM.dd";
        case MMDDYYYY_DOT:     return "MM.dd.yyyy";
        case DDMMYYYY_DOT:     return "dd.MM.yyyy";
        case YYYYMMDD:         return "yyyyMMdd";
    	}
    	return "";
    }
	
	/**
	 * Rejects impossible dates by a round trip: "31.04.2024" builds 31 April, which the lenient
	 * calendar rolls to 1 May, so the day reads back as 1 and false is returned.
	 */
	@Override
    protected boolean CheckAndSet(xnDateFormat format, String strDate, Boolean set_value) {
        int[] d = StringGetYYYYMMDD(strDate, format);
        if (d.length==0) {
        	return false;
        } else {
        	int yy  = d[0];
        	int mm  = d[1];
        	int dd  = d[2];

        	GregorianCalendar check_date = new GregorianCalendar(yy, mm - 1, dd);
    		int year2 = check_date.get(Calendar.YEAR);
    		int mm2   = check_date.get(Calendar.MONTH);
    		int dd2   = check_date.get(Calendar.DAY_OF_MONTH); 
    		if (yy != year2 || mm != mm2 + 1 || dd != dd2) {
    			return false;
    		} else {
            	if (set_value) {
            		SetValueYYMMDD(yy, mm, dd);
            	}
            	return true;
            }
        }
		
	}
	
}
