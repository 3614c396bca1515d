/*
 * List row for one balance history entry: the constructor builds the account code and the two
 * formatted balance lines once, bindViews copies them into the three text views, and a tap opens
 * details window 120 with the tapped entry. The same stored strings back the search filter.
 */
package eu.pelravex.mobilebanking.ui.corporate.balance.list;

import android.view.View;
import android.widget.AdapterView;

import accountmodel.Account;

import app.messages2.ViewHelper;
import app.payment.PaymentInfo;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import gridmodel.BaseListItem;

public final class BalanceHistoryListItem extends BaseListItem
{
	private WindowController screen;
	private static final int layoutId = LayoutIds.balance_history_corp_list_item;
	protected String firstLine;
	protected String openBalanceText;
	protected String closeBalanceText;

	/**
	 * Each balance line is a localized template with one argument filled in, the amount at two
	 * decimals plus the account currency, e.g. 250 in EUR gives "250.00 EUR"; the opening line
	 * uses getAmount and the closing line getFee.
	 */
	public BalanceHistoryListItem(WindowController screen, PaymentInfo paymentInfo,	Account acc)
	{
		super(screen.getActivityContext().getContext(), paymentInfo);
		this.screen = screen;
		firstLine = acc.getCode();
		openBalanceText = String.format(
				ResourceHelper.getString(StringIds.IDS_BALANCES_HISTORY_OPEN_BALANCE),
				AmountFormatter.format(paymentInfo.getAmount(),2) + " " + acc.getCurrencyCode());
		closeBalanceText = String.format(
				ResourceHelper.getString(StringIds.IDS_BALANCES_HISTORY_CLOSE_BALANCE),
				AmountFormatter.format(paymentInfo.getFee(),2) + " " + acc.getCurrencyCode());
	}

	@Override
	protected final void bindViews()
	{
		ViewHelper.setTextById(itemView, ViewIds.balance_history_corp_list_item_first_line, firstLine);
		ViewHelper.setTextById(itemView, ViewIds.balance_history_corp_list_item_second_line, openBalanceText);
		ViewHelper.setTextById(itemView, ViewIds.balance_history_corp_list_item_third_line, closeBalanceText);
	}

	@Override
	public final void onItemClick(AdapterView adapter, View view, int position, long rowID)
	{
		try
		{
			// The entry comes from the adapter at the tapped position, not from the PaymentInfo
			// given to this item.
			PaymentInfo selectedPayment = (PaymentInfo) adapter.getItemAtPosition(position);
			WindowLauncherBuilder w = eWindowManager
					.newBuilder(120);
			// "PARAMETR" is the key BalanceHistoryDetailsList reads its entry from.
			w.withObject("PARAMETR", selectedPayment);
			screen.launchWindow(w);
		}
		catch (Exception e)
		{
			// Any failure while building or launching the window is reported with code 227 instead
			// of propagating.
			ErrorReporter.showError(e, 227);
		}
	}

	@Override
	public final boolean matchesQuery(String lowerFilter)
	{
		// Expects an already lower-cased filter; a row matches when any of its three texts
		// contains it, so words from the balance labels match too.
		return (firstLine != null && firstLine.toLowerCase().contains(lowerFilter))
				|| (openBalanceText != null && openBalanceText.toLowerCase().contains(lowerFilter))
				|| (closeBalanceText != null && closeBalanceText.toLowerCase().contains(lowerFilter));
	}

	@Override
	protected final int getLayoutRes()
	{
		return layoutId;
	}
}
