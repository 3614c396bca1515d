/*
 * Editor-action listener for the login form that consumes every IME action. On the done action it
 * can store the typed login as the session's secondary credential and then run the form's login
 * action.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.view.KeyEvent;
import android.widget.TextView;

import app.config2.Feature;
import app.util.StringUtils;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class EditorActionListener implements TextView.OnEditorActionListener {
	final eLoginFirstStageForm form;
	/**
	 * Gates the remember-and-login block below; the only constructor sets it to false.
	 */
	final boolean rememberEnabled;

	EditorActionListener(eLoginFirstStageForm form) {
		this.form = form;
		this.rememberEnabled = false;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// 6 is the IME "done" action
		if(actionId == 6) {
			// The remember logic mirrors FirstStageRememberLoginClickListener but runs only when
			// rememberEnabled is set.
			if(this.rememberEnabled) {
				if(form.getLoginController().getActiveFlags().hasCapability(Feature.RememberLoginEnteredByUser)) {
					try {
						String e = "";
						// Without the LoginVisible feature e stays empty, so the null-or-empty
						// check skips storing anything.
						if(form.getLoginController().getActiveFlags().hasCapability(Feature.LoginVisible)) {
							e = form.loginItem.getValue();
						}

						if(!StringUtils.isNullOrEmpty(e)) {
							eMobileBankingApp.getSession().setSecondaryCredential(e);
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}

				eLoginFirstStageForm.performLoginAction(this.form);
			}
		}

		// Returning true for every action, done or not, marks it as handled so the editor applies
		// no default action.
		return true;
	}
}
