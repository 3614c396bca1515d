/*
 * Builds the details screen for one blocked card transaction. The constructor queues a "CB"
 * package request for the card. showForm must then run before populate: it reads that package from
 * ClientSession, finds the transaction by id in its schema, and loads the card info according to
 * the card type. It reports a coded error when the schema, the transaction or the card is missing.
 * populate turns the transaction and the card into six label/value rows.
 */
package eu.pelravex.mobilebanking.ui.cards;

import app.status.CardInfo;
import app.status.CardType;

import client.ClientSession;


import app.card.CardDetails;

import app.query.QueryCollection;

import app.offline.PackageKey;

import app.products.ServiceCalls;
import app.products.ServiceLocator;

import app.resources.StringIds;

import app.transfer.TransferDetails;
import app.transfer.TransferSchema;
import app.transfer.TransferSummary;

import app.util.AmountFormatter;
import app.util.DateFormatter;
import util.BundleField;
import app.util.ResourceHelper;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.DoubleLineItem;

import menu.WindowDescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

public final class CardBlockedTransactionDetailsController extends BaseMobileBankingList
{
  /**
   * Set by showForm and read by populate; while it is null, populate adds no rows.
   */
  protected TransferDetails transaction;
  
  /**
   * Loaded in showForm from the service that matches cardType; populate reads its account name for
   * the first row.
   */
  protected CardInfo card;
  
  /**
   * The bundle keys match the ones eCardBlockedTransactionList puts when it opens this window.
   */
  @BundleField (key = "PARAMETR")
  protected String cardId;
  
  @BundleField (key = "PARAMETR_SECOND")
  protected String transactionId;
  
  @BundleField (key = "CARD_TYPE")
  protected CardType cardType;
  
  private String thirdParameter = "";
  
  public CardBlockedTransactionDetailsController (String cardId, String transactionId, CardType cardType, Bundle b)
  {
    this.cardId = cardId;
    this.transactionId = transactionId;
    this.cardType = cardType;
    // b must not be null, because getString is called on it directly.
    this.thirdParameter = b.getString ("PARAMETR_THIRD");
    // This key must match the PackageKey that showForm fetches, which is "CB" plus the same card
    // id, or the fetch finds nothing queued.
    this.loader.enqueue (new PackageKey ("CB", this.cardId));
  }
  
  @Override
  public final Intent createIntent (Context context)
  {
    return new Intent (context, eCardBlockedTransactionDetailsList.class);
  }
  
  @Override
  protected final void populate (List items)
  {
    if (this.transaction != null)
    {
      Context context = getActivityContext ().getContext();
      String cardAccountLabel = ResourceHelper.getString (StringIds.IDS_CRDCARD_BLOCKED_TRANSACTION_LIST_CARD_NAME);
      DoubleLineItem cardAccount = new DoubleLineItem (context, null);
      cardAccount.setFirstLine (cardAccountLabel);
      cardAccount.setSecondLine (this.card.getAccountName ());
      items.add (cardAccount);
      String dateLabel = ResourceHelper.getString (StringIds.QTN_BLOCKED_TRANSACTION_DETAILS_OPER_DATE_ITEM_LABEL);
      DoubleLineItem date = new DoubleLineItem (context, null);
      date.setFirstLine (dateLabel);
      // The formatting pattern comes from app.config4.DateFormatter, written out in full because
      // the imported DateFormatter is a different class in app.util.
      date.setSecondLine (DateFormatter.format (this.transaction.getDate (), app.config4.DateFormatter.getDateFormat ()));
      items.add (date);
      String amountLabel = ResourceHelper.getString (StringIds.QTN_BLOCKED_TRANSACTION_DETAILS_AMOUNT_ITEM_LABEL);
      DoubleLineItem amount = new DoubleLineItem (context, null);
      amount.setFirstLine (amountLabel);
      // The row shows the formatted balance, a space, then the transaction's category, the same
      // value the list row shows in its currency view.
      amount.setSecondLine (AmountFormatter.format (this.transaction.getBalance ()) + " " + this.transaction.getCategory ());
      items.add (amount);
      String typeLabel = ResourceHelper.getString (StringIds.QTN_BLOCKED_TRANSACTION_DETAILS_OPER_TYPE_ITEM_LABEL);
      DoubleLineItem type = new DoubleLineItem (context, null);
      type.setFirstLine (typeLabel);
      type.setSecondLine (this.transaction.getBranchCode ());
      items.add (type);
      String recipientLabel = ResourceHelper.getString (StringIds.QTN_BLOCKED_TRANSACTION_DETAILS_OPER_RECIP_ITEM_LABEL);
      DoubleLineItem recipient = new DoubleLineItem (context, null);
      recipient.setFirstLine (recipientLabel);
      recipient.setSecondLine (this.transaction.getReference ());
      items.add (recipient);
      String detailsLabel = ResourceHelper.getString (StringIds.QTN_BLOCKED_TRANSACTION_DETAILS_OPER_DETAILS_ITEM_LABEL);
      DoubleLineItem details = new DoubleLineItem (context, null);
      details.setFirstLine (detailsLabel);
      String description = this.transaction.getNote ();
      // Only the note is turned from null into "", so this row never shows a null value; the other
      // second lines are passed through unchecked.
      description = description == null ? "" : description;
      details.setSecondLine (description);
      items.add (details);
    }
  }
  
  @Override
  public final void showForm (QueryCollection request) throws CodedException
  {
    String id = this.cardId;
    ClientSession session = ClientSession.getInstance ();
    TransferSummary transferSummary = (TransferSummary) session.fetch (new PackageKey ("CB", id));
    TransferSchema schema = transferSummary.getSchema ();
    // A cached summary without a schema gives coded error 25. A transaction id that is not found
    // in the schema gives error 26.
    if (schema == null)
      ErrorReporter.throwCodedError (1, 25L);
    this.transaction = schema.findDetails (this.transactionId);
    if (this.transaction == null)
      ErrorReporter.throwCodedError (1, 26L);
    // Debit cards come from ServiceLocator and credit cards from the direct "KK"/"CCD" call. Any
    // other type leaves card null, which leads to error 427.
    if (this.cardType == CardType.DEBIT_CARD)
      this.card = ServiceLocator.getCard (this.cardId);
    else if (this.cardType == CardType.CREDIT_CARD)
      this.card = (CardDetails) ServiceCalls.invokeDirect ("KK", "CCD", this.cardId);
    if (this.card == null)
      ErrorReporter.throwCodedError (1, 427L);
  }
  
  @Override
  public final WindowDescription createDataSource ()
  {
    // -106 is also the window id that eCardBlockedTransactionDetailsList returns and that the
    // blocked-transaction list launches.
    return new WindowDescription (-106, this.cardId);
  }
}
