/*
 * Exposes xnObjInteger to B4A as xnObjInteger; the value accessors only pass through to the
 * parent.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

@BA.ShortName("xnObjInteger")
public class b4aObjInteger extends xnObjInteger {

	public b4aObjInteger() {
		super();
	}

	@Override
	public Integer getValue() throws Exception {
		return super.getValue();
	}

	@Override
	public void setValue(Integer value) {
		super.setValue(value);
	}

}
