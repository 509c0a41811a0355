/*
 * Defines what the grid can set on a cell view: its column index, value, colours, text size, an
 * icon with offsets, and which of its four sides draw a border line. Cell views of different kinds
 * can therefore be handled the same way.
 */
package it.norvatro.xnGrid;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;

@BA.Hide
interface iBorderView {

    public int getCol();

    public void setCol(int col);

    public void setValue(String value);

    public void setBackGroundColor(int color);

    public void setTextColor(int color);

    public void setTextSize(float size);

    public void setBorder(boolean draw_left, boolean draw_top, boolean draw_right, boolean draw_bottom);

    public void setIcon(Bitmap icon);

    public void setIconTop(int icon_top);

    public void setIconLeft(int icon_left);

    public void setDrawTop(boolean draw);

    public boolean isDrawTop();

    public void setDrawLeft(boolean draw);

    public boolean isDrawLeft();

    public void setDrawRight(boolean draw);

    public boolean isDrawRight();

    public void setDrawBottom(boolean draw);

    public boolean isDrawBottom();

}
