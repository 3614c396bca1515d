/*
 * Stores each changed numeric input as a RealValue under the owner's key and "VALUE" and asks the
 * owner's context to refresh fields tied to that key.
 */
package fieldbinding;

import form.currency.ValueListener;

import value.RealValue;

final class DoubleInputListener implements ValueListener {

	final FormFieldBuilder owner;
	final String key;

	DoubleInputListener(FormFieldBuilder owner, String key) {
		this.owner = owner;
		this.key = key;
	}

	@Override
	public final void onValueChanged(double value) {

		// Changes arriving while suppressListeners is true are ignored.
		if (owner.suppressListeners)
			return;

		RealValue currentValue = (RealValue) owner.valueStore.getValue(key,
				"VALUE");
		Double dValue = (value);

		// A write and refresh happen only if no value is stored yet or the stored double differs
		// from the new one.
		if (currentValue == null
				|| currentValue.getDouble().doubleValue() != dValue) {

			owner.valueStore.setValue(new RealValue(
					dValue), key,
					"VALUE");
			owner.context.refreshFields(key);
		}
	}
}
