/*
 * Applies a time chosen in the picker to the calendar it was given, then shows that time in the
 * owner's time field as HH:mm:ss text and as the field's current date.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import eu.pelravex.base.mobilebanking.ui.base.form.items.timepicker.TimeSelectionListener;

final class TimePickerCallback implements TimeSelectionListener {
    final TimeFormItem owner;
    final GregorianCalendar calendar;

    TimePickerCallback(TimeFormItem owner, GregorianCalendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public final void onTimeSelected(int hour, int minute, int second) {
        // The calendar is changed in place, so its date part is kept and only the time fields
        // change.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        // For example, 9, 5 and 0 format as 09:05:00, using the default locale.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        String text = format.format(calendar.getTime());
        this.owner.timeField.setText(text);
        this.owner.timeField.setCurrentDate(calendar.getTime());
    }
}
