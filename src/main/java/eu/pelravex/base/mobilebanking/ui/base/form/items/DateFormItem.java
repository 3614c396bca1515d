/*
 * Presents a date as read-only text that is changed only through a picker dialog. Touching or
 * clicking the field calls showDatePicker, which opens one picker at a time. onDateSet checks the
 * picked day against the optional min and max bounds. A day out of range shows an error whose
 * button reopens the picker at that day; an accepted day is stored, redrawn and reported to
 * listeners. onDismiss releases the picker so the next touch can open a new one.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.DateFormatter;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;

public final class DateFormItem extends FormItem implements DatePickerDialog.OnDateSetListener, DialogInterface.OnDismissListener
{
	
	/**
	 * Widget edycji daty.
	 */
	private EditText editText;
	
	/**
	 * Format wyświetlanej daty.
	 */
	DateFormat dateFormat;
	
	/**
	 * Data.
	 */
	Date value;
	
	private boolean autoAdvance = true;
	
	/**
	 * Data dla potrzeb notification.
	 */
	private Date initialDate;
	
	/**
	 * Data minimalna.
	 */
	private Date minDate;
	
	/**
	 * Data maksymalna.
	 */
	private Date maxDate;
	
	/**
	 * Listener reagowania na zmiany.
	 */
	private ValueChangeListener changeListener;
	
	/**
	 * Picker.
	 */
	private StatelessDatePickerDialog dialog;
	
	/**
	 * 
	 * @param fragment
	 *            Rodzic na mapie.
	 * @param label
	 *            Etykieta.
	 * @param value
	 *            Data.
	 */
	public DateFormItem(ActivityContext fragment, String label, Date value, int id)
	{
		// The default format shows day, month and four-digit year separated by dashes, in the
		// default locale.
		this(fragment, label, value, id, LayoutIds.pelravex_item_date, new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()));
	}
	
	private DateFormItem(ActivityContext fragment, String label, Date date, int id, int layoutId, DateFormat formatter)
	{
		super(fragment, label, id, layoutId);
		
		this.initialDate = date;
		// initialDate keeps the constructor date for the notify check in onDateSet, while value
		// changes with each accepted pick.
		this.value = date;
		this.label = label;
		this.dateFormat = formatter;
		
		editText = (EditText)rootView.findViewById(ViewIds.item_date_edit_text);
		
		valueView = (TextView)rootView.findViewById(ViewIds.item_text_text_view);
		
		this.setLabel(label);
		editText.setId(id);
		// The watcher is attached before updateText, so it already sees the initial text and
		// parses it back into value.
		editText.addTextChangedListener(new DateTextWatcher(this));
		
		updateText();
		
		// BlockPasteFilter drops any single-character insertion, while whole strings such as the
		// formatted date pass through.
		editText.setFilters(new InputFilter[] {new BlockPasteFilter(this)});
		editText.setOnClickListener(new DateClickListener(this));
		editText.setOnLongClickListener(new DateLongClickListener(this));
		
		// ta flaga sprawia, ze widok nie moze sie edytowalny
		editText.setInputType(InputType.TYPE_NULL);
		editText.setOnTouchListener(new DateTouchListener(this));
	}
	
	/**
	 * 
	 * @param fragment
	 *            Rodzic na mapie.
	 * @param label
	 *            Etykieta.
	 * @param value
	 *            Data.
	 * @param format
	 *            Format daty.
	 */
	public DateFormItem(ActivityContext fragment, String label, Date value, int id, DateFormat format)
	{
		this(fragment, label, value, id, LayoutIds.pelravex_item_date, format);
	}
	
	/**
	 * Pokazuje komunikat błędu.
	 * 
	 * @param message
	 *            komunikat błędu
	 */
	private void showDateError(String message, final Date date)
	{
		// The dialog's button reopens the picker at the rejected date through
		// ReopenPickerListener, so the user can correct it.
		host.getNavigator().showDialogWithListener(ResourceHelper.getString(StringIds.IDS_ERROR_FORM_TITLE), message, new ReopenPickerListener(this, date));
	}
	
	@Override
	public FormItemType getType()
	{
		return FormItemType.FormItem_Date;
	}
	
	private void updateText()
	{
		// A layout without the date edit text leaves nothing to update.
		if(editText == null)
			return;
		
		if(value != null)
		{
			String date = formatDate(value);
			// Setting the text triggers DateTextWatcher, which parses it back into value with the
			// same format.
			editText.setText(date);
		}
		else
		{
			editText.setText("");
		}
	}
	
	/**
	 * Formatuje date za pomoca swojego formatu
	 * 
	 * @param date
	 * @return date sformatowana
	 */
	private String formatDate(Date date)
	{
		return DateFormatter.format(date, dateFormat);
	}
	
	/**
	 * Ustawia listener reagowania na zmiany.
	 * 
	 * @param listener
	 */
	public final void setChangeListener(ValueChangeListener listener)
	{
		this.changeListener = listener;
	}
	
	/**
	 * Ustawia najwyzsza dozwolona date.
	 * 
	 * @param date
	 *            wybrana data
	 */
	@SuppressWarnings("deprecation")
	public void setMaxDate(Date date)
	{
		// Keeps only year, month and day, matching the midnight dates that onDateSet builds, so
		// the comparison works by day.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// The deprecated Date constructor takes the year minus 1900 and a zero-based month, which
		// Calendar.MONTH already is.
		int year = calendar.get(Calendar.YEAR) - 1900;
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		this.maxDate = new Date(year, month, day);
	}
	
	@Override
	public void setEnabled(boolean enabled)
	{
		editText.setEnabled(enabled);
	}
	
	/**
	 * @return Data.
	 */
	public Date getDate()
	{
		return value;
	}
	
	/**
	 * Ustawia najnizsza dozwolona date.
	 * 
	 * @param date
	 *            wybrana data
	 */
	@SuppressWarnings("deprecation")
	public void setMinDate(Date date)
	{
		// Dropping the time of day matters here: a minimum with a time after midnight would
		// otherwise make onDateSet reject the minimum day itself.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int year = calendar.get(Calendar.YEAR) - 1900;
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		this.minDate = new Date(year, month, day);
	}
	
	@Override
	public String getValue()
	{
		// A missing date reads as an empty string, not null.
		if(value != null)
		{
			return DateFormatter.format(value, dateFormat);
		}
		else
		{
			return "";
		}
	}
	
	public void setDate(Date date)
	{
		this.value = date;
		updateText();
		
	}
	
	@Override
	public void refresh()
	{
		editText.requestFocus();
	}
	
	/**
	 * Pokazuje picker.
	 */
	final void showDatePicker(Date date)
	{
		// Only one picker is open at a time: while dialog is set, further calls do nothing until
		// onDismiss clears it.
		if(null == dialog)
		{
			if(date == null)
			{
				date = new Date();
			}
			
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTime(date);
			int year = calendar.get(GregorianCalendar.YEAR);
			// Calendar months are zero-based, which is also what the picker dialog takes.
			int month = calendar.get(GregorianCalendar.MONTH);
			int day = calendar.get(GregorianCalendar.DATE);
			
			this.dialog = new StatelessDatePickerDialog(host.getContext(), DateFormItem.this, year, month, day);
			dialog.setOnDismissListener(this);
			dialog.show();
		}
	}
	
	/**
	 * Build.VERSION.SDK holds the API level as a string, hence the parse before the time check.
	 */
	@SuppressWarnings("deprecation")
	public void onDateSet(DatePicker view, int year, int month, int day)
	{
		// od API 16 pomija zdarzenia nadeslane w odstepie krotszym niz 100 ms
		if(Integer.parseInt(Build.VERSION.SDK) >= 16)
		{
			long time = System.currentTimeMillis();
			// lastDateSetTime starts at 0, so the first call passes. It is updated before the
			// bound checks, so a call rejected by a bound still opens a new 100 ms window.
			if(time - lastDateSetTime < 100)
			{
				return;
			}
			lastDateSetTime = time;
		}
		// Midnight of the picked day in local time; the year is shifted by 1900 for the deprecated
		// constructor, and the month is already zero-based.
		Date newDate = new Date(year - 1900, month, day);
		
		// Both bounds are inclusive, because before and after are false for the bound day itself
		// when both sides are midnight dates.
		if(minDate != null && newDate.before(minDate))
		{
			showDateError(ResourceHelper.getFormattedString(StringIds.IDS_FILTER_MIN_DATE, getLabel(), formatDate(minDate)), newDate);
		}
		else if(maxDate != null && newDate.after(maxDate))
		{
			showDateError(ResourceHelper.getFormattedString(StringIds.IDS_FILTER_MAX_DATE, getLabel(), formatDate(maxDate)), newDate);
		}
		else
		{
			Date oldDate = value;
			value = newDate;
			boolean notify = true;
			// notifyChanged runs only when there is no initialDate or the picked day equals
			// initialDate in year, month and day; any other day skips it.
			if(initialDate != null)
			{
				GregorianCalendar date = new GregorianCalendar();
				date.setTime(value);
				int yearFirst = date.get(GregorianCalendar.YEAR);
				int monthFirst = date.get(GregorianCalendar.MONTH) + 1;
				int dayFirst = date.get(GregorianCalendar.DATE);
				GregorianCalendar initDate = new GregorianCalendar();
				initDate.setTime(initialDate);
				int yearSecond = initDate.get(GregorianCalendar.YEAR);
				int monthSecond = initDate.get(GregorianCalendar.MONTH) + 1;
				int daySecond = initDate.get(GregorianCalendar.DATE);
				if(yearFirst != yearSecond || monthSecond != monthFirst || dayFirst != daySecond)
				{
					notify = false;
				}
			}
			if(notify)
			{
				notifyChanged();
			}
			updateText();
			// changeListener is called for every accepted date, whether or not the host was
			// notified.
			if(changeListener != null)
			{
				changeListener.onChanged();
			}
		}
	}
	
	/**
	 * Time of the last onDateSet call that passed the 100 ms check.
	 */
	private long lastDateSetTime;
	
	public void onDismiss(DialogInterface dialog)
	{
		// Only the picker this item opened is released; any other dialog that reaches here leaves
		// dialog set.
		if(this.dialog == dialog)
		{
			this.dialog = null;
		}
	}
}
