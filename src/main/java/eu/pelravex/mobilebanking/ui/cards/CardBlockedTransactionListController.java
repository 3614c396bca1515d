/*
 * Controls the paged list of blocked transactions for one card account. The constructor rejects a
 * null account id, keeps the PARAMETR_SECOND extra, and sets a "CB" request for the account.
 * readPage resolves the "CBT" schema under that key and loads the card by type. populate then adds
 * one item for each row that carries flag 0. The getters give eCardBlockedTransactionList what it
 * needs to open the details window.
 */
package eu.pelravex.mobilebanking.ui.cards;

import app.status.CardInfo;
import app.status.CardType;

import app.card.CardDetails;

import app.offline.Page;
import app.offline.PackageKey;

import app.products.ServiceCalls;
import app.products.ServiceLocator;

import app.transfer.TransferDetails;
import app.transfer.TransferSchema;

import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import menu.WindowDescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

public final class CardBlockedTransactionListController extends PagedListPage
{
  protected TransferSchema transactions;
  
  protected String accountId;
  
  private String secondParameter = "";
  
  protected CardType cardType;
  
  protected CardInfo card;
  
  public CardBlockedTransactionListController (String accountId, CardType cardType, Bundle extras)
  {
    // The account id is part of the request key and the card lookup, so a null id fails here at
    // construction.
    if (accountId == null)
      throw new RuntimeException ("eBlockedTransactionListController::aAccountID is null");
    this.accountId = accountId;
    this.cardType = cardType;
    // With no extras, secondParameter stays "", and that value is what the list later forwards as
    // PARAMETR_THIRD.
    if (extras != null)
      this.secondParameter = extras.getString ("PARAMETR_SECOND");
    setRequest (new PackageKey ("CB", this.accountId) );
  }
  
  public final CardInfo getCard ()
  {
    return this.card;
  }
  
  public final CardType getCardType ()
  {
    return this.cardType;
  }
  
  @Override
  public final Intent createIntent (Context context)
  {
    return new Intent (context, eCardBlockedTransactionList.class);
  }
  
  @Override
  protected final void populate (List items)
  {
    // Before readPage has run the list is simply empty.
    if (this.transactions != null)
    {
      int size = this.transactions.size ();
      for (int a = 0; a < size; ++a)
      {
        TransferDetails details = (TransferDetails) this.transactions.getRow (a);
        // Rows without flag 0 are skipped, so the list can show fewer items than size() reports.
        if (details.hasFlag ((byte) 0) )
          items.add (new CardBlockedTransactionItem (this, details));
      }
    }
  }
  
  @Override
  public final void readPage (Page offlineServer)
  {
    // The Page argument is not used; the schema is resolved straight from the "CB" key under
    // "CBT".
    this.transactions = (TransferSchema) ServiceCalls.resolve (new PackageKey ("CB", this.accountId), "CBT");
    // Unlike the details controller, there is no null check here. For other card types card stays
    // null, and the list's click handler then fails inside its try block and reports error 21.
    if (this.cardType == CardType.DEBIT_CARD)
      this.card = ServiceLocator.getCard (this.accountId);
    else if (this.cardType == CardType.CREDIT_CARD)
      this.card = (CardDetails) ServiceCalls.invokeDirect ("KK", "CCD", this.accountId);
  }
  
  @Override
  public final WindowDescription createDataSource ()
  {
    // 104 matches eCardBlockedTransactionList.getWindowId.
    return new WindowDescription (104, this.accountId);
  }
  
  public final String getSecondParameter ()
  {
    return this.secondParameter;
  }
  
}
