/*
 * Checks b4aActivityContext, which adds B4A views to the program's activity under a name and later
 * finds them by name and type. The AddView methods take name, event prefix, left, top, width and
 * height, and their numbered variants add options or initial text; options can also be applied
 * later by name. The tests show that names clash regardless of case and that a lookup of the wrong
 * type gives null or false.
 */
package it.norvatro.xnObjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

import it.norvatro.Program;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActivityContextTest {
    private final Program program = new Program();
    private final b4aActivityContext context = new b4aActivityContext();

    public ActivityContextTest() {
        // Runs in the constructor so each test starts with a context bound to its own BA and
        // layout.
        context.Initialize(program.ba, program.layout);
    }

    @Test
    public void namedViewsAreAddedAndFoundByName() {
        b4aActivityContextViewOptions options = new b4aActivityContextViewOptions();
        options.TextSize = 22;
        options.TextColor = Color.RED;
        options.Color = Color.YELLOW;
        options.InputType = InputType.TYPE_CLASS_NUMBER;
        options.Enabled = false;
        // The button's prefix is text, so clicking it runs _text_click.
        ButtonWrapper ok = context.AddViewButton3("ok", "text", 10, 20, 100, 40, "OK");
        context.AddViewEditText2("qty", "qty", 0, 60, 100, 40, options, "5");
        context.AddViewLabel("title", "title", 0, 100, 100, 40);
        context.AddViewCheckBox3("done", "done", 0, 140, 100, 40, "Done");
        SpinnerWrapper kind = context.AddViewSpinner2("kind", "kind", 0, 180, 100, 40, options);
        // Takes compact year-month-day digits and shows the date as day.month.year.
        xnEditDate day = context.AddViewEditDate2("day", "date", 0, 220, 100, 40, options, "20240229");
        context.AddViewTabHost("tabs", "tabs", 0, 260, 100, 40);

        FrameLayout layout = program.layout.getObject();
        // Seven adds give seven children, each at the margins given.
        assertEquals(7, layout.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ok.getObject().getLayoutParams();
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);
        assertEquals(100, ok.getWidth());
        // Lookup ignores case: OK finds the button named ok.
        assertSame(ok.getObject(), context.ViewGetButton("OK").getObject());
        assertTrue(context.ViewExistsButton("ok"));
        assertTrue(context.ViewExistsEditText("qty"));
        assertTrue(context.ViewExistsLabel("title"));
        assertTrue(context.ViewExistsCheckBox("done"));
        assertTrue(context.ViewExistsSpinner("kind"));
        assertTrue(context.ViewExistsEditDate("day"));
        assertTrue(context.ViewExistsTabHost("tabs"));
        // ViewExists finds the label here, but lookupsCheckTheViewsType expects it to report false
        // for a date editor.
        assertTrue(context.ViewExists("title"));

        EditText qty = context.ViewGetEditText("qty").getObject();
        assertEquals("5", qty.getText().toString());
        assertEquals(22f, qty.getTextSize(), 0.01);
        assertEquals(Color.RED, qty.getCurrentTextColor());
        assertEquals(Color.YELLOW, ((ColorDrawable) qty.getBackground()).getColor());
        assertEquals(InputType.TYPE_CLASS_NUMBER, qty.getInputType());
        assertFalse(qty.isEnabled());
        // The same options reach the spinner's text size and disable the date editor.
        assertEquals(22f, kind.getObject().textSize, 0.01);
        assertEquals("29.02.2024", day.getObject().getText().toString());
        assertFalse(day.getObject().isEnabled());
        // The label lookup also returns the button named ok, showing its caption.
        assertEquals("OK", context.ViewGetLabel("ok").getObject().getText().toString());
        assertEquals("Done", context.ViewGetCheckBox("done").getObject().getText().toString());

        ok.getObject().performClick();
        assertEquals(Arrays.asList("text_click"), program.events);
        context.Log("views", "7");
        // Log writes under the B4A tag with a space after each argument.
        assertEquals("views 7 ", ShadowLog.getLogsForTag("B4A").get(0).msg);
    }

    @Test
    public void optionsAreSetByName() {
        LabelWrapper title = context.AddViewLabel3("title", "title", 0, 0, 100, 40, "Title");
        context.AddViewEditDate3("day", "date", 0, 40, 100, 40, "20240101");
        b4aActivityContextViewOptions options = new b4aActivityContextViewOptions();
        options.Visible = false;
        options.TextColor = Color.GREEN;
        // Visible false hides the label with GONE; the date editor takes the text colour yet is
        // expected to stay VISIBLE.
        context.ViewSetOptionsLabel("title", options);
        context.ViewSetOptionsEditDate("day", options);
        TextView label = title.getObject();
        assertEquals(View.GONE, label.getVisibility());
        assertEquals(Color.GREEN, label.getCurrentTextColor());
        assertEquals(View.VISIBLE, context.ViewGetEditDate("day").getObject().getVisibility());
        assertEquals(Color.GREEN, context.ViewGetEditDate("day").getTextColor());
    }

    @Test
    public void aTakenNameInAnyCaseIsRefused() {
        context.AddViewLabel("Name", "name", 0, 0, 100, 40);
        // Names clash regardless of case, and the throw comes before anything is added, so only
        // the first label remains and is still found.
        assertThrows(RuntimeException.class, () -> context.AddViewButton("NAME", "name", 0, 0, 100, 40));
        assertThrows(RuntimeException.class, () -> context.AddViewEditDate("name", "name", 0, 0, 100, 40));
        assertEquals(1, program.layout.getObject().getChildCount());
        assertNotNull(context.ViewGetLabel("name"));
    }

    @Test
    public void lookupsCheckTheViewsType() {
        context.AddViewLabel("title", "title", 0, 0, 100, 40);
        context.AddViewEditDate("day", "date", 0, 40, 100, 40);
        // A name held by another kind of view gives null or false from the typed lookups, as does
        // a name never added.
        assertNull(context.ViewGetButton("title"));
        assertNull(context.ViewGetEditText("title"));
        assertNull(context.ViewGetTabHost("title"));
        assertFalse(context.ViewExistsEditDate("title"));
        assertFalse(context.ViewExists("day"));
        assertFalse(context.ViewExistsLabel("missing"));
        assertNull(context.ViewGetEditDate("missing"));
    }
}
