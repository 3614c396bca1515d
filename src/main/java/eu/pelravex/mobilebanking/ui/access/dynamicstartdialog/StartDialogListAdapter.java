/*
 * Menu action handler for the start dialog. It opens an item's window through the base handler and
 * then replaces the activity transition with zoom enter and exit animations on the fragment.
 */
package eu.pelravex.mobilebanking.ui.access.dynamicstartdialog;

import menu.action.MenuActionHandler;
import app.resources.AnimationIds;
import app.util2.ActivityTransitions;

import app.items.ItemData;

import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;

final class StartDialogListAdapter extends MenuActionHandler {

	final DynamicStartDialogFragment fragment;

	StartDialogListAdapter(DynamicStartDialogFragment fragment,
			BaseFragment window) {
		super(window);
		this.fragment = fragment;
	}

	@Override
	protected final void showWindow(ItemData wItem) {
		super.showWindow(wItem);
		ActivityTransitions.overridePendingTransition(fragment, AnimationIds.zoom_enter, AnimationIds.zoom_exit);
	}

}
