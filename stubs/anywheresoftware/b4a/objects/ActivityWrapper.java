// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves: only the members
// that this library calls.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * The activity's layout, where views are placed at a given position and size.
 */
public class ActivityWrapper extends AbsObjectWrapper<FrameLayout> {

    public ActivityWrapper(Activity activity) {
        FrameLayout layout = new FrameLayout(activity);
        activity.setContentView(layout);
        setObject(layout);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.LEFT);
        params.leftMargin = left;
        params.topMargin = top;
        getObject().addView(view, params);
    }
}
