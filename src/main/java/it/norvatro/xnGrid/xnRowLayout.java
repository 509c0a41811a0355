/*
 * Draws a grid row as a RelativeLayout with its own background and optional border lines. Init
 * supplies the border paint, the scroll width kept clear at the right, and the color painted
 * there. Init also resets the row color to gray, so setBackgroundColor must come after Init for a
 * custom color to show. onDraw paints the transparent color over the whole row, then the row color
 * over all but the rightmost scroll_width pixels, then each enabled border.
 */
package it.norvatro.xnGrid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

import anywheresoftware.b4a.BA;

@BA.Hide  
public final class xnRowLayout extends RelativeLayout
{
	/**
	 * A single Paint serves both fills and lines; onDraw switches its color at each step, while
	 * its stroke width is set only in Init.
	 */
	private final Paint p;
	
	private boolean draw_top;
	private boolean draw_left;
	private boolean draw_right;
	private boolean draw_bottom;
	private int border_width;
	private int border_color;
	private int color;
	private int transparent_color;
	private float scroll_width;
	protected boolean pixel_fix;
	/**
	 * Holds -1 until setPosition is called.
	 */
	private int position;
	
	public void Init (
			float scroll_width, int border_color, int border_width, 
			boolean pixel_fix, int transparent_color)
	{
		this.border_color = border_color;
		this.border_width = border_width;
		this.scroll_width = scroll_width;
		color = Color.GRAY;
		this.transparent_color = transparent_color;
		p.setColor (this.border_color);
		p.setStrokeWidth (this.border_width);
		this.pixel_fix = pixel_fix;
	}
	
	public xnRowLayout (Context context) 
	{
		super (context);
		p = new Paint ();
		draw_top = false;
		draw_left = false;
		draw_right = false;
		draw_bottom = false;
		this.setId (0);
		position = -1;
	}
	
	public int getPosition ()
	{
		return position;
	}
	
	public void setPosition (int p)
	{
		position = p;
	}
	
	public void setTransparentColor (int transparent_color)
	{
		this.transparent_color = transparent_color;
	}
	
	public void setBackgroundColor (int color)
	{
		// The color is kept because onDraw repaints the row with it rather than relying on the
		// view background.
		this.color = color;
		super.setBackgroundColor (color);
	}
	
	@Override
    public void onDraw (Canvas canvas)
    {
		p.setColor (transparent_color);
		canvas.drawRect (0, 0, getMeasuredWidth (), getMeasuredHeight (), p);
		p.setColor (color);
		canvas.drawRect (0, 0, getMeasuredWidth () - scroll_width, getMeasuredHeight (), p);
		// A zero stroke width, as when Init gets border_width 0, skips every border.
		if (p.getStrokeWidth () > 0)
		{
			// lines are inset by half the stroke so they stay inside the row
			float left, top, right, bottom;
			// With width 200, height 40, scroll width 10 and stroke 4, left and top are 2, right
			// is 188 after the scroll shift, and bottom is 38. Each line is stretched half a
			// stroke past both ends, so the top line runs from 0 to 190 and meets the corners.
			left = p.getStrokeWidth () / 2;
			top = p.getStrokeWidth () / 2;
			right = getMeasuredWidth () - p.getStrokeWidth () / 2;
			bottom = getMeasuredHeight () - p.getStrokeWidth () / 2;
			right -= scroll_width;
			p.setColor (border_color);
			if (draw_top)
				canvas.drawLine (left - p.getStrokeWidth () / 2, top, right + p.getStrokeWidth () / 2, top, p);
			if (draw_bottom)
				canvas.drawLine (left - p.getStrokeWidth () / 2, bottom, right + p.getStrokeWidth () / 2, bottom, p);
			if (draw_left)
				canvas.drawLine (left, top - p.getStrokeWidth () / 2, left, bottom + p.getStrokeWidth () / 2, p);
			if (draw_right)
				canvas.drawLine (right, top - p.getStrokeWidth () / 2, right, bottom + p.getStrokeWidth () / 2, p);
		}
		canvas.save ();
		canvas.restore ();
	}
		
	/**
	 * Arguments arrive in left, top, right, bottom order, which differs from the field order.
	 */
	public void setBorder (boolean left, boolean top, boolean right, boolean bottom)
	{
		draw_top = top;
		draw_left = left;
		draw_right = right;
		draw_bottom = bottom;
	}
	
	public boolean isDrawTop ()
	{
		return draw_top;
	}
	
	public void setDrawTop (boolean value)
	{
		draw_top = value;
	}

	public boolean isDrawLeft ()
	{
		return draw_left;
	}
	
	public void setDrawLeft (boolean value)
	{
		draw_left = value;
	}

	public boolean isDrawRight ()
	{
		return draw_right;
	}
	
	public void setDrawRight (boolean value)
	{
		draw_right = value;
	}
	
	public boolean isDrawBottom ()
	{
		return draw_bottom;
	}
	
	public void setDrawBottom (boolean value)
	{
		draw_bottom = value;
	}
}
