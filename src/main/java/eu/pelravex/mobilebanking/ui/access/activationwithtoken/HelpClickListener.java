/*
 * Action bar help button for eAppActivationWithTokenForm. It dispatches credentials built from the
 * stored help params against the form's banking form, then sets the right-top-in and hold
 * transition animations. Any exception is reported instead of thrown.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import android.view.View;

import app.login2.LoginParams;
import app.resources.AnimationIds;
import app.util2.ActivityTransitions;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.ActionDispatcher;

final class HelpClickListener implements View.OnClickListener {
	final eAppActivationWithTokenForm form;
	final LoginParams helpInfo;
	HelpClickListener(eAppActivationWithTokenForm form, LoginParams helpInfo) {
		this.form = form;
		this.helpInfo = helpInfo;
	}

	@Override
	public final void onClick(View v) {
		try {
			ActionDispatcher.performAction(helpInfo.buildCredentials(), form.getBankingForm());
			ActivityTransitions.overridePendingTransition(form, AnimationIds.right_top_in, AnimationIds.hold);
		} catch (Exception e) {
			ErrorReporter.showError(e, 5221);
		}
	}

}
