/*
 * One general-order row in the orders list. The constructor turns the OrderRecord into display
 * strings. The order's flag bytes decide which context-menu entries appear. Each selected entry
 * either opens a window keyed by the order, asks storage to run a MenuCommand on the order name,
 * or confirms a delete through GeneralOrderDeleteListener.
 */
package jalnomex;

import app.util.AmountFormatter;

import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringIds;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import menu.MenuCommand;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import app.config4.CurrencyRegistry;

import gridmodel.BaseListItem;

import app.products.ProductType;

import app.orders.OrderRecord;
import app.orders.TransferType;

import app.messages2.ViewHelper;

public final class JalnoMexListItem extends BaseListItem
{

	protected BaseMobileBankingList controller;
	protected OrderRecord order;

	protected String operationType;
	protected String currency;
	protected String amountText;
	protected String status;
	protected String orderId;
	protected TransferType orderExtra;

	public JalnoMexListItem(BaseMobileBankingList controller, OrderRecord model) {
		super(controller.getContext(), model);
		this.controller = controller;
		this.order = model;
		operationType = model.getOperation();
		currency = model.getCurrency();
		// The number of decimals comes from the currency's registry entry, so each amount is
		// formatted to its own currency's precision.
		int precision = CurrencyRegistry.getInstance().getCurrency(currency).getDigits();
		amountText = AmountFormatter.format(model.getAmount().doubleValue(), precision);
		status = model.getStatusText();
		// The order name is used as the displayed order id and is passed to single-order
		// commands and window 211.
		orderId = model.getOrderName();
		orderExtra = model.getTransferType();
	}

	@Override
	protected final void bindViews() {
		// Only the cached strings are bound, so the row is not redrawn from the record.
		ViewHelper.setTextById(itemView, ViewIds.general_order_amount, amountText);
		ViewHelper.setTextById(itemView, ViewIds.general_order_currency, currency);
		ViewHelper.setTextById(itemView, ViewIds.general_order_operation_type, operationType);
		ViewHelper.setTextById(itemView, ViewIds.general_order_status, status);
		ViewHelper.setTextById(itemView, ViewIds.general_order_id, orderId);
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// action codes: 1 details, 21 modify, 23 delete
		if (order.hasFlag((byte) 1)) {
			menu.add(100, 700, 0, StringIds.IDS_GENERAL_ORDERS_DETAILS);
		}
		if (order.hasFlag((byte) 21)) {
			menu.add(100, 702, 0, StringIds.IDS_GENERAL_ORDERS_MENU_MODIFY);
		}
		if (order.hasFlag((byte) 23)) {
			menu.add(100, 703, 0, StringIds.IDS_GENERAL_ORDERS_MENU_DELETE);
		}
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A tap goes through openDetails, which checks flag 1 itself.
		openDetails();
	}

	@Override
	public final boolean onContextItemSelected(MenuItem item) {
		eWindowManager.WindowLauncherBuilder builder;

		// Of these ids, onCreateContextMenu adds only 700, 702 and 703. Every id, including an
		// unknown one, returns true.
		switch (item.getItemId()) {
			case 700:
				openDetails();
				break;
			case 701:
				// Uses orderId, the order name, whereas edit and renew use the order number.
				builder = eWindowManager.newBuilder(211);
				builder.withString("PARAMETR", this.orderId);
				controller.launchWindow(builder);
				break;
			case 702:
				// Window -150 gets the action name and the order key.
				builder = eWindowManager.newBuilder(-150);
				builder.withObject("PARAMETR", "EMB_GeneralOrder_Edit");
				builder.withObject("PARAMETR_SECOND", this.order.getKey());
				controller.launchWindow(builder);
				break;
			case 703:
				// The order is revoked only if the user answers yes; GeneralOrderDeleteListener
				// holds this item to reach its controller and order key.
				controller.getNavigator().showYesNo(context.getString(StringIds.IDS_INFORMATION),
					context.getString(StringIds.IDS_GENERAL_ORDERS_DELETE_ORDER_MESSAGE, order.getOrderName()),
					new GeneralOrderDeleteListener(this));
				break;
			case 704:
				builder = eWindowManager.newBuilder(-150);
				builder.withObject("PARAMETR", "EMB_Operation_Renew");
				builder.withObject("PARAMETR_SECOND", this.order.getKey());
				// This is the only entry here that launches for a result, using request code 1717.
				controller.launchWindowForResult(builder, 1717);
				break;
			case 705:
				executeAction(MenuCommand.Suspend);
				break;
			case 706:
				executeAction(MenuCommand.Sign);
				break;
			case 707:
				executeAction(MenuCommand.SignAndSend);
				break;
			case 708:
				executeAction(MenuCommand.Send);
				break;
			case 709:
				executeAction(MenuCommand.PrepareSign);
				break;
			case 710:
				executeAction(MenuCommand.PrepareSignAndSend);
				break;
			case 711:
				executeAction(MenuCommand.Move);
				break;
		}
		return true;
	}

	@Override
	public final boolean matchesQuery(String text) {
		// Every displayed field is searchable, including the formatted amount text.
		return containsAny(text, currency, amountText, operationType, status, orderId);
	}

	@Override
	protected final int getLayoutRes() {
		return LayoutIds.general_order_listview_item;
	}

	private void executeAction(MenuCommand command) {
		// Storage receives the order name as the only parameter, not the order key.
		String[] params = new String[] { this.orderId };
		eMobileBankingApp.getInstance().getStorage().executeObjectAction(controller.getController(), command, ProductType.GENERAL_ORDERS, params);
	}

	private void openDetails() {
		if (order.hasFlag((byte) 1)) {
			// This is the same window and type ordinal that GeneralOrderDetailsData reports.
			eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-167)
				.withObject("PARAMETR", order.getKey())
				.withObject("ITEM_TYPE", Integer.valueOf(ProductType.GENERAL_ORDERS.ordinal()));
			controller.launchWindow(builder);
		}
		else {
			// Without flag 1, a caution message replaces the details window.
			controller.getNavigator().showMessage(StringIds.IDS_CAUTION, StringIds.IDS_GENERAL_ORDERS_DETAILS_UNAVAILABLE);
		}
	}
}
