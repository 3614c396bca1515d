/*
 * Shows the details of one rejected credit-card transaction as a non-clickable list, with a title
 * and a fade-in animation. The data and rows come from CreditCardRejectedTransactionDetailsModel,
 * which createController builds from the saved-state bundle.
 */
package eu.pelravex.mobilebanking.ui.cards.credit.rejected;

import app.resources.AnimationIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.AbstractMenuListFragment;

public class CreditCardRejectedTransactionDetailsFragment extends AbstractMenuListFragment {
  @Override
  protected final String getEmptyText() {
    return ResourceHelper.getString(StringIds.IDS_TRANSACTION_DETAILS_EMPTY_FORM);
  }

  @Override
  public final int getWindowId() {
    // The same window id is used by the details model's WindowDescription, by the activity version
    // of this screen, and by the rejected-transaction list when it opens details.
    return -107;
  }

  @Override
  protected final BaseController createController(Bundle savedInstanceState) {
    return new CreditCardRejectedTransactionDetailsModel(savedInstanceState);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // Detail rows are informational only.
  }

  @Override
  public final boolean isDismissible() {
    // Returns false, so the base class does not treat this screen as dismissible.
    return false;
  }


  @Override
  protected final int getLayoutId() {
    return LayoutIds.pelravex_details_list;

  }

  @Override
  protected final void buildContent(BuildReason reason) throws CodedException {
    super.buildContent(reason);
    // The title is set after super.buildContent, so this value is not replaced by anything the
    // base class sets.
    this.setTitleText(ResourceHelper.getString(StringIds.IDS_CRDCARD_REJECTED_TRANS_DETAILS_FORM_TITLE));

    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getActivity(), AnimationIds.layout_fade_in);
    // The animation is attached to the list view, so the detail rows fade in when the list is laid
    // out.
    getListView().setLayoutAnimation(animation);


  }
}
