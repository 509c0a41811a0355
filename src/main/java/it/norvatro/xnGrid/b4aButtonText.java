/*
 * Exposes an Android Button to B4A as xnButtonText. Taps raise prefix_click when that sub exists,
 * and setText sets the button's label.
 */
package it.norvatro.xnGrid;

import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

@BA.ActivityObject
@BA.ShortName("xnButtonText")
public class b4aButtonText extends ViewWrapper<View> {
    public Button button;
    public String event_name;

    @Override
    @BA.Hide
    public void innerInitialize(final BA ba, final String event_name, final boolean keepOldObject) {
        if (!keepOldObject) {
            button = new Button(ba.context);
            setObject(button);
            this.event_name = event_name;
            // The listener is attached only when the sub exists; without it, taps raise nothing.
            if (ba.subExists(this.event_name + "_click"))
                button.setOnClickListener(OnClickListener);
        }
        // True keeps the button set above as the wrapped object.
        super.innerInitialize(ba, event_name, true);
    }

    final View.OnClickListener OnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ba.raiseEvent(getObject(), event_name + "_click");
        }
    };

    public void setText(String string) {
        button.setText(string);
    }

}
