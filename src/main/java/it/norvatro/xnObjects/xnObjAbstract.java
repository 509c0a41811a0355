/*
 * Base for nullable typed values that convert to and from text in two layouts, one for display and
 * one for SQL. Each layout has its own marker text for the empty state. The isnull flag is checked
 * by the value getters. Subclasses store the value as INTERNAL_TYPE, expose it as INTERFACE_TYPE,
 * and parse text in CheckAndSet, which must also clear isnull when it stores a value. The Set...
 * text setters report failure as false, and the set... forms throw the shared "wrong value"
 * exception.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

@BA.Hide
public abstract class xnObjAbstract<INTERNAL_TYPE, INTERFACE_TYPE, FORMAT> {
    protected boolean isnull;
    /**
     * One instance is built in the constructor and rethrown on each failure, so its stack trace
     * points at construction, not at the failing call.
     */
    protected RuntimeException xnWrongValueException;
    protected INTERNAL_TYPE value;
    protected FORMAT format_sql, format_display;
    protected String null_sql, null_display;

    public xnObjAbstract() {
        xnWrongValueException = new RuntimeException("wrong value");
        null_sql = "null";
        null_display = "";
    }

    public boolean IsNull() {
        return isnull;
    }

    public void Clear() {
        isnull = true;
        ClearValue();
    }
    
    public INTERFACE_TYPE getValue() throws Exception {
    	if (isnull) {
    		throw xnWrongValueException;
    	} else {
    		return GetValueBase();
    	}
    }
    
    /**
     * Marks the value present before storing it; the argument itself is not checked.
     */
    public void setValue(INTERFACE_TYPE value) {
    	isnull = false;
    	SetValueBase(value);
    }
    
    protected boolean SetValue(INTERFACE_TYPE value) {
    	setValue(value);
    	return true;
    }

    public String getValueAsDisplay() {
        return getValueAsFormat(format_display, null_display);
    }

    public void setValueAsDisplay(String value) {
        setValueAsFormat(format_display, value, null_display);
    }

    public boolean SetAsStringDisplay(String value) {
        return SetAsStringFormat(format_display, value, null_display);
    }

    public String getValueAsSql() {
        return getValueAsFormat(format_sql, null_sql);
    }

    public void setValueAsSql(String value) {
        setValueAsFormat(format_sql, value, null_sql);
    }

    public boolean SetAsStringSql(String value) {
        return SetAsStringFormat(format_sql, value, null_sql);
    }

    private String getValueAsFormat(FORMAT format, String isnull_value) {
        if (isnull) {
            return isnull_value;
        } else {
        	return GetValueFormat(format);
        }
    }

    private void setValueAsFormat(FORMAT format, String value, String isnull_value) {
        if (!SetAsStringFormat(format, value, isnull_value)) {
            throw xnWrongValueException;
        }
    }

    /**
     * The null marker is tested before parsing, so text equal to it clears the value: with the
     * default null_display "" an empty display string empties the object. A null string is
     * rejected rather than treated as empty.
     */
    private boolean SetAsStringFormat(FORMAT format, String value, String isnull_value) {
        if (value == null) {
            return false;
        } else if (value.equals(isnull_value)) {
            Clear();
            return true;
        } else {
            return CheckAndSet(format, value, true);
        }
    }

    public boolean StringIsValidFormatDisplay(String strValue) {
        return StringIsValid(format_display, strValue);
    }
    
    public boolean StringIsValidFormatSql(String strValue) {
        return StringIsValid(format_sql, strValue);
    }

	/**
	 * Subclasses supply these; CheckAndSet with set_value false only validates, and GetValueFormat
	 * is reached only when a value is present.
	 */
	protected abstract boolean StringIsValid(FORMAT format, String strValue);
	protected abstract void     ClearValue();
	protected abstract INTERFACE_TYPE GetValueBase();
	protected abstract void     SetValueBase(INTERFACE_TYPE Value);
    protected abstract boolean  CheckAndSet(FORMAT format, String strValue, Boolean set_value);
    protected abstract String   GetValueFormat(FORMAT format);
    
}
