/*
 * The activity for the blocked-transaction list, window 104, with refresh enabled. Clicking a row
 * that has flag 1 opens details window -106. It passes the card title, the row key, the
 * controller's second parameter and the card type under the bundle keys that
 * CardBlockedTransactionDetailsController reads.
 */
package eu.pelravex.mobilebanking.ui.cards;

import app.status.CardType;

import app.resources.AnimationIds;
import app.resources.StringIds;

import app.transfer.TransferDetails;

import app.util.ResourceHelper;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

public class eCardBlockedTransactionList extends eMobileBankingExtendList
{
  @Override
  public final int getWindowId ()
  {
    return 104;
  }
  
  @Override
  protected final String getEmptyText ()
  {
    return ResourceHelper.getString (this, StringIds.IDS_CRDCARD_BLOCKED_TRANSACTION_LIST_EMPTY_LIST);
  }
  
  @Override
  protected final boolean isRefreshEnabled ()
  {
    return true;
  }
  
  @Override
  protected final void onStateChanged (BuildReason reason)
  {
    super.onStateChanged (reason);
    // Unlike the details screen, this passes the string id itself, not a resolved string.
    setTitle (StringIds.IDS_CRDCARD_BLOCKED_TRANSACTION_LIST_FORM_TITLE);
    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation (this, AnimationIds.layout_fade_in);
    getListView ().setLayoutAnimation (controller);
  }
  
  /**
   * This method handles clicks on the items in the list.
   *
   * @param parent - the ListView object
   * @param view - the item in the list that was clicked
   * @param position - the position in the list of the item that was clicked
   */
  @Override
  public void onItemClick (AdapterView<?> parent, View view, int position, long id)
  {
    TransferDetails item = (TransferDetails) parent.getItemAtPosition (position);
    String itemId = item.getKey ();
    try
    {
      // The card's title becomes the details screen's cardId. That screen uses it for its "CB"
      // package key and its card lookup.
      String cardId = ( (CardBlockedTransactionListController) getListScreen ()).getCard ().getTitle ();
      CardType cardType = ( (CardBlockedTransactionListController) getListScreen ()).getCardType ();
      // Rows without flag 1 do nothing; the list controller's PARAMETR_SECOND value is forwarded
      // as PARAMETR_THIRD.
      if (item.hasFlag ((byte) 1) )
          eWindowManager.newBuilder (-106)
            .withObject ("PARAMETR", (Object) cardId)
            .withObject ("PARAMETR_SECOND", (Object) itemId)
            .withObject ("PARAMETR_THIRD", (Object) ( (CardBlockedTransactionListController) getListScreen ()).getSecondParameter ())
            .withObject ("CARD_TYPE", cardType)
            .start ();
      
    }
    catch (Exception e)
    {
      // Any failure above, such as a card not yet loaded, is reported with code 21 instead of
      // reaching the caller.
      ErrorReporter.showError (e, 21);
    }
  }
}
