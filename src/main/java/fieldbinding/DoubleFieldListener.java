/*
 * Copies numeric changes from a form field into the owner's value store under key and "VALUE",
 * then refreshes the fields that depend on that key.
 */
package fieldbinding;

import form.currency.ValueListener;

import value.RealValue;

final class DoubleFieldListener implements ValueListener {

	final FormFieldBuilder owner;
	final String key;

	DoubleFieldListener(FormFieldBuilder owner, String key) {
		this.owner = owner;
		this.key = key;
	}

	@Override
	public final void onValueChanged(double value) {

		// While the owner's suppressListeners flag is set, changes are dropped without touching
		// the store.
		if (owner.suppressListeners)
			return;


		RealValue currentValue = (RealValue) owner.valueStore.getValue(key,
				"VALUE");
		Double dValue = (value);

		// A missing value always writes. Otherwise it writes only on a change, e.g. stored 2.5 and
		// new 2.5 do nothing, while 2.5 to 3.0 stores and refreshes.
		if (currentValue == null
				|| currentValue.getDouble().doubleValue() != dValue) {

			owner.valueStore.setValue(new RealValue(
					dValue), key,
					"VALUE");
			owner.context.refreshFields(key);
		}
	}
}
