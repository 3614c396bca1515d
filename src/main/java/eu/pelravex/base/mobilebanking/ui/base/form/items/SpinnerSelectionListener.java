/*
 * Handles spinner selections for a SpinnerFormItem. It reports a change to the owner when the
 * position differs from selectedIndex and no prompt is shown. It then passes the event to the
 * owner's user listener if one is set, reruns the owner's validate, and stores the result as the
 * owner's state.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

/**
 * Listener reagujacy na wybranie pozycji w spinnerze.<br>
 */
final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
	final SpinnerFormItem owner;

	SpinnerSelectionListener(SpinnerFormItem owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Example: with selectedIndex 0, picking position 3 calls notifyChanged, while picking 0
		// again does not. selectedIndex itself is not updated here.
		if (position != this.owner.selectedIndex && !this.owner.getAdapter().isShowPrompt()) {
			this.owner.notifyChanged();
		}
		if (this.owner.getItemSelectedListener() != null) {
			this.owner.getItemSelectedListener().onItemSelected(parent, view, position, id);
		}

		// Validation runs on every selection, including ones that did not count as a change.
		MessageDialog state = this.owner.validate();
		this.owner.state = state;
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		// Only forwards the event; the owner's state is left as it was.
		if (this.owner.getItemSelectedListener() != null) {
			this.owner.getItemSelectedListener().onNothingSelected(parent);
		}
	}
}
