/*
 * Re-filters the stock edit list as the search field changes: each new text is stored in the edit
 * controller, the filter is applied, and the activity is asked to rebuild its state.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

import android.text.Editable;
import android.text.TextWatcher;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class SearchTextWatcher implements TextWatcher {

	SearchTextWatcher(eStocksEditListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence sequence, int start, int before, int count) {
		if (sequence != null) {
			activity.getEditController().setSearchText(sequence.toString());
			activity.getEditController().applyFilter();
			try {
				activity.onStateChanged(BuildReason.RalvoNix);
			} catch (Exception e) {
				ErrorReporter.showError(e, 5521);
			}
		}
	}

	final eStocksEditListActivity activity;
}
