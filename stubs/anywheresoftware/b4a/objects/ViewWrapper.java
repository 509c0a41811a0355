// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves: only the members
// that this library calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.Locale;

/**
 * Base of the view types: Initialize creates the widget and binds the program's _click sub to it.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public BA ba;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(Locale.ROOT), false);
    }

    /**
     * Wrappers that build their own view set it first and pass keepOldObject true.
     */
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        if (!keepOldObject)
            setObject(newView(ba.context));
        if (ba.subExists(eventName + "_click")) {
            getObject().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ba.raiseEvent(getObject(), eventName + "_click");
                }
            });
        }
    }

    /**
     * The widget that Initialize creates for this type.
     */
    protected T newView(Context context) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " creates no view");
    }

    /**
     * The width given when the view was added.
     */
    public int getWidth() {
        return getObject().getLayoutParams().width;
    }

    public int getHeight() {
        return getObject().getLayoutParams().height;
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
