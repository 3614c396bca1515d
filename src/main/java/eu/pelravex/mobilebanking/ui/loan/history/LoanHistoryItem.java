/*
 * Builds one row of the loan history list from a ContractRecord. The constructor works out every
 * display string and the arrow icon once. bindViews then pushes those values into the inflated
 * row, and matchesQuery searches the same strings. A click launches a new window through the
 * parent list, passing the record key and the credit-history product type.
 */
package eu.pelravex.mobilebanking.ui.loan.history;

import app.config4.CurrencyRegistry;
import contract.ContractRecord;
import app.messages2.ViewHelper;
import app.products.ProductType;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import gridmodel.BaseListItem;

import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

public final class LoanHistoryItem extends BaseListItem {
	private static final int ITEM_LAYOUT = LayoutIds.loan_history_listview_item;

	protected int iconRes;
	protected String currency;
	protected String amount;
	protected String operationType;
	protected String counterparty;
	protected String description;
	protected ContractRecord entry;
	protected BaseMobileBankingList parentList;

	public LoanHistoryItem(BaseMobileBankingList parentList, ContractRecord entry) {
		super(parentList.getActivityContext().getContext(), entry);

		this.parentList = parentList;
		this.entry = entry;

		// Zero counts as incoming: an amount of 0 or more gets the up arrow, and only a negative
		// amount gets the down arrow.
		if (entry.getAmount()>=0d) {
			this.iconRes = AttrIds.ic_history_arrow_up;
		} else {
			this.iconRes = AttrIds.ic_history_arrow_down;
		}

		this.currency = entry.getCurrency();
		// The registry's digit count for the record's currency sets how many decimals the
		// formatted amount gets. For example, with 2 digits, 1234.5 is formatted with two decimal
		// places.
		int decimalDigits = CurrencyRegistry.getInstance().getCurrency(
				currency).getDigits();
		this.operationType = entry.getProductCode();
		this.amount = AmountFormatter.format(entry.getAmount(),
				decimalDigits);
		this.counterparty = entry.getCustomerName();
		this.description = entry.getBranchName();
	}

	@Override
	protected final void bindViews() {
		// A new ViewHelper is built against the item's context on every bind.
		helper = new ViewHelper(context);
		helper.setIcon(iconRes, itemView, ViewIds.loan_history_icon);
		helper.setTextById(itemView, ViewIds.loan_history_operation_type,
				operationType);
		helper.setTextById(itemView, ViewIds.loan_history_amount, amount);
		helper.setTextById(itemView, ViewIds.loan_history_currency, currency);
		helper.setTextById(itemView, ViewIds.loan_history_reciver_or_sender,
				counterparty);
		helper.setTextById(itemView, ViewIds.loan_history_description,
				description);
	}

	@Override
	public final void onItemClick(AdapterView parent, View item, int position,
			long id) {
		WindowLauncherBuilder builder = eWindowManager
				.newBuilder(-167);
		// The record key goes under "PARAMETR", the same Bundle key that LoanHistoryLoader reads
		// its loan id from.
		builder.withString("PARAMETR",
				entry.getKey());
		// The product type travels as its ordinal, so reordering the ProductType constants changes
		// the int the receiving window gets.
		builder.withInt("ITEM_TYPE",
				ProductType.CREDIT_HISTORY.ordinal());

		parentList.launchWindow(builder);
	}

	@Override
	public final boolean matchesQuery(String string) {
		// The search runs on the formatted amount text, not the numeric value, so a query has to
		// match the displayed form.
		return containsAny(string, amount, currency, operationType,
				counterparty, description);
	}

	@Override
	protected final int getLayoutRes() {
		return ITEM_LAYOUT;
	}
}
