/*
 * Activity version of the rejected-transaction details screen. It mirrors
 * CreditCardRejectedTransactionDetailsFragment: same window id, empty text, title and fade-in
 * animation, with no row clicks and no search button.
 */
package eu.pelravex.mobilebanking.ui.cards.credit.rejected;

import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eCreditCardRejectedTransactionDetailsList extends eMobileBankingList {

  @Override
  public final int getWindowId() {
    // Matches the window id that eCreditCardRejectedTransactionList passes to
    // eWindowManager.newBuilder, and the one in the details model's WindowDescription.
    return -107;
  }

  @Override
  protected final String getEmptyText() {
    return ResourceHelper.getString(StringIds.IDS_TRANSACTION_DETAILS_EMPTY_FORM);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position,
                          long id
  ) {
    // Detail rows are informational only.
  }

  @Override
  protected final void onStateChanged(BuildReason reason) {
    super.onStateChanged(reason);
    // The title and animation are reapplied each time the state changes, after the base class has
    // handled that change.
    this.setTitle(ResourceHelper.getString(StringIds.IDS_CRDCARD_REJECTED_TRANS_DETAILS_FORM_TITLE));

    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_fade_in);
    getListView().setLayoutAnimation(animation);
  }

  @Override
  protected final boolean hasSearchButton() {
    // Returns false, so this screen shows no search button.
    return false;
  }
}
