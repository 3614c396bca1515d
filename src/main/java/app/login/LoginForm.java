/*
 * Controller behind the login screen: it sends the two login requests, holds the phase state and
 * decides which window follows a successful login. authorize and authorizeWithCodes forward the
 * typed values plus isFirstLogin to SessionRequests. Replies go to LoginEventHandler, which sets
 * loginInit and loginCodeNumber here. When a result collection with the PR package arrives,
 * showForm checks the profile table and either reports an error or opens what's-new or the profile
 * window, then closes itself. getMessageType chooses its capability source by isFirstLogin.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.config.whatnew.WhatNewConfig;
import app.config2.AppSettings;
import app.config2.Capabilities;
import app.offline.PackageKey;
import app.postprocess.RequestCallback;
import app.products.ServiceLocator;
import app.records.RecordEntry;
import app.records.RecordTable;
import app.query.QueryCollection;
import app.session.DeviceType;
import app.session.SessionRequests;
import util.BundleField;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.access.login.LoginResultHandler;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import menu.WindowDescription;

public final class LoginForm extends BankingFormBase {
	/**
	 * Set by LoginEventHandler from the XD entry of a reply; LoginFormView places it in the
	 * password hint.
	 */
	String loginCodeNumber;

	/**
	 * Filled from the launch extra of this exact key; the spelling must stay as is or the value will
	 * no longer be read.
	 */
	@BundleField(value = "IS_FISRT_LOGIN")
	boolean isFirstLogin;
	/**
	 * Stays false until LoginEventHandler.onOk sees a LOGIN_INIT reply; the view and both click
	 * listeners read it to pick the phase.
	 */
	boolean loginInit = false;

	private AppSettings messageSettings = AppSettings.getSettingsValue();

	/**
	 * Field initialisers run after super(bundle) but before the constructor body, so this handler
	 * gets the controller as it exists at that point.
	 */
	protected LoginResultHandler loginController = new LoginResultHandler(this,
			getController());

	/**
	 * Installs LoginEventHandler on the controller, which must be a RequestCallback, or the cast
	 * throws.
	 */
	public LoginForm(Bundle bundle) {
		super(bundle);
		((RequestCallback) getController())
				.setFailureHandler(new LoginEventHandler(this, this));
	}

	/**
	 * A single row is taken whatever its active flag; otherwise the first active row is used. With
	 * a record, the app is activated, the record is set as login handler and window -6 is built.
	 * With none (an empty table or no active row), the what's-new version is saved and window -5
	 * is built to close on back.
	 */
	private static WindowLauncherBuilder buildWindowLauncher() {
		RecordTable table = ServiceLocator.getProfile();

		RecordEntry record = null;

		int size = table.size();
		if (table.size() == 1) {
			record = (RecordEntry) table.getRow(0);
		} else {
			// the first active record is taken
			for (int i = 0; i < size && record == null; i++) {
				final RecordEntry currentRecord = table.getRecord(i);
				if (currentRecord.isActive()) {
					record = currentRecord;
				}
			}
		}

		WindowLauncherBuilder builder;
		if (record != null) {
			eMobileBankingApp.getInstance().setActive(true);
			eMobileBankingApp.getSettings().setLoginHandler(record);
			builder = eWindowManager.newBuilder(-6);
		} else {
			eMobileBankingApp.getSession().saveWhatsNewVersion();
			builder = eWindowManager.newBuilder(-5)
					.withBoolean("PROFILE_LIST_CLOSE_ON_BACK", true);
		}
		return builder;
	}

	@Override
	@Deprecated
	public final Intent createIntent(Context context) {
		return null;
	}

	public final boolean isFirstLogin() {
		return isFirstLogin;
	}

	/**
	 * First-phase request: only the username and isFirstLogin go to SessionRequests.loginInit.
	 */
	public final void authorize(String username) {
		SessionRequests.getInstance();
		SessionRequests.loginInit(getController(), username, isFirstLogin);
	}

	public final void authorizeWithCodes(String username, String pin,
			String passw, String indicator, DeviceType physicalName) {
		SessionRequests.getInstance();
		SessionRequests.loginAuth(getController(), username, pin, passw,
				isFirstLogin, indicator, physicalName);
	}

	@Override
	public final void showForm(QueryCollection queryCollection) {
		// Acts only when the collection contains the PR package; any other collection is ignored.
		if (queryCollection.containsItem(new PackageKey("PR"))) {
			try {
				boolean emptyProfile = false;
				RecordTable table = ServiceLocator.getProfile();
				// A profile counts as empty only when the table has exactly one row and that row
				// lacks flag 0; two rows, or one flagged row, take the normal path.
				if (table.size() != 1
						|| table.getRecord(0).hasFlag((byte) 0)) {
					emptyProfile = false;
				} else {
					emptyProfile = true;
				}

				if (emptyProfile) {
					ErrorReporter
							.showErrorThen(new CodedException(),
									new RefreshRunnable(LoginForm.this));
				} else {
					eMobileBankingApp.getConfiguration();
					eMobileBankingApp.getModules().get(
							WhatNewConfig.configName);
					WhatNewConfig.isWhatNewEnabled();

					// What's-new takes precedence, and showWhatsNew passes the same profile
					// launcher along as ADDTIONAL_WINDOW_LAUNCHER; either way, this form then
					// finishes without refresh.
					if (eMobileBankingApp.getSession().isWhatsNewPending()) {
						showWhatsNew();
					} else {
						launchWindowForResult(buildWindowLauncher(), 462);
					}
					WindowMessage message = new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY);
					message.requestCode = CloseReason.Without_Refresh
							.ordinal();
					sendMessage(message);
				}
			} catch (Exception e) {
				ErrorReporter.showError(e, 566);
			}
		}
	}

	@Override
	public final WindowDescription getWindowDescription() {
		return null;
	}

	@Override
	public final boolean isActive() {
		return false;
	}

	public final Capabilities getMessageType() {
		// First login reads the PIN capabilities and later logins the selected screen;
		// LoginFormView checks the result for MessageIsVisible.
		if (isFirstLogin) {
			return messageSettings.getPinCapabilities();
		} else {
			return messageSettings.getSelectedScreen();
		}
	}

	public final boolean isLoginInit() {
		return loginInit;
	}

	public final String getLoginCodeNumber() {
		return loginCodeNumber;
	}

	public final void showWhatsNew() {
		try {
			// buildWindowLauncher runs here as well, so its side effects (activating the app or
			// saving the what's-new version) happen before the what's-new window opens.
			WindowLauncherBuilder builder = eWindowManager
					.newBuilder(-41)
					.withString("PARAMETR", "WHATS_NEW")
					.withObject("ADDTIONAL_WINDOW_LAUNCHER",
							buildWindowLauncher());
			eMobileBankingApp.getSession().saveWhatsNewVersion();
			launchWindow(builder);
		} catch (Exception e) {
			ErrorReporter.showError(e, 180);
		}
	}
}
