/*
 * Holds a nullable double, parsed from plain decimal text and written back through a fixed
 * DecimalFormat in both layouts, since the format argument is ignored. A new object starts empty
 * with value 0.0.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

import it.norvatro.xnGrid.xnConst;

import java.text.DecimalFormat;

@BA.Hide
public class xnObjDouble  extends xnObjAbstract<Double, Double, xnConst.xnDoubleFormat> {

	public xnObjDouble() {
        super();
        Clear();
	}
	
	@Override
    protected Double GetValueBase() {
    	return value;
    }

	@Override
    protected void SetValueBase(Double value) {
    	this.value = value;
    }
	
	@Override
	protected void ClearValue() {
		value = 0.0d;
	}
	
	// ---------------------------------------------------------------------------
    // Get
    // ---------------------------------------------------------------------------

	@Override
	protected String GetValueFormat(xnConst.xnDoubleFormat format) {
		// Keeps at most five fraction digits, drops trailing zeros and rounds half-even: 3.1415926
		// gives "3.14159" and 2.0 gives "2". The replace turns a locale's comma separator into a
		// dot, so the output passes MatchesRegExpDouble again.
		DecimalFormat df = new DecimalFormat("#.#####");
		return df.format(value).replace(',', '.');
	}

    // ---------------------------------------------------------------------------
    // Check and Set
    // ---------------------------------------------------------------------------

    @Override
    protected boolean StringIsValid(xnConst.xnDoubleFormat format, String strNumber) {
		return xnString.MatchesRegExpDouble(strNumber);
	}

    @Override
	protected boolean CheckAndSet(xnConst.xnDoubleFormat format, String strNumber, Boolean set_value) {
        if (strNumber==null) {
            return false;
        } else {
            if (!StringIsValid(format, strNumber)) {
                return false;
            } else {
            	if (set_value) {
            		isnull = false;
            		// The pattern already excludes exponents, a plus sign and lone dots, so this
            		// parse does not throw here.
            		value = Double.parseDouble(strNumber);
            	}
            	return true;
            }
        }
	}

}
