/*
 * Handles the save button on the forex settings form. It reads the checked refresh mode and, for
 * each account spinner that has a selection, the selected account's title, then compares both with
 * the current global mode and each record's stored default. Changed defaults are packed into a
 * flat id/title array and passed with the mode to the presenter's saveSettings, after which the
 * global device mode is updated. If nothing differs, the window closes through a finish message
 * instead. The form must have built its widgets before a click arrives.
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

final class ForexSettingsFormClickListener implements View.OnClickListener {
	final eForexSettingsForm form;

	ForexSettingsFormClickListener(eForexSettingsForm eforexsettingsform) {
		this.form = eforexsettingsform;
	}

	@Override
	public final void onClick(View v) {
		try {
			// The radio buttons are tagged with DeviceMode.Manual or DeviceMode.Automatic when the
			// form builds them, so the checked tag casts straight to the mode.
			DeviceMode mode = ((DeviceMode) this.form.refreshKindItem.getCheckedTag());
			String[] accountsDefs = null;
			HashMap<String, String> accounts = new HashMap<String, String>();
			if (this.form.accountItemsByKey.size() > 0) {
				for (String id : this.form.accountItemsByKey.keySet()) {
					SpinnerFormItem item = this.form.accountItemsByKey.get(id);
					Account account = (Account) item.getSelectedItemValue();
					// A spinner stays at index -1 when no listed account matched the stored
					// default and the user picked nothing. It then yields null and is skipped, so
					// that record's default is not sent.
					if (account != null) {
						accounts.put(id, account.getTitle());
					}
				}
			}

			// A mode that differs from the current global one is a change by itself, even when
			// every account is unchanged.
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
					// The comparison is by title, the same field the form matched against
					// getDefaultAccount to preselect, so a spinner left at its preselection
					// compares equal.
					boolean changed = !tpAccount.equals(currentValue.getDefaultAccount());
					if (changed) {
						settingsChanged = settingsChanged || changed;
						accountDefList.add(accountId);
						accountDefList.add(accounts.get(accountId));
					}
				}
			}
			// Example: if records A and B changed, accountsDefs becomes {A, titleA, B, titleB}, in
			// the map's iteration order; if none changed, it stays null.
			if (accountDefList.size() > 0) {
				accountsDefs = new String[accountDefList.size()];
				for (int i = 0; i < accountsDefs.length; i++) {
					accountsDefs[i] = accountDefList.get(i);
				}

			}
			if (settingsChanged) {
				((ForexSettingsPresenter) this.form.getBankingForm()).saveSettings(mode, accountsDefs);
				// The global mode is set here, right after the save request is issued, not in the
				// presenter's completion handler.
				DeviceState.getInstance().setMode(mode);
			} else {
				// With nothing to save, the window simply closes with an undefined close reason.
				try {
					((ForexSettingsPresenter) this.form.getBankingForm()).sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
				} catch (Exception e2) {
					ErrorReporter.showError(e2, 5694);
				}
			}
		} catch (Exception e) {
			ErrorReporter.showError(e, 216);
		}
	}
}
