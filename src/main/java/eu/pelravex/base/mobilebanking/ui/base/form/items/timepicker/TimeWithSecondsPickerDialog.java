/*
 * Alert dialog wrapping TimePicker so a time can be chosen down to the second. The title shows the
 * chosen time and follows every wheel change through onTimeChanged. The Done button passes the
 * picker's hour, minute and second to the TimeSelectionListener, while Cancel only closes the
 * dialog. The three values survive recreation through the saved-instance Bundle.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items.timepicker;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import app.util.ResourceHelper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.text.DateFormat;
import java.util.Calendar;

public final class TimeWithSecondsPickerDialog extends AlertDialog implements DialogInterface.OnClickListener, OnTimeChangedListener {
	private final Calendar calendar;
	private final DateFormat timeFormat;
	private final TimePicker timePicker;
	private final TimeSelectionListener listener;
	/**
	 * Initial values from the caller; later changes live only in timePicker.
	 */
	int hour;
	int minute;
	int second;

	public TimeWithSecondsPickerDialog(Context context, TimeSelectionListener callBack, int hour, int minute, int second) {
		this(context, callBack, hour, minute, second, (byte)0);
	}

	private TimeWithSecondsPickerDialog(Context context, TimeSelectionListener callBack, int hour, int minute, int second,
			byte dummy) {
		super(context);
		// Must run before the view is set, since window features cannot be requested after content
		// is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.listener = callBack;
		this.hour = hour;
		this.minute = minute;
		this.second = second;

		this.timeFormat = android.text.format.DateFormat.getTimeFormat(context);
		this.calendar = Calendar.getInstance();

		this.updateTitle(this.hour, this.minute, this.second);

        String done = ResourceHelper.getString(StringIds.IDS_BTN_DONE);
        String cancel = ResourceHelper.getString(StringIds.IDS_CANCEL);
		// -1 and -2 are the positive and negative button slots, and only Done is wired to onClick.
		this.setButton(-1, done, this);
		this.setButton(-2, cancel, (DialogInterface.OnClickListener)null);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(LayoutIds.time_picker_dialog, (ViewGroup)null);
		this.setView(view);
		this.timePicker = (TimePicker)view.findViewById(ViewIds.timePicker);
		// The picker starts at the current time, so the given values overwrite it. The listener is
		// attached last, so these setters do not retitle the dialog; updateTitle has already set
		// the title.
		this.timePicker.setHour(Integer.valueOf(this.hour));
		this.timePicker.setMinute(Integer.valueOf(this.minute));
		this.timePicker.setSecond(Integer.valueOf(this.second));
		this.timePicker.setListener(this);
	}

	/**
	 * Formats hour and minute with the locale time format, then appends the seconds as two digits
	 * after a colon. Example: 9, 5 and 7 give the locale's form of 9:05 followed by :07.
	 */
	private void updateTitle(int hour, int minute, int second) {
		// 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND.
		this.calendar.set(11, hour);
		this.calendar.set(12, minute);
		this.calendar.set(13, second);
		String time = this.timeFormat.format(this.calendar.getTime());
        time += ":" + String.format("%02d", new Object[]{Integer.valueOf(second)});
		this.setTitle(time);
	}

	@Override
	public final void onTimeChanged(int hourOfDay, int minute, int second) {
		this.updateTitle(hourOfDay, minute, second);
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if(this.listener != null) {
			this.timePicker.clearFocus();
			TimeSelectionListener callback = this.listener;
			TimePicker picker = this.timePicker;
			callback.onTimeSelected(this.timePicker.getHour().intValue(), this.timePicker.getMinute().intValue(), this.timePicker.getSecond().intValue());
		}

	}

	@Override
	public final void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		// Keys must match those written by onSaveInstanceState.
		int hour = state.getInt("hour");
		int minute = state.getInt("minute");
		int seconds = state.getInt("seconds");
		this.timePicker.setHour(Integer.valueOf(hour));
		this.timePicker.setMinute(Integer.valueOf(minute));
		this.timePicker.setSecond(Integer.valueOf(seconds));
		// The setters above fire the listener; updateTitle then sets the title directly from the
		// restored values.
		this.timePicker.setListener(this);
		this.updateTitle(hour, minute, seconds);
	}

	@Override
	public final Bundle onSaveInstanceState() {
		Bundle state = super.onSaveInstanceState();
		state.putInt("hour", this.timePicker.getHour().intValue());
		state.putInt("minute", this.timePicker.getMinute().intValue());
		state.putInt("seconds", this.timePicker.getSecond().intValue());
		return state;
	}
}
