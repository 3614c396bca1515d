/*
 * Filters the news list as the user types. Each text change is stored as the news controller's
 * filter and applied, and then the activity is asked to rebuild. Only onTextChanged does any work;
 * the other two callbacks are empty.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import android.text.Editable;
import android.text.TextWatcher;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class SearchTextWatcher implements TextWatcher {
  final eStocksNewsListActivity activity;

  private SearchTextWatcher(eStocksNewsListActivity activity) {
    this.activity = activity;
  }

  /**
   * The byte argument is never read. This constructor only gives package code access to the
   * private one.
   */
  SearchTextWatcher(eStocksNewsListActivity activity, byte ignored) {
    this(activity);
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {
    if (text != null) {
      this.activity.getNewsController().setFilterText(text.toString());
      this.activity.getNewsController().applyFilter();

      try {
        // The rebuild is passed RalvoNix even though no request was sent.
        this.activity.onStateChanged(BuildReason.RalvoNix);
      } catch (Exception e) {
        // A failed rebuild is reported through ErrorReporter rather than thrown back into text
        // input handling.
        ErrorReporter.showError(e, 5452);
      }
    }

  }
}
