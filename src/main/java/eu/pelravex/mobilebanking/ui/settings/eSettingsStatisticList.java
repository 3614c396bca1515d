/*
 * Activity for window -3990 that shows data usage. onViewRefresh sets the layout, binds three text
 * views and the clear button, and onStateChanged fills them from the session preferences.
 * StatisticClearListener also calls showStatistics after resetting the counters, so the views must
 * be bound first.
 */
package eu.pelravex.mobilebanking.ui.settings;

import android.widget.Button;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.system.AppPreferences;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.bankingactivity.eBankingActivity;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;

public class eSettingsStatisticList extends eBankingActivity {
	private TextView inDataView;
	private TextView outDataView;
	private TextView lastUpdateView;
	private Button clearButton;

	void showStatistics(AppPreferences settings) {
		// Usage strings are parsed as doubles and divided by 1024 to show kilobytes to two
		// decimals; for example, "3072" gives 3 KB. A non-numeric string makes parseDouble throw
		// NumberFormatException.
		double in = Double.parseDouble(settings.getUsageA()) / 1024.0d;
		double out = Double.parseDouble(settings.getUsageB()) / 1024.0d;
		inDataView.setText(AmountFormatter.format(in, 2) + "  KB");
		outDataView.setText(AmountFormatter.format(out, 2) + "  KB");
		// The label text is fixed here rather than taken from resources, and the stored last sync
		// date is appended to it.
		lastUpdateView.setText("Ostatnio wyzerowano: " + settings.getLastSyncDate());
	}

	@Override
	protected final void onStateChanged(BuildReason reason) {
		showStatistics(eMobileBankingApp.getSession());
	}

	@Override
	protected final void onViewRefresh(boolean restore) {
		super.onViewRefresh(restore);
		setContentView(LayoutIds.settings_statistic);
		inDataView = (TextView) findViewById(ViewIds.settings_statistic_in_data_text_view);
		outDataView = (TextView) findViewById(ViewIds.settings_statistic_out_data_text_view);
		lastUpdateView = (TextView) findViewById(ViewIds.settings_statistic_last_update);
		clearButton = (Button) findViewById(ViewIds.settings_statistic_clear_button);
		clearButton.setOnClickListener(new StatisticClearListener(this));
	}

	@Override
	public final int getWindowId() {
		return -3990;
	}
}
