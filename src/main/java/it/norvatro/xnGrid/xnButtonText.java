/*
 * A cell container holding one Button. setText and getText go to that button instead of to the
 * layout, and the public field lets subclasses such as the border button reach it directly.
 */
package it.norvatro.xnGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import anywheresoftware.b4a.BA;

@BA.Hide
public class xnButtonText extends xnButton {

	/**
	 * The subclass constructor runs after this is assigned, so subclasses can use it in their own
	 * init.
	 */
	public Button button;
	
	public xnButtonText(Context context) {
		super(context);
		button = new Button(context); ButtonAdd();
	}

	public xnButtonText(Context context, AttributeSet attrs) {
		super(context, attrs);
		button = new Button(context, attrs); ButtonAdd();
	}
		
    public xnButtonText(Context context, AttributeSet attrs, int def_style) {
        super(context, attrs);
        button = new Button(context, attrs, def_style);
        ButtonAdd();
    }
    
    /**
     * The button must be created before this call adds it with the one-pixel inset params.
     */
    private void ButtonAdd() { 
    	addView(button, getButtonLayoutParams());
    }
	
    public void setText(CharSequence value) {
    	button.setText(value);
    }

    public CharSequence getText() {
    	return button.getText();
    }
    
    public Button getButton() { return button; }

} // xnButtonText
