/*
 * Holds a nullable boolean written as the text "1" or "0" in both layouts, since the format
 * argument is ignored. A new object starts empty with value false. Text input passes xnString's
 * single-digit check before being stored.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

import it.norvatro.xnGrid.xnConst;

@BA.Hide
public class xnObjBoolean  extends xnObjAbstract<Boolean, Boolean, xnConst.xnBooleanFormat> {

	public xnObjBoolean() {
        super();
        Clear();
	}
	
    // ---------------------------------------------------------------------------
    // Get
    // ---------------------------------------------------------------------------
    
    @Override
    protected Boolean GetValueBase() {
    	return value;
    }

    @Override
	protected String GetValueFormat(xnConst.xnBooleanFormat format) {
		// Reached only for a present value; an empty object instead yields the base class markers,
		// "null" for SQL and "" for display.
		if (value) {
			return "1";
		} else {
			return "0";
		}
	}
    
    // ---------------------------------------------------------------------------
    // Set
    // ---------------------------------------------------------------------------

    @Override
    protected void SetValueBase(Boolean value) {
    	this.value = value;
    }
    
    // ---------------------------------------------------------------------------
    // Clear
    // ---------------------------------------------------------------------------

	@Override
	protected void ClearValue() {
		value = false;
	}
    
    // ---------------------------------------------------------------------------
    // Check and Set
    // ---------------------------------------------------------------------------

    @Override
	protected boolean StringIsValid(xnConst.xnBooleanFormat format, String strNumber) {
		return xnString.MatchesRegExpBoolean(strNumber);
	}

	@Override
	protected boolean CheckAndSet(xnConst.xnBooleanFormat format, String strNumber, Boolean set_value) {
        if (strNumber==null) {
            return false;
        } else {
            if (!StringIsValid(format, strNumber)) {
                return false;
            } else {
            	if (set_value) {
            		isnull = false;
            		// The validity check admits only "0" and "1", so exactly one of these
            		// assignments runs; "true" or "01" are rejected before this point.
            		if ("0".equals(strNumber)) value = false;
            		if ("1".equals(strNumber)) value = true;            		
            	}
            	return true;
            }
        }
	}

}
