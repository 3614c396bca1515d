/*
 * Activity that shows the rejected-transfer list with a title, a cascade layout animation, refresh
 * and search enabled, and a localized text when the list is empty. Tapping a row opens a detail
 * window for entries with flag 1 and shows a caution message for the rest. Any exception raised
 * during the tap is reported through ErrorReporter. getWindowId returns 22, matching the data
 * source that RejectedTransferListPage creates.
 */
package eu.pelravex.mobilebanking.ui.transfer.rejected.list;

import app.payments.TransferEntry;
import app.products.ProductType;

import app.resources.AnimationIds;
import app.resources.StringIds;

import app.util.ResourceHelper;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

public class eRejectedTransferList extends eMobileBankingExtendList {

	private final int listCode;

	public eRejectedTransferList() {
		listCode = 201;
	}

	@Override
	protected final String getEmptyText() {
		return ResourceHelper.getContextString(this,
				StringIds.IDS_REJECTED_TRANS_LIST_EMPTY_LIST);
	}

	@Override
	protected final boolean isRefreshEnabled() {
		return true;
	}

	@Override
	protected final void onStateChanged(BuildReason buildReason) {
		// The superclass runs first, so the title and the list animation are applied after its own
		// state handling.
		super.onStateChanged(buildReason);
		setTitle(StringIds.IDS_REJECTED_TRANS_LIST_FORM_TITLE);
		LayoutAnimationController layoutAnimationController = AnimationUtils
				.loadLayoutAnimation(this,
						AnimationIds.layout_cascade_scale);
		getListView().setLayoutAnimation(layoutAnimationController);
	}

	@Override
	public final int getWindowId() {
		return 22;
	}

	@Override
	protected final boolean hasSearchButton() {
		return true;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		try {
			// The adapter item is cast to TransferEntry; any other type throws ClassCastException,
			// which the catch below reports.
			TransferEntry transfer = (TransferEntry) parent
					.getItemAtPosition(position);
			if (transfer.hasFlag((byte) 1)) {
				// The launcher targets window -167 and passes the entry key as "PARAMETR" and the
				// rejected-transaction product type ordinal as "ITEM_TYPE".
				WindowLauncherBuilder windowLauncherBuilder = eWindowManager
						.newBuilder(-167);
				windowLauncherBuilder.withString(
						"PARAMETR",
						transfer.getKey());
				windowLauncherBuilder.withInt(
						"ITEM_TYPE",
						ProductType.REJECTED_TRANSACTION.ordinal());
				windowLauncherBuilder.start();

			} else {
				String theme = ResourceHelper
						.getString(StringIds.IDS_CAUTION);
				String message = ResourceHelper
						.getString(StringIds.IDS_ACC_DETAILS_OPTION_UNAVAILABLE_CAPABILITY);
				getListScreen().getNavigator().showMessage(theme,
						message);
			}
		} catch (Exception e) {
			// Every exception from the lookup, the launch or the message ends here, so a failed
			// tap shows an error instead of propagating out of onItemClick.
			ErrorReporter.showError(e,584);

		}

	}
}
