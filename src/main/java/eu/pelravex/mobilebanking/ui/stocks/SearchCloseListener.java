/*
 * Closes the news search bar and dismisses the soft keyboard attached to the search field's
 * window.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SearchCloseListener implements View.OnClickListener {
  final eStocksNewsListActivity activity;

  SearchCloseListener(eStocksNewsListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // 8 is GONE, so the hidden search bar also gives up its layout space.
    this.activity.searchLayout.setVisibility(8);
    ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.searchEdit.getWindowToken(), 0);
  }
}
