/*
 * Runs when either date field of a range changes: it flags the next list selection to be ignored
 * and moves the list back to selectedIndex.
 */
package app.form3;

import eu.pelravex.base.mobilebanking.ui.base.form.items.ValueChangeListener;

final class RangeChangeCallback implements ValueChangeListener {
	final DynamicRangeField owner;

	RangeChangeCallback(DynamicRangeField owner) {
		this.owner = owner;
	}

	@Override
	public final void onChanged() {
		owner.suppressSelection = true;
		if (owner.itemList != null)
			owner.itemList.setSelectedIndex(owner.selectedIndex);
	}
}
