/*
 * Shows a list of BaseListItem rows whose content comes from a controller used as FilterableList.
 * It adds a slide-in filter search view, click and context-menu handling, and an optional single
 * selection. onCreateView inflates the layout and wires the ListView to an ItemListAdapter.
 * buildContent reloads the controller, sets up the filter view and binds the list through the
 * ListHost obtained from ListFacade. reloadItems copies the controller's visible items into the
 * adapter and marks the selected one. When ListFacade enables selection, the selection is kept in
 * selectedObject and saved to and restored from the instance state bundle.
 */
package eu.pelravex.base.mobilebanking.ui.base.list;

import app.resources.AnimationIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import util.ListFeatures;
import app.util.ResourceHelper;
import app.util.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.widget.voicesearch.eVoiceSearchView;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import app.config.ListFacade;
import gridmodel.BaseListItem;
import listcheck.ListHost;
import services.ServiceLocator;

import java.io.Serializable;
import java.util.List;

/**
 * Fragment wyświetlający listę elementów.
 */
public abstract class SimpleListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Position from the last context menu that carried adapter menu info; -1 means none.
     * onContextItemSelected reuses the previous value when a menu item has no menu info.
     */
    private int selectedPosition = -1;
    /**
     * Data of the selected row; reloadItems marks as checkable only the item whose serializable
     * data equals it.
     */
    protected Serializable selectedObject = null;
    /**
     * Created once per fragment instance; the selection flag and the ListHost both come from it.
     */
    ListFacade factory = ServiceLocator.createService(ListFacade.class);
    /**
     * Turns on in onQueryTextChange at the first non-empty query and is never turned off in this
     * class.
     */
    private boolean filterActive = false;
    private BaseAdapter adapter = new ItemListAdapter();
    /**
     * Registered with this fragment in the constructor, before any view exists. While it is
     * active, clicks and context menus are ignored.
     */
    protected ListHost refresher = factory.createListHost();

    public SimpleListFragment() {
        refresher.setListAdapter(this);
    }

    private boolean isSelectable() {
        return factory.isSelectionEnabled();
    }

    private void updateContentState() {
        // The empty placeholder is shown only when there are no rows and the controller is not
        // busy, so a list that is still loading shows its content.
        boolean showEmptyContent = adapter.isEmpty() && !getController().isBusy();
        if( showEmptyContent )
            showEmpty();
        else
            showContent();
    }

    private void setSelectedObject(Object selectedObject) {
        this.selectedObject = (Serializable) selectedObject;
    }

    /** Wyświetl zawartość listy. Ta metoda jest wywoływana gdy lista nie jest pusta lub trwa
     * ładowanie danych */
    protected void showContent() {
        // Both this and showEmpty only notify a newly obtained ListFacade that the content
        // changed; subclasses can override either to switch views.
        ServiceLocator.createService(ListFacade.class).notifyContentChanged();
    }

    /**
     * Zwraca tekst wstwiany jako placeholder, gdy lista jest pusta. Do nadpisania w klasach
     * pochodnych
     */
    protected String getEmptyText() {
        // Read by getEmptyView when onCreateView builds the list.
        return ResourceHelper.getString(StringIds.IDS_EMPTY_LIST);
    }

    protected final BaseAdapter getContentAdapter() {
        return adapter;
    }

    @Override
    public void receiveMessage(final WindowMessage msg) {
        int msgType = msg.getMsgType();
        // Progress show and hide messages are dropped while the refresher is active. Every other
        // message, or any message while it is inactive, is handled: type 102 reloads the items and
        // the rest go to the superclass.
        if( !refresher.isActive() || (msgType != WindowMessage.MSG_SHOW_PROGRESS && msgType != WindowMessage.MSG_HIDE_PROGRESS) )
            if( msgType == 102 )
                reloadItems();
            else
                super.receiveMessage(msg);
        ServiceLocator.createService(ListFacade.class);
        getTrackingId();
        ListFacade.notifyMessageHandled();
    }

    /**
     * The id that marks the items this list checks: its window id.
     */
    protected int getTrackingId() {
        // Given to items as their tracking id whenever selection is enabled.
        return getWindowId();
    }

    /**
     * Always returns true; the filtering itself runs in the controller's Filter.
     */
    public final boolean applyFilter(String query) {
        ((FilterableList) getController()).getFilter().filter(query);
        return true;
    }

    @Override
    public void onBack() {
        super.onBack();
        eVoiceSearchView filterView = (eVoiceSearchView) findView(ViewIds.simple_list_filter_view);
        // Toggles the filter view. A hidden one slides in from the top with filtering turned on
        // and the soft keyboard shown. A visible one has the keyboard hidden and slides out.
        if( filterView.getVisibility() == View.GONE ) {
            filterView.setVisibility(View.VISIBLE);
            filterView.startAnimation(AnimationUtils.loadAnimation(getActivity(),
                    AnimationIds.from_top_entrance));
            ((FilterableList) getController()).setFiltering(true);
            filterView.requestFocus();
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(filterView, InputMethodManager.SHOW_IMPLICIT);
        } else {
            hideKeyboardFor(filterView);
            Animation animation = AnimationUtils.loadAnimation(getActivity(),
                    AnimationIds.to_top_exit);
            // The view stays visible until the exit animation ends, so the exit is drawn before
            // GONE is applied and filtering is turned off.
            animation.setAnimationListener(new FilterAnimationListener(this, filterView));
            filterView.startAnimation(animation);
        }
    }

    @Override
    synchronized protected void buildContent(BuildReason reason) throws CodedException {
        ((FilterableList) getController()).reload();
        eVoiceSearchView filterView = (eVoiceSearchView) findView(ViewIds.simple_list_filter_view);
        if( filterView != null ) {
            filterView.setVisibility(((FilterableList) getController()).isFiltering() ? View.VISIBLE
                    : View.GONE);
            // Text typed into the field reaches applyFilter through this watcher.
            filterView.getOutputField().addTextChangedListener(new FilterTextWatcher(this));
            filterView.setActivity(getActivity());
        }
        updateContentState();
        // Set by onActivityResult after a successful request 17. The flag is cleared before use,
        // so the pending intent is applied only once.
        if( ((FilterableList) getController()).isRestoreFilter() ) {
            ((FilterableList) getController()).setRestoreFilter(false);
            filterView = (eVoiceSearchView) findView(ViewIds.simple_list_filter_view);
            if( filterView != null ) {
                filterView.handleResult(((FilterableList) getController()).getPendingIntent());
                // Puts the cursor after the restored text so that further typing appends to it.
                filterView.getOutputField().setSelection(filterView.getOutputField().getText().length());
                filterView.getOutputField().requestFocus();
            }
        }
        View list = findView(ViewIds.simple_list_list_body);
        // Binding and invalidation come after the adapter and the filter view are in their final
        // state.
        refresher.bindRow(list, reason);
        container.invalidate();
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 17 with RESULT_OK is kept. Its intent is stored in the controller and
        // applied by the next buildContent.
        if( (requestCode == 17 && resultCode == Activity.RESULT_OK) ) {
            ((FilterableList) getController()).setRestoreFilter(true);
            ((FilterableList) getController()).setIntent(data);
        }
    }

    @Override
    public boolean onContextItemSelected(android.view.MenuItem item) {
        boolean itemSelected = false;
        // Menu items without adapter menu info keep the previously stored position.
        if( item.getMenuInfo() != null
                && item.getMenuInfo() instanceof AdapterView.AdapterContextMenuInfo )
            selectedPosition = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
        // The menu item is handled here only when a controller exists, a position is known and the
        // fragment is visible to the user; otherwise the superclass decides.
        if( hasController() && selectedPosition != -1 && getUserVisibleHint() ) {
            try {
                ListView lv = getListView();
                List<BaseListItem> visibleItems = ((FilterableList) getController()).getVisibleItems();
                Object data = null;
                try {
                    data = lv.getItemAtPosition(selectedPosition);
                } catch (Exception e) {
                    // If the list cannot return data for the stored position, the menu item is
                    // reported as not handled.
                    return itemSelected;
                }
                BaseListItem selectedItem = null;
                // There is no break, so when several visible items match by equals, the last one
                // handles the menu item.
                for (BaseListItem item2 : visibleItems) {
                    if( data != null && data.equals(item2.getData()) )
                        selectedItem = item2;
                }
                if( selectedItem != null )
                    itemSelected = selectedItem.onContextItemSelected(item);
            } catch (Exception e) {
                // Any other failure is reported with code 182, and the menu item counts as not
                // handled.
                ErrorReporter.showError(e, 182);
                itemSelected = false;
            }
        } else
            itemSelected = super.onContextItemSelected(item);
        return itemSelected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if( savedInstanceState != null ) {
            // These keys match the ones written in onSaveInstanceState.
            if( savedInstanceState.containsKey("isRefreshing") )
                refresher.setEnabled(savedInstanceState.getBoolean("isRefreshing"));
            // The selection is restored only when selection is enabled, the same condition under
            // which it was saved.
            if( isSelectable() && savedInstanceState.containsKey("selectedObject") )
                this.selectedObject = savedInstanceState.getSerializable("selectedObject");
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Skipped while the refresher is active, so no item menu entries are added during a
        // refresh.
        if( hasController() && !refresher.isActive() ) {
            try {
                int position = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
                ListView lv = getListView();
                List<BaseListItem> visibleItems = ((FilterableList) getController()).getVisibleItems();
                BaseListItem selectedItem = null;
                Object data = lv.getItemAtPosition(position);
                // Rows are matched to visible items by equals on their data. With selection
                // enabled, each match becomes the selected object and the list is reloaded so its
                // check state is redrawn.
                for (BaseListItem item : visibleItems) {
                    if( data != null && data.equals(item.getData()) ) {
                        selectedItem = item;
                        if( isSelectable() ) {
                            setSelectedObject(data);
                            item.setTrackingId(getTrackingId());
                            item.setCheckable(true);
                            if( ListFeatures.isAnimationEnabled() )
                                item.onItemClick(getListView(), v, 0, 0);
                            reloadItems();
                        }
                    }
                }
                if( selectedItem != null )
                    selectedItem.onCreateContextMenu(menu, v, menuInfo);
            } catch (Exception e) {
                // Failures are reported with code 181, including a menuInfo that is not an
                // AdapterContextMenuInfo.
                ErrorReporter.showError(e, 181);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The controller must exist before initControllerView; it is restored from the saved state
        // or created when absent.
        if( !hasController() )
            controller = restoreOrCreateController(savedInstanceState);
        // Inflated without a parent. The field must be set before getEmptyView, which looks up its
        // views inside it.
        this.container = (ViewGroup) inflater.inflate(getLayoutId(), null);
        View listView = this.container.findViewById(ViewIds.simple_list_list_body);
        // The ListHost supplies the actual ListView for the list body view.
        ListView list = refresher.asListView(listView);
        list.setOnItemClickListener(new ItemClickListener(this));
        registerForContextMenu(list);
        list.setEmptyView(getEmptyView());
        list.setAdapter(adapter);
        if( hasController() )
            initControllerView(savedInstanceState);
        return this.container;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Clicks are ignored while the refresher is active or there is no controller, but the
        // items are still reloaded at the end.
        if( hasController() && !refresher.isActive() ) {
            try {
                List<BaseListItem> listItems = ((FilterableList) getController()).getVisibleItems();
                Object data = adapterView.getItemAtPosition(position);
                BaseListItem selectedItem = null;
                for (BaseListItem item : listItems) {
                    // Unlike the context menu, matching here is by identity of the serializable
                    // data, and only the first tracking-enabled match is used.
                    if( data != null && item.getSerializableData() == data ) {
                        if( item.isTrackingEnabled() ) {
                            selectedItem = item;
                            if( isSelectable() ) {
                                setSelectedObject(data);
                                item.setTrackingId(getTrackingId());
                                item.setCheckable(true);
                            }
                            break;
                        }
                    }
                }
                if( selectedItem != null )
                    selectedItem.onItemClick(adapterView, view, position, id);
            } catch (Exception e) {
                // Failures are reported with code 434, and the reload below still runs.
                ErrorReporter.showError(e, 434);
            }
        }
        reloadItems();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // For example, "" leaves the flag false and passes false to setFilterResultsEnabled, and
        // "ab" sets it true. A later "" keeps it true and makes no call. Each query is filtered
        // either way.
        if( !filterActive ) {
            filterActive = StringUtils.isNotEmpty(newText);
            ((FilterableList) getController()).setFilterResultsEnabled(filterActive);
        }
        ((FilterableList) getController()).getFilter().filter(newText);
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to enable or disable the refresher.
        outState.putBoolean("isRefreshing", refresher.isActive());
        if( isSelectable() )
            outState.putSerializable("selectedObject", selectedObject);
    }

    public final RelativeLayout getTopControlBar() {
        return (RelativeLayout) findView(ViewIds.simple_list_top_control_bar);
    }

    public final LinearLayout getBottomControlBar() {
        return (LinearLayout) findView(ViewIds.simple_list_bottom_control_bar);
    }

    /** Zwraca id layoutu wg którego ma zostać zbudowana lista */
    protected int getLayoutId() {
        return LayoutIds.pelravex_simple_list;
    }

    /**
     * Zwraca widok pełniący rolę listy używany w przypadku gdy lista jest pusta
     */
    public final View getEmptyView() {
        // Valid only after onCreateView has inflated the container. The placeholder text is set
        // only when the text view exists.
        View container = this.container.findViewById(ViewIds.simple_list_empty_content);
        TextView containsText = (TextView) container.findViewById(ViewIds.simple_list_empty_text);
        if( containsText != null )
            containsText.setText(getEmptyText());
        return container;
    }

    /**
     * Zwraca widok listy
     */
    public ListView getListView() {
        View view = findView(ViewIds.simple_list_list_body);
        return refresher.asListView(view);
    }

    /** Wymusza odświeżenie zawartości listy */
    protected synchronized void reloadItems() {
        // Check state is rebuilt on every reload. Each visible item gets this fragment's tracking
        // id and is checkable only when its data equals selectedObject; with nothing selected,
        // every item is set not checkable.
        List<BaseListItem> visibleItems = ((FilterableList) getController()).getVisibleItems();
        if( isSelectable() ) {
            for (BaseListItem item : visibleItems) {
                item.setTrackingId(getTrackingId());
                item.setCheckable(selectedObject != null
                        && selectedObject.equals(item.getSerializableData()));
            }
        }
        ((ItemListAdapter) adapter).replaceItems(visibleItems);
        try {
            // Failures while switching between the empty and content views are reported with code
            // 154 instead of being thrown.
            updateContentState();
        } catch (Exception e) {
            ErrorReporter.showError(e, 154);
        }
    }

    /**
     * Wyświetl informację o braku danych.
     */
    protected void showEmpty() {
        ServiceLocator.createService(ListFacade.class).notifyContentChanged();
    }
}
