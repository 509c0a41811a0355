/*
 * Lets B4A code build an activity's views in code and reach them again by name. Initialize stores
 * the BA and the activity and starts an empty name registry. Each AddView* method creates and
 * initializes a view, rejects a name already registered (ignoring case), adds the view to the
 * activity at the given position and size, and records it. The *2 and *3 variants then look the
 * view up again to apply a b4aActivityContextViewOptions or set its text or date. ViewGet* and
 * ViewExists* read the registry back, rewrapping the stored view as the requested type only when
 * the underlying Android widget matches.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;

/**
 * Initialize must run before any other method, since ba, activity and views stay null until then.
 */
@BA.ShortName("b4aActivityContext")
@BA.ActivityObject
public class b4aActivityContext {
	/**
	 * Passed to each new wrapper's Initialize together with its event name.
	 */
	private BA ba;
	/**
	 * Every AddView* call attaches its view to this activity.
	 */
	private ActivityWrapper activity;
	/**
	 * Name registry shared by all add and lookup methods; it holds entries only for views added
	 * through this object.
	 */
	private b4aActivityContextViews views;

	public b4aActivityContext() {
		super();
	}

	/**
	 * Creates a new registry each time, so names recorded before a second Initialize are no longer
	 * found.
	 */
	public void Initialize(BA ba, ActivityWrapper activity) {
		this.ba = ba;
		this.activity = activity;
		views = new b4aActivityContextViews();
	}

	/**
	 * Adds a space after each argument, so Log("a","b") writes "a b " at debug level under the tag
	 * B4A; with no arguments it writes an empty message.
	 */
	public void Log(String... s) {
		StringBuilder sb = new StringBuilder();
		for(String t:s) {
			sb.append(t).append(" ");
		}
		android.util.Log.d("B4A", sb.toString());
	}

	
	/**
	 * False for a name added through AddViewEditDate, because ViewGet yields null for such
	 * entries; ViewExistsEditDate covers them.
	 */
	public boolean ViewExists(String name) {
		return (ViewGet(name) != null);
	}

	public boolean ViewExistsButton(String name) {
		return (ViewGetButton(name) != null);
	}

	public boolean ViewExistsEditText(String name) {
		return (ViewGetEditText(name) != null);
	}

	/**
	 * Any TextView passes the label test, so this is also true for names holding a Button,
	 * EditText or CheckBox.
	 */
	public boolean ViewExistsLabel(String name) {
		return (ViewGetLabel(name) != null);
	}

	public boolean ViewExistsCheckBox(String name) {
		return (ViewGetCheckBox(name) != null);
	}

	public boolean ViewExistsSpinner(String name) {
		return (ViewGetSpinner(name) != null);
	}
	
	public boolean ViewExistsEditDate(String name) {
		return (ViewGetEditDate(name) != null);
	}
	
	public boolean ViewExistsTabHost(String name) {
		return (ViewGetTabHost(name) != null);
	}

	/**
	 * Returns null both for an unknown name and for an EditDate entry, whose stored view wrapper
	 * is null.
	 */
	public ConcreteViewWrapper ViewGet(String name) {
		b4aActivityContextView v = views.Get(name);
		if (v == null)
			return null;
		return v.getView();
	}

	/**
	 * Returns the registry entry itself, which is the only way to reach an EditDate entry or read
	 * an entry's type.
	 */
	public b4aActivityContextView ActivityContextViewGet(String name) {
		return views.Get(name);
	}

	/**
	 * The type test uses getObjectOrNull, and getObject is cast only once the test has passed. The
	 * returned ButtonWrapper wraps the same widget as the registry entry, so changes made through
	 * it show on screen.
	 */
	public ButtonWrapper ViewGetButton(String name) {
		ConcreteViewWrapper v = this.ViewGet(name);
		if (v == null)
			return null;
		if (!(v.getObjectOrNull() instanceof android.widget.Button))
			return null;
		ButtonWrapper w = new ButtonWrapper();
		w.setObject(((android.widget.Button) (v.getObject())));
		return w;
	}

	public EditTextWrapper ViewGetEditText(String name) {
		ConcreteViewWrapper v = this.ViewGet(name);
		if (v == null)
			return null;
		if (!(v.getObjectOrNull() instanceof android.widget.EditText))
			return null;
		EditTextWrapper w = new EditTextWrapper();
		w.setObject(((android.widget.EditText) (v.getObject())));
		return w;
	}

	/**
	 * The test is for TextView, so a name holding a Button or EditText also returns a LabelWrapper
	 * over that widget.
	 */
	public LabelWrapper ViewGetLabel(String name) {
		ConcreteViewWrapper v = this.ViewGet(name);
		if (v == null)
			return null;
		if (!(v.getObjectOrNull() instanceof android.widget.TextView))
			return null;
		LabelWrapper w = new LabelWrapper();
		w.setObject(((android.widget.TextView) (v.getObject())));
		return w;
	}

	public CheckBoxWrapper ViewGetCheckBox(String name) {
		ConcreteViewWrapper v = this.ViewGet(name);
		if (v == null)
			return null;
		if (!(v.getObjectOrNull() instanceof android.widget.CheckBox))
			return null;
		CheckBoxWrapper w = new CheckBoxWrapper();
		w.setObject(((android.widget.CheckBox) (v.getObject())));
		return w;
	}

	public SpinnerWrapper ViewGetSpinner(String name) {
		ConcreteViewWrapper v = this.ViewGet(name);
		if (v == null)
			return null;
		if (!(v.getObjectOrNull() instanceof android.widget.Spinner))
			return null;
		SpinnerWrapper w = new SpinnerWrapper();
		w.setObject(((SpinnerWrapper.B4ASpinner) (v.getObject())));
		return w;
	}
	
	/**
	 * Checks the stored entry type rather than using instanceof, because an EditDate entry keeps
	 * its control in a separate field and ViewGet would see null.
	 */
	public xnEditDate ViewGetEditDate(String name) {
		b4aActivityContextView v = this.ActivityContextViewGet(name);
		if (v == null)
			return null;
		if (v.getType() != b4aActivityContextViewType.acvtEditDate)
			return null;
		return v.getEditDate();
	}
	
	public TabHostWrapper ViewGetTabHost(String name) {
		ConcreteViewWrapper v = this.ViewGet(name);
		if (v == null)
			return null;
		if (!(v.getObjectOrNull() instanceof android.widget.TabHost))
			return null;
		TabHostWrapper w = new TabHostWrapper();
		w.setObject(((android.widget.TabHost) (v.getObject())));
		return w;
	}

	/**
	 * Wraps the same widget in a plain ConcreteViewWrapper for AddView and ViewSetOptions. The
	 * same applies to each overload below. obj must not be null, since obj.getObject() is called
	 * on it.
	 */
	public ConcreteViewWrapper ToConcreteViewWrapper(ButtonWrapper obj) {
		return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), obj.getObject());
	}

	public ConcreteViewWrapper ToConcreteViewWrapper(EditTextWrapper obj) {
		return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), obj.getObject());
	}

	public ConcreteViewWrapper ToConcreteViewWrapper(LabelWrapper obj) {
		return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), obj.getObject());
	}

	public ConcreteViewWrapper ToConcreteViewWrapper(CheckBoxWrapper obj) {
		return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), obj.getObject());
	}

	public ConcreteViewWrapper ToConcreteViewWrapper(SpinnerWrapper obj) {
		return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), obj.getObject());
	}
	
	public ConcreteViewWrapper ToConcreteViewWrapper(TabHostWrapper obj) {
		return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), obj.getObject());
	}

	/**
	 * Check runs first so a duplicate name throws RuntimeException before anything is attached to
	 * the activity; only then does Put record the wrapper.
	 */
	public void AddView(ConcreteViewWrapper obj, String name, String eventName, int Left, int Top, int Width, int Height) {
		views.Check(name);
		activity.AddView(obj.getObject(), Left, Top, Width, Height);
		views.Put(name, obj);
	}

	/**
	 * Initialize must come before ToConcreteViewWrapper, which reads the widget through getObject.
	 * The caller gets the typed wrapper, while the registry keeps a ConcreteViewWrapper over the
	 * same widget.
	 */
	public ButtonWrapper AddViewButton(String name, String eventName, int Left, int Top, int Width, int Height) {
		ButtonWrapper w = new ButtonWrapper();
		w.Initialize(ba, eventName);
		this.AddView(this.ToConcreteViewWrapper(w), name, eventName, Left, Top, Width, Height);
		return w;
	}

	public EditTextWrapper AddViewEditText(String name, String eventName, int Left, int Top, int Width, int Height) {
		EditTextWrapper w = new EditTextWrapper();
		w.Initialize(ba, eventName);
		this.AddView(this.ToConcreteViewWrapper(w), name, eventName, Left, Top, Width, Height);
		return w;
	}

	public LabelWrapper AddViewLabel(String name, String eventName, int Left, int Top, int Width, int Height) {
		LabelWrapper w = new LabelWrapper();
		w.Initialize(ba, eventName);
		this.AddView(this.ToConcreteViewWrapper(w), name, eventName, Left, Top, Width, Height);
		return w;
	}

	public CheckBoxWrapper AddViewCheckBox(String name, String eventName, int Left, int Top, int Width, int Height) {
		CheckBoxWrapper w = new CheckBoxWrapper();
		w.Initialize(ba, eventName);
		this.AddView(this.ToConcreteViewWrapper(w), name, eventName, Left, Top, Width, Height);
		return w;
	}

	public SpinnerWrapper AddViewSpinner(String name, String eventName, int Left, int Top, int Width, int Height) {
		SpinnerWrapper w = new SpinnerWrapper();
		w.Initialize(ba, eventName);
		this.AddView(this.ToConcreteViewWrapper(w), name, eventName, Left, Top, Width, Height);
		return w;
	}
	
	/**
	 * Skips AddView and repeats its check, attach and record steps, so that Put's xnEditDate
	 * overload tags the entry acvtEditDate, as ViewGetEditDate requires.
	 */
	public xnEditDate AddViewEditDate(String name, String eventName, int Left, int Top, int Width, int Height) {
		xnEditDate w = new xnEditDate();
		w.Initialize(ba, eventName);
		views.Check(name);
		activity.AddView(w.getObject(), Left, Top, Width, Height);
		views.Put(name, w);
		return w;
	}
	
	public TabHostWrapper AddViewTabHost(String name, String eventName, int Left, int Top, int Width, int Height) {
		TabHostWrapper w = new TabHostWrapper();
		w.Initialize(ba, eventName);
		this.AddView(this.ToConcreteViewWrapper(w), name, eventName, Left, Top, Width, Height);
		return w;
	}

	/**
	 * Options are applied by looking the name up again after it is added, and the text is set
	 * last. Example: with a new options object Color is 0, so the button keeps its own background,
	 * stays enabled and visible, and gets text size 18.1818 and text color 0xffd2d2d2.
	 */
	public ButtonWrapper AddViewButton2(String name, String eventName, int Left, int Top, int Width, int Height, b4aActivityContextViewOptions options, String Text) {
		ButtonWrapper w = this.AddViewButton(name, eventName, Left, Top, Width, Height);
		this.ViewSetOptionsButton(name, options);
		w.setText(Text);
		return w;
	}

	public EditTextWrapper AddViewEditText2(String name, String eventName, int Left, int Top, int Width, int Height, b4aActivityContextViewOptions options, String Text) {
		EditTextWrapper w = this.AddViewEditText(name, eventName, Left, Top, Width, Height);
		this.ViewSetOptionsEditText(name, options);
		w.setText(Text);
		return w;
	}

	public LabelWrapper AddViewLabel2(String name, String eventName, int Left, int Top, int Width, int Height, b4aActivityContextViewOptions options, String Text) {
		LabelWrapper w = this.AddViewLabel(name, eventName, Left, Top, Width, Height);
		this.ViewSetOptionsLabel(name, options);
		w.setText(Text);
		return w;
	}

	public CheckBoxWrapper AddViewCheckBox2(String name, String eventName, int Left, int Top, int Width, int Height, b4aActivityContextViewOptions options, String Text) {
		CheckBoxWrapper w = this.AddViewCheckBox(name, eventName, Left, Top, Width, Height);
		this.ViewSetOptionsCheckBox(name, options);
		w.setText(Text);
		return w;
	}

	/**
	 * Takes no text; only the options are applied after the spinner is added.
	 */
	public SpinnerWrapper AddViewSpinner2(String name, String eventName, int Left, int Top, int Width, int Height, b4aActivityContextViewOptions options) {
		SpinnerWrapper w = this.AddViewSpinner(name, eventName, Left, Top, Width, Height);
		this.ViewSetOptionsSpinner(name, options);
		return w;
	}

	/**
	 * The date from DateAsSql is set after the options have been applied.
	 */
	public xnEditDate AddViewEditDate2(String name, String eventName, int Left, int Top, int Width, int Height, b4aActivityContextViewOptions options, String DateAsSql) {
		xnEditDate w = this.AddViewEditDate(name, eventName, Left, Top, Width, Height);
		this.ViewSetOptionsEditDate(name, options);
		w.setDateAsSql(DateAsSql);
		return w;
	}
	
	public TabHostWrapper AddViewTabHost2(String name, String eventName, int Left, int Top, int Width, int Height, b4aActivityContextViewOptions options) {
		TabHostWrapper w = this.AddViewTabHost(name, eventName, Left, Top, Width, Height);
		this.ViewSetOptionsTabHost(name, options);
		return w;
	}

	/**
	 * AddViewButton followed by setText, with no options applied.
	 */
	public ButtonWrapper AddViewButton3(String name, String eventName, int Left, int Top, int Width, int Height, String Text) {
		ButtonWrapper w = this.AddViewButton(name, eventName, Left, Top, Width, Height);
		w.setText(Text);
		return w;
	}

	public EditTextWrapper AddViewEditText3(String name, String eventName, int Left, int Top, int Width, int Height, String Text) {
		EditTextWrapper w = this.AddViewEditText(name, eventName, Left, Top, Width, Height);
		w.setText(Text);
		return w;
	}

	public LabelWrapper AddViewLabel3(String name, String eventName, int Left, int Top, int Width, int Height, String Text) {
		LabelWrapper w = this.AddViewLabel(name, eventName, Left, Top, Width, Height);
		w.setText(Text);
		return w;
	}

	public CheckBoxWrapper AddViewCheckBox3(String name, String eventName, int Left, int Top, int Width, int Height, String Text) {
		CheckBoxWrapper w = this.AddViewCheckBox(name, eventName, Left, Top, Width, Height);
		w.setText(Text);
		return w;
	}
	
	public xnEditDate AddViewEditDate3(String name, String eventName, int Left, int Top, int Width, int Height, String DateAsSql) {
		xnEditDate w = this.AddViewEditDate(name, eventName, Left, Top, Width, Height);
		w.setDateAsSql(DateAsSql);
		return w;
	}

	/**
	 * A Color of 0 skips setColor and leaves the widget's own color, so 0 itself can't be applied
	 * through options. Enabled and Visible are written every time.
	 */
	private void ViewSetOptions(ConcreteViewWrapper obj, b4aActivityContextViewOptions options) {
		if (options.Color != 0)
			obj.setColor(options.Color);
		obj.setEnabled(options.Enabled);
		obj.setVisible(options.Visible);
	}

	/**
	 * For xnEditDate only Color and Enabled are applied; Visible is left as it is.
	 */
	private void ViewSetOptions(xnEditDate obj, b4aActivityContextViewOptions options) {
		if (options.Color != 0)
			obj.setColor(options.Color);
		obj.setEnabled(options.Enabled);
	}

	/**
	 * The name must hold a Button; otherwise ViewGetButton returns null and ToConcreteViewWrapper
	 * throws NullPointerException. TextSize and TextColor are written even when they hold their
	 * defaults.
	 */
	public void ViewSetOptionsButton(String name, b4aActivityContextViewOptions options) {
		ButtonWrapper w = this.ViewGetButton(name);
		this.ViewSetOptions(this.ToConcreteViewWrapper(w), options);
		w.setTextSize(options.TextSize);
		w.setTextColor(options.TextColor);
	}

	public void ViewSetOptionsEditText(String name, b4aActivityContextViewOptions options) {
		EditTextWrapper w = this.ViewGetEditText(name);
		this.ViewSetOptions(this.ToConcreteViewWrapper(w), options);
		w.setTextSize(options.TextSize);
		w.setTextColor(options.TextColor);
		// Replaces the widget's input type; the default combines the text class with the
		// multi-line flag.
		w.setInputType(options.InputType);
	}

	public void ViewSetOptionsLabel(String name, b4aActivityContextViewOptions options) {
		LabelWrapper w = this.ViewGetLabel(name);
		this.ViewSetOptions(this.ToConcreteViewWrapper(w), options);
		w.setTextSize(options.TextSize);
		w.setTextColor(options.TextColor);
	}

	public void ViewSetOptionsCheckBox(String name, b4aActivityContextViewOptions options) {
		CheckBoxWrapper w = this.ViewGetCheckBox(name);
		this.ViewSetOptions(this.ToConcreteViewWrapper(w), options);
		w.setTextSize(options.TextSize);
		w.setTextColor(options.TextColor);
	}

	public void ViewSetOptionsSpinner(String name, b4aActivityContextViewOptions options) {
		SpinnerWrapper w = this.ViewGetSpinner(name);
		this.ViewSetOptions(this.ToConcreteViewWrapper(w), options);
		w.setTextSize(options.TextSize);
		w.setTextColor(options.TextColor);
	}
	
	/**
	 * Requires an EditDate entry; if ViewGetEditDate returns null, the first call made on w throws
	 * NullPointerException.
	 */
	public void ViewSetOptionsEditDate(String name, b4aActivityContextViewOptions options) {
		xnEditDate w = this.ViewGetEditDate(name);
		this.ViewSetOptions(w, options);
		w.setTextSize(options.TextSize);
		w.setTextColor(options.TextColor);
	}
	
	/**
	 * A TabHost gets only the common options; TextSize, TextColor and InputType are ignored.
	 */
	public void ViewSetOptionsTabHost(String name, b4aActivityContextViewOptions options) {
		TabHostWrapper w = this.ViewGetTabHost(name);
		this.ViewSetOptions(this.ToConcreteViewWrapper(w), options);
	}
}
