/*
 * A grid cell view, based on TextView, that paints up to four border lines and then an optional
 * bitmap icon at a set offset. Its own text is never shown: setValue always sets empty text, and
 * onDraw does not call the TextView drawing. The border color and width are fixed in the Paint by
 * Init. Side flags, icon and icon offsets are changed by setters and only read at the next draw. A
 * background color set through setBackGroundColor is painted by the View itself before onDraw
 * runs.
 */
package it.norvatro.xnGrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

@BA.Hide
public final class xnBorderImage extends TextView implements iBorderView {
	
	/**
	 * Only this Paint's stroke width is checked in onDraw; border_width keeps the value it was
	 * built with.
	 */
	private final Paint p = new Paint();

	private boolean	draw_top	= true;
	private boolean	draw_left	= true;
	private boolean	draw_right	= false;
	private boolean	draw_bottom	= false;

	protected boolean pixel_fix;
	
	private int border_width;
	private int border_color;
	private int col;
	
	private Bitmap icon;
	private Rect rect = new Rect();
	private int icon_top, icon_left;
	
    /**
     * Unlike the button cell, no setWillNotDraw call is made, because a plain TextView already
     * runs onDraw.
     */
    private void Init(int border_color, int border_width, boolean pixel_fix) {
    	this.border_color = border_color;
    	this.border_width = border_width;
    	p.setColor(this.border_color);
    	p.setStrokeWidth(this.border_width);
    	this.pixel_fix = pixel_fix;
    	// setValue ignores its argument here, so this leaves the text empty.
    	setValue("");
    }
	
	public xnBorderImage(Context context, int border_color, int border_width, boolean pixel_fix) {
		super(context);
		Init(border_color, border_width, pixel_fix);
	}

	public xnBorderImage(Context context) {
		super(context);
		Init(0, 0, false);
	}
	
	/**
	 * Draws the enabled borders, each line extended by half the stroke width
	 * so that adjacent cells join without gaps, then the icon if set.
	 * The text itself is not drawn.
	 */
	@Override
	public void onDraw(Canvas canvas) 
	{
		// Example with stroke 3 on a 60x20 view: half=1.5, l=t=1.5, r=58.5, b=18.5. The bottom
		// line runs y=18.5 from x=0 to 60, and the left line runs x=1.5 from y=0 to 20.
		if (p.getStrokeWidth() > 0) {
			float half = p.getStrokeWidth()/2;
			float l = half;
			float t = half;
			float r = this.getMeasuredWidth()-half;
			float b = this.getMeasuredHeight()-half;
			if (draw_top) {
				canvas.drawLine(l-half, t, r+half, t, p);
			}
			if (draw_bottom) {
				canvas.drawLine(l-half, b, r+half, b, p);
			}
			if (draw_left) {
				canvas.drawLine(l, t-half, l, b+half, p);
			}
			if (draw_right) {
				canvas.drawLine(r, t-half, r, b+half, p);
			}
		}

     	canvas.save();
     	
     	// The icon is drawn at its own pixel size, offset by icon_left and icon_top from the
     	// view's top-left corner. The rect is reused on every draw. Example: a 16x16 icon with
     	// left 4 and top 2 gives rect (4,2,20,18).
     	if (icon != null) {
     		rect.set(icon_left, icon_top, icon_left + icon.getWidth(), icon_top + icon.getHeight());
     		canvas.drawBitmap(icon, null, rect, null);
     	}
     	canvas.restore();
	}

	@Override
	public int getCol() {
		return col;
	}

	@Override
	public void setCol(int col) {
		this.col = col;
	}

	/**
	 * The value is ignored and the text is set to empty, so nothing textual is stored in this
	 * cell.
	 */
	@Override
	public void setValue(String value) {
		this.setText("");
	}

	/**
	 * Forwards to View.setBackgroundColor, whose background is painted before onDraw and so lies
	 * under the borders and icon.
	 */
	@Override
	public void setBackGroundColor(int color) {
		super.setBackgroundColor(color);
	}
	
	@Override
	public void setTextColor(int color) {
		super.setTextColor(color);
	}

	/**
	 * An int overload that forwards to TextView.setTextSize(float), which reads the number as
	 * scaled pixels (sp).
	 */
	public void setTextSize(int size) {
		super.setTextSize(size);
	}
	
	/**
	 * Only the reference is stored; there is no invalidate call, so the new icon appears at the
	 * next draw of the view.
	 */
	@Override
	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	@Override
	public void setIconTop(int top) {
		icon_top = top;
	}

	@Override
	public void setIconLeft(int left) {
		icon_left = left;
	}

	/**
	 * The parameters come in the order left, top, right, bottom, which differs from the order of
	 * the fields.
	 */
	@Override
	public void setBorder(boolean left, boolean top, boolean right,
			boolean bottom) {
		draw_top = top;
		draw_left = left;
		draw_right = right;
		draw_bottom = bottom;
	}

	@Override
	public boolean isDrawTop() {
		return draw_top;
	}

	@Override
	public void setDrawTop(boolean value) {
		draw_top = value;
	}

	@Override
	public boolean isDrawLeft() {
		return draw_left;
	}

	@Override
	public void setDrawLeft(boolean value) {
		draw_left = value;
	}

	@Override
	public boolean isDrawRight() {
		return draw_right;
	}

	@Override
	public void setDrawRight(boolean value) {
		draw_right = value;
	}

	@Override
	public boolean isDrawBottom() {
		return draw_bottom;
	}

	@Override
	public void setDrawBottom(boolean value) {
		draw_bottom = value;
	}
	
} // xnBorderImage
