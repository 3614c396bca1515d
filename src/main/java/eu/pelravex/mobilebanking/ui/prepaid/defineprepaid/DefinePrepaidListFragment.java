/*
 * Fragment view of the defined prepaid list, backed by DefinePrepaidListController. Each build
 * sets the list title and a cascading layout animation. A tap on the first row, when that row
 * holds LoginParams, runs the controller's highlighted item; every other tap is handled by the
 * base list.
 */
package eu.pelravex.mobilebanking.ui.prepaid.defineprepaid;

import app.login2.LoginParams;
import app.resources.AnimationIds;
import app.resources.StringIds;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.AbstractMenuListFragment;

public class DefinePrepaidListFragment extends AbstractMenuListFragment {

	@Override
	public final int getWindowId() {
		return 184;
	}

	@Override
	protected final void openDefaultAction() {

		// getModel() is expected to be the DefinePrepaidListController made by createController. A
		// null highlighted item means there is nothing to run.
		LoginParams params = ((DefinePrepaidListController) getModel()).getHighlightedItem();

		if (params != null) {
			executeAction(params);
		}

	}

	@Override
	protected final BaseController createController(Bundle savedInstanceState) {
		return new DefinePrepaidListController(savedInstanceState);
	}

	@Override
	protected final void buildContent(BuildReason reason) throws CodedException {

		super.buildContent(reason);

		setTitleRes(StringIds.IDS_DEFINED_PREPAID_LIST_TITLE);

		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), AnimationIds.layout_cascade_scale);
		getListView().setLayoutAnimation(controller);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Rows that fail either check, such as DefinePrepaidListItem rows, go to the base handler.
		Object itemAtPosition = parent.getItemAtPosition(position);
		// The first row holds the default action
		if (position == 0 && itemAtPosition instanceof LoginParams) {
			openDefaultAction();
		} else {
			super.onItemClick(parent, view, position, id);
		}
	}
}
