/*
 * One row of the payment list. Labelled strings are built from the record for display and search.
 * The record's flag bytes decide the menu entries. Details and the accept or reject actions open
 * windows through the owning controller with their own request codes.
 */
package selvirex;

import app.util.AmountFormatter;
import app.util.ResourceHelper;

import app.resources.AttrIds;
import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringIds;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import app.config4.DateFormatter;

import gridmodel.BaseListItem;

import app.messages2.ViewHelper;

import app.products.ProductType;

import product.jp.JpRecord;

/**
 * One row of the selvirex payment list; display strings are built once in the constructor, so
 * later changes to the record are not shown.
 */
public final class SelvirexPaymentListItem extends BaseListItem
{
	/**
	 * Menu item ids, all added in group 1. They are handled only by this item's
	 * onContextItemSelected.
	 */
	private static final int EDIT = 100;
	private static final int ACCEPT = 101;
	private static final int REVOKE = 102;

	private JpRecord payment;
	private SelvirexPaymentListController controller;

	/*Record data*/
	private String provider;
	private String payeeName;
	private String title;
	private String status;
	private String currency;
	private String paymentDate;
	private String statusText;
	private String amountText;

	public SelvirexPaymentListItem(BaseMobileBankingList controller, JpRecord payment) {
		super(controller.getContext(), payment);
		// The cast throws unless the list is an SelvirexPaymentListController, which this class
		// needs for launchWindowForResult.
		this.controller = (SelvirexPaymentListController) controller;
		this.payment = payment;
		provider = payment.getCode();
		payeeName = payment.getName();
		title = payment.getDescription();
		status = payment.getStatus();
		// The value shown and searched as the currency comes from the record's note.
		currency = payment.getNote();

		// Produces the localized payment-date label plus the date formatted with the app's date
		// format.
		paymentDate = ViewHelper.formatLabel(
				ResourceHelper.getString(StringIds.IDS_SELVIREX_PAYMENT_LABEL_PAYMENT_DATE),
				DateFormatter.getDateFormat().format(this.payment.getDate()));
		statusText = ViewHelper.formatLabelResource(StringIds.IDS_SELVIREX_PAYMENT_LABEL_STATUS, status);

		String label = ResourceHelper.getString(StringIds.IDS_SELVIREX_PAYMENT_LABEL_AMOUNT);
		String value = AmountFormatter.format(this.payment.getAmount());
		// The labelled amount is followed by a space and the currency text.
		amountText = String.format("%s %s", ViewHelper.formatLabel(label, value), currency);
	}

	@Override
	protected final void bindViews() {
		helper.setIcon(AttrIds.ic_dynamic_list_invpayico, itemView, ViewIds.payment_list_item_image);
		ViewHelper.setTextById(itemView, ViewIds.payment_list_item_provider, provider);
		ViewHelper.setTextById(itemView, ViewIds.payment_list_item_name, payeeName);
		ViewHelper.setTextById(itemView, ViewIds.payment_list_item_date, paymentDate);
		// The title view is bound straight from the record's description, unlike the other fields.
		ViewHelper.setTextById(itemView, ViewIds.payment_list_item_title, payment.getDescription());
		ViewHelper.setTextById(itemView, ViewIds.payment_list_item_status, statusText);
		ViewHelper.setTextById(itemView, ViewIds.payment_list_item_amount, amountText);
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// action codes: 1 details, 36 accept, 46 reject
		if (payment.hasFlag((byte) 1)) {
			menu.add(1, EDIT, 0, StringIds.IDS_SELVIREX_PAYMENT_MENU_DETAILS);
		}
		if (payment.hasFlag((byte) 36)) {
			menu.add(1, ACCEPT, 0, StringIds.IDS_SELVIREX_PAYMENT_MENU_ACCEPT);
		}
		if (payment.hasFlag((byte) 46)) {
			menu.add(1, REVOKE, 0, StringIds.IDS_SELVIREX_PAYMENT_MENU_REJECT);
		}
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Without flag 1, a tap does nothing, with no message.
		if (payment.hasFlag((byte) 1)) {
			openDetails();
		}
	}

	@Override
	public final boolean onContextItemSelected(MenuItem item) {
		// true is returned for every id, handled or not.
		switch (item.getItemId()) {
			case EDIT:
				openDetails();
				break;
			case ACCEPT:
				launchAction("EMB_SELVIREX_PAYMENT_ACCEPT");
				break;
			case REVOKE:
				launchAction("EMB_SELVIREX_PAYMENT_REVOKE");
				break;
		}
		return true;
	}

	@Override
	public final boolean matchesQuery(String text) {
		// Date and amount are not searchable here.
		return containsAny(text, provider, payeeName, currency, title, status);
	}

	@Override
	protected final int getLayoutRes() {
		return LayoutIds.selvirex_payment_list_item;
	}

	private void launchAction(String action) {
		// Window -150 gets the action name and the payment key. Accept and reject share request
		// code 1721.
		eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-150);
		builder.withString("PARAMETR", action);
		builder.withString("PARAMETR_SECOND", payment.getKey());
		controller.launchWindowForResult(builder, 1721);
	}

	private void openDetails() {
		// Details use the same window id as general orders, with SELVIREX_PAYMENT as the item type
		// and request code 1719.
		eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
		builder.withString("PARAMETR", payment.getKey());
		builder.withInt("ITEM_TYPE", ProductType.SELVIREX_PAYMENT.ordinal());
		controller.launchWindowForResult(builder, 1719);
	}
}
