/*
 * Request callback for the statistics fragment. It keeps the fragment's loading flag in step with
 * each query's completion status. When a result reports the data as unavailable, it updates the
 * header through the activity's handler. When the connection is unavailable, it clears the
 * fragment's items and rebuilds it from an empty bundle.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import app.postprocess.RequestCallback;
import app.postprocess.ResultListener;
import app.query.CompletionStatus;
import app.query.QueryContext;

final class StatisticsRequestCallback extends RequestCallback {
  final StocksStatisticsFragment outer;

  StatisticsRequestCallback(StocksStatisticsFragment fragment, WindowController controller, ResultListener listener) {
    super(controller, listener);
    this.outer = fragment;
  }

  @Override
  public final void onSuccess(QueryContext context) {
    // Any status other than COMPLETE counts as still loading, and while loading getStatusText
    // returns "Offline".
    if (context.getStatus() == CompletionStatus.COMPLETE) {
      this.outer.loading = false;
    } else {
      this.outer.loading = true;
      // The header update is posted to the activity's handler instead of running here, and it is
      // skipped when no activity is attached.
      if (context.getStatus() == CompletionStatus.UNAVAILABLE && this.outer.getActivityContext() != null) {
        this.outer.getActivityContext().getHandler().post(new StatisticsRefreshRunnable(this));
      }
    }

    super.onSuccess(context);
  }

  @Override
  protected final void showConnectionUnavailable() {
    try {
      // The items are dropped first, so the rebuild shows no list. The bundle carries no saved
      // state, and any error is only printed.
      this.outer.filteredItems = null;
      Bundle bundle = new Bundle();
      this.outer.handleBundle(bundle);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
