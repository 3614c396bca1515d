/*
 * Start screen fragment that shows the start dialog list. Item taps go to login, demo login, the
 * item's own action or a caution message. The options menu handles What's New, tell a friend,
 * about and preferences. Each build copies the layout mode from preferences into the shared field,
 * sets the title or centre image, and may ask the user to rate the app. DynamicStartDialogForm is
 * its model, created in createController and reloaded in onCreateView.
 */
package eu.pelravex.mobilebanking.ui.access.dynamicstartdialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import menu.action.MenuActionHandler;
import app.config4.BannerConfig;
import app.config4.ContextFlags;
import app.util2.AboutTextBuilder;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import client.ClientSession;

import app.items.ItemData;

import menu.MenuAction;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.LaunchWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.customtittleview.TitleBarIds;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.LoginType;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.system.ePrefActivity;
import eu.pelravex.mobilebanking.ui.access.LoginWindowCallback;
import eu.pelravex.mobilebanking.ui.list.AbstractSelectableListFragment;
import eu.pelravex.mobilebanking.ui.settings.LayoutMode;

import services.ServiceLocator;

public class DynamicStartDialogFragment extends AbstractSelectableListFragment {

    /**
     * Options menu ids matched in onOptionsItemSelected. They are final with constant values,
     * which is what lets them serve as case labels.
     */
    public final int whatsNewItemId = 202;
    public final int tellFriendItemId = 203;
    public final int aboutItemId = 204;

    protected String placeholderText = "ASD";
    private GridView gridView = null;

    @Override
    protected final MenuActionHandler createActionHandler() {
        // The adapter receives this fragment both as its owner and as its window, and it adds zoom
        // transitions when an item opens a window.
        return new StartDialogListAdapter(this, this);
    }

    public final void showAbout() {
        try {
            new AboutTextBuilder().buildInto(getNavigator());
        } catch (Exception e) {
            ErrorReporter.showError(e, 5103);
        }
    }


    /**
     * LOGIN_NEW and LOGIN_WITH_TOKEN both start authorization through LoginWindowCallback on the
     * model, and any other login type does nothing. Exceptions are shown with code 53, including
     * the one a null login type throws at the switch.
     */
    public final void openLogin() {
        LoginType loginType = eMobileBankingApp.getConfiguration().getLoginType();
        try {
            switch (loginType) {
                case LOGIN_NEW:
                    new LoginWindowCallback(getModel()).startAuthorization();
                    break;

                case LOGIN_WITH_TOKEN:
                    eMobileBankingApp.getConfiguration();
                    new LoginWindowCallback(getModel()).startAuthorization();
                    break;

                default:
            }
        } catch (Exception e) {
            ErrorReporter.showError(e, 53);
        }
    }


    /**
     * onItemClick has already cleared demo mode before this runs.
     */
    protected void handleItemClick(AdapterView parent, View view, int position, long id, Object o) {

        ItemData item = (ItemData) o;
        String type = item.getCode();

        // LOGON and ACTV clear demo mode and log in. DEMO with flag 26 and a real action turns off
        // the primary cache, enables demo mode and runs the same login. Any other item with flag
        // 26 uses the base click handling, and items without that flag only show a caution
        // message.
        if (type.equals("LOGON") || type.equals("ACTV")) {
            eMobileBankingApp.getSettings().setDemoMode(false);
            openLogin();
        } else if (type.equals("DEMO") && item.hasFlag((byte) 26) && item.getAction() != MenuAction.DoNothing) {
            ClientSession.getInstance().getCache().setPrimaryEnabled(false);
            eMobileBankingApp.getSettings().setDemoMode(true);
            openLogin();

        } else if (item.hasFlag((byte) 26)) {
            // This calls the base class version rather than the override below, so the click is
            // not routed back here.
            super.onItemClick(parent, view, position, id);
        } else {
            String caution = ResourceHelper.getString(StringIds.IDS_CAUTION);
            String msg = ResourceHelper.getString(StringIds.IDS_MAIN_VIEW_MSG_MENU_NO_CLICK);
            getNavigator().showMessage(caution, msg);
        }
    }

    @Override
    protected BaseController createController(Bundle params) {
        return new DynamicStartDialogForm(params);
    }

    @Override
    protected void buildContent(BuildReason reason) throws CodedException {
        super.buildContent(reason);

        setTitleRes(StringIds.IDS_APP_NAME);
	
	eu.pelravex.mobilebanking.system.AppPreferences p = eMobileBankingApp.getSession();
        LayoutMode menuLayoutType = p.getMenuType();

        // Progress is shown only when the stored menu type differs from the shared layout mode.
        // The shared mode is then updated, so the form sees the new value too.
        if (DynamicStartDialogForm.layoutMode != menuLayoutType) {
            DynamicStartDialogForm.layoutMode = menuLayoutType;
            setProgressVisible(true);
        }

        
        // When the title bar has a centre image, context flag bit 4 selects the themed centre
        // image; otherwise the app name is shown as the title.
        if(getTitleBar() != null && getTitleBar().hasElement(TitleBarIds.centerImage)) {
        	if(eMobileBankingApp.getConfiguration().getContextFlags().hasFlag(ContextFlags.FLAG_BIT_4)) {
        		((ImageView) getTitleBar().findView(TitleBarIds.centerImage)).setImageResource(ResourceHelper.getThemeResourceId(getActivity(), AttrIds.center_image));
        	} else {
                getTitleBar().setTitle(ResourceHelper.getString(StringIds.IDS_APP_NAME));
        	}
        	
        }
        
        eMobileBankingApp.getConfiguration();
        // The rate-app dialog appears only on a first build and only when the session counter is
        // exactly 1000000. RateAppDialogListener handles its three buttons.
        if (reason == BuildReason.FirstBuild && p.getCounter() == 1000000) {
            String productName = getString(StringIds.IDS_APP_NAME);
            String appRateRequestTitle = ResourceHelper.getFormattedString(StringIds.IDS_STR_AppRateRequestTitle, new String[]{productName});
            String appRateRequestMsg = ResourceHelper.getFormattedString(StringIds.IDS_STR_AppRateRequestMessage, new String[]{productName});
            String appRateRequestSubmitButton = getString(StringIds.IDS_STR_AppRateRequestSubmitButton);
            String appRateRequestCancelButton = getString(StringIds.IDS_STR_AppRateRequestCancelButton);
            String appRateRequestRemindMeButton = getString(StringIds.IDS_STR_AppRateRequestRemindMeButton);

            DialogInterface.OnClickListener aknowledger = new RateAppDialogListener(this);
            getNavigator().showDialogWithAllTexts(appRateRequestTitle, appRateRequestMsg, aknowledger, appRateRequestSubmitButton, appRateRequestCancelButton, appRateRequestRemindMeButton);
        }
    }


    @Override
    public boolean isDismissible() {
        return false;
    }


    @Override
    public int getWindowId() {
        return 3333;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        eMobileBankingApp.getConfiguration();
        eMobileBankingApp.getConfiguration();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // In both List and Grid mode the list view is configured and left visible, while the grid
        // view ends up hidden.
        if (DynamicStartDialogForm.layoutMode == LayoutMode.List || DynamicStartDialogForm.layoutMode == LayoutMode.Grid) {
            ListView listView = getListView();
            listView.setOnItemClickListener(this);
            registerForContextMenu(listView);

            listView.setEmptyView(findView(ViewIds.simple_list_empty_content));

            listView.setAdapter(getContentAdapter());

            gridView = (GridView) findView(ViewIds.simple_gridview_body);
            gridView.setVisibility(View.VISIBLE);

            getListView().setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);

            getListView().setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);

            listView.setScrollingCacheEnabled(false);
            listView.setAnimationCacheEnabled(false);

            eMobileBankingApp.getConfiguration();
        }

        // Reload failures are printed rather than thrown, so the view is still returned.
        try{
            DynamicStartDialogForm form = (DynamicStartDialogForm) getModel();
            form.reload();
        }catch(Exception e){
            e.printStackTrace();
        }

        ServiceLocator.createService(BannerConfig.class);
        BannerConfig.isBannerEnabled();

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Demo mode is cleared on every tap before the item is examined. Only ItemData rows are
     * handled, and other rows are ignored.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        eMobileBankingApp.getSettings().setDemoMode(false);

        Object object = parent.getItemAtPosition(position);
        if (object instanceof ItemData) {
            handleItemClick(parent, view, position, id, object);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // The launch is sent as a message to the model rather than started directly, and a
            // failure is shown with code 468.
            case whatsNewItemId:
                try {
                    getModel().sendMessage(new LaunchWindowMessage(eWindowManager.newBuilder(-41).withString("PARAMETR", "WHATS_NEW")));
                } catch (Exception e) {
                    ErrorReporter.showError(e, 468);
                }
                return true;

            // The model is the DynamicStartDialogForm created in createController.
            case tellFriendItemId:
                ((DynamicStartDialogForm) getModel()).tellFriend();
                return true;

            case aboutItemId:
                showAbout();
                return true;

            case 30001: {
                Intent preferencesActivity = new Intent(getActivity(), ePrefActivity.class);
                getActivity().startActivity(preferencesActivity);
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
