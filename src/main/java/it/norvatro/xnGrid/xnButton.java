/*
 * A LinearLayout base for cell buttons. Subclasses create one child control and add it with the
 * layout params from getButtonLayoutParams, so every button fills its cell except for a one-pixel
 * inset.
 */
package it.norvatro.xnGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;

@BA.Hide
public class xnButton extends LinearLayout {

	public xnButton(Context context) {
		super(context); Init();
	}

	public xnButton(Context context, AttributeSet attrs) {
		super(context, attrs); Init();
	}
		
    public xnButton(Context context, AttributeSet attrs, int def_style) {
        super(context, attrs);
        Init();
    }
    
	/**
	 * Builds new params on each call. MATCH_PARENT with 1px margins leaves the child one pixel in
	 * from each side, so a 100x40 container gives a 98x38 button.
	 */
	public LinearLayout.LayoutParams getButtonLayoutParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
				( LayoutParams.MATCH_PARENT
				, LayoutParams.MATCH_PARENT
				);
		params.setMargins(1,1,1,1);
		return params;
	}
	
	private void Init() {}

} // xnButton
