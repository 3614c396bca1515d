/*
 * Deferred task that opens the date picker of its DateTimeFormItem for the stored date when run.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import java.util.Date;

final class SetDateRunnable implements Runnable {
    final DateTimeFormItem form;
    final Date date;

    SetDateRunnable(DateTimeFormItem form, Date date) {
        this.form = form;
        this.date = date;
    }

    @Override
    public final void run() {
        form.showDatePicker(date);
    }
}
