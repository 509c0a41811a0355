/*
 * Public fields read by ViewSetOptions* and the AddView*2 methods; a new instance gives enabled,
 * visible views with the defaults below.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

@BA.ShortName("b4aActivityContextViewOptions")
public class b4aActivityContextViewOptions {
	public float Width = 0;
	public float Height =0;
	public float TextSize = 18.1818f; // 12/0.66
	/**
	 * 0 leaves the view's color unchanged.
	 */
	public int Color = 0;
	public int TextColor= 0xffd2d2d2;
	public int InputType = android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE;
	public boolean Enabled=true;
	public boolean Visible=true;
	public boolean Underscore=false;
	public String Bmp="";
	
	public b4aActivityContextViewOptions() {
	}
}
