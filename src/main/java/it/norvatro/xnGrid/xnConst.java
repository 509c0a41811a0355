/*
 * Enum groups for the grid's value formats and for column cell types, with a private-to-the-API
 * public constructor kept hidden from the wrapper.
 */
package it.norvatro.xnGrid;

import anywheresoftware.b4a.BA;

@BA.Hide
public class xnConst {
	
	@BA.Hide
    public static enum xnDateFormat {

			/**
			 * Each entry's comment shows how the sample date 20140313 is laid out.
			 */
			YYYYMMDD_SLASH	// 20140313: 2014/03/13
	,		YYYYMMDD_DOT	// 20140313: 2014.03.13
	,		YYYYMMDD_MINUS	// 20140313: 2014-03-13
	,		MMDDYYYY_SLASH	// 20140313: 03/13/2014
	,		MMDDYYYY_DOT	// 20140313: 03.13.2014
	,		MMDDYYYY_MINUS	// 20140313: 03-13-2014
	,		DDMMYYYY_SLASH	// 20140313: 13/03/2014
	,		DDMMYYYY_DOT	// 20140313: 13.03.2014
	,		DDMMYYYY_MINUS	// 20140313: 13-03-2014
	,		YYYYMMDD		// 20140313

	}
	
	@BA.Hide
    public static enum xnIntegerFormat {
			DEFAULT
	}

	@BA.Hide
    public static enum xnDoubleFormat {
			DEFAULT
	}

	@BA.Hide
    public static enum xnStringFormat {
			DEFAULT
	}
	
	@BA.Hide
    public static enum xnBooleanFormat {
			DEFAULT
	}
	
	/**
	 * A column picks one of these through the SetType methods of xnGridCol; a new column starts as
	 * gctString.
	 */
	@BA.Hide
	public static enum xnGridColType { 
			gctString
	,		gctCheck
	,		gctImage
	,		gctButtonText
	,		gctButtonImage
	}
	
	@BA.Hide
    public xnConst() {}

} // xnConst
