/*
 * One balance-history row: the constructor copies name, amount, currency and balance-after from an
 * InvoiceRecord, and bindViews writes them into the row layout. The sign of the amount picks the
 * colour and the arrow icon. A NaN amount hides the amount text and blanks the currency field, but
 * the balance line is still shown.
 */
package app.broker.history;

import app.invoice.InvoiceRecord;
import gridmodel.BaseListItem;
import app.messages2.ViewHelper;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;

import android.view.View;
import android.widget.TextView;

public final class BalanceHistoryItem extends BaseListItem
{

	private String name;
	private double amount;
	private String currency;
	/**
	 * Taken from the record's total; shown on the second line together with the currency.
	 */
	private double balanceAfter;

	public BalanceHistoryItem(BalanceHistoryList screen, InvoiceRecord entry)
	{
		super(screen.getActivityContext().getContext(), entry);
		name = entry.getCustomer();
		amount = entry.getAmount();
		currency = entry.getTax();
		balanceAfter = entry.getTotal();
	}

	@Override
	protected final int getLayoutRes()
	{
		return LayoutIds.broker_account_history_list_item;
	}

	@Override
	protected final void bindViews()
	{
		ViewHelper.setTextById(itemView, ViewIds.broker_account_history_list_item_name, name);
		int icon;
		int color;

		// NaN counts as positive here, so it gets the green colour and the up arrow even though
		// its amount view is hidden below.
		if (amount >= 0 || Double.isNaN(amount))
		{
			color = ResourceHelper.getThemeColor(context, AttrIds.detail_list_item_green);
			icon = AttrIds.ic_history_arrow_up;
		}
		else
		{
			color = ResourceHelper.getThemeColor(context, AttrIds.detail_list_item_red);
			icon = AttrIds.ic_history_arrow_down;
		}

		helper.setIcon(icon, itemView, ViewIds.broker_account_history_list_item_img);

		TextView textView = ((TextView) itemView.findViewById(ViewIds.broker_account_history_list_item_amount));
		if (Double.isNaN(amount))
		{
			textView.setVisibility(View.GONE);
		}
		else
		{
			textView.setVisibility(View.VISIBLE);
			textView.setText(AmountFormatter.format(amount));
		}
		((TextView) itemView.findViewById(ViewIds.broker_account_history_list_item_amount))
				.setTextColor(color);
		ViewHelper.setTextById(itemView, ViewIds.broker_account_history_list_item_currency, currency);
		// Runs after the currency was set, so it overwrites that text with an empty string when
		// there is no amount.
		if (Double.isNaN(amount))
		{
			ViewHelper.setTextById(itemView, ViewIds.broker_account_history_list_item_currency, "");
		}

		// The balance line keeps the currency even when the amount is NaN; with balance 1200.5 it
		// reads like "<label>: 1200.50 PLN", the exact figures depending on AmountFormatter.
		String text = ResourceHelper.getString(StringIds.IDS_BROKER_HISTORY_BALANCE_AFTER) + ": "
				+ AmountFormatter.format(balanceAfter) + " " + currency;
		ViewHelper
				.setTextById(itemView, ViewIds.broker_account_history_list_item_2ndline_left, text);
	}


	@Override
	public final boolean matchesQuery(String caller)
	{
		// Every row matches any query, so filtering never hides a balance entry.
		return true;
	}

}
