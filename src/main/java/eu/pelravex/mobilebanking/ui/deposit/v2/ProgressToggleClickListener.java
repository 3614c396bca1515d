/*
 * Click handler that alternates the owning item's list between its full rows and its first-to-last
 * summary; expanded starts false, so the first click expands.
 */
package eu.pelravex.mobilebanking.ui.deposit.v2;

import android.view.View;

final class ProgressToggleClickListener implements View.OnClickListener {

  private boolean expanded;
  final DepositOfferProgressItem owner;

  ProgressToggleClickListener(DepositOfferProgressItem owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    expanded = !expanded;
    if (expanded) {
      owner.progressList.populate();
    } else {
      owner.progressList.showSummary();
    }
  }
}
