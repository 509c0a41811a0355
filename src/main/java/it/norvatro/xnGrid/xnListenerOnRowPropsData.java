package it.norvatro.xnGrid;

import anywheresoftware.b4a.BA;

/**
 * Per-row values; a height of 0 means "not set" and keeps the grid's row height.
 */
@BA.ShortName("xnGridRowProps")
public class xnListenerOnRowPropsData
{
	private int height;
	
	public xnListenerOnRowPropsData ()
	{
		height = 0;
	}
	
	public int getHeight ()
	{
		return height;
	}
	
	/**
	 * No range check; setting 0 keeps the grid's row height for this row.
	 */
	public void setHeight (int value)
	{
		height = value;
	}
}
