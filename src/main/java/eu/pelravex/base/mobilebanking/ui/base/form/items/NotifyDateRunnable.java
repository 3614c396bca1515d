/*
 * Deferred task that opens the time picker of its DateTimeFormItem for the stored date when run.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import java.util.Date;

final class NotifyDateRunnable implements Runnable {
    final DateTimeFormItem form;

    final Date date;

    NotifyDateRunnable(DateTimeFormItem form, Date date) {
        this.form = form;
        this.date = date;
    }

    @Override
    public final void run() {
        form.showTimePicker(date);
    }
}
