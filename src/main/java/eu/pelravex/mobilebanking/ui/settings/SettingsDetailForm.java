/*
 * Controller for settings window -3999. Its intent opens SettingsForm, and showForm ignores the
 * query collection it receives, so responses routed here change nothing on screen.
 */
package eu.pelravex.mobilebanking.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.form.BankingFormBase;
import menu.WindowDescription;
import app.query.QueryCollection;

public final class SettingsDetailForm extends BankingFormBase {

	public SettingsDetailForm(Bundle savedInstanceState) {
		super(savedInstanceState);
	}

	@Override
	public final Intent createIntent(Context ctx) {
		return new Intent(ctx, SettingsForm.class);
	}

	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(-3999);
	}

	@Override
	public final void showForm(QueryCollection collection) {
	}
}
