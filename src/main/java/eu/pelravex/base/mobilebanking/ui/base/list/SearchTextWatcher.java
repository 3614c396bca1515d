/*
 * Runs the list model's filter with the full current text on each change of the search field; the
 * before and after callbacks do nothing.
 */
package eu.pelravex.base.mobilebanking.ui.base.list;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {

	final eActivityList activity;

	SearchTextWatcher(eActivityList activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// A new Filter is made for each change, since getFilter returns a fresh instance.
		activity.getListModel().getFilter().filter(s);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,	int after) {
		// Left blank intentionally
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Left blank intentionally
	}
}
