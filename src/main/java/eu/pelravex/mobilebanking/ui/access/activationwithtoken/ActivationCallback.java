/*
 * Completes token activation when onOk runs for a form that is not yet finished. It saves the
 * session's account number as the primary credential, marks the app activated, ends activation on
 * the form and reports the launch.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import app.account.AccountData;
import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.AppPreferences;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class ActivationCallback extends AuthPostHandler {

	final PinPictureActivationForm form;

	public ActivationCallback(PinPictureActivationForm pinForm, WindowController batView) {
		super(batView);
		form = pinForm;
	}

	@Override
	protected final void onOk(QueryContext context) {
		// The finished flag is set before endActivation, so any later onOk call skips the whole
		// block. Each step has its own try, so a failure is reported and the remaining steps still
		// run.
		if (!form.finished) {
			AccountData session = AccountData.getInstance();
			String account = session.getNumberText();
			AppPreferences p = eMobileBankingApp.getSession();
			try {
				p.setPrimaryCredential(account);
				p.setActivated(true);
			} catch (Exception e1) {
				ErrorReporter.showError(e1, 398);
			}
			form.finished = true;
			try {
				form.endActivation();
			} catch (Exception e) {
				ErrorReporter.showError(e, 6004);
			}

			try {
				eMobileBankingApp.getInstance().reportLaunch();
			} catch (Exception e) {
				ErrorReporter.showError(e, 394);
			}
		}
	}
}
