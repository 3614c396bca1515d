/*
 * One row of the investment product list. It binds the icon, the label and a balance line whose
 * precision comes from the product's currency. It also sends taps and context-menu choices to the
 * history, details or rename windows. Byte flags on the IwpData gate each action: flag 1 allows
 * details, flag 2 allows history and flag 56 allows rename. Windows are opened through the owning
 * FilterableList page.
 */
package eu.pelravex.mobilebanking.ui.investments.products;

import app.iwp.IwpData;
import app.messages2.ViewHelper;
import app.products.ProductType;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;
import app.util2.BidiTextUtils;

import android.content.Context;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import app.config4.CurrencyRegistry;

import eu.pelravex.base.mobilebanking.ui.base.list.FilterableList;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import gridmodel.BaseListItem;

public final class InvestmentProductListItem extends BaseListItem
{
   
   /**
    * Product shown by this row; the context-menu handlers act on it rather than on the clicked
    * position.
    */
   private IwpData product;
   
   protected FilterableList page;
   
   /**
    * The owning page's activity context, the same one that is passed to the base constructor;
    * bindViews uses it for its ViewHelper.
    */
   protected Context context3;
   
   public InvestmentProductListItem(FilterableList page, IwpData product)
   {
      super(page.getActivityContext().getContext(), product);
      this.product = product;
      this.page = page;
      context3 = page.getActivityContext().getContext();
   }
   
   private void openHistory(IwpData item)
   {
      // If the product lacks the history flag, a caution message is shown and no window is opened.
      if (item.hasFlag((byte)2))
      {
         final String investmentProductCode = item.getCode();
         // The history window -147 receives the product code as "PARAMETR" and is launched for a
         // result with request code 445.
         eWindowManager.WindowLauncherBuilder launcherBuilder = eWindowManager.newBuilder(-147).withString("PARAMETR", investmentProductCode);
         page.launchWindowForResult(launcherBuilder, 445);
      }
      else
      {
         page.getNavigator().showMessage(StringIds.IDS_CAUTION, StringIds.IDS_INVESTMENT_PRODUCTS_HISTORY_UNAVAILABLE);
      }
   }
   
   private void openDetails(IwpData item)
   {
      // If the product lacks the details flag, a caution message is shown instead of opening
      // window -167.
      if (item.hasFlag((byte)1))
      {
         eWindowManager.WindowLauncherBuilder launcherBuilder = eWindowManager.newBuilder(-167);
         launcherBuilder.withObject("PARAMETR", item.getCode());
         // The item type is sent as the ordinal of ProductType.INVESTMENT, so the receiving window
         // must read it as an int.
         launcherBuilder.withObject("ITEM_TYPE", ProductType.INVESTMENT.ordinal());
         page.launchWindow(launcherBuilder);
      }
      else
      {
         page.getNavigator().showMessage(StringIds.IDS_CAUTION, StringIds.IDS_INVESTMENT_PRODUCTS_LIST_DetailsUnavailable);
      }
   }
   
   @Override
   protected final void bindViews()
   {
      ViewHelper helper = new ViewHelper(context3);
      helper.setIconByKey("walico", AttrIds.ic_dynamic_list_walico, itemView, ViewIds.investment_product_image);
      ViewHelper.setTextById(itemView, ViewIds.investment_product_text_first_line, product.getLabel());
      // The status field holds the currency code, which is used both for the digit lookup and as
      // the suffix of the label.
      String currencyCode = product.getStatus();
      // The currency's digit count sets the precision, so with 2 digits an amount of 1500 is
      // formatted with two fraction digits.
      int precision = CurrencyRegistry.getInstance().getCurrency(currencyCode).getDigits();
      String balanceStr = AmountFormatter.format(product.getAmount(), precision);
      String balanceLabel = new BidiTextUtils().joinLabel(ResourceHelper.getString(StringIds.IDS_PORTFOLIO_BALANCE_ITEM_LABEL), balanceStr, currencyCode);
      ViewHelper.setTextById(itemView, ViewIds.investment_product_text_second_line, balanceLabel);
      
   }
   
   @Override
   public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
   {
      menu.setHeaderTitle(product.getLabel());
      // Menu ids 500, 501 and 502 in group 100 are matched in onContextItemSelected, and each
      // entry is added only when its flag is set.
      if (product.hasFlag((byte)1))
      {
         menu.add(100, 500, 0, StringIds.IDS_INVESTMENT_PRODUCTS_DETAILS_MENU_LABEL);
      }
      if (product.hasFlag((byte)2))
      {
         menu.add(100, 501, 0, StringIds.IDS_INVESTMENT_PRODUCTS_HISTORY_MENU_LABEL);
      }
      if (product.hasFlag((byte)56))
      {
         menu.add(100, 502, 0, StringIds.IDS_INVESTMENT_PRODUCTS_CHANGE_NAME_MENU_LABEL);
         
      }
   }
   
   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id)
   {
      
      IwpData selectedItem = (IwpData)parent.getItemAtPosition(position);
      // If both flags are set, a tap opens history, not details. If neither flag is set, a tap
      // does nothing.
      if (selectedItem.hasFlag((byte)2))
      {
         // Opens the history of the tapped product.
         openHistory(selectedItem);
      }
      else if (selectedItem.hasFlag((byte)1))
      {
         openDetails(selectedItem);
      }
   }
   
   @Override
   public final boolean onContextItemSelected(MenuItem item)
   {
      boolean isHandled = false;
      try
      {
         switch (item.getItemId())
         {
            // Each case acts on this row's product, and openDetails and openHistory check their
            // flag again before launching.
            case 500:
               openDetails(product);
               isHandled = true;
               break;
            
            case 501:
               openHistory(product);
               isHandled = true;
               break;
            
            case 502:
               renameProduct(product.getCode());
               isHandled = true;
               
               break;
            
            // Unknown ids return false so that other menu handlers can process them.
            default:
               break;
         }
      }
      catch (Exception e)
      {
         // Failures are reported with code 572, and isHandled then keeps the value it had before
         // the exception.
         ErrorReporter.showError(e, 572);
      }
      return isHandled;
   }
   
   @Override
   protected final int getLayoutRes()
   {
      return LayoutIds.investment_product_list_item;
   }
   
   private void renameProduct(String code)
   {
      // Rename opens window -150 with the fixed operation name "EMB_RenameProduct" and the product
      // code as the second parameter.
      eWindowManager.WindowLauncherBuilder launcherBuilder = eWindowManager.newBuilder(-150);
      launcherBuilder.withString("PARAMETR", "EMB_RenameProduct");
      launcherBuilder.withString("PARAMETR_SECOND", code);
      page.launchWindow(launcherBuilder);
   }
   
   @Override
   public final boolean matchesQuery(String criterion)
   {
      // Returns true for every query, so filtering never hides a product row.
      return true;
   }
   
}
