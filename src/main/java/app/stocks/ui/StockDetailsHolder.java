/*
 * Cached views of the top details row: fixed header fields plus parallel arrays of optional extra
 * rows.
 */
package app.stocks.ui;

import android.view.View;
import android.widget.TextView;

public final class StockDetailsHolder implements ItemHolder
{
  public TextView[] descriptionTitles;
  public View[] rows;
  public TextView[] descriptions;
  public TextView title;
  public TextView amount;
  public TextView changePercent;
  public TextView changeAmount;
  public TextView date;
}
