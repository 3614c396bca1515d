/*
 * Holds the news list and its empty-state text for a gallery page.
 */
package app.stocks.ui;

import android.widget.ListView;
import android.widget.TextView;

public final class BottomListHolder implements ItemHolder {
  public ListView listView;
  public TextView emptyView;
}
