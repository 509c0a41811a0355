/*
 * Wraps an Android Button as a date field for the B4A runtime. The button text shows the held
 * date, or "..." when there is none, and a click opens a DatePickerDialog. The picked date is
 * stored and reported as an "<EventName>_change" event when that sub exists. The date lives in one
 * GregorianCalendar whose time fields are reset to zero, next to a data_is_null flag that the
 * getters check first. innerInitialize must run before any other member, since it creates the
 * button and calendar and keeps the BA context that the listeners use.
 */
package it.norvatro.xnObjects;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

@BA.ActivityObject
@BA.ShortName("xnEditDate")
public class xnEditDate extends ViewWrapper<Button> {
	/**
	 * Holds year, month and day; hour, minute, second and millisecond are reset to zero by every
	 * DateSet and DateClear.
	 */
	private GregorianCalendar data;
    private Boolean data_is_null;
    private String format_display, format_sql;
    /**
     * Set while a picker dialog is showing and cleared by its dismiss listener, so repeated clicks
     * open only one dialog.
     */
    private Boolean in_dialog;
    private Button obj;
    private BA ba;
    private String event_name;
	
	public xnEditDate() {
	}

	@BA.Hide
	public void innerInitialize(BA ba, String EventName, boolean keepOldObj) {
		// With keepOldObj true the existing button, formats and date are kept, and the base call
		// below is also told to keep the object already passed to setObject.
		if (!keepOldObj) {
			obj = new Button(ba.context);
			format_sql = "yyyyMMdd";
			format_display = "dd.MM.yyyy";
			
			event_name = EventName;

			data = new GregorianCalendar();
			DateClear();
			obj.setOnClickListener(OnClickListener);

			setObject(obj);
			in_dialog = false;
			this.ba = ba;
		}
		super.innerInitialize(ba, EventName, true);
	}

	/**
	 * Takes a 1-based month and converts it to the Calendar's 0-based field, so DateSet(2024, 3,
	 * 15) stores MONTH 2 and shows "15.03.2024" with the default display format.
	 */
	public void DateSet(int year, int month, int day) {
		data.set(Calendar.YEAR, year);
		data.set(Calendar.MONTH, month - 1);
		data.set(Calendar.DAY_OF_MONTH, day);
		DateClearHMS();
		data_is_null = false;
		UpdateText();
	}

	public void DateClear() {
		data.set(Calendar.YEAR, 0);
		data.set(Calendar.MONTH, 0);
		data.set(Calendar.DAY_OF_MONTH, 0);
		DateClearHMS();
		data_is_null = true;
		UpdateText();
	}

	private void DateClearHMS() {
		data.set(Calendar.MILLISECOND, 0);
		data.set(Calendar.SECOND, 0);
		data.set(Calendar.MINUTE, 0);
		data.set(Calendar.HOUR_OF_DAY, 0);
	}

	public Boolean DateIsNull() {
		return data_is_null;
	}

	/**
	 * Builds the formatter from format_display on each call, so a new display format shows only
	 * after the next date change.
	 */
	private void UpdateText() {
		String s;
		if (data_is_null) {
			obj.setText("...");
		} else {
			DateFormat df = new SimpleDateFormat(format_display);
			s = df.format(data.getTime());
			obj.setText(s);
		}
	}

	private View.OnClickListener OnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			int dd = 0, mm = 0, yy = 0;
			if (!data_is_null) {
				dd = data.get(Calendar.DAY_OF_MONTH);
				mm = data.get(Calendar.MONTH);
				yy = data.get(Calendar.YEAR);
			}

			DatePickerDialog datePickerDialog = new DatePickerDialog(ba.context, OnDateSetListener, yy, mm, dd);
			// The dialog is built on every click but shown only when the button is enabled and no
			// other picker is open.
			if (obj.isEnabled() && !in_dialog) {
				in_dialog = true;
				datePickerDialog.setOnDismissListener(OnDismissListener);
				datePickerDialog.show();
			}
		}
	};

	private DatePickerDialog.OnDateSetListener OnDateSetListener = new DatePickerDialog.OnDateSetListener() {
		// The picker reports a 0-based month, hence the +1: choosing March gives monthOfYear 2 and
		// then DateSet(year, 3, day).
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			DateSet(year, monthOfYear + 1, dayOfMonth);
			UpdateText();
			if (ba.subExists(event_name + "_change"))
				ba.raiseEvent(getObject(), event_name + "_change");
		}
	};

	private DialogInterface.OnDismissListener OnDismissListener = new DialogInterface.OnDismissListener() {
		public void onDismiss(DialogInterface dialog) {
			in_dialog = false;
		}
	};

	/**
	 * Uses format_sql, so with the default "yyyyMMdd" the date 5 March 2024 returns "20240305";
	 * throws when no date is set.
	 */
	public String getDateAsSql() {
		if (data_is_null) {
			throw new RuntimeException("null date");
		} else {
    		SimpleDateFormat sdf = new SimpleDateFormat(format_sql);
    		return sdf.format(data.getTime());
		}
	}

	public void setDateAsSql(String sDate) {
		if (!SetDateAsSql(sDate)) {
			throw new RuntimeException("wrong date");
		}
	}
	
	/**
	 * Reads fixed yyyyMMdd positions whatever format_sql holds, then rebuilds the date in a
	 * lenient GregorianCalendar and compares the fields. An impossible date rolls over and no
	 * longer matches: "20230230" becomes 2 March, month 3 differs from 2, and false is returned.
	 */
	public boolean SetDateAsSql(String sDate) {
		if (sDate.length()!=8) {
			return false;
		} else {
			int yy, mm, dd, year2, mm2, dd2;
			try {
				yy = Integer.parseInt(sDate.substring(0,4));
				mm = Integer.parseInt(sDate.substring(4,6));
				dd = Integer.parseInt(sDate.substring(6,8));
			} catch (Exception e) {
				// After a parse failure these -1 values cannot come back unchanged from the
				// calendar as year, month and day, so the comparison below rejects the string.
				yy = -1; mm = -1; dd = -1;
			}
			GregorianCalendar check_date = new GregorianCalendar(yy, mm - 1, dd);
			year2 = check_date.get(Calendar.YEAR);
			mm2 = check_date.get(Calendar.MONTH);
			dd2 = check_date.get(Calendar.DAY_OF_MONTH); 
			if (yy != year2 || mm != mm2 + 1 || dd != dd2) {
				return false;
			} else {
				DateSet(yy, mm, dd);
				UpdateText();
				return true;
			}
		}
	}

	public String getFormatSql() {
		return format_sql;
	}

	public void setFormatSql(String FormatSql) {
		format_sql = FormatSql;
	}

	public String getFormatDisplay() {
		return format_display;
	}

	public void setFormatDisplay(String FormatDisplay) {
		format_display = FormatDisplay;
	}

	/**
	 * Re-zeroes the time fields before reading, so after SetDateAsLong with a 15:30 instant this
	 * returns local midnight of that day.
	 */
	public long getDateAsLong() {
		if (data_is_null) {
			throw new RuntimeException("null date");
		} else {
    		DateClearHMS();
    		return data.getTimeInMillis();
		}
	}

	public void setDateAsLong(long DateAsLong) {
		if (!SetDateAsLong(DateAsLong)) {
			throw new RuntimeException("wrong date");
		}
	}

	/**
	 * Always returns true, so setDateAsLong never throws; the time of day from the instant stays
	 * in place until getDateAsLong or DateSet resets it.
	 */
	public boolean SetDateAsLong(long DateAsLong) {
		data.setTime(new Date(DateAsLong));
		data_is_null = false;
		UpdateText();
		return true;
	}
	
	public void setTextSize(float sz) {
		obj.setTextSize(sz);
	}
	
	public float getTextSize() {
		return obj.getTextSize();
	}
	
	public void setTextColor(int c) {
		obj.setTextColor(c);		
	}
	
	public int getTextColor() {
		return obj.getTextColors().getDefaultColor();
	}
}
