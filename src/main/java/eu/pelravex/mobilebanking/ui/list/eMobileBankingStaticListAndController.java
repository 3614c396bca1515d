/*
 * Controller for fixed menu lists, whose subclasses supply the entries, a list type and a title.
 * populate turns each ListEntry into a SingleLineIconItem with its label string and icon, and
 * createIntent opens the nested eSimpleListActivity. That activity reads the type and title back
 * by casting its list controller. On a click it runs the entry's action or opens the entry's
 * screen.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.content.Context;
import android.content.Intent;

import app.query.QueryCollection;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.exceptions.CodedException;
import gridmodel.SingleLineIconItem;

import java.util.List;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import app.resources.AnimationIds;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import simplelist.ListEntry;

public abstract class eMobileBankingStaticListAndController extends BaseMobileBankingList {

    public abstract int getListType();

    @Override
    public final Intent createIntent(Context context) {
        return new Intent(context, eMobileBankingStaticListAndController.eSimpleListActivity.class);
    }

    @Override
    protected final void populate(List list) {
        // A null entry array leaves the list empty.
        ListEntry[] items = getMenuItems();
        if (null != items) {
            for (ListEntry item : items) {
                SingleLineIconItem menuItem = new SingleLineIconItem(getActivityContext().getContext(), item);
                menuItem.setText(ResourceHelper.getString(item.getLabelResId()));
                menuItem.setIcon(item.getIconResId());
                list.add(menuItem);
            }
        }
    }

    protected abstract ListEntry[] getMenuItems();

    @Override
    public final void showForm(QueryCollection form) throws CodedException {
        super.showForm(form);
    }

    @Override
    public final void close(CloseReason target) {
        try {
            // An exception from closing is printed and not rethrown.
            super.close(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public abstract String getListTitle();

    public static class eSimpleListActivity extends eMobileBankingList {

    	private boolean cascadeEnabled = false;

    	@Override
    	public final int getWindowId() {
    		// The list type serves as the window id, which the base activity also passes to window
    		// -151.
    		return ((eMobileBankingStaticListAndController) getListController()).getListType();
    	}

    	@Override
    	protected final void onStateChanged(BuildReason target) {
    		super.onStateChanged(target);
    		setTitle(((eMobileBankingStaticListAndController) getListController()).getListTitle());
    		LayoutAnimationController controller = (AnimationUtils.loadLayoutAnimation(this,
    				AnimationIds.layout_cascade_scale ));
    		getListView().setLayoutAnimation(controller);
    		// Every list gets the cascade layout animation; only type 17 also sets cascadeEnabled.
    		if (((eMobileBankingStaticListAndController) getListController()).getListType() == 17) {
    			cascadeEnabled = true;
    		}
    	}

    	@Override
    	public void onItemClick(AdapterView parent, View view, int position, long id) {
    		try {
    			ListEntry item = (ListEntry) parent.getItemAtPosition(position);
    			// An entry's action takes precedence; without one, the entry's screen id is
    			// launched. Any failure is only printed.
    			if (item.getAction() != null) {
    				item.getAction().run();
    			} else {
    				eWindowManager.WindowLauncherBuilder launcher = eWindowManager.newBuilder(item.getScreenId());
    				launcher.start();
    			}
    		} catch (Exception ex) {
    			ex.printStackTrace();
    		}
    	}

    }
}
