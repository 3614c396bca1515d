/*
 * Screen that hosts the investment product list. It supplies the empty text and the title, allows
 * refresh and fades rows in. A tap opens a product's history when flag 2 is set, and otherwise
 * opens its details when flag 1 is set.
 */
package eu.pelravex.mobilebanking.ui.investments.products;

import app.investments.menu.InvestmentDetails;
import app.iwp.IwpData;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eInvestmentProductList extends eMobileBankingList
{
   
   @Override
   protected final String getEmptyText()
   {
      return ResourceHelper.getString(StringIds.IDS_INVESTMENTS_PRODUCTS_EMPTY_LIST);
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
      setTitle(StringIds.IDS_INVESTMENTS_PRODUCTS_FORM_TITLE);
      
      LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_fade_in);
      getListView().setLayoutAnimation(controller);
      
   }
   
   @Override
   public final int getWindowId()
   {
      // Matches the window description that InvestmentProductsPage.createDataSource returns.
      return 43;
   }
   
   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id)
   {
      try
      {
         IwpData iwpItem = (IwpData)parent.getItemAtPosition(position);
         // History takes priority over details, in the same order as InvestmentProductListItem
         // uses.
         if (iwpItem.hasFlag((byte)2))
         {
            // The history window -147 is started directly with the code as an object parameter,
            // unlike the list item, which launches it for a result.
            eWindowManager.newBuilder(-147).withObject("PARAMETR", iwpItem.getCode()).start();
         }
         else
         {
            if (iwpItem.hasFlag((byte)1))
            {
               new InvestmentDetails(iwpItem).open();
            }
         }
         
      } catch (Exception e)
      {
         // Any failure during the tap, including a failed cast of the item, is shown with code
         // 517.
         ErrorReporter.showError(e, 517);
      }
   }
   
}
