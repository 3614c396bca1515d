/*
 * Activity that shows a card's rejected transactions, with refresh enabled and a fade-in
 * animation. Its model is CreditCardRejectedTransactionListModel, reached through getListScreen. A
 * row click opens the details window (-107) for an entry that carries flag 1, passing the card
 * title and the entry key under the keys the details model reads. Any exception from that step is
 * reported through ErrorReporter.
 */
package eu.pelravex.mobilebanking.ui.cards.credit.rejected;

import app.reconciliation.ReconEntry;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.status.CardInfo;
import app.util.ResourceHelper;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

public class eCreditCardRejectedTransactionList extends eMobileBankingExtendList {
  @Override
  protected final boolean isRefreshEnabled() {
    return true;
  }

  @Override
  public final int getWindowId() {
    return 105;
  }

  @Override
  protected final String getEmptyText() {
    return ResourceHelper.getString(StringIds.IDS_CRDCARD_REJECTED_TRANS_LIST_EMPTY_LIST);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position,
                          long id
  ) {
    // The clicked row's item is cast to ReconEntry, and its key becomes the operation id.
    ReconEntry transaction = (ReconEntry) parent.getItemAtPosition(position);

    String operationId = transaction.getKey();
    final CardInfo card = ((CreditCardRejectedTransactionListModel) getListScreen()).getCard();
    // The card title is what gets passed as "PARAMETR". The details model then uses it as the card
    // id for both its package key and its card lookup.
    String cardId = card.getTitle();
    try {
      // Only entries with flag 1 open details. Clicks on other rows do nothing.
      if (transaction.hasFlag((byte) 1)) {
        eMobileBankingApp.getInstance().getWindowManager();
        // The builder keys must match the ones CreditCardRejectedTransactionDetailsModel reads in
        // its Bundle constructor.
        eWindowManager.newBuilder(-107).
            withObject("PARAMETR", (Object) cardId).
            withObject("OPERATION_ID", (Object) operationId).
            start();

      }
    } catch (Exception ex) {
      // Failures while reading the card or starting the window are shown to the user rather than
      // thrown.
      ErrorReporter.showError(ex, 0xfd);
    }


  }

  @Override
  protected final void onStateChanged(BuildReason reason) {
    super.onStateChanged(reason);
    this.setTitle(ResourceHelper.getString(StringIds.IDS_CRDCARD_REJECTED_TRANS_LIST_FORM_TITLE));

    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_fade_in);
    getListView().setLayoutAnimation(animation);
  }
}
