/*
 * Form row for a time of day with seconds, built on TimeItem, with an EditTextWithTime as its text
 * field. Clicks and focus changes on that field go to ItemClickListener and PickerFocusListener.
 * showTimePicker opens a TimeWithSecondsPickerDialog preset to a given date, and does not open a
 * second one while a dialog is showing. Setting a minimum or a maximum adds rangeValidator and
 * revalidates the current time at once, storing the result in state.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.widget.TextView;
import android.widget.TimePicker;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.form.items.timepicker.TimeWithSecondsPickerDialog;
import eu.pelravex.base.mobilebanking.ui.base.widget.EditTextWithTime;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class TimeFormItem extends TimeItem {
	EditTextWithTime timeField;
	TimeWithSecondsPickerDialog dialog;

	public TimeFormItem(ActivityContext host, String label, int id) {
		this(host, label, id, LayoutIds.item_time_with_seconds);
	}

	private TimeFormItem(ActivityContext host, String label, int id, int layout) {
		super(host, label, id, layout);
	}

	// otwiera dialog wyboru godziny, minut i sekund ustawiony na podana date
	static void showTimePicker(TimeFormItem item, Date date) {
		if (item.canShowPicker()) {
			GregorianCalendar calendar = toCalendar(date);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			int second = calendar.get(Calendar.SECOND);
			item.dialog = new TimeWithSecondsPickerDialog(item.host.getContext(), new TimePickerCallback(item, calendar),
					hour, minute, second);
			item.dialog.setOnDismissListener(item);
			item.dialog.show();
		}
	}

	/**
	 * At most one picker is open at a time.
	 */
	private boolean canShowPicker() {
		// True when no dialog has been created yet or the last one is no longer showing.
		return dialog == null || !dialog.isShowing();
	}

	@Override
	protected final void initViews() {
		// Most methods here use timeField without a null check, so this must have run before they
		// are called.
		timeField = (EditTextWithTime) rootView.findViewById(ViewIds.time_item_time_edittext);
		valueView = (TextView) rootView.findViewById(ViewIds.time_item_text_view);

		// The time field takes the item id, so findViewById with this id returns it.
		timeField.setId(id);

		setLabel(label);

		timeField.setOnClickListener(new ItemClickListener(this));

		timeField.setOnFocusChangeListener(new PickerFocusListener(this));
	}

	@Override
	public final void setMaxDate(Date date) {
		// The bound is stored before validation, so the check just below already uses it.
		this.maxDate = date;
		addValidator(rangeValidator);
		state = validate(timeField.getTimeOfDay(), true);
	}

	@Override
	public final void setEnabled(boolean enabled) {
		timeField.setEnabled(enabled);
	}

	@Override
	public final Date getDate() {
		return timeField.getTimeOfDay();
	}

	@Override
	public final void setMinDate(Date date) {
		this.minDate = date;
		addValidator(rangeValidator);
		state = validate(timeField.getTimeOfDay(), true);
	}

	@Override
	protected final void updateDateText() {
		// The null check lets this run before initViews has set timeField.
		if (timeField != null) {
			String dateText = formatDate(timeField.getTimeOfDay());
			timeField.setText(dateText);
		}
	}

	@Override
	public final void setDate(Date date) {
		// Current and start date are both set to the same value before the text is refreshed.
		timeField.setCurrentDate(date);
		timeField.setStartDate(date);
		updateDateText();
	}

	@Override
	public final void refresh() {
		timeField.requestFocus();
	}

	@Override
	public final boolean isMandatory() {
		// The item counts as mandatory exactly when the field holds a time.
		return timeField.hasCurrentDate();
	}

	@Override
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
	}
}
