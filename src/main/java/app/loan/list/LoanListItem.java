/*
 * One loan row in a filterable list. The constructor turns the CreditData into display strings
 * (code, fee with currency, expiry date, capital line and next-instalment line). bindViews writes
 * them into the row, and matchesQuery searches them. A tap opens history, falling back to details
 * and then to a caution message. The context menu offers details, history, QR code, schedule and
 * rename according to the loan's flags, and onContextItemSelected maps each item id to the window
 * it launches through listHost.
 */
package app.loan.list;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import app.credit.CreditData;
import app.messages2.ViewHelper;
import app.products.ProductType;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.ResourceHelper;
import app.util2.BidiTextUtils;
import eu.pelravex.base.mobilebanking.ui.base.list.FilterableList;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;
import gridmodel.BaseListItem;
import qrcode.QrCodeLauncher;

public final class LoanListItem extends BaseListItem
{
  protected FilterableList listHost;
  /**
   * Source record; its flags decide which actions the row offers.
   */
  protected CreditData loan;
  protected String title;
  protected String itemName;
  protected String currency;
  protected String amount;
  protected String lastPaymentDate;
  protected String currentDebt;
  protected String nextInstalment;

  public LoanListItem(FilterableList listHost, CreditData loan, String title)
  {
    super(listHost.getActivityContext().getContext(), loan);
    this.listHost = listHost;
    this.loan = loan;
    this.title = title;

    itemName = loan.getCode();
    currency = loan.getCurrency();

    int currencyScale = loan.getScale();
    // Fee formatted at the loan's scale plus a space and the currency; a formatted fee of "150.00"
    // with currency "EUR" gives "150.00 EUR".
    amount = AmountFormatter.format(loan.getFee(), currencyScale) + " " + currency;

    // Without an expiry, lastPaymentDate stays null and only the amount is shown below.
    if (loan.getExpiry() != null)
    {
      lastPaymentDate = DateFormatter.format(loan.getExpiry(), app.config4.DateFormatter.getDateFormat());
    }

    new BidiTextUtils();
    // Capital line: a label joined with the limit, formatted at the same scale, and the currency.
    currentDebt = BidiTextUtils.joinLabel(ResourceHelper.getString(StringIds.IDS_LOAN_DETAILS_CAPITAL_ITEM_LABEL),
        AmountFormatter.format(loan.getLimit(), currencyScale), currency);

    String nextInstalmentHeader = ResourceHelper.getString(StringIds.IDS_LOAN_LIST_NEXT_INSTALMENT_LABEL);
    // This value always contains at least the amount, so the check below never takes the empty
    // branch.
    String nextInstalmentValue = (lastPaymentDate != null) ? lastPaymentDate + " - " + amount : amount;

    if ((nextInstalmentValue != null) && !nextInstalmentValue.equals(""))
    {
      // Joins header, ": " and value in that order; with value "D - 150.00 EUR", the line reads
      // header + ": D - 150.00 EUR".
      nextInstalment = BidiTextUtils.concat(
          new String[] { nextInstalmentHeader, ": ", nextInstalmentValue });
    }
    else
    {
      nextInstalment = "";
    }

  }

  /**
   * Opens window -167 with the loan name and the LOAN ordinal when flag 1 is set, and otherwise
   * shows a caution message. The flag is read from this row's loan, not from select; every caller
   * here passes loan.
   */
  private void openDetails(CreditData select)
  {
    if (loan.hasFlag((byte) 1))
    {
      eWindowManager.WindowLauncherBuilder wind = eWindowManager.newBuilder(-167)
          .withObject("PARAMETR", (Object) select.getName())
          .withObject("ITEM_TYPE", Integer.valueOf(ProductType.LOAN.ordinal()));

      listHost.launchWindow(wind);

    }
    else
    {
      listHost.getNavigator().showMessage(StringIds.IDS_CAUTION, StringIds.IDS_LOAN_LIST_MSG_DETAILS_UNVAILABLE);
    }

  }

  // Falls back to the details window when history is not available
  private void openHistory(CreditData select)
  {
    // Flag 2 decides; the name goes as PARAMETR to window -145, the same window the history option
    // of LoanHistoryDetailsFragment opens.
    if (loan.hasFlag((byte) 2))
    {
      String name = select.getName();

      eWindowManager.WindowLauncherBuilder wind = eWindowManager.newBuilder(-145);

      wind.withString("PARAMETR", name);
      listHost.launchWindow(wind);
    }
    else
    {
      openDetails(select);
    }
  }

  @Override
  protected final int getLayoutRes()
  {
    return LayoutIds.loan_listview_item;
  }

  @Override
  protected final void bindViews()
  {
    helper = new ViewHelper(context);

    // The title selects the row icon, with the given theme attribute as the fallback.
    helper.setIconWithFallback(title, AttrIds.ic_dynamic_list_credico, itemView, ViewIds.loan_image);

    ViewHelper.setTextById(itemView, ViewIds.item_name, itemName);
    ViewHelper.setTextById(itemView, ViewIds.loan_current_debt, currentDebt);
    ViewHelper.setTextById(itemView, ViewIds.loan_next_instalment, nextInstalment);
  }

  @Override
  public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info)
  {
    menu.setHeaderTitle(loan.getCode());
    // Each option is added only when its flag (1, 2, 47, 32 or 56) is set; ids 500 to 504 match
    // the cases in onContextItemSelected.
    if (loan.hasFlag((byte) 1))
    {
      menu.add(100, 500, 0,
          StringIds.IDS_LOAN_LIST_DETAILS_MENU_LABEL);
    }

    if (loan.hasFlag((byte) 2))
    {
      menu.add(100, 501, 0,
          StringIds.IDS_LOAN_HISTORY_LIST_MENU_LABEL);
    }

    if (loan.hasFlag((byte) 47))
    {
      menu.add(100, 503,
          0, ResourceHelper.getString(StringIds.IDS_QR_CODE_TITLE_LOANS));

    }

    if (loan.hasFlag((byte) 32))
    {
      menu.add(100, 502, 0,
          StringIds.IDS_SCHEDULE_MENU_LABEL);
    }

    if (loan.hasFlag((byte) 56))
    {
      menu.add(100, 504, 0,
          ResourceHelper.getString(StringIds.IDS_LOAN_LIST_CHANGE_NAME_MENU_LABEL));
    }
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // A tap always goes through openHistory, so with neither flag 2 nor flag 1 set it ends in the
    // caution message.
    openHistory(loan);
  }

  @Override
  public final boolean onContextItemSelected(MenuItem item)
  {
    try
    {
      switch (item.getItemId())
      {
      case 500:
      {
        openDetails(loan);
        return true;
      }
      case 501:
      {
        openHistory(loan);
        return true;
      }
      case 502:
      {
        String name = loan.getName();

        eWindowManager.WindowLauncherBuilder wind = eWindowManager.newBuilder(-166);

        wind.withString("PARAMETR", name);
        listHost.launchWindow(wind);

        return true;
      }
      case 503:
      {
        // The QR code is shown only for a BaseMobileBankingList host, but the item counts as
        // handled either way.
        if (listHost instanceof BaseMobileBankingList)
        {
          QrCodeLauncher.getInstance().show(listHost, loan, ProductType.LOAN, loan.getCode());
        }
        return true;
      }

      case 504:
      {
        // Rename opens window -150 with a fixed operation name and the loan's secondary key,
        // expecting a result under request code 5752.
        eWindowManager.WindowLauncherBuilder wind = eWindowManager.newBuilder(-150);

        wind.withString("PARAMETR", "EMB_RenameProduct");
        wind.withString("PARAMETR_SECOND", loan.getSecondaryKey());
        listHost.launchWindowForResult(wind, 5752);

        return true;
      }

      default:
        // Ids not created by this row are left to other handlers.
        return false;
      }
    }
    catch (Exception e)
    {
      // Any exception from the launches above is reported with code 573, and the method returns
      // false.
      ErrorReporter.showError(e, 573);
    }
    return false;
  }

  @Override
  public final boolean matchesQuery(String keyword)
  {
    // Case-insensitive substring match over the three display strings; keyword must not be null.
    // For example, "EUR" becomes "eur" and matches a capital line ending in "EUR".
    String lowerCaseKeyWord = keyword.toLowerCase();

    return ((itemName != null) && itemName.toLowerCase().contains(lowerCaseKeyWord))
        || ((currentDebt != null) && currentDebt.toLowerCase().contains(lowerCaseKeyWord))
        || ((nextInstalment != null) && nextInstalment.toLowerCase().contains(lowerCaseKeyWord));
  }
}
