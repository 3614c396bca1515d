/*
 * Resets the session's usage counters when the clear button is tapped. It then rewrites the
 * activity's two usage fields and the clear-date label from the session, so the screen shows the
 * values after the reset without waiting for a state change.
 */
package eu.pelravex.mobilebanking.ui.stocks.datacounter;

import android.view.View;

import app.util.AmountFormatter;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class DataCounterClearListener implements View.OnClickListener {

    final eStocksDataCounterActivity activity;
    @Override
    public final void onClick(View view) {
        eMobileBankingApp.getSession().resetUsageCounters();
        String usageIn = eMobileBankingApp.getSession().getDataUsage();
        String usageOut = eMobileBankingApp.getSession().getSecondaryDataUsage();

        // Double.parseDouble throws if the session returns null or a non-numeric string, exactly
        // as in the activity's onStateChanged.
        activity.inputView.setText(AmountFormatter.format(Double.parseDouble(usageIn), 2) + activity.unitSuffix);
        activity.outputView.setText(AmountFormatter.format(Double.parseDouble(usageOut), 2) + activity.unitSuffix);
        activity.clearDateView.setText(eMobileBankingApp.getSession().getLastSyncDate());
    }

    DataCounterClearListener(eStocksDataCounterActivity activity) {
        this.activity = activity;
    }
}
