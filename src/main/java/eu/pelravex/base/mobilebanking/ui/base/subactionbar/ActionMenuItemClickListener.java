/*
 * Click handler that forwards the owning icon view's menu item to its fragment's
 * onOptionsItemSelected; the clicked view argument is ignored.
 */
package eu.pelravex.base.mobilebanking.ui.base.subactionbar;

import android.view.View;

final class ActionMenuItemClickListener implements View.OnClickListener {

	final ActionMenuItemView owner;

	ActionMenuItemClickListener(ActionMenuItemView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.callback.onOptionsItemSelected(owner.item);
	}
}
