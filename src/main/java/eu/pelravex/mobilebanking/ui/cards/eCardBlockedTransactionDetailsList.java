/*
 * The activity that CardBlockedTransactionDetailsController.createIntent opens. It has no search
 * button and ignores clicks on rows. On every state change it resets the title and the fade-in
 * layout animation. Its window id is -106.
 */
package eu.pelravex.mobilebanking.ui.cards;

import app.resources.AnimationIds;
import app.resources.StringIds;

import app.util.ResourceHelper;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eCardBlockedTransactionDetailsList extends eMobileBankingList
{
  @Override
  protected final String getEmptyText ()
  {
    return ResourceHelper.getString (this, StringIds.IDS_TRANSACTION_DETAILS_EMPTY_FORM);
  }
  
  @Override
  protected final boolean hasSearchButton ()
  {
    return false;
  }
  
  @Override
  protected final void onStateChanged (BuildReason reason)
  {
    // The base class runs first, then the title and the animation are applied again each time the
    // state changes.
    super.onStateChanged (reason);
    setTitle (ResourceHelper.getString (this, StringIds.QTN_BLOCKED_TRANSACTION_DETAILS_FORM_TITLE));
    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation (this, AnimationIds.layout_fade_in);
    getListView ().setLayoutAnimation (controller);
  }
  
  @Override
  public final int getWindowId ()
  {
    // Must stay equal to the id in the controller's createDataSource and the id the
    // blocked-transaction list launches.
    return -106;
  }
  
  @Override
  public void onItemClick (AdapterView<?> parent, View view, int position, long id)
  {
    // Detail rows have no click action.
  }
}
