/*
 * Callback base whose empty onProps receives one cell's column, row, value and props object.
 */
package it.norvatro.xnGrid;

import anywheresoftware.b4a.BA;

@BA.Hide  
public class xnListenerOnCellProps
{
	public void onProps(int col, int row, String value, xnListenerOnCellPropsData data_props)
	{
	}	
}
