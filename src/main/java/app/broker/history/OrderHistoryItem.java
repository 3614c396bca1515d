/*
 * One order-history row built from a TradeRecord. The constructor works out every display string
 * and the buy/sell colour up front, and bindViews only copies them into the row layout. A click
 * opens a details window when the order carries flag 1. The launch goes through the owning
 * OrdersHistoryList, which starts the window and expects a result.
 */
package app.broker.history;

import app.config4.DateFormatter;
import gridmodel.BaseListItem;
import app.messages2.ViewHelper;
import app.products.ProductType;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.trade.RealizationState;
import app.trade.TradeRecord;
import app.util.AmountFormatter;
import app.util.ResourceHelper;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

/**
 * One order row; all text is built in the constructor and only bound to views in bindViews.
 */
public final class OrderHistoryItem extends BaseListItem
{

	protected String name;
	protected String typeText;
	/**
	 * Stays white for order types other than Purchase and Sale, and for those typeText stays null.
	 */
	protected int typeColor = Color.WHITE;
	protected String dateText;
	protected String statusText;
	protected String orderNumberLabel;
	protected String orderNumber;
	protected String countLabel;
	protected String countValue;
	protected String priceLabel;
	protected String priceValue;
	private TradeRecord order;
	private OrdersHistoryList listScreen;

	public OrderHistoryItem(OrdersHistoryList list, TradeRecord entry)
	{
		super(list.getContext(), entry);
		order = entry;
		listScreen = list;
		name = entry.getAccount();
		// Date and time in one string: the configured date format followed by the time, so a trade
		// at 14:05 ends in "14:05".
		dateText = DateFormatter.getDateFormat().format(entry.getTradeDate()) + " "
				+ app.util.DateFormatter.format(entry.getTradeDate(), "HH:mm");
		// Only Purchase and Sale are handled; their labels are upper-cased, with purchase in
		// opaque blue (0xFF0080FF) and sale in opaque red (0xFFFF2A2A).
		switch (entry.getType())
		{
			case Purchase:
				typeText = ResourceHelper.getString(StringIds.IDS_BROKER_ORDERS_HISTORY_PURCHASE)
						.toUpperCase();
				typeColor = 0xFF0080FF;
				break;
			case Sale:
				typeText = ResourceHelper.getString(StringIds.IDS_BROKER_ORDERS_HISTORY_SALE)
						.toUpperCase();
				typeColor = 0xFFFF2A2A;
				break;
		}
		RealizationState realise = entry.getRealization();
		// Stays null when the realization state is missing or is none of the three handled cases,
		// so null is what reaches the status view.
		statusText = null;
		if (realise != null)
		{
			switch (realise)
			{
				case CompletelyRealized:
					statusText = ResourceHelper
							.getString(StringIds.IDS_BROKER_ORDERS_HISTORY_FULLY_EXECUTED);
					break;
				case Realized:
					statusText = ResourceHelper
							.getString(StringIds.IDS_BROKER_ORDERS_HISTORY_EXECUTED);
					break;
				case NotRealized:
					statusText = ResourceHelper
							.getString(StringIds.IDS_BROKER_ORDERS_HISTORY_UNEXECUTED);
					break;
			}
		}
		orderNumberLabel = ResourceHelper.getString(StringIds.IDS_BROKER_ORDERS_HISTORY_ORDER_NUMBER)
				+ ": ";
		orderNumber = entry.getCounterparty();
		countLabel = ResourceHelper.getString(StringIds.IDS_BROKER_ORDERS_HISTORY_TOTAL) + ": ";
		// Quantity over lot count, e.g. 40 and 100 give "40/100".
		countValue = entry.getQuantity() + "/" + entry.getLotCount();
		priceLabel = ResourceHelper.getString(StringIds.IDS_BROKER_ORDERS_HISTORY_PRICE) + ": ";
		// The formatted price is followed by a space and the record's note, e.g. price 12.5 with
		// note "X" gives about "12.50 X", depending on AmountFormatter.
		priceValue = AmountFormatter.format(entry.getPrice().doubleValue()) + " " + entry.getNote();
	}

	private static final int layoutId = LayoutIds.broker_orders_history_list_item;

	@Override
	protected final int getLayoutRes()
	{
		return layoutId;
	}

	@Override
	protected final void bindViews()
	{
		helper.setIcon(AttrIds.ic_dynamic_list_gpwindexico, itemView,
				ViewIds.broker_orders_history_list_item_img);
		ViewHelper.setTextById(itemView, ViewIds.broker_order_history_list_item_name, name);
		ViewHelper.setTextById(itemView, ViewIds.broker_order_history_list_item_buy_sell, typeText);
		ViewHelper.setTextColor(itemView, ViewIds.broker_order_history_list_item_buy_sell, typeColor);
		ViewHelper.setTextById(itemView, ViewIds.broker_order_history_list_item_date, dateText);
		ViewHelper.setTextById(itemView, ViewIds.broker_order_history_list_item_status, statusText);
		ViewHelper.setTextById(itemView, ViewIds.broker_order_history_list_item_number_label,
				orderNumberLabel);
		ViewHelper.setTextById(itemView, ViewIds.broker_order_history_list_item_number_value,
				orderNumber);
		ViewHelper.setTextById(itemView, ViewIds.broker_order_history_list_item_count_label,
				countLabel);
		ViewHelper.setTextById(itemView, ViewIds.broker_order_history_list_item_count_value,
				countValue);
		ViewHelper
				.setTextById(itemView, ViewIds.broker_order_history_list_item_price_label, priceLabel);
		ViewHelper
				.setTextById(itemView, ViewIds.broker_order_history_list_item_price_value, priceValue);
	}


	@Override
	public final boolean matchesQuery(String caller)
	{
		// Every order row matches any query.
		return true;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Only orders with flag 1 react to a tap. The details window gets the order key under
		// "PARAMETR" and the product type ordinal under "ITEM_TYPE", and the list screen launches
		// it with request code 5537.
		if (order.hasFlag((byte) 1))
		{
			WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
			builder.withString("PARAMETR", order.getKey());
			builder.withInt("ITEM_TYPE", ProductType.BROKER_ORDER_HISTORY.ordinal());
			listScreen.launchWindowForResult(builder, 5537);
		}
	}


}
