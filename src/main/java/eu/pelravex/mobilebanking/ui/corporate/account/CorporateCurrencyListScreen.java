/*
 * A fragment screen that hosts CorporateCurrencyList. createController builds that controller from
 * the fragment arguments. buildContent lets the base build the content, then sets the title and a
 * cascade-scale layout animation on the list. Its window id, 115, matches the one used by the
 * controller's data source.
 */
package eu.pelravex.mobilebanking.ui.corporate.account;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import app.resources.AnimationIds;
import app.resources.StringIds;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.AbstractMenuListFragment;

public class CorporateCurrencyListScreen extends AbstractMenuListFragment {
    @Override
    protected final BaseController createController(final Bundle fragmentArgs) {
        return new CorporateCurrencyList(fragmentArgs);
    }

    @Override
    protected final void buildContent(BuildReason reason) throws CodedException {
        // The base content is built first, so the list view exists before the title and animation
        // are applied to it.
        super.buildContent(reason);
        setTitleRes(StringIds.IDS_CORPO_CURR_LIST_FORM_TITLE);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), AnimationIds.layout_cascade_scale);
        getListView().setLayoutAnimation(controller);
    }

    @Override
    public final int getWindowId() {
        return 115;
    }

    @Override
    public void onItemClick(AdapterView l, View v, int position, long id) {
        // Passes clicks to the base fragment without change; item-specific behaviour lives in the
        // list items.
        super.onItemClick(l, v, position, id);
    }
}
