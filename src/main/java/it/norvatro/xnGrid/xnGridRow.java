/*
 * Per-row settings: background color, text color and height. Both colors start at 0, and that is
 * also the value the Clear methods set them back to.
 */
package it.norvatro.xnGrid;

import anywheresoftware.b4a.BA;

@BA.Hide
public final class xnGridRow {
	
	private int color = 0;
	private int height;
	private int text_color = 0;
	
	public xnGridRow() {
		// Height starts at -1 and stays there until setHeight is called.
		height = -1;
	}
	
	public void ColorClear() {
		// Clearing writes 0, the same value the row starts with.
		this.color = 0;
	}
	
	public void TextColorClear() {
		this.text_color = 0;
	}
	
	public int getColor() {
		return color;
	}
	
	public void setColor(int color) {
		this.color = color;
	}
	
	public int getTextColor() {
		return text_color;
	}
	
	public void setTextColor(int text_color) {
		this.text_color = text_color;
	}
	
	public int getHeight() {
		return height;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}
	
} // xnGridRow
