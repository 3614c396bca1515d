/*
 * Dialog button handler that closes the dialog and then opens the date picker or the time picker
 * of its DateTimeFormItem for the stored date.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.content.DialogInterface;

import java.util.Date;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class DateDialogClickListener implements DialogInterface.OnClickListener {
    final DateTimeFormItem form;
    final boolean isSet;
    final Date date;

    DateDialogClickListener(DateTimeFormItem form, boolean isSet, Date date) {
        this.form = form;
        this.isSet = isSet;
        this.date = date;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // The dialog is cancelled first, so it is gone before the picker opens.
            dialog.cancel();
            // A true isSet selects the date picker; false selects the time picker.
            if (isSet) {
                form.showDatePicker(date);
            } else {
                form.showTimePicker(date);
            }
        } catch (Exception ex) {
            // Any exception from the dialog or the picker goes to ErrorReporter with this code
            // instead of escaping the click callback.
            ErrorReporter.showError(ex, 105016);
        }
    }
}
