/*
 * Serves as an image cell for the grid: an image button that draws optional border lines on each
 * side before its own content. It implements iBorderView so the grid can treat it like other
 * cells, and its value, colour and text-size setters do nothing because it shows only an icon.
 * Border colour and width are fixed at construction.
 */
package it.norvatro.xnGrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.ImageButton;

import anywheresoftware.b4a.BA;

@BA.Hide

public final class xnBorderButtonImage extends xnButtonImage implements iBorderView {

    // bordi
    private final Paint p = new Paint();
    /**
     * By default only the top and left sides are drawn.
     */
    private boolean draw_top = true;
    private boolean draw_left = true;
    private boolean draw_right = false;
    private boolean draw_bottom = false;
    private int border_width, border_color;
    protected boolean pixel_fix;
    private int col;
    public Rect rect;

    public int icon_top, icon_left;

    private void Init(int borderColor, int borderWidth, boolean pixel_fix) {
        rect = new Rect();
        border_color = borderColor;
        border_width = borderWidth;
        p.setColor(border_color);
        p.setStrokeWidth(border_width);
        this.pixel_fix = pixel_fix;
        // Clears the will-not-draw flag so Android calls onDraw, where the borders are painted.
        this.setWillNotDraw(false);
        this.setValue("");
    }

    public xnBorderButtonImage(Context context, int borderColor, int borderWidth, boolean pixel_fix) {
        super(context);
        Init(borderColor, borderWidth, pixel_fix);
    }

    public xnBorderButtonImage(Context context) {
        super(context);
        // Colour 0 and width 0 mean this cell draws no border.
        Init(0, 0, false);
    }

    @Override
    public void onDraw(Canvas c) {
        // bordi
        if (p.getStrokeWidth() > 0) {
            // Half the stroke insets each line so the stroke stays inside the view, and every line
            // is lengthened by adj at both ends to meet at the corners. Example: stroke 2 on a 100
            // by 40 view gives adj 1, a top line at y 1 from x 0 to 100, and a right line at x 99.
            float adj = p.getStrokeWidth() / 2.0f;
            float xl = adj;
            float yl = adj;
            float xr = getMeasuredWidth() - adj;
            float yr = getMeasuredHeight() - adj;
            if (draw_top) {
                c.drawLine(xl - adj, yl, xr + adj, yl, p);
            }
            if (draw_bottom) {
                c.drawLine(xl - adj, yr, xr + adj, yr, p);
            }
            if (draw_left) {
                c.drawLine(xl, yl - adj, xl, yr + adj, p);
            }
            if (draw_right) {
                c.drawLine(xr, yl - adj, xr, yr + adj, p);
            }
        }
        c.save();
        super.onDraw(c);
        c.restore();
    }

    public ImageButton getButton() {
        return button;
    }

    // iBorderView def
    public int getCol() {
        return this.col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public void setValue(String value) {
    }

    public void setBackGroundColor(int color) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }

    public void setIcon(Bitmap icon) {
        this.setBitmap(icon);
    }

    public void setIconTop(int icon_top) {
        this.icon_top = icon_top;
    }

    public void setIconLeft(int icon_left) {
        this.icon_left = icon_left;
    }

    /**
     * The argument order is left, top, right, bottom, as in iBorderView.
     */
    public void setBorder(boolean left, boolean top, boolean right, boolean bottom) {
        this.draw_top = top;
        this.draw_left = left;
        this.draw_right = right;
        this.draw_bottom = bottom;
    }

    public boolean isDrawTop() {
        return this.draw_top;
    }

    public void setDrawTop(boolean top) {
        this.draw_top = top;
    }

    public boolean isDrawLeft() {
        return this.draw_left;
    }

    public void setDrawLeft(boolean left) {
        this.draw_left = left;
    }

    public boolean isDrawRight() {
        return this.draw_right;
    }

    public void setDrawRight(boolean right) {
        this.draw_right = right;
    }

    public boolean isDrawBottom() {
        return this.draw_bottom;
    }

    public void setDrawBottom(boolean bottom) {
        this.draw_bottom = bottom;
    }

}
