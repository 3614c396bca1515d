/*
 * Screen that hosts the investment history list. It supplies the empty-list text and the title,
 * allows refresh, fades rows in after each state change, and opens the details of a tapped history
 * entry.
 */
package eu.pelravex.mobilebanking.ui.investments.history;

import app.investments.InvestmentHistoryDetails;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import profiles.ProfileSettings;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

public class eInvestmentProductHistoryList extends eMobileBankingExtendList
{
   
   @Override
   protected final String getEmptyText()
   {
      return ResourceHelper.getContextString(this, StringIds.IDS_INVESTMENT_HISTORY_EMPTY_LIST);
   }
   
   @Override
   protected final boolean isRefreshEnabled()
   {
      return true;
   }
   
   @Override
   protected final void onStateChanged(BuildReason reason)
   {
      super.onStateChanged(reason);
      // The title and the layout animation are set again after every state change, once the base
      // class has handled it.
      setTitle(StringIds.IDS_INVESTMENT_HISTORY_LIST_TITLE);
      
      LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_fade_in);
      getListView().setLayoutAnimation(controller);
      
   }
   
   @Override
   public final int getWindowId()
   {
      // The same id is used by InvestmentHistoryPage.createDataSource and by the product list when
      // it opens a history window.
      return -147;
   }
   
   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id)
   {
      try
      {
         Object itemAtPosition = parent.getItemAtPosition(position);
         
         // Only positions whose item is a ProfileSettings open details; taps on any other kind of
         // item do nothing.
         if (itemAtPosition instanceof ProfileSettings)
         {
            ProfileSettings ps = (ProfileSettings)itemAtPosition;
            // The entry's name, not its code, is passed to the details screen as the product code.
            final String investmentProductCode = ps.getName();
            new InvestmentHistoryDetails(investmentProductCode).open();
         }
         
      }
      catch (Exception e)
      {
         // Any failure while opening details is shown through ErrorReporter with code 447 and does
         // not leave the click handler.
         ErrorReporter.showError(e, 447);
      }
   }
   
}
