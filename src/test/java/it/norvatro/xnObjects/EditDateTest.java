/*
 * Drives an xnEditDate placed in a Robolectric activity: a tap opens a DatePickerDialog, and the
 * tests pick or cancel a date, then check the null state, the shown text, the SQL and long forms,
 * and the events the program records.
 */
package it.norvatro.xnObjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import it.norvatro.Program;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EditDateTest {
    private final Program program = new Program();
    private final xnEditDate date = new xnEditDate();

    public EditDateTest() {
        date.Initialize(program.ba, "Date");
        program.layout.AddView(date.getObject(), 0, 0, 200, 60);
    }

    private String text() {
        return date.getObject().getText().toString();
    }

    @Test
    public void pickingADateSetsItAndRaisesChange() {
        assertTrue(date.DateIsNull());
        assertEquals("...", text());
        date.getObject().performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // DatePicker months count from zero, so month 5 is June and the SQL form reads 20240615.
        dialog.updateDate(2024, 5, 15);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work queued on the main looper so the dialog's callback has reached the control
        // before the asserts.
        ShadowLooper.idleMainLooper();

        assertFalse(date.DateIsNull());
        assertEquals("20240615", date.getDateAsSql());
        assertEquals("15.06.2024", text());
        assertEquals(Arrays.asList("date_change"), program.events);
    }

    @Test
    public void aSecondTapOrADisabledButtonOpensNoPicker() {
        date.setDateAsSql("20240101");
        date.getObject().performClick();
        date.getObject().performClick();
        // The second click comes while the first picker is still up, yet only one dialog is shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2024, dialog.getDatePicker().getYear());
        // Cancelling must leave the date as it was and raise no event.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(), program.events);
        // Clears Robolectric's dialog record, so getLatestDialog stays null unless the disabled
        // control opens one.
        ShadowDialog.reset();
        date.setEnabled(false);
        date.getObject().performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theDateIsReadAndSetAsSqlAndLong() {
        date.setDateAsSql("20240315");
        long day = date.getDateAsLong();
        date.DateClear();
        assertTrue(date.DateIsNull());
        assertEquals("...", text());
        assertThrows(RuntimeException.class, date::getDateAsSql);
        assertThrows(RuntimeException.class, date::getDateAsLong);

        date.setFormatDisplay("yyyy/MM/dd");
        date.setFormatSql("dd-MM-yyyy");
        // The long kept from before the clear is applied again under the new patterns; text and
        // SQL follow them while the long is unchanged.
        date.setDateAsLong(day);
        assertEquals("2024/03/15", text());
        assertEquals("15-03-2024", date.getDateAsSql());
        assertEquals(day, date.getDateAsLong());
        // Unlike the picker, DateSet counts months from one, so 1 gives January.
        date.DateSet(2025, 1, 2);
        assertEquals("2025/01/02", text());

        date.setTextSize(20);
        date.setTextColor(Color.RED);
        assertEquals(20f, date.getTextSize(), 0.01);
        assertEquals(Color.RED, date.getTextColor());
    }

    @Test
    public void wrongSqlDatesAreRefused() {
        date.setDateAsSql("20240101");
        // Feb 30 is no real day, seven digits are too few and letters are not digits.
        assertFalse(date.SetDateAsSql("20240230"));
        assertFalse(date.SetDateAsSql("2024021"));
        assertFalse(date.SetDateAsSql("2024ab01"));
        // The setter throws on a bad month instead, and none of these attempts changes the stored
        // date.
        assertThrows(RuntimeException.class, () -> date.setDateAsSql("20241301"));
        assertEquals("20240101", date.getDateAsSql());
    }
}
