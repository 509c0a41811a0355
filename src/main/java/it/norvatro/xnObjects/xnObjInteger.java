/*
 * Holds a nullable int exchanged as plain decimal text in both layouts, with the format argument
 * ignored. A new object starts empty with value 0. Text is accepted only when it matches the digit
 * pattern and also fits the int range.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

import it.norvatro.xnGrid.xnConst;

@BA.Hide
public class xnObjInteger  extends xnObjAbstract<Integer, Integer, xnConst.xnIntegerFormat> {

	public xnObjInteger() {
        super();
        Clear();
	}
	
    // ---------------------------------------------------------------------------
    // Get
    // ---------------------------------------------------------------------------
    
    @Override
    protected Integer GetValueBase() {
    	return value;
    }

    @Override
	protected String GetValueFormat(xnConst.xnIntegerFormat format) {
		// Leading zeros from the input are not kept: "007" is written back as "7".
		return Integer.toString(value);
	}
    
    // ---------------------------------------------------------------------------
    // Set
    // ---------------------------------------------------------------------------

    @Override
    protected void SetValueBase(Integer value) {
    	this.value = value;
    }
    
    // ---------------------------------------------------------------------------
    // Clear
    // ---------------------------------------------------------------------------

	@Override
	protected void ClearValue() {
		value = 0;
	}
    
    // ---------------------------------------------------------------------------
    // Check and Set
    // ---------------------------------------------------------------------------

    @Override
	protected boolean StringIsValid(xnConst.xnIntegerFormat format, String strNumber) {
		// The regex limits the characters but not the size, so the value must also fit an int.
		if (!xnString.MatchesRegExpInteger(strNumber)) {
			return false;
		}
		// For example, "2147483648" matches the pattern but overflows, so it is rejected here,
		// while "-0012" passes and is later stored as -12.
		try {
			Integer.parseInt(strNumber);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@Override
	protected boolean CheckAndSet(xnConst.xnIntegerFormat format, String strNumber, Boolean set_value) {
        if (strNumber==null) {
            return false;
        } else {
            if (!StringIsValid(format, strNumber)) {
                return false;
            } else {
            	if (set_value) {
            		isnull = false;
            		// Cannot throw, because StringIsValid has just parsed the same string.
            		value = Integer.parseInt(strNumber);
            	}
            	return true;
            }
        }
	}

}
