/*
 * A grid cell view that wraps a text button and paints up to four border lines around it. Init
 * stores the border color and stroke width in one Paint when the view is built. The four side
 * flags, set through setBorder or the per-side setters, decide which edges onDraw paints before
 * the parent draws its children. Text, text color and text size go straight to the inner button,
 * and the column index and icon offsets are kept for callers.
 */
package it.norvatro.xnGrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.Button;

import anywheresoftware.b4a.BA;

@BA.Hide
public final class xnBorderButtonText extends xnButtonText implements iBorderView {
	
	/**
	 * Holds the border color and stroke width set in Init; onDraw tests this Paint's stroke width,
	 * not border_width, to decide whether any border is painted.
	 */
	private final Paint p = new Paint();

	/**
	 * Defaults paint only the top and left edges until setBorder or a per-side setter changes
	 * them.
	 */
	private boolean	draw_top	= true;
	private boolean	draw_left	= true;
	private boolean	draw_right	= false;
	private boolean	draw_bottom	= false;

	protected boolean pixel_fix;
	
	private int border_width;
	private int border_color;
	private int col;
	
	public Rect rect = new Rect();
	public int icon_top, icon_left;

    /**
     * setWillNotDraw(false) is needed because a LinearLayout, as a ViewGroup, skips onDraw by
     * default, so without it no border would appear; setValue("") then clears the inner button's
     * text.
     */
    private void Init(int border_color, int border_width, boolean pixel_fix) {
    	this.border_color = border_color;
    	this.border_width = border_width;
    	p.setColor(this.border_color);
    	p.setStrokeWidth(this.border_width);
    	this.pixel_fix = pixel_fix;
    	setWillNotDraw(false);
    	setValue("");
    }
	
	public xnBorderButtonText(Context context, int border_color, int border_width, boolean pixel_fix) {
		super(context);
		Init(border_color, border_width, pixel_fix);
	}

	public xnBorderButtonText(Context context) {
		super(context);
		// A zero stroke width fails the greater-than-zero test in onDraw, so a view built this way
		// paints no borders.
		Init(0, 0, false);
	}
	
	/**
	 * Draws the enabled borders, each line extended by half the stroke width
	 * so that adjacent cells join without gaps.
	 */
	@Override
	public void onDraw(Canvas canvas) 
	{
		// Each line is centred half a stroke inside the edge, so the full stroke stays within the
		// view, and lines run half a stroke past their ends. Example: stroke 2 on a 100x40 view
		// gives half=1, r=99, b=39, so the top line runs y=1 from x=0 to 100 and the right line
		// runs x=99 from y=0 to 40.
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
     	// Borders are painted before super.onDraw, and the canvas state is restored afterwards so
     	// the parent's drawing leaves the canvas as it was.
     	canvas.save();
     	super.onDraw(canvas);
     	canvas.restore();
	}
	
	/**
	 * Returns the Button created by the xnButtonText constructor.
	 */
	@Override
	public Button getButton() { return button; }

	@Override
	public int getCol() {
		return col;
	}

	@Override
	public void setCol(int col) {
		this.col = col;
	}

	/**
	 * Goes through xnButtonText.setText, which writes to the inner button, not to this layout.
	 */
	@Override
	public void setValue(String value) {
		this.setText(value);
	}

	@Override
	public void setBackGroundColor(int color) {
	}
	
	@Override
	public void setTextColor(int color) {
		button.setTextColor(color);
	}

	@Override
	public void setTextSize(float size) {
		button.setTextSize(size);
	}

	@Override
	public void setIcon(Bitmap icon) {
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
	 * The parameters come in the order left, top, right, bottom, which is not the order of the
	 * fields, so callers must pass them in that order.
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

} // xnBorderButtonText
