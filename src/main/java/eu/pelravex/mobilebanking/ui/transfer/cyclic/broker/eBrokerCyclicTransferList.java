/*
 * Shows the broker cyclic transfer list screen with its own title, a fade-in layout animation and
 * a refreshable list. A click opens the default item only when it lands on the first row and that
 * row holds LoginParams; clicks on other rows do nothing here.
 */
package eu.pelravex.mobilebanking.ui.transfer.cyclic.broker;

import app.login2.LoginParams;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

public class eBrokerCyclicTransferList extends eMobileBankingExtendList {

	@Override
	protected final void onStateChanged(BuildReason buildReason) {
		// The super call runs first so the title and the list animation are applied after the base
		// state handling.
		super.onStateChanged(buildReason);

		setTitle(StringIds.IDS_BROKER_CYCLIC_TRANS_TITLE);
		LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_fade_in);
		getListView().setLayoutAnimation(anim);
	}
	
	@Override
	public void onItemClick(AdapterView<?> av, View view, int position, long id) {
		final Object item = av.getItemAtPosition(position);
		// Both conditions must hold: a LoginParams object on any row other than 0 is not opened.
		if (position == 0 && item instanceof LoginParams) {
			super.openDefaultItem();
		}
	}
	
	@Override
	public final int getWindowId() {
		return 214;
	}
	
	@Override
	protected final boolean isRefreshEnabled() {
		return true;
	}
	
	@Override
	protected final String getEmptyText() {
		return ResourceHelper.getString(StringIds.IDS_CYCLE_TRANSFER_LIST_EMPTY);
	}
}
