/*
 * Click listener set on the action bar's right element; like the search icon's listener, it calls
 * onSearch.
 */
package eu.pelravex.base.mobilebanking.ui.base;

import android.view.View;

final class TitleBarClickListener implements View.OnClickListener {
	final eActivity activity;

	TitleBarClickListener(eActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onSearch();
	}
}
