/*
 * Applies the typed search: it hides the search bar, rebuilds the filtered list through
 * onStateChanged, then hides the soft keyboard attached to the search field.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SearchOkClickListener implements View.OnClickListener {
    final eStocksEditListActivity activity;

    @Override
    public final void onClick(View view) {
        // 8 is View.GONE, so the bar also gives up its layout space.
        activity.searchLayout.setVisibility(8);
        try {
            activity.onStateChanged(BuildReason.RalvoNix);
        } catch (Exception e) {
            ErrorReporter.showError(e, 285);
        }
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.searchEdit
                .getWindowToken(), 0);
    }

    SearchOkClickListener(eStocksEditListActivity activity) {
        this.activity = activity;
    }
}
