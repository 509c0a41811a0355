/*
 * Carries one allow flag for a select-allow callback; it starts true until setAllow(false) is
 * called.
 */
package it.norvatro.xnGrid;

import anywheresoftware.b4a.BA;

@BA.ShortName("xnGridOnSelect")
public class xnListenerOnSelectAllowData
{
	private boolean allow;
	
	public xnListenerOnSelectAllowData ()
	{
		allow = true;
	}
	
	public boolean getAllow ()
	{
		return allow;
	}	
	
	public void setAllow (boolean value)
	{
		allow = value;
	}
}
