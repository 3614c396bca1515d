/*
 * Base list adapter that keeps its own item list and reuses row views through a holder stored in
 * each view's tag. Subclasses supply createHolder to find a row's child views once and bindHolder
 * to fill them for each position, and getView decides which of the two runs. getCount and getItem
 * read the adapter's own list, which setItems can swap, rather than the storage ArrayAdapter
 * holds.
 */
package app.stocks.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractStockListAdapter extends ArrayAdapter {
  protected Context context;
  protected int layoutId;
  /**
   * Backing list for count and items; the constructor and setItems cast to ArrayList, so any other
   * List type fails with ClassCastException.
   */
  protected ArrayList items;

  protected abstract ItemHolder createHolder(View view);

  public AbstractStockListAdapter(Context context, int resource, List objects) {
    super(context, resource, objects);
    this.context = context;
    layoutId = resource;
    items = (ArrayList) objects;
  }

  public final void setItems(List items) {
    this.items = (ArrayList) items;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  protected abstract void bindHolder(ItemHolder holder, Object item, int position, View convertView);

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ItemHolder holder;
    // A fresh row is inflated from layoutId at this moment, so a subclass may change layoutId in
    // its constructor.
    if (convertView == null) {
      LayoutInflater view =
          (LayoutInflater) context.getSystemService("layout_inflater");
      convertView = view.inflate(layoutId, null);
      holder = createHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ItemHolder) convertView.getTag();
    }

    bindHolder(holder, items.get(position), position, convertView);
    return convertView;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("eAbstractStockListAdapter [mListItemViewId=");
    builder.append(layoutId);
    builder.append(", mContext=");
    builder.append(context);
    builder.append(", mItems=");
    builder.append(items);
    builder.append(", getCount()=");
    builder.append(getCount());
    builder.append(", areAllItemsEnabled()=");
    builder.append(areAllItemsEnabled());
    builder.append(", isEmpty()=");
    builder.append(isEmpty());
    builder.append("]");
    return builder.toString();
  }
}
