/*
 * Exposes an Android ImageButton to B4A as xnButtonImage. Taps raise the prefix_click event when
 * that sub exists, and setImageBitmap sets the button's image.
 */
package it.norvatro.xnGrid;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

@BA.ActivityObject
@BA.ShortName("xnButtonImage")
public class b4aButtonImage extends ViewWrapper<View> {
    public ImageButton button;
    public String event_name;

    @Override
    @BA.Hide
    public void innerInitialize(final BA ba, final String event_name, final boolean keepOldObject) {
        if (!keepOldObject) {
            button = new ImageButton(ba.context);
            setObject(button);
            this.event_name = event_name;
            // With no such sub, no listener is attached, so taps raise nothing.
            if (ba.subExists(this.event_name + "_click"))
                button.setOnClickListener(OnClickListener);
        }
        // Passing true keeps the button set above as the wrapped object instead of replacing it.
        super.innerInitialize(ba, event_name, true);
    }

    final View.OnClickListener OnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ba.raiseEvent(getObject(), event_name + "_click");
        }
    };

    public void setImageBitmap(Bitmap bitmap) {
        button.setImageBitmap(bitmap);
    }

}
