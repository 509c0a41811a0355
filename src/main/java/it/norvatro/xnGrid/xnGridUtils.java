/*
 * Turns B4A Maps, Android Cursor rows and JSON arrays into rows of a b4aGrid. Each source becomes
 * a String array with one slot per grid column, in column order, filled by looking up the column's
 * name, with an empty string where nothing matches; that array then goes to the grid's RowInsert
 * or RowAppend. The Map variants can re-case every key first to match upper- or lower-case column
 * names, and the bulk Cursor and JSON methods insert consecutive rows and return how many they
 * inserted.
 */
package it.norvatro.xnGrid;

import android.database.Cursor;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@BA.Hide
public class xnGridUtils{
	// **** MAP ****
	public static Map MapUpperCase (Map map)
	{
		// Builds a new Map instead of changing the input; if two keys differ only by case, such as
		// "Name" and "NAME", the one met later in index order overwrites the other.
		Map map_out;
		map_out = new Map ();
		map_out.Initialize ();
	   	for (int i=0; i<map.getSize (); i++)
	   		map_out.Put (map.GetKeyAt (i).toString ().toUpperCase (), map.GetValueAt (i));
		return map_out;		
	}
	
	public static Map MapLowerCase (Map map)
	{
		Map map_out;
		map_out = new Map ();
		map_out.Initialize ();
	   	for (int i=0; i<map.getSize (); i++)
	   		map_out.Put (map.GetKeyAt (i).toString ().toLowerCase (), map.GetValueAt (i));
		return map_out;		
	}
	
	private static String [] ArrayFromMapUpperCase (b4aGrid g, Map map)
	{
		return ArrayFromMap (g, MapUpperCase (map));
	}
	
	private static String [] ArrayFromMapLowerCase (b4aGrid g, Map map)
	{
		return ArrayFromMap (g, MapLowerCase (map));
	}
	
	/**
	 * Column names are matched exactly, so the key "name" fills a column named "NAME" only through
	 * the upper-case variant; with columns A and B and the map {B: 5}, the result is ["", "5"].
	 */
	private static String [] ArrayFromMap (b4aGrid g, Map map)
	{
	   	String [] s;
	   	s = new String [g.getColCount ()];
	   	for (int i=0; i<g.getColCount (); i++)
	   	{
	   		xnGridCol c;
	   		c = g.GetColumn (i);
	   		if (map.ContainsKey (c.getName ()))
	   			s [i] = map.Get (c.getName ()).toString ();
	   		else
	   			s [i] = "";
	   	}
	   	return s;
	}
	
	// **** CURSOR ****
	private static String [] ArrayFromCursor (b4aGrid g, Cursor cursor)
	{
	   	String [] s;
	   	s = new String [g.getColCount ()];
	   	for (int i=0; i<g.getColCount (); i++)
	   	{
	   		xnGridCol c;
	   		c = g.GetColumn (i);
	   		int g_col;
	   		// getColumnIndex gives -1 for a name the cursor lacks, which takes the empty-string
	   		// branch; SQL NULL values come back as null and also become empty strings.
	   		g_col = cursor.getColumnIndex (c.getName ());
	   		if (g_col >= 0)
	   		{
	   	   		String s_value;
	   	   		s_value = cursor.getString (g_col);
	   	   		if (s_value == null)
	   	   			s_value = "";
	      		s [i] = s_value;
	   		}
	   		else
	      		s [i] = "";
	   	}
	   	return s;		
	}
	
	// **** MAP (per riga) ****
	public static boolean MapInsertRow (b4aGrid g, int row, Map map)
	{
		return g.RowInsert (row, ArrayFromMap (g, map));
	}
	
	public static boolean MapInsertRowLowerCase (b4aGrid g, int row, Map map)
	{
		return g.RowInsert (row, ArrayFromMapLowerCase (g, map));
	}
	
	public static boolean MapInsertRowUpperCase (b4aGrid g, int row, Map map)
	{
		return g.RowInsert (row, ArrayFromMapUpperCase (g, map));
	}
	
	public static boolean MapAppendRow (b4aGrid g, Map map)
	{
		return g.RowAppend (ArrayFromMap (g, map));
	}
	
	public static boolean MapAppendRowLowerCase (b4aGrid g, Map map)
	{
		return g.RowAppend (ArrayFromMapLowerCase (g, map));
	}
	
	public static boolean MapAppendRowUpperCase (b4aGrid g, Map map)
	{
		return g.RowAppend (ArrayFromMapUpperCase (g, map));
	}
	
	// **** CURSOR (per riga) ****
	public static boolean CursorInsertRow (b4aGrid g, int row, Cursor cursor)
	{
		// Reads only the cursor's current record, so the cursor must already be positioned on one.
		return g.RowInsert (row, ArrayFromCursor (g, cursor));
	}
	
	public static boolean CursorAppendRow (b4aGrid g, Cursor cursor)
	{
		return g.RowAppend (ArrayFromCursor (g, cursor));
	}
	
	// **** CURSOR ****
	public static int CursorInsert (b4aGrid g, int row, Cursor cursor)
	{
		int i;
		i = 0;
		// Rows go to row, row+1 and so on, keeping the cursor's order: starting at row 3 with two
		// records fills rows 3 and 4 and returns 2. The count ignores RowInsert's result, an empty
		// cursor gives 0, and the cursor ends past its last record.
		for (cursor.moveToFirst(); cursor.isAfterLast() == false; cursor.moveToNext ())
		{
			CursorInsertRow (g, row + i, cursor);
			i++;
		}
		return i;
	}
	
	public static int CursorAppend (b4aGrid g, Cursor cursor)
	{
		// Starting at the current row count puts the new rows after the last existing one.
		return CursorInsert (g, g.getRowCount (), cursor);
	}
	
	// **** JSON ****
	public static int JsonInsert (b4aGrid g, int row, String json)
	{
		int i;
		try
		{
			JSONArray json_array;
			// Text that is not a JSON array throws here, and the method returns 0.
			json_array= new JSONArray (json);
			JSONObject json_row;
			for (i=0; i<json_array.length (); i++)
			{
				// A non-object element throws a JSONException here, which gives 0.
				json_row = json_array.getJSONObject (i);
			   	String [] s;
			   	s = new String [g.getColCount ()];
			   	for (int j=0; j<g.getColCount (); j++)
			   	{
			   		xnGridCol c;
			   		c = g.GetColumn (j);
			   		if (json_row.has (c.getName ()))
			   			s [j] = json_row.getString (c.getName ());
			   		else
			   			s [j] = "";
			   	}
			   	g.RowInsert (row + i, s);
			}
			// Rows inserted before a non-object element stay in the grid, but the error path reports 0.
			return i;
		} catch (JSONException e) {
			return 0;
		}
		
	}
	
	public static int JsonAppend (b4aGrid g, String json)
	{
		return JsonInsert (g, g.getRowCount (), json);
	}
	
}
