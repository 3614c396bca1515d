/*
 * Shows one deposit as a two-line row, with its code as the title and a localized balance line,
 * and opens deposit windows from taps and from context-menu choices. A tap opens window -167 for a
 * result, keyed by the deposit's secondary key. The history and details menu entries are keyed by
 * the deposit's name instead, and each entry appears only when its flag is set on the deposit.
 */
package app.portfolio3;

import deposit.DepositItem;
import gridmodel.DoubleLineIconButtonItem;
import app.products.ProductType;
import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;

public final class DepositListItem extends DoubleLineIconButtonItem
{
  protected WindowController host;
  protected DepositItem deposit;
  protected String iconName;
  protected String title;
  protected String balanceText;
  
  public DepositListItem(WindowController host, DepositItem deposit, String iconName)
  {
    super(host.getActivityContext().getContext(), deposit);
    this.host = host;
    this.deposit = deposit;
    this.title = deposit.getCode();
    this.balanceText = ResourceHelper.getString(StringIds.IDS_DEPOSIT_LIST_BALANCE);
    // The balance text is built once from the label, ": " and the formatted amount; for example, a
    // label "Balance" and an amount "100.00" give "Balance: 100.00".
    this.balanceText = (this.balanceText + ": " + deposit.formatAmount());
    this.iconName = iconName;
  }
  
  @Override
  protected final void bindViews()
  {
    setTitle(this.title);
    setDescription(this.balanceText);
    DepositItem deposit = this.deposit;
    String iconName = this.iconName;
    int iconRes;
    // A null or empty iconName, or one the theme resolves to -1, falls back to
    // "ic_dynamic_list_depico". If that also resolves to -1, no icon is set. Because ||
    // short-circuits, the assignment inside the condition runs only for a non-empty name.
    if ((StringUtils.isNullOrEmpty(iconName)) || ((iconRes = ResourceHelper.getThemeAttrResourceId(this.context, iconName)) == -1))
    {
      iconRes = ResourceHelper.getThemeAttrResourceId(this.context, "ic_dynamic_list_depico");
      if (iconRes != -1) {
        setIconRes(iconRes);
      }
    }
    else
    {
      setIconRes(iconRes);
    }
    // This runs last, after the title, description and icon setters.
    super.bindViews();
  }
  
  @Override
  public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
  {
    menu.setHeaderTitle(this.deposit.getCode());
    if (this.deposit.hasFlag((byte) 2)) {
      menu.add(100, 500, 0, ResourceHelper.getString(StringIds.IDS_PORTFOLIO_DEPOSIT_HISTORY_MENU_LABEL));
    }
    if (this.deposit.hasFlag((byte) 1)) {
      menu.add(100, 501, 0, ResourceHelper.getString(StringIds.IDS_PORTFOLIO_DEPOSIT_DETAILS_MENU_LABEL));
    }
  }
  
  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
    // The tap passes getSecondaryKey, whereas both menu entries pass getName. ITEM_TYPE is put
    // here as an int, but in case 501 as a boxed Integer object.
    builder.withString("PARAMETR", this.deposit.getSecondaryKey());
    builder.withInt("ITEM_TYPE", ProductType.DEPOSIT.ordinal());
    // Request code 5048 tags the result of this launch.
    this.host.launchWindowForResult(builder, 5048);
  }
  
  @Override
  public final boolean onContextItemSelected(MenuItem item)
  {
    boolean handled = true;
    try
    {
      eWindowManager.WindowLauncherBuilder builder;
      switch (item.getItemId())
      {
        case 500: 
          builder = eWindowManager.newBuilder(-134);
          builder.withString("PARAMETR", this.deposit.getName());
          this.host.launchWindow(builder);
          break;
        case 501: 
          builder = eWindowManager.newBuilder(-167);
          builder.withString("PARAMETR", this.deposit.getName());
          builder.withObject("ITEM_TYPE", Integer.valueOf(ProductType.DEPOSIT.ordinal()));
          this.host.launchWindow(builder);
          break;
        default: 
          break;
      }
    }
    catch (Exception e)
    {
      // A launch failure is reported with code 574 and returns false.
      ErrorReporter.showError(e, 574);
      handled = false;
    }
    return handled;
  }
}
