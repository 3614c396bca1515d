/*
 * Builds the rows of one investment product's history list. The constructor registers an "IH"
 * request for the product id, and readPage later fetches the matching settings group from the
 * client session and keeps its section. populate then turns each entry into a three-line row with
 * an arrow icon, the entry code and a units line, and puts a date divider before the first entry
 * of each new day. The page is linked to eInvestmentProductHistoryList through window id -147,
 * which both createDataSource and that screen's getWindowId use.
 */
package eu.pelravex.mobilebanking.ui.investments.history;

import app.config4.DateFormatter;
import app.offline.Page;
import app.offline.PackageKey;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.AmountFormatter;
import app.util.DateUtils;
import app.util.ResourceHelper;

import android.content.Context;
import android.content.Intent;

import client.ClientSession;

import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import menu.WindowDescription;

import profiles.ProfileSettings;
import profiles.ProfileSettingsGroup;
import profiles.ProfileSettingsSection;

import gridmodel.DividerItem;
import gridmodel.TripleLineIconListItem;

import java.util.Date;
import java.util.List;

public final class InvestmentHistoryPage extends PagedListPage
{
   
   /**
    * Product whose history is shown; it is reused to build the fetch key in readPage and is passed
    * to the window description.
    */
   private String productId;
   
   /**
    * Rows read by the last readPage call, read in turn by populate.
    */
   private ProfileSettingsSection history;

   @Override
   public final Intent createIntent(Context context)
   {
      return new Intent(context, eInvestmentProductHistoryList.class);
   }
   
   public InvestmentHistoryPage(String productId)
   {
      this.productId = productId;
      // setRequest resets the key's values to "1" and enqueues it, so the first page is queued as
      // soon as the page is constructed.
      setRequest(new PackageKey("IH", productId));
   }
   
   @Override
   protected final void populate(List items)
   {
      // history stays null until readPage runs, so an early populate call adds no rows.
      if (history != null)
      {
         Context context = getActivityContext().getContext();
         int historySize = history.size();
         // Each row is compared only with the row before it, so dates D1, D1, D2, D1 produce
         // headers before rows 0, 2 and 3.
         for (int i = 0; i < historySize; i++)
         {
            ProfileSettings settings = (ProfileSettings)history.getRow(i);
            Date startDate = settings.getStartDate();
            boolean addGroupItem = false;
            if (i == 0)
            {
               addGroupItem = true;
            }
            else
            {
               Date startPrevDate = ((ProfileSettings)history.getRow(i - 1)).getStartDate();
               addGroupItem = !DateUtils.isSameDay(startDate, startPrevDate);
            }
            
            if (addGroupItem)
            {
               // date header before the first entry of each day
               DividerItem group = new DividerItem(context, null);
               group.setText(DateFormatter.getDateFormat().format(startDate));
               items.add(group);
            }
            TripleLineIconListItem item = new TripleLineIconListItem(context, settings, false);
            // A zero amount counts as upward, so only negative amounts get the down arrow.
            int iconId = settings.getAmount() >= 0 ? AttrIds.ic_history_arrow_up : AttrIds.ic_history_arrow_down;
            item.setIcon(ResourceHelper.getThemeResourceId(getContext(), iconId));
            item.setLeftText(settings.getCode());
            String availableUnitsLabel = ResourceHelper.getString(StringIds.IDS_LOAN_HISTORY_UNITS_NUMBER);
            // The middle line is the units label, a colon and the rate formatted with three
            // fraction digits.
            String section = new StringBuffer().append(availableUnitsLabel).append(": ").append(AmountFormatter.format(settings.getRate(), 3)).toString();
            item.setMiddleText(section);
            items.add(item);
         }
      }
   }
   
   @Override
   public final void readPage(Page loaded)
   {
      // A new key is built from the same "IH" tag and product id so that it addresses the package
      // that setRequest queued.
      PackageKey key = new PackageKey("IH", productId);
      ProfileSettingsGroup group = (ProfileSettingsGroup) ClientSession.getInstance().fetch(key);
      this.history = group.getSettingsSection();
   }
   
   @Override
   public final WindowDescription createDataSource()
   {
      return new WindowDescription(-147, productId);
   }
   
}
