/*
 * Controller for the auto-login settings window. During construction it installs an
 * AutoLoginResultListener as its own failure handler. It describes window -3997, the same id that
 * AutoLoginSettingsForm reports.
 */
package eu.pelravex.mobilebanking.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import menu.WindowDescription;

public final class AutoLoginForm extends BankingFormBase {

	public AutoLoginForm(Bundle savedInstanceState) {
		super(savedInstanceState);
		getController().setFailureHandler(
				new AutoLoginResultListener(this, this));
	}

	@Override
	public final Intent createIntent(Context ctx) {
		return null;
	}

	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(-3997);
	}

}
