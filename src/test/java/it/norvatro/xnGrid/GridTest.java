/*
 * Covers the grid's basics: defining and ordering columns, the header and row views GridCreate
 * builds, reading, writing, inserting and deleting rows, the rules for bad indexes and values, the
 * column lock after creation, scrolling and logging. Rows are read back through the value getters
 * or from the laid-out ListView via Program.rows.
 */
package it.norvatro.xnGrid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import it.norvatro.Program;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GridTest {
    private final Program program = new Program();

    private static String text(xnRowLayout row, int cell) {
        return ((TextView) row.getChildAt(cell)).getText().toString();
    }

    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void definedColumnsMakeTheHeaderAndRowsShow() {
        b4aGrid grid = program.newGrid();
        // Initialize takes caption, name and width, the reverse of ColCreateAndAppend's name then
        // caption, and Initialize2 adds a gravity.
        xnGridCol code = new b4aGridCol();
        code.Initialize("Code", "code", 80);
        xnGridCol qty = new b4aGridCol();
        qty.Initialize2("Qty", "qty", 60, Gravity.RIGHT);
        assertTrue(grid.ColAppend(qty));
        // Order trace: [qty], then code at 0 gives [code, qty], name at 1 gives [code, name, qty],
        // and gone, appended at 3, is deleted again.
        assertTrue(grid.ColInsert(0, code));
        grid.ColCreateAndInsert2(1, "name", "Name", 120, Gravity.LEFT);
        grid.ColCreateAndAppend("gone", "Gone", 50);
        assertTrue(grid.ColDelete(3));
        grid.setHeaderHeight(40);
        grid.setRowTextSize(20f);
        // Header height and row text size are set before GridCreate builds the views.
        grid.GridCreate();
        grid.RowAppend(new String[] {"A1", "Apples", "5"});
        grid.RowAppend(new String[] {"B2", "Bread", "2"});

        assertEquals(3, grid.getColCount());
        xnGrid view = Program.find((View) grid.getObject(), xnGrid.class);
        // GridCreate turns horizontal scrolling on, placing the xnGrid two levels below a
        // HorizontalScrollView.
        assertTrue(view.getParent().getParent() instanceof HorizontalScrollView);
        xnRowLayout header = (xnRowLayout) view.getChildAt(0);
        assertEquals("Code", text(header, 0));
        assertEquals("Name", text(header, 1));
        assertEquals("Qty", text(header, 2));
        // The header takes the 40 set above and is GRAY.
        assertEquals(40, header.getChildAt(0).getLayoutParams().height);
        assertEquals(Color.GRAY, color(header));

        ListView rows = Program.rows(grid);
        assertEquals(2, rows.getChildCount());
        xnRowLayout first = (xnRowLayout) rows.getChildAt(0);
        assertEquals("A1", text(first, 0));
        assertEquals("5", text(first, 2));
        // Masked so only the horizontal part of the gravity is compared.
        assertEquals(Gravity.RIGHT, ((TextView) first.getChildAt(2)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // Rows default to height 30; cell backgrounds are DKGRAY while the second row view's own
        // background is BLACK.
        assertEquals(30, first.getChildAt(0).getLayoutParams().height);
        assertEquals(20f, ((TextView) first.getChildAt(0)).getTextSize(), 0.01);
        assertEquals(Color.DKGRAY, color(first.getChildAt(0)));
        assertEquals(Color.BLACK, color(rows.getChildAt(1)));
    }

    @Test
    public void withoutHorizontalScrollingTheGridSitsInItsPanel() {
        b4aGrid grid = program.newGrid("code");
        // GridCreate2(false) skips horizontal scrolling, so the xnGrid's parent is the panel from
        // getObject.
        grid.GridCreate2(false);
        assertFalse(grid.IsScrollHorizontal());
        assertSame(grid.getObject(), Program.find((View) grid.getObject(), xnGrid.class).getParent());
    }

    @Test
    public void createdColumnsKeepTheirNameAndCaption() {
        b4aGrid grid = program.newGrid();
        xnGridCol qty = grid.ColCreateAndAppend("qty", "Qty", 100);
        xnGridCol code = grid.ColCreateAndInsert(0, "code", "Code", 100);
        assertEquals("qty", qty.getName());
        assertEquals("Qty", qty.getCaption());
        assertEquals("code", code.getName());
        assertEquals("Code", code.getCaption());
        assertSame(code, grid.GetColumn(0));
        assertEquals(1, grid.JsonAppend("[{\"qty\":\"5\"}]"));
        // The JSON key qty finds the column made first, now at index 1 after code went to 0, and
        // GetValue2 reads it by name.
        assertEquals("5", grid.GetValue2(0, "qty"));
    }

    @Test
    public void rowsAreAddedReadWrittenAndDeleted() {
        b4aGrid grid = program.newGrid("code", "name");
        grid.GridCreate();
        assertTrue(grid.RowAppend(new String[] {"A1", "Apples"}));
        assertTrue(grid.RowAppend(new String[] {"C3", "Cheese"}));
        assertTrue(grid.RowInsert(1, new String[] {"B2", "Bread"}));
        assertEquals(3, grid.getRowCount());
        assertArrayEquals(new String[] {"B2", "Bread"}, grid.GetValues(1));

        // SetValue takes row then column, SetValue2 names the column, and SetValues replaces a
        // whole row.
        grid.SetValue(0, 1, "Apricots");
        grid.SetValue2(1, "name", "Butter");
        grid.SetValues(2, new String[] {"C4", "Cream"});
        assertEquals("Apricots", grid.GetValue(0, 1));
        assertEquals("Butter", grid.GetValue2(1, "name"));
        // In range, the Safe getters give the same values as the plain ones.
        assertEquals("C4", grid.GetValueSafe2(2, "code"));
        assertEquals("Cream", grid.GetValueSafe(2, 1));
        // The shown text changes too, so the setters reach the visible rows.
        assertEquals("Apricots", text((xnRowLayout) Program.rows(grid).getChildAt(0), 1));

        assertTrue(grid.RowDelete(0));
        assertEquals("B2", grid.GetValue(0, 0));
        // GridRepaint runs before the visible rows are counted again.
        grid.GridRepaint();
        assertEquals(2, Program.rows(grid).getChildCount());

        // RowsDelete empties the rows but keeps the grid created, so a later append shows at once.
        assertTrue(grid.RowsDelete());
        assertEquals(0, grid.getRowCount());
        assertEquals(0, Program.rows(grid).getChildCount());
        assertTrue(grid.RowAppend(new String[] {"D4", "Dates"}));
        assertEquals(1, Program.rows(grid).getChildCount());
    }

    @Test
    public void rowInsertClampsTheIndexAndRefusesAWrongNumberOfValues() {
        b4aGrid grid = program.newGrid("code");
        grid.RowAppend(new String[] {"B"});
        // Insert indexes are clamped: -5 becomes 0 and 99 becomes the end, giving A, B, C; data
        // calls need no GridCreate.
        assertTrue(grid.RowInsert(-5, new String[] {"A"}));
        assertTrue(grid.RowInsert(99, new String[] {"C"}));
        assertEquals("A", grid.GetValue(0, 0));
        assertEquals("C", grid.GetValue(2, 0));
        // A row with more values than columns is refused and not added.
        assertFalse(grid.RowAppend(new String[] {"D", "extra"}));
        assertEquals(3, grid.getRowCount());
        // A delete past the end still returns true and removes nothing.
        assertTrue(grid.RowDelete(7));
        assertEquals(3, grid.getRowCount());
    }

    @Test
    public void columnsCannotChangeAfterGridCreateUntilGridClear() {
        b4aGrid grid = program.newGrid("code", "name");
        grid.GridCreate();
        xnGridCol extra = new b4aGridCol();
        // After GridCreate every column change returns false and leaves the columns as they are,
        // until GridClear.
        assertFalse(grid.ColAppend(extra));
        assertFalse(grid.ColInsert(0, extra));
        assertFalse(grid.ColDelete(0));
        assertEquals(2, grid.getColCount());
        grid.GridClear();
        assertTrue(grid.ColDelete(0));
        assertEquals(1, grid.getColCount());
    }

    @Test
    public void safeAccessorsIgnoreCellsOutOfRange() {
        b4aGrid grid = program.newGrid("code");
        grid.RowAppend(new String[] {"A"});
        // An out-of-range row or column or an unknown name gives null from the Safe getters, and
        // the Safe setters then change nothing.
        assertNull(grid.GetValueSafe(1, 0));
        assertNull(grid.GetValueSafe(0, -1));
        assertNull(grid.GetValueSafe2(0, "missing"));
        grid.SetValueSafe(0, 1, "X");
        grid.SetValueSafe2(0, "missing", "X");
        grid.SetValueSafe(-1, 0, "X");
        assertEquals("A", grid.GetValue(0, 0));
    }

    @Test
    public void scrollingMovesTheVisibleRowsAndTheGridLogs() {
        b4aGrid grid = program.newGrid("code");
        grid.GridCreate();
        // Forty rows at the default height 30 far exceed the 300 high grid, so scrolling has room.
        for (int i = 0; i < 40; i++)
            grid.RowAppend(new String[] {"row " + i});
        Program.rows(grid);
        assertEquals(0, grid.getFirstVisiblePosition());
        // Each scroll is followed by idling so the positions read come from the new layout.
        grid.ScrollBottom();
        Program.rows(grid);
        assertEquals(39, grid.getLastVisiblePosition());
        grid.ScrollTo(20);
        Program.rows(grid);
        assertEquals(20, grid.getFirstVisiblePosition());
        grid.ScrollTop();
        Program.rows(grid);
        assertEquals(0, grid.getFirstVisiblePosition());

        grid.Log("rows", "40");
        // Log writes under the B4A tag with a space after each argument, so rows and 40 give rows
        // 40 and a trailing space.
        assertEquals("rows 40 ", ShadowLog.getLogsForTag("B4A").get(0).msg);
    }
}
