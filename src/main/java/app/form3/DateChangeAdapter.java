/*
 * Adapts a date-time picker's period events to a ValueChangeListener. Clearing the value and
 * selecting a range are both reported as a plain change, and the range dates are dropped.
 */
package app.form3;

import eu.pelravex.base.mobilebanking.ui.base.form.items.DatePeriodListener;
import eu.pelravex.base.mobilebanking.ui.base.form.items.ValueChangeListener;

import java.util.Date;

final class DateChangeAdapter implements DatePeriodListener {
	final DateField owner;
	final ValueChangeListener callback;

	DateChangeAdapter(DateField owner, ValueChangeListener callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onClear() {
		callback.onChanged();
	}

	@Override
	public final void onRangeSelected(Date from, Date to) {
		callback.onChanged();
	}
}
