/*
 * A one-shot spinner listener. On its first selection or nothing-selected event, it reinstalls the
 * listener it replaced, so that event never reaches the replaced listener.
 */
package app.form3;

import android.view.View;
import android.widget.AdapterView;

final class RestoreSelectionListener implements AdapterView.OnItemSelectedListener {
	final ItemSpinnerField owner;

	final AdapterView.OnItemSelectedListener previousListener;

	RestoreSelectionListener(ItemSpinnerField owner, AdapterView.OnItemSelectedListener listener) {
		this.owner = owner;
		this.previousListener = listener;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		owner.spinner.setItemSelectedListener(previousListener);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
		owner.spinner.setItemSelectedListener(previousListener);
	}
}
