/*
 * Keeps a row's three text views so that getView skips repeated lookups.
 */
package eu.pelravex.mobilebanking.ui.currency_new.grid;

import android.widget.TextView;

final class ExchangeRateViewHolder
{
    TextView currencyName;
    TextView purchaseValue;
    TextView soldValue;
}
