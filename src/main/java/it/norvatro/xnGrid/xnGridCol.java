/*
 * Settings for one grid column: caption, name, width, gravity, heights, cell type, icons, text
 * style, position rules and border overrides. Every field is reset by init, which the no-argument
 * constructor and both Initialize methods call, so reinitialising a column drops all earlier
 * settings, including stored row icons. Row icons live in a map keyed by the cell value string.
 * The rule and draw-override fields are protected, so classes in this package can read them
 * directly.
 */
package it.norvatro.xnGrid;

import android.graphics.Bitmap;
import android.view.Gravity;

import anywheresoftware.b4a.BA;

import it.norvatro.xnGrid.xnConst.xnGridColType;

import java.util.HashMap;
import java.util.Map;

@BA.Hide
public class xnGridCol {
	
	private String caption;
	private String name;
	private int width;
	private int gravity;
	private int header_gravity;
	private int row_height;
	private int header_height;
	private xnGridColType type;
	private Bitmap header_icon;
	/**
	 * Maps a cell value string to the bitmap shown for it; putting the same value again replaces
	 * the earlier bitmap.
	 */
	private Map<String, Bitmap> row_icons;
	private int header_icon_top;
	private int header_icon_left;
	private int row_icon_top;
	private int row_icon_left;
	private int typeface;
	/**
	 * Boxed, so setTextSize can store null; init sets it to 0f.
	 */
	private Float text_size;
	private boolean single_line;
	
	// Column position
	protected int rule1_column;
	/**
	 * PositionClear sets both columns to -1 and both positions to -2.
	 */
	protected int rule1_position;
	protected int rule2_column;
	protected int rule2_position;

	// Override of the grid draw parameters
	protected boolean	header_draw_override;
	protected boolean	header_draw_top;
	protected boolean	header_draw_left;
	protected boolean	header_draw_right;
	protected boolean	header_draw_bottom;
	
	/**
	 * True only after ControlsDrawSet and false after ControlsDrawClear.
	 */
	protected boolean	controls_draw_override;
	protected boolean	controls_draw_top;
	protected boolean	controls_draw_left;
	protected boolean	controls_draw_right;
	protected boolean	controls_draw_bottom;

	/**
	 * A new HashMap replaces any earlier one, so icons added before a new Initialize call are
	 * lost. header_gravity starts equal to gravity, so the header follows the cell alignment until
	 * setHeaderGravity is called.
	 */
	private void init(String caption, String name, int width, int gravity) {
		this.caption = caption;
		this.name = name;
		this.width = width;
		this.gravity = gravity;
		row_height = 0;
		header_height = 0;
		header_icon = null;
		header_icon_top = 0;
		header_icon_left = 0;
		text_size = 0f;
		typeface = 0;
		single_line = false;
		type = xnGridColType.gctString;
		row_icons = new HashMap<String, Bitmap>();
		row_icon_top = 0;
		row_icon_left = 0;
		header_gravity = gravity;
		PositionClear();
		HeaderDrawClear();
		ControlsDrawClear();
	}
	
	public xnGridCol() {
		// Starts with empty caption and name, width 0 and Gravity.LEFT.
		init("", "", 0, Gravity.LEFT);
	}
	
	public void Initialize(String caption, String name, int width) {
		// Same as Initialize2 with Gravity.LEFT.
		init(caption, name, width, Gravity.LEFT);
	}

	public void Initialize2(String caption, String name, int width, int gravity) {
		init(caption, name, width, gravity);
	}

	public Float getTextSize() {
		return text_size;
	}

	public void setTextSize(Float text_size) {
		this.text_size = text_size;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getRowHeight() {
		return row_height;
	}

	public void setRowHeight(int height) {
		this.row_height = height;
	}

	public int getHeaderHeight() {
		return header_height;
	}

	public void setHeaderHeight(int height) {
		this.header_height = height;
	}

	public int getTypeface() {
		return typeface;
	}

	public void setTypeface(int typeface) {
		this.typeface = typeface;
	}

	public int getGravity() {
		return gravity;
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public int getHeaderGravity() {
		return header_gravity;
	}

	public void setHeaderGravity(int gravity) {
		this.header_gravity = gravity;
	}

	public Bitmap getHeaderIcon() {
		return header_icon;
	}

	public void setHeaderIcon(Bitmap icon) {
		this.header_icon = icon;
	}

	public void SetTypeString() {
		this.type = xnGridColType.gctString;
	}

	public void SetTypeCheck() {
		this.type = xnGridColType.gctCheck;
	}

	public void SetTypeImage() {
		this.type = xnGridColType.gctImage;
	}

	public void SetTypeButtonText() {
		this.type = xnGridColType.gctButtonText;
	}

	public void SetTypeButtonImage() {
		this.type = xnGridColType.gctButtonImage;
	}

	public void RowIconsClear() {
		row_icons.clear();
	}

	public void RowIconPut(String value, Bitmap icon) {
		row_icons.put(value, icon);
	}

	/**
	 * Returns null when no icon was put for this exact value string.
	 */
	public Bitmap RowIconGet(String value) {
		return row_icons.get(value);
	}

	public xnGridColType getType() { return type; }
	
	public int getHeaderIconTop() {
		return header_icon_top;
	}

	public void setHeaderIconTop(int header_icon_top) {
		this.header_icon_top = header_icon_top;
	}

	public int getHeaderIconLeft() {
		return header_icon_left;
	}

	public void setHeaderIconLeft(int header_icon_left) {
		this.header_icon_left = header_icon_left;
	}

	public int getRowIconTop() {
		return row_icon_top;
	}

	public void setRowIconTop(int row_icon_top) {
		this.row_icon_top = row_icon_top;
	}

	public int getRowIconLeft() {
		return row_icon_left;
	}

	public void setRowIconLeft(int row_icon_left) {
		this.row_icon_left = row_icon_left;
	}

	public void setSingleLine(boolean value) {
		this.single_line = value;
	}

	public boolean isSingleLine() { return this.single_line; }

	/**
	 * Set the position rules of this column
	 * @param rule1_column
	 * @param rule1_position
	 * @param rule2_column
	 * @param rule2_position
	 */
	public void PositionSet(int rule1_column, int rule1_position, int rule2_column, int rule2_position) {
		// Stores the two column and position pairs exactly as given, with no range checks.
		this.rule1_column = rule1_column;
		this.rule1_position = rule1_position;
		this.rule2_column = rule2_column;
		this.rule2_position = rule2_position;
	}
	
	/**
	 * Clear the position rules
	 */
	public void PositionClear() {
		this.rule1_column = -1;
		this.rule1_position = -2;
		this.rule2_column = -1;
		this.rule2_position = -2;
	}

	/**
	 * Set the drawing parameters for the cell header of this column
	 * @param header_draw_left
	 * @param header_draw_top
	 * @param header_draw_right
	 * @param header_draw_bottom
	 */
	public void HeaderDrawSet(boolean header_draw_left, boolean header_draw_top, boolean header_draw_right, boolean header_draw_bottom) {
		// The parameter order is left, top, right, bottom, which is not the order of the fields;
		// setting the override flag marks these values as in force.
		this.header_draw_override = true;
		this.header_draw_top = header_draw_top;
		this.header_draw_left = header_draw_left;
		this.header_draw_right = header_draw_right;
		this.header_draw_bottom = header_draw_bottom;
	}

	/**
	 * Clear the drawing parameters for the cell header of this column
	 */
	public void HeaderDrawClear() {
		// Resets the flag and all four sides to false.
		this.header_draw_override = false;
		this.header_draw_top = false;
		this.header_draw_left = false;
		this.header_draw_right = false;
		this.header_draw_bottom = false;
	}
	
	/**
	 * Sets the drawing parameters for controls on the rows of this column
	 * @param controls_draw_left
	 * @param controls_draw_top
	 * @param controls_draw_right
	 * @param controls_draw_bottom
	 */
	public void ControlsDrawSet(boolean controls_draw_left, boolean controls_draw_top, boolean controls_draw_right, boolean controls_draw_bottom) {
		// The parameter order is left, top, right, bottom; the flag marks the values as in force
		// for the row controls.
		this.controls_draw_override = true;
		this.controls_draw_top = controls_draw_top;
		this.controls_draw_left = controls_draw_left;
		this.controls_draw_right = controls_draw_right;
		this.controls_draw_bottom = controls_draw_bottom;
	}
	
	/**
	 * Clears the drawing parameters for controls on the rows of this column
	 */
	public void ControlsDrawClear() {
		this.controls_draw_override = false;
		this.controls_draw_top = false;
		this.controls_draw_left = false;
		this.controls_draw_right = false;
		this.controls_draw_bottom = false;
	}
	
} // xnGridCol
