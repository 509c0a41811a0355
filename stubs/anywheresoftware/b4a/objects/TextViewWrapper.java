// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves: only the members
// that this library calls.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

/**
 * Text setters shared by the wrappers of text views.
 */
public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

    public void setText(String text) {
        getObject().setText(text);
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }
}
