/*
 * Click handler for the settings form's button. It maps the checked radio id to a LayoutMode and
 * saves it in the session preferences only when it differs from the stored one. It then asks the
 * form's SettingsDetailForm to finish with an OK close reason.
 */
package eu.pelravex.mobilebanking.ui.settings;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.AppPreferences;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class ViewModeChangeListener implements View.OnClickListener {
	final SettingsForm form;


	ViewModeChangeListener(SettingsForm form) {
		this.form = form;
	}


	@Override
	public final void onClick(View btn) {
		try {
			AppPreferences prefs = eMobileBankingApp.getSession();
			LayoutMode mt = prefs.getMenuType(), nt = LayoutMode.List;
			// An id matching none of the three option fields leaves the default, List.
			int k = form.viewModeItem.getCheckedId();
			if (k == form.listViewOption) {
				nt = LayoutMode.List;
			} else if (k == form.gridViewOption) {
				nt = LayoutMode.Grid;
			} else if (k == form.wheelViewOption) {
				nt = LayoutMode.Wheel;
			}
			if (mt != nt) {
				prefs.setMenuType(nt);
			}
			// The close has its own catch, reported with code 5721, so a failed close does not
			// undo the mode already saved; earlier failures report code 211.
			try {
				FinishWindowMessage msg = new FinishWindowMessage(CloseReason.After_Communication_Ok_Status);
				((SettingsDetailForm)form.getBankingForm()).sendMessage(msg);
			} catch (Exception x) {
				ErrorReporter.showError(x, 5721);
			}
		} catch (Exception x) {
			ErrorReporter.showError(x, 211);
		}
	}
}
