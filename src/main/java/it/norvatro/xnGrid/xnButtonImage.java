/*
 * A cell container holding one ImageButton, whose image mirrors the bitmap field. The button is
 * built in each constructor and added through ButtonAdd, and setBitmap then updates the field and
 * the button together.
 */
package it.norvatro.xnGrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageButton;

import anywheresoftware.b4a.BA;

@BA.Hide
public class xnButtonImage extends xnButton {

	ImageButton button;
	Bitmap bitmap;
	
	public xnButtonImage(Context context) {
		super(context);
		// The button must exist before ButtonAdd, which dereferences it.
		button = new ImageButton(context); ButtonAdd();
	}

	public xnButtonImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		button = new ImageButton(context, attrs); ButtonAdd();
	}
		
    public xnButtonImage(Context context, AttributeSet attrs, int def_style) {
        super(context, attrs);
        button = new ImageButton(context, attrs, def_style);
        ButtonAdd();
    }
    
    private void ButtonAdd() { 
    	// The bitmap field is still null during construction, so the button starts with no image.
    	button.setImageBitmap(bitmap);
    	addView(button, getButtonLayoutParams());
    }
	
    /**
     * Keeps the field and the button's image in step, so getBitmap returns what is shown.
     */
    public void setBitmap(Bitmap bitmap) {
    	this.bitmap = bitmap;
    	button.setImageBitmap(this.bitmap);
    }

    public Bitmap getBitmap() {
    	return bitmap;
    }

    public ImageButton getButton() { return button; }

} // xnButtonImage
