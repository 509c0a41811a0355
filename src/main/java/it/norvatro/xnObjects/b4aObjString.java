/*
 * Exposes xnObjString to B4A as xnObjString; the value accessors only pass through to the parent.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

@BA.ShortName("xnObjString")
public class b4aObjString extends xnObjString {

	public b4aObjString() {
		super();
	}
	
	@Override
	public String getValue() throws Exception {
		return super.getValue();
	}

	@Override
	public void setValue(String value) {
		super.setValue(value);
	}
}
