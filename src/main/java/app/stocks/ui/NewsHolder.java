/*
 * Holds the title and date text views of one news row.
 */
package app.stocks.ui;

import android.widget.TextView;

public final class NewsHolder implements ItemHolder
{
    public TextView titleText;

    public TextView bodyText;
}
