package eu.pelravex.base.mobilebanking.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import dialog.DialogManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import util.BundleInjector;

import java.util.LinkedList;

/**
 * <p>
 * Podstawowy kontroler okna.
 * 
 */
public abstract class BaseController implements WindowController {

	/**
	 * Source of controller tags "1", "2", and so on. Tags are unique per process only and start
	 * again after restart.
	 */
	protected static int instanceCounter = 1;

	protected boolean active = false;
	protected Integer dialogId = -1;
	
	private LinkedList messageQueue = new LinkedList();
	private ActivityContext view;
	protected boolean resumable = true;
	boolean closed = false;
	protected String id;
	protected Bundle arguments = null;

	/**
	 * <p>
	 * Zbior dialogow utworzony dla tego kontrolera
	 * 
	 */
	protected DialogManager dialogManager;
	
	@Deprecated
	/**
	 * No-args default constructor.
	 * 
	 */
	public BaseController() {
		this(new Bundle());
	}

	/**
	 * Arguments are injected into fields before the id is taken, and each controller gets the next
	 * tag.
	 */
	public BaseController(Bundle arguments) {
		this.arguments = arguments;
		injectBundle(arguments);
		this.id = String.valueOf(instanceCounter);
		instanceCounter++;

		dialogManager = new DialogManager(this);
	}
	
	private void injectBundle(Bundle arguments) {
		this.arguments = arguments;
		try {
			BundleInjector.inject(this, arguments);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public final DialogManager getNavigator() {
		return dialogManager;
	}

	protected static void noop() {
	}

	@Deprecated
	public abstract Intent createIntent(final Context context);

	public final void handleBundle(Bundle bundle) {
		sendMessage(new WindowMessage(bundle));
	}

	@Override
	public void onWindowClosed(CloseReason closeReason) {
	}

	@Override
	public final synchronized void sendMessage(final WindowMessage message) {
		messageQueue.offer(message);
		postPendingMessages();
	}

	/**
	 * Attaches the view and posts pending messages to it.
	 * 
	 * @param view - the view to which controller is attached
	 */
	public synchronized void attachView(final ActivityContext view) {
		setView(view);
		eMobileBankingApp.getInstance().getMainWindow().setHost(view);
		postPendingMessages();
	}

	/**
	 * Launches another window from within controller.
	 * 
	 * @param windowLauncherBuilder - builder of window launcher
	 */
	@Override
	public void launchWindow(WindowLauncherBuilder windowLauncherBuilder) {
		sendMessage(new LaunchWindowMessage(windowLauncherBuilder));
	}

	@Override
	public void launchWindowForResult(WindowLauncherBuilder windowLauncherBuilder, int errorId) {
		try {
			launchWindow(windowLauncherBuilder);
		} catch (Exception e) {
			ErrorReporter.showError(e, errorId);
		}
	}

	public void setDialogId(Integer dialogId) {
		this.dialogId = dialogId;
	}

	protected abstract void onRefresh(boolean back);

	/**
	 * Detach controller from activity. If reason is set to {@link CloseReason#Not_Defined}, the close reason is not passed on.
	 * 
	 * @param closeReason
	 */
	public void close(CloseReason closeReason) {
		eMobileBankingApp.getInstance().getMainWindow().removeController(this);

		try {
			ControllerHolder.getInstance().unregister(dialogId);
			if (closeReason != CloseReason.Not_Defined)
				ControllerHolder.getInstance().closeTopController(closeReason);
			detach();
		} catch (Exception e) {
			ErrorReporter.showError(e, 108119);
		}
	}

	public final void dispatchMessage(WindowMessage param) {
		try {
			sendMessage(param);
		} catch (Exception e) {
			ErrorReporter.showError(e, 137);
		}
	}

	/**
	 * @return true while the controller is busy; false by default.
	 */
	public synchronized boolean isBusy() {
		return false;
	}

	public final synchronized ActivityContext getView() {
		return getActivityContext();
	}

	public final Integer getDialogId() {
		return dialogId;
	}

	public final synchronized void setView(ActivityContext view) {
		this.view = view;
	}

	public final void setActive(boolean active) {
		this.active = active;
	}

	public final boolean hasView() {
		return view != null;
	}

	/**
	 * @return - {code}true{code} by default, but can be overriden by launched (impl.) controler
	 */
	public boolean shouldRestore(Bundle savedInstanceState) {
		return true;
	}

	public Bundle getArguments() {
		return arguments;
	}

	public final void sendCode(int code) {
		sendMessage(new WindowMessage(code));
	}

	public final void reinjectBundle(Bundle newBundle) {
		injectBundle(newBundle);
		if (!handleNewBundle(newBundle))
			onRefresh(false);
	}

	/**
	 * Closes the view with given close reason.
	 * 
	 * @param closeReason
	 */
	public final void closeWithReason(CloseReason closeReason) {
		WindowMessage msg = new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY);
		// Decoded by eActivity.receiveMessage() as CloseReason.values()[requestCode].
		msg.requestCode = closeReason.ordinal();
		try {
			sendMessage(msg);
		} catch (Exception e) {
			ErrorReporter.showError(e, 108118);
		}
	}

	@Override
	@Deprecated
	public final void attach(ActivityContext activityContext) {
		try {
			Intent intent = createIntent(activityContext.getContext());
			int requestCode = getRequestCode();
			// The tag is how eActivity.onCreate() finds this controller again.
			intent.putExtra("ID_KEY", id);
			activityContext.startActivityForResult(intent, requestCode);
			onLaunched();
		} catch (Exception e) {
			ErrorReporter.rethrowAsAppError(e, 106);
		}
	}

	@Override
	public final String getTag() {
		return id;
	}
	
	public boolean handleNewBundle(Bundle newBundle) {
		return false;
	}

	public abstract void onLaunched();

	/**
	 * Stops as soon as the view is detached and leaves the remaining messages for the next attach.
	 * A callback runs after its message is delivered.
	 */
	public final synchronized void drainQueue() {
		while (!messageQueue.isEmpty() && view != null) {
			final WindowMessage message = (WindowMessage) messageQueue.poll();
			if (view != null)
				view.receiveMessage(message);
			message.runCallback();
		}
	}

	/**
	 * Clears pending messages.
	 */
	@Override
	public void detach() {
		messageQueue.clear();
	}

	public int getRequestCode() {
		return 6667;
	}

	/**
	 * Opens the window: the controller goes on top of the main window's stack and starts its view.
	 */
	public void open() {
		try {
			eMobileBankingApp.getInstance().getMainWindow().pushAndAttach(this);
		} catch (Exception e) {
			ErrorReporter.rethrowAsAppError(e, 111);
		}
	}

	public boolean isActive() {
		return active;
	}

	public final boolean isResumable() {
		return resumable;
	}

	public final void markNotResumable() {
		resumable = false;
	}

	/**
	 * Posts pending messages to the client view via ui thread.
	 */
	private synchronized void postPendingMessages() {
		try {
			if (view != null && !messageQueue.isEmpty()) {
				// Posting to the view's handler moves delivery onto the UI thread.
				getActivityContext().getHandler().post(new DrainRunnable(this));
			}
		} catch (Exception e) {
			ErrorReporter.rethrowAsAppError(e, 107);
		}
	}

	/**
	 * @return true while messages wait to be delivered to the view
	 */
	protected final synchronized boolean hasPendingMessages() {
		return !messageQueue.isEmpty();
	}

	public final Context getContext() {
		return getActivityContext().getContext();
	}
	
	@Override
	public ActivityContext getActivityContext() {		
		return view;
	}
}
