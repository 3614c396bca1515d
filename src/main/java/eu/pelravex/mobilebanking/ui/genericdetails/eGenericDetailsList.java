/*
 * Activity showing a DetailsListContext. The list controller is cast to that type and returned as
 * the controller and the window controller. On each state change the list is hidden, the title is
 * set once items exist, and a non-empty header text goes into the header view. A fade-in layout
 * animation is then applied, and the list is shown when the adapter has items. Refresh and search
 * are off, item clicks are ignored, and menu calls are passed on to the context with their results
 * discarded.
 */
package eu.pelravex.mobilebanking.ui.genericdetails;

import app.resources.AnimationIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eGenericDetailsList extends eMobileBankingList {

    @Override
    protected void showList() {
        // Blanks the empty-text view instead of showing the list's empty text.
        TextView textView = (TextView) this.findViewById(ViewIds.simple_list_empty_text);
        if (textView != null) {
            textView.setText("");
        }
    }

    @Override
    protected String getEmptyText() {
        return ResourceHelper.getString(StringIds.IDS_EMPTY_LIST);
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    public DetailsListContext getDetailsContext() {
        // The list controller must be a DetailsListContext, or this cast throws.
        return (DetailsListContext) super.getListController();
    }

    @Override
    public BaseMobileBankingList getListController() {
        // Goes through getDetailsContext, which calls the superclass getter, so there is no
        // recursion.
        return getDetailsContext();
    }

    @Override
    protected void onStateChanged(BuildReason reason) {
        super.onStateChanged(reason);
        getListView().setVisibility(View.INVISIBLE);

        // The title is set only after items load, so a null title is not shown before data
        // arrives.
        if (getDetailsContext().getDetailItems() != null) {
            this.setTitle(getDetailsContext().getTitle());
        }

        String filter = getDetailsContext().getHeaderText();
        // A non-empty header text is shown in the list's header.
        if (StringUtils.isNotEmpty(filter) && headerView != null) {
            headerView.setHeaderText(filter);
            headerView.refresh();
        }

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_fade_in);
        getListView().setLayoutAnimation(controller);

        if (!getListView().getAdapter().isEmpty()) {
            getListView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected synchronized void onViewRefresh(boolean refreshing) {
        super.onViewRefresh(refreshing);
        // Hidden during refresh; onStateChanged shows the list again when the adapter has items.
        getListView().setVisibility(View.INVISIBLE);
    }

    @Override
    public BaseController getController() {
        return getDetailsContext();
    }

    @Override
    public int getWindowId() {
        return -167;
    }

    @Override
    protected boolean hasSearchButton() {
        return false;
    }

    @Override
    public void onItemClick(AdapterView l, View v, int position, long id) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        if (getDetailsContext() != null) {
            // The context's return value is ignored; the superclass result is returned.
            getDetailsContext().prepareMenu(menu);
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = super.onOptionsItemSelected(item);
        // The context is told of the selection, but only the superclass result is returned.
        getDetailsContext().onMenuItemSelected(item, this);
        return result;
    }

    @Override
    public WindowController getWindowController() {
        return getDetailsContext();
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.pelravex_details_list;
    }

}
