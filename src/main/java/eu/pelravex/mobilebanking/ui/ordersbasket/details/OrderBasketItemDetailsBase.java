package eu.pelravex.mobilebanking.ui.ordersbasket.details;

import android.content.Context;
import android.content.Intent;

import app.balance.BalanceModule;
import app.balance.BalanceRecord;
import app.offline.PackageKey;
import app.products.ProductType;
import app.query.QueryCollection;
import util.BundleField;

import client.ClientSession;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.genericdetails.DelegatingDetailsContext;

import menu.MenuCommand;

final public class OrderBasketItemDetailsBase extends DelegatingDetailsContext {

	@BundleField(value ="PARAMETR")
	private String parameterName;
	private BalanceRecord orderBasketItem;
	
	/**
	 * Returns null until showForm has found the item in the "OB" package; callers must cope with
	 * that.
	 */
	public final BalanceRecord createDelegate() {
		return orderBasketItem;
	}
	
	@Override
	public final Intent createIntent(Context c) {
		return null;
	}

	@Override
	public final void onWindowClosed(CloseReason reason) {
		// no specific action required
	}

	/**
	 * The item id is sent as the only parameter of the basket action.
	 */
	public final void performAction(String itemId, MenuCommand command) {
		String[] params = {itemId};
		eMobileBankingApp.getInstance().getStorage().executeObjectAction(getController(),command, ProductType.ORDER_BASKET_ITEM, params);
	}
	
	@Override
	public final void showForm(QueryCollection queryCollection) throws CodedException {
		super.showForm(queryCollection);
		
		// When the "OB" package is not in the session, orderBasketItem keeps its previous value
		// (null on a fresh instance).
		PackageKey obKey = new PackageKey("OB");
		BalanceModule obModule = (BalanceModule) ClientSession.getInstance().fetch(obKey);
		
		if (obModule!=null){
		// The item is looked up by the value bound to the "PARAMETR" parameter, not by an id
		// passed in.
		this.orderBasketItem = (BalanceRecord) obModule.getDescriptor().findRowByKey(this.parameterName);
		}
	
	}


	/**
	 * No Intent and no delegate are supplied up front; the item is resolved later in showForm.
	 */
	protected OrderBasketItemDetailsBase() {
		super(null);
	}
}
