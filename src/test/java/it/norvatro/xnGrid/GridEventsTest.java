/*
 * Drives a two-column grid of code and name through real clicks, long clicks and touches on its
 * views, then checks the selection state, the colours the cells draw in and the events Program
 * records. JUnit builds a new instance per test, so each test gets a fresh Program and grid from
 * the field initializers. Row views are fetched again through Program.rows after each change so
 * the looper runs and the latest layout is read.
 */
package it.norvatro.xnGrid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import it.norvatro.Program;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridEventsTest {
    private final Program program = new Program();
    private final b4aGrid grid = program.newGrid("code", "name");

    /**
     * Rows are appended after GridCreate; with nothing scrolled, the list's child i is row i.
     */
    private ListView created(int rows) {
        grid.GridCreate();
        for (int i = 0; i < rows; i++)
            grid.RowAppend(new String[] {"C" + i, "N" + i});
        return Program.rows(grid);
    }

    /**
     * Row children are cells in column order, so cell(rows, 1, 0) is the code cell of the second
     * row.
     */
    private static View cell(ListView rows, int row, int col) {
        return ((xnRowLayout) rows.getChildAt(row)).getChildAt(col);
    }

    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void tappingACellSelectsItsRowInTheSelectedColour() {
        ListView rows = created(3);
        cell(rows, 1, 0).performClick();
        assertEquals(1, grid.getRowSelected());
        assertEquals(0, grid.getColSelected());
        // Selected cells are expected in BLUE, the others in DKGRAY.
        assertEquals(Color.BLUE, color(cell(Program.rows(grid), 1, 0)));
        assertEquals(Color.DKGRAY, color(cell(Program.rows(grid), 0, 0)));

        // Clicking the row view rather than a cell also selects it, and getColSelected still reads
        // 0.
        Program.rows(grid).getChildAt(2).performClick();
        assertArrayEquals(new int[] {2}, grid.getRowsSelected());
        assertEquals(0, grid.getColSelected());
        // SelectClear gives -1 and repaints the former row in DKGRAY.
        grid.SelectClear();
        assertEquals(-1, grid.getRowSelected());
        assertEquals(Color.DKGRAY, color(cell(Program.rows(grid), 2, 1)));
    }

    @Test
    public void multiSelectTogglesRowsAndRaisesNoCellEvent() {
        // Set before the rows are made; each click then toggles its row instead of moving the
        // selection.
        grid.setMultiselect(true);
        ListView rows = created(3);
        cell(rows, 0, 0).performClick();
        cell(Program.rows(grid), 2, 0).performClick();
        grid.SelectRow(1);
        // The list keeps selection order, 0, 2, then SelectRow's 1, and getRowSelected is -1 in
        // this mode.
        assertArrayEquals(new int[] {0, 2, 1}, grid.getRowsSelected());
        assertEquals(-1, grid.getRowSelected());
        cell(Program.rows(grid), 0, 1).performClick();
        // Clicking row 0 again, in another column, removes it: {0, 2, 1} becomes {2, 1}.
        assertArrayEquals(new int[] {2, 1}, grid.getRowsSelected());
        // Multiselect clicks raise neither select nor cellclick.
        assertEquals(Arrays.asList(), program.events);
    }

    @Test
    public void aRowRefusedByOnSelectAllowStaysUnselected() {
        program.refusedRow = 1;
        ListView rows = created(2);
        cell(rows, 0, 0).performClick();
        cell(Program.rows(grid), 1, 0).performClick();
        cell(Program.rows(grid), 1, 1).performLongClick();
        grid.SelectRow(1);
        assertEquals(0, grid.getRowSelected());
        // Only the first click raised events; the click and long click on the vetoed row raised
        // none, and SelectRow(1) left row 0 selected.
        assertEquals(Arrays.asList("select", "cellclick 0 0"), program.events);
    }

    @Test
    public void theSelectionFollowsRowsInsertedAndDeletedAboveIt() {
        created(4);
        // Trace: row 2 of four is selected, inserting at 0 moves it to 3, deleting row 1 moves it
        // back to 2, and deleting row 2 itself clears the selection to -1 and an empty list.
        grid.SelectRow(2);
        grid.RowInsert(0, new String[] {"X", "Y"});
        assertEquals(3, grid.getRowSelected());
        grid.RowDelete(1);
        assertArrayEquals(new int[] {2}, grid.getRowsSelected());
        grid.RowDelete(2);
        assertEquals(-1, grid.getRowSelected());
        assertArrayEquals(new int[] {}, grid.getRowsSelected());
    }

    @Test
    public void clicksRaiseTheProgramsSubs() {
        ListView rows = created(2);
        cell(rows, 1, 1).performClick();
        cell(Program.rows(grid), 0, 1).performLongClick();
        xnRowLayout header = (xnRowLayout) Program.find((View) grid.getObject(), xnGrid.class).getChildAt(0);
        header.getChildAt(1).performClick();
        header.getChildAt(0).performLongClick();
        // Each action raises a generic event before the column-specific one: select then
        // cellclick, long_select then celllongclick, and the header pairs likewise; the header is
        // child 0 of xnGrid.
        assertEquals(Arrays.asList("select", "cellclick 1 1", "long_select", "celllongclick 1 0",
                "header_click", "headerclick 1", "header_click_long", "headerlongclick 0"), program.events);
        // Expected to read 0, the column of the last header event.
        assertEquals(0, grid.getHeaderClicked());
    }

    @Test
    public void touchingACellGivesTheTouchPointInTheGrid() {
        ListView rows = created(1);
        int[] origin = new int[2];
        Program.find((View) grid.getObject(), xnGrid.class).getLocationOnScreen(origin);
        // The point is 150 and 45 px from the xnGrid's screen origin, and the same values come
        // back although the touched cell starts at x 100, so the touch is measured from the grid,
        // not the cell.
        cell(rows, 0, 1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, origin[0] + 150, origin[1] + 45, 0));
        assertEquals(150, grid.getTouchX());
        assertEquals(45, grid.getTouchY());
    }

    @Test
    public void cellAndRowPropsStyleTheRows() {
        // Set before the first layout so the prop subs already answer with them.
        program.cellColor = Color.RED;
        program.rowHeight = 50;
        grid.GridCreate();
        grid.RowAppend(new String[] {"A1", "red"});
        ListView rows = Program.rows(grid);
        // Height 50 reaches every cell of the row, while only the red cell gets the red background
        // and size 30.
        assertEquals(50, cell(rows, 0, 0).getLayoutParams().height);
        assertEquals(Color.RED, color(cell(rows, 0, 1)));
        assertEquals(30f, ((TextView) cell(rows, 0, 1)).getTextSize(), 0.01);
        assertEquals(Color.DKGRAY, color(cell(rows, 0, 0)));
    }

    @Test
    public void aZeroRowHeightFromRowPropsKeepsRowHeight() {
        // rowHeight stays 0 in Program, so rows keep 44 instead of getting zero height.
        grid.setRowHeight(44);
        ListView rows = created(1);
        assertEquals(44, cell(rows, 0, 0).getLayoutParams().height);
    }

    @Test
    public void cellKindsShowIconsAndButtons() {
        Bitmap yes = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        yes.eraseColor(Color.YELLOW);
        Bitmap headerIcon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        headerIcon.eraseColor(Color.CYAN);
        // Column types are set before GridCreate; RowIconPut maps the value yes to the yellow
        // bitmap in both the image and the button-image column.
        grid.GetColumn(0).SetTypeCheck();
        grid.GetColumn(1).SetTypeImage();
        grid.GetColumn(1).RowIconPut("yes", yes);
        grid.GetColumn(1).setHeaderIcon(headerIcon);
        grid.ColCreateAndAppend("text", "Text", 100).SetTypeButtonText();
        xnGridCol image = grid.ColCreateAndAppend("image", "Image", 100);
        image.SetTypeButtonImage();
        image.RowIconPut("yes", yes);
        grid.GridCreate();
        grid.RowAppend(new String[] {"1", "yes", "Go", "yes"});
        grid.RowAppend(new String[] {"0", "no", "Stop", "no"});
        ListView rows = Program.rows(grid);

        assertNotNull(grid.getCheckIcon());
        int checkColour = grid.getCheckIcon().getPixel(16, 16);
        // The check column draws the check icon for 1 and black for 0; the image column draws
        // yellow for yes and black for no, which has no icon.
        assertEquals(checkColour, pixel(cell(rows, 0, 0), 16, 16));
        assertEquals(Color.BLACK, pixel(cell(rows, 1, 0), 16, 16));
        assertEquals(Color.YELLOW, pixel(cell(rows, 0, 1), 4, 4));
        assertEquals(Color.BLACK, pixel(cell(rows, 1, 1), 4, 4));
        xnRowLayout header = (xnRowLayout) Program.find((View) grid.getObject(), xnGrid.class).getChildAt(0);
        assertEquals(Color.CYAN, pixel(header.getChildAt(1), 4, 4));

        // Button cells wrap their button in a border view, reached through getButton.
        Button text = ((xnBorderButtonText) cell(rows, 1, 2)).getButton();
        assertEquals("Stop", text.getText().toString());
        ImageButton button = ((xnBorderButtonImage) cell(rows, 0, 3)).getButton();
        assertSame(yes, ((BitmapDrawable) button.getDrawable()).getBitmap());
        text.performClick();
        button.performClick();
        // A button in a cell raises select then cellclick with its column and row: column 2 row 1,
        // then column 3 row 0.
        assertEquals(Arrays.asList("select", "cellclick 2 1", "select", "cellclick 3 0"), program.events);
    }

    /** The colour that the cell draws at x, y. */
    private static int pixel(View cell, int x, int y) {
        // The cell must be laid out, since a zero width or height would make createBitmap throw.
        Bitmap drawn = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(drawn));
        return drawn.getPixel(x, y);
    }
}
