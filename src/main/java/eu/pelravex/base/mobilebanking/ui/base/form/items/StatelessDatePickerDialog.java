/*
 * A DatePickerDialog with the usual constructor, whose onStop is overridden with an empty body so
 * the superclass's stop handling does not run.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.app.DatePickerDialog;
import android.content.Context;

public final class StatelessDatePickerDialog extends DatePickerDialog {
    public StatelessDatePickerDialog(Context context, OnDateSetListener onDateSetListener, int year, int month, int dayDayOfMonth) {
        super(context, onDateSetListener, year, month, dayDayOfMonth);
    }

    @Override
    protected final void onStop() {
    }
}
