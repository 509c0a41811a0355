// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves: only the members
// that this library calls.
package anywheresoftware.b4a;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Made for one activity and the object that handles its events: the program's sub grid_CellClick
 * is the public method _grid_cellclick of that object.
 */
public class BA {

    public @interface ActivityObject {}

    public @interface ShortName {
        String value();
    }

    public @interface Hide {}

    public @interface Version {
        float value();
    }

    public final Context context;
    private final Object eventTarget;

    public BA(Context context, Object eventTarget) {
        this.context = context;
        this.eventTarget = eventTarget;
    }

    public boolean subExists(String sub) {
        return findSub(sub) != null;
    }

    /**
     * Calls the sub with the params and returns its result, or null when the program has no such
     * sub.
     */
    public Object raiseEvent(Object sender, String event, Object... params) {
        Method sub = findSub(event);
        if (sub == null)
            return null;
        try {
            return sub.invoke(eventTarget, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private Method findSub(String sub) {
        String name = "_" + sub.toLowerCase(Locale.ROOT);
        for (Method m : eventTarget.getClass().getMethods()) {
            if (m.getName().equals(name))
                return m;
        }
        return null;
    }
}
