/*
 * Holds the icon, title and description views of one menu row.
 */
package app.stocks.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class MenuHolder implements ItemHolder
{
    ImageView icon;

    TextView titleText;

    TextView descriptionText;
}
