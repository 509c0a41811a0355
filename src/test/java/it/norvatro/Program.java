/*
 * Starts a bare activity under Robolectric and binds a BA to it with this object as the event
 * target, so each event sub that runs appends its string to events in call order. Tests steer the
 * answers of the grid's callback subs through refusedRow, rowHeight and cellColor. newGrid, rows
 * and find build a grid and dig its views out of the layout.
 */
package it.norvatro;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

import it.norvatro.xnGrid.b4aGrid;
import it.norvatro.xnGrid.xnListenerOnCellPropsData;
import it.norvatro.xnGrid.xnListenerOnRowPropsData;
import it.norvatro.xnGrid.xnListenerOnSelectAllowData;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The B4A program of the tests: its subs record the events that the library raises.
 */
public class Program {
    /**
     * setup takes the activity through create, start and resume, so views can be added at once.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final BA ba = new BA(activity, this);
    public final ActivityWrapper layout = new ActivityWrapper(activity);
    public final List<String> events = new ArrayList<String>();
    /**
     * -1 matches no row, so by default every row may be selected.
     */
    public int refusedRow = -1;
    /**
     * Left at 0, _grid_rowprops sets height 0, which the grid treats as keeping its own row
     * height.
     */
    public int rowHeight = 0;
    public int cellColor = 0;

    /**
     * Each sub is named by the event prefix and the event; cell events record column then row.
     */
    public void _grid_select() { events.add("select"); }
    public void _grid_cellclick(int col, int row) { events.add("cellclick " + col + " " + row); }
    public void _grid_long_select() { events.add("long_select"); }
    public void _grid_celllongclick(int col, int row) { events.add("celllongclick " + col + " " + row); }
    public void _grid_header_click() { events.add("header_click"); }
    public void _grid_headerclick(int col) { events.add("headerclick " + col); }
    public void _grid_header_click_long() { events.add("header_click_long"); }
    public void _grid_headerlongclick(int col) { events.add("headerlongclick " + col); }
    public void _text_click() { events.add("text_click"); }
    public void _image_click() { events.add("image_click"); }
    public void _date_change() { events.add("date_change"); }

    /**
     * Setting allow to false vetoes selecting the row; leaving data alone allows it.
     */
    public void _grid_on_select_allow(int row, String[] values, xnListenerOnSelectAllowData data) {
        if (row == refusedRow)
            data.setAllow(false);
    }

    public void _grid_rowprops(int row, String[] values, xnListenerOnRowPropsData data) {
        data.setHeight(rowHeight);
    }

    public void _grid_cellprops(int col, int row, String value, xnListenerOnCellPropsData data) {
        // Only cells whose value is exactly red get cellColor and text size 30.
        if ("red".equals(value)) {
            data.setBackGroundColor(cellColor);
            data.setTextSize(30);
        }
    }

    /** A grid "grid" added at 400 x 300 with a 100 wide column per name, captioned in capitals. */
    public b4aGrid newGrid(String... names) {
        b4aGrid grid = new b4aGrid();
        grid.Initialize(ba, "grid");
        layout.AddView((View) grid.getObject(), 0, 0, 400, 300);
        // The name is the key that map and JSON loading match, while the caption only shows in the
        // header.
        for (String name : names)
            grid.ColCreateAndAppend(name, name.toUpperCase(), 100);
        return grid;
    }

    /** The grid's list of rows, laid out. */
    public static ListView rows(b4aGrid grid) {
        // Idling lets the ListView lay out and bind its rows, so counts and cells reflect the
        // latest change.
        ShadowLooper.idleMainLooper();
        return find((View) grid.getObject(), ListView.class);
    }

    /** The first view of the given class in the tree under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Depth-first: the root first, then its children in index order.
        if (type.isInstance(root))
            return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
