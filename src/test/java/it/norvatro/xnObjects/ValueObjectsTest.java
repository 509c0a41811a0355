/*
 * Exercises the value holders for integers, doubles, strings, booleans and dates: each is set from
 * SQL text, display text or a raw value, and the tests check what comes back in the other forms,
 * which strings are refused, and how null is written and read. Reading a null value throws, and a
 * fresh date stays null after refused strings.
 */
package it.norvatro.xnObjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import it.norvatro.xnGrid.xnConst.xnDateFormat;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class ValueObjectsTest {

    @Test
    public void valuesAreSetAndShownInTheirFormats() throws Exception {
        b4aObjInteger integer = new b4aObjInteger();
        integer.setValueAsSql("-42");
        assertEquals(Integer.valueOf(-42), integer.getValue());
        assertEquals("-42", integer.getValueAsDisplay());

        b4aObjDouble number = new b4aObjDouble();
        assertTrue(number.SetAsStringDisplay("1.234567"));
        // Extra digits are dropped in the SQL form: 1.234567 gives 1.23457.
        assertEquals("1.23457", number.getValueAsSql());
        number.setValue(2.5);
        assertEquals("2.5", number.getValueAsDisplay());

        b4aObjString string = new b4aObjString();
        string.setValueAsDisplay("text");
        assertEquals("text", string.getValueAsSql());

        b4aObjBoolean bool = new b4aObjBoolean();
        assertTrue(bool.SetAsStringSql("1"));
        assertEquals(Boolean.TRUE, bool.getValue());
        bool.setValue(false);
        assertEquals("0", bool.getValueAsDisplay());

        b4aObjDate date = new b4aObjDate();
        date.setValueAsSql("20140313");
        assertEquals("13.03.2014", date.getValueAsDisplay());
        // The format setters change only how the same stored day is written.
        date.setFormatDisplay(date.Format_MMDDYYYY_SLASH());
        date.setFormatSql(date.Format_YYYYMMDD_MINUS());
        assertEquals("03/13/2014", date.getValueAsDisplay());
        assertEquals("2014-03-13", date.getValueAsSql());
        // The stored long is the day at 01:00 local time; a time of 06:00 on the same day is moved
        // back to 01:00.
        GregorianCalendar day = new GregorianCalendar(2014, Calendar.MARCH, 13, 1, 0);
        assertEquals(Long.valueOf(day.getTimeInMillis()), date.getValue());
        date.setValue(day.getTimeInMillis() + 5 * 3600 * 1000L);
        assertEquals(Long.valueOf(day.getTimeInMillis()), date.getValue());

        integer.Clear();
        assertTrue(integer.IsNull());
        assertThrows(RuntimeException.class, integer::getValue);
    }

    @Test
    public void dateLayoutsAndDaysAreChecked() {
        b4aObjDate date = new b4aObjDate();
        assertFalse(date.SetAsStringDisplay("31.04.2024"));
        assertFalse(date.SetAsStringDisplay("2024.04.30"));
        assertTrue(date.IsNull());
        assertThrows(RuntimeException.class, () -> date.setValueAsSql("2024-04-30"));
        // This check looks only at the layout, so April 31 passes here while SetAsStringDisplay
        // refuses 31.04.2024 above.
        assertTrue(date.StringIsValidFormatSql("20240431"));
        assertFalse(date.StringIsValidFormatDisplay("1.4.2024"));
        // Every display format must read back the text it writes, so 20240430 survives each round
        // trip.
        for (xnDateFormat format : xnDateFormat.values()) {
            date.setFormatDisplay(format);
            date.setValueAsSql("20240430");
            String shown = date.getValueAsDisplay();
            // Clearing first proves that SetAsStringDisplay sets the value rather than leaving the
            // old one.
            date.Clear();
            assertTrue(shown, date.SetAsStringDisplay(shown));
            assertEquals("20240430", date.getValueAsSql());
        }
    }

    @Test
    public void eachNullMarkerClearsTheValue() {
        b4aObjDate date = new b4aObjDate();
        date.setValueAsSql("20240430");
        // The SQL text null and the display text of three dots both clear the value, and each form
        // writes its own marker back.
        date.setValueAsSql("null");
        assertTrue(date.IsNull());
        assertEquals("...", date.getValueAsDisplay());
        date.setValueAsSql("20240430");
        assertTrue(date.SetAsStringDisplay("..."));
        assertTrue(date.IsNull());
        assertEquals("null", date.getValueAsSql());

        b4aObjInteger integer = new b4aObjInteger();
        integer.setValue(5);
        integer.setValueAsDisplay("");
        assertTrue(integer.IsNull());
        // A null string is refused with false rather than an exception.
        assertFalse(integer.SetAsStringSql(null));
    }

    @Test
    public void numberAndBooleanPatterns() {
        b4aObjInteger integer = new b4aObjInteger();
        assertTrue(integer.StringIsValidFormatSql("-7"));
        assertFalse(integer.StringIsValidFormatSql("+7"));
        assertFalse(integer.StringIsValidFormatSql("7.0"));
        // Ten nines exceed the int maximum of 2147483647, so both the pattern and the setter
        // refuse them.
        assertFalse(integer.StringIsValidFormatSql("9999999999"));
        assertFalse(integer.SetAsStringSql("9999999999"));
        b4aObjDouble number = new b4aObjDouble();
        assertTrue(number.StringIsValidFormatSql("-0.5"));
        // Doubles need digits on both sides of the point and take no exponent.
        assertFalse(number.StringIsValidFormatSql(".5"));
        assertFalse(number.StringIsValidFormatSql("5."));
        assertFalse(number.StringIsValidFormatSql("1e3"));
        b4aObjBoolean bool = new b4aObjBoolean();
        // Only 0 and 1 are accepted, so the boolean stays null.
        assertFalse(bool.SetAsStringSql("true"));
        assertFalse(bool.SetAsStringDisplay("2"));
        assertTrue(bool.IsNull());
    }
}
