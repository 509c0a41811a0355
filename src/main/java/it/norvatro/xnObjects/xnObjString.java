/*
 * Holds a nullable text value that passes through unchanged in both layouts. Its validity check
 * accepts any string, so every non-null input other than the null marker is stored as given. A new
 * object starts empty with value "".
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

import it.norvatro.xnGrid.xnConst;

@BA.Hide
public class xnObjString  extends xnObjAbstract<String, String, xnConst.xnStringFormat> {

	public xnObjString() {
        super();
        Clear();
	}
	
    // ---------------------------------------------------------------------------
    // Get
    // ---------------------------------------------------------------------------
    
    @Override
    protected String GetValueBase() {
    	return value;
    }

    @Override
	protected String GetValueFormat(xnConst.xnStringFormat format) {
		// Returns the stored text as is for display and SQL alike; an empty object instead yields
		// "" for display and "null" for SQL from the base class.
		return value;
	}
    
    // ---------------------------------------------------------------------------
    // Set
    // ---------------------------------------------------------------------------

    @Override
    protected void SetValueBase(String value) {
    	this.value = value;
    }
    
    // ---------------------------------------------------------------------------
    // Clear
    // ---------------------------------------------------------------------------

	@Override
	protected void ClearValue() {
		value = "";
	}
    
    // ---------------------------------------------------------------------------
    // Check and Set
    // ---------------------------------------------------------------------------

    @Override
	protected boolean StringIsValid(xnConst.xnStringFormat format, String strString) {
		return xnString.MatchesRegExpString(strString);
	}

	@Override
	protected boolean CheckAndSet(xnConst.xnStringFormat format, String strString, Boolean set_value) {
        // The base tests the null marker first, so an empty string given through the display
        // setter clears the object and never reaches here. Through the SQL setter it is stored as
        // a present empty value, and the text "null" clears it.
        if (strString==null) {
            return false;
        } else {
            if (!StringIsValid(format, strString)) {
                return false;
            } else {
            	if (set_value) {
            		isnull = false;
            		value = strString;
            	}
            	return true;
            }
        }
	}

}
