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
		// The regex limits the characters but not the size; a long digit string passes here and
		// parseInt then throws NumberFormatException.
		return xnString.MatchesRegExpInteger(strNumber);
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
            		// This can throw for values outside the int range, for example "9999999999".
            		value = Integer.parseInt(strNumber);
            	}
            	return true;
            }
        }
	}

}
