/*
 * Marks the field changed when a different currency is picked, forwards selection events to the
 * owner's optional user listener, and then revalidates the current amount.
 */
package form.currency;

import android.view.View;
import android.widget.AdapterView;

/**
 * Nasłuchuje zmian elementu spinnera w polu kwoty.
 *
 */

final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

	final CurrencyItem owner;

	SpinnerSelectionListener(CurrencyItem owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemSelected(AdapterView adapterView, View view, int itemNo, long id) {
		// This listener never updates selectedPosition, so any pick other than the stored index
		// counts as a change.
		if (itemNo != owner.selectedPosition) {
			owner.notifyChanged();
		}

		if (owner.userItemSelectedListener != null) {
			owner.userItemSelectedListener.onItemSelected(adapterView, view, itemNo, id);
		}
		owner.state = owner.validate(owner.value);
	}

	@Override
	public final void onNothingSelected(AdapterView adapterView) {

		if (owner.userItemSelectedListener != null) {
			owner.userItemSelectedListener.onNothingSelected(adapterView);
		}
	}

}
