/*
 * Callback base whose empty onAllow receives a row, its values and an allow flag holder.
 */
package it.norvatro.xnGrid;

import anywheresoftware.b4a.BA;

@BA.Hide  
public class xnListenerOnSelectAllow
{
	public void onAllow(int row, String[] line, xnListenerOnSelectAllowData data)
	{
	}	
}
