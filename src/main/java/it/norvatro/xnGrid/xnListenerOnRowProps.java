/*
 * Callback base whose empty onProps receives a row index, the row's values and a props object.
 */
package it.norvatro.xnGrid;

import anywheresoftware.b4a.BA;

@BA.Hide  
public class xnListenerOnRowProps
{
	public void onProps(int row, String[] line, xnListenerOnRowPropsData data_props)
	{
	}
}
