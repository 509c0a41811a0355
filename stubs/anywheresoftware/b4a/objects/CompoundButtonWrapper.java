// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves: only the members
// that this library calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;

public class CompoundButtonWrapper {

    public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {

        @Override
        protected CheckBox newView(Context context) {
            return new CheckBox(context);
        }
    }
}
