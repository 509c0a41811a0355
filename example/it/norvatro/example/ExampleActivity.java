/*
 * Builds a demo screen: a BA bound to this activity sends control events to the
 * underscore-prefixed subs, a four-column grid with three rows fills the top, and a
 * b4aActivityContext adds a date editor and a label below it; the subs log taps and date changes.
 */
package it.norvatro.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

import it.norvatro.xnGrid.b4aGrid;
import it.norvatro.xnObjects.b4aActivityContext;
import it.norvatro.xnObjects.xnEditDate;

/**
 * Plays the B4A host for a small program: it makes the BA, initializes the controls, adds them to
 * the activity and holds the program's subs.
 */
public class ExampleActivity extends Activity {
    private static final String TAG = "example";
    private b4aGrid grid;
    private xnEditDate date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BA ba = new BA(this, this);
        ActivityWrapper activity = new ActivityWrapper(this);

        grid = new b4aGrid();
        grid.Initialize(ba, "grid");
        activity.AddView((View) grid.getObject(), 10, 10, 460, 220);
        grid.setRowHeight(40);
        grid.ColCreateAndAppend("code", "Code", 80);
        grid.ColCreateAndAppend("name", "Name", 180);
        grid.ColCreateAndAppend("qty", "Qty", 80);
        grid.ColCreateAndAppend("done", "Done", 80).SetTypeCheck();
        // Comes after every column, since columns cannot change after GridCreate until GridClear.
        grid.GridCreate();
        // One value per column, in column order; the 1 or 0 in the last value decides the check
        // column's mark.
        grid.RowAppend(new String[] {"A1", "Apples", "5", "1"});
        grid.RowAppend(new String[] {"B2", "Bread", "2", "0"});
        grid.RowAppend(new String[] {"C3", "Cheese", "1", "1"});

        b4aActivityContext context = new b4aActivityContext();
        context.Initialize(ba, activity);
        // The last argument is the starting date as compact year-month-day digits; the returned
        // editor is kept for _date_change.
        date = context.AddViewEditDate3("date", "date", 10, 250, 200, 60, "20261212");
        context.AddViewLabel3("label", "label", 230, 250, 240, 60, "Tap the date to change it");
    }

    public void _grid_cellclick(int col, int row) {
        // The event gives column then row, while GetValue takes row first.
        Log.i(TAG, "cell " + col + ", " + row + ": " + grid.GetValue(row, col));
    }

    public void _grid_headerclick(int col) {
        Log.i(TAG, "header " + col + ": " + grid.GetColumn(col).getCaption());
    }

    public void _date_change() {
        Log.i(TAG, "date " + date.getDateAsSql());
    }
}
