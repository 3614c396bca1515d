/*
 * Base activity for the banking lists, paired with a BaseMobileBankingList controller that it
 * exposes as both its window controller and its base controller. It builds the options menu from
 * the controller's LoginParams items, giving each item a generated id. It records each id with its
 * item in menuActions, so that a later selection can be dispatched through ActionDispatcher. It
 * also drives the slide-in filter view and refreshes the action bar and header views on each view
 * refresh. It applies the app locale before creation and resume, and sends a close request that
 * has no controller to the splash screen.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import app.config4.BankingActivityConfig;
import app.login2.LoginParams;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util2.ActivityTransitions;
import app.util.LocaleProvider;
import app.util.ResourceHelper;
import app.util.StringUtils;
import eu.pelravex.base.mobilebanking.ui.ControllerProvider;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.eActionBar;
import eu.pelravex.base.mobilebanking.ui.base.list.eActivityList;
import eu.pelravex.base.mobilebanking.ui.base.widget.voicesearch.eVoiceSearchView;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.ActionDispatcher;
import eu.pelravex.mobilebanking.ui.eSplashScreen;
import eu.pelravex.mobilebanking.ui.makler.accountbar.AccountBar;

import java.util.ArrayList;

public abstract class eMobileBankingList extends eActivityList implements ControllerProvider {

	protected AccountBar accountBar;
	/**
	 * The list layout's top text bar, or null when the layout has none.
	 */
	protected ListHeaderView headerView;
	/**
	 * Source of generated menu ids (100000 + counter). It is incremented for every item in
	 * onCreateOptionsMenu and not reset there, so a second menu build continues where the first
	 * stopped: three items take 100000 to 100002, and the next build starts at 100003.
	 */
	public int menuItemCounter = 0;
	/**
	 * Maps each generated menu id to its LoginParams; onOptionsItemSelected looks a selection up
	 * here after checking the fixed ids.
	 */
	protected SparseArray menuActions = new SparseArray();

	@Override
	public abstract int getWindowId();

	@Override
	protected final void toggleFilterView() {
		eVoiceSearchView filterLayout = (eVoiceSearchView) findViewById(ViewIds.simple_list_filter_view);
		// GONE means the filter is hidden, so this branch slides it in and enables filtering.
		// Focus is requested before showSoftInput so that the keyboard attaches to the filter
		// view.
		if (filterLayout.getVisibility() == View.GONE) {
			filterLayout.startAnimation(ActivityTransitions.createSlideAnimation(filterLayout, true));
			getListController().setFiltering(true);
			filterLayout.requestFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(filterLayout, InputMethodManager.SHOW_IMPLICIT);
		} else {
			hideKeyboard(filterLayout);
			filterLayout.startAnimation(ActivityTransitions.createSlideAnimation(filterLayout, false));
		}
	}

	protected boolean isRefreshEnabled() {
		return false;
	}

	public synchronized BaseMobileBankingList getListController() {
		// The cast throws ClassCastException if the activity's controller is not a
		// BaseMobileBankingList.
		return (BaseMobileBankingList) super.getController();
	}

	protected void openDefaultItem() {
		LoginParams highlightedItem = getListController().getHighlightedItem();
		if (highlightedItem != null) {
			openItem(highlightedItem);
		}
	}

	protected final Button addBottomButton(String text, View.OnClickListener listener) {
		LinearLayout layout = (LinearLayout) findViewById(ViewIds.simple_list_bottom_control_bar);
		// FILL_PARENT width with weight 1.0 gives every added button an equal share of the bar.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		Button btn = (Button)getLayoutInflater().inflate(LayoutIds.pelravex_item_confirm_button, null);
		btn.setOnClickListener(listener);
		btn.setText(text);
		layout.addView(btn, params);
		return btn;
	}

	/**
	 * Hook for Special navigation items; by default they are handled exactly like Menu items.
	 */
	protected void addSpecialMenuItem(Menu menu, LoginParams params, String text, int id) {
		addMenuItem(menu, params, text, id);
	}

	private void addMenuItem(Menu menu, LoginParams item, String text, int id) {
		MenuItem menuItem = menu.add(Menu.FIRST, id, 0, text);
		//get icon for access item
		String menuId = "ic_menu_option_" + item.getAppId();
		if (StringUtils.isNotEmpty(menuId)) {
			int resId = ResourceHelper.getThemeAttrResourceId(this, menuId);
			if (resId != -1) {
				menuItem.setIcon(resId);
			}
		}
		menuActions.append(id, item);
	}

	protected final void openItem(LoginParams item) {
		try {
			// A failure while building credentials or dispatching is shown with code 5220 instead
			// of being thrown.
			ActionDispatcher.performAction(item.buildCredentials(), getListController());
		} catch (Exception ex) {
			ErrorReporter.showError(ex, 5220);
		}
	}

	@Override
	protected void onStateChanged(BuildReason reason) {
		super.onStateChanged(reason);
		//register module
		eMobileBankingApp.getInstance().getModuleRegistry().get(BankingActivityConfig.bankingActivityConfigName);
		getWindowId();
		BankingActivityConfig.isBankingEnabled();
		if(null != this.accountBar){
			this.accountBar.setVisibility(View.GONE);
		}
	}

	@Override
	public final synchronized void receiveMessage(WindowMessage msg) {
		try {
			// Build-content messages rebuild the list through applyState, and any other message
			// goes to the superclass; every exception is shown with code 606.
			if (msg.getMsgType() == WindowMessage.MSG_BUILD_CONTENT) {
				final Bundle bundle = msg.getBundle();
				if (bundle.containsKey("eu.pelravex.mobilebanking.ui.eIPackageReceiver.GET_QUERY")) {
					bundle.get("eu.pelravex.mobilebanking.ui.eIPackageReceiver.GET_QUERY");
				}
				applyState(BuildReason.RalvoNix);
			} else {
				super.receiveMessage(msg);
			}
		} catch (Exception ex) {
			ErrorReporter.showError(ex, 606);
		}
	}

	@Override
	protected synchronized void onViewRefresh(boolean showDownButton) {
		// The superclass always receives true here, whatever value the caller passed.
		super.onViewRefresh(true);
		// The action bar is looked up and shown only when eActionBar is not initialized;
		// useCustomTitleBar returns that same flag.
		if (!eActionBar.isInitialized()) {
			actionBar = (eActionBar) findViewById(ViewIds.action_bar);
			if (actionBar != null) {
				actionBar.setVisibility(View.VISIBLE);
			}
		}
		getListView().setVerticalFadingEdgeEnabled(true);
		View headerLayout = findViewById(ViewIds.simple_list_top_text_view_layout);
		// Rebuilt on every refresh, so it wraps the header view of the current layout.
		headerView = headerLayout != null ? new ListHeaderView(headerLayout) : null;
		eVoiceSearchView filterLayout = (eVoiceSearchView) findViewById(ViewIds.simple_list_filter_view);
		if (null != filterLayout) {
			filterLayout.hideMicButton();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 1000) {
			if (data.getStringExtra("eu.pelravex.CloseResult") != null) {
				return;
			}
		}
		
	}

	@Override
	public void onCloseRequested(final CloseReason target) {
		if (target == CloseReason.Activity_Without_Controller) {
			// Only the no-controller close reason restarts at the splash screen, with a splash
			// time of 0; every other reason is ignored here.
			startActivity(new Intent(this, eSplashScreen.class).putExtra("eu.pelravex.mobilebanking.ui.eSplashScreen.INTENT_ARG_SPLASH_TIME", 0));
		}
	}

	@Override
	protected final Dialog createProgressDialog() {
		Dialog dialog = super.createProgressDialog();
		// The dialog's key events go to a BackKeyListener built with this activity.
		dialog.setOnKeyListener(new BackKeyListener(this));
		return dialog;
	}

	@Override
	protected final boolean shouldFlipTitle() {
		if (eMobileBankingApp.getSettings().isDemoMode()) {
			eMobileBankingApp.getConfiguration();
		}
        // Always false; the demo-mode check above does not change the result.
        return false;
	}

	@Override
	protected final boolean useCustomTitleBar() {
		return eActionBar.isInitialized();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The locale is applied before super, so resources loaded during creation and resume use
		// it.
		LocaleProvider.applyLocale(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		LocaleProvider.applyLocale(this);
		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Refresh uses id 0, one of the fixed ids that onOptionsItemSelected checks. Generated ids
		// start at 100000, which keeps them apart from the fixed ids 0 and 3.
		if (isRefreshEnabled()) {
			MenuItem item = menu.add(Menu.FIRST, 0, 0, StringIds.QTN_REFRESH_DIALOG_MENU_LABEL);
			item.setIcon(DrawableIds.ic_menu_option_refresh);
		}

		ArrayList<LoginParams> items = getListController().getItems();
		if (null != items) {
			int count = items.size();
			for (int i = 0; i < count; i++) {
				LoginParams item = items.get(i);
				String text = item.getUserName();
				int id = 100000 + menuItemCounter;
				menuItemCounter++;
				// Any other navigation value gets no menu entry, although the counter has already
				// advanced.
				switch (item.getNavigation()) {
					case Menu:
						addMenuItem(menu, item, text, id);
						break;
					case Help:
						// Help items use the fixed help icon instead of a theme lookup, but are
						// recorded in menuActions like the others.
						MenuItem menuItem = menu.add(Menu.FIRST, id, 0, text);
						menuItem.setIcon(DrawableIds.ic_menu_option_help);
						menuActions.append(id, item);
						break;
					case Special:
						addSpecialMenuItem(menu, item, text, id);
						break;
				}
			}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		//handle actionbar menu
		boolean handled = super.onOptionsItemSelected(item);
		if (!handled) {
			int menuItemSelected = item.getItemId();
			// Id 0 is the refresh entry; id 3 opens window -151 with this list's window id and
			// title.
			if (menuItemSelected == 0) {
				try {
					refresh();
					handled = true;
				} catch (Exception ex) {
					ErrorReporter.showError(ex, 24);
				}
			} else if (menuItemSelected == 3) {
				try {
					eWindowManager.WindowLauncherBuilder launcher = eWindowManager.newBuilder(-151);
					// The window id from getWindowId is passed as a string parameter to
					// window -151.
					launcher.withObject("PARAMETR", Integer.toString(getWindowId()));
					launcher.withObject("TITLE", getTitleText());
					launcher.start();
					handled = true;
				} catch (Exception ex) {
					// If showing the error itself throws, that exception is reported with code 24
					// and handled stays false.
					try {
						ErrorReporter.showError(ex, 530);
						handled = true;
					} catch (Exception reportEx) {
						ErrorReporter.showError(reportEx, 24);
					}
				}
			}
		}
		// Only a selection that is still unhandled is looked up among the generated ids; an
		// unknown id gives null and nothing opens.
		if (!handled) {
			// handle ActionItem's menu
			LoginParams menuItem = (LoginParams) menuActions.get(item.getItemId());
			if (null != menuItem) {
				openItem(menuItem);
			}
		}
		return handled;
	}

	@Override
	public WindowController getWindowController() {
		return getListController();
	}

	@Override
	public BaseController getController() {
		return getListController();
	}

}
