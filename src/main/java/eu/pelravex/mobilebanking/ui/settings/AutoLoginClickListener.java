/*
 * Handles the accept button on the auto-login settings screen. It reads the checkbox on the owning
 * AutoLoginSettingsForm, then either unmarks the stored login record through app storage or closes
 * the AutoLoginForm controller. Any exception is reported with code 211 instead of being thrown.
 */
package eu.pelravex.mobilebanking.ui.settings;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import menu.MenuCommand;
import app.products.ProductType;
import app.records.RecordEntry;

final class AutoLoginClickListener implements View.OnClickListener {

	final AutoLoginSettingsForm settings;

	AutoLoginClickListener(AutoLoginSettingsForm formitem) {
		this.settings = formitem;
	}

	@Override
	public final void onClick(View v) {
		try {
			// With the switch off, the current login record is unmarked under PROFILE_HISTORY,
			// keyed by its own key, and the screen stays open. With no stored record, nothing
			// happens.
			if (!settings.autoLoginSwitch.isChecked()) {
				RecordEntry rec = eMobileBankingApp.getSettings()
						.getLoginHandler();
				if (rec != null) {
					String[] params = { rec.getKey() };
					eMobileBankingApp
							.getInstance()
							.getStorage()
							.executeObjectAction(
									((AutoLoginForm) settings.getBankingForm())
											.getController(), MenuCommand.Unmark,
									ProductType.PROFILE_HISTORY, params);
				}
			} else {
				((AutoLoginForm) settings.getBankingForm())
						.closeWithReason(CloseReason.Closed_By_Developer);
			}

		} catch (Exception e) {
			ErrorReporter.showError(e, 211);
		}
	}
}
