/*
 * Exposes xnObjDate to B4A as xnObjDate; the value accessors pass through to the parent, and the
 * value is a Long.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

import it.norvatro.xnGrid.xnConst.xnDateFormat;

@BA.ShortName("xnObjDate")
public class b4aObjDate extends xnObjDate {

	public b4aObjDate() {
		super();
	}

	@Override
	public Long getValue() throws Exception {
		return super.getValue();
	}

	@Override
	public void setValue(Long value) {
		super.setValue(value);
	}	
	
	/**
	 * Each Format_ method returns the xnDateFormat constant with the same suffix, so B4A code can
	 * pick a format through an instance. None of them reads or changes the instance's state.
	 */
	public xnDateFormat Format_YYYYMMDD_SLASH()
	{
		return xnDateFormat.YYYYMMDD_SLASH;
	}
	
	public xnDateFormat Format_YYYYMMDD_DOT()
	{
		return xnDateFormat.YYYYMMDD_DOT;
	}
	
	public xnDateFormat Format_YYYYMMDD_MINUS()
	{
		return xnDateFormat.YYYYMMDD_MINUS;
	}
	
	public xnDateFormat Format_MMDDYYYY_SLASH()
	{
		return xnDateFormat.MMDDYYYY_SLASH;
	}	
	
	public xnDateFormat Format_MMDDYYYY_DOT()
	{
		return xnDateFormat.MMDDYYYY_DOT;
	}
	
	public xnDateFormat Format_MMDDYYYY_MINUS()
	{
		return xnDateFormat.MMDDYYYY_MINUS;
	}
	
	public xnDateFormat Format_DDMMYYYY_SLASH()
	{
		return xnDateFormat.DDMMYYYY_SLASH;
	}	
	
	public xnDateFormat Format_DDMMYYYY_DOT()
	{
		return xnDateFormat.DDMMYYYY_DOT;
	}
	
	public xnDateFormat Format_DDMMYYYY_MINUS()
	{
		return xnDateFormat.DDMMYYYY_MINUS;
	}
	
	public xnDateFormat Format_YYYYMMDD()
	{
		return xnDateFormat.YYYYMMDD;
	}
	
}
