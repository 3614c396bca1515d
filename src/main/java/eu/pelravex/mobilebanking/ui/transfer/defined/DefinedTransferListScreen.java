/*
 * Activity that shows the defined transfer list using a DefinedTransferListController created from
 * the launch bundle. After the base content is built, it adds a cascade-scale list animation and
 * sets the title. Clicking a LoginParams row runs that link as an action; other rows go to the
 * base click handling. It uses window id 27, the same id the list controller passes in its
 * WindowDescription.
 */
package eu.pelravex.mobilebanking.ui.transfer.defined;

import app.login2.LoginParams;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;

public class DefinedTransferListScreen extends PagedListActivity {

	@Override
	protected final BaseController createController(Bundle state) {
		return new DefinedTransferListController(state);
	}

	@Override
	protected final String getEmptyText() {
		return ResourceHelper.getString(StringIds.IDS_DEF_TRANSFERS_EMPTY_LIST);
	}

	@Override
	protected final void buildContent(BuildReason buildReason) throws CodedException {
		// The base content is built first so the list view exists before the animation is
		// attached.
		super.buildContent(buildReason);
		LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(getActivity(), AnimationIds.layout_cascade_scale);
		getListView().setLayoutAnimation(anim);

		setTitleRes(StringIds.IDS_DEF_TRANSFERS_FORM_TITLE);
		// setTitleRes only stores the resource; updateTitle then shows it.
		updateTitle();
	}
	
	@Override
    public void onItemClick(AdapterView av, View view, int position, long id) {
    	Object item = av.getItemAtPosition(position);
    	if (item instanceof LoginParams) {
    		LoginParams cp = (LoginParams) item;
    		this.executeAction(cp);
    	} else {
    		super.onItemClick(av, view, position, id);
    	}
    }
	   
	@Override
	public final int getWindowId() {
		return 27;
	}
}
