/*
 * Holds the checkbox, icon and label views of one editable stock row.
 */
package app.stocks.ui;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class StockEditHolder implements ItemHolder
{
    CheckBox checkBox;

    ImageView icon;

    TextView label;
}
