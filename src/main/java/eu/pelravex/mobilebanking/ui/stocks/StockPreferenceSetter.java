/*
 * Feeds transfer progress into the app session: each onProgress value is added to the data usage,
 * and the onComplete value, narrowed to int, is added to the secondary data usage.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import app.query.ProgressListener;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class StockPreferenceSetter implements ProgressListener
{

    @Override
    public final void onProgress(long progress)
    {
        eMobileBankingApp.getSession().addDataUsage(progress);
    }

    @Override
    public final void onComplete(long value)
    {
        eMobileBankingApp.getSession().addSecondaryDataUsage((int) value);
    }
}
