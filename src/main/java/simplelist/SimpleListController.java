/*
 * Fragment that shows a StaticListProvider's entries as a menu list. The provider is created as
 * the fragment's controller and later read back through casts, supplying the window id, the title
 * and, on tap, the screen to open. buildContent adds a cascading scale animation to the list.
 */
package simplelist;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ListView;

import app.resources.AnimationIds;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.AbstractMenuListFragment;

public abstract class SimpleListController extends AbstractMenuListFragment {

	private boolean cascadeEnabled = false;

	protected abstract StaticListProvider getProvider();

	@Override
	protected BaseController createController(Bundle bundle) {
		return getProvider();
	}

	@Override
	public int getWindowId() {
		// The active controller must be the StaticListProvider from createController, or this cast
		// fails.
		return ((StaticListProvider) getActiveController()).getLayoutMode();
	}

	@Override
	protected final void buildContent(BuildReason reason) throws CodedException {
		super.buildContent(reason);
		setTitleText((CharSequence) ((StaticListProvider) getActiveController()).getTitle());
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this.getSherlockActivity(),
				AnimationIds.layout_cascade_scale);
		super.getListView().setLayoutAnimation(controller);
		// cascadeEnabled is only ever switched on here, for window id 17.
		if (this.getWindowId() == 17) {
			cascadeEnabled = true;
		}

	}

	@Override
	public void onItemClick(AdapterView parent, View itemView, int position, long id)
	{
		try
		{
			ListEntry listEntryData = (ListEntry) parent.getItemAtPosition(position);
			// An entry's action wins; only entries without one open the window for their screen
			// id. Failures are just printed.
			if (listEntryData.getAction() != null)
				listEntryData.getAction().run();
			else {
				((StaticListProvider) getModel()).launchWindow(eWindowManager.newBuilder(listEntryData.getScreenId()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public final ListView getListView() {
		return super.getListView();
	}
}
