/*
 * Callback base with an empty, parameterless onClick for subclasses to override.
 */
package it.norvatro.xnGrid;

import anywheresoftware.b4a.BA;

@BA.Hide  
public class xnListenerOnClick
{
	public void onClick()
	{
	}	
}
