// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves: only the members
// that this library calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TabHost;

public class TabHostWrapper extends ViewWrapper<TabHost> {

    @Override
    protected TabHost newView(Context context) {
        return new TabHost(context);
    }
}
