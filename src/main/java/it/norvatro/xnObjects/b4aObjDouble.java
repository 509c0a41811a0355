/*
 * Exposes xnObjDouble to B4A as xnObjDouble; the value accessors only pass through to the parent.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

@BA.ShortName("xnObjDouble")
public class b4aObjDouble extends xnObjDouble  {

	public b4aObjDouble() {
		super();
	}

	@Override
	public Double getValue() throws Exception {
		return super.getValue();
	}

	@Override
	public void setValue(Double value) {
		super.setValue(value);
	}	
}
