/*
 * Watches layout passes of the news list's root view. It hides the bottom action bar when the view
 * gets shorter, as when a soft keyboard opens, and shows it again when the view gets taller.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import android.view.ViewTreeObserver;

final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
  int lastHeight;
  final eStocksNewsListActivity activity;

  KeyboardVisibilityListener(eStocksNewsListActivity activity) {
    this.activity = activity;
    this.lastHeight = 0;
  }

  @Override
  public final void onGlobalLayout() {
    if (this.lastHeight != this.activity.rootView.getHeight()) {
      // lastHeight starts at 0, so the first layout with a real height counts as growth and makes
      // the bar visible.
      if (this.lastHeight > this.activity.rootView.getHeight()) {
        this.activity.actionBarBottom.setVisibility(8);
      } else {
        this.activity.actionBarBottom.setVisibility(0);
      }

      this.lastHeight = this.activity.rootView.getHeight();
    }
  }
}
