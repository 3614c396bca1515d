package eu.pelravex.base.mobilebanking.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;

import com.slidingmenu.lib.app.a_2;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import eu.pelravex.base.mobilebanking.ui.base.BackPressHandler;
import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageReceiver;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.ActivityPredicate;
import eu.pelravex.base.mobilebanking.ui.base.progress.ProgressDialogFragment;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.WindowDefinition;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import fragment.FragmentNavigator;
import interceptor.WindowInterceptorList;
import services.NamedService;
import services.ServiceMap;
import services.ServiceRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity that hosts the fragment of one window. The launching intent carries the window's
 * bundle under ACTIVITY_BUNDLE, with its WindowDefinition under WINDOW_DEFINITION. The activity
 * serves its fragments the services they look up by name (options, progress, title bar, window
 * interceptors), and falls back to the process-wide ServiceMap for any other name.
 */
public abstract class MobileBankingFragmentActivity extends a_2 implements ServiceRegistry, FragmentTagRegistry,
		MessageReceiver, WindowHost {

	/**
	 * The window's bundle, as the launcher passed it.
	 */
	protected Bundle extras;
	protected WindowDefinition windowDefinition;
	protected Class fragmentClass;
	protected Bundle fragmentArguments;
	protected ActivityOptions activityOptions;

	private final HashMap services = new HashMap();
	private final List fragmentTags = new ArrayList();
	private FragmentNavigator navigator;
	private ProgressDialogFragment progress;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before anything else, since getActiveWindowId() uses it without a null check.
		navigator = new FragmentNavigator(getSupportFragmentManager());
		// Falls back to the whole intent extras, then to an empty bundle, so extras is never null
		// afterwards.
		extras = getIntent().getBundleExtra("ACTIVITY_BUNDLE");
		if (extras == null)
			extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
		// Set before getSerializable so the app's own classes can be unmarshalled.
		extras.setClassLoader(getClassLoader());
		windowDefinition = (WindowDefinition) extras.getSerializable("WINDOW_DEFINITION");
		if (windowDefinition != null)
			fragmentClass = windowDefinition.getFragmentClass();
		// A copy, so changes to the fragment's arguments leave extras untouched.
		fragmentArguments = new Bundle(extras);

		progress = new ProgressDialogFragment();
		progress.setFragmentManager(getSupportFragmentManager());
		// Registered before initContent() so fragments created there can find them.
		services.put("PROGRESS_MANAGER_SERVICE", progress);
		services.put("WINDOW_BUILD_INTERCEPTOR", new WindowInterceptorList());

		// A failure in any step skips the rest and is reported instead of being thrown out of
		// onCreate.
		try {
			activityOptions = createOptions();
			initActionBar();
			initContent(savedInstanceState);
			// Registered only after initContent(), where a subclass may set activityOptions. Until
			// then find() falls back to ServiceMap.
			if (activityOptions != null)
				services.put("FRAGMENT_ACTIVITY_OPTIONS", activityOptions);
			// Only on a fresh start. After recreation the fragment manager restores the fragment.
			if (savedInstanceState == null)
				openAdditionalWindow(extras);
		} catch (Exception e) {
			ErrorReporter.showError(e, 108121);
		}
	}

	/**
	 * The options fragments read under FRAGMENT_ACTIVITY_OPTIONS; a subclass may also set
	 * activityOptions in initContent().
	 */
	protected ActivityOptions createOptions() {
		// Returns null unless the field was set earlier.
		return activityOptions;
	}

	protected void initActionBar() {
		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
	}

	/**
	 * Sets the content view and attaches the window's fragment into it.
	 */
	protected void initContent(Bundle savedInstanceState) throws IllegalAccessException, InstantiationException {
		setContentView(LayoutIds.single_fragment);
		attachFragment(fragmentClass, fragmentArguments, ViewIds.main_fragment);
	}

	/**
	 * Opens the window of this activity when its content does not show it yet; the bundle becomes
	 * the fragment's arguments.
	 */
	protected void openAdditionalWindow(Bundle bundle) {
		try {
			// Skipped when initContent() has already attached a fragment.
			if (fragmentClass != null && getFragment() == null)
				attachFragment(fragmentClass, bundle, android.R.id.content);
		} catch (Exception e) {
			ErrorReporter.showError(e, 108122);
		}
	}

	/**
	 * Shows a fragment of the given class in the container, tagged with this window's id.
	 */
	protected final Fragment attachFragment(Class fragmentClass, Bundle arguments, int containerId) throws IllegalAccessException,
			InstantiationException {
		// With no class, nothing is attached and null is returned.
		if (fragmentClass == null)
			return null;
		// Uses this activity's window id, which is -1 without a definition, and flags 0.
		WindowDefinition definition = new WindowDefinition(Integer.valueOf(getWindowId()), getClass(), fragmentClass);
		return showFragment(definition, arguments, containerId, Integer.valueOf(0));
	}

	/**
	 * Shows the window's fragment in the container; flags as FragmentNavigator reads them.
	 */
	public final Fragment showFragment(WindowDefinition definition, Bundle arguments, int containerId, Integer flags)
			throws IllegalAccessException, InstantiationException {
		Fragment fragment = navigator.showFragment(definition, arguments, containerId, flags);
		// Runs pending transactions now so getFragment() sees the new fragment at once.
		getSupportFragmentManager().executePendingTransactions();
		return fragment;
	}

	/**
	 * The arguments for a fragment that a layout starts by window id: this window's bundle.
	 */
	public Bundle getFragmentExtras(int windowId) {
		Bundle bundle = new Bundle(extras);
		// A copy with WINDOW_ID set. extras itself is not changed.
		bundle.putInt("WINDOW_ID", windowId);
		return bundle;
	}

	/**
	 * The fragment that shows the active window, or null before it is attached.
	 */
	public Fragment getFragment() {
		if (navigator == null || navigator.getBackStackTags().isEmpty())
			return null;
		List tags = navigator.getBackStackTags();
		return getSupportFragmentManager().findFragmentByTag((String) tags.get(tags.size() - 1));
	}

	public int getWindowId() {
		// getId() must be a numeric string, or parseInt throws NumberFormatException.
		return windowDefinition != null ? Integer.parseInt(windowDefinition.getId()) : -1;
	}

	@Override
	public int getActiveWindowId() {
		List tags = navigator.getBackStackTags();
		// Back stack tags must be numeric strings, as the active window id is parsed from them.
		return tags.isEmpty() ? getWindowId() : Integer.parseInt((String) tags.get(tags.size() - 1));
	}

	/**
	 * The active window's id and its PARAMETR argument; both null while no window is shown.
	 */
	public final Pair getContentState() {
		Fragment fragment = getFragment();
		if (fragment == null)
			return new Pair(null, null);
		// A missing PARAMETR becomes the empty string, so nulls mean only that no fragment is
		// shown.
		String parameter = fragment.getArguments() != null ? fragment.getArguments().getString("PARAMETR") : null;
		return new Pair(fragment.getTag(), parameter == null ? "" : parameter);
	}

	@Override
	public NamedService find(String id) {
		// A local service wins over a process-wide one with the same name.
		NamedService service = (NamedService) services.get(id);
		if (service == null)
			service = ServiceMap.lookup(id);
		return service;
	}

	@Override
	public final void registerTag(String tag) {
		fragmentTags.add(tag);
	}

	@Override
	public final void unregisterTag(String tag) {
		fragmentTags.remove(tag);
	}

	/**
	 * Messages that a fragment does not handle itself: a finish message closes this window and
	 * hands its finish condition on as the result; any other message reports a changed page.
	 */
	@Override
	public void receiveMessage(WindowMessage message) {
		if (message.getMsgType() == WindowMessage.MSG_FINISH_ACTIVITY) {
			// The result is set only when a finish condition is present, so the window below
			// applies it in onActivityResult().
			if (message.getBundle().getSerializable(WindowMessage.BUNDLE_FINISH_CONDITION) != null)
				setResult(RESULT_OK, new Intent().putExtras(message.getBundle()));
			// -1 maps to Closed_From_Message. Other codes index CloseReason, and a code out of
			// range throws ArrayIndexOutOfBoundsException.
			CloseReason reason = message.requestCode == -1 ? CloseReason.Closed_From_Message : CloseReason.values()[message.requestCode];
			onCloseRequested(reason);
			finish();
		} else {
			onPageChanged(message);
		}
	}

	public void onCloseRequested(CloseReason reason) {
	}

	/**
	 * The page of the window changed: the options menu is built again for it.
	 */
	public void onPageChanged(WindowMessage message) {
		supportInvalidateOptionsMenu();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The predicate runs first. When it returns true, the fragment gets no result.
		if (data != null && data.hasExtra(WindowMessage.BUNDLE_FINISH_CONDITION)) {
			ActivityPredicate finisher = (ActivityPredicate) data.getSerializableExtra(WindowMessage.BUNDLE_FINISH_CONDITION);
			if (finisher.apply(this))
				return;
		}
		Fragment fragment = getFragment();
		if (fragment instanceof BaseFragment)
			((BaseFragment) fragment).onResultReceived(requestCode, resultCode, data);
	}

	/**
	 * Called on every user interaction: the session's idle time starts again.
	 */
	protected void updateAppState() {
		eMobileBankingApp app = eMobileBankingApp.getInstance();
		if (app != null)
			app.setLifecycleFlag(false);
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		updateAppState();
	}

	@Override
	public void onBackPressed() {
		Fragment fragment = getFragment();
		// The fragment may consume back. Otherwise default handling applies.
		if (fragment instanceof BackPressHandler && ((BackPressHandler) fragment).handleBack())
			return;
		super.onBackPressed();
	}
}
