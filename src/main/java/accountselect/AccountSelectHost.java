/*
 * Hosts the account selection form as window -150. It creates AccountSelectActivity as its
 * controller, builds fields with AccountFormFieldBuilder, and reports an abort result when the
 * user goes back.
 */
package accountselect;

import android.content.Intent;
import android.os.Bundle;

import app.form.dynamic.DynamicFormFragment;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;

import fieldbinding.AccountFormFieldBuilder;

public class AccountSelectHost extends DynamicFormFragment {

	public static final int FRAGMENT_ID = -150;

	@Override
	protected BaseController createController(Bundle bundle) {
		return new AccountSelectActivity(bundle);
	}

	@Override
	public int getWindowId() {
		return FRAGMENT_ID;
	}

	@Override
	public final boolean handleBack() {
		Intent result = new Intent();
		// Before the default back handling runs, result code 1000 is set with the abort close
		// result.
		result.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultAbort");
		setResult(1000, result);
		return super.handleBack();
	}

	@Override
	protected final void initControls() {
		// Fields are built by the account-aware builder over the same value store, arguments and
		// control registries.
		controlFactory = new AccountFormFieldBuilder(this, valueStore,
				pageArgs, controlRegistry, controlsById);
	}
}
