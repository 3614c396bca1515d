/*
 * Contract for a component that hosts a list: exposing it as a ListView, attaching an adapter,
 * binding a row for a BuildReason, enabling, clearing and refreshing it, and reporting whether it
 * is active.
 */
package listcheck;

import android.widget.ListView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.list.SimpleListFragment;

public interface ListHost
{
   
   public ListView asListView(Object gridRows);

   public void setListAdapter(SimpleListFragment helper);

   public void bindRow(Object object, BuildReason reason);

   public void setEnabled(boolean enabled);

   public boolean isActive();

   public void clear();

   public void refresh();
   
}
