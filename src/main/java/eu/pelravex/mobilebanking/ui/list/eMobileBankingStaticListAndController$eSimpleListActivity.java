package eu.pelravex.mobilebanking.ui.list;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import app.resources.AnimationIds;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager$WindowLauncherBuilder;

/**
 * Activity that shows an eMobileBankingStaticListAndController; it requires that controller type
 * and casts to it.
 */
public class eMobileBankingStaticListAndController$eSimpleListActivity extends eMobileBankingList {

	private boolean cascadeEnabled = false;

	@Override
	public final int updateEmptyState() {
		// The empty state value is the controller's list type, which is also what the base class
		// forwards as a window parameter.
		return ((eMobileBankingStaticListAndController) getListController()).getListType();
	}

	@Override
	protected final void onStateChanged(BuildReason target) {
		super.onStateChanged(target);
		setTitle(((eMobileBankingStaticListAndController) getListController()).getListTitle());
		// The cascade animation is set on every state change; list type 17 additionally sets
		// cascadeEnabled.
		LayoutAnimationController controller = (AnimationUtils.loadLayoutAnimation(this,
				AnimationIds.layout_cascade_scale ));
		getListView().setLayoutAnimation(controller);
		if (((eMobileBankingStaticListAndController) getListController()).getListType() == 17) {
			cascadeEnabled = true;
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			StaticMenuItem item = (StaticMenuItem) parent.getItemAtPosition(position);
			if (item.getAction() != null) {
				item.getAction();
			} else {
				// Items without an action open the window given by their window id.
				eWindowManager$WindowLauncherBuilder launcher = eWindowManager.newBuilder(item.getWindowId());
				launcher.start();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
