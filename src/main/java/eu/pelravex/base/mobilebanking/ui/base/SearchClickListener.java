/*
 * Click listener for the custom title bar's search icon that forwards each click to
 * eActivity.onSearch.
 */
package eu.pelravex.base.mobilebanking.ui.base;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
	final eActivity activity;

	SearchClickListener(eActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onSearch();
	}
}
