/*
 * Controller for the data-counter window: it builds the Intent that launches
 * eStocksDataCounterActivity, supplies an empty window description and ignores form display. On
 * construction it gives its presenter a StockPreferenceSetter as connection configuration.
 */
package eu.pelravex.mobilebanking.ui.stocks.datacounter;

import android.content.Context;
import android.content.Intent;

import menu.WindowDescription;

import app.postprocess.RequestCallback;
import app.query.QueryCollection;

import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;
import eu.pelravex.mobilebanking.ui.stocks.StockPreferenceSetter;

public final class DataCounterModule extends BankingController {
    @Override
    public final Intent createIntent(Context context) {
        return new Intent(context, eStocksDataCounterActivity.class);
    }

    /**
     * Left empty because the activity fills its views from the session, not from a
     * QueryCollection.
     */
    @Override
    public final void showForm(QueryCollection queryCollection) {
        //DO NOTHING
    }

    @Override
    public final WindowDescription createDataSource() {
        return new WindowDescription(0);
    }

    public DataCounterModule() {
        super();
        ((RequestCallback) getPresenter()).setConnectionConfig(new StockPreferenceSetter());
    }
}
