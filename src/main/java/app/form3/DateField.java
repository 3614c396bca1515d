/*
 * Wraps one of four picker kinds (date, date-time, time, or time with seconds) as a form item,
 * with the kind chosen by the element's FORMAT parameter. The constructor reads the element's
 * parameters first, then builds one picker and copies the limits, read-only state and visibility
 * onto it. Every later read or write goes to whichever picker field is non-null, checked in the
 * order date, date-time, time. Values leave as "yyyy-MM-dd HH:mm:ss" strings, and validation
 * rejects an empty value unless ALLOW_EMPTY was set.
 */
package app.form3;

import android.view.View;

import model.Record;
import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.model.FormView;
import app.resources.StringIds;
import app.util.DateFormatter;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.form.items.DateFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.DateTimeFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TimeFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TimeItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.ValueChangeListener;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;

import java.util.Date;
import java.util.Locale;

public final class DateField extends BaseFormItem {
	/**
	 * At most one of the three picker fields is set, by the constructor; the others stay null and
	 * methods test them in turn.
	 */
	private DateFormItem datePicker;
	private DateTimeFormItem dateTimePicker;
	private TimeItem timePicker;
	private String label;
	private boolean visible = true;
	/**
	 * Min and max default to the creation time when DATE_MIN or DATE_MAX is absent.
	 */
	private Date minDate = new Date();
	private Date maxDate = new Date();
	/**
	 * Last value set or read. At construction, only the DATE and DATETIME pickers receive it.
	 */
	private Date dateValue = null;
	/**
	 * Defaults to DATE when no FORMAT parameter is given.
	 */
	private DateFieldType type = DateFieldType.DATE;

	@Override
	public final String getValue() {
		return formatValue(Locale.getDefault());
	}

	/**
	 * Returns null when no picker holds a date, so callers can tell an empty field from a
	 * formatted value.
	 */
	private String formatValue(Locale locale) {
		String ret;
		Date date = getPickedDate();
		if (date != null) {
			ret = DateFormatter.format(date, "yyyy-MM-dd HH:mm:ss", locale);
		} else {
			ret = null;
		}
		return ret;
	}

	/**
	 * Reads the current date from whichever picker exists, and returns null when none exists.
	 */
	private Date getPickedDate() {
		Date date = null;

		if (datePicker != null) {
			date = datePicker.getDate();
		} else if (dateTimePicker != null) {
			date = dateTimePicker.getDateTime();
		} else if (timePicker != null) {
			date = timePicker.getDate();
		}
		return date;
	}

	/**
	 * Each parameter overrides the field's default only when present, so absent keys keep the
	 * initial values above.
	 */
	@Override
	protected final void readFields(DynamicElement element) throws CodedException {
		super.readFields(element);

		ParameterValue param = element.getParameter(ParameterName.LABEL);
		if (param != null)
			label = param.getValue();

		param = element.getParameter(ParameterName.VISIBLE);
		if (param != null)
			visible = param.isNonZero();

		param = element.getParameter(ParameterName.DATE_MIN);
		if (param != null)
			minDate = param.getDate();

		param = element.getParameter(ParameterName.DATE_MAX);
		if (param != null)
			maxDate = param.getDate();

		param = element.getParameter(ParameterName.DATE_VALUE);
		if (param != null)
			dateValue = param.getDate();

		param = element.getParameter(ParameterName.ALLOW_EMPTY);
		if (param != null)
			allowEmpty = param.isNonZero();

		param = element.getParameter(ParameterName.READONLY);
		if (param != null)
			readonly = param.isNonZero();

		// format is given as the ordinal of DateFieldType
		param = element.getParameter(ParameterName.FORMAT);
		if (param != null) {
			String fmt = param.getValue();
			// For example, FORMAT "2" selects DATETIME, since the ordinals run TIME 0, DATE 1,
			// DATETIME 2, TIME_WITH_SECONDS 3. A non-numeric or out-of-range value throws.
			type = DateFieldType.values()[Integer.parseInt(fmt)];
		}
	}

	/**
	 * Attaches to the picker built by the constructor. The date picker takes the listener
	 * directly, while the date-time and time pickers need adapters because their callback types
	 * differ.
	 */
	public final void setChangeCallback(ValueChangeListener listener) {
		if (datePicker != null)
			datePicker.setChangeListener(listener);
		if (dateTimePicker != null)
			dateTimePicker.setChangeListener(new DateChangeAdapter(this, listener));
		if (timePicker != null)
			timePicker.setChangeCallback(new CallbackAdapter(this, listener));
	}

	@Override
	public final void applyRestrictions(Record record, boolean forRawContent) throws CodedException {
		super.applyRestrictions(record, forRawContent);
	}

	@Override
	public final void setValue(String value) {
		setDateValue(DateFormatter.parse(value));
	}

	/**
	 * Stores the value and pushes it to the existing picker. The DATETIME picker gets it through
	 * setDate here, but through setDateAndTime in the constructor.
	 */
	public final void setDateValue(Date value) {
		dateValue = value;
		if (datePicker != null)
			datePicker.setDate(dateValue);
		else if (dateTimePicker != null)
			dateTimePicker.setDate(dateValue);
		else if (timePicker != null)
			timePicker.setDate(dateValue);
	}

	@Override
	public final String getDisplayValue() {
		String result = "";
		Date date = getPickedDate();
		if (date != null) {
			result = DateFormatter.format(date, "yyyy-MM-dd HH:mm:ss", Locale.UK);
		}
		return result;
	}

	@Override
	public final String validate() {
		// Formats with Locale.UK only to test for emptiness; the label fills in the empty-field
		// message.
		String value = formatValue(Locale.UK);
		String result = null;
		if (!allowEmpty && StringUtils.isNullOrEmpty(value))
			result = ResourceHelper.getFormattedString(StringIds.IDS_EMPTY_FIELD, new String[] { label });
		return result;
	}

	@Override
	public final FormItem getItem() {
		// Returns the picker that was built, or null when none was.
		return datePicker != null ? datePicker : (dateTimePicker != null ? dateTimePicker : timePicker);
	}

	/**
	 * allowEmpty is cleared before readFields, so the field is required unless ALLOW_EMPTY says
	 * otherwise. readFields must run before the switch because it sets type, label, limits and
	 * value.
	 */
	public DateField(DynamicElement element, FormView appContext, ActionDescriptor actionInfo, SequenceCounter counter) throws CodedException {
		super(element);
		allowEmpty = false;
		readFields(element);
		switch (type) {
		case DATE:
			// Each case draws fresh ids from the counter: DATETIME takes two, the other kinds one.
			datePicker = new DateFormItem(appContext, label, dateValue, counter.next(), app.config4.DateFormatter.getDateFormat());
			bindInfo(appContext, actionInfo);
			datePicker.setMinDate(minDate);
			datePicker.setMaxDate(maxDate);
			datePicker.setEnabled(!readonly);
			if (!visible)
				datePicker.setVisibility(View.GONE);
			break;
		case DATETIME:
			dateTimePicker = new DateTimeFormItem(appContext, label, counter.next(), counter.next());
			bindInfo(appContext, actionInfo);
			dateTimePicker.setMinDate(minDate);
			dateTimePicker.setMaxDate(maxDate);
			dateTimePicker.setEnabled(!readonly);
			dateTimePicker.setDateAndTime(dateValue);
			if (!visible)
				dateTimePicker.setVisibility(View.GONE);
			break;
		case TIME:
			timePicker = new TimeItem(appContext, label, counter.next());
			bindInfo(appContext, actionInfo);
			timePicker.setMinDate(minDate);
			timePicker.setMaxDate(maxDate);
			timePicker.setEnabled(!readonly);
			if (!visible)
				timePicker.setVisibility(View.GONE);
			break;
		case TIME_WITH_SECONDS:
			// TIME_WITH_SECONDS stores a TimeFormItem in the same timePicker field, so every other
			// method treats it as a time picker.
			timePicker = new TimeFormItem(appContext, label, counter.next());
			bindInfo(appContext, actionInfo);
			timePicker.setMinDate(minDate);
			timePicker.setMaxDate(maxDate);
			timePicker.setEnabled(!readonly);
			if (!visible)
				timePicker.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Refreshes the cached dateValue from the picker and returns it; DynamicRangeField uses this
	 * to compare the range ends.
	 */
	public final Date readDate() {
		dateValue = getPickedDate();
		return dateValue;
	}

	/**
	 * Used by DynamicRangeField to name both fields in its wrong-range message.
	 */
	public final String getLabel() {
		return label;
	}
}
