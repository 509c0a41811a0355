/*
 * Exposes xnObjBoolean to B4A as xnObjBoolean; the value accessors only pass through to the
 * parent.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

@BA.ShortName("xnObjBoolean")
public class b4aObjBoolean extends xnObjBoolean {

	public b4aObjBoolean() {
		super();
	}

	@Override
	public Boolean getValue() throws Exception {
		return super.getValue();
	}

	@Override
	public void setValue(Boolean value) {
		super.setValue(value);
	}
	
}
