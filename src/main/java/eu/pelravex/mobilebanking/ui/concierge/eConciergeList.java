/*
 * Activity for the concierge submenu. Each view refresh inflates a client-id row into the list's
 * bottom bar and may show a welcome dialog. Each state change writes the key of the first account
 * name from the submenu's menu data into that row. State changes with no menu data leave the row
 * untouched.
 */
package eu.pelravex.mobilebanking.ui.concierge;

import app.products2.AccountName;
import app.products2.CurrentAccountProduct;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.submenu.eSubMenuList;

public class eConciergeList extends eSubMenuList {
	/**
	 * Assigned in onViewRefresh; onStateChanged writes to it only when menu data exists.
	 */
	private TextView clientIdView;

	private synchronized ConciergeSubMenu getConciergeSubMenu() {
		return (ConciergeSubMenu) getListController();
	}

	@Override
	protected final void onStateChanged(BuildReason buildReason) {
		super.onStateChanged(buildReason);
		CurrentAccountProduct menuProduct = getConciergeSubMenu().getMenuData();
		if (menuProduct != null) {
			// Only the first item of the product is shown, cast to AccountName.
			AccountName ca = (AccountName) menuProduct.firstItem();
			clientIdView.setText(ca.getKey());
		}
	}

	@Override
	protected final void onViewRefresh(boolean b) {
		super.onViewRefresh(b);

		LinearLayout bottomBar = (LinearLayout) findViewById(ViewIds.simple_list_bottom_control_bar);
		// Inflated with no parent, so the layout params are passed explicitly to addView below.
		View bottomView = LayoutInflater.from(this).inflate(LayoutIds.mobilebanking_concierge_client_id, null);
		clientIdView = (TextView) bottomView.findViewById(ViewIds.mobilebanking_concierge_client_id_text_view);
		// The row takes the full width of the bar and only the height of its content.
		bottomBar.addView(bottomView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		ConciergeSubMenu menuBase = (ConciergeSubMenu) getListController();
		String clientId = menuBase.getParameter();
		// Calling equalsIgnoreCase on the literal makes a null client id give false instead of
		// throwing, and lets any letter case match.
		if (menuBase.isAutoOpen() && "EMB_AC".equalsIgnoreCase(clientId)) {
			// Cleared before the dialog is shown, so later refreshes of the same controller skip
			// it.
			menuBase.disableAutoOpen();
			getNavigator().showDialogWithId(StringIds.IDS_INFORMATION_DEFAULT_TITLE, StringIds.IDS_ASSISTANCE_LIST_WELCOME_MESSAGE, null, Integer.valueOf(1001));
		}
	}
}
