/*
 * Clear-button handler for the statistics screen. It resets the session's usage counters, then
 * redraws the screen from the same AppPreferences object so the zeroed values appear at once.
 */
package eu.pelravex.mobilebanking.ui.settings;

import android.view.View;

import eu.pelravex.mobilebanking.system.AppPreferences;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class StatisticClearListener implements View.OnClickListener {
	final eSettingsStatisticList list;

	StatisticClearListener(eSettingsStatisticList list) {
		this.list = list;
	}

	@Override
	public final void onClick(View arg0) {
		AppPreferences settings = eMobileBankingApp.getSession();
		settings.resetUsageCounters();
		list.showStatistics(settings);
	}
}
