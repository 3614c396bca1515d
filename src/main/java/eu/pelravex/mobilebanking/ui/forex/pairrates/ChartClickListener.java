/*
 * Opens window -124 for the row's rate, passing the rate's key under "PARAMETR"; a failure to
 * build or start the window is reported with code 5491 and not thrown.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

import android.view.View;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class ChartClickListener implements View.OnClickListener {
    final RateRowView row;

    ChartClickListener(RateRowView rateRowView) {
	row = rateRowView;
    }

    @Override
    public void onClick(View v) {
	try {
	    eWindowManager.WindowLauncherBuilder builder = eWindowManager
		    .newBuilder(-124);
	    builder.withObject("PARAMETR", (Object) row.rate.getKey());
	    builder.start();
	} catch (Exception e) {
	    ErrorReporter.showError(e, 5491);
	}
    }
}
