/*
 * Main menu screen that shows the menu items as a list, a grid or a wheel, following the session's
 * menu type. It copies that type into MainMenuPresenter's view mode before building so the
 * presenter creates matching items. buildContent, onViewRefresh and onResume each compare or apply
 * the mode and then rebind adapters or reload the presenter. The options menu adds profile,
 * what's-new, tell-a-friend and about entries that onOptionsItemSelected dispatches. Back opens a
 * yes/no dialog whose positive answer calls logout, which sends the logout request with
 * MainMenuServerCallback. On each resume, a launcher the presenter took from the bundle is started
 * once.
 */
package eu.pelravex.mobilebanking.ui.mainmenu;

import app.postprocess.ResultListener;
import app.util.ResourceHelper;

import app.resources.AnimationIds;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.GridView;
import android.widget.ListView;

import app.session.SessionRequests;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.grid.FlippedGridView;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.AbstractSelectableListFragment;
import eu.pelravex.mobilebanking.ui.settings.LayoutMode;

import app.config4.BankingActivityConfig;
import app.config4.MainMenuChangeProfileConfig;
import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.util2.AboutTextBuilder;
import menu.action.MenuActionHandler;
import client.ClientSession;

/**
 * Main menu screen showing the dynamic menu as a list, a grid or a wheel.
 */
public class MainMenuFragment extends AbstractSelectableListFragment {
    /**
     * These ids are added in onCreateOptionsMenu, but onOptionsItemSelected switches on the
     * literals 201 to 204, so changing a field here needs the matching case changed too.
     */
    public final int profilesMenuId = 201;
    public final int whatsNewMenuId = 202;
    public final int tellFriendMenuId = 203;
    public final int aboutMenuId = 204;
    public final int reservedMenuId = 206;
    /**
     * Cached only by the Grid branch of onViewRefresh; other code looks the grid up through
     * getGridView each time.
     */
    private GridView gridView = null;
    protected int selectedIndex = 0;

    private static BankingActivityConfig getMenuConfig() {
        // The registry entry is cast to BankingActivityConfig, so an entry of another type under
        // that name throws ClassCastException.
        return (BankingActivityConfig) eMobileBankingApp.getInstance().getModuleRegistry().get(BankingActivityConfig.bankingActivityConfigName);
    }

    // Profile switching is offered only when profiles are loaded and there is more than one.
    private static boolean isProfileSwitchAvailable() {
        boolean available = true;
        boolean result = false;
        try {
            // The "PR" package must already be in the client cache; the presenter enqueues it in
            // its constructor. If it is not cached, the method returns false without asking for
            // profiles. For example, one cached profile gives false and three give true. Errors
            // are reported with code 70 and also give false.
            if (ClientSession.getInstance().getCache().contains(new PackageKey("PR"))) {
                result = ServiceLocator.getProfile().size() <= 1 ? false : available;
            }
        } catch (Exception e) {
            ErrorReporter.showError(e, 70);
        }
        return result;
    }

    @Override
    public final int getWindowId() {
        return -6;
    }

    private GridView getGridView() {
        return ((GridView) this.findView(ViewIds.simple_gridview_body));
    }

    /**
     * Left empty: this fragment switches list and grid visibility itself in buildContent and
     * onViewRefresh.
     */
    @Override
    protected final void showContent() {
    }

    @Override
    protected final void showEmpty() {
    }

    @Override
    public final boolean isDismissible() {
        LayoutMode viewMode = eMobileBankingApp.getSession().getMenuType();
        // Grid and Wheel report not dismissible and List defers to the base class.
        // onQueryTextChange depends on this, so text filtering works only in List mode.
        return viewMode == LayoutMode.Grid || viewMode == LayoutMode.Wheel ? false : super.isDismissible();
    }

    @Override
    public boolean handleBack() {
        // Back is always consumed, so the screen never closes directly; leaving goes through the
        // dialog's positive button, which calls logout.
        this.getNavigator().showYesNo(ResourceHelper.getString(StringIds.IDS_CAUTION), ResourceHelper.getString(StringIds.IDS_EXIT_QUESTION), new ExitDialogListener(this));
        return true;
    }

    @Override
    protected final MenuActionHandler createActionHandler() {
        // Menu items open their windows through this handler, which adds a zoom transition.
        return new MainMenuZoomAnimator(this, this);
    }

    protected final void logout() {
        // Notifications are cancelled before the logout request is sent. The server callback
        // restarts the app on both success and failure.
        this.clearNotifications();
        SessionRequests.getInstance();
        // The controller is also cast to ResultListener and passed as the callback's result
        // listener.
        SessionRequests.logout(new MainMenuServerCallback(this, this.getController(), (ResultListener) this.getController()));
    }

    public final void showAbout() {
        try {
            AboutTextBuilder bankName = new AboutTextBuilder();
            bankName.buildInto(this.getNavigator());
        } catch (Exception e) {
            ErrorReporter.showError(e, 4);
        }

    }

    @Override
    public final void clearNotifications() {
        NotificationManager notificationManager = (NotificationManager) this.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not only the menu's.
        notificationManager.cancelAll();
    }

    public final void closeProfileList() {
        try {
            // Each step has its own try, so a failure to close the main menu still lets window -5
            // open, with PROFILE_LIST_CLOSE_ON_BACK set to false.
            this.getController().sendMessage(new FinishWindowMessage(CloseReason.Closed_By_Developer));
        } catch (Exception e) {
            ErrorReporter.showError(e, 5701);
        }

        try {
            eWindowManager.newBuilder(-5).withBoolean("PROFILE_LIST_CLOSE_ON_BACK", false).start();
        } catch (Exception e) {
            ErrorReporter.showError(e, 5512);
        }

    }

    @Override
    protected final void onViewRefresh(boolean add) throws CodedException {
        super.onViewRefresh(add);
        // Both adapters are cleared first so the view hidden by the chosen mode keeps no stale
        // adapter.
        this.getListView().setAdapter(null);
        this.getGridView().setAdapter(null);
        LayoutMode layoutMode = ((MainMenuPresenter) this.getController()).getViewMode();
        // List mode wires clicks, the context menu, the empty view and the adapter on the list,
        // then hides the grid.
        if (layoutMode == LayoutMode.List) {
            ListView listView = this.getListView();
            listView.setOnItemClickListener(this);
            this.registerForContextMenu(listView);
            listView.setEmptyView(this.findView(ViewIds.simple_list_empty_content));
            listView.setAdapter(this.getContentAdapter());
            listView.setScrollingCacheEnabled(false);
            listView.setAnimationCacheEnabled(false);
            this.getGridView().setVisibility(View.GONE);
            this.getListView().setVisibility(View.VISIBLE);
            eMobileBankingApp.getConfiguration();
        } else if (layoutMode == LayoutMode.Grid) {
            // Grid mode does the same wiring on the grid and hides the list; a FlippedGridView is
            // also reset.
            this.gridView = (GridView) this.findView(ViewIds.simple_gridview_body);
            this.gridView.setOnItemClickListener(this);
            this.registerForContextMenu(this.gridView);
            this.gridView.setEmptyView(this.findView(ViewIds.simple_list_empty_content));
            this.gridView.setAdapter(this.getContentAdapter());
            this.gridView.setScrollingCacheEnabled(false);
            this.gridView.setAnimationCacheEnabled(false);
            this.getListView().setVisibility(View.GONE);
            this.getGridView().setVisibility(View.VISIBLE);
            GridView gridview = this.getGridView();
            if (gridview instanceof FlippedGridView) {
                ((FlippedGridView) gridview).reset();
            }
        } else if (layoutMode == LayoutMode.Wheel) {
            // Wheel mode swaps in the wheel_menu layout and shows the top and bottom shadows; no
            // adapter is bound here.
            this.setLayout(LayoutIds.wheel_menu);
            getMenuConfig();
            BankingActivityConfig.isBankingEnabled();
            this.findView(ViewIds.shadow_bottom).setVisibility(View.VISIBLE);
            this.findView(ViewIds.shadow_top).setVisibility(View.VISIBLE);
        }

        ((MainMenuPresenter) this.getController()).reload();
        // After any mode, the presenter reloads its data and the app reloads its gestures.
        eMobileBankingApp.getInstance().loadGestures();
    }

    @Override
    protected BaseController createController(Bundle b) {
        return new MainMenuPresenter(b);
    }

    /**
     * Synchronized because onResume can call it again when the menu type has changed.
     */
    @Override
    protected synchronized void buildContent(BuildReason reason) throws CodedException {
        // The session's menu type wins. The presenter's mode is updated before super.buildContent
        // so createDynamicItem builds matching items: List uses the base item, Grid a GridItem and
        // Wheel none.
        LayoutMode layoutMode = eMobileBankingApp.getSession().getMenuType();
        LayoutMode current = ((MainMenuPresenter) this.getController()).getViewMode();
        if (current != layoutMode) {
            ((MainMenuPresenter) this.getController()).setViewMode(layoutMode);
            current = layoutMode;
        }

        super.buildContent(reason);
        this.setTitleRes(StringIds.IDS_APP_NAME);
        this.getListView().setAdapter(null);
        this.getGridView().setAdapter(null);
        if (current == LayoutMode.List) {
            this.getListView().setAdapter(this.getContentAdapter());
            this.getListView().setVisibility(View.VISIBLE);
            this.getGridView().setVisibility(View.GONE);
            this.getListView().setEmptyView(this.getEmptyView());
        } else if (current == LayoutMode.Grid) {
            // Grid mode applies the layout_drop_mainmenu layout animation to the grid.
            LayoutAnimationController mControler = AnimationUtils.loadLayoutAnimation(this.getActivity(), AnimationIds.layout_drop_mainmenu);
            this.getGridView().setAdapter(this.getContentAdapter());
            this.getGridView().setOnItemClickListener(this);
            this.getGridView().setLayoutAnimation(mControler);
            this.getGridView().setEmptyView(this.getEmptyView());
            this.getListView().setVisibility(View.GONE);
            this.getGridView().setVisibility(View.VISIBLE);
        } else if (current == LayoutMode.Wheel) {
            ((MainMenuPresenter) this.getController()).reload();
        }

    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returns false in Grid and Wheel modes, so search text is ignored there.
        return this.isDismissible() ? super.onQueryTextChange(newText) : false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        eMobileBankingApp.getModules().get("eu.pelravex.mobilebanking.system.configuration;.eMainMenuChangeProfileConfig");
        // The profiles entry appears only when more than one cached profile exists. The other
        // three entries are always added.
        if (isProfileSwitchAvailable()) {
            MainMenuChangeProfileConfig.isChangeProfileEnabled();
            menu.add(Menu.CATEGORY_CONTAINER, this.profilesMenuId, Menu.NONE, StringIds.IDS_MAIN_VIEW_PROFILES_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(this.getActivity(), AttrIds.ic_menu_option_change_profile));
        }

        eMobileBankingApp.getConfiguration();
        menu.add(Menu.CATEGORY_CONTAINER, this.whatsNewMenuId, Menu.NONE, StringIds.IDS_MAIN_VIEW_WHATS_NEW_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(this.getActivity(), AttrIds.ic_menu_option_whats_new));
        menu.add(Menu.CATEGORY_CONTAINER, this.tellFriendMenuId, Menu.NONE, StringIds.IDS_MAIN_VIEW_TELL_FRIEND_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(this.getActivity(), AttrIds.ic_menu_option_tell_fiend));
        menu.add(Menu.CATEGORY_CONTAINER, this.aboutMenuId, Menu.NONE, StringIds.IDS_MAIN_VIEW_ABOUT_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(this.getActivity(), AttrIds.ic_menu_option_about_app));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // The case labels repeat the menu id fields as literals.
            case 201:
                this.closeProfileList();
                break;
            case 202:
                try {
                    // Opens window -41 with PARAMETR set to WHATS_NEW; failures are reported with
                    // code 5395.
                    eWindowManager.newBuilder(-41).withString("PARAMETR", "WHATS_NEW").start();
                } catch (Exception e) {
                    ErrorReporter.showError(e, 5395);
                }
                break;
            case 203:
                ((MainMenuPresenter) this.getController()).tellFriend();
                break;
            case 204:
                this.showAbout();
                break;
            default:
                // Any other item falls back to the base handling and its result.
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu type may have changed while this screen was away. If it differs from the
        // presenter's mode, the content is rebuilt with BuildReason.Other and failures are only
        // printed.
        LayoutMode layoutMode = eMobileBankingApp.getSession().getMenuType();
        if (((MainMenuPresenter) this.getController()).getViewMode() != layoutMode) {
            ((MainMenuPresenter) this.getController()).setViewMode(layoutMode);

            try {
                buildContent(BuildReason.Other);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // takeWindowLauncher also clears the presenter's field, so a pending launcher starts on
        // one resume only.
        eWindowManager.WindowLauncherBuilder launcherBuilder = ((MainMenuPresenter) this.getController()).takeWindowLauncher();
        if (launcherBuilder != null) {
            try {
                launcherBuilder.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getMenuConfig();
            BankingActivityConfig.isBankingExtended();
        }
    }
}
