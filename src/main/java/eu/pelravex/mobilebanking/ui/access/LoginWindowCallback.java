/*
 * Starts the session handshake with a HelloRequest and routes its outcome. Three start methods
 * fill the account, launcher and launch code that openLoginScreen later forwards to window -4.
 * Each response handler first looks for an active account in the "AS" section; when one exists,
 * the user is asked about an update through AuthorizationDialogListener, which reads
 * hasPendingRequest and pendingData to resume. Otherwise onOk opens login, onVirtual branches on
 * the status code, and onAuth shows the operation summary window.
 */
package eu.pelravex.mobilebanking.ui.access;

import app.authorization.AuthSection;
import app.authorization.InputField;
import app.authorization.SubmitSection;
import app.config2.AccountGroup;
import app.config2.ConfigData;
import app.postprocess.AuthPostHandler;
import app.postprocess.RequestCallback;
import app.query.PostQuery;
import app.query.QueryContext;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.session.HelloKeys;
import app.session.HelloRequest;
import app.status2.FirstLoginFlow;
import app.util.ResourceHelper;
import app.util2.ActivityTransitions;
import app.util2.SummaryItemsCollector;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.authorization.AuthorizationMode;
import login.session.LoginInfo;

import java.util.ArrayList;
import java.util.List;

public final class LoginWindowCallback extends AuthPostHandler {

	protected LoginInfo account;

	protected WindowLauncherBuilder launcherBuilder;
	private int launchCode;

	/**
	 * A new RequestCallback with a no-op listener gets this object as its failure handler.
	 */
	public LoginWindowCallback(BaseController controller) {
		super(controller);
		RequestCallback requestCallback = new RequestCallback(controller, new EmptyControllerListener(this));
		requestCallback.setFailureHandler(this);
	}

	/**
	 * The question text is the account's version; the listener keeps the response so the answer
	 * can continue the flow.
	 */
	private void askForUpdate(QueryContext request, ConfigData activeAccount) {
		screen.getNavigator().showYesNo(ResourceHelper.getString(StringIds.IDS_MSG_Question),
				activeAccount.getVersion(), new AuthorizationDialogListener(this, activeAccount, request));
	}

	public final void startAuthorization() {
		startWithAccount((LoginInfo) null);
	}

	/**
	 * Only the launcher is set; account and launchCode keep earlier values, null and 0 on a new
	 * instance.
	 */
	public final void startWithLauncher(WindowLauncherBuilder launcherBuilder) {
		this.launcherBuilder = launcherBuilder;
		HelloRequest hr = new HelloRequest();
		hr.setParam(HelloKeys.paramKey8, null);
		hr.setParam(HelloKeys.tokenKey, null);
		hr.start(callback);
	}

	public final void startWithLauncherAndCode(WindowLauncherBuilder launcherBuilder,
			int notificationWindowCode) {
		this.launcherBuilder = launcherBuilder;
		this.launchCode = notificationWindowCode;
		HelloRequest hr = new HelloRequest();
		hr.setParam(HelloKeys.paramKey8, null);
		hr.setParam(HelloKeys.tokenKey, null);
		hr.start(callback);
	}

	/**
	 * A null account sends a null token.
	 */
	public final void startWithAccount(LoginInfo param) {
		account = param;
		String param1 = (account == null) ? null : account.getToken();

		HelloRequest hr = new HelloRequest();
		hr.setParam(HelloKeys.paramKey8, null);
		hr.setParam(HelloKeys.tokenKey, param1);
		hr.start(callback);
	}

	protected final void showOperationSummary(QueryContext response) {
		try {
			// Nothing happens without an "AT" entry; any failure, including a source that is not a
			// PostQuery, is reported under code 5471.
			if (response.hasEntry("AT")) {
				AuthSection authSection = (AuthSection) response.createRequest("AT", null);
				InputField authPrompt = authSection.getAuthInput();
				SubmitSection submitSection = (SubmitSection) response.createRequest("SU", null);
				List summaryTable;
				List headersTable;
				List optionsTable;
				// With summaries enabled the collector builds all three lists; otherwise items and
				// headers come from the "SU" section, or are empty without it, and options come
				// from the auth data section.
				if (eMobileBankingApp.getSettings().isSummaryEnabled()) {
					SummaryItemsCollector summary = new SummaryItemsCollector(screen, submitSection, authSection);
					summaryTable = summary.getItems();
					headersTable = summary.getSummaryItems();
					optionsTable = summary.getOptionalItems();
				} else {
					if (response.hasEntry("SU")) {
						summaryTable = submitSection.getItems();
						headersTable = submitSection.getInfoSection().copyItems();
					} else {
						summaryTable = new ArrayList();
						headersTable = new ArrayList();
					}
					optionsTable = authSection.getAuthDataSection().copyItems();
				}

				String[] trasnData = ((PostQuery) response.getSource()).getParams();

				WindowLauncherBuilder builder = eWindowManager.newBuilder(-59);
				builder.withObject("AUTHORIZATION", authPrompt);
				builder.withObject("OPERATION_SUMMARY_TABLE", summaryTable);
				builder.withObject("OPERATION_SUMMARY_HEADERS_TABLE", headersTable);
				builder.withObject("OPERATION_SUMMARY_OPTIONS_TABLE", optionsTable);
				builder.withObject("SUMMARY_DIALOG_TYPE", AuthorizationMode.Operation);
				builder.withObject("TRANS_DATA", trasnData);
				builder.withObject("ADDTIONAL_SUMMARY_ANALYSER", FirstLoginFlow.class);
				screen.launchWindow(builder);
			}
		} catch (Exception exc) {
			ErrorReporter.showError(exc, 5471);
		}
	}

	/**
	 * Launched for result with request code 563; launchCode is boxed as an Integer.
	 */
	protected final void openLoginScreen() {
		WindowLauncherBuilder params = eWindowManager.newBuilder(-4);
		params.withBoolean("IS_FISRT_LOGIN", true);
		params.withObject("GCM_ACTION", account);
		params.withObject("ADDTIONAL_WINDOW_LAUNCHER", launcherBuilder);
		params.withObject("PARAMETR", launchCode);
		screen.launchWindowForResult(params, 563);
	}

	@Override
	public final void onVirtual(QueryContext response) {
		// An active account takes priority: the update question is asked and the status code is
		// never examined.
		if (response.hasEntry("AS")) {
			AccountGroup section = (AccountGroup) response.createRequest("AS", null);

			ConfigData activeAccount = section.getActiveAccount();
			if (activeAccount != null) {
				askForUpdate(response, activeAccount);
				return;
			}
		}

		// Status 4 opens window -153 for result 505, 0 opens window -1, and any other code reports
		// the launch; the zoom transition follows in all three cases.
		switch (response.getHandler().getStatusCode()) {
		case 4:
			screen.launchWindowForResult(eWindowManager.newBuilder(-153), 505);
			break;
		case 0:
			try {
				screen.launchWindow(eWindowManager.newBuilder(-1));
			} catch (Exception exc) {
				ErrorReporter.showError(exc, 562);
			}
			break;
		default:
			eMobileBankingApp.getInstance().reportLaunch();
		}
		ActivityTransitions.overridePendingTransition(screen.getActivityContext(), AnimationIds.zoom_enter,
				AnimationIds.zoom_exit);
	}

	@Override
	public final void onOk(QueryContext response) {
		ConfigData activeAccount = null;
		if (response.hasEntry("AS")) {
			AccountGroup section = (AccountGroup) response.createRequest("AS", null);
			activeAccount = section.getActiveAccount();
		}

		// Without an "AS" section or an active account, the login screen opens with a zoom
		// transition.
		if (activeAccount == null) {
			openLoginScreen();
			ActivityTransitions.overridePendingTransition(screen.getActivityContext(), AnimationIds.zoom_enter,
					AnimationIds.zoom_exit);
		} else {
			askForUpdate(response, activeAccount);
		}
	}

	/**
	 * Set by onAuth and read by AuthorizationDialogListener when the update is declined.
	 */
	QueryContext pendingData;
	boolean hasPendingRequest = false;

	@Override
	protected final void onAuth(QueryContext response) {
		// Saved before the update check so that declining the update still leads to the summary.
		hasPendingRequest = true;
		pendingData = response;

		if (response.hasEntry("AS")) {
			AccountGroup section = (AccountGroup) response.createRequest("AS", null);
			ConfigData activeAccount = section.getActiveAccount();
			if (activeAccount != null) {
				askForUpdate(response, activeAccount);
				return;
			}
		}
		showOperationSummary(response);
	}
}
