/*
 * Config condition that adds the auto-login entry only when the form reports a logged-on user and
 * the settings' login handler record is active. It returns true in every case, including when
 * nothing is added and when an exception is reported with code 1712.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.AttrIds;
import app.resources.StringIds;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import app.records.RecordEntry;
import simplelist.ListEntry;

final class AutoLoginMenuProvider extends ConfigCondition {
	final SettingsListProvider form;


	AutoLoginMenuProvider(SettingsListProvider form, Object arg) {
		super(arg);
		this.form = form;
	}


	@Override
	public final boolean evaluate(Object... args) {
		try {
			ArrayList<ListEntry> l = (ArrayList<ListEntry>)args[0];
			RecordEntry se = eMobileBankingApp.getSettings().getLoginHandler();
			// A missing login handler counts as inactive, so a null record hides the entry instead
			// of throwing.
			boolean isActive = se==null ? false : se.isActive();
			if (form.isLoggedOn && isActive) {
				l.add(new ListEntry(AttrIds.ic_dynamic_list_setico_autologin, StringIds.IDS_SETTING_AUTO_LOGIN, -1, new AutoLoginMenuAction(this)));
			}
		} catch (Exception x) {
			ErrorReporter.showError(x, 1712);
		}
		return true;
	}
}
