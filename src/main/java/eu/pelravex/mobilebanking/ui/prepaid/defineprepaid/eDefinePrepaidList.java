/*
 * Activity view of the defined prepaid list that DefinePrepaidListController.createIntent opens,
 * mirroring DefinePrepaidListFragment. Each state change resets the title and the cascading layout
 * animation. A tap on a first row holding LoginParams opens the controller's highlighted item.
 */
package eu.pelravex.mobilebanking.ui.prepaid.defineprepaid;

import app.login2.LoginParams;
import app.resources.AnimationIds;
import app.resources.StringIds;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eDefinePrepaidList extends eMobileBankingList {

	@Override
	public final int getWindowId() {
		return 184;
	}

	@Override
	protected final void openDefaultItem() {

		// getListController() is cast to DefinePrepaidListController; a null highlighted item
		// opens nothing.
		LoginParams params = ((DefinePrepaidListController) getListController()).getHighlightedItem();

		if (params != null) {
			openItem(params);
		}
	}

	/**
	 * Build content of view.
	 */
	@Override
	protected final void onStateChanged(BuildReason reason) {

		super.onStateChanged(reason);

		setTitle(StringIds.IDS_DEFINED_PREPAID_LIST_TITLE);

		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_cascade_scale);
		getListView().setLayoutAnimation(controller);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object itemAtPosition = parent.getItemAtPosition(position);
		// The first row holds the default action
		if (position == 0 && itemAtPosition instanceof LoginParams) {
			openDefaultItem();
		} else {
			super.onItemClick(parent, view, position, id);
		}
	}
}
