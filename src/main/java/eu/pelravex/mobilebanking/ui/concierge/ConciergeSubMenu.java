/*
 * Submenu controller for a client's concierge entries. The constructor installs a
 * ConciergeSubMenuCallback as the success handler and queues an "SM" request for the client id.
 * The callback stores the returned account product in menuData, which eConciergeList reads.
 * autoOpen starts true and is cleared once the welcome dialog has been shown.
 */
package eu.pelravex.mobilebanking.ui.concierge;

import app.postprocess.RequestCallback;
import app.products2.CurrentAccountProduct;
import app.query.QueryCollection;

import android.content.Context;
import android.content.Intent;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.submenu.SubMenuData;

public final class ConciergeSubMenu extends SubMenuData {
	CurrentAccountProduct menuData;
	private String clientId;
	/**
	 * Cleared by disableAutoOpen, so eConciergeList shows the welcome dialog at most once per
	 * instance.
	 */
	private boolean autoOpen = true;

	public ConciergeSubMenu(String clientId) {
		super(clientId, null);
		((RequestCallback) getController()).setSuccessHandler(new ConciergeSubMenuCallback(this, this));
		this.clientId = clientId;
		this.loader.enqueue("SM", clientId);
	}

	public final void disableAutoOpen() {
		autoOpen = false;
	}

	@Override
	public final String getParameter() {
		return this.clientId;
	}

	public final CurrentAccountProduct getMenuData() {
		return menuData;
	}

	@Override
	public final Intent createIntent(Context ctx) {
		return new Intent(ctx, eConciergeList.class);
	}

	@Override
	public final void showForm(QueryCollection query) throws CodedException {
		super.showForm(query);
	}

	public final boolean isAutoOpen() {
		return autoOpen;
	}
}
