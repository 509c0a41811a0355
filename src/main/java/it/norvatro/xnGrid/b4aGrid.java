/*
 * Wraps an xnGrid view as the B4A object xnGrid. innerInitialize creates the grid and an outer
 * LinearLayout that becomes the wrapped view, links the grid's callbacks to B4A subs named from
 * the event prefix, and loads the default check icon. Most public methods forward straight to the
 * grid, and the data loaders go to xnGridUtils with this wrapper. GridCreate2 builds the grid and
 * places it in the panel, either directly or inside a horizontal scroll view sized from the
 * wrapper's width and height at that moment, so it needs initialization first and can be repeated.
 */
package it.norvatro.xnGrid;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.IOException;
import java.io.InputStream;

@BA.ActivityObject
@BA.ShortName("xnGrid")

public class b4aGrid extends ViewWrapper<View> {

    /**
     * The real grid view; it is created only in innerInitialize, so every forwarding method below
     * needs the wrapper initialized first.
     */
    private xnGrid grid;
    /**
     * Outer layout registered as the wrapped object; GridCreate2 adds the grid or the horizontal
     * scroll view to it.
     */
    private LinearLayout panel;
    /**
     * hsv and its inner vertical layout pnl exist only after GetParent has run with horizontal
     * scrolling on; otherwise both are null.
     */
    private HorizontalScrollView hsv;
    private LinearLayout pnl;
    private String event_name;
    /**
     * Set by GridCreate2 and read by GetParent to choose the grid's container.
     */
    private boolean scroll_horizontal = false;

    @Override
    @BA.Hide
    public void innerInitialize(final BA ba, final String event_name, final boolean keepOldObject) {
        // When keepOldObject is true, the existing grid, panel and listeners are kept as they are.
        if (!keepOldObject) {
            grid = new xnGrid(ba.context);
            pnl = null;
            hsv = null;
            panel = new LinearLayout(ba.context);
            setObject(panel);
            this.event_name = event_name;

            // The props and select-allow callbacks are registered only if the matching sub exists,
            // so otherwise the grid gets no listener for them.
            if (ba.subExists(this.event_name + "_cellprops"))
                grid.setOnPropsCellListener(OnPropsCellListener);
            if (ba.subExists(this.event_name + "_rowprops"))
                grid.setOnPropsRowListener(OnPropsRowListener);
            if (ba.subExists(this.event_name + "_on_select_allow"))
                grid.setOnSelectAllowListener(OnSelectAllowListener);

            // The click listeners are always registered; each one checks at click time which of
            // its subs exist.
            grid.setOnSelectListener(OnClickListener);
            grid.setOnSelectLongListener(OnClickLongListener);
            grid.setOnSelectHeaderListener(OnClickHeaderListener);
            grid.setOnSelectHeaderLongListener(OnClickHeaderLongListener);

            // The relative name resolves against this class's package, so ok_32.png must sit
            // beside it in the library's resources.
            try (InputStream icon = this.getClass().getResourceAsStream("ok_32.png")) {
                grid.setCheckIcon(BitmapFactory.decodeStream(icon));
            } catch (IOException e) {
                // Only the close can fail here, after the icon is read.
            }
            grid.setCheckValue("1");
        }
        // True keeps the panel set above as the wrapped object; the ba from this call is what the
        // listeners use to raise events.
        super.innerInitialize(ba, event_name, true);
    }

    /**
     * Shorthand that creates the column with left gravity, as xnGridCol.Initialize does.
     */
    public b4aGridCol ColCreateAndAppend(String name, String title, int width) {
        return ColCreateAndAppend2(name, title, width, Gravity.LEFT);
    }

    /**
     * Initialize2 takes the title before the name, hence the swapped order; the column is returned
     * whatever ColAppend reports.
     */
    public b4aGridCol ColCreateAndAppend2(String name, String title, int width, int gravity) {
        b4aGridCol c = new b4aGridCol();
        c.Initialize2(title, name, width, gravity);
        ColAppend(c);
        return c;
    }

    /**
     * Like ColCreateAndAppend but inserts at index col, again with left gravity.
     */
    public b4aGridCol ColCreateAndInsert(int col, String name, String title, int width) {
        return ColCreateAndInsert2(col, name, title, width, Gravity.LEFT);
    }

    /**
     * Same as ColCreateAndAppend2, but ColInsert places the column at index col.
     */
    public b4aGridCol ColCreateAndInsert2(int col, String name, String title, int width, int gravity) {
        b4aGridCol c = new b4aGridCol();
        c.Initialize2(title, name, width, gravity);
        ColInsert(col, c);
        return c;
    }

    /**
     * Raises prefix_cellprops with the column, row, value and data object that the grid passes in.
     */
    final xnListenerOnCellProps OnPropsCellListener = new xnListenerOnCellProps() {
        @Override
        public void onProps(int column, int row, String value, xnListenerOnCellPropsData data) {
            ba.raiseEvent(getObject(), event_name + "_cellprops", column, row, value, data);
        }
    };
    /**
     * Same bridge for whole rows: the row index, all of its values and the row data object.
     */
    final xnListenerOnRowProps OnPropsRowListener = new xnListenerOnRowProps() {
        @Override
        public void onProps(int row, String[] values, xnListenerOnRowPropsData data) {
            ba.raiseEvent(getObject(), event_name + "_rowprops", row, values, data);
        }
    };
    final xnListenerOnSelectAllow OnSelectAllowListener = new xnListenerOnSelectAllow() {
        @Override
        public void onAllow(int row, String[] values, xnListenerOnSelectAllowData data) {
            ba.raiseEvent(getObject(), event_name + "_on_select_allow", row, values, data);
        }
    };


    /**
     * A tap can raise two events: prefix_select with no arguments, then prefix_cellclick with the
     * column and row read from the grid at that moment. If both subs exist, both fire, in that
     * order.
     */
    final xnListenerOnClick OnClickListener = new xnListenerOnClick() {
        @Override
        public void onClick() {
            if (ba.subExists(event_name + "_select"))
                ba.raiseEvent(getObject(), event_name + "_select");
            if (ba.subExists(event_name + "_cellclick"))
                ba.raiseEvent(getObject(), event_name + "_cellclick", grid.getColSelected(), grid.getRowSelected());
        }
    };

    /**
     * Long-press counterpart: prefix_long_select, then prefix_celllongclick with the column and
     * row.
     */
    final xnListenerOnClick OnClickLongListener = new xnListenerOnClick() {
        @Override
        public void onClick() {
            if (ba.subExists(event_name + "_long_select"))
                ba.raiseEvent(getObject(), event_name + "_long_select");
            if (ba.subExists(event_name + "_celllongclick"))
                ba.raiseEvent(getObject(), event_name + "_celllongclick", grid.getColSelected(), grid.getRowSelected());
        }
    };

    /**
     * A header tap raises prefix_header_click with no arguments and prefix_headerclick with the
     * index from getHeaderClicked.
     */
    final xnListenerOnClick OnClickHeaderListener = new xnListenerOnClick() {
        @Override
        public void onClick() {
            if (ba.subExists(event_name + "_header_click"))
                ba.raiseEvent(getObject(), event_name + "_header_click");
            if (ba.subExists(event_name + "_headerclick"))
                ba.raiseEvent(getObject(), event_name + "_headerclick", grid.getHeaderClicked());
        }
    };

    /**
     * A long press on a header raises prefix_header_click_long and then prefix_headerlongclick,
     * the latter with the header index.
     */
    final xnListenerOnClick OnClickHeaderLongListener = new xnListenerOnClick() {
        @Override
        public void onClick() {
            if (ba.subExists(event_name + "_header_click_long"))
                ba.raiseEvent(getObject(), event_name + "_header_click_long");
            if (ba.subExists(event_name + "_headerlongclick"))
                ba.raiseEvent(getObject(), event_name + "_headerlongclick", grid.getHeaderClicked());
        }
    };

    public void Log(String... string) {
        grid.Log(string);
    }

    /**
     * The visible range and last touch position are read from the grid as it stands now; nothing
     * is cached here.
     */
    public int getFirstVisiblePosition() {
        return grid.getFirstVisiblePosition();
    }

    public int getLastVisiblePosition() {
        return grid.getLastVisiblePosition();
    }

    public int getTouchX() {
        return grid.getTouchX();
    }

    public int getTouchY() {
        return grid.getTouchY();
    }

    public int getRowCount() {
        return grid.getRowCount();
    }

    public int getColCount() {
        return grid.getColCount();
    }

    /**
     * The bulk and single-row loaders delegate to xnGridUtils, passing this wrapper as the target,
     * and return its int or boolean result unchanged.
     */
    public int CursorInsert(int row, Cursor cur) {
        return xnGridUtils.CursorInsert(this, row, cur);
    }

    public int CursorAppend(Cursor cur) {
        return xnGridUtils.CursorAppend(this, cur);
    }

    public int JsonInsert(int row, String json) {
        return xnGridUtils.JsonInsert(this, row, json);
    }

    public int JsonAppend(String json) {
        return xnGridUtils.JsonAppend(this, json);
    }

    public boolean MapInsertRow(int row, Map m) {
        return xnGridUtils.MapInsertRow(this, row, m);
    }

    /**
     * The lower and upper case variants are separate entry points in xnGridUtils, and their key
     * handling lives there.
     */
    public boolean MapInsertRowLowerCase(int row, Map m) {
        return xnGridUtils.MapInsertRowLowerCase(this, row, m);
    }

    public boolean MapInsertRowUpperCase(int row, Map m) {
        return xnGridUtils.MapInsertRowUpperCase(this, row, m);
    }

    public boolean MapAppendRow(Map m) {
        return xnGridUtils.MapAppendRow(this, m);
    }

    public boolean MapAppendRowLowerCase(Map m) {
        return xnGridUtils.MapAppendRowLowerCase(this, m);
    }

    public boolean MapAppendRowUpperCase(Map m) {
        return xnGridUtils.MapAppendRowUpperCase(this, m);
    }

    public boolean CursorInsertRow(int row, Cursor cur) {
        return xnGridUtils.CursorInsertRow(this, row, cur);
    }

    public boolean CursorAppendRow(Cursor cur) {
        return xnGridUtils.CursorAppendRow(this, cur);
    }

    public void GridRepaint() {
        grid.GridRepaint();
    }

    /**
     * Builds the grid with horizontal scrolling on.
     */
    public void GridCreate() {
        GridCreate2(true);
    }

    public void GridCreate2(boolean scroll_horizontal) {
        // Stored first because GetParent, called below, reads it.
        this.scroll_horizontal = scroll_horizontal;
        // Clearing both the grid and the panel lets GridCreate2 run again. panel.removeAllViews
        // detaches the old scroll view or the grid itself, and GetParent then empties any old pnl,
        // so the grid has no parent when addView runs and Android does not reject it.
        grid.removeAllViews();
        panel.removeAllViews();
        // The grid is built before it is attached to its new container.
        grid.GridCreate();
        GetParent().addView(this.grid);
    }

    /**
     * Selection state as the grid keeps it; the click events above read the same values.
     */
    public int getRowSelected() {
        return grid.getRowSelected();
    }

    public int[] getRowsSelected() {
        return grid.getRowsSelected();
    }

    public int getColSelected() {
        return grid.getColSelected();
    }

    public int getHeaderClicked() {
        return grid.getHeaderClicked();
    }

    /**
     * Values are accessed by index or, in the 2 variants, by column name; the Safe forms are
     * separate grid methods.
     */
    public xnGridCol GetColumn(int col) {
        return grid.GetColumn(col);
    }

    public String[] GetValues(int row) {
        return grid.GetValues(row);
    }

    public String GetValue(int row, int col) {
        return grid.GetValue(row, col);
    }

    public String GetValueSafe(int row, int col) {
        return grid.GetValueSafe(row, col);
    }

    public String GetValue2(int row, String column) {
        return grid.GetValue2(row, column);
    }

    public String GetValueSafe2(int row, String column) {
        return grid.GetValueSafe2(row, column);
    }

    public void SetValue(int row, int col, String value) {
        grid.SetValue(row, col, value);
    }

    public void SetValues(int row, String[] values) {
        grid.SetValues(row, values);
    }

    public void SetValueSafe(int row, int col, String value) {
        grid.SetValueSafe(row, col, value);
    }

    public void SetValue2(int row, String column, String value) {
        grid.SetValue2(row, column, value);
    }

    public void SetValueSafe2(int row, String column, String value) {
        grid.SetValueSafe2(row, column, value);
    }

    /**
     * Structure edits return the grid's boolean result unchanged.
     */
    public boolean ColDelete(int col) {
        return grid.ColDelete(col);
    }

    public boolean ColInsert(int col, xnGridCol column) {
        return grid.ColInsert(col, column);
    }

    public boolean ColAppend(xnGridCol column) {
        return grid.ColAppend(column);
    }

    public boolean RowDelete(int row) {
        return grid.RowDelete(row);
    }

    public boolean RowInsert(int row, String[] values) {
        return grid.RowInsert(row, values);
    }

    public boolean RowAppend(String[] values) {
        return grid.RowAppend(values);
    }

    public boolean RowsDelete() {
        return grid.RowsDelete();
    }

    public void GridClear() {
        grid.GridClear();
    }

    public void ScrollBottom() {
        grid.ScrollBottom();
    }

    public void ScrollTop() {
        grid.ScrollTop();
    }

    public void ScrollTo(int row) {
        grid.ScrollTo(row);
    }

    public void SelectRow(int row) {
        grid.SelectRow(row);
    }

    public void SelectClear() {
        grid.SelectClear();
    }

    /**
     * Each call empties the previous scroll view and inner layout and makes new ones. It reads the
     * wrapper's current width and height first. With scrolling on and a 300 by 400 wrapper, a 300
     * by 400 HorizontalScrollView is added to panel, and a vertical LinearLayout of the same size
     * inside it is returned. With scrolling off, panel itself is returned.
     */
    public LinearLayout GetParent() {
        int wp = super.getWidth();
        int hp = super.getHeight();
        // Emptying the old inner layout and scroll view frees the grid, but the old hsv stays in
        // panel unless panel was cleared first, as GridCreate2 does.
        if (pnl != null)
            pnl.removeAllViews();
        if (hsv != null)
            hsv.removeAllViews();
        pnl = null;
        hsv = null;

        if (scroll_horizontal) {
            hsv = new HorizontalScrollView(ba.context);
            panel.addView(hsv, wp, hp);
            pnl = new LinearLayout(ba.context);
            pnl.setOrientation(LinearLayout.VERTICAL);
            hsv.addView(pnl, wp, hp);
            return pnl;
        } else {
            return panel;
        }
    }

    public boolean IsScrollHorizontal() {
        return this.scroll_horizontal;
    }

    /**
     * The properties below forward to the grid unchanged; B4A shows each get and set pair as one
     * property.
     */
    public Bitmap getCheckIcon() {
        return grid.getCheckIcon();
    }

    public void setCheckIcon(Bitmap checkIcon) {
        this.grid.setCheckIcon(checkIcon);
    }

    public String getCheckValue() {
        return grid.getCheckValue();
    }

    public void setCheckValue(String value) {
        this.grid.setCheckValue(value);
    }

    public int getRowHeight() {
        return grid.getRowHeight();
    }

    public void setRowHeight(int rigaHeight) {
        this.grid.setRowHeight(rigaHeight);
    }

    public int getRowOddColor() {
        return grid.getRowOddColor();
    }

    public void setRowOddColor(int rigaOddColor) {
        this.grid.setRowOddColor(rigaOddColor);
    }

    public int getRowEvenColor() {
        return grid.getRowEvenColor();
    }

    public void setRowEvenColor(int rigaEvenColor) {
        this.grid.setRowEvenColor(rigaEvenColor);
    }

    public Float getRowTextSize() {
        return grid.getRowTextSize();
    }

    public void setRowTextSize(Float rigaTextSize) {
        this.grid.setRowTextSize(rigaTextSize);
    }

    public int getRowTextColor() {
        return grid.getRowTextColor();
    }

    public void setRowTextColor(int rigaTextColor) {
        this.grid.setRowTextColor(rigaTextColor);
    }

    public Typeface getRowTypeface() {
        return grid.getRowTypeface();
    }

    public void setRowTypeface(Typeface rigaTypeface) {
        this.grid.setRowTypeface(rigaTypeface);
    }

    public int getHeaderHeight() {
        return grid.getHeaderHeight();
    }

    public void setHeaderHeight(int headerHeight) {
        this.grid.setHeaderHeight(headerHeight);
    }

    public int getHeaderColor() {
        return grid.getHeaderColor();
    }

    public void setHeaderColor(int headerColor) {
        this.grid.setHeaderColor(headerColor);
    }

    public Float getHeaderTextSize() {
        return grid.getHeaderTextSize();
    }

    public void setHeaderTextSize(Float headerTextSize) {
        this.grid.setHeaderTextSize(headerTextSize);
    }

    public int getHeaderTextColor() {
        return grid.getHeaderTextColor();
    }

    public void setHeaderTextColor(int headerTextColor) {
        this.grid.setHeaderTextColor(headerTextColor);
    }

    public Typeface getHeaderTypeface() {
        return grid.getHeaderTypeface();
    }

    public void setHeaderTypeface(Typeface headerTypeface) {
        this.grid.setHeaderTypeface(headerTypeface);
    }

    public int getSelectedOddColor() {
        return grid.getSelectedOddColor();
    }

    public void setSelectedOddColor(int selectedOddColor) {
        this.grid.setSelectedOddColor(selectedOddColor);
    }

    public int getSelectedEvenColor() {
        return grid.getSelectedEvenColor();
    }

    public void setSelectedEvenColor(int selectedEvenColor) {
        this.grid.setSelectedEvenColor(selectedEvenColor);
    }

    public int getGridWidth() {
        return grid.getGridWidth();
    }

    public void setGridWidth(int gridWidth) {
        this.grid.setGridWidth(gridWidth);
    }

    public float getScrollWidth() {
        return grid.getScrollWidth();
    }

    public void setScrollWidth(float scrollWidth) {
        this.grid.setScrollWidth(scrollWidth);
    }

    public int getScrollColor() {
        return grid.getScrollColor();
    }

    public void setScrollColor(int scrollColor) {
        this.grid.setScrollColor(scrollColor);
    }

    public int getGridColor() {
        return grid.getGridColor();
    }

    public void setGridColor(int gridColor) {
        this.grid.setGridColor(gridColor);
    }

    public int getTransparentColor() {
        return grid.getTransparentColor();
    }

    public void setTransparentColor(int transparentColor) {
        this.grid.setTransparentColor(transparentColor);
    }

    /**
     * Exposed as get while the grid uses isMultiselect; the same mapping holds for PixelFix and
     * FastScroll.
     */
    public boolean getMultiselect() {
        return grid.isMultiselect();
    }

    public void setMultiselect(boolean multiselect) {
        this.grid.setMultiselect(multiselect);
    }

    public boolean getPixelFix() {
        return grid.isPixelFix();
    }

    public void setPixelFix(boolean pixelFix) {
        this.grid.setPixelFix(pixelFix);
    }

    public boolean getFastScroll() {
        return grid.isFastScroll();
    }

    public void setFastScroll(boolean fastScroll) {
        this.grid.setFastScroll(fastScroll);
    }


}
