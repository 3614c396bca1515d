/*
 * Turns one PositionRecord into the display strings of a history row. The strings are computed
 * once in the constructor, bound to the row's views in bindViews and searched by matchesQuery.
 */
package eu.pelravex.mobilebanking.ui.forex.history.list;

import app.deposit.PositionRecord;
import app.messages2.ViewHelper;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;
import app.util.StringUtils;

import android.content.Context;

import gridmodel.BaseListItem;

public final class ForexHistoryListItem extends BaseListItem {
	
	private String	operationType;
	private String	amount;
	private String	currency;
	/**
	 * Comes from the record's exchange; a null or empty value selects the percentage form below.
	 */
	private String	quoteCurrency;
	private String	transactionId;
	private String	course;
	
	
	public ForexHistoryListItem(Context context, PositionRecord view_item_input) {
		super(context, view_item_input);
		double rate;
		this.operationType = view_item_input.getSymbol();
		this.amount = AmountFormatter.format(view_item_input.getQuantity());
		this.currency = view_item_input.getCurrency();
		this.quoteCurrency = view_item_input.getExchange();
		rate = view_item_input.getPrice();
		this.transactionId = view_item_input.getMemo();
		double price = view_item_input.getRate();
		// Without a quote currency, course is the getPrice value formatted and followed by a space
		// and a percent sign. A non-empty memo gets the details title string and a space as
		// prefix.
		if (StringUtils.isNullOrEmpty(this.quoteCurrency)) {
			this.course = AmountFormatter.format(rate) + " " + "%";
			if (StringUtils.isNotEmpty(this.transactionId)) {
				this.transactionId = ResourceHelper.getString(StringIds.IDS_FOREX_TRANS_HIST_DETAILS_FORM_TITLE) + " " + this.transactionId;
			}
		}
		else {
			// With a quote currency, the getPrice value gets four decimals and the second text
			// shows getRate with that currency. The titled memo is added on a new line only when a
			// memo exists.
			this.course = AmountFormatter.format(rate, 4);
			if (StringUtils.isNullOrEmpty(this.transactionId)) {
				this.transactionId = AmountFormatter.format(price) + " " + view_item_input.getExchange();
			}
			else {
				this.transactionId = AmountFormatter.format(price) + " " + this.quoteCurrency + "\n" + ResourceHelper.getString(StringIds.IDS_FOREX_TRANS_HIST_DETAILS_FORM_TITLE) + " "
						+ view_item_input.getMemo();
			}
		}
	}
	
	
	@Override
	protected final int getLayoutRes() {
		return LayoutIds.forex_history_listview_item;
	}
	
	
	@Override
	protected final void bindViews() {
		ViewHelper.setTextById(this.itemView, ViewIds.forex_history_operation_type, this.operationType);
		ViewHelper.setTextById(this.itemView, ViewIds.forex_history_amount, this.amount);
		ViewHelper.setTextById(this.itemView, ViewIds.forex_history_currency, this.currency);
		ViewHelper.setTextById(this.itemView, ViewIds.forex_history_course, this.course);
		ViewHelper.setTextById(this.itemView, ViewIds.forex_history_transaction_id, this.transactionId);
	}
	
	
	@Override
	public final boolean matchesQuery(String filter) {
		filter = filter.toLowerCase();
		return this.operationType != null && this.operationType.toLowerCase().contains(filter) || this.amount != null && this.amount.toLowerCase().contains(filter)
				|| this.currency != null && this.currency.toLowerCase().contains(filter);
	}
}
