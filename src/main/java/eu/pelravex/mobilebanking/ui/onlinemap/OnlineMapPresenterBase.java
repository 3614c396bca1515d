/*
 * Controller for a map screen. attach launches the activity with the instance tag and controller
 * id as extras; WindowMessages wait in pendingEvents until an eMapBaseActivity is attached, then a
 * PendingDrainTask posted to its handler delivers them on that thread. The CommandChannel data
 * source is registered with the session rules on detach and unregistered on attach and on most
 * closes. Successful responses call showForm and then queue an empty-bundle message for the
 * activity.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import commands.CommandChannel;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.postprocess.RequestCallback;
import app.query.ExtendedResponseListener;
import app.query.QueryCollection;
import app.query.QueryContext;
import app.query.ResultCode;
import app.query.SourceType;
import app.resources.StringIds;
import app.util.ConnectionState;
import dialog.DialogManager;
import app.postprocess.ResultListener;
import client.ClientSession;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.ControllerHolder;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.ActionHandler;

import java.util.LinkedList;

/**
 * Base controller for map screens. Window messages are queued until a map
 * activity is attached and then delivered on its UI thread.
 */
public abstract class OnlineMapPresenterBase implements WindowController, ActionHandler, ResultListener {

	/**
	 * Helper static instance counter
	 */
	static int instanceCounter = 50000;

	protected boolean active;
	private eMapBaseActivity mapActivity;
	private Integer controllerId;
	private LinkedList pendingEvents;
	protected DialogManager state;
	protected CommandChannel dataSource;
	protected String idValue;
	private ExtendedResponseListener callbackHandler;

	/**
	 * Creates new controller.
	 */
	public OnlineMapPresenterBase() {
		super();
		this.active = true;
		this.pendingEvents = new LinkedList();
		this.state = new DialogManager(this);
		// Each instance takes the next counter value as its tag: the first gets "50000", the
		// second "50001".
		this.idValue = String.valueOf(instanceCounter);
		instanceCounter++;
		this.callbackHandler = new RequestCallback(this, this);
		// The channel is built on the callback, so both exist before attach or detach touches the
		// rules.
		this.dataSource = new CommandChannel(this.callbackHandler);
	}

	/**
	 * Creates intent needed to start corresponding activity from activity of
	 * host window.
	 */
	public abstract Intent createIntent(Context context);

	/**
	 * Receives the request of a successful response before the window is told to refresh.
	 */
	public abstract void showForm(QueryCollection collection);

	/**
	 * Deactivates and unregisters data source.<br>
	 */
	private void unregisterDataSource() {
		try {
			// The channel is stopped before it leaves the rules; any failure is reported with code
			// 5530 and swallowed, so attach and close carry on.
			this.dataSource.setRunning(false);
			ClientSession.getInstance().getRules().unregister(this.dataSource);
		} catch (final Throwable ex) {
			ErrorReporter.showError(ex, 5530);
		}
	}

	private synchronized void deliverPending() {
		try {
			if (this.mapActivity != null) {
				if (!this.pendingEvents.isEmpty()) {
					// One task is posted per call, so several may wait on the handler; the first
					// drains the whole queue and the rest find it empty.
					this.mapActivity.getHandler().post(new PendingDrainTask(this));
				}
			}
		} catch (final Exception ex) {
			ErrorReporter.rethrowAsAppError(ex, 5528);
		}
	}

	@Override
	public final DialogManager getNavigator() {
		return this.state;
	}

	public final void dispatchBundle(final Bundle data) {
		this.sendMessage(new WindowMessage(data));
	}

	@Override
	public final void onWindowClosed(final CloseReason mode) {
		// The data source stays registered for Without_Refresh and Application_Is_Killed closes.
		if (mode != CloseReason.Without_Refresh) {
			if (mode != CloseReason.Application_Is_Killed) {
				this.unregisterDataSource();
			}
		}
	}

	@Override
	public final synchronized void sendMessage(final WindowMessage message) {
		// Queuing and the delivery check share the lock with drainPending, so a message added
		// mid-drain is either drained now or picked up by a newly posted task.
		this.pendingEvents.offer(message);
		this.deliverPending();
	}

	public final synchronized void attachActivity(final eMapBaseActivity act) {
		this.mapActivity = act;
		this.deliverPending();
	}

	@Override
	public void onData(final PackageRegistry data) {
	}

	@Override
	public void onResponse(final QueryContext ctx) {
		// Responses not matching a null PackageKey filter are ignored, and Warning and Error
		// results show nothing.
		if (ctx.matchesFilter((PackageKey) null)) {
			try {
				final ResultCode resp = ctx.getHandler().getResultCode();
				if (resp != ResultCode.Warning) {
					if (resp != ResultCode.Error) {
						// showForm runs before the message is queued, so subclass state is ready
						// when the activity receives it.
						this.showForm((QueryCollection) ctx.getSource());
						this.dispatchBundle(new Bundle());
					}
				}
			} catch (final Exception ex) {
				ErrorReporter.rethrowAsAppError(ex, 5028);
			}
		}
	}

	public final boolean isActive() {
		return this.active;
	}

	public final void requestReload() {
		this.sendMessage(new WindowMessage(WindowMessage.MSG_RESULT_RECEIVED));
	}

	@Override
	public final void attach(final ActivityContext component) {
		// Unregistering here pairs with detach, which registers the channel again.
		this.unregisterDataSource();
		final Intent usi = this.createIntent(component.getContext());
		// This passes this instance's idValue.
		usi.putExtra("ID_KEY", this.idValue);
		// controllerId is null unless checkConnectionAndOpen registered this instance first.
		usi.putExtra("eu.pelravex.mobilebanking.ui.onlinemap:Controller", this.controllerId);
		component.startActivityForResult(usi, 6667);
	}

	@Override
	public final String getTag() {
		return this.idValue;
	}

	public final void deactivate() {
		this.active = false;
	}

	public final synchronized void drainPending() {
		// Each message's callback runs even when the activity is finishing and the message is not
		// delivered; if the activity is gone, the remaining messages stay queued.
		while (!this.pendingEvents.isEmpty()) {
			if (this.mapActivity != null) {
				final WindowMessage item = (WindowMessage) this.pendingEvents.poll();
				if (this.mapActivity != null) {
					if (!this.mapActivity.isFinishing()) {
						this.mapActivity.receiveMessage(item);
					}
				}
				item.runCallback();
			} else {
				return;
			}
		}
	}

	@Override
	public final void detach() {
		ClientSession.getInstance().getRules().register(this.dataSource);
	}

	public final void checkConnectionAndOpen() {
		final QueryCollection cmd = this.dataSource.getQuery();
		// The connection check applies only to a non-empty query in SERVER mode; other queries
		// open with no network.
		if (!cmd.isEmpty() && cmd.getDataMode() == SourceType.SERVER) {
			final boolean isOnline = ConnectionState.isConnected();
			final boolean is3G = ConnectionState.isMobile();
			// With neither a connection nor mobile data, an error is shown and the method returns
			// before registering or attaching.
			if (!isOnline && !is3G) {
				eMobileBankingApp.getInstance().getMainWindow().getHost().getNavigator().showMessage(
						StringIds.IDS_ERROR_FORM_TITLE, StringIds.IDS_INTERNET_CONNECTION_IS_UNAVAILABLE);
				return;
			}
		}
		// Registration must come before attach, which puts controllerId into the intent.
		this.controllerId = ControllerHolder.getInstance().register(this);
		this.attach(eMobileBankingApp.getInstance().getMainWindow().getHost());
	}

	@Override
	public final ActivityContext getActivityContext() {
		// Null until attachActivity has been called.
		return this.mapActivity;
	}
}
