/*
 * A presenter for the forex settings window. On construction it installs a failure handler on its
 * controller and queues the "AA" and "TP" package keys on the command channel. Once showForm runs,
 * it loads the account records that the form or page reads through getAccounts. saveSettings hands
 * the chosen mode, as its ordinal, and the id/title pairs to the app's storage.
 */
package eu.pelravex.mobilebanking.ui.forex.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.device.DeviceMode;
import app.finder.ServiceFinder;
import app.postprocess.RequestCallback;
import app.query.QueryCollection;
import app.offline.PackageKey;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;
import menu.WindowDescription;

import java.util.List;

public final class ForexSettingsPresenter extends BankingFormBase {
	/**
	 * Null until showForm runs, so the form must check for null before building spinners.
	 */
	private List accounts;

	public ForexSettingsPresenter(Bundle bundle) {
		super(bundle);
		((RequestCallback) getController()).setFailureHandler(new ForexSettingsPresenterListener(this, this));
		this.commandChannel.enqueue(new PackageKey("AA"));
		this.commandChannel.enqueue(new PackageKey("TP"));
	}

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, eForexSettingsForm.class);
	}

	public final void saveSettings(DeviceMode deviceMode, String... accountsDefs) {
		// accountsDefs is null when only the mode changed.
		eMobileBankingApp.getInstance().getStorage().setFxSettings(getController(), deviceMode.ordinal(), accountsDefs);
	}

	@Override
	public final void showForm(QueryCollection e) {
		this.accounts = ServiceFinder.listAvailable();
	}

	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(-125);
	}

	public final List getAccounts() {
		return this.accounts;
	}
}
