/*
 * Builds one transaction row for the account history list. The constructor puts a plus sign before
 * non-negative amounts. bindViews fills the amount, currency and description, gives the currency
 * the amount's text colour, and shows up to five description lines when the row is expanded or one
 * otherwise.
 */
package ui.accountdetails;

import app.history.HistoryData;
import app.messages2.ViewVisibility;
import app.resources.AttrIds;
import app.resources.ViewIds;

import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.list.FilterableList;
import eu.pelravex.mobilebanking.ui.account.AccountHistoryItem;

public final class AccountItemView extends AccountHistoryItem {
	/**
	 * Set once by the constructor; DetailedAccountListFragment passes true only for the row whose
	 * key equals its current filter.
	 */
	private boolean expanded;
	private ViewVisibility viewHelper;

	public AccountItemView(FilterableList host, HistoryData transaction, boolean expanded) {
		super(host, transaction);
		this.expanded = expanded;
		viewHelper = new ViewVisibility();
		// Zero counts as non-negative, so 0.0 shows as "+" before the inherited formatted text;
		// negative amounts keep the text they inherited.
		if (transaction.getAmount() >= 0.0) {
			amount = "+" + amount;
		}
	}

	@Override
	protected final void bindViews() {
		// The amount view is looked up first so its colour, set by setAmountText with the green
		// and red attributes, can be copied to the currency afterwards.
		TextView textView = (TextView) itemView.findViewById(ViewIds.account_history_amount);
		helper.setAmountText(itemView, ViewIds.account_history_amount, transaction.getAmount(), amount, AttrIds.detail_list_item_green,
				AttrIds.detail_list_item_red);
		helper.setTextById(itemView, ViewIds.account_history_currency, currency);
		// This has to follow setAmountText, or the currency would take the colour the amount view
		// had before this bind.
		helper.setTextColor(itemView, ViewIds.account_history_currency, textView.getCurrentTextColor());
		helper.setTextById(itemView, ViewIds.account_history_description, description);
		textView = (TextView) itemView.findViewById(ViewIds.account_history_description);
		if (expanded) {
			textView.setMaxLines(5);
		} else {
			textView.setMaxLines(1);
		}
		viewHelper.applySecondary(itemView);
	}

	@Override
	protected final int getLayoutRes() {
		return 2130903108;
	}
}
