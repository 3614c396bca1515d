/*
 * Reacts to server replies for the login form's requests and steers the login flow from them.
 * LoginForm installs it through setFailureHandler, and it reads or writes the form's
 * package-visible state: loginInit, loginCodeNumber and isFirstLogin. onOk tells a LOGIN_INIT
 * reply, which moves the form to the PIN and password phase, apart from a LOGIN_AUTH reply, which
 * finishes the form or continues to what's-new or the result handler. onVirtual dispatches on the
 * reply's status code to open follow-up windows or finish the activity. onWarning adjusts the
 * view, and showSummaryDialog opens a summary window before closing the form.
 */
package app.login;

import app.authorization.InputField;
import app.config.whatnew.WhatNewConfig;
import app.fdgroup.FdGroup;
import app.fdgroup.FdRecord;
import app.menu2.MenuData;
import app.menu2.MenuGroup;
import app.offline.Dictionary;
import app.offline.PackageKey;
import app.offline.Registry;
import app.postprocess.AuthPostHandler;
import app.query.PostQuery;
import app.query.QueryContext;

import commands.CommandChannel;

import coupon.CouponItem;
import coupon.CouponSection;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.authorization.AuthorizationMode;
import eu.pelravex.mobilebanking.ui.choiceobject.ChoiceObjectStyle;

import java.util.List;

public final class LoginEventHandler extends AuthPostHandler {
	final LoginForm form;

	/**
	 * LoginForm passes itself for both arguments, so the controller given to super and form are
	 * the same object.
	 */
	public LoginEventHandler(LoginForm form, WindowController controller) {
		super(controller);
		this.form = form;
	}

	@Override
	public final void onWarning(QueryContext context) {
		try {
			ActivityContext wrapper = form.getActivityContext();
			if (wrapper instanceof LoginFormView) {
				LoginFormView view = (LoginFormView) wrapper;
				// Before init the progress indicator is shown and focus requested; after init the
				// PIN and password are emptied so they must be typed again.
				if (!form.loginInit) {
					view.setProgressVisible(true);
					view.requestFocus();
				} else {
					view.clearFields();
				}
			}
		} catch (Exception e) {
			ErrorReporter.showError(e, 520);
		}
	}

	@Override
	protected final void showSummaryDialog(QueryContext context,
			InputField authorization, List summary, List headers, List options) {
		// Requires the query's source to be a PostQuery; its params go to the summary window as
		// TRANS_DATA, alongside the authorization field and the three summary lists.
		String[] transData = ((PostQuery) context.getSource()).getParams();
		WindowMessage message = new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY);
		WindowLauncherBuilder builder = eWindowManager.newBuilder(-59);
		builder.withObject("AUTHORIZATION", authorization);
		builder.withObject("OPERATION_SUMMARY_TABLE", summary);
		builder.withObject("OPERATION_SUMMARY_HEADERS_TABLE", headers);
		builder.withObject("OPERATION_SUMMARY_OPTIONS_TABLE", options);
		builder.withObject("SUMMARY_DIALOG_TYPE", AuthorizationMode.Login);
		builder.withObject("TRANS_DATA", transData);

		// The summary window is launched first, and only then is the login form told to finish
		// with the Without_Refresh code.
		screen.launchWindow(builder);

		message.requestCode = CloseReason.Without_Refresh.ordinal();
		form.sendMessage(message);
	}

	@Override
	public final void onVirtual(QueryContext context) {
		try {
			// The status code picks the follow-up: 0 does nothing, and any code not listed throws,
			// which the outer catch only prints.
			int substatus = context.getHandler().getStatusCode();
			WindowLauncherBuilder builder;

			switch (substatus) {
			case 0:
				break;
			case 1:
			case 2:
				// Substatus 1 and 2 open the same window; PARAMETR is true only for 1, and
				// IS_FORCED is always true.
				builder = eWindowManager
						.newBuilder(-57)
						.withObject("PARAMETR", substatus == 1)
						.withObject("IS_FORCED", true);
				form.launchWindow(builder);
				break;
			case 3:
				try {
					// Queues a PR package request on a new channel using this handler's callback;
					// a failure here is only printed, so the switch still breaks normally.
					CommandChannel channel = new CommandChannel(this.getCallback());
					channel.enqueue(new PackageKey("PR"));
					channel.setRunning(false);
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
			case 5:
				// Unlike case 6, which only finishes the activity, this case first clears the
				// stored primary credential and the activation flag.
				eMobileBankingApp.getSession().setPrimaryCredential("");
				eMobileBankingApp.getSession().setActivated(false);
				WindowMessage message = new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY);
				form.sendMessage(message);
				break;
			case 6:
				message = new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY);
				form.sendMessage(message);
				break;
			case 7:
				if (context.hasEntry("CO")) {
					CouponSection section = (CouponSection) context
							.createRequest("CO", null);
					CouponItem coupon = section.getOrder();

					// The coupon order and a copy of the info items go to the choice window, with
					// an empty addition and the Login style.
					List items = section.getInfo().copyItems();
					builder = eWindowManager.newBuilder(-163);
					builder.withObject("CHOICE_OBJECT_INFO", coupon);
					builder.withObject("CHOICE_OBJECT_ITEMS", items);
					builder.withObject("CHOICE_OBJECT_ADDITION", "");
					builder.withObject("CHOICE_DIALOG_TYPE",
							ChoiceObjectStyle.Login);
					form.launchWindow(builder);
					break;
				}
				// without a choice object it is handled like substatus 12
			case 12:
				// Looks up the FD group in the offline Registry; if it is absent nothing opens,
				// otherwise the first row's value opens window -150 marked as in process.
				FdGroup group = (FdGroup) Registry.getInstance()
						.find("FD");
				if (group != null) {
					FdRecord item = (FdRecord) group.getItems()
							.getRow(0);
					builder = eWindowManager.newBuilder(-150);
					builder.withObject("PARAMETR", item.getValue());
					builder.withBoolean("IS_WINDOW_IN_PROCESS", true);
					form.launchWindow(builder);
				}
				break;
			case 14:
				// Acts only on a LOGIN_AUTH reply that carries XD: it reads the login code number
				// from the first help row and issues sendCode(20), as onOk does for LOGIN_INIT.
				if (context.matchesName("LOGIN_AUTH")
						&& context.hasEntry("XD")) {
					MenuGroup menuGroup = (MenuGroup) context.createRequest(
							"XD", null);
					Dictionary item = ((MenuData) menuGroup.getHelpGroup()
							.getRow(0)).getMenuItem();
					form.loginCodeNumber = (String) item
							.get("LOGIN_CODE_NUMBER");
					form.sendCode(20);
				}
				break;
			default:
				throw new IllegalArgumentException(
						"onVirtualStatus(eCommunicationEvent event) > Illegal substatus.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public final void onOk(QueryContext context) {
		try {
			// A LOGIN_INIT reply sets loginInit, which switches buildContent and both click
			// listeners to the PIN and password phase; without XD, loginCodeNumber keeps its
			// previous value.
			if (context.matchesName("LOGIN_INIT")) {
				form.loginInit = true;
				if (context.hasEntry("XD")) {
					MenuGroup menuGroup = (MenuGroup) context.createRequest(
							"XD", null);
					Dictionary item = ((MenuData) menuGroup.getHelpGroup()
							.getRow(0)).getMenuItem();
					form.loginCodeNumber = (String) item
							.get("LOGIN_CODE_NUMBER");
				}
				form.sendCode(20);
			} else if (context.matchesName("LOGIN_AUTH")) {

				// For a returning user the app is marked active and the form finishes without
				// refresh; on first login, a pending what's-new window takes priority, otherwise
				// LoginResultHandler processes the reply.
				if (!form.isFirstLogin) {
					eMobileBankingApp.getInstance().setActive(true);
					WindowMessage message = new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY);
					message.requestCode = CloseReason.Without_Refresh.ordinal();
					form.sendMessage(message);
				} else {
					eMobileBankingApp.getConfiguration();
					eMobileBankingApp.getModules().get(
							WhatNewConfig.configName);
					WhatNewConfig.isWhatNewEnabled();
					if (eMobileBankingApp.getSession().isWhatsNewPending()) {
						form.showWhatsNew();
					} else {
						form.loginController.handleResult(context);
					}
				}
				// Runs after either LOGIN_AUTH branch: the app lifecycle is stopped and the login
				// callback is registered.
				eMobileBankingApp app = eMobileBankingApp.getInstance();
				app.getLifecycle().stop();
				app.registerLoginCallback();
			}
		} catch (Exception e) {
			ErrorReporter.showError(e, 590);
		}
	}
}
