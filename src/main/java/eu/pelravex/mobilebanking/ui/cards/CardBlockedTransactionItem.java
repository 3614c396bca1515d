/*
 * Holds one row of the blocked-transaction list. The constructor formats the transaction's date,
 * balance, category, branch code and note once into strings. bindViews copies those strings into
 * the row layout, and matchesQuery searches the same strings.
 */
package eu.pelravex.mobilebanking.ui.cards;


import gridmodel.BaseListItem;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import app.transfer.TransferDetails;

import app.util.AmountFormatter;
import app.util.DateFormatter;

import app.messages2.ViewHelper;

public final class CardBlockedTransactionItem extends BaseListItem
{
  protected String date;
  protected String currency;
  protected String operationType;
  private String amount;
  protected String details;
  protected TransferDetails transaction;
  protected CardBlockedTransactionListController controller;
  
  public CardBlockedTransactionItem (CardBlockedTransactionListController controller, TransferDetails transaction)
  {
    super (controller.getActivityContext ().getContext(), transaction);
    this.transaction = transaction;
    this.controller = controller;
    // The date uses the pattern from the app.config4 settings, the same one the details screen
    // uses.
    this.date = DateFormatter.format (this.transaction.getDate (), app.config4.DateFormatter.getDateFormat ());
    this.amount = AmountFormatter.format (this.transaction.getBalance ());
    this.currency = this.transaction.getCategory ();
    this.operationType = this.transaction.getBranchCode ();
    // The note is kept as is, so a null note reaches the details view as null, unlike on the
    // details screen.
    this.details = this.transaction.getNote ();
  }
  
  @Override
  protected final void bindViews ()
  {
    ViewHelper.setTextById (itemView, ViewIds.card_blocked_transaction_date, this.date);
    ViewHelper.setTextById (itemView, ViewIds.card_blocked_transaction_amount, this.amount);
    ViewHelper.setTextById (itemView, ViewIds.card_blocked_transaction_currency, this.currency);
    ViewHelper.setTextById (itemView, ViewIds.card_blocked_transaction_operation_type, this.operationType);
    ViewHelper.setTextById (itemView, ViewIds.card_blocked_transaction_details, this.details);
  }
  
  @Override
  public final boolean matchesQuery (String filterString)
  {
    // The search works on the displayed text, so a date query has to match the configured date
    // format, not a raw date.
    return containsAny (filterString, this.amount, this.currency, this.date, this.operationType, this.details);
  }
  
  @Override
  protected final int getLayoutRes()
  {
    return LayoutIds.card_blocked_transaction_listview_item_base;
  }
}
