/*
 * Checks that the text and image buttons show the text and bitmap they were given, and that
 * clicking them runs the program's text_click and image_click subs in click order.
 */
package it.norvatro.xnGrid;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.ImageButton;

import it.norvatro.Program;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ButtonsTest {

    @Test
    public void standAloneButtonsRaiseClick() {
        Program program = new Program();
        b4aButtonText text = new b4aButtonText();
        // The prefix is Text, yet text_click is expected, so the prefix's case does not matter.
        text.Initialize(program.ba, "Text");
        text.setText("Go");
        program.layout.AddView(text.getObject(), 0, 0, 100, 40);
        b4aButtonImage image = new b4aButtonImage();
        image.Initialize(program.ba, "image");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        image.setImageBitmap(bitmap);
        program.layout.AddView(image.getObject(), 0, 50, 40, 40);

        assertEquals("Go", ((Button) text.getObject()).getText().toString());
        assertEquals(bitmap, ((BitmapDrawable) ((ImageButton) image.getObject()).getDrawable()).getBitmap());
        text.getObject().performClick();
        image.getObject().performClick();
        // The events are expected right after performClick, with no looper idling in between.
        assertEquals(Arrays.asList("text_click", "image_click"), program.events);
    }
}
