/*
 * Click handler for the next-page button. It asks the activity's PagedListPage to load the page
 * after the current start, then scrolls the list back to the top.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.view.View;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class NextPageListener implements View.OnClickListener
{
   final PagedListActivity activity;
   
   NextPageListener(PagedListActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
   public final void onClick(View v)
   {
      try
      {
         PagedListPage content = activity.getListScreen();
         // changePage adds 1 to the start reported by the page record, so a list showing page 3
         // requests page 4.
         content.changePage(1);
         activity.getListView().setSelectionFromTop(0, 0);
         activity.getListView().setSelectionAfterHeaderView();
         
      } catch (Exception ex)
      {
         // Any failure while paging is shown with code 134.
         ErrorReporter.showError(ex, 134);
      }
   }
}
