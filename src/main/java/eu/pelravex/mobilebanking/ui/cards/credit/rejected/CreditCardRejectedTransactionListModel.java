/*
 * Backs the paged list of rejected transactions for one card. The constructor queues the "KK"
 * package and sets the card's "RC" package as the paged request. readPage keeps the record type of
 * each ReconContainer it receives. showForm loads the card details before the base form runs, and
 * populate wraps each entry that has flag 0 in a RejectedTransactionItem that shares that card.
 */
package eu.pelravex.mobilebanking.ui.cards.credit.rejected;

import android.content.Context;
import android.content.Intent;

import app.card.CardDetails;
import app.offline.PackageKey;
import app.offline.Page;
import app.products.ServiceCalls;
import app.query.QueryCollection;
import app.reconciliation.ReconContainer;
import app.reconciliation.ReconEntry;
import app.reconciliation.ReconEntryType;
import app.status.CardInfo;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import java.util.List;

import menu.WindowDescription;

public final class CreditCardRejectedTransactionListModel extends PagedListPage {
  protected CardInfo card;
  /**
   * Null until readPage receives a ReconContainer.
   */
  protected ReconEntryType transactions = null;
  private String cardId;


  public CreditCardRejectedTransactionListModel(String cardId) {
    this.cardId = cardId;
    this.loader.enqueue(new PackageKey("KK"));
    // The request key uses the same "RC" prefix and card id that the details model later fetches
    // from the session.
    this.setRequest(new PackageKey("RC", this.cardId));
  }


  @Override
  public final WindowDescription createDataSource() {
    // The window id 105 matches eCreditCardRejectedTransactionList.getWindowId.
    return new WindowDescription(105, cardId);
  }

  @Override
  public final Intent createIntent(Context context) {
    return new Intent(context, eCreditCardRejectedTransactionList.class);
  }

  @Override
  protected final void populate(List list) {

    // Stays empty until readPage has delivered a ReconContainer.
    if (transactions != null) {

      int transactionsCount = transactions.size();
      for (int i = 0; i < transactionsCount; i++) {
        ReconEntry entry = (ReconEntry) transactions.getRow(i);

        // Entries without flag 0 are skipped, so the list can hold fewer items than
        // transactions.size().
        if (entry.hasFlag((byte) 0)) {
          final RejectedTransactionItem rejectedTransactionItem = new RejectedTransactionItem(this, entry, card);
          list.add(rejectedTransactionItem);
        }
      }
    }
  }

  @Override
  public final void readPage(Page message) {

    // Pages of other types are ignored and leave the current transactions unchanged.
    if (message instanceof ReconContainer) {
      ReconContainer container = (ReconContainer) message;
      transactions = container.getRecordType();

    }

  }

  @Override
  public final void showForm(QueryCollection queryCollection) throws CodedException {
    // The card is assigned before super.showForm, so it is already set if the base class builds
    // items during that call.
    card = (CardDetails) ServiceCalls.invokeDirect("KK", "CCD", cardId);
    super.showForm(queryCollection);
  }

  /**
   * Used by the list activity's click handler to get the card whose title is passed to the details
   * window.
   */
  public final CardInfo getCard() {
    return card;
  }

}
