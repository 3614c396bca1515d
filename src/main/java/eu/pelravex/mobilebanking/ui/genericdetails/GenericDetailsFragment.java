/*
 * Fragment form of the details list backed by a DelegatingDetailsContext. During refresh and build
 * the list is hidden, and it is shown again once the adapter holds items; the title comes from the
 * model. Clicking a required FieldRecord toggles its entry in the model's selection map and
 * reloads. A click that expands a section at the bottom of the view also sets a pending scroll,
 * which reloadItems performs once so that the new rows come into view. The window id is -167, and
 * every list feature is off.
 */
package eu.pelravex.mobilebanking.ui.genericdetails;

import app.config4.BankingActivityConfig;
import app.config4.GenericDetailsConfig;
import app.fields.FieldRecord;
import app.resources.AnimationIds;
import app.resources.LayoutIds;
import services.ServiceLocator;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.FragmentMarker;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.AbstractMenuListFragment;
import eu.pelravex.mobilebanking.ui.list.ListFeature;

public class GenericDetailsFragment extends AbstractMenuListFragment implements FragmentMarker {

    private boolean scrollPending = false;

    private int scrollOffset = 0;

    @Override
    protected final String getEmptyText() {
        return "";
    }

    @Override
    protected final synchronized void onViewRefresh(boolean refreshing) throws CodedException {

        super.onViewRefresh(refreshing);

        // Hidden while refreshing; buildContent shows the list again if the adapter is non-empty.
        getListView().setVisibility(View.INVISIBLE);

        ((DelegatingDetailsContext) getModel()).getDelegate();

    }

    @Override
    protected final boolean isFeatureEnabled(ListFeature feature) {
        return false;
    }

    @Override
    protected final BaseController createController(Bundle args) {
        return new DelegatingDetailsContext(args);
    }

    @Override
    protected final void buildContent(BuildReason reason) throws CodedException {

        super.buildContent(reason);

        getListView().setVisibility(View.INVISIBLE);

        DelegatingDetailsContext model = (DelegatingDetailsContext) getModel();
        setTitleText((CharSequence) model.getTitle());

        // A fade-in runs for every build reason but Other; for Other the animation is cleared, so
        // a rebuild does not fade in again.
        if (reason != BuildReason.Other) {
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), AnimationIds.layout_fade_in);
            getListView().setLayoutAnimation(controller);
        } else {
            getListView().clearAnimation();
            getListView().setLayoutAnimation(null);
        }

        // The list stays invisible when there is nothing to show.
        if (!getListView().getAdapter().isEmpty()) {
            getListView().setVisibility(View.VISIBLE);
        }

        ((DelegatingDetailsContext) getModel()).getDelegate();
        eMobileBankingApp.getInstance().getModuleRegistry().get(BankingActivityConfig.bankingActivityConfigName);
        BankingActivityConfig.isBankingEnabled();
    }

    @Override
    public final int getWindowId() {
        return -167;
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public final boolean isSubActionBarVisible() {
        ServiceLocator.createService(GenericDetailsConfig.class);

        if (getShowsDialog()) {
            GenericDetailsConfig.isDetailsEnabled();
        }
        return super.isSubActionBarVisible();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The model may not exist yet when the menu is first created.
        if (getModel() != null) {
            ((DelegatingDetailsContext) getModel()).inflateMenu(menu, inflater, getActivity());
        }
    }

    @Override
    public void onItemClick(AdapterView l, View v, int position, long id) {
        Object selectedItem = l.getItemAtPosition(position);

        if (selectedItem instanceof FieldRecord) {
            FieldRecord field = (FieldRecord) selectedItem;
            getModel();

            // Only required fields are toggled; other rows ignore clicks.
            if (DelegatingDetailsContext.isActionable(field)) {
                // Remember a scroll to run once the list is rebuilt, when an unchecked item at the bottom is toggled
                final View last = getListView().getChildAt(getListView().getChildCount() - 1);
                // Space between the top of the last visible child and the list's bottom; 0 when no
                // child is shown.
                final int distanceFromBottom = (last == null ? 0 : getListView().getHeight() - last.getTop());

                // True when the field is currently unchecked, that is when the click expands its
                // section.
                final boolean selectedBeforeToggle = !((DelegatingDetailsContext) getModel()).isChecked(field);
                // Pending only when expanding and the clicked row is the last visible one, or the
                // one above it while the last child's top lies 1 to 35 pixels above the bottom.
                // For example, height 800 with the last top at 780 gives 20, so clicking the
                // second-last row qualifies.
                scrollPending = (position == getListView().getLastVisiblePosition() || (position == getListView().getLastVisiblePosition() - 1 && distanceFromBottom > 0 && distanceFromBottom <= 35))
                        && selectedBeforeToggle;

                if (position == getListView().getLastVisiblePosition()) {
                    final View last2 = getListView().getChildAt(getListView().getChildCount() - 1);
                    // For the last visible row the offset is distance minus child height, negative
                    // when the child runs past the bottom. For example, height 800, top 700 and
                    // child height 150 give 100 - 150 = -50.
                    scrollOffset = distanceFromBottom - (last2 == null ? 0 : last2.getHeight());
                } else {
                    scrollOffset = distanceFromBottom;
                }

                ((DelegatingDetailsContext) getModel()).toggleSelection(field);

                // Reload errors are printed and otherwise ignored, so the toggle stays in place.
                try {
                    ((DelegatingDetailsContext) getModel()).reload();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        DelegatingDetailsContext model = (DelegatingDetailsContext) getModel();
        getActivity();
        // The base result is dropped; the delegate's answer decides whether the item was handled.
        return model.onMenuItemSelected(item);
    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.pelravex_details_list;
    }

    @Override
    protected final synchronized void reloadItems() {
        super.reloadItems();

        if (scrollPending) {
            // Scrolls by 65 - scrollOffset pixels over 500 ms, for example 65 - (-50) = 115, then
            // clears the state so the scroll runs only once.
            getListView().smoothScrollBy(65 - scrollOffset, 500);
            scrollPending = false;
            scrollOffset = 0;
        }
    }

}
