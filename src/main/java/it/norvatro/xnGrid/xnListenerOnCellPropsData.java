/*
 * Holds the background color, text color and text size that a cell-props callback fills in through
 * the setters. All three start at zero, and the copy constructor duplicates all three values from
 * another instance.
 */
package it.norvatro.xnGrid;

import anywheresoftware.b4a.BA;

@BA.ShortName("xnGridCellProps")
public class xnListenerOnCellPropsData
{
	private int background_color;
	private int text_color;
	private float text_size;
	
	public xnListenerOnCellPropsData ()
	{
		background_color = 0;
		text_color = 0;
		text_size = 0;
	}
	
	/**
	 * A null argument throws a NullPointerException on the first field read.
	 */
	public xnListenerOnCellPropsData (xnListenerOnCellPropsData data_props)
	{
		this.background_color = data_props.background_color;
		this.text_color = data_props.text_color;
		this.text_size = data_props.text_size;
	}
	
	public int getBackGroundColor ()
	{
		return background_color;
	}
	
	public void setBackGroundColor (int value)
	{
		background_color = value;
	}
	
	public int getTextColor ()
	{
		return text_color;
	}
	
	public void setTextColor (int value)
	{
		text_color = value;
	}
	
	public float getTextSize ()
	{
		return text_size;
	}
	
	public void setTextSize (float value)
	{
		text_size = value;
	}
}
