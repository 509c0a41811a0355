package it.norvatro.xnGrid;

import anywheresoftware.b4a.BA;

/**
 * Callback with an empty body; override onProps to set cell colours and text size.
 */
@BA.Hide  
public class xnListenerOnCellProps
{
	public void onProps(int row, int col, String value, xnListenerOnCellPropsData data_props)
	{
	}	
}
