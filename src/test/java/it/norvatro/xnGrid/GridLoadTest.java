/*
 * Fills a code and name grid from B4A maps, a SQLite cursor and JSON text, with no GridCreate, and
 * reads rows back by value. Columns are matched by name: keys no column has are dropped, columns
 * no key names read as empty strings, and numbers arrive as text.
 */
package it.norvatro.xnGrid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.objects.collections.Map;

import it.norvatro.Program;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridLoadTest {
    private final b4aGrid grid = new Program().newGrid("code", "name");

    /**
     * Takes keys and values in turn, so map("a", 1) puts 1 under a.
     */
    private static Map map(Object... entries) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < entries.length; i += 2)
            m.Put(entries[i], entries[i + 1]);
        return m;
    }

    @Test
    public void mapRowsFillTheColumnsByName() {
        assertTrue(grid.MapAppendRow(map("name", "Bread", "code", 2, "other", "x")));
        assertTrue(grid.MapInsertRow(0, map("code", "A1")));
        assertArrayEquals(new String[] {"A1", ""}, grid.GetValues(0));
        assertArrayEquals(new String[] {"2", "Bread"}, grid.GetValues(1));
    }

    @Test
    public void mapKeysCanBeLowerOrUpperCased() {
        b4aGrid upper = new Program().newGrid();
        upper.ColCreateAndAppend("CODE", "Code", 100);
        // The LowerCase calls lowercase the map's keys before matching and the UpperCase ones
        // uppercase them, so CODE and Name fill code and name and code fills CODE; plain
        // MapAppendRow matches exactly, so its CODE row is still added but stays empty.
        grid.MapAppendRowLowerCase(map("CODE", "A1", "Name", "Apples"));
        grid.MapInsertRowLowerCase(0, map("Code", "Z9"));
        upper.MapAppendRowUpperCase(map("code", "B2"));
        upper.MapInsertRowUpperCase(0, map("Code", "Y8"));
        grid.MapAppendRow(map("CODE", "C3"));
        assertArrayEquals(new String[] {"Z9", ""}, grid.GetValues(0));
        assertArrayEquals(new String[] {"A1", "Apples"}, grid.GetValues(1));
        assertArrayEquals(new String[] {"", ""}, grid.GetValues(2));
        assertEquals("Y8", upper.GetValue(0, 0));
        assertEquals("B2", upper.GetValue(1, 0));
    }

    @Test
    public void cursorRowsFillTheColumnsAndNullReadsAsEmpty() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE goods (code TEXT, name TEXT, qty INTEGER)");
        db.execSQL("INSERT INTO goods VALUES ('A1', 'Apples', 5), ('B2', NULL, 2)");
        Cursor cursor = db.rawQuery("SELECT * FROM goods ORDER BY code", null);
        // qty has no column and is skipped, and B2's NULL name reads as empty; each bulk call
        // returns the number of rows added.
        assertEquals(2, grid.CursorAppend(cursor));
        // CursorInsert reads both rows again after CursorAppend, and they land at 0 and 1 ahead of
        // the first pair.
        assertEquals(2, grid.CursorInsert(0, cursor));
        assertArrayEquals(new String[] {"A1", "Apples"}, grid.GetValues(0));
        assertArrayEquals(new String[] {"B2", ""}, grid.GetValues(1));
        assertEquals(4, grid.getRowCount());

        // The single-row calls read only the current row, so the cursor is moved first: A1 goes to
        // index 0 and B2 to the end, index 5.
        cursor.moveToFirst();
        assertTrue(grid.CursorInsertRow(0, cursor));
        cursor.moveToLast();
        assertTrue(grid.CursorAppendRow(cursor));
        assertEquals("A1", grid.GetValue(0, 0));
        assertEquals("B2", grid.GetValue(5, 0));
        cursor.close();
        db.close();
    }

    @Test
    public void jsonRowsFillTheColumnsAndAParseErrorGivesZero() {
        assertEquals(2, grid.JsonAppend("[{\"code\":\"A1\",\"name\":\"Apples\"},{\"code\":\"C3\"}]"));
        // JsonInsert at 1 puts Bread between the two appended rows.
        assertEquals(1, grid.JsonInsert(1, "[{\"name\":\"Bread\"}]"));
        assertArrayEquals(new String[] {"A1", "Apples"}, grid.GetValues(0));
        assertArrayEquals(new String[] {"", "Bread"}, grid.GetValues(1));
        assertArrayEquals(new String[] {"C3", ""}, grid.GetValues(2));
        // Broken JSON and an array holding a non-object both give 0 and add no row, so the count
        // stays 3.
        assertEquals(0, grid.JsonAppend("[{\"code\":"));
        assertEquals(0, grid.JsonAppend("[7]"));
        assertEquals(3, grid.getRowCount());
    }
}
