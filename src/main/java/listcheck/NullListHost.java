/*
 * ListHost whose methods do nothing with their arguments and which reports itself as never active.
 */
package listcheck;

import android.widget.ListView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.list.SimpleListFragment;

public final class NullListHost implements ListHost
{
   
   @Override
   public final ListView asListView(Object gridRows)
   {
      // The one method with behaviour: it casts the argument to ListView, so a non-ListView
      // argument throws ClassCastException, while null is returned as null.
      return (ListView) gridRows;
   }

   @Override
   public final void setListAdapter(SimpleListFragment gridHandler)
   {
   }

   @Override
   public final void bindRow(Object rowModel, BuildReason reason)
   {
   }
   
   @Override
   public final void setEnabled(boolean enabled)
   {
   }
   
   @Override
   public final boolean isActive()
   {
      return false;
   }
   
   @Override
   public final void clear()
   {
   }
   
   @Override
   public final void refresh()
   {
   }
}
