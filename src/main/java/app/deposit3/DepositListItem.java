/*
 * Represents one deposit row on the deposit list. The constructor precomputes every text the row
 * shows, and bindViews puts the icon, title and summary into the item view. The deposit's flags
 * decide which context menu items appear and whether a click opens the details. Context menu
 * choices open the history, details, edit or rename windows, or revoke the deposit through the app
 * storage, and the list screen launches them.
 */
package app.deposit3;

import app.config4.CurrencyRegistry;
import app.products.ProductType;

import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.ResourceHelper;
import app.util.StringUtils;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import app.messages2.ViewHelper;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import deposit.DepositItem;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import java.util.Date;

import gridmodel.BaseListItem;

public final class DepositListItem extends BaseListItem {
  protected String title;
  protected DepositItem deposit;
  protected String currencyCode;
  protected String interestText;
  protected String dateText;
  protected String summary;
  protected String balanceText;
  protected String titleText;
  protected BaseMobileBankingList listScreen;

  public DepositListItem(BaseMobileBankingList listScreen,DepositItem deposit) {
    super(listScreen.getActivityContext().getContext(),deposit);
    this.listScreen=listScreen;
    title = deposit.getNote();
    this.deposit = deposit;
    currencyCode = this.deposit.getCurrency();
    // A missing rate becomes NaN so the formatter still receives a double.
    double rate = this.deposit.getRate() == null ? Double.NaN: this.deposit.getRate().doubleValue();
    interestText = AmountFormatter.format(rate);
    // The number of decimal digits for the balance comes from the currency registry for the
    // deposit's currency; a currency with 2 digits gives a balance with two decimals.
    int digits = CurrencyRegistry.getInstance().getCurrency(currencyCode).getDigits();
    // The title is the code with the currency in brackets; for example, code 123 and EUR give "123
    // (EUR)".
    titleText=this.deposit.getCode()+" ("+currencyCode+")";
    Date d=this.deposit.getDate();
    // A missing date gives an empty text instead of a formatted one.
    dateText = d==null?"":DateFormatter.format(d, app.config4.DateFormatter.getDateFormat());
    balanceText = AmountFormatter.format(this.deposit.getAmount().doubleValue(), digits);

    // The summary joins both labels with their values as "<balance label>: <balance> <interest
    // label>: <interest>".
    summary=ResourceHelper.getString(StringIds.IDS_DEPOSIT_LIST_BALANCE);
    summary+=": "+balanceText;
    summary+=" "+ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_INTEREST_ITEM_LABEL)+": "+interestText;
  }

  @Override
  protected int getLayoutRes() {
    return LayoutIds.pelravex_deposit_listview_item;
  }

  @Override
  protected void bindViews() {
	  helper.setIconByName("ic_dynamic_list_depico", itemView, ViewIds.deposit_icon);
	  ViewHelper.setTextById(itemView, ViewIds.deposit_name, titleText);
	  ViewHelper.setTextById(itemView, ViewIds.deposit_description, summary);
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
      menu.setHeaderTitle(title);
      // Each flag adds one item to group 100, with ids 500 to 504 that onContextItemSelected
      // handles. A deposit with none of these flags gets a menu with only the header title.
      if (deposit.hasFlag((byte) 2))
          menu.add(100, 500, 0, ResourceHelper.getContextString(context, StringIds.IDS_PORTFOLIO_DEPOSIT_HISTORY_MENU_LABEL));
      if (deposit.hasFlag((byte) 1))
          menu.add(100, 501, 0, ResourceHelper.getContextString(context, StringIds.IDS_PORTFOLIO_DEPOSIT_DETAILS_MENU_LABEL));
      if (deposit.hasFlag((byte) 23))
          menu.add(100, 502, 0, ResourceHelper.getContextString(context, StringIds.IDS_REVOKE_DEPOSIT_LIST));
      if (deposit.hasFlag((byte) 21))
          menu.add(100, 503, 0, ResourceHelper.getContextString(context, StringIds.IDS_DEPOSIT_LIST_MENU_EDIT));
      if (deposit.hasFlag((byte) 56))
          menu.add(100, 504, 0, ResourceHelper.getContextString(context, StringIds.IDS_DEPOSIT_LIST_MENU_CHANGE_NAME));
  }

  @Override
  public void onItemClick(AdapterView parent,
      View view,
      int position,
      long id) {
       // Flag 1 gates both the click and the details menu item, so both open the details under the
       // same condition.
       if (deposit.hasFlag((byte) 1))
           showDetails();
   }
  
  private void showDetails() {
      String id = deposit.getSecondaryKey();
      // Without a secondary key, no window opens.
      if (StringUtils.isNotEmpty(id)) {
          WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
          builder.withString("PARAMETR", id);
          builder.withInt("ITEM_TYPE", ProductType.DEPOSIT.ordinal());
          // The details window is opened for a result with request code 5048.
          listScreen.launchWindowForResult(builder, 5048);
      }
  }
  
 @Override
 public boolean onContextItemSelected(final MenuItem item) {
         
        try {        	
                // The base handler runs first and its result is ignored; the item id below decides
                // the return value.
                super.onContextItemSelected(item);
                WindowLauncherBuilder builder;
                switch (item.getItemId()) {
                    case 500: //historia lokaty
                      builder = eWindowManager.newBuilder(-134);
                      builder.withString("PARAMETR", deposit.getSecondaryKey());
                      listScreen.launchWindow(builder);
                        return true;
                    case 501: //szczegóły lokaty
                        showDetails();
                        return true;
                    case 502: //usuń pozycję z listy
                    	// Revoking goes through the app storage with the list screen's controller,
                    	// for the deposit's secondary key.
                    	eMobileBankingApp.getInstance().getStorage().revokeOperation(listScreen.getController(), ProductType.DEPOSIT, deposit.getSecondaryKey());
                        return true;  
                    case 503: //edytuj pozycję listy
                    	builder = eWindowManager.newBuilder(-150);
                    	builder.withString("PARAMETR", "EMB_Deposit_Edit");
                    	builder.withString("PARAMETR_SECOND", deposit.getSecondaryKey());
                    	listScreen.launchWindow(builder);
                        return true;   
                    case 504: //edytuj nazwę wyświetlaną na liscie
                    	builder = eWindowManager.newBuilder(-150);
                    	builder.withString("PARAMETR", "EMB_RenameProduct");
                    	builder.withString("PARAMETR_SECOND", deposit.getSecondaryKey());
                    	listScreen.launchWindow(builder);
                        return true;   
                }
            // An id outside 500 to 504 returns false, leaving the item to other handlers.
            return false;
        }
        catch (Exception e) {
            // Any exception is reported with code 575, and the method then returns false.
            ErrorReporter.showError(e, 575);
        }
        return false;	
    }

  @Override
  public boolean matchesQuery(String phrase) {
    // Search covers the title, balance and interest texts, but not the note that serves as the
    // menu title.
    return containsAny(phrase,titleText,balanceText,interestText);
  }
}
