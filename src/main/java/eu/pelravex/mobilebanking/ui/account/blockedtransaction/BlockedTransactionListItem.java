/*
 * Shows one blocked transaction as a list row. The constructor formats the ProfileData fields once
 * into five strings, bindViews writes them into the five text views of the layout, and
 * matchesQuery searches the same five strings, so what the user sees is also what a filter
 * matches.
 */
package eu.pelravex.mobilebanking.ui.account.blockedtransaction;

import app.util.AmountFormatter;
import app.util.DateFormatter;

import app.messages2.ViewHelper;
import app.profile.ProfileData;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.content.Context;

import gridmodel.BaseListItem;

public final class BlockedTransactionListItem extends BaseListItem {
	protected String date;
	protected String amount;
	protected String currency;
	protected String operationType;
	protected String details;

	public BlockedTransactionListItem(Context context, ProfileData blockedTransaction) {
		super(context, blockedTransaction);

		// The date column shows the expiry date, in the date format from the configuration.
		this.date = DateFormatter.format(blockedTransaction.getExpiryDate(), app.config4.DateFormatter.getDateFormat());
		// Taken from getRate and formatted without fraction digits, unlike the currency-based
		// formatting in AccountListItem.
		this.amount = AmountFormatter.format(blockedTransaction.getRate());
		// The currency column comes from getKind, the operation type from getLabel and the details
		// from getNote.
		this.currency = blockedTransaction.getKind();
		this.operationType = blockedTransaction.getLabel();
		this.details = blockedTransaction.getNote();
	}

	@Override
	protected final int getLayoutRes() {
		return LayoutIds.blocked_transaction_listview_item;
	}

	@Override
	protected final void bindViews() {
		ViewHelper.setTextById(itemView, ViewIds.blocked_transaction_date, date);
		// String.valueOf turns a null amount into the text "null" rather than an empty view.
		ViewHelper.setTextById(itemView, ViewIds.blocked_transaction_amount, String.valueOf(amount));
		ViewHelper.setTextById(itemView, ViewIds.blocked_transaction_currency, currency);
		ViewHelper.setTextById(itemView, ViewIds.blocked_transaction_operation_type, operationType);
		ViewHelper.setTextById(itemView, ViewIds.blocked_transaction_details, details);
	}

	@Override
	public final boolean matchesQuery(String query) {
		return containsAny(query, date, amount, currency, operationType, details);
	}
}
