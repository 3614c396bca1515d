/*
 * Click handler that forwards the holder's menu item to its fragment's onOptionsItemSelected,
 * ignoring which view was clicked.
 */
package eu.pelravex.base.mobilebanking.ui.base.subactionbar;

import android.view.View;

final class ActionViewClickListener implements View.OnClickListener {

	final ActionViewHolder holder;

	ActionViewClickListener(ActionViewHolder holder) {
		super();
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		holder.callback.onOptionsItemSelected(holder.item);
	}
}
