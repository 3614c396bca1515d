/*
 * Form field that edits one date-time through a date button and a time button, each opening a
 * platform picker dialog. A picked date or time is checked against the optional min and max
 * bounds, then against the registered dependent validators. Only when all of these pass is it
 * written to its button, the change notified and the period listener told; otherwise an error
 * dialog is shown. getDateTime joins the two buttons into one value, and setMinDate or setMaxDate
 * registers the date validator. Each picker dialog is held in a field from show until dismiss, so
 * at most one of each is open.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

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

public final class DateTimeFormItem extends FormItem implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, DialogInterface.OnDismissListener {
    /**
     * Validators run by findFailedValidation, created on the first addDependent; while null, no
     * dependent checks run and null is returned.
     */
    protected List dependents;
    /**
     * Registered into dependents by setMinDate and setMaxDate.
     */
    protected AlwaysValidValidator dateValidator = new AlwaysValidValidator(this);
    protected NonEmptyValidator timeValidator = new NonEmptyValidator(this);
    /**
     * Id given to the time button; the date button takes the item's own id.
     */
    protected int timeButtonId;
    /**
     * Package-visible so the click listeners can read the value each button shows.
     */
    eButtonWithDate dateButton;
    eButtonWithDate timeButton;
    /**
     * Given the new and old date after applyDate, and onClear after applyTime.
     */
    private DatePeriodListener changeListener;
    /**
     * Non-null while a date dialog is showing; onDismiss resets it, and showDatePicker opens
     * nothing while it is set.
     */
    private StatelessDatePickerDialog dateDialog;
    private TimePickerDialog timeDialog;
    private Date maxDate;
    private Date minDate;
    /**
     * Milliseconds of the last accepted onDateSet, used for the 100 ms duplicate check.
     */
    private long lastDateSetTime;

    public DateTimeFormItem(ActivityContext activity, String label, int id, int timeButtonId) {
        this(activity, label, id, timeButtonId, LayoutIds.pelravex_item_date_time);
    }

    private DateTimeFormItem(ActivityContext activity, String label, int id, int timeButtonId, int layoutId) {
        super(activity, label, id, layoutId);
        this.label = label;
        this.timeButtonId = timeButtonId;
        // The layout must contain these three views; the buttons are then re-identified with the
        // item id and timeButtonId.
        this.dateButton = (eButtonWithDate) this.rootView.findViewById(ViewIds.date_time_item_date_button);
        this.timeButton = (eButtonWithDate) this.rootView.findViewById(ViewIds.date_time_item_time_button);
        this.valueView = (TextView) this.rootView.findViewById(ViewIds.date_time_item_text_view);
        this.dateButton.setId(this.id);
        this.dateButton.setMode(DateTimeMode.EDateOnly);
        this.timeButton.setId(this.timeButtonId);
        this.timeButton.setMode(DateTimeMode.ETimeOnly);
        this.setLabel(this.label);
        this.dateButton.setOnClickListener(new DateButtonClickListener(this));
        this.timeButton.setOnClickListener(new TimeButtonClickListener(this));
    }

    /**
     * Shows a form error dialog with the given message; the rejected date and the updateTime flag
     * go to the dialog's click listener.
     */
    private void showErrorDialog(String message, Date date, boolean updateTime) {
        this.host.getNavigator().showDialogWithListener(ResourceHelper.getString(StringIds.IDS_ERROR_FORM_TITLE), message, new DateDialogClickListener(this, updateTime, date));
    }

    /**
     * Keeps dependents free of duplicates: returns true without adding if du is already present,
     * otherwise the result of add.
     */
    private boolean addDependent(Validator du) {
        if (this.dependents == null) {
            this.dependents = new ArrayList();
        }

        return this.dependents.contains(du)?true:this.dependents.add(du);
    }

    /**
     * Checks date against minDate, then maxDate, acting only on compareDates results of -1 and 1;
     * null bounds are skipped. On the first violation it shows an error naming the label and the
     * formatted bound and returns false, so when both bounds are broken only the min message
     * appears.
     */
    private boolean validateDate(Date date, boolean update) {
        if(minDate != null) {
	        if(DateUtils.compareDates(date, minDate) == -1) {
	        	showErrorDialog(ResourceHelper.getFormattedString(StringIds.IDS_ITEM_DATE_MIN_DATE, getLabel(), formatDate(minDate)), date, update);
	        	return false;
	        }
        }
        if(maxDate != null) {
	        if(DateUtils.compareDates(date, maxDate) == 1) {
	        	showErrorDialog(ResourceHelper.getFormattedString(StringIds.IDS_ITEM_DATE_MAX_DATE, getLabel(), formatDate(maxDate)), date, update);
	        	return false;
	        }
        }
        return true;
    }

    // Returns the first result with code 0, otherwise the first one with code 1.
    private MessageDialog findFailedValidation(boolean applyState) {
        MessageDialog res = null;
        if(this.dependents != null) {
            Iterator error = this.dependents.iterator();

            while(error.hasNext()) {
                Validator du = (Validator)error.next();
                int key = this.id;
                MessageDialog errorDialog = du.validate();

                // Codes other than 0 and 1 are ignored.
                if(errorDialog != null) {
                    if(errorDialog.getCode() == 0) {
                        res = errorDialog;
                        break;
                    }

                    if(errorDialog.getCode() == 1 && res == null) {
                        res = errorDialog;
                    }
                }
            }
            // Only with applyState is the outcome, null included, passed to applyState; with no
            // dependents at all nothing is applied and null is returned.
            if(applyState) {
            	this.applyState(res);
            }
            return res;
        } else {
        	return res;
        }
    }

    /**
     * Returns whether du was registered, so callers can put it back after a temporary removal.
     */
    private boolean removeDependent(Validator du) {
        return this.dependents == null?false:this.dependents.remove(du);
    }

    private void updateDateText() {
        if(this.dateButton != null) {
            Date d = this.dateButton.getDisplayDate();
            // Blank text when the button holds no date.
            String amount = d == null?"":DateFormatter.format(d, "yyyy-MM-dd EEE");
            this.dateButton.setText(amount);
        }

    }

    private void updateTimeText() {
        if(this.timeButton != null) {
            Date d = this.timeButton.getDisplayDate();
            String amount = d == null?"":DateFormatter.formatTime(d);
            this.timeButton.setText(amount);
        }

    }

    /**
     * The old value is read before setCurrentDate so the period listener gets both. notifyChanged
     * runs only when the button reports hasDifferentDate, but the text and the listener are
     * updated every time.
     */
    private void applyDate(Date newDate) {
        Date oldDate = this.dateButton.getDisplayDate();
        this.dateButton.setCurrentDate(newDate);
        if(this.dateButton.hasDifferentDate()) {
            this.notifyChanged();
        }

        this.updateDateText();
        if(this.changeListener != null) {
            this.changeListener.onRangeSelected(newDate, oldDate);
        }

    }

    /**
     * Same sequence as applyDate for the time button, except that the period listener receives
     * onClear instead of the two dates.
     */
    private void applyTime(Date newDate) {
        Date oldDate = this.timeButton.getDisplayDate();
        this.timeButton.setCurrentDate(newDate);
        if(this.timeButton.hasDifferentDate()) {
            this.notifyChanged();
        }

        this.updateTimeText();
        if(this.changeListener != null) {
            this.changeListener.onClear();
        }

    }

    private static String formatDate(Date date) {
        return date == null ? "" : DateFormatter.formatDateTime(date);
    }

    public final void setChangeListener(DatePeriodListener listener) {
        this.changeListener = listener;
    }

    /**
     * Registers the date validator once, since addDependent ignores repeats, then recomputes state
     * from all dependents and applies it.
     */
    public final void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
        this.addDependent(this.dateValidator);
        this.getDateTime();
        this.state = this.findFailedValidation(true);
    }

    @Override
    public final void setEnabled(boolean isEnabled) {
        this.dateButton.setEnabled(isEnabled);
        this.timeButton.setEnabled(isEnabled);
    }

    /**
     * Takes the day from the date button and the hour and minute from the time button, with
     * seconds and milliseconds zeroed, and returns null unless both buttons hold a value. Example:
     * a date button at midnight and a time button at 14:37:52 give that day at 14:37:00.000.
     */
    public final Date getDateTime() {
        Date date = this.dateButton.getDisplayDate();
        Date time = this.timeButton.getDisplayDate();
        Calendar tempDateTime;
        if(date != null && time != null) {
            tempDateTime = Calendar.getInstance();
            tempDateTime.setTime(date);
            Calendar timeTemp = Calendar.getInstance();
            timeTemp.setTime(time);
            // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
            tempDateTime.set(11, timeTemp.get(11));
            tempDateTime.set(12, timeTemp.get(12));
            tempDateTime.set(13, 0);
            tempDateTime.set(14, 0);
            return tempDateTime.getTime();
        } else {
            return null;
        }
    }

    public final void setMinDate(Date minDate) {
        this.minDate = minDate;
        this.addDependent(this.dateValidator);
        this.getDateTime();
        this.state = this.findFailedValidation(true);
    }

    @Override
    public final String getValue() {
        // Empty string when either part is unset.
        return this.getDateTime() == null?"":DateFormatter.formatDateTime(this.getDateTime());
    }

    /**
     * Sets both buttons with no bounds or dependent checks, and without notifying change or the
     * period listener.
     */
    public final void setDateTime(Date dateTime) {
        this.setDate(dateTime);
        this.timeButton.setCurrentDate(dateTime);
        this.timeButton.setStartDate(dateTime);
        this.updateTimeText();
    }

    @Override
    public final void refresh() {
        this.dateButton.requestFocus();
    }

    public final void setDate(Date date) {
        this.dateButton.setCurrentDate(date);
        this.dateButton.setStartDate(date);
        this.updateDateText();
    }

    /**
     * Same effect as setDateTime, written out for both buttons.
     */
    public final void setDateAndTime(Date dateTime) {
        this.dateButton.setCurrentDate(dateTime);
        this.dateButton.setStartDate(dateTime);
        this.timeButton.setCurrentDate(dateTime);
        this.timeButton.setStartDate(dateTime);
        this.updateDateText();
        this.updateTimeText();
    }

    @Override
    public final boolean isMandatory() {
        // True only when both buttons hold a current value.
        return this.dateButton.hasCurrentDate() && this.timeButton.hasCurrentDate();
    }

    /**
     * Opens nothing while a date dialog is already up. The dialog starts at the given date or,
     * when that is null, at today; the month is zero-based, as Calendar gives it.
     */
    final void showDatePicker(Date date) {
        if((this.dateDialog == null)) {
            GregorianCalendar calendar = new GregorianCalendar();
            if(date == null) {
                calendar.setTime(new Date());
            } else {
                calendar.setTime(date);
            }

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            this.dateDialog = new StatelessDatePickerDialog(this.host.getContext(), this, year, month, day);
            // On API 16 and above the back key and outside touches do not close the dialog.
            if(Integer.parseInt(Build.VERSION.SDK) >= 16) {
                this.dateDialog.setCancelable(false);
            }

            // onDismiss clears dateDialog, so the next click can open a new one.
            this.dateDialog.setOnDismissListener(this);
            this.dateDialog.show();
        }

    }

    final void showTimePicker(Date date) {
        if((this.timeDialog == null)) {
            GregorianCalendar calendar = new GregorianCalendar();
            if(date == null) {
                calendar.setTime(new Date());
            } else {
                calendar.setTime(date);
            }

            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Opened in 24-hour mode, with hour and minute only.
            this.timeDialog = new TimePickerDialog(this.host.getContext(), this, hourOfDay, minute, true);
            this.timeDialog.setOnDismissListener(this);
            this.timeDialog.show();
        }

    }

    @Override
    public final FormItemType getType() {
        return FormItemType.FormItem_Date_Time;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // On API 16+ a second callback within 100 ms is ignored.
        if(Integer.parseInt(Build.VERSION.SDK) >= 16) {
            long currentTimeStamp = System.currentTimeMillis();
            if(currentTimeStamp - this.lastDateSetTime < 100L) {
                return;
            }

            this.lastDateSetTime = currentTimeStamp;
        }

        // Hour and minute come from the time button or, if it is empty, from the current time.
        boolean timeEmpty = this.timeButton.getDisplayDate() == null;
        Calendar temp = Calendar.getInstance();
        if(timeEmpty) {
            temp.setTime(new Date());
        } else {
            temp.setTime(this.timeButton.getDisplayDate());
        }

        // Deprecated Date constructor: the year is offset from 1900 and the month is zero-based,
        // as the picker reports it.
        Date selectedDate = new Date(year - 1900, monthOfYear, dayOfMonth, temp.get(11), temp.get(12));
        // With no time set, the date is applied without bounds or dependent checks.
        if(timeEmpty) {
            this.applyDate(selectedDate);
        } else if(this.validateDate(selectedDate, true)) {
            boolean listTimeDependency = this.removeDependent(this.timeValidator);
            MessageDialog mb = this.findFailedValidation(false);
            if(listTimeDependency) {
                this.addDependent(this.timeValidator);
            }

            // A failing dependent's dialog is shown, and the date is handed to SetDateRunnable as
            // its on-stop action instead of being applied now.
            if(mb != null) {
                mb.setOnStop(new SetDateRunnable(this, selectedDate));
                mb.show(this.host);
            } else {
                this.applyDate(selectedDate);
                this.clearError();
            }
        }

    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Compared by identity to tell which picker closed.
        if(((DialogInterface)this.dateDialog == dialog)) {
            this.dateDialog = null;
        } else if(((DialogInterface)this.timeDialog == dialog)) {
            this.timeDialog = null;
        }

    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Year, month and day come from the date button or, if it is empty, from today; fields 1,
        // 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
        Date dateTemp = this.dateButton.getDisplayDate();
        boolean dateEmpty = dateTemp == null;
        Calendar temp = Calendar.getInstance();
        if(dateEmpty) {
            temp.setTime(new Date());
        } else {
            temp.setTime(dateTemp);
        }

        Date selectedDate = new Date(temp.get(1) - 1900, temp.get(2), temp.get(5), hourOfDay, minute);
        // Mirrors onDateSet: no checks without a date, bounds checked with updateTime false, the
        // time validator left out of the dependent run, and on failure the time handed to
        // NotifyDateRunnable.
        if(dateEmpty) {
            this.applyTime(selectedDate);
        } else if(this.validateDate(selectedDate, false)) {
            boolean listDateDependency = this.removeDependent(this.timeValidator);
            MessageDialog mb = this.findFailedValidation(false);
            if(listDateDependency) {
                this.addDependent(this.timeValidator);
            }

            if(mb != null) {
                mb.setOnStop(new NotifyDateRunnable(this, selectedDate));
                mb.show(this.host);
            } else {
                this.applyTime(selectedDate);
                this.clearError();
            }
        }

    }
}
