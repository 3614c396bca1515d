/*
 * Controller for window -3990. Its intent opens eSettingsStatisticList, the activity that reports
 * the same id, and showForm ignores incoming query collections.
 */
package eu.pelravex.mobilebanking.ui.settings;

import android.content.Context;
import android.content.Intent;

import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;
import menu.WindowDescription;
import app.query.QueryCollection;

public final class StatisticActivityForm extends BankingController {

	@Override
	public final Intent createIntent(Context ctx) {
		return new Intent(ctx, eSettingsStatisticList.class);
	}

	@Override
	public final void showForm(QueryCollection collection) {
	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(-3990);
	}
}
