/*
 * Button that keeps a current and a start Date, plus a DateTimeMode saying whether only their date
 * or only their time matters. getDisplayDate and hasDifferentDate both switch on the mode, so
 * setMode must be called before either, since a switch on a null enum throws a
 * NullPointerException. Both dates survive a save and restore in a Bundle together with the button
 * text; the mode is not saved.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget;

import app.util.DateUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class eButtonWithDate extends Button {

	DateTimeMode mode;
	Date currentDate;
	Date startDate;

	public eButtonWithDate(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public eButtonWithDate(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public eButtonWithDate(Context context) {
		super(context);
	}

	public final Date getDisplayDate() {
		if (currentDate == null) {
			return null;
		}
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(currentDate);
		// EDateOnly clears hour and minute, and ETimeOnly overwrites year, month and day-of-month;
		// both then clear seconds and milliseconds. Example in EDateOnly: 14:37:52.120 on a given
		// day becomes 00:00:00.000 of that day.
		switch (mode) {
			case EDateOnly:
				calendar.set(Calendar.HOUR_OF_DAY, 0);
				calendar.set(Calendar.MINUTE, 0);
				break;
			case ETimeOnly:
				calendar.set(Calendar.YEAR, 0);
				calendar.set(Calendar.MONTH, 0);
				calendar.set(Calendar.DATE, 0);
				break;
			default:
				break;
		}

		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	public final void setMode(DateTimeMode mode) {
		this.mode = mode;
	}

	public final void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}

	public final void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	// true when exactly one of the dates is set, or both are set and differ in the compared part
	public final boolean hasDifferentDate() {
		// The null checks short-circuit, so DateUtils compares only when both dates are set; the
		// two exclusive-or forms are equivalent.
		switch (mode) {
			case EDateOnly:
				return !(startDate == null && currentDate == null)
								&& ((startDate == null ^ currentDate == null)
								|| (DateUtils.compareDates(currentDate, startDate) != 0));
			case ETimeOnly:
				return !(startDate == null && currentDate == null)
								&& ((startDate != null ^ currentDate != null)
								|| (DateUtils.compareTimes(currentDate, startDate) != 0));
			default:
				return false;
		}
	}

	public final boolean hasCurrentDate() {
		return currentDate != null;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// Assumes the Bundle from onSaveInstanceState. A stored -1 marks an unset date, and the
		// field then keeps its existing value rather than being cleared.
		Bundle b = (Bundle) state;
		super.onRestoreInstanceState(b.getParcelable("SuperState"));
		Long l = b.getLong("CurrentDate");
		if (l != -1) {
			currentDate = new Date(l);
		}
		l = b.getLong("StartDate");
		if (l != -1) {
			startDate = new Date(l);
		}
		setText(b.getCharSequence("ButtonLabel"));
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superparc = super.onSaveInstanceState();
		Bundle b = new Bundle();
		b.putParcelable("SuperState", superparc);
		if (currentDate == null) {
			b.putLong("CurrentDate", -1);
		} else {
			b.putLong("CurrentDate", currentDate.getTime());
		}
		if (startDate == null) {
			b.putLong("StartDate", -1);
		} else {
			b.putLong("StartDate", startDate.getTime());
		}
		b.putCharSequence("ButtonLabel", getText());
		return b;
	}

}
