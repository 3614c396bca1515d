package eu.pelravex.mobilebanking.ui.concierge;

import app.postprocess.AuthPostHandler;
import app.products2.CurrentAccountProduct;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;

/**
 * On success, stores the response's "CA" entry, when present, as the page's menu data, then
 * delegates to the base handler.
 */
public final class ConciergeSubMenuCallback extends AuthPostHandler {
	final ConciergeSubMenu page;

	public ConciergeSubMenuCallback(ConciergeSubMenu page, WindowController i_window) {
		super(i_window);
		this.page = page;
	}

	@Override
	public final void onOk(QueryContext response) {
		// Without a "CA" entry, menuData keeps its earlier value, which is null on a fresh page.
		if (response.hasEntry("CA")) {
			page.menuData = (CurrentAccountProduct) response.createRequest("CA", null);
		}
		super.onOk(response);
	}
}
