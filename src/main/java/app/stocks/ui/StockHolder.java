/*
 * Holds the icon, name, price, marker, rate and date views of one stock row.
 */
package app.stocks.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class StockHolder implements ItemHolder
{
    public ImageView icon;

    public TextView nameText;

    public TextView rightText;

    public TextView rightTkoText;

    public TextView rateText;

    public TextView bottomText;
}
