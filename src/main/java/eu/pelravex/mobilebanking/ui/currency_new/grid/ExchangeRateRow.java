/*
 * Holds one currency line of the list: its name, its purchase and sold values as ready-to-show
 * strings, and a Trend for each value.
 */
package eu.pelravex.mobilebanking.ui.currency_new.grid;

import app.trend.Trend;

public final class ExchangeRateRow
{
    private String purchaseValue;
    private Trend purchaseTrend;
    private String soldValue;
    private Trend soldTrend;
    private String name;

    /**
     * Argument order differs from field order, with purchaseTrend following purchaseValue and
     * soldTrend following soldValue. A null trend makes the adapter hide that value.
     */
    public ExchangeRateRow(String name, String purchaseValue, Trend purchaseTrend, String soldValue, Trend soldTrend)
    {
        this.name = name;
        this.purchaseValue = purchaseValue;
        this.soldValue = soldValue;
        this.purchaseTrend = purchaseTrend;
        this.soldTrend = soldTrend;
    }

    public final String getName()
    {
        return name;
    }

    public final String getPurchaseValue()
    {
        return purchaseValue;
    }

    public final Trend getSoldTrend()
    {
        return soldTrend;
    }

    public final Trend getPurchaseTrend()
    {
        return purchaseTrend;
    }

    public final String getSoldValue()
    {
        return soldValue;
    }
}
