/*
 * Base for screens shown as fragments or dialogs, each driven by a BaseController kept in the
 * process-wide ControllerHolder. onCreate gets the controller from restoreOrCreateController, and
 * onCreateView retries if that failed. The controller is either created from the arguments or
 * found by the id stored in onSaveInstanceState. onCreateView inflates the container;
 * initControllerView then attaches the controller, refreshes the title bar and calls buildScreen,
 * which runs the subclass's buildContent. receiveMessage turns WindowMessages into progress
 * changes, dialogs, rebuilds or window launches, or forwards them to a MessageReceiver. onPause
 * detaches the view from the controller and onResume attaches it again.
 */
package eu.pelravex.base.mobilebanking.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AppRestarter;
import app.util.ResourceHelper;
import util.ViewCleaner;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.actionbarsherlock.widget.SearchView;

import dialog.DialogManager;
import dialog.WindowDialogFragment;

import eu.pelravex.base.mobilebanking.ui.ActivityOptions;
import eu.pelravex.base.mobilebanking.ui.FragmentTagRegistry;
import eu.pelravex.base.mobilebanking.ui.HasWindowId;
import eu.pelravex.base.mobilebanking.ui.MobileBankingFragmentActivity;
import eu.pelravex.base.mobilebanking.ui.base.customtittleview.CustomTitleBar;
import eu.pelravex.base.mobilebanking.ui.base.progress.ProgressController;
import eu.pelravex.base.mobilebanking.ui.base.subactionbar.ActionItemMenu;
import eu.pelravex.base.mobilebanking.ui.base.subactionbar.SubActionBar;
import eu.pelravex.base.system.WindowAction;
import eu.pelravex.base.system.WindowNavigator;
import eu.pelravex.base.system.eWindowIntent;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.WindowDefinition;
import eu.pelravex.mobilebanking.system.WindowLauncher;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import interceptor.WindowInterceptorChain;
import services.ServiceLocator;
import services.ServiceRegistry;

public abstract class BaseFragment extends SherlockDialogFragment implements SearchView.OnQueryTextListener, ActionBarCallback, BackPressHandler, ActivityContext, HasWindowId {
    /**
     * Last resultCode and Intent passed to setResult, as a Pair; it is null until then and is what
     * getResultPair returns.
     */
    private Pair result = null;
    /**
     * Key of the controller in ControllerHolder. It stays -1 when no controller was registered or
     * restored, and it is written to the saved state so a recreated fragment finds the same
     * controller.
     */
    private Integer controllerId = -1;
    public BaseController controller;
    /**
     * Root view inflated in onCreateView; findView looks only inside it and returns null before it
     * exists.
     */
    protected ViewGroup container;
    /**
     * new Handler() binds to the Looper of the thread that constructs the fragment; getHandler
     * hands it out.
     */
    protected Handler handler = new Handler();
    /**
     * Filled by subclasses; initControllerView installs it on the sub action bar only when it
     * holds at least one item.
     */
    protected ActionItemMenu subActionBarItems = new ActionItemMenu();
    /**
     * Cached lookup of the sub action bar view, cleared in onPause so that ensureSubActionBar
     * looks it up again in the current view.
     */
    private SubActionBar subActionBar;

    public static String getCautionText() {
        return ResourceHelper.getString(StringIds.IDS_CAUTION);
    }

    /**
     * Prefers the parent fragment and falls back to the activity; returns null when neither
     * implements MessageReceiver. Because getParentFragment below returns null, only the activity
     * is consulted unless a subclass overrides it.
     */
    private MessageReceiver findMessageReceiver() {
        MessageReceiver receiver = null;
        if (getParentFragment() != null && getParentFragment() instanceof MessageReceiver) {
            receiver = (MessageReceiver) getParentFragment();
        } else if (getActivity() != null && getActivity() instanceof MessageReceiver) {
            receiver = (MessageReceiver) getActivity();
        }
        return receiver;
    }

    /**
     * Looks the view up once per cache cycle and applies isSubActionBarVisible at that moment;
     * returns null when the current layout has no sub action bar.
     */
    private SubActionBar ensureSubActionBar() {
        if (subActionBar == null) {
            subActionBar = (SubActionBar) findView(ViewIds.sub_action_bar);
            if (!isSubActionBarVisible()) {
                if (subActionBar != null) {
                    subActionBar.setVisibility(View.GONE);
                }
            } else {
                if (subActionBar != null) {
                    subActionBar.setVisibility(View.VISIBLE);
                }
            }
        }
        return subActionBar;
    }

    private ActivityOptions getFragmentOptions() {
        // Casts the host activity, so any other activity type throws ClassCastException.
        MobileBankingFragmentActivity fragmentActivity = (MobileBankingFragmentActivity) getActivity();
        return (ActivityOptions) fragmentActivity.find("FRAGMENT_ACTIVITY_OPTIONS");
    }

    @Override
    public final Context getContext() {
        return getActivity();
    }

    /**
     * Fragments of support-v4 r7 are never nested, so there is no parent fragment.
     */
    public Fragment getParentFragment() {
        return null;
    }

    @Deprecated
    public final void setLayout(int pLayoutRes) {
        View v = View.inflate(getActivity(), pLayoutRes, null);
        container.removeAllViews();
        container.addView(v, new RelativeLayout.LayoutParams(-1, -1));
        this.subActionBar = (SubActionBar) findView(ViewIds.sub_action_bar);
    }

    public void onResultReceived(int requestCode, int resultCode, Intent data) {
        // The default reaction to any result is to tell the controller its window closed with
        // Closed_By_Developer; the codes and data are not inspected.
        if (hasController()) {
            getController().onWindowClosed(CloseReason.Closed_By_Developer);
        }
    }

    public final void setResult(int resultCode, Intent intent) {
        int request = -1;
        request = getArguments().getInt("RequestCode", -1);
        // The pair kept here is what getResultPair returns, and the same values become the host
        // activity's result.
        result = new Pair<>(resultCode, intent);
        getActivity().setResult(resultCode, intent);
    }

    protected void hideKeyboardFromToken(IBinder pToken) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS keeps a keyboard that the user opened explicitly.
        imm.hideSoftInputFromWindow(pToken, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected final void hideKeyboardFor(View pView) {
        hideKeyboardFromToken(pView.getWindowToken());
    }

    protected final void confirmClose(CloseReason pCloseReason) {
        // Yes closes with pCloseReason through ConfirmDialogListener; no only calls
        // onBuildFinished.
        getNavigator().showYesNo(getCautionText(), getCancelQuestion(), new ConfirmDialogListener(this, pCloseReason));
    }

    /**
     * A resumable controller forces FirstBuild whatever reason is passed and is then marked not
     * resumable, so only the first build after creation is FirstBuild. Example: initControllerView
     * passes Other, but a fresh resumable controller gets FirstBuild, and a later
     * MSG_BUILD_CONTENT builds with RalvoNix. Exceptions from buildContent are rethrown through
     * ErrorReporter.
     */
    public final void buildScreen(BuildReason reason) {
        BaseController activeController = getController();
        if (activeController != null && activeController.isResumable()) {
            try {
                buildContent(BuildReason.FirstBuild);
                activeController.markNotResumable();
                BuildReason builtReason = BuildReason.FirstBuild;
                BaseController.noop();
            } catch (Exception e) {
                ErrorReporter.rethrowAsAppError(e, 184);
            }
        } else {
            try {
                buildContent(reason);
                if(activeController != null) {
                    BaseController.noop();
                }

            } catch (Exception e) {
                ErrorReporter.rethrowAsAppError(e, 185);
            }
        }
    }

    @Override
    public void receiveMessage(WindowMessage msg) {
        try {
            // Any exception from a branch is reported through ErrorReporter.showError instead of
            // propagating. This includes a NullPointerException when findMessageReceiver returns
            // null in an unguarded forwarding branch.
            switch (msg.getMsgType()) {
                case WindowMessage.MSG_SHOW_PROGRESS:
                    getProgressManager().showProgress();
                    break;
                case WindowMessage.MSG_HIDE_PROGRESS:
                    getProgressManager().hideProgress();
                    break;
                case WindowMessage.MSG_COMMUNICATION_TIMEOUT:
                    // A timeout hides the progress indicator and shows a short toast with the
                    // cancel text.
                    getProgressManager().hideProgress();
                    String timeoutString = ResourceHelper.getString(StringIds.IDS_COMMUNICATION_CANCEL);
                    Toast.makeText(getActivity(), timeoutString, Toast.LENGTH_SHORT).show();
                    break;
                case WindowMessage.MSG_RESPONSE_ERROR:
                    getProgressManager().hideProgress();
                    break;
                case WindowMessage.MSG_RECEIVE_MESSAGE:
                    findMessageReceiver().receiveMessage(msg);
                    break;
                case WindowMessage.MSG_SHOW_DIALOG:
                    // The dialog id travels in the bundle under PARAM_DIALOG_ID; showDialog
                    // ignores ids it cannot resolve.
                    showDialog(msg.getBundle().getInt("PARAM_DIALOG_ID"));
                    break;
                case WindowMessage.MSG_BUILD_CONTENT:
                    buildScreen(BuildReason.RalvoNix);
                    break;
                case WindowMessage.MSG_LAUNCH_WINDOW:
                    // A parent BaseFragment launches on the child's behalf, so the request code
                    // then comes from the parent's window id.
                    if (getParentFragment() != null) {
                        BaseFragment parentFragment = (BaseFragment) getParentFragment();
                        parentFragment.launchWindow(msg);
                    } else {
                        launchWindow(msg);
                    }
                    break;
                case WindowMessage.MSG_RESULT_RECEIVED:
                    // Unlike the other forwarding branches, results are dropped silently when no
                    // receiver exists.
                    if (findMessageReceiver() != null) {
                        findMessageReceiver().receiveMessage(msg);
                    }
                    break;
                default:
                    findMessageReceiver().receiveMessage(msg);
            }
        } catch (Exception e) {
            ErrorReporter.showError(e, 104);
        }
    }

    public final void setTitleText(CharSequence pTitle) {

        // The title goes to up to three places: the sub action bar, the custom title bar, and the
        // activity title when the options allow it.
        if (ensureSubActionBar() != null) {
            ensureSubActionBar().setTitle(pTitle);
        }

        if (getTitleBar() != null) {
            getTitleBar().setTitle(pTitle);
        }

        ActivityOptions fragmentOptions = getFragmentOptions();
        String fragmentTag = Integer.toString(getWindowId());
        // Requires getFragmentOptions to return options; a null value throws here.
        if (fragmentOptions.isSetTitleEnabled()) {
            getActivity().setTitle(pTitle);
        }
    }

    protected void onViewRefresh(boolean pProgressEnabled) throws CodedException {
        // pProgressEnabled is not used here. The refresh installs ActionClickListener, so the
        // title bar's right button calls onBack, which does nothing unless overridden.
        if (getTitleBar() != null) {
            getTitleBar().setRightButtonClickListener(new ActionClickListener(this));
        }
    }

    @Override
    public void onBack() {
    }

    public final View findView(int pResId) {
        View v = null;
        if (this.container != null) {
            v = this.container.findViewById(pResId);
        }
        return v;
    }

    protected void onBuildFinished() {
    }

    protected final CustomTitleBar getTitleBar() {
        // The host activity must implement ServiceRegistry; the result is whatever is registered
        // under the title bar key, and callers check it for null.
        ServiceRegistry registry = (ServiceRegistry) getActivity();
        return (CustomTitleBar) registry.find("TITTLE_BAR_SERVICE");
    }

    protected void onControllerReady(Bundle savedInstanceState) {
    }

    protected abstract BaseController createController(Bundle savedInstanceState);

    protected void closeWith(CloseReason reason) {
        // Called by ConfirmDialogListener when the user confirms; throws NullPointerException if
        // there is no controller.
        getController().closeWithReason(reason);
    }

    protected abstract void buildContent(BuildReason reason) throws CodedException;

    protected void launchWindow(WindowMessage msg) {
        // Takes the launcher builder from the message bundle, stamps the request code and resolves
        // the target id to a WindowAction. The interceptor chain gets the first try. Only if it
        // declines is the window launched directly: through the resolved WindowLauncher when there
        // is one, and otherwise through the builder.
        WindowDefinition windowDefinition = null;
        WindowInterceptorChain windowInterceptorChain = (WindowInterceptorChain) ((ServiceRegistry) getActivity()).find("WINDOW_BUILD_INTERCEPTOR");
        WindowNavigator windowNavigator = ServiceLocator.getWindowResolverService();
        Bundle bundle = msg.getBundle();
        eWindowManager.WindowLauncherBuilder launcher = (eWindowManager.WindowLauncherBuilder) bundle.get("BUNDLE_WINDOW_LAUNCHER");
        // The request code is taken from getWindowId(), which is 0 unless a subclass overrides it.
        launcher.withRequestCode(getWindowId());
        eWindowIntent intent = launcher.getWindowIntent();
        String windowId = Integer.toString(intent.getId());
        WindowAction windowAction = windowNavigator.findWindow(windowId);
        // Interceptors apply only to WindowLauncher targets. This throw sits outside the try, so
        // it reaches the caller, where receiveMessage reports it.
        if (!(windowAction instanceof WindowLauncher) && windowInterceptorChain.accepts(windowId)) {
            throw new UnsupportedOperationException("Interception Window Builder is validate only for eActivityStarter not for eWindowLauncher ");
        }
        WindowLauncher windowLauncher = null;
        if (windowAction instanceof WindowLauncher) {
            windowLauncher = (WindowLauncher) windowAction;
            // windowDefinition stays null for non-launcher targets and is passed to intercept as
            // null.
            windowDefinition = windowLauncher.getDefinition();
        }
        try {
            getActivity();
            boolean intercepted = windowInterceptorChain.intercept(intent, windowDefinition);
            if (((!intercepted))) {
                if (windowLauncher != null) {
                    windowLauncher.launchFromActivity(intent, getActivity());
                } else {
                    launcher.startOrHandle(118);
                }
            }
        } catch (Exception e) {
            ErrorReporter.showError(e, 108122);
        }
    }

    @Override
    public final void setProgressVisible(boolean enable) throws CodedException {
        onViewRefresh(enable);
    }

    /**
     * Without saved state under the key, a new controller is created from the arguments and
     * registered with a random id that also becomes its dialog id. It is offered the arguments
     * through handleNewBundle, left inactive if it declines, and then told it launched. With saved
     * state, the stored id is looked up; if the holder no longer has it, getController throws, the
     * app is restarted and null is returned.
     */
    protected final BaseController restoreOrCreateController(Bundle savedInstanceState) {
        BaseController activityController = null;
        if (savedInstanceState == null || !savedInstanceState.containsKey("retegeeve&8asdasr")) {
            activityController = createController(getArguments());
            if (activityController != null) {
                controllerId = ControllerHolder.getInstance().register(activityController);
                activityController.setDialogId(controllerId);
                boolean handled = activityController.handleNewBundle(activityController.getArguments());
                if (!handled) {
                    activityController.setActive(false);
                }
                activityController.onLaunched();
            }
        } else {
            controllerId = savedInstanceState.getInt("retegeeve&8asdasr", -1);
            try {
                activityController = (BaseController) ControllerHolder.getInstance().getController(controllerId);
            } catch (Exception ex) {
                Log.d("Fragment", "Window Controller is NULL after Restoring or Window is doesnt have Controller", ex);
                AppRestarter.restart(eMobileBankingApp.getInstance());
            }
        }
        return activityController;
    }

    public ProgressController getProgressManager() {
        ServiceRegistry serviceRegistry = (ServiceRegistry) getActivity();
        return (ProgressController) serviceRegistry.find("PROGRESS_MANAGER_SERVICE");
    }

    protected void showDialog(int pDialogId) {
        // Only ids above 1000 that the controller's navigator knows are shown; getDialogIdBase
        // values such as 10000 pass the first test. The dialog id also becomes the dialog
        // fragment's tag.
        if (pDialogId > 1000 && getController().getNavigator().getDialog(pDialogId) != null) {
            Integer dialogId = pDialogId;
            String fragmentTag = getTag();

            WindowDialogFragment dialogFragment = new WindowDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("DIALOG_CONTENT_BUNDLE_ID", dialogId);
            arguments.putSerializable("FRAGMENT_PARRENT_TAG", fragmentTag);
            dialogFragment.setArguments(arguments);
            dialogFragment.show(getFragmentManager(), Integer.toString(pDialogId));
        }
    }

    public void initControllerView(Bundle savedInstanceState) {
        // Order matters: the controller gets the view before onViewRefresh and attachView after
        // it. Each stage has its own catch, so a failed attach still lets buildScreen run.
        try {
            if (hasController()) {
                getController().setView(this);
            }
            onViewRefresh(false);
            if (hasController()) {
                getController().attachView(this);
            }
        } catch (Exception e) {
            ErrorReporter.showError(e, 108124);
        }
        try {
            buildScreen(BuildReason.Other);
        } catch (Exception e) {
            ErrorReporter.showError(e, 131);
        }

        // After building, the sub action bar receives the menu items and is hidden when the
        // options disable it for this window id.
        if (ensureSubActionBar() != null) {
            if (this.subActionBarItems != null && this.subActionBarItems.size() > 0) {
                ensureSubActionBar().setMenu(this.subActionBarItems, this);
            }
        }

        if (!isSubActionBarVisible()) {
            if (ensureSubActionBar() != null) {
                ensureSubActionBar().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getWindowId() {
        return 0;
    }

    @Override
    public final Handler getHandler() {
        return handler;
    }

    public BaseController getController() {
        return this.controller;
    }

    public final void setTitleRes(int pTitle) {
        setTitleText(ResourceHelper.getString(pTitle));
    }

    public BaseController getActiveController() {
        // Same object as getController; BackKeyListener uses it to close the window.
        return this.controller;
    }

    public final boolean hasController() {
        return this.controller != null;
    }

    public final void notifyControllerVisible() {
        // Does nothing without a controller.
        if (hasController()) {
            controller.setActive(true);
        }
    }

    public boolean isDismissible() {
        return true;
    }

    public boolean isSubActionBarVisible() {
        return getFragmentOptions().isSubActionBarEnabled(Integer.toString(getWindowId()));
    }

    @Override
    public boolean handleBack() {
        // An active controller turns back into a confirmation prompt and consumes the key.
        // Otherwise false lets BackKeyListener cancel the result and close at once.
        if (getController() != null && getController().isActive()) {
            confirmClose(CloseReason.Back_Button_Clicked);
            return true;
        }
        return false;
    }

    protected String getCancelQuestion() {
        return ResourceHelper.getString(StringIds.IDS_CANCEL_QUESTION);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onControllerReady(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // When the fragment has a tag, the host activity must implement FragmentTagRegistry;
        // onDetach removes the tag again.
        if (getTag() != null) {
            ((FragmentTagRegistry) getActivity()).registerTag(getTag());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies only when the fragment is shown as a dialog: no title, with the platform dialog
        // theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Dialog);
        // The controller exists before setHasOptionsMenu runs and before any view is created.
        controller = restoreOrCreateController(savedInstanceState);
        setHasOptionsMenu(true);
        Log.d("Fragment", "ControllerId is = " + controllerId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new BackKeyListener(this));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retries when onCreate produced no controller, for example because createController
        // returned null.
        if (!hasController()) {
            controller = restoreOrCreateController(savedInstanceState);
        }
        // Inflated with a null parent, so the layout's root becomes the fragment view and the
        // container argument is not used.
        this.container = (ViewGroup) inflater.inflate(LayoutIds.pelravex_fragment_container, null);
        if (hasController()) {
            initControllerView(savedInstanceState);
        }
        return this.container;
    }

    @Override
    public void onDestroy() {
        try {
            // Only a finishing activity releases the controller; on a configuration change the
            // controller stays in ControllerHolder for the saved id to find. Any exception here,
            // such as an unknown id of -1, is swallowed so that super.onDestroy still runs.
            if (getActivity().isFinishing()) {
                ControllerHolder.getInstance().unregister(controllerId).detach();
            }
        } catch (Exception ex) {
            // failures while releasing the controller are ignored
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        try {
            // ViewCleaner errors are only printed, so the view teardown continues.
            ViewCleaner.clean(this.container);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getTag() != null) {
            ((FragmentTagRegistry) getActivity()).unregisterTag(getTag());
        }
    }

    @Override
    public void onPause() {
        // The next ensureSubActionBar call finds the view again, and the controller no longer
        // refers to this paused view until onResume calls attachView.
        subActionBar = null;
        if (hasController()) {
            getController().setView((ActivityContext) null);
        }
        super.onPause();
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (hasController()) {
                BaseController activeWinController = getController();
                activeWinController.attachView(this);
            }
        } catch (Exception e) {
            ErrorReporter.showError(e, 121);
        }
        // Rebuilds the options menu for the resumed screen.
        getSherlockActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that restoreOrCreateController checks; the value is -1 when
        // there is no controller.
        outState.putInt("retegeeve&8asdasr", controllerId);
    }

    @Override
    public final DialogManager getNavigator() {
        // Fails fast with a NullPointerException when no controller was created or restored.
        if (controller == null) {
            throw new NullPointerException("eFragment.getDialogManager() : mActivityController is null");
        }
        return controller.getNavigator();
    }

    /**
     * For example, getWindowId() equal to 3 gives 10300, and the default of 0 gives 10000.
     */
    public final int getDialogIdBase() {
        return (getWindowId() * 100) + 10000;
    }

    public final Pair getResultPair() {
        return result;
    }

    @Override
    public String toString() {
        // Debug dump of the fragment class, the controller class and the arguments; missing parts
        // print as null.
        StringBuilder builder = new StringBuilder();
        builder.append("\n\n@@@@@@ Fragment Info Start @@@@@@\n");
        builder.append("eFragment info for Fragment class: " + this.getClass().getCanonicalName()).append("\n");
        builder.append("Controller Class is: " + (getController() == null ? "null" : getController().getClass().getCanonicalName())).append("\n\n");
        builder.append("---Fragment Argumnets are:\n" + (getArguments() == null ? "null" : getArguments().toString())).append("\n");
        builder.append("@@@@@@Fragment Info End@@@@@@\n");
        return builder.toString();
    }

    @Override
    public WindowController getWindowController() {
        // The controller also serves as this window's WindowController.
        return getController();
    }
}
