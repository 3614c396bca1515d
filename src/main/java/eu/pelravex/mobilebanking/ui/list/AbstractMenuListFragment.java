/*
 * Builds a list window's options menu from the controller's LoginParams items. Each item gets a
 * generated id, which is recorded in menuActions so that onOptionsItemSelected can map a tapped id
 * back to its LoginParams and run it through ActionDispatcher. When a controller exists, the menu
 * may also get a refresh item and a search action view, depending on the ListFeature hooks and the
 * SearchConfig module. getModel casts the base controller to BaseMobileBankingList, and the title,
 * state saving and window controller all go through it. Subclasses switch features on by
 * overriding isFeatureEnabled, and they supply getWindowId.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;

import app.config4.ExtendedListConfig;
import app.config4.ListTextSource;
import app.config4.SearchConfig;
import app.login2.LoginParams;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import app.util.StringUtils;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.list.SimpleListFragment;
import eu.pelravex.base.mobilebanking.ui.base.widget.voicesearch.eVoiceSearchView;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.ActionDispatcher;
import eu.pelravex.base.mobilebanking.ui.OptionsMenuCallbacks;
import eu.pelravex.base.mobilebanking.ui.QueryTextHandler;
import menu.MenuRecord;

import java.util.ArrayList;

/**
 * Abstract list base used for windows containing a list of menu items.
 */
public abstract class AbstractMenuListFragment extends SimpleListFragment implements OptionsMenuCallbacks, QueryTextHandler {

    /**
     * Source of option item ids: each LoginParams item takes 100000 plus this value, and the value
     * is never reset here, so ids keep rising each time the menu is built.
     */
    public int menuItemCounter = 0;

    /** Link between menu item id and {@link LoginParams} object */
    protected SparseArray menuActions = new SparseArray();

    /**
     * Handling menu item that should be added to <b>Options menu</b>
     * @param menu
     * @param loginParams
     * @param label
     * @param itemId
     */
    private void addOptionItem(Menu menu, LoginParams loginParams, String label, int itemId) {
	// Menu and Special items go into group Menu.FIRST with order 0, using the id generated by the
	// caller.
	MenuItem menuItem = menu.add(Menu.FIRST, itemId, 0, label);
	
	// define logo icon
	String logoIconImageName = "ic_menu_option_" + loginParams.getAppId();
	if (StringUtils.isNotEmpty(logoIconImageName)) {
	    // The icon is a theme attribute looked up by the name ic_menu_option_ followed by the
	    // item's app id; -1 means the theme has none, and the item is then shown without an icon.
	    int iconRes = ResourceHelper.getThemeAttrResourceId(getActivity(), logoIconImageName);
	    if (iconRes != -1) menuItem.setIcon(iconRes);
        }
	
	// link menu item with LoginParams object
	menuActions.append(itemId, loginParams);
    }

    /**
     * Returns the controller of this list.
     */
    public synchronized BaseMobileBankingList getModel() {
	// Calls super.getController rather than getController, because this class overrides
	// getController to call back here; the cast throws ClassCastException if the controller is of
	// another type.
	return (BaseMobileBankingList) super.getController();
    }

    /**
     * Order value for the refresh item; subclasses override it to place refresh among the other
     * options.
     */
    protected int getOptionsMenuOrder() {
	return 0;
    }

    protected void openDefaultAction() {
	// Runs the controller's highlighted item, if there is one; with nothing highlighted nothing
	// happens.
	LoginParams defaultParams = getModel().getHighlightedItem();
	if (defaultParams != null) {
	    executeAction(defaultParams);
	}
    }

    protected final void applyTitle() {
	MenuRecord menuRecord = getModel().getPage();
	// The page owner becomes the title only when it is non-empty; a missing page or an empty owner
	// leaves the current title in place.
	if (menuRecord != null) {
	    String title = menuRecord.getOwner();
	    if (StringUtils.isNotEmpty(title)) {
		setTitleText(title);
	    }
	}
    }

    public final void updateTitle() {
	// Where the title goes depends on the subtitle source from the ExtendedListConfig module:
	// TITLE_FROM_PDS uses setTitleText, and any other source sets it on the title bar, but only
	// when a title bar exists.
	ListTextSource titleSource = ((ExtendedListConfig) eMobileBankingApp.getModules().get(
		ExtendedListConfig.extendedListConfigName)).getSubtitleSource();

	MenuRecord menuRecord = getModel().getPage();
	if (menuRecord != null) {
	    String title = menuRecord.getOwner();
	    if (title != null && !title.equals("")) {
		switch (titleSource) {
		case TITLE_FROM_PDS:

		    setTitleText(title);
		    break;
		default:
		    if (getTitleBar() != null) {
			getTitleBar().setTitle(title);
		    }
		    break;
		}

	    }
	}
    }

    protected Button addConfirmButton(String value, final View.OnClickListener listener) {
	LinearLayout buttonContainer = getBottomControlBar();
	// Inflated with attachToRoot false so the button gets layout params that match the bottom bar;
	// those params are then passed to addView explicitly.
	Button button = (Button) getActivity().getLayoutInflater().inflate(LayoutIds.pelravex_item_confirm_button, buttonContainer,
		false);
	final ViewGroup.LayoutParams lparams = button.getLayoutParams();
	button.setOnClickListener(listener);
	button.setText(value);
	buttonContainer.addView(button, lparams);
	return button;
    }

    /**
     * Menu down into child window. Is executed by user click on embedded menu
     * @param defaultParams
     */
    protected final void executeAction(LoginParams defaultParams) {
	try {
	    // Any failure in building the credentials or dispatching the action is shown through
	    // ErrorReporter with code 5220 instead of being thrown to the caller.
	    ActionDispatcher.performAction(defaultParams.buildCredentials(), getModel());
	} catch (Exception e) {
	    ErrorReporter.showError(e, 5220);
	}
    }

    /**
     * Hook for items whose navigation is New; the default adds nothing, so such items take an id
     * but get no menu entry.
     */
    protected void onAddMenuItems(Menu menu, LoginParams loginParams, int id) {
    }

    /**
     * @see eu.pelravex.base.mobilebanking.ui.base.BaseFragment#receiveMessage(eu.pelravex.base.mobilebanking.ui.base.WindowMessage)
     */
    @Override
    public synchronized void receiveMessage(WindowMessage msg) {
	try {
	    // Only MSG_BUILD_CONTENT is handled here, by rebuilding the screen; other messages go to
	    // the parent, and any exception is reported with code 606.
	    switch (msg.getMsgType()) {
	    // activation message
	    case WindowMessage.MSG_BUILD_CONTENT:
		Bundle params = msg.getBundle();
		if (params.containsKey("eu.pelravex.mobilebanking.ui.eIPackageReceiver.GET_QUERY")) {
		    params.get("eu.pelravex.mobilebanking.ui.eIPackageReceiver.GET_QUERY");
		}

		// rebuild screen after window return
		buildScreen(BuildReason.RalvoNix);

		break;
	    default:
		super.receiveMessage(msg);
	    }
	} catch (Exception e) {
	    ErrorReporter.showError(e, 606);
	}
    }

    /**
     * Attaches listener on Title Bar
     * @param showTitleOnCallActivation
     * @throws CodedException
     */
    @Override
    protected synchronized void onViewRefresh(boolean showTitleOnCallActivation) throws CodedException {
	// Passes true to the parent whatever the argument is.
	super.onViewRefresh(true);
	getListView().setVerticalFadingEdgeEnabled(true);
	final eVoiceSearchView searchFilter = (eVoiceSearchView) findView(ViewIds.simple_list_filter_view);
	// The filter view may be absent from the layout, so the microphone button is hidden only when
	// the view is found.
	if (searchFilter != null) {
	    searchFilter.hideMicButton();
	}
    }

    public final boolean restoreState(Bundle savedInstanceState) {
	BaseMobileBankingList controller = getModel();
	// Without a controller there is nothing to restore, so false is returned.
	return controller != null ? controller.shouldRestore(savedInstanceState) : false;
    }

    /**
     * Every feature is off by default: without an override there is no refresh option item, and
     * the pull-to-refresh wrapper is cleared in getListView.
     */
    protected boolean isFeatureEnabled(ListFeature features) {
	return false;
    }

    public final void saveState(Bundle outState) {
	BaseMobileBankingList controller = getModel();
	if (controller != null) {
	    // The controller writes the state; with no controller the bundle is left untouched.
	    controller.reinjectBundle(outState);
	}
    }

    /**
     * @see eu.pelravex.base.mobilebanking.ui.base.Fragment#getController()
     */
    @Override
    public BaseController getController() {
	// Routes through getModel so that callers get the controller already cast to
	// BaseMobileBankingList.
	return getModel();
    }

    @Override
    public abstract int getWindowId();

    /**
     * @see com.actionbarsherlock.app.SherlockFragment#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	if (resultCode == 1000 && data.getStringExtra("eu.pelravex.CloseResult") == null) {
	}

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	// With no controller nothing is added, not even the parent's items.
	if (getModel() != null) {

	    super.onCreateOptionsMenu(menu, inflater);
	    if (isFeatureEnabled(ListFeature.OPTIONS_MENU)) {
		// The refresh item uses id 0 in group Menu.FIRST, placed by getOptionsMenuOrder.
		com.actionbarsherlock.view.MenuItem menuItem = menu.add(Menu.FIRST, 0, getOptionsMenuOrder(),
			StringIds.QTN_REFRESH_DIALOG_MENU_LABEL);
		eMobileBankingApp.getModules().get("eu.pelravex.mobilebanking.system.configuration.RefreshConfig");
		menuItem.setIcon(ResourceHelper.getThemeResourceId(getActivity(), AttrIds.ic_menu_option_refresh));
		menuItem.setOnMenuItemClickListener(new com.actionbarsherlock.view.MenuItem.OnMenuItemClickListener() {

		    @Override
		    public boolean onMenuItemClick(com.actionbarsherlock.view.MenuItem item) {
			try {
			    // Refreshes through the controller with true; errors are reported with code 6125,
			    // and the click counts as handled either way.
			    getModel().onRefresh(true);
			} catch (Exception e) {
			    ErrorReporter.showError(e, 6125);
			}
			return true;
		    }
		});
	    }

	    final SearchConfig searchConfig = (SearchConfig) eMobileBankingApp.getModules().get(
		    SearchConfig.searchConfigName);
	    // Search is offered only when SearchConfig allows it for a newly created data source of
	    // the controller, the activity has a support action bar, and the fragment is dismissible.
	    if (searchConfig.isSearchAllowed(getModel().createDataSource()) && this instanceof BaseFragment
		    && getSherlockActivity().getSupportActionBar() != null && isDismissible()) {

		com.actionbarsherlock.widget.SearchView searchView = new com.actionbarsherlock.widget.SearchView(
			getSherlockActivity().getSupportActionBar().getThemedContext());
		AutoCompleteTextView autoCompleteTextView = ((AutoCompleteTextView) searchView
			.findViewById(ViewIds.abs__search_src_text));
		autoCompleteTextView.setTextColor(ResourceHelper.getThemeColor(getActivity(), AttrIds.search_view_text));
		searchView.setQueryHint(getResources().getString(StringIds.IDS_SEARCH));
		// Starts expanded, showing the text field rather than only the icon.
		searchView.setIconified(false);
		// The search item uses the fixed id 9000, with no group and no order.
		com.actionbarsherlock.view.MenuItem searchItem = menu
			.add(com.actionbarsherlock.view.Menu.NONE, 9000, com.actionbarsherlock.view.Menu.NONE,
				getResources().getString(StringIds.IDS_SEARCH));
		// Always shown in the action bar, and its action view collapses back to the icon when
		// closed.
		searchItem
			.setIcon(
				ResourceHelper.getThemeResourceId(getActivity(), AttrIds.search_menu_option_selector))
			.setActionView(searchView)
			.setShowAsActionFlags(
				com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_ALWAYS
					| com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
			.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
			    @Override
			    public boolean onMenuItemActionExpand(MenuItem item) {
				SearchConfig searchConfig = ((SearchConfig) eMobileBankingApp.getModules().get(
					SearchConfig.searchConfigName));
				// When search is disabled in SearchConfig, expanding swaps the action bar icon for
				// a transparent drawable; both listeners return true, so expand and collapse go
				// ahead.
				if (!searchConfig.isSearchEnabled()) {
				    getSherlockActivity().getSupportActionBar().setIcon(
					    ResourceHelper.getThemeDrawable(getContext(), AttrIds.drawable_transparent));
				}
				return true;
			    }

			    @Override
			    public boolean onMenuItemActionCollapse(MenuItem item) {
				return true;
			    }
			});
		// Focus is cleared so the text field does not take focus when the menu is built; typed
		// queries then reach this fragment as the QueryTextHandler.
		searchView.setFocusableInTouchMode(false);
		searchView.clearFocus();
		searchView.setOnQueryTextListener(this);
	    }
	    BaseMobileBankingList model = getModel();
	    if (model != null) {
		ArrayList loginParams = model.getItems();
		if (loginParams != null) {
		    int count = loginParams.size();
		    for (int i = 0; i < count; i++) {
			LoginParams loginParamsItem = (LoginParams) loginParams.get(i);
			// get item label
			String label = loginParamsItem.getUserName();
			// Ids are taken before the navigation check, so skipped items still use one; for
			// example, with the counter at 0, three items get 100000, 100001 and 100002, and the
			// counter ends at 3.
			int itemId = 100000 + menuItemCounter;
			menuItemCounter++;

			// decide whether the loginParams object should be displayed as option menu item
			switch (loginParamsItem.getNavigation()) {
			case Help:
			    MenuItem menuItem = menu.add(Menu.FIRST, itemId, 0, label);
			    menuItem.setIcon(ResourceHelper.getThemeResourceId(getActivity(), AttrIds.ic_menu_option_help));
			    menuActions.append(itemId, loginParamsItem);
			    break;
			case Menu:
			    addOptionItem(menu, loginParamsItem, label, itemId);
			    break;
			case Special:
			    addOptionItem(menu, loginParamsItem, label, itemId);
			    break;
			case New:
			    onAddMenuItems(menu, loginParamsItem, itemId);
			    break;
			}
		    }
		}
	    }
	}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	// The parent handles the item first; the code below runs only when the parent reports the item
	// as unhandled.
	boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
	int id = item.getItemId();

	if (!onOptionsItemSelected) {
	    // Id 3 launches window -151 for a result with request code 530, passing this window's id
	    // as text; if the launch fails, the error is reported with code 24 and the id is still
	    // looked up in menuActions.
	    if (id == 3) {
		try {
		    eWindowManager.WindowLauncherBuilder wb = eWindowManager.newBuilder(-151);
		    wb.withObject("PARAMETR", (Object) Integer.toString(getWindowId()));
		    wb.withObject("TITLE", (Object) "TODO");
		    getModel().launchWindowForResult(wb, 530);
		    return true;
		} catch (Exception e) {
		    ErrorReporter.showError(e, 24);

		}
	    }

	    // Ids with no entry, such as the refresh or search items, give null and are ignored.
	    LoginParams loginParams = (LoginParams) menuActions.get(id);
	    if (loginParams != null) {
		executeAction(loginParams);
	    }
	}

	// Returns the parent's result, so false is returned even after an action from menuActions has
	// run.
	return onOptionsItemSelected;
    }

    @Override
    public ListView getListView() {
	View root = findView(ViewIds.simple_list_list_body);
	// The refresher wraps the list body to produce the list view; when pull-to-refresh is off, the
	// refresher is cleared after the view is obtained.
	ListView listView = this.refresher.asListView(root);

	if (!isFeatureEnabled(ListFeature.PULL_TO_REFRESH)) {
	    findView(ViewIds.simple_list_list_body);
	    this.refresher.clear();
	}
	return listView;
    }

    /**
     * Returns the model of this list as its window controller.
     * @see eu.pelravex.base.mobilebanking.ui.base.BaseFragment#getWindowController()
     */
    @Override
    public WindowController getWindowController() {
	// The same object as getController, cast through getModel.
	return getModel();
    }

}
