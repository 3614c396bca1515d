/*
 * A form item for choosing a time of day. Clicks and focus on the date button open a 24-hour
 * TimePickerDialog through showTimeDialog. timeDialog is tracked until onDismiss clears it, which
 * allows only one open picker per item. onTimeSet checks the picked time against minDate and
 * maxDate, then runs the registered validators, and only then stores the time on the button,
 * refreshes the text and notifies listeners. Every rejection reopens the picker with the rejected
 * time.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.TimePicker;

import app.util.DateFormatter;
import app.util.DateUtils;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.widget.DateTimeMode;
import eu.pelravex.base.mobilebanking.ui.base.widget.eButtonWithDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public class TimeItem extends FormItem implements TimePickerDialog.OnTimeSetListener, DialogInterface.OnDismissListener
{
	/**
	 * Optional bounds read by onTimeSet and DateRangeValidator. Null means no bound on that side.
	 */
	protected Date maxDate;

	protected Date minDate;

	/**
	 * Created by the first addValidator call. While it is null, validate returns null and does not
	 * call applyState.
	 */
	protected List validators;

	private eButtonWithDate dateButton;

	/**
	 * Non-null while a picker is open. showTimeDialog refuses to open another until onDismiss
	 * resets it.
	 */
	TimePickerDialog timeDialog;

	private TimeChangeCallback changeCallback;

	protected DateRangeValidator rangeValidator = new DateRangeValidator(this);

	protected RequiredDateValidator emptyValidator = new RequiredDateValidator(this);

	public TimeItem(ActivityContext host, String name, int id)
	{
		this(host, name, id, app.resources.LayoutIds.pelravex_item_time);
	}

	public TimeItem(ActivityContext host, String name, int id, int layoutId)
	{
		super(host, name, id, layoutId);
		this.label = name;
		initViews();
	}

	/**
	 * Shows the time picker for the given date, unless one is already open.
	 */
	static void showTimeDialog(TimeItem item, Date date)
	{
		if (item.isDialogClosed())
		{
			// A null date falls back to the current time, so an item with no date opens at the
			// clock's current hour and minute.
			GregorianCalendar gc = toCalendar(date);

			int hour = gc.get(Calendar.HOUR_OF_DAY);
			int minutes = gc.get(Calendar.MINUTE);

			item.timeDialog = new TimePickerDialog(item.host.getContext(), item, hour, minutes, true);
			item.timeDialog.setOnDismissListener(item);
			item.timeDialog.show();
		}
	}

	private void showErrorDialog(String message, Date result)
	{
		host.getNavigator().showDialogWithListener(ResourceHelper.getString(app.resources.StringIds.IDS_ERROR_FORM_TITLE),
				message, new RetryTimeDialogListener(this, result));
	}

	protected static String formatDate(Date date)
	{
		return (date == null) ? "" : DateFormatter.format(date);
	}

	protected static GregorianCalendar toCalendar(Date inDate)
	{
		GregorianCalendar gc = new GregorianCalendar();
		Date date = (inDate == null) ? new Date() : inDate;
		gc.setTime(date);
		return gc;
	}

	/**
	 * Every validator receives the same date. Example: if the first returns a code 1 dialog and a
	 * later one returns code 0, the code 0 dialog is returned. Dialogs with any other code are
	 * ignored. With set true, the result, even null, goes to applyState.
	 */
	public final MessageDialog validate(Date date, boolean set)
	{
		MessageDialog error = null;

		if (validators != null)
		{
			for (Iterator iterator = validators.iterator(); iterator.hasNext();)
			{
				DateValidator v = (DateValidator) iterator.next();
				int id = super.id;
				MessageDialog dialog = v.validate(date);
				if (dialog != null)
				{
					// code 0 is taken at once, code 1 only if nothing was found before
					if (dialog.getCode() == 0)
					{
						error = dialog;
						break;
					}
					if ((dialog.getCode() == 1) && (error == null))
						error = dialog;
				}
			}

			if (set)
				applyState(error);
		}

		return error;
	}

	protected void initViews()
	{
		dateButton = ((eButtonWithDate) rootView.findViewById(app.resources.ViewIds.time_item_time_edittext));
		valueView = ((TextView) super.rootView.findViewById(app.resources.ViewIds.time_item_text_view));
		dateButton.setId(id);
		dateButton.setMode(DateTimeMode.ETimeOnly);
		setLabel(label);
		dateButton.setOnClickListener(new TimeClickListener(this));
		dateButton.setOnFocusChangeListener(new TimeFocusListener(this));
	}

	public final void setChangeCallback(TimeChangeCallback callback)
	{
		changeCallback = callback;
	}

	/**
	 * Registers the range validator at most once and revalidates the shown date right away,
	 * storing the result in state.
	 */
	public void setMaxDate(Date max)
	{
		maxDate = max;
		addValidator(rangeValidator);
		state = validate(dateButton.getDisplayDate(), true);
	}

	@Override
	public void setEnabled(boolean set)
	{
		dateButton.setEnabled(set);
	}

	public final boolean addValidator(DateValidator validator)
	{
		if (validators == null)
			validators = new ArrayList();
		return validators.contains(validator) ? true : validators.add(validator);
	}

	public Date getDate()
	{
		return dateButton.getDisplayDate();
	}

	/**
	 * Задава граница до която се определя минимално позволения период за
	 * избор. Тази граница е включително и в нея.
	 */
	public void setMinDate(Date min)
	{
		minDate = min;
		addValidator(rangeValidator);
		state = validate(dateButton.getDisplayDate(), true);
	}

	@Override
	public final String getValue()
	{
		Date date = getDate();
		return date == null ? "" : DateFormatter.formatForValue(date);
	}

	/**
	 * Ъпдейтва текстовата част на item-а.
	 */
	protected void updateDateText()
	{
		if (dateButton != null)
		{
			String date = formatDate(getDate());
			dateButton.setText(date);
		}
	}

	/**
	 * Sets both the current and start date of the button. onTimeSet later changes only the current
	 * date, and hasDifferentDate then decides whether notifyChanged runs.
	 */
	public void setDate(Date date)
	{
		dateButton.setCurrentDate(date);
		dateButton.setStartDate(date);
		updateDateText();
	}

	@Override
	public void refresh()
	{
		dateButton.requestFocus();
	}

	@Override
	public boolean isMandatory()
	{
		return dateButton.hasCurrentDate();
	}

	protected final boolean isDialogClosed()
	{
		return (timeDialog == null);
	}

	@Override
	public final FormItemType getType()
	{
		return FormItemType.FormItem_Time;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		// Only the dialog this item last opened resets the field, so dismissing an older dialog
		// cannot allow a second picker.
		if (timeDialog == dialog)
			timeDialog = null;
	}

	@Override
	public void onTimeSet(TimePicker view, int hours, int minutes)
	{
		// The picked hour and minute are combined with today's date. For example, picking 14:30
		// gives today at 14:30 with zero seconds.
		Calendar c = Calendar.getInstance();
		@SuppressWarnings("deprecation")
		Date newDate = new Date(c.get(Calendar.YEAR) - 1900, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), hours, minutes);
		// prever korektnostta vuhodnata data
		boolean isValid = true;

		// A bound failure shows an error whose button reopens the picker and skips every later
		// step. The minimum is tested first, so at most one message appears.
		if ((minDate != null) && (DateUtils.compare(newDate, minDate) == -1))
		{
			String args[] = { getLabel(), formatDate(minDate) };

			int cod = app.resources.StringIds.IDS_ITEM_DATE_MIN_DATE;

			String errorMessage = ResourceHelper.getFormattedString(cod, args);
			showErrorDialog(errorMessage, newDate);
			isValid = false;
		}

		else if ((maxDate != null) && (DateUtils.compare(newDate, maxDate) == 1))
		{
			String args[] = { getLabel(), formatDate(maxDate) };

			String errorMessage = ResourceHelper.getFormattedString(
					app.resources.StringIds.IDS_ITEM_DATE_MAX_DATE, args);
			showErrorDialog(errorMessage, newDate);
			isValid = false;
		}

		if (isValid)
		{
			boolean emptyExists = false;

			// premahvame require empty validator za validate
			if (validators != null)
				emptyExists = validators.remove(emptyValidator);

			MessageDialog error = validate(newDate, false);

			// връщаме validator-а за празна стойност
			if (emptyExists)
				addValidator(emptyValidator);

			// A validator error is shown and reopens the picker when it stops. The button keeps
			// its previous time.
			if (error != null)
			{
				error.setOnStop(new ShowTimeDialogRunnable(this, newDate));
				error.show(host);
			} else
			{
				getDate();
				// The button is updated first, so hasDifferentDate, the text and the callback all
				// see the new time. clearError then drops any earlier error.
				dateButton.setCurrentDate(newDate);

				if (dateButton.hasDifferentDate())
					notifyChanged();

				updateDateText();

				if (changeCallback != null)
					changeCallback.onChange();

				clearError();
			}
		}
	}
}
