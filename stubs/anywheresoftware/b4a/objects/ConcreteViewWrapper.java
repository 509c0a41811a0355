// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves: only the members
// that this library calls.
package anywheresoftware.b4a.objects;

import android.view.View;

/**
 * Wraps a view of any kind.
 */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
