/*
 * Text field that holds a current and a start Date alongside its text. The dates are only set from
 * outside. getTimeOfDay derives a time-of-day value from the current date, and the save/restore
 * pair packs the parent state, both dates and the text into one Bundle.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class EditTextWithTime extends EditText {
	private Date currentDate;
	private Date startDate;

	public EditTextWithTime(Context context) {
		super(context);
	}

	public EditTextWithTime(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditTextWithTime(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Copies the current date into a calendar and overwrites its year, month and day-of-month
	 * fields, so the result keeps the current date's hour, minute, second and millisecond; returns
	 * null when no current date is set.
	 */
	public final Date getTimeOfDay() {
		if (currentDate == null) {
			return null;
		}
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(currentDate);
		calendar.set(Calendar.YEAR, 0);
		calendar.set(Calendar.MONTH, 0);
		calendar.set(Calendar.DATE, 0);
		return calendar.getTime();
	}

	public final void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}

	public final void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public final boolean hasCurrentDate() {
		return currentDate != null;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// Assumes state is the Bundle built by onSaveInstanceState. A stored -1 marks an unset
		// date, and in that case the field keeps whatever value it already holds instead of being
		// cleared.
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
		// -1 stands for null, so a date at exactly -1 ms would come back as unset.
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
