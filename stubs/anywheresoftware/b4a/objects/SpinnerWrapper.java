// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves: only the members
// that this library calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {

    /**
     * Keeps the text size and colour that its items are shown with.
     */
    public static class B4ASpinner extends Spinner {
        public float textSize = 16;
        public int textColor;

        public B4ASpinner(Context context) {
            super(context);
        }
    }

    @Override
    protected B4ASpinner newView(Context context) {
        return new B4ASpinner(context);
    }

    public void setTextSize(float size) {
        getObject().textSize = size;
    }

    public void setTextColor(int color) {
        getObject().textColor = color;
    }
}
