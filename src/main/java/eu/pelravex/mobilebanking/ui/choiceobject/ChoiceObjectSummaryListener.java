/*
 * Handles the results of requests started by ChoiceObjectController. On success it sends a
 * FinishWindowMessage, which closes the choice window without a refresh. When an authorization
 * summary is needed, it launches window -59. That window receives the input field, the three
 * summary tables, a dialog type derived from the controller's style, and the originating request's
 * parameters.
 */
package eu.pelravex.mobilebanking.ui.choiceobject;

import app.postprocess.AuthPostHandler;
import app.query.PostQuery;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.authorization.AuthorizationMode;
import app.authorization.InputField;

import java.util.List;

public final class ChoiceObjectSummaryListener extends AuthPostHandler {
	final ChoiceObjectController controller;

	public ChoiceObjectSummaryListener(ChoiceObjectController controller, WindowController source) {
		super(source);
		this.controller = controller;

	}

	@Override
	protected void onWarning(QueryContext queryContext) {
		super.onWarning(queryContext);
	}

	@Override
	protected void onVirtual(QueryContext queryContext) {
		super.onVirtual(queryContext);
	}

	@Override
	protected void onOk(QueryContext queryContext) {
		super.onOk(queryContext);
		try {
				// A failure while sending the finish message is reported with code 5670 and is not
				// rethrown.
				controller.sendMessage(new FinishWindowMessage(CloseReason.Without_Refresh));

		} catch (Exception ex) {
			ErrorReporter.showError(ex, 5670);
		}
	}

	@Override
	protected void showSummaryDialog(QueryContext queryContext, InputField inputField, List operationSummaryTable, List operationSummaryHeadersTable,
			List operationSummaryOptionsTable) {
		// Assumes the source is a PostQuery, otherwise the cast throws. Its parameters are
		// forwarded unchanged as TRANS_DATA.
		final PostQuery query = (PostQuery) queryContext.getSource();
		final String[] transData = query.getParams();
		final eWindowManager.WindowLauncherBuilder windowLauncher = eWindowManager.newBuilder(-59);
		windowLauncher.withObject("AUTHORIZATION", inputField);
		windowLauncher.withObject("OPERATION_SUMMARY_TABLE", operationSummaryTable);
		windowLauncher.withObject("OPERATION_SUMMARY_HEADERS_TABLE", operationSummaryHeadersTable);
		windowLauncher.withObject("OPERATION_SUMMARY_OPTIONS_TABLE", operationSummaryOptionsTable);
		// Login style maps to AuthorizationMode.Login and Normal to AuthorizationMode.Operation.
		// The constructor never stores a null style, so one of the two cases is taken.
		switch (controller.style) {
		case Login:
			windowLauncher.withObject("SUMMARY_DIALOG_TYPE", AuthorizationMode.Login);
			break;
		case Normal:
			windowLauncher.withObject("SUMMARY_DIALOG_TYPE", AuthorizationMode.Operation);
			break;
		}
		windowLauncher.withBoolean("IS_WINDOW_IN_PROCESS", true);
		windowLauncher.withObject("TRANS_DATA", transData);
		controller.launchWindow(windowLauncher);
	}
}
