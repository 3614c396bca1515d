/*
 * Shows an error as a dialog in the current main window. It runs on that window's handler after
 * ErrorReporter posts it. The message template from buildMessage is filled with a status and crash
 * code, then extended with debug info when in a debug build. An out-of-memory cause replaces all
 * of that text. The button then runs the action through ErrorDialogClickListener.
 */
package eu.pelravex.base.system.exceptions;

import app.resources.StringIds;

import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.BuildType;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

class ErrorDisplayTask implements Runnable {
	protected final CodedException error;
	private final int code;
	private final int action;
	final Runnable callback;

	public ErrorDisplayTask(Throwable throwable, int errCode, int errAction, Runnable then) {
		// Any other throwable is wrapped with the source code and type 500, so run() always works
		// on a CodedException.
		if (throwable instanceof CodedException) {
			this.error = (CodedException) throwable;
		} else {
			this.error = new CodedException(throwable, errCode, 500);
		}
		this.code = errCode;
		this.action = errAction;
		callback = then;
	}

	protected String buildMessage() {
		// run() calls this only while the main controller has an activity context.
		ActivityContext mainAC = eMobileBankingApp.getInstance().getMainWindow().peek().getActivityContext();
		String mainErrMsg = ErrorReporter.getErrorText(error, mainAC.getContext());
		return mainErrMsg;
	}

	@Override
	public void run() {
		CodedException ce = this.error;
		int errorSource = this.code;

		try {
			// The error is recorded before the context check, so it is listed even when no dialog
			// appears.
			ErrorReporter.reportedErrors.add(ce);
			WindowController mainWC = eMobileBankingApp.getInstance().getMainWindow().peek();
			if (mainWC.getActivityContext() == null)
				return;

			// For example, status 500, error code 36, detail 0 and source 70 give "500 (X22-1-13)
			// ".
			String errorNumber = String.format("%s (%s) ", ce.getStatusCode(), ErrorReporter.formatCrashCode(ce.getErrorCode(), ce.getDetail(), this.code));
			String s = buildMessage();
			// The template's %s placeholder receives the error number; a template without one
			// simply ignores it.
			s = String.format(s, errorNumber);
			
			if (eMobileBankingApp.getDefaultMode() == BuildType.Debug && ce.getMessage() != null)
				s = ErrorReporter.withDebugInfo(s, this.error);

			// An out-of-memory cause discards the formatted message, including the error number
			// and debug info.
			if(ce.getCause() instanceof OutOfMemoryError) {
				s = "Brak pamięci na urządzeniu!\nSpróbuj zamknać inne działajace aplikacje lub zrestartuj telefon.";
			}
			
			if (mainWC.getActivityContext() != null) {
				String title = ResourceHelper.getString(StringIds.IDS_ERROR_FORM_TITLE);
				mainWC.getNavigator().showDialogWithListener(title, s.toString(), new ErrorDialogClickListener(action, callback));
			}

		} catch (Exception critical) {
			// Any failure while building or showing the dialog is rethrown unchecked, carrying
			// both the display failure and the original error.
			throw new RuntimeException("(1)Exception in eErr.show(): " + critical.toString() + "\n" + "Exception to show: " + error.toString());
		}
	}

}
