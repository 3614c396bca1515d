/*
 * Screen with window id -12 that lists blocked transaction details. Each state change keeps the
 * base behaviour, then sets the title and a fade-in layout animation. The search button is hidden.
 * A tap on a row whose flag 1 is set starts window -167 with the row key and the
 * BLOCKED_TRANSACTION ordinal.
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
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eBlockedTransactionDetailsList extends eMobileBankingList {

	@Override
	protected final String getEmptyText() {
		return ResourceHelper.getContextString(this, StringIds.IDS_TRANSACTION_DETAILS_EMPTY_FORM);
	}

	@Override
	protected final void onStateChanged(BuildReason reason) {
		// super runs first, then the title and the fade-in animation are applied after each
		// rebuild.
		super.onStateChanged(reason);
		this.setTitle(ResourceHelper.getContextString(this, StringIds.QTN_BLOCKED_TRANSACTION_DETAILS_FORM_TITLE));
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_fade_in);
		getListView().setLayoutAnimation(controller);
	}

	@Override
	public final int getWindowId() {
		return -12;
	}

	@Override
	protected final boolean hasSearchButton() {
		return false;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Expects the adapter items to be ProfileData; taps on rows without flag 1 do nothing.
		ProfileData blockedTransactionRowData = (ProfileData) parent.getItemAtPosition(position);

		if (blockedTransactionRowData.hasFlag((byte) 1)) {
			try {
				WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
				builder.withString("PARAMETR", blockedTransactionRowData.getKey());
				// Passed with withInt, while eBlockedTransactionList sends the same ordinal
				// through withObject.
				builder.withInt("ITEM_TYPE", ProductType.BLOCKED_TRANSACTION.ordinal());
				// Started directly through the builder rather than through a host list, and
				// failures are reported with code 5450.
				builder.start();
			} catch (Exception ex) {
				ErrorReporter.showError(ex, 5450);
			}
		}
	}
}
