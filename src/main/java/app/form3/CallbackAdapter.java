/*
 * Adapts a time picker's onChange callback to a ValueChangeListener, so DateField can hand one
 * listener to its time pickers.
 */
package app.form3;

import eu.pelravex.base.mobilebanking.ui.base.form.items.TimeChangeCallback;
import eu.pelravex.base.mobilebanking.ui.base.form.items.ValueChangeListener;

final class CallbackAdapter implements TimeChangeCallback {
	final DateField owner;
	final ValueChangeListener callback;

	CallbackAdapter(DateField owner, ValueChangeListener callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onChange() {
		callback.onChanged();
	}
}
