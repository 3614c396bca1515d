/*
 * Loads one rejected transaction and its card, then turns them into six label and value rows for
 * the details screen. Both constructors take a card id and an operation id and queue the "RC"
 * package for that card. showForm then reads that package from ClientSession, finds the entry
 * whose key matches the operation id, and fetches the card details. populate builds rows only once
 * a transaction has been found. A missing record type, entry or card is reported as a coded error.
 */
package eu.pelravex.mobilebanking.ui.cards.credit.rejected;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.card.CardDetails;
import app.offline.PackageKey;
import app.products.ServiceCalls;
import app.query.QueryCollection;
import app.reconciliation.ReconContainer;
import app.reconciliation.ReconEntry;
import app.reconciliation.ReconEntryType;
import app.resources.StringIds;
import app.util.AmountFormatter;
import app.config4.DateFormatter;
import app.util.ResourceHelper;

import client.ClientSession;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.DoubleLineItem;

import java.util.List;

import menu.WindowDescription;

public final class CreditCardRejectedTransactionDetailsModel extends BaseMobileBankingList {
  /**
   * Stays null until showForm finds the entry, and populate adds no rows while it is null.
   */
  private ReconEntry transaction = null;
  private String cardId, operationId;
  /**
   * Set by showForm, and read by populate for the card-name row.
   */
  private CardDetails card;

  public CreditCardRejectedTransactionDetailsModel(Bundle arguments) {
    super(arguments);
    // "PARAMETR" and "OPERATION_ID" are the keys eCreditCardRejectedTransactionList puts in the
    // window builder when it opens this screen.
    this.cardId = arguments.getString("PARAMETR");
    this.operationId = arguments.getString("OPERATION_ID");
    // The queued key must equal the one showForm fetches from ClientSession, or the fetch looks up
    // a different package.
    this.loader.enqueue(new PackageKey("RC", cardId));
  }

  public CreditCardRejectedTransactionDetailsModel(String cardId, String operationId) {
    this.cardId = cardId;
    this.operationId = operationId;
    this.loader.enqueue(new PackageKey("RC", this.cardId));
  }

  @Override
  public final WindowDescription createDataSource() {
    // Uses the same window id (-107) as the details screens, with the card id as its parameter.
    return new WindowDescription(-107, cardId);
  }

  @Override
  public final Intent createIntent(Context context) {
    return new Intent(context, eCreditCardRejectedTransactionDetailsList.class);
  }

  @Override
  protected final void populate(List list) {

    // The card is read without a null check, which relies on showForm having set it. showForm
    // reports an error when the card lookup returns null.
    if (transaction != null) {
      ActivityContext actContext = this.getActivityContext();
      String label = ResourceHelper.getString(StringIds.IDS_CRDCARD_REJECTED_TRANSACTION_LIST_CARD_NAME);
      DoubleLineItem separator = new DoubleLineItem(actContext.getContext(), null);
      separator.setFirstLine(label);
      separator.setSecondLine(card.getDisplayName());
      list.add(separator);
      separator = new DoubleLineItem(actContext.getContext(), null);
      label = ResourceHelper.getString(StringIds.IDS_CRDCARD_REJECTED_TRANS_DETAILS_OPER_DATE_ITEM_LABEL);
      // The fully qualified util DateFormatter does the formatting, because the imported
      // DateFormatter (config4) is the one that only supplies the date format.
      final String value = app.util.DateFormatter.format(transaction.getDate(), DateFormatter.getDateFormat());
      separator.setFirstLine(label);
      separator.setSecondLine(value);
      list.add(separator);
      separator = new DoubleLineItem(actContext.getContext(), null);
      label = ResourceHelper.getString(StringIds.IDS_CRDCARD_REJECTED_TRANS_DETAILS_AMOUNT_ITEM_LABEL);
      final String amount = AmountFormatter.format(transaction.getAmount());
      separator.setFirstLine(label);
      separator.setSecondLine(amount);
      list.add(separator);
      separator = new DoubleLineItem(actContext.getContext(), null);
      label = ResourceHelper.getString(StringIds.IDS_CRDCARD_REJECTED_TRANS_DETAILS_OPER_TYPE_ITEM_LABEL);
      final String operationType = transaction.getDescription();
      separator.setFirstLine(label);
      separator.setSecondLine(operationType);
      list.add(separator);
      separator = new DoubleLineItem(actContext.getContext(), null);
      label = ResourceHelper.getString(StringIds.IDS_CRDCARD_REJECTED_TRANS_DETAILS_OPER_RECIP_ITEM_LABEL);
      final String nickname = transaction.getReference();
      separator.setFirstLine(label);
      separator.setSecondLine(nickname);
      list.add(separator);
      separator = new DoubleLineItem(actContext.getContext(), null);
      label = ResourceHelper.getString(StringIds.IDS_CRDCARD_REJECTED_TRANS_DETAILS_OPER_DETAILS_ITEM_LABEL);
      final String transactionStatus = transaction.getStatus();
      separator.setFirstLine(label);
      // A missing status is shown as an empty second line rather than being passed on as null.
      separator.setSecondLine(transactionStatus == null ? "" : transactionStatus);
      list.add(separator);


    }


  }

  @Override
  public final void showForm(QueryCollection queryCollection) throws CodedException {
    // The base showForm runs first, and only then is the queued "RC" package read from the
    // session.
    super.showForm(queryCollection);
    ReconContainer records = (ReconContainer) ClientSession.getInstance().fetch(new PackageKey("RC", this.cardId));
    ReconEntryType transactionList = records.getRecordType();
    if (transactionList == null) {
      // Raised when the container has no record type, before findEntry would be called on null.
      ErrorReporter.throwCodedError(1, 0xfe);
    }
    // Finds the entry by the operation id taken from the arguments.
    this.transaction = transactionList.findEntry(operationId);
    if (transaction == null) {
      ErrorReporter.throwCodedError(1, 0xff);
    }
    // Card details come from a direct service call for this card id, not from the queued package.
    card = (CardDetails) ServiceCalls.invokeDirect("KK", "CCD", this.cardId);
    if (card == null) {
      ErrorReporter.throwCodedError(1, 0x100);

    }


  }


}
