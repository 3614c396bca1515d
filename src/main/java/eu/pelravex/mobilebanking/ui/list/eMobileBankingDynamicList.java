/*
 * List screen that adds a cascade-scale layout animation after each state change and routes item
 * clicks. A LoginParams entry at position 0 opens the default item. Every other click goes to a
 * new ListActionHandler.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import app.login2.LoginParams;
import app.resources.AnimationIds;

public abstract class eMobileBankingDynamicList extends eMobileBankingList {

	@Override
	protected void onStateChanged(BuildReason brReason) {

		super.onStateChanged(brReason);

		// The animation is attached only once a list view exists after the superclass update.
		if (this.getListView() == null) {
			return;
		} else {
			LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_cascade_scale);
			this.getListView().setLayoutAnimation(controller);
		}
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		Object object = parent.getItemAtPosition(pos);
		if (pos == 0 && object instanceof LoginParams) {
			openDefaultItem();
		} else {
			// A new handler per click, bound to the list controller and this activity.
			new ListActionHandler(this.getListController(), this).handleAction(object);
		}

	}

}
