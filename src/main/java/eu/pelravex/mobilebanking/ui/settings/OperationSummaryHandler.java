/*
 * Authorization post-handler for the settings screen. showSummaryDialog opens the operation
 * summary window, built for id -59, with the authorization field, the three summary tables, the
 * query parameters and a SkipLoginFlow analyser. onOk first runs the base handling, then resets
 * the app: it clears the session, marks the instance inactive, starts its lifecycle and a new
 * session, and restarts the app.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.List;

import app.authorization.InputField;
import app.postprocess.AuthPostHandler;
import app.query.PostQuery;
import app.query.QueryContext;
import app.status2.SkipLoginFlow;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.authorization.AuthorizationMode;

final class OperationSummaryHandler extends AuthPostHandler {
	final SettingsListProvider form;


	OperationSummaryHandler(SettingsListProvider form, WindowController wc) {
		super(wc);
		this.form = form;
	}


	@Override
	protected final void showSummaryDialog(QueryContext context, InputField auth, List summaryTable, List summaryHeaderTable, List summaryOptionsTable) {
		// The context's source must be a PostQuery; any other source throws ClassCastException
		// here, before the window is built.
		PostQuery q = (PostQuery)context.getSource();
		String[] params = q.getParams();
		WindowLauncherBuilder wlb = eWindowManager.newBuilder(-59);
		wlb.withObject("AUTHORIZATION", auth);
		wlb.withObject("OPERATION_SUMMARY_TABLE", summaryTable);
		wlb.withObject("OPERATION_SUMMARY_HEADERS_TABLE", summaryHeaderTable);
		wlb.withObject("OPERATION_SUMMARY_OPTIONS_TABLE", summaryOptionsTable);
		wlb.withObject("SUMMARY_DIALOG_TYPE", AuthorizationMode.Operation);
		wlb.withObject("TRANS_DATA", params);
		wlb.withObject("ADDTIONAL_SUMMARY_ANALYSER", new SkipLoginFlow());
		// screen is the window controller held by the base handler, the one passed to the
		// constructor as wc.
		screen.launchWindow(wlb);
	}


	@Override
	protected final void onOk(QueryContext context) {
		super.onOk(context);
		try {
			eMobileBankingApp.getSession().clearAll();
			eMobileBankingApp.getInstance().setActive(false);
			eMobileBankingApp.getInstance().startLifecycle();
			eMobileBankingApp.getInstance().startSession();
			eMobileBankingApp.getInstance();
			eMobileBankingApp.restart();
		} catch (Exception x) {
			// A failure at any reset step skips the steps after it and is reported with code 511,
			// the same code DeactivateConfirmListener uses for its restart.
			ErrorReporter.showError(x, 511);
		}
	}
}
