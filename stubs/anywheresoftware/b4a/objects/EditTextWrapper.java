// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves: only the members
// that this library calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {

    @Override
    protected EditText newView(Context context) {
        return new EditText(context);
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }
}
