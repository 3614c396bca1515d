/*
 * Screen that lists an account's blocked transactions. It is opened through
 * BlockedTransactionListController.createIntent and identified as window 13, the window
 * AccountListItem launches for menu entry 302. It enables refresh, sets its title and a fade-in
 * animation on each state change, and on a tap on a row with flag 1 set opens window -167 for that
 * row's key.
 */
package eu.pelravex.mobilebanking.ui.account.blockedtransaction;

import app.util.ResourceHelper;

import app.profile.ProfileData;
import app.products.ProductType;
import app.resources.AnimationIds;
import app.resources.StringIds;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eBlockedTransactionList extends eMobileBankingList {

	@Override
	protected final String getEmptyText() {
		return ResourceHelper.getContextString(this, StringIds.IDS_BLOCKED_TRANSACTION_LIST_EMPTY_LIST);
	}

	@Override
	protected final boolean isRefreshEnabled() {
		return true;
	}

	@Override
	protected final void onStateChanged(BuildReason reason) {
		super.onStateChanged(reason);
		// Here the title is set from the string id directly, whereas the details list resolves the
		// text first.
		this.setTitle(StringIds.IDS_BLOCKED_TRANSACTION_LIST_FORM_TITLE);
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_fade_in);
		getListView().setLayoutAnimation(controller);
	}

	@Override
	public final int getWindowId() {
		return 13;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ProfileData blockedTransactionData = (ProfileData) parent.getItemAtPosition(position);

		try {
			// The cast happens before the try, so only failures from the flag check and the launch
			// reach ErrorReporter with code 23.
			if (blockedTransactionData.hasFlag((byte) 1)) {
				// Rows without flag 1 ignore the tap; window -167 gets the row key and the
				// BLOCKED_TRANSACTION ordinal boxed as an Integer.
				eWindowManager
						.newBuilder(-167)
						.withString("PARAMETR", blockedTransactionData.getKey())
						.withObject("ITEM_TYPE", Integer.valueOf(ProductType.BLOCKED_TRANSACTION.ordinal()))
						.start();
			}
		} catch (Exception ex) {
			ErrorReporter.showError(ex, 23);
		}
	}

}
