package eu.pelravex.mobilebanking.ui.access;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.query.QueryContext;
import app.session.ChangePassRequest;
import app.session.SetPassRequest;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;
import menu.WindowDescription;
import util.BundleField;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Controller of the password window: window -3 sets a new password (after an activation, without
 * the old one), window -57 changes the password. The window is hosted by its fragment, so it makes
 * no intent of its own.
 */
public class PasswordChangeModel extends BankingFormBase {

	/**
	 * True selects window -3, which sets a password; false selects window -57, which changes it.
	 */
	@BundleField(key = "PARAMETR")
	protected boolean newPassword;

	/** Message shown once the window opens. */
	@BundleField(key = "PARAMETR_SECOND")
	protected String message;

	@BundleField(key = "IS_FROM_ACTIVATION")
	protected boolean activationPending;

	/** Set when the login waits for the change, so leaving the window aborts the login. */
	@BundleField(key = "IS_FORCED")
	protected boolean abortRequested;

	/** Told of every answer to this window's requests, after the window handled it. */
	private ArrayList listeners;

	public PasswordChangeModel(Bundle bundle) {
		super(bundle);
		// Starts empty; callers add listeners through getListeners.
		listeners = new ArrayList();
	}

	public PasswordChangeModel(boolean newPassword) {
		this(new Bundle());
		// The bundle is empty, so the mode is set on the field directly.
		this.newPassword = newPassword;
	}

	@Override
	public Intent createIntent(Context context) {
		return null;
	}

	@Override
	public WindowDescription getWindowDescription() {
		return new WindowDescription(newPassword ? -3 : -57);
	}

	@Override
	public void onResponse(QueryContext context) {
		// The window handles the answer first, then each listener in the order added.
		super.onResponse(context);
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			((AccessResultListener) iterator.next()).onResult(context);
		}
	}

	public final ArrayList getListeners() {
		// Returns the live list, so a listener added here receives every later answer.
		return listeners;
	}

	public final boolean isNewPassword() {
		return newPassword;
	}

	public final String getMessage() {
		return message;
	}

	public final boolean isActivationPending() {
		return activationPending;
	}

	public final boolean isAbortRequested() {
		return abortRequested;
	}

	/**
	 * Sends CHANGE_PASS with the old and the new password.
	 */
	public final void changePassword(String oldPassword, String newPassword) {
		// The overloads differ by argument count: two strings send CHANGE_PASS, one sends
		// SET_PASS.
		new ChangePassRequest(oldPassword, newPassword).start(getController());
	}

	/**
	 * Sends SET_PASS with the new password only.
	 */
	public final void changePassword(String newPassword) {
		new SetPassRequest(newPassword).start(getController());
	}
}
