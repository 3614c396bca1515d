/*
 * List row for one account history entry. The constructor reads every display value from the
 * HistoryData once, formats the amount and picks an arrow icon by the amount's sign. bindViews
 * copies those values into the row layout, and matchesQuery searches the same strings. A click
 * opens the details window for the transaction's key.
 */
package eu.pelravex.mobilebanking.ui.account;

import app.messages2.ViewHelper;
import app.products.ProductType;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.history.HistoryData;
import app.util.AmountFormatter;

import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.list.FilterableList;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;

import gridmodel.BaseListItem;

public class AccountHistoryItem extends BaseListItem
{
	private static final int layoutResId = LayoutIds.account_history_listview_item;
	protected FilterableList listHost;
	protected HistoryData transaction;
	protected int iconResId;
	protected String operationType;
	protected String amount;
	protected String currency;
	protected String counterparty;
	protected String description;

	public AccountHistoryItem( FilterableList listHost, HistoryData pTransaction )
	{
		super( listHost.getActivityContext().getContext(), pTransaction );
		this.listHost = listHost;
		transaction = pTransaction;


		// Zero counts as incoming, so a 0.00 entry shows the up arrow.
		if( transaction.getAmount() >= 0.0 )
		{
			iconResId = AttrIds.ic_history_arrow_up;
		}
		else
		{
			iconResId = AttrIds.ic_history_arrow_down;
		}

		int priority = transaction.getPriority();
		operationType = transaction.getName();
		// The priority is passed in the slot where AccountSummaryList passes a currency's digit
		// count.
		amount = AmountFormatter.format( transaction.getAmount(), priority );
		currency = transaction.getKind();
		// The text for the receiver-or-sender view is taken from the status field.
		counterparty = transaction.getStatus();
		description = transaction.getMemo();
	}

	@Override
	protected void bindViews( )
	{
		helper.setIcon( iconResId, itemView, ViewIds.account_history_icon );

		ViewHelper.setTextById( itemView, ViewIds.account_history_operation_type, operationType );

		ViewHelper.setTextById( itemView, ViewIds.account_history_amount, amount );

		ViewHelper.setTextById( itemView, ViewIds.account_history_currency, currency );

		ViewHelper.setTextById( itemView, ViewIds.account_history_reciver_or_sender, counterparty );

		ViewHelper.setTextById( itemView, ViewIds.account_history_description, description );
	}

	@Override
	public final void onItemClick( AdapterView<?> parent, View view, int position, long id )
	{
		WindowLauncherBuilder builder = eWindowManager.newBuilder( -167 );
		// The key and the ACCOUNT_HISTORY ordinal are the values TransactionsHistoryFragment sends
		// for the same window.
		builder.withString( "PARAMETR", transaction.getKey() );
		builder.withInt( "ITEM_TYPE", ProductType.ACCOUNT_HISTORY.ordinal() );
		listHost.launchWindow( builder );
	}

	@Override
	public final boolean matchesQuery( String normalizedQuery )
	{
		// Matching works on the formatted strings, so an amount is found as it is displayed.
		return containsAny( normalizedQuery, amount, currency, operationType, counterparty, description );
	}

	@Override
	protected int getLayoutRes( )
	{
		return layoutResId;
	}
}
