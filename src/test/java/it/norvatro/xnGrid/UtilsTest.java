/*
 * Checks the string helpers of xnUtils: tests for and conversions between strings and dates,
 * ticks, ints, floats and booleans, the device id lookup and four soundex variants. Initialize2
 * runs in the constructor, and the default date form is day.month.year with dots.
 */
package it.norvatro.xnGrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final xnUtils utils = new xnUtils();

    public UtilsTest() {
        utils.Initialize2();
    }

    @Test
    public void stringsAreCheckedAndConverted() {
        // A dotted day-month-year string passes as date and as ticks, and both round trips give
        // compact year-month-day digits.
        assertTrue(utils.StringIsDate("13.03.2014"));
        assertTrue(utils.StringIsTicks("13.03.2014"));
        assertEquals("20140313", utils.StringFromTicks(utils.StringToTicks("13.03.2014")));
        assertEquals("20140313", utils.StringFromDate(utils.StringToDate("13.03.2014")));
        assertTrue(utils.StringIsInt("-42"));
        assertFalse(utils.StringIsInt("4.2"));
        assertEquals(-42, utils.StringToInt("-42"));
        assertTrue(utils.StringIsFloat("4.5"));
        assertFalse(utils.StringIsFloat("four"));
        assertEquals(4.5f, utils.StringToFloat("4.5"), 0);
        // Rounds to two decimals and drops a zero fraction: 3.456 gives 3.46 and 2.0 gives 2.
        assertEquals("3.46", utils.StringFromFloat(3.456f));
        assertEquals("2", utils.StringFromFloat(2.0f));
        assertEquals("7", utils.StringFromInt(7));
        // Null and empty count as null; a single space does not.
        assertTrue(utils.StringIsNull(""));
        assertTrue(utils.StringIsNull(null));
        assertFalse(utils.StringIsNull(" "));

        Context context = RuntimeEnvironment.getApplication();
        // GetImei is expected to return ANDROID_ID from Settings.Secure, which Robolectric lets
        // the test set.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        assertEquals("0123456789abcdef", utils.GetImei(context));
    }

    @Test
    public void aDateMustHaveThePatternsLengthAndExist() {
        // A date needs the pattern's exact length, so a one-digit day fails, and must exist, so a
        // day the month lacks fails; StringIsDate2 takes its own pattern.
        assertFalse(utils.StringIsDate("1.2.2020"));
        assertTrue(utils.StringIsDate("01.02.2020"));
        assertFalse(utils.StringIsDate("30.02.2020"));
        assertFalse(utils.StringIsDate(null));
        assertTrue(utils.StringIsDate2("2020-02-29", "yyyy-MM-dd"));
    }

    @Test
    public void onlyZeroAndOneAreBooleans() {
        // Only 0 and 1 pass; other digits and words like true fail.
        assertTrue(utils.StringIsBoolean("0"));
        assertTrue(utils.StringIsBoolean("1"));
        assertFalse(utils.StringIsBoolean("2"));
        assertFalse(utils.StringIsBoolean("true"));
    }

    @Test
    public void wrongStringsThrowOnConversion() {
        // Bad input throws rather than giving a default, including a day the month lacks.
        assertThrows(RuntimeException.class, () -> utils.StringToInt("x"));
        assertThrows(RuntimeException.class, () -> utils.StringToFloat("x"));
        assertThrows(RuntimeException.class, () -> utils.StringToDate("31.04.2020"));
    }

    @Test
    public void soundexFormsKeepTheirOwnExtraCharacters() {
        // All four uppercase and drop the space, the dash and the accented letter; they differ in
        // which of . / _ they keep: none, / and _, all three, or only the dot.
        String s = "a.b/c_d-1 é";
        assertEquals("ABCD1", utils.xn_soundex_1(s));
        assertEquals("AB/C_D1", utils.xn_soundex_2(s));
        assertEquals("A.B/C_D1", utils.xn_soundex_3(s));
        assertEquals("A.BCD1", utils.xn_soundex_4(s));
    }
}
