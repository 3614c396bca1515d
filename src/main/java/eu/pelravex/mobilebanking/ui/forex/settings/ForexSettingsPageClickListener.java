/*
 * Handles the save button on the forex settings page. It collects the checked refresh mode and the
 * titles of the accounts selected in the page's spinners, then compares them with the global mode
 * and each record's stored default. Only changed defaults go into a flat array of alternating
 * record id and title. That array is saved together with the mode through the presenter, and the
 * global mode is then updated. When nothing changed, the window is closed with a finish message
 * instead.
 */
package eu.pelravex.mobilebanking.ui.forex.settings;

import accountmodel.Account;

import android.view.View;

import app.device.DeviceMode;
import app.device.DeviceState;
import app.products.ServiceLocator;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import product.tp.TpRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class ForexSettingsPageClickListener implements View.OnClickListener {
	final ForexSettingsPage page;

	ForexSettingsPageClickListener(ForexSettingsPage forexSettingsPage) {
		this.page = forexSettingsPage;
	}

	@Override
	public final void onClick(View v) {
		try {
			// The checked radio button's tag is the DeviceMode the page attached to it when
			// building the group.
			DeviceMode mode = ((DeviceMode) this.page.refreshKindItem.getCheckedTag());
			String[] accountsDefs = null;
			HashMap<String, String> accounts = new HashMap<String, String>();
			if (this.page.accountItemsByKey.size() > 0) {
				for (String id : this.page.accountItemsByKey.keySet()) {
					SpinnerFormItem item = this.page.accountItemsByKey.get(id);
					Account account = (Account) item.getSelectedItemValue();
					// A null value means the spinner still shows its prompt at index -1, so that
					// record is left out of the save.
					if (account != null) {
						accounts.put(id, account.getTitle());
					}
				}
			}

			// A change of mode alone is enough to trigger a save.
			boolean settingsChanged = mode != DeviceState.getInstance().getMode();
			// alternating entries: record id, then the newly chosen account title
			List<String> accountDefList = new ArrayList<String>();
			if (accounts.size() > 0) {
				for (String accountId : accounts.keySet()) {
					String tpAccount = accounts.get(accountId);
					TpRecord currentValue = null;
					try {
						currentValue = (TpRecord) ServiceLocator.getTopUpInfo().findRowByKey(accountId);
					} catch (Exception e) {
						ErrorReporter.showError(e, 220);
					}
					// This is a title comparison, matching how the page chose the preselected
					// entry, so an untouched spinner does not count as changed.
					boolean changed = !tpAccount.equals(currentValue.getDefaultAccount());
					if (changed) {
						settingsChanged = settingsChanged || changed;
						accountDefList.add(accountId);
						accountDefList.add(accounts.get(accountId));
					}
				}
			}
			// Example: a single changed record X produces {X, newTitle}; with no changed records
			// the array stays null.
			if (accountDefList.size() > 0) {
				accountsDefs = new String[accountDefList.size()];
				for (int i = 0; i < accountsDefs.length; i++) {
					accountsDefs[i] = accountDefList.get(i);
				}
			}
			if (settingsChanged) {
				((ForexSettingsPresenter) this.page.getBankingForm()).saveSettings(mode, accountsDefs);
				// The global mode switches here, right after saveSettings is called, without
				// waiting for the request's result.
				DeviceState.getInstance().setMode(mode);
			} else {
				// Nothing differs, so the window closes directly with an undefined close reason.
				try {
					((ForexSettingsPresenter) this.page.getBankingForm()).sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
				} catch (Exception e2) {
					ErrorReporter.showError(e2, 5694);
				}
			}
		} catch (Exception e) {
			ErrorReporter.showError(e, 216);
		}
	}
}
