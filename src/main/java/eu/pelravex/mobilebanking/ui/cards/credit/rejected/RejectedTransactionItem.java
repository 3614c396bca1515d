/*
 * One row of the rejected-transaction list. The constructor formats the entry's date, amount,
 * description and status, together with the card's nickname, into strings once. bindViews copies
 * those strings into the row layout, and matchesQuery searches the same strings for the list
 * filter.
 */
package eu.pelravex.mobilebanking.ui.cards.credit.rejected;

import app.config4.DateFormatter;
import app.messages2.ViewHelper;
import app.reconciliation.ReconEntry;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.status.CardInfo;
import app.util.AmountFormatter;

import gridmodel.BaseListItem;

public final class RejectedTransactionItem extends BaseListItem {
  protected String date;
  protected String amount;
  protected String currency;
  protected String operationType;
  protected String details;
  protected CardInfo card;
  protected CreditCardRejectedTransactionListModel list;

  public RejectedTransactionItem(CreditCardRejectedTransactionListModel list, ReconEntry entry, CardInfo card) {
    // Uses the list model's activity context and keeps the entry as the item's underlying data.
    super(list.getActivityContext().getContext(), entry);
    this.list = list;
    this.card = card;
    this.date = DateFormatter.getDateFormat().format(entry.getDate());
    this.amount = AmountFormatter.format(entry.getAmount());
    // Card must be non-null here. The value shown in the currency field is the card's nickname.
    this.currency = card.getNickname();
    this.operationType = entry.getDescription();
    this.details = entry.getStatus();
  }

  @Override
  protected final int getLayoutRes() {
    return LayoutIds.credit_card_rejected_transaction_listview_item;
  }

  @Override
  protected final void bindViews() {
    ViewHelper.setTextById(itemView, ViewIds.credit_card_rejected_transaction_date, this.date);
    ViewHelper.setTextById(itemView, ViewIds.credit_card_rejected_transaction_amount, this.amount);
    ViewHelper.setTextById(itemView, ViewIds.credit_card_rejected_transaction_currency, this.currency);
    ViewHelper.setTextById(itemView, ViewIds.credit_card_rejected_transaction_operation_type, this.operationType);
    ViewHelper.setTextById(itemView, ViewIds.credit_card_rejected_transaction_details, this.details);

  }

  @Override
  public final boolean matchesQuery(String filterText) {
    // Both sides are lowercased with the default locale, so matching ignores case. For example,
    // the filter "ABC" matches the details "xAbCy". filterText must not be null.
    String filterTextLowercase = filterText.toLowerCase();

    // Null fields are skipped. The item matches if any one of the five strings contains the
    // filter.
    return (date != null && date.toLowerCase().contains(filterTextLowercase))
           || (amount != null && amount.toLowerCase().contains(filterTextLowercase))
           || (currency != null && currency.toLowerCase().contains(filterTextLowercase))
           || (operationType != null && operationType.toLowerCase().contains(filterTextLowercase))
           || (details != null && details.toLowerCase().contains(filterTextLowercase));

  }
}
